package unnamed;

import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

import Kernel.Midlet;

/**
 * Test helper: starts the game in MicroEmulator and presses the keys of the current screen.
 */
public final class Phone {
    public interface Condition {
        boolean holds();
    }

    /** Starts the MIDlet as a player does and waits for the main menu. */
    public static void start() {
        // Headless.main returns once startApp has; the display is read only after that
        Thread phone = new Thread(() -> Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", "Kernel.Midlet"}));
        phone.start();
        try {
            phone.join(30000);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        showing(PauseScreen.class);
    }

    public static Displayable current() {
        return Midlet.midlet == null ? null : Display.getDisplay(Midlet.midlet).getCurrent();
    }

    public static void waitUntil(String what, Condition condition) {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.holds()) {
            assertTrue("timed out waiting for " + what + ", current " + current(), System.currentTimeMillis() < end);
            Thread.yield();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Fails if the condition stops holding within the given time. */
    public static void stays(String what, Condition condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            assertTrue(what, condition.holds());
            Thread.yield();
        }
    }

    public static void showing(Class<?> screen) {
        waitUntil(screen.getSimpleName(), () -> screen.isInstance(current()));
    }

    public static DisplayAccess display() {
        return MIDletBridge.getMIDletAccess(Midlet.midlet).getDisplayAccess();
    }

    /** The device key code of a game action (Canvas.UP, Canvas.FIRE, ...). */
    public static int key(int action) {
        return ((Canvas) current()).getKeyCode(action);
    }

    public static void press(int keyCode) {
        display().keyPressed(keyCode);
    }

    public static void release(int keyCode) {
        display().keyReleased(keyCode);
    }

    public static void tap(int keyCode) {
        press(keyCode);
        release(keyCode);
    }

    /** Chooses "new game" (or "continue") on the main menu and goes through the press-any-key screen to the board. */
    public static Layout play() {
        choose(0);
        return enterBoard();
    }

    /** Chooses the logic episode in the level chooser and starts its first level. */
    public static Layout playLogic() {
        choose(1);
        showing(EndScreen.class);
        tap(key(Canvas.RIGHT));
        choose(2);
        return enterBoard();
    }

    /** Waits for the level to load behind the press-any-key screen and presses a key. */
    private static Layout enterBoard() {
        showing(PressKeyScreen.class);
        waitUntil("the press-any-key prompt", () -> ((PressKeyScreen) current()).pressAnyKeyShown);
        tap(key(Canvas.FIRE));
        showing(Layout.class);
        return GameCore.instance.board;
    }

    public static Piece tile(int x, int y) {
        return GameCore.tiles[y * GameCore.mapWidth + x];
    }

    /** Cells under water. */
    public static int water() {
        int count = 0;
        for (int i = 0; i < GameCore.tiles.length; i++) {
            if (GameCore.tiles[i] != null && GameCore.tiles[i].pendingMove) {
                count++;
            }
        }
        return count;
    }

    /** Wins arcade/1 (ladder to the right) and starts arcade/2 from the next-level popup. */
    public static Layout playSecondLevel() {
        play();
        press(key(Canvas.RIGHT));
        showing(ResultView.class);
        release(key(Canvas.RIGHT));
        tap(key(Canvas.FIRE));
        showing(PopupScreen.class);
        tap(-7);
        return enterBoard();
    }

    /** The colour of one pixel of the screen as it paints now. */
    public static int pixel(Layout screen, int x, int y) {
        Image image = Image.createImage(screen.getWidth(), screen.getHeight());
        screen.paint(image.getGraphics());
        int[] rgb = new int[1];
        image.getRGB(rgb, 0, 1, x, y, 1, 1);
        return rgb[0] & 0xFFFFFF;
    }

    /** Holds the key until the plumber stands on the cell, then lets it go. */
    public static void walk(int keyCode, int x, int y) {
        press(keyCode);
        waitUntil("the plumber at " + x + "," + y, () -> GameCore.plumber.column == x && GameCore.plumber.row == y);
        release(keyCode);
        waitUntil("the plumber to stop", () -> GameCore.plumber.pixelX == x * GameCore.tileSize && GameCore.plumber.pixelY == y * GameCore.tileSize);
    }

    /** Moves the menu focus to the given row and presses fire. */
    public static void choose(int row) {
        for (int i = 0; i < ((BaseScreen) current()).buttons.length; i++) {
            tap(key(Canvas.UP));
        }
        for (int i = 0; i < row; i++) {
            tap(key(Canvas.DOWN));
        }
        tap(key(Canvas.FIRE));
    }
}
