/*
 * Handles the reply to the list query of JY_YDGH_CWJSHYCXListActivity. Each failure callback
 * closes the activity's loading dialog before passing the request to the ErrorDialogHandler base.
 * On success, the reply is cast to ContractData and its recordCount sizes new tableData and
 * tableFlags arrays in the activity. TableFormatter fills those arrays, then the list is reset to
 * the top and given the new data.
 */
package com.fennovik.android.phone.jy.ydgh.activity;

import android.app.Activity;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.android.phone.table.TableFormatter;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.packet.ContractData;
import com.fennovik.common.protocol.net.PacketRequest;

import custom.android.util.ToastUtil;

final class CwjshyCxListResponseListener extends ErrorDialogHandler {
	
	final JY_YDGH_CWJSHYCXListActivity main;

	public CwjshyCxListResponseListener(JY_YDGH_CWJSHYCXListActivity _main, Activity activity) {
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
	protected final void onSuccess(PacketRequest request, ResponseData responseData) 
	{
		ContractData bsResult = (ContractData)responseData;
		
		// The arrays are sized before the empty check. A reply with recordCount 0 therefore yields
		// zero-row tables with columnCount columns, and the list is shown empty instead of keeping
		// older rows.
		main.tableData	= new String[ bsResult.recordCount ][ main.columnCount ];
		main.tableFlags  = new int[ bsResult.recordCount ][ main.columnCount ];
		
		// An empty reply shows the no-result toast, and the flow still continues below to clear
		// the list.
		if (bsResult.recordCount == 0) {
			main.dismissLoadingDialog();
			ToastUtil.show(main, ResourceHelper.getString(R.string.HQ_NO_RESULT));
		}
		TableFormatter.fillContractRows(bsResult, main.tableData, main.tableFlags);		
		//表格展示
		main.resultListView.reset();
        main.resultListView.setScrollPosition(0);
		main.setData( main.tableData , main.tableFlags);
		main.dismissLoadingDialog();
	}
}
