package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The progress rules of an episode, as GameCore drives them when a level is passed. */
public class ProgressTest {
    @Test
    public void bestLevelIsKeptAndTheNextFollowsItUntilTheEpisodeEnds() {
        ItemList episodes = new ItemList();
        episodes.add(new Choice("arcade", new String[] {"1.map", "2.map", "3.map"}));
        episodes.add(new Choice("logic", new String[] {"1.map"}));
        assertEquals(0, episodes.nextLevel());

        episodes.setSelected(0, 1);
        episodes.markPassed(1);
        assertEquals(1, episodes.get(0).selected);
        assertEquals(2, episodes.nextLevel());

        // replaying an earlier level keeps the best one
        episodes.setSelected(0, 0);
        episodes.markPassed(0);
        assertEquals(1, episodes.get(0).selected);

        episodes.setSelected(0, 2);
        episodes.markPassed(2);
        assertEquals(-1, episodes.nextLevel());
        assertEquals("arcade/3.map", episodes.describeItem(0, 2));

        // the saved bytes read back into a fresh list
        ItemList loaded = new ItemList();
        loaded.add(new Choice("arcade", new String[] {"1.map", "2.map", "3.map"}));
        loaded.add(new Choice("logic", new String[] {"1.map"}));
        byte[] saved = episodes.toBytes();
        assertArrayEquals(new byte[] {2, -1}, saved);
        for (int i = 0; i < saved.length; i++) {
            loaded.setItemValue(i, saved[i]);
        }
        assertEquals(-1, loaded.nextLevel());
        loaded.selectedIndex = 1;
        assertEquals(0, loaded.nextLevel());
    }
}
