import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.awt.image.IndexColorModel;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * Builds the resource pack read by ResourceLoader.loadIndex("/res.dat").
 * Usage: java Packer.java SOURCE_DIR OUTPUT_DIR
 *
 * Output: OUTPUT_DIR/res.dat0 only. Every entry lives in block 0, which is the
 * index file itself: int N, then N x (int start, int size, int block), then the
 * entries in id order; starts are absolute offsets in res.dat0 (>= 4 + 12N).
 *
 * Sources in SOURCE_DIR (see the comments in each file):
 *   images.txt      image sizes (blank paletted PNGs, u16 w + u16 h + PNG) and the font (260/261)
 *   sounds.txt      small MIDI files for 268-294
 *   tables.txt      level maps 243-252, tables 253-258, the stream 259
 *   strings-en.txt  -> 296, strings-de.txt -> 297 (line k = string k, 859 lines, UTF-8,
 *                   packed as Latin-1 each ended by a 0 byte; missing lines become "T<k>")
 */
public class Packer
{
   /**
    * Ids run 0-297; the default fill rules and the index size both depend on this count.
    */
   static final int COUNT = 298;
   /**
    * Each strings entry always holds exactly this many 0-ended strings, whether the source file
    * has fewer lines or more.
    */
   static final int TEXT_COUNT = 859;

   /**
    * Indexed by id. Null means not yet defined, which put relies on to reject a second definition.
    */
   static byte[][] entries = new byte[COUNT][];

   public static void main (String[] args) throws IOException
   {
      // Set before any AWT class loads, so the font and image code runs without a display.
      System.setProperty("java.awt.headless", "true");
      Path src = Paths.get(args[0]);
      Path out = Paths.get(args[1]);

      images(lines(src.resolve("images.txt")));
      sounds(lines(src.resolve("sounds.txt")));
      tables(lines(src.resolve("tables.txt")));
      strings(296, src.resolve("strings-en.txt"));
      strings(297, src.resolve("strings-de.txt"));

      // Anything not described: a 16x16 blank image for image ids, a one-note MIDI for sounds
      for (int id = 0; id < COUNT; id++)
         if (entries[id] == null)
         {
            // Only ids still null get a default, so this runs after every source. Undescribed ids
            // 243-261 and 295 become empty entries.
            if (id < 243 || (id >= 262 && id <= 267))
               entries[id] = image(16, 16, 0);
            else if (id >= 268 && id <= 294)
               entries[id] = midi(0, 120, new int[] { 72, 1 });
            else
               entries[id] = new byte[0];
         }

      ByteArrayOutputStream bytes = new ByteArrayOutputStream();
      DataOutputStream data = new DataOutputStream(bytes);
      data.writeInt(COUNT);
      // The index is 4 + 12 * 298 = 3580 bytes, so entry 0 starts at 3580 and each later start
      // adds the previous length.
      int start = 4 + 12 * COUNT;
      for (byte[] e : entries)
      {
         data.writeInt(start);
         data.writeInt(e.length);
         // Block 0 for every entry: all data lives in res.dat0 itself.
         data.writeInt(0);
         start += e.length;
      }
      // Data follows in the same id order the starts were summed in. Reordering either loop breaks
      // the offsets.
      for (byte[] e : entries)
         data.write(e);

      Files.createDirectories(out);
      Files.write(out.resolve("res.dat0"), bytes.toByteArray());
   }

   // ************************************************************************
   // Reading the sources

   /** The lines of a file without comments ('#' to the end) and without trailing blanks. */
   static List<String> lines (Path file) throws IOException
   {
      List<String> result = new ArrayList<>();
      for (String line : Files.readAllLines(file, StandardCharsets.UTF_8))
      {
         // Any '#' cuts the line, so no value or string in these files can contain one. Leading
         // blanks stay, because they mark continuation lines in tables.txt.
         int hash = line.indexOf('#');
         if (hash >= 0)
            line = line.substring(0, hash);
         line = line.stripTrailing();
         // Blank and comment-only lines are dropped, so they never end a block or count as a grid
         // line.
         if (!line.isEmpty())
            result.add(line);
      }
      return result;
   }

   /** Numbers separated by blanks; "v*n" repeats v n times; 0x.. is hexadecimal. */
   static List<Long> values (String text)
   {
      List<Long> result = new ArrayList<>();
      // Empty text yields an empty list: the single empty token from split is skipped below.
      for (String token : text.trim().split("\\s+"))
      {
         if (token.isEmpty())
            continue;
         int repeat = 1;
         int star = token.indexOf('*');
         // star > 0, so a leading '*' is not a repeat. "0x10*3" gives 16, 16, 16, and "5*0" gives
         // nothing.
         if (star > 0)
         {
            repeat = Integer.parseInt(token.substring(star + 1));
            token = token.substring(0, star);
         }
         // Negative values work in decimal only. The range check is left to the caller.
         long v = token.startsWith("0x") ? Long.parseLong(token.substring(2), 16) : Long.parseLong(token);
         for (int i = 0; i < repeat; i++)
            result.add(v);
      }
      return result;
   }

   static void put (int id, byte[] data)
   {
      // Catches an id defined twice, within one source file or across them.
      if (entries[id] != null)
         throw new IllegalStateException("entry " + id + " defined twice");
      entries[id] = data;
   }

   // ************************************************************************
   // Images: "ID W H [ARGB]" or "FIRST-LAST W H [ARGB]"; "font FAMILY STYLE SIZE" makes 260/261

   static void images (List<String> lines)
   {
      for (String line : lines)
      {
         String[] t = line.trim().split("\\s+");
         if (t[0].equals("font"))
         {
            font(t[1], Integer.parseInt(t[2]), Integer.parseInt(t[3]));
            continue;
         }
         int first, last;
         int dash = t[0].indexOf('-');
         if (dash > 0)
         {
            first = Integer.parseInt(t[0].substring(0, dash));
            last = Integer.parseInt(t[0].substring(dash + 1));
         }
         else
            first = last = Integer.parseInt(t[0]);
         int w = Integer.parseInt(t[1]), h = Integer.parseInt(t[2]);
         // Parsed as a long so eight hex digits with the top bit set, such as FF000000, fit before
         // the cast. The default is fully transparent white.
         int argb = t.length > 3 ? (int) Long.parseLong(t[3], 16) : 0x00FFFFFF;
         // A range is inclusive at both ends; with last < first nothing is added.
         for (int id = first; id <= last; id++)
            put(id, image(w, h, argb));
      }
   }

   /** A one-colour paletted image with the u16 width, u16 height header. */
   static byte[] image (int w, int h, int argb)
   {
      // All pixels are 0, so the whole image takes the one palette colour.
      return withHeader(w, h, png(w, h, new byte[w * h], new int[] { argb }));
   }

   static byte[] withHeader (int w, int h, byte[] png)
   {
      byte[] result = new byte[4 + png.length];
      // Big-endian u16 each; sizes above 65535 would lose their high bits.
      result[0] = (byte) (w >> 8);
      result[1] = (byte) w;
      result[2] = (byte) (h >> 8);
      result[3] = (byte) h;
      System.arraycopy(png, 0, result, 4, png.length);
      return result;
   }

   /** An 8-bit paletted PNG (colour type 3) with PLTE and, when needed, tRNS. */
   static byte[] png (int w, int h, byte[] pixels, int[] palette)
   {
      int n = palette.length;
      byte[] r = new byte[n], g = new byte[n], b = new byte[n], a = new byte[n];
      for (int i = 0; i < n; i++)
      {
         r[i] = (byte) (palette[i] >> 16);
         g[i] = (byte) (palette[i] >> 8);
         b[i] = (byte) palette[i];
         // The unsigned shift puts the alpha byte in the palette's alpha table, so transparent
         // colours stay transparent in the PNG.
         a[i] = (byte) (palette[i] >>> 24);
      }
      BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_BYTE_INDEXED, new IndexColorModel(8, n, r, g, b, a));
      image.getRaster().setDataElements(0, 0, w, h, pixels);
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      try
      {
         ImageIO.write(image, "png", out);
      }
      catch (IOException e)
      {
         throw new UncheckedIOException(e);
      }
      return out.toByteArray();
   }

   /**
    * Big-endian int32; write keeps only the low eight bits of each shift.
    */
   static void writeInt (ByteArrayOutputStream out, int v)
   {
      out.write(v >>> 24);
      out.write(v >>> 16);
      out.write(v >>> 8);
      out.write(v);
   }

   // ************************************************************************
   // Font: 260 = glyph sheet (black on transparent, palette colour 0x000000 is
   // recoloured by ResourceLoader.loadColorized), 261 = metrics read by BitmapFont.load:
   // u8 glyphCount, u8 firstChar, u8 lastChar, u8 lineHeight, glyphCount char codes,
   // glyphCount x (u8 srcX, u8 advance, u8 srcY).

   static final int FIRST_CHAR = 32, LAST_CHAR = 255, SHEET_WIDTH = 256;

   static void font (String family, int style, int size)
   {
      // 224 codes, 32-255. Codes that cannot be drawn keep advance 0 and take only the one-pixel
      // gap.
      int count = LAST_CHAR - FIRST_CHAR + 1;
      BufferedImage probe = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB);
      Graphics2D pg = probe.createGraphics();
      Font font = new Font(family, style, size);
      FontMetrics fm = pg.getFontMetrics(font);
      int ascent = fm.getAscent();
      int lineHeight = ascent + fm.getDescent();
      pg.dispose();

      // BitmapFont adds one pixel after each glyph: the advance is the glyph's width less
      // one, but never less than its ink (the advance is also the clip width)
      BufferedImage scratch = new BufferedImage(4 * size, lineHeight, BufferedImage.TYPE_INT_ARGB);
      int[] srcX = new int[count], srcY = new int[count], advance = new int[count];
      int x = 0, y = 0;
      for (int i = 0; i < count; i++)
      {
         char c = (char) (FIRST_CHAR + i);
         // Codes 127-159 are ISO controls and are skipped, along with those the font lacks.
         if (font.canDisplay(c) && !Character.isISOControl(c))
         {
            int ink = 0;
            Graphics2D sg = scratch.createGraphics();
            sg.setComposite(java.awt.AlphaComposite.Clear);
            sg.fillRect(0, 0, scratch.getWidth(), lineHeight);
            sg.setComposite(java.awt.AlphaComposite.SrcOver);
            sg.setFont(font);
            sg.drawString(String.valueOf(c), 0, ascent);
            sg.dispose();
            // ink is one past the rightmost column with alpha >= 0x80, the same threshold the
            // sheet uses.
            for (int px = 0; px < scratch.getWidth(); px++)
               for (int py = 0; py < lineHeight; py++)
                  if ((scratch.getRGB(px, py) >>> 24) >= 0x80)
                     ink = px + 1;
            // For example, charWidth 7 and ink 5 give 6; with BitmapFont's extra pixel the pen
            // moves 7, as the font would.
            advance[i] = Math.max(1, Math.max(ink, fm.charWidth(c) - 1));
         }
         // Each cell takes advance + 1 pixels. A cell that would cross x = 256 starts the next
         // row.
         if (x + advance[i] + 1 > SHEET_WIDTH)
         {
            x = 0;
            y += lineHeight;
         }
         srcX[i] = x;
         srcY[i] = y;
         x += advance[i] + 1;
      }
      int w = SHEET_WIDTH, h = y + lineHeight;
      // y only grows, so the last glyph has the largest srcY. The metrics store coordinates and
      // line height as u8.
      if (srcX[count - 1] > 255 || srcY[count - 1] > 255 || lineHeight > 255)
         throw new IllegalStateException("font sheet too large for u8 coordinates");

      BufferedImage sheet = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
      Graphics2D g = sheet.createGraphics();
      g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_OFF);
      g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);
      g.setFont(font);
      g.setColor(java.awt.Color.BLACK);
      for (int i = 0; i < count; i++)
         if (advance[i] > 0)
         {
            // The clip keeps overhanging pixels out of the next cell, matching the advance-wide
            // clip BitmapFont uses.
            g.setClip(srcX[i], srcY[i], advance[i], lineHeight);
            g.drawString(String.valueOf((char) (FIRST_CHAR + i)), srcX[i], srcY[i] + ascent);
         }
      g.dispose();

      // Palette index 1 where alpha >= 0x80, index 0 elsewhere.
      byte[] pixels = new byte[w * h];
      for (int py = 0; py < h; py++)
         for (int px = 0; px < w; px++)
            if ((sheet.getRGB(px, py) >>> 24) >= 0x80)
               pixels[py * w + px] = 1;
      // palette: 0 transparent (white), 1 the glyph colour 0x000000
      put(260, withHeader(w, h, png(w, h, pixels, new int[] { 0x00FFFFFF, 0xFF000000 })));

      // 4 header bytes, 224 char codes, then 224 triples: 4 + 224 * 4 = 900 bytes.
      byte[] metrics = new byte[4 + count * 4];
      metrics[0] = (byte) count;
      metrics[1] = (byte) FIRST_CHAR;
      metrics[2] = (byte) LAST_CHAR;
      metrics[3] = (byte) lineHeight;
      for (int i = 0; i < count; i++)
      {
         // Codes run 32-255 in order, so each byte here is firstChar + i.
         metrics[4 + i] = (byte) (FIRST_CHAR + i);
         metrics[4 + count + i * 3] = (byte) srcX[i];
         metrics[4 + count + i * 3 + 1] = (byte) advance[i];
         metrics[4 + count + i * 3 + 2] = (byte) srcY[i];
      }
      put(261, metrics);
   }

   // ************************************************************************
   // Sounds: "ID PROGRAM BPM NOTE:EIGHTHS ..." (NOTE is a MIDI key, or r for a rest)

   static void sounds (List<String> lines)
   {
      for (String line : lines)
      {
         String[] t = line.trim().split("\\s+");
         // Two ints per note token. A token without ':' fails on nl[1].
         int[] notes = new int[(t.length - 3) * 2];
         for (int i = 3; i < t.length; i++)
         {
            String[] nl = t[i].split(":");
            notes[(i - 3) * 2] = nl[0].equals("r") ? -1 : Integer.parseInt(nl[0]);
            notes[(i - 3) * 2 + 1] = Integer.parseInt(nl[1]);
         }
         put(Integer.parseInt(t[0]), midi(Integer.parseInt(t[1]), Integer.parseInt(t[2]), notes));
      }
   }

   /** A format-0 MIDI file, 96 ticks a quarter note; notes = (key or -1, eighths) pairs. */
   static byte[] midi (int program, int bpm, int[] notes)
   {
      ByteArrayOutputStream track = new ByteArrayOutputStream();
      // Microseconds per quarter note: 120 BPM gives 500000. A BPM of 0 throws.
      int tempo = 60000000 / bpm;
      track.writeBytes(new byte[] { 0, (byte) 0xFF, 0x51, 3, (byte) (tempo >> 16), (byte) (tempo >> 8), (byte) tempo });
      // Program change on channel 0, the only channel used.
      track.writeBytes(new byte[] { 0, (byte) 0xC0, (byte) program });
      int pending = 0;
      for (int i = 0; i < notes.length; i += 2)
      {
         // 96 ticks a quarter note, so 48 an eighth.
         int ticks = notes[i + 1] * 48;
         if (notes[i] < 0)
         {
            // Rests only add to the delta before the next note-on, since no event marks them.
            pending += ticks;
            continue;
         }
         varLength(track, pending);
         track.writeBytes(new byte[] { (byte) 0x90, (byte) notes[i], 100 });
         varLength(track, ticks);
         track.writeBytes(new byte[] { (byte) 0x80, (byte) notes[i], 0 });
         pending = 0;
      }
      // A trailing rest becomes the delta before end of track, so the file still lasts its full
      // length.
      varLength(track, pending);
      track.writeBytes(new byte[] { (byte) 0xFF, 0x2F, 0 });

      ByteArrayOutputStream out = new ByteArrayOutputStream();
      out.writeBytes("MThd".getBytes(StandardCharsets.ISO_8859_1));
      writeInt(out, 6);
      // Format 0, one track, 96 ticks a quarter note.
      out.writeBytes(new byte[] { 0, 0, 0, 1, 0, 96 });
      out.writeBytes("MTrk".getBytes(StandardCharsets.ISO_8859_1));
      writeInt(out, track.size());
      out.writeBytes(track.toByteArray());
      return out.toByteArray();
   }

   /**
    * MIDI variable-length quantity: 7 bits a byte, high bit set on all but the last, covering 0 to
    * 2^28-1. For example, 480 gives 0x83 0x60.
    */
   static void varLength (ByteArrayOutputStream out, int v)
   {
      int shift = 21;
      // Skips leading empty groups, so 0 is written as one byte.
      while (shift > 0 && (v >> shift) == 0)
         shift -= 7;
      for (; shift > 0; shift -= 7)
         out.write(0x80 | ((v >> shift) & 0x7F));
      out.write(v & 0x7F);
   }

   // ************************************************************************
   // Tables (see tables.txt):
   //   grid ID          then 35 lines of 11 base-36 digits (line = map column, char = row)
   //   copy ID FROM     the same bytes as entry FROM
   //   bytes ID v ...   bytes; more values on indented continuation lines
   //   stream ID        the length-prefixed stream read by GameScreen's readBytes,
   //                    readByteArrays and readInts, one block a line in read order:
   //     B name v ...   bytes:  s8 length, then the bytes
   //     A name         arrays: s8 count, then one "bytes" block per row line "- v ..."
   //                    ("-*N v ..." stands for N equal rows)
   //     I name v ...   ints:   s8 count, then big-endian int32 values
   //   An indented line continues the values of the line before it.

   static void tables (List<String> lines)
   {
      int i = 0;
      while (i < lines.size())
      {
         // Limit 3 keeps all values after the id together in t[2].
         String[] t = lines.get(i).trim().split("\\s+", 3);
         int id = Integer.parseInt(t[1]);
         i++;
         switch (t[0])
         {
            case "grid":
            {
               byte[] grid = new byte[35 * 11];
               // Column-major: line col fills cells col*11 to col*11+10.
               for (int col = 0; col < 35; col++, i++)
               {
                  String row = lines.get(i).trim();
                  if (row.length() != 11)
                     throw new IllegalStateException("grid " + id + ": line " + col + " is not 11 cells: " + row);
                  for (int r = 0; r < 11; r++)
                     grid[col * 11 + r] = (byte) Character.digit(row.charAt(r), 36);
               }
               put(id, grid);
               break;
            }
            case "copy":
               // FROM must already be defined by images, sounds or an earlier tables line. Strings
               // come later, and a later entry is still null here.
               put(id, entries[Integer.parseInt(t[2])].clone());
               break;
            case "bytes":
            {
               StringBuilder text = new StringBuilder(t.length > 2 ? t[2] : "");
               // Continuation lines start with whitespace, which lines() keeps. A kept line is
               // never empty, so charAt(0) is safe.
               while (i < lines.size() && Character.isWhitespace(lines.get(i).charAt(0)))
                  text.append(' ').append(lines.get(i++));
               put(id, toBytes(values(text.toString())));
               break;
            }
            case "stream":
            {
               ByteArrayOutputStream out = new ByteArrayOutputStream();
               // The stream ends at the next directive line. The keyword needs a following blank
               // to match.
               while (i < lines.size() && !lines.get(i).matches("^(grid|copy|bytes|stream)\\s.*"))
               {
                  String line = lines.get(i++).trim();
                  // Only the first char picks the block kind; the name in parts[1] is not written.
                  String kind = line.substring(0, 1);
                  String[] parts = line.split("\\s+", 3);
                  StringBuilder text = new StringBuilder(parts.length > 2 ? parts[2] : "");
                  // Lines starting with '-' are left for the A case, even when indented.
                  while (i < lines.size() && Character.isWhitespace(lines.get(i).charAt(0))
                     && !lines.get(i).trim().startsWith("-"))
                     text.append(' ').append(lines.get(i++));
                  List<Long> v = values(text.toString());
                  switch (kind)
                  {
                     case "B":
                        block(out, toBytes(v));
                        break;
                     case "I":
                        // The count comes first, then big-endian ints. Values are longs, so
                        // 0xFFFFFFFF gives -1.
                        out.write(count(v.size()));
                        for (long x : v)
                           writeInt(out, (int) x);
                        break;
                     case "A":
                     {
                        List<byte[]> rows = new ArrayList<>();
                        while (i < lines.size() && lines.get(i).trim().startsWith("-"))
                        {
                           String[] rp = lines.get(i++).trim().split("\\s+", 2);
                           // In "-*N" the count follows the two-char prefix; a plain "-" is one
                           // row.
                           int n = rp[0].length() > 2 ? Integer.parseInt(rp[0].substring(2)) : 1;
                           StringBuilder rowText = new StringBuilder(rp.length > 1 ? rp[1] : "");
                           while (i < lines.size() && Character.isWhitespace(lines.get(i).charAt(0))
                              && !lines.get(i).trim().startsWith("-"))
                              rowText.append(' ').append(lines.get(i++));
                           byte[] row = toBytes(values(rowText.toString()));
                           for (int k = 0; k < n; k++)
                              rows.add(row);
                        }
                        out.write(count(rows.size()));
                        for (byte[] row : rows)
                           block(out, row);
                        break;
                     }
                     default:
                        throw new IllegalStateException("stream " + id + ": unknown block " + line);
                  }
               }
               put(id, out.toByteArray());
               break;
            }
            default:
               throw new IllegalStateException("tables: unknown directive " + t[0]);
         }
      }
   }

   static void block (ByteArrayOutputStream out, byte[] data)
   {
      out.write(count(data.length));
      out.writeBytes(data);
   }

   /** Counts and lengths are read as signed bytes. */
   static int count (int n)
   {
      // 127 is the largest positive s8; a larger count would read back as negative.
      if (n > 127)
         throw new IllegalStateException("block of " + n + " items: at most 127");
      return n;
   }

   static byte[] toBytes (List<Long> v)
   {
      byte[] b = new byte[v.size()];
      for (int k = 0; k < b.length; k++)
      {
         long x = v.get(k);
         // Both signed and unsigned notation are accepted: -1 and 255 both give 0xFF.
         if (x < -128 || x > 255)
            throw new IllegalStateException("byte value out of range: " + x);
         b[k] = (byte) x;
      }
      return b;
   }

   // ************************************************************************
   // Strings: line k of the file is string k; Latin-1 bytes, each ended by 0

   static void strings (int id, Path file) throws IOException
   {
      // A missing file gives the placeholders "T0" to "T858".
      List<String> lines = Files.exists(file)
         ? Files.readAllLines(file, StandardCharsets.UTF_8) : new ArrayList<>();
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      for (int k = 0; k < TEXT_COUNT; k++)
      {
         String s = k < lines.size() ? lines.get(k) : "T" + k;
         // readAllLines keeps a UTF-8 byte order mark, which can only sit at the start of the
         // first line.
         if (k == 0 && s.startsWith("\uFEFF"))
            s = s.substring(1);
         for (int c = 0; c < s.length(); c++)
         {
            char ch = s.charAt(c);
            // Chars outside Latin-1 become '?'. So does a NUL, which would end the string early.
            out.write(ch > 0 && ch < 256 ? ch : '?');
         }
         out.write(0);
      }
      put(id, out.toByteArray());
   }
}
