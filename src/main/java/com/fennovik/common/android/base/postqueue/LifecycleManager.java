/*
 * Holds view/task pairs that are posted to their views' message queues and withdrawn again, either
 * all together or by task. Each entry's posted flag stops a second post of the same entry, and
 * cancelling clears it so a later postAll posts it again. Every list access is synchronized, and
 * the alias methods just delegate.
 */
package com.fennovik.common.android.base.postqueue;

import android.util.Log;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public final class LifecycleManager {
    private List<PostEntry> entries = new ArrayList<PostEntry>();

    public final synchronized void postAll() {
        Log.i("", "------allPost-----");
        for (final PostEntry entry : entries) {
            // 只有尚未post的才post
            if (!entry.posted) {
                Log.i("", "------isRun-----");
                entry.view.post(entry.task);
                entry.posted = true;
            }
        }
    }

    /**
     * Only records the pair, and nothing runs until postAll or runPending. Enqueuing the same pair
     * twice gives two entries, which are posted twice.
     */
    public final synchronized void enqueue(View view, Runnable task) {
        final PostEntry entry = new PostEntry();
        entry.view = view;
        entry.task = task;
        entries.add(entry);
    }

    /**
     * Matches the task by equals, so every unposted entry holding it is posted on its own view.
     */
    public final synchronized void runPending(Runnable task) {
        for (PostEntry entry : entries) {
            if (!entry.posted && entry.task.equals(task)) {
                entry.view.post(entry.task);
                entry.posted = true;
            }
        }
    }

    /**
     * Entries stay in the list with posted cleared, so a later postAll posts every one again.
     */
    public final synchronized void cancelAll() {
        for (PostEntry entry : entries) {
            entry.view.removeCallbacks(entry.task);
            entry.posted = false;
        }
    }

    public final synchronized void cancelPending(Runnable task) {
        for (PostEntry entry : entries) {
            if (entry.task.equals(task)) {
                entry.view.removeCallbacks(entry.task);
                entry.posted = false;
            }
        }
    }

    /**
     * Drops the entries without calling removeCallbacks, so tasks already posted still run; call
     * cancelAll first to withdraw them.
     */
    public final synchronized void clear() {
        int size = entries.size();
        for (int i = 0; i < size; i++) {
            entries.remove(0);
        }
    }

    /** 同 enqueue */
    public final void schedule(View view, Runnable task) {
        enqueue(view, task);
    }

    /** 同 enqueue */
    public final void setTarget(View view, Runnable task) {
        enqueue(view, task);
    }

    /** 同 postAll */
    public final void start() {
        postAll();
    }

    /** 同 cancelAll */
    public final void stop() {
        cancelAll();
    }

    /** 同 clear */
    public final void reset() {
        clear();
    }
}
