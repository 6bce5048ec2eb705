import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/** Day 49's cook-off against the rival (states 65-67): whoever makes 30 pizzas first ends it, and the points decide.
 *  The win leads to the ending (100: text 571, free play unlocked) and the main menu; the loss is game over (601). */
public class CookOffTest
{
   @BeforeClass
   public static void start() throws Exception
   {
      Emulator.startToMainMenu();
      Emulator.continueOnDay(49);                     // a save at the end of day 48
   }

   /** Day 49 (after the first test, Continue from the main menu each test ends at), the rival's challenge read to its
    *  end: the cook-off starts. */
   @Before
   public void startCookOff()
   {
      // State 1 is the main menu a previous test ended at. Restarting the saved day 49 here lets
      // the tests run in either order.
      if (GameCanvas2.screenState == 1)
         Emulator.continueSavedDay(49);
      // Normal speed while the challenge is paged; the loss test switches fast mode on itself.
      Emulator.fast(false);
      for (int i = 0; i < 60 && GameCanvas2.screenState == 65; i++)
      {
         Emulator.press('5');
         Emulator.frames(3);
      }
      assertEquals(66, GameCanvas2.screenState);
   }

   /** After the tally's count-up, 5 shows the result; its text paged to its end. */
   private static void readTheResult()
   {
      // eventTimer 31 marks the end of the tally's count-up.
      Emulator.until("the tally", () -> GameCanvas2.eventTimer == 31);
      Emulator.press('5');
      Emulator.until("the result", () -> GameCanvas2.dialogOn == 1);
      // Stops on leaving state 67 or when a wipe starts.
      for (int i = 0; i < 60 && GameCanvas2.screenState == 67 && GameCanvas2.wipeState == 0; i++)
      {
         Emulator.press('5');
         Emulator.frames(3);
      }
   }

   @Test
   public void thirtyPizzasBeforeTheRivalWinAndTheEndingReturnsToTheMenu() throws Exception
   {
      // Row is pizzaVariants[key], column the key: the kind that key makes.
      int[][] kinds = { { 0, 1, 2, 3, 6, 10 }, { 4, 5, 7, 12, 13, 14 }, { 8, 9, 11, 15, 16, 17 } };   // key 1-6's kind by pizzaVariants
      while (GameCanvas2.screenState == 66)
         if (GameCanvas2.toppingPhase == 0 && GameCanvas2.pizzaPickStep == 0)
         {
            for (int key = 0; key < 6; key++)                  // the key of the kind asked for
               if (kinds[GameCanvas2.pizzaVariants[key]][key] == GameCanvas2.cookOffOrders[GameCanvas2.cookOffPizza])
               {
                  Emulator.press('1' + key);
                  break;
               }
            // The frames let the press take effect before pizzaPickStep is checked again.
            Emulator.frames(2);
         }
         else if (GameCanvas2.toppingPhase == 1 && GameCanvas2.toppingIndex < GameCanvas2.toppingSequence.length)
            Emulator.typeToppings();
         else
            Emulator.frames(1);
      // eventCounts[0] counts the player's pizzas, eventCounts[1] the rival's.
      assertEquals(30, GameCanvas2.eventCounts[0]);
      assertTrue(GameCanvas2.eventCounts[1] < 30);
      readTheResult();
      assertTrue(GameCanvas2.pointsEarned > GameCanvas2.rivalScore);
      Emulator.until("the ending", () -> GameCanvas2.screenState == 100);
      // Only the first 8 chars are compared, because the message is wrapped into lines.
      assertEquals(ResourceLoader.getString(571).substring(0, 8), GameCanvas2.messageLines[0].substring(0, 8));
      assertEquals(1, ResourceLoader.readRecordInts("pizza.cfg")[5]);   // free play unlocked
      Emulator.until("the ending shown", () -> GameCanvas2.wipeState == 0);
      Emulator.press('5');
      Emulator.until("the main menu", () -> GameCanvas2.screenState == 1);
   }

   @Test
   public void theRivalFirstToThirtyWinsAndTheGameIsOver() throws Exception
   {
      Emulator.fast(true);
      // No input is given, so the rival alone reaches thirty.
      for (int i = 0; i < 100 && GameCanvas2.screenState == 66; i++)
         Emulator.frames(50);                         // the rival's thirty
      assertEquals(0, GameCanvas2.eventCounts[0]);
      readTheResult();
      assertTrue(GameCanvas2.pointsEarned < GameCanvas2.rivalScore);
      assertEquals(50, GameCanvas2.screenState);
      assertEquals(ResourceLoader.getString(601).substring(0, 8), GameCanvas2.messageLines[0].substring(0, 8));
      Emulator.press('5');
      Emulator.until("the main menu", () -> GameCanvas2.screenState == 1);
   }
}
