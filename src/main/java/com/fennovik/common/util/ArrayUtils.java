/*
 * Reads an int array element, returning 0 for a null array or an out-of-range index, for example
 * index 3 of a length-3 array.
 */
package com.fennovik.common.util;

public final class ArrayUtils {
    public static int safeGet(int iArray[], int index) {
        if (iArray == null) {
            return 0;
        } else if (index < 0 || index >= iArray.length) {
            return 0;
        } else {
            return iArray[index];
        }
    }
}
