/*
 * Runs a fund split form with one account spinner fed by the login session's first stock names.
 * sendSplitRequest shows a progress dialog and sends request type 606 with business type F and
 * empty target fields, and the answer goes to queryCallback. showFundInfo writes the returned
 * holder fields and selects the matching account row. onResume calls resetForm each time, so the
 * form is blank whenever the page comes back. getSubmitParams builds the submission array from a
 * response plus the entered amount.
 */
package com.fennovik.android.phone.jj.cnjj.activity;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.fennovik.android.phone.jy.activity.JYBaseActivity;
import com.fennovik.android.phone.request.TradeRequestBuilder;
import com.fennovik.android.phone.utils.AmountTextWatcher;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.message.AccountInfoMessage;
import com.fennovik.common.trade.config.LoginSession;

/**
 * 基金分拆申请页面
 */
public class FundLOFFCActivity extends JYBaseActivity{

  /**
   * The single account spinner. Its position indexes stockAccounts, marketCodes and
   * getFirstStockCodes().
   */
  Spinner redeemSpinner;
  String fundCode;
  String[] unitCodes;
  String[] marketCodes;
  /**
   * Both arrays are indexed in sendSplitRequest but never assigned in this class. They must be
   * set, at least as long as the spinner list, before a request is sent.
   */
  String[] stockAccounts;
  EditText shareEdit;
  EditText nameEdit;
  EditText codeEdit;
  EditText priceEdit;
  AccountInfoMessage fundInfo;
  private Button refreshButton;
  private Button submitButton;
  boolean querying = false;
  boolean submitting = false;
  /**
   * Both callbacks take this activity twice. Only queryCallback is passed to a request here.
   */
  FundLOFFCCallback queryCallback = new FundLOFFCCallback(this, this);
  FundLOFFCRequestCallback tradeCallback = new FundLOFFCRequestCallback(this, this);
  
  public FundLOFFCActivity() {
    this.pageIndex = 2033;
    if (ResourceHelper.getInteger(2131165197) == 0x0) {
      this.setTabBarEnabled(true);
    } else {
      this.setTabBarEnabled(false);
    }
  }

  /**
   * The code field shows the code of the answer. priceEdit is left untouched, so the
   * entered amount survives a new query result. data must be an AccountInfoMessage.
   */
  static void showFundInfo(FundLOFFCActivity activity, ResponseData data) {
    AccountInfoMessage info = (AccountInfoMessage) data;
    activity.nameEdit.setText(info.holderId);
    activity.codeEdit.setText(info.holderName);
    for (int index = 0; index < LoginSession.getFirstStockCodes().length; index++) {
      if (LoginSession.getFirstStockCodes()[index].equals(info.stockAccount)) {
        activity.redeemSpinner.setSelection(index);
        break;
      }
    }
  }

  /**
   * The dialog is shown first so it covers the wait for queryCallback. The two target arguments
   * are empty strings here, whereas the ETF subscription form sends null.
   */
  static void sendSplitRequest(FundLOFFCActivity activity) {
    showProgressDialog((Context) activity);
    // For example, with the spinner at position 1, the request carries stockAccounts[1] and
    // marketCodes[1].
    TradeRequestBuilder.sendElevenFieldTypedRequest(LoginSession.getAccountByType(1), activity.fundCode, "0",
        LoginSession.getSessionKeyByType(1), "606", LoginSession.getSessionId(),
        activity.stockAccounts[activity.redeemSpinner.getSelectedItemPosition()],
        activity.marketCodes[activity.redeemSpinner.getSelectedItemPosition()],
        "F", "", "", activity.queryCallback, "fund_rg");
  }

  /**
   * An instance method rather than static like the others, because onResume calls it. Clearing
   * shareEdit also notifies FundLOFFCCodeWatcher.
   */
  final void resetForm() {
    this.redeemSpinner.setSelection(0);
    this.shareEdit.setText("");
    this.nameEdit.setText("");
    this.codeEdit.setText("");
    this.priceEdit.setText("");
  }

  /**
   * Leaves shareEdit intact, unlike resetForm.
   */
  static void clearFundInfo(FundLOFFCActivity activity) {
    activity.redeemSpinner.setSelection(0);
    activity.nameEdit.setText("");
    activity.codeEdit.setText("");
    activity.priceEdit.setText("");
  }

  @Override
  protected final int getLayoutId() {
    return 2130903071;
  }

  /**
   * data must be an AccountInfoMessage. Slot 1 holds holderName, slot 2 holderId, slot 3 the
   * amount typed in priceEdit, slot 4 the selected account's code. Slots 0 to 4 are filled and 5
   * to 7 stay null.
   */
  public final String[] getSubmitParams(ResponseData data) {
    String params[] = new String[8];
    AccountInfoMessage info = (AccountInfoMessage) data;
    params[0] = "基金分拆";
    params[1] = info.holderName;
    params[2] = info.holderId;
    params[3] = this.priceEdit.getText().toString();
    params[4] = LoginSession.getFirstStockCodes()[redeemSpinner.getSelectedItemPosition()];
    return params;
  }
  @Override
  protected final void initView() {
    super.initView();
    this.titleText = "基金分拆";
    if (ResourceHelper.getInteger(2131165197) == 0x0) {
    	this.titleLabel.setText(titleText + "▼");
    }else{
    	this.titleLabel.setText(titleText);
    }
  }

  @Override
  protected final void initData() {
    super.initData();
    this.redeemSpinner = (Spinner) findViewById(2131361927);
    // Only the adapter setup checks for null. Every other use of redeemSpinner assumes the layout
    // provides it.
    if( this.redeemSpinner != null ){    	
      ArrayAdapter adapter = new ArrayAdapter(this, 0x1090008, LoginSession.getFirstStockNames());
      adapter.setDropDownViewResource(0x1090009);
      this.redeemSpinner.setAdapter(adapter);
    }
    this.shareEdit = (EditText) findViewById(2131361928);
    this.nameEdit = (EditText) findViewById(2131361929);
    this.codeEdit = (EditText) findViewById(2131361930);
    this.priceEdit = (EditText) findViewById(2131361931);
    // Here priceEdit is the amount field read into slot 3 of getSubmitParams.
    this.priceEdit.addTextChangedListener( new AmountTextWatcher());
    this.refreshButton = (Button) findViewById(2131361842);
    this.refreshButton.setOnClickListener(new FundLOFFCRefreshClickListener(this, (byte) 0));
    this.submitButton = (Button) findViewById(2131361894);
    this.submitButton.setOnClickListener(new FundLOFFCSplitClickListener(this));
    this.shareEdit.addTextChangedListener(new FundLOFFCCodeWatcher(this));
  }

  @Override
  public final void onBackKey() {
    super.onBackKey();
  }

  /**
   * 页面再次得到焦点后，重置表单信息，关闭查询标记
   */
  @Override
  protected void onResume() {
    // The form is reset before querying is cleared. Any watcher activity set off by emptying
    // shareEdit therefore happens while querying still holds its old value.
    resetForm();
    querying = false;
    super.onResume();
  }
}
