/*
 * Dialog button that submits the HGCD activity's cancel request and then drops the activity's
 * pendingRequest.
 */
package com.fennovik.android.phone.jy.bjhg.activity;

import android.content.DialogInterface;

final class ResetDialogListener implements DialogInterface.OnClickListener {
    ResetDialogListener(HGCDClickListener hgcdclicklistener) {
        owner = hgcdclicklistener;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i) {
        JY_BJHG_HGCDActivity.submitCancel(owner.activity);
        owner.activity.pendingRequest = null;
    }

    final HGCDClickListener owner;
}
