/*
 * Models a rectangular on-screen button that holds one kind of content (a text label, an image or
 * an ImageText number) and paints a framed background under it. Each constructor sets width and
 * height first, then turns the anchored position into a top-left corner with setX and setY, then
 * centres the content with setText or setIcon, so the content offsets depend on the size already
 * being set. paint picks the normal or pressed frame from state and then draws the content at x
 * and y plus the stored offset. press, hold and release only change state; press also fires
 * onClick, which subclasses override.
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Button {
    public static int defaultHeight;
    public static int defaultWidth;
    public String text;
    public Image icon;
    public ImageText number;
    /**
     * Selects what drawContent draws: 0 text, 1 icon, 2 number; any other value draws nothing.
     */
    public int contentType;
    /**
     * Offset of the content from x and y, recomputed by each set method so the content sits
     * centred in the button.
     */
    public int contentX;
    public int x;
    public int y;
    public int contentY;
    public int width;
    public int height;
    /**
     * 0 normal, 1 pressed, 2 held; paint gives 1 and 2 the same pressed frame and treats unknown
     * values as normal.
     */
    public int state;
    /**
     * Anchor codes read by setX (4 left edge, 5 centre, 6 right edge) and setY (1 top, 2 centre, 3
     * bottom).
     */
    public int anchorX;
    public int anchorY;

    /**
     * Converts an anchored position to the left edge using width, so width must be set first; e.g.
     * anchor 5, width 90, value 100 gives x = 55. Unknown anchor codes leave x unchanged.
     */
    public final void setX(int value) {
        switch (this.anchorX) {
            case 4: this.x = value; break;
            case 5: this.x = value - this.width / 2; break;
            case 6: this.x = value - this.width; break;
            default: break;
        }
    }

    /**
     * With height 19 and anchor 2, value 50 gives y = 50 - 9 = 41, since 19 / 2 truncates to 9.
     */
    public final void setY(int value) {
        switch (this.anchorY) {
            case 1: this.y = value; break;
            case 2: this.y = value - this.height / 2; break;
            case 3: this.y = value - this.height; break;
            default: break;
        }
    }

    /**
     * Defaults to anchors 5 and 2, so x and y name the button's centre.
     */
    public Button(Image image, int x, int y, int width, int height) {
        this(image, x, y, width, height, 5, 2);
    }

    public Button(Image image, int x, int y, int width, int height, int anchorX, int anchorY) {
        this.contentX = 0;
        this.state = 0;
        this.contentType = 1;
        this.anchorX = anchorX;
        this.anchorY = anchorY;
        // A width of -1 sizes the button to the image; this must happen before setX, which reads
        // width.
        if (width == -1) {
            this.width = image.getWidth();
        } else {
            this.width = width;
        }
        this.height = height;
        setX(x);
        setY(y);
        this.icon = image;
        setIcon(this.icon);
    }

    public Button(String label, int x, int y, int width, int height) {
        this(label, x, y, width, height, 5, 2);
    }

    public Button(String label, int x, int y, int width, int height, int anchorX, int anchorY) {
        this.contentX = 0;
        this.state = 0;
        this.contentType = 0;
        this.anchorX = anchorX;
        this.anchorY = anchorY;
        // A width of -1 sizes the button to the label's width in the default font.
        if (width == -1) {
            this.width = Font.getDefaultFont().stringWidth(label);
        } else {
            this.width = width;
        }
        this.height = height;
        setX(x);
        setY(y);
        setText(label);
    }

    public final void setIcon(Image image) {
        this.icon = image;
        // Centres the image: width 90 and a 20-pixel-wide image give contentX 35.
        this.contentX = (this.width - image.getWidth()) / 2;
        this.contentY = (this.height - image.getHeight()) / 2;
        this.contentType = 1;
    }

    public final void setText(String text) {
        this.text = text;
        // Centres the label horizontally, measuring it one pixel narrower than stringWidth, and
        // pins it to the top; a label 41 wide in a 90-wide button gives (90 - 40) / 2 = 25.
        this.contentX =
                (this.width - (Font.getDefaultFont().stringWidth(text) - 1)) / 2;
        this.contentType = 0;
        this.contentY = 0;
    }

    public final void setNumber(ImageText number) {
        this.contentType = 2;
        this.number = number;
        this.contentX = (this.width - number.getWidth()) / 2;
        // 11 is the glyph height ImageText draws, so with height 19 the number starts 4 pixels
        // down.
        this.contentY = (this.height - 11) / 2;
    }

    public final void updateText(String text) {
        setText(text);
    }

    public final void updateIcon(Image image) {
        setIcon(image);
    }

    public final void drawNumber(Graphics g) {
        // Number content may be null, in which case nothing is drawn.
        if (this.number != null) {
            this.number.draw(g, this.x + this.contentX, this.y + this.contentY);
        }
    }

    public final void drawIcon(Graphics g) {
        g.drawImage(this.icon, this.x + this.contentX, this.y + this.contentY, Graphics.TOP | Graphics.LEFT);
    }

    public final void drawText(Graphics g) {
        g.setColor(0);
        g.drawString(this.text, this.x + this.contentX, this.y + this.contentY, Graphics.TOP | Graphics.LEFT);
    }

    public void drawContent(Graphics g) {
        switch (this.contentType) {
            case 0: drawText(g); break;
            case 1: drawIcon(g); break;
            case 2: drawNumber(g); break;
            default: break;
        }
    }

    /**
     * Background first, then content, so the content stays visible on top of the filled frame.
     */
    public void paint(Graphics g) {
        switch (this.state) {
            case 0: drawNormal(g); break;
            case 1: drawPressed(g); break;
            case 2: drawPressed(g); break;
            default: drawNormal(g); break;
        }
        drawContent(g);
    }

    public void onStateChange(int state) {}

    public void activate() {}

    /**
     * Draws black outer and inner frames and a black fill, then overpaints a one-pixel ring and
     * the centre with the two colours drawNormal uses, swapped, so the face looks inverted.
     */
    public void drawPressed(Graphics g) {
        g.setColor(0);
        g.drawRect(this.x, this.y, this.width - 1, this.height - 1);
        g.drawRect(
                this.x + 2,
                this.y + 2,
                this.width - 4 - 1,
                this.height - 5);
        g.fillRect(this.x + 3, this.y + 3, this.width - 1, this.height - 2);
        g.setColor(5594575);
        g.drawRect(
                this.x + 1,
                this.y + 1,
                this.width - 2 - 1,
                this.height - 3);
        g.setColor(16777215);
        g.fillRect(
                this.x + 3,
                this.y + 3,
                this.width - 5 - 1,
                this.height - 6);
    }

    public final void drawNormal(Graphics g) {
        g.setColor(0);
        g.drawRect(this.x, this.y, this.width - 1, this.height - 1);
        g.drawRect(
                this.x + 2,
                this.y + 2,
                this.width - 4 - 1,
                this.height - 5);
        g.fillRect(this.x + 3, this.y + 3, this.width - 1, this.height - 1);
        g.setColor(16777215);
        g.drawRect(
                this.x + 1,
                this.y + 1,
                this.width - 2 - 1,
                this.height - 3);
        g.setColor(5594575);
        g.fillRect(
                this.x + 3,
                this.y + 3,
                this.width - 5 - 1,
                this.height - 6);
    }

    public final void release() {
        this.state = 0;
    }

    public final void hold() {
        // Marks the button held without calling onClick, so only press triggers the action.
        this.state = 2;
    }

    public final void press() {
        // state is already 1 when onClick runs.
        this.state = 1;
        onClick();
    }

    /**
     * The default action only prints to standard output; GameButton overrides it.
     */
    public void onClick() {
        System.out.println("ButAction:");
    }

    static {
        defaultHeight = 19;
        defaultWidth = 90;
    }
}
