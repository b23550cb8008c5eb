/*
 * Runs a background thread that repeatedly spreads a breadth-first fill over the tile grid and
 * marks each Piece it reaches. The seeds are the entries of GameCore.tileList, and the fill moves
 * through the four orthogonal neighbours. Before each pass the thread clears needsRedraw on every
 * tile. Reached pieces get needsRedraw set, and visit decides whether the fill carries on through
 * them. Tiles left unmarked get onAttached. Every neighbour is also checked against the plumber's
 * position. The static running flag, set by startAll and cleared by stopAll, gates the passes for
 * all instances. stop ends only this instance's loop. After each pass the thread sleeps for a time
 * scaled by Layout.fps.
 */
package unnamed;

import java.util.Enumeration;
import java.util.Vector;

public final class ItemAnimator implements Runnable
{
    /**
     * Breadth-first work queue for one pass: it is seeded with every entry of GameCore.tileList,
     * then fed with the pieces each step discovers.
     */
    public Vector pending = new Vector();
    
    /**
     * Pieces found while expanding a single queued piece; they are appended to pending and cleared
     * after every step.
     */
    public Vector next = new Vector();

    private Thread thread;  // thread

    /**
     * Static, so startAll and stopAll switch every instance at once.
     */
    private static boolean running = false;  // the fill pass only runs while this is set

    public FrameRegulator timer;  // control frame rate

    /**
     * Read only when the constructor builds the FrameRegulator, so changing it later does not
     * reach the existing timer.
     */
    public int period = 1300;

    private volatile boolean stopped = false;  // whether stopped

    /**
     * Delay computed by the most recent pass of any instance, since the field is static.
     */
    public static int sleepMs;

    /**
     * The thread starts here, so a new instance idles in two-second sleeps until startAll is
     * called.
     */
    public ItemAnimator() {
        this.timer = new FrameRegulator(period);
        this.thread = new Thread(this);
        this.thread.start();  // start animation thread
    }
    
    public final void stop() {
        stopped = true;
    }

    public static void startAll() {
        running = true;
    }

    public static void stopAll() {
        running = false;
    }
    
    /**
     * Only an unhighlighted piece that is newly reached and has pendingMove is queued for further
     * spreading. An unhighlighted piece without pendingMove gets select() instead. A highlighted
     * piece is marked but never queued, and it gets onAttached each time it is reached with
     * pendingMove set.
     */
    private void visit(Piece piece) {
        if (!piece.highlighted) {
            if (!piece.needsRedraw) {
                piece.needsRedraw = true;
                if (piece.pendingMove)
                {
                    next.addElement(piece);
                    piece.loadImage();
                }
                else
                {
                    piece.select();
                }
            }
        }
        else {
            piece.needsRedraw = true;
            if (piece.pendingMove)
            {
                piece.onAttached();
            }
        }
    }

    /**
     * Ends the plumber when this neighbour sits on its column and row. Any exception here, such as
     * one from a null plumber, is swallowed so the pass continues.
     */
    private static void notifyMatch(Piece piece) {
        try {
            if (piece.tileX == GameCore.plumber.column && piece.tileY == GameCore.plumber.row) {
                GameCore.plumber.finish();
            }
        } catch (Exception e) {}
    }

    public final void run() {

        while(!stopped) {
            if (!running) {
                try {
                    // While the passes are switched off globally, the loop polls every two
                    // seconds.
                    Thread.sleep(2000L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            } else {
                this.timer.tick();
                try {
                    if (GameCore.tileList != null && GameCore.tiles != null) {
                        // step one: clear list
                        this.next.removeAllElements();
                        this.pending.removeAllElements();
                        
                        // step two: initialize waiting list
                        Piece piece;
                        for(Enumeration enumeration = GameCore.tileList.elements(); enumeration.hasMoreElements(); ) {
                            this.pending.addElement(enumeration.nextElement());
                        }
                        
                        // step three: init redraw flag
                        for (int i = 0; i < GameCore.tiles.length; ++i) {
                            if (GameCore.tiles[i] != null) {
                                GameCore.tiles[i].needsRedraw = false;
                            }
                        }

                        // step four: perform BFS organization
                        Piece cur;
                        // The loop's update clause empties next after each step, once its pieces
                        // have been appended to pending.
                        for(; pending.size() != 0; next.removeAllElements()) {
                            
                            cur = (Piece)pending.firstElement();
                            // Every dequeued piece counts as reached, so step five never calls
                            // onAttached on a seed.
                            cur.needsRedraw = true;
                            pending.removeElement(cur);
                            // Each edge test keeps the neighbour in the same row or column. With
                            // mapWidth 10, tile (9,2) has index 29, and index 30 would be (0,3),
                            // so the right-hand step is skipped there.
                            if ((cur.tileX != GameCore.mapWidth - 1) && (GameCore.tiles[cur.index + 1] != null)) {
                                piece = GameCore.tiles[cur.index + 1];
                                notifyMatch(piece);
                                visit(piece);
                            }

                            if ((cur.tileX != 0) && (GameCore.tiles[cur.index - 1] != null)) {
                                piece = GameCore.tiles[cur.index - 1];
                                notifyMatch(piece);
                                visit(piece);
                            }

                            if ((cur.tileY != 0) && (GameCore.tiles[cur.index - GameCore.mapWidth] != null)) {
                                piece = GameCore.tiles[cur.index - GameCore.mapWidth];
                                notifyMatch(piece);
                                visit(piece);
                            }

                            if ((cur.tileY != GameCore.mapHeight - 1) && (GameCore.tiles[cur.index + GameCore.mapWidth] != null)) {
                                piece = GameCore.tiles[cur.index + GameCore.mapWidth];
                                notifyMatch(piece);
                                visit(piece);
                            }
                            
                            for(Enumeration nextEnum = this.next.elements(); nextEnum.hasMoreElements(); ) {
                                pending.addElement(nextEnum.nextElement());
                            }
                        }
                        
                        // step five: notify tiles that were not reached
                        for (int i = 0; i < GameCore.tiles.length; ++i) {
                            Piece unreached;
                            if (GameCore.tiles[i] != null && !(unreached = GameCore.tiles[i]).needsRedraw) {
                                unreached.onAttached();
                            }
                        }
                    } else {
                        // without a board, skip the wait below
                        continue;
                    }
                } catch (Exception e) {
                    // A failure mid-pass leaves needsRedraw partly set and skips step five, but
                    // the loop still falls through to the sleep below.
                    System.out.println("ItemAnimatorException Fill");
                }
                
                float speedFactor;
                // Dividing Layout.fps by 33 gives the speed factor: fps 33 gives a 1500 ms sleep
                // and fps 66 gives 750 ms. A zero factor is replaced by 1 so the division below
                // cannot be by zero.
                if ((speedFactor = (float)(Layout.fps / 33.0D)) == 0.0F)
                    speedFactor = 1.0F;
                
                sleepMs = (int)(1500.0F / speedFactor);
                
                try {
                    Thread.sleep(sleepMs);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

        }

    }
}
