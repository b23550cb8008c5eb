/*
 * Back button: shows the main menu when clicked.
 */
package unnamed;

import javax.microedition.lcdui.Image;

public final class ActionButton extends Button {
    /**
     * The game whose main menu a click shows, set once by the constructor.
     */
    private GameCore game;

    public final void onClick() {
        this.game.showMainMenu();
    }

    /**
     * The anchor values go to the Button constructor together with the position and size.
     */
    public ActionButton(Image image, int x, int y, int width, int height, GameCore game, int anchorX, int anchorY) {
        super(image, x, y, width, height, anchorX, anchorY);
        this.game = game;
    }
}
