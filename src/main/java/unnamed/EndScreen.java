/*
 * Builds a menu screen over the entries of an ItemList: a column holding an icon carousel for the
 * entry, a number carousel, and a link button that starts a level with both selections. The
 * selector and counter are wired together, and the static getProfile lets the selector read this
 * screen's list. Two image items live outside the buttons array and are painted only by
 * drawOverlay.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class EndScreen extends BaseScreen {
    private ItemList profile;
    private MenuImage[] imageItems;

    public EndScreen(GameCore game, int id, ItemList profile) {
        super(game, id, 50, 10, 0, 0);
        this.profile = profile;
        this.start();
    }

    /**
     * An exact name match picks a specific image from GameCore.images; any other name gets the
     * default image.
     */
    private static Image iconFor(String name) {
        if (name.compareTo("demo") == 0) {
            return GameCore.images[92];
        } else if (name.compareTo("arcade") == 0) {
            return GameCore.images[94];
        } else {
            return name.compareTo("logic") == 0 ? GameCore.images[95] : GameCore.images[91];
        }
    }

    private Image[] iconsFor(String[] names) {
        Image[] icons = new Image[names.length];

        for(int i = 0; i < names.length; ++i) {
            icons[i] = iconFor(names[i]);
        }

        return icons;
    }

    public final void onRepeatDown() {
        // Does nothing until createButtons has filled slot 0 with the level selector.
        if (this.buttons[0] != null) {
            ((LevelSelector)this.buttons[0]).refresh();
        }
    }

    /**
     * Selects the saved entry and rebuilds the counter from its progress.
     */
    public final void reset() {
        LevelSelector levels = (LevelSelector)this.buttons[0];
        levels.selectIndex(this.profile.selectedIndex);
        levels.refresh();
    }

    /**
     * Nothing is built when profile is null. width is reused as the row pitch, button height plus
     * 5. Rows run image, selector, image, counter, link, label. The counter is created first
     * because the selector and the link keep references to it.
     */
    public final void createButtons() {
        if (this.profile != null) {
            this.width = Button.defaultHeight + 5;
            this.buttons = new Button[this.kind];
            this.imageItems = new MenuImage[2];
            int baseY = this.percentOfHeight(this.top);
            this.imageItems[0] = new MenuImage(this, GameCore.images[86], this.percentOfWidth(this.left), baseY, Button.defaultWidth, Button.defaultHeight, this.game, null);
            CarouselSprite counter = new CarouselSprite(this.profile.getNames(), this.percentOfWidth(this.left), baseY + this.width * 3, Button.defaultWidth, Button.defaultHeight, this.game);
            this.buttons[1] = counter;
            LevelSelector levels = new LevelSelector(this, iconsFor(this.profile.getNames()), this.percentOfWidth(this.left), baseY + this.width * 1, Button.defaultWidth, Button.defaultHeight, this.game, counter);
            this.buttons[0] = levels;
            this.imageItems[1] = new MenuImage(this, GameCore.images[87], this.percentOfWidth(this.left), baseY + this.width * 2, Button.defaultWidth, Button.defaultHeight, this.game, null);
            this.buttons[2] = new MenuLinkItem(this, GameCore.images[61], this.percentOfWidth(this.left), baseY + this.width * 4, Button.defaultWidth, Button.defaultHeight, super.game, levels, counter);
            this.buttons[3] = new ActionButton(GameCore.images[54], this.percentOfWidth(this.left), baseY + this.width * 5, GameCore.images[54].getWidth() + 8, Button.defaultHeight, super.game, 5, 2);
            int bottom;
            // If the label's bottom edge passes the screen height, scrollOffset becomes the
            // negative overshoot; bottom 175 on a 160-pixel screen gives -15.
            if ((bottom = baseY + this.width * 5 + Button.defaultHeight) > this.getHeight()) {
                this.scrollOffset = this.getHeight() - bottom;
            }

        }
    }

    public final void drawOverlay(Graphics g) {
        if (this.imageItems != null) {
            for(int i = 0; i < this.imageItems.length; ++i) {
                this.imageItems[i].paint(g);
            }

        }
    }

    public final void onEnter() {
        this.buttons[this.currentIndex].onStateChange(2);
    }

    public final void onExit() {
        this.buttons[this.currentIndex].onStateChange(5);
    }

    public static ItemList getProfile(EndScreen screen) {
        return screen.profile;
    }
}
