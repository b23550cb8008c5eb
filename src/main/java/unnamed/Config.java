/*
 * Drives the plumber, who moves cell by cell across the map grid on its own thread. Input calls
 * tryMoveUp, Down, Left or Right: when idle they claim the target cell and set moveState, and
 * while moving they only record queuedMove. The thread started in the constructor advances pixels
 * by stepSize each tick. At each cell boundary it stops, continues the same way, or dispatches the
 * queued direction. The same loop counts down bonusTime, toggles blinkOn, and calls finish() on
 * tiles with pendingMove. stop() or finish() ends the thread.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class Config implements Runnable {
    public boolean stopped = false;
    public int column;
    public int row;
    private Image walkLeftImage;
    private Image walkRightImage;
    private Image walkUpImage;
    private Image walkDownImage;
    private Image deadImage;
    private Image helmetLeftImage;
    private Image helmetRightImage;
    private Image helmetUpImage;
    private Image helmetDownImage;
    public int pixelX;
    public int pixelY;
    public int cellWidth;
    public int cellHeight;
    public int offsetX;
    public int offsetY;
    public Image currentImage;
    public Image currentOverlay;
    private int targetX;
    private int targetY;
    /**
     * Direction being animated: 0 idle, 1 up, 2 down, 3 left, 4 right; queuedMove and dispatchMove
     * use the same codes.
     */
    private int moveState;
    public static int stepSize = 2;
    /**
     * Direction requested during a move, or -1 for none; -1 at a cell boundary means keep going
     * the same way.
     */
    private int queuedMove;
    /**
     * Set when the next cell could not be entered; the run loop then stops at the boundary instead
     * of continuing.
     */
    private boolean blocked = false;
    private int animationSpeed = 4;
    private int frameCounter = 1;
    private int frameIndex;
    private int frameCount = 4;
    private Thread thread;
    private Sprite currentCell;
    private int speed;
    public boolean hasBonus = false;
    public boolean blinkOn = false;
    public int bonusTime = 0;
    private long now;
    private long lastBlink = System.currentTimeMillis();
    private int blinkInterval = 100;
    public FrameRegulator timer;

    private static void drawFrame8(Graphics g, int x, int y) {
        g.setColor(255);
        g.drawLine(x + 1, y, x + Layout.scale - 2, y);
        g.drawLine(x, y + 1, x + Layout.scale - 1, y + 1);
        g.drawLine(x, y + 4, x + Layout.scale - 1, y + 4);
        g.drawLine(x + 1, y + 5, x + Layout.scale - 2, y + 5);
        g.setColor(16777215);
        g.drawLine(x, y + 2, x + Layout.scale - 1, y + 2);
        g.drawLine(x, y + 3, x + Layout.scale - 1, y + 3);
    }

    private static void drawFrame6(Graphics g, int x, int y) {
        g.setColor(255);
        g.drawLine(x + 1, y + 1, x + Layout.scale - 2, y + 1);
        g.drawLine(x + 1, y + 4, x + Layout.scale - 2, y + 4);
        g.setColor(16777215);
        g.drawLine(x, y + 2, x + Layout.scale - 1, y + 2);
        g.drawLine(x, y + 3, x + Layout.scale - 1, y + 3);
    }

    private static void drawFrame4(Graphics g, int x, int y) {
        g.setColor(255);
        g.drawLine(x, y, x + Layout.scale - 1, y);
        g.drawLine(x, y + 3, x + Layout.scale - 1, y + 3);
        g.setColor(16777215);
        g.drawLine(x, y + 1, x + Layout.scale - 1, y + 1);
        g.drawLine(x, y + 2, x + Layout.scale - 1, y + 2);
    }

    /**
     * Draws the pattern for Layout.scale 8, 6 or 4; any other scale uses the 4-pixel pattern.
     */
    public final void drawFrame(Graphics g, int x, int y) {
        switch (Layout.scale) {
            case 8:
                drawFrame8(g, x, y);
                break;
            case 6:
                drawFrame6(g, x, y);
                break;
            case 4:
                drawFrame4(g, x, y);
                break;
            default:
                drawFrame4(g, x, y);
        }
    }

    /**
     * Net effect: blocked ends true only when direction equals moveState and no move is queued;
     * every other combination leaves it false.
     */
    public final void onMoveFinished(int direction) {
        if (this.moveState != 0) {
            this.blocked = true;
        }
        if (this.moveState == direction) {
            if (this.queuedMove == -1) {
                this.blocked = true;
            } else {
                this.blocked = false;
            }
        } else {
            this.blocked = false;
        }
    }

    /**
     * Saves the timer's level into GameCore.tickMillis, which the constructor copies into a new
     * timer, then ends the run loop after its current pass.
     */
    public final void stop() {
        GameCore.tickMillis = this.timer.level;
        this.stopped = true;
    }

    /**
     * Ignored while a bonus is still running. Otherwise it stops the thread and shows the dead
     * image as a single frame, with offsetX back at the first frame.
     */
    public final void finish() {
        if (this.hasBonus && this.bonusTime > 0) {
            return;
        }
        this.stopped = true;
        this.currentImage = this.deadImage;
        this.frameCount = 1;
        this.frameIndex = 0;
        this.offsetX = 0;
    }

    /**
     * Has no effect once stopped or for non-positive amounts; repeated bonuses add up.
     */
    public final void addBonus(int amount) {
        if (!this.stopped && amount > 0) {
            this.bonusTime += amount;
            this.hasBonus = true;
            this.blinkOn = true;
        }
    }

    /**
     * Tile size 16 steps 1 pixel per tick, and 24 or 32 step 2; any other size keeps the current
     * static value. With 24-pixel tiles a cell takes 12 ticks.
     */
    private static void loadStepSize() {
        switch (GameCore.tileSize) {
            case 16:
                stepSize = 1;
                break;
            case 24:
                stepSize = 2;
                break;
            case 32:
                stepSize = 2;
        }

    }

    /**
     * Every field is assigned before the thread starts at the end, so run() sees a complete
     * object. Pixel and target positions start at column and row times tileSize, so cell 3 with
     * 24-pixel tiles is pixel 72.
     */
    private Config(int x, int y) {
        loadStepSize();
        this.speed = GameCore.frameDelay;
        this.column = x;
        this.row = y;
        this.walkLeftImage = GameCore.images[24];
        this.walkRightImage = GameCore.images[23];
        this.walkUpImage = GameCore.images[22];
        this.walkDownImage = GameCore.images[25];
        this.deadImage = GameCore.images[38];
        this.helmetLeftImage = GameCore.images[36];
        this.helmetRightImage = GameCore.images[36];
        this.helmetUpImage = GameCore.images[37];
        this.helmetDownImage = GameCore.images[35];
        this.frameIndex = 1;
        this.targetX = x * GameCore.tileSize;
        this.pixelX = x * GameCore.tileSize;
        this.targetY = y * GameCore.tileSize;
        this.pixelY = y * GameCore.tileSize;
        this.cellWidth = GameCore.tileSize;
        this.cellHeight = GameCore.tileSize;
        this.setFrame(0);
        this.currentImage = this.walkLeftImage;
        this.currentOverlay = this.helmetLeftImage;
        this.moveState = 0;
        this.queuedMove = 0;
        this.timer = new FrameRegulator(this.speed);
        this.timer.level = GameCore.tickMillis;
        this.thread = new Thread(this);
        this.thread.start();
    }

    /**
     * Advances one frame every animationSpeed ticks: with 4, frameCounter counts 1, 2, 3, and on 4
     * the frame advances and the counter resets. Past the last frame the index is set to -1 so the
     * +1 wraps to 0.
     */
    private void advanceFrame() {
        if (this.frameCounter % this.animationSpeed != 0) {
            ++this.frameCounter;
        } else {
            if (this.frameIndex == this.frameCount - 1) {
                this.frameIndex = -1;
            }
            this.setFrame(this.frameIndex + 1);
            this.frameCounter = 1;
        }

    }

    /**
     * Out-of-range frames are ignored. offsetX shifts left one tile per frame, so frame 2 with
     * 24-pixel tiles gives -48.
     */
    private void setFrame(int frame) {
        if (frame >= this.frameCount || frame < 0) {
            return;
        }
        this.frameIndex = frame;
        this.offsetX = -frame * GameCore.tileSize;
    }

    /**
     * An empty map slot is passable, and an occupied one only if isExtended(). Entering a cell
     * detaches the previous cell and attaches this piece to the new one. A null map, or an index
     * outside the array, counts as impassable through the caught exceptions.
     */
    private boolean enterCell(int index) {
        try {
            if (GameCore.mapObjects[index] == null) {
                return true;
            }
            Sprite cell = GameCore.mapObjects[index];
            if (!cell.isExtended()) {
                return false;
            }
            if (this.currentCell != null) {
                this.currentCell.detach();
            }
            cell.attach(this);
            this.currentCell = cell;
            return true;
        } catch (NullPointerException e) {
            return false;
        } catch (ArrayIndexOutOfBoundsException e) {
            return false;
        }
    }

    public final boolean tryMoveRight() {
        if (this.stopped) {
            return false;
        }
        // During a move the request is only queued and blocked is cleared, so the run loop turns
        // at the next boundary. It returns false because no cell has been claimed yet; the other
        // three directions work the same way.
        if (this.moveState != 0) {
            this.queuedMove = 4;
            this.blocked = false;
            return false;
        }
        // queuedMove becomes -1, so the run loop keeps moving right until blocked or redirected.
        if (this.moveRight()) {
            this.queuedMove = -1;
            this.moveState = 4;
            return true;
        }
        return false;
    }

    private boolean moveRight() {
        // column changes at the start of the move, before the pixels arrive. The target is one
        // tile from the current pixel position.
        if (!this.enterCell(this.row * GameCore.mapWidth + this.column + 1)) {
            this.blocked = true;
            return false;
        }
        ++this.column;
        this.currentImage = this.walkRightImage;
        this.currentOverlay = this.helmetRightImage;
        this.frameIndex = 0;
        this.targetX = this.pixelX + GameCore.tileSize;
        this.targetY = this.pixelY;
        return true;
    }

    public final boolean tryMoveLeft() {
        if (this.stopped) {
            return false;
        }
        if (this.moveState != 0) {
            this.queuedMove = 3;
            this.blocked = false;
            return false;
        }
        if (this.moveLeft()) {
            this.queuedMove = -1;
            this.moveState = 3;
            return true;
        }
        return false;
    }

    private boolean moveLeft() {
        if (!this.enterCell(this.row * GameCore.mapWidth + this.column - 1)) {
            this.blocked = true;
            return false;
        }
        --this.column;
        this.currentImage = this.walkLeftImage;
        this.currentOverlay = this.helmetLeftImage;
        this.frameIndex = 0;
        this.targetX = this.pixelX - GameCore.tileSize;
        this.targetY = this.pixelY;
        return true;
    }

    public final boolean tryMoveUp() {
        if (this.stopped) {
            return false;
        }
        if (this.moveState != 0) {
            this.queuedMove = 1;
            this.blocked = false;
            return false;
        }
        if (this.moveUp()) {
            this.moveState = 1;
            this.queuedMove = -1;
            return true;
        }
        return false;
    }

    private boolean moveUp() {
        // At row 0 this index is negative, so enterCell catches the array exception and reports the
        // cell impassable.
        if (!this.enterCell((this.row - 1) * GameCore.mapWidth + this.column)) {
            this.blocked = true;
            return false;
        }
        --this.row;
        this.currentImage = this.walkUpImage;
        this.currentOverlay = this.helmetUpImage;
        this.frameIndex = 0;
        this.targetX = this.pixelX;
        this.targetY = this.pixelY - GameCore.tileSize;
        return true;
    }

    public final boolean tryMoveDown() {
        if (this.stopped) {
            return false;
        }
        if (this.moveState != 0) {
            this.queuedMove = 2;
            this.blocked = false;
            return false;
        }
        if (this.moveDown()) {
            this.moveState = 2;
            this.queuedMove = -1;
            return true;
        }
        return false;
    }

    private boolean moveDown() {
        if (!this.enterCell((this.row + 1) * GameCore.mapWidth + this.column)) {
            this.blocked = true;
            return false;
        }
        ++this.row;
        this.currentImage = this.walkDownImage;
        this.currentOverlay = this.helmetDownImage;
        this.frameIndex = 0;
        this.targetX = this.pixelX;
        this.targetY = this.pixelY + GameCore.tileSize;
        return true;
    }

    /**
     * Public entry point taking byte grid coordinates.
     */
    public Config(byte x, byte y) {
        this((int) x, (int) y);
    }

    /**
     * Codes other than 1 to 4, such as the initial queuedMove of 0, start nothing and leave the
     * piece idle.
     */
    private void dispatchMove(int direction) {
        switch (direction) {
            case 1:
                this.tryMoveUp();
                break;
            case 2:
                this.tryMoveDown();
                break;
            case 3:
                this.tryMoveLeft();
                break;
            case 4:
                this.tryMoveRight();
        }

    }

    /**
     * Each pass ticks the timer, publishes its level and fps to Layout, and sleeps timer.level
     * milliseconds, so the step rate follows the timer.
     */
    public final void run() {
        while (!this.stopped) {
            this.timer.tick();
            Layout.level = this.timer.level;
            Layout.fps = this.timer.fps;
            switch (this.moveState) {
                case 0:
                    break;
                case 1:
                    this.advanceFrame();
                    // Reaching or passing the target snaps to it. With nothing queued, the piece
                    // stops if blocked, otherwise claims the next cell up and takes the first
                    // step. A queued direction resets to idle and is dispatched as a fresh move.
                    if (this.pixelY <= this.targetY) {
                        this.pixelY = this.targetY;
                        if (this.queuedMove == -1) {
                            if (this.blocked) {
                                this.moveState = 0;
                                this.setFrame(0);
                                this.blocked = false;
                            } else if (this.moveUp()) {
                                // If moveUp fails it sets blocked, so the next pass, still at the
                                // target, stops the piece on this cell.
                                this.pixelY -= stepSize;
                            }
                        } else {
                            this.moveState = 0;
                            this.dispatchMove(this.queuedMove);
                        }
                    } else {
                        this.pixelY -= stepSize;
                    }
                    break;
                case 2:
                    this.advanceFrame();
                    if (this.pixelY >= this.targetY) {
                        this.pixelY = this.targetY;
                        // Same outcome as the other directions with the checks ordered
                        // differently: a queued direction is handled before blocked.
                        if (this.queuedMove != -1) {
                            this.moveState = 0;
                            this.dispatchMove(this.queuedMove);
                        } else if (this.blocked) {
                            this.moveState = 0;
                            this.setFrame(0);
                            this.blocked = false;
                        } else {
                            if (this.moveDown()) {
                                this.pixelY += stepSize;
                            }
                        }
                    } else {
                        this.pixelY += stepSize;
                    }
                    break;
                case 3:
                    this.advanceFrame();
                    if (this.pixelX <= this.targetX) {
                        this.pixelX = this.targetX;
                        if (this.queuedMove == -1) {
                            if (this.blocked) {
                                this.moveState = 0;
                                this.setFrame(0);
                                this.blocked = false;
                            } else if (this.moveLeft()) {
                                this.pixelX -= stepSize;
                            }
                        } else {
                            this.moveState = 0;
                            this.dispatchMove(this.queuedMove);
                        }
                    } else {
                        this.pixelX -= stepSize;
                    }
                    break;
                case 4:
                    this.advanceFrame();
                    if (this.pixelX >= this.targetX) {
                        this.pixelX = this.targetX;
                        if (this.queuedMove == -1) {
                            if (this.blocked) {
                                this.moveState = 0;
                                this.setFrame(0);
                                this.blocked = false;
                            } else if (this.moveRight()) {
                                this.pixelX += stepSize;
                            }
                        } else {
                            this.moveState = 0;
                            this.dispatchMove(this.queuedMove);
                        }
                    } else {
                        this.pixelX += stepSize;
                    }
            }

            // bonusTime counts ticks, not milliseconds, and blinking only starts near the end.
            // With a 24-pixel images[0] and stepSize 2, the limits are 180, 120 and 60 ticks,
            // giving toggles every 500, 250 and 100 ms. Before that, blinkOn stays as addBonus set
            // it.
            if (this.bonusTime > 0) {
                --this.bonusTime;
                // blink faster as the bonus runs out
                if (this.bonusTime < GameCore.images[0].getWidth() / stepSize * 15) {
                    this.blinkInterval = 500;
                    if (this.bonusTime < GameCore.images[0].getWidth() / stepSize * 10) {
                        this.blinkInterval = 250;
                    }

                    if (this.bonusTime < GameCore.images[0].getWidth() / stepSize * 5) {
                        this.blinkInterval = 100;
                    }

                    // blinkOn flips only after more than blinkInterval milliseconds since the last
                    // flip, so the blink rate does not depend on the tick rate.
                    this.now = System.currentTimeMillis();
                    if (this.now - this.lastBlink > (long) this.blinkInterval) {
                        this.lastBlink = this.now;
                        this.blinkOn = !this.blinkOn;
                    }
                }
            } else {
                // The bonus flags are cleared before finish() can be called, so its bonus check no
                // longer returns early.
                this.bonusTime = 0;
                this.blinkOn = false;
                this.hasBonus = false;

                try {
                    // Exceptions from this lookup, such as a null tile or an index outside the
                    // array, are ignored and the loop carries on.
                    if (GameCore.tiles[this.row * GameCore.mapWidth + this.column].pendingMove) {
                        this.finish();
                    }
                } catch (Exception e) {
                }
            }

            try {
                // An interrupt is printed and the loop continues until stopped is set.
                Thread.sleep(this.timer.level);
            } catch (InterruptedException ex) {
                ex.printStackTrace();
            }
        }

    }
}
