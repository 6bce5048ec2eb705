import javax.microedition.lcdui.Graphics;

final class GameScreen extends GameCanvas2 {

    private static int coinCount;
    private static byte stepByteB;
    private static byte bonusB;
    private static int timerA;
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
    private static byte eventCount, arrowIndex;
    private static boolean finished;
    private static int bonusStage;

    private static void paintScene() {
        gfx.drawImage(titleImage, 0, 0 + eventTick, Graphics.LEFT | Graphics.TOP);
        if (bonusB < 15) {
            updateArrow(groupSubtype[0], groupType[0]);
            if (arrowX[groupType[0]] + 18 > screenWidth) {
                if (groupType[0] != 3) {
                    eventTimer++;
                    arrowIndex++;
                    lossTotal = 0;
                    eventCount = 0;
                }
                groupType[0] = randomInt(0, 4);
                if (groupType[1] == 4 && groupSubtype[1] == 12 && groupType[0] == 2) {
                    groupType[0] = 3;
                }
                updateGroupState(groupType[0], 0);
            }
            if (!extraOn && arrowX[groupType[0]] + 18 >= centerX) {
                groupType[1] = randomInt(4, 8);
                if (groupType[0] == 0 && groupSubtype[0] == 9
                        && (groupType[1] == 5 || groupType[1] == 6)) {
                    groupType[1] = 4;
                }
                updateGroupState(groupType[1], 1);
                extraOn = true;
            }
            if (extraOn) {
                updateArrow(groupSubtype[1], groupType[1]);
            }
            if (arrowX[groupType[1]] < 0) {
                if (groupType[1] != 7) {
                    eventTimer++;
                    arrowIndex++;
                    lossTotal = 0;
                    eventCount = 0;
                }
                groupType[1] = randomInt(4, 8);
                if (groupType[0] == 0 && groupSubtype[0] == 9
                        && (groupType[1] == 5 || groupType[1] == 6)) {
                    groupType[1] = 4;
                }
                updateGroupState(groupType[1], 1);
            }
        }
        if (lossTotal > 0 && extraPaused) {
            if (lossTotal % 5 == 0) {
                switch (lossCount) {
                    case 0:
                        clearCharCache(centerX - 28, centerY + 1, 100, 0, 28, 9, 3);
                        clearCharCache(centerX - 19, centerY - 3, 100, 20, 25, 9, 5);
                        clearCharCache(centerX - 18, centerY - 11, 100, 11, 24, 9, 7);
                        clearHighlight(lossTotal, 102, centerX + 47 - 47, centerY + 40 - 43, 13, 19, 0, 1);
                        ++lossCount;
                        break;
                    case 1:
                    case 2:
                        clearCharCache(centerX - 25, centerY - 2, 100, 0, 28, 9, 3);
                        clearCharCache(centerX - 31, centerY - 11, 100, 20, 25, 9, 5);
                        clearCharCache(centerX - 20, centerY - 16, 100, 11, 24, 9, 7);
                        clearHighlight(lossTotal, 102, centerX + 47 - 47, centerY + 42 - 43, 13, 19, 0, 1);
                        ++lossCount;
                        break;
                    case 3:
                        extraPaused = false;
                        lossCount = 0;
                        break;
                }
            } else {
                switch (lossCount) {
                    case 0:
                    case 1:
                        clearHighlight(lossTotal, 102, centerX + 47 - 47, centerY + 40 - 43, 13, 19, 0, 1);
                        ++lossCount;
                        break;
                    case 2:
                    case 3:
                        clearHighlight(lossTotal, 102, centerX + 47 - 47, centerY + 42 - 43, 13, 19, 0, 1);
                        ++lossCount;
                        break;
                    case 4:
                        extraPaused = false;
                        lossCount = 0;
                        break;
                }
            }
        }
        if (bonusState == 1) {
            if(dayNumber == 47){
                drawRect(centerX - 58, centerY + 55, 16, 15 - bonusB, 0xffffff);
                clearCharCache(centerX - 61, centerY + 53, frameIdxF[0], 0, 58, 21, 20);
                
                if(bonusB < 3){
                    addPoints(centerX - 27, centerY + 26, frameIdxF[14]);
                    clearCharCache(centerX + 10, centerY + 27, frameIdxF[0], 0, 0, 17, 24);
                }else if(bonusB >= 3 && bonusB < 9){
                    switch(stepByteB){
                        case 0: {
                            addPoints(centerX - 22, centerY + 26, frameIdxF[14]);
                            clearCharCache(centerX + 5, centerY + 27, frameIdxF[0], 0, 0, 17, 24);
                            stepByteB = 1;
                        }
                        break;
                        case 1: {
                            addPoints(centerX - 17, centerY + 26, frameIdxF[14]);
                            clearCharCache(centerX + 0, centerY + 27, frameIdxF[0], 0, 0, 17, 24);
                        }
                            break;
                    }
                }else if(bonusB >= 9 && bonusB < 15){
                    if(bonusB == 11){
                        stepByteB = 0;
                    }
                    clearCharCache(centerX - 3, centerY + 27, frameIdxF[0], 0, 0, 17, 24);
                    addPoints(centerX - 14, centerY + 26, frameIdxF[14]);
                    clearCharCache(centerX -5, centerY + 40, frameIdxF[0], 0, 27, 12, 11);
                }else if(bonusB >= 15){
                    clearCharCache(centerX - 4, centerY + 27, frameIdxF[0], 0, 0, 17, 24);
                    addPoints(centerX - 13, centerY + 26, frameIdxF[14]);
                    clearCharCache(centerX -4, centerY + 40, frameIdxF[0], 0, 27, 12, 11);
                    switch(stepByteB){
                        case 0: {
                            clearCharCache(centerX -50, centerY + 40, frameIdxF[0], 64, 9, 15, 12);
                        }stepByteB = 1; break;
                        case 1: {
                            clearCharCache(centerX - 33, centerY + 25, frameIdxF[0], 64, 0, 9, 9);
                            clearCharCache(centerX - 16, centerY + 8, frameIdxF[0], 30, 21, 5, 5);
                            clearCharCache(centerX - 16, centerY + 8, frameIdxF[0], 30, 21, 5, 5);
                            clearCharCache(centerX - 9, centerY + 16, frameIdxF[0], 30, 21, 5, 5);
                            clearCharCache(centerX + 12, centerY + 8, frameIdxF[0], 30, 21, 5, 5);
                            clearCharCache(centerX + 6, centerY + 16, frameIdxF[0], 30, 21, 5, 5);
                            clearCharCache(centerX -1, centerY + 23, frameIdxF[0], 30, 26, 5, 5);
                            
                            stepByteB = 2;
                        }
                        break;
                        case 2:{
                            clearCharCache(centerX -33, centerY + 25, frameIdxF[0], 73, 1, 9, 8);
                            clearCharCache(centerX - 4, centerY + 33, frameIdxF[0], 64, 9, 15, 12);
                            drawPhase(0);
                            
                            stepByteB = 3;
                        }
                        break;
                        case 3: {
                            clearCharCache(centerX + 2, centerY + 33, frameIdxF[0], 73, 1, 9, 8);
                            
                            drawPhase(0);
                            
                            clearCharCache(centerX - 18, centerY + 14, frameIdxF[0], 46, 21, 7, 7);
                            clearCharCache(centerX + 14, centerY + 14, frameIdxF[0], 46, 21, 7, 7);
                            clearCharCache(centerX -8, centerY + 22, frameIdxF[0], 46, 21, 7, 7);
                            clearCharCache(centerX + 6, centerY + 22, frameIdxF[0], 46, 21, 7, 7);
                            
                            stepByteB = 4;
                        }
                        break;
                        case 4: {
                            clearCharCache(centerX -4, centerY + 33, frameIdxF[0], 64, 9, 15, 12);
                            
                            drawPhase(0);
                            
                            clearCharCache(centerX - 18, centerY + 14, frameIdxF[0], 46, 21, 7, 7);
                            clearCharCache(centerX + 14, centerY + 14, frameIdxF[0], 46, 21, 7, 7);
                            clearCharCache(centerX -8, centerY + 22, frameIdxF[0], 46, 21, 7, 7);
                            clearCharCache(centerX + 6, centerY + 22, frameIdxF[0], 46, 21, 7, 7);
                            
                            clearCharCache(centerX - 22, centerY + 9, frameIdxF[0], 46, 28, 3, 3);
                            clearCharCache(centerX + 20, centerY + 9, frameIdxF[0], 46, 28, 3, 3);
                            clearCharCache(centerX - 27, centerY + 1, frameIdxF[0], 53, 21, 5, 5);
                            clearCharCache(centerX + 23, centerY + 1, frameIdxF[0], 53, 21, 5, 5);
                            clearCharCache(centerX - 30, centerY - 5, frameIdxF[0], 46, 28, 3, 3);
                            clearCharCache(centerX + 28, centerY - 5, frameIdxF[0], 46, 28, 3, 3);
                            clearCharCache(centerX - 33, centerY - 12, frameIdxF[0], 53, 21, 5, 5);
                            clearCharCache(centerX + 29, centerY - 12, frameIdxF[0], 53, 21, 5, 5);
                            stepByteB = 5;
                        }
                        break;
                        case 5: {
                            clearCharCache(centerX + 2, centerY + 33, frameIdxF[0], 73, 1, 9, 8);
                            drawPhase(0);
                            drawPhase(1);
                            stepByteB = 6;
                        }
                        break;
                        case 6: {
                            clearCharCache(centerX -4, centerY + 33, frameIdxF[0], 64, 9, 15, 12);
                            drawPhase(1);
                            stepByteB = 7;
                        }
                        break;
                        case 7: {
                            clearCharCache(centerX + 2, centerY + 33, frameIdxF[0], 73, 1, 9, 8);
                            drawPhase(0);
                            stepByteB = 8;
                        }
                        break;
                        case 8: {
                            clearCharCache(centerX -4, centerY + 33, frameIdxF[0], 64, 9, 15, 12);
                            drawPhase(1);
                            stepByteB = 9;
                        }
                        break;
                        case 9: {
                            clearCharCache(centerX + 2, centerY + 33, frameIdxF[0], 73, 1, 9, 8);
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
                            clearCharCache(centerX -4, centerY + 33, frameIdxF[0], 64, 9, 15, 12);
                            drawPhase(0);
                            drawPhase(1);
                            if(++stepByteB == 17){
                                stepByteB = 0;
                                
                                if(endState == 0){
                                    
                                    endState = 1;
                                    finished = true;
                                    bonusStage = 2; frameIdxA[1] = 6; ++endCount;
                                    spawnAt(tierThresholds[difficultyTier] + 12, screenWidth - 16);
                                    
                                    screenState = 63;
                                }
                            }
                        }
                        break;
                    }
                }
            }
        } else {
            clearCharCache(centerX + 33, centerY - 73, 100, 0, 18, 11, 10);
            if (thresholds[0] - timerD > 0) {
                clearHighlight(thresholds[0] - timerD, 101, centerX + 60, centerY - 73, 8, 11, 0, 1);
            } else {
                screenState = 63;
            }
        }

        for (int i = 0; i < 3; ++i) {
            if (lossFlags[i]) {
                switch (lossAmounts[i]) {
                    case 0:
                    case 1:
                        lossKinds[i] = 3;
                        ++lossAmounts[i];
                        break;
                    case 2:
                        lossFlags[i] = false;
                        lossAmounts[i] = 0;
                        lossKinds[i] = 0;
                }
            }

            clearCharCache(centerX - 26 + i * 19, centerY + 52 + lossKinds[i], frameIdxF[0], 18, 44, 16, 7 - lossKinds[i]);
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
                                    clearCharCache(x - 7, y, frameIdxF[4], 0, 0, 15, 15);
                                    animStep[0] = 1;
                                    playSound(25, false);
                                    break;
                                case 1:
                                    clearCharCache(x - 10, y + 2, frameIdxF[4], 15, 0, 21, 22);
                                    if (lossTotal > 0 && lossTotal % 5 == 0) {
                                        drawTally(1, x, y);
                                    }

                                    ++timerD;
                                    ++eventCount;
                                    eventTimer = 0;
                                    if (0 == 0 && eventCount > 1) {
                                        ++lossTotal;
                                        extraPaused = true;
                                        lossCount = 0;
                                    }

                                    animStep[0] = 2;
                                    break;
                                case 2:
                                    clearCharCache(x - 14, y + 5, frameIdxF[4], 37, 0, 29, 27);
                                    if (lossTotal > 0 && lossTotal % 5 == 0) {
                                        drawTally(2, x, y);
                                    }

                                    animStep[0] = 3;
                                    break;
                                case 3:
                                    clearCharCache(x - 15, y + 12, frameIdxF[4], 66, 0, 31, 27);
                                    if (lossTotal > 0 && lossTotal % 3 == 0) {
                                        ++bonusB;
                                    }

                                    if (lossTotal > 0 && lossTotal % 5 == 0) {
                                        drawTally(3, x, y);
                                    }

                                    active[0] = false;
                                    arrowMissed[0] = false;
                                    animStep[0] = 0;
                            }
                        } else {
                            switch (animStep[0]) {
                                case 0:
                                    clearCharCache(x - 7, y, frameIdxF[4], 0, 0, 15, 15);
                                    ++eventTimer;
                                    ++arrowIndex;
                                    lossTotal = 0;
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
                                    clearCharCache(x - 6, y, frameIdxF[2], 0, 0, 13, 12);
                                    animStep[1] = 1;
                                    playSound(25, false);
                                    break;
                                case 1:
                                    clearCharCache(x - 12, y + 2, frameIdxF[2], 13, 0, 25, 22);
                                    if (lossTotal > 0 && lossTotal % 5 == 0) {
                                        drawTally(1, x, y);
                                    }

                                    ++timerD;
                                    ++eventCount;
                                    eventTimer = 0;
                                    if (0 == 0 && eventCount > 1) {
                                        ++lossTotal;
                                        lossCount = 0;
                                        extraPaused = true;
                                    }

                                    animStep[1] = 2;
                                    break;
                                case 2:
                                    clearCharCache(x - 15, y + 5, frameIdxF[2], 38, 0, 31, 31);
                                    if (lossTotal > 0 && lossTotal % 5 == 0) {
                                        drawTally(2, x, y);
                                    }

                                    animStep[1] = 3;
                                    break;
                                case 3:
                                    clearCharCache(x - 18, y + 12, frameIdxF[2], 69, 0, 37, 31);
                                    if (lossTotal > 0 && lossTotal % 3 == 0) {
                                        ++bonusB;
                                    }

                                    if (lossTotal > 0 && lossTotal % 5 == 0) {
                                        drawTally(3, x, y);
                                    }

                                    active[1] = false;
                                    arrowMissed[1] = false;
                                    animStep[1] = 0;
                            }
                        } else {
                            switch (animStep[1]) {
                                case 0:
                                    clearCharCache(x - 6, y, frameIdxF[2], 0, 0, 13, 12);
                                    ++eventTimer;
                                    ++arrowIndex;
                                    lossTotal = 0;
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
                                    clearCharCache(x - 5, y, frameIdxF[3], 0, 0, 11, 10);
                                    animStep[2] = 1;
                                    playSound(25, false);
                                    break;
                                case 1:
                                    clearCharCache(x - 10, y + 2, frameIdxF[3], 11, 0, 20, 19);
                                    if (lossTotal > 0 && lossTotal % 5 == 0) {
                                        drawTally(1, x, y);
                                    }

                                    ++timerD;
                                    ++eventCount;
                                    eventTimer = 0;
                                    if (0 == 0 && eventCount > 1) {
                                        ++lossTotal;
                                        extraPaused = true;
                                        lossCount = 0;
                                    }

                                    animStep[2] = 2;
                                    break;
                                case 2:
                                    clearCharCache(x - 15, y + 5, frameIdxF[3], 31, 0, 30, 26);
                                    if (lossTotal > 0 && lossTotal % 5 == 0) {
                                        drawTally(2, x, y);
                                    }

                                    animStep[2] = 3;
                                    break;
                                case 3:
                                    clearCharCache(x - 14, y + 12, frameIdxF[3], 61, 0, 28, 26);
                                    if (lossTotal > 0 && lossTotal % 3 == 0) {
                                        ++bonusB;
                                    }

                                    if (lossTotal > 0 && lossTotal % 5 == 0) {
                                        drawTally(3, x, y);
                                    }

                                    active[2] = false;
                                    arrowMissed[2] = false;
                                    animStep[2] = 0;
                            }
                        } else {
                            switch (animStep[2]) {
                                case 0:
                                    clearCharCache(x - 5, y, frameIdxF[3], 0, 0, 11, 10);
                                    active[2] = false;
                                    arrowMissed[2] = false;
                                    ++eventTimer;
                                    ++arrowIndex;
                                    eventCount = 0;
                                    lossTotal = 0;
                                    animStep[2] = 0;
                            }
                        }
                }
            }
        }

        addPoints(centerX - 64, centerY - 73, 125);
        if (coinCount - timerA > 0) {
            updateTimer();
            clearHighlight(coinCount - timerA, 33, centerX - 64 + 29 + 8, centerY - 73 + 3, 8, 7, 0, 1);
        } else {
            clearHighlight(0, 33, centerX + 57, centerY - 69, 8, 7, 0, 1);
            clearHighlight(0, 33, centerX + 49, centerY - 69, 8, 7, 0, 1);
            switch (lossTotal) {
                case 0:
                    clearCharCache(centerX - 68, centerY - 11, frameIdxF[17], 0, 0, 28, 11);
                    clearCharCache(centerX + 43, centerY - 0, frameIdxF[17], 0, 11, 28, 8);
                    break;
                case 1:
                    clearCharCache(centerX - 35, centerY - 11, frameIdxF[17], 0, 0, 28, 11);
                    clearCharCache(centerX + 8, centerY - 0, frameIdxF[17], 0, 11, 28, 8);
                    break;
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                case 8:
                case 9:
                    addPoints(centerX - 14, centerY - 11, frameIdxF[17]);
                    break;
            }
            if (++lossTotal > 10) {
                lossTotal = 0;
                screenState = 63;
                if(dayNumber == 47){
                    endState = 1;
                    finished = true;
                    bonusStage = 2; frameIdxA[1] = 6; ++endCount;
                    spawnAt(tierThresholds[difficultyTier] + 12, screenWidth - 16);
                }
            }
        }

        drawRegion(gfx, centerX + 64, centerY - 49, titleImage, centerX - 67, centerY - 72, 3, 95);
    }

    // Draws one of the two sparkle layers around the center point.
    private static void drawPhase(int phase){
        switch(phase){
            case 0: {
                    clearCharCache(centerX -16, centerY + 8, frameIdxF[0], 30, 21, 5, 5);
                    clearCharCache(centerX -16, centerY + 8, frameIdxF[0], 30, 21, 5, 5);
                    clearCharCache(centerX -9, centerY + 16, frameIdxF[0], 30, 21, 5, 5);
                    clearCharCache(centerX + 12, centerY + 8, frameIdxF[0], 30, 21, 5, 5);
                    clearCharCache(centerX + 6, centerY + 16, frameIdxF[0], 30, 21, 5, 5);
                    clearCharCache(centerX -1, centerY + 23, frameIdxF[0], 30, 26, 5, 5);
                
                    clearCharCache(centerX -15, centerY - 2, frameIdxF[0], 23, 21, 7, 7);
                    clearCharCache(centerX + 9, centerY - 2, frameIdxF[0], 23, 21, 7, 7);
                    clearCharCache(centerX -5, centerY - 1, frameIdxF[0], 35, 21, 11, 11);
            }break;
            case 1:{
                clearCharCache(centerX -18, centerY + 14, frameIdxF[0], 46, 21, 7, 7);
                clearCharCache(centerX + 14, centerY + 14, frameIdxF[0], 46, 21, 7, 7);
                clearCharCache(centerX -8, centerY + 22, frameIdxF[0], 46, 21, 7, 7);
                clearCharCache(centerX + 6, centerY + 22, frameIdxF[0], 46, 21, 7, 7);
                
                clearCharCache(centerX - 22, centerY + 9, frameIdxF[0], 46, 28, 3, 3);
                clearCharCache(centerX + 20, centerY + 9, frameIdxF[0], 46, 28, 3, 3);
                clearCharCache(centerX - 27, centerY + 1, frameIdxF[0], 53, 21, 5, 5);
                clearCharCache(centerX + 23, centerY + 1, frameIdxF[0], 53, 21, 5, 5);
                clearCharCache(centerX - 30, centerY - 5, frameIdxF[0], 46, 28, 3, 3);
                clearCharCache(centerX + 28, centerY - 5, frameIdxF[0], 46, 28, 3, 3);
                clearCharCache(centerX - 33, centerY - 12, frameIdxF[0], 53, 21, 5, 5);
                clearCharCache(centerX + 29, centerY - 12, frameIdxF[0], 53, 21, 5, 5);
                
                clearCharCache(centerX -25, centerY - 25, frameIdxF[0], 58, 21, 11, 11);
                clearCharCache(centerX + 15, centerY - 25, frameIdxF[0], 58, 21, 11, 11);
                clearCharCache(centerX -6, centerY - 21, frameIdxF[0], 69, 21, 13, 13);
            }
        }
    }
}
