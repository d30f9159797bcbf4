/*
 * Handles replies to requests sent from the order activity, using a mode chosen at construction.
 * Mode 0 clears row colors and passes the reply to onQuoteReceived. Mode 1 shows the reply's
 * message in a toast and resets the price-type spinner to its first entry. Every error callback
 * calls traceCall and then defers to ErrorDialogHandler.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.Activity;

import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.net.PacketRequest;
import com.fennovik.common.protocol.packet.QuoteRecord;
import com.fennovik.common.protocol.packet.BoPayload;

import custom.android.util.ToastUtil;

final class TradeRequestHandler extends ErrorDialogHandler
{
   final JY_RZRQ_MQHQActivity activity;
   
   /**
    * Public and mutable, so it can be changed after construction; any value other than 0 or 1
    * makes onSuccess do nothing.
    */
   public int mode;
   
   public TradeRequestHandler(JY_RZRQ_MQHQActivity activity, Activity hostActivity, int mode)
   {
      // The host activity goes to ErrorDialogHandler, separate from the typed activity used when
      // handling replies.
      super(hostActivity);
      this.activity = activity;
      this.mode = mode;
   }
   
   @Override
   protected final void onServerError(PacketRequest request)
   {
      JY_RZRQ_MQHQActivity.traceCall();
      super.onServerError(request);
   }
   
   @Override
   protected final void onSuccess(PacketRequest request, ResponseData response)
   {
      if (mode == 0)
      {
         // Row colors are reset before the new quote is applied.
         activity.resetRowColors();
         activity.onQuoteReceived(response);
      }
      else if (mode == 1)
      {
         // The response type follows hasMarketOption: a BoPayload without it, a
         // QuoteRecord with it. A mismatch throws ClassCastException.
         if (!activity.hasMarketOption())
         {
            BoPayload tradeMessageResponse = (BoPayload)response;
            JY_RZRQ_MQHQActivity.traceCall();
            ToastUtil.showToast(activity, tradeMessageResponse.comments);
         }
         else
         {
            QuoteRecord quoteRecord = (QuoteRecord)response;
            JY_RZRQ_MQHQActivity.traceCall();
            ToastUtil.showToast(activity, quoteRecord.getMessage());
         }
         // Runs after either toast and returns the spinner to position 0 with animation.
         activity.priceTypeSpinner.setSelection(0, true);
      }
   }
   
   @Override
   protected final void onParseError(PacketRequest request)
   {
      JY_RZRQ_MQHQActivity.traceCall();
      super.onParseError(request);
   }
   
   @Override
   protected final void onConnError(PacketRequest request)
   {
      JY_RZRQ_MQHQActivity.traceCall();
      super.onConnError(request);
   }
   
   @Override
   protected final void onNetError(PacketRequest request)
   {
      JY_RZRQ_MQHQActivity.traceCall();
      super.onNetError(request);
   }
   
   @Override
   protected final void onSentTimeout(PacketRequest request)
   {
      JY_RZRQ_MQHQActivity.traceCall();
      super.onSentTimeout(request);
   }
}
