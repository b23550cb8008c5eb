/*
 * On arcade/2 the red valve is used three times. The first use shows hint 1 and holds the water
 * until a key returns to the board. The second shows hint 2 and turns showHints off. The third
 * shows no hint.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

/** arcade/2: the red valve at 2,3 is next to the start. */
public class HintTest {
    @Test
    public void firstTwoValvesShowTheHintsThenTheFlagIsOff() {
        Phone.start();
        Phone.playSecondLevel();
        // Water at 4,1 lies behind the red door, so closing the door later makes that cell dry.
        Phone.waitUntil("the water through the red door", () -> Phone.tile(4, 1).pendingMove);
        Phone.tap(Phone.key(Canvas.RIGHT));
        Phone.showing(ContinueScreen.class);
        // hintIndex counts the hints shown so far: 1 after the first valve.
        assertEquals(1, Layout.hintIndex);
        int wet = Phone.water();
        Phone.stays("the water waits behind the hint", () -> Phone.water() == wet, 2500);
        Phone.tap(-6);
        Phone.showing(Layout.class);
        // the valve closed the red door: the water running on drains what lies behind it
        Phone.waitUntil("the water to run on", () -> !Phone.tile(4, 1).pendingMove);

        Phone.walk(Phone.key(Canvas.LEFT), 1, 3);
        Phone.tap(Phone.key(Canvas.RIGHT));
        Phone.showing(ContinueScreen.class);
        assertEquals(2, Layout.hintIndex);
        assertFalse(GameCore.showHints);
        Phone.tap(KeyMapper.key1());
        Phone.showing(Layout.class);

        // Walking back to 1,3 and then to 2,3 steps onto the valve a third time.
        Phone.walk(Phone.key(Canvas.LEFT), 1, 3);
        Phone.walk(Phone.key(Canvas.RIGHT), 2, 3);
        Phone.stays("no third hint", () -> Phone.current() instanceof Layout, 500);
    }
}
