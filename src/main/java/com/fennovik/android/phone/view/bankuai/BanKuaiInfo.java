/*
 * Tree node for sectors: each node holds a code, name, type and sort order plus an ordered child
 * list and a code-keyed map of the same children, both filled by addChild.
 */
package com.fennovik.android.phone.view.bankuai;

import com.fennovik.common.log.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 板块树
 */
public final class BanKuaiInfo {
	private List children = new ArrayList();
	/**
	 * Keyed by child code; a repeated code replaces the map entry while the list gains a second
	 * entry, so the two can then differ in size.
	 */
	private Map childMap = new HashMap();

	public String code;
	public String name;
	public int type;
	public int sortOrder;

	public final List getChildren() {
		return children;
	}

	public final void addChild(final BanKuaiInfo child) {
		childMap.put(child.code, child);
		children.add(child);
		Logger.getInstance().debug(
				"BanKuaiInfo",
				String.format("[addBanKuaiInfo][pc:%s,pn:%s,cc:%s,cn:%s]",
						code, name, child.code,
						child.name));
	}

	public final boolean isEmpty() {
		return children.isEmpty();
	}
}
