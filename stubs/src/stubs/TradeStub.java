// Stand-in for the trade server: the trade login ("jy_khjy", the app's StockIndexRequest packet
// and StockIndexCodec) that checks the account and password against the account book.
package stubs;

import com.fennovik.common.protocol.io.ByteWriter;

final class TradeStub {

	static void register() {
		Handlers.on(Handlers.sample("com.fennovik.common.protocol.packet.StockIndexRequest", "jy_khjy", 5),
				TradeStub::login);
	}

	/**
	 * Request (StockIndexCodec.encode): int, then sessionKey (account type), branchCode (account),
	 * clientCode (password), operatorId, tradeDate, startTime, endTime, market, and exchange from
	 * version 4. Answer (StockIndexCodec.decode, version 5 as the login sends it): a short record
	 * count (no records), then summary (the account holder's name), sortField (trade status text,
	 * empty: open), fromDate, toDate, a short page size and remark (risk notice, empty).
	 */
	static byte[] login(Req req) throws Req.Refused {
		In in = req.in();
		in.readInt();
		in.readString(); // account type
		String account = in.readString();
		String password = in.readString();
		Accounts.Account a = Accounts.login(account, password);

		ByteWriter w = new ByteWriter();
		w.writeShort(0);
		w.writeString(a.name, false);
		w.writeString("", false);
		w.writeString("", false);
		w.writeString("", false);
		w.writeShort(0);
		w.writeString("", false);
		return w.toByteArray();
	}
}
