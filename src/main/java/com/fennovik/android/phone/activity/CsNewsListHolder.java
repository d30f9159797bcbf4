/*
 * Groups one news list's view, adapter, string rows and an index into one object that the activity
 * can keep and stack.
 */
package com.fennovik.android.phone.activity;

import android.widget.ListView;

final class CsNewsListHolder
{
	ListView listView;

	CsNewsAdapter adapter;
	String[][] data;
	int index;

}
