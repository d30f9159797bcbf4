/*
 * Builds a search dialog on an ABaseActivity: a list bound to an adapter over the stocks array, a
 * query editor with a text watcher, and a close button. show() displays the dialog and posts a
 * keyboard toggle to the editor after a delay. Row taps go to StockSearchItemClickListener, which
 * reads stocks by position, so whatever replaces stocks must keep it in step with the adapter's
 * rows.
 */
package com.fennovik.android.phone.stocksearch;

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
import com.fennovik.common.android.phone.ABaseActivity;

public final class StockSearchDialog2 {

	ABaseActivity activity;

	// 整个弹出框
	Dialog dialog;
	EditText searchInput;
	HistoryAdapter adapter;

	KeyboardElfDao historyStore;
	InputMethodManager inputMethodManager;
	LayoutInflater inflater;

	ConfigCache store = ConfigCache.getInstance();

	/**
	 * Starts as an empty array, and that is what the adapter receives in the constructor.
	 */
	String[][] stocks = new String[0][0];

	/**
	 * Delay in milliseconds for the keyboard toggle: the dialog_delay_masecond resource plus 10,
	 * e.g. 300 becomes 310.
	 */
	private long delay = ResourceHelper.getInteger(R.integer.dialog_delay_masecond) + 10;

	public StockSearchDialog2(final ABaseActivity context) {
		this.activity = context;

		historyStore = new KeyboardElfDao(context);
		inflater = context.getLayoutInflater();
		inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);

		dialog = new Dialog(activity, R.style.Theme_WeinKeyboardElf_Dialog_SearchResultDialog);
		dialog.setContentView(R.layout.search_result_dialog);

		adapter = new HistoryAdapter(this, stocks);

		ListView list = (ListView) dialog.findViewById(R.id.resultListView);
		list.setAdapter(adapter);
		list.setOnItemClickListener(new StockSearchItemClickListener(this));

		searchInput = (EditText) dialog.findViewById(R.id.searchQueryEditor);
		searchInput.addTextChangedListener(new SearchTextWatcher(this, (byte) 0));

		dialog.findViewById(R.id.dismissPopup).setOnClickListener(new DismissPopupClickListener(this));
	}

	public final void show() {
		dialog.show();
		searchInput.postDelayed(focusTask, delay);
	}

	/**
	 * Field initializers run before the constructor body, so focusTask already exists when show()
	 * posts it.
	 */
	private Runnable focusTask = new ToggleKeyboardRunnable(this);

	public final void setDismissListener(DialogInterface.OnDismissListener listener) {
		dialog.setOnDismissListener(listener);
	}
	
}
