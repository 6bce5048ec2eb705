import static org.junit.Assert.*;

import org.junit.Test;

/** A customer nobody serves leaves when their patience runs out, and the rating's points fall. */
public class LeavingCustomerTest
{
   @Test
   public void aCustomerWhoWaitsTooLongLeavesAndTheRatingFalls() throws Exception
   {
      Emulator.startToTitle();
      Emulator.press(Emulator.FIRE);
      Emulator.newGameToHub();
      Emulator.fast(true);
      Emulator.buyAtGrocer(1, 1, 1, 0, 0, 0, 1, 1, 1, 2, 2);
      Emulator.openRestaurant();
      int points = GameCanvas2.bonusB;
      Emulator.until("a customer gone", () -> GameCanvas2.shakeCount > 0);
      assertTrue(GameCanvas2.bonusB < points);
      assertEquals(5, GameCanvas2.screenState);
   }
}
