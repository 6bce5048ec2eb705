import javax.microedition.lcdui.Graphics;

final class GameScreen extends GameCanvas2
{
    private static boolean menuActive;
    private static byte bonusState;

    // Renders the background layer of the given screen into the off-screen graphics.
    static void drawScreen(int screen, int subScreen)
    {
        shadowX = -185 + GameCanvas2.screenWidth / 2;
        shadowY = -185 + (GameCanvas2.screenHeight - 13) / 2;
        Graphics cache_gfx = GameCanvas2.gfx;
        GameCanvas2.gfx = GameCanvas2.bufferGfx;
        int i;
        switch (screen)
        {
        	case 1: // '\001'
            case 7: // '\007'
                for (i = 0; i < GameCanvas2.screenHeight; i += 15)
                {
                    for (int j = 0; j < GameCanvas2.screenWidth; j += 15)
                        GameCanvas2.drawIconSwapped(j, i, 8);

                }

                if (screen == 1)
                    GameCanvas2.drawImageScaled(GameCanvas2.centerX, GameCanvas2.centerY, 265, 3);
                break;

            case 4: // '\004'
                for (int k = 0; k < 35; k++)
                {
                    for (int l1 = 0; l1 < 11; l1++)
                    {
                        byte l = fontData[l1 + k * 11];
                        int i2 = shadowX + l1 * 40;
                        int j2 = shadowY + k * 10;
                        if ((k & 1) == 0)
                            i2 -= 20;
                        GameCanvas2.drawImageRegion(i2, j2, 234, (l - 1) * 40, 0, 40, 20);
                    }

                }

                for (int i1 = 0; i1 < GameCanvas2.mapPoints.length; i1 += 2)
                    GameCanvas2.drawImageAt(GameCanvas2.mapPoints[i1] + shadowX, GameCanvas2.mapPoints[i1 + 1] + shadowY, i1 < 24 ? 241 : 242);

                for (int j1 = 0; j1 < 6; j1++)
                {
                    int k1 = j1 * 11;
                    GameCanvas2.drawImageScaled(GameCanvas2.scoreThresholds[k1 + 5] + shadowX, GameCanvas2.scoreThresholds[k1 + 6] + shadowY, j1 + 235, 36);
                }

                if (GameCanvas2.fieldM == 1)
                    GameCanvas2.drawImageAt(14 + shadowX + GameCanvas2.scoreThresholds[60] + GameCanvas2.pointerOffsets[GameCanvas2.fieldK << 1], 12 + shadowY + GameCanvas2.scoreThresholds[61] + GameCanvas2.pointerOffsets[1 + (GameCanvas2.fieldK << 1)], 230 + GameCanvas2.fieldK);
                if (GameCanvas2.fieldL == 1)
                    GameCanvas2.drawImageAt(shadowX + GameCanvas2.scoreThresholds[49] + GameCanvas2.pointerOffsets[GameCanvas2.fieldJ << 1], shadowY + GameCanvas2.scoreThresholds[50] + GameCanvas2.pointerOffsets[(GameCanvas2.fieldJ << 1) + 1], 230 + GameCanvas2.fieldJ);

                if (GameCanvas2.screenState != 3)
                {
                    int l2 = GameCanvas2.screenHeight - 20 - 13;

                    for (int k2 = 0; k2 < GameCanvas2.screenWidth; k2 += 10)
                        GameCanvas2.drawImageAt(48, k2, l2);

                    int i3 = GameCanvas2.centerX - GameCanvas2.layoutWidth / 2;
                    GameCanvas2.drawImageAt(49, i3, l2 + 7);
                    int i4 = i3 + 2 * GameCanvas2.margin;
                    GameCanvas2.fillRoundRect(i4, l2 + 6, GameCanvas2.buttonHeight, 12, 5, 5, 0x776ebd);
                    GameCanvas2.fillRoundRect(i4 + 1, l2 + 7, GameCanvas2.buttonHeight - 2, 10, 5, 5, 0xdfdfff);
                    int i5 = i4 + (GameCanvas2.buttonHeight + GameCanvas2.margin);
                    GameCanvas2.drawImageAt(49, i5, l2 + 7);
                    int i6 = i5 + 2 * GameCanvas2.margin;
                    GameCanvas2.drawImageAt(49, i6, l2 + 7);
                    int i7 = i6 + 2 * GameCanvas2.margin;
                    GameCanvas2.fillRoundRect(i7, l2 + 7, GameCanvas2.buttonWidth, 10, 5, 5, 0xc9b8e1);
                    GameCanvas2.fillRoundRect(i7, l2 + 6, GameCanvas2.buttonWidth, 10, 5, 5, 0x5f3f7f);
                    GameCanvas2.drawImageAt(49, i7 + (GameCanvas2.buttonWidth + GameCanvas2.margin), l2 + 7);
                }
                break;

            case 5: // '\005'
                switch (subScreen)
                {
                    case 0: // '\0'
                        int j3 = 2 + (GameCanvas2.screenWidth - 440) / 2;
                        for(int j8 = 0; j8 < 35; j8++)
                        {
                            for(int j9 = 0; j9 < 11; j9++)
                            {
                                byte i4 = textData[j9 + j8 * 11];
                                int k4 = j3 + j9 * 40;
                                int l5 = GameCanvas2.headerOffset + j8 * 10;
                                if((j8 & 1) == 0)
                                    k4 -= 20;
                                GameCanvas2.drawImageRegion(k4, l5, GameCanvas2.frameIds[0], (i4 - 1) * 40, 0, 40, 20);
                            }
                        }

                        GameCanvas2.headerOffset += 75;
                        switch(GameCanvas2.levelNumber)
                        {
                            case 0: // '\0'
                                GameCanvas2.drawImageAt(GameCanvas2.centerX - 46, GameCanvas2.headerOffset + 18, GameCanvas2.frameIds[4]);
                                GameCanvas2.drawImageAt(GameCanvas2.centerX - 24, GameCanvas2.headerOffset + 38, GameCanvas2.frameIds[3]);
                                GameCanvas2.drawImageAt(GameCanvas2.centerX - 68, GameCanvas2.headerOffset + 31, GameCanvas2.frameIds[6]);
                                GameCanvas2.drawImageAt(GameCanvas2.centerX - 138, GameCanvas2.headerOffset + 67, GameCanvas2.frameIds[6]);
                                GameCanvas2.drawImageAt(GameCanvas2.centerX + 1, GameCanvas2.headerOffset - 3, GameCanvas2.frameIds[5]);
                                GameCanvas2.drawImageAt(GameCanvas2.centerX + 51, GameCanvas2.headerOffset + 23, GameCanvas2.frameIds[5]);
                                GameCanvas2.drawImageAt(GameCanvas2.centerX + 108, GameCanvas2.headerOffset + 52, GameCanvas2.frameIds[5]);
                                break;

                            case 1: // '\001'
                                GameCanvas2.drawImageAt(GameCanvas2.centerX - 129, GameCanvas2.headerOffset + 57, GameCanvas2.frameIds[5]);
                                GameCanvas2.drawImageAt(GameCanvas2.centerX - 79, GameCanvas2.headerOffset + 32, GameCanvas2.frameIds[5]);
                                GameCanvas2.drawImageAt(GameCanvas2.centerX + 3, GameCanvas2.headerOffset + 3, GameCanvas2.frameIds[5]);
                                GameCanvas2.drawImageAt(GameCanvas2.centerX - 56, GameCanvas2.headerOffset + 13, GameCanvas2.frameIds[4]);
                                GameCanvas2.drawImageAt(GameCanvas2.centerX + 84, GameCanvas2.headerOffset + 85, 156);
                                GameCanvas2.drawImageAt(GameCanvas2.centerX - 24, GameCanvas2.headerOffset + 43, GameCanvas2.frameIds[3]);
                                break;

                            case 2: // '\002'
                                GameCanvas2.drawImageAt(GameCanvas2.centerX + 84, GameCanvas2.headerOffset + 85, 156);
                                GameCanvas2.drawImageAt(GameCanvas2.centerX - 121, GameCanvas2.headerOffset + 115, 157);
                                break;

                            case 3: // '\003'
                                GameCanvas2.drawImageAt(GameCanvas2.centerX + 84, GameCanvas2.headerOffset + 85, 156);
                                GameCanvas2.drawImageAt(GameCanvas2.centerX - 121, GameCanvas2.headerOffset + 115, 157);
                                break;

                            case 4: // '\004'
                                GameCanvas2.drawImageAt(GameCanvas2.centerX - 148, GameCanvas2.headerOffset + 59, GameCanvas2.frameIds[4]);
                                GameCanvas2.drawImageAt(GameCanvas2.centerX - 106, GameCanvas2.headerOffset + 39, GameCanvas2.frameIds[4]);
                                GameCanvas2.drawImageAt(GameCanvas2.centerX - 64, GameCanvas2.headerOffset + 20, GameCanvas2.frameIds[4]);
                                GameCanvas2.drawImageAt(GameCanvas2.centerX - 37, GameCanvas2.headerOffset - 9, GameCanvas2.frameIds[3]);
                                GameCanvas2.drawImageAt(GameCanvas2.centerX - 11, GameCanvas2.headerOffset - 15, GameCanvas2.frameIds[5]);
                                GameCanvas2.drawImageAt(GameCanvas2.centerX + 83, GameCanvas2.headerOffset + 27, GameCanvas2.frameIds[6]);
                                GameCanvas2.drawImageAt(GameCanvas2.centerX + 84, GameCanvas2.headerOffset + 85, 156);
                                GameCanvas2.drawImageAt(GameCanvas2.centerX - 121, GameCanvas2.headerOffset + 115, 157);
                                // fall through
                                
                            default:
                        }
                        GameCanvas2.headerOffset -= 75;

                        for(int k9 = 0; k9 < 6; k9++)
                        {
                            GameCanvas2.drawImageAt(GameCanvas2.columnX[k9] - 18, GameCanvas2.columnX2[k9] - (GameCanvas2.levelNumber <= 1 ? 12 : 10), GameCanvas2.frameIds[2]);
                            if(GameCanvas2.screenState != 3)
                                GameCanvas2.drawImageRegion(GameCanvas2.columnX[k9] - 2, GameCanvas2.columnX2[k9] - 3, 31, 5 + k9 * 5, 0, 5, 7);
                        }

                        if(GameCanvas2.screenState != 3 && !GameCanvas2.gameOver)
                        {
                            GameCanvas2.fillRoundRect(-2, 0, 82, 23, 5, 5, 0x3f3f7f);
                            GameCanvas2.fillRoundRect(-1, 1, 80, 21, 5, 5, 0xffffff);
                            GameCanvas2.drawIconSwapped(4, 2, 35);
                            GameCanvas2.drawIconSwapped(26, 14, 34);
                        }
                        if(GameCanvas2.gameOver)
                        {
                            GameCanvas2.fillRoundRect(-2, 0, 82, 13, 5, 5, 0x3f3f7f);
                            GameCanvas2.fillRoundRect(-1, 1, 80, 11, 5, 5, 0xffffff);
                            GameCanvas2.drawIconSwapped(26, 4, 34);
                        }
                        break;

                    case 1: // '\001'
                        GameCanvas2.fillRectColor(0, 0, GameCanvas2.screenWidth, GameCanvas2.screenHeight, GameCanvas2.spriteColors[60 + GameCanvas2.levelNumber]);
                        for (i = 0; i < GameCanvas2.screenHeight; i += 20)
                            for (int k5 = 0; k5 < GameCanvas2.screenWidth; k5 += 20)
                            {
                                GameCanvas2.fillRectColor(k5, i, 10, 10, GameCanvas2.spriteColors[65 + GameCanvas2.levelNumber]);
                                GameCanvas2.fillRectColor(k5 + 10, i + 10, 10, 10, GameCanvas2.spriteColors[65 + GameCanvas2.levelNumber]);
                            }

                        int l10 = 0;
                        if(GameCanvas2.screenHeight > 220)
                        {
                            for(int l7 = 0; l7 < GameCanvas2.screenWidth; l7 += 12)
                                GameCanvas2.drawImageAt(l7, 0, 63);

                            l10 += 44;
                            if(GameCanvas2.menuScroll != 2)
                                GameCanvas2.fontMedium.drawTextById(773, GameCanvas2.screenWidth - 10, 18, 10);
                        }
                        for (int i8 = 0; i8 < GameCanvas2.screenWidth; i8 += 4)
                            GameCanvas2.drawImageRegion(i8, l10, GameCanvas2.panelIds[4], 0, 32, 4, 27);

                        if(!GameCanvas2.gameOver && (GameCanvas2.menuScroll != 2 || GameCanvas2.screenHeight >= 195))
                        {
                            GameCanvas2.drawImageRegion(GameCanvas2.messageE, l10 + 15, 67, 0, 16, 17, 9);
                            GameCanvas2.fillRectColor(GameCanvas2.messageE + 30, l10 + 16, GameCanvas2.messageD + 2, 7, 0xefb284);
                            GameCanvas2.fillRectColor(GameCanvas2.messageE + 30, l10 + 16, GameCanvas2.messageD + 2, 6, 0x5a1c00);
                            GameCanvas2.fillRectColor(GameCanvas2.messageE + 31, l10 + 17, GameCanvas2.messageD, 5, 0xbf715a);
                            drawShadowedText(827, 5, l10, 20);
                        }

                        for(int k11 = GameCanvas2.messageC + 70; k11 < GameCanvas2.screenHeight; k11 += 20)
                        {
                            for(int i12 = 0; i12 < GameCanvas2.screenWidth; i12 += 20)
                            {
                                GameCanvas2.drawImageAt(i12, k11, 64);
                            }

                        }

                        drawFrame(GameCanvas2.centerX - 120, GameCanvas2.messageC + 32, 240, 42, 2);
                        drawFrame(GameCanvas2.centerX - 160, GameCanvas2.messageC + 53, 69, 43, 2);
                        drawFrame(GameCanvas2.centerX + 91, GameCanvas2.messageC + 53, 69, 43, 2);
                        drawFrame(GameCanvas2.centerX - 160, GameCanvas2.messageC, 320, 32, 0);
                        drawFrame(GameCanvas2.centerX - 160, GameCanvas2.messageC, 69, 53, 1);
                        drawFrame(GameCanvas2.centerX + 91, GameCanvas2.messageC, 69, 53, 1);
                        int j12 = 35 + GameCanvas2.levelNumber * 5;
                        GameCanvas2.fillRectColor(GameCanvas2.centerX - 91, GameCanvas2.messageC + 31, 12, 42, GameCanvas2.spriteColors[j12 + 4]);
                        GameCanvas2.fillRectColor(GameCanvas2.centerX + 80, GameCanvas2.messageC + 31, 12, 42, GameCanvas2.spriteColors[j12 + 4]);
                        int l12 = 62;
                        if(GameCanvas2.levelNumber > 1)
                            l12 = 65;
                        if(GameCanvas2.levelNumber > 3)
                            l12 = 66;
                        GameCanvas2.drawImageRegion(GameCanvas2.centerX - 91, GameCanvas2.messageC + 26, GameCanvas2.panelIds[4], 4, 32, 12, 27);
                        GameCanvas2.drawImageRegion(GameCanvas2.centerX + 80, GameCanvas2.messageC + 26, GameCanvas2.panelIds[4], 16, 32, 12, 27);
                        GameCanvas2.drawImageRegion(GameCanvas2.centerX - 91, GameCanvas2.messageC + 73, l12, 0, 0, 12, 23);
                        GameCanvas2.drawImageRegion(GameCanvas2.centerX + 80, GameCanvas2.messageC + 73, l12, 12, 0, 12, 23);
                        GameCanvas2.drawImageRegion(GameCanvas2.seatX[0] - 4, GameCanvas2.messageC + 9, 33, 32, 0, 8, 7);
                        GameCanvas2.drawImageRegion(GameCanvas2.seatX[1] - 4, GameCanvas2.messageC + 9, 33, 40, 0, 8, 7);
                        GameCanvas2.drawImageRegion(GameCanvas2.seatX[2] - 4, GameCanvas2.messageC + 9, 33, 48, 0, 8, 7);
                        if(GameCanvas2.tipsEarned == 1)
                        {
                            drawFrame(GameCanvas2.centerX - 79, GameCanvas2.messageB, 158, 32, 0);
                            GameCanvas2.drawImageRegion(GameCanvas2.centerX - 93, GameCanvas2.messageB, GameCanvas2.panelIds[4], 0, 0, 14, 32);
                            GameCanvas2.drawImageRegion(GameCanvas2.centerX + 79, GameCanvas2.messageB, GameCanvas2.panelIds[4], 14, 0, 14, 32);
                            GameCanvas2.drawImageRegion(GameCanvas2.seatX[0] - 4, GameCanvas2.messageB + 8, 33, 8, 0, 8, 7);
                            GameCanvas2.drawImageRegion(GameCanvas2.seatX[1] - 4, GameCanvas2.messageB + 8, 33, 16, 0, 8, 7);
                            GameCanvas2.drawImageRegion(GameCanvas2.seatX[2] - 4, GameCanvas2.messageB + 8, 33, 24, 0, 8, 7);
                        }
                        for(int i13 = 0; i13 < 3; i13++)
                            if(GameCanvas2.ovenStates[i13] == 0)
                            {
                                GameCanvas2.drawImageAt(GameCanvas2.seatY[i13] - 18, GameCanvas2.buttonY, GameCanvas2.panelIds[2]);
                            } else
                            {
                                GameCanvas2.drawImageAt(GameCanvas2.seatY[i13] - 20, GameCanvas2.buttonY, GameCanvas2.panelIds[1]);
                                GameCanvas2.drawImageRegion(GameCanvas2.seatY[i13] - 4, GameCanvas2.buttonY + 10, 33, 56 + (i13 << 3), 0, 8, 7);
                            }

                        break;

                    case 2: // '\002'
                        for(int j13 = 0; j13 < GameCanvas2.screenWidth; j13 += 26)
                            for(int i10 = 0; i10 < 6; i10++)
                                GameCanvas2.drawImageAt(j13, GameCanvas2.centerY - 73 + i10 * 26, 206);

                        GameCanvas2.fillRectColor(GameCanvas2.centerX - 120, GameCanvas2.centerY - 73, 240, 1, 0);
                        GameCanvas2.fillRectColor(GameCanvas2.centerX - 120, GameCanvas2.centerY + 83, 240, 1, 0);
                        GameCanvas2.drawImageRegion(GameCanvas2.centerX - 55, GameCanvas2.centerY - 68, 202, 0, 0, 5, 19);
                        for(int k13 = 0; k13 < 10; k13++)
                            GameCanvas2.drawImageRegion((GameCanvas2.centerX - 50) + k13 * 10, GameCanvas2.centerY - 68, 202, 3, 0, 10, 19);

                        GameCanvas2.drawImageRegion(GameCanvas2.centerX + 50, GameCanvas2.centerY - 68, 202, 11, 0, 5, 19);
                        GameCanvas2.drawImageAt(GameCanvas2.centerX - 40, GameCanvas2.centerY - 46, 191);
                        drawPanel2(GameCanvas2.centerX - 56, GameCanvas2.centerY + 14);
                        break;
                } // end switch
                break;

            case 8: // '\b'
                GameCanvas2.clearScreen(0xffffff);
                for(int l9 = 0; l9 < 13; l9++)
                {
                    for(int k12 = 0; k12 < 16; k12++)
                    {
                        int j4 = ((int) (mapData[(l9 << 4) + k12] - 1)) * 20;
                        int l4 = 0;
                        int i5 = 20;
                        int j5 = 20;
                        GameCanvas2.drawImageRegion(GameCanvas2.centerX - 160 + k12 * 20, GameCanvas2.centerY - 170 + l9 * 20, 186, j4, l4, i5, j5);
                    }

                }

                GameCanvas2.drawImageAt(GameCanvas2.centerX - 76, GameCanvas2.centerY - 124, 36);
                if(GameCanvas2.screenHeight > 200)
                    drawScoreBar(772);
                break;

            case 10: // '\n'
            case 11: // '\013'
            case 12: // '\f'
            case 13: // '\r'
                int i9 = GameCanvas2.screenHeight - 13 - 60;
                GameCanvas2.messageTop = 0;
                if(GameCanvas2.screenHeight > 200)
                {
                    i9 -= 40;
                    GameCanvas2.messageTop = 40;
                }
                GameCanvas2.messageTop += i9 / 2 - 120;
                for(int l3 = 0; l3 < 13; l3++)
                {
                    for(int k3 = 0; k3 < 16; k3++)
                    {
                        int i3 = GameCanvas2.centerX - 160 + k3 * 20;
                        int l1 = GameCanvas2.messageTop + l3 * 20;
                        int i1 = 186 + GameCanvas2.layoutShift;
                        int j1 = ((int) (mapData[(l3 << 4) + k3] - 1)) * 20;
                        int k1 = 0;
                        int l = 20;
                        int i2 = 20;
                        GameCanvas2.drawImageRegion(i3, l1, i1, j1, k1, l, i2);
                    }

                }

                if(screen == 10)
                {
                    GameCanvas2.drawImageAt(GameCanvas2.centerX - 90, GameCanvas2.messageTop + 23 + 70, GameCanvas2.extraIds[3]);
                    GameCanvas2.drawImageAt(GameCanvas2.centerX - 6, GameCanvas2.messageTop - 19 + 70, GameCanvas2.extraIds[3]);
                    GameCanvas2.drawImageRegion(GameCanvas2.centerX - 101, GameCanvas2.messageTop + 55 + 70, GameCanvas2.extraIds[2], 19, 0, 13, 42);
                    GameCanvas2.drawImageRegion(GameCanvas2.centerX - 50, GameCanvas2.messageTop + 30 + 70, GameCanvas2.extraIds[2], 19, 0, 13, 42);
                    GameCanvas2.drawImageRegion(GameCanvas2.centerX - 17, GameCanvas2.messageTop + 13 + 70, GameCanvas2.extraIds[2], 19, 0, 13, 42);
                    GameCanvas2.drawImageRegion(GameCanvas2.centerX + 34, GameCanvas2.messageTop - 13 + 70, GameCanvas2.extraIds[2], 19, 0, 13, 42);
                    GameCanvas2.drawImageAt(GameCanvas2.centerX - 89, GameCanvas2.messageTop + 69 + 70, 174);
                    GameCanvas2.drawImageAt(GameCanvas2.centerX + 12, GameCanvas2.messageTop + 19 + 70, 174);
                    GameCanvas2.drawImageAt(GameCanvas2.centerX - 38, GameCanvas2.messageTop + 44 + 70, 174);
                    GameCanvas2.drawImageAt(GameCanvas2.centerX - 26, GameCanvas2.messageTop + 29 + 70, 9);
                    GameCanvas2.drawImageAt(GameCanvas2.centerX - 76, GameCanvas2.messageTop + 64 + 70, 179);
                    GameCanvas2.drawImageAt(GameCanvas2.centerX + 37, GameCanvas2.messageTop + 19 + 70, 179);
                    drawCell(GameCanvas2.centerX, GameCanvas2.messageTop + 150, 9);
                } else
                if(screen == 11)
                {
                    for(int i4 = 0; i4 < 7; i4++)
                    {
                        for(int i6 = 0; i6 < 7 - i4; i6++)
                            GameCanvas2.drawImageRegion(GameCanvas2.centerX - 140 + i4 * 40, GameCanvas2.messageTop + i6 * 20, 173, (i4 % 3) * 20, 0, 20, 20);

                    }

                    GameCanvas2.drawImageAt(GameCanvas2.centerX - 80, GameCanvas2.messageTop + 1 + 70, 177);
                    GameCanvas2.drawImageAt(GameCanvas2.centerX + 24, GameCanvas2.messageTop - 1 + 70, 182);
                    GameCanvas2.drawImageAt(GameCanvas2.centerX + 62, GameCanvas2.messageTop - 8 + 70, 182);
                    GameCanvas2.drawImageAt(GameCanvas2.centerX - 38, GameCanvas2.messageTop + 26 + 70, 172);
                    GameCanvas2.drawImageAt(GameCanvas2.centerX - 26, GameCanvas2.messageTop + 11 + 70, 10);
                    drawCell(GameCanvas2.centerX, GameCanvas2.messageTop + 135, 9);
                } else
                if(screen == 12)
                {
                    GameCanvas2.drawImageAt(GameCanvas2.centerX - 114, GameCanvas2.messageTop + 17 + 70, 184);
                    GameCanvas2.drawImageAt(GameCanvas2.centerX - 94, GameCanvas2.messageTop - 12 + 70, 184);
                    GameCanvas2.drawImageAt(GameCanvas2.centerX - 54, GameCanvas2.messageTop - 4 + 70, 184);
                    GameCanvas2.drawImageAt(GameCanvas2.centerX - 34, GameCanvas2.messageTop - 28 + 70, 184);
                    GameCanvas2.drawImageAt(GameCanvas2.centerX - 94, GameCanvas2.messageTop - 1 + 70, 183);
                    GameCanvas2.drawImageAt(GameCanvas2.centerX + 6, GameCanvas2.messageTop - 51 + 70, 183);
                    GameCanvas2.drawImageAt(GameCanvas2.centerX + 24, GameCanvas2.messageTop - 1 + 70, 182);
                    GameCanvas2.drawImageAt(GameCanvas2.centerX + 62, GameCanvas2.messageTop - 8 + 70, 182);
                    GameCanvas2.drawImageAt(GameCanvas2.centerX - 21, GameCanvas2.messageTop + 19 + 70, 178);
                    GameCanvas2.drawImageAt(GameCanvas2.centerX - 9, GameCanvas2.messageTop + 4 + 70, 11);
                    drawCell(GameCanvas2.centerX - 30, GameCanvas2.messageTop + 126, 0);
                } else
                if(screen == 13)
                {
                    GameCanvas2.drawImageAt(GameCanvas2.centerX - 89, GameCanvas2.messageTop - 6 + 70, 176);
                    GameCanvas2.drawImageAt(GameCanvas2.centerX + 5, GameCanvas2.messageTop - 53 + 70, 176);
                    GameCanvas2.drawImageAt(GameCanvas2.centerX - 56, GameCanvas2.messageTop + 19 + 70, 181);
                    GameCanvas2.drawImageAt(GameCanvas2.centerX - 4, GameCanvas2.messageTop - 8 + 70, 181);
                    GameCanvas2.drawImageAt(GameCanvas2.centerX - 47, GameCanvas2.messageTop - 18 + 70, 185);
                    GameCanvas2.drawImageAt(GameCanvas2.centerX + 40, GameCanvas2.messageTop - 7 + 70, 230);
                    GameCanvas2.drawImageAt(GameCanvas2.centerX + 65, GameCanvas2.messageTop - 3 + 70, 233);
                    GameCanvas2.drawImageAt(GameCanvas2.centerX - 38, GameCanvas2.messageTop + 26 + 70, 175);
                    GameCanvas2.drawImageAt(GameCanvas2.centerX - 26, GameCanvas2.messageTop + 11 + 70, 14);
                    drawCell(GameCanvas2.centerX + 5, GameCanvas2.messageTop + 134, 9);
                }
                if(menuActive)
                {
                    int i7 = (GameCanvas2.screenHeight - GameCanvas2.layoutWidth) - 13;
                    int j7 = 0;
                    if((GameCanvas2.screenWidth < 188 && screen == 11) || GameCanvas2.screenWidth < 140)
                        j7 = 6;
                    int l7 = GameCanvas2.screenWidth + j7 * 2;
                    int k8 = GameCanvas2.layoutWidth;
                    int l9 = l7;
                    int i11 = i7;
                    int j13 = 0 - j7;
                    for (int l13 = 10; l13 < l9 - 10; l13 += 10) {
						GameCanvas2.drawImageRegion(j13 + l13, i11, 171, 6, 0, 10, 22);
						GameCanvas2.drawImageRegion(j13 + l13, i11 + k8 - 16, 171, 6, 32, 10, 16);
					}


                    for(int l11 = i11 + 22; l11 < (i11 + k8) - 16; l11 += 10)
                    {
                        GameCanvas2.drawImageRegion(j13, l11, 171, 0, 22, 6, 10);
                        GameCanvas2.drawImageRegion(j13 + l9 - 6, l11, 171, 16, 22, 6, 10);
                    }

                    GameCanvas2.drawImageRegion(j13, i11, 171, 0, 0, 10, 22);
                    GameCanvas2.drawImageRegion(j13 + l9 - 10, i11, 171, 12, 0, 10, 22);
                    GameCanvas2.drawImageRegion(j13, i11 + k8 - 16, 171, 0, 32, 10, 16);
                    GameCanvas2.drawImageRegion(j13 + l9 - 10, i11 + k8 - 16, 171, 12, 32, 10, 16);
                    GameCanvas2.fillRectColor(j13 + 5, i11 + 22, l9 - 10, k8 - 34, 0xf8f0e0);
                    GameCanvas2.fillRoundRect(GameCanvas2.centerX - GameCanvas2.buttonWidth / 2, (i7 + GameCanvas2.layoutWidth) - 11, GameCanvas2.buttonWidth, 9, 5, 5, 0x5f3f3f);
                    GameCanvas2.drawIconSwapped((GameCanvas2.centerX - GameCanvas2.buttonWidth / 2) + 2, (i7 + GameCanvas2.layoutWidth) - 10, 38);
                    switch(screen)
                    {
                        case 10: // '\n'
                            for(int j11 = 0; j11 < 4; j11++)
                                GameCanvas2.fillRectColor((GameCanvas2.centerX - 56) + j11 * 29, i7 + GameCanvas2.buttonHeight, 26, 26, 0x7fdfbf);

                            GameCanvas2.fillRectColor(GameCanvas2.centerX - 62, i7 + 70, 124, 60, 0xa0d0c8);
                            GameCanvas2.fillRectColor(GameCanvas2.centerX - 62, i7 + 54, 74, 15, 0x60b0a0);
                            GameCanvas2.drawImageRegion(GameCanvas2.centerX + 12, i7 + 54, 169, 0, 21, 22, 16);
                            GameCanvas2.fillRoundRect(GameCanvas2.centerX + 14, i7 + 57, 47, 9, 5, 5, 0x1f3f3f);
                            GameCanvas2.drawIconSwapped(GameCanvas2.centerX + 16, i7 + 58, 38);
                            break;

                        case 11: // '\013'
                            for(int k11 = 0; k11 < 6; k11++)
                            {
                                GameCanvas2.fillRoundRect((GameCanvas2.centerX - 62) + k11 * 21, i7 + 24, 20, 31, 5, 5, 0xbfffbf);
                                GameCanvas2.fillRectColor((GameCanvas2.centerX - 61) + k11 * 21, i7 + 39, 18, 7, 0x7fdfbf);
                                GameCanvas2.fillRectColor((GameCanvas2.centerX - 61) + k11 * 21, i7 + 47, 18, 7, 0x7fdfbf);
                            }

                            GameCanvas2.fillRectColor(GameCanvas2.centerX - 64, i7 + 57, 128, 35, 0x60b0a0);
                            for(int l11 = 0; l11 < 6; l11++)
                            {
                                GameCanvas2.fillRoundRect((GameCanvas2.centerX - 62) + l11 * 21, i7 + 59, 20, 31, 5, 5, l11 != 5 ? 0xbfffbf : 0xffde52);
                                if(l11 < 5)
                                {
                                    GameCanvas2.fillRectColor((GameCanvas2.centerX - 61) + l11 * 21, i7 + 74, 18, 7, 0xffffff);
                                    GameCanvas2.fillRectColor((GameCanvas2.centerX - 61) + l11 * 21, i7 + 82, 18, 7, 0xffffff);
                                }
                            }

                            GameCanvas2.fillRectColor(GameCanvas2.centerX - 64, i7 + 94, 108, 15, 0x60b0a0);
                            GameCanvas2.drawImageRegion(GameCanvas2.centerX + 42, i7 + 94, 169, 0, 21, 22, 16);
                            GameCanvas2.fillRectColor(GameCanvas2.centerX - 64, i7 + 110, 128, 15, 0xa0d0c8);
                            GameCanvas2.fillRoundRect((GameCanvas2.centerX + 64) - 37, i7 + 97, 36, 9, 5, 5, 0x1f3f3f);
                            GameCanvas2.fillRoundRect((GameCanvas2.centerX - 37) - 25, i7 + 113, 47, 9, 5, 5, 0x1f3f3f);
                            GameCanvas2.fillRoundRect((GameCanvas2.centerX + 45) - 24, i7 + 113, 42, 9, 5, 5, 0xffffff);
                            GameCanvas2.drawIconSwapped(GameCanvas2.centerX + 29, i7 + 98, 38);
                            GameCanvas2.drawIconSwapped(GameCanvas2.centerX - 60, i7 + 114, 38);
                            GameCanvas2.gfx.setColor(0);
                            GameCanvas2.gfx.drawLine((GameCanvas2.centerX + 63) - 24, i7 + 119, (GameCanvas2.centerX + 67) - 24, i7 + 115);
                            GameCanvas2.drawNumber(GameCanvas2.musicTrack, 32, (GameCanvas2.centerX + 47 + 35) - 24, i7 + 115, 4, 5, 0, 0);
                            break;

                        case 12: // '\f'
                            GameCanvas2.fillRectColor(GameCanvas2.centerX - 60, i7 + 25, 36, 42, 0xffdf7f);
                            GameCanvas2.fillRectColor(GameCanvas2.centerX - 23, i7 + 25, 65, 15, 0x60b0a0);
                            GameCanvas2.drawImageRegion(GameCanvas2.centerX + 42, i7 + 25, 169, 0, 21, 21, 15);
                            GameCanvas2.fillRoundRect(GameCanvas2.centerX - 1, i7 + 42, 62, 9, 5, 5, 0x1f3f3f);
                            GameCanvas2.drawIconSwapped(GameCanvas2.centerX + 1, i7 + 43, 38);
                            GameCanvas2.fillRectColor(GameCanvas2.centerX - 60, i7 + 70, 120, 61, 0xa0d0c8);
                            break;

                        case 13: // '\r'
                            GameCanvas2.fillRectColor(GameCanvas2.centerX + 19, i7 + 69, 43, 11, 0xa0d0c8);
                            GameCanvas2.fillRectColor(GameCanvas2.centerX - 60, i7 + 83, 120, 44, 0xa0d0c8);
                            GameCanvas2.fillRectColor(GameCanvas2.centerX - 60, i7 + 67, 72, 15, 0x60b0a0);
                            GameCanvas2.drawImageRegion(GameCanvas2.centerX + 12, i7 + 67, 169, 0, 21, 21, 15);
                            GameCanvas2.fillRoundRect(GameCanvas2.centerX + 14, i7 + 70, 47, 9, 5, 5, 0x1f3f3f);
                            GameCanvas2.drawIconSwapped(GameCanvas2.centerX + 16, i7 - 146 + 71, 38);
                            int l14 = GameCanvas2.centerX - ((GameCanvas2.menuItemHeight << 2) + GameCanvas2.menuPadding * 3) / 2;
                            int i15 = i7 + GameCanvas2.buttonHeight;
                            for(int j15 = 0; j15 < 4; j15++)
                            {
                                GameCanvas2.fillRectColor(l14, i15, GameCanvas2.menuItemHeight, GameCanvas2.menuTop, 0x7fdfbf);
                                GameCanvas2.setClipRect(l14 + 1, i15 + 1, GameCanvas2.menuItemHeight - 2, GameCanvas2.menuTop - 2);
                                GameCanvas2.drawImageScaled(l14 + GameCanvas2.menuItemHeight / 2, i15 + GameCanvas2.menuTop / 2, 230 + j15, 3);
                                GameCanvas2.gfx.setClip(0, 0, GameCanvas2.screenWidth, GameCanvas2.screenHeight);
                                l14 += GameCanvas2.menuItemHeight + GameCanvas2.menuPadding;
                            }

                            GameCanvas2.gfx.setClip(0, 0, GameCanvas2.screenWidth, GameCanvas2.screenHeight);
                            break;
                    } // end switch
                }
                if(GameCanvas2.screenHeight > 200)
                    drawScoreBar((screen + 767) - 10);
                break;

            case 61: // '='
                drawPanel();
                GameCanvas2.fillRectColor(GameCanvas2.centerX - 64, GameCanvas2.centerY - 73, 128, 146, 0xdfdfbf);
                int j14 = 0;
                for(int k10 = 0; k10 < 4; k10++)
                {
                    for(int j6 = 0; j6 < 6; j6++)
                    {
                        GameCanvas2.fillRectColor((GameCanvas2.centerX - 64) + j6 * 20, (GameCanvas2.centerY - 73) + k10 * 20, 10, 10, 0xededd7);
                        GameCanvas2.fillRectColor((GameCanvas2.centerX - 64) + 10 + j6 * 20, (GameCanvas2.centerY - 73) + 10 + k10 * 20, 10, 10, 0xededd7);
                    }

                }

                GameCanvas2.fillRectColor(GameCanvas2.centerX - 64, GameCanvas2.centerY, 128, 1, 0xbfbf7f);
                GameCanvas2.fillRectColor(GameCanvas2.centerX - 64, GameCanvas2.centerY + 1, 128, 1, 0xdfbf3f);
                GameCanvas2.fillRectColor(GameCanvas2.centerX - 64, GameCanvas2.centerY + 2, 128, 5, 0xbf7f3f);
                GameCanvas2.fillRectColor(GameCanvas2.centerX - 64, GameCanvas2.centerY + 7, 128, 1, 0x9f3f3f);
                GameCanvas2.fillRectColor(GameCanvas2.centerX - 64, GameCanvas2.centerY + 8, 128, 1, 0x5f3f3f);
                for(int k6 = 0; k6 < 2; k6++)
                {
                    for(int i8 = 0; i8 < 4; i8++)
                        GameCanvas2.drawImageAt((GameCanvas2.centerX - 64) + i8 * 30, GameCanvas2.centerY + 9 + k6 * 33, GameCanvas2.menuIconIds[1]);

                }

                for(int l8 = 0; l8 < 3; l8++)
                {
                    GameCanvas2.drawImageRegion((GameCanvas2.centerX - 54) + l8 * 31, GameCanvas2.centerY - 73, GameCanvas2.menuIconIds[0], 3, 0, 25, 8);
                    for(int j9 = 0; j9 < 6; j9++)
                        GameCanvas2.drawImageRegion((GameCanvas2.centerX - 54) + l8 * 31, (GameCanvas2.centerY - 65) + j9 * 10, GameCanvas2.menuIconIds[0], 3, 8, 25, 10);

                    GameCanvas2.drawImageRegion((GameCanvas2.centerX - 57) + l8 * 31, GameCanvas2.centerY - 7, GameCanvas2.menuIconIds[0], 0, 18, 31, 35);
                }

                GameCanvas2.drawImageRegion(GameCanvas2.centerX - 64, GameCanvas2.centerY + 5, GameCanvas2.menuIconIds[0], 62, 43, 7, 23);
                GameCanvas2.drawImageRegion(GameCanvas2.centerX + 36, GameCanvas2.centerY + 5, GameCanvas2.menuIconIds[0], 69, 43, 7, 23);
                GameCanvas2.fillRectColor(GameCanvas2.centerX + 40, GameCanvas2.centerY - 73, 1, 146, 0x1f5f3f);
                GameCanvas2.fillRectColor(GameCanvas2.centerX + 41, GameCanvas2.centerY - 73, 23, 146, 0xdfff7f);
                GameCanvas2.fillRectColor(GameCanvas2.centerX + 42, GameCanvas2.centerY - 73, 22, 21, 0xbfdf7f);
                for(int k9 = 0; k9 < 7; k9++)
                    GameCanvas2.fillRectColor(GameCanvas2.centerX + 42, (GameCanvas2.centerY - 50) + k9 * 19, 22, 17, 0xbfdf7f);

                for(int l9 = 0; l9 < 7; l9++)
                    GameCanvas2.fillRectColor(GameCanvas2.centerX + 41, (GameCanvas2.centerY - 52) + l9 * 19, 23, 1, 0x7fbf3f);

                GameCanvas2.drawImageRegion(GameCanvas2.centerX + 28, GameCanvas2.centerY - 72, GameCanvas2.menuIconIds[0], 0, 53, 32, 13);
                GameCanvas2.drawImageRegion(GameCanvas2.centerX + 43, GameCanvas2.centerY - 58, GameCanvas2.menuIconIds[0], 31, 46, 20, 5);
                for(int i10 = 0; i10 < 6; i10++)
                    GameCanvas2.drawImageRegion(GameCanvas2.centerX + 43, (GameCanvas2.centerY - 49) + i10 * 19, i10 + 195, 0, 0, 17, 15);

                GameCanvas2.drawImageRegion(GameCanvas2.centerX - 57, GameCanvas2.centerY + 55, GameCanvas2.menuIconIds[0], 31, 0, 65, 18);
                GameCanvas2.drawImageRegion(GameCanvas2.centerX + 7, GameCanvas2.centerY + 55, GameCanvas2.menuIconIds[0], 31, 0, 33, 18);
                break;

            case 62: // '>'
                drawPanel();
                GameCanvas2.fillRectColor(GameCanvas2.centerX - 64, GameCanvas2.centerY - 73, 128, 96, 0x55);
                GameCanvas2.fillRectColor(GameCanvas2.centerX - 64, GameCanvas2.centerY + 23, 128, 4, 0x06066c);
                GameCanvas2.fillRectColor(GameCanvas2.centerX - 64, GameCanvas2.centerY + 27, 128, 4, 0x3f1f7f);
                GameCanvas2.fillRectColor(GameCanvas2.centerX - 64, GameCanvas2.centerY + 31, 128, 4, 0x5d1090);
                GameCanvas2.fillRectColor(GameCanvas2.centerX - 64, GameCanvas2.centerY + 35, 128, 4, 0x7217af);
                GameCanvas2.fillRectColor(GameCanvas2.centerX - 64, GameCanvas2.centerY + 39, 128, 14, 0x7f3fbf);
                GameCanvas2.drawImageRegion(GameCanvas2.centerX - 59, GameCanvas2.centerY - 56, GameCanvas2.menuIconIds[1], 14, 0, 36, 31);
                GameCanvas2.drawImageRegion(GameCanvas2.centerX - 15, GameCanvas2.centerY - 49, GameCanvas2.menuIconIds[1], 14, 0, 36, 31);
                GameCanvas2.drawImageRegion(GameCanvas2.centerX + 22, GameCanvas2.centerY - 66, GameCanvas2.menuIconIds[1], 14, 0, 36, 31);
                GameCanvas2.drawImageRegion(GameCanvas2.centerX - 50, GameCanvas2.centerY - 16, GameCanvas2.menuIconIds[1], 14, 0, 36, 31);
                GameCanvas2.drawImageRegion(GameCanvas2.centerX + 6, GameCanvas2.centerY - 17, GameCanvas2.menuIconIds[1], 14, 0, 36, 31);
                GameCanvas2.drawImageRegion(GameCanvas2.centerX - 64, GameCanvas2.centerY + 33, GameCanvas2.menuIconIds[0], 21, 59, 41, 21);
                GameCanvas2.drawImageRegion(GameCanvas2.centerX + 44, GameCanvas2.centerY + 41, GameCanvas2.menuIconIds[0], 62, 59, 20, 21);
                GameCanvas2.drawImageRegion(GameCanvas2.centerX - 23, GameCanvas2.centerY + 48, GameCanvas2.menuIconIds[0], 15, 80, 68, 6);
                GameCanvas2.fillRectColor(GameCanvas2.centerX - 64, GameCanvas2.centerY + 54, 5, 4, 0);
                for(int l6 = 0; l6 < 7; l6++)
                    GameCanvas2.drawImageRegion((GameCanvas2.centerX - 60) + l6 * 15, GameCanvas2.centerY + 54, GameCanvas2.menuIconIds[0], 0, 78, 15, 8);

                GameCanvas2.fillRectColor(GameCanvas2.centerX - 64, GameCanvas2.centerY + 62, 128, 11, 0x3c9c12);
                GameCanvas2.fillRectColor(GameCanvas2.centerX - 64, GameCanvas2.centerY + 58, 4, 4, 0x3c9c12);
                GameCanvas2.drawImageRegion(GameCanvas2.centerX - 64, GameCanvas2.centerY + 51, GameCanvas2.menuIconIds[0], 16, 34, 16, 10);
                if(bonusState == 1)
                    GameCanvas2.drawImageRegion(GameCanvas2.centerX - 58, GameCanvas2.centerY + 55, GameCanvas2.menuIconIds[0], 0, 43, 16, 15);
                GameCanvas2.drawImageRegion(GameCanvas2.centerX - 26, GameCanvas2.centerY + 58, GameCanvas2.menuIconIds[0], 34, 44, 16, 15);
                GameCanvas2.drawImageRegion((GameCanvas2.centerX - 26) + 19, GameCanvas2.centerY + 58, GameCanvas2.menuIconIds[0], 50, 44, 16, 15);
                GameCanvas2.drawImageRegion((GameCanvas2.centerX - 26) + 38, GameCanvas2.centerY + 58, GameCanvas2.menuIconIds[0], 66, 44, 16, 15);
                break;

            case 65: // 'A'
                GameCanvas2.drawTiledBackground(127, 0, 0, GameCanvas2.screenWidth, GameCanvas2.screenHeight);
                GameCanvas2.fillRoundRect(GameCanvas2.centerX - 101, GameCanvas2.centerY - 31, 202, 28, 10, 10, 0xf05838);
                GameCanvas2.fillRoundRect(GameCanvas2.centerX - 96, GameCanvas2.centerY - 29, 192, 24, 10, 10, 0xf8d888);
                GameCanvas2.fillRoundRect(GameCanvas2.centerX - 95, GameCanvas2.centerY - 28, 190, 22, 10, 10, 0xffffff);
                GameCanvas2.drawImageAt(GameCanvas2.centerX - 41, GameCanvas2.centerY - 81, 191);
                break;

            case 66: // 'B'
                GameCanvas2.drawTiledBackground(127, 0, 0, GameCanvas2.screenWidth, GameCanvas2.screenHeight);
                GameCanvas2.fillRoundRect(GameCanvas2.centerX - 101, GameCanvas2.centerY - 98, 202, 28, 10, 10, 0xf05838);
                GameCanvas2.fillRoundRect(GameCanvas2.centerX - 96, GameCanvas2.centerY - 96, 192, 24, 10, 10, 0xf8d888);
                GameCanvas2.fillRoundRect(GameCanvas2.centerX - 95, GameCanvas2.centerY - 95, 190, 22, 10, 10, 0xffffff);
                GameCanvas2.drawImageRegion(GameCanvas2.centerX - 55, GameCanvas2.centerY - 68, 202, 0, 0, 5, 19);
                for(int i7 = 0; i7 < 10; i7++)
                    GameCanvas2.drawImageRegion((GameCanvas2.centerX - 50) + i7 * 10, GameCanvas2.centerY - 68, 202, 3, 0, 10, 19);

                GameCanvas2.drawImageRegion(GameCanvas2.centerX + 50, GameCanvas2.centerY - 68, 202, 11, 0, 5, 19);
                GameCanvas2.drawImageAt(GameCanvas2.centerX - 40, GameCanvas2.centerY - 46, 191);
                GameCanvas2.drawImageAt((GameCanvas2.centerX - 40) + 9, (GameCanvas2.centerY - 46) + 20, 193);
                GameCanvas2.drawImageAt((GameCanvas2.centerX - 40) + 9, (GameCanvas2.centerY - 46) + 6, 192);
                drawPanel2(GameCanvas2.centerX - 56, GameCanvas2.centerY + 14);
                if(GameCanvas2.screenHeight >= 290)
                {
                    int j8 = GameCanvas2.screenWidth / 12 + 1;
                    for(int l10 = 0; l10 < j8; l10++)
                        GameCanvas2.drawImageAt(0 + l10 * 12, 0, 63);

                    GameCanvas2.fontMedium.drawTextById(849, GameCanvas2.centerX, 20, 3);
                }
                break;

            case 67: // 'C'
                GameCanvas2.drawTiledBackground(127, 0, 0, GameCanvas2.screenWidth, GameCanvas2.screenHeight);
                drawTileRow(GameCanvas2.centerX - 41, GameCanvas2.centerY - 91, 16);
                if(GameCanvas2.screenHeight >= 240)
                    GameCanvas2.fontMedium.drawTextById(849, GameCanvas2.centerX, GameCanvas2.centerY - 61, 3);
                break;

            default:
                break;
        }
        GameCanvas2.gfx = cache_gfx;
    }

}
