import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** Day 6's story: the restaurant's $1,000 falls due. Paid when there is more, with the next task set; with no more,
 *  game over (598), whose return to the main menu lets Continue bring day 6 back for the payment. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class StoryTest
{
   @BeforeClass
   public static void start() throws Exception
   {
      Emulator.startToMainMenu("cheat: on");
      Emulator.continueOnDay(6);                      // a save at the end of day 5, $1,000.00
      Emulator.press('5');                            // the day's message
   }

   /** Pages day 6's story, from its own first text (137, Mrs. Rossi's rent day), to its end. */
   private static void readTheStory()
   {
      assertEquals(1, GameCanvas2.dialogOn);
      assertEquals(ResourceLoader.getString(137), GameCanvas2.textLines[0]);
      // At most 20 pages; stops once the screen leaves 4 or the dialog closes.
      for (int i = 0; i < 20 && GameCanvas2.screenState == 4 && GameCanvas2.dialogOn == 1; i++)
         Emulator.press('5');
   }

   /**
    * Runs first by name order, on the save loaded in start(); the later tests rely on its return
    * to the main menu.
    */
   @Test
   public void aThousandDollarsOnlyEndTheGame()
   {
      readTheStory();
      assertEquals(50, GameCanvas2.screenState);
      // Only an 8-character prefix is compared.
      assertEquals(ResourceLoader.getString(598).substring(0, 8), GameCanvas2.messageLines[0].substring(0, 8));
      Emulator.press('5');
      Emulator.until("the main menu", () -> GameCanvas2.screenState == 1);
   }

   @Test
   public void moreThanAThousandDollarsPayTheDebt()
   {
      // Continue brings day 6 back after the game over.
      Emulator.continueSavedDay(6);
      Emulator.press('5');
      Emulator.press('1');                            // the cheat: $10,000 more
      int money = GameCanvas2.cash;
      readTheStory();
      assertEquals(ResourceLoader.getString(145), GameCanvas2.textLines[0]);   // the story's last text
      // 100000 cents is the $1,000 payment.
      assertEquals(money - 100000, GameCanvas2.cash);
      assertEquals(1, GameCanvas2.taskCount);      // the next task
      assertEquals(1, GameCanvas2.firstTask);
   }

   @Test
   public void storyOfALaterTierOpensWithItsOwnFirstText()
   {
      Emulator.saveAndContinueOnDay(22);
      Emulator.press('5');
      assertEquals(1, GameCanvas2.dialogOn);
      // A later tier's story opens with 302, not day 6's 137.
      assertEquals(ResourceLoader.getString(302), GameCanvas2.textLines[0]);   // the mayor's visit
   }
}
