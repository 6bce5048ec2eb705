import static org.junit.Assert.*;

import java.util.Arrays;

import org.junit.Test;

/** Day 1 played through: stock bought, every customer served (dough, toppings, oven, counter), the end of day
 *  (the market share moved by the result), pizza.sav, day 2's story task, and Continue from the main menu. */
public class DayTest
{
   /**
    * Static so the lambdas below can set and read it.
    */
   private static int seat;

   /** Takes the next waiting customer's order, makes the pizza they want at dough station 4 and oven 8, and serves it. */
   private static void serveNextCustomer()
   {
      Emulator.until("a customer", () -> {
         for (int i = 0; i < 6; i++)
            if (GameCanvas2.customerPhases[i] == 1)
               return (seat = i) >= 0;
         // Also stops when the day ends, so a call after the last customer returns at once.
         return GameCanvas2.screenState != 5;
      });
      if (GameCanvas2.screenState != 5)
         return;
      int kind = GameCanvas2.guestOrders[seat];
      // The waiter must be back at the pass before an order key is pressed.
      Emulator.until("the waiter at the pass", () -> GameCanvas2.walkTarget == 0);
      Emulator.press('1' + seat);                    // the waiter takes the order
      Emulator.until("the order", () -> GameCanvas2.customerPhases[seat] != 1 && GameCanvas2.walkTarget == 0);
      if (GameCanvas2.customerPhases[seat] != 2)
         return;                                     // gone before the waiter came
      Emulator.press(Emulator.DOWN, '4', '4', '4', '4');   // kitchen: dough placed, kneaded three times
      Emulator.frames(8);
      // Normal speed, so the stop press lands inside the rise window.
      Emulator.fast(false);
      Emulator.press('4');                           // the rise meter runs
      // Index 3 is dough station 4.
      Emulator.until("the rise", () -> GameCanvas2.slotRiseLevels[3] >= 22);
      Emulator.press('4');                           // stopped in its window
      Emulator.fast(true);
      Emulator.until("the dough", () -> GameCanvas2.slotResultFrames[3] == 6);
      Emulator.press('4', '1' + kind);               // toppings: the kind
      Emulator.frames(8);
      Emulator.typeToppings();
      Emulator.until("the kitchen", () -> GameCanvas2.roomView == 1);
      Emulator.press('4');                           // into the oven
      // Waits for oven 8's bake level, at index 1, to reach 8.
      Emulator.until("baked", () -> GameCanvas2.ovenBakeLevels[1] == 8);
      Emulator.press('8', '8', Emulator.UP);         // out of the oven onto the counter, back to the dining room
      Emulator.until("the waiter at the pass", () -> GameCanvas2.walkTarget == 0);
      Emulator.press('7');
      Emulator.until("the pizza carried", () -> GameCanvas2.carryingPizza);
      Emulator.press('1' + seat);
      // Leaving phase 3 means the pizza was handed over.
      Emulator.until("served", () -> GameCanvas2.customerPhases[seat] != 3);
   }

   @Test
   public void aServedDayEndsWithTheReportAndIsSavedForContinue() throws Exception
   {
      Emulator.startToMainMenu();
      Emulator.newGameToHub();
      Emulator.fast(true);
      Emulator.buyAtGrocer(3, 2, 2, 0, 0, 0, 8, 8, 8, 16, 16);
      int money = GameCanvas2.cash;
      Emulator.openRestaurant();
      Emulator.onGameThread(() -> GameCanvas2.marketShare = 795);   // a market share of 79.5%, between 790 and 800
      // At most 8 customers; the loop also stops when the day ends.
      for (int i = 0; i < 8 && GameCanvas2.screenState == 5; i++)
         serveNextCustomer();
      Emulator.until("the end of the day", () -> GameCanvas2.screenState == 7);
      assertTrue(GameCanvas2.dayIncome > 0);          // income in the report
      // Change by grade band 60-100. For example, grade 85 gives index 2, -7, so 788.
      assertEquals(795 + new int[] { -17, -12, -7, 13, 24 }[GameCanvas2.dayGrade / 10 - 6], GameCanvas2.marketShare);   // the result's share change
      // Cash moved by exactly the day's profit since the stock was bought.
      assertEquals(money + GameCanvas2.dayProfit, GameCanvas2.cash);
      for (int i = 0; i < 8 && GameCanvas2.screenState != 4; i++)   // report, pizza table, a new recipe if one came
         Emulator.press(GameCanvas2.screenState == 9 && GameCanvas2.extraCount >= 2 ? Emulator.SOFT_RIGHT : '5');
      Emulator.until("day 2 in the hub", () -> GameCanvas2.screenState == 4 && GameCanvas2.dayNumber == 2);
      int[] save = ResourceLoader.readRecordInts("pizza.sav");
      assertEquals(2, save[21]);
      assertEquals(GameCanvas2.cash, save[22]);
      assertEquals(save[22], ResourceLoader.readRecordInts("pizza.cfg")[6]);   // the best cash for High scores (809)
      int[] stock = GameCanvas2.ingredientStock.clone();
      money = GameCanvas2.cash;

      assertTrue(GameCanvas2.taskCount <= 0);       // no task yet (-1 once a level-up on day 1 counted it down)
      for (int i = 0; i < 20 && GameCanvas2.dialogOn == 1; i++)
         Emulator.press('5');                        // day 2's story: a task, due four days on
      assertEquals(1, GameCanvas2.taskCount);
      for (int i = 0; i < 3 && GameCanvas2.screenState != 6; i++)
         Emulator.press(Emulator.SOFT_RIGHT);        // past the day's hints, the in-game menu: quit to the main menu
      Emulator.choose(807);
      Emulator.press(Emulator.FIRE);
      Emulator.until("the main menu", () -> GameCanvas2.screenState == 1);
      Emulator.choose(792);
      // The main menu now offers New game, Continue and item 800.
      assertArrayEquals(new int[] { 798, 799, 800 }, Emulator.menuItems());
      Emulator.choose(798);                          // New game over a save asks first; no keeps it
      // 789 is the overwrite question; SOFT_RIGHT answers no.
      assertEquals(789, GameCanvas2.confirmPrompt);
      Emulator.press(Emulator.SOFT_RIGHT);
      // The refused New game must leave the save untouched.
      assertArrayEquals(save, ResourceLoader.readRecordInts("pizza.sav"));
      Emulator.choose(799);
      Emulator.until("the hub of the saved day", () -> GameCanvas2.screenState == 4);
      assertEquals(2, GameCanvas2.dayNumber);
      assertEquals(money, GameCanvas2.cash);
      // Continue restores cash and stock as they were saved.
      assertArrayEquals(stock, GameCanvas2.ingredientStock);
   }
}
