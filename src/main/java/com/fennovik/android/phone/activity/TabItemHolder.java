/*
 * Plain pair of label and value strings, tied to the MainTabActivity that created it.
 */
package com.fennovik.android.phone.activity;

final class TabItemHolder {
	String label;
	String value;
	final MainTabActivity activity;

	private TabItemHolder(MainTabActivity activity) {
		this.activity=activity;
	}

	/**
	 * 供外部类创建实例使用，byte 参数不使用。
	 */
	TabItemHolder(MainTabActivity activity, byte marker) {
		this(activity);
	}
}
