/*
 * Takes a GameCore in its constructor but keeps no state and does nothing.
 */
package unnamed;

public final class GameHolder2 {
    public GameHolder2(GameCore game) {}
}
