import static org.junit.Assert.*;

import org.junit.Test;

/** A day without story or hints (day 4): the hub shows the day's message again, and the restaurant takes orders. */
public class PlainDayTest
{
   @Test
   public void onADayWithoutHintsTheSeatKeysTakeOrders() throws Exception
   {
      Emulator.startToMainMenu();
      Emulator.continueOnDay(4);
      assertEquals(0, GameCanvas2.dayStage);         // the day's message shows until 5
      Emulator.press('5');
      Emulator.fast(true);
      // Units for the grocer's rows 0 to 10, with rows 3 to 5 left at none.
      Emulator.buyAtGrocer(1, 1, 1, 0, 0, 0, 2, 2, 2, 4, 4);
      Emulator.openRestaurant();
      assertEquals(0, GameCanvas2.dialogStep);         // no hint running
      int[] seat = { -1 };
      Emulator.until("a customer", () -> {
         // The last seat whose customer is in phase 1 is the one kept.
         for (int i = 0; i < 6; i++)
            if (GameCanvas2.customerPhases[i] == 1)
               seat[0] = i;
         return seat[0] >= 0;
      });
      // The seat keys '1' to '6' stand for seats 0 to 5.
      Emulator.press('1' + seat[0]);
      Emulator.until("the order taken", () -> GameCanvas2.customerPhases[seat[0]] == 2);
   }
}
