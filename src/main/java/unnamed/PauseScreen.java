/*
 * The main menu before any level was started: new game, levels, sound, help and exit.
 */
package unnamed;

public final class PauseScreen extends BaseScreen {
    /**
     * totalItems sizes the button array. createButtons fills indexes 0 to 4, so it must be at
     * least 5.
     */
    public PauseScreen(GameCore host, int totalItems) {
        super(host, totalItems, 50, 20, 0, 0);
    }

    public final void createButtons() {
        final GameCore host = this.game;
        int x = this.percentOfWidth(this.left);
        int y = this.percentOfHeight(this.top);
        // width serves as the vertical step: the button height plus 5 pixels. Each later row adds
        // it to y before use, so row n sits n steps below the first.
        this.width = Button.defaultHeight + 5;
        this.buttons = new Button[this.kind];

        // The rows are built in the order new game, levels, sound, help and exit, with images 58,
        // 60, 59, 55 and 57, which is the order MainMenuTest checks.
        this.buttons[0] = new Button(GameCore.images[58], x, y, Button.defaultWidth, Button.defaultHeight) {
            public final void onClick() {
                host.advanceLevel();
            }
        };

        this.buttons[1] = new Button(GameCore.images[60], x, y += this.width, Button.defaultWidth, Button.defaultHeight) {
            public final void onClick() {
                host.showLevels();
            }
        };

        this.buttons[2] = new Button(GameCore.images[59], x, y += this.width, Button.defaultWidth, Button.defaultHeight) {
            public final void onClick() {
                host.showConfirm();
            }
        };

        this.buttons[3] = new Button(GameCore.images[55], x, y += this.width, Button.defaultWidth, Button.defaultHeight) {
            public final void onClick() {
                host.showHelp();
            }
        };

        // The exit row is a GameButton given the host, not an anonymous onClick.
        this.buttons[4] = new GameButton(GameCore.images[57], x, y += this.width, Button.defaultWidth, Button.defaultHeight, host);
    }
}
