/*
 * Interface for supplying the app's start time, uptime, version and current page.
 */
package n.a.e.provider;

public interface AppInfoProvider {
    long getStartTime();
    long getUptime();
    String getAppVersion();
    String getCurrentPage();
}
