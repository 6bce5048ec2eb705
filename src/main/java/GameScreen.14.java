import java.util.Random;

final class GameScreen extends GameCanvas2 {

    private static int[] groupSubtype = new int[2];
    private static int bonusCounter = 0;
    private static byte[] emptyBytes = new byte[0];

    // Reads a length-prefixed byte block from resource 259 at the current offset.
    private static byte[] readBytes() {
        byte[] lenBuf = {0};
        ResourceLoader.readEntry(259, lenBuf, 0, bonusCounter++, 1);
        if (lenBuf[0] == 0) return emptyBytes;
        byte[] data = new byte[lenBuf[0]];
        ResourceLoader.readEntry(259, data, 0, bonusCounter, lenBuf[0]);
        bonusCounter += lenBuf[0];
        return data;
    }

    // Reads a count followed by that many length-prefixed byte blocks.
    private static byte[][] readByteArrays() {
        byte[] lenBuf = {0};
        ResourceLoader.readEntry(259, lenBuf, 0, bonusCounter++, 1);
        byte[][] rows = new byte[lenBuf[0]][];
        for (int i = 0; i < lenBuf[0]; i++) {
            rows[i] = readBytes();
        }
        return rows;
    }

    // Reads a count followed by that many big-endian 32-bit integers.
    private static int[] readInts() {
        byte[] lenBuf = {0};
        ResourceLoader.readEntry(259, lenBuf, 0, bonusCounter++, 1);
        byte[] raw = new byte[lenBuf[0] << 2];
        ResourceLoader.readEntry(259, raw, 0, bonusCounter, lenBuf[0] << 2);
        bonusCounter += lenBuf[0] << 2;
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
        fontLarge = new BitmapFont(260, 261, 0, 0, 0);
        fontSmall = new BitmapFont(260, 261, 255, 255, 255);
        fontMedium = fontLarge;
        fontTitle = fontLarge;
        fontNumbers = fontSmall;
        mapData = ResourceLoader.readEntry(253, null, 0, 0, 0);
        mapFlags = ResourceLoader.readEntry(254, null, 0, 0, 0);
        mapLinks = ResourceLoader.readEntry(255, null, 0, 0, 0);
        mapItems = ResourceLoader.readEntry(256, null, 0, 0, 0);
        mapTexts = ResourceLoader.readEntry(257, null, 0, 0, 0);
        iconTable = ResourceLoader.readEntry(258, null, 0, 0, 0);
        spriteData = readByteArrays();
        spriteOffsets = readByteArrays();
        tileData = readBytes();
        tileFlags = readBytes();
        layoutData = readBytes();
        layoutFlags = readBytes();
        animFrames = readBytes();
        animDelays = readBytes();
        pathPointsX = readBytes();
        pathPointsY = readBytes();
        colorTable = readBytes();
        effectData = readBytes();
        soundData = readBytes();
        hintData = readBytes();
        menuData = readBytes();
        panelData = readBytes();
        recipeData = readBytes();
        recipeCounts = readBytes();
        priceTable = readBytes();
        upgradeTable = readBytes();
        recipeLayers = readByteArrays();
        recipeLayouts = readByteArrays();
        byteBufW = readBytes();
        toppingTypes = readBytes();
        toppingPrices = readBytes();
        orderTemplates = readByteArrays();
        orderVariants = readByteArrays();
        sizeTable = readBytes();
        crustTable = readBytes();
        sauceTable = readBytes();
        spriteColors = readInts();
        frameWidths = readInts();
        frameHeights = readInts();
        frameXs = readInts();
        frameYs = readInts();
        menuColors = readInts();
        textColors = readInts();
        dayGoals = readInts();
        intBufM = readInts();
        priceList = readInts();
        scoreThresholds = readInts();
        clearCharCache();
        keyLocked = false;
        configScores[0] = 0;
        configScores[1] = 0;
        loadConfig();
        readDate();
        screenState = 31;
        creditLine = 262;
        stockMax = 0;
    }
}
