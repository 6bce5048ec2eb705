/*
 * Starts one game through the emulator, buys stock and opens the restaurant on day 1, then drives
 * it with key presses and checks the game's static fields. All tests share that single running
 * game, plus the chosen seat and the rating points recorded at opening, so each test sees what
 * earlier ones left.
 */
import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.Test;

/** Day 1 open with its customers and nobody served: the in-game menu holds their patience, patience runs out, trash mode. */
public class RestaurantTest
{
   private static int seat, points;

   @BeforeClass
   public static void open() throws Exception
   {
      Emulator.startToMainMenu();
      Emulator.newGameToHub();
      Emulator.fast(true);
      Emulator.buyAtGrocer(1, 1, 1, 0, 0, 0, 1, 1, 1, 2, 2);
      Emulator.openRestaurant();
      // The rating at opening, the baseline the leaving-customer test compares against.
      points = GameCanvas2.ratingPoints;
   }

   @Test
   public void theInGameMenuHoldsTheCustomersTimersUntilResume()
   {
      Emulator.until("a customer", () -> {
         // Takes the first of six seats in phase 1 with a running wait; the assignment inside the
         // always-true comparison records the seat.
         for (int i = 0; i < 6; i++)
            if (GameCanvas2.customerPhases[i] == 1 && GameCanvas2.waitSteps[i] > 0)
               return (seat = i) >= 0;
         return false;
      });
      Emulator.press(Emulator.SOFT_RIGHT);
      assertEquals(6, GameCanvas2.screenState);
      int waited = GameCanvas2.waitSteps[seat];
      Emulator.frames(100);
      // An unchanged count after 100 frames shows the menu pauses the timer.
      assertEquals(waited, GameCanvas2.waitSteps[seat]);
      Emulator.choose(804);
      assertEquals(5, GameCanvas2.screenState);
      Emulator.until("the timer going on", () -> GameCanvas2.waitSteps[seat] > waited);
      // Resuming continues from the held count rather than jumping ahead.
      assertTrue(GameCanvas2.waitSteps[seat] < waited + 10);
   }

   @Test
   public void aCustomerWhoWaitsTooLongLeavesAndTheRatingFalls()
   {
      Emulator.until("a customer gone", () -> GameCanvas2.guestsFinished > 0);
      assertTrue(GameCanvas2.ratingPoints < points);
      assertEquals(5, GameCanvas2.screenState);
   }

   @Test
   public void trashModeThrowsAStationsDoughAwayAsWaste()
   {
      Emulator.press(Emulator.DOWN, '4');                 // the kitchen: dough on station 4
      assertEquals(1, GameCanvas2.slotFilled[3]);
      // The count before trashing, so exactly one waste is added.
      int wasted = GameCanvas2.wasteCounts[18];
      Emulator.press('0', '4', '0', Emulator.UP);         // trash mode on, the dough thrown away, off, back
      assertEquals(0, GameCanvas2.slotFilled[3]);
      assertEquals(wasted + 1, GameCanvas2.wasteCounts[18]);
      assertEquals(0, GameCanvas2.roomView);
   }
}
