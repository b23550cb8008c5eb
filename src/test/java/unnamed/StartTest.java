package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.microemu.MIDletAccess;
import org.microemu.MIDletBridge;

import Kernel.Midlet;

public class StartTest {
    @Test
    public void startsOnTheMainMenuWithBothEpisodes() {
        Phone.start();
        // MicroEmulator switches screens only after startApp returns, so the splash is built but never current
        assertNotNull(GameCore.instance.menuScreen);
        Phone.choose(1);
        Phone.showing(EndScreen.class);
        assertArrayEquals(new String[] {"arcade", "logic"}, EndScreen.getProfile((EndScreen) Phone.current()).getNames());
    }

    @Test
    public void resumingAfterAPauseKeepsTheLevelBeingPlayed() throws Exception {
        Phone.start();
        Layout board = Phone.play();
        GameCore game = GameCore.instance;
        Config plumber = GameCore.plumber;
        // an incoming call pauses the MIDlet, and the phone resumes it afterwards
        MIDletAccess phone = MIDletBridge.getMIDletAccess(Midlet.midlet);
        phone.pauseApp();
        phone.startApp();
        assertSame(game, GameCore.instance);
        assertSame(plumber, GameCore.plumber);
        Phone.stays("the board stays on the screen", () -> Phone.current() == board, 1000);
    }
}
