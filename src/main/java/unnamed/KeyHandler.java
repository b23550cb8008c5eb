package unnamed;

public final class KeyHandler {
    public GameCore game;

    public KeyHandler(GameCore game) {
        this.game = game;
    }

    public static void handleNumberKey(int key) {
        try {
            if (key == KeyMapper.gameRight()) {
                GameCore.exitTile.setDirection(4);
            }
            if (key == KeyMapper.gameLeft()) {
                GameCore.exitTile.setDirection(3);
            }
            if (key == KeyMapper.gameUp()) {
                GameCore.exitTile.setDirection(1);
            }
            if (key == KeyMapper.gameDown()) {
                GameCore.exitTile.setDirection(2);
            }
            if (key == KeyMapper.key6()) {
                GameCore.exitTile.setDirection(4);
            }
            if (key == KeyMapper.key4()) {
                GameCore.exitTile.setDirection(3);
            }
            if (key == KeyMapper.key2()) {
                GameCore.exitTile.setDirection(1);
            }
            if (key == KeyMapper.key8()) {
                GameCore.exitTile.setDirection(2);
            }
        } catch (Exception e) {}
    }

    public final void handleKey(int key) {
        try {
            if (key == KeyMapper.keyStar()) {
                this.game.board.cursorMode = !this.game.board.cursorMode;
                if (this.game.board.cursorMode) {
                    SoundControl.start();
                } else {
                    SoundControl.stop();
                }
            }

            if (key == KeyMapper.keyHash()) {
                this.game.board.paused = !this.game.board.paused;
                if (this.game.board.paused) {
                    SoundControl.stop();
                } else if (this.game.board.cursorMode) {
                    SoundControl.start();
                }
            }

            if (GameCore.config.isMenuKey(key)) {
                this.game.showMainMenu();
            }

            if (key == KeyMapper.key5()) {
                this.game.showMainMenu();
            }

            if (key == KeyMapper.gameRight()) {
                if (this.game.board.cursorMode) {
                    if (!this.game.board.paused) {
                        GameCore.exitTile.moveRight();
                    }
                } else {
                    this.game.board.scrollX++;
                }
            }

            if (key == KeyMapper.gameLeft()) {
                if (this.game.board.cursorMode) {
                    if (!this.game.board.paused) {
                        GameCore.exitTile.moveLeft();
                    }
                } else {
                    this.game.board.scrollX--;
                }
            }

            if (key == KeyMapper.gameUp()) {
                if (this.game.board.cursorMode) {
                    if (!this.game.board.paused) {
                        GameCore.exitTile.moveUp();
                    }
                } else {
                    this.game.board.scrollY--;
                }
            }

            if (key == KeyMapper.gameDown()) {
                if (this.game.board.cursorMode) {
                    if (!this.game.board.paused) {
                        GameCore.exitTile.moveDown();
                    }
                } else {
                    this.game.board.scrollY++;
                }
            }

            if (key == KeyMapper.key6()) {
                if (this.game.board.cursorMode) {
                    if (!this.game.board.paused) {
                        GameCore.exitTile.moveRight();
                    }
                } else {
                    this.game.board.scrollX++;
                }
            }

            if (key == KeyMapper.key4()) {
                if (this.game.board.cursorMode) {
                    if (!this.game.board.paused) {
                        GameCore.exitTile.moveLeft();
                    }
                } else {
                    this.game.board.scrollX--;
                }
            }

            if (key == KeyMapper.key2()) {
                if (this.game.board.cursorMode) {
                    if (!this.game.board.paused) {
                        GameCore.exitTile.moveUp();
                    }
                } else {
                    this.game.board.scrollY--;
                }
            }

            if (key != KeyMapper.key8()) {
                return;
            }

            if (!this.game.board.cursorMode) {
                this.game.board.scrollY++;
            } else {
                if (this.game.board.paused) {
                    return;
                }
                GameCore.exitTile.moveDown();
            }
        } catch (Exception e) {}
    }
}
