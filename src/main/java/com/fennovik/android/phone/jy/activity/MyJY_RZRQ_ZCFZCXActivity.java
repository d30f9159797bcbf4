/*
 * Margin account page that sends one account query on start and shows eleven values from the
 * reply. The constructor turns off the tab bar. initView sets and disables the title, and initData
 * binds the tab buttons and value views, opens the loading dialog and sends the query. The reply
 * goes to ZcfzcxRequestCallback. bindDetail picks one row of a result and writes its values into
 * the bound views. confirmExit asks before leaving.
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
 * Shows eleven fields from one account query result. Tab button one is the selected tab; the other
 * three get a ZcfzcxClickListener.
 */
public class MyJY_RZRQ_ZCFZCXActivity extends JYBaseActivity {

    protected Button tabButtonOne, tabButtonTwo, tabButtonThree, tabButtonFour;
    /**
     * Made during field setup with the page as both arguments, so it exists before initData sends
     * the query.
     */
    private ZcfzcxRequestCallback queryCallback = new ZcfzcxRequestCallback(this, this);
    protected TextView valueView1, valueView2, valueView3, valueView4, valueView5, valueView6,
            valueView7, valueView8, valueView9, valueView10, valueView11;

    public MyJY_RZRQ_ZCFZCXActivity() {
        // Runs in the constructor, so the tab bar is off before the base class sets up the page.
        setTabBarEnabled(false);
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.jy_rzrq_zcfzcxquery;
    }

    /**
     * Must run after initData has bound all eleven views. Index 0 is read even when field7 is 0, so
     * each array needs at least one entry.
     */
    public final void bindDetail(AccountQueryResult accountQueryResult) {
        int ii = 0;
        // pick the row whose currency code is "0"
        for (int i = 0; i < accountQueryResult.field7; i++) {
            // With no break, the last matching row wins; with no match, row 0 is shown. Example: field8
            // = {"0","1"} gives ii = 0.
            if ("0".equals(accountQueryResult.field8[i])) ii = i;
        }
        // The views do not follow the order of the fields: view 6 shows field14, and view 11 shows
        // field10. Each array read here must have more than ii entries.
        valueView1.setText(accountQueryResult.field9[ii]);
        valueView2.setText(accountQueryResult.field12[ii]);
        valueView3.setText(accountQueryResult.field13[ii]);
        valueView4.setText(accountQueryResult.field15[ii]);
        valueView5.setText(accountQueryResult.field16[ii]);
        valueView6.setText(accountQueryResult.field14[ii]);
        valueView7.setText(accountQueryResult.field29[ii]);
        valueView8.setText(accountQueryResult.field31[ii]);
        valueView9.setText(accountQueryResult.field11[ii]);
        valueView10.setText(accountQueryResult.field30[ii]);
        valueView11.setText(accountQueryResult.field10[ii]);
    }

    @Override
    protected final void initView() {
        super.initView();
        titlesQ2.setText("信用资产查询");
        // Disabling the title stops it from reacting to taps.
        titlesQ2.setEnabled(false);
        setTitleView(titleView);
    }

    @Override
    protected final void initData() {
        super.initData();
        tabButtonOne = (Button) findViewById(R.id.rzrq_tab_button_one);
        // The current tab is marked selected and has no listener; the other three each get their
        // own ZcfzcxClickListener.
        tabButtonOne.setSelected(true);
        tabButtonTwo = (Button) findViewById(R.id.rzrq_tab_button_two);
        tabButtonTwo.setOnClickListener(new ZcfzcxClickListener(this));
        tabButtonThree = (Button) findViewById(R.id.rzrq_tab_button_three);
        tabButtonThree.setOnClickListener(new ZcfzcxClickListener(this));
        tabButtonFour = (Button) findViewById(R.id.rzrq_tab_button_four);
        tabButtonFour.setOnClickListener(new ZcfzcxClickListener(this));

        valueView1 = (TextView) findViewById(R.id.rzrq_zcfzcx_value_1_text_view);
        valueView2 = (TextView) findViewById(R.id.rzrq_zcfzcx_value_2_text_view);
        valueView3 = (TextView) findViewById(R.id.rzrq_zcfzcx_value_3_text_view);
        valueView4 = (TextView) findViewById(R.id.rzrq_zcfzcx_value_4_text_view);
        valueView5 = (TextView) findViewById(R.id.rzrq_zcfzcx_value_5_text_view);
        valueView6 = (TextView) findViewById(R.id.rzrq_zcfzcx_value_6_text_view);
        valueView7 = (TextView) findViewById(R.id.rzrq_zcfzcx_value_7_text_view);
        valueView8 = (TextView) findViewById(R.id.rzrq_zcfzcx_value_8_text_view);
        valueView9 = (TextView) findViewById(R.id.rzrq_zcfzcx_value_9_text_view);
        valueView10 = (TextView) findViewById(R.id.rzrq_zcfzcx_value_10_text_view);
        valueView11 = (TextView) findViewById(R.id.rzrq_zcfzcx_value_11_text_view);

        // The loading dialog opens before the query and stays up while it runs.
        showLoading(this);
        // The same request as the other information tabs: type 2 account and session key, name
        // "rzrq_zcfzcx" and final argument 4.
        TradeRequests.sendOrderRequest("Z",
                LoginSession.getAccountByType(2),
                LoginSession.getSessionKeyByType(2),
                LoginSession.getFirstExtraFlag(),
                LoginSession.getLoginUser(),
                "", queryCallback, "rzrq_zcfzcx", 4);
    }

    /**
     * Empty body, so a call to it does nothing here.
     */
    @Override
    protected final void ensureLoggedIn() {}

    @Override
    protected final void confirmExit() {
        // Records activity before the exit prompt; ZcfzcxDialogClickListener handles the confirm
        // button.
        TradeTimeoutConfig.markActivity();
        DialogUtils.showSimpleDialog(this, "交易提示", "确定要退出融资融券吗？",
                "确定", "取消", new ZcfzcxDialogClickListener(this), null);
    }
}
