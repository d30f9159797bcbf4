/*
 * Switches among four tabs on a JYRZRQBaseActivity screen. A click on a tab that is not yet
 * selected makes it the only selected tab of the four and opens its page. Clicking the tab that is
 * already selected, or any other view, does nothing. The first two tabs also put a JY_MM value
 * into the shared Params.extraBundle before opening, while openActivity is given null for its
 * bundle.
 */
package com.fennovik.android.phone.jy.activity;

import android.view.View;

import com.fennovik.android.phone.Params;
import com.fennovik.android.phone.R;

/**
 * 融资融券
 */
 final class JYRZRQTabClickListener implements View.OnClickListener{

	 final JYRZRQBaseActivity activity;

		JYRZRQTabClickListener(final JYRZRQBaseActivity activity)
		{
			this.activity = activity;
		}

		@Override
		public final void onClick(final View view)
		{
			final int viewID=view.getId();
			if(viewID==R.id.jy_rzrq_smhk_tab){
				if(!activity.tabButton1.isSelected()){
					activity.tabButton1.setSelected(true);
					activity.tabButton2.setSelected(false);
					activity.tabButton3.setSelected(false);
					activity.tabButton4.setSelected(false);
					// JY_MM is 20 here and 21 for the second tab. The last two tabs do not set
					// JY_MM, so any earlier value stays in the shared bundle.
					Params.extraBundle.putInt("JY_MM", 20);
					activity.openActivity(1254, null, -1, true);
				}
			}
			else if(viewID==R.id.jy_rzrq_expl_hk_tab){
				if(!activity.tabButton2.isSelected()){
					activity.tabButton2.setSelected(true);
					activity.tabButton1.setSelected(false);
					activity.tabButton3.setSelected(false);
					activity.tabButton4.setSelected(false);
					Params.extraBundle.putInt("JY_MM", 21);
					activity.openActivity(1245, null, -1, true);
				}
			}
			else if(viewID==R.id.jy_rzrq_smhq_tab){
				if(!activity.tabButton3.isSelected()){
					activity.tabButton3.setSelected(true);
					activity.tabButton2.setSelected(false);
					activity.tabButton1.setSelected(false);
					activity.tabButton4.setSelected(false);
					activity.openActivity(1246, null, -1, true);
				}
			}else if(viewID==R.id.jy_rzrq_expl_hq_tab){
				if(!activity.tabButton4.isSelected()){
					activity.tabButton4.setSelected(true);
					activity.tabButton2.setSelected(false);
					activity.tabButton1.setSelected(false);
					activity.tabButton3.setSelected(false);
					activity.openActivity(1247, null, -1, true);
				}
			}
		}
 }
