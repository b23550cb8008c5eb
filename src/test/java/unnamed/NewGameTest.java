/*
 * Starts arcade/1, walks the plumber up one cell and opens the in-game menu. Row 0 then returns to
 * the same plumber still at row 2, not to a freshly loaded level.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

public class NewGameTest {
    @Test
    public void newGameStartsTheFirstLevelAndContinueReturnsToIt() {
        Phone.start();
        Phone.play();
        // 9 is the width of arcade/1, while logic/1 is 7 wide.
        assertEquals(9, GameCore.mapWidth);
        Config plumber = GameCore.plumber;
        Phone.walk(Phone.key(Canvas.UP), 1, 2);

        Phone.tap(KeyMapper.key5());
        Phone.showing(MenuList.class);
        Phone.choose(0);
        Phone.showing(Layout.class);
        assertSame(plumber, GameCore.plumber);
        assertEquals(2, plumber.row);
    }
}
