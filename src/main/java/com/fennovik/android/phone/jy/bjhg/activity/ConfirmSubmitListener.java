/*
 * Confirm button of the buy confirmation dialog: it saves the order and then resets the form the
 * same way the cancel button does.
 */
package com.fennovik.android.phone.jy.bjhg.activity;

import android.content.DialogInterface;

final class ConfirmSubmitListener implements DialogInterface.OnClickListener {
    ConfirmSubmitListener(MrClickListener mrclicklistener) {
        owner = mrclicklistener;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i) {
        // requestSave is called before codeEdit is cleared, so anything it reads from the form
        // still holds the entered values.
        owner.mrActivity.requestSave();
        owner.mrActivity.codeEdit.setText("");
        owner.mrActivity.submitButton.setEnabled(true);
        owner.mrActivity.onResume();
    }

    final MrClickListener owner;

}
