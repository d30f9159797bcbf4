/*
 * For message code 0, tells the owner's adapter that its data changed, so the list redraws; every
 * message is then passed to the base Handler. Any exception thrown while handling is caught and
 * dropped, so the message is quietly lost.
 */
package com.fennovik.android.phone.viewadapter;

import android.os.Handler;
import android.os.Message;

final class ImageAdapterHandler extends Handler {
    final ImageAdapter owner;

    ImageAdapterHandler(ImageAdapter imageadapter) {
        owner = imageadapter;
    }

    public final void handleMessage(Message message) {
        try {
            switch (message.what) {
            case 0:
                owner.adapter.notifyDataSetChanged();
                break;
            }
            super.handleMessage(message);
        } catch (Exception exception) {
            return;
        }
    }
}
