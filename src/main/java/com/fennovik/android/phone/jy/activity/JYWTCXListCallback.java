/*
 * Receives the order-list reply for JYWTCXListActivity and turns it into table cell arrays. The
 * activity's showCurrent flag sets the expected reply type: ArrayDetailData when true,
 * ContractData otherwise. The arrays are sized from the record count, filled by TableFormatter and
 * handed to setData, and then the loading dialog is dismissed. Each failure callback dismisses the
 * dialog and defers to ErrorDialogHandler.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.Activity;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.android.phone.table.TableFormatter;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.net.PacketRequest;
import com.fennovik.common.protocol.packet.ArrayDetailData;
import com.fennovik.common.protocol.packet.ContractData;
import custom.android.util.ToastUtil;

/**
 * 回调类
 */
final class JYWTCXListCallback extends ErrorDialogHandler {
/**
 * Target activity; every accepted reply replaces its cellTexts and cellTypes.
 */
final JYWTCXListActivity activity;

public JYWTCXListCallback(JYWTCXListActivity act,Activity a){
	super(a);
	activity = act;
}

@Override
protected final void onServerError(PacketRequest packetRequest) {
	JYWTCXListActivity.dismissLoadingDialog();
	super.onServerError(packetRequest);
}

@Override
protected final void onSuccess(PacketRequest packetRequest, ResponseData retData) {
	// Drops a reply whose type does not match the current mode, e.g. a ContractData reply while
	// showCurrent is true, so it cannot overwrite the table.
	if(activity.showCurrent != (retData instanceof ArrayDetailData)){
		return;
	}
	if(activity.showCurrent){
		final ArrayDetailData data=(ArrayDetailData) retData;
		activity.cellTexts=new String[data.recordCount][activity.columnCount];
		activity.cellTypes=new int[data.recordCount][activity.rowCount];		
		// With zero records the arrays have no rows and a no-data toast is shown, but processing
		// still goes on to setData with the empty table.
		if(data.recordCount==0){//无委托数据
			JYWTCXListActivity.dismissLoadingDialog();
			ToastUtil.show(activity, ResourceHelper.getString(R.string.KS_NO_DATA));
		}
		//处理数据
		TableFormatter.fillArrayDetailRows(data, activity.cellTexts, activity.cellTypes);
	}else{
		final ContractData data=(ContractData) retData;
		activity.cellTexts=new String[data.recordCount][activity.rowCount];
		activity.cellTypes=new int[data.recordCount][activity.rowCount];		
		if(data.recordCount==0){//无合同数据

			JYWTCXListActivity.dismissLoadingDialog();
			ToastUtil.show(activity, ResourceHelper.getString(R.string.KS_NO_DATA));
		}
		TableFormatter.fillContractRows(data, activity.cellTexts, activity.cellTypes);
	}
	// Both branches reach here, so the table is refreshed even when empty; on a non-empty reply
	// the dismissal below is the only one.
	activity.setData(activity.cellTexts,activity.cellTypes);
	JYWTCXListActivity.dismissLoadingDialog();
}

@Override
protected final void onParseError(PacketRequest packetRequest) {
	JYWTCXListActivity.dismissLoadingDialog();
	super.onParseError(packetRequest);
}

@Override
protected final void onConnError(PacketRequest packetRequest) {
	JYWTCXListActivity.dismissLoadingDialog();
	super.onConnError(packetRequest);
}

@Override
protected final void onNetError(PacketRequest packetRequest) {
	JYWTCXListActivity.dismissLoadingDialog();
	super.onNetError(packetRequest);
}

@Override
protected final void onSentTimeout(PacketRequest packetRequest) {
	JYWTCXListActivity.dismissLoadingDialog();
	super.onSentTimeout(packetRequest);
}

}
