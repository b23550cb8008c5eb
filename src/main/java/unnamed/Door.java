/*
 * Floor tile of map layer 2; its kind, 0 to 2, is its image (pol1 to pol3).
 */
package unnamed;

public final class Door extends Sprite {
    public final int getImageIndex() {
        return this.flags;
    }

    public Door(byte x, byte y, byte kind) {
        super(x, y, kind);
    }
}
