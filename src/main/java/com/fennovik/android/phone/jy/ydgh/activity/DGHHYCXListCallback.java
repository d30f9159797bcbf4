/*
 * Handles the reply to the contract list query of JY_YDGH_DGHHYCXListActivity. On success it
 * rebuilds the activity's tableData and tableFlags with one row per record, has
 * TableFormatter.fillContractRows fill them, ends the list refresh and passes both arrays to
 * setData. Every overridden error hook first dismisses the loading dialog and then defers to
 * ErrorDialogHandler.
 */
package com.fennovik.android.phone.jy.ydgh.activity;

import android.app.Activity;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.android.phone.table.TableFormatter;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.net.PacketRequest;
import com.fennovik.common.protocol.packet.ContractData;

import custom.android.util.ToastUtil;

/*列表查询回调*/
final class DGHHYCXListCallback extends ErrorDialogHandler {
	final JY_YDGH_DGHHYCXListActivity	activity;

	public DGHHYCXListCallback( JY_YDGH_DGHHYCXListActivity activity, Activity owner ) {
		super( owner );
		this.activity = activity;
	}

	@Override
	protected void onSuccess( PacketRequest request, ResponseData response ) {
		// The cast assumes a ContractData reply; any other response type throws ClassCastException
		// here.
		ContractData payload = (ContractData)response;
		// Fresh arrays replace the old ones, so the activity holds only this reply's rows; the
		// second dimension is activity.rowCount as it stands.
		activity.tableData = new String[payload.recordCount][activity.rowCount];
		activity.tableFlags = new int[payload.recordCount][activity.rowCount];
		// An empty result shows a toast but does not return, so zero-row arrays still reach
		// setData and the list is emptied.
		if( payload.recordCount == 0 ) {
			activity.dismissLoadingDialog();//关闭菊花
			ToastUtil.show( activity, ResourceHelper.getString( R.string.speci_bc ) );
		}
		TableFormatter.fillContractRows( payload, activity.tableData, activity.tableFlags );
		activity.resultListView.onRefreshComplete();
		activity.resultListView.setSelectItemLayoutStyle( 0 );
		activity.setData( activity.tableData, activity.tableFlags );
		activity.dismissLoadingDialog();
	}

	@Override
	protected void onNetError( PacketRequest request ) {
		// Dismissing before calling super keeps the spinner from outliving the base error
		// handling; the hooks below use the same order.
		activity.dismissLoadingDialog();
		super.onNetError( request );
	}

	@Override
	protected void onConnError( PacketRequest request ) {
		activity.dismissLoadingDialog();
		super.onConnError( request );
	}

	@Override
	protected void onServerError( PacketRequest request ) {
		activity.dismissLoadingDialog();
		super.onServerError( request );
	}

	@Override
	protected void onSentTimeout( PacketRequest request ) {
		activity.dismissLoadingDialog();
		super.onSentTimeout( request );
	}

	@Override
	protected void onParseError( PacketRequest request ) {
		activity.dismissLoadingDialog();
		super.onParseError( request );
	}

}
