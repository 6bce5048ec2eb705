import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

final class GameScreen extends GameCanvas2 {

  private static String infoText;

  private static boolean menuActive;

  private static int blinkPhase;

  private static boolean helpShown;

  private static boolean confirmPending;

  private static int[] thresholds = {30, 40, 50};

  static void renderFrame(final Graphics graphics) {
    // Back buffer is created lazily on the first frame.
    if(bufferImage == null) {
        try {
            bufferImage = Image.createImage(screenWidth, screenHeight);
            bufferGfx = bufferImage.getGraphics();
            System.gc();
        } catch(Exception e) {}
    }

    GameCanvas2.gfx = graphics;
    GameCanvas2.repaintNeeded = ! GameCanvas2.repaintNeeded;
    GameCanvas2.frameCount++;
    switch(screenState)
    {
    case 3:
        if(configG > 0)
        {
            GameCanvas2.gfx.drawImage(bufferImage, 0, 0, 0x14);
            if(configG == 1)
            {
                if(GameCanvas2.fieldByte <= 17)
                    GameCanvas2.selectX = 14;
                else
                if(GameCanvas2.fieldByte == 18)
                    GameCanvas2.selectX = 13;
                panelY += shadowX;
                panelY2 += shadowY;
                updatePlayerMove();
                if(GameCanvas2.fieldByte <= 17)
                    GameCanvas2.drawImageRegion((panelY + 10), (panelY2 - 45), 26, 14, 0, 14, 13);
                else
                if(GameCanvas2.fieldByte == 18)
                    GameCanvas2.drawImageRegion((panelY + 11), (panelY2 - 43), 26, 0, 0, 14, 13);
                panelY -= shadowX;
                panelY2 -= shadowY;
            }
        }
        if(GameCanvas2.fieldH == 1)
        {
            if(configG >= 1 && configG < 3 && GameCanvas2.toppingPrices[GameCanvas2.fieldByte] == 0)
                GameCanvas2.drawImageScaled(0, (screenHeight - 13 - 60), 1, 36);
            if(configG >= 2)
            {
                if(configG == 2)
                {
                    panelY = centerX - 23;
                    panelY2 = centerY + 1;
                    GameCanvas2.selectX = 14;
                    updatePlayerMove();
                    GameCanvas2.drawImageAt((GameCanvas2.columnX[1] - 18), (GameCanvas2.columnX2[1] - 10), GameCanvas2.frameIds[2]);
                    if(GameCanvas2.fieldByte == 19)
                        GameCanvas2.drawImageRegion((panelY + 10), (panelY2 - 45), 26, 0, 0, 14, 13);
                    if(GameCanvas2.fieldByte < 21)
                        GameCanvas2.drawImageRegion(centerX - 8, centerY - 17, 190, 0, 19, 24, 17);
                    else
                        GameCanvas2.drawImageRegion(centerX + 1, centerY - 22, 190, 9, 0, 24, 19);
                    if(GameCanvas2.toppingPrices[GameCanvas2.fieldByte] != 0)
                        drawListPanel(0, (screenHeight - 13 - 60), 60, 2, 0, 3);
                    else
                        drawListPanel(0, (screenHeight - 13 - 60), 60, 1, GameCanvas2.toppingPrices[GameCanvas2.fieldByte], 3);
                    if(GameCanvas2.toppingPrices[GameCanvas2.fieldByte] == 2)
                        GameCanvas2.fontLarge.drawTextById(648, screenWidth - 45, screenHeight - 84, 17);
                } else
                if(configG == 3)
                {
                    if((GameCanvas2.fieldByte & 1) == 0)
                        GameCanvas2.drawImageScaled(0, (screenHeight - 13 - 60), 1, 36);
                    else
                        GameCanvas2.drawImageScaled(screenWidth, (screenHeight - 13 - 60), GameCanvas2.layerIds[1], 40);
                    drawListPanel(0, (screenHeight - 13 - 60), 60, 1, GameCanvas2.toppingPrices[GameCanvas2.fieldByte], 3);
                }
            } else
            {
                drawListPanel(0, (screenHeight - 13 - 60), 60, 1, GameCanvas2.toppingPrices[GameCanvas2.fieldByte], 3);
            }
            selectedRow = -13;
            selectedColumn = 776;
            flushPendingIcons();
        }
        if(GameCanvas2.beatY == 2)
            runTransition(3);
        else
        if(GameCanvas2.beatY == 1)
            runTransition(3);
        break;

    case 4:
    {
        GameCanvas2.gfx.drawImage(bufferImage, 0, 0, 0x14);
        if(GameCanvas2.dayNumber == 1 && GameCanvas2.fieldK2 == 0 && (GameCanvas2.fieldByte == 8 || GameCanvas2.fieldByte == 7 && (GameCanvas2.frameCount % 3) != 0))
            GameCanvas2.drawImageRegion((shadowX + GameCanvas2.scoreThresholds[16] + 36), (shadowY + GameCanvas2.scoreThresholds[17]) - 34, 26, 0, 0, 14, 13);
        final int base = GameCanvas2.layoutShift * 11;
        panelY = GameCanvas2.scoreThresholds[base];
        panelY2 = GameCanvas2.scoreThresholds[base + 1];
        GameCanvas2.headerRow = GameCanvas2.scoreThresholds[base + 2];
        GameCanvas2.headerCol = GameCanvas2.scoreThresholds[base + 3];
        GameCanvas2.selectY = GameCanvas2.scoreThresholds[base + 4];
        panelY += shadowX;
        panelY2 += shadowY;
        updatePlayerMove();
        if(GameCanvas2.dayNumber == 29)
            GameCanvas2.drawImageRegion((panelY + 10), (panelY2 - 45), 26, 84, 0, 14, 13);
        drawHeaderBar();
        selectedRow = 781;
        selectedColumn = -14;
        if(streakCount == 4 || streakCount == 5 || GameCanvas2.fieldH == 1)
            selectedRow = -13;
        if(idleCount == 0)
        {
            String s;
            drawMessageBox(s = (new StringBuffer()).append(ResourceLoader.getString(584)).append(" ").append(curDay).append(".").append(curMonth).append(".").append(curYear).append("|").append(ResourceLoader.getString(585)).append(" ").append(dayNumber).toString(), 110, 1, 0);
            selectedRow = -13;
            selectedColumn = -1;
        } else
        if(GameCanvas2.dayNumber == 1)
        {
            if(GameCanvas2.fieldH == 1 && GameCanvas2.beatX == 0)
            {
                drawArrowIndicator();
                selectedColumn = 776;
            }
        } else
        if(GameCanvas2.mapItems[GameCanvas2.dayNumber] == 0 && GameCanvas2.fieldH == 1 && GameCanvas2.beatX == 0)
        {
            selectedColumn = GameCanvas2.dayNumber >= 2 ? 776 : -1;
            drawMessageList();
        }
        if(selectedRow == 781)
            highlightPrev = -13;
        flushPendingIcons();
        if(GameCanvas2.beatY == 2)
        {
            if(GameCanvas2.indexFlag2)
                runTransition(7);
            else
                runTransition(4);
        } else
        if(GameCanvas2.beatY == 1)
            runTransition(4);
        break;
    }

    case 1:
        drawMenu();
        break;

    case 5:
        if(GameCanvas2.fieldH != 1 && configH == 1 && streakCount != 9 && flagBT == false && !stockFlag)
        {
            if(shakeLimit < orderSize && GameCanvas2.fieldH == 0)
                GameCanvas2.updateClock();
            if(!orderFlag)
            {
                if(tickCount > 10 && !allSlotsReady())
                {
                    tableX = 10;
                    waitForFreeSlot();
                    initSlot(customerIndex);
                    GameCanvas2.setHighlight(5, false);
                    orderFlag = true;
                }
            } else
            if(tickCount > maxLevelSize + tableX && shakeLimit < orderSize && !allSlotsReady())
            {
                tableX += maxLevelSize;
                waitForFreeSlot();
                initSlot(customerIndex);
                GameCanvas2.setHighlight(5, false);
            }
            updateTimers();
        }
        GameCanvas2.gfx.drawImage(bufferImage, 0, 0, 0x14);
        for(int i = 0; i < 6; i++)
        {
            if(ingredientQty[i] != 1)
                continue;
            final int shown = i;
            final int slot = i;
            if(!flagsA[slot])
            {
                timeStampsA[slot] = GameCanvas2.incrementTimer(slot);
                if(shapeE[slot] > 0 && shapeE[slot] < 3)
                    countersC[slot] = recipeLayers[GameCanvas2.customerOrders[slot]][shapeE[slot] - 1] - 10;
                flagsA[slot] = true;
            }
            timeStampsB[slot] = GameCanvas2.incrementTimer(slot);
            countersD[slot] = (int)(timeStampsB[slot] - timeStampsA[slot]) + countersB[slot];
            if(countersD[slot] % 7 == 0)
                countersA[slot]++;
            if(shapeE[slot] > 0 && shapeE[slot] < 3)
            {
                if(shapeE[slot] > 1 && countersA[slot] > countersC[slot])
                    flagsB[slot] = true;
                if(countersA[slot] == recipeLayers[GameCanvas2.customerOrders[slot]][shapeE[slot] - 1] + levelBonus && soundVolume - 1 != slot)
                {
                    flagsB[slot] = false;
                    removeEntry(slot);
                    shapeArray[shapeKind] = 20;
                    if(!gameOver)
                        shapeKind++;
                    GameCanvas2.resetSlot(slot);
                    tickCounter();
                    updateLevelTimer(20, trayItems[soundId], 0);
                }
            }
            if(GameCanvas2.menuScroll == 0)
            {
                if(tableStates[shown] == 0)
                    GameCanvas2.drawImageAt((columnX[shown] - 21), (columnX2[shown] - 24), 9 + GameCanvas2.customerOrders[shown]);
                else
                    GameCanvas2.drawImageAt(columnX[shown], (columnX2[shown] - 24), 9 + GameCanvas2.customerOrders[shown]);
                if(GameCanvas2.countersA[shown] >= GameCanvas2.countersC[shown])
                {
                    if(GameCanvas2.repaintNeeded)
                    {
                        if(tableStates[shown] == 0)
                            GameCanvas2.drawImageRegion((columnX[shown] - 21), (columnX2[shown] - 31), 0, 0, 0, 21, 26);
                        else
                            GameCanvas2.drawImageRegion(columnX[shown], (columnX2[shown] - 29), 0, 0, 0, 21, 26);
                    } else
                    if(tableStates[shown] == 0)
                        GameCanvas2.drawImageRegion((columnX[shown] - 21), (columnX2[shown] - 31), 0, 21, 0, 21, 26);
                    else
                        GameCanvas2.drawImageRegion(columnX[shown], (columnX2[shown] - 29), 0, 21, 0, 21, 26);
                }
            }
        }

        for(int i = 0; i < 6; i++)
        {
            if(!GameCanvas2.orderReady[i])
                continue;
            final int shown = i;
            if(GameCanvas2.menuScroll != 0)
                continue;
            if(GameCanvas2.ovenLocked[GameCanvas2.soundId])
            {
                GameCanvas2.drawImageRegion((columnX[shown] - 8), (columnX2[shown] - 8), 155, 108, 0, 18, 14);
                continue;
            }
            GameCanvas2.drawImageRegion((columnX[shown] - 8), (columnX2[shown] - 8), 155, 0 + trayItems[soundId] * 18, 0, 18, 14);
            if(toppingCounts[trayItems[soundId]] == 1)
                GameCanvas2.drawIconSwapped((columnX[shown] + 2), (columnX2[shown] - 10), 29);
            else
            if(toppingCounts[trayItems[soundId]] == 2)
                GameCanvas2.drawIconSwapped((columnX[shown] + 2), (columnX2[shown] - 10), 30);
        }

        updatePlayerMove();
        for(int i = 0; i < 6; i++)
        {
            if(ingredientQty[i] != 1 || !ingredientUsed[i])
                continue;
            drawSpeechBubble(i);
        }

        selectedRow = stockFlag ? -13 : 786;
        selectedColumn = stockFlag ? -1 : -14;
        switch(menuScroll)
        {
        case 0:
            drawStatusIcons();
            if(stockFlag)
                drawItemList();
            break;

        case 1:
            drawUnits();
            if(stockFlag)
                drawItemList();
            break;

        case 2:
            drawScene(bakeCount);
            if(stockFlag)
                drawItemList();
            break;
        }
        if(!gameOver && shapeOn && !inputLocked)
        {
            streakCount = 9;
            if(!shapeOn2)
                shapeOn2 = true;
        }
        if(flagBT)
        {
            selectedRow = -13;
            selectedColumn = -1;
            if(idleCount < 10)
            {
                idleCount++;
                break;
            }
            if(idleCount < 20)
            {
                drawMessageBox(ResourceLoader.getString(574), 110, 1, 0);
                idleCount++;
                break;
            }
            loadProgress = 0;
            GameCanvas2.frameOffset = 1;
            for(int i = 0; i < 6; i++)
                if(slotCheck[i] == 1)
                    incrementSkillCount(tableOrders[i], orderTimers[i]);

            // Pizza kind and topping level select the sales slot.
            for(int i = 0; i < 3; i++)
            {
                if(!ovenDone[i])
                    continue;
                final byte kind = ovenPizzas[i];
                byte slot = 0;
                if(toppingCounts[kind] == 0)
                    slot = kind;
                else
                if(toppingCounts[kind] == 1)
                    switch(kind)
                    {
                    case 0:
                        slot = 4;
                        break;

                    case 1:
                        slot = 5;
                        break;

                    case 2:
                        slot = 7;
                        break;

                    case 3:
                        slot = 12;
                        break;

                    case 4:
                        slot = 13;
                        break;

                    case 5:
                        slot = 14;
                        break;
                    }
                else
                if(toppingCounts[kind] == 2)
                    switch(kind)
                    {
                    case 0:
                        slot = 8;
                        break;

                    case 1:
                        slot = 9;
                        break;

                    case 2:
                        slot = 11;
                        break;

                    case 3:
                        slot = 15;
                        break;

                    case 4:
                        slot = 16;
                        break;

                    case 5:
                        slot = 17;
                        break;
                    }
                historyKinds[slot]++;
                historyTimes[slot] = historyKinds[slot] * frameHeights[slot];
            }

            for(int i = 0; i < 3; i++)
            {
                if(!pizzaReady[i])
                    continue;
                final byte kind = trayItems[i];
                byte slot = 0;
                if(toppingCounts[kind] == 0)
                    slot = kind;
                else
                if(toppingCounts[kind] == 1)
                    switch(kind)
                    {
                    case 0:
                        slot = 4;
                        break;

                    case 1:
                        slot = 5;
                        break;

                    case 2:
                        slot = 7;
                        break;

                    case 3:
                        slot = 12;
                        break;

                    case 4:
                        slot = 13;
                        break;

                    case 5:
                        slot = 14;
                        break;
                    }
                else
                if(toppingCounts[kind] == 2)
                    switch(kind)
                    {
                    case 0:
                        slot = 8;
                        break;

                    case 1:
                        slot = 9;
                        break;

                    case 2:
                        slot = 11;
                        break;

                    case 3:
                        slot = 15;
                        break;

                    case 4:
                        slot = 16;
                        break;

                    case 5:
                        slot = 17;
                        break;
                    }
                historyKinds[slot]++;
                historyTimes[slot] = historyKinds[slot] * frameHeights[slot];
            }

            computeTotals();
            GameCanvas2.clearHighlight();
            GameCanvas2.menuCursor = 7;
            drawScreen(7, 0);
            screenState = 20;
        }
        break;

    case 6:
        GameCanvas2.gfx.drawImage(bufferImage, 0, 0, 0x14);
        if(GameCanvas2.prevScreen == 5)
        {
            if(menuScroll == 1 || menuScroll == 2)
            {
                drawStatusBar();
                if(menuScroll != 2)
                    if(ovenRunning)
                        drawStatusIcons();
                    else
                        GameCanvas2.drawImageAt(centerX - 23, messageC + 77 + 5, 71);
            } else
            if(menuScroll == 0)
            {
                drawTopBar();
                GameCanvas2.drawImageAt(centerX - 36, centerY + 49, GameCanvas2.frameIds[1]);
            }
        } else
        if(GameCanvas2.prevScreen == 4)
            drawHeaderBar();
        drawMenu();
        break;

    case 7:
        GameCanvas2.gfx.drawImage(bufferImage, 0, 0, 0x14);
        drawMainPanel();
        break;

    case 8:
        updateGame();
        break;

    case 9:
        GameCanvas2.gfx.drawImage(bufferImage, 0, 0, 0x14);
        if(GameCanvas2.prevScreen == 4)
            drawHeaderBar();
        else
        if(GameCanvas2.prevScreen == 5)
            switch(menuScroll)
            {
            default:
                break;

            case 0:
                drawTopBar();
                break;

            case 1:
            case 2:
                drawStatusBar();
                if(menuScroll != 2)
                    if(ovenRunning)
                        drawStatusIcons();
                    else
                        GameCanvas2.drawImageAt(centerX - 23, messageC + 82, 71);
                break;
            }
        if(GameCanvas2.frameOffset == -1)
        {
            drawMenu();
        } else
        {
            drawPanelFrame(813 + GameCanvas2.frameOffset);
            selectedRow = -1;
            selectedColumn = -15;
            switch(GameCanvas2.frameOffset)
            {
            case 0:
            {
                final int left = centerX - 64;
                final int right = left + 128;
                final int top = centerY - 69 - 2;
                GameCanvas2.fillRectColor(left + 9, top + 26, 105, 39, 8380351);
                GameCanvas2.drawScrollingText(GameCanvas2.fontLarge, left + 10, top + 27, 53, 827, null, 0, 4);
                for(int row = 0; row < 2; row++)
                {
                    GameCanvas2.fillRoundRect(right - 15 - 47, centerY - 43 + row * 18, 47, 9, 5, 5, 2064255);
                    GameCanvas2.drawIconSwapped(centerX + 6, centerY - 42 + row * 18, 10);
                    GameCanvas2.drawImageAt(centerX + 5, centerY - 32 + row * 18, 92);
                }

                GameCanvas2.drawScrollingText(GameCanvas2.fontLarge, left + 10, centerY - 27, 41, 830, null, 1, 4);
                GameCanvas2.drawScrollingText(GameCanvas2.fontLarge, left + 11, centerY - 6, 90, 828, null, 2, 4);
                GameCanvas2.fillRectColor(left + 9, centerY + 5, 105, 11, 2064255);
                GameCanvas2.drawIconSwapped(left + 50, centerY + 7, 38);
                GameCanvas2.fillRectColor(left + 9, centerY + 18, 105, 44, 4145023);
                GameCanvas2.drawNumber(customerMood, 31, right - 18, centerY - 42, 5, 7, 1, 0);
                GameCanvas2.drawNumber(customerWait, 31, right - 18, centerY - 33, 5, 7, 1, 0);
                GameCanvas2.drawNumber(bonusA, 31, right - 18, centerY - 24, 5, 7, 1, 0);
                GameCanvas2.drawNumber(bonusB, 31, right - 18, centerY - 15, 5, 7, 1, 0);
                GameCanvas2.drawNumber(highScore / 10, 33, right - 15, centerY + 7, 8, 7, 0, 3);
                for(int row = 0; row < 2; row++)
                {
                    GameCanvas2.drawImageRegion(left + 10 + row * 9, centerY - 32 + 56, 97, 29, 7, 5, 5);
                    GameCanvas2.drawImageRegion((left + 9 + 105) - 6 - row * 9, centerY - 32 + 56, 97, 29, 7, 5, 5);
                }

                drawOutlinedText(831, left + 9 + 52, centerY + 26, 3);
                GameCanvas2.drawImageRegion(left + 10, centerY - 12 + 44, 99, 0, 0, 18, 15);
                GameCanvas2.drawImageRegion(right - 32, (centerY - 13) + 44, 99, 18, 0, 17, 15);
                GameCanvas2.drawFramedRect(left + 28, top + 104, 34, 15, 5, 5, 0, 10288953);
                GameCanvas2.fillRectColor(left + 30, top + 106, 30, 11, 1613369);
                GameCanvas2.drawFramedRect((right - 33) - 33, top + 104, 34, 15, 5, 5, 0, 64511);
                GameCanvas2.fillRectColor((right - 31) - 33, top + 106, 30, 11, 33461);
                GameCanvas2.drawImageRegion(left + 40, top + 119, 97, 34, 7, 3, 1);
                GameCanvas2.drawImageRegion((right - 13) - 33, top + 119, 97, 34, 7, 3, 1);
                GameCanvas2.drawImageRegion(left + 16, top + 120, 97, 0, 0, 4, 13);
                GameCanvas2.drawImageRegion(left + 104, top + 120, 97, 25, 0, 4, 13);
                for(int cell = 0; cell < 4; cell++)
                    GameCanvas2.drawImageRegion(left + 20 + cell * 21, top + 120, 97, 4, 0, 21, 13);

                String s1 = (new StringBuffer()).append(balance / 10).append(".").append(digitOnes).append("%").toString();
                GameCanvas2.fontLarge.drawTextAligned(s1, left + 46, top + 112, 3);
                GameCanvas2.fontSmall.drawTextAligned(s1, left + 45, top + 111, 3);
                s1 = (new StringBuffer()).append(remaining / 10).append(".").append(digitUnits).append("%").toString();
                GameCanvas2.fontLarge.drawTextAligned(s1, right - 48, top + 112, 3);
                GameCanvas2.fontSmall.drawTextAligned(s1, right - 49, top + 111, 3);
                final int filled = (20 * (balance / 10)) / 100;
                for(int cell = 0; cell < filled; cell++)
                    GameCanvas2.drawImageRegion(left + 21 + (cell << 2), top + 123, 97, 37, 7, 4, 7);

                if(GameCanvas2.repaintNeeded)
                    GameCanvas2.drawImageRegion(left + 21 + (filled << 2), top + 123, 97, 36, 0, 5, 7);
                break;
            }

            case 1:
                drawInventoryGrid();
                break;

            case 2:
                if(!helpShown)
                {
                    drawUpgradePanel();
                    if(GameCanvas2.fieldW <= GameCanvas2.fieldX || GameCanvas2.fieldW < 3)
                        selectedRow = -13;
                    if(GameCanvas2.fieldY && GameCanvas2.extraCount < 2)
                        selectedColumn = -1;
                } else
                {
                    drawItemDetails();
                }
                break;

            case 3:
                drawOptionList();
                break;
            }
        }
        flushPendingIcons();
        break;

    case 10:
    case 11:
    case 12:
    case 13:
    {
        final int state = screenState;
        GameCanvas2.gfx.drawImage(bufferImage, 0, 0, 0x14);
        if(menuActive == false)
        {
            selectedRow = -13;
            selectedColumn = -15;
            if(state != 11 || GameCanvas2.fieldK2 == 1)
            {
                GameCanvas2.drawImageScaled(screenWidth, (screenHeight - 13 - 60) - 10, 1 + GameCanvas2.layoutShift + 1, 40);
                drawListPanel(0, (screenHeight - 13 - 60) - 10, 70, 1, 1, 3);
            }
            if(state == 11)
                if(configFlagB)
                    highlightPrev = 784;
        } else
        if(menuActive == true)
        {
            selectedRow = -13;
            selectedColumn = -15;
            GameCanvas2.drawNumber(highScore / 10, 33, centerX + panelWidth / 2 - 2, (screenHeight - layoutWidth - 13) + 135, 8, 7, 1, 3);
            switch(state)
            {
            case 10:
            {
                final int top = screenHeight - layoutWidth - 13;
                final int left = centerX - 59;
                for(int tab = 0; tab < 3; tab++)
                    if(tab == indexC)
                        drawFramedBox(left + tab * 40, top + 3, 38, 1, tab + 623, tab + 5);
                    else
                        drawFramedBox(left + tab * 40, top + 5, 38, 0, tab + 623, tab + 5);

                switch(indexC)
                {
                case 0:
                    for(int i = 0; i < 4; i++)
                    {
                        indexF = (indexD - indexE) + i;
                        if(i == indexE)
                        {
                            drawToppingIcon((centerX - 43) + i * 29, (top + buttonHeight + 13), indexD);
                            if(GameCanvas2.customerNames[indexD] == 1)
                                GameCanvas2.drawImageAt((centerX - 50) + i * 29, top + 27, 166);
                            if(!indexOn)
                                drawCornerMarkers((centerX - 57) + i * 29, ((top + buttonHeight) - 1), 28, 28);
                            GameCanvas2.drawScrollingText(GameCanvas2.fontLarge, centerX - 60, top + 55, 72, 623 + indexD + 3, null, 0, 4);
                            for(int line = 0; line < messageTotal; line++)
                                GameCanvas2.fontLarge.drawTextAligned(messageBuffer[line], centerX - 59, top + 72 + line * 15, 20);

                        } else
                        {
                            drawToppingIcon((centerX - 43) + i * 29, (top + buttonHeight + 13), indexF);
                            if(GameCanvas2.customerNames[indexF] == 1)
                                GameCanvas2.drawImageAt((centerX - 50) + i * 29, top + 27, 166);
                        }

                        GameCanvas2.drawNumber(priceList[indexD] / 10, 31, centerX + 59, top + 58, 5, 7, 1, 2);
                    }

                    break;

                case 1:
                    if(GameCanvas2.customerNames[11] == 0 && GameCanvas2.customerNames[12] == 1)
                        GameCanvas2.fillRectColor(centerX + 2, (top + buttonHeight), 26, 26, 10395294);
                    for(int i = 0; i < 4; i++)
                        drawToppingIcon((centerX - 43) + i * 29, (top + buttonHeight + 13), i + 9);

                    drawToppingIcon((centerX - 43) + indexD * 29, (top + buttonHeight + 13), indexD + 9);
                    if(!indexOn)
                        drawCornerMarkers((centerX - 57) + indexD * 29, ((top + buttonHeight) - 1), 28, 28);
                    GameCanvas2.drawScrollingText(GameCanvas2.fontLarge, centerX - 60, top + 55, 72, 623 + indexD + 12, null, 0, 4);
                    for(int line = 0; line < messageTotal; line++)
                        GameCanvas2.fontLarge.drawTextAligned(messageBuffer[line], centerX - 59, top + 72 + line * 15, 20);

                    GameCanvas2.drawNumber(priceList[indexD + 9] / 10, 31, centerX + 59, top + 58, 5, 7, 1, 2);
                    for(int i = 0; i < 4; i++)
                        if(GameCanvas2.customerNames[i + 9] == 1)
                            GameCanvas2.drawImageAt((centerX - 50) + i * 29, top + 27, 166);

                    break;

                case 2:
                    if(GameCanvas2.customerNames[13] == 0 && (GameCanvas2.customerNames[14] == 1 || GameCanvas2.customerNames[15] == 1))
                        GameCanvas2.fillRectColor(centerX - 56, (top + buttonHeight), 26, 26, 10395294);
                    if(GameCanvas2.customerNames[14] == 0 && GameCanvas2.customerNames[15] == 1)
                        GameCanvas2.fillRectColor((centerX - 56) + 29, (top + buttonHeight), 26, 26, 10395294);
                    for(int i = 0; i < 3; i++)
                        drawToppingIcon((centerX - 43) + i * 29, (top + buttonHeight + 13), i + 13);

                    if(GameCanvas2.dayNumber > 14)
                    {
                        GameCanvas2.drawImageRegion(centerX + 39, (top + buttonHeight + 2), 37, 0, 0, 11, 21);
                        GameCanvas2.drawImageRegion(centerX + 34, (top + buttonHeight + 4), 37, 17, 0, 6, 10);
                    }
                    if(indexD < 3)
                        drawToppingIcon((centerX - 43) + indexD * 29, (top + buttonHeight + 13), indexD + 13);
                    if(!indexOn)
                        drawCornerMarkers((centerX - 57) + indexD * 29, ((top + buttonHeight) - 1), 28, 28);
                    GameCanvas2.drawScrollingText(GameCanvas2.fontLarge, centerX - 60, top + 55, 72, 623 + indexD + 16, null, 0, 4);
                    for(int line = 0; line < messageTotal; line++)
                        GameCanvas2.fontLarge.drawTextAligned(messageBuffer[line], centerX - 59, top + 72 + line * 15, 20);

                    GameCanvas2.drawNumber(priceList[indexD + 13] / 10, 31, centerX + 59, top + 58, 5, 7, 1, 2);
                    for(int i = 0; i < 4; i++)
                        if(GameCanvas2.customerNames[i + 13] == 1 || i == 3 && lastOrderId == 1)
                            GameCanvas2.drawImageAt((centerX - 50) + i * 29, top + 27, 166);

                    break;
                }
                if(indexOn)
                {
                    GameCanvas2.drawIconSwapped((left - 5) + indexC * 40 - (frameCount & 1), top + 9, 36);
                    GameCanvas2.drawIconSwapped((left + indexC * 40) + 38 + (frameCount & 1), top + 9, 37);
                } else
                {
                    GameCanvas2.drawIconSwapped((centerX - 62) - (frameCount & 1), top + buttonHeight + 10, 36);
                    GameCanvas2.drawIconSwapped((centerX + 58) + (frameCount & 1), top + buttonHeight + 10, 37);
                }
                break;
            }

            case 11:
            {
                final int top = screenHeight - layoutWidth - 13;
                int row = 0;
                if(shownRecipe != indexY)
                {
                    shownRecipe = indexY;
                    if(indexY == 11)
                    {
                        infoText = ResourceLoader.getString(619);
                    } else
                    {
                        infoText = (new StringBuffer()).append(ResourceLoader.getString(GameCanvas2.fieldFlag ? 621 : 620)).append(" ").toString();
                        if(indexY == 3 && ovenLevel < 4 || indexY == 4 && ovenLevel < 7 || indexY == 5 && ovenLevel < 11)
                            infoText = (new StringBuffer()).append(infoText).append("??").toString();
                        else
                            infoText = (new StringBuffer()).append(infoText).append(ResourceLoader.getString(608 + indexY)).toString();
                    }
                    GameCanvas2.clearCharCache();
                }
                GameCanvas2.drawScrollingText(GameCanvas2.fontLarge, centerX - 60, top + 96, 80, 0, infoText, 0, 4);
                highlightPrev = 622;
                GameCanvas2.drawScrollingText(GameCanvas2.fontLarge, (centerX + 12) - 25, top + 112, 32, 578, null, 2, 4);
                GameCanvas2.drawNumber(customerTotal / 10, 31, (centerX + 8) - 25, top + 114, 5, 7, 1, 2);
                GameCanvas2.drawNumber(totalPoints, 32, (centerX + 60) - 24, top + 115, 4, 5, 0, 0);
                if(indexY < 11)
                    GameCanvas2.drawNumber((frameXs[indexY] * extraPoints) / 10, 31, centerX + 61, top + 98, 5, 7, 1, 2);
                for(int i = 0; i < 12; i++)
                    drawSlotIcon(i, top);

                for(int i = 0; i < 6; i++)
                {
                    GameCanvas2.drawNumber(customerScores[i], 32, (centerX - 46) + i * 21, top + 40, 4, 5, 0, 0);
                    GameCanvas2.drawNumber(statsA[i], 32, (centerX - 46) + i * 21, top + 40 +8, 4, 5, 0, 0);
                }

                for(int i = 0; i < 5; i++)
                {
                    GameCanvas2.drawNumber(customerScores[i + 6], 32, (centerX - 46) + i * 21, top + 75, 4, 5, 0, 0);
                    GameCanvas2.drawNumber(statsA[i + 6], 32, (centerX - 46) + i * 21, top + 75 +8, 4, 5, 0, 0);
                    if(indexY < 6)
                        GameCanvas2.drawIconSwapped((centerX - 52) + i * 21, top + 68, 42);
                }

                if(indexY < 6)
                    for(int i = 0; i < 5; i++)
                    {
                        if(toppingCounts[indexY] == 0)
                        {
                            switch(indexY)
                            {
                            case 0:
                                row = 0;
                                break;

                            case 1:
                                row = 1;
                                break;

                            case 2:
                                row = 2;
                                break;

                            case 3:
                                row = 3;
                                break;

                            case 4:
                                row = 6;
                                break;

                            case 5:
                                row = 10;
                                break;
                            }
                            GameCanvas2.drawImageRegion((centerX - 47) + i * 21, top + 66, 31, 0 + recipeLayouts[row][i] * 5, 0, 5, 7);
                            continue;
                        }
                        if(toppingCounts[indexY] == 1)
                        {
                            switch(indexY)
                            {
                            case 0:
                                row = 4;
                                break;

                            case 1:
                                row = 5;
                                break;

                            case 2:
                                row = 7;
                                break;

                            case 3:
                                row = 12;
                                break;

                            case 4:
                                row = 13;
                                break;

                            case 5:
                                row = 14;
                                break;
                            }
                            GameCanvas2.drawImageRegion((centerX - 47) + i * 21, top + 66, 31, 0 + recipeLayouts[row][i] * 5, 0, 5, 7);
                            continue;
                        }
                        if(toppingCounts[indexY] == 2)
                        {
                            switch(indexY)
                            {
                            case 0:
                                row = 8;
                                break;

                            case 1:
                                row = 9;
                                break;

                            case 2:
                                row = 11;
                                break;

                            case 3:
                                row = 15;
                                break;

                            case 4:
                                row = 16;
                                break;

                            case 5:
                                row = 17;
                                break;
                            }
                            GameCanvas2.drawImageRegion((centerX - 47) + i * 21, top + 66, 31, 0 + recipeLayouts[row][i] * 5, 0, 5, 7);
                        }
                    }

                if(!fieldFlag)
                {
                    GameCanvas2.fillRoundRect((centerX - 62) + indexY * 21, top + 24, 20, 31, 5, 5, 16768594);
                    drawSlotIcon(indexY, top);
                    GameCanvas2.drawNumber(customerScores[indexY], 32, (centerX - 46) + indexY * 21, top + 40, 4, 5, 0, 0);
                    GameCanvas2.drawNumber(statsA[indexY], 32, (centerX - 46) + indexY * 21, top + 40 +8, 4, 5, 0, 0);
                    if(!indexFlag)
                    {
                        drawCornerMarkers((centerX - 63) + indexY * 21, top + 23, 22, 33);
                    } else
                    {
                        GameCanvas2.fillRoundRect((centerX - 64) + indexY * 21, top + 35, 25, 13, 5, 5, 0);
                        GameCanvas2.fillRectColor((centerX - 63) + indexY * 21, top + 36, 23, 11, 0xffffff);
                        GameCanvas2.fillRectColor((centerX - 51) + indexY * 21 + levelPhase * 5, top + 38, 5, 7, 0xbfbfff);
                        GameCanvas2.drawNumber(customerScores[indexY], 32, (centerX - 42) + indexY * 21, top + 39, 4, 5, 0, 0);
                        GameCanvas2.drawIconSwapped((centerX - 60) + indexY * 21, top + 38, 40);
                        GameCanvas2.drawIconSwapped((centerX - 60) + indexY * 21, top + 42, 41);
                    }
                } else
                {
                    if(indexY < 11)
                    {
                        GameCanvas2.fillRoundRect((centerX - 62) + (indexY - 6) * 21, top + 59, 20, 31, 5, 5, 16768594);
                        drawSlotIcon(indexY, top);
                        GameCanvas2.drawNumber(customerScores[indexY], 32, (centerX - 46) + (indexY - 6) * 21, top + 75, 4, 5, 0, 0);
                        GameCanvas2.drawNumber(statsA[indexY], 32, (centerX - 46) + (indexY - 6) * 21, top + 75 +8, 4, 5, 0, 0);
                    }
                    if(!indexFlag)
                    {
                        drawCornerMarkers((centerX - 63) + (indexY - 6) * 21, top + 58, 22, 33);
                    } else
                    {
                        GameCanvas2.fillRoundRect((centerX - 64) + (indexY - 6) * 21, top + 70, 25, 13, 5, 5, 0);
                        GameCanvas2.fillRectColor((centerX - 63) + (indexY - 6) * 21, top + 71, 23, 11, 0xffffff);
                        GameCanvas2.fillRectColor((centerX - 53) + (indexY - 6) * 21 + (levelPhase << 2), top + 73, 4, 7, 0xbfbfff);
                        GameCanvas2.drawNumber(customerScores[indexY], 32, (centerX - 41) + (indexY - 6) * 21, top + 74, 4, 5, 0, 0);
                        GameCanvas2.drawIconSwapped((centerX - 60) + (indexY - 6) * 21, top + 73, 40);
                        GameCanvas2.drawIconSwapped((centerX - 60) + (indexY - 6) * 21, top + 77, 41);
                    }
                }
                for(int i = 0; i < 6; i++)
                    if(toppingCounts[i] == 1)
                        GameCanvas2.drawIconSwapped((centerX - 50) + i * 21, top + 30, 29);
                    else
                    if(toppingCounts[i] == 2)
                        GameCanvas2.drawIconSwapped((centerX - 50) + i * 21, top + 30, 30);

                break;
            }

            case 12:
                drawTabContent();
                break;

            case 13:
                drawInfoPanel();
                break;

            default:
                break;
            }
        }
        if(GameCanvas2.dayNumber == 1)
        {
            if(GameCanvas2.fieldH == 1)
            {
                drawArrowIndicator();
                selectedColumn = 776;
                hintShown = true;
            }
        } else
        if(GameCanvas2.fieldH == 1 && GameCanvas2.beatX == 0)
            switch(state)
            {
            case 10:
                switch(GameCanvas2.mapItems[GameCanvas2.dayNumber])
                {
                case 2:
                    drawMessageList();
                    break;
                }
                break;

            case 11:
                switch(GameCanvas2.mapItems[GameCanvas2.dayNumber])
                {
                case 3:
                    drawMessageList();
                    break;
                }
                break;

            case 12:
                switch(GameCanvas2.mapItems[GameCanvas2.dayNumber])
                {
                case 4:
                    drawMessageList();
                    break;
                }
                break;

            case 13:
                switch(GameCanvas2.mapItems[GameCanvas2.dayNumber])
                {
                case 5:
                    drawMessageList();
                    break;
                }
                break;
            }
        flushPendingIcons();
        if(GameCanvas2.beatY == 1)
        {
            runTransition(11);
            break;
        }
        break;
    }

    case 20:
        if(! ((prevScreen != 4 && prevScreen != 5 && ! (quitPrompt && prevScreen == 7)) || menuCursor != 9) || confirmPending)
            GameCanvas2.drawImageAt(centerX - 5, centerY - 8, 35);
        else
        {
            GameCanvas2.clearScreen(0);
            for(int i = 0; i < loadProgress - 1; i++)
                GameCanvas2.fillRectColor((centerX - 59) + i * 10, centerY + 68, 2, 2, 12558207);

            if(prevScreen == 7 && menuCursor == 4)
            {
                GameCanvas2.fontSmall.drawTextById(573, centerX, centerY + 45, 3);
                GameCanvas2.fillRectColor(centerX - 23, centerY - 29, 36, 34, 1131);
                GameCanvas2.fillRectColor(centerX - 23, centerY + 5, 36, 3, 3742843);
                GameCanvas2.fillRectColor(centerX - 23, centerY + 8, 36, 4, 5902484);
                GameCanvas2.fillRectColor(centerX - 23, centerY + 12, 36, 2, 7541933);
                GameCanvas2.drawImageAt(centerX - 23, centerY - 29, 24);
                GameCanvas2.fillRectColor(centerX - 6, centerY, 2, 14, 0);
                GameCanvas2.fillRectColor(centerX + 7, centerY - 16, 6, 2, 0);
                GameCanvas2.fillRectColor(centerX - 23, centerY, 36, 2, 0);
                switch(loadProgress)
                {
                default:
                    break;

                case 0:
                case 1:
                case 2:
                case 6:
                case 7:
                case 8:
                    GameCanvas2.drawImageAt(centerX - 29, centerY + 20, 25);
                    GameCanvas2.drawImageAt(centerX - 42, centerY + 7, 25);
                    break;

                case 3:
                case 4:
                case 5:
                case 9:
                case 10:
                    GameCanvas2.drawImageAt(centerX - 31, centerY + 18, 25);
                    GameCanvas2.drawImageAt(centerX - 44, centerY + 5, 25);
                    break;
                }
            } else
            {
                GameCanvas2.fontSmall.drawTextById(572, centerX, centerY, 3);
                if(loadProgress < 9)
                {
                    GameCanvas2.drawImageRegion(centerX + 40, centerY + 59, 30, 0, 46, 20, 9);
                    GameCanvas2.drawImageRegion((centerX - 67) + loadProgress * 10, centerY + 46, 30, 15, 0, 11, 25);
                    if(loadProgress == 8)
                        GameCanvas2.drawImageRegion((centerX - 58) + loadProgress * 10, centerY + 33, 30, 15, 25, 11, 12);
                } else
                if(loadProgress == 9)
                {
                    GameCanvas2.drawImageRegion(centerX + 36, centerY + 49, 30, 0, 46, 20, 9);
                    GameCanvas2.drawImageRegion((centerX - 67) + loadProgress * 10, centerY + 40, 30, 0, 15, 15, 31);
                } else
                if(loadProgress >= 10)
                {
                    GameCanvas2.drawImageRegion(centerX + 24, centerY + 44, 30, 0, 46, 20, 9);
                    GameCanvas2.drawImageRegion((centerX - 67) + 90, centerY + 40, 30, 0, 15, 15, 31);
                }
            }
        }
        if(loadProgress <= 10)
        {
            switch(menuCursor)
            {
            case 1:
                if(loadProgress == 10)
                {
                    drawScreen(1, 0);
                    screenState = 1;
                }
                break;

            case 3:
                GameCanvas2.setupSpriteIds(3, 0, 0);
                if(loadProgress == 10)
                {
                    loadProgress = 0;
                    configFlagB = false;
                    orderBonus = 0;
                    fieldF = 0;
                    levelBonus = 0;
                    tipTotal = 0;
                    tipCount = 0;
                    fieldZ = 0;
                    bonusFlag = 0;
                    for(int i = 0; i < 3; i++)
                        ovenStates[i] = ovenTemps[i] = 0;

                    musicIndex = 0;
                    musicTrack = GameCanvas2.intBufM[musicIndex];
                    GameCanvas2.setHighlight(3, true);
                    screenState = 3;
                    GameCanvas2.fieldByte = 16;
                    configG = 1;
                    GameCanvas2.clearOrderFlags();
                    GameCanvas2.loadFontData();
                    drawScreen(4, 0);
                    GameCanvas2.loadTextLine(59, screenWidth - 16);
                    GameCanvas2.fieldH = 1;
                    beatY = 1;
                }
                break;

            case 4:
                GameCanvas2.setupSpriteIds(4, 0, 0);
                if(loadProgress == 10)
                {
                    GameCanvas2.initLevel();
                    GameCanvas2.eventKind = 0;
                    GameCanvas2.fieldH = 0;
                    GameCanvas2.frameOffset = 0;
                    beatY = 1;
                    GameCanvas2.loadFontData();
                    if(dayNumber != 9 && GameCanvas2.fieldByte != 0)
                        GameCanvas2.fieldByte = 0;
                    if(dayNumber == 1)
                    {
                        GameCanvas2.fieldH = 1;
                        blinkPhase = 0;
                        GameCanvas2.layerIds[1] = 3;
                        GameCanvas2.loadTextLine(86, screenWidth - 16);
                    } else
                    if(dayNumber < 50)
                    {
                        if(mapLinks[dayNumber] == 1 && mapTexts[dayNumber] > 0 && mapTexts[dayNumber] < 8)
                            GameCanvas2.layerIds[1] = 1 + mapTexts[dayNumber];
                        if(mapLinks[dayNumber] == 1 && mapItems[dayNumber] == 0)
                        {
                            GameCanvas2.fieldH = 1;
                            if(dayNumber == 19 && levelNumber >= 1)
                                GameCanvas2.fieldH = 0;
                        }
                        handleTileClick(0);
                    }
                    if(GameCanvas2.fieldK2 == 1)
                    {
                        if(remaining == 750 && dayNumber - configJ > 10 || fieldN == 0)
                        {
                            fieldK = 0;
                            startRivalCampaign();
                        } else
                        if(remaining == 550 && dayNumber - configJ > 5)
                        {
                            fieldK = 1;
                            startRivalCampaign();
                        } else
                        if(remaining == 350 && dayNumber - configJ > 5)
                        {
                            fieldK = 2;
                            startRivalCampaign();
                        } else
                        if(remaining == 150 && dayNumber - configJ > 5)
                        {
                            fieldK = 3;
                            startRivalCampaign();
                        }
                    }
                    if(dayNumber > 9)
                    {
                        if(++GameCanvas2.configI == 4)
                        {
                            GameCanvas2.configI = 0;
                            configFlagB = true;
                        } else
                        {
                            configFlagB = false;
                        }
                    }
                    GameCanvas2.setHighlight(4, true);
                    counterP = 0;
                    GameCanvas2.itemCount = 0;
                    for(int i = 0; i < 18; i++)
                    {
                        itemTimers[i] = 0;
                        itemFlags[i] = 0;
                        itemKinds[i] = 0;
                    }

                    orderCount = 0;
                    for(int i = 0; i < 20; i++)
                    {
                        historyTimes[i] = 0;
                        historyKinds[i] = 0;
                    }
                    historyCount = 0;
                    ovenRunning = false;
                    GameCanvas2.clearOrderFlags();
                    drawScreen(4, 0);
                    prevScreen = 20;
                    screenState = 4;
                    loadProgress = 0;
                }
                break;

            case 5:
                GameCanvas2.setupSpriteIds(5, levelNumber, fieldZ);
                if(loadProgress == 10)
                {
                    loadProgress = 0;
                    selectY = 0;
                    selectX = 0;
                    if(dayNumber == 1)
                    {
                        if(gameOver == false)
                            configH = 0;
                        messageCount = GameCanvas2.wrapText(ResourceLoader.getString(507), GameCanvas2.fontLarge, 102, GameCanvas2.messageLines);
                        messageScroll = 0;
                    } else
                    if(dayNumber < 50 && dayNumber > 1)
                    {
                        if(mapLinks[dayNumber] == 1 && mapItems[dayNumber] == 1)
                            GameCanvas2.fieldH = 1;
                        if(mapLinks[dayNumber] == 1)
                        {
                            if(mapTexts[dayNumber] > 0 && mapTexts[dayNumber] != 0)
                                GameCanvas2.layerIds[1] = 1 + mapTexts[dayNumber];
                            handleTileClick(1);
                        }
                    }
                    GameCanvas2.setupLevel();
                    GameCanvas2.initLayout();
                    GameCanvas2.loadAssets();
                    drawScreen(5, GameCanvas2.menuScroll);
                    GameCanvas2.setHighlight(21, false);
                    beatY = 1;
                    screenState = 5;
                }
                break;

            case 7:
                if(loadProgress == 10)
                {
                    GameCanvas2.inputLocked = false;
                    shapeOn = false;
                    comboActive = false;
                    GameCanvas2.comboCount = 0;
                    GameCanvas2.addPoints(orderSize);
                    GameCanvas2.applyScoreDelta(pointsEarned /= orderSize);
                    loadProgress = 0;
                    GameCanvas2.stockSoldOut = false;
                    if(balance <= 0)
                    {
                        GameCanvas2.showMessage(599);
                        break;
                    }
                    GameCanvas2.setHighlight(16, false);
                    screenState = 7;
                }
                break;

            case 8:
                GameCanvas2.setupSpriteIds(8, levelNumber, 0);
                if(loadProgress == 10)
                {
                    loadProgress = 0;
                    beatY = 1;
                    GameCanvas2.menuScroll = 1;
                    GameCanvas2.loadTextLine(490, screenWidth - 16);
                    drawScreen(8, 0);
                    screenState = 8;
                }
                break;

            case 9:
                loadProgress = 0;
                screenState = 9;
                break;

            case 11:
                GameCanvas2.setupSpriteIds(4, 0, 0);
                if(loadProgress == 10)
                {
                    GameCanvas2.loadFontData();
                    drawScreen(11, 0);
                    beatY = 1;
                    screenState = 11;
                }
                break;

            case 14:
                loadProgress = 0;
                helpShown = true;
                screenState = 9;
                break;

            case 60:
                if(extraKind == 10)
                    GameCanvas2.setupSpriteIds(61, levelNumber, 0);
                else
                    GameCanvas2.setupSpriteIds(62, levelNumber, 0);
                if(loadProgress == 10)
                {
                    String s2 = null;
                    loadProgress = 0;
                    beatY = 1;
                    resetState(extraKind);
                    if(extraKind == 10)
                    {
                        drawScreen(61, 0);
                        s2 = ResourceLoader.getString(42);
                    } else
                    {
                        drawScreen(62, 0);
                        if(dayNumber != 47)
                            s2 = (new StringBuffer()).append(ResourceLoader.getString(729)).append(" ").append(thresholds[0]).append(" ").append(ResourceLoader.getString(730)).toString();
                        else
                            s2 = ResourceLoader.getString(731);
                    }
                    messageCount = GameCanvas2.wrapText(s2, GameCanvas2.fontLarge, 124, GameCanvas2.messageLines);
                    messageScroll = 0;
                    screenState = 60;
                }
                break;

            case 65:
                GameCanvas2.setupSpriteIds(65, levelNumber, 0);
                if(loadProgress == 10)
                {
                    GameCanvas2.fieldByte = 0;
                    GameCanvas2.loadTextLine(508, screenWidth - 16);
                    drawScreen(65, 0);
                    beatY = 1;
                    screenState = 65;
                }
                break;

            case 100:
                GameCanvas2.setupSpriteIds(100, levelNumber, 0);
                if(loadProgress == 10)
                {
                    extraCount = 0;
                    messageCount = GameCanvas2.wrapText(ResourceLoader.getString(571), GameCanvas2.fontSmall, screenWidth - 16, GameCanvas2.messageLines);
                    messageScroll = 0;
                    beatY = 1;
                    screenState = 100;
                    GameCanvas2.configF = 1;
                    GameCanvas2.saveConfig();
                }
                break;

            default:
                break;
            }
            if(loadProgress < 10)
                loadProgress++;
        }
        break;

    case 31:
        GameCanvas2.clearScreen(0xffffff);
        GameCanvas2.drawImageScaled(centerX, centerY, creditLine, 3);
        stockMax++;
        if(stockMax > 10)
        {
            stockMax = 0;
            creditLine++;
            if(!firstRun && creditLine == 263)
                creditLine = 264;
            if(creditLine > 264)
            {
                drawScreen(1, 0);
                GameCanvas2.gfx.drawImage(bufferImage, 0, 0, 0x14);
                if(codeList.length < 2)
                    configD = 0;
                if(configD < 0)
                {
                    GameCanvas2.setConfigD(configD);
                    setMenuMode(10, -1);
                } else
                {
                    GameCanvas2.setConfigD(configD);
                    setMenuMode(11, -1);
                }
                screenState = 1;
            }
        }
        break;

    case 50:
        GameCanvas2.clearScreen(0);
        GameCanvas2.drawImageRegion(centerX - 47, centerY - 54, 28, 0, 0, 93, 11);
        GameCanvas2.drawImageAt(centerX - 16, centerY - 48, 27);
        GameCanvas2.drawImageRegion(centerX - 30, centerY - 5, 28, 93, 0, 14, 11);
        if(gameOver)
        {
            GameCanvas2.fillRoundRect(centerX - 59, centerY + 9, 118, 58, 5, 5, 2064319);
            GameCanvas2.fillRoundRect(centerX - 56, centerY + 24, 114, 13, 5, 5, 2047807);
            GameCanvas2.fillRoundRect(centerX - 56, centerY + 52, 114, 13, 5, 5, 2047807);
            drawShadowedText(851, centerX - 56, centerY + 16, 6);
            drawShadowedText(852, centerX - 56, centerY + 44, 6);
            GameCanvas2.drawNumber(configScores[1], 33, centerX + 54, centerY + 27, 8, 7, 0, 1);
            GameCanvas2.drawNumber(targetScore, 33, centerX + 54, centerY + 55, 8, 7, 0, 1);
        } else
        {
            drawPagedList(centerX - 62, centerY + 10, 124, (centerY - 13) - 12, 4);
        }
        selectedRow = -13;
        flushPendingIcons();
        break;

    case 60:
        GameCanvas2.eventTick = 0;
        drawMainScreen();
        break;

    case 61:
        drawSlotReels();
        break;

    case 62:
        paintScene();
        break;

    case 63:
        GameCanvas2.eventTick = 0;
        paintMiniGame();
        break;

    case 65:
        GameCanvas2.gfx.drawImage(bufferImage, 0, 0, 0x14);
        drawTileRow(centerX - 41, centerY - 81, (frameCount % 3) * 5);
        GameCanvas2.fontMedium.drawTextById(849, centerX, centerY - 12, 3);
        if(GameCanvas2.fieldH == 0)
        {
            drawStatusBar(screenHeight - 13, 6);
            selectedRow = -13;
        } else
        if(GameCanvas2.fieldH == 1)
        {
            drawMessageList();
            selectedColumn = 776;
        }
        flushPendingIcons();
        if(GameCanvas2.beatY == 1)
            runTransition(65);
        break;

    case 66:
        drawFrame();
        break;

    case 67:
        GameCanvas2.gfx.drawImage(bufferImage, 0, 0, 0x14);
        if(eventTimer < 32)
        {
            int top = centerY - 42;
            if(top + 83 > screenHeight - 13 - 76)
                top = screenHeight - 13 - 76 - 83;
            if(top < 0)
                top = 0;
            drawFramedTiles(0, top, screenWidth, 83);
            if(eventTimer >= 2)
                GameCanvas2.drawImageRegion(centerX - 15, top + 16, 85, 0, 0, 30, 9);
            if(eventTimer >= 4)
            {
                GameCanvas2.drawImageRegion(centerX - 27, top + 17, 85, 119, 0, 9, 8);
                GameCanvas2.drawImageRegion(centerX + 18, top + 17, 85, 119, 0, 9, 8);
                drawFrameBox(centerX - 66, top + 15);
                GameCanvas2.drawNumber(extraCounts[0], 33, centerX - 38, top + 17, 8, 7, 0, 1);
                drawFrameBox(centerX + 34, top + 15);
                GameCanvas2.drawNumber(extraCounts2[0], 33, centerX + 62, top + 17, 8, 7, 0, 1);
            }
            if(eventTimer >= 6)
                GameCanvas2.drawImageRegion(centerX - 15, top + 30, 85, 30, 0, 30, 9);
            if(eventTimer >= 8)
            {
                GameCanvas2.drawImageRegion(centerX - 27, top + 31, 85, 119, 0, 9, 8);
                GameCanvas2.drawImageRegion(centerX + 18, top + 31, 85, 119, 0, 9, 8);
                drawFrameBox(centerX - 66, top + 29);
                GameCanvas2.drawNumber(extraCounts[1], 33, centerX - 38, top + 31, 8, 7, 0, 1);
                drawFrameBox(centerX + 34, top + 29);
                GameCanvas2.drawNumber(extraCounts2[1], 33, centerX + 62, top + 31, 8, 7, 0, 1);
            }
            if(eventTimer >= 10)
                GameCanvas2.drawImageRegion(centerX - 11, top + 44, 85, 60, 0, 23, 9);
            if(eventTimer >= 12)
            {
                GameCanvas2.drawImageRegion(centerX - 27, top + 45, 85, 119, 0, 9, 8);
                GameCanvas2.drawImageRegion(centerX + 18, top + 45, 85, 119, 0, 9, 8);
                drawFrameBox(centerX - 66, top + 43);
                GameCanvas2.drawNumber(extraCounts[2], 33, centerX - 38, top + 45, 8, 7, 0, 1);
                drawFrameBox(centerX + 34, top + 43);
                GameCanvas2.drawNumber(extraCounts2[2], 33, centerX + 62, top + 45, 8, 7, 0, 1);
            }
            if(eventTimer >= 14)
            {
                GameCanvas2.fillRectColor(centerX - 68, top + 57, 129, 1, 6242175);
                GameCanvas2.fillRectColor(centerX - 68, top + 58, 129, 1, 6841007);
            }
            if(eventTimer >= 16)
                GameCanvas2.drawImageRegion(centerX - 18, top + 63, 85, 83, 0, 36, 9);
            int leftArrow = 83;
            int rightArrow = 82;
            if(eventTimer >= 18)
            {
                GameCanvas2.drawNumber(pointsEarned, 101, centerX - 34, top + 62, 8, 11, 0, 1);
                GameCanvas2.drawNumber(beatScore, 101, centerX + 66, top + 62, 8, 11, 0, 1);
                if(pointsEarned > beatScore)
                {
                    leftArrow = 82;
                    rightArrow = 83;
                }
            }
            if(eventTimer >= 20)
            {
                GameCanvas2.drawImageScaled(38, (screenHeight - 22 - (frameCount & 1)), leftArrow, 36);
                GameCanvas2.drawImageScaled((screenWidth - 30), (screenHeight - 23 + (frameCount & 1)), rightArrow, 40);
            }
            drawStatusBar(screenHeight, 4);
        } else
        {
            if(eventTimer == 32)
            {
                final Graphics saved = GameCanvas2.gfx;
                GameCanvas2.gfx = GameCanvas2.bufferGfx;
                GameCanvas2.drawTiledBackground(127, 0, 0, screenWidth, screenHeight);
                drawTileRow(centerX - 41, centerY - 91, 16);
                GameCanvas2.gfx = saved;
                if(pointsEarned > beatScore)
                {
                    GameCanvas2.loadTextLine(513, screenWidth - 16);
                    GameCanvas2.bufferGfx.drawImage(ImageCache.getImage(GameCanvas2.extraIds[3]), centerX - 33, centerY - 78, 0x14);
                    GameCanvas2.bufferGfx.drawImage(ImageCache.getImage(1), centerX - 11, centerY - 92, 0x14);
                    resultKind = 3;
                } else
                {
                    GameCanvas2.loadTextLine(524, screenWidth - 16);
                    GameCanvas2.bufferGfx.drawImage(ImageCache.getImage(7), centerX - 20, centerY - 87, 0x14);
                    resultKind = 4;
                }
                GameCanvas2.bufferGfx.drawImage(ImageCache.getImage(GameCanvas2.extraIds[0]), centerX - 61, centerY - 39, 0x14);
                resultShown = true;
                GameCanvas2.fieldByte = 0;
                GameCanvas2.fieldH = 1;
                eventTimer++;
            }
            if(GameCanvas2.fieldH == 1)
            {
                drawMessageList();
                selectedColumn = 776;
            }
        }
        if(eventTimer < 31)
            eventTimer++;
        flushPendingIcons();
        if(GameCanvas2.beatY == 2)
        {
            prevScreen = screenState;
            runTransition(67);
        }
        break;

    case 100:
    {
        GameCanvas2.clearScreen(0);
        int logoHeight;
        if((logoHeight = ImageCache.getHeight(266)) < centerY)
        {
            GameCanvas2.drawImageScaled(centerX, centerY / 2, 266, 3);
            drawPagedList(8, (centerY + 4), screenWidth - 16, (centerY - 13) - 8, 4);
        } else
        {
            GameCanvas2.drawImageScaled(centerX, 0, 266, 3);
            drawPagedList(8, (logoHeight + 4), screenWidth - 16, ((screenHeight - logoHeight) - 13) - 8, 4);
        }
        selectedRow = -13;
        flushPendingIcons();
        if(GameCanvas2.beatY == 1)
            runTransition(100);
        break;
    }

    default:
        break;
    }
    if(streakCount > 0)
    {
        showMessageForCode(streakCount);
        flushPendingIcons();
    }
    if(paused && frameCount % 10 == 0)
        GameCanvas2.fontSmall.drawTextAligned("cheatMODE_On", 1, 1, 0x14);
    GameCanvas2.keyLocked = false;
    GameCanvas2.gfx = null;
  }
}
