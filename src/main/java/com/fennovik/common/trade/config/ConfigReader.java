/*
 * Serves lookups over two static holders, store and sessionInfo, which the load methods fill from
 * protocol packets. loadSessionFields and loadStoreFields copy array references from a StringTable
 * or StockListPayload into store, and loadSessionInfo fills sessionInfo. Index getters clamp the
 * index into range and return "" when the target array is null or empty. Flag checks return true
 * only when the clamped element equals "1", and return false when no data exists. Several getters
 * read a field whose name differs from the method's, so each lookup's meaning follows the field it
 * reads. Loads must run before lookups can return anything but defaults.
 */
package com.fennovik.common.trade.config;

import com.fennovik.common.protocol.packet.StockListPayload;
import com.fennovik.common.protocol.packet.StringTable;

/**
 * 按索引取值时，越界的索引被限制到数组首尾元素。
 */
public final class ConfigReader {
	/**
	 * Because StringArrayStore's fields are static, every instance shares the same arrays;
	 * replacing or recreating store does not clear data loaded earlier.
	 */
	public static StringArrayStore store = new StringArrayStore();
	/**
	 * Public and mutable; the load methods recreate it if some caller has set it to null.
	 */
	public static SessionInfo sessionInfo = new SessionInfo();

	/**
	 * 获取证券名称（自动边界检查）
	 */
	public static String getExchangeShortName(int idx) {
		// A null store, a null array and an empty array all yield "", so an empty string is
		// returned both for missing data and for a stored empty value.
		if (store == null || store.stockNames == null || store.stockNames.length == 0) {
			return "";
		}
		// Clamps instead of throwing: with 3 names, idx -5 reads element 0, idx 1 reads element 1,
		// and idx 10 reads element 2.
		int safeIdx = idx < 0 ? 0 : (idx >= store.stockNames.length ? store.stockNames.length - 1 : idx);
		// The value comes from stockNames, the array loadStoreFields fills from
		// StockListPayload.stockNames.
		String result = store.stockNames[safeIdx];
		return result;
	}

	/**
	 * 获取证券名称2（自动边界检查）
	 */
	public static String getExchangeFlag(int idx) {
		if (store == null || store.stockNameSecond == null || store.stockNameSecond.length == 0) {
			return "";
		}
		int safeIdx = idx < 0 ? 0 : (idx >= store.stockNameSecond.length ?
				store.stockNameSecond.length - 1 : idx);
		// Comes from stockNameSecond, which loadStoreFields loads.
		String result = store.stockNameSecond[safeIdx];
		return result;
	}

	/**
	 * 获取交易所代码（自动边界检查）
	 */
	public static String getExchangeCode(int idx) {
		// Reads exchangeCodes, filled from StringTable.codes; this is the array getExchangeCodes
		// returns whole.
		if (store == null || store.exchangeCodes == null || store.exchangeCodes.length == 0) {
			return "";
		}
		int safeIdx = idx < 0 ? 0 : (idx >= store.exchangeCodes.length ?
				store.exchangeCodes.length - 1 : idx);
		String result = store.exchangeCodes[safeIdx];
		return result;
	}

	/**
	 * 获取交易所代码字符串数组
	 */
	public static String[] getExchangeCodes() {
		// Returns the shared array itself, so a caller writing into it changes what
		// getExchangeCode sees; null means store itself is null.
		if (store == null) {
			return null;
		}
		return store.exchangeCodes;
	}

	/**
	 * 获取交易所简称（自动边界检查）
	 */
	public static String getExchangeName(int idx) {
		// Reads exchangeShortNames, which loadSessionFields loads from StringTable.shortNames.
		if (store == null || store.exchangeShortNames == null || store.exchangeShortNames.length == 0) {
			return "";
		}
		int safeIdx = idx < 0 ? 0 : (idx >= store.exchangeShortNames.length ?
				store.exchangeShortNames.length - 1 : idx);
		String result = store.exchangeShortNames[safeIdx];
		return result;
	}

	/**
	 * 获取证券代码列表
	 */
	public static String[] getStockNames() {
		// Returns stockCodes, the array getStockCodeAt indexes.
		if (store == null) {
			return null;
		}
		return store.stockCodes;
	}

	/**
	 * 获取证券名称2数组
	 */
	public static String[] getStockNameSecond() {
		if (store == null) {
			return null;
		}
		return store.stockNameSecond;
	}

	/**
	 * 加载交易所字段数组
	 */
	public static void loadSessionFields(StringTable src) {
		if (store == null) {
			store = new StringArrayStore();
		}
		// Each line copies a reference, so store shares its arrays with src. A null src throws
		// NullPointerException at the first line, possibly after store has already been recreated.
		store.exchangeNames = src.names;
		store.exchangeShortNames = src.shortNames;
		store.exchangeCodes = src.codes;
		store.exchangeFlags = src.flags;
		store.exchangeEnabled = src.enabledFlags;
		store.exchangeOpen = src.openFlags;
		store.exchangeHalted = src.haltedFlags;
		store.exchangeHolidays = src.holidays;
		store.exchangeTimes = src.times;
	}

	/**
	 * 检查交易所是否暂停
	 */
	public static boolean isExchangeHalted(int idx) {
		if (store == null || store.exchangeHalted == null || store.exchangeHalted.length == 0) {
			return false;
		}
		int safeIdx = idx < 0 ? 0 : (idx >= store.exchangeHalted.length ?
				store.exchangeHalted.length - 1 : idx);
		// Only the exact string "1" counts as halted, so "0", "true" or " 1" give false.
		// Out-of-range indexes test the first or last element.
		return store.exchangeHalted[safeIdx].equals("1");
	}

	/**
	 * 加载证券字段数组；存储为空时只新建存储，不加载
	 */
	public static void loadStoreFields(StockListPayload src) {
		// On this branch src is never read, so a null src passes without error. Because the new
		// instance shares the static arrays, lookups still see earlier loads.
		if (store == null) {
			store = new StringArrayStore();
		} else {
			store.stockCodes = src.stockCodes;
			store.stockNames = src.stockNames;
			store.stockNameSecond = src.stockNameSecond;
			store.stockFlags = src.stockFlags;
			store.stockEnabled = src.stockEnabled;
			store.stockOpen = src.stockOpen;
			store.stockHalted = src.stockHalted;
			store.stockFlagsA = src.stockFlagsA;
			store.stockFlagsB = src.stockFlagsB;
			store.stockFlagsC = src.stockFlagsC;
			store.stockFlagsD = src.stockFlagsD;
			store.stockFlagsE = src.stockFlagsE;
			store.stockFlagsF = src.stockFlagsF;
			store.stockFlagsG = src.stockFlagsG;
			store.stockFlagsH = src.stockFlagsH;
			// stockAccountTypes and stockAccountNames feed getStockNameAt and getStockAccountName
			// respectively.
			store.stockAccountTypes = src.stockAccountTypes;
			store.stockAccountNames = src.stockAccountNames;
		}
	}

	/**
	 * 获取交易所名称（自动边界检查）
	 */
	public static String getStockCode(int idx) {
		// Indexes exchangeNames, which loadSessionFields fills from StringTable.names, rather than
		// any stock array.
		if (store == null || store.exchangeNames == null || store.exchangeNames.length == 0) {
			return "";
		}
		int safeIdx = idx < 0 ? 0 :
				(idx >= store.exchangeNames.length ? store.exchangeNames.length - 1 :
						idx);
		String result = store.exchangeNames[safeIdx];
		return result;
	}

	/**
	 * 获取会话代码数组
	 */
	public static String[] getSessionCodes() {
		// Returns sessionInfo.sessionCodes, which loadSessionInfo fills from StringTable.codes and
		// which getSessionCode indexes.
		if (sessionInfo == null) {
			return null;
		}
		return sessionInfo.sessionCodes;
	}

	/**
	 * 加载会话详细信息
	 */
	public static void loadSessionInfo(StringTable src) {
		// Unlike loadStoreFields, this creates the holder and still loads src in the same call.
		if (sessionInfo == null) {
			sessionInfo = new SessionInfo();
		}
		// StringTable.names goes to sessionShortNames and shortNames goes to sessionNames, so
		// getSessionShortName returns a names entry and getSessionName returns a shortNames entry.
		sessionInfo.sessionShortNames = src.names;
		sessionInfo.sessionNames = src.shortNames;
		sessionInfo.sessionCodes = src.codes;
		// flags feeds isSessionHoliday, while holidays and times feed isSessionFlagH and
		// isSessionFlagI.
		sessionInfo.sessionHolidays = src.flags;
		sessionInfo.sessionEnabled = src.enabledFlags;
		sessionInfo.sessionOpen = src.openFlags;
		sessionInfo.sessionHalted = src.haltedFlags;
		sessionInfo.sessionFlagH = src.holidays;
		sessionInfo.sessionFlagI = src.times;
	}

	/**
	 * 获取证券账户名称列表
	 */
	public static String[] getStockAccountNames() {
		// Null only when store is null; otherwise it is whatever the last loadStoreFields stored,
		// which may itself be null.
		return store == null ? null : store.stockAccountNames;
	}

	/**
	 * 检查交易所是否开启
	 */
	public static boolean isExchangeOpen(int idx) {
		// Same checks written in positive form: the index is clamped in place, and only "1" counts
		// as open.
		if (store != null && store.exchangeOpen != null && store.exchangeOpen.length != 0) {
			idx = idx < 0 ? 0 : (idx >= store.exchangeOpen.length ? store.exchangeOpen.length - 1 : idx);
			return (store.exchangeOpen[idx].equals("1"));
		}
		return false;
	}

	/**
	 * 检查证券是否暂停
	 */
	public static boolean isStockFlagP(int idx) {
		if (store != null && store.stockHalted != null && store.stockHalted.length != 0) {
			idx = idx < 0 ? 0 : (idx >= store.stockHalted.length ? store.stockHalted.length - 1 : idx);
			return (store.stockHalted[idx].equals("1"));
		}
		return false;
	}

	/**
	 * 检查证券是否开启
	 */
	public static boolean isStockFlagO(int idx) {
		// Reads stockOpen; isStockFlagP above reads stockHalted, and both follow the "1" rule.
		if (store != null && store.stockOpen != null && store.stockOpen.length != 0) {
			idx = idx < 0 ? 0 : (idx >= store.stockOpen.length ? store.stockOpen.length - 1 : idx);
			return (store.stockOpen[idx].equals("1"));
		}
		return false;
	}

	/**
	 * 获取指定索引的证券代码
	 */
	public static String getStockCodeAt(int idx) {
		if (store == null || store.stockCodes == null || store.stockCodes.length == 0) {
			return "";
		} else {
			idx = idx < 0 ? 0 : (idx >= store.stockCodes.length ? store.stockCodes.length - 1 : idx);
			return store.stockCodes[idx];
		}
	}

	/**
	 * 获取指定索引的证券账户名称
	 */
	public static String getStockAccountName(int idx) {
		if (store == null || store.stockAccountNames == null || store.stockAccountNames.length == 0) {
			return "";
		} else {
			idx = idx < 0 ? 0 : (idx >= store.stockAccountNames.length ? store.stockAccountNames.length - 1 : idx);
			return store.stockAccountNames[idx];
		}
	}

	/**
	 * 获取指定索引的证券账户类型
	 */
	public static String getStockNameAt(int idx) {
		// Returns an element of stockAccountTypes, loaded from StockListPayload.stockAccountTypes.
		if (store == null || store.stockAccountTypes == null || store.stockAccountTypes.length == 0) {
			return "";
		} else {
			idx = idx < 0 ? 0 : (idx >= store.stockAccountTypes.length ? store.stockAccountTypes.length - 1 : idx);
			return store.stockAccountTypes[idx];
		}
	}

	/**
	 * 获取指定索引的证券标志位H
	 */
	public static String getStockAccountCode(int idx) {
		// Returns an element of stockFlagsH as a raw string instead of testing it against "1".
		if (store == null || store.stockFlagsH == null || store.stockFlagsH.length == 0) {
			return "";
		} else {
			idx = idx < 0 ? 0 : (idx >= store.stockFlagsH.length ? store.stockFlagsH.length - 1 : idx);
			return store.stockFlagsH[idx];
		}
	}

	/**
	 * 检查证券标志位A
	 */
	public static boolean isStockFlagQ(int idx) {
		// Tests stockFlagsA; isStockFlagW below tests stockFlagsG, and isStockFlagF tests
		// stockFlagsF.
		if (store != null && store.stockFlagsA != null && store.stockFlagsA.length != 0) {
			idx = idx < 0 ? 0 : (idx >= store.stockFlagsA.length ? store.stockFlagsA.length - 1 : idx);
			return (store.stockFlagsA[idx].equals("1"));
		}
		return false;
	}

	/**
	 * 检查证券标志位G
	 */
	public static boolean isStockFlagW(int idx) {
		if (store != null && store.stockFlagsG != null && store.stockFlagsG.length != 0) {
			idx = idx < 0 ? 0 : (idx >= store.stockFlagsG.length ? store.stockFlagsG.length - 1 : idx);
			return (store.stockFlagsG[idx].equals("1"));
		}
		return false;
	}

	/**
	 * 检查证券标志位F
	 */
	public static boolean isStockFlagF(int idx) {
		if (store != null && store.stockFlagsF != null && store.stockFlagsF.length != 0) {
			idx = idx < 0 ? 0 : (idx >= store.stockFlagsF.length ? store.stockFlagsF.length - 1 : idx);
			return (store.stockFlagsF[idx].equals("1"));
		}
		return false;
	}

	/**
	 * 检查证券是否启用
	 */
	public static boolean isStockEnabled(int idx) {
		// stockEnabled comes from StockListPayload.stockEnabled.
		if (store != null && store.stockEnabled != null && store.stockEnabled.length != 0) {
			idx = idx < 0 ? 0 : (idx >= store.stockEnabled.length ? store.stockEnabled.length - 1 : idx);
			return (store.stockEnabled[idx].equals("1"));
		}
		return false;
	}

	/**
	 * 检查交易所标志位
	 */
	public static boolean isExchangeFlagSet(int idx) {
		// exchangeFlags comes from StringTable.flags via loadSessionFields.
		if (store != null && store.exchangeFlags != null && store.exchangeFlags.length != 0) {
			idx = idx < 0 ? 0 : (idx >= store.exchangeFlags.length ? store.exchangeFlags.length - 1 : idx);
			return (store.exchangeFlags[idx].equals("1"));
		}
		return false;
	}

	/**
	 * 检查交易所是否启用
	 */
	public static boolean isExchangeEnabled(int idx) {
		if (store != null && store.exchangeEnabled != null && store.exchangeEnabled.length != 0) {
			idx = idx < 0 ? 0 : (idx >= store.exchangeEnabled.length ? store.exchangeEnabled.length - 1 : idx);
			return (store.exchangeEnabled[idx].equals("1"));
		}
		return false;
	}

	/**
	 * 获取指定索引的会话代码
	 */
	public static String getSessionCode(int idx) {
		// Session lookups apply the same empty-string default and clamping to sessionInfo's
		// arrays; with 2 codes, idx 5 returns the second code.
		if (sessionInfo == null || sessionInfo.sessionCodes == null || sessionInfo.sessionCodes.length == 0) {
			return "";
		} else {
			idx = idx < 0 ? 0 : (idx >= sessionInfo.sessionCodes.length ? sessionInfo.sessionCodes.length - 1
					: idx);
			return sessionInfo.sessionCodes[idx];
		}
	}

	/**
	 * 获取指定索引的会话名称
	 */
	public static String getSessionName(int idx) {
		if (sessionInfo == null || sessionInfo.sessionNames == null || sessionInfo.sessionNames.length == 0) {
			return "";
		} else {
			idx = idx < 0 ? 0 : (idx >= sessionInfo.sessionNames.length ? sessionInfo.sessionNames.length - 1
					: idx);
			return sessionInfo.sessionNames[idx];
		}
	}

	/**
	 * 获取指定索引的会话简称
	 */
	public static String getSessionShortName(int idx) {
		if (sessionInfo == null || sessionInfo.sessionShortNames == null
				|| sessionInfo.sessionShortNames.length == 0) {
			return "";
		} else {
			idx = idx < 0 ? 0
					: (idx >= sessionInfo.sessionShortNames.length ? sessionInfo.sessionShortNames.length - 1
							: idx);
			return sessionInfo.sessionShortNames[idx];
		}
	}

	/**
	 * 检查会话是否启用
	 */
	public static boolean isSessionEnabled(int idx) {
		// sessionEnabled comes from StringTable.enabledFlags.
		if (sessionInfo != null && sessionInfo.sessionEnabled != null && sessionInfo.sessionEnabled.length != 0) {
			idx = idx < 0 ? 0 : (idx >= sessionInfo.sessionEnabled.length ? sessionInfo.sessionEnabled.length - 1 : idx);
			return (sessionInfo.sessionEnabled[idx].equals("1"));
		}
		return false;
	}

	/**
	 * 检查会话假日标志
	 */
	public static boolean isSessionHoliday(int idx) {
		if (sessionInfo != null && sessionInfo.sessionHolidays != null
				&& sessionInfo.sessionHolidays.length != 0) {
			idx = idx < 0 ? 0
					: (idx >= sessionInfo.sessionHolidays.length ? sessionInfo.sessionHolidays.length - 1 : idx);
			return (sessionInfo.sessionHolidays[idx].equals("1"));
		}
		return false;
	}

	/**
	 * 检查会话开启标志
	 */
	public static boolean isSessionFlagF(int idx) {
		// sessionOpen is loaded from StringTable.openFlags.
		if (sessionInfo != null && sessionInfo.sessionOpen != null && sessionInfo.sessionOpen.length != 0) {
			idx = idx < 0 ? 0 : (idx >= sessionInfo.sessionOpen.length ? sessionInfo.sessionOpen.length - 1 : idx);
			return (sessionInfo.sessionOpen[idx].equals("1"));
		}
		return false;
	}

	/**
	 * 检查会话暂停标志
	 */
	public static boolean isSessionFlagG(int idx) {
		// sessionHalted comes from StringTable.haltedFlags.
		if (sessionInfo != null && sessionInfo.sessionHalted != null && sessionInfo.sessionHalted.length != 0) {
			idx = idx < 0 ? 0 : (idx >= sessionInfo.sessionHalted.length ? sessionInfo.sessionHalted.length - 1 : idx);
			return (sessionInfo.sessionHalted[idx].equals("1"));
		}
		return false;
	}

	/**
	 * 检查会话标志位H
	 */
	public static boolean isSessionFlagH(int idx) {
		if (sessionInfo != null && sessionInfo.sessionFlagH != null && sessionInfo.sessionFlagH.length != 0) {
			// Same clamp written the other way round: with a length of 4, idx 4 is not below the
			// length, so element 3 is used.
			idx = idx < 0 ? 0 : (idx < sessionInfo.sessionFlagH.length ? idx : sessionInfo.sessionFlagH.length - 1);
			return (sessionInfo.sessionFlagH[idx].equals("1"));
		}
		return false;
	}

	/**
	 * 检查会话标志位I
	 */
	public static boolean isSessionFlagI(int idx) {
		if (sessionInfo != null && sessionInfo.sessionFlagI != null && sessionInfo.sessionFlagI.length != 0) {
			idx = idx < 0 ? 0 : (idx < sessionInfo.sessionFlagI.length ? idx : sessionInfo.sessionFlagI.length - 1);
			return (sessionInfo.sessionFlagI[idx].equals("1"));
		}
		return false;
	}
}
