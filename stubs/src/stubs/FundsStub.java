// Stand-in for the fund server's answers: the fund home's business status ("fund_home"), the
// fund companies ("fund_gscx"), the risk notice with the companies to open with ("fund_fxts"), the
// fund information before an order, the subscription, purchase, redemption and conversion orders,
// the fund account opening ("fund_jjkh"), the risk questionnaire with its evaluation and the
// dividend mode ("fund_fhsz"), the fund orders and deals with their queries and cancellation, the
// share query, the fund code query, the matured wealth products, the LOF and ETF orders and the
// cash treasure agreement settings, the regular investment and timed redemption plans with their
// revocation, and the stock look-up of the ETF offline stock subscription.
package stubs;

import com.fennovik.common.message.AccountDetailResponse;
import com.fennovik.common.message.AccountInfoMessage;
import com.fennovik.common.message.AccountQueryResponse;
import com.fennovik.common.message.AccountRequest;
import com.fennovik.common.message.BatchQuoteRequest;
import com.fennovik.common.message.BlockListRequest;
import com.fennovik.common.message.BlockRecord;
import com.fennovik.common.message.ConfigRecord;
import com.fennovik.common.message.ConfigRequest;
import com.fennovik.common.message.ContractRecord;
import com.fennovik.common.message.ForexRecord;
import com.fennovik.common.message.FundInfoMessage;
import com.fennovik.common.message.IndexListRecord;
import com.fennovik.common.message.LoginMessage;
import com.fennovik.common.message.MarketStatusRecord;
import com.fennovik.common.message.MarketSummaryMessage;
import com.fennovik.common.message.NewsListMessage;
import com.fennovik.common.message.NewsRecord;
import com.fennovik.common.message.OrderDetailResponse;
import com.fennovik.common.message.OrderRecord;
import com.fennovik.common.message.OrderRequest;
import com.fennovik.common.message.OrderStatusMessage;
import com.fennovik.common.message.PlateRecord;
import com.fennovik.common.message.PositionDetailResponse;
import com.fennovik.common.message.PositionMessage;
import com.fennovik.common.message.PositionRequest;
import com.fennovik.common.message.PreorderResponse;
import com.fennovik.common.message.QuoteDetailResponse;
import com.fennovik.common.message.QuoteIndexRecord;
import com.fennovik.common.message.QuoteSnapshotMessage;
import com.fennovik.common.message.RankingRecord;
import com.fennovik.common.message.StockDetailMessage;
import com.fennovik.common.message.StockInfoRecord;
import com.fennovik.common.message.StockListMessage;
import com.fennovik.common.message.StockQuoteRecord;
import com.fennovik.common.message.TradeAccountRecord;
import com.fennovik.common.protocol.io.ByteWriter;

final class FundsStub {
	static void register() {
		Handlers.on(new LoginMessage(""), FundsStub::fundStatus);
		Handlers.on(new BlockListRequest(""), FundsStub::companies);
		Handlers.on(new AccountInfoMessage("", 0), FundsStub::fundInfo);
		Handlers.on(new OrderStatusMessage(""), FundsStub::subscribe);
		Handlers.on(new PositionMessage(""), FundsStub::redeem);
		Handlers.on(new BlockRecord(""), FundsStub::convert);
		Handlers.on(new ConfigRecord(""), FundsStub::openAccount);
		Handlers.on(new QuoteIndexRecord("", 0), FundsStub::questionnaire);
		Handlers.on(new BatchQuoteRequest(""), FundsStub::riskLevel);
		Handlers.on(new QuoteSnapshotMessage(""), FundsStub::dividendMode);
		Handlers.on(new StockQuoteRecord(""), FundsStub::deals);
		Handlers.on(new NewsRecord(""), FundsStub::cancelOrders);
		Handlers.on(new PositionRequest(""), FundsStub::cancelSubscriptions);
		Handlers.on(new FundInfoMessage(""), FundsStub::lofOrder);
		Handlers.on(new OrderDetailResponse(""), FundsStub::etfOrder);
		Handlers.on(new StockInfoRecord(""), FundsStub::xjbStates);
		Handlers.on(new TradeAccountRecord(""), FundsStub::xjbSetting);
		Handlers.on(new StockListMessage("", 2), FundsStub::shares);
		Handlers.on(new RankingRecord(""), FundsStub::deals);
		Handlers.on(new NewsListMessage(""), FundsStub::deals);
		Handlers.on(new MarketSummaryMessage(""), FundsStub::deals);
		Handlers.on(new PlateRecord(""), FundsStub::maturedProducts);
		Handlers.on(new StockDetailMessage(""), FundsStub::fundList);
		Handlers.on(new IndexListRecord(""), FundsStub::reservations);
		Handlers.on(new PreorderResponse(""), FundsStub::reserve);
		Handlers.on(new OrderRecord("", 0), FundsStub::xjbProducts);
		Handlers.on(new ContractRecord("", 0), FundsStub::xjbAgreements);
		Handlers.on(new MarketStatusRecord(""), FundsStub::xjbAgreementText);
		Handlers.on(new AccountQueryResponse("", 0), FundsStub::xjbSign);
		Handlers.on(new PositionDetailResponse(""), FundsStub::etfSubscriptions);
		Handlers.on(new AccountDetailResponse(""), FundsStub::investmentPlans);
		Handlers.on(new OrderRequest(""), FundsStub::investmentPlan);
		Handlers.on(new QuoteDetailResponse("", 0), FundsStub::redemptionPlans);
		Handlers.on(new ConfigRequest(""), FundsStub::redemptionPlan);
		Handlers.on(new AccountRequest(""), req -> revoke(req, plans(req.in())));
		Handlers.on(new ForexRecord(""), req -> revoke(req, redemptions(req.in())));
	}

	/**
	 * Request (LoginMessageCodec.encode): session key, user id (the trade account), password.
	 * Answer (decode): result code, then the message as a long text. Code "100" tells the fund home
	 * that the account has no fund account yet; it then shows the message instead of the trade pages.
	 */
	static byte[] fundStatus(Req req) throws Req.Refused {
		In in = req.in();
		in.readString();
		String account = in.readString();
		Accounts.Account a = Accounts.get(account);
		ByteWriter out = new ByteWriter();
		if (a.fundAccount == null || a.fundAccount.isEmpty()) {
			out.writeString("100", false);
			out.writeString("您尚未开通基金账户，请先办理基金开户", true);
		} else {
			out.writeString("0", false);
			out.writeString("", true);
		}
		return out.toByteArray();
	}

	/**
	 * Request (BlockListRequestCodec.encode): "Z", account, then two fields that tell the two
	 * requests apart: the risk notice sends the session key and "0", the company query "" and the
	 * session key. Answer (decode): row count, rows of code, name, name (the risk page reads the
	 * third column as the company name), then the message: the risk notice, or "" for the query.
	 */
	static byte[] companies(Req req) throws Req.Refused {
		In in = req.in();
		in.readString();
		Accounts.get(in.readString());
		in.readString();
		boolean notice = "0".equals(in.readString());
		java.util.List<Data.Row> rows = Data.rows("fundcompany");
		ByteWriter out = new ByteWriter();
		out.writeShort((short) rows.size());
		for (Data.Row r : rows) {
			out.writeString(r.str("code"), false);
			out.writeString(r.str("name"), true);
			out.writeString(r.str("name"), true);
		}
		out.writeString(notice ? Data.rows("fundnotice").get(0).str("text") : "", true);
		return out.toByteArray();
	}

	private static String money(double v) {
		return String.format("%.2f", v);
	}

	/** The number text says, or Refused with refusal. */
	private static double number(String text, String refusal) throws Req.Refused {
		try {
			return Double.parseDouble(text);
		} catch (NumberFormatException e) {
			throw new Req.Refused(refusal);
		}
	}

	/** The fund row of code, or Refused with the text the app shows. */
	private static Data.Row fund(String code) throws Req.Refused {
		Data.Row f = Data.find("fund", "code", code);
		if (f == null) {
			throw new Req.Refused("基金代码不存在");
		}
		return f;
	}

	/**
	 * Request (AccountInfoMessageCodec.encode): "Z", account, fund code, flag, session key, query
	 * type; version 3 requests add six more strings. Answer (decode): six strings - code, name
	 * (text), net value, the account's available money, the shares of this fund it holds, its fund account -
	 * then an empty bank list
	 * and, as the app reads from version 2, a fund list: empty, or for a version 2 request the dividend
	 * mode (code and name) of a held fund, the first of table fundbonus until set on page 2016; version 3 also the stock, bond and
	 * cash lists (for the regular investment query, type "255": the debit cycles and the fund
	 * account; for the timed redemption query, type "603", also the day codes in the fund list and
	 * the large redemption modes in the bond list; else empty) and the remark, create time and
	 * update time.
	 */
	static byte[] fundInfo(Req req) throws Req.Refused {
		In in = req.in();
		in.readString();
		Accounts.Account a = Accounts.get(in.readString());
		Data.Row f = fund(in.readString());
		in.readString();
		in.readString();
		String type = in.readString();
		boolean plan = "255".equals(type);
		boolean redemption = "603".equals(type);
		boolean v3 = in.remaining() > 0;
		ByteWriter out = new ByteWriter();
		out.writeString(f.str("code"), false);
		out.writeString(f.str("name"), true);
		out.writeString(f.str("nav"), false);
		out.writeString(money(a.cash - a.frozen), false);
		out.writeString(money(a.fundShares.getOrDefault(f.str("code"), 0.0)), false);
		out.writeString(a.fundAccount, false);
		out.writeShort(0);
		Data.Row mode = v3 ? null : Data.find("fundbonus", "code", a.dividendModes.getOrDefault(f.str("code"),
				a.fundShares.getOrDefault(f.str("code"), 0.0) > 0 ? Data.rows("fundbonus").get(0).str("code") : null));
		out.writeShort(redemption ? 28 : mode != null ? 1 : 0);
		for (int i = 1; redemption && i <= 28; i++) {
			out.writeString(Integer.toString(i), false);
			out.writeString(i + "号", true);
		}
		if (mode != null) {
			out.writeString(mode.str("code"), false);
			out.writeString(mode.str("name"), true);
		}
		if (v3) {
			String[] cycles = plan || redemption ? new String[] { "每月", "每周" } : new String[0];
			out.writeShort(cycles.length);
			for (int i = 0; i < cycles.length; i++) {
				out.writeString(Integer.toString(i), false);
				out.writeString(cycles[i], true);
			}
			String[] modes = redemption ? new String[] { "放弃", "顺延" } : new String[0];
			out.writeShort(modes.length);
			for (int i = 0; i < modes.length; i++) {
				out.writeString(Integer.toString(i), false);
				out.writeString(modes[i], true);
			}
			out.writeShort(plan || redemption ? 1 : 0);
			if (plan || redemption) {
				out.writeString("0", false);
				out.writeString(a.fundAccount, true);
			}
			out.writeString(f.str("risk"), true);
			out.writeString(Accounts.now("yyyyMMdd"), false);
			out.writeString(Accounts.now("HHmmss"), false);
		}
		req.answerVersion = v3 ? 3 : 2;
		return out.toByteArray();
	}

	/**
	 * Request (OrderStatusMessageCodec.encode, as TradeRequestBuilder.sendTenFieldRequest fills it):
	 * "Z", account, fund code, session key, two flags, amount, business ("JJRG" subscription,
	 * "JJSG" purchase), and four more. Answer (decode): status code (text) "0" and the message.
	 * The bank transfers (same packet, the account as first field) are the trade stand-in's.
	 */
	static byte[] subscribe(Req req) throws Req.Refused {
		In in = req.in();
		if (!"Z".equals(in.readString())) {
			return TradeStub.transfer(req);
		}
		Accounts.Account a = Accounts.get(in.readString());
		String code = in.readString();
		in.readString();
		in.readString();
		in.readString();
		String amount = in.readString();
		String business = in.readString();
		if (!"JJRG".equals(business) && !"JJSG".equals(business)) {
			throw new Req.Refused("不支持的委托类别");
		}
		double money = number(amount, "委托金额不正确");
		fund(code);
		Accounts.FundOrder o = a.subscribe("JJRG".equals(business) ? "认购" : "申购", code, money);
		ByteWriter out = new ByteWriter();
		out.writeString("0", true);
		out.writeString(("JJRG".equals(business) ? "认购" : "申购") + "委托已受理，合同号" + o.no + "，确认份额"
				+ money(o.shares) + "份", false);
		return out.toByteArray();
	}

	/**
	 * Request (PositionMessageCodec.encode, as TradeRequestBuilder.sendElevenFieldRequest fills it):
	 * "Z", account, fund code, session key, flag, shares, then business "JJSH" at the eighth string
	 * and five more. Answer (decode): the message (text).
	 */
	static byte[] redeem(Req req) throws Req.Refused {
		In in = req.in();
		in.readString();
		Accounts.Account a = Accounts.get(in.readString());
		String code = in.readString();
		in.readString();
		in.readString();
		String shares = in.readString();
		in.readString();
		if (!"JJSH".equals(in.readString())) {
			throw new Req.Refused("不支持的委托类别");
		}
		double qty = number(shares, "赎回份额不正确");
		fund(code);
		Accounts.FundOrder o = a.redeem(code, qty);
		ByteWriter out = new ByteWriter();
		out.writeString("赎回委托已受理，合同号" + o.no + "，赎回金额" + money(o.amount) + "元", true);
		return out.toByteArray();
	}

	/**
	 * Request (BlockRecordCodec.encode, as TradeRequestBuilder.sendSevenFieldRequest fills it): "Z",
	 * account, fund converted out, shares, fund converted into, then four more. The shares go into
	 * the other fund at both net values, one conversion order. Answer (decode): the message
	 * (text), then the result code "0".
	 */
	static byte[] convert(Req req) throws Req.Refused {
		In in = req.in();
		in.readString();
		Accounts.Account a = Accounts.get(in.readString());
		String from = in.readString();
		String shares = in.readString();
		String to = in.readString();
		double qty = number(shares, "转换份额不正确");
		Accounts.FundOrder o = a.convert(from, to, qty);
		ByteWriter w = new ByteWriter();
		w.writeString("转换委托已受理，合同号" + o.no + "，转入份额" + money(o.intoShares) + "份", true);
		w.writeString("0", false);
		return w.toByteArray();
	}

	/**
	 * Request (ConfigRecordCodec.encode, version 2, as TradeRequestBuilder.sendElevenFieldRecordRequest
	 * fills it): "Z", account, company code, name flag ("1" when a name was typed), session key,
	 * session, the holder's name, account type ("1" a new account), risk code, term, phone, statement
	 * channel and ID number. An account opens once with each company. Answer (decode): the message (text).
	 */
	static byte[] openAccount(Req req) throws Req.Refused {
		In in = req.in();
		in.readString();
		Accounts.Account a = Accounts.get(in.readString());
		Data.Row company = Data.find("fundcompany", "code", in.readString());
		if (company == null) {
			throw new Req.Refused("基金公司不存在");
		}
		boolean named = "1".equals(in.readString());
		in.readString();
		in.readString();
		String name = in.readString();
		boolean fresh = "1".equals(in.readString());
		String risk = in.readString();
		in.readString();
		String phone = in.readString();
		in.readString();
		String id = in.readString();
		if (!named || name.isEmpty()) {
			name = a.name;
		}
		if (fresh && (id.isEmpty() || phone.isEmpty())) {
			throw new Req.Refused("请填写证件号码和联系电话");
		}
		if (a.fundCompanies.putIfAbsent(company.str("code"), name) != null) {
			throw new Req.Refused("已在" + company.str("name") + "开立基金账户");
		}
		ByteWriter w = new ByteWriter();
		w.writeString(company.str("name") + "基金账户开户申请已受理，户名" + name
				+ (fresh ? "，证件号码" + id + "，联系电话" + phone + "，风险等级" + risk : "") + "，基金账号" + a.fundAccount, true);
		return w.toByteArray();
	}

	/**
	 * Request (QuoteIndexRecordCodec.encode): account, session key, "Z", "0". Answer (decode): the
	 * number of rows, then per option row: question number, question (text), score, option text and
	 * a remark (text).
	 */
	static byte[] questionnaire(Req req) throws Req.Refused {
		Accounts.get(req.in().readString());
		java.util.List<Data.Row> rows = Data.rows("fundquiz");
		ByteWriter w = new ByteWriter();
		w.writeShort(rows.size());
		for (Data.Row r : rows) {
			w.writeString(r.str("qno"), false);
			w.writeString(r.str("title"), true);
			w.writeString(r.str("score"), false);
			w.writeString(r.str("option"), false);
			w.writeString("", true);
		}
		return w.toByteArray();
	}

	/**
	 * Request (BatchQuoteRequestCodec.encode): "Z", account, branch, session, the number of answers,
	 * then per answer: question number, chosen letter, score. Answer (decode): result code ("0", or
	 * "100" when not every question is answered), the text shown, and an empty extra.
	 */
	static byte[] riskLevel(Req req) throws Req.Refused {
		In in = req.in();
		in.readString();
		Accounts.get(in.readString());
		in.readString();
		in.readString();
		int n = in.readShort();
		java.util.Set<String> asked = new java.util.HashSet<>();
		for (Data.Row r : Data.rows("fundquiz")) {
			asked.add(r.str("qno"));
		}
		double total = 0;
		boolean complete = n >= asked.size();
		for (int i = 0; i < n; i++) {
			in.readString();
			String letter = in.readString();
			String score = in.readString();
			if (letter.isEmpty() || score.isEmpty()) {
				complete = false;
			} else {
				total += Double.parseDouble(score);
			}
		}
		ByteWriter w = new ByteWriter();
		if (!complete) {
			w.writeString("100", false);
			w.writeString("请回答全部题目", true);
		} else {
			String level = "";
			for (Data.Row r : Data.rows("fundrisklevel")) {
				if (total >= r.num("min")) {
					level = r.str("level");
				}
			}
			w.writeString("0", false);
			w.writeString(level + "（得分" + (int) total + "）", true);
		}
		w.writeString("", false);
		return w.toByteArray();
	}

	/**
	 * Request (QuoteSnapshotMessageCodec.encode, as TradeRequestBuilder.sendSixFieldRequest fills
	 * it): "Z", account, fund code, dividend mode code, then four more. Only a fund the account
	 * holds can have its mode set. Answer (decode): the message (text).
	 */
	static byte[] dividendMode(Req req) throws Req.Refused {
		In in = req.in();
		in.readString();
		Accounts.Account a = Accounts.get(in.readString());
		String code = in.readString();
		Data.Row mode = Data.find("fundbonus", "code", in.readString());
		Data.Row f = fund(code);
		if (a.fundShares.getOrDefault(code, 0.0) <= 0) {
			throw new Req.Refused("您未持有该基金");
		}
		if (mode == null) {
			throw new Req.Refused("分红方式不正确");
		}
		a.setDividend(code, mode.str("code"));
		ByteWriter w = new ByteWriter();
		w.writeString(f.str("name") + "的分红方式已设为" + mode.str("name"), true);
		return w.toByteArray();
	}

	/**
	 * Request (FundInfoMessageCodec.encode, as TradeRequestBuilder.sendEightFieldRequest fills it):
	 * "Z", account, account flag, trade session key, app session key, exchange code, stock account,
	 * business ("R" subscription, "S" purchase: amount; "H" redemption, "B" merge, "F" split:
	 * shares), fund code, amount or shares. Orders are booked at the net value; a merge turns A and
	 * B shares (table fundlof) into twice as many of the fund, a split the other way round, taking no
	 * more shares than the account holds. Answer (decode): status code, then the message
	 * (text).
	 */
	static byte[] lofOrder(Req req) throws Req.Refused {
		In in = req.in();
		in.readString();
		Accounts.Account a = Accounts.get(in.readString());
		for (int i = 0; i < 5; i++) {
			in.readString();
		}
		String business = in.readString();
		String code = in.readString();
		String amount = in.readString();
		if (!"RSHBF".contains(business) || business.length() != 1) {
			throw new Req.Refused("不支持的委托类别");
		}
		double value = number(amount, "RS".contains(business) ? "委托金额不正确" : "份额不正确");
		Data.Row f = fund(code);
		String text;
		if ("BF".contains(business)) {
			Data.Row lof = Data.find("fundlof", "code", code);
			if (lof == null) {
				throw new Req.Refused("该基金不能合并或分拆");
			}
			String[] codes = { code, lof.str("a"), lof.str("b") };
			double sign = "B".equals(business) ? 1 : -1;
			double[] change = { sign * value, -sign * value / 2, -sign * value / 2 };
			for (int i = 0; i < 3; i++) {
				if (value <= 0 || a.fundShares.getOrDefault(codes[i], 0.0) + change[i] < -1e-6) {
					throw new Req.Refused("可用份额不足");
				}
			}
			text = ("B".equals(business) ? "合并" : "分拆") + "申请已受理，份额" + money(value) + "份，现持有";
			for (int i = 0; i < 3; i++) {
				a.fundShares.merge(codes[i], change[i], Double::sum);
				text += (i > 0 ? "、" : "") + fund(codes[i]).str("name") + money(a.fundShares.get(codes[i])) + "份";
			}
		} else if ("H".equals(business)) {
			Accounts.FundOrder o = a.redeem(code, value);
			text = "赎回委托已受理，合同号" + o.no + "，赎回金额" + money(o.amount) + "元";
		} else {
			Accounts.FundOrder o = a.subscribe("R".equals(business) ? "认购" : "申购", code, value);
			text = ("R".equals(business) ? "认购" : "申购") + "委托已受理，合同号" + o.no + "，确认份额" + money(o.shares) + "份";
		}
		ByteWriter w = new ByteWriter();
		w.writeString("0", false);
		w.writeString(f.str("name") + text, true);
		return w.toByteArray();
	}

	/**
	 * Request (OrderDetailCodec.encode, as TradeRequestBuilder.sendTwelveFieldRequest fills it):
	 * "Z", account, account flag, trade session key, market, stock account, business ("X" cash
	 * subscription; "G", "GK" stock subscription; "S", "SJ", "SK" purchase; "H", "HJ", "HK" redemption), ETF code, shares,
	 * four more fields (for "G", "GK": the second is the stock handed over) and the app session key. The money paid for a subscription is the shares at the net value plus the fee;
	 * a redemption pays the shares at the net value. Answer (decode): contract number, message
	 * (text).
	 */
	static byte[] etfOrder(Req req) throws Req.Refused {
		In peek = req.in();
		for (int i = 0; i < 7; i++) {
			peek.readString();
		}
		if (peek.readString().isEmpty()) {
			return MarginQueryStub.vote(req); // the margin vote order of page 1255, same packet class
		}
		In in = req.in();
		in.readString();
		Accounts.Account a = Accounts.get(in.readString());
		for (int i = 0; i < 4; i++) {
			in.readString();
		}
		String business = in.readString();
		String code = in.readString();
		String shares = in.readString();
		boolean redeem = "H".equals(business) || "HJ".equals(business) || "HK".equals(business);
		boolean purchase = "S".equals(business) || "SJ".equals(business) || "SK".equals(business);
		boolean stock = "G".equals(business) || "GK".equals(business);
		if (!"X".equals(business) && !purchase && !redeem && !stock) {
			throw new Req.Refused("不支持的委托类别");
		}
		double qty = number(shares, redeem ? "赎回份额不正确" : "认购份额不正确");
		Data.Row f = fund(code);
		if (stock) {
			in.readString();
			Accounts.FundOrder o = a.subscribeWithStock(code, in.readString(), (long) qty);
			ByteWriter w = new ByteWriter();
			w.writeString(o.no, false);
			w.writeString(f.str("name") + "股票认购委托已受理，合同号" + o.no + "，认购份额" + money(o.shares) + "份", true);
			return w.toByteArray();
		}
		if (redeem) {
			Accounts.FundOrder o = a.redeem(code, qty);
			ByteWriter w = new ByteWriter();
			w.writeString(o.no, false);
			w.writeString(f.str("name") + "赎回委托已受理，合同号" + o.no + "，赎回份额" + money(o.shares) + "份，到账资金"
					+ money(o.amount) + "元", true);
			return w.toByteArray();
		}
		Accounts.FundOrder o = a.subscribe(purchase ? "申购" : "认购", code, qty * f.num("nav") / (1 - f.num("fee") / 100));
		ByteWriter w = new ByteWriter();
		w.writeString(o.no, false);
		w.writeString(f.str("name") + (purchase ? "申购" : "现金认购") + "委托已受理，合同号" + o.no + (purchase ? "，申购份额" : "，认购份额") + money(o.shares) + "份，冻结资金"
				+ money(o.amount) + "元", true);
		return w.toByteArray();
	}

	/**
	 * Request (StockInfoRecordCodec.encode): "Z", account, account flag, session key. Answer
	 * (decode): row count, rows of key (the state code) and value (text, the state shown).
	 */
	static byte[] xjbStates(Req req) throws Req.Refused {
		In in = req.in();
		in.readString();
		Accounts.get(in.readString());
		java.util.List<Data.Row> rows = Data.rows("fundxjbstate");
		ByteWriter w = new ByteWriter();
		w.writeShort(rows.size());
		for (Data.Row r : rows) {
			w.writeString(r.str("code"), false);
			w.writeString(r.str("name"), true);
		}
		return w.toByteArray();
	}

	/**
	 * Request (TradeAccountRecordCodec.encode, as the cash treasure settings send it): "Z", account,
	 * account flag, session key, product code, reserved amount, state code, reserve deadline,
	 * suspension deadline, client info. The reserved amount cannot exceed the account's money; the
	 * settings are kept for the product list (xjbProducts). Answer (decode): the result, then the details (text); the app shows them one after the other.
	 */
	static byte[] xjbSetting(Req req) throws Req.Refused {
		In in = req.in();
		in.readString();
		Accounts.Account a = Accounts.get(in.readString());
		in.readString();
		in.readString();
		Data.Row product = Data.find("fundxjb", "code", in.readString());
		String amount = in.readString();
		Data.Row state = Data.find("fundxjbstate", "code", in.readString());
		String reserveDate = in.readString();
		String stopDate = in.readString();
		if (product == null) {
			throw new Req.Refused("产品代码不存在");
		}
		if (state == null) {
			throw new Req.Refused("协议状态不正确");
		}
		double reserve = number(amount, "保留额度不正确");
		if (reserve < 0 || reserve > a.cash) {
			throw new Req.Refused("保留额度超出资金余额");
		}
		synchronized (SETTINGS) {
			SETTINGS.computeIfAbsent(a, k -> new java.util.HashMap<>()).put(product.str("code"),
					new String[] { state.str("code"), money(reserve), reserveDate, stopDate });
		}
		ByteWriter w = new ByteWriter();
		w.writeString("设置成功", false);
		w.writeString("：" + product.str("name") + "协议状态" + state.str("name") + "，保留额度" + money(reserve) + "元，可转入"
				+ money(a.cash - reserve) + "元", true);
		return w.toByteArray();
	}

	/**
	 * Request (NewsRecordCodec.encode, one order or all of them): "Z", account, session key, a
	 * fourth field, the count, then per order fund code and contract number (see cancel). Answer
	 * (decode): the message (text).
	 */
	static byte[] cancelOrders(Req req) throws Req.Refused {
		ByteWriter w = new ByteWriter();
		w.writeString(cancel(req, 2, 2), true);
		return w.toByteArray();
	}

	/**
	 * Request (PositionCodec.encode, page 2042: one ETF subscription "fund_rgcd" or all "fund_rgqc"): "Z", account,
	 * account flag, session key, session, the count, then per order three strings, the second the contract number.
	 * Answer (decode): status, then the message (text).
	 */
	static byte[] cancelSubscriptions(Req req) throws Req.Refused {
		ByteWriter w = new ByteWriter();
		w.writeString("0", false);
		w.writeString(cancel(req, 3, 3), true);
		return w.toByteArray();
	}

	/**
	 * Cancels the orders a request names ("Z", the account, skip more strings, the count, then per order width
	 * strings, the second its contract number): a purchase or subscription gives the money back (a stock subscription
	 * the stock) and takes the shares off, a redemption the other way round, a conversion takes the shares back from
	 * the fund converted into. A purchase or conversion whose shares are no longer all held stays.
	 */
	private static String cancel(Req req, int skip, int width) throws Req.Refused {
		In in = req.in();
		in.readString();
		Accounts.Account a = Accounts.get(in.readString());
		for (int i = 0; i < skip; i++) {
			in.readString();
		}
		int n = in.readShort();
		java.util.List<String> nos = new java.util.ArrayList<>();
		for (int i = 0; i < n * width; i++) {
			String s = in.readString();
			if (i % width == 1) {
				nos.add(s);
			}
		}
		int done = 0;
		for (String no : nos) {
			Accounts.FundOrder found = null;
			for (Accounts.FundOrder o : a.fundOrders) {
				if (o.no.equals(no)) {
					found = o;
				}
			}
			if (found == null) {
				continue;
			}
			int sign = "赎回".equals(found.what) || found.into != null ? -1 : 1;
			if (found.into != null ? a.fundShares.getOrDefault(found.into, 0.0) < found.intoShares - 1e-6
					: sign > 0 && a.fundShares.getOrDefault(found.fund, 0.0) < found.shares - 1e-6) {
				continue; // its shares were redeemed or converted since
			}
			if (found.into != null) {
				a.fundShares.merge(found.into, -found.intoShares, Double::sum);
			} else if (found.stock != null) {
				Accounts.Holding h = a.holding(found.stock);
				h.qty += found.stockQty;
				h.available += found.stockQty;
			} else {
				a.cash += sign * found.amount;
			}
			a.fundShares.merge(found.fund, -sign * found.shares, Double::sum);
			a.fundOrders.remove(found);
			done++;
		}
		if (done == 0) {
			throw new Req.Refused("没有可撤销的委托");
		}
		return "已撤销" + done + "笔委托";
	}

	/**
	 * Request (StockListMessageCodec.encode, the share query "fund_fecx" / "fund_rg"): "Z", account,
	 * then three or four more. Answer (decode, answer version 2): row count, per fund held eighteen
	 * columns of which the share table shows code (6th), name (7th), net value (10th), market value
	 * (11th, text), shares (12th) and available shares (14th); then the money rows, one (the account
	 * keeps yuan alone) of seven columns: exchange rate, currency ("0" 人民币), the funds' market
	 * value, the account's money, its available money and two profit columns (no cost is kept: empty).
	 */
	static byte[] shares(Req req) throws Req.Refused {
		In in = req.in();
		in.readString();
		Accounts.Account a = Accounts.get(in.readString());
		java.util.List<String> held = new java.util.ArrayList<>();
		for (java.util.Map.Entry<String, Double> e : a.fundShares.entrySet()) {
			if (e.getValue() > 0) {
				held.add(e.getKey());
			}
		}
		ByteWriter w = new ByteWriter();
		w.writeShort(held.size());
		double value = 0;
		for (String code : held) {
			Data.Row f = fund(code);
			double qty = a.fundShares.get(code);
			value += qty * f.num("nav");
			String[] row = new String[18];
			java.util.Arrays.fill(row, "");
			row[5] = code;
			row[6] = f.str("name");
			row[7] = f.str("company");
			row[9] = f.str("nav");
			row[10] = money(qty * f.num("nav"));
			row[11] = money(qty);
			row[13] = money(qty);
			for (int i = 0; i < 18; i++) {
				w.writeString(row[i], i == 3 || i == 10 || i == 15 || i == 17);
			}
		}
		w.writeShort(1);
		row(w, 7, java.util.Set.of(), "1", "0", money(value), money(a.cash), money(a.cash - a.frozen));
		req.answerVersion = 2;
		return w.toByteArray();
	}

	/** Writes one list row of n strings, cols first and "" after; the columns in text are long texts. */
	private static void row(ByteWriter w, int n, java.util.Set<Integer> text, String... cols) {
		for (int i = 0; i < n; i++) {
			w.writeString(i < cols.length ? cols[i] : "", text.contains(i));
		}
	}

	/**
	 * The fund orders of the account as the order, deal and cancel pages list them. Requests: "Z",
	 * account, then the session key and the start and end dates (yyyyMMdd) as the 4th and 5th
	 * field: history orders "fund_lswt" (MarketSummaryMessageCodec), history deals "fund_lscjcx"
	 * (NewsListMessageCodec), the deal query "fund_cjcx" of page 2022 (RankingRecordCodec); that of
	 * page 2030 sends "", "" and the session key (no dates: all of them). The cancel page and
	 * today's orders (StockQuoteRecordCodec, request version 0) send no dates and list no
	 * conversions. Answer: row count, then per order the columns code, name, contract number,
	 * fund account, amount, shares, business, date, time (history orders without contract number
	 * and account; the cancel page and today's orders again as the 10th and 11th, where the cancel list shows them),
	 * the rest empty: 20 columns with the 2nd, 4th, 19th and 20th as texts (orders),
	 * 23 with the 2nd, 4th and 16th (deals; today's also the 23rd).
	 */
	static byte[] deals(Req req) throws Req.Refused {
		In in = req.in();
		in.readString();
		Accounts.Account a = Accounts.get(in.readString());
		String[] more = new String[4];
		for (int i = 0; i < 4 && in.remaining() > 0; i++) {
			more[i] = in.readString();
		}
		boolean history = req.subType == 7013;
		boolean open = req.subType == 7029;
		String start = open || more[1] == null || more[1].isEmpty() ? null : more[1];
		String end = more[2];
		java.util.List<Accounts.FundOrder> rows = new java.util.ArrayList<>();
		for (Accounts.FundOrder o : a.fundOrders) {
			if (start == null || (o.date.compareTo(start) >= 0 && o.date.compareTo(end) <= 0)) {
				rows.add(o);
			}
		}
		int n = history || open ? 20 : 23;
		java.util.Set<Integer> text = n == 20 ? java.util.Set.of(1, 3, 18, 19)
				: req.subType == 7014 ? java.util.Set.of(1, 3, 15) : java.util.Set.of(1, 3, 15, 22);
		ByteWriter w = new ByteWriter();
		w.writeShort(rows.size());
		for (Accounts.FundOrder o : rows) {
			String name = fund(o.fund).str("name");
			if (history) {
				row(w, n, text, o.fund, name, money(o.amount), money(o.shares), o.what, o.date, o.time);
			} else {
				row(w, n, text, o.fund, name, o.no, a.fundAccount, money(o.amount), money(o.shares), o.what, o.date,
						o.time, open ? o.no : "", open ? a.fundAccount : "");
			}
		}
		return w.toByteArray();
	}

	/**
	 * Request (PlateRecordCodec.encode, page 2060): "Z", account, session key, account flag, three
	 * empty. Answer (decode): row count, per wealth product of the account (table fundlcdue) its
	 * code, name, end date, principal, income (principal x yearly rate over the days held), the shares
	 * the account still holds, state (matured once the end date has passed) and contract number.
	 */
	static byte[] maturedProducts(Req req) throws Req.Refused {
		In in = req.in();
		in.readString();
		String account = in.readString();
		Accounts.Account a = Accounts.get(account);
		java.util.List<Data.Row> rows = Data.where("fundlcdue", "account", account);
		String today = Accounts.now("yyyyMMdd");
		java.time.format.DateTimeFormatter f = java.time.format.DateTimeFormatter.ofPattern("yyyyMMdd");
		ByteWriter w = new ByteWriter();
		w.writeShort(rows.size());
		for (Data.Row r : rows) {
			long days = java.time.temporal.ChronoUnit.DAYS.between(java.time.LocalDate.parse(r.str("start"), f),
					java.time.LocalDate.parse(r.str("end"), f));
			double principal = r.num("principal");
			row(w, 8, java.util.Set.of(), r.str("code"), r.str("name"), r.str("end"), money(principal),
					money(principal * r.num("rate") / 100 * days / 365), money(a.fundShares.getOrDefault(r.str("code"), 0.0)),
					r.str("end").compareTo(today) < 0 ? "已到期" : "未到期", r.str("no"));
		}
		return w.toByteArray();
	}

	/**
	 * Request (StockDetailMessageCodec.encode, the fund code query of page 2023): "Z", account, "",
	 * session key, two shorts. Answer (decode, answer version 0): decimals, row count, per fund
	 * nine columns: code, state (text), name (text), company, net value, then empty ones (the 7th
	 * and 9th texts); the page shows state, code, name, company and net value.
	 */
	static byte[] fundList(Req req) throws Req.Refused {
		In in = req.in();
		in.readString();
		Accounts.get(in.readString());
		java.util.List<Data.Row> funds = Data.rows("fund");
		ByteWriter w = new ByteWriter();
		w.writeShort(4);
		w.writeShort(funds.size());
		for (Data.Row f : funds) {
			row(w, 9, java.util.Set.of(1, 2, 6, 8), f.str("code"), f.str("status"), f.str("name"), f.str("company"),
					f.str("nav"));
		}
		return w.toByteArray();
	}

	/** The cash treasure withdrawals each account has reserved: no, product code, date, amount (from table fundxjbyy). */
	private static final java.util.Map<Accounts.Account, java.util.List<String[]>> RESERVED = new java.util.WeakHashMap<>();
	private static final java.util.concurrent.atomic.AtomicInteger RESERVATION_NO = new java.util.concurrent.atomic.AtomicInteger(100);

	private static java.util.List<String[]> reserved(Accounts.Account a, String account) {
		synchronized (RESERVED) {
			return RESERVED.computeIfAbsent(a, k -> {
				java.util.List<String[]> list = new java.util.ArrayList<>();
				for (Data.Row r : Data.where("fundxjbyy", "account", account)) {
					list.add(new String[] { r.str("no"), r.str("code"), r.str("date"), r.str("amount") });
				}
				return list;
			});
		}
	}

	/**
	 * Request (IndexListRecordCodec.encode, page 2046): "Z", account, account flag, session key,
	 * "". Answer (decode): row count, per reserved withdrawal ten columns: product code, product
	 * name, reservation number, date, amount, state and four empty (the 7th and 10th texts).
	 */
	static byte[] reservations(Req req) throws Req.Refused {
		In in = req.in();
		in.readString();
		String account = in.readString();
		java.util.List<String[]> list = reserved(Accounts.get(account), account);
		ByteWriter w = new ByteWriter();
		synchronized (RESERVED) {
			w.writeShort(list.size());
			for (String[] r : list) {
				row(w, 10, java.util.Set.of(6, 9), r[1], Data.find("fundxjb", "code", r[1]).str("name"), r[0], r[2], r[3],
						"已预约");
			}
		}
		return w.toByteArray();
	}

	/**
	 * Request (SectorRecordCodec.encode, as TradeRequestBuilder.sendSevenFieldRecordRequest fills
	 * it): "Z", account, then for a cancellation (page 2046) account flag, session key, product
	 * code, product name, reservation number, "D"; for a new reservation (page 2048) session id,
	 * session key, product code, date, amount, "A"; then the session key. Answer (decode): the
	 * reservation number, then the message (text).
	 */
	static byte[] reserve(Req req) throws Req.Refused {
		In in = req.in();
		in.readString();
		String account = in.readString();
		java.util.List<String[]> list = reserved(Accounts.get(account), account);
		in.readString();
		in.readString();
		String code = in.readString();
		String nameOrDate = in.readString();
		String last = in.readString();
		String action = in.readString();
		Data.Row product = Data.find("fundxjb", "code", code);
		if (product == null) {
			throw new Req.Refused("产品代码不存在");
		}
		ByteWriter w = new ByteWriter();
		synchronized (RESERVED) {
			if ("D".equals(action)) {
				if (!list.removeIf(r -> r[0].equals(last))) {
					throw new Req.Refused("预约记录不存在");
				}
				w.writeString(last, false);
				w.writeString("预约取款" + last + "已取消", true);
			} else if ("A".equals(action)) {
				double amount = number(last, "取款金额不正确");
				if (amount <= 0) {
					throw new Req.Refused("取款金额不正确");
				}
				String no = String.format("YY%04d", RESERVATION_NO.incrementAndGet());
				list.add(new String[] { no, code, nameOrDate, money(amount) });
				w.writeString(no, false);
				w.writeString(product.str("name") + "预约取款已受理，编号" + no + "，" + nameOrDate + "取款" + money(amount) + "元", true);
			} else {
				throw new Req.Refused("不支持的操作");
			}
		}
		return w.toByteArray();
	}

	/** Whether a sixth field follows (the electronic contracts of the trade pages send version 1 requests). */
	private static boolean sixFields(Req req) {
		In in = req.in();
		for (int i = 0; i < 5; i++) {
			in.readString();
		}
		return in.remaining() > 0;
	}

	/**
	 * Request (OrderRecordCodec.encode, as TradeRequestBuilder.sendThreeFieldNullRequest fills it:
	 * the cash treasure products of pages 2045 and 2048): "Z", account, account flag, session key,
	 * "". Answer (decode): row count, per agreement the account has signed (table fundxjbsign, then page 2044) fourteen
	 * columns: product code, name (text), company, state (text), reserved amount, reserve
	 * deadline, suspension deadline, the state again (page 2047 preselects it), then empty ones (the 13th a text). Version 1
	 * requests (six fields) are the trade stand-in's.
	 */
	static byte[] xjbProducts(Req req) throws Req.Refused {
		if (sixFields(req)) {
			return TradeStub.contractsToSign(req);
		}
		In in = req.in();
		in.readString();
		String account = in.readString();
		Accounts.Account a = Accounts.get(account);
		java.util.List<String> codes;
		synchronized (SIGNED) {
			codes = new java.util.ArrayList<>(signed(account));
		}
		ByteWriter w = new ByteWriter();
		w.writeShort(codes.size());
		for (String code : codes) {
			Data.Row product = Data.find("fundxjb", "code", code);
			Data.Row r = null;
			for (Data.Row s : Data.where("fundxjbsign", "account", account)) {
				r = code.equals(s.str("code")) ? s : r;
			}
			String[] set;
			synchronized (SETTINGS) {
				set = SETTINGS.getOrDefault(a, java.util.Map.of()).getOrDefault(code, r == null ? new String[] { "0", "0.00", "", "" }
						: new String[] { r.str("state"), r.str("reserve"), r.str("reservedate"), r.str("stopdate") });
			}
			String state = Data.find("fundxjbstate", "code", set[0]).str("name");
			row(w, 14, java.util.Set.of(1, 3, 12), code, product.str("name"), product.str("company"),
					state, set[1], set[2], set[3], state);
		}
		return w.toByteArray();
	}

	/** The settings made on page 2047, per account and product: state code, reserved amount, reserve and suspension deadline. */
	private static final java.util.Map<Accounts.Account, java.util.Map<String, String[]>> SETTINGS = new java.util.WeakHashMap<>();

	/** The cash treasure products each account has signed the agreement of (from table fundxjbsign). */
	private static final java.util.Map<Accounts.Account, java.util.Set<String>> SIGNED = new java.util.WeakHashMap<>();

	private static java.util.Set<String> signed(String account) throws Req.Refused {
		Accounts.Account a = Accounts.get(account);
		synchronized (SIGNED) {
			return SIGNED.computeIfAbsent(a, k -> {
				java.util.Set<String> set = new java.util.LinkedHashSet<>();
				for (Data.Row r : Data.where("fundxjbsign", "account", account)) {
					set.add(r.str("code"));
				}
				return set;
			});
		}
	}

	/**
	 * Request (FundInfoRecordCodec.encode, page 2044): "Z", account, account flag, session key,
	 * "". Answer (decode, request version 0): row count, per cash treasure product thirteen
	 * columns: code, name (text), agreement number, company (text), whether the account signed it,
	 * then empty ones (the 6th and 10th texts). Version 1 requests (six fields) are the trade
	 * stand-in's.
	 */
	static byte[] xjbAgreements(Req req) throws Req.Refused {
		if (sixFields(req)) {
			return TradeStub.signedContracts(req);
		}
		In in = req.in();
		in.readString();
		java.util.Set<String> signed = signed(in.readString());
		java.util.List<Data.Row> rows = Data.rows("fundxjb");
		ByteWriter w = new ByteWriter();
		w.writeShort(rows.size());
		synchronized (SIGNED) {
			for (Data.Row r : rows) {
				row(w, 13, java.util.Set.of(1, 3, 5, 9), r.str("code"), r.str("name"), "XY" + r.str("code"),
						r.str("company"), signed.contains(r.str("code")) ? "已签署" : "未签署");
			}
		}
		return w.toByteArray();
	}

	/**
	 * Request (MarketStatusRecordCodec.encode): "Z", account, account flag, session key, product
	 * code, two shorts. Answer (decode): the agreement text (text), then its product code.
	 */
	static byte[] xjbAgreementText(Req req) throws Req.Refused {
		In in = req.in();
		in.readString();
		Accounts.get(in.readString());
		in.readString();
		in.readString();
		Data.Row product = Data.find("fundxjb", "code", in.readString());
		if (product == null) {
			throw new Req.Refused("产品代码不存在");
		}
		ByteWriter w = new ByteWriter();
		w.writeString("《" + product.str("name") + "服务协议》：签署后，资金账户中超出保留额度的可用资金自动转入" + product.str("company") + "的"
				+ product.str("name") + "，取款时自动赎回。", true);
		w.writeString(product.str("code"), false);
		return w.toByteArray();
	}

	/**
	 * Request (BondInfoRecordCodec.encode, as TradeRequestBuilder.sendSixFieldIntRequest fills it):
	 * "Z", account, account flag, session key, product code, "A" (sign) or "D" (revoke), session
	 * key, "0". Answer (decode): result code, then the message (text).
	 */
	static byte[] xjbSign(Req req) throws Req.Refused {
		In in = req.in();
		in.readString();
		java.util.Set<String> signed = signed(in.readString());
		in.readString();
		in.readString();
		Data.Row product = Data.find("fundxjb", "code", in.readString());
		String action = in.readString();
		if (product == null) {
			throw new Req.Refused("产品代码不存在");
		}
		String code = product.str("code");
		String text;
		synchronized (SIGNED) {
			if ("A".equals(action)) {
				if (!signed.add(code)) {
					throw new Req.Refused("该产品协议已签署");
				}
				text = product.str("name") + "协议签署成功";
			} else if ("D".equals(action)) {
				if (!signed.remove(code)) {
					throw new Req.Refused("该产品协议未签署");
				}
				text = product.str("name") + "协议已撤销";
			} else {
				throw new Req.Refused("不支持的操作");
			}
		}
		ByteWriter w = new ByteWriter();
		w.writeString("0", false);
		w.writeString(text, true);
		return w.toByteArray();
	}

	/**
	 * Request (PositionDetailCodec.encode, page 2042): "Z", account, account flag, session key, "".
	 * Answer (decode, request version 0): row count, per ETF bought by the account twenty-five
	 * columns: code, name, contract number, fund account, shares (text), money paid, date (text),
	 * time, then empty ones (the 10th, 12th, 18th, 20th and 25th texts).
	 */
	static byte[] etfSubscriptions(Req req) throws Req.Refused {
		In in = req.in();
		in.readString();
		Accounts.Account a = Accounts.get(in.readString());
		java.util.List<Accounts.FundOrder> rows = new java.util.ArrayList<>();
		for (Accounts.FundOrder o : a.fundOrders) {
			if (o.what.endsWith("认购") && "ETF".equals(fund(o.fund).str("type"))) {
				rows.add(o);
			}
		}
		ByteWriter w = new ByteWriter();
		w.writeShort(rows.size());
		for (Accounts.FundOrder o : rows) {
			row(w, 25, java.util.Set.of(4, 6, 9, 11, 17, 19, 24), o.fund, fund(o.fund).str("name"), o.no, a.fundAccount,
					money(o.shares), money(o.amount), o.date, o.time);
		}
		return w.toByteArray();
	}

	/**
	 * Request (AccountDetailCodec.encode, page 2026): "Z", account, account flag, session key, "".
	 * Answer (decode): row count, per regular investment plan of the account (table funddt)
	 * thirty-three columns: contract number (text), fund code, name (text), fund account, cycle
	 * (text), day, amount per period, start and end date, end condition (text), end flag (0 dates,
	 * 1 times, 2 amount), end value, then empty ones (the 18th, 22nd and 30th, 32nd, 33rd texts).
	 */
	static byte[] investmentPlans(Req req) throws Req.Refused {
		In in = req.in();
		in.readString();
		String account = in.readString();
		Accounts.Account a = Accounts.get(account);
		java.util.List<String[]> rows = plans(a, account);
		String[] ends = { "按日期", "按次数", "按金额" };
		ByteWriter w = new ByteWriter();
		synchronized (PLANS) {
			w.writeShort(rows.size());
			for (String[] r : rows) {
				row(w, 33, java.util.Set.of(0, 2, 4, 9, 17, 21, 29, 31, 32), r[0], r[1], fund(r[1]).str("name"),
						a.fundAccount, r[2], r[3], r[4], r[5], r[6], ends[Integer.parseInt(r[7])], r[7], r[8]);
			}
		}
		return w.toByteArray();
	}

	/** The regular investment plans of each account: no, fund, cycle, day, amount, start, end, end flag, end value. */
	private static final java.util.Map<Accounts.Account, java.util.List<String[]>> PLANS = new java.util.WeakHashMap<>();
	private static final java.util.concurrent.atomic.AtomicInteger PLAN_NO = new java.util.concurrent.atomic.AtomicInteger(100);

	private static java.util.List<String[]> plans(Accounts.Account a, String account) {
		synchronized (PLANS) {
			return PLANS.computeIfAbsent(a, k -> {
				java.util.List<String[]> list = new java.util.ArrayList<>();
				for (Data.Row r : Data.where("funddt", "account", account)) {
					list.add(new String[] { r.str("no"), r.str("code"), r.str("cycle"), r.str("day"), r.str("amount"),
							r.str("start"), r.str("end"), r.str("endflag"), r.str("endvalue") });
				}
				return list;
			});
		}
	}

	/**
	 * Request (OrderCodec.encode, the regular investment application "fund_rg_sg" of page 2027):
	 * "Z", account, account flag, session key, session token, fund code, amount per period, end
	 * condition (0 dates, 1 times, 2 amount), end value, start and end date (yyyyMMdd), cycle ("0"
	 * monthly, "1" weekly), day (1-based), purpose, channel. Answer (decode): status, then the
	 * message (text).
	 */
	static byte[] investmentPlan(Req req) throws Req.Refused {
		In in = req.in();
		if (!"Z".equals(in.readString())) {
			throw new Req.Refused("不支持的委托");
		}
		String account = in.readString();
		java.util.List<String[]> list = plans(Accounts.get(account), account);
		in.readString();
		in.readString();
		in.readString();
		String code = in.readString();
		double amount = number(in.readString(), "每期投资金额不正确");
		String end = in.readString();
		String endValue = in.readString();
		String start = in.readString();
		String until = in.readString();
		boolean weekly = "1".equals(in.readString());
		int day = (int) number(in.readString(), "扣款日不正确");
		Data.Row f = fund(code);
		if (amount <= 0) {
			throw new Req.Refused("每期投资金额不正确");
		}
		String[] weekdays = { "星期一", "星期二", "星期三", "星期四", "星期五" };
		String no = String.format("DT%04d", PLAN_NO.incrementAndGet());
		String dayText = weekly ? weekdays[Math.min(day, 5) - 1] : Integer.toString(day);
		synchronized (PLANS) {
			list.add(new String[] { no, code, weekly ? "每周" : "每月", dayText, money(amount), start, until,
					"0".equals(end) || end.isEmpty() ? "0" : end, "0".equals(end) ? "" : endValue });
		}
		ByteWriter w = new ByteWriter();
		w.writeString("0", false);
		w.writeString(f.str("name") + "定投申请已受理，合同号" + no + "，" + (weekly ? "每周" + dayText : "每月" + dayText + "日") + "扣款"
				+ money(amount) + "元", true);
		return w.toByteArray();
	}

	/**
	 * Request (QuoteDetailCodec.encode, page 2049): "Z", account, account flag, session key, "".
	 * Answer (decode): row count, per timed redemption plan of the account (table fundds)
	 * twenty-seven columns: fund account, fund name (text), contract number, fund code, cycle
	 * (text), day, shares, start and end date, large redemption flag, then empty ones (the 14th,
	 * 18th, 22nd, 24th, 25th and 27th texts).
	 */
	static byte[] redemptionPlans(Req req) throws Req.Refused {
		In in = req.in();
		in.readString();
		String account = in.readString();
		Accounts.Account a = Accounts.get(account);
		java.util.List<String[]> rows = redemptions(a, account);
		ByteWriter w = new ByteWriter();
		synchronized (PLANS) {
			w.writeShort(rows.size());
			for (String[] r : rows) {
				row(w, 27, java.util.Set.of(1, 4, 13, 17, 21, 23, 24, 26), a.fundAccount, fund(r[1]).str("name"),
						r[0], r[1], r[2], r[3], r[4], r[5], r[6], r[7]);
			}
		}
		return w.toByteArray();
	}

	/**
	 * Timed redemption "fund_ds_sq" (ConfigCodec.encode, page 2050): "Z", account, branch, session
	 * key, session id, fund code, fund account code, cycle code, cycle type ("1" month, "2" week),
	 * shares a period, day code (of a weekly plan 1 to 5, Monday to Friday), start and end date. Answer (decode): "0", message (text). Adds the
	 * plan to the account's timed redemptions.
	 */
	static byte[] redemptionPlan(Req req) throws Req.Refused {
		In in = req.in();
		if (!"Z".equals(in.readString())) {
			throw new Req.Refused("不支持的委托");
		}
		String account = in.readString();
		Accounts.Account a = Accounts.get(account);
		in.readString();
		in.readString();
		in.readString();
		Data.Row f = fund(in.readString());
		in.readString();
		in.readString();
		boolean weekly = "2".equals(in.readString());
		double shares = number(in.readString(), "每期赎回份额不正确");
		String day = in.readString();
		String start = in.readString();
		String end = in.readString();
		if (shares <= 0 || shares > a.fundShares.getOrDefault(f.str("code"), 0.0)) {
			throw new Req.Refused("每期赎回份额不正确");
		}
		String no = String.format("DS%04d", PLAN_NO.incrementAndGet());
		synchronized (PLANS) {
			String[] weekdays = { "星期一", "星期二", "星期三", "星期四", "星期五" };
			redemptions(a, account).add(new String[] { no, f.str("code"), weekly ? "每周" : "每月",
					weekly ? weekdays[Math.min((int) number(day, "赎回日不正确"), 5) - 1] : day, money(shares), start, end, "0" });
		}
		ByteWriter w = new ByteWriter();
		w.writeString("0", false);
		w.writeString(f.str("name") + "定时赎回申请已受理，合同号" + no, true);
		return w.toByteArray();
	}

	/** The timed redemption plans of each account: no, fund, cycle, day, shares, start, end, large. */
	private static final java.util.Map<Accounts.Account, java.util.List<String[]>> REDEMPTIONS = new java.util.WeakHashMap<>();

	private static java.util.List<String[]> redemptions(Accounts.Account a, String account) {
		synchronized (PLANS) {
			return REDEMPTIONS.computeIfAbsent(a, k -> {
				java.util.List<String[]> list = new java.util.ArrayList<>();
				for (Data.Row r : Data.where("fundds", "account", account)) {
					list.add(new String[] { r.str("no"), r.str("code"), r.str("cycle"), r.str("day"), r.str("shares"),
							r.str("start"), r.str("end"), r.str("large") });
				}
				return list;
			});
		}
	}

	/** The plans of the account that the request names ("Z", account, ...): regular investments. */
	private static java.util.List<String[]> plans(In in) throws Req.Refused {
		in.readString();
		String account = in.readString();
		return plans(Accounts.get(account), account);
	}

	/** The timed redemption plans of the account that the request names. */
	private static java.util.List<String[]> redemptions(In in) throws Req.Refused {
		in.readString();
		String account = in.readString();
		return redemptions(Accounts.get(account), account);
	}

	/**
	 * Revocation "jj_cx_one" of plans (AccountCodec.encode, page 2026; QuoteListCodec.encode, page
	 * 2049): "Z", account (read by the caller), account flag, session key, session token, count,
	 * per plan four fields with the contract number second. Removes those plans of the list.
	 * Answer (decode): status, then the message (text).
	 */
	static byte[] revoke(Req req, java.util.List<String[]> list) throws Req.Refused {
		In in = req.in();
		for (int i = 0; i < 5; i++) {
			in.readString();
		}
		int n = in.readShort();
		java.util.List<String> nos = new java.util.ArrayList<>();
		for (int i = 0; i < n; i++) {
			in.readString();
			nos.add(in.readString());
			in.readString();
			in.readString();
		}
		synchronized (PLANS) {
			for (String no : nos) {
				if (!list.removeIf(r -> r[0].equals(no))) {
					throw new Req.Refused("合同号" + no + "不存在或已撤销");
				}
			}
		}
		ByteWriter w = new ByteWriter();
		w.writeString("0", false);
		w.writeString("已撤销" + n + "个计划：" + String.join("、", nos), true);
		return w.toByteArray();
	}

	/**
	 * Stock look-up of the ETF offline stock subscription (page 2039; StockSummaryResponse "S",
	 * ShareQuotaResponse.encode, handed over by MarginStub.lookup): kind, exchange, holder exchange
	 * code, account, session key, security code, price, branch, customer. Answer (decode, version
	 * 0): the stock's exchange code (1 Shanghai, 2 Shenzhen) as record count, short, byte, int,
	 * an int, open, high, low and last price, twenty ints of levels, then name, code and market.
	 */
	static byte[] etfStock(Req req) throws Req.Refused {
		In in = req.in();
		for (int i = 0; i < 3; i++) {
			in.readString();
		}
		Accounts.get(in.readString());
		in.readString();
		Data.Row r = Market.security(in.readString());
		if (r == null || !"stock".equals(r.str("kind"))) {
			throw new Req.Refused("证券代码不存在");
		}
		ByteWriter w = new ByteWriter();
		w.writeShort("SH".equals(r.str("market")) ? 1 : 2);
		w.writeShort(0);
		w.writeByte((byte) 0);
		w.writeInt(0);
		w.writeInt(0);
		w.writeInt(Wire.price(r, r.num("open")));
		w.writeInt(Wire.price(r, r.num("high")));
		w.writeInt(Wire.price(r, r.num("low")));
		w.writeInt(Wire.price(r, r.num("last")));
		for (int i = 0; i < 20; i++) {
			w.writeInt(0);
		}
		w.writeString(r.str("name"), false);
		w.writeString(r.str("code"), false);
		w.writeString(r.str("market"), false);
		return w.toByteArray();
	}
}
