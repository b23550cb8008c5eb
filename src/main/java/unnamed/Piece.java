/*
 * A map sprite that, when selected, animates itself and pushes its four grid neighbours into short
 * animations, tracked through sets of flags. select marks this piece pendingMove, hides its cell
 * in GameCore.mapLayers[2] and calls startMove on each neighbour in GameCore.tiles. startMove
 * records a move flag and shows that neighbour's layer-2 cell. onAttached turns each move flag,
 * and pendingMove, into a waiting flag and calls onEnter on the layer-3 object. onUpdate, at most
 * once per 600 ms, steps the animation with selectNext until the inherited selected value reaches
 * 3, then clears that waiting flag.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class Piece extends Sprite {
    public boolean needsRedraw;
    public boolean highlighted;
    /**
     * Scratch reference to the neighbour currently being handled by select or loadImage.
     */
    private Piece neighbor;
    public Image defaultImage;
    public Image hoverImage;
    public Image normalImage;
    public Image selectedImage;
    public Image targetImage;
    public Image attackImage;
    public Image deadImage;
    public Image hitImage;
    public Image castImage;
    public Image stunImage;
    /**
     * Set on the piece that was selected; it blocks startMove on this piece and makes onUpdate
     * step the animation every interval.
     */
    public boolean pendingMove;
    /**
     * One-shot move flags set by startMove; onAttached clears each one and sets its matching
     * waiting flag.
     */
    public boolean moveUp;
    public boolean moveDown;
    public boolean moveRight;
    public boolean moveLeft;
    /**
     * Waiting flags: while any is set, onUpdate steps the animation until selected is 3, and
     * startMove refuses new moves.
     */
    public boolean waitingUp;
    public boolean waitingLeft;
    public boolean waitingDown;
    public boolean waitingRight;
    public boolean waitingStill;
    private long lastUpdate;
    private long lastTick;
    private int interval;

    public final void paint(Graphics g, int x, int y) {
        // Draws a flat square of the sprite colour, Layout.scale pixels on a side, instead of an
        // image.
        g.setColor(this.color);
        g.fillRect(x, y, Layout.scale, Layout.scale);
    }

    public final void onAttached() {
        this.animated = false;

        // The layer-3 object under the piece gets onEnter only when a move was recorded; the cell
        // may be null.
        if ((this.moveUp
                        || this.moveDown
                        || this.moveRight
                        || this.moveLeft
                        || this.pendingMove)
                && GameCore.mapLayers[3].cells[this.index] != null) {
            GameCore.mapLayers[3].cells[this.index].onEnter();
        }

        // The mapping is fixed: moveUp to waitingLeft, moveDown to waitingDown, moveRight to
        // waitingRight, moveLeft to waitingStill and pendingMove to waitingUp; each flag is
        // cleared so it converts once.
        if (this.moveUp) {
            this.waitingLeft = true;
            configure(true, 4, 0);
            this.moveUp = false;
        }

        if (this.moveDown) {
            this.waitingDown = true;
            configure(true, 4, 0);
            this.moveDown = false;
        }

        if (this.moveRight) {
            this.waitingRight = true;
            configure(true, 4, 0);
            this.moveRight = false;
        }

        if (this.moveLeft) {
            this.waitingStill = true;
            configure(true, 4, 0);
            this.moveLeft = false;
        }

        if (this.pendingMove) {
            this.waitingUp = true;
            configure(true, 4, 0);
            this.pendingMove = false;
            // The selected piece's layer-2 cell, hidden in select, is shown again.
            GameCore.mapLayers[2].cells[this.index].visible = true;
        }
    }

    private void startMove(int direction) {
        // A neighbour still finishing an earlier animation, or the selected piece itself, is left
        // alone, so selecting next to it does not restart it.
        if (this.waitingStill
                || this.waitingLeft
                || this.waitingDown
                || this.waitingRight
                || this.waitingUp) {
            return;
        }

        if (this.pendingMove) {
            return;
        }

        configure(true, 1, 0);
        this.image = this.selectedImage;
        GameCore.mapLayers[2].cells[this.index].visible = true;

        // onReset fires only for the first move request; if a move flag is already set from
        // another neighbour's request, it is skipped.
        if (!this.moveLeft
                && !this.moveRight
                && !this.moveUp
                && !this.moveDown
                && GameCore.mapLayers[3].cells[this.index] != null) {
            GameCore.mapLayers[3].cells[this.index].onReset();
        }

        // Direction 1 sets moveRight, 2 moveLeft, 3 moveUp and 4 moveDown; select and loadImage
        // pass 3 to the right neighbour, 4 to the left, 2 to the upper and 1 to the lower.
        switch (direction) {
            case 1:
                this.pendingMove = false;
                this.waitingRight = false;
                this.waitingUp = false;
                this.moveRight = true;
                break;
            case 2:
                this.pendingMove = false;
                this.waitingStill = false;
                this.waitingUp = false;
                this.moveLeft = true;
                break;
            case 3:
                this.pendingMove = false;
                this.waitingLeft = false;
                this.waitingUp = false;
                this.moveUp = true;
                break;
            case 4:
                this.pendingMove = false;
                this.waitingDown = false;
                this.waitingUp = false;
                this.moveDown = true;
                break;
            default: break;
        }
    }

    /**
     * Starts moves on every existing neighbour as select does, but without marking this piece,
     * setting needsRedraw or skipping pendingMove neighbours (startMove itself still ignores
     * those).
     */
    public final void loadImage() {
        // The tileX and tileY checks stop index plus or minus 1 from wrapping into the next row,
        // and index plus or minus mapWidth from leaving the array; with mapWidth 10, index 23 at
        // tileX 3 and tileY 2 has neighbours 24, 22, 13 and 33.
        if (this.tileX != GameCore.mapWidth - 1
                && GameCore.tiles[this.index + 1] != null) {
            this.neighbor = GameCore.tiles[this.index + 1];
            this.neighbor.startMove(3);
        }

        if (this.tileX != 0 && GameCore.tiles[this.index - 1] != null) {
            this.neighbor = GameCore.tiles[this.index - 1];
            this.neighbor.startMove(4);
        }

        if (this.tileY != 0
                && GameCore.tiles[this.index - GameCore.mapWidth] != null) {
            this.neighbor = GameCore.tiles[this.index - GameCore.mapWidth];
            this.neighbor.startMove(2);
        }

        if (this.tileY != GameCore.mapHeight - 1
                && GameCore.tiles[this.index + GameCore.mapWidth] != null) {
            this.neighbor = GameCore.tiles[this.index + GameCore.mapWidth];
            this.neighbor.startMove(1);
        }
    }

    public final void select() {
        // Every flag is cleared first, so a piece selected mid-animation restarts from a clean
        // state.
        this.waitingStill = false;
        this.waitingRight = false;
        this.waitingDown = false;
        this.waitingLeft = false;
        this.waitingUp = false;
        this.moveLeft = false;
        this.moveRight = false;
        this.moveDown = false;
        this.moveUp = false;
        this.image = this.defaultImage;
        this.animated = true;
        configure(true, 4, 0);
        // pendingMove is set before the neighbour scan, and neighbours that are already
        // pendingMove are skipped.
        this.pendingMove = true;
        GameCore.mapLayers[2].cells[this.index].visible = false;

        if (this.tileX != GameCore.mapWidth - 1
                && GameCore.tiles[this.index + 1] != null) {
            this.neighbor = GameCore.tiles[this.index + 1];
            if (!this.neighbor.pendingMove) {
                this.neighbor.needsRedraw = true;
                this.neighbor.startMove(3);
            }
        }

        if (this.tileX != 0 && GameCore.tiles[this.index - 1] != null) {
            this.neighbor = GameCore.tiles[this.index - 1];
            if (!this.neighbor.pendingMove) {
                this.neighbor.needsRedraw = true;
                this.neighbor.startMove(4);
            }
        }

        if (this.tileY != 0
                && GameCore.tiles[this.index - GameCore.mapWidth] != null) {
            this.neighbor = GameCore.tiles[this.index - GameCore.mapWidth];
            if (!this.neighbor.pendingMove) {
                this.neighbor.needsRedraw = true;
                this.neighbor.startMove(2);
            }
        }

        if (this.tileY != GameCore.mapHeight - 1
                && GameCore.tiles[this.index + GameCore.mapWidth] != null) {
            this.neighbor = GameCore.tiles[this.index + GameCore.mapWidth];
            if (!this.neighbor.pendingMove) {
                this.neighbor.needsRedraw = true;
                this.neighbor.startMove(1);
            }
        }
    }

    public final int getImageIndex() {
        return 31;
    }

    /**
     * GameCore.images must be loaded before construction; lastTick starts now, so the first
     * animation step comes at least 600 ms later.
     */
    public Piece(byte x, byte y) {
        super(x, y, (byte) 0);
        this.lastTick = System.currentTimeMillis();
        this.interval = 600;
        this.hoverImage = GameCore.images[41];
        this.normalImage = GameCore.images[40];
        this.selectedImage = GameCore.images[42];
        this.targetImage = GameCore.images[39];
        this.defaultImage = GameCore.images[31];
        this.attackImage = GameCore.images[45];
        this.deadImage = GameCore.images[46];
        this.hitImage = GameCore.images[49];
        this.castImage = GameCore.images[47];
        this.stunImage = GameCore.images[48];
        this.waitingStill = false;
        this.waitingRight = false;
        this.waitingDown = false;
        this.waitingLeft = false;
        this.waitingUp = false;
        this.pendingMove = false;
        this.moveLeft = false;
        this.moveRight = false;
        this.moveDown = false;
        this.moveUp = false;
        this.color = 9211135;
        configure(true, 4, 0);
    }

    public final void onUpdate() {
        this.lastUpdate = System.currentTimeMillis();
        // Several flags set at once each call selectNext, so the animation can advance more than
        // one step per interval.
        if (this.lastUpdate - this.lastTick < this.interval) {
            return;
        }
        this.lastTick = this.lastUpdate;

        if (this.pendingMove) {
            // pendingMove has no stopping condition here; it keeps stepping until onAttached
            // clears it.
            selectNext();
        }

        if (this.waitingUp) {
            // A waiting animation counts as finished once the inherited selected field reaches 3.
            if (this.selected != 3) {
                selectNext();
            } else {
                this.waitingUp = false;
            }
        }

        if (this.waitingLeft) {
            if (this.selected != 3) {
                selectNext();
            } else {
                this.waitingLeft = false;
            }
        }

        if (this.waitingDown) {
            if (this.selected != 3) {
                selectNext();
            } else {
                this.waitingDown = false;
            }
        }

        if (this.waitingRight) {
            if (this.selected != 3) {
                selectNext();
            } else {
                this.waitingRight = false;
            }
        }

        if (this.waitingStill) {
            if (this.selected != 3) {
                selectNext();
            } else {
                this.waitingStill = false;
            }
        }
    }
}
