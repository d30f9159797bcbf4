// Stand-in for the authentication server: the start-up login ("rz_dl", the app's LoginResponse
// packet and LoginResponseCodec) that hands out a login token, the settings and the server list.
package stubs;

import com.fennovik.common.login.LoginResponse;
import com.fennovik.common.protocol.io.ByteWriter;

import java.util.concurrent.atomic.AtomicInteger;

final class LoginStub {
	private static final AtomicInteger TOKENS = new AtomicInteger(1);
	/** Version of the login answer: the highest the app's LoginResponseCodec reads. */
	static final int LOGIN_ANSWER_VERSION = 8;

	static void register() {
		Handlers.on(new LoginResponse("rz_dl", 0), LoginStub::startupLogin);
	}

	/**
	 * Request (LoginResponseCodec.encode): int, int, five strings (account, nickname, phone, ...), a
	 * long text, five strings, two more strings from version 5, two more from version 6. Anyone may
	 * start the app, so the start-up login only hands out a token; the trade login checks accounts.
	 */
	static byte[] startupLogin(Req req) {
		In in = req.in();
		in.readInt();
		in.readInt();
		String account = in.readString();
		String nickname = in.readString();
		String phone = in.readString();

		String token = "S" + TOKENS.getAndIncrement() + "-" + System.currentTimeMillis();
		String name = !account.isEmpty() ? account : !nickname.isEmpty() ? nickname : phone;
		int v = LOGIN_ANSWER_VERSION;
		req.answerVersion = v;

		ByteWriter w = new ByteWriter();
		w.writeInt(0); // result
		w.writeShort(0); // user status
		w.writeShort(1); // config version
		w.writeShort(0); // update period
		w.writeString(token, false); // echo of the login token
		w.writeString("", false); // key echo
		w.writeString(name, false); // display name
		w.writeString("", false); // fund account
		w.writeString("", true); // risk level
		w.writeString("", true); // risk level text
		w.writeString("", false); // min update time
		if (v >= 2) {
			w.writeString("", false); // package url: no newer version
		}
		if (v >= 3) {
			w.writeString(Data.config("announcement"), true);
		}
		if (v >= 4) {
			w.writeString("", false); // futures notice
			w.writeString(Data.config("customConfig"), true);
		}
		if (v >= 5) {
			w.writeString(Data.config("serverType"), false); // login type (LoginConfig.serverType)
			w.writeString(phone, false); // phone login name
			w.writeString(phone, false); // phone to verify
			w.writeString("", false); // signature
			w.writeString(Data.config("smsPort"), false);
			w.writeString("", true); // sms operators
			w.writeString("", true); // verify hint
			w.writeString(Data.config("customConfig"), true); // broker config
			w.writeString("", false); // comm key
		}
		// Server list: none, the app keeps the servers of its own setting (server_list, this stand-in).
		w.writeShort(0);
		if (v >= 4) {
			w.writeShort(0); // extra servers
		}
		if (v >= 6) {
			w.writeString("", true); // certificate
		}
		if (v >= 7) {
			w.writeString(token, false); // auth token
			w.writeString("", false); // secret key
		}
		if (v >= 8) {
			w.writeString("", false); // random key
		}
		return w.toByteArray();
	}
}
