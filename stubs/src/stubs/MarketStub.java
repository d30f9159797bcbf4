// Stand-in for the quote server's answers to the quote list (the app's AuthRequestInfo packet,
// BlockTradeCodec: watchlist, index bar, browse history) and the stock detail ("hq_fszh", the
// app's RequestInfo packet, StockInfoCodec: quote, minute points, five levels, ticks), a futures
// contract's detail (TradeConfig, TradeConfigCodec) and the K-line (ChartDataPacket, ChartDataCodec).
package stubs;

import com.fennovik.common.packet.AuthRequestInfo;
import com.fennovik.common.packet.RequestInfo;
import com.fennovik.common.packet.TradeConfig;
import com.fennovik.common.protocol.io.ByteWriter;
import com.fennovik.common.protocol.packet.ChartDataPacket;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class MarketStub {
	static void register() {
		Handlers.on(new AuthRequestInfo(""), MarketStub::quoteList);
		Handlers.on(new RequestInfo("", 2), MarketStub::stockDetail);
		Handlers.on(new ChartDataPacket("", 0), MarketStub::kline);
		Handlers.on(new TradeConfig(""), MarketStub::futuresDetail);
	}

	/**
	 * K-line (ChartDataCodec). Request: short market, string code, short start, short period (the
	 * app's KLine index: 0 day, 1 week, 2 month, 3..6 5/15/30/60 minutes, or the chart's line style
	 * codes 513..519 for the same), short count. Answer: int
	 * flag, short count, then per bar date (yyyyMMdd, HHmm for minute bars), open, high, low, close,
	 * volume (lots), oldest first; start counts back from the newest bar.
	 */
	static byte[] kline(Req req) throws Req.Refused {
		In in = req.in();
		int market = in.readShort();
		String code = in.readString().trim();
		int start = in.readShort();
		int period = in.readShort();
		int count = in.readShort();
		if (period >= 256) {
			period = (period & 0xff) - 1; // the chart's line style codes: 513 day .. 519 sixty minutes
		}
		Data.Row r = Market.security(code, String.valueOf(market));
		if (r == null) {
			throw new Req.Refused("证券代码不存在");
		}
		List<double[]> bars = Market.bars(r.str("code"), period);
		int end = Math.max(0, bars.size() - Math.max(start, 0));
		int from = Math.max(0, end - Math.max(count, 0));
		ByteWriter w = new ByteWriter();
		w.writeInt(0);
		w.writeShort(end - from);
		for (double[] b : bars.subList(from, end)) {
			w.writeInt((int) b[0]);
			for (int i = 1; i <= 4; i++) {
				w.writeInt(Wire.price(r, b[i]));
			}
			w.writeInt(Wire.dec(b[5] / 100, 0));
		}
		return w.toByteArray();
	}

	/**
	 * Request: short count, string codes ("999999,399001," ...), byte sort field (the lists' sort
	 * codes, see {@link QuotesStub#sortKey}), byte order (1 descending, 0 ascending, else none),
	 * int, string. Answer (version 0): short count, then a row a security.
	 */
	static byte[] quoteList(Req req) {
		In in = req.in();
		in.readShort();
		String codes = in.readString();
		int sortField = in.readByte();
		int order = in.readByte();

		List<Data.Row> rows = new ArrayList<>();
		for (String code : codes.split(",")) {
			Data.Row r = Market.security(code.trim());
			if (r != null) {
				rows.add(r);
			}
		}
		if (sortField > 0 && (order == 0 || order == 1)) {
			String key = QuotesStub.sortKey(sortField);
			Comparator<Data.Row> c = "code".equals(key) ? Comparator.comparing(r -> r.str("code"))
					: Comparator.comparingDouble(r -> Market.sortValue(r, key));
			rows.sort(order == 1 ? c.reversed() : c);
		}

		ByteWriter w = new ByteWriter();
		w.writeShort(rows.size());
		int no = 0;
		for (Data.Row r : rows) {
			quoteRow(w, r, ++no);
		}
		return w.toByteArray();
	}

	/**
	 * One row of BlockTradeCodec: two shorts (positions 0, 1), code (2), name (3), 39 ints
	 * (positions 4..42), one status byte (43). The screens read the ints by position, with the
	 * app's quote column codes: 4 and 5 previous close, 6 open, 7 high, 8 low, 9 latest, 10 volume
	 * (lots), 11 amount, 12 turnover %, 13 PE, 14 bid, 15 ask, 16 average, 17 rise speed, 18
	 * amplitude %, 19 change, 20 change %, 21 / 22 limit up / down, 23 outer and 24 inner volume,
	 * 28 amount, 36 change, 37 change %, 38..41 an index's stocks up / down / flat / all,
	 * 42 row number. All packed decimals.
	 */
	static void quoteRow(ByteWriter w, Data.Row r, int no) {
		w.writeShort(r.integer("mkt"));
		w.writeShort(r.integer("type"));
		w.writeString(r.str("code"), false);
		w.writeString(r.str("name"), false);
		int[] v = new int[43];
		v[4] = Wire.price(r, r.num("prev"));
		v[5] = v[4];
		v[6] = Wire.price(r, r.num("open"));
		v[7] = Wire.price(r, r.num("high"));
		v[8] = Wire.price(r, r.num("low"));
		v[9] = Wire.price(r, r.num("last"));
		v[10] = Wire.dec(r.num("volume") / 100, 0);
		v[11] = Wire.big(r.num("amount"));
		v[12] = Wire.dec(Market.turnover(r), 2);
		v[13] = Wire.dec(r.num("pe"), 2);
		v[14] = Wire.price(r, Market.level(r, true, 1));
		v[15] = Wire.price(r, Market.level(r, false, 1));
		v[16] = Wire.price(r, Market.average(r));
		v[18] = Wire.dec(Market.amplitude(r), 2);
		v[19] = Wire.price(r, Market.change(r));
		v[20] = Wire.dec(Market.changePct(r), 2);
		v[21] = Wire.price(r, Market.limit(r, true));
		v[22] = Wire.price(r, Market.limit(r, false));
		v[23] = Wire.dec(Market.outerVolume(r) / 100, 0);
		v[24] = Wire.dec(Market.innerVolume(r) / 100, 0);
		v[28] = v[11];
		v[36] = v[19];
		v[37] = v[20];
		int[] b = breadth(r);
		for (int k = 0; k < 4; k++) {
			v[38 + k] = Wire.dec(b[k], 0);
		}
		v[42] = Wire.dec(no, 0);
		for (int k = 4; k <= 42; k++) {
			w.writeInt(v[k]);
		}
		w.writeByte(0); // status: trading
	}

	/** For an index: its market's stocks up, down, flat and all (computed); zeros otherwise. */
	private static int[] breadth(Data.Row r) {
		int[] b = new int[4];
		if (!"index".equals(r.str("kind"))) {
			return b;
		}
		for (Data.Row s : Data.where("security", "market", r.str("market"))) {
			if ("stock".equals(s.str("kind"))) {
				double c = Market.change(s);
				b[c > 0 ? 0 : c < 0 ? 1 : 2]++;
				b[3]++;
			}
		}
		return b;
	}

	/**
	 * Head of a security's detail: short market, short type, code, name (longName: int-length
	 * text), open, short status, high, low, latest, volume (lots), change, amount, average,
	 * previous close, limit up and down, outer and inner volume (lots).
	 */
	private static void detailHead(ByteWriter w, Data.Row r, boolean longName) {
		w.writeShort(r.integer("mkt"));
		w.writeShort(r.integer("type"));
		w.writeString(r.str("code"), false);
		w.writeString(r.str("name"), longName);
		w.writeInt(Wire.price(r, r.num("open")));
		w.writeShort(0); // trading
		w.writeInt(Wire.price(r, r.num("high")));
		w.writeInt(Wire.price(r, r.num("low")));
		w.writeInt(Wire.price(r, r.num("last")));
		w.writeInt(Wire.dec(r.num("volume") / 100, 0));
		w.writeInt(Wire.price(r, Market.change(r)));
		w.writeInt(Wire.big(r.num("amount")));
		w.writeInt(Wire.price(r, Market.average(r)));
		w.writeInt(Wire.price(r, r.num("prev")));
		w.writeInt(Wire.price(r, Market.limit(r, true)));
		w.writeInt(Wire.price(r, Market.limit(r, false)));
		w.writeInt(Wire.dec(Market.outerVolume(r) / 100, 0));
		w.writeInt(Wire.dec(Market.innerVolume(r) / 100, 0));
	}

	/**
	 * A futures contract's detail ("hq_qhfszh", the app's TradeConfig packet, TradeConfigCodec).
	 * Request: int kind, code (9 bytes), int market, byte flag, int. Answer: the detail head, eleven
	 * ints more (0), an empty memo, a flag byte and four sections: the minute points, none, the
	 * ticks (time, 'B' or 'S', price, volume, open interest, kind: 0 多开仓, 1 空开仓, 3 多平仓,
	 * 4 空平仓, 6 多换仓, 7 空换仓), none.
	 */
	static byte[] futuresDetail(Req req) throws Req.Refused {
		In in = req.in();
		in.readInt();
		Data.Row r = Market.security(in.readFixed(9).trim());
		if (r == null) {
			throw new Req.Refused("证券代码不存在");
		}
		ByteWriter w = new ByteWriter();
		detailHead(w, r, false);
		for (int i = 0; i < 11; i++) {
			w.writeInt(0);
		}
		w.writeString("", true);
		w.writeByte(0);
		List<Data.Row> minutes = Market.minutes(r.str("code"));
		minutePoints(w, r, minutes);
		w.writeShort(0);
		w.writeShort(minutes.size());
		double prevPrice = r.num("prev");
		double prevOi = 0;
		for (Data.Row m : minutes) {
			boolean buy = m.num("price") >= prevPrice;
			double oi = m.num("oi");
			w.writeInt(m.integer("time"));
			w.writeByte(buy ? 'B' : 'S');
			w.writeInt(Wire.price(r, m.num("price")));
			w.writeInt(m.integer("volume"));
			w.writeInt((int) oi);
			w.writeByte(oi > prevOi ? (buy ? 0 : 1) : oi < prevOi ? (buy ? 4 : 3) : (buy ? 6 : 7));
			prevPrice = m.num("price");
			prevOi = oi;
		}
		w.writeShort(0);
		return w.toByteArray();
	}

	/** Minute points: count, then time, price, change % against the previous close, volume (lots; a future's as given). */
	private static void minutePoints(ByteWriter w, Data.Row r, List<Data.Row> minutes) {
		w.writeShort(minutes.size());
		for (Data.Row m : minutes) {
			w.writeInt(m.integer("time"));
			w.writeInt(Wire.price(r, m.num("price")));
			w.writeInt(Wire.dec((m.num("price") - r.num("prev")) * 100 / r.num("prev"), 2));
			w.writeInt(Wire.dec(m.num("volume") / ("future".equals(r.str("kind")) ? 1 : 100), 0));
		}
	}

	/**
	 * Request: short protocol, code (9 bytes), int, int, int. Answer: the StockInfoCodec layout
	 * (request version 2 or 3: eight ints at the end).
	 */
	static byte[] stockDetail(Req req) throws Req.Refused {
		In in = req.in();
		in.readShort();
		String code = in.readFixed(9).trim();
		Data.Row r = Market.security(code);
		if (r == null) {
			throw new Req.Refused("证券代码不存在");
		}
		double last = r.num("last");
		ByteWriter w = new ByteWriter();
		detailHead(w, r, true);
		w.writeShort(2); // data type: values below are numbers
		w.writeShort(0);
		w.writeString(String.format("%.2f%%", Market.turnover(r)), false);
		w.writeString(String.format("%.2f亿", r.num("shares") * last / 1e8), true);
		w.writeInt(Wire.dec(Market.changePct(r), 2));
		w.writeInt(Wire.dec(Market.amplitude(r), 2));
		w.writeInt(Wire.dec(Market.volumeRatio(r), 2));
		w.writeInt(Wire.dec(Market.turnover(r), 2));
		w.writeInt(Wire.big(r.num("shares") * last));
		w.writeInt(Wire.big(r.num("shares") * last));
		w.writeInt(Wire.dec(r.num("pe"), 2));
		w.writeInt(0);
		w.writeString(String.format("%.2f亿", r.num("shares") * last / 1e8), false);
		w.writeByte(0);

		List<Data.Row> minutes = Market.minutes(r.str("code"));
		minutePoints(w, r, minutes);

		// five levels: bids then asks
		w.writeShort(10);
		String[] nums = { "一", "二", "三", "四", "五" };
		for (int side = 0; side < 2; side++) {
			boolean buy = side == 0;
			for (int level = 1; level <= 5; level++) {
				w.writeString((buy ? "买" : "卖") + nums[level - 1], false);
				w.writeString("", true);
				w.writeInt(Wire.price(r, Market.level(r, buy, level)));
				w.writeInt(Wire.dec(Market.levelVolume(r, buy, level), 0));
				w.writeInt(side);
			}
		}

		// ticks: one a minute point, a buy when the price did not fall
		w.writeShort(minutes.size());
		double prevPrice = r.num("prev");
		for (Data.Row m : minutes) {
			double p = m.num("price");
			w.writeInt(m.integer("time"));
			w.writeByte(p >= prevPrice ? 'B' : 'S');
			w.writeInt(Wire.price(r, p));
			w.writeInt(Wire.dec(m.num("volume") / 100, 0));
			prevPrice = p;
		}

		w.writeShort(0); // fourth list: none

		double[] range = Market.range(r);
		double shares = r.num("shares");
		double pe = r.num("pe");
		w.writeInt(Wire.big(shares));
		w.writeInt(Wire.big(shares));
		w.writeInt(Wire.dec(pe == 0 ? 0 : last / pe, 3));
		w.writeInt(0);
		w.writeInt(Wire.dec(pe, 2));
		w.writeInt(0);
		w.writeInt(Wire.price(r, range[0]));
		w.writeInt(Wire.price(r, range[1]));
		w.writeInt(0);
		for (int i = 0; i < 8; i++) {
			w.writeInt(0);
		}
		return w.toByteArray();
	}
}
