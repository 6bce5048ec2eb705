/*
 * Holds the game's shared state as static fields, plus the helpers that work on it: drawing
 * through the shared Graphics, text wrapping and scrolling, number formatting, the config and
 * savegame records, day setup and end-of-day bookkeeping, market share, and the rival's side of
 * the cook-off. A day starts with resetAll or initDay, which build the shuffled arrival order and
 * the step size that updateClock then uses to move dayProgress from 0 up to 62. endDay clears the
 * day's counters, advances the story chapter and calendar, and writes the save record whose slot
 * layout loadSave reads back. Clipping drawing helpers reset the clip to the full screen after
 * drawing.
 */
import java.util.Calendar;
import java.util.Random;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

class GameCanvas2 {
	static byte[][] keypadIngredients;
	static byte[][] recipeToppings;
	static byte[] toppingGroups;
	static byte[] rowKinds;
	static byte[] dropSpotsX;
	static byte[] dropSpotsY;
	static byte[] cheeseSpotsX;
	static byte[] cheeseSpotsY;
	static byte[] spots1X;
	static byte[] spots1Y;
	static byte[] spots4X;
	static byte[] spots4Y;
	static byte[] spots12X;
	static byte[] spots12Y;
	static byte[] spots20X;
	static byte[] spots20Y;
	static byte[] spots5X;
	static byte[] spots5Y;
	static byte[] spots13X;
	static byte[] spots13Y;
	static byte[][] patienceTable;
	static byte[][] rowBasics;
	static byte[] recipeTiers;
	/**
	 * Five entries, one per storyChapter value 0 to 4 as endDay assigns it.
	 */
	static byte[] kindLevelRows;
	static byte[] introSpeakers;
	static byte[][] storySpeakers;
	static byte[][] sceneSpeakers;
	static byte[] sizeTable;
	static byte[] ratingPieces;
	static byte[] arrivalGaps;
	static int[] levelColors;
	static int[] levelThresholds;
	static int[] pizzaCosts;
	static int[] grocerPrices;
	static int[] levelUpScores;
	static int[] premisesPrices;
	static int[] salePrices;
	static int[] adPrices;
	/**
	 * Indexed by storageLevel: loadSave reads storageLimits[storageLevel] and resetNewGame reads
	 * entry 0 to set storageLimit.
	 */
	static int[] storageLimits;
	static int[] priceList;
	static int[] townNodes;
	static int adCellWidth = 26;
	static int adCellHeight = 40;
	static int adCellGap = 3;
	static int adRowTop = 25;
	static int panelWidth = 145;
	static int margin = 3;
	static int dateBoxWidth = 27;
	static int moneyBoxWidth = 70;
	static int layoutWidth;
	static int dateBoxRight;
	/**
	 * Chained assignments centre a strip of a date box and a money box around zero. layoutWidth =
	 * 9*3 + 27 + 70 = 124. dateBoxRight = -124/2 + 2*3 + 27 = -29. moneyBoxRight = -29 + 5*3 + 70
	 * = 56.
	 */
	static int moneyBoxRight = (dateBoxRight = -(layoutWidth = 9 * margin + dateBoxWidth + moneyBoxWidth) / 2 + 2 * margin + dateBoxWidth) + 5 * margin + moneyBoxWidth;
	static Graphics gfx;
	static String moreGamesUrl;
	static boolean showPublisherLogo = true;
	static boolean cheatMode = false;
	/**
	 * setupSpriteIds fills these id tables for each screen, and draw code then looks the images up
	 * by these ids.
	 */
	static int[] portraitIds = new int[2];
	static int[] diningImageIds = new int[7];
	static int[] kitchenImageIds = new int[5];
	static int[] ovenImageIds = new int[4];
	static int[] extraIds = new int[7];
	static int[] miniGameImageIds = new int[19];
	/**
	 * Five text id bases, matching the five storyChapter values 0 to 4 that endDay assigns.
	 */
	static final int[] chapterTextBases = {86, 198, 294, 381, 473};
	static byte[] floorTileMap;
	static byte[] storyTextStarts;
	static byte[] storyFlags;
	static byte[] storyPlaces;
	static byte[] storyPortraits;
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
	static boolean blinkOn;
	static int frameCount;
	static boolean keyLocked;
	static int keyCode;
	static byte[] gridFloor;
	static String[] textLines;
	static int screenState;
	static int prevScreen;
	static int targetScreen;
	static int roomView;
	static int toppingStation;
	static boolean freePlay;
	static int cash;
	static int freePlayScore;
	static int pendingStarBonus;
	static int freePlayLevel;
	static int saleValue;
	static int levelIndex;
	static int startMode;
	static int dailyOrders;
	static int dayIncome;
	static int orderCount;
	/**
	 * Per-item counters sized 20; the sales arrays below are sized 18, and endDay clears all 18
	 * sales entries.
	 */
	static byte[] wasteCounts = new byte[20];
	static int[] wasteCosts = new int[20];
	static int wasteCostTotal;
	static byte[] salesCounts = new byte[18];
	static int[] salesIncome = new int[18];
	static int salesCostTotal;
	static int[] salesCosts = new int[18];
	static int pointsEarned;
	private static int shareChange;
	static int marketShare;
	static int rivalShare;
	/**
	 * Eleven ingredient amounts. computeStockTotal sums them, and they occupy save slots 0 to 10.
	 */
	static int[] ingredientStock = new int[11];
	/**
	 * Six variant levels, each 0, 1 or 2 as written by setVariantsUpTo and unlockVariant. They are
	 * stored in save slots 11 to 16.
	 */
	static int[] pizzaVariants = new int[6];
	/**
	 * beginCookOff copies pizzaVariants here before clearing them for the cook-off.
	 */
	static int[] savedPizzaVariants = new int[6];
	static int dayNumber;
	static int popupCode;
	static int storyChapter;
	static int recipesKnown;
	static int savedRecipesKnown;
	/**
	 * Derived from recipesKnown rather than saved: below 4 gives 3, 4 to 6 gives 4, 7 to 10 gives
	 * 5, and anything higher gives 6. buildSequence mode 0 spreads the day's pizzas over this many
	 * kinds.
	 */
	private static int pizzaKindCount;
	private static int guestKindCount;
	static int guestsPerDay;
	static int starRating;
	static int ratingPoints;
	static int decorLevel;
	static int musicLevel;
	/**
	 * clockStart and clockNow come from nextTick, so they count calls rather than milliseconds.
	 */
	static long clockStart;
	static long clockNow;
	static int tickCount;
	static boolean timerStarted;
	static int dayStage;
	static boolean dayClosed;
	static int guestsFinished;
	static int guestsArrived;
	static int pizzeriaLevel;
	static int levelPercent;
	static int levelProgress;
	/**
	 * Six entries each for the seat-indexed guest arrays, and three for the oven and tray arrays
	 * below.
	 */
	static byte[] guestKinds = new byte[6];
	static byte[] ovenPizzas = new byte[3];
	static byte[] ovenPoints = new byte[3];
	static byte[] trayPoints = new byte[3];
	static int ovenCount;
	static byte[] stationPizzas = new byte[6];
	static byte[] guestSides = new byte[6];
	static boolean firstGuestSeated;
	static int storageLimit;
	static int storageLevel;
	static byte[] trayPizzas = new byte[3];
	static boolean[] pizzaReady = new boolean[3];
	static int premisesLevel;
	static int playerX;
	static int playerY;
	static int[] tablePosX = new int[6];
	static int[] tablePosY = new int[6];
	static int[] trayPosX = new int[3];
	static int trayPosY;
	static int nextGuestTick;
	static int guestInterval;
	static int nextCellTile;
	static int playerCol;
	static int playerRow;
	static int stepPhase;
	static int walkDir;
	static int standFrame;
	static int walkFrame;
	static int walkTicks;
	static int stepDx;
	static int stepDy;
	static int nextCellTurn;
	static int cellTurn;
	static boolean canStep;
	static boolean walkingHome;
	static int pickedTray;
	static int filledTray;
	static int walkTarget;
	static byte[] guestSeated = new byte[6];
	static boolean[] bubbleShown = new boolean[6];
	static int[] guestOrders = new int[6];
	static boolean[] seatTaken = new boolean[6];
	static boolean[] trayCarried = new boolean[3];
	static boolean carryingPizza;
	static boolean[] pizzaServed = new boolean[6];
	static boolean[] trayBurnt = new boolean[3];
	static int[] stationPosX = new int[6];
	static int[] doughRowY = new int[2];
	static int[] ovenPosX = new int[3];
	static int ovenRowY;
	static byte[] slotStages = new byte[6];
	static int extraDoughTable;
	static byte[] slotKneads = new byte[6];
	static int[] stationRowY = new int[2];
	static byte[] slotFilled = new byte[6];
	static byte[] slotRiseGrades = new byte[6];
	static int[] slotRiseLevels = new int[6];
	static byte[] slotRiseSteps = new byte[6];
	static byte[] slotResultFrames = new byte[6];
	static byte[] slotAnimFrames = new byte[6];
	static byte[] slotRiseStopped = new byte[6];
	static boolean[] slotResultFx = new boolean[6];
	static int prooferOwned;
	static int pizzaX;
	static int pizzaY;
	static int deliveryState;
	static int pickPanelShift;
	static int pizzaPickStep;
	static int pickBarDelta;
	static int toppingPhase;
	static int pickPanelRows;
	static int recipeId;
	static byte[] keyToppings;
	static byte[] toppingSequence;
	static int sequenceScroll;
	static int sequenceX;
	static int crustDropState;
	static int toppingIndex;
	static boolean[] toppingInWindow = new boolean[9];
	static byte[] toppingResults = new byte[9];
	static byte[] toppingDropStates = new byte[10];
	static byte[] previewDropStates = new byte[10];
	static int toppingsBelowFrom;
	static int toppingsAboveFrom;
	static boolean toppingsBelowLatched;
	static boolean toppingsAboveLatched;
	static int gradeAnimStep;
	/**
	 * Four entries, zeroed by resetCookState.
	 */
	private static byte[] keyBuffer = new byte[4];
	static byte toppingHitCount;
	static byte toppingGrade;
	static byte[] slotPoints = new byte[6];
	static byte[][] slotRecipes = new byte[6][];
	static byte[][] slotToppings = new byte[6][9];
	static byte bakeTickRate;
	static int burnGrace;
	static byte[] ovenModels = new byte[3];
	static byte[] ovenOwned = new byte[3];
	static boolean[] ovenSelected = new boolean[3];
	static boolean[] ovenLoaded = new boolean[3];
	static byte[] ovenPhases = new byte[3];
	static byte[] ovenPhaseSteps = new byte[3];
	static byte[] ovenPizzaY = new byte[3];
	static byte[] ovenSourceSlots = new byte[3];
	static int[] ovenBakeLevels = new int[3];
	static int[] ovenBakeTicks = new int[3];
	static int[] ovenDoneSteps = new int[3];
	static int[] ovenDoneTicks = new int[3];
	static boolean[] ovenBaking = new boolean[3];
	static byte[] ovenRiseGrades = new byte[3];
	static byte[] ovenDoorStates = new byte[3];
	static byte[] ovenPizzaKinds = new byte[3];
	static byte[] ovenPizzaSizes = new byte[3];
	static byte[][] ovenRecipes = new byte[3][];
	static byte[][] ovenToppings = new byte[3][9];
	static byte[] trayVerdicts = new byte[3];
	static boolean trashOpen;
	static int discardStage;
	static int discardLane;
	static boolean[] laneDiscarded = new boolean[3];
	static int trashPopStep;
	static int trashBounceStep;
	static int discardKneads;
	static int discardQuality;
	static int discardSlot;
	static boolean smallHitGlow;
	static int trashBounceY;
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
	static byte[] upgradesOwned = new byte[17];
	static byte[] premisesOwned = new byte[4];
	static int grocerCost;
	static int grocerStep = 1;
	static int grocerUnits;
	static int priceFactor = 1;
	static int[] grocerQty = new int[11];
	static int shakeY;
	static int stockTotal;
	static int resultTicks;
	static boolean eventActive;
	static byte eventKind;
	static int miniGameKind;
	static boolean catcherHelpSeen;
	static int extraCount;
	static byte[] extraCounts = new byte[3];
	static byte[] extraCounts2 = new byte[3];
	static int[] fallY = new int[3];
	static boolean[] laneArmed = new boolean[3];
	static int firstColumn;
	static int secondColumn;
	static int thirdColumn;
	static boolean secondStarted;
	static boolean bonusReady;
	static int currentStation;
	static int comboTimer;
	static int lossTimer;
	static int catchPhase;
	static boolean[] lossFlags = new boolean[3];
	static int catcherColumn;
	static int caughtSymbol;
	static boolean lossOn;
	static int missCount;
	static int penaltyTotal;
	static byte[][] columnStacks = new byte[3][5];
	static byte[] rewardKinds = new byte[3];
	static boolean rewardShown;
	static byte[] rewardCounts = new byte[3];
	static int dropFrame;
	static byte[] eventCounts = new byte[6];
	static byte[] fullSteps = new byte[3];
	static boolean[] eventFlags = new boolean[3];
	static int eventTimer;
	static int rivalPizzaTicks;
	static int eventDuration;
	/**
	 * 30-entry order list for the player's cook-off; beginCookOff takes it from buildSequence(1).
	 */
	static byte[] cookOffOrders;
	/**
	 * 30-entry order list for the rival, shuffled separately from cookOffOrders. updateRivalCook
	 * picks each next delay from it.
	 */
	private static byte[] rivalOrders;
	static int shareTarget;
	static boolean ordersOpen;
	static int stockX;
	static int stockY;
	static boolean stockSoldOut;
	static boolean inputLocked;
	static boolean shareChartOpen;
	static boolean resultsApplied;
	static boolean upgradeShown;
	static int currentKind;
	static int upcomingKind;
	private static int rivalPizzaDelay;
	static byte[] arrivalKinds;
	static int dayProfit;
	/**
	 * saveConfig writes soundLevel to config slot 0. Slot 1 keeps the last non-zero level so a
	 * muted setting can be restored.
	 */
	static int soundLevel = 3;
	static int lastSoundLevel = 3;
	static int speedSetting = 0;
	/**
	 * -1 means no language is stored yet. setLanguage writes this field only when it is given a
	 * non-negative index.
	 */
	static int languageIndex = -1;
	static int hasSavedGame = 0;
	static int freePlayUnlocked = 0;
	static int introScene;
	/**
	 * Entry 0 is set to cash by endDay and stored through saveConfig.
	 */
	static int[] recordScores = new int[2];
	static int firstDayHelpSeen;
	static boolean variantScript;
	static boolean marketDayReady;
	static int marketDayCycle;
	static int rivalCampaignDay;
	private static int configK;
	static int[] taskDueMonths = new int[2];
	static int[] taskDueDays = new int[2];
	static int firstTask = 60;
	static int taskCount;
	static int adStartDay;
	static int rivalAdStartDay;
	static int portraitSlide;
	static int adKind;
	static int rivalAdKind;
	static int adRunning;
	static int rivalAdRunning;
	static int rivalFirstAdDone;
	static int orderBonus;
	static int extraOvens;
	static boolean basicsRow;
	static int[] basicNeeds = new int[5];
	static int[] rankDays = new int[5];
	static int[] basicQty = new int[5];
	static int priceBonus;
	static int[] bakePenalties = new int[18];
	static int recipeCursor;
	static int newestRecipe;
	static boolean recipeNotice;
	static int ovenType;
	static int[] orderPenalties = new int[6];
	static int[] ovenPenalties = new int[3];
	static int[] trayPenalties = new int[3];
	static int levelMaxed;
	static boolean levelRaised;
	static int fieldF;
	static int speakerSide;
	static int dialogOn;
	static int campaignBoost;
	static byte dialogStep;
	static int townTourDone;
	static byte[] townMap;
	static byte[] gridTurns;
	static byte[] gridTables;
	static byte[] gridGuests;
	static byte[] gridStations;
	static int dayGrade;
	static int shareTenths;
	static int rivalShareTenths;
	/**
	 * Per-seat waiting timers. resetWaitTimers clears them all for one seat, and initDay does so
	 * for every seat.
	 */
	static long[] waitStartTicks = new long[6];
	static long[] waitNowTicks = new long[6];
	static int[] waitSteps = new int[6];
	static int[] waitSavedTicks = new int[6];
	static boolean[] waitStarted = new boolean[6];
	static boolean[] customerImpatient = new boolean[6];
	static int[] patienceLimits = new int[6];
	static int patienceBonus;
	static int[] waitTicks = new int[6];
	static byte[] customerPhases = new byte[6];
	static byte[] bubbleFrames = new byte[6];
	/**
	 * initDay fills both arrays with 60 for every seat, with orderListCount 0.
	 */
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
	static int splashTicks;
	static int splashImage;
	static int effectFrame;
	/**
	 * Up to 31 day grades. addPoints scores code 1 as 100, 10 as 80 and 20 as 20; any other value,
	 * including 0, scores nothing.
	 */
	static byte[] grades = new byte[31];
	static byte gradeCount;
	static boolean outOfStock;
	static boolean stockOutRaised;
	/**
	 * clockTicks is the raw count in updateClock. stepTicks, stepTenths, tenthsSum and extraTick
	 * split the day into 62 dayProgress steps whose lengths average ticks/62.
	 */
	static int clockTicks;
	private static int stepTicks;
	private static int tenthsSum;
	private static int extraTick;
	private static int stepTenths;
	static int progressTicks;
	static long[] seatTicks = new long[6];
	private static long tickTotal;
	static int beatTarget = -1;
	static int beatOffset;
	static boolean beatHit;
	static int grocerDigit;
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
	/**
	 * Thirty rival grades, using the same 1/10/20 codes as grades and filled by updateRivalCook.
	 */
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
	static boolean ratingPenalized;
	static int beatX;
	static int wipeState;
	static int cookOffStage;
	static int nameTagTimer;
	static int nameTagShift;
	static int nameTagWidth;
	static int selectedItem = -1;
	static int softKeyLeft = -1;
	static int softKeyRight = -1;
	static boolean selectionVisible = true;
	static int softKeyCenter = -1;
	static int musicRequest = -1;
	static boolean musicLoop = false;
	static int musicTrack = -1;
	static boolean savedMusicLoop = false;
	static int savedMusicTrack;
	/**
	 * Lines of the last message wrapped by showMessage; messageLineCount says how many of them are
	 * valid.
	 */
	static String[] messageLines = new String[100];
	static int messageLineCount;
	static int messageScroll;
	static int upperTablesY;
	static int lowerTablesY;
	static int levelBarWidth;
	static int levelBarX;
	static int diningTop;
	static int shopTop;
	static final short[] mapPoints = {171, 35, 132, 35, 192, 62, 51, 93, 228, 72, 269, 94, 34, 172, 111, 260, 151, 242, 233,
			262, 272, 242, 331, 192, 183, 235, 221, 239, 206, 257, 188, 273, 216, 289, 75, 177, 278, 134, 298, 188, 57,
			147, 97, 232, 149, 115, 139, 91, 75, 215, 132, 242, 72, 252, 90, 88, 167, 94, 55, 237, 37, 212, 30, 132,
			115, 79, 162, 74, 62, 235, 99, 226, 318, 246, 301, 162, 235, 109, 312, 119, 335, 146, 252, 249, 297, 227,
			330, 173};
	static int townOriginX = -70;
	static int townOriginY = -29;
	static int townPlace;
	static final int[] adSignOffsets = {-8, -41, -9, -45, -12, -38, -8, -33};
	static int pausedTick;
	static boolean delayActive;
	static int confirmPrompt;
	static int helpTopic;
	static int menuEntryCount;
	static int[] menuEntries = new int[10];
	static int menuEntryIndex;
	static boolean pauseShown = false;
	static boolean countH;
	static int notebookPage;
	static int wipeStep;
	static int resultsRedrawStep;
	static int nextPhase;
	static int sceneDelay;
	static int presetStage;
	static int autoPlay;
	static int pauseState;
	static BitmapFont fontDark;
	static BitmapFont fontLight;
	static BitmapFont fontHeader;
	static BitmapFont fontMenu;
	static BitmapFont fontSoftKeys;
	/**
	 * Per-slot scroll state for drawScrollingText, covering 15 slots: the text id currently shown,
	 * pixel offset, pause countdown and direction (+1 or -1).
	 */
	private static int[] scrollTextIds = new int[15];
	private static int[] scrollOffsets = new int[15];
	private static int[] scrollDelays = new int[15];
	private static int[] scrollDirs = new int[15];
	static int bufferLineCount;
	/**
	 * Up to 50 wrapped lines from wrapMessage; bufferLineCount says how many are valid.
	 */
	static String[] messageBuffer = new String[50];
	/**
	 * Reused by every formatNumber call, which clears it first.
	 */
	private static StringBuffer textBuilder = new StringBuffer(20);
	/**
	 * Eight bytes per icon, of which the draw code reads six: source x, source y, width, height,
	 * and x and y draw offsets into the sheet image 267.
	 */
	static byte[] iconTable;
	static byte[] shuffledKinds;
	/**
	 * Five rows of four values, one row per result band in applyDayResult. The first three values
	 * are share changes for a low, middle and high own share; the fourth is the day grade. For
	 * example, percent 85 gives row 8; with marketShare 350 the change is -7 and the grade 80.
	 */
	private static byte[] shareChangeTable = {-15, -17, -19, 60, -10, -12, -14, 70, -5, -7, -8, 80, 14, 13, 10, 90, 23, 24, 20, 100};
	/**
	 * Two languages. setLanguage clamps its index to this length and loads string table 296 plus
	 * the index.
	 */
	static final int[] languageTextIds = {854, 853};
	static final String[] languageCodes = {"EN", "DE"};

	// ── setupSpriteIds ──────────────────────────────────────────────────────
	// Fill the image id tables used by a screen.
	static void setupSpriteIds(int screen, int premises, int ovenModel) {
		// Writes consecutive runs of image ids from a fixed base into the id tables for the given
		// screen. Any exception is caught and leaves the tables as they were at that point. Screen
		// 4 and unlisted screens change nothing.
		try {
			switch (screen) {
				case 3:
					for (int i = 0; i < diningImageIds.length; i++) {
						diningImageIds[i] = i + 128;
					}
					kitchenImageIds[4] = 47;
					portraitIds[1] = 7;
					return;
				case 4:
					return;
				case 5:
					// Premises picks the dining ids and kitchen slot 4. Cases 1 to 3 overwrite
					// only the first six or three dining ids, so later slots keep whatever was
					// written before.
					switch (premises) {
						case 0:
							for (int i = 0; i < diningImageIds.length; i++) {
								diningImageIds[i] = i + 128;
							}
							kitchenImageIds[4] = 47;
							break;
						case 1:
							for (int i = 0; i < 6; i++) {
								diningImageIds[i] = i + 135;
							}
							kitchenImageIds[4] = 48;
							break;
						case 2:
							for (int i = 0; i < 3; i++) {
								diningImageIds[i] = i + 141;
							}
							kitchenImageIds[4] = 49;
							break;
						case 3:
							for (int i = 0; i < 3; i++) {
								diningImageIds[i] = i + 144;
							}
							kitchenImageIds[4] = 50;
							break;
						case 4:
							for (int i = 0; i < 7; i++) {
								diningImageIds[i] = i + 147;
							}
							kitchenImageIds[4] = 51;
							break;
						default:
							break;
					}
					// Oven model picks kitchen slots 1 and 3. Model 2 also sets all four oven ids
					// by hand, while lower models take the run from 73 below and return early.
					switch (ovenModel) {
						case 0:
							kitchenImageIds[1] = 44;
							kitchenImageIds[3] = 46;
							break;
						case 1:
							kitchenImageIds[1] = 53;
							kitchenImageIds[3] = 52;
							break;
						case 2:
							kitchenImageIds[1] = 55;
							kitchenImageIds[3] = 54;
							ovenImageIds[0] = 58;
							ovenImageIds[1] = 59;
							ovenImageIds[2] = 57;
							ovenImageIds[3] = 56;
							break;
						default:
							break;
					}
					kitchenImageIds[0] = 43;
					kitchenImageIds[2] = 45;
					if (ovenModel < 2) {
						for (int i = 0; i < ovenImageIds.length; i++) {
							ovenImageIds[i] = i + 73;
						}
						return;
					}
					break;
				case 8:
					// Screen 8 resets all kitchen and oven ids to their base runs, whatever the
					// premises and oven model.
					for (int i = 0; i < kitchenImageIds.length; i++) {
						kitchenImageIds[i] = i + 43;
					}
					for (int i = 0; i < ovenImageIds.length; i++) {
						ovenImageIds[i] = i + 73;
					}
					portraitIds[1] = 8;
					return;
				case 61:
					for (int i = 0; i < 7; i++) {
						miniGameImageIds[i] = i + 103;
					}
					return;
				case 62:
					// Fills slots 0 to 14 from id 110, then slots 15 and 17 with ids from the same
					// run screen 61 uses (103 to 109). Slots 16 and 18 are left unchanged.
					for (int i = 0; i < 15; i++) {
						miniGameImageIds[i] = i + 110;
					}
					miniGameImageIds[15] = 105;
					miniGameImageIds[17] = 106;
					return;
				case 65:
					portraitIds[1] = 7;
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

	// ── resetServiceState ──────────────────────────────────────────────────────
	static void resetServiceState() {
		// Clears the day's guest counters, the fill, stage and knead values of all six dough
		// slots, and the load and ready flags of all three ovens. Rise and animation values stay
		// as they were; resetStation clears those.
		firstGuestSeated = false;
		dayClosed = false;
		guestsFinished = 0;
		guestsArrived = 0;
		for (int i = 0; i < slotFilled.length; i++) {
			slotFilled[i] = 0;
			slotStages[i] = 0;
			slotKneads[i] = 0;
		}
		for (int i = 0; i < ovenLoaded.length; i++) {
			ovenLoaded[i] = false;
			pizzaReady[i] = false;
		}
	}

	// ── updateClock ──────────────────────────────────────────────────────────
	static void updateClock() {
		// The first call fixes clockStart, so clockTicks counts updateClock calls from then on,
		// plus pausedTick. It grows by one per call as long as nothing else calls nextTick.
		if (!timerStarted) {
			clockStart = nextTick();
			timerStarted = true;
		}
		clockNow = nextTick();
		clockTicks = (int) (clockNow - clockStart) + pausedTick;
		// Only every eighth clockTicks value is a game tick. All other calls leave tickCount and
		// dayProgress alone.
		if (clockTicks % 8 == 0) {
			tickCount++;
			progressTicks++;
			// A step lasts stepTicks ticks, plus one when the tenths accumulator has carried past
			// 10. With guestInterval 25 and 7 guests, initDay gives stepTicks 2 and stepTenths 9,
			// and tenthsSum starts at 9. After the first step the sum reaches 18, so extraTick
			// becomes 1 and the sum 8. The next step therefore takes 3 ticks, which keeps the
			// average near 2.9.
			if (progressTicks == stepTicks + extraTick) {
				progressTicks = 0;
				dayProgress++;
				tenthsSum += stepTenths;
				if (extraTick > 0) {
					extraTick = 0;
				}
				if (tenthsSum >= 10) {
					extraTick = 1;
					tenthsSum %= 10;
				}
				// 62 is the number of steps initDay divided the day into, so progress cannot pass
				// the end of the day.
				if (dayProgress > 62) {
					dayProgress = 62;
				}
			}
		}
	}

	// ── drawScrollingText ──────────────────────────────────────────────────
	// Draws a text in a box of the given width; a text wider than the box scrolls.
	// Each scrollSlot keeps its own scroll state, restarted when a new textId is shown there.
	// Returns the remaining scroll distance.
	// flags: 1 = center if it fits, 2 = stop at the end, 4 = scroll back and forth,
	// 0x10 = center vertically, 0x20 = reset and draw unscrolled.
	static int drawScrollingText(BitmapFont txtFont, int txtX, int txtY, int width, int textId, String text, int scrollSlot, int flags) {
		// textId also identifies the text for the slot's scroll state, so even a caller that
		// passes the text directly must give a stable id.
		if (text == null) {
			text = ResourceLoader.getString(textId);
		}
		int textWidth = txtFont.measureText(text);
		// A new id restarts the scroll: the offset begins at the box width, so the text starts at
		// the box's left edge, and five pause calls come before any movement.
		if (scrollTextIds[scrollSlot] != textId) {
			scrollTextIds[scrollSlot] = textId;
			scrollOffsets[scrollSlot] = width;
			scrollDelays[scrollSlot] = 5;
			scrollDirs[scrollSlot] = 1;
		} else if (scrollDelays[scrollSlot]-- < 0) {
			scrollOffsets[scrollSlot] += scrollDirs[scrollSlot] * 3;
			if (scrollDirs[scrollSlot] == 1) {
				// With neither flag 2 nor flag 4, the offset keeps growing and the modulo in the
				// draw call wraps the text around.
				if (scrollOffsets[scrollSlot] > textWidth) {
					if ((flags & 2) != 0) {
						scrollOffsets[scrollSlot] = textWidth;
					} else if ((flags & 4) != 0) {
						scrollOffsets[scrollSlot] = textWidth;
						scrollDelays[scrollSlot] = 5;
						scrollDirs[scrollSlot] = -1;
					}
				}
			} else if (scrollOffsets[scrollSlot] < width) {
				scrollOffsets[scrollSlot] = width;
				scrollDelays[scrollSlot] = 5;
				scrollDirs[scrollSlot] = 1;
			}
		}
		if ((flags & 0x10) != 0) {
			txtY -= txtFont.getLineHeight() / 2;
		}
		if (textWidth > width) {
			gfx.setClip(txtX, txtY, width, txtFont.getLineHeight());
			if ((flags & 0x20) != 0) {
				scrollDelays[scrollSlot] = 5;
				scrollOffsets[scrollSlot] = width;
				txtFont.drawText(text, txtX, txtY, 0, -1);
			} else {
				// Example with width 50 and textWidth 80: offset 50 puts the text at txtX, and
				// offset 129 puts it 79 pixels left of the box, almost gone. Offset 130 wraps to 0
				// and places the text at txtX + 50, entering from the right.
				txtFont.drawText(text, txtX + width - scrollOffsets[scrollSlot] % (width + textWidth), txtY, 0, -1);
			}
		} else {
			if ((flags & 1) != 0) {
				txtX += (width - textWidth) / 2;
			}
			txtFont.drawTextAligned(text, txtX, txtY, Graphics.LEFT);
		}
		// Positive while part of the text is still to scroll into view; zero or negative once its
		// end has been reached. A text that fits gives textWidth - width at the start, which is
		// not above zero.
		return textWidth - scrollOffsets[scrollSlot];
	}

	// ── wrapText ────────────────────────────────────────────────────────────
	// Splits text into lines for display.
	// Word-wrap based on pixel width; '|' forces a line break.
	static int wrapText(String text, BitmapFont font, int maxWidth, String[] lines) {
		// Greedy word wrap. Each pass skips leading spaces, measures characters until the width is
		// exceeded, the text ends or '|' appears, and then cuts at the last space run or inside
		// the word.
		int maxIndex = text.length();
		int i = 0;
		int posX = 0;
		char presChar = 0;
		int lineCount = 0;
		while (i < maxIndex && lineCount < lines.length) {
			// Leading spaces of each line are dropped, including the space a previous line was cut
			// at.
			while (i < maxIndex && (presChar = text.charAt(i)) == ' ') {
				i++;
			}
			int tempX = 0;
			int posStart = i;
			boolean wSpace = true;
			// The width test comes before the next character is added, so the scan ends one
			// character past the fit. posX marks the first space of the latest run of spaces,
			// keeping trailing spaces out of the line.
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
			// On overflow, the line breaks at the latest space if it lies after the line start.
			// Otherwise the word is cut and the character that overflowed moves to the next line.
			// posX may still hold the previous line's value, but that is never above posStart, so
			// it falls to the cut case.
			if (tempX > maxWidth) {
				if (posX <= posStart) {
					posX = --i;
				}
				i = posX;
			} else {
				posX = i++;
			}
			// Empty lines are kept only when forced by '|'. Example: "ab|cd" with a wide limit
			// gives "ab" and "cd" and returns 2. Text beyond lines.length lines is dropped.
			if (posX > posStart || presChar == '|') {
				lines[lineCount++] = text.substring(posStart, posX);
			}
		}
		return lineCount;
	}

	// ── resetTextScrolls ────────────────────────────────────────────────────────
	static void resetTextScrolls() {
		// -1 makes the next drawScrollingText call in each slot restart its scroll, unless that
		// call also passes -1 as its id.
		for (int x = 0; x < 15; x++) {
			scrollTextIds[x] = -1;
		}
	}

	// ── wrapMessage ──────────────────────────────────────────────────────────
	// Wrap a string into the message buffer.
	static void wrapMessage(String text, int maxWidth) {
		// All 50 entries are cleared so no lines from a longer earlier message remain after
		// bufferLineCount.
		for (int w = 0; w < messageBuffer.length; w++) {
			messageBuffer[w] = null;
		}
		bufferLineCount = wrapText(text, fontLight, maxWidth, messageBuffer);
	}

	// ── loadTextLine ────────────────────────────────────────────────────────
	// Load a text by id and wrap it to the given width.
	static void loadTextLine(int textId, int maxWidth) {
		// textLines keeps the single unwrapped text, while messageBuffer receives its wrapped
		// lines in the light font.
		textLines = new String[1];
		textLines[0] = ResourceLoader.getString(textId);
		wrapMessage(textLines[0], maxWidth);
	}

	// ── loadTextLines ───────────────────────────────────────────────────────
	// Load total consecutive texts starting at textId.
	static void loadTextLines(int textId, int maxWidth, int total) {
		try {
			// Loads total consecutive ids into an array one longer than total, leaving a null last
			// entry. The texts are not wrapped here. An exception is caught and leaves the texts
			// loaded so far.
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
	static void drawFramedRect(int x, int y, int width, int height, int arcWidth, int arcHeight, int outlineColor, int fillColor) {
		// Paints an outer rounded rect in outlineColor and an inner one inset by one pixel, giving
		// a 1-pixel border. The rounding is fixed at 5 for both shapes.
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
		// Builds the digits right to left, inserting '.' before every fourth digit. 1234567 gives
		// "1.234.567", and 0 gives "0" because the loop body runs once.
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
		// Icons come from sheet image 267; nothing is drawn if it is not loaded.
		byte[] gfxData = GameCanvas2.iconTable;
		Image curImg = ImageCache.getImage(267);
		if (curImg != null) {
			// Eight table bytes per icon: icon 2 starts at byte 16.
			iconNr <<= 3;
			x = x + gfxData[iconNr + 4];
			y = y + gfxData[iconNr + 5];
			// Clips to the icon's width and height so only that cell of the sheet shows, then
			// draws the sheet shifted by the cell's source position.
			gfx.setClip(x, y, gfxData[iconNr + 2], gfxData[iconNr + 3]);
			gfx.drawImage(curImg, x - gfxData[iconNr + 0], y - gfxData[iconNr + 1], Graphics.TOP | Graphics.LEFT);
			gfx.setClip(0, 0, screenWidth, screenHeight);
		}
	}

	// ── drawIconSwapped ──────────────────────────────────────────────────
	static void drawIconSwapped(int x, int y, int iconNr) {
		// Same as drawIconAt with the icon number given last.
		drawIconAt(iconNr, x, y);
	}

	// ── drawIconAnchored ────────────────────────────────────────────────────
	// Draw an icon aligned at a location.
	static void drawIconAnchored(int iconNr, int x, int y, int anchor) {
		byte[] gfxData = GameCanvas2.iconTable;
		Image curImg = ImageCache.getImage(267);
		if (curImg != null) {
			iconNr <<= 3;
			x = x + gfxData[iconNr + 4];
			y = y + gfxData[iconNr + 5];
			// The anchor only moves the position by the icon's width or height. HCENTER takes
			// precedence over RIGHT, and VCENTER over BOTTOM.
			if ((anchor & Graphics.HCENTER) != 0) {
				x -= gfxData[iconNr + 2] / 2;
			} else if ((anchor & Graphics.RIGHT) != 0) {
				x -= gfxData[iconNr + 2];
			}
			if ((anchor & Graphics.VCENTER) != 0) {
				y -= gfxData[iconNr + 3] / 2;
			} else if ((anchor & Graphics.BOTTOM) != 0) {
				y -= gfxData[iconNr + 3];
			}
			gfx.setClip(x, y, gfxData[iconNr + 2], gfxData[iconNr + 3]);
			gfx.drawImage(curImg, x - gfxData[iconNr + 0], y - gfxData[iconNr + 1], Graphics.TOP | Graphics.LEFT);
			gfx.setClip(0, 0, screenWidth, screenHeight);
		}
	}

	// ── drawTiledBackground ───────────────────────────────────────────────────
	static void drawTiledBackground(int imageId, int left, int top, int width, int height) {
		// Tiles image 127 from the screen origin across width by height, clipped to that area,
		// then restores the full-screen clip.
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

	// ── drawImageAnchored ────────────────────────────────────────────────────
	// Draw an image with the given anchor.
	static void drawImageAnchored(int x, int y, int imageId, int anchor) {
		Image curImg = ImageCache.getImage(imageId);
		if (curImg != null) {
			gfx.drawImage(curImg, x, y, anchor);
		}
	}

	// ── drawImageRegion ────────────────────────────────────────────────────
	// Draw a clipped part of an image.
	static void drawImageRegion(int gfxX, int gfxY, int gfxId, int offsetX, int offsetY, int width, int height) {
		Image gfxImg = ImageCache.getImage(gfxId);
		if (gfxImg != null) {
			// Shows the width by height part of the image that starts at offsetX, offsetY in the
			// source, placed at gfxX, gfxY.
			gfx.setClip(gfxX, gfxY, width, height);
			gfx.drawImage(gfxImg, gfxX - offsetX, gfxY - offsetY, Graphics.TOP | Graphics.LEFT);
			gfx.setClip(0, 0, screenWidth, screenHeight);
		}
	}

	// ── drawDigitSprite ─────────────────────────────────────────────────────────
	// Draws one digit from a horizontal image strip.
	private static void drawDigitSprite(int x, int y, int imageId, int digit, int digitWidth, int digitHeight) {
		Image gfxImg = ImageCache.getImage(imageId);
		if (gfxImg != null) {
			// The strip holds equal-width digits side by side, and shifting left by digit times
			// the width brings the wanted one under the clip. Above the screen top the clip starts
			// at 0 and shrinks: y -3 with height 10 gives a clip from 0 of height 7.
			gfx.setClip(x, y < 0 ? 0 : y, digitWidth, digitHeight + (y < 0 ? y : 0));
			gfx.drawImage(gfxImg, x - digitWidth * digit, y, Graphics.TOP | Graphics.LEFT);
			gfx.setClip(0, 0, screenWidth, screenHeight);
		}
	}

	// ── drawWaiterFrame ────────────────────────────────────────────────────────────
	static void drawWaiterFrame(int x, int y, int gfxId, int offsetX, int offsetY, int width, int height) {
		// Always uses image 22 and shows a 19 by 35 window whose bottom edge is at y.
		// Bottom-anchoring at y plus (height - 35) puts the image's top rows in that window, and
		// offsetX picks the horizontal frame.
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
		// Same top-edge clamping as drawDigitSprite, but on a caller-supplied Graphics, which may
		// be the back buffer rather than gfx.
		graphics.setClip(x, y < 0 ? 0 : y, width, height + (y < 0 ? y : 0));
		graphics.drawImage(image, x - offsetX, y - offsetY, Graphics.TOP | Graphics.LEFT);
		graphics.setClip(0, 0, screenWidth, screenHeight);
	}

	// ── drawNumber ───────────────────────────────────────────────────────────────
	// Draws a number right-aligned at x, padded with zeros to minDigits digits.
	static void drawNumber(int value, int imageId, int x, int y, int digitWidth, int digitHeight, int overlap, int minDigits) {
		// Digits go right to left from x, each one (digitWidth - overlap) pixels further left than
		// the previous one.
		int divisor = 1;
		// Zero is handled apart because the digit loop would draw nothing; at least one '0' is
		// drawn.
		if (value == 0) {
			if (minDigits == 0) {
				minDigits++;
			}
			for (int i = 0; i < minDigits; i++) {
				drawDigitSprite(x - (i + 1) * (digitWidth - overlap), y, imageId, 0, digitWidth, digitHeight);
			}
		} else {
			int i = 1;
			// Runs while divisor is at most value. For 42 with minDigits 4 it draws 2, then 4, and
			// the padding loop adds two zeros, giving "0042".
			while (divisor < value + 1) {
				drawDigitSprite(x - i * (digitWidth - overlap), y, imageId, value / divisor % 10, digitWidth, digitHeight);
				divisor *= 10;
				i++;
			}
			for (; i <= minDigits; i++) {
				drawDigitSprite(x - i * (digitWidth - overlap), y, imageId, 0, digitWidth, digitHeight);
			}
		}
	}

	// ── drawAmount ───────────────────────────────────────────────────────────────
	static void drawAmount(int value, int imageId, int x, int y, int digitWidth, int digitHeight, int overlap, int format) {
		// Formats 0 and 1 group thousands; formats 2 and 3 treat value as hundredths and draw two
		// decimals. Formats 0 and 2 use a 3-pixel separator, 1 and 3 a 4-pixel one, taken from
		// image 34.
		int gfxSpacer = 4;
		if (format == 0 || format == 2) {
			gfxSpacer = 3;
		}
		if (format > 1) {
			// Example with format 3 and value 1250: "50" is drawn, x moves two cells plus 3 pixels
			// left, separator row 1 is drawn, and then "12" follows. A value under 100 still shows
			// a leading "0".
			int lowPart = value % 100;
			int highPart = value / 100;
			drawNumber(lowPart, imageId, x, y, digitWidth, digitHeight, overlap, 2);
			// The shift binds before the subtraction's result is doubled, so this is (digitWidth -
			// overlap) * 2 + gfxSpacer - 1.
			x -= ((digitWidth - overlap << 1) + (gfxSpacer - 1));
			format -= 2;
			drawImageRegion(x, y + (digitHeight - gfxSpacer), 34, 0, 0 + format * (gfxSpacer - 1), gfxSpacer, gfxSpacer);
			value = highPart;
			drawNumber(value, imageId, x, y, digitWidth, digitHeight, overlap, highPart == 0 ? 1 : 0);
		} else {
			// Example with format 0 and value 1234567: "567" is drawn first, and then the loop
			// draws "234" padded to three digits and a separator, and "1" unpadded after another
			// separator.
			int lastGroup = value % 1000;
			int thousands = value / 1000;
			drawNumber(lastGroup, imageId, x, y, digitWidth, digitHeight, overlap, thousands > 0 ? 3 : 0);
			x -= (digitWidth - overlap) * 3 + (gfxSpacer - 1);
			int adder = format;
			int remainder;
			while (thousands > 0) {
				remainder = thousands % 1000;
				thousands /= 1000;
				drawImageRegion(x, y + (digitHeight - gfxSpacer), 34, 0, 0 + adder * (gfxSpacer - 1), gfxSpacer, gfxSpacer);
				drawNumber(remainder, imageId, x, y, digitWidth, digitHeight, overlap, thousands > 0 ? 3 : 0);
				x -= (digitWidth - overlap) * 3 + (gfxSpacer - 1);
			}
		}
	}

	/**
	 * Only records the request in musicRequest and musicLoop; no sound is started here.
	 */
	static void playSound(int track, boolean loop) {
		musicRequest = track;
		musicLoop = loop;
	}

	// ── stopSound ──────────────────────────────────────────────────────
	static void stopSound() {
		// -2 is the stop request; showMessage also sets it.
		musicRequest = -2;
	}

	// ── randomRange ──────────────────────────────────────────────────────────
	// Random value from min (inclusive) to max (exclusive).
	static int randomRange(int min, int max) {
		// The unsigned shift makes the random value non-negative, so the result lies in [min,
		// max). randomRange(0, 2) returns 0 or 1.
		int random = rng.nextInt() >>> 1;
		return random % (max - min) + min;
	}

	// ── readDate ────────────────────────────────────────────────────────────
	// Set current date.
	static void readDate() {
		Calendar cal = Calendar.getInstance();
		// Calendar fields 2, 5 and 1 are MONTH, DAY_OF_MONTH and YEAR. MONTH counts from 0, hence
		// the +1.
		curMonth = cal.get(2) + 1;
		curDay = cal.get(5);
		curYear = cal.get(1);
	}

	/**
	 * The parameter hides the field. The index is clamped to 0..1 before its string table (296
	 * plus index) is loaded. The field is updated only for a non-negative request, so -1 loads the
	 * first language while keeping -1 stored, and the config is saved either way.
	 */
	static void setLanguage(int languageIndex) {
		int oldID = languageIndex;
		if (languageIndex >= languageTextIds.length) {
			languageIndex = languageTextIds.length - 1;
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
		// Reads eight ints in the order saveConfig writes them. A missing or short record throws
		// inside the try, which keeps the fields read so far and the defaults for the rest.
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
		// When sound is off (0), slot 1 keeps the previous level instead of 0.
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
		// Needs at least 94 ints, the slots endDay writes; otherwise the current state is kept.
		// Slot numbers must stay in step with endDay's save array.
		if (game == null || game.length <= 93) {
			return;
		}
		for (int i = 0; i < ingredientStock.length; i++) {
			ingredientStock[i] = game[i];
		}
		computeStockTotal(false);
		for (int i = 0; i < 6; i++) {
			pizzaVariants[i] = game[i + 11];
		}
		for (int i = 0; i < 3; i++) {
			ovenOwned[i] = (byte) game[i + 17];
		}
		storyChapter = game[20];
		dayNumber = game[21];
		cash = game[22];
		recipesKnown = game[23];
		// Same recipe-count bands as unlockLevelRecipes, since pizzaKindCount is not stored.
		if (recipesKnown < 4) {
			pizzaKindCount = 3;
		} else if (recipesKnown >= 4 && recipesKnown < 7) {
			pizzaKindCount = 4;
		} else if (recipesKnown >= 7 && recipesKnown < 11) {
			pizzaKindCount = 5;
		} else {
			pizzaKindCount = 6;
		}
		starRating = game[24];
		ratingPoints = game[25];
		pizzeriaLevel = game[26];
		levelProgress = game[27];
		premisesLevel = game[28];
		marketShare = game[29];
		// Shares are out of 1000, and the tenths hold the last digit: 355 gives tenths 5 and a
		// rival share of 645.
		shareTenths = marketShare % 10;
		rivalShare = 1000 - marketShare;
		rivalShareTenths = rivalShare % 10;
		prooferOwned = game[30];
		levelMaxed = game[31];
		townTourDone = game[32];
		firstDayHelpSeen = game[33];
		curMonth = game[34];
		curDay = game[35];
		storageLevel = game[36];
		// The limit is rebuilt from the saved storage level.
		storageLimit = storageLimits[storageLevel];
		extraDoughTable = game[37];
		// Slots 38 and 39 overwrite ovens 0 and 1 read from slots 17 and 18; endDay writes the
		// same values to both. extraDoughTable (37 and 43) and priceBonus (45 and 54) are also
		// stored twice.
		ovenOwned[0] = (byte) game[38];
		ovenOwned[1] = (byte) game[39];
		ovenModels[0] = (byte) game[40];
		ovenModels[1] = (byte) game[41];
		ovenModels[2] = (byte) game[42];
		extraDoughTable = game[43];
		extraOvens = game[44];
		priceBonus = game[45];
		adStartDay = game[46];
		adKind = game[47];
		adRunning = game[48];
		rivalAdStartDay = game[49];
		rivalAdRunning = game[50];
		rivalCampaignDay = game[51];
		configK = game[52];
		newestRecipe = game[53];
		priceBonus = game[54];
		marketDayCycle = game[55];
		shareTarget = game[56];
		rivalFirstAdDone = game[57];
		taskCount = game[58];
		firstTask = game[59];
		taskDueMonths[0] = game[60];
		taskDueDays[0] = game[61];
		taskDueMonths[1] = game[62];
		taskDueDays[1] = game[63];
		ovenType = game[64];
		orderBonus = game[65];
		fieldF = game[66];
		patienceBonus = game[67];
		decorLevel = game[68];
		musicLevel = game[69];
		for (int i = 0; i < 4; i++) {
			premisesOwned[i] = (byte) game[i + 70];
		}
		for (int i = 0; i < 17; i++) {
			upgradesOwned[i] = (byte) game[i + 74];
		}
		// The date is read again from slots 91 and 92, which endDay fills with the same values as
		// slots 34 and 35, and the year comes from slot 93.
		curMonth = game[91];
		curDay = game[92];
		curYear = game[93];
	}

	// ── computeStockTotal ────────────────────────────────────────────────────────
	// Sum the stock, optionally including the grocer's order.
	static void computeStockTotal(boolean includeOrder) {
		// Sums all eleven ingredients. Passing true adds the pending grocer quantities, giving the
		// stock after delivery.
		stockTotal = 0;
		for (int i = 0; i < 11; i++) {
			stockTotal += ingredientStock[i];
			if (includeOrder) {
				stockTotal += grocerQty[i];
			}
		}
	}

	// Initialization chain: resetNewGame, initDay, initLayout, setupTown.
	static void resetAll() {
		// setupTown runs last, so its town position (190, 213) replaces the dining-room position
		// initDay computed. initLayout reads the oven models that resetNewGame just cleared.
		resetNewGame();
		initDay();
		initLayout();
		setupTown();
	}

	// ── resetNewGame ────────────────────────────────────────────────────────
	// Reset the game variables for a new game.
	static void resetNewGame() {
		ordersOpen = false;
		freePlay = false;
		storyChapter = 0;
		dayNumber = 1;
		townPlace = 1;
		recipesKnown = 3;
		pizzaKindCount = 3;
		// A new game starts with 100000 cash, 45 rating points and a share of 100 out of 1000,
		// leaving 900 to the rival.
		cash = 100000;
		pizzeriaLevel = 1;
		levelProgress = 0;
		starRating = 0;
		ratingPoints = 45;
		storageLimit = storageLimits[0];
		marketShare = 100;
		rivalShare = 1000 - marketShare;
		for (int i = 0; i < ingredientStock.length; i++) {
			ingredientStock[i] = 0;
		}
		computeStockTotal(false);
		for (int i = 0; i < 6; i++) {
			pizzaVariants[i] = 0;
		}
		prooferOwned = 0;
		townTourDone = 0;
		// Only oven 1 is owned at the start; initLayout also sets it to owned again each time it
		// runs.
		ovenOwned[1] = 1;
		ovenOwned[0] = 0;
		ovenOwned[2] = 0;
		for (int i = 0; i < 6; i++) {
			slotStages[i] = 0;
		}
		for (int i = 0; i < grades.length; i++) {
			grades[i] = 0;
		}
		dayGrade = 0;
		pointsEarned = 0;
		shareChange = 0;
		gradeCount = 0;
		popupCode = 0;
		outOfStock = false;
		stockOutRaised = false;
		timerStarted = false;
		tickCount = 0;
		progressTicks = 0;
		pausedTick = 0;
		firstGuestSeated = false;
		prevScreen = 1;
		introScene = 0;
		dialogStep = 0;
		discardStage = 60;
		premisesLevel = 0;
		for (int i = 0; i < upgradesOwned.length; i++) {
			upgradesOwned[i] = 0;
		}
		for (int i = 0; i < premisesOwned.length; i++) {
			premisesOwned[i] = 0;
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
		dayStage = 0;
		extraDoughTable = 0;
		for (int i = 0; i < 3; i++) {
			ovenModels[i] = 0;
			trayCarried[i] = false;
		}
		recipeNotice = false;
		fieldF = 0;
		pipeBurst = false;
		for (int i = 0; i < 6; i++) {
			pizzaServed[i] = false;
		}
		carryingPizza = false;
		trashOpen = false;
		// The preview drop states start at 1, while resetCookState clears toppingDropStates to 0.
		for (int i = 0; i < previewDropStates.length; i++) {
			previewDropStates[i] = 1;
		}
	}

	// ── initDay ────────────────────────────────────────────────────────────
	// Prepare level configuration, order sequence, and timers.
	static void initDay() {
		// Free play takes fixed values, skips the order and clock-step setup, and keeps whatever
		// stepTicks and stepTenths already hold.
		if (!freePlay) {
			if (dayNumber == 1) {
				guestsPerDay = 7;
				guestInterval = 25;
				guestKindCount = 4;
			} else {
				int score;
				// The market share band (0 to 1000) sets guests per day, the arrival interval and
				// how many guest kinds appear. orderBonus adds guests on top. A share outside
				// these bands keeps the previous values.
				if ((score = marketShare) >= 0 && score <= 200) {
					guestsPerDay = 7 + orderBonus;
					guestInterval = 25;
					guestKindCount = 4;
				} else if (score >= 201 && score <= 300) {
					guestsPerDay = 8 + orderBonus;
					guestInterval = 23;
					guestKindCount = 6;
				} else if (score >= 301 && score <= 350) {
					guestsPerDay = 9 + orderBonus;
					guestInterval = 21;
					guestKindCount = 8;
				} else if (score >= 351 && score <= 500) {
					guestsPerDay = 10 + orderBonus;
					guestInterval = 20;
					guestKindCount = 10;
				} else if (score >= 501 && score <= 650) {
					guestsPerDay = 13 + orderBonus;
					guestInterval = 18;
					guestKindCount = 11;
				} else if (score >= 651 && score <= 800) {
					guestsPerDay = 14 + orderBonus;
					guestInterval = 17;
					guestKindCount = 13;
				} else if (score >= 801 && score <= 1000) {
					guestsPerDay = 15 + orderBonus;
					guestInterval = 17;
					guestKindCount = 13;
				}
			}
			// Fills shuffledKinds with the day's pizza kinds, independent of the guest kinds built
			// below.
			buildSequence(0);
			int[] levelOrder = new int[guestsPerDay];
			int perKind = 1;
			int kinds = guestKindCount;
			// On day one, the first three guest kinds each appear twice, filling six of seven
			// guests, and one guest is random.
			if (dayNumber == 1) {
				perKind = 2;
				kinds = guestKindCount - 1;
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
			int rest = guestsPerDay - filled;
			for (int i = 0; i < rest; i++) {
				levelOrder[filled] = randomRange(0, kinds);
				filled++;
			}
			arrivalKinds = new byte[guestsPerDay];
			for (int i = 0; i < arrivalKinds.length; i++) {
				arrivalKinds[i] = 60;
			}
			// shuffle into free slots (60 marks a free slot)
			int placed = 0;
			int next = 0;
			// Random probing retries taken slots until every entry is placed. 60 can mark a free
			// slot because no kind reaches it.
			while (placed < guestsPerDay) {
				byte slot = (byte) randomRange(0, guestsPerDay);
				if (arrivalKinds[slot] == 60) {
					arrivalKinds[slot] = (byte) levelOrder[next];
					next++;
					placed++;
				}
			}
			int ticks;
			// The day lasts guestInterval times guestsPerDay plus 10 ticks, split into 62 steps.
			// For 185 ticks, 1850 / 62 = 29, so stepTicks is 2 and stepTenths 9, meaning 2.9 ticks
			// per step. tenthsSum starts at that fraction.
			stepTicks = (ticks = guestInterval * guestsPerDay + 10) * 10 / 62 / 10;
			stepTenths = tenthsSum = ticks * 10 / 62 % 10;
		} else {
			guestInterval = 16;
			guestsPerDay = 10;
		}
		resetServiceState();
		stepPhase = 0;
		playerCol = 4;
		playerRow = 22;
		// Two rows of three tables 40 pixels apart; tables 3 to 5 share the x values of 0 to 2.
		tablePosX[0] = centerX - 40;
		tablePosX[1] = centerX;
		tablePosX[2] = centerX + 40;
		tablePosX[3] = tablePosX[0];
		tablePosX[4] = tablePosX[1];
		tablePosX[5] = tablePosX[2];
		// Centres a 320-pixel room in the screen above a 13-pixel bar, shifted up 14, and never
		// below -10. A 320-pixel screen gives -14 + (-13 / 2) = -20; a 400-pixel screen would give
		// 19 and is capped to -10.
		if ((diningTop = -14 + (screenHeight - 13 - 320) / 2) > -10) {
			diningTop = -10;
		}
		playerX = centerX - 63;
		playerY = diningTop + 233;
		tablePosY[0] = diningTop + 148;
		tablePosY[1] = diningTop + 168;
		tablePosY[2] = diningTop + 148;
		tablePosY[3] = diningTop + 188;
		tablePosY[4] = diningTop + 208;
		tablePosY[5] = diningTop + 188;
		trayPosY = diningTop + 221;
		for (int i = 0; i < 6; i++) {
			resetWaitTimers(i);
			seatTicks[i] = 0L;
		}
		tickTotal = 0L;
		dayProgress = 0;
		tickCount = 0;
		progressTicks = 0;
		clockTicks = 0;
		// Three trays 22 pixels apart, the middle one 22 pixels left of centre.
		for (int rowFactor = 0; rowFactor < 3; rowFactor++) {
			trayPosX[rowFactor] = centerX - 22 + rowFactor * 22;
		}
		for (int i = 0; i < 6; i++) {
			orderListSeats[i] = 60;
			orderListKinds[i] = 60;
			resetGuest(i);
		}
		for (int i = 0; i < 18; i++) {
			salesCounts[i] = 0;
			salesIncome[i] = 0;
		}
		tickTotal = 0L;
		for (int i = 0; i < grades.length; i++) {
			grades[i] = 0;
		}
		dayGrade = 0;
		pointsEarned = 0;
		shareChange = 0;
		leveledUp = false;
		for (int i = 0; i < 4; i++) {
			shopLinePicked[i] = false;
		}
		walkingHome = false;
		walkTarget = 0;
		orderListCount = 0;
		carryingPizza = false;
		for (int i = 0; i < 3; i++) {
			trayCarried[i] = false;
		}
		trashOpen = false;
	}

	// ── setupTown ──────────────────────────────────────────────────────────
	static void setupTown() {
		// Fixed town start position and grid cell; when run after initDay, it replaces the
		// dining-room position computed there.
		playerX = 190;
		playerY = 213;
		playerCol = 5;
		playerRow = 20;
		stepPhase = 0;
		effectFrame = 3;
		shakeY = 1;
		resultTicks = 1;
		for (int i = 0; i < 6; i++) {
			resetStation(i);
		}
		for (int i = 0; i < 3; i++) {
			resetOven(i);
			pizzaReady[i] = false;
		}
		grocerDigit = 1;
		// dayStage is reset only when no dialog step is under way.
		if (dialogStep == 0) {
			dayStage = 0;
		}
		resetCookState();
		splashTicks = 0;
	}

	// ── addPoints ──────────────────────────────────────────────────────────
	// Add the points of the first count grades.
	static void addPoints(int count) {
		// Example: grades {1, 20, 0} with count 3 adds 120. On screen 66 each scored grade is also
		// counted by kind in extraCounts.
		for (int i = 0; i < count; i++) {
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
	static void addRivalPoints(int count) {
		// Scores rivalGrades like addPoints and always counts the grades in extraCounts2.
		// rivalScore is not reset here, so it accumulates across calls.
		for (int i = 0; i < count; i++) {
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
	// Build a shuffled sequence of kinds into shuffledKinds.
	// mode 0: guestsPerDay entries over pizzaKindCount kinds; else 30 entries over 15 kinds.
	private static void buildSequence(int mode) {
		int leftover = 0;
		byte[] sequence;
		int perKind;
		int kinds;
		// Mode 0 example: 10 guests over 3 kinds gives perKind 3 and leftover 1, meaning nine
		// fixed entries and one random. Mode 1 gives 30 = 15 * 2 with no leftover.
		if (mode == 0) {
			sequence = new byte[guestsPerDay];
			perKind = guestsPerDay / pizzaKindCount;
			leftover = guestsPerDay % pizzaKindCount;
			kinds = pizzaKindCount;
		} else {
			sequence = new byte[30];
			perKind = 2;
			kinds = 15;
		}
		int count = 0;
		int kind = 0;
		int filled = 0;
		// When guestsPerDay is below pizzaKindCount, perKind is 0 and this loop writes nothing.
		while (kind < kinds && count < perKind) {
			sequence[filled] = (byte) kind;
			filled++;
			if (++count >= perKind) {
				count = 0;
				kind++;
			}
		}
		// With no leftover every slot is already filled, and one random position is replaced by a
		// random kind.
		if (leftover == 0) {
			sequence[randomRange(0, sequence.length)] = (byte) randomRange(0, kinds);
		} else {
			for (int i = 0, rest = sequence.length - filled; i < rest; i++) {
				sequence[filled++] = (byte) randomRange(0, kinds);
			}
		}
		// Each call allocates a new array, so lists taken from earlier calls keep their contents.
		shuffledKinds = new byte[sequence.length];
		for (int i = 0; i < shuffledKinds.length; i++) {
			shuffledKinds[i] = 60;
		}
		// shuffle into free slots (60 marks a free slot)
		int placed = 0;
		int next = 0;
		while (placed < sequence.length) {
			int slot = randomRange(0, sequence.length);
			if (shuffledKinds[slot] == 60) {
				shuffledKinds[slot] = sequence[next];
				next++;
				placed++;
			}
		}
	}

	// ── resetWaitTimers ──────────────────────────────────────────────────────────
	static void resetWaitTimers(int seat) {
		// Also clears seatTicks, the counter incrementTimer advances for this seat.
		waitStarted[seat] = false;
		waitSteps[seat] = 0;
		waitSavedTicks[seat] = 0;
		waitStartTicks[seat] = 0L;
		waitNowTicks[seat] = 0L;
		waitSteps[seat] = 0;
		waitTicks[seat] = 0;
		seatTicks[seat] = 0L;
	}

	// ── resetGuest ───────────────────────────────────────────────────────────
	static void resetGuest(int seat) {
		// seekingSeat and pendingTip are shared by all seats, so resetting any one seat resets
		// them.
		seekingSeat = true;
		customerPhases[seat] = 0;
		bubbleFrames[seat] = 0;
		seatTaken[seat] = false;
		guestSeated[seat] = 0;
		bubbleShown[seat] = false;
		pendingTip = 0;
	}

	// ── resetCookState ──────────────────────────────────────────────────────
	static void resetCookState() {
		pizzaPickStep = 0;
		pickPanelShift = 0;
		pickBarDelta = 0;
		toppingPhase = 0;
		pickPanelRows = 0;
		recipeId = 0;
		// On screen 66, currentKind is left as it is; elsewhere it returns to 0.
		if (screenState != 66) {
			currentKind = 0;
		}
		crustDropState = 0;
		toppingIndex = 0;
		toppingShift = 0;
		sequenceScroll = 0;
		toppingHitCount = 0;
		for (int i = 0; i < toppingDropStates.length; i++) {
			toppingDropStates[i] = 0;
		}
		for (int i = 0; i < toppingReached.length; i++) {
			toppingReached[i] = false;
		}
		for (int i = 0; i < toppingResults.length; i++) {
			toppingResults[i] = 0;
		}
		toppingsAboveFrom = 0;
		toppingsBelowFrom = 0;
		toppingsAboveLatched = false;
		toppingsBelowLatched = false;
		gradeAnimStep = 0;
		// At tutorial step 18 on screen 8, resetting loads text 500 and advances to step 19.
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
			// Stations sit 53 pixels apart, or 42 on screens narrower than 160. Stations 3 to 5
			// reuse the x of 0 to 2, and ovens line up with the first three. centerX 88 gives 35,
			// 88 and 141.
			int spacing = screenWidth < 160 ? 42 : 53;
			stationPosX[idx] = centerX - spacing + idx * spacing;
			stationPosX[idx + 3] = stationPosX[idx];
			ovenPosX[idx] = stationPosX[idx];
		}
		levelBarWidth = screenWidth < 176 ? 50 : 100;
		// Centres a strip made of 30 pixels, the bar, 2 + 6 pixels and 37 pixels. A 176-pixel
		// screen gives a 100-pixel bar and x = 88 - 87 = 1.
		levelBarX = centerX - (30 + levelBarWidth + 2 + 6 + 37) / 2;
		int top = 0;
		// Example height 208: top is 27, lowerTablesY = 27 + 168 * 40 / 100 = 94, upperTablesY =
		// 27 + (94 - 27 - 32) / 2 = 44, and the oven row is at 135.
		if (screenHeight > 220) {
			top += 44;
		}
		if (screenHeight > 128) {
			top += 27;
		}
		lowerTablesY = top + (screenHeight - 13 - top) * 40 / 100;
		upperTablesY = top + (lowerTablesY - top - 32) / 2;
		doughRowY[0] = upperTablesY;
		stationRowY[0] = upperTablesY;
		doughRowY[1] = lowerTablesY;
		stationRowY[1] = lowerTablesY;
		ovenRowY = lowerTablesY + 41;
		for (int idx = 0; idx < 6; idx++) {
			slotRiseStopped[idx] = 0;
			slotResultFx[idx] = true;
		}
		pizzaX = centerX - 40;
		pizzaY = centerY - 46;
		sequenceX = centerX + 53;
		// bakeTickRate and burnGrace are single fields, so after the loop they hold the values for
		// oven 2's model. An unknown model leaves them unchanged.
		for (int idx = 0; idx < 3; idx++) {
			ovenDoorStates[idx] = 0;
			switch (ovenModels[idx]) {
				case 0:
					bakeTickRate = 10;
					burnGrace = 3;
					break;
				case 1:
					bakeTickRate = 8;
					burnGrace = 2;
					break;
				case 2:
					bakeTickRate = 5;
					burnGrace = 0;
					break;
			}
		}
		ovenOwned[1] = 1;
		for (int idx = 0; idx < 6; idx++) {
			slotStages[idx] = 0;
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
	static void resetOven(int oven) {
		// Clears one oven's selection, load flag, phases, bake and done counters and rise grade;
		// the door state is reset in initLayout.
		ovenSelected[oven] = false;
		ovenLoaded[oven] = false;
		ovenPhases[oven] = 0;
		ovenPhaseSteps[oven] = 0;
		ovenBakeLevels[oven] = 0;
		ovenBakeTicks[oven] = 0;
		ovenDoneSteps[oven] = 0;
		ovenDoneTicks[oven] = 0;
		ovenBaking[oven] = false;
		ovenRiseGrades[oven] = 0;
	}

	// ── resetStation ─────────────────────────────────────────────────────────────
	// Reset one dough station.
	static void resetStation(int station) {
		// Returns one dough slot to empty: stage, fill, kneads, rise values and animation frames
		// go to 0, and the result effect flag is set as initLayout sets it.
		slotStages[station] = 0;
		slotFilled[station] = 0;
		slotKneads[station] = 0;
		slotRiseGrades[station] = 0;
		slotRiseLevels[station] = 0;
		slotRiseSteps[station] = 0;
		slotResultFrames[station] = 0;
		slotAnimFrames[station] = 0;
		slotRiseStopped[station] = 0;
		slotResultFx[station] = true;
	}

	// ── getCookOffKind ───────────────────────────────────────────────────────────
	// Position of the level entry within its category.
	static int getCookOffKind(int order) {
		// Converts the recipe id of a cook-off order into its position within its tier from
		// recipeTiers. For example, if recipe 6 is in tier 0 the result is 4. Ids not listed for
		// their tier, and tiers above 2, give 0.
		byte mode = 0;
		if (recipeTiers[cookOffOrders[order]] == 0) {
			switch (cookOffOrders[order]) {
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
		} else if (recipeTiers[cookOffOrders[order]] == 1) {
			switch (cookOffOrders[order]) {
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
		} else if (recipeTiers[cookOffOrders[order]] == 2) {
			switch (cookOffOrders[order]) {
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

	// ── rollRivalDelay ────────────────────────────────────────────────────────────────
	private static void rollRivalDelay(int kind) {
		// Picks the lower or higher of a pair 10 apart, and the pair rises with the kind group:
		// kind 7 gives 70 or 80 calls. Kinds outside 0 to 14 keep the previous delay.
		int roll = randomRange(0, 2);
		switch (kind) {
			case 0:
			case 1:
				if (roll == 0) {
					rivalPizzaDelay = 50;
				} else {
					rivalPizzaDelay = 60;
				}
				break;
			case 2:
			case 3:
			case 4:
			case 5:
				if (roll == 0) {
					rivalPizzaDelay = 65;
				} else {
					rivalPizzaDelay = 75;
				}
				break;
			case 6:
			case 7:
			case 8:
			case 9:
			case 10:
			case 12:
				if (roll == 0) {
					rivalPizzaDelay = 70;
				} else {
					rivalPizzaDelay = 80;
				}
				break;
			case 11:
			case 13:
			case 14:
				if (roll == 0) {
					rivalPizzaDelay = 75;
				} else {
					rivalPizzaDelay = 85;
				}
				break;
		}
	}

	// ── updateRivalCook ───────────────────────────────────────────────────────────────────
	// Every rivalPizzaDelay calls, rolls the rival's next pizza grade; after 30 entries the round ends.
	static void updateRivalCook() {
		// Counts calls. The rival's grade odds improve with its share: with rivalShare 700, rolls
		// 1 to 80 give grade 1, 81 to 95 give 10 and 96 to 100 give 20.
		if (++rivalPizzaTicks >= rivalPizzaDelay) {
			rivalPizzaTicks = 0;
			int roll = randomRange(1, 101);
			if (rivalShare >= 610 && rivalShare <= 1000) {
				if (roll <= 80) {
					rivalGrades[rivalPizza] = 1;
				} else if (roll >= 81 && roll <= 95) {
					rivalGrades[rivalPizza] = 10;
				} else if (roll >= 96 && roll <= 100) {
					rivalGrades[rivalPizza] = 20;
				}
			} else if (rivalShare >= 310 && rivalShare <= 609) {
				if (roll <= 70) {
					rivalGrades[rivalPizza] = 1;
				} else if (roll >= 71 && roll <= 90) {
					rivalGrades[rivalPizza] = 10;
				} else if (roll >= 91 && roll <= 100) {
					rivalGrades[rivalPizza] = 20;
				}
			} else if (rivalShare <= 309) {
				if (roll <= 60) {
					rivalGrades[rivalPizza] = 1;
				} else if (roll >= 61 && roll <= 90) {
					rivalGrades[rivalPizza] = 10;
				} else if (roll >= 91 && roll <= 100) {
					rivalGrades[rivalPizza] = 20;
				}
			}
			// eventCounts[1] counts rival pizzas. At 30, all rival grades and the player's
			// eventCounts[0] grades are scored, and the screen switches to 67 before any further
			// delay is read.
			rivalPizza++;
			eventCounts[1]++;
			if (eventCounts[1] >= 30) {
				addRivalPoints(30);
				addPoints(eventCounts[0]);
				GameScreen.drawBackdrop(67, 0);
				eventTimer = 0;
				screenState = 67;
				return;
			}
			// The return above stops rivalPizza at 30, so the next delay is read only for entries
			// up to 29 of the 30-entry rivalOrders.
			rollRivalDelay(rivalOrders[rivalPizza]);
		}
	}

	// ── loadTownMap ───────────────────────────────────────────────────────────────────
	static void loadTownMap() {
		// Reads resource entry 252 into townMap.
		townMap = ResourceLoader.readEntry(252, null, 0, 0, 0);
	}

	// ── loadRoomGrids ──────────────────────────────────────────────────────────
	// Load the restaurant's floor grids for the premises.
	static void loadRoomGrids() {
		// The floor grid depends on premisesLevel (entries from 243), so this must run after that
		// level is set, for example after loadSave. The other four grids are fixed entries.
		gridFloor = ResourceLoader.readEntry(243 + premisesLevel, null, 0, 0, 0);
		gridTurns = ResourceLoader.readEntry(248, null, 0, 0, 0);
		gridTables = ResourceLoader.readEntry(249, null, 0, 0, 0);
		gridGuests = ResourceLoader.readEntry(250, null, 0, 0, 0);
		gridStations = ResourceLoader.readEntry(251, null, 0, 0, 0);
	}

	// ── applyDayResult ───────────────────────────────────────────────────
	// Adjust the marketShare according to a result percentage and the current marketShare.
	static void applyDayResult(int percent) {
		int index = 0;
		// Below 70 percent, or above 100, the row stays 0; 70 to 79 gives row 4, 80 to 89 row 8,
		// 90 to 99 row 12 and exactly 100 row 16.
		if (percent > 69) {
			if (percent < 80) {
				index = 4;
			} else if (percent < 90) {
				index = 8;
			} else if (percent < 100) {
				index = 12;
			} else if (percent == 100) {
				index = 16;
			}
		}
		// The column is chosen by own share: under 300, 300 to 799, and 800 to 1000.
		if (marketShare < 300) {
			shareChange = shareChangeTable[index];
		} else if (marketShare >= 300 && marketShare < 800) {
			shareChange = shareChangeTable[index + 1];
		} else if (marketShare >= 800 && marketShare <= 1000) {
			shareChange = shareChangeTable[index + 2];
		}
		dayGrade = shareChangeTable[index + 3];
		// An active beat or a sold-out stock sets the grade to 60; a sold-out stock also fixes the
		// change at -5.
		if (beatActive) {
			dayGrade = 60;
		}
		if (stockSoldOut) {
			dayGrade = 60;
			shareChange = -5;
		}
		// When out of stock, the table change is not applied and a flat 20 points are taken
		// instead.
		if (!outOfStock) {
			marketShare += shareChange;
			if (marketShare > 1000) {
				marketShare = 1000;
			}
			rivalShare = 1000 - marketShare;
		} else {
			reduceShare(20);
		}
		shareTenths = marketShare % 10;
		rivalShareTenths = rivalShare % 10;
	}

	// ── reduceShare ───────────────────────────────────────────────────────────────────
	static void reduceShare(int points) {
		// Subtracts while the share covers the points. Otherwise the share drops to 0 and message
		// 599 is shown, which also switches the screen.
		if (marketShare >= points) {
			marketShare -= points;
			if (marketShare < 0) {
				marketShare = 0;
			}
			rivalShare = 1000 - marketShare;
		} else {
			marketShare = 0;
			rivalShare = 1000 - marketShare;
			showMessage(599);
		}
	}

	// ── showMessage ────────────────────────────────────────────────────────────
	static void showMessage(int textID) {
		// Wraps the text to 124 pixels in the light font, sets the stop request for music, and
		// switches to screen 50.
		String text = ResourceLoader.getString(textID);
		messageLineCount = wrapText(text, fontLight, 124, messageLines);
		musicRequest = -2;
		screenState = 50;
	}

	// ── beginCookOff ───────────────────────────────────────────────────────────────────
	static void beginCookOff() {
		nameTagTimer = 0;
		cookOffStage = 0;
		variantScript = true;
		cookOffPizza = 0;
		lossTimer = 60;
		// Copies recipesKnown and pizzaVariants to the saved fields before overwriting them for
		// the cook-off.
		savedRecipesKnown = recipesKnown;
		for (int i = 0; i < 6; i++) {
			savedPizzaVariants[i] = pizzaVariants[i];
			pizzaVariants[i] = 0;
		}
		eventCounts[0] = 0;
		eventCounts[1] = 0;
		// Two calls give the player and the rival separately shuffled 30-entry lists over recipe
		// ids 0 to 14.
		buildSequence(1);
		cookOffOrders = shuffledKinds;
		buildSequence(1);
		rivalOrders = shuffledKinds;
		// The first order's recipe id plus one, but at least 3, becomes the recipe count, and the
		// variant levels follow from it. A first order of 8 gives 9 and variants 2, 1, 1.
		if (cookOffOrders[cookOffPizza] + 1 > 3) {
			recipesKnown = cookOffOrders[cookOffPizza] + 1;
		} else {
			recipesKnown = 3;
		}
		setVariantsUpTo(recipesKnown);
		currentKind = getCookOffKind(cookOffPizza);
		upcomingKind = getCookOffKind(cookOffPizza + 1);
		rivalPizza = 0;
		rollRivalDelay(rivalOrders[rivalPizza]);
		pizzaX = centerX - 40;
		pizzaY = centerY - 46;
		sequenceX = centerX + 53;
	}

	// ── setVariantsUpTo ───────────────────────────────────────────────────
	static void setVariantsUpTo(int recipeCount) {
		// Sets every variant level reached by a recipe count at once, unlike unlockVariant, which
		// changes one step. 13 gives 2, 2, 2, 1, 0, 0. Counts below 5 or above 15 change nothing.
		switch (recipeCount) {
			case 5:
				pizzaVariants[0] = 1;
				break;
			case 6:
			case 7:
				pizzaVariants[0] = 1;
				pizzaVariants[1] = 1;
				break;
			case 8:
				for (int jx = 0; jx < 3; jx++) {
					pizzaVariants[jx] = 1;
				}
				break;
			case 9:
				pizzaVariants[0] = 2;
				pizzaVariants[1] = 1;
				pizzaVariants[2] = 1;
				break;
			case 10:
			case 11:
				pizzaVariants[0] = 2;
				pizzaVariants[1] = 2;
				pizzaVariants[2] = 1;
				break;
			case 12:
				for (int jx = 0; jx < 3; jx++) {
					pizzaVariants[jx] = 2;
				}
				break;
			case 13:
				for (int jx = 0; jx < 3; jx++) {
					pizzaVariants[jx] = 2;
				}
				pizzaVariants[3] = 1;
				break;
			case 14:
				for (int jx = 0; jx < 3; jx++) {
					pizzaVariants[jx] = 2;
				}
				pizzaVariants[3] = 1;
				pizzaVariants[4] = 1;
				break;
			case 15:
				for (int jx = 0; jx < 3; jx++) {
					pizzaVariants[jx] = 2;
					pizzaVariants[jx + 3] = 1;
				}
				break;
		}
	}

	// ── unlockLevelRecipes ────────────────────────────────────────────────────────
	static void unlockLevelRecipes() {
		// Level 3 adds two recipes and levels 4 to 16 add one each. From 3 recipes, level 3 gives
		// 5 and four pizza kinds.
		if (pizzeriaLevel == 3) {
			recipesKnown += 2;
		}
		if (pizzeriaLevel > 3 && pizzeriaLevel < 17) {
			recipesKnown++;
		}
		if (recipesKnown < 4) {
			pizzaKindCount = 3;
		} else if (recipesKnown >= 4 && recipesKnown < 7) {
			pizzaKindCount = 4;
		} else if (recipesKnown >= 7 && recipesKnown < 11) {
			pizzaKindCount = 5;
		} else {
			pizzaKindCount = 6;
		}
		// Only the new count is applied, so after a +2 jump only the final count's variant
		// changes. Counts 7 and 11 have no case.
		unlockVariant(recipesKnown);
	}

	// ── unlockVariant ────────────────────────────────────────────────────────
	static void unlockVariant(int recipeCount) {
		switch (recipeCount) {
			case 5:
				pizzaVariants[0] = 1;
				break;
			case 6:
				pizzaVariants[1] = 1;
				break;
			case 8:
				pizzaVariants[2] = 1;
				break;
			case 9:
				pizzaVariants[0] = 2;
				break;
			case 10:
				pizzaVariants[1] = 2;
				break;
			case 12:
				pizzaVariants[2] = 2;
				break;
			case 13:
				pizzaVariants[3] = 1;
				break;
			case 14:
				pizzaVariants[4] = 1;
				break;
			case 15:
				pizzaVariants[5] = 1;
				break;
			case 16:
				pizzaVariants[3] = 2;
				break;
			case 17:
				pizzaVariants[4] = 2;
				break;
			case 18:
				pizzaVariants[5] = 2;
				break;
		}
	}

	// ── endDay ─────────────────────────────────────────────────────────────────────
	// Finish the day, advance the date and save the game.
	static void endDay() {
		for (int idx = 0; idx < 6; idx++) {
			customerPhases[idx] = 0;
			pizzaServed[idx] = false;
			bubbleShown[idx] = false;
		}
		for (int i = 0; i < 18; i++) {
			salesIncome[i] = 0;
			salesCosts[i] = 0;
			salesCounts[i] = 0;
		}
		for (int i = 0; i < 3; i++) {
			pizzaReady[i] = false;
		}
		dayIncome = 0;
		salesCostTotal = 0;
		popupCode = 0;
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
		firstGuestSeated = false;
		levelRaised = false;
		townPlace = 1;
		extraCount = 0;
		beatActive = false;
		// The clock step fields are zeroed; initDay computes them again for the next day.
		stepTenths = extraTick = tenthsSum = stepTicks = 0;
		// The chapter follows the new day number: days 1 to 10 give chapter 0, 11 to 20 chapter 1,
		// and so on, and day 41 on gives 4. Ending day 10 starts chapter 1.
		if (++dayNumber > 0 && dayNumber < 11) {
			storyChapter = 0;
		} else if (dayNumber > 10 && dayNumber < 21) {
			storyChapter = 1;
		} else if (dayNumber > 20 && dayNumber < 31) {
			storyChapter = 2;
		} else if (dayNumber > 30 && dayNumber < 41) {
			storyChapter = 3;
		} else {
			storyChapter = 4;
		}
		// advance the calendar by one day
		curDay++;
		// Fixed month lengths with February always 28 days: February 28 advances to March 1.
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
		// Cash becomes the stored record score; saveConfig below writes it.
		recordScores[0] = cash;
		{
			// Ninety-five ints with slots 0 to 93 written, matching the layout loadSave reads; it
			// rejects records of 93 ints or fewer.
			int[] save = new int[95];
			for (int si = 0; si < ingredientStock.length; si++) {
				save[si] = ingredientStock[si];
			}
			for (int si = 0; si < 6; si++) {
				save[11 + si] = pizzaVariants[si];
			}
			for (int si = 0; si < 3; si++) {
				save[17 + si] = ovenOwned[si];
			}
			save[20] = storyChapter;
			save[21] = dayNumber;
			save[22] = cash;
			save[23] = recipesKnown;
			save[24] = starRating;
			save[25] = ratingPoints;
			save[26] = pizzeriaLevel;
			save[27] = levelProgress;
			save[28] = premisesLevel;
			save[29] = marketShare;
			save[30] = prooferOwned;
			save[31] = levelMaxed;
			save[32] = townTourDone;
			save[33] = firstDayHelpSeen;
			save[34] = curMonth;
			save[35] = curDay;
			save[36] = storageLevel;
			save[37] = extraDoughTable;
			save[38] = ovenOwned[0];
			save[39] = ovenOwned[1];
			save[40] = ovenModels[0];
			save[41] = ovenModels[1];
			save[42] = ovenModels[2];
			save[43] = extraDoughTable;
			save[44] = extraOvens;
			save[45] = priceBonus;
			save[46] = adStartDay;
			save[47] = adKind;
			save[48] = adRunning;
			save[49] = rivalAdStartDay;
			save[50] = rivalAdRunning;
			save[51] = rivalCampaignDay;
			save[52] = configK;
			save[53] = newestRecipe;
			save[54] = priceBonus;
			save[55] = marketDayCycle;
			save[56] = shareTarget;
			save[57] = rivalFirstAdDone;
			save[58] = taskCount;
			save[59] = firstTask;
			save[60] = taskDueMonths[0];
			save[61] = taskDueDays[0];
			save[62] = taskDueMonths[1];
			save[63] = taskDueDays[1];
			save[64] = ovenType;
			save[65] = orderBonus;
			save[66] = fieldF;
			save[67] = patienceBonus;
			save[68] = decorLevel;
			save[69] = musicLevel;
			for (int si = 0; si < 4; si++) {
				save[70 + si] = premisesOwned[si];
			}
			for (int si = 0; si < 17; si++) {
				save[74 + si] = upgradesOwned[si];
			}
			save[91] = curMonth;
			save[92] = curDay;
			save[93] = curYear;
			ResourceLoader.writeRecordInts("pizza.sav", save);
		}
		// Marks that a save exists and writes the config with the new record score.
		hasSavedGame = 1;
		saveConfig();
		wipeState = 2;
	}

	// ── nextTick ────────────────────────────────────────────────────────────
	static long nextTick() {
		// Pre-increments the shared counter and returns the new value. initDay resets tickTotal,
		// and updateClock's first call after that fixes clockStart from it.
		return tickTotal += 1L;
	}

	// ── incrementTimer ────────────────────────────────────────────────────────────
	// Increment timer for array of index and return current value.
	static long incrementTimer(int seat) {
		// Per-seat counter returned after incrementing, separate from tickTotal and cleared by
		// resetWaitTimers.
		seatTicks[seat] += 1L;
		return seatTicks[seat];
	}

}
