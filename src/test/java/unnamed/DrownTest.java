/*
 * On arcade/1 the plumber stands still until the water stops him. The test checks the drowned
 * image, that keys no longer move him and the colour at the screen centre. It then restarts
 * through the menu and expects a new plumber, not stopped, at 1,3.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

/** arcade/1: standing still at 1,3, the water from 4,5 reaches him. */
public class DrownTest {
    @Test
    public void waterDrownsHimAndToRestartStartsTheLevelAgain() {
        Phone.start();
        Layout board = Phone.play();
        Config plumber = GameCore.plumber;
        Phone.waitUntil("the water to reach him", () -> plumber.stopped);
        assertSame(GameCore.images[38], plumber.currentImage);
        Phone.tap(Phone.key(Canvas.RIGHT));
        Phone.stays("a drowned plumber does not move", () -> plumber.column == 1 && plumber.pixelX == GameCore.tileSize, 300);
        // While the plumber is stopped and the level is active, Layout draws image 85 at the
        // centre, which gives this colour.
        assertEquals(0xC80000, Phone.pixel(board, board.getWidth() / 2, board.getHeight() / 2));

        Phone.tap(KeyMapper.key5());
        Phone.showing(MenuList.class);
        // Row 1 of the in-game menu is to-restart, which shows the press-any-key screen while the
        // level loads again.
        Phone.choose(1);
        Phone.showing(PressKeyScreen.class);
        Phone.waitUntil("the level to load", () -> GameCore.plumber != null && GameCore.instance.levelActive);
        assertNotSame(plumber, GameCore.plumber);
        assertFalse(GameCore.plumber.stopped);
        assertEquals(1, GameCore.plumber.column);
        assertEquals(3, GameCore.plumber.row);
    }
}
