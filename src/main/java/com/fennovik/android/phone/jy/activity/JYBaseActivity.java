/*
 * Base class for the trade pages. It builds a title bar around a central toggle button whose
 * enabled state depends on the page index, and it routes both the back key and the back button
 * through timeout tracking. It also wraps the loading dialog, keyboard and alert helpers under
 * many alias names. On each resume it restores state from the extra bundle, re-registers
 * callbacks, checks trade login unless setCheckLogin turned that off, rebuilds the title bar and
 * may update the menu icons. On pause it cancels toasts, writes -1 under "GO" and closes the
 * loading dialog. Static helpers send bank queries whose replies go to the shared
 * TradeResultHandler.
 */
package com.fennovik.android.phone.jy.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.fennovik.android.phone.ActivityTracker;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.activity.KdsBaseActivity;
import static com.fennovik.android.phone.AppState.ExtraBundle;
import com.fennovik.android.phone.popup.IconGridPopup;
import com.fennovik.android.phone.request.TradeRequests;
import com.fennovik.android.phone.stocksearch.DialogUtils;
import com.fennovik.android.phone.table.IconIdHolder;
import com.fennovik.android.phone.table.TableFormatter;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.trade.config.LoginSession;

import custom.android.util.ToastUtil;

public class JYBaseActivity extends KdsBaseActivity {
	private IconGridPopup pageHelper;
	protected TextView titleTextView;
	protected TextView titleLabel;
	protected TextView titlesQ2;
	protected TextView titleButton;
	protected ToggleButton modeToggle;
	private android.view.View.OnClickListener buttonClickListener;
	protected String titleText;
	protected int taFlag;
	/**
	 * One result handler per activity, created in the constructor and used by both bank-query
	 * helpers.
	 */
	TradeResultHandler sessionHelper;
	/**
	 * True by default, so a subclass checks login unless it calls setCheckLogin(false) before
	 * onResume reaches ensureLoggedIn.
	 */
	private boolean checkLogin = true;

	public JYBaseActivity() {
		taFlag = 0;
		buttonClickListener = new BaseButtonClickListener(this);
		sessionHelper = new TradeResultHandler(this, this);
		hideTitleBar();
		setTabBarEnabled(false);
		// taFlag comes from an integer resource and is compared with 1 in initView to disable the
		// toggle on ETF and LOF pages.
		taFlag = ResourceHelper.getInteger(2131165193);
	}

	// Returns 1 for buy operation codes, -1 for sell codes and 0 otherwise.
	public static int logCall(String str) {
		// Matching is exact and case-sensitive; "B" and "b" give 1, "S" gives -1, "s" gives 0. A
		// null str yields 0 because each literal is the receiver of equals.
		if ("BH".equals(str) || "B".equals(str) || "OB".equals(str) || "HB".equals(str) || "1B".equals(str)
				|| "BD".equals(str) || "BR".equals(str) || "BQ".equals(str) || "BZ".equals(str) || "a".equals(str)
				|| "b".equals(str) || "c".equals(str) || "d".equals(str) || "e".equals(str) || "q".equals(str))
			return 1;
		if (("S".equals(str) || "OS".equals(str) || "HS".equals(str) || "1S".equals(str) || "SD".equals(str)
				|| "SR".equals(str) || "SQ".equals(str) || "SZ".equals(str) || "f".equals(str) || "g".equals(str)
				|| "h".equals(str) || "i".equals(str)) || "j".equals(str))
			return -1;
		else
			return 0;
	}

	/**
	 * Shows the loading dialog first and sends the query with the account and session key of type
	 * 1. The reply goes to sessionHelper under the tag "jy_yhcx"; the multi-bank version uses the
	 * caller's tag.
	 */
	static void requestBankQuery(JYBaseActivity activity) {
		showLoading(activity);
		TradeRequests.sendStringTableRequest(LoginSession.getAccountByType(1), LoginSession.getSessionKeyByType(1),
				LoginSession.getBranchId(), activity.sessionHelper, "jy_yhcx");
	}

	static void requestMultiBankQuery(JYBaseActivity activity, String tag) {
		showLoading(activity);
		TradeRequests.sendStockListRequest(LoginSession.getAccountByType(1), LoginSession.getSessionKeyByType(1),
				activity.sessionHelper, tag);
	}

	// 回调里关闭等待框的各种写法, 都是关闭加载对话框
	public static void hideProgress() {
		dismissLoadingDialog();
	}

	public static void hideLoading() {
		dismissLoadingDialog();
	}

	public static void dismissLoading() {
		dismissLoadingDialog();
	}

	public static void hideProgressDialog() {
		dismissLoadingDialog();
	}

	public static void hideNetReqProgress() {
		dismissLoadingDialog();
	}

	public static void progressDialogDismissWithPostDelayed() {
		dismissLoadingDialog();
	}

	public static void traceCall() {
		dismissLoadingDialog();
	}

	/**
	 * Takes no argument and only closes the loading dialog; it is unrelated to the logCall(String)
	 * operation-code check above.
	 */
	public static void logCall() {
		dismissLoadingDialog();
	}

	// 打开等待框的各种写法
	public static void showWaitDialog(Context context) {
		showLoading(context);
	}

	public static void showWaitingDialog(Context context) {
		showLoading(context);
	}

	public static void showProgress(Context context) {
		showLoading(context);
	}

	public static void showSubmitLoading(Context context) {
		showLoading(context);
	}

	public static void showProgressDialog(Context context) {
		showLoading(context);
	}

	public static void showLoadingDialog(Context context) {
		showLoading(context);
	}

	/** 请求结束, 关闭等待框 */
	public final void finishRequest() {
		dismissLoadingDialog();
	}

	// 收起输入框的软键盘
	public final void focusEdit(EditText editText) {
		hideSoftKeyboard(editText);
	}

	public final void focusInput(EditText editText) {
		hideSoftKeyboard(editText);
	}

	public final void hideSoftInput(EditText editText) {
		hideSoftKeyboard(editText);
	}

	public final void showConfirmDialog(String title, String msg, String okText, String cancelText,
			DialogInterface.OnClickListener okListener, DialogInterface.OnClickListener cancelListener) {
		showAlertDialog(title, msg, okText, cancelText, okListener, cancelListener);
	}

	/** 标记用户活动, 交易超时从此刻重新计时; 请求有了回应, 关闭载入框 */
	public final void trace() {
		TradeTimeoutConfig.markActivity();
		dismissLoadingDialog();
	}

	/**
	 * Records activity and routes to onBackKey, which records it again before the superclass
	 * handles back.
	 */
	protected void onBackClick(View view) {
		TradeTimeoutConfig.markActivity();
		onBackKey();
	}

	public final void hideSoftKeyboard(EditText editText) {
		((InputMethodManager) getSystemService("input_method")).hideSoftInputFromWindow(editText.getWindowToken(), 0);
	}

	protected void initView() {
		super.initView();
		// The title bar is inflated only once. Later calls, one per resume, skip inflation and
		// only set the existing title view again.
		if (titleView == null) {
			titleView = getLayoutInflater().inflate(2130903276,
					(ViewGroup) getWindow().getDecorView(), false);
			modeToggle = (ToggleButton) titleView.findViewById(2131362567);
			leftButton = (Button) titleView.findViewById(2131362558);
			rightButton = (Button) titleView.findViewById(2131362559);
			// 标题就是标题栏中间的开关按钮, 子类写标题用 titleLabel/titlesQ2/titleButton
			titleTextView = modeToggle;
			// All four title fields alias the toggle, so text written through any of them appears
			// on the toggle.
			titleLabel = modeToggle;
			titlesQ2 = modeToggle;
			titleButton = modeToggle;
			leftButton.setOnClickListener(buttonClickListener);
			rightButton.setOnClickListener(buttonClickListener);
			modeToggle.setOnCheckedChangeListener(new JYBaseCheckedChangeListener(this));
			// && binds tighter than ||, so a margin page always disables the toggle, while ETF or
			// LOF pages disable it only when taFlag is 1.
			if (KActivityMgr.isMarginPage(pageIndex, true)
					|| (KActivityMgr.isEtfPage(pageIndex) || KActivityMgr.isLofPage(pageIndex)) && taFlag == 1)
				modeToggle.setEnabled(false);
			// This and the next check run after the margin check, so a later check can re-enable
			// or disable what an earlier one set.
			if (1091 == pageIndex) {
				if (ResourceHelper.getString(2131296303).equals("1"))
					modeToggle.setEnabled(true);
			}
			if (ResourceHelper.getInteger(2131165197) == 1 &&
					(KActivityMgr.isBjzrTradePage(pageIndex)
							|| KActivityMgr.isBjzrPage(pageIndex)))
				modeToggle.setEnabled(false);
		}
		setTitleView(titleView);
	}

	protected void onTitleViewReady(View view) {
		// The default asks for exit confirmation; Collateral_Transfer_Checkout replaces this with
		// its input checks.
		confirmExit();
	}

	protected void initData() {
		super.initData();
	}

	
	public void onBackKey() {
		TradeTimeoutConfig.markActivity();
		super.onBackKey();
	}

	
	public boolean dispatchKeyEvent(KeyEvent keyevent) {
		boolean flag = false;
		// Action 0 is ACTION_DOWN and key code 4 is KEYCODE_BACK. A back key-down is consumed here
		// and never reaches the superclass; other events, including back key-up, do.
		if (keyevent.getAction() == 0 && keyevent.getKeyCode() == 4) {
			onBackKey();
			flag = true;
		} else {
			flag = super.dispatchKeyEvent(keyevent);
		}
		return flag;
	}

	public final boolean canExit() {
		return false;
	}

	public final boolean isLoginRequired() {
		return false;
	}

	protected void onPause() {
		ToastUtil.cancel();
		// Every pause overwrites "GO" with -1, so a page reading it afterwards sees -1 unless a
		// new value was stored.
		ExtraBundle.putInt("GO", -1);
		super.dismissLoadingDialog();
		super.onPause();
	}

	protected void onResume() {
		// The state comes from "GO" only when KActivityMgr reports that extras were passed.
		if (KActivityMgr.hasFromExtra())
			state = ExtraBundle.getInt("GO");
		ToastUtil.cancel();
		super.onResume();
		// The callback is reset and login checked before the title bar is rebuilt. ensureLoggedIn
		// may open the login page, but the rest of this resume still runs.
		resetCallback();
		ensureLoggedIn();
		initView();
		// The menu icons are updated only when the integer resource is not 1 and the page is
		// neither kind of Bjzr page.
		if (ResourceHelper.getInteger(2131165197) != 1 &&
				(!KActivityMgr.isBjzrTradePage(pageIndex)) && (!KActivityMgr.isBjzrPage(pageIndex)))
			updateMenuOrder();
	}

	/** false 时本页不检查交易登录 */
	protected final void setCheckLogin(boolean check) {
		checkLogin = check;
	}

	protected void ensureLoggedIn() {
		// Opens page 1001 when the check is on and no trade session is logged in.
		if (checkLogin && !LoginSession.isLoggedIn()) {
			openActivity(1001, null, -1, true);
		}
	}

	protected void resetSession() {
		// Login data, history and stack are cleared and all pages finished before page 11 starts,
		// so the new page begins with no history.
		LoginSession.clearLoginData();
		ActivityTracker.clearHistory();
		ActivityTracker.clearStack();
		KActivityMgr.finishAllAndReset();
		KActivityMgr.getInstance().startPage(super.callback, 11, null, -1, true);
	}

	protected void confirmExit() {
		TradeTimeoutConfig.markActivity();
		DialogUtils.showSimpleDialog(this, "\u6e29\u99a8\u63d0\u793a",
				"\u60a8\u786e\u5b9a\u8981\u9000\u51fa\u4ea4\u6613\u5417\uff1f", "\u786e\u5b9a", "\u53d6\u6d88",
				new BaseDialogClickListener(this), null);
	}

	protected final void initPageHelper() {
		pageHelper = null;
		// Each call builds and shows a new popup from the current icon ids. The menu click and
		// dismiss listeners are attached after show.
		pageHelper = new IconGridPopup(titleView, this, IconIdHolder.getInstance().getIconIds());
		pageHelper.show();
		IconGridPopup iconGridPopup = pageHelper;
		iconGridPopup.setItemClickListener(new JyMenuItemClickListener(this, iconGridPopup));
		pageHelper.setDismissListener(new PopupDismissListener(this));
	}

	// Restores the menu icon of the entry that belongs to the current page.
	protected void updateMenuOrder() {
		// Finds the position j whose entry in the integer array resource equals the page's trade
		// category, then copies the alternate icon at that position into the main array. For
		// example, category 3 found at j = 1 sets ai[1] = ai1[1]. If nothing matches, i keeps the
		// category value and is used as the index.
		int ai[] = TableFormatter.getIconIds();
		int ai1[] = TableFormatter.getIconIdsAlt();
		int i = TableFormatter.getTradeCategory(pageIndex);
		for (int j = 0; j < ai1.length; j++) {
			if (ResourceHelper.getIntArray(2131230917)[j] != i)
				continue;
			i = j;
			break;
		}

		ai[i] = ai1[i];
		IconIdHolder.getInstance().setIconIds(ai);
	}

}
