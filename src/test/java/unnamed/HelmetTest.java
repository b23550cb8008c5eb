/*
 * On arcade/1 the plumber takes the helmet one step to the right and stays there. Water on his
 * cell does not stop him while the helmet lasts and its overlay blinks. Once the helmet runs out,
 * the water stops him.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

/** arcade/1: a helmet lasting 40 cells of walking lies at 2,3, next to the start. */
public class HelmetTest {
    @Test
    public void helmetKeepsHimAliveInWaterUntilItRunsOut() {
        Phone.start();
        Phone.play();
        Config plumber = GameCore.plumber;
        int cell = 3 * GameCore.mapWidth + 2;
        Phone.tap(Phone.key(Canvas.RIGHT));
        Phone.waitUntil("the helmet taken", () -> plumber.hasBonus);
        // Taking the helmet clears its cell both in mapObjects and in layer 0.
        assertNull(GameCore.mapObjects[cell]);
        assertNull(GameCore.mapLayers[0].cells[cell]);

        Phone.waitUntil("water on his cell", () -> Phone.tile(2, 3).pendingMove);
        assertFalse(plumber.stopped);
        // Waits for a moment when the helmet is still held but its overlay is off, the blinking
        // that comes before it runs out.
        Phone.waitUntil("the helmet to blink", () -> plumber.hasBonus && !plumber.blinkOn);
        Phone.waitUntil("the helmet to run out and the water to take him", () -> plumber.stopped);
        assertFalse(plumber.hasBonus);
        assertTrue(Phone.tile(2, 3).pendingMove);
    }
}
