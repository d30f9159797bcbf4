// Stand-in for the trade and fund servers' account books: accounts, cash, holdings, orders, deals,
// fund flow, bank transfers, auxiliary fund accounts, fund shares and orders, dividend modes, margin
// debt, borrowed shares and repos, kept in memory from the tables "account", "bank", "holding",
// "fundholding" and "repoheld" of the data file.
package stubs;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Accounts {
	private static final Map<String, Account> BOOK = new LinkedHashMap<>();
	private static int nextNo = 1000;

	/** Drops all changes and reads the accounts from the data file again. */
	public static synchronized void reset() {
		BOOK.clear();
		for (Data.Row r : Data.rows("account")) {
			Account a = new Account(r);
			BOOK.put(a.id, a);
		}
		for (Data.Row r : Data.rows("holding")) {
			Account a = BOOK.get(r.str("account"));
			if (a != null) {
				Holding h = a.holding(r.str("code"));
				h.qty = r.longValue("qty");
				h.available = h.qty;
				h.cost = r.num("cost");
			}
		}
		for (Account a : BOOK.values()) {
			List<Data.Row> banks = Data.where("bank", "account", a.id);
			for (int n = 1; n < banks.size(); n++) {
				a.subFunds.put(a.fundAccount + banks.get(n).str("bankcode"), 0.0);
			}
		}
		for (Data.Row r : Data.rows("bankbalance")) {
			BOOK.get(r.str("account")).banks.put(r.str("bankcode"), r.num("balance"));
		}
		for (Data.Row r : Data.rows("fundholding")) {
			Account a = BOOK.get(r.str("account"));
			if (a != null) {
				a.fundShares.put(r.str("fund"), r.num("shares"));
			}
		}
		for (Data.Row r : Data.rows("repoheld")) {
			Account a = BOOK.get(r.str("account"));
			if (a != null) {
				Data.Row p = Data.find("repo", "code", r.str("code"));
				Repo repo = new Repo(nextNo(), r.str("code"), r.num("amount"), p.integer("days"), p.num("rate"));
				repo.date = java.time.LocalDate.now().minusDays(r.integer("daysago")).format(java.time.format.DateTimeFormatter.BASIC_ISO_DATE);
				a.repos.add(repo);
			}
		}
	}

	/** The account with this id and password; Refused with the app's texts otherwise. */
	public static synchronized Account login(String id, String password) throws Req.Refused {
		if (BOOK.isEmpty()) {
			reset();
		}
		Account a = BOOK.get(id);
		if (a == null) {
			throw new Req.Refused("账号不存在，请重新输入");
		}
		if (!a.password.equals(password)) {
			throw new Req.Refused("账号或密码错误，请重新输入");
		}
		return a;
	}

	/** The account with this id (no password check; for requests after login), or Refused. */
	public static synchronized Account get(String id) throws Req.Refused {
		if (BOOK.isEmpty()) {
			reset();
		}
		Account a = BOOK.get(id);
		if (a == null) {
			throw new Req.Refused("账号不存在，请重新输入");
		}
		return a;
	}

	static synchronized String nextNo() {
		return String.valueOf(nextNo++);
	}

	static String now(String pattern) {
		return new SimpleDateFormat(pattern).format(new Date());
	}

	public static final class Account {
		public final String id;
		public String password;
		public final String name;
		public final String fundAccount;
		public final String shAccount;
		public final String szAccount;
		public double cash;
		public double frozen;
		public double bank;
		/** The money in the account's banks after the first, by bank code (table bankbalance). */
		public final Map<String, Double> banks = new LinkedHashMap<>();
		public final Map<String, Holding> holdings = new LinkedHashMap<>();
		public final List<Order> orders = new ArrayList<>();
		public final List<Deal> deals = new ArrayList<>();
		public final List<Flow> flows = new ArrayList<>();
		/** Fund code to shares held. */
		public final Map<String, Double> fundShares = new LinkedHashMap<>();
		/** Fund code to dividend mode ("0" reinvest, "1" cash, as table fundbonus). */
		public final Map<String, String> dividendModes = new LinkedHashMap<>();
		/** Fund company code to the holder name the fund account was opened under there. */
		public final Map<String, String> fundCompanies = new LinkedHashMap<>();
		/** Fund subscriptions, redemptions and conversions, newest last. */
		public final List<FundOrder> fundOrders = new ArrayList<>();
		/** Margin: money borrowed for financed buying. */
		public double marginDebt;
		/**
		 * Multi-bank: the money of the auxiliary fund accounts (the fund account followed by the
		 * code of each bank after the first); the main fund account's money is cash.
		 */
		public final Map<String, Double> subFunds = new LinkedHashMap<>();
		/** Multi-bank: the moves between fund accounts, oldest first. */
		public final List<FundMove> fundMoves = new ArrayList<>();
		/** Margin: shares borrowed for short sales and not yet returned, by code. */
		public final Map<String, Long> shorts = new LinkedHashMap<>();
		/** Margin: the shares borrowed for each code's open short contract, those returned included. */
		public final Map<String, Long> shortContracts = new LinkedHashMap<>();
		/** Margin: the closed short contracts: the last sale of each and the shares that went back. */
		public final Map<Order, Long> closedShorts = new LinkedHashMap<>();
		/** Repos (reverse repurchase / quoted repo) still open. */
		public final List<Repo> repos = new ArrayList<>();
		/** Repos cancelled or ended early, still in the order and deal history (pages 1108, 1109). */
		public final List<Repo> endedRepos = new ArrayList<>();
		/** Quoted transfer: the intention orders declared (kinds HB and HS), as rows of the table bjzrintent. */
		public final List<Data.Row> intentions = new ArrayList<>();

		Account(Data.Row r) {
			id = r.str("account");
			password = r.str("password");
			name = r.str("name");
			fundAccount = r.str("fundaccount");
			shAccount = r.str("shaccount");
			szAccount = r.str("szaccount");
			cash = r.num("cash");
			bank = r.num("bank");
		}

		public synchronized Holding holding(String code) {
			return holdings.computeIfAbsent(code, Holding::new);
		}

		/** Market value of the holdings at the last prices of the data file. */
		public synchronized double marketValue() {
			double v = 0;
			for (Holding h : holdings.values()) {
				v += h.qty * Market.last(h.code);
			}
			return v;
		}

		/**
		 * Places an order; buy true buys. It fills at once at the order price when that crosses the
		 * last price (a buy at or above it, a sell at or below it), else it stays open until cancelled.
		 */
		public synchronized Order order(String code, boolean buy, double price, long qty) throws Req.Refused {
			if (qty <= 0 || price <= 0) {
				throw new Req.Refused("委托数量或价格不正确");
			}
			if (Market.security(code) == null) {
				throw new Req.Refused("证券代码不存在");
			}
			double amount = price * qty;
			if (buy) {
				if (amount > cash - frozen) {
					throw new Req.Refused("可用资金不足");
				}
				frozen += amount;
			} else {
				Holding h = holdings.get(code);
				if (h == null || h.available < qty) {
					throw new Req.Refused("可用股份不足");
				}
				h.available -= qty;
			}
			Order o = new Order(nextNo(), code, buy, price, qty);
			orders.add(o);
			double last = Market.last(code);
			if (buy ? price >= last : price <= last) {
				fill(o);
			}
			return o;
		}

		private void fill(Order o) {
			double amount = o.price * o.qty;
			Holding h = holding(o.code);
			if (o.buy) {
				frozen -= amount;
				cash -= amount;
				h.cost = (h.cost * h.qty + amount) / (h.qty + o.qty);
				h.qty += o.qty;
				h.available += o.qty;
			} else {
				cash += amount;
				h.qty -= o.qty;
				if (h.qty == 0) {
					holdings.remove(o.code);
				}
			}
			o.filled = o.qty;
			o.status = "已成";
			deals.add(new Deal(nextNo(), o));
			flows.add(new Flow(o.buy ? "证券买入" : "证券卖出", o.buy ? -amount : amount, cash));
		}

		/** Cancels an open order by its number. */
		public synchronized Order cancel(String orderNo) throws Req.Refused {
			for (Order o : orders) {
				if (o.no.equals(orderNo)) {
					if (!o.isOpen()) {
						throw new Req.Refused("该委托不能撤单");
					}
					if (o.buy) {
						frozen -= o.price * o.qty;
					} else {
						holding(o.code).available += o.qty;
					}
					if (o.loan != null) { // an unfilled financed buy borrows nothing
						marginDebt -= o.loan.amount;
						cash -= o.loan.amount;
						flows.remove(o.loan);
					}
					o.status = "已撤";
					if (o.shorted) { // an unsold short sale gives its borrowed shares back
						shortContracts.merge(o.code, -o.qty, Long::sum);
						returnShares(o.code, o.qty);
					}
					return o;
				}
			}
			throw new Req.Refused("委托不存在");
		}

		/** The money in the bank with this code: its own (table bankbalance), or bank for the account's first bank. */
		public synchronized double bankBalance(String bankcode) {
			return banks.getOrDefault(bankcode, bank);
		}

		/** Moves money from the bank to the account (toAccount true) or back. */
		public synchronized void transfer(boolean toAccount, double amount) throws Req.Refused {
			transfer("", toAccount, amount);
		}

		/** Moves money from the bank with this code to the account (toAccount true) or back. */
		public synchronized void transfer(String bankcode, boolean toAccount, double amount) throws Req.Refused {
			transfer(bankcode, fundAccount, toAccount, amount);
		}

		/** Moves money from the bank with this code to the fund account named (one of subFunds, else the main one) or back. */
		public synchronized void transfer(String bankcode, String fund, boolean toAccount, double amount) throws Req.Refused {
			boolean sub = subFunds.containsKey(fund);
			double bank = bankBalance(bankcode);
			double money = sub ? subFunds.get(fund) : cash;
			if (amount <= 0) {
				throw new Req.Refused("转账金额不正确");
			}
			if (toAccount) {
				if (amount > bank) {
					throw new Req.Refused("银行余额不足");
				}
				bank -= amount;
				money += amount;
				flows.add(new Flow("银行转证券", amount, money));
			} else {
				if (amount > money - (sub ? 0 : frozen)) {
					throw new Req.Refused("可取资金不足");
				}
				money -= amount;
				bank += amount;
				flows.add(new Flow("证券转银行", -amount, money));
			}
			if (sub) {
				subFunds.put(fund, money);
			} else {
				cash = money;
			}
			if (banks.containsKey(bankcode)) {
				banks.put(bankcode, bank);
			} else {
				this.bank = bank;
			}
		}

		/** Buys fund shares for amount at the fund's net value, less its fee (column fee, percent); what: 认购 or 申购. */
		public synchronized FundOrder subscribe(String what, String fund, double amount) throws Req.Refused {
			Data.Row f = fund(fund);
			if (amount <= 0 || amount > cash - frozen) {
				throw new Req.Refused("可用资金不足");
			}
			double shares = amount * (1 - f.num("fee") / 100) / f.num("nav");
			cash -= amount;
			fundShares.merge(fund, shares, Double::sum);
			flows.add(new Flow("基金" + what, -amount, cash));
			return fundOrder(what, fund, amount, shares);
		}

		/** ETF stock subscription: hands over qty held shares of stock, at its last price, for shares of the fund at its net value. */
		public synchronized FundOrder subscribeWithStock(String fund, String stock, long qty) throws Req.Refused {
			Data.Row f = fund(fund);
			Holding h = holdings.get(stock);
			if (qty <= 0 || h == null || qty > h.available) {
				throw new Req.Refused("可用股份不足");
			}
			double amount = qty * Market.security(stock).num("last");
			h.qty -= qty;
			h.available -= qty;
			fundShares.merge(fund, amount / f.num("nav"), Double::sum);
			FundOrder o = fundOrder("股票认购", fund, amount, amount / f.num("nav"));
			o.stock = stock;
			o.stockQty = qty;
			return o;
		}

		/** Sells fund shares at the fund's net value; the order's amount is the money paid in. */
		public synchronized FundOrder redeem(String fund, double shares) throws Req.Refused {
			Data.Row f = fund(fund);
			double held = fundShares.getOrDefault(fund, 0.0);
			if (shares <= 0 || shares > held + 1e-6) {
				throw new Req.Refused("可赎回份额不足");
			}
			double amount = shares * f.num("nav");
			fundShares.put(fund, held - shares);
			cash += amount;
			flows.add(new Flow("基金赎回", amount, cash));
			return fundOrder("赎回", fund, amount, shares);
		}

		/** Converts shares of one fund into another at both net values. */
		public synchronized FundOrder convert(String from, String to, double shares) throws Req.Refused {
			Data.Row a = fund(from);
			Data.Row b = fund(to);
			double held = fundShares.getOrDefault(from, 0.0);
			if (shares <= 0 || shares > held + 1e-6) {
				throw new Req.Refused("可转换份额不足");
			}
			double amount = shares * a.num("nav");
			fundShares.put(from, held - shares);
			FundOrder o = fundOrder("转换", from, amount, shares);
			o.into = to;
			o.intoShares = amount / b.num("nav");
			fundShares.merge(to, o.intoShares, Double::sum);
			return o;
		}

		/** Sets how a fund pays dividends: "0" reinvest, "1" cash (table fundbonus). */
		public synchronized void setDividend(String fund, String mode) throws Req.Refused {
			fund(fund);
			dividendModes.put(fund, mode);
		}

		private Data.Row fund(String code) throws Req.Refused {
			Data.Row f = Data.find("fund", "code", code);
			if (f == null) {
				throw new Req.Refused("基金代码不存在");
			}
			return f;
		}

		private FundOrder fundOrder(String what, String fund, double amount, double shares) {
			FundOrder o = new FundOrder(nextNo(), what, fund, amount, shares);
			fundOrders.add(o);
			return o;
		}

		/** Margin: borrows money for financed buying (up to the market value of the holdings). */
		public synchronized void borrow(double amount) throws Req.Refused {
			if (amount <= 0 || marginDebt + amount > marketValue()) {
				throw new Req.Refused("可融资金额不足");
			}
			marginDebt += amount;
			cash += amount;
			flows.add(new Flow("融资借款", amount, cash));
		}

		/** Margin: pays borrowed money back. */
		public synchronized void repay(double amount) throws Req.Refused {
			if (amount <= 0 || amount > marginDebt + 1e-6 || amount > cash - frozen) {
				throw new Req.Refused("还款金额不正确");
			}
			marginDebt -= amount;
			cash -= amount;
			flows.add(new Flow("直接还款", -amount, cash));
		}

		/** Multi-bank: moves money between the main fund account and the auxiliary ones. */
		public synchronized void moveFunds(String from, String to, double amount) throws Req.Refused {
			boolean fromMain = from.equals(fundAccount);
			boolean toMain = to.equals(fundAccount);
			if (from.equals(to) || !fromMain && !subFunds.containsKey(from) || !toMain && !subFunds.containsKey(to)) {
				throw new Req.Refused("资金账号不正确");
			}
			if (amount <= 0 || amount > (fromMain ? cash - frozen : subFunds.get(from)) + 1e-6) {
				throw new Req.Refused("可转金额不足");
			}
			if (fromMain) {
				cash -= amount;
			} else {
				subFunds.put(from, subFunds.get(from) - amount);
			}
			if (toMain) {
				cash += amount;
			} else {
				subFunds.put(to, subFunds.get(to) + amount);
			}
			fundMoves.add(new FundMove(nextNo(), from, to, amount));
		}

		/**
		 * Margin: the shares of code that can still be borrowed (the holdings' value less the debts, in lots of 100),
		 * at most what the broker lends of it (column lendable of marginsecurity) less what this account borrowed.
		 */
		public synchronized long shortable(String code) {
			double owed = marginDebt;
			for (Map.Entry<String, Long> e : shorts.entrySet()) {
				owed += e.getValue() * Market.last(e.getKey());
			}
			double last = Market.last(code);
			Data.Row m = Data.find("marginsecurity", "code", code);
			long lendable = m == null ? 0 : m.longValue("lendable") - shorts.getOrDefault(code, 0L);
			return last > 0 ? Math.max(0, Math.min(lendable, (long) ((marketValue() - owed) / last) / 100 * 100)) : 0;
		}

		/** Margin: borrows shares for a short sale; they stand in the holding until sold. */
		public synchronized void borrowShares(String code, long qty) throws Req.Refused {
			if (qty <= 0 || qty > shortable(code)) {
				throw new Req.Refused("可融券数量不足");
			}
			shorts.merge(code, qty, Long::sum);
			shortContracts.merge(code, qty, Long::sum);
			Holding h = holding(code);
			h.qty += qty;
			h.available += qty;
		}

		/** Margin: a short sale: borrows the shares and sells them at price; the sale prices the short contract. */
		public synchronized Order shortSale(String code, double price, long qty) throws Req.Refused {
			borrowShares(code, qty);
			Order o = order(code, false, price, qty);
			o.shorted = true;
			return o;
		}

		/** Margin: the last short sale of code not cancelled (what its short contract is priced at). */
		public synchronized Order lastShortSale(String code) {
			Order last = null;
			for (Order o : orders) {
				last = o.shorted && o.code.equals(code) && !"已撤".equals(o.status) ? o : last;
			}
			return last;
		}

		/** Margin: gives borrowed shares back out of the holding. */
		public synchronized void returnShares(String code, long qty) throws Req.Refused {
			long owed = shorts.getOrDefault(code, 0L);
			Holding h = holdings.get(code);
			if (qty <= 0 || qty > owed || h == null || qty > h.available) {
				throw new Req.Refused("还券数量不正确");
			}
			if (owed == qty) {
				shorts.remove(code);
				long sold = shortContracts.remove(code);
				if (sold > 0) { // not every sale of the contract was cancelled
					closedShorts.put(lastShortSale(code), sold);
				}
			} else {
				shorts.put(code, owed - qty);
			}
			h.qty -= qty;
			h.available -= qty;
			if (h.qty == 0) {
				holdings.remove(code);
			}
		}

		/** Repo: lends amount for days at rate (percent a year); the money comes back with interest at maturity or when ended early. */
		public synchronized Repo repo(String code, double amount, int days, double rate) throws Req.Refused {
			if (amount <= 0 || amount > cash - frozen) {
				throw new Req.Refused("可用资金不足");
			}
			cash -= amount;
			Repo r = new Repo(nextNo(), code, amount, days, rate);
			repos.add(r);
			flows.add(new Flow("回购购买", -amount, cash));
			return r;
		}

		/** Ends a repo early: the money comes back without interest. */
		public synchronized Repo endRepo(String no) throws Req.Refused {
			for (Repo r : repos) {
				if (r.no.equals(no)) {
					repos.remove(r);
					endedRepos.add(r);
					cash += r.amount;
					flows.add(new Flow("回购提前终止", r.amount, cash));
					return r;
				}
			}
			throw new Req.Refused("回购合约不存在");
		}
	}

	public static final class Holding {
		public final String code;
		public long qty;
		public long available;
		public double cost;

		Holding(String code) {
			this.code = code;
		}
	}

	public static final class Order {
		public final String no;
		public final String code;
		public final boolean buy;
		public final double price;
		public final long qty;
		public long filled;
		public String status = "已报";
		Flow loan; // the loan of a financed buy (MarginStub)
		boolean shorted; // a short sale: its shares were borrowed
		public final String date = now("yyyyMMdd");
		public final String time = now("HHmmss");

		Order(String no, String code, boolean buy, double price, long qty) {
			this.no = no;
			this.code = code;
			this.buy = buy;
			this.price = price;
			this.qty = qty;
		}

		public boolean isOpen() {
			return "已报".equals(status);
		}
	}

	public static final class Deal {
		public final String no;
		public final Order order;
		public final String date = now("yyyyMMdd");
		public final String time = now("HHmmss");

		Deal(String no, Order order) {
			this.no = no;
			this.order = order;
		}
	}

	public static final class FundOrder {
		public final String no;
		public final String what;
		public final String fund;
		public final double amount;
		public final double shares;
		public final String date = now("yyyyMMdd");
		public final String time = now("HHmmss");
		/** A stock subscription's stock handed over and its shares. */
		public String stock;
		public long stockQty;
		/** A conversion's fund converted into and its shares. */
		public String into;
		public double intoShares;

		FundOrder(String no, String what, String fund, double amount, double shares) {
			this.no = no;
			this.what = what;
			this.fund = fund;
			this.amount = amount;
			this.shares = shares;
		}
	}

	public static final class Repo {
		public final String no;
		public final String code;
		public final double amount;
		public final int days;
		public final double rate;
		public String date = now("yyyyMMdd");
		public final String time = now("HHmmss");

		Repo(String no, String code, double amount, int days, double rate) {
			this.no = no;
			this.code = code;
			this.amount = amount;
			this.days = days;
			this.rate = rate;
		}

		/** Interest at maturity. */
		public double interest() {
			return amount * rate / 100 * days / 365;
		}
	}

	public static final class FundMove {
		public final String no;
		public final String from;
		public final String to;
		public final double amount;
		public final String date = now("yyyyMMdd");
		public final String time = now("HHmmss");

		FundMove(String no, String from, String to, double amount) {
			this.no = no;
			this.from = from;
			this.to = to;
			this.amount = amount;
		}
	}

	public static final class Flow {
		public final String what;
		public final double amount;
		public final double balance;
		public final String date = now("yyyyMMdd");

		Flow(String what, double amount, double balance) {
			this.what = what;
			this.amount = amount;
			this.balance = balance;
		}
	}
}
