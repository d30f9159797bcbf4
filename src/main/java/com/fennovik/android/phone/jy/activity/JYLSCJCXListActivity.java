/*
 * Historical trade query list. It reuses the JYCJCXListActivity screen with 27 columns and page
 * index 1052, and binds the list adapter itself instead of calling the parent's initData.
 * requestCjcxList reads the start and end dates from AppState.bundle and sends a tagged "Z"
 * request whose reply goes to JYLSCJCXListCallback.
 */
package com.fennovik.android.phone.jy.activity;

import com.fennovik.android.phone.AppState;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.table.TableFormatter;
import com.fennovik.android.phone.viewadapter.JYSLVAdapter;
import com.fennovik.common.trade.config.LoginSession;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.protocol.packet.factory.RequestFactory;
import com.fennovik.common.request.Priority;
import com.fennovik.common.request.Request;
import com.fennovik.common.net.listener.ConnectionListenerRegistry;

import custom.android.widget.ScrollListView;

public class JYLSCJCXListActivity extends JYCJCXListActivity {

    public JYLSCJCXListActivity() {
        super();
        // The sizes are set before the arrays are allocated, so the zero-row tables get 27
        // columns.
        columnCount = 27;
        rowCount = 27;
        cellTexts = null;
        cellTexts = new String[0][columnCount];
        cellTypes = new int[0][rowCount];
        pageIndex = 1052;
    }

    @Override
    protected final void initData() {
        // super.initData is not called, so registration, tabs and adapter binding all happen here.
        registerActivity();
        refreshTabs();

        resultListView = (ScrollListView) findViewById(R.id.cjcxlist_listView);
        // The adapter gets the still-empty cellTexts and cellTypes arrays along with rowCount.
        resultAdapter = new JYSLVAdapter(JYLSCJCXListActivity.this, TableFormatter.getHoldingTitles(), cellTexts, cellTypes, rowCount, null);
        resultListView.bindAdapter(resultAdapter);
    }

    @Override
    protected final void requestCjcxList() {
        // Both dates must be in AppState.bundle before a request; a missing key gives null.
        String ks = AppState.bundle.getString("JY_CJCX_START_DATE");
        String js = AppState.bundle.getString("JY_CJCX_END_DATE");
        showLoading(this);
        String yybCode = LoginSession.getBranchCode(1);
        String accNo = LoginSession.getAccountNo(1);
        String stkAcc = LoginSession.getStockAccount();

        JYLSCJCXListCallback cb = new JYLSCJCXListCallback(this, this);
        // Timeout comes from the config_cpdsq_time integer resource.
        int timeout = ResourceHelper.getInteger(R.integer.config_cpdsq_time);
        Request aReq = RequestFactory.createTaggedRequest("Z", yybCode, accNo, null, null, null, null, ks, js, null, LoginSession.getSessionId(), stkAcc, cb, Priority.normal, "jy_lscjcx", timeout);
        // The request is handed to the connection registry; the reply is delivered to cb.
        ConnectionListenerRegistry.getInstance().dispatch(aReq);
    }
}
