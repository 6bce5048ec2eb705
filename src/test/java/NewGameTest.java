import static org.junit.Assert.*;

import org.junit.Test;

/** New game: day 1 with $100.00, the intro story page by page, skipped to the kitchen tutorial, its first guided steps,
 *  skipped to the town hub. */
public class NewGameTest
{
   @Test
   public void newGameTellsTheStoryThenTutorialThenHubOnDayOne() throws Exception
   {
      Emulator.startToMainMenu();
      Emulator.choose(792);
      Emulator.choose(798);
      assertEquals(1, GameCanvas2.dayNumber);
      assertEquals(100000, GameCanvas2.highScore);
      Emulator.until("the intro story", () -> GameCanvas2.screenState == 3 && GameCanvas2.beatY == 0);
      assertEquals(ResourceLoader.getString(59), GameCanvas2.textLines[0]);
      Emulator.press(Emulator.FIRE);
      assertEquals(ResourceLoader.getString(60), GameCanvas2.textLines[0]);
      Emulator.press(Emulator.SOFT_RIGHT);
      Emulator.until("the kitchen tutorial", () -> GameCanvas2.screenState == 8 && GameCanvas2.beatY == 0);
      for (int i = 0; i < 10 && GameCanvas2.beatKind < 2; i++)
         Emulator.press(Emulator.FIRE);           // its texts, up to "Press 4 to lay out a dough"
      Emulator.press('4', '4', '4', '4');         // laid out, kneaded three times
      assertEquals(3, GameCanvas2.beatKind);      // "Well kneaded! ... a second dough on station 5"
      for (int i = 0; i < 10 && GameCanvas2.beatKind < 4; i++)
         Emulator.press(Emulator.FIRE);
      Emulator.press('5', '5', '5');
      assertEquals(4, GameCanvas2.beatKind);      // not yet kneaded three times
      Emulator.press('5');
      assertEquals(5, GameCanvas2.beatKind);
      Emulator.press(Emulator.SOFT_RIGHT);
      Emulator.until("the town hub", () -> GameCanvas2.screenState == 4);
      assertEquals(1, GameCanvas2.dayNumber);
   }
}
