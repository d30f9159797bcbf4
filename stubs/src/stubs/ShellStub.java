// Stand-in for the system server's answers to the shell screens: the version check of the
// settings screen (AccountRecord 3/11), the server speed test (HeartbeatRequest 101/1), the phone
// login (ChallengeResponseMessage 4/7001), the user registration (SessionInitMessage 5/7) and the
// service lists of the information service pages (NewsArticlePacket 3/7043, unsubscribing
// NewsMenuPacket 4/4002) and the provinces
// and branches of the account-opening appointment (NewsBundlePacket 4/2019, NewsRankPacket 4/2020)
// and the appointment itself (NewsSyncPacket 3/7044), and the SMS registration: the
// gateway that receives the registration SMS and the query of its result (SessionMessage 5/5),
// and the registration page's disclaimer (TaskRecord 3/25).
package stubs;

import com.fennovik.common.protocol.io.ByteWriter;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ShellStub {
	/** Services a customer unsubscribed from: "customer|column". */
	private static final java.util.Set<String> UNSUBSCRIBED = ConcurrentHashMap.newKeySet();
	/** Services a customer subscribed to on the products page: "customer|column". */
	private static final java.util.Set<String> SUBSCRIBED = ConcurrentHashMap.newKeySet();
	/** Account-opening appointments taken. */
	private static final java.util.concurrent.atomic.AtomicInteger APPOINTMENTS = new java.util.concurrent.atomic.AtomicInteger();
	/** Numbers registered by SMS, by the user id the SMS carried. */
	private static final Map<Long, String> SMS_NUMBERS = new ConcurrentHashMap<>();
	/** Users registered on the user registration screen, by name. */
	private static final Map<String, String> USERS = new ConcurrentHashMap<>();

	static void register() {
		Handlers.on(3, 11, ShellStub::versionCheck);
		Handlers.on(101, 1, ShellStub::ping);
		Handlers.on(4, 7001, ShellStub::phoneLogin);
		Handlers.on(5, 2, ShellStub::quickRegister);
		Handlers.on(5, 7, ShellStub::registerUser);
		Handlers.on(3, 7043, ShellStub::services);
		Handlers.on(4, 2019, ShellStub::provinces);
		Handlers.on(5, 5, ShellStub::smsRegistration);
		Handlers.on(4, 2020, ShellStub::branches);
		Handlers.on(3, 7044, ShellStub::appointment);
		Handlers.on(4, 4002, ShellStub::subscription);
		Handlers.on(3, 25, ShellStub::disclaimer);
	}

	/**
	 * Request (TaskRecordCodec.encode): title, int retry count, int timeout, cp id. Answer: int
	 * result, then the disclaimer (config "disclaimer") as a long text.
	 */
	static byte[] disclaimer(Req req) {
		In in = req.in();
		in.readString();
		in.readInt();
		in.readInt();
		in.readString();
		ByteWriter w = new ByteWriter();
		w.writeInt(0);
		w.writeString(Data.config("disclaimer"), true);
		return w.toByteArray();
	}

	/**
	 * The SMS gateway: a registration SMS "token+userId" sent from a phone registers the phone's
	 * number for that user id.
	 */
	public static void sms(String from, String text) {
		int plus = text.lastIndexOf('+');
		if (plus > 0 && text.substring(plus + 1).matches("[0-9]+")) {
			SMS_NUMBERS.put(Long.parseLong(text.substring(plus + 1)), from);
		}
	}

	/**
	 * Request (SessionMessageCodec.encode): long user id, cp id, token. Answer: nickname, email
	 * (the number registered by SMS for the user id; both empty when no SMS came).
	 */
	static byte[] smsRegistration(Req req) {
		In in = req.in();
		String number = SMS_NUMBERS.get(in.readLong());
		ByteWriter w = new ByteWriter();
		w.writeString(number == null ? "" : number, false);
		w.writeString(number == null ? "" : number, false);
		return w.toByteArray();
	}

	/**
	 * Request (NewsBundleCodec.encode): cp id. Answer: short count, then per province of the
	 * branch table code, name (long text), short city count and per city code, name (long text).
	 */
	static byte[] provinces(Req req) {
		Map<String, Map<String, String>> cities = new java.util.LinkedHashMap<>();
		Map<String, String> names = new java.util.HashMap<>();
		for (Data.Row r : Data.rows("branch")) {
			names.put(r.str("province"), r.str("provincename"));
			cities.computeIfAbsent(r.str("province"), k -> new java.util.LinkedHashMap<>()).put(r.str("city"), r.str("cityname"));
		}
		ByteWriter w = new ByteWriter();
		w.writeShort(cities.size());
		for (Map.Entry<String, Map<String, String>> province : cities.entrySet()) {
			w.writeString(province.getKey(), false);
			w.writeString(names.get(province.getKey()), true);
			w.writeShort(province.getValue().size());
			for (Map.Entry<String, String> city : province.getValue().entrySet()) {
				w.writeString(city.getKey(), false);
				w.writeString(city.getValue(), true);
			}
		}
		return w.toByteArray();
	}

	/**
	 * Request (NewsRankCodec.encode): cp id, province code, city code. Answer: short count, then
	 * per branch of that city code, name (long text), url, date (long text).
	 */
	static byte[] branches(Req req) {
		In in = req.in();
		in.readString();
		String province = in.readString();
		String city = in.readString();
		ByteWriter w = new ByteWriter();
		java.util.List<Data.Row> rows = new java.util.ArrayList<>();
		for (Data.Row r : Data.where("branch", "city", city)) {
			if (r.str("province").equals(province)) {
				rows.add(r);
			}
		}
		w.writeShort(rows.size());
		for (Data.Row r : rows) {
			w.writeString(r.str("code"), false);
			w.writeString(r.str("name"), true);
			w.writeString("", false);
			w.writeString("", true);
		}
		return w.toByteArray();
	}

	/**
	 * Request (NewsSyncCodec.encode, the appointment's fields in its slots): cp id, branch code,
	 * id number, phone, byte id type, date, byte account type, name, address, manager (long texts),
	 * two reserved fields. Answer: state (the text the screen shows), long text appointment number.
	 */
	static byte[] appointment(Req req) throws Req.Refused {
		In in = req.in();
		in.readString();
		Data.Row branch = Data.find("branch", "code", in.readString());
		in.readString();
		String phone = in.readString();
		in.readByte();
		String date = in.readString();
		in.readByte();
		String name = in.readText();
		if (branch == null) {
			throw new Req.Refused("营业部不存在");
		}
		if (!phone.matches("[0-9]{7,12}")) {
			throw new Req.Refused("联系电话不正确");
		}
		String no = String.format("Y%05d", APPOINTMENTS.incrementAndGet());
		ByteWriter w = new ByteWriter();
		w.writeString(String.format("预约成功(%s)：%s请于%s到%s办理开户", no, name, date, branch.str("name")), false);
		w.writeString(no, true);
		return w.toByteArray();
	}

	/**
	 * Request (NewsMenuCodec.encode): customer code, list name, code, name, short count, then per
	 * service key, column code, title. From the subscriptions (list "wydz") the customer's
	 * subscriptions to those columns end; from another list (the products "cpzs") they begin.
	 * Answer: long text message ("" for the app's own text).
	 */
	static byte[] subscription(Req req) throws Req.Refused {
		In in = req.in();
		String user = in.readString();
		boolean end = "wydz".equals(in.readString());
		in.readString();
		in.readString();
		int count = in.readShort();
		if (count <= 0) {
			throw new Req.Refused("请选择栏目!");
		}
		for (int i = 0; i < count; i++) {
			in.readString();
			String column = user + "|" + in.readString();
			(end ? UNSUBSCRIBED : SUBSCRIBED).add(column);
			(end ? SUBSCRIBED : UNSUBSCRIBED).remove(column);
			in.readString();
		}
		ByteWriter w = new ByteWriter();
		w.writeString("", true);
		return w.toByteArray();
	}

	/**
	 * Request (NewsArticleCodec.encode): customer code, list name (the customer level field:
	 * kjlb, cpzs, zzfw, ..., or the column code whose entries page 4007 lists; the subscriptions
	 * "wydz" add the columns the customer subscribed to and leave out those unsubscribed). Answer:
	 * short count, then per record id, column code, title, date (long text), remark; with no record
	 * a long-text message instead.
	 */
	static byte[] services(Req req) {
		In in = req.in();
		String user = in.readString();
		String list = in.readString();
		java.util.List<Data.Row> rows = new java.util.ArrayList<>(Data.where("service", "list", list));
		if ("wydz".equals(list)) {
			for (Data.Row r : Data.rows("service")) {
				if (SUBSCRIBED.contains(user + "|" + r.str("column"))
						&& rows.stream().noneMatch(o -> o.str("column").equals(r.str("column")))) {
					rows.add(r);
				}
			}
			rows.removeIf(r -> UNSUBSCRIBED.contains(user + "|" + r.str("column")));
		}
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
	 * account that is not an 11-digit mobile number is refused, and so is a check code (the
	 * password of the phone login) that is not the user's; the manual registration sends none,
	 * and its number becomes a user without password (as one registered by SMS).
	 */
	static byte[] phoneLogin(Req req) throws Req.Refused {
		In in = req.in();
		String account = in.readString();
		String checkCode = in.readString();
		if (account == null || !account.matches("1[0-9]{10}")) {
			throw new Req.Refused("手机号码格式不正确");
		}
		if (checkCode.isEmpty() && password(account) == null) {
			USERS.putIfAbsent(account, "");
		} else if (!checkCode.isEmpty() && !checkCode.equals(password(account))) {
			throw new Req.Refused("账号或密码错误，请重新输入");
		}
		ByteWriter w = new ByteWriter();
		w.writeInt(0);
		w.writeString("", false);
		w.writeString(Long.toString(Math.abs((long) account.hashCode()) % 1000000), true);
		return w.toByteArray();
	}

	/**
	 * The password of a user: one registered on the user registration screen or by quick
	 * registration, or one of the table "user"; none ("") for a number registered by SMS or by
	 * hand; null for a name the stand-in does not hold.
	 */
	static String password(String name) {
		Data.Row user = Data.find("user", "account", name);
		String sms = SMS_NUMBERS.containsValue(name) ? "" : null;
		return USERS.getOrDefault(name, user == null ? sms : user.str("password"));
	}

	/**
	 * Request (PhoneVerifyMessageCodec.encode): phone. The number becomes a user whose password is
	 * a new activation key. Answer: long text, the key (as sent to the phone).
	 */
	static byte[] quickRegister(Req req) throws Req.Refused {
		String phone = req.in().readString();
		if (!phone.matches("1[0-9]{10}")) {
			throw new Req.Refused("手机号码格式不正确");
		}
		String key = String.format("%06d", new java.util.Random().nextInt(1000000));
		USERS.put(phone, key);
		ByteWriter w = new ByteWriter();
		w.writeString(key, true);
		return w.toByteArray();
	}

	/**
	 * Request (SessionInitMessageCodec.encode): account id (the user name), client version (the
	 * password), channel, device token. Answer: session key, session secret. A taken name (one the
	 * stand-in holds, see password) is refused with the app's text; "guest" gets a numbered guest name.
	 */
	static byte[] registerUser(Req req) throws Req.Refused {
		In in = req.in();
		String name = in.readString();
		String password = in.readString();
		if ("guest".equals(name)) {
			name = "guest" + (USERS.size() + 1);
		}
		if (password(name) != null || USERS.putIfAbsent(name, password) != null) {
			throw new Req.Refused("用户名已经使用!");
		}
		ByteWriter w = new ByteWriter();
		w.writeString(name, false);
		w.writeString(Integer.toHexString(name.hashCode()), false);
		return w.toByteArray();
	}
}
