/*
 * Screen listing records in a scrollable table, with a submit button and a cancel button that
 * share clickListener. On each resume it calls sendQueryRequest, which shows progress and
 * dispatches a fund_xjbyyqk IndexListRecord whose reply goes to queryCallback. It then clears the
 * selection and empties the table. The scroll callbacks recolour the selected row, and the rows
 * marked in selectionMap, depending on whether they are on screen or a touch scroll is under way.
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
import com.fennovik.common.message.IndexListRecord;
import com.fennovik.common.protocol.net.PacketRequest;
import com.fennovik.common.request.Priority;
import com.fennovik.common.request.connection.ConnectionConfig;
import com.fennovik.common.net.listener.ConnectionListenerRegistry;
import com.fennovik.common.trade.config.LoginSession;

import custom.android.util.ToastUtil;
import custom.android.widget.ScrollListView;

import java.util.HashMap;

public class FundXJBYYQSZKActivity extends FundQueryActivity implements
		AbsListView.OnScrollListener {
	String[] titlesAll;
	HashMap selectionMap;
	private Button cancelButton;
	private Button secondButton;
	private Button submitButton;

	int selectedPosition;
	int highlightPosition;
	View selectedView;
	View[] itemViews;

	IndexListRecord queryRequest;
	String[] titlesY;
	String[] orderZ;
	/**
	 * cellCount also sizes the empty table that onResume installs.
	 */
	int cellCount = 17;
	int colorCount = 17;
	String[][] cells = new String[0][cellCount];
	int[][] colors = new int[0][colorCount];
	private FundXJBYYQSZKClickListener clickListener = new FundXJBYYQSZKClickListener(this);
	boolean processing = false;
	/** 已查到预约记录 */
	boolean hasData = false;
	/** 各预约记录的产品代码、公司、名称，按表格行 */
	String[] codes;
	String[] companies;
	String[] names;
	private int queryCount = 0;
	private FundXJBYYQSZKQueryCallback queryCallback = new FundXJBYYQSZKQueryCallback(this, this);
	FundXJBYYQSZKCancelCallback resultCallback = new FundXJBYYQSZKCancelCallback(this, this);

	public FundXJBYYQSZKActivity()
	{
		super();
		functionId = 2046;
		// Sets functionId to 2046 and turns off the login requirement.
		setLoginRequired(false);
	};

	/**
	 * Fills the request with indexCode Z, the login-type-1 account in indexName, the first extra
	 * flag in marketCode and the session key in category, and leaves remark null. It dispatches it
	 * at normal priority over connection config 8; fund_xjbyyqk names both the record and the
	 * packet.
	 */
	final void sendQueryRequest()
	{
		showProgress(this);
		String account = LoginSession.getAccountByType(1);
		String extraFlag = LoginSession.getFirstExtraFlag();
		String sessionKey = LoginSession.getSessionKeyByType(1);

		FundXJBYYQSZKQueryCallback listener = this.queryCallback;
		Priority priority = Priority.normal;
		IndexListRecord request = new IndexListRecord("fund_xjbyyqk");
		request.indexCode = "Z";
		request.indexName = account;
		request.marketCode = extraFlag;
		request.category = sessionKey;
		request.remark = null;
		ConnectionConfig config = ConnectionConfig.createByIndex(8);
		PacketRequest packet = new PacketRequest("fund_xjbyyqk", priority, request, config, false, listener);
		ConnectionListenerRegistry.getInstance().dispatch(packet);
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.fund_common_layout;
	}

	@Override
	protected final void initTitle() {
		super.initTitle();

		titleText.setText("预约取款设置");
		if (this.rightTitleView != null) {
			rightTitleView.setText(ResourceHelper.getString(R.string.common_home));
		}
	}

	@Override
	protected final void initViews() {
		super.initViews();

		this.cancelButton = (Button) this.findViewById(R.id.cancel_button);
		this.secondButton = (Button) this.findViewById(R.id.second_button);
		this.submitButton = (Button) this.findViewById(R.id.first_button);

		// first_button and cancel_button are used without null checks, so the layout must contain
		// them; only second_button is optional, and it is hidden.
		this.submitButton.setText("预约取款");
		this.cancelButton.setText("取消预约");
		this.cancelButton.setOnClickListener(clickListener);
		this.submitButton.setOnClickListener(clickListener);

		if (this.secondButton != null) {
			this.secondButton.setVisibility(View.GONE);
		}
		this.listView = (ScrollListView) this.findViewById(R.id.scroll_list_view);

		if (this.listView != null) {
			// The adapter's column count comes from loadOpenLabels, not cellCount, and the rows
			// start empty.
			this.listAdapter = new FundSLVAdapter(this,
					TableFiller.loadOpenLabels(), cells, colors, TableFiller.loadOpenLabels().length,
					new ListItemClickListener(this, (byte) 0), this);
			this.listView.setListAdapter(this.listAdapter);
		}
	}

	@Override
	protected void onPause() {
		ToastUtil.cancel();

		// GO is 5302 while the activity is only paused and -1 when it is finishing; progress is
		// hidden before super.onPause.
		if (!finishing)
			ExtraBundle.putInt("GO", 5302);
		else
			ExtraBundle.putInt("GO", -1);

		hideProgress();

		super.onPause();
	}

	@Override
	protected void onResume()
	{
		// The query goes out first, then the selection returns to -1 and the table is replaced by
		// an empty 17-column one, all before super.onResume.
		sendQueryRequest();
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
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount)
	{
		// Example: with more rows than fit, firstVisibleItem 0 and visibleItemCount 8 keep the
		// selected colour for positions 0 to 8; when every row fits, the colour is left unchanged.
		TradeTimeoutConfig.markActivity();
		// keep the selected row highlighted only while it is on screen
		if (totalItemCount > visibleItemCount)
			if (selectedView != null)
				if (highlightPosition >= firstVisibleItem
						&& highlightPosition <= firstVisibleItem
								+ visibleItemCount)
					selectedView
							.setBackgroundColor(ResourceHelper
									.getColor(R.color.common_listitem_color_selected));
				else
					selectedView.setBackgroundColor(Color.WHITE);
	}

	/**
	 * Expects selectionMap to be non-null with a Boolean for every Integer key from 0 to size-1,
	 * and itemViews at least that long; otherwise this throws. Scroll states other than idle and
	 * touch scroll, such as a fling, change nothing.
	 */
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// restore the highlight when scrolling stops, clear it while touch-scrolling
		if (scrollState == SCROLL_STATE_IDLE)
			for (int i = 0; i < selectionMap.size(); i++)
				if ((Boolean) selectionMap.get(i) && itemViews[i] != null) {
					itemViews[i]
							.setBackgroundColor(ResourceHelper
									.getColor(R.color.common_listitem_color_selected));
				}
		if (scrollState == SCROLL_STATE_TOUCH_SCROLL)
			for (int i = 0; i < selectionMap.size(); i++)
				if ((Boolean) selectionMap.get(i) && itemViews[i] != null)
					itemViews[i].setBackgroundColor(Color.WHITE);
	}
}
