import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.Test;

/** pizza.cfg and pizza.sav are kept through ResourceLoader's record store helpers, here under MicroEmulator's store. */
public class RecordStoreTest
{
   @BeforeClass
   public static void startEmulator()
   {
      Emulator.start();
   }

   @Test
   public void writtenIntsReadBack()
   {
      // A negative, a zero and a value beyond 16 bits, so that each int must come back whole.
      int[] ints = { 3, -1, 0, 1000000, 42 };
      ResourceLoader.writeRecordInts("rs-test.cfg", ints);
      assertArrayEquals(ints, ResourceLoader.readRecordInts("rs-test.cfg"));
   }

   @Test
   public void neverWrittenStoreReadsNull()
   {
      // A store that was never written reads as null, not as an empty array.
      assertNull(ResourceLoader.readRecordInts("rs-test-never.sav"));
   }
}
