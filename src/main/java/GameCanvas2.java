import java.util.Calendar;
import java.util.Random;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

class GameCanvas2 {
	static byte[][] spriteData;
	static byte[][] spriteOffsets;
	static byte[] tileData;
	static byte[] tileFlags;
	static byte[] layoutData;
	static byte[] layoutFlags;
	static byte[] animFrames;
	static byte[] animDelays;
	static byte[] pathPointsX;
	static byte[] pathPointsY;
	static byte[] colorTable;
	static byte[] effectData;
	static byte[] soundData;
	static byte[] hintData;
	static byte[] menuData;
	static byte[] panelData;
	static byte[] recipeData;
	static byte[] recipeCounts;
	static byte[] priceTable;
	static byte[] upgradeTable;
	static byte[][] recipeLayers;
	static byte[][] recipeLayouts;
	static byte[] recipeTiers;
	static byte[] toppingTypes;
	static byte[] toppingPrices;
	static byte[][] orderTemplates;
	static byte[][] orderVariants;
	static byte[] sizeTable;
	static byte[] crustTable;
	static byte[] sauceTable;
	static int[] spriteColors;
	static int[] frameWidths;
	static int[] frameHeights;
	static int[] frameXs;
	static int[] frameYs;
	static int[] menuColors;
	static int[] textColors;
	static int[] dayGoals;
	static int[] storageLimits;
	static int[] priceList;
	static int[] scoreThresholds;
	static int menuItemHeight = 26;
	static int menuTop = 40;
	static int menuPadding = 3;
	static int iconSize = 25;
	static int panelWidth = 145;
	static int margin = 3;
	static int buttonHeight = 27;
	static int buttonWidth = 70;
	static int layoutWidth;
	static int layoutLeft;
	static int layoutRight = (layoutLeft = -(layoutWidth = 9 * margin + buttonHeight + buttonWidth) / 2 + 2 * margin + buttonHeight) + 5 * margin + buttonWidth;
	static Graphics gfx;
	static String statusText;
	static boolean firstRun = true;
	static boolean paused = false;
	static int[] layerIds = new int[2];
	static int[] frameIds = new int[7];
	static int[] panelIds = new int[5];
	static int[] buttonIds = new int[4];
	static int[] extraIds = new int[7];
	static int[] menuIconIds = new int[19];
	static final int[] columnOffsets = {86, 198, 294, 381, 473};
	static byte[] mapData;
	static byte[] mapFlags;
	static byte[] mapLinks;
	static byte[] mapItems;
	static byte[] mapTexts;
	static Graphics bufferGfx;
	static Image bufferImage;
	static int curMonth;
	static int curDay;
	static int curYear;
	static Random rng;
	static int screenWidth;
	static int screenHeight;
	static int centerX;
	static int centerY;
	static boolean repaintNeeded;
	static int frameCount;
	static boolean keyLocked;
	static int keyCode;
	static byte[] textData;
	static String[] textLines;
	static int screenState;
	static int prevScreen;
	static int menuCursor;
	static int menuScroll;
	static int bakeCount;
	static boolean gameOver;
	static int highScore;
	static int targetScore;
	static int pendingExperience;
	static int experienceLevel;
	static int saleValue;
	static int levelIndex;
	static int dailyScore;
	static int dailyOrders;
	static int dayIncome;
	static int orderCount;
	static byte[] historyKinds = new byte[20];
	static int[] historyTimes = new int[20];
	static int historyCount;
	static byte[] itemKinds = new byte[18];
	static int[] itemTimers = new int[18];
	static int itemCount;
	static int[] itemFlags = new int[18];
	static int pointsEarned;
	private static int infoText;
	static int balance;
	static int remaining;
	static int[] ingredientStock = new int[11];
	static int[] toppingCounts = new int[6];
	static int[] toppingCountsPrev = new int[6];
	static int dayNumber;
	static int streakCount;
	static int difficultyTier;
	static int ovenLevel;
	static int prevOvenLevel;
	private static int cursorSlot;
	private static int menuActive;
	static int orderSize;
	static int starRating;
	static int ratingPoints;
	static int tipTotal;
	static int tipCount;
	static long clockStart;
	static long clockNow;
	static int tickCount;
	static boolean timerStarted;
	static int idleCount;
	static boolean dayClosed;
	static int shakeCount;
	static int shakeLimit;
	static int customerMood;
	static int customerPatience;
	static int customerWait;
	static byte[] customerOrders = new byte[6];
	static byte[] ovenPizzas = new byte[3];
	static byte[] ovenCrusts = new byte[3];
	static byte[] ovenSauces = new byte[3];
	static int ovenCount;
	static byte[] tableOrders = new byte[6];
	static byte[] tableStates = new byte[6];
	static boolean orderFlag;
	static int storageLimit;
	static int storageLevel;
	static byte[] trayItems = new byte[3];
	static boolean[] pizzaReady = new boolean[3];
	static int levelNumber;
	static int playerX;
	static int playerY;
	static int[] tablePosX = new int[6];
	static int[] tablePosY = new int[6];
	static int[] rowY = new int[3];
	static int tableY;
	static int tableX;
	static int maxLevelSize;
	static int cursorY;
	static int headerRow;
	static int headerCol;
	static int cursorX;
	static int selectX;
	static int selectY;
	static int dragX;
	static int dragY;
	static int touchX;
	static int touchY;
	static int touchTime;
	static int touchState;
	static boolean touchActive;
	static boolean soundPlaying;
	static int soundId;
	static int timerY;
	static int soundVolume;
	static byte[] ingredientQty = new byte[6];
	static boolean[] ingredientUsed = new boolean[6];
	static int[] ingredientTimes = new int[6];
	static boolean[] ingredientDone = new boolean[6];
	static boolean[] customerServed = new boolean[3];
	static boolean customerFlag;
	static boolean[] orderReady = new boolean[6];
	static boolean[] ovenLocked = new boolean[3];
	static int[] seatX = new int[6];
	static int[] seatPos = new int[2];
	static int[] seatY = new int[3];
	static int buttonY;
	static byte[] orderTimers = new byte[6];
	static int tipsEarned;
	static byte[] orderAlerts = new byte[6];
	static int[] counterPos = new int[2];
	static byte[] slotCheck = new byte[6];
	static byte[] slotNumbers = new byte[6];
	static int[] slotScores = new int[6];
	static byte[] slotRiseSteps = new byte[6];
	static byte[] slotResultFrames = new byte[6];
	static byte[] slotAnimFrames = new byte[6];
	static byte[] slotStates = new byte[6];
	static boolean[] slotActive = new boolean[6];
	static int lastOrderId;
	static int deliveryX;
	static int deliveryY;
	static int deliveryState;
	static int bakeTime;
	static int cookTime;
	static int rackCount;
	static int rackTime;
	static int sauceCount;
	static int cheeseCount;
	static byte[] sauceData;
	static byte[] cheeseData;
	static int sliceCount;
	static int sequenceX;
	static int toppingTotal;
	static int toppingLimit;
	static boolean[] toppingPlaced = new boolean[9];
	static byte[] toppingKinds = new byte[9];
	static byte[] toppingQty = new byte[10];
	static byte[] toppingLimits = new byte[10];
	static int menuIndex;
	static int menuPage;
	static boolean menuOpen;
	static boolean menuBusy;
	static int menuSelect;
	private static byte[] keyBuffer = new byte[4];
	static byte lastKey;
	static byte lastKeyState;
	static byte[] customerKinds = new byte[6];
	static byte[][] customerRecipes = new byte[6][];
	static byte[][] customerToppings = new byte[6][9];
	static byte currentRate;
	static int rateBonus;
	static byte[] ovenTemps = new byte[3];
	static byte[] ovenStates = new byte[3];
	static boolean[] ovenFlags = new boolean[3];
	static boolean[] ovenDone = new boolean[3];
	static byte[] ovenPhases = new byte[3];
	static byte[] ovenPhaseSteps = new byte[3];
	static byte[] ovenHeat = new byte[3];
	static byte[] ovenSourceSlots = new byte[3];
	static int[] ovenBakeLevels = new int[3];
	static int[] ovenBakeTicks = new int[3];
	static int[] ovenDoneSteps = new int[3];
	static int[] ovenDoneTicks = new int[3];
	static boolean[] ovenReady = new boolean[3];
	static byte[] ovenRiseGrades = new byte[3];
	static byte[] ovenDoorStates = new byte[3];
	static byte[] ovenPizzaKinds = new byte[3];
	static byte[] ovenPizzaSizes = new byte[3];
	static byte[][] ovenRecipes = new byte[3][];
	static byte[][] ovenToppings = new byte[3][9];
	static byte[] ovenSlices = new byte[3];
	static boolean ovenRunning;
	static int frameLimit;
	static int discardLane;
	static boolean[] laneDiscarded = new boolean[3];
	static int discardTimer;
	static int discardFrame;
	static int discardKneads;
	static int discardQuality;
	static int discardSlot;
	static boolean badge;
	static int frameMax;
	static int ovenX;
	static int ovenY;
	static int ovenWidth;
	static int ovenHeight;
	static boolean[] ovenOpen = new boolean[3];
	static int trayX;
	static int trayY;
	static int trayWidth;
	static int trayHeight;
	static boolean trayFull;
	static int trayCount;
	static byte[] customerNames = new byte[17];
	static byte[] customerIds = new byte[4];
	static int customerTotal;
	static int customerTimer = 1;
	static int orderTotal;
	static int extraPoints = 1;
	static int[] customerScores = new int[11];
	static int eventTick;
	static int stockTotal;
	static int eventLimit;
	static boolean eventActive;
	static byte eventKind;
	static int extraKind;
	static boolean extraFlag;
	static int extraCount;
	static byte[] extraCounts = new byte[3];
	static byte[] extraCounts2 = new byte[3];
	static int[] extraTimes = new int[3];
	static boolean[] extraFlags = new boolean[3];
	static int bonusTime;
	static int bonusX;
	static int bonusY;
	static boolean bonusShown;
	static boolean bonusReady;
	static int comboCount;
	static int comboTimer;
	static int lossTimer;
	static int lossCountdown;
	static boolean[] lossFlags = new boolean[3];
	static int lossX;
	static int lossY;
	static boolean lossOn;
	static int missCount;
	static int penaltyTotal;
	static byte[][] rewardTable = new byte[3][5];
	static byte[] rewardKinds = new byte[3];
	static boolean rewardShown;
	static byte[] rewardCounts = new byte[3];
	static int rewardIndex;
	static byte[] eventCounts = new byte[6];
	static byte[] eventSlots = new byte[3];
	static boolean[] eventFlags = new boolean[3];
	static int eventTimer;
	static int eventCounter;
	static int eventDuration;
	static byte[] levelBytes;
	private static byte[] levelTable;
	static int stockCount;
	static boolean stockFlag;
	static int stockX;
	static int stockY;
	static boolean stockSoldOut;
	static boolean inputLocked;
	static boolean quitPrompt;
	static boolean resultsApplied;
	static boolean upgradeShown;
	static int currentKind;
	static int upcomingKind;
	private static int eventDelay;
	static byte[] slotOrder;
	static int slotCount;
	static int soundLevel = 3;
	static int lastSoundLevel = 3;
	static int speedSetting = 0;
	static int languageIndex = -1;
	static int hasSavedGame = 0;
	static int freePlayUnlocked = 0;
	static int introScene;
	static int[] recordScores = new int[2];
	static int firstDayHelpSeen;
	static boolean variantScript;
	static boolean marketDayReady;
	static int marketDayCycle;
	static int rivalCampaignDay;
	private static int configK;
	static int[] highScores = new int[2];
	static int[] highScoreNames = new int[2];
	static int maxAttempts = 60;
	static int attemptsLeft;
	static int extraCharge;
	static int discountRate;
	static int taxRate;
	static int adKind;
	static int rivalAdKind;
	static int adRunning;
	static int rivalAdRunning;
	static int rivalFirstAdDone;
	static int orderBonus;
	static int extraOvens;
	static boolean basicsRow;
	static int[] rankScores = new int[5];
	static int[] rankDays = new int[5];
	static int[] rankLevels = new int[5];
	static int priceBonus;
	static int[] bakePenalties = new int[18];
	static int recipeCursor;
	static int newestRecipe;
	static boolean recipeNotice;
	static int ovenType;
	static int[] orderPenalties = new int[6];
	static int[] ovenPenalties = new int[3];
	static int[] trayPenalties = new int[3];
	static int moodMaxed;
	static boolean moodRaised;
	static int fieldF;
	static int speakerSide;
	static int dialogOn;
	static int campaignBoost;
	static byte dialogStep;
	static int townTourDone;
	static byte[] fontData;
	static byte[] gridTurns;
	static byte[] gridTables;
	static byte[] gridGuests;
	static byte[] gridStations;
	static int dayGrade;
	static int digitOnes;
	static int digitUnits;
	static long[] waitStartTicks = new long[6];
	static long[] waitNowTicks = new long[6];
	static int[] waitSteps = new int[6];
	static int[] waitSavedTicks = new int[6];
	static boolean[] waitStarted = new boolean[6];
	static boolean[] customerImpatient = new boolean[6];
	static int[] patienceLimits = new int[6];
	static int levelBonus;
	static int[] waitTicks = new int[6];
	static byte[] customerPhases = new byte[6];
	static byte[] bubbleFrames = new byte[6];
	static byte[] orderListSeats = new byte[6];
	static byte[] orderListKinds = new byte[6];
	static byte orderListCount;
	static int pendingTip;
	static boolean seekingSeat = true;
	static byte[] patienceTiers = new byte[6];
	static int shapeX;
	static int shapeY;
	static int shapeWidth;
	static int shapeHeight;
	static int stockMax;
	static int creditLine;
	static int lossCount;
	static byte[] grades = new byte[31];
	static byte gradeCount;
	static boolean outOfStock;
	static boolean stockOutRaised;
	static int clockTicks;
	private static int tickHigh;
	private static int tickMid;
	private static int tickLow;
	private static int tickDelta;
	static int progressTicks;
	static long[] seatTicks = new long[6];
	private static long tickTotal;
	static int beatTarget = -1;
	static int beatOffset;
	static boolean beatHit;
	static int levelPhase;
	static boolean shopTabFocus = true;
	static int shopTab;
	static int shopItem;
	static int shopCursorSlot;
	static int shopShownItem;
	static int grocerCursor;
	static boolean grocerEditing;
	static boolean pipeBurst;
	static int dayProgress;
	static boolean[] shopLinePicked = new boolean[4];
	static int[] shopLineIds = new int[4];
	static boolean marketDay;
	static boolean leveledUp;
	private static byte[] rivalGrades = new byte[30];
	static int rivalScore;
	static boolean toppingGraded;
	static boolean[] toppingReached = new boolean[8];
	static int toppingShift;
	static byte tutorialStep;
	static byte panelLine;
	static byte tutorialBlink;
	static boolean beatShown;
	static byte cookOffPizza;
	private static byte rivalPizza;
	static boolean beatActive;
	static boolean tutorialSkipped;
	static boolean ratingMaxed;
	static boolean timePenalized;
	static int beatX;
	static int wipeState;
	static int cookOffStage;
	static int nameTagTimer;
	static int nameTagShift;
	static int nameTagWidth;
	static int selectedItem = -1;
	static int selectedRow = -1;
	static int selectedColumn = -1;
	static boolean selectionVisible = true;
	static int highlightPrev = -1;
	static int highlightIndex = -1;
	static boolean highlightFlag = false;
	static int highlightTimer = -1;
	static boolean highlightBlink = false;
	static int resumeIndex;
	static String[] messageLines = new String[100];
	static int messageCount;
	static int messageScroll;
	static int upperTablesY;
	static int lowerTablesY;
	static int patienceBarWidth;
	static int patienceBarX;
	static int headerOffset;
	static int messageTop;
	static final short[] mapPoints = {171, 35, 132, 35, 192, 62, 51, 93, 228, 72, 269, 94, 34, 172, 111, 260, 151, 242, 233,
			262, 272, 242, 331, 192, 183, 235, 221, 239, 206, 257, 188, 273, 216, 289, 75, 177, 278, 134, 298, 188, 57,
			147, 97, 232, 149, 115, 139, 91, 75, 215, 132, 242, 72, 252, 90, 88, 167, 94, 55, 237, 37, 212, 30, 132,
			115, 79, 162, 74, 62, 235, 99, 226, 318, 246, 301, 162, 235, 109, 312, 119, 335, 146, 252, 249, 297, 227,
			330, 173};
	static int shadowX = -70;
	static int shadowY = -29;
	static int layoutShift;
	static final int[] pointerOffsets = {-8, -41, -9, -45, -12, -38, -8, -33};
	static int pausedTick;
	static boolean delayActive;
	static int pauseTime;
	static int pauseStart;
	static int pauseLength;
	static int[] pauseTimes = new int[10];
	static int pauseIndex;
	static boolean pauseShown = false;
	static boolean countH;
	static int frameOffset;
	static int wipeStep;
	static int stateTimer;
	static int nextPhase;
	static int sceneDelay;
	static int presetStage;
	static int autoPlay;
	static int pauseState;
	static BitmapFont fontLarge;
	static BitmapFont fontSmall;
	static BitmapFont fontMedium;
	static BitmapFont fontTitle;
	static BitmapFont fontNumbers;
	private static int[] scrollTextIds = new int[15];
	private static int[] scrollOffsets = new int[15];
	private static int[] scrollDelays = new int[15];
	private static int[] scrollDirs = new int[15];
	static int messageTotal;
	static String[] messageBuffer = new String[50];
	private static StringBuffer textBuilder = new StringBuffer(20);
	static byte[] iconTable;
	static byte[] scrollTable;
	private static byte[] iconCodes = {-15, -17, -19, 60, -10, -12, -14, 70, -5, -7, -8, 80, 14, 13, 10, 90, 23, 24, 20, 100};
	static final int[] codeList = {854, 853};
	static final String[] codeNames = {"EN", "DE"};

	// ── setupSpriteIds ──────────────────────────────────────────────────────
	// Fill the image id tables used by a screen.
	static void setupSpriteIds(int screen, int variant, int style) {
		try {
			switch (screen) {
				case 3:
					for (int i = 0; i < frameIds.length; i++) {
						frameIds[i] = i + 128;
					}
					panelIds[4] = 47;
					layerIds[1] = 7;
					return;
				case 4:
					return;
				case 5:
					switch (variant) {
						case 0:
							for (int i = 0; i < frameIds.length; i++) {
								frameIds[i] = i + 128;
							}
							panelIds[4] = 47;
							break;
						case 1:
							for (int i = 0; i < 6; i++) {
								frameIds[i] = i + 135;
							}
							panelIds[4] = 48;
							break;
						case 2:
							for (int i = 0; i < 3; i++) {
								frameIds[i] = i + 141;
							}
							panelIds[4] = 49;
							break;
						case 3:
							for (int i = 0; i < 3; i++) {
								frameIds[i] = i + 144;
							}
							panelIds[4] = 50;
							break;
						case 4:
							for (int i = 0; i < 7; i++) {
								frameIds[i] = i + 147;
							}
							panelIds[4] = 51;
							break;
						default:
							break;
					}
					switch (style) {
						case 0:
							panelIds[1] = 44;
							panelIds[3] = 46;
							break;
						case 1:
							panelIds[1] = 53;
							panelIds[3] = 52;
							break;
						case 2:
							panelIds[1] = 55;
							panelIds[3] = 54;
							buttonIds[0] = 58;
							buttonIds[1] = 59;
							buttonIds[2] = 57;
							buttonIds[3] = 56;
							break;
						default:
							break;
					}
					panelIds[0] = 43;
					panelIds[2] = 45;
					if (style < 2) {
						for (int i = 0; i < buttonIds.length; i++) {
							buttonIds[i] = i + 73;
						}
						return;
					}
					break;
				case 8:
					for (int i = 0; i < panelIds.length; i++) {
						panelIds[i] = i + 43;
					}
					for (int i = 0; i < buttonIds.length; i++) {
						buttonIds[i] = i + 73;
					}
					layerIds[1] = 8;
					return;
				case 61:
					for (int i = 0; i < 7; i++) {
						menuIconIds[i] = i + 103;
					}
					return;
				case 62:
					for (int i = 0; i < 15; i++) {
						menuIconIds[i] = i + 110;
					}
					menuIconIds[15] = 105;
					menuIconIds[17] = 106;
					return;
				case 65:
					layerIds[1] = 7;
					for (int i = 0; i < 4; i++) {
						extraIds[i] = i + 81;
					}
					break;
				default:
					break;
			}
			return;
		} catch (Exception e) {
			return;
		}
	}

	// ── clearOrderFlags ──────────────────────────────────────────────────────
	static void clearOrderFlags() {
		orderFlag = false;
		dayClosed = false;
		shakeCount = 0;
		shakeLimit = 0;
		for (int i = 0; i < slotCheck.length; i++) {
			slotCheck[i] = 0;
			orderTimers[i] = 0;
			orderAlerts[i] = 0;
		}
		for (int i = 0; i < ovenDone.length; i++) {
			ovenDone[i] = false;
			pizzaReady[i] = false;
		}
	}

	// ── updateClock ──────────────────────────────────────────────────────────
	static void updateClock() {
		if (!timerStarted) {
			clockStart = nextTick();
			timerStarted = true;
		}
		clockNow = nextTick();
		clockTicks = (int) (clockNow - clockStart) + pausedTick;
		if (clockTicks % 8 == 0) {
			tickCount++;
			progressTicks++;
			if (progressTicks == tickHigh + tickLow) {
				progressTicks = 0;
				dayProgress++;
				tickMid += tickDelta;
				if (tickLow > 0) {
					tickLow = 0;
				}
				if (tickMid >= 10) {
					tickLow = 1;
					tickMid %= 10;
				}
				if (dayProgress > 62) {
					dayProgress = 62;
				}
			}
		}
	}

	// ── drawScrollingText ──────────────────────────────────────────────────
	// Draws a text in a box of the given width; a text wider than the box scrolls.
	// Each sTxtId keeps its own scroll state, restarted when a new textId is shown there.
	// Returns the remaining scroll distance.
	// flags: 1 = center if it fits, 2 = stop at the end, 4 = scroll back and forth,
	// 0x10 = center vertically, 0x20 = reset and draw unscrolled.
	static int drawScrollingText(BitmapFont txtFont, int txtX, int txtY, int width, int textId, String str, int sTxtId, int flags) {
		if (str == null) {
			str = ResourceLoader.getString(textId);
		}
		int textWidth = txtFont.measureText(str);
		if (scrollTextIds[sTxtId] != textId) {
			scrollTextIds[sTxtId] = textId;
			scrollOffsets[sTxtId] = width;
			scrollDelays[sTxtId] = 5;
			scrollDirs[sTxtId] = 1;
		} else if (scrollDelays[sTxtId]-- < 0) {
			scrollOffsets[sTxtId] += scrollDirs[sTxtId] * 3;
			if (scrollDirs[sTxtId] == 1) {
				if (scrollOffsets[sTxtId] > textWidth) {
					if ((flags & 2) != 0) {
						scrollOffsets[sTxtId] = textWidth;
					} else if ((flags & 4) != 0) {
						scrollOffsets[sTxtId] = textWidth;
						scrollDelays[sTxtId] = 5;
						scrollDirs[sTxtId] = -1;
					}
				}
			} else if (scrollOffsets[sTxtId] < width) {
				scrollOffsets[sTxtId] = width;
				scrollDelays[sTxtId] = 5;
				scrollDirs[sTxtId] = 1;
			}
		}
		if ((flags & 0x10) != 0) {
			txtY -= txtFont.getLineHeight() / 2;
		}
		if (textWidth > width) {
			gfx.setClip(txtX, txtY, width, txtFont.getLineHeight());
			if ((flags & 0x20) != 0) {
				scrollDelays[sTxtId] = 5;
				scrollOffsets[sTxtId] = width;
				txtFont.drawText(str, txtX, txtY, 0, -1);
			} else {
				txtFont.drawText(str, txtX + width - scrollOffsets[sTxtId] % (width + textWidth), txtY, 0, -1);
			}
		} else {
			if ((flags & 1) != 0) {
				txtX += (width - textWidth) / 2;
			}
			txtFont.drawTextAligned(str, txtX, txtY, 4);
		}
		return textWidth - scrollOffsets[sTxtId];
	}

	// ── wrapText ────────────────────────────────────────────────────────────
	// Splits text into lines for display.
	// Word-wrap based on pixel width; '|' forces a line break.
	static int wrapText(String text, BitmapFont font, int maxWidth, String[] result) {
		int maxIndex = text.length();
		int flag = 0;
		int i = 0;
		int posX = 0;
		int n = 0;
		int n1 = 0;
		char presChar = 0;
		int n2 = 0;
		while (i < maxIndex && n2 < result.length) {
			while (i < maxIndex && (presChar = text.charAt(i)) == ' ') {
				i++;
			}
			int tempX = 0;
			int posStart = i;
			boolean wSpace = true;
			do {
				if (tempX > maxWidth || i >= maxIndex || (presChar = text.charAt(i)) == '|') {
					break;
				}
				if (presChar == ' ') {
					if (wSpace) {
						posX = i;
						wSpace = false;
					}
				} else {
					wSpace = true;
				}
				tempX += font.charAdvance(presChar);
				i++;
			} while (true);
			if (tempX > maxWidth) {
				if (posX <= posStart) {
					posX = --i;
				}
				i = posX;
			} else {
				posX = i++;
			}
			if (posX > posStart || presChar == '|') {
				result[n2++] = text.substring(posStart, posX);
			}
		}
		return n2;
	}

	// ── clearCharCache ────────────────────────────────────────────────────────
	static void clearCharCache() {
		for (int x = 0; x < 15; x++) {
			scrollTextIds[x] = -1;
		}
	}

	// ── wrapMessage ──────────────────────────────────────────────────────────
	// Wrap a string into the message buffer.
	static void wrapMessage(String str, int chars) {
		for (int w = 0; w < messageBuffer.length; w++) {
			messageBuffer[w] = null;
		}
		messageTotal = wrapText(str, fontSmall, chars, messageBuffer);
	}

	// ── loadTextLine ────────────────────────────────────────────────────────
	// Load a text by id and wrap it to the given width.
	static void loadTextLine(int textId, int chars) {
		textLines = new String[1];
		textLines[0] = ResourceLoader.getString(textId);
		wrapMessage(textLines[0], chars);
	}

	// ── loadTextLines ───────────────────────────────────────────────────────
	// Load total consecutive texts starting at textId.
	static void loadTextLines(int textId, int chars, int total) {
		try {
			textLines = new String[total + 1];
			for (int w = 0; w < total; w++) {
				textLines[w] = ResourceLoader.getString(textId + w);
			}
		} catch (Exception e) {
		}
	}

	// ── setClipRect ──────────────────────────────────────────────────────────
	static void setClipRect(int x, int y, int width, int height) {
		gfx.setClip(x, y, width, height);
	}

	// ── clearScreen ──────────────────────────────────────────────────────────
	static void clearScreen(int color) {
		fillRectColor(0, 0, screenWidth, screenHeight, color);
	}

	// ── fillRectColor ────────────────────────────────────────────────────────
	static void fillRectColor(int x, int y, int width, int height, int color) {
		gfx.setColor(color);
		gfx.fillRoundRect(x, y, 1, 1, 1, 1);
		gfx.fillRect(x, y, width, height);
	}

	// ── fillRoundRect ────────────────────────────────────────────────────────
	static void fillRoundRect(int x, int y, int width, int height, int arcWidth, int arcHeight, int color) {
		gfx.setColor(color);
		gfx.fillRoundRect(x, y, width, height, arcWidth, arcHeight);
	}

	// ── drawFramedRect ───────────────────────────────────────────────────────
	static void drawFramedRect(int x, int y, int width, int height, int arcWeight, int arcHeight, int outlineColor, int fillColor) {
		int fillX = x + 1;
		int fillY = y + 1;
		int fillWidth = width - 2;
		int fillHeight = height - 2;
		fillRoundRect(x, y, width, height, 5, 5, outlineColor);
		fillRoundRect(fillX, fillY, fillWidth, fillHeight, 5, 5, fillColor);
	}

	// ── formatNumber ──────────────────────────────────────────────────────
	// Format number with thousands separator.
	static String formatNumber(int value) {
		Object numValue = textBuilder;
		((StringBuffer) numValue).setLength(0);
		int groupCount = 0;
		do {
			if (groupCount == 3) {
				((StringBuffer) numValue).insert(0, ".");
				groupCount = 0;
			}
			groupCount++;
			((StringBuffer) numValue).insert(0, value % 10);
		} while ((value /= 10) != 0);
		return ((StringBuffer) numValue).toString();
	}

	// ── drawIconAt ────────────────────────────────────────────────────────
	// Draw an icon at a location.
	static void drawIconAt(int iconNr, int x, int y) {
		byte[] gfxData = GameCanvas2.iconTable;
		Image curImg = ImageCache.getImage(267);
		if (curImg != null) {
			iconNr <<= 3;
			x = x + gfxData[iconNr + 4];
			y = y + gfxData[iconNr + 5];
			gfx.setClip(x, y, gfxData[iconNr + 2], gfxData[iconNr + 3]);
			gfx.drawImage(curImg, x - gfxData[iconNr + 0], y - gfxData[iconNr + 1], Graphics.TOP | Graphics.LEFT);
			gfx.setClip(0, 0, screenWidth, screenHeight);
		}
	}

	// ── drawIconSwapped ──────────────────────────────────────────────────
	static void drawIconSwapped(int x, int y, int iNr) {
		drawIconAt(iNr, x, y);
	}

	// ── drawIconCentered ────────────────────────────────────────────────────
	// Draw an icon aligned at a location.
	static void drawIconCentered(int iconNr, int x, int y, int flag) {
		byte[] gfxData = GameCanvas2.iconTable;
		Image curImg = ImageCache.getImage(267);
		if (curImg != null) {
			iconNr <<= 3;
			x = x + gfxData[iconNr + 4];
			y = y + gfxData[iconNr + 5];
			if ((flag & 1) != 0) {
				x -= gfxData[iconNr + 2] / 2;
			} else if ((flag & 8) != 0) {
				x -= gfxData[iconNr + 2];
			}
			if ((flag & 2) != 0) {
				y -= gfxData[iconNr + 3] / 2;
			} else if ((flag & 32) != 0) {
				y -= gfxData[iconNr + 3];
			}
			gfx.setClip(x, y, gfxData[iconNr + 2], gfxData[iconNr + 3]);
			gfx.drawImage(curImg, x - gfxData[iconNr + 0], y - gfxData[iconNr + 1], Graphics.TOP | Graphics.LEFT);
			gfx.setClip(0, 0, screenWidth, screenHeight);
		}
	}

	// ── drawTiledBackground ───────────────────────────────────────────────────
	static void drawTiledBackground(int posX, int posY, int imgNr, int width, int height) {
		setClipRect(0, 0, width, height);
		int imgW = ImageCache.getWidth(127);
		int imgH = ImageCache.getHeight(127);
		for (int y = 0; y < height; y += imgH) {
			for (int x = 0; x < width; x += imgW) {
				drawImageAt(x + 0, y + 0, 127);
			}
		}
		gfx.setClip(0, 0, screenWidth, screenHeight);
	}

	// ── drawImageAt ───────────────────────────────────────────────────────
	// Draw an image directly without scaling.
	static void drawImageAt(int x, int y, int imageId) {
		Image curImg = ImageCache.getImage(imageId);
		if (curImg != null) {
			gfx.drawImage(curImg, x, y, Graphics.TOP | Graphics.LEFT);
		}
	}

	// ── drawImageScaled ────────────────────────────────────────────────────
	// Draw an image with the given anchor.
	static void drawImageScaled(int imgW, int imgH, int iNr, int flag) {
		Image curImg = ImageCache.getImage(iNr);
		if (curImg != null) {
			gfx.drawImage(curImg, imgW, imgH, flag);
		}
	}

	// ── drawImageRegion ────────────────────────────────────────────────────
	// Draw a clipped part of an image.
	static void drawImageRegion(int gfxX, int gfxY, int gfxId, int offsetX, int offsetY, int width, int height) {
		Image gfxImg = ImageCache.getImage(gfxId);
		if (gfxImg != null) {
			gfx.setClip(gfxX, gfxY, width, height);
			gfx.drawImage(gfxImg, gfxX - offsetX, gfxY - offsetY, Graphics.TOP | Graphics.LEFT);
			gfx.setClip(0, 0, screenWidth, screenHeight);
		}
	}

	// ── drawDigitSprite ─────────────────────────────────────────────────────────
	// Draws one digit from a horizontal image strip.
	private static void drawDigitSprite(int x, int y, int gfxNr, int gfxDigitX, int digitWidth, int digitHeight) {
		Image gfxImg = ImageCache.getImage(gfxNr);
		if (gfxImg != null) {
			gfx.setClip(x, y < 0 ? 0 : y, digitWidth, digitHeight + (y < 0 ? y : 0));
			gfx.drawImage(gfxImg, x - digitWidth * gfxDigitX, y, Graphics.TOP | Graphics.LEFT);
			gfx.setClip(0, 0, screenWidth, screenHeight);
		}
	}

	// ── drawPointer ────────────────────────────────────────────────────────────
	static void drawPointer(int x, int y, int gfxId, int offsetX, int offsetY, int width, int height) {
		Image gfxImg = ImageCache.getImage(22);
		if (gfxImg != null) {
			gfx.setClip(x, y - 35 < 0 ? 0 : y - 35, 19, 35 + (y - 35 < 0 ? y - 35 : 0));
			gfx.drawImage(gfxImg, x - offsetX, y + (gfxImg.getHeight() - 35), Graphics.BOTTOM | Graphics.LEFT);
			gfx.setClip(0, 0, screenWidth, screenHeight);
		}
	}

	// ── drawImageClipped ─────────────────────────────────────────────────────────
	// Draw image, but clip first
	static void drawImageClipped(Graphics graphics, int x, int y, Image image, int offsetX, int offsetY, int width, int height) {
		graphics.setClip(x, y < 0 ? 0 : y, width, height + (y < 0 ? y : 0));
		graphics.drawImage(image, x - offsetX, y - offsetY, Graphics.TOP | Graphics.LEFT);
		graphics.setClip(0, 0, screenWidth, screenHeight);
	}

	// ── drawNumber ───────────────────────────────────────────────────────────────
	// Draws a number right-aligned at x, padded with zeros to z digits.
	static void drawNumber(int value, int iNr, int x, int y, int numberLength, int h, int gx, int z) {
		int divisor = 1;
		if (value == 0) {
			if (z == 0) {
				z++;
			}
			for (int i = 0; i < z; i++) {
				drawDigitSprite(x - (i + 1) * (numberLength - gx), y, iNr, 0, numberLength, h);
			}
		} else {
			int i = 1;
			while (divisor < value + 1) {
				drawDigitSprite(x - i * (numberLength - gx), y, iNr, value / divisor % 10, numberLength, h);
				divisor *= 10;
				i++;
			}
			for (; i <= z; i++) {
				drawDigitSprite(x - i * (numberLength - gx), y, iNr, 0, numberLength, h);
			}
		}
	}

	// ── drawScore ───────────────────────────────────────────────────────────────
	static void drawScore(int value, int gfxNr, int x, int y, int w, int h, int offset, int i) {
		int gfxSpacer = 4;
		if (i == 0 || i == 2) {
			gfxSpacer = 3;
		}
		if (i > 1) {
			int lowPart = value % 100;
			int highPart = value / 100;
			drawNumber(lowPart, gfxNr, x, y, w, h, offset, 2);
			x -= ((w - offset << 1) + (gfxSpacer - 1));
			i -= 2;
			drawImageRegion(x, y + (h - gfxSpacer), 34, 0, 0 + i * (gfxSpacer - 1), gfxSpacer, gfxSpacer);
			value = highPart;
			drawNumber(value, gfxNr, x, y, w, h, offset, highPart == 0 ? 1 : 0);
		} else {
			int value2 = value % 1000;
			int value3 = value / 1000;
			drawNumber(value2, gfxNr, x, y, w, h, offset, value3 > 0 ? 3 : 0);
			x -= (w - offset) * 3 + (gfxSpacer - 1);
			int adder = i;
			int remainder;
			while (value3 > 0) {
				remainder = value3 % 1000;
				value3 /= 1000;
				drawImageRegion(x, y + (h - gfxSpacer), 34, 0, 0 + adder * (gfxSpacer - 1), gfxSpacer, gfxSpacer);
				drawNumber(remainder, gfxNr, x, y, w, h, offset, value3 > 0 ? 3 : 0);
				x -= (w - offset) * 3 + (gfxSpacer - 1);
			}
		}
	}

	static void setHighlight(int index, boolean mode) {
		highlightIndex = index;
		highlightFlag = mode;
	}

	// ── clearHighlight ──────────────────────────────────────────────────────
	static void clearHighlight() {
		highlightIndex = -2;
	}

	// ── randomRange ──────────────────────────────────────────────────────────
	// Random value from min (inclusive) to max (exclusive).
	static int randomRange(int min, int max) {
		int random = rng.nextInt() >>> 1;
		return random % (max - min) + min;
	}

	// ── readDate ────────────────────────────────────────────────────────────
	// Set current date.
	static void readDate() {
		Calendar cal = Calendar.getInstance();
		curMonth = cal.get(2) + 1;
		curDay = cal.get(5);
		curYear = cal.get(1);
	}

	static void setLanguage(int languageIndex) {
		int oldID = languageIndex;
		if (languageIndex >= codeList.length) {
			languageIndex = codeList.length - 1;
		}
		if (languageIndex < 0) {
			languageIndex = 0;
		}
		ResourceLoader.loadStrings(languageIndex + 296);
		if (oldID >= 0) {
			GameCanvas2.languageIndex = languageIndex;
		}
		saveConfig();
	}

	// ── loadConfig ──────────────────────────────────────────────────────────
	// Retrieve game configuration.
	static void loadConfig() {
		int[] gameConf = ResourceLoader.readRecordInts("pizza.cfg");
		try {
			soundLevel = gameConf[0];
			lastSoundLevel = gameConf[1];
			speedSetting = gameConf[2];
			languageIndex = gameConf[3];
			hasSavedGame = gameConf[4];
			freePlayUnlocked = gameConf[5];
			recordScores[0] = gameConf[6];
			recordScores[1] = gameConf[7];
		} catch (Exception e) {
		}
	}

	// ── saveConfig ───────────────────────────────────────────────────────────
	static void saveConfig() {
		int[] gameConf = new int[8];
		gameConf[0] = soundLevel;
		gameConf[1] = soundLevel > 0 ? soundLevel : lastSoundLevel;
		gameConf[2] = speedSetting;
		gameConf[3] = languageIndex;
		gameConf[4] = hasSavedGame;
		gameConf[5] = freePlayUnlocked;
		gameConf[6] = recordScores[0];
		gameConf[7] = recordScores[1];
		ResourceLoader.writeRecordInts("pizza.cfg", gameConf);
	}

	// ── loadSave ───────────────────────────────────────────────────────────
	// Load the savegame data
	static void loadSave() {
		int[] game = ResourceLoader.readRecordInts("pizza.sav");
		if (game == null || game.length <= 93) {
			return;
		}
		for (int i = 0; i < ingredientStock.length; i++) {
			ingredientStock[i] = game[i];
		}
		computeTotals(false);
		for (int i = 0; i < 6; i++) {
			toppingCounts[i] = game[i + 11];
		}
		for (int i = 0; i < 3; i++) {
			ovenStates[i] = (byte) game[i + 17];
		}
		difficultyTier = game[20];
		dayNumber = game[21];
		highScore = game[22];
		ovenLevel = game[23];
		if (ovenLevel < 4) {
			cursorSlot = 3;
		} else if (ovenLevel >= 4 && ovenLevel < 7) {
			cursorSlot = 4;
		} else if (ovenLevel >= 7 && ovenLevel < 11) {
			cursorSlot = 5;
		} else {
			cursorSlot = 6;
		}
		starRating = game[24];
		ratingPoints = game[25];
		customerMood = game[26];
		customerWait = game[27];
		levelNumber = game[28];
		balance = game[29];
		digitOnes = balance % 10;
		remaining = 1000 - balance;
		digitUnits = remaining % 10;
		lastOrderId = game[30];
		moodMaxed = game[31];
		townTourDone = game[32];
		firstDayHelpSeen = game[33];
		curMonth = game[34];
		curDay = game[35];
		storageLevel = game[36];
		storageLimit = storageLimits[storageLevel];
		tipsEarned = game[37];
		ovenStates[0] = (byte) game[38];
		ovenStates[1] = (byte) game[39];
		ovenTemps[0] = (byte) game[40];
		ovenTemps[1] = (byte) game[41];
		ovenTemps[2] = (byte) game[42];
		tipsEarned = game[43];
		extraOvens = game[44];
		priceBonus = game[45];
		extraCharge = game[46];
		adKind = game[47];
		adRunning = game[48];
		discountRate = game[49];
		rivalAdRunning = game[50];
		rivalCampaignDay = game[51];
		configK = game[52];
		newestRecipe = game[53];
		priceBonus = game[54];
		marketDayCycle = game[55];
		stockCount = game[56];
		rivalFirstAdDone = game[57];
		attemptsLeft = game[58];
		maxAttempts = game[59];
		highScores[0] = game[60];
		highScoreNames[0] = game[61];
		highScores[1] = game[62];
		highScoreNames[1] = game[63];
		ovenType = game[64];
		orderBonus = game[65];
		fieldF = game[66];
		levelBonus = game[67];
		tipTotal = game[68];
		tipCount = game[69];
		for (int i = 0; i < 4; i++) {
			customerIds[i] = (byte) game[i + 70];
		}
		for (int i = 0; i < 17; i++) {
			customerNames[i] = (byte) game[i + 74];
		}
		curMonth = game[91];
		curDay = game[92];
		curYear = game[93];
	}

	// ── computeTotals ────────────────────────────────────────────────────────
	// Sum the stats, optionally including the customer scores.
	static void computeTotals(boolean addBonuses) {
		stockTotal = 0;
		for (int i = 0; i < 11; i++) {
			stockTotal += ingredientStock[i];
			if (addBonuses) {
				stockTotal += customerScores[i];
			}
		}
	}

	// Initialization chain: resetState, initLevel, initLayout, setupLevel.
	static void resetAll() {
		resetState();
		initLevel();
		initLayout();
		setupLevel();
	}

	// ── resetState ────────────────────────────────────────────────────────
	// Reset the game variables for a new game.
	static void resetState() {
		stockFlag = false;
		gameOver = false;
		difficultyTier = 0;
		dayNumber = 1;
		layoutShift = 1;
		ovenLevel = 3;
		cursorSlot = 3;
		highScore = 100000;
		customerMood = 1;
		customerWait = 0;
		starRating = 0;
		ratingPoints = 45;
		storageLimit = storageLimits[0];
		balance = 100;
		remaining = 1000 - balance;
		for (int i = 0; i < ingredientStock.length; i++) {
			ingredientStock[i] = 0;
		}
		computeTotals(false);
		for (int i = 0; i < 6; i++) {
			toppingCounts[i] = 0;
		}
		lastOrderId = 0;
		townTourDone = 0;
		ovenStates[1] = 1;
		ovenStates[0] = 0;
		ovenStates[2] = 0;
		for (int i = 0; i < 6; i++) {
			orderTimers[i] = 0;
		}
		for (int i = 0; i < grades.length; i++) {
			grades[i] = 0;
		}
		dayGrade = 0;
		pointsEarned = 0;
		infoText = 0;
		gradeCount = 0;
		streakCount = 0;
		outOfStock = false;
		stockOutRaised = false;
		timerStarted = false;
		tickCount = 0;
		progressTicks = 0;
		pausedTick = 0;
		orderFlag = false;
		prevScreen = 1;
		introScene = 0;
		dialogStep = 0;
		frameLimit = 60;
		levelNumber = 0;
		for (int i = 0; i < customerNames.length; i++) {
			customerNames[i] = 0;
		}
		for (int i = 0; i < customerIds.length; i++) {
			customerIds[i] = 0;
		}
		shopTabFocus = true;
		shopTab = 0;
		shopItem = 0;
		shopCursorSlot = 0;
		shopShownItem = 0;
		pendingTip = 0;
		for (int i = 0; i < 4; i++) {
			shopLinePicked[i] = false;
		}
		firstDayHelpSeen = 0;
		idleCount = 0;
		tipsEarned = 0;
		for (int i = 0; i < 3; i++) {
			ovenTemps[i] = 0;
			customerServed[i] = false;
		}
		recipeNotice = false;
		fieldF = 0;
		pipeBurst = false;
		for (int i = 0; i < 6; i++) {
			orderReady[i] = false;
		}
		customerFlag = false;
		ovenRunning = false;
		for (int i = 0; i < toppingLimits.length; i++) {
			toppingLimits[i] = 1;
		}
	}

	// ── initLevel ────────────────────────────────────────────────────────────
	// Prepare level configuration, order sequence, and timers.
	static void initLevel() {
		if (!gameOver) {
			if (dayNumber == 1) {
				orderSize = 7;
				maxLevelSize = 25;
				menuActive = 4;
			} else {
				int score;
				if ((score = balance) >= 0 && score <= 200) {
					orderSize = 7 + orderBonus;
					maxLevelSize = 25;
					menuActive = 4;
				} else if (score >= 201 && score <= 300) {
					orderSize = 8 + orderBonus;
					maxLevelSize = 23;
					menuActive = 6;
				} else if (score >= 301 && score <= 350) {
					orderSize = 9 + orderBonus;
					maxLevelSize = 21;
					menuActive = 8;
				} else if (score >= 351 && score <= 500) {
					orderSize = 10 + orderBonus;
					maxLevelSize = 20;
					menuActive = 10;
				} else if (score >= 501 && score <= 650) {
					orderSize = 13 + orderBonus;
					maxLevelSize = 18;
					menuActive = 11;
				} else if (score >= 651 && score <= 800) {
					orderSize = 14 + orderBonus;
					maxLevelSize = 17;
					menuActive = 13;
				} else if (score >= 801 && score <= 1000) {
					orderSize = 15 + orderBonus;
					maxLevelSize = 17;
					menuActive = 13;
				}
			}
			buildSequence(0);
			int[] levelOrder = new int[orderSize];
			int perKind = 1;
			int kinds = menuActive;
			if (dayNumber == 1) {
				perKind = 2;
				kinds = menuActive - 1;
			}
			if (kinds > 13) {
				kinds = 13;
			}
			int count = 0;
			int kind = 0;
			int filled = 0;
			// every kind appears perKind times, the rest is random
			while (kind < kinds && count < perKind) {
				levelOrder[filled] = kind;
				filled++;
				if (++count >= perKind) {
					count = 0;
					kind++;
				}
			}
			int rest = orderSize - filled;
			for (int i = 0; i < rest; i++) {
				levelOrder[filled] = randomRange(0, kinds);
				filled++;
			}
			slotOrder = new byte[orderSize];
			for (int i = 0; i < slotOrder.length; i++) {
				slotOrder[i] = 60;
			}
			// shuffle into free slots (60 marks a free slot)
			int placed = 0;
			int next = 0;
			while (placed < orderSize) {
				byte slot = (byte) randomRange(0, orderSize);
				if (slotOrder[slot] == 60) {
					slotOrder[slot] = (byte) levelOrder[next];
					next++;
					placed++;
				}
			}
			int ticks;
			tickHigh = (ticks = maxLevelSize * orderSize + 10) * 10 / 62 / 10;
			tickDelta = tickMid = ticks * 10 / 62 % 10;
		} else {
			maxLevelSize = 16;
			orderSize = 10;
		}
		clearOrderFlags();
		cursorX = 0;
		headerRow = 4;
		headerCol = 22;
		tablePosX[0] = centerX - 40;
		tablePosX[1] = centerX;
		tablePosX[2] = centerX + 40;
		tablePosX[3] = tablePosX[0];
		tablePosX[4] = tablePosX[1];
		tablePosX[5] = tablePosX[2];
		if ((headerOffset = -14 + (screenHeight - 13 - 320) / 2) > -10) {
			headerOffset = -10;
		}
		playerX = centerX - 63;
		playerY = headerOffset + 233;
		tablePosY[0] = headerOffset + 148;
		tablePosY[1] = headerOffset + 168;
		tablePosY[2] = headerOffset + 148;
		tablePosY[3] = headerOffset + 188;
		tablePosY[4] = headerOffset + 208;
		tablePosY[5] = headerOffset + 188;
		tableY = headerOffset + 221;
		for (int i = 0; i < 6; i++) {
			resetCounters(i);
			seatTicks[i] = 0L;
		}
		tickTotal = 0L;
		dayProgress = 0;
		tickCount = 0;
		progressTicks = 0;
		clockTicks = 0;
		for (int rowFactor = 0; rowFactor < 3; rowFactor++) {
			rowY[rowFactor] = centerX - 22 + rowFactor * 22;
		}
		for (int i = 0; i < 6; i++) {
			orderListSeats[i] = 60;
			orderListKinds[i] = 60;
			resetSlot(i);
		}
		for (int i = 0; i < 18; i++) {
			itemKinds[i] = 0;
			itemTimers[i] = 0;
		}
		tickTotal = 0L;
		for (int i = 0; i < grades.length; i++) {
			grades[i] = 0;
		}
		dayGrade = 0;
		pointsEarned = 0;
		infoText = 0;
		leveledUp = false;
		for (int i = 0; i < 4; i++) {
			shopLinePicked[i] = false;
		}
		soundPlaying = false;
		soundVolume = 0;
		orderListCount = 0;
		customerFlag = false;
		for (int i = 0; i < 3; i++) {
			customerServed[i] = false;
		}
		ovenRunning = false;
	}

	// ── setupLevel ──────────────────────────────────────────────────────────
	static void setupLevel() {
		playerX = 190;
		playerY = 213;
		headerRow = 5;
		headerCol = 20;
		cursorX = 0;
		lossCount = 3;
		eventTick = 1;
		eventLimit = 1;
		for (int i = 0; i < 6; i++) {
			resetCustomer(i);
		}
		for (int i = 0; i < 3; i++) {
			resetOven(i);
			pizzaReady[i] = false;
		}
		levelPhase = 1;
		if (dialogStep == 0) {
			idleCount = 0;
		}
		resetCookState();
		stockMax = 0;
	}

	// ── addPoints ──────────────────────────────────────────────────────────
	// Add points for the first pillarCount shapes.
	static void addPoints(int pillarCount) {
		for (int i = 0; i < pillarCount; i++) {
			if (grades[i] == 1) {
				pointsEarned += 100;
				if (screenState == 66) {
					extraCounts[0]++;
				}
			} else if (grades[i] == 10) {
				pointsEarned += 80;
				if (screenState == 66) {
					extraCounts[1]++;
				}
			} else if (grades[i] == 20) {
				pointsEarned += 20;
				if (screenState == 66) {
					extraCounts[2]++;
				}
			}
		}
	}

	// ── addRivalPoints ────────────────────────────────────────────────────
	static void addRivalPoints(int pillarCount) {
		for (int i = 0; i < pillarCount; i++) {
			if (rivalGrades[i] == 1) {
				rivalScore += 100;
				extraCounts2[0]++;
			} else if (rivalGrades[i] == 10) {
				rivalScore += 80;
				extraCounts2[1]++;
			} else if (rivalGrades[i] == 20) {
				rivalScore += 20;
				extraCounts2[2]++;
			}
		}
	}

	// ── buildSequence ────────────────────────────────────────────────────────
	// Build a shuffled sequence of kinds into scrollTable.
	// mode 0: orderSize entries over cursorSlot kinds; else 30 entries over 15 kinds.
	private static void buildSequence(int mode) {
		int leftover = 0;
		byte[] sequence;
		int perKind;
		int kinds;
		if (mode == 0) {
			sequence = new byte[orderSize];
			perKind = orderSize / cursorSlot;
			leftover = orderSize % cursorSlot;
			kinds = cursorSlot;
		} else {
			sequence = new byte[30];
			perKind = 2;
			kinds = 15;
		}
		int count = 0;
		int kind = 0;
		int filled = 0;
		while (kind < kinds && count < perKind) {
			sequence[filled] = (byte) kind;
			filled++;
			if (++count >= perKind) {
				count = 0;
				kind++;
			}
		}
		if (leftover == 0) {
			sequence[randomRange(0, sequence.length)] = (byte) randomRange(0, kinds);
		} else {
			for (int i = 0, rest = sequence.length - filled; i < rest; i++) {
				sequence[filled++] = (byte) randomRange(0, kinds);
			}
		}
		scrollTable = new byte[sequence.length];
		for (int i = 0; i < scrollTable.length; i++) {
			scrollTable[i] = 60;
		}
		// shuffle into free slots (60 marks a free slot)
		int placed = 0;
		int next = 0;
		while (placed < sequence.length) {
			int slot = randomRange(0, sequence.length);
			if (scrollTable[slot] == 60) {
				scrollTable[slot] = sequence[next];
				next++;
				placed++;
			}
		}
	}

	// ── resetCounters ──────────────────────────────────────────────────────────
	static void resetCounters(int index) {
		waitStarted[index] = false;
		waitSteps[index] = 0;
		waitSavedTicks[index] = 0;
		waitStartTicks[index] = 0L;
		waitNowTicks[index] = 0L;
		waitSteps[index] = 0;
		waitTicks[index] = 0;
		seatTicks[index] = 0L;
	}

	// ── resetSlot ───────────────────────────────────────────────────────────
	static void resetSlot(int index) {
		seekingSeat = true;
		customerPhases[index] = 0;
		bubbleFrames[index] = 0;
		ingredientDone[index] = false;
		ingredientQty[index] = 0;
		ingredientUsed[index] = false;
		pendingTip = 0;
	}

	// ── resetCookState ──────────────────────────────────────────────────────
	static void resetCookState() {
		cookTime = 0;
		bakeTime = 0;
		rackCount = 0;
		rackTime = 0;
		sauceCount = 0;
		cheeseCount = 0;
		if (screenState != 66) {
			currentKind = 0;
		}
		toppingTotal = 0;
		toppingLimit = 0;
		toppingShift = 0;
		sliceCount = 0;
		lastKey = 0;
		for (int i = 0; i < toppingQty.length; i++) {
			toppingQty[i] = 0;
		}
		for (int i = 0; i < toppingReached.length; i++) {
			toppingReached[i] = false;
		}
		for (int i = 0; i < toppingKinds.length; i++) {
			toppingKinds[i] = 0;
		}
		menuPage = 0;
		menuIndex = 0;
		menuBusy = false;
		menuOpen = false;
		menuSelect = 0;
		if (screenState == 8 && tutorialStep == 18) {
			panelLine = 0;
			tutorialBlink = 0;
			loadTextLine(500, screenWidth - 16);
			tutorialStep++;
		}
		for (int i = 0; i < keyBuffer.length; i++) {
			keyBuffer[i] = 0;
		}
		toppingGraded = false;
	}

	// ── initLayout ────────────────────────────────────────────────────────────
	// Initialize screen positions and UI coordinates.
	static void initLayout() {
		for (int idx = 0; idx < 3; idx++) {
			int spacing = screenWidth < 160 ? 42 : 53;
			seatX[idx] = centerX - spacing + idx * spacing;
			seatX[idx + 3] = seatX[idx];
			seatY[idx] = seatX[idx];
		}
		patienceBarWidth = screenWidth < 176 ? 50 : 100;
		patienceBarX = centerX - (30 + patienceBarWidth + 2 + 6 + 37) / 2;
		int top = 0;
		if (screenHeight > 220) {
			top += 44;
		}
		if (screenHeight > 128) {
			top += 27;
		}
		lowerTablesY = top + (screenHeight - 13 - top) * 40 / 100;
		upperTablesY = top + (lowerTablesY - top - 32) / 2;
		seatPos[0] = upperTablesY;
		counterPos[0] = upperTablesY;
		seatPos[1] = lowerTablesY;
		counterPos[1] = lowerTablesY;
		buttonY = lowerTablesY + 41;
		for (int idx = 0; idx < 6; idx++) {
			slotStates[idx] = 0;
			slotActive[idx] = true;
		}
		deliveryX = centerX - 40;
		deliveryY = centerY - 46;
		sequenceX = centerX + 53;
		for (int idx = 0; idx < 3; idx++) {
			ovenDoorStates[idx] = 0;
			switch (ovenTemps[idx]) {
				case 0:
					currentRate = 10;
					rateBonus = 3;
					break;
				case 1:
					currentRate = 8;
					rateBonus = 2;
					break;
				case 2:
					currentRate = 5;
					rateBonus = 0;
					break;
			}
		}
		ovenStates[1] = 1;
		for (int idx = 0; idx < 6; idx++) {
			orderTimers[idx] = 0;
			orderPenalties[idx] = 0;
		}
		for (int idx = 0; idx < 3; idx++) {
			ovenPenalties[idx] = 0;
		}
		for (int idx = 0; idx < 18; idx++) {
			bakePenalties[idx] = 0;
		}
	}

	// ── resetOven ────────────────────────────────────────────────────────────
	// Reset state for one oven slot.
	static void resetOven(int idx) {
		ovenFlags[idx] = false;
		ovenDone[idx] = false;
		ovenPhases[idx] = 0;
		ovenPhaseSteps[idx] = 0;
		ovenBakeLevels[idx] = 0;
		ovenBakeTicks[idx] = 0;
		ovenDoneSteps[idx] = 0;
		ovenDoneTicks[idx] = 0;
		ovenReady[idx] = false;
		ovenRiseGrades[idx] = 0;
	}

	// ── resetCustomer ─────────────────────────────────────────────────────────────
	// Reset customer order state for one slot.
	static void resetCustomer(int idx) {
		orderTimers[idx] = 0;
		slotCheck[idx] = 0;
		orderAlerts[idx] = 0;
		slotNumbers[idx] = 0;
		slotScores[idx] = 0;
		slotRiseSteps[idx] = 0;
		slotResultFrames[idx] = 0;
		slotAnimFrames[idx] = 0;
		slotStates[idx] = 0;
		slotActive[idx] = true;
	}

	// ── getRank ───────────────────────────────────────────────────────────
	// Position of the level entry within its category.
	static int getRank(int index) {
		byte mode = 0;
		if (recipeTiers[levelBytes[index]] == 0) {
			switch (levelBytes[index]) {
				case 0:
					mode = 0;
					break;
				case 1:
					mode = 1;
					break;
				case 2:
					mode = 2;
					break;
				case 3:
					mode = 3;
					break;
				case 6:
					mode = 4;
					break;
				case 10:
					mode = 5;
					break;
			}
		} else if (recipeTiers[levelBytes[index]] == 1) {
			switch (levelBytes[index]) {
				case 4:
					mode = 0;
					break;
				case 5:
					mode = 1;
					break;
				case 7:
					mode = 2;
					break;
				case 12:
					mode = 3;
					break;
				case 13:
					mode = 4;
					break;
				case 14:
					mode = 5;
					break;
			}
		} else if (recipeTiers[levelBytes[index]] == 2) {
			switch (levelBytes[index]) {
				case 8:
					mode = 0;
					break;
				case 9:
					mode = 1;
					break;
				case 11:
					mode = 2;
					break;
			}
		}
		return mode;
	}

	// ── setTimerDelay ────────────────────────────────────────────────────────────────
	private static void setTimerDelay(int kind) {
		int roll = randomRange(0, 2);
		switch (kind) {
			case 0:
			case 1:
				if (roll == 0) {
					eventDelay = 50;
				} else {
					eventDelay = 60;
				}
				break;
			case 2:
			case 3:
			case 4:
			case 5:
				if (roll == 0) {
					eventDelay = 65;
				} else {
					eventDelay = 75;
				}
				break;
			case 6:
			case 7:
			case 8:
			case 9:
			case 10:
			case 12:
				if (roll == 0) {
					eventDelay = 70;
				} else {
					eventDelay = 80;
				}
				break;
			case 11:
			case 13:
			case 14:
				if (roll == 0) {
					eventDelay = 75;
				} else {
					eventDelay = 85;
				}
				break;
		}
	}

	// ── updateEvent ───────────────────────────────────────────────────────────────────
	// Every eventDelay calls, rolls the next beat entry; after 30 entries the round ends.
	static void updateEvent() {
		if (++eventCounter >= eventDelay) {
			eventCounter = 0;
			int roll = randomRange(1, 101);
			if (remaining >= 610 && remaining <= 1000) {
				if (roll <= 80) {
					rivalGrades[rivalPizza] = 1;
				} else if (roll >= 81 && roll <= 95) {
					rivalGrades[rivalPizza] = 10;
				} else if (roll >= 96 && roll <= 100) {
					rivalGrades[rivalPizza] = 20;
				}
			} else if (remaining >= 310 && remaining <= 609) {
				if (roll <= 70) {
					rivalGrades[rivalPizza] = 1;
				} else if (roll >= 71 && roll <= 90) {
					rivalGrades[rivalPizza] = 10;
				} else if (roll >= 91 && roll <= 100) {
					rivalGrades[rivalPizza] = 20;
				}
			} else if (remaining <= 309) {
				if (roll <= 60) {
					rivalGrades[rivalPizza] = 1;
				} else if (roll >= 61 && roll <= 90) {
					rivalGrades[rivalPizza] = 10;
				} else if (roll >= 91 && roll <= 100) {
					rivalGrades[rivalPizza] = 20;
				}
			}
			rivalPizza++;
			eventCounts[1]++;
			if (eventCounts[1] >= 30) {
				addRivalPoints(30);
				addPoints(eventCounts[0]);
				GameScreen.drawScreen(67, 0);
				eventTimer = 0;
				screenState = 67;
				return;
			}
			setTimerDelay(levelTable[rivalPizza]);
		}
	}

	// ── loadFontData ───────────────────────────────────────────────────────────────────
	static void loadFontData() {
		fontData = ResourceLoader.readEntry(252, null, 0, 0, 0);
	}

	// ── loadAssets ──────────────────────────────────────────────────────────
	// Load data required for the game screen.
	static void loadAssets() {
		textData = ResourceLoader.readEntry(243 + levelNumber, null, 0, 0, 0);
		gridTurns = ResourceLoader.readEntry(248, null, 0, 0, 0);
		gridTables = ResourceLoader.readEntry(249, null, 0, 0, 0);
		gridGuests = ResourceLoader.readEntry(250, null, 0, 0, 0);
		gridStations = ResourceLoader.readEntry(251, null, 0, 0, 0);
	}

	// ── applyScoreDelta ───────────────────────────────────────────────────
	// Adjust the balance according to a result percentage and the current balance.
	static void applyScoreDelta(int result) {
		int index = 0;
		if (result > 69) {
			if (result < 80) {
				index = 4;
			} else if (result < 90) {
				index = 8;
			} else if (result < 100) {
				index = 12;
			} else if (result == 100) {
				index = 16;
			}
		}
		if (balance < 300) {
			infoText = iconCodes[index];
		} else if (balance >= 300 && balance < 800) {
			infoText = iconCodes[index + 1];
		} else if (balance >= 800 && balance <= 1000) {
			infoText = iconCodes[index + 2];
		}
		dayGrade = iconCodes[index + 3];
		if (beatActive) {
			dayGrade = 60;
		}
		if (stockSoldOut) {
			dayGrade = 60;
			infoText = -5;
		}
		if (!outOfStock) {
			balance += infoText;
			if (balance > 1000) {
				balance = 1000;
			}
			remaining = 1000 - balance;
		} else {
			spendPoints(20);
		}
		digitOnes = balance % 10;
		digitUnits = remaining % 10;
	}

	// ── spendPoints ───────────────────────────────────────────────────────────────────
	static void spendPoints(int points) {
		if (balance >= points) {
			balance -= points;
			if (balance < 0) {
				balance = 0;
			}
			remaining = 1000 - balance;
		} else {
			balance = 0;
			remaining = 1000 - balance;
			showMessage(599);
		}
	}

	// ── showMessage ────────────────────────────────────────────────────────────
	static void showMessage(int textID) {
		String text = ResourceLoader.getString(textID);
		messageCount = wrapText(text, fontSmall, 124, messageLines);
		highlightIndex = -2;
		screenState = 50;
	}

	// ── startLevel ───────────────────────────────────────────────────────────────────
	static void startLevel() {
		nameTagTimer = 0;
		cookOffStage = 0;
		variantScript = true;
		cookOffPizza = 0;
		lossTimer = 60;
		prevOvenLevel = ovenLevel;
		for (int i = 0; i < 6; i++) {
			toppingCountsPrev[i] = toppingCounts[i];
			toppingCounts[i] = 0;
		}
		eventCounts[0] = 0;
		eventCounts[1] = 0;
		buildSequence(1);
		levelBytes = scrollTable;
		buildSequence(1);
		levelTable = scrollTable;
		if (levelBytes[cookOffPizza] + 1 > 3) {
			ovenLevel = levelBytes[cookOffPizza] + 1;
		} else {
			ovenLevel = 3;
		}
		setCustomerCounts(ovenLevel);
		currentKind = getRank(cookOffPizza);
		upcomingKind = getRank(cookOffPizza + 1);
		rivalPizza = 0;
		setTimerDelay(levelTable[rivalPizza]);
		deliveryX = centerX - 40;
		deliveryY = centerY - 46;
		sequenceX = centerX + 53;
	}

	// ── setCustomerCounts ───────────────────────────────────────────────────
	static void setCustomerCounts(int value) {
		switch (value) {
			case 5:
				toppingCounts[0] = 1;
				break;
			case 6:
			case 7:
				toppingCounts[0] = 1;
				toppingCounts[1] = 1;
				break;
			case 8:
				for (int jx = 0; jx < 3; jx++) {
					toppingCounts[jx] = 1;
				}
				break;
			case 9:
				toppingCounts[0] = 2;
				toppingCounts[1] = 1;
				toppingCounts[2] = 1;
				break;
			case 10:
			case 11:
				toppingCounts[0] = 2;
				toppingCounts[1] = 2;
				toppingCounts[2] = 1;
				break;
			case 12:
				for (int jx = 0; jx < 3; jx++) {
					toppingCounts[jx] = 2;
				}
				break;
			case 13:
				for (int jx = 0; jx < 3; jx++) {
					toppingCounts[jx] = 2;
				}
				toppingCounts[3] = 1;
				break;
			case 14:
				for (int jx = 0; jx < 3; jx++) {
					toppingCounts[jx] = 2;
				}
				toppingCounts[3] = 1;
				toppingCounts[4] = 1;
				break;
			case 15:
				for (int jx = 0; jx < 3; jx++) {
					toppingCounts[jx] = 2;
					toppingCounts[jx + 3] = 1;
				}
				break;
		}
	}

	// ── advanceLevel ────────────────────────────────────────────────────────
	static void advanceLevel() {
		if (customerMood == 3) {
			ovenLevel += 2;
		}
		if (customerMood > 3 && customerMood < 17) {
			ovenLevel++;
		}
		if (ovenLevel < 4) {
			cursorSlot = 3;
		} else if (ovenLevel >= 4 && ovenLevel < 7) {
			cursorSlot = 4;
		} else if (ovenLevel >= 7 && ovenLevel < 11) {
			cursorSlot = 5;
		} else {
			cursorSlot = 6;
		}
		setOvenCount(ovenLevel);
	}

	// ── setOvenCount ────────────────────────────────────────────────────────
	static void setOvenCount(int value) {
		switch (value) {
			case 5:
				toppingCounts[0] = 1;
				break;
			case 6:
				toppingCounts[1] = 1;
				break;
			case 8:
				toppingCounts[2] = 1;
				break;
			case 9:
				toppingCounts[0] = 2;
				break;
			case 10:
				toppingCounts[1] = 2;
				break;
			case 12:
				toppingCounts[2] = 2;
				break;
			case 13:
				toppingCounts[3] = 1;
				break;
			case 14:
				toppingCounts[4] = 1;
				break;
			case 15:
				toppingCounts[5] = 1;
				break;
			case 16:
				toppingCounts[3] = 2;
				break;
			case 17:
				toppingCounts[4] = 2;
				break;
			case 18:
				toppingCounts[5] = 2;
				break;
		}
	}

	// ── endLevel ─────────────────────────────────────────────────────────────────────
	// Finish the day, advance the date and save the game.
	static void endLevel() {
		for (int idx = 0; idx < 6; idx++) {
			customerPhases[idx] = 0;
			orderReady[idx] = false;
			ingredientUsed[idx] = false;
		}
		for (int i = 0; i < 18; i++) {
			itemTimers[i] = 0;
			itemFlags[i] = 0;
			itemKinds[i] = 0;
		}
		for (int i = 0; i < 3; i++) {
			pizzaReady[i] = false;
		}
		dayIncome = 0;
		itemCount = 0;
		streakCount = 0;
		dayGrade = 0;
		pointsEarned = 0;
		outOfStock = false;
		stockOutRaised = false;
		timerStarted = false;
		tickCount = 0;
		progressTicks = 0;
		dayProgress = 0;
		gradeCount = 0;
		dialogStep = 0;
		pausedTick = 0;
		orderFlag = false;
		moodRaised = false;
		layoutShift = 1;
		extraCount = 0;
		beatActive = false;
		tickDelta = tickLow = tickMid = tickHigh = 0;
		if (++dayNumber > 0 && dayNumber < 11) {
			difficultyTier = 0;
		} else if (dayNumber > 10 && dayNumber < 21) {
			difficultyTier = 1;
		} else if (dayNumber > 20 && dayNumber < 31) {
			difficultyTier = 2;
		} else if (dayNumber > 30 && dayNumber < 41) {
			difficultyTier = 3;
		} else {
			difficultyTier = 4;
		}
		// advance the calendar by one day
		curDay++;
		switch (curMonth) {
			case 1:
			case 3:
			case 5:
			case 7:
			case 8:
			case 10:
			case 12:
				if (curDay > 31) {
					curMonth++;
					curDay = 1;
				}
				break;
			case 2:
				if (curDay > 28) {
					curMonth++;
					curDay = 1;
				}
				break;
			case 4:
			case 6:
			case 9:
			case 11:
				if (curDay > 30) {
					curMonth++;
					curDay = 1;
				}
				break;
		}
		if (curMonth > 12) {
			curMonth = 1;
			curYear++;
		}
		for (int idx = 0; idx < 4; idx++) {
			shopLinePicked[idx] = false;
		}
		prevScreen = screenState;
		recordScores[0] = highScore;
		{
			int[] save = new int[95];
			for (int si = 0; si < ingredientStock.length; si++) {
				save[si] = ingredientStock[si];
			}
			for (int si = 0; si < 6; si++) {
				save[11 + si] = toppingCounts[si];
			}
			for (int si = 0; si < 3; si++) {
				save[17 + si] = ovenStates[si];
			}
			save[20] = difficultyTier;
			save[21] = dayNumber;
			save[22] = highScore;
			save[23] = ovenLevel;
			save[24] = starRating;
			save[25] = ratingPoints;
			save[26] = customerMood;
			save[27] = customerWait;
			save[28] = levelNumber;
			save[29] = balance;
			save[30] = lastOrderId;
			save[31] = moodMaxed;
			save[32] = townTourDone;
			save[33] = firstDayHelpSeen;
			save[34] = curMonth;
			save[35] = curDay;
			save[36] = storageLevel;
			save[37] = tipsEarned;
			save[38] = ovenStates[0];
			save[39] = ovenStates[1];
			save[40] = ovenTemps[0];
			save[41] = ovenTemps[1];
			save[42] = ovenTemps[2];
			save[43] = tipsEarned;
			save[44] = extraOvens;
			save[45] = priceBonus;
			save[46] = extraCharge;
			save[47] = adKind;
			save[48] = adRunning;
			save[49] = discountRate;
			save[50] = rivalAdRunning;
			save[51] = rivalCampaignDay;
			save[52] = configK;
			save[53] = newestRecipe;
			save[54] = priceBonus;
			save[55] = marketDayCycle;
			save[56] = stockCount;
			save[57] = rivalFirstAdDone;
			save[58] = attemptsLeft;
			save[59] = maxAttempts;
			save[60] = highScores[0];
			save[61] = highScoreNames[0];
			save[62] = highScores[1];
			save[63] = highScoreNames[1];
			save[64] = ovenType;
			save[65] = orderBonus;
			save[66] = fieldF;
			save[67] = levelBonus;
			save[68] = tipTotal;
			save[69] = tipCount;
			for (int si = 0; si < 4; si++) {
				save[70 + si] = customerIds[si];
			}
			for (int si = 0; si < 17; si++) {
				save[74 + si] = customerNames[si];
			}
			save[91] = curMonth;
			save[92] = curDay;
			save[93] = curYear;
			ResourceLoader.writeRecordInts("pizza.sav", save);
		}
		hasSavedGame = 1;
		saveConfig();
		wipeState = 2;
	}

	// ── nextTick ────────────────────────────────────────────────────────────
	static long nextTick() {
		return tickTotal += 1L;
	}

	// ── incrementTimer ────────────────────────────────────────────────────────────
	// Increment timer for array of index and return current value.
	static long incrementTimer(int idx) {
		seatTicks[idx] += 1L;
		return seatTicks[idx];
	}

}
