/*
 * Stock profile page built entirely in code: a horizontally scrolling row of buttons above a
 * scrolling text view. One callback object is passed to both requests, which carry the tags
 * f10_list and f10_content. showButtons rebuilds the row from a list of sections, and
 * requestContent asks for one section's text.
 */
package com.fennovik.android.phone.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.fennovik.android.phone.request.RequestDispatcher;
import com.fennovik.android.phone.timeout.AppConfig;
import com.fennovik.common.protocol.news.factory.NewsPacketFactory;

/**
 * 个股资料（F10）：先请求栏目列表，每个栏目一个按钮，点击按钮请求并显示该栏目的正文。
 * 栏目代码由 Intent 的 "menuId" 给出（缺省为 "F10"）。
 */
public class F10Activity extends Activity {

	/** 栏目代码的 Intent 键 */
	public static final String KEY_MENU_ID = "menuId";

	/** 栏目按钮所在的行 */
	LinearLayout buttonRow;
	/** 正文 */
	TextView detailText;
	/** 当前选中的按钮 */
	private Button selected;
	private String menuId;
	private final F10DataCallback callback = new F10DataCallback(this, this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		menuId = getIntent().getStringExtra(KEY_MENU_ID);
		if (menuId == null) {
			menuId = "F10";
		}

		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		HorizontalScrollView buttonScroll = new HorizontalScrollView(this);
		buttonRow = new LinearLayout(this);
		buttonRow.setOrientation(LinearLayout.HORIZONTAL);
		buttonScroll.addView(buttonRow);
		root.addView(buttonScroll);
		ScrollView textScroll = new ScrollView(this);
		detailText = new TextView(this);
		textScroll.addView(detailText);
		// Height 0 with weight 1 lets the text area take all the height left under the button row.
		root.addView(textScroll, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
		setContentView(root);

		RequestDispatcher.dispatchRequest(NewsPacketFactory.buildZixunList(menuId, AppConfig.serverType, 0,
				callback, "f10_list", 3));
	}

	/** 每个栏目（标题, 地址）一个按钮，按钮的 tag 为该对 */
	final void showButtons(String[][] items) {
		buttonRow.removeAllViews();
		// Cleared because the old selected button was just removed; otherwise highlightButton
		// would recolour a button that is no longer shown.
		selected = null;
		for (int i = 0; i < items.length; i++) {
			Button button = new Button(this);
			button.setText(items[i][0]);
			// The whole row, with the title at index 0, is kept as the tag so a click can read it
			// back.
			button.setTag(items[i]);
			button.setOnClickListener(new F10ButtonClickListener(this, (byte) 0));
			buttonRow.addView(button);
			// The first section starts highlighted; an empty array adds no button and leaves
			// nothing selected.
			if (i == 0) {
				highlightButton(button);
			}
		}
	}

	/** 选中的按钮文字变红，其余恢复黑色 */
	final void highlightButton(Button button) {
		// Null on the first call, or after showButtons, when there is no previous button to reset.
		if (selected != null) {
			selected.setTextColor(Color.BLACK);
		}
		selected = button;
		button.setTextColor(Color.RED);
	}

	/** 请求栏目的正文 */
	final void requestContent(String title) {
		RequestDispatcher.dispatchRequest(NewsPacketFactory.buildHqwb(title, AppConfig.serverType, 0, callback,
				"f10_content", 3));
	}
}
