/*
 * Checks the main menu's entries against one game started once for the class. After every test,
 * menuMode must be 1 again, so each test backs out to the main menu and the next test starts from
 * there. Entries are picked by text id through Emulator.choose, which fails when the id is not in
 * the menu.
 */
import static org.junit.Assert.*;

import java.util.Arrays;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

/** The main menu's entries, each from the main menu and back to it. */
public class MainMenuTest
{
   @BeforeClass
   public static void start() throws Exception
   {
      Emulator.startToMainMenu();
   }

   @After
   public void backAtMainMenu()
   {
      assertEquals(1, Emulator.menuMode());
   }

   @Test
   public void optionsChangeSoundSpeedAndLanguageSavedOnLeaving()
   {
      Emulator.choose(793);
      assertEquals(5, Emulator.menuMode());
      Emulator.press('6');                       // 801 sound off
      assertEquals(0, GameCanvas2.soundLevel);
      Emulator.press(Emulator.DOWN, '6');        // 802 the speed setting
      assertEquals(1, GameCanvas2.speedSetting);
      // frameRate is 8 + 3 * speedSetting, here 8 + 3 = 11.
      assertEquals(8 + 3, GameCanvas.frameRate);
      Emulator.press(Emulator.DOWN, Emulator.FIRE);   // 803 opens the language choice
      assertEquals(10, Emulator.menuMode());
      Emulator.choose(853);                      // DE
      assertEquals(5, Emulator.menuMode());
      // Choosing DE reloads the strings at once, so id 792 now reads Spielen.
      assertEquals("Spielen", ResourceLoader.getString(792));
      Emulator.press(Emulator.SOFT_RIGHT);
      // Leaving the options writes pizza.cfg; after these changes its first four ints read 0, 3,
      // 1, 1.
      assertArrayEquals(new int[] { 0, 3, 1, 1 }, Arrays.copyOf(ResourceLoader.readRecordInts("pizza.cfg"), 4));
      Emulator.choose(793);
      Emulator.press('6', Emulator.DOWN, '4', Emulator.DOWN, '4', Emulator.SOFT_RIGHT);   // back to sound on, EN
      assertEquals("Play", ResourceLoader.getString(792));
   }

   @Test
   public void helpTopicsOpenPagedText()
   {
      Emulator.choose(794);
      // Help lists five topics, 739 to 743; topic 741 opens paged text in menuMode 3 whose first
      // line starts like string 18.
      assertArrayEquals(new int[] { 739, 740, 741, 742, 743 }, Emulator.menuItems());
      Emulator.choose(741);
      assertEquals(3, Emulator.menuMode());
      assertTrue(GameCanvas2.messageLineCount > 5);
      assertEquals(ResourceLoader.getString(18).substring(0, 5), GameCanvas2.messageLines[0].substring(0, 5));
      // 6 and 4 move messageScroll one line each way; the first soft key returns to the topic list
      // with 741 still selected, the second to the main menu.
      Emulator.press('6');
      assertEquals(1, GameCanvas2.messageScroll);
      Emulator.press('4');
      assertEquals(0, GameCanvas2.messageScroll);
      Emulator.press(Emulator.SOFT_RIGHT);
      assertEquals(741, GameCanvas2.menuEntries[GameCanvas2.menuEntryIndex]);
      Emulator.press(Emulator.SOFT_RIGHT);
   }

   @Test
   public void highScoresAndAboutShowTheirPages()
   {
      Emulator.choose(795);
      assertEquals(7, Emulator.menuMode());
      Emulator.press(Emulator.SOFT_RIGHT);
      Emulator.choose(796);
      assertEquals(6, Emulator.menuMode());
      String about = String.join(" ", Arrays.copyOf(GameCanvas2.messageLines, GameCanvas2.messageLineCount));
      // The about lines are joined with spaces, so the version 1.0.0 is found even if it was
      // wrapped.
      assertTrue(about, about.contains("1.0.0"));
      Emulator.press(Emulator.SOFT_RIGHT);
   }

   @Test
   public void exitAsksAndNoKeepsTheGame()
   {
      Emulator.choose(797);
      assertEquals(791, GameCanvas2.confirmPrompt);
      // Right soft declines the exit: the prompt clears and GameMidlet.状態 stays 1.
      Emulator.press(Emulator.SOFT_RIGHT);
      assertEquals(0, GameCanvas2.confirmPrompt);
      assertEquals(1, GameMidlet.状態);
   }

   @Test
   public void freePlayIsLockedAtFirst()
   {
      Emulator.choose(792);
      // A fresh game offers only 798 and 800; 800 shows prompt 604, FIRE dismisses it, and right
      // soft leaves the Play menu.
      assertArrayEquals(new int[] { 798, 800 }, Emulator.menuItems());
      Emulator.choose(800);
      assertEquals(604, GameCanvas2.confirmPrompt);
      Emulator.press(Emulator.FIRE);
      assertEquals(0, GameCanvas2.confirmPrompt);
      Emulator.press(Emulator.SOFT_RIGHT);
   }
}
