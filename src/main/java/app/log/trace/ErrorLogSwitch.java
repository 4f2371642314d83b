package app.log.trace;

/**
 * 日志类
 * 可以关闭/打开 erro日志
 *
 */
public interface ErrorLogSwitch {
    /**
     * Called by ErrorLogRegistry for the switch registered under a tag.
     */
    boolean enableErrorLog();
}
