/*
 * The menu's "to-restart" item: starts the current level again.
 */
package unnamed;

import javax.microedition.lcdui.Image;

public final class ToggleButton extends Button {
    private GameCore game;

    public final void onClick() {
        this.game.restartLevel();
    }

    public ToggleButton(Image image, int x, int y, int width, int height, GameCore game) {
        super(image, x, y, width, height);
        this.game = game;
    }
}
