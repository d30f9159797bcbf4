/*
 * Listens for check state changes on the login screen; the handler body is empty, so a change runs
 * no code here.
 */
package com.fennovik.android.phone.jy.activity;

import android.widget.CompoundButton;

final class LoginCheckChangeListener implements CompoundButton.OnCheckedChangeListener// 改变选定框
{
    final JY_RZRQ_LoginActivity activity;

    LoginCheckChangeListener(JY_RZRQ_LoginActivity activity) {
        this.activity = activity;
    }

    /* (non-Javadoc)
     * @see android.widget.CompoundButton.OnCheckedChangeListener#onCheckedChanged(android.widget.CompoundButton, boolean)
     */
    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

    }
}
