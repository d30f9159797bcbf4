// Stand-in for the trade server: the trade login, password change, queries (assets, holdings,
// orders, deals, fund flow, allotment numbers, statement, bank transfers, electronic contracts),
// order cancelling, agreement signing and bank transfers, computed from the data file and the
// account book (Accounts).
package stubs;

import com.fennovik.common.protocol.io.ByteWriter;
import com.fennovik.common.protocol.news.CategoryListPacket;
import com.fennovik.common.protocol.packet.BalanceResponse;
import com.fennovik.common.protocol.packet.BasicRequest;
import com.fennovik.common.protocol.packet.BgPayload;
import com.fennovik.common.protocol.packet.BqPayload;
import com.fennovik.common.protocol.packet.BsPayload;
import com.fennovik.common.protocol.packet.ColumnList;
import com.fennovik.common.protocol.packet.ContractData;
import com.fennovik.common.protocol.packet.ExchangeData;
import com.fennovik.common.protocol.packet.HoldingData;
import com.fennovik.common.protocol.packet.IndexedRecord;
import com.fennovik.common.protocol.packet.RecordRequest;
import com.fennovik.common.protocol.packet.StockIndexRequest;
import com.fennovik.common.protocol.packet.StringListRequest;
import com.fennovik.common.protocol.packet.StringTable;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Registers one handler per trade request packet with Handlers. Each handler reads the request
 * fields in a fixed order from req.in(), finds the account through Accounts.login or Accounts.get,
 * and writes the answer with a ByteWriter as a short count followed by strings and flag bytes in a
 * fixed order. The answers come from the account book, the Data tables and Market prices. Some
 * requests that share a packet class go first to TradeBStub, PledgeStub or MarginStub. Signed
 * agreements, contract states and the bank of each transfer are kept per account in WeakHashMaps,
 * guarded by the class lock.
 */
final class TradeStub {

	static void register() {
		Handlers.on(new StockIndexRequest("jy_khjy", 5), TradeStub::login);
		Handlers.on(new BqPayload("jy_xgmm", 1), TradeStub::changePassword);
		Handlers.on(new ColumnList("jy_zccx"), TradeStub::assets);
		Handlers.on(new BasicRequest("jy_cccx", 0), TradeStub::holdings);
		Handlers.on(new ContractData("jydrwtcx", 0), TradeStub::todayOrders);
		Handlers.on(new RecordRequest("jy_wtqr_one", 3), TradeStub::cancel);
		Handlers.on(new ExchangeData("jy_drcjcx"), TradeStub::todayDeals);
		Handlers.on(new HoldingData("jy_lscjcx", 30), TradeStub::pastDeals);
		Handlers.on(new IndexedRecord("jy_zjls"), TradeStub::fundFlow);
		Handlers.on(new BsPayload("jy_phcx", 0), TradeStub::allotments);
		Handlers.on(new CategoryListPacket("jy_dzd", 0), TradeStub::statement);
		Handlers.on(new StringListRequest("jy_tslb"), TradeStub::agreements);
		Handlers.on(new BgPayload("ts_nrxx", 0), TradeStub::agreementText);
		Handlers.on(new BalanceResponse("jy_yzzzcx"), TradeStub::transfers);
		Handlers.on(new StringTable("jy_yhcx"), TradeStub::banks);
	}

	/**
	 * Trade login (StockIndexRequest "jy_khjy", StockIndexCodec.encode): int, then sessionKey
	 * (account type), branchCode (account), clientCode (password), operatorId, tradeDate,
	 * startTime, endTime, market, and exchange from version 4. Answer (StockIndexCodec.decode,
	 * version 5 as the login sends it): a short record count and per holder account of the account
	 * (Shanghai, then Shenzhen) the exchange code, the market name, the holder account, the fund
	 * account, the login user, the session id (the account, by which later requests that carry no
	 * account find it), the branch flag, the client id, the account type ("0") and four empty
	 * strings (the session reads them under those names), then summary (the account holder's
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
			String[] record = {Integer.toString(i + 1), i == 0 ? "上海A股" : "深圳A股", holders[i], account, account, account,
					"0", account, "0", "", "", "", ""};
			for (String s : record) {
				w.writeString(s, false);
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
	 * account, market name, cost price, cost total, last price, then today's bought and sold shares and
	 * filler; the row colour compares the cost price (13) with the last price (15): red for a gain, green for a loss.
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
			boolean sh = "SH".equals(market(h.code));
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
			w.writeString(price(h.cost), false);
			w.writeString(money(h.qty * h.cost), false);
			w.writeString(price(last), false);
			long[] today = new long[2]; // today's bought and sold shares of the code
			for (Accounts.Order o : a.orders) {
				if (o.code.equals(h.code) && o.date.equals(Accounts.now("yyyyMMdd"))) {
					today[o.buy ? 0 : 1] += o.filled;
				}
			}
			w.writeString(Long.toString(today[0]), false);
			w.writeString(Long.toString(today[1]), false);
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
	 * three blanks, "2", then "1" for the open orders alone (1030) or "0" for all (1041), then the other query fields. Answer (SecurityMarketCodec.decode, version 0): a short count, then per
	 * order 23 fields in the order the order table (tf_contract_columns) shows them: time, code,
	 * name, market flag (1 byte), price, a 1-byte flag, quantity, filled, a 1-byte flag, status,
	 * order number, a 1-byte flag, direction code (B/S, the row colour), a 1-byte flag, direction
	 * text, holder account, date, a 1-byte flag, filled price, filled amount, two blanks, a 1-byte
	 * flag.
	 */
	static byte[] todayOrders(Req req) throws Req.Refused {
		if (TradeBStub.isRepoList(req)) {
			return TradeBStub.repoOrders(req); // the quoted repo order lists of the same packet class
		}
		if (PledgeStub.isContractList(req)) {
			return PledgeStub.contractList(req); // the pledge repo contract lists 1123/1128/1130/1132 of the same packet class
		}
		In in = req.in();
		in.readString();
		Accounts.Account a = Accounts.login(in.readString(), in.readString());
		for (int i = 0; i < 4; i++) {
			in.readString();
		}
		boolean openOnly = "1".equals(in.readString());
		List<Accounts.Order> orders = new ArrayList<>();
		for (Accounts.Order o : a.orders) {
			if (!openOnly || o.isOpen()) {
				orders.add(o);
			}
		}
		ByteWriter w = new ByteWriter();
		w.writeShort(orders.size());
		for (Accounts.Order o : orders) {
			boolean sh = "SH".equals(market(o.code));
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
	 * Order history 1041 of a date range (ArrayDetailData "jy_wtcx", the packet type of
	 * TradeBStub.repoOrderHistory, which reads the request and hands on the account and the dates).
	 * Answer (ArrayDetailResponse.decode, version 0): a short count, then per order of the range the
	 * 23 columns (the table columns of tf_array_detail_columns): code, name, market, price, quantity,
	 * filled amount, date, time, direction text, status, holder account, order number, direction
	 * code (B/S, the row colour), blank, filled price, filled quantity, then seven blanks.
	 */
	static byte[] orderHistory(Accounts.Account a, String from, String to) {
		List<Accounts.Order> orders = new ArrayList<>();
		synchronized (a) {
			for (Accounts.Order o : a.orders) {
				if (o.date.compareTo(from) >= 0 && o.date.compareTo(to) <= 0) {
					orders.add(o);
				}
			}
		}
		ByteWriter w = new ByteWriter();
		w.writeShort(orders.size());
		for (Accounts.Order o : orders) {
			boolean sh = "SH".equals(market(o.code));
			w.writeString(o.code, false);
			w.writeString(name(o.code), false);
			w.writeString(sh ? "上海" : "深圳", false);
			w.writeString(price(o.price), true);
			w.writeString(Long.toString(o.qty), false);
			w.writeString(money(o.filled * o.price), true);
			w.writeString(o.date, false);
			w.writeString(o.time, false);
			w.writeString(o.buy ? "买入" : "卖出", true);
			w.writeString(o.status, false);
			w.writeString(sh ? a.shAccount : a.szAccount, false);
			w.writeString(o.no, true);
			w.writeString(o.buy ? "B" : "S", false);
			w.writeString("", true);
			w.writeString(o.filled > 0 ? price(o.price) : "0.000", false);
			w.writeString(Long.toString(o.filled), false);
			for (int i = 16; i < 23; i++) {
				w.writeString("", i == 17 || i == 22);
			}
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
		Accounts.Account a = Accounts.login(("0".equals(head[6]) || "3".equals(head[6])) ? head[7] : head[6], head[3]);
		int count = in.readShort();
		for (int i = 0; i < count; i++) {
			String no = in.readString();
			if (!TradeBStub.cancelRepo(a, no)) { // a quoted repo order of page 1103
				a.cancel(no);
			}
		}
		ByteWriter w = new ByteWriter();
		w.writeString("撤单成功", true);
		return w.toByteArray();
	}

	/**
	 * Today's deals 1051 (ExchangeData, SecurityRankCodec.encode): "Z", account, password, branch,
	 * session, market, "2", branch flag, login user. Answer (SecurityRankCodec.decode, answer
	 * version 1): a short count, then per deal time, code, name, market flag (1 byte), price, a
	 * 1-byte flag, quantity, amount, a 1-byte flag, order number, deal number, direction text, a
	 * 1-byte flag, direction code (B/S, the row colour), a 1-byte flag, holder account, date and
	 * five blanks.
	 */
	static byte[] todayDeals(Req req) throws Req.Refused {
		In in = req.in();
		in.readString();
		Accounts.Account a = Accounts.login(in.readString(), in.readString());
		String today = Accounts.now("yyyyMMdd");
		List<Accounts.Deal> deals = new ArrayList<>();
		for (Accounts.Deal d : a.deals) {
			if (d.date.equals(today)) {
				deals.add(d);
			}
		}
		req.answerVersion = 1;
		ByteWriter w = new ByteWriter();
		w.writeShort(deals.size());
		for (Accounts.Deal d : deals) {
			Accounts.Order o = d.order;
			boolean sh = "SH".equals(market(o.code));
			w.writeString(d.time, false);
			w.writeString(o.code, false);
			w.writeString(name(o.code), false);
			w.writeByte((byte) (sh ? '1' : '2'));
			w.writeString(price(o.price), false);
			w.writeByte((byte) '0');
			w.writeString(Long.toString(o.qty), false);
			w.writeString(money(o.qty * o.price), false);
			w.writeByte((byte) '0');
			w.writeString(o.no, false);
			w.writeString(d.no, false);
			w.writeString(o.buy ? "买入" : "卖出", false);
			w.writeByte((byte) '0');
			w.writeString(o.buy ? "B" : "S", false);
			w.writeByte((byte) '0');
			w.writeString(sh ? a.shAccount : a.szAccount, false);
			w.writeString(d.date, false);
			for (int i = 0; i < 5; i++) {
				w.writeString("", false);
			}
		}
		return w.toByteArray();
	}

	/**
	 * Past deals 1052 and the margin ones of 1235 (HoldingData, StockInfoListResponse.encode, version 30;
	 * 1235: version 1, "Z", margin account, password, then the same dates): "Z", branch,
	 * account, three blanks, none, start date, end date, none, session id (the account, as the
	 * login answer gives it), holder account, then paging. Answer (StockInfoListResponse.decode,
	 * version 0): a short count, then per deal of the date range code, name, direction code (B/S,
	 * the row colour), price (long text), quantity, amount (long text), deal number, order number
	 * (long text), date, time, direction text (long text), holder account, then eight blanks (the
	 * second a long text).
	 */
	static byte[] pastDeals(Req req) throws Req.Refused {
		In in = req.in();
		String[] f = new String[12];
		for (int i = 0; i < f.length; i++) {
			f[i] = in.readString();
		}
		if ("1".equals(f[4])) {
			return TradeBStub.repoDeals(f); // the quoted repo deals of page 1109 (business type "1")
		}
		// the margin history deals of page 1235 (version 1: only the two date shorts follow) carry the margin
		// account and its password second and third
		Accounts.Account a = in.remaining() == 4 ? Accounts.login(f[1], f[2]) : Accounts.get(f[10]);
		List<Accounts.Deal> deals = new ArrayList<>();
		for (Accounts.Deal d : a.deals) {
			if (d.date.compareTo(f[7]) >= 0 && d.date.compareTo(f[8]) <= 0) {
				deals.add(d);
			}
		}
		ByteWriter w = new ByteWriter();
		w.writeShort(deals.size());
		for (Accounts.Deal d : deals) {
			Accounts.Order o = d.order;
			w.writeString(o.code, false);
			w.writeString(name(o.code), false);
			w.writeString(o.buy ? "B" : "S", false);
			w.writeString(price(o.price), true);
			w.writeString(Long.toString(o.qty), false);
			w.writeString(money(o.qty * o.price), true);
			w.writeString(d.no, false);
			w.writeString(o.no, true);
			w.writeString(d.date, false);
			w.writeString(d.time, false);
			w.writeString(o.buy ? "买入" : "卖出", true);
			w.writeString("SH".equals(market(o.code)) ? a.shAccount : a.szAccount, false);
			for (int i = 12; i < 20; i++) {
				w.writeString("", i == 13);
			}
		}
		return w.toByteArray();
	}

	/**
	 * Fund flow 1060 (IndexedRecord, IndexedRecordCodec.encode): "Z", account, start date, end
	 * date, "0", password, branch flag, session id. Answer (IndexedRecordCodec.decode, request
	 * version 0): a short count, then per entry of the date range date, serial number, business,
	 * amount (long text), balance, currency, remark (long text), then 21 blanks of the codec's
	 * kinds.
	 */
	static byte[] fundFlow(Req req) throws Req.Refused {
		In in = req.in();
		in.readString();
		String account = in.readString();
		String from = in.readString();
		String to = in.readString();
		in.readString();
		Accounts.Account a = Accounts.login(account, in.readString());
		List<Accounts.Flow> flows = new ArrayList<>();
		for (Accounts.Flow f : a.flows) {
			if (f.date.compareTo(from) >= 0 && f.date.compareTo(to) <= 0) {
				flows.add(f);
			}
		}
		// the codec's long texts among the 28 fields of an entry
		List<Integer> texts = List.of(3, 6, 8, 10, 16, 18, 20);
		ByteWriter w = new ByteWriter();
		w.writeShort(flows.size());
		for (int n = 0; n < flows.size(); n++) {
			Accounts.Flow f = flows.get(n);
			String[] entry = {f.date, Integer.toString(n + 1), f.what, money(f.amount), money(f.balance), "人民币", f.what};
			for (int i = 0; i < 28; i++) {
				w.writeString(i < entry.length ? entry[i] : "", texts.contains(i));
			}
		}
		return w.toByteArray();
	}

	/**
	 * Allotment numbers 1070/1072 (BsPayload, BsCodec.encode, version 0): "Z", account, password,
	 * "", "0", "", start date, end date, none, branch flag, login user or session id. Answer
	 * (BsCodec.decode, version 0): a short count, then per subscription of the table allotment in
	 * the date range: date, code, name, first number (long text), count of numbers, holder account
	 * (long text), market, the last number, three blanks (the fourth a long text) and the account.
	 */
	static byte[] allotments(Req req) throws Req.Refused {
		In in = req.in();
		in.readString();
		Accounts.Account a = Accounts.login(in.readString(), in.readString());
		in.readString();
		in.readString();
		in.readString();
		String from = in.readString();
		String to = in.readString();
		List<Data.Row> rows = new ArrayList<>();
		for (Data.Row r : Data.where("allotment", "account", a.id)) {
			if (r.str("date").compareTo(from) >= 0 && r.str("date").compareTo(to) <= 0) {
				rows.add(r);
			}
		}
		ByteWriter w = new ByteWriter();
		w.writeShort(rows.size());
		for (Data.Row r : rows) {
			boolean sh = r.str("code").startsWith("7");
			w.writeString(r.str("date"), false);
			w.writeString(r.str("code"), false);
			w.writeString(r.str("name"), false);
			w.writeString(r.str("first"), true);
			w.writeString(r.str("count"), false);
			w.writeString(sh ? a.shAccount : a.szAccount, true);
			w.writeString(sh ? "SH" : "SZ", false);
			w.writeString(Long.toString(r.longValue("first") + r.longValue("count") - 1), false);
			w.writeString("", false);
			w.writeString("", false);
			w.writeString("", true);
			w.writeString(a.id, false);
		}
		return w.toByteArray();
	}

	/**
	 * Statement 1083 (CategoryListPacket, CategoryListCodec.encode): account, a date (yyyyMMdd).
	 * Answer (CategoryListCodec.decode): a short count, then per fund flow entry of that date's
	 * month its date, business, amount and balance.
	 */
	static byte[] statement(Req req) throws Req.Refused {
		In in = req.in();
		Accounts.Account a = Accounts.get(in.readString());
		String date = in.readString();
		String month = date.length() >= 6 ? date.substring(0, 6) : date;
		List<Accounts.Flow> flows = new ArrayList<>();
		for (Accounts.Flow f : a.flows) {
			if (f.date.startsWith(month)) {
				flows.add(f);
			}
		}
		ByteWriter w = new ByteWriter();
		w.writeShort(flows.size());
		for (Accounts.Flow f : flows) {
			w.writeString(f.date, false);
			w.writeString(f.what, false);
			w.writeString(money(f.amount), false);
			w.writeString(money(f.balance), false);
		}
		return w.toByteArray();
	}

	/** Agreements signed per account: code to the time signed (a new account book starts empty). */
	private static final Map<Accounts.Account, Map<String, String>> SIGNED = new WeakHashMap<>();

	private static synchronized Map<String, String> signed(Accounts.Account a) {
		return SIGNED.computeIfAbsent(a, k -> new LinkedHashMap<>());
	}

	/**
	 * Agreement list 1400 (StringListRequest, StringListCodec.encode): "Z", account, branch flag,
	 * password. Answer (StringListCodec.decode): a short count, then per agreement of the table
	 * agreement its code and name (long text).
	 */
	static byte[] agreements(Req req) throws Req.Refused {
		In in = req.in();
		in.readString();
		String account = in.readString();
		in.readString();
		Accounts.login(account, in.readString());
		ByteWriter w = new ByteWriter();
		w.writeShort(Data.rows("agreement").size());
		for (Data.Row r : Data.rows("agreement")) {
			w.writeString(r.str("code"), false);
			w.writeString(r.str("name"), true);
		}
		return w.toByteArray();
	}

	/**
	 * Agreement text (BgPayload "ts_nrxx", BgCodec.encode): "Z", account, branch flag, password,
	 * code, short offset, short length. Answer (BgCodec.decode): the state ("1" signed, "0" not),
	 * the text (long text) and the time signed.
	 */
	static byte[] agreementText(Req req) throws Req.Refused {
		In in = req.in();
		in.readString();
		String account = in.readString();
		in.readString();
		Accounts.Account a = Accounts.login(account, in.readString());
		Data.Row r = agreement(in.readString());
		String time = signed(a).get(r.str("code"));
		ByteWriter w = new ByteWriter();
		w.writeString(time == null ? "0" : "1", false);
		w.writeString(r.str("text"), true);
		w.writeString(time == null ? "" : time, false);
		return w.toByteArray();
	}

	/**
	 * Signing (AccountQueryResult "ts_xyqs", MultiColumnTableCodec.encode, version 1; TradeBStub
	 * answers the packet class and hands these over): account, branch flag, password, "", "A" sign
	 * or "D" revoke, code; for an electronic contract (pages 2061/2062) the fourth field is the
	 * contract code and the sixth "10". Answer (MultiColumnTableCodec.decode, version 1): one row
	 * of 23 strings, the first the result text.
	 */
	static byte[] sign(Req req) throws Req.Refused {
		In in = req.in();
		String account = in.readString();
		in.readString();
		Accounts.Account a = Accounts.login(account, in.readString());
		String contract = in.readString();
		String what = in.readString();
		String text;
		if (!contract.isEmpty()) {
			text = signContract(a, contract, what);
		} else {
			Data.Row r = agreement(in.readString());
			synchronized (TradeStub.class) {
				if ("A".equals(what)) {
					signed(a).put(r.str("code"), Accounts.now("yyyyMMdd HH:mm:ss"));
					text = "《" + r.str("name") + "》签署成功";
				} else if ("D".equals(what) && signed(a).remove(r.str("code")) != null) {
					text = "《" + r.str("name") + "》已撤销";
				} else {
					throw new Req.Refused("该协议尚未签署");
				}
			}
		}
		return result(text);
	}

	private static byte[] result(String text) {
		ByteWriter w = new ByteWriter();
		w.writeShort(1);
		for (int i = 0; i < 23; i++) {
			w.writeString(i == 0 ? text : "", false);
		}
		return w.toByteArray();
	}

	private static Data.Row agreement(String code) throws Req.Refused {
		Data.Row r = Data.find("agreement", "code", code);
		if (r == null) {
			throw new Req.Refused("协议不存在");
		}
		return r;
	}

	/**
	 * Bank transfer 1201/1202 (OrderStatusMessage "jy_jyyzz", OrderStatusMessageCodec.encode;
	 * FundsStub answers the packet class and hands these over): account, bank code, bank
	 * password, bank flag, bank account, direction ("1" bank to securities, "0" back), amount,
	 * four session fields and the fund account the money goes to or comes from; a bank password
	 * sent must be the bank's. Answer
	 * (OrderStatusMessageCodec.decode): the serial number (long text: the entry's place in the
	 * fund flow) and the amount.
	 */
	static byte[] transfer(Req req) throws Req.Refused {
		In in = req.in();
		Accounts.Account a = Accounts.get(in.readString());
		Data.Row bank = null;
		String code = in.readString();
		String password = in.readString(); // bank password
		String flag = in.readString(); // bank flag; the multi-bank pages 1212/1213 send the bank code here
		for (Data.Row r : Data.where("bank", "account", a.id)) {
			if (r.str("bankcode").equals(code) || r.str("bankcode").equals(flag)) {
				bank = r;
			}
		}
		if (bank == null) {
			throw new Req.Refused("未开通该银行的转账业务");
		}
		String sent = in.readString(); // bank account; the margin pages 1250/1251 send the bank password here
		if (password.isEmpty()) {
			password = sent; // their third field is the fund password (asked by no bank of the list)
		}
		if (!password.isEmpty() && !password.equals(bank.str("password"))) {
			throw new Req.Refused("银行密码错误");
		}
		boolean toAccount = "1".equals(in.readString());
		double amount;
		try {
			amount = Double.parseDouble(in.readString());
		} catch (NumberFormatException e) {
			throw new Req.Refused("转账金额不正确");
		}
		for (int i = 0; i < 4; i++) {
			in.readString(); // session fields
		}
		String fund = in.readString(); // the fund account of the multi-bank pages 1212/1213
		String no;
		synchronized (a) {
			a.transfer(bank.str("bankcode"), fund, toAccount, amount);
			no = Integer.toString(a.flows.size());
			synchronized (TradeStub.class) {
				BANKS.computeIfAbsent(a, k -> new java.util.HashMap<>()).put(a.flows.size() - 1, bank.str("bankname"));
			}
		}
		ByteWriter w = new ByteWriter();
		w.writeString(no, true);
		w.writeString(money(amount), false);
		return w.toByteArray();
	}

	/** The bank of each bank transfer per account: place in the fund flow to the bank name. */
	private static final Map<Accounts.Account, Map<Integer, String>> BANKS = new WeakHashMap<>();

	/**
	 * Bank list (StringTable "jy_yhcx", StringTableCodec.encode): four strings, the account first
	 * (trade menu) or second (trade home: branch, fund account, branch flag, holder account).
	 * Answer (StringTableCodec.decode): a short count, then per bank of the account 18 fields (the
	 * 3rd a long text): name, code (sent back as the transfer's bank code), name (the list the
	 * user picks from), "1" when column balancepasswords is (the transfers from the bank, 1201 and
	 * 1251, ask for the bank password) else "0", "0" (no bank account to type), two blanks and
	 * twice the same flag (1253 asks for the bank and the fund password), then blanks.
	 */
	static byte[] banks(Req req) throws Req.Refused {
		In in = req.in();
		String first = in.readString();
		String account = Data.find("account", "account", first) != null ? first : in.readString();
		List<Data.Row> banks = Data.where("bank", "account", Accounts.get(account).id);
		ByteWriter w = new ByteWriter();
		w.writeShort(banks.size());
		for (Data.Row r : banks) {
			String asks = r.str("balancepasswords").equals("1") ? "1" : "0";
			String[] c = {r.str("bankname"), r.str("bankcode"), r.str("bankname"), asks, "0", "", "", asks, asks};
			for (int i = 0; i < 18; i++) {
				w.writeString(i < c.length ? c[i] : "", i == 2);
			}
		}
		return w.toByteArray();
	}

	/**
	 * Transfer query 1210 (BalanceResponse "jy_yzzzcx", CodeTableCodec.encode): "Z", account, none,
	 * "0", branch flag, customer code, password. Answer (CodeTableCodec.decode): a short count,
	 * then per bank transfer of the fund flow: date, its time (blank), serial number, business
	 * (long text), amount, bank (long text), currency, state (long text), balance, a blank long
	 * text, the flag (CR in, QC out: the row colour) and 15 blanks of the codec's kinds.
	 */
	static byte[] transfers(Req req) throws Req.Refused {
		if (PledgeStub.isPledgeInfo(req)) {
			return PledgeStub.pledgeInfo(req); // the pledge information 1126 of the same packet class
		}
		In peek = req.in();
		peek.readString();
		peek.readString();
		if (!peek.readString().isEmpty()) {
			return MarginStub.bankBalance(req); // the bank balance poll of pages 1253/1211 (serial number of "jy_yhye")
		}
		In in = req.in();
		in.readString();
		String account = in.readString();
		for (int i = 0; i < 4; i++) {
			in.readString();
		}
		Accounts.Account a = Accounts.login(account, in.readString());
		List<Data.Row> banks = Data.where("bank", "account", a.id);
		Map<Integer, String> chosen;
		synchronized (TradeStub.class) {
			chosen = new java.util.HashMap<>(BANKS.getOrDefault(a, Map.of()));
		}
		List<String[]> rows = new ArrayList<>();
		for (int n = 0; n < a.flows.size(); n++) {
			Accounts.Flow f = a.flows.get(n);
			String bank = chosen.getOrDefault(n, banks.isEmpty() ? "" : banks.get(0).str("bankname"));
			if (f.what.equals("银行转证券") || f.what.equals("证券转银行")) {
				rows.add(new String[] {f.date, "", Integer.toString(n + 1), f.what, money(Math.abs(f.amount)), bank,
						"人民币", "成功", money(f.balance), "", f.amount > 0 ? "CR" : "QC"});
			}
		}
		// the codec's long texts among the 26 fields of a row
		List<Integer> texts = List.of(3, 5, 7, 9, 11, 15, 17, 20, 23, 25);
		ByteWriter w = new ByteWriter();
		w.writeShort(rows.size());
		for (String[] r : rows) {
			for (int i = 0; i < 26; i++) {
				w.writeString(i < r.length ? r[i] : "", texts.contains(i));
			}
		}
		return w.toByteArray();
	}

	/**
	 * Electronic contracts of page 2061 (OrderRecord "jy_dzhtqs", OrderRecordCodec.encode, version
	 * 1; FundsStub answers the packet class and hands these over): "Z", account, branch flag,
	 * password, none, "1". Answer (OrderRecordCodec.decode): a short count, then per contract of
	 * the account not signed yet of 14 fields (the 2nd, 4th and 13th long texts): its place,
	 * code, name, text, state and company (the page reads code and name as contractCodes and
	 * contractNames, and signs codes: the 2nd column).
	 */
	static byte[] contractsToSign(Req req) throws Req.Refused {
		return contracts(req, "0", List.of(1, 3, 12), 14, 1, 2, 5, 3, 4);
	}

	/**
	 * Signed electronic contracts of page 2062 (ContractRecord "jy_dzqycd",
	 * FundInfoRecordCodec.encode, version 1; handed over by FundsStub): "Z", account, branch flag,
	 * password, none, "1". Answer (FundInfoRecordCodec.decode, request version 1): a short count,
	 * then per signed contract 15 fields (the 2nd, 4th, 6th, 10th and 15th long texts): its
	 * place, name, company, text, state, blanks and the code 11th (the decoder's months, which
	 * the page's code column, contractCodes and recordIds read).
	 */
	static byte[] signedContracts(Req req) throws Req.Refused {
		return contracts(req, "1", List.of(1, 3, 5, 9, 14), 15, 10, 1, 2, 3, 4);
	}

	/** Electronic contract states per account (code to "0" not signed, "1" signed), from table econtract. */
	private static final Map<Accounts.Account, Map<String, String>> CONTRACTS = new WeakHashMap<>();

	private static synchronized Map<String, String> contracts(Accounts.Account a) {
		return CONTRACTS.computeIfAbsent(a, k -> {
			Map<String, String> m = new LinkedHashMap<>();
			for (Data.Row r : Data.where("econtract", "account", a.id)) {
				m.put(r.str("code"), r.str("state"));
			}
			return m;
		});
	}

	/** Signs ("A") a contract not signed yet or revokes ("D") a signed one. */
	private static String signContract(Accounts.Account a, String code, String what) throws Req.Refused {
		Data.Row r = Data.find("econtract", "code", code);
		synchronized (TradeStub.class) {
			Map<String, String> states = contracts(a);
			String state = states.get(code);
			if (r == null || state == null) {
				throw new Req.Refused("合同不存在");
			}
			if ("A".equals(what) && "0".equals(state)) {
				states.put(code, "1");
				return "《" + r.str("name") + "》签署成功";
			}
			if ("D".equals(what) && "1".equals(state)) {
				states.put(code, "0");
				return "《" + r.str("name") + "》已撤销";
			}
			throw new Req.Refused("1".equals(state) ? "该合同已签署" : "该合同尚未签署");
		}
	}

	/** at: the columns of code, name, company, text and state; the first column is the place. */
	private static byte[] contracts(Req req, String state, List<Integer> texts, int fields, int... at) throws Req.Refused {
		In in = req.in();
		in.readString();
		String account = in.readString();
		in.readString();
		Accounts.Account a = Accounts.login(account, in.readString());
		List<String[]> rows = new ArrayList<>();
		synchronized (TradeStub.class) {
			for (Map.Entry<String, String> e : contracts(a).entrySet()) {
				if (e.getValue().equals(state)) {
					Data.Row r = Data.find("econtract", "code", e.getKey());
					String[] c = new String[fields];
					c[0] = Integer.toString(rows.size() + 1);
					String[] v = {r.str("code"), r.str("name"), r.str("company"), r.str("text"), "1".equals(state) ? "已签署" : "未签署"};
					for (int i = 0; i < v.length; i++) {
						c[at[i]] = v[i];
					}
					rows.add(c);
				}
			}
		}
		ByteWriter w = new ByteWriter();
		w.writeShort(rows.size());
		for (String[] c : rows) {
			for (int i = 0; i < fields; i++) {
				w.writeString(c[i] == null ? "" : c[i], texts.contains(i));
			}
		}
		return w.toByteArray();
	}

	/**
	 * Conversion of page 1005 (order kind "G" of BoPayload "jy_wtqr", read by MarginStub.confirm):
	 * qty bonds (face value 100 each) of the table convertible leave the holdings and
	 * qty * 100 / conversion price whole shares of its stock come in (sellable the next day), at what the bonds cost.
	 * Kind "H" sells the bonds back to the issuer at its put price (column putprice, per bond).
	 * Answer (BoDecoder): order number, code, quantity and the message text (long text).
	 */
	static byte[] convert(Accounts.Account a, String kind, String code, long qty) throws Req.Refused {
		Data.Row bond = Data.find("convertible", "code", code);
		if (bond == null) {
			throw new Req.Refused("不是可转债代码");
		}
		boolean back = "H".equals(kind);
		String no;
		synchronized (a) {
			Accounts.Holding h = a.holdings.get(code);
			if (qty <= 0 || h == null || qty > h.available) {
				throw new Req.Refused(back ? "可回售数量不足" : "可转数量不足");
			}
			h.qty -= qty;
			h.available -= qty;
			if (h.qty == 0) {
				a.holdings.remove(code);
			}
			if (back) {
				a.cash += qty * bond.num("putprice");
				a.flows.add(new Accounts.Flow("可转债回售", qty * bond.num("putprice"), a.cash));
			} else {
				long shares = (long) (qty * 100 / bond.num("convprice"));
				Accounts.Holding s = a.holding(bond.str("stock"));
				s.cost = (s.qty * s.cost + qty * h.cost) / (s.qty + shares);
				s.qty += shares;
			}
			no = Accounts.nextNo();
		}
		ByteWriter w = new ByteWriter();
		w.writeString(no, false);
		w.writeString(code, false);
		w.writeString(Long.toString(qty), false);
		w.writeString((back ? "回售" : "转股") + "委托已提交，合同号：" + no, true);
		return w.toByteArray();
	}

	/**
	 * Quote of the newer order page 1002 (kind "B" of the look-up that MarginStub.lookup reads; ShareQuotaResponse.decode,
	 * version 0): a short 1, a short, a byte, an int, the previous close, open, high, low and last, the ten levels
	 * (buy 1-5, then sell 1-5, each price and volume), then the name, the shares of the holding that can be sold and
	 * the available cash.
	 */
	static byte[] quote(Accounts.Account a, String code) throws Req.Refused {
		Data.Row r = Market.security(code);
		if (r == null) {
			throw new Req.Refused("证券代码不存在");
		}
		ByteWriter out = new ByteWriter();
		out.writeShort(1);
		out.writeShort(0);
		out.writeByte((byte) 0);
		out.writeInt(0);
		for (String col : new String[] {"prev", "open", "high", "low", "last"}) {
			out.writeInt(Wire.price(r, r.num(col)));
		}
		for (int i = 0; i < 10; i++) {
			out.writeInt(Wire.price(r, Market.level(r, i < 5, i % 5 + 1)));
			out.writeInt(Wire.dec(Market.levelVolume(r, i < 5, i % 5 + 1), 0));
		}
		Accounts.Holding h = a.holdings.get(code);
		out.writeString(r.str("name"), false);
		out.writeString(Long.toString(h == null ? 0 : h.available), false);
		out.writeString(money(a.cash - a.frozen), false);
		return out.toByteArray();
	}

	private static String name(String code) {
		Data.Row r = Market.security(code);
		return r == null ? code : r.str("name");
	}

	private static String market(String code) {
		Data.Row r = Market.security(code);
		return r != null ? r.str("market") : code.startsWith("6") ? "SH" : "SZ";
	}

	private static String price(double v) {
		return String.format("%.3f", v);
	}

	private static String money(double v) {
		return String.format("%.2f", v);
	}
}
