/*
 * Carousel of entry icons that keeps a second carousel, the counter, in step with it. Whenever its
 * selection changes, the counter's options are rebuilt from the matching entry's best level and
 * optionCount(), and the counter moves to that entry's index.
 */
package unnamed;

import javax.microedition.lcdui.Image;

public final class LevelSelector extends CarouselSprite {
    private CarouselSprite counter;
    private final EndScreen owner;

    public LevelSelector(EndScreen owner, Image[] list, int x, int y, int width, int height, GameCore game, CarouselSprite counter) {
        super(list, x, y, width, height, game);
        this.owner = owner;
        this.counter = counter;
    }

    public final void refresh() {
        this.counter.setOptionNumbers(buildLevels(EndScreen.getProfile(this.owner).get(this.selectedIndex).selected, EndScreen.getProfile(this.owner).get(this.selectedIndex).optionCount()));
        this.counter.selectIndex(EndScreen.getProfile(this.owner).get(this.selectedIndex).current);
    }

    /**
     * Builds labels 1 to range + 1, plus one more while range is below limit - 1. Range 2 with
     * limit 5 gives 1 to 4; range 4 with limit 5 gives only 1 to 5.
     */
    private static ImageText[] buildLevels(int range, int limit) {
        int count = range + 1;
        ImageText[] levels;
        if (range >= limit - 1) {
            levels = new ImageText[count];
        } else {
            levels = new ImageText[count + 1];
        }

        for (int level = 1; level <= count; ++level) {
            levels[level - 1] = new ImageText(level);
        }

        if (range < limit - 1) {
            levels[count] = new ImageText(count + 1);
        }

        return levels;
    }

    public final void selectPrevious() {
        // The superclass moves selectedIndex first, so the counter is rebuilt for the newly chosen
        // entry.
        super.selectPrevious();
        this.counter.setOptionNumbers(buildLevels(EndScreen.getProfile(this.owner).get(this.selectedIndex).selected, EndScreen.getProfile(this.owner).get(this.selectedIndex).optionCount()));
        this.counter.selectIndex(EndScreen.getProfile(this.owner).get(this.selectedIndex).current);
    }

    public final void selectNext() {
        super.selectNext();
        this.counter.setOptionNumbers(buildLevels(EndScreen.getProfile(this.owner).get(this.selectedIndex).selected, EndScreen.getProfile(this.owner).get(this.selectedIndex).optionCount()));
        this.counter.selectIndex(EndScreen.getProfile(this.owner).get(this.selectedIndex).current);
    }
}
