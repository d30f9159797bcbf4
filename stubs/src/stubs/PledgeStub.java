// Stand-in for the trade server's answers to the pledge repo (约定购回) queries: the contract lists
// of pages 1123, 1128, 1130 and 1132 (ContractData, answered through TradeStub.todayOrders, which
// owns that request type) and the pledge information of page 1126 (BalanceResponse, through
// TradeStub.transfers), computed from the table pledgecontract of the data file.
package stubs;

import com.fennovik.common.protocol.io.ByteWriter;

import java.util.ArrayList;
import java.util.List;

final class PledgeStub {

	static void register() {
		// both request types are TradeStub's; it hands the pledge ones over (isContractList, isPledgeInfo)
	}

	private static final String[] STATES = { "待购回", "延期购回", "已购回", "", "", "违约处置" };

	/** The strings at the head of a request body, as many as it holds up to n. */
	private static String[] head(Req req, int n) {
		In in = req.in();
		String[] s = new String[n];
		for (int i = 0; i < n; i++) {
			s[i] = in.remaining() >= 2 ? in.readString() : "";
		}
		return s;
	}

	private static boolean isDate(String s) {
		return s.matches("\\d{8}");
	}

	/**
	 * A pledge contract list (ContractData, SecurityMarketCodec.encode): "Z", account, password,
	 * three blanks, branch flag, start date, end date and the contract state asked for (0
	 * awaiting repurchase, 1 extended, 2 repurchased, 5 default disposal), then the later
	 * version's fields.
	 */
	static boolean isContractList(Req req) {
		String[] s = head(req, 10);
		return isDate(s[7]) && isDate(s[8]) && s[9].matches("[0125]");
	}

	/**
	 * The pledge information query (BalanceResponse, CodeTableCodec.encode): "Z", account,
	 * password, branch flag twice, start and end date (both blank from page 1125, which lists
	 * every contract).
	 */
	static boolean isPledgeInfo(Req req) {
		String[] s = head(req, 7);
		return s[3].equals(s[4]) && (s[5].isEmpty() || isDate(s[5])) && (s[6].isEmpty() || isDate(s[6]));
	}

	/** The account's contracts of state (null: any) whose initial sale lies in the dates (blank: open). */
	private static List<Data.Row> contracts(Accounts.Account a, String start, String end, String state) {
		List<Data.Row> rows = new ArrayList<>();
		for (Data.Row c : Data.where("pledgecontract", "account", a.id)) {
			String date = c.str("date");
			if (date.compareTo(start) >= 0 && (end.isEmpty() || date.compareTo(end) <= 0) && (state == null || c.str("state").equals(state))) {
				rows.add(c);
			}
		}
		return rows;
	}

	/** Amount due at repurchase: the sale amount with the yearly rate for the term. */
	private static double due(Data.Row c) {
		return c.num("price") * c.longValue("qty") * (1 + c.num("rate") / 100 * c.integer("days") / 365);
	}

	private static String repurchaseDate(Data.Row c) {
		java.time.format.DateTimeFormatter day = java.time.format.DateTimeFormatter.ofPattern("yyyyMMdd");
		return java.time.LocalDate.parse(c.str("date"), day).plusDays(c.integer("days")).format(day);
	}

	/**
	 * Answer (SecurityMarketCodec.decode, version 0) in the layout of TradeStub.todayOrders, whose
	 * titles the pages show: per contract the sale date, code, name, market flag, sale price,
	 * quantity, quantity repurchased, state, contract no, direction code S, "约定购回", holder
	 * account, repurchase date, repurchase price and the amount due.
	 */
	static byte[] contractList(Req req) throws Req.Refused {
		String[] s = head(req, 10);
		Accounts.Account a = Accounts.login(s[1], s[2]);
		List<Data.Row> rows = contracts(a, s[7], s[8], s[9]);
		ByteWriter w = new ByteWriter();
		w.writeShort(rows.size());
		for (Data.Row c : rows) {
			boolean sh = "SH".equals(Market.security(c.str("code")).str("market"));
			long qty = c.longValue("qty");
			w.writeString(c.str("date"), false);
			w.writeString(c.str("code"), false);
			w.writeString(Market.security(c.str("code")).str("name"), false);
			w.writeByte((byte) (sh ? '1' : '2'));
			w.writeString(c.str("price"), false);
			w.writeByte((byte) '0');
			w.writeString(Long.toString(qty), false);
			w.writeString("2".equals(c.str("state")) ? Long.toString(qty) : "0", false);
			w.writeByte((byte) '0');
			w.writeString(STATES[c.integer("state")], false);
			w.writeString(c.str("no"), false);
			w.writeByte((byte) '0');
			w.writeString("S", false);
			w.writeByte((byte) '0');
			w.writeString("约定购回", false);
			w.writeString(sh ? a.shAccount : a.szAccount, false);
			w.writeString(repurchaseDate(c), false);
			w.writeByte((byte) '0');
			w.writeString(String.format("%.3f", due(c) / qty), false);
			w.writeString(String.format("%.2f", due(c)), false);
			w.writeString("", false);
			w.writeString("", false);
			w.writeByte((byte) 0);
		}
		return w.toByteArray();
	}

	/**
	 * Answer (CodeTableCodec.decode): a short count, then per contract of the dates 26 fields (long
	 * texts at 3, 5, 7, 9, 11, 15, 17, 20, 23, 25), the first 15 in the order of the titles the
	 * page shows (TableFormatter.getPzxxColumns): sale date, code, name, direction (卖出, the
	 * initial sale), sale price, quantity pledged, quantity repurchased, state, contract no, sale
	 * date, holder account, sale price, sale amount, exchange, pledge ratio; then yearly rate,
	 * term, repurchase date, amount due, the rest blank.
	 */
	static byte[] pledgeInfo(Req req) throws Req.Refused {
		String[] s = head(req, 7);
		Accounts.Account a = Accounts.login(s[1], s[2]);
		List<Integer> texts = List.of(3, 5, 7, 9, 11, 15, 17, 20, 23, 25);
		List<Data.Row> rows = contracts(a, s[5], s[6], null);
		ByteWriter w = new ByteWriter();
		w.writeShort(rows.size());
		for (Data.Row c : rows) {
			Data.Row sec = Market.security(c.str("code"));
			boolean sh = "SH".equals(sec.str("market"));
			Data.Row ratio = Data.find("pledgesecurity", "code", c.str("code"));
			String[] f = { c.str("date"), c.str("code"), sec.str("name"), "卖出", c.str("price"), c.str("qty"),
					"2".equals(c.str("state")) ? c.str("qty") : "0", STATES[c.integer("state")], c.str("no"), c.str("date"),
					sh ? a.shAccount : a.szAccount, c.str("price"), String.format("%.2f", c.num("price") * c.longValue("qty")),
					sh ? "上海" : "深圳", ratio == null ? "--" : ratio.str("ratio"), c.str("rate"), c.str("days"),
					repurchaseDate(c), String.format("%.2f", due(c)) };
			for (int i = 0; i < 26; i++) {
				w.writeString(i < f.length ? f[i] : "", texts.contains(i));
			}
		}
		return w.toByteArray();
	}
}
