/*
 * Holds one level of the CsZiXunActivity drill-down: its depth number, row arrays, adapter, list
 * view and history data.
 */
package com.fennovik.android.phone.activity;

import android.widget.ListView;

import java.util.ArrayList;

final class CsListLevel {
	int level;
	String[][] previousRows;
	String[][] rows;
	CsListAdapter adapter;
	ArrayList history;
	ListView listView;

	private CsListLevel() {
	}

	CsListLevel(byte unused) {
		this();
	}
}
