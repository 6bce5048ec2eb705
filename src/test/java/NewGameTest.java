import static org.junit.Assert.*;

import org.junit.Test;

/** New game: day 1 with $100.00, the intro story page by page, skipped to the kitchen tutorial, skipped to the town hub. */
public class NewGameTest
{
   @Test
   public void newGameTellsTheStoryThenTutorialThenHubOnDayOne() throws Exception
   {
      Emulator.startToTitle();
      Emulator.press(Emulator.FIRE);
      Emulator.choose(792);
      Emulator.choose(798);
      assertEquals(1, GameCanvas2.dayNumber);
      assertEquals(100000, GameCanvas2.highScore);
      Emulator.until("the intro story", () -> GameCanvas2.screenState == 3 && GameCanvas2.beatY == 0);
      assertEquals(ResourceLoader.getString(59), GameCanvas2.textLines[0]);
      Emulator.press(Emulator.FIRE);
      assertEquals(ResourceLoader.getString(60), GameCanvas2.textLines[0]);
      Emulator.press(Emulator.SOFT_RIGHT);
      Emulator.until("the kitchen tutorial", () -> GameCanvas2.screenState == 8);
      Emulator.press(Emulator.SOFT_RIGHT);
      Emulator.until("the town hub", () -> GameCanvas2.screenState == 4);
      assertEquals(1, GameCanvas2.dayNumber);
   }
}
