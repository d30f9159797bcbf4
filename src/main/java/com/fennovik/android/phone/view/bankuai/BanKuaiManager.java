package com.fennovik.android.phone.view.bankuai;

public final class BanKuaiManager {

	private static final BanKuaiManager INSTANCE = new BanKuaiManager();

	/**
	 * Single shared root; getInfo returns this same instance on every call.
	 */
	private BanKuaiInfo info = new BanKuaiInfo();

	private BanKuaiManager() {
		super();
	}

	public static final BanKuaiManager getInstance() {
		return INSTANCE;
	}

	public final BanKuaiInfo getInfo() {
		return info;
	}
}
