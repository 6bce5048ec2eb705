import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.InputStream;

import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;

/**
 * Resources live in numbered block files, resourceBase followed by the block number; file "0"
 * starts with the index. entries holds three ints per entry: start in block, size, block. Only one
 * block buffer is kept at a time.
 */
final class ResourceLoader
{
   private static String resourceBase;

   private static int[] entries;
   private static int entryCount;

   private static int loadedBlock = -1;
   private static byte[] blockData;

   private static int[] blockSizes;
   private static int maxBlockSize;

   public static int accessCount;
   private static int[] crcTable;

   // ************************************************************************

   static void loadIndex (String base)
   {
      // Remember resources
      resourceBase = base;

      // Load index file
      try
      {
         // resourceBase + 0 appends the character "0" to the name.
         DataInputStream input = new DataInputStream(
            ResourceLoader.class.getResourceAsStream(resourceBase + 0));

         // Store how many entry this resource file contains
         entryCount = input.readInt();

         int noBlocks = 0;

         // Allocate memory for resources information (size, offset, block)
         entries = new int[entryCount * 3];

         // Read data for all resources
         for (int e = 0; e < entryCount; e ++)
         {
            // Index layout: an int count, then count big-endian triples.
            int start = input.readInt();    // start
            int size = input.readInt();       // size
            int block = input.readInt();      // block

            // Store resource information
            entries[(e * 3) + 0] = start;
            entries[(e * 3) + 1] = size;
            entries[(e * 3) + 2] = block;

            // Remember the block index of the last entry
            noBlocks = block;
         }

         // Close input
         input.close();

         // Allocate buffers for blocks
         // But be aware some blocks can be empty as their entries are loaded by other types

         // Create for every block...
         blockSizes = new int[noBlocks + 1];

         // ...a buffer which is big enough for all entries of the whole block
         // Also take header size into account (size per entry + offset, start, & block)
         blockSizes[0] = 4 + (12 * entryCount);

         // Block 0 is the index file, so its size starts with the 4 + 12*count index bytes. With
         // 10 entries that is 124. blockSizes is sized from the last entry's block, so entries
         // must be ordered by block.
         for (int e = 0; e < entryCount; e ++)
         {
            blockSizes[entries[(e * 3) + 2]] += entries[(e * 3) + 1];

            // Keep track of the biggest buffer size we have
            if (blockSizes[entries[(e * 3) + 2]] > maxBlockSize)
               maxBlockSize = blockSizes[entries[(e * 3) + 2]];
         }
      }
      catch (Exception e)
      {
      }
   }

   // ************************************************************************

   static synchronized InputStream openEntry (int entry)
   {
      // Load block into memory
      if (!loadBlock(entry))
         return null;

      // The stream reads the shared blockData. Loading another block replaces its contents, so
      // read the stream before the next resource call.
      return new ByteArrayInputStream(blockData, entries[(entry * 3) + 0], getEntryLength(entry));
   }

   /**
    * accessCount grows even when the block is already loaded.
    */
   private static synchronized boolean loadBlock (int entry)
   {
      // Track resource access
      accessCount ++;

      // Get block corresponding to resource
      int block = entries[(entry * 3) + 2];

      // Is this block already in memory?
      if (loadedBlock == block)
         return true;

      try
      {
         // The buffer holds no whole block until this one is read
         loadedBlock = -1;

         int blockSize = blockSizes[block];

         // Resize block buffer if it's too small or too big
         if ((blockData == null) || (blockData.length < blockSize) || (blockData.length > 10000))
         {
            // In any case previous buffer is discarded
            blockData = null;

            // Explicitly give memory back to the system
            System.gc();

            // In any case a new buffer is required
            blockData = new byte[blockSize];
         }

         // Open block file then read data
         int r = 0;

         InputStream in =
            ResourceLoader.class.getResourceAsStream(resourceBase + block);

         try
         {
            // Reads until blockSize bytes arrive or the stream ends (read returns -1).
            for (int read = 0; read < blockSize && r >= 0; read += r = in.read(blockData, read, blockSize - read))
               ;
         }
         finally
         {
            // Close block
            in.close();
         }

         // Remember loaded block
         loadedBlock = block;

         return true;
      }
      catch (Exception e)
      {
      }

      return false;
   }

   // ************************************************************************

   static int getEntryLength (int entry)
   {
      return entries[(entry * 3) + 1];
   }

   static synchronized byte[] readEntry (int entry, byte[] buffer, int inOffset, int offset, int length)
   {
      try
      {
         // Load the entry from block
         if (!loadBlock(entry))
            return null;

         // Allocate when requested
         if (buffer == null)
            buffer = new byte[getEntryLength(entry)];

         if (buffer == null)
            return null;

         // Copy remaining data
         if (length <= 0)
            length = getEntryLength(entry) - offset;

         // Do not copy more than the buffer holds
         if (length > buffer.length)
            length = buffer.length;

         System.arraycopy(blockData, entries[(entry * 3) + 0] + offset, buffer, 0, length);

         return buffer;
      }
      catch (Exception e)
      {
         return null;
      }
   }

   // ************************************************************************

   static synchronized void readEntryInts (int entry, int[] ints)
   {
      // Load the entry from block
      if (loadBlock(entry))
      {
         int offset = entries[(entry * 3) + 0];

         // Big-endian 16-bit values. The high byte is signed, so values of 0x8000 and up come out
         // negative. Bytes 00 80 00 10 give 128 and 16.
         ints[0] = (blockData[offset] << 8) + (blockData[offset + 1] & 0xff);
         ints[1] = (blockData[offset + 2] << 8) + (blockData[offset + 3] & 0xff);
      }
   }

   // ************************************************************************
   static Image loadColorized (int entry, final int[] colors)
   {
      // Get colorize inputstream
      int length = getEntryLength(entry) - 4;
      // The first four entry bytes are skipped. Bytes 1-2 of the rest must be "PN" from the PNG
      // signature; otherwise data stays null and the method returns null.
      byte [] palTest = {'P', 'L', 'T', 'E' };
      byte [] buffer = new byte [4];
      readEntry(entry, buffer, 0, 4, 4);

      byte [] data = null;
      if ((buffer[1] == 'P') && (buffer[2] == 'N'))
      {
         data = new byte[length];
         readEntry(entry, data, 0, 4, length);
      }

      // Is buffer PLTE structured?
      int onChunk = 0, size = 0;
      // A match at index 0 is treated as not found, which the PNG signature at the start rules
      // out.
      for (int i = 0; data != null && i < length - 4; i++)
      {
         onChunk = i;
         // Is this the palette string
         for (int b = 0; b < 4; b++)
            if (data[i + b] != palTest[b])
            {
               onChunk = 0;
               break;
            }

         // The chunk length is the 4-byte big-endian value before the type. Only its low two bytes
         // are read, which covers a PNG palette of at most 768 bytes.
         if (onChunk != 0)
         {
            // precede with two-byte length
            size = ((data[onChunk -1] & 0xff)) + ((data[onChunk -2] & 0xff) << 8);
            break;
         }
      }

      // Colorize palette?
      if (onChunk > 0)
      {
         // Move past chunk type to color struct
         onChunk += 4;

         // Each palette entry is three bytes: red, green, blue.
         for (int rgb = onChunk; rgb < onChunk + size; rgb += 3)
         {
            // Red and green and blue
            int r = data[rgb + 0] & 0xff;
            int g = data[rgb + 1] & 0xff;
            int b = data[rgb + 2] & 0xff;

            // Look if the color is in the color array
            if (colors != null)
            {
               // 1 color repaint?
               if (colors[0] == -1)
               {
                  // Just repaint
                  r = colors[1] >> 16;
                  // With colors[0] == -1, every palette entry becomes colors[1].
                  g = (colors[1] >> 8) & 0xff;
                  b = colors[1] & 0xff;             
               }
               else for (int c = 0, cnt = colors.length; c < cnt; c += 2)
                  if (colors[c] == ((r << 16) | (g << 8) | b))
                  {
                     // Matching goes on with the replaced color, so a later pair can map it again.
                     int rgb2 = colors[c + 1];
                     r = (rgb2 >> 16) & 0xff;
                     g = (rgb2 >>  8) & 0xff;
                     b = rgb2 & 0xff;
                  }
            }

            // Store back
            data[rgb + 0] = (byte) r;
            data[rgb + 1] = (byte) g;
            data[rgb + 2] = (byte) b;
         }

         // Recalculate the CRC of the palette chunk

         // The CRC follows right after the palette data
         byte [] crcBuffer = data;
         // The new CRC overwrites the chunk's stored CRC; a PNG decoder rejects a palette whose
         // CRC does not match.
         int i = onChunk + size;

         // The CRC covers chunk type and data
         size += 4;
         // The CRC covers the chunk type and data: size + 4 bytes starting at the type.
         int offset = onChunk - 4;
         byte [] crcData = data;

         if (crcTable == null)
         {
            // Standard CRC-32 table (reflected polynomial 0xedb88320) as used by PNG, built once
            // on first use.
            crcTable = new int[256];
            for (int n = 0; n < 256; n++)
            {
               int c = n;
               int k = 8;
               while (--k >= 0)
               {
                  if ((c & 1) != 0)
                     c = 0xedb88320 ^ (c >>> 1);
                  else
                     c >>>= 1;
               }
               crcTable[n] = c;
            }
         }
         // Initialize CRC to standard start value
         int CRCX = 0xffffffff;

         // Update sensitive data
         int CRCL = size, CRCO = offset;
         while (--CRCL >= 0)
            CRCX = crcTable[(CRCX ^ crcData[CRCO++]) & 0xff] ^ (CRCX >>> 8);

         // Done
         long CRCXL = ~CRCX;
         // Final inversion. The value is written big-endian after the palette.
         CRCXL = CRCXL & 0xffffffffL;

         // Write values from this code
         CRCX = (int) CRCXL;
         {
            crcBuffer[i++] = (byte) ((CRCX >>> 24) & 0xff);
            crcBuffer[i++] = (byte) ((CRCX >>> 16) & 0xff);
            crcBuffer[i++] = (byte) ((CRCX >>> 8) & 0xff);
            crcBuffer[i++] = (byte) (CRCX & 0xff);
         }
      }

      // Give it back
      try
      {
         // The image data excludes the entry's first four bytes.
         return Image.createImage (data, 0, length);
      }
      catch (Exception e)
      {
         // Some error occurred
         System.out.println("Create colorized image error " + entry);
      }
      return null;
   }

// ************************************************************************
// Interface for 32 bit integer and record store

   // ************************************************************************

   final static int [] readRecordInts (String name)
   {
      // Update statistics
      accessCount ++;

      RecordStore rs = null;

      int [] data = null;

      try
      {
         // Open record store
         rs = RecordStore.openRecordStore(name, false);

         // Get it
         RecordEnumeration re = rs.enumerateRecords(null, null, false);

         // Only the first record is read. Returns null when the store is missing or empty.
         byte [] bytes = re.nextRecord();

         // Convert bytes into integers
         data = new int [1 + ((bytes.length - 1) / 4)];

         for (int i = 0, n = 0; i < data.length; i ++)
         {
            data[i]  = (bytes[n ++] & 0xff) << 24;
            data[i] |= (bytes[n ++] & 0xff) << 16;
            data[i] |= (bytes[n ++] & 0xff) << 8;
            data[i] |= (bytes[n ++] & 0xff);
         }
      }
      catch (Exception e) {}
      finally
      {
         // Close record store
         try
         {
            rs.closeRecordStore();
         }
         catch (Exception e)
         {}
      }

      return data;
   }

   // ************************************************************************

   final static int writeRecordInts (String name, int [] ints)
   {
      // Update statistics
      accessCount ++;

      // Remove old data
      try
      {
         // Deleting first leaves exactly one record in the store. Returns the new record id, or 0
         // when it could not be added.
         RecordStore.deleteRecordStore(name);
      }
      catch (Exception e)
      {}

      RecordStore rs = null;

      int recordId = 0;

      try
      {
         // Open the RMS
         rs = RecordStore.openRecordStore(name, true);

         try
         {
            // Store integers direct
            byte bytes[] = new byte[ints.length << 2];

            // Store bytes
            for (int i = 0, n = 0; i < ints.length; i ++)
            {
               int value = ints[i];

               // Big-endian, matching readRecordInts.
               bytes[n ++] = (byte) (value >>> 24);
               bytes[n ++] = (byte) (value >>> 16);
               bytes[n ++] = (byte) (value >>> 8);
               bytes[n ++] = (byte) (value);
            }

            // Add the bytes
            recordId = rs.addRecord(bytes, 0, bytes.length);
         }
         catch (Exception e)
         {}
      }
      catch (Exception e)
      {
         return 0;
      }
      finally
      {
         // Close record store
         try
         {
            rs.closeRecordStore();
         }
         catch (Exception e)
         {}
      }

      return recordId;
   }

// ************************************************************************
// Text strings

   private static int stringCalls = 0;

   private static byte[] strings;
   private static int[] offsets;

   // ************************************************************************

   public static String getString (int index)
   {
      // Keeps 40 decoded strings, replaced in round-robin order. stringSlotOf maps string to slot,
      // stringSlots maps slot to string; both must change together. loadStrings must run first.
      stringCalls++;

      // Use cache when possible
      int i = stringSlotOf[index];

      if (i == -1)
      {
         // Get an empty slot
         i = nextSlot;

         // Release used slot
         final int prevIdx = stringSlots[i];
         // Unmap the evicted string, or it would point at a slot now holding another string.
         if (prevIdx != -1)
            stringSlotOf[prevIdx] = -1;

         // Load the string
         stringSlots[i] = (short) index;

         int start = offsets[index << 1];
         int length = offsets[(index << 1) + 1];

         // Each byte becomes the char with the same value 0-255; there is no multibyte decoding.
         StringBuffer result = new StringBuffer(length + 1);

         for (; length > 0; length--)
            // Load char
            result.append((char) (strings[start++] & 0xFF));

         stringCache[i] = result.toString();
         stringSlotOf[index] = (short) i;

         // Next slot
         if (++nextSlot >= MAX_STRING_CACHE)
            nextSlot = 0;
      }

      return stringCache[i];
   }

   // ************************************************************************

   public static void loadStrings (int resourceID)
   {
      // Init string cache
      for (int i = 0; i < MAX_STRING_CACHE; i++)
      {
         stringCache[i] = null;
         stringSlots[i] = -1;
      }

      // Load saved strings
      strings = readEntry(resourceID, null, 0, 0, -1);

      // Calculate offsets
      offsets = new int[TEXT_COUNT * 2];
      // Strings are zero-terminated; the last may lack its terminator. "AB\0C" yields (start 0,
      // length 2) and (3, 1). Strings beyond the data stay empty.
      stringSlotOf = new short[TEXT_COUNT];

      for (int i = 0; i < TEXT_COUNT; i++)
         stringSlotOf[i] = -1;

      // Parse through all strings and store offset

      for (int i = 0, start = 0, n = 0; i < TEXT_COUNT && n < strings.length; )
      {
         int bite = (strings[n++] & 0xff);

         if (bite == 0 || n == strings.length)
         {
            offsets[i << 1] = start;
            offsets[(i << 1) + 1] = n - start - (bite == 0 ? 1 : 0);
            start = n;
            i++;
         }
      }
   }

   // ************************************************************************

   // Number of text strings
   private static final int TEXT_COUNT = 859;

   // Up to how many current used strings are cached
   static final int     MAX_STRING_CACHE      = 2 * 20;

   // The cached string values.
   private static String[] stringCache = new String[MAX_STRING_CACHE];

   // Which string is stored in which slot
   private static short[] stringSlots = new short[MAX_STRING_CACHE];
   /**
    * Next slot to overwrite; wraps to 0 at MAX_STRING_CACHE.
    */
   private static int nextSlot;

   // What is the slot of a string
   private static short[] stringSlotOf;
}
