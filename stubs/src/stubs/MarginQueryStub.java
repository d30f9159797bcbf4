// Stand-in for the trade server's answers to the margin trading (融资融券) queries: the collateral
// securities (担保品证券, page 1239), the financing contracts (合约, page 1260), the contract list
// of financing and short selling (pages 1241/1242) and the online votes
// of shareholder meetings (proposals 1256, vote order 1255, results 1257), computed from the tables
// marginsecurity and vote of the data file and the accounts' state in memory.
package stubs;

import com.fennovik.common.protocol.io.ByteWriter;
import com.fennovik.common.protocol.packet.ExtendedListData;
import com.fennovik.common.protocol.packet.FundQueryData;
import com.fennovik.common.protocol.packet.QueryHelper;
import com.fennovik.common.protocol.packet.QueryRequest;
import com.fennovik.common.protocol.packet.SimpleStringData;
import com.fennovik.common.protocol.packet.StockListData;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

final class MarginQueryStub {
	/** Votes cast per account (a fresh account after Accounts.reset() has none). */
	private static final Map<Accounts.Account, List<String[]>> VOTES = new WeakHashMap<>();
	private static int nextVote = 1;
	/** Repay orders set per account: contract no to order. */
	private static final Map<Accounts.Account, Map<String, String>> ORDERS = new WeakHashMap<>();

	static void register() {
		Handlers.on(new QueryRequest("rzrq_dbcx", 0), MarginQueryStub::collateralSecurities);
		Handlers.on(new FundQueryData("jy_hysxcx"), MarginQueryStub::contracts);
		Handlers.on(new QueryHelper("rzrq_hycx", 5), MarginQueryStub::contractList);
		Handlers.on(new SimpleStringData("jy_rzrqhyyxsz"), MarginQueryStub::repayOrder);
		Handlers.on(new StockListData("jy_tpya", 0), MarginQueryStub::proposals);
		Handlers.on(new ExtendedListData(""), MarginQueryStub::voteResults);
	}

	/**
	 * Collateral securities of page 1239 (QueryRequest, SecurityTagCodec.encode): "Z", margin
	 * account, password, branch, user, market, code, a short start position and a short limit.
	 * Answer (SecurityTagCodec.decode, answer version 1): a short count, then per security of the
	 * table marginsecurity from the start position: code, exchange ("1" Shanghai, "2" Shenzhen, one
	 * character), name, state ("Y" accepted, one character), collateral ratio (percent) and remark.
	 */
	static byte[] collateralSecurities(Req req) throws Req.Refused {
		In in = req.in();
		in.readString(); // "Z"
		Accounts.login(in.readString(), in.readString());
		in.readString(); // branch
		in.readString(); // user
		String market = in.readString();
		String code = in.readString();
		int start = in.readShort();
		int limit = in.readShort();
		List<Data.Row> rows = new ArrayList<>();
		for (Data.Row m : Data.rows("marginsecurity")) {
			Data.Row r = Market.security(m.str("code"));
			if ((code.isEmpty() || code.equals(m.str("code"))) && (market.isEmpty() || market.equals(r.str("market")))) {
				rows.add(m);
			}
		}
		rows = rows.subList(Math.min(start, rows.size()), Math.min(start + limit, rows.size()));
		req.answerVersion = 1;
		ByteWriter out = new ByteWriter();
		out.writeShort(rows.size());
		for (Data.Row m : rows) {
			Data.Row r = Market.security(m.str("code"));
			out.writeString(m.str("code"), false);
			out.writeChar("SH".equals(r.str("market")) ? "1" : "2");
			out.writeString(r.str("name"), false);
			out.writeChar("Y");
			out.writeString(m.str("collateral"), false);
			out.writeString("正常", false);
		}
		return out.toByteArray();
	}

	/**
	 * Financing contracts of page 1260 (FundQueryData, FundQueryResponse.encode): "Z", margin
	 * account, password, branch, product code, account token, a short page size and a page number.
	 * Each financing loan (融资借款) of the account's fund flow is a contract; repayments pay the
	 * contracts in their set repay order (lowest first), then the oldest. Answer
	 * (FundQueryResponse.decode): a short count, then per contract twenty fields (the 4th, 6th, 8th
	 * and 17th long texts): contract no, opening date, repay order ("" when none is set), amount,
	 * repaid, owed, currency, then blanks.
	 */
	static byte[] contracts(Req req) throws Req.Refused {
		In in = req.in();
		in.readString(); // "Z"
		Accounts.Account a = Accounts.login(in.readString(), in.readString());
		List<String[]> rows = contractRows(a);
		List<Integer> texts = List.of(3, 5, 7, 16);
		ByteWriter out = new ByteWriter();
		out.writeShort(rows.size());
		for (String[] row : rows) {
			for (int i = 0; i < 20; i++) {
				out.writeString(i < row.length ? row[i] : "", texts.contains(i));
			}
		}
		return out.toByteArray();
	}

	/** The account's contracts: no, date, repay order, amount, repaid, owed, currency. */
	static List<String[]> contractRows(Accounts.Account a) {
		List<Accounts.Flow> loans = new ArrayList<>();
		double repaid = 0;
		for (Accounts.Flow f : a.flows) {
			if ("融资借款".equals(f.what)) {
				loans.add(f);
			} else if ("直接还款".equals(f.what)) {
				repaid -= f.amount;
			}
		}
		Map<String, String> orders;
		synchronized (ORDERS) {
			orders = new java.util.HashMap<>(ORDERS.getOrDefault(a, Map.of()));
		}
		List<String[]> rows = new ArrayList<>();
		for (int n = 0; n < loans.size(); n++) {
			String no = String.format("RZ%04d", n + 1);
			rows.add(new String[] {no, loans.get(n).date, orders.getOrDefault(no, ""), money(loans.get(n).amount), "", "",
					"人民币"});
		}
		List<String[]> byOrder = new ArrayList<>(rows);
		byOrder.sort(java.util.Comparator.comparingInt(r -> r[2].isEmpty() ? Integer.MAX_VALUE : Integer.parseInt(r[2])));
		for (String[] r : byOrder) {
			double amount = Double.parseDouble(r[3]);
			double paid = Math.min(repaid, amount);
			repaid -= paid;
			r[4] = money(paid);
			r[5] = money(amount - paid);
		}
		return rows;
	}

	/**
	 * Contract list of pages 1241/1242 (QueryHelper "rzrq_hycx", StockDetailCodec.encode): "Z",
	 * margin account, password, extra flag, display account, "", direction ("" all, "0" financing,
	 * "1" short selling), status ("02" open, "1" closed), "", "", start date, end date (opening
	 * dates), then two shorts (page size, start). The financing contracts are those of page 1260,
	 * each with the stock of the buy order its loan paid for (the first buy of that amount); each
	 * stock of borrowed shares not yet returned is an open short contract of all the shares borrowed,
	 * priced and dated by its last short sale, and each whose shares all went back a closed one of the shares returned. Answer
	 * (StockDetailCodec.decode, request version 5): a short count, then per contract 36 fields:
	 * code, name, kind ("0" financing, "1" short), kind text, contract no, opening date, state
	 * text, closed flag ("1" closed), quantity, price, amount, repaid amount, owed amount, owed
	 * quantity, closing date, then blanks.
	 */
	static byte[] contractList(Req req) throws Req.Refused {
		In in = req.in();
		in.readString(); // "Z"
		Accounts.Account a = Accounts.login(in.readString(), in.readString());
		for (int i = 0; i < 3; i++) {
			in.readString();
		}
		String direction = in.readString();
		String status = in.readString();
		in.readString();
		in.readString();
		String from = in.readString();
		String to = in.readString();
		List<String[]> rows = new ArrayList<>();
		synchronized (a) {
			List<Accounts.Order> buys = new ArrayList<>();
			String repaidOn = "";
			for (Accounts.Order o : a.orders) {
				if (o.buy) {
					buys.add(o);
				}
			}
			for (Accounts.Flow f : a.flows) {
				repaidOn = "直接还款".equals(f.what) ? f.date : repaidOn;
			}
			List<String[]> loans = contractRows(a);
			int n = 0;
			for (Accounts.Flow f : a.flows) {
				if (!"融资借款".equals(f.what)) {
					continue;
				}
				String[] c = loans.get(n++);
				Accounts.Order o = null;
				for (Accounts.Order b : buys) {
					if (o == null && Math.abs(b.price * b.qty - f.amount) < 0.005) {
						o = b;
					}
				}
				buys.remove(o);
				boolean closed = Double.parseDouble(c[5]) == 0;
				rows.add(new String[] {o == null ? "" : o.code, o == null ? "" : Market.security(o.code).str("name"), "0",
						"融资", c[0], c[1], closed ? "已了结" : "未了结", closed ? "1" : "0",
						o == null ? "" : Long.toString(o.qty), o == null ? "" : money(o.price), c[3], c[4], c[5], "",
						closed ? repaidOn : ""});
			}
			n = 0;
			for (Map.Entry<String, Long> e : a.shorts.entrySet()) {
				Accounts.Order sale = a.lastShortSale(e.getKey());
				double price = sale == null ? Market.last(e.getKey()) : sale.price;
				long sold = a.shortContracts.getOrDefault(e.getKey(), e.getValue());
				rows.add(new String[] {e.getKey(), Market.security(e.getKey()).str("name"), "1", "融券",
						String.format("RQ%04d", ++n), sale == null ? Accounts.now("yyyyMMdd") : sale.date,
						"未了结", "0", Long.toString(sold), money(price), money(sold * price),
						money((sold - e.getValue()) * price), money(e.getValue() * price), Long.toString(e.getValue()), ""});
			}
			for (Map.Entry<Accounts.Order, Long> e : a.closedShorts.entrySet()) {
				Accounts.Order sale = e.getKey();
				rows.add(new String[] {sale.code, Market.security(sale.code).str("name"), "1", "融券", String.format("RQ%04d", ++n),
						sale.date, "已了结", "1", Long.toString(e.getValue()), money(sale.price), money(e.getValue() * sale.price),
						money(e.getValue() * sale.price), "0.00", "0", Accounts.now("yyyyMMdd")});
			}
		}
		rows.removeIf(r -> !direction.isEmpty() && !direction.equals(r[2]) || "1".equals(status) != "1".equals(r[7])
				|| !from.isEmpty() && r[5].compareTo(from) < 0 || !to.isEmpty() && r[5].compareTo(to) > 0);
		ByteWriter out = new ByteWriter();
		out.writeShort(rows.size());
		for (String[] r : rows) {
			for (int i = 0; i < 36; i++) {
				out.writeString(i < r.length ? r[i] : "", false);
			}
		}
		return out.toByteArray();
	}

	/**
	 * Repay order of one contract, set on page 1260 (SimpleStringData "jy_rzrqhyyxsz",
	 * SimpleStringResponse.encode): "Z", margin account, password, branch, contract id, contract no,
	 * the order (a whole number from 1). Answer (SimpleStringResponse.decode): the contract no, then
	 * the message (long text).
	 */
	static byte[] repayOrder(Req req) throws Req.Refused {
		In in = req.in();
		in.readString(); // "Z"
		Accounts.Account a = Accounts.login(in.readString(), in.readString());
		in.readString(); // branch
		in.readString(); // contract id
		String no = in.readString();
		String order = in.readString().trim();
		boolean known = false;
		for (String[] r : contractRows(a)) {
			known |= r[0].equals(no);
		}
		if (!known) {
			throw new Req.Refused("合约不存在");
		}
		if (!order.matches("[1-9][0-9]{0,3}")) {
			throw new Req.Refused("偿还优先级不正确");
		}
		synchronized (ORDERS) {
			ORDERS.computeIfAbsent(a, k -> new java.util.HashMap<>()).put(no, order);
		}
		ByteWriter out = new ByteWriter();
		out.writeString(no, false);
		out.writeString("合约" + no + "偿还优先级已设为" + order, true);
		return out.toByteArray();
	}

	private static String money(double v) {
		return String.format("%.2f", v);
	}

	/**
	 * Proposals open for voting of page 1256 (StockListData "jy_tpya", StockListResponse.encode):
	 * "Z", margin account, password, branch, user, "", the company code, two shorts. Answer
	 * (StockListResponse.decode): a short count, then per proposal of the table vote thirteen
	 * fields (the 2nd, 6th and 9th long texts): proposal code, title, the shares the account may
	 * vote with (its holding), type, exchange ("1" Shanghai, "2" Shenzhen), holder code, vote code,
	 * then blanks.
	 */
	static byte[] proposals(Req req) throws Req.Refused {
		In in = req.in();
		in.readString(); // "Z"
		Accounts.Account a = Accounts.login(in.readString(), in.readString());
		for (int i = 0; i < 3; i++) {
			in.readString();
		}
		String code = in.readString();
		Data.Row r = Market.security(code);
		if (r == null) {
			throw new Req.Refused("证券代码不存在");
		}
		boolean sh = "SH".equals(r.str("market"));
		Accounts.Holding h = a.holdings.get(code);
		List<Data.Row> rows = Data.where("vote", "code", code);
		List<Integer> texts = List.of(1, 5, 8);
		ByteWriter out = new ByteWriter();
		out.writeShort(rows.size());
		for (Data.Row v : rows) {
			String[] f = {v.str("proposal"), v.str("title"), Long.toString(h == null ? 0 : h.qty), v.str("type"),
					sh ? "1" : "2", sh ? a.shAccount : a.szAccount, v.str("votecode")};
			for (int i = 0; i < 13; i++) {
				out.writeString(i < f.length ? f[i] : "", texts.contains(i));
			}
		}
		return out.toByteArray();
	}

	/**
	 * Vote order of page 1255 (OrderDetailResponse "rzrq_tpxd", OrderDetailCodec.encode, handed
	 * over by FundsStub, which answers the other requests of that packet): "Z", margin account,
	 * password, branch, user, exchange, holder code, "", vote code, proposal code, type, the choice
	 * (type 0: 1 for, 2 against, 3 abstain) or the number of votes (type 1), relation ("0" related,
	 * "1" not) and the session. Each vote is kept for the results of page 1257. Answer
	 * (OrderDetailCodec.decode): the vote number, then the message (long text).
	 */
	static byte[] vote(Req req) throws Req.Refused {
		In in = req.in();
		in.readString(); // "Z"
		Accounts.Account a = Accounts.login(in.readString(), in.readString());
		in.readString(); // branch
		in.readString(); // user
		in.readString(); // exchange
		String holder = in.readString();
		in.readString();
		String voteCode = in.readString();
		String proposal = in.readString();
		String type = in.readString();
		String choice = in.readString();
		String relation = in.readString();
		Data.Row v = null;
		for (Data.Row row : Data.where("vote", "votecode", voteCode)) {
			if (row.str("proposal").equals(proposal)) {
				v = row;
			}
		}
		if (v == null) {
			throw new Req.Refused("议案不存在");
		}
		Accounts.Holding h = a.holdings.get(v.str("code"));
		long shares = h == null ? 0 : h.qty;
		if (shares <= 0) {
			throw new Req.Refused("无可投票数量");
		}
		String what;
		if ("1".equals(v.str("type"))) {
			long votes;
			try {
				votes = Long.parseLong(choice.trim());
			} catch (NumberFormatException e) {
				votes = -1;
			}
			if (votes <= 0 || votes > shares) {
				throw new Req.Refused("投票数量不正确");
			}
			what = votes + "票";
		} else {
			int option = "1".equals(choice) ? 0 : "2".equals(choice) ? 1 : "3".equals(choice) ? 2 : -1;
			if (option < 0) {
				throw new Req.Refused("表决意见不正确");
			}
			what = new String[] {"同意", "否决", "弃权"}[option];
		}
		String no;
		synchronized (VOTES) {
			no = Integer.toString(nextVote++);
			VOTES.computeIfAbsent(a, k -> new ArrayList<>()).add(new String[] {v.str("code"),
					Market.security(v.str("code")).str("name"), proposal, voteCode, v.str("title"), what, holder,
					Accounts.now("yyyyMMdd"), Accounts.now("HHmmss"), no, "0".equals(relation) ? "存在关系" : "不存在关系"});
		}
		ByteWriter out = new ByteWriter();
		out.writeString(no, false);
		out.writeString("投票已受理，委托编号" + no, true);
		return out.toByteArray();
	}

	/**
	 * Vote results of page 1257 (ExtendedListData, ExtendedListResponse.encode): "Z", margin
	 * account, password, branch, account, "", "", "-1", two shorts. Answer (ExtendedListResponse.decode):
	 * a short count, then per vote of the account twenty fields (the 5th, 10th, 12th, 14th, 16th, 18th
	 * and 20th long texts): code, name, proposal code, vote code, title, the choice or votes, holder
	 * code, date, time, vote number, relation, then blanks.
	 */
	static byte[] voteResults(Req req) throws Req.Refused {
		In in = req.in();
		in.readString(); // "Z"
		Accounts.Account a = Accounts.login(in.readString(), in.readString());
		List<String[]> votes;
		synchronized (VOTES) {
			votes = new ArrayList<>(VOTES.getOrDefault(a, List.of()));
		}
		List<Integer> texts = List.of(4, 9, 11, 13, 15, 17, 19);
		ByteWriter out = new ByteWriter();
		out.writeShort(votes.size());
		for (String[] f : votes) {
			for (int i = 0; i < 20; i++) {
				out.writeString(i < f.length ? f[i] : "", texts.contains(i));
			}
		}
		return out.toByteArray();
	}
}
