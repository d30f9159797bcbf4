/*
 * Handles a tap on a group row of the owner's expandable list by moving one level deeper and
 * loading that level's children. Column 5 of the tapped row picks the branch and column 1 gives
 * the id passed to the load. Both branches push the current level onto prevLevels, take a level
 * from nextLevels or create one at depth plus one, and clear it before the load fills it.
 */
package com.fennovik.android.phone.activity;

import android.util.Log;
import android.view.View;
import android.widget.ExpandableListView;

final class CsZiXunGroupClickListener implements ExpandableListView.OnGroupClickListener {
	final CsZiXunActivity				owner;
	
	CsZiXunGroupClickListener(CsZiXunActivity owner){
		this.owner = owner;
	}
	
	@Override public final boolean onGroupClick(ExpandableListView _parent, View _v, int _groupPosition, long _id)
	{
		// The rows come from previousRows of the current level, so _groupPosition must be a valid
		// index into that array.
		String level = owner.currentLevel.previousRows[_groupPosition][5];
		String xxid = owner.currentLevel.previousRows[_groupPosition][1];

		if (level.equals("0"))
		{
			int currentLevel = owner.currentLevel.level;
			Log.i("zixunlistactivity", "leven 0");
			
			owner.prevLevels.addFirst(owner.currentLevel);
			owner.currentLevel.listView.setVisibility(View.GONE);
			owner.currentLevel = owner.nextLevels.poll();
			// A new level is created only when nextLevels has none left to reuse.
			if (owner.currentLevel == null)
				owner.currentLevel = owner.createLevel(currentLevel + 1);
			
			// The level is emptied first so its list shows no old rows while the request is
			// pending.
			owner.currentLevel.rows = new String[0][0];
			owner.currentLevel.adapter.setData(owner.currentLevel.rows);
			owner.currentLevel.adapter.notifyDataSetChanged();
			owner.currentLevel.listView.setVisibility(View.VISIBLE);
			owner.expandableList.setVisibility(View.VISIBLE);
			
			CsZiXunActivity.loadChildren(owner, xxid);
		}
		else if (level.equals("1"))	//子节点，下一级
		{	
			int currentLevel = owner.currentLevel.level;
			
			owner.prevLevels.addFirst(owner.currentLevel);
			owner.currentLevel.listView.setVisibility(View.GONE);
			owner.headerView.setVisibility(View.GONE);
			owner.currentLevel = owner.nextLevels.poll();
			if (owner.currentLevel == null)
				owner.currentLevel = owner.createLevel(currentLevel + 1);
			
			owner.currentLevel.rows = new String[0][0];
			owner.currentLevel.adapter.setData(owner.currentLevel.rows);
			owner.currentLevel.adapter.notifyDataSetChanged();
			owner.currentLevel.listView.setVisibility(View.VISIBLE);
			
			CsZiXunActivity.loadChildrenAt(owner, xxid, owner.currentLevel.level);
		}
		// Returning false leaves the default expand and collapse handling to the
		// ExpandableListView.
		return false;
	}
}
