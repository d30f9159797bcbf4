// Stand-in for the trade server's answers to the quoted repo (报价回购) requests: the product list
// ("jy_bjhgxx"), the product look-up (kind "BH", answered through MarginStub.lookup, which owns
// that request type), the repo purchase ("bhhg_mr"), the order lists, cancels, deals, early
// repurchase and renewal change, the pledged collateral ("jy_dyywzcx"), computed from the tables
// repo and repocollateral of the data file and the accounts' state in memory; to the quoted
// transfer intention orders ("jy_bjzr_yxd", table bjzrintent); and to the margin assets query,
// the direct repayment and the collateral transfer (look-up and order through MarginStub).
package stubs;

import com.fennovik.common.protocol.io.ByteWriter;
import com.fennovik.common.protocol.packet.AccountData;
import com.fennovik.common.protocol.packet.AccountQueryResult;
import com.fennovik.common.protocol.packet.ArrayDetailData;
import com.fennovik.common.protocol.packet.ArrayRecord;
import com.fennovik.common.protocol.packet.CaPayload;
import com.fennovik.common.protocol.packet.HeaderTrailer;
import com.fennovik.common.protocol.packet.MessageResponse;
import com.fennovik.common.protocol.packet.SecurityDetail;
import com.fennovik.common.protocol.packet.SecurityExtra;
import com.fennovik.common.protocol.packet.SecurityInfo;

final class TradeBStub {

	static void register() {
		Handlers.on(new SecurityDetail("jy_bjhgxx"), TradeBStub::repoProducts);
		Handlers.on(new HeaderTrailer("bhhg_mr"), TradeBStub::repoBuy);
		Handlers.on(new AccountQueryResult("rzrq_zcfzcx", 4), TradeBStub::marginAssets);
		Handlers.on(new MessageResponse("rzrq_zjhk_qd"), TradeBStub::marginRepay);
		Handlers.on(new AccountData("rzrq_bdzqcx", 0), TradeBStub::marginSecurities);
		Handlers.on(new SecurityInfo("jy_bjhgbzxz", 0), TradeBStub::repos);
		Handlers.on(new SecurityExtra("jy_bjhg_zz", 0), TradeBStub::endRepos);
		Handlers.on(new ArrayDetailData("bjzr_lswtcx", 0), TradeBStub::repoOrderHistory);
		Handlers.on(new ArrayRecord("jy_dyywzcx"), TradeBStub::repoCollateral);
		Handlers.on(new CaPayload("jy_bjzr_yxd"), TradeBStub::intentions);
	}

	/**
	 * Intention orders of the quoted transfer market (CaPayload "jy_bjzr_yxd", CaCodec.encode, page
	 * 1219): "Z", account, password; the rows of the table bjzrintent, then the intentions the account
	 * declared (MarginStub.marginOrder). Answer (CaCodec.decode): a
	 * short count, then per order 20 fields (5, 9, 13, 14, 16 and 17 long texts): serial no, code,
	 * quantity, price, direction (B/S), direction text, seat, price, date, "", contact, "",
	 * agreement no, "", "", "", "", name, "", "".
	 */
	static byte[] intentions(Req req) throws Req.Refused {
		In in = req.in();
		in.readString(); // "Z"
		Accounts.Account a = Accounts.login(in.readString(), in.readString());
		java.util.List<Data.Row> rows = new java.util.ArrayList<>(Data.rows("bjzrintent"));
		synchronized (a) {
			rows.addAll(a.intentions);
		}
		ByteWriter out = new ByteWriter();
		out.writeShort(rows.size());
		for (Data.Row r : rows) {
			String[] f = new String[20];
			java.util.Arrays.fill(f, "");
			f[0] = r.str("serial");
			f[1] = r.str("code");
			f[2] = r.str("qty");
			f[3] = r.str("price");
			f[4] = r.str("bs");
			f[5] = "B".equals(r.str("bs")) ? "意向买入" : "意向卖出";
			f[6] = r.str("seat");
			f[7] = r.str("price");
			f[8] = r.str("date");
			f[10] = r.str("contact");
			f[12] = r.str("agreement");
			f[17] = r.str("name");
			for (int i = 0; i < f.length; i++) {
				out.writeString(f[i], i == 5 || i == 9 || i == 13 || i == 14 || i == 16 || i == 17);
			}
		}
		return out.toByteArray();
	}

	/**
	 * Collateral of the account's running repos (ArrayRecord "jy_dyywzcx", ArrayRecordCodec.encode,
	 * page 1111): "Z", account, password, branch flag, user, six blanks, an int (most rows). Per repo
	 * and bond of its product in the table repocollateral, the bonds that cover the repo amount at
	 * the bond's last price and conversion ratio, in lots of ten. Answer (ArrayRecordCodec.decode): a
	 * short count, then per row 29 fields (7, 10, 13, 15, 21, 23 and 28 long texts; the columns of
	 * tf_array_record_columns): contract no, product code, bond code, bond name, market, quantity,
	 * ratio, last price, converted value, repo amount, maturity date.
	 */
	static byte[] repoCollateral(Req req) throws Req.Refused {
		In in = req.in();
		in.readString(); // "Z"
		Accounts.Account a = Accounts.login(in.readString(), in.readString());
		java.time.format.DateTimeFormatter day = java.time.format.DateTimeFormatter.ofPattern("yyyyMMdd");
		java.util.List<String[]> rows = new java.util.ArrayList<>();
		synchronized (a) {
			for (Accounts.Repo r : a.repos) {
				for (Data.Row c : Data.where("repocollateral", "product", r.code)) {
					Data.Row bond = Data.find("bond", "code", c.str("code"));
					double unit = bond.num("last") * c.num("ratio") / 100;
					long qty = (long) Math.ceil(r.amount / unit / 10) * 10;
					String[] f = new String[29];
					java.util.Arrays.fill(f, "");
					f[0] = r.no;
					f[1] = r.code;
					f[2] = bond.str("code");
					f[3] = bond.str("name");
					f[4] = "SH".equals(bond.str("market")) ? "上海" : "深圳";
					f[5] = Long.toString(qty);
					f[6] = c.str("ratio") + "%";
					f[7] = bond.str("last");
					f[8] = String.format("%.2f", qty * unit);
					f[9] = String.format("%.2f", r.amount);
					f[10] = java.time.LocalDate.parse(r.date, day).plusDays(r.days).format(day);
					rows.add(f);
				}
			}
		}
		ByteWriter out = new ByteWriter();
		out.writeShort(rows.size());
		for (String[] f : rows) {
			for (int i = 0; i < f.length; i++) {
				out.writeString(f[i], i == 7 || i == 10 || i == 13 || i == 15 || i == 21 || i == 23 || i == 28);
			}
		}
		return out.toByteArray();
	}

	/**
	 * Quoted repo orders of a date range (ArrayDetailData "bjzr_lswtcx", ArrayDetailResponse.encode,
	 * page 1108): "Z", account, password, "" (the ordinary order history of page 1041 sends "1" there:
	 * answered by TradeStub.orderHistory), three blanks, start date, end date, blank, branch flag,
	 * user, then the paging fields (the margin order history of page 1233 sends none of them, and is
	 * answered by TradeStub.orderHistory too). Each repo of the range is a buy order of its amount:
	 * today's are still open (已报) or cancelled (已撤), older ones done. Answer (ArrayDetailResponse.decode, version 0): a short count, then per order
	 * the 23 columns (the table columns of tf_array_detail_columns): code, name, market, yearly rate,
	 * amount, dealt amount (0.00 while open), date, time, direction text, status, holder code, order no, direction code.
	 */
	static byte[] repoOrderHistory(Req req) throws Req.Refused {
		In in = req.in();
		in.readString(); // "Z"
		Accounts.Account a = Accounts.login(in.readString(), in.readString());
		String kind = in.readString();
		for (int i = 0; i < 3; i++) {
			in.readString();
		}
		String from = in.readString();
		String to = in.readString();
		for (int i = 0; i < 3; i++) {
			in.readString(); // blank, branch flag, user
		}
		if ("1".equals(kind) || in.remaining() == 0) {
			return TradeStub.orderHistory(a, from, to); // page 1041, or the margin page 1233 (no paging fields)
		}
		if (!"".equals(kind)) {
			throw new Req.Refused("无此功能(历史委托)");
		}
		String today = Accounts.now("yyyyMMdd");
		java.util.List<Accounts.Repo> rows = new java.util.ArrayList<>();
		synchronized (a) {
			for (Accounts.Repo r : java.util.stream.Stream.concat(a.repos.stream(), a.endedRepos.stream()).toList()) {
				if (r.date.compareTo(from) >= 0 && r.date.compareTo(to) <= 0) {
					rows.add(r);
				}
			}
		}
		ByteWriter w = new ByteWriter();
		w.writeShort(rows.size());
		for (Accounts.Repo r : rows) {
			Data.Row p = product(r.code);
			boolean sh = "SH".equals(p.str("market"));
			String amount = String.format("%.2f", r.amount);
			w.writeString(r.code, false);
			w.writeString(p.str("name"), false);
			w.writeString(sh ? "上海" : "深圳", false);
			w.writeString(String.format("%.2f", r.rate), true);
			w.writeString(amount, false);
			w.writeString(r.date.equals(today) ? "0.00" : amount, true); // dealt amount: none while still open
			w.writeString(r.date, false);
			w.writeString(r.time, false); // time
			w.writeString("回购买入", true);
			w.writeString(!r.date.equals(today) ? "已成" : a.repos.contains(r) ? "已报" : "已撤", false);
			w.writeString(sh ? a.shAccount : a.szAccount, false);
			w.writeString(r.no, true);
			w.writeString("B", false);
			w.writeString("", true);
			w.writeString("", false);
			w.writeString(r.date.equals(today) ? "0" : amount, false);
			for (int i = 16; i < 23; i++) {
				w.writeString("", i == 17 || i == 22);
			}
		}
		return w.toByteArray();
	}

	/**
	 * Early repurchase of page 1104 and renewal change of page 1105 (SecurityExtra "jy_bjhg_zz",
	 * SecurityExtraCodec.encode): "Z", account, password, branch flag, user, account, "0" (early
	 * repurchase) or "1" (renewal change), a short count and per repo its date and contract no.
	 * Early repurchase ends each repo now and its amount comes back to the cash; the renewal change
	 * turns the repo's renewal at maturity on or off (products whose renew column is "1" only).
	 * Answer (SecurityExtraCodec.decode): the one-character state ("1" done).
	 */
	static byte[] endRepos(Req req) throws Req.Refused {
		In in = req.in();
		in.readString(); // "Z"
		Accounts.Account a = Accounts.login(in.readString(), in.readString());
		in.readString(); // branch flag
		in.readString(); // user
		in.readString(); // account
		boolean renewal = "1".equals(in.readString());
		int count = in.readShort();
		for (int i = 0; i < count; i++) {
			in.readString(); // date
			String no = in.readString();
			if (!renewal) {
				a.endRepo(no);
				continue;
			}
			synchronized (a) {
				Accounts.Repo r = a.repos.stream().filter(x -> x.no.equals(no)).findFirst().orElse(null);
				if (r == null) {
					throw new Req.Refused("回购合约不存在");
				}
				if (!"1".equals(product(r.code).str("renew"))) {
					throw new Req.Refused("该产品不能变更续作");
				}
				RENEWED.put(r, !RENEWED.getOrDefault(r, false));
			}
		}
		ByteWriter out = new ByteWriter();
		out.writeChar("1");
		return out.toByteArray();
	}

	/** Repos set to renew at maturity (page 1105); the others end at maturity. */
	private static final java.util.Map<Accounts.Repo, Boolean> RENEWED =
			java.util.Collections.synchronizedMap(new java.util.WeakHashMap<>());

	/**
	 * The account's repos that have not matured (SecurityInfo "jy_bjhgbzxz", SecurityInfoCodec.encode,
	 * page 1110): "Z", account, password, branch flag, user, six blanks, the status flag. Answer
	 * (SecurityInfoCodec.decode, answer version 0): a short count, then per repo 22 fields (1, 8,
	 * 19 and 21 one character): 0 product code, 1 exchange, 2 product name, 3 contract no, 4
	 * amount, 5 yearly rate, 6 term in days, 7 date, 9 maturity date, 10 interest at maturity, 11
	 * amount at maturity, 12 holder code, 18 renewal at maturity (续作 / 不续作), the others empty.
	 */
	static byte[] repos(Req req) throws Req.Refused {
		In in = req.in();
		in.readString(); // "Z"
		Accounts.Account a = Accounts.login(in.readString(), in.readString());
		java.time.format.DateTimeFormatter day = java.time.format.DateTimeFormatter.ofPattern("yyyyMMdd");
		java.util.List<String[]> rows = new java.util.ArrayList<>();
		synchronized (a) {
			for (Accounts.Repo r : a.repos) {
				java.time.LocalDate end = java.time.LocalDate.parse(r.date, day).plusDays(r.days);
				if (end.isBefore(java.time.LocalDate.now())) {
					continue;
				}
				Data.Row p = product(r.code);
				String[] c = new String[22];
				java.util.Arrays.fill(c, "");
				c[0] = r.code;
				c[1] = "SH".equals(p.str("market")) ? "1" : "2";
				c[2] = p.str("name");
				c[3] = r.no;
				c[4] = String.format("%.2f", r.amount);
				c[5] = String.format("%.2f", r.rate);
				c[6] = Integer.toString(r.days);
				c[7] = r.date;
				c[9] = end.format(day);
				c[10] = String.format("%.2f", r.interest());
				c[11] = String.format("%.2f", r.amount + r.interest());
				c[12] = "SH".equals(p.str("market")) ? a.shAccount : a.szAccount;
				c[18] = RENEWED.getOrDefault(r, false) ? "续作" : "不续作";
				rows.add(c);
			}
		}
		ByteWriter out = new ByteWriter();
		out.writeShort(rows.size());
		for (String[] c : rows) {
			for (int i = 0; i < c.length; i++) {
				if (i == 1 || i == 8 || i == 19 || i == 21) {
					out.writeChar(c[i]);
				} else {
					out.writeString(c[i], false);
				}
			}
		}
		return out.toByteArray();
	}

	/**
	 * Margin eligible securities 1238, short-sale sources 1237 and pledge repo securities 1124
	 * (AccountData, ListQueryResponse.encode): "Z", account, password, branch flag, user, two
	 * strings, "2" (margin) or "4" (pledge repo), then a short 1000 (every row of the table
	 * marginsecurity or pledgesecurity) or 100 (1237: the margin rows with shares to lend) and a
	 * short. Answer (ListQueryResponse.decode, answer version 1): a short count, then per security
	 * code, name (long text), exchange, collateral or pledge ratio (long text), financing margin
	 * ratio, shares left to lend (less those this account borrowed) or the account's available shares (long text), lending fee or pledge
	 * rate, status, the account's holder code, last price and currency.
	 */
	static byte[] marginSecurities(Req req) throws Req.Refused {
		In in = req.in();
		in.readString(); // "Z"
		Accounts.Account a = Accounts.login(in.readString(), in.readString());
		for (int i = 0; i < 4; i++) {
			in.readString();
		}
		boolean pledge = "4".equals(in.readString());
		boolean sources = in.readShort() == 100;
		java.util.List<Data.Row> rows = new java.util.ArrayList<>();
		for (Data.Row m : Data.rows(pledge ? "pledgesecurity" : "marginsecurity")) {
			if (!sources || m.longValue("lendable") > 0) {
				rows.add(m);
			}
		}
		req.answerVersion = 1;
		ByteWriter out = new ByteWriter();
		out.writeShort(rows.size());
		for (Data.Row m : rows) {
			String code = m.str("code");
			Data.Row r = Market.security(code);
			boolean sh = "SH".equals(r.str("market"));
			Accounts.Holding h = a.holdings.get(code);
			out.writeString(code, false);
			out.writeString(r.str("name"), true);
			out.writeString(sh ? "上海" : "深圳", false);
			out.writeString(m.str(pledge ? "ratio" : "collateral"), true);
			out.writeString(pledge ? "--" : m.str("finratio"), false);
			out.writeString(Long.toString(pledge ? (h == null ? 0 : h.available) : m.longValue("lendable") - a.shorts.getOrDefault(code, 0L)), true);
			out.writeString(m.str(pledge ? "rate" : "fee"), false);
			out.writeString("正常", false);
			out.writeString(sh ? a.shAccount : a.szAccount, false);
			out.writeString(r.str("last"), false);
			out.writeString("人民币", false);
		}
		return out.toByteArray();
	}

	/**
	 * Margin assets and debts (AccountQueryResult, MultiColumnTableCodec.encode): "Z", margin
	 * account, password, branch flag, user, "" ("rzrq_zcfzcx", pages 1236 and its tabs) or "0"
	 * ("rzrq_zjhk", repayment 1246). Answer (MultiColumnTableCodec.decode): a short row count
	 * and one row (currency "0", RMB) of the 45 columns of the highest version (a lower request
	 * version reads the first ones): currency, available cash, financing debt, total assets,
	 * market value, net assets, maintenance ratio (percent of all debts), all debts, short sale
	 * debt (the borrowed shares at their last price); 9 financing borrowed in all, 10 financing
	 * repaid, 11 financing debt, 12 short sale debt, 13 short sale proceeds (at the prices sold),
	 * 14 open financing contracts, 17 shares owed, 18 open short contracts, 19 short sale profit;
	 * interest and fees "0.00" (no day passes here): 21 financing interest, 22 short sale fees,
	 * 23 other fees; 42-44 the other debt's name, amount and rate (page 其他负债): the other fees
	 * at no rate ("0.00"); the rest "0.00" too, column 37 is the one long text.
	 * Requests of this packet that start with the account instead of "Z" are TradeStub's
	 * agreement signing.
	 */
	static byte[] marginAssets(Req req) throws Req.Refused {
		In in = req.in();
		if (!"Z".equals(in.readString())) {
			return TradeStub.sign(req); // the agreement signing "ts_xyqs" of the same packet class
		}
		Accounts.Account a = Accounts.login(in.readString(), in.readString());
		String[] c = new String[45];
		java.util.Arrays.fill(c, "0.00");
		synchronized (a) {
			double value = a.marketValue();
			double total = a.cash + value;
			double shortDebt = 0;
			double proceeds = 0;
			long owed = 0;
			for (java.util.Map.Entry<String, Long> e : a.shorts.entrySet()) {
				shortDebt += e.getValue() * Market.last(e.getKey());
				proceeds += e.getValue() * a.lastShortSale(e.getKey()).price;
				owed += e.getValue();
			}
			double borrowed = 0;
			for (Accounts.Flow f : a.flows) {
				borrowed += "融资借款".equals(f.what) ? f.amount : 0;
			}
			long contracts = MarginQueryStub.contractRows(a).stream().filter(r -> Double.parseDouble(r[5]) > 0).count();
			double debts = a.marginDebt + shortDebt;
			c[0] = "0";
			c[1] = String.format("%.2f", a.cash - a.frozen);
			c[2] = String.format("%.2f", a.marginDebt);
			c[3] = String.format("%.2f", total);
			c[4] = String.format("%.2f", value);
			c[5] = String.format("%.2f", total - debts);
			c[6] = debts > 0 ? String.format("%.2f", total / debts * 100) : "--";
			c[7] = String.format("%.2f", debts);
			c[8] = String.format("%.2f", shortDebt);
			c[9] = String.format("%.2f", borrowed);
			c[10] = String.format("%.2f", borrowed - a.marginDebt);
			c[11] = c[2];
			c[12] = c[8];
			c[13] = String.format("%.2f", proceeds);
			c[14] = Long.toString(contracts);
			c[17] = Long.toString(owed);
			c[18] = Integer.toString(a.shorts.size());
			c[19] = String.format("%.2f", proceeds - shortDebt);
			c[42] = "其他费用";
			c[43] = c[23];
		}
		ByteWriter out = new ByteWriter();
		out.writeShort(1);
		for (int i = 0; i < c.length; i++) {
			out.writeString(c[i], i == 37);
		}
		return out.toByteArray();
	}

	/**
	 * Direct repayment of page 1246 (MessageResponse "rzrq_zjhk_qd", TailValueCodec.encode): "Z",
	 * margin account, password, branch flag, display account, "", available amount, amount,
	 * two session tokens. The amount pays the financing debt back from the cash. Answer
	 * (TailValueCodec.decode): the message text.
	 */
	static byte[] marginRepay(Req req) throws Req.Refused {
		In in = req.in();
		if (!"Z".equals(in.readString())) {
			throw new Req.Refused("无此功能");
		}
		Accounts.Account a = Accounts.login(in.readString(), in.readString());
		in.readString(); // branch flag
		in.readString(); // display account
		in.readString();
		in.readString(); // available amount
		double amount;
		try {
			amount = Double.parseDouble(in.readString());
		} catch (NumberFormatException e) {
			throw new Req.Refused("还款金额不正确");
		}
		a.repay(amount);
		ByteWriter out = new ByteWriter();
		out.writeString(String.format("还款成功，剩余负债%.2f元", a.marginDebt), true);
		return out.toByteArray();
	}

	/**
	 * Repo products (SecurityDetail, SecurityDetailCodec.encode): "Z", account, password, branch
	 * flag, user, two empty strings. Answer (SecurityDetailCodec.decode): a short count, then per
	 * product 22 columns (strings; columns 1, 3, 17 and 19 one character): 0 product code (the
	 * trade kind of page 1112), 1 exchange ("1" Shanghai, "2" Shenzhen), 2 term in days, 3 "0",
	 * 4 trade unit, 5 yearly rate, 6 rate at maturity, 7 the account's available cash, 8 name,
	 * 16 product code, 17 renewal flag ("1" the date can be changed), the others empty.
	 */
	static byte[] repoProducts(Req req) throws Req.Refused {
		In in = req.in();
		in.readString(); // "Z"
		Accounts.Account a = Accounts.login(in.readString(), in.readString());
		ByteWriter out = new ByteWriter();
		java.util.List<Data.Row> products = Data.rows("repo");
		out.writeShort(products.size());
		for (Data.Row p : products) {
			String[] c = new String[22];
			java.util.Arrays.fill(c, "");
			c[0] = p.str("code");
			c[1] = "SH".equals(p.str("market")) ? "1" : "2";
			c[2] = p.str("days");
			c[3] = "0";
			c[4] = p.str("unit");
			c[5] = p.str("rate");
			c[6] = p.str("rate") + "%";
			c[7] = String.format("%.2f", a.cash - a.frozen);
			c[8] = p.str("name");
			c[16] = p.str("code");
			c[17] = p.str("renew");
			c[19] = "0";
			for (int i = 0; i < 22; i++) {
				if (i == 1 || i == 3 || i == 17 || i == 19) {
					out.writeChar(c[i]);
				} else {
					out.writeString(c[i], false);
				}
			}
		}
		return out.toByteArray();
	}

	/**
	 * Product look-up of page 1112 (kind "BH" of StockSummaryResponse; MarginStub.lookup read kind,
	 * exchange, shareholder code, account, password and passes the product code). Answer
	 * (ShareQuotaResponse.decode, version 0): short count, short, byte, int, five ints, twenty ints,
	 * then the product's name, code and exchange.
	 */
	static byte[] repoProduct(String code) throws Req.Refused {
		Data.Row p = product(code);
		ByteWriter out = MarginStub.emptyQuote(1);
		out.writeString(p.str("name"), false);
		out.writeString(code, false);
		out.writeString(p.str("market"), false);
		return out.toByteArray();
	}

	/**
	 * Repo purchase (HeaderTrailer, HeaderTrailerCodec.encode version 1): exchange, shareholder
	 * code, password, kind "BH", product code, amount (yuan), rule, branch flag, session token,
	 * user, and the date (yyyyMMdd) when 自动展期 is ticked, else "".
	 * The amount must be whole units of the product; it leaves the cash for the product's term,
	 * and renews at maturity (page 1110) when 自动展期 was ticked for a product that can renew.
	 * Answer (HeaderTrailerCodec.decode): order no, product code and the text the app shows.
	 */
	static byte[] repoBuy(Req req) throws Req.Refused {
		In in = req.in();
		in.readString(); // exchange
		String holder = in.readString();
		String password = in.readString();
		String kind = in.readString();
		String code = in.readString();
		String amountText = in.readString();
		if (!"BH".equals(kind)) {
			return MarginStub.fundTransfer(req); // transfer between fund accounts "jy_dzhzjhz" of page 1217
		}
		Data.Row p = product(code);
		Accounts.Account a = Accounts.login(holderAccount(holder), password);
		double amount;
		try {
			amount = Double.parseDouble(amountText);
		} catch (NumberFormatException e) {
			throw new Req.Refused("委托金额不正确");
		}
		if (amount <= 0 || amount % p.num("unit") != 0) {
			throw new Req.Refused("委托金额须为" + p.str("unit") + "元的整数倍");
		}
		for (int i = 0; i < 4; i++) {
			in.readString(); // rule, branch flag, session token, user
		}
		boolean renew = !"".equals(in.readString()) && "1".equals(p.str("renew"));
		Accounts.Repo r = a.repo(code, amount, p.integer("days"), p.num("rate"));
		RENEWED.put(r, renew);
		ByteWriter out = new ByteWriter();
		out.writeString(r.no, false);
		out.writeString(code, false);
		out.writeString("回购委托已提交，合同号：" + r.no, true);
		return out.toByteArray();
	}

	/**
	 * Quantity of code that the margin account (kind "SZ", credit to ordinary) or the ordinary
	 * account (kind "BZ") can transfer (StockSummaryResponse look-up of page 1249, read by
	 * MarginStub.lookup). Answer (ShareQuotaResponse.decode, answer version 1): short exchange
	 * ("1" Shanghai, "2" Shenzhen), short, byte, int, 25 ints, the name, the code, the available
	 * quantity and the unit.
	 */
	static byte[] collateralQuantity(Accounts.Account a, String code) throws Req.Refused {
		Data.Row r = Market.security(code);
		if (r == null) {
			throw new Req.Refused("证券代码不存在");
		}
		Accounts.Holding h = a.holdings.get(code);
		ByteWriter out = MarginStub.emptyQuote("SH".equals(r.str("market")) ? 1 : 2);
		out.writeString(r.str("name"), false);
		out.writeString(code, false);
		out.writeString(Long.toString(h == null ? 0 : h.available), false);
		out.writeString("股", true);
		return out.toByteArray();
	}

	/**
	 * Collateral transfer of page 1249 (BoPayload "rzrq_dbmr" version 4; MarginStub.confirm read
	 * the first seven fields and logged in the margin account a): then branch flag, terminal,
	 * branch flag, display account, three blanks, "", the ordinary account, its password, its
	 * holder code, user and branch flag. "SZ" moves the shares from the margin account to the
	 * ordinary one, "BZ" back (which needs the ordinary account's password). Answer
	 * (BoCodec.decode): transfer no, code, quantity and the text the app shows.
	 */
	static byte[] collateralTransfer(In in, Accounts.Account a, String kind, String code, String qtyText)
			throws Req.Refused {
		for (int i = 0; i < 8; i++) {
			in.readString();
		}
		String other = in.readString();
		String otherPassword = in.readString();
		Accounts.Account o = "SZ".equals(kind) ? Accounts.get(other) : Accounts.login(other, otherPassword);
		long qty;
		try {
			qty = Long.parseLong(qtyText);
		} catch (NumberFormatException e) {
			throw new Req.Refused("划转数量不正确");
		}
		Accounts.Account from = "SZ".equals(kind) ? a : o;
		Accounts.Account to = "SZ".equals(kind) ? o : a;
		synchronized (Accounts.class) {
			Accounts.Holding h = from.holdings.get(code);
			if (qty <= 0 || h == null || qty > h.available) {
				throw new Req.Refused("可划转数量不足");
			}
			h.qty -= qty;
			h.available -= qty;
			Accounts.Holding t = to.holding(code);
			t.cost = (t.qty * t.cost + qty * h.cost) / (t.qty + qty);
			t.qty += qty;
			t.available += qty;
		}
		String no = Accounts.nextNo();
		ByteWriter out = new ByteWriter();
		out.writeString(no, false);
		out.writeString(code, false);
		out.writeString(Long.toString(qty), false);
		out.writeString("担保品划转已提交，流水号：" + no, true);
		return out.toByteArray();
	}

	/**
	 * Tells the quoted repo order lists (ContractData "jy_bjhg_wtcdcx", pages 1103 and 1108) from
	 * the ordinary ones: they ask from position 999 (TradeRequests.sendDetailedBatchRequest).
	 */
	static boolean isRepoList(Req req) {
		In in = req.in();
		for (int i = 0; i < 11 && in.remaining() > 0; i++) {
			in.readString();
		}
		return in.remaining() >= 2 && in.readShort() == 999;
	}

	/**
	 * The quoted repo orders of today (ContractData, SecurityMarketCodec.encode): "Z", account,
	 * password, three blanks, "2", the flag "1" that leaves cancelled orders out, then the other query fields. A
	 * repo bought today can still be cancelled: it is listed as an open buy order of its amount,
	 * one cancelled or ended early as 已撤. Answer: the layout of TradeStub.todayOrders.
	 */
	static byte[] repoOrders(Req req) throws Req.Refused {
		In in = req.in();
		in.readString(); // "Z"
		Accounts.Account a = Accounts.login(in.readString(), in.readString());
		for (int i = 0; i < 4; i++) {
			in.readString(); // three blanks, "2"
		}
		boolean openOnly = "1".equals(in.readString()); // 1103 leaves the cancelled orders out, 1108 lists them
		String today = Accounts.now("yyyyMMdd");
		java.util.List<Accounts.Repo> rows = new java.util.ArrayList<>();
		synchronized (a) {
			for (Accounts.Repo r : java.util.stream.Stream.concat(a.repos.stream(), a.endedRepos.stream()).toList()) {
				if (r.date.equals(today) && (a.repos.contains(r) || !openOnly)) {
					rows.add(r);
				}
			}
		}
		ByteWriter w = new ByteWriter();
		w.writeShort(rows.size());
		for (Accounts.Repo r : rows) {
			Data.Row p = product(r.code);
			boolean sh = "SH".equals(p.str("market"));
			w.writeString(r.time, false); // time
			w.writeString(r.code, false);
			w.writeString(p.str("name"), false);
			w.writeByte((byte) (sh ? '1' : '2'));
			w.writeString(String.format("%.2f", r.rate), false);
			w.writeByte((byte) '0');
			w.writeString(String.format("%.2f", r.amount), false);
			w.writeString("0", false);
			w.writeByte((byte) '0');
			w.writeString(a.repos.contains(r) ? "已报" : "已撤", false);
			w.writeString(r.no, false);
			w.writeByte((byte) '0');
			w.writeString("B", false);
			w.writeByte((byte) '0');
			w.writeString("回购买入", false);
			w.writeString(sh ? a.shAccount : a.szAccount, false);
			w.writeString(r.date, false);
			w.writeByte((byte) '0');
			w.writeString("0.00", false);
			w.writeString("0.00", false);
			w.writeString("", false);
			w.writeString("", false);
			w.writeByte((byte) 0);
		}
		return w.toByteArray();
	}

	/**
	 * Cancel of page 1103 (RecordRequest "jy_wtqr_one", read by TradeStub.cancel): when the order
	 * number is one of the account's repos bought today, the repo ends and its amount comes back.
	 */
	static boolean cancelRepo(Accounts.Account a, String no) throws Req.Refused {
		String today = Accounts.now("yyyyMMdd");
		synchronized (a) {
			for (Accounts.Repo r : a.repos) {
				if (r.no.equals(no) && r.date.equals(today)) {
					a.endRepo(no);
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Quoted repo deals of page 1109 (HoldingData "jy_lscjcx", read by TradeStub.pastDeals): the
	 * fields f are "Z", account, password, none, business type "1", two none, start date, end
	 * date, none, branch flag, user. Each repo of the date range is a deal of its amount at its
	 * yearly rate, but those bought today, which are still open orders (repoOrders,
	 * repoOrderHistory); the answer has the layout of TradeStub.pastDeals.
	 */
	static byte[] repoDeals(String[] f) throws Req.Refused {
		Accounts.Account a = Accounts.login(f[1], f[2]);
		String today = Accounts.now("yyyyMMdd");
		java.util.List<Accounts.Repo> rows = new java.util.ArrayList<>();
		synchronized (a) {
			for (Accounts.Repo r : java.util.stream.Stream.concat(a.repos.stream(), a.endedRepos.stream()).toList()) {
				if (!r.date.equals(today) && r.date.compareTo(f[7]) >= 0 && r.date.compareTo(f[8]) <= 0) {
					rows.add(r);
				}
			}
		}
		ByteWriter w = new ByteWriter();
		w.writeShort(rows.size());
		for (Accounts.Repo r : rows) {
			Data.Row p = product(r.code);
			w.writeString(r.code, false);
			w.writeString(p.str("name"), false);
			w.writeString("B", false);
			w.writeString(String.format("%.2f", r.rate), true);
			w.writeString(String.format("%.2f", r.amount), false);
			w.writeString(String.format("%.2f", r.amount), true);
			w.writeString(r.no, false);
			w.writeString(r.no, true);
			w.writeString(r.date, false);
			w.writeString(r.time, false);
			w.writeString("回购买入", true);
			w.writeString("SH".equals(p.str("market")) ? a.shAccount : a.szAccount, false);
			for (int i = 12; i < 20; i++) {
				w.writeString("", i == 13);
			}
		}
		return w.toByteArray();
	}

	private static Data.Row product(String code) throws Req.Refused {
		Data.Row p = Data.find("repo", "code", code);
		if (p == null) {
			throw new Req.Refused("回购产品不存在");
		}
		return p;
	}

	/** The account that a shareholder code (Shanghai or Shenzhen) belongs to. */
	static String holderAccount(String holder) throws Req.Refused {
		for (Data.Row r : Data.rows("account")) {
			if (r.str("shaccount").equals(holder) || r.str("szaccount").equals(holder)) {
				return r.str("account");
			}
		}
		throw new Req.Refused("股东代码不存在");
	}
}
