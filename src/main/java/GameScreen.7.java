final class GameScreen extends GameCanvas2 {

    private static void advanceStage() {
        int count = 4, loc = 0, pos = centerX - 16;
        if (lastKeyRepeat == 10) {
            loc = 8;
            pos = centerX - 18;
        } else if (lastKeyRepeat == 20) {
            count = 3;
            loc = 16;
            pos = centerX - 15;
        }
        for (int i = 0; i < count; i++) {
            clearCharCache(pos, centerY - 30 - (menuSelect - 1 == i ? 0 : 5),
                    23, byteBufC2[loc], 0, byteBufC2[loc + 1], 14);
            pos += byteBufC2[loc + 1];
            loc += 2;
        }
        if (menuSelect > 6) {
            prizeKinds[bakeCount] = (byte) nextKind;
            prizeData[bakeCount] = imageBytesB;
            for (int i = 0; i < toppingKinds.length; i++) {
                prizeGrid[bakeCount][i] = toppingKinds[i];
            }
            if (lastKeyRepeat != 1) {
                fieldArrayD[bakeCount] += 500;
            }
            if (screenState == 66) {
                shapeArray[beatByte] = lastKeyRepeat;
                beatByte++;
                eventCounts[0]++;
                if (eventCounts[0] >= 30) {
                    addPoints(30);
                    saveConfig(eventCounts[1]);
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
                    byteBufO(ovenLevel);
                    nextKind = byteBufK(beatByte);
                    if (beatByte + 1 < 30) {
                        nextKind2 = byteBufK(beatByte + 1);
                    }
                }
            }
            byteBufM();
            if (screenState != 66 && screenState != 67) {
                counterJ = 1;
                drawScreen(5, 1);
            }
        } else {
            menuSelect++;
        }
        if (screenState == 8 && beatKind == 21 && menuSelect >= 6) {
            sliceCount = 0;
            showMessage(501, screenWidth - 16);
            beatKind = 22;
        }
    }

    private static void drawFrame(int row, int col, int width,
            int height, int size) {
        if (size == 0 || size == 1) {
            buildSequence(row, col, width, 1, intBufE[levelNumber]);
            buildSequence(row, col + 1, width, 1, intBufE[levelNumber + 5]);
            buildSequence(row, col + 2, width, (height - 8),
                    intBufE[levelNumber + 10]);
            buildSequence(row, col + height - 6, width, 1,
                    intBufE[levelNumber + 15]);
            buildSequence(row, col + height - 5, width, 3,
                    intBufE[levelNumber + 20]);
            buildSequence(row, col + height - 2, width, 1,
                    intBufE[levelNumber + 25]);
            buildSequence(row, col + height - 1, width, 1,
                    intBufE[levelNumber + 30]);
        }
        if (size == 0) {
            clearCharCache(centerX - 29, col + 1, frameIdxC[0], 0, 0, 4, 29);
            clearCharCache(centerX + 29 - 4, col + 1,
                    frameIdxC[0], 4, 0, 4, 29);
        }
        if (size == 2) {
            int v = 35 + levelNumber * 5;
            buildSequence(row, col, width, 1, intBufE[v]);
            buildSequence(row, col + 1, width, 2, intBufE[v + 1]);
            buildSequence(row, col + 3, width, (height - 5),
                    intBufE[v + 2]);
            // wide frames swap the two bottom line colours
            if (width > 50) {
                buildSequence(row, col + height - 2, width,
                        1, intBufE[v + 4]);
                buildSequence(row, col + height - 1, width,
                        1, intBufE[v + 3]);
            } else {
                buildSequence(row, col + height - 2, width,
                        1, intBufE[v + 3]);
                buildSequence(row, col + height - 1, width,
                        1, intBufE[v + 4]);
            }
        }
    }

    private static void updatePlayerMove() {
        if (screenState == 5) {
            int h;
            cursorSpeed = textA[headerCol * 11 + headerRow];
            if ((comboCount = textD[headerCol * 11 + headerRow]) == 7) {
                if (soundVolume > 0) {
                    shapeV = 16;
                }
            }
            if (comboCount == 7) {
                if (soundVolume == 10) {
                    soundVolume = 0;
                    soundPlaying = false;
                    shapeU = 0;
                    shapeV = 0;
                }
            }
            if (soundPlaying) {
                switch (comboCount) {
                    case 1:
                        shapeV = 14;
                        break;
                    case 2:
                        shapeV = 14;
                        break;
                    case 3:
                        shapeV = 14;
                        break;
                    case 4:
                        shapeV = 14;
                        break;
                    case 5:
                        shapeV = 13;
                        break;
                    case 6:
                        shapeV = 13;
                        break;
                }
            } else if (soundVolume != 12) {
                if (soundVolume == comboCount) {
                    if (shapeA[soundVolume - 1] == 1) {
                        shapeA[soundVolume - 1] = 2;
                        loadSave(soundVolume - 1);
                        h = soundVolume - 1;
                        shapeC[shapeByte] = (byte) (h + 1);
                        shapeD[shapeByte] = (byte) ingredientCost[h];
                        shapeByte++;
                    } else if (shapeA[soundVolume - 1] == 2) {
                        if (shakeLimit > 0) {
                            if (orderKinds[soundVolume - 1] == 3) {
                                customerFlagsC[soundIndex] = 1;
                            }
                            shapeArray[shapeKind] = customerFlagsC[soundIndex];
                        }
                        if (!gameOver) {
                            shapeKind++;
                        }
                        orderReady[soundVolume - 1] = true;
                        pizzaReady[soundIndex] = false;
                        customerServed[soundIndex] = false;
                        customerFlag = false;
                        shapeA[soundVolume - 1] = 3;
                        if (ingredientCost[soundVolume - 1] != pizzaKinds[soundIndex]) {
                            if (orderKinds[soundVolume - 1] == 3) {
                                if (!gameOver) {
                                    shapeArray[shapeKind - 1] = 1;
                                }
                                customerFlagsC[soundIndex] = 1;
                            } else {
                                if (!gameOver) {
                                    shapeArray[shapeKind - 1] = 20;
                                }
                                customerFlagsC[soundIndex] = 40;
                            }
                        }
                        if (flagsB[soundVolume - 1]) {
                            if (orderKinds[soundVolume - 1] == 3) {
                                if (!gameOver) {
                                    shapeArray[shapeKind - 1] = 1;
                                }
                                customerFlagsC[soundIndex] = 1;
                            } else {
                                if (!gameOver) {
                                    shapeArray[shapeKind - 1] = 20;
                                }
                                customerFlagsC[soundIndex] = 50;
                            }
                        }
                        loadSave(soundVolume - 1);
                        shapeB[soundVolume - 1] = 0;
                        flagsB[soundVolume - 1] = false;
                    }
                    shapeU = 0;
                    shapeV = 0;
                }
            } else {
                if (soundVolume == comboCount) {
                    if (soundIndex == 0 || soundIndex == 1) {
                        shapeU = 3;
                    } else {
                        shapeU = 6;
                    }
                    shapeV = 0;
                    customerServed[soundIndex] = true;
                    customerFlag = true;
                }
            }
            switch (comboCount) {
                case 1:
                    switch (soundVolume) {
                        case 1:
                            shapeU = 0;
                            shapeV = 0;
                            break;
                        case 2:
                            shapeV = 14;
                            break;
                        case 3:
                            shapeV = 14;
                            break;
                        case 4:
                            shapeV = 14;
                            break;
                        case 5:
                            shapeV = 14;
                            break;
                        case 6:
                            shapeV = 14;
                            break;
                    }
                    break;
                case 2:
                    switch (soundVolume) {
                        case 1:
                            shapeV = 13;
                            break;
                        case 2:
                            shapeU = 0;
                            shapeV = 0;
                            break;
                        case 3:
                            shapeV = 13;
                            break;
                        case 4:
                            shapeV = 14;
                            break;
                        case 5:
                            shapeV = 14;
                            break;
                        case 6:
                            shapeV = 14;
                            break;
                    }
                    break;
                case 3:
                    switch (soundVolume) {
                        case 1:
                            shapeV = 13;
                            break;
                        case 2:
                            shapeV = 13;
                            break;
                        case 3:
                            shapeU = 0;
                            shapeV = 0;
                            break;
                        case 4:
                            shapeV = 14;
                            break;
                        case 5:
                            shapeV = 14;
                            break;
                        case 6:
                            shapeV = 14;
                            break;
                    }
                    break;
                case 4:
                    switch (soundVolume) {
                        case 1:
                            shapeV = 14;
                            break;
                        case 2:
                            shapeV = 14;
                            break;
                        case 3:
                            shapeV = 14;
                            break;
                        case 4:
                            shapeU = 0;
                            shapeV = 0;
                            break;
                        case 5:
                            shapeV = 14;
                            break;
                        case 6:
                            shapeV = 14;
                            break;
                    }
                    break;
                case 5:
                    switch (soundVolume) {
                        case 1:
                            shapeV = 13;
                            break;
                        case 2:
                            shapeV = 13;
                            break;
                        case 3:
                            shapeV = 13;
                            break;
                        case 4:
                            shapeV = 13;
                            break;
                        case 5:
                            shapeU = 0;
                            shapeV = 0;
                            break;
                        case 6:
                            shapeV = 13;
                            break;
                    }
                    break;
                case 6:
                    switch (soundVolume) {
                        case 1:
                            shapeV = 13;
                            break;
                        case 2:
                            shapeV = 13;
                            break;
                        case 3:
                            shapeV = 13;
                            break;
                        case 4:
                            shapeV = 13;
                            break;
                        case 5:
                            shapeV = 13;
                            break;
                        case 6:
                            shapeU = 0;
                            shapeV = 0;
                            break;
                    }
                    break;
                case 8:
                case 9:
                    switch (soundVolume) {
                        case 1:
                            shapeV = 15;
                            break;
                        case 2:
                            shapeV = 15;
                            break;
                        case 3:
                            shapeV = 16;
                            break;
                        case 4:
                            shapeV = 15;
                            break;
                        case 5:
                            shapeV = 15;
                            break;
                        case 6:
                            shapeV = 15;
                            break;
                    }
                    break;
                case 10:
                case 11:
                    switch (soundVolume) {
                        case 1:
                            shapeV = 16;
                            break;
                        case 2:
                            shapeV = 16;
                            break;
                        case 3:
                            shapeV = 16;
                            break;
                        case 4:
                            shapeV = 15;
                            break;
                        case 5:
                            shapeV = 15;
                            break;
                        case 6:
                            shapeV = 16;
                            break;
                    }
                    break;
                case 12:
                    switch (soundVolume) {
                        case 1:
                            shapeV = 13;
                            break;
                        case 2:
                            shapeV = 13;
                            break;
                        case 3:
                            shapeV = 13;
                            break;
                        case 4:
                            shapeV = 13;
                            break;
                        case 5:
                            shapeV = 13;
                            break;
                        case 6:
                            shapeV = 13;
                            break;
                    }
                    break;
            }
            switch (cursorSpeed) {
                case 1:
                    switch (soundVolume) {
                        case 1:
                            shapeV = 13;
                            break;
                        case 2:
                            shapeV = 14;
                            break;
                        case 3:
                            shapeV = 16;
                            break;
                        case 4:
                            shapeV = 14;
                            break;
                        case 5:
                            shapeV = 14;
                            break;
                        case 6:
                            shapeV = 14;
                            break;
                        case 10:
                            shapeV = 14;
                            break;
                    }
                    break;
                case 2:
                    switch (soundVolume) {
                        case 1:
                            shapeV = 15;
                            break;
                        case 2:
                            shapeV = 15;
                            break;
                        case 3:
                            shapeV = 14;
                            break;
                        case 4:
                            shapeV = 14;
                            break;
                        case 5:
                            shapeV = 14;
                            break;
                        case 6:
                            shapeV = 14;
                            break;
                        case 10:
                            shapeV = 14;
                            break;
                    }
                    break;
                case 3:
                    switch (soundVolume) {
                        case 1:
                            shapeV = 15;
                            break;
                        case 2:
                            shapeV = 15;
                            break;
                        case 3:
                            shapeV = 13;
                            break;
                        case 4:
                            shapeV = 15;
                            break;
                        case 5:
                            shapeV = 15;
                            break;
                        case 6:
                            shapeV = 15;
                            break;
                        case 10:
                            shapeV = 15;
                            break;
                    }
                    break;
                case 4:
                    switch (soundVolume) {
                        case 1:
                            shapeV = 16;
                            break;
                        case 2:
                            shapeV = 16;
                            break;
                        case 3:
                            shapeV = 16;
                            break;
                        case 4:
                            shapeV = 13;
                            break;
                        case 5:
                            shapeV = 14;
                            break;
                        case 6:
                            shapeV = 16;
                            break;
                        case 10:
                            shapeV = 15;
                            break;
                        case 12:
                            shapeV = 14;
                            break;
                    }
                    break;
                case 5:
                    switch (soundVolume) {
                        case 1:
                            shapeV = 13;
                            break;
                        case 2:
                            shapeV = 13;
                            break;
                        case 3:
                            shapeV = 16;
                            break;
                        case 4:
                            shapeV = 15;
                            break;
                        case 5:
                            shapeV = 15;
                            break;
                        case 6:
                            shapeV = 14;
                            break;
                        case 10:
                            shapeV = 15;
                            break;
                    }
                    break;
                case 6:
                    switch (soundVolume) {
                        case 1:
                            shapeV = 13;
                            break;
                        case 2:
                            shapeV = 13;
                            break;
                        case 3:
                            shapeV = 13;
                            break;
                        case 4:
                            shapeV = 15;
                            break;
                        case 5:
                            shapeV = 15;
                            break;
                        case 6:
                            shapeV = 13;
                            break;
                        case 10:
                            shapeV = 13;
                            break;
                    }
                    break;
                case 7:
                    switch (soundVolume) {
                        case 1:
                            shapeV = 16;
                            break;
                        case 2:
                            shapeV = 16;
                            break;
                        case 3:
                            shapeV = 16;
                            break;
                        case 4:
                            shapeV = 13;
                            break;
                        case 5:
                            shapeV = 13;
                            break;
                        case 6:
                            shapeV = 16;
                            break;
                        case 10:
                            shapeV = 13;
                            break;
                    }
                    break;
            }
        }
        if (screenState != 3) {
            int k = shapeV;
            comboLimit = comboFlag = 0;
            switch (screenState) {
                case 5:
                    // step to the neighbouring cell; odd rows are shifted by half a cell
                    switch (k) {
                        case 16:
                            if (headerCol % 2 == 0) {
                                comboLimit = 0;
                                comboFlag = -1;
                            } else {
                                comboLimit = 1;
                                comboFlag = -1;
                            }
                            break;
                        case 15:
                            if (headerCol % 2 == 0) {
                                comboLimit = -1;
                                comboFlag = 1;
                            } else {
                                comboLimit = 0;
                                comboFlag = 1;
                            }
                            break;
                        case 13:
                            if (headerCol % 2 == 0) {
                                comboLimit = -1;
                                comboFlag = -1;
                            } else {
                                comboLimit = 0;
                                comboFlag = -1;
                            }
                            break;
                        case 14:
                            if (headerCol % 2 != 0) {
                                comboLimit = 1;
                                comboFlag = 1;
                            } else {
                                comboLimit = 0;
                                comboFlag = 1;
                            }
                            break;
                    }
                    cursorY = textData[(headerCol + comboFlag) * 11 + (headerRow + comboLimit)];
                    cursorState = textA[(headerCol + comboFlag) * 11 + (headerRow + comboLimit)];
                    if (cursorY == 8 && cursorState != 8) canMove = true;
                    else canMove = false;
                    break;
            }
            if (canMove) {
                switch (shapeV) {
                    case 16:
                        panelY += 10;
                        panelY2 -= 5;
                        cursorX++;
                        if (cursorX == 2) {
                            cursorX = 0;
                            adjustCursor(16);
                            shapeU = 0;
                        }
                        break;
                    case 15:
                        panelY -= 10;
                        panelY2 += 5;
                        cursorX++;
                        if (cursorX == 2) {
                            cursorX = 0;
                            adjustCursor(15);
                            shapeU = 3;
                        }
                        break;
                    case 13:
                        panelY -= 10;
                        panelY2 -= 5;
                        cursorX++;
                        if (cursorX == 2) {
                            cursorX = 0;
                            adjustCursor(13);
                            shapeU = 9;
                        }
                        break;
                    case 14:
                        panelY += 10;
                        panelY2 += 5;
                        cursorX++;
                        if (cursorX == 2) {
                            cursorX = 0;
                            adjustCursor(14);
                            shapeU = 6;
                        }
                        break;
                }
                // walking animation frame: 0, 1, 0, 2
                shapeZ++;
                shapeW = shapeZ % 4;
                if (shapeW == 2) {
                    shapeW = 0;
                }
                if (shapeW == 3) {
                    shapeW = 2;
                }
                if (shapeV == 0) {
                    shapeW = 0;
                    shapeZ = 0;
                }
            }
        }
        if (screenState == 3 || screenState == 4 || counterJ == 0) {
            switch (shapeV) {
                case 0:
                    drawCell(panelY, panelY2, shapeU);
                    break;
                case 16:
                    drawCell(panelY, panelY2, shapeW);
                    break;
                case 15:
                    drawCell(panelY, panelY2, 3 + shapeW);
                    break;
                case 13:
                    drawCell(panelY, panelY2, 9 + shapeW);
                    break;
                case 14:
                    drawCell(panelY, panelY2, 6 + shapeW);
                    break;
            }
            if (screenState == 5) {
                cursorPhase = textB[headerCol * 11 + headerRow];
                cursorDelta = textC[headerCol * 11 + headerRow];
                if (cursorPhase > 0 && cursorPhase < 6) {
                    drawSprite(columnX[cursorPhase] - 18,
                            (columnX2[cursorPhase] - (levelNumber > 1 ? 10 : 12)),
                            frameIdxB[2]);
                    clearCharCache(columnX[cursorPhase] - 2,
                            columnX2[cursorPhase] - 2, 31, 5 + cursorPhase * 5, 0, 5, 7);
                    if (shapeA[cursorPhase] > 0) {
                        if (orderDone[cursorPhase] == 0) {
                            drawSprite(columnX[cursorPhase] - 21,
                                    columnX2[cursorPhase] - 24, 9 + orderKinds[cursorPhase]);
                        } else {
                            drawSprite(columnX[cursorPhase],
                                    columnX2[cursorPhase] - 24, 9 + orderKinds[cursorPhase]);
                        }
                    }
                }
                if (cursorDelta > 0 && cursorDelta < 6) {
                    if (shapeA[cursorDelta] > 0) {
                        if (orderDone[cursorDelta] == 0) {
                            drawSprite(columnX[cursorDelta] - 21,
                                    columnX2[cursorDelta] - 24, 9 + orderKinds[cursorDelta]);
                        }
                        if (countersA[cursorDelta] >= countersC[cursorDelta]) {
                            if (isBusy) {
                                if (orderDone[cursorDelta] == 0) {
                                    clearCharCache(columnX[cursorDelta] - 21,
                                            columnX2[cursorDelta] - 31, 0,
                                            0, 0, 21, 26);
                                } else {
                                    clearCharCache(columnX[cursorDelta],
                                            columnX2[cursorDelta] - 29, 0,
                                            0, 0, 21, 26);
                                }
                            } else {
                                if (orderDone[cursorDelta] == 0) {
                                    clearCharCache(columnX[cursorDelta] - 21,
                                            columnX2[cursorDelta] - 31, 0,
                                            21, 0, 21, 26);
                                } else {
                                    clearCharCache(columnX[cursorDelta],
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
        clearHighlight(r, c, 22, t * 19, 0, 19, 35);
    }

    private static void drawStatusBar() {
        if (counterJ == 2) {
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
                    intBufF[customerMood - 1]) * 100 / 100;
            int z = messageE + 31;
            int v = (customerPatience * messageD) / 100;
            drawNumber(customerMood, 33, z - 2, two + 16,
                    8, 7, 1, 1);
            buildSequence(z, two + 17, v, 5, 0xB40000);
            buildSequence(z, two + 18, v, 3, 0xFF0000);
            buildSequence(z, two + 19, v, 1, 0xFE9100);
        }
        int x = messageE + messageD + 30 + 2 + 6;
        int y = two + 2;
        drawPanel(x, y, 37, 21, 5, 5, 0x4473B3, 0xFFFFFF);
        clearCharCache(x + 2, y + 5, 67, 33, 16, 11, 11);
        // 3x2 grid of order slots
        for (int i = 0; i < 6; i++) {
            int borderClr = 0xDFDFBF;
            int fillClr = 0xDFDFBF;
            if (ingredientQty[i] == 1) {
                if (countersA[i] < countersC[i] || isBusy) {
                    if (shapeA[i] == 1) {
                        borderClr = 0x920300;
                        fillClr = 0xFF0000;
                    } else if (shapeA[i] == 2) {
                        borderClr = 0x1F9F3F;
                        fillClr = 0x1FFF3F;
                    }
                }
            }
            buildSequence(x + 14 + ((i % 3) * 7),
                    y + 3 + ((i / 3) << 3), 6, 7, borderClr);
            buildSequence(x + 15 + ((i % 3) * 7),
                    y + 4 + ((i / 3) << 3), 5, 6, fillClr);
        }
    }

    private static void drawMarker(int row) {
        if (ovenAmounts[row] < 8) {
            drawSprite((seatY[row] - 19),
                    (buttonY + 1 + ovenFlagsD[row]), 40);
            return;
        }
        if (ovenAmounts[row] == 8) {
            drawSprite((seatY[row] - 19),
                    (buttonY + 1 + ovenFlagsD[row]), 41);
            return;
        }
        if (ovenAmounts[row] > 8) {
            drawSprite((seatY[row] - 19),
                    (buttonY + 1 + ovenFlagsD[row]), 42);
        }
    }

}
