/*
 * Margin account page that sends one account query on start and shows eight values from its reply.
 * The constructor turns off the tab bar. initView sets and disables the title, and initData binds
 * the tab buttons and value views, opens the loading dialog and sends the query. The reply goes to
 * RqxxRequestCallback. bindDetail fills the views from a result and must not run before initData
 * has bound them. confirmExit records activity and asks before leaving.
 */
package com.fennovik.android.phone.jy.activity;

import android.widget.Button;
import android.widget.TextView;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.stocksearch.DialogUtils;
import com.fennovik.android.phone.request.TradeRequests;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.common.trade.config.LoginSession;
import com.fennovik.common.protocol.packet.AccountQueryResult;

/**
 * Shows eight fields from one account query result. Tab button two is the selected tab; the other
 * three get an RqxxClickListener.
 */
public class MyJY_RZRQ_RQXXActivity extends JYBaseActivity {
    
    /**
     * Built during field setup with this page passed as both arguments, so each page instance owns
     * its own callback.
     */
    private RqxxRequestCallback queryCallback = new RqxxRequestCallback(this, this);
    protected Button tabButtonOne;
    protected Button tabButtonTwo;
    protected Button tabButtonThree;
    protected Button tabButtonFour;
    protected TextView valueView1;
    protected TextView valueView2;
    protected TextView valueView3;
    protected TextView valueView4;
    protected TextView valueView5;
    protected TextView valueView6;
    protected TextView valueView7;
    protected TextView valueView8;

    public MyJY_RZRQ_RQXXActivity() {
        // Runs in the constructor, so the tab bar is already off when the base class sets up the
        // page.
        setTabBarEnabled(false);
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.jy_rzrq_rqxxquery;
    }

    /**
     * The views must already be bound by initData. Index 0 is read even when field7 is 0, so every
     * array used must hold at least one entry.
     */
    public final void bindDetail(AccountQueryResult accountQueryResult) {
        int ii = 0;
        // pick the row whose currency code is "0"
        for (int i = 0; i < accountQueryResult.field7; i++) {
            // There is no break, so if several rows match, the last one wins; if none match, ii
            // stays 0. Example: field8 = {"1","0","0"} gives ii = 2.
            if ("0".equals(accountQueryResult.field8[i])) ii = i;
        }
        // Each view takes the same row ii from a different array, so each of these arrays needs
        // more than ii entries.
        valueView1.setText(accountQueryResult.field21[ii]);
        valueView2.setText(accountQueryResult.field33[ii]);
        valueView3.setText(accountQueryResult.field34[ii]);
        valueView4.setText(accountQueryResult.field20[ii]);
        valueView5.setText(accountQueryResult.field25[ii]);
        valueView6.setText(accountQueryResult.field26[ii]);
        valueView7.setText(accountQueryResult.field27[ii]);
        valueView8.setText(accountQueryResult.field37[ii]);
    }

    @Override
    protected final void initView() {
        super.initView();
        titlesQ2.setText("融券信息");
        // The title text is set and then disabled, so it cannot be tapped.
        titlesQ2.setEnabled(false);
        setTitleView(titleView);
    }

    @Override
    protected final void initData() {
        super.initData();
        tabButtonOne = (Button) findViewById(R.id.rzrq_tab_button_one);
        // A separate RqxxClickListener is made for each of the other tabs; the current tab gets no
        // listener, so tapping it does nothing.
        tabButtonOne.setOnClickListener(new RqxxClickListener(this));
        tabButtonTwo = (Button) findViewById(R.id.rzrq_tab_button_two);
        // setSelected marks this tab as the current one.
        tabButtonTwo.setSelected(true);
        tabButtonThree = (Button) findViewById(R.id.rzrq_tab_button_three);
        tabButtonThree.setOnClickListener(new RqxxClickListener(this));
        tabButtonFour = (Button) findViewById(R.id.rzrq_tab_button_four);
        tabButtonFour.setOnClickListener(new RqxxClickListener(this));

        valueView1 = (TextView) findViewById(R.id.rzrq_rqxx_value_1_text_view);
        valueView2 = (TextView) findViewById(R.id.rzrq_rqxx_value_2_text_view);
        valueView3 = (TextView) findViewById(R.id.rzrq_rqxx_value_3_text_view);
        valueView4 = (TextView) findViewById(R.id.rzrq_rqxx_value_4_text_view);
        valueView5 = (TextView) findViewById(R.id.rzrq_rqxx_value_5_text_view);
        valueView6 = (TextView) findViewById(R.id.rzrq_rqxx_value_6_text_view);
        valueView7 = (TextView) findViewById(R.id.rzrq_rqxx_value_7_text_view);
        valueView8 = (TextView) findViewById(R.id.rzrq_rqxx_value_8_text_view);

        // The loading dialog is opened before the request so it covers the wait for the reply.
        showLoading(this);
        // The account and session key are both fetched with type 2. The request name "rzrq_zcfzcx"
        // and the last argument 4 match the query sent by the other two information tab pages.
        TradeRequests.sendOrderRequest("Z",
                LoginSession.getAccountByType(2),
                LoginSession.getSessionKeyByType(2),
                LoginSession.getFirstExtraFlag(),
                LoginSession.getLoginUser(),
                "", queryCallback, "rzrq_zcfzcx", 4);
    }

    /**
     * Empty body, so a call to it does nothing on this page.
     */
    @Override
    protected final void ensureLoggedIn() {}

    @Override
    protected final void confirmExit() {
        // Activity is recorded before the dialog opens, so the prompt itself counts as user
        // activity for the timeout.
        TradeTimeoutConfig.markActivity();
        DialogUtils.showSimpleDialog(this, "交易提示", "确定要退出融资融券吗？",
                "确定", "取消", new RqxxDialogClickListener(this), null);
    }
}
