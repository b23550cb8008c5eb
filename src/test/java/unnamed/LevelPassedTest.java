package unnamed;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

/** The logic episode: the ladder three cells right of the start on both levels. */
public class LevelPassedTest {
    private static void win(Class<?> next) {
        Phone.press(Phone.key(Canvas.RIGHT));
        Phone.showing(next);
        Phone.release(Phone.key(Canvas.RIGHT));
    }

    @Test
    public void passedLevelLeadsToTheNextAndTheLastToTheEndOfEpisode() {
        Phone.start();
        Phone.playLogic();
        win(ResultView.class);

        Phone.tap(KeyMapper.key0());
        Phone.showing(PopupScreen.class);
        Phone.tap(-6);
        Phone.showing(MenuList.class);
        Phone.play();
        // logic/2: a marker and a wall stand between start and ladder, the marker passable
        Phone.waitUntil("logic/2", () -> GameCore.mapLayers[3].cells[1 * GameCore.mapWidth + 3] instanceof Marker);
        win(LogoScreen.class);
        Phone.tap(Phone.key(Canvas.FIRE));
        Phone.showing(MenuList.class);
    }
}
