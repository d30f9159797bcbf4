/*
 * Request callback that tells the user when a packet request fails. Each error callback picks a
 * message: the server's error text (or the packet tag) for server errors, or a string resource for
 * parse, connection, network and send-timeout errors. With no Activity, the message appears as a
 * short Toast on the application context. Otherwise it appears as a one-button dialog on that
 * Activity, whose confirm listener sets AppConfig's error-confirmed flag. Server errors are always
 * reported; the other four are reported only when request.isPacketValid() returns false.
 */
package com.fennovik.android.phone.dialog;

import android.app.Activity;
import android.widget.Toast;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.stocksearch.DialogUtils;
import com.fennovik.common.android.base.AppContext;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.android.base.dispatch.BaseRequestCallback;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.net.PacketRequest;

// 报错时显示错误提示框
public class ErrorDialogHandler extends BaseRequestCallback {

    /**
     * May be null, and null turns every error report into a Toast instead of a dialog; it is
     * protected so subclasses can read or replace it.
     */
    protected Activity dialogActivity;

    public ErrorDialogHandler(Activity dialogActivity) {
        super(dialogActivity);
        this.dialogActivity = dialogActivity;
    }

    /**
     * A successful response needs no feedback here, so this callback does nothing.
     */
    @Override
    protected void onSuccess(PacketRequest request, ResponseData response) {
    }
    
    @Override
    protected void onServerError(PacketRequest request) {
        // The message text is the server's error text, or the request's packet tag without one.
        String message = request.getPacket() == null || request.getPacket().getErrorMessage() == null
                ? request.getPacketTag() : request.getPacket().getErrorMessage();
        if (dialogActivity == null) {// 当前统一处理没有传过来Activity ,让其不再弹框！
            Toast.makeText(AppContext.getContext(), message, Toast.LENGTH_SHORT).show();
        } else
            DialogUtils.showSimpleDialog(dialogActivity, "错误提示",
                    message, "确认", null, new ErrorOkListener(this), null);
    }

    /**
     * When isPacketValid() returns true, nothing is shown at all; the dialog's confirm button uses
     * WarningOkListener.
     */
    @Override
    protected void onParseError(PacketRequest request) {
        if (!request.isPacketValid()) {
            if (dialogActivity == null) {
                Toast.makeText(AppContext.getContext(), ResourceHelper.getString(R.string.parseError), Toast.LENGTH_SHORT).show();
            } else
                DialogUtils.showSimpleDialog(dialogActivity, "错误提示",
                        ResourceHelper.getString(R.string.parseError), "确认", null, new WarningOkListener(this), null);
        }
    }

    /**
     * Same pattern as onParseError, using the connection-error text and NoticeOkListener.
     */
    @Override
    protected void onConnError(PacketRequest request) {
        if (!request.isPacketValid()) {
            if (dialogActivity == null) {
                Toast.makeText(AppContext.getContext(), ResourceHelper.getString(R.string.connError), Toast.LENGTH_SHORT).show();
            } else
                DialogUtils.showSimpleDialog(dialogActivity, "错误提示",
                        ResourceHelper.getString(R.string.connError), "确认", null, new NoticeOkListener(this), null);
        }
    }

    /**
     * Same pattern, using the network-error text and FailureOkListener.
     */
    @Override
    protected void onNetError(PacketRequest request) {
        if (!request.isPacketValid()) {
            if (dialogActivity == null) {
                Toast.makeText(AppContext.getContext(), ResourceHelper.getString(R.string.netError), Toast.LENGTH_SHORT).show();
            } else
                DialogUtils.showSimpleDialog(dialogActivity, "错误提示",
                        ResourceHelper.getString(R.string.netError), "确认", null, new FailureOkListener(this), null);
        }
    }

    /**
     * Same pattern, using the send-timeout text and AlertOkListener.
     */
    @Override
    protected void onSentTimeout(PacketRequest request) {
        if (!request.isPacketValid()) {
            if (dialogActivity == null) {
                Toast.makeText(AppContext.getContext(), ResourceHelper.getString(R.string.packetSentTimeOutError), Toast.LENGTH_SHORT).show();
            } else
                DialogUtils.showSimpleDialog(dialogActivity, "错误提示",
                        ResourceHelper.getString(R.string.packetSentTimeOutError), "确认", null, new AlertOkListener(this), null);
        }
    }

}
