/*
 * Keeps three home tabs as a 2×3 table, with names in row 0 and keys in row 1, saved in the
 * HOME_TAB_DATA preferences under key_btnN and name_btnN. loadTabs and loadDefaultTabs replace the
 * shared static tabData. saveTabs writes whatever tabData holds, so tabData must first be set by
 * one of those methods or by setTabData. moveTab reloads the tabs from preferences, moves one tab
 * and saves the result.
 */
package com.fennovik.android.phone.table;

import com.fennovik.common.android.base.prefs.PrefsHelper;

/**
 * 首页标签的保存与读取
 * 
 */
public final class HomeTabStore {
	private static String keyBtn1;
	private static String keyBtn2;
	private static String keyBtn3;
	private static String nameBtn1;
	private static String nameBtn2;
	private static String nameBtn3;

	private static String[][] tabData;

	public static void saveTabs() {
		String key1 = tabData[1][0];
		String key2 = tabData[1][1];
		String key3 = tabData[1][2];
		String name1 = tabData[0][0];
		String name2 = tabData[0][1];
		String name3 = tabData[0][2];
		PrefsHelper.setPreference("HOME_TAB_DATA", "key_btn1", key1);
		PrefsHelper.setPreference("HOME_TAB_DATA", "key_btn2", key2);
		PrefsHelper.setPreference("HOME_TAB_DATA", "key_btn3", key3);
		PrefsHelper.setPreference("HOME_TAB_DATA", "name_btn1", name1);
		PrefsHelper.setPreference("HOME_TAB_DATA", "name_btn2", name2);
		PrefsHelper.setPreference("HOME_TAB_DATA", "name_btn3", name3);
	}

	/**
	 * Moves the tab at i to position j by adjacent swaps, shifting the tabs in between by one, and
	 * saves after every swap. Example: names [A,B,C] with moveTab(0,2) become [B,A,C], then
	 * [B,C,A]. An index outside 0–2 throws.
	 */
	public final static void moveTab(int i, int j) {
		tabData = HomeTabStore.loadTabs();
		if (i < j) {
			while (i < j) {
				String s = tabData[0][i];
				tabData[0][i] = tabData[0][i + 1];
				tabData[0][i + 1] = s;
				String s2 = tabData[1][i];
				tabData[1][i] = tabData[1][i + 1];
				tabData[1][i + 1] = s2;
				HomeTabStore.saveTabs();
				i++;
			}
		} else if (i > j) {
			while (i > j) {
				String s3 = tabData[0][i];
				tabData[0][i] = tabData[0][i - 1];
				tabData[0][i - 1] = s3;
				String s4 = tabData[1][i];
				tabData[1][i] = tabData[1][i - 1];
				tabData[1][i - 1] = s4;
				HomeTabStore.saveTabs();
				i--;
			}
		}
		return;
	}

	public final static void setTabData(String[][] tab) {
		tabData = tab;
	}

	public static String[][] loadDefaultTabs() {
		tabData = new String[][] {
				new String[] { "导航", "自选", "资讯" },
				new String[] { "TAB_HOME_DAOHANG", "TAB_HOME_ZIXUAN",
						"TAB_HOME_ZIXUN" } };
		HomeTabStore.saveTabs();
		return tabData;
	}

	public final static String[][] loadTabs() {

		// Each entry that was never saved comes back as "homedata".
		keyBtn1 = (String) PrefsHelper.getPreference("HOME_TAB_DATA",
				"key_btn1", "homedata");
		keyBtn2 = (String) PrefsHelper.getPreference("HOME_TAB_DATA",
				"key_btn2", "homedata");
		keyBtn3 = (String) PrefsHelper.getPreference("HOME_TAB_DATA",
				"key_btn3", "homedata");
		nameBtn1 = (String) PrefsHelper.getPreference("HOME_TAB_DATA",
				"name_btn1", "homedata");
		nameBtn2 = (String) PrefsHelper.getPreference("HOME_TAB_DATA",
				"name_btn2", "homedata");
		nameBtn3 = (String) PrefsHelper.getPreference("HOME_TAB_DATA",
				"name_btn3", "homedata");

		tabData = new String[][] {
				new String[] { nameBtn1, nameBtn2, nameBtn3 },
				new String[] { keyBtn1, keyBtn2, keyBtn3 } };

		return tabData;
	}
}
