/*
 * Base for the fund pages. initView builds a fund title bar once and wires both of its buttons;
 * initData sets serviceInfo and then calls the setupTitle hook. onResume shows the right button
 * when it has text and, unless setLoginRequired(false) was called, sends the user to the fund
 * login page. The left button and the back key end in confirmExit, while the right button either
 * goes home or re-queries through a chain that ends in refreshData, which pages override. Many
 * public methods are aliases that forward to one inherited call.
 */
package com.fennovik.android.phone.fund.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.fennovik.android.phone.AppState;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.activity.KdsBaseActivity;
import com.fennovik.android.phone.popup.NavigationPopup;
import com.fennovik.android.phone.stocksearch.DialogUtils;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.trade.config.LoginSession;

/**
 * 基金页面的基类：标题栏（返回、标题、右侧按钮）、基金登录检查、加载框和确认框。
 */
public class FundBaseActivity extends KdsBaseActivity {
	/** 基金登录页 */
	static final int LOGIN_PAGE = 2028;

	protected TextView titleView;
	protected TextView labelView;
	protected TextView titleText;
	protected Button titleButton;
	protected Button rightTitleView;
	protected Button actionButton;
	protected View titleBar;
	/** 服务信息框的标题 */
	public String serviceInfo;
	public int activityId;
	public int pageId;
	public int functionId;
	/**
	 * Set in confirmExit as the page closes and cleared at the start of onResume.
	 */
	protected boolean finishing = false;
	private boolean loginRequired = true;
	private View.OnClickListener baseClickListener = new BaseActivityClickListener(this);

	public FundBaseActivity() {
		hideTitleBar();
	}

	/** 未登录时打开基金登录页，登录后回到本页（"GO"） */
	static void ensureLogin(FundBaseActivity activity) {
		if (!LoginSession.isLoggedIn()) {
			// The return page is activityId if it is set, else functionId, else the inherited
			// pageIndex; for example, FundCDActivity stores 2007.
			int page = activity.activityId != 0 ? activity.activityId
					: activity.functionId != 0 ? activity.functionId : activity.pageIndex;
			// The target goes into the shared AppState.ExtraBundle, since the login page is opened
			// with a null bundle.
			AppState.ExtraBundle.putInt("GO", page);
			activity.openActivity(LOGIN_PAGE, null, -1, true);
		}
	}

	/**
	 * All five show methods call the same showLoading, and all four hide methods call
	 * dismissLoadingDialog, so which name a page uses makes no difference.
	 */
	public static void showProgress(Context context) {
		showLoading(context);
	}

	public static void showWaitDialog(Context context) {
		showLoading(context);
	}

	public static void showProgressDialog(Context context) {
		showLoading(context);
	}

	public static void showLoadingDialog(Context context) {
		showLoading(context);
	}

	public static void showSubmitProgress(Context context) {
		showLoading(context);
	}

	public static void hideProgress() {
		dismissLoadingDialog();
	}

	public static void dismissProgress() {
		dismissLoadingDialog();
	}

	public static void hideLoading() {
		dismissLoadingDialog();
	}

	public static void dismissLoading() {
		dismissLoadingDialog();
	}

	/** 记录一次用户操作，交易超时从此刻重新计时 */
	public final void trace() {
		TradeTimeoutConfig.markActivity();
	}

	public final void hideKeyboard(EditText editText) {
		hideSoftKeyboard(editText);
	}

	public final void normalizeInput(EditText editText) {
		hideSoftKeyboard(editText);
	}

	public final void setFeatureEnabled(boolean enabled) {
		setTabBarEnabled(enabled);
	}

	public final void setOptionEnabled(boolean enabled) {
		setTabBarEnabled(enabled);
	}

	public final void setLoginRequired(boolean required) {
		loginRequired = required;
	}

	/**
	 * The eight methods from here to requestAction are all openActivity under other names; none of
	 * them sends a request.
	 */
	public final void startPage(int pageId, Bundle bundle, int requestCode, boolean showLoading) {
		openActivity(pageId, bundle, requestCode, showLoading);
	}

	public final void goToPage(int pageId, Bundle bundle, int requestCode, boolean showLoading) {
		openActivity(pageId, bundle, requestCode, showLoading);
	}

	public final void goTo(int pageId, Bundle bundle, int requestCode, boolean showLoading) {
		openActivity(pageId, bundle, requestCode, showLoading);
	}

	public final void goToActivity(int pageId, Bundle bundle, int requestCode, boolean showLoading) {
		openActivity(pageId, bundle, requestCode, showLoading);
	}

	public final void navigateTo(int pageId, Bundle bundle, int requestCode, boolean showLoading) {
		openActivity(pageId, bundle, requestCode, showLoading);
	}

	public final void openPage(int pageId, Bundle bundle, int requestCode, boolean showLoading) {
		openActivity(pageId, bundle, requestCode, showLoading);
	}

	public final void startRequest(int pageId, Bundle bundle, int requestCode, boolean showLoading) {
		openActivity(pageId, bundle, requestCode, showLoading);
	}

	public final void requestAction(int pageId, Bundle bundle, int requestCode, boolean showLoading) {
		openActivity(pageId, bundle, requestCode, showLoading);
	}

	/**
	 * Builds the dialog through DialogUtils.showAlertDialog with a null last argument;
	 * showConfirm, showAlert and showOrderConfirm below all come here.
	 */
	public final void showConfirmDialog(String title, String message, String okText, String cancelText,
			DialogInterface.OnClickListener okListener, DialogInterface.OnClickListener cancelListener) {
		DialogUtils.showAlertDialog(this, title, message, okText, cancelText, okListener, cancelListener, null);
	}

	public final void showConfirm(String title, String message, String okText, String cancelText,
			DialogInterface.OnClickListener okListener, DialogInterface.OnClickListener cancelListener) {
		showConfirmDialog(title, message, okText, cancelText, okListener, cancelListener);
	}

	public final void showAlert(String title, String message, String okText, String cancelText,
			DialogInterface.OnClickListener okListener, DialogInterface.OnClickListener cancelListener) {
		showConfirmDialog(title, message, okText, cancelText, okListener, cancelListener);
	}

	public final void showOrderConfirm(String title, String message, String okText, String cancelText,
			DialogInterface.OnClickListener okListener, DialogInterface.OnClickListener cancelListener) {
		showConfirmDialog(title, message, okText, cancelText, okListener, cancelListener);
	}

	/** 标题栏左边按钮的默认处理：返回 */
	public void onOpenClick() {
		onBackKey();
	}

	@Override
	protected void initView() {
		super.initView();
		// The bar is inflated only once, and later initView calls reuse it along with its
		// listeners. Inflating against the decor view with attach set to false gives the bar
		// layout parameters without adding it there; setTitleView places it.
		if (titleBar == null) {
			titleBar = getLayoutInflater().inflate(R.layout.fund_title_bar,
					(ViewGroup) getWindow().getDecorView(), false);
			leftButton = (Button) titleBar.findViewById(R.id.fund_title_left);
			rightButton = (Button) titleBar.findViewById(R.id.fund_title_right);
			titleView = (TextView) titleBar.findViewById(R.id.fund_title_text);
			// These fields are other names for two views: labelView and titleText are titleView,
			// and the three button fields are rightButton, so text set through any of them is what
			// handleClick compares.
			labelView = titleView;
			titleText = titleView;
			titleButton = rightButton;
			rightTitleView = rightButton;
			actionButton = rightButton;
			leftButton.setOnClickListener(baseClickListener);
			rightButton.setOnClickListener(baseClickListener);
		}
		setTitleView(titleBar);
	}

	@Override
	protected void initData() {
		// serviceInfo is ready before super.initData runs, and setupTitle comes last; subclasses
		// write titleView in setupTitle, and only initView assigns titleView.
		serviceInfo = ResourceHelper.getString(R.string.fund_service_info);
		super.initData();
		setupTitle();
	}

	protected void setupTitle() {
	}

	protected void initTitle() {
	}

	protected void initViews() {
	}

	public void refreshData() {
	}

	public void refresh() {
		refreshData();
	}

	/** 弹出菜单的内容，由各页面给出 */
	protected void showMenu() {
	}

	/** 弹出菜单显示后挂上各页面的点击处理 */
	protected void bindContent(NavigationPopup popup) {
	}

	protected void registerCallback(NavigationPopup popup) {
	}

	@Override
	protected void showChoiceDialog() {
		// The page's menu hook runs before the inherited dialog opens; onPopupReady then lets the
		// page bind content first and register callbacks second.
		showMenu();
		super.showChoiceDialog();
	}

	@Override
	protected void onPopupReady(NavigationPopup popup) {
		bindContent(popup);
		registerCallback(popup);
	}

	@Override
	protected int getLayoutId() {
		// Returns 0 unless a page overrides getLayoutResId; the pages here override getLayoutId
		// itself instead.
		return getLayoutResId();
	}

	protected int getLayoutResId() {
		return 0;
	}

	/** 标题栏左边按钮 */
	protected void onQuickOpenClick(View view) {
		onOpenClick();
	}

	/** 标题栏右边按钮：默认重查本页 */
	protected void onRequery(View view) {
		// The chain runs onRevokeClick, onRefresh, refresh and then refreshData, which query pages
		// such as FundCDActivity override to resend their query.
		onRevokeClick(view);
	}

	protected void onRevokeClick(View view) {
		onRefresh();
	}

	public void onRefresh() {
		refresh();
	}

	/** 页面关闭之后 */
	protected void onFinished() {
	}

	/** 返回键：关闭本页，需要先确认的页面在这里提示 */
	public void confirmExit() {
		// finishing is set before the page closes, and onFinished runs after it. Calling
		// super.onBackKey rather than onBackKey keeps this from looping, since onBackKey comes
		// back here.
		finishing = true;
		super.onBackKey();
		onFinished();
	}

	/** 标题栏按钮：左边返回，右边刷新；页面把右边按钮写成“首页”时回首页 */
	void handleClick(View view) {
		TradeTimeoutConfig.markActivity();
		// Any title-button tap first restarts the trade timeout. The home check must come before
		// the plain right-button case: the right button goes home only when its text equals the
		// common_home string, and otherwise it re-queries.
		if (view == leftButton)
			onQuickOpenClick(view);
		else if (view == rightButton && rightButton.getText().toString().equals(ResourceHelper.getString(R.string.common_home)))
			KActivityMgr.backToHome(this);
		else if (view == rightButton)
			onRequery(view);
	}

	void onButtonClick(View view) {
		handleClick(view);
	}

	void onDismissed() {
		onBackKey();
	}

	@Override
	public void onBackKey() {
		confirmExit();
	}

	@Override
	protected void onResume() {
		finishing = false;
		super.onResume();
		// 右边按钮只在页面给了它名称（重查、首页、刷新）时显示
		if (rightButton != null && rightButton.getText().length() > 0)
			rightButton.setVisibility(View.VISIBLE);
		// The login check runs on every resume, after super.onResume and the button update.
		if (loginRequired)
			ensureLogin(this);
	}
}
