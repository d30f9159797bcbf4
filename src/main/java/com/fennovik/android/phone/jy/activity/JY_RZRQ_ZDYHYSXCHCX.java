/*
 * Builds the table screen for the custom contract repayment order query and sends the query that
 * fills it. sendQuery reads the type-2 account and session values from LoginSession, plus this
 * activity's productCode and accountToken, into a "jy_hysxcx" FundQueryData packet. It dispatches
 * the packet to server index 8, and the reply goes to queryCallback, not to the caller. initData
 * creates the list, adapter and buttons, and onResume needs them. Each onResume shows the loading
 * view, starts a new thread running refreshTask, clears the cell selection and empties the table.
 */
package com.fennovik.android.phone.jy.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.android.phone.table.TableFiller2;
import com.fennovik.android.phone.viewadapter.JYSLVAdapter;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.net.listener.ConnectionListenerRegistry;
import com.fennovik.common.protocol.packet.FundQueryData;
import com.fennovik.common.protocol.packet.SimpleStringData;
import com.fennovik.common.protocol.net.PacketRequest;
import com.fennovik.common.request.Priority;
import com.fennovik.common.request.connection.ConnectionConfig;
import com.fennovik.common.trade.config.LoginSession;

import custom.android.widget.ScrollListView;

import java.util.HashMap;

/**
 * 自定义合约偿还顺序
 */
public class JY_RZRQ_ZDYHYSXCHCX extends JYQueryActivity implements AbsListView.OnScrollListener {

    FundQueryData queryRequest;
    SimpleStringData cacheRequest;
    View emptyView;

    Thread refreshThread;
    int pageSize;

    private Button leftButton4;
    private Button rightButton4;
    private Button settingsButton;
    private View footerView; // 底部-正在加载...
    private int pageNumber = 0; // 第几页
    private boolean loading = false;

    private HashMap cache = new HashMap<>();

    /**
     * sendQuery reads this field from the activity, so the reply to every query it sends arrives
     * here.
     */
    ZdyhysxQueryCallback queryCallback = new ZdyhysxQueryCallback(this, this);
    ZdyhysxSaveCallback errorCallback = new ZdyhysxSaveCallback(this, this);

    /**
     * sendQuery copies accountToken into the exchange field and productCode into the market field,
     * so both go out as empty strings until something assigns them.
     */
    public String accountToken = "";
    public String productCode = ""; // 产品代码

    /**
     * Each onResume wraps this same Runnable instance in a new Thread.
     */
    Runnable refreshTask = new ZdyhysxRefreshRunnable(this);
    /**
     * A value of -1 in selectedRow and selectedColumn means no cell is selected; the constructor
     * and every onResume reset both to -1.
     */
    int selectedRow;
    int selectedColumn;

    /**
     * The table starts with zero rows. cellTexts is 0 by columnCount (15) and cellTypes is 0 by
     * rowCount (15), so the adapter has nothing to draw until new data replaces them.
     */
    public JY_RZRQ_ZDYHYSXCHCX() {
        super();
        pageIndex = 1260;
        columnCount = 15;
        rowCount = 15;
        cellTexts = null;
        cellTexts = new String[0][columnCount];
        cellTypes = new int[0][rowCount];
        selectedRow = -1;
        selectedColumn = -1;
    }

    // 发送合约偿还顺序查询请求
    static void sendQuery(JY_RZRQ_ZDYHYSXCHCX activity) {
        // Type 2 picks the credentials of the second trading account, and all three values are
        // read fresh on each call.
        String account = LoginSession.getAccountByType(2);
        String sessionKey = LoginSession.getSessionKeyByType(2);
        String extraFlag = LoginSession.getSecondExtraFlag();
        String productCode = activity.productCode;
        String accountToken = activity.accountToken;
        ZdyhysxQueryCallback callback = activity.queryCallback;
        FundQueryData request = new FundQueryData("jy_hysxcx");
        request.branchCode = "Z";
        request.clientCode = account;
        request.operatorId = sessionKey;
        request.tradeDate = extraFlag;
        request.market = productCode;
        request.exchange = accountToken;
        // Always asks for the first page, with no filter. The fields follow the order the codec
        // writes them.
        request.pageSize = (short) 0;
        request.pageNo = null;
        // The server comes from connection config index 8, and the same name "jy_hysxcx" labels
        // both the packet and the network request.
        ConnectionConfig server = ConnectionConfig.createByIndex(8);
        PacketRequest netRequest = new PacketRequest("jy_hysxcx", Priority.normal, request, server,
                false, callback);
        // Only the dispatch happens here; the result is handled later by the callback passed
        // above.
        ConnectionListenerRegistry.getInstance().dispatch(netRequest);
    }

    /**
     * Overridden with an empty body, so this screen runs no login check of its own.
     */
    @Override
    protected final void ensureLoggedIn() {
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.jy_rzrq_zdyhysx_chcx;
    }

    @Override
    protected final void initData() {
        super.initData();
        // onResume dereferences resultListView and resultAdapter, so both must be assigned here
        // before the first onResume.
        resultListView = (ScrollListView) findViewById(R.id.zdyhysx_query_lv_result);
        // attachToRoot is false, so the decor view only supplies layout params and the footer is
        // not added to the window.
        footerView = getLayoutInflater().inflate(R.layout.jylist_footerview, (ViewGroup) this.getWindow().getDecorView(), false);

        resultAdapter = new JYSLVAdapter(this, TableFiller2.getPositionHeaders(), // Table Headers
                cellTexts, cellTypes, rowCount, new ZdyhysxItemClickListener(this, (byte) 0), this);
        resultListView.setTableAdapter(resultAdapter);

        leftButton4 = (Button) findViewById(R.id.zdyhysx_query_btn_left4);
        rightButton4 = (Button) findViewById(R.id.zdyhysx_query_btn_right4);
        settingsButton = (Button) findViewById(R.id.zdyhysx_query_btn_settings4);
        // The value 8 is View.GONE, so these two buttons take no space in the layout.
        leftButton4.setVisibility(8);
        rightButton4.setVisibility(8);
        settingsButton.setOnClickListener(new ZdyhysxEditClickListener(this));
        settingsButton.setText("合约偿还顺序设置");

    }

    @Override
    protected final void initView() {
        super.initView();

        leftButton.setText(R.string.openjy_refresh);
        titlesQ2.setText("自定义合约偿还");

        if (rightButton != null)
            rightButton.setText(ResourceHelper.getString(R.string.openjy_back));
    }

    @Override
    protected void onResume() {
        showLoading((Context) this);
        TradeTimeoutConfig.markActivity();
        // On every resume the page id becomes 1243, replacing the 1260 set in the constructor.
        pageIndex = 1243;
        // A new thread is created on each resume, and the field keeps only the newest one.
        refreshThread = new Thread(refreshTask);
        refreshThread.start();

        selectedRow = -1;
        selectedColumn = -1;

        emptyView = null;
        resultListView.setFirstRow(0);
        String[][] nullTexts = cellTexts;
        resultListView.resetScroll();
        // The adapter gets a fresh zero-row array, so rows from an earlier visit are not shown
        // while the refresh runs.
        resultAdapter.setData(new String[0][columnCount], cellTypes);
        resultAdapter.notifyDataSetInvalidated();

        super.onResume();
    }

    @Override
    public void onScroll(AbsListView view, int first, int count, int total) {

    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

}
