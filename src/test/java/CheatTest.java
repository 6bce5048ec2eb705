import static org.junit.Assert.*;

import org.junit.Test;

/** With the app property "cheat", the hub's keys 1-4 add money, market share, rating and mood. */
public class CheatTest
{
   @Test
   public void hubCheatKeysWithTheProperty() throws Exception
   {
      // The app property that turns on the hub's cheat keys.
      Emulator.startToMainMenu("cheat: cheatMODE_On");
      Emulator.newGameToHub();
      int money = GameCanvas2.cash, share = GameCanvas2.marketShare;
      Emulator.press('1', '2', '3', '4');
      // $1000 in cash units. Share is in tenths of a percent, so 100 is 10 points.
      assertEquals(money + 1000000, GameCanvas2.cash);
      assertEquals(share + 100, GameCanvas2.marketShare);
      assertEquals(1, GameCanvas2.starRating);
      assertEquals(2, GameCanvas2.pizzeriaLevel);
   }
}
