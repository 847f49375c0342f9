/*
 * Recognises only text drawn in its own 5x7 glyphs (0-9, a-f, '.' and ':'), unlike a real OCR
 * engine. render draws each line of text on white. read turns pixels into dark or light at a mean
 * grey of 128, splits lines on blank rows and glyphs on blank columns, then samples each glyph at
 * its cell centres and looks the bit pattern up in BY_SHAPE.
 */
package standin;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Stand-in for an OCR engine: text drawn in this 5x7 block font (dark on light, any whole scale)
 * is written with {@link #render} and read back from an image's pixels with {@link #read}, so a
 * photo that went through the app's JPEG re-encoding is still "recognised" by the API stand-in.
 * Glyphs: 0-9 a-f . : (enough for IPv4/IPv6 text); each is drawn as wide as its own columns with
 * one blank column between glyphs, three more for a space; lines are two rows apart.
 */
public final class BlockFont {

    private static final String CHARS = "0123456789abcdef.:";
    private static final String[][] GLYPHS = {
            {"01110", "10001", "10011", "10101", "11001", "10001", "01110"},
            {"010", "110", "010", "010", "010", "010", "111"},
            {"01110", "10001", "00001", "00010", "00100", "01000", "11111"},
            {"11111", "00010", "00100", "00010", "00001", "10001", "01110"},
            {"00010", "00110", "01010", "10010", "11111", "00010", "00010"},
            {"11111", "10000", "11110", "00001", "00001", "10001", "01110"},
            {"00110", "01000", "10000", "11110", "10001", "10001", "01110"},
            {"11111", "00001", "00010", "00100", "01000", "01000", "01000"},
            {"01110", "10001", "10001", "01110", "10001", "10001", "01110"},
            {"01110", "10001", "10001", "01111", "00001", "00010", "01100"},
            {"00000", "00000", "01110", "00001", "01111", "10001", "01111"},
            {"10000", "10000", "10110", "11001", "10001", "10001", "11110"},
            {"00000", "00000", "01110", "10000", "10000", "10001", "01110"},
            {"00001", "00001", "01101", "10011", "10001", "10001", "01111"},
            {"00000", "00000", "01110", "10001", "11111", "10000", "01110"},
            {"00110", "01001", "01000", "11100", "01000", "01000", "01000"},
            {"0", "0", "0", "0", "0", "0", "1"},
            {"0", "0", "1", "0", "0", "1", "0"},
    };
    private static final Map<String, Character> BY_SHAPE = new HashMap<>();

    static {
        for (int i = 0; i < GLYPHS.length; i++) {
            BY_SHAPE.put(String.join("/", GLYPHS[i]), CHARS.charAt(i));
        }
    }

    private BlockFont() {
    }

    /** Black text on white, each font cell scale x scale pixels, with a margin of two cells. */
    public static BufferedImage render(String text, int scale) {
        String[] lines = text.split("\n");
        int columns = 0;
        for (String line : lines) columns = Math.max(columns, width(line));
        int width = (columns + 4) * scale;
        int height = (lines.length * 9 + 2) * scale;
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < height; y++) for (int x = 0; x < width; x++) image.setRGB(x, y, 0xFFFFFF);
        for (int l = 0; l < lines.length; l++) {
            int cx = 2;
            int cy = 2 + l * 9;
            for (char c : lines[l].toCharArray()) {
                if (c == ' ') {
                    cx += 3;
                    continue;
                }
                String[] glyph = GLYPHS[CHARS.indexOf(c)];
                for (int r = 0; r < 7; r++) {
                    for (int k = 0; k < glyph[r].length(); k++) {
                        if (glyph[r].charAt(k) == '1') fill(image, (cx + k) * scale, (cy + r) * scale, scale);
                    }
                }
                cx += glyph[0].length() + 1;
            }
        }
        return image;
    }

    private static int width(String line) {
        int w = 0;
        for (char c : line.toCharArray()) w += c == ' ' ? 3 : GLYPHS[CHARS.indexOf(c)][0].length() + 1;
        return w;
    }

    private static void fill(BufferedImage image, int x, int y, int scale) {
        for (int j = 0; j < scale; j++) for (int i = 0; i < scale; i++) image.setRGB(x + i, y + j, 0);
    }

    /** The text drawn in an encoded image (PNG, JPEG...), or "" when it is no image. */
    public static String read(byte[] encoded) {
        try {
            BufferedImage image = ImageIO.read(new ByteArrayInputStream(encoded));
            return image == null ? "" : read(image);
        } catch (Exception e) {
            return "";
        }
    }

    static String read(BufferedImage image) {
        int w = image.getWidth();
        int h = image.getHeight();
        boolean[][] dark = new boolean[h][w];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int rgb = image.getRGB(x, y);
                int grey = (((rgb >> 16) & 0xFF) + ((rgb >> 8) & 0xFF) + (rgb & 0xFF)) / 3;
                dark[y][x] = grey < 128;
            }
        }
        StringBuilder text = new StringBuilder();
        int y = 0;
        while (y < h) {
            if (!rowHasDark(dark, y)) {
                y++;
                continue;
            }
            int top = y;
            while (y < h && rowHasDark(dark, y)) y++;
            if (text.length() > 0) text.append('\n');
            readLine(dark, top, y, text);
        }
        return text.toString();
    }

    private static boolean rowHasDark(boolean[][] dark, int y) {
        for (boolean d : dark[y]) if (d) return true;
        return false;
    }

    private static boolean columnHasDark(boolean[][] dark, int x, int top, int bottom) {
        for (int y = top; y < bottom; y++) if (dark[y][x]) return true;
        return false;
    }

    /** One line of glyphs between rows top and bottom (7 cells high). */
    private static void readLine(boolean[][] dark, int top, int bottom, StringBuilder text) {
        double cell = (bottom - top) / 7.0;
        int w = dark[0].length;
        int x = 0;
        int lastEnd = -1;
        while (x < w) {
            if (!columnHasDark(dark, x, top, bottom)) {
                x++;
                continue;
            }
            int left = x;
            while (x < w && columnHasDark(dark, x, top, bottom)) x++;
            if (lastEnd >= 0 && (left - lastEnd) / cell >= 3) text.append(' ');
            lastEnd = x;
            int columns = Math.max(1, (int) Math.round((x - left) / cell));
            StringBuilder shape = new StringBuilder();
            for (int r = 0; r < 7; r++) {
                if (r > 0) shape.append('/');
                int py = (int) (top + (r + 0.5) * cell);
                for (int k = 0; k < columns; k++) {
                    int px = (int) (left + (k + 0.5) * (x - left) / columns);
                    shape.append(dark[Math.min(py, bottom - 1)][Math.min(px, w - 1)] ? '1' : '0');
                }
            }
            Character c = BY_SHAPE.get(shape.toString());
            // A shape not in the table gives '?' rather than a best guess. Glyphs whose dark
            // pixels touch, for example after blur, form one run of columns and so also read as
            // '?'.
            text.append(c == null ? '?' : c);
        }
    }
}
