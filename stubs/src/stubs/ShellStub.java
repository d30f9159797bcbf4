// Stand-in for the system server's answers to the shell screens: the version check of the
// settings screen (AccountRecord 3/11), the server speed test (HeartbeatRequest 101/1), the phone
// login (ChallengeResponseMessage 4/7001), the user registration (SessionInitMessage 5/7) and the
// service lists of the information service pages (NewsArticlePacket 3/7043) and the provinces
// of the account-opening appointment (NewsBundlePacket 4/2019).
package stubs;

import com.fennovik.common.protocol.io.ByteWriter;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class ShellStub {
	/** Users registered on the user registration screen, by name. */
	private static final Map<String, String> USERS = new ConcurrentHashMap<>();

	static void register() {
		Handlers.on(3, 11, ShellStub::versionCheck);
		Handlers.on(101, 1, ShellStub::ping);
		Handlers.on(4, 7001, ShellStub::phoneLogin);
		Handlers.on(5, 7, ShellStub::registerUser);
		Handlers.on(3, 7043, ShellStub::services);
		Handlers.on(4, 2019, ShellStub::provinces);
	}

	/** Provinces of the account-opening appointment: code, shown name, their cities (code, name). */
	private static final String[][][] PROVINCES = {
			{ { "44", "广东" }, { "4401", "广州" }, { "4403", "深圳" } },
			{ { "11", "北京" }, { "1101", "北京" } } };

	/**
	 * Request (NewsBundleCodec.encode): cp id. Answer: short count, then per province code, name
	 * (long text), short city count and per city code, name (long text).
	 */
	static byte[] provinces(Req req) {
		ByteWriter w = new ByteWriter();
		w.writeShort(PROVINCES.length);
		for (String[][] province : PROVINCES) {
			w.writeString(province[0][0], false);
			w.writeString(province[0][1], true);
			w.writeShort(province.length - 1);
			for (int i = 1; i < province.length; i++) {
				w.writeString(province[i][0], false);
				w.writeString(province[i][1], true);
			}
		}
		return w.toByteArray();
	}

	/**
	 * Request (NewsArticleCodec.encode): customer code, list name (the customer level field:
	 * kjlb, cpzs, zzfw, ...). Answer: short count, then per record id, column code, title, date
	 * (long text), remark; with no record a long-text message instead.
	 */
	static byte[] services(Req req) {
		In in = req.in();
		in.readString();
		String list = in.readString();
		java.util.List<Data.Row> rows = Data.where("service", "list", list);
		ByteWriter w = new ByteWriter();
		w.writeShort(rows.size());
		if (rows.isEmpty()) {
			w.writeString("暂无相关服务", true);
		}
		for (Data.Row r : rows) {
			w.writeString(r.str("id"), false);
			w.writeString(r.str("column"), false);
			w.writeString(r.str("title"), false);
			w.writeString(r.str("date"), true);
			w.writeString(r.str("remark"), false);
		}
		return w.toByteArray();
	}

	/**
	 * Request (AccountRecordCodec.encode): software id, app name (long text), version, cp id,
	 * channel. Answer: byte update mode (1 optional), latest version ("" when the app has it),
	 * download url, long text of what is new. The latest version is config "appVersion".
	 */
	static byte[] versionCheck(Req req) {
		In in = req.in();
		in.readString();
		in.readText();
		String version = in.readString();
		String latest = Data.config("appVersion");
		boolean newer = !latest.isEmpty() && !latest.equals(version);
		ByteWriter w = new ByteWriter();
		w.writeByte(1);
		w.writeString(newer ? latest : "", false);
		w.writeString(newer ? Data.config("downloadUrl") : "", false);
		w.writeString(newer ? Data.config("updateInfo") : "", true);
		return w.toByteArray();
	}

	/** The speed test sends an empty heartbeat; the answer is empty too. */
	static byte[] ping(Req req) {
		return new byte[0];
	}

	/**
	 * Request (ChallengeResponseMessageCodec.encode): account, check code, device id, ip, mac,
	 * service url, int customer number. Answer: int error code, message, long verify code. An
	 * account that is not an 11-digit mobile number is refused.
	 */
	static byte[] phoneLogin(Req req) throws Req.Refused {
		In in = req.in();
		String account = in.readString();
		if (account == null || !account.matches("1[0-9]{10}")) {
			throw new Req.Refused("手机号码格式不正确");
		}
		ByteWriter w = new ByteWriter();
		w.writeInt(0);
		w.writeString("", false);
		w.writeString(Long.toString(Math.abs((long) account.hashCode()) % 1000000), true);
		return w.toByteArray();
	}

	/**
	 * Request (SessionInitMessageCodec.encode): account id (the user name), client version (the
	 * password), channel, device token. Answer: session key, session secret. A taken name is
	 * refused with the app's text; "guest" gets a numbered guest name.
	 */
	static byte[] registerUser(Req req) throws Req.Refused {
		In in = req.in();
		String name = in.readString();
		String password = in.readString();
		if ("guest".equals(name)) {
			name = "guest" + (USERS.size() + 1);
		}
		if (USERS.putIfAbsent(name, password) != null) {
			throw new Req.Refused("用户名已经使用!");
		}
		ByteWriter w = new ByteWriter();
		w.writeString(name, false);
		w.writeString(Integer.toHexString(name.hashCode()), false);
		return w.toByteArray();
	}
}
