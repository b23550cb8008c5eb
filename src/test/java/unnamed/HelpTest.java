/*
 * Opens help from main menu row 3 and reads HeaderScreen's private scrollY by reflection. Down
 * lowers it by 5, a held and repeated down by 10 more, and up raises it by 5. Fire returns to the
 * main menu with the offset kept.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

public class HelpTest {
    @Test
    public void helpScrollsWithPressedAndHeldKeysAndGoesBack() throws Exception {
        Phone.start();
        Phone.choose(3);
        Phone.showing(HeaderScreen.class);
        HeaderScreen help = (HeaderScreen) Phone.current();
        Field field = HeaderScreen.class.getDeclaredField("scrollY");
        field.setAccessible(true);
        int top = field.getInt(help);

        // Up at the top leaves the offset unchanged, so after up and then down the expected value
        // is top - 5.
        Phone.tap(Phone.key(Canvas.UP));
        Phone.tap(Phone.key(Canvas.DOWN));
        Phone.waitUntil("a scroll down", () -> scroll(field, help) == top - 5);
        Phone.press(Phone.key(Canvas.DOWN));
        // The press and the repeat each scroll once, taking the offset from top - 5 to top - 15.
        Phone.display().keyRepeated(Phone.key(Canvas.DOWN));
        Phone.release(Phone.key(Canvas.DOWN));
        Phone.waitUntil("a held key to scroll on", () -> scroll(field, help) == top - 15);
        Phone.tap(Phone.key(Canvas.UP));
        Phone.waitUntil("a scroll up", () -> scroll(field, help) == top - 10);

        Phone.tap(Phone.key(Canvas.FIRE));
        Phone.showing(PauseScreen.class);
        assertEquals(top - 10, scroll(field, help));
    }

    /**
     * Wraps the checked reflection exception so that it can be used inside a Condition.
     */
    private static int scroll(Field field, HeaderScreen help) {
        try {
            return field.getInt(help);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }
}
