/*
 * Builds the stock search dialog for a host screen. Its list, text watcher, editor action listener
 * and close button each get a listener that holds this object and reads package-visible fields
 * such as results, input, inputManager and dialog. show displays the dialog and then posts a
 * delayed task to the input field. setDismissListener lets callers react when the dialog closes.
 */
package com.fennovik.android.phone.stocksearch;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListView;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.keyboard.KeyboardElfDao;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.android.base.stockcode.ConfigCache;
import com.fennovik.common.android.phone.ActivityHost;

/**
 * 弹出股票搜索窗口.
 * 
 * 
 */
public final class StockSearchDialog {

	ActivityHost host;
	private Activity activity;
	Dialog dialog;
	EditText input;

	FavoriteStockAdapter adapter;

	InputMethodManager inputManager;

	ConfigCache cache = ConfigCache.getInstance();

	KeyboardElfDao helper;
	LayoutInflater inflater;

	/**
	 * Starts empty, so a Done key pressed before any results exist only hides the keyboard and
	 * closes the dialog.
	 */
	String[][] results = new String[0][0];

	private long delayMillis;

	private Runnable searchRunnable;

	public StockSearchDialog(ActivityHost host) {
		// Adding 10 to the configured delay means a setting of 300 runs the task after 310 ms.
		delayMillis = ResourceHelper.getInteger(R.integer.searchdelay) + 10;
		searchRunnable = new ShowKeyboardRunnable(this);
		this.host = host;
		this.activity = host.getActivity();

		this.helper = new KeyboardElfDao(activity);

		this.inflater = activity.getLayoutInflater();

		this.inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		this.dialog = new Dialog(activity, R.style.appDialog);
		this.dialog.setContentView(R.layout.searchdialog);
		this.adapter = new FavoriteStockAdapter(this, results);

		ListView list = (ListView) dialog.findViewById(R.id.list);
		list.setAdapter(adapter);
		list.setOnItemClickListener(new SearchItemClickListener(this));

		this.input = (EditText) dialog.findViewById(R.id.searchText);
		this.input.addTextChangedListener(new SearchTextWatcher2(this));
		this.input.setOnEditorActionListener(new SearchEditorActionListener(this));

		dialog.findViewById(R.id.tv_account_search_close).setOnClickListener(new HideKeyboardDismissListener(this));

	}

	public final void show() {
		dialog.show();
		input.postDelayed(searchRunnable, delayMillis);
	}

	public final void setDismissListener(DialogInterface.OnDismissListener listener) {
		// Replaces any listener set earlier, because a Dialog holds only one dismiss listener.
		dialog.setOnDismissListener(listener);
	}
}
