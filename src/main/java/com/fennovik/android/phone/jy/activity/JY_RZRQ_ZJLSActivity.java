/*
 * Lets the user choose start and end dates for a margin fund-flow query (page 1240) and shows the
 * result rows. year, month and day are a scratch date: callers set them and then call
 * onStartDateChanged or onEndDateChanged, which format them into the text, int and button for that
 * end of the range. sendQuery sends the two yyyyMMdd ints with the type-2 session values to
 * RzrqZjlsHistoryHandler. initData starts both dates at today.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.request.TradeRequests;
import com.fennovik.android.phone.stocksearch.DialogUtils;
import com.fennovik.android.phone.table.TableFormatter;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.android.phone.viewadapter.JYSLVAdapter;
import com.fennovik.common.protocol.packet.IndexedRecord;
import com.fennovik.common.trade.config.LoginSession;

import custom.android.widget.ScrollListView;

import java.util.Calendar;

/**
 * 融资融券 资金流水(1240): 先选起止日期, 查询后显示结果列表.
 */
public class JY_RZRQ_ZJLSActivity extends JYQueryActivity {
	/**
	 * Flags for which date button opened the picker; the listener classes set and read them.
	 */
	boolean pickingStart = false;
	boolean pickingEnd = false;
	// yyyyMMdd, 0 表示尚未选择
	int startDate;
	int endDate;
	/**
	 * Set together with startDate; this is the value sendQuery sends.
	 */
	int startDateInt;
	int endDateInt;
	// yyyy-MM-dd
	String startDateText;
	String endDateText;
	// 月份从 1 开始
	int year;
	int month;
	int day;
	IndexedRecord result;
	String queryTrigger = "first";
	RelativeLayout resultLayout;
	LinearLayout conditionLayout;
	private Button startDateButton;
	private Button endDateButton;
	private DatePickerDialog datePickerDialog;

	public JY_RZRQ_ZJLSActivity() {
		pageIndex = 1240;
		columnCount = 15;
		// Text rows are 15 columns wide, and the type rows and the adapter's column count use
		// rowCount (14).
		rowCount = 14;
		cellTexts = new String[0][columnCount];
		cellTypes = new int[0][rowCount];
		setTabBarEnabled(false);
	}

	private static String padTwoDigits(int num) {
		return (num < 10) ? ("0" + num) : ("" + num);
	}

	// 起止日期之间的天数(含两端), 日期为 yyyy-MM-dd
	static int access$200(String beginDate, String endDate) {
		// Delegates to JYZJLSActivity.getDaysBetween, so both date strings must be in yyyy-MM-dd
		// form.
		return JYZJLSActivity.getDaysBetween(beginDate, endDate);
	}

	// 查询已发出: 标题随之更新
	static void access$1300(JY_RZRQ_ZJLSActivity activity) {
		activity.initView();
	}

	final void createDataPickerDialog(int year, int month, int day) {
		// Takes a 0-based month and does nothing before onCreateDialog has built the dialog.
		if (datePickerDialog != null) {
			datePickerDialog.updateDate(year, month, day);
		}
	}

	final void onStartDateChanged() {
		// Reads the shared fields, so callers must set year, month and day first; month 3 and day
		// 7 give the year followed by "-03-07" and, as an int, the year followed by 0307.
		startDateText = year + "-" + padTwoDigits(month) + "-" + padTwoDigits(day);
		startDate = startDateInt = Integer.parseInt(year + padTwoDigits(month) + padTwoDigits(day));
		startDateButton.setText(startDateText);
	}

	final void onEndDateChanged() {
		// Same format as the start date, so both ends stay comparable as yyyyMMdd ints.
		endDateText = year + "-" + padTwoDigits(month) + "-" + padTwoDigits(day);
		endDate = endDateInt = Integer.parseInt(year + padTwoDigits(month) + padTwoDigits(day));
		endDateButton.setText(endDateText);
	}

	final void sendQuery() {
		showLoading(this);
		// The dates are sent as the decimal strings of the yyyyMMdd ints, followed by "0" and the
		// session key, flag and login user.
		TradeRequests.sendIndexedRecordRequest("Z", LoginSession.getAccountByType(2), startDateInt + "", endDateInt + "", "0",
				LoginSession.getSessionKeyByType(2), LoginSession.getSecondExtraFlag(), LoginSession.getLoginUser(),
				new RzrqZjlsHistoryHandler(this, this), "rzrq_zjls");
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		if (id == 0) {
			// Starts from the last scratch date, with the month turned back to 0-based.
			datePickerDialog = new DatePickerDialog(this, new DateSetListener3(this), year, month - 1, day);
			return datePickerDialog;
		}
		return null;
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.jy_rzrq_zjls;
	}

	@Override
	protected final void initView() {
		super.initView();
		titlesQ2.setText("资金流水");
	}

	@Override
	protected final void initData() {
		super.initData();
		DatePickerClickListener2 dateListener = new DatePickerClickListener2(this);
		startDateButton = (Button) findViewById(R.id.jy_start_date_button);
		startDateButton.setOnClickListener(dateListener);
		endDateButton = (Button) findViewById(R.id.jy_end_date_button);
		endDateButton.setOnClickListener(dateListener);
		((Button) findViewById(R.id.jy_zjls_query_button)).setOnClickListener(new ZjlsQueryClickListener(this));
		resultListView = (ScrollListView) findViewById(R.id.jy_zjls_result_list);
		resultAdapter = new JYSLVAdapter(this, TableFormatter.getIndexedRecordTitles(), cellTexts, cellTypes, rowCount,
				new ZjlsItemClickListener(this, (byte) 0));
		resultListView.setAdapter(resultAdapter);
		// 起止日期默认为今天
		Calendar c = Calendar.getInstance();
		year = c.get(Calendar.YEAR);
		month = c.get(Calendar.MONTH) + 1;
		// Calendar.DATE is the day of the month.
		day = c.get(Calendar.DATE);
		// Both calls read the same unchanged fields, so start and end both show today and their
		// order does not matter.
		onEndDateChanged();
		onStartDateChanged();
	}

	@Override
	protected final void ensureLoggedIn() {
	}

	@Override
	protected final void confirmExit() {
		TradeTimeoutConfig.markActivity();
		DialogUtils.showSimpleDialog(this, "交易提示", "确定要退出融资融券吗？", "确定", "取消",
				new OpenLoginClickListener(this), null);
	}
}
