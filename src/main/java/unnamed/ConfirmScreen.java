/*
 * "Sound?": the on and off buttons write byte 0 of the settings record, apply it and show the
 * main menu.
 */
package unnamed;

public final class ConfirmScreen extends BaseScreen {
    /**
     * kind is the button count, and createButtons makes one button for each.
     */
    public ConfirmScreen(GameCore game, int kind) {
        super(game, kind, 50, 40, 0, 0);
    }

    public final void createButtons() {
        // width is reused here as the row step: the button height plus a 5-pixel gap, so button i
        // sits i steps below the top.
        this.width = Button.defaultHeight + 5;
        this.buttons = new Button[this.kind];
        for (int i = 0; i < this.kind; i++) {
            // Button i stores 1 - i, so the first button (image 62) writes 1 and the second (image
            // 63) writes 0. The value is final so that the anonymous class can capture it.
            final byte sound = (byte) (1 - i);
            this.buttons[i] = new Button(GameCore.images[62 + i], this.percentOfWidth(this.left), this.percentOfHeight(this.top) + this.width * i, Button.defaultWidth, Button.defaultHeight) {
                public final void onClick() {
                    setSound(sound);
                }
            };
        }
    }

    /**
     * Reads the whole settings record and changes only byte 0. It then writes and applies the full
     * array before returning to the main menu.
     */
    private void setSound(byte sound) {
        byte[] settings = this.game.readSettings();
        settings[0] = sound;
        this.game.writeSettings(settings);
        this.game.applySettings(settings);
        this.game.showMainMenu();
    }
}
