/*
 * Base for pages that share four navigation buttons. initView sets the title from TableFormatter
 * slot 9 with a ▼ suffix and hooks up the title view. initData binds the four jy_yhye_ygx buttons
 * to one JYYZZZBaseClickListener, so subclasses must call super.initData before touching them.
 */
package com.fennovik.android.phone.jy.activity;

import android.view.View;
import android.widget.Button;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.table.TableFormatter;

public class JYYZZZBaseActivity extends JYBaseActivity {

	protected Button firstNavButton;
	protected Button secondNavButton;
	protected Button thirdNavButton;
	protected Button fourthNavButton;
	protected View.OnClickListener navClickListener = new JYYZZZBaseClickListener(this);

	@Override
	protected void initView() {
		super.initView();
		titleText = TableFormatter.getTitle(9);
		titlesQ2.setText(titleText +" ▼");
		updateMenuOrder();
		setTitleView(titleView);
	}

	@Override
	protected void initData() {
		super.initData();

		// The layout must contain all four button ids, since the buttons are used without null
		// checks.
		firstNavButton = (Button) findViewById(R.id.jy_yhye_ygx_button1);
		firstNavButton.setOnClickListener(navClickListener);

		secondNavButton = (Button) findViewById(R.id.jy_yhye_ygx_button2);
		secondNavButton.setOnClickListener(navClickListener);

		thirdNavButton = (Button) findViewById(R.id.jy_yhye_ygx_button3);
		thirdNavButton.setOnClickListener(navClickListener);

		fourthNavButton = (Button) findViewById(R.id.jy_yhye_ygx_button4);
		fourthNavButton.setOnClickListener(navClickListener);
	}

}
