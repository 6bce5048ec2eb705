final class GameScreen extends GameCanvas2 {
	private static byte rivalPower;
	private static int messagePage, panelSide;
	private static int bonusStage;
	private static int[] powerThresholds = {30, 40, 50};
	private static int timeCounter;
	private static int[] arrowX = new int[8];
	private static int[] arrowY = new int[8];
	private static boolean[] active = new boolean[3];
	private static int[] posX = new int[3];
	private static int[] posY = new int[3];
	private static boolean[] arrowMissed=new boolean[3];
	private static boolean showBackdrop=false;

	private static void paintMiniGame() {
			GameCanvas2.gfx.drawImage(GameCanvas2.bufferImage, 0, 0+GameCanvas2.eventTick, 20);

			if(GameCanvas2.extraKind==10){
				GameCanvas2.drawNumber(0, 0x21, GameCanvas2.centerX+57,GameCanvas2.centerY-69+GameCanvas2.eventTick , 8, 7, 0, 1);
				GameCanvas2.drawNumber(0, 0x21, GameCanvas2.centerX+49,GameCanvas2.centerY-69+GameCanvas2.eventTick , 8, 7, 0, 1);
				for(int i=0;i<6;i++){
					GameCanvas2.drawNumber(GameCanvas2.eventCounts[i], 0x1f, GameCanvas2.centerX+60,GameCanvas2.centerY-49 +7+i*19+GameCanvas2.eventTick, 5, 7, 1, 0);
				}
				
			}
			drawFramedTiles(GameCanvas2.centerX - 64, GameCanvas2.centerY - 49+GameCanvas2.eventTick,  128,91);
			
			drawShadowedText(733,GameCanvas2.centerX, GameCanvas2.centerY - 44, 17);

			// ornaments on both sides of the title
			for (int i = GameCanvas2.fontLarge.measureText(ResourceLoader.getString(733)) / 2 + 6; i < 69 - 11; i += 9) {
				GameCanvas2.drawIconSwapped(GameCanvas2.centerX - i - 5, GameCanvas2.centerY - 39+GameCanvas2.eventTick, 16);
				GameCanvas2.drawIconSwapped(GameCanvas2.centerX + i, GameCanvas2.centerY - 39+GameCanvas2.eventTick, 16);
				if(GameCanvas2.extraKind==10){
					GameCanvas2.drawIconSwapped(GameCanvas2.centerX - i - 5, GameCanvas2.centerY + 29+GameCanvas2.eventTick, 16);
					GameCanvas2.drawIconSwapped(GameCanvas2.centerX + i, GameCanvas2.centerY + 29+GameCanvas2.eventTick, 16);
				}
			}
			switch (GameCanvas2.extraKind) {

			case 20: 
				if(GameCanvas2.dayNumber!=47){
					for (int i = 0; i < 3; i++) { 
						GameCanvas2.drawImageRegion(GameCanvas2.centerX - 26 + i * 19, GameCanvas2.centerY + 52+GameCanvas2.rewardKinds[i], GameCanvas2.menuIconIds[0], 18, 44, 16, 7-GameCanvas2.rewardKinds[i]);
					}		
					for(int i=0;i<2;i++){
						drawShadowedText(i+735, GameCanvas2.centerX, GameCanvas2.centerY - 24+i*30, 17);
						
						GameCanvas2.drawImageRegion(GameCanvas2.centerX-18,GameCanvas2.centerY-8+i*30,GameCanvas2.menuIconIds[0],32,34,9,8);
						GameCanvas2.fillRoundRect(GameCanvas2.centerX-2, GameCanvas2.centerY-10+i*30, 	 20, 11, 5, 5, 0xc9b8e1); 
			   		    GameCanvas2.fillRoundRect(GameCanvas2.centerX-1, GameCanvas2.centerY-9+i*30, 	18, 9, 5, 5, 0x1f1f3f); 
			   		    if(i==0)
			   		    	GameCanvas2.drawNumber(GameCanvas2.extraCount, 0x1f,GameCanvas2.centerX+15, GameCanvas2.centerY-8+i*30, 5, 7, 1, 0);
			   		    else
			   		    	GameCanvas2.drawNumber(rivalPower, 0x1f,GameCanvas2.centerX+15, GameCanvas2.centerY-8+i*30, 5, 7, 1, 0);
					}
					if(bonusStage==1){
						// message depends on whether the power reached the first threshold
						drawMessageBox(ResourceLoader.getString(GameCanvas2.extraCount >= powerThresholds[0] ? 737 : 738), 124, 10, 3); 
					}
				}
					
			break;
				
			case 10:		
				GameCanvas2.fillRoundRect(GameCanvas2.centerX - 34, GameCanvas2.centerY+19-5, 	68+1, 9, 5, 5, 0x3f1f3f); 

				GameCanvas2.drawNumber(timeCounter/10, 0x1f,GameCanvas2.centerX+33, GameCanvas2.centerY+15, 5, 7, 1, 2);
				GameCanvas2.drawIconSwapped(GameCanvas2.centerX - 32, GameCanvas2.centerY + 15, 38);

				if(GameCanvas2.eventTimer==3){
					for (int i = 0; i < 3; i++) { 
						GameCanvas2.drawImageAt( GameCanvas2.centerX-63+ 5 + i * 33, GameCanvas2.centerY + 46 + GameCanvas2.eventTick, GameCanvas2.menuIconIds[4]);
					}
				}
				for (int i = 0; i < 2; i++) { 
					for (int j = 0; j < 3; j++) { 

						GameCanvas2.fillRoundRect(GameCanvas2.centerX - 34 + j*24, GameCanvas2.centerY-29+i*22+GameCanvas2.eventTick,	 		 21,19,5,5,0x3f1f3f); 

						drawIcon(GameCanvas2.centerX - 32 + j*24, GameCanvas2.centerY-27+GameCanvas2.eventTick,		0+j);
						drawIcon(GameCanvas2.centerX - 32 + j*24, GameCanvas2.centerY-6+GameCanvas2.eventTick,		3+j);

						GameCanvas2.drawNumber(GameCanvas2.eventCounts[j],0x1f, GameCanvas2.centerX-14 + j*24, GameCanvas2.centerY-17+GameCanvas2.eventTick, 5, 7, 1, 0);
						GameCanvas2.drawNumber(GameCanvas2.eventCounts[j+3],0x1f, GameCanvas2.centerX-14 + j*24, GameCanvas2.centerY+5+GameCanvas2.eventTick, 5, 7, 1, 0);
					}
				}
				switch(GameCanvas2.resumeMode){
				case 9:
					GameCanvas2.eventTick =1;
					break;
				case 10:
					GameCanvas2.eventTick =0;
					break;
				}					
				if(GameCanvas2.resumeMode<12)GameCanvas2.resumeMode+=1; 
			break;

			}	

			switch(GameCanvas2.stateTimer){
			case 0:
				GameCanvas2.drawImageClipped(GameCanvas2.gfx, GameCanvas2.centerX - 160, GameCanvas2.centerY - 110, GameCanvas2.bufferImage, GameCanvas2.centerX - 160, GameCanvas2.centerY - 110, GameCanvas2.screenWidth, 90);
				GameCanvas2.drawImageClipped(GameCanvas2.gfx, GameCanvas2.centerX - 160, GameCanvas2.centerY + 20, GameCanvas2.bufferImage, GameCanvas2.centerX - 160, GameCanvas2.centerY + 20, GameCanvas2.screenWidth, 40);
				GameCanvas2.stateTimer=1;
				break;
			case 1:
				GameCanvas2.drawImageClipped(GameCanvas2.gfx, GameCanvas2.centerX - 160, GameCanvas2.centerY - 110, GameCanvas2.bufferImage, GameCanvas2.centerX - 160, GameCanvas2.centerY - 110, GameCanvas2.screenWidth, 50);
				GameCanvas2.drawImageClipped(GameCanvas2.gfx, GameCanvas2.centerX - 160, GameCanvas2.centerY+60, GameCanvas2.bufferImage, GameCanvas2.centerX - 160, GameCanvas2.centerY +60, GameCanvas2.screenWidth, 50);
				GameCanvas2.stateTimer=2;
				break;
			case 2:
				break;
			}

			if(GameCanvas2.extraKind==10){ 
				GameCanvas2.drawImageClipped(GameCanvas2.gfx, GameCanvas2.centerX + 64, GameCanvas2.centerY - 49, GameCanvas2.bufferImage,  GameCanvas2.centerX - 67,   GameCanvas2.centerY - 72,   3, 95);
				GameCanvas2.drawImageClipped(GameCanvas2.gfx, GameCanvas2.centerX + 42, GameCanvas2.centerY + 75, GameCanvas2.bufferImage,  GameCanvas2.centerX  ,   					GameCanvas2.centerY+75,   22, 6);
				GameCanvas2.drawImageClipped(GameCanvas2.gfx,  GameCanvas2.centerX -71, GameCanvas2.centerY - 103, GameCanvas2.bufferImage,  GameCanvas2.centerX - 71,   GameCanvas2.centerY - 103,   141, 30);
								 
				GameCanvas2.selectedRow = -13;
				flushPendingIcons();
				if(GameCanvas2.beatY==2){ 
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
					GameCanvas2.drawImageRegion(GameCanvas2.centerX -59, GameCanvas2.centerY -56,GameCanvas2.menuIconIds[1], 14, 0, 36, 31);
					GameCanvas2.drawImageRegion(GameCanvas2.centerX -15, GameCanvas2.centerY -49,GameCanvas2.menuIconIds[1], 14, 0, 36, 31);
					GameCanvas2.drawImageRegion(GameCanvas2.centerX +22, GameCanvas2.centerY -66,GameCanvas2.menuIconIds[1], 14, 0, 36, 31);
					GameCanvas2.drawImageRegion(GameCanvas2.centerX -50, GameCanvas2.centerY -16,GameCanvas2.menuIconIds[1], 14, 0, 36, 31);
					GameCanvas2.drawImageRegion(GameCanvas2.centerX +6, GameCanvas2.centerY -17,GameCanvas2.menuIconIds[1], 14, 0, 36, 31);
					GameCanvas2.drawImageRegion(GameCanvas2.centerX -149, GameCanvas2.centerY -60,GameCanvas2.menuIconIds[1], 14, 0, 36, 31);
					GameCanvas2.drawImageRegion(GameCanvas2.centerX -107, GameCanvas2.centerY -35,GameCanvas2.menuIconIds[1], 14, 0, 36, 31);
					GameCanvas2.drawImageRegion(GameCanvas2.centerX +67, GameCanvas2.centerY -19,GameCanvas2.menuIconIds[1], 14, 0, 36, 31);
					GameCanvas2.drawImageRegion(GameCanvas2.centerX +95, GameCanvas2.centerY -57,GameCanvas2.menuIconIds[1], 14, 0, 36, 31);
					GameCanvas2.fillRectColor(0, 0,  GameCanvas2.screenWidth,			GameCanvas2.centerY-70,0x0);
					GameCanvas2.fillRectColor(0,GameCanvas2.centerY+53,   GameCanvas2.screenWidth, GameCanvas2.screenHeight-(GameCanvas2.centerY+53),0x0);
					  
				}

				if (GameCanvas2.fieldH == 1) { 
					GameCanvas2.selectedColumn = 776; 
					drawMessageList(); 
				}

				GameCanvas2.selectedRow = -13;
				flushPendingIcons();

				if(GameCanvas2.beatY==2){ 
					runTransition(7);
				}	
			}
	}

	private static void moveSprite(int key,int lane) {
		switch(lane){
			
		case 0:
			if(key==8 && active[2]==true){
					setSpritePositions(0 );
					chooseGroupState(0 );
					return;
				
			}else if(key==9 && active[0]==true){ 
					setSpritePositions(0 );
					chooseGroupState(0 );
					return;
			}
			
			// sprite inside the central catch zone
			if (arrowX[0] >= GameCanvas2.centerX-25 	&& arrowX[0] <= GameCanvas2.centerX+25 
					&& arrowX[0] > GameCanvas2.centerX - 64 && arrowX[0] < GameCanvas2.centerX + 64 && arrowY[0] > GameCanvas2.centerY - 73) {
				 if(GameCanvas2.badge){
					 GameCanvas2.drawImageRegion(arrowX[0] + 12, arrowY[0] - 4, GameCanvas2.menuIconIds[0], 24, 5, 10, 10);
				 }else
					 GameCanvas2.drawImageRegion(arrowX[0] + 10, arrowY[0] - 6, GameCanvas2.menuIconIds[0], 34, 5, 14, 14);
				 
				if(key==8){
					GameCanvas2.extraFlags[2]=true;
				}else if(key==9){
					GameCanvas2.extraFlags[0]=true;
				}
			}else{
				if(key==8){
					arrowMissed[2]=true;
					GameCanvas2.extraFlags[2]=false;
				}else if(key==9){
					arrowMissed[0]=true;
					GameCanvas2.extraFlags[0]=false;
				}
			}

			
			
			if (arrowX[0] > GameCanvas2.centerX - 64 && arrowX[0] < GameCanvas2.centerX + 64 && arrowY[0] > GameCanvas2.centerY - 73) {
				 GameCanvas2.drawImageAt(arrowX[0], arrowY[0], GameCanvas2.menuIconIds[key]);
			}	

			arrowX[0] +=9;
			arrowY[0] -=4;
			if(key==8){
				posX[2]=arrowX[0];
				posY[2]=arrowY[0];
			}else if(key==9){
				posX[0]=arrowX[0];
				posY[0]=arrowY[0];
			}
			break;
		
		case 1:
			if(key==6 && active[2]==true){
					setSpritePositions(0 );
					chooseGroupState(0 );
					return;
		}else if(key==5 && active[1]==true){
				setSpritePositions(0 );
				chooseGroupState(0 );
				return;
		}
		
		
		if (arrowX[1] >= GameCanvas2.centerX-25 	&& arrowX[1] <= GameCanvas2.centerX+25 
				&& arrowX[1] > GameCanvas2.centerX - 64 && arrowX[1] < GameCanvas2.centerX + 64 && arrowY[1] > GameCanvas2.centerY - 73) {
			 if(GameCanvas2.badge){
				 GameCanvas2.drawImageRegion(arrowX[1] + 9, arrowY[1] - 4, GameCanvas2.menuIconIds[0], 24, 5, 10, 10);
			 }else
				 GameCanvas2.drawImageRegion(arrowX[1] + 7, arrowY[1] - 6, GameCanvas2.menuIconIds[0], 34, 5, 14, 14);
			 if(key==6){
					GameCanvas2.extraFlags[2]=true;
				}else if(key==5){
					GameCanvas2.extraFlags[1]=true;
				}
		}else{
			if(key==6){
				arrowMissed[2]=true;
				GameCanvas2.extraFlags[2]=false;
			}else if(key==5){
				arrowMissed[1]=true;
				GameCanvas2.extraFlags[1]=false;
			}
		}
 
			if (arrowX[1] > GameCanvas2.centerX - 64 && arrowX[1] < GameCanvas2.centerX + 64 && arrowY[1] > GameCanvas2.centerY - 73) {
				 GameCanvas2.drawImageAt(arrowX[1], arrowY[1], GameCanvas2.menuIconIds[key]);
			}	

			arrowX[1] +=7;
			arrowY[1] -=6;
			if(key==6){
				posX[2]=arrowX[1];
				posY[2]=arrowY[1];
			}else if(key==5){
				posX[1]=arrowX[1];
				posY[1]=arrowY[1];
			}
			
			break;
		case 2:
			if(active[1]==true){
					setSpritePositions(0 );
					chooseGroupState(0 );
					return;
			}
			if (arrowX[2] >= GameCanvas2.centerX-25 
				&& arrowX[2] <= GameCanvas2.centerX+25  && 	arrowY[2] >=0&& arrowX[2] > GameCanvas2.centerX - 64 && arrowX[2] < GameCanvas2.centerX + 64 && arrowY[2] > GameCanvas2.centerY - 73) {
				 if(GameCanvas2.badge){
					 GameCanvas2.drawImageRegion(arrowX[2] + 2, arrowY[2] - 4, GameCanvas2.menuIconIds[0], 24, 5, 10, 10);
				 }else
					 GameCanvas2.drawImageRegion(arrowX[2], arrowY[2] - 6, GameCanvas2.menuIconIds[0], 34, 5, 14, 14);
				GameCanvas2.extraFlags[1]=true;
			}else{
				arrowMissed[1]=true;
				GameCanvas2.extraFlags[1]=false;
			}

			if (arrowX[2] > GameCanvas2.centerX - 64 && arrowX[2] < GameCanvas2.centerX + 64 && arrowY[2] > GameCanvas2.centerY - 73) {
				 GameCanvas2.drawImageAt(arrowX[2], arrowY[2], GameCanvas2.menuIconIds[key]);
			}		
			
			arrowX[2] +=2;
			arrowY[2] -=4;
			posX[1]=arrowX[2];
			posY[1]=arrowY[2];
			break;
		case 3:
			arrowX[3] +=7;
			arrowY[3] -=6;
			break;
		case 4:
			if(key==13 && active[2]==true){
					setSpritePositions(1 );
					chooseGroupState(1 );
					return;
			}else if(key==12 && active[1]==true){
					setSpritePositions(1 );
					chooseGroupState(1 );
					return;
			}
			
			
			
			if (arrowX[4] >= GameCanvas2.centerX-25 	&& arrowX[4] <= GameCanvas2.centerX+25 
					&& arrowX[4] > GameCanvas2.centerX - 64 && arrowX[4] < GameCanvas2.centerX + 64 && arrowY[4] > GameCanvas2.centerY - 73) {
				 if(GameCanvas2.badge){
					 GameCanvas2.drawImageRegion(arrowX[4] - 4, arrowY[4] - 4, GameCanvas2.menuIconIds[0], 24, 5, 10, 10);
				 }else
					 GameCanvas2.drawImageRegion(arrowX[4] - 6, arrowY[4] - 6, GameCanvas2.menuIconIds[0], 34, 5, 14, 14);
				 if(key==13){
					GameCanvas2.extraFlags[2]=true;
				}else if(key==12){
					GameCanvas2.extraFlags[1]=true;
				}
			}else{
				if(key==13){
					arrowMissed[2]=true;
					GameCanvas2.extraFlags[2]=false;
				}else if(key==12){
					arrowMissed[1]=true;
					GameCanvas2.extraFlags[1]=false;
				}
			}


			if (arrowX[4] > GameCanvas2.centerX - 64 && arrowX[4] < GameCanvas2.centerX + 64 && arrowY[4] > GameCanvas2.centerY - 73) {
				 GameCanvas2.drawImageAt(arrowX[4], arrowY[4], GameCanvas2.menuIconIds[key]);
			}	

			arrowX[4] -=4;
			arrowY[4] -=2;
			if(key==13){
				posX[2]=arrowX[4];
				posY[2]=arrowY[4];
			}else if(key==12){
				posX[1]=arrowX[4];
				posY[1]=arrowY[4];
			}
			
			break;
		case 5:
			if(active[0]==true){
					setSpritePositions(1 );
					chooseGroupState(1);
					return;
			}
			if (arrowX[5] >= GameCanvas2.centerX-25 
				&& arrowX[5] <= GameCanvas2.centerX+25  && 	arrowY[5] >=0&& arrowX[5] > GameCanvas2.centerX - 64 && arrowX[5] < GameCanvas2.centerX + 64 && arrowY[5] > GameCanvas2.centerY - 73) {
				 if(GameCanvas2.badge){
					 GameCanvas2.drawImageRegion(arrowX[5] - 4, arrowY[5] - 4, GameCanvas2.menuIconIds[0], 24, 5, 10, 10);
				 }else
					 GameCanvas2.drawImageRegion(arrowX[5] - 6, arrowY[5] - 6, GameCanvas2.menuIconIds[0], 34, 5, 14, 14);
				GameCanvas2.extraFlags[0]=true;
			}else{
				arrowMissed[0]=true;
				GameCanvas2.extraFlags[0]=false;
			}

			if (arrowX[5] > GameCanvas2.centerX - 64 && arrowX[5] < GameCanvas2.centerX + 64 && arrowY[5] > GameCanvas2.centerY - 73) {
				 GameCanvas2.drawImageAt(arrowX[5], arrowY[5], GameCanvas2.menuIconIds[key]);
			}	
			
			arrowX[5] -=7;
			arrowY[5] -=6;
			posX[0]=arrowX[5];
			posY[0]=arrowY[5];
			break;
		case 6:
			if(active[0]==true){
					setSpritePositions(1 );
					chooseGroupState(1);
					return;
			}
			if (arrowX[6] >= GameCanvas2.centerX-25 
				&& arrowX[6] <= GameCanvas2.centerX+25  && 	arrowY[6] >=0&& arrowX[6] > GameCanvas2.centerX - 64 && arrowX[6] < GameCanvas2.centerX + 64 && arrowY[6] > GameCanvas2.centerY - 73) {
					
				 if(GameCanvas2.badge){
					 GameCanvas2.drawImageRegion(arrowX[6] - 4, arrowY[6] - 4, GameCanvas2.menuIconIds[0], 24, 5, 10, 10);
				 }else
					 GameCanvas2.drawImageRegion(arrowX[6] - 6, arrowY[6] - 6, GameCanvas2.menuIconIds[0], 34, 5, 14, 14);
				GameCanvas2.extraFlags[0]=true;
			}else{
				arrowMissed[0]=true;
				GameCanvas2.extraFlags[0]=false;
			}	

			if (arrowX[6] > GameCanvas2.centerX - 64 && arrowX[6] < GameCanvas2.centerX + 64  && arrowY[6] > GameCanvas2.centerY - 73) {
				 GameCanvas2.drawImageAt(arrowX[6], arrowY[6], GameCanvas2.menuIconIds[key]);
			}	
			

			arrowX[6] -=2;
			arrowY[6] -=4;
			posX[0]=arrowX[6];
			posY[0]=arrowY[6];
			break;
		case 7:
			arrowX[7] -=9;
			arrowY[7] -=4;
			break;
		}

	}

	private static void drawDebris(int type, int x, int y){
		switch(type){
		case 1:
			GameCanvas2.drawImageRegion(x+12, y, GameCanvas2.menuIconIds[0], 53, 20+1, 5, 5);
			GameCanvas2.drawImageRegion(x-15, y+6, GameCanvas2.menuIconIds[0], 53, 25+1, 5, 5);
			GameCanvas2.drawImageRegion(x+8, y+11, GameCanvas2.menuIconIds[0], 58, 20+1, 11, 11);
			GameCanvas2.drawImageRegion(x-18, y+11, GameCanvas2.menuIconIds[0], 58, 20+1, 11, 11);
			GameCanvas2.drawImageRegion(x-8, y+18, GameCanvas2.menuIconIds[0], 46, 20+1, 7, 7);
			break;
		case 2:
			GameCanvas2.drawImageRegion(x-19, y+15+1, GameCanvas2.menuIconIds[0], 53, 25+1, 5, 5);
			GameCanvas2.drawImageRegion(x+15, y+10+1, GameCanvas2.menuIconIds[0], 53, 20+1, 5, 5);
			GameCanvas2.drawImageRegion(x-2, y+26+1, GameCanvas2.menuIconIds[0], 53, 20+1, 5, 5);
			GameCanvas2.drawImageRegion(x+16, y+22, GameCanvas2.menuIconIds[0], 58, 20+1, 11, 11);
			GameCanvas2.drawImageRegion(x-26, y+21, GameCanvas2.menuIconIds[0], 58, 20+1, 11, 11);
			GameCanvas2.drawImageRegion(x-15, y+30, GameCanvas2.menuIconIds[0], 46, 20+1, 7, 7);
			break;
		case 3:
			GameCanvas2.drawImageRegion(x-20, y+28+1, GameCanvas2.menuIconIds[0], 53, 25+1, 5, 5);
			GameCanvas2.drawImageRegion(x+17, y+24+1, GameCanvas2.menuIconIds[0], 53, 20+1, 5, 5);
			GameCanvas2.drawImageRegion(x-9, y+44+1, GameCanvas2.menuIconIds[0], 53, 20+1, 5, 5);
			GameCanvas2.drawImageRegion(x+19, y+36+1, GameCanvas2.menuIconIds[0], 46, 20+1, 7, 7);
			break;
		}
	}

	private static void drawIcon(int x, int y, int c) { 
		if(c>=0 && c<6){
			GameCanvas2.drawImageRegion(x, y, c+195, 0, 0, 17, 17-2);
		}
	}

	private static void drawMessageList() {
		byte []msg =null;
		
		if(GameCanvas2.configFlagA==true){
			switch (GameCanvas2.dayNumber) { 
			case 7:
				msg = GameCanvas2.orderVariants[0]; 
				break;
			case 6:
				msg = GameCanvas2.orderVariants[5]; 
				break;
			case 39:
				msg = GameCanvas2.orderVariants[1]; 
				break;
			case 26:
				msg = GameCanvas2.orderVariants[2]; 
				break;
			case 49:
				msg = GameCanvas2.orderVariants[3]; 
				break;
			}
			switch(GameCanvas2.dayNumber ){
			case 49:
				if(GameCanvas2.beatZ==3 || GameCanvas2.beatZ==4){
					msg =GameCanvas2.orderVariants[4]; 
				}
				if(msg[GameCanvas2.fieldByte]>0)
					GameCanvas2.layerIds[1]=1+msg[GameCanvas2.fieldByte];
				break;
			}
			
		}else{
			msg = GameCanvas2.orderTemplates[GameCanvas2.dayNumber]; 
		}
		
		
		
		if (msg != null) {
			if(msg[GameCanvas2.fieldByte]==0)
				GameCanvas2.fieldG = 0;
			else 
				GameCanvas2.fieldG = 1;

			// values below 10 select a side panel instead of a text box
			if(msg[GameCanvas2.fieldByte] <10){
				drawPanel(GameCanvas2.fieldG,3);
				GameCanvas2.selectedRow = -13;
				return;
			}else{
				GameCanvas2.selectedRow = -13;
			}
			
			GameCanvas2.selectedColumn = -1;

			drawPanel(msg[GameCanvas2.fieldByte],0);

			while (messagePage * 5 >= GameCanvas2.messageTotal) {
				messagePage--;
			}
			if (messagePage < 0) {
				messagePage = 0;
			}
			int i1=5;
			for (int k = 0; k < i1; k++) {
				int i = k + messagePage * 5;
				if (i < GameCanvas2.messageTotal) {
					GameCanvas2.fontLarge.drawTextAligned(GameCanvas2.messageBuffer[i], GameCanvas2.centerX, (GameCanvas2.centerY-49+15) + k * 15, 17);
				}
			}

			if (GameCanvas2.messageTotal > i1) {
				if (messagePage > 0) {
					GameCanvas2.fontLarge.drawTextAligned("<",	GameCanvas2.centerX - 17 - (GameCanvas2.frameCount % 3), GameCanvas2.centerY+52, 33);
				}
				if ((messagePage + 1) * i1 < GameCanvas2.messageTotal) {
					GameCanvas2.fontLarge.drawTextAligned(">",	GameCanvas2.centerX + 17 + (GameCanvas2.frameCount % 3), GameCanvas2.centerY+52, 33);
				}
				GameCanvas2.fontLarge.drawTextAligned((messagePage + 1) + "/" + (((GameCanvas2.messageTotal - 1) / i1) + 1), GameCanvas2.centerX, GameCanvas2.centerY+52, 33);
			}
		}
	}

	private static void drawPanel(int type,int bgType) {
		switch (type) { 
		case 20:
			GameCanvas2.fillRectColor(GameCanvas2.centerX-58, GameCanvas2.centerY - 53, 116, 95, 0x7F1F3F); 
			GameCanvas2.fillRectColor(GameCanvas2.centerX-57, GameCanvas2.centerY - 52, 114, 93, 0xff0000); 
			GameCanvas2.fillRectColor(GameCanvas2.centerX-55, GameCanvas2.centerY - 50, 110, 89, 0xffffff);

			GameCanvas2.fillRectColor(GameCanvas2.centerX-54, GameCanvas2.centerY - 35, 108, 70, 0xFFDFBF);

			GameCanvas2.fontLarge.drawTextById(583,GameCanvas2.centerX, GameCanvas2.centerY - 49, 17);

			break;
		case 0: 
			switch (GameCanvas2.taxRate) {
			case 0:
				panelSide = 0;
				GameCanvas2.drawImageScaled(-26, GameCanvas2.screenHeight- 13 - 60, 1, 36);
				GameCanvas2.taxRate = 1;
				break;
			case 1:
				GameCanvas2.drawImageScaled(-11,   GameCanvas2.screenHeight -13 - 60, 1, 36);
				GameCanvas2.taxRate = 2;
				break;
			case 2:
				GameCanvas2.drawImageScaled(0, GameCanvas2.screenHeight- 13 -  60, 1, 36);
				break;
			}
			drawListPanel(0,  GameCanvas2.screenHeight- 13 - 60, 60, 1, 0, bgType);
			break;
		case 1:
			switch (GameCanvas2.taxRate) {
			case 0:
				panelSide = 1;
				GameCanvas2.drawImageScaled(GameCanvas2.screenWidth + 26,   GameCanvas2.screenHeight -13 - 60, GameCanvas2.layerIds[1], 40);
				GameCanvas2.taxRate = 1;
				break;
			case 1:
				GameCanvas2.drawImageScaled(GameCanvas2.screenWidth + 11,    GameCanvas2.screenHeight -13 - 60, GameCanvas2.layerIds[1], 40);
				GameCanvas2.taxRate = 2;
				break;
			case 2:
				GameCanvas2.drawImageScaled(GameCanvas2.screenWidth,       GameCanvas2.screenHeight-13 - 60, GameCanvas2.layerIds[1], 40);
				break;
			}

			drawListPanel(0, GameCanvas2.screenHeight- 13- 60, 60, 1, 1, bgType);
			break;
		case 10:
			GameCanvas2.fillRectColor(GameCanvas2.centerX-58, GameCanvas2.centerY - 53, 116, 109,  0x7F1F3F); 
			GameCanvas2.fillRectColor(GameCanvas2.centerX-57, GameCanvas2.centerY - 52, 114, 107,  0xff0000); 
			GameCanvas2.fillRectColor(GameCanvas2.centerX-55, GameCanvas2.centerY - 50, 110, 103, 0xffffff);
			GameCanvas2.fillRectColor(GameCanvas2.centerX-54, GameCanvas2.centerY - 35, 108, 74, 0xFFDFBF);
			
			GameCanvas2.fontLarge.drawTextById(581, GameCanvas2.centerX-1, GameCanvas2.centerY - 49, 17);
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
			GameCanvas2.fontSmall.drawTextById(582, GameCanvas2.centerX+1, GameCanvas2.centerY - 53, 17);
			GameCanvas2.fontLarge.drawTextById(582, GameCanvas2.centerX, GameCanvas2.centerY - 53, 17);
			break;
		}	
	}

	private static void drawListPanel(int x, int y, int height, int bgType, int dispDirection, int rowNum) { 
		if(bgType==2){ 
			GameCanvas2.fillRoundRect(GameCanvas2.screenWidth-66, y-12, 43, 13, 5, 5, 0x5a3c7b); 
		}

		GameCanvas2.fillRectColor(0, y, GameCanvas2.screenWidth, height,  0xffffff); 
		for(int i=0;i<GameCanvas2.screenWidth;i+=10){
			GameCanvas2.drawIconAt(17,   i, y);
			GameCanvas2.drawIconAt(19,   i, y+5);
			GameCanvas2.drawIconAt(19,   i, y+height-7);
			GameCanvas2.drawIconAt(18,   i, y+height-3);
		}

		if(bgType==1){
			int mo=0;
			if(dispDirection == 0){
				mo=27;
			}else if(dispDirection == 1){
				mo=GameCanvas2.screenWidth-67+10;
			}else if(dispDirection == 3){
				mo=47;
			}

			GameCanvas2.drawIconAt(20,  mo, y-10);
		}else if(bgType==2){
			GameCanvas2.fillRectColor(GameCanvas2.screenWidth-64, y-10, 37+2, 12+1, 14408703);
			GameCanvas2.fillRectColor(GameCanvas2.screenWidth-63, y-9, 37, 12, 0xffffff); 
		}

		if(rowNum > 0) {
			if (GameCanvas2.messageTotal - GameCanvas2.beatKind2 < rowNum) {
				rowNum =  GameCanvas2.messageTotal - GameCanvas2.beatKind2;
			}

			// rows are centred vertically in the panel
			int ry = y + (height - (rowNum - 1) * 15) / 2;
			for (int i = GameCanvas2.beatKind2; i < GameCanvas2.beatKind2 + rowNum; i++) {
				if (i < GameCanvas2.messageTotal) {
					GameCanvas2.fontLarge.drawTextAligned(GameCanvas2.messageBuffer[i], 4+4, ry,6);
					ry += 15;
				}
			}
		}
	}
}
