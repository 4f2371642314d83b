/*
 * Per-tag switch whose enableErrorLog answers only from the mutable errorLogEnabled field, which
 * is true by default. The verbose and compressed flags are held here but never read.
 */
package app.log.trace;

/**
 * 日志设置，根据Tag区分
 * 此类提供了默认设置
 *
 */
public final class DefaultErrorLogSwitch implements ErrorLogSwitch {

    public boolean verbose = false;
    public boolean compressed = true;
    public boolean errorLogEnabled = true;
    public String tag;

    public DefaultErrorLogSwitch(String tag) {
        this.tag = tag;
    }

    @Override
    public boolean enableErrorLog() {
        return errorLogEnabled;
    }
}
