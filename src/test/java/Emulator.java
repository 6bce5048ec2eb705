import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/** Starts MicroEmulator without a window, in this process, once for all tests. */
final class Emulator
{
   private static boolean started;

   static synchronized void start()
   {
      if (started)
         return;
      started = true;
      Headless.main(new String[] { "--rms", "memory" });
      for (int i = 0; i < 200 && MIDletBridge.getMicroEmulator() == null; i++)
         try { Thread.sleep(25); } catch (InterruptedException e) {}
   }
}
