/*
 * Passes logic/1, leaves for the menu and exits, then checks the level and settings record stores.
 * It starts the MIDlet again on the same in-memory stores. The chooser should open on the logic
 * episode with two levels open, and starting from it should load logic/2.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;
import javax.microedition.rms.RecordStore;

import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.Common;

import Kernel.Midlet;

public class ExitTest {
    @Test
    public void exitSavesProgressThatTheNextStartShows() throws Exception {
        Phone.start();
        Phone.playLogic();
        // The key is held until the level is passed, because the ladder lies three cells to the
        // right.
        Phone.press(Phone.key(Canvas.RIGHT));
        Phone.showing(ResultView.class);
        Phone.release(Phone.key(Canvas.RIGHT));
        Phone.tap(Phone.key(Canvas.FIRE));
        Phone.showing(PopupScreen.class);
        // On the next-level popup this key code leads to the menu, while -7, as in
        // Phone.playSecondLevel, starts the next level.
        Phone.tap(-6);
        Phone.showing(MenuList.class);

        Midlet first = Midlet.midlet;
        // In the in-game menu, the added restart row moves exit to row 5.
        Phone.choose(5);
        Phone.waitUntil("the MIDlet to close", () -> MIDletBridge.getMIDletContext(first) == null);
        assertNull(GameCore.player);
        // logic chosen, arcade untouched, logic level 1 passed; hints still on
        byte[] state = RecordStore.openRecordStore("StoredLeve114", false).getRecord(1);
        byte[] settings = RecordStore.openRecordStore("Option114", false).getRecord(1);
        assertArrayEquals(new byte[] {1, -1, 0}, state);
        assertEquals(1, settings[2]);

        // the next start, on the same phone and its record stores
        ((Common) MIDletBridge.getMicroEmulator()).initMIDlet(true);
        // Requires a new Midlet.midlet and a menu owned by the new GameCore, so the old instance
        // cannot satisfy the wait.
        Phone.waitUntil("the new game's menu", () -> Midlet.midlet != first && Phone.current() instanceof PauseScreen && ((PauseScreen) Phone.current()).game == GameCore.instance);
        Phone.choose(1);
        Phone.showing(EndScreen.class);
        EndScreen chooser = (EndScreen) Phone.current();
        // Index 1 is the logic episode, and LevelsTest shows a fresh start at 0. Two options mean
        // that level 2 is now open.
        assertEquals(1, ((LevelSelector) chooser.buttons[0]).selectedIndex);
        assertEquals(2, ((CarouselSprite) chooser.buttons[1]).optionCount);
        // Row 3 of the chooser returns to the main menu. Its row 0 then loads logic/2, which the
        // Marker at 3,1 identifies.
        Phone.choose(3);
        Phone.showing(PauseScreen.class);
        Phone.play();
        assertTrue(GameCore.mapLayers[3].cells[1 * GameCore.mapWidth + 3] instanceof Marker);
    }
}
