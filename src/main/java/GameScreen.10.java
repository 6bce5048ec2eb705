import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.midlet.MIDlet;

final class GameScreen extends GameCanvas2
 {

    private static boolean helpShown;

    private static boolean confirmPending;

    private static int menuMode;

    private static void handleKeyPress(int keyCode) {
        boolean evictionAction = false;

        // Mode 0: only the confirm keys open the menu.
        if (menuMode == 0) {
            if (keyCode == 5 || keyCode == 12) {
                setMenuMode(1, 792);
                GameCanvas2.clearCharCache();
            }
            return;
        }

        // A confirmation prompt is pending: confirm keys run it, key 11 dismisses it.
        if (GameCanvas2.pauseTime != 0) {
            if (keyCode == 5 || keyCode == 12 || keyCode == 10) {
                switch (GameCanvas2.pauseTime) {
                    case 789:
                        GameCanvas2.beatY = 2;
                        GameCanvas2.resetAll();
                        GameCanvas2.configE = 0;
                        GameCanvas2.saveConfig();
                        break;
                    case 790:
                        GameCanvas2.streakCount = 0;
                        GameCanvas2.keyCode = 0;
                        GameCanvas2.resetState();
                        GameCanvas2.menuCursor = 1;
                        GameCanvas2.screenState = 20;
                        setMenuMode(1, -1);
                        break;
                    case 791:
                        GameMidlet.状態 = 3;
                        break;
                }
                GameCanvas2.pauseTime = 0;
            } else if (keyCode == 11 && GameCanvas2.pauseTime != 604) {
                GameCanvas2.pauseTime = 0;
            }
            return;
        }

        switch (keyCode) {
            case 5:
            case 10:
            case 12:
                if (menuMode == 11) {
                    GameCanvas2.configA = GameCanvas2.configB;
                    GameCanvas2.screenState = 1;
                    GameCanvas2.setHighlight(0, true);
                    setMenuMode(0, -1);
                    break;
                }

                if (menuMode == 10) {
                    if (GameCanvas2.configD == -1) {
                        GameCanvas2.setConfigD(GameCanvas2.pauseIndex);
                        setMenuMode(11, -1);
                        break;
                    }
                    GameCanvas2.setConfigD(GameCanvas2.pauseIndex);
                    setMenuMode(5, 803);
                    break;
                }

                if (GameCanvas2.pauseLength > 0) {
                    switch (GameCanvas2.pauseTimes[GameCanvas2.pauseIndex]) {
                        case 739:
                        case 740:
                        case 741:
                        case 742:
                        case 743:
                            // Remember the chosen entry so the back key can return to it.
                            GameCanvas2.pauseStart = GameCanvas2.pauseTimes[GameCanvas2.pauseIndex];
                            setMenuMode(3, GameCanvas2.pauseIndex);
                            break;
                        case 792:
                            setMenuMode(4, 799);
                            break;
                        case 793:
                        case 806:
                            setMenuMode(5, -1);
                            break;
                        case 794:
                        case 805:
                            setMenuMode(2, -1);
                            break;
                        case 795:
                            setMenuMode(7, -1);
                            break;
                        case 796:
                            setMenuMode(6, -1);
                            break;
                        case 797:
                            GameCanvas2.pauseTime = 791;
                            break;
                        case 798:
                            GameCanvas2.autoPlay = 0;
                            GameCanvas2.pauseState = 0;
                            GameCanvas2.dailyScore = 0;
                            GameCanvas2.streakCount = 0;
                            if (GameCanvas2.configE == 1) {
                                // Ask for confirmation first.
                                GameCanvas2.pauseTime = 789;
                            } else {
                                GameCanvas2.beatY = 2;
                                GameCanvas2.resetAll();
                            }
                            break;
                        case 799:
                            GameCanvas2.autoPlay = 0;
                            GameCanvas2.pauseState = 0;
                            GameCanvas2.loadSave();
                            GameCanvas2.beatY = 2;
                            GameCanvas2.dailyScore = 1;
                            break;
                        case 800:
                            if (GameCanvas2.configF == 0 && !GameCanvas2.paused) {
                                GameCanvas2.pauseTime = 604;
                            } else {
                                GameCanvas2.autoPlay = 0;
                                GameCanvas2.pauseState = 0;
                                GameCanvas2.targetScore = 0;
                                GameCanvas2.gameOver = true;
                                GameCanvas2.beatY = 2;
                                GameCanvas2.dailyScore = 2;
                            }
                            break;
                        case 804:
                            evictionAction = true;
                            if (GameCanvas2.highlightBlink) {
                                GameCanvas2.setHighlight(GameCanvas2.resumeIndex, GameCanvas2.highlightBlink);
                            }
                            break;
                        case 807:
                            GameCanvas2.pauseTime = 790;
                            break;
                        case 808:
                            // Hand the stored address to the platform; failures are ignored.
                            try {
                                ((MIDlet) GameMidlet.instance).platformRequest(
                                        GameCanvas2.statusText);
                            } catch (ConnectionNotFoundException ignore) {
                                return;
                            } catch (Exception ignore) {
                                return;
                            }
                            break;
                        case 813:
                        case 814:
                        case 815:
                        case 816:
                            GameCanvas2.frameOffset = GameCanvas2.pauseTimes[GameCanvas2.pauseIndex] - 813;
                            break;
                    }
                }
                break;

            case 4:
            case 15:
                if (menuMode == 5) {
                    int slotId = GameCanvas2.pauseTimes[GameCanvas2.pauseIndex];
                    switch (slotId) {
                        case 801:
                            GameCanvas2.configA = 3 - GameCanvas2.configA;
                            GameCanvas2.setHighlight(11, false);
                            break;
                        case 802:
                            GameCanvas2.configC =
                                    (GameCanvas2.configC - 1 + 3) % 3;
                            break;
                        case 803:
                            GameCanvas2.setConfigD((GameCanvas2.configD
                                    - 1 + GameCanvas2.codeList.length)
                                    % GameCanvas2.codeList.length);
                            break;
                    }
                } else {
                    GameCanvas2.messageScroll--;
                }
                break;

            case 6:
            case 16:
                if (menuMode == 5) {
                    int slotId = GameCanvas2.pauseTimes[GameCanvas2.pauseIndex];
                    switch (slotId) {
                        case 801:
                            GameCanvas2.configA = 3 - GameCanvas2.configA;
                            GameCanvas2.setHighlight(11, false);
                            break;
                        case 802:
                            GameCanvas2.configC =
                                    (GameCanvas2.configC + 1) % 3;
                            break;
                        case 803:
                            GameCanvas2.setConfigD((GameCanvas2.configD
                                    + 1) % GameCanvas2.codeList.length);
                            break;
                    }
                } else {
                    GameCanvas2.messageScroll++;
                }
                break;

            case 2:
            case 13:
                GameCanvas2.pauseIndex--;
                if (GameCanvas2.pauseIndex < 0) {
                    GameCanvas2.pauseIndex = GameCanvas2.pauseLength - 1;
                }
                break;

            case 8:
            case 14:
                GameCanvas2.pauseIndex++;
                if (GameCanvas2.pauseIndex >= GameCanvas2.pauseLength) {
                    GameCanvas2.pauseIndex = 0;
                }
                break;

            case 11:
                // Back key: return to the parent menu.
                switch (menuMode) {
                    case 3:
                        setMenuMode(2, GameCanvas2.pauseStart);
                        break;
                    case 8:
                        evictionAction = true;
                        if (GameCanvas2.highlightBlink) {
                            GameCanvas2.setHighlight(GameCanvas2.resumeIndex, GameCanvas2.highlightBlink);
                        }
                        break;
                    case 10:
                        if (GameCanvas2.configD != -1) {
                        	setMenuMode(5, 803);
                        }
                        break;
                    case 11:
                        GameCanvas2.configA = 0;
                        GameCanvas2.screenState = 1;
                        setMenuMode(0, -1);
                        break;
                    case 2:
                        if (GameCanvas2.pauseShown) {
                            setMenuMode(8, 805);
                        } else {
                            setMenuMode(1, 794);
                        }
                        break;
                    case 4:
                        setMenuMode(1, 792);
                        break;
                    case 6:
                        setMenuMode(1, 796);
                        break;
                    case 7:
                        setMenuMode(1, 795);
                        break;
                    case 5:
                        if (GameCanvas2.pauseShown) {
                            setMenuMode(8, 806);
                        } else {
                            setMenuMode(1, 793);
                        }
                        GameCanvas2.saveConfig();
                        break;
                    case 9:
                        evictionAction = true;
                        break;
                }
                break;
        }

        // Leaving the menu: clear the flags, restart the active timers and
        // return to the previous screen.
        if (evictionAction) {
            helpShown = false;
            confirmPending = false;
            GameCanvas2.countH = false;
            for (int i = 0; i < 6; i++) {
                if (GameCanvas2.ingredientQty[i] == 1) {
                    GameCanvas2.timeStampsA[i] = GameCanvas2.incrementTimer(i);
                    GameCanvas2.timeStampsB[i] = GameCanvas2.timeStampsA[i];
                }
            }
            GameCanvas2.timeStampA = GameCanvas2.nextTick();
            GameCanvas2.timeStampB = GameCanvas2.timeStampA;
            GameCanvas2.screenState = GameCanvas2.prevScreen;
        }
    }

    private static void drawCornerMarkers(int x, int y, int w, int h) {
        int offset = 0;
        if ((GameCanvas2.frameCount & 2) == 0) {
            offset = 1;
        }
        int xx = x - offset;
        int xy = y - offset;
        int xw = w + offset * 2;
        int xh = h + offset * 2;
        // One corner icon per corner of the frame; the frame pulses by one pixel.
        GameCanvas2.drawIconSwapped(xx, xy, 43);
        GameCanvas2.drawIconSwapped(xx + xw - 6, xy, 44);
        GameCanvas2.drawIconSwapped(xx, xy + xh - 6, 45);
        GameCanvas2.drawIconSwapped(xx + xw - 6, xy + xh - 6, 46);
    }

    private static void drawHeaderBar() {
        String label = new StringBuffer()
                .append(ResourceLoader.getString(585))
                .append(" ")
                .append(GameCanvas2.dayNumber)
                .toString();
        int textW = GameCanvas2.fontLarge.measureText(label);

        // Three nested rounded boxes behind the day label.
        GameCanvas2.fillRoundRect(0, 0, textW + 8, 19, 5, 5, 0x5f3f7f);
        GameCanvas2.fillRoundRect(1, 1, textW + 6, 17, 5, 5, 0xdbdbff);
        GameCanvas2.fillRoundRect(2, 2, textW + 4, 15, 5, 5, 0xffffff);
        GameCanvas2.fontLarge.drawTextAligned(label, 3, 3, 20);

        GameCanvas2.drawScore(GameCanvas2.curMonth,
                32,
                GameCanvas2.centerX + GameCanvas2.layoutLeft - 5,
                GameCanvas2.screenHeight - 13 - 10,
                4, 5, 0, 0);
        GameCanvas2.fillRectColor(GameCanvas2.centerX + GameCanvas2.layoutLeft - 14,
                GameCanvas2.screenHeight - 13 - 6, 1, 1, 0);
        GameCanvas2.drawScore(GameCanvas2.curDay,
                32,
                GameCanvas2.centerX + GameCanvas2.layoutLeft - 15,
                GameCanvas2.screenHeight - 13 - 10,
                4, 5, 0, 0);

        GameCanvas2.drawScore(GameCanvas2.highScore / 10,
                33,
                GameCanvas2.centerX + GameCanvas2.layoutRight - 2,
                GameCanvas2.screenHeight - 13 - 12,
                8, 7, 0, 3);
        GameCanvas2.drawIconSwapped(
                GameCanvas2.centerX + GameCanvas2.layoutRight - GameCanvas2.buttonWidth + 2,
                GameCanvas2.screenHeight - 13 - 12, 38);

        if (GameCanvas2.idleCount > 0) {
            // Hint box, kept inside the screen and above the bottom bar.
            int boxW = 8 + GameCanvas2.fontSmall.measureText(
                    ResourceLoader.getString(767 + GameCanvas2.layoutShift));
            if (boxW > 80) {
                boxW = 80;
            }
            int boxX = GameCanvas2.panelY < 0 ? 0 : GameCanvas2.panelY;
            if (boxX + boxW > GameCanvas2.screenWidth) {
                boxX = GameCanvas2.screenWidth - boxW;
            }
            int boxY = GameCanvas2.panelY2 < 0 ? 0 : GameCanvas2.panelY2;
            if (boxY + 15 > GameCanvas2.screenHeight - 20 - 13) {
                boxY = GameCanvas2.screenHeight - 20 - 13 - 15;
            }
            GameCanvas2.fillRoundRect(boxX, boxY, boxW, 15,
                    5, 5, 0x9686d8);
            GameCanvas2.fillRoundRect(boxX + 1, boxY + 1, boxW - 2, 13,
                    5, 5, 0xffffff);
            GameCanvas2.drawScrollingText(GameCanvas2.fontLarge,
                    boxX + 4, boxY + 7,
                    boxW - 8, 767 + GameCanvas2.layoutShift, null, 14, 20);
        }
    }

    private static void drawSpeechBubble(int slot) {
        switch (GameCanvas2.shapeA[slot]) {
            case 1:
                if (GameCanvas2.menuScroll == 0) {
                    drawLabelPanel(GameCanvas2.columnX[slot] - 10,
                            GameCanvas2.columnX2[slot] - 30,
                            GameCanvas2.tableStates[slot]);
                    GameCanvas2.drawIconAt(22,
                            GameCanvas2.columnX[slot] - 2 - (GameCanvas2.frameCount & 1),
                            GameCanvas2.columnX2[slot] - 28);
                }
                break;
            case 2:
                switch (GameCanvas2.shapeB[slot]) {
                    case 0:
                        GameCanvas2.setHighlight(26, false);
                        GameCanvas2.shapeB[slot] = 1;
                        GameCanvas2.soundVolume = 10;
                        break;
                    case 1:
                        GameCanvas2.shapeB[slot] = 2;
                        break;
                    case 2:
                        GameCanvas2.shapeB[slot] = 3;
                        break;
                    case 3:
                        GameCanvas2.shapeB[slot] = 4;
                        break;
                    case 4:
                        if (GameCanvas2.soundVolume == 10) {
                            GameCanvas2.soundPlaying = true;
                        }
                        GameCanvas2.shapeB[slot] = 5;
                        break;
                    case 5:
                        GameCanvas2.shapeB[slot] = 6;
                        break;
                }
                if (GameCanvas2.menuScroll == 0) {
                    if (GameCanvas2.shapeB[slot] < 5) {
                        int kind = GameCanvas2.ingredientTimes[slot];
                        int textW = GameCanvas2.fontLarge.measureText(
                                ResourceLoader.getString(kind == 7 ? 826 : kind + 818));
                        int boxW = textW + 22 + 2;

                        int bx = GameCanvas2.columnX[slot] - boxW / 2;
                        if (bx < 0) {
                            bx = 0;
                        }
                        if (bx + boxW > GameCanvas2.screenWidth) {
                            bx = GameCanvas2.screenWidth - boxW;
                        }

                        drawTextBox(bx, GameCanvas2.columnX2[slot] - 30, boxW, 15, GameCanvas2.tableStates[slot]);
                        drawIcon(GameCanvas2.ingredientTimes[slot],
                                bx + 22, GameCanvas2.columnX2[slot] - 28, textW, slot);
                        GameCanvas2.drawImageRegion(bx + 2, GameCanvas2.columnX2[slot] - 31,
                                155,
                                0 + GameCanvas2.ingredientTimes[slot] * 18, 0,
                                18, 14);
                        if (GameCanvas2.ingredientTimes[slot] != 7) {
                            if (GameCanvas2.toppingCounts[GameCanvas2.ingredientTimes[slot]] == 1) {
                                GameCanvas2.drawIconSwapped(bx + 12, GameCanvas2.columnX2[slot] - 33, 29);
                            } else if (GameCanvas2.toppingCounts[GameCanvas2.ingredientTimes[slot]] == 2) {
                                GameCanvas2.drawIconSwapped(bx + 12, GameCanvas2.columnX2[slot] - 33, 30);
                            }
                        }
                    } else {
                        drawLabelPanel(GameCanvas2.columnX[slot] - 10, GameCanvas2.columnX2[slot] - 30, GameCanvas2.tableStates[slot]);
                        GameCanvas2.drawImageRegion(GameCanvas2.columnX[slot] - 7,
                                GameCanvas2.columnX2[slot] - 32,
                                155,
                                0 + GameCanvas2.ingredientTimes[slot] * 18, 0,
                                18, 14);
                        if (GameCanvas2.ingredientTimes[slot] != 7) {
                            if (GameCanvas2.toppingCounts[GameCanvas2.ingredientTimes[slot]] == 1) {
                                GameCanvas2.drawIconSwapped(GameCanvas2.columnX[slot] + 3, GameCanvas2.columnX2[slot] - 34, 29);
                            } else if (GameCanvas2.toppingCounts[GameCanvas2.ingredientTimes[slot]] == 2) {
                                GameCanvas2.drawIconSwapped(GameCanvas2.columnX[slot] + 3, GameCanvas2.columnX2[slot] - 34, 30);
                            }
                        }
                    }
                }
                break;
            case 3:
                if (GameCanvas2.menuScroll == 0) {
                    if (GameCanvas2.shapeB[slot] == 0) {
                        if (GameCanvas2.ingredientTimes[slot] == 7) {
                            GameCanvas2.ovenSlices[GameCanvas2.soundId] = 1;
                        }
                        switch (GameCanvas2.ovenSlices[GameCanvas2.soundId]) {
                            case 1:
                                GameCanvas2.setHighlight(13, false);
                                break;
                            case 10:
                                GameCanvas2.setHighlight(14, false);
                                break;
                            case 20:
                            case 40:
                            case 50:
                                GameCanvas2.setHighlight(15, false);
                                break;
                        }
                    }
                    if (GameCanvas2.shapeB[slot] < 6) {
                        int key = 652 + GameCanvas2.customerOrders[slot] * 5;
                        int symbolY = 28;

                        switch (GameCanvas2.ovenSlices[GameCanvas2.soundId]) {
                            case 10:
                                key++;
                                symbolY = 42;
                                break;
                            case 20:
                                key += 2;
                                symbolY = 56;
                                break;
                            case 40:
                                key += 4;
                                symbolY = 84;
                                break;
                            case 50:
                                key += 3;
                                symbolY = 70;
                                break;
                        }

                        int textW = GameCanvas2.fontLarge.measureText(
                                ResourceLoader.getString(key));
                        int boxW = textW + 6;

                        int bx = GameCanvas2.columnX[slot] - boxW / 2;
                        if (bx < 0) {
                            bx = 0;
                        }
                        if (bx + boxW > GameCanvas2.screenWidth) {
                            bx = GameCanvas2.screenWidth - boxW;
                        }

                        drawTextBox(bx, GameCanvas2.columnX2[slot] - 32, boxW, 15, GameCanvas2.tableStates[slot]);

                        GameCanvas2.fontLarge.drawTextById(
                                key, bx + 3, GameCanvas2.columnX2[slot] - 30, 20);

                        if (GameCanvas2.tableStates[slot] == 0) {
                            GameCanvas2.drawImageRegion(GameCanvas2.columnX[slot] - 4,
                                    GameCanvas2.columnX2[slot] - 24 + 6,
                                    26,
                                    symbolY, 0, 14, 13);
                        } else {
                            GameCanvas2.drawImageRegion(GameCanvas2.columnX[slot] - 9,
                                    GameCanvas2.columnX2[slot] - 24 + 6,
                                    26,
                                    symbolY, 0, 14, 13);
                        }
                    }
                    switch (GameCanvas2.shapeB[slot]) {
                        case 4:
                        case 7:
                        case 10:
                        case 13:
                            if (GameCanvas2.tableStates[slot] == 0) {
                                GameCanvas2.drawImageRegion(
                                        GameCanvas2.columnX[slot] - 21 + 7,
                                        GameCanvas2.columnX2[slot] - 24 + 18,
                                        154,
                                        GameCanvas2.shapeE[slot] * 9, 0, 9, 7);
                            } else {
                                GameCanvas2.drawImageRegion(
                                        GameCanvas2.columnX[slot] + 7,
                                        GameCanvas2.columnX2[slot] - 24 + 18,
                                        154,
                                        GameCanvas2.shapeE[slot] * 9, 0, 9, 7);
                            }
                            break;
                        case 14:
                        case 15:
                        case 16:
                        case 17:
                        case 18:
                        case 19:
                            if (!GameCanvas2.gameOver &&
                                    (!GameCanvas2.ovenLocked[GameCanvas2.soundId]
                                            || GameCanvas2.ovenLocked[GameCanvas2.soundId]
                                            && GameCanvas2.ingredientTimes[slot] == 7)) {
                                // Elapsed time shown as seconds with two decimals.
                                int time = GameCanvas2.shapeY / 10;
                                String timeString = new StringBuffer()
                                        .append(time / 100).append(".")
                                        .toString();
                                time %= 100;
                                if (time < 10) {
                                    timeString = new StringBuffer()
                                            .append(timeString)
                                            .append("0").append(time)
                                            .append(ResourceLoader.getString(586)).toString();
                                } else {
                                    timeString = new StringBuffer()
                                            .append(timeString)
                                            .append(time)
                                            .append(ResourceLoader.getString(586)).toString();
                                }

                                int boxW = GameCanvas2.fontLarge.measureText(timeString) + 6;

                                int bx = GameCanvas2.columnX[slot] - boxW / 2;
                                if (bx < 0) {
                                    bx = 0;
                                }
                                if (bx + boxW > GameCanvas2.screenWidth) {
                                    bx = GameCanvas2.screenWidth - boxW;
                                }

                                drawTextBox(bx, GameCanvas2.columnX2[slot] - 30, boxW, 15, GameCanvas2.tableStates[slot]);

                                GameCanvas2.fontLarge.drawTextAligned(
                                        timeString, bx + 3, GameCanvas2.columnX2[slot] - 28, 20);
                            }
                            break;
                        case 21:
                        case 22:
                        case 23:
                        case 24:
                        case 25:
                            if (GameCanvas2.customerOrders[slot] == 9
                                    && GameCanvas2.ovenSlices[GameCanvas2.soundId] == 1) {
                                if (GameCanvas2.shapeB[slot] == 21) {
                                    GameCanvas2.shapeCount = 5000;
                                }
                                if (!GameCanvas2.gameOver) {
                                    String turboLabel = ResourceLoader.getString(651);
                                    int boxW = GameCanvas2.fontLarge.measureText(turboLabel) + 6;

                                    int bx = GameCanvas2.columnX[slot] - boxW / 2;
                                    if (bx < 0) {
                                        bx = 0;
                                    }
                                    if (bx + boxW > GameCanvas2.screenWidth) {
                                        bx = GameCanvas2.screenWidth - boxW;
                                    }

                                    drawTextBox(bx, GameCanvas2.columnX2[slot] - 30, boxW, 15, GameCanvas2.tableStates[slot]);

                                    GameCanvas2.fontLarge.drawTextAligned(
                                            turboLabel, bx + 3, GameCanvas2.columnX2[slot] - 28, 20);
                                }
                            }
                            break;
                    }
                }
                if (GameCanvas2.shapeB[slot] == 0) {
                    GameCanvas2.soundVolume = 10;
                    GameCanvas2.shapeB[slot] = 1;
                } else if (GameCanvas2.shapeB[slot] == 2) {
                    if (GameCanvas2.soundVolume == 10) {
                        GameCanvas2.soundPlaying = true;
                    }
                } else if (GameCanvas2.shapeB[slot] == 13) {
                    if (GameCanvas2.ingredientTimes[slot] != 7
                            && !GameCanvas2.ovenLocked[GameCanvas2.soundId]) {
                        // The bonus id depends on the ingredient and its topping count.
                        if (GameCanvas2.toppingCounts[GameCanvas2.ingredientTimes[slot]]
                                == 0) {
                            if (GameCanvas2.ingredientTimes[slot] < 4) {
                                setRandomBonus(GameCanvas2.ingredientTimes[slot], GameCanvas2.ovenSlices[GameCanvas2.soundId]);
                            } else if (GameCanvas2.ingredientTimes[slot] == 4) {
                                setRandomBonus(6,
                                        GameCanvas2.ovenSlices[GameCanvas2.soundId]);
                            } else if (GameCanvas2.ingredientTimes[slot] == 5) {
                                setRandomBonus(10,
                                        GameCanvas2.ovenSlices[GameCanvas2.soundId]);
                            }
                        } else if (GameCanvas2.toppingCounts[GameCanvas2.ingredientTimes[slot]]
                                == 1) {
                            for (int i = 0; i < 2; i++) {
                                if (GameCanvas2.ingredientTimes[slot] == i) {
                                    setRandomBonus(i + 4,
                                            GameCanvas2.ovenSlices[GameCanvas2.soundId]);
                                }
                            }
                            if (GameCanvas2.ingredientTimes[slot] == 2) {
                                setRandomBonus(7,
                                        GameCanvas2.ovenSlices[GameCanvas2.soundId]);
                            }
                            for (int i = 3; i < 6; i++) {
                                if (GameCanvas2.ingredientTimes[slot] == i) {
                                    setRandomBonus(i + 9,
                                            GameCanvas2.ovenSlices[GameCanvas2.soundId]);
                                }
                            }
                        } else if (GameCanvas2.toppingCounts[GameCanvas2.ingredientTimes[slot]]
                                == 2) {
                            for (int i = 0; i < 2; i++) {
                                if (GameCanvas2.ingredientTimes[slot] == i) {
                                    setRandomBonus(i + 8,
                                            GameCanvas2.ovenSlices[GameCanvas2.soundId]);
                                }
                            }
                            if (GameCanvas2.ingredientTimes[slot] == 2) {
                                setRandomBonus(11,
                                        GameCanvas2.ovenSlices[GameCanvas2.soundId]);
                            }
                            for (int i = 3; i < 6; i++) {
                                if (GameCanvas2.ingredientTimes[slot] == i) {
                                    setRandomBonus(i + 12,
                                            GameCanvas2.ovenSlices[GameCanvas2.soundId]);
                                }
                            }
                        }

                        applyCategoryBonus(GameCanvas2.ingredientTimes[slot]);
                    }
                    if (GameCanvas2.ingredientTimes[slot] == 7) {
                        applyCategoryBonus(GameCanvas2.trayItems[GameCanvas2.soundId]);
                    }
                } else if (GameCanvas2.shapeB[slot] == 14) {
                    GameCanvas2.orderReady[slot] = false;
                } else if (GameCanvas2.shapeB[slot] == 26) {
                    GameCanvas2.orderReady[slot] = false;
                    if (GameCanvas2.customerOrders[slot] == 9) {
                        int __tk = GameCanvas2.ingredientTimes[slot];
                        GameCanvas2.itemTimers[__tk] += GameCanvas2.shapeCount;
                    }
                    if (GameCanvas2.toppingCounts[
                            GameCanvas2.trayItems[GameCanvas2.timerY]] == 0) {
                        if (GameCanvas2.trayItems[GameCanvas2.timerY] < 4) {
                            updateLevelTimer(GameCanvas2.ovenSlices[GameCanvas2.soundId], GameCanvas2.trayItems[GameCanvas2.timerY], GameCanvas2.customerOrders[slot]);
                        } else if (GameCanvas2.trayItems[GameCanvas2.timerY] == 4) {
                            updateLevelTimer(GameCanvas2.ovenSlices[GameCanvas2.soundId], 6, GameCanvas2.customerOrders[slot]);
                        } else if (GameCanvas2.trayItems[GameCanvas2.timerY] == 5) {
                            updateLevelTimer(GameCanvas2.ovenSlices[GameCanvas2.soundId], 10, GameCanvas2.customerOrders[slot]);
                        }
                    } else if (GameCanvas2.toppingCounts[GameCanvas2.trayItems[GameCanvas2.timerY]] == 1) {
                        for (int i = 0; i < 2; i++) {
                            if (GameCanvas2.trayItems[GameCanvas2.timerY] == i) {
                                updateLevelTimer(GameCanvas2.ovenSlices[GameCanvas2.soundId], i + 4, GameCanvas2.customerOrders[slot]);
                            }
                        }
                        if (GameCanvas2.trayItems[GameCanvas2.timerY] == 2) {
                            updateLevelTimer(GameCanvas2.ovenSlices[GameCanvas2.soundId], 7, GameCanvas2.customerOrders[slot]);
                        }
                        for (int i = 3; i < 6; i++) {
                            if (GameCanvas2.trayItems[GameCanvas2.timerY] == i) {
                                updateLevelTimer(GameCanvas2.ovenSlices[GameCanvas2.soundId], i + 9, GameCanvas2.customerOrders[slot]);
                            }
                        }
                    } else if (GameCanvas2.toppingCounts[GameCanvas2.trayItems[GameCanvas2.timerY]] == 2) {
                        for (int i = 0; i < 2; i++) {
                            if (GameCanvas2.trayItems[GameCanvas2.timerY] == i) {
                                updateLevelTimer(GameCanvas2.ovenSlices[GameCanvas2.soundId], i + 8, GameCanvas2.customerOrders[slot]);
                            }
                        }
                        if (GameCanvas2.trayItems[GameCanvas2.timerY] == 2) {
                            updateLevelTimer(GameCanvas2.ovenSlices[GameCanvas2.soundId], 11, GameCanvas2.customerOrders[slot]);
                        }
                        for (int i = 3; i < 6; i++) {
                            if (GameCanvas2.trayItems[GameCanvas2.timerY] == i) {
                                updateLevelTimer(GameCanvas2.ovenSlices[GameCanvas2.soundId], i + 12, GameCanvas2.customerOrders[slot]);
                            }
                        }
                    }
                    if (GameCanvas2.ovenLocked[GameCanvas2.soundId]
                            && GameCanvas2.ingredientTimes[slot] != 7) {
                        incrementSkillCount(
                                GameCanvas2.trayItems[GameCanvas2.timerY], 2);
                    }
                    removeEntry(slot);
                    GameCanvas2.resetSlot(slot);
                    GameCanvas2.resetCounters(slot);
                    tickCounter();
                    break;
                }
                GameCanvas2.shapeB[slot]++;
                break;
        }
    }

    private static void drawIcon(int kind, int x, int y, int width, int color) {
        int toppingKey = kind == 7
                ? 826
                : kind + 818;
        GameCanvas2.drawScrollingText(GameCanvas2.fontLarge, x, y, width,
                toppingKey, null, color, 4);
    }

    private static void drawInfoPanel() {
        int y = GameCanvas2.screenHeight - GameCanvas2.layoutWidth - 13;
        drawFramedBox(GameCanvas2.centerX - 57, y + 3,
                50, 1, 580, 5);
        GameCanvas2.drawScrollingText(GameCanvas2.fontSmall,
                GameCanvas2.centerX - 59, y + 68,
                70, 725 + GameCanvas2.indexD, null, 0, 4);

        // Frame the selected cell of the row of four.
        drawCornerMarkers(GameCanvas2.indexD * (GameCanvas2.menuItemHeight + GameCanvas2.menuPadding)
                        + GameCanvas2.centerX
                        - (4 * GameCanvas2.menuItemHeight + 3 * GameCanvas2.menuPadding) / 2 - 1,
                y + GameCanvas2.iconSize - 1,
                GameCanvas2.menuItemHeight + 2,
                GameCanvas2.menuTop + 2);
        GameCanvas2.drawIconSwapped(
                GameCanvas2.centerX - 62 - (GameCanvas2.frameCount & 1),
                y + 41, 36);
        GameCanvas2.drawIconSwapped(
                GameCanvas2.centerX + 58 + (GameCanvas2.frameCount & 1),
                y + 41, 37);

        for (int i = 0; i < GameCanvas2.messageTotal; i++) {
            GameCanvas2.fontLarge.drawTextAligned(GameCanvas2.messageBuffer[i],
                    GameCanvas2.centerX - 59, y + 84 + i * 15, 20);
        }
        GameCanvas2.drawScore(GameCanvas2.dayGoals[GameCanvas2.indexD] / 10, 31,
                GameCanvas2.centerX + 59, y + 71, 5, 7, 1, 2);
    }

    private static void drawSlotIcon(int slot, int y) {
        switch (slot) {
            case 0:
                drawToppingIcon(GameCanvas2.centerX - 60, y + 24, 0); break;
            case 1:
                drawToppingIcon(GameCanvas2.centerX - 60 + 21, y + 24, 1); break;
            case 2:
                drawToppingIcon(GameCanvas2.centerX - 60 + 42, y + 24, 2); break;
            case 3: // locked until ovenLevel 4
                if (GameCanvas2.ovenLevel >= 4)
                    drawToppingIcon(GameCanvas2.centerX - 60 + 63, y + 24, 3);
                else
                    GameCanvas2.drawImageRegion(GameCanvas2.centerX - 54 + 63,
                            y + 26, 170,
                            24, 0, 7, 11);
                break;
            case 4: // locked until ovenLevel 7
                if (GameCanvas2.ovenLevel >= 7)
                    drawToppingIcon(GameCanvas2.centerX - 60 + 84, y + 24, 4);
                else
                    GameCanvas2.drawImageRegion(GameCanvas2.centerX - 54 + 84,
                            y + 26, 170,
                            24, 0, 7, 11);
                break;
            case 5: // locked until ovenLevel 11
                if (GameCanvas2.ovenLevel >= 11)
                    drawToppingIcon(GameCanvas2.centerX - 60 + 105, y + 24, 5);
                else
                    GameCanvas2.drawImageRegion(GameCanvas2.centerX - 54 + 105,
                            y + 26, 170,
                            24, 0, 7, 11);
                break;
            case 6:
                GameCanvas2.drawImageRegion(GameCanvas2.centerX - 60, y + 59, 170, 0, 20, 18, 15);
                break;
            case 7:
                GameCanvas2.drawImageRegion(GameCanvas2.centerX - 60 + 21, y + 59, 170, 18, 20, 17, 15);
                break;
            case 8:
                GameCanvas2.drawImageRegion(GameCanvas2.centerX - 60 + 42, y + 59, 224, 0, 0, 14, 14);
                break;
            case 9:
                GameCanvas2.drawImageRegion(GameCanvas2.centerX - 60 + 63, y + 59, 207, 0, 0, 14, 14);
                break;
            case 10:
                GameCanvas2.drawImageRegion(GameCanvas2.centerX - 60 + 84, y + 59, 211, 0, 0, 14, 14);
                break;
            case 11:
                GameCanvas2.drawIconSwapped(GameCanvas2.centerX + 43, y + 63, 47);
                break;
        }
    }
}
