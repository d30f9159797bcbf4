// Stand-in for the quote server's answers to the quote part's requests that MarketStub does not
// cover: the code table of the search keyboard (CodeTableResponse 1/16).
package stubs;

import com.fennovik.common.protocol.io.ByteWriter;

import java.util.ArrayList;
import java.util.List;

final class QuotesStub {
	/** Code types the app asks for: 31 futures, 32 Hong Kong; any other the Shanghai/Shenzhen table. */
	static final int FUTURES = 31;
	static final int HONG_KONG = 32;

	static void register() {
		Handlers.on(1, 16, QuotesStub::codeTable);
	}

	/**
	 * Request (CodeTableCodec.encode): int local update time, short code type. Answer: int update
	 * time, short count, per security short market id, short type, string code, string name, text
	 * pinyin; then short count of deleted codes (none). The update time is the number of
	 * securities of that table, so an app that already holds it gets no rows.
	 */
	static byte[] codeTable(Req req) {
		In in = req.in();
		int localTime = in.readInt();
		int codeType = in.readShort();

		List<Data.Row> rows = new ArrayList<>();
		for (Data.Row r : Data.rows("security")) {
			String kind = r.str("kind");
			boolean wanted;
			if (codeType == FUTURES) {
				wanted = kind.equals("future");
			} else if (codeType == HONG_KONG) {
				wanted = kind.equals("hk");
			} else {
				wanted = kind.equals("stock") || kind.equals("index") || kind.equals("etf");
			}
			if (wanted) {
				rows.add(r);
			}
		}
		int serverTime = rows.size();

		ByteWriter w = new ByteWriter();
		w.writeInt(serverTime);
		if (localTime >= serverTime) {
			w.writeShort(0);
		} else {
			w.writeShort(rows.size());
			for (Data.Row r : rows) {
				w.writeShort(r.integer("mkt"));
				w.writeShort(r.integer("type"));
				w.writeString(r.str("code"), false);
				w.writeString(r.str("name"), false);
				w.writeString(r.str("pinyin"), true);
			}
		}
		w.writeShort(0);
		return w.toByteArray();
	}
}
