/*
 * Screen that shows query results in a scrollable table with a single apply button. On each resume
 * it shows progress and sends a fund_xjbxycx query with the account, first extra flag and session
 * key of login type 1, replying to queryCallback. It then clears the selection and empties the
 * table. The scroll callbacks keep highlight colours in step with what is on screen: selectedView
 * and highlightPosition track the single selected row, while selectionMap and itemViews track the
 * rows marked in the map.
 */
package com.fennovik.android.phone.jj.lcjj.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.fund.activity.FundQueryActivity;
import static com.fennovik.android.phone.AppState.ExtraBundle;
import com.fennovik.android.phone.request.TradeRequestBuilder;
import com.fennovik.android.phone.table.TableFiller;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.android.phone.viewadapter.FundSLVAdapter;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.message.OrderRecord;
import com.fennovik.common.trade.config.LoginSession;

import custom.android.util.ToastUtil;
import custom.android.widget.ScrollListView;

import java.util.HashMap;

public class FundXJBCXActivity extends FundQueryActivity implements
		AbsListView.OnScrollListener {

	String[] titlesAll;
	String[] titlesX;
	String[] titlesY;
	String[] titlesZ;
	String[] orderY;
	String[] orderZ;
	HashMap selectionMap;

	private Button cancelButton;
	private Button secondButton;
	private Button applyButton;

	int selectedPosition;
	int highlightPosition;
	View selectedView;
	View[] itemViews;

	OrderRecord queryRequest;

	/**
	 * Column count for the empty row arrays; onResume reuses cellCount when it clears the table,
	 * so the cleared table keeps 17 columns and 0 rows.
	 */
	int cellCount = 17;
	int colorCount = 17;
	String[][] cells = new String[0][cellCount];
	int[][] colors = new int[0][colorCount];
	private ProductSaveClickListener applyListener = new ProductSaveClickListener(this);
	boolean processing = false;
	/** 查询到的各产品的名称、最低金额、赎回期限、结算期限，按表格行 */
	String[] productNames;
	String[] minAmounts;
	String[] redemptionTerms;
	String[] settlementTerms;
	private int queryCount = 0;
	private ProductQueryCallback queryCallback = new ProductQueryCallback(this, this);

	public FundXJBCXActivity() {
		super();
		// Sets functionId to 2045, the same id FundXJBQSActivity uses, and turns off the login
		// requirement.
		functionId = 2045;

		setLoginRequired(false);
	};

	@Override
	protected final int getLayoutId() {
		return R.layout.fund_common_layout;
	}

	@Override
	protected final void initTitle() {
		super.initTitle();
		this.titleText.setText("现金宝协议查询/设置");
		if (this.rightTitleView != null) {
			rightTitleView.setText(ResourceHelper
					.getString(R.string.common_home));
		}
	}

	@Override
	protected final void initViews() {
		super.initViews();

		this.cancelButton = (Button) this.findViewById(R.id.cancel_button);
		this.secondButton = (Button) this.findViewById(R.id.second_button);
		// first_button is used without a null check, so the layout must contain it; the other two
		// buttons are hidden only when present.
		this.applyButton = (Button) this.findViewById(R.id.first_button);

		this.applyButton.setText("申请");

		this.applyButton.setOnClickListener(this.applyListener);

		if (this.secondButton != null)
			this.secondButton.setVisibility(View.GONE);

		if (this.cancelButton != null)
			this.cancelButton.setVisibility(View.GONE);

		this.listView = (ScrollListView) this.findViewById(R.id.scroll_list_view);

		if (this.listView != null) {
			// The adapter's column count is the number of turnover labels, not cellCount.
			this.listAdapter = new FundSLVAdapter(this,
					TableFiller.loadTurnoverLabels(), cells, colors,
					TableFiller.loadTurnoverLabels().length, new ProductListItemClickListener(this, (byte) 0), this);
			this.listView.setListAdapter(this.listAdapter);
		}
	}

	@Override
	protected void onPause() {
		ToastUtil.cancel();

		// GO is 5302 while the activity is only paused and -1 when it is finishing; hideProgress
		// runs before super.onPause so no indicator is left showing.
		if (!finishing) {
			ExtraBundle.putInt("GO", 5302);
		} else {
			ExtraBundle.putInt("GO", -1);
		}
		hideProgress();
		super.onPause();
	}

	@Override
	protected void onResume() {
		// The query is dispatched first, then the selection is reset to none (-1) and the table
		// replaced by an empty 17-column one, all before super.onResume.
		showProgress(this);
		TradeRequestBuilder.sendThreeFieldNullRequest(
				LoginSession.getAccountByType(1),
				LoginSession.getFirstExtraFlag(),
				LoginSession.getSessionKeyByType(1),
				this.queryCallback, "fund_xjbxycx");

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
			int visibleItemCount, int totalItemCount) {
		TradeTimeoutConfig.markActivity();

		// keep the selected row highlighted only while it is on screen
		if (totalItemCount > visibleItemCount) {
			if (selectedView != null) {
				// Example: firstVisibleItem 3 and visibleItemCount 5 keep the selected colour for
				// highlightPosition 3 to 8 and turn the view white outside that range; nothing
				// changes when every row fits on screen.
				if (highlightPosition < firstVisibleItem
						|| highlightPosition > firstVisibleItem
								+ visibleItemCount) {
					selectedView.setBackgroundColor(Color.WHITE);
				} else {
					selectedView.setBackgroundColor(ResourceHelper
							.getColor(R.color.common_listitem_color_selected));
				}
			}
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// restore the highlight when scrolling stops, clear it while touch-scrolling
		if (scrollState == SCROLL_STATE_IDLE) {
			// selectionMap must be non-null and map each Integer key from 0 to size-1 to a
			// non-null Boolean, and itemViews must be at least that long, or this loop throws.
			for (int i = 0; i < selectionMap.size(); i++)
				if ((Boolean) selectionMap.get(i) && itemViews[i] != null) {
					itemViews[i]
							.setBackgroundColor(ResourceHelper
									.getColor(R.color.common_listitem_color_selected));
				}
		}
		if (scrollState == SCROLL_STATE_TOUCH_SCROLL) {
			for (int i = 0; i < selectionMap.size(); i++)
				if ((Boolean) selectionMap.get(i) && itemViews[i] != null) {
					itemViews[i].setBackgroundColor(Color.WHITE);
				}
		}
	}
}
