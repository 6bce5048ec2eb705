import static org.junit.Assert.*;

import org.junit.Test;

/** The notebook from the hub's left soft key: its four pages, the recipe book's cursor, right soft back to the hub. */
public class NotebookTest
{
   @Test
   public void notebookPagesFromTheHub() throws Exception
   {
      Emulator.startToMainMenu();
      Emulator.newGameToHub();
      Emulator.press(Emulator.SOFT_LEFT);
      Emulator.until("the notebook", () -> GameCanvas2.screenState == 9);
      assertArrayEquals(new int[] { 813, 814, 815, 816 }, Emulator.menuItems());
      for (int page = 813; page <= 816; page++)
      {
         Emulator.choose(page);
         assertEquals(page - 813, GameCanvas2.notebookPage);
         if (page == 815)
         {
            // RIGHT moves one recipe and DOWN moves four: 0, then 1, then 5.
            Emulator.press(Emulator.RIGHT, Emulator.DOWN);   // recipe 0 -> 1 -> 5
            assertEquals(5, GameCanvas2.recipeCursor);
         }
         Emulator.press(Emulator.SOFT_RIGHT);
         // -1 means no page is open and the notebook's page list shows.
         assertEquals(-1, GameCanvas2.notebookPage);
      }
      // The second SOFT_RIGHT leaves the notebook for the hub.
      Emulator.press(Emulator.SOFT_RIGHT);
      Emulator.until("the hub", () -> GameCanvas2.screenState == 4);
   }
}
