package unnamed;

import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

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

    public static void showing(Class<?> screen) {
        waitUntil(screen.getSimpleName(), () -> screen.isInstance(current()));
    }

    private static DisplayAccess display() {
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

    /** Moves the menu focus down n rows and presses fire. */
    public static void choose(int row) {
        for (int i = 0; i < row; i++) {
            tap(key(Canvas.DOWN));
        }
        tap(key(Canvas.FIRE));
    }
}
