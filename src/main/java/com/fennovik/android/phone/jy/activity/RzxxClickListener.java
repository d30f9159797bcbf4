/*
 * Opens a sibling screen from the tab buttons via KActivityMgr.startActivity2, passing the
 * activity's callback, no extras, -1 and true. Button two opens MyJY_RZRQ_RQXXActivity, one opens
 * MyJY_RZRQ_ZCFZCXActivity and four opens MyJY_RZRQ_QTFZActivity.
 */
package com.fennovik.android.phone.jy.activity;

import android.view.View;

import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;

public final class RzxxClickListener implements View.OnClickListener {

    final MyJY_RZRQ_RZXXActivity activity;
    public RzxxClickListener(MyJY_RZRQ_RZXXActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(final View v) {
        // A view with any other id falls through the switch and does nothing.
        switch (v.getId()) {
            case R.id.rzrq_tab_button_two:
                KActivityMgr.startActivity2(activity.callback, MyJY_RZRQ_RQXXActivity.class, null, -1, true);
                break;
            case R.id.rzrq_tab_button_one:
                KActivityMgr.startActivity2(activity.callback, MyJY_RZRQ_ZCFZCXActivity.class, null, -1, true);
                break;
            case R.id.rzrq_tab_button_four:
                KActivityMgr.startActivity2(activity.callback, MyJY_RZRQ_QTFZActivity.class, null, -1, true);
                break;

        }

    }
}
