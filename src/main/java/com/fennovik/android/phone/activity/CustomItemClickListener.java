/*
 * List item click handler that opens screen 4007 for the tapped entry, placing the entry's link
 * and a fixed title in the shared AppState.ExtraBundle.
 */
package com.fennovik.android.phone.activity;

import android.view.View;
import android.widget.AdapterView;

import com.fennovik.android.phone.AppState;

final class CustomItemClickListener implements AdapterView.OnItemClickListener {
	final MyCustomActivity activity;

	private CustomItemClickListener(MyCustomActivity activity) {
		this.activity = activity;
	}

	/**
	 * 供外部类创建实例使用，byte 参数不使用。
	 */
	CustomItemClickListener(MyCustomActivity activity, byte marker) {
		this(activity);
	}

	public final void onItemClick(AdapterView adapterView, View view, int pos, long id) {
		// pos indexes newsPacket.links directly, so links needs at least pos+1 entries; negative
		// positions are ignored.
		if(pos >= 0){
			AppState.ExtraBundle.putString("JCRS_TEMPE_TITLE", "我已定制");
			AppState.ExtraBundle.putString("JCRS_CPZS_FWLJ", activity.newsPacket.links[pos]);
			// The bundle argument is null here; the values were put into the static
			// AppState.ExtraBundle just above instead.
			activity.openActivity(4007, null, -1, false);
		}
	}
}
