/**
 * One part of the game's main canvas class: drawing routines for the centre sprite stack,
 * the seat sprites, the battle screen and its top HUD bar.
 */
final class GameScreen extends GameCanvas2 {

    /** Which edge the arrow indicator slides in from (0 = left, otherwise right). */
    private static int blinkPhase;
    /** Per-seat limb animation phase used by {@link #drawLimbs}. */
    private static byte[] drawPhase = new byte[6];
    /** Per-seat animation phase of pose 3 in {@link #drawCharacterPose}. */
    private static byte[] attackPhase = new byte[6];

    /** Draws the animated sprite stack at the centre of the screen. */
    private static void drawStatusIcons()
    {
        switch(GameCanvas2.discardTimer)
        {
            case 0:
                GameCanvas2.drawImageAt(GameCanvas2.centerX - 24, GameCanvas2.messageC + 67, 71);
                GameCanvas2.discardTimer = 1;
                break;

            case 1:
                GameCanvas2.drawImageAt(GameCanvas2.centerX - 24, GameCanvas2.messageC + 54 + GameCanvas2.frameMax, 71);
                break;
        }
        switch(GameCanvas2.frameLimit)
        {
            case 0:
                switch(GameCanvas2.discardKneads)
                {
                    case 0:
                        GameCanvas2.drawImageRegion(GameCanvas2.centerX - 10, GameCanvas2.messageC + 64, 39, 0, 0, 20, 16);
                        break;

                    case 1:
                        GameCanvas2.drawImageRegion(GameCanvas2.centerX - 13, GameCanvas2.messageC + 64, 39, 20, 0, 25, 21);
                        break;

                    case 2:
                        GameCanvas2.drawImageRegion(GameCanvas2.centerX - 16, GameCanvas2.messageC + 64, 39, 45, 0, 31, 24);
                        break;

                    case 3:
                        GameCanvas2.drawImageAt(GameCanvas2.centerX - 19, GameCanvas2.messageC + 60, 40);
                        break;
                }
                break;

            case 1:
                if(GameCanvas2.discardQuality == 20)
                {
                    GameCanvas2.drawImageAt(GameCanvas2.centerX - 19, GameCanvas2.messageC + 60 + GameCanvas2.frameMax, 40);
                    GameCanvas2.drawImageAt(GameCanvas2.centerX - 16, GameCanvas2.messageC + 66 + GameCanvas2.frameMax, 77);
                } else
                if(GameCanvas2.discardQuality == 30)
                {
                    GameCanvas2.drawImageAt(GameCanvas2.centerX - 19, GameCanvas2.messageC + 60 + GameCanvas2.frameMax, 40);
                    GameCanvas2.drawImageAt(GameCanvas2.centerX - 16, GameCanvas2.messageC + 66 + GameCanvas2.frameMax, 77);
                    GameCanvas2.drawImageAt(GameCanvas2.centerX - 16, GameCanvas2.messageC + 63 + GameCanvas2.frameMax, 78);
                    GameCanvas2.drawImageAt(GameCanvas2.centerX - 19, GameCanvas2.messageC + 61 + GameCanvas2.frameMax, 79);
                } else
                if(GameCanvas2.discardQuality == 10)
                {
                    GameCanvas2.drawImageAt(GameCanvas2.centerX - 19, GameCanvas2.messageC + 60 + GameCanvas2.frameMax, 40);
                    GameCanvas2.drawImageAt(GameCanvas2.centerX - 16, GameCanvas2.messageC + 66 + GameCanvas2.frameMax, 77);
                    GameCanvas2.drawImageAt(GameCanvas2.centerX - 16, GameCanvas2.messageC + 63 + GameCanvas2.frameMax, 78);
                }
                break;

            case 2:
                if(GameCanvas2.discardQuality == 20)
                {
                    GameCanvas2.drawImageAt(GameCanvas2.centerX - 19, GameCanvas2.messageC + 60 + 3 + GameCanvas2.frameMax, 40);
                    GameCanvas2.drawImageAt(GameCanvas2.centerX - 16, GameCanvas2.messageC + 66 + 3 + GameCanvas2.frameMax, 77);
                } else
                if(GameCanvas2.discardQuality == 30)
                {
                    GameCanvas2.drawImageAt(GameCanvas2.centerX - 19, GameCanvas2.messageC + 60 + 3 + GameCanvas2.frameMax, 40);
                    GameCanvas2.drawImageAt(GameCanvas2.centerX - 16, GameCanvas2.messageC + 66 + 3 + GameCanvas2.frameMax, 77);
                    GameCanvas2.drawImageAt(GameCanvas2.centerX - 16, GameCanvas2.messageC + 63 + 3 + GameCanvas2.frameMax, 78);
                    GameCanvas2.drawImageAt(GameCanvas2.centerX - 19, GameCanvas2.messageC + 61 + 3 + GameCanvas2.frameMax, 79);
                } else
                if(GameCanvas2.discardQuality == 10)
                {
                    GameCanvas2.drawImageAt(GameCanvas2.centerX - 19, GameCanvas2.messageC + 60 + 3 + GameCanvas2.frameMax, 40);
                    GameCanvas2.drawImageAt(GameCanvas2.centerX - 16, GameCanvas2.messageC + 66 + 3 + GameCanvas2.frameMax, 77);
                    GameCanvas2.drawImageAt(GameCanvas2.centerX - 16, GameCanvas2.messageC + 63 + 3 + GameCanvas2.frameMax, 78);
                }
                drawEquipment(GameCanvas2.discardSlot, GameCanvas2.centerX - 19, GameCanvas2.messageC + 60 + 3 + GameCanvas2.frameMax, GameCanvas2.tableOrders, GameCanvas2.customerRecipes, GameCanvas2.customerToppings);
                break;
        }
        if(GameCanvas2.laneDiscarded[GameCanvas2.discardLane])
        {
            int i;
            if(GameCanvas2.discardTimer == 0)
                i = 3;
            else
            if(GameCanvas2.discardTimer == 1)
                i = 0;
            else
                i = 0;
            if(GameCanvas2.ovenAmounts[GameCanvas2.discardLane] > 8)
            {
                GameCanvas2.drawImageRegion(GameCanvas2.centerX - 18, GameCanvas2.messageC + 64 + i + GameCanvas2.frameMax, 42, 0, 0, 37, 5);
            } else
            if(GameCanvas2.ovenAmounts[GameCanvas2.discardLane] == 8)
            {
                GameCanvas2.drawImageRegion(GameCanvas2.centerX - 18, GameCanvas2.messageC + 64 + i + GameCanvas2.frameMax, 41, 0, 0, 37, 5);
            } else
            if(GameCanvas2.ovenAmounts[GameCanvas2.discardLane] < 8)
            {
                GameCanvas2.drawImageRegion(GameCanvas2.centerX - 18, GameCanvas2.messageC + 64, 40, 0, 0, 37, 5);
            }
        }
        if(GameCanvas2.frameLimit >= 0)
        {
            switch(GameCanvas2.discardFrame)
            {
                case 0:
                    GameCanvas2.frameMax = 1;
                    GameCanvas2.discardFrame = 1;
                    break;

                case 1:
                    GameCanvas2.frameMax = 0;
                    break;
            }
            GameCanvas2.drawImageRegion(GameCanvas2.centerX - 24, GameCanvas2.messageC + 71 + GameCanvas2.frameMax, 71, 0, 15, 46, 20);
        }
    }

    /** Draws one seat's sprite in the given pose; seats 0-2 use the first row, the rest the second. */
    private static void drawCharacterPose(int i, int j)
    {
        int k = 0;
        if(i < 3)
            k = 0;
        else
            k = 1;
        switch(j)
        {
            case 0:
                GameCanvas2.drawImageRegion(GameCanvas2.seatX[i] - 10, GameCanvas2.counterPos[k] + 7, 39, 0, 0, 20, 16);
                GameCanvas2.drawImageAt(GameCanvas2.seatX[i] - 20, GameCanvas2.counterPos[k] + 16, 38);
                drawLimbs(i, 0, GameCanvas2.seatX[i] - 25, GameCanvas2.counterPos[k] - 3);
                return;

            case 1:
                drawLimbs(i, 0, GameCanvas2.seatX[i] - 22, GameCanvas2.counterPos[k] - 3);
                GameCanvas2.drawImageRegion(GameCanvas2.seatX[i] - 13, GameCanvas2.counterPos[k] + 3, 39, 20, 0, 25, 21);
                GameCanvas2.drawImageAt(GameCanvas2.seatX[i] - 20, GameCanvas2.counterPos[k] + 10, 38);
                return;

            case 2:
                drawLimbs(i, 0, GameCanvas2.seatX[i] - 24, GameCanvas2.counterPos[k] - 7);
                GameCanvas2.drawImageRegion(GameCanvas2.seatX[i] - 16, GameCanvas2.counterPos[k] + 3, 39, 45, 0, 31, 24);
                GameCanvas2.drawImageAt(GameCanvas2.seatX[i] - 20, GameCanvas2.counterPos[k] + 4, 38);
                return;

            case 3:
                switch(attackPhase[i])
                {
                    case 0:
                        GameCanvas2.drawImageAt(GameCanvas2.seatX[i] - 19, GameCanvas2.counterPos[k] - 1 - 6, 40);
                        GameCanvas2.drawImageRegion(GameCanvas2.seatX[i] + 10, GameCanvas2.counterPos[k] + 3, 23, 0, 0, 32, 14);
                        attackPhase[i] = 1;
                        return;

                    case 1:
                        drawPhase[i] = 4;
                        GameCanvas2.drawImageAt(GameCanvas2.seatX[i] - 19, GameCanvas2.counterPos[k] - 1 + 1, 40);
                        drawLimbs(i, 0, GameCanvas2.seatX[i] - 24, GameCanvas2.counterPos[k] - 7);
                        GameCanvas2.drawImageRegion(GameCanvas2.seatX[i] + 10 - 24, GameCanvas2.counterPos[k] + 3, 23, 0, 0, 32, 14);
                        attackPhase[i] = 2;
                        return;

                    case 2:
                        drawPhase[i] = 2;
                        GameCanvas2.drawImageAt(GameCanvas2.seatX[i] - 19, GameCanvas2.counterPos[k] - 1, 40);
                        drawLimbs(i, 0, GameCanvas2.seatX[i] - 22, GameCanvas2.counterPos[k] - 3);
                        GameCanvas2.drawImageRegion(GameCanvas2.seatX[i] + 10 - 42, GameCanvas2.counterPos[k] + 3, 23, 0, 0, 32, 14);
                        attackPhase[i] = 3;
                        return;

                    case 3:
                        GameCanvas2.drawImageAt(GameCanvas2.seatX[i] - 19, GameCanvas2.counterPos[k] - 1, 40);
                        attackPhase[i] = 4;
                        return;

                    case 4:
                        GameCanvas2.drawImageAt(GameCanvas2.seatX[i] - 19, GameCanvas2.counterPos[k] - 1, 40);
                        return;
                }
                break;
        }
    }

    /** Draws a character's arms/legs for one animation frame. */
    private static void drawLimbs(int i, int j, int k, int l)
    {
        switch(drawPhase[i])
        {
            case 0:
                GameCanvas2.drawImageRegion(k, l + 8, 60, 0, 0, 10, 11);
                GameCanvas2.drawImageRegion(k + 10, l, 60, 10, 0, 15, 9);
                GameCanvas2.drawImageRegion(k + 34, l + 3, 60, 25, 0, 9, 11);
                drawPhase[i] = 1;
                return;

            case 2:
                GameCanvas2.drawImageRegion(k, l + 5, 60, 0, 11, 16, 10);
                GameCanvas2.drawImageRegion(k + 34, l + 4, 60, 16, 11, 9, 10);

                drawPhase[i] = 3;
                return;

            case 4:
                GameCanvas2.drawImageRegion(k, l + 8, 60, 0, 0, 10, 11);
                GameCanvas2.drawImageRegion(k + 10, l, 60, 10, 0, 15, 9);
                GameCanvas2.drawImageRegion(k + 34, l + 3, 60, 25, 0, 9, 11);

                drawPhase[i] = 5;
                break;
        }
    }

    /** Draws a small bar of the given length with its frame. */
    private static void drawHealthBar(int i, int j, int k)
    {
        GameCanvas2.fillRectColor(i + 1, j + 1, k, 1, 15695807);
        GameCanvas2.fillRectColor(i + 1, j + 2, k, 2, 16719743);
        GameCanvas2.drawImageAt(i, j, 70);
        GameCanvas2.fillRectColor(i + 24 - 1, j, 4, 5, 2047999);
    }

    /** Draws one frame of a seat's walking animation and advances it. */
    private static void drawWalkCycle(int i, int j)
    {
        switch(GameCanvas2.slotFlagsC[i])
        {
            case 0:
                GameCanvas2.drawImageAt(GameCanvas2.seatX[i] - 19, GameCanvas2.counterPos[j] - 1, 40);
                GameCanvas2.drawImageAt(GameCanvas2.seatX[i] - 16, GameCanvas2.counterPos[j] + 5, 77);
                GameCanvas2.drawImageRegion(GameCanvas2.seatX[i] - 4, GameCanvas2.counterPos[j] - 1, 80, 16, 0, 16, 20);
                GameCanvas2.slotFlagsC[i] = 1;
                return;

            case 1:
                GameCanvas2.drawImageAt(GameCanvas2.seatX[i] - 19, GameCanvas2.counterPos[j] - 1, 40);
                GameCanvas2.drawImageAt(GameCanvas2.seatX[i] - 16, GameCanvas2.counterPos[j] + 5, 77);
                GameCanvas2.drawImageRegion(GameCanvas2.seatX[i] - 13, GameCanvas2.counterPos[j] - 1, 80, 16, 0, 16, 20);
                GameCanvas2.slotFlagsC[i] = 2;
                return;

            case 2:
                GameCanvas2.drawImageAt(GameCanvas2.seatX[i] - 19, GameCanvas2.counterPos[j] - 1, 40);
                GameCanvas2.drawImageAt(GameCanvas2.seatX[i] - 16, GameCanvas2.counterPos[j] + 5, 77);
                GameCanvas2.drawImageRegion(GameCanvas2.seatX[i] - 13, GameCanvas2.counterPos[j] - 1, 80, 0, 0, 16, 20);
                GameCanvas2.slotFlagsC[i] = 3;
                return;

            case 3:
                GameCanvas2.drawImageAt(GameCanvas2.seatX[i] - 19, GameCanvas2.counterPos[j] - 1, 40);
                GameCanvas2.drawImageAt(GameCanvas2.seatX[i] - 16, GameCanvas2.counterPos[j] + 5, 77);
                GameCanvas2.drawImageRegion(GameCanvas2.seatX[i] - 4, GameCanvas2.counterPos[j] - 1, 80, 0, 0, 16, 20);
                GameCanvas2.slotFlagsC[i] = 4;
                return;

            case 4:
                GameCanvas2.drawImageAt(GameCanvas2.seatX[i] - 19, GameCanvas2.counterPos[j] - 1, 40);
                GameCanvas2.drawImageAt(GameCanvas2.seatX[i] - 16, GameCanvas2.counterPos[j] + 5, 77);
                GameCanvas2.drawImageRegion(GameCanvas2.seatX[i] - 4, GameCanvas2.counterPos[j] - 1, 80, 16, 0, 16, 20);
                GameCanvas2.slotFlagsC[i] = 5;
                return;

            case 5:
                GameCanvas2.drawImageAt(GameCanvas2.seatX[i] - 19, GameCanvas2.counterPos[j] - 1, 40);
                GameCanvas2.drawImageAt(GameCanvas2.seatX[i] - 16, GameCanvas2.counterPos[j] + 5, 77);
                GameCanvas2.drawImageRegion(GameCanvas2.seatX[i] - 13, GameCanvas2.counterPos[j] - 1, 80, 0, 0, 16, 20);
                GameCanvas2.slotFlagsC[i] = 2;
                break;
        }
    }

    /**
     * Draws a seat's sprite layers and, while its effect is active, the effect animation.
     * The effect's first frame decrements statsA[7] unless the game is over or in state 8.
     */
    private static void drawAttackEffect(int i, int j)
    {
        if(GameCanvas2.slotNumbers[i] == 20)
        {
            GameCanvas2.drawImageAt(GameCanvas2.seatX[i] - 19, GameCanvas2.counterPos[j] - 1, 40);
            GameCanvas2.drawImageAt(GameCanvas2.seatX[i] - 16, GameCanvas2.counterPos[j] + 5, 77);
            if(GameCanvas2.slotActive[i])
            {
                switch(GameCanvas2.slotFlagsB[i])
                {
                    case 0:
                        if(!GameCanvas2.gameOver && GameCanvas2.screenState != 8)
                            GameCanvas2.statsA[7]--;
                        GameCanvas2.drawImageRegion(GameCanvas2.seatX[i] - 19, GameCanvas2.seatPos[j] - 15, 23, 68, 0, 30, 14);
                        break;

                    case 1:
                        GameCanvas2.drawImageRegion(GameCanvas2.seatX[i] - 17, GameCanvas2.seatPos[j] - 25, 23, 68, 0, 30, 14);
                        break;

                    case 2:
                        GameCanvas2.drawImageRegion(GameCanvas2.seatX[i] - 16, GameCanvas2.seatPos[j] - 17, 23, 68, 0, 30, 14);
                        break;
                }
                GameCanvas2.slotFlagsB[i]++;
                if(GameCanvas2.slotFlagsB[i] > 5)
                    GameCanvas2.slotActive[i] = false;
            }
        } else
        if(GameCanvas2.slotNumbers[i] == 30)
        {
            GameCanvas2.drawImageAt(GameCanvas2.seatX[i] - 19, GameCanvas2.counterPos[j] - 1, 40);
            GameCanvas2.drawImageAt(GameCanvas2.seatX[i] - 16, GameCanvas2.counterPos[j] + 5, 77);
            GameCanvas2.drawImageAt(GameCanvas2.seatX[i] - 16, GameCanvas2.counterPos[j] + 2, 78);
            GameCanvas2.drawImageAt(GameCanvas2.seatX[i] - 19, GameCanvas2.counterPos[j], 79);
            if(GameCanvas2.slotActive[i])
            {
                switch(GameCanvas2.slotFlagsB[i])
                {
                    case 0:
                        if(!GameCanvas2.gameOver && GameCanvas2.screenState != 8)
                            GameCanvas2.statsA[7]--;
                        GameCanvas2.drawImageRegion(GameCanvas2.seatX[i] - 19, GameCanvas2.seatPos[j] - 15, 23, 68, 0, 30, 14);
                        break;

                    case 1:
                        GameCanvas2.drawImageRegion(GameCanvas2.seatX[i] - 17, GameCanvas2.seatPos[j] - 25, 23, 68, 0, 30, 14);
                        break;

                    case 2:
                        GameCanvas2.drawImageRegion(GameCanvas2.seatX[i] - 16, GameCanvas2.seatPos[j] - 17, 23, 68, 0, 30, 14);
                        break;
                }
                GameCanvas2.slotFlagsB[i]++;
                if(GameCanvas2.slotFlagsB[i] > 5)
                    GameCanvas2.slotActive[i] = false;
            }
        } else
        if(GameCanvas2.slotNumbers[i] == 10)
        {
            GameCanvas2.drawImageAt(GameCanvas2.seatX[i] - 19, GameCanvas2.counterPos[j] - 1, 40);
            GameCanvas2.drawImageAt(GameCanvas2.seatX[i] - 16, GameCanvas2.counterPos[j] + 5, 77);
            GameCanvas2.drawImageAt(GameCanvas2.seatX[i] - 16, GameCanvas2.counterPos[j] + 2, 78);
            if(GameCanvas2.slotActive[i])
            {
                switch(GameCanvas2.slotFlagsB[i])
                {
                    case 0:
                        if(!GameCanvas2.gameOver && GameCanvas2.screenState != 8)
                            GameCanvas2.statsA[7]--;
                        GameCanvas2.drawImageRegion(GameCanvas2.seatX[i] + 10, GameCanvas2.counterPos[j] + 3, 23, 0, 0, 32, 14);
                        break;

                    case 1:
                        GameCanvas2.drawImageRegion(GameCanvas2.seatX[i] + 10 - 24, GameCanvas2.counterPos[j] + 3, 23, 0, 0, 32, 14);
                        break;

                    case 2:
                        GameCanvas2.drawImageRegion(GameCanvas2.seatX[i] + 10 - 42, GameCanvas2.counterPos[j] + 3, 23, 0, 0, 32, 14);
                        break;
                }
                GameCanvas2.slotFlagsB[i]++;
                if(GameCanvas2.slotFlagsB[i] > 5)
                    GameCanvas2.slotActive[i] = false;
            }
        }
    }

    /** Draws icon 23 with a second icon offset below and to the right of it. */
    private static void drawLabelPanel(int i, int j, int k)
    {
        GameCanvas2.drawIconSwapped(i, j, 23);
        GameCanvas2.drawIconSwapped(i + 8, j + 12, k + 24);
    }

    /** Draws a boxed label, used for item/price labels. */
    private static void drawTextBox(int i, int j, int k, int l, int i1)
    {
        GameCanvas2.fillRoundRect(i, j, k, 15, 5, 5, 4144959);
        GameCanvas2.fillRoundRect(i + 1, j + 1, k - 2, 13, 5, 5, 0xffffff);
        int j1 = i + (k / 2 - 4);
        j += 14;
        GameCanvas2.drawIconAt(i1 + 26, j1, j);
    }

    /** Draws the battle screen: the centre panel, the three order slots, the HUD and overlays. */
    private static void drawBattleScene()
    {
        GameCanvas2.drawImageAt(GameCanvas2.centerX - 36, GameCanvas2.headerOffset + 222, GameCanvas2.frameIds[1]);
        GameCanvas2.drawImageRegion(GameCanvas2.centerX - 22, GameCanvas2.headerOffset + 227, 31, 35, 0, 5, 7);
        GameCanvas2.drawImageRegion(GameCanvas2.centerX, GameCanvas2.headerOffset + 234, 31, 40, 0, 5, 7);
        GameCanvas2.drawImageRegion(GameCanvas2.centerX + 22, GameCanvas2.headerOffset + 227, 31, 45, 0, 5, 7);
        for(int j1 = 0; j1 < 3; j1++)
        {
            if(!GameCanvas2.pizzaReady[j1])
                continue;
            int k1 = j1;
            if(!GameCanvas2.customerServed[k1])
                if(k1 != 0 && k1 != 2)
                {
                    if(GameCanvas2.ovenLocked[k1])
                    {
                        GameCanvas2.drawImageRegion(GameCanvas2.rowY[k1] - 7, GameCanvas2.tableY + 7, 155, 108, 0, 18, 14);
                        continue;
                    }
                    GameCanvas2.drawImageRegion(GameCanvas2.rowY[k1] - 7, GameCanvas2.tableY + 7, 155, 0 + GameCanvas2.trayItems[k1] * 18, 0, 18, 14);
                    if(GameCanvas2.toppingCounts[GameCanvas2.trayItems[k1]] == 1)
                        GameCanvas2.drawIconSwapped(GameCanvas2.rowY[k1] + 3, GameCanvas2.tableY + 5, 29);
                    else
                    if(GameCanvas2.toppingCounts[GameCanvas2.trayItems[k1]] == 2)
                        GameCanvas2.drawIconSwapped(GameCanvas2.rowY[k1] + 3, GameCanvas2.tableY + 5, 30);
                } else
                if(GameCanvas2.ovenLocked[k1])
                {
                    GameCanvas2.drawImageRegion(GameCanvas2.rowY[k1] - 7, GameCanvas2.tableY, 155, 108, 0, 18, 14);
                } else
                {
                    GameCanvas2.drawImageRegion(GameCanvas2.rowY[k1] - 7, GameCanvas2.tableY, 155, 0 + GameCanvas2.trayItems[k1] * 18, 0, 18, 14);
                    if(GameCanvas2.toppingCounts[GameCanvas2.trayItems[k1]] == 1)
                        GameCanvas2.drawIconSwapped(GameCanvas2.rowY[k1] + 3, GameCanvas2.tableY - 2, 29);
                    else
                    if(GameCanvas2.toppingCounts[GameCanvas2.trayItems[k1]] == 2)
                        GameCanvas2.drawIconSwapped(GameCanvas2.rowY[k1] + 3, GameCanvas2.tableY - 2, 30);
                }
            else
                GameCanvas2.drawIconSwapped(GameCanvas2.panelY + 1, GameCanvas2.panelY2 - 47, 28);
        }

        drawTopBar();
        if(GameCanvas2.dayNumber == 1)
        {
            if(GameCanvas2.fieldH == 1 && GameCanvas2.beatX == 0)
                drawArrowIndicator();
        } else
        if(GameCanvas2.mapLinks[GameCanvas2.dayNumber] == 1 && GameCanvas2.mapItems[GameCanvas2.dayNumber] == 1)
        {
            if(GameCanvas2.fieldH == 1 && GameCanvas2.beatX == 0)
            {
                if(GameCanvas2.dayNumber >= 2)
                    GameCanvas2.selectedColumn = 776;
                drawMessageList();
            }
        }

        if(GameCanvas2.dayNumber == 1 && GameCanvas2.configH == 0)
        {
            drawDoubleFrame(GameCanvas2.centerX - 55, GameCanvas2.centerY - 50, 110, 100);
            GameCanvas2.fontLarge.drawTextById(650, GameCanvas2.centerX, GameCanvas2.centerY - 50 + 6, 17);
            drawPagedList(GameCanvas2.centerX - 55, GameCanvas2.centerY - 50 + 18, 110, 78, 0);
            GameCanvas2.selectedColumn = -1;
            GameCanvas2.selectedRow = -13;
        }
        if(GameCanvas2.fieldH == 0 && GameCanvas2.configH != 0 && !GameCanvas2.stockFlag)
        {
            GameCanvas2.highlightPrev = -32;
        }
        flushPendingIcons();
        if(GameCanvas2.beatY != 2 && GameCanvas2.beatY == 1)
        {
            runTransition(5);
        }
    }

    /** Draws the top HUD bar with frame, colour bar, icons and counters. */
    private static void drawTopBar()
    {
        int i = 15;
        if(GameCanvas2.gameOver)
        {
            i = 5;
        }
        if(!GameCanvas2.gameOver)
        {
            GameCanvas2.fillRectColor(15 + GameCanvas2.beatIndex, 4, 62 - GameCanvas2.beatIndex, 4, 3751035);
            GameCanvas2.drawIconSwapped(13 + GameCanvas2.beatIndex, 0, 33);
        }
        GameCanvas2.fillRectColor(27, i, GameCanvas2.bonusB, 1, 16736063);
        GameCanvas2.fillRectColor(27, i + 1, GameCanvas2.bonusB, 1, 16711680);
        GameCanvas2.fillRectColor(27, i + 2, GameCanvas2.bonusB, 1, 11796480);
        GameCanvas2.fillRectColor(27, i + 3, GameCanvas2.bonusB, 1, 11796480);
        GameCanvas2.drawNumber(GameCanvas2.bonusA, 32, 25, i, 4, 5, 0, 0);
        GameCanvas2.drawScrollingText(GameCanvas2.fontLarge, 2, i - 4, 20, 830, null, 12, 4);
        if(GameCanvas2.gameOver)
        {
            GameCanvas2.drawNumber(GameCanvas2.targetScore, 101, GameCanvas2.screenWidth - 5, 9, 8, 11, 0, 1);
        }
    }

    /** Slides the arrow indicator in from the left or right edge and draws its list panel. */
    private static void drawArrowIndicator()
    {
        if(blinkPhase == 0)
        {
            GameCanvas2.drawImageScaled(-13 * (2 - GameCanvas2.taxRate), GameCanvas2.screenHeight - 13 - 60 - 10, 1, 36);
        } else
        {
            GameCanvas2.drawImageScaled(GameCanvas2.screenWidth + 13 * (2 - GameCanvas2.taxRate), GameCanvas2.screenHeight - 13 - 60 - 10, GameCanvas2.layerIds[1], 40);
        }
        if(GameCanvas2.taxRate < 2)
            GameCanvas2.taxRate++;
        if( GameCanvas2.screenState == 4)
        {
            drawListPanel(0, GameCanvas2.screenHeight - 13 - 60 - 10, 70, 1, blinkPhase, 3);
        } else if( GameCanvas2.screenState == 11)
        {
            drawListPanel(0, GameCanvas2.screenHeight - 13 - 60 - 10, 70, 1, blinkPhase, 3);
        }
        GameCanvas2.selectedRow = -13;
    }

}
