/*
 * Computes an integer power of ten by repeated multiplication, e.g. 3 gives 1000 and 0 gives 1.
 */
package com.fennovik.common.number;

/**
 * 10的幂
 */
public final class PowerOfTen {
	public static int powerOfTen(int n) {
		int r = 1;
		if (n != 0) {
			r = 10;
			for (int p = 1; p < n; ++p) {
				r *= 10;
			}
		}
		return r;
	}
}
