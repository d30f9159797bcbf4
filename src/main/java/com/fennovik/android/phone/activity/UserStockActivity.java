/*
 * Watch-list quote screen. The stock codes come from ConfigCache, and requestData asks for quotes
 * on all of them with the current sort, with answers going to dataCallback2. Rows use column 0 for
 * the name, 1 for the code, 15 for the market and 16 for a type value. The context menu offers
 * exit, move to top or bottom, and buy or sell; trading is enabled only for markets 1 and 2. Each
 * resume reloads the list and starts or stops auto-refresh according to AppConfig. Choices are
 * passed to the next page through the shared AppState.ExtraBundle.
 */
package com.fennovik.android.phone.activity;

import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennovik.android.phone.AppInfo;
import com.fennovik.android.phone.AppState;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.table.QuoteTableBuilder;
import com.fennovik.android.phone.popup.NavigationPopup;
import com.fennovik.android.phone.request.QuoteRequests;
import com.fennovik.android.phone.table.ColumnConfigHolder;
import com.fennovik.android.phone.timeout.AppConfig;
import com.fennovik.android.phone.utils.ChartDrawUtils;
import com.fennovik.android.phone.widget.ConfirmDialog;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.android.base.stockcode.ConfigCache;
import com.fennovik.common.login.ServerDetailMessage;
import com.fennovik.common.packet.AuthRequestInfo;
import com.fennovik.common.util.NumberUtils;

import custom.android.util.ToastUtil;

public class UserStockActivity extends HQListActivity {

	private UserStockQueryHandler dataCallback2 = new UserStockQueryHandler(this, this);
	UserStockUploadCallback refreshTask = new UserStockUploadCallback(this, this);

	Runnable refreshRunnable3 = new UserStockRefreshRunnable(this);

	AuthRequestInfo quoteRequest;
	ServerDetailMessage dataRequest;
	/**
	 * Copied once at construction, so later changes to AppConfig.configKey are not seen.
	 */
	String configKey = AppConfig.configKey;

	int pageIndex2;
	String userId;
	String sortField;
	String sortOrder2;
	String sortType;

	//用于限制修改自选股
	boolean canEditStock;

	public UserStockActivity() {

		// Guests get an empty userId; sortType is "0" either way.
		if (AppInfo.isGuestMode()) {
			userId = "";
			sortType = "0";
		} else {
			userId = AppInfo.getUserId();
			sortType = "0";
		}

		pageIndex = 100;
		// Rows have 17 text columns, so indexes 15 and 16 used below stay in range.
		textColumns = 17;
		dataColumns = 15;
		sortKey = 0;
		// The first load uses sort key 0 with order -1.
		sortOrder = -1;
		canEditStock = true;
		
		hideNavButtons();
	}

	/** 深圳(1)、上海(2)市场的股票可以交易 */
	final boolean isTradeSupported(short market) {
		// Any other market, including the 0 that parseIntSafe falls back to, is not tradable.
		return market == 1 || market == 2;
	}

	/** 清空列表显示 */
	void clearList() {
		// The empty table keeps the textColumns width, so the adapter still sees rows of 17
		// columns.
		listView.clear();
		adapter.setData(new String[0][textColumns], rowTypes, -1);
		adapter.notifyDataSetInvalidated();
		// The editor 101 lists (and saves) the names and codes the last answer left.
		QuoteTableBuilder.getCells()[0] = new String[0];
		// With both columns empty, a save in the editor would store an empty code list.
		QuoteTableBuilder.getCells()[1] = new String[0];
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.home_listview;
	}

	@Override
	protected final void setCallback(NavigationPopup popup) {

		popup.setItemClickListener(new UserStockItemClickListener2(this, popup));
	}

	@Override
	protected final void initView() {
		super.initView();
		// The title is built once and only when the layout has a title container.
		if (titleContainer != null) {
			if (titleView == null) {
				LinearLayout titleLl = (LinearLayout) getLayoutInflater().inflate(R.layout.title_my_stock, null);
				titleView = titleLl;

				TextView tileLabel = (TextView) (titleLl.findViewById(R.id.title_labe));
				tileLabel.setText("自选股");
				rightButton = (Button) (titleView.findViewById(R.id.title_right_btn));
				rightButton.setOnClickListener(new UserStockButtonListener(this));

				leftButton = (Button) (titleLl.findViewById(R.id.title_left_btn));

				leftButton.setOnClickListener(new UserStockViewClickListener(this));
			}
			setTitleView(titleView);
		}
	}

	@Override
	protected final void onTitleViewReady(View titleView) {
		showPopupMenu();
	}

	@Override
	protected final void requestData(boolean notFetchName) {
		super.requestData(notFetchName);

		// The inherited offset is reset on every request. The code string and the count are read
		// from the cache at call time.
		offset = 0;

		QuoteRequests.sendCodeQuote(
				ConfigCache.getInstance().getCodes(),
				ConfigCache.getInstance().size(), 
				sortKey, sortOrder, dataCallback2, 
				"hq_zx", true, notFetchName);
	}

	@Override
	protected final void onTabReset() {
		
		// The texts and the icons pair up by index, so both arrays must keep the same order and
		// length.
		String[] btnTexts = { "编辑自选", "上传自选", "下载自选", "最近浏览" };
		int[] btnDrawables = new int[] {
				R.drawable.common_titleico_edit,
				R.drawable.common_titleico_upload, 
				R.drawable.common_titleico_download, 
				R.drawable.common_titleico_recentview
		};

		ColumnConfigHolder.getInstance().setData(btnTexts, btnDrawables);
		
	}

	@Override
	protected final void initData() {
		super.initData();

	}

	@Override
	public final void onBackKey() {
		KActivityMgr.backToHome(this);
	}

	/** 有自选股时重新请求数据 */
	@Override
	public final void onBackDone() {
		// An empty watch list is not requested at all. The pending refresh flag is cleared before
		// the new request.
		if (ConfigCache.getInstance().size() > 0) {
			showLoading(this);
			setPendingRefresh(false);
			requestData(false);
		}
	}

	/** 弹出对话框,询问是否退出 */
	@Override
	public final boolean canExit() {

		// The dialog is asynchronous, so true is returned at once, whatever the user later
		// chooses.
		ConfirmDialog
				.show(this, ResourceHelper.getString(R.string.tip),ResourceHelper.getString(R.string.UserStockTipMessage), 
						ResourceHelper.getString(R.string.StockExit),
						ResourceHelper.getString(R.string.Cancel),
						new UserStockConfirmListener(this), null);

		return true;
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		boolean toBeCloseContextMenu = true;
		// position indexes rows directly; the title becomes the row's code.
		AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
		int index = info.position;

		titleText =  rows[index][1];

		String sCode = rows[index][1];
		// Column 15 is the market passed to isTradeSupported, the same column onCreateContextMenu
		// checks, so the enabled state of items 105 and 106 agrees with this check.
		NumberUtils.parseIntSafe(rows[index][15], 0);
		// Text that is not a number gives market 0, which is not tradable.
		short market = (short)NumberUtils.parseIntSafe(rows[index][15], 0);
		String name = rows[index][0];
		int menuId = item.getItemId();

		// Items 101 and 102 return true without calling the superclass. After 102 clears the
		// cache, onBackDone sees size 0 and sends no request.
		if (menuId == 101) {

			canExit();
		} else if (menuId == 102) {

			ConfigCache.getInstance().clear(); // 删除时不要弹出对话框直接删除
			onBackDone();
		} else {

			if (menuId == 103 || menuId == 104) {

				// true moves the row's stock to the top (103) and false to the bottom (104), found by
				// its code: a sorted list's rows are not in the saved order. The list is then reloaded.
				ConfigCache.getInstance().move(java.util.Arrays.asList(ConfigCache.getInstance().getCodes().split(",")).indexOf(sCode), menuId == 103);
				showLoading(this);
				requestData(false);
			} else if ((menuId == 105 || menuId == 106) && isTradeSupported(market)) {

				// The code, side and name go through the shared bundle to page 1002; the market
				// check is repeated here even though the menu items were already disabled.
				AppState.ExtraBundle.putString("HQ_STOCKCODE", sCode);
				AppState.ExtraBundle.putInt("JY_MM",menuId == 105 ? 0 : 1); // 105
																// 买入0，1卖出
				AppState.ExtraBundle.putString("HQ_STOCKNAME", name);
				AppState.ExtraBundle.putString("HQ_STOCKNAME", name);

				openActivity(1002, AppState.ExtraBundle, -1, false);
			}

			// Every other item, handled or not, also goes to the superclass, and its result is
			// returned.
			toBeCloseContextMenu = super.onContextItemSelected(item);
		}
		
		return toBeCloseContextMenu;
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenu.ContextMenuInfo menuInfo) {

		menu.add(0, 101, 0,
				ResourceHelper.getString(R.string.ContextMenuExit));
		menu.add(0, 103, 0,
				ResourceHelper.getString(R.string.ContextMenuMoveToTop));
		menu.add(0, 104, 0,
				ResourceHelper.getString(R.string.ContextMenuMoveToBottom));
		menu.add(0, 105, 0,
				ResourceHelper.getString(R.string.ContextMenuBuySell0));
		menu.add(0, 106, 0,
				ResourceHelper.getString(R.string.ContextMenuBuySell1));

		AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;
		int index = info.position;
		
		// Same market column as onContextItemSelected, so the enabled state and the action agree.
		int positiong = NumberUtils.parseIntSafe(rows[index][15], 0);
		short market = (short) positiong;

		// 不支持交易时禁用买卖菜单
		if (false == isTradeSupported(market)) {
			MenuItem menuRef0 = menu.findItem(105);
			menuRef0.setEnabled(false);
			MenuItem menuRef1 = menu.findItem(106);
			menuRef1.setEnabled(false);
		}
	
		// canEditStock is set true in the constructor, so the move items stay enabled unless it is
		// changed later.
		if (!canEditStock) {
			MenuItem menuRef0 = menu.findItem(103);
			menuRef0.setEnabled(false);
			MenuItem menuRef1 = menu.findItem(104);
			menuRef1.setEnabled(false);
		}
	}

	/*
	 * 自选股行情列表界面点击item时触发事件
	 */
	@Override
	public void onItemClick(AdapterView parent, View v, int position, long id) {
		// Column 15 becomes the market id and column 16 the stock type in the bundle; the row
		// position is recorded with KActivityMgr before the chart style is reset and page 111 is
		// opened.
		String stockCode = rows[position][1];
		short postion = (short)NumberUtils.parseIntSafe(rows[position][15], 0);
		short isAh = (short)NumberUtils.parseIntSafe(rows[position][16], 0);

			AppState.ExtraBundle.putString("STOCKTYPE", "ZIXUAN");
			KActivityMgr.setRequestFlag(position);
			// 给AppState.ExtraBundle传递必要的参数。
			AppState.ExtraBundle.putString("HQ_STOCKNAME", rows[position][0]);
			AppState.ExtraBundle.putString("HQ_STOCKCODE", stockCode);
			AppState.ExtraBundle.putShort("HQ_MARKETID", postion);
			AppState.ExtraBundle.putShort("HQ_STOCKTYPE", isAh);

			AppState.ExtraBundle.putInt("HQ_FROM", 2);

			ChartDrawUtils.setLineStyle((short) 513);
			ChartDrawUtils.setScaleStep(0);
			openActivity(111, AppState.ExtraBundle, -1, false);
		
	}

	@Override
	protected void onPause() {
		// Dismissing the loading dialog and cancelling the toast before pausing keeps them off the
		// next screen.
		dismissLoadingDialog();

		ToastUtil.cancel();
		super.onPause();
	}

	@Override
	protected void onResume() 
	{
		super.onResume();
		
		if (AppConfig.isAutoRefresh()) 
		{
			// The refresh runnable is bound to listView before start; when auto-refresh is off,
			// any running refresh is stopped.
			lifecycleManager.setTarget(listView,refreshRunnable3);
			lifecycleManager.start();
		} 
		else 
		{
			lifecycleManager.stop();
		}
		// Runs on every resume, so returning to the screen always reloads the quotes.
		showLoading(this);
		requestData(false);
	}

	@Override
	public String toString() {
		return "UserStockActivity";
	}

}
