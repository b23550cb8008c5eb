/*
 * Splash shown while GameCore loads: the logo centred on the clear colour.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public final class MenuScreen extends Canvas {
    public MenuScreen() {
        setFullScreenMode(GameCore.fullScreen);
    }

    public final void paint(Graphics g) {
        g.setColor(GameCore.clearColor);
        g.fillRect(0, 0, getWidth(), getHeight());
        g.drawImage(GameCore.images[83], getWidth() / 2, getHeight() / 2, Graphics.HCENTER | Graphics.VCENTER);
    }
}
