/*
 * Collects a fund account-opening form and submits it as a "fund_jjkh" request. The market spinner
 * lists the NAME array from ExtraBundle, and submitAccount uses its position as an index into the
 * CODE array, so the two arrays must line up index for index. Choosing position 1 in the
 * account-type spinner shows five extra rows and resets their inputs; any other position hides
 * them. submitAccount turns spinner positions and edit texts into strings, refreshes AppSession
 * and hands eleven values to TradeRequestBuilder, with OpenAccountResultCallback as the reply
 * handler.
 */
package com.fennovik.android.phone.fund.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.fennovik.android.phone.AppSession;
import com.fennovik.android.phone.R;
import static com.fennovik.android.phone.AppState.ExtraBundle;
import com.fennovik.android.phone.request.TradeRequestBuilder;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.trade.config.LoginSession;

public class FundOpenAccountActivity extends FundBaseActivity implements
		AdapterView.OnItemSelectedListener {
	protected Spinner marketSpinner;
	protected EditText nameEdit;
	private String[] nameValues;

	protected Spinner typeSpinner;
	protected Spinner riskSpinner;
	protected Spinner termSpinner;
	protected Spinner channelSpinner;
	protected LinearLayout typeLayout;
	protected LinearLayout bankLayout;
	protected LinearLayout detailLayout;
	protected LinearLayout contactLayout;
	protected LinearLayout addressLayout;

	protected EditText phoneEdit;
	protected EditText idEdit;

	/**
	 * Set by onItemSelected; true only while account-type position 1 is selected.
	 */
	boolean typeSelected = false;

	protected Button submitButton;
	protected OpenAccountResultCallback submitCallback = new OpenAccountResultCallback(
			this, this);
	/**
	 * Read from the static ExtraBundle when the activity object is constructed, before initViews
	 * runs, so CODE must already be stored by then; the same holds for NAME in the initializer
	 * below.
	 */
	String[] codeValues = ExtraBundle.getStringArray("CODE");

	private String[] typeItems, riskItems, termItems, channelItems, bankItems;
	{
		nameValues = ExtraBundle.getStringArray("NAME");
	}

	public FundOpenAccountActivity() {
		activityId = 2012;
		// Spinner item lists come from string-array resources; bankItems has no spinner of its own
		// and is only read in submitAccount.
		typeItems = ResourceHelper.getStringArray(R.array.fund_open_account_accountTypes);
		riskItems = ResourceHelper.getStringArray(R.array.fund_open_account_risk_selector);
		termItems = ResourceHelper.getStringArray(R.array.fund_open_account_term_items);
		channelItems = ResourceHelper.getStringArray(R.array.fund_open_account_channel_items);
		bankItems = ResourceHelper.getStringArray(R.array.fund_open_account_bank_items);
		setFeatureEnabled(false);
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.fund_open_account;
	}

	@Override
	protected final void onQuickOpenClick(View paramView) {
		goTo(2000, null, -1, false);
	}

	@Override
	protected final void setupTitle() {
		super.setupTitle();
		this.titleView.setText("基金开户");
	}

	@Override
	protected final void initViews() {
		super.initViews();
		typeLayout = (LinearLayout)findViewById(R.id.row_04);
		bankLayout = (LinearLayout)findViewById(R.id.row_08);
		addressLayout = (LinearLayout)findViewById(R.id.row_10);
		contactLayout = (LinearLayout)findViewById(R.id.row_11);
		detailLayout = (LinearLayout)findViewById(R.id.row_06);

		marketSpinner = ((Spinner) findViewById(R.id.SpinnerItemCzxz));
		typeSpinner = ((Spinner) findViewById(R.id.SpinnerAccount));
		channelSpinner = ((Spinner) findViewById(R.id.SpinnerChannel));
		termSpinner = ((Spinner) findViewById(R.id.SpinnerTerm));
		riskSpinner = ((Spinner) findViewById(R.id.SpinnerRisk));

		// Each spinner gets an adapter only when both the view and its item array exist; only
		// typeSpinner reports its selections to this activity.
		if (marketSpinner != null && nameValues != null) {
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
					android.R.layout.simple_spinner_item, this.nameValues);
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			marketSpinner.setAdapter(adapter);
		}

		if (typeSpinner != null && typeItems != null) {
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
					android.R.layout.simple_spinner_item, this.typeItems);
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			typeSpinner.setAdapter(adapter);
			typeSpinner.setOnItemSelectedListener(this);
		}

		if (channelSpinner != null && channelItems != null) {
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
					android.R.layout.simple_spinner_item, this.channelItems);
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			channelSpinner.setAdapter(adapter);
		}

		if (termSpinner != null && termItems != null) {
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
					android.R.layout.simple_spinner_item, this.termItems);
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			termSpinner.setAdapter(adapter);
			// Term starts at position 2, the same value onItemSelected restores.
			termSpinner.setSelection(2);
		}

		if (riskSpinner != null && riskItems != null) {
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
					android.R.layout.simple_spinner_item, this.riskItems);
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			riskSpinner.setAdapter(adapter);
		}

		nameEdit = ((EditText) findViewById(R.id.EditTextName));
		phoneEdit = ((EditText) findViewById(R.id.EditTextPhone));
		idEdit = ((EditText) findViewById(R.id.EditTextID));

		submitButton = ((Button) findViewById(R.id.SubmitButton));
		submitButton.setOnClickListener(new OpenAccountSubmitListener(this));
	}

	@Override
	public final void onOpenClick() {
		goTo(2000, null, -1, false);
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		// The chosen item's text is set black whichever spinner reports, with the view cast to
		// TextView.
		System.out.println("parentID:" + parent.getId());
		((TextView) view).setTextColor(Color.BLACK);
		int parentId = parent.getId();
		// Only typeSpinner changes row visibility. Position 1 resets term to 2, channel and risk
		// to 0 and clears phone and ID, so switching away and back gives a fresh detail section.
		if (typeSpinner.getId() == parentId) {
			if (position == 1) {
				typeLayout.setVisibility(View.VISIBLE);
				bankLayout.setVisibility(View.VISIBLE);
				addressLayout.setVisibility(View.VISIBLE);
				contactLayout.setVisibility(View.VISIBLE);
				detailLayout.setVisibility(View.VISIBLE);
				this.termSpinner.setSelection(2);
				this.channelSpinner.setSelection(0);
				this.riskSpinner.setSelection(0);
				this.phoneEdit.setText("");
				this.idEdit.setText("");
				typeSelected = true;
			} else {
				typeLayout.setVisibility(View.GONE);
				bankLayout.setVisibility(View.GONE);
				addressLayout.setVisibility(View.GONE);
				contactLayout.setVisibility(View.GONE);
				detailLayout.setVisibility(View.GONE);
				typeSelected = false;
			}
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * Values go out in this order: account, market code, name flag, session key, name, type, risk,
	 * term, phone, channel, ID. typeSelected is not checked, so phone, ID and the hidden spinners'
	 * current values are sent even when the rows are hidden.
	 */
	public final void submitAccount() {
		showWaitDialog(this);
		int marketIndex = marketSpinner.getSelectedItemPosition();
		String job = "" + typeSpinner.getSelectedItemPosition();
		// term is 1-based: spinner position 2 becomes "3".
		String term = "" + (1 + termSpinner.getSelectedItemPosition());
		// The risk string is looked up in bankItems at the risk spinner's position, so bankItems
		// needs an entry for every risk position or this throws ArrayIndexOutOfBoundsException.
		String risk = "" + bankItems[riskSpinner.getSelectedItemPosition()];
		String way = channelSpinner.getSelectedItemPosition() + "";
		String name = nameEdit.getText().toString();
		String id = idEdit.getText().toString();
		String phone = phoneEdit.getText().toString();
		// The name flag is "0" for an empty name and "1" otherwise.
		String niName = "".equals(name) ? "0" : "1";
		String account = LoginSession.getAccountByType(1);
		// The market position indexes CODE; a position past CODE's end throws.
		String code = codeValues[marketIndex];
		String sessionKey = LoginSession.getSessionKeyByType(1);
		AppSession.refresh();
		TradeRequestBuilder.sendElevenFieldRecordRequest(
				account, code, niName, sessionKey, name, job, risk, term,
				phone, way, id, submitCallback, "fund_jjkh");
	}

}
