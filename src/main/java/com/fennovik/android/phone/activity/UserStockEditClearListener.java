/*
 * On confirmation, this clears the whole ConfigCache watch list and then finishes
 * UserStockEditActivity, so the editor closes over the emptied list; it ignores which button was
 * clicked.
 */
package com.fennovik.android.phone.activity;

import android.content.DialogInterface;

import com.fennovik.common.android.base.stockcode.ConfigCache;

/**
 * 确认清空自选股列表：清空后关闭编辑界面。
 */
final class UserStockEditClearListener implements DialogInterface.OnClickListener {
	final UserStockEditActivity activity;

	UserStockEditClearListener(UserStockEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		ConfigCache.getInstance().clear();
		activity.finish();
	}
}
