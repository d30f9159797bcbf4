/*
 * Dialog button handler that closes its dialog on any click, whichever button was pressed.
 */
package com.fennovik.common.android.netstatus;

import android.content.DialogInterface;

final class DismissClickListener implements DialogInterface.OnClickListener{
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
