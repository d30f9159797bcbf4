/*
 * Handles the reply to a query from JY_YDGH_BDZQXXCXActivity and writes its results straight into
 * that activity's fields. Each failure callback first closes the activity's loading dialog, then
 * hands the request to the ErrorDialogHandler base. A success casts the reply to AccountData,
 * builds new tableData and tableFlags arrays from it and passes them to the result list. The
 * activity must already have columnCount, resultListView and resultAdapter set up when a reply
 * arrives.
 */
package com.fennovik.android.phone.jy.ydgh.activity;

import android.app.Activity;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.android.phone.table.TableFormatter;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.packet.AccountData;
import com.fennovik.common.protocol.net.PacketRequest;

import custom.android.util.ToastUtil;

final class BdzqxxcxResponseListener extends ErrorDialogHandler {
	
	final JY_YDGH_BDZQXXCXActivity main;

	public BdzqxxcxResponseListener(JY_YDGH_BDZQXXCXActivity _main, Activity activity) {
		super(activity);
		this.main = _main;
	}

	@Override
	protected final void onNetError(PacketRequest request) {
		main.dismissLoadingDialog();
		super.onNetError(request);
	}

	@Override
	protected final void onConnError(PacketRequest request) {
		main.dismissLoadingDialog();
		// A connection error is the only failure that also shows a toast, containing the callback
		// name, before the base handling runs.
		ToastUtil.show(main, "onConnError");
		super.onConnError(request);
	}

	@Override
	protected final void onSentTimeout(PacketRequest request) {
		main.dismissLoadingDialog();
		super.onSentTimeout(request);
	}

	@Override
	protected final void onServerError(PacketRequest request) {
		main.dismissLoadingDialog();
		super.onServerError(request);
	}


	@Override
	protected final void onParseError(PacketRequest request) {
		main.dismissLoadingDialog();
		super.onParseError(request);
	}

	/**请求成功*/
	@Override
	protected final void onSuccess(PacketRequest request, ResponseData responseData) {
		main.helper = (AccountData)responseData;
		// An empty reply shows the no-result toast and invalidates the adapter. The flow then
		// continues below: it builds zero-row arrays and clears the list, so dismissLoadingDialog
		// is called twice on this path.
		if (main.helper.rowCount == 0) {
			main.dismissLoadingDialog();
			ToastUtil.show(main, ResourceHelper.getString(R.string.HQ_NO_RESULT));
			main.resultAdapter.notifyDataSetInvalidated();
		}
		main.tableData = new String[main.helper.rowCount][main.columnCount];
		main.tableFlags = new int[main.helper.rowCount][main.columnCount];
		// TableFormatter fills both arrays in place. The rowCount by columnCount sizes above must
		// match what it writes.
		TableFormatter.fillAccountRows(main.helper, main.tableData, main.tableFlags);
		main.resultListView.reset();
		main.resultListView.setScrollPosition(0);
		main.setData(main.tableData, main.tableFlags);
		main.dismissLoadingDialog();
	}
}
