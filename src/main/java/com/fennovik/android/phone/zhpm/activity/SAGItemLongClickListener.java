/*
 * Long-press handler for an AdapterView that passes the pressed row position to
 * SAGActivity.access$200 and returns false, so the long press is reported as not consumed.
 */
package com.fennovik.android.phone.zhpm.activity;

import android.view.View;
import android.widget.AdapterView;

final class SAGItemLongClickListener implements AdapterView.OnItemLongClickListener
{
	final SAGActivity	sagActivity;

	private SAGItemLongClickListener(final SAGActivity sagActivity)
	{
		this.sagActivity = sagActivity;
	}

	/**
	 * The byte argument is never read; this constructor just delegates to the private one.
	 */
	SAGItemLongClickListener(final SAGActivity sagActivity, final byte unused)
	{
		this( sagActivity );
	}

	public final boolean onItemLongClick(final AdapterView<?> arg0, final View arg1, final int position,
			final long id)
	{
		SAGActivity.access$200( sagActivity, position );
		return false;
	}
}
