/*
 * Shows a table of pledge records for the type-1 account. initData hides the unused buttons and
 * empty view of a shared layout and builds the adapter with no rows. Each onResume fills an
 * ArrayRecord with the session fields and wraps it in a PacketRequest. It sends the request
 * through ConnectionListenerRegistry and clears the table while the reply, addressed to
 * listCallback, is pending. Back opens page 1101 unless pageIndex is 1020.
 */
package com.fennovik.android.phone.jy.bjhg.activity;

import android.view.View;
import android.widget.LinearLayout;

import com.fennovik.android.phone.AppState;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.jy.activity.JYQueryActivity;
import com.fennovik.android.phone.table.TableFormatter;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.android.phone.viewadapter.JYSLVAdapter;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.android.phone.request.SessionKey;
import com.fennovik.common.protocol.net.PacketRequest;
import com.fennovik.common.protocol.packet.ArrayRecord;
import com.fennovik.common.request.Priority;
import com.fennovik.common.request.connection.ConnectionConfig;
import com.fennovik.common.net.listener.ConnectionListenerRegistry;
import com.fennovik.common.trade.config.LoginSession;

import custom.android.util.ToastUtil;
import custom.android.widget.ScrollListView;

public class JY_BJHG_DYZYWCXActivity extends JYQueryActivity {
	private LinearLayout emptyLayout;
	ArrayRecord pledgeRecord;

	private int pageSize = 15;
	int columnCount17 = 11;
	String[][] rows = new String[0][pageSize];
	int[][] rowTypes = new int[0][columnCount17];
	private DYZYWCXCallback listCallback = new DYZYWCXCallback(this,this);
	
	public JY_BJHG_DYZYWCXActivity() {
		pageIndex = 1111;
		setTabBarEnabled(false);
	}

	//步骤1
	@Override
	protected final int getLayoutId() {
		return R.layout.activity_jy_bjhg_cjcx;
	}
	@Override
	protected final void onBackClick(View v) {
		TradeTimeoutConfig.markActivity();
		if (pageIndex == 1020) {
			super.onBackClick(v);
		} else {
			openActivity(1101, AppState.ExtraBundle, -1, true);
		}
	}
	//步骤2
	@Override
	protected final void initView() {
		super.initView();
		titlesQ2.setText("对应质押物查询");
		titlesQ2.setEnabled(false);
		if(rightButton != null){
			rightButton.setText(ResourceHelper.getString(R.string.t_mainmenu));
		}
        this.setTitleView(titleView);
	}
	
	//步骤3
	@Override
	protected final void initData() {
		
		super.initData();
		emptyLayout = (LinearLayout) findViewById(R.id.jy_emptylayout);
		emptyLayout.setVisibility(View.GONE);
		// This layout's buttons (撤单, 取消) are not used on this screen.
		findViewById(R.id.jy_trl_btnCxd).setVisibility(View.GONE);
		findViewById(R.id.jy_trl_btnQxd).setVisibility(View.GONE);

		resultListView = (ScrollListView)findViewById(R.id.jy_list_scrollListView);
		if (resultListView != null){
			 // The adapter starts with no rows, using the ArrayRecord title set and columnCount17
			 // (11).
			 resultAdapter = new JYSLVAdapter(this, TableFormatter.getArrayRecordTitles(), rows, rowTypes,columnCount17,null);
             resultListView.setAdapter(resultAdapter);
		}
	}

	@Override
	public final void onBackKey() {
		TradeTimeoutConfig.markActivity();
		if (pageIndex == 1020) {
			super.onBackKey(); //返回到父窗口。
		} else {
			//返回到报价回购主界面。
			openActivity(1101, AppState.ExtraBundle, -1, true);
		}
	}

	@Override
	protected void onPause() {
		// Dismisses any toast from ToastUtil before the screen is paused.
		ToastUtil.dismiss();
		super.onPause();
	}
	
	@Override  
	protected void onResume() {  
		
		showLoading(this);
		int timeOut = ResourceHelper.getInteger(R.integer.trade_query_netdata_timeout_bjhg);
		String accountNumber = LoginSession.getAccountByType(1);
		String sessionKey = LoginSession.getSessionKeyByType(1);
		String firstExtraFlag = LoginSession.getFirstExtraFlag();
		String loginUser = LoginSession.getLoginUser();
		Priority priority = Priority.normal;
		// The same name, "jy_dyywzcx", is given to the record and to the PacketRequest built
		// below.
		ArrayRecord r = new ArrayRecord("jy_dyywzcx");
		//拷贝前16字节（结果未使用）
		byte[] keyBytes = new byte[16];
		System.arraycopy(SessionKey.getKeyBytes(), 0, keyBytes, 0, 16);
		// The request type "Z", account, session key, extra flag and login user are the same
		// values the other screens in this package send through TradeRequests.
		r.requestType = "Z";
		r.accountNumber = accountNumber;
		r.sessionKey = sessionKey;
		r.extraFlag = firstExtraFlag;
		r.accountAttribute = loginUser;
		r.positionString = null;
		r.stockCode = null;
		r.marketCode = null;
		r.positionString = null;
		r.secondAccount = null;
		r.secondSessionKey = null;
		r.maxCount = 500;
		ConnectionConfig config = ConnectionConfig.createByIndex(8);
	    PacketRequest PacketRequest = new PacketRequest("jy_dyywzcx", priority, r, config, false, listCallback);
	        // dispatch hands the request to the registry and returns; the reply comes later
	        // through listCallback, so the table is emptied below in the meantime.
	        ConnectionListenerRegistry.getInstance().dispatch(PacketRequest);//发
			resultListView.setSelection(0);
			resultListView.refresh();
			resultAdapter.setData(new String[0][pageSize], rowTypes);
			resultAdapter.notifyDataSetInvalidated();
			super.onResume();  
		}
}
