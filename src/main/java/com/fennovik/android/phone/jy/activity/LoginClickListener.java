/*
 * Opens the account popup on the login activity when clicked, but only once the activity reports
 * its views initialized; clicks before that are ignored.
 */
package com.fennovik.android.phone.jy.activity;

import android.view.View;

final class LoginClickListener implements View.OnClickListener
{
    final JY_RZRQ_LoginActivity activity;

    LoginClickListener(JY_RZRQ_LoginActivity activity) {
        this.activity = activity;
    }

    /* (non-Javadoc)
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public final void onClick(View v) {
        if (activity.viewsInitialized) {
            activity.showAccountPopup();
        }
    }
}
