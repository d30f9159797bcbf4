/*
 * Shows a vote order form filled in from values in AppState.ExtraBundle, and sends the finished
 * vote as a "rzrq_tpxd" packet. The bundle values are read when the instance is created. initData
 * then looks up the views, fills the two spinners and hides rows according to type. submitVote
 * reads those views and the type-2 login session values into an OrderDetailResponse, using its
 * fields as slots for the vote data, and dispatches it with submitCallback as the reply handler.
 * Because submitVote uses the views that initData stores, initData must run first.
 */
package com.fennovik.android.phone.jy.activity;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.fennovik.android.phone.AppSession;
import com.fennovik.android.phone.AppState;
import com.fennovik.android.phone.stocksearch.DialogUtils;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.message.OrderDetailResponse;
import com.fennovik.common.protocol.net.PacketRequest;
import com.fennovik.common.request.Priority;
import com.fennovik.common.request.connection.ConnectionConfig;
import com.fennovik.common.net.listener.ConnectionListenerRegistry;
import com.fennovik.common.trade.config.LoginSession;

public class JY_RZRQ_TPCXActivity
  extends JYBaseActivity
{
  protected Button voteTab;
  protected Button resultTab;
  protected EditText yadmCodeEdit;
  protected EditText typeNameEdit;
  protected EditText amountEdit;
  protected LinearLayout amountRow;
  protected EditText voteCountEdit;
  protected LinearLayout voteCountRow;
  protected Spinner voteOptionSpinner;
  protected LinearLayout voteOptionRow;
  protected String[] voteOptions = { "同意", "否决", "弃权" };
  protected String[] relationOptions = { "存在关系", "不存在关系" };
  protected Spinner relationSpinner;
  private Button submitButton;
  private TpcxQueryCallback submitCallback;
  int selectedIndex = 0;
  /**
   * These bundle reads happen during field initialisation, so the values must be in
   * AppState.ExtraBundle before the activity is created. type must not be null, because initData
   * calls equals on it.
   */
  protected String yadmCode = AppState.ExtraBundle.getString("RZRQ_TPGN_YADM");
  protected String typeName = AppState.ExtraBundle.getString("RZRQ_TPGN_TYPENAME");
  protected String amount = AppState.ExtraBundle.getString("RZRQ_TPGN_AMOUNT");
  protected String type = AppState.ExtraBundle.getString("RZRQ_TPGN_TYPE");
  private String exchangeCode = AppState.ExtraBundle.getString("RZRQ_JYSDM");
  private String shareholderCode = AppState.ExtraBundle.getString("RZRQ_GDDM");
  protected String tpCode = AppState.ExtraBundle.getString("RZRQ_TPGN_TPDM");
  
  public JY_RZRQ_TPCXActivity()
  {
    // The same callback instance serves every submission from this page.
    this.submitCallback = new TpcxQueryCallback(this, this);
  }
  
  @Override
  protected final int getLayoutId()
  {
    return 2130903255;
  }
  
  @Override
  protected final void initView()
  {
    super.initView();
    this.titlesQ2.setText("投票下单");
    // rightButton can be null for this layout, so the label is only set when the button exists.
    if (this.rightButton != null) {
      this.rightButton.setText(ResourceHelper.getString(2131296351));
    }
  }
  
  @Override
  protected final void initData()
  {
    super.initData();
    this.resultTab = ((Button)findViewById(2131362468));
    this.resultTab.setOnClickListener(new TpcxClickListener(this));
    this.voteTab = ((Button)findViewById(2131362467));
    // This page is the voting side of the two tabs, so its own tab starts selected and only
    // resultTab gets a click listener.
    this.voteTab.setSelected(true);
    this.submitButton = ((Button)findViewById(2131362479));
    this.submitButton.setOnClickListener(new TpcxClickListener(this));
    this.yadmCodeEdit = ((EditText)findViewById(2131362470));
    this.typeNameEdit = ((EditText)findViewById(2131362471));
    this.amountEdit = ((EditText)findViewById(2131362473));
    this.voteCountEdit = ((EditText)findViewById(2131362475));
    this.voteOptionSpinner = ((Spinner)findViewById(2131362477));
    if (this.voteOptionSpinner != null)
    {
      // Spinner position 0 is "同意", 1 is "否决" and 2 is "弃权". submitVote turns the position into
      // the code that is sent.
      ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, this.voteOptions);
      adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
      this.voteOptionSpinner.setAdapter(adapter);
    }
    this.relationSpinner = ((Spinner)findViewById(2131362478));
    if (this.relationSpinner != null)
    {
      ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, this.relationOptions);
      adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
      this.relationSpinner.setAdapter(adapter);
    }
    this.amountRow = ((LinearLayout)findViewById(2131362472));
    this.voteCountRow = ((LinearLayout)findViewById(2131362474));
    this.voteOptionRow = ((LinearLayout)findViewById(2131362476));
    // Type "0" keeps only the option spinner, and type "1" keeps only the amount and count rows.
    // Any other value leaves every row visible.
    if (this.type.equals("0"))
    {
      this.amountRow.setVisibility(View.GONE);
      this.voteCountRow.setVisibility(View.GONE);
    }
    else if (this.type.equals("1"))
    {
      this.voteOptionRow.setVisibility(View.GONE);
    }
    // Only the three read-only values are prefilled. The vote count and the spinners keep their
    // defaults.
    this.yadmCodeEdit.setText(this.yadmCode);
    this.typeNameEdit.setText(this.typeName);
    this.amountEdit.setText(this.amount);
  }
  
  public final void submitVote()
  {
    showLoading(this);
    // For type "1" the typed count is sent as text. For any other type, the spinner position plus
    // one is sent, so "否决" at position 1 is sent as "2".
    String agenda = "1".equals(this.type) ? this.voteCountEdit.getText().toString() : String.valueOf(this.voteOptionSpinner.getSelectedItemPosition() + 1);
    // Position 0 ("存在关系") is sent as "0" and position 1 ("不存在关系") as "1".
    int relation = this.relationSpinner.getSelectedItemPosition();
    String account = LoginSession.getAccountByType(2);
    String sessionKey = LoginSession.getSessionKeyByType(2);
    String extra = LoginSession.getSecondExtraFlag();
    String displayAccount = LoginSession.getDisplayAccount();
    String market = this.exchangeCode;
    String shareholderCode = this.shareholderCode;
    String voteCode = this.tpCode;
    String proposalCode = this.yadmCode;
    String itemType = this.type;
    String relationCode = String.valueOf(relation);
    TpcxQueryCallback callback = this.submitCallback;
    String sessionId = AppSession.getSessionId();
    // Fields are filled by position rather than by meaning. For example, stockCode carries the
    // exchange code and orderPrice carries the proposal code.
    OrderDetailResponse voteRequest = new OrderDetailResponse("rzrq_tpxd");
    voteRequest.accountNo = "Z";
    voteRequest.branchNo = account;
    voteRequest.operatorNo = sessionKey;
    voteRequest.sessionId = extra;
    voteRequest.orderNo = displayAccount;
    voteRequest.stockCode = market;
    voteRequest.stockName = shareholderCode;
    voteRequest.market = "";
    voteRequest.direction = voteCode;
    voteRequest.orderPrice = proposalCode;
    voteRequest.orderVolume = itemType;
    voteRequest.dealVolume = agenda;
    voteRequest.orderStatus = relationCode;
    voteRequest.orderTime = sessionId;
    ConnectionConfig config = ConnectionConfig.createByIndex(8);
    PacketRequest packetRequest = new PacketRequest("rzrq_tpxd", Priority.normal, voteRequest, config, false, callback);
    // The reply goes to submitCallback. Nothing in this method hides the loading indicator shown
    // at its start.
    ConnectionListenerRegistry.getInstance().dispatch(packetRequest);
  }
  
  @Override
  protected final void ensureLoggedIn() {}
  
  @Override
  protected final void confirmExit()
  {
    TradeTimeoutConfig.markActivity();
    // Only the confirm button has a listener. Cancel passes null and just closes the dialog.
    DialogUtils.showSimpleDialog(this, "交易提示", "确定要退出融资融券吗？", "确定", "取消", new TpcxDialogClickListener(this), null);
  }
}
