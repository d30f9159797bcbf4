/*
 * Keeps two ordered lists of home items, shown and hidden, and saves each to preferences as a
 * string of one-character labels. The constructor loads the item keys and icon names from resource
 * arrays and gives each index a label: "0"–"9", then "A"–"Z". It then reads the two stored
 * strings, using the resource defaults when nothing is stored, and decodes each character into a
 * TableOption that carries the icon id and item key. hideItem and replaceItem change the lists in
 * memory, then re-encode and save both.
 */
package com.fennovik.android.phone.table;

import android.content.Context;
import android.util.Log;

import com.fennovik.android.phone.R;
import com.fennovik.common.android.base.AppContext;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.android.base.prefs.PrefsHelper;

import java.util.ArrayList;

public final class HomeItemManager {
	// 文件名
	private String prefsFileName = "HOME_ITEM_DATA_NEW";
	// 第一个原键
	private String itemKey = "key_item";
	// 第二个原键
	private String otherItemKey = "key_other_item";
	/**
	 * labels[j] is the single-character code for itemKeys[j] and, through the same index, for
	 * itemIcons[j].
	 */
	public String[] labels;
	private String[] itemKeys;
	private int[] itemIcons;
	/**
	 * Created when the class loads, so the application context, resources and preferences must
	 * already be available then.
	 */
	private static final HomeItemManager INSTANCE = new HomeItemManager();

	private String mainTitle;
	private String otherTitle;
	// 前面的项目
	ArrayList shownItems = new ArrayList();
	// 后面的项目
	ArrayList hiddenItems = new ArrayList();
	private TableOption blankItem;
	private TableOption currentItem;

	public HomeItemManager() {
		initResources();
		// 根据key去取出原来的值
		mainTitle = (String) PrefsHelper.getPreference(prefsFileName, itemKey,
				"defaultS");
		otherTitle = (String) PrefsHelper.getPreference(prefsFileName,
				otherItemKey, "defaultS");

		// Built from index 0, so a blank item encodes as label "0" when saved.
		blankItem = new TableOption();
		blankItem.setCode(itemIcons[0]);
		blankItem.setLabel(itemKeys[0]);

		// "defaultS" is the fallback passed to getPreference, so matching it means no string has
		// been saved yet.
		if (mainTitle.equals("defaultS")) {
			mainTitle = ResourceHelper.getString(R.string.homeItem_default1);
		}
		if (otherTitle.equals("defaultS")) {
			otherTitle = ResourceHelper.getString(R.string.homeItem_default2);
		}
		// 根据保存的字符串填充两组项目
		fillItems(mainTitle, shownItems);
		fillItems(otherTitle, hiddenItems);

	}

	// 编码数据
	private String encodeItems(ArrayList items) {
		StringBuffer ret;
		ret = new StringBuffer();
		// Maps each item's key back to its label by a linear search over itemKeys. An item whose
		// key matches none adds nothing. Example: items at indexes 0, 3 and 12 encode to "03C".
		for (int i = 0; i < items.size(); i++) {
			// 得到item对应的label key
			String key = ((TableOption) items.get(i)).getLabel();
			for (int j = 0; j < labels.length; j++) {
				if (key.equals(itemKeys[j])) {
					// 将label追加到字符串中
					ret.append(labels[j]);
					break;
				}
			}
		}
		Log.i("", "------ssss1-------" + ret.toString());
		return ret.toString();
	}

	// 填充数据
	private void fillItems(String str, ArrayList shownItems) {
		// 数据的大小
		for (int i = 0; i < str.length(); i++) {
			// Each character yields one item. A character that matches no label still adds a
			// TableOption with no code or label set, so the list length always equals the string
			// length.
			TableOption item = new TableOption();
			for (int j = 0; j < labels.length; j++) {
				if (str.substring(i, i + 1).equals(labels[j])) {
					item.setCode(itemIcons[j]);
					item.setLabel(itemKeys[j]);
					break;
				}
			}
			shownItems.add(item);
		}
	}

	// 存贮数据
	private void saveItems(ArrayList shownItems, ArrayList hiddenItems) {
		// 编码数据
		String ret1 = encodeItems(shownItems);
		String ret2 = encodeItems(hiddenItems);
		PrefsHelper.setPreference(prefsFileName, itemKey, ret1);
		PrefsHelper.setPreference(prefsFileName, otherItemKey, ret2);
	}

	// 获得实例化
	public static final HomeItemManager getInstance() {
		return INSTANCE;
	}

	private void initResources() {
		Context context = AppContext.getContext();
		// 获得首页每个模板的名称
		itemKeys = ResourceHelper.getStringArray(R.array.home_items_named);
		// 获得首页每个模板对应的小图标名称
		String[] iconNames = ResourceHelper
				.getStringArray(R.array.home_items_icons);
		// 包名
		String pkgName = context.getPackageName();

		itemIcons = new int[iconNames.length];

		// 为每个模板生成一个单字符标签
		labels = new String[itemKeys.length];
		// 利用ABC数组
		String alphaArr[] = new String[] { "A", "B", "C", "D", "E", "F",
				"G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R",
				"S", "T", "U", "V", "W", "X", "Y", "Z", };
		// Index 10 maps to "A" and 35 to "Z". A 37th key would read past alphaArr and throw.
		for (int i = 0; i < itemKeys.length; i++) {
			// 给labels赋值，赋的值为0~9 和 A~Z
			if (i < 10) {
				labels[i] = "" + i;
			} else {
				labels[i] = alphaArr[i - 10];
			}
		}
		// 将每个icon的res id添加到itemIcons数组中
		for (int i = 0; i < iconNames.length; i++) {
			// getIdentifier returns 0 when no drawable has that name, so a misspelled icon name
			// gives code 0 rather than an error.
			itemIcons[i] = context.getResources().getIdentifier(iconNames[i],
					"drawable", pkgName);
		}
	}

	/**
	 * @return the shownItems
	 */
	public final ArrayList getShownItems() {
		// Returns the live list; changes made through it are only saved the next time hideItem or
		// replaceItem runs.
		return shownItems;
	}

	/**
	 * 隐藏数据
	 * 
	 * @param i
	 */

	public final void hideItem(int i) {
		// Moves shown item i to the end of hiddenItems, so the list order after saving is the
		// order of hiding.
		hiddenItems.add(shownItems.get(i));
		shownItems.remove(i);
		saveItems(shownItems, hiddenItems);
	}

	/**
	 * Puts hidden item i into shown slot j, dropping the item that was there, and appends
	 * blankItem, so shownItems grows by one. Example: shown [a,b], hidden [x], replaceItem(0,1)
	 * gives shown [a,x,blank] and hidden [].
	 */
	public final void replaceItem(int i, int j) {
		shownItems.set(j, hiddenItems.get(i));
		shownItems.add(blankItem);
		hiddenItems.remove(i);
		saveItems(shownItems, hiddenItems);
	}

	// 得到具体哪个项目
	public final String getItemName(int i) {
		return itemKeys[i];
	}

	/**
	 * @return the hiddenItems
	 */
	public final ArrayList getHiddenItems() {
		return hiddenItems;
	}
}
