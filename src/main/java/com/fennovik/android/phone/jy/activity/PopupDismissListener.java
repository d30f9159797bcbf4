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
	 * Unchecks popupCheckBox when the popup closes. This happens only if a checkbox exists and
	 * popupText is non-empty.
	 */
	public void onDismiss()
	{
		if(activity.popupCheckBox != null && !TextUtils2.isEmpty(activity.popupText))
		{
			activity.popupCheckBox.setChecked(false);
		}
	}
}
