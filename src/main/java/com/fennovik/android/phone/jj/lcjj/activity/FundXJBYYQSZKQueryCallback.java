/*
 * Handles the reply to the reservation list query. On success it stores the reply and its code,
 * name and company arrays on the activity, builds cell and color tables sized by the row count and
 * fills them through TableFiller. It then clears any selection, resets the list to the top and
 * refreshes it, and rebuilds selectionMap and itemViews with one entry per row. Each error path
 * hides progress and clears hasData before the superclass reports the error.
 * DeleteConfirmListener, ListItemClickListener and FundXJBYYQSZKClickListener read the state set
 * here.
 */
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
		activity.queryRequest = (IndexListRecord) result;
		activity.hasData = true;
		activity.codes = activity.queryRequest.codes;
		activity.names = activity.queryRequest.names;
		activity.companies = activity.queryRequest.companies;
		
		// Each table has one row per record and a fixed width from cellCount or colorCount. With
		// count 0, both tables are empty.
		activity.cells = new String[activity.queryRequest.count][activity.cellCount];
		activity.colors = new int[activity.queryRequest.count][activity.colorCount];
		final short len = activity.queryRequest.count;
		// An empty reply shows a toast and invalidates the adapter, but the method does not
		// return. The rest still runs with empty tables, builds an empty map and calls
		// hideProgress again at the end.
		if (len == 0) {
			FundXJBYYQSZKActivity.hideProgress();
			ToastUtil.show(activity, ResourceHelper.getString(2131296438));
			activity.listAdapter.notifyDataSetInvalidated();
			activity.selectedPosition = activity.highlightPosition = -1;
		}
		TableFiller.fillForexRows(activity.queryRequest, activity.cells, activity.colors);
		// The old highlighted row view is repainted white because its selection does not exist in
		// the new data.
		if (activity.selectedView != null) {
			activity.selectedView.setBackgroundColor(Color.WHITE); // 白色
		}
		activity.selectedPosition = activity.highlightPosition = -1;
		activity.selectedView = null;
		activity.listView.reset();
		activity.listView.moveTo(0);
		activity.refreshData(activity.cells, activity.colors);

		// Every row starts unselected. For count 3, the map holds keys 0, 1 and 2 set to false,
		// and itemViews gets length 3.
		activity.selectionMap = new HashMap<Integer, Boolean>();
		for (int i = 0; i < len; i++) {
			activity.selectionMap.put(i, false);
		}
		activity.itemViews = new View[activity.selectionMap.size()];

		System.out.println("\nXXX>>>>>>>" + activity.selectionMap.size());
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
