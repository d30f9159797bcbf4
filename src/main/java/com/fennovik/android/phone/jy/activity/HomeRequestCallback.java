/*
 * Receives the response to a request started from the home screen and turns it into navigation. A
 * network failure, a parse failure and a successful StringTable with no rows all end the same way:
 * the loading dialog is dismissed and the same resource string is toasted. A table with rows is
 * first handed to ConfigReader.loadSessionInfo. After that the loading dialog is closed and
 * AppConfig.rzrqEntryMode picks the next page.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.Activity;

import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.android.phone.timeout.AppConfig;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.net.PacketRequest;
import com.fennovik.common.protocol.packet.StringTable;
import com.fennovik.common.trade.config.ConfigReader;
import custom.android.util.ToastUtil;

final class HomeRequestCallback extends ErrorDialogHandler
{
  final JY_RZRQ_HomeActivity activity;

  public HomeRequestCallback(JY_RZRQ_HomeActivity homeActivity, Activity hostActivity)
  {
    super(hostActivity);
    this.activity = homeActivity;
  }

  @Override
  protected final void onNetError(PacketRequest request)
  {
    JY_RZRQ_HomeActivity.dismissLoadingDialog();
    ToastUtil.show(this.activity, ResourceHelper.getString(2131296439));
  }

  @Override
  protected final void onParseError(PacketRequest request)
  {
    JY_RZRQ_HomeActivity.dismissLoadingDialog();
    ToastUtil.show(this.activity, ResourceHelper.getString(2131296439));
  }

  @Override
  protected final void onSuccess(PacketRequest request, ResponseData response)
  {
    StringTable table = (StringTable)response;
    if (table.rowCount <= 0)
    {
      JY_RZRQ_HomeActivity.dismissLoadingDialog();
      ToastUtil.show(this.activity, ResourceHelper.getString(2131296439));
      return;
    }
    ConfigReader.loadSessionInfo(table);
    JY_RZRQ_HomeActivity.dismissLoadingDialog();
    // Mode 1 opens page 1402; any other mode value, including 0, opens page 1251.
    if (AppConfig.rzrqEntryMode == 1)
    {
      this.activity.openActivity(1402, null, -1, false);
      return;
    }
    this.activity.openActivity(1251, null, -1, false);
  }
}
