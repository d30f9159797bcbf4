/*
 * Arithmetic on Decimal values that works on the mantissas after bringing both operands to a
 * common scale. Most operations write their result into an argument instead of returning a new
 * object, and alignScale changes both operands in place, so callers that need their inputs
 * unchanged must pass copies. compareDecimals, abs, max and min leave their arguments unchanged
 * and return results or fresh objects. multiply and the integer scaling methods also update the
 * long product field.
 */
package com.fennovik.common.number;

/**
 * 小数运算
 *
 */
public final class DecimalMath {
	/**
	 * 两数比较
	 */
	public final static int compareDecimals(Decimal dx, Decimal dy) {
		// Copies are aligned so the caller's Decimals keep their original scale and mantissa.
		Decimal x = new Decimal(dx);
		Decimal y = new Decimal(dy);
		alignScale(x, y, true);
		if(x.mantissa > y.mantissa)
		{
			return 1;
		}
		else if(x.mantissa < y.mantissa)
		{
			return -1;
		}
		else
		{
			return 0;
		}
	}
	
	/**
	 * 取绝对值
	 */
	public final static Decimal abs(Decimal x) {
		return x.mantissa < 0 ? 
				new Decimal(0 - x.mantissa, x.scale, x.unit) : 
				new Decimal(x.mantissa, x.scale, x.unit);
	}

	/**
	 * 乘以整数
	 */
	public final static void scaleBy(Decimal x, int y) {
		x.mantissa *= y;
		x.product *= y;
	}
	
	/**
	 * 两数相加，结果存入v
	 */
	public final static void addInto(Decimal v, Decimal x, Decimal y) {
		// Both x and y are rescaled in place; the sum takes x's unit.
		alignScale(x, y, true);
		v.set(x.mantissa + y.mantissa, x.scale, x.unit);
	}
	
	/**
	 * 刻度对齐器
	 */
	private final static void alignScale(Decimal x, Decimal y, boolean scaling) {
		// With scaling true the lower scale is raised by multiplying its mantissa by 10 per step,
		// keeping the exact value; with false the higher scale is lowered by integer division,
		// dropping digits, e.g. 157 at scale 2 against scale 0 becomes 1.
		while (x.scale != y.scale) {
			if (scaling) {
				if (x.scale < y.scale) {
					x.mantissa *= 10;
					x.scale++;
				} else if (x.scale > y.scale) {
					y.mantissa *= 10;
					y.scale++;
				}
			} else {
				if (x.scale > y.scale) {
					x.mantissa /= 10;
					x.scale--;
				} else if (x.scale < y.scale) {
					y.mantissa /= 10;
					y.scale--;
				}
			}
		}
	}

	/**
	 * 除以整数
	 */
	public final static void divideBy(Decimal x, int y) {
		// Integer division truncates toward zero, and a y of 0 throws ArithmeticException.
		x.set(x.mantissa / y, x.scale, x.unit);
		x.product /= y;
	}

	/**
	 * 累加
	 */
	public final static void accumulate(Decimal x, Decimal y) {
		alignScale(x, y, true);
		x.mantissa += y.mantissa;
	}

	/**
	 * 两数相减，结果存入v
	 */
	public final static void subtractInto(Decimal v, Decimal x, Decimal y) {
		alignScale(x, y, true);
		v.set(x.mantissa - y.mantissa, x.scale, x.unit);
	}

	/**
	 * 两数相减，结果存入x
	 */
	public final static void subtractAssign(Decimal x, Decimal y) {
		alignScale(x, y, true);
		x.mantissa -= y.mantissa;
	}

	/**
	 * 乘法，结果存入x
	 */
	public final static void multiply(Decimal x, Decimal y) {
		if (y == null)
			return;
		// The result keeps the larger of the two original scales.
		int scale = Math.max(x.scale, y.scale);
		// While both units are non-zero and differ, the smaller-unit operand drops one unit and
		// lowers its scale by 4, which keeps its value because one unit step is 10^4.
		while (x.unit != y.unit && x.unit > 0 && y.unit > 0) {
			if (x.unit > y.unit) {
				--y.unit;
				y.scale -= 4;
			} else {
				--x.unit;
				x.scale -= 4;
			}
		}
		// A negative scale is folded into the mantissa, e.g. scale -4 multiplies the mantissa by
		// 10000 and sets scale to 0.
		if (x.scale < 0) {
			x.mantissa *= PowerOfTen.powerOfTen(-x.scale);
			x.scale = 0;
		}
		if (y.scale < 0) {
			y.mantissa *= PowerOfTen.powerOfTen(-y.scale);
			y.scale = 0;
		}
		x.product = (long)x.mantissa * (long)y.mantissa;
		x.scale += y.scale;
		x.unit = Math.max(x.unit, y.unit);
		// The product is brought back to the kept scale with truncation; e.g. 25 and 15 at scale 1
		// give 375 at scale 2, then 37 at scale 1, which is 3.7.
		while (x.scale != scale) {
			if (x.scale > scale) {
				--x.scale;
				x.product /= 10;
			} else {
				++x.scale;
				x.product *= 10;
			}
		}
		
		// Only a message is printed here; the cast below keeps the low 32 bits of product.
		if (x.product > 2147483647l) {
			System.out.println("浮点计算溢出");
		}
			
		x.mantissa = (int) x.product;
	}
	
	/**
	 * 除法，结果存入x
	 */
	public final static void divide(Decimal x, Decimal y) {
		// A zero divisor leaves x unchanged.
		if (y.mantissa == 0)
			return;
		
		alignScale(x, y, true);
		
		// Long division yields one more digit per scale step; e.g. 10 at scale 1 divided by 3
		// aligns y to 30, then r goes 0 then 100 / 30 = 3, giving 3 at scale 1, which is 0.3.
		int r = x.mantissa / y.mantissa;
		int t = x.mantissa % y.mantissa;
		for (int i = 0; i < x.scale; i++ ) {
			r = r * 10 + t * 10 / y.mantissa;
			t = t * 10 % y.mantissa;
		}
		
		x.set(r, x.scale, x.unit);
	}
	
	/**
	 * 返回较大的数
	 */
	public final static Decimal max(Decimal x, Decimal y) {
		// On a tie a copy of y is returned; min below does the same.
		if(compareDecimals(x, y) == 1)
		{
			return new Decimal(x.mantissa, x.scale, x.unit);
		}
		else
		{
			return new Decimal(y.mantissa, y.scale, y.unit);
		}
	}
	
	/**
	 * 返回较小的数
	 */
	public final static Decimal min(Decimal x, Decimal y) {
		if(compareDecimals(x, y) == -1)
		{
			return new Decimal(x.mantissa, x.scale, x.unit);
		}
		else
		{
			return new Decimal(y.mantissa, y.scale, y.unit);
		}
	}
}
