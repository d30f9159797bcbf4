/*
 * Item clicks on the JY_RZRQ_ZJLSActivity list only refresh the trade timeout through markRefresh;
 * nothing about the clicked row is used.
 */
package com.fennovik.android.phone.jy.activity;

import android.view.View;
import android.widget.AdapterView;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

/**
 * JY_RZRQ_ZJLSActivity 列表项点击事件处理
 */
final class ZjlsItemClickListener implements AdapterView.OnItemClickListener {
	final JY_RZRQ_ZJLSActivity activity;

	private ZjlsItemClickListener(JY_RZRQ_ZJLSActivity activity) {
		this.activity = activity;
	}

	/**
	 * The byte argument is ignored; this constructor only forwards to the private one.
	 */
	ZjlsItemClickListener(JY_RZRQ_ZJLSActivity activity, byte b) {
		this(activity);
	}

	@Override
	public final void onItemClick(AdapterView parent, View view, int position, long id) {
		TradeTimeoutConfig.markRefresh();
	}
}
