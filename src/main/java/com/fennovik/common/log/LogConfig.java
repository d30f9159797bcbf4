/*
 * Holds one process-wide log level, which each Logger copies when it is constructed.
 */
package com.fennovik.common.log;

public final class LogConfig {
    /**
     * Stays 0 until resetLevel sets it to 3.
     */
    private int level;

    private static final LogConfig instance = new LogConfig();

    private LogConfig() {
    }

    public static final LogConfig getInstance() {
        return instance;
    }

    public final int getLevel() {
        return level;
    }

    public final void resetLevel() {
        level = 3;
    }
}
