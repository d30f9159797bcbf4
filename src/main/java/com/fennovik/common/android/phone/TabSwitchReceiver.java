/*
 * Receives tab-switch broadcasts for a TabHostController and selects the tab named by the KEY_TAG
 * extra. When KEY_FORCE is true and the current tab already matches, the host activity is paused
 * and resumed instead, so it refreshes in place.
 */
package com.fennovik.common.android.phone;

import android.app.Instrumentation;
import android.app.TabActivity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.TabHost;

final class TabSwitchReceiver extends BroadcastReceiver{
    
    TabSwitchReceiver (TabHostController controller, TabActivity activity, TabHost tabHost) {
        this.controller = controller;
        this.activity = activity;
        this.tabHost = tabHost;
    }
    @Override
    public final void onReceive(Context context, Intent intent) {
        boolean force = intent.getBooleanExtra(KEY_FORCE, false);
        if(force){
            String tag = intent.getStringExtra(KEY_TAG);
            // Substring test: a requested tag "quotes_all" matches a current tag "quotes", so it
            // refreshes rather than switches.
            if(tag.contains(this.tabHost.getCurrentTabTag())){
                // Already on the requested tab: refresh it by pausing and resuming the host
                Instrumentation instr = new Instrumentation();
                instr.callActivityOnPause(this.activity);
                instr.callActivityOnResume(this.activity);
            } else {
                tabHost.setCurrentTabByTag(intent.getStringExtra(KEY_TAG));
            }
        } else {
            tabHost.setCurrentTabByTag(intent.getStringExtra(KEY_TAG));
        }
    }

    final TabHostController controller;
    private TabActivity activity;
    private TabHost tabHost;
    
    
    /**
     * Extra keys shared with TabHostController.switchTab, which always sends KEY_FORCE as false.
     */
    public static final String KEY_TAG = "KEY_TAG";
    public static final String KEY_FORCE = "KEY_FORCE";
}
