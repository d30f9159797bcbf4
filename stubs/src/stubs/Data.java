// Stand-in servers' data: the tables of stubs/data/market.txt (securities, quotes, minute and
// K-line data, sectors, news, F10 texts, trade accounts, funds).
package stubs;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The data file holds tables. A table starts with a line "@name", then a header line of column
 * names separated by '|', then one row a line. '#' starts a comment line; blank lines are skipped.
 * Rows are read-only; state that changes (orders, cash) lives in {@link Accounts}.
 */
public final class Data {
	private static Map<String, List<Row>> tables = Collections.emptyMap();

	/** Reads the file named by -Dstubs.data, else stubs/data/market.txt under the working directory. */
	static synchronized void load() throws IOException {
		String name = System.getProperty("stubs.data", "stubs/data/market.txt");
		Path p = Paths.get(name);
		if (!Files.exists(p) && Files.exists(Paths.get("..", name))) {
			p = Paths.get("..", name);
		}
		Map<String, List<Row>> t = new LinkedHashMap<>();
		List<Row> cur = null;
		String[] head = null;
		for (String line : Files.readAllLines(p, StandardCharsets.UTF_8)) {
			if (line.isBlank() || line.startsWith("#")) {
				continue;
			}
			if (line.startsWith("@")) {
				cur = new ArrayList<>();
				t.put(line.substring(1).trim(), cur);
				head = null;
			} else if (head == null) {
				head = line.split("\\|", -1);
			} else if (cur != null) {
				cur.add(new Row(head, line.split("\\|", -1)));
			}
		}
		tables = t;
	}

	/** All rows of a table (empty when the file has none). */
	public static List<Row> rows(String table) {
		List<Row> r = tables.get(table);
		return r == null ? Collections.emptyList() : r;
	}

	/** The rows of table whose column equals value. */
	public static List<Row> where(String table, String column, String value) {
		List<Row> out = new ArrayList<>();
		for (Row r : rows(table)) {
			if (value != null && value.equals(r.str(column))) {
				out.add(r);
			}
		}
		return out;
	}

	/** The first row of table whose column equals value, or null. */
	public static Row find(String table, String column, String value) {
		List<Row> r = where(table, column, value);
		return r.isEmpty() ? null : r.get(0);
	}

	/** A value of the table "config" (key, value), or "" when missing. */
	public static String config(String key) {
		Row r = find("config", "key", key);
		return r == null ? "" : r.str("value");
	}

	/** One row: values by column name. */
	public static final class Row {
		private final Map<String, String> values = new LinkedHashMap<>();

		Row(String[] head, String[] cells) {
			for (int i = 0; i < head.length; i++) {
				values.put(head[i].trim(), i < cells.length ? cells[i].trim() : "");
			}
		}

		/** The text of a column ("" when missing). */
		public String str(String column) {
			String v = values.get(column);
			return v == null ? "" : v;
		}

		public double num(String column) {
			String v = str(column);
			return v.isEmpty() ? 0 : Double.parseDouble(v);
		}

		public int integer(String column) {
			return (int) Math.round(num(column));
		}

		public long longValue(String column) {
			return Math.round(num(column));
		}

		@Override
		public String toString() {
			return values.toString();
		}
	}
}
