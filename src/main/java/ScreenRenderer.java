final class ScreenRenderer extends GameCore {
    private static int menuMode;

    // Tutorial screen: units, charge bars and the hint overlay for each tutorial step
    private static void updateGame() {
        graphics.drawImage(backgroundImage, 0, 0, 20);
        rightSoftKey = 776;
        if (tutorialStep >= 1 && gameMode == 1) {
            if (unitState[1] == 1 && unitPhase[1] == 3 && unitAnimating[1]) {
                unitTick[1]++;
                if (unitTick[1] % 2 == 0) {
                    unitFrame[1]++;
                    if (unitFrame[1] >= 8) {
                        unitFrame[1] = 8;
                        if (tutorialStep == 23 && unitHits[1] < 2) {
                            unitHits[1]++;
                            tutorialTimer = 0;
                            blinkPhase = 0;
                            showTutorialText(502, screenWidth - 16);
                            tutorialStep = 24;
                        } else if (tutorialStep >= 29) {
                            unitHits[1]++;
                        }
                        if (unitType[1] == 2) {
                            unitState[1] = 0;
                            unitPhase[1] = 0;
                            unitState[1] = 2;
                            unitAnimating[1] = false;
                        } else if (unitHits[1] > 10 && tutorialStep >= 29) {
                            unitFrame[1] = 9;
                            unitPhase[1] = 0;
                            unitState[1] = 2;
                            unitAnimating[1] = false;
                        }
                    }
                }
                if (unitHits[1] > 0) unitTimer[1]++;
            }
            int i =0,unit,spare=0,side;
            for (i=0; i < 6; i++) {
                if (charActive[i]==1) {
                    switch(charKind[i]) {
                        case 0:
                            drawCharacterPose(i, charPose[i]);
                            break;
                        case 1:
                            unit=i;
                            if (unit < 3) { side=0; } else { side=1; }
                            if (charPower[unit] < 36 && charCharged[unit] == 0) {
                                if (tutorialStep == 6) {
                                    charPower[unit] = charPower[unit] + charPowerStep[unit];
                                    if (charPower[unit] > 24) {
                                        charPower[unit] = 24;
                                        tutorialTimer = 0;
                                        blinkPhase = 0;
                                        showTutorialText(494, screenWidth - 16);
                                        tutorialStep++;
                                    }
                                } else if (tutorialStep > 8) {
                                    charPower[unit] = charPower[unit] + charPowerStep[unit];
                                }
                            }
                            if (charPower[unit] >= 34) {
                                charCharged[unit] = 1;
                                charCooldown[unit] = 30;
                                tutorialTimer = 0;
                                blinkPhase = 0;
                                if (!altFlag) {
                                    showTutorialText(496, screenWidth - 16);
                                    altFlag = true;
                                }
                                tutorialStep = 11;
                            }
                            if (charBarVisible[unit] && charHits[unit] < 2) {
                                drawHealthBar(charX[unit] - 19, rowY[side] - 20, charPower[unit]);
                            }
                            if (charCharged[unit] == 0) {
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
            if (unitVisible[1] && tutorialStep < 32) {
                drawUnitState(unitState[1], 1);
            }
        } else if (tutorialStep > 13 && gameMode == 2) {
            drawScene(sceneIndex);
        }
        if (gameMode == 1 && tutorialStep >= 1 && tutorialStep < 32) {
            drawHudItem(centerX - 19, enemyY - 8, hudIds[3]);
            drawUnitStatus(unitStatus[1], 1);
        }
        // Hint overlay of the current tutorial step
        switch(tutorialStep) {
            case 0:
                drawPicture(screenWidth, screenHeight - 13 - 60, portraitIds[1], 40);
                drawListPanel(0, screenHeight - 13 - 60, 60, 1, 1, 2);
                leftSoftKey = -13;
                break;
            case 1:
                if (tutorialTimer >= 0) {
                    if (tutorialTimer >= 6) {
                        blinkPhase++;
                        if (blinkPhase > 3) blinkPhase = 0;
                    }
                    if (blinkPhase == 1 || blinkPhase==  0) drawUnitIcon(0);
                    drawUnitIcon(1);
                    drawUnitIcon(2);
                }
                drawListPanel(0, screenHeight - 13 - 60, 60, 0, 0, 2);
                leftSoftKey = -13;
                break;
            case 2:
                blinkPhase++;
                if (blinkPhase > 3) blinkPhase = 0;
                if (blinkPhase == 1 || blinkPhase == 0) drawUnitIcon(0);
                drawUnitIcon(1);
                break;
            case 3:
                drawUnitIcon(0);
                drawUnitIcon(1);
                drawListPanel(0, screenHeight - 13 - 60, 60, 0, 0, 2);
                leftSoftKey = -13;
                break;
            case 4:
                drawUnitIcon(0);
                blinkPhase++;
                if (blinkPhase> 3) blinkPhase=0;
                if ((blinkPhase == 1 || blinkPhase == 0) && charPose[4] < 3) {
                    drawUnitIcon(1);
                }
                if (charPose[4] == 3) {
                    drawUnitIcon(1);
                }
                break;
            case 5:
                if (tutorialTimer >= 4) {
                    blinkPhase++;
                    if (blinkPhase > 3) blinkPhase = 0;
                }
                if (blinkPhase == 1 || blinkPhase == 0) drawUnitIcon(0);
                drawUnitIcon(1);
                drawListPanel(0, screenHeight - 13 - 60, 60, 0, 0, 2);
                leftSoftKey = -13;
                break;
            case 6:
                blinkPhase++;
                if (blinkPhase> 3) blinkPhase=0;
                if (blinkPhase == 1 || blinkPhase == 0) drawUnitIcon(0);
                drawUnitIcon(1);
                break;
            case 7:
            case 8:
                blinkPhase++;
                if (blinkPhase > 3) blinkPhase = 0;
                if (blinkPhase == 1 || blinkPhase == 0) {
                    drawUnitIcon(0);
                    drawIcon(12, charX[0], rowY[1] - 35);
                } else {
                    drawIcon(12, charX[0], rowY[1] - 34);
                }
                drawUnitIcon(1);
                if (tutorialStep == 7) {
                    drawListPanel(0, screenHeight - 13 - 60, 60, 0, 0, 2);
                    leftSoftKey = -13;
                }
            case 9:
                drawUnitIcon(0);
                drawUnitIcon(1);
                drawListPanel(0, screenHeight - 13 - 60, 60, 0, 0, 2);
                leftSoftKey = -13;
                break;
            case 10:
                drawUnitIcon(0);
                blinkPhase++;
                if (blinkPhase > 3) blinkPhase = 0;
                if ((blinkPhase == 1 || blinkPhase == 0) && charCharged[4] != 1) {
                    drawUnitIcon(1);
                }
                if (charCharged[4] == 1) {
                    drawUnitIcon(1);
                }
                break;
            case 11:
                drawUnitIcon(0);
                drawUnitIcon(1);
                drawListPanel(0, screenHeight - 13 - 60, 60, 0, 0, 2);
                leftSoftKey = -13;
                break;
            case 12:
                if (tutorialTimer >= 2) {
                    blinkPhase++;
                    if (blinkPhase > 3) blinkPhase = 0;
                }
                if (blinkPhase == 1 || blinkPhase == 0) drawUnitIcon(0);
                drawUnitIcon(1);
                drawListPanel(0, screenHeight - 13 - 60, 60, 0, 0, 2);
                leftSoftKey = -13;
                break;
            case 13:
                blinkPhase++;
                if (blinkPhase > 3) blinkPhase = 0;
                if (blinkPhase == 1 || blinkPhase == 0) drawUnitIcon(0);
                drawUnitIcon(1);
                break;
            case 14:
                drawListPanel(0, screenHeight - 13 - 60, 60, 0, 0, 2);
                leftSoftKey = -13;
                break;
            case 17:
            case 19:
                drawListPanel(0, screenHeight - 13 - 60, 60, 0, 0, 2);
                leftSoftKey = -13;
                break;
            case 20:
                blinkPhase++;
                if (blinkPhase> 3) blinkPhase=0;
                if (blinkPhase == 1 || blinkPhase == 0) drawUnitIcon(1);
                break;
            case 22:
                if (tutorialTimer == 8) {
                    drawUnitIcon(3);
                    drawUnitIcon(4);
                    drawUnitIcon(5);
                } else if (tutorialTimer== 10) {
                    blinkPhase++;
                    if (blinkPhase > 3) blinkPhase = 0;
                    if (blinkPhase == 1 || blinkPhase == 0) drawUnitIcon(4);
                    drawUnitIcon(3);
                    drawUnitIcon(5);
                } else if (tutorialTimer >= 12) {
                    blinkPhase++;
                    if (blinkPhase > 3) blinkPhase = 0;
                    if (blinkPhase == 1 || blinkPhase == 0) drawUnitIcon(0);
                    drawUnitIcon(4);
                }
                drawListPanel(0, screenHeight - 13 - 60, 60, 0, 0, 2);
                leftSoftKey = -13;
                break;
            case 23:
                if (!unitAnimating[1]) {
                    blinkPhase++;
                    if (blinkPhase> 3) blinkPhase=0;
                    if (blinkPhase == 1 || blinkPhase == 0) drawUnitIcon(0);
                }
                break;
            case 24:
                if (unitHits[1] == 1) {
                    if (blinkPhase == 1 || blinkPhase == 0) {
                        drawIcon(12, enemyX[1] + 9, enemyY - 22);
                    } else {
                        drawIcon(12, enemyX[1] + 9, enemyY - 21);
                    }
                }
                if (tutorialTimer >= 4 && (blinkPhase == 1 || blinkPhase == 0)) drawUnitIcon(4);
                blinkPhase++;
                if (blinkPhase > 3) blinkPhase = 0;
                drawListPanel(0, screenHeight - 13 - 60, 60, 0, 0, 2);
                leftSoftKey = -13;
                break;
            case 25:
                blinkPhase++;
                if (blinkPhase > 3) blinkPhase = 0;
                if (blinkPhase == 1 || blinkPhase == 0) {
                    drawUnitIcon(4);
                    drawIcon(12, enemyX[1] + 9, enemyY - 22);
                } else {
                    drawIcon(12, enemyX[1] + 9, enemyY - 21);
                }
                blinkPhase++;
                if (blinkPhase> 3) blinkPhase=0;
                break;
            case 26:
                if (tutorialTimer >= 4) {
                    if (blinkPhase == 1|| blinkPhase == 0) drawUnitIcon(4);
                    blinkPhase++;
                    if (blinkPhase > 3) blinkPhase = 0;
                }
                drawListPanel(0, screenHeight - 13 - 60, 60, 0, 0, 2);
                leftSoftKey = -13;
                break;
            case 27:
                if (blinkPhase == 1 || blinkPhase == 0) drawUnitIcon(4);
                blinkPhase++;
                if (blinkPhase > 3) blinkPhase = 0;
                break;
            case 28:
                if (blinkPhase == 1 || blinkPhase == 0) drawUnitIcon(1);
                blinkPhase++;
                if (blinkPhase > 3) blinkPhase = 0;
                drawListPanel(0, screenHeight - 13 - 60, 60, 0, 0, 2);
                leftSoftKey = -13;
                break;
            case 29:
                if (blinkPhase == 1 || blinkPhase == 0) {
                    if (!unitAnimating[1] && unitState[1] < 1) {
                        drawUnitIcon(1);
                    }
                    if (unitState[1] >= 1) {
                        drawUnitIcon(4);
                    }
                }
                blinkPhase++;
                if (blinkPhase > 3) blinkPhase = 0;
                break;
            case 30:
                drawListPanel(0, screenHeight - 13 - 60, 60, 0, 0, 2);
                leftSoftKey = -13;
                break;
            case 32:
                if (!tutorialFinished) {
                    drawPicture(screenWidth, screenHeight - 13 - 60, portraitIds[1], 40);
                    drawListPanel(0, screenHeight - 13 - 60, 60, 1, 1, 2);
                    leftSoftKey = -13;
                }
        }
        flushPendingIcons();
        if (transitionState == 2) {
            runTransition(8);
        } else if (transitionState == 1) runTransition(8);
    }

    // Set once the charge hint has been shown
    private static boolean altFlag;

    private static void drawUnitIcon(int i) {
        switch (i) {
            case 0:
                drawIcon(21, charX[0] - 7, panelY + 26);
                drawImageRegion(charX[0] - 4, panelY + 29, 33, 32, 0, 8, 7);
                return;
            case 1:
                drawIcon(21, charX[1] - 7, panelY + 26);
                drawImageRegion(charX[1] - 4, panelY + 29, 33, 40, 0, 8, 7);
                return;
            case 2:
                drawIcon(21, charX[2] - 7, panelY + 26);
                drawImageRegion(charX[2] - 4, panelY + 29, 33, 48, 0, 8, 7);
                return;
            case 3:
                drawIcon(21, enemyX[0] - 7, enemyY + 7);
                drawImageRegion(enemyX[0] - 4, enemyY + 10, 33, 56, 0, 8, 7);
                return;
            case 4:
                drawIcon(21, enemyX[1] - 7, enemyY + 7);
                drawImageRegion(enemyX[1] - 4, enemyY + 10, 33, 64, 0, 8, 7);
                return;
            case 5:
                drawIcon(21, enemyX[2] - 7, enemyY + 7);
                drawImageRegion(enemyX[2] - 4, enemyY + 10, 33, 72, 0, 8, 7);
        }
    }

    // Menu screens, chosen by menuMode, and popup messages
    private static void drawMenu() {
        if (screenState != 6 && screenState != 9) {
            graphics.drawImage(backgroundImage, 0, 0, 20);
        }
        if (popupTextId == 0) {
            int panelY =(screenHeight - 130 - 13) / 2;
            switch(menuMode) {
                case 0:
                    drawPicture(centerX, centerY, 265, 3);
                    if ((frameCounter & 2) != 0) {
                        drawOutlinedText(787, centerX, screenHeight - 5, 33);
                    }
                    return;
                case 3: // fall through to case 6
                case 6: {
                    int listHeight = screenHeight - 26;
                    if (listHeight > 120) listHeight = 120;
                    rightSoftKey = -15;
                    int listY = (screenHeight - listHeight - 13) / 2;
                    drawDoubleFrame(centerX - 60, listY, 120, listHeight);
                    drawPagedList(centerX - 60, listY + 5, 120, listHeight - 10, 0);
                    break;
                }
                case 5: {
                    leftSoftKey = -1;
                    rightSoftKey = -15;
                    drawGridPanel(centerX - 60, panelY, 120, 130);
                    int y = panelY + (130 - (menuCount * 2) * 17) / 2;
                    int item, spareX;
                    for(item = 0; item < menuCount; item++) {
                        if (item == menuIndex) {
                            fillRoundRect(centerX - 60 + 8, y, 104, 34, 5, 5, 12737095);
                            menuFont.drawText(menuItems[item], centerX, y + 17, 33);
                        } else {
                            menuFont.drawText(menuItems[item], centerX, y + 17, 33);
                        }
                        y += 17;
                        spareX = 0;
                        int spareY = 0;
                        int barX = centerX - 9;
                        drawArrow(centerX - 15 - 4 - frameCounter % 3, y + 6, 36);
                        drawArrow(centerX + 15 + frameCounter % 3, y + 6, 37);
                        int bar;
                        for (bar = 0; bar < 3; bar++) {
                            if (menuItems[item] == 801) {
                                if (bar == 0) {
                                    fillRect(barX, y + 3, 19, 12, 0);
                                    if (soundOn > 0) {
                                        fillRect(barX + 1, y + 4, 17, 10, 16768831);
                                    }
                                }
                            } else if (menuItems[item] == 802) {
                                fillRect(barX, y + 3, 5, 12, 0);
                                if (bar <= volume) {
                                    fillRect(barX + 1, y + 4, 3, 10, 16768831);
                                }
                            } else if (menuItems[item] == 803) {
                                smallFont.drawString(languageNames[languageIndex], centerX, y + 9, 3);
                            }
                            barX += 7;
                        }
                        y += 17;
                    }
                    break;
                }
                case 7: {
                    rightSoftKey = -15;
                    panelY =(screenHeight - 120 - 13) / 2;
                    drawGridPanel(centerX - 60, panelY, 120, 120);
                    panelY += 20;
                    int record = 0;
                    for (; record < 2; record++) {
                        drawOutlinedText(record + 809, centerX - 50, panelY, 20);
                        fillRect(centerX - 50, panelY + 15, 100, 15, 0);
                        String text=formatNumber(records[record] / (record == 0 ? 10 : 1));
                        numberFont.drawString(text, centerX + 50, panelY + 16, 24);
                        panelY += 40;
                    }
                    break;
                }
                case 11:
                    leftSoftKey = 774;
                    rightSoftKey = 775;
                    drawMessageBox(Texts.get(788), 120, 10, 1);
                    break;
                default:
                    leftSoftKey = -13;
                    rightSoftKey = -15;
                    if (menuMode == 1 || menuMode == 10 && languageIndex == -1) {
                        rightSoftKey = -1;
                    }
                    drawGridPanel(centerX - 60, panelY, 120, 130);
                    int x = centerX;
                    panelY = panelY + (130 - menuCount * 17 + 17) / 2;
                    for (int item = 0; item < menuCount ; item++) {
                        String label=Texts.get(menuItems[item]);
                        if (item == menuIndex) {
                            fillRoundRect(x - 60 + 8, panelY - 9, 104, 18, 5, 5, 12737095);
                            menuFont.drawString(label, x, panelY, 3);
                        } else {
                            menuFont.drawString(label, x, panelY, 3);
                        }
                        panelY += 17;
                    }
                    break;
            }
        }
        if (popupTextId != 0) {
            drawMessageBox(Texts.get(popupTextId), 120, 10, 3);
            if (popupTextId == 604) {
                leftSoftKey = -13;
                rightSoftKey = -1;
            } else {
                leftSoftKey = 774;
                rightSoftKey = 775;
            }
        }
        flushPendingIcons();
        if (transitionState == 2) {
            if (menuOrigin == 2) {
                runTransition(4);
                return;
            }
            runTransition(1);
        }
    }

    // Fills the menu for the given mode and selects the entry whose text id equals itemId
    private static void setMenuMode(int mode, int itemId) {
        menuItems[0] = -1;
        menuIndex = 0;
        int count = 0;
        menuCount = count;
        menuMode = mode;
        switch(mode) {
            case 1:
                if (records[1] < score) {
                    records[1] = score;
                    saveRecords();
                }
                menuItems[menuCount++] = 792;
                menuItems[menuCount++] = 793;
                menuItems[menuCount++] = 794;
                menuItems[menuCount++] = 795;
                menuItems[menuCount++] = 796;
                if (savedGame != null) {
                    menuItems[menuCount++] = 808;
                }
                menuItems[menuCount++] = 797;
                inGameMenu = false;
                break;
            case 10:
                for(int n = 0; n < languageIds.length; n++)
                    menuItems[menuCount++] = languageIds[n];
                break;
            case 9:
                menuItems[menuCount++] = 813;
                menuItems[menuCount++] = 814;
                menuItems[menuCount++] = 815;
                menuItems[menuCount++] = 816;
                pendingChoice = -1;
                break;
            case 8:
                menuItems[menuCount++] = 804;
                menuItems[menuCount++] = 805;
                menuItems[menuCount++] = 806;
                menuItems[menuCount++] = 807;
                inGameMenu = true;
                break;
            case 6:
                textLines = GameCore.wrapText(Texts.get(811) + GameApp.version + Texts.get(812), smallFont, 100, textLineBuffer);
                textScroll = 0;
                return;
            case 5:
                menuItems[menuCount++] = 801;
                menuItems[menuCount++] = 802;
                if (languageIds.length > 1) {
                    menuItems[menuCount++] = 803;
                }
                break;
            case 4:
                menuItems[menuCount++] = 798;
                if (continueFlag == 1) {
                    menuItems[menuCount++] = 799;
                }
                menuItems[menuCount++] = 800;
                break;
            case 3:
                textLines = GameCore.wrapText(Texts.get(itemId + 16), smallFont, 100, textLineBuffer);
                textScroll = 0;
                return;
            case 2:
                menuItems[menuCount++] = 739;
                menuItems[menuCount++] = 740;
                menuItems[menuCount++] = 741;
                menuItems[menuCount++] = 742;
                menuItems[menuCount++] = 743;
        }
        for (int n = 0; n < menuCount; n++) {
            if (menuItems[n] == itemId) {
                menuIndex = n;
            }
        }
    }

}
