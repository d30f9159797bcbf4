/*
 * Steps to a page held in nextPages: the current page is hidden and pushed onto prevPages, and the
 * page taken is shown and made the only child of pageContainer. When nextPages is empty, nothing
 * changes.
 */
package com.fennovik.android.phone.activity;

import android.view.View;

final class ZixunListNextClickListener implements View.OnClickListener {
	final ZixunListActivity				owner;
	
	ZixunListNextClickListener(ZixunListActivity owner){
		this.owner = owner;
	}
	
	@Override public final void onClick(View _v)
	{
		ZixunListPage nextPage = owner.nextPages.poll();

		if(nextPage != null)
		{
			owner.currentPage.listView.setVisibility(View.GONE);
			owner.prevPages.addFirst(owner.currentPage);
				
			owner.currentPage = nextPage;
			owner.currentPage.listView.setVisibility(View.VISIBLE);
			owner.pageContainer.removeAllViews();
			owner.pageContainer.addView(owner.currentPage.listView);
		}
	}

}
