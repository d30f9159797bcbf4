/*
 * Runs a fund merge form that matches the split form except for request business type B, its
 * layout, its page index and the priceEdit view. sendMergeRequest shows a progress dialog and
 * sends request type 606 with empty target fields, with the answer going to queryCallback.
 * showFundInfo copies holderId and holderName into the form and selects the matching account row.
 * Each resume resets the whole form and clears querying.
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

public class FundLOFHBActivity extends JYBaseActivity{

  /**
   * The only account spinner. Its position indexes stockAccounts, marketCodes and
   * getFirstStockCodes() alike.
   */
  Spinner redeemSpinner;
  String fundCode;
  String[] unitCodes;
  String[] marketCodes;
  /**
   * Read by sendMergeRequest without being assigned in this class. Both must be filled, with at
   * least as many entries as the spinner list, before a merge request.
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
   * Created with this activity as both arguments. sendMergeRequest routes its answer to
   * queryCallback.
   */
  FundLOFHBDataCallback queryCallback = new FundLOFHBDataCallback(this, this);
  FundLOFHBMessageCallback tradeCallback = new FundLOFHBMessageCallback(this, this);
  
  public FundLOFHBActivity() {
    this.pageIndex = 2032;
    if (ResourceHelper.getInteger(2131165197) == 0x0) {
      this.setTabBarEnabled(true);
    } else {
      this.setTabBarEnabled(false);
    }
  }

  /**
   * The code field shows the code of the answer. priceEdit keeps the entered amount. With no account match,
   * the selection is unchanged.
   */
  static void showFundInfo(FundLOFHBActivity activity, ResponseData data) {
    // The cast throws unless data is an AccountInfoMessage.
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
   * The two target-account arguments are empty strings. The account pair comes from the spinner's
   * position; for example, position 0 sends stockAccounts[0] and marketCodes[0].
   */
  static void sendMergeRequest(FundLOFHBActivity activity) {
    showProgressDialog((Context) activity);
    TradeRequestBuilder.sendElevenFieldTypedRequest(LoginSession.getAccountByType(1), activity.fundCode, "0",
        LoginSession.getSessionKeyByType(1), "606", LoginSession.getSessionId(),
        activity.stockAccounts[activity.redeemSpinner.getSelectedItemPosition()],
        activity.marketCodes[activity.redeemSpinner.getSelectedItemPosition()],
        "B", "", "", activity.queryCallback, "fund_rg");
  }

  /**
   * Instance method used by onResume. Emptying shareEdit notifies FundLOFHBCodeWatcher.
   */
  final void resetForm() {
    this.redeemSpinner.setSelection(0);
    this.shareEdit.setText("");
    this.nameEdit.setText("");
    this.codeEdit.setText("");
    this.priceEdit.setText("");
  }

  /**
   * Clears everything except the entered code in shareEdit.
   */
  static void clearFundInfo(FundLOFHBActivity activity) {
    activity.redeemSpinner.setSelection(0);
    activity.nameEdit.setText("");
    activity.codeEdit.setText("");
    activity.priceEdit.setText("");
  }

  @Override
  protected final int getLayoutId() {
    return 2130903072;
  }

  /**
   * Slots 1 and 2 come from the response as holderName and holderId. Slot 3 is priceEdit's amount
   * and slot 4 is the code at the spinner's position. Slots 5 to 7 remain null.
   */
  public final String[] getSubmitParams(ResponseData data) {
    String params[] = new String[8];
    AccountInfoMessage info = (AccountInfoMessage) data;
    params[0] = "基金合并";
    params[1] = info.holderName;
    params[2] = info.holderId;
    params[3] = this.priceEdit.getText().toString();
    params[4] = LoginSession.getFirstStockCodes()[redeemSpinner.getSelectedItemPosition()];
    return params;
  }
  @Override
  protected final void initView() {
    super.initView();
    this.titleText = "基金合并";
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
    // Only this block tolerates a missing spinner. Later calls dereference it without a check.
    if( this.redeemSpinner != null ){    	
      ArrayAdapter adapter = new ArrayAdapter(this, 0x1090008, LoginSession.getFirstStockNames());
      adapter.setDropDownViewResource(0x1090009);
      this.redeemSpinner.setAdapter(adapter);
    }
    this.shareEdit = (EditText) findViewById(2131361928);
    this.nameEdit = (EditText) findViewById(2131361929);
    this.codeEdit = (EditText) findViewById(2131361930);
    // This layout's amount field has a different view id from the split form's.
    this.priceEdit = (EditText) findViewById(2131361932);
    this.priceEdit.addTextChangedListener( new AmountTextWatcher());
    this.refreshButton = (Button) findViewById(2131361842);
    this.refreshButton.setOnClickListener(new FundLOFHBRefreshClickListener(this, (byte) 0));
    this.submitButton = (Button) findViewById(2131361894);
    this.submitButton.setOnClickListener(new FundLOFHBSubmitClickListener(this));
    this.shareEdit.addTextChangedListener(new FundLOFHBCodeWatcher(this, (byte) 0));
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
    // Runs on every resume and clears all fields, including the entered code, before querying is
    // reset.
    resetForm();
    querying = false;
    super.onResume();
  }

}
