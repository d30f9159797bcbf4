// Stand-in for the quote server's computations over the data file: quotes, rankings, sector
// lists, searches, minute and K-line series.
package stubs;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** Lookups over the table "security" and the tables "minute", "kline", "sector". */
public final class Market {
	/** The security row with this code, else the bond's or the convertible bond's (null when the data file has none). */
	public static Data.Row security(String code) {
		Data.Row r = Data.find("security", "code", code);
		r = r != null ? r : Data.find("bond", "code", code);
		return r != null ? r : Data.find("convertible", "code", code);
	}

	/** The security with this code in market (column "market", e.g. SH, or "mkt", the numeric id); by code alone when none fits. */
	public static Data.Row security(String code, String market) {
		for (Data.Row r : Data.where("security", "code", code)) {
			if (r.str("market").equals(market) || r.str("mkt").equals(market)) {
				return r;
			}
		}
		return security(code);
	}

	/** The securities of one kind (stock, index, hk, future, global, forex, fund), in file order. */
	public static List<Data.Row> ofKind(String kind) {
		return Data.where("security", "kind", kind);
	}

	public static double last(String code) {
		Data.Row r = security(code);
		return r == null ? 0 : r.num("last");
	}

	/** Change of the last price against the previous close. */
	public static double change(Data.Row r) {
		return r.num("last") - r.num("prev");
	}

	/** Change in percent of the previous close. */
	public static double changePct(Data.Row r) {
		double prev = r.num("prev");
		return prev == 0 ? 0 : 100 * change(r) / prev;
	}

	/** Amplitude (high - low) in percent of the previous close. */
	public static double amplitude(Data.Row r) {
		double prev = r.num("prev");
		return prev == 0 ? 0 : 100 * (r.num("high") - r.num("low")) / prev;
	}

	/** Turnover: volume in percent of the shares in circulation. */
	public static double turnover(Data.Row r) {
		double shares = r.num("shares");
		return shares == 0 ? 0 : 100 * r.num("volume") / shares;
	}

	/** Average traded price of the day (amount / volume; the last price when nothing traded). */
	public static double average(Data.Row r) {
		double v = r.num("volume");
		double a = r.num("amount");
		return v == 0 || a == 0 ? r.num("last") : a / v;
	}

	/** Limit price of the day: previous close +-10% (stocks and funds; 0 for others). */
	public static double limit(Data.Row r, boolean up) {
		String k = r.str("kind");
		if (!"stock".equals(k) && !"etf".equals(k)) {
			return 0;
		}
		return Math.round(r.num("prev") * (up ? 110 : 90)) / 100.0;
	}

	/** Volume traded at the ask (outer) or the bid (inner): split by where the last price stands in the day's range. */
	public static double outerVolume(Data.Row r) {
		double range = r.num("high") - r.num("low");
		double share = range == 0 ? 0.5 : (r.num("last") - r.num("low")) / range;
		return Math.round(r.num("volume") * share);
	}

	public static double innerVolume(Data.Row r) {
		return r.num("volume") - outerVolume(r);
	}

	/** Today's volume against the average daily volume of the K-line rows before today (1 when none). */
	public static double volumeRatio(Data.Row r) {
		List<double[]> bars = kline(r.str("code"), "day");
		if (bars.size() < 2) {
			return 1;
		}
		double sum = 0;
		for (int i = 0; i < bars.size() - 1; i++) {
			sum += bars.get(i)[5];
		}
		double avg = sum / (bars.size() - 1);
		return avg == 0 ? 1 : r.num("volume") / avg;
	}

	/** Highest and lowest price of the K-line rows and today. */
	public static double[] range(Data.Row r) {
		double hi = r.num("high");
		double lo = r.num("low");
		for (double[] b : kline(r.str("code"), "day")) {
			hi = Math.max(hi, b[2]);
			lo = Math.min(lo, b[3]);
		}
		return new double[] { hi, lo };
	}

	/** Bid (buy true) or ask price of level 1..5, one tick apart from the last price. */
	public static double level(Data.Row r, boolean buy, int level) {
		double tick = "forex".equals(r.str("kind")) ? 0.0001 : 0.01;
		double p = r.num("last") + (buy ? -(level - 1) : level) * tick;
		return Math.max(p, 0);
	}

	/** Volume waiting at a level: derived from the day's volume so that it stays the same each time. */
	public static long levelVolume(Data.Row r, boolean buy, int level) {
		long v = r.longValue("volume") / 1000;
		return Math.max(1, (v * (buy ? 7 : 5) / (level + 2)) % 100000);
	}

	/**
	 * Securities of the given kinds sorted by a column or by one of the computed keys "pct",
	 * "change", "amplitude", "turnover"; descending when desc. Markets filter by the column "market"
	 * when given (null or empty for all).
	 */
	public static List<Data.Row> ranking(List<String> kinds, String market, String key, boolean desc) {
		List<Data.Row> out = new ArrayList<>();
		for (Data.Row r : Data.rows("security")) {
			if (kinds.contains(r.str("kind")) && (market == null || market.isEmpty() || market.equals(r.str("market")))) {
				out.add(r);
			}
		}
		Comparator<Data.Row> c = Comparator.comparingDouble(r -> sortValue(r, key));
		out.sort(desc ? c.reversed() : c);
		return out;
	}

	public static double sortValue(Data.Row r, String key) {
		switch (key) {
		case "pct":
			return changePct(r);
		case "change":
			return change(r);
		case "amplitude":
			return amplitude(r);
		case "turnover":
			return turnover(r);
		default:
			return r.num(key);
		}
	}

	/** Sector code to its member securities (column "sector" of the security table, ';' between sectors). */
	public static Map<String, List<Data.Row>> sectors() {
		Map<String, List<Data.Row>> m = new LinkedHashMap<>();
		for (Data.Row s : Data.rows("sector")) {
			m.put(s.str("code"), new ArrayList<>());
		}
		for (Data.Row r : Data.rows("security")) {
			for (String s : r.str("sector").split(";")) {
				if (m.containsKey(s)) {
					m.get(s).add(r);
				}
			}
		}
		return m;
	}

	/** Average change in percent of a sector's members. */
	public static double sectorPct(List<Data.Row> members) {
		double sum = 0;
		for (Data.Row r : members) {
			sum += changePct(r);
		}
		return members.isEmpty() ? 0 : sum / members.size();
	}

	/** The member with the highest change in percent (the sector's leader), or null. */
	public static Data.Row sectorLeader(List<Data.Row> members) {
		Data.Row best = null;
		for (Data.Row r : members) {
			if (best == null || changePct(r) > changePct(best)) {
				best = r;
			}
		}
		return best;
	}

	/** Securities whose code starts with text, or whose pinyin initials start with it, or whose name holds it. */
	public static List<Data.Row> search(String text, int max) {
		List<Data.Row> out = new ArrayList<>();
		String t = text == null ? "" : text.trim().toUpperCase(Locale.ROOT);
		if (t.isEmpty()) {
			return out;
		}
		for (Data.Row r : Data.rows("security")) {
			if (r.str("code").toUpperCase(Locale.ROOT).startsWith(t)
					|| r.str("pinyin").toUpperCase(Locale.ROOT).startsWith(t) || r.str("name").contains(text.trim())) {
				out.add(r);
				if (out.size() >= max) {
					break;
				}
			}
		}
		return out;
	}

	/** The minute rows of a security (time, price, volume), in time order. */
	public static List<Data.Row> minutes(String code) {
		return Data.where("minute", "code", code);
	}

	/**
	 * K-line bars of a security: the daily rows of table "kline" (date, open, high, low, close,
	 * volume), grouped into weeks (period "week") or months ("month") when asked.
	 */
	public static List<double[]> kline(String code, String period) {
		List<double[]> out = new ArrayList<>();
		String group = null;
		for (Data.Row r : Data.where("kline", "code", code)) {
			String d = r.str("date");
			String g = "month".equals(period) ? d.substring(0, 6) : "week".equals(period) ? week(d) : d;
			double[] bar = { Double.parseDouble(d), r.num("open"), r.num("high"), r.num("low"), r.num("close"), r.num("volume") };
			if (g.equals(group)) {
				double[] b = out.get(out.size() - 1);
				b[0] = bar[0];
				b[2] = Math.max(b[2], bar[2]);
				b[3] = Math.min(b[3], bar[3]);
				b[4] = bar[4];
				b[5] += bar[5];
			} else {
				out.add(bar);
				group = g;
			}
		}
		return out;
	}

	/**
	 * Bars by the app's K-line period index: 0 day, 1 week, 2 month (from table kline), 3..6 bars
	 * of 5, 15, 30, 60 minutes (from table minute; date = HHmm of the bar's last point).
	 */
	public static List<double[]> bars(String code, int period) {
		if (period <= 2) {
			return kline(code, period == 1 ? "week" : period == 2 ? "month" : "day");
		}
		int span = period == 3 ? 5 : period == 4 ? 15 : period == 5 ? 30 : 60;
		List<double[]> out = new ArrayList<>();
		int slot = -1;
		for (Data.Row m : minutes(code)) {
			int t = m.integer("time");
			int minute = (t / 100) * 60 + t % 100;
			int s = minute / span;
			double p = m.num("price");
			if (s != slot || out.isEmpty()) {
				out.add(new double[] { t, p, p, p, p, m.num("volume") });
				slot = s;
			} else {
				double[] b = out.get(out.size() - 1);
				b[0] = t;
				b[2] = Math.max(b[2], p);
				b[3] = Math.min(b[3], p);
				b[4] = p;
				b[5] += m.num("volume");
			}
		}
		return out;
	}

	private static String week(String yyyymmdd) {
		java.time.LocalDate d = java.time.LocalDate.parse(yyyymmdd, java.time.format.DateTimeFormatter.BASIC_ISO_DATE);
		return d.getYear() + "-" + d.get(java.time.temporal.IsoFields.WEEK_OF_WEEK_BASED_YEAR);
	}
}
