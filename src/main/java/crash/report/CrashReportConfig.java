/*
 * Settings for crash reporting, filled through CrashReportConfigBuilder and copied field by field
 * when build runs. Every field except exceptionDir is final and comes from the builder.
 * exceptionDir is not copied and stays null until it is assigned directly.
 */
package crash.report;

import android.app.Application;

import app.perf.monitor.crash.CrashCallback;

import com.kwai.breakpad.message.ExceptionMessage;

public class CrashReportConfig {

    public final boolean enableJavaCrash;
    public final Application application;
    public final boolean enableAnr;
    /**
     * Returned by getLogSink; it is null unless setLogSink was called on the builder.
     */
    public final CrashCallback logSink;
    public final String processName;
    public final String channel;
    public final String deviceId;
    public final String userId;
    public final String appVersion;
    public final String buildNumber;
    public final boolean enableUpload;
    /**
     * Taken from the builder's public field, which has no setter.
     */
    public final UploadListener listener;
    public final boolean debug;
    /** Folder of the exception files; when empty ExceptionInitializer uses <data dir>/exception. */
    public String exceptionDir;

    /**
     * Takes a snapshot: later assignments to the builder's fields do not change this config.
     */
    public CrashReportConfig(CrashReportConfigBuilder builder) {
        this.enableJavaCrash = builder.enableJavaCrash;
        this.application = builder.application;
        this.enableAnr = builder.enableAnr;
        this.logSink = builder.logSink;
        this.processName = builder.processName;
        this.channel = builder.channel;
        this.deviceId = builder.deviceId;
        this.userId = builder.userId;
        this.appVersion = builder.appVersion;
        this.buildNumber = builder.buildNumber;
        this.enableUpload = builder.enableUpload;
        this.listener = builder.listener;
        this.debug = builder.debug;
    }

    public CrashCallback getLogSink() {
        return logSink;
    }

    /**
     * Receives an exception message together with an integer type code.
     */
    public interface UploadListener {
        void onUploadEvent(ExceptionMessage kdkMessage, int type);
    }

    /**
     * All fields are public. Those without a setter (processName, channel, enableJavaCrash,
     * enableAnr, debug, listener) are assigned directly, and each setter returns this for
     * chaining.
     */
    public static class CrashReportConfigBuilder {

        public Application application;

        public boolean enableJavaCrash;
        public boolean enableAnr;
        public boolean enableUpload;
        public boolean debug;

        public CrashCallback logSink;

        public String processName;
        public String channel;
        public String deviceId;
        public String userId;
        public String appVersion;
        public String buildNumber;

        public UploadListener listener;

        /**
         * Both flags start false, the same as their defaults; every other field stays false or
         * null until set.
         */
        public CrashReportConfigBuilder() {
            this.enableJavaCrash = false;
            this.enableAnr = false;

        }

        public CrashReportConfigBuilder setDeviceId(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        public CrashReportConfigBuilder setUserId(String userId) {
            this.userId = userId;
            return this;
        }

        /**
         * Each call builds a new config from the builder's current state, so one builder can
         * produce several configs.
         */
        public CrashReportConfig build() {
            return new CrashReportConfig(this);
        }

        public CrashReportConfigBuilder setApplication(Application app) {
            this.application = app;
            return this;
        }

        public CrashReportConfigBuilder setAppVersion(String appVersion) {
            this.appVersion = appVersion;
            return this;
        }

        /**
         * Takes no argument: it can switch uploading on but never off.
         */
        public CrashReportConfigBuilder enableUpload() {
            this.enableUpload = true;
            return this;
        }

        public CrashReportConfigBuilder setBuildNumber(String buildNumber) {
            this.buildNumber = buildNumber;
            return this;
        }

        public CrashReportConfigBuilder setLogSink(CrashCallback logSink) {
            this.logSink = logSink;
            return this;
        }

    }

}
