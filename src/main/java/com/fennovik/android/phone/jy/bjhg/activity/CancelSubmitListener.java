/*
 * Cancel button of the buy confirmation dialog: it discards the entered quantity, re-enables
 * submit and reruns the activity's onResume without sending anything.
 */
package com.fennovik.android.phone.jy.bjhg.activity;

import android.content.DialogInterface;

final class CancelSubmitListener  implements DialogInterface.OnClickListener {
    CancelSubmitListener(MrClickListener mrclicklistener) {
        owner = mrclicklistener;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i) {
        owner.mrActivity.codeEdit.setText("");
        owner.mrActivity.submitButton.setEnabled(true);
        owner.mrActivity.onResume();
    }

    final MrClickListener owner;

}
