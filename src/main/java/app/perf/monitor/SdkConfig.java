/*
 * Holds the SDK settings as an immutable snapshot copied from a mutable Builder. Callers set
 * Builder fields through the chained setters, or directly since every Builder field is public, and
 * then call build, whose constructor copies each value across. Fields without a setter, such as
 * enableCrash, enableLog, enabled, token, channel, memoryRatio, sampleRatio, maxDumpCount and
 * enableHprofWhenLow, keep their Java defaults unless assigned directly. processRatios is the only
 * non-final field, and the map reference is shared with the Builder.
 */
package app.perf.monitor;

import android.app.Application;

import java.util.HashMap;

import app.perf.monitor.crash.CrashCallback;

public class SdkConfig {
    public final Application application;
    public final boolean enableHprofDump;
    public final String appId;
    public final String channel;
    public final String customDir;
    /**
     * Because this field holds the Builder's map reference, entries added to that map after build
     * are still seen by MonitorConfigImpl.getCpuRatio. Keys are process-name suffixes after the
     * last colon, and values are the ratio for that process.
     */
    public HashMap<String, Float> processRatios;
    public final boolean enabled;
    public final boolean enableLog;
    public final boolean enableCrash;
    public final boolean enableOom;
    public final boolean enableCustom;
    public final boolean enableHprofWhenLow;
    public final boolean enableTrace;
    public final boolean enableSystemInfo;
    public final String bizId;
    public final String token;
    public final String sdkName;
    public final String uploadUrl;
    public final String appVersion;
    public final float memoryRatio;
    /**
     * Must lie in [0, 1]; MonitorConfigImpl.getCpuRatio throws IllegalArgumentException otherwise.
     */
    public final float switchOnRatio;
    public final float sampleRatio;
    public final int maxDumpCount;
    public final CrashCallback endpoint;

    /**
     * Copies each field one by one, so a field added to both classes needs its own assignment here
     * or it stays at its default.
     */
    public SdkConfig(Builder builder) {
        this.enabled = builder.enabled;
        this.application = builder.application;
        this.enableLog = builder.enableLog;
        this.appId = builder.appId;
        this.channel = builder.channel;
        this.appVersion = builder.appVersion;
        this.bizId = builder.bizId;
        this.sdkName = builder.sdkName;
        this.uploadUrl = builder.uploadUrl;
        this.enableTrace = builder.enableTrace;
        this.enableHprofDump = builder.enableHprofDump;
        this.enableOom = builder.enableOom;
        this.enableSystemInfo = builder.enableSystemInfo;
        this.enableCrash = builder.enableCrash;
        this.switchOnRatio = builder.switchOnRatio;
        this.sampleRatio = builder.sampleRatio;
        this.memoryRatio = builder.memoryRatio;
        this.enableHprofWhenLow = builder.enableHprofWhenLow;
        this.customDir = builder.customDir;
        this.enableCustom = builder.enableCustom;
        this.endpoint = builder.endpoint;
        this.token = builder.token;
        this.processRatios = builder.processRatios;
        this.maxDumpCount = builder.maxDumpCount;
    }

    public String getSdkName() {
        return sdkName;
    }

    public String getBizId() {
        return bizId;
    }

    public String getUploadUrl() {
        return uploadUrl;
    }

    public static class Builder {

        /**
         * enabled and enableLog start false explicitly; the other booleans, numbers and references
         * default to false, 0 and null.
         */
        public boolean enabled = false ;
        public boolean enableLog = false;

        public boolean enableHprofDump;
        public boolean enableCrash;
        public boolean enableOom;
        public boolean enableSystemInfo;
        public boolean enableHprofWhenLow;
        public boolean enableTrace;
        public boolean enableCustom;
        public int maxDumpCount;

        public Application application;
        public String appId;
        public String channel;
        public String sdkName;
        public String bizId;
        public String customDir;
        public String uploadUrl;
        public String appVersion;
        public String token;
        public CrashCallback endpoint;

        public float memoryRatio;
        public float switchOnRatio;
        public float sampleRatio;

        /**
         * Starts as an empty map, so a build with no process ratios still yields a non-null map,
         * and secondary processes fall back to a ratio of 0.
         */
        public HashMap<String, Float> processRatios = new HashMap<String, Float>();

        /**
         * Despite the parameter name, this sets switchOnRatio, the main-process ratio that
         * MonitorConfigImpl checks against [0, 1].
         */
        public Builder setSwitchOnRatio(float subscribeRatio) {
            this.switchOnRatio = subscribeRatio;
            return this;
        }

        public Builder setEndpoint(CrashCallback callback) {
            this.endpoint = callback;
            return this;
        }

        /**
         * The enable methods only turn flags on and return this for chaining; no method here turns
         * a flag back off.
         */
        public Builder enableOom() {
            this.enableOom = true;
            return this;
        }


        public Builder setSdkName(String sdkName) {
            this.sdkName = sdkName;
            return this;
        }

        public Builder enableCustom() {
            this.enableCustom = true;
            return this;
        }

        public Builder enableSystemInfo() {
            this.enableSystemInfo = true;
            return this;
        }

        public Builder setCustomDir(String dir) {
            this.customDir = dir;
            return this;
        }

        public Builder setApplication(Application application) {
            this.application = application;
            return this;
        }

        public Builder setAppVersion(String appVersion) {
            this.appVersion = appVersion;
            return this;
        }

        public Builder setUploadUrl(String uploadUrl) {
            this.uploadUrl = uploadUrl;
            return this;
        }

        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder setBizId(String bizId) {
            this.bizId = bizId;
            return this;
        }

        public Builder enableHprofDump() {
            this.enableHprofDump = true;
            return this;
        }

        /**
         * Nothing is validated at build time, so an out-of-range switchOnRatio only surfaces when
         * getCpuRatio is called.
         */
        public SdkConfig build() {
            return new SdkConfig(this);
        }

    }

}
