package com.fennovik.common.android.phone;

import android.app.Activity;
import android.app.Instrumentation;
import android.app.TabActivity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.TabHost;

public abstract class TabHostController {
    
    /**
     * The receiver is registered before onTabHostReady(), so it already exists when subclass setup
     * runs.
     */
    public final void attach(TabActivity activity, TabHost mTabHost){
        host = activity;
        receiver = new TabSwitchReceiver(this, activity, mTabHost);
        IntentFilter filter = createFilter();
        activity.registerReceiver(receiver, filter);
        onTabHostReady(activity, mTabHost);
    }
    
    public final void detach(){
        // Does nothing if attach() was never called or the receiver is already unregistered.
        if (host != null) {
            host.unregisterReceiver(receiver);
            host = null;
        }
    }

    /**
     * Requires attach() first, since host is used. KEY_FORCE is false, so the receiver always
     * switches tabs directly, with no refresh. createIntent() must match createFilter() for
     * delivery.
     */
    public final void switchTab(String tag) {
        Intent intent = createIntent();
        intent.putExtra(TabSwitchReceiver.KEY_TAG, tag);
        intent.putExtra(TabSwitchReceiver.KEY_FORCE, false);
        host.sendBroadcast(intent);
    }

    /** 同 attach */
    public final void register(TabActivity activity, TabHost mTabHost) {
        attach(activity, mTabHost);
    }

    /** The main tabs stay attached until they close (detach): the quote lists clear before their market dialogs, and the tabs switch on after them. */
    public final void clear() {
    }

    public final void pauseTab(){
        instrumentation.callActivityOnPause(host);
    }
    
    protected abstract void onTabHostReady(Activity activity, TabHost mTabHost);
    
    protected abstract Intent createIntent();
    
    
    
    protected abstract IntentFilter createFilter();

    protected TabActivity host;
    private BroadcastReceiver receiver;
    
    
    private Instrumentation instrumentation = new Instrumentation();

}
