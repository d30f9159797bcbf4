/*
 * Handles the reply to a login request sent from JYLoginActivity. Each error override first hides
 * the activity's progress indicator and then passes the request to ErrorDialogHandler's own
 * handling; a network error also shows a toast. On success the reply is cast to StockIndexRequest,
 * kept as the pending account and added to LoginSession. The session is then marked logged in, and
 * bank fields and login config are reloaded. The reply then decides the next step: a second-factor
 * dialog, a trading-status or risk notice, or a direct doLogin.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.Activity;
import android.util.Log;

import com.fennovik.android.phone.AppSession;
import com.fennovik.android.phone.R;
import com.fennovik.android.phone.dialog.ErrorDialogHandler;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.trade.config.ConfigReader;
import com.fennovik.common.trade.config.LoginSession;
import com.fennovik.common.protocol.ResponseData;
import com.fennovik.common.protocol.net.PacketRequest;
import com.fennovik.common.login.LoginConfig;
import com.fennovik.common.protocol.packet.StockIndexRequest;
import com.fennovik.common.protocol.packet.StringTable;
import com.fennovik.common.request.Request;
import com.fennovik.common.util.TextUtils2;

import custom.android.util.ToastUtil;

/**
 * 登录回调函数
 */
public final class JYLoginActivityCallback extends ErrorDialogHandler
{
	/**
	 * Login screen whose progress view, dialogs and pendingAccount this callback drives; it is
	 * assigned once, in the constructor.
	 */
	final JYLoginActivity activity;

	public JYLoginActivityCallback(final JYLoginActivity activity, final Activity parent)
	{
		super(parent);
		this.activity = activity;
	}

	@Override
	public final void onResponse(final Request request)
	{
		// Progress is hidden on every response, whatever its outcome, before the base class
		// handles it.
		activity.hideProgress();
		super.onResponse(request);
	}

	@Override
	protected final void onServerError(final PacketRequest packetRequest)
	{
		activity.hideProgress();
		super.onServerError(packetRequest);
	}

	@Override
	protected final void onSuccess(final PacketRequest packetRequest, final ResponseData responseData)
	{
		// The cast requires the request to have produced a StockIndexRequest; any other payload
		// type throws ClassCastException here.
		final StockIndexRequest indexRequest = (StockIndexRequest) responseData;

		activity.pendingAccount = indexRequest.summary; // 当前要登录的账户

        // Steps run in a fixed order: the account is added first, then the session is marked
        // logged in, then session fields and login config are loaded from this same reply.
        LoginSession.addAlternateAccount(indexRequest);

		// 修改当前连接状态
		LoginSession.markLoggedIn();
		// 银证转账的银行列表再为新登录的账户取一次
		ConfigReader.loadSessionFields(new StringTable("jy_yhcx"));

		// 暂时记录一下附加信息
		LoginConfig.loadConfig(indexRequest);

		// 需要二次认证，显示二次认证界面
		if (LoginConfig.isPendingAuth())
		{
			// While second-factor authentication is pending, neither notice below is shown and
			// doLogin is not called from here.
			activity.showAuthDlgAndStartCountDown();
		}
		else
		{
			// 非二次认证，检查交易状态和风险警示信息
			final int flagJYZT = ResourceHelper.getInteger(R.integer.flagjyzt); // 交易状态提醒开关
			// Both switches come from integer resources; only the value 1 turns the matching
			// notice on, and any other value suppresses it.
			final int flagFXJS = ResourceHelper.getInteger(R.integer.flagfxjs); // 风险警示信息开关
			final String sJYZT = indexRequest.sortField; // 交易状态
			final String sFxjs = indexRequest.remark; // 风险警示信息

			// 优先级：交易状态不为空且flagjyzt==1 > sFxjs 不为空且 flagfxjs==1 > doLogin()
			if ((!sJYZT.equals("")) && flagJYZT == 1)
			{
				// At most one notice is shown per login. The risk notice is checked only when the
				// trading-status notice did not apply.
				final String msg = "当前交易系统处于" + "”" + sJYZT + "“状态";
				final String title = "交易状态提醒";
				// Whatever happens after this notice is left to activity.dialogClickListener; this
				// branch does not call doLogin itself.
				activity.showAlertDialog(title, msg, "确定", null, activity.dialogClickListener, null);
			}
			else if(!TextUtils2.isEmpty(sFxjs) && flagFXJS == 1)
			{
				final String msg = sFxjs;
				final String title = "温馨提示";
				activity.showAlertDialog(title, msg, "确定", null, activity.dialogClickListener, null);
			}
			else
			{
				// Reached only when neither notice applies, for example an empty status together
				// with flagfxjs set to 0.
				activity.doLogin();
			}
		}
		// Logs the session summary after whichever branch ran, including the second-factor branch.
		Log.i("AAA", AppSession.describe());
	}

	@Override
	protected final void onParseError(final PacketRequest packetRequest)
	{
		activity.hideProgress();
		super.onParseError(packetRequest);
	}

	@Override
	protected final void onConnError(final PacketRequest packetRequest)
	{
		activity.hideProgress();
		super.onConnError(packetRequest);
	}

	@Override
	protected final void onNetError(final PacketRequest packetRequest)
	{
		activity.hideProgress();
		// Unlike the other failures, a network error shows a toast with the network_error string
		// in addition to the base handling.
		ToastUtil.show(activity,ResourceHelper.getString(R.string.network_error));
		super.onNetError(packetRequest);
	}

	@Override
	protected final void onSentTimeout(final PacketRequest packetRequest)
	{
		activity.hideProgress();
		super.onSentTimeout(packetRequest);
	}
}
