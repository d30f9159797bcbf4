/*
 * Screen with sign and revoke buttons over a scrollable table. On each resume, submitSignRequest
 * shows progress and dispatches a fund_xjbxyqs ContractRecord built from the login-type-1 account,
 * first extra flag and session key, with the reply going to agreementQueryCallback. The selection
 * is then cleared and the table emptied. buildSignParams reads the highlighted row, so
 * highlightPosition must point at a row before it is called. The scroll callbacks keep highlight
 * colours in step with what is on screen.
 */
package com.fennovik.android.phone.jj.lcjj.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.fund.activity.FundQueryActivity;
import static com.fennovik.android.phone.AppState.ExtraBundle;
import com.fennovik.android.phone.table.TableFiller;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.android.phone.viewadapter.FundSLVAdapter;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.message.ContractRecord;
import com.fennovik.common.message.PositionRequest;
import com.fennovik.common.protocol.net.PacketRequest;
import com.fennovik.common.request.Priority;
import com.fennovik.common.request.connection.ConnectionConfig;
import com.fennovik.common.net.listener.ConnectionListenerRegistry;
import com.fennovik.common.trade.config.LoginSession;

import custom.android.util.ToastUtil;
import custom.android.widget.ScrollListView;

import java.util.HashMap;

public class FundXJBQSActivity extends FundQueryActivity implements AbsListView.OnScrollListener
{
	String[] titlesAll;
	HashMap resultMap;
	String[] STATE_MAP;

	private Button secondButton;
	private Button cancelButton;
	private Button signButton;

	int selectedPosition;
	int highlightPosition;
	View selectedView;
	View[] itemViews;

	ContractRecord signRequest;

	int cellCount = 17;
	int colorCount = 17;
	String[][] cells = new String[0][cellCount];
	int[][] colors = new int[0][colorCount];
	private PositionRequest positionRequest = null;
	private SubmitClickListener clickListener = new SubmitClickListener(this);
	boolean processing = false;
	/** 签约请求已发出、应答未到 */
	boolean requestPending = false;
	/** 选中产品的签约内容，见 SubmitClickListener */
	String[] accountNames;
	private int queryCount = 0;
	SubmitResultCallback submitResultCallback = new SubmitResultCallback(this, this);
	private AgreementQueryCallback agreementQueryCallback = new AgreementQueryCallback(this, this);
	AgreementTextCallback agreementTextCallback = new AgreementTextCallback(this, this);
	XjbqsRequestCallback xjbqsRequestCallback = new XjbqsRequestCallback(this, this);
	SubmitConfirmDialogListener submitResultDialogListener = new SubmitConfirmDialogListener(this, (byte) 0);

	public FundXJBQSActivity() {
		super();
		functionId = 2045;

		setLoginRequired(false);
	};

	/**
	 * Builds the record with contractCode Z, the account in contractName, the extra flag in
	 * marketCode, the session key in contractType and a null underlying. It dispatches it at
	 * normal priority over connection config 8; fund_xjbxyqs names both the record and the packet,
	 * and onResume calls this on every resume.
	 */
	final void submitSignRequest()
	{
		showProgress(this);
		String account = LoginSession.getAccountByType(1);
		String extraFlag = LoginSession.getFirstExtraFlag();
		String sessionKey = LoginSession.getSessionKeyByType(1);

		AgreementQueryCallback listener = this.agreementQueryCallback;
		Priority priority = Priority.normal;
		ContractRecord request = new ContractRecord("fund_xjbxyqs", 0);
		request.contractCode = "Z";
		request.contractName = account;
		request.marketCode = extraFlag;
		request.contractType = sessionKey;
		request.underlying = null;
		ConnectionConfig config = ConnectionConfig.createByIndex(8);
		PacketRequest packet = new PacketRequest("fund_xjbxyqs", priority, request, config, false, listener);
		ConnectionListenerRegistry.getInstance().dispatch(packet);
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.fund_common_layout;
	}

	/**
	 * Returns a fixed label followed by the highlighted row's title, code and name, e.g.
	 * highlightPosition 2 yields titlesAll[2], record.codes[2] and record.names[2].
	 * highlightPosition is -1 after onResume, so calling this before a row is chosen throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public final String[] buildSignParams(ContractRecord record) {
		return new String[] {
				"合约解约",
				titlesAll[this.highlightPosition],
				record.codes[this.highlightPosition],
				record.names[this.highlightPosition]
		};
	}

	@Override
	protected final void initTitle()
	{
		super.initTitle();

		this.titleText.setText("现金宝协议签署/撤销");

		if (this.rightTitleView != null)
			this.rightTitleView.setText(ResourceHelper.getString(R.string.common_home));
	}

	@Override
	protected final void initViews() {
		super.initViews();

		// The fields are bound across the ids: secondButton holds cancel_button and is hidden
		// below, while cancelButton holds second_button and becomes the revoke button, sharing
		// clickListener with the sign button.
		this.secondButton = (Button) this.findViewById(R.id.cancel_button);
		this.cancelButton = (Button) this.findViewById(R.id.second_button);
		this.signButton = (Button) this.findViewById(R.id.first_button);

		// signButton and cancelButton are used without null checks, so the layout must contain
		// first_button and second_button.
		this.signButton.setText("签署");
		this.signButton.setOnClickListener(clickListener);

		this.cancelButton.setText("撤销");
		this.cancelButton.setOnClickListener(clickListener);

		if (secondButton != null)
			secondButton.setVisibility(View.GONE);

		this.listView = (ScrollListView) this.findViewById(R.id.scroll_list_view);

		if (this.listView != null)
		{
			// The adapter's column count comes from loadHighLabels, not cellCount.
			this.listAdapter = new FundSLVAdapter(this, TableFiller.loadHighLabels(),
					this.cells, this.colors, TableFiller.loadHighLabels().length,
					new AgreementListItemClickListener(this, (byte) 0), this);
			this.listView.setListAdapter(this.listAdapter);
		}
	}

	@Override
	protected void onPause() {
		ToastUtil.cancel();

		// GO is 5302 while the activity is only paused and -1 when it is finishing.
		if (!finishing)
			ExtraBundle.putInt("GO", 5302);
		else
			ExtraBundle.putInt("GO", -1);

		hideProgress();

		super.onPause();
	}

	@Override
	protected void onResume() {
		// Sends the query, then sets the selection back to -1 and replaces the table with an empty
		// 17-column one, all before super.onResume.
		this.submitSignRequest();
		selectedPosition = -1;
		highlightPosition = -1;
		selectedView = null;
		this.listView.setCurrentRow(0);
		this.listView.resetList();
		this.listAdapter.setData(new String[0][cellCount], this.colors);
		this.listAdapter.notifyDataSetChanged();

		super.onResume();
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
	{
		// Example: with more rows than fit and 4 visible from row 6, highlightPosition 6 to 10
		// keeps the selected colour and any other position turns white.
		TradeTimeoutConfig.markActivity();

		// keep the selected row highlighted only while it is on screen
		if (totalItemCount > visibleItemCount)
			if(selectedView != null)
				if ( highlightPosition >= firstVisibleItem && highlightPosition <= firstVisibleItem+visibleItemCount)
					selectedView.setBackgroundColor(ResourceHelper.getColor(R.color.common_listitem_color_selected));
				else
					selectedView.setBackgroundColor(Color.WHITE);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState)
	{
		// restore the highlight when scrolling stops, clear it while touch-scrolling
		if(scrollState == SCROLL_STATE_IDLE){
			// resultMap must hold a Boolean for every Integer key from 0 to size-1, and itemViews
			// must be at least that long; a missing key throws on unboxing.
			for(int i = 0 ;i < resultMap.size() ;i ++)
				if ((Boolean)resultMap.get(i) && itemViews[i] != null)
					itemViews[i].setBackgroundColor(ResourceHelper.getColor(R.color.common_listitem_color_selected));
		}
		if(scrollState == SCROLL_STATE_TOUCH_SCROLL){
			for(int i = 0 ;i < resultMap.size() ;i ++)
				if ((Boolean)resultMap.get(i) && itemViews[i] != null)
					itemViews[i].setBackgroundColor(Color.WHITE);
		}
	}
}
