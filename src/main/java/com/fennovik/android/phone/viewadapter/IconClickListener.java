/*
 * Click listener that sends a message with what 2 to the owning adapter's handler, carrying the
 * row position under "delIndex" in a Bundle.
 */
package com.fennovik.android.phone.viewadapter;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

/**
 * 账户列表一行的点击：通知界面删除该账户（what 2，delIndex）
 */
final class IconClickListener implements View.OnClickListener {
	final LoginAccountOptionsAdapter owner;
	final int position;

	IconClickListener(LoginAccountOptionsAdapter owner, int position) {
		this.owner = owner;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// Message.obtain takes a message from the shared pool, and sendToTarget queues it, so
		// handling happens later on the handler's thread rather than inside the click.
		Message msg = Message.obtain(owner.handler, 2);
		Bundle data = new Bundle();
		data.putInt("delIndex", position);
		msg.setData(data);
		msg.sendToTarget();
	}
}
