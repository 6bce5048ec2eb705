import static org.junit.Assert.*;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

/** The town hub's four shops on day 1, from $100.00; the cheat keys (app property "cheat") give what a purchase needs. */
public class ShopsTest
{
   @BeforeClass
   public static void start() throws Exception
   {
      Emulator.startToMainMenu("cheat: on");
      Emulator.newGameToHub();
   }

   @After
   public void backInTheHub()
   {
      // Backs out of at most four nested screens; a screen that never returns to the hub fails the
      // assert instead of looping.
      for (int i = 0; i < 4 && GameCanvas2.screenState != 4; i++)
         Emulator.press(Emulator.SOFT_RIGHT);
      assertEquals(4, GameCanvas2.screenState);
   }

   /** Walks to the shop, enters it and passes the shopkeeper's line. */
   private static void enter(int node, int state)
   {
      Emulator.walkTo(node);
      Emulator.press('5');
      assertEquals(state, GameCanvas2.screenState);
      Emulator.press('5');
   }

   @Test
   public void restaurantNeedsStockThenGrocerFillsTheMinimumAndBuys()
   {
      Emulator.walkTo(4);
      Emulator.press('5');
      assertEquals(5, GameCanvas2.popupCode);   // day 1: to the grocer first
      Emulator.press('5');
      Emulator.buyAtGrocer();                     // the lesson passed, nothing bought
      Emulator.walkTo(4);
      Emulator.press('5');
      assertEquals(4, GameCanvas2.popupCode);   // 646: no stock to open with
      Emulator.press('5');
      Emulator.walkTo(1);
      Emulator.press('5', '5', '*');
      // Cloned, since the later presses may change the grocer's array.
      int[] wanted = GameCanvas2.grocerQty.clone();
      int cost = GameCanvas2.grocerCost, money = GameCanvas2.cash;
      assertTrue(cost > 0 && wanted[0] > 0);
      Emulator.press(Emulator.DOWN);
      // Steps right until the cursor reaches 11, where '5' opens the buy confirm.
      while (GameCanvas2.grocerCursor != 11)
         Emulator.press(Emulator.RIGHT);
      Emulator.press('5');                    // Buy (619): the confirm
      // Opening the confirm takes no money yet.
      assertEquals(money, GameCanvas2.cash);
      Emulator.press('5');
      assertEquals(money - cost, GameCanvas2.cash);
      // Stock equals exactly what was wanted because nothing was bought at the lesson.
      assertArrayEquals(wanted, GameCanvas2.ingredientStock);
   }

   @Test
   public void grocerHoldsTheStorageCap()
   {
      Emulator.buyAtGrocer();                           // the first-day lesson passed
      Emulator.walkTo(1);
      Emulator.press('5', '5', Emulator.DOWN, '5', Emulator.LEFT);   // the dough's tens digit
      // Fifteen raises of the tens digit push the order to the cap.
      for (int i = 0; i < 15; i++)
         Emulator.press(Emulator.UP);
      assertTrue(GameCanvas2.stockTotal <= GameCanvas2.storageLimit);
      int held = GameCanvas2.grocerQty[6];
      // One more raise at the cap leaves the quantity as it was.
      Emulator.press(Emulator.UP);
      assertEquals(held, GameCanvas2.grocerQty[6]);
      Emulator.press('5');
   }

   @Test
   public void upgradeShopSellsWhatTheMoneyCovers()
   {
      enter(0, 10);
      Emulator.press('5');                    // from the tabs (623-625) into the first tab's upgrades
      Emulator.press(Emulator.LEFT, '5');     // the tab's last upgrade, $200.00: not enough money
      assertEquals(1, GameCanvas2.popupCode);
      assertEquals(0, GameCanvas2.upgradesOwned[8]);
      Emulator.press(Emulator.SOFT_RIGHT, Emulator.RIGHT);
      int money = GameCanvas2.cash;
      Emulator.press('5', '5');               // the first upgrade, $20.00: confirm, bought
      assertEquals(3, GameCanvas2.popupCode);
      assertEquals(1, GameCanvas2.upgradesOwned[0]);
      assertEquals(money - GameCanvas2.priceList[0], GameCanvas2.cash);
   }

   @Test
   public void premisesNeedTheirPriceThenChangeTheRestaurant()
   {
      Emulator.walkTo(1);
      int money = GameCanvas2.cash;
      // Checks the premise of the test: without the cheat the first premises are out of reach.
      if (money >= GameCanvas2.premisesPrices[0])
         fail("a new game can't afford premises");
      enter(2, 12);
      Emulator.press('5');
      assertEquals(1, GameCanvas2.popupCode);
      // Closes the popup and leaves the shop back to the hub.
      Emulator.press(Emulator.SOFT_RIGHT, Emulator.SOFT_RIGHT, Emulator.SOFT_RIGHT);
      Emulator.press('1');                    // cheat: $10,000
      enter(2, 12);
      Emulator.press('5', '5');
      assertEquals(1, GameCanvas2.premisesLevel);
      // Cash is in cents: the cheat's $10,000 is 1,000,000, as $100.00 is 10,000.
      assertEquals(money + 1000000 - GameCanvas2.premisesPrices[0], GameCanvas2.cash);
   }

   @Test
   public void advertisingNeedsTheRatingAndRunsOneCampaignAtATime()
   {
      enter(3, 13);
      Emulator.press('5');
      assertEquals(12, GameCanvas2.popupCode);   // 605: the rating is too low
      Emulator.press('5', Emulator.SOFT_RIGHT, Emulator.SOFT_RIGHT);
      Emulator.press('3');                          // cheat: rating 1
      enter(3, 13);
      int share = GameCanvas2.marketShare;
      Emulator.press('5', '5');
      // One campaign adds 20 to the market share.
      assertEquals(share + 20, GameCanvas2.marketShare);
      Emulator.press('5', '5');                     // the notice closed, the same campaign again
      assertEquals(13, GameCanvas2.popupCode);   // 606: one campaign at a time
   }
}
