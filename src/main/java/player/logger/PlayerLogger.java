/*
 * Setter contract for the playback context a player logger keeps: media type, duration, URL
 * package, session id and resource id.
 */
package player.logger;

import com.kuaishou.client.log.event.packages.nano.ClientEvent;

public interface PlayerLogger {
    void setMediaType(int type);

    void setDuration(long duration);

    void setUrlPackage(ClientEvent.UrlPackage urlPackage);

    void setSessionUuid(String sessionUuid);

    void setResourceId(String resourceId);
}
