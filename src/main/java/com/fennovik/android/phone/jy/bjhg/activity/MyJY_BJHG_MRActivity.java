/*
 * A buy form on page 1112. A spinner over SessionConfig.getConfigExchangeCodes picks a product,
 * and fillFields copies the same index from the other SessionConfig arrays into the edit boxes.
 * The spinner index is read from AppState.extraBundle under JY_BJHG_Info_ID, in initData and again
 * in onResume. setDate formats the picked date and stores it in extraBundle under
 * JY_BJHG_ZZRQ_DATE, where initData and submitTrade read it back. requestTradeDetail and
 * submitTrade send requests answered on MRQueryCallback and MRRequestCallback. Both use tradeType,
 * marketCode and accountType, which this class reads but never assigns.
 */
package com.fennovik.android.phone.jy.bjhg.activity;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import com.fennovik.android.phone.AppSession;
import com.fennovik.android.phone.AppState;
import com.fennovik.android.phone.jy.activity.JYBaseActivity;
import com.fennovik.android.phone.request.TradeRequests;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.common.trade.config.LoginSession;
import com.fennovik.common.trade.config.SessionConfig;
import com.fennovik.common.util.DateUtils;
import com.fennovik.common.util.TextUtils2;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 报价回购买入
 */
public class MyJY_BJHG_MRActivity extends JYBaseActivity {
  // ******************************************************************************
  private String          dateString;                        // -- 被选定的日期(yyyyMMdd)--
  /**
   * Integer form of dateString, set together with it in setDate.
   */
  private int             dateValue;                         // -- 日期的整数形式--
  Date                    date;                              // -- 被选定的日期--
  /**
   * Built in onCreateDialog for id 0 and kept here.
   */
  DatePickerDialog        datePickerDialog;
  boolean                 initialized = false;
  // -------------------------Spinner 相关------------------------------------------
  private Spinner         spinner;
  int                     selectedIndex = 0;
  boolean                 editable = false;                  // 日期是否可以被编辑
  // ------------------------交易编号相关---------------------------------------------
  String                  tradeType;                         // -- 交易类别--
  /**
   * Like tradeType, marketCode and accountType are not assigned in this class; the requests send
   * them as they stand.
   */
  String                  marketCode;                        // -- 交易所代码--
  String                  accountType;
  // -------------------------控件变量控件-------------------------------------------
  EditText                productCodeEdit;               // --产品代码--
  EditText                productNameEdit;               // --产品名称--
  EditText                quantityEdit;                // --成交数量--
  private EditText        tradeNoEdit;                    // -- 成交编号--
  private EditText        priceEdit;             // --单笔确认份额--
  EditText                amountEdit;                   // --单笔成交金额
  private EditText        balanceEdit;                // --交易后余额
  EditText                dateEdit;                    // --申购款划拨日--
  private CheckBox        editableCheck;                     // -- 勾选="可编辑的"复选框--
  private Button          dateButton;                        // -- 日期按钮--
  Button                  submitButton;                            // -- 提交按钮--
  private Button          cancelButton;                      // -- 取消按钮--
  // ******************************************************************************
  private int             infoId;                            // -- infoID --


  // **************************************************************************
  // **时间选择，当选择日期时，调用此方法，记录被选择的日期 **
  // **************************************************************************
  void setDate(int year, int month, int day) {
    // The button shows the date unpadded and joined with dashes; month is 1-based here.
    dateButton.setText(new StringBuilder().append(year).append("-").append(month).append("-").append(day));
    String strMonth = "";
    String strDay = "";
    // Month and day are padded to two digits so dateString has the yyyyMMdd shape; month 7 and day
    // 12 become 07 and 12, so the string is the year followed by 0712.
    if (month < 10) {
      strMonth = "0" + month;
    } else {
      strMonth = "" + month;
    }
    if (day < 10) {
      strDay = "0" + day;
    } else {
      strDay = "" + day;
    }
    dateString = "" + year + strMonth + strDay;
   
    // dateString holds only digits, so Integer.valueOf can parse it, and an eight-digit value fits
    // in an int.
    dateValue = Integer.valueOf(dateString);
    SimpleDateFormat sFormat = new SimpleDateFormat("yyyyMMdd");
    try {
      // If parsing fails, the exception is caught and date keeps its earlier value.
      date = sFormat.parse(dateString);
    } catch (Exception e) {
    }
    String dateBjhhKey = "JY_BJHG_ZZRQ_DATE";
    // The padded string goes into the shared bundle. initData takes it as the starting date next
    // time, and submitTrade sends it as the trade token when the check box is ticked.
    AppState.extraBundle.putString(dateBjhhKey, dateString);
  }

  private DatePickerDialog.OnDateSetListener dateSetListener = new MrDateSetListener(this);

  /**
   * initData replaces all three before calling setDate, and onCreateDialog reads them to open the
   * picker on the form's date.
   */
  int year = 2012;
  int month = 2;
  int day = 14;
  
  public MyJY_BJHG_MRActivity() {
    // 1112 is also the page that BjhgActivityCallback opens after updating SessionConfig; the back
    // handlers compare pageIndex with 1020.
    pageIndex = 1112;
    setTabBarEnabled(false);
  }

  /** 加载界面布局文件 * */
  @Override
  protected final int getLayoutId() {
    return 2130903139;
  }

  // **************************************************************************

  // **************************************************************************
  // **设置控件中的文本 **
  // **************************************************************************
  public final void fillFields(int selectedIndex) {
    // The selectedIndex parameter, not the field of that name, indexes seven SessionConfig arrays.
    // It must be below the length of each, or an ArrayIndexOutOfBoundsException is thrown.
    productCodeEdit.setText(SessionConfig.getConfigExchangeNames()[selectedIndex]);// 产品代码
    // The product name box is cleared rather than filled from an array.
    productNameEdit.setText("");// 产品名称
    tradeNoEdit.setText(SessionConfig.getConfigStockCodes()[selectedIndex]);// 成交编号 
    priceEdit.setText(SessionConfig.getConfigStockShortNames()[selectedIndex]);// 单笔确认份额
    dateEdit.setText(SessionConfig.getConfigStockNames()[selectedIndex]);// --申购款划拨日
    amountEdit.setText(SessionConfig.getConfigStockFlags()[selectedIndex]);// --单笔成交金额
    balanceEdit.setText(SessionConfig.getConfigStockAccounts()[selectedIndex]);
    // Only the string "1" makes the date editable. Any other value disables and unticks the check
    // box and disables the date button, so submitTrade then sends an empty trade token.
    editable = SessionConfig.getConfigStockExtra()[selectedIndex].equals("1");// 是否可以编辑
    editableCheck.setEnabled(editable);
    editableCheck.setChecked(editable);
    dateButton.setEnabled(editable);
  }

  // **************************************************************************

  @Override
  protected final void onBackClick(View v) {
    TradeTimeoutConfig.markActivity();
    // pageIndex is 1112 from the constructor, so unless it becomes 1020, back reopens page 1101
    // with the shared bundle.
    if (pageIndex == 1020) {
      super.onBackClick(v);
    } else {
      openActivity(1101, AppState.extraBundle, -1, true);
    }
  }

  /** 初始化标题栏 * */
  @Override
  protected final void initView() {
    super.initView();

    titleLabel.setText("报价回购买入");
    titleLabel.setEnabled(false);
    if (rightButton != null) {
      rightButton.setVisibility(View.GONE);
    }
    // --------------------------------------------------
    setTitleView(titleView);
  }

  /** 初始化控件数据 * */
  @Override
  protected final void initData() {
    super.initData();
    // --------------------------------------------------
    String infoid_buy = "JY_BJHG_Info_ID";
    // Bundle.getInt returns 0 for a missing key, so the spinner then starts at the first entry.
    infoId = AppState.extraBundle.getInt(infoid_buy);
    // --------------------------------------------------
    spinner = (Spinner) findViewById(2131362044);
    // fillFields writes to these views, so they must be found before it runs.
    productCodeEdit = (EditText) findViewById(2131362045);// 产品代码
    productNameEdit = (EditText) findViewById(2131362046);// 产品名称
    quantityEdit = (EditText) findViewById(2131362047);// 成交数量
    
    tradeNoEdit = (EditText) findViewById(2131362048);// 成交编号
    dateEdit = (EditText) findViewById(2131362049);// 申购款划拨日
    priceEdit = (EditText) findViewById(2131362050);// 单笔确认份额

    // 建立事件监听器
    MRViewClickListener btnListener = new MRViewClickListener(this);

    // 输出日期按钮
    dateButton = (Button) findViewById(2131362052);
    // One MRViewClickListener object serves the date, cancel and submit buttons.
    dateButton.setOnClickListener(btnListener);
    // -------------------------设置默认的日期------------------------------------------
    String dateBjhhKey = "JY_BJHG_ZZRQ_DATE";
    // A date saved by an earlier setDate call is reused; if none is stored, the current date is
    // the base.
    dateString = AppState.extraBundle.getString(dateBjhhKey);
    Calendar calendar = Calendar.getInstance();
    // -------------------------------------------------
    if (TextUtils2.isEmpty(dateString)) {
      date = calendar.getTime();
    } else {
      date = DateUtils.parseDate(dateString);
      calendar.setTime(date);
    }
    // Without a saved date, the year is moved one ahead: a current year Y gives Y + 1, while a
    // saved date keeps its year. Calendar.MONTH is 0-based, hence the + 1 on the next line;
    // onCreateDialog takes it off again for the picker.
    year = calendar.get(Calendar.YEAR) + (TextUtils2.isEmpty(dateString) ? 1 : 0);// 年份
    month = calendar.get(Calendar.MONTH) + 1;// 月份
    day = calendar.get(Calendar.DAY_OF_MONTH);// 日
    // setDate writes the date back to the bundle, so the next initData with the same bundle finds
    // it and uses it as is.
    setDate(year, month, day);
    // ---------------------------------------------------------------------------
    cancelButton = (Button) findViewById(2131362056);
    cancelButton.setOnClickListener(btnListener);

    submitButton = (Button) findViewById(2131362055);
    submitButton.setOnClickListener(btnListener);

    // These three views are also written by fillFields, so they have to be found before it is
    // called.
    amountEdit = (EditText) findViewById(2131362053);// 单笔成交金额
    balanceEdit = (EditText) findViewById(2131362054);// 交易后余额
    editableCheck = (CheckBox) findViewById(2131362051);

    // 将可选项转化为adapter
    ArrayAdapter<String> adapter = new ArrayAdapter<String>(
        this, android.R.layout.simple_spinner_item, SessionConfig.getConfigExchangeCodes());
    // 下拉时使用的界面
    adapter.setDropDownViewResource(
        android.R.layout.simple_spinner_dropdown_item);

    adapter.setDropDownViewResource(
        android.R.layout.simple_spinner_dropdown_item);

    // 将adapter加入spinner中
    spinner.setAdapter(adapter);

    // .... 设置默认值
    spinner.setSelection(infoId);
    // ................
    spinner.setOnItemSelectedListener(new MrItemSelectListener(this));
  }

  @Override
  public final void onBackKey() {
    // Marks activity for the trade timeout, then applies the same 1020 check as onBackClick.
    TradeTimeoutConfig.markActivity();
    if (pageIndex == 1020) {
      super.onBackKey();
    } else {
      openActivity(1101, AppState.extraBundle, -1, true);
    }

  }

  // **************************************************************************
  // ** 请求交易明细 **
  // **************************************************************************
  public final void requestTradeDetail() {
    // The loading dialog is shown before the request goes out; MRQueryCallback gets the reply.
    this.showLoading((Context) this);

    String traderEntrustNumberSendcompanyId = LoginSession.getAccountByType(1);

    // 交易所代码
    String traderExchangeCode = marketCode;

    // 会话标识
    String traderSessionKey = LoginSession.getSessionKeyByType(1);

    // 交易类别
    String traderTransactionCategory = tradeType;

    // 计算规则
    String traderCalculateRule = "";

    // 第一扩展标志
    String traderFirstExtraFlag = LoginSession.getFirstExtraFlag();

    // 用户ID
    String traderUserID = LoginSession.getLoginUser();

    // 业务标识
    int traderBussinessFlag = 2;
    // Sends "BH" with business flag 2 and an empty calculation rule, together with marketCode,
    // tradeType and accountType as they stand.
    TradeRequests.sendStockSummaryRequest("BH", accountType, traderExchangeCode,
                                         traderEntrustNumberSendcompanyId, traderSessionKey,
                                         traderTransactionCategory, traderCalculateRule,
                                         traderFirstExtraFlag, traderUserID, traderBussinessFlag,
                                         new MRQueryCallback(this, this));

  }

  // **************************************************************************
  // **重写了onCreateDialog(),使之能选择日期 **
  // **************************************************************************
  @Override
  protected Dialog onCreateDialog(int id) {
    Dialog dialog = null;
    // Only id 0 builds a dialog; any other id returns null.
    switch (id) {
    case 0:
      // DatePickerDialog takes a 0-based month, so the 1-based field is reduced by one: a month of
      // 3 opens the picker on index 2.
      datePickerDialog = new DatePickerDialog(this, dateSetListener, year, month - 1, day);
      dialog = datePickerDialog;
      break;
    default:
      break;
    }
    return dialog;
  }
  
  // -----------------重新设置编辑框-----------------------------------------------------------------
  @Override
  protected void onResume() {
    // The base class resumes first; the spinner and fields are reset after it.
    super.onResume();

    // 加载/恢复 选项选择---------------------------------------------------
    String infoid_value = "JY_BJHG_Info_ID";
    // Reread on each resume, so the spinner and fields follow the bundle's current index after
    // returning from another page.
    infoId = AppState.extraBundle.getInt(infoid_value);// 获取选择的选项索引
    // 设置为选项
    spinner.setSelection(infoId);
    // The detail request is asynchronous. fillFields below fills the fields at once from
    // SessionConfig, without waiting for the reply. On the first resume the product is not known
    // yet: the spinner's first selection sets it and sends the request.
    if (tradeType != null) {
      requestTradeDetail();
    }
    // -------------------------------------------------------------
    fillFields(infoId);
  }

  /**
   * Sends the buy order with the trimmed text of quantityEdit and the same session values as
   * requestTradeDetail; an empty box gives an empty quantity string.
   */
  public final void submitTrade() {
    // 交易所代码
    String traderExchangeCode = marketCode;
    // 会话标识
    String traderSessionKey = LoginSession.getSessionKeyByType(1);
    // 交易类别
    String traderTransactionCategory = tradeType;
    // 业务标识 买入
    String traderBussinessFlag = "BH";
    // 委托数量
    String traderEntrustQuantity = quantityEdit.getText().toString().trim();
    // 计算规则
    String traderCalculateRule = "";
    // 第一扩展标志
    String traderFirstExtraFlag = LoginSession.getFirstExtraFlag();
    // 用户ID
    String traderUserID = LoginSession.getLoginUser();
    //
    String traderTradeToken = "";
    String date_value = "JY_BJHG_ZZRQ_DATE";
    // The stored date is sent as the trade token only when 自动展期 is ticked, which it can be
    // only when the date is editable; otherwise an empty string is sent.
    if (editableCheck.isChecked()) {
      traderTradeToken = AppState.extraBundle.getString(date_value);
    }
    showLoading((Context) this);

    AppSession.refresh();// 刷新
    // The business flag is "BH", the same code requestTradeDetail passes first; the reply goes to
    // a new MRRequestCallback.
    TradeRequests.sendHeaderTrailerRequest(accountType, traderExchangeCode,
                                    traderSessionKey, traderBussinessFlag,
                                    traderTransactionCategory, traderEntrustQuantity,
                                    traderCalculateRule, traderFirstExtraFlag,
                                    traderUserID, traderTradeToken,
                                    new MRRequestCallback(this, this), "bhhg_mr");
  }
}
