/*
 * Carries the shared settings of a log event: sending sdk, sub business, container, encryption and
 * realtime flags, an h5 attribute and a sample ratio. They are fixed once build copies them from a
 * Builder, and toBuilder copies them back so one or two can change in a new instance. A fresh
 * Builder supplies defaults, so only the values that differ need setting.
 */
package com.kwai.middleware.azeroth.logger;

/**
 * The common part of a middleware log event: which sdk and sub business sent it, from which container, how it is sampled and sent.
 */
public final class CommonParams {

    private final String sdkName;
    private final String subBiz;
    private final String container;
    private final boolean needEncrypt;
    private final boolean realtime;
    private final String h5ExtraAttr;
    private final float sampleRatio;

    private CommonParams(Builder builder) {
        sdkName = builder.sdkName;
        subBiz = builder.subBiz;
        container = builder.container;
        needEncrypt = builder.needEncrypt;
        realtime = builder.realtime;
        h5ExtraAttr = builder.h5ExtraAttr;
        sampleRatio = builder.sampleRatio;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String sdkName() {
        return sdkName;
    }

    public String subBiz() {
        return subBiz;
    }

    public String container() {
        return container;
    }

    public boolean needEncrypt() {
        return needEncrypt;
    }

    public boolean realtime() {
        return realtime;
    }

    public String h5ExtraAttr() {
        return h5ExtraAttr;
    }

    public float sampleRatio() {
        return sampleRatio;
    }

    public Builder toBuilder() {
        // Copies all seven values. For example, params.toBuilder().realtime(true).build() gives an
        // instance equal to params except that realtime is true, and params itself is unchanged.
        Builder builder = new Builder();
        builder.sdkName = sdkName;
        builder.subBiz = subBiz;
        builder.container = container;
        builder.needEncrypt = needEncrypt;
        builder.realtime = realtime;
        builder.h5ExtraAttr = h5ExtraAttr;
        builder.sampleRatio = sampleRatio;
        return builder;
    }

    public static final class Builder {
        /**
         * Defaults are empty strings, the native container, both flags false and a ratio of 1, so
         * builder().build() gives sdkName "" and sampleRatio 1.0.
         */
        private String sdkName = "";
        private String subBiz = "";
        private String container = PlatformContainer.NATIVE;
        private boolean needEncrypt;
        private boolean realtime;
        private String h5ExtraAttr = "";
        private float sampleRatio = 1f;

        /**
         * Setters take null as well; the empty-string default is then replaced with null.
         */
        public Builder sdkName(String sdkName) {
            this.sdkName = sdkName;
            return this;
        }

        public Builder subBiz(String subBiz) {
            this.subBiz = subBiz;
            return this;
        }

        public Builder container(String container) {
            this.container = container;
            return this;
        }

        public Builder needEncrypt(boolean needEncrypt) {
            this.needEncrypt = needEncrypt;
            return this;
        }

        public Builder realtime(boolean realtime) {
            this.realtime = realtime;
            return this;
        }

        public Builder h5ExtraAttr(String h5ExtraAttr) {
            this.h5ExtraAttr = h5ExtraAttr;
            return this;
        }

        /**
         * Stored as given with no range check, so values below 0 or above 1 are kept.
         */
        public Builder sampleRatio(float sampleRatio) {
            this.sampleRatio = sampleRatio;
            return this;
        }

        public CommonParams build() {
            return new CommonParams(this);
        }
    }
}
