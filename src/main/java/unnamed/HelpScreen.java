/*
 * Shown after an SMS is sent: the menu background and a back button.
 */
package unnamed;

public final class HelpScreen extends BaseScreen {
    public final void createButtons() {
        this.buttons = new Button[this.kind];
        this.buttons[0] = new ActionButton(GameCore.images[54], 0, getHeight(), Button.defaultWidth, Button.defaultHeight, this.game, 4, 3);
    }

    public HelpScreen(GameCore game) {
        super(game, 1, 100, 100, 0, 0);
    }
}
