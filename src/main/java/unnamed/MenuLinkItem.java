/*
 * Button that, when clicked, starts a level using the current selectedIndex of the level selector
 * and of the counter carousel it was given.
 */
package unnamed;

import javax.microedition.lcdui.Image;

public final class MenuLinkItem
        extends Button {
    private GameCore game;
    private LevelSelector levels;
    private CarouselSprite counter;

    public final void onClick() {
        this.game.startLevel(this.levels.selectedIndex, this.counter.selectedIndex);
    }

    public MenuLinkItem(EndScreen owner, Image link, int x, int y, int width, int height, GameCore game, LevelSelector levels, CarouselSprite counter) {
        super(link, x, y, width, height);
        this.game = game;
        this.levels = levels;
        this.counter = counter;
    }
}
