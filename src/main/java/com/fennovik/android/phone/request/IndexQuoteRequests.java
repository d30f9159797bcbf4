package com.fennovik.android.phone.request;

import com.fennovik.common.net.receive.MessageListener;

/**
 * Builder and dispatcher for index quote requests on the main frame screen.
 */
public final class IndexQuoteRequests {
    /**
     * Sends a quote request for the indices shown on the main frame.
     *
     * @param callback response callback
     */
    public static final void sendIndexQuote(MessageListener callback) {
        // The code list is comma separated, keeps its trailing comma and holds four codes.
        QuoteRequests.sendCodeQuote("999999,399001,399101,399006,", 4, (byte)0, 0, callback, "main_frame_zs", false, true);
    }
}
