/*
 * Routes the three buttons of the fund code query page to pages 2001, 2003 and 2005. Each click
 * first marks user activity for the trade timeout. When the session's protocol version is "100" it
 * only shows a notice dialog whose message is the selected account; otherwise it puts the
 * highlighted row's fund code, or an empty string when no row is highlighted, into ExtraBundle
 * under JJ_FECX and opens the page.
 */
package com.fennovik.android.phone.fund.activity;

import android.view.View;

import com.fennovik.android.phone.R;
import static com.fennovik.android.phone.AppState.ExtraBundle;
import com.fennovik.android.phone.stocksearch.DialogUtils;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.common.trade.config.LoginSession;

public final class DMCXClickListener implements View.OnClickListener
{
	final FundDMCXActivity activity;

	public DMCXClickListener(FundDMCXActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View v)
	{
		TradeTimeoutConfig.markActivity();
		int id = v.getId();
		// button3 leads to page 2001, button2 to 2003 and button1 to 2005; clicks from any other
		// view id do nothing beyond marking activity.
		if (id == R.id.fund_dmcx_button3)
		{
			if (LoginSession.protocolVersion.equals("100"))
			{
				DialogUtils.showSimpleDialog(activity, "温馨提示",
						LoginSession.selectedAccount, "确定", null, null, null);
			}
			else
			{
				if (activity.highlightedPosition >= 0)
				{
					// highlightedPosition comes from DMCXItemClickListener and indexes
					// request.codes, so a row can only be highlighted safely once a successful
					// reply has set request.
					String fundCode = activity.request.codes[activity.highlightedPosition];
					ExtraBundle.putString("JJ_FECX", fundCode);
					activity.startPage(2001, null, -1,
							false);
				}
				else
				{
					// Writing the empty string replaces any code left under JJ_FECX by an earlier
					// click.
					ExtraBundle.putString("JJ_FECX", "");
					activity.startPage(2001, null, -1,
							false);
				}
			}
		}
		else if (id == R.id.fund_dmcx_button2)
		{
			if (LoginSession.protocolVersion.equals("100"))
			{
				DialogUtils.showSimpleDialog(activity, "温馨提示",
						LoginSession.selectedAccount, "确定", null, null, null);
			}
			else
			{
				if (activity.highlightedPosition >= 0)
				{
					String sharesCode = activity.request.codes[activity.highlightedPosition];
					ExtraBundle.putString("JJ_FECX", sharesCode);
					activity.startPage(2003, null, -1,
							false);
				}
				else
				{
					ExtraBundle.putString("JJ_FECX", "");
					activity.startPage(2003, null, -1,
							false);
				}
			}
		}
		else if (id == R.id.fund_dmcx_button1)
		{
			if (LoginSession.protocolVersion.equals("100"))
			{
				DialogUtils.showSimpleDialog(activity, "温馨提示",
						LoginSession.selectedAccount, "确定", null, null, null);
			}
			else
			{
				if (activity.highlightedPosition >= 0)
				{
					String sharesCode = activity.request.codes[activity.highlightedPosition];
					ExtraBundle.putString("JJ_FECX", sharesCode);
					activity.startPage(2005, null, -1,
							false);
				}
				else
				{
					ExtraBundle.putString("JJ_FECX", "");
					activity.startPage(2005, null, -1,
							false);
				}
			}
		}
	}
}
