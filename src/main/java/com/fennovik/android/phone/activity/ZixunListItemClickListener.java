/*
 * Handles a tap on a row of the owner's news list pages. Column 5 of the row picks the action and
 * column 1 gives the id. "0" stores the id under XX_RESOURCE_KEY in the shared extra bundle and
 * opens the content tab, and "1" switches to a deeper page and loads its list. Any other value
 * does nothing.
 */
package com.fennovik.android.phone.activity;

import android.view.View;
import android.widget.AdapterView;

import com.fennovik.android.phone.AppState;
import com.fennovik.android.phone.activity.tabs.ActivityStackHelper;

final class ZixunListItemClickListener implements AdapterView.OnItemClickListener {
	final ZixunListActivity				owner;
	
	ZixunListItemClickListener(ZixunListActivity owner){
		this.owner = owner;
	}
	
	@Override public final void onItemClick(AdapterView<?> _parent, View _view, int _position, long _id)
	{
		String level = owner.currentPage.data[_position][5];
		String xxid = owner.currentPage.data[_position][1];
		
		if (level.equals("0"))	//叶子，跳资讯正文
		{
			AppState.ExtraBundle.putString("XX_RESOURCE_KEY", xxid);
			ActivityStackHelper.getInstance().openTab("TAB_ZIXUN_CONTENT");
		}
		else if (level.equals("1"))	//子节点，下一级
		{
			int currentLevel = owner.currentPage.index;
			// The current page is hidden and pushed onto nextPages, and a page is taken from
			// prevPages, or created at depth plus one when none is left.
			owner.currentPage.listView.setVisibility(View.GONE);
			owner.nextPages.addFirst(owner.currentPage);
			
			owner.currentPage = owner.prevPages.poll();
			if (owner.currentPage == null)
				owner.currentPage = owner.createPage(currentLevel + 1);
			
			// The page is emptied and made the only child of pageContainer before the load, so no
			// old rows show while the request runs.
			owner.currentPage.data = new String[0][0];
			owner.currentPage.adapter.setData(owner.currentPage.data);
			owner.currentPage.adapter.notifyDataSetChanged();
			owner.currentPage.listView.setVisibility(View.VISIBLE);
			owner.pageContainer.removeAllViews();
			owner.pageContainer.addView(owner.currentPage.listView);
			
			ZixunListActivity.loadSubList(owner, xxid, owner.currentPage.index);
		}
	}
}
