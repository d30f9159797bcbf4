/*
 * Runs a transfer between two of the user's accounts. initData calls queryAccounts first and then
 * wires the views; the reply reaches queryCallback, and fillAccounts keeps only the currency "0"
 * accounts, in six parallel arrays. outIndex and inIndex point into those arrays, are chosen
 * through showOutAccountChooser and showInAccountChooser, and are read by showTransferConfirm and
 * submitTransfer. submitTransfer sends "jy_dzhzjhz" with its reply going to transferCallback, and
 * refreshAfterTransfer queries again and clears the amount and password. The in-account chooser
 * will not open until isOutAccountChosen is set.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.AlertDialog;
import android.graphics.Color;
import android.widget.Button;
import android.widget.EditText;

import com.fennovik.android.phone.AppSession;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.timeout.AppConfig;
import com.fennovik.android.phone.request.TradeRequests;
import com.fennovik.android.phone.utils.AmountTextWatcher;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.trade.config.LoginSession;
import com.fennovik.common.protocol.packet.DetailResponse;

import custom.android.util.ToastUtil;

public class JY_DKHDYH_ZJHZActivity extends JYDKHDYHBaseActivity {
	private ZjhzButtonClickListener clickListener = new ZjhzButtonClickListener(
			this);
	DetailResponse accountResponse;
	private ZjhzAccountInfoHandler queryCallback = new ZjhzAccountInfoHandler(
			this, this);
	ZjhzResultHandler transferCallback = new ZjhzResultHandler(this, this);
	/**
	 * Parallel arrays of equal length, built by fillAccounts; one index refers to the same account
	 * in each array.
	 */
	String[] accountIds;
	String[] accountNames;
	String[] accountCodes;
	String[] accountCurrencies;
	String[] accountFlags;
	String[] accountExtras;
	/**
	 * The default picks are the first and second entries, so reading accountNames[inIndex] needs
	 * at least two filtered accounts.
	 */
	int outIndex = 0;
	int inIndex = 1;
	private Button submitButton;
	Button outAccountButton;
	Button inAccountButton;
	EditText currencyEdit;
	EditText availableEdit;
	EditText transferAmountEdit;
	EditText passwordEdit;
	/**
	 * isOutAccountChosen gates showInAccountChooser; isInAccountChosen decides whether
	 * submitTransfer sends the password text or "".
	 */
	boolean isOutAccountChosen;
	boolean isInAccountChosen;
	String dialogTitle = "";
	String tempText;
	boolean isEnabled = false;
	String remark;

	public JY_DKHDYH_ZJHZActivity() {
		pageIndex = 1217;
	}

	static String currencyName(String[] codes, int index) {
		// Only code "0" yields a name, "人民币"; for any other code the outer check fails and "" is
		// returned.
		String result = "";
		if (codes[index].equals("0")) {
			if (codes[index].equals("0")) {
				result = "人民币";
			} else if (codes[index].equals("1")) {
				result = "港币";
			} else if (codes[index].equals("2")) {
				result = "美元";
			}
		}
		return result;
	}

	static void showOutAccountChooser(JY_DKHDYH_ZJHZActivity activity) {
		// Lists accountNames with outIndex checked; updating the selection is left to the
		// listeners.
		new AlertDialog.Builder(activity).setTitle("转出账户选择")
				.setSingleChoiceItems(activity.accountNames, activity.outIndex,
						new ZjhzOutAccountSelectListener(activity))
				.setNegativeButton("确定", new ZjhzOutAccountConfirmListener(activity))
				.create().show();
	}

	static void showInAccountChooser(JY_DKHDYH_ZJHZActivity activity) {
		if (!activity.isOutAccountChosen) {
			// Without a chosen out account, only a toast is shown, with its text taken from a
			// string resource.
			ToastUtil.show(activity, ResourceHelper.getString(2131296432));
		} else {
			new AlertDialog.Builder(activity).setTitle("转入账户选择")
					.setSingleChoiceItems(activity.accountNames, activity.inIndex,
							new ZjhzInAccountSelectListener(activity))
					.setNegativeButton("确定", null).create().show();
		}
	}

	// 只保留币种代码为"0"的账户
	static void fillAccounts(JY_DKHDYH_ZJHZActivity activity, DetailResponse response) {
		// Makes two passes over response.count entries: the first counts the currency "0" entries
		// to size the arrays, and the second copies those entries in order. Example: currencies
		// ["0","1","0"], flags ["1","0","0"] and accounts [A,B,C] give a size of 2 and names
		// ["A(主)","C(辅)"].
		int index = 0;
		int size = 0;
		for (int i = 0; i < response.count.shortValue(); i++) {
			if (response.currencies[i].equals("0")) {
				size++;
			}
		}
		activity.accountFlags = new String[size];
		activity.accountNames = new String[size];
		activity.accountCodes = new String[size];
		activity.accountIds = new String[size];
		activity.accountCurrencies = new String[size];
		activity.accountExtras = new String[size];
		for (int i = 0; i < response.count.shortValue(); i++) {
			if (response.currencies[i].equals("0")) {
				activity.accountFlags[index] = response.mainFlags[i];
				// Any flag other than "1" is labelled "(辅)", while accountFlags keeps the raw
				// value.
				if (response.mainFlags[i].equals("1")) {
					activity.accountNames[index] = response.accounts[i] + "(主)";
				} else {
					activity.accountNames[index] = response.accounts[i] + "(辅)";
				}
				activity.accountCodes[index] = response.accounts[i];
				activity.accountIds[index] = response.accountIds[i];
				activity.accountCurrencies[index] = response.currencies[i];
				activity.accountExtras[index] = response.extras[i];
				index++;
			}
		}
	}

	static boolean isBothSecondary(JY_DKHDYH_ZJHZActivity activity) {
		// True only when both flags are exactly "0"; a flag such as "1" on either side makes it
		// false.
		return activity.accountFlags[activity.outIndex].equals("0")
				&& activity.accountFlags[activity.inIndex].equals("0");
	}

	// 查到两个以上账户时默认的转入账户即已选定
	final void initInAccountView() {
		isInAccountChosen = true;
	}

	// 显示密码框前清空
	final void initSetBtView() {
		passwordEdit.setText("");
	}

	final void queryAccounts() {
		// Uses the same request and tag as JY_DKHDYH_ZJGJActivity.queryCollectStatus, but its
		// reply goes to this screen's queryCallback.
		showOrResumeLoading(this);
		TradeRequests.sendPagedQueryRequest("Z",	LoginSession.getAccountByType(1),
				LoginSession.getSessionKeyByType(1),
				LoginSession.getFirstExtraFlag(), LoginSession.getLoginUser(), queryCallback,
				"jy_dzhzjcx");
	}

	static void showTransferConfirm(JY_DKHDYH_ZJHZActivity activity) {
		// The title is a string resource followed by "确认", and it is stored in dialogTitle before
		// the dialog is built.
		activity.dialogTitle = ResourceHelper.getString(2131296342);
		new AlertDialog.Builder(activity)
				.setTitle(activity.dialogTitle + "确认")
				.setMessage(
						"转出账户：" + activity.accountNames[activity.outIndex]
								+ "\n转入账户：" + activity.accountNames[activity.inIndex]
								+ "\n转出金额："
								+ activity.transferAmountEdit.getText().toString()
								+ "元\n您确定要转账吗?")
				.setPositiveButton("确定", new ZjhzResetListener(activity))
				.setNegativeButton("取消", new ZjhzCloseListener(activity))
				.create().show();
	}

	static void refreshAfterTransfer(JY_DKHDYH_ZJHZActivity activity) {
		// Requires initData to have assigned transferAmountEdit and passwordEdit.
		activity.queryAccounts();
		activity.transferAmountEdit.setText("");
		activity.passwordEdit.setText("");
	}

	static void submitTransfer(JY_DKHDYH_ZJHZActivity activity) {
		// The out and in accounts are sent by their codes from accountCodes. With
		// isInAccountChosen false, the password is "" whatever passwordEdit holds. remark is read
		// from its field, and the literals "" and "Z" fill fixed slots.
		showOrResumeLoading(activity);
		String account = LoginSession.getAccountByType(1);
		String outAccount = activity.accountCodes[activity.outIndex];
		String password = activity.isInAccountChosen ? activity.passwordEdit.getText().toString() : "";
		String inAccount = activity.accountCodes[activity.inIndex];
		String remark = activity.remark;
		String amount = activity.transferAmountEdit.getText().toString();
		String extraFlag = LoginSession.getFirstExtraFlag();
		AppSession.getInstance();
		TradeRequests.sendHeaderTrailerRequest(account, outAccount, password, inAccount, remark, amount, "",
				extraFlag, "Z", LoginSession.getSessionKeyByType(1), activity.transferCallback,
				"jy_dzhzjhz");
	}

	@Override
	protected final int getLayoutId() {
		return 2130903150;
	}

	@Override
	protected final void initView() {
		super.initView();
		this.titlesQ2.setText("资金划转 ▼");
		this.titleText = "资金划转";
		if (this.rightButton != null) {
			this.rightButton.setVisibility(8);
		}
	}

	@Override
	protected final void initData() {
		super.initData();
		if (AppConfig.mode == 0) {
			optionButton7.setSelected(true);
		}
		// Sends the first account query; later queries come from refreshAfterTransfer.
		queryAccounts();
		this.currencyEdit = (EditText) findViewById(R.id.jy_zjyh_zjgj_ed_curency);
		this.availableEdit = (EditText) findViewById(R.id.jy_zjyh_zjgj_ed_valid_amount);
		this.outAccountButton = (Button) findViewById(R.id.jy_zjyh_zjgj_outtranfer_account);
		this.outAccountButton.setOnClickListener(this.clickListener);
		// The same watcher type, built with (byte) 0, is attached to both account buttons and to
		// the password field.
		this.outAccountButton.addTextChangedListener(new ZjhzTextWatcher(this, (byte) 0));
		this.outAccountButton.setTextColor(Color.BLACK);
		this.inAccountButton = (Button) findViewById(R.id.jy_zjyh_zjgj_intranfer_account);
		this.inAccountButton.setOnClickListener(this.clickListener);
		this.inAccountButton.addTextChangedListener(new ZjhzTextWatcher(this, (byte) 0));
		this.inAccountButton.setTextColor(Color.BLACK);
		this.currencyEdit = (EditText) findViewById(R.id.jy_zjyh_zjgj_ed_curency);
		this.availableEdit = (EditText) findViewById(R.id.jy_zjyh_zjgj_ed_valid_amount);
		this.transferAmountEdit = (EditText) findViewById(R.id.jy_zjyh_zjgj_ed_transafer_amount);
		this.transferAmountEdit.addTextChangedListener(new AmountTextWatcher());
		this.passwordEdit = (EditText) findViewById(R.id.jy_zjyh_zjgj_ed_account_password);
		this.passwordEdit.addTextChangedListener(new ZjhzTextWatcher(this, (byte) 0));
		// The password field starts hidden, since 8 is View.GONE.
		this.passwordEdit.setVisibility(8);
		this.submitButton = (Button) findViewById(R.id.jy_common_total_buy_button);
		this.submitButton.setOnClickListener(this.clickListener);
		// These placeholder labels are set after the watchers are attached, so the watchers see
		// the changes.
		this.outAccountButton.setText("转出账户");
		this.inAccountButton.setText("转入账户");
		this.currencyEdit.setText("币种");
		this.availableEdit.setText("可转金额");
	}
}
