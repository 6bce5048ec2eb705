/*
 * Draws text from a single glyph atlas image, where each glyph is a rectangle of the atlas
 * revealed by clipping. The constructor stores a tint color and calls load, which recolors the
 * atlas and reads the character range, line height, character-to-glyph map and per-glyph metrics.
 * drawText and drawTextAligned walk a string, look each character up through charIndex into
 * glyphData, draw the atlas shifted so the glyph lands at the pen position, and advance the pen.
 * measureText and charAdvance reuse the same lookup to get widths, and all drawing goes through
 * the shared GameCanvas2.gfx context.
 */
import java.io.DataInputStream;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

final class BitmapFont
{
   /**
    * Atlas holding every glyph; it is set by load, or fetched from ImageCache at draw time when
    * imageId is negative.
    */
   private Image image;

   public BitmapFont (int imageEntry, int dataEntry, int r, int g, int b)
   {
      // Store Color
      colorR = r;
      colorG = g;
      colorB = b;

      // Runs after the color fields are stored, because load packs colorR, colorG and colorB into
      // the palette replacement.
      load(260, 261);
      imageId = 260;
   }

   /**
    * A negative value names an ImageCache entry, by its negated ID, that is fetched on each draw.
    */
   private int imageId;

   // --- Render Text ---

   public final int drawText (String text, int x, int y,
      int mandatoryWidth, int mandatoryAlign)
   {
      Graphics g = GameCanvas2.gfx;

      // Get font data
      short atlas[] = charIndex;
      short bitmaps[] = glyphData;
      final int height = lineHeight;

      // Store original clip
      final int orgClipT = g.getClipY();
      final int orgClipB = orgClipT + g.getClipHeight();

      // Clip it
      int top = (y < orgClipT) ? orgClipT : y;

      // The visible band is the overlap of the line box [y, y + lineHeight) with the clip's
      // vertical span; e.g. y 150, height 12 and a clip of 0..156 give top 150 and bottom 156, a
      // 6-pixel band.
      int bottom = y + height;
      if (bottom > orgClipB)
         bottom = orgClipB;

      // Vertical clipping at the beginning?
      final int lineHeight = bottom - top;
      // An empty band means the line lies wholly above or below the clip, so nothing is drawn and
      // the pen comes back unchanged.
      if (lineHeight <= 0)
      {
         g.setClip(0, 0, 1000, 1000);
         return x;
      }

      // Store original clip
      final int orgClipL = g.getClipX();
      // Holds the clip's right edge (left plus width), which is compared with each glyph's right
      // edge below.
      final int orgClipWidth = orgClipL + g.getClipWidth();

      // Load image specific data
      final int len = text.length();
      final int space = charSpacing;

      // Load image only when needed
      if (imageId < 0)
         image = ImageCache.getImage(-imageId);

      // Draw each character
      for (int i = 0; i < len; i++)
      {
         int     ch = text.charAt(i);
         int firstChar = this.firstChar;

         // Characters outside the loaded range are skipped without moving the pen, so they take no
         // space.
         if (ch < firstChar
         ||  ch > this.lastChar)
            continue;

         // Find character
         int       chr = atlas[ch - firstChar] * 3;
         // Each glyph takes three shorts in glyphData: atlas x, advance width, atlas y; chr
         // indexes the first of them.
         int advWidth  = bitmaps[1 + chr];

         // Skip space
         if (ch == ' ')
         {
            // Spaces only advance the pen by their advance plus the spacing, with no clip or draw.
            x += advWidth + space;
            continue;
         }

         // Horizontal clipping at current character?
         int left = (x < orgClipL) ? orgClipL : x;

         int right = x + advWidth;
         if (right > orgClipWidth)
            right = orgClipWidth;

         int width = right - left;
         // A glyph wholly outside the clip still advances the pen, so later glyphs keep their
         // positions.
         if (width <= 0)
         {
            x += advWidth + space;
            continue;
         }

         int bmpLeft = bitmaps[chr + 0];
         int bmpTop  = bitmaps[chr + 2];

        // Set clip and draw letter
        g.setClip(left, top, width, lineHeight);
        // The whole atlas is drawn, offset by the glyph's atlas position, and the clip exposes
        // only this glyph; e.g. a glyph at atlas (20, 8) drawn at pen (10, 30) places the atlas at
        // (-10, 22).
        g.drawImage(image, (x - bmpLeft), (y - bmpTop), 0);

         x += advWidth + space;
      }

      // Restore original clip
      g.setClip(0, 0, 1000, 1000);

      // The returned pen position includes one trailing charSpacing after the last glyph.
      return x;
   }

   // ************************************************************************

   public final int drawTextById (int textID, int x, int y,
      int align)
   {
      return drawTextAligned(ResourceLoader.getString(textID), x, y, align);
   }

   // ************************************************************************

   public final int drawTextAligned (String text, int x, int y,
         int align)
   {
      // Get text length
      int len = text.length();

      // Apply anchor alignment
      if (align != (Graphics.TOP | Graphics.LEFT))
      {
         // Horizontal anchors use the measured width, which includes trailing spacing; e.g. a
         // width of 41 with HCENTER moves x left by 20.
         if ((align & Graphics.HCENTER) != 0)
            x -= measureRange(text, 0, len) / 2;
         else
         if ((align & Graphics.RIGHT) != 0)
            x -= measureRange(text, 0, len);

         if ((align & Graphics.VCENTER) != 0)
            y -= lineHeight / 2;
         else
         if ((align & Graphics.BOTTOM) != 0)
            y -= lineHeight;
      }

      Graphics g2D = GameCanvas2.gfx;

      // Get font data
      short[] atlas = charIndex;
      short[] bitmaps = glyphData;
      final int space = charSpacing;

      // Load image specific data
      if (imageId < 0) image = ImageCache.getImage(-imageId);

      for (int i = 0; i < len; i++)
      {
         int     ch = text.charAt(i);
         int firstChar = this.firstChar;

         if (ch < firstChar || ch > this.lastChar)
            continue;

         // Find character
         int       chr = atlas[ch - firstChar] * 3;
         int advWidth  = bitmaps[1 + chr];

         // Skip space
         if (ch == ' ')
         {
            x += advWidth + space;
            continue;
         }

         int bmpLeft = bitmaps[chr + 0];
         int bmpTop  = bitmaps[chr + 2];

      // Set clip and draw letter
      g2D.setClip(x, y, advWidth, lineHeight);
      // Unlike drawText, the clip is set to the glyph cell alone, without intersecting the
      // caller's clip.
      g2D.drawImage(image, (x - bmpLeft), (y - bmpTop), 0);

      x += advWidth + space;
      }

      // Restore original clip
   g2D.setClip(0, 0, 1000, 1000);

      return x;
   }

   // ************************************************************************

   // --- Measure Text ---

   public final int measureText (String text)
   {
      // An end of -1 tells measureRange to run to the end of the string.
      return measureRange(text, 0, -1);
   }

   private int measureRange (String text, int start, final int end_)
   {
      int end = end_ + 0;
      if (end < 0) end = text.length();

      final int charSpacing = this.charSpacing;

      int width = 0;
      for (; start < end; start ++)
      {
         final int ch = text.charAt(start);
         if (ch < firstChar
         ||  ch > lastChar)
            continue;

         // Find character width
         final short idx = charIndex[ch - firstChar];
         // Each in-range character adds its advance plus the spacing; e.g. advances 5 and 6 with
         // spacing 1 give 13.
         final int advance = glyphData[1 + idx * 3];

         width += advance + charSpacing;
      }

      return width;
   }

   // ************************************************************************

   // --- Get info ---

   public final int charAdvance (char ch)
   {
      // Unlike measureRange, a character outside the loaded range counts as 1 pixel here instead
      // of 0.
      if (ch < firstChar
      ||  ch > lastChar)
         return 1;

      // Find character width
      final int idx = charIndex[ch - firstChar];
      final int advance = glyphData[1 + idx * 3];

      return advance + charSpacing;
   }

   public final int getLineHeight ()
   {
      return lineHeight;
   }

   // ************************************************************************
   // ************************************************************************
   // ************************************************************************

   // Line height
   private int lineHeight;

   // Character range
   private int firstChar, lastChar;

   // Letter to bitmap mapping
   private short[] charIndex;

   // Number of letters we currently have
   private int glyphCount;

   // Bitmaps of letters
   private short[] glyphData;

   // Character spacing in pixel
   private int charSpacing = 1;

   // Color info for the letters
   private int colorR, colorG, colorB;
   /**
    * Color-pair array handed to ResourceLoader.loadColorized; load writes the packed tint into
    * slot 1, e.g. 255, 128, 0 becomes 0xFF8000.
    */
   private static int [] colorScratch = new int[2];

   // ************************************************************************

   private void load (int imageID, int dataID)
   {
      try
      {
         // Load image
         {
            colorScratch [1] = (colorR << 16) | (colorG << 8) | colorB;
            if (imageID >= 0)
               image = ResourceLoader.loadColorized(imageID, colorScratch);
         }

         // Load font metrics
         DataInputStream data = new DataInputStream(ResourceLoader.openEntry(dataID));

         // The header is four unsigned bytes: glyph count, first and last character code, and line
         // height, so each is limited to 0..255.
         glyphCount = data.readByte() & 0xff;

         firstChar = data.readByte() & 0xff;
         lastChar  = data.readByte() & 0xff;

         lineHeight = data.readByte() & 0xff;

         // One slot per character code in the inclusive range, e.g. codes 32..127 need 96 slots.
         charIndex = new short[1 + (lastChar - firstChar)];
         glyphData = new short[glyphCount * 3];

         // Reset CharIndex array
         for (short i = 0; i < (1 + (lastChar - firstChar)); i ++)
            charIndex[i] = 0;

         // Read CharIndex data
         for (short i = 0; i < glyphCount; i = (short) (i + 1))
         {
            short c = (short) (data.readByte() & 0xff);
            // Each code byte maps its character to glyph i in read order. Codes that never appear
            // keep index 0 and so draw glyph 0, and a code outside firstChar..lastChar throws and
            // ends the load.
            charIndex[c - firstChar] = i;
         }

         // Read GlyphData
         for (int i = 0; i < glyphCount; i ++)
         {
            // The triples follow in the same glyph order: atlas x, advance, atlas y.
            glyphData [(i * 3) + 0] = (short) (data.readByte() & 0xff);
            glyphData [(i * 3) + 1] = (short) (data.readByte() & 0xff);
            glyphData [(i * 3) + 2] = (short) (data.readByte() & 0xff);
         }

         // Any failure before this point is swallowed, and fields that were not yet assigned stay
         // at their defaults.
         data.close();
      }
      catch (Exception e)
      {
      }
   }
}
