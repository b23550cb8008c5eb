/*
 * Toggles sound from the main menu's confirm screen and checks both the saved first setting and
 * the menu music player: yes creates a player and saves 1, while no closes it, clears it and saves
 * 0.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import javax.microedition.media.Player;

import org.junit.Test;

public class SoundTest {
    @Test
    public void soundOnAndOffAreSavedAndStartOrStopTheMenuMusic() {
        Phone.start();
        assertNull(GameCore.player);
        Phone.choose(2);
        Phone.showing(ConfirmScreen.class);
        Phone.choose(0);
        Phone.showing(PauseScreen.class);
        assertEquals(1, GameCore.instance.readSettings()[0]);
        // MicroEmulator has no sound line for MIDI here: the player is created and its start fails
        assertNotNull(GameCore.player);

        // Kept so its state can still be checked after the reference on GameCore is cleared.
        Player music = GameCore.player;
        Phone.choose(2);
        Phone.showing(ConfirmScreen.class);
        Phone.choose(1);
        Phone.showing(PauseScreen.class);
        assertEquals(0, GameCore.instance.readSettings()[0]);
        assertNull(GameCore.player);
        assertEquals(Player.CLOSED, music.getState());
    }
}
