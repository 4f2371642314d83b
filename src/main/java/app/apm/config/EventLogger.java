/*
 * Receives monitoring output (text messages, exceptions, custom events with an app session id,
 * performance-status records and main-thread-block records) and supplies the current page's URL
 * package.
 */
package app.apm.config;

import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.kuaishou.client.log.packages.nano.ClientBase;
import com.kuaishou.client.log.stat.packages.nano.ClientStat;

public interface EventLogger {
    void logMessage(String message);
    void logException(Exception ex);
    void logCustomEvent(String appSessionId, String s);
    void logPerformanceStatus(ClientBase.PerformanceMonitoringStatus status);
    void logMainThreadBlock(ClientStat.MainThreadBlockEvent e);
    ClientEvent.UrlPackage getCurrentUrl();
}
