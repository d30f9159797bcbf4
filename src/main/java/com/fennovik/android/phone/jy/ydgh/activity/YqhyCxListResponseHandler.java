/*
 * Fills the result table of JY_YDGH_YQHYCXListActivity from a ContractData reply. Both arrays are
 * sized recordCount rows by columnCount columns before TableFormatter fills them. Every failure
 * callback closes the loading dialog first and then defers to ErrorDialogHandler; connection
 * errors also show a toast.
 */
package com.fennovik.android.phone.jy.ydgh.activity;

import android.app.Activity;

import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.android.phone.table.TableFormatter;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.packet.ContractData;
import com.fennovik.common.protocol.net.PacketRequest;

import custom.android.util.ToastUtil;

/**
 * 预期合约查询处理器。
 */
final class YqhyCxListResponseHandler extends ErrorDialogHandler {
	final JY_YDGH_YQHYCXListActivity activity;
	
	public YqhyCxListResponseHandler(JY_YDGH_YQHYCXListActivity activity, Activity context) {
		super(context);
		this.activity = activity;
	}

	@Override
	protected final void onServerError(PacketRequest req) {
		activity.dismissLoadingDialog();

		super.onServerError(req);
	}

	@Override
	protected final void onSuccess(PacketRequest req, ResponseData result) {
		ContractData payload = (ContractData) result;
		activity.cellStrings = new String[payload.recordCount][activity.columnCount];
		activity.cellValues = new int[payload.recordCount][activity.columnCount];
		// Zero records closes the dialog and shows a toast from a string resource, then falls
		// through, so the list is still cleared and set to empty arrays.
		if (payload.recordCount == 0) {
			activity.dismissLoadingDialog();
			ToastUtil.show(activity, ResourceHelper.getString(2131296438));
		}

		/* 使用TableFormatter格式化数据 */
		TableFormatter.fillContractRows(payload, activity.cellStrings, activity.cellValues);
		// Clearing the list and scrolling back to row 0 before setData means the new rows show
		// from the top, with no old rows left.
		activity.resultListView.clearRows();
		activity.resultListView.scrollToRow(0);
		activity.setData(activity.cellStrings, activity.cellValues);
		activity.dismissLoadingDialog();
	}

	@Override
	protected final void onParseError(PacketRequest req) {
		activity.dismissLoadingDialog();

		super.onParseError(req);
	}

	@Override
	protected final void onConnError(PacketRequest req) {
		activity.dismissLoadingDialog();
		ToastUtil.show(activity, "onConnError");

		super.onConnError(req);
	}

	@Override
	protected final void onNetError(PacketRequest req) {
		activity.dismissLoadingDialog();

		super.onNetError(req);
	}

	@Override
	protected final void onSentTimeout(PacketRequest req) {
		activity.dismissLoadingDialog();

		super.onSentTimeout(req);
	}
}
