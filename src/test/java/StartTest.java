import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;

/** The start as a user sees it: splash, first-run language and sound prompts, title, main menu. */
public class StartTest
{
   @Test
   public void firstStartAsksLanguageAndSoundThenTitleOpensMainMenu() throws Exception
   {
      Emulator.startGame();
      assertEquals(31, GameCanvas2.screenState);   // splash logos
      Emulator.until("the language choice", () -> GameCanvas2.screenState == 1);
      assertEquals(10, Emulator.menuMode());
      assertArrayEquals(new int[] { 854, 853 }, Emulator.menuItems());
      Emulator.press(Emulator.FIRE);               // EN
      assertEquals(11, Emulator.menuMode());                // sound?
      Emulator.press(Emulator.SOFT_LEFT);          // yes
      assertTrue(GameCanvas2.soundLevel > 0);
      assertEquals(0, Emulator.menuMode());                 // title
      Emulator.press(Emulator.FIRE);
      assertEquals(1, Emulator.menuMode());
      assertArrayEquals(new int[] { 792, 793, 794, 795, 796, 797 }, Emulator.menuItems());
   }

   /** Run in a JVM of its own by secondStart...: starts the game, answers the prompts, prints the menu mode at the first menu and the main menu's items. */
   public static void main(String[] properties) throws Exception
   {
      Emulator.startGame(properties);
      Emulator.until("the first menu", () -> GameCanvas2.screenState == 1);
      int first = Emulator.menuMode();
      // Only the first run shows the language choice (10), which FIRE answers; a later run opens
      // at the sound prompt (11).
      if (first == 10)
         Emulator.press(Emulator.FIRE);
      // SOFT_LEFT answers yes to sound, FIRE leaves the title.
      Emulator.press(Emulator.SOFT_LEFT, Emulator.FIRE);
      System.out.println("first menu " + first + " main menu " + Arrays.toString(Emulator.menuItems()));
      // Exits so the child JVM ends even while game threads are still running.
      System.exit(0);
   }

   private static String start(File home, String... properties) throws Exception
   {
      // Both runs get the same home directory, so the second can find what the first stored.
      String[] command = { "java", "-Duser.home=" + home, "-Drms=file", "-cp", System.getProperty("java.class.path"), "StartTest" };
      command = Arrays.copyOf(command, command.length + properties.length);
      // Placed after the class name, so the properties become main's arguments, not JVM options.
      System.arraycopy(properties, 0, command, 6, properties.length);
      // Merging stderr into stdout leaves one pipe to drain; it is read fully before waitFor so a
      // full pipe cannot block the child.
      Process p = new ProcessBuilder(command).redirectErrorStream(true).start();
      String out = new String(p.getInputStream().readAllBytes(), "UTF-8");
      p.waitFor();
      return out;
   }

   @Test
   public void secondStartKeepsTheLanguageAndMoreGamesNeedsItsAddress() throws Exception
   {
      File home = Files.createTempDirectory("pizza-home").toFile();
      assertTrue(start(home).contains("first menu 10 main menu [792, 793, 794, 795, 796, 797]"));
      // A games address adds item 808 before 797.
      assertTrue(start(home, "gmg_url: http://localhost/games").contains("first menu 11 main menu [792, 793, 794, 795, 796, 808, 797]"));
   }
}
