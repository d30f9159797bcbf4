/*
 * Click listener bound to one row position that tells the owning adapter's handler which account
 * was chosen, by sending a message with what 1 and the position under the key selIndex.
 */
package com.fennovik.android.phone.viewadapter;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

/**
 * 账户列表一行的点击：通知界面选择该账户（what 1，selIndex）
 */
final class TextClickListener implements View.OnClickListener {
	final LoginAccountOptionsAdapter owner;
	final int position;

	TextClickListener(LoginAccountOptionsAdapter owner, int position) {
		this.owner = owner;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// Message.obtain takes a pooled message and sets both its target, the adapter's handler,
		// and its what code.
		Message msg = Message.obtain(owner.handler, 1);
		Bundle data = new Bundle();
		data.putInt("selIndex", position);
		msg.setData(data);
		msg.sendToTarget();
	}
}
