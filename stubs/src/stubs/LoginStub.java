// Stand-in for the authentication server: the start-up login ("rz_dl", the app's LoginResponse
// packet and LoginResponseCodec) that checks the user's password and hands out a login token, the
// settings and the server list.
package stubs;

import com.fennovik.common.login.LoginResponse;
import com.fennovik.common.protocol.io.ByteWriter;

import java.util.concurrent.atomic.AtomicInteger;

final class LoginStub {
	private static final AtomicInteger TOKENS = new AtomicInteger(1);
	/** 特征码 handed to a start without a name that has none yet. */
	private static final java.util.concurrent.atomic.AtomicLong UIDS = new java.util.concurrent.atomic.AtomicLong(1000);
	/** Version of the login answer: the highest the app's LoginResponseCodec reads. */
	static final int LOGIN_ANSWER_VERSION = 8;

	static void register() {
		Handlers.on(new LoginResponse("rz_dl", 0), LoginStub::startupLogin);
	}

	/**
	 * Request (LoginResponseCodec.encode): long 特征码 (0 when the app has none), login name, login name, login type, password,
	 * client version, a long text, five strings, two more strings from version 5, two more from
	 * version 6. A start without a name (no user yet) gets in; a name must be one of the users the
	 * stand-in holds (ShellStub.password) and the password its own, or none in the phone login
	 * modes (authMode 1, 2): there the start without automatic login sends the remembered name
	 * alone, and the phone login page (5010) that follows checks the password. The answer carries the latest
	 * version (config "appVersion") when the client's differs, and the user's number: for a start
	 * without a name the 特征码 it sent, or a new one when it sent none. The SMS registration mode
	 * (authMode 4) goes only to a start without a name: a named start is a user the stand-in holds
	 * (registered by SMS, by hand or on the registration screen), which it logs in.
	 */
	static byte[] startupLogin(Req req) throws Req.Refused {
		In in = req.in();
		long uid = in.readLong();
		String name = in.readString();
		String phone = name;
		in.readString();
		in.readString();
		String password = in.readString();
		String version = in.readString();
		String held = ShellStub.password(name);
		if (!name.isEmpty() && held == null) {
			throw new Req.Refused("账号不存在，请重新输入");
		}
		String mode = Data.config("authMode");
		boolean phoneLoginNext = password.isEmpty() && ("1".equals(mode) || "2".equals(mode));
		if (!name.isEmpty() && !held.equals(password) && !phoneLoginNext) {
			throw new Req.Refused("账号或密码错误，请重新输入");
		}
		String latest = Data.config("appVersion");
		boolean newer = !latest.isEmpty() && !latest.equals(version);

		String token = "S" + TOKENS.getAndIncrement() + "-" + System.currentTimeMillis();
		int v = LOGIN_ANSWER_VERSION;
		req.answerVersion = v;

		ByteWriter w = new ByteWriter();
		w.writeInt(0); // result
		w.writeShort(0); // user status
		w.writeShort(1); // config version
		w.writeShort(1); // update mode: 1 optional
		w.writeString(!name.isEmpty() ? Integer.toString(name.hashCode() & 0x7fffffff)
				: Long.toString(uid != 0 ? uid : UIDS.incrementAndGet()), false); // the user's number
		w.writeString("", false); // session id
		w.writeString(name, false); // display name
		w.writeString("", false); // fund account
		w.writeString("", true); // risk level
		w.writeString("", true); // risk level text
		w.writeString(newer ? latest : "", false); // latest version, "" when the client has it
		if (v >= 2) {
			w.writeString(newer ? Data.config("downloadUrl") : "", false); // its download url
		}
		if (v >= 3) {
			w.writeString(Data.config("announcement"), true);
		}
		if (v >= 4) {
			w.writeString(newer ? Data.config("updateInfo") : "", false); // what is new
			w.writeString(Data.config("customConfig"), true);
		}
		if (v >= 5) {
			w.writeString(name.isEmpty() || !"4".equals(mode) ? mode : "0", false); // login type (LoginConfig.authMode)
			w.writeString(phone, false); // phone login name
			w.writeString(phone, false); // phone to verify
			w.writeString("", false); // signature
			w.writeString(Data.config("smsPort"), false); // the registration SMS numbers
			w.writeString(Data.config("smsOperators"), true); // their operators
			w.writeString("", true); // verify hint
			w.writeString(Data.config("customConfig"), true); // broker config
			w.writeString("", false); // comm key
		}
		// Server list (table serverline): lines the app registers beside those of its own setting
		// (server_list, this stand-in); per line host, name, port, line number, settings.
		java.util.List<Data.Row> lines = Data.rows("serverline");
		w.writeShort(lines.size());
		for (Data.Row r : lines) {
			w.writeString(r.str("host"), false);
			w.writeString(r.str("name"), false);
			w.writeString(r.str("port"), false);
			w.writeString(r.str("line"), false);
			w.writeString("", true);
		}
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
