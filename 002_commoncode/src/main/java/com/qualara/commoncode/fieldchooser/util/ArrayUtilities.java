package com.qualara.commoncode.fieldchooser.util;

/**
 * Array helpers.
 */
public final class ArrayUtilities {

    private ArrayUtilities() {
    }

    /**
     * Returns the index of the first element equal to value (null matches null), or -1.
     */
    public static int indexOf(Object[] array, Object value) {
        for (int i = 0; i < array.length; i++) {
            if (value == null ? array[i] == null : value.equals(array[i])) {
                return i;
            }
        }
        return -1;
    }

} // end class ArrayUtilities
