/*
 * A BaseScreen with a button count of zero, so it has nothing to press.
 */
package unnamed;

public final class InitScreen extends BaseScreen {
    public InitScreen(GameCore game) {
        super(game, 0, 100, 100, 0, 0);
    }
}
