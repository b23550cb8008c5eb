/*
 * Checks the button images of the main menu before any level and of the in-game MenuList, which
 * adds to-restart (image 84) as the second row. It also checks how the MenuList scrolls when only
 * three rows fit.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

public class MainMenuTest {
    private static void assertRows(BaseScreen menu, int... images) {
        assertEquals(images.length, menu.buttons.length);
        for (int i = 0; i < images.length; i++) {
            // Rows are compared by identity against the shared images array.
            assertSame(GameCore.images[images[i]], menu.buttons[i].icon);
        }
    }

    @Test
    public void mainMenuGainsRestartOnceALevelStartedAndScrolls() {
        Phone.start();
        assertRows((BaseScreen) Phone.current(), 58, 60, 59, 55, 57);
        Phone.play();
        Phone.tap(KeyMapper.key5());
        Phone.showing(MenuList.class);
        MenuList menu = (MenuList) Phone.current();
        assertRows(menu, 58, 84, 60, 59, 55, 57);

        // on a screen with room for three rows, the list scrolls to keep the focus in view
        menu.visibleRows = 3;
        for (int i = 0; i < 5; i++) {
            Phone.tap(Phone.key(Canvas.DOWN));
        }
        // Five downs from row 0 reach row 5. With three rows visible, firstRow 3 and cursor 2 put
        // the focus on the last visible row.
        Phone.waitUntil("the last row", () -> menu.currentIndex == 5);
        assertEquals(3, menu.firstRow);
        assertEquals(2, menu.cursor);
        for (int i = 0; i < 3; i++) {
            Phone.tap(Phone.key(Canvas.UP));
        }
        // Three ups reach row 2, above the window, so the list scrolls to start at row 2 with the
        // cursor at 0.
        Phone.waitUntil("the third row", () -> menu.currentIndex == 2);
        assertEquals(2, menu.firstRow);
        assertEquals(0, menu.cursor);
    }
}
