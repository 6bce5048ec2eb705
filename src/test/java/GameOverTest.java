import static org.junit.Assert.*;

import org.junit.Test;

/** Money spent below $5.00 with no stock to open the restaurant: game over (598), and 5 returns to the main menu. */
public class GameOverTest
{
   @Test
   public void underFiveDollarsWithoutStockTheGameEnds() throws Exception
   {
      Emulator.startToMainMenu();
      Emulator.newGameToHub();
      Emulator.fast(true);
      Emulator.buyAtGrocer();                         // the grocer's lesson, nothing bought
      Emulator.walkTo(0);
      Emulator.press('5', '5', '5');                  // the upgrade shop, its first tab's upgrades
      Emulator.press('5', '5', '5', Emulator.RIGHT);  // $20.00
      Emulator.press('5', '5', '5', Emulator.RIGHT, Emulator.RIGHT);   // $40.00
      Emulator.press('5', '5', '5');                  // $30.00
      // cash counts thousandths of a dollar: $100.00 - ($20 + $40 + $30) = $10.00, which is 10000.
      assertEquals(10000, GameCanvas2.cash);
      // At most four SOFT_RIGHT presses to get from the shop back to the hub.
      for (int i = 0; i < 4 && GameCanvas2.screenState != 4; i++)
         Emulator.press(Emulator.SOFT_RIGHT);
      Emulator.buyAtGrocer(3);                        // 3 of the first topping (with their dough, sauce ...): $5.40
      // $10.00 - $5.40 = $4.60, below the $5.00 limit.
      assertEquals(4600, GameCanvas2.cash);
      Emulator.walkTo(4);
      Emulator.press('5');
      assertEquals(50, GameCanvas2.screenState);
      // Only the first 8 characters are compared, since messageLines holds the text already
      // wrapped.
      assertEquals(ResourceLoader.getString(598).substring(0, 8), GameCanvas2.messageLines[0].substring(0, 8));
      Emulator.press('5');
      Emulator.until("the main menu", () -> GameCanvas2.screenState == 1);
      assertEquals(1, Emulator.menuMode());
   }
}
