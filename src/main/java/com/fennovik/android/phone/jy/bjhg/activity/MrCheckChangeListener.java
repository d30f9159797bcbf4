/*
 * Mirrors the checkbox state into the activity's canCancel flag and enables the date button only
 * while the box is checked.
 */
package com.fennovik.android.phone.jy.bjhg.activity;

import android.widget.CompoundButton;

final class MrCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    MrCheckChangeListener(JY_BJHG_MRActivity activity) {
        mrActivity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundbutton, boolean flag) {
        if (flag) {
        	mrActivity.canCancel = true;
        	mrActivity.dateButton.setEnabled(true);
        } else {
        	mrActivity.canCancel = false;
        	mrActivity.dateButton.setEnabled(false);
        }
    }

    final JY_BJHG_MRActivity mrActivity;

}
