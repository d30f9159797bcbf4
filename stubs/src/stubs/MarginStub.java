// Stand-in for the trade server's answers to the margin trading (融资融券), warrant exercise
// (权证行权) and multi-bank (多银行) requests: the look-ups before an order ("jy_mmgs"), the order
// confirmation ("jy_wtqr", "rzrq_dbmr", market price "jy_sj_wtqr"), the bank balance queries ("jy_yhye"), the multi-bank list
// ("jy_dzhyhcx") and the fund accounts' queries, collection and transfers, computed from the tables
// security, warrant and bank of the data file and the accounts' state in memory.
package stubs;

import com.fennovik.common.protocol.io.ByteWriter;
import com.fennovik.common.protocol.packet.BoPayload;
import com.fennovik.common.protocol.packet.ByPayload;
import com.fennovik.common.protocol.packet.DetailResponse;
import com.fennovik.common.protocol.packet.QueryResponse;
import com.fennovik.common.protocol.packet.QuoteRecord;
import com.fennovik.common.protocol.packet.StockBlockRequest;
import com.fennovik.common.protocol.packet.StockListPayload;
import com.fennovik.common.protocol.packet.StockSummaryResponse;
import com.fennovik.common.protocol.packet.StockTableResponse;

final class MarginStub {

	static void register() {
		Handlers.on(new StockSummaryResponse("jy_mmgs", 2), MarginStub::lookup);
		Handlers.on(new BoPayload("jy_wtqr", 3), MarginStub::confirm);
		Handlers.on(new StockTableResponse("jy_mmgs"), MarginStub::orderQuote);
		Handlers.on(new QueryResponse("jy_yhye"), MarginStub::bankQuery);
		Handlers.on(new StockListPayload("jy_dzhyhcx"), MarginStub::bankLinks);
		Handlers.on(new DetailResponse("jy_zjyecx"), MarginStub::fundAccounts);
		Handlers.on(new ByPayload("jy_zjgj", 2), MarginStub::collect);
		Handlers.on(new StockBlockRequest("jy_dblscx"), MarginStub::fundMoves);
		Handlers.on(new QuoteRecord("jy_sj_wtqr"), MarginStub::marketOrder);
	}

	/**
	 * Market-price order (QuoteRecord "jy_sj_wtqr" of pages 1002, 1244 and 1254, "rzrq_sj_wtqr" of
	 * page 1245; ResultResponse.encode, version 0): exchange, shareholder code, session key (branch
	 * flag on 1254), trade kind, code, no exchange, quantity, client, price type (text), then client
	 * ids, flags and accounts. The order is placed as the limit order of the same kind
	 * (marginOrder), at the last price. Answer (ResultResponse.decode): the order number, the message
	 * the app shows, the code and the quantity (text).
	 */
	static byte[] marketOrder(Req req) throws Req.Refused {
		In in = req.in();
		in.readString(); // exchange
		String holder = in.readString();
		in.readString(); // session key
		String kind = in.readString();
		String code = in.readString();
		in.readString(); // exchange
		String qtyText = in.readString();
		Accounts.Account a = Accounts.get(holderAccount(holder));
		In placed = new In(marginOrder(a, kind, code, qtyText, String.valueOf(Market.last(code))));
		String[] answer = {placed.readString(), placed.readString(), placed.readString(), placed.readText()};
		ByteWriter out = new ByteWriter();
		out.writeString(answer[0], false);
		out.writeString(answer[3], false);
		out.writeString(answer[1], false);
		out.writeString(answer[2], true);
		return out.toByteArray();
	}

	/**
	 * Transfer between fund accounts (HeaderTrailer "jy_dzhzjhz" of page 1217, handed over by
	 * TradeBStub; HeaderTrailerCodec.encode, version 1): account, out fund account, password, in fund
	 * account, currency, amount, "", branch flag, session, "Z", session key. Answer
	 * (HeaderTrailerCodec.decode): the fund account, the serial number and the amount (text).
	 */
	static byte[] fundTransfer(Req req) throws Req.Refused {
		In in = req.in();
		Accounts.Account a = Accounts.get(in.readString());
		String from = in.readString();
		in.readString();
		String to = in.readString();
		in.readString();
		double amount;
		try {
			amount = Double.parseDouble(in.readString());
		} catch (NumberFormatException e) {
			throw new Req.Refused("划转金额不正确");
		}
		a.moveFunds(from, to, amount);
		ByteWriter out = new ByteWriter();
		out.writeString(from, false);
		out.writeString(a.fundMoves.get(a.fundMoves.size() - 1).no, false);
		out.writeString(String.format("%.2f", amount), true);
		return out.toByteArray();
	}

	/**
	 * Moves between fund accounts (StockBlockRequest "jy_dblscx" of page 1218, StockBlockCodec.encode):
	 * account, account, branch flag. Answer (StockBlockCodec.decode, version 0): a short count, then
	 * per move 17 strings: date, time, out fund account, currency "0", in fund account, serial number,
	 * then blanks, the amount (14th) and the state.
	 */
	static byte[] fundMoves(Req req) throws Req.Refused {
		In in = req.in();
		Accounts.Account a = Accounts.get(in.readString());
		ByteWriter out = new ByteWriter();
		synchronized (a) {
			out.writeShort(a.fundMoves.size());
			for (Accounts.FundMove m : a.fundMoves) {
				String[] row = {m.date, m.time, m.from, "0", m.to, m.no, "", "", "", "", "", "", "",
						String.format("%.2f", m.amount), "", "成功", ""};
				for (String v : row) {
					out.writeString(v, false);
				}
			}
		}
		return out.toByteArray();
	}

	/**
	 * Fund accounts of a multi-bank account (DetailResponse "jy_zjyecx" of page 1215, "jy_dzhzjcx" of
	 * pages 1216 and 1217; PairListCodec.encode): "Z", account, session key, branch flag, user. Answer
	 * (PairListCodec.decode, version 0): a short count, then per fund account its number, currency
	 * "0", "1" for the main one else "0", balance, available money and the account type ("2" the
	 * main one, into which a typed amount is collected, "0" the auxiliary ones); then the money the
	 * auxiliary accounts hold (what a collection moves).
	 */
	static byte[] fundAccounts(Req req) throws Req.Refused {
		In in = req.in();
		in.readString();
		Accounts.Account a = Accounts.login(in.readString(), in.readString());
		ByteWriter out = new ByteWriter();
		synchronized (a) {
			out.writeShort(1 + a.subFunds.size());
			fundRow(out, a.fundAccount, "1", a.cash, a.cash - a.frozen, "2");
			double aux = 0;
			for (java.util.Map.Entry<String, Double> e : a.subFunds.entrySet()) {
				fundRow(out, e.getKey(), "0", e.getValue(), e.getValue(), "0");
				aux += e.getValue();
			}
			out.writeString(String.format("%.2f", aux), false);
		}
		return out.toByteArray();
	}

	private static void fundRow(ByteWriter out, String account, String main, double balance, double available, String type) {
		for (String v : new String[] {account, "0", main, String.format("%.2f", balance),
				String.format("%.2f", available), type}) {
			out.writeString(v, false);
		}
	}

	/**
	 * Collection into the main fund account (ByPayload "jy_zjgj" version 2 of page 1216,
	 * ByCodec.encode): account, main fund account, currency, branch flag, amount (empty: all the
	 * auxiliary accounts hold), "Z", session key, "". Answer (ByCodec.decode, version 0): the
	 * serial number and the amount collected.
	 */
	static byte[] collect(Req req) throws Req.Refused {
		In in = req.in();
		Accounts.Account a = Accounts.get(in.readString());
		String main = in.readString();
		in.readString();
		in.readString();
		String amountText = in.readString();
		in.readString();
		if (!a.password.equals(in.readString()) || !main.equals(a.fundAccount)) {
			throw new Req.Refused("资金账号不正确");
		}
		double collected = 0;
		synchronized (a) {
			double wanted = amountText.isEmpty() ? Double.MAX_VALUE : Double.parseDouble(amountText);
			for (String sub : new java.util.ArrayList<>(a.subFunds.keySet())) {
				double part = Math.min(a.subFunds.get(sub), wanted - collected);
				if (part > 0) {
					a.moveFunds(sub, main, part);
					collected += part;
				}
			}
		}
		if (collected <= 0) {
			throw new Req.Refused("没有可归集的资金");
		}
		ByteWriter out = new ByteWriter();
		out.writeString(Accounts.nextNo(), false);
		out.writeString(String.format("%.2f", collected), false);
		return out.toByteArray();
	}

	/**
	 * Multi-bank account list (StockListPayload "jy_dzhyhcx", StockListCodec.encode): account and
	 * session key. Answer (StockListCodec.decode, version 0): a short count, then per bank of the
	 * account 19 strings (the 3rd a long text): currency "0", bank code (sent back with transfers and
	 * balance queries), bank name (the list the user picks from), eleven flags: the 4th "1" when the bank has a password
	 * (page 1213 asks for it), the last two "1" when column balancepasswords is (page 1211 asks for the fund and the bank
	 * password), the others "0" (no extra fields to type), the
	 * fund account the bank is tied to (an auxiliary one after the first bank), "1" for the main link (the first bank) else "0", the fund
	 * account and two blanks.
	 */
	static byte[] bankLinks(Req req) throws Req.Refused {
		In in = req.in();
		Accounts.Account a = Accounts.login(in.readString(), in.readString());
		java.util.List<Data.Row> banks = Data.where("bank", "account", a.id);
		ByteWriter out = new ByteWriter();
		out.writeShort(banks.size());
		for (int n = 0; n < banks.size(); n++) {
			Data.Row r = banks.get(n);
			out.writeString("0", false);
			out.writeString(r.str("bankcode"), false);
			out.writeString(r.str("bankname"), true);
			for (int i = 3; i < 14; i++) {
				out.writeString(i == 6 && !r.str("password").isEmpty() || i >= 12 && r.str("balancepasswords").equals("1") ? "1" : "0", false);
			}
			out.writeString(n == 0 ? a.fundAccount : a.fundAccount + r.str("bankcode"), false);
			out.writeString(n == 0 ? "1" : "0", false);
			out.writeString(a.fundAccount, false);
			out.writeString("", false);
			out.writeString("", false);
		}
		return out.toByteArray();
	}

	/** Bank balance queries asked (serial number to the account and its bank), answered by bankBalance. */
	private static final java.util.Map<String, String[]> BANK_QUERIES = new java.util.concurrent.ConcurrentHashMap<>();

	/**
	 * Bank balance query of pages 1253 and 1211 (QueryResponse "jy_yhye", SecurityNoteCodec.encode):
	 * account, currency, fund password, bank code, bank password, branch flag, session (page 1211
	 * sends the bank code second and the currency fourth). Answer
	 * (SecurityNoteCodec.decode): the serial number the app then polls with (bankBalance) and a message.
	 */
	static byte[] bankQuery(Req req) throws Req.Refused {
		In in = req.in();
		Accounts.Account a = Accounts.get(in.readString());
		String second = in.readString();
		in.readString(); // fund password
		String code = in.readString();
		String password = in.readString();
		Data.Row bank = null;
		for (Data.Row r : Data.where("bank", "account", a.id)) {
			if (r.str("bankcode").equals(code) || r.str("bankcode").equals(second)) {
				bank = r;
			}
		}
		if (bank == null) {
			throw new Req.Refused("未开通该银行的转账业务");
		}
		if (!password.isEmpty() && !password.equals(bank.str("password"))) {
			throw new Req.Refused("银行密码错误");
		}
		String no = Accounts.nextNo();
		BANK_QUERIES.put(no, new String[] {a.id, bank.str("bankname"), bank.str("bankcode")});
		ByteWriter out = new ByteWriter();
		out.writeString(no, false);
		out.writeString("银行余额查询已受理", false);
		return out.toByteArray();
	}

	/**
	 * The bank balance poll (BalanceResponse "jy_yzzzcx" with the serial number third, handed over by
	 * TradeStub.transfers). Answer (CodeTableCodec.decode): one row of the transfer history's layout
	 * with "0" in the state column and the balance of the bank asked in the balance column.
	 */
	static byte[] bankBalance(Req req) throws Req.Refused {
		In in = req.in();
		in.readString();
		in.readString();
		String[] asked = BANK_QUERIES.get(in.readString());
		if (asked == null) {
			throw new Req.Refused("查询流水不存在");
		}
		Accounts.Account a = Accounts.get(asked[0]);
		String[] row = {Accounts.now("yyyyMMdd"), "", "", "银行余额查询", "", asked[1], "人民币", "0",
				String.format("%.2f", a.bankBalance(asked[2]))};
		// the codec's long texts among the 26 fields of a row
		java.util.List<Integer> texts = java.util.List.of(3, 5, 7, 9, 11, 15, 17, 20, 23, 25);
		ByteWriter out = new ByteWriter();
		out.writeShort(1);
		for (int i = 0; i < 26; i++) {
			out.writeString(i < row.length ? row[i] : "", texts.contains(i));
		}
		return out.toByteArray();
	}

	/**
	 * Quote and amounts before a (margin) order (StockTableResponse, StockTableCodec.encode): order
	 * kind (B/S, BD/SD collateral, BR financed buy, SR short sale ...), exchange, shareholder code,
	 * account, password, code, price (empty for a market price), branch, customer, price type,
	 * market-price flag. The quantity that can be bought is counted at the price sent, else at the
	 * last price. Answer
	 * (StockTableCodec.decode, request version 2): a short count (1), then the record: exchange code,
	 * market type, code (text), name, previous close, open, high, low, last, the ten levels (buy 1-5
	 * and sell 1-5, in the codec's interleaved order), the quantity that can be bought, the
	 * available cash, the shares that can be sold, the unit, two ints, a remark, a mark, a tag and
	 * a note.
	 */
	static byte[] orderQuote(Req req) throws Req.Refused {
		In in = req.in();
		String kind = in.readString();
		in.readString(); // exchange
		in.readString(); // shareholder code
		Accounts.Account a = Accounts.login(in.readString(), in.readString());
		String code = in.readString();
		String priceText = in.readString();
		Data.Row r = Market.security(code);
		if (r == null) {
			r = Data.find("convertible", "code", code);
		}
		if (r == null) {
			throw new Req.Refused("证券代码不存在");
		}
		double price = r.num("last");
		if (priceText.matches("\\d+(\\.\\d+)?") && Double.parseDouble(priceText) > 0) {
			price = Double.parseDouble(priceText); // the price on the page: what the order will pay
		}
		double cash = a.cash - a.frozen;
		if ("BR".equals(kind)) {
			cash = Math.max(0, a.marketValue() - a.marginDebt); // 融资买入: the money the order borrows (Accounts.borrow)
		}
		long buyable = price > 0 ? (long) (cash / price) / 100 * 100 : 0;
		Accounts.Holding h = a.holdings.get(code);
		if ("G".equals(kind) || "H".equals(kind)) {
			buyable = h == null ? 0 : h.available;
		}
		int[] prices = new int[10];
		int[] volumes = new int[10];
		for (int i = 0; i < 10; i++) {
			boolean buy = i < 5;
			prices[i] = Wire.price(r, Market.level(r, buy, i % 5 + 1));
			volumes[i] = Wire.dec(Market.levelVolume(r, buy, i % 5 + 1), 0);
		}
		ByteWriter out = new ByteWriter();
		out.writeShort(1);
		out.writeShort("SH".equals(r.str("market")) ? 1 : 2);
		out.writeShort(r.integer("type"));
		out.writeString(code, true);
		out.writeString(r.str("name"), false);
		for (String col : new String[] {"prev", "open", "high", "low", "last"}) {
			out.writeInt(Wire.price(r, r.num(col)));
		}
		// the codec's five raw ints and fifteen interleaved ones read as price 0, volume 0 ... price 9, volume 9
		out.writeInt(prices[0]);
		out.writeInt(volumes[0]);
		out.writeInt(prices[1]);
		out.writeInt(volumes[1]);
		out.writeInt(prices[2]);
		out.writeInt(volumes[2]);
		for (int i = 3; i < 10; i++) {
			out.writeInt(prices[i]);
			out.writeInt(volumes[i]);
		}
		out.writeString(Long.toString(buyable), false);
		out.writeString(String.format("%.2f", cash), false);
		long sellable = h == null ? 0 : h.available;
		if ("SR".equals(kind)) {
			sellable = a.shortable(code); // 融券卖出: the shares that can be borrowed
		}
		out.writeString(Long.toString(sellable), false);
		out.writeString("股", false);
		out.writeInt(0);
		out.writeInt(100);
		out.writeString("", false);
		out.writeShort(0);
		out.writeString("", false);
		out.writeString("", false);
		return out.toByteArray();
	}

	/**
	 * Look-up before an order (StockSummaryResponse, ShareQuotaResponse.encode): trade kind, exchange,
	 * shareholder code, account, password, security code, price, branch, customer. Kind "7" is the
	 * warrant exercise. Answer (ShareQuotaResponse.decode, version 0): short exchange code (record
	 * count), short, byte, int, the price and five more ints, twenty ints of levels (the first the
	 * exercise price), then the warrant's name, the quantity that can be exercised and the available
	 * cash. Kind "B" is the quote of the newer order page (TradeStub.quote), "PQ" the direct return's look-up (page 1247), "BH" the quoted repo product look-up, "SZ" / "BZ" the collateral transfer's
	 * available quantity (TradeBStub).
	 */
	static byte[] lookup(Req req) throws Req.Refused {
		In in = req.in();
		String kind = in.readString();
		if ("S".equals(kind)) {
			return FundsStub.etfStock(req); // ETF offline stock subscription of page 2039 (sends the session key as password)
		}
		in.readString(); // exchange
		in.readString(); // shareholder code
		Accounts.Account a = Accounts.login(in.readString(), in.readString());
		String code = in.readString();
		if ("BH".equals(kind)) {
			return TradeBStub.repoProduct(code); // quoted repo product of page 1112
		}
		if ("SZ".equals(kind) || "BZ".equals(kind)) {
			req.answerVersion = 1;
			return TradeBStub.collateralQuantity(a, code); // collateral transfer of page 1249
		}
		if ("PQ".equals(kind)) {
			return returnable(a, code);
		}
		if ("B".equals(kind)) {
			return TradeStub.quote(a, code); // the quote of the newer order page 1002
		}
		if (!"7".equals(kind)) {
			throw new Req.Refused("无此功能(" + kind + ")");
		}
		Data.Row w = warrant(code);
		ByteWriter out = new ByteWriter();
		out.writeShort("SH".equals(w.str("market")) ? 1 : 2);
		out.writeShort(0);
		out.writeByte((byte) 0);
		out.writeInt(0);
		for (int i = 0; i < 5; i++) {
			out.writeInt(0);
		}
		int price = Wire.dec(w.num("price"), 3);
		for (int i = 0; i < 10; i++) {
			out.writeInt(i == 0 || i == 5 ? price : 0);
			out.writeInt(0);
		}
		Accounts.Holding h = a.holdings.get(code);
		out.writeString(w.str("name"), false);
		out.writeString(Long.toString(h == null ? 0 : h.available), false);
		out.writeString(String.format("%.2f", a.cash - a.frozen), false);
		return out.toByteArray();
	}

	/**
	 * The head of a look-up answer (ShareQuotaResponse.decode) that carries no quote: the exchange
	 * code (1 Shanghai, 2 Shenzhen) in the record count, then zeros up to the name slot.
	 */
	static ByteWriter emptyQuote(int exchange) {
		ByteWriter out = new ByteWriter();
		out.writeShort(exchange);
		out.writeShort(0);
		out.writeByte((byte) 0);
		out.writeInt(0);
		for (int i = 0; i < 25; i++) {
			out.writeInt(0);
		}
		return out;
	}

	/**
	 * The direct return's look-up (kind "PQ", page 1247): the record count carries the exchange
	 * code, then zeros for the quote, the name slot the quantity that can be bought (0), the code
	 * slot the available cash and the market slot the shares that can be returned (borrowed and held).
	 */
	private static byte[] returnable(Accounts.Account a, String code) throws Req.Refused {
		Data.Row r = Market.security(code);
		if (r == null) {
			throw new Req.Refused("证券代码不存在");
		}
		ByteWriter out = emptyQuote("SH".equals(r.str("market")) ? 1 : 2);
		synchronized (a) {
			Accounts.Holding h = a.holdings.get(code);
			long owed = a.shorts.getOrDefault(code, 0L);
			out.writeString("0", false);
			out.writeString(String.format("%.2f", a.cash - a.frozen), false);
			out.writeString(Long.toString(Math.min(owed, h == null ? 0 : h.available)), false);
		}
		return out.toByteArray();
	}

	/**
	 * Order confirmation (BoPayload, BoCodec.encode): order no (warrants) or exchange (margin
	 * orders), shareholder code, password, trade kind, code, quantity, price, then branch, client,
	 * flag, user and more. Kind "7" (version 3) exercises warrants: the warrants leave the holdings,
	 * price x quantity x ratio leaves the cash and the underlying shares come in, at that price plus
	 * what the warrants cost; other kinds are
	 * margin orders ("SQ" / "BQ" of page 1254 carry the branch flag third and the account and its
 * password as fields 10 and 11), "SZ" / "BZ" (version 4) collateral transfers (TradeBStub). Answer
	 * (BoCodec.decode): three strings and the message text the app shows.
	 */
	static byte[] confirm(Req req) throws Req.Refused {
		In in = req.in();
		in.readString(); // order no
		String holder = in.readString();
		String password = in.readString();
		String kind = in.readString();
		String code = in.readString();
		String qtyText = in.readString();
		String priceText = in.readString();
		if ("SQ".equals(kind) || "BQ".equals(kind)) {
			// page 1254 sends the branch flag third and the account and its password after the two
			// client ids; page 1245 sends the password third
			in.readString();
			in.readString();
			String account = in.readString();
			String key = in.readString();
			if (account.equals(holderAccount(holder))) {
				password = key;
			}
		}
		Accounts.Account a = Accounts.login(holderAccount(holder), password);
		if ("SZ".equals(kind) || "BZ".equals(kind)) {
			return TradeBStub.collateralTransfer(in, a, kind, code, qtyText); // page 1249
		}
		if ("PQ".equals(kind)) {
			return returnShares(a, code, qtyText); // page 1247
		}
		if (!"7".equals(kind)) {
			return marginOrder(a, kind, code, qtyText, priceText);
		}
		Data.Row w = warrant(code);
		long qty;
		try {
			qty = Long.parseLong(qtyText);
		} catch (NumberFormatException e) {
			throw new Req.Refused("行权数量不正确");
		}
		String no = exercise(a, w, qty);
		ByteWriter out = new ByteWriter();
		out.writeString(no, false);
		out.writeString(code, false);
		out.writeString(Long.toString(qty), false);
		out.writeString("行权委托已提交，合同号：" + no, true);
		return out.toByteArray();
	}

	/**
	 * Margin orders (BoPayload version 2, "rzrq_dbmr" of page 1244: exchange, shareholder code,
	 * password, kind, code, quantity, price ...): B buy and S sell (page 1002; 1B and 1S the quoted
	 * transfer's deal buy and sell against an intention order of page 1219, OB and OS its fixed-price
	 * buy and sell; HB and HS its intention buy and sell, declared for page 1219 to list, nothing
	 * frozen or filled), G conversion and H
	 * sale back of convertible bonds (page 1005, TradeStub.convert), BD collateral buy,
	 * SD collateral sell, BR financed
	 * buy (borrows the order amount first), SQ sale to repay (page 1254: the filled amount pays the
 * financing debt back), SR short sale (borrows the shares first), BQ buy to return (page 1245: the
 * filled shares go back to the lender). The answer's text tells the order number.
	 */
	private static byte[] marginOrder(Accounts.Account a, String kind, String code, String qtyText, String priceText)
			throws Req.Refused {
		long qty;
		double price;
		try {
			qty = Long.parseLong(qtyText);
			price = Double.parseDouble(priceText);
		} catch (NumberFormatException e) {
			throw new Req.Refused("委托数量或价格不正确");
		}
		Accounts.Order o;
		synchronized (a) {
			if ("BD".equals(kind) || "SD".equals(kind) || "B".equals(kind) || "S".equals(kind) || "1B".equals(kind) || "1S".equals(kind) || "OB".equals(kind) || "OS".equals(kind)) {
				o = a.order(code, kind.contains("B"), price, qty);
			} else if ("HB".equals(kind) || "HS".equals(kind)) {
				Data.Row security = Market.security(code);
				if (security == null) {
					throw new Req.Refused("证券代码不存在");
				}
				o = new Accounts.Order(Accounts.nextNo(), code, kind.contains("B"), price, qty);
				a.intentions.add(new Data.Row(new String[] {"serial", "code", "name", "bs", "qty", "price", "date"},
						new String[] {o.no, code, security.str("name"), kind.substring(1), qtyText, priceText, o.date}));
			} else if ("BR".equals(kind)) {
				a.borrow(price * qty);
				Accounts.Flow loan = a.flows.get(a.flows.size() - 1);
				o = a.order(code, true, price, qty);
				o.loan = loan; // given back if the order is cancelled unfilled
			} else if ("SQ".equals(kind)) {
				o = a.order(code, false, price, qty);
				double proceeds = Math.min(a.marginDebt, o.filled * o.price);
				if (proceeds > 0) {
					a.repay(proceeds); // 卖券还款: the sale pays the financing debt back
				}
			} else if ("SR".equals(kind)) {
				o = a.shortSale(code, price, qty); // 融券卖出: the borrowed shares are sold
			} else if ("BQ".equals(kind)) {
				if (!a.shorts.containsKey(code)) {
					throw new Req.Refused("该证券无融券负债");
				}
				o = a.order(code, true, price, qty);
				long back = Math.min(o.filled, a.shorts.getOrDefault(code, 0L));
				if (back > 0) {
					a.returnShares(code, back); // 买券还券: the bought shares go back to the lender
				}
			} else if ("G".equals(kind) || "H".equals(kind)) {
				return TradeStub.convert(a, kind, code, qty);
			} else {
				throw new Req.Refused("无此功能(" + kind + ")");
			}
		}
		ByteWriter out = new ByteWriter();
		out.writeString(o.no, false);
		out.writeString(code, false);
		out.writeString(Long.toString(qty), false);
		out.writeString("委托已提交，合同号：" + o.no, true);
		return out.toByteArray();
	}

	/** Direct return (直接还券, kind "PQ" of page 1247): held shares go back to the lender. */
	private static byte[] returnShares(Accounts.Account a, String code, String qtyText) throws Req.Refused {
		long qty;
		try {
			qty = Long.parseLong(qtyText);
		} catch (NumberFormatException e) {
			throw new Req.Refused("还券数量不正确");
		}
		a.returnShares(code, qty);
		ByteWriter out = new ByteWriter();
		out.writeString(Accounts.nextNo(), false);
		out.writeString(code, false);
		out.writeString(qtyText, false);
		out.writeString("还券成功，还券数量：" + qty + "股", true);
		return out.toByteArray();
	}

	private static String exercise(Accounts.Account a, Data.Row w, long qty) throws Req.Refused {
		synchronized (a) {
			Accounts.Holding h = a.holdings.get(w.str("code"));
			if (qty <= 0 || h == null || qty > h.available) {
				throw new Req.Refused("可行权数量不足");
			}
			long shares = qty * w.integer("ratio");
			double amount = shares * w.num("price");
			if (amount > a.cash - a.frozen) {
				throw new Req.Refused("可用资金不足");
			}
			h.qty -= qty;
			h.available -= qty;
			a.cash -= amount;
			Accounts.Holding u = a.holding(w.str("underlying"));
			u.cost = (u.qty * u.cost + amount + qty * h.cost) / (u.qty + shares);
			u.qty += shares;
			a.flows.add(new Accounts.Flow("权证行权", -amount, a.cash));
			return Accounts.nextNo();
		}
	}

	private static Data.Row warrant(String code) throws Req.Refused {
		Data.Row w = Data.find("warrant", "code", code);
		if (w == null) {
			throw new Req.Refused("不是可行权的权证代码");
		}
		return w;
	}

	/** The account that a shareholder code (Shanghai or Shenzhen) belongs to. */
	private static String holderAccount(String holder) throws Req.Refused {
		for (Data.Row r : Data.rows("account")) {
			if (r.str("shaccount").equals(holder) || r.str("szaccount").equals(holder)) {
				return r.str("account");
			}
		}
		throw new Req.Refused("股东代码不存在");
	}
}
