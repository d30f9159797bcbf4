/*
 * Describes one server entry with an id, a flag value, a name, default and backup URLs and a
 * secure marker. A single static app id, shared by every instance, steers which URL getUrl
 * reports. Equality rests only on the flag value and the resolved URL, so id, name, backup URL and
 * secure are ignored.
 */
package com.fennovik.common.net.config;

public final class ServerConfig {
	
	/**
	 * Static, so one setAppId call changes getUrl's result for every instance at once; it is null
	 * until set.
	 */
	private static String appId;
	
	public static String getAppId() {
		return appId;
	}

	public static void setAppId(String appId) {
		ServerConfig.appId = appId;
	}

	private int     id;
	private int     flags;
	private String  name;
	private String backupUrl;
	private String defaultUrl;
	private boolean secure;
	
	public ServerConfig(int id, int flags, String name, String backupUrl, String defaultUrl, boolean secure) {
		this.id         = id;
		this.flags      = flags;
		this.name       = name;
		this.backupUrl  = backupUrl;
		this.defaultUrl = defaultUrl;
		this.secure     = secure;
	}

	public final int getId() {
		return id;
	}
	
	public final int getFlags() {
		return flags;
	}

	public final String getName() {
		return name;
	}

	public final String getUrl() {
		
		// With no app id set, the default URL applies. Only the 600272 and 600213 branches return
		// fixed addresses. Every other listed branch, and any unmatched flags or app id, falls
		// through to defaultUrl. For example, app id 600272 with flags 2 returns the port 21988
		// address, while the same app id with flags 16 returns defaultUrl.
		if(appId == null) return defaultUrl;
		if(appId.equals("600224")) {
			if(flags == 1) return defaultUrl;
			if(flags == 2) return defaultUrl;
			if(flags == 512) return defaultUrl;
			if(flags == 8) return defaultUrl;
		}
		else if(appId.equals("600272")) {
			if(flags == 8) return "http://203.0.113.1:21990";
			if(flags == 1) return "http://203.0.113.2:21987";
			if(flags == 2) return "http://203.0.113.2:21988";
			if(flags == 512) return "http://203.0.113.2:21988";
			if(flags == 4) return "http://203.0.113.2:21987";
		}
		else if(appId.equals("100008")) {
			if(flags == 8) return defaultUrl;
		}
		else if(appId.equals("600275")) {
			if(flags == 8) return defaultUrl;
		}
		else if(appId.equals("600213")) {
			if(flags == 8) return "http://203.0.113.1:21990";
		}
		else if(appId.equals("600240")) {
			if(flags == 8) return defaultUrl;
			if(flags == 4) return defaultUrl;
		}
		else if(appId.equals("600226")) {
			if(flags == 8) return defaultUrl;
			if(flags == 1) return defaultUrl;
			if(flags == 2) return defaultUrl;
			if(flags == 4) return defaultUrl;
			if(flags == 64) return defaultUrl;
		}
		return defaultUrl;
	}
	
	@Override
	public final boolean equals(Object o) {
		if(o instanceof ServerConfig) {
			ServerConfig rhs = (ServerConfig)o;
			// Calls getUrl on both sides, so the result depends on the current static app id; if o
			// resolves to a null URL, this throws NullPointerException.
			return ((rhs.flags == flags) && (rhs.getUrl().equals(getUrl())));
		}
		return false;
	}

	public final boolean isSecure() {
		return secure;
	}

  public final String getBackupUrl() {
    return backupUrl;
  }
}
