/*
 * Handles clicks on five tabs of ZHPMBaseActivity. The view id picks a tab, which is marked
 * selected while the other four are cleared. Each tab is paired with a list type: hs 702, kc 701,
 * sz 703, sh 704 and zx 705. The tab's static method on ZHPMBaseActivity runs only when
 * currentListType differs from that code. Clicks from views with any other id change nothing.
 */
package com.fennovik.android.phone.zhpm.activity;

import android.view.View;

import com.fennovik.android.phone.R;

final class ZHPMTabClickListener implements View.OnClickListener
{
	final ZHPMBaseActivity	zhpmActivity;

	ZHPMTabClickListener(final ZHPMBaseActivity zhpmActivity)
	{
		this.zhpmActivity = zhpmActivity;
	}

	public final void onClick(final View v)
	{
		if (v.getId() == R.id.rl_tab_hs)
		{
			// Every branch sets all five tabs, so no selection left from an earlier click
			// survives.
			zhpmActivity.hsTab.setSelected( true );
			zhpmActivity.kcTab.setSelected( false );
			zhpmActivity.szTab.setSelected( false );
			zhpmActivity.shTab.setSelected( false );
			zhpmActivity.zxTab.setSelected( false );

			// For example, with currentListType at 702, tapping the hs tab again only re-marks the
			// selection and skips access$700. From 704, the same tap calls it.
			if (zhpmActivity.currentListType != 702)
				ZHPMBaseActivity.access$700( zhpmActivity );
		}
		else if (v.getId() == R.id.rl_tab_kc)
		{
			zhpmActivity.hsTab.setSelected( false );
			zhpmActivity.kcTab.setSelected( true );
			zhpmActivity.szTab.setSelected( false );
			zhpmActivity.shTab.setSelected( false );
			zhpmActivity.zxTab.setSelected( false );

			if (zhpmActivity.currentListType != 701)
				ZHPMBaseActivity.access$900( zhpmActivity );
		}
		else if (v.getId() == R.id.rl_tab_sz)
		{
			zhpmActivity.hsTab.setSelected( false );
			zhpmActivity.kcTab.setSelected( false );
			zhpmActivity.szTab.setSelected( true );
			zhpmActivity.shTab.setSelected( false );
			zhpmActivity.zxTab.setSelected( false );

			if (zhpmActivity.currentListType != 703)
				ZHPMBaseActivity.access$1100( zhpmActivity );
		}
		else if (v.getId() == R.id.rl_tab_sh)
		{
			zhpmActivity.hsTab.setSelected( false );
			zhpmActivity.kcTab.setSelected( false );
			zhpmActivity.szTab.setSelected( false );
			zhpmActivity.shTab.setSelected( true );
			zhpmActivity.zxTab.setSelected( false );

			if (zhpmActivity.currentListType != 704)
				ZHPMBaseActivity.access$1300( zhpmActivity );
		}
		else if (v.getId() == R.id.rl_tab_zx)
		{
			zhpmActivity.hsTab.setSelected( false );
			zhpmActivity.kcTab.setSelected( false );
			zhpmActivity.szTab.setSelected( false );
			zhpmActivity.shTab.setSelected( false );
			zhpmActivity.zxTab.setSelected( true );

			if (zhpmActivity.currentListType != 705)
				ZHPMBaseActivity.access$1500( zhpmActivity );
		}
	}
}
