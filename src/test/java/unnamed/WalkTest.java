/*
 * Holds and then releases direction keys on the first arcade level, checking that the plumber
 * walks until a wall or furniture blocks him and that a short tap moves him exactly one cell.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

/** arcade/1: the plumber starts at 1,3; furniture stands at 1,1, walls around. */
public class WalkTest {
    @Test
    public void walksWhileHeldAndStopsAtWallsFurnitureAndRelease() {
        Phone.start();
        Phone.play();
        Config plumber = GameCore.plumber;

        Phone.press(KeyMapper.key8());
        // The pixel position is the cell times the tile size, so row 5 gives 5 * tileSize; the
        // stays check then proves that neither row nor pixel moves further while the key is still
        // held.
        Phone.waitUntil("the wall below row 5", () -> plumber.pixelY == 5 * GameCore.tileSize);
        Phone.stays("the wall stops him", () -> plumber.row == 5 && plumber.pixelY == 5 * GameCore.tileSize, 300);
        Phone.release(KeyMapper.key8());

        Phone.press(Phone.key(Canvas.UP));
        Phone.waitUntil("the furniture above row 2", () -> plumber.pixelY == 2 * GameCore.tileSize);
        Phone.stays("the furniture stops him", () -> plumber.row == 2 && plumber.pixelY == 2 * GameCore.tileSize, 300);
        Phone.release(Phone.key(Canvas.UP));

        // a key let go at once still takes him one cell, and no more
        Phone.tap(Phone.key(Canvas.RIGHT));
        Phone.waitUntil("one cell right", () -> plumber.pixelX == 2 * GameCore.tileSize);
        Phone.stays("he stops there", () -> plumber.column == 2 && plumber.pixelX == 2 * GameCore.tileSize, 300);
        assertEquals(2, plumber.row);
    }
}
