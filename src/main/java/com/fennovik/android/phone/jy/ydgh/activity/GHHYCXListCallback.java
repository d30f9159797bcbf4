/*
 * Handles the reply to the contract list query of JY_YDGH_GHHYCXListActivity. On success it
 * rebuilds stringRows and intRows with one row per record, has TableFormatter.fillContractRows
 * fill them, ends the list refresh and hands the arrays to setData. Every overridden error hook
 * first dismisses the loading dialog and then defers to ErrorDialogHandler.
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
final class GHHYCXListCallback extends ErrorDialogHandler {
	final JY_YDGH_GHHYCXListActivity	activity;

	public GHHYCXListCallback( JY_YDGH_GHHYCXListActivity activity, Activity owner ) {
		super( owner );
		this.activity = activity;
	}

	@Override
	protected void onSuccess( PacketRequest request, ResponseData response ) {
		int i;
		ContractData payload = (ContractData)response;
		// Column counts come from the activity's stringColumns and intColumns; both arrays are
		// replaced, not reused.
		activity.stringRows = new String[payload.recordCount][activity.stringColumns];
		activity.intRows = new int[payload.recordCount][activity.intColumns];
		// A zero-record reply shows a toast but keeps going, so empty arrays still reach setData
		// and clear the list.
		if( payload.recordCount == 0 ) {
			activity.dismissLoadingDialog();//关闭菊花
			ToastUtil.show( activity, ResourceHelper.getString( R.string.speci_bc ) );
		}
		TableFormatter.fillContractRows( payload, activity.stringRows, activity.intRows );
		int size = payload.recordCount;
		// Writes each record's contractStates and statuses entries to standard output. Both arrays
		// need at least recordCount entries, or this loop throws.
		for( i = 0; i < size; ++i )
		{
			System.out.println( "\n---zt----" + payload.contractStates[i] );
			System.out.println( "\n---ztsm----" + payload.statuses[i] );
		}
		activity.resultListView.onRefreshComplete();
		activity.resultListView.setSelectItemLayoutStyle( 0 );
		activity.setData( activity.stringRows, activity.intRows );
		activity.dismissLoadingDialog();
	}

	@Override
	protected void onNetError( PacketRequest request ) {
		// The dialog is dismissed before the base handler runs; the other error hooks follow the
		// same order.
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
