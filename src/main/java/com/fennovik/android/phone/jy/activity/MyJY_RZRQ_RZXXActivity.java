/*
 * Margin account page that sends one account query when it opens and shows seven values from the
 * reply. The constructor turns off the tab bar, and initView sets a disabled title. initData binds
 * the four tab buttons and seven value views, opens the loading dialog and sends the query, whose
 * reply goes to RzxxRequestCallback. bindDetail picks one row of the result and writes its values
 * into the bound views. confirmExit asks before leaving.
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
 * Shows seven fields from one account query result. Tab button three is the selected tab; the
 * other three get an RzxxClickListener.
 */
public class MyJY_RZRQ_RZXXActivity extends JYBaseActivity {

    /**
     * Created with the page as both arguments while the fields are set up, before any lifecycle
     * method runs.
     */
    private RzxxRequestCallback queryCallback = new RzxxRequestCallback(this, this);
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

    public MyJY_RZRQ_RZXXActivity() {
        // Called in the constructor so the tab bar is off before the base class lays out the page.
        setTabBarEnabled(false);
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.jy_rzrq_rzxxquery;
    }

    /**
     * initData must have bound the views first. Index 0 is read even when field7 is 0, so each array
     * used needs at least one entry.
     */
    public final void bindDetail(AccountQueryResult accountQueryResult) {
        int ii = 0;
        // pick the row whose currency code is "0"
        for (int i = 0; i < accountQueryResult.field7; i++) {
            // No break, so the last row with code "0" is used; if none matches, row 0 is shown.
            // Example: field8 = {"2","0","1"} gives ii = 1.
            if ("0".equals(accountQueryResult.field8[i])) ii = i;
        }
        // Each value view reads row ii of a different array, so every array here must have more
        // than ii entries.
        valueView1.setText(accountQueryResult.field19[ii]);
        valueView2.setText(accountQueryResult.field32[ii]);
        valueView3.setText(accountQueryResult.field17[ii]);
        valueView4.setText(accountQueryResult.field18[ii]);
        valueView5.setText(accountQueryResult.field22[ii]);
        valueView6.setText(accountQueryResult.field24[ii]);
        valueView7.setText(accountQueryResult.field23[ii]);
    }

    @Override
    protected final void initView() {
        super.initView();
        titlesQ2.setText("融资信息");
        // The title is disabled after its text is set, so it does not react to taps.
        titlesQ2.setEnabled(false);
        setTitleView(titleView);
    }

    @Override
    protected final void initData() {
        super.initData();
        tabButtonOne = (Button) findViewById(R.id.rzrq_tab_button_one);
        tabButtonOne.setOnClickListener(new RzxxClickListener(this));
        tabButtonTwo = (Button) findViewById(R.id.rzrq_tab_button_two);
        tabButtonTwo.setOnClickListener(new RzxxClickListener(this));
        tabButtonThree = (Button) findViewById(R.id.rzrq_tab_button_three);
        // The current tab is only marked as selected and gets no listener, so tapping it does
        // nothing.
        tabButtonThree.setSelected(true);
        tabButtonFour = (Button) findViewById(R.id.rzrq_tab_button_four);
        tabButtonFour.setOnClickListener(new RzxxClickListener(this));


        valueView1 = (TextView) findViewById(R.id.rzrq_rzxx_value_1_text_view);
        valueView2 = (TextView) findViewById(R.id.rzrq_rzxx_value_2_text_view);
        valueView3 = (TextView) findViewById(R.id.rzrq_rzxx_value_3_text_view);
        valueView4 = (TextView) findViewById(R.id.rzrq_rzxx_value_4_text_view);
        valueView5 = (TextView) findViewById(R.id.rzrq_rzxx_value_5_text_view);
        valueView6 = (TextView) findViewById(R.id.rzrq_rzxx_value_6_text_view);
        valueView7 = (TextView) findViewById(R.id.rzrq_rzxx_value_7_text_view);

        // The loading dialog opens before the request and stays up while the query runs.
        showLoading(this);
        // The same query as the other two information tabs: type 2 account and session key,
        // request name "rzrq_zcfzcx" and final argument 4.
        TradeRequests.sendOrderRequest("Z",
                LoginSession.getAccountByType(2),
                LoginSession.getSessionKeyByType(2),
                LoginSession.getFirstExtraFlag(),
                LoginSession.getLoginUser(),
                "", queryCallback, "rzrq_zcfzcx", 4);
    }

    /**
     * Empty body, so calling it does nothing on this page.
     */
    @Override
    protected final void ensureLoggedIn() {}

    @Override
    protected final void confirmExit() {
        // Activity is recorded first, then the exit prompt is shown with RzxxDialogClickListener.
        TradeTimeoutConfig.markActivity();
        DialogUtils.showSimpleDialog(this, "交易提示", "确定要退出融资融券吗？",
                "确定", "取消", new RzxxDialogClickListener(this), null);
    }
}
