/*
 * A Button whose click ends the game by calling exitGame on the GameCore passed in at
 * construction.
 */
package unnamed;

import javax.microedition.lcdui.Image;

public final class GameButton extends Button {
    private GameCore game;

    public final void onClick() {
        this.game.exitGame();
    }

    public GameButton(Image image, int x, int y, int width, int height, GameCore game) {
        super(image, x, y, width, height);
        this.game = game;
    }
}
