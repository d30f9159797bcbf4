package com.fennovik.android.phone.activity;

import android.widget.RadioGroup;

final class ServerGroupCheckedListener implements
		RadioGroup.OnCheckedChangeListener {
	final ServerSelectActivity activity;

	@Override
	public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
		// 用radioGroup id的值计算被选择的单选按钮的索引
		int index = checkedId - radioGroup.getId() * 100;
		// Button ids are groupId*100+index, so group 3 with button 302 gives index 2.
		// currentServerType 1, 4 or 8 picks the field; other values drop it.
		switch (this.activity.currentServerType) {
		case 1:
			this.activity.savedTypeOneIndex = index;
			break;
		case 4:
			this.activity.savedTypeFourIndex = index;
			break;
		case 8:
			this.activity.savedTypeEightIndex = index;
			break;
		}
	}

	ServerGroupCheckedListener(ServerSelectActivity activity) {
		this.activity = activity;
	}
}
