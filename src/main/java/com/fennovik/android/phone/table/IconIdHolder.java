/*
 * Lazily created single holder for an int array of icon ids; setIconIds stores the array and
 * getIconIds returns that same reference.
 */
package com.fennovik.android.phone.table;

public final class IconIdHolder {
	private static IconIdHolder instance;
	private int[] iconIds;
	private String[] labels;

	public static IconIdHolder getInstance() {
		if (instance == null) {
			instance = new IconIdHolder();
		}
		return instance;
	}

	public final void setIconIds(int[] iconIds) {
		this.labels = null;
		this.iconIds = iconIds;
	}

	/**
	 * @return the iconIds
	 */
	public final int[] getIconIds() {
		return iconIds;
	}

}
