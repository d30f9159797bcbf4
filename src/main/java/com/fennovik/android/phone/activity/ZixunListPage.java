/*
 * Holds one page of the news list: its depth index, its list view, its adapter and the rows that
 * adapter shows.
 */
package com.fennovik.android.phone.activity;

import android.widget.ListView;

final class ZixunListPage {
	final ZixunListActivity	owner;
	
	int						index;
	ListView				listView;
	ZixunListAdapter		adapter;
	String[][]				data;

	ZixunListPage(ZixunListActivity owner){
		this.owner = owner;
	}
	
}
