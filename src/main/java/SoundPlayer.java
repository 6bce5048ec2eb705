import com.samsung.util.AudioClip;

final class SoundPlayer
{
   // ************************************************************************

   // Available sounds
   private static SoundPlayer head, playing;

   private SoundPlayer next;

   // Resource ID where the sound file can be found
   private int resourceId;

   // Global sound switch
   private static boolean soundEnabled = true;
   private AudioClip clip;

   // ************************************************************************

   static SoundPlayer forResource (int resourceId)
   {
      // Search sound
      SoundPlayer sound = head;

      for (; sound != null; sound = sound.next)
         if (sound.resourceId == resourceId)
            return sound;

      // Create new sound
      sound = new SoundPlayer();
      sound.resourceId = resourceId;

      // Remember sound
      sound.next = head;
      head = sound;

      return sound;
   }

   // ************************************************************************

   public final void play (final int repeats)
   {
      // Sound support disabled
      if (!soundEnabled)
         return;

      // Stop already playing sound
      if (playing != null)
         playing.stopPlaying();

      if (clip == null)
         try
         {
            // Default media type
            int mediaType = 0;

            byte[] buffer = null;
            {
               buffer = ResourceLoader.readEntry(resourceId, null, 0, 0, 0);
            }

            // Special case MIDI
            if (buffer[0] == 'M' && buffer[1] == 'T'
            &&  buffer[2] == 'h' && buffer[3] == 'd')
               mediaType = 3;

            // Special case MMF
            if (buffer[0] == 'M' && buffer[1] == 'M'
            &&  buffer[2] == 'M' && buffer[3] == 'D')
            mediaType = 1;

            clip = new AudioClip(mediaType, buffer, 0, ResourceLoader.getEntryLength(resourceId));
         }
         catch (Exception e)
         {}

      try { clip.play(repeats, 3); }
      catch (Exception e) {}

      // This sound is playing now
      playing = this;
   }

   // ************************************************************************

   private void stopPlaying ()
   {
      // Already stopped?
      if (playing != this)
         return;

      try { clip.stop(); }
      catch (Exception e) {}

      // Release the clip
      clip = null;
      System.gc();

      playing = null;
   }

   public static void stopAll ()
   {
      if (playing != null)
         playing.stopPlaying();
   }
}
