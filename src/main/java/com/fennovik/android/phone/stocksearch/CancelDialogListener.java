/*
 * Negative-button handler for showConfirmDialog: logs whether the dialog is null, sets
 * DialogUtils.dialogEnabled back to true, then dismisses a non-null dialog.
 */
package com.fennovik.android.phone.stocksearch;

import android.content.DialogInterface;

import com.fennovik.common.log.Logger;

final class CancelDialogListener implements
DialogInterface.OnClickListener {
@Override
public final void onClick(final DialogInterface dlg, int position) {
	Logger.getInstance().error("showConfirmDialog", String.format("cancel:::dialog is null[%s]", dlg==null));
	DialogUtils.dialogEnabled = true;
	if (dlg != null)
			dlg.dismiss();
}


}
