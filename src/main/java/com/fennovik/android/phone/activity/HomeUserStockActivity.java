/*
 * Shows a scrolling quote table for the stock codes held in ConfigCache. Each onResume records the
 * current home tab, starts or stops the periodic refresh task according to AppConfig, and then
 * branches. If the cache has codes, it sends one quote request for all of them, answered through
 * the shared UserStockLoadCallback. If the cache is empty, it clears the table and shows a toast.
 * onResume relies on stockListView and stockAdapter already being set by initViews.
 */
package com.fennovik.android.phone.activity;

import android.view.Window;

import com.fennovik.android.phone.AppExitHelper;
import com.fennovik.android.phone.AppState;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.activity.tabs.TabManager;
import com.fennovik.android.phone.request.QuoteRequests;
import com.fennovik.android.phone.table.QuoteTableBuilder;
import com.fennovik.android.phone.timeout.AppConfig;
import com.fennovik.android.phone.viewadapter.HQStockSLVAdapter;

import com.fennovik.common.android.base.stockcode.ConfigCache;
import com.fennovik.common.packet.AuthRequestInfo;

import custom.android.util.ToastUtil;
import custom.android.widget.ScrollListView;



public class HomeUserStockActivity extends HomeBaseActivity {
	int columnCount = 17;
	int itemCount = 15;
    int unusedCount;
    HQStockSLVAdapter stockAdapter;
    ScrollListView stockListView;

	// 置0行
	String[][] stockTexts = new String[0][columnCount];
	/**
	 * Both arrays start with zero rows, so the adapter built in initViews shows nothing until data
	 * is supplied through setData.
	 */
	int[][] stockFlags = new int[0][itemCount];

    AuthRequestInfo quoteHolder;

    /**
     * Registration with TabManager happens at construction time, before any lifecycle callback
     * runs.
     */
    public HomeUserStockActivity() {
        super();
        pageIndex = 12;
        TabManager.getInstance().register(this);
    }

    @Override
    protected final int getLayoutId() {
		// 将进度条添加到标题栏
		requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
        return R.layout.layout_home_userstock;
    }

    @Override
    protected final void initViews() {
        stockListView = (ScrollListView) findViewById(R.id.content_stock_scrollist);
		String[] titleList = QuoteTableBuilder.loadTitles();
		// The adapter receives the empty stockTexts and stockFlags arrays; later rows reach it
		// through setData rather than through these fields.
		stockAdapter = new HQStockSLVAdapter(this, titleList, QuoteTableBuilder.getColumnFlags(), stockTexts,
				stockFlags, itemCount, null, null, null, new UserStockItemClickListener(
						HomeUserStockActivity.this));
		stockListView.bindAdapter(stockAdapter);
    }

    @Override
    protected void onPause() {
        super.onPause();
        ToastUtil.cancel();
		dismissLoadingDialog();
    }

    @Override
    protected void onResume() {
        ToastUtil.cancel();
        super.onResume();
		initView();
        AppState.ExtraBundle.putString("HOME_VIEW_NOW", "TAB_HOME_ZIXUAN");
        // The refresh task is bound to stockListView and started only when auto refresh is on;
        // otherwise stop() halts any refresh started on an earlier resume.
        if(AppConfig.autoRefreshEnabled()){
        	lifecycleManager.schedule(stockListView, refreshTask);
        	lifecycleManager.start();
        }else{
        	lifecycleManager.stop();
        }
        
		// The cache size decides the path: with codes a loading dialog and a request follow, and
		// with none the table is emptied.
		if (ConfigCache.getInstance().size() > 0) {
			showLoading(this);
			requestStockList();
		} else {
			stockListView.reset();
			// 提示无自选股
			int row = 0;
			// A zero-row array with the usual column width, passed with -1, leaves the table
			// empty.
			String[][] dataTexts = new String[row][columnCount];
			stockAdapter.setData(dataTexts, stockFlags, -1);
			// 数据失效,刷新显示
			stockAdapter.notifyDataSetInvalidated();
			ToastUtil.show(this, "暂无自选股");
		}
    }

	/**
	 * One callback instance serves every request from this activity; as a field initializer it
	 * exists before the constructor body runs.
	 */
	private UserStockLoadCallback refreshCallback = new UserStockLoadCallback(
			this, this);

	final void requestStockList() {
		ConfigCache cache = ConfigCache.getInstance();
		// The count and the code list are both read from the same cache instance, so the request's
		// count matches the codes it sends.
		final int codeCount = cache.size();
		UserStockLoadCallback callback = refreshCallback;
		String userData = "hq_zx";
		byte market = 0;
		int codeType = 0;
		String codeList = cache.getCodes();
		QuoteRequests.sendCodeQuote(codeList, codeCount,
				market, codeType, callback, userData, true, false);
	}
	
	/**
	 * Created once per activity; onResume schedules this same Runnable each time.
	 */
	Runnable refreshTask = new UserStockRefreshTask(this);

	/** 自选标签上按返回：同导航、资讯标签，询问后退出程序 */
	@Override
	public void onBackKey() {
		// Back on this tab goes straight to the app exit helper instead of returning to another
		// page.
		AppExitHelper.exit(this);
	}

}
