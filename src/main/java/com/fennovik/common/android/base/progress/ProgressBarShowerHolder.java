/*
 * Eager process-wide singleton holding one progress shower. getShower returns null until setShower
 * is called, and each later setShower replaces the previous shower.
 */
package com.fennovik.common.android.base.progress;

public final class ProgressBarShowerHolder {
    private static final ProgressBarShowerHolder instance = new ProgressBarShowerHolder();
    private ABaseNetProgressBarShower shower;

    private ProgressBarShowerHolder() {
    }

    public static ProgressBarShowerHolder getInstance() {
        return instance;
    }

    public final void setShower(ABaseNetProgressBarShower shower) {
        this.shower = shower;
    }

    public final ABaseNetProgressBarShower getShower() {
        return this.shower;
    }
}
