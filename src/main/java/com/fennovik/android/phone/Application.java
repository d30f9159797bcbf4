/*
 * Application subclass whose onCreate registers a new AppInitializer with the shared holder and
 * runs it with this application.
 */
package com.fennovik.android.phone;

import com.fennovik.android.phone.init.AppInitializer;
import com.fennovik.common.android.base.init.InitializerHolder;

/**
 * 程序的Application：启动时登记并执行初始化器。
 */
public class Application extends android.app.Application {

	public Application() {
		super();
	}

	@Override
	public void onCreate() {
		super.onCreate();
		initialize();
	}

	/** 登记初始化器，并用它初始化日志、编解码器、网络和界面资源 */
	public void initialize() {
		InitializerHolder.getInstance().setInitializer(new AppInitializer());
		// Reads back the initializer that was just set, so the registration line must come first.
		InitializerHolder.getInstance().getInitializer().initialize(this);
	}
}
