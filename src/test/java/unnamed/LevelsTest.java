/*
 * Opens the level chooser from main menu row 1 and moves the episode selector right to logic. Row
 * 2 then starts the episode, and the 7-wide map shows that logic/1 loaded. From the in-game menu,
 * row 2 reopens the chooser and its row 3 returns to the menu.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

public class LevelsTest {
    @Test
    public void chooserChangesEpisodeAndStartsItsLevel() {
        Phone.start();
        Phone.choose(1);
        Phone.showing(EndScreen.class);
        EndScreen chooser = (EndScreen) Phone.current();
        LevelSelector episode = (LevelSelector) chooser.buttons[0];
        CarouselSprite level = (CarouselSprite) chooser.buttons[1];
        assertEquals(0, episode.selectedIndex);
        // Before any level is passed, only one level is open, here in arcade and, below, in logic.
        assertEquals(1, level.optionCount);

        Phone.tap(Phone.key(Canvas.RIGHT));
        Phone.waitUntil("the logic episode", () -> episode.selectedIndex == 1);
        assertEquals(1, level.optionCount);
        Phone.choose(2);
        Phone.showing(PressKeyScreen.class);
        Phone.waitUntil("logic/1 to load", () -> GameCore.instance.levelActive);
        // Arcade/1 is 9 wide, as NewGameTest checks, so 7 shows that the logic map loaded.
        assertEquals(7, GameCore.mapWidth);

        Phone.tap(Phone.key(Canvas.FIRE));
        Phone.showing(Layout.class);
        Phone.tap(KeyMapper.key5());
        Phone.showing(MenuList.class);
        Phone.choose(2);
        Phone.showing(EndScreen.class);
        Phone.choose(3);
        Phone.showing(MenuList.class);
    }
}
