/*
 * Dialog click listener that ErrorDialogHandler attaches to its network-error dialog; any button
 * click sets the shared error-confirmed flag in AppConfig to true.
 */
package com.fennovik.android.phone.dialog;

import android.content.DialogInterface;

import com.fennovik.android.phone.timeout.AppConfig;

final class FailureOkListener implements DialogInterface.OnClickListener {
    final ErrorDialogHandler owner;

    FailureOkListener(final ErrorDialogHandler dialogHandler) {
        owner = dialogHandler;
    }

    @Override
    public final void onClick(DialogInterface dialog, final int which) {
        AppConfig.setErrorConfirmed(true);
    }
}
