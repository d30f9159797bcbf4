/*
 * Lazily created single holder for two parallel arrays, names and ids, which are set together and
 * returned as the same references.
 */
package com.fennovik.android.phone.table;

public final class ColumnConfigHolder {

	private static ColumnConfigHolder instance;
	private int[] ids;
	private String[] names;

	public static ColumnConfigHolder getInstance() {
		if (instance == null) {
			instance = new ColumnConfigHolder();
		}
		return instance;
	}

	/**
	 * Stores both references as given; no copy is made and no length check ties them together.
	 */
	public final void setData(String[] names, int[] ids) {
		this.names = names;
		this.ids = ids;
	}

	/**
	 * @return the names
	 */
	public final String[] getNames() {
		return names;
	}

	/**
	 * @return the ids
	 */
	public final int[] getIds() {
		return ids;
	}

}
