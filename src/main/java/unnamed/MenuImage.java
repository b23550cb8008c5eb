/*
 * Button that only paints its image content; the public constructor accepts a game and a menu
 * handler but passes neither on.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class MenuImage
        extends Button {
    private MenuImage(EndScreen owner, Image link, int x, int y, int width, int height) {
        super(link, x, y, width, height);
    }

    public final void paint(Graphics g) {
        this.drawContent(g);
    }

    public MenuImage(EndScreen owner, Image link, int x, int y, int width, int height, GameCore game, KeyHandler menu) {
        this(owner, link, x, y, width, height);
    }
}
