/*
 * Process-wide static slots for the prettify config, the environment provider and the download
 * params, each null until set. Every getter and setter reads or writes its field inside a lock on
 * the class. The fields are also volatile and public, so they can be read directly as well.
 */
package app.prettify.config;

public class PrettifyHolder {
    public static volatile PrettifyConfig config;
    public static volatile AppEnvProvider envProvider;
    public static volatile DownloadNotifierArg params;

    /**
     * Replaces any earlier provider without a null check.
     */
    public static void setEnvProvider(AppEnvProvider provider) {
        synchronized (PrettifyHolder.class) {
            envProvider = provider;
        }
    }

    public static AppEnvProvider getEnvProvider() {
        AppEnvProvider provider;
        synchronized (PrettifyHolder.class) {
            provider = envProvider;
        }
        return provider;
    }

    public static DownloadNotifierArg getParams() {
        DownloadNotifierArg current;
        synchronized (PrettifyHolder.class) {
            current = params;
        }
        return current;
    }

    public static void setConfig(PrettifyConfig prettifyConfig) {
        synchronized (PrettifyHolder.class) {
            config = prettifyConfig;
        }
    }

    public static PrettifyConfig getConfig() {
        PrettifyConfig prettifyConfig;
        synchronized (PrettifyHolder.class) {
            prettifyConfig = config;
        }
        return prettifyConfig;
    }

    public static void setParams(DownloadNotifierArg newParams) {
        synchronized (PrettifyHolder.class) {
            params = newParams;
        }
    }
}
