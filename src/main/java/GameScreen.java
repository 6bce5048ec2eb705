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
    private static int shownRecipe = -1;
    private static boolean hintShown;
    private static int loadProgress;
    private static int bonusFlag;
    private static boolean comboActive;
    private static int customerIndex;
    private static int resultKind;
    private static boolean resultShown;
    private static int cursorPhase;
    private static int cursorDelta;
    private static int iconY;
    private static int endCount;
    private static boolean softKeyBarShown;

    private static void drawFramedTiles(int x, int y, int width, int height) {
        Image image;
        image = ImageCache.getImage(96);
        // clip to the top and bottom strips in turn and tile the border image across each
        for(int tileX=x;tileX<x+width;tileX+=10) {
            setClipRect(x, y, width, height-4);
        gfx.drawImage(image, tileX, y, 20);
            setClipRect(x, y+height-4, width, 4);
            gfx.drawImage(image, tileX, y+height-65, 20);
        }
        setClipRect(0, 0, screenWidth, screenHeight);
        if(height>65)
            fillRectColor(x, y+61, width, height-65, 6512045);
    }

    private static void drawShadowedText(int stringId, int x, int y, int anchor) {
        String text;
        text = ResourceLoader.getString(stringId);
        fontLarge.drawTextAligned(text, x+1, y+1, anchor);
        fontSmall.drawTextAligned(text, x, y, anchor);
    }

    private static void drawOutlinedText(int stringId, int x, int y, int anchor) {
        String text;
        text = ResourceLoader.getString(stringId);
        fontLarge.drawTextAligned(text, x-1, y, anchor);
        fontLarge.drawTextAligned(text, x+1, y, anchor);

        fontLarge.drawTextAligned(text, x, y-1, anchor);
        fontLarge.drawTextAligned(text, x, y+1, anchor);
        fontSmall.drawTextAligned(text, x, y, anchor);
    }

    private static void drawDoubleFrame(int x, int y, int width, int height) {
        fillRoundRect(x, y, width, height, 5, 5, 0);
        fillRoundRect(x+2, y+2, width-4, height-4, 5, 5, 16777215);
    }

    private static void drawGridPanel(int x, int y, int width, int height) {
        fillRectColor(x+15, y+15, 90, height-30, 16248774);
        for(int offset=16;offset<height-16;offset+=16) {
            drawIconAt(3, x, y+offset);
            drawIconCentered(4, x+120, y+offset, 24);
        }
        for(int offset=16;offset<104;offset+=16) {
            drawIconAt(1, x+offset, y);
            drawIconCentered(6, x+offset, y+height, 36);
        }
        drawIconAt(0, x, y);
        drawIconCentered(2, x+120, y, 24);
        drawIconCentered(5, x, y+height, 36);
        drawIconCentered(7, x+120, y+height, 40);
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
        while(messageScroll*rowCount>=messageCount) messageScroll--;
        if(messageScroll<0) messageScroll=0;
        gap = (style&4)==0?fontLarge:fontSmall;
        for(int row=0;row<rowCount;row++) {
            int index;
            if((index=messageScroll*rowCount+row)<messageCount) {
                gap.drawTextAligned(messageLines[index], centreX, rowY, 3);
                if((style&2)!=0) fontSmall.drawTextAligned(messageLines[index], centreX-1, rowY-1, 3);
            }
            rowY += 15;
        }
        if(messageCount>rowCount) {
            rowY = y+height-1;
            if(messageScroll>0) {
                gap.drawTextAligned("<", centreX-20-(frameCount%3), rowY, 33);
                if((style&2)!=0) fontSmall.drawTextAligned("<", centreX-20-1-(frameCount%3), rowY-1, 33);
            }
            if((messageScroll+1)*rowCount<messageCount) {
                gap.drawTextAligned(">", centreX+20+(frameCount%3), rowY, 33);
                if((style&2)!=0) fontSmall.drawTextAligned(">", centreX-1+20+(frameCount%3), rowY-1, 33);
            }
            gap.drawTextAligned((String.valueOf(messageScroll+1))+"/"+(String.valueOf(1+(messageCount-1)/rowCount)), centreX, rowY, 33);
            if((style&2)!=0) fontSmall.drawTextAligned((String.valueOf(messageScroll+1))+"/"+(String.valueOf(1+(messageCount-1)/rowCount)), centreX-1, rowY-1, 33);
        }
    }

    private static void showMessageForCode(int code) {
        switch(code) {
        case 13:
            selectedRow = -13;
            drawMessageBox(ResourceLoader.getString(606), 120, 10, 2);
            break;
        case 1:
            selectedRow = -13;
            drawMessageBox(ResourceLoader.getString(643), 120, 10, 2);
            break;
        case 2:
            selectedRow = 774;
            selectedColumn = 775;
            drawMessageBox(ResourceLoader.getString(644), 120, 10, 2);
            break;
        case 3:
            drawMessageBox(ResourceLoader.getString(645), 120, 10, 2);
            if(pressCount<5) pressCount++;
            else {
                if(screenState ==11) {
                    for(int idx=0;idx<11;idx++) customerScores[idx]=0;
                    for(int idx=0;idx<5;idx++) {
                        rankScores[idx]=0;
                        rankDays[idx]=0;
                    }
                    indexY=0;
                    menuActive=false;
                    drawScreen(11,0);
                    if(dayNumber ==1 &&fieldK2==0) {
                        fieldH=1;
                        blinkPhase=1;
                    }
                }
                pressCount=0;
       streakCount=0;
            }
            break;
        case 4:
            selectedRow = -13;
            drawMessageBox(ResourceLoader.getString(646), 120, 10, 2);
            break;
        case 5:
            selectedRow = -13;
            drawMessageBox(ResourceLoader.getString(744), 120, 10, 2);
            break;
        case 9:
            selectedRow = -13;
            final String message = (ResourceLoader.getString(602)+String.valueOf(50));
            drawMessageBox(message, 120, 10, 2);
            break;
        case 12:
            selectedRow = -13;
            drawMessageBox(ResourceLoader.getString(605), 120, 10, 2);
            break;
        }
    }

    private static void drawMessageBox(String text, int width, int minHeight, int style) {
        int height;
        int top;
        int tileCount;
        messageCount = wrapText(text, fontLarge, width-10, messageLines);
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
            fillRectColor(centerX-tileCount/2-1, top, tileCount+2, height, 5913723);
            fillRectColor(centerX-tileCount/2, top+1, tileCount, height-2, 16777215);
            for(int tileX=centerX-tileCount/2;tileX<centerX+tileCount/2;tileX+=10) {
                drawIconAt(17, tileX, top);
                drawIconAt(19, tileX, top+5);
                drawIconAt(19, tileX, (top+height)-7);
                drawIconAt(18, tileX, (top+height)-3);
            }
            break;
        case 3:
            fillRectColor(centerX-width/2, top, width, height, 8331071);
            fillRectColor(centerX-width/2+1, top+1, width-2, height-2, 16711680);
            fillRectColor(centerX-width/2+3, top+3, width-6, height-6, 16777215);
            break;
        }
        int lineY=top+(height-((messageCount-1)*15))/2;
        for(int line=0;line<messageCount;line++) {
            fontLarge.drawTextAligned(messageLines[line], centerX, lineY, 3);
            lineY += 15;
        }
    }

    // positive soft key values are text ids, negative ones are symbol ids
    private static void flushPendingIcons() {
        if(selectedRow ==-1 && selectedColumn ==-1 && highlightPrev ==-1) return;
        if(softKeyBarShown) fillRectColor(0, screenHeight-13, screenWidth, 13, 0);
        softKeyBarShown=true;
        if(selectedRow !=-1) {
            if(selectedRow >0) {
                fontNumbers.drawTextById(selectedRow,1,screenHeight-1,36);            } else {
                drawIconCentered(-selectedRow,1,screenHeight-1,36);
            }
            selectedRow =-1;
        }
        if(selectedColumn !=-1) {
            if(selectedColumn >0) {
                fontNumbers.drawTextById(selectedColumn,screenWidth,screenHeight-1,40);
            } else {
                drawIconCentered(-selectedColumn,screenWidth-1,screenHeight-1,40);
            }
            selectedColumn =-1;
        }
        if(highlightPrev !=-1) {
            if(highlightPrev >0) {
                fontNumbers.drawTextById(highlightPrev,centerX,screenHeight-1,33);
            } else {
                drawIconCentered(-highlightPrev,centerX,screenHeight-1,33);
            }
            highlightPrev =-1;
        }
    }

    private static void waitForFreeSlot() {
        while(shapeFlag) {
            customerIndex =randomRange(0,6);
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
                    if(shakeLimit <3) ingredientTimes[slot]=0;
                    else if(shakeLimit >=3 && shakeLimit <=4) ingredientTimes[slot]=1;
                    else if(shakeLimit >=5 && shakeLimit <=6) ingredientTimes[slot]=2;
                } else ingredientTimes[slot]=scrollTable[shakeLimit];
            } else ingredientTimes[slot]=randomRange(0, 3);
        } else if(ovenLevel >=4 && ovenLevel <7) {
            if(!gameOver) {
                ingredientTimes[slot]=scrollTable[shakeLimit];
            } else ingredientTimes[slot]=randomRange(0, 4);
        } else if(ovenLevel >= 7 && ovenLevel < 11) {
            if(!gameOver) {
                ingredientTimes[slot]=scrollTable[shakeLimit];
            } else ingredientTimes[slot]=randomRange(0, 5);
        } else if(ovenLevel >=11 && ovenLevel <19) {
            if(!gameOver) {
                ingredientTimes[slot]=scrollTable[shakeLimit];
            } else ingredientTimes[slot]=randomRange(0, 6);
        }

        if(!gameOver) {
            if(dayNumber==1) customerOrders[slot]=slotOrder[shakeLimit];
            else customerOrders[slot]=slotOrder[shakeLimit];
        } else customerOrders[slot]=(byte)randomRange(0,13);
        if(customerOrders[slot]==3) ingredientTimes[slot]=7;

        shakeLimit++;

        switch(customerOrders[slot]) {
        case 2:
            tableStates[slot]=1;
            shapeE[slot]=2;
            break;
        case 3:
            tableStates[slot]=0;
            shapeE[slot]=1;
            break;
        case 6:
            tableStates[slot]=1;
            shapeE[slot]=2;
            break;
        case 10:
            tableStates[slot]=1;
            shapeE[slot]=2;
            break;
        case 12:
            tableStates[slot]=1;
            shapeE[slot]=2;
            break;
        case 11:
            tableStates[slot]=0;
            shapeE[slot]=0;
            break;
        case 1:
            tableStates[slot]=0;
            shapeE[slot]=0;
            break;
        case 5:
            tableStates[slot]=0;
            shapeE[slot]=0;
            break;
        case 9:
            tableStates[slot]=0;
            shapeE[slot]=0;
            break;
        case 7:
            tableStates[slot]=1;
            shapeE[slot]=2;
            break;
        case 8:
            tableStates[slot]=1;
            shapeE[slot]=2;
            break;
        case 0:
            tableStates[slot]=0;
            shapeE[slot]=0;
            break;
        case 4:
            tableStates[slot]=0;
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
            ovenCrusts[index]++;
            fieldArrayE[index]+=500;
        } else if(ovenAmounts[index]>3 && ovenAmounts[index]<8) {
            ovenCrusts[index]+=2;
            fieldArrayE[index]+=500;
        } else if(ovenAmounts[index]==8) ovenCrusts[index]+=5;
        else if(ovenAmounts[index]>8) fieldArrayE[index]+=500;
    }

    private static void advanceProgress(int amount) {
        if(fieldD==0) customerWait+=amount;
        if(customerWait>= frameWidths[customerMood-1]) {
            if(fieldD==0) customerMood++;
            if(customerMood>16) {
                fieldD=1;
                customerMood=16;
                customerWait= frameWidths[15];
            }
            if(customerMood==3) {
                fieldX=4;
                if(--attemptsLeft ==0) maxAttempts=60;
                else maxAttempts=0;
            } else fieldX++;
            if(fieldD==0) {
                fieldE=true;
                customerWait= frameWidths[customerMood-1]-customerWait;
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
            if(ovenSauces[slot]==12) ovenSlices[slot]=1;
            else if(ovenSauces[slot] <9 || ovenSauces[slot] >11) {
                if(ovenSauces[slot] >=0 && ovenSauces[slot]<=8) ovenSlices[slot]=20;
            } else ovenSlices[slot]=10;
            break;
        case 6:
        case 7:
        case 8:
        case 9:
        case 10:
        case 12:
            if(ovenSauces[slot]==14) ovenSlices[slot]=1;
            else if(ovenSauces[slot] <12 || ovenSauces[slot] >13) {
                if(ovenSauces[slot] >=0 && ovenSauces[slot]<=11) ovenSlices[slot]=20;
            } else ovenSlices[slot]=10;
            break;
        case 16:
        case 17:
            if(ovenSauces[slot]==16) ovenSlices[slot]=1;
            else if(ovenSauces[slot] <14|| ovenSauces[slot] >15) {
                if(ovenSauces[slot] >=0 && ovenSauces[slot]<=13) ovenSlices[slot]=20;
            } else ovenSlices[slot]=10;
            break;
        case 2:
        case 3:
        case 4:
        case 5:
            if(ovenSauces[slot]==13) ovenSlices[slot]=1;
            else if(ovenSauces[slot] <11 || ovenSauces[slot] >12) {
                if(ovenSauces[slot] >=0 && ovenSauces[slot]<=10) ovenSlices[slot]=20;
            } else ovenSlices[slot]=10;
            break;
        case 13:
        case 14:
        case 15:
        case 11:
            if(ovenSauces[slot]==15) ovenSlices[slot]=1;
            else if(ovenSauces[slot] <13 || ovenSauces[slot] >14) {
                if(ovenSauces[slot] >=0 && ovenSauces[slot]<=12) ovenSlices[slot]=20;
            } else ovenSlices[slot]=10;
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
        trayItems[timerY]= ovenPizzas[oven];
        ovenSauces[timerY]= ovenCrusts[oven];
        if(!gameOver) advanceProgress(ovenCrusts[oven]);
        if(toppingCounts[trayItems[timerY]]==0) {
            if(trayItems[timerY]<4) setCellKind(timerY, trayItems[timerY]);
            else if(trayItems[timerY]==4) setCellKind(timerY,6);
            else if(trayItems[timerY]==5) setCellKind(timerY,10);
        } else if(toppingCounts[trayItems[timerY]]==1) {
            for(int kindIndex=0;kindIndex<2;kindIndex++) {
                if(trayItems[timerY]==kindIndex) setCellKind(timerY, kindIndex+4);
            }
            if(trayItems[timerY]==2) setCellKind(timerY,7);
            for(int kindIndex=3;kindIndex<6;kindIndex++) {
                if(trayItems[timerY]==kindIndex) setCellKind(timerY, kindIndex+9);
            }
        } else if(toppingCounts[trayItems[timerY]]==2) {
            for(int kindIndex=0;kindIndex<2;kindIndex++) {
                if(trayItems[timerY]==kindIndex) setCellKind(timerY, kindIndex+8);
            }
            if(trayItems[timerY]==2) setCellKind(timerY,11);
            for(int kindIndex=3;kindIndex<6;kindIndex++) {
                if(trayItems[timerY]==kindIndex) setCellKind(timerY, kindIndex+12);
            }
        }
        if(ovenAmounts[oven]<=8 && ovenAmounts[oven]>=8) ovenLocked[timerY]=false;
        else {
            if(ovenAmounts[oven]>8) ovenLocked[timerY]=true;
            else ovenLocked[timerY]=false;
            ovenSlices[timerY]=20;
        }
        resetOven(oven);
        ovenPizzas[oven]=0;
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
            flagBT=true;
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
