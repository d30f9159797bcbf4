/*
 * Fund collection page. initData looks up the views and immediately queries the collection
 * accounts, and queryCallback receives the reply. findMainAccount and findMainCurrency scan a
 * DetailResponse for the entry flagged "1" and store its index and currency code on the activity.
 * showAccountInfo and showConfirmDialog then display accountNo, targetAccount and availableAmount.
 * submitCollect packs accountNo and currencyCode into a ByPayload and dispatches it, with
 * transferCallback receiving the result, so those fields must be set before it runs.
 */
package com.fennovik.android.phone.jy.dkhdyh.activity;

import android.app.AlertDialog;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.fennovik.android.phone.AppSession;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.jy.activity.JYDKHDYHBaseActivity;
import com.fennovik.android.phone.request.TradeRequests;
import com.fennovik.android.phone.timeout.AppConfig;
import com.fennovik.android.phone.utils.EditTextViewFocusListener;
import com.fennovik.common.protocol.packet.ByPayload;
import com.fennovik.common.protocol.packet.DetailResponse;
import com.fennovik.common.protocol.net.PacketRequest;
import com.fennovik.common.request.Priority;
import com.fennovik.common.request.connection.ConnectionConfig;
import com.fennovik.common.net.listener.ConnectionListenerRegistry;
import com.fennovik.common.trade.config.LoginSession;
import com.fennovik.common.android.base.ResourceHelper;

/**
 * 主题：资金归集
 */
public class MyJY_DKHDYH_ZJGJActivity extends JYDKHDYHBaseActivity {
	String accountNo;
	String targetAccount;
	String currencyCode;
	/**
	 * Read by showAccountInfo with equals, so it must be non-null before that call. An empty
	 * string is displayed as 0.00.
	 */
	String availableAmount;
	EditText amountEdit;
	EditText accountEdit;
	EditText balanceEdit;
	/**
	 * Only markAmountEntered sets this, to true, and nothing shown resets it. Once set,
	 * amountEdit's text is submitted.
	 */
	boolean amountEntered;
	/**
	 * Index of the entry that findMainAccount picked as main.
	 */
	int selectedIndex4;
	private ScrollView scrollView;
	protected LinearLayout layoutMain;
	private Button confirmButton;
	Button accountButton;

	/**
	 * 查询归集账户回调对象
	 */
	private ZjgjQueryCallback queryCallback = new ZjgjQueryCallback(this, this);

	/**
	 * 提交归集账户回调对象
	 */
	ZjgjCallback transferCallback = new ZjgjCallback(this, this);

	private ZjgjButtonClickListener clickListener = new ZjgjButtonClickListener(
			this);

	public MyJY_DKHDYH_ZJGJActivity() {
		pageIndex = 1216;
		this.setTabBarEnabled(false);
	}

	/**
	 * 取主账户，并记下其下标
	 */
	static String findMainAccount(MyJY_DKHDYH_ZJGJActivity activity,
			DetailResponse msg) {
		// The loop runs to count, so mainFlags and accounts must hold at least count entries.
		short count = msg.count;
		String[] mainFlags = msg.mainFlags;
		String[] accounts = msg.accounts;
		String account = "";
		for (int i = 0; i < count; i++) {
			// There is no break, so when several entries are flagged "1" the last one wins. With
			// none flagged, the result is "" and selectedIndex4 is left unchanged.
			if (mainFlags[i].equals("1")) {
				account = accounts[i];
				activity.selectedIndex4 = i;
			}
		}
		return account;
	}

	/**
	 * 取主账户的币种名称，并记下币种代码
	 */
	static String findMainCurrency(MyJY_DKHDYH_ZJGJActivity activity,
			DetailResponse msg) {
		short count = msg.count;
		String[] currencyCodes = msg.currencies;
		String[] mainFlags = msg.mainFlags;
		String currency = "";
		for (int i = 0; i < count; i++) {
			if (mainFlags[i].equals("1")) {
				// Example: mainFlags {"0","1"} and currencies {"0","2"} return 美元 and set
				// currencyCode to "2". An unknown code returns "" and keeps the earlier
				// currencyCode.
				if (currencyCodes[i].equals("0")) {
					currency = "人民币";
					activity.currencyCode = "0";
				} else if (currencyCodes[i].equals("1")) {
					currency = "港币";
					activity.currencyCode = "1";
				} else if (currencyCodes[i].equals("2")) {
					currency = "美元";
					activity.currencyCode = "2";
				}
			}
		}
		return currency;
	}

	/**
	 * 显示资金归集确认窗口
	 */
	static void showConfirmDialog(MyJY_DKHDYH_ZJGJActivity activity) {
		new AlertDialog.Builder(activity)
				.setTitle("资金归集确认")
				.setMessage(
						"归集账号：" + activity.accountNo + "(主)\n可转金额："
								+ activity.availableAmount + "元\n您确定资金归集?")
				.setPositiveButton("确定", new ZjgjConfirmListener(activity))
				.setNegativeButton("取消", new ZjgjDismissListener(activity))
				.create().show();
	}

	/**
	 * 提交资金归集
	 */
	static void submitCollect(MyJY_DKHDYH_ZJGJActivity activity) {
		showLoading(activity);
		String account = LoginSession.getAccountByType(1);
		String mainAccount = activity.accountNo;
		String currency = activity.currencyCode;
		String extraFlag = LoginSession.getFirstExtraFlag();
		AppSession.updateLastAction();
		// The payload is tagged jy_zjgj with 2. Its fields carry the account, main account,
		// currency, extra flag, amount, the literal "Z" and the session key.
		ByPayload collectRequest = new ByPayload("jy_zjgj", 2);
		collectRequest.titlesA = account;
		collectRequest.orderB2 = mainAccount;
		collectRequest.titlesC = currency;
		collectRequest.orderD = extraFlag;
		// Sends amountEdit's text only after markAmountEntered has run; otherwise it sends an
		// empty string.
		collectRequest.titlesE = activity.amountEntered ? activity.amountEdit
				.getText().toString() : "";
		collectRequest.orderF = "Z";
		collectRequest.titlesG = LoginSession.getSessionKeyByType(1);
		collectRequest.orderH2 = "";
		// The packet is dispatched at normal priority on the connection built by createByIndex(8),
		// with false as its flag, and activity.transferCallback receives the reply.
		ConnectionListenerRegistry.getInstance().dispatch(new PacketRequest("jy_zjgj", Priority.normal, collectRequest,
				ConnectionConfig.createByIndex(8), false, activity.transferCallback));
	}

	/**
	 * 查询归集账户
	 */
	final void queryAccount() {
		showLoading(this);
		TradeRequests
				.sendPagedQueryRequest(
						"Z",
						LoginSession.getAccountByType(1),
						LoginSession.getSessionKeyByType(1),
						LoginSession.getFirstExtraFlag(),
						LoginSession.getLoginUser(),
						queryCallback,
						"jy_dzhzjcx");
	}

	/**
	 * Always returns true, after flagging that the amount should be submitted.
	 */
	static boolean markAmountEntered(MyJY_DKHDYH_ZJGJActivity activity) {
		activity.amountEntered = true;
		return true;
	}

	/**
	 * 显示主账户、目标账户和可转金额
	 */
	static void showAccountInfo(MyJY_DKHDYH_ZJGJActivity activity) {
		activity.accountButton.setText(activity.accountNo + "(主)");
		activity.accountEdit.setText(activity.targetAccount);
		// Example: "" shows "0.00\t元" and "12.50" shows "12.50\t元".
		activity.balanceEdit.setText((activity.availableAmount.equals("") ? "0.00"
				: activity.availableAmount) + "\t元");
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.jy_dkhdyh_zjgj;

	}

	@Override
	protected final void initView() {
		super.initView();

		titlesQ2.setText("资金归集");
		titlesQ2.setEnabled(false);

		titleText = "资金归集";
		if (rightButton != null) {

			rightButton.setText(ResourceHelper
					.getString(R.string.title_Refresh));

		}
	}

	@Override
	protected final void initData() {
		super.initData();
		if (AppConfig.displayMode == 0) {
			optionButton6.setSelected(true);
		}

		accountButton = (Button) findViewById(R.id.zjgj_accountButton);
		amountEdit = (EditText) findViewById(R.id.zjgj_amountEdit);
		accountEdit = (EditText) findViewById(R.id.zjgj_accountEdit);
		layoutMain = (LinearLayout) findViewById(R.id.yhyeamount_layout);
		balanceEdit = (EditText) findViewById(R.id.zjgj_balanceEdit);

		confirmButton = (Button) findViewById(R.id.returnButton);
		confirmButton.setOnClickListener(clickListener);

		scrollView = (ScrollView) findViewById(R.id.zjgj_scrollView_body);
		amountEdit
				.setOnFocusChangeListener(new EditTextViewFocusListener(this,
						scrollView, amountEdit));
		// The query is sent last, after every view and listener is in place.
		queryAccount();
	}

	@Override
	protected void onResume() {
		// Unlike the other pages, resuming neither clears inputs nor reruns initView.
		super.onResume();

	}
}
