/**
 * Drawing routines for the play screen: the six customer slots,
 * the three units and the delivery area.
 */
final class GameScreen extends GameCanvas2 {

    // Draws a unit's markers and items, then advances its animation step for the given phase.
    private static void drawUnitState(int phase, int unit) {
        if (GameCanvas2.ovenFlagsB[unit] == 20) {
            drawMarker(unit);
            if (GameCanvas2.ovenAmounts[unit] <= 8) {
                GameCanvas2.drawImageAt(GameCanvas2.seatY[unit] - 16, GameCanvas2.buttonY + 7 + GameCanvas2.ovenHeat[unit], 77);
            }
        } else if (GameCanvas2.ovenFlagsB[unit] == 30) {
            drawMarker(unit);
            if (GameCanvas2.ovenAmounts[unit] <= 8) {
                GameCanvas2.drawImageAt(GameCanvas2.seatY[unit] - 16, GameCanvas2.buttonY + 7 + GameCanvas2.ovenHeat[unit], 77);
                GameCanvas2.drawImageAt(GameCanvas2.seatY[unit] - 16, GameCanvas2.buttonY + 3 + GameCanvas2.ovenHeat[unit], 78);
                GameCanvas2.drawImageAt(GameCanvas2.seatY[unit] - 19, GameCanvas2.buttonY + 2 + GameCanvas2.ovenHeat[unit], 79);
            }
        } else if (GameCanvas2.ovenFlagsB[unit] == 10) {
            drawMarker(unit);
            if (GameCanvas2.ovenAmounts[unit] <= 8) {
                GameCanvas2.drawImageAt(GameCanvas2.seatY[unit] - 16, GameCanvas2.buttonY + 7 + GameCanvas2.ovenHeat[unit], 77);
                GameCanvas2.drawImageAt(GameCanvas2.seatY[unit] - 16, GameCanvas2.buttonY + 3 + GameCanvas2.ovenHeat[unit], 78);
            }
        }

        if (GameCanvas2.ovenAmounts[unit] <= 8) {
            drawEquipment(unit, GameCanvas2.seatY[unit] - 19, GameCanvas2.buttonY + 1 + GameCanvas2.ovenHeat[unit], GameCanvas2.ovenPizzas, GameCanvas2.ovenRecipes, GameCanvas2.ovenToppings);
        }
        switch (phase) {
            case 0:
                switch (GameCanvas2.ovenTimers2[unit]) {
                    case 0:
                        GameCanvas2.ovenHeat[unit] = 1;
                        GameCanvas2.ovenTimers2[unit] = 1;
                        return;
                    case 1:
                        GameCanvas2.ovenHeat[unit] = 0;
                        GameCanvas2.ovenTimers2[unit] = 2;
                        return;
                    case 2:
                        GameCanvas2.ovenHeat[unit] = 0;
                    default:
                        return;
                }
            case 1:
                switch (GameCanvas2.ovenTimers2[unit]) {
                    case 0:
                        GameCanvas2.ovenFlagsC[unit] = 1;
                        GameCanvas2.ovenTimers2[unit] = 1;
                        return;
                    case 1:
                        GameCanvas2.ovenFlagsC[unit] = 2;
                        GameCanvas2.drawImageScaled(GameCanvas2.seatY[unit] - 20, GameCanvas2.buttonY + 32, GameCanvas2.buttonIds[0], 36);
                        GameCanvas2.ovenTimers2[unit] = 3;
                    default:
                        return;
                }
            case 2:
                switch (GameCanvas2.ovenTimers2[unit]) {
                    case 0:
                        GameCanvas2.ovenFlagsC[unit] = 1;
                        GameCanvas2.ovenTimers2[unit] = 1;
                        return;
                    case 1:
                        GameCanvas2.ovenFlagsC[unit] = 0;
                        GameCanvas2.ovenTimers2[unit] = 2;
                        return;
                    case 2:
                        GameCanvas2.ovenTimers2[unit] = 3;
                        return;
                    case 3:
                        GameCanvas2.ovenTimers2[unit] = 4;
                        return;
                    case 4:
                        GameCanvas2.ovenTimers2[unit] = 5;
                    default:
                        return;
                }
            default:
        }
    }

    // Draws a unit's status overlay and progress pips for the given phase.
    private static void drawUnitStatus(int phase, int unit) {
        try {
            switch (phase) {
                case 0:
                    GameCanvas2.ovenHeat[unit] = 0;
                    GameCanvas2.drawImageAt(GameCanvas2.seatY[unit] - 20, GameCanvas2.buttonY + 24, GameCanvas2.buttonIds[3]);
                    break;
                case 1:
                    GameCanvas2.ovenHeat[unit] = -2;
                    GameCanvas2.drawImageScaled(GameCanvas2.seatY[unit] - 20, GameCanvas2.buttonY + 32, GameCanvas2.buttonIds[1], 36);
                    break;
                case 2:
                    GameCanvas2.ovenHeat[unit] = -4;
                    GameCanvas2.drawImageScaled(GameCanvas2.seatY[unit] - 20, GameCanvas2.buttonY + 32, GameCanvas2.buttonIds[0], 36);
                    if (GameCanvas2.ovenTemps[unit] < 2) {
                        GameCanvas2.drawImageRegion(GameCanvas2.seatY[unit] - 17, GameCanvas2.buttonY - 7, GameCanvas2.buttonIds[2], 0, 0, 4, 4);
                        switch (GameCanvas2.ovenAmounts[unit]) {
                            case 0:
                                GameCanvas2.fillRectColor((GameCanvas2.seatY[unit] - 11) + (GameCanvas2.ovenAmounts[unit] * 3), GameCanvas2.buttonY - 7, 2, 4, 16768831);
                                break;
                            case 1:
                                GameCanvas2.fillRectColor((GameCanvas2.seatY[unit] - 11) + ((GameCanvas2.ovenAmounts[unit] - 1) * 3), GameCanvas2.buttonY - 7, 2, 4, 16768831);
                                GameCanvas2.fillRectColor((GameCanvas2.seatY[unit] - 11) + (GameCanvas2.ovenAmounts[unit] * 3), GameCanvas2.buttonY - 7, 2, 4, 16768831);
                                break;
                            case 2:
                                GameCanvas2.fillRectColor((GameCanvas2.seatY[unit] - 11) + ((GameCanvas2.ovenAmounts[unit] - 2) * 3), GameCanvas2.buttonY - 7, 2, 4, 16768831);
                                GameCanvas2.fillRectColor((GameCanvas2.seatY[unit] - 11) + ((GameCanvas2.ovenAmounts[unit] - 1) * 3), GameCanvas2.buttonY - 7, 2, 4, 16768831);
                                GameCanvas2.fillRectColor((GameCanvas2.seatY[unit] - 11) + (GameCanvas2.ovenAmounts[unit] * 3), GameCanvas2.buttonY - 7, 2, 4, 16760639);
                                break;
                            case 3:
                                GameCanvas2.fillRectColor((GameCanvas2.seatY[unit] - 11) + ((GameCanvas2.ovenAmounts[unit] - 3) * 3), GameCanvas2.buttonY - 7, 2, 4, 16768831);
                                GameCanvas2.fillRectColor((GameCanvas2.seatY[unit] - 11) + ((GameCanvas2.ovenAmounts[unit] - 2) * 3), GameCanvas2.buttonY - 7, 2, 4, 16768831);
                                GameCanvas2.fillRectColor((GameCanvas2.seatY[unit] - 11) + ((GameCanvas2.ovenAmounts[unit] - 1) * 3), GameCanvas2.buttonY - 7, 2, 4, 16760639);
                                GameCanvas2.fillRectColor((GameCanvas2.seatY[unit] - 11) + (GameCanvas2.ovenAmounts[unit] * 3), GameCanvas2.buttonY - 7, 2, 4, 16760639);
                                break;
                            case 4:
                                GameCanvas2.fillRectColor((GameCanvas2.seatY[unit] - 11) + ((GameCanvas2.ovenAmounts[unit] - 4) * 3), GameCanvas2.buttonY - 7, 2, 4, 16768831);
                                GameCanvas2.fillRectColor((GameCanvas2.seatY[unit] - 11) + ((GameCanvas2.ovenAmounts[unit] - 3) * 3), GameCanvas2.buttonY - 7, 2, 4, 16768831);
                                GameCanvas2.fillRectColor((GameCanvas2.seatY[unit] - 11) + ((GameCanvas2.ovenAmounts[unit] - 2) * 3), GameCanvas2.buttonY - 7, 2, 4, 16760639);
                                GameCanvas2.fillRectColor((GameCanvas2.seatY[unit] - 11) + ((GameCanvas2.ovenAmounts[unit] - 1) * 3), GameCanvas2.buttonY - 7, 2, 4, 16760639);
                                GameCanvas2.fillRectColor((GameCanvas2.seatY[unit] - 11) + (GameCanvas2.ovenAmounts[unit] * 3), GameCanvas2.buttonY - 7, 2, 4, 16752447);
                                break;
                            case 5:
                                GameCanvas2.fillRectColor((GameCanvas2.seatY[unit] - 11) + ((GameCanvas2.ovenAmounts[unit] - 5) * 3), GameCanvas2.buttonY - 7, 2, 4, 16768831);
                                GameCanvas2.fillRectColor((GameCanvas2.seatY[unit] - 11) + ((GameCanvas2.ovenAmounts[unit] - 4) * 3), GameCanvas2.buttonY - 7, 2, 4, 16768831);
                                GameCanvas2.fillRectColor((GameCanvas2.seatY[unit] - 11) + ((GameCanvas2.ovenAmounts[unit] - 3) * 3), GameCanvas2.buttonY - 7, 2, 4, 16760639);
                                GameCanvas2.fillRectColor((GameCanvas2.seatY[unit] - 11) + ((GameCanvas2.ovenAmounts[unit] - 2) * 3), GameCanvas2.buttonY - 7, 2, 4, 16760639);
                                GameCanvas2.fillRectColor((GameCanvas2.seatY[unit] - 11) + ((GameCanvas2.ovenAmounts[unit] - 1) * 3), GameCanvas2.buttonY - 7, 2, 4, 16752447);
                                GameCanvas2.fillRectColor((GameCanvas2.seatY[unit] - 11) + (GameCanvas2.ovenAmounts[unit] * 3), GameCanvas2.buttonY - 7, 2, 4, 16752447);
                                break;
                            case 6:
                                GameCanvas2.fillRectColor((GameCanvas2.seatY[unit] - 11) + ((GameCanvas2.ovenAmounts[unit] - 6) * 3), GameCanvas2.buttonY - 7, 2, 4, 16768831);
                                GameCanvas2.fillRectColor((GameCanvas2.seatY[unit] - 11) + ((GameCanvas2.ovenAmounts[unit] - 5) * 3), GameCanvas2.buttonY - 7, 2, 4, 16768831);
                                GameCanvas2.fillRectColor((GameCanvas2.seatY[unit] - 11) + ((GameCanvas2.ovenAmounts[unit] - 4) * 3), GameCanvas2.buttonY - 7, 2, 4, 16760639);
                                GameCanvas2.fillRectColor((GameCanvas2.seatY[unit] - 11) + ((GameCanvas2.ovenAmounts[unit] - 3) * 3), GameCanvas2.buttonY - 7, 2, 4, 16760639);
                                GameCanvas2.fillRectColor((GameCanvas2.seatY[unit] - 11) + ((GameCanvas2.ovenAmounts[unit] - 2) * 3), GameCanvas2.buttonY - 7, 2, 4, 16752447);
                                GameCanvas2.fillRectColor((GameCanvas2.seatY[unit] - 11) + ((GameCanvas2.ovenAmounts[unit] - 1) * 3), GameCanvas2.buttonY - 7, 2, 4, 16752447);
                                GameCanvas2.fillRectColor((GameCanvas2.seatY[unit] - 11) + (GameCanvas2.ovenAmounts[unit] * 3), GameCanvas2.buttonY - 7, 2, 4, 16736063);
                                break;
                            case 7:
                                GameCanvas2.fillRectColor((GameCanvas2.seatY[unit] - 11) + ((GameCanvas2.ovenAmounts[unit] - 7) * 3), GameCanvas2.buttonY - 7, 2, 4, 16768831);
                                GameCanvas2.fillRectColor((GameCanvas2.seatY[unit] - 11) + ((GameCanvas2.ovenAmounts[unit] - 6) * 3), GameCanvas2.buttonY - 7, 2, 4, 16768831);
                                GameCanvas2.fillRectColor((GameCanvas2.seatY[unit] - 11) + ((GameCanvas2.ovenAmounts[unit] - 5) * 3), GameCanvas2.buttonY - 7, 2, 4, 16760639);
                                GameCanvas2.fillRectColor((GameCanvas2.seatY[unit] - 11) + ((GameCanvas2.ovenAmounts[unit] - 4) * 3), GameCanvas2.buttonY - 7, 2, 4, 16760639);
                                GameCanvas2.fillRectColor((GameCanvas2.seatY[unit] - 11) + ((GameCanvas2.ovenAmounts[unit] - 3) * 3), GameCanvas2.buttonY - 7, 2, 4, 16752447);
                                GameCanvas2.fillRectColor((GameCanvas2.seatY[unit] - 11) + ((GameCanvas2.ovenAmounts[unit] - 2) * 3), GameCanvas2.buttonY - 7, 2, 4, 16752447);
                                GameCanvas2.fillRectColor((GameCanvas2.seatY[unit] - 11) + ((GameCanvas2.ovenAmounts[unit] - 1) * 3), GameCanvas2.buttonY - 7, 2, 4, 16736063);
                                GameCanvas2.fillRectColor((GameCanvas2.seatY[unit] - 11) + (GameCanvas2.ovenAmounts[unit] * 3), GameCanvas2.buttonY - 7, 2, 4, 16736063);
                                break;
                            case 8:
                                GameCanvas2.fillRectColor((GameCanvas2.seatY[unit] - 11) + ((GameCanvas2.ovenAmounts[unit] - 8) * 3), GameCanvas2.buttonY - 7, 2, 4, 16768831);
                                GameCanvas2.fillRectColor((GameCanvas2.seatY[unit] - 11) + ((GameCanvas2.ovenAmounts[unit] - 7) * 3), GameCanvas2.buttonY - 7, 2, 4, 16768831);
                                GameCanvas2.fillRectColor((GameCanvas2.seatY[unit] - 11) + ((GameCanvas2.ovenAmounts[unit] - 6) * 3), GameCanvas2.buttonY - 7, 2, 4, 16760639);
                                GameCanvas2.fillRectColor((GameCanvas2.seatY[unit] - 11) + ((GameCanvas2.ovenAmounts[unit] - 5) * 3), GameCanvas2.buttonY - 7, 2, 4, 16760639);
                                GameCanvas2.fillRectColor((GameCanvas2.seatY[unit] - 11) + ((GameCanvas2.ovenAmounts[unit] - 4) * 3), GameCanvas2.buttonY - 7, 2, 4, 16752447);
                                GameCanvas2.fillRectColor((GameCanvas2.seatY[unit] - 11) + ((GameCanvas2.ovenAmounts[unit] - 3) * 3), GameCanvas2.buttonY - 7, 2, 4, 16752447);
                                GameCanvas2.fillRectColor((GameCanvas2.seatY[unit] - 11) + ((GameCanvas2.ovenAmounts[unit] - 2) * 3), GameCanvas2.buttonY - 7, 2, 4, 16736063);
                                GameCanvas2.fillRectColor((GameCanvas2.seatY[unit] - 11) + ((GameCanvas2.ovenAmounts[unit] - 1) * 3), GameCanvas2.buttonY - 7, 2, 4, 16736063);
                                if (GameCanvas2.ovenCounters2[unit] % 2 == 0) {
                                    GameCanvas2.drawImageRegion((GameCanvas2.seatY[unit] - 11) + 24, GameCanvas2.buttonY - 7, GameCanvas2.panelIds[3], 2, 1, 4, 4);
                                    break;
                                } else {
                                    GameCanvas2.drawImageRegion((GameCanvas2.seatY[unit] - 11) + 24, GameCanvas2.buttonY - 7, GameCanvas2.buttonIds[2], 4, 0, 4, 4);
                                    break;
                                }
                        }
                    } else if ((GameCanvas2.ovenAmounts2[unit] % 2) != 0) {
                        GameCanvas2.drawImageRegion(GameCanvas2.seatY[unit] - 12, GameCanvas2.buttonY - 5, GameCanvas2.buttonIds[2], 10, 0, 10, 3);
                        GameCanvas2.drawImageRegion(GameCanvas2.seatY[unit] - 2, GameCanvas2.buttonY - 5, GameCanvas2.buttonIds[2], 0, 0, 10, 3);
                        GameCanvas2.drawImageRegion((GameCanvas2.seatY[unit] - 11) + 19, GameCanvas2.buttonY - 5, GameCanvas2.buttonIds[2], 4, 0, 6, 3);
                    } else {
                        GameCanvas2.drawImageAt(GameCanvas2.seatY[unit] - 12, GameCanvas2.buttonY - 5, GameCanvas2.buttonIds[2]);
                        GameCanvas2.drawImageRegion(GameCanvas2.seatY[unit] + 5, GameCanvas2.buttonY - 5, GameCanvas2.buttonIds[2], 5, 0, 9, 3);
                    }
                    break;
            }
            switch (GameCanvas2.ovenTimers[unit]) {
                case 2:
                    switch (GameCanvas2.ovenTimers2[unit]) {
                        case 3:
                            if (GameCanvas2.ovenAmounts[unit] > 8) {
                                GameCanvas2.drawImageScaled(GameCanvas2.seatY[unit] - 18, GameCanvas2.buttonY + 21, 69, 36);
                                return;
                            } else if (GameCanvas2.ovenAmounts[unit] == 8) {
                                GameCanvas2.drawImageScaled(GameCanvas2.seatY[unit] - 18, GameCanvas2.buttonY + 21, 68, 36);
                                return;
                            } else {
                                return;
                            }
                        case 4:
                            if (GameCanvas2.ovenAmounts[unit] > 8) {
                                GameCanvas2.drawImageScaled(GameCanvas2.seatY[unit] - 18, GameCanvas2.buttonY + 15, 69, 36);
                                return;
                            } else if (GameCanvas2.ovenAmounts[unit] == 8) {
                                GameCanvas2.drawImageScaled(GameCanvas2.seatY[unit] - 18, GameCanvas2.buttonY + 15, 68, 36);
                                return;
                            } else {
                                return;
                            }
                        default:
                            return;
                    }
                default:
                    return;
            }
        } catch (Exception e) {
        }
    }

    // Draws the icons of a slot's active items, then its two base icons.
    private static void drawEquipment(int slot, int x, int y, byte[] icons, byte[][] kinds, byte[][] states) {
        for (int i = 0; i < kinds[slot].length + 1; i++) {
            if (i > 0) {
                if (states[slot][i - 1] == 1) {
                    switch (GameCanvas2.tileData[kinds[slot][i - 1] - 1]) {
                        case 1:
                            if (kinds[slot][i - 1] == 1) {
                                GameCanvas2.drawImageRegion(x + 6, y + 10, 207, 0, 14, 19, 14);
                            }
                            if (kinds[slot][i - 1] == 18 || kinds[slot][i - 1] == 19) {
                                GameCanvas2.drawImageRegion((x + 6) - 2, (y + 10) - 6, (207 + kinds[slot][i - 1]) - 1, 0, 14, 19, 14);
                                GameCanvas2.drawImageRegion((x + 6) + 8, (y + 10) - 1, (207 + kinds[slot][i - 1]) - 1, 0, 14, 19, 14);
                            }
                            if (kinds[slot][i - 1] == 2 || kinds[slot][i - 1] == 6) {
                                GameCanvas2.drawImageRegion(x + 6, y + 10, (207 + kinds[slot][i - 1]) - 1, 0, 14, 19, 14);
                                break;
                            } else {
                                break;
                            }
                        case 2:
                            if (kinds[slot][i - 1] == 3 || kinds[slot][i - 1] == 7) {
                                GameCanvas2.drawImageRegion(x + 8, y + 13, (207 + kinds[slot][i - 1]) - 1, 0, 14, 19, 14);
                                break;
                            } else {
                                break;
                            }
                        case 3:
                            if (kinds[slot][i - 1] == 5 || kinds[slot][i - 1] == 9 || kinds[slot][i - 1] == 11) {
                                GameCanvas2.drawImageRegion(x + 15, y + 1, (207 + kinds[slot][i - 1]) - 1, 0, 14, 19, 14);
                                break;
                            } else {
                                break;
                            }
                        case 4:
                            if (kinds[slot][i - 1] == 4 || kinds[slot][i - 1] == 8 || kinds[slot][i - 1] == 10) {
                                GameCanvas2.drawImageRegion(x + 12, y + 1, (207 + kinds[slot][i - 1]) - 1, 0, 14, 19, 14);
                                break;
                            } else {
                                break;
                            }
                        case 5:
                            if (kinds[slot][i - 1] == 12 || kinds[slot][i - 1] == 15 || kinds[slot][i - 1] == 16 || kinds[slot][i - 1] == 17) {
                                GameCanvas2.drawImageRegion(x + 7, y + 2, (207 + kinds[slot][i - 1]) - 1, 0, 14, 19, 14);
                                GameCanvas2.drawImageRegion((x + 7) + 15, (y + 2) + 14, (207 + kinds[slot][i - 1]) - 1, 0, 14, 19, 14);
                                break;
                            } else {
                                break;
                            }
                        case 6:
                            if (kinds[slot][i - 1] == 20 || kinds[slot][i - 1] == 21) {
                                GameCanvas2.drawImageRegion(x, y + 1, (207 + kinds[slot][i - 1]) - 1, 0, 14, 19, 14);
                                break;
                            } else {
                                break;
                            }
                        case 7:
                            if (kinds[slot][i - 1] == 14 || kinds[slot][i - 1] == 23) {
                                GameCanvas2.drawImageRegion(x + 9, y + 5, (207 + kinds[slot][i - 1]) - 1, 0, 14, 19, 14);
                                break;
                            } else {
                                break;
                            }
                        case 8:
                            if (kinds[slot][i - 1] == 13 || kinds[slot][i - 1] == 22) {
                                GameCanvas2.drawImageRegion(x + 12, y + 6, (207 + kinds[slot][i - 1]) - 1, 0, 14, 19, 14);
                                break;
                            } else {
                                break;
                            }
                    }
                }
            }
        }
        GameCanvas2.drawImageRegion(x + 3, y + 7, 195 + icons[slot], 0, 15, 17, 12);
        GameCanvas2.drawImageRegion(x + 19, y + 7, 195 + icons[slot], 0, 15, 17, 12);
    }

    // Draws a customer slot's counter markers and its items.
    private static void drawUnitSprite(int slot) {
        int side;
        int distance;
        if (slot < 3) {
            side = 0;
        } else {
            side = 1;
        }
        drawStatusBar();
        if (GameCanvas2.slotNumbers[slot] == 20) {
            GameCanvas2.drawImageAt(GameCanvas2.seatX[slot] - 19, GameCanvas2.counterPos[side] - 1, 40);
            GameCanvas2.drawImageAt(GameCanvas2.seatX[slot] - 16, GameCanvas2.counterPos[side] + 5, 77);
        } else if (GameCanvas2.slotNumbers[slot] == 30) {
            GameCanvas2.drawImageAt(GameCanvas2.seatX[slot] - 19, GameCanvas2.counterPos[side] - 1, 40);
            GameCanvas2.drawImageAt(GameCanvas2.seatX[slot] - 16, GameCanvas2.counterPos[side] + 5, 77);
            GameCanvas2.drawImageAt(GameCanvas2.seatX[slot] - 16, GameCanvas2.counterPos[side] + 2, 78);
            GameCanvas2.drawImageAt(GameCanvas2.seatX[slot] - 19, GameCanvas2.counterPos[side], 79);
        } else if (GameCanvas2.slotNumbers[slot] == 10) {
            GameCanvas2.drawImageAt(GameCanvas2.seatX[slot] - 19, GameCanvas2.counterPos[side] - 1, 40);
            GameCanvas2.drawImageAt(GameCanvas2.seatX[slot] - 16, GameCanvas2.counterPos[side] + 5, 77);
            GameCanvas2.drawImageAt(GameCanvas2.seatX[slot] - 16, GameCanvas2.counterPos[side] + 2, 78);
        }
        drawEquipment(slot, GameCanvas2.seatX[slot] - 19, GameCanvas2.counterPos[side] - 1, GameCanvas2.tableOrders, GameCanvas2.customerRecipes, GameCanvas2.customerToppings);
    }

    // Draws the delivery area with its rack and topping overlays.
    private static void drawScene(int nextStage) {
        if (GameCanvas2.screenWidth >= 240) {
            drawStatusBar();
        }
        if (GameCanvas2.slotNumbers[nextStage] == 20) {
            GameCanvas2.drawImageAt(GameCanvas2.deliveryX + 9, GameCanvas2.deliveryY + 20, 193);
        } else if (GameCanvas2.slotNumbers[nextStage] == 30) {
            GameCanvas2.drawImageAt(GameCanvas2.deliveryX + 9, GameCanvas2.deliveryY + 20, 193);
            GameCanvas2.drawImageAt(GameCanvas2.deliveryX + 9, GameCanvas2.deliveryY + 6, 192);
            GameCanvas2.drawImageRegion(GameCanvas2.deliveryX + 30, GameCanvas2.deliveryY + 2, 194, 0, 0, 16, 5);
            GameCanvas2.drawImageRegion(GameCanvas2.deliveryX + 10, GameCanvas2.deliveryY + 12, 194, 16, 0, 6, 4);
            GameCanvas2.drawImageRegion(GameCanvas2.deliveryX + 3, GameCanvas2.deliveryY + 24, 194, 22, 0, 9, 9);
            GameCanvas2.drawImageRegion(GameCanvas2.deliveryX + 3, GameCanvas2.deliveryY + 24, 194, 22, 0, 9, 9);
            GameCanvas2.drawImageRegion(GameCanvas2.deliveryX + 7, GameCanvas2.deliveryY + 34, 194, 31, 0, 13, 14);
            GameCanvas2.drawImageRegion(GameCanvas2.deliveryX + 23, GameCanvas2.deliveryY + 45, 194, 44, 0, 8, 6);
            GameCanvas2.drawImageRegion(GameCanvas2.deliveryX + 34, GameCanvas2.deliveryY + 48, 194, 52, 0, 14, 10);
            GameCanvas2.drawImageRegion(GameCanvas2.deliveryX + 64, GameCanvas2.deliveryY + 35, 194, 66, 0, 8, 12);
            GameCanvas2.drawImageRegion(GameCanvas2.deliveryX + 67, GameCanvas2.deliveryY + 19, 194, 74, 0, 9, 9);
        } else if (GameCanvas2.slotNumbers[nextStage] == 10) {
            GameCanvas2.drawImageAt(GameCanvas2.deliveryX + 9, GameCanvas2.deliveryY + 20, 193);
            GameCanvas2.drawImageAt(GameCanvas2.deliveryX + 9, GameCanvas2.deliveryY + 6, 192);
        }
        switch (GameCanvas2.rackTime) {
            case 0:
                drawSlotPanel();
                break;
            case 1:
                if (GameCanvas2.screenState == 8) {
                    drawScrollingRowEnd();
                    break;
                } else {
                    drawScrollingRow();
                    break;
                }
            default:
                break;
        }
        if (GameCanvas2.rackTime > 0) {
            drawMarkersA();
        }
        if (GameCanvas2.cookTime >= 1) {
            switch (GameCanvas2.toppingTotal) {
                case 0:
                    for (int i = 0; i < GameCanvas2.layoutData.length; i++) {
                        GameCanvas2.drawImageRegion(GameCanvas2.deliveryX + GameCanvas2.layoutData[i], (GameCanvas2.deliveryY + GameCanvas2.layoutFlags[i]) - 5, 195 + GameCanvas2.nextKind, 0, 15, 17, 12);
                    }
                    GameCanvas2.toppingTotal = 1;
                    break;
                case 1:
                    for (int i2 = 0; i2 < GameCanvas2.animFrames.length; i2++) {
                        GameCanvas2.drawImageRegion(GameCanvas2.deliveryX + GameCanvas2.animFrames[i2], GameCanvas2.deliveryY + GameCanvas2.animDelays[i2], 195 + GameCanvas2.nextKind, 0, 15, 17, 12);
                    }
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
        if (GameCanvas2.rackTime == 0 && !GameCanvas2.stockFlag && GameCanvas2.screenState != 8) {
            GameCanvas2.highlightPrev = -32;
        }
        flushPendingIcons();
    }

    // Draws a bordered panel with a 3x3 grid of numbered cells.
    private static void drawPanel2(int x, int y) {
        GameCanvas2.drawImageRegion(x, y, 203, 0, 0, 3, 3);
        for (int i = 0; i < 10; i++) {
            GameCanvas2.drawImageRegion((x + 3) + (i * 10), y, 204, 0, 0, 10, 3);
            GameCanvas2.drawImageRegion((x + 3) + (i * 10), y + 53, 204, 0, 3, 10, 5);
        }
        GameCanvas2.drawImageRegion(x + 100, y, 204, 0, 0, 10, 3);
        GameCanvas2.drawImageRegion(x + 100, y + 53, 204, 0, 3, 10, 5);
        GameCanvas2.drawImageRegion(x + 110, y, 203, 3, 0, 3, 3);
        for (int i2 = 0; i2 < 8; i2++) {
            GameCanvas2.drawImageRegion(x, y + 3 + (i2 * 6), 203, 5, 9, 3, 6);
            GameCanvas2.drawImageRegion(x + 110, y + 3 + (i2 * 6), 203, 5, 9, 3, 6);
        }
        GameCanvas2.drawImageRegion(x, y + 51, 203, 0, 3, 4, 6);
        GameCanvas2.drawImageRegion(x + 109, y + 51, 203, 4, 3, 4, 6);
        GameCanvas2.fillRectColor(x + 3, y + 3, 107, 50, 12566463);
        for (int i3 = 0; i3 < 6; i3++) {
            GameCanvas2.drawImageRegion(x + 4, y + 4 + (i3 << 3), 203, 0, 9, 5, 6);
            GameCanvas2.drawImageRegion(x + 104, y + 4 + (i3 << 3), 203, 0, 9, 5, 6);
        }
        for (int i4 = 0; i4 < 3; i4++) {
            for (int j = 0; j < 3; j++) {
                GameCanvas2.drawImageAt((x + 11) + (j * 31), y + 3 + (i4 << 4), 205);
            }
        }
        for (int i5 = 0; i5 < 9; i5++) {
            if (i5 < 3) {
                GameCanvas2.drawNumber(i5 + 1, 31, (GameCanvas2.centerX - 41) + (i5 * 31), GameCanvas2.centerY + 17, 5, 7, 0, 0);
            } else if (i5 >= 3 && i5 < 6) {
                GameCanvas2.drawNumber(i5 + 1, 31, (GameCanvas2.centerX - 41) + ((i5 - 3) * 31), GameCanvas2.centerY + 17 + 16, 5, 7, 0, 0);
            } else if (i5 >= 6 && i5 < 9) {
                GameCanvas2.drawNumber(i5 + 1, 31, (GameCanvas2.centerX - 41) + ((i5 - 6) * 31), GameCanvas2.centerY + 17 + 32, 5, 7, 0, 0);
            }
        }
    }

    // Draws all active customer slots and the three units, then the status bar.
    private static void drawUnits() {
        for (int slot = 0; slot < 6; slot++) {
            if (GameCanvas2.slotCheck[slot] == 1) {
                switch (GameCanvas2.orderTimers[slot]) {
                    case 0:
                        drawCharacterPose(slot, GameCanvas2.orderAlerts[slot]);
                        break;
                    case 1:
                        int idx = slot;
                        int side = idx < 3 ? 0 : 1;
                        if (GameCanvas2.lastOrderId == 0) {
                            if (GameCanvas2.slotScores[idx] < 36 && GameCanvas2.slotStates[idx] == 0 && !GameCanvas2.stockFlag) {
                                GameCanvas2.slotScores[idx] = GameCanvas2.slotScores[idx] + GameCanvas2.slotFlagsA[idx];
                            }
                            if (GameCanvas2.slotScores[idx] >= 34) {
                                GameCanvas2.slotStates[idx] = 1;
                                GameCanvas2.slotNumbers[idx] = 30;
                            }
                            if (GameCanvas2.slotActive[idx] && GameCanvas2.slotFlagsB[idx] < 2) {
                                int distance2 = 18 - ((206 - GameCanvas2.screenHeight) / 3);
                                if (distance2 > 18) {
                                    distance2 = 18;
                                }
                                if (distance2 < 8) {
                                    distance2 = 8;
                                }
                                drawHealthBar(GameCanvas2.seatX[idx] - 19, GameCanvas2.seatPos[side] - distance2, GameCanvas2.slotScores[idx]);
                            }
                        }
                        if (GameCanvas2.slotStates[idx] == 0) {
                            if (GameCanvas2.lastOrderId == 0) {
                                drawAttackEffect(idx, side);
                                break;
                            }
                            GameCanvas2.drawImageAt(GameCanvas2.seatX[idx] - 19, GameCanvas2.counterPos[side] - 1, 40);
                            GameCanvas2.drawImageRegion(GameCanvas2.seatX[idx] - 6, GameCanvas2.counterPos[side] - 16, 37, 0, 0, 11, 21);
                            switch (GameCanvas2.slotFlagsC[idx]) {
                                case 0:
                                case 1:
                                    GameCanvas2.drawImageRegion(GameCanvas2.seatX[idx] - 11, GameCanvas2.counterPos[side] - 15, 37, 17, 0, 6, 10);
                                    GameCanvas2.drawImageRegion(GameCanvas2.seatX[idx] - 5, GameCanvas2.counterPos[side] + 5, 37, 1, 21, 8, 9);
                                    GameCanvas2.slotFlagsC[idx]++;
                                    break;
                                case 2:
                                case 3:
                                    GameCanvas2.drawImageRegion(GameCanvas2.seatX[idx] - 11, GameCanvas2.counterPos[side] - 8, 37, 11, 0, 6, 10);
                                    GameCanvas2.drawImageRegion(GameCanvas2.seatX[idx] - 4, GameCanvas2.counterPos[side] - 14, 37, 23, 0, 7, 3);
                                    GameCanvas2.drawImageRegion(GameCanvas2.seatX[idx] - 5, GameCanvas2.counterPos[side] + 5, 37, 1, 21, 8, 9);
                                    GameCanvas2.drawImageRegion(GameCanvas2.seatX[idx] - 8, GameCanvas2.counterPos[side] + 8, 37, 11, 10, 15, 7);
                                    GameCanvas2.slotFlagsC[idx]++;
                                    break;
                                case 4:
                                case 5:
                                    GameCanvas2.drawImageRegion(GameCanvas2.seatX[idx] - 11, GameCanvas2.counterPos[side] - 15, 37, 17, 0, 6, 10);
                                    GameCanvas2.drawImageRegion(GameCanvas2.seatX[idx] - 4, GameCanvas2.counterPos[side] - 14, 37, 23, 0, 7, 3);
                                    GameCanvas2.drawImageRegion(GameCanvas2.seatX[idx] - 4, GameCanvas2.counterPos[side] - 11, 37, 23, 0, 7, 3);
                                    GameCanvas2.drawImageRegion(GameCanvas2.seatX[idx] - 12, GameCanvas2.counterPos[side] + 5, 37, 11, 17, 21, 13);
                                    GameCanvas2.slotStates[idx] = 1;
                                    GameCanvas2.slotNumbers[idx] = 10;
                                    GameCanvas2.customerKinds[idx] = 3;
                                    GameCanvas2.slotFlagsC[idx] = 6;
                                    break;
                                default:
                                    break;
                            }
                            break;
                        }
                        drawWalkCycle(idx, side);
                        break;
                    case 2:
                        drawUnitSprite(slot);
                        break;
                }
            }
        }
        for (int i2 = 0; i2 < 3; i2++) {
            if (GameCanvas2.ovenDone[i2]) {
                try {
                    drawUnitState(GameCanvas2.ovenTimers[i2], i2);
                } catch (Exception e) {
                }
            }
            if (GameCanvas2.ovenStates[i2] == 1) {
                GameCanvas2.drawImageAt(GameCanvas2.seatY[i2] - 19, GameCanvas2.buttonY - 8, GameCanvas2.panelIds[3]);
                drawUnitStatus(GameCanvas2.ovenFlagsC[i2], i2);
            }
        }
        drawStatusBar();
        if (GameCanvas2.ovenRunning) {
            drawStatusIcons();
        } else {
            GameCanvas2.drawImageAt(GameCanvas2.centerX - 23, GameCanvas2.messageC + 82, 71);
        }
        if (!GameCanvas2.stockFlag) {
            GameCanvas2.highlightPrev = -31;
        }
        flushPendingIcons();
    }
}
