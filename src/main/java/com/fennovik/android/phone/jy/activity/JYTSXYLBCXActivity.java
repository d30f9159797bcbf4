/*
 * Fetches a list with a jy_tslb request on every onResume and sends requests about a single
 * agreement. queryAgreementContent sends a ts_nrxx content request answered through
 * requestCallback, and sendAgreementRequest sends a ts_xyqs order request carrying the given code
 * and type. showAcceptDialog and showRevokeDialog open two-button dialogs titled with
 * protocolName, and showRevokeConfirm shows a toast instead. Each request uses the account, extra
 * flag and session key of account type 1.
 */
package com.fennovik.android.phone.jy.activity;

import android.widget.ListView;

import com.fennovik.android.phone.AppState;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.request.TradeRequests;
import com.fennovik.android.phone.viewadapter.TSXYListAdapter;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.protocol.net.PacketRequest;
import com.fennovik.common.protocol.packet.BgPayload;
import com.fennovik.common.protocol.packet.StringListRequest;
import com.fennovik.common.request.Priority;
import com.fennovik.common.request.connection.ConnectionConfig;
import com.fennovik.common.net.listener.ConnectionListenerRegistry;
import com.fennovik.common.trade.config.LoginSession;

import custom.android.util.ToastUtil;

public class JYTSXYLBCXActivity extends JYBaseActivity {
	
	public JYTSXYLBCXActivity(){
		super();
		
		// Same setup as JYMoreActivity, but with page index 1400.
		pageIndex = 1400;
		setTabBarEnabled( false );
	}
	
	@Override
	protected final int getLayoutId()
	{
		return 2130903141;
	}
	
	// ------------------------------------------------------------------------------------
	@Override
	protected final void initView()
	{
		super.initView( );
		this.titleText = ResourceHelper.getString( 2131296523 );
		titleLabel.setText( titleText + " ▼" );
		this.updateMenuOrder( );
	}

	// ------------------------------------------------------------------------------------
	protected String protocolName;
	String protocolCode;
	StringListRequest pendingRequest;

	ListView lv;
	TSXYListAdapter adapter;

	private JYTSXYLBCXQueryCallback resumeCallback = new JYTSXYLBCXQueryCallback( this, this );


	// ------------------------------------------------------------------------------------
	JYTSXYLBCXItemClickListener itemClickListener = new JYTSXYLBCXItemClickListener( this, (byte) 0 ); // 列表点击
	
	@Override
	protected final void initData()
	{
		super.initData();
		this.lv = ( ListView )this.findViewById( R.id.bjzr_home_listview );
	}
	
	// ------------------------------------------------------------------------------------
	private int pageSize = 10;
	/**
	 * Starts empty, with zero rows.
	 */
	protected String[][] tableData = new String[0][pageSize]; // 表格数据

	TsxyLbcxResultHandler requestCallback = new TsxyLbcxResultHandler( this, this ); // 请求结果回调
	
	// 提交协议操作请求
	final void sendAgreementRequest( String code, String type ) {
		// Shows progress rather than loading, and the reply goes to a new
		// JYTSXYLBCXMessageCallback instead of requestCallback.
		showProgress( this );
		String account = LoginSession.getAccountByType( 1 );
		String extraFlag = LoginSession.getFirstExtraFlag( );
		String sessionKey = LoginSession.getSessionKeyByType( 1 );
		AppState.getInstance( );
		TradeRequests.sendOrderRequest( account, extraFlag, sessionKey, "", type, code,
				new JYTSXYLBCXMessageCallback( this, this ), "ts_xyqs", 1 );
	}
	
	// 查询协议内容
	final void queryAgreementContent( String code ) {
		showLoading( this );
		String account = LoginSession.getAccountByType( 1 );
		String extraFlag = LoginSession.getFirstExtraFlag( );
		String sessionKey = LoginSession.getSessionKeyByType( 1 );
		// The payload carries "Z", the account, extra flag, session key and agreement code plus
		// two zero values; the reply goes to the shared requestCallback.
		BgPayload req = new BgPayload( "ts_nrxx", 0 );
		req.titlesA = "Z";
		req.orderB2 = account;
		req.titlesC = extraFlag;
		req.orderD = sessionKey;
		req.titlesE = code;
		req.orderF = 0;
		req.titlesG = 0;
		// Connection config 8 is the same one onResume uses for the list request.
		ConnectionConfig cn = ConnectionConfig.createByIndex( 8 );
		PacketRequest pkg = new PacketRequest( "ts_nrxx", Priority.normal, req, cn, false,
				this.requestCallback );
		ConnectionListenerRegistry.getInstance( ).dispatch( pkg );
	}
	
	protected final void showAcceptDialog( String text ) {
		// The left button declines through JYTSXYLBCXCancelListener and the right accepts through
		// JYTSXYLBCXConfirmAListener.
		showAlertDialog(
				protocolName,
				text,
				"不接受", "接受",
				new JYTSXYLBCXCancelListener( this ),
				new JYTSXYLBCXConfirmAListener( this ) );
	}

	protected final void showRevokeDialog( String text ) {
		showAlertDialog(
				protocolName, text + "\n是否要撤销此协议？",
				"不撤销", "撤销",
				new JYTSXYLBCXDismissListener( this ),
				new JYTSXYLBCXConfirmDListener( this ) );
	}

	protected final void showRevokeConfirm( String effectTime ) {
		// effectTime must be non-null because equals is called on it; an empty string gives a
		// fixed already-signed message, otherwise the time is shown above the revoke question.
		if( effectTime.equals( "" ) == true ) {
			ToastUtil.show( this, "您已经签署过协议!\n是否要撤销此协议？" );
		}
		else {
			ToastUtil.show( this, effectTime + "\n" + "是否要撤销此协议？" );
		}
	}
	@Override
	protected void onResume() {
		
		
		// Every resume shows loading and re-requests the list before super.onResume, so the list
		// refreshes each time the screen returns.
		super.showLoading( this );
		
		String acc_type = LoginSession.getAccountByType( 1 );
		String dev_info = LoginSession.getFirstExtraFlag( );
		String x_token = LoginSession.getSessionKeyByType( 1 );
		
		StringListRequest sReq = new StringListRequest( "jy_tslb" );
		sReq.appId = "Z";
		// 帐号
		sReq.appVersion = acc_type;
		// The account, extra flag and session key travel in appVersion, deviceId and channel.
		sReq.deviceId = dev_info;
		sReq.channel = x_token;
		
		ConnectionConfig cn = ConnectionConfig.createByIndex( 8 );
		PacketRequest pkg = new PacketRequest( "jy_tslb", Priority.normal, sReq, cn, false,
				this.resumeCallback );
		ConnectionListenerRegistry.getInstance( ).dispatch( pkg );
		
		super.onResume( );
	}
	

}
