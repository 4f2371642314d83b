/*
 * Immutable logging configuration covering sampling, retry, batching, timing, upload and transport
 * flags, the host list, id providers and a logger. createDefault returns a preset builder but
 * leaves the product name and params provider unset, so callers add them before build(). build()
 * resolves the debug flag, throws on a blank product name, and then checks the providers and
 * numeric ranges.
 */
package app.service.bridge.model;

import android.content.Context;

import com.kwai.middleware.azeroth.Azeroth;
import com.kwai.middleware.azeroth.utils.ArrayUtils;
import com.velbeno.utility.TextUtils;
import com.kwai.middleware.azeroth.utils.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public abstract class LogConfig {
    public abstract LaunchListener getLaunchListener();

    public abstract ParamsProvider getParamsProvider();
    public abstract float getSampleRate();

    public abstract int getMaxRetryCount();
    /**
     * Preset to 10000 ms. build() requires this and every other duration below to be positive.
     */
    public abstract long getMaxAgeMs();

    public abstract long getFlushIntervalMs();
    public abstract long getRetryDelayMs();

    public abstract long getTimeoutMs();
    public abstract long getPollIntervalMs();
    public abstract long getWindowMs();
    public abstract long getSessionTimeoutMs();
    /**
     * createDefault presets it to 30 seconds expressed in milliseconds, which is 30000. build()
     * only requires it to be above zero.
     */
    public abstract long getMaxBatchSize();

    public abstract boolean isAutoFlush();

    /**
     * 控制客户端是否上传日志
     */
    public abstract boolean isUploadEnabled();

    /**
     * 是否需要压缩
     */
    public abstract boolean isCompressEnabled();

    /**
     * 是否需要加密
     */
    public abstract boolean isEncryptEnabled();

    public abstract boolean isAsyncEnabled();

    /**
     * Boxed so that null can mark the value as unset until build() runs.
     */
    public abstract Boolean getDebugMode();

    public abstract String getProductName();

    public abstract boolean isFileLogEnabled();

    public abstract String getChannel();

    public abstract boolean isRealtimeEnabled();

    public abstract boolean isSendOnBackground();

    public abstract boolean isRetryEnabled();

    public abstract boolean isStatEnabled();

    public abstract List<String> getHosts();

    public abstract ValueProvider<String> getAppIdProvider();

    public abstract ValueProvider<String> getUserIdProvider();

    public abstract ValueProvider<String> getDeviceIdProvider();

    public abstract ValueProvider<String> getSessionIdProvider();

    public abstract List<File> getCacheFiles();

    public abstract Logger2 getLogger();

    public abstract Builder toBuilder();

    /**
     * Leaves debug mode, product name, params provider, app id provider, launch listener and max
     * retry count unset. Durations are converted to milliseconds, so 1 minute gives 60000 and 5
     * minutes gives 300000.
     */
    public static Builder createDefault(Context context) {
        // File logging follows Azeroth debug or test mode and stat reporting follows debug mode,
        // both read once when this builder is created. The three preset id providers return empty
        // strings.
        return new LogConfigImpl.Builder()
                .setLogger(new DefaultLogger())
                .setMaxBatchSize(TimeUnit.MILLISECONDS.convert(30, TimeUnit.SECONDS))
                .setAutoFlush(false)
                .setHosts(ArrayUtils.asArrayList(new String[]{
                        "log-primary.example",
                        "log-secondary.example"
                }))
                .setChannel("")
                .setSampleRate(0.01F)
                .setCacheFiles(new ArrayList<>())
                .setEncryptEnabled(true)
                .setUploadEnabled(true)
                .setMaxAgeMs(TimeUnit.MILLISECONDS.convert(10, TimeUnit.SECONDS))
                .setPollIntervalMs(TimeUnit.MILLISECONDS.convert(30, TimeUnit.SECONDS))
                .setSessionTimeoutMs(TimeUnit.MILLISECONDS.convert(30, TimeUnit.SECONDS))
                .setFlushIntervalMs(TimeUnit.MILLISECONDS.convert(1, TimeUnit.MINUTES))
                .setRetryDelayMs(TimeUnit.MILLISECONDS.convert(1, TimeUnit.MINUTES))
                .setTimeoutMs(TimeUnit.MILLISECONDS.convert(1, TimeUnit.MINUTES))
                .setAsyncEnabled(false)
                .setCompressEnabled(true)
                .setRealtimeEnabled(true)
                .setWindowMs(TimeUnit.MILLISECONDS.convert(5, TimeUnit.MINUTES))
                .setSessionIdProvider(() -> "")
                .setDeviceIdProvider(() -> "")
                .setUserIdProvider(() -> "")
                .setFileLogEnabled(Azeroth.get().isDebugMode() || Azeroth.get().isTest())
                .setSendOnBackground(false)
                .setRetryEnabled(false)
                .setStatEnabled(Azeroth.get().isDebugMode());
    }

    /**
     * Abstract builder whose setters return the builder for chaining. Its getters let build()
     * inspect values before buildRaw().
     */
    public abstract static class Builder {
        /**
         * 如果该字段为null，则默认使用azeroth的debug模式
         */
        public abstract Builder setDebugMode(Boolean isDebugMode);
        public abstract Boolean getDebugMode();
        public abstract Builder setProductName(String productName);

        public abstract Builder setFileLogEnabled(boolean isFileLogEnabled);

        public abstract Builder setChannel(String channel);

        public abstract Builder setRealtimeEnabled(boolean isRealtimeEnabled);

        public abstract Builder setSendOnBackground(boolean sendInBackground);

        public abstract Builder setRetryEnabled(boolean isRetryEnabled);
        public abstract Builder setMaxRetryCount(int maxRetryCount);

        public abstract Builder setStatEnabled(boolean isStatEnabled);
        public abstract Builder setHosts(List<String> hosts);

        public abstract Builder setAppIdProvider(ValueProvider<String> provider);

        public abstract Builder setUserIdProvider(ValueProvider<String> provider);

        public abstract Builder setDeviceIdProvider(ValueProvider<String> provider);

        public abstract Builder setSessionIdProvider(ValueProvider<String> provider);

        public abstract Builder setLaunchListener(LaunchListener launchListener);

        public abstract Builder setParamsProvider(ParamsProvider provider);

        public abstract Builder setSampleRate(float sampleRate);
        public abstract Builder setMaxAgeMs(long maxAgeMs);

        public abstract Builder setFlushIntervalMs(long flushIntervalMs);

        public abstract Builder setRetryDelayMs(long retryDelayMs);

        public abstract Builder setTimeoutMs(long timeoutMs);

        public abstract Builder setPollIntervalMs(long pollIntervalMs);

        public abstract Builder setWindowMs(long windowMs);

        public abstract Builder setSessionTimeoutMs(long sessionTimeoutMs);

        public abstract Builder setMaxBatchSize(long maxBatchSize);

        public abstract Builder setAutoFlush(boolean autoFlush);
        public abstract Builder setUploadEnabled(boolean logEnabled);
        public abstract Builder setCompressEnabled(boolean enabled);
        public abstract Builder setEncryptEnabled(boolean encryptEnabled);

        public abstract Builder setAsyncEnabled(boolean asyncEnabled);

        public abstract Builder setCacheFiles(List<File> cacheFiles);

        public abstract Builder setLogger(Logger2 logger);

        public abstract String getProductName();

        public abstract LogConfig buildRaw();

        /**
         * The steps run in order: debug mode is resolved first so that the raw config carries it,
         * then the product name gate, then the range checks.
         */
        public LogConfig build() {
            if (getDebugMode() == null) {
                setDebugMode(Azeroth.get().isDebugMode());
            }
            // A null or empty product name skips building entirely and falls through to the
            // exception below.
            if (!TextUtils.isEmpty(getProductName())) {
                LogConfig logConfig = buildRaw();
                // The params provider, logger and hosts are passed to
                // Utils.checkAllNotNullOrEmpty.
                Utils.checkAllNotNullOrEmpty(logConfig.getParamsProvider(), logConfig.getLogger(), logConfig.getHosts());
                // Sample rate must lie within 0 to 1 inclusive, so 0.01 meets its condition and
                // 1.5 does not. The max batch size and every duration must exceed zero, so a 0 ms
                // timeout fails its condition.
                Utils.checkAllArgument(
                        logConfig.getMaxBatchSize() > 0,
                        logConfig.getSampleRate() >= 0 && logConfig.getSampleRate() <= 1,
                        logConfig.getMaxAgeMs() > 0,
                        logConfig.getPollIntervalMs() > 0,
                        logConfig.getSessionTimeoutMs() > 0,
                        logConfig.getFlushIntervalMs() > 0,
                        logConfig.getTimeoutMs() > 0,
                        logConfig.getRetryDelayMs() > 0,
                        logConfig.getWindowMs() > 0);
                return logConfig;
            }
            // The Chinese message asks callers to keep their device id rule the same as before,
            // and it names the two earlier default implementations.
            throw new IllegalArgumentException(
                    "请确认之前传入的值是如何实现的，kanas不再预埋实现，以免产生同一台设备上app和kanas设置的deviceID不一致的情况。\n" +
                    "请和之前设置的值保持一致，避免因deviceID规则不一致，导致新增设备跳变的情况产生！！\n" +
                    "kanas的默认实现是KanasEventHelper.getDeviceId(context)\n" +
                    "azeroth的默认实现是DeviceIDUtil.getDeviceId(context)");

        }
    }
}
