/*
 * Level passed: the menu background with the press-any-key image; any key shows the next-level
 * popup.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class ResultView extends BaseScreen {
    public ResultView(GameCore game) {
        super(game, 0, 100, 100, 0, 0);
    }

    public final void drawOverlay(Graphics g) {
        g.drawImage(GameCore.images[82], getWidth() / 2, getHeight() / 2, Graphics.HCENTER | Graphics.VCENTER);
    }

    public final void keyPressed(int keyCode) {
        this.game.showNextLevel();
    }
}
