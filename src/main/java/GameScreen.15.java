final class GameScreen extends GameCanvas2 {
    private static int cursorSlot;
    private static boolean menuActive;
    private static int blinkPhase;
    private static boolean helpShown;
    private static boolean confirmPending;
    private static int pendingSlot;
    private static boolean hasPending;
    private static int id;
    private static int coinCount;
    private static int bonusAmount;
    private static int[] thresholds = {30, 40, 50};
    private static int levelIndex;
    private static boolean[] active = new boolean[3];
    private static boolean[] arrowMissed = new boolean[3];
    private static byte bonusState;
    private static boolean finished;
    private static int bonusStage;
    private static byte[] drawPhase = new byte[6];
    private static byte[] attackPhase = new byte[6];
    private static boolean altFlag;
    private static boolean dispatchPending = false;
    private static int focusIndex;

    static void processInput() {
        if (dispatchPending) {
            int key;
            switch (key = focusIndex) {
                case 4:
                case 15:
                    cursorSlot--;
                    break;
                case 6:
                case 16:
                    cursorSlot++;
                    break;
                default:
                    break;
            }
            dispatch: switch (GameCanvas2.screenState) {
                case 1:
                    handleKeyPress(key);
                    break;
                case 3:
                    switch (key) {
                        case 5:
                        case 10:
                        case 12:
                            if (GameCanvas2.beatKind2 < GameCanvas2.messageTotal - 3) {
                                GameCanvas2.beatKind2 += 3;
                                break dispatch;
                            }
                            GameCanvas2.beatKind2 = 0;
                            if (GameCanvas2.configG == 1) {
                                if (GameCanvas2.fieldByte < 18) {
                                    GameCanvas2.fieldByte++;
                                    GameCanvas2.loadTextLine(43 + GameCanvas2.fieldByte, GameCanvas2.screenWidth - 16);
                                    break dispatch;
                                }
                                if (GameCanvas2.fieldByte == 18) {
                                    GameCanvas2.fieldH = 0;
                                    GameCanvas2.fieldByte++;
                                    GameCanvas2.beatY = 2;
                                }
                                break dispatch;
                            }
                            if (GameCanvas2.configG == 2) {
                                if (GameCanvas2.fieldByte < 25) {
                                    GameCanvas2.fieldByte++;
                                    GameCanvas2.loadTextLine(43 + GameCanvas2.fieldByte, GameCanvas2.screenWidth - 16);
                                    break dispatch;
                                }
                                if (GameCanvas2.fieldByte == 25) {
                                    GameCanvas2.fieldH = 0;
                                    GameCanvas2.fieldByte++;
                                    GameCanvas2.beatY = 2;
                                }
                                break dispatch;
                            }
                            if (GameCanvas2.configG == 3) {
                                if (GameCanvas2.fieldByte < 38) {
                                    GameCanvas2.fieldByte++;
                                    GameCanvas2.loadTextLine(43 + GameCanvas2.fieldByte, GameCanvas2.screenWidth - 16);
                                } else if (GameCanvas2.fieldByte == 38) {
                                    GameCanvas2.fieldH = 0;
                                    GameCanvas2.fieldByte++;
                                    GameCanvas2.beatY = 2;
                                }
                            }
                            break dispatch;
                        case 11:
                            GameCanvas2.fieldByte = 28;
                            GameCanvas2.beatY = 2;
                            break dispatch;
                        default:
                            break dispatch;
                    }
                case 4:
                    if (GameCanvas2.cursorX != 1) {
                        if (GameCanvas2.idleCount == 0) {
                            if (key != 10 && key != 12 && key != 5) {
                                break;
                            }
                            GameCanvas2.idleCount = 1;
                            break;
                        }
                        if (GameCanvas2.paused) {
                            switch (key) {
                                case 1:
                                    GameCanvas2.highScore += 1000000;
                                    break;
                                case 2:
                                    GameCanvas2.balance += 100;
                                    if (GameCanvas2.balance > 1000) {
                                        GameCanvas2.balance = 1000;
                                    }
                                    GameCanvas2.remaining = 1000 - GameCanvas2.balance;
                                    break;
                                case 3:
                                    if (GameCanvas2.bonusA < 9) {
                                        GameCanvas2.bonusA++;
                                    }
                                    break;
                                case 4:
                                    if (GameCanvas2.customerMood < 16) {
                                        GameCanvas2.customerMood++;
                                    }
                                    break;
                                default:
                                    break;
                            }
                        }
                        switch (key) {
                            case 1:
                            case 4:
                            case 15:
                                if (GameCanvas2.fieldH != 1 && (GameCanvas2.fieldK2 != 0 || GameCanvas2.fieldByte >= 8)
                                        && GameCanvas2.streakCount == 0) {
                                    GameCanvas2.layoutShift = GameCanvas2.scoreThresholds[GameCanvas2.layoutShift * 11 + 8];
                                }
                                break;
                            case 2:
                            case 3:
                            case 13:
                                if (GameCanvas2.fieldH != 1 && (GameCanvas2.fieldK2 != 0 || GameCanvas2.fieldByte >= 8)
                                        && GameCanvas2.streakCount == 0) {
                                    GameCanvas2.layoutShift = GameCanvas2.scoreThresholds[GameCanvas2.layoutShift * 11 + 10];
                                }
                                break;
                            case 5:
                            case 10:
                            case 12:
                                if (GameCanvas2.streakCount != 4 && GameCanvas2.streakCount != 5) {
                                    if (GameCanvas2.fieldH == 1) {
                                        advanceStep();
                                        break;
                                    }
                                    if (key == 10) {
                                        if (GameCanvas2.streakCount <= 0) {
                                            GameCanvas2.keyCode = 0;
                                            GameCanvas2.frameOffset = 0;
                                            GameCanvas2.prevScreen = GameCanvas2.screenState;
                                            GameCanvas2.menuCursor = 9;
                                            GameCanvas2.screenState = 20;
                                            setMenuMode(9, -1);
                                        }
                                        break;
                                    }
                                    GameCanvas2.clearHighlight();
                                    switch (GameCanvas2.layoutShift) {
                                        case 0:
                                            for (int i = 0; i < GameCanvas2.extraIds.length; i++) {
                                                GameCanvas2.extraIds[i] = i + 159;
                                            }
                                            selectMenuItem(0);
                                            drawScreen(10, 0);
                                            GameCanvas2.screenState = 10;
                                            break dispatch;
                                        case 1:
                                            selectMenuItem(1);
                                            drawScreen(11, 0);
                                            if (GameCanvas2.dayNumber == 1 && GameCanvas2.fieldK2 == 0) {
                                                GameCanvas2.loadTextLine(94, GameCanvas2.screenWidth - 16);
                                                GameCanvas2.fieldH = 1;
                                                blinkPhase = 1;
                                            }
                                            GameCanvas2.screenState = 11;
                                            break dispatch;
                                        case 2:
                                            selectMenuItem(2);
                                            drawScreen(12, 0);
                                            GameCanvas2.screenState = 12;
                                            break dispatch;
                                        case 3:
                                            selectMenuItem(3);
                                            drawScreen(13, 0);
                                            GameCanvas2.screenState = 13;
                                            break dispatch;
                                        case 4:
                                            if (GameCanvas2.streakCount == 0) {
                                                if (GameCanvas2.dayNumber == 1 && GameCanvas2.fieldK2 == 0) {
                                                    GameCanvas2.streakCount = 5;
                                                } else {
                                                    // every unlocked ingredient must be in stock before the day can start
                                                    int ready;
                                                    checkStock: {
                                                        for (int slot = 0; slot < 3; slot++) {
                                                            if (GameCanvas2.statsA[slot] < 1) {
                                                                ready = 0;
                                                                break checkStock;
                                                            }
                                                        }
                                                        if (GameCanvas2.ovenLevel >= 4 && GameCanvas2.statsA[3] < 1) {
                                                            ready = 0;
                                                        } else if (GameCanvas2.ovenLevel >= 7 && GameCanvas2.statsA[4] < 1) {
                                                            ready = 0;
                                                        } else if (GameCanvas2.ovenLevel >= 11 && GameCanvas2.statsA[5] < 1) {
                                                            ready = 0;
                                                        } else {
                                                            for (int slot = 6; slot < GameCanvas2.statsA.length; slot++) {
                                                                if (slot < 9) {
                                                                    if (GameCanvas2.statsA[slot] < 1) {
                                                                        ready = 0;
                                                                        break checkStock;
                                                                    }
                                                                } else if (GameCanvas2.statsA[slot] < 2) {
                                                                    ready = 0;
                                                                    break checkStock;
                                                                }
                                                            }
                                                            ready = 1;
                                                        }
                                                    }
                                                    if (ready != 0) {
                                                        GameCanvas2.beatY = 2;
                                                    } else if (GameCanvas2.highScore >= 5000) {
                                                        GameCanvas2.streakCount = 4;
                                                    } else if (GameCanvas2.highScore < 5000) {
                                                        GameCanvas2.showMessage(598);
                                                    }
                                                }
                                            }
                                            break dispatch;
                                        default:
                                            break dispatch;
                                    }
                                }
                                GameCanvas2.setHighlight(4, true);
                                GameCanvas2.selectY = 6;
                                GameCanvas2.streakCount = 0;
                                break;
                            case 6:
                            case 9:
                            case 16:
                                if (GameCanvas2.fieldH != 1 && (GameCanvas2.fieldK2 != 0 || GameCanvas2.fieldByte >= 8)
                                        && GameCanvas2.streakCount == 0) {
                                    GameCanvas2.layoutShift = GameCanvas2.scoreThresholds[GameCanvas2.layoutShift * 11 + 7];
                                }
                                break;
                            case 7:
                            case 8:
                            case 14:
                                if (GameCanvas2.fieldH != 1 && (GameCanvas2.fieldK2 != 0 || GameCanvas2.fieldByte >= 8)
                                        && GameCanvas2.streakCount == 0) {
                                    GameCanvas2.layoutShift = GameCanvas2.scoreThresholds[GameCanvas2.layoutShift * 11 + 9];
                                }
                                break;
                            case 11:
                                if (GameCanvas2.fieldH == 1) {
                                    switch (GameCanvas2.dayNumber) {
                                        case 1:
                                            if (GameCanvas2.fieldByte < 8) {
                                                GameCanvas2.fieldByte = 8;
                                            }
                                            break;
                                        case 3:
                                            GameCanvas2.attemptsLeft = 2;
                                            break;
                                        case 6:
                                            if (GameCanvas2.highScore > 100000) {
                                                GameCanvas2.highScore -= 100000;
                                            } else {
                                                GameCanvas2.showMessage(598);
                                            }
                                            GameCanvas2.maxAttempts = 1;
                                            GameCanvas2.attemptsLeft = 1;
                                            break;
                                        case 7:
                                            GameCanvas2.configFlagA = false;
                                            spendTime(50);
                                            break;
                                        case 9:
                                            if (GameCanvas2.fieldByte < 10) {
                                                GameCanvas2.clearHighlight();
                                                GameCanvas2.extraKind = 10;
                                                GameCanvas2.keyCode = 0;
                                                GameCanvas2.fieldByte = 9;
                                                GameCanvas2.beatY = 2;
                                                GameCanvas2.menuCursor = 60;
                                                GameCanvas2.screenState = 20;
                                            }
                                            break;
                                        case 10:
                                            if (GameCanvas2.attemptsLeft > 0) {
                                                GameCanvas2.attemptsLeft = 2;
                                                advanceDate(1, 9);
                                                break;
                                            }
                                            GameCanvas2.maxAttempts = 2;
                                            GameCanvas2.attemptsLeft = 1;
                                            advanceDate(0, 9);
                                            break;
                                        case 15:
                                            spendTime(10);
                                            break;
                                        case 16:
                                            GameCanvas2.spendPoints(30);
                                            break;
                                        case 19:
                                            GameCanvas2.spendPoints(50);
                                            break;
                                        case 26:
                                            if (!GameCanvas2.configFlagA) {
                                                GameCanvas2.highScore += 2000000;
                                            } else {
                                                GameCanvas2.showMessage(601);
                                            }
                                            GameCanvas2.configFlagA = false;
                                            break;
                                        case 29:
                                            GameCanvas2.indexFlag2 = true;
                                            GameCanvas2.endLevel();
                                            break;
                                        case 33:
                                            GameCanvas2.stockCount = GameCanvas2.balance + 10;
                                            GameCanvas2.maxAttempts = 4;
                                            GameCanvas2.attemptsLeft = 1;
                                            advanceDate(0, 6);
                                            break;
                                        case 39:
                                            if (!GameCanvas2.configFlagA) {
                                                advanceProgress(100);
                                            } else {
                                                GameCanvas2.showMessage(601);
                                            }
                                            GameCanvas2.configFlagA = false;
                                            break;
                                        case 47:
                                            GameCanvas2.fieldByte = 11;
                                            bonusState = 1;
                                            GameCanvas2.clearHighlight();
                                            GameCanvas2.extraKind = 20;
                                            GameCanvas2.lossOn = true;
                                            GameCanvas2.beatY = 2;
                                            GameCanvas2.menuCursor = 60;
                                            GameCanvas2.screenState = 20;
                                            break;
                                        default:
                                            break;
                                    }
                                    GameCanvas2.fieldH = 0;
                                    GameCanvas2.beatKind2 = 0;
                                    break;
                                }
                                if (GameCanvas2.streakCount <= 0 && GameCanvas2.fieldH != 1) {
                                    GameCanvas2.prevScreen = GameCanvas2.screenState;
                                    GameCanvas2.screenState = 6;
                                    setMenuMode(8, -1);
                                    GameCanvas2.clearHighlight();
                                    GameCanvas2.resumeIndex = GameCanvas2.highlightTimer;
                                    GameCanvas2.highlightBlink = GameCanvas2.highlightFlag;
                                }
                                break;
                            default:
                                break;
                        }
                    }
                    break;
                case 5:
                    if (GameCanvas2.dayNumber == 1 && GameCanvas2.configH == 0) {
                        if (key == 15 || key == 4) {
                            GameCanvas2.messageScroll--;
                        }
                        if (key == 16 || key == 6) {
                            GameCanvas2.messageScroll++;
                        }
                        if (key != 10 && key != 12 && key != 5) {
                            break;
                        }
                        GameCanvas2.configH = 1;
                        break;
                    }
                    if (GameCanvas2.streakCount == 9) {
                        if (key != 12 && key != 10 && key != 5) {
                            break;
                        }
                        if (GameCanvas2.bonusA >= 0) {
                            spendTime(50);
                        } else {
                            GameCanvas2.showMessage(600);
                        }
                        GameCanvas2.stockSoldOut = true;
                        GameCanvas2.inputLocked = true;
                        GameCanvas2.idleCount = 10;
                        break;
                    }
                    if (!GameCanvas2.inputLocked) {
                        panel: switch (GameCanvas2.menuScroll) {
                            case 0:
                                if (GameCanvas2.idleCount > 0 && !GameCanvas2.stockFlag || GameCanvas2.fieldH == 1) {
                                    switch (key) {
                                        case 1:
                                        case 2:
                                        case 3:
                                        case 4:
                                        case 5:
                                        case 6:
                                            if (GameCanvas2.fieldH != 1) {
                                                if (GameCanvas2.cursorX == 1) {
                                                    switch (GameCanvas2.selectX) {
                                                        case 13:
                                                            GameCanvas2.panelY -= 10;
                                                            GameCanvas2.panelY2 -= 5;
                                                            GameCanvas2.cursorX++;
                                                            if (GameCanvas2.cursorX == 2) {
                                                                GameCanvas2.cursorX = 0;
                                                                adjustCursor(13);
                                                                GameCanvas2.selectY = 9;
                                                            }
                                                            break;
                                                        case 14:
                                                            GameCanvas2.panelY += 10;
                                                            GameCanvas2.panelY2 += 5;
                                                            GameCanvas2.cursorX++;
                                                            if (GameCanvas2.cursorX == 2) {
                                                                GameCanvas2.cursorX = 0;
                                                                adjustCursor(14);
                                                                GameCanvas2.selectY = 6;
                                                            }
                                                            break;
                                                        case 15:
                                                            GameCanvas2.panelY -= 10;
                                                            GameCanvas2.panelY2 += 5;
                                                            GameCanvas2.cursorX++;
                                                            if (GameCanvas2.cursorX == 2) {
                                                                GameCanvas2.cursorX = 0;
                                                                adjustCursor(15);
                                                                GameCanvas2.selectY = 3;
                                                            }
                                                            break;
                                                        case 16:
                                                            GameCanvas2.panelY += 10;
                                                            GameCanvas2.panelY2 -= 5;
                                                            GameCanvas2.cursorX++;
                                                            if (GameCanvas2.cursorX == 2) {
                                                                GameCanvas2.cursorX = 0;
                                                                adjustCursor(16);
                                                                GameCanvas2.selectY = 0;
                                                            }
                                                            break;
                                                        default:
                                                            break;
                                                    }
                                                }
                                                if (GameCanvas2.shapeA[key - 1] == 1 && !GameCanvas2.customerFlag) {
                                                    GameCanvas2.soundPlaying = false;
                                                    GameCanvas2.soundVolume = key;
                                                    break;
                                                }
                                                if (GameCanvas2.shapeA[key - 1] == 2 && GameCanvas2.customerFlag) {
                                                    GameCanvas2.soundPlaying = false;
                                                    GameCanvas2.soundVolume = key;
                                                }
                                            }
                                            break;
                                        case 7:
                                        case 8:
                                        case 9:
                                            if (GameCanvas2.pizzaReady[key - 7] && GameCanvas2.comboCount == 7) {
                                                GameCanvas2.soundPlaying = false;
                                                GameCanvas2.soundId = key - 7;
                                                GameCanvas2.soundVolume = 12;
                                            }
                                            if (GameCanvas2.customerFlag && GameCanvas2.comboCount == 12 && GameCanvas2.soundVolume == 12) {
                                                GameCanvas2.soundVolume = 10;
                                                GameCanvas2.soundPlaying = true;
                                                GameCanvas2.customerServed[GameCanvas2.soundId] = false;
                                                GameCanvas2.customerFlag = false;
                                                GameCanvas2.selectX = 13;
                                            }
                                            break;
                                        case 10:
                                        case 12:
                                            if (GameCanvas2.dayNumber > 1 && GameCanvas2.fieldH == 1
                                                    && GameCanvas2.mapItems[GameCanvas2.dayNumber] == 1) {
                                                advanceStep();
                                            }
                                            break;
                                        case 14:
                                            if (GameCanvas2.fieldH != 1) {
                                                drawScreen(5, 1);
                                                GameCanvas2.menuScroll = 1;
                                            }
                                            break;
                                        default:
                                            break;
                                    }
                                }
                                break;
                            case 1:
                                if (!GameCanvas2.stockFlag) {
                                    switch (key) {
                                        case 0:
                                            if (!GameCanvas2.ovenRunning) {
                                                GameCanvas2.setHighlight(10, false);
                                                GameCanvas2.ovenRunning = true;
                                                break;
                                            }
                                            if (GameCanvas2.ovenRunning) {
                                                GameCanvas2.discardTimer = 0;
                                                GameCanvas2.frameLimit = 60;
                                                GameCanvas2.discardFrame = 0;
                                                GameCanvas2.discardKneads = 0;
                                                GameCanvas2.discardQuality = 0;
                                                if (GameCanvas2.laneDiscarded[GameCanvas2.discardLane]) {
                                                    GameCanvas2.resetOven(GameCanvas2.discardLane);
                                                }
                                                GameCanvas2.laneDiscarded[GameCanvas2.discardLane] = false;
                                                GameCanvas2.discardLane = 0;
                                                GameCanvas2.ovenRunning = false;
                                            }
                                            break;
                                        case 1:
                                        case 2:
                                        case 3:
                                        case 4:
                                        case 5:
                                        case 6:
                                            if (!GameCanvas2.ovenRunning) {
                                                if (GameCanvas2.tipsEarned == 0 && (key == 1 || key == 2 || key == 3)) {
                                                    break;
                                                }
                                                switch (GameCanvas2.orderTimers[key - 1]) {
                                                    case 0:
                                                        if (!GameCanvas2.gameOver && GameCanvas2.orderAlerts[key - 1] != 3 && clampBonus(6)) {
                                                            if (!GameCanvas2.shapeOn2) {
                                                                GameCanvas2.shapeOn2 = true;
                                                            }
                                                            GameCanvas2.streakCount = 9;
                                                            break panel;
                                                        }
                                                        if (GameCanvas2.orderAlerts[key - 1] < 3) {
                                                            if (GameCanvas2.slotCheck[key - 1] == 0) {
                                                                GameCanvas2.setHighlight(6, false);
                                                                if (!GameCanvas2.gameOver && GameCanvas2.screenState != 8) {
                                                                    GameCanvas2.statsA[6]--;
                                                                }
                                                                GameCanvas2.slotCheck[key - 1] = 1;
                                                                break panel;
                                                            }
                                                            GameCanvas2.orderAlerts[key - 1]++;
                                                            if (GameCanvas2.orderAlerts[key - 1] < 3) {
                                                                GameCanvas2.setHighlight(6, false);
                                                            } else {
                                                                GameCanvas2.setHighlight(17, false);
                                                            }
                                                            switch (GameCanvas2.orderAlerts[key - 1]) {
                                                                case 1:
                                                                    drawPhase[key - 1] = 2;
                                                                    break panel;
                                                                case 2:
                                                                    drawPhase[key - 1] = 4;
                                                                    break panel;
                                                                default:
                                                                    break panel;
                                                            }
                                                        }
                                                        if (GameCanvas2.orderAlerts[key - 1] == 3 && attackPhase[key - 1] == 4) {
                                                            if (!GameCanvas2.gameOver && clampBonus(7)) {
                                                                if (!GameCanvas2.shapeOn2) {
                                                                    GameCanvas2.shapeOn2 = true;
                                                                }
                                                                GameCanvas2.streakCount = 9;
                                                            } else {
                                                                attackPhase[key - 1] = 0;
                                                                GameCanvas2.orderTimers[key - 1] = 1;
                                                                GameCanvas2.slotNumbers[key - 1] = 0;
                                                                GameCanvas2.slotScores[key - 1] = 0;
                                                                GameCanvas2.slotFlagsA[key - 1] = 0;
                                                                GameCanvas2.slotFlagsB[key - 1] = 0;
                                                                GameCanvas2.slotFlagsC[key - 1] = 0;
                                                                GameCanvas2.slotStates[key - 1] = 0;
                                                                GameCanvas2.slotActive[key - 1] = true;
                                                                GameCanvas2.slotFlagsA[key - 1] = 1;
                                                            }
                                                        }
                                                        break panel;
                                                    case 1:
                                                        advanceCell(key);
                                                        break panel;
                                                    case 2:
                                                        if (GameCanvas2.slotCheck[key - 1] == 0) {
                                                            GameCanvas2.slotCheck[key - 1] = 1;
                                                            GameCanvas2.bakeCount = key - 1;
                                                            drawScreen(5, 2);
                                                            GameCanvas2.menuScroll = 2;
                                                            break panel;
                                                        }
                                                        findPendingLane();
                                                        if (hasPending) {
                                                            GameCanvas2.ovenLevelsB[pendingSlot] = (byte) (key - 1);
                                                            GameCanvas2.ovenCrusts[pendingSlot] = GameCanvas2.customerKinds[key - 1];
                                                            copySlot(pendingSlot, key - 1);
                                                            GameCanvas2.slotCheck[key - 1] = 0;
                                                            GameCanvas2.ovenFlagsB[pendingSlot] = GameCanvas2.slotNumbers[key - 1];
                                                            GameCanvas2.resetCustomer(key - 1);
                                                            GameCanvas2.ovenDone[pendingSlot] = true;
                                                            GameCanvas2.ovenTimers[pendingSlot] = 1;
                                                            GameCanvas2.ovenReady[pendingSlot] = true;
                                                            GameCanvas2.ovenTimers2[pendingSlot] = 0;
                                                        }
                                                        break panel;
                                                    default:
                                                        break panel;
                                                }
                                            }
                                            if (GameCanvas2.orderTimers[key - 1] == 1 && GameCanvas2.slotCheck[key - 1] == 1
                                                    && GameCanvas2.slotFlagsB[key - 1] < 6) {
                                                advanceCell(key);
                                                break;
                                            }
                                            if (GameCanvas2.slotCheck[key - 1] > 0 && GameCanvas2.orderAlerts[key - 1] >= 0
                                                    && GameCanvas2.orderTimers[key - 1] == 0
                                                    || GameCanvas2.orderTimers[key - 1] > 0) {
                                                if (GameCanvas2.gameOver) {
                                                    GameCanvas2.targetScore -= 50;
                                                    if (GameCanvas2.targetScore < 0) {
                                                        GameCanvas2.targetScore = 0;
                                                    }
                                                }
                                                GameCanvas2.slotCheck[key - 1] = 0;
                                                GameCanvas2.discardKneads = GameCanvas2.orderAlerts[key - 1];
                                                GameCanvas2.orderAlerts[key - 1] = 0;
                                                GameCanvas2.frameLimit = GameCanvas2.orderTimers[key - 1];
                                                GameCanvas2.discardQuality = GameCanvas2.slotNumbers[key - 1];
                                                GameCanvas2.discardSlot = key - 1;
                                                if (GameCanvas2.orderTimers[key - 1] < 2) {
                                                    incrementSkillCount(0, GameCanvas2.orderTimers[key - 1]);
                                                } else {
                                                    incrementSkillCount(GameCanvas2.tableOrders[key - 1], GameCanvas2.orderTimers[key - 1]);
                                                }
                                                GameCanvas2.orderTimers[key - 1] = 0;
                                            }
                                            break;
                                        case 7:
                                        case 8:
                                        case 9:
                                            {
                                                int lane = key - 7;
                                                if (GameCanvas2.ovenStates[lane] != 0) {
                                                    switch (GameCanvas2.ovenTimers[lane]) {
                                                        case 0:
                                                            {
                                                                if (!GameCanvas2.ovenDone[lane]) {
                                                                    GameCanvas2.ovenFlags[lane] = true;
                                                                } else {
                                                                    GameCanvas2.setHighlight(9, false);
                                                                    GameCanvas2.ovenReady[lane] = true;
                                                                    GameCanvas2.ovenTimers[lane] = 1;
                                                                    GameCanvas2.ovenTimers2[lane] = 0;
                                                                }
                                                                int next = (lane + 1) % 3;
                                                                if (!GameCanvas2.ovenDone[next]) {
                                                                    GameCanvas2.ovenFlags[next] = false;
                                                                }
                                                                int last = (next + 1) % 3;
                                                                if (!GameCanvas2.ovenDone[last]) {
                                                                    GameCanvas2.ovenFlags[last] = false;
                                                                }
                                                                break;
                                                            }
                                                        case 1:
                                                            GameCanvas2.setHighlight(9, false);
                                                            GameCanvas2.ovenTimers[lane] = 0;
                                                            GameCanvas2.ovenTimers2[lane] = 0;
                                                            GameCanvas2.ovenTimers[lane] = 2;
                                                            awardScore(lane);
                                                            GameCanvas2.ovenReady[lane] = false;
                                                            break;
                                                        case 2:
                                                            if (GameCanvas2.ovenRunning) {
                                                                GameCanvas2.ovenFlags[lane] = GameCanvas2.ovenDone[lane] = false;
                                                                GameCanvas2.discardLane = lane;
                                                                GameCanvas2.laneDiscarded[lane] = true;
                                                                incrementSkillCount(GameCanvas2.ovenPizzas[lane], 10);
                                                                break;
                                                            }
                                                            if (!allLanesDone()) {
                                                                startLane(lane);
                                                            }
                                                            break;
                                                        default:
                                                            break;
                                                    }
                                                }
                                                break;
                                            }
                                        case 13:
                                            drawScreen(5, 0);
                                            GameCanvas2.menuScroll = 0;
                                            break;
                                        default:
                                            break;
                                    }
                                }
                                break;
                            case 2:
                                if (!GameCanvas2.stockFlag) {
                                    switch (GameCanvas2.rackTime) {
                                        case 0:
                                            switch (key) {
                                                case 1:
                                                case 2:
                                                case 3:
                                                case 4:
                                                case 5:
                                                case 6:
                                                    {
                                                        int slot = key - 1;
                                                        if (GameCanvas2.shakeCount < GameCanvas2.orderSize) {
                                                            if (slot < 3 && GameCanvas2.statsA[slot] < 1) {
                                                                GameCanvas2.shapeOn = true;
                                                            }
                                                            if (slot == 3 && GameCanvas2.ovenLevel >= 4 && GameCanvas2.statsA[3] < 1) {
                                                                GameCanvas2.shapeOn = true;
                                                            }
                                                            if (slot == 4 && GameCanvas2.ovenLevel >= 7 && GameCanvas2.statsA[4] < 1) {
                                                                GameCanvas2.shapeOn = true;
                                                            }
                                                            if (slot == 5 && GameCanvas2.ovenLevel >= 11 && GameCanvas2.statsA[5] < 1) {
                                                                GameCanvas2.shapeOn = true;
                                                            }
                                                        }
                                                        if (GameCanvas2.shapeOn && !GameCanvas2.gameOver) {
                                                            if (!GameCanvas2.shapeOn2) {
                                                                GameCanvas2.shapeOn2 = true;
                                                            }
                                                            GameCanvas2.streakCount = 9;
                                                            break panel;
                                                        }
                                                        if (GameCanvas2.cookTime == 0
                                                                && (GameCanvas2.ovenLevel >= 4 || key != 4 && key != 5 && key != 6)
                                                                && (GameCanvas2.ovenLevel < 4 || GameCanvas2.ovenLevel >= 7 || key != 5 && key != 6)
                                                                && (GameCanvas2.ovenLevel < 7 || GameCanvas2.ovenLevel >= 11 || key != 6)) {
                                                            if (GameCanvas2.toppingCounts[key - 1] == 0) {
                                                                if (key < 5) {
                                                                    GameCanvas2.cheeseCount = (byte) (key - 1);
                                                                } else if (key == 5) {
                                                                    GameCanvas2.cheeseCount = 6;
                                                                } else if (key == 6) {
                                                                    GameCanvas2.cheeseCount = 10;
                                                                }
                                                                GameCanvas2.nextKind = (byte) (key - 1);
                                                                GameCanvas2.cookTime = 1;
                                                            } else if (GameCanvas2.toppingCounts[key - 1] == 1) {
                                                                switch (key) {
                                                                    case 1:
                                                                        GameCanvas2.cheeseCount = 4;
                                                                        GameCanvas2.nextKind = 0;
                                                                        break;
                                                                    case 2:
                                                                        GameCanvas2.cheeseCount = 5;
                                                                        GameCanvas2.nextKind = 1;
                                                                        break;
                                                                    case 3:
                                                                        GameCanvas2.cheeseCount = 7;
                                                                        GameCanvas2.nextKind = 2;
                                                                        break;
                                                                    case 4:
                                                                        GameCanvas2.cheeseCount = 12;
                                                                        GameCanvas2.nextKind = 3;
                                                                        break;
                                                                    case 5:
                                                                        GameCanvas2.cheeseCount = 13;
                                                                        GameCanvas2.nextKind = 4;
                                                                        break;
                                                                    case 6:
                                                                        GameCanvas2.cheeseCount = 14;
                                                                        GameCanvas2.nextKind = 5;
                                                                        break;
                                                                    default:
                                                                        break;
                                                                }
                                                                GameCanvas2.cookTime = 1;
                                                            } else if (GameCanvas2.toppingCounts[key - 1] == 2) {
                                                                switch (key) {
                                                                    case 1:
                                                                        GameCanvas2.cheeseCount = 8;
                                                                        GameCanvas2.nextKind = 0;
                                                                        break;
                                                                    case 2:
                                                                        GameCanvas2.cheeseCount = 9;
                                                                        GameCanvas2.nextKind = 1;
                                                                        break;
                                                                    case 3:
                                                                        GameCanvas2.cheeseCount = 11;
                                                                        GameCanvas2.nextKind = 2;
                                                                        break;
                                                                    case 4:
                                                                        GameCanvas2.cheeseCount = 15;
                                                                        GameCanvas2.nextKind = 3;
                                                                        break;
                                                                    case 5:
                                                                        GameCanvas2.cheeseCount = 16;
                                                                        GameCanvas2.nextKind = 4;
                                                                        break;
                                                                    case 6:
                                                                        GameCanvas2.cheeseCount = 17;
                                                                        GameCanvas2.nextKind = 5;
                                                                        break;
                                                                    default:
                                                                        break;
                                                                }
                                                                GameCanvas2.cookTime = 1;
                                                            }
                                                            GameCanvas2.sauceData = GameCanvas2.spriteData[GameCanvas2.cheeseCount];
                                                            GameCanvas2.cheeseData = GameCanvas2.spriteOffsets[GameCanvas2.cheeseCount];
                                                        }
                                                        break panel;
                                                    }
                                                case 14:
                                                    GameCanvas2.orderTimers[GameCanvas2.bakeCount] = 1;
                                                    GameCanvas2.slotFlagsB[GameCanvas2.bakeCount] = 6;
                                                    GameCanvas2.resetCookState();
                                                    GameCanvas2.menuScroll = 1;
                                                    drawScreen(5, 1);
                                                    break panel;
                                                default:
                                                    break panel;
                                            }
                                        case 1:
                                            switch (key) {
                                                case 1:
                                                case 2:
                                                case 3:
                                                case 4:
                                                case 5:
                                                case 6:
                                                case 7:
                                                case 8:
                                                case 9:
                                                    if (GameCanvas2.toppingLimit < GameCanvas2.cheeseData.length) {
                                                        if (GameCanvas2.sauceData[key - 1] == GameCanvas2.cheeseData[GameCanvas2.toppingLimit]) {
                                                            GameCanvas2.toppingKinds[GameCanvas2.toppingLimit] = 1;
                                                            GameCanvas2.customerKinds[GameCanvas2.bakeCount]++;
                                                            GameCanvas2.setHighlight(11, false);
                                                            if (!GameCanvas2.toppingPlaced[GameCanvas2.toppingLimit]) {
                                                                GameCanvas2.beatCount2 = GameCanvas2.toppingLimit;
                                                            }
                                                        } else {
                                                            GameCanvas2.setHighlight(12, false);
                                                            GameCanvas2.toppingKinds[GameCanvas2.toppingLimit] = 2;
                                                            if (!GameCanvas2.toppingPlaced[GameCanvas2.toppingLimit]) {
                                                                GameCanvas2.beatCount2 = GameCanvas2.toppingLimit;
                                                            }
                                                        }
                                                        if (GameCanvas2.toppingLimit < GameCanvas2.cheeseData.length) {
                                                            GameCanvas2.toppingLimit++;
                                                        }
                                                        if (GameCanvas2.toppingLimit == GameCanvas2.cheeseData.length) {
                                                            if (!GameCanvas2.gameOver) {
                                                                int kind = GameCanvas2.nextKind;
                                                                GameCanvas2.statsA[kind]--;
                                                                ingredient: switch (kind) {
                                                                    case 0:
                                                                        switch (GameCanvas2.toppingCounts[0]) {
                                                                            case 0:
                                                                                GameCanvas2.statsA[8]--;
                                                                                GameCanvas2.statsA[9] -= 2;
                                                                                GameCanvas2.statsA[10] -= 2;
                                                                                break ingredient;
                                                                            case 1:
                                                                                GameCanvas2.statsA[8]--;
                                                                                GameCanvas2.statsA[9] -= 3;
                                                                                GameCanvas2.statsA[10] -= 3;
                                                                                break ingredient;
                                                                            case 2:
                                                                                GameCanvas2.statsA[8]--;
                                                                                GameCanvas2.statsA[9] -= 4;
                                                                                GameCanvas2.statsA[10] -= 4;
                                                                                break ingredient;
                                                                            default:
                                                                                break ingredient;
                                                                        }
                                                                    case 1:
                                                                        switch (GameCanvas2.toppingCounts[1]) {
                                                                            case 0:
                                                                                GameCanvas2.statsA[8]--;
                                                                                GameCanvas2.statsA[9] -= 2;
                                                                                GameCanvas2.statsA[10] -= 2;
                                                                                break ingredient;
                                                                            case 1:
                                                                                GameCanvas2.statsA[8]--;
                                                                                GameCanvas2.statsA[9] -= 3;
                                                                                GameCanvas2.statsA[10] -= 3;
                                                                                break ingredient;
                                                                            case 2:
                                                                                GameCanvas2.statsA[8]--;
                                                                                GameCanvas2.statsA[9] -= 4;
                                                                                GameCanvas2.statsA[10] -= 4;
                                                                                break ingredient;
                                                                            default:
                                                                                break ingredient;
                                                                        }
                                                                    case 2:
                                                                        switch (GameCanvas2.toppingCounts[2]) {
                                                                            case 0:
                                                                                GameCanvas2.statsA[8]--;
                                                                                GameCanvas2.statsA[9] -= 3;
                                                                                GameCanvas2.statsA[10] -= 3;
                                                                                break ingredient;
                                                                            case 1:
                                                                                GameCanvas2.statsA[8]--;
                                                                                GameCanvas2.statsA[9] -= 4;
                                                                                GameCanvas2.statsA[10] -= 4;
                                                                                break ingredient;
                                                                            case 2:
                                                                                GameCanvas2.statsA[8] -= 2;
                                                                                GameCanvas2.statsA[9] -= 5;
                                                                                GameCanvas2.statsA[10] -= 5;
                                                                                break ingredient;
                                                                            default:
                                                                                break ingredient;
                                                                        }
                                                                    case 3:
                                                                        switch (GameCanvas2.toppingCounts[3]) {
                                                                            case 0:
                                                                                GameCanvas2.statsA[8]--;
                                                                                GameCanvas2.statsA[9] -= 3;
                                                                                GameCanvas2.statsA[10] -= 3;
                                                                                break ingredient;
                                                                            case 1:
                                                                                GameCanvas2.statsA[8]--;
                                                                                GameCanvas2.statsA[9] -= 4;
                                                                                GameCanvas2.statsA[10] -= 4;
                                                                                break ingredient;
                                                                            case 2:
                                                                                GameCanvas2.statsA[8] -= 2;
                                                                                GameCanvas2.statsA[9] -= 5;
                                                                                GameCanvas2.statsA[10] -= 5;
                                                                                break ingredient;
                                                                            default:
                                                                                break ingredient;
                                                                        }
                                                                    case 4:
                                                                        switch (GameCanvas2.toppingCounts[4]) {
                                                                            case 0:
                                                                                GameCanvas2.statsA[8]--;
                                                                                GameCanvas2.statsA[9] -= 4;
                                                                                GameCanvas2.statsA[10] -= 4;
                                                                                break ingredient;
                                                                            case 1:
                                                                                GameCanvas2.statsA[8] -= 2;
                                                                                GameCanvas2.statsA[9] -= 5;
                                                                                GameCanvas2.statsA[10] -= 5;
                                                                                break ingredient;
                                                                            case 2:
                                                                                GameCanvas2.statsA[8] -= 3;
                                                                                GameCanvas2.statsA[9] -= 6;
                                                                                GameCanvas2.statsA[10] -= 6;
                                                                                break ingredient;
                                                                            default:
                                                                                break ingredient;
                                                                        }
                                                                    case 5:
                                                                        switch (GameCanvas2.toppingCounts[5]) {
                                                                            case 0:
                                                                                GameCanvas2.statsA[8]--;
                                                                                GameCanvas2.statsA[9] -= 4;
                                                                                GameCanvas2.statsA[10] -= 4;
                                                                                break ingredient;
                                                                            case 1:
                                                                                GameCanvas2.statsA[8] -= 2;
                                                                                GameCanvas2.statsA[9] -= 5;
                                                                                GameCanvas2.statsA[10] -= 5;
                                                                                break ingredient;
                                                                            case 2:
                                                                                GameCanvas2.statsA[8] -= 3;
                                                                                GameCanvas2.statsA[9] -= 6;
                                                                                GameCanvas2.statsA[10] -= 6;
                                                                                break ingredient;
                                                                            default:
                                                                                break ingredient;
                                                                        }
                                                                    default:
                                                                        break;
                                                                }
                                                                for (int i = 0; i < 11; i++) {
                                                                    if (GameCanvas2.statsA[i] < 0) {
                                                                        GameCanvas2.statsA[i] = 0;
                                                                    }
                                                                }
                                                                GameCanvas2.computeTotals(false);
                                                            }
                                                            evaluateResult();
                                                            GameCanvas2.menuSelect = 1;
                                                        }
                                                    }
                                                    break panel;
                                                default:
                                                    break panel;
                                            }
                                        default:
                                            break;
                                    }
                                }
                                break;
                            default:
                                break;
                        }
                        switch (key) {
                            case 5:
                            case 10:
                            case 12:
                                if (GameCanvas2.fieldH == 0 && GameCanvas2.streakCount <= 0) {
                                    if (GameCanvas2.stockFlag) {
                                        GameCanvas2.stockFlag = false;
                                        GameCanvas2.frameOffset = 0;
                                        break;
                                    }
                                    if (key == 10) {
                                        GameCanvas2.frameOffset = 1;
                                        GameCanvas2.stockFlag = true;
                                    }
                                }
                                break;
                            case 11:
                                if (GameCanvas2.fieldH == 1) {
                                    switch (GameCanvas2.dayNumber) {
                                        case 2:
                                            advanceDate(0, 4);
                                            GameCanvas2.maxAttempts = 0;
                                            GameCanvas2.attemptsLeft = 1;
                                            break;
                                        case 22:
                                            GameCanvas2.maxAttempts = 3;
                                            GameCanvas2.attemptsLeft = 1;
                                            advanceDate(0, 4);
                                            break;
                                        default:
                                            break;
                                    }
                                    GameCanvas2.fieldH = 0;
                                    break;
                                }
                                GameCanvas2.prevScreen = GameCanvas2.screenState;
                                if (GameCanvas2.rackTime == 0 && !GameCanvas2.stockFlag && GameCanvas2.streakCount <= 0) {
                                    GameCanvas2.delayA = GameCanvas2.shapeTick;
                                    for (int i = 0; i < 6; i++) {
                                        if (GameCanvas2.ingredientQty[i] == 1) {
                                            GameCanvas2.countersB[i] = GameCanvas2.countersD[i];
                                        }
                                    }
                                    GameCanvas2.prevScreen = GameCanvas2.screenState;
                                    GameCanvas2.screenState = 6;
                                    setMenuMode(8, -1);
                                    GameCanvas2.clearHighlight();
                                    GameCanvas2.resumeIndex = GameCanvas2.highlightTimer;
                                    GameCanvas2.highlightBlink = GameCanvas2.highlightFlag;
                                }
                                break;
                            case 17:
                                if (GameCanvas2.paused) {
                                    GameCanvas2.inputLocked = true;
                                }
                                break;
                            case 18:
                                if (GameCanvas2.streakCount <= 0 && !GameCanvas2.stockFlag && GameCanvas2.fieldH != 1
                                        && !GameCanvas2.gameOver && GameCanvas2.rackTime == 0) {
                                    GameCanvas2.keyCode = 0;
                                    GameCanvas2.frameOffset = 0;
                                    if (GameCanvas2.screenState == 5) {
                                        GameCanvas2.delayA = GameCanvas2.shapeTick;
                                        for (int i = 0; i < 6; i++) {
                                            if (GameCanvas2.ingredientQty[i] == 1) {
                                                GameCanvas2.countersB[i] = GameCanvas2.countersD[i];
                                            }
                                        }
                                    }
                                    GameCanvas2.prevScreen = GameCanvas2.screenState;
                                    GameCanvas2.menuCursor = 9;
                                    GameCanvas2.screenState = 20;
                                    setMenuMode(9, -1);
                                }
                                break;
                            default:
                                break;
                        }
                    }
                    break;
                case 6:
                    handleKeyPress(key);
                    break;
                case 7:
                    switch (key) {
                        case 5:
                        case 10:
                        case 12:
                            if (!GameCanvas2.quitPrompt) {
                                if (!GameCanvas2.resultsApplied) {
                                    int span;
                                    if (GameCanvas2.fieldJ != 1 && GameCanvas2.fieldK != 1) {
                                        span = 3;
                                    } else {
                                        span = 1;
                                    }
                                    if (GameCanvas2.dayNumber + 1 >= GameCanvas2.extraCharge + span && GameCanvas2.fieldL == 1) {
                                        GameCanvas2.fieldL = 0;
                                        GameCanvas2.orderBonus = 0;
                                        GameCanvas2.spendPoints(GameCanvas2.fieldI);
                                    } else if (GameCanvas2.fieldL == 1) {
                                        GameCanvas2.spendPoints(GameCanvas2.fieldI);
                                        GameCanvas2.orderBonus = 0;
                                        switch (GameCanvas2.fieldJ) {
                                            case 0:
                                                GameCanvas2.orderBonus++;
                                                break;
                                            case 1:
                                                GameCanvas2.orderBonus += 3;
                                                break;
                                            case 2:
                                                GameCanvas2.orderBonus += 2;
                                                break;
                                            case 3:
                                                GameCanvas2.orderBonus += 3;
                                                break;
                                            default:
                                                break;
                                        }
                                        GameCanvas2.balance += GameCanvas2.fieldI;
                                        if (GameCanvas2.balance > 1000) {
                                            GameCanvas2.balance = 1000;
                                        }
                                        GameCanvas2.remaining = 1000 - GameCanvas2.balance;
                                    }
                                    if (GameCanvas2.dayNumber + 1 >= GameCanvas2.discountRate + span && GameCanvas2.fieldM == 1) {
                                        if (GameCanvas2.fieldN == 0) {
                                            GameCanvas2.fieldN = 1;
                                        }
                                        GameCanvas2.fieldM = 0;
                                        GameCanvas2.orderBonus = 0;
                                        GameCanvas2.balance += GameCanvas2.fieldI;
                                        if (GameCanvas2.balance > 1000) {
                                            GameCanvas2.balance = 1000;
                                        }
                                        GameCanvas2.remaining = 1000 - GameCanvas2.balance;
                                    } else if (GameCanvas2.fieldM == 1) {
                                        GameCanvas2.orderBonus = 0;
                                        switch (GameCanvas2.fieldK) {
                                            case 0:
                                                GameCanvas2.orderBonus--;
                                                break;
                                            case 1:
                                                GameCanvas2.orderBonus -= 3;
                                                break;
                                            case 2:
                                                GameCanvas2.orderBonus -= 2;
                                                break;
                                            case 3:
                                                GameCanvas2.orderBonus -= 3;
                                                break;
                                            default:
                                                break;
                                        }
                                        GameCanvas2.balance += GameCanvas2.fieldI;
                                        if (GameCanvas2.balance > 1000) {
                                            GameCanvas2.balance = 1000;
                                        }
                                        GameCanvas2.remaining = 1000 - GameCanvas2.balance;
                                        GameCanvas2.spendPoints(GameCanvas2.fieldI);
                                    }
                                    GameCanvas2.resultsApplied = true;
                                    break dispatch;
                                }
                                if (GameCanvas2.fieldE && GameCanvas2.customerMood > 2) {
                                    if (!GameCanvas2.upgradeShown) {
                                        GameCanvas2.upgradeShown = true;
                                        GameCanvas2.fieldY = true;
                                        GameCanvas2.advanceLevel();
                                        break dispatch;
                                    }
                                    GameCanvas2.frameOffset = 2;
                                    GameCanvas2.prevScreen = GameCanvas2.screenState;
                                    GameCanvas2.menuCursor = 9;
                                    GameCanvas2.screenState = 20;
                                    break dispatch;
                                }
                                GameCanvas2.endLevel();
                                break dispatch;
                            }
                            GameCanvas2.quitPrompt = false;
                            break dispatch;
                        case 11:
                            if (!GameCanvas2.quitPrompt && !GameCanvas2.resultsApplied) {
                                GameCanvas2.quitPrompt = true;
                            }
                            break dispatch;
                        default:
                            break dispatch;
                    }
                case 8:
                    {
                        if (GameCanvas2.beatKind >= 15 && GameCanvas2.beatKind != 19 && GameCanvas2.beatKind != 20
                                && GameCanvas2.beatKind < 22) {
                            if (GameCanvas2.beatKind >= 15 && (GameCanvas2.beatKind != 19 || GameCanvas2.beatKind != 20)) {
                                switch (GameCanvas2.rackTime) {
                                    case 0:
                                        switch (key) {
                                            case 1:
                                            case 2:
                                            case 3:
                                                if (GameCanvas2.cookTime == 0 && (GameCanvas2.beatKind != 15 || key == 1)) {
                                                    GameCanvas2.setHighlight(11, false);
                                                    if (GameCanvas2.toppingCounts[key - 1] == 0) {
                                                        GameCanvas2.cheeseCount = key - 1;
                                                        GameCanvas2.nextKind = key - 1;
                                                        GameCanvas2.cookTime = 1;
                                                        if (GameCanvas2.beatKind == 15) {
                                                            GameCanvas2.beatKind2 = 0;
                                                            GameCanvas2.beatKind3 = 0;
                                                            GameCanvas2.loadTextLine(499, GameCanvas2.screenWidth - 16);
                                                            GameCanvas2.beatKind++;
                                                        }
                                                    }
                                                    GameCanvas2.sauceData = GameCanvas2.spriteData[GameCanvas2.cheeseCount];
                                                    GameCanvas2.cheeseData = GameCanvas2.spriteOffsets[GameCanvas2.cheeseCount];
                                                }
                                                break dispatch;
                                            case 11:
                                                GameCanvas2.beatFinished = true;
                                                GameCanvas2.beatKind = 32;
                                                GameCanvas2.beatY = 2;
                                                break dispatch;
                                            default:
                                                break dispatch;
                                        }
                                    case 1:
                                        switch (key) {
                                            case 1:
                                            case 2:
                                            case 3:
                                            case 4:
                                            case 5:
                                            case 6:
                                            case 7:
                                            case 8:
                                            case 9:
                                                if (GameCanvas2.beatKind >= 18 && GameCanvas2.toppingLimit < GameCanvas2.cheeseData.length) {
                                                    if (GameCanvas2.sauceData[key - 1] == GameCanvas2.cheeseData[GameCanvas2.toppingLimit]) {
                                                        GameCanvas2.toppingKinds[GameCanvas2.toppingLimit] = 1;
                                                        GameCanvas2.setHighlight(11, false);
                                                        if (!GameCanvas2.toppingPlaced[GameCanvas2.toppingLimit]) {
                                                            GameCanvas2.beatCount2 = GameCanvas2.toppingLimit;
                                                        }
                                                    } else {
                                                        GameCanvas2.setHighlight(12, false);
                                                        GameCanvas2.toppingKinds[GameCanvas2.toppingLimit] = 2;
                                                        if (!GameCanvas2.toppingPlaced[GameCanvas2.toppingLimit]) {
                                                            GameCanvas2.beatCount2 = GameCanvas2.toppingLimit;
                                                        }
                                                    }
                                                    if (GameCanvas2.toppingLimit < GameCanvas2.cheeseData.length) {
                                                        GameCanvas2.toppingLimit++;
                                                    }
                                                    if (GameCanvas2.toppingLimit == GameCanvas2.cheeseData.length) {
                                                        evaluateResult();
                                                        GameCanvas2.menuSelect = 1;
                                                    }
                                                }
                                                break dispatch;
                                            case 10:
                                            case 12:
                                                switch (GameCanvas2.beatKind) {
                                                    case 17:
                                                        if (GameCanvas2.beatKind2 < GameCanvas2.messageTotal - 2) {
                                                            GameCanvas2.beatKind2 += 2;
                                                            break dispatch;
                                                        }
                                                        GameCanvas2.beatKind2 = 0;
                                                        GameCanvas2.beatKind3 = 0;
                                                        GameCanvas2.loadTextLine(499, GameCanvas2.screenWidth - 16);
                                                        GameCanvas2.beatKind++;
                                                        break dispatch;
                                                    default:
                                                        break dispatch;
                                                }
                                            case 11:
                                                GameCanvas2.beatFinished = true;
                                                GameCanvas2.beatKind = 32;
                                                GameCanvas2.beatY = 2;
                                                break dispatch;
                                            default:
                                                break dispatch;
                                        }
                                    default:
                                        break;
                                }
                            }
                            break;
                        }
                        switch (key) {
                            case 4:
                            case 5:
                            case 6:
                                if (GameCanvas2.beatKind == 2 && (key == 5 || key == 6) || GameCanvas2.beatKind == 3
                                        || GameCanvas2.beatKind < 2 || GameCanvas2.beatKind == 19) {
                                    break dispatch;
                                }
                                if (!GameCanvas2.ovenRunning) {
                                    switch (GameCanvas2.orderTimers[key - 1]) {
                                        case 0:
                                            if (GameCanvas2.beatKind >= 4 && key == 6 || GameCanvas2.beatKind > 12) {
                                                break dispatch;
                                            }
                                            if (GameCanvas2.orderAlerts[key - 1] < 3) {
                                                if (GameCanvas2.slotCheck[key - 1] == 0) {
                                                    GameCanvas2.setHighlight(6, false);
                                                    GameCanvas2.slotCheck[key - 1] = 1;
                                                } else {
                                                    GameCanvas2.orderAlerts[key - 1]++;
                                                    if (GameCanvas2.orderAlerts[key - 1] >= 3) {
                                                        GameCanvas2.setHighlight(17, false);
                                                    }
                                                    switch (GameCanvas2.orderAlerts[key - 1]) {
                                                        case 1:
                                                            drawPhase[key - 1] = 2;
                                                            break;
                                                        case 2:
                                                            drawPhase[key - 1] = 4;
                                                            break;
                                                        default:
                                                            break;
                                                    }
                                                    if (GameCanvas2.orderAlerts[key - 1] == 3 && GameCanvas2.beatKind == 2) {
                                                        GameCanvas2.beatKind2 = 0;
                                                        GameCanvas2.beatKind3 = 0;
                                                        GameCanvas2.loadTextLine(492, GameCanvas2.screenWidth - 16);
                                                        GameCanvas2.beatKind++;
                                                    }
                                                    if (GameCanvas2.beatKind == 4 && GameCanvas2.orderAlerts[3] == 3 && GameCanvas2.orderAlerts[4] == 3) {
                                                        GameCanvas2.beatKind2 = 0;
                                                        GameCanvas2.beatKind3 = 0;
                                                        GameCanvas2.loadTextLine(493, GameCanvas2.screenWidth - 16);
                                                        GameCanvas2.beatKind++;
                                                    }
                                                }
                                            }
                                            if (GameCanvas2.orderAlerts[key - 1] == 3 && attackPhase[key - 1] == 4 && (GameCanvas2.beatKind >= 6
                                                    && (GameCanvas2.beatKind < 7 || GameCanvas2.beatKind > 9)
                                                    && (GameCanvas2.beatKind > 6 || key != 5 && key != 6))) {
                                                attackPhase[key - 1] = 0;
                                                GameCanvas2.orderTimers[key - 1] = 1;
                                                GameCanvas2.slotNumbers[key - 1] = 0;
                                                GameCanvas2.slotScores[key - 1] = 0;
                                                GameCanvas2.slotFlagsA[key - 1] = 0;
                                                GameCanvas2.slotFlagsB[key - 1] = 0;
                                                GameCanvas2.slotFlagsC[key - 1] = 0;
                                                GameCanvas2.slotStates[key - 1] = 0;
                                                GameCanvas2.slotActive[key - 1] = true;
                                                GameCanvas2.slotFlagsA[key - 1] = 1;
                                            }
                                            break dispatch;
                                        case 1:
                                            if (GameCanvas2.beatKind != 6 && GameCanvas2.beatKind != 7 && GameCanvas2.beatKind != 11
                                                    && GameCanvas2.beatKind <= 20 && (GameCanvas2.beatKind != 10 || key != 4)) {
                                                if (GameCanvas2.slotCheck[key - 1] == 0) {
                                                    GameCanvas2.slotCheck[key - 1] = 1;
                                                } else {
                                                    GameCanvas2.slotStates[key - 1] = 1;
                                                    if (GameCanvas2.slotScores[key - 1] < 23) {
                                                        if (GameCanvas2.slotFlagsB[key - 1] < 6) {
                                                            GameCanvas2.setHighlight(8, false);
                                                        }
                                                        GameCanvas2.slotNumbers[key - 1] = 20;
                                                    } else if (GameCanvas2.slotScores[key - 1] >= 23 && GameCanvas2.slotScores[key - 1] <= 25) {
                                                        if (GameCanvas2.slotFlagsB[key - 1] < 6) {
                                                            GameCanvas2.setHighlight(7, false);
                                                        }
                                                        GameCanvas2.slotNumbers[key - 1] = 10;
                                                        GameCanvas2.customerKinds[key - 1] = 1;
                                                    } else if (GameCanvas2.slotScores[key - 1] > 25) {
                                                        if (GameCanvas2.slotFlagsB[key - 1] < 6) {
                                                            GameCanvas2.setHighlight(8, false);
                                                        }
                                                        GameCanvas2.slotNumbers[key - 1] = 30;
                                                    }
                                                    if (GameCanvas2.beatKind == 8) {
                                                        GameCanvas2.beatKind2 = 0;
                                                        GameCanvas2.beatKind3 = 0;
                                                        GameCanvas2.loadTextLine(495, GameCanvas2.screenWidth - 16);
                                                        GameCanvas2.beatKind++;
                                                    } else if (GameCanvas2.beatKind == 10) {
                                                        GameCanvas2.beatKind2 = 0;
                                                        GameCanvas2.beatKind3 = 0;
                                                        if (GameCanvas2.slotNumbers[4] == 10) {
                                                            GameCanvas2.loadTextLine(497, GameCanvas2.screenWidth - 16);
                                                            GameCanvas2.beatKind = 12;
                                                        } else if (GameCanvas2.slotNumbers[5] != 10) {
                                                            GameCanvas2.loadTextLine(496, GameCanvas2.screenWidth - 16);
                                                            GameCanvas2.beatKind = 11;
                                                        }
                                                    }
                                                }
                                                if (GameCanvas2.slotFlagsB[key - 1] == 6 && GameCanvas2.beatKind >= 13
                                                        && (GameCanvas2.beatKind != 13 || key != 5 && key != 12)) {
                                                    GameCanvas2.orderTimers[key - 1] = 2;
                                                    GameCanvas2.slotFlagsB[key - 1] = 0;
                                                    GameCanvas2.bakeCount = key - 1;
                                                    GameCanvas2.menuScroll = 2;
                                                    drawScreen(5, 1);
                                                    drawScreen(5, 2);
                                                    if (GameCanvas2.beatKind == 13) {
                                                        GameCanvas2.beatKind2 = 0;
                                                        GameCanvas2.beatKind3 = 0;
                                                        GameCanvas2.loadTextLine(498, GameCanvas2.screenWidth - 16);
                                                        GameCanvas2.beatKind = 14;
                                                    } else if (GameCanvas2.beatKind == 20) {
                                                        GameCanvas2.beatKind2 = 0;
                                                        GameCanvas2.beatKind3 = 0;
                                                        GameCanvas2.sliceCount = 0;
                                                        GameCanvas2.beatKind = 21;
                                                    }
                                                }
                                            }
                                            break dispatch;
                                        case 2:
                                            if (GameCanvas2.slotCheck[key - 1] == 0) {
                                                GameCanvas2.slotCheck[key - 1] = 1;
                                                GameCanvas2.bakeCount = key - 1;
                                                GameCanvas2.menuScroll = 2;
                                                drawScreen(5, 1);
                                                drawScreen(5, 2);
                                                break dispatch;
                                            }
                                            if (GameCanvas2.beatKind == 23 && (key == 5 || key == 6) || GameCanvas2.beatKind < 23
                                                    || GameCanvas2.beatKind < 29 && (key == 5 || key == 6)) {
                                                break dispatch;
                                            }
                                            findPendingLane();
                                            if (hasPending) {
                                                GameCanvas2.ovenLevelsB[pendingSlot] = (byte) (key - 1);
                                                GameCanvas2.ovenCrusts[pendingSlot] = GameCanvas2.customerKinds[key - 1];
                                                copySlot(pendingSlot, key - 1);
                                                GameCanvas2.slotCheck[key - 1] = 0;
                                                GameCanvas2.ovenFlagsB[pendingSlot] = GameCanvas2.slotNumbers[key - 1];
                                                GameCanvas2.resetCustomer(key - 1);
                                                GameCanvas2.ovenDone[pendingSlot] = true;
                                                GameCanvas2.ovenTimers[pendingSlot] = 1;
                                                GameCanvas2.ovenReady[pendingSlot] = true;
                                                GameCanvas2.ovenTimers2[pendingSlot] = 0;
                                            }
                                            break dispatch;
                                        default:
                                            break dispatch;
                                    }
                                }
                                GameCanvas2.slotCheck[key - 1] = 0;
                                GameCanvas2.discardKneads = GameCanvas2.orderAlerts[key - 1];
                                GameCanvas2.orderAlerts[key - 1] = 0;
                                GameCanvas2.frameLimit = GameCanvas2.orderTimers[key - 1];
                                GameCanvas2.discardQuality = GameCanvas2.slotNumbers[key - 1];
                                GameCanvas2.discardSlot = key - 1;
                                GameCanvas2.orderTimers[key - 1] = 0;
                                break dispatch;
                            case 8:
                                if (GameCanvas2.beatKind != 24) {
                                    switch (GameCanvas2.ovenTimers[key - 7]) {
                                        case 0:
                                            if (!GameCanvas2.ovenDone[1]) {
                                                GameCanvas2.ovenFlags[1] = true;
                                            } else {
                                                GameCanvas2.setHighlight(9, false);
                                                GameCanvas2.ovenReady[1] = true;
                                                GameCanvas2.ovenTimers[1] = 1;
                                                GameCanvas2.ovenTimers2[1] = 0;
                                            }
                                            if (!GameCanvas2.ovenDone[0]) {
                                                GameCanvas2.ovenFlags[0] = false;
                                            }
                                            if (!GameCanvas2.ovenDone[2]) {
                                                GameCanvas2.ovenFlags[2] = false;
                                            }
                                            break;
                                        case 1:
                                            if (GameCanvas2.beatKind != 23) {
                                                GameCanvas2.setHighlight(9, false);
                                                GameCanvas2.ovenTimers[key - 7] = 0;
                                                GameCanvas2.ovenTimers2[1] = 0;
                                                GameCanvas2.ovenTimers[1] = 2;
                                                GameCanvas2.ovenReady[1] = false;
                                                if (GameCanvas2.beatKind == 25) {
                                                    GameCanvas2.beatKind2 = 0;
                                                    GameCanvas2.beatKind3 = 0;
                                                    GameCanvas2.loadTextLine(503, GameCanvas2.screenWidth - 16);
                                                    GameCanvas2.beatKind = 26;
                                                }
                                            }
                                            break;
                                        case 2:
                                            if (GameCanvas2.ovenRunning) {
                                                GameCanvas2.ovenFlags[1] = GameCanvas2.ovenDone[1] = false;
                                                GameCanvas2.discardLane = 1;
                                                GameCanvas2.laneDiscarded[1] = true;
                                                incrementSkillCount(GameCanvas2.ovenPizzas[1], 10);
                                                break;
                                            }
                                            if (GameCanvas2.beatKind != 26 && !allLanesDone()) {
                                                startLane(1);
                                                if (GameCanvas2.beatKind == 27) {
                                                    GameCanvas2.beatKind2 = 0;
                                                    GameCanvas2.beatKind3 = 0;
                                                    GameCanvas2.loadTextLine(504, GameCanvas2.screenWidth - 16);
                                                    GameCanvas2.beatKind = 28;
                                                    break;
                                                }
                                                if (GameCanvas2.beatKind == 29) {
                                                    GameCanvas2.beatKind2 = 0;
                                                    GameCanvas2.beatKind3 = 0;
                                                    GameCanvas2.loadTextLine(505, GameCanvas2.screenWidth - 16);
                                                    GameCanvas2.beatKind = 30;
                                                }
                                            }
                                            break;
                                        default:
                                            break;
                                    }
                                }
                                break dispatch;
                            case 10:
                            case 12:
                                switch (GameCanvas2.beatKind) {
                                    case 0:
                                        if (GameCanvas2.beatKind2 < GameCanvas2.messageTotal - 2) {
                                            GameCanvas2.beatKind2 += 2;
                                            break dispatch;
                                        }
                                        GameCanvas2.beatY = 2;
                                        break dispatch;
                                    case 1:
                                    case 3:
                                    case 5:
                                    case 7:
                                    case 9:
                                    case 12:
                                    case 14:
                                    case 19:
                                    case 22:
                                    case 24:
                                    case 26:
                                    case 28:
                                    case 30:
                                    case 32:
                                        if (GameCanvas2.beatKind2 < GameCanvas2.messageTotal - 2) {
                                            GameCanvas2.beatKind2 += 2;
                                            break dispatch;
                                        }
                                        if (GameCanvas2.beatKind < 32) {
                                            GameCanvas2.beatKind2 = 0;
                                        }
                                        GameCanvas2.beatKind3 = 0;
                                        if (GameCanvas2.beatKind == 30) {
                                            GameCanvas2.setHighlight(3, true);
                                            GameCanvas2.beatY = 2;
                                        }
                                        if (GameCanvas2.beatKind == 32) {
                                            GameCanvas2.beatY = 2;
                                        }
                                        if (GameCanvas2.beatKind < 32) {
                                            GameCanvas2.beatKind++;
                                        }
                                        break dispatch;
                                    case 11:
                                        GameCanvas2.beatKind2 = 0;
                                        GameCanvas2.beatKind3 = 0;
                                        GameCanvas2.orderTimers[4] = 1;
                                        GameCanvas2.slotNumbers[4] = 0;
                                        GameCanvas2.slotScores[4] = 0;
                                        GameCanvas2.slotFlagsA[4] = 0;
                                        GameCanvas2.slotFlagsB[4] = 0;
                                        GameCanvas2.slotFlagsC[4] = 0;
                                        GameCanvas2.slotStates[4] = 0;
                                        GameCanvas2.slotActive[4] = true;
                                        GameCanvas2.slotFlagsA[4] = 1;
                                        altFlag = false;
                                        GameCanvas2.beatKind = 10;
                                        break dispatch;
                                    default:
                                        break dispatch;
                                }
                            case 11:
                                GameCanvas2.beatFinished = true;
                                GameCanvas2.beatKind = 32;
                                GameCanvas2.beatY = 2;
                                break dispatch;
                            default:
                                break dispatch;
                        }
                    }
                case 9:
                    if (GameCanvas2.frameOffset != -1) {
                        if (GameCanvas2.fieldY && GameCanvas2.extraCount < 2) {
                            if (key != 10 && key != 12 && key != 5) {
                                break;
                            }
                            if (GameCanvas2.fieldX == 4) {
                                GameCanvas2.extraCount++;
                                break;
                            }
                            GameCanvas2.extraCount = 2;
                            break;
                        }
                        if (GameCanvas2.frameOffset == 2 && !helpShown) {
                            switch (key) {
                                case 2:
                                case 13:
                                    GameCanvas2.fieldW -= 4;
                                    if (GameCanvas2.fieldW < 0) {
                                        switch (GameCanvas2.fieldW) {
                                            case -4:
                                                GameCanvas2.fieldW = 16;
                                                break;
                                            case -3:
                                                GameCanvas2.fieldW = 17;
                                                break;
                                            case -2:
                                                GameCanvas2.fieldW = 14;
                                                break;
                                            case -1:
                                                GameCanvas2.fieldW = 15;
                                                break;
                                            default:
                                                break;
                                        }
                                    }
                                    break;
                                case 4:
                                case 15:
                                    GameCanvas2.fieldW--;
                                    if (GameCanvas2.fieldW < 0) {
                                        GameCanvas2.fieldW = 17;
                                    }
                                    break;
                                case 5:
                                case 10:
                                case 12:
                                    if (GameCanvas2.fieldW > GameCanvas2.fieldX && GameCanvas2.fieldW >= 3) {
                                        break;
                                    }
                                    confirmPending = true;
                                    GameCanvas2.menuCursor = 14;
                                    GameCanvas2.screenState = 20;
                                    break;
                                case 6:
                                case 16:
                                    GameCanvas2.fieldW++;
                                    if (GameCanvas2.fieldW > 17) {
                                        GameCanvas2.fieldW = 0;
                                    }
                                    break;
                                case 8:
                                case 14:
                                    GameCanvas2.fieldW += 4;
                                    if (GameCanvas2.fieldW > 17 && GameCanvas2.fieldW >= 20) {
                                        GameCanvas2.fieldW = GameCanvas2.fieldW - 17 - 3;
                                        break;
                                    }
                                    if (GameCanvas2.fieldW > 17 && GameCanvas2.fieldW < 20) {
                                        GameCanvas2.fieldW = GameCanvas2.fieldW - 17 + 1;
                                    }
                                    break;
                                default:
                                    break;
                            }
                        }
                        if (key == 11) {
                            if (helpShown) {
                                helpShown = false;
                                GameCanvas2.menuCursor = 9;
                                GameCanvas2.screenState = 20;
                                break;
                            }
                            confirmPending = false;
                            GameCanvas2.fieldY = false;
                            if (GameCanvas2.prevScreen == 7) {
                                GameCanvas2.endLevel();
                                break;
                            }
                            setMenuMode(9, 813 + GameCanvas2.frameOffset);
                        }
                        break;
                    }
                    handleKeyPress(key);
                    break;
                case 10:
                    {
                        if (!menuActive) {
                            onEvent(key);
                            break;
                        }
                        switch (key) {
                            case 2:
                            case 13:
                                GameCanvas2.setHighlight(18, false);
                                if (GameCanvas2.streakCount <= 0) {
                                    GameCanvas2.indexD = 0;
                                    GameCanvas2.indexE = 0;
                                    GameCanvas2.indexF = 0;
                                    if (!GameCanvas2.indexOn) {
                                        GameCanvas2.indexOn = true;
                                    }
                                    switch (GameCanvas2.indexC) {
                                        case 0:
                                            GameCanvas2.wrapMessage(GameCanvas2.textLines[GameCanvas2.indexD], 108);
                                            break;
                                        case 1:
                                            GameCanvas2.wrapMessage(GameCanvas2.textLines[GameCanvas2.indexD + 9], 108);
                                            break;
                                        case 2:
                                            GameCanvas2.wrapMessage(GameCanvas2.textLines[GameCanvas2.indexD + 13], 108);
                                            break;
                                        default:
                                            break;
                                    }
                                }
                                break dispatch;
                            case 4:
                            case 15:
                                GameCanvas2.setHighlight(18, false);
                                if (GameCanvas2.indexOn) {
                                    GameCanvas2.indexC--;
                                    if (GameCanvas2.indexC < 0) {
                                        GameCanvas2.indexC = 2;
                                    }
                                    switch (GameCanvas2.indexC) {
                                        case 0:
                                            GameCanvas2.wrapMessage(GameCanvas2.textLines[GameCanvas2.indexD], 108);
                                            break dispatch;
                                        case 1:
                                            GameCanvas2.wrapMessage(GameCanvas2.textLines[GameCanvas2.indexD + 9], 108);
                                            break dispatch;
                                        case 2:
                                            GameCanvas2.wrapMessage(GameCanvas2.textLines[GameCanvas2.indexD + 13], 108);
                                            break dispatch;
                                        default:
                                            break dispatch;
                                    }
                                }
                                if (GameCanvas2.streakCount != 2 && GameCanvas2.streakCount == 0) {
                                    switch (GameCanvas2.indexC) {
                                        case 0:
                                            if (GameCanvas2.indexE > 0) {
                                                GameCanvas2.indexE--;
                                            }
                                            GameCanvas2.indexD--;
                                            if (GameCanvas2.indexD < 0) {
                                                GameCanvas2.indexD = 8;
                                                GameCanvas2.indexE = 3;
                                            }
                                            GameCanvas2.wrapMessage(GameCanvas2.textLines[GameCanvas2.indexD], 108);
                                            break;
                                        case 1:
                                            GameCanvas2.indexD--;
                                            if (GameCanvas2.indexD < 0) {
                                                GameCanvas2.indexD = 3;
                                            }
                                            GameCanvas2.wrapMessage(GameCanvas2.textLines[GameCanvas2.indexD + 9], 108);
                                            break;
                                        case 2:
                                            GameCanvas2.indexD--;
                                            if (GameCanvas2.indexD < 0) {
                                                GameCanvas2.indexD = (byte) (GameCanvas2.dayNumber < 15 ? 2 : 3);
                                            }
                                            GameCanvas2.wrapMessage(GameCanvas2.textLines[GameCanvas2.indexD + 13], 108);
                                            break;
                                        default:
                                            break;
                                    }
                                }
                                break dispatch;
                            case 5:
                            case 10:
                            case 12:
                                if (GameCanvas2.indexOn) {
                                    GameCanvas2.indexD = 0;
                                    GameCanvas2.indexE = 0;
                                    GameCanvas2.indexF = 0;
                                    GameCanvas2.indexOn = false;
                                    switch (GameCanvas2.indexC) {
                                        case 0:
                                            GameCanvas2.wrapMessage(GameCanvas2.textLines[GameCanvas2.indexD], 108);
                                            break dispatch;
                                        case 1:
                                            GameCanvas2.wrapMessage(GameCanvas2.textLines[GameCanvas2.indexD + 9], 108);
                                            break dispatch;
                                        case 2:
                                            GameCanvas2.wrapMessage(GameCanvas2.textLines[GameCanvas2.indexD + 13], 108);
                                            break dispatch;
                                        default:
                                            break dispatch;
                                    }
                                }
                                if (GameCanvas2.streakCount == 0) {
                                    GameCanvas2.setHighlight(19, false);
                                    switch (GameCanvas2.indexC) {
                                        case 0:
                                            if (GameCanvas2.customerNames[GameCanvas2.indexD] != 1) {
                                                if (GameCanvas2.priceList[GameCanvas2.indexD] > GameCanvas2.highScore) {
                                                    GameCanvas2.streakCount = 1;
                                                } else if ((GameCanvas2.customerNames[1] != 1 || GameCanvas2.indexD != 0)
                                                        && (GameCanvas2.customerNames[2] != 1 || GameCanvas2.indexD != 0 && GameCanvas2.indexD != 1)
                                                        && (GameCanvas2.customerNames[4] != 1 || GameCanvas2.indexD != 3)
                                                        && (GameCanvas2.customerNames[5] != 1 || GameCanvas2.indexD != 3 && GameCanvas2.indexD != 4)
                                                        && (GameCanvas2.customerNames[7] != 1 || GameCanvas2.indexD != 6)
                                                        && (GameCanvas2.customerNames[8] != 1 || GameCanvas2.indexD != 6 && GameCanvas2.indexD != 7)) {
                                                    GameCanvas2.streakCount = 2;
                                                }
                                            }
                                            break dispatch;
                                        case 1:
                                            if (GameCanvas2.customerNames[GameCanvas2.indexD + 9] != 1) {
                                                if (GameCanvas2.priceList[GameCanvas2.indexD + 9] > GameCanvas2.highScore) {
                                                    GameCanvas2.streakCount = 1;
                                                } else if (GameCanvas2.customerNames[GameCanvas2.indexD + 10] != 1 || GameCanvas2.indexD != 2) {
                                                    GameCanvas2.streakCount = 2;
                                                }
                                            }
                                            break dispatch;
                                        case 2:
                                            if (GameCanvas2.customerNames[14] == 1 && GameCanvas2.indexD == 0
                                                    || GameCanvas2.customerNames[15] == 1 && (GameCanvas2.indexD == 0 || GameCanvas2.indexD == 1)
                                                    || (GameCanvas2.customerNames[GameCanvas2.indexD + 13] == 1
                                                    || GameCanvas2.lastOrderId == 1 && GameCanvas2.indexD == 3)) {
                                                break dispatch;
                                            }
                                            if (GameCanvas2.priceList[GameCanvas2.indexD + 13] > GameCanvas2.highScore) {
                                                GameCanvas2.streakCount = 1;
                                                break dispatch;
                                            }
                                            GameCanvas2.streakCount = 2;
                                            break dispatch;
                                        default:
                                            break dispatch;
                                    }
                                }
                                if (GameCanvas2.streakCount != 1) {
                                    if (GameCanvas2.streakCount == 2) {
                                        GameCanvas2.setHighlight(20, false);
                                        switch (GameCanvas2.indexC) {
                                            case 0:
                                                switch (GameCanvas2.indexD) {
                                                    case 0:
                                                        GameCanvas2.levelBonus = 15;
                                                        break;
                                                    case 1:
                                                        GameCanvas2.levelBonus = 30;
                                                        break;
                                                    case 2:
                                                        GameCanvas2.levelBonus = 45;
                                                        break;
                                                    case 3:
                                                        GameCanvas2.tipTotal = 1;
                                                        break;
                                                    case 4:
                                                        GameCanvas2.tipTotal = 2;
                                                        break;
                                                    case 5:
                                                        GameCanvas2.tipTotal = 3;
                                                        break;
                                                    case 6:
                                                        GameCanvas2.tipCount = 1;
                                                        break;
                                                    case 7:
                                                        GameCanvas2.tipCount = 2;
                                                        break;
                                                    case 8:
                                                        GameCanvas2.tipCount = 3;
                                                        break;
                                                    default:
                                                        break;
                                                }
                                                GameCanvas2.customerNames[GameCanvas2.indexD] = 1;
                                                GameCanvas2.highScore -= GameCanvas2.priceList[GameCanvas2.indexD];
                                                break;
                                            case 1:
                                                switch (GameCanvas2.indexD + 9) {
                                                    case 9:
                                                        GameCanvas2.tipsEarned = 1;
                                                        break;
                                                    case 10:
                                                        GameCanvas2.fieldP++;
                                                        if (GameCanvas2.fieldP > 2) {
                                                            GameCanvas2.fieldP = 2;
                                                        }
                                                        if (GameCanvas2.ovenStates[0] == 0) {
                                                            GameCanvas2.ovenStates[0] = 1;
                                                            break;
                                                        }
                                                        if (GameCanvas2.ovenStates[0] == 1) {
                                                            GameCanvas2.ovenStates[2] = 1;
                                                        }
                                                        break;
                                                    case 11:
                                                        for (int i = 0; i < 3; i++) {
                                                            GameCanvas2.ovenTemps[i] = 1;
                                                        }
                                                        GameCanvas2.fieldZ = 1;
                                                        break;
                                                    case 12:
                                                        for (int i = 0; i < 3; i++) {
                                                            GameCanvas2.ovenTemps[i] = 2;
                                                        }
                                                        GameCanvas2.fieldZ = 2;
                                                        break;
                                                    default:
                                                        break;
                                                }
                                                if (GameCanvas2.indexD + 9 != 10) {
                                                    GameCanvas2.customerNames[GameCanvas2.indexD + 9] = 1;
                                                } else if (GameCanvas2.fieldP == 2) {
                                                    GameCanvas2.customerNames[10] = 1;
                                                }
                                                GameCanvas2.highScore -= GameCanvas2.priceList[GameCanvas2.indexD + 9];
                                                break;
                                            case 2:
                                                switch (GameCanvas2.indexD + 13) {
                                                    case 13:
                                                        GameCanvas2.musicIndex = 1;
                                                        GameCanvas2.musicTrack = GameCanvas2.intBufM[GameCanvas2.musicIndex];
                                                        break;
                                                    case 14:
                                                        GameCanvas2.musicIndex = 2;
                                                        GameCanvas2.musicTrack = GameCanvas2.intBufM[GameCanvas2.musicIndex];
                                                        break;
                                                    case 15:
                                                        GameCanvas2.musicIndex = 3;
                                                        GameCanvas2.musicTrack = GameCanvas2.intBufM[GameCanvas2.musicIndex];
                                                        break;
                                                    case 16:
                                                        GameCanvas2.lastOrderId = 1;
                                                        break;
                                                    default:
                                                        break;
                                                }
                                                GameCanvas2.customerNames[GameCanvas2.indexD + 13] = 1;
                                                GameCanvas2.highScore -= GameCanvas2.priceList[GameCanvas2.indexD + 13];
                                                break;
                                            default:
                                                break;
                                        }
                                        GameCanvas2.streakCount = 3;
                                    }
                                    break dispatch;
                                }
                                break;
                            case 6:
                            case 16:
                                GameCanvas2.setHighlight(18, false);
                                if (GameCanvas2.indexOn) {
                                    GameCanvas2.indexC++;
                                    if (GameCanvas2.indexC > 2) {
                                        GameCanvas2.indexC = 0;
                                    }
                                    switch (GameCanvas2.indexC) {
                                        case 0:
                                            GameCanvas2.wrapMessage(GameCanvas2.textLines[GameCanvas2.indexD], 108);
                                            break dispatch;
                                        case 1:
                                            GameCanvas2.wrapMessage(GameCanvas2.textLines[GameCanvas2.indexD + 9], 108);
                                            break dispatch;
                                        case 2:
                                            GameCanvas2.wrapMessage(GameCanvas2.textLines[GameCanvas2.indexD + 13], 108);
                                            break dispatch;
                                        default:
                                            break dispatch;
                                    }
                                }
                                if (GameCanvas2.streakCount != 2 && GameCanvas2.streakCount == 0) {
                                    switch (GameCanvas2.indexC) {
                                        case 0:
                                            if (GameCanvas2.indexE < 3) {
                                                GameCanvas2.indexE++;
                                            }
                                            GameCanvas2.indexD++;
                                            if (GameCanvas2.indexD > 8) {
                                                GameCanvas2.indexD = 0;
                                                GameCanvas2.indexE = 0;
                                            }
                                            GameCanvas2.wrapMessage(GameCanvas2.textLines[GameCanvas2.indexD], 108);
                                            break;
                                        case 1:
                                            GameCanvas2.indexD++;
                                            if (GameCanvas2.indexD > 3) {
                                                GameCanvas2.indexD = 0;
                                            }
                                            GameCanvas2.wrapMessage(GameCanvas2.textLines[GameCanvas2.indexD + 9], 108);
                                            break;
                                        case 2:
                                            GameCanvas2.indexD++;
                                            if (GameCanvas2.dayNumber < 15) {
                                                if (GameCanvas2.indexD > 2) {
                                                    GameCanvas2.indexD = 0;
                                                }
                                            } else if (GameCanvas2.indexD > 3) {
                                                GameCanvas2.indexD = 0;
                                            }
                                            GameCanvas2.wrapMessage(GameCanvas2.textLines[GameCanvas2.indexD + 13], 108);
                                            break;
                                        default:
                                            break;
                                    }
                                }
                                break dispatch;
                            case 8:
                            case 14:
                                if (GameCanvas2.streakCount <= 0) {
                                    GameCanvas2.setHighlight(18, false);
                                    GameCanvas2.indexD = 0;
                                    GameCanvas2.indexE = 0;
                                    GameCanvas2.indexF = 0;
                                    if (GameCanvas2.indexOn) {
                                        GameCanvas2.indexOn = false;
                                    }
                                    switch (GameCanvas2.indexC) {
                                        case 0:
                                            GameCanvas2.wrapMessage(GameCanvas2.textLines[GameCanvas2.indexD], 108);
                                            break;
                                        case 1:
                                            GameCanvas2.wrapMessage(GameCanvas2.textLines[GameCanvas2.indexD + 9], 108);
                                            break;
                                        case 2:
                                            GameCanvas2.wrapMessage(GameCanvas2.textLines[GameCanvas2.indexD + 13], 108);
                                            break;
                                        default:
                                            break;
                                    }
                                }
                                break dispatch;
                            case 11:
                                if (GameCanvas2.streakCount != 1 && GameCanvas2.streakCount != 2 && GameCanvas2.streakCount != 3) {
                                    GameCanvas2.indexC = 0;
                                    GameCanvas2.indexD = 0;
                                    GameCanvas2.indexE = 0;
                                    GameCanvas2.indexF = 0;
                                    GameCanvas2.indexOn = true;
                                    menuActive = false;
                                    selectMenuItem(0);
                                    drawScreen(10, 0);
                                    break dispatch;
                                }
                                break;
                            default:
                                break dispatch;
                        }
                        GameCanvas2.streakCount = 0;
                        break;
                    }
                case 11:
                    {
                        if (!menuActive) {
                            onEvent(key);
                            break;
                        }
                        switch (key) {
                            case 2:
                            case 13:
                                if (GameCanvas2.fieldK2 != 0 && GameCanvas2.streakCount == 0) {
                                    if (!GameCanvas2.indexFlag) {
                                        GameCanvas2.setHighlight(18, false);
                                        if (!GameCanvas2.fieldFlag) {
                                            GameCanvas2.levelPhase = 2;
                                            GameCanvas2.fieldFlag = true;
                                            GameCanvas2.indexY += 6;
                                        } else {
                                            GameCanvas2.levelPhase = 1;
                                            GameCanvas2.fieldFlag = false;
                                            GameCanvas2.indexY -= 6;
                                        }
                                    } else {
                                        GameCanvas2.setHighlight(19, false);
                                        if (!GameCanvas2.fieldFlag) {
                                            byte size = GameCanvas2.sizeTable[GameCanvas2.toppingTypes[GameCanvas2.toppingCounts[GameCanvas2.indexY] * 6 + GameCanvas2.indexY]];
                                            if (GameCanvas2.totalPoints + size <= GameCanvas2.musicTrack) {
                                                if (GameCanvas2.levelPhase == 1) {
                                                    GameCanvas2.customerScores[GameCanvas2.indexY] += GameCanvas2.customerTimer;
                                                    if (GameCanvas2.customerScores[GameCanvas2.indexY] > 20) {
                                                        GameCanvas2.customerScores[GameCanvas2.indexY] = 20;
                                                    }
                                                } else {
                                                    if (GameCanvas2.customerScores[GameCanvas2.indexY] / 10 < 2
                                                            && GameCanvas2.totalPoints + size * 10 < GameCanvas2.musicTrack) {
                                                        GameCanvas2.customerScores[GameCanvas2.indexY] += 10;
                                                    }
                                                    if (GameCanvas2.customerScores[GameCanvas2.indexY] / 10 == 2) {
                                                        GameCanvas2.customerScores[GameCanvas2.indexY] = 20;
                                                    }
                                                }
                                            }
                                        } else if (GameCanvas2.levelPhase == 2) {
                                            if (GameCanvas2.customerScores[GameCanvas2.indexY] < 999 && GameCanvas2.totalPoints < GameCanvas2.musicTrack) {
                                                GameCanvas2.customerScores[GameCanvas2.indexY] += GameCanvas2.customerTimer;
                                            }
                                        } else if (GameCanvas2.levelPhase == 1) {
                                            if (GameCanvas2.customerScores[GameCanvas2.indexY] < 990 && GameCanvas2.totalPoints + 10 < GameCanvas2.musicTrack) {
                                                GameCanvas2.customerScores[GameCanvas2.indexY] += 10;
                                            }
                                        } else if (GameCanvas2.customerScores[GameCanvas2.indexY] / 100 < 9
                                                && GameCanvas2.totalPoints + 100 < GameCanvas2.musicTrack) {
                                            GameCanvas2.customerScores[GameCanvas2.indexY] += 100;
                                        }
                                        if (GameCanvas2.indexY < 6) {
                                            computeCategoryValues(GameCanvas2.indexY);
                                        }
                                        computeWeightedSum();
                                        GameCanvas2.computeTotals(true);
                                    }
                                }
                                break dispatch;
                            case 4:
                            case 15:
                                if (GameCanvas2.fieldK2 != 0) {
                                    if (!GameCanvas2.indexFlag) {
                                        GameCanvas2.setHighlight(18, false);
                                        if (GameCanvas2.streakCount != 2) {
                                            GameCanvas2.indexY--;
                                            if (!GameCanvas2.fieldFlag) {
                                                if (GameCanvas2.indexY < 0) {
                                                    GameCanvas2.indexY = 5;
                                                }
                                            } else if (GameCanvas2.indexY < 6) {
                                                GameCanvas2.indexY = 11;
                                            }
                                        }
                                    } else {
                                        GameCanvas2.setHighlight(18, false);
                                        if (!GameCanvas2.fieldFlag) {
                                            if (GameCanvas2.levelPhase == 0) {
                                                GameCanvas2.levelPhase = 1;
                                            } else {
                                                GameCanvas2.levelPhase = 0;
                                            }
                                        } else {
                                            GameCanvas2.levelPhase--;
                                            if (GameCanvas2.levelPhase < 0) {
                                                GameCanvas2.levelPhase = 2;
                                            }
                                        }
                                    }
                                }
                                break dispatch;
                            case 5:
                            case 10:
                            case 12:
                                if (GameCanvas2.streakCount == 0) {
                                    if (GameCanvas2.dayNumber == 1 && GameCanvas2.fieldK2 == 0 && GameCanvas2.fieldH == 1) {
                                        advanceStep();
                                        break dispatch;
                                    }
                                    if (GameCanvas2.indexY >= 3 && GameCanvas2.indexY < 6 && GameCanvas2.ovenLevel == 3
                                            || GameCanvas2.indexY >= 4 && GameCanvas2.indexY < 6 && GameCanvas2.ovenLevel < 7
                                            || GameCanvas2.indexY == 5 && GameCanvas2.ovenLevel < 11) {
                                        break dispatch;
                                    }
                                    if (GameCanvas2.indexY < 11) {
                                        if (!GameCanvas2.indexFlag) {
                                            if (!GameCanvas2.fieldFlag) {
                                                GameCanvas2.levelPhase = 1;
                                            } else {
                                                GameCanvas2.levelPhase = 2;
                                            }
                                            GameCanvas2.indexFlag = true;
                                            break dispatch;
                                        }
                                        GameCanvas2.indexFlag = false;
                                        break dispatch;
                                    }
                                    for (int i = 0; i < 11; i++) {
                                        GameCanvas2.orderTotal += GameCanvas2.customerScores[i];
                                    }
                                    if (GameCanvas2.orderTotal >= 0) {
                                        if (GameCanvas2.customerTotal > GameCanvas2.highScore) {
                                            GameCanvas2.streakCount = 1;
                                            break dispatch;
                                        }
                                        GameCanvas2.streakCount = 2;
                                        break dispatch;
                                    }
                                    GameCanvas2.indexY = 0;
                                    menuActive = false;
                                    GameCanvas2.fieldFlag = false;
                                    selectMenuItem(1);
                                    drawScreen(11, 0);
                                    if (GameCanvas2.dayNumber == 1 && GameCanvas2.fieldK2 == 0) {
                                        GameCanvas2.fieldH = 1;
                                        blinkPhase = 1;
                                    }
                                    break dispatch;
                                }
                                if (GameCanvas2.streakCount == 1) {
                                    resetTotals();
                                    break dispatch;
                                }
                                if (GameCanvas2.streakCount == 2) {
                                    GameCanvas2.setHighlight(20, false);
                                    for (int i = 0; i < 11; i++) {
                                        if (GameCanvas2.customerScores[i] > 0) {
                                            GameCanvas2.statsA[i] = GameCanvas2.statsA[i] + GameCanvas2.customerScores[i];
                                        }
                                    }
                                    GameCanvas2.highScore -= GameCanvas2.customerTotal;
                                    GameCanvas2.customerTotal = 0;
                                    if (GameCanvas2.dayNumber == 1 && GameCanvas2.fieldK2 == 0) {
                                        GameCanvas2.loadTextLine(102, GameCanvas2.screenWidth - 16);
                                    } else {
                                        selectMenuItem(1);
                                    }
                                    GameCanvas2.streakCount = 3;
                                }
                                break dispatch;
                            case 6:
                            case 16:
                                if (GameCanvas2.fieldK2 != 0) {
                                    if (!GameCanvas2.indexFlag) {
                                        GameCanvas2.setHighlight(18, false);
                                        if (GameCanvas2.streakCount != 2) {
                                            GameCanvas2.indexY++;
                                            if (!GameCanvas2.fieldFlag) {
                                                if (GameCanvas2.indexY > 5) {
                                                    GameCanvas2.indexY = 0;
                                                }
                                            } else if (GameCanvas2.indexY > 11) {
                                                GameCanvas2.indexY = 6;
                                            }
                                        }
                                    } else {
                                        GameCanvas2.setHighlight(18, false);
                                        if (!GameCanvas2.fieldFlag) {
                                            if (GameCanvas2.levelPhase == 0) {
                                                GameCanvas2.levelPhase = 1;
                                            } else {
                                                GameCanvas2.levelPhase = 0;
                                            }
                                        } else {
                                            GameCanvas2.levelPhase++;
                                            if (GameCanvas2.levelPhase > 2) {
                                                GameCanvas2.levelPhase = 0;
                                            }
                                        }
                                    }
                                }
                                break dispatch;
                            case 8:
                            case 14:
                                if (GameCanvas2.fieldK2 != 0 && GameCanvas2.streakCount == 0) {
                                    if (!GameCanvas2.indexFlag) {
                                        GameCanvas2.setHighlight(18, false);
                                        if (!GameCanvas2.fieldFlag) {
                                            GameCanvas2.levelPhase = 2;
                                            GameCanvas2.fieldFlag = true;
                                            GameCanvas2.indexY += 6;
                                        } else {
                                            GameCanvas2.levelPhase = 1;
                                            GameCanvas2.fieldFlag = false;
                                            GameCanvas2.indexY -= 6;
                                        }
                                    } else {
                                        GameCanvas2.setHighlight(19, false);
                                        if (!GameCanvas2.fieldFlag) {
                                            if (GameCanvas2.levelPhase == 1) {
                                                GameCanvas2.customerScores[GameCanvas2.indexY] -= GameCanvas2.customerTimer;
                                                if (GameCanvas2.customerScores[GameCanvas2.indexY] < 0) {
                                                    GameCanvas2.customerScores[GameCanvas2.indexY] = 0;
                                                }
                                            } else if (GameCanvas2.customerScores[GameCanvas2.indexY] / 10 > 0) {
                                                GameCanvas2.customerScores[GameCanvas2.indexY] -= 10;
                                            }
                                        } else if (GameCanvas2.levelPhase == 2) {
                                            if (GameCanvas2.customerScores[GameCanvas2.indexY] > 0) {
                                                GameCanvas2.customerScores[GameCanvas2.indexY] -= GameCanvas2.customerTimer;
                                            }
                                        } else if (GameCanvas2.levelPhase == 1) {
                                            if (GameCanvas2.customerScores[GameCanvas2.indexY] / 10 > 0) {
                                                GameCanvas2.customerScores[GameCanvas2.indexY] -= 10;
                                            }
                                        } else if (GameCanvas2.customerScores[GameCanvas2.indexY] / 100 > 0) {
                                            GameCanvas2.customerScores[GameCanvas2.indexY] -= 100;
                                        }
                                        if (GameCanvas2.indexY < 6) {
                                            computeCategoryValues(GameCanvas2.indexY);
                                        }
                                        computeWeightedSum();
                                        GameCanvas2.computeTotals(true);
                                    }
                                }
                                break dispatch;
                            case 11:
                                if (GameCanvas2.streakCount == 2) {
                                    resetTotals();
                                }
                                if (GameCanvas2.dayNumber == 1 && GameCanvas2.fieldK2 == 0) {
                                    if (GameCanvas2.fieldH == 1 && GameCanvas2.fieldByte < 17) {
                                        GameCanvas2.fieldByte = 17;
                                        GameCanvas2.fieldK2 = 1;
                                        GameCanvas2.fieldH = 0;
                                        GameCanvas2.beatKind2 = 0;
                                        selectMenuItem(1);
                                    }
                                    break dispatch;
                                }
                                if (GameCanvas2.streakCount != 1 && GameCanvas2.streakCount != 2 && GameCanvas2.streakCount != 3) {
                                    resetTotals();
                                    GameCanvas2.indexY = 0;
                                    menuActive = false;
                                    GameCanvas2.indexFlag = false;
                                    selectMenuItem(1);
                                    drawScreen(11, 0);
                                    break dispatch;
                                }
                                GameCanvas2.streakCount = 0;
                                break dispatch;
                            case 18:
                                if (GameCanvas2.fieldK2 != 0 && !GameCanvas2.indexFlag) {
                                    GameCanvas2.setHighlight(19, false);
                                    int load = 0;
                                    for (int slot = 0; slot < 6; slot++) {
                                        load += GameCanvas2.sizeTable[GameCanvas2.toppingTypes[GameCanvas2.toppingCounts[slot] * 6 + slot]];
                                        int previous = 0;
                                        if (GameCanvas2.totalPoints + load <= GameCanvas2.musicTrack) {
                                            if (GameCanvas2.ovenLevel < 4) {
                                                if (slot < 3 && GameCanvas2.customerScores[slot] / 10 < 2) {
                                                    previous = GameCanvas2.customerScores[slot];
                                                    GameCanvas2.customerScores[slot]++;
                                                }
                                                if (checkBudget(previous, slot)) {
                                                    computeCategoryValues(slot);
                                                }
                                            } else if (GameCanvas2.ovenLevel >= 4 && GameCanvas2.ovenLevel < 7) {
                                                if (slot < 4 && GameCanvas2.customerScores[slot] / 10 < 2) {
                                                    previous = GameCanvas2.customerScores[slot];
                                                    GameCanvas2.customerScores[slot]++;
                                                }
                                                if (checkBudget(previous, slot)) {
                                                    computeCategoryValues(slot);
                                                }
                                            } else if (GameCanvas2.ovenLevel >= 7 && GameCanvas2.ovenLevel < 11) {
                                                if (slot < 5 && GameCanvas2.customerScores[slot] / 10 < 2) {
                                                    previous = GameCanvas2.customerScores[slot];
                                                    GameCanvas2.customerScores[slot]++;
                                                }
                                                if (checkBudget(previous, slot)) {
                                                    computeCategoryValues(slot);
                                                }
                                            } else if (GameCanvas2.ovenLevel >= 11 && GameCanvas2.ovenLevel <= 18) {
                                                if (slot < 6 && GameCanvas2.customerScores[slot] / 10 < 2) {
                                                    previous = GameCanvas2.customerScores[slot];
                                                    GameCanvas2.customerScores[slot]++;
                                                }
                                                if (checkBudget(previous, slot)) {
                                                    computeCategoryValues(slot);
                                                }
                                            }
                                        }
                                    }
                                    GameCanvas2.computeTotals(true);
                                    computeWeightedSum();
                                }
                                break dispatch;
                            default:
                                break dispatch;
                        }
                    }
                case 12:
                    {
                        if (!menuActive) {
                            onEvent(key);
                            break;
                        }
                        switch (key) {
                            case 4:
                            case 15:
                                GameCanvas2.setHighlight(18, false);
                                if (GameCanvas2.streakCount == 0) {
                                    GameCanvas2.indexD--;
                                    if (GameCanvas2.indexD < 0) {
                                        GameCanvas2.indexD = 3;
                                    }
                                    GameCanvas2.wrapMessage(GameCanvas2.textLines[GameCanvas2.indexD], 118);
                                }
                                break dispatch;
                            case 5:
                            case 10:
                            case 12:
                                if (GameCanvas2.streakCount == 0) {
                                    if (GameCanvas2.indexD == 0 && GameCanvas2.dayNumber >= 10 && GameCanvas2.dayNumber <= 19) {
                                        if (GameCanvas2.highScore < GameCanvas2.frameHeights[0] / 2) {
                                            GameCanvas2.streakCount = 1;
                                            break dispatch;
                                        }
                                        if (GameCanvas2.customerIds[0] != 1) {
                                            GameCanvas2.streakCount = 2;
                                        }
                                        break dispatch;
                                    }
                                    if (GameCanvas2.highScore < GameCanvas2.frameHeights[GameCanvas2.indexD]) {
                                        GameCanvas2.streakCount = 1;
                                        break dispatch;
                                    }
                                    if (GameCanvas2.customerIds[GameCanvas2.indexD] != 1) {
                                        GameCanvas2.streakCount = 2;
                                    }
                                    break dispatch;
                                }
                                if (GameCanvas2.streakCount != 1) {
                                    if (GameCanvas2.streakCount == 2) {
                                        GameCanvas2.setHighlight(20, false);
                                        if (GameCanvas2.dayNumber >= 10 && GameCanvas2.dayNumber <= 19 && GameCanvas2.indexD == 0) {
                                            GameCanvas2.highScore -= GameCanvas2.frameHeights[0] / 2;
                                            GameCanvas2.maxAttempts = 60;
                                            GameCanvas2.attemptsLeft = 0;
                                        } else {
                                            GameCanvas2.highScore -= GameCanvas2.frameHeights[GameCanvas2.indexD];
                                        }
                                        switch (GameCanvas2.indexD) {
                                            case 0:
                                                if (GameCanvas2.levelNumber == 0) {
                                                    GameCanvas2.fieldCounter = 1000;
                                                }
                                                break;
                                            case 1:
                                                if (GameCanvas2.levelNumber <= 1) {
                                                    GameCanvas2.fieldCounter = 3000;
                                                }
                                                break;
                                            case 2:
                                                if (GameCanvas2.levelNumber <= 2) {
                                                    GameCanvas2.fieldCounter = 5000;
                                                }
                                                break;
                                            case 3:
                                                if (GameCanvas2.levelNumber <= 3) {
                                                    GameCanvas2.fieldCounter = 10000;
                                                }
                                                break;
                                            default:
                                                break;
                                        }
                                        GameCanvas2.levelNumber = GameCanvas2.indexD + 1;
                                        GameCanvas2.customerIds[GameCanvas2.indexD] = 1;
                                        GameCanvas2.indexD = 0;
                                        GameCanvas2.streakCount = 3;
                                    }
                                    break dispatch;
                                }
                                break;
                            case 6:
                            case 16:
                                GameCanvas2.setHighlight(18, false);
                                if (GameCanvas2.streakCount == 0) {
                                    GameCanvas2.indexD++;
                                    if (GameCanvas2.indexD > 3) {
                                        GameCanvas2.indexD = 0;
                                    }
                                    GameCanvas2.wrapMessage(GameCanvas2.textLines[GameCanvas2.indexD], 118);
                                }
                                break dispatch;
                            case 11:
                                if (GameCanvas2.streakCount != 1 && GameCanvas2.streakCount != 2 && GameCanvas2.streakCount != 3) {
                                    GameCanvas2.indexD = 0;
                                    menuActive = false;
                                    selectMenuItem(2);
                                    drawScreen(12, 0);
                                    break dispatch;
                                }
                                break;
                            default:
                                break dispatch;
                        }
                        GameCanvas2.streakCount = 0;
                        break;
                    }
                case 13:
                    {
                        if (!menuActive) {
                            onEvent(key);
                            break;
                        }
                        switch (key) {
                            case 4:
                            case 15:
                                if (GameCanvas2.streakCount == 0) {
                                    GameCanvas2.setHighlight(18, false);
                                    GameCanvas2.indexD--;
                                    if (GameCanvas2.indexD < 0) {
                                        GameCanvas2.indexD = 3;
                                    }
                                    GameCanvas2.wrapMessage(GameCanvas2.textLines[GameCanvas2.indexD], 118);
                                }
                                break dispatch;
                            case 5:
                            case 10:
                            case 12:
                                if (GameCanvas2.streakCount == 0) {
                                    if (GameCanvas2.highScore < GameCanvas2.dayGoals[GameCanvas2.indexD]) {
                                        GameCanvas2.streakCount = 1;
                                        break dispatch;
                                    }
                                    int required = 1;
                                    switch (GameCanvas2.indexD) {
                                        case 1:
                                            required = 3;
                                            break;
                                        case 2:
                                            required = 6;
                                            break;
                                        case 3:
                                            required = 8;
                                            break;
                                        default:
                                            break;
                                    }
                                    if (GameCanvas2.bonusA < required) {
                                        GameCanvas2.streakCount = 12;
                                        break dispatch;
                                    }
                                    if (GameCanvas2.fieldL == 1) {
                                        GameCanvas2.streakCount = 13;
                                        break dispatch;
                                    }
                                    GameCanvas2.streakCount = 2;
                                    break dispatch;
                                }
                                if (GameCanvas2.streakCount != 1) {
                                    if (GameCanvas2.streakCount == 2) {
                                        GameCanvas2.setHighlight(20, false);
                                        GameCanvas2.highScore -= GameCanvas2.dayGoals[GameCanvas2.indexD];
                                        GameCanvas2.extraCharge = GameCanvas2.dayNumber;
                                        int selected = GameCanvas2.indexD;
                                        GameCanvas2.fieldJ = selected;
                                        switch (selected) {
                                            case 0:
                                                GameCanvas2.fieldI = 20;
                                                GameCanvas2.orderBonus++;
                                                break;
                                            case 1:
                                                GameCanvas2.fieldI = 30;
                                                GameCanvas2.orderBonus += 3;
                                                break;
                                            case 2:
                                                GameCanvas2.fieldI = 60;
                                                GameCanvas2.orderBonus += 2;
                                                break;
                                            case 3:
                                                GameCanvas2.fieldI = 80;
                                                GameCanvas2.orderBonus += 3;
                                                break;
                                            default:
                                                break;
                                        }
                                        GameCanvas2.fieldL = 1;
                                        GameCanvas2.balance += GameCanvas2.fieldI;
                                        if (GameCanvas2.balance > 1000) {
                                            GameCanvas2.balance = 1000;
                                        }
                                        GameCanvas2.remaining = 1000 - GameCanvas2.balance;
                                        GameCanvas2.streakCount = 3;
                                        break dispatch;
                                    }
                                    if (GameCanvas2.streakCount != 12 && GameCanvas2.streakCount != 13) {
                                        break dispatch;
                                    }
                                    GameCanvas2.streakCount = 0;
                                    break dispatch;
                                }
                                break;
                            case 6:
                            case 16:
                                if (GameCanvas2.streakCount == 0) {
                                    GameCanvas2.setHighlight(18, false);
                                    GameCanvas2.indexD++;
                                    if (GameCanvas2.indexD > 3) {
                                        GameCanvas2.indexD = 0;
                                    }
                                    GameCanvas2.wrapMessage(GameCanvas2.textLines[GameCanvas2.indexD], 118);
                                }
                                break dispatch;
                            case 11:
                                if (GameCanvas2.streakCount != 1 && GameCanvas2.streakCount != 2 && GameCanvas2.streakCount != 3
                                        && GameCanvas2.streakCount != 12 && GameCanvas2.streakCount != 13) {
                                    GameCanvas2.indexD = 0;
                                    menuActive = false;
                                    selectMenuItem(3);
                                    drawScreen(13, 0);
                                    break dispatch;
                                }
                                break;
                            default:
                                break dispatch;
                        }
                        GameCanvas2.streakCount = 0;
                        break;
                    }
                case 31:
                    GameCanvas2.stockMax = 10;
                    break;
                case 50:
                    switch (key) {
                        case 4:
                        case 15:
                            GameCanvas2.messageScroll--;
                            break dispatch;
                        case 5:
                        case 10:
                        case 12:
                            GameCanvas2.streakCount = 0;
                            GameCanvas2.keyCode = 0;
                            GameCanvas2.eventTimer = 0;
                            GameCanvas2.pointsEarned = 0;
                            GameCanvas2.bonusTotal = 0;
                            GameCanvas2.resetState();
                            GameCanvas2.menuCursor = 1;
                            GameCanvas2.screenState = 20;
                            setMenuMode(1, -1);
                            break dispatch;
                        case 6:
                        case 16:
                            GameCanvas2.messageScroll++;
                            break dispatch;
                        default:
                            break dispatch;
                    }
                case 60:
                    switch (key) {
                        case 4:
                        case 15:
                            GameCanvas2.messageScroll--;
                            break dispatch;
                        case 5:
                        case 10:
                        case 12:
                            if (GameCanvas2.extraKind == 10) {
                                if (!GameCanvas2.extraFlag) {
                                    GameCanvas2.extraFlag = true;
                                    break dispatch;
                                }
                                if (!GameCanvas2.lossOn) {
                                    GameCanvas2.lossOn = true;
                                }
                                break dispatch;
                            }
                            if (!GameCanvas2.lossOn) {
                                GameCanvas2.lossOn = true;
                            }
                            break dispatch;
                        case 6:
                        case 16:
                            GameCanvas2.messageScroll++;
                            break dispatch;
                        default:
                            break dispatch;
                    }
                case 61:
                    switch (key) {
                        case 0:
                            if (GameCanvas2.paused) {
                                coinCount = 2;
                            }
                            break dispatch;
                        case 4:
                        case 15:
                            if (GameCanvas2.comboTimer <= 0) {
                                GameCanvas2.setHighlight(23, false);
                                GameCanvas2.lossX--;
                                if (GameCanvas2.lossX < 0) {
                                    GameCanvas2.lossX = 2;
                                }
                            }
                            break dispatch;
                        case 5:
                        case 12:
                            if (GameCanvas2.comboTimer <= 0 && GameCanvas2.lossCountdown == 1 && !GameCanvas2.eventFlags[GameCanvas2.lossX]) {
                                GameCanvas2.setHighlight(24, false);
                                GameCanvas2.lossCountdown = 3;
                                GameCanvas2.lossFlags[id] = false;
                                GameCanvas2.extraTimes[id] = 0;
                                GameCanvas2.extraCounts2[id] = (byte) GameCanvas2.randomRange(0, levelIndex);
                                GameCanvas2.extraCounts[id] = (byte) GameCanvas2.randomRange(3, 6);
                                GameCanvas2.lossOn = false;
                            }
                            break dispatch;
                        case 6:
                        case 16:
                            if (GameCanvas2.comboTimer <= 0) {
                                GameCanvas2.setHighlight(23, false);
                                GameCanvas2.lossX++;
                                if (GameCanvas2.lossX > 2) {
                                    GameCanvas2.lossX = 0;
                                }
                            }
                            break dispatch;
                        default:
                            break dispatch;
                    }
                case 62:
                    switch (key) {
                        case 0:
                            if (GameCanvas2.paused) {
                                coinCount = 2;
                            }
                            break dispatch;
                        case 1:
                        case 2:
                        case 3:
                            if (arrowMissed[key - 1] && !active[key - 1]) {
                                active[key - 1] = true;
                            }
                            GameCanvas2.lossFlags[key - 1] = true;
                            if (GameCanvas2.extraFlags[key - 1]) {
                                GameCanvas2.eventFlags[key - 1] = true;
                                break dispatch;
                            }
                            GameCanvas2.eventFlags[key - 1] = false;
                            break dispatch;
                        default:
                            break dispatch;
                    }
                case 63:
                    switch (key) {
                        case 5:
                        case 10:
                        case 12:
                            GameCanvas2.keyCode = 0;
                            if (GameCanvas2.extraKind == 10) {
                                if (GameCanvas2.eventLimit == 12) {
                                    GameCanvas2.highScore += bonusAmount;
                                    GameCanvas2.fieldByte = 9;
                                    if (GameCanvas2.dayNumber == 9) {
                                        GameCanvas2.fieldH = 1;
                                    }
                                    selectMenuItem(1);
                                    GameCanvas2.beatY = 2;
                                }
                                break dispatch;
                            }
                            if (bonusStage == 0) {
                                bonusStage = 1;
                                break dispatch;
                            }
                            if (bonusStage == 1) {
                                bonusStage = 2;
                                if (GameCanvas2.dayNumber == 14) {
                                    if (GameCanvas2.extraCount >= thresholds[0] && GameCanvas2.fieldH == 0) {
                                        GameCanvas2.lastOrderId = 1;
                                        GameCanvas2.highScore += 100000;
                                    }
                                    if (GameCanvas2.fieldH == 0) {
                                        GameCanvas2.fieldH = 1;
                                        finished = true;
                                        GameCanvas2.fieldByte = 0;
                                        GameCanvas2.layerIds[1] = 6;
                                        GameCanvas2.loadTextLine(GameCanvas2.columnOffsets[GameCanvas2.difficultyTier]
                                                + GameCanvas2.mapFlags[GameCanvas2.dayNumber] - 1, GameCanvas2.screenWidth - 16);
                                    }
                                }
                                break dispatch;
                            }
                            advanceStep();
                            break dispatch;
                        case 11:
                            if (bonusStage == 2) {
                                bonusStage = 0;
                                GameCanvas2.beatY = 2;
                                GameCanvas2.fieldH = 0;
                                GameCanvas2.endLevel();
                            }
                            break dispatch;
                        default:
                            break dispatch;
                    }
                case 65:
                    switch (key) {
                        case 5:
                        case 10:
                        case 12:
                            if (GameCanvas2.stageStep == 0) {
                                GameCanvas2.stageStep = 1;
                                GameCanvas2.fieldH = 1;
                                break dispatch;
                            }
                            advanceStep();
                            break dispatch;
                        case 11:
                            if (GameCanvas2.stageStep == 1) {
                                GameCanvas2.fieldH = 0;
                                GameCanvas2.stageStep++;
                                drawScreen(66, 0);
                                GameCanvas2.screenState = 66;
                            }
                            break dispatch;
                        default:
                            break dispatch;
                    }
                case 66:
                    switch (GameCanvas2.rackTime) {
                        case 0:
                            switch (key) {
                                case 1:
                                case 2:
                                case 3:
                                case 4:
                                case 5:
                                case 6:
                                    if (GameCanvas2.cookTime == 0 && (GameCanvas2.lossTimer == 60 || GameCanvas2.lossCount == 0)
                                            && (GameCanvas2.ovenLevel >= 4 || key != 4 && key != 5 && key != 6)
                                            && (GameCanvas2.ovenLevel < 4 || GameCanvas2.ovenLevel >= 7 || key != 5 && key != 6)
                                            && (GameCanvas2.ovenLevel < 7 || GameCanvas2.ovenLevel >= 11 || key != 6)) {
                                        if (GameCanvas2.toppingCounts[key - 1] == 0) {
                                            if (key < 5) {
                                                GameCanvas2.cheeseCount = key - 1;
                                            } else if (key == 5) {
                                                GameCanvas2.cheeseCount = 6;
                                            } else if (key == 6) {
                                                GameCanvas2.cheeseCount = 10;
                                            }
                                        } else if (GameCanvas2.toppingCounts[key - 1] == 1) {
                                            switch (key) {
                                                case 1:
                                                    GameCanvas2.cheeseCount = 4;
                                                    break;
                                                case 2:
                                                    GameCanvas2.cheeseCount = 5;
                                                    break;
                                                case 3:
                                                    GameCanvas2.cheeseCount = 7;
                                                    break;
                                                case 4:
                                                    GameCanvas2.cheeseCount = 12;
                                                    break;
                                                case 5:
                                                    GameCanvas2.cheeseCount = 13;
                                                    break;
                                                case 6:
                                                    GameCanvas2.cheeseCount = 14;
                                                    break;
                                                default:
                                                    break;
                                            }
                                        } else if (GameCanvas2.toppingCounts[key - 1] == 2) {
                                            switch (key) {
                                                case 1:
                                                    GameCanvas2.cheeseCount = 8;
                                                    break;
                                                case 2:
                                                    GameCanvas2.cheeseCount = 9;
                                                    break;
                                                case 3:
                                                    GameCanvas2.cheeseCount = 11;
                                                    break;
                                                case 4:
                                                    GameCanvas2.cheeseCount = 15;
                                                    break;
                                                case 5:
                                                    GameCanvas2.cheeseCount = 16;
                                                    break;
                                                case 6:
                                                    GameCanvas2.cheeseCount = 17;
                                                    break;
                                                default:
                                                    break;
                                            }
                                        }
                                        if (GameCanvas2.cheeseCount != GameCanvas2.levelBytes[GameCanvas2.beatByte]) {
                                            GameCanvas2.lossTimer = key - 1;
                                        } else {
                                            GameCanvas2.cookTime = 1;
                                            GameCanvas2.sauceData = GameCanvas2.spriteData[GameCanvas2.cheeseCount];
                                            GameCanvas2.cheeseData = GameCanvas2.spriteOffsets[GameCanvas2.cheeseCount];
                                        }
                                    }
                                    break dispatch;
                                default:
                                    break dispatch;
                            }
                        case 1:
                            switch (key) {
                                case 1:
                                case 2:
                                case 3:
                                case 4:
                                case 5:
                                case 6:
                                case 7:
                                case 8:
                                case 9:
                                    if (GameCanvas2.toppingLimit < GameCanvas2.cheeseData.length && GameCanvas2.streakCount != 9) {
                                        if (GameCanvas2.sauceData[key - 1] == GameCanvas2.cheeseData[GameCanvas2.toppingLimit]) {
                                            GameCanvas2.toppingKinds[GameCanvas2.toppingLimit] = 1;
                                            GameCanvas2.setHighlight(11, false);
                                            if (!GameCanvas2.toppingPlaced[GameCanvas2.toppingLimit]) {
                                                GameCanvas2.beatCount2 = GameCanvas2.toppingLimit;
                                            }
                                        } else {
                                            GameCanvas2.setHighlight(12, false);
                                            GameCanvas2.toppingKinds[GameCanvas2.toppingLimit] = 2;
                                            if (!GameCanvas2.toppingPlaced[GameCanvas2.toppingLimit]) {
                                                GameCanvas2.beatCount2 = GameCanvas2.toppingLimit;
                                            }
                                        }
                                        if (GameCanvas2.toppingLimit < GameCanvas2.cheeseData.length) {
                                            GameCanvas2.toppingLimit++;
                                        }
                                        if (GameCanvas2.toppingLimit == GameCanvas2.cheeseData.length) {
                                            GameCanvas2.beatDone = true;
                                            evaluateResult();
                                            GameCanvas2.menuSelect = 1;
                                        }
                                    }
                                    break dispatch;
                                default:
                                    break dispatch;
                            }
                        default:
                            break dispatch;
                    }
                case 67:
                    switch (key) {
                        case 5:
                        case 10:
                        case 12:
                            if (GameCanvas2.eventTimer < 32) {
                                GameCanvas2.eventTimer = 32;
                            }
                            if (GameCanvas2.fieldH == 1) {
                                advanceStep();
                            }
                            break dispatch;
                        case 11:
                            if (GameCanvas2.fieldH == 1) {
                                GameCanvas2.ovenLevel = GameCanvas2.prevOvenLevel;
                                for (int i = 0; i < 6; i++) {
                                    GameCanvas2.toppingCounts[i] = GameCanvas2.toppingCountsPrev[i];
                                }
                                if (GameCanvas2.stageStep == 3) {
                                    GameCanvas2.beatY = 2;
                                } else {
                                    GameCanvas2.showMessage(601);
                                }
                            }
                            break dispatch;
                        default:
                            break dispatch;
                    }
                case 100:
                    switch (key) {
                        case 4:
                        case 15:
                            GameCanvas2.messageScroll--;
                            break dispatch;
                        case 5:
                        case 10:
                        case 12:
                            GameCanvas2.streakCount = 0;
                            GameCanvas2.eventTimer = 0;
                            GameCanvas2.pointsEarned = 0;
                            GameCanvas2.bonusTotal = 0;
                            GameCanvas2.resetState();
                            GameCanvas2.setupSpriteIds(1, 0, 0);
                            drawScreen(1, 0);
                            GameCanvas2.screenState = 1;
                            setMenuMode(1, -1);
                            break dispatch;
                        case 6:
                        case 16:
                            GameCanvas2.messageScroll++;
                            break dispatch;
                        default:
                            break dispatch;
                    }
                default:
                    break;
            }
            dispatchPending = false;
        }
        GameCanvas.frameRate = 8 + GameCanvas2.configC * 3;
        // -2 requests a full stop of the current track
        if (GameCanvas2.highlightIndex == -2) {
            SoundPlayer.stopAll();
            GameCanvas2.highlightTimer = -1;
            GameCanvas2.highlightIndex = -1;
            GameCanvas2.highlightFlag = false;
        }
        if (GameCanvas2.highlightIndex != -1) {
            GameCanvas2.highlightTimer = GameCanvas2.highlightIndex;
            GameCanvas2.highlightIndex = -1;
            if (GameCanvas2.configA > 0) {
                SoundPlayer.forResource(268 + GameCanvas2.highlightTimer).play(GameCanvas2.highlightFlag ? 200 : 1);
            }
        }
    }

    static void setMuted(boolean flag) {
        if (GameCanvas.paused != flag) {
            GameCanvas.paused = flag;
            if (GameCanvas.paused) {
                SoundPlayer.stopAll();
            } else if (GameCanvas2.highlightTimer != -1 && GameCanvas2.highlightFlag) {
                GameCanvas2.highlightIndex = GameCanvas2.highlightTimer;
            }
        }
    }
}
