/*
 * Holds the count, title, time, source and summary text views of one news row, with the adapter
 * that owns it.
 */
package com.fennovik.android.phone.viewadapter;

import android.widget.TextView;

final class BaseNewsHolder {

	public TextView countView;
	public TextView titleView;
	public TextView timeView;
	public TextView sourceView;
	public TextView summaryView;
	final BaseNewsAdapter owner;
	
	BaseNewsHolder(BaseNewsAdapter adapter){
		owner = adapter;
	}
}
