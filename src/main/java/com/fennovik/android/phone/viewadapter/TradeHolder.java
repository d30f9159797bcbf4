/*
 * Holds one holdings row's eight text views, a main and a sub text for each of four columns, plus
 * the owning adapter; the byte constructor argument is ignored.
 */
package com.fennovik.android.phone.viewadapter;

import android.widget.TextView;

/**
 * 持仓列表一行：四列，每列主文字和副文字
 */
final class TradeHolder {
	final JYTradeCCAdapter owner;
	TextView column1Text, column1SubText;
	TextView column2Text, column2SubText;
	TextView column3Text, column3SubText;
	TextView column4Text, column4SubText;

	TradeHolder(JYTradeCCAdapter owner, byte unused) {
		this.owner = owner;
	}
}
