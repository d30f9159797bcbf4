/*
 * Trading home screen. The constructor sets the default menu, and initData may replace the last
 * two entries before it builds the grid, so the grid shows whichever menu is current at that
 * point. User id and name come from LoginSession; grid taps go to JYHomeItemClickListener and
 * popup menu taps to JYHomeMenuClickListener. Each query method shows a loading dialog and sends a
 * request whose reply goes to one of the two callbacks created in the constructor. onResume
 * re-runs initView, refreshes the trade timeout mark and may show a one-time risk notice.
 */
package com.fennovik.android.phone.jy.activity;

import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.timeout.AppConfig;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.android.phone.table.ColumnConfigHolder;
import com.fennovik.android.phone.stocksearch.DialogUtils;
import com.fennovik.android.phone.request.TradeRequests;
import com.fennovik.android.phone.popup.NavigationPopup;
import com.fennovik.common.trade.config.LoginSession;
import com.fennovik.common.login.LoginConfig;

import custom.android.util.ToastUtil;

public class JYHomeActivity extends JYBaseActivity {

    TextView accountView;
    int pendingCount;
    LinearLayout contentLayout;
    private int columnCount = 19;
    /**
     * Starts with zero rows of 19 columns, so the table is empty until rows are assigned.
     */
    private String[][] tableData = new String[0][columnCount];
    JYHomeOrderCallback assetQuery;
    JYHomeQueryCallback entrustQuery;
    String[] menuTitles;
    int[] menuIcons;

    public JYHomeActivity() {
        // Both callbacks are created once and reused by every query this screen sends.
        assetQuery = new JYHomeOrderCallback(this, this);
        entrustQuery = new JYHomeQueryCallback(this, this);
        // Default menu. Titles pair with menuIcons by index, so the two arrays must keep the same
        // length and order.
        menuTitles = new String[]{"资产查询", "持仓查询", "买入委托", "卖出委托", "委托撤单", "委托查询", "成交查询", "资金流水", "新股配号", "银证转账", "更换账号", "修改密码", };
        menuIcons = new int[]{R.drawable.jy_item_home_column_capital, // 1 资产查询
                R.drawable.jy_item_home_column_deposit, // 2 持仓查询
                R.drawable.jy_item_home_column_buy, // 3 买入委托
                R.drawable.jy_item_home_column_sell, // 4 卖出委托
                R.drawable.jy_item_home_column_cancel, // 5 委托撤单
                R.drawable.jy_item_home_column_record, // 6 委托查询
                R.drawable.jy_item_home_column_trade, // 7 成交查询
                R.drawable.jy_item_home_column_record_capitalflow, // 8 资金流水
                R.drawable.jy_item_home_column_ipo, // 9 新股配号
                R.drawable.jy_item_home_column_account_bank, // 10 银证转账
                R.drawable.jy_item_home_column_account_more, // 11 更换账号
                R.drawable.jy_item_home_column_account_password // 12 修改密码
        };
        // This page's index; initData and onResume set it again to 1000.
        pageIndex = 1000;
        setTabBarEnabled(true);
    }

    // 银行查询
    void queryBank() {
        showLoading(this);
        // Uses branch and account number 1 plus the stock account from LoginSession; the reply
        // goes to assetQuery under the tag "jy_yhcx".
        TradeRequests.sendStringTableRequest(LoginSession.getBranchCode(1), LoginSession.getAccountNo(1),
                LoginSession.getStockAccount(), assetQuery, "jy_yhcx");
    }

    // 多账户银行查询
    void queryMultiAccountBank() {
        showLoading(this);
        // Sends no stock account; the reply goes to entrustQuery under the tag "jy_dzhyhcx".
        TradeRequests.sendStockListRequest(LoginSession.getBranchCode(1), LoginSession.getAccountNo(1),
                entrustQuery, "jy_dzhyhcx");
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.jy_view_content_activity_home;
    }

    @Override
    protected final void onPopupReady(NavigationPopup popup) {
        popup.setItemClickListener(new JYHomeMenuClickListener(this, popup));
    }

    @Override
    protected final void initView() {
        super.initView();
        titleLabel.setText("交易中心");
        // Called again from onResume, so the title and visibility are restored on every return to
        // the screen.
        onVisibilityChanged(false, false);
    }

    @Override
    protected final void onTabReset() {
        String[] tabNames = new String[]{"最近浏览", "涨跌排行", "综合排名", "资讯中心", };
        int[] tabImgIds = new int[]{R.drawable.tabbar_hq, //
                R.drawable.tabbar_hq2, //
                R.drawable.more_cx, //
                R.drawable.more_jz};
        // Tab labels and icons pair by index, four each.
        ColumnConfigHolder.getInstance().setData(tabNames, tabImgIds);
    }

    @Override
    protected final void initData() {
        // Set before super.initData so the base class runs with this page's index.
        pageIndex = 1000;
        super.initData();

        // With mode 1 the last two entries become 报价转让 and 更多 in place of account change and
        // password change, and the icons are swapped to match.
        if (AppConfig.quoteTransferMode == 1) {
            menuTitles = new String[]{"资产查询", "持仓查询", "买入委托", "卖出委托", "委托撤单", "委托查询", "成交查询", "资金流水", "新股配号", "银证转账", "报价转让", "更多", };
            menuIcons = new int[]{R.drawable.jy_item_home_column_capital, // 1 资产查询
                    R.drawable.jy_item_home_column_deposit, // 2 持仓查询
                    R.drawable.jy_item_home_column_buy, // 3 买入委托
                    R.drawable.jy_item_home_column_sell, // 4 卖出委托
                    R.drawable.jy_item_home_column_cancel, // 5 委托撤单
                    R.drawable.jy_item_home_column_record, // 6 委托查询
                    R.drawable.jy_item_home_column_trade, // 7 成交查询
                    R.drawable.jy_item_home_column_record_capitalflow, // 8 资金流水
                    R.drawable.jy_item_home_column_ipo, // 9 新股配号
                    R.drawable.jy_item_home_column_account_bank, // 10 银证转账
                    R.drawable.jy_item_home_column_hq_bj, // 11 报价转让
                    R.drawable.jy_item_home_column_hq_more, // 12 更多
            };
        }

        accountView = (TextView) findViewById(R.id.userId);
        // The id and name views may be absent from the layout, so each is filled only when found.
        if (accountView != null) {
            accountView.setText(LoginSession.getUserId());
        }

        TextView userNameView = (TextView) findViewById(R.id.userName);
        if (userNameView != null) {
            userNameView.setText(LoginSession.getUserName());
        }

        GridView gridView = (GridView) findViewById(R.id.MoreGV);
        // The adapter receives only the titles, in the order the click listener sees them.
        gridView.setAdapter(new JYHomeGridAdapter(this, getLayoutInflater(), menuTitles, (byte) 0));
        // jyhomegridview增加监听事件
        gridView.setOnItemClickListener(new JYHomeItemClickListener(this));
    }

    @Override
    protected void onResume() {
        // Clears any toast still on screen before the page resumes.
        ToastUtil.cancel();
        super.onResume();
        pageIndex = 1000;
        initView();

        // Relies on initData having found accountView; without the userId view this call throws.
        accountView.setText(LoginSession.getUserId());
        TradeTimeoutConfig.markRefresh();
        // The notice needs the first entry after login, risk tip mode 1, and a non-empty message.
        if (LoginSession.isFirstEntry() && AppConfig.riskTipMode == 1) {
            if (LoginConfig.extraInfo1 != null && !LoginConfig.extraInfo1.equals("")) {
                DialogUtils.showMessageDialog(JYHomeActivity.this, false, "风险提示", LoginConfig.extraInfo1, "确定", null, null, null);
                // Nulled so the same notice is not shown again.
                LoginConfig.extraInfo1 = null;
            }

            // Cleared even when there was no message, so the check runs only on the first resume
            // after login.
            LoginSession.clearFirstEntry();
        }
    }

}
