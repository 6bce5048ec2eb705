final class GameScreen extends GameCanvas2 { 
	private static void drawToppingIcon(int xPos, int topY, int i) {
		// Icon by kind; some kinds get a highlight box behind them when their flag is set
		switch (i) {
		case 0:
			if (customerNames[1] == 1 || customerNames[2] == 1)
				fillRectColor(xPos - 13, topY - 13, 26, 26, 10395294);
			drawImageRegion(xPos - 9, topY - 13, extraIds[0], 39, 0, 18, 26);
			break;
		case 1:
			if (customerNames[2] == 1)
				fillRectColor(xPos - 13, topY - 13, 26, 26, 10395294);
			drawImageRegion(xPos - 10, topY - 13, extraIds[2], 0, 0, 20, 26);
			break;
		case 2:
			drawImageRegion(xPos - 11, topY - 13, extraIds[0], 57, 0, 23, 26);
			break;
		case 3:
			if (customerNames[4] == 1 || customerNames[5] == 1)
				fillRectColor(xPos - 13, topY - 13, 26, 26, 10395294);
			drawImageRegion(xPos - 8, topY - 7, extraIds[0], 0, 0, 16, 15);
			break;
		case 4:
			if (customerNames[5] == 1)
				fillRectColor(xPos - 13, topY - 13, 26, 26, 10395294);
			drawImageRegion(xPos - 11, topY - 13, extraIds[0], 16, 0, 23, 26);
			break;
		case 5:
			drawImageRegion(xPos - 6, topY - 13, extraIds[2], 19, 0, 13, 26);
			break;
		case 6:
			if (customerNames[7] == 1 || customerNames[8] == 1)
				fillRectColor(xPos - 13, topY - 13, 26, 26, 10395294);
			drawImageRegion(xPos - 8, topY - 9, extraIds[1], 0, 0, 17, 18);
			break;
		case 7:
			if (customerNames[8] == 1)
				fillRectColor(xPos - 13, topY - 13, 26, 26, 10395294);
			drawImageRegion(xPos - 8, topY - 12, extraIds[1], 17, 0, 17, 25);
			break;
		case 8:
			drawImageRegion(xPos - 13, topY - 13, extraIds[3], 0, 13, 26, 26);
			break;
		case 9:
			drawImageRegion(xPos - 12, topY - 12, extraIds[4], 67, 2, 25, 24);
			break;
		case 10:
			drawImageRegion(xPos - 11, topY - 11, extraIds[4], 0, 0, 23, 22);
			break;
		case 11:
			drawImageRegion(xPos - 10, topY - 12, extraIds[4], 23, 0, 21, 24);
			break;
		case 12:
			drawImageRegion(xPos - 11, topY - 13, extraIds[4], 44, 0, 23, 26);
			break;
		case 13:
			drawImageRegion(xPos - 12, topY - 13, extraIds[5], 0, 0, 24, 26);
			break;
		case 14:
			drawImageRegion(xPos - 11, topY - 13, extraIds[5], 24, 0, 22, 26);
			break;
		case 15:
			drawImageRegion(xPos - 11, topY - 13, extraIds[5], 46, 0, 22, 26);
			break;
		}
	}
	
	private static void drawTabContent() {
		int baseY = screenHeight - layoutWidth - 13;
		
		drawFramedBox(centerX - 57, baseY + 3, 50, 1, 579, 5);
		drawScrollingText(fontSmall, centerX - 22, baseY + 27, 65, 717 + indexD, null, 0, 4);
		for (int i = 0; i < messageTotal; i++) {
			fontLarge.drawTextAligned(
					messageBuffer[i],
					centerX - 59,
					baseY + 72 + i * 15,
					20 // LEFT + TOP
			);
		}
		fontLarge.drawTextById(
				717 + indexD + 4,
				centerX - 21,
				baseY + 54,
				20 // LEFT + TOP
		);
		
		// four images per tab, taken from consecutive frames of image 167
		int offset = 0;
		switch (indexD) {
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
		
		drawImageRegion(centerX - 57, baseY + 27, 168, 0 + indexD * 30, 0, 30, 37);
		drawIconSwapped(centerX - 60 + (frameCount & 1), baseY + 60, 36);
		drawIconSwapped(centerX - 29 - (frameCount & 1), baseY + 60, 37);
		
		if (dayNumber >= 10 && dayNumber <= 19) {
			if (indexD == 0) {
				drawNumber(frameHeights[0] / 2 / 10, 31, 
							centerX + 58, baseY + 43, 
							5, 7, 
							1, 2
				);
				drawImageAt(centerX + 64 - 30, baseY + 96, 158);
			}
		} else {
			if (indexD == 0) {
				drawNumber(frameHeights[0] / 10, 31, 
							centerX + 58, baseY + 43, 
							5, 7, 
							1, 2
				);
			}
		}
		
		if (indexD > 0) {
			drawNumber(frameHeights[indexD] / 10, 31,
						centerX + 58, baseY + 43, 
						5, 7, 
						1, 2
			);
		}
		
		if (customerIds[indexD] == 1)
			drawImageAt(centerX - 50, baseY + 33, 166);
	}

	private static void drawPanelFrame(int i) {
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
		fontLarge.drawTextById(i, left + 128 / 2, centerY - 69 + 2, 17);
	}

	private static void drawItemList() {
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
			if (shapeC[i] == 60)
				continue;
			drawNumber(shapeC[i], 33, centerX - 30, centerY - 41 + i * 18, 8, 7, 0, 1);
			drawIcon(shapeD[i], centerX - 30 + 6, centerY - 42 + i * 18, 56, i + 6);
			drawImageRegion(centerX + 34 + 2, centerY - 45 + i * 18, 155, 0 + shapeD[i] * 18, 0, 18, 14);
			if (!(shapeD[i] == 7)) {
				if (toppingCounts[shapeD[i]] == 1) {
					drawIconSwapped(centerX + 46, centerY - 45 - 2 + i * 18, 29);
				} else if (toppingCounts[shapeD[i]] == 2){
					drawIconSwapped(centerX + 46, centerY - 45 - 2 + i * 18, 30);
				}
			}
		}
	}
	
	private static void drawMainPanel() {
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
                if (toppingCounts[i] == 0) {
                    drawItemRow(i, i, left, i, -1);
                } else if (toppingCounts[i] == 1) {
                    if (i < 2) {
                        drawItemRow(i, i + 4, left, i, 29);
                    } else {
                        drawItemRow(i, i + 5, left, i, 29);
                    }
                } else if (toppingCounts[i] == 2) {
                    if (i < 2) {
                        drawItemRow(i, i + 8, left, i, 30);
                    } else {
                        drawItemRow(i, i + 9, left, i, 30);
                    }
                }
            }
            if (ovenLevel >= 4) {
                if (toppingCounts[3] == 0) {
                    drawItemRow(3, 3, left, 3, -1);
                } else if (toppingCounts[3] == 1) {
                    drawItemRow(3, 12, left, 3, 29);
                } else if (toppingCounts[3] == 2) {
                    drawItemRow(3, 15, left, 3, 30);
                }
            }
            if (ovenLevel >= 7) {
                if (toppingCounts[4] == 0) {
                    drawItemRow(4, 6, left, 4, -1);
                } else if (toppingCounts[4] == 1) {
                    drawItemRow(4, 13, left, 4, 29);
                } else if (toppingCounts[4] == 2) {
                    drawItemRow(4, 16, left, 4, 30);
                }
            }
            if (ovenLevel >= 11) {
                if (toppingCounts[5] == 0) {
                    drawItemRow(5, 10, left, 5, -1);
                } else if (toppingCounts[5] == 1) {
                    drawItemRow(5, 14, left, 5, 29);
                } else if (toppingCounts[5] == 2) {
                    drawItemRow(5, 17, left, 5, 30);
                }
            }
            selectedRow = -13;
            flushPendingIcons();
        } 
        else { 
            selectedRow = -13;
            selectedColumn = 842;
            if ( !quitPrompt && !beatPaused ) {
                drawPanelFrame(587);
                fontLarge.drawTextById(836, left + 9, centerY - 45 + 4, 20);
                fillRoundRect(left + 128 - 13 - 41, centerY - 45 + 6, 40, 9, 5, 5, 2047807);
                drawIconSwapped(left + 128 - 13 - 40, centerY - 45 + 7, 38);
                drawNumber(counterP / 10, 31,
                        left + 128 - 16, centerY - 45 + 7,
                        5, 7,
                        1, 2);
                // Panel 1
                fillRoundRect(left + 9, centerY - 45 + 17, 106, 40, 5, 5, 1604987);
                fillRoundRect(left + 10, centerY - 45 + 18, 104, 38, 5, 5, 1621693);
                drawScrollingText(fontSmall,
                        left + 11, centerY - 45 + 18,
                        100, 840,
                        null, 0, 4
                );
                drawIconSwapped(left + 128 - 13 - 40, centerY - 45 + 29, 38);
                drawNumber(itemCount / 10, 31,
                        left + 128 - 16, centerY - 45 + 29,
                        5, 7,
                        1, 2);
                drawScrollingText(fontSmall,
                        left + 11, centerY - 45 + 36,
                        100, 841,
                        null, 1, 4
                );
                drawIconSwapped(left + 128 - 13 - 40, centerY - 45 + 47, 38);
                drawNumber(historyCount / 10, 31,
                        left + 128 - 16, centerY - 45 + 47,
                        5, 7,
                        1, 2);
                fontLarge.drawTextById(837, left + 9, centerY - 45 + 57, 20);
                fillRoundRect(left + 128 - 13 - 41, centerY - 45 + 58, 40, 9, 5, 5, 
                    (slotCount >= 0) ? 2047807 : 14622527
                );
                drawIconSwapped(left + 128 - 13 - 40, centerY - 45 + 59, 38);
                if (slotCount >= 0) {
                    drawNumber(slotCount / 10, 31,
                        left + 128 - 16, centerY - 45 + 59,
                        5, 7,
                        1, 2);
                } else {
                    // draw a minus sign in front of the absolute value
                    String temp = String.valueOf(slotCount);
                    int len = temp.length();
                    fillRectColor(left + 128 - 16 - (len * 5), centerY - 45 + 61, 5, 3, 0);
                    fillRectColor(left + 128 - 16 - (len * 5), centerY - 45 + 61 + 1, 3, 1, 0xffffff);
                    drawNumber(-slotCount / 10, 31,
                        left + 128 - 16, centerY - 45 + 59,
                        5, 7,
                        1, 2); 
                }
                // Panel 2
                drawImageRegion(left + 9, centerY + 25, 91, 0, 0, 36, 1);
                drawImageRegion(left + 9 + 36, centerY + 25, 91, 0, 0, 36, 1);
                drawImageRegion(left + 9 + 72, centerY + 25, 91, 0, 0, 36, 1);
                fontLarge.drawTextById(838, left + 9, centerY + 32, 20);
                fillRectColor(left + 9, centerY + 45, 104, 9, 6242111);
                drawIconSwapped(left + 128 - 13 - 60, centerY + 46, 38);
                drawNumber(highScore / 10, 31, left + 128 - 16, centerY + 46, 5, 7, 1, 2);
                switch (fieldQ) {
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
            if ( quitPrompt ) {
            	int startY = centerY - 45 + 3;
                drawFramedTiles(centerX - 128 / 2, startY, 128, 23 + 20 + 22);
                drawShadowedText(831, centerX, startY + 5, 17);
                // decorations on both sides of the title
                int width = fontLarge.measureText(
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
                String balanceStr = (balance / 10) + "." + digitOnes + "%";
                fontLarge.drawTextAligned(
                    balanceStr, 
                    left + 13 + 33, 
                    startY + 36, 
                    3
                );
                fontSmall.drawTextAligned(
                    balanceStr, 
                    left + 13 + 33 - 1, 
                    startY + 35, 
                    3
                );
                String remainingStr = (remaining / 10) + "." + digitUnits + "%";
                fontLarge.drawTextAligned(
                    remainingStr, 
                    left + 128 - 44, 
                    startY + 36, 
                    3
                );
                fontSmall.drawTextAligned(
                    remainingStr, 
                    left + 128 - 45, 
                    startY + 35, 
                    3
                );
                // bar cells: 20 cells for 100%
                int time = (balance / 10);
                time *= 20;
                time /= 100;
                
                for(int i = 0; i < time; i++ ) {
                    drawImageRegion(left + 28 - 5 + i*4, startY + 5 + 42, 97, 37, 7, 4, 7);
                }
                if ( repaintNeeded ) {
                    drawImageRegion(left + 28 - 5 + time*4, startY + 5 + 42, 97, 36, 0, 5, 7);
                }
            	selectedColumn = -1;
            }
            if ( beatPaused ) {
            	drawFramedTiles(centerX - 128 / 2, centerY - 45 + 3, 128, 23 + 20 + 22);
            	messageCount = wrapText(
            			ResourceLoader.getString(848), 
        						fontLarge, 
        						100, messageLines
        		);
            	drawPagedList(centerX - 62 + 2, centerY - 40, 100, 61, 10); 
            	drawNumber(
            			customerMood, 
        						102, 
        						centerX + 56, 
        						centerY - 45 + 26, 
        						13, 
        						19, 
        						1, 0
        		);
            	selectedColumn = -1;
            }
            flushPendingIcons();
            if ( beatY == 2 ) {
            			runTransition(
            			7
            			);
            }
        }
        
	}
	
	private static void drawItemRow(int rowIdx, int spriteIdx, int startX, int i, int coverIndex) {
		int endX = startX + 128;
		drawIcon(rowIdx,
				startX + 10,
				centerY - 45 + i * 18,
				56,
				rowIdx
		);
	    drawImageRegion(endX - 33, 
	    		centerY - 43 + i * 18, 
	    		155, 
	    		0 + rowIdx * 18, 
	    		0, 
	    		18, 
	    		14
	    );
        drawNumber(itemKinds[spriteIdx], 32,
        		endX - 37, centerY - 44 + i * 18,
                4, 5,
                0, 0);
        drawNumber(itemTimers[spriteIdx] / 10, 31,
        		endX - 43, centerY - 37 + i * 18,
                5, 7,
                1, 2);
        if ( coverIndex != -1 ) {
            drawIconSwapped(endX - 35, centerY - 45 + i * 18, coverIndex);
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
			drawNumber(statsA[i], 32, 
					left + 25 + (i*27), top + 49, 
					4, 5, 
					0, 0 
			);
			drawNumber(statsA[i + 4], 32, 
					left + 25 + (i*27), top + 79, 
					4, 5, 
					0, 0 
			);
			if (i < 3) {
				drawNumber(statsA[i + 8], 32, 
						left + 25 + (i*27), top + 109, 
						4, 5, 
						0, 0 
				);
			}
		}
		drawIcon(left + 13, top + 30, 0);
		drawIcon(left + 13 + 27, top + 30, 1);
		drawIcon(left + 13 + 54, top + 30, 2);
		// locked slots get a placeholder frame instead
		if ( ovenLevel >= 4 ) {
			drawIcon(left + 13 + 81, top + 30, 3);
		} else {
			drawImageRegion(left + 28 + 71, top + 33, 170, 24, 0, 7, 11);
		}
		if ( ovenLevel >= 7 ) {
			drawIcon(left + 13, top + 61, 4);
		} else {
			drawImageRegion(left + 17, top + 63, 170, 24, 0, 7, 11);
		}
		if ( ovenLevel >= 11 ) {
			drawIcon(left + 12 + 27, top + 61, 5);
		} else {
			drawImageRegion(left + 44, top + 63, 170, 24, 0, 7, 11);
		}
		for (int j = 0; j < 4; j++) {
			if (toppingCounts[j] == 1) {
                drawIconSwapped(left + 9 + j*27, top + 28, 29);
			}
			else if (toppingCounts[j] == 2) {
                drawIconSwapped(left + 9 + j*27, top + 28, 30);
			}
		}
		for (int j = 0; j < 2; j++) {
			if (toppingCounts[j + 4] == 1) {
                drawIconSwapped(left + 9 + j*27, top + 58, 29);
			}
			else if (toppingCounts[j + 4] == 2) {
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
		drawScrollingText(fontLarge, left + 10, top + 126,
				60, 847,
				null, 0, 20);
        String intStr3 = ((totalPoints) + "/" + (musicTrack));
        fontLarge.drawTextAligned(intStr3, 
        			left + 128 - 16 - 21, top + 126, 
        			3
        );
	}
}
