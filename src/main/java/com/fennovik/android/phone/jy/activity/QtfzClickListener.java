/*
 * Opens a sibling screen from the tab buttons via KActivityMgr.startActivity2, passing the
 * activity's callback, no extras, -1 and true. The second tab opens MyJY_RZRQ_RQXXActivity, the
 * first MyJY_RZRQ_ZCFZCXActivity and the third MyJY_RZRQ_RZXXActivity.
 */
package com.fennovik.android.phone.jy.activity;

import android.view.View;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;

public final class QtfzClickListener implements View.OnClickListener {

    final MyJY_RZRQ_QTFZActivity activity;
    public QtfzClickListener(MyJY_RZRQ_QTFZActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        // A view with any other id falls through the switch and does nothing.
        switch (v.getId()) {
            case R.id.qtfz_second_tab_button:
                KActivityMgr.startActivity2(activity.callback, MyJY_RZRQ_RQXXActivity.class, null, -1, true);
                break;
            case R.id.qtfz_first_tab_button:
                KActivityMgr.startActivity2(activity.callback, MyJY_RZRQ_ZCFZCXActivity.class, null, -1, true);
                break;
            case R.id.qtfz_third_tab_button:
                KActivityMgr.startActivity2(activity.callback, MyJY_RZRQ_RZXXActivity.class, null, -1, true);
                break;

        }
    }
}
