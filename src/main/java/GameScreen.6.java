final class GameScreen extends GameCanvas2 {

    private static void drawStatusBar(int y, int flags) {
        int pad = 24;
        if ((flags & 4) != 0) {
            String labelA = ResourceLoader.getString(575);
            String labelB = ResourceLoader.getString(576);
            // The side labels slide in: the hidden part shrinks by a third each frame
            if (++GameCanvas2.beatA == 1) {
                GameCanvas2.beatC = GameCanvas2.fontSmall.measureText(labelA);
                int w;
                if ((w = GameCanvas2.fontSmall.measureText(labelB)) > GameCanvas2.beatC) {
                    GameCanvas2.beatC = w;
                }
                GameCanvas2.beatB = GameCanvas2.beatC += 12;
            } else if (GameCanvas2.beatA > 4 && (GameCanvas2.beatB -= GameCanvas2.beatB / 3) < 4) {
                GameCanvas2.beatB = 0;
            }
            if (GameCanvas2.beatA > 2 && (flags & 2) != 0) {
                GameCanvas2.drawImageScaled(GameCanvas2.centerX, y - 40 - (GameCanvas2.frameCount & 2), 98, 17);
            }
            pad = GameCanvas2.beatC - GameCanvas2.beatB;
            if (GameCanvas2.screenWidth > 160) {
                GameCanvas2.fillRoundRect(-3, y - 21, pad, 21, 5, 5, 0);
                GameCanvas2.fillRoundRect(-2, y - 20, pad - 2, 19, 5, 5, 10485567);
                GameCanvas2.fillRectColor(0, y - 18, pad - 6, 15, 2072383);
                GameCanvas2.fontSmall.drawTextById(575, pad - 9, y - 10, 10);
                GameCanvas2.drawImageScaled(-GameCanvas2.beatB, y - 21, 1, 36);
                GameCanvas2.fillRoundRect(GameCanvas2.screenWidth - pad + 3, y - 21, pad, 21, 5, 5, 0);
                GameCanvas2.fillRoundRect(GameCanvas2.screenWidth - pad + 4, y - 20, pad, 19, 5, 5, 63736);
                GameCanvas2.fillRectColor(GameCanvas2.screenWidth - pad + 6, y - 18, pad, 15, 32944);
                GameCanvas2.fontSmall.drawTextById(576, GameCanvas2.screenWidth - pad + 9, y - 10, 6);
                GameCanvas2.drawImageScaled(GameCanvas2.screenWidth + GameCanvas2.beatB, y - 21, 7, 40);
            }
        } else {
            y += 22;
        }
        if ((flags & 1) != 0) {
            GameCanvas2.fillRoundRect(pad - 3 - 24, y - 37, 24, 18, 5, 5, 0);
            GameCanvas2.fillRectColor(pad - 3 - 23, y - 36, 22, 16, 10485567);
            GameCanvas2.fillRectColor(pad - 3 - 22, y - 35, 20, 14, 2072383);
            GameCanvas2.fillRoundRect(GameCanvas2.screenWidth - pad + 3, y - 37, 24, 18, 5, 5, 0);
            GameCanvas2.fillRectColor(GameCanvas2.screenWidth - pad + 4, y - 36, 22, 16, 63736);
            GameCanvas2.fillRectColor(GameCanvas2.screenWidth - pad + 5, y - 35, 20, 14, 32944);
            int textX = pad - 3 - 12;
            GameCanvas2.fontSmall.drawTextAligned(String.valueOf(GameCanvas2.eventCounts[0]), textX, y - 28, 3);
            GameCanvas2.fontSmall.drawTextAligned(String.valueOf(GameCanvas2.eventCounts[1]), GameCanvas2.screenWidth - textX, y - 28, 3);
        }
    }

    private static void drawFrame() {
        GameCanvas2.gfx.drawImage(GameCanvas2.bufferImage, 0, 0, 20);
        if (GameCanvas2.rackTime == 0 || GameCanvas2.screenHeight >= 190) {
            int barY = GameCanvas2.screenHeight < 190 ? GameCanvas2.centerY - 66 : GameCanvas2.centerY - 92;
            GameCanvas2.drawImageRegion(GameCanvas2.centerX - 52, barY + 1, 155, 0 + GameCanvas2.nextKind * 18, 0, 18, 14);
            if (GameCanvas2.byteBufW[GameCanvas2.levelBytes[GameCanvas2.beatByte]] == 1) {
                GameCanvas2.drawIconSwapped(GameCanvas2.centerX - 53, barY, 29);
            } else if (GameCanvas2.byteBufW[GameCanvas2.levelBytes[GameCanvas2.beatByte]] == 2) {
                GameCanvas2.drawIconSwapped(GameCanvas2.centerX - 53, barY, 30);
            }
            GameCanvas2.fontLarge.drawTextById(749 + GameCanvas2.levelBytes[GameCanvas2.beatByte], GameCanvas2.centerX - 31, barY + 2, 20);
        }
        switch (GameCanvas2.rackTime) {
            case 0:
                drawSlotPanel();
                break;
            case 1:
                if (GameCanvas2.screenState == 8) {
                    drawScrollingRowEnd();
                    break;
                }
                drawScrollingRow();
                break;
            default:
                break;
        }
        if (GameCanvas2.rackTime > 0) {
            GameCanvas2.drawImageAt(GameCanvas2.centerX - 88, GameCanvas2.centerY - 68, 86);
            GameCanvas2.drawImageRegion(GameCanvas2.centerX - 55 - 27, GameCanvas2.centerY - 91 + 32, 155, 0 + GameCanvas2.nextKind2 * 18, 0, 18, 14);
            if (GameCanvas2.beatByte + 1 < 30 && GameCanvas2.byteBufW[GameCanvas2.levelBytes[GameCanvas2.beatByte + 1]] == 1) {
                GameCanvas2.drawIconSwapped(GameCanvas2.centerX - 56 - 27, GameCanvas2.centerY - 92 + 32, 29);
            } else if (GameCanvas2.beatByte + 1 < 30 && GameCanvas2.byteBufW[GameCanvas2.levelBytes[GameCanvas2.beatByte + 1]] == 2) {
                GameCanvas2.drawIconSwapped(GameCanvas2.centerX - 56 - 27, GameCanvas2.centerY - 92 + 32, 30);
            }
        }
        if (GameCanvas2.rackTime > 0) {
            drawMarkersA();
        }
        if (GameCanvas2.cookTime >= 1) {
            switch (GameCanvas2.toppingTotal) {
                case 0:
                    for (int i = 0; i < GameCanvas2.layoutData.length; i++) {
                        GameCanvas2.drawImageRegion(GameCanvas2.deliveryX + GameCanvas2.layoutData[i], GameCanvas2.deliveryY + GameCanvas2.layoutFlags[i] - 5, 195 + GameCanvas2.nextKind, 0, 15, 17, 12);
                    }
                    GameCanvas2.toppingTotal = 1;
                    break;
                case 1:
                    for (int i = 0; i < GameCanvas2.animFrames.length; i++) {
                        GameCanvas2.drawImageRegion(GameCanvas2.deliveryX + GameCanvas2.animFrames[i], GameCanvas2.deliveryY + GameCanvas2.animDelays[i], 195 + GameCanvas2.nextKind, 0, 15, 17, 12);
                    }
                    break;
                default:
                    break;
            }
        }
        if (GameCanvas2.rackTime > 0) {
            drawMarkersB();
        }
        if (GameCanvas2.menuSelect > 0) {
            advanceStage();
        }
        if (GameCanvas2.rackTime > 0 && !GameCanvas2.toppingPlaced[GameCanvas2.cheeseData.length - 1] && GameCanvas2.sliceCount < -230 && !GameCanvas2.beatDone) {
            evaluateResult();
            GameCanvas2.menuSelect = 1;
            GameCanvas2.beatDone = true;
        }
        GameCanvas2.updateEvent();
        drawStatusBar(GameCanvas2.screenHeight, 1 | (GameCanvas2.screenHeight > 200 ? 4 : 0));
    }

    private static void drawFrameBox(int x, int y) {
        GameCanvas2.fillRoundRect(x, y, 32, 11, 5, 5, 13220065);
        GameCanvas2.fillRoundRect(x + 1, y + 1, 30, 9, 5, 5, 2039615);
    }

    private static void drawTileRow(int x, int y, int row) {
        int savedX = GameCanvas2.deliveryX;
        int savedY = GameCanvas2.deliveryY;
        GameCanvas2.deliveryX = x;
        GameCanvas2.deliveryY = y;
        GameCanvas2.drawImageRegion(GameCanvas2.deliveryX, GameCanvas2.deliveryY, 191, 0, 0, 80, 58);
        byte[] cells = GameCanvas2.recipeLayouts[row];
        for (int j = 0; j < cells.length; j++) {
            byte cell = cells[j];
            if (GameCanvas2.tileData[cell - 1] <= 3) {
                drawItemIcons(cell, GameCanvas2.toppingLimits);
            }
        }
        for (int j = 0; j < GameCanvas2.animFrames.length; j++) {
            GameCanvas2.drawImageRegion(GameCanvas2.deliveryX + GameCanvas2.animFrames[j], GameCanvas2.deliveryY + GameCanvas2.animDelays[j], 195 + GameCanvas2.tileFlags[row], 0, 15, 17, 12);
        }
        for (int j = 0; j < cells.length; j++) {
            byte cell = cells[j];
            if (GameCanvas2.tileData[cell - 1] >= 4) {
                drawItemIcons(cell, GameCanvas2.toppingLimits);
            }
        }
        GameCanvas2.deliveryX = savedX;
        GameCanvas2.deliveryY = savedY;
    }

    private static void drawSlotPanel() {
        int offsetY = 0;
        switch (GameCanvas2.cookTime) {
            case 1:
                GameCanvas2.bakeTime = 25;
                GameCanvas2.rackCount = -1;
                GameCanvas2.cookTime = 2;
            case 2:
                GameCanvas2.cookTime = 3;
                break;
            case 3:
                GameCanvas2.bakeTime = 35;
                GameCanvas2.rackCount = -2;
                GameCanvas2.cookTime = 4;
            case 4:
                GameCanvas2.cookTime = 5;
                break;
            case 5:
                GameCanvas2.cookTime = 6;
                GameCanvas2.rackTime = 1;
                break;
            default:
                break;
        }
        if (GameCanvas2.cookTime < 6) {
            int left = GameCanvas2.centerX - 60;
            int top = GameCanvas2.centerY + 6 + GameCanvas2.bakeTime;
            int x0 = left;
            int scratch1 = 0;
            int scratch2 = 0;
            int scratch3 = 0;
            int scratch4 = 0;
            int rows;
            int panelH;
            int shelfCount;
            int extraH;
            if (GameCanvas2.ovenLevel < 4) {
                GameCanvas2.sauceCount = 1;
                rows = 3;
                panelH = 18;
                shelfCount = 2;
                extraH = 0;
            } else {
                GameCanvas2.sauceCount = 2;
                rows = 6;
                panelH = 33;
                shelfCount = 4;
                extraH = 15;
            }
            GameCanvas2.fillRectColor(x0 + 3, top + 3, 114, panelH, 12566463);
            GameCanvas2.drawImageRegion(x0, top, 203, 0, 0, 3, 3);
            for (int k = 0; k < 11; k++) {
                GameCanvas2.drawImageRegion(x0 + 3 + k * 10, top, 204, 0, 0, 10, 3);
                GameCanvas2.drawImageRegion(x0 + 3 + k * 10, top + 21 + extraH, 204, 0, 3, 10, 5);
            }
            GameCanvas2.drawImageRegion(x0 + 117, top, 203, 3, 0, 3, 3);
            GameCanvas2.drawImageRegion(x0 + 110 - 3, top, 204, 0, 0, 10, 3);
            GameCanvas2.drawImageRegion(x0 + 110 - 3, top + 21 + extraH, 204, 0, 3, 10, 5);
            for (int k = 0; k < rows; k++) {
                GameCanvas2.drawImageRegion(x0, top + 3 + k * 6, 203, 5, 9, 3, 6);
                GameCanvas2.drawImageRegion(x0 + 117, top + 3 + k * 6, 203, 5, 9, 3, 6);
            }
            GameCanvas2.drawImageRegion(x0, top + 20 + extraH, 203, 0, 3, 4, 6);
            GameCanvas2.drawImageRegion(x0 + 116, top + 20 + extraH, 203, 4, 3, 4, 6);
            for (int k = 0; k < shelfCount; k++) {
                GameCanvas2.drawImageRegion(x0 + 4, top + 4 + (k << 3), 203, 0, 9, 5, 6);
                GameCanvas2.drawImageRegion(x0 + 111, top + 4 + (k << 3), 203, 0, 9, 5, 6);
            }
            for (int k = 0; k < 3; k++) {
                GameCanvas2.drawImageAt(x0 + 11 + k * 34, top + 3, 205);
                if (GameCanvas2.sauceCount == 2) {
                    GameCanvas2.drawImageAt(x0 + 11 + k * 34, top + 3 + 16, 205);
                }
            }
            for (int k = 0; k < 3; k++) {
                GameCanvas2.drawNumber(k + 1, 31, GameCanvas2.centerX - 45 + k * 34, GameCanvas2.centerY + 9 + GameCanvas2.bakeTime, 5, 7, 0, 0);
                GameCanvas2.drawImageRegion(GameCanvas2.centerX - 42 + k * 34, GameCanvas2.centerY + 8 + GameCanvas2.bakeTime, k + 195, 0, 0, 17, 15);
                if (GameCanvas2.toppingCounts[k] == 1) {
                    GameCanvas2.drawIconSwapped(GameCanvas2.centerX - 30 + k * 34, GameCanvas2.centerY + 14 + GameCanvas2.bakeTime, 29);
                } else if (GameCanvas2.toppingCounts[k] == 2) {
                    GameCanvas2.drawIconSwapped(GameCanvas2.centerX - 30 + k * 34, GameCanvas2.centerY + 14 + GameCanvas2.bakeTime, 30);
                }
            }
            if (GameCanvas2.ovenLevel >= 4) {
                GameCanvas2.drawNumber(4, 31, GameCanvas2.centerX - 45, GameCanvas2.centerY + 9 + 16 + GameCanvas2.bakeTime, 5, 7, 0, 0);
                GameCanvas2.drawImageRegion(GameCanvas2.centerX - 42, GameCanvas2.centerY + 8 + 16 + GameCanvas2.bakeTime, 198, 0, 0, 17, 15);
                if (GameCanvas2.toppingCounts[3] == 1) {
                    GameCanvas2.drawIconSwapped(GameCanvas2.centerX - 30, GameCanvas2.centerY + 14 + 16 + GameCanvas2.bakeTime, 29);
                } else if (GameCanvas2.toppingCounts[3] == 2) {
                    GameCanvas2.drawIconSwapped(GameCanvas2.centerX - 30, GameCanvas2.centerY + 14 + 16 + GameCanvas2.bakeTime, 30);
                }
            }
            if (GameCanvas2.ovenLevel >= 7) {
                GameCanvas2.drawNumber(5, 31, GameCanvas2.centerX - 45 + 34, GameCanvas2.centerY + 9 + 16 + GameCanvas2.bakeTime, 5, 7, 0, 0);
                GameCanvas2.drawImageRegion(GameCanvas2.centerX - 42 + 34, GameCanvas2.centerY + 8 + 16 + GameCanvas2.bakeTime, 199, 0, 0, 17, 15);
                if (GameCanvas2.toppingCounts[4] == 1) {
                    GameCanvas2.drawIconSwapped(GameCanvas2.centerX - 30 + 34, GameCanvas2.centerY + 14 + 16 + GameCanvas2.bakeTime, 29);
                } else if (GameCanvas2.toppingCounts[4] == 2) {
                    GameCanvas2.drawIconSwapped(GameCanvas2.centerX - 30 + 34, GameCanvas2.centerY + 14 + 16 + GameCanvas2.bakeTime, 30);
                }
            }
            if (GameCanvas2.ovenLevel >= 11) {
                GameCanvas2.drawNumber(6, 31, GameCanvas2.centerX - 45 + 68, GameCanvas2.centerY + 9 + 16 + GameCanvas2.bakeTime, 5, 7, 0, 0);
                GameCanvas2.drawImageRegion(GameCanvas2.centerX - 42 + 68, GameCanvas2.centerY + 8 + 16 + GameCanvas2.bakeTime, 200, 0, 0, 17, 15);
                if (GameCanvas2.toppingCounts[5] == 1) {
                    GameCanvas2.drawIconSwapped(GameCanvas2.centerX - 30 + 68, GameCanvas2.centerY + 14 + 16 + GameCanvas2.bakeTime, 29);
                } else if (GameCanvas2.toppingCounts[5] == 2) {
                    GameCanvas2.drawIconSwapped(GameCanvas2.centerX - 30 + 68, GameCanvas2.centerY + 14 + 16 + GameCanvas2.bakeTime, 30);
                }
            }
            if (GameCanvas2.ovenLevel > 3) {
                offsetY = 15;
            }
            GameCanvas2.fillRectColor(GameCanvas2.centerX - 55, GameCanvas2.centerY + 32 + GameCanvas2.bakeTime + offsetY, 111, 4 + GameCanvas2.rackCount, 0);
            if (GameCanvas2.lossTimer != 60 && GameCanvas2.lossCount < 5 && GameCanvas2.screenState == 66) {
                int yOff = 0;
                int ep = GameCanvas2.lossTimer;
                if (GameCanvas2.lossTimer > 2) {
                    yOff = 16;
                    ep = GameCanvas2.lossTimer - 3;
                }
                GameCanvas2.drawImageRegion(GameCanvas2.centerX - 41 + ep * 34, GameCanvas2.centerY + 8 + yOff, 201, 15, 0, 15, 16);
                GameCanvas2.lossCount++;
            }
            if (GameCanvas2.lossCount >= 5 && GameCanvas2.screenState == 66) {
                GameCanvas2.lossTimer = 60;
                GameCanvas2.lossCount = 0;
            }
        }
    }

    private static void drawScrollingRow() {
        for (int i = 0; i < GameCanvas2.cheeseData.length; i++) {
            if (GameCanvas2.deliveryX2 + i * 24 + GameCanvas2.sliceCount - GameCanvas2.beatCount2 * 14 > GameCanvas2.centerX - 60 && GameCanvas2.deliveryX2 + i * 24 + GameCanvas2.sliceCount - GameCanvas2.beatCount2 * 14 < GameCanvas2.centerX + 60) {
                GameCanvas2.drawImageRegion(GameCanvas2.deliveryX2 + i * 24 + GameCanvas2.sliceCount - GameCanvas2.beatCount2 * 14, GameCanvas2.centerY - 65, 207 + GameCanvas2.cheeseData[i] - 1, 0, 0, 14, 14);
            }
            if (GameCanvas2.deliveryX2 + i * 24 + GameCanvas2.sliceCount > GameCanvas2.centerX - 68 && GameCanvas2.deliveryX2 + i * 24 + GameCanvas2.sliceCount + 14 <= GameCanvas2.centerX + 53) {
                GameCanvas2.toppingPlaced[i] = true;
                GameCanvas2.beatSlots[i] = true;
            } else {
                GameCanvas2.toppingPlaced[i] = false;
                if (GameCanvas2.beatSlots[i] && !GameCanvas2.toppingPlaced[i]) {
                    if (GameCanvas2.toppingKinds[i] == 0) {
                        GameCanvas2.toppingKinds[i] = 2;
                    }
                    if (i >= GameCanvas2.toppingLimit) {
                        GameCanvas2.toppingLimit = i + 1;
                    }
                }
            }
        }
        if (!GameCanvas2.stockFlag) {
            GameCanvas2.sliceCount -= 3;
        }
        drawBottomBar();
    }

    private static void drawScrollingRowEnd() {
        for (int i = 0; i < GameCanvas2.cheeseData.length; i++) {
            if (GameCanvas2.deliveryX2 + i * 24 + GameCanvas2.sliceCount - GameCanvas2.beatCount2 * 14 > GameCanvas2.centerX - 60 && GameCanvas2.deliveryX2 + i * 24 + GameCanvas2.sliceCount - GameCanvas2.beatCount2 * 14 < GameCanvas2.centerX + 60) {
                GameCanvas2.drawImageRegion(GameCanvas2.deliveryX2 + i * 24 + GameCanvas2.sliceCount - GameCanvas2.beatCount2 * 14, GameCanvas2.centerY - 65, 207 + GameCanvas2.cheeseData[i] - 1, 0, 0, 14, 14);
            }
            if (GameCanvas2.deliveryX2 + i * 24 + GameCanvas2.sliceCount >= GameCanvas2.centerX - 60 && GameCanvas2.deliveryX2 + i * 24 + GameCanvas2.sliceCount + 14 <= GameCanvas2.centerX + 53) {
                GameCanvas2.toppingPlaced[i] = true;
                GameCanvas2.beatSlots[i] = true;
            } else {
                GameCanvas2.toppingPlaced[i] = false;
                if (GameCanvas2.beatSlots[i] && !GameCanvas2.toppingPlaced[i]) {
                    if (GameCanvas2.toppingKinds[i] == 0) {
                        GameCanvas2.toppingKinds[i] = 2;
                    }
                    if (i >= GameCanvas2.toppingLimit) {
                        GameCanvas2.toppingLimit = i + 1;
                    }
                }
            }
        }
        if (GameCanvas2.beatKind == 16) {
            if (GameCanvas2.sliceCount > -102) {
                GameCanvas2.sliceCount -= 3;
            } else {
                GameCanvas2.beatKind++;
            }
        } else if (GameCanvas2.beatKind >= 21) {
            GameCanvas2.sliceCount -= 3;
        }
        drawBottomBar();
    }

    private static void drawBottomBar() {
        for (int i = 0; i < GameCanvas2.toppingLimit + 1; i++) {
            if (GameCanvas2.deliveryX2 + i * 24 + GameCanvas2.sliceCount - GameCanvas2.beatCount2 * 14 > GameCanvas2.centerX - 70) {
                if (GameCanvas2.toppingKinds[i] == 1) {
                    GameCanvas2.drawImageRegion(GameCanvas2.deliveryX2 + i * 24 + GameCanvas2.sliceCount - GameCanvas2.beatCount2 * 14, GameCanvas2.centerY - 67, 201, 0, 0, 15, 16);
                } else if (GameCanvas2.toppingKinds[i] == 2) {
                    GameCanvas2.drawImageRegion(GameCanvas2.deliveryX2 + i * 24 + GameCanvas2.sliceCount - GameCanvas2.beatCount2 * 14, GameCanvas2.centerY - 67, 201, 15, 0, 15, 16);
                }
            }
        }
        GameCanvas2.drawImageClipped(GameCanvas2.gfx, 0, GameCanvas2.centerY - 68, GameCanvas2.bufferImage, 0, GameCanvas2.centerY - 68, GameCanvas2.centerX - 55, 19);
        GameCanvas2.drawImageClipped(GameCanvas2.gfx, GameCanvas2.centerX + 55, GameCanvas2.centerY - 68, GameCanvas2.bufferImage, GameCanvas2.centerX + 55, GameCanvas2.centerY - 68, GameCanvas2.centerX - 55, 19);
        GameCanvas2.drawImageRegion(GameCanvas2.centerX - 55, GameCanvas2.centerY - 68, 202, 0, 0, 2, 19);
        GameCanvas2.drawImageRegion(GameCanvas2.centerX + 53, GameCanvas2.centerY - 68, 202, 14, 0, 2, 19);
        for (int i = 0; i < GameCanvas2.sauceData.length; i++) {
            if (i < 3) {
                GameCanvas2.drawImageRegion(GameCanvas2.centerX - 36 + i * 31, GameCanvas2.centerY + 17, 207 + GameCanvas2.sauceData[i] - 1, 0, 0, 14, 14);
            } else if (i >= 3 && i < 6) {
                GameCanvas2.drawImageRegion(GameCanvas2.centerX - 36 + (i - 3) * 31, GameCanvas2.centerY + 17 + 16, 207 + GameCanvas2.sauceData[i] - 1, 0, 0, 14, 14);
            } else if (i >= 6 && i < 9) {
                GameCanvas2.drawImageRegion(GameCanvas2.centerX - 36 + (i - 6) * 31, GameCanvas2.centerY + 17 + 32, 207 + GameCanvas2.sauceData[i] - 1, 0, 0, 14, 14);
            }
        }
    }

    private static void drawMarkersA() {
        if (!GameCanvas2.menuOpen) {
            GameCanvas2.menuIndex = GameCanvas2.toppingLimit;
            GameCanvas2.menuOpen = true;
        }
        for (int index = GameCanvas2.menuIndex; index < GameCanvas2.toppingLimit + 1; index++) {
            if (index > 0 && GameCanvas2.toppingKinds[index - 1] == 1) {
                drawItemIcons(GameCanvas2.cheeseData[index - 1], GameCanvas2.toppingQty);
            }
        }
    }

    private static void drawMarkersB() {
        if (!GameCanvas2.menuBusy) {
            GameCanvas2.menuPage = GameCanvas2.toppingLimit;
            GameCanvas2.menuBusy = true;
        }
        for (int index = GameCanvas2.menuPage; index < GameCanvas2.toppingLimit + 1; index++) {
            if (index > 0 && GameCanvas2.toppingKinds[index - 1] == 1 && GameCanvas2.toppingKinds[GameCanvas2.toppingLimit - 1] == 1) {
                drawItemIcons(GameCanvas2.cheeseData[index - 1], GameCanvas2.toppingQty);
            }
        }
    }

    private static void drawItemIcons(int icon, byte[] states) {
        if (icon == 1) {
            switch (states[0]) {
                case 0:
                    for (int k = 0; k < GameCanvas2.layoutData.length; k++) {
                        GameCanvas2.drawImageRegion(GameCanvas2.deliveryX + GameCanvas2.layoutData[k], GameCanvas2.deliveryY + GameCanvas2.layoutFlags[k] - 5, 207, 0, 14, 19, 14);
                    }
                    states[0] = 1;
                    break;
                case 1:
                    for (int k = 0; k < GameCanvas2.pathPointsX.length; k++) {
                        GameCanvas2.drawImageRegion(GameCanvas2.deliveryX + GameCanvas2.pathPointsX[k], GameCanvas2.deliveryY + GameCanvas2.pathPointsY[k], 207, 0, 14, 19, 14);
                    }
                    break;
                default:
                    break;
            }
        }
        if (icon == 18 || icon == 19) {
            switch (states[1]) {
                case 0:
                    for (int k = 0; k < GameCanvas2.layoutData.length; k++) {
                        GameCanvas2.drawImageRegion(GameCanvas2.deliveryX + GameCanvas2.layoutData[k], GameCanvas2.deliveryY + GameCanvas2.layoutFlags[k] - 5, icon + 206, 0, 14, 19, 14);
                    }
                    states[1] = 1;
                    break;
                case 1:
                    for (int k = 0; k < GameCanvas2.pathPointsX.length; k++) {
                        GameCanvas2.drawImageRegion(GameCanvas2.deliveryX + GameCanvas2.pathPointsX[k], GameCanvas2.deliveryY + GameCanvas2.pathPointsY[k], icon + 206, 0, 14, 19, 14);
                    }
                    break;
                default:
                    break;
            }
        }
        if (icon == 2 || icon == 6) {
            switch (states[2]) {
                case 0:
                    for (int k = 0; k < GameCanvas2.layoutData.length; k++) {
                        GameCanvas2.drawImageRegion(GameCanvas2.deliveryX + GameCanvas2.layoutData[k], GameCanvas2.deliveryY + GameCanvas2.layoutFlags[k] - 5, icon + 206, 0, 14, 19, 14);
                    }
                    states[2] = 1;
                    break;
                case 1:
                    for (int k = 0; k < GameCanvas2.pathPointsX.length; k++) {
                        GameCanvas2.drawImageRegion(GameCanvas2.deliveryX + GameCanvas2.pathPointsX[k], GameCanvas2.deliveryY + GameCanvas2.pathPointsY[k], icon + 206, 0, 14, 19, 14);
                    }
                    break;
                default:
                    break;
            }
        }
        if (icon == 3 || icon == 7) {
            switch (states[3]) {
                case 0:
                    for (int k = 0; k < GameCanvas2.layoutData.length; k++) {
                        GameCanvas2.drawImageRegion(GameCanvas2.deliveryX + GameCanvas2.layoutData[k], GameCanvas2.deliveryY + GameCanvas2.layoutFlags[k] - 5, icon + 206, 0, 14, 19, 14);
                    }
                    states[3] = 1;
                    break;
                case 1:
                    for (int k = 0; k < GameCanvas2.pathPointsX.length; k++) {
                        GameCanvas2.drawImageRegion(GameCanvas2.deliveryX + GameCanvas2.pathPointsX[k], GameCanvas2.deliveryY + GameCanvas2.pathPointsY[k], icon + 206, 0, 14, 19, 14);
                    }
                    break;
                default:
                    break;
            }
        }
        if (icon == 5 || icon == 9 || icon == 11) {
            switch (states[4]) {
                case 0:
                    for (int k = 0; k < GameCanvas2.layoutData.length; k++) {
                        GameCanvas2.drawImageRegion(GameCanvas2.deliveryX + GameCanvas2.layoutData[k], GameCanvas2.deliveryY + GameCanvas2.layoutFlags[k] - 5, icon + 206, 0, 14, 19, 14);
                    }
                    states[4] = 1;
                    break;
                case 1:
                    for (int k = 0; k < GameCanvas2.recipeData.length; k++) {
                        GameCanvas2.drawImageRegion(GameCanvas2.deliveryX + GameCanvas2.recipeData[k], GameCanvas2.deliveryY + GameCanvas2.recipeCounts[k], icon + 206, 0, 14, 19, 14);
                    }
                    break;
                default:
                    break;
            }
        }
        if (icon == 4 || icon == 8 || icon == 10) {
            switch (states[5]) {
                case 0:
                    for (int k = 0; k < GameCanvas2.layoutData.length; k++) {
                        GameCanvas2.drawImageRegion(GameCanvas2.deliveryX + GameCanvas2.layoutData[k], GameCanvas2.deliveryY + GameCanvas2.layoutFlags[k] - 5, icon + 206, 0, 14, 19, 14);
                    }
                    states[5] = 1;
                    break;
                case 1:
                    for (int k = 0; k < GameCanvas2.colorTable.length; k++) {
                        GameCanvas2.drawImageRegion(GameCanvas2.deliveryX + GameCanvas2.colorTable[k], GameCanvas2.deliveryY + GameCanvas2.effectData[k], icon + 206, 0, 14, 19, 14);
                    }
                    break;
                default:
                    break;
            }
        }
        if (icon == 12 || icon == 15 || icon == 16 || icon == 17) {
            switch (states[6]) {
                case 0:
                    for (int k = 0; k < GameCanvas2.layoutData.length; k++) {
                        GameCanvas2.drawImageRegion(GameCanvas2.deliveryX + GameCanvas2.layoutData[k], GameCanvas2.deliveryY + GameCanvas2.layoutFlags[k] - 5, icon + 206, 0, 14, 19, 14);
                    }
                    states[6] = 1;
                    break;
                case 1:
                    for (int k = 0; k < GameCanvas2.soundData.length; k++) {
                        GameCanvas2.drawImageRegion(GameCanvas2.deliveryX + GameCanvas2.soundData[k], GameCanvas2.deliveryY + GameCanvas2.hintData[k], icon + 206, 0, 14, 19, 14);
                    }
                    break;
                default:
                    break;
            }
        }
        if (icon == 20 || icon == 21) {
            switch (states[7]) {
                case 0:
                    for (int k = 0; k < GameCanvas2.layoutData.length; k++) {
                        GameCanvas2.drawImageRegion(GameCanvas2.deliveryX + GameCanvas2.layoutData[k] - 6, GameCanvas2.deliveryY + GameCanvas2.layoutFlags[k] - 5, icon + 206, 0, 14, 19, 14);
                    }
                    states[7] = 1;
                    break;
                case 1:
                    for (int k = 0; k < GameCanvas2.menuData.length; k++) {
                        GameCanvas2.drawImageRegion(GameCanvas2.deliveryX + GameCanvas2.menuData[k] + 1, GameCanvas2.deliveryY + GameCanvas2.panelData[k] + 2, icon + 206, 0, 14, 19, 14);
                    }
                    break;
                default:
                    break;
            }
        }
        if (icon == 14) {
            switch (states[9]) {
                case 0:
                    GameCanvas2.drawImageRegion(GameCanvas2.deliveryX + 27, GameCanvas2.deliveryY - 5 + 17, icon + 206, 0, 14, 19, 14);
                    states[9] = 1;
                    break;
                case 1:
                    GameCanvas2.drawImageRegion(GameCanvas2.deliveryX + 27, GameCanvas2.deliveryY + 17, icon + 206, 0, 14, 26, 18);
                    break;
                default:
                    break;
            }
        }
        if (icon == 23) {
            switch (states[9]) {
                case 0:
                    GameCanvas2.drawImageRegion(GameCanvas2.deliveryX + 27, GameCanvas2.deliveryY - 5 + 17, icon + 206, 0, 14, 19, 14);
                    states[9] = 1;
                    break;
                case 1:
                    GameCanvas2.drawImageRegion(GameCanvas2.deliveryX + 27, GameCanvas2.deliveryY + 17, icon + 206, 0, 14, 26, 18);
                    break;
                default:
                    break;
            }
        }
        if (icon == 13) {
            switch (states[8]) {
                case 0:
                    for (int k = 0; k < GameCanvas2.priceTable.length; k++) {
                        GameCanvas2.drawImageRegion(GameCanvas2.deliveryX + GameCanvas2.layoutData[k] - 6, GameCanvas2.deliveryY + GameCanvas2.layoutFlags[k] - 5, icon + 206, 0, 14, 19, 14);
                    }
                    states[8] = 1;
                    break;
                case 1:
                    for (int k = 0; k < GameCanvas2.priceTable.length; k++) {
                        GameCanvas2.drawImageRegion(GameCanvas2.deliveryX + GameCanvas2.priceTable[k] - 6, GameCanvas2.deliveryY + GameCanvas2.upgradeTable[k], icon + 206, 0, 14, 26, 18);
                    }
                    break;
                default:
                    break;
            }
        }
        if (icon == 22) {
            switch (states[8]) {
                case 0:
                    for (int k = 0; k < GameCanvas2.priceTable.length; k++) {
                        GameCanvas2.drawImageRegion(GameCanvas2.deliveryX + GameCanvas2.layoutData[k] - 6, GameCanvas2.deliveryY + GameCanvas2.layoutFlags[k] - 5, icon + 206, 0, 14, 26, 18);
                    }
                    states[8] = 1;
                    return;
                case 1:
                    for (int k = 0; k < GameCanvas2.priceTable.length; k++) {
                        GameCanvas2.drawImageRegion(GameCanvas2.deliveryX + GameCanvas2.priceTable[k] - 6, GameCanvas2.deliveryY + GameCanvas2.upgradeTable[k], icon + 206, 0, 14, 26, 18);
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
