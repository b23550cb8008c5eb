/*
 * Plays arcade/1 and tests both view modes. Star switches to camera mode, where right scrolls the
 * view one tile while the water and the plumber stand still, and a second star resumes play. Hash
 * pauses and shows the plan, where keys and water wait until hash is pressed again.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

public class CameraPauseTest {
    @Test
    public void cameraScrollsAndPauseShowsThePlanWhileTheWaterWaits() {
        Phone.start();
        Layout board = Phone.play();
        Config plumber = GameCore.plumber;
        // Waits for more than one wet cell so that the later "water unchanged" and "water grew"
        // checks have a moving baseline.
        Phone.waitUntil("the water to spread", () -> Phone.water() > 1);

        Phone.tap(KeyMapper.keyStar());
        Phone.waitUntil("camera mode", () -> !board.cursorMode);
        int wet = Phone.water();
        Phone.tap(Phone.key(Canvas.RIGHT));
        Phone.waitUntil("the view to scroll", () -> board.scrollX == 1);
        // Out of cursor mode, Layout draws image 88 at the top-left corner, so pixel 0,0 reads
        // 0xFFFF00.
        assertEquals(0xFFFF00, Phone.pixel(board, 0, 0));
        // Column 1 shows that right scrolled the view rather than moving the plumber.
        Phone.stays("the water stops in camera mode", () -> Phone.water() == wet && plumber.column == 1, 2500);
        Phone.tap(KeyMapper.keyStar());
        Phone.waitUntil("the water to run again", () -> Phone.water() > wet);

        Phone.tap(KeyMapper.keyHash());
        Phone.waitUntil("the pause", () -> board.paused);
        int paused = Phone.water();
        // the plan: each cell at 6 pixels, centred; the corner wall in its colour
        int left = (board.getWidth() - GameCore.mapWidth * Layout.scale) / 2;
        // Uses the same centring formula as paintPlan, so left, top is the plan's top-left cell.
        int top = (board.getHeight() - GameCore.mapHeight * Layout.scale) / 2;
        assertEquals(6, Layout.scale);
        assertEquals(6708059, Phone.pixel(board, left, top));
        Phone.tap(Phone.key(Canvas.RIGHT));
        Phone.stays("the water and the plumber wait while paused", () -> Phone.water() == paused && plumber.column == 1, 2500);
        Phone.tap(KeyMapper.keyHash());
        Phone.waitUntil("the water to run again", () -> Phone.water() > paused);
    }
}
