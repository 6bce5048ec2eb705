// Stand-in for com.samsung.util.AudioClip, a Samsung device API that no registry serves.
// It keeps what it is asked to play (type, data, loop count, volume) and whether it is playing;
// there is no sound device behind it.
package com.samsung.util;

public class AudioClip
{
   public final int type;
   public final byte[] data;
   public final int offset, length;
   public int loop, volume;
   public boolean playing;

   public AudioClip(int type, byte[] data, int offset, int length)
   {
      this.type = type;
      this.data = data;
      this.offset = offset;
      this.length = length;
   }

   public void play(int loop, int volume)
   {
      this.loop = loop;
      this.volume = volume;
      playing = true;
   }

   public void stop()
   {
      playing = false;
   }
}
