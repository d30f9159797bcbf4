/*
 * Confirm handler of the early repurchase dialog. It shows the loading dialog and sends a request
 * for the chosen row with the login session's type-1 account and key. The reply goes to the
 * activity's pageListener, and the selection is then cleared.
 */
package com.fennovik.android.phone.jy.bjhg.activity;

import android.content.DialogInterface;

import com.fennovik.android.phone.request.TradeRequests;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.trade.config.LoginSession;

/**
 * (提前购回的)对话框--"确定"按钮--事件监听器
 *
 */
final class EarlyRepurchaseConfirmListener implements DialogInterface.OnClickListener {
  final EarlyRepurchaseClickListener owner;
  
  EarlyRepurchaseConfirmListener(EarlyRepurchaseClickListener owner) {
    this.owner = owner;
  }
  
  @Override
  public final void onClick(DialogInterface dialog, int which) {
    JY_BJHG_TQGHActivity.showLoading(owner.activity);// 显示进度条
    
    String traderEntrustNumberSendCompanyID = LoginSession.getAccountByType(1);
    String traderSessionKey                 = LoginSession.getSessionKeyByType(1);
    String traderExtraFlag                  = LoginSession.getFirstExtraFlag();
    String traderUserID                     = LoginSession.getLoginUser();
    
    String stockAccount              = LoginSession.getAccountByType(1);
    String markCode                  = "0";
    
    // 选中行的成交日期
    String[] configStockCodes = new String[]{owner.activity.prices[owner.activity.lastRow]};
    // 选中行的成交编号
    String[] quantitys    = new String[]{ owner.activity.volumes[owner.activity.lastRow]};
    
    int entrustCatelog = ResourceHelper.getInteger(2131165410);
    TradeRequests.sendSecurityExtraRequest("Z",
        traderEntrustNumberSendCompanyID, traderSessionKey, traderExtraFlag, 
        traderUserID, stockAccount, markCode, configStockCodes, quantitys, 
        owner.activity.pageListener, "jy_bjhg_zz", 
        entrustCatelog);
    // With lastRow reset, another submit click shows a toast instead of the dialog until a row is
    // picked again.
    owner.activity.lastRow = -1;
  }
}
