import java.util.Random;

final class GameScreen extends GameCanvas2 {

    private static int[] groupSubtype = new int[2];
    private static int bonusCounter = 0;
    private static byte[] emptyBytes = new byte[0];

    // Reads a length-prefixed byte block from resource 259 at the current offset.
    private static byte[] readBytes() {
        byte[] lenBuf = {0};
        ResourceLoader.loadResource(259, lenBuf, 0, bonusCounter++, 1);
        if (lenBuf[0] == 0) return emptyBytes;
        byte[] data = new byte[lenBuf[0]];
        ResourceLoader.loadResource(259, data, 0, bonusCounter, lenBuf[0]);
        bonusCounter += lenBuf[0];
        return data;
    }

    // Reads a count followed by that many length-prefixed byte blocks.
    private static byte[][] readByteArrays() {
        byte[] lenBuf = {0};
        ResourceLoader.loadResource(259, lenBuf, 0, bonusCounter++, 1);
        byte[][] rows = new byte[lenBuf[0]][];
        for (int i = 0; i < lenBuf[0]; i++) {
            rows[i] = readBytes();
        }
        return rows;
    }

    // Reads a count followed by that many big-endian 32-bit integers.
    private static int[] readInts() {
        byte[] lenBuf = {0};
        ResourceLoader.loadResource(259, lenBuf, 0, bonusCounter++, 1);
        byte[] raw = new byte[lenBuf[0] << 2];
        ResourceLoader.loadResource(259, raw, 0, bonusCounter, lenBuf[0] << 2);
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
        random = new Random(System.currentTimeMillis());
        blackFont = new BitmapFont(260, 261, 0, 0, 0);
        whiteFont = new BitmapFont(260, 261, 255, 255, 255);
        primaryFont = blackFont;
        secondaryFont = blackFont;
        accentFont = whiteFont;
        firstImage = ResourceLoader.loadResource(253, null, 0, 0, 0);
        secondImage = ResourceLoader.loadResource(254, null, 0, 0, 0);
        thirdImage = ResourceLoader.loadResource(255, null, 0, 0, 0);
        fourthImage = ResourceLoader.loadResource(256, null, 0, 0, 0);
        fifthImage = ResourceLoader.loadResource(257, null, 0, 0, 0);
        sixthImage = ResourceLoader.loadResource(258, null, 0, 0, 0);
        rowTableA = readByteArrays();
        clearCharCache = readByteArrays();
        byteBufC = readBytes();
        byteBufD = readBytes();
        byteBufE = readBytes();
        byteBufF = readBytes();
        byteBufG = readBytes();
        byteBufH = readBytes();
        byteBufI = readBytes();
        byteBufJ = readBytes();
        byteBufK = readBytes();
        byteBufL = readBytes();
        byteBufM = readBytes();
        byteBufN = readBytes();
        byteBufO = readBytes();
        byteBufP = readBytes();
        byteBufQ = readBytes();
        byteBufR = readBytes();
        advanceLevel = readBytes();
        byteBufT = readBytes();
        nextTick = readByteArrays();
        rowTableV = readByteArrays();
        byteBufW = readBytes();
        byteBufX = readBytes();
        byteBufY = readBytes();
        rowTableZ = readByteArrays();
        rowTableA2 = readByteArrays();
        byteBufB = readBytes();
        byteBufC2 = readBytes();
        byteBufD2 = readBytes();
        intBufE = readInts();
        intBufF = readInts();
        intBufG = readInts();
        intBufH = readInts();
        intBufI = readInts();
        intBufJ = readInts();
        intBufK = readInts();
        intBufL = readInts();
        intBufM = readInts();
        intBufN = readInts();
        intBufO = readInts();
        initLoadedData();
        flagAC = false;
        configScores[0] = 0;
        configScores[1] = 0;
        addPoints();
        drawIconSwapped();
        screenState = 31;
        stockMin = 262;
        stockMax = 0;
    }
}
