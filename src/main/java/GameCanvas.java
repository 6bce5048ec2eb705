/*
 * Runs the game loop on a full-screen canvas. run sleeps to hold frameRate, advances the game
 * through GameScreen.processInput, requests a repaint and queues itself again with
 * Display.callSerially. paint either draws a pause screen or letterboxes the game into at most
 * 128x160 pixels, publishes that area's size to GameCanvas2 and renders through GameScreen. Key
 * events become game key codes before reaching GameScreen, and the visibility callbacks move
 * GameMidlet.状態 between 1 and 2 and pause the game.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;

final class GameCanvas extends Canvas implements Runnable
{
   GameCanvas ( )
   {
      setFullScreenMode(true);
   }

   // MIDlet reference - for display.
   static Display display;

   private static GameScreen game;

   /**
    * Set by the first non-paused paint, which creates GameScreen; until then input and game
    * updates are skipped.
    */
   private static boolean initialized = false;

   static boolean paused = false;

   static int frameRate = 10;

   private static int maxWidth  = 128;
   private static int maxHeight = 160;

   public final void paint (Graphics gfx)
   {
      // State 3 is the value run treats as quit, so nothing is painted once it is reached.
      if (GameMidlet.状態 == 3)
         return;

      int screenWidth  = getWidth();
      int screenHeight = getHeight();

      // Draw pause screen
      if (paused)
      {
         gfx.setColor(0x000000);
         gfx.fillRect(0, 0, screenWidth, screenHeight);

         gfx.setColor(0xffffff);
         gfx.drawString("Pause [5]", screenWidth / 2, screenHeight / 2,
               Graphics.TOP | Graphics.HCENTER);
         return;
      }

      // Calculate offset
      int offsetX = 0;
      int offsetY = 0;

      // Limit the game area and center it on larger screens
      if (screenWidth > maxWidth)
      {
         // Larger screens get equal margins around the game area, e.g. 240x320 gives offsets 56
         // and 80.
         offsetX = (screenWidth - maxWidth) / 2;
         screenWidth = maxWidth;
      }
      if (screenHeight > maxHeight)
      {
         offsetY = (screenHeight - maxHeight) / 2;
         screenHeight = maxHeight;
      }

      GameCanvas2.screenWidth  = screenWidth;
      GameCanvas2.screenHeight = screenHeight;

      GameCanvas2.centerX = GameCanvas2.screenWidth  / 2;
      GameCanvas2.centerY = GameCanvas2.screenHeight / 2;

      gfx.translate(offsetX, offsetY);

      // Update screen
      if (!initialized)
      {
         initialized = true;
         // The first frame only constructs GameScreen, so rendering starts with the next paint.
         game = new GameScreen();
      }
      else
         GameScreen.renderFrame(gfx);

      // Clear the borders around the game area
      if (offsetX != 0 || offsetY != 0)
      {
         int physWidth  = getWidth();
         int physHeight = getHeight();

         // Undoes the translation and widens the clip, because the border bars lie outside the
         // game area.
         gfx.translate(-offsetX, -offsetY);
         gfx.setClip(0, 0, physWidth, physHeight);

         gfx.setColor(0x000000);

         gfx.fillRoundRect(0, 0, 1, 1, 1, 1);

         // Clear areas outside game area
         gfx.fillRect(0, 0, physWidth, offsetY);
         // The top and bottom bars span the full width, while the side bars cover only the game
         // rows; e.g. for 240x320 the right bar starts at x 184.
         gfx.fillRect(0, offsetY, offsetX, screenHeight);
         gfx.fillRect(physWidth - offsetX, offsetY, offsetX, screenHeight);
         gfx.fillRect(0, offsetY + screenHeight, physWidth,
               physHeight - offsetY - screenHeight);
      }
   }

   // ************************************************************************

   // When was the last frame displayed?
   private long lastFrameTime;

   public final void run ()
   {
      // Stop when quit
      if (GameMidlet.状態 == 3)
      {
         GameMidlet.instance.destroyApp(true);
         return;
      }

      long usedTime = System.currentTimeMillis() - lastFrameTime;

      // Sleep at least one millisecond per frame
      long sleep = (1000 / frameRate) - usedTime;
      if (sleep < 1)
         sleep = 1;

      try
      {
         Thread.sleep(sleep);
      }
      catch (Exception e)
      {
      }

      lastFrameTime = System.currentTimeMillis();

      // Perform resource access statistics
      ResourceLoader.accessCount = 0;

      // Advance the game
      if (initialized)
         GameScreen.processInput();

      repaint();   // force paint(Graphics gfx)
      // The loop continues until the quit state is seen at the top of run; display must be set
      // before the first run.
      display.callSerially(this);   // call this run() again
   }

   // ************************************************************************
   // Key and touch events

   // Pairs of physical key code and game key code
   private static int [] keyMap =
   {
      '1',   1,
      '2',   2,
      '3',   3,
      '4',   4,
      '5',   5,
      '6',   6,
      '7',   7,
      '8',   8,
      '9',   9,
      '0',   0,
      '*',   18,
      '#',   17,
      -6,    10,
      -7,    11,
   };

   private int mapKeyCode (int keyCode)
   {
      // mapped stops the fallback from reinterpreting a code that has already become a game key.
      boolean mapped = false;

      // Do we have this key in the map?
      for (int i = 0; i < keyMap.length; i += 2)
      {
         if (keyMap[i] == keyCode)
         {
            keyCode = keyMap[i + 1];
            mapped = true;
            break;
         }
      }
      // Codes not in keyMap, except ASCII digits, go through getGameAction: directions become 13
      // to 16, FIRE becomes 12 and other soft keys 10 or 11. If getGameAction throws, the raw code
      // is returned.
      try
      {
         // Fallback: ask Canvas for the game action if not mapped
         // But skip for digit keys
         if (!mapped && (keyCode < '0' || keyCode > '9'))
            switch (getGameAction(keyCode))
            {
               case UP:    keyCode = 13; break;
               case LEFT:  keyCode = 15; break;
               case RIGHT: keyCode = 16; break;
               case DOWN:  keyCode = 14; break;
               case FIRE:  keyCode = 12; break;
               default:
                  // Other soft key codes
                  switch (keyCode)
                  {
                     case -22:
                     case -7:
                     case 22:
                        keyCode = 11;
                        break;
                     case -21:
                     case -6:
                     case 21:
                        keyCode = 10;
                        break;
                  }
                  break;
            }
      }
      catch (Exception e)
      {
      }

      return keyCode;
   }

   public final void keyPressed (int keyCode)
   {
      if (paused)
         return;

      int key;

      // Presses while paused, or before GameScreen exists, are dropped.
      if (initialized)
         GameScreen.queueKeyPress(key = mapKeyCode(keyCode));
   }

   public final void keyReleased (int keyCode)
   {
      int key = mapKeyCode(keyCode);

      // Continue the game
      if (paused && (key == 5 || key == 12) && initialized)
         GameScreen.setPaused(false);
   }

   public final void showNotify()
   {
      if (GameMidlet.状態 == 2)
         GameMidlet.状態 = 1;
   }

   public final void hideNotify()
   {
      // Only the first hide after a show pauses the game, because showNotify resets state 2 to 1.
      if (GameMidlet.状態 != 2)
      {
         GameMidlet.状態 = 2;

         // Notify the game
         if (initialized)
            GameScreen.setPaused(true);
      }
   }
}
