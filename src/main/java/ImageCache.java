import javax.microedition.lcdui.Image;

/**
 * LRU cache of up to 500 images. The budget counts pixels (width * height), not bytes.
 */
final class ImageCache
{
   private static int [] langIDs   = { 854, 853, };
   private static String [] langNames = { "EN", "DE", };

   private static int cacheBudget = 150000;

   // Number of image slots
   private static final int IMAGE_COUNT = 500;

   // Image list
   private static Image [] images;
   private static int [] lastUsed;

   private static short [] widths, heights;
   private static int [][] palettes;

   // Used to retrieve size from resources
   private static int [] header = new int[4];

   // Memory currently used by loaded images
   private static int usedBytes;

   // Access counter for LRU
   private static int useCounter;

   // ************************************************************************

   private static Image placeHolder;

   static int getWidth (int imageID)
   {
      // A width of -1 marks unread metrics; width and height are always read together.
      if (widths[imageID] < 0)
         loadMetrics(imageID);

      return widths[imageID];
   }

   static int getHeight (int imageID)
   {
      if (widths[imageID] < 0)
         loadMetrics(imageID);

      return heights[imageID];
   }

   private static void loadMetrics (int imageID)
   {
      // header[0] and header[1] receive the first two 16-bit big-endian values of the entry.
      ResourceLoader.readEntryInts(imageID, header);

      // Copy
      widths[imageID] = (short) header[0];
      heights[imageID] = (short) header[1];
   }

   private static int fallbackCount;

   static Image getImage (int imageID)
   {
      // Already loaded? We are done!
      Image img;
      if ((img = images[imageID]) != null)
      {
         lastUsed[imageID] = useCounter++;
         return img;
      }

      // Load width and height
      loadMetrics(imageID);

      // Purge up to budget before loading
      {
         // Evict until the loaded pixels plus this image fit. A 100x100 image with a budget of
         // 150000 allows 140000 already loaded.
         final int maxMem = cacheBudget - widths[imageID] * heights[imageID];

         for ( ; usedBytes > maxMem && usedBytes > 0; )
            evictOne();
      }

      // Image not found
      if ((images[imageID] = img = ResourceLoader.loadColorized(imageID, palettes[imageID])) == null)
      {
         // Release 10% of the loaded images
         for (int percent = 90, target = usedBytes * percent / 100; usedBytes > target; )
            if (usedBytes <= 0)
               break;
            else
               evictOne();

         // After a failed load about 10% of the loaded pixels are freed. The slot stays null, so
         // the next call retries.
         lastUsed[imageID] = useCounter++;
         fallbackCount++;

         // Still not found? Something is wrong!
         return placeHolder;
      }

      // Adjust currently used memory
      usedBytes += (widths[imageID] * heights[imageID]);

      // Remember when this image was accessed
      lastUsed[imageID] = useCounter++;

      return img;
   }

   /**
    * Linear scan for the smallest access stamp. Does nothing when no image is loaded.
    */
   private static void evictOne ()
   {
      int oldest = -1;
      int lastUsedMin = Integer.MAX_VALUE;

      // Search for the image which was used the longest time ago
      for (int i = 0; i < IMAGE_COUNT; i ++)
         if (images[i] != null)
            if (lastUsed[i] < lastUsedMin)
            {
               lastUsedMin = lastUsed[i];
               oldest = i;
            }

      if (oldest < 0)
         return;

      // Release the least used image
      usedBytes -= widths[oldest] * heights[oldest];
      images[oldest] = null;

      // Collect garbage to give memory back to system
      System.gc();
   }

   static void init ()
   {
      placeHolder = Image.createImage(1, 1);

      images = new Image[IMAGE_COUNT];

      // LRU cache information
      lastUsed = new int[IMAGE_COUNT];

      // Allocate and init w/h
      widths = new short[IMAGE_COUNT];
      heights = new short[IMAGE_COUNT];

      palettes = new int[IMAGE_COUNT][];

      // All images not loaded (and check for actual image size).
      for (int i = 0; i < IMAGE_COUNT; i ++)
      {
         images[i] = null;
         lastUsed[i] = +0;

         // -1 means the size is not read yet.
         widths[i] = -1;
         heights[i] = -1;

         palettes[i] = null;
      }
   }
}
