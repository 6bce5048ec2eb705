import javax.microedition.lcdui.Image;

final class GameScreen extends GameCanvas2 {
    private static String infoText;
    private static int   statusCode;
    private static boolean menuActive;
    private static int  blinkPhase;
    private static boolean messageDirty;
    private static boolean statusShown;
    private static int   messageState;
    private static byte  pressCount;
    private static int   pendingSlot;
    private static boolean hasPending;
    private static int  lastTick;
    private static int  coinCount;
    private static long frameTicks;
    private static long currentTicks;
    private static int  elapsedSeconds;
    private static int  cycleCounter;
    private static boolean paused2;
    private static byte  mode;
    private static byte  stepByteB;
    private static int   bonusAmount;
    private static int[] thresholds = { 30, 40, 50 };
    private static int   levelIndex;
    private static int[] arrowX = new int[8];
    private static int[] arrowY = new int[8];
    private static int[] groupType = new int[2];
    private static int[] groupSubtype = new int[2];
    private static boolean[] active = new boolean[3];
    private static int[] posX = new int[3];
    private static int[] posY = new int[3];
    private static boolean[] arrowMissed = new boolean[3];
    private static byte  bonusState;
    private static byte[] animStep = new byte[3];
    private static byte  hitCount;
    private static byte  choice;
    private static int[] cellKinds = new int[18];
    private static int[] cellValues = new int[18];
    private static int[] choiceValues = new int[3];
    private static int[] choiceFlags = new int[3];
    private static boolean finished;
    private static int   bonusStage;
    private static byte[] drawPhase = new byte[6];
    private static byte[] attackPhase = new byte[6];
    private static boolean altFlag;

    private static int   bonusCounter = 0;

    private static byte[] emptyBytes = new byte[0];
    private static boolean dispatchPending = false;
    private static int   focusIndex;

    private static void drawFramedTiles(int x, int y, int width, int height) {
        Image image;
        image = ImageCache.getImage(96);
        // clip to the top and bottom strips in turn and tile the border image across each
        for(int tileX=x;tileX<x+width;tileX+=10) {
            setClip(x, y, width, height-4);
        gfx.drawImage(image, tileX, y, 20);
            setClip(x, y+height-4, width, 4);
            gfx.drawImage(image, tileX, y+height-65, 20);
        }
        setClip(0, 0, screenWidth, screenHeight);
        if(height>65)
            fillRect(x, y+61, width, height-65, 6512045);
    }

    private static void drawShadowedText(int stringId, int x, int y, int anchor) {
        String text;
        text = ResourceLoader.getString(stringId);
        fontRegular.drawTextAligned(text, x+1, y+1, anchor);
        fontSmall.drawTextAligned(text, x, y, anchor);
    }

    private static void drawOutlinedText(int stringId, int x, int y, int anchor) {
        String text;
        text = ResourceLoader.getString(stringId);
        fontRegular.drawTextAligned(text, x-1, y, anchor);
        fontRegular.drawTextAligned(text, x+1, y, anchor);

        fontRegular.drawTextAligned(text, x, y-1, anchor);
        fontRegular.drawTextAligned(text, x, y+1, anchor);
        fontSmall.drawTextAligned(text, x, y, anchor);
    }

    private static void drawDoubleFrame(int x, int y, int width, int height) {
        fillRoundRect(x, y, width, height, 5, 5, 0);
        fillRoundRect(x+2, y+2, width-4, height-4, 5, 5, 16777215);
    }

    private static void drawGridPanel(int x, int y, int width, int height) {
        fillRect(x+15, y+15, 90, height-30, 16248774);
        for(int offset=16;offset<height-16;offset+=16) {
            drawMarker(3, x, y+offset);
            drawSymbol(4, x+120, y+offset, 24);
        }
        for(int offset=16;offset<104;offset+=16) {
            drawMarker(1, x+offset, y);
            drawSymbol(6, x+offset, y+height, 36);
        }
        drawMarker(0, x, y);
        drawSymbol(2, x+120, y, 24);
        drawSymbol(5, x, y+height, 36);
        drawSymbol(7, x+120, y+height, 40);
    }

    private static void drawPagedList(int x, int y, int width, int height, int style) {
        int rowCount; int rowY=0; 
        int centreX;
        BitmapFont gap;
        rowCount = height/15;
        rowY=y+7;
        centreX=x+width/2;
        if((style&8)!=0) {            rowY = y+(height-(rowCount*15)+15)/2;
            if(rowCount>messageCount) {
                rowCount=messageCount;
                rowY = y+(height-(rowCount*15)+15)/2;
            }
        }
        if(rowCount<messageCount) {
            rowCount--;
        }
        while(messageA*rowCount>=messageCount) messageA--;
        if(messageA<0) messageA=0;
        gap = (style&4)==0?fontRegular:fontSmall;
        for(int row=0;row<rowCount;row++) {
            int index;
            if((index=messageA*rowCount+row)<messageCount) {
                gap.drawTextAligned(messageLines[index], centreX, rowY, 3);
                if((style&2)!=0) fontSmall.drawTextAligned(messageLines[index], centreX-1, rowY-1, 3);
            }
            rowY += 15;
        }
        if(messageCount>rowCount) {
            rowY = y+height-1;
            if(messageA>0) {
                gap.drawTextAligned("<", centreX-20-(frameCounter%3), rowY, 33);
                if((style&2)!=0) fontSmall.drawTextAligned("<", centreX-20-1-(frameCounter%3), rowY-1, 33);
            }
            if((messageA+1)*rowCount<messageCount) {
                gap.drawTextAligned(">", centreX+20+(frameCounter%3), rowY, 33);
                if((style&2)!=0) fontSmall.drawTextAligned(">", centreX-1+20+(frameCounter%3), rowY-1, 33);
            }
            gap.drawTextAligned((String.valueOf(messageA+1))+"/"+(String.valueOf(1+(messageCount-1)/rowCount)), centreX, rowY, 33);
            if((style&2)!=0) fontSmall.drawTextAligned((String.valueOf(messageA+1))+"/"+(String.valueOf(1+(messageCount-1)/rowCount)), centreX-1, rowY-1, 33);
        }
    }

    private static void showMessageForCode(int code) {
        switch(code) {
        case 13:
            leftSoftKey = -13;
            drawMessageBox(ResourceLoader.getString(606), 120, 10, 2);
            break;
        case 1:
            leftSoftKey = -13;
            drawMessageBox(ResourceLoader.getString(643), 120, 10, 2);
            break;
        case 2:
            leftSoftKey = 774;
            rightSoftKey = 775;
            drawMessageBox(ResourceLoader.getString(644), 120, 10, 2);
            break;
        case 3:
            drawMessageBox(ResourceLoader.getString(645), 120, 10, 2);
            if(pressCount<5) pressCount++;
            else {
                if(screenState ==11) {
                    for(int idx=0;idx<11;idx++) customerScores[idx]=0;
                    for(int idx=0;idx<5;idx++) {
                        fieldArrayA[idx]=0;
                        fieldArrayB[idx]=0;
                    }
                    listIndex=0;
                    menuActive=false;
                    drawScreen(11,0);
                    if(dayNumber ==1 &&firstDayProgress==0) {
                        firstDayStage=1;
                        blinkPhase=1;
                    }
                }
                pressCount=0;
       streakCount=0;
            }
            break;
        case 4:
            leftSoftKey = -13;
            drawMessageBox(ResourceLoader.getString(646), 120, 10, 2);
            break;
        case 5:
            leftSoftKey = -13;
            drawMessageBox(ResourceLoader.getString(744), 120, 10, 2);
            break;
        case 9:
            leftSoftKey = -13;
            final String message = (ResourceLoader.getString(602)+String.valueOf(50));
            drawMessageBox(message, 120, 10, 2);
            break;
        case 12:
            leftSoftKey = -13;
            drawMessageBox(ResourceLoader.getString(605), 120, 10, 2);
            break;
        }
    }

    private static void drawMessageBox(String text, int width, int minHeight, int style) {
        int height;
        int top;
        int tileCount;
        messageCount = wrapText(text, fontRegular, width-10, messageLines);
        if((height=(messageCount*15)+15)<minHeight) height=minHeight;
        top=(screenHeight-height-13)/2;
        switch(style) {
        case 0:
            fillRoundRect(centerX-width/2, top, width, height, 5, 5, 4486067);
            fillRoundRect(centerX-width/2+1, top+1, width-2, height-2, 5, 5, 16777215);            break;
        case 1:
            fillRoundRect(centerX-width/2, top, width, height, 5, 5, 6242175);
            fillRoundRect(centerX-width/2+1, top+1, width-2, height-2, 5, 5, 14408703);
            fillRoundRect(centerX-width/2+4, top+4, width-8, height-8, 5, 5, 16777215);            break;
        case 2:
            tileCount = (1+width/10)*10;
            fillRect(centerX-tileCount/2-1, top, tileCount+2, height, 5913723);
            fillRect(centerX-tileCount/2, top+1, tileCount, height-2, 16777215);
            for(int tileX=centerX-tileCount/2;tileX<centerX+tileCount/2;tileX+=10) {
                drawMarker(17, tileX, top);
                drawMarker(19, tileX, top+5);
                drawMarker(19, tileX, (top+height)-7);
                drawMarker(18, tileX, (top+height)-3);
            }
            break;
        case 3:
            fillRect(centerX-width/2, top, width, height, 8331071);
            fillRect(centerX-width/2+1, top+1, width-2, height-2, 16711680);
            fillRect(centerX-width/2+3, top+3, width-6, height-6, 16777215);
            break;
        }
        int lineY=top+(height-((messageCount-1)*15))/2;
        for(int line=0;line<messageCount;line++) {
            fontRegular.drawTextAligned(messageLines[line], centerX, lineY, 3);
            lineY += 15;
        }
    }

    // positive soft key values are text ids, negative ones are symbol ids
    private static void flushPendingIcons() {
        if(leftSoftKey ==-1 && rightSoftKey ==-1 && centerSoftKey ==-1) return;
        if(softKeyBarShown) fillRect(0, screenHeight-13, screenWidth, 13, 0);
        softKeyBarShown=true;
        if(leftSoftKey !=-1) {
            if(leftSoftKey >0) {
                fontBold.drawTextById(leftSoftKey,1,screenHeight-1,36);            } else {
                drawSymbol(-leftSoftKey,1,screenHeight-1,36);
            }
            leftSoftKey =-1;
        }
        if(rightSoftKey !=-1) {
            if(rightSoftKey >0) {
                fontBold.drawTextById(rightSoftKey,screenWidth,screenHeight-1,40);
            } else {
                drawSymbol(-rightSoftKey,screenWidth-1,screenHeight-1,40);
            }
            rightSoftKey =-1;
        }
        if(centerSoftKey !=-1) {
            if(centerSoftKey >0) {
                fontBold.drawTextById(centerSoftKey,centerX,screenHeight-1,33);
            } else {
                drawSymbol(-centerSoftKey,centerX,screenHeight-1,33);
            }
            centerSoftKey =-1;
        }
    }

    private static void waitForFreeSlot() {
        while(shapeFlag) {
            customerIndex =randomInRange(0,6);
            if(!ingredientDone[customerIndex]) shapeFlag=false;
        }
    }

    private static void initSlot(int slot) {
        if(ingredientDone[slot]) return;
        shapeA[slot]=1;
        timerStarted=false;
        delayA=0;
        shapeFlag=true;
        if(ovenLevel <4) {
            if(!gameOver) {
                if(dayNumber ==1) {
                    if(shakeLimit <3) ingredientCost[slot]=0;
                    else if(shakeLimit >=3 && shakeLimit <=4) ingredientCost[slot]=1;
                    else if(shakeLimit >=5 && shakeLimit <=6) ingredientCost[slot]=2;
                } else ingredientCost[slot]=scrollTable[shakeLimit];
            } else ingredientCost[slot]=randomInRange(0, 3);
        } else if(ovenLevel >=4 && ovenLevel <7) {
            if(!gameOver) {
                ingredientCost[slot]=scrollTable[shakeLimit];
            } else ingredientCost[slot]=randomInRange(0, 4);
        } else if(ovenLevel >= 7 && ovenLevel < 11) {
            if(!gameOver) {
                ingredientCost[slot]=scrollTable[shakeLimit];
            } else ingredientCost[slot]=randomInRange(0, 5);
        } else if(ovenLevel >=11 && ovenLevel <19) {
            if(!gameOver) {
                ingredientCost[slot]=scrollTable[shakeLimit];
            } else ingredientCost[slot]=randomInRange(0, 6);
        }

        if(!gameOver) {
            if(dayNumber==1) orderKinds[slot]=slotOrder[shakeLimit];
            else orderKinds[slot]=slotOrder[shakeLimit];
        } else orderKinds[slot]=(byte)randomInRange(0,13);
        if(orderKinds[slot]==3) ingredientCost[slot]=7;

        shakeLimit++;

        switch(orderKinds[slot]) {
        case 2:
            orderDone[slot]=1;
            shapeE[slot]=2;
            break;
        case 3:
            orderDone[slot]=0;
            shapeE[slot]=1;
            break;
        case 6:
            orderDone[slot]=1;
            shapeE[slot]=2;
            break;
        case 10:
            orderDone[slot]=1;
            shapeE[slot]=2;
            break;
        case 12:
            orderDone[slot]=1;
            shapeE[slot]=2;
            break;
        case 11:
            orderDone[slot]=0;
            shapeE[slot]=0;
            break;
        case 1:
            orderDone[slot]=0;
            shapeE[slot]=0;
            break;
        case 5:
            orderDone[slot]=0;
            shapeE[slot]=0;
            break;
        case 9:
            orderDone[slot]=0;
            shapeE[slot]=0;
            break;
        case 7:
            orderDone[slot]=1;
            shapeE[slot]=2;
            break;
        case 8:
            orderDone[slot]=1;
            shapeE[slot]=2;
            break;
        case 0:
            orderDone[slot]=0;
            shapeE[slot]=0;
            break;
        case 4:
            orderDone[slot]=0;
            shapeE[slot]=1;
            break;
        }
        ingredientDone[slot]=true;
        ingredientQty[slot]=1;
        ingredientUsed[slot]=true;
        flagsA[slot]=false;
        countersB[slot]=0;
        timeStampsA[slot]=0;
        timeStampsB[slot]=0;
        countersA[slot]=0;
        countersD[slot]=0;
        beatTimes[slot]=0;

    }

    private static boolean allSlotsReady() {
        while(iconY <6) {
            if(!ingredientDone[iconY]) {
                iconY=0;
                return false;
            }
            iconY++;
        }
        iconY=0;
        return true;
    }

    private static void updateTimers() {
        for(int oven=0;oven<3;oven++) {
            if(ovenTimers[oven]==1 && ovenTimers2[oven]==3 &&ovenReady[oven]){
                ovenAmounts2[oven]++;
                if(ovenAmounts2[oven]%currentRate==0) {
                    ovenAmounts[oven]++;
                    if(ovenAmounts[oven]>=8) {
                        ovenAmounts[oven]=8;
                        ovenCounters[oven]++;
                        if(ovenTemps[oven]>1) {
                            ovenTimers[oven]=0;
                            ovenTimers2[oven]=0;
                            ovenTimers[oven]=2;
                            awardScore(oven);
                            ovenReady[oven]=false;
                        } else if(ovenCounters[oven]>rateBonus) {
                            ovenAmounts[oven]=9 ;
                            ovenTimers2[oven]=0;
                            ovenTimers[oven]=2; 
                            ovenReady[oven]=false;
                        }
                    }
                }
                if(ovenCounters[oven]>0) ovenCounters2[oven]++;
            }
        }
    }

    private static boolean allLanesDone() {
        for(int lane=0;lane<3;lane++) {
            if(!pizzaReady[lane]) return false;
        }
        return true;
    }

    private static void awardScore(int index) {
        if(ovenAmounts[index]<=3) {
            customerFlagsA[index]++;
            fieldArrayE[index]+=500;
        } else if(ovenAmounts[index]>3 && ovenAmounts[index]<8) {
            customerFlagsA[index]+=2;
            fieldArrayE[index]+=500;
        } else if(ovenAmounts[index]==8) customerFlagsA[index]+=5;
        else if(ovenAmounts[index]>8) fieldArrayE[index]+=500;
    }

    private static void advanceProgress(int amount) {
        if(progressMaxed==0) customerWait+=amount;
        if(customerWait>= progressThresholds[customerMood-1]) {
            if(progressMaxed==0) customerMood++;
            if(customerMood>16) {
                progressMaxed=1;
                customerMood=16;
                customerWait= progressThresholds[15];
            }
            if(customerMood==3) {
                unlockLevel=4;
                if(--attemptsLeft ==0) maxAttempts=60;
                else maxAttempts=0;
            } else unlockLevel++;
            if(progressMaxed==0) {
                levelUpPending=true;
                customerWait= progressThresholds[customerMood-1]-customerWait;
            }
        }
    }

    private static void findPendingLane() {
        for(int oven=0;oven<3;oven++) {
            if(ovenStates[oven]==1) {
                if(!ovenDone[oven]) {
                    hasPending=true;
                    pendingSlot=oven;
                    return;
                }
                hasPending=false;
            }
        }
    }

    private static void setCellKind(int slot, int kind) {
        switch(kind) {
        case 0:
        case 1:
            if(customerFlagsB[slot]==12) customerFlagsC[slot]=1;
            else if(customerFlagsB[slot] <9 || customerFlagsB[slot] >11) {
                if(customerFlagsB[slot] >=0 && customerFlagsB[slot]<=8) customerFlagsC[slot]=20;
            } else customerFlagsC[slot]=10;
            break;
        case 6:
        case 7:
        case 8:
        case 9:
        case 10:
        case 12:
            if(customerFlagsB[slot]==14) customerFlagsC[slot]=1;
            else if(customerFlagsB[slot] <12 || customerFlagsB[slot] >13) {
                if(customerFlagsB[slot] >=0 && customerFlagsB[slot]<=11) customerFlagsC[slot]=20;
            } else customerFlagsC[slot]=10;
            break;
        case 16:
        case 17:
            if(customerFlagsB[slot]==16) customerFlagsC[slot]=1;
            else if(customerFlagsB[slot] <14|| customerFlagsB[slot] >15) {
                if(customerFlagsB[slot] >=0 && customerFlagsB[slot]<=13) customerFlagsC[slot]=20;
            } else customerFlagsC[slot]=10;
            break;
        case 2:
        case 3:
        case 4:
        case 5:
            if(customerFlagsB[slot]==13) customerFlagsC[slot]=1;
            else if(customerFlagsB[slot] <11 || customerFlagsB[slot] >12) {
                if(customerFlagsB[slot] >=0 && customerFlagsB[slot]<=10) customerFlagsC[slot]=20;
            } else customerFlagsC[slot]=10;
            break;
        case 13:
        case 14:
        case 15:
        case 11:
            if(customerFlagsB[slot]==15) customerFlagsC[slot]=1;
            else if(customerFlagsB[slot] <13 || customerFlagsB[slot] >14) {
                if(customerFlagsB[slot] >=0 && customerFlagsB[slot]<=12) customerFlagsC[slot]=20;
            } else customerFlagsC[slot]=10;
        }
    }

    private static void startLane(int oven) {
        boolean[] flags = ovenFlags;
        ovenDone[oven]=false;
        flags[oven]=false;
        for(int lane=0;lane<3;lane++) {
            if(!pizzaReady[lane]) {
                timerY=lane;
                break;
            }
        }
        pizzaReady[timerY]=true;
        fieldArrayF[timerY]=fieldArrayE[oven];
        fieldArrayE[oven]=0;
        pizzaKinds[timerY]= ovenFlagsE[oven];
        customerFlagsB[timerY]= customerFlagsA[oven];
        if(!gameOver) advanceProgress(customerFlagsA[oven]);
        if(toppingCounts[pizzaKinds[timerY]]==0) {
            if(pizzaKinds[timerY]<4) setCellKind(timerY, pizzaKinds[timerY]);
            else if(pizzaKinds[timerY]==4) setCellKind(timerY,6);
            else if(pizzaKinds[timerY]==5) setCellKind(timerY,10);
        } else if(toppingCounts[pizzaKinds[timerY]]==1) {
            for(int kindIndex=0;kindIndex<2;kindIndex++) {
                if(pizzaKinds[timerY]==kindIndex) setCellKind(timerY, kindIndex+4);
            }
            if(pizzaKinds[timerY]==2) setCellKind(timerY,7);
            for(int kindIndex=3;kindIndex<6;kindIndex++) {
                if(pizzaKinds[timerY]==kindIndex) setCellKind(timerY, kindIndex+9);
            }
        } else if(toppingCounts[pizzaKinds[timerY]]==2) {
            for(int kindIndex=0;kindIndex<2;kindIndex++) {
                if(pizzaKinds[timerY]==kindIndex) setCellKind(timerY, kindIndex+8);
            }
            if(pizzaKinds[timerY]==2) setCellKind(timerY,11);
            for(int kindIndex=3;kindIndex<6;kindIndex++) {
                if(pizzaKinds[timerY]==kindIndex) setCellKind(timerY, kindIndex+12);
            }
        }
        if(ovenAmounts[oven]<=8 && ovenAmounts[oven]>=8) orderFlags[timerY]=false;
        else {
            if(ovenAmounts[oven]>8) orderFlags[timerY]=true;
            else orderFlags[timerY]=false;
            customerFlagsC[timerY]=20;
        }
        refreshLane(oven);
        ovenKinds[oven]=0;
   }

    private static void removeEntry(int shapeId) {
        for(int slot=0;slot<6;slot++) {
            if(shapeC[slot]==shapeId+1) {
                shapeC[slot]=60;
                shapeD[slot]=60;
                shapeByte--;
            }
        }
        for(int slot=0;slot<6;slot++) {
            if(shapeC[slot]==60 && slot<5) {
                shapeC[slot]=shapeC[slot+1];
        shapeC[slot+1]=60;
                shapeD[slot]=shapeD[slot+1];
                shapeD[slot+1]=60;
            }
        }
    }

    private static void tickCounter() {
        shakeCount ++;
        if(gameOver) orderSize++;
        if(shakeCount >=orderSize) {
            shakeCount =0;
            idleCount =0;
            cycleDone=true;
        }
    }

    private static boolean clampBonus(int index) {
        if(statsA[index]<0) {
            statsA[index]=0;
            shapeOn=true;
        }
        return shapeOn;
    }

    private static void adjustCursor(int key) {
        switch(key) {
        case 13:
            if(headerCol%2==0) {
                headerRow--;
                headerCol--;
        } else headerCol--;
            break;
        case 14:
           if(headerCol%2==0) {
                headerCol++;
            } else {
                headerRow++;
                headerCol++;
            }
            break;
        case 15:
            if(headerCol%2==0) {
                headerRow--;
                headerCol++;
            } else headerCol++;
            break;
        case 16:
           if(headerCol%2==0) {
                headerCol--;
            } else {
                headerRow++;
                headerCol--;
            }
            break;
        }
    }

}
