// Stand-in for the news server: news menus and lists (NewsSubscriptionPacket 4/3001), an article
// (InfoDetailResponse 3/7042), the message lists of the news tabs (StockListRecord 3/38) and the
// news of a stock on its minute chart (NewsSearchPacket 4/2002, its text NewsDetailRequest 4/2003).
package stubs;

import com.fennovik.common.protocol.io.ByteWriter;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Registers five handlers that read each request body with In and build the answer with ByteWriter
 * from the news, f10 and warningmsg tables of Data. The news list first gathers records as five
 * strings (key, title, flag, source, date) and writes them only afterwards, so the count short can
 * precede them. An F10 key built there ("F10:code:section") comes back to the article handler,
 * which splits it to find that section and, when no section matches, looks the whole key up as a
 * news id. No state is kept between calls. The list, article and message handlers set the answer
 * version on the Req before returning their bytes, and an unknown news id is refused rather than
 * answered empty.
 */
final class NewsStub {
	/** Answer version of the news lists: 3 gives summary, source, date and level per record. */
	static final int LIST_ANSWER_VERSION = 3;
	/** News items under each column of the first level (the app's grouped list reads three). */
	static final int TOP_ITEMS = 3;

	static void register() {
		Handlers.on(4, 3001, NewsStub::newsList);
		Handlers.on(3, 7042, NewsStub::article);
		Handlers.on(3, 38, NewsStub::messages);
		Handlers.on(4, 2002, NewsStub::stockNews);
		Handlers.on(4, 2003, NewsStub::stockNewsText);
	}

	/** Value of a parameter of a menu url such as "NEWS?MENU_ID=要闻&CUSTOMER_LEVEL=0", or null. */
	static String param(String url, String name) {
		int q = url.indexOf('?');
		if (q < 0) {
			return null;
		}
		for (String pair : url.substring(q + 1).split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0 && pair.substring(0, eq).equals(name)) {
				return pair.substring(eq + 1);
			}
		}
		return null;
	}

	/**
	 * Request (NewsSubscriptionCodec.encode): menu id, int page, int page size, keyword, a short sort
	 * type from version 3. The menu id is a menu url ("NEWS?MENU_ID=..", "GGGLZX?..&StockCode=..")
	 * or a bare menu id. Menu "0" (or none) lists the categories of the news table as sub menus,
	 * each followed by its first news; a category lists its news; StockCode lists the news of
	 * those stocks; "F10?..&StockCode=.." (the stock's information page) lists the F10 sections of
	 * that stock, then its news under a head that opens them all.
	 */
	static byte[] newsList(Req req) {
		In in = req.in();
		String menu = in.readString();
		String menuId = menu.indexOf('?') >= 0 ? param(menu, "MENU_ID") : menu;
		String stocks = menu.indexOf('?') >= 0 ? param(menu, "StockCode") : null;

		List<String[]> records = new ArrayList<>(); // key, title, flag, source, date
		if (menu.startsWith("F10?")) {
			for (Data.Row r : Data.where("f10", "code", stocks)) {
				records.add(new String[] { "F10:" + stocks + ":" + r.str("section"), r.str("section"), "0", "", "" });
			}
			List<Data.Row> news = Data.where("news", "code", stocks);
			if (!news.isEmpty()) {
				records.add(new String[] { "GGGLZX?MENU_ID=0&StockCode=" + stocks, "个股资讯", "1", "", "" });
				for (Data.Row r : news) {
					records.add(item(r));
				}
			}
		} else if (stocks != null && !stocks.isEmpty()) {
			Set<String> codes = new LinkedHashSet<>();
			for (String c : stocks.split("[,;|]")) {
				codes.add(c.trim());
			}
			for (Data.Row r : Data.rows("news")) {
				if (codes.contains(r.str("code"))) {
					records.add(item(r));
				}
			}
		} else if (menuId == null || menuId.isEmpty() || menuId.equals("0")) {
			// 首级：每个栏目一行（子栏目，key 为栏目名），其后是该栏目的前三条资讯
			Set<String> categories = new LinkedHashSet<>();
			for (Data.Row r : Data.rows("news")) {
				categories.add(r.str("category"));
			}
			for (String c : categories) {
				records.add(new String[] { c, c, "1", "", "" });
				List<Data.Row> items = Data.where("news", "category", c);
				for (int i = 0; i < items.size() && i < TOP_ITEMS; i++) {
					records.add(item(items.get(i)));
				}
			}
		} else {
			for (Data.Row r : Data.where("news", "category", menuId)) {
				records.add(item(r));
			}
		}

		int v = LIST_ANSWER_VERSION;
		req.answerVersion = v;
		ByteWriter w = new ByteWriter();
		w.writeInt(0);
		w.writeShort(records.size());
		for (String[] rec : records) {
			w.writeString(rec[0], false); // titles[i]: the key
			w.writeString(rec[1], true); // urls[i]: the text shown
			w.writeByte(Integer.parseInt(rec[2])); // flags[i]: 1 sub menu, 0 article
			w.writeString("", true); // summary
			w.writeString(rec[3], true); // source
			w.writeString(rec[4], false); // date
			w.writeShort(rec[2].equals("1") ? 0 : 1); // level: 0 heads a menu row, else a list row
		}
		return w.toByteArray();
	}

	private static String[] item(Data.Row r) {
		return new String[] { r.str("id"), r.str("title"), "0", r.str("source"), r.str("time") };
	}

	/**
	 * Request (NewsTopicCodec.encode): menu id (the article id), int page, int page size, keyword.
	 * Answer (its decode at version 1): int count, title (long text), content (long text), time.
	 */
	static byte[] article(Req req) throws Req.Refused {
		In in = req.in();
		String id = in.readString();
		if (id.startsWith("F10:")) {
			String[] k = id.split(":", 3);
			for (Data.Row f : Data.where("f10", "code", k[1])) {
				if (f.str("section").equals(k[2])) {
					req.answerVersion = 1;
					ByteWriter w = new ByteWriter();
					w.writeInt(1);
					w.writeString(f.str("section"), true);
					w.writeString(f.str("text"), true);
					w.writeString("", false);
					return w.toByteArray();
				}
			}
		}
		Data.Row r = Data.find("news", "id", id);
		if (r == null) {
			throw new Req.Refused("资讯不存在");
		}
		req.answerVersion = 1;
		ByteWriter w = new ByteWriter();
		w.writeInt(1);
		w.writeString(r.str("title"), true);
		w.writeString(r.str("text"), true);
		w.writeString(r.str("time"), false);
		return w.toByteArray();
	}

	/**
	 * Request (StockListRecordCodec.encode): code, name, title, int count, byte status, short width,
	 * short height; the message list filled by RequestSender2.sendSimpleRequest carries the query
	 * type (1 stock warnings, 2 my news, 3 notices) in count and the login name in title (the
	 * warnings are the user's own). Answer (its decode at sub version 1):
	 * short count, per message int id, label (the time), name and title (long texts), short level,
	 * owner, note (long text: a warning's stock code, which page 5200 looks its row's stock up by); then
	 * short weight.
	 */
	static byte[] messages(Req req) {
		In in = req.in();
		in.readString();
		in.readString();
		String account = in.readString();
		int queryType = in.readInt();

		List<Data.Row> rows = new ArrayList<>();
		if (queryType == 1) {
			rows.addAll(Data.where("warningmsg", "account", account));
		} else if (queryType == 2) {
			rows.addAll(Data.rows("news"));
		} else if (queryType == 3) {
			rows.addAll(Data.where("news", "category", "公告"));
		}

		req.answerVersion = 1;
		ByteWriter w = new ByteWriter();
		w.writeShort(rows.size());
		for (Data.Row r : rows) {
			boolean warning = queryType == 1;
			w.writeInt(warning ? 0 : r.integer("id"));
			w.writeString(r.str("time"), false);
			w.writeString(r.str("code"), true);
			w.writeString(r.str(warning ? "text" : "title"), true);
			w.writeShort(queryType);
			w.writeString(r.str("code"), false);
			w.writeString(r.str(warning ? "code" : "source"), true);
		}
		w.writeShort(0);
		return w.toByteArray();
	}

	/**
	 * The stock's news of a time window (NewsSearchCodec.encode): menu id, customer level, start and
	 * end time "yyyyMMddHHmm", keyword (the stock code). Answer: short count, per news its title and
	 * source (strings) and its id (long text), which the app sends back for the text.
	 */
	static byte[] stockNews(Req req) {
		In in = req.in();
		in.readString();
		in.readString();
		String start = in.readString();
		String end = in.readString();
		List<Data.Row> rows = new ArrayList<>();
		for (Data.Row r : Data.where("news", "code", in.readString())) {
			String time = r.str("time").replace(" ", "");
			if (time.compareTo(start) >= 0 && time.compareTo(end) <= 0) {
				rows.add(r);
			}
		}
		ByteWriter w = new ByteWriter();
		w.writeShort(rows.size());
		for (Data.Row r : rows) {
			w.writeString(r.str("title"), false);
			w.writeString(r.str("source"), false);
			w.writeString(r.str("id"), true);
		}
		return w.toByteArray();
	}

	/** Request (NewsDetailCodec.encode): the stock code, the news id. Answer: the news text (long text). */
	static byte[] stockNewsText(Req req) throws Req.Refused {
		In in = req.in();
		in.readString();
		Data.Row r = Data.find("news", "id", in.readString());
		if (r == null) {
			throw new Req.Refused("资讯不存在");
		}
		ByteWriter w = new ByteWriter();
		w.writeString(r.str("text"), true);
		return w.toByteArray();
	}
}
