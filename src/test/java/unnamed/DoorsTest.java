/*
 * On arcade/2, checks that the closed blue door keeps the plumber at row 3. It then checks that
 * using the red valve shuts the open red door and that using it a second time opens the door
 * again.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

/** arcade/2: a closed blue door below the start 1,3; the red valve at 2,3 works the open red door at 3,1. */
public class DoorsTest {
    @Test
    public void closedDoorBlocksAndValveTogglesItsColourTwice() {
        Phone.start();
        Phone.playSecondLevel();
        Config plumber = GameCore.plumber;
        // A cell index is row times mapWidth plus column, so 3,1 is mapWidth + 3, here on layer 1.
        SlidingItem red = (SlidingItem) GameCore.mapLayers[1].cells[1 * GameCore.mapWidth + 3];
        assertTrue(red.isExtended());
        // An open door is drawn shifted left. An offset of 0 means it has slid shut.
        assertTrue(red.offsetX < 0);

        Phone.tap(Phone.key(Canvas.DOWN));
        Phone.stays("the closed door stops him", () -> plumber.row == 3 && plumber.pixelY == 3 * GameCore.tileSize, 300);

        Phone.tap(Phone.key(Canvas.RIGHT));
        // Stepping right onto the valve brings up the hint screen, which key 1 dismisses.
        Phone.showing(ContinueScreen.class);
        assertFalse(red.isExtended());
        Phone.waitUntil("the door to slide shut", () -> red.offsetX == 0);
        Phone.tap(KeyMapper.key1());
        Phone.showing(Layout.class);

        // Walking back to the start and stepping right uses the valve a second time.
        Phone.walk(Phone.key(Canvas.LEFT), 1, 3);
        Phone.tap(Phone.key(Canvas.RIGHT));
        Phone.showing(ContinueScreen.class);
        assertTrue(red.isExtended());
        Phone.waitUntil("the door to slide open again", () -> red.offsetX < -GameCore.tileSize / 2);
    }
}
