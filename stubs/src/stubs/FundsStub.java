// Stand-in for the fund server's answers: the fund home's business status ("fund_home"), the
// fund companies ("fund_gscx"), the risk notice with the companies to open with ("fund_fxts"), the
// fund information before an order, the subscription, purchase, redemption and conversion orders,
// the fund account opening ("fund_jjkh"), the risk questionnaire with its evaluation and the
// dividend mode ("fund_fhsz"), the list of cancellable fund orders and their cancellation, the LOF
// purchase, the ETF cash subscription and the cash treasure agreement settings.
package stubs;

import com.fennovik.common.message.AccountInfoMessage;
import com.fennovik.common.message.BatchQuoteRequest;
import com.fennovik.common.message.BlockListRequest;
import com.fennovik.common.message.BlockRecord;
import com.fennovik.common.message.ConfigRecord;
import com.fennovik.common.message.FundInfoMessage;
import com.fennovik.common.message.LoginMessage;
import com.fennovik.common.message.NewsRecord;
import com.fennovik.common.message.OrderDetailResponse;
import com.fennovik.common.message.OrderStatusMessage;
import com.fennovik.common.message.PositionMessage;
import com.fennovik.common.message.QuoteIndexRecord;
import com.fennovik.common.message.QuoteSnapshotMessage;
import com.fennovik.common.message.StockInfoRecord;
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
		Handlers.on(new StockQuoteRecord(""), FundsStub::cancellableOrders);
		Handlers.on(new NewsRecord(""), FundsStub::cancelOrders);
		Handlers.on(new FundInfoMessage(""), FundsStub::lofOrder);
		Handlers.on(new OrderDetailResponse(""), FundsStub::etfOrder);
		Handlers.on(new StockInfoRecord(""), FundsStub::xjbStates);
		Handlers.on(new TradeAccountRecord(""), FundsStub::xjbSetting);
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
	 * (text), net value, the account's available money, the shares of this fund it holds, company -
	 * then an empty bank list
	 * and, as the app reads from version 2, an empty fund list; version 3 also empty stock, bond and
	 * cash lists and the remark, create time and update time.
	 */
	static byte[] fundInfo(Req req) throws Req.Refused {
		In in = req.in();
		in.readString();
		Accounts.Account a = Accounts.get(in.readString());
		Data.Row f = fund(in.readString());
		for (int i = 0; i < 3; i++) {
			in.readString();
		}
		boolean v3 = in.remaining() > 0;
		ByteWriter out = new ByteWriter();
		out.writeString(f.str("code"), false);
		out.writeString(f.str("name"), true);
		out.writeString(f.str("nav"), false);
		out.writeString(money(a.cash - a.frozen), false);
		out.writeString(money(a.fundShares.getOrDefault(f.str("code"), 0.0)), false);
		out.writeString(f.str("company"), false);
		out.writeShort(0);
		out.writeShort(0);
		if (v3) {
			out.writeShort(0);
			out.writeShort(0);
			out.writeShort(0);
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
	 */
	static byte[] subscribe(Req req) throws Req.Refused {
		In in = req.in();
		in.readString();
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
		double money;
		try {
			money = Double.parseDouble(amount);
		} catch (NumberFormatException e) {
			throw new Req.Refused("委托金额不正确");
		}
		fund(code);
		Accounts.FundOrder o = a.subscribe(code, money);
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
		double qty;
		try {
			qty = Double.parseDouble(shares);
		} catch (NumberFormatException e) {
			throw new Req.Refused("赎回份额不正确");
		}
		fund(code);
		Accounts.FundOrder o = a.redeem(code, qty);
		ByteWriter out = new ByteWriter();
		out.writeString("赎回委托已受理，合同号" + o.no + "，赎回金额" + money(o.amount) + "元", true);
		return out.toByteArray();
	}

	/**
	 * Request (BlockRecordCodec.encode, as TradeRequestBuilder.sendSevenFieldRequest fills it): "Z",
	 * account, fund converted out, shares, fund converted into, then four more. The shares are
	 * redeemed at the net value and the money buys the other fund. Answer (decode): the message
	 * (text), then the result code "0".
	 */
	static byte[] convert(Req req) throws Req.Refused {
		In in = req.in();
		in.readString();
		Accounts.Account a = Accounts.get(in.readString());
		String from = in.readString();
		String shares = in.readString();
		String to = in.readString();
		double qty;
		try {
			qty = Double.parseDouble(shares);
		} catch (NumberFormatException e) {
			throw new Req.Refused("转换份额不正确");
		}
		fund(from);
		fund(to);
		Accounts.FundOrder out = a.redeem(from, qty);
		Accounts.FundOrder into = a.subscribe(to, out.amount);
		ByteWriter w = new ByteWriter();
		w.writeString("转换委托已受理，合同号" + into.no + "，转入份额" + money(into.shares) + "份", true);
		w.writeString("0", false);
		return w.toByteArray();
	}

	/**
	 * Request (ConfigRecordCodec.encode, as TradeRequestBuilder.sendElevenFieldRecordRequest fills
	 * it): "Z", account, company code, name flag ("1" when a name was typed), session key, session,
	 * then the holder's name and the details of a new account. Answer (decode): the message (text).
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
		String name = in.remaining() > 0 ? in.readString() : "";
		if (!named || name.isEmpty()) {
			name = a.name;
		}
		ByteWriter w = new ByteWriter();
		w.writeString(company.str("name") + "基金账户开户申请已受理，户名" + name + "，基金账号" + a.fundAccount, true);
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
		ByteWriter w = new ByteWriter();
		w.writeString(f.str("name") + "的分红方式已设为" + mode.str("name"), true);
		return w.toByteArray();
	}

	/**
	 * Request (FundInfoMessageCodec.encode, as TradeRequestBuilder.sendEightFieldRequest fills it):
	 * "Z", account, account flag, trade session key, app session key, exchange code, stock account,
	 * business ("S" purchase), fund code, amount. The purchase is booked at the net value. Answer
	 * (decode): status code, then the message (text).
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
		if (!"S".equals(business)) {
			throw new Req.Refused("不支持的委托类别");
		}
		double money;
		try {
			money = Double.parseDouble(amount);
		} catch (NumberFormatException e) {
			throw new Req.Refused("委托金额不正确");
		}
		Data.Row f = fund(code);
		Accounts.FundOrder o = a.subscribe(code, money);
		ByteWriter w = new ByteWriter();
		w.writeString("0", false);
		w.writeString(f.str("name") + "申购委托已受理，合同号" + o.no + "，确认份额" + money(o.shares) + "份", true);
		return w.toByteArray();
	}

	/**
	 * Request (OrderDetailCodec.encode, as TradeRequestBuilder.sendTwelveFieldRequest fills it):
	 * "Z", account, account flag, trade session key, market, stock account, business ("X" cash
	 * subscription), ETF code, shares, four empty fields and the app session key. The money paid is
	 * the shares at the net value plus the fee. Answer (decode): contract number, message (text).
	 */
	static byte[] etfOrder(Req req) throws Req.Refused {
		In in = req.in();
		in.readString();
		Accounts.Account a = Accounts.get(in.readString());
		for (int i = 0; i < 4; i++) {
			in.readString();
		}
		String business = in.readString();
		String code = in.readString();
		String shares = in.readString();
		if (!"X".equals(business)) {
			throw new Req.Refused("不支持的委托类别");
		}
		double qty;
		try {
			qty = Double.parseDouble(shares);
		} catch (NumberFormatException e) {
			throw new Req.Refused("认购份额不正确");
		}
		Data.Row f = fund(code);
		Accounts.FundOrder o = a.subscribe(code, qty * f.num("nav") / (1 - f.num("fee") / 100));
		ByteWriter w = new ByteWriter();
		w.writeString(o.no, false);
		w.writeString(f.str("name") + "现金认购委托已受理，合同号" + o.no + "，认购份额" + money(o.shares) + "份，冻结资金"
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
	 * suspension deadline, client info. The reserved amount cannot exceed the account's money.
	 * Answer (decode): the result, then the details (text); the app shows them one after the other.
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
		if (product == null) {
			throw new Req.Refused("产品代码不存在");
		}
		if (state == null) {
			throw new Req.Refused("协议状态不正确");
		}
		double reserve;
		try {
			reserve = Double.parseDouble(amount);
		} catch (NumberFormatException e) {
			throw new Req.Refused("保留额度不正确");
		}
		if (reserve < 0 || reserve > a.cash) {
			throw new Req.Refused("保留额度超出资金余额");
		}
		ByteWriter w = new ByteWriter();
		w.writeString("设置成功", false);
		w.writeString("：" + product.str("name") + "协议状态" + state.str("name") + "，保留额度" + money(reserve) + "元，可转入"
				+ money(a.cash - reserve) + "元", true);
		return w.toByteArray();
	}

	/**
	 * Request (StockQuoteRecordCodec.encode, as the fund cancel page sends it): "Z", account, "",
	 * session key, "0", "". Answer (decode, request version 0): row count, then per purchase or
	 * redemption of the day twenty columns: fund code, name (text), contract number, fund account
	 * (text), amount, shares, business, date, time and eleven empty ones (the 19th and 20th text).
	 */
	static byte[] cancellableOrders(Req req) throws Req.Refused {
		In in = req.in();
		in.readString();
		Accounts.Account a = Accounts.get(in.readString());
		java.util.List<Accounts.FundOrder> open = new java.util.ArrayList<>();
		for (Accounts.FundOrder o : a.fundOrders) {
			if (!"转换".equals(o.what)) {
				open.add(o);
			}
		}
		ByteWriter w = new ByteWriter();
		w.writeShort(open.size());
		for (Accounts.FundOrder o : open) {
			w.writeString(o.fund, false);
			w.writeString(fund(o.fund).str("name"), true);
			w.writeString(o.no, false);
			w.writeString(a.fundAccount, true);
			w.writeString(money(o.amount), false);
			w.writeString(money(o.shares), false);
			w.writeString(o.what, false);
			w.writeString(o.date, false);
			w.writeString(o.time, false);
			for (int i = 9; i < 18; i++) {
				w.writeString("", false);
			}
			w.writeString("", true);
			w.writeString("", true);
		}
		return w.toByteArray();
	}

	/**
	 * Request (NewsRecordCodec.encode, one order or all of them): "Z", account, session key, a
	 * fourth field, the count, then per order fund code and contract number. A purchase gives the
	 * money back and takes the shares off, a redemption the other way round. Answer (decode): the
	 * message (text).
	 */
	static byte[] cancelOrders(Req req) throws Req.Refused {
		In in = req.in();
		in.readString();
		Accounts.Account a = Accounts.get(in.readString());
		in.readString();
		in.readString();
		int n = in.readShort();
		int done = 0;
		for (int i = 0; i < n; i++) {
			in.readString();
			String no = in.readString();
			Accounts.FundOrder found = null;
			for (Accounts.FundOrder o : a.fundOrders) {
				if (o.no.equals(no) && !"转换".equals(o.what)) {
					found = o;
				}
			}
			if (found == null) {
				continue;
			}
			int sign = "申购".equals(found.what) ? 1 : -1;
			a.cash += sign * found.amount;
			a.fundShares.merge(found.fund, -sign * found.shares, Double::sum);
			a.fundOrders.remove(found);
			done++;
		}
		if (done == 0) {
			throw new Req.Refused("没有可撤销的委托");
		}
		ByteWriter w = new ByteWriter();
		w.writeString("已撤销" + done + "笔委托", true);
		return w.toByteArray();
	}
}
