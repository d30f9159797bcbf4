/*
 * Handles the balance list reply of JY_YDGH_PZXXCXListActivity. On success it rebuilds stringRows
 * and intRows with one row per entry in the BalanceResponse, has TableFormatter.fillBalanceRows
 * fill them, ends the refresh and passes both arrays to setData. Every overridden error hook first
 * dismisses the loading dialog and then calls ErrorDialogHandler.
 */
package com.fennovik.android.phone.jy.ydgh.activity;

import android.app.Activity;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.android.phone.table.TableFormatter;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.net.PacketRequest;
import com.fennovik.common.protocol.packet.BalanceResponse;

import custom.android.util.ToastUtil;

/*列表查询回调*/
final class PZXXCXListCallback extends ErrorDialogHandler {
	final JY_YDGH_PZXXCXListActivity	activity;

	public PZXXCXListCallback( JY_YDGH_PZXXCXListActivity activity, Activity owner ) {
		super( owner );
		this.activity = activity;
	}

	@Override
	protected void onSuccess( PacketRequest request, ResponseData response ) {
		// The cast assumes a BalanceResponse; any other reply type throws ClassCastException.
		BalanceResponse payload = (BalanceResponse)response;
		activity.stringRows = new String[payload.rowCount][activity.stringColumns];
		activity.intRows = new int[payload.rowCount][activity.intColumns];
		// Zero rows shows a toast without returning, so the empty arrays still clear the list
		// through setData.
		if( payload.rowCount == 0 ) {
			activity.dismissLoadingDialog();//关闭菊花
			ToastUtil.show( activity, ResourceHelper.getString( R.string.speci_bc ) );
		}
		TableFormatter.fillBalanceRows( payload, activity.stringRows, activity.intRows );
		activity.resultListView.onRefreshComplete();
		activity.resultListView.setSelectItemLayoutStyle( 0 );
		activity.setData( activity.stringRows, activity.intRows );
		activity.dismissLoadingDialog();
	}

	@Override
	protected void onNetError( PacketRequest request ) {
		// Dismissing first, then deferring to super, is the order used by every error hook below.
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
