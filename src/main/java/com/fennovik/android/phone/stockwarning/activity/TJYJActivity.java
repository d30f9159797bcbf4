/*
 * Screen for adding price warnings to one stock. onResume takes the stock code from
 * AppState.extras and requests its quote. TJYJResponseHandler stores the reply in latestPrice,
 * referencePrice, quoteSet, stockInfo and stockIndex, and fills the text views. On submit,
 * checkConditions validates the input against those fields. submitConditions then turns each
 * ticked checkbox into one entry of parallel arrays, which sendWarningRequest sends through the
 * same queryHandler. TJYJConditionFocusListener ticks and unticks the checkboxes as the value
 * fields gain focus.
 */
package com.fennovik.android.phone.stockwarning.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.fennovik.android.phone.AppInfo;
import com.fennovik.android.phone.AppState;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.activity.KdsBaseActivity;
import com.fennovik.android.phone.popup.NavigationPopup;
import com.fennovik.android.phone.request.QuoteRequests;
import com.fennovik.android.phone.request.RequestSender2;
import com.fennovik.android.phone.table.ColumnConfigHolder;
import com.fennovik.common.number.Decimal;
import com.fennovik.common.packet.AuthRequestInfo;
import com.fennovik.common.util.TextUtils2;
import custom.android.util.ToastUtil;

/**
 * 功能说明 : 页面5300 预警<br>
 * <br>
 */
public class TJYJActivity extends KdsBaseActivity {

	TextView stockNameView; // 股票名称
	TextView stockCodeView; // 股票代码
	TextView priceView; // 涨跌额
	TextView changePercentView; // 涨跌幅
	TextView latestPriceView; // 最新价
	TextView bidPriceView; // 买入价
	TextView highPriceView; // 最高价

	CheckBox upPriceCheckBox; // 价格上涨判断框
	CheckBox downPriceCheckBox; // 价格下跌判断框。
	CheckBox upPercentCheckBox; // 涨幅超过判断框。
	CheckBox downPercentCheckBox; // 跌幅超过判断框。
	CheckBox limitStopCheckBox; // 涨跌停判断框。
	EditText upPriceEdit; // 上涨值。
	EditText downPriceEdit; // 下跌值。
	EditText upPercentEdit; // 涨幅值。
	EditText downPercentEdit; // 跌幅值。

	private Button smsButton; // 短信通知。
	private Button submitButton; // 确认。

	/**
	 * latestPrice, referencePrice, quoteSet and stockInfo stay null until a quote reply arrives;
	 * checkConditions refuses to validate while any of them is null.
	 */
	Decimal latestPrice; // 最新价
	Decimal referencePrice; // 昨收价
	Decimal quoteSet; // 设置小数点位数
	AuthRequestInfo stockInfo; // 缓存数据
	/**
	 * Index into the stockInfo arrays; the response handler sets it to the last entry, and a value
	 * below 0 means the reply held no stock.
	 */
	int stockIndex; // 股票条目

	/**
	 * One handler serves both the quote request and the warning request; its onSuccess tells them
	 * apart by the reply type.
	 */
	private TJYJResponseHandler queryHandler = new TJYJResponseHandler(this, this); // 添加预警表示
	private View.OnClickListener clickListener = new TJYJSubmitClickListener(this);
	private View.OnFocusChangeListener focusListener = new TJYJConditionFocusListener(this);

	// ---------------------------------------------------------------------------------------//

	public TJYJActivity() {
		// The page number is set in the constructor, before any lifecycle method runs, and the
		// shared title bar is hidden.
		super.pageIndex = 5300;
		super.hideTitleBar();
	}

	// ---------------------------------------------------------------------------------------//

	final void sendWarningRequest(int conditionCount, int[] channels, short[] types, int[] fieldIDs, String[] stockCodes, String[] values, String[] directions) {
		// Shows the loading dialog that TJYJResponseHandler.onSuccess closes when a reply arrives.
		super.showLoading(this);

		String account = AppInfo.getAccount();
		String sex = "0";

		// "600225" and "0" are passed as they stand; the locals below are aliases of the caller's
		// arrays, not copies.
		String operate = "600225";
		short number = (short) conditionCount;
		int[] channelIDs = channels;
		short[] operatorIDs = types;
		int[] fieldsIDs = fieldIDs;
		String[] stocks = stockCodes;
		String[] values2 = values;
		String[] movements = directions;
		// status always has five entries set to 1, as many as the form's checkboxes, whatever
		// conditionCount is.
		short[] status = new short[5];
		for (int index = 0; index < 5; index++) {
			status[index] = 1;
		}

		RequestSender2.sendDetailedRequest(operate, sex, account, number, channelIDs, operatorIDs, fieldsIDs, stocks, values2, movements, status,
				queryHandler);
	}

	/** The typed value as a number, or null after the 输入格式不正确 toast when it is none. */
	private Float parseInput(String temp) {
		try {
			return Float.valueOf(temp);
		} catch (NumberFormatException e) {
			ToastUtil.showToast(this, "输入格式不正确");
			return null;
		}
	}

	/**
	 * 功能说明：校验预警条件<br>
	 * <br>
	 */
	boolean checkConditions() {
		// Checks run in this order, and the first failure shows a toast and returns false. First,
		// at least one box must be ticked. Next, quote data must be present with stockIndex at 0
		// or above. Then neither the latest nor the reference price may be ---. Last, each ticked
		// box's value is checked. The limit-stop box needs no value.
		boolean checkOK = false;

		if (!upPriceCheckBox.isChecked() && !downPriceCheckBox.isChecked() && !upPercentCheckBox.isChecked() && !downPercentCheckBox.isChecked() && !limitStopCheckBox.isChecked()) {
			ToastUtil.showToast(this, "请您添加预警条件");
		} else if (latestPrice != null && referencePrice != null && quoteSet != null && stockIndex >= 0) {
			// Float.valueOf(latestPrice.toString()) below runs only after this check has ruled out
			// ---.
			if (!referencePrice.toString().equals("---") && !latestPrice.toString().equals("---")) {
				// 上涨价设置
				if (upPriceCheckBox.isChecked()) {
					String temp = upPriceEdit.getText().toString();
					if (temp.equals("")) {
						ToastUtil.showToast(this, "输入不能为空");
						return checkOK;
					}
					Float ZhangfuValue = parseInput(temp);
					if (ZhangfuValue == null) {
						return checkOK;
					}
					// The up price must lie between the latest price and 99999.9 inclusive: with
					// 10.50 latest, 10.00 is rejected and 10.50 passes.
					if (ZhangfuValue < Float.valueOf(latestPrice.toString()) || ZhangfuValue > 99999.9) {
						ToastUtil.showToast(this, "输入只能在" + latestPrice.toString() + "~~99999.9之间");
						return checkOK;
					}
				}

				// 下端价设置
				if (downPriceCheckBox.isChecked()) {
					String temp = downPriceEdit.getText().toString();
					if (temp.equals("")) {
						ToastUtil.showToast(this, "输入不能为空");
						return checkOK;
					}
					Float ZhangfuValue = parseInput(temp);
					if (ZhangfuValue == null) {
						return checkOK;
					}
					// The down price must be above 0 and at most the latest price: with 10.50
					// latest, 0 and 10.51 are rejected while 0.01 passes.
					if (ZhangfuValue > Float.valueOf(latestPrice.toString()) || ZhangfuValue <= 0.00) {
						ToastUtil.showToast(this, "输入只能在0.01~~" + latestPrice.toString() + "之间");
						return checkOK;
					}
				}

				// 涨幅超过
				if (upPercentCheckBox.isChecked()) {
					String temp = upPercentEdit.getText().toString();
					if (temp.equals("")) {
						ToastUtil.showToast(this, "输入不能为空");
						return checkOK;
					}
					Float ZhangfuValue = parseInput(temp);
					if (ZhangfuValue == null) {
						return checkOK;
					}

					// Today's change percent comes from the same stockInfo entry, with --- counted
					// as 0; percent fields are entered in percent, since submitConditions divides
					// them by 100.
					Decimal decimal = quoteSet.unpack(stockInfo.changePercents[stockIndex]);
					float latestLowPrice;
					if (decimal.toString().equals("---")) {
						latestLowPrice = Float.valueOf("0.00");
					} else {
						latestLowPrice = Float.valueOf(decimal.toString());
					}

					// After a rise, the up percent must lie between today's change and 10: at
					// +3.2, 3.0 is rejected. Otherwise any value from 0 to 10 passes.
					if (latestLowPrice > 0) {
						if (ZhangfuValue > 10.00 || ZhangfuValue < latestLowPrice) {
							ToastUtil.showToast(this, "输入只能在" + latestLowPrice + "~~10.0之间");
							return checkOK;
						}
					} else if (ZhangfuValue > 10.00 || ZhangfuValue < 0) {
						ToastUtil.showToast(this, "输入只能在0.0~~10.0之间");
						return checkOK;
					}
				}

				// 跌幅设置
				if (downPercentCheckBox.isChecked()) {
					String temp = downPercentEdit.getText().toString();
					if (temp.equals("")) {
						ToastUtil.showToast(this, "输入不能为空");
						return checkOK;
					}
					Float ZhangfuValue = parseInput(temp);
					if (ZhangfuValue == null) {
						return checkOK;
					}

					Decimal decimal = quoteSet.unpack(stockInfo.changePercents[stockIndex]);
					float latestLowPrice;
					if (decimal.toString().equals("---")) {
						latestLowPrice = Float.valueOf("0.00");
					} else {
						latestLowPrice = Float.valueOf(decimal.toString());
					}

					// Mirror of the rise case: after a rise any value from 0 to 10 passes;
					// otherwise the down percent must be at least the size of today's fall, so at
					// -2.5 the range is 2.5 to 10.
					if (latestLowPrice > 0) {
						if (ZhangfuValue > 10.00 || ZhangfuValue < 0) {
							ToastUtil.showToast(this, "输入只能在0.0~~10.00之间");
							return checkOK;
						}
					} else {
						latestLowPrice = Math.abs(latestLowPrice);

						if (ZhangfuValue > 10.00 || ZhangfuValue < latestLowPrice) {
							ToastUtil.showToast(this, "输入只能在" + latestLowPrice + "~~10.00之间");
							return checkOK;
						}
					}
				}

				// Reached only when every ticked value passed.
				checkOK = true;
			} else {
				ToastUtil.showToast(this, "该股票暂不能添加股票代码");
			}
		} else {
			ToastUtil.showToast(this, "该股票暂不能添加股票代码");
		}
		return checkOK;
	}

	/**
	 * 功能说明：组装预警条件并发送<br>
	 * <br>
	 */
	void submitConditions() {
		// 有多少个设置
		int totalCount = 0;
		// Counting first sizes the arrays exactly; the fill below visits the boxes in the same
		// order, so each ticked box takes the next free slot.
		if (upPriceCheckBox.isChecked())
			totalCount++;
		if (downPriceCheckBox.isChecked())
			totalCount++;
		if (upPercentCheckBox.isChecked())
			totalCount++;
		if (downPercentCheckBox.isChecked())
			totalCount++;
		if (limitStopCheckBox.isChecked())
			totalCount++;

		// 数据的初始化
		int[] channels = new int[totalCount];
		short[] types = new short[totalCount];
		int[] fields = new int[totalCount];
		String[] stockcodes = new String[totalCount];
		String[] values = new String[totalCount];
		String[] direction = new String[totalCount];

		// 初始化
		int count = 0;

		// Every entry uses channel 0, type 1 and the stock code in titleText, which onResume set.
		if (upPriceCheckBox.isChecked()) {
			channels[count] = 0;
			types[count] = 1;
			fields[count] = 8201; // 股价
			stockcodes[count] = titleText;
			values[count] = upPriceEdit.getText().toString();
			direction[count] = "1"; // 上涨
			count++;
		}

		if (downPriceCheckBox.isChecked()) {
			channels[count] = 0;
			types[count] = 1;
			fields[count] = 8201; // 股价
			stockcodes[count] = titleText;
			values[count] = downPriceEdit.getText().toString();
			direction[count] = "2"; // 下跌
			count++;
		}

		if (upPercentCheckBox.isChecked()) {
			channels[count] = 0;
			types[count] = 1;
			fields[count] = 8202;
			stockcodes[count] = titleText;
			// Percent entries are sent as fractions, so 5 typed becomes "0.05". Float.parseFloat
			// has no catch here, so this relies on checkConditions having accepted the text first.
			float innumer = Float.parseFloat(upPercentEdit.getText().toString());
			float dataview = innumer / 100;
			values[count] = "" + dataview;
			direction[count] = "1"; // 上涨
			count++;
		}

		if (downPercentCheckBox.isChecked()) {
			channels[count] = 0;
			types[count] = 1;
			fields[count] = 8202;
			stockcodes[count] = titleText;
			float innumer = Float.parseFloat(downPercentEdit.getText().toString());
			float dataview = innumer / 100;
			values[count] = "" + dataview;
			direction[count] = "2"; // 下跌
			count++;
		}

		// The limit-stop entry takes the last slot and leaves its value and direction null.
		if (limitStopCheckBox.isChecked()) {
			channels[count] = 0;
			types[count] = 1;
			fields[count] = 8207; // 涨跌停
			stockcodes[count] = titleText;
		}

		sendWarningRequest(totalCount, channels, types, fields, stockcodes, values, direction);
	}

	/**
	 * 功能说明：布局id<br>
	 * <br>
	 */
	@Override
	protected final int getLayoutId() {
		return 2130903267;
	}

	/**
	 * 功能说明：页面菜单事件<br>
	 * <br>
	 */
	@Override
	protected final void setCallback(NavigationPopup menuHandler) {
		menuHandler.setItemClickListener(new TJYJMenuItemClickListener(this, menuHandler));
	}

	/**
	 * 功能说明：页面标题<br>
	 * <br>
	 */
	@Override
	protected final void initView() {
		super.initView();
		// 初始化titleview
		if (titleView == null) {
			LayoutInflater inflater = getLayoutInflater();
			// Inflated only while titleView is null and reused after that; passing the decor view
			// as parent with attachToRoot false gives it layout parameters without adding it.
			titleView = inflater.inflate(2130903278, (ViewGroup) getWindow().getDecorView(), false);
			TextView titleTextView = (TextView) titleView.findViewById(R.id.titile_text);
			Button backButton = (Button) titleView.findViewById(R.id.add_warning_button);
			titleTextView.setText("添加预警");
			// this page's back button stands in place of the shared bar's 返回 (btn_close)
			titleView.findViewById(R.id.btn_close).setVisibility(View.GONE);
			backButton.setVisibility(View.VISIBLE);
			// TJYJAddClickListener makes this button run onBackKey.
			backButton.setOnClickListener(new TJYJAddClickListener(this));
		}
		super.setTitleView(titleView);
	}

	/**
	 * 功能说明：首页导航<br>
	 * <br>
	 */
	@Override
	protected final void onTabReset() {
		// 更新并显示分页导航
		final String[] captions = { "最近浏览", "综合排名", "资讯中心", "设置" };
		// Captions and images pair up by index, four of each, and go to the shared
		// ColumnConfigHolder instance.
		final int[] imageRIDs = { 2130837767, 2130837766, 2130837768, 2130837763 };
		ColumnConfigHolder.getInstance().setData(captions, imageRIDs);
	}

	/**
	 * 功能说明：初始化<br>
	 * <br>
	 */
	@Override
	protected final void initData() {
		super.initData();

		stockNameView = (TextView) findViewById(R.id.stockname_text);
		stockCodeView = (TextView) findViewById(R.id.stockcode_text);
		priceView = (TextView) findViewById(R.id.amount_text);
		changePercentView = (TextView) findViewById(R.id.zhangfu_text);
		latestPriceView = (TextView) findViewById(R.id.zuixin_text);
		bidPriceView = (TextView) findViewById(R.id.buyprice_text);
		highPriceView = (TextView) findViewById(R.id.buyhighprice_text);

		upPriceCheckBox = (CheckBox) findViewById(R.id.UPPriceCheckBox);
		downPriceCheckBox = (CheckBox) findViewById(R.id.DownPriceCheckBox);
		upPercentCheckBox = (CheckBox) findViewById(R.id.UPPercentCheckBox);
		downPercentCheckBox = (CheckBox) findViewById(R.id.DownPercentCheckBox);
		limitStopCheckBox = (CheckBox) findViewById(R.id.limitstopCheckBox);

		upPriceEdit = (EditText) findViewById(R.id.UPEditText);
		downPriceEdit = (EditText) findViewById(R.id.DownEditText);
		upPercentEdit = (EditText) findViewById(R.id.UPPercentEditText);
		downPercentEdit = (EditText) findViewById(R.id.DownPercentEditText);
		smsButton = (Button) findViewById(R.id.smsbutton);
		submitButton = (Button) findViewById(R.id.submitbutton);

		// event
		upPriceEdit.setOnFocusChangeListener(focusListener);
		downPriceEdit.setOnFocusChangeListener(focusListener);
		upPercentEdit.setOnFocusChangeListener(focusListener);
		downPercentEdit.setOnFocusChangeListener(focusListener);
		// Both buttons share clickListener, which tells them apart by id; only the four value
		// fields get the focus listener, and the checkboxes get no listener here.
		smsButton.setOnClickListener(clickListener);
		submitButton.setOnClickListener(clickListener);
	}

	/**
	 * 功能说明：界面生命周期事件<br>
	 * <br>
	 */
	@Override
	protected void onResume() {
		super.onResume();

		// 解析数据
		if (!TextUtils2.isEmpty(AppState.extras.getString("HQ_STOCKCODE"))) {
			// HQ_STOCKCODE is read again on every resume, so returning to this screen resets
			// titleText and re-requests the quote; an empty code leaves both as they were.
			super.titleText = AppState.extras.getString("HQ_STOCKCODE");

			String stockCodes = super.titleText;
			super.showLoading(this);
			QuoteRequests.sendCodeQuote(stockCodes, 1, (byte) 0, 0, queryHandler, "hqzx", false, false);
		}
	}
}
