/*
 * Supplies the log manager with the app, device, user, location and A/B details that go with
 * client logs, and builds the upload setup for three channels, each with its own uploader,
 * endpoint and interval. computeActivityTag walks a report event breadth-first by reflection,
 * hands task and video-stat events to their own checks, and scans URL and element packages for the
 * "SF2020" marker. Style info is kept both as an object and as a JSON string, and getStyleType
 * returns the string that the two update methods refresh. overrideSendingConfig probes a new host
 * off the calling thread and, only on a successful response, points all three uploaders at it,
 * uploads pending logs and stores the config.
 */
package com.velbeno.gifshow.log.logger;

import android.content.Context;
import android.util.Log;

import com.google.common.collect.ImmutableMap;
import com.google.gson.Gson;
import com.google.protobuf.nano.MessageNano;
import com.kuaishou.aegon.Aegon;
import com.kuaishou.android.vader.Channel;
import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.kuaishou.client.log.packages.nano.ClientLog;
import com.kuaishou.client.log.stat.packages.nano.ClientStat;
import com.kuaishou.gifshow.platform.network.keyconfig.ApiFeature;
import com.kuaishou.gifshow.platform.network.keyconfig.BaseConfig;
import com.kuaishou.gifshow.platform.network.keyconfig.KeyConfig;
import com.kwai.framework.activitycontext.ActivityContext;
import com.kwai.framework.model.user.QCurrentUser;
import com.velbeno.bugly.Bugly;
import com.velbeno.experiment.ABTest;
import com.velbeno.gifshow.log.ExpTagListProvider;
import com.velbeno.gifshow.log.IExpTagListProvider;
import com.velbeno.gifshow.log.ILogManager;
import com.velbeno.gifshow.log.KuaiShouLogUploader;
import com.velbeno.gifshow.log.LogConfiguration;
import com.velbeno.gifshow.log.model.CellLocationInfo;
import com.velbeno.gifshow.log.model.Location;
import com.velbeno.gifshow.model.StyleTypeInfo;
import com.velbeno.gifshow.plugin.impl.map.MapLocation;
import com.velbeno.gifshow.util.HttpSntpClient;
import com.velbeno.plugin.tencent.map.MapManager;
import com.velbeno.router.RouteType;
import com.velbeno.utility.CellLocationUtils;
import com.velbeno.utility.TextUtils;
import com.velbeno.utility.singleton.Singleton;

import androidx.annotation.NonNull;

import app.route.url.BreatheItem;
import app.platform.logging.vader.VaderLogListener;
import app.platform.logging.vader.config.ChannelConfig;
import app.platform.logging.vader.config.DefaultPerfConfig;
import app.network.keyconfig.KeyConfigHolder;
import app.thread.ThreadSchedulers;
import app.util.core.context.AppContextHolder;
import app.gson.config.GsonHolder;
import app.ui.strings2.LaunchUtils;
import app.util.core.logging.SendingConfigHolder;
import app.util.core.logging.model.SendingConfig;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.Request;

import http.CommonProto;

public class KuaishouLogConfiguration implements LogConfiguration {
    /**
     * 5000 ms, used by getInitUploadDelayMs when the high-priority config returns 0.
     */
    public static final long DEFAULT_INIT_DELAY_MS = TimeUnit.SECONDS.toMillis(5);

    /**
     * Per-channel upload intervals passed as the second argument of ChannelConfig.create: 10 s for
     * the real-time and high-frequency channels, 120 s for the normal one.
     */
    public static final long HIGH_PRIORITY_REQUEST_INTERVAL_MS = TimeUnit.SECONDS.toMillis(10);
    public static final long HIGH_FREQ_REQUEST_INTERVAL_Ms = TimeUnit.SECONDS.toMillis(10);
    public static final long NORMAL_REQUEST_INTERVAL_Ms = TimeUnit.SECONDS.toMillis(120);

    /**
     * Retry backoff shared by all three channels: it starts at 15 s and is capped at 120 s.
     */
    public static final long DEFAULT_INIT_RETRY_INTERVAL_MS = TimeUnit.SECONDS.toMillis(15);
    public static final long DEFAULT_MAX_RETRY_INTERVAL_MS = TimeUnit.SECONDS.toMillis(120);

    public static final String TAG = "LogConfiguration";

    /**
     * Returned by getABTestConfig when the degrade config turns A/B reporting off.
     */
    public static final ImmutableMap<String, String> EMPTY_CONFIG = ImmutableMap.<String, String>of();

    /**
     * Instance fields, so each configuration object builds its own URLs; the constructor pairs
     * each one with an uploader and a channel.
     */
    public final String URL_LOG = BreatheItem.buildUrl("n/log/client/collect", RouteType.ULOG);
    public final String URL_REALTIME_LOG = BreatheItem.buildUrl("n/log/client/realtime/collect", RouteType.ULOG);
    public final String URL_HIGH_PRIORITY_LOG = BreatheItem.buildUrl("n/log/client/hp/collect", RouteType.ULOG);

    /**
     * The object collects both dark-mode and browse-type info, and mStyleTypeInfo holds its JSON;
     * both are volatile so that getStyleType sees the latest string.
     */
    public volatile StyleTypeInfo mStyleTypeInfoObj;
    public volatile String mStyleTypeInfo;

    public final KuaiShouLogUploader mHighPriorityUploader;
    public final KuaiShouLogUploader mHighFreqUploader;
    public final KuaiShouLogUploader mNormalUploader;

    /**
     * mKeyConfigLoaded latches once a key config has been seen, and from then on mAbConfigDisabled
     * keeps the value read at that moment.
     */
    public boolean mKeyConfigLoaded;
    public boolean mAbConfigDisabled;

    public static final String SF2020Magic = "SF2020";

    /**
     * The host probe still in flight, if any; it is disposed before a new probe starts.
     */
    public Disposable mLoggerConnectionResult;

    /**
     * Each uploader's channel matches the key under which getVaderConfig stores that channel's
     * timing.
     */
    public KuaishouLogConfiguration(Context context) {
        mHighPriorityUploader = new KuaiShouLogUploader(context, URL_HIGH_PRIORITY_LOG, Channel.REAL_TIME);
        mHighFreqUploader = new KuaiShouLogUploader(context, URL_REALTIME_LOG, Channel.HIGH_FREQ);
        mNormalUploader = new KuaiShouLogUploader(context, URL_LOG, Channel.NORMAL);
    }

    @Override
    public int getBuildType() {
        return AppContextHolder.buildType;
    }

    @Override
    public boolean enableVisualization() {
        return false;
    }

    @Override
    public boolean enableLog() {

        return false;
    }

    @Override
    public Location getLocation() {
        Location location = new Location();
        MapLocation mapLocation = MapManager.getLocation();
        if (mapLocation != null) {
            location.mAddress = mapLocation.getAddress();
            location.mLatitude = mapLocation.getLatitude();
            location.mLongitude = mapLocation.getLongitude();
            location.mCity = mapLocation.mCity;
            location.mCounty = mapLocation.mCounty;
            location.mCountry = mapLocation.mCountry;
            location.mProvince = mapLocation.mProvince;
            location.mStreet = mapLocation.mStreet;
        }
        return location;
    }

    @Override
    public int getPlatform() {

        return 1;
    }

    @Override
    public int getProduct() {

        return 1;
    }

    @Override
    public String getPackageName() {
        return AppContextHolder.packageName;
    }

    @Override
    public String getAppName() {
        return AppContextHolder.appName;
    }

    @Override
    public String getChannel() {
        return AppContextHolder.channel;
    }

    @Override
    public String getOriginChannel() {
        return AppContextHolder.originChannel;
    }

    @Override
    public int getVersionCode() {
        return AppContextHolder.versionCode;
    }

    @Override
    public String getVersionName() {
        return AppContextHolder.versionName;
    }

    @Override
    public String getPatchVersion() {
        return AppContextHolder.patchVersion;
    }

    @Override
    public String getDeviceId() {
        return AppContextHolder.deviceId;
    }

    @Override
    public Long getUserId() {
        // Null when there is no current user or the id is empty; an id that is not a decimal
        // number makes Long.valueOf throw NumberFormatException.
        return (QCurrentUser.ME != null && !TextUtils.isEmpty(QCurrentUser.ME.getId())) ? Long.valueOf(QCurrentUser.ME.getId()) : null;
    }

    @Override
    public String getPublicIP() {

        return Aegon.b();
    }

    @Override
    public boolean getIsBackground() {
        return !ActivityContext.getInstance().isAppOnForeground();
    }

    @Override
    public String getGlobalId() {
        return LaunchUtils.getGlobalId();
    }

    @Override
    public String getShumengId() {
        return AppContextHolder.shumengId;
    }

    @Override
    public String getOAID() {

        return "";
    }

    @Override
    public Long getDeviceTimeDiff() {
        return Singleton.get(HttpSntpClient.class).getTimeDiff();
    }

    @Override
    public Map<String, String> getABTestConfig() {
        // Until a key config exists it is looked up on every call, so A/B values are reported in
        // the meantime.
        if (!mKeyConfigLoaded) {
            KeyConfig keyConfig = Singleton.get(KeyConfigHolder.class).getKeyConfig();
            if (keyConfig != null) {
                mKeyConfigLoaded = true;
                BaseConfig baseConfig = keyConfig.mBaseConfig;
                // A null base config leaves the flag false, and A/B values are then reported.
                mAbConfigDisabled = (baseConfig != null) && baseConfig.getDegradeConfig().isClientLogAbConfigDisabled();
            }
        }

        if (mAbConfigDisabled) {
            return EMPTY_CONFIG;
        }
        try {
            // The result has the same keys as the A/B map, with each value turned into its string
            // form through the JSON converter.
            Map<String, Object> configMap = ABTest.getInstance().getAllValues();
            Map<String, String> resultMap = new HashMap<>(configMap.size());
            for (Map.Entry<String, Object> config : configMap.entrySet()) {
                resultMap.put(config.getKey(), GsonHolder.AbTestJsonConverter.convert(config.getValue()).toString());
            }
            return resultMap;
        } catch (IllegalStateException e) {

        }
        // Reached only when fetching or converting the values throws IllegalStateException, so
        // callers get null here but EMPTY_CONFIG when reporting is disabled.
        return null;
    }

    @Override
    public String getStyleType() {
        // Reads the JSON that updateDarkModeInfo or updateStyleTypeInfo last wrote; before either
        // runs the field is null.
        return TextUtils.sanityCheckNull(mStyleTypeInfo);
    }

    @Override
    public String getUserFlag() {

        return "";
    }

    @Override
    public IExpTagListProvider getExpTagListProvider() {
        return Singleton.get(ExpTagListProvider.class);
    }

    @Override
    public String computeActivityTag(ClientLog.ReportEvent reportEvent) {
        // FIFO queue for breadth-first order, starting from the top event under the name
        // "reportEvent".
        Queue<MessageNanoWrapper> messageNanos = new LinkedBlockingQueue<>();
        messageNanos.add(MessageNanoWrapper.create(reportEvent, "reportEvent"));

        while (!messageNanos.isEmpty()) {
            MessageNanoWrapper wrapper = messageNanos.remove();

            MessageNano message = wrapper.message;

            // The first task or video-stat event found decides the result through its own check,
            // and the search ends there even when that check returns null.
            if (message instanceof ClientEvent.TaskEvent) {
                return getTaskEventActivityTag((ClientEvent.TaskEvent) message);
            } else if (message instanceof ClientStat.VideoStatEvent) {
                return getVideoStatActivityTag((ClientStat.VideoStatEvent) message);
            } else if (wrapper.message instanceof ClientEvent.UrlPackage && !wrapper.name.contains("refer")) {
                if (checkUrlContainsSF2020((ClientEvent.UrlPackage) wrapper.message)) {
                    return SF2020Magic;
                }
            } else if (wrapper.message instanceof ClientEvent.ElementPackage && !wrapper.name.contains("refer")) {
                if (checkElementContainsSF2020((ClientEvent.ElementPackage) wrapper.message)) {
                    return SF2020Magic;
                }
            }

            // Only fields declared on the concrete class are read, and only single MessageNano
            // values are followed: arrays of messages, strings and null fields fail the instanceof
            // test and are not traversed.
            for (Field field : wrapper.message.getClass().getDeclaredFields()) {
                field.setAccessible(true);
                Object fieldObj = null;
                try {
                    fieldObj = field.get(wrapper.message);
                } catch (IllegalAccessException ignored) {
                    // Safely ignore the error.
                }
                if (fieldObj instanceof MessageNano) {
                    messageNanos.add(MessageNanoWrapper.create((MessageNano) fieldObj, field.getName()));
                }
            }
        }
        // Null when the tree holds no task or video-stat event and no checked package carries the
        // marker.
        return null;
    }

    @NonNull
    @Override
    public CellLocationInfo getCellLocationInfo() {
        CellLocationInfo cellLocationInfo = new CellLocationInfo();
        // Cell id and area code are read by two separate calls against the application context.
        cellLocationInfo.mCid = CellLocationUtils.getCid(AppContextHolder.getContext());
        cellLocationInfo.mLac = CellLocationUtils.getLac(AppContextHolder.getContext());
        return cellLocationInfo;
    }

    @Override
    public int getAppDiskUsed() {
        // Fixed values: 0 for disk used and -1 for the SD-card figure below.
        return 0;
    }

    @Override
    public int getAppDiskSdGifshowUsed() {
        return -1;
    }

    /**
     * Initial upload delay from the high-priority config, or the default when it is not set.
     **/
    private long getInitUploadDelayMs() {
        // Called once per channel in getVaderConfig, so the config is read three times; a value of
        // 0 means unset, while any other value, such as 3000, is used as is.
        long startDelay = Singleton.get(KeyConfigHolder.class).getHighPriorityConfigManager()
                .getLongConfig(ApiFeature.CLIENT_LOG);
        return startDelay == 0 ? DEFAULT_INIT_DELAY_MS : startDelay;
    }

    @Override
    public DefaultPerfConfig getVaderConfig() {
        // Keys match the channels given to the three uploaders in the constructor.
        Map<Channel, ChannelConfig> channelConfigMap = new HashMap<>();

        channelConfigMap.put(Channel.REAL_TIME,
                ChannelConfig.create(getInitUploadDelayMs(),
                        HIGH_PRIORITY_REQUEST_INTERVAL_MS,
                        DEFAULT_INIT_RETRY_INTERVAL_MS,
                        DEFAULT_MAX_RETRY_INTERVAL_MS));

        channelConfigMap.put(Channel.HIGH_FREQ,
                ChannelConfig.create(getInitUploadDelayMs(),
                        HIGH_FREQ_REQUEST_INTERVAL_Ms,
                        DEFAULT_INIT_RETRY_INTERVAL_MS,
                        DEFAULT_MAX_RETRY_INTERVAL_MS));


        channelConfigMap.put(Channel.NORMAL,
                ChannelConfig.create(getInitUploadDelayMs(),
                        NORMAL_REQUEST_INTERVAL_Ms,
                        DEFAULT_INIT_RETRY_INTERVAL_MS,
                        DEFAULT_MAX_RETRY_INTERVAL_MS));

        // The listener logs each exception and reports it wrapped in a RuntimeException.
        return DefaultPerfConfig.create(mHighPriorityUploader, mHighFreqUploader, mNormalUploader,
                channelConfigMap, new VaderLogListener() {
                    @Override
                    public void exception(Exception e) {
                        Log.d("VaderLogger", "vader exception: ", e);
                        Bugly.postCatchedException(new RuntimeException("Vader exception", e));
                    }

                    @Override
                    public void event(String key, String value) {
                        // Events whose key contains "mismatch" or "evict_logs" are dropped; every
                        // other event is reported as an exception that carries its key and value.
                        if (!key.contains("mismatch") && !key.contains("evict_logs")) {
                            Log.d("VaderLogger", "vader event: " + key + ", value: " + value);
                            Bugly.postCatchedException(new Exception("key: " + key + ", value: " + value));
                        }
                    }
                });
    }

    public void updateDarkModeInfo() {
        // Both update methods build on this same lazily created object, so the JSON carries
        // dark-mode and browse-type info once each has run.
        if (mStyleTypeInfoObj == null) {
            mStyleTypeInfoObj = new StyleTypeInfo();
        }
        mStyleTypeInfoObj.buildDarkMode();
        Gson gson = new Gson();
        // The whole string is replaced in one write, so a reader never sees a half-built value.
        mStyleTypeInfo = gson.toJson(mStyleTypeInfoObj);
    }

    public void updateStyleTypeInfo() {
        if (mStyleTypeInfoObj == null) {
            mStyleTypeInfoObj = new StyleTypeInfo();
        }
        mStyleTypeInfoObj.buildBrowseType();
        Gson gson = new Gson();
        mStyleTypeInfo = gson.toJson(mStyleTypeInfoObj);
    }

    public void overrideSendingConfig(SendingConfig sendingConfig) {
        // A null config returns early and leaves any earlier probe running.
        if (sendingConfig == null) {
            return;
        }
        String host = sendingConfig.mHost;

        // Disposing the earlier probe keeps its late result from switching the uploaders after a
        // newer host was asked for.
        if (mLoggerConnectionResult != null) {
            mLoggerConnectionResult.dispose();
        }

        // Runs a blocking request to the host on the computation scheduler; isSuccessful is true
        // only for 2xx responses.
        mLoggerConnectionResult = Observable.fromCallable(() -> {
            Request.Builder builder = new Request.Builder();
            builder.c();
            builder.b(host);
            okhttp3.Request request = builder.build();
            CommonProto okHttpClient = new CommonProto();
            boolean connectionResult = okHttpClient.newCall(request).execute().isSuccessful();
            return connectionResult;
        })
                .subscribeOn(ThreadSchedulers.computationScheduler)
                .subscribe(connectionResult -> {
                    // On success all three uploaders move to the host together, and the pending
                    // logs are then sent there.
                    if (connectionResult.booleanValue()) {
                        mHighPriorityUploader.updateDebugOverrideUrl(host);
                        mHighFreqUploader.updateDebugOverrideUrl(host);
                        mNormalUploader.updateDebugOverrideUrl(host);

                        // After setting the new host, upload the latest logs
                        Singleton.get(ILogManager.class).uploadLatestLogs();

                        // The config is stored only when it differs, by equals, from the one held
                        // now.
                        if (!sendingConfig.equals(SendingConfigHolder.get())) {
                            SendingConfigHolder.set(sendingConfig);
                        }
                    } else {
                        // A non-2xx response lands here, while a thrown request error goes to the
                        // error consumer below.
                        Log.d(TAG, "Failed to connect to logger.com");
                    }
                }, error -> {
                    Log.d(TAG, "Failed to connect to logger.com: ", error);
                });
    }

    private String getTaskEventActivityTag(ClientEvent.TaskEvent taskEvent) {
        // Checks the URL package, then the element package, then action2, and returns the marker
        // on the first hit.
        if (taskEvent.urlPackage != null && checkUrlContainsSF2020(taskEvent.urlPackage)) {
            return SF2020Magic;
        } else if (taskEvent.elementPackage != null && checkElementContainsSF2020(taskEvent.elementPackage)) {
            return SF2020Magic;
        } else if (taskEvent.action2 != null && taskEvent.action2.contains(SF2020Magic)) {
            return SF2020Magic;
        }
        return null;
    }

    private String getVideoStatActivityTag(ClientStat.VideoStatEvent videoStatEvent) {
        // This page value returns null before any marker check, even when page2 contains the
        // marker.
        if (videoStatEvent.urlPackage != null && videoStatEvent.urlPackage.page == 30168) {
            return null;
        } else if (videoStatEvent.urlPackage != null && videoStatEvent.urlPackage.page2 != null && videoStatEvent.urlPackage.page2.contains(SF2020Magic)) {
            return SF2020Magic;
        } else if (videoStatEvent.referUrlPackage != null && videoStatEvent.referUrlPackage.page2 != null && videoStatEvent.referUrlPackage.page2.contains(SF2020Magic)) {
            return SF2020Magic;
        }
        return null;
    }

    private boolean checkUrlContainsSF2020(@NonNull ClientEvent.UrlPackage urlPackage) {
        // Substring checks on page2, subPages and params, each skipped when null.
        if (urlPackage.page2 != null && urlPackage.page2.contains(SF2020Magic)) {
            return true;
        } else if (urlPackage.subPages != null && urlPackage.subPages.contains(SF2020Magic)) {
            return true;
        } else if (urlPackage.params != null && urlPackage.params.contains(SF2020Magic)) {
            return true;
        }
        return false;
    }

    private boolean checkElementContainsSF2020(@NonNull ClientEvent.ElementPackage elementPackage) {
        // Substring checks on action2 and params, each skipped when null.
        if (elementPackage.action2 != null && elementPackage.action2.contains(SF2020Magic)) {
            return true;
        } else if (elementPackage.params != null && elementPackage.params.contains(SF2020Magic)) {
            return true;
        }
        return false;
    }

    /**
     * Pairs a queued message with the name of the field it came from, which computeActivityTag
     * checks for "refer".
     */
    static class MessageNanoWrapper {
        public final MessageNano message;

        public final String name;

        public static MessageNanoWrapper create(MessageNano message, String name) {
            return new MessageNanoWrapper(message, name);
        }

        public MessageNanoWrapper(MessageNano message, String specifiedName) {
            this.message = message;
            this.name = TextUtils.emptyIfNull(specifiedName);
        }
    }

}
