/*
 * Map sprite of a given kind that paints itself as a Layout.scale square in its color and reports
 * which image index belongs to its kind.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class Item extends Sprite {
    private byte kind;

    public final void paint(Graphics g, int x, int y) {
        g.setColor(this.color);
        g.fillRect(x, y, Layout.scale, Layout.scale);
    }

    public final int getImageIndex() {
        byte index;
        // Kinds 3 to 9 each pick a fixed index; any other kind falls back to the same index as
        // kind 3.
        switch(this.kind) {
            case 3:
                index = 3;
                break;
            case 4:
                index = 4;
                break;
            case 5:
                index = 27;
                break;
            case 6:
                index = 29;
                break;
            case 7:
                index = 30;
                break;
            case 8:
                index = 26;
                break;
            case 9:
                index = 28;
                break;
            default:
                index = 3;
        }

        return index;
    }

    /**
     * Color and the animated flag are assigned before initAll() runs.
     */
    public Item(byte x, byte y, byte kind) {
        super(x, y, (byte)0);
        this.kind = kind;
        this.color = 6708059;
        this.animated = true;
        this.initAll();
    }
}
