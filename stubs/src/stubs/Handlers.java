// Stand-in servers' request table: which handler answers which request type of the app.
package stubs;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Handlers by (type, sub type). Each part keeps its handlers in its own class of this package, named
 * ...Stub, with a static register() that calls {@link #on}; init() calls them.
 */
public final class Handlers {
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
		on(sample.getType(), sample.getSubType(), handler);
	}

	static synchronized void init() {
		if (!TABLE.isEmpty()) {
			return;
		}
		LoginStub.register();
		QuotesStub.register();
		NewsStub.register();
		TradeStub.register();
		TradeBStub.register();
		FundsStub.register();
		ShellStub.register();
		MarginStub.register();
		PushStub.register();
		MarketStub.register();
		MarginQueryStub.register();
		PledgeStub.register();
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
