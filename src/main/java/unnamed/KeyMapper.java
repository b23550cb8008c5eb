/*
 * Turns raw key codes into a single value space for input handling. Digit, star and hash codes are
 * returned unchanged. Codes whose game action is a direction are returned as that action. Left and
 * right soft-key codes are returned raw, and a fire action is returned as the action. Anything
 * else is returned raw, so callers must compare results against both key-code and game-action
 * constants. create chooses this class or AltKeyMapper. Only the two soft-key array methods can be
 * overridden, since the other lookups are static.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;

public class KeyMapper {

    /**
     * Type 0 and any unknown type give the base mapper; only type 1 gives AltKeyMapper.
     */
    public static KeyMapper create(int mapperType) {
        KeyMapper mapper = null;
        switch (mapperType) {
            case 0:   // defaultMapperType
                mapper = new KeyMapper();
                break;
            case 1:
                mapper = new AltKeyMapper();
                break;
            default:
                mapper = new KeyMapper();
        }

        return mapper;
    }

    public final int mapKey(int keyCode, Canvas canvas) {
        if (keyCode == key0() || keyCode == key1() || keyCode == key2() || keyCode == key3()
                || keyCode == key4() || keyCode == key5() || keyCode == key6()
                || keyCode == key7() || keyCode == key8() || keyCode == key9()
                || keyCode == keyHash() || keyCode == keyStar()) {
            return keyCode;
        }

        int actionCode;
        // Directions are tested before soft keys, so a soft-key code that the canvas maps to a
        // direction comes back as the direction.
        if ((actionCode = canvas.getGameAction(keyCode)) == gameUp() || actionCode == gameDown()
                || actionCode == gameLeft() || actionCode == gameRight()) {
            return actionCode;
        }

        if (isLeftSoftKey(keyCode)) {
            return keyCode;
        }

        if (isRightSoftKey(keyCode)) {
            return keyCode;
        }

        // Fire is tested after soft keys, so a soft-key code that maps to FIRE is returned as its
        // raw code.
        if (actionCode == gameFire()) {
            return actionCode;
        }

        return keyCode;
    }

    public final boolean isLeftSoftKey(int keyCode) {
        return contains(getLeftSoftKeys(), keyCode);
    }

    public final boolean isRightSoftKey(int keyCode) {
        return contains(getRightSoftKeys(), keyCode);
    }

    /**
     * Linear scan; the soft-key getters build a new array on every call.
     */
    private static boolean contains(int[] array, int value) {
        for (int i = 0; i < array.length; i++) {
            if (value == array[i]) {
                return true;
            }
        }
        return false;
    }

    public static int key0() {
        return Canvas.KEY_NUM0;
    }

    public static int key1() {
        return Canvas.KEY_NUM1;
    }

    public static int key2() {
        return Canvas.KEY_NUM2;
    }

    public static int key3() {
        return Canvas.KEY_NUM3;
    }

    public static int key4() {
        return Canvas.KEY_NUM4;
    }

    public static int key5() {
        return Canvas.KEY_NUM5;
    }

    public static int key6() {
        return Canvas.KEY_NUM6;
    }

    public static int key7() {
        return Canvas.KEY_NUM7;
    }

    public static int key8() {
        return Canvas.KEY_NUM8;
    }

    public static int key9() {
        return Canvas.KEY_NUM9;
    }

    public static int keyHash() {
        return Canvas.KEY_POUND;
    }

    public static int keyStar() {
        return Canvas.KEY_STAR;
    }

    /**
     * Instance method, unlike the digit and action getters, so a subclass can supply its own
     * soft-key codes.
     */
    public int[] getLeftSoftKeys() {
        return new int[]{-6, 105, -21, 21, -202, -1};
    }

    public int[] getRightSoftKeys() {
        return new int[]{-7, 106, -22, 22, -203, -4};
    }

    public static int gameFire() {
        return Canvas.FIRE;
    }

    public static int gameUp() {
        return Canvas.UP;
    }

    public static int gameDown() {
        return Canvas.DOWN;
    }

    public static int gameLeft() {
        return Canvas.LEFT;
    }

    public static int gameRight() {
        return Canvas.RIGHT;
    }
}
