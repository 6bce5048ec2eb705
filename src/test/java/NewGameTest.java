import static org.junit.Assert.*;

import org.junit.Test;

/** New game: day 1 with $100.00, the intro story read page by page to its end, the kitchen tutorial played hint by
 *  hint to its end (two pizzas made, baked and put on the counter), then the town hub. */
public class NewGameTest
{
   /** Pages the tutorial's hint text with FIRE until the tutorial's step is at least beat. */
   private static void read(int beat)
   {
      // Up to 10 presses of FIRE. The assert fails if the step went past beat or never reached it.
      for (int i = 0; i < 10 && GameCanvas2.tutorialStep < beat; i++)
         Emulator.press(Emulator.FIRE);
      assertEquals(beat, GameCanvas2.tutorialStep);
   }

   @Test
   public void newGameTellsTheStoryThenTutorialThenHubOnDayOne() throws Exception
   {
      Emulator.startToMainMenu();
      Emulator.choose(792);
      Emulator.choose(798);
      assertEquals(1, GameCanvas2.dayNumber);
      assertEquals(100000, GameCanvas2.cash);
      Emulator.until("the intro story", () -> GameCanvas2.screenState == 3 && GameCanvas2.wipeState == 0);
      // Each of the texts 59 to 81 must show in order, one after another.
      for (int text = 59; text <= 81; text++)      // the intro's texts, each with its speaker, to the last
      {
         Emulator.until("the intro's scene", () -> GameCanvas2.wipeState == 0);
         assertEquals(ResourceLoader.getString(text), GameCanvas2.textLines[0]);
         String shown = GameCanvas2.textLines[0];
         // FIRE until the line changes or the story screen is left, with up to 5 presses for a
         // text that takes more than one.
         for (int i = 0; i < 5 && GameCanvas2.screenState == 3 && GameCanvas2.textLines[0].equals(shown); i++)
            Emulator.press(Emulator.FIRE);
      }
      Emulator.until("the kitchen tutorial", () -> GameCanvas2.screenState == 8 && GameCanvas2.wipeState == 0);
      read(2);
      Emulator.press('4', '4', '4', '4');         // laid out, kneaded three times
      read(4);
      Emulator.press('5', '5', '5', '5');         // a second dough on station 5
      read(6);
      Emulator.press('4');                        // the rise, which waits at "just right"
      // Step 7 comes without a key, so it is waited for.
      Emulator.until("the meter", () -> GameCanvas2.tutorialStep == 7);
      read(8);
      Emulator.press('4');                        // stopped
      read(10);
      Emulator.press('5');
      // Index 4 is station 5. The key is pressed only once the level reaches 22.
      Emulator.until("the green zone", () -> GameCanvas2.slotRiseLevels[4] >= 22);
      Emulator.press('5');
      // Asserted at once, because step 12 follows the key itself and not the passing of time.
      assertEquals(12, GameCanvas2.tutorialStep);     // "Great timing!"
      read(13);
      Emulator.press('4');                        // to the topping table
      read(15);
      Emulator.press('1');                        // a Salami pizza
      Emulator.until("the recipe", () -> GameCanvas2.tutorialStep == 17);
      read(18);
      Emulator.typeToppings();
      Emulator.until("Tasty!", () -> GameCanvas2.tutorialStep == 19);
      read(20);
      // '5' picks the second dough and '1' picks the Salami pizza again.
      Emulator.press('5', '1');                   // the second dough topped
      // Eight frames for the recipe to show before its toppings are typed.
      Emulator.frames(8);
      Emulator.typeToppings();
      Emulator.until("two pizzas ready", () -> GameCanvas2.tutorialStep == 22);
      read(23);
      Emulator.press('4');                        // into the oven
      Emulator.until("it's baking", () -> GameCanvas2.tutorialStep == 24);
      read(25);
      Emulator.press('8');                        // out of the oven
      read(27);
      Emulator.press('8');                        // on the counter
      read(29);
      Emulator.press('5');                        // the second one into the oven, out and on the counter
      // The second oven slot must reach 8 before it is taken out.
      Emulator.until("baked", () -> GameCanvas2.ovenBakeLevels[1] == 8);
      Emulator.press('8', '8');
      read(30);                                   // "Excellent!"
      read(32);
      assertEquals(ResourceLoader.getString(506), GameCanvas2.textLines[0]);
      // FIRE until the tutorial's screen (8) is left.
      for (int i = 0; i < 10 && GameCanvas2.screenState == 8; i++)
         Emulator.press(Emulator.FIRE);
      Emulator.until("the town hub", () -> GameCanvas2.screenState == 4);
      assertEquals(1, GameCanvas2.dayNumber);
   }
}
