import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/** Starts MicroEmulator without a window, in this process (once: each test class runs in its own JVM), and drives the game. */
final class Emulator
{
   /**
    * Negative key codes for the soft keys, fire and the arrows are passed to the display as they
    * are. Digit keys are passed as their characters, so '5' is 53.
    */
   static final int SOFT_LEFT = -6, SOFT_RIGHT = -7, FIRE = -5, UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4;

   /**
    * Only start reads this flag. run sets it before Headless.main, so a second start in the same
    * JVM does nothing.
    */
   private static boolean started;

   /** The emulator alone, for the record store. */
   static synchronized void start()
   {
      if (!started)
         run(new String[] { "--rms", "memory" });
   }

   /** The game, with the project's jad and app properties given as "Name: value" lines. */
   static synchronized void startGame(String... properties) throws IOException
   {
      // A temporary jad holding the project's jad text followed by one property per line, so the
      // emulator reads both as one file. It is deleted when the JVM exits.
      File jad = File.createTempFile("pizza", ".jad");
      jad.deleteOnExit();
      FileWriter out = new FileWriter(jad);
      out.write(new String(Files.readAllBytes(Paths.get("src/main/jad/pizza.jad")), "UTF-8"));
      for (String p : properties)
         out.write(p + "\n");
      out.close();
      // The system class loader makes the MIDlet's classes the ones the tests read, such as
      // GameCanvas2.frameCount. The "rms" system property picks the record store, with "memory" as
      // the default.
      run(new String[] { "--appclassloader", "system", "--rms", System.getProperty("rms", "memory"),
         "--propertiesjad", jad.getPath(), "GameMidlet" });
      // until runs its check through onGameThread, so GameCanvas.display must already be set when
      // this is reached.
      until("the game's first frames", () -> GameCanvas2.frameCount > 2);
   }

   private static void run(String[] args)
   {
      started = true;
      Headless.main(args);
      // Polls for up to 400 × 25 ms = 10 s and returns without an error if no emulator appears.
      for (int i = 0; i < 400 && MIDletBridge.getMicroEmulator() == null; i++)
         sleep(25);
   }

   interface Condition { boolean holds(); }

   /** Waits until the condition holds on the game's thread, or fails after 20 s. */
   static void until(String what, Condition condition)
   {
      // An array so that the lambda can store the result. It is written on the game thread and
      // read here only after onGameThread has waited for it.
      final boolean[] holds = { false };
      // 400 sleeps of 50 ms give the 20 s limit, plus the time each check takes.
      for (int i = 0; i < 400; i++)
      {
         onGameThread(() -> holds[0] = condition.holds());
         if (holds[0])
            return;
         sleep(50);
      }
      throw new AssertionError("timed out waiting for " + what);
   }

   /** Lets n frames of the game loop pass. */
   static void frames(int n)
   {
      // The end is fixed before waiting, so frames are counted from now. For example, frameCount
      // 100 with n 3 waits for 103.
      int end = GameCanvas2.frameCount + n;
      until(n + " frames", () -> GameCanvas2.frameCount >= end);
   }

   /** Presses and releases a key (a MIDP key code: '5', FIRE, SOFT_LEFT ...) as the phone does, then lets 3 frames pass. */
   static void press(int keyCode)
   {
      send(keyCode);
      frames(3);
   }

   /** Presses and releases a key without waiting for frames. */
   static void send(int keyCode)
   {
      DisplayAccess display = MIDletBridge.getMIDletAccess().getDisplayAccess();
      // Pressed and released go in as two separate tasks, and each is waited for before the next
      // one.
      onGameThread(() -> display.keyPressed(keyCode));
      onGameThread(() -> display.keyReleased(keyCode));
   }

   static void press(int... keyCodes)
   {
      for (int key : keyCodes)
         press(key);
   }

   /** Starts the game, answers the first-run prompts (EN, sound on) and leaves the title: the main menu shows. */
   static void startToMainMenu(String... properties) throws IOException
   {
      startGame(properties);
      until("the language choice", () -> GameCanvas2.screenState == 1);
      // FIRE takes the language, SOFT_LEFT answers the sound prompt with on, and FIRE leaves the
      // title.
      press(FIRE, SOFT_LEFT, FIRE);
   }

   /** From the main menu: New game, the intro and the kitchen tutorial skipped, the day's message and the day-1 hints in the town hub passed. */
   static void newGameToHub()
   {
      choose(792);
      choose(798);
      until("the intro story", () -> GameCanvas2.screenState == 3 && GameCanvas2.wipeState == 0);
      press(SOFT_RIGHT);
      until("the kitchen tutorial", () -> GameCanvas2.screenState == 8);
      press(SOFT_RIGHT);
      until("the town hub", () -> GameCanvas2.screenState == 4 && GameCanvas2.wipeState == 0);
      press('5', SOFT_RIGHT);   // the day's message, then the hints
   }

   /** From the main menu: a game saved at the end of day - 1 (the day's end run on the hub of a new game whose grocer
    *  lesson is done, customers on as after day 1's first dialog), then quit and Continue: that day (its town hub, or the contest it opens with). */
   static void continueOnDay(int day)
   {
      newGameToHub();
      buyAtGrocer();
      saveAndContinueOnDay(day);
   }

   /** From the hub: the game saved at the end of day - 1, then quit and Continue: that day. */
   static void saveAndContinueOnDay(int day)
   {
      // Runs on the game thread so the fields and endDay do not race the frame loop. For day 4,
      // dayNumber is set to 3 and endDay saves that day's end.
      onGameThread(() -> { GameCanvas2.firstDayHelpSeen = 1; GameCanvas2.dayNumber = day - 1; GameCanvas2.endDay(); });
      until("the next day", () -> GameCanvas2.screenState != 20 && GameCanvas2.wipeState == 0);
      press(SOFT_RIGHT);
      choose(807);
      press(FIRE);
      until("the main menu", () -> GameCanvas2.screenState == 1);
      continueSavedDay(day);
   }

   /** From the main menu: Play, Continue, and the saved day shows (its town hub, or the contest it opens with). */
   static void continueSavedDay(int day)
   {
      choose(792);
      choose(799);
      until("day " + day, () -> GameCanvas2.screenState != 20 && GameCanvas2.wipeState == 0 && GameCanvas2.dayNumber == day);
   }

   /** Types the topping sequence shown (toppingSequence) on the keys that hold each topping (keyToppings). */
   static void typeToppings()
   {
      // Each topping is typed on the first key (1-9) that holds it. A topping that no key holds is
      // skipped without an error.
      for (byte topping : GameCanvas2.toppingSequence)
         for (int key = 0; key < 9; key++)
            if (GameCanvas2.keyToppings[key] == topping)
            {
               // key 0 is the '1' key, and key 8 is '9'.
               press('1' + key);
               break;
            }
   }

   /** Walks the town hub to a node (0 upgrade shop, 1 grocer, 2 premises, 3 advertising, 4 restaurant) along its links:
    *  townNodes[node * 11 + 7 ...] for the keys right, left, down, up. */
   static void walkTo(int node)
   {
      // One key is pressed per round, and the route is then worked out again from the node the hub
      // now shows. More than 5 rounds fails.
      for (int steps = 0; GameCanvas2.townPlace != node; steps++)
      {
         if (steps > 5)
            throw new AssertionError("no way to node " + node);
         // A zero in firstKey means the node has not been reached yet, since no key code here is
         // 0. Every node id in townNodes must be below 6.
         int[] keys = { '6', '4', '8', '2' }, firstKey = new int[6];
         java.util.ArrayDeque<Integer> queue = new java.util.ArrayDeque<>();
         queue.add(GameCanvas2.townPlace);
         while (!queue.isEmpty())
         {
            int at = queue.remove();
            for (int k = 0; k < 4; k++)
            {
               // There are 11 values per node, and the links sit at 7 to 10 in the key order
               // right, left, down, up.
               int next = GameCanvas2.townNodes[at * 11 + 7 + k];
               // Breadth-first, so a node keeps the first key of the shortest route to it. The
               // starting node is never given a key.
               if (firstKey[next] == 0 && next != GameCanvas2.townPlace)
               {
                  // Neighbours of the start take their own key, and farther nodes inherit the key
                  // of the node they were reached from.
                  firstKey[next] = at == GameCanvas2.townPlace ? keys[k] : firstKey[at];
                  queue.add(next);
               }
            }
         }
         press(firstKey[node]);
      }
   }

   /** Test pacing: the game's speed setting (speedSetting; frameRate = 8 + 3 * speedSetting) taken beyond its three steps, or back to 0. */
   static void fast(boolean fast)
   {
      // With 64, the frame rate asked for is 8 + 3 × 64 = 200.
      onGameThread(() -> GameCanvas2.speedSetting = fast ? 64 : 0);
   }

   /** From the hub: the grocer (on day 1 its lesson skipped), then units[row] bought of each stock row (0-10). */
   static void buyAtGrocer(int... units)
   {
      walkTo(1);
      press('5');
      // townTourDone 0 means the grocer's day-1 lesson runs. It gets SOFT_RIGHT, then up to ten
      // presses of 5, then SOFT_RIGHT.
      if (GameCanvas2.townTourDone == 0)
      {
         press(SOFT_RIGHT);
         for (int i = 0; i < 10 && GameCanvas2.townTourDone == 0; i++)
            press('5');
         press(SOFT_RIGHT);
      }
      press('5');
      for (int row = 0; row < units.length; row++)
      {
         // Rows 6 to 10 sit on the second line, reached with one DOWN. grocerCursor counts across
         // both lines, and 11 is Buy.
         if (row == 6)
            press(DOWN);
         while (GameCanvas2.grocerCursor != row)
            press(RIGHT);
         press('5');                      // edit the row's units digit
         for (int i = 0; i < units[row]; i++)
            press(UP);
         press('5');
      }
      if (!GameCanvas2.basicsRow)
         press(DOWN);
      while (GameCanvas2.grocerCursor != 11)
         press(RIGHT);
      press('5', '5', SOFT_RIGHT, SOFT_RIGHT, SOFT_RIGHT);   // Buy, confirm, out to the hub
   }

   /** From the hub: the restaurant opened and the day's first dialog closed. */
   static void openRestaurant()
   {
      walkTo(4);
      press('5');
      until("the restaurant", () -> GameCanvas2.screenState == 5 && GameCanvas2.wipeState == 0);
      press(FIRE);
   }

   /** In the menu that shows, moves the cursor down to the entry with that text id and selects it. */
   static void choose(int textId)
   {
      // At most menuEntryCount presses of DOWN, so a missing entry fails instead of going round
      // the menu for ever.
      for (int i = 0; i < GameCanvas2.menuEntryCount && GameCanvas2.menuEntries[GameCanvas2.menuEntryIndex] != textId; i++)
         press(DOWN);
      if (GameCanvas2.menuEntries[GameCanvas2.menuEntryIndex] != textId)
         throw new AssertionError("no menu entry " + textId);
      press(FIRE);
   }

   /** Runs r on the display's event thread, serialised with the frame loop, and waits for it. */
   static void onGameThread(Runnable r)
   {
      // done is the lock, and ran covers a notify sent before the wait starts. failure brings r's
      // exception back to the test's thread.
      final Object done = new Object();
      final boolean[] ran = { false };
      final Throwable[] failure = { null };
      GameCanvas.display.callSerially(() -> {
         try { r.run(); }
         catch (Throwable t) { failure[0] = t; }
         synchronized (done) { ran[0] = true; done.notifyAll(); }
      });
      // A 20 s limit, checked again at least once a second through wait(1000).
      long end = System.currentTimeMillis() + 20000;
      synchronized (done)
      {
         while (!ran[0])
         {
            if (System.currentTimeMillis() > end)
               throw new AssertionError("the game's thread does not run");
            try { done.wait(1000); } catch (InterruptedException e) { throw new RuntimeException(e); }
         }
      }
      if (failure[0] != null)
         throw new AssertionError("the game failed", failure[0]);
   }

   /** The menu that shows (GameScreen's private menuMode). */
   static int menuMode()
   {
      // The field must hold an int. Any other type throws ClassCastException here.
      return (Integer) screenField("menuMode");
   }

   /** The text ids of the menu's entries. */
   static int[] menuItems()
   {
      return java.util.Arrays.copyOf(GameCanvas2.menuEntries, GameCanvas2.menuEntryCount);
   }

   /** A private field of GameScreen, such as menuMode. */
   static Object screenField(String name)
   {
      try
      {
         java.lang.reflect.Field f = GameScreen.class.getDeclaredField(name);
         f.setAccessible(true);
         // With a null receiver, only static fields of GameScreen can be read.
         return f.get(null);
      }
      catch (ReflectiveOperationException e)
      {
         throw new AssertionError(e);
      }
   }

   static void sleep(long ms)
   {
      try { Thread.sleep(ms); } catch (InterruptedException e) { throw new RuntimeException(e); }
   }
}
