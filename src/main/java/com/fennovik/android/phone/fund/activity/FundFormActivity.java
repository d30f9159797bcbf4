/*
 * Holds the order form shared by the purchase and redemption pages. A subclass's initViews calls
 * setUpForm with its own submit, cancel and code listeners and keeps the returned count field. On
 * each resume, onResume empties all five fields and then may refill the code from a hand-over key,
 * which fires the code watcher attached in setUpForm. releaseRequest and prepareSubmit only hide
 * or show the progress indicator.
 */
package com.fennovik.android.phone.fund.activity;

import static com.fennovik.android.phone.AppState.ExtraBundle;

import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.utils.AmountTextWatcher;

/**
 * The order form of the fund purchase (2003) and redemption (2005) pages: a six-digit fund code whose information is
 * looked up, then the amount or the shares to order.
 */
abstract class FundFormActivity extends FundBaseActivity {
	/**
	 * The fund-code field; setUpForm attaches the page's code watcher to it, so clearing or
	 * refilling it in onResume also reaches that watcher.
	 */
	EditText queryButton;
	EditText fundNameEdit;
	EditText priceEdit;
	EditText balanceEdit;
	/** The amount (purchase) or the shares (redemption) typed. */
	private EditText countEdit;

	static void releaseRequest() {
		dismissProgress();
	}

	static void prepareSubmit(FundFormActivity activity) {
		showProgress(activity);
	}

	/** Looks the form's views up and gives its submit and cancel buttons (the layout's 重置 is the subscription page's) and its code field the page's listeners; returns the count field. */
	final EditText setUpForm(View.OnClickListener submit, View.OnClickListener cancel, TextWatcher codeWatcher) {
		queryButton = (EditText) findViewById(R.id.EditTextItemCode);
		fundNameEdit = (EditText) findViewById(R.id.EditTextItemName);
		priceEdit = (EditText) findViewById(R.id.EditTextClrq);
		balanceEdit = (EditText) findViewById(R.id.EditTextFeeRate);
		countEdit = (EditText) findViewById(R.id.EditTextItemCount);
		countEdit.addTextChangedListener(new AmountTextWatcher());
		findViewById(R.id.SubmitButton).setOnClickListener(submit);
		findViewById(R.id.BtnConfirm).setOnClickListener(cancel);
		((Button) findViewById(R.id.BtnConfirm)).setText(R.string.fund_button_cancel);
		// Because the watcher sits on this field, every later setText on it, including the empty
		// one in clearInputs, is seen by the page's code watcher.
		queryButton.addTextChangedListener(codeWatcher);
		return countEdit;
	}

	/**
	 * Needs setUpForm to have run first, since all five fields are null until then.
	 */
	final void clearInputs() {
		queryButton.setText("");
		fundNameEdit.setText("");
		priceEdit.setText("");
		balanceEdit.setText("");
		countEdit.setText("");
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.fund_submit_layout;
	}

	@Override
	protected void onResume() {
		// A code handed over from the share query (JJ_FECX) or the matured-product query (JJ_DQTZDM) is filled in once.
		clearInputs();
		// Both keys are checked in order, so if both hold a code the JJ_DQTZDM code overwrites the
		// JJ_FECX one in the field. Each used key is reset to the empty string, which stops the
		// same code being refilled on the next resume.
		for (String key : new String[] { "JJ_FECX", "JJ_DQTZDM" }) {
			String code = ExtraBundle.getString(key);
			if (code != null && !code.equals("")) {
				queryButton.setText(code);
				ExtraBundle.putString(key, "");
			}
		}
		super.onResume();
	}
}
