/*
 * Recent-tab screen for warning messages. pageIndex 5200 checks the recent radio, the title gets
 * an extra button that opens page 5301, and tapping a list row marks it selected. Each resume
 * shows the hint text, clears notifications, shows loading and requests business 600225 with type
 * 1. YjxxResponseHandler then writes the hint and fills the list, including notes.
 */
package com.fennovik.android.phone.news.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import com.fennovik.android.phone.AppInfo;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.request.RequestSender2;
import com.fennovik.common.android.notification.NotificationHelper;

public class YJXXNewsActivity extends BaseNewsActivity {

	TextView hintView;

	private YjxxResponseHandler warningHandler = new YjxxResponseHandler(this, this);

	public YJXXNewsActivity() {
		pageIndex = 5200;
	}

	@Override
	protected final void initView() {
		super.initView();
		// This relies on the titleView that BaseNewsActivity.initView inflates when it is null, so
		// super.initView must run first.
		Button addBtn = (Button) titleView.findViewById(R.id.btn_opration);
		addBtn.setVisibility(View.VISIBLE);
		addBtn.setText("股票预警");
		addBtn.setOnClickListener(new YjxxButtonClickListener(this));
		setTitleView(titleView);
	}

	@Override
	protected final void initData() {
		super.initData();
		// The item listener is attached after super.initData, because that call assigns
		// newsListView.
		newsListView.setOnItemClickListener(itemClickListener);
	}

	protected AdapterView.OnItemClickListener itemClickListener = new YjxxItemClickListener(this);

	@Override
	protected void onResume() {
		super.onResume();
		// hintView is looked up before the request goes out, because the response handler writes
		// into it.
		hintView = (TextView) findViewById(R.id.hintText);
		hintView.setVisibility(View.VISIBLE);
		NotificationHelper.initialize(this);
		NotificationHelper.cancelAll();
		showLoading(this);
		RequestSender2.sendSimpleRequest("600225", "0", AppInfo.getAccount(), 1, warningHandler);
	}
}
