final class GameScreen extends GameCanvas2
{
	private static boolean menuActive = false;
	private static int cursorSlot = 0;
	private static int blinkPhase = 0;

	private static int[] cellKinds = new int[18];
	private static int[] cellValues = new int[18];
	private static int[] choiceValues = new int[3];
	private static int[] choiceFlags = new int[3];
	private static int focusIndex = 0;
	private static boolean dispatchPending = false;
	private static int bonusStage = 0;
	private static byte bonusState = 0;

	static void start(int index)
	{
		if (GameCanvas2.keyLocked)
			return;
		GameCanvas2.keyLocked = true;

		if(GameCanvas2.beatX != 0)
			return;

		focusIndex = index;
		dispatchPending = true;
	}

	private static void advanceStep()
	{

		int a = 3;
		if (GameCanvas2.dayNumber != 1 && GameCanvas2.dayNumber != 49)
		{
			if (GameCanvas2.orderTemplates[GameCanvas2.dayNumber][GameCanvas2.fieldByte] >= 10)
				a = GameCanvas2.messageTotal;
			if (GameCanvas2.configFlagA && GameCanvas2.dayNumber == 7 && GameCanvas2.orderVariants[0][GameCanvas2.fieldByte] >= 10)
				a = GameCanvas2.messageTotal;
		}

		// keep waiting until the current step's delay has run out
		if (GameCanvas2.beatKind2 < GameCanvas2.messageTotal - a)
		{
			GameCanvas2.beatKind2 += 3;
			return;
		}
		else
		{
			GameCanvas2.beatKind2 = 0;
			GameCanvas2.tickCount = 0;
			GameCanvas2.beatCount = 0;
			GameCanvas2.shapeTick = 0;
			GameCanvas2.timerStarted = false;
			GameCanvas2.delayA = 0;
		}
		if (GameCanvas2.dayNumber == 1)
		{
			GameCanvas2.taxRate = 0;
			blinkPhase = 1 - blinkPhase;
			GameCanvas2.fieldByte++;
			if (GameCanvas2.fieldByte == 8)
			{
				GameCanvas2.fieldH = 0;
				blinkPhase = 1;
			}
			if (GameCanvas2.fieldByte == 15)
			{
				blinkPhase = 1;
				resetTutorial();
			}
			if (GameCanvas2.fieldByte == 16)
				blinkPhase = 1;
			if (GameCanvas2.fieldByte == 17)
			{
				GameCanvas2.fieldK2 = 1;
				GameCanvas2.fieldH = 0;
			}
			if (GameCanvas2.fieldByte < 17)
                GameCanvas2.loadTextLine(86 + GameCanvas2.fieldByte, GameCanvas2.screenWidth - 16);
			else
				selectMenuItem(1);
		}
		else if (GameCanvas2.dayNumber > 1)
		{

			int i;
			byte[] sequence;
			if (GameCanvas2.configFlagA)
			{
				switch (GameCanvas2.dayNumber)
				{
				case 26: // '\032'
					if (GameCanvas2.fieldByte < GameCanvas2.orderVariants[2].length - 1)
					{
						if (GameCanvas2.orderVariants[2][GameCanvas2.fieldByte] != GameCanvas2.orderVariants[2][GameCanvas2.fieldByte + 1])
							GameCanvas2.taxRate = 0;
                        GameCanvas2.loadTextLine(6 + GameCanvas2.fieldByte + 1, GameCanvas2.screenWidth - 16);
						GameCanvas2.fieldByte++;
					}
					else
					{
						GameCanvas2.showMessage(601);
						GameCanvas2.configFlagA = false;
						GameCanvas2.fieldH = 0;
					}
					break;

				case 6: // '\006'
					if (GameCanvas2.fieldByte < GameCanvas2.orderVariants[5].length - 1)
					{
						if (GameCanvas2.orderVariants[5][GameCanvas2.fieldByte] != GameCanvas2.orderVariants[5][GameCanvas2.fieldByte + 1])
							GameCanvas2.taxRate = 0;
                        GameCanvas2.loadTextLine(0 + GameCanvas2.fieldByte + 1, GameCanvas2.screenWidth - 16);
						GameCanvas2.fieldByte++;
					}
					else
					{
						GameCanvas2.showMessage(598);
						GameCanvas2.configFlagA = false;
						GameCanvas2.fieldH = 0;
					}
					break;

				case 39: // '\''
					if (GameCanvas2.fieldByte < GameCanvas2.orderVariants[1].length - 1)
					{
						if (GameCanvas2.orderVariants[1][GameCanvas2.fieldByte] != GameCanvas2.orderVariants[1][GameCanvas2.fieldByte + 1])
							GameCanvas2.taxRate = 0;
                        GameCanvas2.loadTextLine(10 + GameCanvas2.fieldByte + 1, GameCanvas2.screenWidth - 16);
						GameCanvas2.fieldByte++;
					}
					else
					{
						GameCanvas2.showMessage(601);
						GameCanvas2.configFlagA = false;
						GameCanvas2.fieldH = 0;
					}
					break;

				case 7: // '\007'
					if (GameCanvas2.fieldByte < GameCanvas2.orderVariants[0].length - 1)
					{
						if (GameCanvas2.orderVariants[0][GameCanvas2.fieldByte] != GameCanvas2.orderVariants[0][GameCanvas2.fieldByte + 1])
							GameCanvas2.taxRate = 0;
						if (GameCanvas2.orderVariants[0][GameCanvas2.fieldByte + 1] > 9)
						{
                            GameCanvas2.loadTextLine(2 + GameCanvas2.fieldByte + 1, 104);
							cursorSlot = 0;
						}
						else
                            GameCanvas2.loadTextLine(2 + GameCanvas2.fieldByte + 1, GameCanvas2.screenWidth - 16);
						GameCanvas2.fieldByte++;
					}
					else
					{
						GameCanvas2.configFlagA = false;
                        spendTime(50);
						GameCanvas2.fieldH = 0;
					}
					break;

				case 49: // '1'
					sequence = GameCanvas2.orderVariants[3];
					i = 508;
					if (GameCanvas2.beatZ == 3)
					{
						sequence = GameCanvas2.orderVariants[4];
						i = 513;
					}
					if (GameCanvas2.beatZ == 4)
					{
						sequence = GameCanvas2.orderVariants[4];
						i = 524;
					}
					if (GameCanvas2.fieldByte < sequence.length - 1)
					{
						if (sequence[GameCanvas2.fieldByte] != sequence[GameCanvas2.fieldByte + 1])
							GameCanvas2.taxRate = 0;
                        GameCanvas2.loadTextLine(i + GameCanvas2.fieldByte + 1, GameCanvas2.screenWidth - 16);
						GameCanvas2.fieldByte++;
					}
					else
					{
						GameCanvas2.configFlagA = false;
						GameCanvas2.fieldH = 0;
						GameCanvas2.fieldByte = 0;
						if (GameCanvas2.beatZ == 1)
						{
							GameCanvas2.beatZ++;
							drawScreen(66, 0);
							GameCanvas2.screenState = 66;
						}
						else
						{
							if (GameCanvas2.beatZ > 2)
							{
                                GameCanvas2.ovenLevel = GameCanvas2.prevOvenLevel;
								for (int k = 0; k < 6; k++)
                                    GameCanvas2.toppingCounts[k] = GameCanvas2.toppingCountsPrev[k];

								if (GameCanvas2.beatZ == 3)
								{
                                    GameCanvas2.beatY = 2;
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
			if (GameCanvas2.fieldByte < GameCanvas2.orderTemplates[GameCanvas2.dayNumber].length - 1 && !GameCanvas2.configFlagA)
			{
				if (GameCanvas2.fieldByte > 0 && GameCanvas2.orderTemplates[GameCanvas2.dayNumber][GameCanvas2.fieldByte] != GameCanvas2.orderTemplates[GameCanvas2.dayNumber][GameCanvas2.fieldByte + 1])
					GameCanvas2.taxRate = 0;
				if (GameCanvas2.orderTemplates[GameCanvas2.dayNumber][GameCanvas2.fieldByte + 1] > 9)
				{
                    GameCanvas2.loadTextLine(GameCanvas2.columnOffsets[GameCanvas2.difficultyTier] + GameCanvas2.fieldByte + GameCanvas2.mapFlags[GameCanvas2.dayNumber], 104);
					cursorSlot = 0;
				}
				else
					GameCanvas2.loadTextLine(GameCanvas2.columnOffsets[GameCanvas2.difficultyTier] + GameCanvas2.fieldByte + GameCanvas2.mapFlags[GameCanvas2.dayNumber], GameCanvas2.screenWidth - 16);
				if (GameCanvas2.dayNumber == 9)
					if (GameCanvas2.fieldByte == 9)
					{
                        GameCanvas2.fieldH = 0;
                        GameCanvas2.clearHighlight();
                        GameCanvas2.extraKind = 10;
                        GameCanvas2.keyCode = 0;
                        GameCanvas2.beatY = 2;
                        GameCanvas2.menuCursor = 60;
                        GameCanvas2.screenState = 20;
					} else
						GameCanvas2.fieldByte++;
				else
				if (GameCanvas2.dayNumber == 47)
					if (GameCanvas2.fieldByte == 11)
					{
                        GameCanvas2.fieldH = 0;
                        bonusState = 1;
                        GameCanvas2.clearHighlight();
                        GameCanvas2.extraKind = 20;
                        GameCanvas2.lossOn = true;
                        GameCanvas2.beatY = 2;
                        GameCanvas2.menuCursor = 60;
                        GameCanvas2.screenState = 20;
					} else
						GameCanvas2.fieldByte++;
				else
					GameCanvas2.fieldByte++;
			} else
			{
				GameCanvas2.fieldH = 0;
				switch (GameCanvas2.dayNumber)
				{
				case 15: // '\017'
                    spendTime(10);
					break;

				case 19: // '\023'
                    GameCanvas2.spendPoints(50);
					break;

				case 16: // '\020'
                    GameCanvas2.spendPoints(30);
					break;

				case 39: // '\''
					advanceProgress(100);
					break;

				case 10: // '\n'
					if (GameCanvas2.attemptsLeft > 0)
					{
						GameCanvas2.attemptsLeft = 2;
						advanceDate(1, 9);
					} else
					{
                        GameCanvas2.maxAttempts = 2;
                        GameCanvas2.attemptsLeft = 1;
						advanceDate(0, 9);
					}
					break;

				case 2: // '\002'
					advanceDate(0, 4);
                    GameCanvas2.maxAttempts = 0;
                    GameCanvas2.attemptsLeft = 1;
					break;

				case 3: // '\003'
                    GameCanvas2.attemptsLeft = 2;
					break;

				case 26: // '\032'
                    GameCanvas2.highScore += 2000000;
					break;

				case 6: // '\006'
					if (GameCanvas2.highScore > 100000)
                        GameCanvas2.highScore -= 100000;
					else
                        GameCanvas2.showMessage(598);
                    GameCanvas2.maxAttempts = 1;
                    GameCanvas2.attemptsLeft = 1;
					break;

				case 22: // '\026'
                    GameCanvas2.maxAttempts = 3;
                    GameCanvas2.attemptsLeft = 1;
					advanceDate(0, 4);
					break;

				case 33: // '!'
                    GameCanvas2.stockCount = GameCanvas2.balance + 10;
                    GameCanvas2.maxAttempts = 4;
                    GameCanvas2.attemptsLeft = 1;
					advanceDate(0, 6);
					break;

				case 14: // '\016'
					bonusStage = 0;
                    GameCanvas2.beatY = 2;
                    GameCanvas2.endLevel();
					break;

				case 47: // '/'
					bonusStage = 0;
                    GameCanvas2.beatY = 2;
                    GameCanvas2.endLevel();
					break;

				case 29: // '\035'
                    GameCanvas2.indexFlag2 = true;
                    GameCanvas2.endLevel();
					break;
				}
			}
		}
	}


	private static void resetTutorial()
	{

		menuActive = true;
		drawScreen(GameCanvas2.screenState, 0);
		GameCanvas2.fieldFlag = false;
		for (int i = 0; i < 18; i++)
		{
			cellKinds[i] = 0;
			cellValues[i] = 0;
		}

		for (int j = 0; j < 3; j++)
		{
			choiceValues[j] = 0;
			choiceFlags[j] = 0;
		}

		GameCanvas2.computeTotals(false);
	}

	private static void onEvent(int i)
	{
		switch (i)
		{
		case 10: // '\n'
		case 12: // '\f'
		case 5: // '\005'
			if (GameCanvas2.dayNumber == 1 && GameCanvas2.fieldK2 == 0 && GameCanvas2.fieldH == 1)
			{
				advanceStep();
				return;
			}
			GameCanvas2.setHighlight(20, false);
			menuActive = true;
			drawScreen(GameCanvas2.screenState, 0);
			if (GameCanvas2.screenState == 10)
			{
                GameCanvas2.loadTextLines(21, 0, 17);
                GameCanvas2.wrapMessage(GameCanvas2.textLines[0], 108);
				return;
			}
			if (GameCanvas2.screenState == 11)
			{
				resetTutorial();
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

		case 11: // '\013'
			if (GameCanvas2.dayNumber == 1 && GameCanvas2.fieldK2 == 0 && GameCanvas2.screenState == 11)
			{
				if (GameCanvas2.fieldH == 1 && GameCanvas2.fieldByte < 15)
				{
					resetTutorial();
					GameCanvas2.fieldByte = 15;
					GameCanvas2.beatKind2 = 0;
					blinkPhase = 1;
                    GameCanvas2.loadTextLine(101, GameCanvas2.screenWidth - 16);
				}
				return;
			}
			GameCanvas2.setHighlight(4, true);
			if (GameCanvas2.dayNumber > 9)
				GameCanvas2.fieldByte = 0;
			drawScreen(4, 0);
			GameCanvas2.screenState = 4;
			return;

		case 17: // '\021'
			if (GameCanvas2.screenState == 11 && GameCanvas2.configFlagB)
			{
                GameCanvas2.fieldH = 0;
                GameCanvas2.clearHighlight();
                GameCanvas2.extraKind = 10;
                GameCanvas2.keyCode = 0;
                GameCanvas2.beatY = 2;
                GameCanvas2.prevScreen = GameCanvas2.screenState;
                GameCanvas2.menuCursor = 60;
                GameCanvas2.screenState = 20;
			}
			break;
		}
	}

}
