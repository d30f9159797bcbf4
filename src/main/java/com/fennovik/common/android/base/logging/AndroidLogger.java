/*
 * Forwards tagged messages to Android's Log. The constructor reads the inherited level once to set
 * per-level flags, and each logging method checks only its own flag.
 */
package com.fennovik.common.android.base.logging;

import android.util.Log;

import com.fennovik.common.log.Logger;

public final class AndroidLogger extends Logger {
    private boolean warnEnabled;
    private boolean errorEnabled;
    private boolean infoEnabled;
    private boolean verboseEnabled;
    private boolean debugEnabled;

    public AndroidLogger() {
        // Cases fall through, so a level enables itself and every more severe one: DEBUG sets
        // debug, info, warn and error, while ERROR sets only error.
        switch (level) {
            case Log.VERBOSE:
                this.verboseEnabled = true;
            case Log.DEBUG:
                this.debugEnabled = true;
            case Log.INFO:
                this.infoEnabled = true;
            case Log.WARN:
                this.warnEnabled = true;
            case Log.ERROR:
                this.errorEnabled = true;
                break;

            // Any value other than these five Log levels, ASSERT included, enables only info.
            default:
                this.infoEnabled = true;
                break;
        }
    }

    @Override
    public final void info(String tag, String msg) {
        if (this.infoEnabled)
            Log.i(tag, msg);
    }

    @Override
    public final void debug(String tag, String msg) {
        if (this.debugEnabled)
            Log.d(tag, msg);
    }

    @Override
    public final void error(String tag, String msg) {
        if (this.errorEnabled)
            Log.e(tag, msg);
    }

    @Override
    public final void warn(String tag, String msg) {
        if (this.warnEnabled)
            Log.w(tag, msg);
    }
}
