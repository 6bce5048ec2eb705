final class GameScreen extends GameCanvas2 {

    private static void advanceStage() {
        int count = 4, loc = 0, pos = centerX - 16;
        if (lastKeyState == 10) {
            loc = 8;
            pos = centerX - 18;
        } else if (lastKeyState == 20) {
            count = 3;
            loc = 16;
            pos = centerX - 15;
        }
        for (int i = 0; i < count; i++) {
            drawImageRegion(pos, centerY - 30 - (menuSelect - 1 == i ? 0 : 5),
                    23, crustTable[loc], 0, crustTable[loc + 1], 14);
            pos += crustTable[loc + 1];
            loc += 2;
        }
        if (menuSelect > 6) {
            tableOrders[bakeCount] = (byte) nextKind;
            customerRecipes[bakeCount] = cheeseData;
            for (int i = 0; i < toppingKinds.length; i++) {
                customerToppings[bakeCount][i] = toppingKinds[i];
            }
            if (lastKeyState != 1) {
                fieldArrayD[bakeCount] += 500;
            }
            if (screenState == 66) {
                shapeArray[beatByte] = lastKeyState;
                beatByte++;
                eventCounts[0]++;
                if (eventCounts[0] >= 30) {
                    addPoints(30);
                    addBeatPoints(eventCounts[1]);
                    drawScreen(67, 0);
                    eventTimer = 0;
                    screenState = 67;
                } else {
                    for (int i = 0; i < 6; i++) {
                        toppingCounts[i] = 0;
                    }
                    if ((levelBytes[beatByte] + 1) > 3) {
                        ovenLevel = levelBytes[beatByte] + 1;
                    } else {
                        ovenLevel = 3;
                    }
                    setCustomerCounts(ovenLevel);
                    nextKind = getRank(beatByte);
                    if (beatByte + 1 < 30) {
                        nextKind2 = getRank(beatByte + 1);
                    }
                }
            }
            resetCookState();
            if (screenState != 66 && screenState != 67) {
                menuScroll = 1;
                drawScreen(5, 1);
            }
        } else {
            menuSelect++;
        }
        if (screenState == 8 && beatKind == 21 && menuSelect >= 6) {
            sliceCount = 0;
            loadTextLine(501, screenWidth - 16);
            beatKind = 22;
        }
    }

    private static void drawFrame(int row, int col, int width,
            int height, int size) {
        if (size == 0 || size == 1) {
            fillRectColor(row, col, width, 1, spriteColors[levelNumber]);
            fillRectColor(row, col + 1, width, 1, spriteColors[levelNumber + 5]);
            fillRectColor(row, col + 2, width, (height - 8),
                    spriteColors[levelNumber + 10]);
            fillRectColor(row, col + height - 6, width, 1,
                    spriteColors[levelNumber + 15]);
            fillRectColor(row, col + height - 5, width, 3,
                    spriteColors[levelNumber + 20]);
            fillRectColor(row, col + height - 2, width, 1,
                    spriteColors[levelNumber + 25]);
            fillRectColor(row, col + height - 1, width, 1,
                    spriteColors[levelNumber + 30]);
        }
        if (size == 0) {
            drawImageRegion(centerX - 29, col + 1, panelIds[0], 0, 0, 4, 29);
            drawImageRegion(centerX + 29 - 4, col + 1,
                    panelIds[0], 4, 0, 4, 29);
        }
        if (size == 2) {
            int v = 35 + levelNumber * 5;
            fillRectColor(row, col, width, 1, spriteColors[v]);
            fillRectColor(row, col + 1, width, 2, spriteColors[v + 1]);
            fillRectColor(row, col + 3, width, (height - 5),
                    spriteColors[v + 2]);
            // wide frames swap the two bottom line colours
            if (width > 50) {
                fillRectColor(row, col + height - 2, width,
                        1, spriteColors[v + 4]);
                fillRectColor(row, col + height - 1, width,
                        1, spriteColors[v + 3]);
            } else {
                fillRectColor(row, col + height - 2, width,
                        1, spriteColors[v + 3]);
                fillRectColor(row, col + height - 1, width,
                        1, spriteColors[v + 4]);
            }
        }
    }

    private static void updatePlayerMove() {
        if (screenState == 5) {
            int h;
            touchState = textA[headerCol * 11 + headerRow];
            if ((comboCount = textD[headerCol * 11 + headerRow]) == 7) {
                if (soundVolume > 0) {
                    selectX = 16;
                }
            }
            if (comboCount == 7) {
                if (soundVolume == 10) {
                    soundVolume = 0;
                    soundPlaying = false;
                    selectY = 0;
                    selectX = 0;
                }
            }
            if (soundPlaying) {
                switch (comboCount) {
                    case 1:
                        selectX = 14;
                        break;
                    case 2:
                        selectX = 14;
                        break;
                    case 3:
                        selectX = 14;
                        break;
                    case 4:
                        selectX = 14;
                        break;
                    case 5:
                        selectX = 13;
                        break;
                    case 6:
                        selectX = 13;
                        break;
                }
            } else if (soundVolume != 12) {
                if (soundVolume == comboCount) {
                    if (shapeA[soundVolume - 1] == 1) {
                        shapeA[soundVolume - 1] = 2;
                        resetCounters(soundVolume - 1);
                        h = soundVolume - 1;
                        shapeC[shapeByte] = (byte) (h + 1);
                        shapeD[shapeByte] = (byte) ingredientTimes[h];
                        shapeByte++;
                    } else if (shapeA[soundVolume - 1] == 2) {
                        if (shakeLimit > 0) {
                            if (customerOrders[soundVolume - 1] == 3) {
                                ovenSlices[soundId] = 1;
                            }
                            shapeArray[shapeKind] = ovenSlices[soundId];
                        }
                        if (!gameOver) {
                            shapeKind++;
                        }
                        orderReady[soundVolume - 1] = true;
                        pizzaReady[soundId] = false;
                        customerServed[soundId] = false;
                        customerFlag = false;
                        shapeA[soundVolume - 1] = 3;
                        if (ingredientTimes[soundVolume - 1] != trayItems[soundId]) {
                            if (customerOrders[soundVolume - 1] == 3) {
                                if (!gameOver) {
                                    shapeArray[shapeKind - 1] = 1;
                                }
                                ovenSlices[soundId] = 1;
                            } else {
                                if (!gameOver) {
                                    shapeArray[shapeKind - 1] = 20;
                                }
                                ovenSlices[soundId] = 40;
                            }
                        }
                        if (flagsB[soundVolume - 1]) {
                            if (customerOrders[soundVolume - 1] == 3) {
                                if (!gameOver) {
                                    shapeArray[shapeKind - 1] = 1;
                                }
                                ovenSlices[soundId] = 1;
                            } else {
                                if (!gameOver) {
                                    shapeArray[shapeKind - 1] = 20;
                                }
                                ovenSlices[soundId] = 50;
                            }
                        }
                        resetCounters(soundVolume - 1);
                        shapeB[soundVolume - 1] = 0;
                        flagsB[soundVolume - 1] = false;
                    }
                    selectY = 0;
                    selectX = 0;
                }
            } else {
                if (soundVolume == comboCount) {
                    if (soundId == 0 || soundId == 1) {
                        selectY = 3;
                    } else {
                        selectY = 6;
                    }
                    selectX = 0;
                    customerServed[soundId] = true;
                    customerFlag = true;
                }
            }
            switch (comboCount) {
                case 1:
                    switch (soundVolume) {
                        case 1:
                            selectY = 0;
                            selectX = 0;
                            break;
                        case 2:
                            selectX = 14;
                            break;
                        case 3:
                            selectX = 14;
                            break;
                        case 4:
                            selectX = 14;
                            break;
                        case 5:
                            selectX = 14;
                            break;
                        case 6:
                            selectX = 14;
                            break;
                    }
                    break;
                case 2:
                    switch (soundVolume) {
                        case 1:
                            selectX = 13;
                            break;
                        case 2:
                            selectY = 0;
                            selectX = 0;
                            break;
                        case 3:
                            selectX = 13;
                            break;
                        case 4:
                            selectX = 14;
                            break;
                        case 5:
                            selectX = 14;
                            break;
                        case 6:
                            selectX = 14;
                            break;
                    }
                    break;
                case 3:
                    switch (soundVolume) {
                        case 1:
                            selectX = 13;
                            break;
                        case 2:
                            selectX = 13;
                            break;
                        case 3:
                            selectY = 0;
                            selectX = 0;
                            break;
                        case 4:
                            selectX = 14;
                            break;
                        case 5:
                            selectX = 14;
                            break;
                        case 6:
                            selectX = 14;
                            break;
                    }
                    break;
                case 4:
                    switch (soundVolume) {
                        case 1:
                            selectX = 14;
                            break;
                        case 2:
                            selectX = 14;
                            break;
                        case 3:
                            selectX = 14;
                            break;
                        case 4:
                            selectY = 0;
                            selectX = 0;
                            break;
                        case 5:
                            selectX = 14;
                            break;
                        case 6:
                            selectX = 14;
                            break;
                    }
                    break;
                case 5:
                    switch (soundVolume) {
                        case 1:
                            selectX = 13;
                            break;
                        case 2:
                            selectX = 13;
                            break;
                        case 3:
                            selectX = 13;
                            break;
                        case 4:
                            selectX = 13;
                            break;
                        case 5:
                            selectY = 0;
                            selectX = 0;
                            break;
                        case 6:
                            selectX = 13;
                            break;
                    }
                    break;
                case 6:
                    switch (soundVolume) {
                        case 1:
                            selectX = 13;
                            break;
                        case 2:
                            selectX = 13;
                            break;
                        case 3:
                            selectX = 13;
                            break;
                        case 4:
                            selectX = 13;
                            break;
                        case 5:
                            selectX = 13;
                            break;
                        case 6:
                            selectY = 0;
                            selectX = 0;
                            break;
                    }
                    break;
                case 8:
                case 9:
                    switch (soundVolume) {
                        case 1:
                            selectX = 15;
                            break;
                        case 2:
                            selectX = 15;
                            break;
                        case 3:
                            selectX = 16;
                            break;
                        case 4:
                            selectX = 15;
                            break;
                        case 5:
                            selectX = 15;
                            break;
                        case 6:
                            selectX = 15;
                            break;
                    }
                    break;
                case 10:
                case 11:
                    switch (soundVolume) {
                        case 1:
                            selectX = 16;
                            break;
                        case 2:
                            selectX = 16;
                            break;
                        case 3:
                            selectX = 16;
                            break;
                        case 4:
                            selectX = 15;
                            break;
                        case 5:
                            selectX = 15;
                            break;
                        case 6:
                            selectX = 16;
                            break;
                    }
                    break;
                case 12:
                    switch (soundVolume) {
                        case 1:
                            selectX = 13;
                            break;
                        case 2:
                            selectX = 13;
                            break;
                        case 3:
                            selectX = 13;
                            break;
                        case 4:
                            selectX = 13;
                            break;
                        case 5:
                            selectX = 13;
                            break;
                        case 6:
                            selectX = 13;
                            break;
                    }
                    break;
            }
            switch (touchState) {
                case 1:
                    switch (soundVolume) {
                        case 1:
                            selectX = 13;
                            break;
                        case 2:
                            selectX = 14;
                            break;
                        case 3:
                            selectX = 16;
                            break;
                        case 4:
                            selectX = 14;
                            break;
                        case 5:
                            selectX = 14;
                            break;
                        case 6:
                            selectX = 14;
                            break;
                        case 10:
                            selectX = 14;
                            break;
                    }
                    break;
                case 2:
                    switch (soundVolume) {
                        case 1:
                            selectX = 15;
                            break;
                        case 2:
                            selectX = 15;
                            break;
                        case 3:
                            selectX = 14;
                            break;
                        case 4:
                            selectX = 14;
                            break;
                        case 5:
                            selectX = 14;
                            break;
                        case 6:
                            selectX = 14;
                            break;
                        case 10:
                            selectX = 14;
                            break;
                    }
                    break;
                case 3:
                    switch (soundVolume) {
                        case 1:
                            selectX = 15;
                            break;
                        case 2:
                            selectX = 15;
                            break;
                        case 3:
                            selectX = 13;
                            break;
                        case 4:
                            selectX = 15;
                            break;
                        case 5:
                            selectX = 15;
                            break;
                        case 6:
                            selectX = 15;
                            break;
                        case 10:
                            selectX = 15;
                            break;
                    }
                    break;
                case 4:
                    switch (soundVolume) {
                        case 1:
                            selectX = 16;
                            break;
                        case 2:
                            selectX = 16;
                            break;
                        case 3:
                            selectX = 16;
                            break;
                        case 4:
                            selectX = 13;
                            break;
                        case 5:
                            selectX = 14;
                            break;
                        case 6:
                            selectX = 16;
                            break;
                        case 10:
                            selectX = 15;
                            break;
                        case 12:
                            selectX = 14;
                            break;
                    }
                    break;
                case 5:
                    switch (soundVolume) {
                        case 1:
                            selectX = 13;
                            break;
                        case 2:
                            selectX = 13;
                            break;
                        case 3:
                            selectX = 16;
                            break;
                        case 4:
                            selectX = 15;
                            break;
                        case 5:
                            selectX = 15;
                            break;
                        case 6:
                            selectX = 14;
                            break;
                        case 10:
                            selectX = 15;
                            break;
                    }
                    break;
                case 6:
                    switch (soundVolume) {
                        case 1:
                            selectX = 13;
                            break;
                        case 2:
                            selectX = 13;
                            break;
                        case 3:
                            selectX = 13;
                            break;
                        case 4:
                            selectX = 15;
                            break;
                        case 5:
                            selectX = 15;
                            break;
                        case 6:
                            selectX = 13;
                            break;
                        case 10:
                            selectX = 13;
                            break;
                    }
                    break;
                case 7:
                    switch (soundVolume) {
                        case 1:
                            selectX = 16;
                            break;
                        case 2:
                            selectX = 16;
                            break;
                        case 3:
                            selectX = 16;
                            break;
                        case 4:
                            selectX = 13;
                            break;
                        case 5:
                            selectX = 13;
                            break;
                        case 6:
                            selectX = 16;
                            break;
                        case 10:
                            selectX = 13;
                            break;
                    }
                    break;
            }
        }
        if (screenState != 3) {
            int k = selectX;
            touchX = touchY = 0;
            switch (screenState) {
                case 5:
                    // step to the neighbouring cell; odd rows are shifted by half a cell
                    switch (k) {
                        case 16:
                            if (headerCol % 2 == 0) {
                                touchX = 0;
                                touchY = -1;
                            } else {
                                touchX = 1;
                                touchY = -1;
                            }
                            break;
                        case 15:
                            if (headerCol % 2 == 0) {
                                touchX = -1;
                                touchY = 1;
                            } else {
                                touchX = 0;
                                touchY = 1;
                            }
                            break;
                        case 13:
                            if (headerCol % 2 == 0) {
                                touchX = -1;
                                touchY = -1;
                            } else {
                                touchX = 0;
                                touchY = -1;
                            }
                            break;
                        case 14:
                            if (headerCol % 2 != 0) {
                                touchX = 1;
                                touchY = 1;
                            } else {
                                touchX = 0;
                                touchY = 1;
                            }
                            break;
                    }
                    cursorY = textData[(headerCol + touchY) * 11 + (headerRow + touchX)];
                    touchTime = textA[(headerCol + touchY) * 11 + (headerRow + touchX)];
                    if (cursorY == 8 && touchTime != 8) touchActive = true;
                    else touchActive = false;
                    break;
            }
            if (touchActive) {
                switch (selectX) {
                    case 16:
                        panelY += 10;
                        panelY2 -= 5;
                        cursorX++;
                        if (cursorX == 2) {
                            cursorX = 0;
                            adjustCursor(16);
                            selectY = 0;
                        }
                        break;
                    case 15:
                        panelY -= 10;
                        panelY2 += 5;
                        cursorX++;
                        if (cursorX == 2) {
                            cursorX = 0;
                            adjustCursor(15);
                            selectY = 3;
                        }
                        break;
                    case 13:
                        panelY -= 10;
                        panelY2 -= 5;
                        cursorX++;
                        if (cursorX == 2) {
                            cursorX = 0;
                            adjustCursor(13);
                            selectY = 9;
                        }
                        break;
                    case 14:
                        panelY += 10;
                        panelY2 += 5;
                        cursorX++;
                        if (cursorX == 2) {
                            cursorX = 0;
                            adjustCursor(14);
                            selectY = 6;
                        }
                        break;
                }
                // walking animation frame: 0, 1, 0, 2
                dragY++;
                dragX = dragY % 4;
                if (dragX == 2) {
                    dragX = 0;
                }
                if (dragX == 3) {
                    dragX = 2;
                }
                if (selectX == 0) {
                    dragX = 0;
                    dragY = 0;
                }
            }
        }
        if (screenState == 3 || screenState == 4 || menuScroll == 0) {
            switch (selectX) {
                case 0:
                    drawCell(panelY, panelY2, selectY);
                    break;
                case 16:
                    drawCell(panelY, panelY2, dragX);
                    break;
                case 15:
                    drawCell(panelY, panelY2, 3 + dragX);
                    break;
                case 13:
                    drawCell(panelY, panelY2, 9 + dragX);
                    break;
                case 14:
                    drawCell(panelY, panelY2, 6 + dragX);
                    break;
            }
            if (screenState == 5) {
                cursorPhase = textB[headerCol * 11 + headerRow];
                cursorDelta = textC[headerCol * 11 + headerRow];
                if (cursorPhase > 0 && cursorPhase < 6) {
                    drawImageAt(columnX[cursorPhase] - 18,
                            (columnX2[cursorPhase] - (levelNumber > 1 ? 10 : 12)),
                            frameIds[2]);
                    drawImageRegion(columnX[cursorPhase] - 2,
                            columnX2[cursorPhase] - 2, 31, 5 + cursorPhase * 5, 0, 5, 7);
                    if (shapeA[cursorPhase] > 0) {
                        if (tableStates[cursorPhase] == 0) {
                            drawImageAt(columnX[cursorPhase] - 21,
                                    columnX2[cursorPhase] - 24, 9 + customerOrders[cursorPhase]);
                        } else {
                            drawImageAt(columnX[cursorPhase],
                                    columnX2[cursorPhase] - 24, 9 + customerOrders[cursorPhase]);
                        }
                    }
                }
                if (cursorDelta > 0 && cursorDelta < 6) {
                    if (shapeA[cursorDelta] > 0) {
                        if (tableStates[cursorDelta] == 0) {
                            drawImageAt(columnX[cursorDelta] - 21,
                                    columnX2[cursorDelta] - 24, 9 + customerOrders[cursorDelta]);
                        }
                        if (countersA[cursorDelta] >= countersC[cursorDelta]) {
                            if (repaintNeeded) {
                                if (tableStates[cursorDelta] == 0) {
                                    drawImageRegion(columnX[cursorDelta] - 21,
                                            columnX2[cursorDelta] - 31, 0,
                                            0, 0, 21, 26);
                                } else {
                                    drawImageRegion(columnX[cursorDelta],
                                            columnX2[cursorDelta] - 29, 0,
                                            0, 0, 21, 26);
                                }
                            } else {
                                if (tableStates[cursorDelta] == 0) {
                                    drawImageRegion(columnX[cursorDelta] - 21,
                                            columnX2[cursorDelta] - 31, 0,
                                            21, 0, 21, 26);
                                } else {
                                    drawImageRegion(columnX[cursorDelta],
                                            columnX2[cursorDelta] - 29, 0,
                                            21, 0, 21, 26);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    private static void drawCell(int r, int c, int t) {
        drawImageRegion(r, c, 22, t * 19, 0, 19, 35);
    }

    private static void drawStatusBar() {
        if (menuScroll == 2) {
            if (screenHeight < 195) {
                return;
            }
        }
        int two;
        if (screenHeight > 220) {
            two = 44;
        } else {
            two = 0;
        }
        if (!gameOver) {
            // patience bar, filled in percent of its width
            customerPatience = ((customerWait * 100) /
                    frameWidths[customerMood - 1]) * 100 / 100;
            int z = messageE + 31;
            int v = (customerPatience * messageD) / 100;
            drawNumber(customerMood, 33, z - 2, two + 16,
                    8, 7, 1, 1);
            fillRectColor(z, two + 17, v, 5, 0xB40000);
            fillRectColor(z, two + 18, v, 3, 0xFF0000);
            fillRectColor(z, two + 19, v, 1, 0xFE9100);
        }
        int x = messageE + messageD + 30 + 2 + 6;
        int y = two + 2;
        drawFramedRect(x, y, 37, 21, 5, 5, 0x4473B3, 0xFFFFFF);
        drawImageRegion(x + 2, y + 5, 67, 33, 16, 11, 11);
        // 3x2 grid of order slots
        for (int i = 0; i < 6; i++) {
            int borderClr = 0xDFDFBF;
            int fillClr = 0xDFDFBF;
            if (ingredientQty[i] == 1) {
                if (countersA[i] < countersC[i] || repaintNeeded) {
                    if (shapeA[i] == 1) {
                        borderClr = 0x920300;
                        fillClr = 0xFF0000;
                    } else if (shapeA[i] == 2) {
                        borderClr = 0x1F9F3F;
                        fillClr = 0x1FFF3F;
                    }
                }
            }
            fillRectColor(x + 14 + ((i % 3) * 7),
                    y + 3 + ((i / 3) << 3), 6, 7, borderClr);
            fillRectColor(x + 15 + ((i % 3) * 7),
                    y + 4 + ((i / 3) << 3), 5, 6, fillClr);
        }
    }

    private static void drawMarker(int row) {
        if (ovenAmounts[row] < 8) {
            drawImageAt((seatY[row] - 19),
                    (buttonY + 1 + ovenHeat[row]), 40);
            return;
        }
        if (ovenAmounts[row] == 8) {
            drawImageAt((seatY[row] - 19),
                    (buttonY + 1 + ovenHeat[row]), 41);
            return;
        }
        if (ovenAmounts[row] > 8) {
            drawImageAt((seatY[row] - 19),
                    (buttonY + 1 + ovenHeat[row]), 42);
        }
    }

}
