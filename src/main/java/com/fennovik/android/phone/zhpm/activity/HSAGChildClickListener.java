/*
 * Opens a stock's page when a row inside one of nine expandable groups is tapped. The group
 * position picks which page the row comes from, firstPage through ninthPage. The child position
 * indexes that page's parallel code, name, market and type arrays. These four values and a fixed
 * HQ_FROM value are written into the static AppState.ExtraBundle, which is then handed to
 * goToPage. If the group's page is still null, only a toast is shown. Group 0 navigates to page
 * 111, and every other group navigates to page 110.
 */
package com.fennovik.android.phone.zhpm.activity;

import android.view.View;
import android.widget.ExpandableListView;

import com.fennovik.android.phone.AppState;
import custom.android.util.ToastUtil;

final class HSAGChildClickListener implements
		android.widget.ExpandableListView.OnChildClickListener {
	final HSAGActivity activity;

	HSAGChildClickListener(HSAGActivity hsagActivity) {
		activity = hsagActivity;
	}

	@Override
	public final boolean onChildClick(ExpandableListView parent,
			View view, int groupPosition, int childPosition, long id) {
		// Group positions 0 to 8 each have a branch; a position of 9 or more matches none and goes
		// straight to return false.
		if (groupPosition == 0) {
			// firstPage stays null until HSAGPageOneCallback stores a reply, so tapping a row
			// before then only shows the toast.
			if (activity.firstPage == null) {
				ToastUtil.show(activity, "\u5BF9\u4E0D\u8D77\u3001\u6C92\u6709\u76F8\u5E94\u7684\u6570\u636E\uFF01");
			} else {
				// childPosition must be below the length of each array, and all four arrays are
				// read at the same index, so they must stay aligned row for row.
				String stockCode = activity.firstPage.stockCodes[childPosition];
				String stockName = activity.firstPage.stockNames[childPosition];
				// The value is converted through its decimal text: 1 becomes "1" and then short 1.
				// Anything outside -32768 to 32767 makes Short.valueOf throw
				// NumberFormatException.
				short marketId = Short
						.valueOf(String.valueOf(activity.firstPage.marketIds[childPosition]));
				short stockType = Short.valueOf(String
						.valueOf(activity.firstPage.stockTypes[childPosition]));
				// ExtraBundle is static, so these puts overwrite any values left under the same
				// keys by an earlier navigation.
				AppState.ExtraBundle.putString("HQ_STOCKNAME",
						stockName);
				AppState.ExtraBundle.putString("HQ_STOCKCODE", stockCode);
				AppState.ExtraBundle.putShort("HQ_MARKETID", marketId);
				AppState.ExtraBundle.putShort("HQ_STOCKTYPE", stockType);
				// Every branch writes HQ_FROM as 4, so the target page receives the same value
				// whichever group was tapped.
				AppState.ExtraBundle.putInt("HQ_FROM", 4);
				// Only group 0 goes to page 111. The -1 and false arguments are identical in every
				// branch.
				activity.goToPage(111, AppState.ExtraBundle, -1, false);
			}
		} else if (groupPosition == 1) {
			// Groups 1 to 8 repeat the group 0 steps. They differ only in which page field they
			// read and in targeting page 110.
			if (activity.secondPage == null) {
				ToastUtil.show(activity, "\u5BF9\u4E0D\u8D77\u3001\u6C92\u6709\u76f8\u5e94\u7684\u6570\u636e\uFF01");
			} else {
				// secondPage is stored by HSAGPageTwoCallback, and its row at childPosition
				// supplies all four bundle values.
				String stockCode = activity.secondPage.stockCodes[childPosition];
				String stockName = activity.secondPage.stockNames[childPosition];
				short marketId = Short
						.valueOf(String.valueOf(activity.secondPage.marketIds[childPosition]));
				short stockType = Short.valueOf(String
						.valueOf(activity.secondPage.stockTypes[childPosition]));
				AppState.ExtraBundle.putString("HQ_STOCKNAME",
						stockName);
				AppState.ExtraBundle.putString("HQ_STOCKCODE", stockCode);
				AppState.ExtraBundle.putShort("HQ_MARKETID", marketId);
				AppState.ExtraBundle.putShort("HQ_STOCKTYPE", stockType);
				AppState.ExtraBundle.putInt("HQ_FROM", 4);
				// Page 110 is the target here and for every later group.
				activity.goToPage(110, AppState.ExtraBundle, -1, false);
			}
		} else if (groupPosition == 2) {
			// thirdPage is stored by HSAGPageThreeCallback.
			if (activity.thirdPage == null) {
				ToastUtil.show(activity, "\u5BF9\u4E0D\u8D77\u3001\u6C92\u6709\u76f8\u5e94\u7684\u6570\u636e\uFF01");
			} else {
				String stockCode = activity.thirdPage.stockCodes[childPosition];
				String stockName = activity.thirdPage.stockNames[childPosition];
				short marketId = Short
						.valueOf(String.valueOf(activity.thirdPage.marketIds[childPosition]));
				short stockType = Short.valueOf(String
						.valueOf(activity.thirdPage.stockTypes[childPosition]));
				AppState.ExtraBundle.putString("HQ_STOCKNAME",
						stockName);
				AppState.ExtraBundle.putString("HQ_STOCKCODE", stockCode);
				AppState.ExtraBundle.putShort("HQ_MARKETID", marketId);
				AppState.ExtraBundle.putShort("HQ_STOCKTYPE", stockType);
				AppState.ExtraBundle.putInt("HQ_FROM", 4);
				activity.goToPage(110, AppState.ExtraBundle, -1, false);
			}
		} else if (groupPosition == 3) {
			// fourthPage through ninthPage get the same null check, so a group whose page is not
			// loaded shows the toast instead of indexing a null array.
			if (activity.fourthPage == null) {
				ToastUtil.show(activity, "\u5BF9\u4E0D\u8D77\u3001\u6C92\u6709\u76f8\u5e94\u7684\u6570\u636e\uFF01");
			} else {
				String stockCode = activity.fourthPage.stockCodes[childPosition];
				String stockName = activity.fourthPage.stockNames[childPosition];
				short marketId = Short
						.valueOf(String.valueOf(activity.fourthPage.marketIds[childPosition]));
				short stockType = Short.valueOf(String
						.valueOf(activity.fourthPage.stockTypes[childPosition]));
				AppState.ExtraBundle.putString("HQ_STOCKNAME",
						stockName);
				AppState.ExtraBundle.putString("HQ_STOCKCODE", stockCode);
				AppState.ExtraBundle.putShort("HQ_MARKETID", marketId);
				AppState.ExtraBundle.putShort("HQ_STOCKTYPE", stockType);
				AppState.ExtraBundle.putInt("HQ_FROM", 4);
				activity.goToPage(110, AppState.ExtraBundle, -1, false);
			}
		} else if (groupPosition == 4) {
			if (activity.fifthPage == null) {
				ToastUtil.show(activity, "\u5BF9\u4E0D\u8D77\u3001\u6C92\u6709\u76f8\u5e94\u7684\u6570\u636e\uFF01");
			} else {
				String stockCode = activity.fifthPage.stockCodes[childPosition];
				String stockName = activity.fifthPage.stockNames[childPosition];
				// An index past the end of this page's arrays throws
				// ArrayIndexOutOfBoundsException, as it does for the other pages.
				short marketId = Short
						.valueOf(String.valueOf(activity.fifthPage.marketIds[childPosition]));
				short stockType = Short.valueOf(String
						.valueOf(activity.fifthPage.stockTypes[childPosition]));
				AppState.ExtraBundle.putString("HQ_STOCKNAME",
						stockName);
				AppState.ExtraBundle.putString("HQ_STOCKCODE", stockCode);
				AppState.ExtraBundle.putShort("HQ_MARKETID", marketId);
				AppState.ExtraBundle.putShort("HQ_STOCKTYPE", stockType);
				AppState.ExtraBundle.putInt("HQ_FROM", 4);
				activity.goToPage(110, AppState.ExtraBundle, -1, false);
			}
		} else if (groupPosition == 5) {
			if (activity.sixthPage == null) {
				ToastUtil.show(activity, "\u5BF9\u4E0D\u8D77\u3001\u6C92\u6709\u76f8\u5e94\u7684\u6570\u636e\uFF01");
			} else {
				String stockCode = activity.sixthPage.stockCodes[childPosition];
				String stockName = activity.sixthPage.stockNames[childPosition];
				short marketId = Short.valueOf(String
						.valueOf(activity.sixthPage.marketIds[childPosition]));
				short stockType = Short.valueOf(String
						.valueOf(activity.sixthPage.stockTypes[childPosition]));
				AppState.ExtraBundle.putString("HQ_STOCKNAME",
						stockName);
				AppState.ExtraBundle.putString("HQ_STOCKCODE", stockCode);
				AppState.ExtraBundle.putShort("HQ_MARKETID", marketId);
				AppState.ExtraBundle.putShort("HQ_STOCKTYPE", stockType);
				AppState.ExtraBundle.putInt("HQ_FROM", 4);
				// The bundle keys and values match the earlier branches; only the source page
				// differs.
				activity.goToPage(110, AppState.ExtraBundle, -1, false);
			}
		} else if (groupPosition == 6) {
			if (activity.seventhPage == null) {
				ToastUtil.show(activity, "\u5BF9\u4E0D\u8D77\u3001\u6C92\u6709\u76f8\u5e94\u7684\u6570\u636e\uFF01");
			} else {
				String stockCode = activity.seventhPage.stockCodes[childPosition];
				String stockName = activity.seventhPage.stockNames[childPosition];
				short marketId = Short.valueOf(String
						.valueOf(activity.seventhPage.marketIds[childPosition]));
				short stockType = Short.valueOf(String
						.valueOf(activity.seventhPage.stockTypes[childPosition]));
				AppState.ExtraBundle.putString("HQ_STOCKNAME",
						stockName);
				AppState.ExtraBundle.putString("HQ_STOCKCODE", stockCode);
				AppState.ExtraBundle.putShort("HQ_MARKETID", marketId);
				AppState.ExtraBundle.putShort("HQ_STOCKTYPE", stockType);
				AppState.ExtraBundle.putInt("HQ_FROM", 4);
				activity.goToPage(110, AppState.ExtraBundle, -1, false);
			}
		} else if (groupPosition == 7) {
			if (activity.eighthPage == null) {
				ToastUtil.show(activity, "\u5BF9\u4E0D\u8D77\u3001\u6C92\u6709\u76f8\u5e94\u7684\u6570\u636e\uFF01");
			} else {
				String stockCode = activity.eighthPage.stockCodes[childPosition];
				String stockName = activity.eighthPage.stockNames[childPosition];
				short marketId = Short.valueOf(String
						.valueOf(activity.eighthPage.marketIds[childPosition]));
				short stockType = Short.valueOf(String
						.valueOf(activity.eighthPage.stockTypes[childPosition]));
				AppState.ExtraBundle.putString("HQ_STOCKNAME",
						stockName);
				AppState.ExtraBundle.putString("HQ_STOCKCODE", stockCode);
				AppState.ExtraBundle.putShort("HQ_MARKETID", marketId);
				AppState.ExtraBundle.putShort("HQ_STOCKTYPE", stockType);
				AppState.ExtraBundle.putInt("HQ_FROM", 4);
				activity.goToPage(110, AppState.ExtraBundle, -1, false);
			}
		} else if (groupPosition == 8) {
			// ninthPage belongs to group position 8, the highest position that has a branch.
			if (activity.ninthPage == null) {
				ToastUtil.show(activity, "\u5BF9\u4E0D\u8D77\u3001\u6C92\u6709\u76f8\u5e94\u7684\u6570\u636e\uFF01");
			} else {
				String stockCode = activity.ninthPage.stockCodes[childPosition];
				String stockName = activity.ninthPage.stockNames[childPosition];
				short marketId = Short.valueOf(String
						.valueOf(activity.ninthPage.marketIds[childPosition]));
				short stockType = Short.valueOf(String
						.valueOf(activity.ninthPage.stockTypes[childPosition]));
				AppState.ExtraBundle.putString("HQ_STOCKNAME",
						stockName);
				AppState.ExtraBundle.putString("HQ_STOCKCODE", stockCode);
				AppState.ExtraBundle.putShort("HQ_MARKETID", marketId);
				AppState.ExtraBundle.putShort("HQ_STOCKTYPE", stockType);
				AppState.ExtraBundle.putInt("HQ_FROM", 4);
				activity.goToPage(110, AppState.ExtraBundle, -1, false);
			}
		}
		// Returning false reports the child click as not handled by this listener.
		return false;
	}
}
