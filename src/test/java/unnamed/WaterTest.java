package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

/** arcade/2: the fountain at 1,1 feeds row 1 through the open red door 3,1 up to the crumbling wall 6,1. */
public class WaterTest {
    @Test
    public void spreadsWaitsForCrumblingWallAndDrainsBehindAClosedDoor() {
        Phone.start();
        Phone.playSecondLevel();
        Phone.waitUntil("water through the open door", () -> Phone.tile(4, 1).pendingMove);
        Phone.waitUntil("water at the crumbling wall", () -> Phone.tile(5, 1).pendingMove);
        assertTrue(Phone.tile(6, 1).highlighted);
        assertFalse(Phone.tile(6, 1).pendingMove);
        Phone.waitUntil("the wall to give way", () -> !Phone.tile(6, 1).highlighted);
        Phone.waitUntil("water past the wall", () -> Phone.tile(7, 1).pendingMove);

        // the red valve closes the door: what lies behind it drains, the fountain side stays wet
        Phone.tap(Phone.key(Canvas.RIGHT));
        Phone.showing(ContinueScreen.class);
        Phone.tap(KeyMapper.key1());
        Phone.showing(Layout.class);
        Phone.waitUntil("the cut-off water to drain", () -> !Phone.tile(4, 1).pendingMove && !Phone.tile(7, 1).pendingMove);
        assertFalse(Phone.tile(3, 1).pendingMove);
        assertTrue(Phone.tile(2, 1).pendingMove);
    }
}
