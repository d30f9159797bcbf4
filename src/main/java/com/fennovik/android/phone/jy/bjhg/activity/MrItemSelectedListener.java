/*
 * When a spinner entry is chosen, it sets the activity's branch code, account id and account name
 * from the session tables at that position, refreshes the fields and starts a new query.
 */
package com.fennovik.android.phone.jy.bjhg.activity;

import android.view.View;
import android.widget.AdapterView;

import com.fennovik.common.trade.config.LoginSession;
import com.fennovik.common.trade.config.SessionConfig;

final class MrItemSelectedListener implements AdapterView.OnItemSelectedListener {
    MrItemSelectedListener(JY_BJHG_MRActivity activity) {
        mrActivity = activity;
    }

    @Override
    public final void onItemSelected(AdapterView adapterview, View view,
    		int position, long id) {
        if(SessionConfig.getConfigExchangeCodes() != null){
        	mrActivity.branchCode = SessionConfig.getConfigExchangeCodes()[position];
        }
        // The session arrays are indexed by the spinner position, so they must be at least as long
        // as the spinner's item list.
        mrActivity.accountId = SessionConfig.getConfigStockTypes()[position];
        mrActivity.fillFields(position);
        // Looks up accountId in the login exchange codes and takes the stock code at the same
        // index; with several matches the last one wins, and with none accountName keeps its old
        // value.
        for (int i = 0; i < LoginSession.getFirstExchangeCodes().length; i++) {
            if (LoginSession.getFirstExchangeCodes()[i].equals(mrActivity.accountId)) {
            	mrActivity.accountName = LoginSession.getFirstStockCodes()[i];
            }
        }
        // requestQuery runs after the fields are updated, so it sees the new branch and account.
        mrActivity.requestQuery();
        
    }

    @Override
    public final void onNothingSelected(AdapterView adapterview) {
    }

    final JY_BJHG_MRActivity mrActivity;

}
