/*
 * Receives code table responses on a background listener and saves each one through
 * KeyboardElfSync. It then chains the next download by status code: status 3 requests 32 for
 * keyboardelf_HK, status 32 requests 31 for keyboardelf_QH, and any other status ends the chain.
 */
package com.fennovik.android.phone.jy.activity;

import com.fennovik.android.phone.keyboard.KeyboardElfSync;
import com.fennovik.common.android.base.dispatch.BackgroundResponseListener;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.net.PacketRequest;
import com.fennovik.common.packet.CodeTableResponse;

final class KeyboardElfResponseHandler extends BackgroundResponseListener
{
   final JY_RZRQ_MQHQActivity activity;
   
   private KeyboardElfResponseHandler(JY_RZRQ_MQHQActivity activity)
   {
      super();
      this.activity = activity;
   }
   
   @Override
   protected final void onSuccess(PacketRequest packetRequest, ResponseData responseData)
   {
      CodeTableResponse codeTableResponse = (CodeTableResponse)responseData;
      // Saving happens before the status check, so every response is stored, including the last
      // one in the chain.
      KeyboardElfSync.saveKeyboardData(activity, codeTableResponse);
      // after one code table arrives, fetch the next one in the chain
      if (codeTableResponse.statusCode == 3)
      {
         KeyboardElfSync.downloadKeyboardData(32, activity.pageHandler, "keyboardelf_HK");
      }

      else if (codeTableResponse.statusCode == 32)
      {
         KeyboardElfSync.downloadKeyboardData(31, activity.pageHandler, "keyboardelf_QH");
      }
   }

   /**
    * The byte argument is unused; this only delegates to the private constructor.
    */
   KeyboardElfResponseHandler(JY_RZRQ_MQHQActivity activity, byte b)
   {
      this(activity);
   }
}
