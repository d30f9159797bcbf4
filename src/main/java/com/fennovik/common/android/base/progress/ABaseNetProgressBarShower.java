/*
 * Tracks outstanding network requests to drive a progress indicator. addRequest records a request
 * and sets showing once the list is non-empty, and removeRequest drops one and clears showing when
 * none remain. Both methods are synchronized, and the copy-on-write list lets the logging loop
 * walk a snapshot.
 */
package com.fennovik.common.android.base.progress;

import com.fennovik.common.log.Logger;
import com.fennovik.common.request.Request;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class ABaseNetProgressBarShower {
    private boolean showing = false;
    private volatile List<Request> pendingRequests = new CopyOnWriteArrayList<Request>();

    public final synchronized void addRequest(Request request) {
        this.pendingRequests.add(request);
        Logger.getInstance().debug("ABaseNetProgressBarShower", String.format("Progress:Add:%s:%s", request.getUrl(), Integer.toHexString(request.hashCode())));
        System.out.println();
        if ((!this.showing)
                && (this.pendingRequests.size() > 0)) {
            this.showing = true;
            if (this.showing);
        }
    }

    public final synchronized void removeRequest(Request request) {
        // List.remove drops only the first equal entry, so a request added twice needs two
        // removals before showing turns false. Removing an absent request just logs false.
        boolean removed = this.pendingRequests.remove(request);
        Logger.getInstance().warn("Shower", String.format("%s:%s[%s]-%s", new Object[] { "BarShower:Remove", request.getUrl(), Integer.toHexString(request.hashCode()), Boolean.valueOf(removed) }));
        if (this.showing) {
            if (this.pendingRequests.size() <= 0) {
                this.showing = false;
            }
            Logger.getInstance().warn("Shower", String.format("%s:%s", new Object[] { "BarShower", Integer.valueOf(this.pendingRequests.size()) }));
            // Any exception raised while logging the remaining requests is swallowed so that it
            // cannot interrupt the removal.
            try {
                Iterator iterator = this.pendingRequests.iterator();
                while (iterator.hasNext()) {
                    Request pending = (Request)iterator.next();
                    Logger.getInstance().warn("Shower", String.format("%s:%s[%s][ss:%s]", new Object[] { "BarShower", pending.getUrl(), Integer.toHexString(pending.hashCode()), pending.getStatus() }));
                }
            }
            catch (Exception e) {
            }
            if (!this.showing);
        }
    }
}
