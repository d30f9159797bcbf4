/*
 * Drives the order form's clicks. The stock field opens a search dialog, and the back button
 * resets and reloads the form. The submit button validates input, builds one or two request
 * records into the activity and shows a confirmation dialog whose buttons are
 * OrderConfirmListener2 and OrderCancelListener. Those listeners reach the activity through this
 * listener's field, so quoteSource and quoteSourceAlt are the state shared between submit and
 * send. Clicks on any other view only refresh the timeout.
 */
package com.fennovik.android.phone.jy.activity;

import android.view.View;

import com.fennovik.android.phone.stocksearch.StockSearchDialog2;
import com.fennovik.android.phone.timeout.AppConfig;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.android.base.stockcode.ConfigCache;
import com.fennovik.common.protocol.packet.factory.RequestFactory;
import com.fennovik.common.trade.config.LoginSession;
import com.fennovik.common.util.TextUtils2;

import custom.android.util.ToastUtil;

final class RzrqOrderClickListener implements View.OnClickListener
{
   /**
    * Shared with the dialog listeners, which reach the activity through this field.
    */
   final JY_RZRQ_MQHQActivity activity;
   
   private RzrqOrderClickListener(JY_RZRQ_MQHQActivity activity)
   {
      this.activity = activity;
   }
   
   @Override
   public final void onClick(View view)
   {
      TradeTimeoutConfig.markRefresh();
      int id = view.getId();
      System.out.println("######id:" + id);
      // Assigned only in the submit branch; every other branch returns before it is read.
      String amount;
      if (id == activity.stockView.getId())
      {
         // Pausing here is undone by ResumeOnDismissListener when the search dialog closes.
         activity.onPause();
         StockSearchDialog2 stockSearchDialog2 = new StockSearchDialog2(activity);
         stockSearchDialog2.show();
         // The dismiss listener is set after show and is given this listener so that it can reach
         // the activity.
         stockSearchDialog2.setDismissListener(new ResumeOnDismissListener(this));
         return;
      }

      else if (id == activity.backButton.getId())
      {
         // Back resets the lifecycle manager before reloading the form with onLoad.
         activity.lifecycleManager.reset();
         activity.onLoad();
         return;
      }

      else if (id == activity.submitButton.getId())
      {
         activity.lifecycleManager.reset();
         // Set before validation, so a failed check below returns with it still true; only the
         // dialog buttons set it back to false.
         activity.finishOnPause = true;
         // Checks run in the order stock code, price, quantity, and the first failure shows its
         // toast and stops.
         if (TextUtils2.isEmpty(activity.titlesAll))
         {
            ToastUtil.showToast(activity, ResourceHelper.getString(2131296430));
            return;
         }

         else if (!activity.hasMarketOption() && TextUtils2.isEmpty(activity.priceInput.getText().toString().trim()))
         {
            ToastUtil.showToast(activity, ResourceHelper.getString(2131296417));
            activity.priceInput.setFocusable(true);
            activity.priceInput.invalidate();
            return;
         }

         amount = activity.quantityInput.getText().toString().trim();
         if (TextUtils2.isEmpty(amount))
         {
            // The empty-quantity message depends on isBuyMode.
            ToastUtil.showToast(activity, ResourceHelper.getString(activity.isBuyMode()?2131296418:2131296419));
            activity.quantityInput.setFocusable(true);
            activity.quantityInput.invalidate();
            return;
         }
      }

      else
      {
         return;
      }

      String reportNo = "";
      String intentNo = "";
      // Report and intent numbers are read only for intent orders; otherwise both stay as the
      // empty strings set above.
      if (activity.intentOrder)
      {
         reportNo = activity.reportNoInput.getText().toString().trim();
         intentNo = activity.intentNoInput.getText().toString().trim();
      }
      // In special mode with tradeMode 12 or 13, both numbers are required, and the intent number
      // is checked first.
      if (activity.isSpecialMode() && (activity.tradeMode == 12 || activity.tradeMode == 13))
      {
         if (TextUtils2.isEmpty(intentNo))
         {
            ToastUtil.showToast(activity, ResourceHelper.getString(2131296520));
            activity.intentNoInput.setFocusable(true);
            activity.intentNoInput.invalidate();
            return;
         }

         else if (TextUtils2.isEmpty(reportNo))
         {
            ToastUtil.showToast(activity, ResourceHelper.getString(2131296521));
            activity.reportNoInput.setFocusable(true);
            activity.reportNoInput.invalidate();
            return;
         }
      }

      // The spinner position indexes the parallel shareholder-code and exchange-code arrays from
      // LoginSession, so it must lie within both arrays.
      int selectedItemPosition = activity.marketSpinner.getSelectedItemPosition();
      String shareholderCode = LoginSession.getSecondStockCodes()[selectedItemPosition];
      String marketCode = LoginSession.getSecondExchangeCodes()[selectedItemPosition];
      // On buys, the stock code is added to ConfigCache when it is not already there.
      if (activity.isBuyMode())
      {
         ConfigCache cache = ConfigCache.getInstance();
         if (!cache.contains(activity.titlesAll))
         {
            cache.addCodeIfAbsent(activity.titlesAll);
         }
      }
      // This record is built on every submit that passes validation. It uses the type-2 account
      // and session key and the current price text.
      activity.quoteSource = RequestFactory.buildMultiFieldRecord(marketCode, shareholderCode, LoginSession.getSecondExtraFlag(), JY_RZRQ_MQHQActivity.modeCode(activity.tradeMode), activity.titlesAll, amount, activity.priceInput.getText().toString().trim(), AppConfig.getClientId(), AppConfig.getClientId(), LoginSession.getAccountByType(2), LoginSession.getSessionKeyByType(2), intentNo, reportNo, "rzrq_dbmr");
      // Outside special mode, a second record goes to quoteSourceAlt. It uses the type-1 account
      // and key and the price code picked from priceOptions[1] by the price-type spinner.
      if (!activity.isSpecialMode())
      {
         activity.quoteSourceAlt = RequestFactory.buildQuoteRecord(marketCode, shareholderCode, LoginSession.getFirstExtraFlag(), JY_RZRQ_MQHQActivity.modeCode(activity.tradeMode), activity.titlesAll, amount, activity.priceOptions[1][activity.priceTypeSpinner.getSelectedItemPosition()], AppConfig.getClientId(), AppConfig.getClientId(), LoginSession.getAccountByType(1), LoginSession.getSessionKeyByType(1), LoginSession.getDisplayAccount(), "jy_sj_wtqr");
      }

      // The title and message below depend on tradeMode; a mode not listed keeps this empty
      // message.
      String message = "";
      String title;
      // Modes 0 and 1 list the code before the name and end with a question. The order type is the
      // trade-mode name in special mode; otherwise it is priceTypeNames[0] at spinner position 0,
      // or priceOptions[0] at the spinner position.
      if (1 == activity.tradeMode || activity.tradeMode == 0)
      {
         // With hasMarketOption true, the fifth and sixth arguments are empty, so the price line
         // is dropped and the name is followed directly by the quantity line.
         message = String.format("委托方式：%s\n股东代码：%s\n证券代码：%s\n证券名称：%s%s%s\n委托数量：%s\n您确认委托此单吗？", new Object[]{activity.isSpecialMode()?JY_RZRQ_MQHQActivity.getTradeModeName(activity):(activity.priceTypeSpinner.getSelectedItemPosition() == 0)?activity.priceTypeNames[0]:activity.priceOptions[0][activity.priceTypeSpinner.getSelectedItemPosition()], shareholderCode, activity.titlesAll, activity.stockName, activity.hasMarketOption()?"":"\n委托价格：", activity.hasMarketOption()?"":activity.priceInput.getText().toString().trim() + "元", activity.quantityInput.getText().toString().trim() + activity.amountUnit});
         title = "委托确认";
      }
      else if (activity.tradeMode == 16 || activity.tradeMode == 17)
      {
         // Modes 16 to 21 share this layout, with the name before the code and no closing
         // question; only the title changes per mode.
         message = String.format("委托方式：%s\n股东代码：%s\n证券名称：%s\n证券代码：%s%s%s\n委托数量：%s\n", new Object[]{activity.isSpecialMode()?JY_RZRQ_MQHQActivity.getTradeModeName(activity):(activity.priceTypeSpinner.getSelectedItemPosition() == 0)?activity.priceTypeNames[0]:activity.priceOptions[0][activity.priceTypeSpinner.getSelectedItemPosition()], shareholderCode, activity.stockName, activity.titlesAll, activity.hasMarketOption()?"":"\n委托价格：", activity.hasMarketOption()?"":activity.priceInput.getText().toString().trim() + "元", activity.quantityInput.getText().toString().trim() + activity.amountUnit});
         title = "委托确认";
      }
      else if (activity.tradeMode == 18)
      {
         message = String.format("委托方式：%s\n股东代码：%s\n证券名称：%s\n证券代码：%s%s%s\n委托数量：%s\n", new Object[]{activity.isSpecialMode()?JY_RZRQ_MQHQActivity.getTradeModeName(activity):(activity.priceTypeSpinner.getSelectedItemPosition() == 0)?activity.priceTypeNames[0]:activity.priceOptions[0][activity.priceTypeSpinner.getSelectedItemPosition()], shareholderCode, activity.stockName, activity.titlesAll, activity.hasMarketOption()?"":"\n委托价格：", activity.hasMarketOption()?"":activity.priceInput.getText().toString().trim() + "元", activity.quantityInput.getText().toString().trim() + activity.amountUnit});
         title = "融资买入确认";
      }
      else if (activity.tradeMode == 19)
      {
         message = String.format("委托方式：%s\n股东代码：%s\n证券名称：%s\n证券代码：%s%s%s\n委托数量：%s\n", new Object[]{activity.isSpecialMode()?JY_RZRQ_MQHQActivity.getTradeModeName(activity):(activity.priceTypeSpinner.getSelectedItemPosition() == 0)?activity.priceTypeNames[0]:activity.priceOptions[0][activity.priceTypeSpinner.getSelectedItemPosition()], shareholderCode, activity.stockName, activity.titlesAll, activity.hasMarketOption()?"":"\n委托价格：", activity.hasMarketOption()?"":activity.priceInput.getText().toString().trim() + "元", activity.quantityInput.getText().toString().trim() + activity.amountUnit});
         title = "融券卖出确认";
      }
      else if (activity.tradeMode == 20)
      {
         message = String.format("委托方式：%s\n股东代码：%s\n证券名称：%s\n证券代码：%s%s%s\n委托数量：%s\n", new Object[]{activity.isSpecialMode()?JY_RZRQ_MQHQActivity.getTradeModeName(activity):(activity.priceTypeSpinner.getSelectedItemPosition() == 0)?activity.priceTypeNames[0]:activity.priceOptions[0][activity.priceTypeSpinner.getSelectedItemPosition()], shareholderCode, activity.stockName, activity.titlesAll, activity.hasMarketOption()?"":"\n委托价格：", activity.hasMarketOption()?"":activity.priceInput.getText().toString().trim() + "元", activity.quantityInput.getText().toString().trim() + activity.amountUnit});
         title = "买券还券确认";
      }
      else if (activity.tradeMode == 21)
      {
         message = String.format("委托方式：%s\n股东代码：%s\n证券名称：%s\n证券代码：%s%s%s\n委托数量：%s\n", new Object[]{activity.isSpecialMode()?JY_RZRQ_MQHQActivity.getTradeModeName(activity):(activity.priceTypeSpinner.getSelectedItemPosition() == 0)?activity.priceTypeNames[0]:activity.priceOptions[0][activity.priceTypeSpinner.getSelectedItemPosition()], shareholderCode, activity.stockName, activity.titlesAll, activity.hasMarketOption()?"":"\n委托价格：", activity.hasMarketOption()?"":activity.priceInput.getText().toString().trim() + "元", activity.quantityInput.getText().toString().trim() + activity.amountUnit});
         title = "卖券还款确认";
      }
      else if (activity.tradeMode == 14)
      {
         // Modes 14 and 15 always show the price, whatever hasMarketOption says. They join code
         // and name in one field and, outside special mode, take the order type from
         // priceTypeNames at the spinner position.
         message = String.format("操作类别：%s\n股票代码：%s\n委托价格：%s\n委托数量：%s\n股东代码：%s\n您确认委托此单吗？", new Object[]{activity.isSpecialMode()?JY_RZRQ_MQHQActivity.getTradeModeName(activity):activity.priceTypeNames[activity.priceTypeSpinner.getSelectedItemPosition()], activity.titlesAll + activity.stockName, activity.priceInput.getText().toString().trim() + "元", activity.quantityInput.getText().toString().trim() + activity.amountUnit, shareholderCode});
         title = "定价买入确认";
      }
      else if (activity.tradeMode == 15)
      {
         message = String.format("操作类别：%s\n股票代码：%s\n委托价格：%s\n委托数量：%s\n股东代码：%s\n您确认委托此单吗？", new Object[]{activity.isSpecialMode()?JY_RZRQ_MQHQActivity.getTradeModeName(activity):activity.priceTypeNames[activity.priceTypeSpinner.getSelectedItemPosition()], activity.titlesAll + activity.stockName, activity.priceInput.getText().toString().trim() + "元", activity.quantityInput.getText().toString().trim() + activity.amountUnit, shareholderCode});
         title = "定价卖出确认";
      }
      else
      {
         // Any other mode leaves the message empty and the title blank, and the dialog is still
         // shown.
         title = "";
      }

      // Both dialog listeners receive this listener, not the activity, and reach the activity
      // through its field.
      OrderConfirmListener2 orderConfirmListener2 = new OrderConfirmListener2(this);
      OrderCancelListener orderCancelListener = new OrderCancelListener(this);
      // Confirm sends the stored record; cancel drops it and reloads the form.
      activity.showAlertDialog(title, message, "确认", "取消", orderConfirmListener2, orderCancelListener);
   }
   
   /**
    * The byte argument is unused; this only delegates to the private constructor.
    */
   RzrqOrderClickListener(JY_RZRQ_MQHQActivity activity, byte b)
   {
      this(activity);
   }
}
