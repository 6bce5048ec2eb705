import java.util.Random;
import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

final class GameScreen extends GameCanvas2 {
    private static String infoText;
    private static int   statusCode;
    private static boolean shopPanelOpen;
    private static int  portraitSide;
    private static boolean messageDirty;
    private static boolean statusShown;
    private static int   messageState;
    private static byte  thanksFrames;
    private static int   freeOven;
    private static boolean hasFreeOven;
    private static int  lastTick;
    private static int  timeLimit;
    private static long timerStartTick;
    private static long currentTicks;
    private static int  elapsedSeconds;
    private static int  cycleCounter;
    private static boolean miniTimerStarted;
    private static byte  tossMeter;
    private static byte  endSceneStep;
    private static int   bonusAmount;
    private static int[] thresholds = { 30, 40, 50 };
    private static int   levelIndex;
    private static int[] arrowX = new int[8];
    private static int[] arrowY = new int[8];
    private static int[] arrowPaths = new int[2];
    private static int[] arrowKinds = new int[2];
    private static boolean[] columnPressed = new boolean[3];
    private static int[] columnArrowX = new int[3];
    private static int[] columnArrowY = new int[3];
    private static boolean[] columnArmed = new boolean[3];
    private static byte  bigShowOn;
    private static byte[] animStep = new byte[3];
    private static byte  hitCount;
    private static byte  missedArrows;
    private static int[] sauceNeeds = new int[18];
    private static int[] cheeseNeeds = new int[18];
    private static int[] sauceByTier = new int[3];
    private static int[] cheeseByTier = new int[3];
    private static boolean finished;
    private static int   resultStep;
    private static byte[] kneadFxFrames = new byte[6];
    private static byte[] kneadDoneSteps = new byte[6];
    private static boolean missHintShown;

    private static int   tableOffset = 0;

    private static byte[] emptyBytes = new byte[0];
    private static boolean dispatchPending = false;
    private static int   pendingKey;
    private static int shownGrocerItem = -1;
    private static boolean hintShown;
    private static int loadProgress;
    private static int bonusFlag;
    private static boolean comboActive;
    private static int customerIndex;
    private static int tableAtPlayer;
    private static int guestAtPlayer;
    private static int tableScanIndex;
    private static boolean softKeyBarShown;

    private static void drawFramedTiles(int x, int y, int width, int height) {
        Image image;
        image = ImageCache.getImage(96);
        // clip to the top and bottom strips in turn and tile the border image across each
        for(int tileX=x;tileX<x+width;tileX+=10) {
            setClipRect(x, y, width, height-4);
        gfx.drawImage(image, tileX, y, Graphics.TOP | Graphics.LEFT);
            setClipRect(x, y+height-4, width, 4);
            gfx.drawImage(image, tileX, y+height-65, Graphics.TOP | Graphics.LEFT);
        }
        setClipRect(0, 0, screenWidth, screenHeight);
        if(height>65)
            fillRectColor(x, y+61, width, height-65, 6512045);
    }

    private static void drawShadowedText(int stringId, int x, int y, int anchor) {
        String text;
        text = ResourceLoader.getString(stringId);
        fontDark.drawTextAligned(text, x+1, y+1, anchor);
        fontLight.drawTextAligned(text, x, y, anchor);
    }

    private static void drawOutlinedText(int stringId, int x, int y, int anchor) {
        String text;
        text = ResourceLoader.getString(stringId);
        fontDark.drawTextAligned(text, x-1, y, anchor);
        fontDark.drawTextAligned(text, x+1, y, anchor);

        fontDark.drawTextAligned(text, x, y-1, anchor);
        fontDark.drawTextAligned(text, x, y+1, anchor);
        fontLight.drawTextAligned(text, x, y, anchor);
    }

    private static void drawDoubleFrame(int x, int y, int width, int height) {
        fillRoundRect(x, y, width, height, 5, 5, 0);
        fillRoundRect(x+2, y+2, width-4, height-4, 5, 5, 16777215);
    }

    private static void drawMenuPanel(int x, int y, int width, int height) {
        fillRectColor(x+15, y+15, 90, height-30, 16248774);
        for(int offset=16;offset<height-16;offset+=16) {
            drawIconAt(3, x, y+offset);
            drawIconAnchored(4, x+120, y+offset, Graphics.TOP | Graphics.RIGHT);
        }
        for(int offset=16;offset<104;offset+=16) {
            drawIconAt(1, x+offset, y);
            drawIconAnchored(6, x+offset, y+height, Graphics.BOTTOM | Graphics.LEFT);
        }
        drawIconAt(0, x, y);
        drawIconAnchored(2, x+120, y, Graphics.TOP | Graphics.RIGHT);
        drawIconAnchored(5, x, y+height, Graphics.BOTTOM | Graphics.LEFT);
        drawIconAnchored(7, x+120, y+height, Graphics.BOTTOM | Graphics.RIGHT);
    }

    private static void drawPagedList(int x, int y, int width, int height, int style) {
        int rowCount; int rowY=0; 
        int centreX;
        BitmapFont gap;
        rowCount = height/15;
        rowY=y+7;
        centreX=x+width/2;
        if((style&8)!=0) {            rowY = y+(height-(rowCount*15)+15)/2;
            if(rowCount>messageLineCount) {
                rowCount=messageLineCount;
                rowY = y+(height-(rowCount*15)+15)/2;
            }
        }
        if(rowCount<messageLineCount) {
            rowCount--;
        }
        while(messageScroll*rowCount>=messageLineCount) messageScroll--;
        if(messageScroll<0) messageScroll=0;
        gap = (style&4)==0?fontDark:fontLight;
        for(int row=0;row<rowCount;row++) {
            int index;
            if((index=messageScroll*rowCount+row)<messageLineCount) {
                gap.drawTextAligned(messageLines[index], centreX, rowY, Graphics.VCENTER | Graphics.HCENTER);
                if((style&2)!=0) fontLight.drawTextAligned(messageLines[index], centreX-1, rowY-1, Graphics.VCENTER | Graphics.HCENTER);
            }
            rowY += 15;
        }
        if(messageLineCount>rowCount) {
            rowY = y+height-1;
            if(messageScroll>0) {
                gap.drawTextAligned("<", centreX-20-(frameCount%3), rowY, Graphics.BOTTOM | Graphics.HCENTER);
                if((style&2)!=0) fontLight.drawTextAligned("<", centreX-20-1-(frameCount%3), rowY-1, Graphics.BOTTOM | Graphics.HCENTER);
            }
            if((messageScroll+1)*rowCount<messageLineCount) {
                gap.drawTextAligned(">", centreX+20+(frameCount%3), rowY, Graphics.BOTTOM | Graphics.HCENTER);
                if((style&2)!=0) fontLight.drawTextAligned(">", centreX-1+20+(frameCount%3), rowY-1, Graphics.BOTTOM | Graphics.HCENTER);
            }
            gap.drawTextAligned((String.valueOf(messageScroll+1))+"/"+(String.valueOf(1+(messageLineCount-1)/rowCount)), centreX, rowY, Graphics.BOTTOM | Graphics.HCENTER);
            if((style&2)!=0) fontLight.drawTextAligned((String.valueOf(messageScroll+1))+"/"+(String.valueOf(1+(messageLineCount-1)/rowCount)), centreX-1, rowY-1, Graphics.BOTTOM | Graphics.HCENTER);
        }
    }

    private static void showMessageForCode(int code) {
        switch(code) {
        case 13:
            softKeyLeft = -13;
            drawMessageBox(ResourceLoader.getString(606), 120, 10, 2);
            break;
        case 1:
            softKeyLeft = -13;
            drawMessageBox(ResourceLoader.getString(643), 120, 10, 2);
            break;
        case 2:
            softKeyLeft = 774;
            softKeyRight = 775;
            drawMessageBox(ResourceLoader.getString(644), 120, 10, 2);
            break;
        case 3:
            drawMessageBox(ResourceLoader.getString(645), 120, 10, 2);
            if(thanksFrames<5) thanksFrames++;
            else {
                if(screenState ==11) {
                    for(int idx=0;idx<11;idx++) grocerQty[idx]=0;
                    for(int idx=0;idx<5;idx++) {
                        basicNeeds[idx]=0;
                        rankDays[idx]=0;
                    }
                    grocerCursor=0;
                    shopPanelOpen=false;
                    drawBackdrop(11,0);
                    if(dayNumber ==1 &&townTourDone==0) {
                        dialogOn=1;
                        portraitSide=1;
                    }
                }
                thanksFrames=0;
       popupCode=0;
            }
            break;
        case 4:
            softKeyLeft = -13;
            drawMessageBox(ResourceLoader.getString(646), 120, 10, 2);
            break;
        case 5:
            softKeyLeft = -13;
            drawMessageBox(ResourceLoader.getString(744), 120, 10, 2);
            break;
        case 9:
            softKeyLeft = -13;
            final String message = (ResourceLoader.getString(602)+String.valueOf(50));
            drawMessageBox(message, 120, 10, 2);
            break;
        case 12:
            softKeyLeft = -13;
            drawMessageBox(ResourceLoader.getString(605), 120, 10, 2);
            break;
        }
    }

    private static void drawMessageBox(String text, int width, int minHeight, int style) {
        int height;
        int top;
        int tileCount;
        messageLineCount = wrapText(text, fontDark, width-10, messageLines);
        if((height=(messageLineCount*15)+15)<minHeight) height=minHeight;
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
        int lineY=top+(height-((messageLineCount-1)*15))/2;
        for(int line=0;line<messageLineCount;line++) {
            fontDark.drawTextAligned(messageLines[line], centerX, lineY, Graphics.VCENTER | Graphics.HCENTER);
            lineY += 15;
        }
    }

    // positive soft key values are text ids, negative ones are symbol ids
    private static void drawSoftKeys() {
        if(softKeyLeft ==-1 && softKeyRight ==-1 && softKeyCenter ==-1) return;
        if(softKeyBarShown) fillRectColor(0, screenHeight-13, screenWidth, 13, 0);
        softKeyBarShown=true;
        if(softKeyLeft !=-1) {
            if(softKeyLeft >0) {
                fontSoftKeys.drawTextById(softKeyLeft,1,screenHeight-1, Graphics.BOTTOM | Graphics.LEFT);            } else {
                drawIconAnchored(-softKeyLeft,1,screenHeight-1, Graphics.BOTTOM | Graphics.LEFT);
            }
            softKeyLeft =-1;
        }
        if(softKeyRight !=-1) {
            if(softKeyRight >0) {
                fontSoftKeys.drawTextById(softKeyRight,screenWidth,screenHeight-1, Graphics.BOTTOM | Graphics.RIGHT);
            } else {
                drawIconAnchored(-softKeyRight,screenWidth-1,screenHeight-1, Graphics.BOTTOM | Graphics.RIGHT);
            }
            softKeyRight =-1;
        }
        if(softKeyCenter !=-1) {
            if(softKeyCenter >0) {
                fontSoftKeys.drawTextById(softKeyCenter,centerX,screenHeight-1, Graphics.BOTTOM | Graphics.HCENTER);
            } else {
                drawIconAnchored(-softKeyCenter,centerX,screenHeight-1, Graphics.BOTTOM | Graphics.HCENTER);
            }
            softKeyCenter =-1;
        }
    }

    private static void pickFreeSeat() {
        while(seekingSeat) {
            customerIndex =randomRange(0,6);
            if(!seatTaken[customerIndex]) seekingSeat=false;
        }
    }

    private static void seatGuest(int slot) {
        if(seatTaken[slot]) return;
        customerPhases[slot]=1;
        timerStarted=false;
        pausedTick=0;
        seekingSeat=true;
        if(recipesKnown <4) {
            if(!freePlay) {
                if(dayNumber ==1) {
                    if(guestsArrived <3) guestOrders[slot]=0;
                    else if(guestsArrived >=3 && guestsArrived <=4) guestOrders[slot]=1;
                    else if(guestsArrived >=5 && guestsArrived <=6) guestOrders[slot]=2;
                } else guestOrders[slot]=shuffledKinds[guestsArrived];
            } else guestOrders[slot]=randomRange(0, 3);
        } else if(recipesKnown >=4 && recipesKnown <7) {
            if(!freePlay) {
                guestOrders[slot]=shuffledKinds[guestsArrived];
            } else guestOrders[slot]=randomRange(0, 4);
        } else if(recipesKnown >= 7 && recipesKnown < 11) {
            if(!freePlay) {
                guestOrders[slot]=shuffledKinds[guestsArrived];
            } else guestOrders[slot]=randomRange(0, 5);
        } else if(recipesKnown >=11 && recipesKnown <19) {
            if(!freePlay) {
                guestOrders[slot]=shuffledKinds[guestsArrived];
            } else guestOrders[slot]=randomRange(0, 6);
        }

        if(!freePlay) {
            if(dayNumber==1) guestKinds[slot]=arrivalKinds[guestsArrived];
            else guestKinds[slot]=arrivalKinds[guestsArrived];
        } else guestKinds[slot]=(byte)randomRange(0,13);
        if(guestKinds[slot]==3) guestOrders[slot]=7;

        guestsArrived++;

        switch(guestKinds[slot]) {
        case 2:
            guestSides[slot]=1;
            patienceTiers[slot]=2;
            break;
        case 3:
            guestSides[slot]=0;
            patienceTiers[slot]=1;
            break;
        case 6:
            guestSides[slot]=1;
            patienceTiers[slot]=2;
            break;
        case 10:
            guestSides[slot]=1;
            patienceTiers[slot]=2;
            break;
        case 12:
            guestSides[slot]=1;
            patienceTiers[slot]=2;
            break;
        case 11:
            guestSides[slot]=0;
            patienceTiers[slot]=0;
            break;
        case 1:
            guestSides[slot]=0;
            patienceTiers[slot]=0;
            break;
        case 5:
            guestSides[slot]=0;
            patienceTiers[slot]=0;
            break;
        case 9:
            guestSides[slot]=0;
            patienceTiers[slot]=0;
            break;
        case 7:
            guestSides[slot]=1;
            patienceTiers[slot]=2;
            break;
        case 8:
            guestSides[slot]=1;
            patienceTiers[slot]=2;
            break;
        case 0:
            guestSides[slot]=0;
            patienceTiers[slot]=0;
            break;
        case 4:
            guestSides[slot]=0;
            patienceTiers[slot]=1;
            break;
        }
        seatTaken[slot]=true;
        guestSeated[slot]=1;
        bubbleShown[slot]=true;
        waitStarted[slot]=false;
        waitSavedTicks[slot]=0;
        waitStartTicks[slot]=0;
        waitNowTicks[slot]=0;
        waitSteps[slot]=0;
        waitTicks[slot]=0;
        seatTicks[slot]=0;

    }

    private static boolean allSeatsTaken() {
        while(tableScanIndex <6) {
            if(!seatTaken[tableScanIndex]) {
                tableScanIndex=0;
                return false;
            }
            tableScanIndex++;
        }
        tableScanIndex=0;
        return true;
    }

    private static void updateOvens() {
        for(int oven=0;oven<3;oven++) {
            if(ovenPhases[oven]==1 && ovenPhaseSteps[oven]==3 &&ovenBaking[oven]){
                ovenBakeTicks[oven]++;
                if(ovenBakeTicks[oven]%bakeTickRate==0) {
                    ovenBakeLevels[oven]++;
                    if(ovenBakeLevels[oven]>=8) {
                        ovenBakeLevels[oven]=8;
                        ovenDoneSteps[oven]++;
                        if(ovenModels[oven]>1) {
                            ovenPhases[oven]=0;
                            ovenPhaseSteps[oven]=0;
                            ovenPhases[oven]=2;
                            awardScore(oven);
                            ovenBaking[oven]=false;
                        } else if(ovenDoneSteps[oven]>burnGrace) {
                            ovenBakeLevels[oven]=9 ;
                            ovenPhaseSteps[oven]=0;
                            ovenPhases[oven]=2; 
                            ovenBaking[oven]=false;
                        }
                    }
                }
                if(ovenDoneSteps[oven]>0) ovenDoneTicks[oven]++;
            }
        }
    }

    private static boolean allTraysFull() {
        for(int lane=0;lane<3;lane++) {
            if(!pizzaReady[lane]) return false;
        }
        return true;
    }

    private static void awardScore(int oven) {
        if(ovenBakeLevels[oven]<=3) {
            ovenPoints[oven]++;
            ovenPenalties[oven]+=500;
        } else if(ovenBakeLevels[oven]>3 && ovenBakeLevels[oven]<8) {
            ovenPoints[oven]+=2;
            ovenPenalties[oven]+=500;
        } else if(ovenBakeLevels[oven]==8) ovenPoints[oven]+=5;
        else if(ovenBakeLevels[oven]>8) ovenPenalties[oven]+=500;
    }

    private static void advanceProgress(int amount) {
        if(levelMaxed==0) levelProgress+=amount;
        if(levelProgress>= levelThresholds[pizzeriaLevel-1]) {
            if(levelMaxed==0) pizzeriaLevel++;
            if(pizzeriaLevel>16) {
                levelMaxed=1;
                pizzeriaLevel=16;
                levelProgress= levelThresholds[15];
            }
            if(pizzeriaLevel==3) {
                newestRecipe=4;
                if(--taskCount ==0) firstTask=60;
                else firstTask=0;
            } else newestRecipe++;
            if(levelMaxed==0) {
                levelRaised=true;
                levelProgress= levelThresholds[pizzeriaLevel-1]-levelProgress;
            }
        }
    }

    private static void findFreeOven() {
        for(int oven=0;oven<3;oven++) {
            if(ovenOwned[oven]==1) {
                if(!ovenLoaded[oven]) {
                    hasFreeOven=true;
                    freeOven=oven;
                    return;
                }
                hasFreeOven=false;
            }
        }
    }

    private static void gradeTrayPizza(int slot, int recipe) {
        switch(recipe) {
        case 0:
        case 1:
            if(trayPoints[slot]==12) trayVerdicts[slot]=1;
            else if(trayPoints[slot] <9 || trayPoints[slot] >11) {
                if(trayPoints[slot] >=0 && trayPoints[slot]<=8) trayVerdicts[slot]=20;
            } else trayVerdicts[slot]=10;
            break;
        case 6:
        case 7:
        case 8:
        case 9:
        case 10:
        case 12:
            if(trayPoints[slot]==14) trayVerdicts[slot]=1;
            else if(trayPoints[slot] <12 || trayPoints[slot] >13) {
                if(trayPoints[slot] >=0 && trayPoints[slot]<=11) trayVerdicts[slot]=20;
            } else trayVerdicts[slot]=10;
            break;
        case 16:
        case 17:
            if(trayPoints[slot]==16) trayVerdicts[slot]=1;
            else if(trayPoints[slot] <14|| trayPoints[slot] >15) {
                if(trayPoints[slot] >=0 && trayPoints[slot]<=13) trayVerdicts[slot]=20;
            } else trayVerdicts[slot]=10;
            break;
        case 2:
        case 3:
        case 4:
        case 5:
            if(trayPoints[slot]==13) trayVerdicts[slot]=1;
            else if(trayPoints[slot] <11 || trayPoints[slot] >12) {
                if(trayPoints[slot] >=0 && trayPoints[slot]<=10) trayVerdicts[slot]=20;
            } else trayVerdicts[slot]=10;
            break;
        case 13:
        case 14:
        case 15:
        case 11:
            if(trayPoints[slot]==15) trayVerdicts[slot]=1;
            else if(trayPoints[slot] <13 || trayPoints[slot] >14) {
                if(trayPoints[slot] >=0 && trayPoints[slot]<=12) trayVerdicts[slot]=20;
            } else trayVerdicts[slot]=10;
        }
    }

    private static void putOnCounter(int oven) {
        boolean[] flags = ovenSelected;
        ovenLoaded[oven]=false;
        flags[oven]=false;
        for(int lane=0;lane<3;lane++) {
            if(!pizzaReady[lane]) {
                filledTray=lane;
                break;
            }
        }
        pizzaReady[filledTray]=true;
        trayPenalties[filledTray]=ovenPenalties[oven];
        ovenPenalties[oven]=0;
        trayPizzas[filledTray]= ovenPizzas[oven];
        trayPoints[filledTray]= ovenPoints[oven];
        if(!freePlay) advanceProgress(ovenPoints[oven]);
        if(pizzaVariants[trayPizzas[filledTray]]==0) {
            if(trayPizzas[filledTray]<4) gradeTrayPizza(filledTray, trayPizzas[filledTray]);
            else if(trayPizzas[filledTray]==4) gradeTrayPizza(filledTray,6);
            else if(trayPizzas[filledTray]==5) gradeTrayPizza(filledTray,10);
        } else if(pizzaVariants[trayPizzas[filledTray]]==1) {
            for(int kindIndex=0;kindIndex<2;kindIndex++) {
                if(trayPizzas[filledTray]==kindIndex) gradeTrayPizza(filledTray, kindIndex+4);
            }
            if(trayPizzas[filledTray]==2) gradeTrayPizza(filledTray,7);
            for(int kindIndex=3;kindIndex<6;kindIndex++) {
                if(trayPizzas[filledTray]==kindIndex) gradeTrayPizza(filledTray, kindIndex+9);
            }
        } else if(pizzaVariants[trayPizzas[filledTray]]==2) {
            for(int kindIndex=0;kindIndex<2;kindIndex++) {
                if(trayPizzas[filledTray]==kindIndex) gradeTrayPizza(filledTray, kindIndex+8);
            }
            if(trayPizzas[filledTray]==2) gradeTrayPizza(filledTray,11);
            for(int kindIndex=3;kindIndex<6;kindIndex++) {
                if(trayPizzas[filledTray]==kindIndex) gradeTrayPizza(filledTray, kindIndex+12);
            }
        }
        if(ovenBakeLevels[oven]<=8 && ovenBakeLevels[oven]>=8) trayBurnt[filledTray]=false;
        else {
            if(ovenBakeLevels[oven]>8) trayBurnt[filledTray]=true;
            else trayBurnt[filledTray]=false;
            trayVerdicts[filledTray]=20;
        }
        resetOven(oven);
        ovenPizzas[oven]=0;
   }

    private static void removeOrder(int seat) {
        for(int slot=0;slot<6;slot++) {
            if(orderListSeats[slot]==seat+1) {
                orderListSeats[slot]=60;
                orderListKinds[slot]=60;
                orderListCount--;
            }
        }
        for(int slot=0;slot<6;slot++) {
            if(orderListSeats[slot]==60 && slot<5) {
                orderListSeats[slot]=orderListSeats[slot+1];
        orderListSeats[slot+1]=60;
                orderListKinds[slot]=orderListKinds[slot+1];
                orderListKinds[slot+1]=60;
            }
        }
    }

    private static void countFinishedGuest() {
        guestsFinished ++;
        if(freePlay) guestsPerDay++;
        if(guestsFinished >=guestsPerDay) {
            guestsFinished =0;
            dayStage =0;
            dayClosed=true;
        }
    }

    private static boolean checkStockOut(int ingredient) {
        if(ingredientStock[ingredient]<0) {
            ingredientStock[ingredient]=0;
            outOfStock=true;
        }
        return outOfStock;
    }

    private static void stepPlayerCell(int direction) {
        switch(direction) {
        case 13:
            if(playerRow%2==0) {
                playerCol--;
                playerRow--;
        } else playerRow--;
            break;
        case 14:
           if(playerRow%2==0) {
                playerRow++;
            } else {
                playerCol++;
                playerRow++;
            }
            break;
        case 15:
            if(playerRow%2==0) {
                playerCol--;
                playerRow++;
            } else playerRow++;
            break;
        case 16:
           if(playerRow%2==0) {
                playerRow--;
            } else {
                playerCol++;
                playerRow--;
            }
            break;
        }
    }

    private static void loadShopkeeperLine(int shop) {
        int messageNum = -1;

        switch (shop) {
            case 0:
                if (!GameCanvas2.shopLinePicked[0] && (GameCanvas2.dayNumber < 15 || GameCanvas2.dayNumber > 19)) {
                    GameCanvas2.shopLineIds[0] = GameCanvas2.randomRange(0, 11);
                    GameCanvas2.shopLinePicked[0] = true;
                }
                if (GameCanvas2.dayNumber < 15 || GameCanvas2.dayNumber > 19) {
                    messageNum = 535 + GameCanvas2.shopLineIds[0];
                } else {
                    messageNum = 546;
                }
                break;
            case 1:
                if (!GameCanvas2.shopLinePicked[1] && !GameCanvas2.marketDay && !GameCanvas2.leveledUp) {
                    GameCanvas2.shopLineIds[1] = GameCanvas2.randomRange(12, 20);
                    GameCanvas2.shopLinePicked[1] = true;
                }
                if (GameCanvas2.marketDay && !GameCanvas2.leveledUp) {
                    messageNum = 555;
                } else if (GameCanvas2.leveledUp) {
                    messageNum = 556;
                } else {
                    messageNum = 535 + GameCanvas2.shopLineIds[1];
                }
                break;
            case 2:
                if (!GameCanvas2.shopLinePicked[2] && (GameCanvas2.dayNumber < 10 || GameCanvas2.dayNumber > 19)) {
                    GameCanvas2.shopLineIds[2] = GameCanvas2.randomRange(22, 28);
                    GameCanvas2.shopLinePicked[2] = true;
                }
                if (GameCanvas2.dayNumber < 10 || GameCanvas2.dayNumber > 19) {
                    messageNum = 535 + GameCanvas2.shopLineIds[2];
                } else {
                    messageNum = 563;
                }
                break;
            case 3:
                if (!GameCanvas2.shopLinePicked[3]) {
                    GameCanvas2.shopLineIds[3] = GameCanvas2.randomRange(29, 36);
                    GameCanvas2.shopLinePicked[3] = true;
                }
                messageNum = 535 + GameCanvas2.shopLineIds[3];
                break;
            default:
                break;
        }
        GameCanvas2.loadTextLine(messageNum, GameCanvas2.screenWidth - 16);
    }

    // Records a sale for the slot that matches the kind's current variant
    private static void recordPizzaSale(int kind) {
        if (GameCanvas2.pizzaVariants[kind] == 0) {
            if (kind < 4) {
                recordSale(kind);
            } else if (kind == 4) {
                recordSale(6);
            } else if (kind == 5) {
                recordSale(10);
            }
        } else if (GameCanvas2.pizzaVariants[kind] == 1) {
            for (int x = 0; x < 2; x++) {
                if (kind == x) {
                    recordSale(x + 4);
                }
            }
            if (kind == 2) {
                recordSale(7);
            }
            for (int x = 3; x < 6; x++) {
                if (kind == x) {
                    recordSale(x + 9);
                }
            }
        } else if (GameCanvas2.pizzaVariants[kind] == 2) {
            for (int x = 0; x < 2; x++) {
                if (kind == x) {
                    recordSale(x + 8);
                }
            }
            if (kind == 2) {
                recordSale(11);
            }
            for (int x = 3; x < 6; x++) {
                if (kind == x) {
                    recordSale(x + 12);
                }
            }
        }
    }


    private static void copyStationToOven(int oven, int station) {
        GameCanvas2.ovenPizzas[oven] = GameCanvas2.stationPizzas[station];
        GameCanvas2.ovenPenalties[oven] = GameCanvas2.orderPenalties[station];
        GameCanvas2.orderPenalties[station] = 0;
        GameCanvas2.ovenRecipes[oven] = GameCanvas2.slotRecipes[station];
        for (int k = 0; k < GameCanvas2.toppingResults.length; k++) {
            GameCanvas2.ovenToppings[oven][k] = GameCanvas2.slotToppings[station][k];
        }
    }

    // Adjusts the rating points after an order of the given kind
    private static void adjustRating(int grade, int recipe, int guestKind) {
        int val = 0;
        if (GameCanvas2.freePlay) {
            val = 10;
        }
        switch (grade) {
            case 10: {
                if (!GameCanvas2.freePlay) {
                    GameCanvas2.ratingPoints += 0 + GameCanvas2.musicLevel;
                    if (GameCanvas2.ratingPoints > 50) {
                        GameCanvas2.starRating++;
                        if (GameCanvas2.starRating > 9) {
                            GameCanvas2.starRating = 9;
                        } else {
                            GameCanvas2.ratingPoints -= 50;
                        }

                        if (GameCanvas2.freePlay) {
                            if (GameCanvas2.starRating < 9) {
                                GameCanvas2.pendingStarBonus += 500;
                            } else {
                                if (GameCanvas2.starRating == 9 && !GameCanvas2.ratingMaxed) {
                                    GameCanvas2.pendingStarBonus += 1000;
                                }
                            }
                        }
                    }

                } else if (GameCanvas2.freePlay) {
                    GameCanvas2.ratingPoints -= 3;
                    if (GameCanvas2.ratingPoints < 0) {
                        GameCanvas2.starRating--;
                        if (GameCanvas2.starRating < 0) {
                            GameCanvas2.starRating = 0;
                            GameCanvas2.showMessage(600);
                        } else {
                            GameCanvas2.ratingPoints = 50 + GameCanvas2.ratingPoints;
                        }

                        if (GameCanvas2.starRating == 8) {
                            GameCanvas2.ratingMaxed = false;
                            GameCanvas2.pendingStarBonus -= 1000;
                        } else if (GameCanvas2.starRating > 0 && GameCanvas2.starRating < 8) {
                            GameCanvas2.pendingStarBonus -= 500;
                        }
                    }

                    GameCanvas2.freePlayScore += GameCanvas2.pendingStarBonus + GameCanvas2.pendingTip / 100;
                    GameCanvas2.pendingTip = 0;
                    GameCanvas2.pendingStarBonus = 0;
                }
                break;
            }
            case 1: {
                GameCanvas2.ratingPoints += 2 + GameCanvas2.musicLevel;
                if (GameCanvas2.ratingPoints > 50) {
                    GameCanvas2.starRating++;
                    if (GameCanvas2.starRating > 9) {
                        GameCanvas2.starRating = 9;
                        GameCanvas2.ratingPoints = 50;
                        GameCanvas2.ratingMaxed = true;
                    } else {
                        GameCanvas2.ratingPoints -= 50;
                    }

                    if (GameCanvas2.freePlay) {
                        if (GameCanvas2.starRating < 9) {
                            GameCanvas2.pendingStarBonus += 500;
                        } else {
                            if (GameCanvas2.starRating == 9 && !GameCanvas2.ratingMaxed) {
                                GameCanvas2.pendingStarBonus += 1000;
                            }
                        }
                    }
                }

                if (GameCanvas2.freePlay) {
                    GameCanvas2.freePlayScore += GameCanvas2.pendingStarBonus + GameCanvas2.pendingTip / 100;
                    GameCanvas2.pendingTip = 0;
                    GameCanvas2.pendingStarBonus = 0;
                }

                break;
            }
            case 20: {
                switch (recipe) {
                    case 0: {
                        GameCanvas2.ratingPoints -= val + 3 - GameCanvas2.decorLevel + GameCanvas2.musicLevel;
                        break;
                    }
                    case 1: {
                        GameCanvas2.ratingPoints -= val + 3 - GameCanvas2.decorLevel + GameCanvas2.musicLevel;
                        break;
                    }
                    case 2: {
                        GameCanvas2.ratingPoints -= val + 4 - GameCanvas2.decorLevel + GameCanvas2.musicLevel;
                        break;
                    }
                    case 3: {
                        GameCanvas2.ratingPoints -= val + 4 - GameCanvas2.decorLevel + GameCanvas2.musicLevel;
                        break;
                    }
                    case 4: {
                        GameCanvas2.ratingPoints -= val + 4 - GameCanvas2.decorLevel + GameCanvas2.musicLevel;
                        break;
                    }
                    case 5: {
                        GameCanvas2.ratingPoints -= val + 4 - GameCanvas2.decorLevel + GameCanvas2.musicLevel;
                        break;
                    }
                    case 6: {
                        GameCanvas2.ratingPoints -= val + 6 - GameCanvas2.decorLevel + GameCanvas2.musicLevel;
                        break;
                    }
                    case 7: {
                        GameCanvas2.ratingPoints -= val + 6 - GameCanvas2.decorLevel + GameCanvas2.musicLevel;
                        break;
                    }
                    case 8: {
                        GameCanvas2.ratingPoints -= val + 6 - GameCanvas2.decorLevel + GameCanvas2.musicLevel;
                        break;
                    }
                    case 9: {
                        GameCanvas2.ratingPoints -= val + 6 - GameCanvas2.decorLevel + GameCanvas2.musicLevel;
                        break;
                    }
                    case 10: {
                        GameCanvas2.ratingPoints -= val + 6 - GameCanvas2.decorLevel + GameCanvas2.musicLevel;
                        break;
                    }
                    case 11: {
                        GameCanvas2.ratingPoints -= val + 7 - GameCanvas2.decorLevel + GameCanvas2.musicLevel;
                        break;
                    }
                    case 12: {
                        GameCanvas2.ratingPoints -= val + 6 - GameCanvas2.decorLevel + GameCanvas2.musicLevel;
                        break;
                    }
                    case 13: {
                        GameCanvas2.ratingPoints -= val + 7 - GameCanvas2.decorLevel + GameCanvas2.musicLevel;
                        break;
                    }
                    case 14: {
                        GameCanvas2.ratingPoints -= val + 7 - GameCanvas2.decorLevel + GameCanvas2.musicLevel;
                        break;
                    }
                    case 15: {
                        GameCanvas2.ratingPoints -= val + 7 - GameCanvas2.decorLevel + GameCanvas2.musicLevel;
                        break;
                    }
                    case 16: {
                        GameCanvas2.ratingPoints -= val + 8 - GameCanvas2.decorLevel + GameCanvas2.musicLevel;
                        break;
                    }
                    case 17: {
                        GameCanvas2.ratingPoints -= val + 8 - GameCanvas2.decorLevel + GameCanvas2.musicLevel;
                        break;
                    }
                }

                if (guestKind == 7) {
                    GameCanvas2.ratingPoints -= 5;
                }

                if (GameCanvas2.ratingPoints < 0) {
                    GameCanvas2.starRating--;
                    if (GameCanvas2.starRating < 0) {
                        GameCanvas2.starRating = 0;
                        GameCanvas2.showMessage(600);
                    } else {
                        GameCanvas2.ratingPoints = 50 + GameCanvas2.ratingPoints;
                    }

                    if (GameCanvas2.freePlay) {
                        if (GameCanvas2.starRating == 8) {
                            GameCanvas2.ratingMaxed = false;
                            GameCanvas2.pendingStarBonus -= 1000;
                        } else if (GameCanvas2.starRating > 0 && GameCanvas2.starRating < 8) {
                            GameCanvas2.pendingStarBonus -= 500;
                        }
                    }
                }

                if (GameCanvas2.freePlay) {
                    GameCanvas2.freePlayScore += GameCanvas2.pendingStarBonus + GameCanvas2.pendingTip / 100;
                    GameCanvas2.pendingTip = 0;
                    GameCanvas2.pendingStarBonus = 0;
                }
                break;
            }
            case 40: {
                switch (recipe) {
                    case 0: {
                        GameCanvas2.ratingPoints -= val + 2 - GameCanvas2.decorLevel + GameCanvas2.musicLevel;
                        break;
                    }
                    case 1: {
                        GameCanvas2.ratingPoints -= val + 2 - GameCanvas2.decorLevel + GameCanvas2.musicLevel;
                        break;
                    }
                    case 2: {
                        GameCanvas2.ratingPoints -= val + 3 - GameCanvas2.decorLevel + GameCanvas2.musicLevel;
                        break;
                    }
                    case 3: {
                        GameCanvas2.ratingPoints -= val + 3 - GameCanvas2.decorLevel + GameCanvas2.musicLevel;
                        break;
                    }
                    case 4: {
                        GameCanvas2.ratingPoints -= val + 3 - GameCanvas2.decorLevel + GameCanvas2.musicLevel;
                        break;
                    }
                    case 5: {
                        GameCanvas2.ratingPoints -= val + 3 - GameCanvas2.decorLevel + GameCanvas2.musicLevel;
                        break;
                    }
                    case 6: {
                        GameCanvas2.ratingPoints -= val + 5 - GameCanvas2.decorLevel + GameCanvas2.musicLevel;
                        break;
                    }
                    case 7: {
                        GameCanvas2.ratingPoints -= val + 5 - GameCanvas2.decorLevel + GameCanvas2.musicLevel;
                        break;
                    }
                    case 8: {
                        GameCanvas2.ratingPoints -= val + 5 - GameCanvas2.decorLevel + GameCanvas2.musicLevel;
                        break;
                    }
                    case 9: {
                        GameCanvas2.ratingPoints -= val + 5 - GameCanvas2.decorLevel + GameCanvas2.musicLevel;
                        break;
                    }
                    case 10: {
                        GameCanvas2.ratingPoints -= val + 5 - GameCanvas2.decorLevel + GameCanvas2.musicLevel;
                        break;
                    }
                    case 11: {
                        GameCanvas2.ratingPoints -= val + 6 - GameCanvas2.decorLevel + GameCanvas2.musicLevel;
                        break;
                    }
                    case 12: {
                        GameCanvas2.ratingPoints -= val + 5 - GameCanvas2.decorLevel + GameCanvas2.musicLevel;
                        break;
                    }
                    case 13: {
                        GameCanvas2.ratingPoints -= val + 6 - GameCanvas2.decorLevel + GameCanvas2.musicLevel;
                        break;
                    }
                    case 14: {
                        GameCanvas2.ratingPoints -= val + 6 - GameCanvas2.decorLevel + GameCanvas2.musicLevel;
                        break;
                    }
                    case 15: {
                        GameCanvas2.ratingPoints -= val + 6 - GameCanvas2.decorLevel + GameCanvas2.musicLevel;
                        break;
                    }
                    case 16: {
                        GameCanvas2.ratingPoints -= val + 7 - GameCanvas2.decorLevel + GameCanvas2.musicLevel;
                        break;
                    }
                    case 17: {
                        GameCanvas2.ratingPoints -= val + 7 - GameCanvas2.decorLevel + GameCanvas2.musicLevel;
                        break;
                    }
                }

                if (guestKind == 7) {
                    GameCanvas2.ratingPoints -= 5;
                }

                if (GameCanvas2.ratingPoints < 0) {
                    GameCanvas2.starRating--;
                    if (GameCanvas2.starRating < 0) {
                        GameCanvas2.starRating = 0;
                        GameCanvas2.showMessage(600);
                    } else {
                        GameCanvas2.ratingPoints = 50 + GameCanvas2.ratingPoints;
                    }

                    if (GameCanvas2.freePlay) {
                        if (GameCanvas2.starRating == 8) {
                            GameCanvas2.ratingMaxed = false;
                            GameCanvas2.pendingStarBonus -= 1000;
                        } else if (GameCanvas2.starRating > 0 && GameCanvas2.starRating < 8) {
                            GameCanvas2.pendingStarBonus -= 500;
                        }
                    }
                }

                if (GameCanvas2.freePlay) {
                    GameCanvas2.freePlayScore += GameCanvas2.pendingStarBonus + GameCanvas2.pendingTip / 100;
                    GameCanvas2.pendingTip = 0;
                    GameCanvas2.pendingStarBonus = 0;
                }
                break;
            }
            case 50: {
                switch (recipe) {
                    case 0: {
                        GameCanvas2.ratingPoints -= val + 5 - GameCanvas2.decorLevel + GameCanvas2.musicLevel;
                        break;
                    }
                    case 1: {
                        GameCanvas2.ratingPoints -= val + 5 - GameCanvas2.decorLevel + GameCanvas2.musicLevel;
                        break;
                    }
                    case 2: {
                        GameCanvas2.ratingPoints -= val + 7 - GameCanvas2.decorLevel + GameCanvas2.musicLevel;
                        break;
                    }
                    case 3: {
                        GameCanvas2.ratingPoints -= val + 7 - GameCanvas2.decorLevel + GameCanvas2.musicLevel;
                        break;
                    }
                    case 4: {
                        GameCanvas2.ratingPoints -= val + 7 - GameCanvas2.decorLevel + GameCanvas2.musicLevel;
                        break;
                    }
                    case 5: {
                        GameCanvas2.ratingPoints -= val + 7 - GameCanvas2.decorLevel + GameCanvas2.musicLevel;
                        break;
                    }
                    case 6: {
                        GameCanvas2.ratingPoints -= val + 9 - GameCanvas2.decorLevel + GameCanvas2.musicLevel;
                        break;
                    }
                    case 7: {
                        GameCanvas2.ratingPoints -= val + 9 - GameCanvas2.decorLevel + GameCanvas2.musicLevel;
                        break;
                    }
                    case 8: {
                        GameCanvas2.ratingPoints -= val + 9 - GameCanvas2.decorLevel + GameCanvas2.musicLevel;
                        break;
                    }
                    case 9: {
                        GameCanvas2.ratingPoints -= val + 9 - GameCanvas2.decorLevel + GameCanvas2.musicLevel;
                        break;
                    }
                    case 10: {
                        GameCanvas2.ratingPoints -= val + 9 - GameCanvas2.decorLevel + GameCanvas2.musicLevel;
                        break;
                    }
                    case 11: {
                        GameCanvas2.ratingPoints -= val + 11 - GameCanvas2.decorLevel + GameCanvas2.musicLevel;
                        break;
                    }
                    case 12: {
                        GameCanvas2.ratingPoints -= val + 9 - GameCanvas2.decorLevel + GameCanvas2.musicLevel;
                        break;
                    }
                    case 13: {
                        GameCanvas2.ratingPoints -= val + 11 - GameCanvas2.decorLevel + GameCanvas2.musicLevel;
                        break;
                    }
                    case 14: {
                        GameCanvas2.ratingPoints -= val + 11 - GameCanvas2.decorLevel + GameCanvas2.musicLevel;
                        break;
                    }
                    case 15: {
                        GameCanvas2.ratingPoints -= val + 11 - GameCanvas2.decorLevel + GameCanvas2.musicLevel;
                        break;
                    }
                    case 16: {
                        GameCanvas2.ratingPoints -= val + 13 - GameCanvas2.decorLevel + GameCanvas2.musicLevel;
                        break;
                    }
                    case 17: {
                        GameCanvas2.ratingPoints -= val + 13 - GameCanvas2.decorLevel + GameCanvas2.musicLevel;
                        break;
                    }
                }

                if (guestKind == 7) {
                    GameCanvas2.ratingPoints -= 5;
                }

                if (GameCanvas2.ratingPoints < 0) {
                    GameCanvas2.starRating--;
                    if (GameCanvas2.starRating < 0) {
                        GameCanvas2.starRating = 0;
                        GameCanvas2.showMessage(600);
                    } else {
                        GameCanvas2.ratingPoints = 50 + GameCanvas2.ratingPoints;
                    }

                    if (GameCanvas2.freePlay) {
                        if (GameCanvas2.starRating == 8) {
                            GameCanvas2.ratingMaxed = false;
                            GameCanvas2.pendingStarBonus -= 1000;
                        } else if (GameCanvas2.starRating > 0 && GameCanvas2.starRating < 8) {
                            GameCanvas2.pendingStarBonus -= 500;
                        }
                    }
                }

                if (GameCanvas2.freePlay) {
                    GameCanvas2.freePlayScore += GameCanvas2.pendingStarBonus + GameCanvas2.pendingTip / 100;
                    GameCanvas2.pendingTip = 0;
                    GameCanvas2.pendingStarBonus = 0;
                }
                break;
            }
        }
    }


    private static void loseRatingPoints(int points) {
        if (GameCanvas2.ratingPoints >= points) {
            GameCanvas2.ratingPoints -= points;
        } else {
            GameCanvas2.starRating--;
            if (GameCanvas2.starRating < 0) {
                GameCanvas2.starRating = 0;
                GameCanvas2.showMessage(600);
            } else {
                GameCanvas2.ratingPoints = 50 - (points - GameCanvas2.ratingPoints);
            }
        }
        GameCanvas2.ratingPenalized = true;
        GameCanvas2.popupCode = 0;
    }

    private static void recordWaste(int kind, int stage) {
        int t;
        switch (stage) {
            case 0: {
                GameCanvas2.wasteCounts[18]++;
                GameCanvas2.wasteCosts[18] = GameCanvas2.wasteCounts[18] * GameCanvas2.grocerPrices[6];
                break;
            }
            case 1: {
                GameCanvas2.wasteCounts[18]++;
                GameCanvas2.wasteCosts[18] = GameCanvas2.wasteCounts[18] * GameCanvas2.grocerPrices[6];
                GameCanvas2.wasteCounts[19]++;
                GameCanvas2.wasteCosts[19] = GameCanvas2.wasteCounts[19] * GameCanvas2.grocerPrices[7];
                if (GameCanvas2.ingredientStock[7] < 0) {
                    GameCanvas2.ingredientStock[7] = 0;
                }
                break;
            }
            case 2: {
                t = 0;
                if (GameCanvas2.pizzaVariants[kind] == 0) {
                    t = kind;
                } else if (GameCanvas2.pizzaVariants[kind] == 1) {
                    switch (kind) {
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
                } else if (GameCanvas2.pizzaVariants[kind] == 2) {
                    switch (kind) {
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
                GameCanvas2.wasteCounts[t]++;
                GameCanvas2.wasteCosts[t] = (GameCanvas2.wasteCounts[t] * GameCanvas2.pizzaCosts[t]);
                break;
            }
            case 10: {
                t = 0;
                if (GameCanvas2.pizzaVariants[kind] == 0) {
                    t = kind;
                } else if (GameCanvas2.pizzaVariants[kind] == 1) {
                    switch (kind) {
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
                } else if (GameCanvas2.pizzaVariants[kind] == 2) {
                    switch (kind) {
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
                GameCanvas2.wasteCounts[t]++;
                GameCanvas2.wasteCosts[t] = (GameCanvas2.wasteCounts[t] * GameCanvas2.pizzaCosts[t]);
                break;
            }
        }
    }

    private static void setSalePenalty(int recipe, int grade) {
        int t = 0, r = 0;

        if (grade == 20 || grade == 40 || grade == 50) {
            switch (r = GameCanvas2.randomRange(0, 3)) {
                case 0: {
                    if (grade == 40) {
                        GameCanvas2.bakePenalties[recipe] = 5000;
                    } else {
                        GameCanvas2.bakePenalties[recipe] = 8000;
                    }
                    break;
                }
                case 1: {
                    if (grade == 40) {
                        GameCanvas2.bakePenalties[recipe] = 4000;
                    } else {
                        GameCanvas2.bakePenalties[recipe] = 7000;
                    }
                    break;
                }
                case 2: {
                    if (grade == 40) {
                        GameCanvas2.bakePenalties[recipe] = 7000;
                    } else {
                        GameCanvas2.bakePenalties[recipe] = 10000;
                    }
                    break;
                }
            }
        } else if (grade == 10) {
            GameCanvas2.bakePenalties[recipe] = GameCanvas2.pizzaCosts[GameCanvas2.levelIndex];
        } else {
            GameCanvas2.bakePenalties[recipe] = 0;
        }
    }


    private static void recordSale(int recipe) {
        GameCanvas2.salesCounts[recipe]++;
        GameCanvas2.salesCosts[recipe] = GameCanvas2.salesCounts[recipe] * GameCanvas2.pizzaCosts[recipe];
        GameCanvas2.saleValue = (GameCanvas2.salePrices[recipe] + GameCanvas2.priceBonus) - GameCanvas2.bakePenalties[recipe];
        if (GameCanvas2.freePlay) {
            GameCanvas2.freePlayScore += GameCanvas2.saleValue / 100;
            if (GameCanvas2.freePlayScore > GameCanvas2.levelUpScores[GameCanvas2.freePlayLevel]) {
                GameCanvas2.unlockVariant(++GameCanvas2.recipesKnown);
                if (GameCanvas2.recipesKnown > 15) {
                    GameCanvas2.recipesKnown = 15;
                }
                GameCanvas2.guestInterval = GameCanvas2.arrivalGaps[GameCanvas2.freePlayLevel];
                GameCanvas2.freePlayLevel++;
                if (GameCanvas2.freePlayLevel > 11) {
                    GameCanvas2.freePlayLevel = 11;
                }
            }
        }
        GameCanvas2.salesIncome[recipe] += ((GameCanvas2.salePrices[recipe] + GameCanvas2.priceBonus) - GameCanvas2.bakePenalties[recipe]) + GameCanvas2.pendingTip;
        GameCanvas2.bakePenalties[recipe] = 0;
        GameCanvas2.pendingTip = 0;
    }

    private static void settleDayProfit() {
        for (int which = 0; which < 18; which++) {
            GameCanvas2.dayIncome += GameCanvas2.salesIncome[which];
            GameCanvas2.salesCostTotal += GameCanvas2.salesCosts[which];
        }
        for (int which = 0; which < 20; which++) {
            GameCanvas2.wasteCostTotal += GameCanvas2.wasteCosts[which];
        }
        GameCanvas2.dayProfit = GameCanvas2.dayIncome - (GameCanvas2.salesCostTotal + GameCanvas2.wasteCostTotal);
        GameCanvas2.cash += GameCanvas2.dayProfit;
    }

    private static void scheduleDate(int task, int days) {
        GameCanvas2.taskDueDays[task] = GameCanvas2.curDay + days;
        switch (GameCanvas2.taskDueMonths[task]) {
            case 2: {
                if (GameCanvas2.taskDueDays[task] > 28) {
                    GameCanvas2.taskDueMonths[task]++;
                    GameCanvas2.taskDueDays[task] = GameCanvas2.taskDueDays[task] - 28;
                }
                break;
            }
            case 4:
            case 6:
            case 9:
            case 11: {
                if (GameCanvas2.taskDueDays[task] > 30) {
                    GameCanvas2.taskDueMonths[task]++;
                    GameCanvas2.taskDueDays[task] = GameCanvas2.taskDueDays[task] - 30;
                }
                break;
            }
            default: {
                if (GameCanvas2.taskDueDays[task] > 31) {
                    GameCanvas2.taskDueMonths[task]++;
                    if (GameCanvas2.taskDueMonths[task] > 12) {
                        GameCanvas2.taskDueMonths[task] = 12;
                    }
                    GameCanvas2.taskDueDays[task] = GameCanvas2.taskDueDays[task] - 31;
                }
                break;
            }
        }
    }


    private static void computeGrocerCost() {
        GameCanvas2.grocerCost = 0;
        for (int i = 0; i <= 10; i++) {
            GameCanvas2.grocerCost += (GameCanvas2.grocerQty[i] * GameCanvas2.priceFactor) * GameCanvas2.grocerPrices[i];
        }
    }

    private static void resetMiniGame(int kind) {
        int k, l;
        switch (kind) {
            case 10: {
                timeLimit = 60;
                timerStartTick = 0;
                currentTicks = 0;
                elapsedSeconds = 0;
                cycleCounter = 0;
                bonusAmount = 0;
                miniTimerStarted = false;

                for (k = 0; k < 3; k++) {
                    for (l = 0; l < 5; l++) {
                        GameCanvas2.columnStacks[k][l] = 60;
                    }
                    GameCanvas2.laneArmed[k] = false;
                    GameCanvas2.fallY[k] = 0;
                    GameCanvas2.lossFlags[k] = false;
                    GameCanvas2.rewardKinds[k] = 0;
                    GameCanvas2.rewardCounts[k] = 0;
                    GameCanvas2.fullSteps[k] = 0;
                    GameCanvas2.eventFlags[k] = false;
                }

                GameCanvas2.eventTimer = 0;
                GameCanvas2.secondStarted = false;
                GameCanvas2.bonusReady = false;
                GameCanvas2.catchPhase = 0;
                GameCanvas2.caughtSymbol = 60;
                GameCanvas2.dropFrame = 0;
                GameCanvas2.missCount = 0;
                GameCanvas2.currentStation = 0;
                GameCanvas2.effectFrame = 0;
                GameCanvas2.lossOn = false;

                GameCanvas2.comboTimer = 0;
                for (k = 0; k < 6; k++) {
                    GameCanvas2.eventCounts[k] = 0;
                }
                GameCanvas2.rivalScore = 0;
                GameCanvas2.penaltyTotal = 0;

                break;
            }
            case 20: {
                timeLimit = 99;
                tossMeter = 0;

                GameCanvas2.comboTimer = 0;
                timerStartTick = 0;
                currentTicks = 0;
                elapsedSeconds = 0;
                cycleCounter = 0;
                miniTimerStarted = false;

                GameCanvas2.lossOn = false;
                GameCanvas2.eventTimer = 0;
                missedArrows = 0;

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

    private static void setSpritePositions(int side) {
        if (side == 0) {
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

    private static void pickArrowKind(int path, int side) {
        setSpritePositions(side);
        switch (path) {
            case 0: {
                if (arrowPaths[1] == 4) {
                    if (arrowKinds[1] == 12 || arrowKinds[1] == 13) {
                        arrowKinds[side] = 9;
                    }
                } else if (arrowPaths[1] == 5 || arrowPaths[1] == 6) {
                    arrowKinds[side] = 8;
                } else {
                    arrowKinds[0] = GameCanvas2.randomRange(8, 10);
                }
                break;
            }
            case 1: {
                if (arrowPaths[1] == 4) {
                    if (arrowKinds[1] == 12) {
                        arrowKinds[side] = 6;
                    }
                    if (arrowKinds[1] == 13) {
                        arrowKinds[side] = 5;
                    }
                } else {
                    arrowKinds[0] = GameCanvas2.randomRange(5, 7);
                }
                break;
            }
            case 2: {
                arrowKinds[side] = 7;
                break;
            }
            case 4: {
                if (arrowPaths[0] == 0 && arrowKinds[0] == 8) {
                    arrowKinds[side] = 12;
                } else if (arrowPaths[0] == 1 && arrowKinds[0] == 5) {
                    arrowKinds[side] = 13;
                } else if (arrowPaths[0] == 1 && arrowKinds[0] == 6) {
                    arrowKinds[side] = 12;
                } else if (arrowPaths[0] == 2) {
                    arrowKinds[side] = 13;
                } else {
                    arrowKinds[side] = GameCanvas2.randomRange(12, 14);
                }
                break;
            }
            case 5: {
                arrowKinds[side] = 10;
                break;
            }
            case 6: {
                arrowKinds[side] = 11;
                break;
            }
        }
    }

    private static void spawnArrow(int side) {
        switch (side) {
            case 0: {
                arrowPaths[0] = GameCanvas2.randomRange(0, 4);
                while (arrowPaths[1] == 4 && arrowKinds[1] == 12 && arrowPaths[0] == 2) {
                    arrowPaths[0] = 3;
                }
                pickArrowKind(arrowPaths[0], 0);
                break;
            }
            case 1: {
                arrowPaths[1] = GameCanvas2.randomRange(4, 8);
                while (arrowPaths[0] == 0 && arrowKinds[0] == 9 && (arrowPaths[1] == 5 || arrowPaths[1] == 6)) {
                    arrowPaths[1] = 4;
                }
                pickArrowKind(arrowPaths[1], 1);
                break;
            }
        }
    }

    // Recomputes the per-variant totals and stores them in grocerQty[6..10]
    private static void computeIngredientNeeds(int kind) {
        GameCanvas2.basicNeeds[0] = GameCanvas2.grocerQty[0] + GameCanvas2.grocerQty[1] + GameCanvas2.grocerQty[2] + GameCanvas2.grocerQty[3] + GameCanvas2.grocerQty[4] + GameCanvas2.grocerQty[5];
        GameCanvas2.basicNeeds[1] = GameCanvas2.basicNeeds[0];

        if (GameCanvas2.pizzaVariants[kind] == 0) {
            switch (kind) {
                case 0:
                    sauceNeeds[0] = GameCanvas2.grocerQty[0] * GameCanvas2.rowBasics[0][2];
                    cheeseNeeds[0] = GameCanvas2.grocerQty[0] * GameCanvas2.rowBasics[0][3];
                    break;

                case 1:
                    sauceNeeds[1] = GameCanvas2.grocerQty[1] * GameCanvas2.rowBasics[1][2];
                    cheeseNeeds[1] = GameCanvas2.grocerQty[1] * GameCanvas2.rowBasics[1][3];
                    break;

                case 2:
                    sauceNeeds[2] = GameCanvas2.grocerQty[2] * GameCanvas2.rowBasics[2][2];
                    cheeseNeeds[2] = GameCanvas2.grocerQty[2] * GameCanvas2.rowBasics[2][3];
                    break;

                case 3:
                    sauceNeeds[3] = GameCanvas2.grocerQty[3] * GameCanvas2.rowBasics[3][2];
                    cheeseNeeds[3] = GameCanvas2.grocerQty[3] * GameCanvas2.rowBasics[3][3];
                    break;

                case 4:
                    sauceNeeds[4] = GameCanvas2.grocerQty[4] * GameCanvas2.rowBasics[6][2];
                    cheeseNeeds[4] = GameCanvas2.grocerQty[4] * GameCanvas2.rowBasics[6][3];
                    break;

                case 5:
                    sauceNeeds[5] = GameCanvas2.grocerQty[5] * GameCanvas2.rowBasics[10][2];
                    cheeseNeeds[5] = GameCanvas2.grocerQty[5] * GameCanvas2.rowBasics[10][3];
                    break;
            }

            sauceByTier[0] = sauceNeeds[0] + sauceNeeds[1] + sauceNeeds[2] + sauceNeeds[3] + sauceNeeds[4] + sauceNeeds[5];
            cheeseByTier[0] = cheeseNeeds[0] + cheeseNeeds[1] + cheeseNeeds[2] + cheeseNeeds[3] + cheeseNeeds[4] + cheeseNeeds[5];
        } else if (GameCanvas2.pizzaVariants[kind] == 1) {
            switch (kind) {
                case 0:
                    sauceNeeds[6] = GameCanvas2.grocerQty[0] * GameCanvas2.rowBasics[4][2];
                    cheeseNeeds[6] = GameCanvas2.grocerQty[0] * GameCanvas2.rowBasics[4][3];
                    break;

                case 1:
                    sauceNeeds[7] = GameCanvas2.grocerQty[1] * GameCanvas2.rowBasics[5][2];
                    cheeseNeeds[7] = GameCanvas2.grocerQty[1] * GameCanvas2.rowBasics[5][3];
                    break;

                case 2:
                    sauceNeeds[8] = GameCanvas2.grocerQty[2] * GameCanvas2.rowBasics[7][2];
                    cheeseNeeds[8] = GameCanvas2.grocerQty[2] * GameCanvas2.rowBasics[7][3];
                    break;

                case 3:
                    sauceNeeds[9] = GameCanvas2.grocerQty[3] * GameCanvas2.rowBasics[12][2];
                    cheeseNeeds[9] = GameCanvas2.grocerQty[3] * GameCanvas2.rowBasics[12][3];
                    break;

                case 4:
                    sauceNeeds[10] = GameCanvas2.grocerQty[4] * GameCanvas2.rowBasics[13][2];
                    cheeseNeeds[10] = GameCanvas2.grocerQty[4] * GameCanvas2.rowBasics[13][3];
                    break;

                case 5:
                    sauceNeeds[11] = GameCanvas2.grocerQty[5] * GameCanvas2.rowBasics[14][2];
                    cheeseNeeds[11] = GameCanvas2.grocerQty[5] * GameCanvas2.rowBasics[14][3];
                    break;
            }

            sauceByTier[1] = sauceNeeds[6] + sauceNeeds[7] + sauceNeeds[8] + sauceNeeds[9] + sauceNeeds[10] + sauceNeeds[11];
            cheeseByTier[1] = cheeseNeeds[6] + cheeseNeeds[7] + cheeseNeeds[8] + cheeseNeeds[9] + cheeseNeeds[10] + cheeseNeeds[11];
        } else if (GameCanvas2.pizzaVariants[kind] == 2) {
            switch (kind) {
                case 0:
                    sauceNeeds[12] = GameCanvas2.grocerQty[0] * GameCanvas2.rowBasics[8][2];
                    cheeseNeeds[12] = GameCanvas2.grocerQty[0] * GameCanvas2.rowBasics[8][3];
                    break;

                case 1:
                    sauceNeeds[13] = GameCanvas2.grocerQty[1] * GameCanvas2.rowBasics[9][2];
                    cheeseNeeds[13] = GameCanvas2.grocerQty[1] * GameCanvas2.rowBasics[9][3];
                    break;

                case 2:
                    sauceNeeds[14] = GameCanvas2.grocerQty[2] * GameCanvas2.rowBasics[11][2];
                    cheeseNeeds[14] = GameCanvas2.grocerQty[2] * GameCanvas2.rowBasics[11][3];
                    break;

                case 3:
                    sauceNeeds[15] = GameCanvas2.grocerQty[3] * GameCanvas2.rowBasics[15][2];
                    cheeseNeeds[15] = GameCanvas2.grocerQty[3] * GameCanvas2.rowBasics[15][3];
                    break;

                case 4:
                    sauceNeeds[16] = GameCanvas2.grocerQty[4] * GameCanvas2.rowBasics[16][2];
                    cheeseNeeds[16] = GameCanvas2.grocerQty[4] * GameCanvas2.rowBasics[16][3];
                    break;

                case 5:
                    sauceNeeds[17] = GameCanvas2.grocerQty[5] * GameCanvas2.rowBasics[17][2];
                    cheeseNeeds[17] = GameCanvas2.grocerQty[5] * GameCanvas2.rowBasics[17][3];
                    break;
            }

            sauceByTier[2] = sauceNeeds[12] + sauceNeeds[13] + sauceNeeds[14] + sauceNeeds[15] + sauceNeeds[16] + sauceNeeds[17];
            cheeseByTier[2] = cheeseNeeds[12] + cheeseNeeds[13] + cheeseNeeds[14] + cheeseNeeds[15] + cheeseNeeds[16] + cheeseNeeds[17];
        }

        GameCanvas2.basicNeeds[2] = sauceByTier[0] + sauceByTier[1] + sauceByTier[2];
        GameCanvas2.basicNeeds[3] = cheeseByTier[0] + cheeseByTier[1] + cheeseByTier[2];
        GameCanvas2.basicNeeds[4] = GameCanvas2.basicNeeds[3];

        for (int x = 0; x < 5; x++) {
            GameCanvas2.basicQty[x] = GameCanvas2.basicNeeds[x];
            GameCanvas2.grocerQty[x + 6] = GameCanvas2.basicQty[x];
            GameCanvas2.basicNeeds[x] = 0;
            GameCanvas2.basicQty[x] = 0;
        }
    }

    // Restores the old value and fails when the total load exceeds the limit
    private static boolean fitsStorage(int previous, int item) {
        int total = 0;

        for (int x = 0; x < 6; x++) {
            total += GameCanvas2.grocerQty[x] * GameCanvas2.sizeTable[GameCanvas2.kindLevelRows[GameCanvas2.pizzaVariants[x] * 6 + x]];
        }

        for (int x = 0; x < 11; x++) {
            total += GameCanvas2.ingredientStock[x];
        }

        if (total > GameCanvas2.storageLimit) {
            GameCanvas2.grocerQty[item] = previous;
            return false;
        } else {
            return true;
        }
    }

    private static void clearGrocerOrder()  {
        GameCanvas2.grocerCost = 0;
        for (int i = 0; i < 11; i++) {
            GameCanvas2.grocerQty[i] = 0;
        }
        GameCanvas2.computeStockTotal(false);

        for (int x = 0; x < 5; x++) {
            GameCanvas2.basicNeeds[x] = 0;
            GameCanvas2.rankDays[x] = 0;
        }
        for (int x = 0; x < 18; x++) {
            sauceNeeds[x] = 0;
            cheeseNeeds[x] = 0;
        }
        for (int x = 0; x < 3; x++) {
            sauceByTier[x] = 0;
            cheeseByTier[x] = 0;
        }
        GameCanvas2.popupCode = 0;
    }

    private static void startRivalCampaign() {
        GameCanvas2.rivalAdStartDay = GameCanvas2.dayNumber;
        GameCanvas2.rivalCampaignDay = GameCanvas2.dayNumber;
        switch (GameCanvas2.rivalAdKind) {
            case 0:
                GameCanvas2.campaignBoost = 20;
                GameCanvas2.orderBonus--;
                break;
            case 1:
                GameCanvas2.campaignBoost = 30;
                GameCanvas2.orderBonus -= 3;
                break;
            case 2:
                GameCanvas2.campaignBoost = 60;
                GameCanvas2.orderBonus -= 2;
                break;
            case 3:
                GameCanvas2.campaignBoost = 80;
                GameCanvas2.orderBonus -= 3;
                break;
            default:
                break;
        }
        GameCanvas2.rivalAdRunning = 1;
        GameCanvas2.reduceShare(GameCanvas2.campaignBoost);
    }
    private static int cursorSlot;
    private static int caughtColumn;
    // Upper bound for the random symbol picked on each falling column
    private static int symbolRange;
    private static int[] openingArrowKinds;
    private static byte bonusMode;
    private static byte fullColumns;
    static {
        GameScreen.openingArrowKinds = new int[2];
    }

    // Stops the rise of the given 1-based dough station and grades it
    private static void stopDoughRise(final int slot) {
        if (GameCanvas2.slotFilled[slot - 1] == 0) {
            GameCanvas2.slotFilled[slot - 1] = 1;
        }
        else if (GameCanvas2.prooferOwned == 0) {
            GameCanvas2.slotRiseStopped[slot - 1] = 1;
            if (GameCanvas2.slotRiseLevels[slot - 1] >= 0 && GameCanvas2.slotRiseLevels[slot - 1] <= 10) {
                if (GameCanvas2.slotResultFrames[slot - 1] < 6) {
                    GameCanvas2.playSound(8, false);
                }
                GameCanvas2.slotRiseGrades[slot - 1] = 20;
            }
            if (GameCanvas2.slotRiseLevels[slot - 1] < 22 && GameCanvas2.slotRiseLevels[slot - 1] > 10) {
                if (GameCanvas2.slotResultFrames[slot - 1] < 6) {
                    GameCanvas2.playSound(8, false);
                }
                GameCanvas2.slotRiseGrades[slot - 1] = 20;
                GameCanvas2.slotPoints[slot - 1] = 1;
            }
            else if (GameCanvas2.slotRiseLevels[slot - 1] >= 22 && GameCanvas2.slotRiseLevels[slot - 1] <= 26) {
                if (GameCanvas2.slotResultFrames[slot - 1] < 6) {
                    GameCanvas2.playSound(7, false);
                }
                GameCanvas2.slotRiseGrades[slot - 1] = 10;
                GameCanvas2.slotPoints[slot - 1] = 3;
            }
            else if (GameCanvas2.slotRiseLevels[slot - 1] > 26) {
                if (GameCanvas2.slotResultFrames[slot - 1] < 6) {
                    GameCanvas2.playSound(8, false);
                }
                GameCanvas2.slotRiseGrades[slot - 1] = 30;
                GameCanvas2.slotPoints[slot - 1] = 1;
            }
        }
        if (GameCanvas2.slotResultFrames[slot - 1] == 6) {
            if (GameCanvas2.slotRiseGrades[slot - 1] == 20 || GameCanvas2.slotRiseGrades[slot - 1] == 30) {
                GameCanvas2.orderPenalties[slot - 1] += 500;
            }
            GameCanvas2.slotStages[slot - 1] = 2;
            GameCanvas2.slotResultFrames[slot - 1] = 0;
            GameCanvas2.toppingStation = slot - 1;
            GameCanvas2.roomView = 2;
            drawBackdrop(5, 1);
            drawBackdrop(5, 2);
        }
    }

    private static void startDayStory(final int place) {
        if (GameCanvas2.storyTextStarts[GameCanvas2.dayNumber] <= 0 || GameCanvas2.storyPlaces[GameCanvas2.dayNumber] != place) {
            return;
        }
        if (GameCanvas2.dayNumber == 6 && GameCanvas2.cash < 100000) {
            GameCanvas2.variantScript = true;
            GameScreen.cursorSlot = 0;
            GameCanvas2.loadTextLine(0, 104);
            return;
        }
        if (GameCanvas2.dayNumber == 7 && GameCanvas2.pizzeriaLevel >= 3) {
            GameCanvas2.dialogOn = 0;
            return;
        }
        if (GameCanvas2.dayNumber == 7 && GameCanvas2.pizzeriaLevel < 3) {
            GameCanvas2.variantScript = true;
            GameCanvas2.loadTextLine(2, GameCanvas2.screenWidth - 16);
            return;
        }
        if (GameCanvas2.dayNumber == 9 && GameCanvas2.dialogStep != 0) {
            GameCanvas2.dialogStep = 10;
            GameCanvas2.loadTextLine(173, GameCanvas2.screenWidth - 16);
            return;
        }
        if (GameCanvas2.dayNumber == 26 && GameCanvas2.starRating < 7) {
            GameCanvas2.variantScript = true;
            GameCanvas2.loadTextLine(6, GameCanvas2.screenWidth - 16);
            return;
        }
        if (GameCanvas2.dayNumber == 39 && GameCanvas2.marketShare < GameCanvas2.shareTarget) {
            GameCanvas2.variantScript = true;
            GameCanvas2.loadTextLine(10, GameCanvas2.screenWidth - 16);
            return;
        }
        if (GameCanvas2.storySpeakers[GameCanvas2.dayNumber][GameCanvas2.dialogStep] > 9) {
            GameCanvas2.loadTextLine(GameCanvas2.chapterTextBases[GameCanvas2.storyChapter] + GameCanvas2.storyTextStarts[GameCanvas2.dayNumber] - 1, 104);
            GameScreen.cursorSlot = 0;
        }
        else {
            GameCanvas2.loadTextLine(GameCanvas2.chapterTextBases[GameCanvas2.storyChapter] + GameCanvas2.storyTextStarts[GameCanvas2.dayNumber] - 1, GameCanvas2.screenWidth - 16);
        }
    }

    private static void gradeToppings() {
        for (int i = 0; i < GameCanvas2.toppingSequence.length; ++i) {
            if (GameCanvas2.toppingResults[i] == 1) {
                ++GameCanvas2.toppingHitCount;
            }
        }
        if (GameCanvas2.toppingHitCount == GameCanvas2.toppingSequence.length) {
            GameCanvas2.playSound(13, false);
            GameCanvas2.toppingGrade = 1;
        }
        else if (GameCanvas2.toppingHitCount <= GameCanvas2.toppingSequence.length - 1 && GameCanvas2.toppingHitCount >= GameCanvas2.toppingSequence.length - 2) {
            GameCanvas2.playSound(14, false);
            GameCanvas2.toppingGrade = 10;
        }
        else {
            GameCanvas2.playSound(15, false);
            GameCanvas2.toppingGrade = 20;
        }
    }


    private static void drawTitleBar(final int textId) {
        GameCanvas2.fillRectColor(0, 0, GameCanvas2.screenWidth, 23, 7827133);
        for (int i = 0; i < GameCanvas2.screenWidth; i += 10) {
            GameCanvas2.drawImageRegion(i, 23, 96, 0, 49, 10, 16);
        }
        int n = GameCanvas2.screenWidth - 5 - GameCanvas2.fontHeader.measureText(ResourceLoader.getString(textId));
        GameCanvas2.fontHeader.drawTextById(textId, n, 18, Graphics.VCENTER | Graphics.LEFT);
        n -= 15;
        for (int j = 0; j < 4; ++j) {
            GameCanvas2.fillRoundRect(n, 15, 6, 6, 5, 5, 6242175);
            GameCanvas2.fillRectColor(n + 1, 16, 4, 4, 16777215);
            n -= 15;
        }
    }

    private static void drawMarketDayBackdrop() {
        GameCanvas2.drawTiledBackground(127, 0, 0, GameCanvas2.screenWidth, GameCanvas2.screenHeight);
        if (GameCanvas2.screenHeight >= 204) {
            GameCanvas2.fillRoundRect(GameCanvas2.centerX - 71, GameCanvas2.centerY - 110, 142, 28, 10, 10, 15751224);
            GameCanvas2.fillRoundRect(GameCanvas2.centerX - 66, GameCanvas2.centerY - 108, 132, 24, 10, 10, 16308360);
            GameCanvas2.fillRoundRect(GameCanvas2.centerX - 65, GameCanvas2.centerY - 107, 130, 22, 10, 10, 16777215);
        }
        GameCanvas2.fillRoundRect(GameCanvas2.centerX - 71, GameCanvas2.centerY - 79, 142, 160, 10, 10, 15751224);
        GameCanvas2.fillRoundRect(GameCanvas2.centerX - 67, GameCanvas2.centerY - 75, 134, 152, 10, 10, 16308360);
        GameCanvas2.fontDark.drawTextById(734, GameCanvas2.centerX + 62, GameCanvas2.centerY - 95, Graphics.VCENTER | Graphics.RIGHT);
    }


    private static void drawTabLabel(final int x, final int y, final int width, final int style, final int textId, final int scrollSlot) {
        switch (style) {
            default: {
                GameCanvas2.fillRectColor(x + 1, y - 1, width - 2, 19, 16777215);
                for (int i = x + 3; i < x + width - 3; i += 3) {
                    GameCanvas2.drawImageRegion(i, y, 169, 23, 0, 3, 19);
                }
                GameCanvas2.drawImageRegion(x, y, 169, 20, 0, 3, 19);
                GameCanvas2.drawImageRegion(x + width - 3, y, 169, 22, 19, 3, 19);
                GameCanvas2.drawScrollingText(GameCanvas2.fontDark, x + 4, y + 4, width - 8, textId, null, scrollSlot, 5);
                break;
            }
            case 0: {
                GameCanvas2.fillRectColor(x + 1, y, width - 2, 16, 14671807);
                for (int j = x + 3; j < x + width - 3; j += 3) {
                    GameCanvas2.drawImageRegion(j, y, 169, 23, 0, 3, 17);
                }
                GameCanvas2.drawImageRegion(x, y, 169, 20, 0, 3, 17);
                GameCanvas2.drawImageRegion(x + width - 3, y, 169, 22, 19, 3, 17);
                GameCanvas2.drawScrollingText(GameCanvas2.fontDark, x + 4, y + 4, width - 8, textId, null, scrollSlot, 33);
                break;
            }
        }
    }


    private static void drawMiniGameIntro() {
        GameCanvas2.gfx.drawImage(GameCanvas2.bufferImage, 0, 0, Graphics.TOP | Graphics.LEFT);
        switch (GameCanvas2.miniGameKind) {
            case 10: {
                if (!GameCanvas2.catcherHelpSeen) {
                    drawFramedTiles(GameCanvas2.centerX - 64, GameCanvas2.centerY - 49 + GameCanvas2.shakeY, 128, 95);
                    drawPagedList(GameCanvas2.centerX - 62, GameCanvas2.centerY - 43, 124, 82, 10);
                    GameCanvas2.softKeyLeft = -13;
                }
                else {
                    for (int i = 0; i < 6; ++i) {
                        GameCanvas2.drawNumber(GameCanvas2.eventCounts[i], 31, GameCanvas2.centerX + 60, GameCanvas2.centerY - 42 + i * 19, 5, 7, 1, 0);
                    }
                    if (GameCanvas2.extraCount >= 0 && GameCanvas2.extraCount < 5) {
                        GameCanvas2.drawImageRegion(GameCanvas2.centerX - 31, GameCanvas2.centerY - 21, GameCanvas2.miniGameImageIds[2], 0, 7, 42, 23);
                    }
                    else if (GameCanvas2.extraCount >= 5 && GameCanvas2.extraCount < 8) {
                        GameCanvas2.drawImageRegion(GameCanvas2.centerX - 34, GameCanvas2.centerY - 19, GameCanvas2.miniGameImageIds[2], 0, 30, 42, 18);
                        if (GameCanvas2.extraCount == 7) {
                            resetMiniGame(10);
                            // Pick three distinct columns
                            GameCanvas2.firstColumn = GameCanvas2.randomRange(0, 3);
                            if ((GameCanvas2.secondColumn = GameCanvas2.randomRange(0, 3)) == GameCanvas2.firstColumn) {
                                while (GameCanvas2.firstColumn == GameCanvas2.secondColumn) {
                                    GameCanvas2.secondColumn = GameCanvas2.randomRange(0, 3);
                                }
                            }
                            if ((GameCanvas2.thirdColumn = GameCanvas2.randomRange(0, 3)) == GameCanvas2.firstColumn || GameCanvas2.thirdColumn == GameCanvas2.secondColumn) {
                                while (GameCanvas2.thirdColumn == GameCanvas2.firstColumn || GameCanvas2.thirdColumn == GameCanvas2.secondColumn) {
                                    GameCanvas2.thirdColumn = GameCanvas2.randomRange(0, 3);
                                }
                            }
                            if (GameCanvas2.recipesKnown < 4) {
                                GameScreen.symbolRange = 3;
                            }
                            else if (GameCanvas2.recipesKnown >= 4) {
                                GameScreen.symbolRange = 4;
                            }
                            else if (GameCanvas2.recipesKnown >= 7) {
                                GameScreen.symbolRange = 5;
                            }
                            else if (GameCanvas2.recipesKnown >= 11) {
                                GameScreen.symbolRange = 6;
                            }
                            GameCanvas2.laneArmed[GameCanvas2.firstColumn] = true;
                            GameCanvas2.extraCounts2[GameCanvas2.firstColumn] = (byte)GameCanvas2.randomRange(0, GameScreen.symbolRange);
                            GameCanvas2.extraCounts[GameCanvas2.firstColumn] = (byte)GameCanvas2.randomRange(3, 6);
                            GameCanvas2.extraCounts2[GameCanvas2.secondColumn] = (byte)GameCanvas2.randomRange(0, GameScreen.symbolRange);
                            GameCanvas2.extraCounts[GameCanvas2.secondColumn] = (byte)GameCanvas2.randomRange(3, 6);
                            GameCanvas2.extraCounts2[GameCanvas2.thirdColumn] = (byte)GameCanvas2.randomRange(0, GameScreen.symbolRange);
                            GameCanvas2.extraCounts[GameCanvas2.thirdColumn] = (byte)GameCanvas2.randomRange(3, 6);
                            GameCanvas2.screenState = 61;
                        }
                    }
                    if (GameCanvas2.extraCount < 9) {
                        ++GameCanvas2.extraCount;
                    }
                    GameCanvas2.drawNumber(GameScreen.timeLimit, 33, GameCanvas2.centerX + 57, GameCanvas2.centerY - 69, 8, 7, 0, 1);
                }
                GameCanvas2.drawImageClipped(GameCanvas2.gfx, GameCanvas2.centerX + 64, GameCanvas2.centerY - 49, GameCanvas2.bufferImage, GameCanvas2.centerX - 67, GameCanvas2.centerY - 72, 3, 95);
                GameCanvas2.drawImageClipped(GameCanvas2.gfx, GameCanvas2.centerX + 42, GameCanvas2.centerY + 75, GameCanvas2.bufferImage, GameCanvas2.centerX, GameCanvas2.centerY + 75, 22, 6);
                GameCanvas2.drawImageClipped(GameCanvas2.gfx, GameCanvas2.centerX - 71, GameCanvas2.centerY - 103, GameCanvas2.bufferImage, GameCanvas2.centerX - 71, GameCanvas2.centerY - 103, 141, 30);
                break;
            }
            case 20: {
                if (!GameCanvas2.lossOn) {
                    drawFramedTiles(GameCanvas2.centerX - 64, GameCanvas2.centerY - 49, 128, 81);
                    drawPagedList(GameCanvas2.centerX - 62, GameCanvas2.centerY - 30, 124, 45, 10);
                    drawShadowedText(732, GameCanvas2.centerX, GameCanvas2.centerY - 44, Graphics.TOP | Graphics.HCENTER);
                    for (int i = GameCanvas2.fontDark.measureText(ResourceLoader.getString(732)) / 2 + 6; i < 58; i += 9) {
                        GameCanvas2.drawIconSwapped(GameCanvas2.centerX - i - 5, GameCanvas2.centerY - 39, 16);
                        GameCanvas2.drawIconSwapped(GameCanvas2.centerX + i, GameCanvas2.centerY - 39, 16);
                        GameCanvas2.drawIconSwapped(GameCanvas2.centerX - i - 5, GameCanvas2.centerY + 19, 16);
                        GameCanvas2.drawIconSwapped(GameCanvas2.centerX + i, GameCanvas2.centerY + 19, 16);
                    }
                    GameCanvas2.softKeyLeft = -13;
                }
                else {
                    if (GameScreen.bonusMode == 1) {
                        if (GameCanvas2.dayNumber == 47) {
                            GameCanvas2.drawImageAt(GameCanvas2.centerX - 16, GameCanvas2.centerY + 26, GameCanvas2.miniGameImageIds[14]);
                            GameCanvas2.drawImageRegion(GameCanvas2.centerX + 2, GameCanvas2.centerY + 27, GameCanvas2.miniGameImageIds[0], 0, 0, 17, 24);
                            GameCanvas2.fillRectColor(GameCanvas2.centerX - 58, GameCanvas2.centerY + 55, 16, 15, 16777215);
                            GameCanvas2.drawImageRegion(GameCanvas2.centerX - 61, GameCanvas2.centerY + 53, GameCanvas2.miniGameImageIds[0], 0, 58, 21, 20);
                        }
                    }
                    else {
                        GameCanvas2.drawImageRegion(GameCanvas2.centerX + 33, GameCanvas2.centerY - 73, 100, 0, 18, 11, 10);
                    }
                    for (int i = 0; i < 3; ++i) {
                        GameCanvas2.drawImageRegion(GameCanvas2.centerX - 26 + i * 19, GameCanvas2.centerY + 52, GameCanvas2.miniGameImageIds[0], 18, 44, 16, 7);
                    }
                    if (GameCanvas2.extraCount >= 0 && GameCanvas2.extraCount < 5) {
                        GameCanvas2.drawImageRegion(GameCanvas2.centerX - 21, GameCanvas2.centerY - 21, GameCanvas2.miniGameImageIds[15], 0, 7, 42, 23);
                    }
                    else if (GameCanvas2.extraCount >= 5 && GameCanvas2.extraCount < 8) {
                        GameCanvas2.drawImageRegion(GameCanvas2.centerX - 21, GameCanvas2.centerY - 19, GameCanvas2.miniGameImageIds[15], 0, 30, 42, 18);
                        if (GameCanvas2.extraCount == 7) {
                            resetMiniGame(20);
                            GameScreen.openingArrowKinds[1] = 7;
                            GameScreen.openingArrowKinds[0] = GameCanvas2.randomRange(0, 4);
                            pickArrowKind(GameScreen.openingArrowKinds[0], 0);
                            GameCanvas2.extraCount = 0;
                            GameCanvas2.screenState = 62;
                            return;
                        }
                    }
                    if (GameCanvas2.extraCount < 9) {
                        ++GameCanvas2.extraCount;
                    }
                    GameCanvas2.drawImageAt(GameCanvas2.centerX - 64, GameCanvas2.centerY - 73, 125);
                    GameCanvas2.drawNumber(GameScreen.timeLimit, 33, GameCanvas2.centerX - 64 + 29, GameCanvas2.centerY - 73 + 3, 8, 7, 0, 1);
                }
                GameCanvas2.drawImageClipped(GameCanvas2.gfx, GameCanvas2.centerX + 64, GameCanvas2.centerY - 49, GameCanvas2.bufferImage, GameCanvas2.centerX - 67, GameCanvas2.centerY - 72, 3, 95);
                break;
            }
        }
        drawSoftKeys();
        if (GameCanvas2.wipeState == 1) {
            runTransition(60);
        }
        else if (GameCanvas2.wipeState == 2) {
            runTransition(60);
        }
    }


    private static void drawCatcherGame() {
        GameCanvas2.gfx.drawImage(GameCanvas2.bufferImage, 0, 0, Graphics.TOP | Graphics.LEFT);
        for (int i = 0; i < 3; ++i) {
            if (GameCanvas2.fallY[GameCanvas2.firstColumn] > 30 && !GameCanvas2.secondStarted) {
                GameCanvas2.laneArmed[GameCanvas2.secondColumn] = true;
                GameCanvas2.fallY[GameCanvas2.secondColumn] = 0;
                GameCanvas2.secondStarted = true;
            }
            if (GameCanvas2.fallY[GameCanvas2.firstColumn] > 60 && !GameCanvas2.bonusReady) {
                GameCanvas2.laneArmed[GameCanvas2.thirdColumn] = true;
                GameCanvas2.fallY[GameCanvas2.thirdColumn] = 0;
                GameCanvas2.bonusReady = true;
            }
            // A symbol reaching the catcher's column is caught
            if (GameCanvas2.fallY[i] >= 80 && GameCanvas2.fallY[i] <= 90 && GameCanvas2.catchPhase == 0 && GameCanvas2.catcherColumn == i && !GameCanvas2.lossOn) {
                GameCanvas2.caughtSymbol = GameCanvas2.extraCounts2[i];
                GameCanvas2.lossFlags[i] = true;
                GameScreen.caughtColumn = i;
                GameCanvas2.lossOn = true;
            }
            if (GameCanvas2.laneArmed[i] && !GameCanvas2.lossFlags[i]) {
                drawKindIcon(GameCanvas2.centerX - 50 + i * 31, GameCanvas2.centerY - 88 + GameCanvas2.fallY[i], GameCanvas2.extraCounts2[i]);
            }
            if (!GameCanvas2.lossFlags[i]) {
                GameCanvas2.fallY[i] += GameCanvas2.extraCounts[i];
            }
            if (GameCanvas2.fallY[i] > 102) {
                GameCanvas2.fallY[i] = 0;
                GameCanvas2.extraCounts2[i] = (byte)GameCanvas2.randomRange(0, GameScreen.symbolRange);
                GameCanvas2.extraCounts[i] = (byte)GameCanvas2.randomRange(3, 6);
            }
        }
        for (int i = 0; i < 3; ++i) {
            if (GameCanvas2.lossFlags[i]) {
                switch (GameCanvas2.effectFrame) {
                    case 0: {
                        GameCanvas2.lossTimer = 2;
                        GameCanvas2.effectFrame = 1;
                        break;
                    }
                    case 1: {
                        GameCanvas2.lossTimer = 0;
                        GameCanvas2.effectFrame = 2;
                        break;
                    }
                    case 2: {
                        GameCanvas2.catchPhase = 1;
                        GameCanvas2.effectFrame = 0;
                        break;
                    }
                }
            }
        }
        GameCanvas2.drawImageClipped(GameCanvas2.gfx, GameCanvas2.centerX - 64, GameCanvas2.centerY + 20, GameCanvas2.bufferImage, GameCanvas2.centerX - 64, GameCanvas2.centerY - 73 + 93, 104, 15);
        switch (GameCanvas2.catchPhase) {
            case 0: {
                GameCanvas2.drawImageRegion(GameCanvas2.centerX - 57 + GameCanvas2.catcherColumn * 31, GameCanvas2.centerY + 8 + GameCanvas2.lossTimer, GameCanvas2.miniGameImageIds[0], 31, 18, 31, 28);
                for (int i = 0; i < 3; ++i) {
                    if (GameCanvas2.lossFlags[i]) {
                        drawKindIcon(GameCanvas2.centerX - 50 + GameCanvas2.catcherColumn * 31, GameCanvas2.centerY + 3 + GameCanvas2.lossTimer, GameCanvas2.caughtSymbol);
                    }
                }
                break;
            }
            case 1: {
                GameCanvas2.drawImageRegion(GameCanvas2.centerX - 57 + GameCanvas2.catcherColumn * 31, GameCanvas2.centerY + 8 + 15, GameCanvas2.miniGameImageIds[0], 31, 18, 31, 28);
                drawKindIcon(GameCanvas2.centerX - 50 + GameCanvas2.catcherColumn * 31, GameCanvas2.centerY + 3 + 15, GameCanvas2.caughtSymbol);
                break;
            }
            case 2: {
                GameCanvas2.drawImageRegion(GameCanvas2.centerX - 56 + GameCanvas2.catcherColumn * 31, GameCanvas2.centerY + 30, GameCanvas2.miniGameImageIds[0], 31, 18, 31, 28);
                drawKindIcon(GameCanvas2.centerX - 49 + GameCanvas2.catcherColumn * 31, GameCanvas2.centerY + 25, GameCanvas2.caughtSymbol);
                switch (GameCanvas2.catcherColumn) {
                    case 0: {
                        GameCanvas2.drawImageRegion(GameCanvas2.centerX - 52, GameCanvas2.centerY + 55, GameCanvas2.miniGameImageIds[0], 36, 0, 23, 3);
                        break;
                    }
                    case 1: {
                        GameCanvas2.drawImageRegion(GameCanvas2.centerX - 52 + 32, GameCanvas2.centerY + 55, GameCanvas2.miniGameImageIds[0], 68, 0, 23, 3);
                        break;
                    }
                    case 2: {
                        GameCanvas2.drawImageRegion(GameCanvas2.centerX - 52 + 64, GameCanvas2.centerY + 55, GameCanvas2.miniGameImageIds[0], 36, 0, 23, 3);
                        break;
                    }
                }
                ++GameCanvas2.dropFrame;
                if (GameCanvas2.dropFrame > 2) {
                    GameCanvas2.dropFrame = 0;
                    GameCanvas2.catchPhase = 3;
                    break;
                }
                break;
            }
            case 3: {
                GameCanvas2.drawImageRegion(GameCanvas2.centerX - 55 + GameCanvas2.catcherColumn * 31, GameCanvas2.centerY + 29, GameCanvas2.miniGameImageIds[0], 62, 18, 29, 20);
                GameCanvas2.catchPhase = 0;
                GameCanvas2.columnStacks[GameCanvas2.catcherColumn][GameCanvas2.rewardKinds[GameCanvas2.catcherColumn]] = (byte)GameCanvas2.caughtSymbol;
                if (GameCanvas2.rewardKinds[GameCanvas2.catcherColumn] < 5) {
                    ++GameCanvas2.rewardKinds[GameCanvas2.catcherColumn];
                }
                GameCanvas2.caughtSymbol = 60;
                GameCanvas2.lossTimer = 0;
                GameCanvas2.effectFrame = 0;
                break;
            }
        }
        // 60 marks an empty cell in the stacks
        for (int j = 0; j < 3; ++j) {
            for (int k = 0; k < 5; ++k) {
                if (GameCanvas2.columnStacks[j][k] != 60) {
                    drawKindIcon(GameCanvas2.centerX - 48 + j * 31, GameCanvas2.centerY + 52 - k * 5, GameCanvas2.columnStacks[j][k]);
                    if (k > 1 && GameCanvas2.columnStacks[j][k] == GameCanvas2.columnStacks[j][k - 1] && GameCanvas2.columnStacks[j][k] == GameCanvas2.columnStacks[j][k - 2]) {
                        switch (GameCanvas2.rewardCounts[j]) {
                            case 0: {
                                GameCanvas2.drawImageRegion(GameCanvas2.centerX - 51 + j * 31, GameCanvas2.centerY + 39 - (k - 2) * 5, GameCanvas2.miniGameImageIds[2], 0, 0, 7, 7);
                                GameCanvas2.drawImageRegion(GameCanvas2.centerX - 37 + j * 31, GameCanvas2.centerY + 39 - (k - 2) * 5, GameCanvas2.miniGameImageIds[2], 7, 0, 7, 7);
                                GameCanvas2.drawImageRegion(GameCanvas2.centerX - 51 + j * 31, GameCanvas2.centerY + 61 - (k - 2) * 5, GameCanvas2.miniGameImageIds[2], 14, 0, 7, 7);
                                GameCanvas2.drawImageRegion(GameCanvas2.centerX - 37 + j * 31, GameCanvas2.centerY + 61 - (k - 2) * 5, GameCanvas2.miniGameImageIds[2], 21, 0, 7, 7);
                                GameCanvas2.eventCounts[GameCanvas2.columnStacks[j][k]] += 3;
                                GameCanvas2.rewardKinds[j] -= 3;
                                GameCanvas2.rewardCounts[j] = 1;
                                break;
                            }
                            case 1: {
                                GameCanvas2.drawImageRegion(GameCanvas2.centerX - 50 + j * 31, GameCanvas2.centerY + 40 - (k - 2) * 5, GameCanvas2.miniGameImageIds[2], 0, 0, 7, 7);
                                GameCanvas2.drawImageRegion(GameCanvas2.centerX - 38 + j * 31, GameCanvas2.centerY + 40 - (k - 2) * 5, GameCanvas2.miniGameImageIds[2], 7, 0, 7, 7);
                                GameCanvas2.drawImageRegion(GameCanvas2.centerX - 50 + j * 31, GameCanvas2.centerY + 60 - (k - 2) * 5, GameCanvas2.miniGameImageIds[2], 14, 0, 7, 7);
                                GameCanvas2.drawImageRegion(GameCanvas2.centerX - 38 + j * 31, GameCanvas2.centerY + 60 - (k - 2) * 5, GameCanvas2.miniGameImageIds[2], 21, 0, 7, 7);
                                GameCanvas2.rewardCounts[j] = 2;
                                break;
                            }
                            case 2: {
                                GameCanvas2.drawImageRegion(GameCanvas2.centerX - 52 + j * 31, GameCanvas2.centerY + 44 - (k - 2) * 5, GameCanvas2.miniGameImageIds[0], 76, 38, 8, 22);
                                GameCanvas2.drawImageRegion(GameCanvas2.centerX - 37 + j * 31, GameCanvas2.centerY + 44 - (k - 2) * 5, GameCanvas2.miniGameImageIds[0], 84, 38, 8, 22);
                                GameCanvas2.drawImageRegion(GameCanvas2.centerX - 47 + j * 31, GameCanvas2.centerY + 51 - (k - 2) * 5, GameCanvas2.miniGameImageIds[2], 28, 0, 13, 8);
                                GameCanvas2.rewardCounts[j] = 3;
                                break;
                            }
                            case 3: {
                                GameCanvas2.drawImageRegion(GameCanvas2.centerX - 54 + j * 31, GameCanvas2.centerY + 43 - (k - 2) * 5, GameCanvas2.miniGameImageIds[0], 76, 38, 8, 22);
                                GameCanvas2.drawImageRegion(GameCanvas2.centerX - 35 + j * 31, GameCanvas2.centerY + 43 - (k - 2) * 5, GameCanvas2.miniGameImageIds[0], 84, 38, 8, 22);
                                GameCanvas2.drawImageRegion(GameCanvas2.centerX - 47 + j * 31, GameCanvas2.centerY + 40 - (k - 2) * 5, GameCanvas2.miniGameImageIds[2], 28, 0, 13, 8);
                                GameCanvas2.columnStacks[j][k] = 60;
                                GameCanvas2.columnStacks[j][k - 1] = 60;
                                GameCanvas2.columnStacks[j][k - 2] = 60;
                                GameCanvas2.rewardCounts[j] = 0;
                                break;
                            }
                        }
                    }
                }
            }
            if (GameCanvas2.rewardKinds[j] == 5) {
                for (int k = 0; k < 5; ++k) {
                    GameCanvas2.columnStacks[j][k] = 60;
                }
                switch (GameCanvas2.fullSteps[j]) {
                    case 0: {
                        GameCanvas2.drawImageAt(GameCanvas2.centerX - 58 + j * 33, GameCanvas2.centerY + 26, GameCanvas2.miniGameImageIds[4]);
                        GameCanvas2.fullSteps[j] = 1;
                        break;
                    }
                    case 1: {
                        GameCanvas2.drawImageAt(GameCanvas2.centerX - 58 + j * 33, GameCanvas2.centerY + 48, GameCanvas2.miniGameImageIds[4]);
                        GameCanvas2.fullSteps[j] = 2;
                        ++GameCanvas2.eventTimer;
                        ++GameScreen.fullColumns;
                        break;
                    }
                    case 2: {
                        GameCanvas2.drawImageAt(GameCanvas2.centerX - 58 + j * 33, GameCanvas2.centerY + 46, GameCanvas2.miniGameImageIds[4]);
                        GameCanvas2.eventFlags[j] = true;
                        break;
                    }
                }
            }
        }
        for (int i = 0; i < 6; ++i) {
            GameCanvas2.drawNumber(GameCanvas2.eventCounts[i], 31, GameCanvas2.centerX + 60, GameCanvas2.centerY - 42 + i * 19, 5, 7, 1, 0);
        }
        if (GameCanvas2.eventTimer == 3) {
            switch (GameCanvas2.comboTimer) {
                case 0: {
                    GameCanvas2.drawImageRegion(GameCanvas2.centerX - 68, GameCanvas2.centerY - 11, GameCanvas2.miniGameImageIds[3], 0, 0, 28, 11);
                    GameCanvas2.drawImageRegion(GameCanvas2.centerX + 43, GameCanvas2.centerY, GameCanvas2.miniGameImageIds[3], 0, 11, 28, 8);
                    break;
                }
                case 1: {
                    GameCanvas2.drawImageRegion(GameCanvas2.centerX - 35, GameCanvas2.centerY - 11, GameCanvas2.miniGameImageIds[3], 0, 0, 28, 11);
                    GameCanvas2.drawImageRegion(GameCanvas2.centerX + 8, GameCanvas2.centerY, GameCanvas2.miniGameImageIds[3], 0, 11, 28, 8);
                    break;
                }
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                case 8:
                case 9: {
                    GameCanvas2.drawImageAt(GameCanvas2.centerX - 14, GameCanvas2.centerY - 11, GameCanvas2.miniGameImageIds[3]);
                    break;
                }
            }
            ++GameCanvas2.comboTimer;
            if (GameCanvas2.comboTimer > 10) {
                GameCanvas2.comboTimer = 0;
                for (int i = 0; i < 6; ++i) {
                    GameScreen.bonusAmount += GameCanvas2.eventCounts[i] * 1000;
                }
                GameCanvas2.screenState = 63;
            }
        }
        if (GameScreen.timeLimit - GameScreen.elapsedSeconds > 0) {
            updateTimer();
            GameCanvas2.drawNumber(GameScreen.timeLimit - GameScreen.elapsedSeconds, 33, GameCanvas2.centerX + 57, GameCanvas2.centerY - 69, 8, 7, 0, 1);
        }
        else {
            GameCanvas2.drawNumber(0, 33, GameCanvas2.centerX + 57, GameCanvas2.centerY - 69, 8, 7, 0, 1);
            GameCanvas2.drawNumber(0, 33, GameCanvas2.centerX + 49, GameCanvas2.centerY - 69, 8, 7, 0, 1);
            switch (GameCanvas2.comboTimer) {
                case 0: {
                    GameCanvas2.drawImageRegion(GameCanvas2.centerX - 68, GameCanvas2.centerY - 11, GameCanvas2.miniGameImageIds[3], 0, 0, 28, 11);
                    GameCanvas2.drawImageRegion(GameCanvas2.centerX + 43, GameCanvas2.centerY, GameCanvas2.miniGameImageIds[3], 0, 11, 28, 8);
                    break;
                }
                case 1: {
                    GameCanvas2.drawImageRegion(GameCanvas2.centerX - 35, GameCanvas2.centerY - 11, GameCanvas2.miniGameImageIds[3], 0, 0, 28, 11);
                    GameCanvas2.drawImageRegion(GameCanvas2.centerX + 8, GameCanvas2.centerY, GameCanvas2.miniGameImageIds[3], 0, 11, 28, 8);
                    break;
                }
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                case 8:
                case 9: {
                    GameCanvas2.drawImageAt(GameCanvas2.centerX - 14, GameCanvas2.centerY - 11, GameCanvas2.miniGameImageIds[3]);
                    break;
                }
            }
            ++GameCanvas2.comboTimer;
            if (GameCanvas2.comboTimer > 10) {
                GameCanvas2.comboTimer = 0;
                for (int i = 0; i < 6; ++i) {
                    GameScreen.bonusAmount += GameCanvas2.eventCounts[i] * 1000;
                }
                GameCanvas2.screenState = 63;
            }
        }
        GameCanvas2.drawImageClipped(GameCanvas2.gfx, GameCanvas2.centerX + 64, GameCanvas2.centerY - 49, GameCanvas2.bufferImage, GameCanvas2.centerX - 67, GameCanvas2.centerY - 72, 3, 95);
        GameCanvas2.drawImageClipped(GameCanvas2.gfx, GameCanvas2.centerX + 42, GameCanvas2.centerY + 75, GameCanvas2.bufferImage, GameCanvas2.centerX, GameCanvas2.centerY + 75, 22, 6);
        GameCanvas2.drawImageClipped(GameCanvas2.gfx, GameCanvas2.centerX - 71, GameCanvas2.centerY - 103, GameCanvas2.bufferImage, GameCanvas2.centerX - 71, GameCanvas2.centerY - 103, 141, 30);
    }

    // Counts a tick whenever the time elapsed since the first call is a multiple of 7
    private static void updateTimer() {
        if (!GameScreen.miniTimerStarted) {
            GameScreen.timerStartTick = GameCanvas2.nextTick();
            GameScreen.miniTimerStarted = true;
        }
        if ((GameScreen.cycleCounter = (int)((GameScreen.currentTicks = GameCanvas2.nextTick()) - GameScreen.timerStartTick)) % 7 == 0) {
            ++GameScreen.elapsedSeconds;
        }
    }
    private static byte hitStreak;

    private static void drawArrowGame() {
        gfx.drawImage(bufferImage, 0, 0 + shakeY, Graphics.LEFT | Graphics.TOP);
        if (tossMeter < 15) {
            moveSprite(arrowKinds[0], arrowPaths[0]);
            if (arrowX[arrowPaths[0]] + 18 > screenWidth) {
                if (arrowPaths[0] != 3) {
                    eventTimer++;
                    missedArrows++;
                    comboTimer = 0;
                    hitStreak = 0;
                }
                arrowPaths[0] = randomRange(0, 4);
                if (arrowPaths[1] == 4 && arrowKinds[1] == 12 && arrowPaths[0] == 2) {
                    arrowPaths[0] = 3;
                }
                pickArrowKind(arrowPaths[0], 0);
            }
            if (!secondStarted && arrowX[arrowPaths[0]] + 18 >= centerX) {
                arrowPaths[1] = randomRange(4, 8);
                if (arrowPaths[0] == 0 && arrowKinds[0] == 9
                        && (arrowPaths[1] == 5 || arrowPaths[1] == 6)) {
                    arrowPaths[1] = 4;
                }
                pickArrowKind(arrowPaths[1], 1);
                secondStarted = true;
            }
            if (secondStarted) {
                moveSprite(arrowKinds[1], arrowPaths[1]);
            }
            if (arrowX[arrowPaths[1]] < 0) {
                if (arrowPaths[1] != 7) {
                    eventTimer++;
                    missedArrows++;
                    comboTimer = 0;
                    hitStreak = 0;
                }
                arrowPaths[1] = randomRange(4, 8);
                if (arrowPaths[0] == 0 && arrowKinds[0] == 9
                        && (arrowPaths[1] == 5 || arrowPaths[1] == 6)) {
                    arrowPaths[1] = 4;
                }
                pickArrowKind(arrowPaths[1], 1);
            }
        }
        if (comboTimer > 0 && bonusReady) {
            if (comboTimer % 5 == 0) {
                switch (effectFrame) {
                    case 0:
                        drawImageRegion(centerX - 28, centerY + 1, 100, 0, 28, 9, 3);
                        drawImageRegion(centerX - 19, centerY - 3, 100, 20, 25, 9, 5);
                        drawImageRegion(centerX - 18, centerY - 11, 100, 11, 24, 9, 7);
                        drawNumber(comboTimer, 102, centerX + 47 - 47, centerY + 40 - 43, 13, 19, 0, 1);
                        ++effectFrame;
                        break;
                    case 1:
                    case 2:
                        drawImageRegion(centerX - 25, centerY - 2, 100, 0, 28, 9, 3);
                        drawImageRegion(centerX - 31, centerY - 11, 100, 20, 25, 9, 5);
                        drawImageRegion(centerX - 20, centerY - 16, 100, 11, 24, 9, 7);
                        drawNumber(comboTimer, 102, centerX + 47 - 47, centerY + 42 - 43, 13, 19, 0, 1);
                        ++effectFrame;
                        break;
                    case 3:
                        bonusReady = false;
                        effectFrame = 0;
                        break;
                }
            } else {
                switch (effectFrame) {
                    case 0:
                    case 1:
                        drawNumber(comboTimer, 102, centerX + 47 - 47, centerY + 40 - 43, 13, 19, 0, 1);
                        ++effectFrame;
                        break;
                    case 2:
                    case 3:
                        drawNumber(comboTimer, 102, centerX + 47 - 47, centerY + 42 - 43, 13, 19, 0, 1);
                        ++effectFrame;
                        break;
                    case 4:
                        bonusReady = false;
                        effectFrame = 0;
                        break;
                }
            }
        }
        if (bigShowOn == 1) {
            if(dayNumber == 47){
                fillRectColor(centerX - 58, centerY + 55, 16, 15 - tossMeter, 0xffffff);
                drawImageRegion(centerX - 61, centerY + 53, miniGameImageIds[0], 0, 58, 21, 20);
                
                if(tossMeter < 3){
                    drawImageAt(centerX - 27, centerY + 26, miniGameImageIds[14]);
                    drawImageRegion(centerX + 10, centerY + 27, miniGameImageIds[0], 0, 0, 17, 24);
                }else if(tossMeter >= 3 && tossMeter < 9){
                    switch(endSceneStep){
                        case 0: {
                            drawImageAt(centerX - 22, centerY + 26, miniGameImageIds[14]);
                            drawImageRegion(centerX + 5, centerY + 27, miniGameImageIds[0], 0, 0, 17, 24);
                            endSceneStep = 1;
                        }
                        break;
                        case 1: {
                            drawImageAt(centerX - 17, centerY + 26, miniGameImageIds[14]);
                            drawImageRegion(centerX + 0, centerY + 27, miniGameImageIds[0], 0, 0, 17, 24);
                        }
                            break;
                    }
                }else if(tossMeter >= 9 && tossMeter < 15){
                    if(tossMeter == 11){
                        endSceneStep = 0;
                    }
                    drawImageRegion(centerX - 3, centerY + 27, miniGameImageIds[0], 0, 0, 17, 24);
                    drawImageAt(centerX - 14, centerY + 26, miniGameImageIds[14]);
                    drawImageRegion(centerX -5, centerY + 40, miniGameImageIds[0], 0, 27, 12, 11);
                }else if(tossMeter >= 15){
                    drawImageRegion(centerX - 4, centerY + 27, miniGameImageIds[0], 0, 0, 17, 24);
                    drawImageAt(centerX - 13, centerY + 26, miniGameImageIds[14]);
                    drawImageRegion(centerX -4, centerY + 40, miniGameImageIds[0], 0, 27, 12, 11);
                    switch(endSceneStep){
                        case 0: {
                            drawImageRegion(centerX -50, centerY + 40, miniGameImageIds[0], 64, 9, 15, 12);
                        }endSceneStep = 1; break;
                        case 1: {
                            drawImageRegion(centerX - 33, centerY + 25, miniGameImageIds[0], 64, 0, 9, 9);
                            drawImageRegion(centerX - 16, centerY + 8, miniGameImageIds[0], 30, 21, 5, 5);
                            drawImageRegion(centerX - 16, centerY + 8, miniGameImageIds[0], 30, 21, 5, 5);
                            drawImageRegion(centerX - 9, centerY + 16, miniGameImageIds[0], 30, 21, 5, 5);
                            drawImageRegion(centerX + 12, centerY + 8, miniGameImageIds[0], 30, 21, 5, 5);
                            drawImageRegion(centerX + 6, centerY + 16, miniGameImageIds[0], 30, 21, 5, 5);
                            drawImageRegion(centerX -1, centerY + 23, miniGameImageIds[0], 30, 26, 5, 5);
                            
                            endSceneStep = 2;
                        }
                        break;
                        case 2:{
                            drawImageRegion(centerX -33, centerY + 25, miniGameImageIds[0], 73, 1, 9, 8);
                            drawImageRegion(centerX - 4, centerY + 33, miniGameImageIds[0], 64, 9, 15, 12);
                            drawSparkles(0);
                            
                            endSceneStep = 3;
                        }
                        break;
                        case 3: {
                            drawImageRegion(centerX + 2, centerY + 33, miniGameImageIds[0], 73, 1, 9, 8);
                            
                            drawSparkles(0);
                            
                            drawImageRegion(centerX - 18, centerY + 14, miniGameImageIds[0], 46, 21, 7, 7);
                            drawImageRegion(centerX + 14, centerY + 14, miniGameImageIds[0], 46, 21, 7, 7);
                            drawImageRegion(centerX -8, centerY + 22, miniGameImageIds[0], 46, 21, 7, 7);
                            drawImageRegion(centerX + 6, centerY + 22, miniGameImageIds[0], 46, 21, 7, 7);
                            
                            endSceneStep = 4;
                        }
                        break;
                        case 4: {
                            drawImageRegion(centerX -4, centerY + 33, miniGameImageIds[0], 64, 9, 15, 12);
                            
                            drawSparkles(0);
                            
                            drawImageRegion(centerX - 18, centerY + 14, miniGameImageIds[0], 46, 21, 7, 7);
                            drawImageRegion(centerX + 14, centerY + 14, miniGameImageIds[0], 46, 21, 7, 7);
                            drawImageRegion(centerX -8, centerY + 22, miniGameImageIds[0], 46, 21, 7, 7);
                            drawImageRegion(centerX + 6, centerY + 22, miniGameImageIds[0], 46, 21, 7, 7);
                            
                            drawImageRegion(centerX - 22, centerY + 9, miniGameImageIds[0], 46, 28, 3, 3);
                            drawImageRegion(centerX + 20, centerY + 9, miniGameImageIds[0], 46, 28, 3, 3);
                            drawImageRegion(centerX - 27, centerY + 1, miniGameImageIds[0], 53, 21, 5, 5);
                            drawImageRegion(centerX + 23, centerY + 1, miniGameImageIds[0], 53, 21, 5, 5);
                            drawImageRegion(centerX - 30, centerY - 5, miniGameImageIds[0], 46, 28, 3, 3);
                            drawImageRegion(centerX + 28, centerY - 5, miniGameImageIds[0], 46, 28, 3, 3);
                            drawImageRegion(centerX - 33, centerY - 12, miniGameImageIds[0], 53, 21, 5, 5);
                            drawImageRegion(centerX + 29, centerY - 12, miniGameImageIds[0], 53, 21, 5, 5);
                            endSceneStep = 5;
                        }
                        break;
                        case 5: {
                            drawImageRegion(centerX + 2, centerY + 33, miniGameImageIds[0], 73, 1, 9, 8);
                            drawSparkles(0);
                            drawSparkles(1);
                            endSceneStep = 6;
                        }
                        break;
                        case 6: {
                            drawImageRegion(centerX -4, centerY + 33, miniGameImageIds[0], 64, 9, 15, 12);
                            drawSparkles(1);
                            endSceneStep = 7;
                        }
                        break;
                        case 7: {
                            drawImageRegion(centerX + 2, centerY + 33, miniGameImageIds[0], 73, 1, 9, 8);
                            drawSparkles(0);
                            endSceneStep = 8;
                        }
                        break;
                        case 8: {
                            drawImageRegion(centerX -4, centerY + 33, miniGameImageIds[0], 64, 9, 15, 12);
                            drawSparkles(1);
                            endSceneStep = 9;
                        }
                        break;
                        case 9: {
                            drawImageRegion(centerX + 2, centerY + 33, miniGameImageIds[0], 73, 1, 9, 8);
                            drawSparkles(0);
                            endSceneStep = 10;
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
                            drawImageRegion(centerX -4, centerY + 33, miniGameImageIds[0], 64, 9, 15, 12);
                            drawSparkles(0);
                            drawSparkles(1);
                            if(++endSceneStep == 17){
                                endSceneStep = 0;
                                
                                if(dialogOn == 0){
                                    
                                    dialogOn = 1;
                                    finished = true;
                                    resultStep = 2; portraitIds[1] = 6; ++dialogStep;
                                    loadTextLine(chapterTextBases[storyChapter] + 12, screenWidth - 16);
                                    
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

            drawImageRegion(centerX - 26 + i * 19, centerY + 52 + rewardKinds[i], miniGameImageIds[0], 18, 44, 16, 7 - rewardKinds[i]);
        }

        for (int i = 0; i < 3; ++i) {
            if (columnPressed[i]) {
                int x = columnArrowX[i];
                int y = columnArrowY[i];
                switch (i) {
                    case 0:
                        if (eventFlags[0]) {
                            switch (animStep[0]) {
                                case 0:
                                    drawImageRegion(x - 7, y, miniGameImageIds[4], 0, 0, 15, 15);
                                    animStep[0] = 1;
                                    playSound(25, false);
                                    break;
                                case 1:
                                    drawImageRegion(x - 10, y + 2, miniGameImageIds[4], 15, 0, 21, 22);
                                    if (comboTimer > 0 && comboTimer % 5 == 0) {
                                        drawComboSparks(1, x, y);
                                    }

                                    ++extraCount;
                                    ++hitStreak;
                                    eventTimer = 0;
                                    if (0 == 0 && hitStreak > 1) {
                                        ++comboTimer;
                                        bonusReady = true;
                                        effectFrame = 0;
                                    }

                                    animStep[0] = 2;
                                    break;
                                case 2:
                                    drawImageRegion(x - 14, y + 5, miniGameImageIds[4], 37, 0, 29, 27);
                                    if (comboTimer > 0 && comboTimer % 5 == 0) {
                                        drawComboSparks(2, x, y);
                                    }

                                    animStep[0] = 3;
                                    break;
                                case 3:
                                    drawImageRegion(x - 15, y + 12, miniGameImageIds[4], 66, 0, 31, 27);
                                    if (comboTimer > 0 && comboTimer % 3 == 0) {
                                        ++tossMeter;
                                    }

                                    if (comboTimer > 0 && comboTimer % 5 == 0) {
                                        drawComboSparks(3, x, y);
                                    }

                                    columnPressed[0] = false;
                                    columnArmed[0] = false;
                                    animStep[0] = 0;
                            }
                        } else {
                            switch (animStep[0]) {
                                case 0:
                                    drawImageRegion(x - 7, y, miniGameImageIds[4], 0, 0, 15, 15);
                                    ++eventTimer;
                                    ++missedArrows;
                                    comboTimer = 0;
                                    hitStreak = 0;
                                    columnPressed[0] = false;
                                    columnArmed[0] = false;
                                    animStep[0] = 0;
                            }
                        }
                        break;
                    case 1:
                        if (eventFlags[1]) {
                            switch (animStep[1]) {
                                case 0:
                                    drawImageRegion(x - 6, y, miniGameImageIds[2], 0, 0, 13, 12);
                                    animStep[1] = 1;
                                    playSound(25, false);
                                    break;
                                case 1:
                                    drawImageRegion(x - 12, y + 2, miniGameImageIds[2], 13, 0, 25, 22);
                                    if (comboTimer > 0 && comboTimer % 5 == 0) {
                                        drawComboSparks(1, x, y);
                                    }

                                    ++extraCount;
                                    ++hitStreak;
                                    eventTimer = 0;
                                    if (0 == 0 && hitStreak > 1) {
                                        ++comboTimer;
                                        effectFrame = 0;
                                        bonusReady = true;
                                    }

                                    animStep[1] = 2;
                                    break;
                                case 2:
                                    drawImageRegion(x - 15, y + 5, miniGameImageIds[2], 38, 0, 31, 31);
                                    if (comboTimer > 0 && comboTimer % 5 == 0) {
                                        drawComboSparks(2, x, y);
                                    }

                                    animStep[1] = 3;
                                    break;
                                case 3:
                                    drawImageRegion(x - 18, y + 12, miniGameImageIds[2], 69, 0, 37, 31);
                                    if (comboTimer > 0 && comboTimer % 3 == 0) {
                                        ++tossMeter;
                                    }

                                    if (comboTimer > 0 && comboTimer % 5 == 0) {
                                        drawComboSparks(3, x, y);
                                    }

                                    columnPressed[1] = false;
                                    columnArmed[1] = false;
                                    animStep[1] = 0;
                            }
                        } else {
                            switch (animStep[1]) {
                                case 0:
                                    drawImageRegion(x - 6, y, miniGameImageIds[2], 0, 0, 13, 12);
                                    ++eventTimer;
                                    ++missedArrows;
                                    comboTimer = 0;
                                    hitStreak = 0;
                                    columnPressed[1] = false;
                                    columnArmed[1] = false;
                                    animStep[1] = 0;
                            }
                        }
                        break;
                    case 2:
                        if (eventFlags[2]) {
                            switch (animStep[2]) {
                                case 0:
                                    drawImageRegion(x - 5, y, miniGameImageIds[3], 0, 0, 11, 10);
                                    animStep[2] = 1;
                                    playSound(25, false);
                                    break;
                                case 1:
                                    drawImageRegion(x - 10, y + 2, miniGameImageIds[3], 11, 0, 20, 19);
                                    if (comboTimer > 0 && comboTimer % 5 == 0) {
                                        drawComboSparks(1, x, y);
                                    }

                                    ++extraCount;
                                    ++hitStreak;
                                    eventTimer = 0;
                                    if (0 == 0 && hitStreak > 1) {
                                        ++comboTimer;
                                        bonusReady = true;
                                        effectFrame = 0;
                                    }

                                    animStep[2] = 2;
                                    break;
                                case 2:
                                    drawImageRegion(x - 15, y + 5, miniGameImageIds[3], 31, 0, 30, 26);
                                    if (comboTimer > 0 && comboTimer % 5 == 0) {
                                        drawComboSparks(2, x, y);
                                    }

                                    animStep[2] = 3;
                                    break;
                                case 3:
                                    drawImageRegion(x - 14, y + 12, miniGameImageIds[3], 61, 0, 28, 26);
                                    if (comboTimer > 0 && comboTimer % 3 == 0) {
                                        ++tossMeter;
                                    }

                                    if (comboTimer > 0 && comboTimer % 5 == 0) {
                                        drawComboSparks(3, x, y);
                                    }

                                    columnPressed[2] = false;
                                    columnArmed[2] = false;
                                    animStep[2] = 0;
                            }
                        } else {
                            switch (animStep[2]) {
                                case 0:
                                    drawImageRegion(x - 5, y, miniGameImageIds[3], 0, 0, 11, 10);
                                    columnPressed[2] = false;
                                    columnArmed[2] = false;
                                    ++eventTimer;
                                    ++missedArrows;
                                    hitStreak = 0;
                                    comboTimer = 0;
                                    animStep[2] = 0;
                            }
                        }
                }
            }
        }

        drawImageAt(centerX - 64, centerY - 73, 125);
        if (timeLimit - elapsedSeconds > 0) {
            updateTimer();
            drawNumber(timeLimit - elapsedSeconds, 33, centerX - 64 + 29 + 8, centerY - 73 + 3, 8, 7, 0, 1);
        } else {
            drawNumber(0, 33, centerX + 57, centerY - 69, 8, 7, 0, 1);
            drawNumber(0, 33, centerX + 49, centerY - 69, 8, 7, 0, 1);
            switch (comboTimer) {
                case 0:
                    drawImageRegion(centerX - 68, centerY - 11, miniGameImageIds[17], 0, 0, 28, 11);
                    drawImageRegion(centerX + 43, centerY - 0, miniGameImageIds[17], 0, 11, 28, 8);
                    break;
                case 1:
                    drawImageRegion(centerX - 35, centerY - 11, miniGameImageIds[17], 0, 0, 28, 11);
                    drawImageRegion(centerX + 8, centerY - 0, miniGameImageIds[17], 0, 11, 28, 8);
                    break;
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                case 8:
                case 9:
                    drawImageAt(centerX - 14, centerY - 11, miniGameImageIds[17]);
                    break;
            }
            if (++comboTimer > 10) {
                comboTimer = 0;
                screenState = 63;
                if(dayNumber == 47){
                    dialogOn = 1;
                    finished = true;
                    resultStep = 2; portraitIds[1] = 6; ++dialogStep;
                    loadTextLine(chapterTextBases[storyChapter] + 12, screenWidth - 16);
                }
            }
        }

        drawImageClipped(gfx, centerX + 64, centerY - 49, bufferImage, centerX - 67, centerY - 72, 3, 95);
    }

    // Draws one of the two sparkle layers around the center point.
    private static void drawSparkles(int phase){
        switch(phase){
            case 0: {
                    drawImageRegion(centerX -16, centerY + 8, miniGameImageIds[0], 30, 21, 5, 5);
                    drawImageRegion(centerX -16, centerY + 8, miniGameImageIds[0], 30, 21, 5, 5);
                    drawImageRegion(centerX -9, centerY + 16, miniGameImageIds[0], 30, 21, 5, 5);
                    drawImageRegion(centerX + 12, centerY + 8, miniGameImageIds[0], 30, 21, 5, 5);
                    drawImageRegion(centerX + 6, centerY + 16, miniGameImageIds[0], 30, 21, 5, 5);
                    drawImageRegion(centerX -1, centerY + 23, miniGameImageIds[0], 30, 26, 5, 5);
                
                    drawImageRegion(centerX -15, centerY - 2, miniGameImageIds[0], 23, 21, 7, 7);
                    drawImageRegion(centerX + 9, centerY - 2, miniGameImageIds[0], 23, 21, 7, 7);
                    drawImageRegion(centerX -5, centerY - 1, miniGameImageIds[0], 35, 21, 11, 11);
            }break;
            case 1:{
                drawImageRegion(centerX -18, centerY + 14, miniGameImageIds[0], 46, 21, 7, 7);
                drawImageRegion(centerX + 14, centerY + 14, miniGameImageIds[0], 46, 21, 7, 7);
                drawImageRegion(centerX -8, centerY + 22, miniGameImageIds[0], 46, 21, 7, 7);
                drawImageRegion(centerX + 6, centerY + 22, miniGameImageIds[0], 46, 21, 7, 7);
                
                drawImageRegion(centerX - 22, centerY + 9, miniGameImageIds[0], 46, 28, 3, 3);
                drawImageRegion(centerX + 20, centerY + 9, miniGameImageIds[0], 46, 28, 3, 3);
                drawImageRegion(centerX - 27, centerY + 1, miniGameImageIds[0], 53, 21, 5, 5);
                drawImageRegion(centerX + 23, centerY + 1, miniGameImageIds[0], 53, 21, 5, 5);
                drawImageRegion(centerX - 30, centerY - 5, miniGameImageIds[0], 46, 28, 3, 3);
                drawImageRegion(centerX + 28, centerY - 5, miniGameImageIds[0], 46, 28, 3, 3);
                drawImageRegion(centerX - 33, centerY - 12, miniGameImageIds[0], 53, 21, 5, 5);
                drawImageRegion(centerX + 29, centerY - 12, miniGameImageIds[0], 53, 21, 5, 5);
                
                drawImageRegion(centerX -25, centerY - 25, miniGameImageIds[0], 58, 21, 11, 11);
                drawImageRegion(centerX + 15, centerY - 25, miniGameImageIds[0], 58, 21, 11, 11);
                drawImageRegion(centerX -6, centerY - 21, miniGameImageIds[0], 69, 21, 13, 13);
            }
        }
    }
	private static byte rivalTossScore;
	private static int messagePage, panelSide;
	private static int[] tossGoals = {30, 40, 50};
	private static int timeCounter;
	private static boolean showBackdrop=false;

	private static void drawMiniGameResults() {
			GameCanvas2.gfx.drawImage(GameCanvas2.bufferImage, 0, 0+GameCanvas2.shakeY, Graphics.TOP | Graphics.LEFT);

			if(GameCanvas2.miniGameKind==10){
				GameCanvas2.drawNumber(0, 0x21, GameCanvas2.centerX+57,GameCanvas2.centerY-69+GameCanvas2.shakeY , 8, 7, 0, 1);
				GameCanvas2.drawNumber(0, 0x21, GameCanvas2.centerX+49,GameCanvas2.centerY-69+GameCanvas2.shakeY , 8, 7, 0, 1);
				for(int i=0;i<6;i++){
					GameCanvas2.drawNumber(GameCanvas2.eventCounts[i], 0x1f, GameCanvas2.centerX+60,GameCanvas2.centerY-49 +7+i*19+GameCanvas2.shakeY, 5, 7, 1, 0);
				}
				
			}
			drawFramedTiles(GameCanvas2.centerX - 64, GameCanvas2.centerY - 49+GameCanvas2.shakeY,  128,91);
			
			drawShadowedText(733,GameCanvas2.centerX, GameCanvas2.centerY - 44, Graphics.TOP | Graphics.HCENTER);

			// ornaments on both sides of the title
			for (int i = GameCanvas2.fontDark.measureText(ResourceLoader.getString(733)) / 2 + 6; i < 69 - 11; i += 9) {
				GameCanvas2.drawIconSwapped(GameCanvas2.centerX - i - 5, GameCanvas2.centerY - 39+GameCanvas2.shakeY, 16);
				GameCanvas2.drawIconSwapped(GameCanvas2.centerX + i, GameCanvas2.centerY - 39+GameCanvas2.shakeY, 16);
				if(GameCanvas2.miniGameKind==10){
					GameCanvas2.drawIconSwapped(GameCanvas2.centerX - i - 5, GameCanvas2.centerY + 29+GameCanvas2.shakeY, 16);
					GameCanvas2.drawIconSwapped(GameCanvas2.centerX + i, GameCanvas2.centerY + 29+GameCanvas2.shakeY, 16);
				}
			}
			switch (GameCanvas2.miniGameKind) {

			case 20: 
				if(GameCanvas2.dayNumber!=47){
					for (int i = 0; i < 3; i++) { 
						GameCanvas2.drawImageRegion(GameCanvas2.centerX - 26 + i * 19, GameCanvas2.centerY + 52+GameCanvas2.rewardKinds[i], GameCanvas2.miniGameImageIds[0], 18, 44, 16, 7-GameCanvas2.rewardKinds[i]);
					}		
					for(int i=0;i<2;i++){
						drawShadowedText(i+735, GameCanvas2.centerX, GameCanvas2.centerY - 24+i*30, Graphics.TOP | Graphics.HCENTER);
						
						GameCanvas2.drawImageRegion(GameCanvas2.centerX-18,GameCanvas2.centerY-8+i*30,GameCanvas2.miniGameImageIds[0],32,34,9,8);
						GameCanvas2.fillRoundRect(GameCanvas2.centerX-2, GameCanvas2.centerY-10+i*30, 	 20, 11, 5, 5, 0xc9b8e1); 
			   		    GameCanvas2.fillRoundRect(GameCanvas2.centerX-1, GameCanvas2.centerY-9+i*30, 	18, 9, 5, 5, 0x1f1f3f); 
			   		    if(i==0)
			   		    	GameCanvas2.drawNumber(GameCanvas2.extraCount, 0x1f,GameCanvas2.centerX+15, GameCanvas2.centerY-8+i*30, 5, 7, 1, 0);
			   		    else
			   		    	GameCanvas2.drawNumber(rivalTossScore, 0x1f,GameCanvas2.centerX+15, GameCanvas2.centerY-8+i*30, 5, 7, 1, 0);
					}
					if(resultStep==1){
						// message depends on whether the power reached the first threshold
						drawMessageBox(ResourceLoader.getString(GameCanvas2.extraCount >= tossGoals[0] ? 737 : 738), 124, 10, 3); 
					}
				}
					
			break;
				
			case 10:		
				GameCanvas2.fillRoundRect(GameCanvas2.centerX - 34, GameCanvas2.centerY+19-5, 	68+1, 9, 5, 5, 0x3f1f3f); 

				GameCanvas2.drawNumber(timeCounter/10, 0x1f,GameCanvas2.centerX+33, GameCanvas2.centerY+15, 5, 7, 1, 2);
				GameCanvas2.drawIconSwapped(GameCanvas2.centerX - 32, GameCanvas2.centerY + 15, 38);

				if(GameCanvas2.eventTimer==3){
					for (int i = 0; i < 3; i++) { 
						GameCanvas2.drawImageAt( GameCanvas2.centerX-63+ 5 + i * 33, GameCanvas2.centerY + 46 + GameCanvas2.shakeY, GameCanvas2.miniGameImageIds[4]);
					}
				}
				for (int i = 0; i < 2; i++) { 
					for (int j = 0; j < 3; j++) { 

						GameCanvas2.fillRoundRect(GameCanvas2.centerX - 34 + j*24, GameCanvas2.centerY-29+i*22+GameCanvas2.shakeY,	 		 21,19,5,5,0x3f1f3f); 

						drawKindIcon(GameCanvas2.centerX - 32 + j*24, GameCanvas2.centerY-27+GameCanvas2.shakeY,		0+j);
						drawKindIcon(GameCanvas2.centerX - 32 + j*24, GameCanvas2.centerY-6+GameCanvas2.shakeY,		3+j);

						GameCanvas2.drawNumber(GameCanvas2.eventCounts[j],0x1f, GameCanvas2.centerX-14 + j*24, GameCanvas2.centerY-17+GameCanvas2.shakeY, 5, 7, 1, 0);
						GameCanvas2.drawNumber(GameCanvas2.eventCounts[j+3],0x1f, GameCanvas2.centerX-14 + j*24, GameCanvas2.centerY+5+GameCanvas2.shakeY, 5, 7, 1, 0);
					}
				}
				switch(GameCanvas2.resultTicks){
				case 9:
					GameCanvas2.shakeY =1;
					break;
				case 10:
					GameCanvas2.shakeY =0;
					break;
				}					
				if(GameCanvas2.resultTicks<12)GameCanvas2.resultTicks+=1; 
			break;

			}	

			switch(GameCanvas2.resultsRedrawStep){
			case 0:
				GameCanvas2.drawImageClipped(GameCanvas2.gfx, GameCanvas2.centerX - 160, GameCanvas2.centerY - 110, GameCanvas2.bufferImage, GameCanvas2.centerX - 160, GameCanvas2.centerY - 110, GameCanvas2.screenWidth, 90);
				GameCanvas2.drawImageClipped(GameCanvas2.gfx, GameCanvas2.centerX - 160, GameCanvas2.centerY + 20, GameCanvas2.bufferImage, GameCanvas2.centerX - 160, GameCanvas2.centerY + 20, GameCanvas2.screenWidth, 40);
				GameCanvas2.resultsRedrawStep=1;
				break;
			case 1:
				GameCanvas2.drawImageClipped(GameCanvas2.gfx, GameCanvas2.centerX - 160, GameCanvas2.centerY - 110, GameCanvas2.bufferImage, GameCanvas2.centerX - 160, GameCanvas2.centerY - 110, GameCanvas2.screenWidth, 50);
				GameCanvas2.drawImageClipped(GameCanvas2.gfx, GameCanvas2.centerX - 160, GameCanvas2.centerY+60, GameCanvas2.bufferImage, GameCanvas2.centerX - 160, GameCanvas2.centerY +60, GameCanvas2.screenWidth, 50);
				GameCanvas2.resultsRedrawStep=2;
				break;
			case 2:
				break;
			}

			if(GameCanvas2.miniGameKind==10){ 
				GameCanvas2.drawImageClipped(GameCanvas2.gfx, GameCanvas2.centerX + 64, GameCanvas2.centerY - 49, GameCanvas2.bufferImage,  GameCanvas2.centerX - 67,   GameCanvas2.centerY - 72,   3, 95);
				GameCanvas2.drawImageClipped(GameCanvas2.gfx, GameCanvas2.centerX + 42, GameCanvas2.centerY + 75, GameCanvas2.bufferImage,  GameCanvas2.centerX  ,   					GameCanvas2.centerY+75,   22, 6);
				GameCanvas2.drawImageClipped(GameCanvas2.gfx,  GameCanvas2.centerX -71, GameCanvas2.centerY - 103, GameCanvas2.bufferImage,  GameCanvas2.centerX - 71,   GameCanvas2.centerY - 103,   141, 30);
								 
				GameCanvas2.softKeyLeft = -13;
				drawSoftKeys();
				if(GameCanvas2.wipeState==2){ 
					runTransition(63);
					return;
				}
			}else{
				GameCanvas2.drawImageClipped(GameCanvas2.gfx, GameCanvas2.centerX + 64, GameCanvas2.centerY - 49, GameCanvas2.bufferImage,  GameCanvas2.centerX - 67,   GameCanvas2.centerY - 72,   3, 95);

				if(showBackdrop==true){
					GameCanvas2.fillRectColor(0, GameCanvas2.centerY-73,   GameCanvas2.screenWidth,96, 85);
					GameCanvas2.fillRectColor(0,GameCanvas2.centerY+23,   GameCanvas2.screenWidth, 4,394860);
					GameCanvas2.fillRectColor(0, GameCanvas2.centerY+27,   GameCanvas2.screenWidth, 4,4136831);
					GameCanvas2.fillRectColor(0, GameCanvas2.centerY+31,   GameCanvas2.screenWidth, 4,6099088);
					GameCanvas2.fillRectColor(0, GameCanvas2.centerY+35,   GameCanvas2.screenWidth, 4,7477167);
					GameCanvas2.fillRectColor(0, GameCanvas2.centerY+39,   GameCanvas2.screenWidth, 14,8339391);
					GameCanvas2.drawImageRegion(GameCanvas2.centerX -59, GameCanvas2.centerY -56,GameCanvas2.miniGameImageIds[1], 14, 0, 36, 31);
					GameCanvas2.drawImageRegion(GameCanvas2.centerX -15, GameCanvas2.centerY -49,GameCanvas2.miniGameImageIds[1], 14, 0, 36, 31);
					GameCanvas2.drawImageRegion(GameCanvas2.centerX +22, GameCanvas2.centerY -66,GameCanvas2.miniGameImageIds[1], 14, 0, 36, 31);
					GameCanvas2.drawImageRegion(GameCanvas2.centerX -50, GameCanvas2.centerY -16,GameCanvas2.miniGameImageIds[1], 14, 0, 36, 31);
					GameCanvas2.drawImageRegion(GameCanvas2.centerX +6, GameCanvas2.centerY -17,GameCanvas2.miniGameImageIds[1], 14, 0, 36, 31);
					GameCanvas2.drawImageRegion(GameCanvas2.centerX -149, GameCanvas2.centerY -60,GameCanvas2.miniGameImageIds[1], 14, 0, 36, 31);
					GameCanvas2.drawImageRegion(GameCanvas2.centerX -107, GameCanvas2.centerY -35,GameCanvas2.miniGameImageIds[1], 14, 0, 36, 31);
					GameCanvas2.drawImageRegion(GameCanvas2.centerX +67, GameCanvas2.centerY -19,GameCanvas2.miniGameImageIds[1], 14, 0, 36, 31);
					GameCanvas2.drawImageRegion(GameCanvas2.centerX +95, GameCanvas2.centerY -57,GameCanvas2.miniGameImageIds[1], 14, 0, 36, 31);
					GameCanvas2.fillRectColor(0, 0,  GameCanvas2.screenWidth,			GameCanvas2.centerY-70,0x0);
					GameCanvas2.fillRectColor(0,GameCanvas2.centerY+53,   GameCanvas2.screenWidth, GameCanvas2.screenHeight-(GameCanvas2.centerY+53),0x0);
					  
				}

				if (GameCanvas2.dialogOn == 1) { 
					GameCanvas2.softKeyRight = 776; 
					drawStoryDialog(); 
				}

				GameCanvas2.softKeyLeft = -13;
				drawSoftKeys();

				if(GameCanvas2.wipeState==2){ 
					runTransition(7);
				}	
			}
	}

	private static void moveSprite(int kind,int path) {
		switch(path){
			
		case 0:
			if(kind==8 && columnPressed[2]==true){
					setSpritePositions(0 );
					spawnArrow(0 );
					return;
				
			}else if(kind==9 && columnPressed[0]==true){ 
					setSpritePositions(0 );
					spawnArrow(0 );
					return;
			}
			
			// sprite inside the central catch zone
			if (arrowX[0] >= GameCanvas2.centerX-25 	&& arrowX[0] <= GameCanvas2.centerX+25 
					&& arrowX[0] > GameCanvas2.centerX - 64 && arrowX[0] < GameCanvas2.centerX + 64 && arrowY[0] > GameCanvas2.centerY - 73) {
				 if(GameCanvas2.smallHitGlow){
					 GameCanvas2.drawImageRegion(arrowX[0] + 12, arrowY[0] - 4, GameCanvas2.miniGameImageIds[0], 24, 5, 10, 10);
				 }else
					 GameCanvas2.drawImageRegion(arrowX[0] + 10, arrowY[0] - 6, GameCanvas2.miniGameImageIds[0], 34, 5, 14, 14);
				 
				if(kind==8){
					GameCanvas2.laneArmed[2]=true;
				}else if(kind==9){
					GameCanvas2.laneArmed[0]=true;
				}
			}else{
				if(kind==8){
					columnArmed[2]=true;
					GameCanvas2.laneArmed[2]=false;
				}else if(kind==9){
					columnArmed[0]=true;
					GameCanvas2.laneArmed[0]=false;
				}
			}

			
			
			if (arrowX[0] > GameCanvas2.centerX - 64 && arrowX[0] < GameCanvas2.centerX + 64 && arrowY[0] > GameCanvas2.centerY - 73) {
				 GameCanvas2.drawImageAt(arrowX[0], arrowY[0], GameCanvas2.miniGameImageIds[kind]);
			}	

			arrowX[0] +=9;
			arrowY[0] -=4;
			if(kind==8){
				columnArrowX[2]=arrowX[0];
				columnArrowY[2]=arrowY[0];
			}else if(kind==9){
				columnArrowX[0]=arrowX[0];
				columnArrowY[0]=arrowY[0];
			}
			break;
		
		case 1:
			if(kind==6 && columnPressed[2]==true){
					setSpritePositions(0 );
					spawnArrow(0 );
					return;
		}else if(kind==5 && columnPressed[1]==true){
				setSpritePositions(0 );
				spawnArrow(0 );
				return;
		}
		
		
		if (arrowX[1] >= GameCanvas2.centerX-25 	&& arrowX[1] <= GameCanvas2.centerX+25 
				&& arrowX[1] > GameCanvas2.centerX - 64 && arrowX[1] < GameCanvas2.centerX + 64 && arrowY[1] > GameCanvas2.centerY - 73) {
			 if(GameCanvas2.smallHitGlow){
				 GameCanvas2.drawImageRegion(arrowX[1] + 9, arrowY[1] - 4, GameCanvas2.miniGameImageIds[0], 24, 5, 10, 10);
			 }else
				 GameCanvas2.drawImageRegion(arrowX[1] + 7, arrowY[1] - 6, GameCanvas2.miniGameImageIds[0], 34, 5, 14, 14);
			 if(kind==6){
					GameCanvas2.laneArmed[2]=true;
				}else if(kind==5){
					GameCanvas2.laneArmed[1]=true;
				}
		}else{
			if(kind==6){
				columnArmed[2]=true;
				GameCanvas2.laneArmed[2]=false;
			}else if(kind==5){
				columnArmed[1]=true;
				GameCanvas2.laneArmed[1]=false;
			}
		}
 
			if (arrowX[1] > GameCanvas2.centerX - 64 && arrowX[1] < GameCanvas2.centerX + 64 && arrowY[1] > GameCanvas2.centerY - 73) {
				 GameCanvas2.drawImageAt(arrowX[1], arrowY[1], GameCanvas2.miniGameImageIds[kind]);
			}	

			arrowX[1] +=7;
			arrowY[1] -=6;
			if(kind==6){
				columnArrowX[2]=arrowX[1];
				columnArrowY[2]=arrowY[1];
			}else if(kind==5){
				columnArrowX[1]=arrowX[1];
				columnArrowY[1]=arrowY[1];
			}
			
			break;
		case 2:
			if(columnPressed[1]==true){
					setSpritePositions(0 );
					spawnArrow(0 );
					return;
			}
			if (arrowX[2] >= GameCanvas2.centerX-25 
				&& arrowX[2] <= GameCanvas2.centerX+25  && 	arrowY[2] >=0&& arrowX[2] > GameCanvas2.centerX - 64 && arrowX[2] < GameCanvas2.centerX + 64 && arrowY[2] > GameCanvas2.centerY - 73) {
				 if(GameCanvas2.smallHitGlow){
					 GameCanvas2.drawImageRegion(arrowX[2] + 2, arrowY[2] - 4, GameCanvas2.miniGameImageIds[0], 24, 5, 10, 10);
				 }else
					 GameCanvas2.drawImageRegion(arrowX[2], arrowY[2] - 6, GameCanvas2.miniGameImageIds[0], 34, 5, 14, 14);
				GameCanvas2.laneArmed[1]=true;
			}else{
				columnArmed[1]=true;
				GameCanvas2.laneArmed[1]=false;
			}

			if (arrowX[2] > GameCanvas2.centerX - 64 && arrowX[2] < GameCanvas2.centerX + 64 && arrowY[2] > GameCanvas2.centerY - 73) {
				 GameCanvas2.drawImageAt(arrowX[2], arrowY[2], GameCanvas2.miniGameImageIds[kind]);
			}		
			
			arrowX[2] +=2;
			arrowY[2] -=4;
			columnArrowX[1]=arrowX[2];
			columnArrowY[1]=arrowY[2];
			break;
		case 3:
			arrowX[3] +=7;
			arrowY[3] -=6;
			break;
		case 4:
			if(kind==13 && columnPressed[2]==true){
					setSpritePositions(1 );
					spawnArrow(1 );
					return;
			}else if(kind==12 && columnPressed[1]==true){
					setSpritePositions(1 );
					spawnArrow(1 );
					return;
			}
			
			
			
			if (arrowX[4] >= GameCanvas2.centerX-25 	&& arrowX[4] <= GameCanvas2.centerX+25 
					&& arrowX[4] > GameCanvas2.centerX - 64 && arrowX[4] < GameCanvas2.centerX + 64 && arrowY[4] > GameCanvas2.centerY - 73) {
				 if(GameCanvas2.smallHitGlow){
					 GameCanvas2.drawImageRegion(arrowX[4] - 4, arrowY[4] - 4, GameCanvas2.miniGameImageIds[0], 24, 5, 10, 10);
				 }else
					 GameCanvas2.drawImageRegion(arrowX[4] - 6, arrowY[4] - 6, GameCanvas2.miniGameImageIds[0], 34, 5, 14, 14);
				 if(kind==13){
					GameCanvas2.laneArmed[2]=true;
				}else if(kind==12){
					GameCanvas2.laneArmed[1]=true;
				}
			}else{
				if(kind==13){
					columnArmed[2]=true;
					GameCanvas2.laneArmed[2]=false;
				}else if(kind==12){
					columnArmed[1]=true;
					GameCanvas2.laneArmed[1]=false;
				}
			}


			if (arrowX[4] > GameCanvas2.centerX - 64 && arrowX[4] < GameCanvas2.centerX + 64 && arrowY[4] > GameCanvas2.centerY - 73) {
				 GameCanvas2.drawImageAt(arrowX[4], arrowY[4], GameCanvas2.miniGameImageIds[kind]);
			}	

			arrowX[4] -=4;
			arrowY[4] -=2;
			if(kind==13){
				columnArrowX[2]=arrowX[4];
				columnArrowY[2]=arrowY[4];
			}else if(kind==12){
				columnArrowX[1]=arrowX[4];
				columnArrowY[1]=arrowY[4];
			}
			
			break;
		case 5:
			if(columnPressed[0]==true){
					setSpritePositions(1 );
					spawnArrow(1);
					return;
			}
			if (arrowX[5] >= GameCanvas2.centerX-25 
				&& arrowX[5] <= GameCanvas2.centerX+25  && 	arrowY[5] >=0&& arrowX[5] > GameCanvas2.centerX - 64 && arrowX[5] < GameCanvas2.centerX + 64 && arrowY[5] > GameCanvas2.centerY - 73) {
				 if(GameCanvas2.smallHitGlow){
					 GameCanvas2.drawImageRegion(arrowX[5] - 4, arrowY[5] - 4, GameCanvas2.miniGameImageIds[0], 24, 5, 10, 10);
				 }else
					 GameCanvas2.drawImageRegion(arrowX[5] - 6, arrowY[5] - 6, GameCanvas2.miniGameImageIds[0], 34, 5, 14, 14);
				GameCanvas2.laneArmed[0]=true;
			}else{
				columnArmed[0]=true;
				GameCanvas2.laneArmed[0]=false;
			}

			if (arrowX[5] > GameCanvas2.centerX - 64 && arrowX[5] < GameCanvas2.centerX + 64 && arrowY[5] > GameCanvas2.centerY - 73) {
				 GameCanvas2.drawImageAt(arrowX[5], arrowY[5], GameCanvas2.miniGameImageIds[kind]);
			}	
			
			arrowX[5] -=7;
			arrowY[5] -=6;
			columnArrowX[0]=arrowX[5];
			columnArrowY[0]=arrowY[5];
			break;
		case 6:
			if(columnPressed[0]==true){
					setSpritePositions(1 );
					spawnArrow(1);
					return;
			}
			if (arrowX[6] >= GameCanvas2.centerX-25 
				&& arrowX[6] <= GameCanvas2.centerX+25  && 	arrowY[6] >=0&& arrowX[6] > GameCanvas2.centerX - 64 && arrowX[6] < GameCanvas2.centerX + 64 && arrowY[6] > GameCanvas2.centerY - 73) {
					
				 if(GameCanvas2.smallHitGlow){
					 GameCanvas2.drawImageRegion(arrowX[6] - 4, arrowY[6] - 4, GameCanvas2.miniGameImageIds[0], 24, 5, 10, 10);
				 }else
					 GameCanvas2.drawImageRegion(arrowX[6] - 6, arrowY[6] - 6, GameCanvas2.miniGameImageIds[0], 34, 5, 14, 14);
				GameCanvas2.laneArmed[0]=true;
			}else{
				columnArmed[0]=true;
				GameCanvas2.laneArmed[0]=false;
			}	

			if (arrowX[6] > GameCanvas2.centerX - 64 && arrowX[6] < GameCanvas2.centerX + 64  && arrowY[6] > GameCanvas2.centerY - 73) {
				 GameCanvas2.drawImageAt(arrowX[6], arrowY[6], GameCanvas2.miniGameImageIds[kind]);
			}	
			

			arrowX[6] -=2;
			arrowY[6] -=4;
			columnArrowX[0]=arrowX[6];
			columnArrowY[0]=arrowY[6];
			break;
		case 7:
			arrowX[7] -=9;
			arrowY[7] -=4;
			break;
		}

	}

	private static void drawComboSparks(int step, int x, int y){
		switch(step){
		case 1:
			GameCanvas2.drawImageRegion(x+12, y, GameCanvas2.miniGameImageIds[0], 53, 20+1, 5, 5);
			GameCanvas2.drawImageRegion(x-15, y+6, GameCanvas2.miniGameImageIds[0], 53, 25+1, 5, 5);
			GameCanvas2.drawImageRegion(x+8, y+11, GameCanvas2.miniGameImageIds[0], 58, 20+1, 11, 11);
			GameCanvas2.drawImageRegion(x-18, y+11, GameCanvas2.miniGameImageIds[0], 58, 20+1, 11, 11);
			GameCanvas2.drawImageRegion(x-8, y+18, GameCanvas2.miniGameImageIds[0], 46, 20+1, 7, 7);
			break;
		case 2:
			GameCanvas2.drawImageRegion(x-19, y+15+1, GameCanvas2.miniGameImageIds[0], 53, 25+1, 5, 5);
			GameCanvas2.drawImageRegion(x+15, y+10+1, GameCanvas2.miniGameImageIds[0], 53, 20+1, 5, 5);
			GameCanvas2.drawImageRegion(x-2, y+26+1, GameCanvas2.miniGameImageIds[0], 53, 20+1, 5, 5);
			GameCanvas2.drawImageRegion(x+16, y+22, GameCanvas2.miniGameImageIds[0], 58, 20+1, 11, 11);
			GameCanvas2.drawImageRegion(x-26, y+21, GameCanvas2.miniGameImageIds[0], 58, 20+1, 11, 11);
			GameCanvas2.drawImageRegion(x-15, y+30, GameCanvas2.miniGameImageIds[0], 46, 20+1, 7, 7);
			break;
		case 3:
			GameCanvas2.drawImageRegion(x-20, y+28+1, GameCanvas2.miniGameImageIds[0], 53, 25+1, 5, 5);
			GameCanvas2.drawImageRegion(x+17, y+24+1, GameCanvas2.miniGameImageIds[0], 53, 20+1, 5, 5);
			GameCanvas2.drawImageRegion(x-9, y+44+1, GameCanvas2.miniGameImageIds[0], 53, 20+1, 5, 5);
			GameCanvas2.drawImageRegion(x+19, y+36+1, GameCanvas2.miniGameImageIds[0], 46, 20+1, 7, 7);
			break;
		}
	}

	private static void drawKindIcon(int x, int y, int kind) { 
		if(kind>=0 && kind<6){
			GameCanvas2.drawImageRegion(x, y, kind+195, 0, 0, 17, 17-2);
		}
	}

	private static void drawStoryDialog() {
		byte []msg =null;
		
		if(GameCanvas2.variantScript==true){
			switch (GameCanvas2.dayNumber) { 
			case 7:
				msg = GameCanvas2.sceneSpeakers[0]; 
				break;
			case 6:
				msg = GameCanvas2.sceneSpeakers[5]; 
				break;
			case 39:
				msg = GameCanvas2.sceneSpeakers[1]; 
				break;
			case 26:
				msg = GameCanvas2.sceneSpeakers[2]; 
				break;
			case 49:
				msg = GameCanvas2.sceneSpeakers[3]; 
				break;
			}
			switch(GameCanvas2.dayNumber ){
			case 49:
				if(GameCanvas2.cookOffStage==3 || GameCanvas2.cookOffStage==4){
					msg =GameCanvas2.sceneSpeakers[4]; 
				}
				if(msg[GameCanvas2.dialogStep]>0)
					GameCanvas2.portraitIds[1]=1+msg[GameCanvas2.dialogStep];
				break;
			}
			
		}else{
			msg = GameCanvas2.storySpeakers[GameCanvas2.dayNumber]; 
		}
		
		
		
		if (msg != null) {
			if(msg[GameCanvas2.dialogStep]==0)
				GameCanvas2.speakerSide = 0;
			else 
				GameCanvas2.speakerSide = 1;

			// values below 10 select a side panel instead of a text box
			if(msg[GameCanvas2.dialogStep] <10){
				drawDialogFrame(GameCanvas2.speakerSide,3);
				GameCanvas2.softKeyLeft = -13;
				return;
			}else{
				GameCanvas2.softKeyLeft = -13;
			}
			
			GameCanvas2.softKeyRight = -1;

			drawDialogFrame(msg[GameCanvas2.dialogStep],0);

			while (messagePage * 5 >= GameCanvas2.bufferLineCount) {
				messagePage--;
			}
			if (messagePage < 0) {
				messagePage = 0;
			}
			int linesPerPage=5;
			for (int k = 0; k < linesPerPage; k++) {
				int i = k + messagePage * 5;
				if (i < GameCanvas2.bufferLineCount) {
					GameCanvas2.fontDark.drawTextAligned(GameCanvas2.messageBuffer[i], GameCanvas2.centerX, (GameCanvas2.centerY-49+15) + k * 15, Graphics.TOP | Graphics.HCENTER);
				}
			}

			if (GameCanvas2.bufferLineCount > linesPerPage) {
				if (messagePage > 0) {
					GameCanvas2.fontDark.drawTextAligned("<",	GameCanvas2.centerX - 17 - (GameCanvas2.frameCount % 3), GameCanvas2.centerY+52, Graphics.BOTTOM | Graphics.HCENTER);
				}
				if ((messagePage + 1) * linesPerPage < GameCanvas2.bufferLineCount) {
					GameCanvas2.fontDark.drawTextAligned(">",	GameCanvas2.centerX + 17 + (GameCanvas2.frameCount % 3), GameCanvas2.centerY+52, Graphics.BOTTOM | Graphics.HCENTER);
				}
				GameCanvas2.fontDark.drawTextAligned((messagePage + 1) + "/" + (((GameCanvas2.bufferLineCount - 1) / linesPerPage) + 1), GameCanvas2.centerX, GameCanvas2.centerY+52, Graphics.BOTTOM | Graphics.HCENTER);
			}
		}
	}

	private static void drawDialogFrame(int type,int rowNum) {
		switch (type) { 
		case 20:
			GameCanvas2.fillRectColor(GameCanvas2.centerX-58, GameCanvas2.centerY - 53, 116, 95, 0x7F1F3F); 
			GameCanvas2.fillRectColor(GameCanvas2.centerX-57, GameCanvas2.centerY - 52, 114, 93, 0xff0000); 
			GameCanvas2.fillRectColor(GameCanvas2.centerX-55, GameCanvas2.centerY - 50, 110, 89, 0xffffff);

			GameCanvas2.fillRectColor(GameCanvas2.centerX-54, GameCanvas2.centerY - 35, 108, 70, 0xFFDFBF);

			GameCanvas2.fontDark.drawTextById(583,GameCanvas2.centerX, GameCanvas2.centerY - 49, Graphics.TOP | Graphics.HCENTER);

			break;
		case 0: 
			switch (GameCanvas2.portraitSlide) {
			case 0:
				panelSide = 0;
				GameCanvas2.drawImageAnchored(-26, GameCanvas2.screenHeight- 13 - 60, 1, Graphics.BOTTOM | Graphics.LEFT);
				GameCanvas2.portraitSlide = 1;
				break;
			case 1:
				GameCanvas2.drawImageAnchored(-11,   GameCanvas2.screenHeight -13 - 60, 1, Graphics.BOTTOM | Graphics.LEFT);
				GameCanvas2.portraitSlide = 2;
				break;
			case 2:
				GameCanvas2.drawImageAnchored(0, GameCanvas2.screenHeight- 13 -  60, 1, Graphics.BOTTOM | Graphics.LEFT);
				break;
			}
			drawSpeechPanel(0,  GameCanvas2.screenHeight- 13 - 60, 60, 1, 0, rowNum);
			break;
		case 1:
			switch (GameCanvas2.portraitSlide) {
			case 0:
				panelSide = 1;
				GameCanvas2.drawImageAnchored(GameCanvas2.screenWidth + 26,   GameCanvas2.screenHeight -13 - 60, GameCanvas2.portraitIds[1], Graphics.BOTTOM | Graphics.RIGHT);
				GameCanvas2.portraitSlide = 1;
				break;
			case 1:
				GameCanvas2.drawImageAnchored(GameCanvas2.screenWidth + 11,    GameCanvas2.screenHeight -13 - 60, GameCanvas2.portraitIds[1], Graphics.BOTTOM | Graphics.RIGHT);
				GameCanvas2.portraitSlide = 2;
				break;
			case 2:
				GameCanvas2.drawImageAnchored(GameCanvas2.screenWidth,       GameCanvas2.screenHeight-13 - 60, GameCanvas2.portraitIds[1], Graphics.BOTTOM | Graphics.RIGHT);
				break;
			}

			drawSpeechPanel(0, GameCanvas2.screenHeight- 13- 60, 60, 1, 1, rowNum);
			break;
		case 10:
			GameCanvas2.fillRectColor(GameCanvas2.centerX-58, GameCanvas2.centerY - 53, 116, 109,  0x7F1F3F); 
			GameCanvas2.fillRectColor(GameCanvas2.centerX-57, GameCanvas2.centerY - 52, 114, 107,  0xff0000); 
			GameCanvas2.fillRectColor(GameCanvas2.centerX-55, GameCanvas2.centerY - 50, 110, 103, 0xffffff);
			GameCanvas2.fillRectColor(GameCanvas2.centerX-54, GameCanvas2.centerY - 35, 108, 74, 0xFFDFBF);
			
			GameCanvas2.fontDark.drawTextById(581, GameCanvas2.centerX-1, GameCanvas2.centerY - 49, Graphics.TOP | Graphics.HCENTER);
			break;
		case 14:
			GameCanvas2.fillRectColor(GameCanvas2.centerX-56, GameCanvas2.centerY - 67, 112, 122, 0x7F5F3F);
			GameCanvas2.fillRectColor(GameCanvas2.centerX-55, GameCanvas2.centerY - 66, 110, 1,  0xffffff);
			GameCanvas2.fillRectColor(GameCanvas2.centerX-55, GameCanvas2.centerY - 65, 110, 119, 0xDFDFBF);
			GameCanvas2.fillRectColor(GameCanvas2.centerX-55, GameCanvas2.centerY - 57, 110, 1, 0x9F9F7F); 
			GameCanvas2.fillRectColor(GameCanvas2.centerX-55, GameCanvas2.centerY - 55, 110, 1, 0x9F9F7F); 

			GameCanvas2.fillRectColor( GameCanvas2.centerX-54, GameCanvas2.centerY - 40, 108, 92, 0xBFBFBF);
			// dotted stripes on both sides of the header
			for(int j=0;j<5;j++){
				for(int i=0;i<6;i++){
					GameCanvas2.fillRectColor((GameCanvas2.centerX-55)+2+i*3, (GameCanvas2.centerY - 52)+j*2,		2,1,0x7F7F3F);
					GameCanvas2.fillRectColor(GameCanvas2.centerX+36+i*3, (GameCanvas2.centerY - 52)+j*2,		2,1,0x7F7F3F);
				}
				
			}
			GameCanvas2.fontLight.drawTextById(582, GameCanvas2.centerX+1, GameCanvas2.centerY - 53, Graphics.TOP | Graphics.HCENTER);
			GameCanvas2.fontDark.drawTextById(582, GameCanvas2.centerX, GameCanvas2.centerY - 53, Graphics.TOP | Graphics.HCENTER);
			break;
		}	
	}

	private static void drawSpeechPanel(int x, int y, int height, int style, int side, int rowNum) { 
		if(style==2){ 
			GameCanvas2.fillRoundRect(GameCanvas2.screenWidth-66, y-12, 43, 13, 5, 5, 0x5a3c7b); 
		}

		GameCanvas2.fillRectColor(0, y, GameCanvas2.screenWidth, height,  0xffffff); 
		for(int i=0;i<GameCanvas2.screenWidth;i+=10){
			GameCanvas2.drawIconAt(17,   i, y);
			GameCanvas2.drawIconAt(19,   i, y+5);
			GameCanvas2.drawIconAt(19,   i, y+height-7);
			GameCanvas2.drawIconAt(18,   i, y+height-3);
		}

		if(style==1){
			int mo=0;
			if(side == 0){
				mo=27;
			}else if(side == 1){
				mo=GameCanvas2.screenWidth-67+10;
			}else if(side == 3){
				mo=47;
			}

			GameCanvas2.drawIconAt(20,  mo, y-10);
		}else if(style==2){
			GameCanvas2.fillRectColor(GameCanvas2.screenWidth-64, y-10, 37+2, 12+1, 14408703);
			GameCanvas2.fillRectColor(GameCanvas2.screenWidth-63, y-9, 37, 12, 0xffffff); 
		}

		if(rowNum > 0) {
			if (GameCanvas2.bufferLineCount - GameCanvas2.panelLine < rowNum) {
				rowNum =  GameCanvas2.bufferLineCount - GameCanvas2.panelLine;
			}

			// rows are centred vertically in the panel
			int ry = y + (height - (rowNum - 1) * 15) / 2;
			for (int i = GameCanvas2.panelLine; i < GameCanvas2.panelLine + rowNum; i++) {
				if (i < GameCanvas2.bufferLineCount) {
					GameCanvas2.fontDark.drawTextAligned(GameCanvas2.messageBuffer[i], 4+4, ry, Graphics.VCENTER | Graphics.LEFT);
					ry += 15;
				}
			}
		}
	}

    private static void drawCookOffScores(int y, int flags) {
        int pad = 24;
        if ((flags & 4) != 0) {
            String labelA = ResourceLoader.getString(575);
            String labelB = ResourceLoader.getString(576);
            // The side labels slide in: the hidden part shrinks by a third each frame
            if (++GameCanvas2.nameTagTimer == 1) {
                GameCanvas2.nameTagWidth = GameCanvas2.fontLight.measureText(labelA);
                int w;
                if ((w = GameCanvas2.fontLight.measureText(labelB)) > GameCanvas2.nameTagWidth) {
                    GameCanvas2.nameTagWidth = w;
                }
                GameCanvas2.nameTagShift = GameCanvas2.nameTagWidth += 12;
            } else if (GameCanvas2.nameTagTimer > 4 && (GameCanvas2.nameTagShift -= GameCanvas2.nameTagShift / 3) < 4) {
                GameCanvas2.nameTagShift = 0;
            }
            if (GameCanvas2.nameTagTimer > 2 && (flags & 2) != 0) {
                GameCanvas2.drawImageAnchored(GameCanvas2.centerX, y - 40 - (GameCanvas2.frameCount & 2), 98, Graphics.TOP | Graphics.HCENTER);
            }
            pad = GameCanvas2.nameTagWidth - GameCanvas2.nameTagShift;
            if (GameCanvas2.screenWidth > 160) {
                GameCanvas2.fillRoundRect(-3, y - 21, pad, 21, 5, 5, 0);
                GameCanvas2.fillRoundRect(-2, y - 20, pad - 2, 19, 5, 5, 10485567);
                GameCanvas2.fillRectColor(0, y - 18, pad - 6, 15, 2072383);
                GameCanvas2.fontLight.drawTextById(575, pad - 9, y - 10, Graphics.VCENTER | Graphics.RIGHT);
                GameCanvas2.drawImageAnchored(-GameCanvas2.nameTagShift, y - 21, 1, Graphics.BOTTOM | Graphics.LEFT);
                GameCanvas2.fillRoundRect(GameCanvas2.screenWidth - pad + 3, y - 21, pad, 21, 5, 5, 0);
                GameCanvas2.fillRoundRect(GameCanvas2.screenWidth - pad + 4, y - 20, pad, 19, 5, 5, 63736);
                GameCanvas2.fillRectColor(GameCanvas2.screenWidth - pad + 6, y - 18, pad, 15, 32944);
                GameCanvas2.fontLight.drawTextById(576, GameCanvas2.screenWidth - pad + 9, y - 10, Graphics.VCENTER | Graphics.LEFT);
                GameCanvas2.drawImageAnchored(GameCanvas2.screenWidth + GameCanvas2.nameTagShift, y - 21, 7, Graphics.BOTTOM | Graphics.RIGHT);
            }
        } else {
            y += 22;
        }
        if ((flags & 1) != 0) {
            GameCanvas2.fillRoundRect(pad - 3 - 24, y - 37, 24, 18, 5, 5, 0);
            GameCanvas2.fillRectColor(pad - 3 - 23, y - 36, 22, 16, 10485567);
            GameCanvas2.fillRectColor(pad - 3 - 22, y - 35, 20, 14, 2072383);
            GameCanvas2.fillRoundRect(GameCanvas2.screenWidth - pad + 3, y - 37, 24, 18, 5, 5, 0);
            GameCanvas2.fillRectColor(GameCanvas2.screenWidth - pad + 4, y - 36, 22, 16, 63736);
            GameCanvas2.fillRectColor(GameCanvas2.screenWidth - pad + 5, y - 35, 20, 14, 32944);
            int textX = pad - 3 - 12;
            GameCanvas2.fontLight.drawTextAligned(String.valueOf(GameCanvas2.eventCounts[0]), textX, y - 28, Graphics.VCENTER | Graphics.HCENTER);
            GameCanvas2.fontLight.drawTextAligned(String.valueOf(GameCanvas2.eventCounts[1]), GameCanvas2.screenWidth - textX, y - 28, Graphics.VCENTER | Graphics.HCENTER);
        }
    }

    private static void drawCookOffScreen() {
        GameCanvas2.gfx.drawImage(GameCanvas2.bufferImage, 0, 0, Graphics.TOP | Graphics.LEFT);
        if (GameCanvas2.toppingPhase == 0 || GameCanvas2.screenHeight >= 190) {
            int barY = GameCanvas2.screenHeight < 190 ? GameCanvas2.centerY - 66 : GameCanvas2.centerY - 92;
            GameCanvas2.drawImageRegion(GameCanvas2.centerX - 52, barY + 1, 155, 0 + GameCanvas2.currentKind * 18, 0, 18, 14);
            if (GameCanvas2.recipeTiers[GameCanvas2.cookOffOrders[GameCanvas2.cookOffPizza]] == 1) {
                GameCanvas2.drawIconSwapped(GameCanvas2.centerX - 53, barY, 29);
            } else if (GameCanvas2.recipeTiers[GameCanvas2.cookOffOrders[GameCanvas2.cookOffPizza]] == 2) {
                GameCanvas2.drawIconSwapped(GameCanvas2.centerX - 53, barY, 30);
            }
            GameCanvas2.fontDark.drawTextById(749 + GameCanvas2.cookOffOrders[GameCanvas2.cookOffPizza], GameCanvas2.centerX - 31, barY + 2, Graphics.TOP | Graphics.LEFT);
        }
        switch (GameCanvas2.toppingPhase) {
            case 0:
                drawPizzaPicker();
                break;
            case 1:
                if (GameCanvas2.screenState == 8) {
                    drawTutorialScrollingRow();
                    break;
                }
                drawScrollingRow();
                break;
            default:
                break;
        }
        if (GameCanvas2.toppingPhase > 0) {
            GameCanvas2.drawImageAt(GameCanvas2.centerX - 88, GameCanvas2.centerY - 68, 86);
            GameCanvas2.drawImageRegion(GameCanvas2.centerX - 55 - 27, GameCanvas2.centerY - 91 + 32, 155, 0 + GameCanvas2.upcomingKind * 18, 0, 18, 14);
            if (GameCanvas2.cookOffPizza + 1 < 30 && GameCanvas2.recipeTiers[GameCanvas2.cookOffOrders[GameCanvas2.cookOffPizza + 1]] == 1) {
                GameCanvas2.drawIconSwapped(GameCanvas2.centerX - 56 - 27, GameCanvas2.centerY - 92 + 32, 29);
            } else if (GameCanvas2.cookOffPizza + 1 < 30 && GameCanvas2.recipeTiers[GameCanvas2.cookOffOrders[GameCanvas2.cookOffPizza + 1]] == 2) {
                GameCanvas2.drawIconSwapped(GameCanvas2.centerX - 56 - 27, GameCanvas2.centerY - 92 + 32, 30);
            }
        }
        if (GameCanvas2.toppingPhase > 0) {
            drawToppingsBelow();
        }
        if (GameCanvas2.pizzaPickStep >= 1) {
            switch (GameCanvas2.crustDropState) {
                case 0:
                    for (int i = 0; i < GameCanvas2.dropSpotsX.length; i++) {
                        GameCanvas2.drawImageRegion(GameCanvas2.pizzaX + GameCanvas2.dropSpotsX[i], GameCanvas2.pizzaY + GameCanvas2.dropSpotsY[i] - 5, 195 + GameCanvas2.currentKind, 0, 15, 17, 12);
                    }
                    GameCanvas2.crustDropState = 1;
                    break;
                case 1:
                    for (int i = 0; i < GameCanvas2.cheeseSpotsX.length; i++) {
                        GameCanvas2.drawImageRegion(GameCanvas2.pizzaX + GameCanvas2.cheeseSpotsX[i], GameCanvas2.pizzaY + GameCanvas2.cheeseSpotsY[i], 195 + GameCanvas2.currentKind, 0, 15, 17, 12);
                    }
                    break;
                default:
                    break;
            }
        }
        if (GameCanvas2.toppingPhase > 0) {
            drawToppingsAbove();
        }
        if (GameCanvas2.gradeAnimStep > 0) {
            animateToppingGrade();
        }
        if (GameCanvas2.toppingPhase > 0 && !GameCanvas2.toppingInWindow[GameCanvas2.toppingSequence.length - 1] && GameCanvas2.sequenceScroll < -230 && !GameCanvas2.toppingGraded) {
            gradeToppings();
            GameCanvas2.gradeAnimStep = 1;
            GameCanvas2.toppingGraded = true;
        }
        GameCanvas2.updateRivalCook();
        drawCookOffScores(GameCanvas2.screenHeight, 1 | (GameCanvas2.screenHeight > 200 ? 4 : 0));
    }

    private static void drawNumberBox(int x, int y) {
        GameCanvas2.fillRoundRect(x, y, 32, 11, 5, 5, 13220065);
        GameCanvas2.fillRoundRect(x + 1, y + 1, 30, 9, 5, 5, 2039615);
    }

    private static void drawRecipePizza(int x, int y, int recipe) {
        int savedX = GameCanvas2.pizzaX;
        int savedY = GameCanvas2.pizzaY;
        GameCanvas2.pizzaX = x;
        GameCanvas2.pizzaY = y;
        GameCanvas2.drawImageRegion(GameCanvas2.pizzaX, GameCanvas2.pizzaY, 191, 0, 0, 80, 58);
        byte[] cells = GameCanvas2.rowBasics[recipe];
        for (int j = 0; j < cells.length; j++) {
            byte cell = cells[j];
            if (GameCanvas2.toppingGroups[cell - 1] <= 3) {
                drawPizzaTopping(cell, GameCanvas2.previewDropStates);
            }
        }
        for (int j = 0; j < GameCanvas2.cheeseSpotsX.length; j++) {
            GameCanvas2.drawImageRegion(GameCanvas2.pizzaX + GameCanvas2.cheeseSpotsX[j], GameCanvas2.pizzaY + GameCanvas2.cheeseSpotsY[j], 195 + GameCanvas2.rowKinds[recipe], 0, 15, 17, 12);
        }
        for (int j = 0; j < cells.length; j++) {
            byte cell = cells[j];
            if (GameCanvas2.toppingGroups[cell - 1] >= 4) {
                drawPizzaTopping(cell, GameCanvas2.previewDropStates);
            }
        }
        GameCanvas2.pizzaX = savedX;
        GameCanvas2.pizzaY = savedY;
    }

    private static void drawPizzaPicker() {
        int offsetY = 0;
        switch (GameCanvas2.pizzaPickStep) {
            case 1:
                GameCanvas2.pickPanelShift = 25;
                GameCanvas2.pickBarDelta = -1;
                GameCanvas2.pizzaPickStep = 2;
            case 2:
                GameCanvas2.pizzaPickStep = 3;
                break;
            case 3:
                GameCanvas2.pickPanelShift = 35;
                GameCanvas2.pickBarDelta = -2;
                GameCanvas2.pizzaPickStep = 4;
            case 4:
                GameCanvas2.pizzaPickStep = 5;
                break;
            case 5:
                GameCanvas2.pizzaPickStep = 6;
                GameCanvas2.toppingPhase = 1;
                break;
            default:
                break;
        }
        if (GameCanvas2.pizzaPickStep < 6) {
            int left = GameCanvas2.centerX - 60;
            int top = GameCanvas2.centerY + 6 + GameCanvas2.pickPanelShift;
            int panelX = left;
            int rows;
            int panelH;
            int shelfCount;
            int extraH;
            if (GameCanvas2.recipesKnown < 4) {
                GameCanvas2.pickPanelRows = 1;
                rows = 3;
                panelH = 18;
                shelfCount = 2;
                extraH = 0;
            } else {
                GameCanvas2.pickPanelRows = 2;
                rows = 6;
                panelH = 33;
                shelfCount = 4;
                extraH = 15;
            }
            GameCanvas2.fillRectColor(panelX + 3, top + 3, 114, panelH, 12566463);
            GameCanvas2.drawImageRegion(panelX, top, 203, 0, 0, 3, 3);
            for (int k = 0; k < 11; k++) {
                GameCanvas2.drawImageRegion(panelX + 3 + k * 10, top, 204, 0, 0, 10, 3);
                GameCanvas2.drawImageRegion(panelX + 3 + k * 10, top + 21 + extraH, 204, 0, 3, 10, 5);
            }
            GameCanvas2.drawImageRegion(panelX + 117, top, 203, 3, 0, 3, 3);
            GameCanvas2.drawImageRegion(panelX + 110 - 3, top, 204, 0, 0, 10, 3);
            GameCanvas2.drawImageRegion(panelX + 110 - 3, top + 21 + extraH, 204, 0, 3, 10, 5);
            for (int k = 0; k < rows; k++) {
                GameCanvas2.drawImageRegion(panelX, top + 3 + k * 6, 203, 5, 9, 3, 6);
                GameCanvas2.drawImageRegion(panelX + 117, top + 3 + k * 6, 203, 5, 9, 3, 6);
            }
            GameCanvas2.drawImageRegion(panelX, top + 20 + extraH, 203, 0, 3, 4, 6);
            GameCanvas2.drawImageRegion(panelX + 116, top + 20 + extraH, 203, 4, 3, 4, 6);
            for (int k = 0; k < shelfCount; k++) {
                GameCanvas2.drawImageRegion(panelX + 4, top + 4 + (k << 3), 203, 0, 9, 5, 6);
                GameCanvas2.drawImageRegion(panelX + 111, top + 4 + (k << 3), 203, 0, 9, 5, 6);
            }
            for (int k = 0; k < 3; k++) {
                GameCanvas2.drawImageAt(panelX + 11 + k * 34, top + 3, 205);
                if (GameCanvas2.pickPanelRows == 2) {
                    GameCanvas2.drawImageAt(panelX + 11 + k * 34, top + 3 + 16, 205);
                }
            }
            for (int k = 0; k < 3; k++) {
                GameCanvas2.drawNumber(k + 1, 31, GameCanvas2.centerX - 45 + k * 34, GameCanvas2.centerY + 9 + GameCanvas2.pickPanelShift, 5, 7, 0, 0);
                GameCanvas2.drawImageRegion(GameCanvas2.centerX - 42 + k * 34, GameCanvas2.centerY + 8 + GameCanvas2.pickPanelShift, k + 195, 0, 0, 17, 15);
                if (GameCanvas2.pizzaVariants[k] == 1) {
                    GameCanvas2.drawIconSwapped(GameCanvas2.centerX - 30 + k * 34, GameCanvas2.centerY + 14 + GameCanvas2.pickPanelShift, 29);
                } else if (GameCanvas2.pizzaVariants[k] == 2) {
                    GameCanvas2.drawIconSwapped(GameCanvas2.centerX - 30 + k * 34, GameCanvas2.centerY + 14 + GameCanvas2.pickPanelShift, 30);
                }
            }
            if (GameCanvas2.recipesKnown >= 4) {
                GameCanvas2.drawNumber(4, 31, GameCanvas2.centerX - 45, GameCanvas2.centerY + 9 + 16 + GameCanvas2.pickPanelShift, 5, 7, 0, 0);
                GameCanvas2.drawImageRegion(GameCanvas2.centerX - 42, GameCanvas2.centerY + 8 + 16 + GameCanvas2.pickPanelShift, 198, 0, 0, 17, 15);
                if (GameCanvas2.pizzaVariants[3] == 1) {
                    GameCanvas2.drawIconSwapped(GameCanvas2.centerX - 30, GameCanvas2.centerY + 14 + 16 + GameCanvas2.pickPanelShift, 29);
                } else if (GameCanvas2.pizzaVariants[3] == 2) {
                    GameCanvas2.drawIconSwapped(GameCanvas2.centerX - 30, GameCanvas2.centerY + 14 + 16 + GameCanvas2.pickPanelShift, 30);
                }
            }
            if (GameCanvas2.recipesKnown >= 7) {
                GameCanvas2.drawNumber(5, 31, GameCanvas2.centerX - 45 + 34, GameCanvas2.centerY + 9 + 16 + GameCanvas2.pickPanelShift, 5, 7, 0, 0);
                GameCanvas2.drawImageRegion(GameCanvas2.centerX - 42 + 34, GameCanvas2.centerY + 8 + 16 + GameCanvas2.pickPanelShift, 199, 0, 0, 17, 15);
                if (GameCanvas2.pizzaVariants[4] == 1) {
                    GameCanvas2.drawIconSwapped(GameCanvas2.centerX - 30 + 34, GameCanvas2.centerY + 14 + 16 + GameCanvas2.pickPanelShift, 29);
                } else if (GameCanvas2.pizzaVariants[4] == 2) {
                    GameCanvas2.drawIconSwapped(GameCanvas2.centerX - 30 + 34, GameCanvas2.centerY + 14 + 16 + GameCanvas2.pickPanelShift, 30);
                }
            }
            if (GameCanvas2.recipesKnown >= 11) {
                GameCanvas2.drawNumber(6, 31, GameCanvas2.centerX - 45 + 68, GameCanvas2.centerY + 9 + 16 + GameCanvas2.pickPanelShift, 5, 7, 0, 0);
                GameCanvas2.drawImageRegion(GameCanvas2.centerX - 42 + 68, GameCanvas2.centerY + 8 + 16 + GameCanvas2.pickPanelShift, 200, 0, 0, 17, 15);
                if (GameCanvas2.pizzaVariants[5] == 1) {
                    GameCanvas2.drawIconSwapped(GameCanvas2.centerX - 30 + 68, GameCanvas2.centerY + 14 + 16 + GameCanvas2.pickPanelShift, 29);
                } else if (GameCanvas2.pizzaVariants[5] == 2) {
                    GameCanvas2.drawIconSwapped(GameCanvas2.centerX - 30 + 68, GameCanvas2.centerY + 14 + 16 + GameCanvas2.pickPanelShift, 30);
                }
            }
            if (GameCanvas2.recipesKnown > 3) {
                offsetY = 15;
            }
            GameCanvas2.fillRectColor(GameCanvas2.centerX - 55, GameCanvas2.centerY + 32 + GameCanvas2.pickPanelShift + offsetY, 111, 4 + GameCanvas2.pickBarDelta, 0);
            if (GameCanvas2.lossTimer != 60 && GameCanvas2.effectFrame < 5 && GameCanvas2.screenState == 66) {
                int yOff = 0;
                int ep = GameCanvas2.lossTimer;
                if (GameCanvas2.lossTimer > 2) {
                    yOff = 16;
                    ep = GameCanvas2.lossTimer - 3;
                }
                GameCanvas2.drawImageRegion(GameCanvas2.centerX - 41 + ep * 34, GameCanvas2.centerY + 8 + yOff, 201, 15, 0, 15, 16);
                GameCanvas2.effectFrame++;
            }
            if (GameCanvas2.effectFrame >= 5 && GameCanvas2.screenState == 66) {
                GameCanvas2.lossTimer = 60;
                GameCanvas2.effectFrame = 0;
            }
        }
    }

    private static void drawScrollingRow() {
        for (int i = 0; i < GameCanvas2.toppingSequence.length; i++) {
            if (GameCanvas2.sequenceX + i * 24 + GameCanvas2.sequenceScroll - GameCanvas2.toppingShift * 14 > GameCanvas2.centerX - 60 && GameCanvas2.sequenceX + i * 24 + GameCanvas2.sequenceScroll - GameCanvas2.toppingShift * 14 < GameCanvas2.centerX + 60) {
                GameCanvas2.drawImageRegion(GameCanvas2.sequenceX + i * 24 + GameCanvas2.sequenceScroll - GameCanvas2.toppingShift * 14, GameCanvas2.centerY - 65, 207 + GameCanvas2.toppingSequence[i] - 1, 0, 0, 14, 14);
            }
            if (GameCanvas2.sequenceX + i * 24 + GameCanvas2.sequenceScroll > GameCanvas2.centerX - 68 && GameCanvas2.sequenceX + i * 24 + GameCanvas2.sequenceScroll + 14 <= GameCanvas2.centerX + 53) {
                GameCanvas2.toppingInWindow[i] = true;
                GameCanvas2.toppingReached[i] = true;
            } else {
                GameCanvas2.toppingInWindow[i] = false;
                if (GameCanvas2.toppingReached[i] && !GameCanvas2.toppingInWindow[i]) {
                    if (GameCanvas2.toppingResults[i] == 0) {
                        GameCanvas2.toppingResults[i] = 2;
                    }
                    if (i >= GameCanvas2.toppingIndex) {
                        GameCanvas2.toppingIndex = i + 1;
                    }
                }
            }
        }
        if (!GameCanvas2.ordersOpen) {
            GameCanvas2.sequenceScroll -= 3;
        }
        drawToppingHud();
    }

    private static void drawTutorialScrollingRow() {
        for (int i = 0; i < GameCanvas2.toppingSequence.length; i++) {
            if (GameCanvas2.sequenceX + i * 24 + GameCanvas2.sequenceScroll - GameCanvas2.toppingShift * 14 > GameCanvas2.centerX - 60 && GameCanvas2.sequenceX + i * 24 + GameCanvas2.sequenceScroll - GameCanvas2.toppingShift * 14 < GameCanvas2.centerX + 60) {
                GameCanvas2.drawImageRegion(GameCanvas2.sequenceX + i * 24 + GameCanvas2.sequenceScroll - GameCanvas2.toppingShift * 14, GameCanvas2.centerY - 65, 207 + GameCanvas2.toppingSequence[i] - 1, 0, 0, 14, 14);
            }
            if (GameCanvas2.sequenceX + i * 24 + GameCanvas2.sequenceScroll >= GameCanvas2.centerX - 60 && GameCanvas2.sequenceX + i * 24 + GameCanvas2.sequenceScroll + 14 <= GameCanvas2.centerX + 53) {
                GameCanvas2.toppingInWindow[i] = true;
                GameCanvas2.toppingReached[i] = true;
            } else {
                GameCanvas2.toppingInWindow[i] = false;
                if (GameCanvas2.toppingReached[i] && !GameCanvas2.toppingInWindow[i]) {
                    if (GameCanvas2.toppingResults[i] == 0) {
                        GameCanvas2.toppingResults[i] = 2;
                    }
                    if (i >= GameCanvas2.toppingIndex) {
                        GameCanvas2.toppingIndex = i + 1;
                    }
                }
            }
        }
        if (GameCanvas2.tutorialStep == 16) {
            if (GameCanvas2.sequenceScroll > -102) {
                GameCanvas2.sequenceScroll -= 3;
            } else {
                GameCanvas2.tutorialStep++;
            }
        } else if (GameCanvas2.tutorialStep >= 21) {
            GameCanvas2.sequenceScroll -= 3;
        }
        drawToppingHud();
    }

    private static void drawToppingHud() {
        for (int i = 0; i < GameCanvas2.toppingIndex + 1; i++) {
            if (GameCanvas2.sequenceX + i * 24 + GameCanvas2.sequenceScroll - GameCanvas2.toppingShift * 14 > GameCanvas2.centerX - 70) {
                if (GameCanvas2.toppingResults[i] == 1) {
                    GameCanvas2.drawImageRegion(GameCanvas2.sequenceX + i * 24 + GameCanvas2.sequenceScroll - GameCanvas2.toppingShift * 14, GameCanvas2.centerY - 67, 201, 0, 0, 15, 16);
                } else if (GameCanvas2.toppingResults[i] == 2) {
                    GameCanvas2.drawImageRegion(GameCanvas2.sequenceX + i * 24 + GameCanvas2.sequenceScroll - GameCanvas2.toppingShift * 14, GameCanvas2.centerY - 67, 201, 15, 0, 15, 16);
                }
            }
        }
        GameCanvas2.drawImageClipped(GameCanvas2.gfx, 0, GameCanvas2.centerY - 68, GameCanvas2.bufferImage, 0, GameCanvas2.centerY - 68, GameCanvas2.centerX - 55, 19);
        GameCanvas2.drawImageClipped(GameCanvas2.gfx, GameCanvas2.centerX + 55, GameCanvas2.centerY - 68, GameCanvas2.bufferImage, GameCanvas2.centerX + 55, GameCanvas2.centerY - 68, GameCanvas2.centerX - 55, 19);
        GameCanvas2.drawImageRegion(GameCanvas2.centerX - 55, GameCanvas2.centerY - 68, 202, 0, 0, 2, 19);
        GameCanvas2.drawImageRegion(GameCanvas2.centerX + 53, GameCanvas2.centerY - 68, 202, 14, 0, 2, 19);
        for (int i = 0; i < GameCanvas2.keyToppings.length; i++) {
            if (i < 3) {
                GameCanvas2.drawImageRegion(GameCanvas2.centerX - 36 + i * 31, GameCanvas2.centerY + 17, 207 + GameCanvas2.keyToppings[i] - 1, 0, 0, 14, 14);
            } else if (i >= 3 && i < 6) {
                GameCanvas2.drawImageRegion(GameCanvas2.centerX - 36 + (i - 3) * 31, GameCanvas2.centerY + 17 + 16, 207 + GameCanvas2.keyToppings[i] - 1, 0, 0, 14, 14);
            } else if (i >= 6 && i < 9) {
                GameCanvas2.drawImageRegion(GameCanvas2.centerX - 36 + (i - 6) * 31, GameCanvas2.centerY + 17 + 32, 207 + GameCanvas2.keyToppings[i] - 1, 0, 0, 14, 14);
            }
        }
    }

    private static void drawToppingsBelow() {
        if (!GameCanvas2.toppingsBelowLatched) {
            GameCanvas2.toppingsBelowFrom = GameCanvas2.toppingIndex;
            GameCanvas2.toppingsBelowLatched = true;
        }
        for (int index = GameCanvas2.toppingsBelowFrom; index < GameCanvas2.toppingIndex + 1; index++) {
            if (index > 0 && GameCanvas2.toppingResults[index - 1] == 1) {
                drawPizzaTopping(GameCanvas2.toppingSequence[index - 1], GameCanvas2.toppingDropStates);
            }
        }
    }

    private static void drawToppingsAbove() {
        if (!GameCanvas2.toppingsAboveLatched) {
            GameCanvas2.toppingsAboveFrom = GameCanvas2.toppingIndex;
            GameCanvas2.toppingsAboveLatched = true;
        }
        for (int index = GameCanvas2.toppingsAboveFrom; index < GameCanvas2.toppingIndex + 1; index++) {
            if (index > 0 && GameCanvas2.toppingResults[index - 1] == 1 && GameCanvas2.toppingResults[GameCanvas2.toppingIndex - 1] == 1) {
                drawPizzaTopping(GameCanvas2.toppingSequence[index - 1], GameCanvas2.toppingDropStates);
            }
        }
    }

    private static void drawPizzaTopping(int topping, byte[] states) {
        if (topping == 1) {
            switch (states[0]) {
                case 0:
                    for (int k = 0; k < GameCanvas2.dropSpotsX.length; k++) {
                        GameCanvas2.drawImageRegion(GameCanvas2.pizzaX + GameCanvas2.dropSpotsX[k], GameCanvas2.pizzaY + GameCanvas2.dropSpotsY[k] - 5, 207, 0, 14, 19, 14);
                    }
                    states[0] = 1;
                    break;
                case 1:
                    for (int k = 0; k < GameCanvas2.spots1X.length; k++) {
                        GameCanvas2.drawImageRegion(GameCanvas2.pizzaX + GameCanvas2.spots1X[k], GameCanvas2.pizzaY + GameCanvas2.spots1Y[k], 207, 0, 14, 19, 14);
                    }
                    break;
                default:
                    break;
            }
        }
        if (topping == 18 || topping == 19) {
            switch (states[1]) {
                case 0:
                    for (int k = 0; k < GameCanvas2.dropSpotsX.length; k++) {
                        GameCanvas2.drawImageRegion(GameCanvas2.pizzaX + GameCanvas2.dropSpotsX[k], GameCanvas2.pizzaY + GameCanvas2.dropSpotsY[k] - 5, topping + 206, 0, 14, 19, 14);
                    }
                    states[1] = 1;
                    break;
                case 1:
                    for (int k = 0; k < GameCanvas2.spots1X.length; k++) {
                        GameCanvas2.drawImageRegion(GameCanvas2.pizzaX + GameCanvas2.spots1X[k], GameCanvas2.pizzaY + GameCanvas2.spots1Y[k], topping + 206, 0, 14, 19, 14);
                    }
                    break;
                default:
                    break;
            }
        }
        if (topping == 2 || topping == 6) {
            switch (states[2]) {
                case 0:
                    for (int k = 0; k < GameCanvas2.dropSpotsX.length; k++) {
                        GameCanvas2.drawImageRegion(GameCanvas2.pizzaX + GameCanvas2.dropSpotsX[k], GameCanvas2.pizzaY + GameCanvas2.dropSpotsY[k] - 5, topping + 206, 0, 14, 19, 14);
                    }
                    states[2] = 1;
                    break;
                case 1:
                    for (int k = 0; k < GameCanvas2.spots1X.length; k++) {
                        GameCanvas2.drawImageRegion(GameCanvas2.pizzaX + GameCanvas2.spots1X[k], GameCanvas2.pizzaY + GameCanvas2.spots1Y[k], topping + 206, 0, 14, 19, 14);
                    }
                    break;
                default:
                    break;
            }
        }
        if (topping == 3 || topping == 7) {
            switch (states[3]) {
                case 0:
                    for (int k = 0; k < GameCanvas2.dropSpotsX.length; k++) {
                        GameCanvas2.drawImageRegion(GameCanvas2.pizzaX + GameCanvas2.dropSpotsX[k], GameCanvas2.pizzaY + GameCanvas2.dropSpotsY[k] - 5, topping + 206, 0, 14, 19, 14);
                    }
                    states[3] = 1;
                    break;
                case 1:
                    for (int k = 0; k < GameCanvas2.spots1X.length; k++) {
                        GameCanvas2.drawImageRegion(GameCanvas2.pizzaX + GameCanvas2.spots1X[k], GameCanvas2.pizzaY + GameCanvas2.spots1Y[k], topping + 206, 0, 14, 19, 14);
                    }
                    break;
                default:
                    break;
            }
        }
        if (topping == 5 || topping == 9 || topping == 11) {
            switch (states[4]) {
                case 0:
                    for (int k = 0; k < GameCanvas2.dropSpotsX.length; k++) {
                        GameCanvas2.drawImageRegion(GameCanvas2.pizzaX + GameCanvas2.dropSpotsX[k], GameCanvas2.pizzaY + GameCanvas2.dropSpotsY[k] - 5, topping + 206, 0, 14, 19, 14);
                    }
                    states[4] = 1;
                    break;
                case 1:
                    for (int k = 0; k < GameCanvas2.spots5X.length; k++) {
                        GameCanvas2.drawImageRegion(GameCanvas2.pizzaX + GameCanvas2.spots5X[k], GameCanvas2.pizzaY + GameCanvas2.spots5Y[k], topping + 206, 0, 14, 19, 14);
                    }
                    break;
                default:
                    break;
            }
        }
        if (topping == 4 || topping == 8 || topping == 10) {
            switch (states[5]) {
                case 0:
                    for (int k = 0; k < GameCanvas2.dropSpotsX.length; k++) {
                        GameCanvas2.drawImageRegion(GameCanvas2.pizzaX + GameCanvas2.dropSpotsX[k], GameCanvas2.pizzaY + GameCanvas2.dropSpotsY[k] - 5, topping + 206, 0, 14, 19, 14);
                    }
                    states[5] = 1;
                    break;
                case 1:
                    for (int k = 0; k < GameCanvas2.spots4X.length; k++) {
                        GameCanvas2.drawImageRegion(GameCanvas2.pizzaX + GameCanvas2.spots4X[k], GameCanvas2.pizzaY + GameCanvas2.spots4Y[k], topping + 206, 0, 14, 19, 14);
                    }
                    break;
                default:
                    break;
            }
        }
        if (topping == 12 || topping == 15 || topping == 16 || topping == 17) {
            switch (states[6]) {
                case 0:
                    for (int k = 0; k < GameCanvas2.dropSpotsX.length; k++) {
                        GameCanvas2.drawImageRegion(GameCanvas2.pizzaX + GameCanvas2.dropSpotsX[k], GameCanvas2.pizzaY + GameCanvas2.dropSpotsY[k] - 5, topping + 206, 0, 14, 19, 14);
                    }
                    states[6] = 1;
                    break;
                case 1:
                    for (int k = 0; k < GameCanvas2.spots12X.length; k++) {
                        GameCanvas2.drawImageRegion(GameCanvas2.pizzaX + GameCanvas2.spots12X[k], GameCanvas2.pizzaY + GameCanvas2.spots12Y[k], topping + 206, 0, 14, 19, 14);
                    }
                    break;
                default:
                    break;
            }
        }
        if (topping == 20 || topping == 21) {
            switch (states[7]) {
                case 0:
                    for (int k = 0; k < GameCanvas2.dropSpotsX.length; k++) {
                        GameCanvas2.drawImageRegion(GameCanvas2.pizzaX + GameCanvas2.dropSpotsX[k] - 6, GameCanvas2.pizzaY + GameCanvas2.dropSpotsY[k] - 5, topping + 206, 0, 14, 19, 14);
                    }
                    states[7] = 1;
                    break;
                case 1:
                    for (int k = 0; k < GameCanvas2.spots20X.length; k++) {
                        GameCanvas2.drawImageRegion(GameCanvas2.pizzaX + GameCanvas2.spots20X[k] + 1, GameCanvas2.pizzaY + GameCanvas2.spots20Y[k] + 2, topping + 206, 0, 14, 19, 14);
                    }
                    break;
                default:
                    break;
            }
        }
        if (topping == 14) {
            switch (states[9]) {
                case 0:
                    GameCanvas2.drawImageRegion(GameCanvas2.pizzaX + 27, GameCanvas2.pizzaY - 5 + 17, topping + 206, 0, 14, 19, 14);
                    states[9] = 1;
                    break;
                case 1:
                    GameCanvas2.drawImageRegion(GameCanvas2.pizzaX + 27, GameCanvas2.pizzaY + 17, topping + 206, 0, 14, 26, 18);
                    break;
                default:
                    break;
            }
        }
        if (topping == 23) {
            switch (states[9]) {
                case 0:
                    GameCanvas2.drawImageRegion(GameCanvas2.pizzaX + 27, GameCanvas2.pizzaY - 5 + 17, topping + 206, 0, 14, 19, 14);
                    states[9] = 1;
                    break;
                case 1:
                    GameCanvas2.drawImageRegion(GameCanvas2.pizzaX + 27, GameCanvas2.pizzaY + 17, topping + 206, 0, 14, 26, 18);
                    break;
                default:
                    break;
            }
        }
        if (topping == 13) {
            switch (states[8]) {
                case 0:
                    for (int k = 0; k < GameCanvas2.spots13X.length; k++) {
                        GameCanvas2.drawImageRegion(GameCanvas2.pizzaX + GameCanvas2.dropSpotsX[k] - 6, GameCanvas2.pizzaY + GameCanvas2.dropSpotsY[k] - 5, topping + 206, 0, 14, 19, 14);
                    }
                    states[8] = 1;
                    break;
                case 1:
                    for (int k = 0; k < GameCanvas2.spots13X.length; k++) {
                        GameCanvas2.drawImageRegion(GameCanvas2.pizzaX + GameCanvas2.spots13X[k] - 6, GameCanvas2.pizzaY + GameCanvas2.spots13Y[k], topping + 206, 0, 14, 26, 18);
                    }
                    break;
                default:
                    break;
            }
        }
        if (topping == 22) {
            switch (states[8]) {
                case 0:
                    for (int k = 0; k < GameCanvas2.spots13X.length; k++) {
                        GameCanvas2.drawImageRegion(GameCanvas2.pizzaX + GameCanvas2.dropSpotsX[k] - 6, GameCanvas2.pizzaY + GameCanvas2.dropSpotsY[k] - 5, topping + 206, 0, 14, 26, 18);
                    }
                    states[8] = 1;
                    return;
                case 1:
                    for (int k = 0; k < GameCanvas2.spots13X.length; k++) {
                        GameCanvas2.drawImageRegion(GameCanvas2.pizzaX + GameCanvas2.spots13X[k] - 6, GameCanvas2.pizzaY + GameCanvas2.spots13Y[k], topping + 206, 0, 14, 26, 18);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    private static void animateToppingGrade() {
        int count = 4, loc = 0, pos = centerX - 16;
        if (toppingGrade == 10) {
            loc = 8;
            pos = centerX - 18;
        } else if (toppingGrade == 20) {
            count = 3;
            loc = 16;
            pos = centerX - 15;
        }
        for (int i = 0; i < count; i++) {
            drawImageRegion(pos, centerY - 30 - (gradeAnimStep - 1 == i ? 0 : 5),
                    23, ratingPieces[loc], 0, ratingPieces[loc + 1], 14);
            pos += ratingPieces[loc + 1];
            loc += 2;
        }
        if (gradeAnimStep > 6) {
            stationPizzas[toppingStation] = (byte) currentKind;
            slotRecipes[toppingStation] = toppingSequence;
            for (int i = 0; i < toppingResults.length; i++) {
                slotToppings[toppingStation][i] = toppingResults[i];
            }
            if (toppingGrade != 1) {
                orderPenalties[toppingStation] += 500;
            }
            if (screenState == 66) {
                grades[cookOffPizza] = toppingGrade;
                cookOffPizza++;
                eventCounts[0]++;
                if (eventCounts[0] >= 30) {
                    addPoints(30);
                    addRivalPoints(eventCounts[1]);
                    drawBackdrop(67, 0);
                    eventTimer = 0;
                    screenState = 67;
                } else {
                    for (int i = 0; i < 6; i++) {
                        pizzaVariants[i] = 0;
                    }
                    if ((cookOffOrders[cookOffPizza] + 1) > 3) {
                        recipesKnown = cookOffOrders[cookOffPizza] + 1;
                    } else {
                        recipesKnown = 3;
                    }
                    setVariantsUpTo(recipesKnown);
                    currentKind = getCookOffKind(cookOffPizza);
                    if (cookOffPizza + 1 < 30) {
                        upcomingKind = getCookOffKind(cookOffPizza + 1);
                    }
                }
            }
            resetCookState();
            if (screenState != 66 && screenState != 67) {
                roomView = 1;
                drawBackdrop(5, 1);
            }
        } else {
            gradeAnimStep++;
        }
        if (screenState == 8 && tutorialStep == 21 && gradeAnimStep >= 6) {
            sequenceScroll = 0;
            loadTextLine(501, screenWidth - 16);
            tutorialStep = 22;
        }
    }

    private static void drawCounterTop(int x, int y, int width,
            int height, int style) {
        if (style == 0 || style == 1) {
            fillRectColor(x, y, width, 1, levelColors[premisesLevel]);
            fillRectColor(x, y + 1, width, 1, levelColors[premisesLevel + 5]);
            fillRectColor(x, y + 2, width, (height - 8),
                    levelColors[premisesLevel + 10]);
            fillRectColor(x, y + height - 6, width, 1,
                    levelColors[premisesLevel + 15]);
            fillRectColor(x, y + height - 5, width, 3,
                    levelColors[premisesLevel + 20]);
            fillRectColor(x, y + height - 2, width, 1,
                    levelColors[premisesLevel + 25]);
            fillRectColor(x, y + height - 1, width, 1,
                    levelColors[premisesLevel + 30]);
        }
        if (style == 0) {
            drawImageRegion(centerX - 29, y + 1, kitchenImageIds[0], 0, 0, 4, 29);
            drawImageRegion(centerX + 29 - 4, y + 1,
                    kitchenImageIds[0], 4, 0, 4, 29);
        }
        if (style == 2) {
            int v = 35 + premisesLevel * 5;
            fillRectColor(x, y, width, 1, levelColors[v]);
            fillRectColor(x, y + 1, width, 2, levelColors[v + 1]);
            fillRectColor(x, y + 3, width, (height - 5),
                    levelColors[v + 2]);
            // wide frames swap the two bottom line colours
            if (width > 50) {
                fillRectColor(x, y + height - 2, width,
                        1, levelColors[v + 4]);
                fillRectColor(x, y + height - 1, width,
                        1, levelColors[v + 3]);
            } else {
                fillRectColor(x, y + height - 2, width,
                        1, levelColors[v + 3]);
                fillRectColor(x, y + height - 1, width,
                        1, levelColors[v + 4]);
            }
        }
    }

    private static void updatePlayerMove() {
        if (screenState == 5) {
            int h;
            cellTurn = gridTurns[playerRow * 11 + playerCol];
            if ((currentStation = gridStations[playerRow * 11 + playerCol]) == 7) {
                if (walkTarget > 0) {
                    walkDir = 16;
                }
            }
            if (currentStation == 7) {
                if (walkTarget == 10) {
                    walkTarget = 0;
                    walkingHome = false;
                    standFrame = 0;
                    walkDir = 0;
                }
            }
            if (walkingHome) {
                switch (currentStation) {
                    case 1:
                        walkDir = 14;
                        break;
                    case 2:
                        walkDir = 14;
                        break;
                    case 3:
                        walkDir = 14;
                        break;
                    case 4:
                        walkDir = 14;
                        break;
                    case 5:
                        walkDir = 13;
                        break;
                    case 6:
                        walkDir = 13;
                        break;
                }
            } else if (walkTarget != 12) {
                if (walkTarget == currentStation) {
                    if (customerPhases[walkTarget - 1] == 1) {
                        customerPhases[walkTarget - 1] = 2;
                        resetWaitTimers(walkTarget - 1);
                        h = walkTarget - 1;
                        orderListSeats[orderListCount] = (byte) (h + 1);
                        orderListKinds[orderListCount] = (byte) guestOrders[h];
                        orderListCount++;
                    } else if (customerPhases[walkTarget - 1] == 2) {
                        if (guestsArrived > 0) {
                            if (guestKinds[walkTarget - 1] == 3) {
                                trayVerdicts[pickedTray] = 1;
                            }
                            grades[gradeCount] = trayVerdicts[pickedTray];
                        }
                        if (!freePlay) {
                            gradeCount++;
                        }
                        pizzaServed[walkTarget - 1] = true;
                        pizzaReady[pickedTray] = false;
                        trayCarried[pickedTray] = false;
                        carryingPizza = false;
                        customerPhases[walkTarget - 1] = 3;
                        if (guestOrders[walkTarget - 1] != trayPizzas[pickedTray]) {
                            if (guestKinds[walkTarget - 1] == 3) {
                                if (!freePlay) {
                                    grades[gradeCount - 1] = 1;
                                }
                                trayVerdicts[pickedTray] = 1;
                            } else {
                                if (!freePlay) {
                                    grades[gradeCount - 1] = 20;
                                }
                                trayVerdicts[pickedTray] = 40;
                            }
                        }
                        if (customerImpatient[walkTarget - 1]) {
                            if (guestKinds[walkTarget - 1] == 3) {
                                if (!freePlay) {
                                    grades[gradeCount - 1] = 1;
                                }
                                trayVerdicts[pickedTray] = 1;
                            } else {
                                if (!freePlay) {
                                    grades[gradeCount - 1] = 20;
                                }
                                trayVerdicts[pickedTray] = 50;
                            }
                        }
                        resetWaitTimers(walkTarget - 1);
                        bubbleFrames[walkTarget - 1] = 0;
                        customerImpatient[walkTarget - 1] = false;
                    }
                    standFrame = 0;
                    walkDir = 0;
                }
            } else {
                if (walkTarget == currentStation) {
                    if (pickedTray == 0 || pickedTray == 1) {
                        standFrame = 3;
                    } else {
                        standFrame = 6;
                    }
                    walkDir = 0;
                    trayCarried[pickedTray] = true;
                    carryingPizza = true;
                }
            }
            switch (currentStation) {
                case 1:
                    switch (walkTarget) {
                        case 1:
                            standFrame = 0;
                            walkDir = 0;
                            break;
                        case 2:
                            walkDir = 14;
                            break;
                        case 3:
                            walkDir = 14;
                            break;
                        case 4:
                            walkDir = 14;
                            break;
                        case 5:
                            walkDir = 14;
                            break;
                        case 6:
                            walkDir = 14;
                            break;
                    }
                    break;
                case 2:
                    switch (walkTarget) {
                        case 1:
                            walkDir = 13;
                            break;
                        case 2:
                            standFrame = 0;
                            walkDir = 0;
                            break;
                        case 3:
                            walkDir = 13;
                            break;
                        case 4:
                            walkDir = 14;
                            break;
                        case 5:
                            walkDir = 14;
                            break;
                        case 6:
                            walkDir = 14;
                            break;
                    }
                    break;
                case 3:
                    switch (walkTarget) {
                        case 1:
                            walkDir = 13;
                            break;
                        case 2:
                            walkDir = 13;
                            break;
                        case 3:
                            standFrame = 0;
                            walkDir = 0;
                            break;
                        case 4:
                            walkDir = 14;
                            break;
                        case 5:
                            walkDir = 14;
                            break;
                        case 6:
                            walkDir = 14;
                            break;
                    }
                    break;
                case 4:
                    switch (walkTarget) {
                        case 1:
                            walkDir = 14;
                            break;
                        case 2:
                            walkDir = 14;
                            break;
                        case 3:
                            walkDir = 14;
                            break;
                        case 4:
                            standFrame = 0;
                            walkDir = 0;
                            break;
                        case 5:
                            walkDir = 14;
                            break;
                        case 6:
                            walkDir = 14;
                            break;
                    }
                    break;
                case 5:
                    switch (walkTarget) {
                        case 1:
                            walkDir = 13;
                            break;
                        case 2:
                            walkDir = 13;
                            break;
                        case 3:
                            walkDir = 13;
                            break;
                        case 4:
                            walkDir = 13;
                            break;
                        case 5:
                            standFrame = 0;
                            walkDir = 0;
                            break;
                        case 6:
                            walkDir = 13;
                            break;
                    }
                    break;
                case 6:
                    switch (walkTarget) {
                        case 1:
                            walkDir = 13;
                            break;
                        case 2:
                            walkDir = 13;
                            break;
                        case 3:
                            walkDir = 13;
                            break;
                        case 4:
                            walkDir = 13;
                            break;
                        case 5:
                            walkDir = 13;
                            break;
                        case 6:
                            standFrame = 0;
                            walkDir = 0;
                            break;
                    }
                    break;
                case 8:
                case 9:
                    switch (walkTarget) {
                        case 1:
                            walkDir = 15;
                            break;
                        case 2:
                            walkDir = 15;
                            break;
                        case 3:
                            walkDir = 16;
                            break;
                        case 4:
                            walkDir = 15;
                            break;
                        case 5:
                            walkDir = 15;
                            break;
                        case 6:
                            walkDir = 15;
                            break;
                    }
                    break;
                case 10:
                case 11:
                    switch (walkTarget) {
                        case 1:
                            walkDir = 16;
                            break;
                        case 2:
                            walkDir = 16;
                            break;
                        case 3:
                            walkDir = 16;
                            break;
                        case 4:
                            walkDir = 15;
                            break;
                        case 5:
                            walkDir = 15;
                            break;
                        case 6:
                            walkDir = 16;
                            break;
                    }
                    break;
                case 12:
                    switch (walkTarget) {
                        case 1:
                            walkDir = 13;
                            break;
                        case 2:
                            walkDir = 13;
                            break;
                        case 3:
                            walkDir = 13;
                            break;
                        case 4:
                            walkDir = 13;
                            break;
                        case 5:
                            walkDir = 13;
                            break;
                        case 6:
                            walkDir = 13;
                            break;
                    }
                    break;
            }
            switch (cellTurn) {
                case 1:
                    switch (walkTarget) {
                        case 1:
                            walkDir = 13;
                            break;
                        case 2:
                            walkDir = 14;
                            break;
                        case 3:
                            walkDir = 16;
                            break;
                        case 4:
                            walkDir = 14;
                            break;
                        case 5:
                            walkDir = 14;
                            break;
                        case 6:
                            walkDir = 14;
                            break;
                        case 10:
                            walkDir = 14;
                            break;
                    }
                    break;
                case 2:
                    switch (walkTarget) {
                        case 1:
                            walkDir = 15;
                            break;
                        case 2:
                            walkDir = 15;
                            break;
                        case 3:
                            walkDir = 14;
                            break;
                        case 4:
                            walkDir = 14;
                            break;
                        case 5:
                            walkDir = 14;
                            break;
                        case 6:
                            walkDir = 14;
                            break;
                        case 10:
                            walkDir = 14;
                            break;
                    }
                    break;
                case 3:
                    switch (walkTarget) {
                        case 1:
                            walkDir = 15;
                            break;
                        case 2:
                            walkDir = 15;
                            break;
                        case 3:
                            walkDir = 13;
                            break;
                        case 4:
                            walkDir = 15;
                            break;
                        case 5:
                            walkDir = 15;
                            break;
                        case 6:
                            walkDir = 15;
                            break;
                        case 10:
                            walkDir = 15;
                            break;
                    }
                    break;
                case 4:
                    switch (walkTarget) {
                        case 1:
                            walkDir = 16;
                            break;
                        case 2:
                            walkDir = 16;
                            break;
                        case 3:
                            walkDir = 16;
                            break;
                        case 4:
                            walkDir = 13;
                            break;
                        case 5:
                            walkDir = 14;
                            break;
                        case 6:
                            walkDir = 16;
                            break;
                        case 10:
                            walkDir = 15;
                            break;
                        case 12:
                            walkDir = 14;
                            break;
                    }
                    break;
                case 5:
                    switch (walkTarget) {
                        case 1:
                            walkDir = 13;
                            break;
                        case 2:
                            walkDir = 13;
                            break;
                        case 3:
                            walkDir = 16;
                            break;
                        case 4:
                            walkDir = 15;
                            break;
                        case 5:
                            walkDir = 15;
                            break;
                        case 6:
                            walkDir = 14;
                            break;
                        case 10:
                            walkDir = 15;
                            break;
                    }
                    break;
                case 6:
                    switch (walkTarget) {
                        case 1:
                            walkDir = 13;
                            break;
                        case 2:
                            walkDir = 13;
                            break;
                        case 3:
                            walkDir = 13;
                            break;
                        case 4:
                            walkDir = 15;
                            break;
                        case 5:
                            walkDir = 15;
                            break;
                        case 6:
                            walkDir = 13;
                            break;
                        case 10:
                            walkDir = 13;
                            break;
                    }
                    break;
                case 7:
                    switch (walkTarget) {
                        case 1:
                            walkDir = 16;
                            break;
                        case 2:
                            walkDir = 16;
                            break;
                        case 3:
                            walkDir = 16;
                            break;
                        case 4:
                            walkDir = 13;
                            break;
                        case 5:
                            walkDir = 13;
                            break;
                        case 6:
                            walkDir = 16;
                            break;
                        case 10:
                            walkDir = 13;
                            break;
                    }
                    break;
            }
        }
        if (screenState != 3) {
            int k = walkDir;
            stepDx = stepDy = 0;
            switch (screenState) {
                case 5:
                    // step to the neighbouring cell; odd rows are shifted by half a cell
                    switch (k) {
                        case 16:
                            if (playerRow % 2 == 0) {
                                stepDx = 0;
                                stepDy = -1;
                            } else {
                                stepDx = 1;
                                stepDy = -1;
                            }
                            break;
                        case 15:
                            if (playerRow % 2 == 0) {
                                stepDx = -1;
                                stepDy = 1;
                            } else {
                                stepDx = 0;
                                stepDy = 1;
                            }
                            break;
                        case 13:
                            if (playerRow % 2 == 0) {
                                stepDx = -1;
                                stepDy = -1;
                            } else {
                                stepDx = 0;
                                stepDy = -1;
                            }
                            break;
                        case 14:
                            if (playerRow % 2 != 0) {
                                stepDx = 1;
                                stepDy = 1;
                            } else {
                                stepDx = 0;
                                stepDy = 1;
                            }
                            break;
                    }
                    nextCellTile = gridFloor[(playerRow + stepDy) * 11 + (playerCol + stepDx)];
                    nextCellTurn = gridTurns[(playerRow + stepDy) * 11 + (playerCol + stepDx)];
                    if (nextCellTile == 8 && nextCellTurn != 8) canStep = true;
                    else canStep = false;
                    break;
            }
            if (canStep) {
                switch (walkDir) {
                    case 16:
                        playerX += 10;
                        playerY -= 5;
                        stepPhase++;
                        if (stepPhase == 2) {
                            stepPhase = 0;
                            stepPlayerCell(16);
                            standFrame = 0;
                        }
                        break;
                    case 15:
                        playerX -= 10;
                        playerY += 5;
                        stepPhase++;
                        if (stepPhase == 2) {
                            stepPhase = 0;
                            stepPlayerCell(15);
                            standFrame = 3;
                        }
                        break;
                    case 13:
                        playerX -= 10;
                        playerY -= 5;
                        stepPhase++;
                        if (stepPhase == 2) {
                            stepPhase = 0;
                            stepPlayerCell(13);
                            standFrame = 9;
                        }
                        break;
                    case 14:
                        playerX += 10;
                        playerY += 5;
                        stepPhase++;
                        if (stepPhase == 2) {
                            stepPhase = 0;
                            stepPlayerCell(14);
                            standFrame = 6;
                        }
                        break;
                }
                // walking animation frame: 0, 1, 0, 2
                walkTicks++;
                walkFrame = walkTicks % 4;
                if (walkFrame == 2) {
                    walkFrame = 0;
                }
                if (walkFrame == 3) {
                    walkFrame = 2;
                }
                if (walkDir == 0) {
                    walkFrame = 0;
                    walkTicks = 0;
                }
            }
        }
        if (screenState == 3 || screenState == 4 || roomView == 0) {
            switch (walkDir) {
                case 0:
                    drawWaiter(playerX, playerY, standFrame);
                    break;
                case 16:
                    drawWaiter(playerX, playerY, walkFrame);
                    break;
                case 15:
                    drawWaiter(playerX, playerY, 3 + walkFrame);
                    break;
                case 13:
                    drawWaiter(playerX, playerY, 9 + walkFrame);
                    break;
                case 14:
                    drawWaiter(playerX, playerY, 6 + walkFrame);
                    break;
            }
            if (screenState == 5) {
                tableAtPlayer = gridTables[playerRow * 11 + playerCol];
                guestAtPlayer = gridGuests[playerRow * 11 + playerCol];
                if (tableAtPlayer > 0 && tableAtPlayer < 6) {
                    drawImageAt(tablePosX[tableAtPlayer] - 18,
                            (tablePosY[tableAtPlayer] - (premisesLevel > 1 ? 10 : 12)),
                            diningImageIds[2]);
                    drawImageRegion(tablePosX[tableAtPlayer] - 2,
                            tablePosY[tableAtPlayer] - 2, 31, 5 + tableAtPlayer * 5, 0, 5, 7);
                    if (customerPhases[tableAtPlayer] > 0) {
                        if (guestSides[tableAtPlayer] == 0) {
                            drawImageAt(tablePosX[tableAtPlayer] - 21,
                                    tablePosY[tableAtPlayer] - 24, 9 + guestKinds[tableAtPlayer]);
                        } else {
                            drawImageAt(tablePosX[tableAtPlayer],
                                    tablePosY[tableAtPlayer] - 24, 9 + guestKinds[tableAtPlayer]);
                        }
                    }
                }
                if (guestAtPlayer > 0 && guestAtPlayer < 6) {
                    if (customerPhases[guestAtPlayer] > 0) {
                        if (guestSides[guestAtPlayer] == 0) {
                            drawImageAt(tablePosX[guestAtPlayer] - 21,
                                    tablePosY[guestAtPlayer] - 24, 9 + guestKinds[guestAtPlayer]);
                        }
                        if (waitSteps[guestAtPlayer] >= patienceLimits[guestAtPlayer]) {
                            if (blinkOn) {
                                if (guestSides[guestAtPlayer] == 0) {
                                    drawImageRegion(tablePosX[guestAtPlayer] - 21,
                                            tablePosY[guestAtPlayer] - 31, 0,
                                            0, 0, 21, 26);
                                } else {
                                    drawImageRegion(tablePosX[guestAtPlayer],
                                            tablePosY[guestAtPlayer] - 29, 0,
                                            0, 0, 21, 26);
                                }
                            } else {
                                if (guestSides[guestAtPlayer] == 0) {
                                    drawImageRegion(tablePosX[guestAtPlayer] - 21,
                                            tablePosY[guestAtPlayer] - 31, 0,
                                            21, 0, 21, 26);
                                } else {
                                    drawImageRegion(tablePosX[guestAtPlayer],
                                            tablePosY[guestAtPlayer] - 29, 0,
                                            21, 0, 21, 26);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    private static void drawWaiter(int x, int y, int frame) {
        drawImageRegion(x, y, 22, frame * 19, 0, 19, 35);
    }

    private static void drawStatusBar() {
        if (roomView == 2) {
            if (screenHeight < 195) {
                return;
            }
        }
        int two;
        if (screenHeight > 220) {
            two = 44;
        } else {
            two = 0;
        }
        if (!freePlay) {
            // patience bar, filled in percent of its width
            levelPercent = ((levelProgress * 100) /
                    levelThresholds[pizzeriaLevel - 1]) * 100 / 100;
            int z = levelBarX + 31;
            int v = (levelPercent * levelBarWidth) / 100;
            drawNumber(pizzeriaLevel, 33, z - 2, two + 16,
                    8, 7, 1, 1);
            fillRectColor(z, two + 17, v, 5, 0xB40000);
            fillRectColor(z, two + 18, v, 3, 0xFF0000);
            fillRectColor(z, two + 19, v, 1, 0xFE9100);
        }
        int x = levelBarX + levelBarWidth + 30 + 2 + 6;
        int y = two + 2;
        drawFramedRect(x, y, 37, 21, 5, 5, 0x4473B3, 0xFFFFFF);
        drawImageRegion(x + 2, y + 5, 67, 33, 16, 11, 11);
        // 3x2 grid of order slots
        for (int i = 0; i < 6; i++) {
            int borderClr = 0xDFDFBF;
            int fillClr = 0xDFDFBF;
            if (guestSeated[i] == 1) {
                if (waitSteps[i] < patienceLimits[i] || blinkOn) {
                    if (customerPhases[i] == 1) {
                        borderClr = 0x920300;
                        fillClr = 0xFF0000;
                    } else if (customerPhases[i] == 2) {
                        borderClr = 0x1F9F3F;
                        fillClr = 0x1FFF3F;
                    }
                }
            }
            fillRectColor(x + 14 + ((i % 3) * 7),
                    y + 3 + ((i / 3) << 3), 6, 7, borderClr);
            fillRectColor(x + 15 + ((i % 3) * 7),
                    y + 4 + ((i / 3) << 3), 5, 6, fillClr);
        }
    }

    private static void drawPizzaBase(int oven) {
        if (ovenBakeLevels[oven] < 8) {
            drawImageAt((ovenPosX[oven] - 19),
                    (ovenRowY + 1 + ovenPizzaY[oven]), 40);
            return;
        }
        if (ovenBakeLevels[oven] == 8) {
            drawImageAt((ovenPosX[oven] - 19),
                    (ovenRowY + 1 + ovenPizzaY[oven]), 41);
            return;
        }
        if (ovenBakeLevels[oven] > 8) {
            drawImageAt((ovenPosX[oven] - 19),
                    (ovenRowY + 1 + ovenPizzaY[oven]), 42);
        }
    }

    // Draws the pizza in an oven, its base by bake level and its toppings, then advances the oven's animation step for the given phase.
    private static void drawOvenPizza(int phase, int oven) {
        if (GameCanvas2.ovenRiseGrades[oven] == 20) {
            drawPizzaBase(oven);
            if (GameCanvas2.ovenBakeLevels[oven] <= 8) {
                GameCanvas2.drawImageAt(GameCanvas2.ovenPosX[oven] - 16, GameCanvas2.ovenRowY + 7 + GameCanvas2.ovenPizzaY[oven], 77);
            }
        } else if (GameCanvas2.ovenRiseGrades[oven] == 30) {
            drawPizzaBase(oven);
            if (GameCanvas2.ovenBakeLevels[oven] <= 8) {
                GameCanvas2.drawImageAt(GameCanvas2.ovenPosX[oven] - 16, GameCanvas2.ovenRowY + 7 + GameCanvas2.ovenPizzaY[oven], 77);
                GameCanvas2.drawImageAt(GameCanvas2.ovenPosX[oven] - 16, GameCanvas2.ovenRowY + 3 + GameCanvas2.ovenPizzaY[oven], 78);
                GameCanvas2.drawImageAt(GameCanvas2.ovenPosX[oven] - 19, GameCanvas2.ovenRowY + 2 + GameCanvas2.ovenPizzaY[oven], 79);
            }
        } else if (GameCanvas2.ovenRiseGrades[oven] == 10) {
            drawPizzaBase(oven);
            if (GameCanvas2.ovenBakeLevels[oven] <= 8) {
                GameCanvas2.drawImageAt(GameCanvas2.ovenPosX[oven] - 16, GameCanvas2.ovenRowY + 7 + GameCanvas2.ovenPizzaY[oven], 77);
                GameCanvas2.drawImageAt(GameCanvas2.ovenPosX[oven] - 16, GameCanvas2.ovenRowY + 3 + GameCanvas2.ovenPizzaY[oven], 78);
            }
        }

        if (GameCanvas2.ovenBakeLevels[oven] <= 8) {
            drawToppedPizza(oven, GameCanvas2.ovenPosX[oven] - 19, GameCanvas2.ovenRowY + 1 + GameCanvas2.ovenPizzaY[oven], GameCanvas2.ovenPizzas, GameCanvas2.ovenRecipes, GameCanvas2.ovenToppings);
        }
        switch (phase) {
            case 0:
                switch (GameCanvas2.ovenPhaseSteps[oven]) {
                    case 0:
                        GameCanvas2.ovenPizzaY[oven] = 1;
                        GameCanvas2.ovenPhaseSteps[oven] = 1;
                        return;
                    case 1:
                        GameCanvas2.ovenPizzaY[oven] = 0;
                        GameCanvas2.ovenPhaseSteps[oven] = 2;
                        return;
                    case 2:
                        GameCanvas2.ovenPizzaY[oven] = 0;
                    default:
                        return;
                }
            case 1:
                switch (GameCanvas2.ovenPhaseSteps[oven]) {
                    case 0:
                        GameCanvas2.ovenDoorStates[oven] = 1;
                        GameCanvas2.ovenPhaseSteps[oven] = 1;
                        return;
                    case 1:
                        GameCanvas2.ovenDoorStates[oven] = 2;
                        GameCanvas2.drawImageAnchored(GameCanvas2.ovenPosX[oven] - 20, GameCanvas2.ovenRowY + 32, GameCanvas2.ovenImageIds[0], Graphics.BOTTOM | Graphics.LEFT);
                        GameCanvas2.ovenPhaseSteps[oven] = 3;
                    default:
                        return;
                }
            case 2:
                switch (GameCanvas2.ovenPhaseSteps[oven]) {
                    case 0:
                        GameCanvas2.ovenDoorStates[oven] = 1;
                        GameCanvas2.ovenPhaseSteps[oven] = 1;
                        return;
                    case 1:
                        GameCanvas2.ovenDoorStates[oven] = 0;
                        GameCanvas2.ovenPhaseSteps[oven] = 2;
                        return;
                    case 2:
                        GameCanvas2.ovenPhaseSteps[oven] = 3;
                        return;
                    case 3:
                        GameCanvas2.ovenPhaseSteps[oven] = 4;
                        return;
                    case 4:
                        GameCanvas2.ovenPhaseSteps[oven] = 5;
                    default:
                        return;
                }
            default:
        }
    }

    // Draws an oven's door and its baking-progress pips for the given door state.
    private static void drawOvenDoor(int doorState, int oven) {
        try {
            switch (doorState) {
                case 0:
                    GameCanvas2.ovenPizzaY[oven] = 0;
                    GameCanvas2.drawImageAt(GameCanvas2.ovenPosX[oven] - 20, GameCanvas2.ovenRowY + 24, GameCanvas2.ovenImageIds[3]);
                    break;
                case 1:
                    GameCanvas2.ovenPizzaY[oven] = -2;
                    GameCanvas2.drawImageAnchored(GameCanvas2.ovenPosX[oven] - 20, GameCanvas2.ovenRowY + 32, GameCanvas2.ovenImageIds[1], Graphics.BOTTOM | Graphics.LEFT);
                    break;
                case 2:
                    GameCanvas2.ovenPizzaY[oven] = -4;
                    GameCanvas2.drawImageAnchored(GameCanvas2.ovenPosX[oven] - 20, GameCanvas2.ovenRowY + 32, GameCanvas2.ovenImageIds[0], Graphics.BOTTOM | Graphics.LEFT);
                    if (GameCanvas2.ovenModels[oven] < 2) {
                        GameCanvas2.drawImageRegion(GameCanvas2.ovenPosX[oven] - 17, GameCanvas2.ovenRowY - 7, GameCanvas2.ovenImageIds[2], 0, 0, 4, 4);
                        switch (GameCanvas2.ovenBakeLevels[oven]) {
                            case 0:
                                GameCanvas2.fillRectColor((GameCanvas2.ovenPosX[oven] - 11) + (GameCanvas2.ovenBakeLevels[oven] * 3), GameCanvas2.ovenRowY - 7, 2, 4, 16768831);
                                break;
                            case 1:
                                GameCanvas2.fillRectColor((GameCanvas2.ovenPosX[oven] - 11) + ((GameCanvas2.ovenBakeLevels[oven] - 1) * 3), GameCanvas2.ovenRowY - 7, 2, 4, 16768831);
                                GameCanvas2.fillRectColor((GameCanvas2.ovenPosX[oven] - 11) + (GameCanvas2.ovenBakeLevels[oven] * 3), GameCanvas2.ovenRowY - 7, 2, 4, 16768831);
                                break;
                            case 2:
                                GameCanvas2.fillRectColor((GameCanvas2.ovenPosX[oven] - 11) + ((GameCanvas2.ovenBakeLevels[oven] - 2) * 3), GameCanvas2.ovenRowY - 7, 2, 4, 16768831);
                                GameCanvas2.fillRectColor((GameCanvas2.ovenPosX[oven] - 11) + ((GameCanvas2.ovenBakeLevels[oven] - 1) * 3), GameCanvas2.ovenRowY - 7, 2, 4, 16768831);
                                GameCanvas2.fillRectColor((GameCanvas2.ovenPosX[oven] - 11) + (GameCanvas2.ovenBakeLevels[oven] * 3), GameCanvas2.ovenRowY - 7, 2, 4, 16760639);
                                break;
                            case 3:
                                GameCanvas2.fillRectColor((GameCanvas2.ovenPosX[oven] - 11) + ((GameCanvas2.ovenBakeLevels[oven] - 3) * 3), GameCanvas2.ovenRowY - 7, 2, 4, 16768831);
                                GameCanvas2.fillRectColor((GameCanvas2.ovenPosX[oven] - 11) + ((GameCanvas2.ovenBakeLevels[oven] - 2) * 3), GameCanvas2.ovenRowY - 7, 2, 4, 16768831);
                                GameCanvas2.fillRectColor((GameCanvas2.ovenPosX[oven] - 11) + ((GameCanvas2.ovenBakeLevels[oven] - 1) * 3), GameCanvas2.ovenRowY - 7, 2, 4, 16760639);
                                GameCanvas2.fillRectColor((GameCanvas2.ovenPosX[oven] - 11) + (GameCanvas2.ovenBakeLevels[oven] * 3), GameCanvas2.ovenRowY - 7, 2, 4, 16760639);
                                break;
                            case 4:
                                GameCanvas2.fillRectColor((GameCanvas2.ovenPosX[oven] - 11) + ((GameCanvas2.ovenBakeLevels[oven] - 4) * 3), GameCanvas2.ovenRowY - 7, 2, 4, 16768831);
                                GameCanvas2.fillRectColor((GameCanvas2.ovenPosX[oven] - 11) + ((GameCanvas2.ovenBakeLevels[oven] - 3) * 3), GameCanvas2.ovenRowY - 7, 2, 4, 16768831);
                                GameCanvas2.fillRectColor((GameCanvas2.ovenPosX[oven] - 11) + ((GameCanvas2.ovenBakeLevels[oven] - 2) * 3), GameCanvas2.ovenRowY - 7, 2, 4, 16760639);
                                GameCanvas2.fillRectColor((GameCanvas2.ovenPosX[oven] - 11) + ((GameCanvas2.ovenBakeLevels[oven] - 1) * 3), GameCanvas2.ovenRowY - 7, 2, 4, 16760639);
                                GameCanvas2.fillRectColor((GameCanvas2.ovenPosX[oven] - 11) + (GameCanvas2.ovenBakeLevels[oven] * 3), GameCanvas2.ovenRowY - 7, 2, 4, 16752447);
                                break;
                            case 5:
                                GameCanvas2.fillRectColor((GameCanvas2.ovenPosX[oven] - 11) + ((GameCanvas2.ovenBakeLevels[oven] - 5) * 3), GameCanvas2.ovenRowY - 7, 2, 4, 16768831);
                                GameCanvas2.fillRectColor((GameCanvas2.ovenPosX[oven] - 11) + ((GameCanvas2.ovenBakeLevels[oven] - 4) * 3), GameCanvas2.ovenRowY - 7, 2, 4, 16768831);
                                GameCanvas2.fillRectColor((GameCanvas2.ovenPosX[oven] - 11) + ((GameCanvas2.ovenBakeLevels[oven] - 3) * 3), GameCanvas2.ovenRowY - 7, 2, 4, 16760639);
                                GameCanvas2.fillRectColor((GameCanvas2.ovenPosX[oven] - 11) + ((GameCanvas2.ovenBakeLevels[oven] - 2) * 3), GameCanvas2.ovenRowY - 7, 2, 4, 16760639);
                                GameCanvas2.fillRectColor((GameCanvas2.ovenPosX[oven] - 11) + ((GameCanvas2.ovenBakeLevels[oven] - 1) * 3), GameCanvas2.ovenRowY - 7, 2, 4, 16752447);
                                GameCanvas2.fillRectColor((GameCanvas2.ovenPosX[oven] - 11) + (GameCanvas2.ovenBakeLevels[oven] * 3), GameCanvas2.ovenRowY - 7, 2, 4, 16752447);
                                break;
                            case 6:
                                GameCanvas2.fillRectColor((GameCanvas2.ovenPosX[oven] - 11) + ((GameCanvas2.ovenBakeLevels[oven] - 6) * 3), GameCanvas2.ovenRowY - 7, 2, 4, 16768831);
                                GameCanvas2.fillRectColor((GameCanvas2.ovenPosX[oven] - 11) + ((GameCanvas2.ovenBakeLevels[oven] - 5) * 3), GameCanvas2.ovenRowY - 7, 2, 4, 16768831);
                                GameCanvas2.fillRectColor((GameCanvas2.ovenPosX[oven] - 11) + ((GameCanvas2.ovenBakeLevels[oven] - 4) * 3), GameCanvas2.ovenRowY - 7, 2, 4, 16760639);
                                GameCanvas2.fillRectColor((GameCanvas2.ovenPosX[oven] - 11) + ((GameCanvas2.ovenBakeLevels[oven] - 3) * 3), GameCanvas2.ovenRowY - 7, 2, 4, 16760639);
                                GameCanvas2.fillRectColor((GameCanvas2.ovenPosX[oven] - 11) + ((GameCanvas2.ovenBakeLevels[oven] - 2) * 3), GameCanvas2.ovenRowY - 7, 2, 4, 16752447);
                                GameCanvas2.fillRectColor((GameCanvas2.ovenPosX[oven] - 11) + ((GameCanvas2.ovenBakeLevels[oven] - 1) * 3), GameCanvas2.ovenRowY - 7, 2, 4, 16752447);
                                GameCanvas2.fillRectColor((GameCanvas2.ovenPosX[oven] - 11) + (GameCanvas2.ovenBakeLevels[oven] * 3), GameCanvas2.ovenRowY - 7, 2, 4, 16736063);
                                break;
                            case 7:
                                GameCanvas2.fillRectColor((GameCanvas2.ovenPosX[oven] - 11) + ((GameCanvas2.ovenBakeLevels[oven] - 7) * 3), GameCanvas2.ovenRowY - 7, 2, 4, 16768831);
                                GameCanvas2.fillRectColor((GameCanvas2.ovenPosX[oven] - 11) + ((GameCanvas2.ovenBakeLevels[oven] - 6) * 3), GameCanvas2.ovenRowY - 7, 2, 4, 16768831);
                                GameCanvas2.fillRectColor((GameCanvas2.ovenPosX[oven] - 11) + ((GameCanvas2.ovenBakeLevels[oven] - 5) * 3), GameCanvas2.ovenRowY - 7, 2, 4, 16760639);
                                GameCanvas2.fillRectColor((GameCanvas2.ovenPosX[oven] - 11) + ((GameCanvas2.ovenBakeLevels[oven] - 4) * 3), GameCanvas2.ovenRowY - 7, 2, 4, 16760639);
                                GameCanvas2.fillRectColor((GameCanvas2.ovenPosX[oven] - 11) + ((GameCanvas2.ovenBakeLevels[oven] - 3) * 3), GameCanvas2.ovenRowY - 7, 2, 4, 16752447);
                                GameCanvas2.fillRectColor((GameCanvas2.ovenPosX[oven] - 11) + ((GameCanvas2.ovenBakeLevels[oven] - 2) * 3), GameCanvas2.ovenRowY - 7, 2, 4, 16752447);
                                GameCanvas2.fillRectColor((GameCanvas2.ovenPosX[oven] - 11) + ((GameCanvas2.ovenBakeLevels[oven] - 1) * 3), GameCanvas2.ovenRowY - 7, 2, 4, 16736063);
                                GameCanvas2.fillRectColor((GameCanvas2.ovenPosX[oven] - 11) + (GameCanvas2.ovenBakeLevels[oven] * 3), GameCanvas2.ovenRowY - 7, 2, 4, 16736063);
                                break;
                            case 8:
                                GameCanvas2.fillRectColor((GameCanvas2.ovenPosX[oven] - 11) + ((GameCanvas2.ovenBakeLevels[oven] - 8) * 3), GameCanvas2.ovenRowY - 7, 2, 4, 16768831);
                                GameCanvas2.fillRectColor((GameCanvas2.ovenPosX[oven] - 11) + ((GameCanvas2.ovenBakeLevels[oven] - 7) * 3), GameCanvas2.ovenRowY - 7, 2, 4, 16768831);
                                GameCanvas2.fillRectColor((GameCanvas2.ovenPosX[oven] - 11) + ((GameCanvas2.ovenBakeLevels[oven] - 6) * 3), GameCanvas2.ovenRowY - 7, 2, 4, 16760639);
                                GameCanvas2.fillRectColor((GameCanvas2.ovenPosX[oven] - 11) + ((GameCanvas2.ovenBakeLevels[oven] - 5) * 3), GameCanvas2.ovenRowY - 7, 2, 4, 16760639);
                                GameCanvas2.fillRectColor((GameCanvas2.ovenPosX[oven] - 11) + ((GameCanvas2.ovenBakeLevels[oven] - 4) * 3), GameCanvas2.ovenRowY - 7, 2, 4, 16752447);
                                GameCanvas2.fillRectColor((GameCanvas2.ovenPosX[oven] - 11) + ((GameCanvas2.ovenBakeLevels[oven] - 3) * 3), GameCanvas2.ovenRowY - 7, 2, 4, 16752447);
                                GameCanvas2.fillRectColor((GameCanvas2.ovenPosX[oven] - 11) + ((GameCanvas2.ovenBakeLevels[oven] - 2) * 3), GameCanvas2.ovenRowY - 7, 2, 4, 16736063);
                                GameCanvas2.fillRectColor((GameCanvas2.ovenPosX[oven] - 11) + ((GameCanvas2.ovenBakeLevels[oven] - 1) * 3), GameCanvas2.ovenRowY - 7, 2, 4, 16736063);
                                if (GameCanvas2.ovenDoneTicks[oven] % 2 == 0) {
                                    GameCanvas2.drawImageRegion((GameCanvas2.ovenPosX[oven] - 11) + 24, GameCanvas2.ovenRowY - 7, GameCanvas2.kitchenImageIds[3], 2, 1, 4, 4);
                                    break;
                                } else {
                                    GameCanvas2.drawImageRegion((GameCanvas2.ovenPosX[oven] - 11) + 24, GameCanvas2.ovenRowY - 7, GameCanvas2.ovenImageIds[2], 4, 0, 4, 4);
                                    break;
                                }
                        }
                    } else if ((GameCanvas2.ovenBakeTicks[oven] % 2) != 0) {
                        GameCanvas2.drawImageRegion(GameCanvas2.ovenPosX[oven] - 12, GameCanvas2.ovenRowY - 5, GameCanvas2.ovenImageIds[2], 10, 0, 10, 3);
                        GameCanvas2.drawImageRegion(GameCanvas2.ovenPosX[oven] - 2, GameCanvas2.ovenRowY - 5, GameCanvas2.ovenImageIds[2], 0, 0, 10, 3);
                        GameCanvas2.drawImageRegion((GameCanvas2.ovenPosX[oven] - 11) + 19, GameCanvas2.ovenRowY - 5, GameCanvas2.ovenImageIds[2], 4, 0, 6, 3);
                    } else {
                        GameCanvas2.drawImageAt(GameCanvas2.ovenPosX[oven] - 12, GameCanvas2.ovenRowY - 5, GameCanvas2.ovenImageIds[2]);
                        GameCanvas2.drawImageRegion(GameCanvas2.ovenPosX[oven] + 5, GameCanvas2.ovenRowY - 5, GameCanvas2.ovenImageIds[2], 5, 0, 9, 3);
                    }
                    break;
            }
            switch (GameCanvas2.ovenPhases[oven]) {
                case 2:
                    switch (GameCanvas2.ovenPhaseSteps[oven]) {
                        case 3:
                            if (GameCanvas2.ovenBakeLevels[oven] > 8) {
                                GameCanvas2.drawImageAnchored(GameCanvas2.ovenPosX[oven] - 18, GameCanvas2.ovenRowY + 21, 69, Graphics.BOTTOM | Graphics.LEFT);
                                return;
                            } else if (GameCanvas2.ovenBakeLevels[oven] == 8) {
                                GameCanvas2.drawImageAnchored(GameCanvas2.ovenPosX[oven] - 18, GameCanvas2.ovenRowY + 21, 68, Graphics.BOTTOM | Graphics.LEFT);
                                return;
                            } else {
                                return;
                            }
                        case 4:
                            if (GameCanvas2.ovenBakeLevels[oven] > 8) {
                                GameCanvas2.drawImageAnchored(GameCanvas2.ovenPosX[oven] - 18, GameCanvas2.ovenRowY + 15, 69, Graphics.BOTTOM | Graphics.LEFT);
                                return;
                            } else if (GameCanvas2.ovenBakeLevels[oven] == 8) {
                                GameCanvas2.drawImageAnchored(GameCanvas2.ovenPosX[oven] - 18, GameCanvas2.ovenRowY + 15, 68, Graphics.BOTTOM | Graphics.LEFT);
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

    // Draws a pizza's placed toppings, then its two base icons.
    private static void drawToppedPizza(int slot, int x, int y, byte[] pizzas, byte[][] recipes, byte[][] states) {
        for (int i = 0; i < recipes[slot].length + 1; i++) {
            if (i > 0) {
                if (states[slot][i - 1] == 1) {
                    switch (GameCanvas2.toppingGroups[recipes[slot][i - 1] - 1]) {
                        case 1:
                            if (recipes[slot][i - 1] == 1) {
                                GameCanvas2.drawImageRegion(x + 6, y + 10, 207, 0, 14, 19, 14);
                            }
                            if (recipes[slot][i - 1] == 18 || recipes[slot][i - 1] == 19) {
                                GameCanvas2.drawImageRegion((x + 6) - 2, (y + 10) - 6, (207 + recipes[slot][i - 1]) - 1, 0, 14, 19, 14);
                                GameCanvas2.drawImageRegion((x + 6) + 8, (y + 10) - 1, (207 + recipes[slot][i - 1]) - 1, 0, 14, 19, 14);
                            }
                            if (recipes[slot][i - 1] == 2 || recipes[slot][i - 1] == 6) {
                                GameCanvas2.drawImageRegion(x + 6, y + 10, (207 + recipes[slot][i - 1]) - 1, 0, 14, 19, 14);
                                break;
                            } else {
                                break;
                            }
                        case 2:
                            if (recipes[slot][i - 1] == 3 || recipes[slot][i - 1] == 7) {
                                GameCanvas2.drawImageRegion(x + 8, y + 13, (207 + recipes[slot][i - 1]) - 1, 0, 14, 19, 14);
                                break;
                            } else {
                                break;
                            }
                        case 3:
                            if (recipes[slot][i - 1] == 5 || recipes[slot][i - 1] == 9 || recipes[slot][i - 1] == 11) {
                                GameCanvas2.drawImageRegion(x + 15, y + 1, (207 + recipes[slot][i - 1]) - 1, 0, 14, 19, 14);
                                break;
                            } else {
                                break;
                            }
                        case 4:
                            if (recipes[slot][i - 1] == 4 || recipes[slot][i - 1] == 8 || recipes[slot][i - 1] == 10) {
                                GameCanvas2.drawImageRegion(x + 12, y + 1, (207 + recipes[slot][i - 1]) - 1, 0, 14, 19, 14);
                                break;
                            } else {
                                break;
                            }
                        case 5:
                            if (recipes[slot][i - 1] == 12 || recipes[slot][i - 1] == 15 || recipes[slot][i - 1] == 16 || recipes[slot][i - 1] == 17) {
                                GameCanvas2.drawImageRegion(x + 7, y + 2, (207 + recipes[slot][i - 1]) - 1, 0, 14, 19, 14);
                                GameCanvas2.drawImageRegion((x + 7) + 15, (y + 2) + 14, (207 + recipes[slot][i - 1]) - 1, 0, 14, 19, 14);
                                break;
                            } else {
                                break;
                            }
                        case 6:
                            if (recipes[slot][i - 1] == 20 || recipes[slot][i - 1] == 21) {
                                GameCanvas2.drawImageRegion(x, y + 1, (207 + recipes[slot][i - 1]) - 1, 0, 14, 19, 14);
                                break;
                            } else {
                                break;
                            }
                        case 7:
                            if (recipes[slot][i - 1] == 14 || recipes[slot][i - 1] == 23) {
                                GameCanvas2.drawImageRegion(x + 9, y + 5, (207 + recipes[slot][i - 1]) - 1, 0, 14, 19, 14);
                                break;
                            } else {
                                break;
                            }
                        case 8:
                            if (recipes[slot][i - 1] == 13 || recipes[slot][i - 1] == 22) {
                                GameCanvas2.drawImageRegion(x + 12, y + 6, (207 + recipes[slot][i - 1]) - 1, 0, 14, 19, 14);
                                break;
                            } else {
                                break;
                            }
                    }
                }
            }
        }
        GameCanvas2.drawImageRegion(x + 3, y + 7, 195 + pizzas[slot], 0, 15, 17, 12);
        GameCanvas2.drawImageRegion(x + 19, y + 7, 195 + pizzas[slot], 0, 15, 17, 12);
    }

    // Draws a dough station's topped pizza: its base and its toppings.
    private static void drawStationPizza(int slot) {
        int side;
        int distance;
        if (slot < 3) {
            side = 0;
        } else {
            side = 1;
        }
        drawStatusBar();
        if (GameCanvas2.slotRiseGrades[slot] == 20) {
            GameCanvas2.drawImageAt(GameCanvas2.stationPosX[slot] - 19, GameCanvas2.stationRowY[side] - 1, 40);
            GameCanvas2.drawImageAt(GameCanvas2.stationPosX[slot] - 16, GameCanvas2.stationRowY[side] + 5, 77);
        } else if (GameCanvas2.slotRiseGrades[slot] == 30) {
            GameCanvas2.drawImageAt(GameCanvas2.stationPosX[slot] - 19, GameCanvas2.stationRowY[side] - 1, 40);
            GameCanvas2.drawImageAt(GameCanvas2.stationPosX[slot] - 16, GameCanvas2.stationRowY[side] + 5, 77);
            GameCanvas2.drawImageAt(GameCanvas2.stationPosX[slot] - 16, GameCanvas2.stationRowY[side] + 2, 78);
            GameCanvas2.drawImageAt(GameCanvas2.stationPosX[slot] - 19, GameCanvas2.stationRowY[side], 79);
        } else if (GameCanvas2.slotRiseGrades[slot] == 10) {
            GameCanvas2.drawImageAt(GameCanvas2.stationPosX[slot] - 19, GameCanvas2.stationRowY[side] - 1, 40);
            GameCanvas2.drawImageAt(GameCanvas2.stationPosX[slot] - 16, GameCanvas2.stationRowY[side] + 5, 77);
            GameCanvas2.drawImageAt(GameCanvas2.stationPosX[slot] - 16, GameCanvas2.stationRowY[side] + 2, 78);
        }
        drawToppedPizza(slot, GameCanvas2.stationPosX[slot] - 19, GameCanvas2.stationRowY[side] - 1, GameCanvas2.stationPizzas, GameCanvas2.slotRecipes, GameCanvas2.slotToppings);
    }

    // Draws the topping table: the risen dough, the pizza picker and the topping overlays.
    private static void drawToppingStation(int station) {
        if (GameCanvas2.screenWidth >= 240) {
            drawStatusBar();
        }
        if (GameCanvas2.slotRiseGrades[station] == 20) {
            GameCanvas2.drawImageAt(GameCanvas2.pizzaX + 9, GameCanvas2.pizzaY + 20, 193);
        } else if (GameCanvas2.slotRiseGrades[station] == 30) {
            GameCanvas2.drawImageAt(GameCanvas2.pizzaX + 9, GameCanvas2.pizzaY + 20, 193);
            GameCanvas2.drawImageAt(GameCanvas2.pizzaX + 9, GameCanvas2.pizzaY + 6, 192);
            GameCanvas2.drawImageRegion(GameCanvas2.pizzaX + 30, GameCanvas2.pizzaY + 2, 194, 0, 0, 16, 5);
            GameCanvas2.drawImageRegion(GameCanvas2.pizzaX + 10, GameCanvas2.pizzaY + 12, 194, 16, 0, 6, 4);
            GameCanvas2.drawImageRegion(GameCanvas2.pizzaX + 3, GameCanvas2.pizzaY + 24, 194, 22, 0, 9, 9);
            GameCanvas2.drawImageRegion(GameCanvas2.pizzaX + 3, GameCanvas2.pizzaY + 24, 194, 22, 0, 9, 9);
            GameCanvas2.drawImageRegion(GameCanvas2.pizzaX + 7, GameCanvas2.pizzaY + 34, 194, 31, 0, 13, 14);
            GameCanvas2.drawImageRegion(GameCanvas2.pizzaX + 23, GameCanvas2.pizzaY + 45, 194, 44, 0, 8, 6);
            GameCanvas2.drawImageRegion(GameCanvas2.pizzaX + 34, GameCanvas2.pizzaY + 48, 194, 52, 0, 14, 10);
            GameCanvas2.drawImageRegion(GameCanvas2.pizzaX + 64, GameCanvas2.pizzaY + 35, 194, 66, 0, 8, 12);
            GameCanvas2.drawImageRegion(GameCanvas2.pizzaX + 67, GameCanvas2.pizzaY + 19, 194, 74, 0, 9, 9);
        } else if (GameCanvas2.slotRiseGrades[station] == 10) {
            GameCanvas2.drawImageAt(GameCanvas2.pizzaX + 9, GameCanvas2.pizzaY + 20, 193);
            GameCanvas2.drawImageAt(GameCanvas2.pizzaX + 9, GameCanvas2.pizzaY + 6, 192);
        }
        switch (GameCanvas2.toppingPhase) {
            case 0:
                drawPizzaPicker();
                break;
            case 1:
                if (GameCanvas2.screenState == 8) {
                    drawTutorialScrollingRow();
                    break;
                } else {
                    drawScrollingRow();
                    break;
                }
            default:
                break;
        }
        if (GameCanvas2.toppingPhase > 0) {
            drawToppingsBelow();
        }
        if (GameCanvas2.pizzaPickStep >= 1) {
            switch (GameCanvas2.crustDropState) {
                case 0:
                    for (int i = 0; i < GameCanvas2.dropSpotsX.length; i++) {
                        GameCanvas2.drawImageRegion(GameCanvas2.pizzaX + GameCanvas2.dropSpotsX[i], (GameCanvas2.pizzaY + GameCanvas2.dropSpotsY[i]) - 5, 195 + GameCanvas2.currentKind, 0, 15, 17, 12);
                    }
                    GameCanvas2.crustDropState = 1;
                    break;
                case 1:
                    for (int i = 0; i < GameCanvas2.cheeseSpotsX.length; i++) {
                        GameCanvas2.drawImageRegion(GameCanvas2.pizzaX + GameCanvas2.cheeseSpotsX[i], GameCanvas2.pizzaY + GameCanvas2.cheeseSpotsY[i], 195 + GameCanvas2.currentKind, 0, 15, 17, 12);
                    }
                    break;
            }
        }
        if (GameCanvas2.toppingPhase > 0) {
            drawToppingsAbove();
        }
        if (GameCanvas2.gradeAnimStep > 0) {
            animateToppingGrade();
        }
        if (GameCanvas2.toppingPhase > 0 && !GameCanvas2.toppingInWindow[GameCanvas2.toppingSequence.length - 1] && GameCanvas2.sequenceScroll < -230 && !GameCanvas2.toppingGraded) {
            gradeToppings();
            GameCanvas2.gradeAnimStep = 1;
            GameCanvas2.toppingGraded = true;
        }
        if (GameCanvas2.toppingPhase == 0 && !GameCanvas2.ordersOpen && GameCanvas2.screenState != 8) {
            GameCanvas2.softKeyCenter = -32;
        }
        drawSoftKeys();
    }

    // Draws a bordered panel with a 3x3 grid of numbered cells.
    private static void drawToppingKeypad(int x, int y) {
        GameCanvas2.drawImageRegion(x, y, 203, 0, 0, 3, 3);
        for (int i = 0; i < 10; i++) {
            GameCanvas2.drawImageRegion((x + 3) + (i * 10), y, 204, 0, 0, 10, 3);
            GameCanvas2.drawImageRegion((x + 3) + (i * 10), y + 53, 204, 0, 3, 10, 5);
        }
        GameCanvas2.drawImageRegion(x + 100, y, 204, 0, 0, 10, 3);
        GameCanvas2.drawImageRegion(x + 100, y + 53, 204, 0, 3, 10, 5);
        GameCanvas2.drawImageRegion(x + 110, y, 203, 3, 0, 3, 3);
        for (int row = 0; row < 8; row++) {
            GameCanvas2.drawImageRegion(x, y + 3 + (row * 6), 203, 5, 9, 3, 6);
            GameCanvas2.drawImageRegion(x + 110, y + 3 + (row * 6), 203, 5, 9, 3, 6);
        }
        GameCanvas2.drawImageRegion(x, y + 51, 203, 0, 3, 4, 6);
        GameCanvas2.drawImageRegion(x + 109, y + 51, 203, 4, 3, 4, 6);
        GameCanvas2.fillRectColor(x + 3, y + 3, 107, 50, 12566463);
        for (int row = 0; row < 6; row++) {
            GameCanvas2.drawImageRegion(x + 4, y + 4 + (row << 3), 203, 0, 9, 5, 6);
            GameCanvas2.drawImageRegion(x + 104, y + 4 + (row << 3), 203, 0, 9, 5, 6);
        }
        for (int row = 0; row < 3; row++) {
            for (int j = 0; j < 3; j++) {
                GameCanvas2.drawImageAt((x + 11) + (j * 31), y + 3 + (row << 4), 205);
            }
        }
        for (int key = 0; key < 9; key++) {
            if (key < 3) {
                GameCanvas2.drawNumber(key + 1, 31, (GameCanvas2.centerX - 41) + (key * 31), GameCanvas2.centerY + 17, 5, 7, 0, 0);
            } else if (key >= 3 && key < 6) {
                GameCanvas2.drawNumber(key + 1, 31, (GameCanvas2.centerX - 41) + ((key - 3) * 31), GameCanvas2.centerY + 17 + 16, 5, 7, 0, 0);
            } else if (key >= 6 && key < 9) {
                GameCanvas2.drawNumber(key + 1, 31, (GameCanvas2.centerX - 41) + ((key - 6) * 31), GameCanvas2.centerY + 17 + 32, 5, 7, 0, 0);
            }
        }
    }

    // Draws the dough stations in use and the three ovens, then the status bar.
    private static void drawKitchen() {
        for (int slot = 0; slot < 6; slot++) {
            if (GameCanvas2.slotFilled[slot] == 1) {
                switch (GameCanvas2.slotStages[slot]) {
                    case 0:
                        drawKneadingDough(slot, GameCanvas2.slotKneads[slot]);
                        break;
                    case 1:
                        int idx = slot;
                        int side = idx < 3 ? 0 : 1;
                        if (GameCanvas2.prooferOwned == 0) {
                            if (GameCanvas2.slotRiseLevels[idx] < 36 && GameCanvas2.slotRiseStopped[idx] == 0 && !GameCanvas2.ordersOpen) {
                                GameCanvas2.slotRiseLevels[idx] = GameCanvas2.slotRiseLevels[idx] + GameCanvas2.slotRiseSteps[idx];
                            }
                            if (GameCanvas2.slotRiseLevels[idx] >= 34) {
                                GameCanvas2.slotRiseStopped[idx] = 1;
                                GameCanvas2.slotRiseGrades[idx] = 30;
                            }
                            if (GameCanvas2.slotResultFx[idx] && GameCanvas2.slotResultFrames[idx] < 2) {
                                int distance2 = 18 - ((206 - GameCanvas2.screenHeight) / 3);
                                if (distance2 > 18) {
                                    distance2 = 18;
                                }
                                if (distance2 < 8) {
                                    distance2 = 8;
                                }
                                drawRiseMeter(GameCanvas2.stationPosX[idx] - 19, GameCanvas2.doughRowY[side] - distance2, GameCanvas2.slotRiseLevels[idx]);
                            }
                        }
                        if (GameCanvas2.slotRiseStopped[idx] == 0) {
                            if (GameCanvas2.prooferOwned == 0) {
                                drawRisingDough(idx, side);
                                break;
                            }
                            GameCanvas2.drawImageAt(GameCanvas2.stationPosX[idx] - 19, GameCanvas2.stationRowY[side] - 1, 40);
                            GameCanvas2.drawImageRegion(GameCanvas2.stationPosX[idx] - 6, GameCanvas2.stationRowY[side] - 16, 37, 0, 0, 11, 21);
                            switch (GameCanvas2.slotAnimFrames[idx]) {
                                case 0:
                                case 1:
                                    GameCanvas2.drawImageRegion(GameCanvas2.stationPosX[idx] - 11, GameCanvas2.stationRowY[side] - 15, 37, 17, 0, 6, 10);
                                    GameCanvas2.drawImageRegion(GameCanvas2.stationPosX[idx] - 5, GameCanvas2.stationRowY[side] + 5, 37, 1, 21, 8, 9);
                                    GameCanvas2.slotAnimFrames[idx]++;
                                    break;
                                case 2:
                                case 3:
                                    GameCanvas2.drawImageRegion(GameCanvas2.stationPosX[idx] - 11, GameCanvas2.stationRowY[side] - 8, 37, 11, 0, 6, 10);
                                    GameCanvas2.drawImageRegion(GameCanvas2.stationPosX[idx] - 4, GameCanvas2.stationRowY[side] - 14, 37, 23, 0, 7, 3);
                                    GameCanvas2.drawImageRegion(GameCanvas2.stationPosX[idx] - 5, GameCanvas2.stationRowY[side] + 5, 37, 1, 21, 8, 9);
                                    GameCanvas2.drawImageRegion(GameCanvas2.stationPosX[idx] - 8, GameCanvas2.stationRowY[side] + 8, 37, 11, 10, 15, 7);
                                    GameCanvas2.slotAnimFrames[idx]++;
                                    break;
                                case 4:
                                case 5:
                                    GameCanvas2.drawImageRegion(GameCanvas2.stationPosX[idx] - 11, GameCanvas2.stationRowY[side] - 15, 37, 17, 0, 6, 10);
                                    GameCanvas2.drawImageRegion(GameCanvas2.stationPosX[idx] - 4, GameCanvas2.stationRowY[side] - 14, 37, 23, 0, 7, 3);
                                    GameCanvas2.drawImageRegion(GameCanvas2.stationPosX[idx] - 4, GameCanvas2.stationRowY[side] - 11, 37, 23, 0, 7, 3);
                                    GameCanvas2.drawImageRegion(GameCanvas2.stationPosX[idx] - 12, GameCanvas2.stationRowY[side] + 5, 37, 11, 17, 21, 13);
                                    GameCanvas2.slotRiseStopped[idx] = 1;
                                    GameCanvas2.slotRiseGrades[idx] = 10;
                                    GameCanvas2.slotPoints[idx] = 3;
                                    GameCanvas2.slotAnimFrames[idx] = 6;
                                    break;
                                default:
                                    break;
                            }
                            break;
                        }
                        drawRiseResult(idx, side);
                        break;
                    case 2:
                        drawStationPizza(slot);
                        break;
                }
            }
        }
        for (int oven = 0; oven < 3; oven++) {
            if (GameCanvas2.ovenLoaded[oven]) {
                try {
                    drawOvenPizza(GameCanvas2.ovenPhases[oven], oven);
                } catch (Exception e) {
                }
            }
            if (GameCanvas2.ovenOwned[oven] == 1) {
                GameCanvas2.drawImageAt(GameCanvas2.ovenPosX[oven] - 19, GameCanvas2.ovenRowY - 8, GameCanvas2.kitchenImageIds[3]);
                drawOvenDoor(GameCanvas2.ovenDoorStates[oven], oven);
            }
        }
        drawStatusBar();
        if (GameCanvas2.trashOpen) {
            drawTrashBin();
        } else {
            GameCanvas2.drawImageAt(GameCanvas2.centerX - 23, GameCanvas2.lowerTablesY + 82, 71);
        }
        if (!GameCanvas2.ordersOpen) {
            GameCanvas2.softKeyCenter = -31;
        }
        drawSoftKeys();
    }

    /** Draws the trash bin popping up at the centre of the screen. */
    private static void drawTrashBin()
    {
        switch(GameCanvas2.trashPopStep)
        {
            case 0:
                GameCanvas2.drawImageAt(GameCanvas2.centerX - 24, GameCanvas2.lowerTablesY + 67, 71);
                GameCanvas2.trashPopStep = 1;
                break;

            case 1:
                GameCanvas2.drawImageAt(GameCanvas2.centerX - 24, GameCanvas2.lowerTablesY + 54 + GameCanvas2.trashBounceY, 71);
                break;
        }
        switch(GameCanvas2.discardStage)
        {
            case 0:
                switch(GameCanvas2.discardKneads)
                {
                    case 0:
                        GameCanvas2.drawImageRegion(GameCanvas2.centerX - 10, GameCanvas2.lowerTablesY + 64, 39, 0, 0, 20, 16);
                        break;

                    case 1:
                        GameCanvas2.drawImageRegion(GameCanvas2.centerX - 13, GameCanvas2.lowerTablesY + 64, 39, 20, 0, 25, 21);
                        break;

                    case 2:
                        GameCanvas2.drawImageRegion(GameCanvas2.centerX - 16, GameCanvas2.lowerTablesY + 64, 39, 45, 0, 31, 24);
                        break;

                    case 3:
                        GameCanvas2.drawImageAt(GameCanvas2.centerX - 19, GameCanvas2.lowerTablesY + 60, 40);
                        break;
                }
                break;

            case 1:
                if(GameCanvas2.discardQuality == 20)
                {
                    GameCanvas2.drawImageAt(GameCanvas2.centerX - 19, GameCanvas2.lowerTablesY + 60 + GameCanvas2.trashBounceY, 40);
                    GameCanvas2.drawImageAt(GameCanvas2.centerX - 16, GameCanvas2.lowerTablesY + 66 + GameCanvas2.trashBounceY, 77);
                } else
                if(GameCanvas2.discardQuality == 30)
                {
                    GameCanvas2.drawImageAt(GameCanvas2.centerX - 19, GameCanvas2.lowerTablesY + 60 + GameCanvas2.trashBounceY, 40);
                    GameCanvas2.drawImageAt(GameCanvas2.centerX - 16, GameCanvas2.lowerTablesY + 66 + GameCanvas2.trashBounceY, 77);
                    GameCanvas2.drawImageAt(GameCanvas2.centerX - 16, GameCanvas2.lowerTablesY + 63 + GameCanvas2.trashBounceY, 78);
                    GameCanvas2.drawImageAt(GameCanvas2.centerX - 19, GameCanvas2.lowerTablesY + 61 + GameCanvas2.trashBounceY, 79);
                } else
                if(GameCanvas2.discardQuality == 10)
                {
                    GameCanvas2.drawImageAt(GameCanvas2.centerX - 19, GameCanvas2.lowerTablesY + 60 + GameCanvas2.trashBounceY, 40);
                    GameCanvas2.drawImageAt(GameCanvas2.centerX - 16, GameCanvas2.lowerTablesY + 66 + GameCanvas2.trashBounceY, 77);
                    GameCanvas2.drawImageAt(GameCanvas2.centerX - 16, GameCanvas2.lowerTablesY + 63 + GameCanvas2.trashBounceY, 78);
                }
                break;

            case 2:
                if(GameCanvas2.discardQuality == 20)
                {
                    GameCanvas2.drawImageAt(GameCanvas2.centerX - 19, GameCanvas2.lowerTablesY + 60 + 3 + GameCanvas2.trashBounceY, 40);
                    GameCanvas2.drawImageAt(GameCanvas2.centerX - 16, GameCanvas2.lowerTablesY + 66 + 3 + GameCanvas2.trashBounceY, 77);
                } else
                if(GameCanvas2.discardQuality == 30)
                {
                    GameCanvas2.drawImageAt(GameCanvas2.centerX - 19, GameCanvas2.lowerTablesY + 60 + 3 + GameCanvas2.trashBounceY, 40);
                    GameCanvas2.drawImageAt(GameCanvas2.centerX - 16, GameCanvas2.lowerTablesY + 66 + 3 + GameCanvas2.trashBounceY, 77);
                    GameCanvas2.drawImageAt(GameCanvas2.centerX - 16, GameCanvas2.lowerTablesY + 63 + 3 + GameCanvas2.trashBounceY, 78);
                    GameCanvas2.drawImageAt(GameCanvas2.centerX - 19, GameCanvas2.lowerTablesY + 61 + 3 + GameCanvas2.trashBounceY, 79);
                } else
                if(GameCanvas2.discardQuality == 10)
                {
                    GameCanvas2.drawImageAt(GameCanvas2.centerX - 19, GameCanvas2.lowerTablesY + 60 + 3 + GameCanvas2.trashBounceY, 40);
                    GameCanvas2.drawImageAt(GameCanvas2.centerX - 16, GameCanvas2.lowerTablesY + 66 + 3 + GameCanvas2.trashBounceY, 77);
                    GameCanvas2.drawImageAt(GameCanvas2.centerX - 16, GameCanvas2.lowerTablesY + 63 + 3 + GameCanvas2.trashBounceY, 78);
                }
                drawToppedPizza(GameCanvas2.discardSlot, GameCanvas2.centerX - 19, GameCanvas2.lowerTablesY + 60 + 3 + GameCanvas2.trashBounceY, GameCanvas2.stationPizzas, GameCanvas2.slotRecipes, GameCanvas2.slotToppings);
                break;
        }
        if(GameCanvas2.laneDiscarded[GameCanvas2.discardLane])
        {
            int i;
            if(GameCanvas2.trashPopStep == 0)
                i = 3;
            else
            if(GameCanvas2.trashPopStep == 1)
                i = 0;
            else
                i = 0;
            if(GameCanvas2.ovenBakeLevels[GameCanvas2.discardLane] > 8)
            {
                GameCanvas2.drawImageRegion(GameCanvas2.centerX - 18, GameCanvas2.lowerTablesY + 64 + i + GameCanvas2.trashBounceY, 42, 0, 0, 37, 5);
            } else
            if(GameCanvas2.ovenBakeLevels[GameCanvas2.discardLane] == 8)
            {
                GameCanvas2.drawImageRegion(GameCanvas2.centerX - 18, GameCanvas2.lowerTablesY + 64 + i + GameCanvas2.trashBounceY, 41, 0, 0, 37, 5);
            } else
            if(GameCanvas2.ovenBakeLevels[GameCanvas2.discardLane] < 8)
            {
                GameCanvas2.drawImageRegion(GameCanvas2.centerX - 18, GameCanvas2.lowerTablesY + 64, 40, 0, 0, 37, 5);
            }
        }
        if(GameCanvas2.discardStage >= 0)
        {
            switch(GameCanvas2.trashBounceStep)
            {
                case 0:
                    GameCanvas2.trashBounceY = 1;
                    GameCanvas2.trashBounceStep = 1;
                    break;

                case 1:
                    GameCanvas2.trashBounceY = 0;
                    break;
            }
            GameCanvas2.drawImageRegion(GameCanvas2.centerX - 24, GameCanvas2.lowerTablesY + 71 + GameCanvas2.trashBounceY, 71, 0, 15, 46, 20);
        }
    }

    /** Draws a station's dough in the given knead pose; stations 0-2 use the first row, the rest the second. */
    private static void drawKneadingDough(int slot, int kneads)
    {
        int k = 0;
        if(slot < 3)
            k = 0;
        else
            k = 1;
        switch(kneads)
        {
            case 0:
                GameCanvas2.drawImageRegion(GameCanvas2.stationPosX[slot] - 10, GameCanvas2.stationRowY[k] + 7, 39, 0, 0, 20, 16);
                GameCanvas2.drawImageAt(GameCanvas2.stationPosX[slot] - 20, GameCanvas2.stationRowY[k] + 16, 38);
                drawKneadHands(slot, 0, GameCanvas2.stationPosX[slot] - 25, GameCanvas2.stationRowY[k] - 3);
                return;

            case 1:
                drawKneadHands(slot, 0, GameCanvas2.stationPosX[slot] - 22, GameCanvas2.stationRowY[k] - 3);
                GameCanvas2.drawImageRegion(GameCanvas2.stationPosX[slot] - 13, GameCanvas2.stationRowY[k] + 3, 39, 20, 0, 25, 21);
                GameCanvas2.drawImageAt(GameCanvas2.stationPosX[slot] - 20, GameCanvas2.stationRowY[k] + 10, 38);
                return;

            case 2:
                drawKneadHands(slot, 0, GameCanvas2.stationPosX[slot] - 24, GameCanvas2.stationRowY[k] - 7);
                GameCanvas2.drawImageRegion(GameCanvas2.stationPosX[slot] - 16, GameCanvas2.stationRowY[k] + 3, 39, 45, 0, 31, 24);
                GameCanvas2.drawImageAt(GameCanvas2.stationPosX[slot] - 20, GameCanvas2.stationRowY[k] + 4, 38);
                return;

            case 3:
                switch(kneadDoneSteps[slot])
                {
                    case 0:
                        GameCanvas2.drawImageAt(GameCanvas2.stationPosX[slot] - 19, GameCanvas2.stationRowY[k] - 1 - 6, 40);
                        GameCanvas2.drawImageRegion(GameCanvas2.stationPosX[slot] + 10, GameCanvas2.stationRowY[k] + 3, 23, 0, 0, 32, 14);
                        kneadDoneSteps[slot] = 1;
                        return;

                    case 1:
                        kneadFxFrames[slot] = 4;
                        GameCanvas2.drawImageAt(GameCanvas2.stationPosX[slot] - 19, GameCanvas2.stationRowY[k] - 1 + 1, 40);
                        drawKneadHands(slot, 0, GameCanvas2.stationPosX[slot] - 24, GameCanvas2.stationRowY[k] - 7);
                        GameCanvas2.drawImageRegion(GameCanvas2.stationPosX[slot] + 10 - 24, GameCanvas2.stationRowY[k] + 3, 23, 0, 0, 32, 14);
                        kneadDoneSteps[slot] = 2;
                        return;

                    case 2:
                        kneadFxFrames[slot] = 2;
                        GameCanvas2.drawImageAt(GameCanvas2.stationPosX[slot] - 19, GameCanvas2.stationRowY[k] - 1, 40);
                        drawKneadHands(slot, 0, GameCanvas2.stationPosX[slot] - 22, GameCanvas2.stationRowY[k] - 3);
                        GameCanvas2.drawImageRegion(GameCanvas2.stationPosX[slot] + 10 - 42, GameCanvas2.stationRowY[k] + 3, 23, 0, 0, 32, 14);
                        kneadDoneSteps[slot] = 3;
                        return;

                    case 3:
                        GameCanvas2.drawImageAt(GameCanvas2.stationPosX[slot] - 19, GameCanvas2.stationRowY[k] - 1, 40);
                        kneadDoneSteps[slot] = 4;
                        return;

                    case 4:
                        GameCanvas2.drawImageAt(GameCanvas2.stationPosX[slot] - 19, GameCanvas2.stationRowY[k] - 1, 40);
                        return;
                }
                break;
        }
    }

    /** Draws the kneading hands over a dough station for one animation frame. */
    private static void drawKneadHands(int slot, int mode, int x, int y)
    {
        switch(kneadFxFrames[slot])
        {
            case 0:
                GameCanvas2.drawImageRegion(x, y + 8, 60, 0, 0, 10, 11);
                GameCanvas2.drawImageRegion(x + 10, y, 60, 10, 0, 15, 9);
                GameCanvas2.drawImageRegion(x + 34, y + 3, 60, 25, 0, 9, 11);
                kneadFxFrames[slot] = 1;
                return;

            case 2:
                GameCanvas2.drawImageRegion(x, y + 5, 60, 0, 11, 16, 10);
                GameCanvas2.drawImageRegion(x + 34, y + 4, 60, 16, 11, 9, 10);

                kneadFxFrames[slot] = 3;
                return;

            case 4:
                GameCanvas2.drawImageRegion(x, y + 8, 60, 0, 0, 10, 11);
                GameCanvas2.drawImageRegion(x + 10, y, 60, 10, 0, 15, 9);
                GameCanvas2.drawImageRegion(x + 34, y + 3, 60, 25, 0, 9, 11);

                kneadFxFrames[slot] = 5;
                break;
        }
    }

    /** Draws a small bar of the given length with its frame. */
    private static void drawRiseMeter(int x, int y, int level)
    {
        GameCanvas2.fillRectColor(x + 1, y + 1, level, 1, 15695807);
        GameCanvas2.fillRectColor(x + 1, y + 2, level, 2, 16719743);
        GameCanvas2.drawImageAt(x, y, 70);
        GameCanvas2.fillRectColor(x + 24 - 1, y, 4, 5, 2047999);
    }

    /** Draws one frame of a station's rising dough and advances it. */
    private static void drawRisingDough(int slot, int row)
    {
        switch(GameCanvas2.slotAnimFrames[slot])
        {
            case 0:
                GameCanvas2.drawImageAt(GameCanvas2.stationPosX[slot] - 19, GameCanvas2.stationRowY[row] - 1, 40);
                GameCanvas2.drawImageAt(GameCanvas2.stationPosX[slot] - 16, GameCanvas2.stationRowY[row] + 5, 77);
                GameCanvas2.drawImageRegion(GameCanvas2.stationPosX[slot] - 4, GameCanvas2.stationRowY[row] - 1, 80, 16, 0, 16, 20);
                GameCanvas2.slotAnimFrames[slot] = 1;
                return;

            case 1:
                GameCanvas2.drawImageAt(GameCanvas2.stationPosX[slot] - 19, GameCanvas2.stationRowY[row] - 1, 40);
                GameCanvas2.drawImageAt(GameCanvas2.stationPosX[slot] - 16, GameCanvas2.stationRowY[row] + 5, 77);
                GameCanvas2.drawImageRegion(GameCanvas2.stationPosX[slot] - 13, GameCanvas2.stationRowY[row] - 1, 80, 16, 0, 16, 20);
                GameCanvas2.slotAnimFrames[slot] = 2;
                return;

            case 2:
                GameCanvas2.drawImageAt(GameCanvas2.stationPosX[slot] - 19, GameCanvas2.stationRowY[row] - 1, 40);
                GameCanvas2.drawImageAt(GameCanvas2.stationPosX[slot] - 16, GameCanvas2.stationRowY[row] + 5, 77);
                GameCanvas2.drawImageRegion(GameCanvas2.stationPosX[slot] - 13, GameCanvas2.stationRowY[row] - 1, 80, 0, 0, 16, 20);
                GameCanvas2.slotAnimFrames[slot] = 3;
                return;

            case 3:
                GameCanvas2.drawImageAt(GameCanvas2.stationPosX[slot] - 19, GameCanvas2.stationRowY[row] - 1, 40);
                GameCanvas2.drawImageAt(GameCanvas2.stationPosX[slot] - 16, GameCanvas2.stationRowY[row] + 5, 77);
                GameCanvas2.drawImageRegion(GameCanvas2.stationPosX[slot] - 4, GameCanvas2.stationRowY[row] - 1, 80, 0, 0, 16, 20);
                GameCanvas2.slotAnimFrames[slot] = 4;
                return;

            case 4:
                GameCanvas2.drawImageAt(GameCanvas2.stationPosX[slot] - 19, GameCanvas2.stationRowY[row] - 1, 40);
                GameCanvas2.drawImageAt(GameCanvas2.stationPosX[slot] - 16, GameCanvas2.stationRowY[row] + 5, 77);
                GameCanvas2.drawImageRegion(GameCanvas2.stationPosX[slot] - 4, GameCanvas2.stationRowY[row] - 1, 80, 16, 0, 16, 20);
                GameCanvas2.slotAnimFrames[slot] = 5;
                return;

            case 5:
                GameCanvas2.drawImageAt(GameCanvas2.stationPosX[slot] - 19, GameCanvas2.stationRowY[row] - 1, 40);
                GameCanvas2.drawImageAt(GameCanvas2.stationPosX[slot] - 16, GameCanvas2.stationRowY[row] + 5, 77);
                GameCanvas2.drawImageRegion(GameCanvas2.stationPosX[slot] - 13, GameCanvas2.stationRowY[row] - 1, 80, 0, 0, 16, 20);
                GameCanvas2.slotAnimFrames[slot] = 2;
                break;
        }
    }

    /**
     * Draws a station's risen dough and, while its result effect is active, the effect animation.
     * The effect's first frame decrements ingredientStock[7] unless the game is over or in state 8.
     */
    private static void drawRiseResult(int slot, int row)
    {
        if(GameCanvas2.slotRiseGrades[slot] == 20)
        {
            GameCanvas2.drawImageAt(GameCanvas2.stationPosX[slot] - 19, GameCanvas2.stationRowY[row] - 1, 40);
            GameCanvas2.drawImageAt(GameCanvas2.stationPosX[slot] - 16, GameCanvas2.stationRowY[row] + 5, 77);
            if(GameCanvas2.slotResultFx[slot])
            {
                switch(GameCanvas2.slotResultFrames[slot])
                {
                    case 0:
                        if(!GameCanvas2.freePlay && GameCanvas2.screenState != 8)
                            GameCanvas2.ingredientStock[7]--;
                        GameCanvas2.drawImageRegion(GameCanvas2.stationPosX[slot] - 19, GameCanvas2.doughRowY[row] - 15, 23, 68, 0, 30, 14);
                        break;

                    case 1:
                        GameCanvas2.drawImageRegion(GameCanvas2.stationPosX[slot] - 17, GameCanvas2.doughRowY[row] - 25, 23, 68, 0, 30, 14);
                        break;

                    case 2:
                        GameCanvas2.drawImageRegion(GameCanvas2.stationPosX[slot] - 16, GameCanvas2.doughRowY[row] - 17, 23, 68, 0, 30, 14);
                        break;
                }
                GameCanvas2.slotResultFrames[slot]++;
                if(GameCanvas2.slotResultFrames[slot] > 5)
                    GameCanvas2.slotResultFx[slot] = false;
            }
        } else
        if(GameCanvas2.slotRiseGrades[slot] == 30)
        {
            GameCanvas2.drawImageAt(GameCanvas2.stationPosX[slot] - 19, GameCanvas2.stationRowY[row] - 1, 40);
            GameCanvas2.drawImageAt(GameCanvas2.stationPosX[slot] - 16, GameCanvas2.stationRowY[row] + 5, 77);
            GameCanvas2.drawImageAt(GameCanvas2.stationPosX[slot] - 16, GameCanvas2.stationRowY[row] + 2, 78);
            GameCanvas2.drawImageAt(GameCanvas2.stationPosX[slot] - 19, GameCanvas2.stationRowY[row], 79);
            if(GameCanvas2.slotResultFx[slot])
            {
                switch(GameCanvas2.slotResultFrames[slot])
                {
                    case 0:
                        if(!GameCanvas2.freePlay && GameCanvas2.screenState != 8)
                            GameCanvas2.ingredientStock[7]--;
                        GameCanvas2.drawImageRegion(GameCanvas2.stationPosX[slot] - 19, GameCanvas2.doughRowY[row] - 15, 23, 68, 0, 30, 14);
                        break;

                    case 1:
                        GameCanvas2.drawImageRegion(GameCanvas2.stationPosX[slot] - 17, GameCanvas2.doughRowY[row] - 25, 23, 68, 0, 30, 14);
                        break;

                    case 2:
                        GameCanvas2.drawImageRegion(GameCanvas2.stationPosX[slot] - 16, GameCanvas2.doughRowY[row] - 17, 23, 68, 0, 30, 14);
                        break;
                }
                GameCanvas2.slotResultFrames[slot]++;
                if(GameCanvas2.slotResultFrames[slot] > 5)
                    GameCanvas2.slotResultFx[slot] = false;
            }
        } else
        if(GameCanvas2.slotRiseGrades[slot] == 10)
        {
            GameCanvas2.drawImageAt(GameCanvas2.stationPosX[slot] - 19, GameCanvas2.stationRowY[row] - 1, 40);
            GameCanvas2.drawImageAt(GameCanvas2.stationPosX[slot] - 16, GameCanvas2.stationRowY[row] + 5, 77);
            GameCanvas2.drawImageAt(GameCanvas2.stationPosX[slot] - 16, GameCanvas2.stationRowY[row] + 2, 78);
            if(GameCanvas2.slotResultFx[slot])
            {
                switch(GameCanvas2.slotResultFrames[slot])
                {
                    case 0:
                        if(!GameCanvas2.freePlay && GameCanvas2.screenState != 8)
                            GameCanvas2.ingredientStock[7]--;
                        GameCanvas2.drawImageRegion(GameCanvas2.stationPosX[slot] + 10, GameCanvas2.stationRowY[row] + 3, 23, 0, 0, 32, 14);
                        break;

                    case 1:
                        GameCanvas2.drawImageRegion(GameCanvas2.stationPosX[slot] + 10 - 24, GameCanvas2.stationRowY[row] + 3, 23, 0, 0, 32, 14);
                        break;

                    case 2:
                        GameCanvas2.drawImageRegion(GameCanvas2.stationPosX[slot] + 10 - 42, GameCanvas2.stationRowY[row] + 3, 23, 0, 0, 32, 14);
                        break;
                }
                GameCanvas2.slotResultFrames[slot]++;
                if(GameCanvas2.slotResultFrames[slot] > 5)
                    GameCanvas2.slotResultFx[slot] = false;
            }
        }
    }

    /** Draws icon 23 with a second icon offset below and to the right of it. */
    private static void drawSmallBubble(int x, int y, int side)
    {
        GameCanvas2.drawIconSwapped(x, y, 23);
        GameCanvas2.drawIconSwapped(x + 8, y + 12, side + 24);
    }

    /** Draws a boxed label, used for item/price labels. */
    private static void drawTextBox(int x, int y, int width, int height, int side)
    {
        GameCanvas2.fillRoundRect(x, y, width, 15, 5, 5, 4144959);
        GameCanvas2.fillRoundRect(x + 1, y + 1, width - 2, 13, 5, 5, 0xffffff);
        int iconX = x + (width / 2 - 4);
        y += 14;
        GameCanvas2.drawIconAt(side + 26, iconX, y);
    }

    /** Draws the dining room: the tables and guests, the trays at the pass, the HUD and overlays. */
    private static void drawDiningRoom()
    {
        GameCanvas2.drawImageAt(GameCanvas2.centerX - 36, GameCanvas2.diningTop + 222, GameCanvas2.diningImageIds[1]);
        GameCanvas2.drawImageRegion(GameCanvas2.centerX - 22, GameCanvas2.diningTop + 227, 31, 35, 0, 5, 7);
        GameCanvas2.drawImageRegion(GameCanvas2.centerX, GameCanvas2.diningTop + 234, 31, 40, 0, 5, 7);
        GameCanvas2.drawImageRegion(GameCanvas2.centerX + 22, GameCanvas2.diningTop + 227, 31, 45, 0, 5, 7);
        for(int i = 0; i < 3; i++)
        {
            if(!GameCanvas2.pizzaReady[i])
                continue;
            int tray = i;
            if(!GameCanvas2.trayCarried[tray])
                if(tray != 0 && tray != 2)
                {
                    if(GameCanvas2.trayBurnt[tray])
                    {
                        GameCanvas2.drawImageRegion(GameCanvas2.trayPosX[tray] - 7, GameCanvas2.trayPosY + 7, 155, 108, 0, 18, 14);
                        continue;
                    }
                    GameCanvas2.drawImageRegion(GameCanvas2.trayPosX[tray] - 7, GameCanvas2.trayPosY + 7, 155, 0 + GameCanvas2.trayPizzas[tray] * 18, 0, 18, 14);
                    if(GameCanvas2.pizzaVariants[GameCanvas2.trayPizzas[tray]] == 1)
                        GameCanvas2.drawIconSwapped(GameCanvas2.trayPosX[tray] + 3, GameCanvas2.trayPosY + 5, 29);
                    else
                    if(GameCanvas2.pizzaVariants[GameCanvas2.trayPizzas[tray]] == 2)
                        GameCanvas2.drawIconSwapped(GameCanvas2.trayPosX[tray] + 3, GameCanvas2.trayPosY + 5, 30);
                } else
                if(GameCanvas2.trayBurnt[tray])
                {
                    GameCanvas2.drawImageRegion(GameCanvas2.trayPosX[tray] - 7, GameCanvas2.trayPosY, 155, 108, 0, 18, 14);
                } else
                {
                    GameCanvas2.drawImageRegion(GameCanvas2.trayPosX[tray] - 7, GameCanvas2.trayPosY, 155, 0 + GameCanvas2.trayPizzas[tray] * 18, 0, 18, 14);
                    if(GameCanvas2.pizzaVariants[GameCanvas2.trayPizzas[tray]] == 1)
                        GameCanvas2.drawIconSwapped(GameCanvas2.trayPosX[tray] + 3, GameCanvas2.trayPosY - 2, 29);
                    else
                    if(GameCanvas2.pizzaVariants[GameCanvas2.trayPizzas[tray]] == 2)
                        GameCanvas2.drawIconSwapped(GameCanvas2.trayPosX[tray] + 3, GameCanvas2.trayPosY - 2, 30);
                }
            else
                GameCanvas2.drawIconSwapped(GameCanvas2.playerX + 1, GameCanvas2.playerY - 47, 28);
        }

        drawTopBar();
        if(GameCanvas2.dayNumber == 1)
        {
            if(GameCanvas2.dialogOn == 1 && GameCanvas2.beatX == 0)
                drawPortraitDialog();
        } else
        if(GameCanvas2.storyFlags[GameCanvas2.dayNumber] == 1 && GameCanvas2.storyPlaces[GameCanvas2.dayNumber] == 1)
        {
            if(GameCanvas2.dialogOn == 1 && GameCanvas2.beatX == 0)
            {
                if(GameCanvas2.dayNumber >= 2)
                    GameCanvas2.softKeyRight = 776;
                drawStoryDialog();
            }
        }

        if(GameCanvas2.dayNumber == 1 && GameCanvas2.firstDayHelpSeen == 0)
        {
            drawDoubleFrame(GameCanvas2.centerX - 55, GameCanvas2.centerY - 50, 110, 100);
            GameCanvas2.fontDark.drawTextById(650, GameCanvas2.centerX, GameCanvas2.centerY - 50 + 6, Graphics.TOP | Graphics.HCENTER);
            drawPagedList(GameCanvas2.centerX - 55, GameCanvas2.centerY - 50 + 18, 110, 78, 0);
            GameCanvas2.softKeyRight = -1;
            GameCanvas2.softKeyLeft = -13;
        }
        if(GameCanvas2.dialogOn == 0 && GameCanvas2.firstDayHelpSeen != 0 && !GameCanvas2.ordersOpen)
        {
            GameCanvas2.softKeyCenter = -32;
        }
        drawSoftKeys();
        if(GameCanvas2.wipeState != 2 && GameCanvas2.wipeState == 1)
        {
            runTransition(5);
        }
    }

    /** Draws the top HUD bar with frame, colour bar, icons and counters. */
    private static void drawTopBar()
    {
        int i = 15;
        if(GameCanvas2.freePlay)
        {
            i = 5;
        }
        if(!GameCanvas2.freePlay)
        {
            GameCanvas2.fillRectColor(15 + GameCanvas2.dayProgress, 4, 62 - GameCanvas2.dayProgress, 4, 3751035);
            GameCanvas2.drawIconSwapped(13 + GameCanvas2.dayProgress, 0, 33);
        }
        GameCanvas2.fillRectColor(27, i, GameCanvas2.ratingPoints, 1, 16736063);
        GameCanvas2.fillRectColor(27, i + 1, GameCanvas2.ratingPoints, 1, 16711680);
        GameCanvas2.fillRectColor(27, i + 2, GameCanvas2.ratingPoints, 1, 11796480);
        GameCanvas2.fillRectColor(27, i + 3, GameCanvas2.ratingPoints, 1, 11796480);
        GameCanvas2.drawNumber(GameCanvas2.starRating, 32, 25, i, 4, 5, 0, 0);
        GameCanvas2.drawScrollingText(GameCanvas2.fontDark, 2, i - 4, 20, 830, null, 12, 4);
        if(GameCanvas2.freePlay)
        {
            GameCanvas2.drawNumber(GameCanvas2.freePlayScore, 101, GameCanvas2.screenWidth - 5, 9, 8, 11, 0, 1);
        }
    }

    /** Slides the speaker's portrait in from the left or right edge and draws its speech panel. */
    private static void drawPortraitDialog()
    {
        if(portraitSide == 0)
        {
            GameCanvas2.drawImageAnchored(-13 * (2 - GameCanvas2.portraitSlide), GameCanvas2.screenHeight - 13 - 60 - 10, 1, Graphics.BOTTOM | Graphics.LEFT);
        } else
        {
            GameCanvas2.drawImageAnchored(GameCanvas2.screenWidth + 13 * (2 - GameCanvas2.portraitSlide), GameCanvas2.screenHeight - 13 - 60 - 10, GameCanvas2.portraitIds[1], Graphics.BOTTOM | Graphics.RIGHT);
        }
        if(GameCanvas2.portraitSlide < 2)
            GameCanvas2.portraitSlide++;
        if( GameCanvas2.screenState == 4)
        {
            drawSpeechPanel(0, GameCanvas2.screenHeight - 13 - 60 - 10, 70, 1, portraitSide, 3);
        } else if( GameCanvas2.screenState == 11)
        {
            drawSpeechPanel(0, GameCanvas2.screenHeight - 13 - 60 - 10, 70, 1, portraitSide, 3);
        }
        GameCanvas2.softKeyLeft = -13;
    }

    private static boolean recipeDetailOpen;

    private static boolean recipeDetailSeen;

    private static int menuMode;

    private static void handleMenuKey(int key) {
        boolean evictionAction = false;

        // Mode 0: only the confirm keys open the menu.
        if (menuMode == 0) {
            if (key == 5 || key == 12) {
                setMenuMode(1, 792);
                GameCanvas2.resetTextScrolls();
            }
            return;
        }

        // A confirmation prompt is pending: confirm keys run it, key 11 dismisses it.
        if (GameCanvas2.confirmPrompt != 0) {
            if (key == 5 || key == 12 || key == 10) {
                switch (GameCanvas2.confirmPrompt) {
                    case 789:
                        GameCanvas2.wipeState = 2;
                        GameCanvas2.resetAll();
                        GameCanvas2.hasSavedGame = 0;
                        GameCanvas2.saveConfig();
                        break;
                    case 790:
                        GameCanvas2.popupCode = 0;
                        GameCanvas2.keyCode = 0;
                        GameCanvas2.resetNewGame();
                        GameCanvas2.targetScreen = 1;
                        GameCanvas2.screenState = 20;
                        setMenuMode(1, -1);
                        break;
                    case 791:
                        GameMidlet.状態 = 3;
                        break;
                }
                GameCanvas2.confirmPrompt = 0;
            } else if (key == 11 && GameCanvas2.confirmPrompt != 604) {
                GameCanvas2.confirmPrompt = 0;
            }
            return;
        }

        switch (key) {
            case 5:
            case 10:
            case 12:
                if (menuMode == 11) {
                    GameCanvas2.soundLevel = GameCanvas2.lastSoundLevel;
                    GameCanvas2.screenState = 1;
                    GameCanvas2.playSound(0, true);
                    setMenuMode(0, -1);
                    break;
                }

                if (menuMode == 10) {
                    if (GameCanvas2.languageIndex == -1) {
                        GameCanvas2.setLanguage(GameCanvas2.menuEntryIndex);
                        setMenuMode(11, -1);
                        break;
                    }
                    GameCanvas2.setLanguage(GameCanvas2.menuEntryIndex);
                    setMenuMode(5, 803);
                    break;
                }

                if (GameCanvas2.menuEntryCount > 0) {
                    switch (GameCanvas2.menuEntries[GameCanvas2.menuEntryIndex]) {
                        case 739:
                        case 740:
                        case 741:
                        case 742:
                        case 743:
                            // Remember the chosen entry so the back key can return to it.
                            GameCanvas2.helpTopic = GameCanvas2.menuEntries[GameCanvas2.menuEntryIndex];
                            setMenuMode(3, GameCanvas2.menuEntryIndex);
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
                        case 803:
                            setMenuMode(10, GameCanvas2.languageTextIds[GameCanvas2.languageIndex]);
                            break;
                        case 797:
                            GameCanvas2.confirmPrompt = 791;
                            break;
                        case 798:
                            GameCanvas2.autoPlay = 0;
                            GameCanvas2.pauseState = 0;
                            GameCanvas2.startMode = 0;
                            GameCanvas2.popupCode = 0;
                            if (GameCanvas2.hasSavedGame == 1) {
                                // Ask for confirmation first.
                                GameCanvas2.confirmPrompt = 789;
                            } else {
                                GameCanvas2.wipeState = 2;
                                GameCanvas2.resetAll();
                            }
                            break;
                        case 799:
                            GameCanvas2.autoPlay = 0;
                            GameCanvas2.pauseState = 0;
                            GameCanvas2.loadSave();
                            GameCanvas2.wipeState = 2;
                            GameCanvas2.startMode = 1;
                            break;
                        case 800:
                            if (GameCanvas2.freePlayUnlocked == 0 && !GameCanvas2.cheatMode) {
                                GameCanvas2.confirmPrompt = 604;
                            } else {
                                GameCanvas2.autoPlay = 0;
                                GameCanvas2.pauseState = 0;
                                GameCanvas2.freePlayScore = 0;
                                GameCanvas2.freePlay = true;
                                GameCanvas2.wipeState = 2;
                                GameCanvas2.startMode = 2;
                            }
                            break;
                        case 804:
                            evictionAction = true;
                            if (GameCanvas2.savedMusicLoop) {
                                GameCanvas2.playSound(GameCanvas2.savedMusicTrack, GameCanvas2.savedMusicLoop);
                            }
                            break;
                        case 807:
                            GameCanvas2.confirmPrompt = 790;
                            break;
                        case 808:
                            // Hand the stored address to the platform; failures are ignored.
                            try {
                                ((MIDlet) GameMidlet.instance).platformRequest(
                                        GameCanvas2.moreGamesUrl);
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
                            GameCanvas2.notebookPage = GameCanvas2.menuEntries[GameCanvas2.menuEntryIndex] - 813;
                            break;
                    }
                }
                break;

            case 4:
            case 15:
                if (menuMode == 5) {
                    int slotId = GameCanvas2.menuEntries[GameCanvas2.menuEntryIndex];
                    switch (slotId) {
                        case 801:
                            GameCanvas2.soundLevel = 3 - GameCanvas2.soundLevel;
                            GameCanvas2.playSound(11, false);
                            break;
                        case 802:
                            GameCanvas2.speedSetting =
                                    (GameCanvas2.speedSetting - 1 + 3) % 3;
                            break;
                        case 803:
                            GameCanvas2.setLanguage((GameCanvas2.languageIndex
                                    - 1 + GameCanvas2.languageTextIds.length)
                                    % GameCanvas2.languageTextIds.length);
                            break;
                    }
                } else {
                    GameCanvas2.messageScroll--;
                }
                break;

            case 6:
            case 16:
                if (menuMode == 5) {
                    int slotId = GameCanvas2.menuEntries[GameCanvas2.menuEntryIndex];
                    switch (slotId) {
                        case 801:
                            GameCanvas2.soundLevel = 3 - GameCanvas2.soundLevel;
                            GameCanvas2.playSound(11, false);
                            break;
                        case 802:
                            GameCanvas2.speedSetting =
                                    (GameCanvas2.speedSetting + 1) % 3;
                            break;
                        case 803:
                            GameCanvas2.setLanguage((GameCanvas2.languageIndex
                                    + 1) % GameCanvas2.languageTextIds.length);
                            break;
                    }
                } else {
                    GameCanvas2.messageScroll++;
                }
                break;

            case 2:
            case 13:
                GameCanvas2.menuEntryIndex--;
                if (GameCanvas2.menuEntryIndex < 0) {
                    GameCanvas2.menuEntryIndex = GameCanvas2.menuEntryCount - 1;
                }
                break;

            case 8:
            case 14:
                GameCanvas2.menuEntryIndex++;
                if (GameCanvas2.menuEntryIndex >= GameCanvas2.menuEntryCount) {
                    GameCanvas2.menuEntryIndex = 0;
                }
                break;

            case 11:
                // Back key: return to the parent menu.
                switch (menuMode) {
                    case 3:
                        setMenuMode(2, GameCanvas2.helpTopic);
                        break;
                    case 8:
                        evictionAction = true;
                        if (GameCanvas2.savedMusicLoop) {
                            GameCanvas2.playSound(GameCanvas2.savedMusicTrack, GameCanvas2.savedMusicLoop);
                        }
                        break;
                    case 10:
                        if (GameCanvas2.languageIndex != -1) {
                        	setMenuMode(5, 803);
                        }
                        break;
                    case 11:
                        GameCanvas2.soundLevel = 0;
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
            recipeDetailOpen = false;
            recipeDetailSeen = false;
            GameCanvas2.countH = false;
            for (int i = 0; i < 6; i++) {
                if (GameCanvas2.guestSeated[i] == 1) {
                    GameCanvas2.waitStartTicks[i] = GameCanvas2.incrementTimer(i);
                    GameCanvas2.waitNowTicks[i] = GameCanvas2.waitStartTicks[i];
                }
            }
            GameCanvas2.clockStart = GameCanvas2.nextTick();
            GameCanvas2.clockNow = GameCanvas2.clockStart;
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

    private static void drawTownHud() {
        String label = ResourceLoader.getString(585) + " " + GameCanvas2.dayNumber;
        int textW = GameCanvas2.fontDark.measureText(label);

        // Three nested rounded boxes behind the day label.
        GameCanvas2.fillRoundRect(0, 0, textW + 8, 19, 5, 5, 0x5f3f7f);
        GameCanvas2.fillRoundRect(1, 1, textW + 6, 17, 5, 5, 0xdbdbff);
        GameCanvas2.fillRoundRect(2, 2, textW + 4, 15, 5, 5, 0xffffff);
        GameCanvas2.fontDark.drawTextAligned(label, 3, 3, Graphics.TOP | Graphics.LEFT);

        GameCanvas2.drawAmount(GameCanvas2.curMonth,
                32,
                GameCanvas2.centerX + GameCanvas2.dateBoxRight - 5,
                GameCanvas2.screenHeight - 13 - 10,
                4, 5, 0, 0);
        GameCanvas2.fillRectColor(GameCanvas2.centerX + GameCanvas2.dateBoxRight - 14,
                GameCanvas2.screenHeight - 13 - 6, 1, 1, 0);
        GameCanvas2.drawAmount(GameCanvas2.curDay,
                32,
                GameCanvas2.centerX + GameCanvas2.dateBoxRight - 15,
                GameCanvas2.screenHeight - 13 - 10,
                4, 5, 0, 0);

        GameCanvas2.drawAmount(GameCanvas2.cash / 10,
                33,
                GameCanvas2.centerX + GameCanvas2.moneyBoxRight - 2,
                GameCanvas2.screenHeight - 13 - 12,
                8, 7, 0, 3);
        GameCanvas2.drawIconSwapped(
                GameCanvas2.centerX + GameCanvas2.moneyBoxRight - GameCanvas2.moneyBoxWidth + 2,
                GameCanvas2.screenHeight - 13 - 12, 38);

        if (GameCanvas2.dayStage > 0) {
            // Hint box, kept inside the screen and above the bottom bar.
            int boxW = 8 + GameCanvas2.fontLight.measureText(
                    ResourceLoader.getString(767 + GameCanvas2.townPlace));
            if (boxW > 80) {
                boxW = 80;
            }
            int boxX = GameCanvas2.playerX < 0 ? 0 : GameCanvas2.playerX;
            if (boxX + boxW > GameCanvas2.screenWidth) {
                boxX = GameCanvas2.screenWidth - boxW;
            }
            int boxY = GameCanvas2.playerY < 0 ? 0 : GameCanvas2.playerY;
            if (boxY + 15 > GameCanvas2.screenHeight - 20 - 13) {
                boxY = GameCanvas2.screenHeight - 20 - 13 - 15;
            }
            GameCanvas2.fillRoundRect(boxX, boxY, boxW, 15,
                    5, 5, 0x9686d8);
            GameCanvas2.fillRoundRect(boxX + 1, boxY + 1, boxW - 2, 13,
                    5, 5, 0xffffff);
            GameCanvas2.drawScrollingText(GameCanvas2.fontDark,
                    boxX + 4, boxY + 7,
                    boxW - 8, 767 + GameCanvas2.townPlace, null, 14, 20);
        }
    }

    private static void drawSpeechBubble(int slot) {
        switch (GameCanvas2.customerPhases[slot]) {
            case 1:
                if (GameCanvas2.roomView == 0) {
                    drawSmallBubble(GameCanvas2.tablePosX[slot] - 10,
                            GameCanvas2.tablePosY[slot] - 30,
                            GameCanvas2.guestSides[slot]);
                    GameCanvas2.drawIconAt(22,
                            GameCanvas2.tablePosX[slot] - 2 - (GameCanvas2.frameCount & 1),
                            GameCanvas2.tablePosY[slot] - 28);
                }
                break;
            case 2:
                switch (GameCanvas2.bubbleFrames[slot]) {
                    case 0:
                        GameCanvas2.playSound(26, false);
                        GameCanvas2.bubbleFrames[slot] = 1;
                        GameCanvas2.walkTarget = 10;
                        break;
                    case 1:
                        GameCanvas2.bubbleFrames[slot] = 2;
                        break;
                    case 2:
                        GameCanvas2.bubbleFrames[slot] = 3;
                        break;
                    case 3:
                        GameCanvas2.bubbleFrames[slot] = 4;
                        break;
                    case 4:
                        if (GameCanvas2.walkTarget == 10) {
                            GameCanvas2.walkingHome = true;
                        }
                        GameCanvas2.bubbleFrames[slot] = 5;
                        break;
                    case 5:
                        GameCanvas2.bubbleFrames[slot] = 6;
                        break;
                }
                if (GameCanvas2.roomView == 0) {
                    if (GameCanvas2.bubbleFrames[slot] < 5) {
                        int kind = GameCanvas2.guestOrders[slot];
                        int textW = GameCanvas2.fontDark.measureText(
                                ResourceLoader.getString(kind == 7 ? 826 : kind + 818));
                        int boxW = textW + 22 + 2;

                        int bx = GameCanvas2.tablePosX[slot] - boxW / 2;
                        if (bx < 0) {
                            bx = 0;
                        }
                        if (bx + boxW > GameCanvas2.screenWidth) {
                            bx = GameCanvas2.screenWidth - boxW;
                        }

                        drawTextBox(bx, GameCanvas2.tablePosY[slot] - 30, boxW, 15, GameCanvas2.guestSides[slot]);
                        drawPizzaName(GameCanvas2.guestOrders[slot],
                                bx + 22, GameCanvas2.tablePosY[slot] - 28, textW, slot);
                        GameCanvas2.drawImageRegion(bx + 2, GameCanvas2.tablePosY[slot] - 31,
                                155,
                                0 + GameCanvas2.guestOrders[slot] * 18, 0,
                                18, 14);
                        if (GameCanvas2.guestOrders[slot] != 7) {
                            if (GameCanvas2.pizzaVariants[GameCanvas2.guestOrders[slot]] == 1) {
                                GameCanvas2.drawIconSwapped(bx + 12, GameCanvas2.tablePosY[slot] - 33, 29);
                            } else if (GameCanvas2.pizzaVariants[GameCanvas2.guestOrders[slot]] == 2) {
                                GameCanvas2.drawIconSwapped(bx + 12, GameCanvas2.tablePosY[slot] - 33, 30);
                            }
                        }
                    } else {
                        drawSmallBubble(GameCanvas2.tablePosX[slot] - 10, GameCanvas2.tablePosY[slot] - 30, GameCanvas2.guestSides[slot]);
                        GameCanvas2.drawImageRegion(GameCanvas2.tablePosX[slot] - 7,
                                GameCanvas2.tablePosY[slot] - 32,
                                155,
                                0 + GameCanvas2.guestOrders[slot] * 18, 0,
                                18, 14);
                        if (GameCanvas2.guestOrders[slot] != 7) {
                            if (GameCanvas2.pizzaVariants[GameCanvas2.guestOrders[slot]] == 1) {
                                GameCanvas2.drawIconSwapped(GameCanvas2.tablePosX[slot] + 3, GameCanvas2.tablePosY[slot] - 34, 29);
                            } else if (GameCanvas2.pizzaVariants[GameCanvas2.guestOrders[slot]] == 2) {
                                GameCanvas2.drawIconSwapped(GameCanvas2.tablePosX[slot] + 3, GameCanvas2.tablePosY[slot] - 34, 30);
                            }
                        }
                    }
                }
                break;
            case 3:
                if (GameCanvas2.roomView == 0) {
                    if (GameCanvas2.bubbleFrames[slot] == 0) {
                        if (GameCanvas2.guestOrders[slot] == 7) {
                            GameCanvas2.trayVerdicts[GameCanvas2.pickedTray] = 1;
                        }
                        switch (GameCanvas2.trayVerdicts[GameCanvas2.pickedTray]) {
                            case 1:
                                GameCanvas2.playSound(13, false);
                                break;
                            case 10:
                                GameCanvas2.playSound(14, false);
                                break;
                            case 20:
                            case 40:
                            case 50:
                                GameCanvas2.playSound(15, false);
                                break;
                        }
                    }
                    if (GameCanvas2.bubbleFrames[slot] < 6) {
                        int key = 652 + GameCanvas2.guestKinds[slot] * 5;
                        int symbolY = 28;

                        switch (GameCanvas2.trayVerdicts[GameCanvas2.pickedTray]) {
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

                        int textW = GameCanvas2.fontDark.measureText(
                                ResourceLoader.getString(key));
                        int boxW = textW + 6;

                        int bx = GameCanvas2.tablePosX[slot] - boxW / 2;
                        if (bx < 0) {
                            bx = 0;
                        }
                        if (bx + boxW > GameCanvas2.screenWidth) {
                            bx = GameCanvas2.screenWidth - boxW;
                        }

                        drawTextBox(bx, GameCanvas2.tablePosY[slot] - 32, boxW, 15, GameCanvas2.guestSides[slot]);

                        GameCanvas2.fontDark.drawTextById(
                                key, bx + 3, GameCanvas2.tablePosY[slot] - 30, Graphics.TOP | Graphics.LEFT);

                        if (GameCanvas2.guestSides[slot] == 0) {
                            GameCanvas2.drawImageRegion(GameCanvas2.tablePosX[slot] - 4,
                                    GameCanvas2.tablePosY[slot] - 24 + 6,
                                    26,
                                    symbolY, 0, 14, 13);
                        } else {
                            GameCanvas2.drawImageRegion(GameCanvas2.tablePosX[slot] - 9,
                                    GameCanvas2.tablePosY[slot] - 24 + 6,
                                    26,
                                    symbolY, 0, 14, 13);
                        }
                    }
                    switch (GameCanvas2.bubbleFrames[slot]) {
                        case 4:
                        case 7:
                        case 10:
                        case 13:
                            if (GameCanvas2.guestSides[slot] == 0) {
                                GameCanvas2.drawImageRegion(
                                        GameCanvas2.tablePosX[slot] - 21 + 7,
                                        GameCanvas2.tablePosY[slot] - 24 + 18,
                                        154,
                                        GameCanvas2.patienceTiers[slot] * 9, 0, 9, 7);
                            } else {
                                GameCanvas2.drawImageRegion(
                                        GameCanvas2.tablePosX[slot] + 7,
                                        GameCanvas2.tablePosY[slot] - 24 + 18,
                                        154,
                                        GameCanvas2.patienceTiers[slot] * 9, 0, 9, 7);
                            }
                            break;
                        case 14:
                        case 15:
                        case 16:
                        case 17:
                        case 18:
                        case 19:
                            if (!GameCanvas2.freePlay &&
                                    (!GameCanvas2.trayBurnt[GameCanvas2.pickedTray]
                                            || GameCanvas2.trayBurnt[GameCanvas2.pickedTray]
                                            && GameCanvas2.guestOrders[slot] == 7)) {
                                // Elapsed time shown as seconds with two decimals.
                                int time = GameCanvas2.shapeY / 10;
                                String timeString = time / 100 + ".";
                                time %= 100;
                                if (time < 10) {
                                    timeString = timeString + "0" + time + ResourceLoader.getString(586);
                                } else {
                                    timeString = timeString + time + ResourceLoader.getString(586);
                                }

                                int boxW = GameCanvas2.fontDark.measureText(timeString) + 6;

                                int bx = GameCanvas2.tablePosX[slot] - boxW / 2;
                                if (bx < 0) {
                                    bx = 0;
                                }
                                if (bx + boxW > GameCanvas2.screenWidth) {
                                    bx = GameCanvas2.screenWidth - boxW;
                                }

                                drawTextBox(bx, GameCanvas2.tablePosY[slot] - 30, boxW, 15, GameCanvas2.guestSides[slot]);

                                GameCanvas2.fontDark.drawTextAligned(
                                        timeString, bx + 3, GameCanvas2.tablePosY[slot] - 28, Graphics.TOP | Graphics.LEFT);
                            }
                            break;
                        case 21:
                        case 22:
                        case 23:
                        case 24:
                        case 25:
                            if (GameCanvas2.guestKinds[slot] == 9
                                    && GameCanvas2.trayVerdicts[GameCanvas2.pickedTray] == 1) {
                                if (GameCanvas2.bubbleFrames[slot] == 21) {
                                    GameCanvas2.pendingTip = 5000;
                                }
                                if (!GameCanvas2.freePlay) {
                                    String turboLabel = ResourceLoader.getString(651);
                                    int boxW = GameCanvas2.fontDark.measureText(turboLabel) + 6;

                                    int bx = GameCanvas2.tablePosX[slot] - boxW / 2;
                                    if (bx < 0) {
                                        bx = 0;
                                    }
                                    if (bx + boxW > GameCanvas2.screenWidth) {
                                        bx = GameCanvas2.screenWidth - boxW;
                                    }

                                    drawTextBox(bx, GameCanvas2.tablePosY[slot] - 30, boxW, 15, GameCanvas2.guestSides[slot]);

                                    GameCanvas2.fontDark.drawTextAligned(
                                            turboLabel, bx + 3, GameCanvas2.tablePosY[slot] - 28, Graphics.TOP | Graphics.LEFT);
                                }
                            }
                            break;
                    }
                }
                if (GameCanvas2.bubbleFrames[slot] == 0) {
                    GameCanvas2.walkTarget = 10;
                    GameCanvas2.bubbleFrames[slot] = 1;
                } else if (GameCanvas2.bubbleFrames[slot] == 2) {
                    if (GameCanvas2.walkTarget == 10) {
                        GameCanvas2.walkingHome = true;
                    }
                } else if (GameCanvas2.bubbleFrames[slot] == 13) {
                    if (GameCanvas2.guestOrders[slot] != 7
                            && !GameCanvas2.trayBurnt[GameCanvas2.pickedTray]) {
                        // The bonus id depends on the ingredient and its topping count.
                        if (GameCanvas2.pizzaVariants[GameCanvas2.guestOrders[slot]]
                                == 0) {
                            if (GameCanvas2.guestOrders[slot] < 4) {
                                setSalePenalty(GameCanvas2.guestOrders[slot], GameCanvas2.trayVerdicts[GameCanvas2.pickedTray]);
                            } else if (GameCanvas2.guestOrders[slot] == 4) {
                                setSalePenalty(6,
                                        GameCanvas2.trayVerdicts[GameCanvas2.pickedTray]);
                            } else if (GameCanvas2.guestOrders[slot] == 5) {
                                setSalePenalty(10,
                                        GameCanvas2.trayVerdicts[GameCanvas2.pickedTray]);
                            }
                        } else if (GameCanvas2.pizzaVariants[GameCanvas2.guestOrders[slot]]
                                == 1) {
                            for (int i = 0; i < 2; i++) {
                                if (GameCanvas2.guestOrders[slot] == i) {
                                    setSalePenalty(i + 4,
                                            GameCanvas2.trayVerdicts[GameCanvas2.pickedTray]);
                                }
                            }
                            if (GameCanvas2.guestOrders[slot] == 2) {
                                setSalePenalty(7,
                                        GameCanvas2.trayVerdicts[GameCanvas2.pickedTray]);
                            }
                            for (int i = 3; i < 6; i++) {
                                if (GameCanvas2.guestOrders[slot] == i) {
                                    setSalePenalty(i + 9,
                                            GameCanvas2.trayVerdicts[GameCanvas2.pickedTray]);
                                }
                            }
                        } else if (GameCanvas2.pizzaVariants[GameCanvas2.guestOrders[slot]]
                                == 2) {
                            for (int i = 0; i < 2; i++) {
                                if (GameCanvas2.guestOrders[slot] == i) {
                                    setSalePenalty(i + 8,
                                            GameCanvas2.trayVerdicts[GameCanvas2.pickedTray]);
                                }
                            }
                            if (GameCanvas2.guestOrders[slot] == 2) {
                                setSalePenalty(11,
                                        GameCanvas2.trayVerdicts[GameCanvas2.pickedTray]);
                            }
                            for (int i = 3; i < 6; i++) {
                                if (GameCanvas2.guestOrders[slot] == i) {
                                    setSalePenalty(i + 12,
                                            GameCanvas2.trayVerdicts[GameCanvas2.pickedTray]);
                                }
                            }
                        }

                        recordPizzaSale(GameCanvas2.guestOrders[slot]);
                    }
                    if (GameCanvas2.guestOrders[slot] == 7) {
                        recordPizzaSale(GameCanvas2.trayPizzas[GameCanvas2.pickedTray]);
                    }
                } else if (GameCanvas2.bubbleFrames[slot] == 14) {
                    GameCanvas2.pizzaServed[slot] = false;
                } else if (GameCanvas2.bubbleFrames[slot] == 26) {
                    GameCanvas2.pizzaServed[slot] = false;
                    if (GameCanvas2.guestKinds[slot] == 9) {
                        int __tk = GameCanvas2.guestOrders[slot];
                        GameCanvas2.salesIncome[__tk] += GameCanvas2.pendingTip;
                    }
                    if (GameCanvas2.pizzaVariants[
                            GameCanvas2.trayPizzas[GameCanvas2.filledTray]] == 0) {
                        if (GameCanvas2.trayPizzas[GameCanvas2.filledTray] < 4) {
                            adjustRating(GameCanvas2.trayVerdicts[GameCanvas2.pickedTray], GameCanvas2.trayPizzas[GameCanvas2.filledTray], GameCanvas2.guestKinds[slot]);
                        } else if (GameCanvas2.trayPizzas[GameCanvas2.filledTray] == 4) {
                            adjustRating(GameCanvas2.trayVerdicts[GameCanvas2.pickedTray], 6, GameCanvas2.guestKinds[slot]);
                        } else if (GameCanvas2.trayPizzas[GameCanvas2.filledTray] == 5) {
                            adjustRating(GameCanvas2.trayVerdicts[GameCanvas2.pickedTray], 10, GameCanvas2.guestKinds[slot]);
                        }
                    } else if (GameCanvas2.pizzaVariants[GameCanvas2.trayPizzas[GameCanvas2.filledTray]] == 1) {
                        for (int i = 0; i < 2; i++) {
                            if (GameCanvas2.trayPizzas[GameCanvas2.filledTray] == i) {
                                adjustRating(GameCanvas2.trayVerdicts[GameCanvas2.pickedTray], i + 4, GameCanvas2.guestKinds[slot]);
                            }
                        }
                        if (GameCanvas2.trayPizzas[GameCanvas2.filledTray] == 2) {
                            adjustRating(GameCanvas2.trayVerdicts[GameCanvas2.pickedTray], 7, GameCanvas2.guestKinds[slot]);
                        }
                        for (int i = 3; i < 6; i++) {
                            if (GameCanvas2.trayPizzas[GameCanvas2.filledTray] == i) {
                                adjustRating(GameCanvas2.trayVerdicts[GameCanvas2.pickedTray], i + 9, GameCanvas2.guestKinds[slot]);
                            }
                        }
                    } else if (GameCanvas2.pizzaVariants[GameCanvas2.trayPizzas[GameCanvas2.filledTray]] == 2) {
                        for (int i = 0; i < 2; i++) {
                            if (GameCanvas2.trayPizzas[GameCanvas2.filledTray] == i) {
                                adjustRating(GameCanvas2.trayVerdicts[GameCanvas2.pickedTray], i + 8, GameCanvas2.guestKinds[slot]);
                            }
                        }
                        if (GameCanvas2.trayPizzas[GameCanvas2.filledTray] == 2) {
                            adjustRating(GameCanvas2.trayVerdicts[GameCanvas2.pickedTray], 11, GameCanvas2.guestKinds[slot]);
                        }
                        for (int i = 3; i < 6; i++) {
                            if (GameCanvas2.trayPizzas[GameCanvas2.filledTray] == i) {
                                adjustRating(GameCanvas2.trayVerdicts[GameCanvas2.pickedTray], i + 12, GameCanvas2.guestKinds[slot]);
                            }
                        }
                    }
                    if (GameCanvas2.trayBurnt[GameCanvas2.pickedTray]
                            && GameCanvas2.guestOrders[slot] != 7) {
                        recordWaste(
                                GameCanvas2.trayPizzas[GameCanvas2.filledTray], 2);
                    }
                    removeOrder(slot);
                    GameCanvas2.resetGuest(slot);
                    GameCanvas2.resetWaitTimers(slot);
                    countFinishedGuest();
                    break;
                }
                GameCanvas2.bubbleFrames[slot]++;
                break;
        }
    }

    private static void drawPizzaName(int kind, int x, int y, int width, int scrollSlot) {
        int toppingKey = kind == 7
                ? 826
                : kind + 818;
        GameCanvas2.drawScrollingText(GameCanvas2.fontDark, x, y, width,
                toppingKey, null, scrollSlot, 4);
    }

    private static void drawAdvertPanel() {
        int y = GameCanvas2.screenHeight - GameCanvas2.layoutWidth - 13;
        drawTabLabel(GameCanvas2.centerX - 57, y + 3,
                50, 1, 580, 5);
        GameCanvas2.drawScrollingText(GameCanvas2.fontLight,
                GameCanvas2.centerX - 59, y + 68,
                70, 725 + GameCanvas2.shopItem, null, 0, 4);

        // Frame the selected cell of the row of four.
        drawCornerMarkers(GameCanvas2.shopItem * (GameCanvas2.adCellWidth + GameCanvas2.adCellGap)
                        + GameCanvas2.centerX
                        - (4 * GameCanvas2.adCellWidth + 3 * GameCanvas2.adCellGap) / 2 - 1,
                y + GameCanvas2.adRowTop - 1,
                GameCanvas2.adCellWidth + 2,
                GameCanvas2.adCellHeight + 2);
        GameCanvas2.drawIconSwapped(
                GameCanvas2.centerX - 62 - (GameCanvas2.frameCount & 1),
                y + 41, 36);
        GameCanvas2.drawIconSwapped(
                GameCanvas2.centerX + 58 + (GameCanvas2.frameCount & 1),
                y + 41, 37);

        for (int i = 0; i < GameCanvas2.bufferLineCount; i++) {
            GameCanvas2.fontDark.drawTextAligned(GameCanvas2.messageBuffer[i],
                    GameCanvas2.centerX - 59, y + 84 + i * 15, Graphics.TOP | Graphics.LEFT);
        }
        GameCanvas2.drawAmount(GameCanvas2.adPrices[GameCanvas2.shopItem] / 10, 31,
                GameCanvas2.centerX + 59, y + 71, 5, 7, 1, 2);
    }

    private static void drawGrocerItem(int slot, int y) {
        switch (slot) {
            case 0:
                drawGoodsIcon(GameCanvas2.centerX - 60, y + 24, 0); break;
            case 1:
                drawGoodsIcon(GameCanvas2.centerX - 60 + 21, y + 24, 1); break;
            case 2:
                drawGoodsIcon(GameCanvas2.centerX - 60 + 42, y + 24, 2); break;
            case 3: // locked until recipesKnown 4
                if (GameCanvas2.recipesKnown >= 4)
                    drawGoodsIcon(GameCanvas2.centerX - 60 + 63, y + 24, 3);
                else
                    GameCanvas2.drawImageRegion(GameCanvas2.centerX - 54 + 63,
                            y + 26, 170,
                            24, 0, 7, 11);
                break;
            case 4: // locked until recipesKnown 7
                if (GameCanvas2.recipesKnown >= 7)
                    drawGoodsIcon(GameCanvas2.centerX - 60 + 84, y + 24, 4);
                else
                    GameCanvas2.drawImageRegion(GameCanvas2.centerX - 54 + 84,
                            y + 26, 170,
                            24, 0, 7, 11);
                break;
            case 5: // locked until recipesKnown 11
                if (GameCanvas2.recipesKnown >= 11)
                    drawGoodsIcon(GameCanvas2.centerX - 60 + 105, y + 24, 5);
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
	private static void drawGoodsIcon(int xPos, int yPos, int item) {
		// Icon by kind; some kinds get a highlight box behind them when their flag is set
		switch (item) {
		case 0:
			if (upgradesOwned[1] == 1 || upgradesOwned[2] == 1)
				fillRectColor(xPos - 13, yPos - 13, 26, 26, 10395294);
			drawImageRegion(xPos - 9, yPos - 13, extraIds[0], 39, 0, 18, 26);
			break;
		case 1:
			if (upgradesOwned[2] == 1)
				fillRectColor(xPos - 13, yPos - 13, 26, 26, 10395294);
			drawImageRegion(xPos - 10, yPos - 13, extraIds[2], 0, 0, 20, 26);
			break;
		case 2:
			drawImageRegion(xPos - 11, yPos - 13, extraIds[0], 57, 0, 23, 26);
			break;
		case 3:
			if (upgradesOwned[4] == 1 || upgradesOwned[5] == 1)
				fillRectColor(xPos - 13, yPos - 13, 26, 26, 10395294);
			drawImageRegion(xPos - 8, yPos - 7, extraIds[0], 0, 0, 16, 15);
			break;
		case 4:
			if (upgradesOwned[5] == 1)
				fillRectColor(xPos - 13, yPos - 13, 26, 26, 10395294);
			drawImageRegion(xPos - 11, yPos - 13, extraIds[0], 16, 0, 23, 26);
			break;
		case 5:
			drawImageRegion(xPos - 6, yPos - 13, extraIds[2], 19, 0, 13, 26);
			break;
		case 6:
			if (upgradesOwned[7] == 1 || upgradesOwned[8] == 1)
				fillRectColor(xPos - 13, yPos - 13, 26, 26, 10395294);
			drawImageRegion(xPos - 8, yPos - 9, extraIds[1], 0, 0, 17, 18);
			break;
		case 7:
			if (upgradesOwned[8] == 1)
				fillRectColor(xPos - 13, yPos - 13, 26, 26, 10395294);
			drawImageRegion(xPos - 8, yPos - 12, extraIds[1], 17, 0, 17, 25);
			break;
		case 8:
			drawImageRegion(xPos - 13, yPos - 13, extraIds[3], 0, 13, 26, 26);
			break;
		case 9:
			drawImageRegion(xPos - 12, yPos - 12, extraIds[4], 67, 2, 25, 24);
			break;
		case 10:
			drawImageRegion(xPos - 11, yPos - 11, extraIds[4], 0, 0, 23, 22);
			break;
		case 11:
			drawImageRegion(xPos - 10, yPos - 12, extraIds[4], 23, 0, 21, 24);
			break;
		case 12:
			drawImageRegion(xPos - 11, yPos - 13, extraIds[4], 44, 0, 23, 26);
			break;
		case 13:
			drawImageRegion(xPos - 12, yPos - 13, extraIds[5], 0, 0, 24, 26);
			break;
		case 14:
			drawImageRegion(xPos - 11, yPos - 13, extraIds[5], 24, 0, 22, 26);
			break;
		case 15:
			drawImageRegion(xPos - 11, yPos - 13, extraIds[5], 46, 0, 22, 26);
			break;
		}
	}
	
	private static void drawPremisesPanel() {
		int baseY = screenHeight - layoutWidth - 13;
		
		drawTabLabel(centerX - 57, baseY + 3, 50, 1, 579, 5);
		drawScrollingText(fontLight, centerX - 22, baseY + 27, 65, 717 + shopItem, null, 0, 4);
		for (int i = 0; i < bufferLineCount; i++) {
			fontDark.drawTextAligned(
					messageBuffer[i],
					centerX - 59,
					baseY + 72 + i * 15,
					20 // LEFT + TOP
			);
		}
		fontDark.drawTextById(
				717 + shopItem + 4,
				centerX - 21,
				baseY + 54,
				20 // LEFT + TOP
		);
		
		// four images per tab, taken from consecutive frames of image 167
		int offset = 0;
		switch (shopItem) {
		case 0:
			for (int i = 0; i < 4; i++) {
				drawImageRegion(centerX - 57 + i * 29, baseY + 108, 167, 0 + (i + offset) * 26, 0, 26, 22);
			}
			break;
		case 1:
			offset = 4;
			for (int i = 0; i < 4; i++) {
				drawImageRegion(centerX - 57 + i * 29, baseY + 108, 167, 0 + (i + offset) * 26, 0, 26, 22);
			}
			break;
		case 2:
			offset = 8;
			for (int i = 0; i < 4; i++) {
				drawImageRegion(centerX - 57 + i * 29, baseY + 108, 167, 0 + (i + offset) * 26, 0, 26, 22);
			}
			break;
		case 3:
			offset = 12;
			for (int i = 0; i < 4; i++) {
				drawImageRegion(centerX - 57 + i * 29, baseY + 108, 167, 0 + (i + offset) * 26, 0, 26, 22);
			}
			break;
		}
		
		drawImageRegion(centerX - 57, baseY + 27, 168, 0 + shopItem * 30, 0, 30, 37);
		drawIconSwapped(centerX - 60 + (frameCount & 1), baseY + 60, 36);
		drawIconSwapped(centerX - 29 - (frameCount & 1), baseY + 60, 37);
		
		if (dayNumber >= 10 && dayNumber <= 19) {
			if (shopItem == 0) {
				drawNumber(premisesPrices[0] / 2 / 10, 31, 
							centerX + 58, baseY + 43, 
							5, 7, 
							1, 2
				);
				drawImageAt(centerX + 64 - 30, baseY + 96, 158);
			}
		} else {
			if (shopItem == 0) {
				drawNumber(premisesPrices[0] / 10, 31, 
							centerX + 58, baseY + 43, 
							5, 7, 
							1, 2
				);
			}
		}
		
		if (shopItem > 0) {
			drawNumber(premisesPrices[shopItem] / 10, 31,
						centerX + 58, baseY + 43, 
						5, 7, 
						1, 2
			);
		}
		
		if (premisesOwned[shopItem] == 1)
			drawImageAt(centerX - 50, baseY + 33, 166);
	}

	private static void drawPanelFrame(int titleId) {
		int left = centerX - 128 / 2;
		fillRectColor(left, centerY - 69, 123, 140, 2064255);
		fillRectColor(left + 1, centerY - 69 + 1, 121, 138, 8380351);
		fillRectColor(left + 2, centerY - 69 - 2, 123, 140, 2064255);
		fillRectColor(left + 3, centerY - 69 - 1, 121, 138, 8380351);
		fillRectColor(left + 6, centerY - 69 + 2, 115, 132, 14671807);
		fillRectColor(left + 7, centerY - 69 + 3, 113, 130, 16777215);

		fillRectColor(left + 9, centerY - 51, 105, 2, 2080703);
		fillRectColor(left + 9, centerY - 48, 105, 1, 2080703);

		drawIconAt(9, left + 128 - 13, centerY - 54);
		drawIconAt(9, left + 128 - 13, centerY - 40);
		drawIconAt(9, left + 128 - 13, centerY + 45);
		drawIconAt(9, left + 128 - 13, centerY + 59);
		drawNumber(curDay, 32, left + 15, centerY - 56, 4, 5, 0, 0);
		fillRectColor(left + 17, centerY - 53, 1, 1, 0);
		drawNumber(curMonth, 32, left + 26, centerY - 56, 4, 5, 0, 0);
		// Draw Panel Label
		fontDark.drawTextById(titleId, left + 128 / 2, centerY - 69 + 2, Graphics.TOP | Graphics.HCENTER);
	}

	private static void drawOrderList() {
		drawPanelFrame(817);
		for (int i = 0; i < 6; i++) {
			fillRectColor(centerX - 40, centerY - 44 + i * 18, 14, 336 / 24, 14671807);
			drawImageRegion(centerX - 40, centerY - 44 + 15 + i * 18, 91, 0, 0, 36, 1);
			drawImageRegion(centerX - 4, centerY - 44 + 15 + i * 18, 91, 0, 0, 36, 1);
		}
		for (int i = 0; i < 6; i++) {
			fillRectColor(centerX + 34, centerY - 45 + i * 18, 21, 204 / 12, 16768895);
		}
		for (int i = 0; i < 6; i++) {
			// 60 marks an empty slot
			if (orderListSeats[i] == 60)
				continue;
			drawNumber(orderListSeats[i], 33, centerX - 30, centerY - 41 + i * 18, 8, 7, 0, 1);
			drawPizzaName(orderListKinds[i], centerX - 30 + 6, centerY - 42 + i * 18, 56, i + 6);
			drawImageRegion(centerX + 34 + 2, centerY - 45 + i * 18, 155, 0 + orderListKinds[i] * 18, 0, 18, 14);
			if (!(orderListKinds[i] == 7)) {
				if (pizzaVariants[orderListKinds[i]] == 1) {
					drawIconSwapped(centerX + 46, centerY - 45 - 2 + i * 18, 29);
				} else if (pizzaVariants[orderListKinds[i]] == 2){
					drawIconSwapped(centerX + 46, centerY - 45 - 2 + i * 18, 30);
				}
			}
		}
	}
	
	private static void drawDailyReport() {
        int left = centerX - 128 / 2;
        if ( resultsApplied ) { 
            drawPanelFrame(587);
            for (int i = 0; i < 6; i++) {
                fillRectColor(left + 9, centerY - 45 + 12 + i * 18, 47, 12 / 6, 2080703);
                drawImageRegion(left + 9, centerY - 45 + 16 + i * 18, 91, 0, 0, 36, 1);
                drawImageRegion(left + 9 + 36, centerY - 45 + 16 + i * 18, 91, 0, 0, 36, 1);
                drawImageRegion(left + 9 + 72, centerY - 45 + 16 + i * 18, 91, 0, 0, 20, 1);
                fillRectColor(left + 128 - 14 - 21, centerY - 45 + i * 18, 21, 204 / 12, 16768895);
                drawIconSwapped(left + 128 - 14 - 21 - 6, centerY - 45 + 8 + i * 18, 39);
            }
            for (int i = 0; i < 3; i++) {
                if (pizzaVariants[i] == 0) {
                    drawSalesRow(i, i, left, i, -1);
                } else if (pizzaVariants[i] == 1) {
                    if (i < 2) {
                        drawSalesRow(i, i + 4, left, i, 29);
                    } else {
                        drawSalesRow(i, i + 5, left, i, 29);
                    }
                } else if (pizzaVariants[i] == 2) {
                    if (i < 2) {
                        drawSalesRow(i, i + 8, left, i, 30);
                    } else {
                        drawSalesRow(i, i + 9, left, i, 30);
                    }
                }
            }
            if (recipesKnown >= 4) {
                if (pizzaVariants[3] == 0) {
                    drawSalesRow(3, 3, left, 3, -1);
                } else if (pizzaVariants[3] == 1) {
                    drawSalesRow(3, 12, left, 3, 29);
                } else if (pizzaVariants[3] == 2) {
                    drawSalesRow(3, 15, left, 3, 30);
                }
            }
            if (recipesKnown >= 7) {
                if (pizzaVariants[4] == 0) {
                    drawSalesRow(4, 6, left, 4, -1);
                } else if (pizzaVariants[4] == 1) {
                    drawSalesRow(4, 13, left, 4, 29);
                } else if (pizzaVariants[4] == 2) {
                    drawSalesRow(4, 16, left, 4, 30);
                }
            }
            if (recipesKnown >= 11) {
                if (pizzaVariants[5] == 0) {
                    drawSalesRow(5, 10, left, 5, -1);
                } else if (pizzaVariants[5] == 1) {
                    drawSalesRow(5, 14, left, 5, 29);
                } else if (pizzaVariants[5] == 2) {
                    drawSalesRow(5, 17, left, 5, 30);
                }
            }
            softKeyLeft = -13;
            drawSoftKeys();
        } 
        else { 
            softKeyLeft = -13;
            softKeyRight = 842;
            if ( !shareChartOpen && !leveledUp ) {
                drawPanelFrame(587);
                fontDark.drawTextById(836, left + 9, centerY - 45 + 4, Graphics.TOP | Graphics.LEFT);
                fillRoundRect(left + 128 - 13 - 41, centerY - 45 + 6, 40, 9, 5, 5, 2047807);
                drawIconSwapped(left + 128 - 13 - 40, centerY - 45 + 7, 38);
                drawNumber(dayIncome / 10, 31,
                        left + 128 - 16, centerY - 45 + 7,
                        5, 7,
                        1, 2);
                // Panel 1
                fillRoundRect(left + 9, centerY - 45 + 17, 106, 40, 5, 5, 1604987);
                fillRoundRect(left + 10, centerY - 45 + 18, 104, 38, 5, 5, 1621693);
                drawScrollingText(fontLight,
                        left + 11, centerY - 45 + 18,
                        100, 840,
                        null, 0, 4
                );
                drawIconSwapped(left + 128 - 13 - 40, centerY - 45 + 29, 38);
                drawNumber(salesCostTotal / 10, 31,
                        left + 128 - 16, centerY - 45 + 29,
                        5, 7,
                        1, 2);
                drawScrollingText(fontLight,
                        left + 11, centerY - 45 + 36,
                        100, 841,
                        null, 1, 4
                );
                drawIconSwapped(left + 128 - 13 - 40, centerY - 45 + 47, 38);
                drawNumber(wasteCostTotal / 10, 31,
                        left + 128 - 16, centerY - 45 + 47,
                        5, 7,
                        1, 2);
                fontDark.drawTextById(837, left + 9, centerY - 45 + 57, Graphics.TOP | Graphics.LEFT);
                fillRoundRect(left + 128 - 13 - 41, centerY - 45 + 58, 40, 9, 5, 5, 
                    (dayProfit >= 0) ? 2047807 : 14622527
                );
                drawIconSwapped(left + 128 - 13 - 40, centerY - 45 + 59, 38);
                if (dayProfit >= 0) {
                    drawNumber(dayProfit / 10, 31,
                        left + 128 - 16, centerY - 45 + 59,
                        5, 7,
                        1, 2);
                } else {
                    // draw a minus sign in front of the absolute value
                    String temp = String.valueOf(dayProfit);
                    int len = temp.length();
                    fillRectColor(left + 128 - 16 - (len * 5), centerY - 45 + 61, 5, 3, 0);
                    fillRectColor(left + 128 - 16 - (len * 5), centerY - 45 + 61 + 1, 3, 1, 0xffffff);
                    drawNumber(-dayProfit / 10, 31,
                        left + 128 - 16, centerY - 45 + 59,
                        5, 7,
                        1, 2); 
                }
                // Panel 2
                drawImageRegion(left + 9, centerY + 25, 91, 0, 0, 36, 1);
                drawImageRegion(left + 9 + 36, centerY + 25, 91, 0, 0, 36, 1);
                drawImageRegion(left + 9 + 72, centerY + 25, 91, 0, 0, 36, 1);
                fontDark.drawTextById(838, left + 9, centerY + 32, Graphics.TOP | Graphics.LEFT);
                fillRectColor(left + 9, centerY + 45, 104, 9, 6242111);
                drawIconSwapped(left + 128 - 13 - 60, centerY + 46, 38);
                drawNumber(cash / 10, 31, left + 128 - 16, centerY + 46, 5, 7, 1, 2);
                switch (dayGrade) {
                    case 60: {
                    	drawImageRegion(left + 128 - 17 - 16, centerY + 27, 29, 58, 0, 16, 15);
                    	break;
                    }
                    case 70: {
                    	drawImageRegion(left + 128 - 17 - 15, centerY + 27, 29, 43, 0, 15, 16);
                    	break;
                    }
                    case 80: {
                    	drawImageRegion(left + 128 - 17 - 15, centerY + 27, 29, 28, 0, 15, 15);
                    	break;
                    }
                    case 90: {
                    	drawImageRegion(left + 128 - 17 - 19, centerY + 27, 29, 0, 0, 19, 16);
                    	break;
                    }
                    case 100: {
                    	drawImageRegion(left + 128 - 17 - 28, centerY + 27, 29, 0, 0, 28, 16);
                    	break;
                    }
                }
            } 
            if ( shareChartOpen ) {
            	int startY = centerY - 45 + 3;
                drawFramedTiles(centerX - 128 / 2, startY, 128, 23 + 20 + 22);
                drawShadowedText(831, centerX, startY + 5, Graphics.TOP | Graphics.HCENTER);
                // decorations on both sides of the title
                int width = fontDark.measureText(
                        ResourceLoader.getString(831)
                )/2;
                width+=6;
                while(width < 64 - 6) {
                	drawIconSwapped(centerX - width - 5, startY + 5 + 5, 16);
                	drawIconSwapped(centerX + width, startY + 5 + 5, 16);
                    width+=9;
                }
                drawImageRegion(left + 9 - 3, startY + 5 + 17, 99, 0, 0, 18, 15);
                drawImageRegion(left + 128 - 23, startY + 5 + 17, 99, 18, 0, 17, 15);
                drawFramedRect( 
                    left + 27, 
                    startY + 5 + 7 + 13 + 2, 
                    32 + 5, 
                    14 + 2, 
                    5, 5, 
                    0, 10288953 
                );
                fillRectColor(
                    left + 29,
                    startY + 5 + 7 + 13 + 4, 
                    32 + 1, 
                    14 - 2 + 0,
                    1613369
                );
                drawFramedRect(
                    left + 128 - 33 - 30,
                    startY + 5 + 7 + 13 + 2, 
                    32 + 5, 
                    14 + 2, 
                    5, 5, 
                    0, 64511
                );
                fillRectColor(
                    left + 128 - 31 - 30,
                    startY + 5 + 7 + 13 + 4, 
                    32 + 1, 
                    14 - 2 + 0,
                    33461
                );
                drawImageRegion(left + 35, startY + 43, 97, 34, 7, 3, 1);
                drawImageRegion(left + 128 - 38, startY + 43, 97, 34, 7, 3, 1);
                drawImageRegion(left + 6 + 12, startY + 5 + 39, 97, 0, 0, 4, 13);
                drawImageRegion(left + 115 - 9, startY + 5 + 39, 97, 25, 0, 4, 13);
                for(int i = 0; i < 4; i++) {
                    drawImageRegion(left + 6 + 16 + i*21, startY + 5 + 39, 97, 4, 0, 21, 13);
                }
                String shareStr = (marketShare / 10) + "." + shareTenths + "%";
                fontDark.drawTextAligned(
                    shareStr, 
                    left + 13 + 33, 
                    startY + 36, 
                    Graphics.VCENTER | Graphics.HCENTER
                );
                fontLight.drawTextAligned(
                    shareStr, 
                    left + 13 + 33 - 1, 
                    startY + 35, 
                    Graphics.VCENTER | Graphics.HCENTER
                );
                String rivalShareStr = (rivalShare / 10) + "." + rivalShareTenths + "%";
                fontDark.drawTextAligned(
                    rivalShareStr, 
                    left + 128 - 44, 
                    startY + 36, 
                    Graphics.VCENTER | Graphics.HCENTER
                );
                fontLight.drawTextAligned(
                    rivalShareStr, 
                    left + 128 - 45, 
                    startY + 35, 
                    Graphics.VCENTER | Graphics.HCENTER
                );
                // bar cells: 20 cells for 100%
                int time = (marketShare / 10);
                time *= 20;
                time /= 100;
                
                for(int i = 0; i < time; i++ ) {
                    drawImageRegion(left + 28 - 5 + i*4, startY + 5 + 42, 97, 37, 7, 4, 7);
                }
                if ( blinkOn ) {
                    drawImageRegion(left + 28 - 5 + time*4, startY + 5 + 42, 97, 36, 0, 5, 7);
                }
            	softKeyRight = -1;
            }
            if ( leveledUp ) {
            	drawFramedTiles(centerX - 128 / 2, centerY - 45 + 3, 128, 23 + 20 + 22);
            	messageLineCount = wrapText(
            			ResourceLoader.getString(848), 
        						fontDark, 
        						100, messageLines
        		);
            	drawPagedList(centerX - 62 + 2, centerY - 40, 100, 61, 10); 
            	drawNumber(
            			pizzeriaLevel, 
        						102, 
        						centerX + 56, 
        						centerY - 45 + 26, 
        						13, 
        						19, 
        						1, 0
        		);
            	softKeyRight = -1;
            }
            drawSoftKeys();
        }
            if ( wipeState == 2 ) {
            			runTransition(
            			7
            			);
            }
        
	}
	
	private static void drawSalesRow(int kind, int salesSlot, int startX, int line, int variantIcon) {
		int endX = startX + 128;
		drawPizzaName(kind,
				startX + 10,
				centerY - 45 + line * 18,
				56,
				kind
		);
	    drawImageRegion(endX - 33, 
	    		centerY - 43 + line * 18, 
	    		155, 
	    		0 + kind * 18, 
	    		0, 
	    		18, 
	    		14
	    );
        drawNumber(salesCounts[salesSlot], 32,
        		endX - 37, centerY - 44 + line * 18,
                4, 5,
                0, 0);
        drawNumber(salesIncome[salesSlot] / 10, 31,
        		endX - 43, centerY - 37 + line * 18,
                5, 7,
                1, 2);
        if ( variantIcon != -1 ) {
            drawIconSwapped(endX - 35, centerY - 45 + line * 18, variantIcon);
        }
	}
	
	private static void drawInventoryGrid() {
        int left = centerX - 128 / 2;
        int top = centerY - 69 - 2;
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 4; j++) {
                fillRoundRect(left + 9 + j*27, 
                		top + 28 + i*30, 
                		24, 28, 
                        5, 5,
                		8380351
                );
            }
        }
		for (int i = 0; i < 4; i++) {
			drawNumber(ingredientStock[i], 32, 
					left + 25 + (i*27), top + 49, 
					4, 5, 
					0, 0 
			);
			drawNumber(ingredientStock[i + 4], 32, 
					left + 25 + (i*27), top + 79, 
					4, 5, 
					0, 0 
			);
			if (i < 3) {
				drawNumber(ingredientStock[i + 8], 32, 
						left + 25 + (i*27), top + 109, 
						4, 5, 
						0, 0 
				);
			}
		}
		drawKindIcon(left + 13, top + 30, 0);
		drawKindIcon(left + 13 + 27, top + 30, 1);
		drawKindIcon(left + 13 + 54, top + 30, 2);
		// locked slots get a placeholder frame instead
		if ( recipesKnown >= 4 ) {
			drawKindIcon(left + 13 + 81, top + 30, 3);
		} else {
			drawImageRegion(left + 28 + 71, top + 33, 170, 24, 0, 7, 11);
		}
		if ( recipesKnown >= 7 ) {
			drawKindIcon(left + 13, top + 61, 4);
		} else {
			drawImageRegion(left + 17, top + 63, 170, 24, 0, 7, 11);
		}
		if ( recipesKnown >= 11 ) {
			drawKindIcon(left + 12 + 27, top + 61, 5);
		} else {
			drawImageRegion(left + 44, top + 63, 170, 24, 0, 7, 11);
		}
		for (int j = 0; j < 4; j++) {
			if (pizzaVariants[j] == 1) {
                drawIconSwapped(left + 9 + j*27, top + 28, 29);
			}
			else if (pizzaVariants[j] == 2) {
                drawIconSwapped(left + 9 + j*27, top + 28, 30);
			}
		}
		for (int j = 0; j < 2; j++) {
			if (pizzaVariants[j + 4] == 1) {
                drawIconSwapped(left + 9 + j*27, top + 58, 29);
			}
			else if (pizzaVariants[j + 4] == 2) {
                drawIconSwapped(left + 9 + j*27, top + 58, 30);
			}
		}
		drawImageRegion(left + 12 + 54, top + 60, 170, 0, 20, 18, 15);
		drawImageRegion(left + 13 + 81, top + 61, 170, 18, 20, 17, 15);
		drawImageRegion(left + 13, top + 90, 224, 0, 0, 14, 14);
		drawImageRegion(left + 13 + 27, top + 90, 207, 0, 0, 14, 14);
		drawImageRegion(left + 13 + 54, top + 90, 211, 0, 0, 14, 14);
		fillRectColor(left + 9, top + 118, 105, 15, 16768895);
		fillRoundRect(left + 128 - 16 - 42, top + 119,
				42, 13,
		        5, 5,      
				16777215);
		drawScrollingText(fontDark, left + 10, top + 126,
				60, 847,
				null, 0, 20);
        String storageText = ((stockTotal) + "/" + (storageLimit));
        fontDark.drawTextAligned(storageText, 
        			left + 128 - 16 - 21, top + 126, 
        			Graphics.VCENTER | Graphics.HCENTER
        );
	}

    // ===== Notebook: recipe grid =====
    private static void drawRecipeGrid() {
        int left = GameCanvas2.centerX - 64,
                right = left + 128,
                gridTop = GameCanvas2.centerY - 69 - 2 + 28;

        // item grid: 4 columns x 5 rows, last row holds only 2 cells
        for (int r = 0; r < 5; r++) {
            for (int c = 0; c < 4; c++) {
                if (r >= 4 && c >= 2) continue;
                GameCanvas2.fillRoundRect(left + 9 + c * 27, gridTop + r * 18, 24, 16, 5, 5, 0x7FDFBF);
            }
        }

        int lastCol = 0, lastRow = 0;
        if (GameCanvas2.recipeCursor > 3 && GameCanvas2.recipeCursor < 8) {
            lastCol = 4;
            lastRow = 1;
        } else if (GameCanvas2.recipeCursor > 7 && GameCanvas2.recipeCursor < 12) {
            lastCol = 8;
            lastRow = 2;
        } else if (GameCanvas2.recipeCursor > 11 && GameCanvas2.recipeCursor < 16) {
            lastCol = 12;
            lastRow = 3;
        } else if (GameCanvas2.recipeCursor > 15 && GameCanvas2.recipeCursor < 18) {
            lastCol = 16;
            lastRow = 4;
        }
        GameCanvas2.fillRoundRect(left + 9 + (GameCanvas2.recipeCursor - lastCol) * 27, gridTop + lastRow * 18, 24, 16, 5, 5, 0xFFDF3F);
        drawCornerMarkers(left + 8 + (GameCanvas2.recipeCursor - lastCol) * 27, gridTop - 1 + lastRow * 18, 26, 18);

        GameCanvas2.fillRectColor(left + 9 + 54, GameCanvas2.centerY + 29, 51, 18, 0xDFDFBF);
        GameCanvas2.fillRectColor(left + 9, GameCanvas2.centerY + 46, 105, 15, 0xDFDFBF);

        GameCanvas2.drawScrollingText(GameCanvas2.fontDark, left + 11, GameCanvas2.centerY + 48, 103, 749 + GameCanvas2.recipeCursor, null, 0, 4);

        GameCanvas2.fillRoundRect(right - 15 - 49, gridTop + 73, 49, 15, 5, 5, 0x1F3F3F);
        int cents = (GameCanvas2.salePrices[GameCanvas2.recipeCursor] + GameCanvas2.priceBonus) / 10,
                dollars = cents / 100,
                remainder = cents % 100;
        String costStr = "$" + dollars;
        if (remainder < 10) {
            costStr = costStr + ".0" + remainder;
        } else {
            costStr = costStr + "." + remainder;
        }
        GameCanvas2.fontDark.drawTextAligned(costStr, right - 15 - 24, gridTop + 81, Graphics.VCENTER | Graphics.HCENTER);
        GameCanvas2.fontLight.drawTextAligned(costStr, right - 15 - 25, gridTop + 80, Graphics.VCENTER | Graphics.HCENTER);

        for (int i = 0; i < 3; i++) {
            GameCanvas2.drawImageRegion(left + 12 + i * 27, gridTop, 155, 0 + i * 18, 0, 18, 14);
        }
        if (GameCanvas2.recipesKnown >= 4) {
            GameCanvas2.drawImageRegion(left + 12 + 81, gridTop, 155, 54, 0, 18, 14);
        } else {
            GameCanvas2.drawImageRegion(left + 17 + 81, gridTop + 2, 170, 24, 0, 7, 11);
        }

        for (int i = 0; i < 2; i++) {
            if (GameCanvas2.pizzaVariants[i] >= 1) {
                GameCanvas2.drawImageRegion(left + 12 + i * 27, gridTop + 18, 155, 0 + i * 18, 0, 18, 14);
                GameCanvas2.drawIconSwapped(left + 9 + i * 27, gridTop + 18, 29);
            } else {
                GameCanvas2.drawImageRegion(left + 17 + i * 27, gridTop + 20, 170, 24, 0, 7, 11);
            }
        }
        if (GameCanvas2.recipesKnown >= 7) {
            GameCanvas2.drawImageRegion(left + 12 + 54, gridTop + 18, 155, 72, 0, 18, 14);
        } else {
            GameCanvas2.drawImageRegion(left + 17 + 54, gridTop + 20, 170, 24, 0, 7, 11);
        }
        if (GameCanvas2.pizzaVariants[2] >= 1) {
            GameCanvas2.drawImageRegion(left + 12 + 81, gridTop + 18, 155, 36, 0, 18, 14);
            GameCanvas2.drawIconSwapped(left + 9 + 81, gridTop + 18, 29);
        } else {
            GameCanvas2.drawImageRegion(left + 17 + 81, gridTop + 20, 170, 24, 0, 7, 11);
        }

        for (int i = 0; i < 2; i++) {
            if (GameCanvas2.pizzaVariants[i] >= 2) {
                GameCanvas2.drawImageRegion(left + 12 + i * 27, gridTop + 36, 155, 0 + i * 18, 0, 18, 14);
                GameCanvas2.drawIconSwapped(left + 9 + i * 27, gridTop + 36, 30);
            } else {
                GameCanvas2.drawImageRegion(left + 17 + i * 27, gridTop + 38, 170, 24, 0, 7, 11);
            }
        }
        if (GameCanvas2.recipesKnown >= 11) {
            GameCanvas2.drawImageRegion(left + 12 + 54, gridTop + 36, 155, 90, 0, 18, 14);
        } else {
            GameCanvas2.drawImageRegion(left + 17 + 54, gridTop + 38, 170, 24, 0, 7, 11);
        }
        if (GameCanvas2.pizzaVariants[2] >= 2) {
            GameCanvas2.drawImageRegion(left + 12 + 81, gridTop + 36, 155, 36, 0, 18, 14);
            GameCanvas2.drawIconSwapped(left + 9 + 81, gridTop + 36, 30);
        } else {
            GameCanvas2.drawImageRegion(left + 17 + 81, gridTop + 38, 170, 24, 0, 7, 11);
        }
        for (int i = 3; i < 6; i++) {
            if (GameCanvas2.pizzaVariants[i] >= 1) {
                GameCanvas2.drawImageRegion(left + 12 + (i - 3) * 27, gridTop + 54, 155, 0 + i * 18, 0, 18, 14);
                GameCanvas2.drawIconSwapped(left + 9 + (i - 3) * 27, gridTop + 54, 29);
            } else {
                GameCanvas2.drawImageRegion(left + 17 + (i - 3) * 27, gridTop + 56, 170, 24, 0, 7, 11);
            }
        }
        if (GameCanvas2.pizzaVariants[3] >= 2) {
            GameCanvas2.drawImageRegion(left + 12 + 81, gridTop + 54, 155, 54, 0, 18, 14);
            GameCanvas2.drawIconSwapped(left + 9 + 81, gridTop + 54, 30);
        } else {
            GameCanvas2.drawImageRegion(left + 17 + 81, gridTop + 56, 170, 24, 0, 7, 11);
        }

        for (int i = 4; i < 6; i++) {
            if (GameCanvas2.pizzaVariants[i] >= 2) {
                GameCanvas2.drawImageRegion(left + 12 + (i - 4) * 27, gridTop + 72, 155, 0 + i * 18, 0, 18, 14);
                GameCanvas2.drawIconSwapped(left + 9 + (i - 4) * 27, gridTop + 72, 30);
            } else {
                GameCanvas2.drawImageRegion(left + 17 + (i - 4) * 27, gridTop + 74, 170, 24, 0, 7, 11);
            }
        }

        if (GameCanvas2.pizzaVariants[0] >= 1) {
            GameCanvas2.drawImageRegion(left + 14, gridTop + 3, 95, 1, 5, 15, 7);
        }
        if (GameCanvas2.pizzaVariants[0] == 2) {
            GameCanvas2.drawImageRegion(left + 14, gridTop + 3 + 18, 95, 1, 5, 15, 7);
        }
        if (GameCanvas2.pizzaVariants[1] >= 1) {
            GameCanvas2.drawImageRegion(left + 14 + 27, gridTop + 3, 95, 1, 5, 15, 7);
        }
        if (GameCanvas2.pizzaVariants[1] == 2) {
            GameCanvas2.drawImageRegion(left + 14 + 27, gridTop + 3 + 18, 95, 1, 5, 15, 7);
        }
        if (GameCanvas2.pizzaVariants[2] >= 1) {
            GameCanvas2.drawImageRegion(left + 14 + 54, gridTop + 3, 95, 1, 5, 15, 7);
        }
        if (GameCanvas2.pizzaVariants[2] == 2) {
            GameCanvas2.drawImageRegion(left + 14 + 81, gridTop + 3 + 18, 95, 1, 5, 15, 7);
        }
        if (GameCanvas2.pizzaVariants[3] >= 1) {
            GameCanvas2.drawImageRegion(left + 14 + 81, gridTop + 3, 95, 1, 5, 15, 7);
        }
        if (GameCanvas2.pizzaVariants[3] == 2) {
            GameCanvas2.drawImageRegion(left + 14, gridTop + 3 + 54, 95, 1, 5, 15, 7);
        }
        if (GameCanvas2.pizzaVariants[4] >= 1) {
            GameCanvas2.drawImageRegion(left + 13 + 54, gridTop + 3 + 18, 95, 1, 5, 15, 7);
        }
        if (GameCanvas2.pizzaVariants[4] == 2) {
            GameCanvas2.drawImageRegion(left + 14 + 27, gridTop + 3 + 54, 95, 1, 5, 15, 7);
        }
        if (GameCanvas2.pizzaVariants[5] >= 1) {
            GameCanvas2.drawImageRegion(left + 14 + 54, gridTop + 3 + 36, 95, 1, 5, 15, 7);
        }
        if (GameCanvas2.pizzaVariants[5] == 2) {
            GameCanvas2.drawImageRegion(left + 14 + 54, gridTop + 3 + 54, 95, 1, 5, 15, 7);
        }

        if (GameCanvas2.leveledUp) {

            lastCol = 0;
            lastRow = 0;
            if (GameCanvas2.newestRecipe > 3 && GameCanvas2.newestRecipe < 8) {
                lastCol = 4;
                lastRow = 1;
            } else if (GameCanvas2.newestRecipe > 7 && GameCanvas2.newestRecipe < 12) {
                lastCol = 8;
                lastRow = 2;
            } else if (GameCanvas2.newestRecipe > 11 && GameCanvas2.newestRecipe < 16) {
                lastCol = 12;
                lastRow = 3;
            } else if (GameCanvas2.newestRecipe > 15 && GameCanvas2.newestRecipe < 18) {
                lastCol = 16;
                lastRow = 4;
            }

            if (GameCanvas2.newestRecipe == 4) {
                GameCanvas2.drawImageRegion(left + 14 + 81, gridTop + 3, 95, 0, 12, 16, 7);
                GameCanvas2.drawImageRegion(left + 14, gridTop + 3 + 18, 95, 0, 12, 16, 7);
            } else {
                GameCanvas2.drawImageRegion(left + 14 + (GameCanvas2.newestRecipe - lastCol) * 27, gridTop + 3 + lastRow * 18, 95, 0, 12, 16, 7);
            }

            if (GameCanvas2.recipeNotice && GameCanvas2.extraCount < 2) {
                int msgId = (GameCanvas2.newestRecipe == 4) ? (588 + GameCanvas2.extraCount) : (749 + GameCanvas2.newestRecipe);
                String msg = ResourceLoader.getString(msgId) + ResourceLoader.getString(590);
                drawMessageBox(msg, 110, 10, 1);
            }
        }

        if (GameCanvas2.wipeState == 2) {
            runTransition(7);
        }
    }

    // ===== Notebook: recipe details =====
    private static void drawRecipeDetails() {
        int left = GameCanvas2.centerX - 64,
                top = GameCanvas2.centerY - 69 - 2;

        int sprite;
        sprite = 0;
        switch (GameCanvas2.recipeCursor) {
            case 0:
            case 4:
            case 8:
                sprite = 0;
                break;
            case 1:
            case 5:
            case 9:
                sprite = 1;
                break;
            case 2:
            case 7:
            case 11:
                sprite = 2;
                break;
            case 3:
            case 12:
            case 15:
                sprite = 3;
                break;
            case 6:
            case 13:
            case 16:
                sprite = 4;
                break;
            case 10:
            case 14:
            case 17:
                sprite = 5;
                break;
            default:
                break;
        }

        GameCanvas2.drawImageRegion(left + 10, top + 25, 155, 0 + sprite * 18, 0, 18, 14);

        switch (GameCanvas2.recipeCursor) {
            case 4:
            case 5:
            case 7:
            case 12:
            case 13:
            case 14:
                GameCanvas2.drawIconSwapped(left + 9, top + 24, 29);
                break;
            case 8:
            case 9:
            case 11:
            case 15:
            case 16:
            case 17:
                GameCanvas2.drawIconSwapped(left + 9, top + 24, 30);
                break;
            default:
                break;
        }

        GameCanvas2.drawScrollingText(GameCanvas2.fontDark, left + 30, top + 26, 84, 749 + GameCanvas2.recipeCursor, null, 1, 4);
        GameCanvas2.fillRoundRect(left + 9, top + 40, 105, 59, 5, 5, 0xFECA52);
        for (int i = 0; i < 5; i++) {
            GameCanvas2.fillRectColor(left + 9 + i * 21, top + 101, 20, 16, 0xDFDFBF);
            GameCanvas2.fillRectColor(left + 9 + i * 21, top + 101 + 17, 20, 16, 0xDFDFBF);
        }
        drawRecipePizza(left + 21, top + 41, GameCanvas2.recipeCursor);
        for (int j = 0; j < 5; j++) {
            if (j < GameCanvas2.recipeToppings[GameCanvas2.recipeCursor].length) {
                GameCanvas2.drawImageRegion(left + 9 + 3 + j * 21, top + 101 + 1, 207 + GameCanvas2.recipeToppings[GameCanvas2.recipeCursor][j] - 1, 0, 0, 19, 14);
            }
            if (j + 5 < GameCanvas2.recipeToppings[GameCanvas2.recipeCursor].length) {
                GameCanvas2.drawImageRegion(left + 9 + 3 + j * 21, top + 101 + 1 + 17, 207 + GameCanvas2.recipeToppings[GameCanvas2.recipeCursor][j + 5] - 1, 0, 0, 19, 14);
            }
        }
    }

    // ===== Notebook: task list =====
    private static void drawTaskList() {
        int x = GameCanvas2.centerX - 64,
                left = x + 9 + 52;

        GameCanvas2.fillRectColor(x + 9, GameCanvas2.centerY - 45, 105, 51, 0xDFDFBF);
        GameCanvas2.fillRectColor(x + 9, GameCanvas2.centerY + 10, 105, 51, 0xDFDFBF);

        for (int i = 0; i < GameCanvas2.taskCount; i++) {
            int optionId = GameCanvas2.firstTask + i,
                    textY = GameCanvas2.centerY - 43 + i * 55;


            String text = null;
            int j = optionId;
            switch (j) {
                case 0:
                    text = ResourceLoader.getString(593);
                break;
                case 2:
                    text = ResourceLoader.getString(595);
                break;
                case 4:
                    text = ResourceLoader.getString(597);
                break;
                case 1:
                    if (GameCanvas2.pizzeriaLevel < 3) {
                        text = ResourceLoader.getString(594);
                    }
                break;
                case 3:
                    if (GameCanvas2.starRating < 7) {
                        text = ResourceLoader.getString(596);
                    }
                break;
                default:
                    break;
            }

            if (text != null) {
                GameCanvas2.wrapMessage(text, 103);
                int ty = textY;
                for (int l = 0; l < GameCanvas2.bufferLineCount; l++) {
                    GameCanvas2.fontDark.drawTextAligned(GameCanvas2.messageBuffer[l], left, ty, Graphics.TOP | Graphics.HCENTER);
                    ty += 12;
                }
            }
        }
    }

    // ===== Screen transitions (wipes) =====
    private static void runTransition(int screen) {

        int size = 0;
        switch (GameCanvas2.wipeStep) {
            case 1:
                GameCanvas2.fillRectColor(0, 0, 5, GameCanvas2.screenHeight, 0);
                size = (GameCanvas2.screenWidth - 4) / 7 + 1;
                for (int i = 0; i < size; i++) {
                    GameCanvas2.fillRectColor(4 + i * 7, 0, 2, GameCanvas2.screenHeight, 0);
                }
                break;
            case 2:
                GameCanvas2.fillRectColor(0, 0, 20, GameCanvas2.screenHeight, 0);
                size = (GameCanvas2.screenWidth - 24) / 7 + 1;
                for (int i = 0; i < size; i++) {
                    GameCanvas2.fillRectColor(24 + i * 7, 0, 3, GameCanvas2.screenHeight, 0);
                }
                break;
            case 3:
                GameCanvas2.fillRectColor(0, 0, 60, GameCanvas2.screenHeight, 0);
                size = (GameCanvas2.screenWidth - 62) / 7 + 1;
                for (int i = 0; i < size; i++) {
                    GameCanvas2.fillRectColor(62 + i * 7, 0, 5, GameCanvas2.screenHeight, 0);
                }
                break;
            case 4:
                GameCanvas2.fillRectColor(0, 0, 120, GameCanvas2.screenHeight, 0);
                size = (GameCanvas2.screenWidth - 121) / 7 + 1;
                for (int i = 0; i < size; i++) {
                    GameCanvas2.fillRectColor(121 + i * 10, 0, 8, GameCanvas2.screenHeight, 0);
                }
                break;
            case 5:
                GameCanvas2.fillRectColor(0, 0, GameCanvas2.screenWidth, GameCanvas2.screenHeight, 0);
                break;
        }

        if (GameCanvas2.wipeState == 2) {
            GameCanvas2.wipeStep = GameCanvas2.wipeStep + 1;
        }

        if (GameCanvas2.wipeStep > 5) {
            GameCanvas2.wipeStep = 5;
            GameCanvas2.resultsRedrawStep = 0;

            switch (screen) {
                case 7:
                    GameCanvas2.prevScreen = 7;

                    GameCanvas2.upgradeShown = false;
                    finished = false;
                    GameCanvas2.resultsApplied = false;
                    GameCanvas2.recipeCursor = 0;
                    if (GameCanvas2.dayNumber == 14) {
                        GameCanvas2.dialogOn = 0;
                        GameCanvas2.stopSound();
                        GameCanvas2.miniGameKind = 20;
                        GameCanvas2.wipeState = 2;
                        GameCanvas2.targetScreen = 60;
                        GameCanvas2.screenState = 20;
                        break;
                    }
                    if (GameCanvas2.dayNumber == 49) {
                        GameCanvas2.beginCookOff();
                        GameCanvas2.wipeState = 2;
                        GameCanvas2.targetScreen = 65;
                        GameCanvas2.screenState = 20;
                        break;
                    }
                    GameCanvas2.nextPhase = 3;
                    GameCanvas2.targetScreen = 4;
                    GameCanvas2.screenState = 20;
                    break;
                case 8:
                    switch (GameCanvas2.tutorialStep) {
                        case 0:
                            GameCanvas2.initLayout();
                            drawBackdrop(5, 1);
                            GameCanvas2.loadTextLine(491, GameCanvas2.screenWidth - 16);
                            GameCanvas2.panelLine = 0;
                            GameCanvas2.tutorialStep += 1;
                            GameCanvas2.screenState = 8;
                            GameCanvas2.wipeState = 1;
                            break;
                        case 31:
                            drawBackdrop(8, 0);
                            GameCanvas2.loadTextLine(506, GameCanvas2.screenWidth - 16);
                            GameCanvas2.panelLine = 0;
                            GameCanvas2.tutorialStep = 32;
                            GameCanvas2.wipeState = 1;
                            break;
                        case 32:
                            GameCanvas2.panelLine = 0;
                            GameCanvas2.beatActive = false;
                            GameCanvas2.targetScreen = 4;
                            GameCanvas2.screenState = 20;
                            break;
                    }
                    break;
                case 63:
                    GameCanvas2.resultsRedrawStep = 0;

                    if (GameCanvas2.miniGameKind == 10) {
                        GameCanvas2.resultTicks = 1;
                    } else {
                        GameCanvas2.dialogOn = 0;
                    }
                    if (GameCanvas2.prevScreen == 11) {
                        GameCanvas2.marketDayReady = false;
                        GameCanvas2.targetScreen = 11;
                        GameCanvas2.screenState = 20;
                        break;
                    }
                    GameCanvas2.prevScreen = 63;
                    GameCanvas2.targetScreen = 4;
                    GameCanvas2.screenState = 20;
                    break;
                case 3:
                    if (GameCanvas2.dialogStep == 19) {
                        GameCanvas2.introScene = 2;
                        GameCanvas2.initDay();
                        GameCanvas2.gridFloor = ResourceLoader.readEntry(243, null, 0, 0, 0);

                        drawBackdrop(5, 0);
                        GameCanvas2.dialogOn = 1;
                        GameCanvas2.loadTextLine(62, GameCanvas2.screenWidth - 16);
                        GameCanvas2.wipeState = 1;
                        break;
                    }
                    if (GameCanvas2.dialogStep == 26) {
                        GameCanvas2.introScene = 3;
                        GameCanvas2.loadTownMap();
                        drawBackdrop(4, 0);
                        GameCanvas2.loadTextLine(69, GameCanvas2.screenWidth - 16);
                        GameCanvas2.sceneDelay = 14;
                        GameCanvas2.dialogOn = 1;
                        GameCanvas2.wipeState = 1;
                        break;
                    }
                    GameCanvas2.targetScreen = 8;
                    GameCanvas2.screenState = 20;
                    break;
                case 1:
                    if (GameCanvas2.startMode == 0) {
                        GameCanvas2.targetScreen = 3;
                    } else if (GameCanvas2.startMode == 1) {
                        finished = false;
                        GameCanvas2.upgradeShown = false;

                        if (GameCanvas2.dayNumber == 14) {
                            GameCanvas2.dialogOn = 0;
                            GameCanvas2.stopSound();
                            GameCanvas2.miniGameKind = 20;
                            GameCanvas2.wipeState = 2;
                            GameCanvas2.targetScreen = 60;
                        } else if (GameCanvas2.dayNumber == 49) {
                            GameCanvas2.beginCookOff();
                            GameCanvas2.wipeState = 2;
                            GameCanvas2.prevScreen = screen;
                            GameCanvas2.targetScreen = 65;
                        } else {
                            GameCanvas2.startMode = 0;
                            GameCanvas2.nextPhase = 3;
                            GameCanvas2.targetScreen = 4;
                        }
                    } else if (GameCanvas2.startMode == 2) {
                        GameCanvas2.targetScreen = 5;
                    }
                    GameCanvas2.screenState = 20;
                    break;
                case 4:
                    if (GameCanvas2.freePlay) {
                        GameCanvas2.firstDayHelpSeen = 1;
                        GameCanvas2.dayStage = 5;
                        GameCanvas2.premisesLevel = GameCanvas2.randomRange(0, 5);
                        GameCanvas2.extraDoughTable = 1;
                        GameCanvas2.ovenOwned[0] = 1;
                        GameCanvas2.ovenOwned[2] = 1;
                        GameCanvas2.presetStage = 2;
                        for (int l = 0; l < 3; l++) {
                            GameCanvas2.ovenModels[l] = 2;
                        }

                    }
                    GameCanvas2.targetScreen = 5;
                    GameCanvas2.roomView = 0;
                    GameCanvas2.screenState = 20;
                    break;
                case 67:
                    GameCanvas2.targetScreen = 100;
                    GameCanvas2.screenState = 20;
                    break;
            }
        }
        if (GameCanvas2.wipeState == 1) {
            if ((GameCanvas2.wipeStep -= 1) < 0) {
                GameCanvas2.wipeStep = 0;
                GameCanvas2.wipeState = 0;
            }
        }
    }

    // Renders the background layer of the given screen into the off-screen graphics.
    static void drawBackdrop(int screen, int view)
    {
        townOriginX = -185 + GameCanvas2.screenWidth / 2;
        townOriginY = -185 + (GameCanvas2.screenHeight - 13) / 2;
        Graphics cache_gfx = GameCanvas2.gfx;
        GameCanvas2.gfx = GameCanvas2.bufferGfx;
        int i;
        switch (screen)
        {
        	case 1:
            case 7:
                for (i = 0; i < GameCanvas2.screenHeight; i += 15)
                {
                    for (int j = 0; j < GameCanvas2.screenWidth; j += 15)
                        GameCanvas2.drawIconSwapped(j, i, 8);

                }

                if (screen == 1)
                    GameCanvas2.drawImageAnchored(GameCanvas2.centerX, GameCanvas2.centerY, 265, Graphics.VCENTER | Graphics.HCENTER);
                break;

            case 4:
                for (int k = 0; k < 35; k++)
                {
                    for (int col = 0; col < 11; col++)
                    {
                        byte l = townMap[col + k * 11];
                        int tileX = townOriginX + col * 40;
                        int tileY = townOriginY + k * 10;
                        if ((k & 1) == 0)
                            tileX -= 20;
                        GameCanvas2.drawImageRegion(tileX, tileY, 234, (l - 1) * 40, 0, 40, 20);
                    }

                }

                for (int point = 0; point < GameCanvas2.mapPoints.length; point += 2)
                    GameCanvas2.drawImageAt(GameCanvas2.mapPoints[point] + townOriginX, GameCanvas2.mapPoints[point + 1] + townOriginY, point < 24 ? 241 : 242);

                for (int location = 0; location < 6; location++)
                {
                    int base = location * 11;
                    GameCanvas2.drawImageAnchored(GameCanvas2.townNodes[base + 5] + townOriginX, GameCanvas2.townNodes[base + 6] + townOriginY, location + 235, Graphics.BOTTOM | Graphics.LEFT);
                }

                if (GameCanvas2.rivalAdRunning == 1)
                    GameCanvas2.drawImageAt(14 + townOriginX + GameCanvas2.townNodes[60] + GameCanvas2.adSignOffsets[GameCanvas2.rivalAdKind << 1], 12 + townOriginY + GameCanvas2.townNodes[61] + GameCanvas2.adSignOffsets[1 + (GameCanvas2.rivalAdKind << 1)], 230 + GameCanvas2.rivalAdKind);
                if (GameCanvas2.adRunning == 1)
                    GameCanvas2.drawImageAt(townOriginX + GameCanvas2.townNodes[49] + GameCanvas2.adSignOffsets[GameCanvas2.adKind << 1], townOriginY + GameCanvas2.townNodes[50] + GameCanvas2.adSignOffsets[(GameCanvas2.adKind << 1) + 1], 230 + GameCanvas2.adKind);

                if (GameCanvas2.screenState != 3)
                {
                    int barY = GameCanvas2.screenHeight - 20 - 13;

                    for (int x = 0; x < GameCanvas2.screenWidth; x += 10)
                        GameCanvas2.drawImageAt(48, x, barY);

                    int barLeft = GameCanvas2.centerX - GameCanvas2.layoutWidth / 2;
                    GameCanvas2.drawImageAt(49, barLeft, barY + 7);
                    int dateBoxX = barLeft + 2 * GameCanvas2.margin;
                    GameCanvas2.fillRoundRect(dateBoxX, barY + 6, GameCanvas2.dateBoxWidth, 12, 5, 5, 0x776ebd);
                    GameCanvas2.fillRoundRect(dateBoxX + 1, barY + 7, GameCanvas2.dateBoxWidth - 2, 10, 5, 5, 0xdfdfff);
                    int secondIconX = dateBoxX + (GameCanvas2.dateBoxWidth + GameCanvas2.margin);
                    GameCanvas2.drawImageAt(49, secondIconX, barY + 7);
                    int thirdIconX = secondIconX + 2 * GameCanvas2.margin;
                    GameCanvas2.drawImageAt(49, thirdIconX, barY + 7);
                    int moneyBoxX = thirdIconX + 2 * GameCanvas2.margin;
                    GameCanvas2.fillRoundRect(moneyBoxX, barY + 7, GameCanvas2.moneyBoxWidth, 10, 5, 5, 0xc9b8e1);
                    GameCanvas2.fillRoundRect(moneyBoxX, barY + 6, GameCanvas2.moneyBoxWidth, 10, 5, 5, 0x5f3f7f);
                    GameCanvas2.drawImageAt(49, moneyBoxX + (GameCanvas2.moneyBoxWidth + GameCanvas2.margin), barY + 7);
                }
                break;

            case 5:
                switch (view)
                {
                    case 0:
                        int originX = 2 + (GameCanvas2.screenWidth - 440) / 2;
                        for(int row = 0; row < 35; row++)
                        {
                            for(int col = 0; col < 11; col++)
                            {
                                byte tile = gridFloor[col + row * 11];
                                int tileX = originX + col * 40;
                                int tileY = GameCanvas2.diningTop + row * 10;
                                if((row & 1) == 0)
                                    tileX -= 20;
                                GameCanvas2.drawImageRegion(tileX, tileY, GameCanvas2.diningImageIds[0], (tile - 1) * 40, 0, 40, 20);
                            }
                        }

                        GameCanvas2.diningTop += 75;
                        switch(GameCanvas2.premisesLevel)
                        {
                            case 0:
                                GameCanvas2.drawImageAt(GameCanvas2.centerX - 46, GameCanvas2.diningTop + 18, GameCanvas2.diningImageIds[4]);
                                GameCanvas2.drawImageAt(GameCanvas2.centerX - 24, GameCanvas2.diningTop + 38, GameCanvas2.diningImageIds[3]);
                                GameCanvas2.drawImageAt(GameCanvas2.centerX - 68, GameCanvas2.diningTop + 31, GameCanvas2.diningImageIds[6]);
                                GameCanvas2.drawImageAt(GameCanvas2.centerX - 138, GameCanvas2.diningTop + 67, GameCanvas2.diningImageIds[6]);
                                GameCanvas2.drawImageAt(GameCanvas2.centerX + 1, GameCanvas2.diningTop - 3, GameCanvas2.diningImageIds[5]);
                                GameCanvas2.drawImageAt(GameCanvas2.centerX + 51, GameCanvas2.diningTop + 23, GameCanvas2.diningImageIds[5]);
                                GameCanvas2.drawImageAt(GameCanvas2.centerX + 108, GameCanvas2.diningTop + 52, GameCanvas2.diningImageIds[5]);
                                break;

                            case 1:
                                GameCanvas2.drawImageAt(GameCanvas2.centerX - 129, GameCanvas2.diningTop + 57, GameCanvas2.diningImageIds[5]);
                                GameCanvas2.drawImageAt(GameCanvas2.centerX - 79, GameCanvas2.diningTop + 32, GameCanvas2.diningImageIds[5]);
                                GameCanvas2.drawImageAt(GameCanvas2.centerX + 3, GameCanvas2.diningTop + 3, GameCanvas2.diningImageIds[5]);
                                GameCanvas2.drawImageAt(GameCanvas2.centerX - 56, GameCanvas2.diningTop + 13, GameCanvas2.diningImageIds[4]);
                                GameCanvas2.drawImageAt(GameCanvas2.centerX + 84, GameCanvas2.diningTop + 85, 156);
                                GameCanvas2.drawImageAt(GameCanvas2.centerX - 24, GameCanvas2.diningTop + 43, GameCanvas2.diningImageIds[3]);
                                break;

                            case 2:
                                GameCanvas2.drawImageAt(GameCanvas2.centerX + 84, GameCanvas2.diningTop + 85, 156);
                                GameCanvas2.drawImageAt(GameCanvas2.centerX - 121, GameCanvas2.diningTop + 115, 157);
                                break;

                            case 3:
                                GameCanvas2.drawImageAt(GameCanvas2.centerX + 84, GameCanvas2.diningTop + 85, 156);
                                GameCanvas2.drawImageAt(GameCanvas2.centerX - 121, GameCanvas2.diningTop + 115, 157);
                                break;

                            case 4:
                                GameCanvas2.drawImageAt(GameCanvas2.centerX - 148, GameCanvas2.diningTop + 59, GameCanvas2.diningImageIds[4]);
                                GameCanvas2.drawImageAt(GameCanvas2.centerX - 106, GameCanvas2.diningTop + 39, GameCanvas2.diningImageIds[4]);
                                GameCanvas2.drawImageAt(GameCanvas2.centerX - 64, GameCanvas2.diningTop + 20, GameCanvas2.diningImageIds[4]);
                                GameCanvas2.drawImageAt(GameCanvas2.centerX - 37, GameCanvas2.diningTop - 9, GameCanvas2.diningImageIds[3]);
                                GameCanvas2.drawImageAt(GameCanvas2.centerX - 11, GameCanvas2.diningTop - 15, GameCanvas2.diningImageIds[5]);
                                GameCanvas2.drawImageAt(GameCanvas2.centerX + 83, GameCanvas2.diningTop + 27, GameCanvas2.diningImageIds[6]);
                                GameCanvas2.drawImageAt(GameCanvas2.centerX + 84, GameCanvas2.diningTop + 85, 156);
                                GameCanvas2.drawImageAt(GameCanvas2.centerX - 121, GameCanvas2.diningTop + 115, 157);
                                // fall through
                                
                            default:
                        }
                        GameCanvas2.diningTop -= 75;

                        for(int table = 0; table < 6; table++)
                        {
                            GameCanvas2.drawImageAt(GameCanvas2.tablePosX[table] - 18, GameCanvas2.tablePosY[table] - (GameCanvas2.premisesLevel <= 1 ? 12 : 10), GameCanvas2.diningImageIds[2]);
                            if(GameCanvas2.screenState != 3)
                                GameCanvas2.drawImageRegion(GameCanvas2.tablePosX[table] - 2, GameCanvas2.tablePosY[table] - 3, 31, 5 + table * 5, 0, 5, 7);
                        }

                        if(GameCanvas2.screenState != 3 && !GameCanvas2.freePlay)
                        {
                            GameCanvas2.fillRoundRect(-2, 0, 82, 23, 5, 5, 0x3f3f7f);
                            GameCanvas2.fillRoundRect(-1, 1, 80, 21, 5, 5, 0xffffff);
                            GameCanvas2.drawIconSwapped(4, 2, 35);
                            GameCanvas2.drawIconSwapped(26, 14, 34);
                        }
                        if(GameCanvas2.freePlay)
                        {
                            GameCanvas2.fillRoundRect(-2, 0, 82, 13, 5, 5, 0x3f3f7f);
                            GameCanvas2.fillRoundRect(-1, 1, 80, 11, 5, 5, 0xffffff);
                            GameCanvas2.drawIconSwapped(26, 4, 34);
                        }
                        break;

                    case 1:
                        GameCanvas2.fillRectColor(0, 0, GameCanvas2.screenWidth, GameCanvas2.screenHeight, GameCanvas2.levelColors[60 + GameCanvas2.premisesLevel]);
                        for (i = 0; i < GameCanvas2.screenHeight; i += 20)
                            for (int x = 0; x < GameCanvas2.screenWidth; x += 20)
                            {
                                GameCanvas2.fillRectColor(x, i, 10, 10, GameCanvas2.levelColors[65 + GameCanvas2.premisesLevel]);
                                GameCanvas2.fillRectColor(x + 10, i + 10, 10, 10, GameCanvas2.levelColors[65 + GameCanvas2.premisesLevel]);
                            }

                        int headerY = 0;
                        if(GameCanvas2.screenHeight > 220)
                        {
                            for(int x = 0; x < GameCanvas2.screenWidth; x += 12)
                                GameCanvas2.drawImageAt(x, 0, 63);

                            headerY += 44;
                            if(GameCanvas2.roomView != 2)
                                GameCanvas2.fontHeader.drawTextById(773, GameCanvas2.screenWidth - 10, 18, Graphics.VCENTER | Graphics.RIGHT);
                        }
                        for (int x = 0; x < GameCanvas2.screenWidth; x += 4)
                            GameCanvas2.drawImageRegion(x, headerY, GameCanvas2.kitchenImageIds[4], 0, 32, 4, 27);

                        if(!GameCanvas2.freePlay && (GameCanvas2.roomView != 2 || GameCanvas2.screenHeight >= 195))
                        {
                            GameCanvas2.drawImageRegion(GameCanvas2.levelBarX, headerY + 15, 67, 0, 16, 17, 9);
                            GameCanvas2.fillRectColor(GameCanvas2.levelBarX + 30, headerY + 16, GameCanvas2.levelBarWidth + 2, 7, 0xefb284);
                            GameCanvas2.fillRectColor(GameCanvas2.levelBarX + 30, headerY + 16, GameCanvas2.levelBarWidth + 2, 6, 0x5a1c00);
                            GameCanvas2.fillRectColor(GameCanvas2.levelBarX + 31, headerY + 17, GameCanvas2.levelBarWidth, 5, 0xbf715a);
                            drawShadowedText(827, 5, headerY, Graphics.TOP | Graphics.LEFT);
                        }

                        for(int y = GameCanvas2.lowerTablesY + 70; y < GameCanvas2.screenHeight; y += 20)
                        {
                            for(int x = 0; x < GameCanvas2.screenWidth; x += 20)
                            {
                                GameCanvas2.drawImageAt(x, y, 64);
                            }

                        }

                        drawCounterTop(GameCanvas2.centerX - 120, GameCanvas2.lowerTablesY + 32, 240, 42, 2);
                        drawCounterTop(GameCanvas2.centerX - 160, GameCanvas2.lowerTablesY + 53, 69, 43, 2);
                        drawCounterTop(GameCanvas2.centerX + 91, GameCanvas2.lowerTablesY + 53, 69, 43, 2);
                        drawCounterTop(GameCanvas2.centerX - 160, GameCanvas2.lowerTablesY, 320, 32, 0);
                        drawCounterTop(GameCanvas2.centerX - 160, GameCanvas2.lowerTablesY, 69, 53, 1);
                        drawCounterTop(GameCanvas2.centerX + 91, GameCanvas2.lowerTablesY, 69, 53, 1);
                        int colorBase = 35 + GameCanvas2.premisesLevel * 5;
                        GameCanvas2.fillRectColor(GameCanvas2.centerX - 91, GameCanvas2.lowerTablesY + 31, 12, 42, GameCanvas2.levelColors[colorBase + 4]);
                        GameCanvas2.fillRectColor(GameCanvas2.centerX + 80, GameCanvas2.lowerTablesY + 31, 12, 42, GameCanvas2.levelColors[colorBase + 4]);
                        int sideImage = 62;
                        if(GameCanvas2.premisesLevel > 1)
                            sideImage = 65;
                        if(GameCanvas2.premisesLevel > 3)
                            sideImage = 66;
                        GameCanvas2.drawImageRegion(GameCanvas2.centerX - 91, GameCanvas2.lowerTablesY + 26, GameCanvas2.kitchenImageIds[4], 4, 32, 12, 27);
                        GameCanvas2.drawImageRegion(GameCanvas2.centerX + 80, GameCanvas2.lowerTablesY + 26, GameCanvas2.kitchenImageIds[4], 16, 32, 12, 27);
                        GameCanvas2.drawImageRegion(GameCanvas2.centerX - 91, GameCanvas2.lowerTablesY + 73, sideImage, 0, 0, 12, 23);
                        GameCanvas2.drawImageRegion(GameCanvas2.centerX + 80, GameCanvas2.lowerTablesY + 73, sideImage, 12, 0, 12, 23);
                        GameCanvas2.drawImageRegion(GameCanvas2.stationPosX[0] - 4, GameCanvas2.lowerTablesY + 9, 33, 32, 0, 8, 7);
                        GameCanvas2.drawImageRegion(GameCanvas2.stationPosX[1] - 4, GameCanvas2.lowerTablesY + 9, 33, 40, 0, 8, 7);
                        GameCanvas2.drawImageRegion(GameCanvas2.stationPosX[2] - 4, GameCanvas2.lowerTablesY + 9, 33, 48, 0, 8, 7);
                        if(GameCanvas2.extraDoughTable == 1)
                        {
                            drawCounterTop(GameCanvas2.centerX - 79, GameCanvas2.upperTablesY, 158, 32, 0);
                            GameCanvas2.drawImageRegion(GameCanvas2.centerX - 93, GameCanvas2.upperTablesY, GameCanvas2.kitchenImageIds[4], 0, 0, 14, 32);
                            GameCanvas2.drawImageRegion(GameCanvas2.centerX + 79, GameCanvas2.upperTablesY, GameCanvas2.kitchenImageIds[4], 14, 0, 14, 32);
                            GameCanvas2.drawImageRegion(GameCanvas2.stationPosX[0] - 4, GameCanvas2.upperTablesY + 8, 33, 8, 0, 8, 7);
                            GameCanvas2.drawImageRegion(GameCanvas2.stationPosX[1] - 4, GameCanvas2.upperTablesY + 8, 33, 16, 0, 8, 7);
                            GameCanvas2.drawImageRegion(GameCanvas2.stationPosX[2] - 4, GameCanvas2.upperTablesY + 8, 33, 24, 0, 8, 7);
                        }
                        for(int oven = 0; oven < 3; oven++)
                            if(GameCanvas2.ovenOwned[oven] == 0)
                            {
                                GameCanvas2.drawImageAt(GameCanvas2.ovenPosX[oven] - 18, GameCanvas2.ovenRowY, GameCanvas2.kitchenImageIds[2]);
                            } else
                            {
                                GameCanvas2.drawImageAt(GameCanvas2.ovenPosX[oven] - 20, GameCanvas2.ovenRowY, GameCanvas2.kitchenImageIds[1]);
                                GameCanvas2.drawImageRegion(GameCanvas2.ovenPosX[oven] - 4, GameCanvas2.ovenRowY + 10, 33, 56 + (oven << 3), 0, 8, 7);
                            }

                        break;

                    case 2:
                        for(int x = 0; x < GameCanvas2.screenWidth; x += 26)
                            for(int row = 0; row < 6; row++)
                                GameCanvas2.drawImageAt(x, GameCanvas2.centerY - 73 + row * 26, 206);

                        GameCanvas2.fillRectColor(GameCanvas2.centerX - 120, GameCanvas2.centerY - 73, 240, 1, 0);
                        GameCanvas2.fillRectColor(GameCanvas2.centerX - 120, GameCanvas2.centerY + 83, 240, 1, 0);
                        GameCanvas2.drawImageRegion(GameCanvas2.centerX - 55, GameCanvas2.centerY - 68, 202, 0, 0, 5, 19);
                        for(int piece = 0; piece < 10; piece++)
                            GameCanvas2.drawImageRegion((GameCanvas2.centerX - 50) + piece * 10, GameCanvas2.centerY - 68, 202, 3, 0, 10, 19);

                        GameCanvas2.drawImageRegion(GameCanvas2.centerX + 50, GameCanvas2.centerY - 68, 202, 11, 0, 5, 19);
                        GameCanvas2.drawImageAt(GameCanvas2.centerX - 40, GameCanvas2.centerY - 46, 191);
                        drawToppingKeypad(GameCanvas2.centerX - 56, GameCanvas2.centerY + 14);
                        break;
                } // end switch
                break;

            case 8:
                GameCanvas2.clearScreen(0xffffff);
                for(int row = 0; row < 13; row++)
                {
                    for(int col = 0; col < 16; col++)
                    {
                        int srcX = (floorTileMap[(row << 4) + col] - 1) * 20;
                        int srcY = 0;
                        int srcWidth = 20;
                        int srcHeight = 20;
                        GameCanvas2.drawImageRegion(GameCanvas2.centerX - 160 + col * 20, GameCanvas2.centerY - 170 + row * 20, 186, srcX, srcY, srcWidth, srcHeight);
                    }

                }

                GameCanvas2.drawImageAt(GameCanvas2.centerX - 76, GameCanvas2.centerY - 124, 36);
                if(GameCanvas2.screenHeight > 200)
                    drawTitleBar(772);
                break;

            case 10:
            case 11:
            case 12:
            case 13:
                int areaHeight = GameCanvas2.screenHeight - 13 - 60;
                GameCanvas2.shopTop = 0;
                if(GameCanvas2.screenHeight > 200)
                {
                    areaHeight -= 40;
                    GameCanvas2.shopTop = 40;
                }
                GameCanvas2.shopTop += areaHeight / 2 - 120;
                for(int row = 0; row < 13; row++)
                {
                    for(int col = 0; col < 16; col++)
                    {
                        int tileX = GameCanvas2.centerX - 160 + col * 20;
                        int tileY = GameCanvas2.shopTop + row * 20;
                        int tileImage = 186 + GameCanvas2.townPlace;
                        int srcX = (floorTileMap[(row << 4) + col] - 1) * 20;
                        int srcY = 0;
                        int l = 20;
                        int srcHeight = 20;
                        GameCanvas2.drawImageRegion(tileX, tileY, tileImage, srcX, srcY, l, srcHeight);
                    }

                }

                if(screen == 10)
                {
                    GameCanvas2.drawImageAt(GameCanvas2.centerX - 90, GameCanvas2.shopTop + 23 + 70, GameCanvas2.extraIds[3]);
                    GameCanvas2.drawImageAt(GameCanvas2.centerX - 6, GameCanvas2.shopTop - 19 + 70, GameCanvas2.extraIds[3]);
                    GameCanvas2.drawImageRegion(GameCanvas2.centerX - 101, GameCanvas2.shopTop + 55 + 70, GameCanvas2.extraIds[2], 19, 0, 13, 42);
                    GameCanvas2.drawImageRegion(GameCanvas2.centerX - 50, GameCanvas2.shopTop + 30 + 70, GameCanvas2.extraIds[2], 19, 0, 13, 42);
                    GameCanvas2.drawImageRegion(GameCanvas2.centerX - 17, GameCanvas2.shopTop + 13 + 70, GameCanvas2.extraIds[2], 19, 0, 13, 42);
                    GameCanvas2.drawImageRegion(GameCanvas2.centerX + 34, GameCanvas2.shopTop - 13 + 70, GameCanvas2.extraIds[2], 19, 0, 13, 42);
                    GameCanvas2.drawImageAt(GameCanvas2.centerX - 89, GameCanvas2.shopTop + 69 + 70, 174);
                    GameCanvas2.drawImageAt(GameCanvas2.centerX + 12, GameCanvas2.shopTop + 19 + 70, 174);
                    GameCanvas2.drawImageAt(GameCanvas2.centerX - 38, GameCanvas2.shopTop + 44 + 70, 174);
                    GameCanvas2.drawImageAt(GameCanvas2.centerX - 26, GameCanvas2.shopTop + 29 + 70, 9);
                    GameCanvas2.drawImageAt(GameCanvas2.centerX - 76, GameCanvas2.shopTop + 64 + 70, 179);
                    GameCanvas2.drawImageAt(GameCanvas2.centerX + 37, GameCanvas2.shopTop + 19 + 70, 179);
                    drawWaiter(GameCanvas2.centerX, GameCanvas2.shopTop + 150, 9);
                } else
                if(screen == 11)
                {
                    for(int col = 0; col < 7; col++)
                    {
                        for(int row = 0; row < 7 - col; row++)
                            GameCanvas2.drawImageRegion(GameCanvas2.centerX - 140 + col * 40, GameCanvas2.shopTop + row * 20, 173, (col % 3) * 20, 0, 20, 20);

                    }

                    GameCanvas2.drawImageAt(GameCanvas2.centerX - 80, GameCanvas2.shopTop + 1 + 70, 177);
                    GameCanvas2.drawImageAt(GameCanvas2.centerX + 24, GameCanvas2.shopTop - 1 + 70, 182);
                    GameCanvas2.drawImageAt(GameCanvas2.centerX + 62, GameCanvas2.shopTop - 8 + 70, 182);
                    GameCanvas2.drawImageAt(GameCanvas2.centerX - 38, GameCanvas2.shopTop + 26 + 70, 172);
                    GameCanvas2.drawImageAt(GameCanvas2.centerX - 26, GameCanvas2.shopTop + 11 + 70, 10);
                    drawWaiter(GameCanvas2.centerX, GameCanvas2.shopTop + 135, 9);
                } else
                if(screen == 12)
                {
                    GameCanvas2.drawImageAt(GameCanvas2.centerX - 114, GameCanvas2.shopTop + 17 + 70, 184);
                    GameCanvas2.drawImageAt(GameCanvas2.centerX - 94, GameCanvas2.shopTop - 12 + 70, 184);
                    GameCanvas2.drawImageAt(GameCanvas2.centerX - 54, GameCanvas2.shopTop - 4 + 70, 184);
                    GameCanvas2.drawImageAt(GameCanvas2.centerX - 34, GameCanvas2.shopTop - 28 + 70, 184);
                    GameCanvas2.drawImageAt(GameCanvas2.centerX - 94, GameCanvas2.shopTop - 1 + 70, 183);
                    GameCanvas2.drawImageAt(GameCanvas2.centerX + 6, GameCanvas2.shopTop - 51 + 70, 183);
                    GameCanvas2.drawImageAt(GameCanvas2.centerX + 24, GameCanvas2.shopTop - 1 + 70, 182);
                    GameCanvas2.drawImageAt(GameCanvas2.centerX + 62, GameCanvas2.shopTop - 8 + 70, 182);
                    GameCanvas2.drawImageAt(GameCanvas2.centerX - 21, GameCanvas2.shopTop + 19 + 70, 178);
                    GameCanvas2.drawImageAt(GameCanvas2.centerX - 9, GameCanvas2.shopTop + 4 + 70, 11);
                    drawWaiter(GameCanvas2.centerX - 30, GameCanvas2.shopTop + 126, 0);
                } else
                if(screen == 13)
                {
                    GameCanvas2.drawImageAt(GameCanvas2.centerX - 89, GameCanvas2.shopTop - 6 + 70, 176);
                    GameCanvas2.drawImageAt(GameCanvas2.centerX + 5, GameCanvas2.shopTop - 53 + 70, 176);
                    GameCanvas2.drawImageAt(GameCanvas2.centerX - 56, GameCanvas2.shopTop + 19 + 70, 181);
                    GameCanvas2.drawImageAt(GameCanvas2.centerX - 4, GameCanvas2.shopTop - 8 + 70, 181);
                    GameCanvas2.drawImageAt(GameCanvas2.centerX - 47, GameCanvas2.shopTop - 18 + 70, 185);
                    GameCanvas2.drawImageAt(GameCanvas2.centerX + 40, GameCanvas2.shopTop - 7 + 70, 230);
                    GameCanvas2.drawImageAt(GameCanvas2.centerX + 65, GameCanvas2.shopTop - 3 + 70, 233);
                    GameCanvas2.drawImageAt(GameCanvas2.centerX - 38, GameCanvas2.shopTop + 26 + 70, 175);
                    GameCanvas2.drawImageAt(GameCanvas2.centerX - 26, GameCanvas2.shopTop + 11 + 70, 14);
                    drawWaiter(GameCanvas2.centerX + 5, GameCanvas2.shopTop + 134, 9);
                }
                if(shopPanelOpen)
                {
                    int panelTop = (GameCanvas2.screenHeight - GameCanvas2.layoutWidth) - 13;
                    int overhang = 0;
                    if((GameCanvas2.screenWidth < 188 && screen == 11) || GameCanvas2.screenWidth < 140)
                        overhang = 6;
                    int fullWidth = GameCanvas2.screenWidth + overhang * 2;
                    int frameHeight = GameCanvas2.layoutWidth;
                    int frameWidth = fullWidth;
                    int frameTop = panelTop;
                    int frameLeft = 0 - overhang;
                    for (int dx = 10; dx < frameWidth - 10; dx += 10) {
						GameCanvas2.drawImageRegion(frameLeft + dx, frameTop, 171, 6, 0, 10, 22);
						GameCanvas2.drawImageRegion(frameLeft + dx, frameTop + frameHeight - 16, 171, 6, 32, 10, 16);
					}


                    for(int y = frameTop + 22; y < (frameTop + frameHeight) - 16; y += 10)
                    {
                        GameCanvas2.drawImageRegion(frameLeft, y, 171, 0, 22, 6, 10);
                        GameCanvas2.drawImageRegion(frameLeft + frameWidth - 6, y, 171, 16, 22, 6, 10);
                    }

                    GameCanvas2.drawImageRegion(frameLeft, frameTop, 171, 0, 0, 10, 22);
                    GameCanvas2.drawImageRegion(frameLeft + frameWidth - 10, frameTop, 171, 12, 0, 10, 22);
                    GameCanvas2.drawImageRegion(frameLeft, frameTop + frameHeight - 16, 171, 0, 32, 10, 16);
                    GameCanvas2.drawImageRegion(frameLeft + frameWidth - 10, frameTop + frameHeight - 16, 171, 12, 32, 10, 16);
                    GameCanvas2.fillRectColor(frameLeft + 5, frameTop + 22, frameWidth - 10, frameHeight - 34, 0xf8f0e0);
                    GameCanvas2.fillRoundRect(GameCanvas2.centerX - GameCanvas2.moneyBoxWidth / 2, (panelTop + GameCanvas2.layoutWidth) - 11, GameCanvas2.moneyBoxWidth, 9, 5, 5, 0x5f3f3f);
                    GameCanvas2.drawIconSwapped((GameCanvas2.centerX - GameCanvas2.moneyBoxWidth / 2) + 2, (panelTop + GameCanvas2.layoutWidth) - 10, 38);
                    switch(screen)
                    {
                        case 10:
                            for(int slot = 0; slot < 4; slot++)
                                GameCanvas2.fillRectColor((GameCanvas2.centerX - 56) + slot * 29, panelTop + GameCanvas2.dateBoxWidth, 26, 26, 0x7fdfbf);

                            GameCanvas2.fillRectColor(GameCanvas2.centerX - 62, panelTop + 70, 124, 60, 0xa0d0c8);
                            GameCanvas2.fillRectColor(GameCanvas2.centerX - 62, panelTop + 54, 74, 15, 0x60b0a0);
                            GameCanvas2.drawImageRegion(GameCanvas2.centerX + 12, panelTop + 54, 169, 0, 21, 22, 16);
                            GameCanvas2.fillRoundRect(GameCanvas2.centerX + 14, panelTop + 57, 47, 9, 5, 5, 0x1f3f3f);
                            GameCanvas2.drawIconSwapped(GameCanvas2.centerX + 16, panelTop + 58, 38);
                            break;

                        case 11:
                            for(int slot = 0; slot < 6; slot++)
                            {
                                GameCanvas2.fillRoundRect((GameCanvas2.centerX - 62) + slot * 21, panelTop + 24, 20, 31, 5, 5, 0xbfffbf);
                                GameCanvas2.fillRectColor((GameCanvas2.centerX - 61) + slot * 21, panelTop + 39, 18, 7, 0x7fdfbf);
                                GameCanvas2.fillRectColor((GameCanvas2.centerX - 61) + slot * 21, panelTop + 47, 18, 7, 0x7fdfbf);
                            }

                            GameCanvas2.fillRectColor(GameCanvas2.centerX - 64, panelTop + 57, 128, 35, 0x60b0a0);
                            for(int slot = 0; slot < 6; slot++)
                            {
                                GameCanvas2.fillRoundRect((GameCanvas2.centerX - 62) + slot * 21, panelTop + 59, 20, 31, 5, 5, slot != 5 ? 0xbfffbf : 0xffde52);
                                if(slot < 5)
                                {
                                    GameCanvas2.fillRectColor((GameCanvas2.centerX - 61) + slot * 21, panelTop + 74, 18, 7, 0xffffff);
                                    GameCanvas2.fillRectColor((GameCanvas2.centerX - 61) + slot * 21, panelTop + 82, 18, 7, 0xffffff);
                                }
                            }

                            GameCanvas2.fillRectColor(GameCanvas2.centerX - 64, panelTop + 94, 108, 15, 0x60b0a0);
                            GameCanvas2.drawImageRegion(GameCanvas2.centerX + 42, panelTop + 94, 169, 0, 21, 22, 16);
                            GameCanvas2.fillRectColor(GameCanvas2.centerX - 64, panelTop + 110, 128, 15, 0xa0d0c8);
                            GameCanvas2.fillRoundRect((GameCanvas2.centerX + 64) - 37, panelTop + 97, 36, 9, 5, 5, 0x1f3f3f);
                            GameCanvas2.fillRoundRect((GameCanvas2.centerX - 37) - 25, panelTop + 113, 47, 9, 5, 5, 0x1f3f3f);
                            GameCanvas2.fillRoundRect((GameCanvas2.centerX + 45) - 24, panelTop + 113, 42, 9, 5, 5, 0xffffff);
                            GameCanvas2.drawIconSwapped(GameCanvas2.centerX + 29, panelTop + 98, 38);
                            GameCanvas2.drawIconSwapped(GameCanvas2.centerX - 60, panelTop + 114, 38);
                            GameCanvas2.gfx.setColor(0);
                            GameCanvas2.gfx.drawLine((GameCanvas2.centerX + 63) - 24, panelTop + 119, (GameCanvas2.centerX + 67) - 24, panelTop + 115);
                            GameCanvas2.drawNumber(GameCanvas2.storageLimit, 32, (GameCanvas2.centerX + 47 + 35) - 24, panelTop + 115, 4, 5, 0, 0);
                            break;

                        case 12:
                            GameCanvas2.fillRectColor(GameCanvas2.centerX - 60, panelTop + 25, 36, 42, 0xffdf7f);
                            GameCanvas2.fillRectColor(GameCanvas2.centerX - 23, panelTop + 25, 65, 15, 0x60b0a0);
                            GameCanvas2.drawImageRegion(GameCanvas2.centerX + 42, panelTop + 25, 169, 0, 21, 21, 15);
                            GameCanvas2.fillRoundRect(GameCanvas2.centerX - 1, panelTop + 42, 62, 9, 5, 5, 0x1f3f3f);
                            GameCanvas2.drawIconSwapped(GameCanvas2.centerX + 1, panelTop + 43, 38);
                            GameCanvas2.fillRectColor(GameCanvas2.centerX - 60, panelTop + 70, 120, 61, 0xa0d0c8);
                            break;

                        case 13:
                            GameCanvas2.fillRectColor(GameCanvas2.centerX + 19, panelTop + 69, 43, 11, 0xa0d0c8);
                            GameCanvas2.fillRectColor(GameCanvas2.centerX - 60, panelTop + 83, 120, 44, 0xa0d0c8);
                            GameCanvas2.fillRectColor(GameCanvas2.centerX - 60, panelTop + 67, 72, 15, 0x60b0a0);
                            GameCanvas2.drawImageRegion(GameCanvas2.centerX + 12, panelTop + 67, 169, 0, 21, 21, 15);
                            GameCanvas2.fillRoundRect(GameCanvas2.centerX + 14, panelTop + 70, 47, 9, 5, 5, 0x1f3f3f);
                            GameCanvas2.drawIconSwapped(GameCanvas2.centerX + 16, panelTop - 146 + 71, 38);
                            int itemX = GameCanvas2.centerX - ((GameCanvas2.adCellWidth << 2) + GameCanvas2.adCellGap * 3) / 2;
                            int itemY = panelTop + GameCanvas2.dateBoxWidth;
                            for(int kind = 0; kind < 4; kind++)
                            {
                                GameCanvas2.fillRectColor(itemX, itemY, GameCanvas2.adCellWidth, GameCanvas2.adCellHeight, 0x7fdfbf);
                                GameCanvas2.setClipRect(itemX + 1, itemY + 1, GameCanvas2.adCellWidth - 2, GameCanvas2.adCellHeight - 2);
                                GameCanvas2.drawImageAnchored(itemX + GameCanvas2.adCellWidth / 2, itemY + GameCanvas2.adCellHeight / 2, 230 + kind, Graphics.VCENTER | Graphics.HCENTER);
                                GameCanvas2.gfx.setClip(0, 0, GameCanvas2.screenWidth, GameCanvas2.screenHeight);
                                itemX += GameCanvas2.adCellWidth + GameCanvas2.adCellGap;
                            }

                            GameCanvas2.gfx.setClip(0, 0, GameCanvas2.screenWidth, GameCanvas2.screenHeight);
                            break;
                    } // end switch
                }
                if(GameCanvas2.screenHeight > 200)
                    drawTitleBar((screen + 767) - 10);
                break;

            case 61:
                drawMarketDayBackdrop();
                GameCanvas2.fillRectColor(GameCanvas2.centerX - 64, GameCanvas2.centerY - 73, 128, 146, 0xdfdfbf);
                for(int row = 0; row < 4; row++)
                {
                    for(int col = 0; col < 6; col++)
                    {
                        GameCanvas2.fillRectColor((GameCanvas2.centerX - 64) + col * 20, (GameCanvas2.centerY - 73) + row * 20, 10, 10, 0xededd7);
                        GameCanvas2.fillRectColor((GameCanvas2.centerX - 64) + 10 + col * 20, (GameCanvas2.centerY - 73) + 10 + row * 20, 10, 10, 0xededd7);
                    }

                }

                GameCanvas2.fillRectColor(GameCanvas2.centerX - 64, GameCanvas2.centerY, 128, 1, 0xbfbf7f);
                GameCanvas2.fillRectColor(GameCanvas2.centerX - 64, GameCanvas2.centerY + 1, 128, 1, 0xdfbf3f);
                GameCanvas2.fillRectColor(GameCanvas2.centerX - 64, GameCanvas2.centerY + 2, 128, 5, 0xbf7f3f);
                GameCanvas2.fillRectColor(GameCanvas2.centerX - 64, GameCanvas2.centerY + 7, 128, 1, 0x9f3f3f);
                GameCanvas2.fillRectColor(GameCanvas2.centerX - 64, GameCanvas2.centerY + 8, 128, 1, 0x5f3f3f);
                for(int row = 0; row < 2; row++)
                {
                    for(int col = 0; col < 4; col++)
                        GameCanvas2.drawImageAt((GameCanvas2.centerX - 64) + col * 30, GameCanvas2.centerY + 9 + row * 33, GameCanvas2.miniGameImageIds[1]);

                }

                for(int col = 0; col < 3; col++)
                {
                    GameCanvas2.drawImageRegion((GameCanvas2.centerX - 54) + col * 31, GameCanvas2.centerY - 73, GameCanvas2.miniGameImageIds[0], 3, 0, 25, 8);
                    for(int row = 0; row < 6; row++)
                        GameCanvas2.drawImageRegion((GameCanvas2.centerX - 54) + col * 31, (GameCanvas2.centerY - 65) + row * 10, GameCanvas2.miniGameImageIds[0], 3, 8, 25, 10);

                    GameCanvas2.drawImageRegion((GameCanvas2.centerX - 57) + col * 31, GameCanvas2.centerY - 7, GameCanvas2.miniGameImageIds[0], 0, 18, 31, 35);
                }

                GameCanvas2.drawImageRegion(GameCanvas2.centerX - 64, GameCanvas2.centerY + 5, GameCanvas2.miniGameImageIds[0], 62, 43, 7, 23);
                GameCanvas2.drawImageRegion(GameCanvas2.centerX + 36, GameCanvas2.centerY + 5, GameCanvas2.miniGameImageIds[0], 69, 43, 7, 23);
                GameCanvas2.fillRectColor(GameCanvas2.centerX + 40, GameCanvas2.centerY - 73, 1, 146, 0x1f5f3f);
                GameCanvas2.fillRectColor(GameCanvas2.centerX + 41, GameCanvas2.centerY - 73, 23, 146, 0xdfff7f);
                GameCanvas2.fillRectColor(GameCanvas2.centerX + 42, GameCanvas2.centerY - 73, 22, 21, 0xbfdf7f);
                for(int row = 0; row < 7; row++)
                    GameCanvas2.fillRectColor(GameCanvas2.centerX + 42, (GameCanvas2.centerY - 50) + row * 19, 22, 17, 0xbfdf7f);

                for(int row = 0; row < 7; row++)
                    GameCanvas2.fillRectColor(GameCanvas2.centerX + 41, (GameCanvas2.centerY - 52) + row * 19, 23, 1, 0x7fbf3f);

                GameCanvas2.drawImageRegion(GameCanvas2.centerX + 28, GameCanvas2.centerY - 72, GameCanvas2.miniGameImageIds[0], 0, 53, 32, 13);
                GameCanvas2.drawImageRegion(GameCanvas2.centerX + 43, GameCanvas2.centerY - 58, GameCanvas2.miniGameImageIds[0], 31, 46, 20, 5);
                for(int row = 0; row < 6; row++)
                    GameCanvas2.drawImageRegion(GameCanvas2.centerX + 43, (GameCanvas2.centerY - 49) + row * 19, row + 195, 0, 0, 17, 15);

                GameCanvas2.drawImageRegion(GameCanvas2.centerX - 57, GameCanvas2.centerY + 55, GameCanvas2.miniGameImageIds[0], 31, 0, 65, 18);
                GameCanvas2.drawImageRegion(GameCanvas2.centerX + 7, GameCanvas2.centerY + 55, GameCanvas2.miniGameImageIds[0], 31, 0, 33, 18);
                break;

            case 62:
                drawMarketDayBackdrop();
                GameCanvas2.fillRectColor(GameCanvas2.centerX - 64, GameCanvas2.centerY - 73, 128, 96, 0x55);
                GameCanvas2.fillRectColor(GameCanvas2.centerX - 64, GameCanvas2.centerY + 23, 128, 4, 0x06066c);
                GameCanvas2.fillRectColor(GameCanvas2.centerX - 64, GameCanvas2.centerY + 27, 128, 4, 0x3f1f7f);
                GameCanvas2.fillRectColor(GameCanvas2.centerX - 64, GameCanvas2.centerY + 31, 128, 4, 0x5d1090);
                GameCanvas2.fillRectColor(GameCanvas2.centerX - 64, GameCanvas2.centerY + 35, 128, 4, 0x7217af);
                GameCanvas2.fillRectColor(GameCanvas2.centerX - 64, GameCanvas2.centerY + 39, 128, 14, 0x7f3fbf);
                GameCanvas2.drawImageRegion(GameCanvas2.centerX - 59, GameCanvas2.centerY - 56, GameCanvas2.miniGameImageIds[1], 14, 0, 36, 31);
                GameCanvas2.drawImageRegion(GameCanvas2.centerX - 15, GameCanvas2.centerY - 49, GameCanvas2.miniGameImageIds[1], 14, 0, 36, 31);
                GameCanvas2.drawImageRegion(GameCanvas2.centerX + 22, GameCanvas2.centerY - 66, GameCanvas2.miniGameImageIds[1], 14, 0, 36, 31);
                GameCanvas2.drawImageRegion(GameCanvas2.centerX - 50, GameCanvas2.centerY - 16, GameCanvas2.miniGameImageIds[1], 14, 0, 36, 31);
                GameCanvas2.drawImageRegion(GameCanvas2.centerX + 6, GameCanvas2.centerY - 17, GameCanvas2.miniGameImageIds[1], 14, 0, 36, 31);
                GameCanvas2.drawImageRegion(GameCanvas2.centerX - 64, GameCanvas2.centerY + 33, GameCanvas2.miniGameImageIds[0], 21, 59, 41, 21);
                GameCanvas2.drawImageRegion(GameCanvas2.centerX + 44, GameCanvas2.centerY + 41, GameCanvas2.miniGameImageIds[0], 62, 59, 20, 21);
                GameCanvas2.drawImageRegion(GameCanvas2.centerX - 23, GameCanvas2.centerY + 48, GameCanvas2.miniGameImageIds[0], 15, 80, 68, 6);
                GameCanvas2.fillRectColor(GameCanvas2.centerX - 64, GameCanvas2.centerY + 54, 5, 4, 0);
                for(int piece = 0; piece < 7; piece++)
                    GameCanvas2.drawImageRegion((GameCanvas2.centerX - 60) + piece * 15, GameCanvas2.centerY + 54, GameCanvas2.miniGameImageIds[0], 0, 78, 15, 8);

                GameCanvas2.fillRectColor(GameCanvas2.centerX - 64, GameCanvas2.centerY + 62, 128, 11, 0x3c9c12);
                GameCanvas2.fillRectColor(GameCanvas2.centerX - 64, GameCanvas2.centerY + 58, 4, 4, 0x3c9c12);
                GameCanvas2.drawImageRegion(GameCanvas2.centerX - 64, GameCanvas2.centerY + 51, GameCanvas2.miniGameImageIds[0], 16, 34, 16, 10);
                if(bigShowOn == 1)
                    GameCanvas2.drawImageRegion(GameCanvas2.centerX - 58, GameCanvas2.centerY + 55, GameCanvas2.miniGameImageIds[0], 0, 43, 16, 15);
                GameCanvas2.drawImageRegion(GameCanvas2.centerX - 26, GameCanvas2.centerY + 58, GameCanvas2.miniGameImageIds[0], 34, 44, 16, 15);
                GameCanvas2.drawImageRegion((GameCanvas2.centerX - 26) + 19, GameCanvas2.centerY + 58, GameCanvas2.miniGameImageIds[0], 50, 44, 16, 15);
                GameCanvas2.drawImageRegion((GameCanvas2.centerX - 26) + 38, GameCanvas2.centerY + 58, GameCanvas2.miniGameImageIds[0], 66, 44, 16, 15);
                break;

            case 65:
                GameCanvas2.drawTiledBackground(127, 0, 0, GameCanvas2.screenWidth, GameCanvas2.screenHeight);
                GameCanvas2.fillRoundRect(GameCanvas2.centerX - 101, GameCanvas2.centerY - 31, 202, 28, 10, 10, 0xf05838);
                GameCanvas2.fillRoundRect(GameCanvas2.centerX - 96, GameCanvas2.centerY - 29, 192, 24, 10, 10, 0xf8d888);
                GameCanvas2.fillRoundRect(GameCanvas2.centerX - 95, GameCanvas2.centerY - 28, 190, 22, 10, 10, 0xffffff);
                GameCanvas2.drawImageAt(GameCanvas2.centerX - 41, GameCanvas2.centerY - 81, 191);
                break;

            case 66:
                GameCanvas2.drawTiledBackground(127, 0, 0, GameCanvas2.screenWidth, GameCanvas2.screenHeight);
                GameCanvas2.fillRoundRect(GameCanvas2.centerX - 101, GameCanvas2.centerY - 98, 202, 28, 10, 10, 0xf05838);
                GameCanvas2.fillRoundRect(GameCanvas2.centerX - 96, GameCanvas2.centerY - 96, 192, 24, 10, 10, 0xf8d888);
                GameCanvas2.fillRoundRect(GameCanvas2.centerX - 95, GameCanvas2.centerY - 95, 190, 22, 10, 10, 0xffffff);
                GameCanvas2.drawImageRegion(GameCanvas2.centerX - 55, GameCanvas2.centerY - 68, 202, 0, 0, 5, 19);
                for(int piece = 0; piece < 10; piece++)
                    GameCanvas2.drawImageRegion((GameCanvas2.centerX - 50) + piece * 10, GameCanvas2.centerY - 68, 202, 3, 0, 10, 19);

                GameCanvas2.drawImageRegion(GameCanvas2.centerX + 50, GameCanvas2.centerY - 68, 202, 11, 0, 5, 19);
                GameCanvas2.drawImageAt(GameCanvas2.centerX - 40, GameCanvas2.centerY - 46, 191);
                GameCanvas2.drawImageAt((GameCanvas2.centerX - 40) + 9, (GameCanvas2.centerY - 46) + 20, 193);
                GameCanvas2.drawImageAt((GameCanvas2.centerX - 40) + 9, (GameCanvas2.centerY - 46) + 6, 192);
                drawToppingKeypad(GameCanvas2.centerX - 56, GameCanvas2.centerY + 14);
                if(GameCanvas2.screenHeight >= 290)
                {
                    int tileCount = GameCanvas2.screenWidth / 12 + 1;
                    for(int col = 0; col < tileCount; col++)
                        GameCanvas2.drawImageAt(0 + col * 12, 0, 63);

                    GameCanvas2.fontHeader.drawTextById(849, GameCanvas2.centerX, 20, Graphics.VCENTER | Graphics.HCENTER);
                }
                break;

            case 67:
                GameCanvas2.drawTiledBackground(127, 0, 0, GameCanvas2.screenWidth, GameCanvas2.screenHeight);
                drawRecipePizza(GameCanvas2.centerX - 41, GameCanvas2.centerY - 91, 16);
                if(GameCanvas2.screenHeight >= 240)
                    GameCanvas2.fontHeader.drawTextById(849, GameCanvas2.centerX, GameCanvas2.centerY - 61, Graphics.VCENTER | Graphics.HCENTER);
                break;

            default:
                break;
        }
        GameCanvas2.gfx = cache_gfx;
    }

    // Reads a length-prefixed byte block from resource 259 at the current offset.
    private static byte[] readBytes() {
        byte[] lenBuf = {0};
        ResourceLoader.readEntry(259, lenBuf, 0, tableOffset++, 1);
        if (lenBuf[0] == 0) return emptyBytes;
        byte[] data = new byte[lenBuf[0]];
        ResourceLoader.readEntry(259, data, 0, tableOffset, lenBuf[0]);
        tableOffset += lenBuf[0];
        return data;
    }

    // Reads a count followed by that many length-prefixed byte blocks.
    private static byte[][] readByteArrays() {
        byte[] lenBuf = {0};
        ResourceLoader.readEntry(259, lenBuf, 0, tableOffset++, 1);
        byte[][] rows = new byte[lenBuf[0]][];
        for (int i = 0; i < lenBuf[0]; i++) {
            rows[i] = readBytes();
        }
        return rows;
    }

    // Reads a count followed by that many big-endian 32-bit integers.
    private static int[] readInts() {
        byte[] lenBuf = {0};
        ResourceLoader.readEntry(259, lenBuf, 0, tableOffset++, 1);
        byte[] raw = new byte[lenBuf[0] << 2];
        ResourceLoader.readEntry(259, raw, 0, tableOffset, lenBuf[0] << 2);
        tableOffset += lenBuf[0] << 2;
        int[] values = new int[lenBuf[0]];
        int pos = 0;
        for (int k = 0; k < lenBuf[0]; k++) {
            values[k] = (raw[pos++] & 0xff) << 24;
            values[k] |= (raw[pos++] & 0xff) << 16;
            values[k] |= (raw[pos++] & 0xff) << 8;
            values[k] |= raw[pos++] & 0xff;
        }
        return values;
    }

    public GameScreen() {
        rng = new Random(System.currentTimeMillis());
        fontDark = new BitmapFont(260, 261, 0, 0, 0);
        fontLight = new BitmapFont(260, 261, 255, 255, 255);
        fontHeader = fontDark;
        fontMenu = fontDark;
        fontSoftKeys = fontLight;
        floorTileMap = ResourceLoader.readEntry(253, null, 0, 0, 0);
        storyTextStarts = ResourceLoader.readEntry(254, null, 0, 0, 0);
        storyFlags = ResourceLoader.readEntry(255, null, 0, 0, 0);
        storyPlaces = ResourceLoader.readEntry(256, null, 0, 0, 0);
        storyPortraits = ResourceLoader.readEntry(257, null, 0, 0, 0);
        iconTable = ResourceLoader.readEntry(258, null, 0, 0, 0);
        keypadIngredients = readByteArrays();
        recipeToppings = readByteArrays();
        toppingGroups = readBytes();
        rowKinds = readBytes();
        dropSpotsX = readBytes();
        dropSpotsY = readBytes();
        cheeseSpotsX = readBytes();
        cheeseSpotsY = readBytes();
        spots1X = readBytes();
        spots1Y = readBytes();
        spots4X = readBytes();
        spots4Y = readBytes();
        spots12X = readBytes();
        spots12Y = readBytes();
        spots20X = readBytes();
        spots20Y = readBytes();
        spots5X = readBytes();
        spots5Y = readBytes();
        spots13X = readBytes();
        spots13Y = readBytes();
        patienceTable = readByteArrays();
        rowBasics = readByteArrays();
        recipeTiers = readBytes();
        kindLevelRows = readBytes();
        introSpeakers = readBytes();
        storySpeakers = readByteArrays();
        sceneSpeakers = readByteArrays();
        sizeTable = readBytes();
        ratingPieces = readBytes();
        arrivalGaps = readBytes();
        levelColors = readInts();
        levelThresholds = readInts();
        pizzaCosts = readInts();
        grocerPrices = readInts();
        levelUpScores = readInts();
        premisesPrices = readInts();
        salePrices = readInts();
        adPrices = readInts();
        storageLimits = readInts();
        priceList = readInts();
        townNodes = readInts();
        resetTextScrolls();
        keyLocked = false;
        recordScores[0] = 0;
        recordScores[1] = 0;
        loadConfig();
        readDate();
        screenState = 31;
        splashImage = 262;
        splashTicks = 0;
    }
    private static int id;

    static void processInput() {
        if (dispatchPending) {
            int key;
            switch (key = pendingKey) {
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
                    handleMenuKey(key);
                    break;
                case 3:
                    switch (key) {
                        case 5:
                        case 10:
                        case 12:
                            if (GameCanvas2.panelLine < GameCanvas2.bufferLineCount - 3) {
                                GameCanvas2.panelLine += 3;
                                break dispatch;
                            }
                            GameCanvas2.panelLine = 0;
                            if (GameCanvas2.introScene == 1) {
                                if (GameCanvas2.dialogStep < 18) {
                                    GameCanvas2.dialogStep++;
                                    GameCanvas2.loadTextLine(43 + GameCanvas2.dialogStep, GameCanvas2.screenWidth - 16);
                                    break dispatch;
                                }
                                if (GameCanvas2.dialogStep == 18) {
                                    GameCanvas2.dialogOn = 0;
                                    GameCanvas2.dialogStep++;
                                    GameCanvas2.wipeState = 2;
                                }
                                break dispatch;
                            }
                            if (GameCanvas2.introScene == 2) {
                                if (GameCanvas2.dialogStep < 25) {
                                    GameCanvas2.dialogStep++;
                                    GameCanvas2.loadTextLine(43 + GameCanvas2.dialogStep, GameCanvas2.screenWidth - 16);
                                    break dispatch;
                                }
                                if (GameCanvas2.dialogStep == 25) {
                                    GameCanvas2.dialogOn = 0;
                                    GameCanvas2.dialogStep++;
                                    GameCanvas2.wipeState = 2;
                                }
                                break dispatch;
                            }
                            if (GameCanvas2.introScene == 3) {
                                if (GameCanvas2.dialogStep < 38) {
                                    GameCanvas2.dialogStep++;
                                    GameCanvas2.loadTextLine(43 + GameCanvas2.dialogStep, GameCanvas2.screenWidth - 16);
                                } else if (GameCanvas2.dialogStep == 38) {
                                    GameCanvas2.dialogOn = 0;
                                    GameCanvas2.dialogStep++;
                                    GameCanvas2.wipeState = 2;
                                }
                            }
                            break dispatch;
                        case 11:
                            GameCanvas2.dialogStep = 28;
                            GameCanvas2.wipeState = 2;
                            break dispatch;
                        default:
                            break dispatch;
                    }
                case 4:
                    if (GameCanvas2.stepPhase != 1) {
                        if (GameCanvas2.dayStage == 0) {
                            if (key != 10 && key != 12 && key != 5) {
                                break;
                            }
                            GameCanvas2.dayStage = 1;
                            break;
                        }
                        if (GameCanvas2.cheatMode) {
                            switch (key) {
                                case 1:
                                    GameCanvas2.cash += 1000000;
                                    break;
                                case 2:
                                    GameCanvas2.marketShare += 100;
                                    if (GameCanvas2.marketShare > 1000) {
                                        GameCanvas2.marketShare = 1000;
                                    }
                                    GameCanvas2.rivalShare = 1000 - GameCanvas2.marketShare;
                                    break;
                                case 3:
                                    if (GameCanvas2.starRating < 9) {
                                        GameCanvas2.starRating++;
                                    }
                                    break;
                                case 4:
                                    if (GameCanvas2.pizzeriaLevel < 16) {
                                        GameCanvas2.pizzeriaLevel++;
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
                                if (GameCanvas2.dialogOn != 1 && (GameCanvas2.townTourDone != 0 || GameCanvas2.dialogStep >= 8)
                                        && GameCanvas2.popupCode == 0) {
                                    GameCanvas2.townPlace = GameCanvas2.townNodes[GameCanvas2.townPlace * 11 + 8];
                                }
                                break;
                            case 2:
                            case 3:
                            case 13:
                                if (GameCanvas2.dialogOn != 1 && (GameCanvas2.townTourDone != 0 || GameCanvas2.dialogStep >= 8)
                                        && GameCanvas2.popupCode == 0) {
                                    GameCanvas2.townPlace = GameCanvas2.townNodes[GameCanvas2.townPlace * 11 + 10];
                                }
                                break;
                            case 5:
                            case 10:
                            case 12:
                                if (GameCanvas2.popupCode != 4 && GameCanvas2.popupCode != 5) {
                                    if (GameCanvas2.dialogOn == 1) {
                                        advanceDialog();
                                        break;
                                    }
                                    if (key == 10) {
                                        if (GameCanvas2.popupCode <= 0) {
                                            GameCanvas2.keyCode = 0;
                                            GameCanvas2.notebookPage = 0;
                                            GameCanvas2.prevScreen = GameCanvas2.screenState;
                                            GameCanvas2.targetScreen = 9;
                                            GameCanvas2.screenState = 20;
                                            setMenuMode(9, -1);
                                        }
                                        break;
                                    }
                                    GameCanvas2.stopSound();
                                    switch (GameCanvas2.townPlace) {
                                        case 0:
                                            for (int i = 0; i < GameCanvas2.extraIds.length; i++) {
                                                GameCanvas2.extraIds[i] = i + 159;
                                            }
                                            loadShopkeeperLine(0);
                                            drawBackdrop(10, 0);
                                            GameCanvas2.screenState = 10;
                                            break dispatch;
                                        case 1:
                                            loadShopkeeperLine(1);
                                            drawBackdrop(11, 0);
                                            if (GameCanvas2.dayNumber == 1 && GameCanvas2.townTourDone == 0) {
                                                GameCanvas2.loadTextLine(94, GameCanvas2.screenWidth - 16);
                                                GameCanvas2.dialogOn = 1;
                                                portraitSide = 1;
                                            }
                                            GameCanvas2.screenState = 11;
                                            break dispatch;
                                        case 2:
                                            loadShopkeeperLine(2);
                                            drawBackdrop(12, 0);
                                            GameCanvas2.screenState = 12;
                                            break dispatch;
                                        case 3:
                                            loadShopkeeperLine(3);
                                            drawBackdrop(13, 0);
                                            GameCanvas2.screenState = 13;
                                            break dispatch;
                                        case 4:
                                            if (GameCanvas2.popupCode == 0) {
                                                if (GameCanvas2.dayNumber == 1 && GameCanvas2.townTourDone == 0) {
                                                    GameCanvas2.popupCode = 5;
                                                } else {
                                                    // every unlocked ingredient must be in stock before the day can start
                                                    int ready;
                                                    checkStock: {
                                                        for (int slot = 0; slot < 3; slot++) {
                                                            if (GameCanvas2.ingredientStock[slot] < 1) {
                                                                ready = 0;
                                                                break checkStock;
                                                            }
                                                        }
                                                        if (GameCanvas2.recipesKnown >= 4 && GameCanvas2.ingredientStock[3] < 1) {
                                                            ready = 0;
                                                        } else if (GameCanvas2.recipesKnown >= 7 && GameCanvas2.ingredientStock[4] < 1) {
                                                            ready = 0;
                                                        } else if (GameCanvas2.recipesKnown >= 11 && GameCanvas2.ingredientStock[5] < 1) {
                                                            ready = 0;
                                                        } else {
                                                            for (int slot = 6; slot < GameCanvas2.ingredientStock.length; slot++) {
                                                                if (slot < 9) {
                                                                    if (GameCanvas2.ingredientStock[slot] < 1) {
                                                                        ready = 0;
                                                                        break checkStock;
                                                                    }
                                                                } else if (GameCanvas2.ingredientStock[slot] < 2) {
                                                                    ready = 0;
                                                                    break checkStock;
                                                                }
                                                            }
                                                            ready = 1;
                                                        }
                                                    }
                                                    if (ready != 0) {
                                                        GameCanvas2.wipeState = 2;
                                                    } else if (GameCanvas2.cash >= 5000) {
                                                        GameCanvas2.popupCode = 4;
                                                    } else if (GameCanvas2.cash < 5000) {
                                                        GameCanvas2.showMessage(598);
                                                    }
                                                }
                                            }
                                            break dispatch;
                                        default:
                                            break dispatch;
                                    }
                                }
                                GameCanvas2.playSound(4, true);
                                GameCanvas2.standFrame = 6;
                                GameCanvas2.popupCode = 0;
                                break;
                            case 6:
                            case 9:
                            case 16:
                                if (GameCanvas2.dialogOn != 1 && (GameCanvas2.townTourDone != 0 || GameCanvas2.dialogStep >= 8)
                                        && GameCanvas2.popupCode == 0) {
                                    GameCanvas2.townPlace = GameCanvas2.townNodes[GameCanvas2.townPlace * 11 + 7];
                                }
                                break;
                            case 7:
                            case 8:
                            case 14:
                                if (GameCanvas2.dialogOn != 1 && (GameCanvas2.townTourDone != 0 || GameCanvas2.dialogStep >= 8)
                                        && GameCanvas2.popupCode == 0) {
                                    GameCanvas2.townPlace = GameCanvas2.townNodes[GameCanvas2.townPlace * 11 + 9];
                                }
                                break;
                            case 11:
                                if (GameCanvas2.dialogOn == 1) {
                                    switch (GameCanvas2.dayNumber) {
                                        case 1:
                                            if (GameCanvas2.dialogStep < 8) {
                                                GameCanvas2.dialogStep = 8;
                                            }
                                            break;
                                        case 3:
                                            GameCanvas2.taskCount = 2;
                                            break;
                                        case 6:
                                            if (GameCanvas2.cash > 100000) {
                                                GameCanvas2.cash -= 100000;
                                            } else {
                                                GameCanvas2.showMessage(598);
                                            }
                                            GameCanvas2.firstTask = 1;
                                            GameCanvas2.taskCount = 1;
                                            break;
                                        case 7:
                                            GameCanvas2.variantScript = false;
                                            loseRatingPoints(50);
                                            break;
                                        case 9:
                                            if (GameCanvas2.dialogStep < 10) {
                                                GameCanvas2.stopSound();
                                                GameCanvas2.miniGameKind = 10;
                                                GameCanvas2.keyCode = 0;
                                                GameCanvas2.dialogStep = 9;
                                                GameCanvas2.wipeState = 2;
                                                GameCanvas2.targetScreen = 60;
                                                GameCanvas2.screenState = 20;
                                            }
                                            break;
                                        case 10:
                                            if (GameCanvas2.taskCount > 0) {
                                                GameCanvas2.taskCount = 2;
                                                scheduleDate(1, 9);
                                                break;
                                            }
                                            GameCanvas2.firstTask = 2;
                                            GameCanvas2.taskCount = 1;
                                            scheduleDate(0, 9);
                                            break;
                                        case 15:
                                            loseRatingPoints(10);
                                            break;
                                        case 16:
                                            GameCanvas2.reduceShare(30);
                                            break;
                                        case 19:
                                            GameCanvas2.reduceShare(50);
                                            break;
                                        case 26:
                                            if (!GameCanvas2.variantScript) {
                                                GameCanvas2.cash += 2000000;
                                            } else {
                                                GameCanvas2.showMessage(601);
                                            }
                                            GameCanvas2.variantScript = false;
                                            break;
                                        case 29:
                                            GameCanvas2.pipeBurst = true;
                                            GameCanvas2.endDay();
                                            break;
                                        case 33:
                                            GameCanvas2.shareTarget = GameCanvas2.marketShare + 10;
                                            GameCanvas2.firstTask = 4;
                                            GameCanvas2.taskCount = 1;
                                            scheduleDate(0, 6);
                                            break;
                                        case 39:
                                            if (!GameCanvas2.variantScript) {
                                                advanceProgress(100);
                                            } else {
                                                GameCanvas2.showMessage(601);
                                            }
                                            GameCanvas2.variantScript = false;
                                            break;
                                        case 47:
                                            GameCanvas2.dialogStep = 11;
                                            bigShowOn = 1;
                                            GameCanvas2.stopSound();
                                            GameCanvas2.miniGameKind = 20;
                                            GameCanvas2.lossOn = true;
                                            GameCanvas2.wipeState = 2;
                                            GameCanvas2.targetScreen = 60;
                                            GameCanvas2.screenState = 20;
                                            break;
                                        default:
                                            break;
                                    }
                                    GameCanvas2.dialogOn = 0;
                                    GameCanvas2.panelLine = 0;
                                    break;
                                }
                                if (GameCanvas2.popupCode <= 0 && GameCanvas2.dialogOn != 1) {
                                    GameCanvas2.prevScreen = GameCanvas2.screenState;
                                    GameCanvas2.screenState = 6;
                                    setMenuMode(8, -1);
                                    GameCanvas2.stopSound();
                                    GameCanvas2.savedMusicTrack = GameCanvas2.musicTrack;
                                    GameCanvas2.savedMusicLoop = GameCanvas2.musicLoop;
                                }
                                break;
                            default:
                                break;
                        }
                    }
                    break;
                case 5:
                    if (GameCanvas2.dayNumber == 1 && GameCanvas2.firstDayHelpSeen == 0) {
                        if (key == 15 || key == 4) {
                            GameCanvas2.messageScroll--;
                        }
                        if (key == 16 || key == 6) {
                            GameCanvas2.messageScroll++;
                        }
                        if (key != 10 && key != 12 && key != 5) {
                            break;
                        }
                        GameCanvas2.firstDayHelpSeen = 1;
                        break;
                    }
                    if (GameCanvas2.popupCode == 9) {
                        if (key != 12 && key != 10 && key != 5) {
                            break;
                        }
                        if (GameCanvas2.starRating >= 0) {
                            loseRatingPoints(50);
                        } else {
                            GameCanvas2.showMessage(600);
                        }
                        GameCanvas2.stockSoldOut = true;
                        GameCanvas2.inputLocked = true;
                        GameCanvas2.dayStage = 10;
                        break;
                    }
                    if (!GameCanvas2.inputLocked) {
                        panel: switch (GameCanvas2.roomView) {
                            case 0:
                                if (GameCanvas2.dayStage > 0 && !GameCanvas2.ordersOpen || GameCanvas2.dialogOn == 1) {
                                    switch (key) {
                                        case 1:
                                        case 2:
                                        case 3:
                                        case 4:
                                        case 5:
                                        case 6:
                                            if (GameCanvas2.dialogOn != 1) {
                                                if (GameCanvas2.stepPhase == 1) {
                                                    switch (GameCanvas2.walkDir) {
                                                        case 13:
                                                            GameCanvas2.playerX -= 10;
                                                            GameCanvas2.playerY -= 5;
                                                            GameCanvas2.stepPhase++;
                                                            if (GameCanvas2.stepPhase == 2) {
                                                                GameCanvas2.stepPhase = 0;
                                                                stepPlayerCell(13);
                                                                GameCanvas2.standFrame = 9;
                                                            }
                                                            break;
                                                        case 14:
                                                            GameCanvas2.playerX += 10;
                                                            GameCanvas2.playerY += 5;
                                                            GameCanvas2.stepPhase++;
                                                            if (GameCanvas2.stepPhase == 2) {
                                                                GameCanvas2.stepPhase = 0;
                                                                stepPlayerCell(14);
                                                                GameCanvas2.standFrame = 6;
                                                            }
                                                            break;
                                                        case 15:
                                                            GameCanvas2.playerX -= 10;
                                                            GameCanvas2.playerY += 5;
                                                            GameCanvas2.stepPhase++;
                                                            if (GameCanvas2.stepPhase == 2) {
                                                                GameCanvas2.stepPhase = 0;
                                                                stepPlayerCell(15);
                                                                GameCanvas2.standFrame = 3;
                                                            }
                                                            break;
                                                        case 16:
                                                            GameCanvas2.playerX += 10;
                                                            GameCanvas2.playerY -= 5;
                                                            GameCanvas2.stepPhase++;
                                                            if (GameCanvas2.stepPhase == 2) {
                                                                GameCanvas2.stepPhase = 0;
                                                                stepPlayerCell(16);
                                                                GameCanvas2.standFrame = 0;
                                                            }
                                                            break;
                                                        default:
                                                            break;
                                                    }
                                                }
                                                if (GameCanvas2.customerPhases[key - 1] == 1 && !GameCanvas2.carryingPizza) {
                                                    GameCanvas2.walkingHome = false;
                                                    GameCanvas2.walkTarget = key;
                                                    break;
                                                }
                                                if (GameCanvas2.customerPhases[key - 1] == 2 && GameCanvas2.carryingPizza) {
                                                    GameCanvas2.walkingHome = false;
                                                    GameCanvas2.walkTarget = key;
                                                }
                                            }
                                            break;
                                        case 7:
                                        case 8:
                                        case 9:
                                            if (GameCanvas2.pizzaReady[key - 7] && GameCanvas2.currentStation == 7) {
                                                GameCanvas2.walkingHome = false;
                                                GameCanvas2.pickedTray = key - 7;
                                                GameCanvas2.walkTarget = 12;
                                            }
                                            if (GameCanvas2.carryingPizza && GameCanvas2.currentStation == 12 && GameCanvas2.walkTarget == 12) {
                                                GameCanvas2.walkTarget = 10;
                                                GameCanvas2.walkingHome = true;
                                                GameCanvas2.trayCarried[GameCanvas2.pickedTray] = false;
                                                GameCanvas2.carryingPizza = false;
                                                GameCanvas2.walkDir = 13;
                                            }
                                            break;
                                        case 10:
                                        case 12:
                                            if (GameCanvas2.dayNumber > 1 && GameCanvas2.dialogOn == 1
                                                    && GameCanvas2.storyPlaces[GameCanvas2.dayNumber] == 1) {
                                                advanceDialog();
                                            }
                                            break;
                                        case 14:
                                            if (GameCanvas2.dialogOn != 1) {
                                                drawBackdrop(5, 1);
                                                GameCanvas2.roomView = 1;
                                            }
                                            break;
                                        default:
                                            break;
                                    }
                                }
                                break;
                            case 1:
                                if (!GameCanvas2.ordersOpen) {
                                    switch (key) {
                                        case 0:
                                            if (!GameCanvas2.trashOpen) {
                                                GameCanvas2.playSound(10, false);
                                                GameCanvas2.trashOpen = true;
                                                break;
                                            }
                                            if (GameCanvas2.trashOpen) {
                                                GameCanvas2.trashPopStep = 0;
                                                GameCanvas2.discardStage = 60;
                                                GameCanvas2.trashBounceStep = 0;
                                                GameCanvas2.discardKneads = 0;
                                                GameCanvas2.discardQuality = 0;
                                                if (GameCanvas2.laneDiscarded[GameCanvas2.discardLane]) {
                                                    GameCanvas2.resetOven(GameCanvas2.discardLane);
                                                }
                                                GameCanvas2.laneDiscarded[GameCanvas2.discardLane] = false;
                                                GameCanvas2.discardLane = 0;
                                                GameCanvas2.trashOpen = false;
                                            }
                                            break;
                                        case 1:
                                        case 2:
                                        case 3:
                                        case 4:
                                        case 5:
                                        case 6:
                                            if (!GameCanvas2.trashOpen) {
                                                if (GameCanvas2.extraDoughTable == 0 && (key == 1 || key == 2 || key == 3)) {
                                                    break;
                                                }
                                                switch (GameCanvas2.slotStages[key - 1]) {
                                                    case 0:
                                                        if (!GameCanvas2.freePlay && GameCanvas2.slotKneads[key - 1] != 3 && checkStockOut(6)) {
                                                            if (!GameCanvas2.stockOutRaised) {
                                                                GameCanvas2.stockOutRaised = true;
                                                            }
                                                            GameCanvas2.popupCode = 9;
                                                            break panel;
                                                        }
                                                        if (GameCanvas2.slotKneads[key - 1] < 3) {
                                                            if (GameCanvas2.slotFilled[key - 1] == 0) {
                                                                GameCanvas2.playSound(6, false);
                                                                if (!GameCanvas2.freePlay && GameCanvas2.screenState != 8) {
                                                                    GameCanvas2.ingredientStock[6]--;
                                                                }
                                                                GameCanvas2.slotFilled[key - 1] = 1;
                                                                break panel;
                                                            }
                                                            GameCanvas2.slotKneads[key - 1]++;
                                                            if (GameCanvas2.slotKneads[key - 1] < 3) {
                                                                GameCanvas2.playSound(6, false);
                                                            } else {
                                                                GameCanvas2.playSound(17, false);
                                                            }
                                                            switch (GameCanvas2.slotKneads[key - 1]) {
                                                                case 1:
                                                                    kneadFxFrames[key - 1] = 2;
                                                                    break panel;
                                                                case 2:
                                                                    kneadFxFrames[key - 1] = 4;
                                                                    break panel;
                                                                default:
                                                                    break panel;
                                                            }
                                                        }
                                                        if (GameCanvas2.slotKneads[key - 1] == 3 && kneadDoneSteps[key - 1] == 4) {
                                                            if (!GameCanvas2.freePlay && checkStockOut(7)) {
                                                                if (!GameCanvas2.stockOutRaised) {
                                                                    GameCanvas2.stockOutRaised = true;
                                                                }
                                                                GameCanvas2.popupCode = 9;
                                                            } else {
                                                                kneadDoneSteps[key - 1] = 0;
                                                                GameCanvas2.slotStages[key - 1] = 1;
                                                                GameCanvas2.slotRiseGrades[key - 1] = 0;
                                                                GameCanvas2.slotRiseLevels[key - 1] = 0;
                                                                GameCanvas2.slotRiseSteps[key - 1] = 0;
                                                                GameCanvas2.slotResultFrames[key - 1] = 0;
                                                                GameCanvas2.slotAnimFrames[key - 1] = 0;
                                                                GameCanvas2.slotRiseStopped[key - 1] = 0;
                                                                GameCanvas2.slotResultFx[key - 1] = true;
                                                                GameCanvas2.slotRiseSteps[key - 1] = 1;
                                                            }
                                                        }
                                                        break panel;
                                                    case 1:
                                                        stopDoughRise(key);
                                                        break panel;
                                                    case 2:
                                                        if (GameCanvas2.slotFilled[key - 1] == 0) {
                                                            GameCanvas2.slotFilled[key - 1] = 1;
                                                            GameCanvas2.toppingStation = key - 1;
                                                            drawBackdrop(5, 2);
                                                            GameCanvas2.roomView = 2;
                                                            break panel;
                                                        }
                                                        findFreeOven();
                                                        if (hasFreeOven) {
                                                            GameCanvas2.ovenSourceSlots[freeOven] = (byte) (key - 1);
                                                            GameCanvas2.ovenPoints[freeOven] = GameCanvas2.slotPoints[key - 1];
                                                            copyStationToOven(freeOven, key - 1);
                                                            GameCanvas2.slotFilled[key - 1] = 0;
                                                            GameCanvas2.ovenRiseGrades[freeOven] = GameCanvas2.slotRiseGrades[key - 1];
                                                            GameCanvas2.resetStation(key - 1);
                                                            GameCanvas2.ovenLoaded[freeOven] = true;
                                                            GameCanvas2.ovenPhases[freeOven] = 1;
                                                            GameCanvas2.ovenBaking[freeOven] = true;
                                                            GameCanvas2.ovenPhaseSteps[freeOven] = 0;
                                                        }
                                                        break panel;
                                                    default:
                                                        break panel;
                                                }
                                            }
                                            if (GameCanvas2.slotStages[key - 1] == 1 && GameCanvas2.slotFilled[key - 1] == 1
                                                    && GameCanvas2.slotResultFrames[key - 1] < 6) {
                                                stopDoughRise(key);
                                                break;
                                            }
                                            if (GameCanvas2.slotFilled[key - 1] > 0 && GameCanvas2.slotKneads[key - 1] >= 0
                                                    && GameCanvas2.slotStages[key - 1] == 0
                                                    || GameCanvas2.slotStages[key - 1] > 0) {
                                                if (GameCanvas2.freePlay) {
                                                    GameCanvas2.freePlayScore -= 50;
                                                    if (GameCanvas2.freePlayScore < 0) {
                                                        GameCanvas2.freePlayScore = 0;
                                                    }
                                                }
                                                GameCanvas2.slotFilled[key - 1] = 0;
                                                GameCanvas2.discardKneads = GameCanvas2.slotKneads[key - 1];
                                                GameCanvas2.slotKneads[key - 1] = 0;
                                                GameCanvas2.discardStage = GameCanvas2.slotStages[key - 1];
                                                GameCanvas2.discardQuality = GameCanvas2.slotRiseGrades[key - 1];
                                                GameCanvas2.discardSlot = key - 1;
                                                if (GameCanvas2.slotStages[key - 1] < 2) {
                                                    recordWaste(0, GameCanvas2.slotStages[key - 1]);
                                                } else {
                                                    recordWaste(GameCanvas2.stationPizzas[key - 1], GameCanvas2.slotStages[key - 1]);
                                                }
                                                GameCanvas2.slotStages[key - 1] = 0;
                                            }
                                            break;
                                        case 7:
                                        case 8:
                                        case 9:
                                            {
                                                int lane = key - 7;
                                                if (GameCanvas2.ovenOwned[lane] != 0) {
                                                    switch (GameCanvas2.ovenPhases[lane]) {
                                                        case 0:
                                                            {
                                                                if (!GameCanvas2.ovenLoaded[lane]) {
                                                                    GameCanvas2.ovenSelected[lane] = true;
                                                                } else {
                                                                    GameCanvas2.playSound(9, false);
                                                                    GameCanvas2.ovenBaking[lane] = true;
                                                                    GameCanvas2.ovenPhases[lane] = 1;
                                                                    GameCanvas2.ovenPhaseSteps[lane] = 0;
                                                                }
                                                                int next = (lane + 1) % 3;
                                                                if (!GameCanvas2.ovenLoaded[next]) {
                                                                    GameCanvas2.ovenSelected[next] = false;
                                                                }
                                                                int last = (next + 1) % 3;
                                                                if (!GameCanvas2.ovenLoaded[last]) {
                                                                    GameCanvas2.ovenSelected[last] = false;
                                                                }
                                                                break;
                                                            }
                                                        case 1:
                                                            GameCanvas2.playSound(9, false);
                                                            GameCanvas2.ovenPhases[lane] = 0;
                                                            GameCanvas2.ovenPhaseSteps[lane] = 0;
                                                            GameCanvas2.ovenPhases[lane] = 2;
                                                            awardScore(lane);
                                                            GameCanvas2.ovenBaking[lane] = false;
                                                            break;
                                                        case 2:
                                                            if (GameCanvas2.trashOpen) {
                                                                GameCanvas2.ovenSelected[lane] = GameCanvas2.ovenLoaded[lane] = false;
                                                                GameCanvas2.discardLane = lane;
                                                                GameCanvas2.laneDiscarded[lane] = true;
                                                                recordWaste(GameCanvas2.ovenPizzas[lane], 10);
                                                                break;
                                                            }
                                                            if (!allTraysFull()) {
                                                                putOnCounter(lane);
                                                            }
                                                            break;
                                                        default:
                                                            break;
                                                    }
                                                }
                                                break;
                                            }
                                        case 13:
                                            drawBackdrop(5, 0);
                                            GameCanvas2.roomView = 0;
                                            break;
                                        default:
                                            break;
                                    }
                                }
                                break;
                            case 2:
                                if (!GameCanvas2.ordersOpen) {
                                    switch (GameCanvas2.toppingPhase) {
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
                                                        if (GameCanvas2.guestsFinished < GameCanvas2.guestsPerDay) {
                                                            if (slot < 3 && GameCanvas2.ingredientStock[slot] < 1) {
                                                                GameCanvas2.outOfStock = true;
                                                            }
                                                            if (slot == 3 && GameCanvas2.recipesKnown >= 4 && GameCanvas2.ingredientStock[3] < 1) {
                                                                GameCanvas2.outOfStock = true;
                                                            }
                                                            if (slot == 4 && GameCanvas2.recipesKnown >= 7 && GameCanvas2.ingredientStock[4] < 1) {
                                                                GameCanvas2.outOfStock = true;
                                                            }
                                                            if (slot == 5 && GameCanvas2.recipesKnown >= 11 && GameCanvas2.ingredientStock[5] < 1) {
                                                                GameCanvas2.outOfStock = true;
                                                            }
                                                        }
                                                        if (GameCanvas2.outOfStock && !GameCanvas2.freePlay) {
                                                            if (!GameCanvas2.stockOutRaised) {
                                                                GameCanvas2.stockOutRaised = true;
                                                            }
                                                            GameCanvas2.popupCode = 9;
                                                            break panel;
                                                        }
                                                        if (GameCanvas2.pizzaPickStep == 0
                                                                && (GameCanvas2.recipesKnown >= 4 || key != 4 && key != 5 && key != 6)
                                                                && (GameCanvas2.recipesKnown < 4 || GameCanvas2.recipesKnown >= 7 || key != 5 && key != 6)
                                                                && (GameCanvas2.recipesKnown < 7 || GameCanvas2.recipesKnown >= 11 || key != 6)) {
                                                            if (GameCanvas2.pizzaVariants[key - 1] == 0) {
                                                                if (key < 5) {
                                                                    GameCanvas2.recipeId = (byte) (key - 1);
                                                                } else if (key == 5) {
                                                                    GameCanvas2.recipeId = 6;
                                                                } else if (key == 6) {
                                                                    GameCanvas2.recipeId = 10;
                                                                }
                                                                GameCanvas2.currentKind = (byte) (key - 1);
                                                                GameCanvas2.pizzaPickStep = 1;
                                                            } else if (GameCanvas2.pizzaVariants[key - 1] == 1) {
                                                                switch (key) {
                                                                    case 1:
                                                                        GameCanvas2.recipeId = 4;
                                                                        GameCanvas2.currentKind = 0;
                                                                        break;
                                                                    case 2:
                                                                        GameCanvas2.recipeId = 5;
                                                                        GameCanvas2.currentKind = 1;
                                                                        break;
                                                                    case 3:
                                                                        GameCanvas2.recipeId = 7;
                                                                        GameCanvas2.currentKind = 2;
                                                                        break;
                                                                    case 4:
                                                                        GameCanvas2.recipeId = 12;
                                                                        GameCanvas2.currentKind = 3;
                                                                        break;
                                                                    case 5:
                                                                        GameCanvas2.recipeId = 13;
                                                                        GameCanvas2.currentKind = 4;
                                                                        break;
                                                                    case 6:
                                                                        GameCanvas2.recipeId = 14;
                                                                        GameCanvas2.currentKind = 5;
                                                                        break;
                                                                    default:
                                                                        break;
                                                                }
                                                                GameCanvas2.pizzaPickStep = 1;
                                                            } else if (GameCanvas2.pizzaVariants[key - 1] == 2) {
                                                                switch (key) {
                                                                    case 1:
                                                                        GameCanvas2.recipeId = 8;
                                                                        GameCanvas2.currentKind = 0;
                                                                        break;
                                                                    case 2:
                                                                        GameCanvas2.recipeId = 9;
                                                                        GameCanvas2.currentKind = 1;
                                                                        break;
                                                                    case 3:
                                                                        GameCanvas2.recipeId = 11;
                                                                        GameCanvas2.currentKind = 2;
                                                                        break;
                                                                    case 4:
                                                                        GameCanvas2.recipeId = 15;
                                                                        GameCanvas2.currentKind = 3;
                                                                        break;
                                                                    case 5:
                                                                        GameCanvas2.recipeId = 16;
                                                                        GameCanvas2.currentKind = 4;
                                                                        break;
                                                                    case 6:
                                                                        GameCanvas2.recipeId = 17;
                                                                        GameCanvas2.currentKind = 5;
                                                                        break;
                                                                    default:
                                                                        break;
                                                                }
                                                                GameCanvas2.pizzaPickStep = 1;
                                                            }
                                                            GameCanvas2.keyToppings = GameCanvas2.keypadIngredients[GameCanvas2.recipeId];
                                                            GameCanvas2.toppingSequence = GameCanvas2.recipeToppings[GameCanvas2.recipeId];
                                                        }
                                                        break panel;
                                                    }
                                                case 14:
                                                    GameCanvas2.slotStages[GameCanvas2.toppingStation] = 1;
                                                    GameCanvas2.slotResultFrames[GameCanvas2.toppingStation] = 6;
                                                    GameCanvas2.resetCookState();
                                                    GameCanvas2.roomView = 1;
                                                    drawBackdrop(5, 1);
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
                                                    if (GameCanvas2.toppingIndex < GameCanvas2.toppingSequence.length) {
                                                        if (GameCanvas2.keyToppings[key - 1] == GameCanvas2.toppingSequence[GameCanvas2.toppingIndex]) {
                                                            GameCanvas2.toppingResults[GameCanvas2.toppingIndex] = 1;
                                                            GameCanvas2.slotPoints[GameCanvas2.toppingStation]++;
                                                            GameCanvas2.playSound(11, false);
                                                            if (!GameCanvas2.toppingInWindow[GameCanvas2.toppingIndex]) {
                                                                GameCanvas2.toppingShift = GameCanvas2.toppingIndex;
                                                            }
                                                        } else {
                                                            GameCanvas2.playSound(12, false);
                                                            GameCanvas2.toppingResults[GameCanvas2.toppingIndex] = 2;
                                                            if (!GameCanvas2.toppingInWindow[GameCanvas2.toppingIndex]) {
                                                                GameCanvas2.toppingShift = GameCanvas2.toppingIndex;
                                                            }
                                                        }
                                                        if (GameCanvas2.toppingIndex < GameCanvas2.toppingSequence.length) {
                                                            GameCanvas2.toppingIndex++;
                                                        }
                                                        if (GameCanvas2.toppingIndex == GameCanvas2.toppingSequence.length) {
                                                            if (!GameCanvas2.freePlay) {
                                                                int kind = GameCanvas2.currentKind;
                                                                GameCanvas2.ingredientStock[kind]--;
                                                                ingredient: switch (kind) {
                                                                    case 0:
                                                                        switch (GameCanvas2.pizzaVariants[0]) {
                                                                            case 0:
                                                                                GameCanvas2.ingredientStock[8]--;
                                                                                GameCanvas2.ingredientStock[9] -= 2;
                                                                                GameCanvas2.ingredientStock[10] -= 2;
                                                                                break ingredient;
                                                                            case 1:
                                                                                GameCanvas2.ingredientStock[8]--;
                                                                                GameCanvas2.ingredientStock[9] -= 3;
                                                                                GameCanvas2.ingredientStock[10] -= 3;
                                                                                break ingredient;
                                                                            case 2:
                                                                                GameCanvas2.ingredientStock[8]--;
                                                                                GameCanvas2.ingredientStock[9] -= 4;
                                                                                GameCanvas2.ingredientStock[10] -= 4;
                                                                                break ingredient;
                                                                            default:
                                                                                break ingredient;
                                                                        }
                                                                    case 1:
                                                                        switch (GameCanvas2.pizzaVariants[1]) {
                                                                            case 0:
                                                                                GameCanvas2.ingredientStock[8]--;
                                                                                GameCanvas2.ingredientStock[9] -= 2;
                                                                                GameCanvas2.ingredientStock[10] -= 2;
                                                                                break ingredient;
                                                                            case 1:
                                                                                GameCanvas2.ingredientStock[8]--;
                                                                                GameCanvas2.ingredientStock[9] -= 3;
                                                                                GameCanvas2.ingredientStock[10] -= 3;
                                                                                break ingredient;
                                                                            case 2:
                                                                                GameCanvas2.ingredientStock[8]--;
                                                                                GameCanvas2.ingredientStock[9] -= 4;
                                                                                GameCanvas2.ingredientStock[10] -= 4;
                                                                                break ingredient;
                                                                            default:
                                                                                break ingredient;
                                                                        }
                                                                    case 2:
                                                                        switch (GameCanvas2.pizzaVariants[2]) {
                                                                            case 0:
                                                                                GameCanvas2.ingredientStock[8]--;
                                                                                GameCanvas2.ingredientStock[9] -= 3;
                                                                                GameCanvas2.ingredientStock[10] -= 3;
                                                                                break ingredient;
                                                                            case 1:
                                                                                GameCanvas2.ingredientStock[8]--;
                                                                                GameCanvas2.ingredientStock[9] -= 4;
                                                                                GameCanvas2.ingredientStock[10] -= 4;
                                                                                break ingredient;
                                                                            case 2:
                                                                                GameCanvas2.ingredientStock[8] -= 2;
                                                                                GameCanvas2.ingredientStock[9] -= 5;
                                                                                GameCanvas2.ingredientStock[10] -= 5;
                                                                                break ingredient;
                                                                            default:
                                                                                break ingredient;
                                                                        }
                                                                    case 3:
                                                                        switch (GameCanvas2.pizzaVariants[3]) {
                                                                            case 0:
                                                                                GameCanvas2.ingredientStock[8]--;
                                                                                GameCanvas2.ingredientStock[9] -= 3;
                                                                                GameCanvas2.ingredientStock[10] -= 3;
                                                                                break ingredient;
                                                                            case 1:
                                                                                GameCanvas2.ingredientStock[8]--;
                                                                                GameCanvas2.ingredientStock[9] -= 4;
                                                                                GameCanvas2.ingredientStock[10] -= 4;
                                                                                break ingredient;
                                                                            case 2:
                                                                                GameCanvas2.ingredientStock[8] -= 2;
                                                                                GameCanvas2.ingredientStock[9] -= 5;
                                                                                GameCanvas2.ingredientStock[10] -= 5;
                                                                                break ingredient;
                                                                            default:
                                                                                break ingredient;
                                                                        }
                                                                    case 4:
                                                                        switch (GameCanvas2.pizzaVariants[4]) {
                                                                            case 0:
                                                                                GameCanvas2.ingredientStock[8]--;
                                                                                GameCanvas2.ingredientStock[9] -= 4;
                                                                                GameCanvas2.ingredientStock[10] -= 4;
                                                                                break ingredient;
                                                                            case 1:
                                                                                GameCanvas2.ingredientStock[8] -= 2;
                                                                                GameCanvas2.ingredientStock[9] -= 5;
                                                                                GameCanvas2.ingredientStock[10] -= 5;
                                                                                break ingredient;
                                                                            case 2:
                                                                                GameCanvas2.ingredientStock[8] -= 3;
                                                                                GameCanvas2.ingredientStock[9] -= 6;
                                                                                GameCanvas2.ingredientStock[10] -= 6;
                                                                                break ingredient;
                                                                            default:
                                                                                break ingredient;
                                                                        }
                                                                    case 5:
                                                                        switch (GameCanvas2.pizzaVariants[5]) {
                                                                            case 0:
                                                                                GameCanvas2.ingredientStock[8]--;
                                                                                GameCanvas2.ingredientStock[9] -= 4;
                                                                                GameCanvas2.ingredientStock[10] -= 4;
                                                                                break ingredient;
                                                                            case 1:
                                                                                GameCanvas2.ingredientStock[8] -= 2;
                                                                                GameCanvas2.ingredientStock[9] -= 5;
                                                                                GameCanvas2.ingredientStock[10] -= 5;
                                                                                break ingredient;
                                                                            case 2:
                                                                                GameCanvas2.ingredientStock[8] -= 3;
                                                                                GameCanvas2.ingredientStock[9] -= 6;
                                                                                GameCanvas2.ingredientStock[10] -= 6;
                                                                                break ingredient;
                                                                            default:
                                                                                break ingredient;
                                                                        }
                                                                    default:
                                                                        break;
                                                                }
                                                                for (int i = 0; i < 11; i++) {
                                                                    if (GameCanvas2.ingredientStock[i] < 0) {
                                                                        GameCanvas2.ingredientStock[i] = 0;
                                                                    }
                                                                }
                                                                GameCanvas2.computeStockTotal(false);
                                                            }
                                                            gradeToppings();
                                                            GameCanvas2.gradeAnimStep = 1;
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
                                if (GameCanvas2.dialogOn == 0 && GameCanvas2.popupCode <= 0) {
                                    if (GameCanvas2.ordersOpen) {
                                        GameCanvas2.ordersOpen = false;
                                        GameCanvas2.notebookPage = 0;
                                        break;
                                    }
                                    if (key == 10) {
                                        GameCanvas2.notebookPage = 1;
                                        GameCanvas2.ordersOpen = true;
                                    }
                                }
                                break;
                            case 11:
                                if (GameCanvas2.dialogOn == 1) {
                                    switch (GameCanvas2.dayNumber) {
                                        case 2:
                                            scheduleDate(0, 4);
                                            GameCanvas2.firstTask = 0;
                                            GameCanvas2.taskCount = 1;
                                            break;
                                        case 22:
                                            GameCanvas2.firstTask = 3;
                                            GameCanvas2.taskCount = 1;
                                            scheduleDate(0, 4);
                                            break;
                                        default:
                                            break;
                                    }
                                    GameCanvas2.dialogOn = 0;
                                    break;
                                }
                                GameCanvas2.prevScreen = GameCanvas2.screenState;
                                if (GameCanvas2.toppingPhase == 0 && !GameCanvas2.ordersOpen && GameCanvas2.popupCode <= 0) {
                                    GameCanvas2.pausedTick = GameCanvas2.clockTicks;
                                    for (int i = 0; i < 6; i++) {
                                        if (GameCanvas2.guestSeated[i] == 1) {
                                            GameCanvas2.waitSavedTicks[i] = GameCanvas2.waitTicks[i];
                                        }
                                    }
                                    GameCanvas2.prevScreen = GameCanvas2.screenState;
                                    GameCanvas2.screenState = 6;
                                    setMenuMode(8, -1);
                                    GameCanvas2.stopSound();
                                    GameCanvas2.savedMusicTrack = GameCanvas2.musicTrack;
                                    GameCanvas2.savedMusicLoop = GameCanvas2.musicLoop;
                                }
                                break;
                            case 17:
                                if (GameCanvas2.cheatMode) {
                                    GameCanvas2.inputLocked = true;
                                }
                                break;
                            case 18:
                                if (GameCanvas2.popupCode <= 0 && !GameCanvas2.ordersOpen && GameCanvas2.dialogOn != 1
                                        && !GameCanvas2.freePlay && GameCanvas2.toppingPhase == 0) {
                                    GameCanvas2.keyCode = 0;
                                    GameCanvas2.notebookPage = 0;
                                    if (GameCanvas2.screenState == 5) {
                                        GameCanvas2.pausedTick = GameCanvas2.clockTicks;
                                        for (int i = 0; i < 6; i++) {
                                            if (GameCanvas2.guestSeated[i] == 1) {
                                                GameCanvas2.waitSavedTicks[i] = GameCanvas2.waitTicks[i];
                                            }
                                        }
                                    }
                                    GameCanvas2.prevScreen = GameCanvas2.screenState;
                                    GameCanvas2.targetScreen = 9;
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
                    handleMenuKey(key);
                    break;
                case 7:
                    switch (key) {
                        case 5:
                        case 10:
                        case 12:
                            if (!GameCanvas2.shareChartOpen) {
                                if (!GameCanvas2.resultsApplied) {
                                    int span;
                                    if (GameCanvas2.adKind != 1 && GameCanvas2.rivalAdKind != 1) {
                                        span = 3;
                                    } else {
                                        span = 1;
                                    }
                                    if (GameCanvas2.dayNumber + 1 >= GameCanvas2.adStartDay + span && GameCanvas2.adRunning == 1) {
                                        GameCanvas2.adRunning = 0;
                                        GameCanvas2.orderBonus = 0;
                                        GameCanvas2.reduceShare(GameCanvas2.campaignBoost);
                                    } else if (GameCanvas2.adRunning == 1) {
                                        GameCanvas2.reduceShare(GameCanvas2.campaignBoost);
                                        GameCanvas2.orderBonus = 0;
                                        switch (GameCanvas2.adKind) {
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
                                        GameCanvas2.marketShare += GameCanvas2.campaignBoost;
                                        if (GameCanvas2.marketShare > 1000) {
                                            GameCanvas2.marketShare = 1000;
                                        }
                                        GameCanvas2.rivalShare = 1000 - GameCanvas2.marketShare;
                                    }
                                    if (GameCanvas2.dayNumber + 1 >= GameCanvas2.rivalAdStartDay + span && GameCanvas2.rivalAdRunning == 1) {
                                        if (GameCanvas2.rivalFirstAdDone == 0) {
                                            GameCanvas2.rivalFirstAdDone = 1;
                                        }
                                        GameCanvas2.rivalAdRunning = 0;
                                        GameCanvas2.orderBonus = 0;
                                        GameCanvas2.marketShare += GameCanvas2.campaignBoost;
                                        if (GameCanvas2.marketShare > 1000) {
                                            GameCanvas2.marketShare = 1000;
                                        }
                                        GameCanvas2.rivalShare = 1000 - GameCanvas2.marketShare;
                                    } else if (GameCanvas2.rivalAdRunning == 1) {
                                        GameCanvas2.orderBonus = 0;
                                        switch (GameCanvas2.rivalAdKind) {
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
                                        GameCanvas2.marketShare += GameCanvas2.campaignBoost;
                                        if (GameCanvas2.marketShare > 1000) {
                                            GameCanvas2.marketShare = 1000;
                                        }
                                        GameCanvas2.rivalShare = 1000 - GameCanvas2.marketShare;
                                        GameCanvas2.reduceShare(GameCanvas2.campaignBoost);
                                    }
                                    GameCanvas2.resultsApplied = true;
                                    break dispatch;
                                }
                                if (GameCanvas2.levelRaised && GameCanvas2.pizzeriaLevel > 2) {
                                    if (!GameCanvas2.upgradeShown) {
                                        GameCanvas2.upgradeShown = true;
                                        GameCanvas2.recipeNotice = true;
                                        GameCanvas2.unlockLevelRecipes();
                                        break dispatch;
                                    }
                                    GameCanvas2.notebookPage = 2;
                                    GameCanvas2.prevScreen = GameCanvas2.screenState;
                                    GameCanvas2.targetScreen = 9;
                                    GameCanvas2.screenState = 20;
                                    break dispatch;
                                }
                                GameCanvas2.endDay();
                                break dispatch;
                            }
                            GameCanvas2.shareChartOpen = false;
                            break dispatch;
                        case 11:
                            if (!GameCanvas2.shareChartOpen && !GameCanvas2.resultsApplied) {
                                GameCanvas2.shareChartOpen = true;
                            }
                            break dispatch;
                        default:
                            break dispatch;
                    }
                case 8:
                    {
                        if (GameCanvas2.tutorialStep >= 15 && GameCanvas2.tutorialStep != 19 && GameCanvas2.tutorialStep != 20
                                && GameCanvas2.tutorialStep < 22) {
                            if (GameCanvas2.tutorialStep >= 15 && (GameCanvas2.tutorialStep != 19 || GameCanvas2.tutorialStep != 20)) {
                                switch (GameCanvas2.toppingPhase) {
                                    case 0:
                                        switch (key) {
                                            case 1:
                                            case 2:
                                            case 3:
                                                if (GameCanvas2.pizzaPickStep == 0 && (GameCanvas2.tutorialStep != 15 || key == 1)) {
                                                    GameCanvas2.playSound(11, false);
                                                    if (GameCanvas2.pizzaVariants[key - 1] == 0) {
                                                        GameCanvas2.recipeId = key - 1;
                                                        GameCanvas2.currentKind = key - 1;
                                                        GameCanvas2.pizzaPickStep = 1;
                                                        if (GameCanvas2.tutorialStep == 15) {
                                                            GameCanvas2.panelLine = 0;
                                                            GameCanvas2.tutorialBlink = 0;
                                                            GameCanvas2.loadTextLine(499, GameCanvas2.screenWidth - 16);
                                                            GameCanvas2.tutorialStep++;
                                                        }
                                                    }
                                                    GameCanvas2.keyToppings = GameCanvas2.keypadIngredients[GameCanvas2.recipeId];
                                                    GameCanvas2.toppingSequence = GameCanvas2.recipeToppings[GameCanvas2.recipeId];
                                                }
                                                break dispatch;
                                            case 11:
                                                GameCanvas2.tutorialSkipped = true;
                                                GameCanvas2.tutorialStep = 32;
                                                GameCanvas2.wipeState = 2;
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
                                                if (GameCanvas2.tutorialStep >= 18 && GameCanvas2.toppingIndex < GameCanvas2.toppingSequence.length) {
                                                    if (GameCanvas2.keyToppings[key - 1] == GameCanvas2.toppingSequence[GameCanvas2.toppingIndex]) {
                                                        GameCanvas2.toppingResults[GameCanvas2.toppingIndex] = 1;
                                                        GameCanvas2.playSound(11, false);
                                                        if (!GameCanvas2.toppingInWindow[GameCanvas2.toppingIndex]) {
                                                            GameCanvas2.toppingShift = GameCanvas2.toppingIndex;
                                                        }
                                                    } else {
                                                        GameCanvas2.playSound(12, false);
                                                        GameCanvas2.toppingResults[GameCanvas2.toppingIndex] = 2;
                                                        if (!GameCanvas2.toppingInWindow[GameCanvas2.toppingIndex]) {
                                                            GameCanvas2.toppingShift = GameCanvas2.toppingIndex;
                                                        }
                                                    }
                                                    if (GameCanvas2.toppingIndex < GameCanvas2.toppingSequence.length) {
                                                        GameCanvas2.toppingIndex++;
                                                    }
                                                    if (GameCanvas2.toppingIndex == GameCanvas2.toppingSequence.length) {
                                                        gradeToppings();
                                                        GameCanvas2.gradeAnimStep = 1;
                                                    }
                                                }
                                                break dispatch;
                                            case 10:
                                            case 12:
                                                switch (GameCanvas2.tutorialStep) {
                                                    case 17:
                                                        if (GameCanvas2.panelLine < GameCanvas2.bufferLineCount - 2) {
                                                            GameCanvas2.panelLine += 2;
                                                            break dispatch;
                                                        }
                                                        GameCanvas2.panelLine = 0;
                                                        GameCanvas2.tutorialBlink = 0;
                                                        GameCanvas2.loadTextLine(499, GameCanvas2.screenWidth - 16);
                                                        GameCanvas2.tutorialStep++;
                                                        break dispatch;
                                                    default:
                                                        break dispatch;
                                                }
                                            case 11:
                                                GameCanvas2.tutorialSkipped = true;
                                                GameCanvas2.tutorialStep = 32;
                                                GameCanvas2.wipeState = 2;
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
                                if (GameCanvas2.tutorialStep == 2 && (key == 5 || key == 6) || GameCanvas2.tutorialStep == 3
                                        || GameCanvas2.tutorialStep < 2 || GameCanvas2.tutorialStep == 19) {
                                    break dispatch;
                                }
                                if (!GameCanvas2.trashOpen) {
                                    switch (GameCanvas2.slotStages[key - 1]) {
                                        case 0:
                                            if (GameCanvas2.tutorialStep >= 4 && key == 6 || GameCanvas2.tutorialStep > 12) {
                                                break dispatch;
                                            }
                                            if (GameCanvas2.slotKneads[key - 1] < 3) {
                                                if (GameCanvas2.slotFilled[key - 1] == 0) {
                                                    GameCanvas2.playSound(6, false);
                                                    GameCanvas2.slotFilled[key - 1] = 1;
                                                } else {
                                                    GameCanvas2.slotKneads[key - 1]++;
                                                    if (GameCanvas2.slotKneads[key - 1] >= 3) {
                                                        GameCanvas2.playSound(17, false);
                                                    }
                                                    switch (GameCanvas2.slotKneads[key - 1]) {
                                                        case 1:
                                                            kneadFxFrames[key - 1] = 2;
                                                            break;
                                                        case 2:
                                                            kneadFxFrames[key - 1] = 4;
                                                            break;
                                                        default:
                                                            break;
                                                    }
                                                    if (GameCanvas2.slotKneads[key - 1] == 3 && GameCanvas2.tutorialStep == 2) {
                                                        GameCanvas2.panelLine = 0;
                                                        GameCanvas2.tutorialBlink = 0;
                                                        GameCanvas2.loadTextLine(492, GameCanvas2.screenWidth - 16);
                                                        GameCanvas2.tutorialStep++;
                                                    }
                                                    if (GameCanvas2.tutorialStep == 4 && GameCanvas2.slotKneads[3] == 3 && GameCanvas2.slotKneads[4] == 3) {
                                                        GameCanvas2.panelLine = 0;
                                                        GameCanvas2.tutorialBlink = 0;
                                                        GameCanvas2.loadTextLine(493, GameCanvas2.screenWidth - 16);
                                                        GameCanvas2.tutorialStep++;
                                                    }
                                                }
                                            }
                                            if (GameCanvas2.slotKneads[key - 1] == 3 && kneadDoneSteps[key - 1] == 4 && (GameCanvas2.tutorialStep >= 6
                                                    && (GameCanvas2.tutorialStep < 7 || GameCanvas2.tutorialStep > 9)
                                                    && (GameCanvas2.tutorialStep > 6 || key != 5 && key != 6))) {
                                                kneadDoneSteps[key - 1] = 0;
                                                GameCanvas2.slotStages[key - 1] = 1;
                                                GameCanvas2.slotRiseGrades[key - 1] = 0;
                                                GameCanvas2.slotRiseLevels[key - 1] = 0;
                                                GameCanvas2.slotRiseSteps[key - 1] = 0;
                                                GameCanvas2.slotResultFrames[key - 1] = 0;
                                                GameCanvas2.slotAnimFrames[key - 1] = 0;
                                                GameCanvas2.slotRiseStopped[key - 1] = 0;
                                                GameCanvas2.slotResultFx[key - 1] = true;
                                                GameCanvas2.slotRiseSteps[key - 1] = 1;
                                            }
                                            break dispatch;
                                        case 1:
                                            if (GameCanvas2.tutorialStep != 6 && GameCanvas2.tutorialStep != 7 && GameCanvas2.tutorialStep != 11
                                                    && GameCanvas2.tutorialStep <= 20 && (GameCanvas2.tutorialStep != 10 || key != 4)) {
                                                if (GameCanvas2.slotFilled[key - 1] == 0) {
                                                    GameCanvas2.slotFilled[key - 1] = 1;
                                                } else {
                                                    GameCanvas2.slotRiseStopped[key - 1] = 1;
                                                    if (GameCanvas2.slotRiseLevels[key - 1] < 23) {
                                                        if (GameCanvas2.slotResultFrames[key - 1] < 6) {
                                                            GameCanvas2.playSound(8, false);
                                                        }
                                                        GameCanvas2.slotRiseGrades[key - 1] = 20;
                                                    } else if (GameCanvas2.slotRiseLevels[key - 1] >= 23 && GameCanvas2.slotRiseLevels[key - 1] <= 25) {
                                                        if (GameCanvas2.slotResultFrames[key - 1] < 6) {
                                                            GameCanvas2.playSound(7, false);
                                                        }
                                                        GameCanvas2.slotRiseGrades[key - 1] = 10;
                                                        GameCanvas2.slotPoints[key - 1] = 1;
                                                    } else if (GameCanvas2.slotRiseLevels[key - 1] > 25) {
                                                        if (GameCanvas2.slotResultFrames[key - 1] < 6) {
                                                            GameCanvas2.playSound(8, false);
                                                        }
                                                        GameCanvas2.slotRiseGrades[key - 1] = 30;
                                                    }
                                                    if (GameCanvas2.tutorialStep == 8) {
                                                        GameCanvas2.panelLine = 0;
                                                        GameCanvas2.tutorialBlink = 0;
                                                        GameCanvas2.loadTextLine(495, GameCanvas2.screenWidth - 16);
                                                        GameCanvas2.tutorialStep++;
                                                    } else if (GameCanvas2.tutorialStep == 10) {
                                                        GameCanvas2.panelLine = 0;
                                                        GameCanvas2.tutorialBlink = 0;
                                                        if (GameCanvas2.slotRiseGrades[4] == 10) {
                                                            GameCanvas2.loadTextLine(497, GameCanvas2.screenWidth - 16);
                                                            GameCanvas2.tutorialStep = 12;
                                                        } else if (GameCanvas2.slotRiseGrades[5] != 10) {
                                                            GameCanvas2.loadTextLine(496, GameCanvas2.screenWidth - 16);
                                                            GameCanvas2.tutorialStep = 11;
                                                        }
                                                    }
                                                }
                                                if (GameCanvas2.slotResultFrames[key - 1] == 6 && GameCanvas2.tutorialStep >= 13
                                                        && (GameCanvas2.tutorialStep != 13 || key != 5 && key != 12)) {
                                                    GameCanvas2.slotStages[key - 1] = 2;
                                                    GameCanvas2.slotResultFrames[key - 1] = 0;
                                                    GameCanvas2.toppingStation = key - 1;
                                                    GameCanvas2.roomView = 2;
                                                    drawBackdrop(5, 1);
                                                    drawBackdrop(5, 2);
                                                    if (GameCanvas2.tutorialStep == 13) {
                                                        GameCanvas2.panelLine = 0;
                                                        GameCanvas2.tutorialBlink = 0;
                                                        GameCanvas2.loadTextLine(498, GameCanvas2.screenWidth - 16);
                                                        GameCanvas2.tutorialStep = 14;
                                                    } else if (GameCanvas2.tutorialStep == 20) {
                                                        GameCanvas2.panelLine = 0;
                                                        GameCanvas2.tutorialBlink = 0;
                                                        GameCanvas2.sequenceScroll = 0;
                                                        GameCanvas2.tutorialStep = 21;
                                                    }
                                                }
                                            }
                                            break dispatch;
                                        case 2:
                                            if (GameCanvas2.slotFilled[key - 1] == 0) {
                                                GameCanvas2.slotFilled[key - 1] = 1;
                                                GameCanvas2.toppingStation = key - 1;
                                                GameCanvas2.roomView = 2;
                                                drawBackdrop(5, 1);
                                                drawBackdrop(5, 2);
                                                break dispatch;
                                            }
                                            if (GameCanvas2.tutorialStep == 23 && (key == 5 || key == 6) || GameCanvas2.tutorialStep < 23
                                                    || GameCanvas2.tutorialStep < 29 && (key == 5 || key == 6)) {
                                                break dispatch;
                                            }
                                            findFreeOven();
                                            if (hasFreeOven) {
                                                GameCanvas2.ovenSourceSlots[freeOven] = (byte) (key - 1);
                                                GameCanvas2.ovenPoints[freeOven] = GameCanvas2.slotPoints[key - 1];
                                                copyStationToOven(freeOven, key - 1);
                                                GameCanvas2.slotFilled[key - 1] = 0;
                                                GameCanvas2.ovenRiseGrades[freeOven] = GameCanvas2.slotRiseGrades[key - 1];
                                                GameCanvas2.resetStation(key - 1);
                                                GameCanvas2.ovenLoaded[freeOven] = true;
                                                GameCanvas2.ovenPhases[freeOven] = 1;
                                                GameCanvas2.ovenBaking[freeOven] = true;
                                                GameCanvas2.ovenPhaseSteps[freeOven] = 0;
                                            }
                                            break dispatch;
                                        default:
                                            break dispatch;
                                    }
                                }
                                GameCanvas2.slotFilled[key - 1] = 0;
                                GameCanvas2.discardKneads = GameCanvas2.slotKneads[key - 1];
                                GameCanvas2.slotKneads[key - 1] = 0;
                                GameCanvas2.discardStage = GameCanvas2.slotStages[key - 1];
                                GameCanvas2.discardQuality = GameCanvas2.slotRiseGrades[key - 1];
                                GameCanvas2.discardSlot = key - 1;
                                GameCanvas2.slotStages[key - 1] = 0;
                                break dispatch;
                            case 8:
                                if (GameCanvas2.tutorialStep != 24) {
                                    switch (GameCanvas2.ovenPhases[key - 7]) {
                                        case 0:
                                            if (!GameCanvas2.ovenLoaded[1]) {
                                                GameCanvas2.ovenSelected[1] = true;
                                            } else {
                                                GameCanvas2.playSound(9, false);
                                                GameCanvas2.ovenBaking[1] = true;
                                                GameCanvas2.ovenPhases[1] = 1;
                                                GameCanvas2.ovenPhaseSteps[1] = 0;
                                            }
                                            if (!GameCanvas2.ovenLoaded[0]) {
                                                GameCanvas2.ovenSelected[0] = false;
                                            }
                                            if (!GameCanvas2.ovenLoaded[2]) {
                                                GameCanvas2.ovenSelected[2] = false;
                                            }
                                            break;
                                        case 1:
                                            if (GameCanvas2.tutorialStep != 23) {
                                                GameCanvas2.playSound(9, false);
                                                GameCanvas2.ovenPhases[key - 7] = 0;
                                                GameCanvas2.ovenPhaseSteps[1] = 0;
                                                GameCanvas2.ovenPhases[1] = 2;
                                                GameCanvas2.ovenBaking[1] = false;
                                                if (GameCanvas2.tutorialStep == 25) {
                                                    GameCanvas2.panelLine = 0;
                                                    GameCanvas2.tutorialBlink = 0;
                                                    GameCanvas2.loadTextLine(503, GameCanvas2.screenWidth - 16);
                                                    GameCanvas2.tutorialStep = 26;
                                                }
                                            }
                                            break;
                                        case 2:
                                            if (GameCanvas2.trashOpen) {
                                                GameCanvas2.ovenSelected[1] = GameCanvas2.ovenLoaded[1] = false;
                                                GameCanvas2.discardLane = 1;
                                                GameCanvas2.laneDiscarded[1] = true;
                                                recordWaste(GameCanvas2.ovenPizzas[1], 10);
                                                break;
                                            }
                                            if (GameCanvas2.tutorialStep != 26 && !allTraysFull()) {
                                                putOnCounter(1);
                                                if (GameCanvas2.tutorialStep == 27) {
                                                    GameCanvas2.panelLine = 0;
                                                    GameCanvas2.tutorialBlink = 0;
                                                    GameCanvas2.loadTextLine(504, GameCanvas2.screenWidth - 16);
                                                    GameCanvas2.tutorialStep = 28;
                                                    break;
                                                }
                                                if (GameCanvas2.tutorialStep == 29) {
                                                    GameCanvas2.panelLine = 0;
                                                    GameCanvas2.tutorialBlink = 0;
                                                    GameCanvas2.loadTextLine(505, GameCanvas2.screenWidth - 16);
                                                    GameCanvas2.tutorialStep = 30;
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
                                switch (GameCanvas2.tutorialStep) {
                                    case 0:
                                        if (GameCanvas2.panelLine < GameCanvas2.bufferLineCount - 2) {
                                            GameCanvas2.panelLine += 2;
                                            break dispatch;
                                        }
                                        GameCanvas2.wipeState = 2;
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
                                        if (GameCanvas2.panelLine < GameCanvas2.bufferLineCount - 2) {
                                            GameCanvas2.panelLine += 2;
                                            break dispatch;
                                        }
                                        if (GameCanvas2.tutorialStep < 32) {
                                            GameCanvas2.panelLine = 0;
                                        }
                                        GameCanvas2.tutorialBlink = 0;
                                        if (GameCanvas2.tutorialStep == 30) {
                                            GameCanvas2.playSound(3, true);
                                            GameCanvas2.wipeState = 2;
                                        }
                                        if (GameCanvas2.tutorialStep == 32) {
                                            GameCanvas2.wipeState = 2;
                                        }
                                        if (GameCanvas2.tutorialStep < 32) {
                                            GameCanvas2.tutorialStep++;
                                        }
                                        break dispatch;
                                    case 11:
                                        GameCanvas2.panelLine = 0;
                                        GameCanvas2.tutorialBlink = 0;
                                        GameCanvas2.slotStages[4] = 1;
                                        GameCanvas2.slotRiseGrades[4] = 0;
                                        GameCanvas2.slotRiseLevels[4] = 0;
                                        GameCanvas2.slotRiseSteps[4] = 0;
                                        GameCanvas2.slotResultFrames[4] = 0;
                                        GameCanvas2.slotAnimFrames[4] = 0;
                                        GameCanvas2.slotRiseStopped[4] = 0;
                                        GameCanvas2.slotResultFx[4] = true;
                                        GameCanvas2.slotRiseSteps[4] = 1;
                                        missHintShown = false;
                                        GameCanvas2.tutorialStep = 10;
                                        break dispatch;
                                    default:
                                        break dispatch;
                                }
                            case 11:
                                GameCanvas2.tutorialSkipped = true;
                                GameCanvas2.tutorialStep = 32;
                                GameCanvas2.wipeState = 2;
                                break dispatch;
                            default:
                                break dispatch;
                        }
                    }
                case 9:
                    if (GameCanvas2.notebookPage != -1) {
                        if (GameCanvas2.recipeNotice && GameCanvas2.extraCount < 2) {
                            if (key != 10 && key != 12 && key != 5) {
                                break;
                            }
                            if (GameCanvas2.newestRecipe == 4) {
                                GameCanvas2.extraCount++;
                                break;
                            }
                            GameCanvas2.extraCount = 2;
                            break;
                        }
                        if (GameCanvas2.notebookPage == 2 && !recipeDetailOpen) {
                            switch (key) {
                                case 2:
                                case 13:
                                    GameCanvas2.recipeCursor -= 4;
                                    if (GameCanvas2.recipeCursor < 0) {
                                        switch (GameCanvas2.recipeCursor) {
                                            case -4:
                                                GameCanvas2.recipeCursor = 16;
                                                break;
                                            case -3:
                                                GameCanvas2.recipeCursor = 17;
                                                break;
                                            case -2:
                                                GameCanvas2.recipeCursor = 14;
                                                break;
                                            case -1:
                                                GameCanvas2.recipeCursor = 15;
                                                break;
                                            default:
                                                break;
                                        }
                                    }
                                    break;
                                case 4:
                                case 15:
                                    GameCanvas2.recipeCursor--;
                                    if (GameCanvas2.recipeCursor < 0) {
                                        GameCanvas2.recipeCursor = 17;
                                    }
                                    break;
                                case 5:
                                case 10:
                                case 12:
                                    if (GameCanvas2.recipeCursor > GameCanvas2.newestRecipe && GameCanvas2.recipeCursor >= 3) {
                                        break;
                                    }
                                    recipeDetailSeen = true;
                                    GameCanvas2.targetScreen = 14;
                                    GameCanvas2.screenState = 20;
                                    break;
                                case 6:
                                case 16:
                                    GameCanvas2.recipeCursor++;
                                    if (GameCanvas2.recipeCursor > 17) {
                                        GameCanvas2.recipeCursor = 0;
                                    }
                                    break;
                                case 8:
                                case 14:
                                    GameCanvas2.recipeCursor += 4;
                                    if (GameCanvas2.recipeCursor > 17 && GameCanvas2.recipeCursor >= 20) {
                                        GameCanvas2.recipeCursor = GameCanvas2.recipeCursor - 17 - 3;
                                        break;
                                    }
                                    if (GameCanvas2.recipeCursor > 17 && GameCanvas2.recipeCursor < 20) {
                                        GameCanvas2.recipeCursor = GameCanvas2.recipeCursor - 17 + 1;
                                    }
                                    break;
                                default:
                                    break;
                            }
                        }
                        if (key == 11) {
                            if (recipeDetailOpen) {
                                recipeDetailOpen = false;
                                GameCanvas2.targetScreen = 9;
                                GameCanvas2.screenState = 20;
                                break;
                            }
                            recipeDetailSeen = false;
                            GameCanvas2.recipeNotice = false;
                            if (GameCanvas2.prevScreen == 7) {
                                GameCanvas2.endDay();
                                break;
                            }
                            setMenuMode(9, 813 + GameCanvas2.notebookPage);
                        }
                        break;
                    }
                    handleMenuKey(key);
                    break;
                case 10:
                    {
                        if (!shopPanelOpen) {
                            handleShopEntryKey(key);
                            break;
                        }
                        switch (key) {
                            case 2:
                            case 13:
                                GameCanvas2.playSound(18, false);
                                if (GameCanvas2.popupCode <= 0) {
                                    GameCanvas2.shopItem = 0;
                                    GameCanvas2.shopCursorSlot = 0;
                                    GameCanvas2.shopShownItem = 0;
                                    if (!GameCanvas2.shopTabFocus) {
                                        GameCanvas2.shopTabFocus = true;
                                    }
                                    switch (GameCanvas2.shopTab) {
                                        case 0:
                                            GameCanvas2.wrapMessage(GameCanvas2.textLines[GameCanvas2.shopItem], 108);
                                            break;
                                        case 1:
                                            GameCanvas2.wrapMessage(GameCanvas2.textLines[GameCanvas2.shopItem + 9], 108);
                                            break;
                                        case 2:
                                            GameCanvas2.wrapMessage(GameCanvas2.textLines[GameCanvas2.shopItem + 13], 108);
                                            break;
                                        default:
                                            break;
                                    }
                                }
                                break dispatch;
                            case 4:
                            case 15:
                                GameCanvas2.playSound(18, false);
                                if (GameCanvas2.shopTabFocus) {
                                    GameCanvas2.shopTab--;
                                    if (GameCanvas2.shopTab < 0) {
                                        GameCanvas2.shopTab = 2;
                                    }
                                    switch (GameCanvas2.shopTab) {
                                        case 0:
                                            GameCanvas2.wrapMessage(GameCanvas2.textLines[GameCanvas2.shopItem], 108);
                                            break dispatch;
                                        case 1:
                                            GameCanvas2.wrapMessage(GameCanvas2.textLines[GameCanvas2.shopItem + 9], 108);
                                            break dispatch;
                                        case 2:
                                            GameCanvas2.wrapMessage(GameCanvas2.textLines[GameCanvas2.shopItem + 13], 108);
                                            break dispatch;
                                        default:
                                            break dispatch;
                                    }
                                }
                                if (GameCanvas2.popupCode != 2 && GameCanvas2.popupCode == 0) {
                                    switch (GameCanvas2.shopTab) {
                                        case 0:
                                            if (GameCanvas2.shopCursorSlot > 0) {
                                                GameCanvas2.shopCursorSlot--;
                                            }
                                            GameCanvas2.shopItem--;
                                            if (GameCanvas2.shopItem < 0) {
                                                GameCanvas2.shopItem = 8;
                                                GameCanvas2.shopCursorSlot = 3;
                                            }
                                            GameCanvas2.wrapMessage(GameCanvas2.textLines[GameCanvas2.shopItem], 108);
                                            break;
                                        case 1:
                                            GameCanvas2.shopItem--;
                                            if (GameCanvas2.shopItem < 0) {
                                                GameCanvas2.shopItem = 3;
                                            }
                                            GameCanvas2.wrapMessage(GameCanvas2.textLines[GameCanvas2.shopItem + 9], 108);
                                            break;
                                        case 2:
                                            GameCanvas2.shopItem--;
                                            if (GameCanvas2.shopItem < 0) {
                                                GameCanvas2.shopItem = (byte) (GameCanvas2.dayNumber < 15 ? 2 : 3);
                                            }
                                            GameCanvas2.wrapMessage(GameCanvas2.textLines[GameCanvas2.shopItem + 13], 108);
                                            break;
                                        default:
                                            break;
                                    }
                                }
                                break dispatch;
                            case 5:
                            case 10:
                            case 12:
                                if (GameCanvas2.shopTabFocus) {
                                    GameCanvas2.shopItem = 0;
                                    GameCanvas2.shopCursorSlot = 0;
                                    GameCanvas2.shopShownItem = 0;
                                    GameCanvas2.shopTabFocus = false;
                                    switch (GameCanvas2.shopTab) {
                                        case 0:
                                            GameCanvas2.wrapMessage(GameCanvas2.textLines[GameCanvas2.shopItem], 108);
                                            break dispatch;
                                        case 1:
                                            GameCanvas2.wrapMessage(GameCanvas2.textLines[GameCanvas2.shopItem + 9], 108);
                                            break dispatch;
                                        case 2:
                                            GameCanvas2.wrapMessage(GameCanvas2.textLines[GameCanvas2.shopItem + 13], 108);
                                            break dispatch;
                                        default:
                                            break dispatch;
                                    }
                                }
                                if (GameCanvas2.popupCode == 0) {
                                    GameCanvas2.playSound(19, false);
                                    switch (GameCanvas2.shopTab) {
                                        case 0:
                                            if (GameCanvas2.upgradesOwned[GameCanvas2.shopItem] != 1) {
                                                if (GameCanvas2.priceList[GameCanvas2.shopItem] > GameCanvas2.cash) {
                                                    GameCanvas2.popupCode = 1;
                                                } else if ((GameCanvas2.upgradesOwned[1] != 1 || GameCanvas2.shopItem != 0)
                                                        && (GameCanvas2.upgradesOwned[2] != 1 || GameCanvas2.shopItem != 0 && GameCanvas2.shopItem != 1)
                                                        && (GameCanvas2.upgradesOwned[4] != 1 || GameCanvas2.shopItem != 3)
                                                        && (GameCanvas2.upgradesOwned[5] != 1 || GameCanvas2.shopItem != 3 && GameCanvas2.shopItem != 4)
                                                        && (GameCanvas2.upgradesOwned[7] != 1 || GameCanvas2.shopItem != 6)
                                                        && (GameCanvas2.upgradesOwned[8] != 1 || GameCanvas2.shopItem != 6 && GameCanvas2.shopItem != 7)) {
                                                    GameCanvas2.popupCode = 2;
                                                }
                                            }
                                            break dispatch;
                                        case 1:
                                            if (GameCanvas2.upgradesOwned[GameCanvas2.shopItem + 9] != 1) {
                                                if (GameCanvas2.priceList[GameCanvas2.shopItem + 9] > GameCanvas2.cash) {
                                                    GameCanvas2.popupCode = 1;
                                                } else if (GameCanvas2.upgradesOwned[GameCanvas2.shopItem + 10] != 1 || GameCanvas2.shopItem != 2) {
                                                    GameCanvas2.popupCode = 2;
                                                }
                                            }
                                            break dispatch;
                                        case 2:
                                            if (GameCanvas2.upgradesOwned[14] == 1 && GameCanvas2.shopItem == 0
                                                    || GameCanvas2.upgradesOwned[15] == 1 && (GameCanvas2.shopItem == 0 || GameCanvas2.shopItem == 1)
                                                    || (GameCanvas2.upgradesOwned[GameCanvas2.shopItem + 13] == 1
                                                    || GameCanvas2.prooferOwned == 1 && GameCanvas2.shopItem == 3)) {
                                                break dispatch;
                                            }
                                            if (GameCanvas2.priceList[GameCanvas2.shopItem + 13] > GameCanvas2.cash) {
                                                GameCanvas2.popupCode = 1;
                                                break dispatch;
                                            }
                                            GameCanvas2.popupCode = 2;
                                            break dispatch;
                                        default:
                                            break dispatch;
                                    }
                                }
                                if (GameCanvas2.popupCode != 1) {
                                    if (GameCanvas2.popupCode == 2) {
                                        GameCanvas2.playSound(20, false);
                                        switch (GameCanvas2.shopTab) {
                                            case 0:
                                                switch (GameCanvas2.shopItem) {
                                                    case 0:
                                                        GameCanvas2.patienceBonus = 15;
                                                        break;
                                                    case 1:
                                                        GameCanvas2.patienceBonus = 30;
                                                        break;
                                                    case 2:
                                                        GameCanvas2.patienceBonus = 45;
                                                        break;
                                                    case 3:
                                                        GameCanvas2.decorLevel = 1;
                                                        break;
                                                    case 4:
                                                        GameCanvas2.decorLevel = 2;
                                                        break;
                                                    case 5:
                                                        GameCanvas2.decorLevel = 3;
                                                        break;
                                                    case 6:
                                                        GameCanvas2.musicLevel = 1;
                                                        break;
                                                    case 7:
                                                        GameCanvas2.musicLevel = 2;
                                                        break;
                                                    case 8:
                                                        GameCanvas2.musicLevel = 3;
                                                        break;
                                                    default:
                                                        break;
                                                }
                                                GameCanvas2.upgradesOwned[GameCanvas2.shopItem] = 1;
                                                GameCanvas2.cash -= GameCanvas2.priceList[GameCanvas2.shopItem];
                                                break;
                                            case 1:
                                                switch (GameCanvas2.shopItem + 9) {
                                                    case 9:
                                                        GameCanvas2.extraDoughTable = 1;
                                                        break;
                                                    case 10:
                                                        GameCanvas2.extraOvens++;
                                                        if (GameCanvas2.extraOvens > 2) {
                                                            GameCanvas2.extraOvens = 2;
                                                        }
                                                        if (GameCanvas2.ovenOwned[0] == 0) {
                                                            GameCanvas2.ovenOwned[0] = 1;
                                                            break;
                                                        }
                                                        if (GameCanvas2.ovenOwned[0] == 1) {
                                                            GameCanvas2.ovenOwned[2] = 1;
                                                        }
                                                        break;
                                                    case 11:
                                                        for (int i = 0; i < 3; i++) {
                                                            GameCanvas2.ovenModels[i] = 1;
                                                        }
                                                        GameCanvas2.ovenType = 1;
                                                        break;
                                                    case 12:
                                                        for (int i = 0; i < 3; i++) {
                                                            GameCanvas2.ovenModels[i] = 2;
                                                        }
                                                        GameCanvas2.ovenType = 2;
                                                        break;
                                                    default:
                                                        break;
                                                }
                                                if (GameCanvas2.shopItem + 9 != 10) {
                                                    GameCanvas2.upgradesOwned[GameCanvas2.shopItem + 9] = 1;
                                                } else if (GameCanvas2.extraOvens == 2) {
                                                    GameCanvas2.upgradesOwned[10] = 1;
                                                }
                                                GameCanvas2.cash -= GameCanvas2.priceList[GameCanvas2.shopItem + 9];
                                                break;
                                            case 2:
                                                switch (GameCanvas2.shopItem + 13) {
                                                    case 13:
                                                        GameCanvas2.storageLevel = 1;
                                                        GameCanvas2.storageLimit = GameCanvas2.storageLimits[GameCanvas2.storageLevel];
                                                        break;
                                                    case 14:
                                                        GameCanvas2.storageLevel = 2;
                                                        GameCanvas2.storageLimit = GameCanvas2.storageLimits[GameCanvas2.storageLevel];
                                                        break;
                                                    case 15:
                                                        GameCanvas2.storageLevel = 3;
                                                        GameCanvas2.storageLimit = GameCanvas2.storageLimits[GameCanvas2.storageLevel];
                                                        break;
                                                    case 16:
                                                        GameCanvas2.prooferOwned = 1;
                                                        break;
                                                    default:
                                                        break;
                                                }
                                                GameCanvas2.upgradesOwned[GameCanvas2.shopItem + 13] = 1;
                                                GameCanvas2.cash -= GameCanvas2.priceList[GameCanvas2.shopItem + 13];
                                                break;
                                            default:
                                                break;
                                        }
                                        GameCanvas2.popupCode = 3;
                                    }
                                    break dispatch;
                                }
                                break;
                            case 6:
                            case 16:
                                GameCanvas2.playSound(18, false);
                                if (GameCanvas2.shopTabFocus) {
                                    GameCanvas2.shopTab++;
                                    if (GameCanvas2.shopTab > 2) {
                                        GameCanvas2.shopTab = 0;
                                    }
                                    switch (GameCanvas2.shopTab) {
                                        case 0:
                                            GameCanvas2.wrapMessage(GameCanvas2.textLines[GameCanvas2.shopItem], 108);
                                            break dispatch;
                                        case 1:
                                            GameCanvas2.wrapMessage(GameCanvas2.textLines[GameCanvas2.shopItem + 9], 108);
                                            break dispatch;
                                        case 2:
                                            GameCanvas2.wrapMessage(GameCanvas2.textLines[GameCanvas2.shopItem + 13], 108);
                                            break dispatch;
                                        default:
                                            break dispatch;
                                    }
                                }
                                if (GameCanvas2.popupCode != 2 && GameCanvas2.popupCode == 0) {
                                    switch (GameCanvas2.shopTab) {
                                        case 0:
                                            if (GameCanvas2.shopCursorSlot < 3) {
                                                GameCanvas2.shopCursorSlot++;
                                            }
                                            GameCanvas2.shopItem++;
                                            if (GameCanvas2.shopItem > 8) {
                                                GameCanvas2.shopItem = 0;
                                                GameCanvas2.shopCursorSlot = 0;
                                            }
                                            GameCanvas2.wrapMessage(GameCanvas2.textLines[GameCanvas2.shopItem], 108);
                                            break;
                                        case 1:
                                            GameCanvas2.shopItem++;
                                            if (GameCanvas2.shopItem > 3) {
                                                GameCanvas2.shopItem = 0;
                                            }
                                            GameCanvas2.wrapMessage(GameCanvas2.textLines[GameCanvas2.shopItem + 9], 108);
                                            break;
                                        case 2:
                                            GameCanvas2.shopItem++;
                                            if (GameCanvas2.dayNumber < 15) {
                                                if (GameCanvas2.shopItem > 2) {
                                                    GameCanvas2.shopItem = 0;
                                                }
                                            } else if (GameCanvas2.shopItem > 3) {
                                                GameCanvas2.shopItem = 0;
                                            }
                                            GameCanvas2.wrapMessage(GameCanvas2.textLines[GameCanvas2.shopItem + 13], 108);
                                            break;
                                        default:
                                            break;
                                    }
                                }
                                break dispatch;
                            case 8:
                            case 14:
                                if (GameCanvas2.popupCode <= 0) {
                                    GameCanvas2.playSound(18, false);
                                    GameCanvas2.shopItem = 0;
                                    GameCanvas2.shopCursorSlot = 0;
                                    GameCanvas2.shopShownItem = 0;
                                    if (GameCanvas2.shopTabFocus) {
                                        GameCanvas2.shopTabFocus = false;
                                    }
                                    switch (GameCanvas2.shopTab) {
                                        case 0:
                                            GameCanvas2.wrapMessage(GameCanvas2.textLines[GameCanvas2.shopItem], 108);
                                            break;
                                        case 1:
                                            GameCanvas2.wrapMessage(GameCanvas2.textLines[GameCanvas2.shopItem + 9], 108);
                                            break;
                                        case 2:
                                            GameCanvas2.wrapMessage(GameCanvas2.textLines[GameCanvas2.shopItem + 13], 108);
                                            break;
                                        default:
                                            break;
                                    }
                                }
                                break dispatch;
                            case 11:
                                if (GameCanvas2.popupCode != 1 && GameCanvas2.popupCode != 2 && GameCanvas2.popupCode != 3) {
                                    GameCanvas2.shopTab = 0;
                                    GameCanvas2.shopItem = 0;
                                    GameCanvas2.shopCursorSlot = 0;
                                    GameCanvas2.shopShownItem = 0;
                                    GameCanvas2.shopTabFocus = true;
                                    shopPanelOpen = false;
                                    loadShopkeeperLine(0);
                                    drawBackdrop(10, 0);
                                    break dispatch;
                                }
                                break;
                            default:
                                break dispatch;
                        }
                        GameCanvas2.popupCode = 0;
                        break;
                    }
                case 11:
                    {
                        if (!shopPanelOpen) {
                            handleShopEntryKey(key);
                            break;
                        }
                        switch (key) {
                            case 2:
                            case 13:
                                if (GameCanvas2.townTourDone != 0 && GameCanvas2.popupCode == 0) {
                                    if (!GameCanvas2.grocerEditing) {
                                        GameCanvas2.playSound(18, false);
                                        if (!GameCanvas2.basicsRow) {
                                            GameCanvas2.grocerDigit = 2;
                                            GameCanvas2.basicsRow = true;
                                            GameCanvas2.grocerCursor += 6;
                                        } else {
                                            GameCanvas2.grocerDigit = 1;
                                            GameCanvas2.basicsRow = false;
                                            GameCanvas2.grocerCursor -= 6;
                                        }
                                    } else {
                                        GameCanvas2.playSound(19, false);
                                        if (!GameCanvas2.basicsRow) {
                                            byte size = GameCanvas2.sizeTable[GameCanvas2.kindLevelRows[GameCanvas2.pizzaVariants[GameCanvas2.grocerCursor] * 6 + GameCanvas2.grocerCursor]];
                                            if (GameCanvas2.stockTotal + size <= GameCanvas2.storageLimit) {
                                                if (GameCanvas2.grocerDigit == 1) {
                                                    GameCanvas2.grocerQty[GameCanvas2.grocerCursor] += GameCanvas2.grocerStep;
                                                    if (GameCanvas2.grocerQty[GameCanvas2.grocerCursor] > 20) {
                                                        GameCanvas2.grocerQty[GameCanvas2.grocerCursor] = 20;
                                                    }
                                                } else {
                                                    if (GameCanvas2.grocerQty[GameCanvas2.grocerCursor] / 10 < 2
                                                            && GameCanvas2.stockTotal + size * 10 < GameCanvas2.storageLimit) {
                                                        GameCanvas2.grocerQty[GameCanvas2.grocerCursor] += 10;
                                                    }
                                                    if (GameCanvas2.grocerQty[GameCanvas2.grocerCursor] / 10 == 2) {
                                                        GameCanvas2.grocerQty[GameCanvas2.grocerCursor] = 20;
                                                    }
                                                }
                                            }
                                        } else if (GameCanvas2.grocerDigit == 2) {
                                            if (GameCanvas2.grocerQty[GameCanvas2.grocerCursor] < 999 && GameCanvas2.stockTotal < GameCanvas2.storageLimit) {
                                                GameCanvas2.grocerQty[GameCanvas2.grocerCursor] += GameCanvas2.grocerStep;
                                            }
                                        } else if (GameCanvas2.grocerDigit == 1) {
                                            if (GameCanvas2.grocerQty[GameCanvas2.grocerCursor] < 990 && GameCanvas2.stockTotal + 10 < GameCanvas2.storageLimit) {
                                                GameCanvas2.grocerQty[GameCanvas2.grocerCursor] += 10;
                                            }
                                        } else if (GameCanvas2.grocerQty[GameCanvas2.grocerCursor] / 100 < 9
                                                && GameCanvas2.stockTotal + 100 < GameCanvas2.storageLimit) {
                                            GameCanvas2.grocerQty[GameCanvas2.grocerCursor] += 100;
                                        }
                                        if (GameCanvas2.grocerCursor < 6) {
                                            computeIngredientNeeds(GameCanvas2.grocerCursor);
                                        }
                                        computeGrocerCost();
                                        GameCanvas2.computeStockTotal(true);
                                    }
                                }
                                break dispatch;
                            case 4:
                            case 15:
                                if (GameCanvas2.townTourDone != 0) {
                                    if (!GameCanvas2.grocerEditing) {
                                        GameCanvas2.playSound(18, false);
                                        if (GameCanvas2.popupCode != 2) {
                                            GameCanvas2.grocerCursor--;
                                            if (!GameCanvas2.basicsRow) {
                                                if (GameCanvas2.grocerCursor < 0) {
                                                    GameCanvas2.grocerCursor = 5;
                                                }
                                            } else if (GameCanvas2.grocerCursor < 6) {
                                                GameCanvas2.grocerCursor = 11;
                                            }
                                        }
                                    } else {
                                        GameCanvas2.playSound(18, false);
                                        if (!GameCanvas2.basicsRow) {
                                            if (GameCanvas2.grocerDigit == 0) {
                                                GameCanvas2.grocerDigit = 1;
                                            } else {
                                                GameCanvas2.grocerDigit = 0;
                                            }
                                        } else {
                                            GameCanvas2.grocerDigit--;
                                            if (GameCanvas2.grocerDigit < 0) {
                                                GameCanvas2.grocerDigit = 2;
                                            }
                                        }
                                    }
                                }
                                break dispatch;
                            case 5:
                            case 10:
                            case 12:
                                if (GameCanvas2.popupCode == 0) {
                                    if (GameCanvas2.dayNumber == 1 && GameCanvas2.townTourDone == 0 && GameCanvas2.dialogOn == 1) {
                                        advanceDialog();
                                        break dispatch;
                                    }
                                    if (GameCanvas2.grocerCursor >= 3 && GameCanvas2.grocerCursor < 6 && GameCanvas2.recipesKnown == 3
                                            || GameCanvas2.grocerCursor >= 4 && GameCanvas2.grocerCursor < 6 && GameCanvas2.recipesKnown < 7
                                            || GameCanvas2.grocerCursor == 5 && GameCanvas2.recipesKnown < 11) {
                                        break dispatch;
                                    }
                                    if (GameCanvas2.grocerCursor < 11) {
                                        if (!GameCanvas2.grocerEditing) {
                                            if (!GameCanvas2.basicsRow) {
                                                GameCanvas2.grocerDigit = 1;
                                            } else {
                                                GameCanvas2.grocerDigit = 2;
                                            }
                                            GameCanvas2.grocerEditing = true;
                                            break dispatch;
                                        }
                                        GameCanvas2.grocerEditing = false;
                                        break dispatch;
                                    }
                                    for (int i = 0; i < 11; i++) {
                                        GameCanvas2.grocerUnits += GameCanvas2.grocerQty[i];
                                    }
                                    if (GameCanvas2.grocerUnits >= 0) {
                                        if (GameCanvas2.grocerCost > GameCanvas2.cash) {
                                            GameCanvas2.popupCode = 1;
                                            break dispatch;
                                        }
                                        GameCanvas2.popupCode = 2;
                                        break dispatch;
                                    }
                                    GameCanvas2.grocerCursor = 0;
                                    shopPanelOpen = false;
                                    GameCanvas2.basicsRow = false;
                                    loadShopkeeperLine(1);
                                    drawBackdrop(11, 0);
                                    if (GameCanvas2.dayNumber == 1 && GameCanvas2.townTourDone == 0) {
                                        GameCanvas2.dialogOn = 1;
                                        portraitSide = 1;
                                    }
                                    break dispatch;
                                }
                                if (GameCanvas2.popupCode == 1) {
                                    clearGrocerOrder();
                                    break dispatch;
                                }
                                if (GameCanvas2.popupCode == 2) {
                                    GameCanvas2.playSound(20, false);
                                    for (int i = 0; i < 11; i++) {
                                        if (GameCanvas2.grocerQty[i] > 0) {
                                            GameCanvas2.ingredientStock[i] = GameCanvas2.ingredientStock[i] + GameCanvas2.grocerQty[i];
                                        }
                                    }
                                    GameCanvas2.cash -= GameCanvas2.grocerCost;
                                    GameCanvas2.grocerCost = 0;
                                    if (GameCanvas2.dayNumber == 1 && GameCanvas2.townTourDone == 0) {
                                        GameCanvas2.loadTextLine(102, GameCanvas2.screenWidth - 16);
                                    } else {
                                        loadShopkeeperLine(1);
                                    }
                                    GameCanvas2.popupCode = 3;
                                }
                                break dispatch;
                            case 6:
                            case 16:
                                if (GameCanvas2.townTourDone != 0) {
                                    if (!GameCanvas2.grocerEditing) {
                                        GameCanvas2.playSound(18, false);
                                        if (GameCanvas2.popupCode != 2) {
                                            GameCanvas2.grocerCursor++;
                                            if (!GameCanvas2.basicsRow) {
                                                if (GameCanvas2.grocerCursor > 5) {
                                                    GameCanvas2.grocerCursor = 0;
                                                }
                                            } else if (GameCanvas2.grocerCursor > 11) {
                                                GameCanvas2.grocerCursor = 6;
                                            }
                                        }
                                    } else {
                                        GameCanvas2.playSound(18, false);
                                        if (!GameCanvas2.basicsRow) {
                                            if (GameCanvas2.grocerDigit == 0) {
                                                GameCanvas2.grocerDigit = 1;
                                            } else {
                                                GameCanvas2.grocerDigit = 0;
                                            }
                                        } else {
                                            GameCanvas2.grocerDigit++;
                                            if (GameCanvas2.grocerDigit > 2) {
                                                GameCanvas2.grocerDigit = 0;
                                            }
                                        }
                                    }
                                }
                                break dispatch;
                            case 8:
                            case 14:
                                if (GameCanvas2.townTourDone != 0 && GameCanvas2.popupCode == 0) {
                                    if (!GameCanvas2.grocerEditing) {
                                        GameCanvas2.playSound(18, false);
                                        if (!GameCanvas2.basicsRow) {
                                            GameCanvas2.grocerDigit = 2;
                                            GameCanvas2.basicsRow = true;
                                            GameCanvas2.grocerCursor += 6;
                                        } else {
                                            GameCanvas2.grocerDigit = 1;
                                            GameCanvas2.basicsRow = false;
                                            GameCanvas2.grocerCursor -= 6;
                                        }
                                    } else {
                                        GameCanvas2.playSound(19, false);
                                        if (!GameCanvas2.basicsRow) {
                                            if (GameCanvas2.grocerDigit == 1) {
                                                GameCanvas2.grocerQty[GameCanvas2.grocerCursor] -= GameCanvas2.grocerStep;
                                                if (GameCanvas2.grocerQty[GameCanvas2.grocerCursor] < 0) {
                                                    GameCanvas2.grocerQty[GameCanvas2.grocerCursor] = 0;
                                                }
                                            } else if (GameCanvas2.grocerQty[GameCanvas2.grocerCursor] / 10 > 0) {
                                                GameCanvas2.grocerQty[GameCanvas2.grocerCursor] -= 10;
                                            }
                                        } else if (GameCanvas2.grocerDigit == 2) {
                                            if (GameCanvas2.grocerQty[GameCanvas2.grocerCursor] > 0) {
                                                GameCanvas2.grocerQty[GameCanvas2.grocerCursor] -= GameCanvas2.grocerStep;
                                            }
                                        } else if (GameCanvas2.grocerDigit == 1) {
                                            if (GameCanvas2.grocerQty[GameCanvas2.grocerCursor] / 10 > 0) {
                                                GameCanvas2.grocerQty[GameCanvas2.grocerCursor] -= 10;
                                            }
                                        } else if (GameCanvas2.grocerQty[GameCanvas2.grocerCursor] / 100 > 0) {
                                            GameCanvas2.grocerQty[GameCanvas2.grocerCursor] -= 100;
                                        }
                                        if (GameCanvas2.grocerCursor < 6) {
                                            computeIngredientNeeds(GameCanvas2.grocerCursor);
                                        }
                                        computeGrocerCost();
                                        GameCanvas2.computeStockTotal(true);
                                    }
                                }
                                break dispatch;
                            case 11:
                                if (GameCanvas2.popupCode == 2) {
                                    clearGrocerOrder();
                                }
                                if (GameCanvas2.dayNumber == 1 && GameCanvas2.townTourDone == 0) {
                                    if (GameCanvas2.dialogOn == 1 && GameCanvas2.dialogStep < 17) {
                                        GameCanvas2.dialogStep = 17;
                                        GameCanvas2.townTourDone = 1;
                                        GameCanvas2.dialogOn = 0;
                                        GameCanvas2.panelLine = 0;
                                        loadShopkeeperLine(1);
                                    }
                                    break dispatch;
                                }
                                if (GameCanvas2.popupCode != 1 && GameCanvas2.popupCode != 2 && GameCanvas2.popupCode != 3) {
                                    clearGrocerOrder();
                                    GameCanvas2.grocerCursor = 0;
                                    shopPanelOpen = false;
                                    GameCanvas2.grocerEditing = false;
                                    loadShopkeeperLine(1);
                                    drawBackdrop(11, 0);
                                    break dispatch;
                                }
                                GameCanvas2.popupCode = 0;
                                break dispatch;
                            case 18:
                                if (GameCanvas2.townTourDone != 0 && !GameCanvas2.grocerEditing) {
                                    GameCanvas2.playSound(19, false);
                                    int load = 0;
                                    for (int slot = 0; slot < 6; slot++) {
                                        load += GameCanvas2.sizeTable[GameCanvas2.kindLevelRows[GameCanvas2.pizzaVariants[slot] * 6 + slot]];
                                        int previous = 0;
                                        if (GameCanvas2.stockTotal + load <= GameCanvas2.storageLimit) {
                                            if (GameCanvas2.recipesKnown < 4) {
                                                if (slot < 3 && GameCanvas2.grocerQty[slot] / 10 < 2) {
                                                    previous = GameCanvas2.grocerQty[slot];
                                                    GameCanvas2.grocerQty[slot]++;
                                                }
                                                if (fitsStorage(previous, slot)) {
                                                    computeIngredientNeeds(slot);
                                                }
                                            } else if (GameCanvas2.recipesKnown >= 4 && GameCanvas2.recipesKnown < 7) {
                                                if (slot < 4 && GameCanvas2.grocerQty[slot] / 10 < 2) {
                                                    previous = GameCanvas2.grocerQty[slot];
                                                    GameCanvas2.grocerQty[slot]++;
                                                }
                                                if (fitsStorage(previous, slot)) {
                                                    computeIngredientNeeds(slot);
                                                }
                                            } else if (GameCanvas2.recipesKnown >= 7 && GameCanvas2.recipesKnown < 11) {
                                                if (slot < 5 && GameCanvas2.grocerQty[slot] / 10 < 2) {
                                                    previous = GameCanvas2.grocerQty[slot];
                                                    GameCanvas2.grocerQty[slot]++;
                                                }
                                                if (fitsStorage(previous, slot)) {
                                                    computeIngredientNeeds(slot);
                                                }
                                            } else if (GameCanvas2.recipesKnown >= 11 && GameCanvas2.recipesKnown <= 18) {
                                                if (slot < 6 && GameCanvas2.grocerQty[slot] / 10 < 2) {
                                                    previous = GameCanvas2.grocerQty[slot];
                                                    GameCanvas2.grocerQty[slot]++;
                                                }
                                                if (fitsStorage(previous, slot)) {
                                                    computeIngredientNeeds(slot);
                                                }
                                            }
                                        }
                                    }
                                    GameCanvas2.computeStockTotal(true);
                                    computeGrocerCost();
                                }
                                break dispatch;
                            default:
                                break dispatch;
                        }
                    }
                case 12:
                    {
                        if (!shopPanelOpen) {
                            handleShopEntryKey(key);
                            break;
                        }
                        switch (key) {
                            case 4:
                            case 15:
                                GameCanvas2.playSound(18, false);
                                if (GameCanvas2.popupCode == 0) {
                                    GameCanvas2.shopItem--;
                                    if (GameCanvas2.shopItem < 0) {
                                        GameCanvas2.shopItem = 3;
                                    }
                                    GameCanvas2.wrapMessage(GameCanvas2.textLines[GameCanvas2.shopItem], 118);
                                }
                                break dispatch;
                            case 5:
                            case 10:
                            case 12:
                                if (GameCanvas2.popupCode == 0) {
                                    if (GameCanvas2.shopItem == 0 && GameCanvas2.dayNumber >= 10 && GameCanvas2.dayNumber <= 19) {
                                        if (GameCanvas2.cash < GameCanvas2.premisesPrices[0] / 2) {
                                            GameCanvas2.popupCode = 1;
                                            break dispatch;
                                        }
                                        if (GameCanvas2.premisesOwned[0] != 1) {
                                            GameCanvas2.popupCode = 2;
                                        }
                                        break dispatch;
                                    }
                                    if (GameCanvas2.cash < GameCanvas2.premisesPrices[GameCanvas2.shopItem]) {
                                        GameCanvas2.popupCode = 1;
                                        break dispatch;
                                    }
                                    if (GameCanvas2.premisesOwned[GameCanvas2.shopItem] != 1) {
                                        GameCanvas2.popupCode = 2;
                                    }
                                    break dispatch;
                                }
                                if (GameCanvas2.popupCode != 1) {
                                    if (GameCanvas2.popupCode == 2) {
                                        GameCanvas2.playSound(20, false);
                                        if (GameCanvas2.dayNumber >= 10 && GameCanvas2.dayNumber <= 19 && GameCanvas2.shopItem == 0) {
                                            GameCanvas2.cash -= GameCanvas2.premisesPrices[0] / 2;
                                            GameCanvas2.firstTask = 60;
                                            GameCanvas2.taskCount = 0;
                                        } else {
                                            GameCanvas2.cash -= GameCanvas2.premisesPrices[GameCanvas2.shopItem];
                                        }
                                        switch (GameCanvas2.shopItem) {
                                            case 0:
                                                if (GameCanvas2.premisesLevel == 0) {
                                                    GameCanvas2.priceBonus = 1000;
                                                }
                                                break;
                                            case 1:
                                                if (GameCanvas2.premisesLevel <= 1) {
                                                    GameCanvas2.priceBonus = 3000;
                                                }
                                                break;
                                            case 2:
                                                if (GameCanvas2.premisesLevel <= 2) {
                                                    GameCanvas2.priceBonus = 5000;
                                                }
                                                break;
                                            case 3:
                                                if (GameCanvas2.premisesLevel <= 3) {
                                                    GameCanvas2.priceBonus = 10000;
                                                }
                                                break;
                                            default:
                                                break;
                                        }
                                        GameCanvas2.premisesLevel = GameCanvas2.shopItem + 1;
                                        GameCanvas2.premisesOwned[GameCanvas2.shopItem] = 1;
                                        GameCanvas2.shopItem = 0;
                                        GameCanvas2.popupCode = 3;
                                    }
                                    break dispatch;
                                }
                                break;
                            case 6:
                            case 16:
                                GameCanvas2.playSound(18, false);
                                if (GameCanvas2.popupCode == 0) {
                                    GameCanvas2.shopItem++;
                                    if (GameCanvas2.shopItem > 3) {
                                        GameCanvas2.shopItem = 0;
                                    }
                                    GameCanvas2.wrapMessage(GameCanvas2.textLines[GameCanvas2.shopItem], 118);
                                }
                                break dispatch;
                            case 11:
                                if (GameCanvas2.popupCode != 1 && GameCanvas2.popupCode != 2 && GameCanvas2.popupCode != 3) {
                                    GameCanvas2.shopItem = 0;
                                    shopPanelOpen = false;
                                    loadShopkeeperLine(2);
                                    drawBackdrop(12, 0);
                                    break dispatch;
                                }
                                break;
                            default:
                                break dispatch;
                        }
                        GameCanvas2.popupCode = 0;
                        break;
                    }
                case 13:
                    {
                        if (!shopPanelOpen) {
                            handleShopEntryKey(key);
                            break;
                        }
                        switch (key) {
                            case 4:
                            case 15:
                                if (GameCanvas2.popupCode == 0) {
                                    GameCanvas2.playSound(18, false);
                                    GameCanvas2.shopItem--;
                                    if (GameCanvas2.shopItem < 0) {
                                        GameCanvas2.shopItem = 3;
                                    }
                                    GameCanvas2.wrapMessage(GameCanvas2.textLines[GameCanvas2.shopItem], 118);
                                }
                                break dispatch;
                            case 5:
                            case 10:
                            case 12:
                                if (GameCanvas2.popupCode == 0) {
                                    if (GameCanvas2.cash < GameCanvas2.adPrices[GameCanvas2.shopItem]) {
                                        GameCanvas2.popupCode = 1;
                                        break dispatch;
                                    }
                                    int required = 1;
                                    switch (GameCanvas2.shopItem) {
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
                                    if (GameCanvas2.starRating < required) {
                                        GameCanvas2.popupCode = 12;
                                        break dispatch;
                                    }
                                    if (GameCanvas2.adRunning == 1) {
                                        GameCanvas2.popupCode = 13;
                                        break dispatch;
                                    }
                                    GameCanvas2.popupCode = 2;
                                    break dispatch;
                                }
                                if (GameCanvas2.popupCode != 1) {
                                    if (GameCanvas2.popupCode == 2) {
                                        GameCanvas2.playSound(20, false);
                                        GameCanvas2.cash -= GameCanvas2.adPrices[GameCanvas2.shopItem];
                                        GameCanvas2.adStartDay = GameCanvas2.dayNumber;
                                        int selected = GameCanvas2.shopItem;
                                        GameCanvas2.adKind = selected;
                                        switch (selected) {
                                            case 0:
                                                GameCanvas2.campaignBoost = 20;
                                                GameCanvas2.orderBonus++;
                                                break;
                                            case 1:
                                                GameCanvas2.campaignBoost = 30;
                                                GameCanvas2.orderBonus += 3;
                                                break;
                                            case 2:
                                                GameCanvas2.campaignBoost = 60;
                                                GameCanvas2.orderBonus += 2;
                                                break;
                                            case 3:
                                                GameCanvas2.campaignBoost = 80;
                                                GameCanvas2.orderBonus += 3;
                                                break;
                                            default:
                                                break;
                                        }
                                        GameCanvas2.adRunning = 1;
                                        GameCanvas2.marketShare += GameCanvas2.campaignBoost;
                                        if (GameCanvas2.marketShare > 1000) {
                                            GameCanvas2.marketShare = 1000;
                                        }
                                        GameCanvas2.rivalShare = 1000 - GameCanvas2.marketShare;
                                        GameCanvas2.popupCode = 3;
                                        break dispatch;
                                    }
                                    if (GameCanvas2.popupCode != 12 && GameCanvas2.popupCode != 13) {
                                        break dispatch;
                                    }
                                    GameCanvas2.popupCode = 0;
                                    break dispatch;
                                }
                                break;
                            case 6:
                            case 16:
                                if (GameCanvas2.popupCode == 0) {
                                    GameCanvas2.playSound(18, false);
                                    GameCanvas2.shopItem++;
                                    if (GameCanvas2.shopItem > 3) {
                                        GameCanvas2.shopItem = 0;
                                    }
                                    GameCanvas2.wrapMessage(GameCanvas2.textLines[GameCanvas2.shopItem], 118);
                                }
                                break dispatch;
                            case 11:
                                if (GameCanvas2.popupCode != 1 && GameCanvas2.popupCode != 2 && GameCanvas2.popupCode != 3
                                        && GameCanvas2.popupCode != 12 && GameCanvas2.popupCode != 13) {
                                    GameCanvas2.shopItem = 0;
                                    shopPanelOpen = false;
                                    loadShopkeeperLine(3);
                                    drawBackdrop(13, 0);
                                    break dispatch;
                                }
                                break;
                            default:
                                break dispatch;
                        }
                        GameCanvas2.popupCode = 0;
                        break;
                    }
                case 31:
                    GameCanvas2.splashTicks = 10;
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
                            GameCanvas2.popupCode = 0;
                            GameCanvas2.keyCode = 0;
                            GameCanvas2.eventTimer = 0;
                            GameCanvas2.pointsEarned = 0;
                            GameCanvas2.rivalScore = 0;
                            GameCanvas2.resetNewGame();
                            GameCanvas2.targetScreen = 1;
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
                            if (GameCanvas2.miniGameKind == 10) {
                                if (!GameCanvas2.catcherHelpSeen) {
                                    GameCanvas2.catcherHelpSeen = true;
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
                            if (GameCanvas2.cheatMode) {
                                timeLimit = 2;
                            }
                            break dispatch;
                        case 4:
                        case 15:
                            if (GameCanvas2.comboTimer <= 0) {
                                GameCanvas2.playSound(23, false);
                                GameCanvas2.catcherColumn--;
                                if (GameCanvas2.catcherColumn < 0) {
                                    GameCanvas2.catcherColumn = 2;
                                }
                            }
                            break dispatch;
                        case 5:
                        case 12:
                            if (GameCanvas2.comboTimer <= 0 && GameCanvas2.catchPhase == 1 && !GameCanvas2.eventFlags[GameCanvas2.catcherColumn]) {
                                GameCanvas2.playSound(24, false);
                                GameCanvas2.catchPhase = 3;
                                GameCanvas2.lossFlags[caughtColumn] = false;
                                GameCanvas2.fallY[caughtColumn] = 0;
                                GameCanvas2.extraCounts2[caughtColumn] = (byte) GameCanvas2.randomRange(0, symbolRange);
                                GameCanvas2.extraCounts[caughtColumn] = (byte) GameCanvas2.randomRange(3, 6);
                                GameCanvas2.lossOn = false;
                            }
                            break dispatch;
                        case 6:
                        case 16:
                            if (GameCanvas2.comboTimer <= 0) {
                                GameCanvas2.playSound(23, false);
                                GameCanvas2.catcherColumn++;
                                if (GameCanvas2.catcherColumn > 2) {
                                    GameCanvas2.catcherColumn = 0;
                                }
                            }
                            break dispatch;
                        default:
                            break dispatch;
                    }
                case 62:
                    switch (key) {
                        case 0:
                            if (GameCanvas2.cheatMode) {
                                timeLimit = 2;
                            }
                            break dispatch;
                        case 1:
                        case 2:
                        case 3:
                            if (columnArmed[key - 1] && !columnPressed[key - 1]) {
                                columnPressed[key - 1] = true;
                            }
                            GameCanvas2.lossFlags[key - 1] = true;
                            if (GameCanvas2.laneArmed[key - 1]) {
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
                            if (GameCanvas2.miniGameKind == 10) {
                                if (GameCanvas2.resultTicks == 12) {
                                    GameCanvas2.cash += bonusAmount;
                                    GameCanvas2.dialogStep = 9;
                                    if (GameCanvas2.dayNumber == 9) {
                                        GameCanvas2.dialogOn = 1;
                                    }
                                    loadShopkeeperLine(1);
                                    GameCanvas2.wipeState = 2;
                                }
                                break dispatch;
                            }
                            if (resultStep == 0) {
                                resultStep = 1;
                                break dispatch;
                            }
                            if (resultStep == 1) {
                                resultStep = 2;
                                if (GameCanvas2.dayNumber == 14) {
                                    if (GameCanvas2.extraCount >= thresholds[0] && GameCanvas2.dialogOn == 0) {
                                        GameCanvas2.prooferOwned = 1;
                                        GameCanvas2.cash += 100000;
                                    }
                                    if (GameCanvas2.dialogOn == 0) {
                                        GameCanvas2.dialogOn = 1;
                                        finished = true;
                                        GameCanvas2.dialogStep = 0;
                                        GameCanvas2.portraitIds[1] = 6;
                                        GameCanvas2.loadTextLine(GameCanvas2.chapterTextBases[GameCanvas2.storyChapter]
                                                + GameCanvas2.storyTextStarts[GameCanvas2.dayNumber] - 1, GameCanvas2.screenWidth - 16);
                                    }
                                }
                                break dispatch;
                            }
                            advanceDialog();
                            break dispatch;
                        case 11:
                            if (resultStep == 2) {
                                resultStep = 0;
                                GameCanvas2.wipeState = 2;
                                GameCanvas2.dialogOn = 0;
                                GameCanvas2.endDay();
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
                            if (GameCanvas2.cookOffStage == 0) {
                                GameCanvas2.cookOffStage = 1;
                                GameCanvas2.dialogOn = 1;
                                break dispatch;
                            }
                            advanceDialog();
                            break dispatch;
                        case 11:
                            if (GameCanvas2.cookOffStage == 1) {
                                GameCanvas2.dialogOn = 0;
                                GameCanvas2.cookOffStage++;
                                drawBackdrop(66, 0);
                                GameCanvas2.screenState = 66;
                            }
                            break dispatch;
                        default:
                            break dispatch;
                    }
                case 66:
                    switch (GameCanvas2.toppingPhase) {
                        case 0:
                            switch (key) {
                                case 1:
                                case 2:
                                case 3:
                                case 4:
                                case 5:
                                case 6:
                                    if (GameCanvas2.pizzaPickStep == 0 && (GameCanvas2.lossTimer == 60 || GameCanvas2.effectFrame == 0)
                                            && (GameCanvas2.recipesKnown >= 4 || key != 4 && key != 5 && key != 6)
                                            && (GameCanvas2.recipesKnown < 4 || GameCanvas2.recipesKnown >= 7 || key != 5 && key != 6)
                                            && (GameCanvas2.recipesKnown < 7 || GameCanvas2.recipesKnown >= 11 || key != 6)) {
                                        if (GameCanvas2.pizzaVariants[key - 1] == 0) {
                                            if (key < 5) {
                                                GameCanvas2.recipeId = key - 1;
                                            } else if (key == 5) {
                                                GameCanvas2.recipeId = 6;
                                            } else if (key == 6) {
                                                GameCanvas2.recipeId = 10;
                                            }
                                        } else if (GameCanvas2.pizzaVariants[key - 1] == 1) {
                                            switch (key) {
                                                case 1:
                                                    GameCanvas2.recipeId = 4;
                                                    break;
                                                case 2:
                                                    GameCanvas2.recipeId = 5;
                                                    break;
                                                case 3:
                                                    GameCanvas2.recipeId = 7;
                                                    break;
                                                case 4:
                                                    GameCanvas2.recipeId = 12;
                                                    break;
                                                case 5:
                                                    GameCanvas2.recipeId = 13;
                                                    break;
                                                case 6:
                                                    GameCanvas2.recipeId = 14;
                                                    break;
                                                default:
                                                    break;
                                            }
                                        } else if (GameCanvas2.pizzaVariants[key - 1] == 2) {
                                            switch (key) {
                                                case 1:
                                                    GameCanvas2.recipeId = 8;
                                                    break;
                                                case 2:
                                                    GameCanvas2.recipeId = 9;
                                                    break;
                                                case 3:
                                                    GameCanvas2.recipeId = 11;
                                                    break;
                                                case 4:
                                                    GameCanvas2.recipeId = 15;
                                                    break;
                                                case 5:
                                                    GameCanvas2.recipeId = 16;
                                                    break;
                                                case 6:
                                                    GameCanvas2.recipeId = 17;
                                                    break;
                                                default:
                                                    break;
                                            }
                                        }
                                        if (GameCanvas2.recipeId != GameCanvas2.cookOffOrders[GameCanvas2.cookOffPizza]) {
                                            GameCanvas2.lossTimer = key - 1;
                                        } else {
                                            GameCanvas2.pizzaPickStep = 1;
                                            GameCanvas2.keyToppings = GameCanvas2.keypadIngredients[GameCanvas2.recipeId];
                                            GameCanvas2.toppingSequence = GameCanvas2.recipeToppings[GameCanvas2.recipeId];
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
                                    if (GameCanvas2.toppingIndex < GameCanvas2.toppingSequence.length && GameCanvas2.popupCode != 9) {
                                        if (GameCanvas2.keyToppings[key - 1] == GameCanvas2.toppingSequence[GameCanvas2.toppingIndex]) {
                                            GameCanvas2.toppingResults[GameCanvas2.toppingIndex] = 1;
                                            GameCanvas2.playSound(11, false);
                                            if (!GameCanvas2.toppingInWindow[GameCanvas2.toppingIndex]) {
                                                GameCanvas2.toppingShift = GameCanvas2.toppingIndex;
                                            }
                                        } else {
                                            GameCanvas2.playSound(12, false);
                                            GameCanvas2.toppingResults[GameCanvas2.toppingIndex] = 2;
                                            if (!GameCanvas2.toppingInWindow[GameCanvas2.toppingIndex]) {
                                                GameCanvas2.toppingShift = GameCanvas2.toppingIndex;
                                            }
                                        }
                                        if (GameCanvas2.toppingIndex < GameCanvas2.toppingSequence.length) {
                                            GameCanvas2.toppingIndex++;
                                        }
                                        if (GameCanvas2.toppingIndex == GameCanvas2.toppingSequence.length) {
                                            GameCanvas2.toppingGraded = true;
                                            gradeToppings();
                                            GameCanvas2.gradeAnimStep = 1;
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
                            if (GameCanvas2.dialogOn == 1) {
                                advanceDialog();
                            }
                            break dispatch;
                        case 11:
                            if (GameCanvas2.dialogOn == 1) {
                                GameCanvas2.recipesKnown = GameCanvas2.savedRecipesKnown;
                                for (int i = 0; i < 6; i++) {
                                    GameCanvas2.pizzaVariants[i] = GameCanvas2.savedPizzaVariants[i];
                                }
                                if (GameCanvas2.cookOffStage == 3) {
                                    GameCanvas2.wipeState = 2;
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
                            GameCanvas2.popupCode = 0;
                            GameCanvas2.eventTimer = 0;
                            GameCanvas2.pointsEarned = 0;
                            GameCanvas2.rivalScore = 0;
                            GameCanvas2.resetNewGame();
                            GameCanvas2.setupSpriteIds(1, 0, 0);
                            drawBackdrop(1, 0);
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
        GameCanvas.frameRate = 8 + GameCanvas2.speedSetting * 3;
        // -2 requests a full stop of the current track
        if (GameCanvas2.musicRequest == -2) {
            SoundPlayer.stopAll();
            GameCanvas2.musicTrack = -1;
            GameCanvas2.musicRequest = -1;
            GameCanvas2.musicLoop = false;
        }
        if (GameCanvas2.musicRequest != -1) {
            GameCanvas2.musicTrack = GameCanvas2.musicRequest;
            GameCanvas2.musicRequest = -1;
            if (GameCanvas2.soundLevel > 0) {
                SoundPlayer.forResource(268 + GameCanvas2.musicTrack).play(GameCanvas2.musicLoop ? 200 : 1);
            }
        }
    }

    static void setPaused(boolean pause) {
        if (GameCanvas.paused != pause) {
            GameCanvas.paused = pause;
            if (GameCanvas.paused) {
                SoundPlayer.stopAll();
            } else if (GameCanvas2.musicTrack != -1 && GameCanvas2.musicLoop) {
                GameCanvas2.musicRequest = GameCanvas2.musicTrack;
            }
        }
    }

  static void renderFrame(final Graphics graphics) {
    // Back buffer is created lazily on the first frame.
    if(bufferImage == null) {
        try {
            bufferImage = Image.createImage(screenWidth, screenHeight);
            bufferGfx = bufferImage.getGraphics();
            System.gc();
        } catch(Exception e) {}
    }

    GameCanvas2.gfx = graphics;
    GameCanvas2.blinkOn = ! GameCanvas2.blinkOn;
    GameCanvas2.frameCount++;
    switch(screenState)
    {
    case 3:
        if(introScene > 0)
        {
            GameCanvas2.gfx.drawImage(bufferImage, 0, 0, Graphics.TOP | Graphics.LEFT);
            if(introScene == 1)
            {
                if(GameCanvas2.dialogStep <= 17)
                    GameCanvas2.walkDir = 14;
                else
                if(GameCanvas2.dialogStep == 18)
                    GameCanvas2.walkDir = 13;
                playerX += townOriginX;
                playerY += townOriginY;
                updatePlayerMove();
                if(GameCanvas2.dialogStep <= 17)
                    GameCanvas2.drawImageRegion((playerX + 10), (playerY - 45), 26, 14, 0, 14, 13);
                else
                if(GameCanvas2.dialogStep == 18)
                    GameCanvas2.drawImageRegion((playerX + 11), (playerY - 43), 26, 0, 0, 14, 13);
                playerX -= townOriginX;
                playerY -= townOriginY;
            }
        }
        if(GameCanvas2.dialogOn == 1)
        {
            if(introScene >= 1 && introScene < 3 && GameCanvas2.introSpeakers[GameCanvas2.dialogStep] == 0)
                GameCanvas2.drawImageAnchored(0, (screenHeight - 13 - 60), 1, Graphics.BOTTOM | Graphics.LEFT);
            if(introScene >= 2)
            {
                if(introScene == 2)
                {
                    playerX = centerX - 23;
                    playerY = centerY + 1;
                    GameCanvas2.walkDir = 14;
                    updatePlayerMove();
                    GameCanvas2.drawImageAt((GameCanvas2.tablePosX[1] - 18), (GameCanvas2.tablePosY[1] - 10), GameCanvas2.diningImageIds[2]);
                    if(GameCanvas2.dialogStep == 19)
                        GameCanvas2.drawImageRegion((playerX + 10), (playerY - 45), 26, 0, 0, 14, 13);
                    if(GameCanvas2.dialogStep < 21)
                        GameCanvas2.drawImageRegion(centerX - 8, centerY - 17, 190, 0, 19, 24, 17);
                    else
                        GameCanvas2.drawImageRegion(centerX + 1, centerY - 22, 190, 9, 0, 24, 19);
                    if(GameCanvas2.introSpeakers[GameCanvas2.dialogStep] != 0)
                        drawSpeechPanel(0, (screenHeight - 13 - 60), 60, 2, 0, 3);
                    else
                        drawSpeechPanel(0, (screenHeight - 13 - 60), 60, 1, GameCanvas2.introSpeakers[GameCanvas2.dialogStep], 3);
                    if(GameCanvas2.introSpeakers[GameCanvas2.dialogStep] == 2)
                        GameCanvas2.fontDark.drawTextById(648, screenWidth - 45, screenHeight - 84, Graphics.TOP | Graphics.HCENTER);
                } else
                if(introScene == 3)
                {
                    if((GameCanvas2.dialogStep & 1) == 0)
                        GameCanvas2.drawImageAnchored(0, (screenHeight - 13 - 60), 1, Graphics.BOTTOM | Graphics.LEFT);
                    else
                        GameCanvas2.drawImageAnchored(screenWidth, (screenHeight - 13 - 60), GameCanvas2.portraitIds[1], Graphics.BOTTOM | Graphics.RIGHT);
                    drawSpeechPanel(0, (screenHeight - 13 - 60), 60, 1, GameCanvas2.introSpeakers[GameCanvas2.dialogStep], 3);
                }
            } else
            {
                drawSpeechPanel(0, (screenHeight - 13 - 60), 60, 1, GameCanvas2.introSpeakers[GameCanvas2.dialogStep], 3);
            }
            softKeyLeft = -13;
            softKeyRight = 776;
            drawSoftKeys();
        }
        if(GameCanvas2.wipeState == 2)
            runTransition(3);
        else
        if(GameCanvas2.wipeState == 1)
            runTransition(3);
        break;

    case 4:
    {
        GameCanvas2.gfx.drawImage(bufferImage, 0, 0, Graphics.TOP | Graphics.LEFT);
        if(GameCanvas2.dayNumber == 1 && GameCanvas2.townTourDone == 0 && (GameCanvas2.dialogStep == 8 || GameCanvas2.dialogStep == 7 && (GameCanvas2.frameCount % 3) != 0))
            GameCanvas2.drawImageRegion((townOriginX + GameCanvas2.townNodes[16] + 36), (townOriginY + GameCanvas2.townNodes[17]) - 34, 26, 0, 0, 14, 13);
        final int base = GameCanvas2.townPlace * 11;
        playerX = GameCanvas2.townNodes[base];
        playerY = GameCanvas2.townNodes[base + 1];
        GameCanvas2.playerCol = GameCanvas2.townNodes[base + 2];
        GameCanvas2.playerRow = GameCanvas2.townNodes[base + 3];
        GameCanvas2.standFrame = GameCanvas2.townNodes[base + 4];
        playerX += townOriginX;
        playerY += townOriginY;
        updatePlayerMove();
        if(GameCanvas2.dayNumber == 29)
            GameCanvas2.drawImageRegion((playerX + 10), (playerY - 45), 26, 84, 0, 14, 13);
        drawTownHud();
        softKeyLeft = 781;
        softKeyRight = -14;
        if(popupCode == 4 || popupCode == 5 || GameCanvas2.dialogOn == 1)
            softKeyLeft = -13;
        if(dayStage == 0)
        {
            String dateText;
            drawMessageBox(dateText = ResourceLoader.getString(584) + " " + curDay + "." + curMonth + "." + curYear + "|" + ResourceLoader.getString(585) + " " + dayNumber, 110, 1, 0);
            softKeyLeft = -13;
            softKeyRight = -1;
        } else
        if(GameCanvas2.dayNumber == 1)
        {
            if(GameCanvas2.dialogOn == 1 && GameCanvas2.beatX == 0)
            {
                drawPortraitDialog();
                softKeyRight = 776;
            }
        } else
        if(GameCanvas2.storyPlaces[GameCanvas2.dayNumber] == 0 && GameCanvas2.dialogOn == 1 && GameCanvas2.beatX == 0)
        {
            softKeyRight = GameCanvas2.dayNumber >= 2 ? 776 : -1;
            drawStoryDialog();
        }
        if(softKeyLeft == 781)
            softKeyCenter = -13;
        drawSoftKeys();
        if(GameCanvas2.wipeState == 2)
        {
            if(GameCanvas2.pipeBurst)
                runTransition(7);
            else
                runTransition(4);
        } else
        if(GameCanvas2.wipeState == 1)
            runTransition(4);
        break;
    }

    case 1:
        drawMenu();
        break;

    case 5:
        if(GameCanvas2.dialogOn != 1 && firstDayHelpSeen == 1 && popupCode != 9 && !dayClosed && !ordersOpen)
        {
            if(guestsArrived < guestsPerDay && GameCanvas2.dialogOn == 0)
                GameCanvas2.updateClock();
            if(!firstGuestSeated)
            {
                if(tickCount > 10 && !allSeatsTaken())
                {
                    nextGuestTick = 10;
                    pickFreeSeat();
                    seatGuest(customerIndex);
                    GameCanvas2.playSound(5, false);
                    firstGuestSeated = true;
                }
            } else
            if(tickCount > guestInterval + nextGuestTick && guestsArrived < guestsPerDay && !allSeatsTaken())
            {
                nextGuestTick += guestInterval;
                pickFreeSeat();
                seatGuest(customerIndex);
                GameCanvas2.playSound(5, false);
            }
            updateOvens();
        }
        GameCanvas2.gfx.drawImage(bufferImage, 0, 0, Graphics.TOP | Graphics.LEFT);
        for(int i = 0; i < 6; i++)
        {
            if(guestSeated[i] != 1)
                continue;
            if(!waitStarted[i])
            {
                waitStartTicks[i] = GameCanvas2.incrementTimer(i);
                if(patienceTiers[i] > 0 && patienceTiers[i] < 3)
                    patienceLimits[i] = patienceTable[GameCanvas2.guestKinds[i]][patienceTiers[i] - 1] - 10;
                waitStarted[i] = true;
            }
            waitNowTicks[i] = GameCanvas2.incrementTimer(i);
            waitTicks[i] = (int)(waitNowTicks[i] - waitStartTicks[i]) + waitSavedTicks[i];
            if(waitTicks[i] % 7 == 0)
                waitSteps[i]++;
            if(patienceTiers[i] > 0 && patienceTiers[i] < 3)
            {
                if(patienceTiers[i] > 1 && waitSteps[i] > patienceLimits[i])
                    customerImpatient[i] = true;
                if(waitSteps[i] == patienceTable[GameCanvas2.guestKinds[i]][patienceTiers[i] - 1] + patienceBonus && walkTarget - 1 != i)
                {
                    customerImpatient[i] = false;
                    removeOrder(i);
                    grades[gradeCount] = 20;
                    if(!freePlay)
                        gradeCount++;
                    GameCanvas2.resetGuest(i);
                    countFinishedGuest();
                    adjustRating(20, trayPizzas[pickedTray], 0);
                }
            }
            if(GameCanvas2.roomView == 0)
            {
                if(guestSides[i] == 0)
                    GameCanvas2.drawImageAt((tablePosX[i] - 21), (tablePosY[i] - 24), 9 + GameCanvas2.guestKinds[i]);
                else
                    GameCanvas2.drawImageAt(tablePosX[i], (tablePosY[i] - 24), 9 + GameCanvas2.guestKinds[i]);
                if(GameCanvas2.waitSteps[i] >= GameCanvas2.patienceLimits[i])
                {
                    if(GameCanvas2.blinkOn)
                    {
                        if(guestSides[i] == 0)
                            GameCanvas2.drawImageRegion((tablePosX[i] - 21), (tablePosY[i] - 31), 0, 0, 0, 21, 26);
                        else
                            GameCanvas2.drawImageRegion(tablePosX[i], (tablePosY[i] - 29), 0, 0, 0, 21, 26);
                    } else
                    if(guestSides[i] == 0)
                        GameCanvas2.drawImageRegion((tablePosX[i] - 21), (tablePosY[i] - 31), 0, 21, 0, 21, 26);
                    else
                        GameCanvas2.drawImageRegion(tablePosX[i], (tablePosY[i] - 29), 0, 21, 0, 21, 26);
                }
            }
        }

        for(int i = 0; i < 6; i++)
        {
            if(!GameCanvas2.pizzaServed[i])
                continue;
            if(GameCanvas2.roomView != 0)
                continue;
            if(GameCanvas2.trayBurnt[GameCanvas2.pickedTray])
            {
                GameCanvas2.drawImageRegion((tablePosX[i] - 8), (tablePosY[i] - 8), 155, 108, 0, 18, 14);
                continue;
            }
            GameCanvas2.drawImageRegion((tablePosX[i] - 8), (tablePosY[i] - 8), 155, 0 + trayPizzas[pickedTray] * 18, 0, 18, 14);
            if(pizzaVariants[trayPizzas[pickedTray]] == 1)
                GameCanvas2.drawIconSwapped((tablePosX[i] + 2), (tablePosY[i] - 10), 29);
            else
            if(pizzaVariants[trayPizzas[pickedTray]] == 2)
                GameCanvas2.drawIconSwapped((tablePosX[i] + 2), (tablePosY[i] - 10), 30);
        }

        updatePlayerMove();
        for(int i = 0; i < 6; i++)
        {
            if(guestSeated[i] != 1 || !bubbleShown[i])
                continue;
            drawSpeechBubble(i);
        }

        softKeyLeft = ordersOpen ? -13 : 786;
        softKeyRight = ordersOpen ? -1 : -14;
        switch(roomView)
        {
        case 0:
            drawDiningRoom();
            if(ordersOpen)
                drawOrderList();
            break;

        case 1:
            drawKitchen();
            if(ordersOpen)
                drawOrderList();
            break;

        case 2:
            drawToppingStation(toppingStation);
            if(ordersOpen)
                drawOrderList();
            break;
        }
        if(!freePlay && outOfStock && !inputLocked)
        {
            popupCode = 9;
            if(!stockOutRaised)
                stockOutRaised = true;
        }
        if(dayClosed)
        {
            softKeyLeft = -13;
            softKeyRight = -1;
            if(dayStage < 10)
            {
                dayStage++;
                break;
            }
            if(dayStage < 20)
            {
                drawMessageBox(ResourceLoader.getString(574), 110, 1, 0);
                dayStage++;
                break;
            }
            loadProgress = 0;
            GameCanvas2.notebookPage = 1;
            for(int i = 0; i < 6; i++)
                if(slotFilled[i] == 1)
                    recordWaste(stationPizzas[i], slotStages[i]);

            // Pizza kind and topping level select the sales slot.
            for(int i = 0; i < 3; i++)
            {
                if(!ovenLoaded[i])
                    continue;
                final byte kind = ovenPizzas[i];
                byte slot = 0;
                if(pizzaVariants[kind] == 0)
                    slot = kind;
                else
                if(pizzaVariants[kind] == 1)
                    switch(kind)
                    {
                    case 0:
                        slot = 4;
                        break;

                    case 1:
                        slot = 5;
                        break;

                    case 2:
                        slot = 7;
                        break;

                    case 3:
                        slot = 12;
                        break;

                    case 4:
                        slot = 13;
                        break;

                    case 5:
                        slot = 14;
                        break;
                    }
                else
                if(pizzaVariants[kind] == 2)
                    switch(kind)
                    {
                    case 0:
                        slot = 8;
                        break;

                    case 1:
                        slot = 9;
                        break;

                    case 2:
                        slot = 11;
                        break;

                    case 3:
                        slot = 15;
                        break;

                    case 4:
                        slot = 16;
                        break;

                    case 5:
                        slot = 17;
                        break;
                    }
                wasteCounts[slot]++;
                wasteCosts[slot] = wasteCounts[slot] * pizzaCosts[slot];
            }

            for(int i = 0; i < 3; i++)
            {
                if(!pizzaReady[i])
                    continue;
                final byte kind = trayPizzas[i];
                byte slot = 0;
                if(pizzaVariants[kind] == 0)
                    slot = kind;
                else
                if(pizzaVariants[kind] == 1)
                    switch(kind)
                    {
                    case 0:
                        slot = 4;
                        break;

                    case 1:
                        slot = 5;
                        break;

                    case 2:
                        slot = 7;
                        break;

                    case 3:
                        slot = 12;
                        break;

                    case 4:
                        slot = 13;
                        break;

                    case 5:
                        slot = 14;
                        break;
                    }
                else
                if(pizzaVariants[kind] == 2)
                    switch(kind)
                    {
                    case 0:
                        slot = 8;
                        break;

                    case 1:
                        slot = 9;
                        break;

                    case 2:
                        slot = 11;
                        break;

                    case 3:
                        slot = 15;
                        break;

                    case 4:
                        slot = 16;
                        break;

                    case 5:
                        slot = 17;
                        break;
                    }
                wasteCounts[slot]++;
                wasteCosts[slot] = wasteCounts[slot] * pizzaCosts[slot];
            }

            settleDayProfit();
            GameCanvas2.stopSound();
            GameCanvas2.targetScreen = 7;
            drawBackdrop(7, 0);
            screenState = 20;
        }
        break;

    case 6:
        GameCanvas2.gfx.drawImage(bufferImage, 0, 0, Graphics.TOP | Graphics.LEFT);
        if(GameCanvas2.prevScreen == 5)
        {
            if(roomView == 1 || roomView == 2)
            {
                drawStatusBar();
                if(roomView != 2)
                    if(trashOpen)
                        drawTrashBin();
                    else
                        GameCanvas2.drawImageAt(centerX - 23, lowerTablesY + 77 + 5, 71);
            } else
            if(roomView == 0)
            {
                drawTopBar();
                GameCanvas2.drawImageAt(centerX - 36, centerY + 49, GameCanvas2.diningImageIds[1]);
            }
        } else
        if(GameCanvas2.prevScreen == 4)
            drawTownHud();
        drawMenu();
        break;

    case 7:
        GameCanvas2.gfx.drawImage(bufferImage, 0, 0, Graphics.TOP | Graphics.LEFT);
        drawDailyReport();
        break;

    case 8:
        drawTutorialKitchen();
        break;

    case 9:
        GameCanvas2.gfx.drawImage(bufferImage, 0, 0, Graphics.TOP | Graphics.LEFT);
        if(GameCanvas2.prevScreen == 4)
            drawTownHud();
        else
        if(GameCanvas2.prevScreen == 5)
            switch(roomView)
            {
            default:
                break;

            case 0:
                drawTopBar();
                break;

            case 1:
            case 2:
                drawStatusBar();
                if(roomView != 2)
                    if(trashOpen)
                        drawTrashBin();
                    else
                        GameCanvas2.drawImageAt(centerX - 23, lowerTablesY + 82, 71);
                break;
            }
        if(GameCanvas2.notebookPage == -1)
        {
            drawMenu();
        } else
        {
            drawPanelFrame(813 + GameCanvas2.notebookPage);
            softKeyLeft = -1;
            softKeyRight = -15;
            switch(GameCanvas2.notebookPage)
            {
            case 0:
            {
                final int left = centerX - 64;
                final int right = left + 128;
                final int top = centerY - 69 - 2;
                GameCanvas2.fillRectColor(left + 9, top + 26, 105, 39, 8380351);
                GameCanvas2.drawScrollingText(GameCanvas2.fontDark, left + 10, top + 27, 53, 827, null, 0, 4);
                for(int row = 0; row < 2; row++)
                {
                    GameCanvas2.fillRoundRect(right - 15 - 47, centerY - 43 + row * 18, 47, 9, 5, 5, 2064255);
                    GameCanvas2.drawIconSwapped(centerX + 6, centerY - 42 + row * 18, 10);
                    GameCanvas2.drawImageAt(centerX + 5, centerY - 32 + row * 18, 92);
                }

                GameCanvas2.drawScrollingText(GameCanvas2.fontDark, left + 10, centerY - 27, 41, 830, null, 1, 4);
                GameCanvas2.drawScrollingText(GameCanvas2.fontDark, left + 11, centerY - 6, 90, 828, null, 2, 4);
                GameCanvas2.fillRectColor(left + 9, centerY + 5, 105, 11, 2064255);
                GameCanvas2.drawIconSwapped(left + 50, centerY + 7, 38);
                GameCanvas2.fillRectColor(left + 9, centerY + 18, 105, 44, 4145023);
                GameCanvas2.drawNumber(pizzeriaLevel, 31, right - 18, centerY - 42, 5, 7, 1, 0);
                GameCanvas2.drawNumber(levelProgress, 31, right - 18, centerY - 33, 5, 7, 1, 0);
                GameCanvas2.drawNumber(starRating, 31, right - 18, centerY - 24, 5, 7, 1, 0);
                GameCanvas2.drawNumber(ratingPoints, 31, right - 18, centerY - 15, 5, 7, 1, 0);
                GameCanvas2.drawNumber(cash / 10, 33, right - 15, centerY + 7, 8, 7, 0, 3);
                for(int row = 0; row < 2; row++)
                {
                    GameCanvas2.drawImageRegion(left + 10 + row * 9, centerY - 32 + 56, 97, 29, 7, 5, 5);
                    GameCanvas2.drawImageRegion((left + 9 + 105) - 6 - row * 9, centerY - 32 + 56, 97, 29, 7, 5, 5);
                }

                drawOutlinedText(831, left + 9 + 52, centerY + 26, Graphics.VCENTER | Graphics.HCENTER);
                GameCanvas2.drawImageRegion(left + 10, centerY - 12 + 44, 99, 0, 0, 18, 15);
                GameCanvas2.drawImageRegion(right - 32, (centerY - 13) + 44, 99, 18, 0, 17, 15);
                GameCanvas2.drawFramedRect(left + 28, top + 104, 34, 15, 5, 5, 0, 10288953);
                GameCanvas2.fillRectColor(left + 30, top + 106, 30, 11, 1613369);
                GameCanvas2.drawFramedRect((right - 33) - 33, top + 104, 34, 15, 5, 5, 0, 64511);
                GameCanvas2.fillRectColor((right - 31) - 33, top + 106, 30, 11, 33461);
                GameCanvas2.drawImageRegion(left + 40, top + 119, 97, 34, 7, 3, 1);
                GameCanvas2.drawImageRegion((right - 13) - 33, top + 119, 97, 34, 7, 3, 1);
                GameCanvas2.drawImageRegion(left + 16, top + 120, 97, 0, 0, 4, 13);
                GameCanvas2.drawImageRegion(left + 104, top + 120, 97, 25, 0, 4, 13);
                for(int cell = 0; cell < 4; cell++)
                    GameCanvas2.drawImageRegion(left + 20 + cell * 21, top + 120, 97, 4, 0, 21, 13);

                String shareText = marketShare / 10 + "." + shareTenths + "%";
                GameCanvas2.fontDark.drawTextAligned(shareText, left + 46, top + 112, Graphics.VCENTER | Graphics.HCENTER);
                GameCanvas2.fontLight.drawTextAligned(shareText, left + 45, top + 111, Graphics.VCENTER | Graphics.HCENTER);
                shareText = rivalShare / 10 + "." + rivalShareTenths + "%";
                GameCanvas2.fontDark.drawTextAligned(shareText, right - 48, top + 112, Graphics.VCENTER | Graphics.HCENTER);
                GameCanvas2.fontLight.drawTextAligned(shareText, right - 49, top + 111, Graphics.VCENTER | Graphics.HCENTER);
                final int filled = (20 * (marketShare / 10)) / 100;
                for(int cell = 0; cell < filled; cell++)
                    GameCanvas2.drawImageRegion(left + 21 + (cell << 2), top + 123, 97, 37, 7, 4, 7);

                if(GameCanvas2.blinkOn)
                    GameCanvas2.drawImageRegion(left + 21 + (filled << 2), top + 123, 97, 36, 0, 5, 7);
                break;
            }

            case 1:
                drawInventoryGrid();
                break;

            case 2:
                if(!recipeDetailOpen)
                {
                    drawRecipeGrid();
                    if(GameCanvas2.recipeCursor <= GameCanvas2.newestRecipe || GameCanvas2.recipeCursor < 3)
                        softKeyLeft = -13;
                    if(GameCanvas2.recipeNotice && GameCanvas2.extraCount < 2)
                        softKeyRight = -1;
                } else
                {
                    drawRecipeDetails();
                }
                break;

            case 3:
                drawTaskList();
                break;
            }
        }
        drawSoftKeys();
        break;

    case 10:
    case 11:
    case 12:
    case 13:
    {
        final int state = screenState;
        GameCanvas2.gfx.drawImage(bufferImage, 0, 0, Graphics.TOP | Graphics.LEFT);
        if(!shopPanelOpen)
        {
            softKeyLeft = -13;
            softKeyRight = -15;
            if(state != 11 || GameCanvas2.townTourDone == 1)
            {
                GameCanvas2.drawImageAnchored(screenWidth, (screenHeight - 13 - 60) - 10, 1 + GameCanvas2.townPlace + 1, Graphics.BOTTOM | Graphics.RIGHT);
                drawSpeechPanel(0, (screenHeight - 13 - 60) - 10, 70, 1, 1, 3);
            }
            if(state == 11)
                if(marketDayReady)
                    softKeyCenter = 784;
        } else
        if(shopPanelOpen)
        {
            softKeyLeft = -13;
            softKeyRight = -15;
            GameCanvas2.drawNumber(cash / 10, 33, centerX + panelWidth / 2 - 2, (screenHeight - layoutWidth - 13) + 135, 8, 7, 1, 3);
            switch(state)
            {
            case 10:
            {
                final int top = screenHeight - layoutWidth - 13;
                final int left = centerX - 59;
                for(int tab = 0; tab < 3; tab++)
                    if(tab == shopTab)
                        drawTabLabel(left + tab * 40, top + 3, 38, 1, tab + 623, tab + 5);
                    else
                        drawTabLabel(left + tab * 40, top + 5, 38, 0, tab + 623, tab + 5);

                switch(shopTab)
                {
                case 0:
                    for(int i = 0; i < 4; i++)
                    {
                        shopShownItem = (shopItem - shopCursorSlot) + i;
                        if(i == shopCursorSlot)
                        {
                            drawGoodsIcon((centerX - 43) + i * 29, (top + dateBoxWidth + 13), shopItem);
                            if(GameCanvas2.upgradesOwned[shopItem] == 1)
                                GameCanvas2.drawImageAt((centerX - 50) + i * 29, top + 27, 166);
                            if(!shopTabFocus)
                                drawCornerMarkers((centerX - 57) + i * 29, ((top + dateBoxWidth) - 1), 28, 28);
                            GameCanvas2.drawScrollingText(GameCanvas2.fontDark, centerX - 60, top + 55, 72, 623 + shopItem + 3, null, 0, 4);
                            for(int line = 0; line < bufferLineCount; line++)
                                GameCanvas2.fontDark.drawTextAligned(messageBuffer[line], centerX - 59, top + 72 + line * 15, Graphics.TOP | Graphics.LEFT);

                        } else
                        {
                            drawGoodsIcon((centerX - 43) + i * 29, (top + dateBoxWidth + 13), shopShownItem);
                            if(GameCanvas2.upgradesOwned[shopShownItem] == 1)
                                GameCanvas2.drawImageAt((centerX - 50) + i * 29, top + 27, 166);
                        }

                        GameCanvas2.drawNumber(priceList[shopItem] / 10, 31, centerX + 59, top + 58, 5, 7, 1, 2);
                    }

                    break;

                case 1:
                    if(GameCanvas2.upgradesOwned[11] == 0 && GameCanvas2.upgradesOwned[12] == 1)
                        GameCanvas2.fillRectColor(centerX + 2, (top + dateBoxWidth), 26, 26, 10395294);
                    for(int i = 0; i < 4; i++)
                        drawGoodsIcon((centerX - 43) + i * 29, (top + dateBoxWidth + 13), i + 9);

                    drawGoodsIcon((centerX - 43) + shopItem * 29, (top + dateBoxWidth + 13), shopItem + 9);
                    if(!shopTabFocus)
                        drawCornerMarkers((centerX - 57) + shopItem * 29, ((top + dateBoxWidth) - 1), 28, 28);
                    GameCanvas2.drawScrollingText(GameCanvas2.fontDark, centerX - 60, top + 55, 72, 623 + shopItem + 12, null, 0, 4);
                    for(int line = 0; line < bufferLineCount; line++)
                        GameCanvas2.fontDark.drawTextAligned(messageBuffer[line], centerX - 59, top + 72 + line * 15, Graphics.TOP | Graphics.LEFT);

                    GameCanvas2.drawNumber(priceList[shopItem + 9] / 10, 31, centerX + 59, top + 58, 5, 7, 1, 2);
                    for(int i = 0; i < 4; i++)
                        if(GameCanvas2.upgradesOwned[i + 9] == 1)
                            GameCanvas2.drawImageAt((centerX - 50) + i * 29, top + 27, 166);

                    break;

                case 2:
                    if(GameCanvas2.upgradesOwned[13] == 0 && (GameCanvas2.upgradesOwned[14] == 1 || GameCanvas2.upgradesOwned[15] == 1))
                        GameCanvas2.fillRectColor(centerX - 56, (top + dateBoxWidth), 26, 26, 10395294);
                    if(GameCanvas2.upgradesOwned[14] == 0 && GameCanvas2.upgradesOwned[15] == 1)
                        GameCanvas2.fillRectColor((centerX - 56) + 29, (top + dateBoxWidth), 26, 26, 10395294);
                    for(int i = 0; i < 3; i++)
                        drawGoodsIcon((centerX - 43) + i * 29, (top + dateBoxWidth + 13), i + 13);

                    if(GameCanvas2.dayNumber > 14)
                    {
                        GameCanvas2.drawImageRegion(centerX + 39, (top + dateBoxWidth + 2), 37, 0, 0, 11, 21);
                        GameCanvas2.drawImageRegion(centerX + 34, (top + dateBoxWidth + 4), 37, 17, 0, 6, 10);
                    }
                    if(shopItem < 3)
                        drawGoodsIcon((centerX - 43) + shopItem * 29, (top + dateBoxWidth + 13), shopItem + 13);
                    if(!shopTabFocus)
                        drawCornerMarkers((centerX - 57) + shopItem * 29, ((top + dateBoxWidth) - 1), 28, 28);
                    GameCanvas2.drawScrollingText(GameCanvas2.fontDark, centerX - 60, top + 55, 72, 623 + shopItem + 16, null, 0, 4);
                    for(int line = 0; line < bufferLineCount; line++)
                        GameCanvas2.fontDark.drawTextAligned(messageBuffer[line], centerX - 59, top + 72 + line * 15, Graphics.TOP | Graphics.LEFT);

                    GameCanvas2.drawNumber(priceList[shopItem + 13] / 10, 31, centerX + 59, top + 58, 5, 7, 1, 2);
                    for(int i = 0; i < 4; i++)
                        if(GameCanvas2.upgradesOwned[i + 13] == 1 || i == 3 && prooferOwned == 1)
                            GameCanvas2.drawImageAt((centerX - 50) + i * 29, top + 27, 166);

                    break;
                }
                if(shopTabFocus)
                {
                    GameCanvas2.drawIconSwapped((left - 5) + shopTab * 40 - (frameCount & 1), top + 9, 36);
                    GameCanvas2.drawIconSwapped((left + shopTab * 40) + 38 + (frameCount & 1), top + 9, 37);
                } else
                {
                    GameCanvas2.drawIconSwapped((centerX - 62) - (frameCount & 1), top + dateBoxWidth + 10, 36);
                    GameCanvas2.drawIconSwapped((centerX + 58) + (frameCount & 1), top + dateBoxWidth + 10, 37);
                }
                break;
            }

            case 11:
            {
                final int top = screenHeight - layoutWidth - 13;
                int row = 0;
                if(shownGrocerItem != grocerCursor)
                {
                    shownGrocerItem = grocerCursor;
                    if(grocerCursor == 11)
                    {
                        infoText = ResourceLoader.getString(619);
                    } else
                    {
                        infoText = ResourceLoader.getString(GameCanvas2.basicsRow ? 621 : 620) + " ";
                        if(grocerCursor == 3 && recipesKnown < 4 || grocerCursor == 4 && recipesKnown < 7 || grocerCursor == 5 && recipesKnown < 11)
                            infoText = infoText + "??";
                        else
                            infoText = infoText + ResourceLoader.getString(608 + grocerCursor);
                    }
                    GameCanvas2.resetTextScrolls();
                }
                GameCanvas2.drawScrollingText(GameCanvas2.fontDark, centerX - 60, top + 96, 80, 0, infoText, 0, 4);
                softKeyCenter = 622;
                GameCanvas2.drawScrollingText(GameCanvas2.fontDark, (centerX + 12) - 25, top + 112, 32, 578, null, 2, 4);
                GameCanvas2.drawNumber(grocerCost / 10, 31, (centerX + 8) - 25, top + 114, 5, 7, 1, 2);
                GameCanvas2.drawNumber(stockTotal, 32, (centerX + 60) - 24, top + 115, 4, 5, 0, 0);
                if(grocerCursor < 11)
                    GameCanvas2.drawNumber((grocerPrices[grocerCursor] * priceFactor) / 10, 31, centerX + 61, top + 98, 5, 7, 1, 2);
                for(int i = 0; i < 12; i++)
                    drawGrocerItem(i, top);

                for(int i = 0; i < 6; i++)
                {
                    GameCanvas2.drawNumber(grocerQty[i], 32, (centerX - 46) + i * 21, top + 40, 4, 5, 0, 0);
                    GameCanvas2.drawNumber(ingredientStock[i], 32, (centerX - 46) + i * 21, top + 40 +8, 4, 5, 0, 0);
                }

                for(int i = 0; i < 5; i++)
                {
                    GameCanvas2.drawNumber(grocerQty[i + 6], 32, (centerX - 46) + i * 21, top + 75, 4, 5, 0, 0);
                    GameCanvas2.drawNumber(ingredientStock[i + 6], 32, (centerX - 46) + i * 21, top + 75 +8, 4, 5, 0, 0);
                    if(grocerCursor < 6)
                        GameCanvas2.drawIconSwapped((centerX - 52) + i * 21, top + 68, 42);
                }

                if(grocerCursor < 6)
                    for(int i = 0; i < 5; i++)
                    {
                        if(pizzaVariants[grocerCursor] == 0)
                        {
                            switch(grocerCursor)
                            {
                            case 0:
                                row = 0;
                                break;

                            case 1:
                                row = 1;
                                break;

                            case 2:
                                row = 2;
                                break;

                            case 3:
                                row = 3;
                                break;

                            case 4:
                                row = 6;
                                break;

                            case 5:
                                row = 10;
                                break;
                            }
                            GameCanvas2.drawImageRegion((centerX - 47) + i * 21, top + 66, 31, 0 + rowBasics[row][i] * 5, 0, 5, 7);
                            continue;
                        }
                        if(pizzaVariants[grocerCursor] == 1)
                        {
                            switch(grocerCursor)
                            {
                            case 0:
                                row = 4;
                                break;

                            case 1:
                                row = 5;
                                break;

                            case 2:
                                row = 7;
                                break;

                            case 3:
                                row = 12;
                                break;

                            case 4:
                                row = 13;
                                break;

                            case 5:
                                row = 14;
                                break;
                            }
                            GameCanvas2.drawImageRegion((centerX - 47) + i * 21, top + 66, 31, 0 + rowBasics[row][i] * 5, 0, 5, 7);
                            continue;
                        }
                        if(pizzaVariants[grocerCursor] == 2)
                        {
                            switch(grocerCursor)
                            {
                            case 0:
                                row = 8;
                                break;

                            case 1:
                                row = 9;
                                break;

                            case 2:
                                row = 11;
                                break;

                            case 3:
                                row = 15;
                                break;

                            case 4:
                                row = 16;
                                break;

                            case 5:
                                row = 17;
                                break;
                            }
                            GameCanvas2.drawImageRegion((centerX - 47) + i * 21, top + 66, 31, 0 + rowBasics[row][i] * 5, 0, 5, 7);
                        }
                    }

                if(!basicsRow)
                {
                    GameCanvas2.fillRoundRect((centerX - 62) + grocerCursor * 21, top + 24, 20, 31, 5, 5, 16768594);
                    drawGrocerItem(grocerCursor, top);
                    GameCanvas2.drawNumber(grocerQty[grocerCursor], 32, (centerX - 46) + grocerCursor * 21, top + 40, 4, 5, 0, 0);
                    GameCanvas2.drawNumber(ingredientStock[grocerCursor], 32, (centerX - 46) + grocerCursor * 21, top + 40 +8, 4, 5, 0, 0);
                    if(!grocerEditing)
                    {
                        drawCornerMarkers((centerX - 63) + grocerCursor * 21, top + 23, 22, 33);
                    } else
                    {
                        GameCanvas2.fillRoundRect((centerX - 64) + grocerCursor * 21, top + 35, 25, 13, 5, 5, 0);
                        GameCanvas2.fillRectColor((centerX - 63) + grocerCursor * 21, top + 36, 23, 11, 0xffffff);
                        GameCanvas2.fillRectColor((centerX - 51) + grocerCursor * 21 + grocerDigit * 5, top + 38, 5, 7, 0xbfbfff);
                        GameCanvas2.drawNumber(grocerQty[grocerCursor], 32, (centerX - 42) + grocerCursor * 21, top + 39, 4, 5, 0, 0);
                        GameCanvas2.drawIconSwapped((centerX - 60) + grocerCursor * 21, top + 38, 40);
                        GameCanvas2.drawIconSwapped((centerX - 60) + grocerCursor * 21, top + 42, 41);
                    }
                } else
                {
                    if(grocerCursor < 11)
                    {
                        GameCanvas2.fillRoundRect((centerX - 62) + (grocerCursor - 6) * 21, top + 59, 20, 31, 5, 5, 16768594);
                        drawGrocerItem(grocerCursor, top);
                        GameCanvas2.drawNumber(grocerQty[grocerCursor], 32, (centerX - 46) + (grocerCursor - 6) * 21, top + 75, 4, 5, 0, 0);
                        GameCanvas2.drawNumber(ingredientStock[grocerCursor], 32, (centerX - 46) + (grocerCursor - 6) * 21, top + 75 +8, 4, 5, 0, 0);
                    }
                    if(!grocerEditing)
                    {
                        drawCornerMarkers((centerX - 63) + (grocerCursor - 6) * 21, top + 58, 22, 33);
                    } else
                    {
                        GameCanvas2.fillRoundRect((centerX - 64) + (grocerCursor - 6) * 21, top + 70, 25, 13, 5, 5, 0);
                        GameCanvas2.fillRectColor((centerX - 63) + (grocerCursor - 6) * 21, top + 71, 23, 11, 0xffffff);
                        GameCanvas2.fillRectColor((centerX - 53) + (grocerCursor - 6) * 21 + (grocerDigit << 2), top + 73, 4, 7, 0xbfbfff);
                        GameCanvas2.drawNumber(grocerQty[grocerCursor], 32, (centerX - 41) + (grocerCursor - 6) * 21, top + 74, 4, 5, 0, 0);
                        GameCanvas2.drawIconSwapped((centerX - 60) + (grocerCursor - 6) * 21, top + 73, 40);
                        GameCanvas2.drawIconSwapped((centerX - 60) + (grocerCursor - 6) * 21, top + 77, 41);
                    }
                }
                for(int i = 0; i < 6; i++)
                    if(pizzaVariants[i] == 1)
                        GameCanvas2.drawIconSwapped((centerX - 50) + i * 21, top + 30, 29);
                    else
                    if(pizzaVariants[i] == 2)
                        GameCanvas2.drawIconSwapped((centerX - 50) + i * 21, top + 30, 30);

                break;
            }

            case 12:
                drawPremisesPanel();
                break;

            case 13:
                drawAdvertPanel();
                break;

            default:
                break;
            }
        }
        if(GameCanvas2.dayNumber == 1)
        {
            if(GameCanvas2.dialogOn == 1)
            {
                drawPortraitDialog();
                softKeyRight = 776;
                hintShown = true;
            }
        } else
        if(GameCanvas2.dialogOn == 1 && GameCanvas2.beatX == 0)
            switch(state)
            {
            case 10:
                switch(GameCanvas2.storyPlaces[GameCanvas2.dayNumber])
                {
                case 2:
                    drawStoryDialog();
                    break;
                }
                break;

            case 11:
                switch(GameCanvas2.storyPlaces[GameCanvas2.dayNumber])
                {
                case 3:
                    drawStoryDialog();
                    break;
                }
                break;

            case 12:
                switch(GameCanvas2.storyPlaces[GameCanvas2.dayNumber])
                {
                case 4:
                    drawStoryDialog();
                    break;
                }
                break;

            case 13:
                switch(GameCanvas2.storyPlaces[GameCanvas2.dayNumber])
                {
                case 5:
                    drawStoryDialog();
                    break;
                }
                break;
            }
        drawSoftKeys();
        if(GameCanvas2.wipeState == 1)
        {
            runTransition(11);
            break;
        }
        break;
    }

    case 20:
        if(! ((prevScreen != 4 && prevScreen != 5 && ! (shareChartOpen && prevScreen == 7)) || targetScreen != 9) || recipeDetailSeen)
            GameCanvas2.drawImageAt(centerX - 5, centerY - 8, 35);
        else
        {
            GameCanvas2.clearScreen(0);
            for(int i = 0; i < loadProgress - 1; i++)
                GameCanvas2.fillRectColor((centerX - 59) + i * 10, centerY + 68, 2, 2, 12558207);

            if(prevScreen == 7 && targetScreen == 4)
            {
                GameCanvas2.fontLight.drawTextById(573, centerX, centerY + 45, Graphics.VCENTER | Graphics.HCENTER);
                GameCanvas2.fillRectColor(centerX - 23, centerY - 29, 36, 34, 1131);
                GameCanvas2.fillRectColor(centerX - 23, centerY + 5, 36, 3, 3742843);
                GameCanvas2.fillRectColor(centerX - 23, centerY + 8, 36, 4, 5902484);
                GameCanvas2.fillRectColor(centerX - 23, centerY + 12, 36, 2, 7541933);
                GameCanvas2.drawImageAt(centerX - 23, centerY - 29, 24);
                GameCanvas2.fillRectColor(centerX - 6, centerY, 2, 14, 0);
                GameCanvas2.fillRectColor(centerX + 7, centerY - 16, 6, 2, 0);
                GameCanvas2.fillRectColor(centerX - 23, centerY, 36, 2, 0);
                switch(loadProgress)
                {
                default:
                    break;

                case 0:
                case 1:
                case 2:
                case 6:
                case 7:
                case 8:
                    GameCanvas2.drawImageAt(centerX - 29, centerY + 20, 25);
                    GameCanvas2.drawImageAt(centerX - 42, centerY + 7, 25);
                    break;

                case 3:
                case 4:
                case 5:
                case 9:
                case 10:
                    GameCanvas2.drawImageAt(centerX - 31, centerY + 18, 25);
                    GameCanvas2.drawImageAt(centerX - 44, centerY + 5, 25);
                    break;
                }
            } else
            {
                GameCanvas2.fontLight.drawTextById(572, centerX, centerY, Graphics.VCENTER | Graphics.HCENTER);
                if(loadProgress < 9)
                {
                    GameCanvas2.drawImageRegion(centerX + 40, centerY + 59, 30, 0, 46, 20, 9);
                    GameCanvas2.drawImageRegion((centerX - 67) + loadProgress * 10, centerY + 46, 30, 15, 0, 11, 25);
                    if(loadProgress == 8)
                        GameCanvas2.drawImageRegion((centerX - 58) + loadProgress * 10, centerY + 33, 30, 15, 25, 11, 12);
                } else
                if(loadProgress == 9)
                {
                    GameCanvas2.drawImageRegion(centerX + 36, centerY + 49, 30, 0, 46, 20, 9);
                    GameCanvas2.drawImageRegion((centerX - 67) + loadProgress * 10, centerY + 40, 30, 0, 15, 15, 31);
                } else
                if(loadProgress >= 10)
                {
                    GameCanvas2.drawImageRegion(centerX + 24, centerY + 44, 30, 0, 46, 20, 9);
                    GameCanvas2.drawImageRegion((centerX - 67) + 90, centerY + 40, 30, 0, 15, 15, 31);
                }
            }
        }
        if(loadProgress <= 10)
        {
            switch(targetScreen)
            {
            case 1:
                if(loadProgress == 10)
                {
                    drawBackdrop(1, 0);
                    screenState = 1;
                }
                break;

            case 3:
                GameCanvas2.setupSpriteIds(3, 0, 0);
                if(loadProgress == 10)
                {
                    loadProgress = 0;
                    marketDayReady = false;
                    orderBonus = 0;
                    fieldF = 0;
                    patienceBonus = 0;
                    decorLevel = 0;
                    musicLevel = 0;
                    ovenType = 0;
                    bonusFlag = 0;
                    for(int i = 0; i < 3; i++)
                        ovenOwned[i] = ovenModels[i] = 0;

                    storageLevel = 0;
                    storageLimit = GameCanvas2.storageLimits[storageLevel];
                    GameCanvas2.playSound(3, true);
                    screenState = 3;
                    GameCanvas2.dialogStep = 16;
                    introScene = 1;
                    GameCanvas2.resetServiceState();
                    GameCanvas2.loadTownMap();
                    drawBackdrop(4, 0);
                    GameCanvas2.loadTextLine(59, screenWidth - 16);
                    GameCanvas2.dialogOn = 1;
                    wipeState = 1;
                }
                break;

            case 4:
                GameCanvas2.setupSpriteIds(4, 0, 0);
                if(loadProgress == 10)
                {
                    GameCanvas2.setupTown();
                    GameCanvas2.eventKind = 0;
                    GameCanvas2.dialogOn = 0;
                    GameCanvas2.notebookPage = 0;
                    wipeState = 1;
                    GameCanvas2.loadTownMap();
                    if(dayNumber != 9 && GameCanvas2.dialogStep != 0)
                        GameCanvas2.dialogStep = 0;
                    if(dayNumber == 1)
                    {
                        GameCanvas2.dialogOn = 1;
                        portraitSide = 0;
                        GameCanvas2.portraitIds[1] = 3;
                        GameCanvas2.loadTextLine(86, screenWidth - 16);
                    } else
                    if(dayNumber < 50)
                    {
                        if(storyFlags[dayNumber] == 1 && storyPortraits[dayNumber] > 0 && storyPortraits[dayNumber] < 8)
                            GameCanvas2.portraitIds[1] = 1 + storyPortraits[dayNumber];
                        if(storyFlags[dayNumber] == 1 && storyPlaces[dayNumber] == 0)
                        {
                            GameCanvas2.dialogOn = 1;
                            if(dayNumber == 19 && premisesLevel >= 1)
                                GameCanvas2.dialogOn = 0;
                        }
                        startDayStory(0);
                    }
                    if(GameCanvas2.townTourDone == 1)
                    {
                        if(rivalShare == 750 && dayNumber - rivalCampaignDay > 10 || rivalFirstAdDone == 0)
                        {
                            rivalAdKind = 0;
                            startRivalCampaign();
                        } else
                        if(rivalShare == 550 && dayNumber - rivalCampaignDay > 5)
                        {
                            rivalAdKind = 1;
                            startRivalCampaign();
                        } else
                        if(rivalShare == 350 && dayNumber - rivalCampaignDay > 5)
                        {
                            rivalAdKind = 2;
                            startRivalCampaign();
                        } else
                        if(rivalShare == 150 && dayNumber - rivalCampaignDay > 5)
                        {
                            rivalAdKind = 3;
                            startRivalCampaign();
                        }
                    }
                    if(dayNumber > 9)
                    {
                        if(++GameCanvas2.marketDayCycle == 4)
                        {
                            GameCanvas2.marketDayCycle = 0;
                            marketDayReady = true;
                        } else
                        {
                            marketDayReady = false;
                        }
                    }
                    GameCanvas2.playSound(4, true);
                    dayIncome = 0;
                    GameCanvas2.salesCostTotal = 0;
                    for(int i = 0; i < 18; i++)
                    {
                        salesIncome[i] = 0;
                        salesCosts[i] = 0;
                        salesCounts[i] = 0;
                    }

                    orderCount = 0;
                    for(int i = 0; i < 20; i++)
                    {
                        wasteCosts[i] = 0;
                        wasteCounts[i] = 0;
                    }
                    wasteCostTotal = 0;
                    trashOpen = false;
                    GameCanvas2.resetServiceState();
                    drawBackdrop(4, 0);
                    prevScreen = 20;
                    screenState = 4;
                    loadProgress = 0;
                }
                break;

            case 5:
                GameCanvas2.setupSpriteIds(5, premisesLevel, ovenType);
                if(loadProgress == 10)
                {
                    loadProgress = 0;
                    standFrame = 0;
                    walkDir = 0;
                    if(dayNumber == 1)
                    {
                        if(!freePlay)
                            firstDayHelpSeen = 0;
                        messageLineCount = GameCanvas2.wrapText(ResourceLoader.getString(507), GameCanvas2.fontDark, 102, GameCanvas2.messageLines);
                        messageScroll = 0;
                    } else
                    if(dayNumber < 50 && dayNumber > 1)
                    {
                        if(storyFlags[dayNumber] == 1 && storyPlaces[dayNumber] == 1)
                            GameCanvas2.dialogOn = 1;
                        if(storyFlags[dayNumber] == 1)
                        {
                            if(storyPortraits[dayNumber] > 0 && storyPortraits[dayNumber] != 0)
                                GameCanvas2.portraitIds[1] = 1 + storyPortraits[dayNumber];
                            startDayStory(1);
                        }
                    }
                    GameCanvas2.initDay();
                    GameCanvas2.initLayout();
                    GameCanvas2.loadRoomGrids();
                    drawBackdrop(5, GameCanvas2.roomView);
                    GameCanvas2.playSound(21, false);
                    wipeState = 1;
                    screenState = 5;
                }
                break;

            case 7:
                if(loadProgress == 10)
                {
                    GameCanvas2.inputLocked = false;
                    outOfStock = false;
                    comboActive = false;
                    GameCanvas2.currentStation = 0;
                    GameCanvas2.addPoints(guestsPerDay);
                    GameCanvas2.applyDayResult(pointsEarned /= guestsPerDay);
                    loadProgress = 0;
                    GameCanvas2.stockSoldOut = false;
                    if(marketShare <= 0)
                    {
                        GameCanvas2.showMessage(599);
                        break;
                    }
                    GameCanvas2.playSound(16, false);
                    screenState = 7;
                }
                break;

            case 8:
                GameCanvas2.setupSpriteIds(8, premisesLevel, 0);
                if(loadProgress == 10)
                {
                    loadProgress = 0;
                    wipeState = 1;
                    GameCanvas2.roomView = 1;
                    GameCanvas2.loadTextLine(490, screenWidth - 16);
                    drawBackdrop(8, 0);
                    screenState = 8;
                }
                break;

            case 9:
                loadProgress = 0;
                screenState = 9;
                break;

            case 11:
                GameCanvas2.setupSpriteIds(4, 0, 0);
                if(loadProgress == 10)
                {
                    GameCanvas2.loadTownMap();
                    drawBackdrop(11, 0);
                    wipeState = 1;
                    screenState = 11;
                }
                break;

            case 14:
                loadProgress = 0;
                recipeDetailOpen = true;
                screenState = 9;
                break;

            case 60:
                if(miniGameKind == 10)
                    GameCanvas2.setupSpriteIds(61, premisesLevel, 0);
                else
                    GameCanvas2.setupSpriteIds(62, premisesLevel, 0);
                if(loadProgress == 10)
                {
                    String introText = null;
                    loadProgress = 0;
                    wipeState = 1;
                    resetMiniGame(miniGameKind);
                    if(miniGameKind == 10)
                    {
                        drawBackdrop(61, 0);
                        introText = ResourceLoader.getString(42);
                    } else
                    {
                        drawBackdrop(62, 0);
                        if(dayNumber != 47)
                            introText = ResourceLoader.getString(729) + " " + thresholds[0] + " " + ResourceLoader.getString(730);
                        else
                            introText = ResourceLoader.getString(731);
                    }
                    messageLineCount = GameCanvas2.wrapText(introText, GameCanvas2.fontDark, 124, GameCanvas2.messageLines);
                    messageScroll = 0;
                    screenState = 60;
                }
                break;

            case 65:
                GameCanvas2.setupSpriteIds(65, premisesLevel, 0);
                if(loadProgress == 10)
                {
                    GameCanvas2.dialogStep = 0;
                    GameCanvas2.loadTextLine(508, screenWidth - 16);
                    drawBackdrop(65, 0);
                    wipeState = 1;
                    screenState = 65;
                }
                break;

            case 100:
                GameCanvas2.setupSpriteIds(100, premisesLevel, 0);
                if(loadProgress == 10)
                {
                    extraCount = 0;
                    messageLineCount = GameCanvas2.wrapText(ResourceLoader.getString(571), GameCanvas2.fontLight, screenWidth - 16, GameCanvas2.messageLines);
                    messageScroll = 0;
                    wipeState = 1;
                    screenState = 100;
                    GameCanvas2.freePlayUnlocked = 1;
                    GameCanvas2.saveConfig();
                }
                break;

            default:
                break;
            }
            if(loadProgress < 10)
                loadProgress++;
        }
        break;

    case 31:
        GameCanvas2.clearScreen(0xffffff);
        GameCanvas2.drawImageAnchored(centerX, centerY, splashImage, Graphics.VCENTER | Graphics.HCENTER);
        splashTicks++;
        if(splashTicks > 10)
        {
            splashTicks = 0;
            splashImage++;
            if(!showPublisherLogo && splashImage == 263)
                splashImage = 264;
            if(splashImage > 264)
            {
                drawBackdrop(1, 0);
                GameCanvas2.gfx.drawImage(bufferImage, 0, 0, Graphics.TOP | Graphics.LEFT);
                if(languageTextIds.length < 2)
                    languageIndex = 0;
                if(languageIndex < 0)
                {
                    GameCanvas2.setLanguage(languageIndex);
                    setMenuMode(10, -1);
                } else
                {
                    GameCanvas2.setLanguage(languageIndex);
                    setMenuMode(11, -1);
                }
                screenState = 1;
            }
        }
        break;

    case 50:
        GameCanvas2.clearScreen(0);
        GameCanvas2.drawImageRegion(centerX - 47, centerY - 54, 28, 0, 0, 93, 11);
        GameCanvas2.drawImageAt(centerX - 16, centerY - 48, 27);
        GameCanvas2.drawImageRegion(centerX - 30, centerY - 5, 28, 93, 0, 14, 11);
        if(freePlay)
        {
            GameCanvas2.fillRoundRect(centerX - 59, centerY + 9, 118, 58, 5, 5, 2064319);
            GameCanvas2.fillRoundRect(centerX - 56, centerY + 24, 114, 13, 5, 5, 2047807);
            GameCanvas2.fillRoundRect(centerX - 56, centerY + 52, 114, 13, 5, 5, 2047807);
            drawShadowedText(851, centerX - 56, centerY + 16, Graphics.VCENTER | Graphics.LEFT);
            drawShadowedText(852, centerX - 56, centerY + 44, Graphics.VCENTER | Graphics.LEFT);
            GameCanvas2.drawNumber(recordScores[1], 33, centerX + 54, centerY + 27, 8, 7, 0, 1);
            GameCanvas2.drawNumber(freePlayScore, 33, centerX + 54, centerY + 55, 8, 7, 0, 1);
        } else
        {
            drawPagedList(centerX - 62, centerY + 10, 124, (centerY - 13) - 12, 4);
        }
        softKeyLeft = -13;
        drawSoftKeys();
        break;

    case 60:
        GameCanvas2.shakeY = 0;
        drawMiniGameIntro();
        break;

    case 61:
        drawCatcherGame();
        break;

    case 62:
        drawArrowGame();
        break;

    case 63:
        GameCanvas2.shakeY = 0;
        drawMiniGameResults();
        break;

    case 65:
        GameCanvas2.gfx.drawImage(bufferImage, 0, 0, Graphics.TOP | Graphics.LEFT);
        drawRecipePizza(centerX - 41, centerY - 81, (frameCount % 3) * 5);
        GameCanvas2.fontHeader.drawTextById(849, centerX, centerY - 12, Graphics.VCENTER | Graphics.HCENTER);
        if(GameCanvas2.dialogOn == 0)
        {
            drawCookOffScores(screenHeight - 13, 6);
            softKeyLeft = -13;
        } else
        if(GameCanvas2.dialogOn == 1)
        {
            drawStoryDialog();
            softKeyRight = 776;
        }
        drawSoftKeys();
        if(GameCanvas2.wipeState == 1)
            runTransition(65);
        break;

    case 66:
        drawCookOffScreen();
        break;

    case 67:
        GameCanvas2.gfx.drawImage(bufferImage, 0, 0, Graphics.TOP | Graphics.LEFT);
        if(eventTimer < 32)
        {
            int top = centerY - 42;
            if(top + 83 > screenHeight - 13 - 76)
                top = screenHeight - 13 - 76 - 83;
            if(top < 0)
                top = 0;
            drawFramedTiles(0, top, screenWidth, 83);
            if(eventTimer >= 2)
                GameCanvas2.drawImageRegion(centerX - 15, top + 16, 85, 0, 0, 30, 9);
            if(eventTimer >= 4)
            {
                GameCanvas2.drawImageRegion(centerX - 27, top + 17, 85, 119, 0, 9, 8);
                GameCanvas2.drawImageRegion(centerX + 18, top + 17, 85, 119, 0, 9, 8);
                drawNumberBox(centerX - 66, top + 15);
                GameCanvas2.drawNumber(extraCounts[0], 33, centerX - 38, top + 17, 8, 7, 0, 1);
                drawNumberBox(centerX + 34, top + 15);
                GameCanvas2.drawNumber(extraCounts2[0], 33, centerX + 62, top + 17, 8, 7, 0, 1);
            }
            if(eventTimer >= 6)
                GameCanvas2.drawImageRegion(centerX - 15, top + 30, 85, 30, 0, 30, 9);
            if(eventTimer >= 8)
            {
                GameCanvas2.drawImageRegion(centerX - 27, top + 31, 85, 119, 0, 9, 8);
                GameCanvas2.drawImageRegion(centerX + 18, top + 31, 85, 119, 0, 9, 8);
                drawNumberBox(centerX - 66, top + 29);
                GameCanvas2.drawNumber(extraCounts[1], 33, centerX - 38, top + 31, 8, 7, 0, 1);
                drawNumberBox(centerX + 34, top + 29);
                GameCanvas2.drawNumber(extraCounts2[1], 33, centerX + 62, top + 31, 8, 7, 0, 1);
            }
            if(eventTimer >= 10)
                GameCanvas2.drawImageRegion(centerX - 11, top + 44, 85, 60, 0, 23, 9);
            if(eventTimer >= 12)
            {
                GameCanvas2.drawImageRegion(centerX - 27, top + 45, 85, 119, 0, 9, 8);
                GameCanvas2.drawImageRegion(centerX + 18, top + 45, 85, 119, 0, 9, 8);
                drawNumberBox(centerX - 66, top + 43);
                GameCanvas2.drawNumber(extraCounts[2], 33, centerX - 38, top + 45, 8, 7, 0, 1);
                drawNumberBox(centerX + 34, top + 43);
                GameCanvas2.drawNumber(extraCounts2[2], 33, centerX + 62, top + 45, 8, 7, 0, 1);
            }
            if(eventTimer >= 14)
            {
                GameCanvas2.fillRectColor(centerX - 68, top + 57, 129, 1, 6242175);
                GameCanvas2.fillRectColor(centerX - 68, top + 58, 129, 1, 6841007);
            }
            if(eventTimer >= 16)
                GameCanvas2.drawImageRegion(centerX - 18, top + 63, 85, 83, 0, 36, 9);
            int leftArrow = 83;
            int rightArrow = 82;
            if(eventTimer >= 18)
            {
                GameCanvas2.drawNumber(pointsEarned, 101, centerX - 34, top + 62, 8, 11, 0, 1);
                GameCanvas2.drawNumber(rivalScore, 101, centerX + 66, top + 62, 8, 11, 0, 1);
                if(pointsEarned > rivalScore)
                {
                    leftArrow = 82;
                    rightArrow = 83;
                }
            }
            if(eventTimer >= 20)
            {
                GameCanvas2.drawImageAnchored(38, (screenHeight - 22 - (frameCount & 1)), leftArrow, Graphics.BOTTOM | Graphics.LEFT);
                GameCanvas2.drawImageAnchored((screenWidth - 30), (screenHeight - 23 + (frameCount & 1)), rightArrow, Graphics.BOTTOM | Graphics.RIGHT);
            }
            drawCookOffScores(screenHeight, 4);
        } else
        {
            if(eventTimer == 32)
            {
                final Graphics saved = GameCanvas2.gfx;
                GameCanvas2.gfx = GameCanvas2.bufferGfx;
                GameCanvas2.drawTiledBackground(127, 0, 0, screenWidth, screenHeight);
                drawRecipePizza(centerX - 41, centerY - 91, 16);
                GameCanvas2.gfx = saved;
                if(pointsEarned > rivalScore)
                {
                    GameCanvas2.loadTextLine(513, screenWidth - 16);
                    GameCanvas2.bufferGfx.drawImage(ImageCache.getImage(GameCanvas2.extraIds[3]), centerX - 33, centerY - 78, Graphics.TOP | Graphics.LEFT);
                    GameCanvas2.bufferGfx.drawImage(ImageCache.getImage(1), centerX - 11, centerY - 92, Graphics.TOP | Graphics.LEFT);
                    GameCanvas2.cookOffStage = 3;
                } else
                {
                    GameCanvas2.loadTextLine(524, screenWidth - 16);
                    GameCanvas2.bufferGfx.drawImage(ImageCache.getImage(7), centerX - 20, centerY - 87, Graphics.TOP | Graphics.LEFT);
                    GameCanvas2.cookOffStage = 4;
                }
                GameCanvas2.bufferGfx.drawImage(ImageCache.getImage(GameCanvas2.extraIds[0]), centerX - 61, centerY - 39, Graphics.TOP | Graphics.LEFT);
                GameCanvas2.variantScript = true;
                GameCanvas2.dialogStep = 0;
                GameCanvas2.dialogOn = 1;
                eventTimer++;
            }
            if(GameCanvas2.dialogOn == 1)
            {
                drawStoryDialog();
                softKeyRight = 776;
            }
        }
        if(eventTimer < 31)
            eventTimer++;
        drawSoftKeys();
        if(GameCanvas2.wipeState == 2)
        {
            prevScreen = screenState;
            runTransition(67);
        }
        break;

    case 100:
    {
        GameCanvas2.clearScreen(0);
        int logoHeight;
        if((logoHeight = ImageCache.getHeight(266)) < centerY)
        {
            GameCanvas2.drawImageAnchored(centerX, centerY / 2, 266, Graphics.VCENTER | Graphics.HCENTER);
            drawPagedList(8, (centerY + 4), screenWidth - 16, (centerY - 13) - 8, 4);
        } else
        {
            GameCanvas2.drawImageAnchored(centerX, 0, 266, Graphics.VCENTER | Graphics.HCENTER);
            drawPagedList(8, (logoHeight + 4), screenWidth - 16, ((screenHeight - logoHeight) - 13) - 8, 4);
        }
        softKeyLeft = -13;
        drawSoftKeys();
        if(GameCanvas2.wipeState == 1)
            runTransition(100);
        break;
    }

    default:
        break;
    }
    if(popupCode > 0)
    {
        showMessageForCode(popupCode);
        drawSoftKeys();
    }
    if(cheatMode && frameCount % 10 == 0)
        GameCanvas2.fontLight.drawTextAligned("cheatMODE_On", 1, 1, Graphics.TOP | Graphics.LEFT);
    GameCanvas2.keyLocked = false;
    GameCanvas2.gfx = null;
  }

	static void queueKeyPress(int key)
	{
		if (GameCanvas2.keyLocked)
			return;
		GameCanvas2.keyLocked = true;

		if(GameCanvas2.beatX != 0)
			return;

		pendingKey = key;
		dispatchPending = true;
	}

	private static void advanceDialog()
	{

		int a = 3;
		if (GameCanvas2.dayNumber != 1 && GameCanvas2.dayNumber != 49)
		{
			if (GameCanvas2.storySpeakers[GameCanvas2.dayNumber][GameCanvas2.dialogStep] >= 10)
				a = GameCanvas2.bufferLineCount;
			if (GameCanvas2.variantScript && GameCanvas2.dayNumber == 7 && GameCanvas2.sceneSpeakers[0][GameCanvas2.dialogStep] >= 10)
				a = GameCanvas2.bufferLineCount;
		}

		// keep waiting until the current step's delay has run out
		if (GameCanvas2.panelLine < GameCanvas2.bufferLineCount - a)
		{
			GameCanvas2.panelLine += 3;
			return;
		}
		else
		{
			GameCanvas2.panelLine = 0;
			GameCanvas2.tickCount = 0;
			GameCanvas2.progressTicks = 0;
			GameCanvas2.clockTicks = 0;
			GameCanvas2.timerStarted = false;
			GameCanvas2.pausedTick = 0;
		}
		if (GameCanvas2.dayNumber == 1)
		{
			GameCanvas2.portraitSlide = 0;
			portraitSide = 1 - portraitSide;
			GameCanvas2.dialogStep++;
			if (GameCanvas2.dialogStep == 8)
			{
				GameCanvas2.dialogOn = 0;
				portraitSide = 1;
			}
			if (GameCanvas2.dialogStep == 15)
			{
				portraitSide = 1;
				openGrocerPanel();
			}
			if (GameCanvas2.dialogStep == 16)
				portraitSide = 1;
			if (GameCanvas2.dialogStep == 17)
			{
				GameCanvas2.townTourDone = 1;
				GameCanvas2.dialogOn = 0;
			}
			if (GameCanvas2.dialogStep < 17)
                GameCanvas2.loadTextLine(86 + GameCanvas2.dialogStep, GameCanvas2.screenWidth - 16);
			else
				loadShopkeeperLine(1);
		}
		else if (GameCanvas2.dayNumber > 1)
		{

			int i;
			byte[] sequence;
			if (GameCanvas2.variantScript)
			{
				switch (GameCanvas2.dayNumber)
				{
				case 26:
					if (GameCanvas2.dialogStep < GameCanvas2.sceneSpeakers[2].length - 1)
					{
						if (GameCanvas2.sceneSpeakers[2][GameCanvas2.dialogStep] != GameCanvas2.sceneSpeakers[2][GameCanvas2.dialogStep + 1])
							GameCanvas2.portraitSlide = 0;
                        GameCanvas2.loadTextLine(6 + GameCanvas2.dialogStep + 1, GameCanvas2.screenWidth - 16);
						GameCanvas2.dialogStep++;
					}
					else
					{
						GameCanvas2.showMessage(601);
						GameCanvas2.variantScript = false;
						GameCanvas2.dialogOn = 0;
					}
					break;

				case 6:
					if (GameCanvas2.dialogStep < GameCanvas2.sceneSpeakers[5].length - 1)
					{
						if (GameCanvas2.sceneSpeakers[5][GameCanvas2.dialogStep] != GameCanvas2.sceneSpeakers[5][GameCanvas2.dialogStep + 1])
							GameCanvas2.portraitSlide = 0;
                        GameCanvas2.loadTextLine(0 + GameCanvas2.dialogStep + 1, GameCanvas2.screenWidth - 16);
						GameCanvas2.dialogStep++;
					}
					else
					{
						GameCanvas2.showMessage(598);
						GameCanvas2.variantScript = false;
						GameCanvas2.dialogOn = 0;
					}
					break;

				case 39:
					if (GameCanvas2.dialogStep < GameCanvas2.sceneSpeakers[1].length - 1)
					{
						if (GameCanvas2.sceneSpeakers[1][GameCanvas2.dialogStep] != GameCanvas2.sceneSpeakers[1][GameCanvas2.dialogStep + 1])
							GameCanvas2.portraitSlide = 0;
                        GameCanvas2.loadTextLine(10 + GameCanvas2.dialogStep + 1, GameCanvas2.screenWidth - 16);
						GameCanvas2.dialogStep++;
					}
					else
					{
						GameCanvas2.showMessage(601);
						GameCanvas2.variantScript = false;
						GameCanvas2.dialogOn = 0;
					}
					break;

				case 7:
					if (GameCanvas2.dialogStep < GameCanvas2.sceneSpeakers[0].length - 1)
					{
						if (GameCanvas2.sceneSpeakers[0][GameCanvas2.dialogStep] != GameCanvas2.sceneSpeakers[0][GameCanvas2.dialogStep + 1])
							GameCanvas2.portraitSlide = 0;
						if (GameCanvas2.sceneSpeakers[0][GameCanvas2.dialogStep + 1] > 9)
						{
                            GameCanvas2.loadTextLine(2 + GameCanvas2.dialogStep + 1, 104);
							cursorSlot = 0;
						}
						else
                            GameCanvas2.loadTextLine(2 + GameCanvas2.dialogStep + 1, GameCanvas2.screenWidth - 16);
						GameCanvas2.dialogStep++;
					}
					else
					{
						GameCanvas2.variantScript = false;
                        loseRatingPoints(50);
						GameCanvas2.dialogOn = 0;
					}
					break;

				case 49:
					sequence = GameCanvas2.sceneSpeakers[3];
					i = 508;
					if (GameCanvas2.cookOffStage == 3)
					{
						sequence = GameCanvas2.sceneSpeakers[4];
						i = 513;
					}
					if (GameCanvas2.cookOffStage == 4)
					{
						sequence = GameCanvas2.sceneSpeakers[4];
						i = 524;
					}
					if (GameCanvas2.dialogStep < sequence.length - 1)
					{
						if (sequence[GameCanvas2.dialogStep] != sequence[GameCanvas2.dialogStep + 1])
							GameCanvas2.portraitSlide = 0;
                        GameCanvas2.loadTextLine(i + GameCanvas2.dialogStep + 1, GameCanvas2.screenWidth - 16);
						GameCanvas2.dialogStep++;
					}
					else
					{
						GameCanvas2.variantScript = false;
						GameCanvas2.dialogOn = 0;
						GameCanvas2.dialogStep = 0;
						if (GameCanvas2.cookOffStage == 1)
						{
							GameCanvas2.cookOffStage++;
							drawBackdrop(66, 0);
							GameCanvas2.screenState = 66;
						}
						else
						{
							if (GameCanvas2.cookOffStage > 2)
							{
                                GameCanvas2.recipesKnown = GameCanvas2.savedRecipesKnown;
								for (int k = 0; k < 6; k++)
                                    GameCanvas2.pizzaVariants[k] = GameCanvas2.savedPizzaVariants[k];

								if (GameCanvas2.cookOffStage == 3)
								{
                                    GameCanvas2.wipeState = 2;
									return;
								}
                                GameCanvas2.showMessage(601);
							}
						}
					}
					break;
				}
				return;
			}
			if (GameCanvas2.dialogStep < GameCanvas2.storySpeakers[GameCanvas2.dayNumber].length - 1 && !GameCanvas2.variantScript)
			{
				if (GameCanvas2.dialogStep > 0 && GameCanvas2.storySpeakers[GameCanvas2.dayNumber][GameCanvas2.dialogStep] != GameCanvas2.storySpeakers[GameCanvas2.dayNumber][GameCanvas2.dialogStep + 1])
					GameCanvas2.portraitSlide = 0;
				if (GameCanvas2.storySpeakers[GameCanvas2.dayNumber][GameCanvas2.dialogStep + 1] > 9)
				{
                    GameCanvas2.loadTextLine(GameCanvas2.chapterTextBases[GameCanvas2.storyChapter] + GameCanvas2.dialogStep + GameCanvas2.storyTextStarts[GameCanvas2.dayNumber], 104);
					cursorSlot = 0;
				}
				else
					GameCanvas2.loadTextLine(GameCanvas2.chapterTextBases[GameCanvas2.storyChapter] + GameCanvas2.dialogStep + GameCanvas2.storyTextStarts[GameCanvas2.dayNumber], GameCanvas2.screenWidth - 16);
				if (GameCanvas2.dayNumber == 9)
					if (GameCanvas2.dialogStep == 9)
					{
                        GameCanvas2.dialogOn = 0;
                        GameCanvas2.stopSound();
                        GameCanvas2.miniGameKind = 10;
                        GameCanvas2.keyCode = 0;
                        GameCanvas2.wipeState = 2;
                        GameCanvas2.targetScreen = 60;
                        GameCanvas2.screenState = 20;
					} else
						GameCanvas2.dialogStep++;
				else
				if (GameCanvas2.dayNumber == 47)
					if (GameCanvas2.dialogStep == 11)
					{
                        GameCanvas2.dialogOn = 0;
                        bigShowOn = 1;
                        GameCanvas2.stopSound();
                        GameCanvas2.miniGameKind = 20;
                        GameCanvas2.lossOn = true;
                        GameCanvas2.wipeState = 2;
                        GameCanvas2.targetScreen = 60;
                        GameCanvas2.screenState = 20;
					} else
						GameCanvas2.dialogStep++;
				else
					GameCanvas2.dialogStep++;
			} else
			{
				GameCanvas2.dialogOn = 0;
				switch (GameCanvas2.dayNumber)
				{
				case 15:
                    loseRatingPoints(10);
					break;

				case 19:
                    GameCanvas2.reduceShare(50);
					break;

				case 16:
                    GameCanvas2.reduceShare(30);
					break;

				case 39:
					advanceProgress(100);
					break;

				case 10:
					if (GameCanvas2.taskCount > 0)
					{
						GameCanvas2.taskCount = 2;
						scheduleDate(1, 9);
					} else
					{
                        GameCanvas2.firstTask = 2;
                        GameCanvas2.taskCount = 1;
						scheduleDate(0, 9);
					}
					break;

				case 2:
					scheduleDate(0, 4);
                    GameCanvas2.firstTask = 0;
                    GameCanvas2.taskCount = 1;
					break;

				case 3:
                    GameCanvas2.taskCount = 2;
					break;

				case 26:
                    GameCanvas2.cash += 2000000;
					break;

				case 6:
					if (GameCanvas2.cash > 100000)
                        GameCanvas2.cash -= 100000;
					else
                        GameCanvas2.showMessage(598);
                    GameCanvas2.firstTask = 1;
                    GameCanvas2.taskCount = 1;
					break;

				case 22:
                    GameCanvas2.firstTask = 3;
                    GameCanvas2.taskCount = 1;
					scheduleDate(0, 4);
					break;

				case 33:
                    GameCanvas2.shareTarget = GameCanvas2.marketShare + 10;
                    GameCanvas2.firstTask = 4;
                    GameCanvas2.taskCount = 1;
					scheduleDate(0, 6);
					break;

				case 14:
					resultStep = 0;
                    GameCanvas2.wipeState = 2;
                    GameCanvas2.endDay();
					break;

				case 47:
					resultStep = 0;
                    GameCanvas2.wipeState = 2;
                    GameCanvas2.endDay();
					break;

				case 29:
                    GameCanvas2.pipeBurst = true;
                    GameCanvas2.endDay();
					break;
				}
			}
		}
	}


	private static void openGrocerPanel()
	{

		shopPanelOpen = true;
		drawBackdrop(GameCanvas2.screenState, 0);
		GameCanvas2.basicsRow = false;
		for (int i = 0; i < 18; i++)
		{
			sauceNeeds[i] = 0;
			cheeseNeeds[i] = 0;
		}

		for (int j = 0; j < 3; j++)
		{
			sauceByTier[j] = 0;
			cheeseByTier[j] = 0;
		}

		GameCanvas2.computeStockTotal(false);
	}

	private static void handleShopEntryKey(int key)
	{
		switch (key)
		{
		case 10:
		case 12:
		case 5:
			if (GameCanvas2.dayNumber == 1 && GameCanvas2.townTourDone == 0 && GameCanvas2.dialogOn == 1)
			{
				advanceDialog();
				return;
			}
			GameCanvas2.playSound(20, false);
			shopPanelOpen = true;
			drawBackdrop(GameCanvas2.screenState, 0);
			if (GameCanvas2.screenState == 10)
			{
                GameCanvas2.loadTextLines(21, 0, 17);
                GameCanvas2.wrapMessage(GameCanvas2.textLines[0], 108);
				return;
			}
			if (GameCanvas2.screenState == 11)
			{
				openGrocerPanel();
				return;
			}
			if (GameCanvas2.screenState == 12)
			{
                GameCanvas2.loadTextLines(38, 0, 4);
                GameCanvas2.wrapMessage(GameCanvas2.textLines[0], 118);
				return;
			}
			if (GameCanvas2.screenState == 13)
			{
                GameCanvas2.loadTextLines(82, 0, 4);
                GameCanvas2.wrapMessage(GameCanvas2.textLines[0], 118);
				return;
			}
			break;

		case 11:
			if (GameCanvas2.dayNumber == 1 && GameCanvas2.townTourDone == 0 && GameCanvas2.screenState == 11)
			{
				if (GameCanvas2.dialogOn == 1 && GameCanvas2.dialogStep < 15)
				{
					openGrocerPanel();
					GameCanvas2.dialogStep = 15;
					GameCanvas2.panelLine = 0;
					portraitSide = 1;
                    GameCanvas2.loadTextLine(101, GameCanvas2.screenWidth - 16);
				}
				return;
			}
			GameCanvas2.playSound(4, true);
			if (GameCanvas2.dayNumber > 9)
				GameCanvas2.dialogStep = 0;
			drawBackdrop(4, 0);
			GameCanvas2.screenState = 4;
			return;

		case 17:
			if (GameCanvas2.screenState == 11 && GameCanvas2.marketDayReady)
			{
                GameCanvas2.dialogOn = 0;
                GameCanvas2.stopSound();
                GameCanvas2.miniGameKind = 10;
                GameCanvas2.keyCode = 0;
                GameCanvas2.wipeState = 2;
                GameCanvas2.prevScreen = GameCanvas2.screenState;
                GameCanvas2.targetScreen = 60;
                GameCanvas2.screenState = 20;
			}
			break;
		}
	}

    // Tutorial screen: stations, ovens, rise meters and the hint overlay for each tutorial step
    private static void drawTutorialKitchen() {
        gfx.drawImage(bufferImage, 0, 0, Graphics.TOP | Graphics.LEFT);
        softKeyRight = 776;
        if (tutorialStep >= 1 && roomView == 1) {
            if (ovenPhases[1] == 1 && ovenPhaseSteps[1] == 3 && ovenBaking[1]) {
                ovenBakeTicks[1]++;
                if (ovenBakeTicks[1] % 2 == 0) {
                    ovenBakeLevels[1]++;
                    if (ovenBakeLevels[1] >= 8) {
                        ovenBakeLevels[1] = 8;
                        if (tutorialStep == 23 && ovenDoneSteps[1] < 2) {
                            ovenDoneSteps[1]++;
                            panelLine = 0;
                            tutorialBlink = 0;
                            loadTextLine(502, screenWidth - 16);
                            tutorialStep = 24;
                        } else if (tutorialStep >= 29) {
                            ovenDoneSteps[1]++;
                        }
                        if (ovenModels[1] == 2) {
                            ovenPhases[1] = 0;
                            ovenPhaseSteps[1] = 0;
                            ovenPhases[1] = 2;
                            ovenBaking[1] = false;
                        } else if (ovenDoneSteps[1] > 10 && tutorialStep >= 29) {
                            ovenBakeLevels[1] = 9;
                            ovenPhaseSteps[1] = 0;
                            ovenPhases[1] = 2;
                            ovenBaking[1] = false;
                        }
                    }
                }
                if (ovenDoneSteps[1] > 0) ovenDoneTicks[1]++;
            }
            int i =0,station,spare=0,side;
            for (i=0; i < 6; i++) {
                if (slotFilled[i]==1) {
                    switch(slotStages[i]) {
                        case 0:
                            drawKneadingDough(i, slotKneads[i]);
                            break;
                        case 1:
                            station=i;
                            if (station < 3) { side=0; } else { side=1; }
                            if (slotRiseLevels[station] < 36 && slotRiseStopped[station] == 0) {
                                if (tutorialStep == 6) {
                                    slotRiseLevels[station] = slotRiseLevels[station] + slotRiseSteps[station];
                                    if (slotRiseLevels[station] > 24) {
                                        slotRiseLevels[station] = 24;
                                        panelLine = 0;
                                        tutorialBlink = 0;
                                        loadTextLine(494, screenWidth - 16);
                                        tutorialStep++;
                                    }
                                } else if (tutorialStep > 8) {
                                    slotRiseLevels[station] = slotRiseLevels[station] + slotRiseSteps[station];
                                }
                            }
                            if (slotRiseLevels[station] >= 34) {
                                slotRiseStopped[station] = 1;
                                slotRiseGrades[station] = 30;
                                panelLine = 0;
                                tutorialBlink = 0;
                                if (!missHintShown) {
                                    loadTextLine(496, screenWidth - 16);
                                    missHintShown = true;
                                }
                                tutorialStep = 11;
                            }
                            if (slotResultFx[station] && slotResultFrames[station] < 2) {
                                drawRiseMeter(stationPosX[station] - 19, doughRowY[side] - 20, slotRiseLevels[station]);
                            }
                            if (slotRiseStopped[station] == 0) {
                                drawRisingDough(station, side);
                            } else {
                                drawRiseResult(station, side);
                            }
                            break;
                        case 2:
                            drawStationPizza(i);
                            break;
                    }
                }
            }
            if (ovenLoaded[1] && tutorialStep < 32) {
                drawOvenPizza(ovenPhases[1], 1);
            }
        } else if (tutorialStep > 13 && roomView == 2) {
            drawToppingStation(toppingStation);
        }
        if (roomView == 1 && tutorialStep >= 1 && tutorialStep < 32) {
            drawImageAt(centerX - 19, ovenRowY - 8, kitchenImageIds[3]);
            drawOvenDoor(ovenDoorStates[1], 1);
        }
        // Hint overlay of the current tutorial step
        switch(tutorialStep) {
            case 0:
                drawImageAnchored(screenWidth, screenHeight - 13 - 60, portraitIds[1], Graphics.BOTTOM | Graphics.RIGHT);
                drawSpeechPanel(0, screenHeight - 13 - 60, 60, 1, 1, 2);
                softKeyLeft = -13;
                break;
            case 1:
                if (panelLine >= 0) {
                    if (panelLine >= 6) {
                        tutorialBlink++;
                        if (tutorialBlink > 3) tutorialBlink = 0;
                    }
                    if (tutorialBlink == 1 || tutorialBlink==  0) drawKeyHint(0);
                    drawKeyHint(1);
                    drawKeyHint(2);
                }
                drawSpeechPanel(0, screenHeight - 13 - 60, 60, 0, 0, 2);
                softKeyLeft = -13;
                break;
            case 2:
                tutorialBlink++;
                if (tutorialBlink > 3) tutorialBlink = 0;
                if (tutorialBlink == 1 || tutorialBlink == 0) drawKeyHint(0);
                drawKeyHint(1);
                break;
            case 3:
                drawKeyHint(0);
                drawKeyHint(1);
                drawSpeechPanel(0, screenHeight - 13 - 60, 60, 0, 0, 2);
                softKeyLeft = -13;
                break;
            case 4:
                drawKeyHint(0);
                tutorialBlink++;
                if (tutorialBlink> 3) tutorialBlink=0;
                if ((tutorialBlink == 1 || tutorialBlink == 0) && slotKneads[4] < 3) {
                    drawKeyHint(1);
                }
                if (slotKneads[4] == 3) {
                    drawKeyHint(1);
                }
                break;
            case 5:
                if (panelLine >= 4) {
                    tutorialBlink++;
                    if (tutorialBlink > 3) tutorialBlink = 0;
                }
                if (tutorialBlink == 1 || tutorialBlink == 0) drawKeyHint(0);
                drawKeyHint(1);
                drawSpeechPanel(0, screenHeight - 13 - 60, 60, 0, 0, 2);
                softKeyLeft = -13;
                break;
            case 6:
                tutorialBlink++;
                if (tutorialBlink> 3) tutorialBlink=0;
                if (tutorialBlink == 1 || tutorialBlink == 0) drawKeyHint(0);
                drawKeyHint(1);
                break;
            case 7:
            case 8:
                tutorialBlink++;
                if (tutorialBlink > 3) tutorialBlink = 0;
                if (tutorialBlink == 1 || tutorialBlink == 0) {
                    drawKeyHint(0);
                    drawIconAt(12, stationPosX[0], doughRowY[1] - 35);
                } else {
                    drawIconAt(12, stationPosX[0], doughRowY[1] - 34);
                }
                drawKeyHint(1);
                if (tutorialStep == 7) {
                    drawSpeechPanel(0, screenHeight - 13 - 60, 60, 0, 0, 2);
                    softKeyLeft = -13;
                }
            case 9:
                drawKeyHint(0);
                drawKeyHint(1);
                drawSpeechPanel(0, screenHeight - 13 - 60, 60, 0, 0, 2);
                softKeyLeft = -13;
                break;
            case 10:
                drawKeyHint(0);
                tutorialBlink++;
                if (tutorialBlink > 3) tutorialBlink = 0;
                if ((tutorialBlink == 1 || tutorialBlink == 0) && slotRiseStopped[4] != 1) {
                    drawKeyHint(1);
                }
                if (slotRiseStopped[4] == 1) {
                    drawKeyHint(1);
                }
                break;
            case 11:
                drawKeyHint(0);
                drawKeyHint(1);
                drawSpeechPanel(0, screenHeight - 13 - 60, 60, 0, 0, 2);
                softKeyLeft = -13;
                break;
            case 12:
                if (panelLine >= 2) {
                    tutorialBlink++;
                    if (tutorialBlink > 3) tutorialBlink = 0;
                }
                if (tutorialBlink == 1 || tutorialBlink == 0) drawKeyHint(0);
                drawKeyHint(1);
                drawSpeechPanel(0, screenHeight - 13 - 60, 60, 0, 0, 2);
                softKeyLeft = -13;
                break;
            case 13:
                tutorialBlink++;
                if (tutorialBlink > 3) tutorialBlink = 0;
                if (tutorialBlink == 1 || tutorialBlink == 0) drawKeyHint(0);
                drawKeyHint(1);
                break;
            case 14:
                drawSpeechPanel(0, screenHeight - 13 - 60, 60, 0, 0, 2);
                softKeyLeft = -13;
                break;
            case 17:
            case 19:
                drawSpeechPanel(0, screenHeight - 13 - 60, 60, 0, 0, 2);
                softKeyLeft = -13;
                break;
            case 20:
                tutorialBlink++;
                if (tutorialBlink> 3) tutorialBlink=0;
                if (tutorialBlink == 1 || tutorialBlink == 0) drawKeyHint(1);
                break;
            case 22:
                if (panelLine == 8) {
                    drawKeyHint(3);
                    drawKeyHint(4);
                    drawKeyHint(5);
                } else if (panelLine== 10) {
                    tutorialBlink++;
                    if (tutorialBlink > 3) tutorialBlink = 0;
                    if (tutorialBlink == 1 || tutorialBlink == 0) drawKeyHint(4);
                    drawKeyHint(3);
                    drawKeyHint(5);
                } else if (panelLine >= 12) {
                    tutorialBlink++;
                    if (tutorialBlink > 3) tutorialBlink = 0;
                    if (tutorialBlink == 1 || tutorialBlink == 0) drawKeyHint(0);
                    drawKeyHint(4);
                }
                drawSpeechPanel(0, screenHeight - 13 - 60, 60, 0, 0, 2);
                softKeyLeft = -13;
                break;
            case 23:
                if (!ovenBaking[1]) {
                    tutorialBlink++;
                    if (tutorialBlink> 3) tutorialBlink=0;
                    if (tutorialBlink == 1 || tutorialBlink == 0) drawKeyHint(0);
                }
                break;
            case 24:
                if (ovenDoneSteps[1] == 1) {
                    if (tutorialBlink == 1 || tutorialBlink == 0) {
                        drawIconAt(12, ovenPosX[1] + 9, ovenRowY - 22);
                    } else {
                        drawIconAt(12, ovenPosX[1] + 9, ovenRowY - 21);
                    }
                }
                if (panelLine >= 4 && (tutorialBlink == 1 || tutorialBlink == 0)) drawKeyHint(4);
                tutorialBlink++;
                if (tutorialBlink > 3) tutorialBlink = 0;
                drawSpeechPanel(0, screenHeight - 13 - 60, 60, 0, 0, 2);
                softKeyLeft = -13;
                break;
            case 25:
                tutorialBlink++;
                if (tutorialBlink > 3) tutorialBlink = 0;
                if (tutorialBlink == 1 || tutorialBlink == 0) {
                    drawKeyHint(4);
                    drawIconAt(12, ovenPosX[1] + 9, ovenRowY - 22);
                } else {
                    drawIconAt(12, ovenPosX[1] + 9, ovenRowY - 21);
                }
                tutorialBlink++;
                if (tutorialBlink> 3) tutorialBlink=0;
                break;
            case 26:
                if (panelLine >= 4) {
                    if (tutorialBlink == 1|| tutorialBlink == 0) drawKeyHint(4);
                    tutorialBlink++;
                    if (tutorialBlink > 3) tutorialBlink = 0;
                }
                drawSpeechPanel(0, screenHeight - 13 - 60, 60, 0, 0, 2);
                softKeyLeft = -13;
                break;
            case 27:
                if (tutorialBlink == 1 || tutorialBlink == 0) drawKeyHint(4);
                tutorialBlink++;
                if (tutorialBlink > 3) tutorialBlink = 0;
                break;
            case 28:
                if (tutorialBlink == 1 || tutorialBlink == 0) drawKeyHint(1);
                tutorialBlink++;
                if (tutorialBlink > 3) tutorialBlink = 0;
                drawSpeechPanel(0, screenHeight - 13 - 60, 60, 0, 0, 2);
                softKeyLeft = -13;
                break;
            case 29:
                if (tutorialBlink == 1 || tutorialBlink == 0) {
                    if (!ovenBaking[1] && ovenPhases[1] < 1) {
                        drawKeyHint(1);
                    }
                    if (ovenPhases[1] >= 1) {
                        drawKeyHint(4);
                    }
                }
                tutorialBlink++;
                if (tutorialBlink > 3) tutorialBlink = 0;
                break;
            case 30:
                drawSpeechPanel(0, screenHeight - 13 - 60, 60, 0, 0, 2);
                softKeyLeft = -13;
                break;
            case 32:
                if (!tutorialSkipped) {
                    drawImageAnchored(screenWidth, screenHeight - 13 - 60, portraitIds[1], Graphics.BOTTOM | Graphics.RIGHT);
                    drawSpeechPanel(0, screenHeight - 13 - 60, 60, 1, 1, 2);
                    softKeyLeft = -13;
                }
        }
        drawSoftKeys();
        if (wipeState == 2) {
            runTransition(8);
        } else if (wipeState == 1) runTransition(8);
    }

    private static void drawKeyHint(int keyIndex) {
        switch (keyIndex) {
            case 0:
                drawIconAt(21, stationPosX[0] - 7, lowerTablesY + 6);
                drawImageRegion(stationPosX[0] - 4, lowerTablesY + 9, 33, 32, 0, 8, 7);
                return;
            case 1:
                drawIconAt(21, stationPosX[1] - 7, lowerTablesY + 6);
                drawImageRegion(stationPosX[1] - 4, lowerTablesY + 9, 33, 40, 0, 8, 7);
                return;
            case 2:
                drawIconAt(21, stationPosX[2] - 7, lowerTablesY + 6);
                drawImageRegion(stationPosX[2] - 4, lowerTablesY + 9, 33, 48, 0, 8, 7);
                return;
            case 3:
                drawIconAt(21, ovenPosX[0] - 7, ovenRowY + 7);
                drawImageRegion(ovenPosX[0] - 4, ovenRowY + 10, 33, 56, 0, 8, 7);
                return;
            case 4:
                drawIconAt(21, ovenPosX[1] - 7, ovenRowY + 7);
                drawImageRegion(ovenPosX[1] - 4, ovenRowY + 10, 33, 64, 0, 8, 7);
                return;
            case 5:
                drawIconAt(21, ovenPosX[2] - 7, ovenRowY + 7);
                drawImageRegion(ovenPosX[2] - 4, ovenRowY + 10, 33, 72, 0, 8, 7);
        }
    }

    // Menu screens, chosen by menuMode, and popup messages
    private static void drawMenu() {
        if (screenState != 6 && screenState != 9) {
            gfx.drawImage(bufferImage, 0, 0, Graphics.TOP | Graphics.LEFT);
        }
        if (confirmPrompt == 0) {
            int panelY =(screenHeight - 130 - 13) / 2;
            switch(menuMode) {
                case 0:
                    drawImageAnchored(centerX, centerY, 265, Graphics.VCENTER | Graphics.HCENTER);
                    if ((frameCount & 2) != 0) {
                        drawOutlinedText(787, centerX, screenHeight - 5, Graphics.BOTTOM | Graphics.HCENTER);
                    }
                    return;
                case 3: // fall through to case 6
                case 6: {
                    int listHeight = screenHeight - 26;
                    if (listHeight > 120) listHeight = 120;
                    softKeyRight = -15;
                    int listY = (screenHeight - listHeight - 13) / 2;
                    drawDoubleFrame(centerX - 60, listY, 120, listHeight);
                    drawPagedList(centerX - 60, listY + 5, 120, listHeight - 10, 0);
                    break;
                }
                case 5: {
                    softKeyLeft = -1;
                    softKeyRight = -15;
                    drawMenuPanel(centerX - 60, panelY, 120, 130);
                    int y = panelY + (130 - (menuEntryCount * 2) * 17) / 2;
                    int item, spareX;
                    for(item = 0; item < menuEntryCount; item++) {
                        if (item == menuEntryIndex) {
                            fillRoundRect(centerX - 60 + 8, y, 104, 34, 5, 5, 12737095);
                            fontMenu.drawTextById(menuEntries[item], centerX, y + 17, Graphics.BOTTOM | Graphics.HCENTER);
                        } else {
                            fontMenu.drawTextById(menuEntries[item], centerX, y + 17, Graphics.BOTTOM | Graphics.HCENTER);
                        }
                        y += 17;
                        spareX = 0;
                        int spareY = 0;
                        int barX = centerX - 9;
                        drawIconSwapped(centerX - 15 - 4 - frameCount % 3, y + 6, 36);
                        drawIconSwapped(centerX + 15 + frameCount % 3, y + 6, 37);
                        int bar;
                        for (bar = 0; bar < 3; bar++) {
                            if (menuEntries[item] == 801) {
                                if (bar == 0) {
                                    fillRectColor(barX, y + 3, 19, 12, 0);
                                    if (soundLevel > 0) {
                                        fillRectColor(barX + 1, y + 4, 17, 10, 16768831);
                                    }
                                }
                            } else if (menuEntries[item] == 802) {
                                fillRectColor(barX, y + 3, 5, 12, 0);
                                if (bar <= speedSetting) {
                                    fillRectColor(barX + 1, y + 4, 3, 10, 16768831);
                                }
                            } else if (menuEntries[item] == 803) {
                                fontLight.drawTextAligned(languageCodes[languageIndex], centerX, y + 9, Graphics.VCENTER | Graphics.HCENTER);
                            }
                            barX += 7;
                        }
                        y += 17;
                    }
                    break;
                }
                case 7: {
                    softKeyRight = -15;
                    panelY =(screenHeight - 120 - 13) / 2;
                    drawMenuPanel(centerX - 60, panelY, 120, 120);
                    panelY += 20;
                    int record = 0;
                    for (; record < 2; record++) {
                        drawOutlinedText(record + 809, centerX - 50, panelY, Graphics.TOP | Graphics.LEFT);
                        fillRectColor(centerX - 50, panelY + 15, 100, 15, 0);
                        String text=formatNumber(recordScores[record] / (record == 0 ? 10 : 1));
                        fontSoftKeys.drawTextAligned(text, centerX + 50, panelY + 16, Graphics.TOP | Graphics.RIGHT);
                        panelY += 40;
                    }
                    break;
                }
                case 11:
                    softKeyLeft = 774;
                    softKeyRight = 775;
                    drawMessageBox(ResourceLoader.getString(788), 120, 10, 1);
                    break;
                default:
                    softKeyLeft = -13;
                    softKeyRight = -15;
                    if (menuMode == 1 || menuMode == 10 && languageIndex == -1) {
                        softKeyRight = -1;
                    }
                    drawMenuPanel(centerX - 60, panelY, 120, 130);
                    int x = centerX;
                    panelY = panelY + (130 - menuEntryCount * 17 + 17) / 2;
                    for (int item = 0; item < menuEntryCount ; item++) {
                        String label=ResourceLoader.getString(menuEntries[item]);
                        if (item == menuEntryIndex) {
                            fillRoundRect(x - 60 + 8, panelY - 9, 104, 18, 5, 5, 12737095);
                            fontMenu.drawTextAligned(label, x, panelY, Graphics.VCENTER | Graphics.HCENTER);
                        } else {
                            fontMenu.drawTextAligned(label, x, panelY, Graphics.VCENTER | Graphics.HCENTER);
                        }
                        panelY += 17;
                    }
                    break;
            }
        }
        if (confirmPrompt != 0) {
            drawMessageBox(ResourceLoader.getString(confirmPrompt), 120, 10, 3);
            if (confirmPrompt == 604) {
                softKeyLeft = -13;
                softKeyRight = -1;
            } else {
                softKeyLeft = 774;
                softKeyRight = 775;
            }
        }
        drawSoftKeys();
        if (wipeState == 2) {
            if (startMode == 2) {
                runTransition(4);
                return;
            }
            runTransition(1);
        }
    }

    // Fills the menu for the given mode and selects the entry whose text id equals itemId
    private static void setMenuMode(int mode, int itemId) {
        menuEntries[0] = -1;
        menuEntryIndex = 0;
        int count = 0;
        menuEntryCount = count;
        menuMode = mode;
        switch(mode) {
            case 1:
                if (recordScores[1] < freePlayScore) {
                    recordScores[1] = freePlayScore;
                    saveConfig();
                }
                menuEntries[menuEntryCount++] = 792;
                menuEntries[menuEntryCount++] = 793;
                menuEntries[menuEntryCount++] = 794;
                menuEntries[menuEntryCount++] = 795;
                menuEntries[menuEntryCount++] = 796;
                if (moreGamesUrl != null) {
                    menuEntries[menuEntryCount++] = 808;
                }
                menuEntries[menuEntryCount++] = 797;
                pauseShown = false;
                break;
            case 10:
                for(int n = 0; n < languageTextIds.length; n++)
                    menuEntries[menuEntryCount++] = languageTextIds[n];
                break;
            case 9:
                menuEntries[menuEntryCount++] = 813;
                menuEntries[menuEntryCount++] = 814;
                menuEntries[menuEntryCount++] = 815;
                menuEntries[menuEntryCount++] = 816;
                notebookPage = -1;
                break;
            case 8:
                menuEntries[menuEntryCount++] = 804;
                menuEntries[menuEntryCount++] = 805;
                menuEntries[menuEntryCount++] = 806;
                menuEntries[menuEntryCount++] = 807;
                pauseShown = true;
                break;
            case 6:
                messageLineCount = GameCanvas2.wrapText(ResourceLoader.getString(811) + GameMidlet.version + ResourceLoader.getString(812), fontLight, 100, messageLines);
                messageScroll = 0;
                return;
            case 5:
                menuEntries[menuEntryCount++] = 801;
                menuEntries[menuEntryCount++] = 802;
                if (languageTextIds.length > 1) {
                    menuEntries[menuEntryCount++] = 803;
                }
                break;
            case 4:
                menuEntries[menuEntryCount++] = 798;
                if (hasSavedGame == 1) {
                    menuEntries[menuEntryCount++] = 799;
                }
                menuEntries[menuEntryCount++] = 800;
                break;
            case 3:
                messageLineCount = GameCanvas2.wrapText(ResourceLoader.getString(itemId + 16), fontLight, 100, messageLines);
                messageScroll = 0;
                return;
            case 2:
                menuEntries[menuEntryCount++] = 739;
                menuEntries[menuEntryCount++] = 740;
                menuEntries[menuEntryCount++] = 741;
                menuEntries[menuEntryCount++] = 742;
                menuEntries[menuEntryCount++] = 743;
        }
        for (int n = 0; n < menuEntryCount; n++) {
            if (menuEntries[n] == itemId) {
                menuEntryIndex = n;
            }
        }
    }
}
