/*
 * Receives the vote result query response, and every outcome dismisses the loading dialog. On
 * success it builds fresh text and type grids of recordCount rows, lets TableFormatter fill them
 * and hands them to the activity through setData, while a zero count shows a no-data toast
 * instead. The five error hooks dismiss the dialog first and then run the ErrorDialogHandler
 * versions.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.Activity;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.android.phone.table.TableFormatter;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.net.PacketRequest;
import com.fennovik.common.protocol.packet.ExtendedListData;
import custom.android.util.ToastUtil;

/**
 * 请求投票结果返回
 */
final class JgcxQueryCallback extends ErrorDialogHandler {
	final private JY_RZRQ_TPJGCXActivity activity;

	public JgcxQueryCallback(JY_RZRQ_TPJGCXActivity jy_rzrq_tpjgcxActivity,
			Activity activity) {
		super(activity);
		this.activity = jy_rzrq_tpjgcxActivity;
	}

	@Override
	protected void onServerError(PacketRequest packet) {
		JY_RZRQ_TPJGCXActivity.dismissLoadingDialog();
		super.onServerError(packet);
	}

	@Override
	protected void onSuccess(PacketRequest arg0, ResponseData entity) {

		// The cast assumes the request returns ExtendedListData; any other ResponseData type
		// throws ClassCastException here.
		ExtendedListData serviceData = (ExtendedListData) entity;
		// 如果报文返回时，由于没数据告知“无数据”
		if ((serviceData.recordCount == 0)) {
			// Nothing is cleared on this path: cellTexts, cellTypes and the shown table keep
			// whatever the last successful query set.
			ToastUtil.show(dialogActivity,
					ResourceHelper.getString(R.string.trade_no_data));
			JY_RZRQ_TPJGCXActivity.dismissLoadingDialog();
		} else {
			// Both grids take their second dimension from activity.rowCount, and they are stored
			// on the activity before setData so it holds the same arrays afterwards.
			activity.cellTexts = new String[serviceData.recordCount][activity.rowCount];
			activity.cellTypes = new int[serviceData.recordCount][activity.rowCount];

			TableFormatter.fillExtendedListRows(serviceData, activity.cellTexts,
					activity.cellTypes);

			activity.setData(activity.cellTexts, activity.cellTypes);
			JY_RZRQ_TPJGCXActivity.dismissLoadingDialog();
		}
	}

	@Override
	protected void onParseError(PacketRequest packet) {
		JY_RZRQ_TPJGCXActivity.dismissLoadingDialog();
		super.onParseError(packet);
	}

	@Override
	protected void onConnError(PacketRequest packet) {
		JY_RZRQ_TPJGCXActivity.dismissLoadingDialog();
		super.onConnError(packet);
	}

	@Override
	protected void onNetError(PacketRequest packet) {
		JY_RZRQ_TPJGCXActivity.dismissLoadingDialog();
		super.onNetError(packet);
	}

	@Override
	protected void onSentTimeout(PacketRequest packet) {
		JY_RZRQ_TPJGCXActivity.dismissLoadingDialog();
		super.onSentTimeout(packet);
	}
}
