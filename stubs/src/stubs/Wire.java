// Stand-in servers' encodings of values the app reads: packed decimals (com.fennovik.common.number.Decimal)
// and texts that com.fennovik.protocol.codec.support.ByteUtils reads (frame error messages, push texts).
package stubs;

import java.nio.charset.StandardCharsets;

public final class Wire {
	/**
	 * A number as the app's com.fennovik.common.number.Decimal packs it: mantissa in bits 4..31,
	 * scale (decimals, 0..3) in bits 2..3, unit (0 one, 1 ten thousand, 2 hundred million) in bits
	 * 0..1. Values too large for the mantissa go to the next unit.
	 */
	public static int dec(double value, int scale) {
		int unit = 0;
		double v = value;
		while (Math.abs(v * Math.pow(10, scale)) >= (1 << 27) && unit < 2) {
			v /= 10000;
			unit++;
		}
		int s = scale;
		while (Math.abs(v * Math.pow(10, s)) >= (1 << 27) && s > 0) {
			s--;
		}
		long m = Math.round(v * Math.pow(10, s));
		return ((int) m << 4) | (s << 2) | unit;
	}

	/** A large amount as the app shows it: in 亿 (unit 2) from 1e8, in 万 (unit 1) from 1e4, two decimals. */
	public static int big(double value) {
		double a = Math.abs(value);
		if (a >= 1e8) {
			return (int) (Math.round(value / 1e6) << 4) | (2 << 2) | 2;
		}
		if (a >= 1e4) {
			return (int) (Math.round(value / 1e2) << 4) | (2 << 2) | 1;
		}
		return dec(value, 2);
	}

	/** Price with the decimals its kind shows (forex 3, the most a Decimal holds; others 2). */
	public static int price(Data.Row security, double value) {
		return dec(value, "forex".equals(security.str("kind")) ? 3 : 2);
	}

	/** Text as ByteUtils.readString(data, offset, length) decodes it. */
	static byte[] textBytes(String s) {
		return (s == null ? "" : s).getBytes(StandardCharsets.UTF_8);
	}

	/**
	 * Text for PacketReader.readWideString, which scans two bytes at a time for two zero bytes and
	 * decodes up to the first zero byte: UTF-8, padded to an even length, then two zero bytes.
	 */
	static byte[] wideBytes(String s) {
		byte[] t = (s == null ? "" : s).getBytes(StandardCharsets.UTF_8);
		int n = t.length + (t.length % 2) + 2;
		byte[] out = new byte[n];
		System.arraycopy(t, 0, out, 0, t.length);
		return out;
	}
}
