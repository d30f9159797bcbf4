/*
 * Opens the detail for a tapped row: the position is stored as the shared selected index in
 * TableUtils, and column 1 of that row is passed to openDetail.
 */
package com.fennovik.android.phone.activity;

import android.view.View;
import android.widget.AdapterView;

import com.fennovik.android.phone.table.TableUtils;

final class ZixunCSItemClickListener implements AdapterView.OnItemClickListener {
	final ZixunCSActivity				owner;
	
	ZixunCSItemClickListener(ZixunCSActivity owner){
		this.owner = owner;
	}
	
	@Override public final void onItemClick(AdapterView<?> _parent, View _view, int _position, long _id)
	{
		TableUtils.selectedIndex = _position;
		owner.openDetail(owner.rows[_position][1]);
	}
}
