/*
 * Draws a number as a row of bitmap glyphs cut from one font strip, GameCore.images[44]. The int
 * becomes its decimal string, each character becomes a glyph index, and draw paints each index
 * into its own 8-pixel-wide cell. Each cell is clipped so only that slice of the strip shows, and
 * the caller's clip is restored afterwards.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class ImageText {
    private int[] glyphs;
    /**
     * Index used for characters not found in the alphabet; position 20 is '?'.
     */
    private static int defaultGlyph = 20;

    private ImageText(String text) {
        this.glyphs = toGlyphs(text);
    }

    public ImageText(int value) {
        this(Integer.toString(value));
    }

    public final int getWidth() {
        // Eight pixels per glyph, so 305 (three glyphs) is 24 wide.
        return this.glyphs.length * 8;
    }

    public final void draw(Graphics g, int x, int y) {
        int clipX = g.getClipX();
        int clipY = g.getClipY();
        int clipW = g.getClipWidth();
        // The caller's clip is saved because drawGlyph replaces it for every glyph.
        int clipH = g.getClipHeight();

        for (int i = 0; i < this.glyphs.length; i++) {
            drawGlyph(g, this.glyphs[i], x + 8 * i, y);
        }

        g.setClip(clipX, clipY, clipW, clipH);
    }

    // Glyphs are 8x11 cells laid out side by side in one font image.
    private static void drawGlyph(Graphics g, int glyphIndex, int destX, int destY) {
        g.setClip(destX, destY, 8, 11);
        // Shifting the strip left by index times 8 brings the wanted glyph under the 8x11 clip;
        // '0' is index 21, so the strip is drawn 168 pixels to the left.
        g.drawImage(GameCore.images[44], destX - glyphIndex * 8, destY, Graphics.TOP | Graphics.LEFT);
    }

    private static int glyphIndex(int ch) {
        int c = ch;
        switch (c) {
            case 1025: c = 1045; break; // Ё -> Е
            case 1105: c = 1077; break; // ё -> е
            default: break;
        }
        String alphabet = "!\"#$%&'()*+,-./:;<=>?0123456789AaBbCcDdEeFfGgHhIiJjKkLlMmNnOoPpQqRrSsTtUuVvWwYyXxZz"
                + "\u0410\u0430\u0411\u0431\u0412\u0432\u0413\u0433\u0414\u0434\u0415\u0435\u0416\u0436\u0417\u0437\u0418\u0438\u0419\u0439\u041a\u043a\u041b\u043b\u041c\u043c\u041d\u043d\u041e\u043e\u041f\u043f\u0420\u0440\u0421\u0441\u0422\u0442\u0423\u0443\u0424\u0444\u0425\u0445\u0426\u0446\u0427\u0447\u0428\u0448\u0429\u0449\u042a\u044a\u042b\u044b\u042c\u044c\u042d\u044d\u042e\u044e\u042f\u044f ";
        // A character's position in the alphabet is its glyph's position in the strip; e.g. '5'
        // gives 26.
        int idx = alphabet.indexOf(c);
        if (idx == -1) {
            return defaultGlyph;
        }
        return idx;
    }

    private int[] toGlyphs(String text) {
        // Null text yields an empty glyph array, which draws nothing and has width 0.
        String s = (text == null) ? "" : text;
        int[] out = new int[s.length()];
        for (int i = 0; i < s.length(); i++) {
            out[i] = glyphIndex(s.charAt(i));
        }
        return out;
    }
}
