/*
 * Draws a sliding door on one tile and animates it on its own thread between open and closed
 * offsets. The flags byte gives the colour in bits 5 to 7, the orientation in bit 4 and the
 * starting state in bit 3. configureForScale sets the travel limits from the tile size. toggle
 * picks a target state and sets moving. run then steps offsetY for horizontal doors or offsetX for
 * vertical ones by speed every 60 ms until the limit is reached, polling every 40 ms while idle.
 * The loop stops once active is cleared. Each change also flips highlighted on the Piece at the
 * same index, with extended meaning not highlighted, which ItemAnimator reads when deciding how
 * far its fill spreads.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class SlidingItem extends Sprite implements Runnable
{
    private boolean extended;
    private byte colorIndex;
    private byte orientation;
    private Thread thread;  // animation thread
    /**
     * The initializer runs after the Sprite constructor, and configureForScale then lowers the
     * value to 1 for 16-pixel tiles.
     */
    private byte speed = 2;  // movement speed
    /**
     * Slide target: 1 lowers offsetY to minPos, 2 raises it to maxPos, 3 raises offsetX to 0, and
     * 4 lowers it to -span.
     */
    private byte state;  // state: sliding state
    private Piece slot; // target tile
    private int maxPos; // maximum position
    /**
     * Horizontal travel for vertical doors: the extended offsetX is -span.
     */
    private int span;  // total travel range
    private int minPos;
    private boolean moving = false;  // whether moving
    
    private void drawThinEdge(Graphics g, int x, int y) {
        // Horizontal doors get a one-pixel bar a little below the top of the cell, and vertical
        // doors get a one-pixel column at x.
        if (this.orientation == 0) {
            g.setColor(this.color);
            g.fillRect(x, y + 3, Layout.scale, 1);
        }
        if (this.orientation == 1) {
            g.setColor(this.color);
            g.fillRect(x, y, 1, Layout.scale);
        }
    }

    private void drawMediumEdge(Graphics g, int x, int y) {
        // Same as the thin edge except that the horizontal bar sits at y + 5.
        if (this.orientation == 0) {
            g.setColor(this.color);
            g.fillRect(x, y + 5, Layout.scale, 1);
        }
        if (this.orientation == 1) {
            g.setColor(this.color);
            g.fillRect(x, y, 1, Layout.scale);
        }
    }

    /**
     * Two pixels thick: y + 6 for horizontal doors, and a two-pixel column for vertical ones.
     */
    private void drawThickEdge(Graphics g, int x, int y) {
        if (this.orientation == 0) {
            g.setColor(this.color);
            g.fillRect(x, y + 6, Layout.scale, 2);
        }
        if (this.orientation == 1) {
            g.setColor(this.color);
            g.fillRect(x, y, 2, Layout.scale);
        }
    }

    /**
     * An extended door is drawn as a thin edge in its colour, and a retracted one as a full
     * scale-by-scale square. Scales other than 4, 6 and 8 use the thin edge.
     */
    public final void paint(Graphics g, int x, int y) {
        if (this.extended) {
            switch (Layout.scale) {
                case 4:
                    this.drawThinEdge(g, x, y);
                    break;
                case 6:
                    this.drawMediumEdge(g, x, y);
                    break;
                case 8:
                    this.drawThickEdge(g, x, y);
                    break;
                default:
                    this.drawThinEdge(g, x, y);
                    break;
            }
        } else {
            g.setColor(this.color);
            g.fillRect(x, y, Layout.scale, Layout.scale);
        }
    }

    /**
     * Each move helper only sets the target state and the moving flag; run does the stepping.
     */
    private void moveToMin() {
        this.state = 1;
        this.moving = true;
    }

    private void moveToMax() {
        this.state = 2;
        this.moving = true;
    }

    private void moveToSeqZero() {
        this.state = 3;
        this.moving = true;
    }

    private void moveToSeqMax() {
        this.state = 4;
        this.moving = true;
    }

    private void extend() {
        this.extended = true;
        if (this.orientation == 0) {
            this.moveToMax();
        } else {
            this.moveToSeqMax();
        }
        // Extending clears highlighted on the tile, and retracting sets it, so the fill treats the
        // tile differently depending on the door.
        this.slot.highlighted = false;
    }

    private void retract() {
        this.extended = false;
        if (this.orientation == 0) {
            this.moveToMin();
        } else {
            this.moveToSeqZero();
        }
        this.slot.highlighted = true;
    }

    public final void toggle() {
        if (this.extended) {
            this.retract();
        } else {
            this.extend();
        }
    }

    public final void init() {
        // The byte is sign-extended, but each mask keeps only its own bits. For example, flags 88
        // gives colour 2, orientation 1 and bit 3 set, so the door starts retracted.
        this.colorIndex = (byte)((flags & 224) >> 5);
        this.orientation = (byte)((flags & 16) >> 4);  // direction
        byte bit;
        if ((bit = (byte)((this.flags & 8) >> 3)) == 0) {  // starting state
            this.extended = true;
            this.placeOpen();
        } else {
            this.extended = false;
            this.placeClosed();
        }
    }
    
    /**
     * Has a side effect: it adds this door to the GameCore list for its colour, so repeated calls
     * would register it again. Colour indexes 5 to 7 match no case, so the image stays 5, color
     * keeps its inherited value and the door joins no list.
     */
    public final int getImageIndex() {
        int imageIndex = 5;
        switch(orientation) {
            case 0: // HORIZONTAL
                switch(colorIndex) {
                    case 0: imageIndex = 13; color = 16711680; GameCore.redDoors.addElement(this); break;
                    case 1: imageIndex = 11; color = 65280; GameCore.greenDoors.addElement(this);  break;
                    case 2: imageIndex = 10; color = 255; GameCore.blueDoors.addElement(this);  break;
                    case 3: imageIndex = 14; color = 14013696; GameCore.yellowDoors.addElement(this);  break;
                    case 4: imageIndex = 12; color = 10027244; GameCore.purpleDoors.addElement(this);  break;
                }
                break;
            case 1: // VERTICAL
                switch(colorIndex) {
                    case 0: imageIndex = 8; color = 16711680; GameCore.redDoors.addElement(this); break;
                    case 1: imageIndex = 6; color = 65280; GameCore.greenDoors.addElement(this);  break;
                    case 2: imageIndex = 5; color = 255; GameCore.blueDoors.addElement(this);  break;
                    case 3: imageIndex = 9; color = 14013696; GameCore.yellowDoors.addElement(this);  break;
                    case 4: imageIndex = 7; color = 10027244; GameCore.purpleDoors.addElement(this);  break;
                }
                break;
        }
        return imageIndex;
        
    }

    /**
     * Open, that is extended, places horizontal doors at offsetY maxPos and vertical ones at
     * offsetX -span. With 24-pixel tiles these are 33 and -20.
     */
    private void placeOpen() {
        if (this.orientation == 0) {
            this.offsetX = 0;
            this.offsetY = this.maxPos;
        } else {
            this.offsetX = -this.span;
            this.offsetY = 0;
        }

    }

    /**
     * Closed, that is retracted, places horizontal doors at offsetY minPos and vertical ones at
     * offset 0.
     */
    private void placeClosed() {
        if (this.orientation == 0) {
            this.offsetX = 0;
            this.offsetY = this.minPos;
        } else {
            this.offsetX = 0;
            this.offsetY = 0;
        }

    }

    /**
     * Tile sizes other than 16, 24 and 32 leave every limit at zero.
     */
    private void configureForScale() {
        switch (GameCore.tileSize) {
            case 16:
                this.maxPos = 23;
                this.span = 12;
                this.minPos = 2;
                this.speed = 1;
                break;
            case 24:
                this.maxPos = 33;
                this.span = 20;
                this.minPos = 3;
                break;
            case 32:
                this.maxPos = 48;
                this.span = 27;
                this.minPos = 4;
        }

    }
    
    public SlidingItem(byte tx, byte ty, byte info) {
        // The Sprite constructor already calls the overridden init and getImageIndex, so the
        // colour and orientation are set and the door is registered before this class's fields are
        // initialised.
        super(tx, ty, info);
        this.animated = true;
        // Must precede the second init, because the placement init performs reads maxPos, span and
        // minPos, which were still zero during the call made from the Sprite constructor.
        this.configureForScale();
        this.init();
        // A Piece must already exist at this index, or setting highlighted below fails.
        this.slot = GameCore.tiles[this.index];
        if (this.extended) {
            this.slot.highlighted = false;
        } else {
            this.slot.highlighted = true;
        }

        if (this.orientation == 0) {
            // Horizontal doors are taller than a tile and are raised by the height difference
            // between images 10 and 0. Vertical doors keep the Sprite's tile-sized box.
            this.pixelX = tx * GameCore.tileSize;
            this.pixelY = ty * GameCore.tileSize - (GameCore.images[10].getHeight() - GameCore.images[0].getHeight());
            this.width = GameCore.tileSize;
            this.height = GameCore.images[10].getHeight();
        }

        // The thread starts only after every limit and flag is set.
        this.thread = new Thread(this);
        this.thread.start();
    }

    public final boolean isExtended() {
        return this.extended;
    }

    public final void run() {
        while (this.active) {
            while (this.moving) {
                switch (this.state) {
                    case 1:
                        // Overshoot is clamped on the following step. For example, with 32-pixel
                        // tiles a vertical door moves 0, -2, ... -26, -28, then is set to -27 and
                        // stops.
                        if (this.offsetY <= this.minPos) {
                            this.offsetY = this.minPos;
                            this.moving = false;
                        } else {
                            this.offsetY -= speed;
                        }
                        break;
                    case 2:
                        if (this.offsetY >= this.maxPos) {
                            this.offsetY = this.maxPos;
                            this.moving = false;
                        } else {
                            this.offsetY += speed;
                        }
                        break;
                    case 3:
                        if (this.offsetX >= 0) {
                            this.offsetX = 0;
                            this.moving = false;
                        } else {
                            this.offsetX += speed;
                        }
                        break;
                    case 4:
                        if (this.offsetX <= -this.span) {
                            this.offsetX = -this.span;
                            this.moving = false;
                        } else {
                            this.offsetX -= speed;
                        }
                }

                try {
                    Thread.sleep(60L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            try {
                Thread.sleep(40L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

    }
}
