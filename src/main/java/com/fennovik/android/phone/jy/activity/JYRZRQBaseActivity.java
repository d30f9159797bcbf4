/*
 * Base for a four-tab screen titled "还款还券": initData binds four tab buttons to one shared
 * JYRZRQTabClickListener, and onFirstTabClick and onSecondTabClick replay a tap on the first or
 * second tab through it. ensureLoggedIn is overridden with an empty body.
 */
package com.fennovik.android.phone.jy.activity;

import android.view.View;
import android.widget.Button;

import com.fennovik.android.phone.R;

public class JYRZRQBaseActivity extends JYBaseActivity {
	public JYRZRQBaseActivity() {
		super();
		// These lines run after the field initializers below, so columnCount and rowCount end at
		// 12, not 16; both arrays start with zero rows.
		columnCount = 12;
		rowCount = 12;
		cellTexts = new String[0][columnCount];
		cellValues = new int[0][rowCount];
	}

	protected Button tabButton1, tabButton2, tabButton3, tabButton4;
	
	JYRZRQTabClickListener clickListener = new JYRZRQTabClickListener( this );
	protected int columnCount = 16;
	
	protected int rowCount = 16;

	protected String[][] cellTexts;

	protected int[][] cellValues;

	@Override
	protected void ensureLoggedIn() {
	}
	
	// 切换到第一/第二个页签
	protected void onFirstTabClick(View view) {
		// Passes tabButton1 rather than view, so the listener gets the same button as a real tap.
		clickListener.onClick(tabButton1);
	}

	protected void onSecondTabClick(View view) {
		clickListener.onClick(tabButton2);
	}

	@Override
	protected void initView() {
		super.initView();
		titleLabel.setText( "还款还券" );
	}
	
	@Override
	protected void initData()
	{
		super.initData();
		tabButton1 = ( Button )findViewById( R.id.jy_rzrq_smhk_tab );
		tabButton1.setOnClickListener( clickListener );
		tabButton2 = ( Button )findViewById( R.id.jy_rzrq_expl_hk_tab );
		tabButton2.setOnClickListener( clickListener );
		tabButton3 = ( Button )findViewById( R.id.jy_rzrq_smhq_tab );
		tabButton3.setOnClickListener( clickListener );
		tabButton4 = ( Button )findViewById( R.id.jy_rzrq_expl_hq_tab );
		tabButton4.setOnClickListener( clickListener );
	}
}
