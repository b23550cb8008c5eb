package unnamed;

import static org.junit.Assert.assertFalse;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

/** arcade/1: the ladder stands at 7,3, along the start row. */
public class LadderTest {
    @Test
    public void ladderEndsTheLevel() {
        Phone.start();
        Phone.play();
        Phone.press(Phone.key(Canvas.RIGHT));
        Phone.showing(ResultView.class);
        assertFalse(GameCore.instance.levelActive);
    }
}
