// Stand-in for the fund server's answers: the fund home's business status ("fund_home"), the
// fund companies ("fund_gscx") and the risk notice with the companies to open with ("fund_fxts").
package stubs;

import com.fennovik.common.message.BlockListRequest;
import com.fennovik.common.message.LoginMessage;
import com.fennovik.common.protocol.io.ByteWriter;

final class FundsStub {
	static void register() {
		Handlers.on(new LoginMessage(""), FundsStub::fundStatus);
		Handlers.on(new BlockListRequest(""), FundsStub::companies);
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
}
