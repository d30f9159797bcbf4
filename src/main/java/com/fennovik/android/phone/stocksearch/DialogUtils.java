/*
 * Static helpers that build and show AlertDialogs from an Activity or Context: message,
 * server-info, custom-view, confirm, alert, market-picker, simple and per-stock choice dialogs.
 * showMessageDialog, showAlertDialog and showSimpleDialog share one button pattern: an empty
 * button text leaves that button out, and a null listener is replaced by a package listener that
 * only dismisses the dialog. showConfirmDialog records its activity and appends each dialog it
 * creates to dialogCache, and its cancel button sets dialogEnabled back to true. showAlertDialog
 * and showSimpleDialog swallow any exception thrown while showing.
 */
package com.fennovik.android.phone.stocksearch;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennovik.android.phone.AppState;
import com.fennovik.android.phone.KActivityMgr;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.table.QuoteTableFiller;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.android.base.stockcode.ConfigCache;
import com.fennovik.common.android.phone.ActivityHost;
import com.fennovik.common.login.LoginConfig;
import com.fennovik.common.util.TextUtils2;

import custom.android.util.ToastUtil;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

public final class DialogUtils {
	/**
	 * Set only by showConfirmDialog, to the activity of the latest confirm dialog.
	 */
	private static Activity currentActivity;
	/**
	 * Raw map; under the key KEY_SYSTEM_DIALOG_CACHE it holds an ArrayList of the dialogs created
	 * by showConfirmDialog, in creation order.
	 */
	public static ConcurrentHashMap dialogCache = new ConcurrentHashMap();
	/**
	 * Public flag that CancelDialogListener sets to true when a confirm dialog's negative button
	 * is pressed.
	 */
	public static boolean dialogEnabled = true;
	private static int dialogCounter = 0;


	/**
	 * Shows a dialog whose body comes from the alertdialog_del_msg_tipview layout; isClosable
	 * false hides that layout's title row. isClosable is unboxed, so a null Boolean throws before
	 * any dialog is built.
	 */
	public static void showMessageDialog(final Activity activity, final Boolean isClosable, 
			final String title, final String message,
			final String textPositive, final String textNegative,
			final DialogInterface.OnClickListener listenerPositive,
			final DialogInterface.OnClickListener listenerNegative) {
		View view = View.inflate(activity, R.layout.alertdialog_del_msg_tipview, null);
		LinearLayout dialog_title_lay = (LinearLayout) view
				.findViewById(R.id.dialog_title_lay);
		if(!isClosable){
			dialog_title_lay.setVisibility(View.GONE);
		}
		TextView txtTips = (TextView) view.findViewById(R.id.alertdialog_del_tipsmsg);

		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		// The title is prefixed with four tab characters and a space, so a title Info is set as
		// that prefix followed by Info.
		builder.setTitle("\t\t\t\t " + title);

		txtTips.setText(message);
		builder.setView(view);

		// positive
		if (!TextUtils2.isEmpty(textPositive)) {
			// An empty positive text leaves the button out; with text but no listener,
			// DismissDefaultListener is attached so the button still closes the dialog.
			if (listenerPositive == null) {
				builder.setPositiveButton(textPositive,
						new DismissDefaultListener());
			} else {
				builder.setPositiveButton(textPositive,
						listenerPositive);
			}
		}

		// negative
		if (!TextUtils2.isEmpty(textNegative)) {
			// Same rule for the negative button, with DismissNegativeListener as the default.
			if (listenerNegative == null) {
				builder.setNegativeButton(textNegative,
						new DismissNegativeListener());
			} else {
				builder.setNegativeButton(textNegative,
						listenerNegative);
			}
		}

		// Icon resource id 0 sets no icon, and show() builds and displays the dialog in one call.
		builder.setIcon(0).show();
	}
	

	/**
	 * 显示服务器信息弹框
	 * */
	public static final void showServiceInfoDialog(final Activity activity, final String title) {
		final View view = View.inflate(activity, R.layout.app_upgrade_tipview, null);

		TextView appUpgradeTips = (TextView) view.findViewById(R.id.alertdialog_del_tipsmsg);
		// With no hotline the body is the common_dialog_login_server_disconnected string rendered
		// as HTML; otherwise it lists the hotline as a tel: link and the web address as a link.
		if (TextUtils2.isEmpty(LoginConfig.hotline)) {
			appUpgradeTips.setText(Html.fromHtml(ResourceHelper
					.getString(R.string.common_dialog_login_server_disconnected)));
		} else {
			System.out.println("\n服务器下发");
			String webUrl = LoginConfig.webUrl;
			if (webUrl.indexOf("http") != -1) {
				webUrl = LoginConfig.webUrl;
			} else {
				webUrl = String.format("http://%s", webUrl);
			}
			String wapUrl = LoginConfig.wapUrl;
			if (wapUrl.indexOf("http") != -1) {
				wapUrl = LoginConfig.wapUrl;
			} else {
				wapUrl = String.format("http://%s", wapUrl);
			}
			// The hotline fills both the tel: href and its visible text; webUrl fills the second
			// link's href and its text.
			appUpgradeTips.setText(Html
					.fromHtml(String
							.format("客服电话：<a href='tel:%s'>%s</a><br />公司网址：<a href='%s'>%s</a><br />",
									LoginConfig.hotline, LoginConfig.hotline, webUrl,
									webUrl, wapUrl, wapUrl)));
		}
		// LinkMovementMethod makes the tel: and web anchors tappable inside the TextView.
		appUpgradeTips.setMovementMethod(LinkMovementMethod
				.getInstance());
		
		// The OK button has a null listener, so a tap only closes the dialog.
		new AlertDialog.Builder(activity).setTitle(title)
				.setView(view)
				.setPositiveButton(android.R.string.ok, null)
				.setIcon(R.drawable.a_a_ic_dialog_hint).show();
	}
	/**
	 * 显示自定义View的AlertDialog
	 * */
	public static final void showCustomViewDialog(Activity activity, final String title,
			final String textPositive,
			final DialogInterface.OnClickListener listenerPositive, final View customView) {
		// Nothing is shown when textPositive is empty. With no listener the button uses the
		// platform OK label with NoOpClickListener, so textPositive only decides whether the
		// dialog appears; with a listener, textPositive becomes the label.
		if (!TextUtils2.isEmpty(textPositive)) {
			if (listenerPositive == null) {
				new AlertDialog.Builder(activity).setTitle(title)
						.setView(customView)
						.setPositiveButton(android.R.string.ok, new NoOpClickListener()).show();
			} else {
				new AlertDialog.Builder(activity).setTitle(title)
						.setView(customView)
						.setPositiveButton(textPositive, listenerPositive).show();
			}
		
		}
	}
	
	/**
	 * Non-cancelable confirm dialog: back presses and outside taps do not close it, only the two
	 * buttons do. The negative button always uses CancelDialogListener, and the created dialog is
	 * appended to the cached list before it is shown.
	 */
	public static final void showConfirmDialog(final Activity activity, final String title, final String message, 
			final String textPositive,
			final DialogInterface.OnClickListener listenerPositive, final String textNegative) {
		currentActivity = activity;
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle(title).setMessage(message).setCancelable(false)
		.setPositiveButton(textPositive, listenerPositive)
		.setNegativeButton(textNegative, new CancelDialogListener());
		
		
		AlertDialog ad = builder.create();
		if(ad != null){
			ArrayList dialogList = null;
			// The list under KEY_SYSTEM_DIALOG_CACHE is created on first use; later calls append
			// to the same list object, and the put afterwards stores that same list again.
			if(dialogCache.containsKey("KEY_SYSTEM_DIALOG_CACHE")){
				dialogList = (ArrayList)dialogCache.get("KEY_SYSTEM_DIALOG_CACHE");
				dialogList.add(ad);
			}else{
				dialogList = new ArrayList();
				dialogList.add(ad);
			}
			dialogCache.put("KEY_SYSTEM_DIALOG_CACHE", dialogList);
		}
		ad.show();
	}
	

	
	/**
	 * <p>Title: showAlertDialog</p>
	 * @param activity		父窗口实例
	 * @param title			标题
	 * @param message		正文
	 * @param textPositive	确定按钮文字
	 * @param textNegative	取消按钮文字
	 * @param listenerPositive	确定按钮响应事件
	 * @param listenerNegative	取消按钮响应事件
	 * @param listener_OnCancel	响应取消事件
	 */
	public static void showAlertDialog(final Activity activity, final String title, final String message,
			final String textPositive, 
			final String textNegative,
			final DialogInterface.OnClickListener listenerPositive,
			final DialogInterface.OnClickListener listenerNegative,
			final DialogInterface.OnCancelListener listener_OnCancel) {

		// Same button rules as showMessageDialog, with DismissPrimaryListener and
		// DismissSecondaryListener as defaults; the cancel listener, which may be null, runs when
		// the dialog is cancelled rather than closed by a button.
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle(title);
		builder.setMessage(message);

		// positive
		if (!TextUtils2.isEmpty(textPositive)) {
			if (listenerPositive == null) {
				builder.setPositiveButton(textPositive,
						new DismissPrimaryListener());
			} else {
				builder.setPositiveButton(textPositive,
						listenerPositive);
			}
		}

		// negative
		if (!TextUtils2.isEmpty(textNegative)) {
			if (listenerNegative == null) {
				builder.setNegativeButton(textNegative,
						new DismissSecondaryListener());
			} else {
				builder.setNegativeButton(textNegative,
						listenerNegative);
			}
		}

		builder.setOnCancelListener(listener_OnCancel);
		// Any exception from show() is swallowed, so the caller gets neither a dialog nor an
		// error.
		try {
			builder.show();
		} catch (Exception e) {
		}

	}


	
	
	/**
	 * Lists QuoteTableFiller.hkIndexNames; MarketSelectListener maps the chosen row index to a
	 * market page through host h.
	 */
	public static void showMarketDialog(Context context, ActivityHost h) {
		new AlertDialog.Builder(context)
				.setTitle("市场")
				.setItems(QuoteTableFiller.hkIndexNames,
						new MarketSelectListener(h)).create()
				.show();
	}
	
	/**
	 * 非阻塞式的对话框
	 * 
	 * @param context
	 * @param title
	 * @param message
	 * @param textPositive
	 * @param textNegative
	 * @param listenerPositive
	 * @param listenerNegative
	 */
	public static void showSimpleDialog(final Context context, final String title,
			final String message, final String textPositive,
			final String textNegative,
			final DialogInterface.OnClickListener listenerPositive,
			final DialogInterface.OnClickListener listenerNegative) {

		// Like showAlertDialog but takes any Context and sets no cancel listener; the defaults are
		// DismissPositiveListener and DismissFallbackListener.
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(title);
		builder.setMessage(message);

		// positive
		if (!TextUtils2.isEmpty(textPositive)) {
			if (listenerPositive == null) {
				builder.setPositiveButton(textPositive,
						new DismissPositiveListener());
			} else {
				builder.setPositiveButton(textPositive,
						listenerPositive);
			}
		}

		// negative
		if (!TextUtils2.isEmpty(textNegative)) {
			if (listenerNegative == null) {
				builder.setNegativeButton(textNegative,
						new DismissFallbackListener());
			} else {
				builder.setNegativeButton(textNegative,
						listenerNegative);
			}
		}

		try {
			builder.show();
		} catch (Exception e) {
		}

	}

	/**
	 * 个股的操作选择：查询其他股票、加入自选、委托交易
	 */
	public static void showChoiceDialog(final ActivityHost host, final String stockCode, String searchText,
			String addText, String tradeText, String cancelText, final int marketType) {
		// Items are picked by index: 0 opens a new StockSearchDialog on the host, 1 adds stockCode
		// to ConfigCache if absent and toasts add_codecache when addCodeIfAbsent returns true,
		// else cancel_codecache, and any other index stores the code under HQ_STOCKCODE in the
		// shared bundle and starts page 1002.
		final Activity activity = host.getActivity();
		// The title is the stock code itself; the cancel button has a null listener, so it only
		// closes the dialog.
		new AlertDialog.Builder(activity).setTitle(stockCode)
				.setItems(new String[] { searchText, addText, tradeText }, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// The list dialog is dismissed before any branch runs, so it closes
						// whichever item is picked.
						dialog.dismiss();
						if (which == 0) {
							new StockSearchDialog(host).show();
						} else if (which == 1) {
							boolean added = ConfigCache.getInstance().addCodeIfAbsent(stockCode);
							ToastUtil.show(activity, ResourceHelper.getString(added ? R.string.add_codecache
									: R.string.cancel_codecache));
						} else {
							AppState.ExtraBundle.putString("HQ_STOCKCODE", stockCode);
							KActivityMgr.getInstance().startPage(host, 1002, AppState.ExtraBundle, -1, false);
						}
					}
				}).setNegativeButton(cancelText, null).show();
	}
}
