import static org.junit.Assert.*;

import org.junit.Test;

/** Day 47's story runs into the arrow contest's show (miniGameKind 20); after it the story goes on from the show's text
 *  and the day ends, instead of opening the contest again. */
public class ArrowShowTest
{
   @Test
   public void afterTheShowTheStoryEndsTheDay() throws Exception
   {
      Emulator.startToMainMenu();
      Emulator.continueOnDay(47);
      // Bounded, so a stuck state fails at the assertions instead of looping forever.
      for (int i = 0; i < 30 && GameCanvas2.screenState == 4; i++)
         Emulator.press('5');                         // the day's message and story, to the show
      // Waits for the wipe to finish before pressing.
      Emulator.until("the show's intro", () -> GameCanvas2.screenState == 60 && GameCanvas2.wipeState == 0);
      assertEquals(20, GameCanvas2.miniGameKind);
      Emulator.press('5');
      Emulator.fast(true);
      for (int i = 0; i < 100 && GameCanvas2.screenState != 63; i++)
         Emulator.frames(50);                         // the show runs out
      assertEquals(1, GameCanvas2.dialogOn);            // its text
      for (int i = 0; i < 10 && GameCanvas2.dayNumber == 47; i++)
         Emulator.press('5');
      assertEquals(48, GameCanvas2.dayNumber);
      // save[21] is the saved day number, so the day ended and day 48 was saved.
      assertEquals(48, ResourceLoader.readRecordInts("pizza.sav")[21]);
   }
}
