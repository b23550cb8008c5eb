/*
 * A KeyLabel variant whose picture depends on mode: getImageIndex maps modes 0, 1 and 2 to images
 * 70, 71 and 72, and any other mode to 32. onAttached picks two images, 78 and 71 for mode 1 and
 * 32 for both otherwise. onReset shows the first and onEnter the second; Piece calls these on
 * objects in GameCore.mapLayers[3].
 */
package unnamed;

public final class Marker extends KeyLabel {
    public final int getImageIndex() {
        int idx = 0;
        switch (this.mode) {
            case 0: idx = 70; break;
            case 1: idx = 71; break;
            case 2: idx = 72; break;
            default: idx = 32; break;
        }
        return idx;
    }

    public final void onAttached() {
        switch (this.mode) {
            case 1:
                this.imageAlt = GameCore.images[78];
                this.imageAlt2 = GameCore.images[71];
                break;
            default:
                this.imageAlt = GameCore.images[32];
                this.imageAlt2 = GameCore.images[32];
                break;
        }
    }

    public final void onReset() {
        this.image = this.imageAlt;
    }

    public final void onEnter() {
        this.image = this.imageAlt2;
    }

    public Marker(byte x, byte y, byte mode) {
        super(x, y, mode);
    }

    public final boolean isExtended() {
        return true;
    }
}
