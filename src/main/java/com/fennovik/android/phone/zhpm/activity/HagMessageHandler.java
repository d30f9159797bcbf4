/*
 * For what 1, HAGActivity.updateViews is called with the activity as its Context and the method
 * returns without ending loading; any other value calls finishLoading instead.
 */
package com.fennovik.android.phone.zhpm.activity;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

final class HagMessageHandler extends Handler {

	final HAGActivity activity;

	HagMessageHandler(HAGActivity hagactivity) {
		super();
		activity = hagactivity;
	}

	@Override
	public final void handleMessage(Message message) {
		switch (message.what) {
		case 1:
			HAGActivity.updateViews((Context) activity);
			return;

		}
		HAGActivity.finishLoading();
	}
}
