package com.fennovik.common.log;

public abstract class Logger {
    private static Logger instance = null;

    protected int level;

    public Logger() {
        // Copies the level once, so later resetLevel calls don't change existing loggers.
        level = LogConfig.getInstance().getLevel();
    }

    public static Logger getInstance() {
        // With no instance set, every call builds a new ConsoleLogger without storing it.
        if (instance == null) {
            return new ConsoleLogger();
        }

        return instance;
    }

    /**
     * Passing null restores the console fallback.
     */
    public static void setInstance(Logger newInstance) {
        instance = newInstance;
    }

    /**
     * 打印info级别日志
     *
     * @param tag     标记
     * @param message 消息
     */
    public abstract void info(String tag, String message);

    /**
     * 打印debug级别日志
     *
     * @param tag     标记
     * @param message 消息
     */
    public abstract void debug(String tag, String message);

    /**
     * 打印error级别日志
     *
     * @param tag     标记
     * @param message 消息
     */
    public abstract void error(String tag, String message);

    /**
     * 打印warn级别日志
     *
     * @param tag     标记
     * @param message 消息
     */
    public abstract void warn(String tag, String message);
}
