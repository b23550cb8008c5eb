package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.Test;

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
}
