package unnamed;

import javax.microedition.lcdui.Canvas;

public class KeyMapper {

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

    private static boolean contains(int[] array, int value) {
        for (int i = 0; i < array.length; i++) {
            if (value == array[i]) {
                return true;
            }
        }
        return false;
    }

    public static int key0() {
        return 48;
    }

    public static int key1() {
        return 49;
    }

    public static int key2() {
        return 50;
    }

    public static int key3() {
        return 51;
    }

    public static int key4() {
        return 52;
    }

    public static int key5() {
        return 53;
    }

    public static int key6() {
        return 54;
    }

    public static int key7() {
        return 55;
    }

    public static int key8() {
        return 56;
    }

    public static int key9() {
        return 57;
    }

    public static int keyHash() {
        return 35;
    }

    public static int keyStar() {
        return 42;
    }

    public int[] getLeftSoftKeys() {
        int[] array;
        return array = new int[]{-6, 105, -21, 21, -202, -1};
    }

    public int[] getRightSoftKeys() {
        int[] array;
        return array = new int[]{-7, 106, -22, 22, -203, -4};
    }

    public static int gameFire() {
        return 8;
    }

    public static int gameUp() {
        return 1;
    }

    public static int gameDown() {
        return 6;
    }

    public static int gameLeft() {
        return 2;
    }

    public static int gameRight() {
        return 5;
    }
}
