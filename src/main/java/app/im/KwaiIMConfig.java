/*
 * Holds the settings given to the IM client at init, built through the nested Builder. Callers set
 * Builder values through its chained setters or by assigning its public fields directly, then call
 * build(). build() rejects a null sdkVersion, filePath or logDirPath and copies the Builder's
 * fields into the config, taking groupIdSet only when it is non-empty. Most fields are final after
 * that, but allowedTypes, excludedTypes, groupIdSet and extraConfig stay assignable. getAppId and
 * getDeviceId read process-wide singletons rather than this config.
 */
package app.im;

import com.kwai.chat.kwailink.config.KwaiLinkDefaultServerInfo;
import com.kwai.chat.sdk.signal.KwaiSignalManager;
import com.kwai.chat.sdk.utils.Supplier;
import com.kwai.middleware.azeroth.Azeroth;

import app.chat.signal.link.event.SendStateListener;
import bootstrap.InitModule;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class KwaiIMConfig {

    /**
     * Filled from Builder.allowedTypes, so it stays null unless setAllowedTypes was called;
     * isAllowedType reads this set.
     */
    public final Set<Integer> appIds;

    public final String sdkVersion;

    public final String deviceModel;

    public final int platform;

    public final String passportSid;

    public final String userAgent;

    public final int logLevel;

    public final String logDirPath;

    public final String filePath;

    public final int maxRetry;

    public final int connectTimeout;

    public final boolean debugEnabled;

    public final boolean encryptEnabled;

    public final Supplier<String> deviceIdSupplier;

    public final boolean compressEnabled;

    public final boolean reconnectEnabled;

    public final boolean heartbeatEnabled;

    public final int serverPort;

    /**
     * Filled from Builder.serverPort and may be null, whereas serverPort is filled from
     * Builder.heartbeatMode.
     */
    public final Integer serverPortOverride;

    public final boolean serverInfoEnabled;

    public final KwaiLinkDefaultServerInfo defaultServerInfo;

    /**
     * Filled from Builder.defaultAllowedTypes, an empty HashSet unless replaced, not from
     * setAllowedTypes; isAllowedType does not read it.
     */
    public Set<Integer> allowedTypes;

    public final boolean pushEnabled;

    public final boolean syncEnabled;

    public Set<String> excludedTypes;

    public final long startTime;

    /**
     * Starts as an empty set and is replaced only by a non-null, non-empty Builder.groupIdSet, so
     * it is non-null right after construction.
     */
    public Set<InitModule> groupIdSet = new HashSet<>();

    public SendStateListener extraConfig;


    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Reads the app id from the KwaiSignalManager singleton, so the value is process-wide and does
     * not depend on any config instance.
     */
    public static int getAppId() {
        return KwaiSignalManager.getInstance().getClientAppInfo().getAppId();
    }

    /**
     * Reads the device id from Azeroth's common params, not from deviceIdSupplier.
     */
    public static String getDeviceId() {
        return Azeroth.get().getCommonParams().getDeviceId();
    }

    /**
     * Example: after setAllowedTypes(3, 7), isAllowedType(0) and isAllowedType(7) are true and
     * isAllowedType(5) is false. After setAllowedTypes() with no ids, or with no call at all,
     * every check is false.
     */
    public boolean isAllowedType(int bizType) {
        return appIds != null && appIds.contains(bizType);
    }

    public KwaiIMConfig(Builder builder) {
        this.appIds = builder.allowedTypes;
        this.sdkVersion = builder.sdkVersion;
        this.deviceModel = builder.deviceModel;
        this.platform = builder.platform;
        this.passportSid = builder.passportSid;
        this.userAgent = builder.userAgent;
        this.logLevel = builder.logLevel;
        this.logDirPath = builder.logDirPath;
        this.filePath = builder.filePath;
        this.maxRetry = builder.maxRetry;
        this.connectTimeout = builder.connectTimeout;
        this.debugEnabled = builder.debugEnabled;
        this.encryptEnabled = builder.encryptEnabled;
        this.deviceIdSupplier = builder.deviceIdSupplier;
        this.compressEnabled = builder.compressEnabled;
        this.reconnectEnabled = builder.reconnectEnabled;
        this.heartbeatEnabled = builder.heartbeatEnabled;
        this.serverPort = builder.heartbeatMode;
        this.serverPortOverride = builder.serverPort;
        this.serverInfoEnabled = builder.serverInfoEnabled;
        this.defaultServerInfo = builder.defaultServerInfo;
        this.allowedTypes = builder.defaultAllowedTypes;
        this.pushEnabled = builder.pushEnabled;
        this.syncEnabled = builder.syncEnabled;
        this.excludedTypes = builder.excludedTypes;
        this.startTime = builder.startTime;
        // A null or empty Builder set keeps the field's own empty HashSet, so the config never
        // takes a null here.
        if (builder.groupIdSet != null && builder.groupIdSet.size() > 0) {
            this.groupIdSet = builder.groupIdSet;
        }

        this.extraConfig = builder.extraConfig;
    }

    /**
     * Mutable builder with public fields, so values assigned directly skip the setters; only
     * build() validates anything.
     */
    public static final class Builder {

        public String sdkVersion = "unknown";

        public String deviceModel = "unknown";

        public int platform = 0;

        public String passportSid;

        public String userAgent = "unknown";

        public int logLevel = 0;

        public String logDirPath;

        public String filePath;

        public int maxRetry = 0;

        public int connectTimeout = 0;

        public boolean debugEnabled = true;

        public boolean encryptEnabled = true;

        public Supplier<String> deviceIdSupplier;

        public boolean compressEnabled = true;

        public boolean reconnectEnabled = true;

        public boolean heartbeatEnabled = false;

        public int heartbeatMode = 0;

        public Integer serverPort;

        public boolean serverInfoEnabled = true;

        public KwaiLinkDefaultServerInfo defaultServerInfo;

        public Set<Integer> allowedTypes;

        public boolean pushEnabled = true;

        public boolean syncEnabled = true;

        public Set<String> excludedTypes;

        public Set<Integer> defaultAllowedTypes = new HashSet<>();

        public long startTime = 0;

        public Set<InitModule> groupIdSet;

        public SendStateListener extraConfig;

        /**
         * With no ids the result is the immutable empty set. Otherwise id 0 is always added beside
         * the given ids, and the set is wrapped unmodifiable, so later adds throw
         * UnsupportedOperationException. A null array throws NullPointerException at
         * configIds.length.
         */
        public Builder setAllowedTypes(@NonNull int... configIds) {
            if (configIds.length == 0) {
                allowedTypes = Collections.emptySet();
                return this;
            }

            Set<Integer> newValues = new HashSet<>();
            newValues.add(0);
            for (int id : configIds) {
                newValues.add(id);
            }
            allowedTypes = Collections.unmodifiableSet(newValues);

            return this;
        }

        public Builder setDeviceModel(@NonNull String deviceModel) {
            this.deviceModel = deviceModel;
            return this;
        }

        public Builder setFilePath(@NonNull String filePath) {
            this.filePath = filePath;
            return this;
        }

        public Builder setLogDirPath(@NonNull String logDirPath) {
            this.logDirPath = logDirPath;
            return this;
        }

        public Builder setMaxRetry(int maxRetry) {
            this.maxRetry = maxRetry;
            return this;
        }

        public Builder setUserAgent(@NonNull String userAgent) {
            this.userAgent = userAgent;
            return this;
        }

        public Builder setConnectTimeout(int connectTimeout) {
            this.connectTimeout = connectTimeout;
            return this;
        }

        public Builder setDeviceIdSupplier(Supplier<String> deviceIdSupplier) {
            this.deviceIdSupplier = deviceIdSupplier;
            return this;
        }


        /**
         * sdkVersion defaults to "unknown" and fails only if set to null directly; filePath and
         * logDirPath have no default and must be set. The first null checked decides the error
         * message.
         */
        public KwaiIMConfig build() {
            checkNotNull(sdkVersion, "sid ");
            checkNotNull(filePath, " file save path ");
            checkNotNull(logDirPath, " log dir path ");
            return new KwaiIMConfig(this);
        }

        /**
         * For " log dir path " the thrown IllegalArgumentException reads "KwaiIMConfig: log dir
         * path must be set!".
         */
        public static void checkNotNull(Object object, String message) {
            if (object == null) {
                throw new IllegalArgumentException(String.format("%s:%smust be set!", "KwaiIMConfig", message));
            }
        }


        public Builder() {

        }
    }
}
