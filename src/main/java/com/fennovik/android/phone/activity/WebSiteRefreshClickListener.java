/*
 * Opens the web page screen's popup menu when the button this listener is attached to is tapped.
 */
package com.fennovik.android.phone.activity;

import android.view.View;

final class WebSiteRefreshClickListener implements View.OnClickListener {
	final WebSiteViewActivity				owner;
	
	WebSiteRefreshClickListener(WebSiteViewActivity owner){
		this.owner = owner;
	}
	
	@Override public final void onClick(View _v)
	{
		owner.showPopupMenu();
	}
}
