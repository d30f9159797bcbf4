/*
 * Shows a dialog for picking among entries for one stock and viewing the chosen entry's content.
 * With exactly one entry, it requests that entry's content at once and shows a progress bar over
 * an empty list. Otherwise it lists the entries and fetches content when one is tapped. Replies
 * arrive in StockPickCallback, and the refresh and close buttons share one listener.
 */
package com.fennovik.android.phone.stocksearch;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.request.InfoRequestSender;

public final class StockPickDialog {

	private Dialog dialog;
	private Activity activity;

	Button refreshButton;
	private Button closeButton;
	private ListView listView;
	StockPickAdapter adapter;

	private View.OnClickListener clickListener = new StockPickClickListener(this);

	int count;
	String[] items;

	String[] subItems;

	ProgressBar progressBar;

	String[] codes;

	public StockPickDialog(Activity activity, int count, String[] items, String[] subItems, String[] codes,
			final String code) {
		this.activity = activity;
		this.count = count;
		this.items = items;
		this.subItems = subItems;
		this.codes = codes;

		this.dialog = new Dialog(this.activity, R.style.appDialogAlert_Light);
		this.dialog.getWindow().setWindowAnimations(R.style.dialogAlertAnim);
		this.dialog.setContentView(R.layout.stockpick);

		refreshButton = (Button) dialog.findViewById(R.id.stockpick_refresh);
		closeButton = (Button) dialog.findViewById(R.id.stockpick_close);
		listView = (android.widget.ListView) dialog.findViewById(R.id.stockpick_list);
		progressBar = (ProgressBar) dialog.findViewById(R.id.pbar_news_detail_loading);

		adapter = new StockPickAdapter(this, this.activity);
		listView.setAdapter(adapter);

		refreshButton.setOnClickListener(clickListener);
		closeButton.setOnClickListener(clickListener);

		// When count is 1, codes must be non-null and hold at least one element, because codes[0]
		// is read here.
		if (count == 1) {
			InfoRequestSender.sendLoginRequest(new StockPickCallback(this, activity), code, codes[0]);
			if (progressBar != null && !progressBar.isShown())
				progressBar.setVisibility(View.VISIBLE);
			// A null message puts the adapter in message mode with no rows until the reply
			// arrives.
			adapter.setMessage(null);

		}
		else {
			adapter.setData(count, items, subItems, codes);
		}

		listView.setOnItemClickListener(new StockPickItemClickListener(this, activity, code));
	}

	public final void show() {
		// Both show and dismiss check isShowing, so repeated calls do nothing.
		if (dialog != null && !dialog.isShowing()) {
			dialog.show();
		}
	}

	public final void dismiss() {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
	}
}
