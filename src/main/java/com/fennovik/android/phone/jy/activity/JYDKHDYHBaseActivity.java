/*
 * Base screen for pages with up to eight option buttons in a horizontal scroller above a table
 * list. initData binds whichever buttons the layout contains to one shared click listener. It also
 * posts a runnable to the scroller when pageIndex appears in the want_page_id resource array.
 * Subclasses create the adapter and call updateData to replace the table contents.
 */
package com.fennovik.android.phone.jy.activity;

import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.viewadapter.JYSLVAdapter;
import com.fennovik.common.android.base.ResourceHelper;

import custom.android.widget.ScrollListView;

public class JYDKHDYHBaseActivity extends JYBaseActivity {
	/**
	 * Shared by every option button bound in initData.
	 */
	protected View.OnClickListener optionClickListener = new TabClickListener(this);
	protected Button optionButton1;
	protected Button optionButton2;
	protected Button optionButton3;
	protected Button optionButton4;
	protected Button optionButton5;
	protected Button optionButton6;
	protected Button optionButton7;
	protected Button optionButton8;
	protected ImageButton scrollLeftButton;
	protected ImageButton scrollRightButton;
	protected HorizontalScrollView optionScrollView;
	protected ScrollListView listView;
	int screenWidth;
	public int headerColumnCount = 16;
	public int dataColumnCount = 16;
	public String[][] dataStrings;
	public int[][] dataFlags;
	protected JYSLVAdapter adapter;
	int selectedIndex = 0;
	
	/**
	 * Field initialisers run before this body, so the 16s become 12. Both arrays start with zero
	 * rows of 12 columns.
	 */
	public JYDKHDYHBaseActivity() {
		headerColumnCount = 12;
		dataColumnCount = 12;
		dataStrings = new String[0][headerColumnCount];
		dataFlags = new int[0][dataColumnCount];
	}
	
	/**
	 * adapter is not assigned in this class, so a subclass must create it before calling this.
	 * notifyDataSetInvalidated makes the list rebuild from the new arrays.
	 */
	public final void updateData(String[][] strings, int[][] flags) {
		adapter.setData(strings, flags);
		adapter.notifyDataSetInvalidated();
	}
	
	@Override
	protected void initView() {
		super.initView();
		
		titleLabel.setText(titleText + " ▼");
		updateMenuOrder();
		setTitleView(titleView);
	}

	@Override
	protected void initData() {
		super.initData();
		
		screenWidth = getWindowManager().getDefaultDisplay().getWidth();
		optionScrollView = (HorizontalScrollView) findViewById(R.id.optionScrollView);
		scrollLeftButton = (ImageButton) findViewById(R.id.scrollLeftBtn);
		scrollRightButton = (ImageButton) findViewById(R.id.scrollRightBtn);
		if (optionScrollView != null) {
			// The touch listener is attached only when the layout has the scroller.
			optionScrollView.setOnTouchListener(new ScrollTouchListener(this));
		}
		optionButton1 = (Button) findViewById(R.id.optionBtn1);
		// Each lookup is null-checked because a layout may leave out some of the eight buttons.
		if (optionButton1 != null) {
			optionButton1.setOnClickListener(this.optionClickListener);
		}
		optionButton2 = (Button) findViewById(R.id.optionBtn2);
		if (optionButton2 != null) {
			optionButton2.setOnClickListener(optionClickListener);
		}
		optionButton3 = (Button) findViewById(R.id.optionBtn3);
		if (optionButton3 != null) {
			optionButton3.setOnClickListener(optionClickListener);
		}
		optionButton4 = (Button) findViewById(R.id.optionBtn4);
		if (optionButton4 != null) {
			optionButton4.setOnClickListener(optionClickListener);
		}
		optionButton5 = (Button) findViewById(R.id.optionBtn5);
		if (optionButton5 != null) {
			optionButton5.setOnClickListener(optionClickListener);
		}
		optionButton6 = (Button) findViewById(R.id.optionBtn6);
		if (optionButton6 != null) {
			optionButton6.setOnClickListener(optionClickListener);
		}
		optionButton7 = (Button) findViewById(R.id.optionBtn7);
		if (optionButton7 != null) {
			optionButton7.setOnClickListener(optionClickListener);
		}
		optionButton8 = (Button) findViewById(R.id.optionBtn8);
		if (optionButton8 != null) {
			optionButton8.setOnClickListener(optionClickListener);
		}
		boolean flag = false;
		// Linear scan for pageIndex. A missing array or no match leaves flag false and the
		// scroller untouched.
		int[] w_pageIds = ResourceHelper.getIntArray(R.array.want_page_id);
		if (w_pageIds != null) {
			for (int i = 0; i < w_pageIds.length; i++) {
				if (w_pageIds[i] == pageIndex) {
					flag = true;
					break;
				}
			}
		}
		if (flag) {
			// post queues the runnable on the UI thread, so it runs after initData returns rather
			// than during it.
			optionScrollView.post(new ScrollRunnable(this));
		}
	}
}
