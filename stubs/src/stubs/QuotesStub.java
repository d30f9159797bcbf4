// Stand-in for the quote server's answers to the quote part's requests that MarketStub does not
// cover: the code table of the search keyboard (CodeTableResponse 1/16) and the quote pages
// (StockPageData 1/7039: market lists, sectors and rankings) and the price warning list
// (ConditionData 2/7091).
package stubs;

import com.fennovik.common.protocol.io.ByteWriter;

import java.util.ArrayList;
import java.util.List;

final class QuotesStub {
	/** Code types the app asks for: 31 futures, 32 Hong Kong; any other the Shanghai/Shenzhen table. */
	static final int FUTURES = 31;
	static final int HONG_KONG = 32;

	static void register() {
		Handlers.on(1, 16, QuotesStub::codeTable);
		Handlers.on(1, 7039, QuotesStub::stockPage);
		Handlers.on(2, 7091, QuotesStub::warnings);
	}

	/**
	 * Request (GroupRecordCodec.encode): business code, sub type, account (texts), int first,
	 * int count, five condition texts. Answer (version 0): short count, per warning int id, int
	 * type, code, name, market, value, direction (texts), from the table "warning".
	 */
	static byte[] warnings(Req req) {
		In in = req.in();
		in.readString();
		in.readString();
		String account = in.readString();
		int first = Math.max(0, in.readInt());
		int count = in.readInt();
		List<Data.Row> rows = Data.where("warning", "account", account);
		int end = count > 0 ? Math.min(rows.size(), first + count) : rows.size();
		List<Data.Row> page = rows.subList(Math.min(first, rows.size()), end);

		ByteWriter w = new ByteWriter();
		w.writeShort(page.size());
		int id = first;
		for (Data.Row r : page) {
			Data.Row s = Market.security(r.str("code"));
			w.writeInt(++id);
			w.writeInt(r.integer("type"));
			w.writeString(r.str("code"), false);
			w.writeString(s == null ? "" : s.str("name"), false);
			w.writeString(s == null ? "" : s.str("market"), false);
			w.writeString(r.str("value"), false);
			w.writeString(r.str("direction"), false);
		}
		return w.toByteArray();
	}

	/** Function 32: the quote lists; its sub-function picks the list. */
	static final int QUOTE_LISTS = 32;
	static final int DAPAN = 0x20;
	static final int SECTOR_LIST = 0x40;
	static final int GLOBAL = 258;
	static final int FOREX = 259;

	/**
	 * Request (RequestSender.sendRequest through StockPageCodec): int function, int sub-function,
	 * byte sort field (the list's column codes, see {@link #sortKey}), byte order (1 descending,
	 * 0 ascending, else none), int first row, int row count, then the parameter text from version
	 * 3 on. Answer (version 1): short count, a row a security (two shorts, code, name, 19 ints,
	 * one byte, 3 ints).
	 */
	static byte[] stockPage(Req req) throws Req.Refused {
		In in = req.in();
		int function = in.readInt();
		int sub = in.readInt();
		int sortField = in.readByte();
		int order = in.readByte();
		int first = Math.max(0, in.readInt());
		int count = in.readInt();
		String params = in.remaining() > 0 ? in.readString() : "";

		List<Data.Row> rows = select(function, sub, params);
		if (sortField != 0 && (order == 0 || order == 1)) {
			String key = sortKey(sortField);
			java.util.Comparator<Data.Row> c = java.util.Comparator.comparingDouble(r -> Market.sortValue(r, key));
			rows.sort(order == 1 ? c.reversed() : c);
		}
		List<Data.Row> page = rows.subList(Math.min(first, rows.size()), Math.min(first + Math.max(count, 0), rows.size()));

		ByteWriter w = new ByteWriter();
		w.writeShort(page.size());
		for (Data.Row r : page) {
			pageRow(w, r);
		}
		return w.toByteArray();
	}

	/** Securities of a list: sub-function of function 32, or the market of a ranking (function 1/2/3/7). */
	static List<Data.Row> select(int function, int sub, String params) throws Req.Refused {
		List<Data.Row> out = new ArrayList<>();
		if (function == QUOTE_LISTS) {
			if (sub == DAPAN) {
				return kinds("index", null, -1);
			} else if (sub == GLOBAL) {
				return kinds("global", null, -1);
			} else if (sub == FOREX) {
				return kinds("forex", null, -1);
			} else if (sub == 0x10) {
				return kinds("hk", null, 7);
			} else if (sub == 0x101) {
				return kinds("hk", null, 6);
			} else if (sub == SECTOR_LIST || !params.isEmpty()) {
				java.util.Map<String, List<Data.Row>> sectors = Market.sectors();
				if (sectors.containsKey(params)) {
					out.addAll(sectors.get(params));
					return out;
				}
				throw new Req.Refused("板块不存在");
			} else if (sub >= 100) {
				return kinds("stock", sub / 100 == 1 ? "SH" : "SZ", sub % 100);
			}
			return out;
		}
		// rankings: 2/1 沪A, 1/1 深A, 3/1 沪深A, 7/256 中小板, 7/128 创业板
		if (function == 2) {
			return kinds("stock", "SH", -1);
		} else if (function == 1) {
			return kinds("stock", "SZ", -1);
		} else if (function == 3) {
			return kinds("stock", null, -1);
		} else if (function == 7) {
			return kinds("stock", "SZ", sub == 256 ? 2 : 3);
		}
		return out;
	}

	/** Securities of one kind, optionally of one market and one type (-1 any). */
	static List<Data.Row> kinds(String kind, String market, int type) {
		List<Data.Row> out = new ArrayList<>();
		for (Data.Row r : Data.rows("security")) {
			if (r.str("kind").equals(kind) && (market == null || market.equals(r.str("market")))
					&& (type < 0 || r.integer("type") == type)) {
				out.add(r);
			}
		}
		return out;
	}

	/** The lists' sort codes (QuoteTableFiller's column flags and the rankings' fields). */
	static String sortKey(int field) {
		switch (field) {
		case 2: return "change";
		case 3: return "high";
		case 4: return "low";
		case 5: return "code";
		case 6: return "volume";
		case 7: return "amount";
		case 9:
		case 10: return "amplitude";
		case 11: return "prev";
		case 13: return "turnover";
		case 15: return "open";
		case 16: return "last";
		default: return "pct";
		}
	}

	/** One row of StockPageCodec.decode (answer version 1). */
	static void pageRow(ByteWriter w, Data.Row r) {
		w.writeShort(r.integer("mkt"));
		w.writeShort(r.integer("type"));
		w.writeString(r.str("code"), false);
		w.writeString(r.str("name"), false);
		w.writeInt(Wire.price(r, r.num("prev")));
		w.writeInt(Wire.price(r, r.num("open")));
		w.writeInt(Wire.price(r, r.num("high")));
		w.writeInt(0); // level code
		w.writeInt(Wire.price(r, r.num("low")));
		w.writeInt(Wire.price(r, r.num("last")));
		w.writeInt(Wire.big(r.num("volume")));
		w.writeInt(Wire.big(r.num("amount")));
		w.writeInt(Wire.price(r, Market.change(r)));
		w.writeInt(Wire.dec(Market.changePct(r), 2));
		w.writeInt(0); // group count
		w.writeInt(Wire.dec(Market.amplitude(r), 2));
		w.writeInt(Wire.dec(Market.turnover(r), 2));
		w.writeInt(Wire.dec(Market.volumeRatio(r), 2));
		for (int i = 0; i < 5; i++) {
			w.writeInt(0); // sort keys, flags, orders, levels, counts
		}
		w.writeByte(0); // sort type
		for (int i = 0; i < 3; i++) {
			w.writeInt(0); // extra size, level, id (version >= 1)
		}
	}

	/**
	 * Request (CodeTableCodec.encode): int local update time, short code type. Answer: int update
	 * time, short count, per security short market id, short type, string code, string name, text
	 * pinyin; then short count of deleted codes (none). The update time is the number of
	 * securities of that table, so an app that already holds it gets no rows.
	 */
	static byte[] codeTable(Req req) {
		In in = req.in();
		int localTime = in.readInt();
		int codeType = in.readShort();

		List<Data.Row> rows = new ArrayList<>();
		for (Data.Row r : Data.rows("security")) {
			String kind = r.str("kind");
			boolean wanted;
			if (codeType == FUTURES) {
				wanted = kind.equals("future");
			} else if (codeType == HONG_KONG) {
				wanted = kind.equals("hk");
			} else {
				wanted = kind.equals("stock") || kind.equals("index") || kind.equals("etf");
			}
			if (wanted) {
				rows.add(r);
			}
		}
		int serverTime = rows.size();

		ByteWriter w = new ByteWriter();
		w.writeInt(serverTime);
		if (localTime >= serverTime) {
			w.writeShort(0);
		} else {
			w.writeShort(rows.size());
			for (Data.Row r : rows) {
				w.writeShort(r.integer("mkt"));
				w.writeShort(r.integer("type"));
				w.writeString(r.str("code"), false);
				w.writeString(r.str("name"), false);
				w.writeString(r.str("pinyin"), true);
			}
		}
		w.writeShort(0);
		return w.toByteArray();
	}
}
