/*
 * Holds one level of the home list: its rows, its depth number, and the adapter and ListView that
 * show them.
 */
package com.fennovik.android.phone.activity;

import android.widget.ListView;

final class ZixunListCSHomePage {
	/**
	 * 列表数据;
	 */
	String[][] data;
	int level;

	ZixunListCSHomeAdapter adapter;
	ListView listView;
}
