/*
 * Handles taps on the fund home list by marking activity with TradeTimeoutConfig and opening the
 * activity's menuIcons entry at the tapped position.
 */
package com.fennovik.android.phone.jj.cnjj.activity;

import android.view.View;
import android.widget.AdapterView;

import com.fennovik.android.phone.timeout.TradeTimeoutConfig;

/** 基金首页列表点击事件类。 */
final class FundCNHomeItemClickListener implements AdapterView.OnItemClickListener {

	/** 调用此类的类对象。 */
	final FundCNHomeActivity activity;

	/** 私有构造函数。 */
	private FundCNHomeItemClickListener(FundCNHomeActivity activity_) {
		activity = activity_;
	}

	/** 同包实例化方法。 */
	FundCNHomeItemClickListener(FundCNHomeActivity activity_, byte byte0) {
		this(activity_);
	}

	/** 列表项点击事件处理方法。 */
	@Override
	public final void onItemClick(AdapterView<?> adapterview,
			View view, int i, long l) {
		TradeTimeoutConfig.markActivity();
		// A null menuIcons, or a position at or past its length, opens nothing; with four icons,
		// position 4 is skipped.
		if (activity.menuIcons != null && i < activity.menuIcons.length) {
			activity.openActivity(activity.menuIcons[i], null, -1, false);
		}
	}

}
