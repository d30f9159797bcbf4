/*
 * Dialog button handler that resets the JY_RZRQ_DBHZActivity inputs through resetInputs and then
 * also empties quantityEdit; the which argument is ignored.
 */
package com.fennovik.android.phone.jy.activity;

import android.content.DialogInterface;

/**<p>Title: DbhzClearListener.java</p> 
 * <p>Description: Clear按钮时触发</p> 
 */
final class DbhzClearListener implements android.content.DialogInterface.OnClickListener {

	final JY_RZRQ_DBHZActivity activity;
	DbhzClearListener(JY_RZRQ_DBHZActivity activity){
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		activity.resetInputs();
		activity.quantityEdit.setText("");
	}

}
