/*
 * Reads target/classes/res.dat0 from the class path and checks its layout: a leading int count,
 * then a 12-byte record per entry (start, size, block) whose start and size cut the entry out of
 * the same file. The data tests decode entries with small ByteBuffer helpers that share the static
 * stream cursor, so stream must be set before bytes, arrays or ints are called. Only
 * gameLoadersReadImagesStringsAndFont starts MicroEmulator and reads the pack through the game's
 * own loaders.
 */
import static org.junit.Assert.*;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

import javax.imageio.ImageIO;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The pack built by src/pack/Packer.java into target/classes/res.dat0. The data checks read it
 * with the small reader below; resourceLoaderReadsThePack reads it through ResourceLoader.
 */
public class ResourcePackTest
{
   /**
    * The whole pack file, loaded once before any test.
    */
   private static byte[] pack;

   @BeforeClass
   public static void readPack () throws Exception
   {
      pack = Files.readAllBytes(Paths.get(ResourcePackTest.class.getResource("/res.dat0").toURI()));
   }

   /** Entry id as ResourceLoader finds it: index record id = (start, size, block). */
   private static byte[] entry (int id)
   {
      // Record id sits at 4 + 12 * id, for example id 22 at byte 268; the block int is not read.
      ByteBuffer index = ByteBuffer.wrap(pack, 4 + 12 * id, 12);
      int start = index.getInt(), size = index.getInt();
      return Arrays.copyOfRange(pack, start, start + size);
   }

   @Test
   public void indexHoldsEveryIdInBlockZero ()
   {
      ByteBuffer index = ByteBuffer.wrap(pack);
      int n = index.getInt();
      // At least 298 entries, since ids up to 297 are read below.
      assertTrue(n >= 298);
      for (int e = 0; e < n; e++)
      {
         int start = index.getInt(), size = index.getInt(), block = index.getInt();
         assertEquals(0, block);
         // Each entry must start after the index, which ends at byte 4 + 12 * n, and must end
         // within the file.
         assertTrue(start >= 4 + 12 * n && start + size <= pack.length);
      }
      assertNull(ResourcePackTest.class.getResource("/res.dat1"));
   }

   @Test
   public void imageEntryStartsWithItsSizeThenAPng () throws Exception
   {
      ByteBuffer image = ByteBuffer.wrap(entry(22));
      // Image entries begin with two big-endian shorts, width then height, here 228 by 35; the PNG
      // follows from byte 4 and must decode to the same size.
      assertEquals(228, image.getShort());
      assertEquals(35, image.getShort());
      BufferedImage png = ImageIO.read(new ByteArrayInputStream(entry(22), 4, image.remaining()));
      assertEquals(228, png.getWidth());
      assertEquals(35, png.getHeight());
   }

   @Test
   public void fontCoversLatin1WithBlackGlyphs () throws Exception
   {
      // Entry 261 starts with the unsigned bytes 224, 32 and 255, then a fourth of at least 8.
      DataInputStream metrics = new DataInputStream(new ByteArrayInputStream(entry(261)));
      assertEquals(224, metrics.readUnsignedByte());
      assertEquals(32, metrics.readUnsignedByte());
      assertEquals(255, metrics.readUnsignedByte());
      assertTrue(metrics.readUnsignedByte() >= 8);

      // The PNG in entry 260 is searched as Latin-1 text for its chunk names; the PLTE chunk must
      // come before tRNS.
      String png = new String(entry(260), StandardCharsets.ISO_8859_1);
      int plte = png.indexOf("PLTE");
      assertTrue(plte > 0 && png.indexOf("tRNS") > plte);
      // After the 4-byte chunk name each palette colour takes 3 bytes, so colour 1 starts at plte
      // + 4 + 3.
      assertEquals("\0\0\0", png.substring(plte + 7, plte + 10));   // colour 1 is 0x000000
   }

   /**
    * The read cursor shared by bytes, arrays and ints; each read advances it.
    */
   private static ByteBuffer stream;

   private static byte[] bytes ()
   {
      // A one-byte length, then that many bytes.
      byte[] data = new byte[stream.get()];
      stream.get(data);
      return data;
   }

   private static byte[][] arrays ()
   {
      // A count byte, then that many length-prefixed byte rows.
      byte[][] rows = new byte[stream.get()][];
      for (int i = 0; i < rows.length; i++)
         rows[i] = bytes();
      return rows;
   }

   private static int[] ints ()
   {
      // A count byte, then that many four-byte big-endian ints.
      int[] values = new int[stream.get()];
      for (int k = 0; k < values.length; k++)
         values[k] = stream.getInt();
      return values;
   }

   @Test
   public void stream259ReadsInGameScreenOrderToItsEnd ()
   {
      // GameScreen.14: 2 arrays, 18 bytes, 2 arrays, 3 bytes, 2 arrays, 3 bytes, 11 ints
      String kinds = "AABBBBBBBBBBBBBBBBBBAABBBAABBBIIIIIIIIIII";
      Object[] blocks = new Object[kinds.length()];
      stream = ByteBuffer.wrap(entry(259));
      for (int i = 0; i < blocks.length; i++)
         blocks[i] = kinds.charAt(i) == 'A' ? arrays() : kinds.charAt(i) == 'B' ? bytes() : ints();
      // Nothing may be left over, so the kinds string must match the stream exactly.
      assertFalse(stream.hasRemaining());

      byte[][] choices = (byte[][]) blocks[0], sequences = (byte[][]) blocks[1];
      assertEquals(18, choices.length);
      // Every topping byte in a row's sequence must occur among that row's choice bytes.
      for (int row = 0; row < 18; row++)
         for (byte topping : sequences[row])
            assertTrue(new String(choices[row], StandardCharsets.ISO_8859_1).indexOf(topping) >= 0);
      assertTrue(((byte[][]) blocks[25]).length >= 50);   // a story row per day
      assertEquals(70, ((int[]) blocks[30]).length);      // colours
      assertEquals(66, ((int[]) blocks[40]).length);      // town nodes
   }

   /** Directions set by gridStations (station) then gridTurns (junction) for targets 1-6, 10 (pass), 12 (counter). */
   private static final int[] TARGETS = { 1, 2, 3, 4, 5, 6, 10, 12 };
   /**
    * For station s, character t applies to TARGETS[t] when t < 6: '0' keeps the direction, and a
    * letter sets letter - 'D' + 13, so D to G give 13 to 16 and 'E' gives 14.
    */
   private static final String[] BY_D = { null, "0EEEEE", "D0DEEE", "DD0EEE", "EEE0EE", "DDDD0D", "DDDDD0", null,
      "FFGFFF", "FFGFFF", "GGGFFG", "GGGFFG", "DDDDDD" };
   /**
    * Junction rules are read after station rules and override them; rows of length 8 also cover t
    * = 7, the counter target 12.
    */
   private static final String[] BY_A = { null, "DEGEEEE", "FFEEEEE", "FFDFFFF", "GGGDEGFE", "DDGFFEF", "DDDFFDD", "GGGDDGD" };

   /**
    * Walks the grid from cell toward target for at most 100 steps and returns the arrival cell,
    * asserting that each step lands on an open cell.
    */
   private static int walk (byte[] map, byte[] a, byte[] d, int cell, int target, boolean back, int dir)
   {
      for (int step = 0; step < 100; step++)
      {
         int station = d[cell], junction = a[cell];
         // At the station-7 cell any positive target sets direction 16; with target 10 that cell
         // is itself the arrival.
         if (station == 7 && target > 0)
            dir = 16;
         // Going out, the walk ends where the station equals the target; going back, only the
         // station-7 cell ends it.
         if (station == 7 && target == 10 || !back && target == station)
            return cell;
         // Leaving a seat on the way back, seats 1 to 4 set direction 14 and seats 5 and 6 set 13.
         if (back && station >= 1 && station <= 6)
            dir = station <= 4 ? 14 : 13;
         int t = Arrays.binarySearch(TARGETS, target);
         String rule = station < BY_D.length ? BY_D[station] : null;
         if (rule != null && t < 6 && rule.charAt(t) != '0')
            dir = rule.charAt(t) - 'D' + 13;
         rule = junction < BY_A.length ? BY_A[junction] : null;
         if (rule != null && t < rule.length())
            dir = rule.charAt(t) - 'D' + 13;
         // Neighbours depend on column parity: from cell 30 (column 2, even) direction 13 goes to
         // 30 - 11 - 1 = 18, from cell 41 (column 3, odd) to 41 - 11 = 30.
         int col = cell / 11, even = col % 2 == 0 ? 1 : 0;
         int next = dir == 13 ? cell - 11 - even : dir == 14 ? cell + 11 + 1 - even
            : dir == 15 ? cell + 11 - even : dir == 16 ? cell - 11 + 1 - even : -1;
         // The next cell must have map value 8 and a value other than 8 in a.
         assertTrue("walks into a wall from " + cell, next >= 0 && map[next] == 8 && a[next] != 8);
         cell = next;
      }
      fail("no arrival for target " + target);
      return -1;
   }

   @Test
   public void waiterReachesEverySeatAndComesBack ()
   {
      // map, a and d come from entries 243, 248 and 251 and are read over 385 cells; at[s] keeps
      // the last cell whose d value is s.
      byte[] map = entry(243), a = entry(248), d = entry(251);
      int[] at = new int[13];
      for (int cell = 0; cell < 385; cell++)
         at[d[cell]] = cell;
      assertEquals(22 * 11 + 4, at[7]);   // GameCanvas2.initDay: playerRow 22, playerCol 4
      // From station 7, each seat and 12, every other seat must be reached; then 7 walks to 12,
      // and the rest walk back to 7 with target 10, the walk from 12 starting in direction 13.
      for (int from : new int[] { 7, 1, 2, 3, 4, 5, 6, 12 })
      {
         for (int target = 1; target <= 6; target++)
            if (target != from)
               assertEquals(from + "->" + target, at[target], walk(map, a, d, at[from], target, false, 0));
         if (from == 7)
            assertEquals(at[12], walk(map, a, d, at[7], 12, false, 0));
         else
            assertEquals(from + "->pass", at[7], walk(map, a, d, at[from], 10, true, from == 12 ? 13 : 0));
      }
   }

   @Test
   public void soundsAreMidiFiles ()
   {
      // Ids 268 to 294 must each begin with the MIDI header tag MThd.
      for (int id = 268; id <= 294; id++)
         assertEquals("MThd", new String(entry(id), 0, 4, StandardCharsets.ISO_8859_1));
   }

   /** The game's own loaders on the pack, under MicroEmulator: image sizes, strings in both languages, the font. */
   @Test
   public void gameLoadersReadImagesStringsAndFont ()
   {
      // Started first, as the game's loaders run under MicroEmulator.
      Emulator.start();
      // The loaders are given /res.dat, while the data tests open /res.dat0 directly.
      ResourceLoader.loadIndex("/res.dat");
      int[] size = new int[2];
      ResourceLoader.readEntryInts(22, size);
      assertArrayEquals(new int[] { 228, 35 }, size);
      ImageCache.init();
      assertEquals(228, ImageCache.getImage(22).getWidth());
      // String sets 296 and 297 switch the language, so id 792 reads Play and then Spielen.
      ResourceLoader.loadStrings(296);
      assertEquals("Play", ResourceLoader.getString(792));
      ResourceLoader.loadStrings(297);
      assertEquals("Spielen", ResourceLoader.getString(792));
      // The font takes image 260 and metrics 261; its widths must add up, so Pizza measures as Pi
      // plus zza.
      BitmapFont font = new BitmapFont(260, 261, 0, 0, 0);
      assertEquals(12, font.getLineHeight());
      assertTrue(font.measureText("P") > 0);
      assertEquals(font.measureText("Pi") + font.measureText("zza"), font.measureText("Pizza"));
   }
}
