/*
 * Takes the reply to a list query and fills the table of MyJY_YDGH_PZXXCXListActivity. Each
 * failure callback closes the loading dialog and shows a toast with the callback's name.
 * Connection and network errors also pass on to ErrorDialogHandler, while server, parse and
 * send-timeout errors stop here. On success the reply is cast to BalanceResponse, and its row
 * count field8 sizes two arrays that the activity holds. TableFormatter then fills those arrays,
 * and the list is reset and given the new rows.
 */
package com.fennovik.android.phone.jy.ydgh.activity;

import android.app.Activity;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.android.phone.table.TableFormatter;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.packet.BalanceResponse;
import com.fennovik.common.protocol.net.PacketRequest;

import custom.android.util.ToastUtil;

final class PzxxCxListResponseHandler extends ErrorDialogHandler {
    /**
     * This activity supplies the loading dialog, arrays and list that the handler updates; the
     * context passed to super can be a different Activity.
     */
    final MyJY_YDGH_PZXXCXListActivity activity;

    public PzxxCxListResponseHandler(MyJY_YDGH_PZXXCXListActivity activity, Activity context) {
        super(context);
        this.activity = activity;
    }

    @Override
    protected final void onServerError(PacketRequest req) {
        /* 解除loading comps */
        activity.dismissLoadingDialog();
        ToastUtil.show(activity, "onServerError");
    }

    @Override
    protected final void onParseError(PacketRequest req) {
        /* 解除loading comps */
        activity.dismissLoadingDialog();
        ToastUtil.show(activity, "onParseError");
    }
    @Override
    protected final void onConnError(PacketRequest req) {
        /* 解除loading comps */
        activity.dismissLoadingDialog();
        ToastUtil.show(activity, "onConnError");
        super.onConnError(req);
    }
    @Override
    protected final void onNetError(PacketRequest req) {
        /* 解除loading comps */
        activity.dismissLoadingDialog();
        ToastUtil.show(activity, "onNetError");
        super.onNetError(req);
    }

    @Override
    protected final void onSentTimeout(PacketRequest req) {
        /* 解除loading comps */
        activity.dismissLoadingDialog();
        ToastUtil.show(activity, "onSentTimeout");
    }

    @Override
    protected final void onSuccess(PacketRequest req, ResponseData result) {
        // The string array takes displayColumnCount columns and the int array takes columnCount,
        // so each array can have its own width.
        BalanceResponse payload = (BalanceResponse) result;
        /* 新建二维string数组用于存储数据格式化后的字符串列表 */
        activity.cellStrings = new String[payload.field8][activity.displayColumnCount];
        /* 新建二维int数组用来存储数据值 */
        activity.cellValues = new int[payload.field8][activity.columnCount];
        // With zero rows the dialog closes and a toast explains why, but the code continues, so
        // the list is still cleared and given empty arrays.
        if (payload.field8 == 0) {
            /* 解除loading comps */
            activity.dismissLoadingDialog();
            ToastUtil.show(activity, ResourceHelper.getString(R.string.error_FZXXJR_pzpz_null));
        }
        /* 使用TableFormatter格式化数据 */
        TableFormatter.fillBalanceRows(payload, activity.cellStrings,
                activity.cellValues);
        /* 清空列表数据 */
        activity.resultListView.clearRows();
        /* 恢复位置到初始位置 */
        activity.resultListView.scrollToRow(0);
        /* 更新表格的内容 */
        activity.setData(activity.cellStrings, activity.cellValues);
        /* 解除loading comps */
        activity.dismissLoadingDialog();
    }
}
