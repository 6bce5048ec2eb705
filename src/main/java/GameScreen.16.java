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
    if(titleImage == null) {
        try {
            titleImage = Image.createImage(screenWidth, screenHeight);
            gfx2 = titleImage.getGraphics();
            System.gc();
        } catch(Exception e) {}
    }

    GameCanvas2.gfx = graphics;
    GameCanvas2.isBusy = ! GameCanvas2.isBusy;
    GameCanvas2.frameCounter++;
    switch(screenState)
    {
    case 3:
        if(introStep > 0)
        {
            GameCanvas2.gfx.drawImage(titleImage, 0, 0, 0x14);
            if(introStep == 1)
            {
                if(GameCanvas2.tutorialStep <= 17)
                    GameCanvas2.playerPose = 14;
                else
                if(GameCanvas2.tutorialStep == 18)
                    GameCanvas2.playerPose = 13;
                panelY += leftInset;
                panelY2 += topInset;
                updatePlayerMove();
                if(GameCanvas2.tutorialStep <= 17)
                    GameCanvas2.drawClip((panelY + 10), (panelY2 - 45), 26, 14, 0, 14, 13);
                else
                if(GameCanvas2.tutorialStep == 18)
                    GameCanvas2.drawClip((panelY + 11), (panelY2 - 43), 26, 0, 0, 14, 13);
                panelY -= leftInset;
                panelY2 -= topInset;
            }
        }
        if(GameCanvas2.hintMode == 1)
        {
            if(introStep >= 1 && introStep < 3 && GameCanvas2.introResults[GameCanvas2.tutorialStep] == 0)
                GameCanvas2.drawPicture(0, (screenHeight - 13 - 60), 1, 36);
            if(introStep >= 2)
            {
                if(introStep == 2)
                {
                    panelY = centerX - 23;
                    panelY2 = centerY + 1;
                    GameCanvas2.playerPose = 14;
                    updatePlayerMove();
                    GameCanvas2.drawSprite((GameCanvas2.columnX[1] - 18), (GameCanvas2.columnX2[1] - 10), GameCanvas2.introFrames[2]);
                    if(GameCanvas2.tutorialStep == 19)
                        GameCanvas2.drawClip((panelY + 10), (panelY2 - 45), 26, 0, 0, 14, 13);
                    if(GameCanvas2.tutorialStep < 21)
                        GameCanvas2.drawClip(centerX - 8, centerY - 17, 190, 0, 19, 24, 17);
                    else
                        GameCanvas2.drawClip(centerX + 1, centerY - 22, 190, 9, 0, 24, 19);
                    if(GameCanvas2.introResults[GameCanvas2.tutorialStep] != 0)
                        drawListPanel(0, (screenHeight - 13 - 60), 60, 2, 0, 3);
                    else
                        drawListPanel(0, (screenHeight - 13 - 60), 60, 1, GameCanvas2.introResults[GameCanvas2.tutorialStep], 3);
                    if(GameCanvas2.introResults[GameCanvas2.tutorialStep] == 2)
                        GameCanvas2.fontRegular.drawResource(648, screenWidth - 45, screenHeight - 84, 17);
                } else
                if(introStep == 3)
                {
                    if((GameCanvas2.tutorialStep & 1) == 0)
                        GameCanvas2.drawPicture(0, (screenHeight - 13 - 60), 1, 36);
                    else
                        GameCanvas2.drawPicture(screenWidth, (screenHeight - 13 - 60), GameCanvas2.panelFrames[1], 40);
                    drawListPanel(0, (screenHeight - 13 - 60), 60, 1, GameCanvas2.introResults[GameCanvas2.tutorialStep], 3);
                }
            } else
            {
                drawListPanel(0, (screenHeight - 13 - 60), 60, 1, GameCanvas2.introResults[GameCanvas2.tutorialStep], 3);
            }
            leftSoftKey = -13;
            rightSoftKey = 776;
            flushPendingIcons();
        }
        if(GameCanvas2.transitionState == 2)
            runTransition(3);
        else
        if(GameCanvas2.transitionState == 1)
            runTransition(3);
        break;

    case 4:
    {
        GameCanvas2.gfx.drawImage(titleImage, 0, 0, 0x14);
        if(GameCanvas2.dayNumber == 1 && GameCanvas2.shopMode == 0 && (GameCanvas2.tutorialStep == 8 || GameCanvas2.tutorialStep == 7 && (GameCanvas2.frameCounter % 3) != 0))
            GameCanvas2.drawClip((leftInset + GameCanvas2.layoutTable[16] + 36), (topInset + GameCanvas2.layoutTable[17]) - 34, 26, 0, 0, 14, 13);
        final int base = GameCanvas2.layoutShift * 11;
        panelY = GameCanvas2.layoutTable[base];
        panelY2 = GameCanvas2.layoutTable[base + 1];
        GameCanvas2.headerRow = GameCanvas2.layoutTable[base + 2];
        GameCanvas2.headerCol = GameCanvas2.layoutTable[base + 3];
        GameCanvas2.playerFrame = GameCanvas2.layoutTable[base + 4];
        panelY += leftInset;
        panelY2 += topInset;
        updatePlayerMove();
        if(GameCanvas2.dayNumber == 29)
            GameCanvas2.drawClip((panelY + 10), (panelY2 - 45), 26, 84, 0, 14, 13);
        drawHeaderBar();
        leftSoftKey = 781;
        rightSoftKey = -14;
        if(streakCount == 4 || streakCount == 5 || GameCanvas2.hintMode == 1)
            leftSoftKey = -13;
        if(idleCount == 0)
        {
            String s;
            drawMessageBox(s = (new StringBuffer()).append(ResourceLoader.getString(584)).append(" ").append(curDay).append(".").append(curMonth).append(".").append(curYear).append("|").append(ResourceLoader.getString(585)).append(" ").append(dayNumber).toString(), 110, 1, 0);
            leftSoftKey = -13;
            rightSoftKey = -1;
        } else
        if(GameCanvas2.dayNumber == 1)
        {
            if(GameCanvas2.hintMode == 1 && GameCanvas2.hintDelay == 0)
            {
                drawArrowIndicator();
                rightSoftKey = 776;
            }
        } else
        if(GameCanvas2.dayHints[GameCanvas2.dayNumber] == 0 && GameCanvas2.hintMode == 1 && GameCanvas2.hintDelay == 0)
        {
            rightSoftKey = GameCanvas2.dayNumber >= 2 ? 776 : -1;
            drawMessageList();
        }
        if(leftSoftKey == 781)
            middleSoftKey = -13;
        flushPendingIcons();
        if(GameCanvas2.transitionState == 2)
        {
            if(GameCanvas2.returnToShop)
                runTransition(7);
            else
                runTransition(4);
        } else
        if(GameCanvas2.transitionState == 1)
            runTransition(4);
        break;
    }

    case 1:
        drawMenu();
        break;

    case 5:
        if(GameCanvas2.hintMode != 1 && autoSpawn == 1 && streakCount != 9 && dayOver == false && !stockFlag)
        {
            if(shakeLimit < orderSize && GameCanvas2.hintMode == 0)
                GameCanvas2.addCustomer();
            if(!orderFlag)
            {
                if(tickCount > 10 && !allSlotsReady())
                {
                    nextSpawnTick = 10;
                    waitForFreeSlot();
                    initSlot(customerIndex);
                    GameCanvas2.playSound(5, false);
                    orderFlag = true;
                }
            } else
            if(tickCount > spawnInterval + nextSpawnTick && shakeLimit < orderSize && !allSlotsReady())
            {
                nextSpawnTick += spawnInterval;
                waitForFreeSlot();
                initSlot(customerIndex);
                GameCanvas2.playSound(5, false);
            }
            updateTimers();
        }
        GameCanvas2.gfx.drawImage(titleImage, 0, 0, 0x14);
        for(int i = 0; i < 6; i++)
        {
            if(ingredientQty[i] != 1)
                continue;
            final int shown = i;
            final int slot = i;
            if(!timerStarted[slot])
            {
                timeStampsA[slot] = GameCanvas2.currentTime(slot);
                if(moodLevels[slot] > 0 && moodLevels[slot] < 3)
                    patienceLimits[slot] = nextTick[GameCanvas2.orderKinds[slot]][moodLevels[slot] - 1] - 10;
                timerStarted[slot] = true;
            }
            timeStampsB[slot] = GameCanvas2.currentTime(slot);
            elapsedTicks[slot] = (int)(timeStampsB[slot] - timeStampsA[slot]) + tickOffsets[slot];
            if(elapsedTicks[slot] % 7 == 0)
                waitTicks[slot]++;
            if(moodLevels[slot] > 0 && moodLevels[slot] < 3)
            {
                if(moodLevels[slot] > 1 && waitTicks[slot] > patienceLimits[slot])
                    impatient[slot] = true;
                if(waitTicks[slot] == nextTick[GameCanvas2.orderKinds[slot]][moodLevels[slot] - 1] + levelBonus && selectedSlot - 1 != slot)
                {
                    impatient[slot] = false;
                    removeEntry(slot);
                    customerQueue[queueLength] = 20;
                    if(!gameOver)
                        queueLength++;
                    GameCanvas2.releaseCustomer(slot);
                    tickCounter();
                    updateLevelTimer(20, pizzaKinds[selectedPizza], 0);
                }
            }
            if(GameCanvas2.viewMode == 0)
            {
                if(orderDone[shown] == 0)
                    GameCanvas2.drawSprite((columnX[shown] - 21), (columnX2[shown] - 24), 9 + GameCanvas2.orderKinds[shown]);
                else
                    GameCanvas2.drawSprite(columnX[shown], (columnX2[shown] - 24), 9 + GameCanvas2.orderKinds[shown]);
                if(GameCanvas2.waitTicks[shown] >= GameCanvas2.patienceLimits[shown])
                {
                    if(GameCanvas2.isBusy)
                    {
                        if(orderDone[shown] == 0)
                            GameCanvas2.drawClip((columnX[shown] - 21), (columnX2[shown] - 31), 0, 0, 0, 21, 26);
                        else
                            GameCanvas2.drawClip(columnX[shown], (columnX2[shown] - 29), 0, 0, 0, 21, 26);
                    } else
                    if(orderDone[shown] == 0)
                        GameCanvas2.drawClip((columnX[shown] - 21), (columnX2[shown] - 31), 0, 21, 0, 21, 26);
                    else
                        GameCanvas2.drawClip(columnX[shown], (columnX2[shown] - 29), 0, 21, 0, 21, 26);
                }
            }
        }

        for(int i = 0; i < 6; i++)
        {
            if(!GameCanvas2.orderReady[i])
                continue;
            final int shown = i;
            if(GameCanvas2.viewMode != 0)
                continue;
            if(GameCanvas2.orderFlags[GameCanvas2.currentPizza])
            {
                GameCanvas2.drawClip((columnX[shown] - 8), (columnX2[shown] - 8), 155, 108, 0, 18, 14);
                continue;
            }
            GameCanvas2.drawClip((columnX[shown] - 8), (columnX2[shown] - 8), 155, 0 + pizzaKinds[currentPizza] * 18, 0, 18, 14);
            if(toppingCounts[pizzaKinds[currentPizza]] == 1)
                GameCanvas2.drawIcon((columnX[shown] + 2), (columnX2[shown] - 10), 29);
            else
            if(toppingCounts[pizzaKinds[currentPizza]] == 2)
                GameCanvas2.drawIcon((columnX[shown] + 2), (columnX2[shown] - 10), 30);
        }

        updatePlayerMove();
        for(int i = 0; i < 6; i++)
        {
            if(ingredientQty[i] != 1 || !ingredientUsed[i])
                continue;
            drawSpeechBubble(i);
        }

        leftSoftKey = stockFlag ? -13 : 786;
        rightSoftKey = stockFlag ? -1 : -14;
        switch(viewMode)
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
        if(!gameOver && timeUp && !timeUpHandled)
        {
            streakCount = 9;
            if(!timeUpShown)
                timeUpShown = true;
        }
        if(dayOver)
        {
            leftSoftKey = -13;
            rightSoftKey = -1;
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
            GameCanvas2.reportPage = 1;
            for(int i = 0; i < 6; i++)
                if(prizeFlags[i] == 1)
                    awardPrize(prizeKinds[i], prizeValues[i]);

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
                soldCounts[slot]++;
                soldTotals[slot] = soldCounts[slot] * pizzaPrices[slot];
            }

            for(int i = 0; i < 3; i++)
            {
                if(!pizzaReady[i])
                    continue;
                final byte kind = pizzaKinds[i];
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
                soldCounts[slot]++;
                soldTotals[slot] = soldCounts[slot] * pizzaPrices[slot];
            }

            computeTotals();
            GameCanvas2.endDay();
            GameCanvas2.nextScreen = 7;
            drawScreen(7, 0);
            screenState = 20;
        }
        break;

    case 6:
        GameCanvas2.gfx.drawImage(titleImage, 0, 0, 0x14);
        if(GameCanvas2.prevScreen == 5)
        {
            if(viewMode == 1 || viewMode == 2)
            {
                drawStatusBar();
                if(viewMode != 2)
                    if(ovenRunning)
                        drawOvenStatus();
                    else
                        GameCanvas2.drawSprite(centerX - 23, scrollY + 77 + 5, 71);
            } else
            if(viewMode == 0)
            {
                drawTopBar();
                GameCanvas2.drawSprite(centerX - 36, centerY + 49, GameCanvas2.introFrames[1]);
            }
        } else
        if(GameCanvas2.prevScreen == 4)
            drawHeaderBar();
        drawMenu();
        break;

    case 7:
        GameCanvas2.gfx.drawImage(titleImage, 0, 0, 0x14);
        drawMainPanel();
        break;

    case 8:
        updateGame();
        break;

    case 9:
        GameCanvas2.gfx.drawImage(titleImage, 0, 0, 0x14);
        if(GameCanvas2.prevScreen == 4)
            drawHeaderBar();
        else
        if(GameCanvas2.prevScreen == 5)
            switch(viewMode)
            {
            default:
                break;

            case 0:
                drawTopBar();
                break;

            case 1:
            case 2:
                drawStatusBar();
                if(viewMode != 2)
                    if(ovenRunning)
                        drawOvenStatus();
                    else
                        GameCanvas2.drawSprite(centerX - 23, scrollY + 82, 71);
                break;
            }
        if(GameCanvas2.reportPage == -1)
        {
            drawMenu();
        } else
        {
            showPhaseMessage(813 + GameCanvas2.reportPage);
            leftSoftKey = -1;
            rightSoftKey = -15;
            switch(GameCanvas2.reportPage)
            {
            case 0:
            {
                final int left = centerX - 64;
                final int right = left + 128;
                final int top = centerY - 69 - 2;
                GameCanvas2.fillRect(left + 9, top + 26, 105, 39, 8380351);
                GameCanvas2.drawTextBox(GameCanvas2.fontRegular, left + 10, top + 27, 53, 827, null, 0, 4);
                for(int row = 0; row < 2; row++)
                {
                    GameCanvas2.fillRoundRect(right - 15 - 47, centerY - 43 + row * 18, 47, 9, 5, 5, 2064255);
                    GameCanvas2.drawIcon(centerX + 6, centerY - 42 + row * 18, 10);
                    GameCanvas2.drawSprite(centerX + 5, centerY - 32 + row * 18, 92);
                }

                GameCanvas2.drawTextBox(GameCanvas2.fontRegular, left + 10, centerY - 27, 41, 830, null, 1, 4);
                GameCanvas2.drawTextBox(GameCanvas2.fontRegular, left + 11, centerY - 6, 90, 828, null, 2, 4);
                GameCanvas2.fillRect(left + 9, centerY + 5, 105, 11, 2064255);
                GameCanvas2.drawIcon(left + 50, centerY + 7, 38);
                GameCanvas2.fillRect(left + 9, centerY + 18, 105, 44, 4145023);
                GameCanvas2.drawNumber(customerMood, 31, right - 18, centerY - 42, 5, 7, 1, 0);
                GameCanvas2.drawNumber(customerWait, 31, right - 18, centerY - 33, 5, 7, 1, 0);
                GameCanvas2.drawNumber(bonusA, 31, right - 18, centerY - 24, 5, 7, 1, 0);
                GameCanvas2.drawNumber(bonusB, 31, right - 18, centerY - 15, 5, 7, 1, 0);
                GameCanvas2.drawNumber(highScore / 10, 33, right - 15, centerY + 7, 8, 7, 0, 3);
                for(int row = 0; row < 2; row++)
                {
                    GameCanvas2.drawClip(left + 10 + row * 9, centerY - 32 + 56, 97, 29, 7, 5, 5);
                    GameCanvas2.drawClip((left + 9 + 105) - 6 - row * 9, centerY - 32 + 56, 97, 29, 7, 5, 5);
                }

                drawOutlinedText(831, left + 9 + 52, centerY + 26, 3);
                GameCanvas2.drawClip(left + 10, centerY - 12 + 44, 99, 0, 0, 18, 15);
                GameCanvas2.drawClip(right - 32, (centerY - 13) + 44, 99, 18, 0, 17, 15);
                GameCanvas2.drawRoundBox(left + 28, top + 104, 34, 15, 5, 5, 0, 10288953);
                GameCanvas2.fillRect(left + 30, top + 106, 30, 11, 1613369);
                GameCanvas2.drawRoundBox((right - 33) - 33, top + 104, 34, 15, 5, 5, 0, 64511);
                GameCanvas2.fillRect((right - 31) - 33, top + 106, 30, 11, 33461);
                GameCanvas2.drawClip(left + 40, top + 119, 97, 34, 7, 3, 1);
                GameCanvas2.drawClip((right - 13) - 33, top + 119, 97, 34, 7, 3, 1);
                GameCanvas2.drawClip(left + 16, top + 120, 97, 0, 0, 4, 13);
                GameCanvas2.drawClip(left + 104, top + 120, 97, 25, 0, 4, 13);
                for(int cell = 0; cell < 4; cell++)
                    GameCanvas2.drawClip(left + 20 + cell * 21, top + 120, 97, 4, 0, 21, 13);

                String s1 = (new StringBuffer()).append(balance / 10).append(".").append(digitOnes).append("%").toString();
                GameCanvas2.fontRegular.drawString(s1, left + 46, top + 112, 3);
                GameCanvas2.fontSmall.drawString(s1, left + 45, top + 111, 3);
                s1 = (new StringBuffer()).append(remaining / 10).append(".").append(digitUnits).append("%").toString();
                GameCanvas2.fontRegular.drawString(s1, right - 48, top + 112, 3);
                GameCanvas2.fontSmall.drawString(s1, right - 49, top + 111, 3);
                final int filled = (20 * (balance / 10)) / 100;
                for(int cell = 0; cell < filled; cell++)
                    GameCanvas2.drawClip(left + 21 + (cell << 2), top + 123, 97, 37, 7, 4, 7);

                if(GameCanvas2.isBusy)
                    GameCanvas2.drawClip(left + 21 + (filled << 2), top + 123, 97, 36, 0, 5, 7);
                break;
            }

            case 1:
                drawInventoryGrid();
                break;

            case 2:
                if(!helpShown)
                {
                    drawUpgradePanel();
                    if(GameCanvas2.upgradeCount <= GameCanvas2.upgradeLimit || GameCanvas2.upgradeCount < 3)
                        leftSoftKey = -13;
                    if(GameCanvas2.upgradeLocked && GameCanvas2.extraCount < 2)
                        rightSoftKey = -1;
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
        GameCanvas2.gfx.drawImage(titleImage, 0, 0, 0x14);
        if(menuActive == false)
        {
            leftSoftKey = -13;
            rightSoftKey = -15;
            if(state != 11 || GameCanvas2.shopMode == 1)
            {
                GameCanvas2.drawPicture(screenWidth, (screenHeight - 13 - 60) - 10, 1 + GameCanvas2.layoutShift + 1, 40);
                drawListPanel(0, (screenHeight - 13 - 60) - 10, 70, 1, 1, 3);
            }
            if(state == 11)
                if(specialDay)
                    middleSoftKey = 784;
        } else
        if(menuActive == true)
        {
            leftSoftKey = -13;
            rightSoftKey = -15;
            GameCanvas2.drawNumber(highScore / 10, 33, centerX + panelWidth / 2 - 2, (screenHeight - panelHeight - 13) + 135, 8, 7, 1, 3);
            switch(state)
            {
            case 10:
            {
                final int top = screenHeight - panelHeight - 13;
                final int left = centerX - 59;
                for(int tab = 0; tab < 3; tab++)
                    if(tab == tabIndex)
                        drawFramedBox(left + tab * 40, top + 3, 38, 1, tab + 623, tab + 5);
                    else
                        drawFramedBox(left + tab * 40, top + 5, 38, 0, tab + 623, tab + 5);

                switch(tabIndex)
                {
                case 0:
                    for(int i = 0; i < 4; i++)
                    {
                        visibleItem = (itemIndex - itemOffset) + i;
                        if(i == itemOffset)
                        {
                            drawSlotIcon((centerX - 43) + i * 29, (top + layoutStep + 13), itemIndex);
                            if(GameCanvas2.ownedItems[itemIndex] == 1)
                                GameCanvas2.drawSprite((centerX - 50) + i * 29, top + 27, 166);
                            if(!tabFocus)
                                drawSelectionFrame((centerX - 57) + i * 29, ((top + layoutStep) - 1), 28, 28);
                            GameCanvas2.drawTextBox(GameCanvas2.fontRegular, centerX - 60, top + 55, 72, 623 + itemIndex + 3, null, 0, 4);
                            for(int line = 0; line < messageTotal; line++)
                                GameCanvas2.fontRegular.drawString(messageBuffer[line], centerX - 59, top + 72 + line * 15, 20);

                        } else
                        {
                            drawSlotIcon((centerX - 43) + i * 29, (top + layoutStep + 13), visibleItem);
                            if(GameCanvas2.ownedItems[visibleItem] == 1)
                                GameCanvas2.drawSprite((centerX - 50) + i * 29, top + 27, 166);
                        }

                        GameCanvas2.drawNumber(itemPrices[itemIndex] / 10, 31, centerX + 59, top + 58, 5, 7, 1, 2);
                    }

                    break;

                case 1:
                    if(GameCanvas2.ownedItems[11] == 0 && GameCanvas2.ownedItems[12] == 1)
                        GameCanvas2.fillRect(centerX + 2, (top + layoutStep), 26, 26, 10395294);
                    for(int i = 0; i < 4; i++)
                        drawSlotIcon((centerX - 43) + i * 29, (top + layoutStep + 13), i + 9);

                    drawSlotIcon((centerX - 43) + itemIndex * 29, (top + layoutStep + 13), itemIndex + 9);
                    if(!tabFocus)
                        drawSelectionFrame((centerX - 57) + itemIndex * 29, ((top + layoutStep) - 1), 28, 28);
                    GameCanvas2.drawTextBox(GameCanvas2.fontRegular, centerX - 60, top + 55, 72, 623 + itemIndex + 12, null, 0, 4);
                    for(int line = 0; line < messageTotal; line++)
                        GameCanvas2.fontRegular.drawString(messageBuffer[line], centerX - 59, top + 72 + line * 15, 20);

                    GameCanvas2.drawNumber(itemPrices[itemIndex + 9] / 10, 31, centerX + 59, top + 58, 5, 7, 1, 2);
                    for(int i = 0; i < 4; i++)
                        if(GameCanvas2.ownedItems[i + 9] == 1)
                            GameCanvas2.drawSprite((centerX - 50) + i * 29, top + 27, 166);

                    break;

                case 2:
                    if(GameCanvas2.ownedItems[13] == 0 && (GameCanvas2.ownedItems[14] == 1 || GameCanvas2.ownedItems[15] == 1))
                        GameCanvas2.fillRect(centerX - 56, (top + layoutStep), 26, 26, 10395294);
                    if(GameCanvas2.ownedItems[14] == 0 && GameCanvas2.ownedItems[15] == 1)
                        GameCanvas2.fillRect((centerX - 56) + 29, (top + layoutStep), 26, 26, 10395294);
                    for(int i = 0; i < 3; i++)
                        drawSlotIcon((centerX - 43) + i * 29, (top + layoutStep + 13), i + 13);

                    if(GameCanvas2.dayNumber > 14)
                    {
                        GameCanvas2.drawClip(centerX + 39, (top + layoutStep + 2), 37, 0, 0, 11, 21);
                        GameCanvas2.drawClip(centerX + 34, (top + layoutStep + 4), 37, 17, 0, 6, 10);
                    }
                    if(itemIndex < 3)
                        drawSlotIcon((centerX - 43) + itemIndex * 29, (top + layoutStep + 13), itemIndex + 13);
                    if(!tabFocus)
                        drawSelectionFrame((centerX - 57) + itemIndex * 29, ((top + layoutStep) - 1), 28, 28);
                    GameCanvas2.drawTextBox(GameCanvas2.fontRegular, centerX - 60, top + 55, 72, 623 + itemIndex + 16, null, 0, 4);
                    for(int line = 0; line < messageTotal; line++)
                        GameCanvas2.fontRegular.drawString(messageBuffer[line], centerX - 59, top + 72 + line * 15, 20);

                    GameCanvas2.drawNumber(itemPrices[itemIndex + 13] / 10, 31, centerX + 59, top + 58, 5, 7, 1, 2);
                    for(int i = 0; i < 4; i++)
                        if(GameCanvas2.ownedItems[i + 13] == 1 || i == 3 && lastOrderId == 1)
                            GameCanvas2.drawSprite((centerX - 50) + i * 29, top + 27, 166);

                    break;
                }
                if(tabFocus)
                {
                    GameCanvas2.drawIcon((left - 5) + tabIndex * 40 - (frameCounter & 1), top + 9, 36);
                    GameCanvas2.drawIcon((left + tabIndex * 40) + 38 + (frameCounter & 1), top + 9, 37);
                } else
                {
                    GameCanvas2.drawIcon((centerX - 62) - (frameCounter & 1), top + layoutStep + 10, 36);
                    GameCanvas2.drawIcon((centerX + 58) + (frameCounter & 1), top + layoutStep + 10, 37);
                }
                break;
            }

            case 11:
            {
                final int top = screenHeight - panelHeight - 13;
                int row = 0;
                if(shownRecipe != recipeIndex)
                {
                    shownRecipe = recipeIndex;
                    if(recipeIndex == 11)
                    {
                        infoText = ResourceLoader.getString(619);
                    } else
                    {
                        infoText = (new StringBuffer()).append(ResourceLoader.getString(GameCanvas2.lowerRow ? 621 : 620)).append(" ").toString();
                        if(recipeIndex == 3 && ovenLevel < 4 || recipeIndex == 4 && ovenLevel < 7 || recipeIndex == 5 && ovenLevel < 11)
                            infoText = (new StringBuffer()).append(infoText).append("??").toString();
                        else
                            infoText = (new StringBuffer()).append(infoText).append(ResourceLoader.getString(608 + recipeIndex)).toString();
                    }
                    GameCanvas2.resetTextCache();
                }
                GameCanvas2.drawTextBox(GameCanvas2.fontRegular, centerX - 60, top + 96, 80, 0, infoText, 0, 4);
                middleSoftKey = 622;
                GameCanvas2.drawTextBox(GameCanvas2.fontRegular, (centerX + 12) - 25, top + 112, 32, 578, null, 2, 4);
                GameCanvas2.drawNumber(customerSeed / 10, 31, (centerX + 8) - 25, top + 114, 5, 7, 1, 2);
                GameCanvas2.drawNumber(totalPoints, 32, (centerX + 60) - 24, top + 115, 4, 5, 0, 0);
                if(recipeIndex < 11)
                    GameCanvas2.drawNumber((recipePrices[recipeIndex] * extraPoints) / 10, 31, centerX + 61, top + 98, 5, 7, 1, 2);
                for(int i = 0; i < 12; i++)
                    drawRecipeSlot(i, top);

                for(int i = 0; i < 6; i++)
                {
                    GameCanvas2.drawNumber(customerScores[i], 32, (centerX - 46) + i * 21, top + 40, 4, 5, 0, 0);
                    GameCanvas2.drawNumber(statsA[i], 32, (centerX - 46) + i * 21, top + 40 +8, 4, 5, 0, 0);
                }

                for(int i = 0; i < 5; i++)
                {
                    GameCanvas2.drawNumber(customerScores[i + 6], 32, (centerX - 46) + i * 21, top + 75, 4, 5, 0, 0);
                    GameCanvas2.drawNumber(statsA[i + 6], 32, (centerX - 46) + i * 21, top + 75 +8, 4, 5, 0, 0);
                    if(recipeIndex < 6)
                        GameCanvas2.drawIcon((centerX - 52) + i * 21, top + 68, 42);
                }

                if(recipeIndex < 6)
                    for(int i = 0; i < 5; i++)
                    {
                        if(toppingCounts[recipeIndex] == 0)
                        {
                            switch(recipeIndex)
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
                            GameCanvas2.drawClip((centerX - 47) + i * 21, top + 66, 31, 0 + recipeTable[row][i] * 5, 0, 5, 7);
                            continue;
                        }
                        if(toppingCounts[recipeIndex] == 1)
                        {
                            switch(recipeIndex)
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
                            GameCanvas2.drawClip((centerX - 47) + i * 21, top + 66, 31, 0 + recipeTable[row][i] * 5, 0, 5, 7);
                            continue;
                        }
                        if(toppingCounts[recipeIndex] == 2)
                        {
                            switch(recipeIndex)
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
                            GameCanvas2.drawClip((centerX - 47) + i * 21, top + 66, 31, 0 + recipeTable[row][i] * 5, 0, 5, 7);
                        }
                    }

                if(!lowerRow)
                {
                    GameCanvas2.fillRoundRect((centerX - 62) + recipeIndex * 21, top + 24, 20, 31, 5, 5, 16768594);
                    drawRecipeSlot(recipeIndex, top);
                    GameCanvas2.drawNumber(customerScores[recipeIndex], 32, (centerX - 46) + recipeIndex * 21, top + 40, 4, 5, 0, 0);
                    GameCanvas2.drawNumber(statsA[recipeIndex], 32, (centerX - 46) + recipeIndex * 21, top + 40 +8, 4, 5, 0, 0);
                    if(!editingValue)
                    {
                        drawSelectionFrame((centerX - 63) + recipeIndex * 21, top + 23, 22, 33);
                    } else
                    {
                        GameCanvas2.fillRoundRect((centerX - 64) + recipeIndex * 21, top + 35, 25, 13, 5, 5, 0);
                        GameCanvas2.fillRect((centerX - 63) + recipeIndex * 21, top + 36, 23, 11, 0xffffff);
                        GameCanvas2.fillRect((centerX - 51) + recipeIndex * 21 + editDigit * 5, top + 38, 5, 7, 0xbfbfff);
                        GameCanvas2.drawNumber(customerScores[recipeIndex], 32, (centerX - 42) + recipeIndex * 21, top + 39, 4, 5, 0, 0);
                        GameCanvas2.drawIcon((centerX - 60) + recipeIndex * 21, top + 38, 40);
                        GameCanvas2.drawIcon((centerX - 60) + recipeIndex * 21, top + 42, 41);
                    }
                } else
                {
                    if(recipeIndex < 11)
                    {
                        GameCanvas2.fillRoundRect((centerX - 62) + (recipeIndex - 6) * 21, top + 59, 20, 31, 5, 5, 16768594);
                        drawRecipeSlot(recipeIndex, top);
                        GameCanvas2.drawNumber(customerScores[recipeIndex], 32, (centerX - 46) + (recipeIndex - 6) * 21, top + 75, 4, 5, 0, 0);
                        GameCanvas2.drawNumber(statsA[recipeIndex], 32, (centerX - 46) + (recipeIndex - 6) * 21, top + 75 +8, 4, 5, 0, 0);
                    }
                    if(!editingValue)
                    {
                        drawSelectionFrame((centerX - 63) + (recipeIndex - 6) * 21, top + 58, 22, 33);
                    } else
                    {
                        GameCanvas2.fillRoundRect((centerX - 64) + (recipeIndex - 6) * 21, top + 70, 25, 13, 5, 5, 0);
                        GameCanvas2.fillRect((centerX - 63) + (recipeIndex - 6) * 21, top + 71, 23, 11, 0xffffff);
                        GameCanvas2.fillRect((centerX - 53) + (recipeIndex - 6) * 21 + (editDigit << 2), top + 73, 4, 7, 0xbfbfff);
                        GameCanvas2.drawNumber(customerScores[recipeIndex], 32, (centerX - 41) + (recipeIndex - 6) * 21, top + 74, 4, 5, 0, 0);
                        GameCanvas2.drawIcon((centerX - 60) + (recipeIndex - 6) * 21, top + 73, 40);
                        GameCanvas2.drawIcon((centerX - 60) + (recipeIndex - 6) * 21, top + 77, 41);
                    }
                }
                for(int i = 0; i < 6; i++)
                    if(toppingCounts[i] == 1)
                        GameCanvas2.drawIcon((centerX - 50) + i * 21, top + 30, 29);
                    else
                    if(toppingCounts[i] == 2)
                        GameCanvas2.drawIcon((centerX - 50) + i * 21, top + 30, 30);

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
            if(GameCanvas2.hintMode == 1)
            {
                drawArrowIndicator();
                rightSoftKey = 776;
                hintShown = true;
            }
        } else
        if(GameCanvas2.hintMode == 1 && GameCanvas2.hintDelay == 0)
            switch(state)
            {
            case 10:
                switch(GameCanvas2.dayHints[GameCanvas2.dayNumber])
                {
                case 2:
                    drawMessageList();
                    break;
                }
                break;

            case 11:
                switch(GameCanvas2.dayHints[GameCanvas2.dayNumber])
                {
                case 3:
                    drawMessageList();
                    break;
                }
                break;

            case 12:
                switch(GameCanvas2.dayHints[GameCanvas2.dayNumber])
                {
                case 4:
                    drawMessageList();
                    break;
                }
                break;

            case 13:
                switch(GameCanvas2.dayHints[GameCanvas2.dayNumber])
                {
                case 5:
                    drawMessageList();
                    break;
                }
                break;
            }
        flushPendingIcons();
        if(GameCanvas2.transitionState == 1)
        {
            runTransition(11);
            break;
        }
        break;
    }

    case 20:
        if(! ((prevScreen != 4 && prevScreen != 5 && ! (beatOn && prevScreen == 7)) || nextScreen != 9) || confirmPending)
            GameCanvas2.drawSprite(centerX - 5, centerY - 8, 35);
        else
        {
            GameCanvas2.clearScreen(0);
            for(int i = 0; i < loadProgress - 1; i++)
                GameCanvas2.fillRect((centerX - 59) + i * 10, centerY + 68, 2, 2, 12558207);

            if(prevScreen == 7 && nextScreen == 4)
            {
                GameCanvas2.fontSmall.drawResource(573, centerX, centerY + 45, 3);
                GameCanvas2.fillRect(centerX - 23, centerY - 29, 36, 34, 1131);
                GameCanvas2.fillRect(centerX - 23, centerY + 5, 36, 3, 3742843);
                GameCanvas2.fillRect(centerX - 23, centerY + 8, 36, 4, 5902484);
                GameCanvas2.fillRect(centerX - 23, centerY + 12, 36, 2, 7541933);
                GameCanvas2.drawSprite(centerX - 23, centerY - 29, 24);
                GameCanvas2.fillRect(centerX - 6, centerY, 2, 14, 0);
                GameCanvas2.fillRect(centerX + 7, centerY - 16, 6, 2, 0);
                GameCanvas2.fillRect(centerX - 23, centerY, 36, 2, 0);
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
                    GameCanvas2.drawSprite(centerX - 29, centerY + 20, 25);
                    GameCanvas2.drawSprite(centerX - 42, centerY + 7, 25);
                    break;

                case 3:
                case 4:
                case 5:
                case 9:
                case 10:
                    GameCanvas2.drawSprite(centerX - 31, centerY + 18, 25);
                    GameCanvas2.drawSprite(centerX - 44, centerY + 5, 25);
                    break;
                }
            } else
            {
                GameCanvas2.fontSmall.drawResource(572, centerX, centerY, 3);
                if(loadProgress < 9)
                {
                    GameCanvas2.drawClip(centerX + 40, centerY + 59, 30, 0, 46, 20, 9);
                    GameCanvas2.drawClip((centerX - 67) + loadProgress * 10, centerY + 46, 30, 15, 0, 11, 25);
                    if(loadProgress == 8)
                        GameCanvas2.drawClip((centerX - 58) + loadProgress * 10, centerY + 33, 30, 15, 25, 11, 12);
                } else
                if(loadProgress == 9)
                {
                    GameCanvas2.drawClip(centerX + 36, centerY + 49, 30, 0, 46, 20, 9);
                    GameCanvas2.drawClip((centerX - 67) + loadProgress * 10, centerY + 40, 30, 0, 15, 15, 31);
                } else
                if(loadProgress >= 10)
                {
                    GameCanvas2.drawClip(centerX + 24, centerY + 44, 30, 0, 46, 20, 9);
                    GameCanvas2.drawClip((centerX - 67) + 90, centerY + 40, 30, 0, 15, 15, 31);
                }
            }
        }
        if(loadProgress <= 10)
        {
            switch(nextScreen)
            {
            case 1:
                if(loadProgress == 10)
                {
                    drawScreen(1, 0);
                    screenState = 1;
                }
                break;

            case 3:
                GameCanvas2.loadScreen(3, 0, 0);
                if(loadProgress == 10)
                {
                    loadProgress = 0;
                    specialDay = false;
                    bonusRate = 0;
                    penaltyRate = 0;
                    levelBonus = 0;
                    tipTotal = 0;
                    tipCount = 0;
                    difficulty = 0;
                    bonusFlag = 0;
                    for(int i = 0; i < 3; i++)
                        ovenStates[i] = ovenTemps[i] = 0;

                    musicIndex = 0;
                    musicTrack = GameCanvas2.musicTracks[musicIndex];
                    GameCanvas2.playSound(3, true);
                    screenState = 3;
                    GameCanvas2.tutorialStep = 16;
                    introStep = 1;
                    GameCanvas2.resetInput();
                    GameCanvas2.clearKeys();
                    drawScreen(4, 0);
                    GameCanvas2.setHintText(59, screenWidth - 16);
                    GameCanvas2.hintMode = 1;
                    transitionState = 1;
                }
                break;

            case 4:
                GameCanvas2.loadScreen(4, 0, 0);
                if(loadProgress == 10)
                {
                    GameCanvas2.resetLevel();
                    GameCanvas2.eventKind = 0;
                    GameCanvas2.hintMode = 0;
                    GameCanvas2.reportPage = 0;
                    transitionState = 1;
                    GameCanvas2.clearKeys();
                    if(dayNumber != 9 && GameCanvas2.tutorialStep != 0)
                        GameCanvas2.tutorialStep = 0;
                    if(dayNumber == 1)
                    {
                        GameCanvas2.hintMode = 1;
                        blinkPhase = 0;
                        GameCanvas2.panelFrames[1] = 3;
                        GameCanvas2.setHintText(86, screenWidth - 16);
                    } else
                    if(dayNumber < 50)
                    {
                        if(dayVisited[dayNumber] == 1 && dayPanels[dayNumber] > 0 && dayPanels[dayNumber] < 8)
                            GameCanvas2.panelFrames[1] = 1 + dayPanels[dayNumber];
                        if(dayVisited[dayNumber] == 1 && dayHints[dayNumber] == 0)
                        {
                            GameCanvas2.hintMode = 1;
                            if(dayNumber == 19 && levelNumber >= 1)
                                GameCanvas2.hintMode = 0;
                        }
                        showDayIntro(0);
                    }
                    if(GameCanvas2.rankingEnabled == 1)
                    {
                        if(remaining == 750 && dayNumber - lastRankDay > 10 || rankCount == 0)
                        {
                            rankLevel = 0;
                            startLevel();
                        } else
                        if(remaining == 550 && dayNumber - lastRankDay > 5)
                        {
                            rankLevel = 1;
                            startLevel();
                        } else
                        if(remaining == 350 && dayNumber - lastRankDay > 5)
                        {
                            rankLevel = 2;
                            startLevel();
                        } else
                        if(remaining == 150 && dayNumber - lastRankDay > 5)
                        {
                            rankLevel = 3;
                            startLevel();
                        }
                    }
                    if(dayNumber > 9)
                    {
                        if(++GameCanvas2.dayCycle == 4)
                        {
                            GameCanvas2.dayCycle = 0;
                            specialDay = true;
                        } else
                        {
                            specialDay = false;
                        }
                    }
                    GameCanvas2.playSound(4, true);
                    servedCount = 0;
                    GameCanvas2.itemCount = 0;
                    for(int i = 0; i < 18; i++)
                    {
                        itemTimers[i] = 0;
                        itemFlags[i] = 0;
                        itemKinds[i] = 0;
                    }

                    lostCount = 0;
                    for(int i = 0; i < 20; i++)
                    {
                        soldTotals[i] = 0;
                        soldCounts[i] = 0;
                    }
                    soldCount = 0;
                    ovenRunning = false;
                    GameCanvas2.resetInput();
                    drawScreen(4, 0);
                    prevScreen = 20;
                    screenState = 4;
                    loadProgress = 0;
                }
                break;

            case 5:
                GameCanvas2.loadScreen(5, levelNumber, difficulty);
                if(loadProgress == 10)
                {
                    loadProgress = 0;
                    playerFrame = 0;
                    playerPose = 0;
                    if(dayNumber == 1)
                    {
                        if(gameOver == false)
                            autoSpawn = 0;
                        messageCount = GameCanvas2.wrapText(ResourceLoader.getString(507), GameCanvas2.fontRegular, 102, GameCanvas2.messageLines);
                        messageScroll = 0;
                    } else
                    if(dayNumber < 50 && dayNumber > 1)
                    {
                        if(dayVisited[dayNumber] == 1 && dayHints[dayNumber] == 1)
                            GameCanvas2.hintMode = 1;
                        if(dayVisited[dayNumber] == 1)
                        {
                            if(dayPanels[dayNumber] > 0 && dayPanels[dayNumber] != 0)
                                GameCanvas2.panelFrames[1] = 1 + dayPanels[dayNumber];
                            showDayIntro(1);
                        }
                    }
                    GameCanvas2.setupLevel();
                    GameCanvas2.initCustomers();
                    GameCanvas2.initOrders();
                    drawScreen(5, GameCanvas2.viewMode);
                    GameCanvas2.playSound(21, false);
                    transitionState = 1;
                    screenState = 5;
                }
                break;

            case 7:
                if(loadProgress == 10)
                {
                    GameCanvas2.timeUpHandled = false;
                    timeUp = false;
                    comboActive = false;
                    GameCanvas2.comboCount = 0;
                    GameCanvas2.finishOrders(orderSize);
                    GameCanvas2.recordAverage(pointsEarned /= orderSize);
                    loadProgress = 0;
                    GameCanvas2.stockSoldOut = false;
                    if(balance <= 0)
                    {
                        GameCanvas2.showGameOver(599);
                        break;
                    }
                    GameCanvas2.playSound(16, false);
                    screenState = 7;
                }
                break;

            case 8:
                GameCanvas2.loadScreen(8, levelNumber, 0);
                if(loadProgress == 10)
                {
                    loadProgress = 0;
                    transitionState = 1;
                    GameCanvas2.viewMode = 1;
                    GameCanvas2.setHintText(490, screenWidth - 16);
                    drawScreen(8, 0);
                    screenState = 8;
                }
                break;

            case 9:
                loadProgress = 0;
                screenState = 9;
                break;

            case 11:
                GameCanvas2.loadScreen(4, 0, 0);
                if(loadProgress == 10)
                {
                    GameCanvas2.clearKeys();
                    drawScreen(11, 0);
                    transitionState = 1;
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
                    GameCanvas2.loadScreen(61, levelNumber, 0);
                else
                    GameCanvas2.loadScreen(62, levelNumber, 0);
                if(loadProgress == 10)
                {
                    String s2 = null;
                    loadProgress = 0;
                    transitionState = 1;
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
                    messageCount = GameCanvas2.wrapText(s2, GameCanvas2.fontRegular, 124, GameCanvas2.messageLines);
                    messageScroll = 0;
                    screenState = 60;
                }
                break;

            case 65:
                GameCanvas2.loadScreen(65, levelNumber, 0);
                if(loadProgress == 10)
                {
                    GameCanvas2.tutorialStep = 0;
                    GameCanvas2.setHintText(508, screenWidth - 16);
                    drawScreen(65, 0);
                    transitionState = 1;
                    screenState = 65;
                }
                break;

            case 100:
                GameCanvas2.loadScreen(100, levelNumber, 0);
                if(loadProgress == 10)
                {
                    extraCount = 0;
                    messageCount = GameCanvas2.wrapText(ResourceLoader.getString(571), GameCanvas2.fontSmall, screenWidth - 16, GameCanvas2.messageLines);
                    messageScroll = 0;
                    transitionState = 1;
                    screenState = 100;
                    GameCanvas2.playMode = 1;
                    GameCanvas2.startPlayback();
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
        GameCanvas2.drawPicture(centerX, centerY, creditLine, 3);
        creditTimer++;
        if(creditTimer > 10)
        {
            creditTimer = 0;
            creditLine++;
            if(!musicOn && creditLine == 263)
                creditLine = 264;
            if(creditLine > 264)
            {
                drawScreen(1, 0);
                GameCanvas2.gfx.drawImage(titleImage, 0, 0, 0x14);
                if(codeList.length < 2)
                    selectedCode = 0;
                if(selectedCode < 0)
                {
                    GameCanvas2.selectCode(selectedCode);
                    setMenuMode(10, -1);
                } else
                {
                    GameCanvas2.selectCode(selectedCode);
                    setMenuMode(11, -1);
                }
                screenState = 1;
            }
        }
        break;

    case 50:
        GameCanvas2.clearScreen(0);
        GameCanvas2.drawClip(centerX - 47, centerY - 54, 28, 0, 0, 93, 11);
        GameCanvas2.drawSprite(centerX - 16, centerY - 48, 27);
        GameCanvas2.drawClip(centerX - 30, centerY - 5, 28, 93, 0, 14, 11);
        if(gameOver)
        {
            GameCanvas2.fillRoundRect(centerX - 59, centerY + 9, 118, 58, 5, 5, 2064319);
            GameCanvas2.fillRoundRect(centerX - 56, centerY + 24, 114, 13, 5, 5, 2047807);
            GameCanvas2.fillRoundRect(centerX - 56, centerY + 52, 114, 13, 5, 5, 2047807);
            drawLabel(851, centerX - 56, centerY + 16, 6);
            drawLabel(852, centerX - 56, centerY + 44, 6);
            GameCanvas2.drawNumber(recordScores[1], 33, centerX + 54, centerY + 27, 8, 7, 0, 1);
            GameCanvas2.drawNumber(bestDay, 33, centerX + 54, centerY + 55, 8, 7, 0, 1);
        } else
        {
            drawPagedList(centerX - 62, centerY + 10, 124, (centerY - 13) - 12, 4);
        }
        leftSoftKey = -13;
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
        paintScene2();
        break;

    case 65:
        GameCanvas2.gfx.drawImage(titleImage, 0, 0, 0x14);
        drawBadge(centerX - 41, centerY - 81, (frameCounter % 3) * 5);
        GameCanvas2.fontMedium.drawResource(849, centerX, centerY - 12, 3);
        if(GameCanvas2.hintMode == 0)
        {
            drawSoftKeys(screenHeight - 13, 6);
            leftSoftKey = -13;
        } else
        if(GameCanvas2.hintMode == 1)
        {
            drawMessageList();
            rightSoftKey = 776;
        }
        flushPendingIcons();
        if(GameCanvas2.transitionState == 1)
            runTransition(65);
        break;

    case 66:
        drawFrame();
        break;

    case 67:
        GameCanvas2.gfx.drawImage(titleImage, 0, 0, 0x14);
        if(eventTimer < 32)
        {
            int top = centerY - 42;
            if(top + 83 > screenHeight - 13 - 76)
                top = screenHeight - 13 - 76 - 83;
            if(top < 0)
                top = 0;
            drawFramedTiles(0, top, screenWidth, 83);
            if(eventTimer >= 2)
                GameCanvas2.drawClip(centerX - 15, top + 16, 85, 0, 0, 30, 9);
            if(eventTimer >= 4)
            {
                GameCanvas2.drawClip(centerX - 27, top + 17, 85, 119, 0, 9, 8);
                GameCanvas2.drawClip(centerX + 18, top + 17, 85, 119, 0, 9, 8);
                drawFrameBox(centerX - 66, top + 15);
                GameCanvas2.drawNumber(playerStats[0], 33, centerX - 38, top + 17, 8, 7, 0, 1);
                drawFrameBox(centerX + 34, top + 15);
                GameCanvas2.drawNumber(rivalStats[0], 33, centerX + 62, top + 17, 8, 7, 0, 1);
            }
            if(eventTimer >= 6)
                GameCanvas2.drawClip(centerX - 15, top + 30, 85, 30, 0, 30, 9);
            if(eventTimer >= 8)
            {
                GameCanvas2.drawClip(centerX - 27, top + 31, 85, 119, 0, 9, 8);
                GameCanvas2.drawClip(centerX + 18, top + 31, 85, 119, 0, 9, 8);
                drawFrameBox(centerX - 66, top + 29);
                GameCanvas2.drawNumber(playerStats[1], 33, centerX - 38, top + 31, 8, 7, 0, 1);
                drawFrameBox(centerX + 34, top + 29);
                GameCanvas2.drawNumber(rivalStats[1], 33, centerX + 62, top + 31, 8, 7, 0, 1);
            }
            if(eventTimer >= 10)
                GameCanvas2.drawClip(centerX - 11, top + 44, 85, 60, 0, 23, 9);
            if(eventTimer >= 12)
            {
                GameCanvas2.drawClip(centerX - 27, top + 45, 85, 119, 0, 9, 8);
                GameCanvas2.drawClip(centerX + 18, top + 45, 85, 119, 0, 9, 8);
                drawFrameBox(centerX - 66, top + 43);
                GameCanvas2.drawNumber(playerStats[2], 33, centerX - 38, top + 45, 8, 7, 0, 1);
                drawFrameBox(centerX + 34, top + 43);
                GameCanvas2.drawNumber(rivalStats[2], 33, centerX + 62, top + 45, 8, 7, 0, 1);
            }
            if(eventTimer >= 14)
            {
                GameCanvas2.fillRect(centerX - 68, top + 57, 129, 1, 6242175);
                GameCanvas2.fillRect(centerX - 68, top + 58, 129, 1, 6841007);
            }
            if(eventTimer >= 16)
                GameCanvas2.drawClip(centerX - 18, top + 63, 85, 83, 0, 36, 9);
            int leftArrow = 83;
            int rightArrow = 82;
            if(eventTimer >= 18)
            {
                GameCanvas2.drawNumber(pointsEarned, 101, centerX - 34, top + 62, 8, 11, 0, 1);
                GameCanvas2.drawNumber(rivalScore, 101, centerX + 66, top + 62, 8, 11, 0, 1);
                if(pointsEarned > rivalScore)
                {
                    leftArrow = 82;
                    rightArrow = 83;
                }
            }
            if(eventTimer >= 20)
            {
                GameCanvas2.drawPicture(38, (screenHeight - 22 - (frameCounter & 1)), leftArrow, 36);
                GameCanvas2.drawPicture((screenWidth - 30), (screenHeight - 23 + (frameCounter & 1)), rightArrow, 40);
            }
            drawSoftKeys(screenHeight, 4);
        } else
        {
            if(eventTimer == 32)
            {
                final Graphics saved = GameCanvas2.gfx;
                GameCanvas2.gfx = GameCanvas2.gfx2;
                GameCanvas2.drawRegion(127, 0, 0, screenWidth, screenHeight);
                drawBadge(centerX - 41, centerY - 91, 16);
                GameCanvas2.gfx = saved;
                if(pointsEarned > rivalScore)
                {
                    GameCanvas2.setHintText(513, screenWidth - 16);
                    GameCanvas2.gfx2.drawImage(ImageCache.getImage(GameCanvas2.resultFrames[3]), centerX - 33, centerY - 78, 0x14);
                    GameCanvas2.gfx2.drawImage(ImageCache.getImage(1), centerX - 11, centerY - 92, 0x14);
                    resultKind = 3;
                } else
                {
                    GameCanvas2.setHintText(524, screenWidth - 16);
                    GameCanvas2.gfx2.drawImage(ImageCache.getImage(7), centerX - 20, centerY - 87, 0x14);
                    resultKind = 4;
                }
                GameCanvas2.gfx2.drawImage(ImageCache.getImage(GameCanvas2.resultFrames[0]), centerX - 61, centerY - 39, 0x14);
                resultShown = true;
                GameCanvas2.tutorialStep = 0;
                GameCanvas2.hintMode = 1;
                eventTimer++;
            }
            if(GameCanvas2.hintMode == 1)
            {
                drawMessageList();
                rightSoftKey = 776;
            }
        }
        if(eventTimer < 31)
            eventTimer++;
        flushPendingIcons();
        if(GameCanvas2.transitionState == 2)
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
            GameCanvas2.drawPicture(centerX, centerY / 2, 266, 3);
            drawPagedList(8, (centerY + 4), screenWidth - 16, (centerY - 13) - 8, 4);
        } else
        {
            GameCanvas2.drawPicture(centerX, 0, 266, 3);
            drawPagedList(8, (logoHeight + 4), screenWidth - 16, ((screenHeight - logoHeight) - 13) - 8, 4);
        }
        leftSoftKey = -13;
        flushPendingIcons();
        if(GameCanvas2.transitionState == 1)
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
    if(cheatMode && frameCounter % 10 == 0)
        GameCanvas2.fontSmall.drawString("cheatMODE_On", 1, 1, 0x14);
    GameCanvas2.repaintPending = false;
    GameCanvas2.gfx = null;
  }
}
