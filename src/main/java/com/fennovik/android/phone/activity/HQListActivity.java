/*
 * Base screen for the quote lists. It sets up the tab strip and title, owns the list adapter, and
 * keeps the sort and paging state (sortKey, sortOrder, offset, pageSize, rows) that subclasses
 * read when they build their requests in requestData. Header clicks change the sort and request
 * again. When scrolling stops at the bottom or at the top, offset moves by a page and data is
 * requested again, and onLoad restores the default sort. Responses go through updateData, which
 * refreshes the adapter and ends the pull-to-refresh state if needRefresh was set.
 */
package com.fennovik.android.phone.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.ContextMenu;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.activity.tabs.ActivityStackHelper;
import com.fennovik.android.phone.popup.NavigationPopup;
import com.fennovik.android.phone.table.ColumnConfigHolder;
import com.fennovik.android.phone.table.QuoteTableFiller;
import com.fennovik.android.phone.view.bankuai.BanKuaiInfo;
import com.fennovik.android.phone.view.bankuai.BanKuaiManager;
import com.fennovik.android.phone.view.bankuai.BanKuaiUtils;
import com.fennovik.android.phone.viewadapter.HQStockSLVAdapter;
import com.fennovik.common.request.Priority;

import custom.android.util.ToastUtil;
import custom.android.widget.ScrollListView;

/**
 * 行情--自选股、最近浏览等列表通用页面
 */
public class HQListActivity extends KdsBaseActivity implements View.OnClickListener,
		View.OnCreateContextMenuListener, AbsListView.OnScrollListener, AdapterView.OnItemClickListener {
	private Button btnTabRecent;
	private Button btnTabRank;
	private Button btnTabNews;

	private Button btnTabGangGu;
	private Button btnTabQiHuo;
	private Button btnTabGlobal;
	private Button btnTabFutures;

	protected boolean isResumed = false;

	// 数据处理
	private HQListRequestCallback dataCallback = new HQListRequestCallback(this, this);

	protected ScrollListView listView;

	// 点击表头排序
	protected int prevSortIndex;
	/**
	 * Column index of the active sort; header cells use their column index as view id, so
	 * findViewById(sortIndex) finds the header for that column.
	 */
	protected int sortIndex;

	protected int marketId;
	protected int marketType;

	/**
	 * Set each time sorting, paging or onLoad starts a reload; finishLoading calls
	 * onRefreshComplete only while this is true and then clears it.
	 */
	protected boolean needRefresh = false;

	/**
	 * One page: the step used when paging back up, and the minimum number of loaded rows before
	 * the bottom of the list counts as reached.
	 */
	protected int pageSize = 40;
	protected int totalCount = 0;

	protected int prevOffset = 0;
	/**
	 * Row index where the next request starts; prevOffset keeps the value from before the last
	 * page move.
	 */
	protected int offset = 0;

	/**
	 * Written by onScroll and read by onScrollStateChanged once scrolling stops.
	 */
	protected int firstVisibleItem = 0;
	protected boolean atTop = true;
	protected boolean atBottom = false;

	protected String[][] rows;
	protected int[][] rowTypes;

	// Tab按钮点击事件
	protected View.OnClickListener clickListener = new HQListButtonClickListener(
			this);

	// 是否已暂停
	boolean paused = false;

	private DialogInterface.OnDismissListener dismissListener = new HQListDismissListener(this);

	protected HQStockSLVAdapter adapter;

	// 应答中的总条数（翻页用）
	int orderL2;

	protected int textColumns = 15;
	protected int dataColumns = 13;
	{
		// The instance initializer runs before any constructor body, so column counts that
		// subclasses set later do not affect these starting arrays, which hold zero rows.
		rows = new String[0][textColumns];
		rowTypes = new int[0][dataColumns];
	}

	/**
	 * Default sort, which onLoad restores; order 1 shows a down arrow in the header and 0 shows an
	 * up arrow.
	 */
	protected byte sortKey = 8;
	protected int sortOrder = 1;

	public HQListActivity() {
		super();
		hideNavButtons();
	}

	/**
	 * 返回当前排序字段在表头中的位置，找不到时返回-1
	 */
	private int findSortIndex() {
		// Linear search of this page's column flags for the current sortKey, where the first match
		// wins; for example, flags {0,5,8} with sortKey 8 give 2. A null flag table or no match
		// gives -1.
		byte[] flags = QuoteTableFiller.flagsFor(pageIndex);
		if (flags != null) {
			for (int i = 0; i < flags.length; i++) {
				if (flags[i] == sortKey) {
					return i;
				}
			}
			return -1;
		} else {
			return -1;
		}
	}

	/**
	 * 设置完数据后，清除刷新状态
	 */
	private void finishLoading() {
		if (needRefresh) {
			listView.onRefreshComplete();
		}
		needRefresh = false;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.layout_hq_list;
	}

	/**
	 * Besides changing the label, this resets offset and prevOffset to 0 and sets needRefresh, so
	 * any sort change reloads from the first row. desc 0 adds ↑, 1 adds ↓, and any other value
	 * (-1) shows the bare title, which is how the arrow is removed from the previous column.
	 * Nothing happens if the adapter has no titles or no view is found.
	 */
	protected void setSortHeaderText(TextView view, int index, int desc) {
		if (adapter.getTitles() != null) {
			if (view == null) {
				view = (TextView) findViewById(index);
			}
			if (view != null) {
				prevOffset = 0;
				offset = 0;
				needRefresh = true;

				if (desc == 0) {
					view.setText(adapter.getTitles()[index] + "↑");
				} else if (desc == 1) {
					view.setText(adapter.getTitles()[index] + "↓");
				} else {
					view.setText(adapter.getTitles()[index]);
				}
				view.invalidate();
			}
		}
	}

	@Override
	protected void setCallback(NavigationPopup popup) {
		popup.setItemClickListener(new HQListMenuItemClickListener(this, popup));
	}

	/**
	 * 显示板块
	 */
	protected final void showBoardDialog(BanKuaiInfo item) {
		String[][] data = BanKuaiUtils.toArray(item);
		AlertDialog dialog = new AlertDialog.Builder(this).setTitle("板块").setItems(data[1],
				new HQListBanKuaiDialogListener(this, data)).create();
		dialog.setOnDismissListener(dismissListener);
		dialog.show();
	}

	static void hideWaitDialog() {
		dismissLoadingDialog();
	}

	protected final void updateData(String[][] contents, int[][] colors, int totalCount) {
		// Responses arrive here: the adapter gets the rows, colour types and total count, the list
		// is redrawn, and then any pending refresh state is ended.
		adapter.setData(contents, colors, totalCount);
		adapter.notifyDataSetChanged();
		finishLoading();
	}

	@Override
	protected void initView() {
		super.initView();
		// Only quote pages get this title; it is inflated once and then reused, because titleView
		// stays set on later calls.
		if (titleContainer != null && KActivityMgr.isQuotePage(pageIndex)) {
			if (titleView == null) {
				LinearLayout title = (LinearLayout) getLayoutInflater().inflate(R.layout.layout_hq_title, null);

				TextView titleLabel = (TextView) title.findViewById(R.id.txt_title);
				titleLabel.setText("行情走势");

				title.findViewById(R.id.btn_right_imgbtn_1).setOnClickListener(new HQListRefreshClickListener(this));
				title.findViewById(R.id.btn_left_layout).setOnClickListener(new HQListDetailClickListener(this));

				titleView = title;
			}
			setTitleView(titleView);
		}
	}

	protected void requestData(boolean forcePolicy) {
		setAutoRefresh(forcePolicy);
	}

	@Override
	protected void onTabReset() {
		ColumnConfigHolder configHolder = ColumnConfigHolder.getInstance();
		String[] positions = new String[] { "最近浏览", "综合排名", "资讯中心", "设置" };
		int[] ids = new int[] { R.drawable.hq_tab_recent, R.drawable.hq_tab_rank, R.drawable.hq_tab_news,
				R.drawable.hq_tab_setting };
		configHolder.setData(positions, ids);
	}

	@Override
	protected void initData() {
		super.initData();

		if (KActivityMgr.isQuotePage(pageIndex)) {
			int width = this.getWindowManager().getDefaultDisplay().getWidth();

			HorizontalScrollView horizontalScrollView = (HorizontalScrollView) findViewById(R.id.tab_scroll_view);
			btnTabRecent = (Button) findViewById(R.id.tab_layout_1_btn_recent);
			btnTabRank = (Button) findViewById(R.id.tab_layout_1_btn_rank);
			btnTabNews = (Button) findViewById(R.id.tab_layout_1_btn_news);

			btnTabGangGu = (Button) findViewById(R.id.tab_layout_2_btn_gangu);
			btnTabQiHuo = (Button) findViewById(R.id.tab_layout_2_btn_qihuo);
			btnTabGlobal = (Button) findViewById(R.id.tab_layout_2_btn_global);
			btnTabFutures = (Button) findViewById(R.id.tab_layout_2_btn_futures);

			// 设置tab选中状态
			if (pageIndex == 106) {
				btnTabRecent.setSelected(true);
			} else if (pageIndex == 107 || pageIndex == 108) {
				btnTabRank.setSelected(true);
			} else if (pageIndex == 501 || pageIndex == 502) {
				btnTabNews.setSelected(true);
			} else if (pageIndex == 201) {
				btnTabGangGu.setSelected(true);
			} else if (pageIndex == 301) {
				btnTabQiHuo.setSelected(true);
				// Tabs further along the strip may sit outside its visible part, so a scroll is
				// posted to the view's queue and runs after the current setup finishes.
				horizontalScrollView.post(new HQListSmoothScrollA(this, horizontalScrollView, width));
			} else if (pageIndex == 401) {
				btnTabGlobal.setSelected(true);
				horizontalScrollView.post(new HQListSmoothScrollB(this, horizontalScrollView, width));
			} else if (pageIndex == 601) {
				btnTabFutures.setSelected(true);
				horizontalScrollView.post(new HQListSmoothScrollC(this, horizontalScrollView, width));
			}

			btnTabRecent.setOnClickListener(clickListener);
			btnTabRank.setOnClickListener(clickListener);
			btnTabNews.setOnClickListener(clickListener);

			btnTabGangGu.setOnClickListener(clickListener);
			btnTabQiHuo.setOnClickListener(clickListener);
			btnTabGlobal.setOnClickListener(clickListener);
			btnTabFutures.setOnClickListener(clickListener);

			ImageView leftScrollImage = (ImageView) findViewById(R.id.tab_scroll_img_left);
			// The strip starts at its left edge, so only the left arrow starts hidden; the touch
			// listener gets both arrows.
			leftScrollImage.setVisibility(View.GONE);
			ImageView rightScrollImage = (ImageView) findViewById(R.id.tab_scroll_img_right);

			// 使之有滑动效果
			horizontalScrollView.setOnTouchListener(new HQListScrollTouchListener(this, horizontalScrollView,
					leftScrollImage, rightScrollImage));

		}

		// For page 501, setup stops here: listView and adapter stay null and the sort header is
		// not set.
		if(pageIndex == 501)
			return;
		
		listView = (ScrollListView) findViewById(R.id.lv_stock);

		adapter = new HQStockSLVAdapter(this, QuoteTableFiller.titlesFor(pageIndex),
				QuoteTableFiller.flagsFor(pageIndex), rows, rowTypes, dataColumns, this, this, this, this);
		listView.bindAdapter(adapter);

		// 点击表头时用
		prevSortIndex = sortIndex = this.findSortIndex();
		// The current and previous sort index both start at the default column, so the first click
		// on a different column removes the arrow from that default column.
		setSortHeaderText(null, this.findSortIndex(), sortOrder);

	}

	/** 处理回退 */
	@Override
	public void onBackKey() {
		KActivityMgr.backToHome(this);
	}

	@Override
	public void onBackDone() {
		this.setPendingRefresh(false);
		this.requestData(false);
	}

	protected final void resetPaging() {
		// Moves paging back to the first row without sending a request.
		offset = 0;
		atTop = true;
		firstVisibleItem = 0;
		atBottom = false;
	}

	@Override
	public void onLoad() {
		// Pull-to-refresh handler: it ends the earlier refresh state, returns to the first row and
		// the default sort (key 8, order 1), and fixes the headers. If the default column differs
		// from the last sorted one, that old header loses its arrow first. No request is sent
		// here.
		listView.resetRefreshState();
		finishLoading();

		// 排序还原成默认的
		offset = 0;
		needRefresh = true;
		sortKey = 8;
		sortOrder = 1;
		// 表头重置成默认的状态
		sortIndex = this.findSortIndex();
		if (sortIndex != prevSortIndex) {
			setSortHeaderText(null, prevSortIndex, -1);
			prevSortIndex = sortIndex;
		}
		setSortHeaderText(null, sortIndex, sortOrder);
	}

	/** 显示港股市场 */
	protected final void showHkMarketDialog() {
		// Each of these dialogs shares dismissListener; a separate listener class handles the item
		// that is picked.
		ActivityStackHelper.getInstance().clear();
		AlertDialog dialog = new AlertDialog.Builder(this).setTitle("港股").setItems(
				QuoteTableFiller.hkMarketTypes, new HQListGangGuTypeDialogListener(this)).create();
		dialog.setOnDismissListener(dismissListener);
		dialog.show();
	}

	protected final void showMarketDialog() {
		AlertDialog dialog = new AlertDialog.Builder(this).setTitle("市场").setItems(
				QuoteTableFiller.hkIndexNames, new HQListShiChangDialogListener(this)).create();
		dialog.setOnDismissListener(dismissListener);
		dialog.show();
	}

	protected final void showFuturesDialog() {
		ActivityStackHelper.getInstance().clear();
		AlertDialog dialog = new AlertDialog.Builder(this).setTitle("期货").setItems(
				QuoteTableFiller.hkTabNames, new HQListQiHuoDialogListener(this)).create();
		dialog.setOnDismissListener(dismissListener);
		dialog.show();
	}

	/**
	 * 板块查看
	 */
	protected final void onBoardClick() {

		BanKuaiInfo item = BanKuaiManager.getInstance().getInfo();

		// With no board data cached, a request is sent and no dialog opens yet; otherwise the
		// dialog is built straight from the cached data.
		if (item.isEmpty()) {
			BanKuaiUtils.createBanKuaiRequest(dataCallback, Priority.normal);
		} else {
			showBoardDialog(item);
		}

	}

	/**
	 * 排序
	 */
	@Override
	public void onClick(View view) {
		// A header cell's id is its column index into the flag table, and a flag of 0 marks a
		// column that cannot be sorted, so the click is ignored. Clicking the current column flips
		// sortOrder between 0 and 1. Clicking another column starts it at 1 and removes the
		// previous column's arrow. For example, if column 3 shows ↓, clicking 3 gives ↑, while
		// clicking 5 gives ↓ on 5 and a plain title on 3.
		TextView titleView = (TextView) view;
		if (titleView != null && titleView != null) {
			sortIndex = titleView.getId();
			byte columnKey = (QuoteTableFiller.flagsFor(pageIndex))[sortIndex];
			if (columnKey != 0) {
				sortKey = columnKey;
				if (sortIndex == prevSortIndex) {
					if (sortOrder == 0) {
						sortOrder = 1;
					} else {
						sortOrder = 0;
					}
					setSortHeaderText(titleView, sortIndex, sortOrder);
				} else {
					sortOrder = 1;
					setSortHeaderText(titleView, sortIndex, sortOrder);
					sortKey = (QuoteTableFiller.flagsFor(pageIndex))[sortIndex];
					setSortHeaderText((TextView) findViewById(prevSortIndex), prevSortIndex, -1);
				}
				// setSortHeaderText has already reset offset to 0, so this request starts from the
				// first row.
				if (sortKey != 0) {
					this.showLoading(this);
					this.requestData(false);
					needRefresh = true;
				}
				prevSortIndex = sortIndex;
			}
		}
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
	}

	@Override
	public void onItemClick(AdapterView adapter, View view, int group, long position) {

	}

	@Override
	protected void onPause() {
		// paused is set only after the base onPause has run, while isResumed is cleared before it.
		this.isResumed = false;
		dismissLoadingDialog();
		super.onPause();
		paused = true;
	}

	@Override
	protected void onResume() {
		this.isResumed = true;
		paused = false;
		ToastUtil.dismiss();
		super.onResume();
	}

	/** 滚动监听 */
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItem, int totalItem) {
		// The bottom counts only when at least a full page is loaded and the last row is visible;
		// for example, 40 rows with the first visible row at 30 and 10 visible. Shorter lists
		// never page down. The top counts when the first row is visible and the list does not
		// start at offset 0.
		if (totalItem >= pageSize && totalItem == firstVisibleItem + visibleItem) {
			atBottom = true;
		} else {
			atBottom = false;
		}

		if (firstVisibleItem == 0 && offset != 0) {
			atTop = true;
		} else {
			atTop = false;
		}
		this.firstVisibleItem = firstVisibleItem;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Paging runs only when scrolling stops. Going down, offset grows by the number of rows
		// the adapter holds while totalCount is unknown (<= 0) or more rows remain; for example,
		// offset 0 with 40 rows and a total of 100 gives 40. Going up, offset drops by one page,
		// with 0 as the lowest value; for example, 30 becomes 0.
		switch (scrollState) {
		case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
			if (atBottom) {
				if (totalCount <= 0 || offset + adapter.getCount() < totalCount) {
					prevOffset = offset;
					offset = offset + adapter.getCount();
					this.showLoading(HQListActivity.this);
					this.requestData(false);
					needRefresh = true;
				}
			} else if (atTop) {
				prevOffset = offset;
				offset = offset - pageSize > 0 ? offset - pageSize : 0;
				this.showLoading(HQListActivity.this);
				this.requestData(false);
				needRefresh = true;
			}
			break;
		}
	}

}
