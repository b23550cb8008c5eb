/*
 * One layer of the map: a sprite slot per cell, row by row.
 */
package unnamed;

public final class ObjectGrid {
    public Sprite[] cells;

    public ObjectGrid(int size) {
        this.cells = new Sprite[size];
    }
}
