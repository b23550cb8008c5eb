/*
 * Impassable wall for object codes 9 and above.
 */
package unnamed;

public final class Wall extends Sprite {
    public final int getImageIndex() {
        return 3;
    }

    public Wall(byte x, byte y) {
        super(x, y);
    }
}
