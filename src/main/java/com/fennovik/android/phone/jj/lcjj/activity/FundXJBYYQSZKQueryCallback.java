package com.fennovik.android.phone.jj.lcjj.activity;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.android.phone.table.TableFiller;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.message.IndexListRecord;
import com.fennovik.common.protocol.net.PacketRequest;
import custom.android.util.ToastUtil;

import java.util.HashMap;

/**
 * Fills the pre-order table from the query reply and drops any old selection.
 */
final class FundXJBYYQSZKQueryCallback extends ErrorDialogHandler {

	final FundXJBYYQSZKActivity activity;

	public FundXJBYYQSZKQueryCallback(FundXJBYYQSZKActivity targetActivity, Activity activityForDismiss) {
		super(activityForDismiss);
		activity = targetActivity;
	}

	/**
	 * 服务器端发生错误
	 */
	@Override
	protected final void onServerError(PacketRequest request) {
		FundXJBYYQSZKActivity.hideProgress();
		activity.hasData = false;
		super.onServerError(request);
	}

	/**
	 * 请求成功回调接口实现
	 */
	@Override
	@SuppressWarnings("boxing")
	protected final void onSuccess(PacketRequest request, ResponseData result) {
		activity.queryResult = (IndexListRecord) result;
		activity.hasData = true;
		activity.codes = activity.queryResult.codes;
		activity.names = activity.queryResult.names;
		activity.companies = activity.queryResult.companies;
		
		// Arrays are sized rows by columnCount and rows by kindCount, e.g. 3 rows and 5 columns
		// give 15 cells.
		activity.cellValues = new String[activity.queryResult.rowCount][activity.columnCount];
		activity.cellTypes = new int[activity.queryResult.rowCount][activity.kindCount];
		final short len = activity.queryResult.rowCount;
		// An empty result shows a notice and invalidates the list. Processing goes on, so the
		// table is still refreshed with empty arrays.
		if (len == 0) {
			FundXJBYYQSZKActivity.hideProgress();
			ToastUtil.show(activity, ResourceHelper.getString(2131296438));
			activity.listAdapter.notifyDataSetInvalidated();
			activity.selectedPosition = activity.lastSelected = -1;
		}
		TableFiller.fillForexRows(activity.queryResult, activity.cellValues, activity.cellTypes);
		if (activity.selectedView != null) {
			activity.selectedView.setBackgroundColor(Color.WHITE); // 白色
		}
		// Row indices referred to the old result, so the selection and highlight are reset.
		activity.selectedPosition = activity.lastSelected = -1;
		activity.selectedView = null;
		activity.listView.reset();
		// Scrolls back to the first row.
		activity.listView.moveTo(0);
		activity.refreshTable(activity.cellValues, activity.cellTypes);

		// One unchecked entry per row, with keys 0 to len-1. itemViews gets the same length.
		activity.checkStates = new HashMap<Integer, Boolean>();
		for (int i = 0; i < len; i++) {
			activity.checkStates.put(i, false);
		}
		activity.itemViews = new View[activity.checkStates.size()];

		System.out.println("\nXXX>>>>>>>" + activity.checkStates.size());
		FundXJBYYQSZKActivity.hideProgress();
	}

	/**
	 * 本地处理包数据解析异常
	 */
	@Override
	protected final void onParseError(PacketRequest request) {
		FundXJBYYQSZKActivity.hideProgress();
		activity.hasData = false;
		super.onParseError(request);
	}

	/**
	 * 未连接服务器错误
	 */
	@Override
	protected final void onConnError(PacketRequest request) {
		FundXJBYYQSZKActivity.hideProgress();
		activity.hasData = false;
		super.onConnError(request);
	}

	/**
	 * 网络未打开错误
	 */
	@Override
	protected final void onNetError(PacketRequest request) {
		FundXJBYYQSZKActivity.hideProgress();
		activity.hasData = false;
		super.onNetError(request);
	}

	/**
	 * 发包超时
	 */
	@Override
	protected final void onSentTimeout(PacketRequest request) {
		FundXJBYYQSZKActivity.hideProgress();
		activity.hasData = false;
		super.onSentTimeout(request);
	}
}
