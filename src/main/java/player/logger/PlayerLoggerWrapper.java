/*
 * Buffers the five logger values in plain fields and forwards each set call to an optional inner
 * PlayerLogger. attachLogger replays the buffered values into the new logger, so values set before
 * attaching are not lost. detachLogger drops only the reference and keeps the buffered values for
 * the next attach.
 */
package player.logger;

import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.velbeno.utility.Log;

public class PlayerLoggerWrapper implements PlayerLogger {
    public int mediaType;
    public ClientEvent.UrlPackage urlPackage;
    public String resourceId;
    public String sessionUuid;
    public long duration;
    /**
     * Target of forwarded values; while null, values are only buffered.
     */
    public PlayerLogger logger;

    @Override
    public void setUrlPackage(ClientEvent.UrlPackage urlPackage) {
        this.urlPackage = urlPackage;
        if (logger != null) {
            logger.setUrlPackage(urlPackage);
        }
    }

    @Override
    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
        if (logger != null) {
            logger.setResourceId(resourceId);
        }
    }

    @Override
    public void setSessionUuid(String sessionUuid) {
        this.sessionUuid = sessionUuid;
        if (logger != null) {
            logger.setSessionUuid(sessionUuid);
        }
    }

    @Override
    public void setMediaType(int type) {
        this.mediaType = type;
        if (logger != null) {
            logger.setMediaType(type);
        }
    }

    @Override
    public void setDuration(long duration) {
        this.duration = duration;
        if (logger != null) {
            logger.setDuration(duration);
        }
    }

    /**
     * Replays all five fields, including nulls and zero defaults, so any earlier values held by
     * the attached logger are overwritten.
     */
    public void attachLogger(PlayerLogger logger) {
        Log.i("PlayerLoggerWrapper", "attach logger " + logger);
        this.logger = logger;
        if (this.logger != null) {
            this.logger.setUrlPackage(urlPackage);
            this.logger.setMediaType(mediaType);
            this.logger.setResourceId(resourceId);
            this.logger.setSessionUuid(sessionUuid);
            this.logger.setDuration(duration);
        }
    }

    /**
     * Buffered values stay in place; later set calls only update them.
     */
    public void detachLogger() {
        Log.i("PlayerLoggerWrapper", "detach logger " + logger);
        this.logger = null;
    }
}
