/*
 * Eager singleton that switches the registry's current server to one of the type-1 servers and
 * records the chosen position in AppConfig.currentLoginServerIdx.
 */
package com.fennovik.android.phone.config;

import com.fennovik.android.phone.timeout.AppConfig;
import com.fennovik.common.net.config.ServerConfig;
import com.fennovik.common.net.config.ServerRegistry;

import java.util.List;

/**
 * 登录站点(类型1)的选择：设为当前服务器，并记下序号。
 */
public final class SiteServerManager {

	private static final SiteServerManager instance = new SiteServerManager();

	private SiteServerManager() {
	}

	public static SiteServerManager getInstance() {
		return instance;
	}

	public final void selectServer(int index) {
		List<ServerConfig> servers = ServerRegistry.getInstance().getServers(1);
		// An index outside the list throws in servers.get, before either the current server or the
		// stored index changes.
		ServerRegistry.getInstance().setCurrentServer(servers.get(index));
		AppConfig.currentLoginServerIdx = index;
	}
}
