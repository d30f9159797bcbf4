/*
 * Null-or-empty check, true for a null string or one of length 0.
 */
package com.fennovik.util;

public final class StringUtils {
	 public static boolean isEmpty(String str)
	  {
	    return (str == null) || (str.length() == 0);
	  }
}
