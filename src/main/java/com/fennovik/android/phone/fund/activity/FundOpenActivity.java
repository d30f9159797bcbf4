/*
 * Submits a short fund account-opening request: the market chosen from the NAME list in
 * ExtraBundle, mapped by position into the CODE list, plus an optional name. It sends the same
 * "fund_jjkh" request as FundOpenAccountActivity, with the six detail fields set to null, and
 * OpenResultCallback receives the reply.
 */
package com.fennovik.android.phone.fund.activity;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.fennovik.android.phone.AppSession;
import com.fennovik.android.phone.R;
import static com.fennovik.android.phone.AppState.ExtraBundle;
import com.fennovik.android.phone.request.TradeRequestBuilder;
import com.fennovik.common.trade.config.LoginSession;

public class FundOpenActivity extends FundBaseActivity
{
	protected Spinner marketSpinner;
	protected EditText nameEdit;
	private String[] nameValues;
	protected Button submitButton;

	protected OpenResultCallback submitCallback = new OpenResultCallback(this,
			this);

	/**
	 * CODE and NAME are read from the static ExtraBundle when the object is constructed, before
	 * initViews runs, so both must be stored by then and line up by index.
	 */
	String[] codeValues = ExtraBundle.getStringArray("CODE");
	{
		nameValues = ExtraBundle.getStringArray("NAME");
	}

	public FundOpenActivity()
	{
		activityId = 2015;
		setFeatureEnabled(false);
	}

	@Override
	protected final int getLayoutId()
	{
		return R.layout.fund_open;
	}

	@Override
	protected final void onQuickOpenClick(View paramView)
	{
		goTo(2000, null, -1, false);
	}

	@Override
	protected final void setupTitle()
	{
		super.setupTitle();
		this.titleView.setText("基金开户");
	}

	@Override
	protected final void initViews()
	{
		super.initViews();
		marketSpinner = ((Spinner) findViewById(R.id.SpinnerItemCzxz));
		if (marketSpinner != null && nameValues != null) {
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
					android.R.layout.simple_spinner_item, this.nameValues);
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			marketSpinner.setAdapter(adapter);
		}
		nameEdit = ((EditText) findViewById(R.id.EditTextName));
		submitButton = ((Button) findViewById(R.id.SubmitButton));
		submitButton.setOnClickListener(new OpenSubmitListener(this));
	}

	@Override
	public final void onOpenClick()
	{
		goTo(2000, null, -1, false);
	}

	@Override
	protected void onResume()
	{
		super.onResume();
	}

	public final void submitAccount()
	{
		showWaitDialog(this);
		int marketIndex = marketSpinner.getSelectedItemPosition();
		String name = nameEdit.getText().toString();
		// "0" marks an empty name and "1" a filled one; the name text itself is sent as well.
		String niName = "".equals(name) ? "0" : "1";
		String account = LoginSession.getAccountByType(1);
		String code = codeValues[marketIndex];
		String sessionKey = LoginSession.getSessionKeyByType(1);
		AppSession.refresh();
		// The argument order matches the eleven-value call in FundOpenAccountActivity; the type,
		// risk, term, phone, channel and ID slots are null here.
		TradeRequestBuilder.sendElevenFieldRecordRequest(account,
				code, niName, sessionKey, name, null,
				null, null, null, null, null, submitCallback,
				"fund_jjkh");
	}
}
