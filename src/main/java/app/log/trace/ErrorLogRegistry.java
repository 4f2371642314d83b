/*
 * Keeps one ErrorLogSwitch per tag in a shared static map. The first lookup of a tag registers an
 * enabled DefaultErrorLogSwitch, so a tag nobody configured reports error logging as enabled.
 */
package app.log.trace;

import java.util.concurrent.ConcurrentHashMap;

/**
 *
 * 根据Tag注册生成ErrorLogSwitch
 */
public class ErrorLogRegistry {
    public static ConcurrentHashMap<String, ErrorLogSwitch> configs = new ConcurrentHashMap<String, ErrorLogSwitch>();

    public static boolean isErrorLogEnabled(String tag) {
        ErrorLogSwitch config = getOrCreateConfig(tag);
        if (config != null) {
            return config.enableErrorLog();
        }
        return false;
    }

    /**
     * A null tag throws NullPointerException, because ConcurrentHashMap rejects null keys.
     */
    public static ErrorLogSwitch getOrCreateConfig(String tag) {
        if (!configs.containsKey(tag)) {
            DefaultErrorLogSwitch defaultErrorLogSwitch = new DefaultErrorLogSwitch(tag);

            configs.put(tag, defaultErrorLogSwitch);
        }
        return configs.get(tag);
    }
}
