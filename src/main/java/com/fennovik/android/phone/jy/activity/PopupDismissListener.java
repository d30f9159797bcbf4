package com.fennovik.android.phone.jy.activity;

import android.widget.PopupWindow;

import com.fennovik.common.util.TextUtils2;

final class PopupDismissListener
implements PopupWindow.OnDismissListener
{
	PopupDismissListener(JYBaseActivity activity)
	{
		this.activity = activity;
	}

	JYBaseActivity activity;
	/**
	 * Unchecks the title toggle when the popup closes. This happens only if the toggle exists and
	 * the title text is non-empty.
	 */
	public void onDismiss()
	{
		if(activity.modeToggle != null && !TextUtils2.isEmpty(activity.titleText))
		{
			activity.modeToggle.setChecked(false);
		}
	}
}
