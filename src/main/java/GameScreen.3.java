final class GameScreen extends GameCanvas2 {
    private static int cursorSlot;
    private static int caughtReel;
    private static int coinCount;
    private static long frameTicks;
    private static long currentTicks;
    private static int elapsedSeconds;
    private static int cycleCounter;
    private static boolean paused2;
    private static int bonusAmount;
    // Upper bound for the random symbol picked on each falling reel
    private static int symbolRange;
    private static int[] rewardPick;
    private static byte bonusMode;
    private static byte completedReels;
    static {
        GameScreen.rewardPick = new int[2];
    }

    // Advances the state of the given 1-based slot
    private static void advanceCell(final int slot) {
        if (GameCanvas2.slotCheck[slot - 1] == 0) {
            GameCanvas2.slotCheck[slot - 1] = 1;
        }
        else if (GameCanvas2.lastOrderId == 0) {
            GameCanvas2.slotStates[slot - 1] = 1;
            if (GameCanvas2.slotScores[slot - 1] >= 0 && GameCanvas2.slotScores[slot - 1] <= 10) {
                if (GameCanvas2.slotFlagsB[slot - 1] < 6) {
                    GameCanvas2.setHighlight(8, false);
                }
                GameCanvas2.slotNumbers[slot - 1] = 20;
            }
            if (GameCanvas2.slotScores[slot - 1] < 22 && GameCanvas2.slotScores[slot - 1] > 10) {
                if (GameCanvas2.slotFlagsB[slot - 1] < 6) {
                    GameCanvas2.setHighlight(8, false);
                }
                GameCanvas2.slotNumbers[slot - 1] = 20;
                GameCanvas2.customerKinds[slot - 1] = 1;
            }
            else if (GameCanvas2.slotScores[slot - 1] >= 22 && GameCanvas2.slotScores[slot - 1] <= 26) {
                if (GameCanvas2.slotFlagsB[slot - 1] < 6) {
                    GameCanvas2.setHighlight(7, false);
                }
                GameCanvas2.slotNumbers[slot - 1] = 10;
                GameCanvas2.customerKinds[slot - 1] = 3;
            }
            else if (GameCanvas2.slotScores[slot - 1] > 26) {
                if (GameCanvas2.slotFlagsB[slot - 1] < 6) {
                    GameCanvas2.setHighlight(8, false);
                }
                GameCanvas2.slotNumbers[slot - 1] = 30;
                GameCanvas2.customerKinds[slot - 1] = 1;
            }
        }
        if (GameCanvas2.slotFlagsB[slot - 1] == 6) {
            if (GameCanvas2.slotNumbers[slot - 1] == 20 || GameCanvas2.slotNumbers[slot - 1] == 30) {
                final int[] slotBonus = GameCanvas2.fieldArrayD;
                final int n = slot - 1;
                slotBonus[n] += 500;
            }
            GameCanvas2.orderTimers[slot - 1] = 2;
            GameCanvas2.slotFlagsB[slot - 1] = 0;
            GameCanvas2.bakeCount = slot - 1;
            GameCanvas2.menuScroll = 2;
            drawScreen(5, 1);
            drawScreen(5, 2);
        }
    }

    private static void handleTileClick(final int n) {
        if (GameCanvas2.mapFlags[GameCanvas2.dayNumber] <= 0 || GameCanvas2.mapItems[GameCanvas2.dayNumber] != n) {
            return;
        }
        if (GameCanvas2.dayNumber == 6 && GameCanvas2.highScore < 100000) {
            GameCanvas2.messagePending = true;
            GameScreen.cursorSlot = 0;
            GameCanvas2.loadTextLine(0, 104);
            return;
        }
        if (GameCanvas2.dayNumber == 7 && GameCanvas2.customerMood >= 3) {
            GameCanvas2.fieldH = 0;
            return;
        }
        if (GameCanvas2.dayNumber == 7 && GameCanvas2.customerMood < 3) {
            GameCanvas2.messagePending = true;
            GameCanvas2.loadTextLine(2, GameCanvas2.screenWidth - 16);
            return;
        }
        if (GameCanvas2.dayNumber == 9 && GameCanvas2.fieldByte != 0) {
            GameCanvas2.fieldByte = 10;
            GameCanvas2.loadTextLine(173, GameCanvas2.screenWidth - 16);
            return;
        }
        if (GameCanvas2.dayNumber == 26 && GameCanvas2.bonusA < 7) {
            GameCanvas2.messagePending = true;
            GameCanvas2.loadTextLine(6, GameCanvas2.screenWidth - 16);
            return;
        }
        if (GameCanvas2.dayNumber == 39 && GameCanvas2.balance < GameCanvas2.stockCount) {
            GameCanvas2.messagePending = true;
            GameCanvas2.loadTextLine(10, GameCanvas2.screenWidth - 16);
            return;
        }
        if (GameCanvas2.orderTemplates[GameCanvas2.dayNumber][GameCanvas2.fieldByte] > 9) {
            GameCanvas2.loadTextLine(GameCanvas2.columnOffsets[GameCanvas2.difficultyTier] + GameCanvas2.mapFlags[GameCanvas2.dayNumber] - 1, 104);
            GameScreen.cursorSlot = 0;
        }
        else {
            GameCanvas2.loadTextLine(GameCanvas2.columnOffsets[GameCanvas2.difficultyTier] + GameCanvas2.mapFlags[GameCanvas2.dayNumber] - 1, GameCanvas2.screenWidth - 16);
        }
    }

    private static void evaluateResult() {
        for (int i = 0; i < GameCanvas2.cheeseData.length; ++i) {
            if (GameCanvas2.toppingKinds[i] == 1) {
                ++GameCanvas2.lastKey;
            }
        }
        if (GameCanvas2.lastKey == GameCanvas2.cheeseData.length) {
            GameCanvas2.setHighlight(13, false);
            GameCanvas2.lastKeyState = 1;
        }
        else if (GameCanvas2.lastKey <= GameCanvas2.cheeseData.length - 1 && GameCanvas2.lastKey >= GameCanvas2.cheeseData.length - 2) {
            GameCanvas2.setHighlight(14, false);
            GameCanvas2.lastKeyState = 10;
        }
        else {
            GameCanvas2.setHighlight(15, false);
            GameCanvas2.lastKeyState = 20;
        }
    }


    private static void drawScoreBar(final int score) {
        GameCanvas2.fillRectColor(0, 0, GameCanvas2.screenWidth, 23, 7827133);
        for (int i = 0; i < GameCanvas2.screenWidth; i += 10) {
            GameCanvas2.drawImageRegion(i, 23, 96, 0, 49, 10, 16);
        }
        int n = GameCanvas2.screenWidth - 5 - GameCanvas2.fontMedium.measureText(ResourceLoader.getString(score));
        GameCanvas2.fontMedium.drawTextById(score, n, 18, 6);
        n -= 15;
        for (int j = 0; j < 4; ++j) {
            GameCanvas2.fillRoundRect(n, 15, 6, 6, 5, 5, 6242175);
            GameCanvas2.fillRectColor(n + 1, 16, 4, 4, 16777215);
            n -= 15;
        }
    }

    private static void drawPanel() {
        GameCanvas2.drawTiledBackground(127, 0, 0, GameCanvas2.screenWidth, GameCanvas2.screenHeight);
        if (GameCanvas2.screenHeight >= 204) {
            GameCanvas2.fillRoundRect(GameCanvas2.centerX - 71, GameCanvas2.centerY - 110, 142, 28, 10, 10, 15751224);
            GameCanvas2.fillRoundRect(GameCanvas2.centerX - 66, GameCanvas2.centerY - 108, 132, 24, 10, 10, 16308360);
            GameCanvas2.fillRoundRect(GameCanvas2.centerX - 65, GameCanvas2.centerY - 107, 130, 22, 10, 10, 16777215);
        }
        GameCanvas2.fillRoundRect(GameCanvas2.centerX - 71, GameCanvas2.centerY - 79, 142, 160, 10, 10, 15751224);
        GameCanvas2.fillRoundRect(GameCanvas2.centerX - 67, GameCanvas2.centerY - 75, 134, 152, 10, 10, 16308360);
        GameCanvas2.fontLarge.drawTextById(734, GameCanvas2.centerX + 62, GameCanvas2.centerY - 95, 10);
    }


    private static void drawFramedBox(final int n, final int n2, final int n3, final int n4, final int n5, final int n6) {
        switch (n4) {
            default: {
                GameCanvas2.fillRectColor(n + 1, n2 - 1, n3 - 2, 19, 16777215);
                for (int i = n + 3; i < n + n3 - 3; i += 3) {
                    GameCanvas2.drawImageRegion(i, n2, 169, 23, 0, 3, 19);
                }
                GameCanvas2.drawImageRegion(n, n2, 169, 20, 0, 3, 19);
                GameCanvas2.drawImageRegion(n + n3 - 3, n2, 169, 22, 19, 3, 19);
                GameCanvas2.drawScrollingText(GameCanvas2.fontLarge, n + 4, n2 + 4, n3 - 8, n5, null, n6, 5);
                break;
            }
            case 0: {
                GameCanvas2.fillRectColor(n + 1, n2, n3 - 2, 16, 14671807);
                for (int j = n + 3; j < n + n3 - 3; j += 3) {
                    GameCanvas2.drawImageRegion(j, n2, 169, 23, 0, 3, 17);
                }
                GameCanvas2.drawImageRegion(n, n2, 169, 20, 0, 3, 17);
                GameCanvas2.drawImageRegion(n + n3 - 3, n2, 169, 22, 19, 3, 17);
                GameCanvas2.drawScrollingText(GameCanvas2.fontLarge, n + 4, n2 + 4, n3 - 8, n5, null, n6, 33);
                break;
            }
        }
    }


    private static void drawMainScreen() {
        GameCanvas2.gfx.drawImage(GameCanvas2.bufferImage, 0, 0, 20);
        switch (GameCanvas2.extraKind) {
            case 10: {
                if (!GameCanvas2.extraFlag) {
                    drawFramedTiles(GameCanvas2.centerX - 64, GameCanvas2.centerY - 49 + GameCanvas2.eventTick, 128, 95);
                    drawPagedList(GameCanvas2.centerX - 62, GameCanvas2.centerY - 43, 124, 82, 10);
                    GameCanvas2.selectedRow = -13;
                }
                else {
                    for (int i = 0; i < 6; ++i) {
                        GameCanvas2.drawNumber(GameCanvas2.eventCounts[i], 31, GameCanvas2.centerX + 60, GameCanvas2.centerY - 42 + i * 19, 5, 7, 1, 0);
                    }
                    if (GameCanvas2.extraCount >= 0 && GameCanvas2.extraCount < 5) {
                        GameCanvas2.drawImageRegion(GameCanvas2.centerX - 31, GameCanvas2.centerY - 21, GameCanvas2.menuIconIds[2], 0, 7, 42, 23);
                    }
                    else if (GameCanvas2.extraCount >= 5 && GameCanvas2.extraCount < 8) {
                        GameCanvas2.drawImageRegion(GameCanvas2.centerX - 34, GameCanvas2.centerY - 19, GameCanvas2.menuIconIds[2], 0, 30, 42, 18);
                        if (GameCanvas2.extraCount == 7) {
                            resetState(10);
                            // Pick three distinct reels
                            GameCanvas2.bonusTime = GameCanvas2.randomRange(0, 3);
                            if ((GameCanvas2.bonusX = GameCanvas2.randomRange(0, 3)) == GameCanvas2.bonusTime) {
                                while (GameCanvas2.bonusTime == GameCanvas2.bonusX) {
                                    GameCanvas2.bonusX = GameCanvas2.randomRange(0, 3);
                                }
                            }
                            if ((GameCanvas2.bonusY = GameCanvas2.randomRange(0, 3)) == GameCanvas2.bonusTime || GameCanvas2.bonusY == GameCanvas2.bonusX) {
                                while (GameCanvas2.bonusY == GameCanvas2.bonusTime || GameCanvas2.bonusY == GameCanvas2.bonusX) {
                                    GameCanvas2.bonusY = GameCanvas2.randomRange(0, 3);
                                }
                            }
                            if (GameCanvas2.ovenLevel < 4) {
                                GameScreen.symbolRange = 3;
                            }
                            else if (GameCanvas2.ovenLevel >= 4) {
                                GameScreen.symbolRange = 4;
                            }
                            else if (GameCanvas2.ovenLevel >= 7) {
                                GameScreen.symbolRange = 5;
                            }
                            else if (GameCanvas2.ovenLevel >= 11) {
                                GameScreen.symbolRange = 6;
                            }
                            GameCanvas2.extraFlags[GameCanvas2.bonusTime] = true;
                            GameCanvas2.extraCounts2[GameCanvas2.bonusTime] = (byte)GameCanvas2.randomRange(0, GameScreen.symbolRange);
                            GameCanvas2.extraCounts[GameCanvas2.bonusTime] = (byte)GameCanvas2.randomRange(3, 6);
                            GameCanvas2.extraCounts2[GameCanvas2.bonusX] = (byte)GameCanvas2.randomRange(0, GameScreen.symbolRange);
                            GameCanvas2.extraCounts[GameCanvas2.bonusX] = (byte)GameCanvas2.randomRange(3, 6);
                            GameCanvas2.extraCounts2[GameCanvas2.bonusY] = (byte)GameCanvas2.randomRange(0, GameScreen.symbolRange);
                            GameCanvas2.extraCounts[GameCanvas2.bonusY] = (byte)GameCanvas2.randomRange(3, 6);
                            GameCanvas2.screenState = 61;
                        }
                    }
                    if (GameCanvas2.extraCount < 9) {
                        ++GameCanvas2.extraCount;
                    }
                    GameCanvas2.drawNumber(GameScreen.coinCount, 33, GameCanvas2.centerX + 57, GameCanvas2.centerY - 69, 8, 7, 0, 1);
                }
                GameCanvas2.drawImageClipped(GameCanvas2.gfx, GameCanvas2.centerX + 64, GameCanvas2.centerY - 49, GameCanvas2.bufferImage, GameCanvas2.centerX - 67, GameCanvas2.centerY - 72, 3, 95);
                GameCanvas2.drawImageClipped(GameCanvas2.gfx, GameCanvas2.centerX + 42, GameCanvas2.centerY + 75, GameCanvas2.bufferImage, GameCanvas2.centerX, GameCanvas2.centerY + 75, 22, 6);
                GameCanvas2.drawImageClipped(GameCanvas2.gfx, GameCanvas2.centerX - 71, GameCanvas2.centerY - 103, GameCanvas2.bufferImage, GameCanvas2.centerX - 71, GameCanvas2.centerY - 103, 141, 30);
                break;
            }
            case 20: {
                if (!GameCanvas2.lossOn) {
                    drawFramedTiles(GameCanvas2.centerX - 64, GameCanvas2.centerY - 49, 128, 81);
                    drawPagedList(GameCanvas2.centerX - 62, GameCanvas2.centerY - 30, 124, 45, 10);
                    drawShadowedText(732, GameCanvas2.centerX, GameCanvas2.centerY - 44, 17);
                    for (int i = GameCanvas2.fontLarge.measureText(ResourceLoader.getString(732)) / 2 + 6; i < 58; i += 9) {
                        GameCanvas2.drawIconSwapped(GameCanvas2.centerX - i - 5, GameCanvas2.centerY - 39, 16);
                        GameCanvas2.drawIconSwapped(GameCanvas2.centerX + i, GameCanvas2.centerY - 39, 16);
                        GameCanvas2.drawIconSwapped(GameCanvas2.centerX - i - 5, GameCanvas2.centerY + 19, 16);
                        GameCanvas2.drawIconSwapped(GameCanvas2.centerX + i, GameCanvas2.centerY + 19, 16);
                    }
                    GameCanvas2.selectedRow = -13;
                }
                else {
                    if (GameScreen.bonusMode == 1) {
                        if (GameCanvas2.dayNumber == 47) {
                            GameCanvas2.drawImageAt(GameCanvas2.centerX - 16, GameCanvas2.centerY + 26, GameCanvas2.menuIconIds[14]);
                            GameCanvas2.drawImageRegion(GameCanvas2.centerX + 2, GameCanvas2.centerY + 27, GameCanvas2.menuIconIds[0], 0, 0, 17, 24);
                            GameCanvas2.fillRectColor(GameCanvas2.centerX - 58, GameCanvas2.centerY + 55, 16, 15, 16777215);
                            GameCanvas2.drawImageRegion(GameCanvas2.centerX - 61, GameCanvas2.centerY + 53, GameCanvas2.menuIconIds[0], 0, 58, 21, 20);
                        }
                    }
                    else {
                        GameCanvas2.drawImageRegion(GameCanvas2.centerX + 33, GameCanvas2.centerY - 73, 100, 0, 18, 11, 10);
                    }
                    for (int i = 0; i < 3; ++i) {
                        GameCanvas2.drawImageRegion(GameCanvas2.centerX - 26 + i * 19, GameCanvas2.centerY + 52, GameCanvas2.menuIconIds[0], 18, 44, 16, 7);
                    }
                    if (GameCanvas2.extraCount >= 0 && GameCanvas2.extraCount < 5) {
                        GameCanvas2.drawImageRegion(GameCanvas2.centerX - 21, GameCanvas2.centerY - 21, GameCanvas2.menuIconIds[15], 0, 7, 42, 23);
                    }
                    else if (GameCanvas2.extraCount >= 5 && GameCanvas2.extraCount < 8) {
                        GameCanvas2.drawImageRegion(GameCanvas2.centerX - 21, GameCanvas2.centerY - 19, GameCanvas2.menuIconIds[15], 0, 30, 42, 18);
                        if (GameCanvas2.extraCount == 7) {
                            resetState(20);
                            GameScreen.rewardPick[1] = 7;
                            GameScreen.rewardPick[0] = GameCanvas2.randomRange(0, 4);
                            updateGroupState(GameScreen.rewardPick[0], 0);
                            GameCanvas2.extraCount = 0;
                            GameCanvas2.screenState = 62;
                            return;
                        }
                    }
                    if (GameCanvas2.extraCount < 9) {
                        ++GameCanvas2.extraCount;
                    }
                    GameCanvas2.drawImageAt(GameCanvas2.centerX - 64, GameCanvas2.centerY - 73, 125);
                    GameCanvas2.drawNumber(GameScreen.coinCount, 33, GameCanvas2.centerX - 64 + 29, GameCanvas2.centerY - 73 + 3, 8, 7, 0, 1);
                }
                GameCanvas2.drawImageClipped(GameCanvas2.gfx, GameCanvas2.centerX + 64, GameCanvas2.centerY - 49, GameCanvas2.bufferImage, GameCanvas2.centerX - 67, GameCanvas2.centerY - 72, 3, 95);
                break;
            }
        }
        flushPendingIcons();
        if (GameCanvas2.beatY == 1) {
            runTransition(60);
        }
        else if (GameCanvas2.beatY == 2) {
            runTransition(60);
        }
    }


    private static void drawSlotReels() {
        GameCanvas2.gfx.drawImage(GameCanvas2.bufferImage, 0, 0, 20);
        for (int i = 0; i < 3; ++i) {
            if (GameCanvas2.extraTimes[GameCanvas2.bonusTime] > 30 && !GameCanvas2.bonusShown) {
                GameCanvas2.extraFlags[GameCanvas2.bonusX] = true;
                GameCanvas2.extraTimes[GameCanvas2.bonusX] = 0;
                GameCanvas2.bonusShown = true;
            }
            if (GameCanvas2.extraTimes[GameCanvas2.bonusTime] > 60 && !GameCanvas2.bonusReady) {
                GameCanvas2.extraFlags[GameCanvas2.bonusY] = true;
                GameCanvas2.extraTimes[GameCanvas2.bonusY] = 0;
                GameCanvas2.bonusReady = true;
            }
            // A symbol reaching the catcher's column is caught
            if (GameCanvas2.extraTimes[i] >= 80 && GameCanvas2.extraTimes[i] <= 90 && GameCanvas2.lossCountdown == 0 && GameCanvas2.lossX == i && !GameCanvas2.lossOn) {
                GameCanvas2.lossY = GameCanvas2.extraCounts2[i];
                GameCanvas2.lossFlags[i] = true;
                GameScreen.caughtReel = i;
                GameCanvas2.lossOn = true;
            }
            if (GameCanvas2.extraFlags[i] && !GameCanvas2.lossFlags[i]) {
                drawIcon(GameCanvas2.centerX - 50 + i * 31, GameCanvas2.centerY - 88 + GameCanvas2.extraTimes[i], GameCanvas2.extraCounts2[i]);
            }
            if (!GameCanvas2.lossFlags[i]) {
                final int[] extraValues = GameCanvas2.extraTimes;
                final int n = i;
                extraValues[n] += GameCanvas2.extraCounts[i];
            }
            if (GameCanvas2.extraTimes[i] > 102) {
                GameCanvas2.extraTimes[i] = 0;
                GameCanvas2.extraCounts2[i] = (byte)GameCanvas2.randomRange(0, GameScreen.symbolRange);
                GameCanvas2.extraCounts[i] = (byte)GameCanvas2.randomRange(3, 6);
            }
        }
        for (int i = 0; i < 3; ++i) {
            if (GameCanvas2.lossFlags[i]) {
                switch (GameCanvas2.lossCount) {
                    case 0: {
                        GameCanvas2.lossTimer = 2;
                        GameCanvas2.lossCount = 1;
                        break;
                    }
                    case 1: {
                        GameCanvas2.lossTimer = 0;
                        GameCanvas2.lossCount = 2;
                        break;
                    }
                    case 2: {
                        GameCanvas2.lossCountdown = 1;
                        GameCanvas2.lossCount = 0;
                        break;
                    }
                }
            }
        }
        GameCanvas2.drawImageClipped(GameCanvas2.gfx, GameCanvas2.centerX - 64, GameCanvas2.centerY + 20, GameCanvas2.bufferImage, GameCanvas2.centerX - 64, GameCanvas2.centerY - 73 + 93, 104, 15);
        switch (GameCanvas2.lossCountdown) {
            case 0: {
                GameCanvas2.drawImageRegion(GameCanvas2.centerX - 57 + GameCanvas2.lossX * 31, GameCanvas2.centerY + 8 + GameCanvas2.lossTimer, GameCanvas2.menuIconIds[0], 31, 18, 31, 28);
                for (int i = 0; i < 3; ++i) {
                    if (GameCanvas2.lossFlags[i]) {
                        drawIcon(GameCanvas2.centerX - 50 + GameCanvas2.lossX * 31, GameCanvas2.centerY + 3 + GameCanvas2.lossTimer, GameCanvas2.lossY);
                    }
                }
                break;
            }
            case 1: {
                GameCanvas2.drawImageRegion(GameCanvas2.centerX - 57 + GameCanvas2.lossX * 31, GameCanvas2.centerY + 8 + 15, GameCanvas2.menuIconIds[0], 31, 18, 31, 28);
                drawIcon(GameCanvas2.centerX - 50 + GameCanvas2.lossX * 31, GameCanvas2.centerY + 3 + 15, GameCanvas2.lossY);
                break;
            }
            case 2: {
                GameCanvas2.drawImageRegion(GameCanvas2.centerX - 56 + GameCanvas2.lossX * 31, GameCanvas2.centerY + 30, GameCanvas2.menuIconIds[0], 31, 18, 31, 28);
                drawIcon(GameCanvas2.centerX - 49 + GameCanvas2.lossX * 31, GameCanvas2.centerY + 25, GameCanvas2.lossY);
                switch (GameCanvas2.lossX) {
                    case 0: {
                        GameCanvas2.drawImageRegion(GameCanvas2.centerX - 52, GameCanvas2.centerY + 55, GameCanvas2.menuIconIds[0], 36, 0, 23, 3);
                        break;
                    }
                    case 1: {
                        GameCanvas2.drawImageRegion(GameCanvas2.centerX - 52 + 32, GameCanvas2.centerY + 55, GameCanvas2.menuIconIds[0], 68, 0, 23, 3);
                        break;
                    }
                    case 2: {
                        GameCanvas2.drawImageRegion(GameCanvas2.centerX - 52 + 64, GameCanvas2.centerY + 55, GameCanvas2.menuIconIds[0], 36, 0, 23, 3);
                        break;
                    }
                }
                ++GameCanvas2.rewardIndex;
                if (GameCanvas2.rewardIndex > 2) {
                    GameCanvas2.rewardIndex = 0;
                    GameCanvas2.lossCountdown = 3;
                    break;
                }
                break;
            }
            case 3: {
                GameCanvas2.drawImageRegion(GameCanvas2.centerX - 55 + GameCanvas2.lossX * 31, GameCanvas2.centerY + 29, GameCanvas2.menuIconIds[0], 62, 18, 29, 20);
                GameCanvas2.lossCountdown = 0;
                GameCanvas2.rewardTable[GameCanvas2.lossX][GameCanvas2.rewardKinds[GameCanvas2.lossX]] = (byte)GameCanvas2.lossY;
                if (GameCanvas2.rewardKinds[GameCanvas2.lossX] < 5) {
                    final byte[] lossKinds = GameCanvas2.rewardKinds;
                    final int catcherColumn = GameCanvas2.lossX;
                    ++lossKinds[catcherColumn];
                }
                GameCanvas2.lossY = 60;
                GameCanvas2.lossTimer = 0;
                GameCanvas2.lossCount = 0;
                break;
            }
        }
        // 60 marks an empty cell in the stacks
        for (int j = 0; j < 3; ++j) {
            for (int k = 0; k < 5; ++k) {
                if (GameCanvas2.rewardTable[j][k] != 60) {
                    drawIcon(GameCanvas2.centerX - 48 + j * 31, GameCanvas2.centerY + 52 - k * 5, GameCanvas2.rewardTable[j][k]);
                    if (k > 1 && GameCanvas2.rewardTable[j][k] == GameCanvas2.rewardTable[j][k - 1] && GameCanvas2.rewardTable[j][k] == GameCanvas2.rewardTable[j][k - 2]) {
                        switch (GameCanvas2.rewardCounts[j]) {
                            case 0: {
                                GameCanvas2.drawImageRegion(GameCanvas2.centerX - 51 + j * 31, GameCanvas2.centerY + 39 - (k - 2) * 5, GameCanvas2.menuIconIds[2], 0, 0, 7, 7);
                                GameCanvas2.drawImageRegion(GameCanvas2.centerX - 37 + j * 31, GameCanvas2.centerY + 39 - (k - 2) * 5, GameCanvas2.menuIconIds[2], 7, 0, 7, 7);
                                GameCanvas2.drawImageRegion(GameCanvas2.centerX - 51 + j * 31, GameCanvas2.centerY + 61 - (k - 2) * 5, GameCanvas2.menuIconIds[2], 14, 0, 7, 7);
                                GameCanvas2.drawImageRegion(GameCanvas2.centerX - 37 + j * 31, GameCanvas2.centerY + 61 - (k - 2) * 5, GameCanvas2.menuIconIds[2], 21, 0, 7, 7);
                                final byte[] eventCounts = GameCanvas2.eventCounts;
                                final int n2 = GameCanvas2.rewardTable[j][k];
                                eventCounts[n2] += 3;
                                final byte[] lossKinds2 = GameCanvas2.rewardKinds;
                                final int n3 = j;
                                lossKinds2[n3] -= 3;
                                GameCanvas2.rewardCounts[j] = 1;
                                break;
                            }
                            case 1: {
                                GameCanvas2.drawImageRegion(GameCanvas2.centerX - 50 + j * 31, GameCanvas2.centerY + 40 - (k - 2) * 5, GameCanvas2.menuIconIds[2], 0, 0, 7, 7);
                                GameCanvas2.drawImageRegion(GameCanvas2.centerX - 38 + j * 31, GameCanvas2.centerY + 40 - (k - 2) * 5, GameCanvas2.menuIconIds[2], 7, 0, 7, 7);
                                GameCanvas2.drawImageRegion(GameCanvas2.centerX - 50 + j * 31, GameCanvas2.centerY + 60 - (k - 2) * 5, GameCanvas2.menuIconIds[2], 14, 0, 7, 7);
                                GameCanvas2.drawImageRegion(GameCanvas2.centerX - 38 + j * 31, GameCanvas2.centerY + 60 - (k - 2) * 5, GameCanvas2.menuIconIds[2], 21, 0, 7, 7);
                                GameCanvas2.rewardCounts[j] = 2;
                                break;
                            }
                            case 2: {
                                GameCanvas2.drawImageRegion(GameCanvas2.centerX - 52 + j * 31, GameCanvas2.centerY + 44 - (k - 2) * 5, GameCanvas2.menuIconIds[0], 76, 38, 8, 22);
                                GameCanvas2.drawImageRegion(GameCanvas2.centerX - 37 + j * 31, GameCanvas2.centerY + 44 - (k - 2) * 5, GameCanvas2.menuIconIds[0], 84, 38, 8, 22);
                                GameCanvas2.drawImageRegion(GameCanvas2.centerX - 47 + j * 31, GameCanvas2.centerY + 51 - (k - 2) * 5, GameCanvas2.menuIconIds[2], 28, 0, 13, 8);
                                GameCanvas2.rewardCounts[j] = 3;
                                break;
                            }
                            case 3: {
                                GameCanvas2.drawImageRegion(GameCanvas2.centerX - 54 + j * 31, GameCanvas2.centerY + 43 - (k - 2) * 5, GameCanvas2.menuIconIds[0], 76, 38, 8, 22);
                                GameCanvas2.drawImageRegion(GameCanvas2.centerX - 35 + j * 31, GameCanvas2.centerY + 43 - (k - 2) * 5, GameCanvas2.menuIconIds[0], 84, 38, 8, 22);
                                GameCanvas2.drawImageRegion(GameCanvas2.centerX - 47 + j * 31, GameCanvas2.centerY + 40 - (k - 2) * 5, GameCanvas2.menuIconIds[2], 28, 0, 13, 8);
                                GameCanvas2.rewardTable[j][k] = 60;
                                GameCanvas2.rewardTable[j][k - 1] = 60;
                                GameCanvas2.rewardTable[j][k - 2] = 60;
                                GameCanvas2.rewardCounts[j] = 0;
                                break;
                            }
                        }
                    }
                }
            }
            if (GameCanvas2.rewardKinds[j] == 5) {
                for (int k = 0; k < 5; ++k) {
                    GameCanvas2.rewardTable[j][k] = 60;
                }
                switch (GameCanvas2.eventSlots[j]) {
                    case 0: {
                        GameCanvas2.drawImageAt(GameCanvas2.centerX - 58 + j * 33, GameCanvas2.centerY + 26, GameCanvas2.menuIconIds[4]);
                        GameCanvas2.eventSlots[j] = 1;
                        break;
                    }
                    case 1: {
                        GameCanvas2.drawImageAt(GameCanvas2.centerX - 58 + j * 33, GameCanvas2.centerY + 48, GameCanvas2.menuIconIds[4]);
                        GameCanvas2.eventSlots[j] = 2;
                        ++GameCanvas2.eventTimer;
                        ++GameScreen.completedReels;
                        break;
                    }
                    case 2: {
                        GameCanvas2.drawImageAt(GameCanvas2.centerX - 58 + j * 33, GameCanvas2.centerY + 46, GameCanvas2.menuIconIds[4]);
                        GameCanvas2.eventFlags[j] = true;
                        break;
                    }
                }
            }
        }
        for (int i = 0; i < 6; ++i) {
            GameCanvas2.drawNumber(GameCanvas2.eventCounts[i], 31, GameCanvas2.centerX + 60, GameCanvas2.centerY - 42 + i * 19, 5, 7, 1, 0);
        }
        if (GameCanvas2.eventTimer == 3) {
            switch (GameCanvas2.comboTimer) {
                case 0: {
                    GameCanvas2.drawImageRegion(GameCanvas2.centerX - 68, GameCanvas2.centerY - 11, GameCanvas2.menuIconIds[3], 0, 0, 28, 11);
                    GameCanvas2.drawImageRegion(GameCanvas2.centerX + 43, GameCanvas2.centerY, GameCanvas2.menuIconIds[3], 0, 11, 28, 8);
                    break;
                }
                case 1: {
                    GameCanvas2.drawImageRegion(GameCanvas2.centerX - 35, GameCanvas2.centerY - 11, GameCanvas2.menuIconIds[3], 0, 0, 28, 11);
                    GameCanvas2.drawImageRegion(GameCanvas2.centerX + 8, GameCanvas2.centerY, GameCanvas2.menuIconIds[3], 0, 11, 28, 8);
                    break;
                }
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                case 8:
                case 9: {
                    GameCanvas2.drawImageAt(GameCanvas2.centerX - 14, GameCanvas2.centerY - 11, GameCanvas2.menuIconIds[3]);
                    break;
                }
            }
            ++GameCanvas2.comboTimer;
            if (GameCanvas2.comboTimer > 10) {
                GameCanvas2.comboTimer = 0;
                for (int i = 0; i < 6; ++i) {
                    GameScreen.bonusAmount += GameCanvas2.eventCounts[i] * 1000;
                }
                GameCanvas2.screenState = 63;
            }
        }
        if (GameScreen.coinCount - GameScreen.elapsedSeconds > 0) {
            updateTimer();
            GameCanvas2.drawNumber(GameScreen.coinCount - GameScreen.elapsedSeconds, 33, GameCanvas2.centerX + 57, GameCanvas2.centerY - 69, 8, 7, 0, 1);
        }
        else {
            GameCanvas2.drawNumber(0, 33, GameCanvas2.centerX + 57, GameCanvas2.centerY - 69, 8, 7, 0, 1);
            GameCanvas2.drawNumber(0, 33, GameCanvas2.centerX + 49, GameCanvas2.centerY - 69, 8, 7, 0, 1);
            switch (GameCanvas2.comboTimer) {
                case 0: {
                    GameCanvas2.drawImageRegion(GameCanvas2.centerX - 68, GameCanvas2.centerY - 11, GameCanvas2.menuIconIds[3], 0, 0, 28, 11);
                    GameCanvas2.drawImageRegion(GameCanvas2.centerX + 43, GameCanvas2.centerY, GameCanvas2.menuIconIds[3], 0, 11, 28, 8);
                    break;
                }
                case 1: {
                    GameCanvas2.drawImageRegion(GameCanvas2.centerX - 35, GameCanvas2.centerY - 11, GameCanvas2.menuIconIds[3], 0, 0, 28, 11);
                    GameCanvas2.drawImageRegion(GameCanvas2.centerX + 8, GameCanvas2.centerY, GameCanvas2.menuIconIds[3], 0, 11, 28, 8);
                    break;
                }
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                case 8:
                case 9: {
                    GameCanvas2.drawImageAt(GameCanvas2.centerX - 14, GameCanvas2.centerY - 11, GameCanvas2.menuIconIds[3]);
                    break;
                }
            }
            ++GameCanvas2.comboTimer;
            if (GameCanvas2.comboTimer > 10) {
                GameCanvas2.comboTimer = 0;
                for (int i = 0; i < 6; ++i) {
                    GameScreen.bonusAmount += GameCanvas2.eventCounts[i] * 1000;
                }
                GameCanvas2.screenState = 63;
            }
        }
        GameCanvas2.drawImageClipped(GameCanvas2.gfx, GameCanvas2.centerX + 64, GameCanvas2.centerY - 49, GameCanvas2.bufferImage, GameCanvas2.centerX - 67, GameCanvas2.centerY - 72, 3, 95);
        GameCanvas2.drawImageClipped(GameCanvas2.gfx, GameCanvas2.centerX + 42, GameCanvas2.centerY + 75, GameCanvas2.bufferImage, GameCanvas2.centerX, GameCanvas2.centerY + 75, 22, 6);
        GameCanvas2.drawImageClipped(GameCanvas2.gfx, GameCanvas2.centerX - 71, GameCanvas2.centerY - 103, GameCanvas2.bufferImage, GameCanvas2.centerX - 71, GameCanvas2.centerY - 103, 141, 30);
    }

    // Counts a tick whenever the time elapsed since the first call is a multiple of 7
    private static void updateTimer() {
        if (!GameScreen.paused2) {
            GameScreen.frameTicks = GameCanvas2.nextTick();
            GameScreen.paused2 = true;
        }
        if ((GameScreen.cycleCounter = (int)((GameScreen.currentTicks = GameCanvas2.nextTick()) - GameScreen.frameTicks)) % 7 == 0) {
            ++GameScreen.elapsedSeconds;
        }
    }

}
