/*
 * Settings screen for the quote refresh interval, the trade timeout and the default home page,
 * with rows for update check, help, about, feedback and logout. initViews loads each picker's
 * values and labels from array resources and finds the current setting's position with indexOf. It
 * shows the matching label only when a match exists. Each picker method seeds its pending index,
 * opens a single-choice dialog and hands the tap and the confirm to listener objects. refreshData
 * builds a version-check record from app config and dispatches it through the connection registry.
 */
package com.fennovik.android.phone.activity;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.timeout.AppConfig;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.android.base.prefs.PrefsHelper;
import com.fennovik.common.net.listener.ConnectionListenerRegistry;
import com.fennovik.common.protocol.net.PacketRequest;
import com.fennovik.common.protocol.records.AccountRecord;
import com.fennovik.common.request.Priority;
import com.fennovik.common.request.connection.ConnectionConfig;

/**
 * 设置界面(21)：行情刷新间隔、交易超时时间、默认首页、站点选择、检查新版本、功能介绍、关于、退出登录。
 */
public class SHEZHIActivity extends KdsBaseActivity {

	/** 行情刷新间隔 */
	int choiceIndex = -1;
	/**
	 * Position of the current refresh setting in choiceValues, or -1 when the stored value is not
	 * in the list; it also sets the dialog's checked item.
	 */
	int choiceValue;
	int[] choiceValues;
	String[] choiceLabels;
	TextView choiceText;

	/** 交易超时时间 */
	int secondChoiceIndex = -1;
	/**
	 * Position of the stored timeout, in minutes, in secondChoiceValues, or -1 when it is absent.
	 */
	int secondChoiceValue;
	int[] secondChoiceValues;
	String[] secondChoiceLabels;
	TextView secondChoiceText;

	/** 默认首页 */
	int thirdChoiceIndex = -1;
	String[] thirdChoiceValues;
	String[] thirdChoiceLabels;
	TextView thirdChoiceText;

	/** 默认首页一行 */
	View menuItem;

	public SHEZHIActivity() {
		pageIndex = 21;
		hideTitleBar();
		setTabBarEnabled(false);
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.shezhi;
	}

	@Override
	protected final void initViews() {
		choiceValues = ResourceHelper.getIntArray(R.array.setting_refresh_values);
		choiceLabels = ResourceHelper.getStringArray(R.array.setting_refresh_labels);
		secondChoiceValues = ResourceHelper.getIntArray(R.array.setting_timeout_values);
		secondChoiceLabels = ResourceHelper.getStringArray(R.array.setting_timeout_labels);
		thirdChoiceValues = ResourceHelper.getStringArray(R.array.setting_home_values);
		thirdChoiceLabels = ResourceHelper.getStringArray(R.array.setting_home_labels);

		choiceText = (TextView) findViewById(R.id.setting_refresh_text);
		secondChoiceText = (TextView) findViewById(R.id.setting_timeout_text);
		thirdChoiceText = (TextView) findViewById(R.id.setting_home_text);
		menuItem = findViewById(R.id.setting_home_row);

		// The raw timeout value is looked up among the refresh values; a miss leaves choiceValue
		// at -1 and keeps the label text from the layout.
		choiceValue = indexOf(choiceValues, TradeTimeoutConfig.getInstance().getRawTimeoutMillis());
		// Dividing the millis by 60000 gives whole minutes, so 300000 ms becomes 5, and a label is
		// shown only if 5 is an entry of secondChoiceValues.
		secondChoiceValue = indexOf(secondChoiceValues,
				TradeTimeoutConfig.getInstance().getTimeoutMinutesMillis() / 60000);
		if (choiceValue >= 0) {
			choiceText.setText(choiceLabels[choiceValue]);
		}
		if (secondChoiceValue >= 0) {
			secondChoiceText.setText(secondChoiceLabels[secondChoiceValue]);
		}
		// A stored key that is not in thirdChoiceValues gives -1, and the row keeps its layout
		// text.
		thirdChoiceIndex = indexOf(thirdChoiceValues,
				(String) PrefsHelper.getPreference("user_data", "key_third_choice", ""));
		if (thirdChoiceIndex >= 0) {
			thirdChoiceText.setText(thirdChoiceLabels[thirdChoiceIndex]);
		}

		ShezhiMenuClickListener listener = new ShezhiMenuClickListener(this);
		// All these rows share one listener, so adding a row means adding its id to this array.
		int[] rows = { R.id.ll_systemsetting_solo, R.id.ll_systemsetting_multi, R.id.ll_update, R.id.ll_logout,
				R.id.ll_ruMore, R.id.ll_aboutUs, R.id.rl_setting_suggest, R.id.ll_exit };
		for (int i = 0; i < rows.length; i++) {
			findViewById(rows[i]).setOnClickListener(listener);
		}
		menuItem.setOnClickListener(listener);
		((Button) findViewById(R.id.setting_back)).setOnClickListener(new ShezhiCloseListener(this));
	}

	/**
	 * Linear search that returns the first matching position or -1; with values {3, 5, 10} and
	 * value 5 it returns 1.
	 */
	private static int indexOf(int[] values, int value) {
		for (int i = 0; i < values.length; i++) {
			if (values[i] == value) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * Same search using equals, so every entry of values must be non-null; a null value simply
	 * never matches.
	 */
	private static int indexOf(String[] values, String value) {
		for (int i = 0; i < values.length; i++) {
			if (values[i].equals(value)) {
				return i;
			}
		}
		return -1;
	}

	/** 选择行情刷新间隔 */
	static void access$100(SHEZHIActivity activity) {
		// Seeds the pending index from the current position before the dialog opens; -1 opens the
		// list with no item checked.
		activity.choiceIndex = activity.choiceValue;
		new AlertDialog.Builder(activity).setTitle(R.string.setting_refresh)
				.setSingleChoiceItems(activity.choiceLabels, activity.choiceValue,
						new ShezhiSingleChoiceListener(activity))
				.setPositiveButton("确定", new ShezhiChoiceConfirmListener(activity)).setNegativeButton("取消", null)
				.show();
	}

	/** 选择交易超时时间 */
	static void access$300(SHEZHIActivity activity) {
		// Same seeding for the timeout picker.
		activity.secondChoiceIndex = activity.secondChoiceValue;
		new AlertDialog.Builder(activity).setTitle(R.string.setting_timeout)
				.setSingleChoiceItems(activity.secondChoiceLabels, activity.secondChoiceValue,
						new ShezhiSecondChoiceListener(activity))
				.setPositiveButton("确定", new ShezhiSecondConfirmListener(activity))
				.setNegativeButton("取消", null).show();
	}

	/** 选择默认首页 */
	static void access$600(SHEZHIActivity activity) {
		// Unlike the other two pickers, this one rereads the saved preference each time, so the
		// checked row always follows the last stored value.
		activity.thirdChoiceIndex = indexOf(activity.thirdChoiceValues,
				(String) PrefsHelper.getPreference("user_data", "key_third_choice", ""));
		new AlertDialog.Builder(activity).setTitle(R.string.setting_home)
				.setSingleChoiceItems(activity.thirdChoiceLabels, activity.thirdChoiceIndex,
						new ShezhiThirdChoiceListener(activity))
				.setPositiveButton("确定", new ShezhiThirdConfirmListener(activity))
				.setNegativeButton("取消", null).show();
	}

	/** 意见反馈 */
	static void access$800(SHEZHIActivity activity) {
		// Fixed title and text with a single confirm button and no listener, so the dialog only
		// informs.
		activity.showAlertDialog(ResourceHelper.getString(R.string.setting_suggest),
				ResourceHelper.getString(R.string.setting_suggest_text), "确定", null, null, null);
	}

	/** 检查新版本 */
	final void refreshData() {
		// Fills the record with the software id, the app name and version strings, the cp id and
		// the channel id, and sends it at normal priority; the reply goes to VersionCheckCallback.
		AccountRecord record = new AccountRecord("sz_bbjc");
		record.code = AppConfig.softwareId;
		record.name = ResourceHelper.getString(R.string.app_name);
		record.market = ResourceHelper.getString(R.string.app_version);
		record.sector = AppConfig.cpId;
		record.remark = AppConfig.channelId;
		PacketRequest request = new PacketRequest("sz_bbjc", Priority.normal, record,
				ConnectionConfig.createByIndex(16), false, new VersionCheckCallback(this, this));
		ConnectionListenerRegistry.getInstance().dispatch(request);
	}

	/** 返回 */
	final void goBack() {
		// Sends the on-screen back button down the same path as onBackKey.
		onBackKey();
	}
}
