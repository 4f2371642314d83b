/*
 * Holds playback context values in volatile fields and, when the VideoQosStatEvent sampling switch
 * is on, turns them plus a QoS JSON string into a VideoQosStatEvent. The event is filled on the
 * calling thread from the current field values, then handed to TaskExecutor. There VideoQosSender
 * adds the board platform and SoC name and logs it inside a StatPackage. The SoC name is cached in
 * a static field shared by every instance and is looked up again on each send while it is still
 * null.
 */
package player.logger;

import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.kuaishou.client.log.stat.packages.nano.ClientStat;
import com.velbeno.gifshow.log.Logger;
import com.velbeno.gifshow.log.utils.SocUtil;
import com.velbeno.utility.Log;
import com.velbeno.utility.SystemUtil;
import com.velbeno.utility.TextUtils;

import common.utility.app.context.AppContextHolder;
import app.thread.TaskExecutor;
import switchconfig.SwitchConfigManager;

public class PlayerLoggerImpl implements PlayerLogger {
    /**
     * Process-wide cache filled by the first sender whose lookup succeeds. A lookup that throws
     * leaves it null, so the next send tries again.
     */
    public static volatile String socName;
    public volatile int mediaType = 0;
    public volatile String sessionUuid;
    public volatile long duration = 0;
    public volatile ClientEvent.UrlPackage urlPackage;
    public volatile String resourceId;
    /**
     * Not part of PlayerLogger, so callers write the field directly; it is copied into
     * isLastRetryPlay on each event.
     */
    public volatile boolean lastRetryPlay;

    public static String getSocName() {
        return socName;
    }

    /**
     * Returns the value just stored, which may be null.
     */
    public static String setSocName(String newSoftName) {
        return socName = newSoftName;
    }

    @Override
    public void setMediaType(int type) {
        this.mediaType = type;
    }

    @Override
    public void setDuration(long duration) {
        this.duration = duration;
    }

    @Override
    public void setUrlPackage(ClientEvent.UrlPackage urlPackage) {
        this.urlPackage = urlPackage;
    }

    @Override
    public void setSessionUuid(String uuid) {
        this.sessionUuid = uuid;
    }

    @Override
    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    /**
     * Returns at once unless the VideoQosStatEvent sampling switch is on (default off). Because
     * fields are read here on the caller's thread, a setter call made after this point does not
     * change an event already queued.
     */
    public void reportVideoQos(String videoQos) {
        if (!SwitchConfigManager.getInstance().getBoolean("VideoQosStatEventSampling", false)) {
            return;
        }
        Log.i("PlayerLoggerImpl", "upload " + this);
        ClientStat.VideoQosStatEvent event = new ClientStat.VideoQosStatEvent();
        event.mediaType = mediaType;
        // Null ids are sent as empty strings.
        event.resourceId = TextUtils.emptyIfNull(resourceId);
        event.sessionUuid = TextUtils.emptyIfNull(sessionUuid);
        event.urlPackage = urlPackage;
        event.duration = duration;
        event.isLastRetryPlay = lastRetryPlay;

        // Without an explicit URL package, the logger's current URL at report time is used.
        if (event.urlPackage == null) {
            event.urlPackage = Logger.getCurrentUrl();
        }
        event.videoQosJson = videoQos;

        TaskExecutor.execute(new VideoQosSender(event));
    }

    // Completes the event with device info and logs it
    static class VideoQosSender implements Runnable {
        public final ClientStat.VideoQosStatEvent event;

        public VideoQosSender(ClientStat.VideoQosStatEvent event) {
            this.event = event;
        }

        @Override
        public void run() {
            event.boardPlatform = SystemUtil.getBoardPlatform();
            // The lookup needs the application context. Any exception is swallowed, and the event
            // then carries an empty SoC name.
            if (getSocName() == null) {
                try {
                    setSocName(com.velbeno.gifshow.log.utils.SocUtil
                            .getSocName(AppContextHolder.get().getAppContext()));
                } catch (Exception ignored) {
                }
            }
            event.socName = TextUtils.emptyIfNull(getSocName());

            Log.i("PlayerLoggerImpl", "qos sessionUuid " + event.sessionUuid + " resourceId " + event.resourceId);
            ClientStat.StatPackage sp = new ClientStat.StatPackage();
            sp.videoQosStatEvent = event;
            Logger.logEvent(sp);
        }
    }
}
