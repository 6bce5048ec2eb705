import static org.junit.Assert.*;

import org.junit.Test;

/** Day 9's ingredient catcher (miniGameKind 10): caught ingredients dropped on their own stack score in threes, and the
 *  result screen pays $1.00 for each one scored. */
public class CatcherTest
{
   @Test
   public void threeAlikeOnAStackScoreAndArePaid() throws Exception
   {
      Emulator.startToMainMenu();
      Emulator.continueOnDay(9);
      Emulator.press('5', Emulator.SOFT_RIGHT);      // the day's message, then the story's catcher
      Emulator.until("the catcher's intro", () -> GameCanvas2.screenState == 60 && GameCanvas2.wipeState == 0);
      Emulator.press('5', '5');
      Emulator.until("the catcher", () -> GameCanvas2.screenState == 61);
      while (GameCanvas2.screenState == 61)
      {
         int column = GameCanvas2.caughtSymbol;            // an ingredient caught: to the stack of its kind (0-2), dropped
         // Phase 1 holds a caught ingredient: move over its stack, then drop it.
         if (GameCanvas2.catchPhase == 1 && column != GameCanvas2.catcherColumn)
            Emulator.press(column > GameCanvas2.catcherColumn ? '6' : '4');
         else if (GameCanvas2.catchPhase == 1)
            Emulator.press('5');
         else
         {
            int next = -1;                          // else under the lowest ingredient still falling
            for (int i = 0; i < 3; i++)
               if (GameCanvas2.laneArmed[i] && GameCanvas2.fallY[i] < 80 && (next < 0 || GameCanvas2.fallY[i] > GameCanvas2.fallY[next]))
                  next = i;
            // While lossOn is set, frames are stepped instead of moving.
            if (next >= 0 && next != GameCanvas2.catcherColumn && !GameCanvas2.lossOn)
               Emulator.press(next > GameCanvas2.catcherColumn ? '6' : '4');
            else
               Emulator.frames(1);
         }
      }
      int scored = 0;
      for (byte count : GameCanvas2.eventCounts)
         scored += count;
      assertTrue(scored >= 3);
      // Scoring goes in threes, so any total is a multiple of 3.
      assertEquals(0, scored % 3);
      int money = GameCanvas2.cash;
      // Waits for the count-up to finish before pressing 5, which pays.
      Emulator.until("the result counted up", () -> GameCanvas2.resultTicks == 12);
      Emulator.press('5');
      // $1.00 is 1000 in cash units.
      assertEquals(money + scored * 1000, GameCanvas2.cash);
      Emulator.until("back in the hub", () -> GameCanvas2.screenState == 4);
   }
}
