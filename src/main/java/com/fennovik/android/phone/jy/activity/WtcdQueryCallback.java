/*
 * Loads the order list for the order-cancel screen. A successful response becomes orderResult, its
 * column arrays are put into the activity fields the cancel listeners read, the display tables are
 * rebuilt and any row selection is cleared. Each error path sets hasMore to false before
 * ErrorDialogHandler handles it, so the cancel buttons then report no data.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.Activity;
import android.graphics.Color;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.android.phone.table.TableFiller2;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.packet.ContractData;
import com.fennovik.common.protocol.net.PacketRequest;

import custom.android.util.ToastUtil;

final class WtcdQueryCallback extends ErrorDialogHandler {

	final JY_RZRQ_WTCDActivity activity177;
	public WtcdQueryCallback(final JY_RZRQ_WTCDActivity act, final Activity paramActivity) {
		super(paramActivity);
		activity177=act;
	}

	@Override
	protected final void onServerError(final PacketRequest req) {
		JY_RZRQ_WTCDActivity.logCall();
		// With hasMore false, both cancel buttons show the no-data toast until a later query
		// succeeds.
		activity177.hasMore = false;
		super.onServerError(req);
	}

	@Override
	protected final void onSuccess(final PacketRequest req, final ResponseData resp) {

		// 设置成功标识

		// 获取返回数据
		activity177.orderResult = (ContractData) resp;
		activity177.hasMore = true;

		// rowCount sets the rows; pageSize is the text column count and columnCount10 the int
		// column count. For example, 3 rows with pageSize 10 give a 3x10 table.
		activity177.cellValues = new String[activity177.orderResult.rowCount][activity177.pageSize];
		activity177.cellColors = new int[activity177.orderResult.rowCount][activity177.columnCount10];
		// These fields refer to orderResult's own arrays, not copies. CancelClickListener2 and
		// ConfirmCancelListener index them by firstVisibleRow, so each needs at least rowCount
		// entries.
		activity177.orderIds = activity177.orderResult.stockCodes;
		activity177.buyNames = activity177.orderResult.orderNumbers;
		activity177.orderNames = activity177.orderResult.stockNames;
		activity177.sellNames = activity177.orderResult.orderQuantities;
		activity177.statusNames = activity177.orderResult.orderPrices;
		activity177.typeNames = activity177.orderResult.typeCodes;
		activity177.marketNames = activity177.orderResult.marketCodes;
		// With zero rows, the adapter is invalidated and the selection reset, but filling and
		// setData still run with the empty tables.
		if (activity177.orderResult.rowCount == 0) {
			JY_RZRQ_WTCDActivity.logCall();
			ToastUtil.show(activity177, ResourceHelper.getString(R.string.no_data));
			activity177.resultAdapter.notifyDataSetInvalidated();
			activity177.firstVisibleRow = activity177.selectedRow = -1;
		}
		// 将数据填充到数组
		TableFiller2.fillContractDetail(activity177.orderResult, activity177.cellValues, activity177.cellColors);

		// 将选中状态还原
		if (activity177.selectedView != null) {
			activity177.selectedView.setBackgroundColor(Color.WHITE);
		}

		// Old selections point into the previous result, so the row indexes and the highlighted
		// view are dropped before the new data is shown.
		activity177.firstVisibleRow = activity177.selectedRow = -1;
		activity177.selectedView = null;

		activity177.resultListView.clear();
		activity177.resultListView.setSelection(0);
		// 设置数据
		activity177.setData(activity177.cellValues, activity177.cellColors);

		JY_RZRQ_WTCDActivity.logCall();
	}

	@Override
	protected final void onParseError(final PacketRequest req) {
		JY_RZRQ_WTCDActivity.logCall();
		activity177.hasMore = false;
		super.onParseError(req);
	}

	@Override
	protected final void onConnError(final PacketRequest req) {
		JY_RZRQ_WTCDActivity.logCall();
		activity177.hasMore = false;
		super.onConnError(req);
	}

	@Override
	protected final void onNetError(final PacketRequest req) {
		JY_RZRQ_WTCDActivity.logCall();
		activity177.hasMore = false;
		super.onNetError(req);
	}

	@Override
	protected final void onSentTimeout(final PacketRequest req) {
		JY_RZRQ_WTCDActivity.logCall();
		activity177.hasMore = false;
		super.onSentTimeout(req);
	}
}
