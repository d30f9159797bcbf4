/*
 * Lists fund records on the shared fund_dmcx layout with a single action button. Each resume
 * dispatches a "fund_rg" request built as a PlateRecord, carrying the type-1 account, the session
 * key and the session's first extra flag, to queryCallback. After dispatching, it empties the
 * table and scrolls it to the top. The label set comes from TableFiller.loadLowLabels, and row
 * taps go to FundDQLCMXCXItemClickListener. Scrolling on this screen triggers nothing.
 */
package com.fennovik.android.phone.fund.activity;

import android.content.Context;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.Button;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.table.TableFiller;
import com.fennovik.android.phone.viewadapter.FundSLVAdapter;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.request.Priority;
import com.fennovik.common.request.connection.ConnectionConfig;
import com.fennovik.common.net.listener.ConnectionListenerRegistry;
import com.fennovik.common.message.PlateRecord;
import com.fennovik.common.protocol.net.PacketRequest;
import com.fennovik.common.trade.config.LoginSession;

import custom.android.widget.ScrollListView;

public class FundDQLCMXCXActivity extends FundQueryActivity
    implements OnScrollListener
{

    PlateRecord request;
    private Button purchaseButton;
    private Button subscribeButton;
    private Button redeemButton;
    private Button cancelButton;
    int lastClickedPosition;
    int highlightedPosition;
    View highlightedView;
    int columnCount;
    int rowCount;
    String dataRows[][];
    int colorRows[][];
    private FundDQLCMXCXCallback queryCallback;
    private String fundCode;
    private String cachedFundCode;
    private DQLCMXCXClickListener clickListener;

    public FundDQLCMXCXActivity()
    {
        // The list is sized as 17 columns with zero rows until data arrives.
        columnCount = 17;
        rowCount = 17;
        dataRows = new String[0][columnCount];
        colorRows = new int[0][rowCount];
        queryCallback = new FundDQLCMXCXCallback(this, this);
        fundCode = "";
        cachedFundCode = "";
        clickListener = new DQLCMXCXClickListener(this);
        functionId = 2060;
        setOptionEnabled(false);
    }

    @Override
    protected final void initTitle()
    {
        super.initTitle();
        titleView.setText(ResourceHelper.getString(R.string.fund_dqlcmxcx));
    }

    @Override
    protected final int getLayoutId()
    {
        return R.layout.fund_dmcx;
    }

    @Override
    protected final void initViews()
    {
        super.initViews();
        // Button IDs map to different fields than on the code query screen. Only button3 stays
        // visible and gets a label and the click listener; the other three are hidden, each behind
        // a null check.
        purchaseButton = (Button)findViewById(R.id.fund_dmcx_button1);
        subscribeButton = (Button)findViewById(R.id.fund_dmcx_button2);
        redeemButton = (Button)findViewById(R.id.fund_dmcx_button3);
        cancelButton = (Button)findViewById(R.id.fund_dmcx_button4);
        redeemButton.setText("\u8D4E\u56DE");
        redeemButton.setOnClickListener(clickListener);
        if(subscribeButton != null)
            subscribeButton.setVisibility(View.GONE);
        if(purchaseButton != null)
            purchaseButton.setVisibility(View.GONE);
        if(cancelButton != null)
            cancelButton.setVisibility(View.GONE);
        scrollListView = (ScrollListView)findViewById(R.id.fund_dmcx_slv);
        if(scrollListView != null)
        {
            // The column count given to the adapter is the length of the low label array.
            listAdapter = new FundSLVAdapter(this, TableFiller.loadLowLabels(), dataRows, colorRows, TableFiller.loadLowLabels().length, new FundDQLCMXCXItemClickListener(this, (byte)0), this);
            scrollListView.bindAdapter(listAdapter);
        }
    }

    @Override
    protected void onResume()
    {
        // The request is dispatched before the selection and table are reset, and super.onResume
        // runs last, after the reset.
        Context localContext = this;
        showProgress(localContext);
        String s = LoginSession.getAccountByType(1);
        String s1 = LoginSession.getSessionKeyByType(1);
        String s2 = LoginSession.getFirstExtraFlag();
        FundDQLCMXCXCallback funddqlcmxcxcallback = queryCallback;
        Priority priority = Priority.normal;
        PlateRecord platerecord = new PlateRecord("fund_rg");
        // plateCode carries "Z", plateName the account, marketCode the session key and plateType
        // the first extra flag; the remaining fields are blank.
        platerecord.plateCode = "Z";
        platerecord.plateName = s;
        platerecord.marketCode = s1;
        platerecord.plateType = s2;
        platerecord.remark = "";
        platerecord.source = "";
        platerecord.updateTime = "";
        Object obj = ConnectionConfig.createByIndex(8);
        Object obj1 = new PacketRequest("fund_rg", priority, platerecord, ((ConnectionConfig) (obj)), false, funddqlcmxcxcallback);
        ConnectionListenerRegistry.getInstance().dispatch(((PacketRequest) (obj1)));
        lastClickedPosition = -1;
        highlightedPosition = -1;
        highlightedView = null;
        // The list is scrolled back to the top and emptied. The adapter is told with
        // notifyDataSetChanged rather than being invalidated.
        scrollListView.setScrollPosition(0);
        scrollListView.reset();
        listAdapter.setData(new String[0][columnCount], colorRows);
        listAdapter.notifyDataSetChanged();
        super.onResume();
    }

    /**
     * Both scroll callbacks are empty, so scrolling here neither refreshes the trade timeout nor
     * recolours a highlighted row.
     */
    @Override
    public void onScroll(AbsListView abslistview, int i, int j, int k)
    {
    }

    @Override
    public void onScrollStateChanged(AbsListView abslistview, int i)
    {
    }
}
