final class GameScreen extends GameCanvas2 {

    private static int coinCount;
    private static long frameTicks, currentTicks;
    private static int elapsedSeconds, cycleCounter, bonusAmount;
    private static boolean paused2;
    private static byte mode;
    private static int[] arrowX = new int[8];
    private static int[] arrowY = new int[8];
    private static int[] groupType = new int[2];
    private static int[] groupSubtype = new int[2];
    private static byte choice;
    private static int[] cellKinds = new int[18];
    private static int[] cellValues = new int[18];
    private static int[] choiceValues = new int[3];
    private static int[] choiceFlags = new int[3];

    private static void selectMenuItem(int product) {
        int messageNum = -1;

        switch (product) {
            case 0:
                if (!GameCanvas2.beatFlags[0] && (GameCanvas2.dayNumber < 15 || GameCanvas2.dayNumber > 19)) {
                    GameCanvas2.beatValues[0] = GameCanvas2.randomRange(0, 11);
                    GameCanvas2.beatFlags[0] = true;
                }
                if (GameCanvas2.dayNumber < 15 || GameCanvas2.dayNumber > 19) {
                    messageNum = 535 + GameCanvas2.beatValues[0];
                } else {
                    messageNum = 546;
                }
                break;
            case 1:
                if (!GameCanvas2.beatFlags[1] && !GameCanvas2.beatMissed && !GameCanvas2.beatPaused) {
                    GameCanvas2.beatValues[1] = GameCanvas2.randomRange(12, 20);
                    GameCanvas2.beatFlags[1] = true;
                }
                if (GameCanvas2.beatMissed && !GameCanvas2.beatPaused) {
                    messageNum = 555;
                } else if (GameCanvas2.beatPaused) {
                    messageNum = 556;
                } else {
                    messageNum = 535 + GameCanvas2.beatValues[1];
                }
                break;
            case 2:
                if (!GameCanvas2.beatFlags[2] && (GameCanvas2.dayNumber < 10 || GameCanvas2.dayNumber > 19)) {
                    GameCanvas2.beatValues[2] = GameCanvas2.randomRange(22, 28);
                    GameCanvas2.beatFlags[2] = true;
                }
                if (GameCanvas2.dayNumber < 10 || GameCanvas2.dayNumber > 19) {
                    messageNum = 535 + GameCanvas2.beatValues[2];
                } else {
                    messageNum = 563;
                }
                break;
            case 3:
                if (!GameCanvas2.beatFlags[3]) {
                    GameCanvas2.beatValues[3] = GameCanvas2.randomRange(29, 36);
                    GameCanvas2.beatFlags[3] = true;
                }
                messageNum = 535 + GameCanvas2.beatValues[3];
                break;
            default:
                break;
        }
        GameCanvas2.loadTextLine(messageNum, GameCanvas2.screenWidth - 16);
    }

    // Records a sale for the slot that matches the category's current variant
    private static void applyCategoryBonus(int category) {
        if (GameCanvas2.toppingCounts[category] == 0) {
            if (category < 4) {
                recordCategoryScore(category);
            } else if (category == 4) {
                recordCategoryScore(6);
            } else if (category == 5) {
                recordCategoryScore(10);
            }
        } else if (GameCanvas2.toppingCounts[category] == 1) {
            for (int x = 0; x < 2; x++) {
                if (category == x) {
                    recordCategoryScore(x + 4);
                }
            }
            if (category == 2) {
                recordCategoryScore(7);
            }
            for (int x = 3; x < 6; x++) {
                if (category == x) {
                    recordCategoryScore(x + 9);
                }
            }
        } else if (GameCanvas2.toppingCounts[category] == 2) {
            for (int x = 0; x < 2; x++) {
                if (category == x) {
                    recordCategoryScore(x + 8);
                }
            }
            if (category == 2) {
                recordCategoryScore(11);
            }
            for (int x = 3; x < 6; x++) {
                if (category == x) {
                    recordCategoryScore(x + 12);
                }
            }
        }
    }


    private static void copySlot(int i, int j) {
        GameCanvas2.ovenPizzas[i] = GameCanvas2.tableOrders[j];
        GameCanvas2.fieldArrayE[i] = GameCanvas2.fieldArrayD[j];
        GameCanvas2.fieldArrayD[j] = 0;
        GameCanvas2.ovenRecipes[i] = GameCanvas2.customerRecipes[j];
        for (int k = 0; k < GameCanvas2.toppingKinds.length; k++) {
            GameCanvas2.ovenToppings[i][k] = GameCanvas2.customerToppings[j][k];
        }
    }

    // Adjusts the rating points after an order of the given kind
    private static void updateLevelTimer(int skill, int level, int experience) {
        int val = 0;
        if (GameCanvas2.gameOver) {
            val = 10;
        }
        switch (skill) {
            case 10: {
                if (!GameCanvas2.gameOver) {
                    GameCanvas2.bonusB += 0 + GameCanvas2.tipCount;
                    if (GameCanvas2.bonusB > 50) {
                        GameCanvas2.bonusA++;
                        if (GameCanvas2.bonusA > 9) {
                            GameCanvas2.bonusA = 9;
                        } else {
                            GameCanvas2.bonusB -= 50;
                        }

                        if (GameCanvas2.gameOver) {
                            if (GameCanvas2.bonusA < 9) {
                                GameCanvas2.pendingExperience += 500;
                            } else {
                                if (GameCanvas2.bonusA == 9 && GameCanvas2.beatReady != true) {
                                    GameCanvas2.pendingExperience += 1000;
                                }
                            }
                        }
                    }

                } else if (GameCanvas2.gameOver) {
                    GameCanvas2.bonusB -= 3;
                    if (GameCanvas2.bonusB < 0) {
                        GameCanvas2.bonusA--;
                        if (GameCanvas2.bonusA < 0) {
                            GameCanvas2.bonusA = 0;
                            GameCanvas2.showMessage(600);
                        } else {
                            GameCanvas2.bonusB = 50 + GameCanvas2.bonusB;
                        }

                        if (GameCanvas2.bonusA == 8) {
                            GameCanvas2.beatReady = false;
                            GameCanvas2.pendingExperience -= 1000;
                        } else if (GameCanvas2.bonusA > 0 && GameCanvas2.bonusA < 8) {
                            GameCanvas2.pendingExperience -= 500;
                        }
                    }

                    GameCanvas2.targetScore += GameCanvas2.pendingExperience + GameCanvas2.shapeCount / 100;
                    GameCanvas2.shapeCount = 0;
                    GameCanvas2.pendingExperience = 0;
                }
                break;
            }
            case 1: {
                GameCanvas2.bonusB += 2 + GameCanvas2.tipCount;
                if (GameCanvas2.bonusB > 50) {
                    GameCanvas2.bonusA++;
                    if (GameCanvas2.bonusA > 9) {
                        GameCanvas2.bonusA = 9;
                        GameCanvas2.bonusB = 50;
                        GameCanvas2.beatReady = true;
                    } else {
                        GameCanvas2.bonusB -= 50;
                    }

                    if (GameCanvas2.gameOver) {
                        if (GameCanvas2.bonusA < 9) {
                            GameCanvas2.pendingExperience += 500;
                        } else {
                            if (GameCanvas2.bonusA == 9 && GameCanvas2.beatReady != true) {
                                GameCanvas2.pendingExperience += 1000;
                            }
                        }
                    }
                }

                if (GameCanvas2.gameOver) {
                    GameCanvas2.targetScore += GameCanvas2.pendingExperience + GameCanvas2.shapeCount / 100;
                    GameCanvas2.shapeCount = 0;
                    GameCanvas2.pendingExperience = 0;
                }

                break;
            }
            case 20: {
                switch (level) {
                    case 0: {
                        GameCanvas2.bonusB -= val + 3 - GameCanvas2.tipTotal + GameCanvas2.tipCount;
                        break;
                    }
                    case 1: {
                        GameCanvas2.bonusB -= val + 3 - GameCanvas2.tipTotal + GameCanvas2.tipCount;
                        break;
                    }
                    case 2: {
                        GameCanvas2.bonusB -= val + 4 - GameCanvas2.tipTotal + GameCanvas2.tipCount;
                        break;
                    }
                    case 3: {
                        GameCanvas2.bonusB -= val + 4 - GameCanvas2.tipTotal + GameCanvas2.tipCount;
                        break;
                    }
                    case 4: {
                        GameCanvas2.bonusB -= val + 4 - GameCanvas2.tipTotal + GameCanvas2.tipCount;
                        break;
                    }
                    case 5: {
                        GameCanvas2.bonusB -= val + 4 - GameCanvas2.tipTotal + GameCanvas2.tipCount;
                        break;
                    }
                    case 6: {
                        GameCanvas2.bonusB -= val + 6 - GameCanvas2.tipTotal + GameCanvas2.tipCount;
                        break;
                    }
                    case 7: {
                        GameCanvas2.bonusB -= val + 6 - GameCanvas2.tipTotal + GameCanvas2.tipCount;
                        break;
                    }
                    case 8: {
                        GameCanvas2.bonusB -= val + 6 - GameCanvas2.tipTotal + GameCanvas2.tipCount;
                        break;
                    }
                    case 9: {
                        GameCanvas2.bonusB -= val + 6 - GameCanvas2.tipTotal + GameCanvas2.tipCount;
                        break;
                    }
                    case 10: {
                        GameCanvas2.bonusB -= val + 6 - GameCanvas2.tipTotal + GameCanvas2.tipCount;
                        break;
                    }
                    case 11: {
                        GameCanvas2.bonusB -= val + 7 - GameCanvas2.tipTotal + GameCanvas2.tipCount;
                        break;
                    }
                    case 12: {
                        GameCanvas2.bonusB -= val + 6 - GameCanvas2.tipTotal + GameCanvas2.tipCount;
                        break;
                    }
                    case 13: {
                        GameCanvas2.bonusB -= val + 7 - GameCanvas2.tipTotal + GameCanvas2.tipCount;
                        break;
                    }
                    case 14: {
                        GameCanvas2.bonusB -= val + 7 - GameCanvas2.tipTotal + GameCanvas2.tipCount;
                        break;
                    }
                    case 15: {
                        GameCanvas2.bonusB -= val + 7 - GameCanvas2.tipTotal + GameCanvas2.tipCount;
                        break;
                    }
                    case 16: {
                        GameCanvas2.bonusB -= val + 8 - GameCanvas2.tipTotal + GameCanvas2.tipCount;
                        break;
                    }
                    case 17: {
                        GameCanvas2.bonusB -= val + 8 - GameCanvas2.tipTotal + GameCanvas2.tipCount;
                        break;
                    }
                }

                if (experience == 7) {
                    GameCanvas2.bonusB -= 5;
                }

                if (GameCanvas2.bonusB < 0) {
                    GameCanvas2.bonusA--;
                    if (GameCanvas2.bonusA < 0) {
                        GameCanvas2.bonusA = 0;
                        GameCanvas2.showMessage(600);
                    } else {
                        GameCanvas2.bonusB = 50 + GameCanvas2.bonusB;
                    }

                    if (GameCanvas2.gameOver) {
                        if (GameCanvas2.bonusA == 8) {
                            GameCanvas2.beatReady = false;
                            GameCanvas2.pendingExperience -= 1000;
                        } else if (GameCanvas2.bonusA > 0 && GameCanvas2.bonusA < 8) {
                            GameCanvas2.pendingExperience -= 500;
                        }
                    }
                }

                if (GameCanvas2.gameOver) {
                    GameCanvas2.targetScore += GameCanvas2.pendingExperience + GameCanvas2.shapeCount / 100;
                    GameCanvas2.shapeCount = 0;
                    GameCanvas2.pendingExperience = 0;
                }
                break;
            }
            case 40: {
                switch (level) {
                    case 0: {
                        GameCanvas2.bonusB -= val + 2 - GameCanvas2.tipTotal + GameCanvas2.tipCount;
                        break;
                    }
                    case 1: {
                        GameCanvas2.bonusB -= val + 2 - GameCanvas2.tipTotal + GameCanvas2.tipCount;
                        break;
                    }
                    case 2: {
                        GameCanvas2.bonusB -= val + 3 - GameCanvas2.tipTotal + GameCanvas2.tipCount;
                        break;
                    }
                    case 3: {
                        GameCanvas2.bonusB -= val + 3 - GameCanvas2.tipTotal + GameCanvas2.tipCount;
                        break;
                    }
                    case 4: {
                        GameCanvas2.bonusB -= val + 3 - GameCanvas2.tipTotal + GameCanvas2.tipCount;
                        break;
                    }
                    case 5: {
                        GameCanvas2.bonusB -= val + 3 - GameCanvas2.tipTotal + GameCanvas2.tipCount;
                        break;
                    }
                    case 6: {
                        GameCanvas2.bonusB -= val + 5 - GameCanvas2.tipTotal + GameCanvas2.tipCount;
                        break;
                    }
                    case 7: {
                        GameCanvas2.bonusB -= val + 5 - GameCanvas2.tipTotal + GameCanvas2.tipCount;
                        break;
                    }
                    case 8: {
                        GameCanvas2.bonusB -= val + 5 - GameCanvas2.tipTotal + GameCanvas2.tipCount;
                        break;
                    }
                    case 9: {
                        GameCanvas2.bonusB -= val + 5 - GameCanvas2.tipTotal + GameCanvas2.tipCount;
                        break;
                    }
                    case 10: {
                        GameCanvas2.bonusB -= val + 5 - GameCanvas2.tipTotal + GameCanvas2.tipCount;
                        break;
                    }
                    case 11: {
                        GameCanvas2.bonusB -= val + 6 - GameCanvas2.tipTotal + GameCanvas2.tipCount;
                        break;
                    }
                    case 12: {
                        GameCanvas2.bonusB -= val + 5 - GameCanvas2.tipTotal + GameCanvas2.tipCount;
                        break;
                    }
                    case 13: {
                        GameCanvas2.bonusB -= val + 6 - GameCanvas2.tipTotal + GameCanvas2.tipCount;
                        break;
                    }
                    case 14: {
                        GameCanvas2.bonusB -= val + 6 - GameCanvas2.tipTotal + GameCanvas2.tipCount;
                        break;
                    }
                    case 15: {
                        GameCanvas2.bonusB -= val + 6 - GameCanvas2.tipTotal + GameCanvas2.tipCount;
                        break;
                    }
                    case 16: {
                        GameCanvas2.bonusB -= val + 7 - GameCanvas2.tipTotal + GameCanvas2.tipCount;
                        break;
                    }
                    case 17: {
                        GameCanvas2.bonusB -= val + 7 - GameCanvas2.tipTotal + GameCanvas2.tipCount;
                        break;
                    }
                }

                if (experience == 7) {
                    GameCanvas2.bonusB -= 5;
                }

                if (GameCanvas2.bonusB < 0) {
                    GameCanvas2.bonusA--;
                    if (GameCanvas2.bonusA < 0) {
                        GameCanvas2.bonusA = 0;
                        GameCanvas2.showMessage(600);
                    } else {
                        GameCanvas2.bonusB = 50 + GameCanvas2.bonusB;
                    }

                    if (GameCanvas2.gameOver) {
                        if (GameCanvas2.bonusA == 8) {
                            GameCanvas2.beatReady = false;
                            GameCanvas2.pendingExperience -= 1000;
                        } else if (GameCanvas2.bonusA > 0 && GameCanvas2.bonusA < 8) {
                            GameCanvas2.pendingExperience -= 500;
                        }
                    }
                }

                if (GameCanvas2.gameOver) {
                    GameCanvas2.targetScore += GameCanvas2.pendingExperience + GameCanvas2.shapeCount / 100;
                    GameCanvas2.shapeCount = 0;
                    GameCanvas2.pendingExperience = 0;
                }
                break;
            }
            case 50: {
                switch (level) {
                    case 0: {
                        GameCanvas2.bonusB -= val + 5 - GameCanvas2.tipTotal + GameCanvas2.tipCount;
                        break;
                    }
                    case 1: {
                        GameCanvas2.bonusB -= val + 5 - GameCanvas2.tipTotal + GameCanvas2.tipCount;
                        break;
                    }
                    case 2: {
                        GameCanvas2.bonusB -= val + 7 - GameCanvas2.tipTotal + GameCanvas2.tipCount;
                        break;
                    }
                    case 3: {
                        GameCanvas2.bonusB -= val + 7 - GameCanvas2.tipTotal + GameCanvas2.tipCount;
                        break;
                    }
                    case 4: {
                        GameCanvas2.bonusB -= val + 7 - GameCanvas2.tipTotal + GameCanvas2.tipCount;
                        break;
                    }
                    case 5: {
                        GameCanvas2.bonusB -= val + 7 - GameCanvas2.tipTotal + GameCanvas2.tipCount;
                        break;
                    }
                    case 6: {
                        GameCanvas2.bonusB -= val + 9 - GameCanvas2.tipTotal + GameCanvas2.tipCount;
                        break;
                    }
                    case 7: {
                        GameCanvas2.bonusB -= val + 9 - GameCanvas2.tipTotal + GameCanvas2.tipCount;
                        break;
                    }
                    case 8: {
                        GameCanvas2.bonusB -= val + 9 - GameCanvas2.tipTotal + GameCanvas2.tipCount;
                        break;
                    }
                    case 9: {
                        GameCanvas2.bonusB -= val + 9 - GameCanvas2.tipTotal + GameCanvas2.tipCount;
                        break;
                    }
                    case 10: {
                        GameCanvas2.bonusB -= val + 9 - GameCanvas2.tipTotal + GameCanvas2.tipCount;
                        break;
                    }
                    case 11: {
                        GameCanvas2.bonusB -= val + 11 - GameCanvas2.tipTotal + GameCanvas2.tipCount;
                        break;
                    }
                    case 12: {
                        GameCanvas2.bonusB -= val + 9 - GameCanvas2.tipTotal + GameCanvas2.tipCount;
                        break;
                    }
                    case 13: {
                        GameCanvas2.bonusB -= val + 11 - GameCanvas2.tipTotal + GameCanvas2.tipCount;
                        break;
                    }
                    case 14: {
                        GameCanvas2.bonusB -= val + 11 - GameCanvas2.tipTotal + GameCanvas2.tipCount;
                        break;
                    }
                    case 15: {
                        GameCanvas2.bonusB -= val + 11 - GameCanvas2.tipTotal + GameCanvas2.tipCount;
                        break;
                    }
                    case 16: {
                        GameCanvas2.bonusB -= val + 13 - GameCanvas2.tipTotal + GameCanvas2.tipCount;
                        break;
                    }
                    case 17: {
                        GameCanvas2.bonusB -= val + 13 - GameCanvas2.tipTotal + GameCanvas2.tipCount;
                        break;
                    }
                }

                if (experience == 7) {
                    GameCanvas2.bonusB -= 5;
                }

                if (GameCanvas2.bonusB < 0) {
                    GameCanvas2.bonusA--;
                    if (GameCanvas2.bonusA < 0) {
                        GameCanvas2.bonusA = 0;
                        GameCanvas2.showMessage(600);
                    } else {
                        GameCanvas2.bonusB = 50 + GameCanvas2.bonusB;
                    }

                    if (GameCanvas2.gameOver) {
                        if (GameCanvas2.bonusA == 8) {
                            GameCanvas2.beatReady = false;
                            GameCanvas2.pendingExperience -= 1000;
                        } else if (GameCanvas2.bonusA > 0 && GameCanvas2.bonusA < 8) {
                            GameCanvas2.pendingExperience -= 500;
                        }
                    }
                }

                if (GameCanvas2.gameOver) {
                    GameCanvas2.targetScore += GameCanvas2.pendingExperience + GameCanvas2.shapeCount / 100;
                    GameCanvas2.shapeCount = 0;
                    GameCanvas2.pendingExperience = 0;
                }
                break;
            }
        }
    }


    private static void spendTime(int nCharges) {
        if (GameCanvas2.bonusB >= nCharges) {
            GameCanvas2.bonusB -= nCharges;
        } else {
            GameCanvas2.bonusA--;
            if (GameCanvas2.bonusA < 0) {
                GameCanvas2.bonusA = 0;
                GameCanvas2.showMessage(600);
            } else {
                GameCanvas2.bonusB = 50 - (nCharges - GameCanvas2.bonusB);
            }
        }
        GameCanvas2.timePenalized = true;
        GameCanvas2.streakCount = 0;
    }

    private static void incrementSkillCount(int item, int level) {
        int t;
        switch (level) {
            case 0: {
                GameCanvas2.historyKinds[18]++;
                GameCanvas2.historyTimes[18] = GameCanvas2.historyKinds[18] * GameCanvas2.frameXs[6];
                break;
            }
            case 1: {
                GameCanvas2.historyKinds[18]++;
                GameCanvas2.historyTimes[18] = GameCanvas2.historyKinds[18] * GameCanvas2.frameXs[6];
                GameCanvas2.historyKinds[19]++;
                GameCanvas2.historyTimes[19] = GameCanvas2.historyKinds[19] * GameCanvas2.frameXs[7];
                if (GameCanvas2.statsA[7] < 0) {
                    GameCanvas2.statsA[7] = 0;
                }
                break;
            }
            case 2: {
                t = 0;
                if (GameCanvas2.toppingCounts[item] == 0) {
                    t = item;
                } else if (GameCanvas2.toppingCounts[item] == 1) {
                    switch (item) {
                        case 0: {
                            t = 4;
                            break;
                        }
                        case 1: {
                            t = 5;
                            break;
                        }
                        case 2: {
                            t = 7;
                            break;
                        }
                        case 3: {
                            t = 12;
                            break;
                        }
                        case 4: {
                            t = 13;
                            break;
                        }
                        case 5: {
                            t = 14;
                            break;
                        }
                    }
                } else if (GameCanvas2.toppingCounts[item] == 2) {
                    switch (item) {
                        case 0: {
                            t = 8;
                            break;
                        }
                        case 1: {
                            t = 9;
                            break;
                        }
                        case 2: {
                            t = 11;
                            break;
                        }
                        case 3: {
                            t = 15;
                            break;
                        }
                        case 4: {
                            t = 16;
                            break;
                        }
                        case 5: {
                            t = 17;
                            break;
                        }
                    }
                }
                GameCanvas2.historyKinds[t]++;
                GameCanvas2.historyTimes[t] = (GameCanvas2.historyKinds[t] * GameCanvas2.frameHeights[t]);
                break;
            }
            case 10: {
                t = 0;
                if (GameCanvas2.toppingCounts[item] == 0) {
                    t = item;
                } else if (GameCanvas2.toppingCounts[item] == 1) {
                    switch (item) {
                        case 0: {
                            t = 4;
                            break;
                        }
                        case 1: {
                            t = 5;
                            break;
                        }
                        case 2: {
                            t = 7;
                            break;
                        }
                        case 3: {
                            t = 12;
                            break;
                        }
                        case 4: {
                            t = 13;
                            break;
                        }
                        case 5: {
                            t = 14;
                            break;
                        }
                    }
                } else if (GameCanvas2.toppingCounts[item] == 2) {
                    switch (item) {
                        case 0: {
                            t = 8;
                            break;
                        }
                        case 1: {
                            t = 9;
                            break;
                        }
                        case 2: {
                            t = 11;
                            break;
                        }
                        case 3: {
                            t = 15;
                            break;
                        }
                        case 4: {
                            t = 16;
                            break;
                        }
                        case 5: {
                            t = 17;
                            break;
                        }
                    }
                }
                GameCanvas2.historyKinds[t]++;
                GameCanvas2.historyTimes[t] = (GameCanvas2.historyKinds[t] * GameCanvas2.frameHeights[t]);
                break;
            }
        }
    }

    private static void setRandomBonus(int index, int level) {
        int t = 0, r = 0;

        if (level == 20 || level == 40 || level == 50) {
            switch (r = GameCanvas2.randomRange(0, 3)) {
                case 0: {
                    if (level == 40) {
                        GameCanvas2.fieldSlots[index] = 5000;
                    } else {
                        GameCanvas2.fieldSlots[index] = 8000;
                    }
                    break;
                }
                case 1: {
                    if (level == 40) {
                        GameCanvas2.fieldSlots[index] = 4000;
                    } else {
                        GameCanvas2.fieldSlots[index] = 7000;
                    }
                    break;
                }
                case 2: {
                    if (level == 40) {
                        GameCanvas2.fieldSlots[index] = 7000;
                    } else {
                        GameCanvas2.fieldSlots[index] = 10000;
                    }
                    break;
                }
            }
        } else if (level == 10) {
            GameCanvas2.fieldSlots[index] = GameCanvas2.menuColors[GameCanvas2.levelIndex];
        } else {
            GameCanvas2.fieldSlots[index] = 0;
        }
    }


    private static void recordCategoryScore(int category) {
        GameCanvas2.itemKinds[category]++;
        GameCanvas2.itemFlags[category] = GameCanvas2.itemKinds[category] * GameCanvas2.frameHeights[category];
        GameCanvas2.saleValue = (GameCanvas2.textColors[category] + GameCanvas2.fieldCounter) - GameCanvas2.fieldSlots[category];
        if (GameCanvas2.gameOver) {
            GameCanvas2.targetScore += GameCanvas2.saleValue / 100;
            if (GameCanvas2.targetScore > GameCanvas2.frameYs[GameCanvas2.experienceLevel]) {
                GameCanvas2.setOvenCount(++GameCanvas2.ovenLevel);
                if (GameCanvas2.ovenLevel > 15) {
                    GameCanvas2.ovenLevel = 15;
                }
                GameCanvas2.maxLevelSize = GameCanvas2.sauceTable[GameCanvas2.experienceLevel];
                GameCanvas2.experienceLevel++;
                if (GameCanvas2.experienceLevel > 11) {
                    GameCanvas2.experienceLevel = 11;
                }
            }
        }
        GameCanvas2.itemTimers[category] += ((GameCanvas2.textColors[category] + GameCanvas2.fieldCounter) - GameCanvas2.fieldSlots[category]) + GameCanvas2.shapeCount;
        GameCanvas2.fieldSlots[category] = 0;
        GameCanvas2.shapeCount = 0;
    }

    private static void computeTotals() {
        for (int which = 0; which < 18; which++) {
            GameCanvas2.counterP += GameCanvas2.itemTimers[which];
            GameCanvas2.itemCount += GameCanvas2.itemFlags[which];
        }
        for (int which = 0; which < 20; which++) {
            GameCanvas2.historyCount += GameCanvas2.historyTimes[which];
        }
        GameCanvas2.slotCount = GameCanvas2.counterP - (GameCanvas2.itemCount + GameCanvas2.historyCount);
        GameCanvas2.highScore += GameCanvas2.slotCount;
    }

    private static void advanceDate(int level, int curDay) {
        GameCanvas2.highScoreNames[level] = GameCanvas2.curDay + curDay;
        switch (GameCanvas2.highScores[level]) {
            case 2: {
                if (GameCanvas2.highScoreNames[level] > 28) {
                    GameCanvas2.highScores[level]++;
                    GameCanvas2.highScoreNames[level] = GameCanvas2.highScoreNames[level] - 28;
                }
                break;
            }
            case 4:
            case 6:
            case 9:
            case 11: {
                if (GameCanvas2.highScoreNames[level] > 30) {
                    GameCanvas2.highScores[level]++;
                    GameCanvas2.highScoreNames[level] = GameCanvas2.highScoreNames[level] - 30;
                }
                break;
            }
            default: {
                if (GameCanvas2.highScoreNames[level] > 31) {
                    GameCanvas2.highScores[level]++;
                    if (GameCanvas2.highScores[level] > 12) {
                        GameCanvas2.highScores[level] = 12;
                    }
                    GameCanvas2.highScoreNames[level] = GameCanvas2.highScoreNames[level] - 31;
                }
                break;
            }
        }
    }


    private static void computeWeightedSum() {
        GameCanvas2.customerTotal = 0;
        for (int i = 0; i <= 10; i++) {
            GameCanvas2.customerTotal += (GameCanvas2.customerScores[i] * GameCanvas2.extraPoints) * GameCanvas2.frameXs[i];
        }
    }

    private static void resetState(int max) {
        int k, l;
        switch (max) {
            case 10: {
                coinCount = 60;
                frameTicks = 0;
                currentTicks = 0;
                elapsedSeconds = 0;
                cycleCounter = 0;
                bonusAmount = 0;
                paused2 = false;

                for (k = 0; k < 3; k++) {
                    for (l = 0; l < 5; l++) {
                        GameCanvas2.rewardTable[k][l] = 60;
                    }
                    GameCanvas2.extraFlags[k] = false;
                    GameCanvas2.extraTimes[k] = 0;
                    GameCanvas2.lossFlags[k] = false;
                    GameCanvas2.rewardKinds[k] = 0;
                    GameCanvas2.rewardCounts[k] = 0;
                    GameCanvas2.eventSlots[k] = 0;
                    GameCanvas2.eventFlags[k] = false;
                }

                GameCanvas2.eventTimer = 0;
                GameCanvas2.bonusShown = false;
                GameCanvas2.bonusReady = false;
                GameCanvas2.lossCountdown = 0;
                GameCanvas2.lossY = 60;
                GameCanvas2.rewardIndex = 0;
                GameCanvas2.missCount = 0;
                GameCanvas2.comboCount = 0;
                GameCanvas2.eventDuration = 0;
                GameCanvas2.lossOn = false;

                GameCanvas2.comboTimer = 0;
                for (k = 0; k < 6; k++) {
                    GameCanvas2.eventCounts[k] = 0;
                }
                GameCanvas2.bonusTotal = 0;
                GameCanvas2.penaltyTotal = 0;

                break;
            }
            case 20: {
                coinCount = 99;
                mode = 0;

                GameCanvas2.comboTimer = 0;
                frameTicks = 0;
                currentTicks = 0;
                elapsedSeconds = 0;
                cycleCounter = 0;
                paused2 = false;

                GameCanvas2.lossOn = false;
                GameCanvas2.eventTimer = 0;
                choice = 0;

                for (int x = 0; x < 2; x++) {
                    arrowX[x] = -18;
                }
                arrowX[2] = GameCanvas2.centerX - 41;
                arrowY[0] = GameCanvas2.centerY - 13;
                arrowY[1] = GameCanvas2.centerY + 32;
                arrowY[2] = GameCanvas2.centerY + 22;

                for (int x = 3; x < 5; x++) {
                    arrowX[x] = GameCanvas2.centerX + 64;
                }
                arrowX[5] = GameCanvas2.centerX + 41;
                arrowY[3] = GameCanvas2.centerY - 13;
                arrowY[4] = GameCanvas2.centerY + 32;
                arrowY[5] = GameCanvas2.centerY + 22;
                break;
            }
        }
    }

    private static void setSpritePositions(int j) {
        if (j == 0) {
            for (int x = 0; x < 2; x++) {
                arrowX[x] = (GameCanvas2.centerX - 64) - 18;
            }
            arrowX[2] = GameCanvas2.centerX - 41;

            arrowX[3] = (GameCanvas2.centerX - 64) - 18;

            arrowY[0] = GameCanvas2.centerY - 13;
            arrowY[1] = GameCanvas2.centerY + 32;
            arrowY[2] = GameCanvas2.centerY + 22;
            arrowY[3] = GameCanvas2.centerY - 13;
        } else {
            for (int x = 4; x < 7; x++) {
                arrowX[x] = GameCanvas2.centerX + 64;
            }
            arrowX[6] = GameCanvas2.centerX + 41;

            arrowX[7] = GameCanvas2.centerX + 64;

            arrowY[4] = GameCanvas2.centerY - 13;
            arrowY[5] = GameCanvas2.centerY + 32;
            arrowY[6] = GameCanvas2.centerY + 22;
            arrowY[7] = GameCanvas2.centerY - 13;
        }
    }

    private static void updateGroupState(int numGame, int j) {
        setSpritePositions(j);
        switch (numGame) {
            case 0: {
                if (groupType[1] == 4) {
                    if (groupSubtype[1] == 12 || groupSubtype[1] == 13) {
                        groupSubtype[j] = 9;
                    }
                } else if (groupType[1] == 5 || groupType[1] == 6) {
                    groupSubtype[j] = 8;
                } else {
                    groupSubtype[0] = GameCanvas2.randomRange(8, 10);
                }
                break;
            }
            case 1: {
                if (groupType[1] == 4) {
                    if (groupSubtype[1] == 12) {
                        groupSubtype[j] = 6;
                    }
                    if (groupSubtype[1] == 13) {
                        groupSubtype[j] = 5;
                    }
                } else {
                    groupSubtype[0] = GameCanvas2.randomRange(5, 7);
                }
                break;
            }
            case 2: {
                groupSubtype[j] = 7;
                break;
            }
            case 4: {
                if (groupType[0] == 0 && groupSubtype[0] == 8) {
                    groupSubtype[j] = 12;
                } else if (groupType[0] == 1 && groupSubtype[0] == 5) {
                    groupSubtype[j] = 13;
                } else if (groupType[0] == 1 && groupSubtype[0] == 6) {
                    groupSubtype[j] = 12;
                } else if (groupType[0] == 2) {
                    groupSubtype[j] = 13;
                } else {
                    groupSubtype[j] = GameCanvas2.randomRange(12, 14);
                }
                break;
            }
            case 5: {
                groupSubtype[j] = 10;
                break;
            }
            case 6: {
                groupSubtype[j] = 11;
                break;
            }
        }
    }

    private static void chooseGroupState(int firstopt) {
        switch (firstopt) {
            case 0: {
                groupType[0] = GameCanvas2.randomRange(0, 4);
                while (groupType[1] == 4 && groupSubtype[1] == 12 && groupType[0] == 2) {
                    groupType[0] = 3;
                }
                updateGroupState(groupType[0], 0);
                break;
            }
            case 1: {
                groupType[1] = GameCanvas2.randomRange(4, 8);
                while (groupType[0] == 0 && groupSubtype[0] == 9 && (groupType[1] == 5 || groupType[1] == 6)) {
                    groupType[1] = 4;
                }
                updateGroupState(groupType[1], 1);
                break;
            }
        }
    }

    // Recomputes the per-variant totals and stores them in customerScores[6..10]
    private static void computeCategoryValues(int category) {
        GameCanvas2.rankScores[0] = GameCanvas2.customerScores[0] + GameCanvas2.customerScores[1] + GameCanvas2.customerScores[2] + GameCanvas2.customerScores[3] + GameCanvas2.customerScores[4] + GameCanvas2.customerScores[5];
        GameCanvas2.rankScores[1] = GameCanvas2.rankScores[0];

        if (GameCanvas2.toppingCounts[category] == 0) {
            switch (category) {
                case 0:
                    cellKinds[0] = GameCanvas2.customerScores[0] * GameCanvas2.recipeLayouts[0][2];
                    cellValues[0] = GameCanvas2.customerScores[0] * GameCanvas2.recipeLayouts[0][3];
                    break;

                case 1:
                    cellKinds[1] = GameCanvas2.customerScores[1] * GameCanvas2.recipeLayouts[1][2];
                    cellValues[1] = GameCanvas2.customerScores[1] * GameCanvas2.recipeLayouts[1][3];
                    break;

                case 2:
                    cellKinds[2] = GameCanvas2.customerScores[2] * GameCanvas2.recipeLayouts[2][2];
                    cellValues[2] = GameCanvas2.customerScores[2] * GameCanvas2.recipeLayouts[2][3];
                    break;

                case 3:
                    cellKinds[3] = GameCanvas2.customerScores[3] * GameCanvas2.recipeLayouts[3][2];
                    cellValues[3] = GameCanvas2.customerScores[3] * GameCanvas2.recipeLayouts[3][3];
                    break;

                case 4:
                    cellKinds[4] = GameCanvas2.customerScores[4] * GameCanvas2.recipeLayouts[6][2];
                    cellValues[4] = GameCanvas2.customerScores[4] * GameCanvas2.recipeLayouts[6][3];
                    break;

                case 5:
                    cellKinds[5] = GameCanvas2.customerScores[5] * GameCanvas2.recipeLayouts[10][2];
                    cellValues[5] = GameCanvas2.customerScores[5] * GameCanvas2.recipeLayouts[10][3];
                    break;
            }

            choiceValues[0] = cellKinds[0] + cellKinds[1] + cellKinds[2] + cellKinds[3] + cellKinds[4] + cellKinds[5];
            choiceFlags[0] = cellValues[0] + cellValues[1] + cellValues[2] + cellValues[3] + cellValues[4] + cellValues[5];
        } else if (GameCanvas2.toppingCounts[category] == 1) {
            switch (category) {
                case 0:
                    cellKinds[6] = GameCanvas2.customerScores[0] * GameCanvas2.recipeLayouts[4][2];
                    cellValues[6] = GameCanvas2.customerScores[0] * GameCanvas2.recipeLayouts[4][3];
                    break;

                case 1:
                    cellKinds[7] = GameCanvas2.customerScores[1] * GameCanvas2.recipeLayouts[5][2];
                    cellValues[7] = GameCanvas2.customerScores[1] * GameCanvas2.recipeLayouts[5][3];
                    break;

                case 2:
                    cellKinds[8] = GameCanvas2.customerScores[2] * GameCanvas2.recipeLayouts[7][2];
                    cellValues[8] = GameCanvas2.customerScores[2] * GameCanvas2.recipeLayouts[7][3];
                    break;

                case 3:
                    cellKinds[9] = GameCanvas2.customerScores[3] * GameCanvas2.recipeLayouts[12][2];
                    cellValues[9] = GameCanvas2.customerScores[3] * GameCanvas2.recipeLayouts[12][3];
                    break;

                case 4:
                    cellKinds[10] = GameCanvas2.customerScores[4] * GameCanvas2.recipeLayouts[13][2];
                    cellValues[10] = GameCanvas2.customerScores[4] * GameCanvas2.recipeLayouts[13][3];
                    break;

                case 5:
                    cellKinds[11] = GameCanvas2.customerScores[5] * GameCanvas2.recipeLayouts[14][2];
                    cellValues[11] = GameCanvas2.customerScores[5] * GameCanvas2.recipeLayouts[14][3];
                    break;
            }

            choiceValues[1] = cellKinds[6] + cellKinds[7] + cellKinds[8] + cellKinds[9] + cellKinds[10] + cellKinds[11];
            choiceFlags[1] = cellValues[6] + cellValues[7] + cellValues[8] + cellValues[9] + cellValues[10] + cellValues[11];
        } else if (GameCanvas2.toppingCounts[category] == 2) {
            switch (category) {
                case 0:
                    cellKinds[12] = GameCanvas2.customerScores[0] * GameCanvas2.recipeLayouts[8][2];
                    cellValues[12] = GameCanvas2.customerScores[0] * GameCanvas2.recipeLayouts[8][3];
                    break;

                case 1:
                    cellKinds[13] = GameCanvas2.customerScores[1] * GameCanvas2.recipeLayouts[9][2];
                    cellValues[13] = GameCanvas2.customerScores[1] * GameCanvas2.recipeLayouts[9][3];
                    break;

                case 2:
                    cellKinds[14] = GameCanvas2.customerScores[2] * GameCanvas2.recipeLayouts[11][2];
                    cellValues[14] = GameCanvas2.customerScores[2] * GameCanvas2.recipeLayouts[11][3];
                    break;

                case 3:
                    cellKinds[15] = GameCanvas2.customerScores[3] * GameCanvas2.recipeLayouts[15][2];
                    cellValues[15] = GameCanvas2.customerScores[3] * GameCanvas2.recipeLayouts[15][3];
                    break;

                case 4:
                    cellKinds[16] = GameCanvas2.customerScores[4] * GameCanvas2.recipeLayouts[16][2];
                    cellValues[16] = GameCanvas2.customerScores[4] * GameCanvas2.recipeLayouts[16][3];
                    break;

                case 5:
                    cellKinds[17] = GameCanvas2.customerScores[5] * GameCanvas2.recipeLayouts[17][2];
                    cellValues[17] = GameCanvas2.customerScores[5] * GameCanvas2.recipeLayouts[17][3];
                    break;
            }

            choiceValues[2] = cellKinds[12] + cellKinds[13] + cellKinds[14] + cellKinds[15] + cellKinds[16] + cellKinds[17];
            choiceFlags[2] = cellValues[12] + cellValues[13] + cellValues[14] + cellValues[15] + cellValues[16] + cellValues[17];
        }

        GameCanvas2.rankScores[2] = choiceValues[0] + choiceValues[1] + choiceValues[2];
        GameCanvas2.rankScores[3] = choiceFlags[0] + choiceFlags[1] + choiceFlags[2];
        GameCanvas2.rankScores[4] = GameCanvas2.rankScores[3];

        for (int x = 0; x < 5; x++) {
            GameCanvas2.rankLevels[x] = GameCanvas2.rankScores[x];
            GameCanvas2.customerScores[x + 6] = GameCanvas2.rankLevels[x];
            GameCanvas2.rankScores[x] = 0;
            GameCanvas2.rankLevels[x] = 0;
        }
    }

    // Restores the old value and fails when the total load exceeds the limit
    private static boolean checkBudget(int value, int category) {
        int total = 0;

        for (int x = 0; x < 6; x++) {
            total += GameCanvas2.customerScores[x] * GameCanvas2.sizeTable[GameCanvas2.toppingTypes[GameCanvas2.toppingCounts[x] * 6 + x]];
        }

        for (int x = 0; x < 11; x++) {
            total += GameCanvas2.statsA[x];
        }

        if (total > GameCanvas2.musicTrack) {
            GameCanvas2.customerScores[category] = value;
            return false;
        } else {
            return true;
        }
    }

    private static void resetTotals()  {
        GameCanvas2.customerTotal = 0;
        for (int i = 0; i < 11; i++) {
            GameCanvas2.customerScores[i] = 0;
        }
        GameCanvas2.computeTotals(false);

        for (int x = 0; x < 5; x++) {
            GameCanvas2.rankScores[x] = 0;
            GameCanvas2.rankDays[x] = 0;
        }
        for (int x = 0; x < 18; x++) {
            cellKinds[x] = 0;
            cellValues[x] = 0;
        }
        for (int x = 0; x < 3; x++) {
            choiceValues[x] = 0;
            choiceFlags[x] = 0;
        }
        GameCanvas2.streakCount = 0;
    }

    private static void startRivalCampaign() {
        GameCanvas2.discountRate = GameCanvas2.dayNumber;
        GameCanvas2.configJ = GameCanvas2.dayNumber;
        switch (GameCanvas2.fieldK) {
            case 0:
                GameCanvas2.fieldI = 20;
                GameCanvas2.orderBonus--;
                break;
            case 1:
                GameCanvas2.fieldI = 30;
                GameCanvas2.orderBonus -= 3;
                break;
            case 2:
                GameCanvas2.fieldI = 60;
                GameCanvas2.orderBonus -= 2;
                break;
            case 3:
                GameCanvas2.fieldI = 80;
                GameCanvas2.orderBonus -= 3;
                break;
            default:
                break;
        }
        GameCanvas2.fieldM = 1;
        GameCanvas2.spendPoints(GameCanvas2.fieldI);
    }
}
