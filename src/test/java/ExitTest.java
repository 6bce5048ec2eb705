/*
 * Chooses main-menu entry 797, confirms prompt 791 with the left soft key, and checks that
 * frameCount stops advancing.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class ExitTest
{
   @Test
   public void exitConfirmedEndsTheMidlet() throws Exception
   {
      Emulator.startToMainMenu();
      Emulator.choose(797);
      assertEquals(791, GameCanvas2.confirmPrompt);
      // Uses send, not press, because press waits for frames that never come once the loop has
      // stopped.
      Emulator.send(Emulator.SOFT_LEFT);
      Emulator.sleep(1000);
      int frames = GameCanvas2.frameCount;
      Emulator.sleep(1000);
      assertEquals("the game loop has stopped", frames, GameCanvas2.frameCount);
   }
}
