/*
 * Forwards a long press on a list row to the HSAGActivity, which shows its scope list dialog for
 * that row position.
 */
package com.fennovik.android.phone.zhpm.activity;

import android.view.View;
import android.widget.AdapterView;

final class HsagItemLongClickListener implements AdapterView.OnItemLongClickListener
{
	final HSAGActivity activity;
	
	private HsagItemLongClickListener(HSAGActivity activity) {
		this.activity = activity;
	}
	
	/**
	 * The byte argument is ignored; this constructor only delegates to the private one.
	 */
	HsagItemLongClickListener(HSAGActivity activity, byte unused) {
		this(activity);
	}
	
	@Override
	public boolean onItemLongClick(final AdapterView<?> adapterView, final View view, final int position, final long id)
	{
		activity.showHsagScopeListDialog(position);
		// Returning false tells the list that the long press was not consumed.
		return false;
	}
}
