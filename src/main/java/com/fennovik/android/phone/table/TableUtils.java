/*
 * Converts NewsSubscriptionPacket entries into 6-column string rows and into QuoteItem lists. In
 * those rows, column 1 is the title, column 2 the URL and column 5 the flag as text. Entries with
 * flag 1 are the selected ones: countSelected counts them and toStringRows copies only them.
 * buildNestedRows pairs each selected entry with up to three flag-0 entries that directly follow
 * it. The static selectedIndex, set elsewhere, picks the item that getSelectedItem returns.
 */
package com.fennovik.android.phone.table;

import com.fennovik.common.protocol.news.InfoDetailResponse;
import com.fennovik.common.protocol.news.NewsSubscriptionPacket;

import java.util.ArrayList;

/**
 * 新闻公告-字段存到 QuoteItem 和 String 数组两个地方
 */
public final class TableUtils {
	/**
	 * Shared mutable state read by getSelectedItem; any change is seen by all callers.
	 */
	public static int selectedIndex = 0;

	/** 计算被勾选的新闻数量 */
	public static final int countSelected(NewsSubscriptionPacket pPacket) {
		int tCount = 0;
		final int tLen = pPacket.totalCount;
		for (int i = 0; i < tLen; i++) {
			if (1 == pPacket.flags[i]) {
				tCount++;
			}
		}
		return tCount;
	}

	/**
	 * Returns the element at selectedIndex when that index is within the list, else null; a null
	 * list also gives null.
	 */
	public static final QuoteItem getSelectedItem(ArrayList pList) {
		if (null != pList) {
			for (int i = 0; i < pList.size(); i++) {
				if (i == TableUtils.selectedIndex) {
					return (QuoteItem) pList.get(i);
				}
			}
			return null;
		}
		return null;
	}

	/**
	 * Expects rows shaped like toStringRows output, plus a subInfo row for each info row. Example:
	 * row {"0","T","u","","","1"} gives displayText "T", code "u" and flag 1. Column 5 must parse
	 * as a byte, and a zero-length row yields an empty QuoteItem.
	 */
	public static final ArrayList<QuoteItem> toTableRows(String[][] info, int[][] subInfo, int NEWS_MODE) {
		ArrayList<QuoteItem> result = new ArrayList<QuoteItem>();
		for (int i = 0; i < info.length; i++) {
			QuoteItem item = new QuoteItem();
			item.valueIndex = info[i].length;
			if (item.valueIndex > 0) {
				item.displayText = info[i][1];
				item.code = info[i][2];
				item.flag = Byte.valueOf(info[i][5]);
				if (NEWS_MODE == 1) {
					item.unit = info[i][3];
				}
				item.sortIndex = subInfo[i][0];
			}
			result.add(item);
		}
		return result;
	}

	/** 转换count条 */
	public static final String[][] toStringRows(NewsSubscriptionPacket pPacket, int count) {
		final int tLen = pPacket.totalCount;
		// count must be at least countSelected(pPacket), or a write runs past the array; unused
		// trailing rows stay null. Example: flags [1,0,1] with count 2 fills rows from entries 0
		// and 2.
		String[][] tStrArr = new String[count][6];
		int cnt = 0;
		for (int i = 0; i < tLen; i++) {
			if (1 == pPacket.flags[i]) {
				tStrArr[cnt][0] = "0";
				tStrArr[cnt][1] = pPacket.titles[i];
				tStrArr[cnt][2] = pPacket.urls[i];
				tStrArr[cnt][3] = "";
				tStrArr[cnt][4] = "";
				tStrArr[cnt][5] = String.valueOf(pPacket.flags[i]);

				cnt++;
			}
		}
		return tStrArr;
	}

	/** 填充至tStrArr */
	public static final String[][] fillStringRows(NewsSubscriptionPacket pPacket, String[][] tStrArr) {
		// Copies every entry, selected or not, so tStrArr needs at least totalCount rows of 6.
		final int tLen = pPacket.totalCount;
		for (int i = 0; i < tLen; i++) {
			tStrArr[i][0] = "0";
			tStrArr[i][1] = pPacket.titles[i];
			tStrArr[i][2] = pPacket.urls[i];
			tStrArr[i][3] = "";
			tStrArr[i][4] = "";
			tStrArr[i][5] = String.valueOf(pPacket.flags[i]);
		}
		return tStrArr;
	}

	public static final String[][] fillHeaderRow(InfoDetailResponse rspn, String[][] tStrArr) {
		// Overwrites only row 0: the response content goes in column 2 and the flag column becomes
		// "2".
		tStrArr[0][0] = "";
		tStrArr[0][1] = "";
		tStrArr[0][2] = rspn.content;
		tStrArr[0][3] = "";
		tStrArr[0][4] = "";
		tStrArr[0][5] = "2";
		return tStrArr;
	}

	/**
	 * 多图文的情况
	 */
	public static final ArrayList<String[][][]> buildNestedRows(NewsSubscriptionPacket pPacket) {
		ArrayList<String[][][]> tSrcArr = new ArrayList<String[][][]>();

		final int tLen = pPacket.totalCount;
		final int tSelLen = TableUtils.countSelected(pPacket);
		final int tNullNum = tLen - tSelLen;
		int[] tNullArr = new int[tSelLen];
		int cnt = 0;
		for (int i = 0; i < tLen; i++) {
			if (1 == pPacket.flags[i]) {
				int tNext1 = i + 1;
				int tNext2 = i + 2;
				int tNext3 = i + 3;
				int tCnt = 0;
				// Counts consecutive flag-0 entries after this one, stopping at the first gap and
				// capped at three. Example: flags [1,0,0,1,0] give tNullArr [2,1].
				if (tNext1 < tLen && pPacket.flags[tNext1] == 0) {
					tCnt++;
				}
				if (tCnt == 1 && tNext2 < tLen && pPacket.flags[tNext2] == 0) {
					tCnt++;
				}
				if (tCnt == 2 && tNext3 < tLen && pPacket.flags[tNext3] == 0) {
					tCnt++;
				}

				tNullArr[cnt] = tCnt;
				cnt++;
			}
		}

		int tRowCnt = 0;
		int tNullCnt = 0;
		for (int i = 0; i < tLen; i++) {
			if (1 == pPacket.flags[i]) {
				// Each selected entry gets a fresh array, but only its row tRowCnt is filled.
				// Continuing the example: tNullNum 3 and tSelLen 2 give arrays of [3][2][2] and
				// [3][1][2], filled at rows 0 and 1.
				String[][][] tStrArr3D = new String[Math.max(tNullNum, tSelLen)][tNullArr[tNullCnt]][2];
				int tNext1 = i + 1;
				int tNext2 = i + 2;
				int tNext3 = i + 3;
				int tSub = 0;
				// 只考虑了3图文
				if (tNext1 < tLen && pPacket.flags[tNext1] == 0) {
					tStrArr3D[tRowCnt][tSub][0] = pPacket.urls[tNext1];
					tStrArr3D[tRowCnt][tSub][1] = pPacket.titles[tNext1];
					tSub++;
				}
				// The tSub checks mirror the counting pass, so the filled slots never exceed the
				// size taken from tNullArr.
				if (tSub == 1 && tNext2 < tLen && pPacket.flags[tNext2] == 0) {
					tStrArr3D[tRowCnt][tSub][0] = pPacket.urls[tNext2];
					tStrArr3D[tRowCnt][tSub][1] = pPacket.titles[tNext2];
					tSub++;
				}
				if (tSub == 2 && tNext3 < tLen && pPacket.flags[tNext3] == 0) {
					tStrArr3D[tRowCnt][tSub][0] = pPacket.urls[tNext3];
					tStrArr3D[tRowCnt][tSub][1] = pPacket.titles[tNext3];
					tSub++;
				}
				tRowCnt++;
				tNullCnt++;

				tSrcArr.add(tStrArr3D);
			}
		}

		return tSrcArr;
	}
}
