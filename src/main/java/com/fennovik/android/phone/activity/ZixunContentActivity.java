/*
 * Shows an article body. initData wires the back button and requests the text for the
 * XX_RESOURCE_KEY entry of AppState.ExtraBundle, which openDetail in the list screen sets before
 * starting this one. ZixunContentResponseHandler handles the reply, and no loading dialog is shown
 * for this request.
 */
package com.fennovik.android.phone.activity;

import android.widget.TextView;

import com.fennovik.android.phone.AppState;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.request.InfoRequestSender;
import com.fennovik.android.phone.timeout.AppConfig;

/**
 * 资讯正文：显示 XX_RESOURCE_KEY 所指资讯的正文。
 */
public class ZixunContentActivity extends KdsBaseActivity {

	TextView contentText;

	public ZixunContentActivity() {
		hideTitleBar();
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.zixun_content;
	}

	@Override
	protected final void initData() {
		super.initData();
		// 本页布局在 initView 之后才放入 activity_root，所以在这里取控件
		contentText = (TextView) findViewById(R.id.zixun_content_text);
		findViewById(R.id.zixun_content_back_button).setOnClickListener(new ZixunContentBackClickListener(this));
		InfoRequestSender.sendHqwbRequest(AppState.ExtraBundle.getString("XX_RESOURCE_KEY"), AppConfig.serverType, 10000,
				new ZixunContentResponseHandler(this, this));
	}
}
