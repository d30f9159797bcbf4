/*
 * Reports whether a string is null or has length zero. A string of only spaces counts as
 * non-empty.
 */
package com.fennovik.common.util;

public final class TextUtils2 {
    /**
     * 本方法仅判断str是否为null或“”
     */
    public static boolean isEmpty(String str) {
        if (str == null || str.length() == 0) {
            return true;
        } else {
            return false;
        }
    }
}
