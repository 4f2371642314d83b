/*
 * Holds the log settings a LogConfig is built with, filled once from a Builder and read through
 * the getters LogConfig declares. The Builder stores every number and flag boxed, so a value never
 * set stays null and can be told apart from zero or false. buildRaw checks those values and throws
 * when any is missing; otherwise it hands the builder to the private constructor, which unboxes
 * them. toBuilder works the other way, seeding a new Builder with every field so a changed copy
 * can be built. Debug mode, product name, channel and the reference values are not checked and may
 * be null.
 */
package app.service.bridge.model;

import java.io.File;
import java.util.List;

/**
 * The values of a built LogConfig, as its Builder was given them.
 */
final class LogConfigImpl extends LogConfig {

    /**
     * Every field is set only in the constructor and the config has no setters, so a change means
     * toBuilder, the setter, and a new build.
     */
    private final LaunchListener mLaunchListener;
    private final ParamsProvider mParamsProvider;
    /**
     * This and the other primitive fields are unboxed from the builder's wrappers. That works only
     * because buildRaw rejects a null for each one first; a null reaching the constructor would
     * throw NullPointerException.
     */
    private final float mSampleRate;
    private final int mMaxRetryCount;
    private final long mMaxAgeMs;
    private final long mFlushIntervalMs;
    private final long mRetryDelayMs;
    private final long mTimeoutMs;
    private final long mPollIntervalMs;
    private final long mWindowMs;
    private final long mSessionTimeoutMs;
    private final long mMaxBatchSize;
    private final boolean mAutoFlush;
    private final boolean mUploadEnabled;
    private final boolean mCompressEnabled;
    private final boolean mEncryptEnabled;
    private final boolean mAsyncEnabled;
    /**
     * Kept boxed, unlike the other flags, and not checked by buildRaw. It is null when never set,
     * and callers of getDebugMode must allow for that.
     */
    private final Boolean mDebugMode;
    private final String mProductName;
    private final boolean mFileLogEnabled;
    private final String mChannel;
    private final boolean mRealtimeEnabled;
    private final boolean mSendOnBackground;
    private final boolean mRetryEnabled;
    private final boolean mStatEnabled;
    /**
     * Holds the list given to setHosts, not a copy; the same holds for mCacheFiles.
     */
    private final List<String> mHosts;
    /**
     * May be null: buildRaw requires none of the four providers, the launch listener, the params
     * provider or the logger.
     */
    private final ValueProvider<String> mAppIdProvider;
    private final ValueProvider<String> mUserIdProvider;
    private final ValueProvider<String> mDeviceIdProvider;
    private final ValueProvider<String> mSessionIdProvider;
    private final List<File> mCacheFiles;
    private final Logger2 mLogger;

    /**
     * Private, so buildRaw is the only shown way to create a config. It relies on every required
     * builder value being non-null.
     */
    private LogConfigImpl(Builder builder) {
        mLaunchListener = builder.mLaunchListener;
        mParamsProvider = builder.mParamsProvider;
        mSampleRate = builder.mSampleRate;
        mMaxRetryCount = builder.mMaxRetryCount;
        mMaxAgeMs = builder.mMaxAgeMs;
        mFlushIntervalMs = builder.mFlushIntervalMs;
        mRetryDelayMs = builder.mRetryDelayMs;
        mTimeoutMs = builder.mTimeoutMs;
        mPollIntervalMs = builder.mPollIntervalMs;
        mWindowMs = builder.mWindowMs;
        mSessionTimeoutMs = builder.mSessionTimeoutMs;
        mMaxBatchSize = builder.mMaxBatchSize;
        mAutoFlush = builder.mAutoFlush;
        mUploadEnabled = builder.mUploadEnabled;
        mCompressEnabled = builder.mCompressEnabled;
        mEncryptEnabled = builder.mEncryptEnabled;
        mAsyncEnabled = builder.mAsyncEnabled;
        mDebugMode = builder.mDebugMode;
        mProductName = builder.mProductName;
        mFileLogEnabled = builder.mFileLogEnabled;
        mChannel = builder.mChannel;
        mRealtimeEnabled = builder.mRealtimeEnabled;
        mSendOnBackground = builder.mSendOnBackground;
        mRetryEnabled = builder.mRetryEnabled;
        mStatEnabled = builder.mStatEnabled;
        mHosts = builder.mHosts;
        mAppIdProvider = builder.mAppIdProvider;
        mUserIdProvider = builder.mUserIdProvider;
        mDeviceIdProvider = builder.mDeviceIdProvider;
        mSessionIdProvider = builder.mSessionIdProvider;
        mCacheFiles = builder.mCacheFiles;
        mLogger = builder.mLogger;
    }

    @Override
    public LaunchListener getLaunchListener() {
        return mLaunchListener;
    }

    @Override
    public ParamsProvider getParamsProvider() {
        return mParamsProvider;
    }

    /**
     * Gives back exactly what setSampleRate stored. No default is applied, because buildRaw
     * refuses a builder without one.
     */
    @Override
    public float getSampleRate() {
        return mSampleRate;
    }

    @Override
    public int getMaxRetryCount() {
        return mMaxRetryCount;
    }

    @Override
    public long getMaxAgeMs() {
        return mMaxAgeMs;
    }

    @Override
    public long getFlushIntervalMs() {
        return mFlushIntervalMs;
    }

    @Override
    public long getRetryDelayMs() {
        return mRetryDelayMs;
    }

    @Override
    public long getTimeoutMs() {
        return mTimeoutMs;
    }

    @Override
    public long getPollIntervalMs() {
        return mPollIntervalMs;
    }

    @Override
    public long getWindowMs() {
        return mWindowMs;
    }

    @Override
    public long getSessionTimeoutMs() {
        return mSessionTimeoutMs;
    }

    @Override
    public long getMaxBatchSize() {
        return mMaxBatchSize;
    }

    @Override
    public boolean isAutoFlush() {
        return mAutoFlush;
    }

    @Override
    public boolean isUploadEnabled() {
        return mUploadEnabled;
    }

    @Override
    public boolean isCompressEnabled() {
        return mCompressEnabled;
    }

    @Override
    public boolean isEncryptEnabled() {
        return mEncryptEnabled;
    }

    @Override
    public boolean isAsyncEnabled() {
        return mAsyncEnabled;
    }

    /**
     * The only getter here besides the reference and String ones that can return null.
     */
    @Override
    public Boolean getDebugMode() {
        return mDebugMode;
    }

    @Override
    public String getProductName() {
        return mProductName;
    }

    @Override
    public boolean isFileLogEnabled() {
        return mFileLogEnabled;
    }

    @Override
    public String getChannel() {
        return mChannel;
    }

    @Override
    public boolean isRealtimeEnabled() {
        return mRealtimeEnabled;
    }

    @Override
    public boolean isSendOnBackground() {
        return mSendOnBackground;
    }

    @Override
    public boolean isRetryEnabled() {
        return mRetryEnabled;
    }

    @Override
    public boolean isStatEnabled() {
        return mStatEnabled;
    }

    @Override
    public List<String> getHosts() {
        return mHosts;
    }

    @Override
    public ValueProvider<String> getAppIdProvider() {
        return mAppIdProvider;
    }

    @Override
    public ValueProvider<String> getUserIdProvider() {
        return mUserIdProvider;
    }

    @Override
    public ValueProvider<String> getDeviceIdProvider() {
        return mDeviceIdProvider;
    }

    @Override
    public ValueProvider<String> getSessionIdProvider() {
        return mSessionIdProvider;
    }

    @Override
    public List<File> getCacheFiles() {
        return mCacheFiles;
    }

    @Override
    public Logger2 getLogger() {
        // Null when setLogger was never called on the builder.
        return mLogger;
    }

    /**
     * Copies every field into a fresh Builder, boxing the primitives again. Building that builder
     * unchanged passes buildRaw's checks and gives the same values.
     */
    @Override
    public LogConfig.Builder toBuilder() {
        return new Builder(this);
    }

    /**
     * Collects values before the build. Every field starts null, and the number and flag fields
     * are boxed so buildRaw can tell which required ones were never set.
     */
    static final class Builder extends LogConfig.Builder {
        private LaunchListener mLaunchListener;
        private ParamsProvider mParamsProvider;
        /**
         * A boxed float: null means not yet set, while 0f is a real value that passes the check.
         */
        private Float mSampleRate;
        private Integer mMaxRetryCount;
        private Long mMaxAgeMs;
        private Long mFlushIntervalMs;
        private Long mRetryDelayMs;
        private Long mTimeoutMs;
        private Long mPollIntervalMs;
        private Long mWindowMs;
        private Long mSessionTimeoutMs;
        private Long mMaxBatchSize;
        private Boolean mAutoFlush;
        private Boolean mUploadEnabled;
        private Boolean mCompressEnabled;
        private Boolean mEncryptEnabled;
        private Boolean mAsyncEnabled;
        /**
         * Already a Boolean in the config, so a null here is carried through to getDebugMode
         * unchanged.
         */
        private Boolean mDebugMode;
        private String mProductName;
        private Boolean mFileLogEnabled;
        private String mChannel;
        private Boolean mRealtimeEnabled;
        private Boolean mSendOnBackground;
        private Boolean mRetryEnabled;
        private Boolean mStatEnabled;
        private List<String> mHosts;
        private ValueProvider<String> mAppIdProvider;
        private ValueProvider<String> mUserIdProvider;
        private ValueProvider<String> mDeviceIdProvider;
        private ValueProvider<String> mSessionIdProvider;
        private List<File> mCacheFiles;
        private Logger2 mLogger;

        /**
         * Starts with every field null, so each required value must be set before buildRaw will
         * succeed.
         */
        Builder() {
        }

        /**
         * Used by toBuilder. It reads the config's private fields directly, which is allowed
         * because the Builder is nested in the same top-level class.
         */
        private Builder(LogConfigImpl source) {
            mLaunchListener = source.mLaunchListener;
            mParamsProvider = source.mParamsProvider;
            // Autoboxes the config's float, so every required field is non-null in a builder made
            // this way.
            mSampleRate = source.mSampleRate;
            mMaxRetryCount = source.mMaxRetryCount;
            mMaxAgeMs = source.mMaxAgeMs;
            mFlushIntervalMs = source.mFlushIntervalMs;
            mRetryDelayMs = source.mRetryDelayMs;
            mTimeoutMs = source.mTimeoutMs;
            mPollIntervalMs = source.mPollIntervalMs;
            mWindowMs = source.mWindowMs;
            mSessionTimeoutMs = source.mSessionTimeoutMs;
            mMaxBatchSize = source.mMaxBatchSize;
            mAutoFlush = source.mAutoFlush;
            mUploadEnabled = source.mUploadEnabled;
            mCompressEnabled = source.mCompressEnabled;
            mEncryptEnabled = source.mEncryptEnabled;
            mAsyncEnabled = source.mAsyncEnabled;
            mDebugMode = source.mDebugMode;
            mProductName = source.mProductName;
            mFileLogEnabled = source.mFileLogEnabled;
            mChannel = source.mChannel;
            mRealtimeEnabled = source.mRealtimeEnabled;
            mSendOnBackground = source.mSendOnBackground;
            mRetryEnabled = source.mRetryEnabled;
            mStatEnabled = source.mStatEnabled;
            mHosts = source.mHosts;
            mAppIdProvider = source.mAppIdProvider;
            mUserIdProvider = source.mUserIdProvider;
            mDeviceIdProvider = source.mDeviceIdProvider;
            mSessionIdProvider = source.mSessionIdProvider;
            mCacheFiles = source.mCacheFiles;
            mLogger = source.mLogger;
        }

        /**
         * Takes a Boolean, so passing null clears a debug mode set earlier instead of failing.
         */
        @Override
        public LogConfig.Builder setDebugMode(Boolean value) {
            mDebugMode = value;
            return this;
        }

        @Override
        public LogConfig.Builder setProductName(String value) {
            mProductName = value;
            return this;
        }

        /**
         * The boolean is boxed on store, so any call, with true or false, counts as set for
         * buildRaw.
         */
        @Override
        public LogConfig.Builder setFileLogEnabled(boolean value) {
            mFileLogEnabled = value;
            return this;
        }

        @Override
        public LogConfig.Builder setChannel(String value) {
            mChannel = value;
            return this;
        }

        @Override
        public LogConfig.Builder setRealtimeEnabled(boolean value) {
            mRealtimeEnabled = value;
            return this;
        }

        @Override
        public LogConfig.Builder setSendOnBackground(boolean value) {
            mSendOnBackground = value;
            return this;
        }

        @Override
        public LogConfig.Builder setRetryEnabled(boolean value) {
            mRetryEnabled = value;
            return this;
        }

        /**
         * A later call replaces an earlier one, as with every setter here. No range check is made,
         * so a negative count is stored as given.
         */
        @Override
        public LogConfig.Builder setMaxRetryCount(int value) {
            mMaxRetryCount = value;
            return this;
        }

        @Override
        public LogConfig.Builder setStatEnabled(boolean value) {
            mStatEnabled = value;
            return this;
        }

        /**
         * Stores the reference, so a list changed after this call is changed in the built config
         * as well.
         */
        @Override
        public LogConfig.Builder setHosts(List<String> value) {
            mHosts = value;
            return this;
        }

        @Override
        public LogConfig.Builder setAppIdProvider(ValueProvider<String> value) {
            mAppIdProvider = value;
            return this;
        }

        @Override
        public LogConfig.Builder setUserIdProvider(ValueProvider<String> value) {
            mUserIdProvider = value;
            return this;
        }

        @Override
        public LogConfig.Builder setDeviceIdProvider(ValueProvider<String> value) {
            mDeviceIdProvider = value;
            return this;
        }

        @Override
        public LogConfig.Builder setSessionIdProvider(ValueProvider<String> value) {
            mSessionIdProvider = value;
            return this;
        }

        @Override
        public LogConfig.Builder setLaunchListener(LaunchListener value) {
            mLaunchListener = value;
            return this;
        }

        @Override
        public LogConfig.Builder setParamsProvider(ParamsProvider value) {
            mParamsProvider = value;
            return this;
        }

        /**
         * Stored without a range check; any float, including NaN, counts as set.
         */
        @Override
        public LogConfig.Builder setSampleRate(float value) {
            mSampleRate = value;
            return this;
        }

        @Override
        public LogConfig.Builder setMaxAgeMs(long value) {
            mMaxAgeMs = value;
            return this;
        }

        @Override
        public LogConfig.Builder setFlushIntervalMs(long value) {
            mFlushIntervalMs = value;
            return this;
        }

        @Override
        public LogConfig.Builder setRetryDelayMs(long value) {
            mRetryDelayMs = value;
            return this;
        }

        @Override
        public LogConfig.Builder setTimeoutMs(long value) {
            mTimeoutMs = value;
            return this;
        }

        @Override
        public LogConfig.Builder setPollIntervalMs(long value) {
            mPollIntervalMs = value;
            return this;
        }

        @Override
        public LogConfig.Builder setWindowMs(long value) {
            mWindowMs = value;
            return this;
        }

        @Override
        public LogConfig.Builder setSessionTimeoutMs(long value) {
            mSessionTimeoutMs = value;
            return this;
        }

        @Override
        public LogConfig.Builder setMaxBatchSize(long value) {
            mMaxBatchSize = value;
            return this;
        }

        @Override
        public LogConfig.Builder setAutoFlush(boolean value) {
            mAutoFlush = value;
            return this;
        }

        @Override
        public LogConfig.Builder setUploadEnabled(boolean value) {
            mUploadEnabled = value;
            return this;
        }

        @Override
        public LogConfig.Builder setCompressEnabled(boolean value) {
            mCompressEnabled = value;
            return this;
        }

        @Override
        public LogConfig.Builder setEncryptEnabled(boolean value) {
            mEncryptEnabled = value;
            return this;
        }

        @Override
        public LogConfig.Builder setAsyncEnabled(boolean value) {
            mAsyncEnabled = value;
            return this;
        }

        @Override
        public LogConfig.Builder setCacheFiles(List<File> value) {
            mCacheFiles = value;
            return this;
        }

        @Override
        public LogConfig.Builder setLogger(Logger2 value) {
            mLogger = value;
            return this;
        }

        /**
         * Returns null until setDebugMode is given a value. Debug mode and product name are the
         * only values that can be read back from the builder.
         */
        @Override
        public Boolean getDebugMode() {
            return mDebugMode;
        }

        /**
         * Null until setProductName is called; buildRaw does not require it.
         */
        @Override
        public String getProductName() {
            return mProductName;
        }

        /**
         * Every value of a plain type must have been set.
         */
        @Override
        public LogConfig buildRaw() {
            // Gathers the names of all unset required values, so one exception reports every one
            // of them and not just the first found.
            StringBuilder missing = new StringBuilder();
            // Each check appends a space and a name. With only sampleRate and autoFlush unset, the
            // message reads "Missing required properties: sampleRate autoFlush", in the order of
            // these checks.
            if (mSampleRate == null) {
                missing.append(" sampleRate");
            }
            if (mMaxRetryCount == null) {
                missing.append(" maxRetryCount");
            }
            if (mMaxAgeMs == null) {
                missing.append(" maxAgeMs");
            }
            if (mFlushIntervalMs == null) {
                missing.append(" flushIntervalMs");
            }
            if (mRetryDelayMs == null) {
                missing.append(" retryDelayMs");
            }
            if (mTimeoutMs == null) {
                missing.append(" timeoutMs");
            }
            if (mPollIntervalMs == null) {
                missing.append(" pollIntervalMs");
            }
            if (mWindowMs == null) {
                missing.append(" windowMs");
            }
            if (mSessionTimeoutMs == null) {
                missing.append(" sessionTimeoutMs");
            }
            if (mMaxBatchSize == null) {
                missing.append(" maxBatchSize");
            }
            // The boxed flags are checked like the numbers: a flag set to false passes, and only
            // one never set fails.
            if (mAutoFlush == null) {
                missing.append(" autoFlush");
            }
            if (mUploadEnabled == null) {
                missing.append(" uploadEnabled");
            }
            if (mCompressEnabled == null) {
                missing.append(" compressEnabled");
            }
            if (mEncryptEnabled == null) {
                missing.append(" encryptEnabled");
            }
            if (mAsyncEnabled == null) {
                missing.append(" asyncEnabled");
            }
            if (mFileLogEnabled == null) {
                missing.append(" fileLogEnabled");
            }
            if (mRealtimeEnabled == null) {
                missing.append(" realtimeEnabled");
            }
            if (mSendOnBackground == null) {
                missing.append(" sendOnBackground");
            }
            if (mRetryEnabled == null) {
                missing.append(" retryEnabled");
            }
            if (mStatEnabled == null) {
                missing.append(" statEnabled");
            }
            // Throws before the constructor runs, so no config is made with a missing value. The
            // builder stays as it was, ready for the missing setters and another buildRaw.
            if (missing.length() > 0) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Passes the builder itself, and the constructor copies its values. Later setter calls
            // on this builder do not reach the built config, though lists and providers handed to
            // both are shared.
            return new LogConfigImpl(this);
        }
    }
}
