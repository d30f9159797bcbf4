/*
 * Runs a fund-collection screen for the account flagged as main. initData looks up the views,
 * wires the submit button and calls queryCollectStatus, whose reply reaches queryCallback.
 * findMainAccount and findMainCurrency scan a DetailResponse for the entry whose main flag is "1"
 * and store its index and currency code on the activity, and showAccountInfo renders accountNo,
 * currencyName and availableAmount. showCollectConfirm presents those values, and submitCollect
 * packs them into a "jy_zjgj" ByPayload that is dispatched with collectCallback as its listener.
 * The helpers that take the activity as a parameter are static and read or write its
 * package-private fields.
 */
package com.fennovik.android.phone.jy.activity;

import com.fennovik.common.request.connection.ConnectionConfig;
import com.fennovik.common.request.Priority;
import com.fennovik.common.protocol.net.PacketRequest;
import com.fennovik.common.net.listener.ConnectionListenerRegistry;
import com.fennovik.common.protocol.packet.ByPayload;
import android.app.AlertDialog;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;

import com.fennovik.android.phone.AppSession;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.timeout.AppConfig;
import com.fennovik.android.phone.request.TradeRequests;
import com.fennovik.android.phone.utils.EditTextViewFocusListener;
import com.fennovik.common.trade.config.LoginSession;
import com.fennovik.common.protocol.packet.DetailResponse;

public class JY_DKHDYH_ZJGJActivity extends JYDKHDYHBaseActivity {
	/**
	 * Read by showAccountInfo, showCollectConfirm and submitCollect; currencyCode is written by
	 * findMainCurrency.
	 */
	String accountNo;
	String currencyName;
	String currencyCode;
	String availableAmount;
	EditText currencyEdit;
	EditText availableEdit;
	EditText amountEdit;
	Button accountButton;
	private ZjgjInfoHandler queryCallback = new ZjgjInfoHandler(this, this);
	ZjgjMessageHandler collectCallback = new ZjgjMessageHandler(this, this);
	/**
	 * Starts false, and initCollectSetView is the only method here that sets it.
	 */
	boolean isConfirmed;
	private Button submitButton;
	private ScrollView scrollView;
	/**
	 * Index of the main entry, as found by findMainAccount.
	 */
	int selectedIndex3;

	private ZjgjSubmitClickListener buttonClickListener2 = new ZjgjSubmitClickListener(
			this);

	public JY_DKHDYH_ZJGJActivity() {
		pageIndex = 1216;
	}

	// 返回主账户（标志为"1"）的账号，并记录其下标
	static String findMainAccount(JY_DKHDYH_ZJGJActivity activity, DetailResponse response) {
		// If several entries are flagged "1", the last one wins for both the account and
		// selectedIndex3; if none is, "" comes back and selectedIndex3 keeps its old value.
		// Example: flags ["0","1"] with accounts [A,B] gives B and index 1. Both arrays must hold
		// at least count non-null entries.
		short count = response.count;
		String[] mainFlags = response.mainFlags;
		String[] accounts = response.accounts;
		String result = "";
		for (int i = 0; i < count; i++) {
			if (mainFlags[i].equals("1")) {
				result = accounts[i];
				activity.selectedIndex3 = i;
			}
		}
		return result;
	}

	// 返回主账户的币种名称，并记录币种代码
	static String findMainCurrency(JY_DKHDYH_ZJGJActivity activity, DetailResponse response) {
		short count = response.count;
		String[] currencies = response.currencies;
		String[] mainFlags = response.mainFlags;
		String result = "";
		// Only codes "0", "1" and "2" map to a name; any other code on a main entry leaves result
		// and currencyCode as they were. Example: flags ["1","1"] with currencies ["2","9"]
		// returns "美元" and sets currencyCode to "2".
		for (int i = 0; i < count; i++) {
			if (mainFlags[i].equals("1")) {
				if (currencies[i].equals("0")) {
					result = "人民币";
					activity.currencyCode = "0";
				} else if (currencies[i].equals("1")) {
					result = "港币";
					activity.currencyCode = "1";
				} else if (currencies[i].equals("2")) {
					result = "美元";
					activity.currencyCode = "2";
				}
			}
		}
		return result;
	}

	static void showCollectConfirm(JY_DKHDYH_ZJGJActivity activity) {
		// Unlike showAccountInfo, this dialog shows an empty availableAmount as it is, not as
		// 0.00.
		new AlertDialog.Builder(activity)
				.setTitle("资金归集确认")
				.setMessage(
						"归集账号：" + activity.accountNo + "\n归集币种："
								+ activity.currencyName + "\n可转金额："
								+ activity.availableAmount + "元\n您确定资金归集?")
				.setPositiveButton("确定", new ZjgjConfirmListener(activity))
				.setNegativeButton("取消", new ZjgjCancelListener(activity))
				.create().show();
	}

	static void submitCollect(JY_DKHDYH_ZJGJActivity activity) {
		showLoading(activity);
		// The account and the session key come from LoginSession for type 1, looked up at send
		// time.
		String account = LoginSession.getAccountByType(1);
		String collectAccount = activity.accountNo;
		String currency = activity.currencyCode;
		String extraFlag = LoginSession.getFirstExtraFlag();
		AppSession.getInstance();
		// The typed amount is sent only when isConfirmed is true; otherwise an empty string goes
		// in its place.
		// 资金归集请求, 应答填入同一个 ByPayload
		ByPayload collectRequest = new ByPayload("jy_zjgj", 2);
		collectRequest.titlesA = account;
		collectRequest.orderB2 = collectAccount;
		collectRequest.titlesC = currency;
		collectRequest.orderD = extraFlag;
		collectRequest.titlesE = activity.isConfirmed ? activity.amountEdit.getText().toString() : "";
		// The fixed "Z" matches the first argument that queryCollectStatus sends.
		collectRequest.orderF = "Z";
		collectRequest.titlesG = LoginSession.getSessionKeyByType(1);
		collectRequest.orderH2 = "";
		// Sent at normal priority over connection config 8; the reply goes to collectCallback, not
		// queryCallback.
		ConnectionListenerRegistry.getInstance().dispatch(new PacketRequest("jy_zjgj", Priority.normal, collectRequest,
				ConnectionConfig.createByIndex(8), false, activity.collectCallback));
	}

	// 归集方式为 2 或 3 时可输入归集金额, 提交时带上金额
	final void initCollectSetView() {
		isConfirmed = true;
	}

	final void queryCollectStatus() {
		// Uses the same arguments and "jy_dzhzjcx" tag as JY_DKHDYH_ZJHZActivity.queryAccounts,
		// with the reply going to this screen's queryCallback.
		showLoading(this);
		TradeRequests.sendPagedQueryRequest("Z",	LoginSession.getAccountByType(1),
				LoginSession.getSessionKeyByType(1),
				LoginSession.getFirstExtraFlag(), LoginSession.getLoginUser(), queryCallback,
				"jy_dzhzjcx");
	}

	static void showAccountInfo(JY_DKHDYH_ZJGJActivity activity) {
		// availableAmount must be non-null; an empty value displays as 0.00.
		activity.accountButton.setText("归集账号\t\t\t" + activity.accountNo + "(主)");
		activity.currencyEdit.setText("归集币种\t\t\t\t" + activity.currencyName);
		activity.availableEdit.setText("可转金额\t\t\t"
				+ (activity.availableAmount.equals("") ? "0.00" : activity.availableAmount)
				+ "\t元");
	}

	@Override
	protected final int getLayoutId() {
		return 2130903151;
	}

	@Override
	protected final void initView() {
		super.initView();
		this.titlesQ2.setText("资金归集 ▼");
		this.titleText = "资金归集";
		if (this.rightButton != null) {
			this.rightButton.setVisibility(8);
		}
	}

	@Override
	protected final void initData() {
		super.initData();
		if (AppConfig.mode == 0) {
			optionButton6.setSelected(true);
		}
		// The query is sent once, after every view here is assigned; onResume does not repeat it.
		this.accountButton = (Button) findViewById(R.id.jy_zjyh_zjgj_button_zjzh);
		this.amountEdit = (EditText) findViewById(R.id.jy_zjyh_zjgj_editview_text_zjgjje);
		this.currencyEdit = (EditText) findViewById(R.id.jy_zjyh_zjgj_edittext_bank_balance);
		this.availableEdit = (EditText) findViewById(R.id.jy_zjyh_zjgj_edittext_available_balance);
		this.submitButton = (Button) findViewById(R.id.jy_common_total_buy_button);
		this.submitButton.setOnClickListener(this.buttonClickListener2);
		this.scrollView = (ScrollView) findViewById(R.id.jy_zjyh_zjgj_scrollview_layout_zjgj);
		this.amountEdit.setOnFocusChangeListener(new EditTextViewFocusListener(
				this, this.scrollView, this.amountEdit));
		queryCollectStatus();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
}
