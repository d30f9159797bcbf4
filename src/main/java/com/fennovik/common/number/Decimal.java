/*
 * Represents a decimal number as an int mantissa, a scale that says how many of the mantissa's
 * last digits are fractional, and a unit multiplier of 1, 10^4 or 10^8 for the 元/万/亿 suffixes; for
 * example mantissa 125, scale 2, unit 1 prints as 1.25万. A value can be packed into a single int
 * and restored by unpack or the int constructor, and toString renders it with its unit suffix. The
 * product field holds the long intermediate that DecimalMath uses when multiplying or scaling. The
 * formatting flag is state shared between toStringWithSuffix and toString.
 */
package com.fennovik.common.number;

/**
 * 压缩格式小数
 *
 */
public final class Decimal {
	/**
	 * 尾数
	 */
	public int mantissa;
	
	/**
	 * 刻度
	 */
	public int scale;
	
	/**
	 * 单位
	 */
	public int unit;
	
	/**
	 * 乘除运算用的长整型值
	 */
	public long product;
	
	/**
	 * 非0时，尾数为0也按数字输出
	 */
	private int formatting;
	
	public Decimal(){
		mantissa = 0;
		scale = 0;
		unit = 0;
	}
	/**
	 * Only mantissa, scale and unit are copied; product starts at 0 and formatting at 0.
	 */
	public Decimal (Decimal other) {
		mantissa = other.mantissa;
		scale = other.scale;
		unit = other.unit;
	}
	
	/**
	 * 封装
	 * 0 ~ 1 bits : unit，单位 0 元 1 万 2 亿
	 * 2 ~ 3 bits : scale，刻度 0 ~ 3
	 * 4 ~ 31 bits：mantissa尾数
	 */
	public final int pack() {
		// Scale and unit must each be 0 to 3 because they are OR-ed in without masking, and the
		// mantissa keeps 28 bits including its sign; e.g. mantissa 25, scale 1, unit 1 packs to
		// 400 | 4 | 1 = 405.
		return (mantissa << 4) & ~0x0F | (scale << 2) | unit;
	}
	
	/**
	 * 拆封
	 */
	public final Decimal unpack(int packed){
		unit = packed & 0x00000003;
		scale = (packed & 0x0000000C) >> 2;
		// The arithmetic shift keeps the sign, so a mantissa of -3 (packed as -48 plus the low
		// bits) unpacks back to -3.
		mantissa =  packed >> 4;
		return this;
	}
	
	/**
	 * 构造函数，拆封
	 */
	public Decimal (int packedDecimal) {
		unit     = packedDecimal & 0x03;
		scale    = (packedDecimal >> 2) & 0x03;
		mantissa = packedDecimal >> 4;
	}
	
	/**
	 * 构造函数
	 */
	public Decimal (int m, int s, int u) {
		mantissa = m;
		scale    = s;
		unit     = u;
	}
	
	/**
	 * 设定数值
	 */
	public final void set(int m, int s, int u) {
		mantissa = m;
		scale    = s;
		unit     = u;
	}
	
	/**
	 * 转化为double
	 */
	private static double toDouble(Decimal d) {
		// E.g. mantissa 25, unit 1, scale 1 gives 250000 / 10 = 25000.0; a unit outside 0 to 2
		// applies no multiplier.
		double dp = d.mantissa;
		/*
		 * 单位 0 元 1 万 2 亿
		 */
		switch (d.unit) {
			case 0:	break;				// 元
			case 1: dp *= 10000; break;	// 万
			case 2: dp *= 100000000; break; // 亿
		}
		/*
		 * 刻度：每级除以10
		 */
		for (int i = 0; i < d.scale; i++) {
			dp /= 10;
		}
		return dp;
	}
	
	/**
	 * 比较两个数的尾数大小，0：相等；1：x>y；-1：x<y；
	 */
	public final static int compare(Decimal x, Decimal y) {
		// Only the raw mantissas are compared, with no scale or unit alignment;
		// DecimalMath.compareDecimals aligns scales before comparing.
		if(x.mantissa > y.mantissa)
		{
			return 1; 
		}
		else if(x.mantissa < y.mantissa)
		{
			return -1;
		}
		return 0;
	}

	/**
	 * 按double值比较两个数大小并打印，0：相等；1：x>y；-1：x<y；
	 */
	public final static int compareLogged(Decimal x, Decimal y) {
		System.out.println(String.format("\n比较，原始值：%s,%s", x.toString(), y.toString()));
		// Converting to double first means unit and scale both take part in this comparison.
		double dx = toDouble(x);
		double dy = toDouble(y);
		System.out.println(String.format("比较，转换前：%s,%s\n", dx, dy));
		return dx > dy ? 1 : dx < dy ? -1 : 0;
	}

	/**
	 * 转成带后缀的字符串
	 */
	public final String toStringWithSuffix(String suffix) {
		// A non-null suffix sets the flag so a zero mantissa prints as digits instead of "---";
		// the flag is set back to 0 afterwards so later plain toString calls keep the default.
		formatting = suffix != null ? 1 : 0;
		String suff = toString() + suffix;
		formatting = 0;
		return suff;
	}
	
	/**
	 * 转成字符串
	 */
	@Override
	public final String toString() {
		if(formatting == 0 && mantissa == 0)
			return "---";
		
		StringBuffer s = new StringBuffer(12);
		
		s.append(mantissa);
		int cursor = 0;
		int lp0 = s.length();
		
		// The cursor skips the minus sign so the digit count and the "0." prefix are taken after
		// it.
		if (mantissa < 0)
			cursor = 1;

		if (scale > 0) {
			// With enough digits the point goes scale places from the end, e.g. 12345 at scale 2
			// gives 123.45; otherwise zeros are padded, e.g. -5 at scale 2 becomes -0.5 and then
			// -0.05.
			if (lp0 - cursor > scale) {
				s.insert(lp0 - scale, '.');
			} else {
				s.insert(cursor, "0.");
				while (lp0 - cursor < scale) {
					s.insert(cursor + 2, '0');
					lp0++;
				}
			}
		}
		
		switch (unit) {
			case 0 : break;
			case 1 : s.append("万"); break;
			case 2	: s.append("亿"); break;
		}
		
		return s.toString();
	}
	
	/**
	 * 两值对齐刻度后相减，结果存入自身
	 */
	public final Decimal subtract(Decimal a, Decimal b) {
		Decimal x = a;
		Decimal y = b;
		
		// Scales are aligned by multiplying the lower-scale operand's mantissa by 10 per step,
		// which changes a and b in place; e.g. 15 at scale 1 minus 2 at scale 0 turns b into 20 at
		// scale 1 and stores -5 at scale 1. The result takes a's unit.
		while (x.scale != y.scale) {
			if (x.scale < y.scale) {
				x.mantissa *= 10;
				x.scale++;
			} else if (x.scale > y.scale) {
				y.mantissa *= 10;
				y.scale++;
			}
		}
		
		this.mantissa = x.mantissa - y.mantissa;
		this.scale = x.scale;
		this.unit = x.unit;
			
		return this;
	}
}
