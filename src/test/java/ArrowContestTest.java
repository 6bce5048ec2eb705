import static org.junit.Assert.*;

import org.junit.Test;

/** Day 14 opens with the arrow contest (miniGameKind 20): keys 1-3 pressed while their target is in the window hit, and
 *  30 hits win item 16 and $100. */
public class ArrowContestTest
{
   @Test
   public void thirtyHitsInTimeWinTheItemAndAHundredDollars() throws Exception
   {
      Emulator.startToMainMenu();
      Emulator.continueOnDay(14);
      assertEquals(60, GameCanvas2.screenState);
      assertEquals(20, GameCanvas2.miniGameKind);
      Emulator.press('5');
      Emulator.until("the contest", () -> GameCanvas2.screenState == 62);
      // Presses every armed lane that has not lost. Otherwise it steps one frame, so each pass
      // advances time.
      while (GameCanvas2.screenState == 62)
      {
         boolean pressed = false;
         for (int i = 0; i < 3; i++)
            if (GameCanvas2.laneArmed[i] && !GameCanvas2.lossFlags[i])
            {
               Emulator.press('1' + i);
               pressed = true;
            }
         if (!pressed)
            Emulator.frames(1);
      }
      assertEquals(30, GameCanvas2.extraCount);
      int money = GameCanvas2.cash;
      // Past the result screen to the payout.
      Emulator.press('5', '5');
      // Cash counts a dollar as 1000, so $100 is 100000.
      assertEquals(money + 100000, GameCanvas2.cash);
      assertEquals(1, GameCanvas2.prooferOwned);
   }
}
