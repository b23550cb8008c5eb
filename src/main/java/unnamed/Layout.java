/*
 * The board. Draws the level around the plumber and hands its keys to KeyHandler: presses to
 * handleKey, releases to handleKeyRelease. Its thread repaints it and shows the hint screen when
 * ListSprite sets hintDue. cursorMode true is play (the arrows move the plumber), false is
 * camera (the arrows scroll the view by tiles); paused shows the plan.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;

public final class Layout extends Canvas implements Runnable {
    /** Plan cell size: 4, 6 or 8 for tiles of 16, 24 or 32 */
    public static int scale = 4;
    public static long level;
    public static int fps;
    /** A hint is due, and which one */
    public static boolean hintDue;
    public static int hintIndex;

    public GameCore game;
    public boolean paused = false;
    public boolean cursorMode = true;
    public int scrollX;
    public int scrollY;

    public Layout(GameCore game) {
        this.game = game;
        setFullScreenMode(GameCore.fullScreen);
        new Thread(this).start();
    }

    /**
     * A new level's starting state: no pending hint, not paused, play mode, view on the plumber.
     */
    public static void resetAll() {
        Layout board = GameCore.instance.board;
        hintDue = false;
        board.paused = false;
        board.cursorMode = true;
        board.scrollX = 0;
        board.scrollY = 0;
    }

    public final void update() {
        this.scrollX = 0;
        this.scrollY = 0;
        repaint();
    }

    public final void keyPressed(int keyCode) {
        this.game.keyHandler.handleKey(GameCore.keyMapper.mapKey(keyCode, this));
    }

    public final void keyReleased(int keyCode) {
        KeyHandler.handleKeyRelease(GameCore.keyMapper.mapKey(keyCode, this));
    }

    public final void run() {
        while (true) {
            if (hintDue) {
                hintDue = false;
                Display.getDisplay(this.game.midlet).setCurrent(this.game.hintScreen);
            }
            repaint();
            try {
                Thread.sleep(Ticker.delayMillis * 2);
            } catch (InterruptedException e) {
            }
        }
    }

    private static boolean isWet(Piece piece) {
        return piece.pendingMove || piece.moveUp || piece.moveDown || piece.moveLeft || piece.moveRight
                || piece.waitingUp || piece.waitingDown || piece.waitingLeft || piece.waitingRight || piece.waitingStill;
    }

    /**
     * Draws a sprite's image shifted by its offset and clipped to its cell.
     */
    private static void drawSprite(Graphics g, Sprite sprite) {
        if (sprite == null || !sprite.visible || sprite.image == null) {
            return;
        }
        g.setClip(sprite.pixelX, sprite.pixelY, sprite.width, sprite.height);
        g.drawImage(sprite.image, sprite.pixelX + sprite.offsetX, sprite.pixelY + sprite.offsetY, Graphics.TOP | Graphics.LEFT);
    }

    private static void drawLayer(Graphics g, Sprite[] cells) {
        for (int i = 0; i < cells.length; i++) {
            drawSprite(g, cells[i]);
        }
    }

    public final void paint(Graphics g) {
        Config plumber = GameCore.plumber;
        ObjectGrid[] layers = GameCore.mapLayers;
        Piece[] tiles = GameCore.tiles;
        g.setColor(GameCore.clearColor);
        g.fillRect(0, 0, getWidth(), getHeight());
        if (plumber == null || tiles == null || layers[3] == null) {
            return;
        }
        if (this.paused) {
            paintPlan(g, plumber, layers, tiles);
            return;
        }
        int viewX = plumber.pixelX + GameCore.tileSize / 2 - getWidth() / 2 + this.scrollX * GameCore.tileSize;
        int viewY = plumber.pixelY + GameCore.tileSize / 2 - getHeight() / 2 + this.scrollY * GameCore.tileSize;
        g.translate(-viewX, -viewY);
        drawLayer(g, layers[2].cells);
        for (int i = 0; i < tiles.length; i++) {
            if (tiles[i] != null && isWet(tiles[i])) {
                drawSprite(g, tiles[i]);
            }
        }
        drawLayer(g, layers[0].cells);
        drawLayer(g, layers[1].cells);
        drawLayer(g, layers[3].cells);
        g.setClip(plumber.pixelX, plumber.pixelY, plumber.cellWidth, plumber.cellHeight);
        g.drawImage(plumber.currentImage, plumber.pixelX + plumber.offsetX, plumber.pixelY + plumber.offsetY, Graphics.TOP | Graphics.LEFT);
        if (plumber.hasBonus && plumber.blinkOn) {
            g.drawImage(plumber.currentOverlay, plumber.pixelX, plumber.pixelY, Graphics.TOP | Graphics.LEFT);
        }
        g.translate(viewX, viewY);
        g.setClip(0, 0, getWidth(), getHeight());
        if (!this.cursorMode) {
            g.drawImage(GameCore.images[88], 0, 0, Graphics.TOP | Graphics.LEFT);
        }
        if (plumber.stopped && this.game.levelActive) {
            g.drawImage(GameCore.images[85], getWidth() / 2, getHeight() / 2, Graphics.HCENTER | Graphics.VCENTER);
        }
    }

    /**
     * The plan: every object painted at the plan cell size over plan.png, the plumber as a frame.
     */
    private void paintPlan(Graphics g, Config plumber, ObjectGrid[] layers, Piece[] tiles) {
        g.drawImage(GameCore.images[21], getWidth() / 2, getHeight() / 2, Graphics.HCENTER | Graphics.VCENTER);
        int left = (getWidth() - GameCore.mapWidth * scale) / 2;
        int top = (getHeight() - GameCore.mapHeight * scale) / 2;
        for (int i = 0; i < tiles.length; i++) {
            int x = left + i % GameCore.mapWidth * scale;
            int y = top + i / GameCore.mapWidth * scale;
            if (tiles[i] != null && isWet(tiles[i])) {
                tiles[i].paint(g, x, y);
            }
            for (int n = 0; n < layers.length; n++) {
                if (n != 2 && layers[n].cells[i] != null) {
                    layers[n].cells[i].paint(g, x, y);
                }
            }
        }
        plumber.drawFrame(g, left + plumber.column * scale, top + plumber.row * scale);
    }
}
