/*
 * Item-click handler for a NavigationPopup menu. It closes the popup first, then turns the clicked
 * position into an action on ZHPMBaseActivity.
 */
package com.fennovik.android.phone.zhpm.activity;

import android.view.View;
import android.widget.AdapterView;

import com.fennovik.android.phone.popup.NavigationPopup;
import com.fennovik.android.phone.stocksearch.DialogUtils;

final class ZHPMMenuItemClickListener implements AdapterView.OnItemClickListener
{
	final ZHPMBaseActivity	zhpmActivity;
	final NavigationPopup	popupMenu;

	ZHPMMenuItemClickListener(final ZHPMBaseActivity zhpmActivity, final NavigationPopup popupMenu)
	{
		this.zhpmActivity = zhpmActivity;
		this.popupMenu = popupMenu;
	}

	public final void onItemClick(final AdapterView<?> parent, final View v, int position, final long id)
	{
		popupMenu.dismiss();
		// Positions 0, 2 and 3 call navigateTo with 102, 4000 and 21, plus null, -1 and false.
		// Position 1 shows the service info dialog. Any other position only closes the popup.
		if (position == 0)
			zhpmActivity.navigateTo( 102, null, -1, false );
		else if (position == 1)
			DialogUtils.showServiceInfoDialog( zhpmActivity, zhpmActivity.serviceInfo );
		else if (position == 2)
			zhpmActivity.navigateTo( 4000, null, -1, false );
		else if (position == 3)
			zhpmActivity.navigateTo( 21, null, -1, false );
	}
}
