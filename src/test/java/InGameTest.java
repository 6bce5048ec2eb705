/*
 * Drives the town hub of one running game. The class reaches the main menu once, and before each
 * test a new game is started unless screenState is already 4. The tests share that game, so a test
 * that leaves the hub, such as quitting to the main menu, makes the next test begin a new game.
 * The sound checks read SoundPlayer's private fields by reflection.
 */
import static org.junit.Assert.*;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import com.samsung.util.AudioClip;

/** In the town hub: the in-game menu, the system pause, the music through the AudioClip stand-in, no cheats without the property. */
public class InGameTest
{
   @BeforeClass
   public static void start() throws Exception
   {
      Emulator.startToMainMenu();
   }

   @Before
   public void inTheHub()
   {
      if (GameCanvas2.screenState != 4)
         Emulator.newGameToHub();
   }

   /** SoundPlayer's private static field or the field of the sound that plays. */
   private static Object sound(String name) throws ReflectiveOperationException
   {
      // The static playing field holds the sound that plays, or null when none does; any other
      // name is an instance field read from that object.
      Field playing = SoundPlayer.class.getDeclaredField("playing");
      playing.setAccessible(true);
      Object sound = playing.get(null);
      if (name.equals("playing") || sound == null)
         return sound;
      Field f = SoundPlayer.class.getDeclaredField(name);
      f.setAccessible(true);
      return f.get(sound);
   }

   @Test
   public void pauseStopsTheMusicAndFiveResumesIt() throws Exception
   {
      AudioClip music = (AudioClip) sound("clip");
      // The hub's music is resource 268 + 4, with a loop value of 200.
      assertEquals(268 + 4, sound("resourceId"));
      assertEquals(200, music.loop);
      assertTrue(music.playing);
      GameCanvas canvas = (GameCanvas) GameCanvas.display.getCurrent();
      // hideNotify, run on the game thread, sets paused and stops the clip.
      Emulator.onGameThread(canvas::hideNotify);
      assertTrue(GameCanvas.paused);
      assertFalse(music.playing);
      int node = GameCanvas2.townPlace;
      // While paused, a right key must leave townPlace as it was; send waits for no frames.
      Emulator.send('6');
      Emulator.sleep(300);
      assertEquals(node, GameCanvas2.townPlace);
      // showNotify alone does not resume; the 5 key clears paused, and the clip plays again with
      // the same loop value.
      Emulator.onGameThread(canvas::showNotify);
      Emulator.send('5');
      Emulator.frames(3);
      assertFalse(GameCanvas.paused);
      assertTrue(((AudioClip) sound("clip")).playing);
      assertEquals(200, ((AudioClip) sound("clip")).loop);
   }

   @Test
   public void soundOffInTheInGameOptionsPlaysNothing() throws Exception
   {
      Emulator.press(Emulator.SOFT_RIGHT);
      Emulator.choose(806);
      // Right sets sound level 0 and the soft key leaves the options; then 804 returns to the hub
      // with nothing playing.
      Emulator.press('6', Emulator.SOFT_RIGHT);
      assertEquals(0, GameCanvas2.soundLevel);
      Emulator.choose(804);
      assertEquals(4, GameCanvas2.screenState);
      assertNull(sound("playing"));
      Emulator.press(Emulator.SOFT_RIGHT);
      Emulator.choose(806);
      // Right again sets level 3, and two soft keys leave the options and the menu, so the music
      // starts again.
      Emulator.press('6', Emulator.SOFT_RIGHT, Emulator.SOFT_RIGHT);
      assertEquals(3, GameCanvas2.soundLevel);
      assertTrue(((AudioClip) sound("clip")).playing);
   }

   @Test
   public void quitAsksThenReturnsToTheMainMenu()
   {
      Emulator.press(Emulator.SOFT_RIGHT);
      assertEquals(6, GameCanvas2.screenState);
      Emulator.choose(807);
      assertEquals(790, GameCanvas2.confirmPrompt);
      // Right soft declines the quit prompt and keeps the in-game menu, screenState 6.
      Emulator.press(Emulator.SOFT_RIGHT);
      assertEquals(6, GameCanvas2.screenState);
      Emulator.choose(807);
      Emulator.press(Emulator.FIRE);
      Emulator.until("the main menu", () -> GameCanvas2.screenState == 1);
      assertEquals(1, Emulator.menuMode());
   }

   @Test
   public void cheatKeysDoNothingWithoutTheProperty()
   {
      int money = GameCanvas2.cash, rating = GameCanvas2.starRating;
      // The class starts the game without the cheat property, so keys 1 and 3 change neither cash
      // nor rating.
      Emulator.press('1', '3');
      assertEquals(money, GameCanvas2.cash);
      assertEquals(rating, GameCanvas2.starRating);
   }
}
