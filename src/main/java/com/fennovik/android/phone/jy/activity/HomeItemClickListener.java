/*
 * Routes taps on the trading home menu to pages of the host activity. Each tap first calls
 * TradeTimeoutConfig.markRefresh and blanks the quote code, quote name and holder strings in
 * AppState. It then reloads R.array.JY_IDS into the activity's menuIcons and opens the page chosen
 * by the array value at the tapped position, so the menu order comes from resources while the
 * routing stays here. Some entries also write AppState values before a page opens, and one entry
 * may start a query instead of opening a page.
 */
package com.fennovik.android.phone.jy.activity;

import android.view.View;
import android.widget.AdapterView;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.AppState;
import com.fennovik.android.phone.timeout.AppConfig;
import com.fennovik.android.phone.timeout.TradeTimeoutConfig;
import com.fennovik.common.android.base.ResourceHelper;
import com.fennovik.common.trade.config.ConfigReader;
import com.fennovik.common.trade.config.LoginManager;

final class HomeItemClickListener implements AdapterView.OnItemClickListener// 菜单点击
{
    private HomeItemClickListener(JY_RZRQ_HomeActivity activity) {
        this.activity = activity;
    }

    /**
     * Package-visible entry point; it passes only the activity to the private constructor, and the
     * byte value is not kept.
     */
    HomeItemClickListener(JY_RZRQ_HomeActivity activity, byte marker) {
        this(activity);
    }

    final JY_RZRQ_HomeActivity activity;

    /* (non-Javadoc)
     * @see android.widget.AdapterView.OnItemClickListener#onItemClick(android.widget.AdapterView, android.view.View, int, long)
     */
    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        TradeTimeoutConfig.markRefresh();
        AppState.putString("HQ_STOCKCODE", "");
        AppState.putString("HQ_STOCKNAME", "");
        AppState.putString("stock_holder", "");
        // The array is read again on each tap, and the branch is picked by its value, not by the
        // position: if JY_IDS were {0, 6}, a tap on position 1 opens page 1248. position must be
        // below the array length, and values outside 0 to 11 open nothing.
        activity.menuIcons = ResourceHelper.getIntArray(R.array.JY_IDS);
        if (activity.menuIcons[position] == 0) {
            activity.openActivity(1243, null, -1, false);
        }
        else if (activity.menuIcons[position] == 1) {
            // Values 1 to 4 all open page 1244 and differ only in the JY_MM value stored first, 16
            // to 19; value 5 stores 20 and opens page 1254.
            AppState.putInt("JY_MM", 16);
            activity.openActivity(1244, null, -1, false);
        }
        else if (activity.menuIcons[position] == 2) {
            AppState.putInt("JY_MM", 17);
            activity.openActivity(1244, null, -1, false);
        }
        else if (activity.menuIcons[position] == 3) {
            AppState.putInt("JY_MM", 18);
            activity.openActivity(1244, null, -1, false);
        }
        else if (activity.menuIcons[position] == 4) {
            AppState.putInt("JY_MM", 19);
            activity.openActivity(1244, null, -1, false);
        }
        else if (activity.menuIcons[position] == 5) {
            AppState.putInt("JY_MM", 20);
            activity.openActivity(1254, null, -1, false);
        }
        else if (activity.menuIcons[position] == 6) {
            activity.openActivity(1248, null, -1, false);
        }
        else if (activity.menuIcons[position] == 7) {
            String s = ResourceHelper.getString(R.string.KEY_CAN_YUE);
            if (s.equals("1")) {
                // With KEY_CAN_YUE set to "1" and no login records, GO is stored as 1230 before
                // page 1259 opens; in every other case page 1249 opens.
                if (LoginManager.loginRecords == null) {
                    AppState.putInt("GO", 1230);
                    activity.openActivity(1259, null, -1, false);
                }
                else {
                    activity.openActivity(1249, null, -1, false);
                }
            }
            else {
                activity.openActivity(1249, null, -1, false);
            }
        }
        else if (activity.menuIcons[position] == 8) {
            // Without the margin bank list no page opens: the bank query runs instead and its
            // answer opens the page. Otherwise AppConfig.mode 1 picks page 1402 over 1251.
            if (ConfigReader.getSessionCodes() == null) {
                JY_RZRQ_HomeActivity.requestUserQuery(activity);
            }
            else {
                if (AppConfig.mode == 1) {
                    activity.openActivity(1402, null, -1, false);
                }
                else {
                    activity.openActivity(1251, null, -1, false);
                }
            }
        }
        else if (activity.menuIcons[position] == 9) {
            activity.openActivity(1231, null, -1, false);
        }
        else if (activity.menuIcons[position] == 10) {
            activity.openActivity(1256, null, -1, false);
        }
        else if (activity.menuIcons[position] == 11) {
            activity.openActivity(1260, null, -1, false);
        }
    }
}
