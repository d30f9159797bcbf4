/*
 * Forwards a tap on the content screen's back button to the owner's back-key handling.
 */
package com.fennovik.android.phone.activity;

import android.view.View;

final class ZixunContentBackClickListener implements View.OnClickListener {
	final ZixunContentActivity				owner;
	
	ZixunContentBackClickListener(ZixunContentActivity owner){
		this.owner = owner;
	}
	
	@Override public final void onClick(View _v)
	{
		owner.onBackKey();
	}
}
