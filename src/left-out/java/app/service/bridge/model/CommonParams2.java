/*
 * Immutable set of common event parameters (app version, network type, platform, session id,
 * sample rate, debug and enabled flags) with an abstract builder whose concrete type is
 * CommonParamsImpl.Builder. Event and packet builders in this package seed their common params
 * with createDefault().buildCopy().
 */
package app.service.bridge.model;

public abstract class CommonParams2 {
    public abstract String getAppVersion();
    public abstract String getNetworkType();
    public abstract String getPlatform();
    public abstract String getSessionId();

    public abstract float getSampleRate();

    public abstract boolean isDebug();

    public abstract boolean isEnabled();

    public abstract Builder toBuilder();

    /**
     * Preset builder: debug and enabled are false, platform is "NATIVE", app version and session
     * id are empty, and sample rate is 1. Network type is left unset.
     */
    public static CommonParams2.Builder createDefault() {
        return new CommonParamsImpl.Builder()
                .setDebug(false)
                .setEnabled(false)
                .setPlatform("NATIVE")
                .setAppVersion("")
                .setSessionId("")
                .setSampleRate(1f);
    }

    public abstract static class Builder {
        public abstract CommonParams2 build();

        public abstract Builder setAppVersion(String appVersion);
        public abstract Builder setDebug(boolean isTestByChannel);
        public abstract Builder setEnabled(boolean enabled);

        public abstract Builder setNetworkType(String networkType);
        public abstract Builder setPlatform(String platform);

        public abstract Builder setSampleRate(float sampleRate);

        public abstract Builder setSessionId(String sessionId);

        public CommonParams2 buildCopy() {
            return build();
        }

    }
}
