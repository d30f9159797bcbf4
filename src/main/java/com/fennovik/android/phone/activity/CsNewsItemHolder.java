/*
 * Keeps a row's title view so that CsNewsAdapter can refill a recycled row without another lookup.
 */
package com.fennovik.android.phone.activity;

import android.widget.TextView;

final class CsNewsItemHolder
{
	final CsNewsAdapter owner;
	TextView titleView;

	CsNewsItemHolder(CsNewsAdapter owner0)
	{
		owner = owner0;
	}
}
