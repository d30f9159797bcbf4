/*
 * Writes log lines to standard output for each of the four Logger levels, each line being the
 * bracketed level and tag followed by the message.
 */
package com.fennovik.common.log;

public final class ConsoleLogger extends Logger {
    private static String formatLine(String level, String tag, String message) {
        // The level and tag are bracketed with no space before the message, so level WARN, tag Net
        // and message timeout give [WARN][Net]timeout. A null tag or message prints as the text
        // null.
        return String.format("[%s][%s]%s", level, tag, message);
    }

    @Override
    public final void info(String tag, String message) {
        String line = formatLine("INFO", tag, message);
        System.out.println(line);
    }

    @Override
    public final void debug(String tag, String message) {
        String line = formatLine("DEBUG", tag, message);
        System.out.println(line);
    }

    @Override
    public final void error(String tag, String message) {
        String line = formatLine("ERROR", tag, message);
        // Errors also go to standard output rather than standard error, the same as the other
        // levels.
        System.out.println(line);
    }

    @Override
    public final void warn(String tag, String message) {
        String line = formatLine("WARN", tag, message);
        System.out.println(line);
    }
}
