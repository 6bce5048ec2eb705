final class ScreenRenderer extends GameCore {
    private static int menuMode;

    // Tutorial screen: units, charge bars and the hint overlay for each tutorial step
    private static void updateGame() {
        gfx.drawImage(bufferImage, 0, 0, 20);
        selectedColumn = 776;
        if (beatKind >= 1 && menuScroll == 1) {
            if (ovenTimers[1] == 1 && ovenTimers2[1] == 3 && ovenReady[1]) {
                ovenAmounts2[1]++;
                if (ovenAmounts2[1] % 2 == 0) {
                    ovenAmounts[1]++;
                    if (ovenAmounts[1] >= 8) {
                        ovenAmounts[1] = 8;
                        if (beatKind == 23 && ovenCounters[1] < 2) {
                            ovenCounters[1]++;
                            beatKind2 = 0;
                            beatKind3 = 0;
                            loadTextLine(502, screenWidth - 16);
                            beatKind = 24;
                        } else if (beatKind >= 29) {
                            ovenCounters[1]++;
                        }
                        if (ovenTemps[1] == 2) {
                            ovenTimers[1] = 0;
                            ovenTimers2[1] = 0;
                            ovenTimers[1] = 2;
                            ovenReady[1] = false;
                        } else if (ovenCounters[1] > 10 && beatKind >= 29) {
                            ovenAmounts[1] = 9;
                            ovenTimers2[1] = 0;
                            ovenTimers[1] = 2;
                            ovenReady[1] = false;
                        }
                    }
                }
                if (ovenCounters[1] > 0) ovenCounters2[1]++;
            }
            int i =0,unit,spare=0,side;
            for (i=0; i < 6; i++) {
                if (slotCheck[i]==1) {
                    switch(orderTimers[i]) {
                        case 0:
                            drawCharacterPose(i, orderAlerts[i]);
                            break;
                        case 1:
                            unit=i;
                            if (unit < 3) { side=0; } else { side=1; }
                            if (slotScores[unit] < 36 && slotStates[unit] == 0) {
                                if (beatKind == 6) {
                                    slotScores[unit] = slotScores[unit] + slotFlagsA[unit];
                                    if (slotScores[unit] > 24) {
                                        slotScores[unit] = 24;
                                        beatKind2 = 0;
                                        beatKind3 = 0;
                                        loadTextLine(494, screenWidth - 16);
                                        beatKind++;
                                    }
                                } else if (beatKind > 8) {
                                    slotScores[unit] = slotScores[unit] + slotFlagsA[unit];
                                }
                            }
                            if (slotScores[unit] >= 34) {
                                slotStates[unit] = 1;
                                slotNumbers[unit] = 30;
                                beatKind2 = 0;
                                beatKind3 = 0;
                                if (!altFlag) {
                                    loadTextLine(496, screenWidth - 16);
                                    altFlag = true;
                                }
                                beatKind = 11;
                            }
                            if (slotActive[unit] && slotFlagsB[unit] < 2) {
                                drawHealthBar(seatX[unit] - 19, seatPos[side] - 20, slotScores[unit]);
                            }
                            if (slotStates[unit] == 0) {
                                drawWalkCycle(unit, side);
                            } else {
                                drawAttackEffect(unit, side);
                            }
                            break;
                        case 2:
                            drawUnitSprite(i);
                            break;
                    }
                }
            }
            if (ovenDone[1] && beatKind < 32) {
                drawUnitState(ovenTimers[1], 1);
            }
        } else if (beatKind > 13 && menuScroll == 2) {
            drawScene(bakeCount);
        }
        if (menuScroll == 1 && beatKind >= 1 && beatKind < 32) {
            drawImageAt(centerX - 19, buttonY - 8, panelIds[3]);
            drawUnitStatus(ovenFlagsC[1], 1);
        }
        // Hint overlay of the current tutorial step
        switch(beatKind) {
            case 0:
                drawImageScaled(screenWidth, screenHeight - 13 - 60, layerIds[1], 40);
                drawListPanel(0, screenHeight - 13 - 60, 60, 1, 1, 2);
                selectedRow = -13;
                break;
            case 1:
                if (beatKind2 >= 0) {
                    if (beatKind2 >= 6) {
                        beatKind3++;
                        if (beatKind3 > 3) beatKind3 = 0;
                    }
                    if (beatKind3 == 1 || beatKind3==  0) drawUnitIcon(0);
                    drawUnitIcon(1);
                    drawUnitIcon(2);
                }
                drawListPanel(0, screenHeight - 13 - 60, 60, 0, 0, 2);
                selectedRow = -13;
                break;
            case 2:
                beatKind3++;
                if (beatKind3 > 3) beatKind3 = 0;
                if (beatKind3 == 1 || beatKind3 == 0) drawUnitIcon(0);
                drawUnitIcon(1);
                break;
            case 3:
                drawUnitIcon(0);
                drawUnitIcon(1);
                drawListPanel(0, screenHeight - 13 - 60, 60, 0, 0, 2);
                selectedRow = -13;
                break;
            case 4:
                drawUnitIcon(0);
                beatKind3++;
                if (beatKind3> 3) beatKind3=0;
                if ((beatKind3 == 1 || beatKind3 == 0) && orderAlerts[4] < 3) {
                    drawUnitIcon(1);
                }
                if (orderAlerts[4] == 3) {
                    drawUnitIcon(1);
                }
                break;
            case 5:
                if (beatKind2 >= 4) {
                    beatKind3++;
                    if (beatKind3 > 3) beatKind3 = 0;
                }
                if (beatKind3 == 1 || beatKind3 == 0) drawUnitIcon(0);
                drawUnitIcon(1);
                drawListPanel(0, screenHeight - 13 - 60, 60, 0, 0, 2);
                selectedRow = -13;
                break;
            case 6:
                beatKind3++;
                if (beatKind3> 3) beatKind3=0;
                if (beatKind3 == 1 || beatKind3 == 0) drawUnitIcon(0);
                drawUnitIcon(1);
                break;
            case 7:
            case 8:
                beatKind3++;
                if (beatKind3 > 3) beatKind3 = 0;
                if (beatKind3 == 1 || beatKind3 == 0) {
                    drawUnitIcon(0);
                    drawIconAt(12, seatX[0], seatPos[1] - 35);
                } else {
                    drawIconAt(12, seatX[0], seatPos[1] - 34);
                }
                drawUnitIcon(1);
                if (beatKind == 7) {
                    drawListPanel(0, screenHeight - 13 - 60, 60, 0, 0, 2);
                    selectedRow = -13;
                }
            case 9:
                drawUnitIcon(0);
                drawUnitIcon(1);
                drawListPanel(0, screenHeight - 13 - 60, 60, 0, 0, 2);
                selectedRow = -13;
                break;
            case 10:
                drawUnitIcon(0);
                beatKind3++;
                if (beatKind3 > 3) beatKind3 = 0;
                if ((beatKind3 == 1 || beatKind3 == 0) && slotStates[4] != 1) {
                    drawUnitIcon(1);
                }
                if (slotStates[4] == 1) {
                    drawUnitIcon(1);
                }
                break;
            case 11:
                drawUnitIcon(0);
                drawUnitIcon(1);
                drawListPanel(0, screenHeight - 13 - 60, 60, 0, 0, 2);
                selectedRow = -13;
                break;
            case 12:
                if (beatKind2 >= 2) {
                    beatKind3++;
                    if (beatKind3 > 3) beatKind3 = 0;
                }
                if (beatKind3 == 1 || beatKind3 == 0) drawUnitIcon(0);
                drawUnitIcon(1);
                drawListPanel(0, screenHeight - 13 - 60, 60, 0, 0, 2);
                selectedRow = -13;
                break;
            case 13:
                beatKind3++;
                if (beatKind3 > 3) beatKind3 = 0;
                if (beatKind3 == 1 || beatKind3 == 0) drawUnitIcon(0);
                drawUnitIcon(1);
                break;
            case 14:
                drawListPanel(0, screenHeight - 13 - 60, 60, 0, 0, 2);
                selectedRow = -13;
                break;
            case 17:
            case 19:
                drawListPanel(0, screenHeight - 13 - 60, 60, 0, 0, 2);
                selectedRow = -13;
                break;
            case 20:
                beatKind3++;
                if (beatKind3> 3) beatKind3=0;
                if (beatKind3 == 1 || beatKind3 == 0) drawUnitIcon(1);
                break;
            case 22:
                if (beatKind2 == 8) {
                    drawUnitIcon(3);
                    drawUnitIcon(4);
                    drawUnitIcon(5);
                } else if (beatKind2== 10) {
                    beatKind3++;
                    if (beatKind3 > 3) beatKind3 = 0;
                    if (beatKind3 == 1 || beatKind3 == 0) drawUnitIcon(4);
                    drawUnitIcon(3);
                    drawUnitIcon(5);
                } else if (beatKind2 >= 12) {
                    beatKind3++;
                    if (beatKind3 > 3) beatKind3 = 0;
                    if (beatKind3 == 1 || beatKind3 == 0) drawUnitIcon(0);
                    drawUnitIcon(4);
                }
                drawListPanel(0, screenHeight - 13 - 60, 60, 0, 0, 2);
                selectedRow = -13;
                break;
            case 23:
                if (!ovenReady[1]) {
                    beatKind3++;
                    if (beatKind3> 3) beatKind3=0;
                    if (beatKind3 == 1 || beatKind3 == 0) drawUnitIcon(0);
                }
                break;
            case 24:
                if (ovenCounters[1] == 1) {
                    if (beatKind3 == 1 || beatKind3 == 0) {
                        drawIconAt(12, seatY[1] + 9, buttonY - 22);
                    } else {
                        drawIconAt(12, seatY[1] + 9, buttonY - 21);
                    }
                }
                if (beatKind2 >= 4 && (beatKind3 == 1 || beatKind3 == 0)) drawUnitIcon(4);
                beatKind3++;
                if (beatKind3 > 3) beatKind3 = 0;
                drawListPanel(0, screenHeight - 13 - 60, 60, 0, 0, 2);
                selectedRow = -13;
                break;
            case 25:
                beatKind3++;
                if (beatKind3 > 3) beatKind3 = 0;
                if (beatKind3 == 1 || beatKind3 == 0) {
                    drawUnitIcon(4);
                    drawIconAt(12, seatY[1] + 9, buttonY - 22);
                } else {
                    drawIconAt(12, seatY[1] + 9, buttonY - 21);
                }
                beatKind3++;
                if (beatKind3> 3) beatKind3=0;
                break;
            case 26:
                if (beatKind2 >= 4) {
                    if (beatKind3 == 1|| beatKind3 == 0) drawUnitIcon(4);
                    beatKind3++;
                    if (beatKind3 > 3) beatKind3 = 0;
                }
                drawListPanel(0, screenHeight - 13 - 60, 60, 0, 0, 2);
                selectedRow = -13;
                break;
            case 27:
                if (beatKind3 == 1 || beatKind3 == 0) drawUnitIcon(4);
                beatKind3++;
                if (beatKind3 > 3) beatKind3 = 0;
                break;
            case 28:
                if (beatKind3 == 1 || beatKind3 == 0) drawUnitIcon(1);
                beatKind3++;
                if (beatKind3 > 3) beatKind3 = 0;
                drawListPanel(0, screenHeight - 13 - 60, 60, 0, 0, 2);
                selectedRow = -13;
                break;
            case 29:
                if (beatKind3 == 1 || beatKind3 == 0) {
                    if (!ovenReady[1] && ovenTimers[1] < 1) {
                        drawUnitIcon(1);
                    }
                    if (ovenTimers[1] >= 1) {
                        drawUnitIcon(4);
                    }
                }
                beatKind3++;
                if (beatKind3 > 3) beatKind3 = 0;
                break;
            case 30:
                drawListPanel(0, screenHeight - 13 - 60, 60, 0, 0, 2);
                selectedRow = -13;
                break;
            case 32:
                if (!beatFinished) {
                    drawImageScaled(screenWidth, screenHeight - 13 - 60, layerIds[1], 40);
                    drawListPanel(0, screenHeight - 13 - 60, 60, 1, 1, 2);
                    selectedRow = -13;
                }
        }
        flushPendingIcons();
        if (beatY == 2) {
            runTransition(8);
        } else if (beatY == 1) runTransition(8);
    }

    // Set once the charge hint has been shown
    private static boolean altFlag;

    private static void drawUnitIcon(int i) {
        switch (i) {
            case 0:
                drawIconAt(21, seatX[0] - 7, messageC + 6);
                drawImageRegion(seatX[0] - 4, messageC + 9, 33, 32, 0, 8, 7);
                return;
            case 1:
                drawIconAt(21, seatX[1] - 7, messageC + 6);
                drawImageRegion(seatX[1] - 4, messageC + 9, 33, 40, 0, 8, 7);
                return;
            case 2:
                drawIconAt(21, seatX[2] - 7, messageC + 6);
                drawImageRegion(seatX[2] - 4, messageC + 9, 33, 48, 0, 8, 7);
                return;
            case 3:
                drawIconAt(21, seatY[0] - 7, buttonY + 7);
                drawImageRegion(seatY[0] - 4, buttonY + 10, 33, 56, 0, 8, 7);
                return;
            case 4:
                drawIconAt(21, seatY[1] - 7, buttonY + 7);
                drawImageRegion(seatY[1] - 4, buttonY + 10, 33, 64, 0, 8, 7);
                return;
            case 5:
                drawIconAt(21, seatY[2] - 7, buttonY + 7);
                drawImageRegion(seatY[2] - 4, buttonY + 10, 33, 72, 0, 8, 7);
        }
    }

    // Menu screens, chosen by menuMode, and popup messages
    private static void drawMenu() {
        if (screenState != 6 && screenState != 9) {
            gfx.drawImage(bufferImage, 0, 0, 20);
        }
        if (pauseTime == 0) {
            int panelY =(screenHeight - 130 - 13) / 2;
            switch(menuMode) {
                case 0:
                    drawImageScaled(centerX, centerY, 265, 3);
                    if ((frameCount & 2) != 0) {
                        drawOutlinedText(787, centerX, screenHeight - 5, 33);
                    }
                    return;
                case 3: // fall through to case 6
                case 6: {
                    int listHeight = screenHeight - 26;
                    if (listHeight > 120) listHeight = 120;
                    selectedColumn = -15;
                    int listY = (screenHeight - listHeight - 13) / 2;
                    drawDoubleFrame(centerX - 60, listY, 120, listHeight);
                    drawPagedList(centerX - 60, listY + 5, 120, listHeight - 10, 0);
                    break;
                }
                case 5: {
                    selectedRow = -1;
                    selectedColumn = -15;
                    drawGridPanel(centerX - 60, panelY, 120, 130);
                    int y = panelY + (130 - (pauseLength * 2) * 17) / 2;
                    int item, spareX;
                    for(item = 0; item < pauseLength; item++) {
                        if (item == pauseIndex) {
                            fillRoundRect(centerX - 60 + 8, y, 104, 34, 5, 5, 12737095);
                            fontTitle.drawTextById(pauseTimes[item], centerX, y + 17, 33);
                        } else {
                            fontTitle.drawTextById(pauseTimes[item], centerX, y + 17, 33);
                        }
                        y += 17;
                        spareX = 0;
                        int spareY = 0;
                        int barX = centerX - 9;
                        drawIconSwapped(centerX - 15 - 4 - frameCount % 3, y + 6, 36);
                        drawIconSwapped(centerX + 15 + frameCount % 3, y + 6, 37);
                        int bar;
                        for (bar = 0; bar < 3; bar++) {
                            if (pauseTimes[item] == 801) {
                                if (bar == 0) {
                                    fillRectColor(barX, y + 3, 19, 12, 0);
                                    if (configA > 0) {
                                        fillRectColor(barX + 1, y + 4, 17, 10, 16768831);
                                    }
                                }
                            } else if (pauseTimes[item] == 802) {
                                fillRectColor(barX, y + 3, 5, 12, 0);
                                if (bar <= configC) {
                                    fillRectColor(barX + 1, y + 4, 3, 10, 16768831);
                                }
                            } else if (pauseTimes[item] == 803) {
                                fontSmall.drawTextAligned(codeNames[configD], centerX, y + 9, 3);
                            }
                            barX += 7;
                        }
                        y += 17;
                    }
                    break;
                }
                case 7: {
                    selectedColumn = -15;
                    panelY =(screenHeight - 120 - 13) / 2;
                    drawGridPanel(centerX - 60, panelY, 120, 120);
                    panelY += 20;
                    int record = 0;
                    for (; record < 2; record++) {
                        drawOutlinedText(record + 809, centerX - 50, panelY, 20);
                        fillRectColor(centerX - 50, panelY + 15, 100, 15, 0);
                        String text=formatNumber(configScores[record] / (record == 0 ? 10 : 1));
                        fontNumbers.drawTextAligned(text, centerX + 50, panelY + 16, 24);
                        panelY += 40;
                    }
                    break;
                }
                case 11:
                    selectedRow = 774;
                    selectedColumn = 775;
                    drawMessageBox(ResourceLoader.getString(788), 120, 10, 1);
                    break;
                default:
                    selectedRow = -13;
                    selectedColumn = -15;
                    if (menuMode == 1 || menuMode == 10 && configD == -1) {
                        selectedColumn = -1;
                    }
                    drawGridPanel(centerX - 60, panelY, 120, 130);
                    int x = centerX;
                    panelY = panelY + (130 - pauseLength * 17 + 17) / 2;
                    for (int item = 0; item < pauseLength ; item++) {
                        String label=ResourceLoader.getString(pauseTimes[item]);
                        if (item == pauseIndex) {
                            fillRoundRect(x - 60 + 8, panelY - 9, 104, 18, 5, 5, 12737095);
                            fontTitle.drawTextAligned(label, x, panelY, 3);
                        } else {
                            fontTitle.drawTextAligned(label, x, panelY, 3);
                        }
                        panelY += 17;
                    }
                    break;
            }
        }
        if (pauseTime != 0) {
            drawMessageBox(ResourceLoader.getString(pauseTime), 120, 10, 3);
            if (pauseTime == 604) {
                selectedRow = -13;
                selectedColumn = -1;
            } else {
                selectedRow = 774;
                selectedColumn = 775;
            }
        }
        flushPendingIcons();
        if (beatY == 2) {
            if (dailyScore == 2) {
                runTransition(4);
                return;
            }
            runTransition(1);
        }
    }

    // Fills the menu for the given mode and selects the entry whose text id equals itemId
    private static void setMenuMode(int mode, int itemId) {
        pauseTimes[0] = -1;
        pauseIndex = 0;
        int count = 0;
        pauseLength = count;
        menuMode = mode;
        switch(mode) {
            case 1:
                if (configScores[1] < targetScore) {
                    configScores[1] = targetScore;
                    saveConfig();
                }
                pauseTimes[pauseLength++] = 792;
                pauseTimes[pauseLength++] = 793;
                pauseTimes[pauseLength++] = 794;
                pauseTimes[pauseLength++] = 795;
                pauseTimes[pauseLength++] = 796;
                if (statusText != null) {
                    pauseTimes[pauseLength++] = 808;
                }
                pauseTimes[pauseLength++] = 797;
                pauseShown = false;
                break;
            case 10:
                for(int n = 0; n < codeList.length; n++)
                    pauseTimes[pauseLength++] = codeList[n];
                break;
            case 9:
                pauseTimes[pauseLength++] = 813;
                pauseTimes[pauseLength++] = 814;
                pauseTimes[pauseLength++] = 815;
                pauseTimes[pauseLength++] = 816;
                frameOffset = -1;
                break;
            case 8:
                pauseTimes[pauseLength++] = 804;
                pauseTimes[pauseLength++] = 805;
                pauseTimes[pauseLength++] = 806;
                pauseTimes[pauseLength++] = 807;
                pauseShown = true;
                break;
            case 6:
                messageCount = GameCanvas2.wrapText(ResourceLoader.getString(811) + GameMidlet.version + ResourceLoader.getString(812), fontSmall, 100, messageLines);
                messageScroll = 0;
                return;
            case 5:
                pauseTimes[pauseLength++] = 801;
                pauseTimes[pauseLength++] = 802;
                if (codeList.length > 1) {
                    pauseTimes[pauseLength++] = 803;
                }
                break;
            case 4:
                pauseTimes[pauseLength++] = 798;
                if (configE == 1) {
                    pauseTimes[pauseLength++] = 799;
                }
                pauseTimes[pauseLength++] = 800;
                break;
            case 3:
                messageCount = GameCanvas2.wrapText(ResourceLoader.getString(itemId + 16), fontSmall, 100, messageLines);
                messageScroll = 0;
                return;
            case 2:
                pauseTimes[pauseLength++] = 739;
                pauseTimes[pauseLength++] = 740;
                pauseTimes[pauseLength++] = 741;
                pauseTimes[pauseLength++] = 742;
                pauseTimes[pauseLength++] = 743;
        }
        for (int n = 0; n < pauseLength; n++) {
            if (pauseTimes[n] == itemId) {
                pauseIndex = n;
            }
        }
    }

}
