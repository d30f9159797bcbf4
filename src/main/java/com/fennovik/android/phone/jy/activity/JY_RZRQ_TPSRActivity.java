/*
 * Lets the user look up companies by code, shows them in a list, and sends a proposal query for
 * the chosen company. initData adds a text watcher to codeInput, gives the search button a
 * SrClickListener, and binds companyAdapter to companyCodes and companyNames together with an item
 * click listener. queryProposals fills a "jy_tpya" StockListData from the type-2 login session and
 * selectedCompany, then dispatches it with searchCallback as the reply handler. onResume runs
 * initView again each time the page comes back.
 */
package com.fennovik.android.phone.jy.activity;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.fennovik.android.phone.stocksearch.DialogUtils;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.android.phone.viewadapter.RZRQTPCompanyAdapter;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.protocol.packet.StockListData;
import com.fennovik.common.protocol.net.PacketRequest;
import com.fennovik.common.request.Priority;
import com.fennovik.common.request.connection.ConnectionConfig;
import com.fennovik.common.net.listener.ConnectionListenerRegistry;
import com.fennovik.common.trade.config.LoginSession;

public class JY_RZRQ_TPSRActivity
  extends JYBaseActivity
{
  protected Button voteTab;
  protected Button resultTab;
  protected EditText codeInput;
  protected Button searchButton;
  RZRQTPCompanyAdapter companyAdapter;
  protected String[] proposalCodes;
  protected String[] typeNames;
  protected String[] amounts;
  protected String[] types;
  protected String[] voteCodes;
  // 交易所代码、股东代码, 与议案列表同序
  String[] marketArray = new String[0];
  String[] sectorArray = new String[0];
  String[] companyNames;
  String[] companyCodes;
  protected String selectedCompany;
  SrQueryCallback searchCallback;
  boolean autoSearch;
  private SrItemClickListener itemClickListener;
  private ListView companyList;
  int selectedPosition;
  
  public JY_RZRQ_TPSRActivity()
  {
    // Every array starts empty rather than null, so the adapter and any lookup by index work
    // before the first reply arrives.
    this.proposalCodes = new String[0];
    this.typeNames = new String[0];
    this.amounts = new String[0];
    this.types = new String[0];
    this.voteCodes = new String[0];
    this.companyNames = new String[0];
    this.companyCodes = new String[0];
    this.searchCallback = new SrQueryCallback(this, this);
    // The listener is shared by every row of companyList and is attached in initData.
    this.itemClickListener = new SrItemClickListener(this, (byte) 0);
    this.autoSearch = true;
    this.selectedPosition = 0;
    pageIndex = 1256;
  }
  
  /**
   * This method is static and takes the activity, so listeners and callbacks can start a query.
   * selectedCompany must be set first, because it is sent as the market field unchanged, even when
   * null.
   */
  static void queryProposals(JY_RZRQ_TPSRActivity activity)
  {
    showWaitDialog(activity);
    String account = LoginSession.getAccountByType(2);
    String sessionKey = LoginSession.getSessionKeyByType(2);
    String extraFlag = LoginSession.getSecondExtraFlag();
    String displayAccount = LoginSession.getDisplayAccount();
    String companyCode = activity.selectedCompany;
    SrQueryCallback callback = activity.searchCallback;
    StockListData proposalRequest = new StockListData("jy_tpya", 0);
    proposalRequest.branchCode = "Z";
    proposalRequest.clientCode = account;
    proposalRequest.operatorId = sessionKey;
    proposalRequest.tradeDate = extraFlag;
    proposalRequest.startTime = displayAccount;
    proposalRequest.endTime = "";
    proposalRequest.market = companyCode;
    // pageSize and pageNo are both set to 100 for this request.
    proposalRequest.pageSize = 100;
    proposalRequest.pageNo = 100;
    ConnectionConfig config = ConnectionConfig.createByIndex(8);
    PacketRequest packetRequest = new PacketRequest("jy_tpya", Priority.normal, proposalRequest, config, false, callback);
    ConnectionListenerRegistry.getInstance().dispatch(packetRequest);
  }
  
  @Override
  protected final int getLayoutId()
  {
    return 2130903252;
  }
  
  @Override
  protected final void initView()
  {
    super.initView();
    this.titlesQ2.setText("投票");
    if (this.rightButton != null) {
      this.rightButton.setText(ResourceHelper.getString(2131296351));
    }
  }
  
  @Override
  protected final void initData()
  {
    super.initData();
    this.resultTab = ((Button)findViewById(2131362468));
    this.resultTab.setOnClickListener(new SrClickListener(this));
    this.voteTab = ((Button)findViewById(2131362467));
    this.voteTab.setSelected(true);
    this.codeInput = ((EditText)findViewById(2131362462));
    this.codeInput.addTextChangedListener(new SrCodeTextWatcher(this, (byte) 0));
    this.searchButton = ((Button)findViewById(2131362463));
    this.searchButton.setOnClickListener(new SrClickListener(this));
    this.companyList = ((ListView)findViewById(2131362466));
    // The adapter receives the arrays the two fields hold at this point. If a field is later
    // pointed at a new array, the adapter does not see it.
    this.companyAdapter = new RZRQTPCompanyAdapter(this, this.companyCodes, this.companyNames);
    this.companyList.setAdapter(this.companyAdapter);
    this.companyList.setOnItemClickListener(this.itemClickListener);
  }
  
  @Override
  protected void onResume()
  {
    super.onResume();
    // initView runs after super.onResume on every resume, so the title and right-button text are
    // set again each time the page returns.
    initView();
  }
  
  @Override
  protected final void ensureLoggedIn() {}
  
  @Override
  protected final void confirmExit()
  {
    TradeTimeoutConfig.markActivity();
    DialogUtils.showSimpleDialog(this, "交易提示", "确定要退出融资融券吗？", "确定", "取消", new SrDialogClickListener(this), null);
  }
}
