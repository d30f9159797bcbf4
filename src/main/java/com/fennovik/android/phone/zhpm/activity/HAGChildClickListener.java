/*
 * Handles taps on a stock row inside one of nine expandable groups. For the tapped row, it reads
 * the stock code, name, market id and stock type from the matching groupPage0–groupPage8 on the
 * owning HAGActivity. It writes them into the shared AppState.ExtraBundle and asks the activity to
 * open a page. Group 0 opens page 111 and groups 1 to 8 open page 110; every branch otherwise runs
 * the same steps. When a group has no page stored, a no-data toast is shown instead, and positions
 * outside 0–8 do nothing.
 */
package com.fennovik.android.phone.zhpm.activity;

import android.view.View;
import android.widget.ExpandableListView;

import com.fennovik.android.phone.AppState;
import com.fennovik.android.phone.KActivityMgr;

import custom.android.util.ToastUtil;

//@formatter:off
final class HAGChildClickListener implements ExpandableListView.OnChildClickListener {

	/**
	 * Owning activity; its groupPageN fields are read at click time, so each tap sees whatever
	 * page the group callbacks stored last.
	 */
	final HAGActivity hagActivity;

	/**
	 * Keeps only the activity reference, so one instance can serve every group and child in the
	 * list.
	 */
	HAGChildClickListener(final HAGActivity hagacitvity) {
		this.hagActivity = hagacitvity;
	}

	/**
	 * groupPosition picks which groupPageN supplies the row, and childPosition indexes that page's
	 * parallel arrays stockCodes, orderL2, titlesI and stockTypes.
	 */
	@Override
	public final boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
		// Assigned only inside a non-null branch, so the toast path never touches them.
		String stockName;
		String stockCode;
		short marketId;
		short stockType;
		if (groupPosition == 0) {
			// A null groupPage0 means no page is stored for this group yet, so the toast replaces
			// navigation instead of indexing a null page.
			if (hagActivity.groupPage0 == null) {
				ToastUtil.show(hagActivity, "对不起、沒有相应的数据！");
			} else {
				// childPosition is used directly as an index, so every parallel array needs at
				// least childPosition + 1 entries; child 3 reads stockCodes[3] and orderL2[3], and
				// a shorter array throws ArrayIndexOutOfBoundsException.
				stockCode = hagActivity.groupPage0.stockCodes[childPosition];
				stockName = hagActivity.groupPage0.orderL2[childPosition];
				// The value goes through its text form into Short.valueOf, which throws
				// NumberFormatException unless the text is a whole number from -32768 to 32767; a
				// value of 40000 would fail here.
				marketId = Short.valueOf(String.valueOf(hagActivity.groupPage0.titlesI[childPosition]));
				stockType = Short.valueOf(String.valueOf(hagActivity.groupPage0.stockTypes[childPosition]));
				KActivityMgr.setRequestFlag(childPosition);
				// ExtraBundle is one shared bundle, so these puts overwrite what an earlier tap
				// left under the same keys before the bundle is handed to openPage.
				AppState.ExtraBundle.putString("HQ_STOCKNAME", stockName);
				AppState.ExtraBundle.putString("HQ_STOCKCODE", stockCode);
				AppState.ExtraBundle.putShort("HQ_MARKETID", marketId);
				AppState.ExtraBundle.putShort("HQ_STOCKTYPE", stockType);
				// HQ_FROM is 4 in every branch, so the opened page gets the same value whichever
				// group was tapped.
				AppState.ExtraBundle.putInt("HQ_FROM", 4);
				// Only this branch opens page 111; the trailing -1 and false are identical in all
				// nine calls.
				hagActivity.openPage(111, AppState.ExtraBundle, -1, false);
			}
		}
		else if (groupPosition == 1) {
			// Groups 1 to 8 repeat group 0's steps against their own groupPageN and differ from it
			// only in opening page 110.
			if (hagActivity.groupPage1 == null) {
				ToastUtil.show(hagActivity, "对不起、沒有相应的数据！");
			} else {
				stockCode = hagActivity.groupPage1.stockCodes[childPosition];
				stockName = hagActivity.groupPage1.orderL2[childPosition];
				marketId = Short.valueOf(String.valueOf(hagActivity.groupPage1.titlesI[childPosition]));
				stockType = Short.valueOf(String.valueOf(hagActivity.groupPage1.stockTypes[childPosition]));

				KActivityMgr.setRequestFlag(childPosition);
				AppState.ExtraBundle.putString("HQ_STOCKNAME", stockName);
				AppState.ExtraBundle.putString("HQ_STOCKCODE", stockCode);
				AppState.ExtraBundle.putShort("HQ_MARKETID", marketId);
				AppState.ExtraBundle.putShort("HQ_STOCKTYPE", stockType);
				AppState.ExtraBundle.putInt("HQ_FROM", 4);
				hagActivity.openPage(110, AppState.ExtraBundle, -1, false);
			}
		}
		else if (groupPosition == 2) {
			// Each group's page is checked on its own, so group 2 can show the toast while group 1
			// still navigates.
			if (hagActivity.groupPage2 == null) {
				ToastUtil.show(hagActivity, "对不起、沒有相应的数据！");
			} else {
				stockCode = hagActivity.groupPage2.stockCodes[childPosition];
				stockName = hagActivity.groupPage2.orderL2[childPosition];
				marketId = Short.valueOf(String.valueOf(hagActivity.groupPage2.titlesI[childPosition]));
				stockType = Short.valueOf(String.valueOf(hagActivity.groupPage2.stockTypes[childPosition]));

				KActivityMgr.setRequestFlag(childPosition);
				AppState.ExtraBundle.putString("HQ_STOCKNAME", stockName);
				AppState.ExtraBundle.putString("HQ_STOCKCODE", stockCode);
				AppState.ExtraBundle.putShort("HQ_MARKETID", marketId);
				AppState.ExtraBundle.putShort("HQ_STOCKTYPE", stockType);
				AppState.ExtraBundle.putInt("HQ_FROM", 4);
				hagActivity.openPage(110, AppState.ExtraBundle, -1, false);
			}
		}
		else if (groupPosition == 3) {
			if (hagActivity.groupPage3 == null) {
				ToastUtil.show(hagActivity, "对不起、沒有相应的数据！");
			} else {
				stockCode = hagActivity.groupPage3.stockCodes[childPosition];
				stockName = hagActivity.groupPage3.orderL2[childPosition];
				marketId = Short.valueOf(String.valueOf(hagActivity.groupPage3.titlesI[childPosition]));
				stockType = Short.valueOf(String.valueOf(hagActivity.groupPage3.stockTypes[childPosition]));

				KActivityMgr.setRequestFlag(childPosition);
				AppState.ExtraBundle.putString("HQ_STOCKNAME", stockName);
				AppState.ExtraBundle.putString("HQ_STOCKCODE", stockCode);
				AppState.ExtraBundle.putShort("HQ_MARKETID", marketId);
				AppState.ExtraBundle.putShort("HQ_STOCKTYPE", stockType);
				AppState.ExtraBundle.putInt("HQ_FROM", 4);
				hagActivity.openPage(110, AppState.ExtraBundle, -1, false);
			}
		}
		else if (groupPosition == 4) {
			if (hagActivity.groupPage4 == null) {
				ToastUtil.show(hagActivity, "对不起、沒有相应的数据！");
			} else {
				stockCode = hagActivity.groupPage4.stockCodes[childPosition];
				stockName = hagActivity.groupPage4.orderL2[childPosition];
				marketId = Short.valueOf(String.valueOf(hagActivity.groupPage4.titlesI[childPosition]));
				stockType = Short.valueOf(String.valueOf(hagActivity.groupPage4.stockTypes[childPosition]));

				KActivityMgr.setRequestFlag(childPosition);
				AppState.ExtraBundle.putString("HQ_STOCKNAME", stockName);
				AppState.ExtraBundle.putString("HQ_STOCKCODE", stockCode);
				AppState.ExtraBundle.putShort("HQ_MARKETID", marketId);
				AppState.ExtraBundle.putShort("HQ_STOCKTYPE", stockType);
				AppState.ExtraBundle.putInt("HQ_FROM", 4);
				hagActivity.openPage(110, AppState.ExtraBundle, -1, false);
			}
		}
		else if (groupPosition == 5) {
			if (hagActivity.groupPage5 == null) {
				ToastUtil.show(hagActivity, "对不起、沒有相应的数据！");
			} else {
				stockCode = hagActivity.groupPage5.stockCodes[childPosition];
				stockName = hagActivity.groupPage5.orderL2[childPosition];
				marketId = Short.valueOf(String.valueOf(hagActivity.groupPage5.titlesI[childPosition]));
				stockType = Short.valueOf(String.valueOf(hagActivity.groupPage5.stockTypes[childPosition]));

				KActivityMgr.setRequestFlag(childPosition);
				AppState.ExtraBundle.putString("HQ_STOCKNAME", stockName);
				AppState.ExtraBundle.putString("HQ_STOCKCODE", stockCode);
				AppState.ExtraBundle.putShort("HQ_MARKETID", marketId);
				AppState.ExtraBundle.putShort("HQ_STOCKTYPE", stockType);
				AppState.ExtraBundle.putInt("HQ_FROM", 4);
				hagActivity.openPage(110, AppState.ExtraBundle, -1, false);
			}
		}
		else if (groupPosition == 6) {
			if (hagActivity.groupPage6 == null) {
				ToastUtil.show(hagActivity, "对不起、沒有相应的数据！");
			} else {
				stockCode = hagActivity.groupPage6.stockCodes[childPosition];
				stockName = hagActivity.groupPage6.orderL2[childPosition];
				marketId = Short.valueOf(String.valueOf(hagActivity.groupPage6.titlesI[childPosition]));
				stockType = Short.valueOf(String.valueOf(hagActivity.groupPage6.stockTypes[childPosition]));

				KActivityMgr.setRequestFlag(childPosition);
				AppState.ExtraBundle.putString("HQ_STOCKNAME", stockName);
				AppState.ExtraBundle.putString("HQ_STOCKCODE", stockCode);
				AppState.ExtraBundle.putShort("HQ_MARKETID", marketId);
				AppState.ExtraBundle.putShort("HQ_STOCKTYPE", stockType);
				AppState.ExtraBundle.putInt("HQ_FROM", 4);
				hagActivity.openPage(110, AppState.ExtraBundle, -1, false);
			}
		}
		else if (groupPosition == 7) {
			if (hagActivity.groupPage7 == null) {
				ToastUtil.show(hagActivity, "对不起、沒有相应的数据！");
			} else {
				stockCode = hagActivity.groupPage7.stockCodes[childPosition];
				stockName = hagActivity.groupPage7.orderL2[childPosition];
				marketId = Short.valueOf(String.valueOf(hagActivity.groupPage7.titlesI[childPosition]));
				stockType = Short.valueOf(String.valueOf(hagActivity.groupPage7.stockTypes[childPosition]));

				KActivityMgr.setRequestFlag(childPosition);
				AppState.ExtraBundle.putString("HQ_STOCKNAME", stockName);
				AppState.ExtraBundle.putString("HQ_STOCKCODE", stockCode);
				AppState.ExtraBundle.putShort("HQ_MARKETID", marketId);
				AppState.ExtraBundle.putShort("HQ_STOCKTYPE", stockType);
				AppState.ExtraBundle.putInt("HQ_FROM", 4);
				hagActivity.openPage(110, AppState.ExtraBundle, -1, false);
			}
		}
		else if (groupPosition == 8) {
			// Group 8 is the last handled position; a larger groupPosition passes every branch and
			// the click just returns false.
			if (hagActivity.groupPage8 == null) {
				ToastUtil.show(hagActivity, "对不起、沒有相应的数据！");
			} else {
				stockCode = hagActivity.groupPage8.stockCodes[childPosition];
				stockName = hagActivity.groupPage8.orderL2[childPosition];
				marketId = Short.valueOf(String.valueOf(hagActivity.groupPage8.titlesI[childPosition]));
				stockType = Short.valueOf(String.valueOf(hagActivity.groupPage8.stockTypes[childPosition]));

				KActivityMgr.setRequestFlag(childPosition);
				AppState.ExtraBundle.putString("HQ_STOCKNAME", stockName);
				AppState.ExtraBundle.putString("HQ_STOCKCODE", stockCode);
				AppState.ExtraBundle.putShort("HQ_MARKETID", marketId);
				AppState.ExtraBundle.putShort("HQ_STOCKTYPE", stockType);
				AppState.ExtraBundle.putInt("HQ_FROM", 4);
				hagActivity.openPage(110, AppState.ExtraBundle, -1, false);
			}
		}
		// Returning false reports the click as not consumed to ExpandableListView, even after a
		// page was opened or a toast shown.
		return false;
	}

}
