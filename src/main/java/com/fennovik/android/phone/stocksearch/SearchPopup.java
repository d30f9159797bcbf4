/*
 * Builds the stock search dialog for a host screen and connects its parts. The results list, text
 * watcher, key listener, editor action listener and close button each get a listener that holds
 * this popup and reads its package-visible fields. show displays the dialog and then posts a
 * delayed task to the input field.
 */
package com.fennovik.android.phone.stocksearch;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListView;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.keyboard.KeyboardElfDao;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.android.base.stockcode.ConfigCache;
import com.fennovik.common.android.phone.ActivityHost;

public final class SearchPopup {

	ActivityHost host;
	private Activity activity;
	Dialog dialog;
	EditText input;

	StockListAdapter adapter;

	InputMethodManager inputManager;

	ConfigCache cache = ConfigCache.getInstance();

	KeyboardElfDao helper;
	LayoutInflater inflater;

	/**
	 * Starts as an empty array, so a count of results taken before any search sees zero rows. The
	 * adapter is given this same initial array.
	 */
	String[][] results = new String[0][0];

	private long delayMillis;

	private Runnable searchRunnable;

	public SearchPopup(ActivityHost host) {
		// The delay is the configured search delay plus 10 ms, so a setting of 300 posts the task
		// after 310 ms.
		delayMillis = ResourceHelper.getInteger(R.integer.searchdelay) + 10;
		searchRunnable = new ShowKeyboardTask(this);
		this.host = host;
		this.activity = host.getActivity();

		this.helper = new KeyboardElfDao(activity);

		this.inflater = activity.getLayoutInflater();

		this.inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		this.dialog = new Dialog(activity, R.style.appDialog);
		this.dialog.setContentView(R.layout.searchdialog);
		this.adapter = new StockListAdapter(this, results);

		ListView list = (ListView) dialog.findViewById(R.id.list);
		list.setAdapter(adapter);
		list.setOnItemClickListener(new SearchResultClickListener(this));

		this.input = (EditText) dialog.findViewById(R.id.searchText);
		this.input.addTextChangedListener(new StockCodeTextWatcher(this));
		this.input.setKeyListener(new SearchKeyListener(this));
		this.input.setOnEditorActionListener(new SearchEditorActionListener2(this));

		dialog.findViewById(R.id.tv_account_search_close).setOnClickListener(new CloseDialogClickListener(this));

	}

	public final void show() {
		dialog.show();
		input.postDelayed(searchRunnable, delayMillis);
	}

}
