/*
 * Handles taps on stock rows in CYBActivity's expandable list. The tapped group picks one of nine
 * StockPageData fields on the activity, and the child position indexes that page's parallel arrays
 * of codes, names, market ids and stock types. The chosen stock is written into the shared
 * AppState.ExtraBundle under the HQ_ keys, KActivityMgr gets the child position, and the activity
 * is sent on with goTo. The group callbacks in this package fill those fields when a response
 * succeeds; while a group's field is null, a tap only shows a toast. Group 0 navigates with 111,
 * and groups 1 to 8 use 110.
 */
package com.fennovik.android.phone.zhpm.activity;

import android.view.View;
import android.widget.ExpandableListView;

import com.fennovik.android.phone.AppState;
import com.fennovik.android.phone.KActivityMgr;

import custom.android.util.ToastUtil;

/**
 * Holds only the activity reference and reads the stock data from it at click time, so a page
 * replaced by a later refresh is used on the next tap.
 */
final class ChildClickListener implements ExpandableListView.OnChildClickListener {
	ChildClickListener(CYBActivity cybActivity) {
		activity = cybActivity;
	}

	/**
	 * Every path returns false, so the click is never reported as handled. A groupPosition outside
	 * 0 to 8 matches no branch and does nothing.
	 */
	public final boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {

		// Each branch repeats the same steps against a different field, so a change to one branch
		// has to be copied to all nine to keep them the same.
		if (groupPosition == 0) {
			// Only the page object is checked for null, not its arrays; with no page the fixed
			// toast message is shown and no navigation happens.
			if (activity.firstGroupData == null) {
				ToastUtil.show(activity, "\u5bf9\u4e0d\u8d77\u3001\u6c92\u6709\u76f8\u5e94\u7684\u6570\u636e\uff01");
				return false;
			}
			// childPosition indexes the four arrays directly, so it must be below their lengths or
			// an ArrayIndexOutOfBoundsException is thrown before anything is written to the
			// bundle.
			String stockCode = activity.firstGroupData.stockCodes[childPosition];
			String stockName = activity.firstGroupData.stockNames[childPosition];
			// The element is turned into text and parsed back as a short, so its text must be a
			// whole number from -32768 to 32767; an element whose text is 40000 makes
			// Short.valueOf throw NumberFormatException instead of wrapping around.
			short marketId = Short.valueOf(String.valueOf(activity.firstGroupData.marketIds[childPosition])).shortValue();
			// The stock type goes through the same text round trip and the same short range rule.
			short stockType = Short.valueOf(String.valueOf(activity.firstGroupData.stockTypes[childPosition])).shortValue();
			// KActivityMgr gets the row index that was used on the arrays, not the stock code.
			KActivityMgr.setRequestFlag(childPosition);
			// ExtraBundle is a static field shared through AppState. Each tap writes the same five
			// keys into it and replaces the previous tap's values before goTo passes it on.
			AppState.ExtraBundle.putString("HQ_STOCKNAME", stockName);
			AppState.ExtraBundle.putString("HQ_STOCKCODE", stockCode);
			AppState.ExtraBundle.putShort("HQ_MARKETID", marketId);
			AppState.ExtraBundle.putShort("HQ_STOCKTYPE", stockType);
			// HQ_FROM is 4 in all nine branches.
			AppState.ExtraBundle.putInt("HQ_FROM", 4);
			// Group 0 is the only branch that passes 111; the bundle, -1 and false arguments are
			// the same in every branch.
			activity.goTo(111, AppState.ExtraBundle, -1, false);
		} else if (groupPosition == 1) {
			if (activity.secondGroupData == null) {
				ToastUtil.show(activity, "\u5bf9\u4e0d\u8d77\u3001\u6c92\u6709\u76f8\u5e94\u7684\u6570\u636e\uff01");
				return false;
			}
			String stockCode = activity.secondGroupData.stockCodes[childPosition];
			String stockName = activity.secondGroupData.stockNames[childPosition];
			short marketId = Short.valueOf(String.valueOf(activity.secondGroupData.marketIds[childPosition])).shortValue();
			short stockType = Short.valueOf(String.valueOf(activity.secondGroupData.stockTypes[childPosition])).shortValue();
			KActivityMgr.setRequestFlag(childPosition);
			AppState.ExtraBundle.putString("HQ_STOCKNAME", stockName);
			AppState.ExtraBundle.putString("HQ_STOCKCODE", stockCode);
			AppState.ExtraBundle.putShort("HQ_MARKETID", marketId);
			AppState.ExtraBundle.putShort("HQ_STOCKTYPE", stockType);
			AppState.ExtraBundle.putInt("HQ_FROM", 4);
			// Groups 1 to 8 all navigate with 110.
			activity.goTo(110, AppState.ExtraBundle, -1, false);
		} else if (groupPosition == 2) {
			if (activity.thirdGroupData == null) {
				ToastUtil.show(activity, "\u5bf9\u4e0d\u8d77\u3001\u6c92\u6709\u76f8\u5e94\u7684\u6570\u636e\uff01");
				return false;
			}
			String stockCode = activity.thirdGroupData.stockCodes[childPosition];
			String stockName = activity.thirdGroupData.stockNames[childPosition];
			short marketId = Short.valueOf(String.valueOf(activity.thirdGroupData.marketIds[childPosition])).shortValue();
			short stockType = Short.valueOf(String.valueOf(activity.thirdGroupData.stockTypes[childPosition])).shortValue();
			KActivityMgr.setRequestFlag(childPosition);
			AppState.ExtraBundle.putString("HQ_STOCKNAME", stockName);
			AppState.ExtraBundle.putString("HQ_STOCKCODE", stockCode);
			AppState.ExtraBundle.putShort("HQ_MARKETID", marketId);
			AppState.ExtraBundle.putShort("HQ_STOCKTYPE", stockType);
			AppState.ExtraBundle.putInt("HQ_FROM", 4);
			activity.goTo(110, AppState.ExtraBundle, -1, false);
		} else if (groupPosition == 3) {
			if (activity.fourthGroupData == null) {
				ToastUtil.show(activity, "\u5bf9\u4e0d\u8d77\u3001\u6c92\u6709\u76f8\u5e94\u7684\u6570\u636e\uff01");
				return false;
			}
			String stockCode = activity.fourthGroupData.stockCodes[childPosition];
			String stockName = activity.fourthGroupData.stockNames[childPosition];
			short marketId = Short.valueOf(String.valueOf(activity.fourthGroupData.marketIds[childPosition])).shortValue();
			short stockType = Short.valueOf(String.valueOf(activity.fourthGroupData.stockTypes[childPosition])).shortValue();
			KActivityMgr.setRequestFlag(childPosition);
			AppState.ExtraBundle.putString("HQ_STOCKNAME", stockName);
			AppState.ExtraBundle.putString("HQ_STOCKCODE", stockCode);
			AppState.ExtraBundle.putShort("HQ_MARKETID", marketId);
			AppState.ExtraBundle.putShort("HQ_STOCKTYPE", stockType);
			AppState.ExtraBundle.putInt("HQ_FROM", 4);
			activity.goTo(110, AppState.ExtraBundle, -1, false);
		} else if (groupPosition == 4) {
			if (activity.fifthGroupData == null) {
				ToastUtil.show(activity, "\u5bf9\u4e0d\u8d77\u3001\u6c92\u6709\u76f8\u5e94\u7684\u6570\u636e\uff01");
				return false;
			}
			String stockCode = activity.fifthGroupData.stockCodes[childPosition];
			String stockName = activity.fifthGroupData.stockNames[childPosition];
			short marketId = Short.valueOf(String.valueOf(activity.fifthGroupData.marketIds[childPosition])).shortValue();
			short stockType = Short.valueOf(String.valueOf(activity.fifthGroupData.stockTypes[childPosition])).shortValue();
			KActivityMgr.setRequestFlag(childPosition);
			AppState.ExtraBundle.putString("HQ_STOCKNAME", stockName);
			AppState.ExtraBundle.putString("HQ_STOCKCODE", stockCode);
			AppState.ExtraBundle.putShort("HQ_MARKETID", marketId);
			AppState.ExtraBundle.putShort("HQ_STOCKTYPE", stockType);
			AppState.ExtraBundle.putInt("HQ_FROM", 4);
			activity.goTo(110, AppState.ExtraBundle, -1, false);
		} else if (groupPosition == 5) {
			if (activity.sixthGroupData == null) {
				ToastUtil.show(activity, "\u5bf9\u4e0d\u8d77\u3001\u6c92\u6709\u76f8\u5e94\u7684\u6570\u636e\uff01");
				return false;
			}
			String stockCode = activity.sixthGroupData.stockCodes[childPosition];
			String stockName = activity.sixthGroupData.stockNames[childPosition];
			short marketId = Short.valueOf(String.valueOf(activity.sixthGroupData.marketIds[childPosition])).shortValue();
			short stockType = Short.valueOf(String.valueOf(activity.sixthGroupData.stockTypes[childPosition])).shortValue();
			KActivityMgr.setRequestFlag(childPosition);
			AppState.ExtraBundle.putString("HQ_STOCKNAME", stockName);
			AppState.ExtraBundle.putString("HQ_STOCKCODE", stockCode);
			AppState.ExtraBundle.putShort("HQ_MARKETID", marketId);
			AppState.ExtraBundle.putShort("HQ_STOCKTYPE", stockType);
			AppState.ExtraBundle.putInt("HQ_FROM", 4);
			activity.goTo(110, AppState.ExtraBundle, -1, false);
		} else if (groupPosition == 6) {
			if (activity.seventhGroupData == null) {
				ToastUtil.show(activity, "\u5bf9\u4e0d\u8d77\u3001\u6c92\u6709\u76f8\u5e94\u7684\u6570\u636e\uff01");
				return false;
			}
			String stockCode = activity.seventhGroupData.stockCodes[childPosition];
			String stockName = activity.seventhGroupData.stockNames[childPosition];
			short marketId = Short.valueOf(String.valueOf(activity.seventhGroupData.marketIds[childPosition])).shortValue();
			short stockType = Short.valueOf(String.valueOf(activity.seventhGroupData.stockTypes[childPosition])).shortValue();
			KActivityMgr.setRequestFlag(childPosition);
			AppState.ExtraBundle.putString("HQ_STOCKNAME", stockName);
			AppState.ExtraBundle.putString("HQ_STOCKCODE", stockCode);
			AppState.ExtraBundle.putShort("HQ_MARKETID", marketId);
			AppState.ExtraBundle.putShort("HQ_STOCKTYPE", stockType);
			AppState.ExtraBundle.putInt("HQ_FROM", 4);
			activity.goTo(110, AppState.ExtraBundle, -1, false);
		} else if (groupPosition == 7) {
			if (activity.eighthGroupData == null) {
				ToastUtil.show(activity, "\u5bf9\u4e0d\u8d77\u3001\u6c92\u6709\u76f8\u5e94\u7684\u6570\u636e\uff01");
				return false;
			}
			String stockCode = activity.eighthGroupData.stockCodes[childPosition];
			String stockName = activity.eighthGroupData.stockNames[childPosition];
			short marketId = Short.valueOf(String.valueOf(activity.eighthGroupData.marketIds[childPosition])).shortValue();
			short stockType = Short.valueOf(String.valueOf(activity.eighthGroupData.stockTypes[childPosition])).shortValue();
			KActivityMgr.setRequestFlag(childPosition);
			AppState.ExtraBundle.putString("HQ_STOCKNAME", stockName);
			AppState.ExtraBundle.putString("HQ_STOCKCODE", stockCode);
			AppState.ExtraBundle.putShort("HQ_MARKETID", marketId);
			AppState.ExtraBundle.putShort("HQ_STOCKTYPE", stockType);
			AppState.ExtraBundle.putInt("HQ_FROM", 4);
			activity.goTo(110, AppState.ExtraBundle, -1, false);
		} else if (groupPosition == 8) {
			if (activity.ninthGroupData == null) {
				ToastUtil.show(activity, "\u5bf9\u4e0d\u8d77\u3001\u6c92\u6709\u76f8\u5e94\u7684\u6570\u636e\uff01");
				return false;
			}
			String stockCode = activity.ninthGroupData.stockCodes[childPosition];
			String stockName = activity.ninthGroupData.stockNames[childPosition];
			short marketId = Short.valueOf(String.valueOf(activity.ninthGroupData.marketIds[childPosition])).shortValue();
			short stockType = Short.valueOf(String.valueOf(activity.ninthGroupData.stockTypes[childPosition])).shortValue();
			KActivityMgr.setRequestFlag(childPosition);
			AppState.ExtraBundle.putString("HQ_STOCKNAME", stockName);
			AppState.ExtraBundle.putString("HQ_STOCKCODE", stockCode);
			AppState.ExtraBundle.putShort("HQ_MARKETID", marketId);
			AppState.ExtraBundle.putShort("HQ_STOCKTYPE", stockType);
			AppState.ExtraBundle.putInt("HQ_FROM", 4);
			activity.goTo(110, AppState.ExtraBundle, -1, false);
		}
		// Reached after every branch, including one that navigated.
		return false;
	}

	/**
	 * Gives access to the group data fields, the toast context and goTo; it is set once in the
	 * constructor.
	 */
	final CYBActivity activity;
}
