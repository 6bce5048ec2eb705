final class GameScreen extends GameCanvas2 {

    private static boolean finished;

    // ===== Item grid panel =====
    private static void drawUpgradePanel() {
        int x0 = GameCanvas2.centerX - 64,
                x1 = x0 + 128,
                y0 = GameCanvas2.centerY - 69 - 2 + 28;

        // item grid: 4 columns x 5 rows, last row holds only 2 cells
        for (int r = 0; r < 5; r++) {
            for (int c = 0; c < 4; c++) {
                if (r >= 4 && c >= 2) continue;
                GameCanvas2.fillRoundRect(x0 + 9 + c * 27, y0 + r * 18, 24, 16, 5, 5, 0x7FDFBF);
            }
        }

        int lastCol = 0, lastRow = 0;
        if (GameCanvas2.selectedItem > 3 && GameCanvas2.selectedItem < 8) {
            lastCol = 4;
            lastRow = 1;
        } else if (GameCanvas2.selectedItem > 7 && GameCanvas2.selectedItem < 12) {
            lastCol = 8;
            lastRow = 2;
        } else if (GameCanvas2.selectedItem > 11 && GameCanvas2.selectedItem < 16) {
            lastCol = 12;
            lastRow = 3;
        } else if (GameCanvas2.selectedItem > 15 && GameCanvas2.selectedItem < 18) {
            lastCol = 16;
            lastRow = 4;
        }
        GameCanvas2.fillRoundRect(x0 + 9 + (GameCanvas2.selectedItem - lastCol) * 27, y0 + lastRow * 18, 24, 16, 5, 5, 0xFFDF3F);
        drawCornerMarkers(x0 + 8 + (GameCanvas2.selectedItem - lastCol) * 27, y0 - 1 + lastRow * 18, 26, 18);

        GameCanvas2.fillRectColor(x0 + 9 + 54, GameCanvas2.centerY + 29, 51, 18, 0xDFDFBF);
        GameCanvas2.fillRectColor(x0 + 9, GameCanvas2.centerY + 46, 105, 15, 0xDFDFBF);

        GameCanvas2.drawScrollingText(GameCanvas2.fontLarge, x0 + 11, GameCanvas2.centerY + 48, 103, 749 + GameCanvas2.selectedItem, null, 0, 4);

        GameCanvas2.fillRoundRect(x1 - 15 - 49, y0 + 73, 49, 15, 5, 5, 0x1F3F3F);
        int cents = (GameCanvas2.textColors[GameCanvas2.selectedItem] + GameCanvas2.fieldCounter) / 10,
                dollars = cents / 100,
                remainder = cents % 100;
        String costStr = "$" + dollars;
        if (remainder < 10) {
            costStr = costStr + ".0" + remainder;
        } else {
            costStr = costStr + "." + remainder;
        }
        GameCanvas2.fontLarge.drawTextAligned(costStr, x1 - 15 - 24, y0 + 81, 3);
        GameCanvas2.fontSmall.drawTextAligned(costStr, x1 - 15 - 25, y0 + 80, 3);

        for (int i = 0; i < 3; i++) {
            GameCanvas2.drawImageRegion(x0 + 12 + i * 27, y0, 155, 0 + i * 18, 0, 18, 14);
        }
        if (GameCanvas2.ovenLevel >= 4) {
            GameCanvas2.drawImageRegion(x0 + 12 + 81, y0, 155, 54, 0, 18, 14);
        } else {
            GameCanvas2.drawImageRegion(x0 + 17 + 81, y0 + 2, 170, 24, 0, 7, 11);
        }

        for (int i = 0; i < 2; i++) {
            if (GameCanvas2.toppingCounts[i] >= 1) {
                GameCanvas2.drawImageRegion(x0 + 12 + i * 27, y0 + 18, 155, 0 + i * 18, 0, 18, 14);
                GameCanvas2.drawIconSwapped(x0 + 9 + i * 27, y0 + 18, 29);
            } else {
                GameCanvas2.drawImageRegion(x0 + 17 + i * 27, y0 + 20, 170, 24, 0, 7, 11);
            }
        }
        if (GameCanvas2.ovenLevel >= 7) {
            GameCanvas2.drawImageRegion(x0 + 12 + 54, y0 + 18, 155, 72, 0, 18, 14);
        } else {
            GameCanvas2.drawImageRegion(x0 + 17 + 54, y0 + 20, 170, 24, 0, 7, 11);
        }
        if (GameCanvas2.toppingCounts[2] >= 1) {
            GameCanvas2.drawImageRegion(x0 + 12 + 81, y0 + 18, 155, 36, 0, 18, 14);
            GameCanvas2.drawIconSwapped(x0 + 9 + 81, y0 + 18, 29);
        } else {
            GameCanvas2.drawImageRegion(x0 + 17 + 81, y0 + 20, 170, 24, 0, 7, 11);
        }

        for (int i = 0; i < 2; i++) {
            if (GameCanvas2.toppingCounts[i] >= 2) {
                GameCanvas2.drawImageRegion(x0 + 12 + i * 27, y0 + 36, 155, 0 + i * 18, 0, 18, 14);
                GameCanvas2.drawIconSwapped(x0 + 9 + i * 27, y0 + 36, 30);
            } else {
                GameCanvas2.drawImageRegion(x0 + 17 + i * 27, y0 + 38, 170, 24, 0, 7, 11);
            }
        }
        if (GameCanvas2.ovenLevel >= 11) {
            GameCanvas2.drawImageRegion(x0 + 12 + 54, y0 + 36, 155, 90, 0, 18, 14);
        } else {
            GameCanvas2.drawImageRegion(x0 + 17 + 54, y0 + 38, 170, 24, 0, 7, 11);
        }
        if (GameCanvas2.toppingCounts[2] >= 2) {
            GameCanvas2.drawImageRegion(x0 + 12 + 81, y0 + 36, 155, 36, 0, 18, 14);
            GameCanvas2.drawIconSwapped(x0 + 9 + 81, y0 + 36, 30);
        } else {
            GameCanvas2.drawImageRegion(x0 + 17 + 81, y0 + 38, 170, 24, 0, 7, 11);
        }
        for (int i = 3; i < 6; i++) {
            if (GameCanvas2.toppingCounts[i] >= 1) {
                GameCanvas2.drawImageRegion(x0 + 12 + (i - 3) * 27, y0 + 54, 155, 0 + i * 18, 0, 18, 14);
                GameCanvas2.drawIconSwapped(x0 + 9 + (i - 3) * 27, y0 + 54, 29);
            } else {
                GameCanvas2.drawImageRegion(x0 + 17 + (i - 3) * 27, y0 + 56, 170, 24, 0, 7, 11);
            }
        }
        if (GameCanvas2.toppingCounts[3] >= 2) {
            GameCanvas2.drawImageRegion(x0 + 12 + 81, y0 + 54, 155, 54, 0, 18, 14);
            GameCanvas2.drawIconSwapped(x0 + 9 + 81, y0 + 54, 30);
        } else {
            GameCanvas2.drawImageRegion(x0 + 17 + 81, y0 + 56, 170, 24, 0, 7, 11);
        }

        for (int i = 4; i < 6; i++) {
            if (GameCanvas2.toppingCounts[i] >= 2) {
                GameCanvas2.drawImageRegion(x0 + 12 + (i - 4) * 27, y0 + 72, 155, 0 + i * 18, 0, 18, 14);
                GameCanvas2.drawIconSwapped(x0 + 9 + (i - 4) * 27, y0 + 72, 30);
            } else {
                GameCanvas2.drawImageRegion(x0 + 17 + (i - 4) * 27, y0 + 74, 170, 24, 0, 7, 11);
            }
        }

        if (GameCanvas2.toppingCounts[0] >= 1) {
            GameCanvas2.drawImageRegion(x0 + 14, y0 + 3, 95, 1, 5, 15, 7);
        }
        if (GameCanvas2.toppingCounts[0] == 2) {
            GameCanvas2.drawImageRegion(x0 + 14, y0 + 3 + 18, 95, 1, 5, 15, 7);
        }
        if (GameCanvas2.toppingCounts[1] >= 1) {
            GameCanvas2.drawImageRegion(x0 + 14 + 27, y0 + 3, 95, 1, 5, 15, 7);
        }
        if (GameCanvas2.toppingCounts[1] == 2) {
            GameCanvas2.drawImageRegion(x0 + 14 + 27, y0 + 3 + 18, 95, 1, 5, 15, 7);
        }
        if (GameCanvas2.toppingCounts[2] >= 1) {
            GameCanvas2.drawImageRegion(x0 + 14 + 54, y0 + 3, 95, 1, 5, 15, 7);
        }
        if (GameCanvas2.toppingCounts[2] == 2) {
            GameCanvas2.drawImageRegion(x0 + 14 + 81, y0 + 3 + 18, 95, 1, 5, 15, 7);
        }
        if (GameCanvas2.toppingCounts[3] >= 1) {
            GameCanvas2.drawImageRegion(x0 + 14 + 81, y0 + 3, 95, 1, 5, 15, 7);
        }
        if (GameCanvas2.toppingCounts[3] == 2) {
            GameCanvas2.drawImageRegion(x0 + 14, y0 + 3 + 54, 95, 1, 5, 15, 7);
        }
        if (GameCanvas2.toppingCounts[4] >= 1) {
            GameCanvas2.drawImageRegion(x0 + 13 + 54, y0 + 3 + 18, 95, 1, 5, 15, 7);
        }
        if (GameCanvas2.toppingCounts[4] == 2) {
            GameCanvas2.drawImageRegion(x0 + 14 + 27, y0 + 3 + 54, 95, 1, 5, 15, 7);
        }
        if (GameCanvas2.toppingCounts[5] >= 1) {
            GameCanvas2.drawImageRegion(x0 + 14 + 54, y0 + 3 + 36, 95, 1, 5, 15, 7);
        }
        if (GameCanvas2.toppingCounts[5] == 2) {
            GameCanvas2.drawImageRegion(x0 + 14 + 54, y0 + 3 + 54, 95, 1, 5, 15, 7);
        }

        if (GameCanvas2.beatPaused) {

            lastCol = 0;
            lastRow = 0;
            if (GameCanvas2.fieldX > 3 && GameCanvas2.fieldX < 8) {
                lastCol = 4;
                lastRow = 1;
            } else if (GameCanvas2.fieldX > 7 && GameCanvas2.fieldX < 12) {
                lastCol = 8;
                lastRow = 2;
            } else if (GameCanvas2.fieldX > 11 && GameCanvas2.fieldX < 16) {
                lastCol = 12;
                lastRow = 3;
            } else if (GameCanvas2.fieldX > 15 && GameCanvas2.fieldX < 18) {
                lastCol = 16;
                lastRow = 4;
            }

            if (GameCanvas2.fieldX == 4) {
                GameCanvas2.drawImageRegion(x0 + 14 + 81, y0 + 3, 95, 0, 12, 16, 7);
                GameCanvas2.drawImageRegion(x0 + 14, y0 + 3 + 18, 95, 0, 12, 16, 7);
            } else {
                GameCanvas2.drawImageRegion(x0 + 14 + (GameCanvas2.fieldX - lastCol) * 27, y0 + 3 + lastRow * 18, 95, 0, 12, 16, 7);
            }

            if (GameCanvas2.fieldY && GameCanvas2.extraCount < 2) {
                int msgId = (GameCanvas2.fieldX == 4) ? (588 + GameCanvas2.extraCount) : (749 + GameCanvas2.fieldX);
                String msg = ResourceLoader.getString(msgId) + ResourceLoader.getString(590);
                drawMessageBox(msg, 110, 10, 1);
            }
        }

        if (GameCanvas2.beatY == 2) {
            runTransition(7);
        }
    }

    // ===== Item details panel =====
    private static void drawItemDetails() {
        int x0 = GameCanvas2.centerX - 64,
                y0 = GameCanvas2.centerY - 69 - 2;

        int sprite;
        sprite = 0;
        switch (GameCanvas2.selectedItem) {
            case 0:
            case 4:
            case 8:
                sprite = 0;
                break;
            case 1:
            case 5:
            case 9:
                sprite = 1;
                break;
            case 2:
            case 7:
            case 11:
                sprite = 2;
                break;
            case 3:
            case 12:
            case 15:
                sprite = 3;
                break;
            case 6:
            case 13:
            case 16:
                sprite = 4;
                break;
            case 10:
            case 14:
            case 17:
                sprite = 5;
                break;
            default:
                break;
        }

        GameCanvas2.drawImageRegion(x0 + 10, y0 + 25, 155, 0 + sprite * 18, 0, 18, 14);

        switch (GameCanvas2.selectedItem) {
            case 4:
            case 5:
            case 7:
            case 12:
            case 13:
            case 14:
                GameCanvas2.drawIconSwapped(x0 + 9, y0 + 24, 29);
                break;
            case 8:
            case 9:
            case 11:
            case 15:
            case 16:
            case 17:
                GameCanvas2.drawIconSwapped(x0 + 9, y0 + 24, 30);
                break;
            default:
                break;
        }

        GameCanvas2.drawScrollingText(GameCanvas2.fontLarge, x0 + 30, y0 + 26, 84, 749 + GameCanvas2.selectedItem, null, 1, 4);
        GameCanvas2.fillRoundRect(x0 + 9, y0 + 40, 105, 59, 5, 5, 0xFECA52);
        for (int i = 0; i < 5; i++) {
            GameCanvas2.fillRectColor(x0 + 9 + i * 21, y0 + 101, 20, 16, 0xDFDFBF);
            GameCanvas2.fillRectColor(x0 + 9 + i * 21, y0 + 101 + 17, 20, 16, 0xDFDFBF);
        }
        drawTileRow(x0 + 21, y0 + 41, GameCanvas2.selectedItem);
        for (int j = 0; j < 5; j++) {
            if (j < GameCanvas2.spriteOffsets[GameCanvas2.selectedItem].length) {
                GameCanvas2.drawImageRegion(x0 + 9 + 3 + j * 21, y0 + 101 + 1, 207 + GameCanvas2.spriteOffsets[GameCanvas2.selectedItem][j] - 1, 0, 0, 19, 14);
            }
            if (j + 5 < GameCanvas2.spriteOffsets[GameCanvas2.selectedItem].length) {
                GameCanvas2.drawImageRegion(x0 + 9 + 3 + j * 21, y0 + 101 + 1 + 17, 207 + GameCanvas2.spriteOffsets[GameCanvas2.selectedItem][j + 5] - 1, 0, 0, 19, 14);
            }
        }
    }

    // ===== Popup options list =====
    private static void drawOptionList() {
        int x = GameCanvas2.centerX - 64,
                left = x + 9 + 52;

        GameCanvas2.fillRectColor(x + 9, GameCanvas2.centerY - 45, 105, 51, 0xDFDFBF);
        GameCanvas2.fillRectColor(x + 9, GameCanvas2.centerY + 10, 105, 51, 0xDFDFBF);

        for (int i = 0; i < GameCanvas2.attemptsLeft; i++) {
            int optionId = GameCanvas2.maxAttempts + i,
                    textY = GameCanvas2.centerY - 43 + i * 55;


            String text = null;
            int j = optionId;
            switch (j) {
                case 0:
                    text = ResourceLoader.getString(593);
                break;
                case 2:
                    text = ResourceLoader.getString(595);
                break;
                case 4:
                    text = ResourceLoader.getString(597);
                break;
                case 1:
                    if (GameCanvas2.customerMood < 3) {
                        text = ResourceLoader.getString(594);
                    }
                break;
                case 3:
                    if (GameCanvas2.bonusA < 7) {
                        text = ResourceLoader.getString(596);
                    }
                break;
                default:
                    break;
            }

            if (text != null) {
                GameCanvas2.wrapMessage(text, 103);
                int ty = textY;
                for (int l = 0; l < GameCanvas2.messageTotal; l++) {
                    GameCanvas2.fontLarge.drawTextAligned(GameCanvas2.messageBuffer[l], left, ty, 17);
                    ty += 12;
                }
            }
        }
    }

    // ===== Screen transitions (wipes) =====
    private static void runTransition(int screen) {

        int size = 0;
        switch (GameCanvas2.wipeStep) {
            case 1:
                GameCanvas2.fillRectColor(0, 0, 5, GameCanvas2.screenHeight, 0);
                size = (GameCanvas2.screenWidth - 4) / 7 + 1;
                for (int i = 0; i < size; i++) {
                    GameCanvas2.fillRectColor(4 + i * 7, 0, 2, GameCanvas2.screenHeight, 0);
                }
                break;
            case 2:
                GameCanvas2.fillRectColor(0, 0, 20, GameCanvas2.screenHeight, 0);
                size = (GameCanvas2.screenWidth - 24) / 7 + 1;
                for (int i = 0; i < size; i++) {
                    GameCanvas2.fillRectColor(24 + i * 7, 0, 3, GameCanvas2.screenHeight, 0);
                }
                break;
            case 3:
                GameCanvas2.fillRectColor(0, 0, 60, GameCanvas2.screenHeight, 0);
                size = (GameCanvas2.screenWidth - 62) / 7 + 1;
                for (int i = 0; i < size; i++) {
                    GameCanvas2.fillRectColor(62 + i * 7, 0, 5, GameCanvas2.screenHeight, 0);
                }
                break;
            case 4:
                GameCanvas2.fillRectColor(0, 0, 120, GameCanvas2.screenHeight, 0);
                size = (GameCanvas2.screenWidth - 121) / 7 + 1;
                for (int i = 0; i < size; i++) {
                    GameCanvas2.fillRectColor(121 + i * 10, 0, 8, GameCanvas2.screenHeight, 0);
                }
                break;
            case 5:
                GameCanvas2.fillRectColor(0, 0, GameCanvas2.screenWidth, GameCanvas2.screenHeight, 0);
                break;
        }

        if (GameCanvas2.beatY == 2) {
            GameCanvas2.wipeStep = GameCanvas2.wipeStep + 1;
        }

        if (GameCanvas2.wipeStep > 5) {
            GameCanvas2.wipeStep = 5;
            GameCanvas2.stateTimer = 0;

            switch (screen) {
                case 7:
                    GameCanvas2.prevScreen = 7;

                    GameCanvas2.upgradeShown = false;
                    finished = false;
                    GameCanvas2.resultsApplied = false;
                    GameCanvas2.selectedItem = 0;
                    if (GameCanvas2.dayNumber == 14) {
                        GameCanvas2.fieldH = 0;
                        GameCanvas2.clearHighlight();
                        GameCanvas2.extraKind = 20;
                        GameCanvas2.beatY = 2;
                        GameCanvas2.menuCursor = 60;
                        GameCanvas2.screenState = 20;
                        break;
                    }
                    if (GameCanvas2.dayNumber == 49) {
                        GameCanvas2.startLevel();
                        GameCanvas2.beatY = 2;
                        GameCanvas2.menuCursor = 65;
                        GameCanvas2.screenState = 20;
                        break;
                    }
                    GameCanvas2.nextPhase = 3;
                    GameCanvas2.menuCursor = 4;
                    GameCanvas2.screenState = 20;
                    break;
                case 8:
                    switch (GameCanvas2.beatKind) {
                        case 0:
                            GameCanvas2.setupLevel();
                            drawScreen(5, 1);
                            GameCanvas2.loadTextLine(491, GameCanvas2.screenWidth - 16);
                            GameCanvas2.beatKind2 = 0;
                            GameCanvas2.beatKind += 1;
                            GameCanvas2.screenState = 8;
                            GameCanvas2.beatY = 1;
                            break;
                        case 31:
                            drawScreen(8, 0);
                            GameCanvas2.loadTextLine(506, GameCanvas2.screenWidth - 16);
                            GameCanvas2.beatKind2 = 0;
                            GameCanvas2.beatKind = 32;
                            GameCanvas2.beatY = 1;
                            break;
                        case 32:
                            GameCanvas2.beatKind2 = 0;
                            GameCanvas2.beatActive = false;
                            GameCanvas2.menuCursor = 4;
                            GameCanvas2.screenState = 20;
                            break;
                    }
                    break;
                case 63:
                    GameCanvas2.stateTimer = 0;

                    if (GameCanvas2.extraKind == 10) {
                        GameCanvas2.resumeMode = 1;
                    } else {
                        GameCanvas2.fieldH = 0;
                    }
                    if (GameCanvas2.prevScreen == 11) {
                        GameCanvas2.configFlagB = false;
                        GameCanvas2.menuCursor = 11;
                        GameCanvas2.screenState = 20;
                        break;
                    }
                    GameCanvas2.prevScreen = 63;
                    GameCanvas2.menuCursor = 4;
                    GameCanvas2.screenState = 20;
                    break;
                case 3:
                    if (GameCanvas2.fieldByte == 19) {
                        GameCanvas2.configG = 2;
                        GameCanvas2.initLevel();
                        GameCanvas2.textData = ResourceLoader.readEntry(243, null, 0, 0, 0);

                        drawScreen(5, 0);
                        GameCanvas2.fieldH = 1;
                        GameCanvas2.loadTextLine(62, GameCanvas2.screenWidth - 16);
                        GameCanvas2.beatY = 1;
                        break;
                    }
                    if (GameCanvas2.fieldByte == 26) {
                        GameCanvas2.configG = 3;
                        GameCanvas2.loadFontData();
                        drawScreen(4, 0);
                        GameCanvas2.loadTextLine(69, GameCanvas2.screenWidth - 16);
                        GameCanvas2.sceneDelay = 14;
                        GameCanvas2.fieldH = 1;
                        GameCanvas2.beatY = 1;
                        break;
                    }
                    GameCanvas2.menuCursor = 8;
                    GameCanvas2.screenState = 20;
                    break;
                case 1:
                    if (GameCanvas2.dailyScore == 0) {
                        GameCanvas2.menuCursor = 3;
                    } else if (GameCanvas2.dailyScore == 1) {
                        finished = false;
                        GameCanvas2.upgradeShown = false;

                        if (GameCanvas2.dayNumber == 14) {
                            GameCanvas2.fieldH = 0;
                            GameCanvas2.clearHighlight();
                            GameCanvas2.extraKind = 20;
                            GameCanvas2.beatY = 2;
                            GameCanvas2.menuCursor = 60;
                        } else if (GameCanvas2.dayNumber == 49) {
                            GameCanvas2.startLevel();
                            GameCanvas2.beatY = 2;
                            GameCanvas2.prevScreen = screen;
                            GameCanvas2.menuCursor = 65;
                        } else {
                            GameCanvas2.dailyScore = 0;
                            GameCanvas2.nextPhase = 3;
                            GameCanvas2.menuCursor = 4;
                        }
                    } else if (GameCanvas2.dailyScore == 2) {
                        GameCanvas2.menuCursor = 5;
                    }
                    GameCanvas2.screenState = 20;
                    break;
                case 4:
                    if (GameCanvas2.gameOver) {
                        GameCanvas2.configH = 1;
                        GameCanvas2.idleCount = 5;
                        GameCanvas2.levelNumber = GameCanvas2.randomRange(0, 5);
                        GameCanvas2.tipsEarned = 1;
                        GameCanvas2.ovenStates[0] = 1;
                        GameCanvas2.ovenStates[2] = 1;
                        GameCanvas2.presetStage = 2;
                        for (int l = 0; l < 3; l++) {
                            GameCanvas2.ovenTemps[l] = 2;
                        }

                    }
                    GameCanvas2.menuCursor = 5;
                    GameCanvas2.menuScroll = 0;
                    GameCanvas2.screenState = 20;
                    break;
                case 67:
                    GameCanvas2.menuCursor = 100;
                    GameCanvas2.screenState = 20;
                    break;
            }
        }
        if (GameCanvas2.beatY == 1) {
            if ((GameCanvas2.wipeStep -= 1) < 0) {
                GameCanvas2.wipeStep = 0;
                GameCanvas2.beatY = 0;
            }
        }
    }

}
