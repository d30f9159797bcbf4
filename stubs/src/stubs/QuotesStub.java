// Stand-in for the quote server's answers to the quote part's requests that MarketStub does not
// cover: the code table of the search keyboard (CodeTableResponse 1/16) and the quote pages
// (StockPageData 1/7039: market lists, sectors and rankings), the futures list (IndexQuotePacket
// 1/7032), the bonds list (SectorInfoPacket 1/7036), the price warning list (ConditionData
// 2/7091) and the warnings added on page 5300 (BatchRecord 3/35), the watchlist upload/download (ServerDetailMessage 4/7003) and the sector groups
// (SymbolListPacket 1/13).
package stubs;

import com.fennovik.common.protocol.io.ByteWriter;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers eight quote handlers that decode each body with In, pick rows from Data's security,
 * sector, bond and warning tables, and encode the answer with ByteWriter, mostly through Wire's
 * price and decimal scaling. The lists share one path: select or kinds filters the rows, then a
 * nonzero sort code with order 0 or 1 sorts them, by sortKey and Market.sortValue for function 32,
 * the futures and the bonds, and by rankValue for the rankings. First and count then cut a page,
 * clamped so that a first beyond the end gives an empty page. Warnings live in BOOK, seeded per
 * account from the table on first use; their ids are 1-based positions, so deleting id 2 of three
 * turns the old id 3 into 2. WATCHLISTS keeps the last upload of each user in memory. The code
 * table's update time is its row count: with 50 rows, an app that sends 50 or more gets no rows.
 */
final class QuotesStub {
	/** Code types the app asks for: 31 futures, 32 Hong Kong; any other the Shanghai/Shenzhen table. */
	static final int FUTURES = 31;
	static final int HONG_KONG = 32;

	static void register() {
		Handlers.on(1, 16, QuotesStub::codeTable);
		Handlers.on(1, 7039, QuotesStub::stockPage);
		Handlers.on(2, 7091, QuotesStub::warnings);
		Handlers.on(3, 35, QuotesStub::addWarnings);
		Handlers.on(1, 7032, QuotesStub::futures);
		Handlers.on(1, 7036, QuotesStub::bonds);
		Handlers.on(4, 7003, QuotesStub::watchlistSync);
		Handlers.on(1, 13, QuotesStub::sectorGroups);
	}

	/**
	 * Request (GroupRecordCodec.encode): business code, sub type, account (texts), int first,
	 * int count, five condition texts. Answer (version 2, GPYJActivity's): short count, per warning
	 * int id, int type, code, name, market, value, direction (texts), short channel (1 program,
	 * 2 SMS), text time, from the table "warning".
	 */
	static byte[] warnings(Req req) {
		In in = req.in();
		in.readString();
		in.readString();
		String account = in.readString();
		int first = Math.max(0, in.readInt());
		int count = in.readInt();
		List<Data.Row> rows = book(account);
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
			w.writeShort(r.integer("channel"));
			w.writeString(r.str("time"), true);
		}
		return w.toByteArray();
	}

	/**
	 * The warnings of each account, in the columns of the table "warning": those of the table, then
	 * those added on page 5300.
	 */
	static final java.util.Map<String, List<Data.Row>> BOOK = new java.util.concurrent.ConcurrentHashMap<>();

	static List<Data.Row> book(String account) {
		return BOOK.computeIfAbsent(account, a -> new java.util.concurrent.CopyOnWriteArrayList<>(Data.where("warning", "account", a)));
	}

	/**
	 * Request (BatchRecordCodec.encode at version 1): business code, sub type, account, short
	 * count, per condition int warning id (0 for a new one), short operator, int field (8201
	 * price, 8202 change, 8207 limit), code, value, direction, two unused texts, short
	 * notification (1 program). Answer: short count, per warning int id, short notification, its
	 * time (long text). The warning is kept under the login account, the one the list of page
	 * 5301 asks by. Operator 1 adds a warning (page 5300); 2 changes and 0 deletes the warning of
	 * that id (its place in the list, page 5301).
	 */
	static byte[] addWarnings(Req req) {
		In in = req.in();
		in.readString();
		in.readString();
		String account = in.readString();
		int count = in.readShort();
		String time = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date());
		String[] head = { "account", "code", "type", "value", "direction", "channel", "time" };
		ByteWriter w = new ByteWriter();
		w.writeShort(count);
		List<Data.Row> book = book(account);
		for (int i = 0; i < count; i++) {
			int id = in.readInt();
			int operator = in.readShort();
			String field = String.valueOf(in.readInt());
			String code = in.readString();
			String value = in.readString();
			String direction = in.readString();
			in.readString();
			in.readString();
			String channel = String.valueOf(in.readShort());
			Data.Row row = new Data.Row(head, new String[] { account, code, field, value, direction, channel, time });
			if (operator == 1) {
				book.add(row);
				id = book.size();
			} else if (id > 0 && id <= book.size() && operator == 2) {
				book.set(id - 1, row);
			} else if (id > 0 && id <= book.size() && operator == 0) {
				book.remove(id - 1);
			}
			w.writeInt(id);
			w.writeShort(Integer.parseInt(channel));
			w.writeString(time, true);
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
	 * 3 on. Answer (version 1, or 3 when the text was sent): short count, a row a security (two
	 * shorts, code, name, 19 ints, one byte, 3 ints; version 3: 2 ints and a text more).
	 */
	static byte[] stockPage(Req req) throws Req.Refused {
		In in = req.in();
		int function = in.readInt();
		int sub = in.readInt();
		int sortField = in.readByte();
		int order = in.readByte();
		int first = Math.max(0, in.readInt());
		int count = in.readInt();
		// the parameter text is on the wire from version 3 on: then the rows carry version 3's fields
		boolean v3 = in.remaining() > 0;
		String params = v3 ? in.readString() : "";

		List<Data.Row> rows = select(function, sub, params);
		if (sortField != 0 && (order == 0 || order == 1)) {
			String key = sortKey(sortField);
			java.util.Comparator<Data.Row> c = function == QUOTE_LISTS
					? java.util.Comparator.comparingDouble(r -> Market.sortValue(r, key))
					: java.util.Comparator.comparingDouble(r -> rankValue(r, sortField));
			rows.sort(order == 1 ? c.reversed() : c);
		}
		List<Data.Row> page = rows.subList(Math.min(first, rows.size()), Math.min(first + Math.max(count, 0), rows.size()));

		ByteWriter w = new ByteWriter();
		w.writeShort(page.size());
		for (Data.Row r : page) {
			pageRow(w, r);
			if (v3) {
				w.writeInt(0); // extra price, extra volume, extra text (versions 2 and 3)
				w.writeInt(0);
				w.writeString("", true);
			}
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
				for (Data.Row s : Data.where("sector", "group", params)) {
					out.add(sectorRow(s, sectors.get(s.str("code"))));
				}
				if (!out.isEmpty()) {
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

	static final String[] SECURITY_COLUMNS = { "code", "name", "market", "mkt", "type", "kind", "prev", "open", "high",
			"low", "last", "volume", "amount", "shares" };

	/**
	 * A sector as one row of a list (the second-level sector list of page 501): its code, name and
	 * type (the sub-function that lists its members), prices as the sum of its members' prices (a
	 * price-weighted index), volume and amount as their sums.
	 */
	static Data.Row sectorRow(Data.Row sector, List<Data.Row> members) {
		String[] sums = { "prev", "open", "high", "low", "last", "volume", "amount" };
		String[] cells = new String[SECURITY_COLUMNS.length];
		cells[0] = sector.str("code");
		cells[1] = sector.str("name");
		cells[2] = "";
		cells[3] = "0";
		cells[4] = String.valueOf(SECTOR_LIST);
		cells[5] = "sector";
		for (int i = 0; i < sums.length; i++) {
			double sum = 0;
			for (Data.Row m : members) {
				sum += m.num(sums[i]);
			}
			cells[6 + i] = String.valueOf(sum);
		}
		cells[13] = "0";
		return new Data.Row(SECURITY_COLUMNS, cells);
	}

	/**
	 * Sector groups (SymbolListPacket 1/13, SymbolListCodec, "q_data_bk"): request int market, int
	 * category, byte flag. Answer: short count, per group short type, short order, code (the
	 * group, sent back by page 501), text name; from the column "group" of table "sector".
	 */
	static byte[] sectorGroups(Req req) {
		java.util.Set<String> groups = new java.util.LinkedHashSet<>();
		for (Data.Row s : Data.rows("sector")) {
			groups.add(s.str("group"));
		}
		ByteWriter w = new ByteWriter();
		w.writeShort(groups.size());
		int order = 0;
		for (String g : groups) {
			w.writeShort(SECTOR_LIST);
			w.writeShort(order++);
			w.writeString(g, false);
			w.writeString(g, true);
		}
		return w.toByteArray();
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

	/**
	 * The rows from first, at most count, after sorting them by the list's sort code (order 0
	 * rising, 1 falling; sort code 0 keeps the rows' order).
	 */
	static List<Data.Row> page(List<Data.Row> rows, int sortField, int order, int first, int count) {
		if (sortField != 0 && (order == 0 || order == 1)) {
			String key = sortKey(sortField);
			java.util.Comparator<Data.Row> c = java.util.Comparator.comparingDouble(r -> Market.sortValue(r, key));
			rows.sort(order == 1 ? c.reversed() : c);
		}
		return rows.subList(Math.min(first, rows.size()), Math.min(first + Math.max(count, 0), rows.size()));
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

	/**
	 * Futures list (IndexQuotePacket 1/7032, IndexQuoteCodec). Request: int market, int type, byte
	 * sort field (0 none), byte order (1 descending), int first row, int row count. Answer: short
	 * count, per contract short market, short type, code, name, 22 ints (open, settlement, high,
	 * low, last, previous close, volume, amount, turnover, four counts, sell and buy volume, limit
	 * up and down, open interest, position change, change, change %, ratio), a status byte and four
	 * ints.
	 */
	static byte[] futures(Req req) {
		In in = req.in();
		int market = in.readInt();
		int type = in.readInt();
		int sortField = in.readByte();
		int order = in.readByte();
		int first = Math.max(0, in.readInt());
		int count = in.readInt();
		List<Data.Row> rows = new ArrayList<>();
		for (Data.Row r : kinds("future", null, type)) {
			if (r.integer("mkt") == market) rows.add(r);
		}
		List<Data.Row> page = page(rows, sortField, order, first, count);

		ByteWriter w = new ByteWriter();
		w.writeShort(page.size());
		for (Data.Row r : page) {
			w.writeShort(r.integer("mkt"));
			w.writeShort(r.integer("type"));
			w.writeString(r.str("code"), false);
			w.writeString(r.str("name"), false);
			w.writeInt(Wire.price(r, r.num("open")));
			w.writeInt(Wire.price(r, r.num("prev"))); // settlement: the previous close
			w.writeInt(Wire.price(r, r.num("high")));
			w.writeInt(Wire.price(r, r.num("low")));
			w.writeInt(Wire.price(r, r.num("last")));
			w.writeInt(Wire.price(r, r.num("prev")));
			w.writeInt(Wire.big(r.num("volume")));
			w.writeInt(Wire.big(r.num("amount")));
			w.writeInt(Wire.dec(Market.turnover(r), 2));
			for (int i = 0; i < 4; i++) {
				w.writeInt(0); // counts
			}
			w.writeInt(Wire.big(Market.innerVolume(r))); // sold
			w.writeInt(Wire.big(Market.outerVolume(r))); // bought
			w.writeInt(Wire.price(r, Market.limit(r, true)));
			w.writeInt(Wire.price(r, Market.limit(r, false)));
			w.writeInt(0); // open interest and position change: not in the data
			w.writeInt(0);
			w.writeInt(Wire.price(r, Market.change(r)));
			w.writeInt(Wire.dec(Market.changePct(r), 2));
			w.writeInt(Wire.dec(Market.volumeRatio(r), 2));
			w.writeByte(0); // trading
			for (int i = 0; i < 4; i++) {
				w.writeInt(0);
			}
		}
		return w.toByteArray();
	}

	/** Sector code of the bonds list (HQZZZQListActivity). */
	static final int BONDS = 108;

	/**
	 * Sector list (SectorInfoPacket 1/7036, SectorInfoCodec): request int sector, int (unused),
	 * byte sort field, byte order, int first row, int row count. Answer: short kind, short count,
	 * per row short market, short type, code, name and the texts member count, change %, average,
	 * change, leader code, leader name, volume, amount, turnover. Only the bonds (table "bond").
	 */
	static byte[] bonds(Req req) throws Req.Refused {
		In in = req.in();
		int sector = in.readInt();
		in.readInt();
		int sortField = in.readByte();
		int order = in.readByte();
		int first = Math.max(0, in.readInt());
		int count = in.readInt();
		if (sector != BONDS) throw new Req.Refused("板块不存在");
		List<Data.Row> rows = new ArrayList<>(Data.rows("bond"));
		List<Data.Row> page = page(rows, sortField, order, first, count);

		ByteWriter w = new ByteWriter();
		w.writeShort(0);
		w.writeShort(page.size());
		for (Data.Row r : page) {
			w.writeShort(r.integer("mkt"));
			w.writeShort(r.integer("type"));
			w.writeString(r.str("code"), false);
			w.writeString(r.str("name"), false);
			w.writeString("", false); // member count: none for a bond
			w.writeString(String.format("%.2f%%", Market.changePct(r)), false);
			w.writeString(String.format("%.2f", Market.average(r)), false);
			w.writeString(String.format("%.2f", Market.change(r)), false);
			w.writeString("", false); // leader code and name: none for a bond
			w.writeString("", false);
			w.writeString(r.str("volume"), false);
			w.writeString(r.str("amount"), false);
			w.writeString(String.format("%.2f%%", Market.turnover(r)), false);
		}
		return w.toByteArray();
	}

	/** Watchlists uploaded, by user id (in memory, like Accounts). */
	static final java.util.Map<String, String> WATCHLISTS = new java.util.HashMap<>();

	/**
	 * Watchlist upload and download (ServerDetailMessage 4/7003 "hq_zx_tb", ServerDetailMessageCodec):
	 * request user id, sort type, direction ("1" upload, "0" download), config key, codes, an empty
	 * text. Answer: long text (the codes on download), text (the message: "ok" after an upload),
	 * text (empty).
	 */
	static byte[] watchlistSync(Req req) throws Req.Refused {
		In in = req.in();
		String user = in.readString();
		in.readString();
		String direction = in.readString();
		in.readString();
		String codes = in.readString();
		String list = "";
		String message;
		if ("1".equals(direction)) {
			WATCHLISTS.put(user, codes);
			message = "ok";
		} else {
			list = WATCHLISTS.getOrDefault(user, "");
			message = list.isEmpty() ? "服务器上没有自选股" : "";
		}
		ByteWriter w = new ByteWriter();
		w.writeString(list, true);
		w.writeString(message, false);
		w.writeString("", false);
		return w.toByteArray();
	}

	/** The rankings' sort fields: 7 amount, 9 amplitude, 12 委比, 13 量比, 14 5-minute speed, else change %. */
	static double rankValue(Data.Row r, int field) {
		switch (field) {
		case 7: return r.num("amount");
		case 9: return Market.amplitude(r);
		case 12: return orderRatio(r);
		case 13: return Market.volumeRatio(r);
		case 14: return speed(r);
		default: return Market.changePct(r);
		}
	}

	/** 委比 in %: (bid volume - ask volume) / (bid + ask) over the five levels. */
	static double orderRatio(Data.Row r) {
		long bid = 0, ask = 0;
		for (int i = 1; i <= 5; i++) {
			bid += Market.levelVolume(r, true, i);
			ask += Market.levelVolume(r, false, i);
		}
		return bid + ask == 0 ? 0 : (bid - ask) * 100.0 / (bid + ask);
	}

	/** Change in % over the last five minutes of the minute rows (0 without them). */
	static double speed(Data.Row r) {
		List<Data.Row> m = Market.minutes(r.str("code"));
		if (m.isEmpty()) return 0;
		Data.Row last = m.get(m.size() - 1);
		int t = last.integer("time");
		int minutes = t / 100 * 60 + t % 100 - 5;
		int before = minutes / 60 * 100 + minutes % 60;
		double base = m.get(0).num("price");
		for (Data.Row x : m) {
			if (x.integer("time") <= before) base = x.num("price");
		}
		return base == 0 ? 0 : (last.num("price") - base) * 100 / base;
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
		w.writeInt(Wire.big(r.num("volume") / 100)); // lots
		w.writeInt(Wire.big(r.num("amount")));
		w.writeInt(Wire.price(r, Market.change(r)));
		w.writeInt(Wire.dec(Market.changePct(r), 2));
		w.writeInt(0); // group count
		w.writeInt(Wire.dec(Market.amplitude(r), 2));
		w.writeInt(Wire.dec(Market.turnover(r), 2));
		w.writeInt(Wire.dec(Market.volumeRatio(r), 2));
		w.writeInt(Wire.price(r, Market.level(r, true, 1))); // bid
		w.writeInt(Wire.price(r, Market.level(r, false, 1))); // ask
		w.writeInt(Wire.dec(orderRatio(r), 2)); // 委比
		w.writeInt(0); // not in the data
		w.writeInt(Wire.dec(speed(r), 2)); // 5-minute speed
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
