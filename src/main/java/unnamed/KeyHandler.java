/*
 * Turns key codes into game actions. handleKeyRelease is static and reports the end of a move to
 * GameCore.plumber, with 4 for right, 3 for left, 1 for up and 2 for down; the arrow game actions
 * and numeric keys 6, 4, 2 and 8 map to the same codes. handleKey toggles the board's cursorMode
 * and paused flags and opens the main menu. It sends each direction to the plumber in cursor mode
 * while not paused, or to the board's scroll offsets outside cursor mode. Every key is tested
 * against every mapping in turn rather than with else-if, and any exception silently ends handling
 * of that key.
 */
package unnamed;

public final class KeyHandler {
    public GameCore game;

    public KeyHandler(GameCore game) {
        this.game = game;
    }

    public static void handleKeyRelease(int key) {
        // Exceptions, such as from a null plumber, are swallowed, so a release never propagates an
        // error.
        try {
            if (key == KeyMapper.gameRight()) {
                GameCore.plumber.onMoveFinished(4);
            }
            if (key == KeyMapper.gameLeft()) {
                GameCore.plumber.onMoveFinished(3);
            }
            if (key == KeyMapper.gameUp()) {
                GameCore.plumber.onMoveFinished(1);
            }
            if (key == KeyMapper.gameDown()) {
                GameCore.plumber.onMoveFinished(2);
            }
            if (key == KeyMapper.key6()) {
                GameCore.plumber.onMoveFinished(4);
            }
            if (key == KeyMapper.key4()) {
                GameCore.plumber.onMoveFinished(3);
            }
            if (key == KeyMapper.key2()) {
                GameCore.plumber.onMoveFinished(1);
            }
            if (key == KeyMapper.key8()) {
                GameCore.plumber.onMoveFinished(2);
            }
        } catch (Exception e) {}
    }

    public final void handleKey(int key) {
        try {
            if (key == KeyMapper.keyStar()) {
                // Star switches between moving the plumber and scrolling the view; animators run
                // only while cursor mode is on, and turning it on while paused still starts them.
                this.game.board.cursorMode = !this.game.board.cursorMode;
                if (this.game.board.cursorMode) {
                    ItemAnimator.startAll();
                } else {
                    ItemAnimator.stopAll();
                }
            }

            if (key == KeyMapper.keyHash()) {
                // Hash toggles pause; resuming restarts animators only in cursor mode, so scroll
                // mode stays still.
                this.game.board.paused = !this.game.board.paused;
                if (this.game.board.paused) {
                    ItemAnimator.stopAll();
                } else if (this.game.board.cursorMode) {
                    ItemAnimator.startAll();
                }
            }

            // The left soft key and key 5 both open the main menu; handling continues afterwards,
            // so the same key may also match a direction below.
            if (GameCore.keyMapper.isLeftSoftKey(key)) {
                this.game.showMainMenu();
            }

            if (key == KeyMapper.key5()) {
                this.game.showMainMenu();
            }

            // In cursor mode a paused game ignores directions; outside cursor mode the arrows
            // change scrollX or scrollY by one, and up decreases scrollY.
            if (key == KeyMapper.gameRight()) {
                if (this.game.board.cursorMode) {
                    if (!this.game.board.paused) {
                        GameCore.plumber.tryMoveRight();
                    }
                } else {
                    this.game.board.scrollX++;
                }
            }

            if (key == KeyMapper.gameLeft()) {
                if (this.game.board.cursorMode) {
                    if (!this.game.board.paused) {
                        GameCore.plumber.tryMoveLeft();
                    }
                } else {
                    this.game.board.scrollX--;
                }
            }

            if (key == KeyMapper.gameUp()) {
                if (this.game.board.cursorMode) {
                    if (!this.game.board.paused) {
                        GameCore.plumber.tryMoveUp();
                    }
                } else {
                    this.game.board.scrollY--;
                }
            }

            if (key == KeyMapper.gameDown()) {
                if (this.game.board.cursorMode) {
                    if (!this.game.board.paused) {
                        GameCore.plumber.tryMoveDown();
                    }
                } else {
                    this.game.board.scrollY++;
                }
            }

            // Numeric keys 6, 4, 2 and 8 repeat the arrow logic; if a device reports the same code
            // for both, both blocks run and the move or scroll happens twice.
            if (key == KeyMapper.key6()) {
                if (this.game.board.cursorMode) {
                    if (!this.game.board.paused) {
                        GameCore.plumber.tryMoveRight();
                    }
                } else {
                    this.game.board.scrollX++;
                }
            }

            if (key == KeyMapper.key4()) {
                if (this.game.board.cursorMode) {
                    if (!this.game.board.paused) {
                        GameCore.plumber.tryMoveLeft();
                    }
                } else {
                    this.game.board.scrollX--;
                }
            }

            if (key == KeyMapper.key2()) {
                if (this.game.board.cursorMode) {
                    if (!this.game.board.paused) {
                        GameCore.plumber.tryMoveUp();
                    }
                } else {
                    this.game.board.scrollY--;
                }
            }

            // Key 8 is handled last with early returns, with the same effect as the other
            // directions: scroll down outside cursor mode, and move down only when not paused.
            if (key != KeyMapper.key8()) {
                return;
            }

            if (!this.game.board.cursorMode) {
                this.game.board.scrollY++;
            } else {
                if (this.game.board.paused) {
                    return;
                }
                GameCore.plumber.tryMoveDown();
            }
        } catch (Exception e) {}
    }
}
