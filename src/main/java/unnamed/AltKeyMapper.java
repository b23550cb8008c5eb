/*
 * Supplies one key code per soft key: -7 for the left one and -6 for the right one.
 */
package unnamed;

public final class AltKeyMapper
        extends KeyMapper {
    public final int[] getLeftSoftKeys() {
        return new int[]{-7};
    }
    public final int[] getRightSoftKeys() {
        return new int[]{-6};
    }
}
