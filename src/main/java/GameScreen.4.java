import javax.microedition.lcdui.Graphics;

final class GameScreen extends GameCanvas2 {

    private static int coinCount;
    private static byte stepByteB;
    private static byte mode;
    private static int elapsedSeconds;
    private static int[] thresholds = new int[]{30, 40, 50};
    private static int[] arrowX = new int[8];
    private static int[] groupType = new int[2];
    private static int[] groupSubtype = new int[2];
    private static boolean[] active = new boolean[3];
    private static int[] posX = new int[3];
    private static int[] posY = new int[3];
    private static boolean[] arrowMissed = new boolean[3];
    private static byte bonusState;
    private static byte[] animStep = new byte[3];
    private static byte eventCount, choice;
    private static boolean finished;
    private static int bonusStage;

    private static void paintScene() {
        gfx.drawImage(bufferImage, 0, 0 + eventTick, Graphics.LEFT | Graphics.TOP);
        if (mode < 15) {
            moveSprite(groupSubtype[0], groupType[0]);
            if (arrowX[groupType[0]] + 18 > screenWidth) {
                if (groupType[0] != 3) {
                    eventTimer++;
                    choice++;
                    comboTimer = 0;
                    eventCount = 0;
                }
                groupType[0] = randomRange(0, 4);
                if (groupType[1] == 4 && groupSubtype[1] == 12 && groupType[0] == 2) {
                    groupType[0] = 3;
                }
                updateGroupState(groupType[0], 0);
            }
            if (!bonusShown && arrowX[groupType[0]] + 18 >= centerX) {
                groupType[1] = randomRange(4, 8);
                if (groupType[0] == 0 && groupSubtype[0] == 9
                        && (groupType[1] == 5 || groupType[1] == 6)) {
                    groupType[1] = 4;
                }
                updateGroupState(groupType[1], 1);
                bonusShown = true;
            }
            if (bonusShown) {
                moveSprite(groupSubtype[1], groupType[1]);
            }
            if (arrowX[groupType[1]] < 0) {
                if (groupType[1] != 7) {
                    eventTimer++;
                    choice++;
                    comboTimer = 0;
                    eventCount = 0;
                }
                groupType[1] = randomRange(4, 8);
                if (groupType[0] == 0 && groupSubtype[0] == 9
                        && (groupType[1] == 5 || groupType[1] == 6)) {
                    groupType[1] = 4;
                }
                updateGroupState(groupType[1], 1);
            }
        }
        if (comboTimer > 0 && bonusReady) {
            if (comboTimer % 5 == 0) {
                switch (lossCount) {
                    case 0:
                        drawImageRegion(centerX - 28, centerY + 1, 100, 0, 28, 9, 3);
                        drawImageRegion(centerX - 19, centerY - 3, 100, 20, 25, 9, 5);
                        drawImageRegion(centerX - 18, centerY - 11, 100, 11, 24, 9, 7);
                        drawNumber(comboTimer, 102, centerX + 47 - 47, centerY + 40 - 43, 13, 19, 0, 1);
                        ++lossCount;
                        break;
                    case 1:
                    case 2:
                        drawImageRegion(centerX - 25, centerY - 2, 100, 0, 28, 9, 3);
                        drawImageRegion(centerX - 31, centerY - 11, 100, 20, 25, 9, 5);
                        drawImageRegion(centerX - 20, centerY - 16, 100, 11, 24, 9, 7);
                        drawNumber(comboTimer, 102, centerX + 47 - 47, centerY + 42 - 43, 13, 19, 0, 1);
                        ++lossCount;
                        break;
                    case 3:
                        bonusReady = false;
                        lossCount = 0;
                        break;
                }
            } else {
                switch (lossCount) {
                    case 0:
                    case 1:
                        drawNumber(comboTimer, 102, centerX + 47 - 47, centerY + 40 - 43, 13, 19, 0, 1);
                        ++lossCount;
                        break;
                    case 2:
                    case 3:
                        drawNumber(comboTimer, 102, centerX + 47 - 47, centerY + 42 - 43, 13, 19, 0, 1);
                        ++lossCount;
                        break;
                    case 4:
                        bonusReady = false;
                        lossCount = 0;
                        break;
                }
            }
        }
        if (bonusState == 1) {
            if(dayNumber == 47){
                fillRectColor(centerX - 58, centerY + 55, 16, 15 - mode, 0xffffff);
                drawImageRegion(centerX - 61, centerY + 53, menuIconIds[0], 0, 58, 21, 20);
                
                if(mode < 3){
                    drawImageAt(centerX - 27, centerY + 26, menuIconIds[14]);
                    drawImageRegion(centerX + 10, centerY + 27, menuIconIds[0], 0, 0, 17, 24);
                }else if(mode >= 3 && mode < 9){
                    switch(stepByteB){
                        case 0: {
                            drawImageAt(centerX - 22, centerY + 26, menuIconIds[14]);
                            drawImageRegion(centerX + 5, centerY + 27, menuIconIds[0], 0, 0, 17, 24);
                            stepByteB = 1;
                        }
                        break;
                        case 1: {
                            drawImageAt(centerX - 17, centerY + 26, menuIconIds[14]);
                            drawImageRegion(centerX + 0, centerY + 27, menuIconIds[0], 0, 0, 17, 24);
                        }
                            break;
                    }
                }else if(mode >= 9 && mode < 15){
                    if(mode == 11){
                        stepByteB = 0;
                    }
                    drawImageRegion(centerX - 3, centerY + 27, menuIconIds[0], 0, 0, 17, 24);
                    drawImageAt(centerX - 14, centerY + 26, menuIconIds[14]);
                    drawImageRegion(centerX -5, centerY + 40, menuIconIds[0], 0, 27, 12, 11);
                }else if(mode >= 15){
                    drawImageRegion(centerX - 4, centerY + 27, menuIconIds[0], 0, 0, 17, 24);
                    drawImageAt(centerX - 13, centerY + 26, menuIconIds[14]);
                    drawImageRegion(centerX -4, centerY + 40, menuIconIds[0], 0, 27, 12, 11);
                    switch(stepByteB){
                        case 0: {
                            drawImageRegion(centerX -50, centerY + 40, menuIconIds[0], 64, 9, 15, 12);
                        }stepByteB = 1; break;
                        case 1: {
                            drawImageRegion(centerX - 33, centerY + 25, menuIconIds[0], 64, 0, 9, 9);
                            drawImageRegion(centerX - 16, centerY + 8, menuIconIds[0], 30, 21, 5, 5);
                            drawImageRegion(centerX - 16, centerY + 8, menuIconIds[0], 30, 21, 5, 5);
                            drawImageRegion(centerX - 9, centerY + 16, menuIconIds[0], 30, 21, 5, 5);
                            drawImageRegion(centerX + 12, centerY + 8, menuIconIds[0], 30, 21, 5, 5);
                            drawImageRegion(centerX + 6, centerY + 16, menuIconIds[0], 30, 21, 5, 5);
                            drawImageRegion(centerX -1, centerY + 23, menuIconIds[0], 30, 26, 5, 5);
                            
                            stepByteB = 2;
                        }
                        break;
                        case 2:{
                            drawImageRegion(centerX -33, centerY + 25, menuIconIds[0], 73, 1, 9, 8);
                            drawImageRegion(centerX - 4, centerY + 33, menuIconIds[0], 64, 9, 15, 12);
                            drawPhase(0);
                            
                            stepByteB = 3;
                        }
                        break;
                        case 3: {
                            drawImageRegion(centerX + 2, centerY + 33, menuIconIds[0], 73, 1, 9, 8);
                            
                            drawPhase(0);
                            
                            drawImageRegion(centerX - 18, centerY + 14, menuIconIds[0], 46, 21, 7, 7);
                            drawImageRegion(centerX + 14, centerY + 14, menuIconIds[0], 46, 21, 7, 7);
                            drawImageRegion(centerX -8, centerY + 22, menuIconIds[0], 46, 21, 7, 7);
                            drawImageRegion(centerX + 6, centerY + 22, menuIconIds[0], 46, 21, 7, 7);
                            
                            stepByteB = 4;
                        }
                        break;
                        case 4: {
                            drawImageRegion(centerX -4, centerY + 33, menuIconIds[0], 64, 9, 15, 12);
                            
                            drawPhase(0);
                            
                            drawImageRegion(centerX - 18, centerY + 14, menuIconIds[0], 46, 21, 7, 7);
                            drawImageRegion(centerX + 14, centerY + 14, menuIconIds[0], 46, 21, 7, 7);
                            drawImageRegion(centerX -8, centerY + 22, menuIconIds[0], 46, 21, 7, 7);
                            drawImageRegion(centerX + 6, centerY + 22, menuIconIds[0], 46, 21, 7, 7);
                            
                            drawImageRegion(centerX - 22, centerY + 9, menuIconIds[0], 46, 28, 3, 3);
                            drawImageRegion(centerX + 20, centerY + 9, menuIconIds[0], 46, 28, 3, 3);
                            drawImageRegion(centerX - 27, centerY + 1, menuIconIds[0], 53, 21, 5, 5);
                            drawImageRegion(centerX + 23, centerY + 1, menuIconIds[0], 53, 21, 5, 5);
                            drawImageRegion(centerX - 30, centerY - 5, menuIconIds[0], 46, 28, 3, 3);
                            drawImageRegion(centerX + 28, centerY - 5, menuIconIds[0], 46, 28, 3, 3);
                            drawImageRegion(centerX - 33, centerY - 12, menuIconIds[0], 53, 21, 5, 5);
                            drawImageRegion(centerX + 29, centerY - 12, menuIconIds[0], 53, 21, 5, 5);
                            stepByteB = 5;
                        }
                        break;
                        case 5: {
                            drawImageRegion(centerX + 2, centerY + 33, menuIconIds[0], 73, 1, 9, 8);
                            drawPhase(0);
                            drawPhase(1);
                            stepByteB = 6;
                        }
                        break;
                        case 6: {
                            drawImageRegion(centerX -4, centerY + 33, menuIconIds[0], 64, 9, 15, 12);
                            drawPhase(1);
                            stepByteB = 7;
                        }
                        break;
                        case 7: {
                            drawImageRegion(centerX + 2, centerY + 33, menuIconIds[0], 73, 1, 9, 8);
                            drawPhase(0);
                            stepByteB = 8;
                        }
                        break;
                        case 8: {
                            drawImageRegion(centerX -4, centerY + 33, menuIconIds[0], 64, 9, 15, 12);
                            drawPhase(1);
                            stepByteB = 9;
                        }
                        break;
                        case 9: {
                            drawImageRegion(centerX + 2, centerY + 33, menuIconIds[0], 73, 1, 9, 8);
                            drawPhase(0);
                            stepByteB = 10;
                        }
                        break;
                        case 10:
                        case 11:
                        case 12:
                        case 13:
                        case 14:
                        case 15:
                        case 16:
                        case 17: {
                            drawImageRegion(centerX -4, centerY + 33, menuIconIds[0], 64, 9, 15, 12);
                            drawPhase(0);
                            drawPhase(1);
                            if(++stepByteB == 17){
                                stepByteB = 0;
                                
                                if(fieldH == 0){
                                    
                                    fieldH = 1;
                                    finished = true;
                                    bonusStage = 2; layerIds[1] = 6; ++endCount;
                                    loadTextLine(columnOffsets[difficultyTier] + 12, screenWidth - 16);
                                    
                                    screenState = 63;
                                }
                            }
                        }
                        break;
                    }
                }
            }
        } else {
            drawImageRegion(centerX + 33, centerY - 73, 100, 0, 18, 11, 10);
            if (thresholds[0] - extraCount > 0) {
                drawNumber(thresholds[0] - extraCount, 101, centerX + 60, centerY - 73, 8, 11, 0, 1);
            } else {
                screenState = 63;
            }
        }

        for (int i = 0; i < 3; ++i) {
            if (lossFlags[i]) {
                switch (rewardCounts[i]) {
                    case 0:
                    case 1:
                        rewardKinds[i] = 3;
                        ++rewardCounts[i];
                        break;
                    case 2:
                        lossFlags[i] = false;
                        rewardCounts[i] = 0;
                        rewardKinds[i] = 0;
                }
            }

            drawImageRegion(centerX - 26 + i * 19, centerY + 52 + rewardKinds[i], menuIconIds[0], 18, 44, 16, 7 - rewardKinds[i]);
        }

        for (int i = 0; i < 3; ++i) {
            if (active[i]) {
                int x = posX[i];
                int y = posY[i];
                switch (i) {
                    case 0:
                        if (eventFlags[0]) {
                            switch (animStep[0]) {
                                case 0:
                                    drawImageRegion(x - 7, y, menuIconIds[4], 0, 0, 15, 15);
                                    animStep[0] = 1;
                                    setHighlight(25, false);
                                    break;
                                case 1:
                                    drawImageRegion(x - 10, y + 2, menuIconIds[4], 15, 0, 21, 22);
                                    if (comboTimer > 0 && comboTimer % 5 == 0) {
                                        drawDebris(1, x, y);
                                    }

                                    ++extraCount;
                                    ++eventCount;
                                    eventTimer = 0;
                                    if (0 == 0 && eventCount > 1) {
                                        ++comboTimer;
                                        bonusReady = true;
                                        lossCount = 0;
                                    }

                                    animStep[0] = 2;
                                    break;
                                case 2:
                                    drawImageRegion(x - 14, y + 5, menuIconIds[4], 37, 0, 29, 27);
                                    if (comboTimer > 0 && comboTimer % 5 == 0) {
                                        drawDebris(2, x, y);
                                    }

                                    animStep[0] = 3;
                                    break;
                                case 3:
                                    drawImageRegion(x - 15, y + 12, menuIconIds[4], 66, 0, 31, 27);
                                    if (comboTimer > 0 && comboTimer % 3 == 0) {
                                        ++mode;
                                    }

                                    if (comboTimer > 0 && comboTimer % 5 == 0) {
                                        drawDebris(3, x, y);
                                    }

                                    active[0] = false;
                                    arrowMissed[0] = false;
                                    animStep[0] = 0;
                            }
                        } else {
                            switch (animStep[0]) {
                                case 0:
                                    drawImageRegion(x - 7, y, menuIconIds[4], 0, 0, 15, 15);
                                    ++eventTimer;
                                    ++choice;
                                    comboTimer = 0;
                                    eventCount = 0;
                                    active[0] = false;
                                    arrowMissed[0] = false;
                                    animStep[0] = 0;
                            }
                        }
                        break;
                    case 1:
                        if (eventFlags[1]) {
                            switch (animStep[1]) {
                                case 0:
                                    drawImageRegion(x - 6, y, menuIconIds[2], 0, 0, 13, 12);
                                    animStep[1] = 1;
                                    setHighlight(25, false);
                                    break;
                                case 1:
                                    drawImageRegion(x - 12, y + 2, menuIconIds[2], 13, 0, 25, 22);
                                    if (comboTimer > 0 && comboTimer % 5 == 0) {
                                        drawDebris(1, x, y);
                                    }

                                    ++extraCount;
                                    ++eventCount;
                                    eventTimer = 0;
                                    if (0 == 0 && eventCount > 1) {
                                        ++comboTimer;
                                        lossCount = 0;
                                        bonusReady = true;
                                    }

                                    animStep[1] = 2;
                                    break;
                                case 2:
                                    drawImageRegion(x - 15, y + 5, menuIconIds[2], 38, 0, 31, 31);
                                    if (comboTimer > 0 && comboTimer % 5 == 0) {
                                        drawDebris(2, x, y);
                                    }

                                    animStep[1] = 3;
                                    break;
                                case 3:
                                    drawImageRegion(x - 18, y + 12, menuIconIds[2], 69, 0, 37, 31);
                                    if (comboTimer > 0 && comboTimer % 3 == 0) {
                                        ++mode;
                                    }

                                    if (comboTimer > 0 && comboTimer % 5 == 0) {
                                        drawDebris(3, x, y);
                                    }

                                    active[1] = false;
                                    arrowMissed[1] = false;
                                    animStep[1] = 0;
                            }
                        } else {
                            switch (animStep[1]) {
                                case 0:
                                    drawImageRegion(x - 6, y, menuIconIds[2], 0, 0, 13, 12);
                                    ++eventTimer;
                                    ++choice;
                                    comboTimer = 0;
                                    eventCount = 0;
                                    active[1] = false;
                                    arrowMissed[1] = false;
                                    animStep[1] = 0;
                            }
                        }
                        break;
                    case 2:
                        if (eventFlags[2]) {
                            switch (animStep[2]) {
                                case 0:
                                    drawImageRegion(x - 5, y, menuIconIds[3], 0, 0, 11, 10);
                                    animStep[2] = 1;
                                    setHighlight(25, false);
                                    break;
                                case 1:
                                    drawImageRegion(x - 10, y + 2, menuIconIds[3], 11, 0, 20, 19);
                                    if (comboTimer > 0 && comboTimer % 5 == 0) {
                                        drawDebris(1, x, y);
                                    }

                                    ++extraCount;
                                    ++eventCount;
                                    eventTimer = 0;
                                    if (0 == 0 && eventCount > 1) {
                                        ++comboTimer;
                                        bonusReady = true;
                                        lossCount = 0;
                                    }

                                    animStep[2] = 2;
                                    break;
                                case 2:
                                    drawImageRegion(x - 15, y + 5, menuIconIds[3], 31, 0, 30, 26);
                                    if (comboTimer > 0 && comboTimer % 5 == 0) {
                                        drawDebris(2, x, y);
                                    }

                                    animStep[2] = 3;
                                    break;
                                case 3:
                                    drawImageRegion(x - 14, y + 12, menuIconIds[3], 61, 0, 28, 26);
                                    if (comboTimer > 0 && comboTimer % 3 == 0) {
                                        ++mode;
                                    }

                                    if (comboTimer > 0 && comboTimer % 5 == 0) {
                                        drawDebris(3, x, y);
                                    }

                                    active[2] = false;
                                    arrowMissed[2] = false;
                                    animStep[2] = 0;
                            }
                        } else {
                            switch (animStep[2]) {
                                case 0:
                                    drawImageRegion(x - 5, y, menuIconIds[3], 0, 0, 11, 10);
                                    active[2] = false;
                                    arrowMissed[2] = false;
                                    ++eventTimer;
                                    ++choice;
                                    eventCount = 0;
                                    comboTimer = 0;
                                    animStep[2] = 0;
                            }
                        }
                }
            }
        }

        drawImageAt(centerX - 64, centerY - 73, 125);
        if (coinCount - elapsedSeconds > 0) {
            updateTimer();
            drawNumber(coinCount - elapsedSeconds, 33, centerX - 64 + 29 + 8, centerY - 73 + 3, 8, 7, 0, 1);
        } else {
            drawNumber(0, 33, centerX + 57, centerY - 69, 8, 7, 0, 1);
            drawNumber(0, 33, centerX + 49, centerY - 69, 8, 7, 0, 1);
            switch (comboTimer) {
                case 0:
                    drawImageRegion(centerX - 68, centerY - 11, menuIconIds[17], 0, 0, 28, 11);
                    drawImageRegion(centerX + 43, centerY - 0, menuIconIds[17], 0, 11, 28, 8);
                    break;
                case 1:
                    drawImageRegion(centerX - 35, centerY - 11, menuIconIds[17], 0, 0, 28, 11);
                    drawImageRegion(centerX + 8, centerY - 0, menuIconIds[17], 0, 11, 28, 8);
                    break;
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                case 8:
                case 9:
                    drawImageAt(centerX - 14, centerY - 11, menuIconIds[17]);
                    break;
            }
            if (++comboTimer > 10) {
                comboTimer = 0;
                screenState = 63;
                if(dayNumber == 47){
                    fieldH = 1;
                    finished = true;
                    bonusStage = 2; layerIds[1] = 6; ++endCount;
                    loadTextLine(columnOffsets[difficultyTier] + 12, screenWidth - 16);
                }
            }
        }

        drawImageClipped(gfx, centerX + 64, centerY - 49, bufferImage, centerX - 67, centerY - 72, 3, 95);
    }

    // Draws one of the two sparkle layers around the center point.
    private static void drawPhase(int phase){
        switch(phase){
            case 0: {
                    drawImageRegion(centerX -16, centerY + 8, menuIconIds[0], 30, 21, 5, 5);
                    drawImageRegion(centerX -16, centerY + 8, menuIconIds[0], 30, 21, 5, 5);
                    drawImageRegion(centerX -9, centerY + 16, menuIconIds[0], 30, 21, 5, 5);
                    drawImageRegion(centerX + 12, centerY + 8, menuIconIds[0], 30, 21, 5, 5);
                    drawImageRegion(centerX + 6, centerY + 16, menuIconIds[0], 30, 21, 5, 5);
                    drawImageRegion(centerX -1, centerY + 23, menuIconIds[0], 30, 26, 5, 5);
                
                    drawImageRegion(centerX -15, centerY - 2, menuIconIds[0], 23, 21, 7, 7);
                    drawImageRegion(centerX + 9, centerY - 2, menuIconIds[0], 23, 21, 7, 7);
                    drawImageRegion(centerX -5, centerY - 1, menuIconIds[0], 35, 21, 11, 11);
            }break;
            case 1:{
                drawImageRegion(centerX -18, centerY + 14, menuIconIds[0], 46, 21, 7, 7);
                drawImageRegion(centerX + 14, centerY + 14, menuIconIds[0], 46, 21, 7, 7);
                drawImageRegion(centerX -8, centerY + 22, menuIconIds[0], 46, 21, 7, 7);
                drawImageRegion(centerX + 6, centerY + 22, menuIconIds[0], 46, 21, 7, 7);
                
                drawImageRegion(centerX - 22, centerY + 9, menuIconIds[0], 46, 28, 3, 3);
                drawImageRegion(centerX + 20, centerY + 9, menuIconIds[0], 46, 28, 3, 3);
                drawImageRegion(centerX - 27, centerY + 1, menuIconIds[0], 53, 21, 5, 5);
                drawImageRegion(centerX + 23, centerY + 1, menuIconIds[0], 53, 21, 5, 5);
                drawImageRegion(centerX - 30, centerY - 5, menuIconIds[0], 46, 28, 3, 3);
                drawImageRegion(centerX + 28, centerY - 5, menuIconIds[0], 46, 28, 3, 3);
                drawImageRegion(centerX - 33, centerY - 12, menuIconIds[0], 53, 21, 5, 5);
                drawImageRegion(centerX + 29, centerY - 12, menuIconIds[0], 53, 21, 5, 5);
                
                drawImageRegion(centerX -25, centerY - 25, menuIconIds[0], 58, 21, 11, 11);
                drawImageRegion(centerX + 15, centerY - 25, menuIconIds[0], 58, 21, 11, 11);
                drawImageRegion(centerX -6, centerY - 21, menuIconIds[0], 69, 21, 13, 13);
            }
        }
    }
}
