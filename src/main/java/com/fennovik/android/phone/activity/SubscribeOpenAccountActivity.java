/*
 * Booking form for opening an account. It loads a province list from the server, fills the city
 * spinner from the chosen province's entries, asks the server for branches once a city is chosen,
 * validates the form and sends the booking. All three requests use connection config index 2 and
 * show a loading dialog first, and each reply goes to one of the callback fields. Every spinner
 * keeps position 0 for a placeholder, so data arrays are read at position - 1. onItemSelected and
 * submitSubscribe read bundlePacket and branchPacket, which this class never assigns itself, so
 * those must be set before the user picks a province or submits.
 */
package com.fennovik.android.phone.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.request.RequestDispatcher;
import com.fennovik.android.phone.stocksearch.DialogUtils;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.request.Priority;
import com.fennovik.common.request.connection.ConnectionConfig;
import com.fennovik.common.login.LoginConfig;
import com.fennovik.common.protocol.news.NewsBundlePacket;
import com.fennovik.common.protocol.news.NewsRankPacket;
import com.fennovik.common.protocol.news.NewsSyncPacket;
import com.fennovik.common.protocol.net.PacketRequest;
import com.fennovik.common.util.TextUtils2;

import custom.android.util.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class SubscribeOpenAccountActivity extends KdsBaseActivity implements View.OnClickListener, AdapterView.OnItemSelectedListener {

	private LinearLayout expandToggle, expandPanel;
	protected Spinner provinceSpinner, citySpinner, branchSpinner, idTypeSpinner;
	protected EditText nameEdit, phoneEdit, managerEdit, idNumberEdit, addressEdit, remarkEdit;
	protected TextView underlineText;
	protected Button submitButton;
	/**
	 * Parsed from the padded yyyyMMdd string in setDate; it is not put into the submitted packet.
	 */
	Date selectedDate;
	private String dateString;
	RadioGroup typeRadioGroup;
	ArrayAdapter provinceAdapter, cityAdapter, branchAdapter, idTypeAdapter;
	/**
	 * Each list's first entry is the placeholder shown at spinner position 0; cityItems is
	 * replaced whenever a province is chosen, and idType stores an index into idTypeItems.
	 */
	protected String[] provinceItems = new String[] { "请选择开户省份" }, cityItems = new String[] { "请选择开户城市" }, defaultBranchItems = new String[] { "---营业部---" },
			idTypeItems = new String[] { "身份证", "护照", "军官证", "回乡证", "户口本" };

	DatePickerDialog datePickerDialog;
	Button dateButton;
	/**
	 * Overwritten with today's date in initData; selectedMonth is 1-based.
	 */
	int selectedYear = 2012, selectedMonth = 2, selectedDay = 14;
	boolean dateInitialized = false;
	
	/**
	 * Receives the picked date from the dialog built in onCreateDialog.
	 */
	private DatePickerDialog.OnDateSetListener dateSetListener = new SubscribeDateSetListener(this);

	/**
	 * Spinner positions, so 0 means nothing chosen yet; validation and onBackKey test them with >
	 * 0.
	 */
	protected int selectedProvince = 0, selectedCity = 0, selectedBranch = 0;
	/**
	 * Sent only while the extra options are expanded; otherwise submitSubscribe uses fixed codes.
	 */
	protected byte accountType = 0, idType = 0;

	boolean expanded = false;
	/**
	 * bundlePacket holds provinces with their cities and branchPacket the branches of the chosen
	 * city, as read by onItemSelected and submitSubscribe.
	 */
	NewsBundlePacket bundlePacket;
	NewsRankPacket branchPacket;
	NewsSyncPacket syncPacket;

	/**
	 * provinceCallback takes the province reply from initData, branchCallback the branch reply
	 * from onItemSelected, resultCallback the submission reply.
	 */
	private SubscribeBranchCallback provinceCallback = new SubscribeBranchCallback(this, this);

	private SubscribeCityCallback branchCallback = new SubscribeCityCallback(this, this);

	SubscribeResultCallback resultCallback = new SubscribeResultCallback(this, this);
	
	public SubscribeOpenAccountActivity() {
		pageIndex = 4008;
		hideTitleBar();
		setTabBarEnabled(false);
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.subscribe_open_account;
	}

	/**
	 * Prefix a '0' if the specified <code>int</code> value has only one digit.
	 * 
	 * @param num
	 *            the int value
	 * @return the String
	 */
	private static String twoDigits(int num) {
		// A char '0' plus a String is string concatenation, so 7 gives "07" while 12 stays "12".
		return (num < 10) ? '0' + Integer.toString(num) : Integer.toString(num);
	}

	/**
	 * Expects a 1-based month, as initData passes. The button shows it unpadded (month 3, day 5
	 * end in -3-5), while a separate padded yyyyMMdd string is parsed into selectedDate; a parse
	 * failure is ignored and leaves selectedDate as it was.
	 */
	void setDate(int year, int month, int day) {
		dateButton.setText(new StringBuilder().append(year).append("-").append(month).append("-").append(day));
		// 格式化日期
		dateString = "" + year;
		dateString += twoDigits(month);
		dateString += twoDigits(day);
		SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
		try {
			selectedDate = formatter.parse(dateString);
		} catch (Exception e) {

		}
	}

	/**
	 * DatePickerDialog.updateDate takes a 0-based month, so callers must pass it already reduced
	 * by 1; does nothing before the dialog exists.
	 */
	void updateDatePickerDate(int year, int month, int day) {
		if (datePickerDialog != null) {
			datePickerDialog.updateDate(year, month, day);
		}
	}

	void showTipDialog(String msg) {
		new AlertDialog.Builder(this).setTitle("温馨提示").setMessage(msg)
				.setPositiveButton("确定", new SubscribeTipDialogListener(this)).create().show();
	}

	/** 提交请求结束，关闭等待框 */
	void onSubmitFinished() {
		dismissLoadingDialog();
	}

	/** 显示提交结果 */
	void onSubmitResult(String state) {
		showTipDialog(state);
	}

	/**
	 * Clears LoginConfig.extraInfo1 right after showing the dialog, as showConfirm does.
	 */
	void showMessage(String title, String msg) {
		DialogUtils.showMessageDialog(this, false, title, msg, "确定", "", null, null);

		LoginConfig.extraInfo1 = null;
	}

	/**
	 * 提交预约开户信息，未展开更多选项时证件类型取9、开户类型取3
	 */
	void submitSubscribe() {
		showLoading(this);
		String cpId = ResourceHelper.getString(R.string.cpid);
		// selectedBranch is a spinner position, so position 1 maps to ids[0]; onClick checks it is
		// above 0 before it offers the confirm dialog.
		String branchCode = branchPacket.ids[selectedBranch - 1];
		// The date sent is the button's unpadded year-month-day text, not the yyyyMMdd dateString.
		String date = dateButton.getText().toString();
		String idNumber = idNumberEdit.getText().toString();
		String phone = phoneEdit.getText().toString();
		String name = nameEdit.getText().toString();
		String address = addressEdit.getText().toString();
		String manager = managerEdit.getText().toString();
		// With the extra panel collapsed, fixed codes 9 and 3 are sent in place of the spinner and
		// radio choices.
		byte idTypeValue = expanded ? idType : (byte) 9;
		byte accountTypeValue = expanded ? accountType : (byte) 3;
		NewsSyncPacket packet = new NewsSyncPacket("yykh");
		packet.cpId = cpId;
		packet.branchCode = branchCode;
		packet.idNumber = idNumber;
		packet.phone = phone;
		packet.idType = idTypeValue;
		packet.date = date;
		packet.accountType = accountTypeValue;
		packet.name = name;
		packet.address = address;
		packet.manager = manager;
		packet.reserved1 = "";
		packet.reserved2 = "";
		// Same connection config index as the province and branch requests.
		ConnectionConfig config = ConnectionConfig.createByIndex(2);
		RequestDispatcher.dispatchRequest(new PacketRequest("yykh", Priority.normal, packet, config, true, resultCallback));
	}

	/**
	 * Returns count + 1 entries with the placeholder first: count 3 gives the placeholder plus
	 * descriptions 0 to 2; count 0 gives only the placeholder.
	 */
	protected final String[] buildProvinceItems(NewsBundlePacket bundlePacket) {
		int num = bundlePacket.count;
		String[] newProvinceItems = new String[num + 1];
		newProvinceItems[0] = provinceItems[0];
		if (num > 0) {
			for (int i = 0; i < num; i++) {
				newProvinceItems[i + 1] = bundlePacket.descriptions[i];
			}
		}
		return newProvinceItems;
	}

	/**
	 * Same layout as buildProvinceItems, filled with the branch names.
	 */
	protected final String[] buildBranchItems(NewsRankPacket branchPacket) {
		int num = branchPacket.count;
		String[] newBranchItems = new String[num + 1];
		newBranchItems[0] = defaultBranchItems[0];
		if (num > 0) {
			for (int i = 0; i < num; i++) {
				newBranchItems[i + 1] = branchPacket.names[i];
			}
		}
		return newBranchItems;
	}

	@Override
	protected final void initView() {
		super.initView();
		// Inflated only once; later calls reuse titleView, whose right button submits through
		// SubscribeSubmitListener.
		if (titleView == null) {
			View view = getLayoutInflater().inflate(R.layout.common_navibar_submit, (ViewGroup) getWindow().getDecorView(), false);
			this.titleView = view;
			view.findViewById(R.id.navibar_back_btn).setOnClickListener(new SubscribeBackListener(this));
			view.findViewById(R.id.common_right_btn).setOnClickListener(new SubscribeSubmitListener(this));
			((TextView) view.findViewById(R.id.title_text)).setText("预约开户");
		}
		setTitleView(titleView);
	}

	@Override
	protected final void initData() {
		super.initData();
		showLoading(this);
		// 获取省份
		String cpId = ResourceHelper.getString(R.string.cpid);
		Log.i("CPID", cpId + "");
		NewsBundlePacket provincePacket = new NewsBundlePacket("sfcx");
		provincePacket.code = cpId;
		ConnectionConfig config = ConnectionConfig.createByIndex(2);
		RequestDispatcher.dispatchRequest(new PacketRequest("sfcx", Priority.normal, provincePacket, config, true, provinceCallback));

		expandPanel = (LinearLayout) findViewById(R.id.subscribe_expand_options);

		expandToggle = (LinearLayout) findViewById(R.id.subscribe_expand);
		expandToggle.setOnClickListener(this);

		provinceSpinner = (Spinner) findViewById(R.id.subscribe_province);
		provinceAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, provinceItems);
		provinceAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		provinceSpinner.setAdapter(provinceAdapter);
		// The province spinner starts disabled, holding only its placeholder.
		provinceSpinner.setEnabled(false);

		citySpinner = (Spinner) findViewById(R.id.subscribe_city);
		cityAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, cityItems);
		cityAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		citySpinner.setAdapter(cityAdapter);

		branchSpinner = (Spinner) findViewById(R.id.subscribe_branch);
		branchAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, defaultBranchItems);
		branchAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		branchSpinner.setAdapter(branchAdapter);

		idTypeSpinner = (Spinner) findViewById(R.id.subscribe_id_type);
		idTypeAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, idTypeItems);
		idTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		idTypeSpinner.setAdapter(idTypeAdapter);

		nameEdit = (EditText) findViewById(R.id.subscribe_name);
		phoneEdit = (EditText) findViewById(R.id.subscribe_phone);
		managerEdit = (EditText) findViewById(R.id.subscribe_manager);

		idNumberEdit = (EditText) findViewById(R.id.subscribe_id_number);
		addressEdit = (EditText) findViewById(R.id.subscribe_address);
		remarkEdit = (EditText) findViewById(R.id.subscribe_remark);

		underlineText = (TextView) findViewById(R.id.subscribe_underline);
		underlineText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		submitButton = (Button) findViewById(R.id.subscribe_submit_btn);

		// 时间控件
		dateButton = (Button) findViewById(R.id.datepicker);
		SubscribeDatePickerClickListener dateListener = new SubscribeDatePickerClickListener(this);
		dateButton.setOnClickListener(dateListener);

		// Both the bottom submit button and the expand toggle are handled in onClick.
		submitButton.setOnClickListener(this);

		typeRadioGroup = (RadioGroup) findViewById(R.id.subscribe_type);
		typeRadioGroup.setOnCheckedChangeListener(new SubscribeTypeCheckListener(this));

		// Calendar.MONTH is 0-based, hence the + 1; these values also become the date picker's
		// defaults in onCreateDialog.
		final Calendar c = Calendar.getInstance();
		selectedDate = c.getTime();
		selectedYear = c.get(Calendar.YEAR);
		selectedMonth = c.get(Calendar.MONTH) + 1;
		selectedDay = c.get(Calendar.DAY_OF_MONTH);
		setDate(selectedYear, selectedMonth, selectedDay);

		dateButton.setText(new StringBuilder().append(selectedYear).append("-").append(selectedMonth).append("-").append(selectedDay));
	}

	/**
	 * Like showMessage, but with a cancel button and a handler for the confirm button.
	 */
	private void showConfirm(String title, String msg, DialogInterface.OnClickListener clickHandler) {
		DialogUtils.showMessageDialog(this, false, title, msg, "确定", "取消", clickHandler, null);

		LoginConfig.extraInfo1 = null;
	}

	@Override
	public final void onBackKey() {
		// Asks before leaving only when all three spinners and the name, phone and manager fields
		// are filled; any other form goes straight back.
		boolean isChanged = selectedProvince > 0 && selectedCity > 0 && selectedBranch > 0 && !TextUtils2.isEmpty(nameEdit.getText().toString())
				&& !TextUtils2.isEmpty(phoneEdit.getText().toString()) && !TextUtils2.isEmpty(managerEdit.getText().toString());
		if (isChanged) {
			showConfirm("温馨提醒", "放弃提交信息？", new SubscribeErrorDialogListener(this));
		} else {
			super.onBackKey();

		}
	}

	/**
	 * Moves every spinner to its placeholder and empties the text fields; the remark field keeps
	 * its text.
	 */
	protected final void resetForm() {
		provinceSpinner.setSelection(0);
		citySpinner.setSelection(0);
		idTypeSpinner.setSelection(0);
		branchSpinner.setSelection(0);
		addressEdit.setText("");
		idNumberEdit.setText("");
		managerEdit.setText("");
		phoneEdit.setText("");
		nameEdit.setText("");
	}

	@Override
	public void onClick(View v) {
		int viewId = v.getId();
		// Toggling also changes which idType and accountType submitSubscribe sends.
		if (viewId == R.id.subscribe_expand) {
			if (expanded) {
				expandPanel.setVisibility(View.GONE);
				expanded = false;
			} else {
				expandPanel.setVisibility(View.VISIBLE);
				expanded = true;
			}
		} else if (viewId == R.id.subscribe_submit_btn) {
			boolean isValid = true;

			if (nameEdit.isFocused()) {
				nameEdit.clearFocus();
			} else if (phoneEdit.isFocused()) {
				phoneEdit.clearFocus();
			} else if (managerEdit.isFocused()) {
				managerEdit.clearFocus();
			}

			// Checks stop at the first failure, in order: province, city, branch, date, name,
			// phone, manager; each failure shows one toast and no confirm dialog.
			if(selectedProvince <= 0) {
				isValid = false;
				ToastUtil.show(this, "请选择开户省份");
			} else if(selectedCity <= 0) {
				isValid = false;
				ToastUtil.show(this, "请选择开户城市");
			} else if(selectedBranch <= 0) {
				isValid = false;
				ToastUtil.show(this, "请选择营业部");
			} else {
				
				String predictDate = "";
				predictDate += selectedYear;
				predictDate += twoDigits(selectedMonth);
				predictDate += twoDigits(selectedDay);
				// Both dates become yyyyMMdd integers, so plain integer comparison orders them:
				// month 3, day 5 of year Y gives Y0305, which is earlier than Y0310. Today itself
				// passes.
				int predictIntDate = Integer.valueOf(predictDate);
				Calendar c = Calendar.getInstance();
				int todayYear = c.get(Calendar.YEAR);
				int todayMonth = c.get(Calendar.MONTH) + 1;
				int todayDay = c.get(Calendar.DAY_OF_MONTH);
				String todayDate = "" + todayYear;
				todayDate += twoDigits(todayMonth);
				todayDate += twoDigits(todayDay);
				int todayIntDate = Integer.valueOf(todayDate);
				if (todayIntDate > predictIntDate) {
					isValid = false;
					ToastUtil.show(this, "预约日期不合法，预约日期至少为当天");
				} else {
				
	
					if(TextUtils2.isEmpty(nameEdit.getText().toString())) {
						isValid = false;
						ToastUtil.show(this, "请输入真实姓名");
						// Focus moves to the empty field with the cursor at the start, unless it
						// already has focus.
						if(!nameEdit.isFocused()) {
							nameEdit.requestFocus();
							nameEdit.setSelection(0);
						}
					} else if(TextUtils2.isEmpty(phoneEdit.getText().toString())) {
						isValid = false;
						ToastUtil.show(this, "请输入联系电话");
						if(!phoneEdit.isFocused()) {
							phoneEdit.requestFocus();
							phoneEdit.setSelection(0);
						}
					} else if(TextUtils2.isEmpty(managerEdit.getText().toString())) {
						isValid = false;
						ToastUtil.show(this, "请输入客户经理姓名");
						if(!managerEdit.isFocused()) {
							managerEdit.requestFocus();
							managerEdit.setSelection(0);
						}
					}
				}
			}
			
			
			// Only a fully valid form opens the confirm dialog, whose answer goes to
			// SubscribeDialogClickListener.
			if(isValid) {
				showConfirm("温馨提醒", "确定提交信息？", new SubscribeDialogClickListener(this));
			}

		}
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		switch (id) {
		// Dialog id 0 is the date picker, given the stored 1-based month less 1 because it expects
		// 0-based months; any other id returns null.
		case 0:
			datePickerDialog = new DatePickerDialog(this, dateSetListener, selectedYear, selectedMonth - 1, selectedDay);
			dialog = datePickerDialog;
			break;
		default:
		}
		return dialog;
	}

	@Override
	public void onItemSelected(AdapterView<?> view, View v, int position, long id) {
		int itemId = view.getId();
		if (provinceSpinner.getId() == itemId) {
			if (position != 0) {
				// Province position p reads bundlePacket entry p - 1; its childCounts value is how
				// many cities follow the placeholder in the new list.
				int num = bundlePacket.childCounts[position - 1];
				String[] newCityItems = new String[num + 1];
				newCityItems[0] = cityItems[0];
				if (num > 0) {
					for (int i = 0; i < num; i++) {
						newCityItems[i + 1] = bundlePacket.childDescriptions[position - 1][i];
					}
				}

				cityItems = newCityItems;
			} else {
				// Back on the placeholder, only the city placeholder remains.
				cityItems = new String[] { cityItems[0] };
			}
			selectedProvince = position;
			// The city and branch chosen in the former province no longer hold.
			selectedCity = 0;
			branchSpinner.setSelection(0);
			// A fresh adapter replaces the old city list, and the city spinner's listener is
			// attached here.
			if (citySpinner != null && cityItems != null) {
				cityAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, cityItems);
				cityAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				citySpinner.setAdapter(cityAdapter);
				citySpinner.setOnItemSelectedListener(this);

			}
		} else if (citySpinner.getId() == itemId) {
			// The placeholder position sends nothing; a real city sends the province and city
			// names, not the shown descriptions, and the branch reply goes to branchCallback.
			if (position != 0) {
				selectedCity = position;
				String prefecture = bundlePacket.names[selectedProvince - 1];
				String city = bundlePacket.childNames[selectedProvince - 1][position - 1];
				showLoading(this);
				// 获取营业部
				String cpId = ResourceHelper.getString(R.string.cpid);
				NewsRankPacket rankPacket = new NewsRankPacket("yybcx");
				rankPacket.menuId = cpId;
				rankPacket.customerLevel = prefecture;
				rankPacket.title = city;
				ConnectionConfig config = ConnectionConfig.createByIndex(2);
				RequestDispatcher.dispatchRequest(new PacketRequest("yybcx", Priority.normal, rankPacket, config, true, branchCallback));
			}
		} else if (idTypeSpinner.getId() == itemId) {
			// idType is the 0-based index into idTypeItems.
			idType = (byte) position;
		} else if (branchSpinner.getId() == itemId) {
			// The log shows the previous value, since the assignment comes after it.
			Log.i("yybPosition", selectedBranch + "");
			selectedBranch = position;

		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> arg0) {
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

}
