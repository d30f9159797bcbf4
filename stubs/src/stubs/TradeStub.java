// Stand-in for the trade server: the trade login ("jy_khjy", the app's StockIndexRequest packet
// and StockIndexCodec) that checks the account and password against the account book.
package stubs;

import com.fennovik.common.protocol.io.ByteWriter;

final class TradeStub {

	static void register() {
		Handlers.on(Handlers.sample("com.fennovik.common.protocol.packet.StockIndexRequest", "jy_khjy", 5),
				TradeStub::login);
		Handlers.on(Handlers.sample("com.fennovik.common.protocol.packet.BqPayload", "jy_xgmm", 1),
				TradeStub::changePassword);
		Handlers.on(Handlers.sample("com.fennovik.common.protocol.packet.ColumnList", "jy_zccx"), TradeStub::assets);
		Handlers.on(Handlers.sample("com.fennovik.common.protocol.packet.BasicRequest", "jy_cccx", 0), TradeStub::holdings);
		Handlers.on(Handlers.sample("com.fennovik.common.protocol.packet.ContractData", "jydrwtcx", 0), TradeStub::todayOrders);
		Handlers.on(Handlers.sample("com.fennovik.common.protocol.packet.RecordRequest", "jy_wtqr_one", 3), TradeStub::cancel);
	}

	/**
	 * Request (StockIndexCodec.encode): int, then sessionKey (account type), branchCode (account),
	 * clientCode (password), operatorId, tradeDate, startTime, endTime, market, and exchange from
	 * version 4. Answer (StockIndexCodec.decode, version 5 as the login sends it): a short record
	 * count and per holder account of the account (Shanghai, then Shenzhen) the account, the
	 * market name, the exchange code and ten empty strings, then summary (the account holder's
	 * name), sortField (trade status text, empty: open), fromDate, toDate, a short page size and
	 * remark (risk notice, empty).
	 */
	static byte[] login(Req req) throws Req.Refused {
		In in = req.in();
		in.readInt();
		in.readString(); // account type
		String account = in.readString();
		String password = in.readString();
		Accounts.Account a = Accounts.login(account, password);

		ByteWriter w = new ByteWriter();
		String[] holders = {a.shAccount, a.szAccount};
		w.writeShort(holders.length);
		for (int i = 0; i < holders.length; i++) {
			// per record: holder account, market name, exchange code, then ten fields left empty
			w.writeString(holders[i], false);
			w.writeString(i == 0 ? "上海A股" : "深圳A股", false);
			w.writeString(Integer.toString(i + 1), false);
			for (int k = 0; k < 10; k++) {
				w.writeString("", false);
			}
		}
		w.writeString(a.name, false);
		w.writeString("", false);
		w.writeString("", false);
		w.writeString("", false);
		w.writeShort(0);
		w.writeString("", false);
		return w.toByteArray();
	}

	/**
	 * Password change (BqPayload, BqCodec.encode): mode, account, old password, new password,
	 * device id, branch flag, operator account, and from version 1 the password type. The old
	 * password must be the account's; the answer (BqCodec.decode) is one string: "1" changed.
	 */
	static byte[] changePassword(Req req) throws Req.Refused {
		In in = req.in();
		in.readString(); // mode
		String account = in.readString();
		String oldPassword = in.readString();
		String newPassword = in.readString();
		Accounts.Account a = Accounts.login(account, oldPassword);
		a.password = newPassword;
		ByteWriter w = new ByteWriter();
		w.writeString("1", false);
		return w.toByteArray();
	}

	/**
	 * Asset query 1010 (ColumnList, ColumnListCodec.encode): field1 query type, field2 account,
	 * field3 password, field4 branch flag, field5 account id. Answer (ColumnListCodec.decode,
	 * version 0): a short row count, then per row six strings, which the asset screen shows as
	 * balance, available, market value, total assets, profit and the currency name.
	 */
	static byte[] assets(Req req) throws Req.Refused {
		In in = req.in();
		in.readString();
		Accounts.Account a = Accounts.login(in.readString(), in.readString());
		double market = a.marketValue();
		double cost = 0;
		for (Accounts.Holding h : a.holdings.values()) {
			cost += h.qty * h.cost;
		}
		ByteWriter w = new ByteWriter();
		w.writeShort(1);
		w.writeString(money(a.cash), false);
		w.writeString(money(a.cash - a.frozen), false);
		w.writeString(money(market), false);
		w.writeString(money(a.cash + market), false);
		w.writeString(money(market - cost), false);
		w.writeString("人民币", false);
		return w.toByteArray();
	}

	/**
	 * Holdings query 1020 (BasicRequest, SecurityBlockCodec.encode): "Z", account, password,
	 * branch flag, login user, code. Answer (SecurityBlockCodec.decode, version 4): the holdings
	 * twice, first as a short count of seven-string records (code, name, market, quantity,
	 * available, cost, last), then as a short count of 24-field records whose field order the
	 * holdings table (tf_basic_columns) shows: code, market flag (1 byte), name, a 1-byte flag,
	 * quantity, a 1-byte flag, available, frozen, market value, profit, profit percent, holder
	 * account, market name, last price, cost total, cost price, then today's buys/sells and
	 * filler; the row colour compares the last price (13) with the cost price (15).
	 */
	static byte[] holdings(Req req) throws Req.Refused {
		In in = req.in();
		in.readString();
		Accounts.Account a = Accounts.login(in.readString(), in.readString());
		req.answerVersion = 4;
		ByteWriter w = new ByteWriter();
		w.writeShort(a.holdings.size());
		for (Accounts.Holding h : a.holdings.values()) {
			String[] main = {h.code, name(h.code), market(h.code), Long.toString(h.qty), Long.toString(h.available),
					price(h.cost), price(Market.last(h.code))};
			for (String s : main) {
				w.writeString(s, false);
			}
		}
		w.writeShort(a.holdings.size());
		for (Accounts.Holding h : a.holdings.values()) {
			double last = Market.last(h.code);
			boolean sh = h.code.startsWith("6");
			w.writeString(h.code, false);
			w.writeByte((byte) (sh ? '1' : '2'));
			w.writeString(name(h.code), false);
			w.writeByte((byte) '0');
			w.writeString(Long.toString(h.qty), false);
			w.writeByte((byte) '0');
			w.writeString(Long.toString(h.available), false);
			w.writeString(Long.toString(h.qty - h.available), false);
			w.writeString(money(h.qty * last), false);
			w.writeString(money(h.qty * (last - h.cost)), false);
			w.writeString(h.cost == 0 ? "0.00" : money((last - h.cost) * 100 / h.cost), false);
			w.writeString(sh ? a.shAccount : a.szAccount, false);
			w.writeString(sh ? "上海A股" : "深圳A股", false);
			w.writeString(price(last), false);
			w.writeString(money(h.qty * h.cost), false);
			w.writeString(price(h.cost), false);
			w.writeString("0", false);
			w.writeString("0", false);
			w.writeString("", false);
			w.writeString("", false);
			w.writeString("", false);
			w.writeString("", false);
			w.writeByte((byte) 0);
			w.writeShort(0);
		}
		return w.toByteArray();
	}

	/**
	 * Today's orders 1041/1030 (ContractData, SecurityMarketCodec.encode): "Z", account, password,
	 * then the query fields. Answer (SecurityMarketCodec.decode, version 0): a short count, then per
	 * order 23 fields in the order the order table (tf_contract_columns) shows them: time, code,
	 * name, market flag (1 byte), price, a 1-byte flag, quantity, filled, a 1-byte flag, status,
	 * order number, a 1-byte flag, direction code (B/S, the row colour), a 1-byte flag, direction
	 * text, holder account, date, a 1-byte flag, filled price, filled amount, two blanks, a 1-byte
	 * flag.
	 */
	static byte[] todayOrders(Req req) throws Req.Refused {
		In in = req.in();
		in.readString();
		Accounts.Account a = Accounts.login(in.readString(), in.readString());
		ByteWriter w = new ByteWriter();
		w.writeShort(a.orders.size());
		for (Accounts.Order o : a.orders) {
			boolean sh = o.code.startsWith("6");
			w.writeString(o.time, false);
			w.writeString(o.code, false);
			w.writeString(name(o.code), false);
			w.writeByte((byte) (sh ? '1' : '2'));
			w.writeString(price(o.price), false);
			w.writeByte((byte) '0');
			w.writeString(Long.toString(o.qty), false);
			w.writeString(Long.toString(o.filled), false);
			w.writeByte((byte) '0');
			w.writeString(o.status, false);
			w.writeString(o.no, false);
			w.writeByte((byte) '0');
			w.writeString(o.buy ? "B" : "S", false);
			w.writeByte((byte) '0');
			w.writeString(o.buy ? "买入" : "卖出", false);
			w.writeString(sh ? a.shAccount : a.szAccount, false);
			w.writeString(o.date, false);
			w.writeByte((byte) '0');
			w.writeString(o.filled > 0 ? price(o.price) : "0.000", false);
			w.writeString(money(o.filled * o.price), false);
			w.writeString("", false);
			w.writeString("", false);
			w.writeByte((byte) 0);
		}
		return w.toByteArray();
	}

	/**
	 * Order cancel 1030 (RecordRequest, RecordCodec.encode): "Z", holder account, market flag,
	 * password, session id, server extra, then "0" and the account (either order), a short
	 * count and that many order numbers, from version 1 a short count of row keys and the keys,
	 * from version 2 the market code. Each order is cancelled; the answer (RecordCodec.decode) is
	 * the result text.
	 */
	static byte[] cancel(Req req) throws Req.Refused {
		In in = req.in();
		String[] head = new String[8];
		for (int i = 0; i < head.length; i++) {
			head[i] = in.readString();
		}
		Accounts.Account a = Accounts.login("0".equals(head[6]) ? head[7] : head[6], head[3]);
		int count = in.readShort();
		for (int i = 0; i < count; i++) {
			a.cancel(in.readString());
		}
		ByteWriter w = new ByteWriter();
		w.writeString("撤单成功", true);
		return w.toByteArray();
	}

	private static String name(String code) {
		Data.Row r = Market.security(code);
		return r == null ? code : r.str("name");
	}

	private static String market(String code) {
		return code.startsWith("6") ? "SH" : "SZ";
	}

	private static String price(double v) {
		return String.format("%.3f", v);
	}

	private static String money(double v) {
		return String.format("%.2f", v);
	}
}
