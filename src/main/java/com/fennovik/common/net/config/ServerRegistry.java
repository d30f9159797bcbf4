/*
 * Keeps a process-wide list of servers grouped by an int flags value, plus a cursor for each flags
 * value that picks the current server in that group. The list is loaded once, from saved
 * preferences or else from a string resource. It is written back only when save is called, and
 * cursors are never saved, so each start begins at the first server of each group. All public
 * methods synchronize on the single instance.
 */
package com.fennovik.common.net.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.fennovik.android.phone.R;
import com.fennovik.common.android.base.AppContext;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 服务器登记表。启动时读取保存过的服务器列表，没有保存过时读取资源server_list
 * （每项 "id,flags,name,url"）。
 * 同一标志（服务器类型）可登记多台服务器，getServer给出setCurrentServer选定的那台，
 * 连接失败后nextServer换到下一台。
 */
public final class ServerRegistry {
	private static final String PREFS = "server_registry";
	private static final String KEY_LIST = "servers";

	/**
	 * Created eagerly. Loading is deferred to getInstance, because the context may not exist yet.
	 */
	private static final ServerRegistry instance = new ServerRegistry();

	private final List<ServerConfig> servers = new ArrayList<ServerConfig>();
	/**
	 * Maps flags to an index that is never range-checked. getConfig reduces it modulo the group
	 * size.
	 */
	private final Map<Integer, Integer> cursors = new HashMap<Integer, Integer>();
	/**
	 * Set only after a context is found, so calls made before the context exists retry the load.
	 */
	private boolean loaded;

	private ServerRegistry() {
	}

	public static ServerRegistry getInstance() {
		instance.load();
		return instance;
	}

	private synchronized void load() {
		if (loaded) {
			return;
		}
		Context context = AppContext.getContext();
		if (context == null) {
			return;
		}
		loaded = true;
		// Saved data takes precedence. Null or empty text falls back to the bundled list.
		String saved = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_LIST, null);
		String[] items = saved != null && saved.length() > 0 ? saved.split("\n")
				: context.getResources().getStringArray(R.array.server_list);
		for (String item : items) {
			String[] f = item.split(",", 4);
			if (f.length == 4) {
				servers.add(new ServerConfig(Integer.parseInt(f[0].trim()), Integer.parseInt(f[1].trim()), f[2].trim(),
						f[3].trim(), f[3].trim(), false));
			}
		}
	}

	/**
	 * 登记一台服务器；同类型同地址的已登记（上次启动保存过）时不再重复登记。
	 */
	public synchronized void addServer(ServerConfig server) {
		for (ServerConfig held : servers) {
			// Duplicates are judged by flags and URL together. Id and name are ignored, so an
			// entry with a different id is still dropped.
			if (held.getFlags() == server.getFlags() && held.getUrl().equals(server.getUrl())) {
				return;
			}
		}
		servers.add(server);
	}

	public synchronized boolean contains(ServerConfig server) {
		return servers.contains(server);
	}

	/**
	 * 该类型选定的服务器；没有该类型时返回null。
	 */
	public synchronized ServerConfig getServer(int flags) {
		return getConfig(flags);
	}

	/**
	 * 连接failed失败后选定同类型按登记顺序的下一台服务器并给出它。
	 */
	public synchronized ServerConfig nextServer(ServerConfig failed) {
		// A failed server not found in its group gives indexOf -1, so the cursor becomes 0. With
		// group [A,B,C] and C failing, the cursor becomes 3, and 3 % 3 wraps to A.
		cursors.put(failed.getFlags(), getServers(failed.getFlags()).indexOf(failed) + 1);
		return getConfig(failed.getFlags());
	}

	/**
	 * 该类型选定的服务器。
	 */
	public synchronized ServerConfig getConfig(int flags) {
		List<ServerConfig> list = getServers(flags);
		if (list.isEmpty()) {
			return null;
		}
		Integer cursor = cursors.get(flags);
		// With no cursor, the first server is returned. A cursor of 4 in a group of 3 picks index
		// 1.
		return list.get(cursor == null ? 0 : cursor % list.size());
	}

	/**
	 * 以server替换该类型已登记的全部服务器。
	 */
	public synchronized void setConfig(int flags, ServerConfig server) {
		// Removes entries from the end so that removals do not shift entries still waiting to be
		// checked.
		for (int i = servers.size() - 1; i >= 0; i--) {
			if (servers.get(i).getFlags() == flags) {
				servers.remove(i);
			}
		}
		servers.add(server);
		// Clears the cursor so the new server is chosen.
		cursors.remove(flags);
	}

	public synchronized ServerConfig getServerById(int id) {
		for (ServerConfig server : servers) {
			if (server.getId() == id) {
				return server;
			}
		}
		return null;
	}

	/**
	 * Returns a new list in registration order, so callers can change it without affecting the
	 * registry.
	 */
	public synchronized List<ServerConfig> getServers(int flags) {
		List<ServerConfig> list = new ArrayList<ServerConfig>();
		for (ServerConfig server : servers) {
			if (server.getFlags() == flags) {
				list.add(server);
			}
		}
		return list;
	}

	/**
	 * 选定该类型下一次getServer给出的服务器。
	 */
	public synchronized void setCurrentServer(ServerConfig server) {
		int index = getServers(server.getFlags()).indexOf(server);
		// Unregistered servers are ignored, leaving the current choice unchanged.
		if (index >= 0) {
			cursors.put(server.getFlags(), index);
		}
	}

	/**
	 * 保存服务器列表，下次启动时读取。
	 */
	public synchronized void save() {
		Context context = AppContext.getContext();
		if (context == null) {
			return;
		}
		StringBuilder sb = new StringBuilder();
		for (ServerConfig server : servers) {
			if (sb.length() > 0) {
				sb.append('\n');
			}
			// Writes the same "id,flags,name,url" form that load parses, one entry per line.
			sb.append(server.getId()).append(',').append(server.getFlags()).append(',').append(server.getName())
					.append(',').append(server.getUrl());
		}
		SharedPreferences.Editor editor = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit();
		editor.putString(KEY_LIST, sb.toString());
		// commit writes synchronously before returning.
		editor.commit();
	}
}
