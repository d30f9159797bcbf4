// Stand-in servers' request table: which handler answers which request type of the app.
package stubs;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Handlers by (type, sub type). Each part keeps its handlers in its own class of this package, named
 * ...Stub, with a static register() that calls {@link #on}; init() calls those that exist.
 */
public final class Handlers {
	private static final String[] PARTS = { "stubs.LoginStub", "stubs.QuotesStub", "stubs.NewsStub",
			"stubs.TradeStub", "stubs.TradeBStub", "stubs.TradeCStub", "stubs.FundsStub", "stubs.ShellStub",
			"stubs.MarginStub", "stubs.CommonStub", "stubs.PushStub", "stubs.MarketStub", "stubs.MarginQueryStub", "stubs.PledgeStub" };

	private static final Map<Integer, Handler> TABLE = new ConcurrentHashMap<>();
	/** Set to true (or -Dstubs.log=true) to print each request on stderr. */
	public static volatile boolean log = Boolean.getBoolean("stubs.log");

	/** Registers handler for requests of type / subType (a later call replaces an earlier one). */
	public static void on(int type, int subType, Handler handler) {
		if (TABLE.put(key(type, subType), handler) != null) {
			System.err.println("stub: handler for " + type + "/" + subType + " registered twice; the later one answers");
		}
	}

	/** Registers handler for the requests of the app's packet class that sample is an instance of. */
	public static void on(com.fennovik.common.protocol.ResponseData sample, Handler handler) {
		if (sample != null) {
			on(sample.getType(), sample.getSubType(), handler);
		}
	}

	/**
	 * A sample of a packet class made by its constructor with these arguments (String, int, short,
	 * boolean, byte as given), for {@link #on(ResponseData, Handler)} when the class may be missing
	 * from the build; null (and nothing registered) when it is.
	 */
	public static com.fennovik.common.protocol.ResponseData sample(String className, Object... args) {
		try {
			Class<?> c = Class.forName(className);
			for (java.lang.reflect.Constructor<?> k : c.getConstructors()) {
				if (k.getParameterCount() == args.length) {
					try {
						return (com.fennovik.common.protocol.ResponseData) k.newInstance(args);
					} catch (IllegalArgumentException e) {
						// another constructor
					}
				}
			}
		} catch (ReflectiveOperationException | LinkageError e) {
			// class not in the build
		}
		return null;
	}

	static synchronized void init() {
		if (!TABLE.isEmpty()) {
			return;
		}
		java.util.Set<String> names = new java.util.LinkedHashSet<>(java.util.Arrays.asList(PARTS));
		// Also every other class named ...Stub beside this one (when the classes are files).
		try {
			java.net.URL here = Handlers.class.getResource("Handlers.class");
			if (here != null && "file".equals(here.getProtocol())) {
				java.io.File[] files = new java.io.File(here.toURI()).getParentFile().listFiles();
				if (files != null) {
					for (java.io.File f : files) {
						if (f.getName().endsWith("Stub.class")) {
							names.add("stubs." + f.getName().substring(0, f.getName().length() - 6));
						}
					}
				}
			}
		} catch (java.net.URISyntaxException e) {
			// only the named parts then
		}
		for (String name : names) {
			Class<?> c;
			try {
				c = Class.forName(name);
			} catch (ClassNotFoundException e) {
				continue;
			}
			try {
				c.getDeclaredMethod("register").invoke(null);
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException(name + ".register", e);
			}
		}
	}

	/** The answer frame for one posted request frame, or null when it is no frame. */
	static byte[] answer(byte[] packet) {
		Frame f = Frame.parse(packet);
		if (f == null) {
			return null;
		}
		Req req = new Req(f);
		Handler h = TABLE.get(key(f.type, f.subType));
		if (log) {
			System.err.println("stub: request " + f.type + "/" + f.subType + " body "
					+ f.body.length + (h == null ? " (no handler)" : ""));
		}
		if (h == null) {
			return f.error(-1, "无此功能(" + f.type + "/" + f.subType + ")");
		}
		try {
			byte[] body = h.answer(req);
			return f.answer(req.answerVersion, body);
		} catch (Req.Refused e) {
			return f.error(e.code, e.getMessage());
		} catch (RuntimeException e) {
			// A request the handler could not read: print it and answer an error the app shows.
			e.printStackTrace();
			return f.error(-1, "服务器处理出错(" + f.type + "/" + f.subType + "): " + e);
		}
	}

	private static int key(int type, int subType) {
		return (type << 16) | (subType & 0xffff);
	}
}
