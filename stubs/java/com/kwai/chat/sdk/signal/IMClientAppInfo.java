// Stands in for the IM signal SDK's description of the app (app id, package, versions, device id).
package com.kwai.chat.sdk.signal;

public class IMClientAppInfo {
    private final int appId;
    private final String appPackageName;
    private final String deviceId;
    private volatile String sid;

    public IMClientAppInfo(int appId, String appPackageName, String deviceId) {
        this.appId = appId;
        this.appPackageName = appPackageName;
        this.deviceId = deviceId;
    }

    public int getAppId() {
        return appId;
    }

    public String getAppPackageName() {
        return appPackageName;
    }

    public String getDeviceId() {
        return deviceId;
    }

    /** The session id of the service the app connects to. */
    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    /**
     * Collects the app and device description the IM client is started with; build() gives the
     * app info with its package, device id and session id (the app id stays 0: the builder is not
     * given one).
     */
    public static class Builder {
        private String sid;
        private String appName;
        private String appPackageName;
        private int appVersionCode;
        private String appVersionName;
        private String appReleaseChannel;
        private String kwaiDid;
        private String softDid;
        private String deviceId;
        private String linkLogFileDir;
        private com.kwai.chat.sdk.utils.Supplier<String> locale;
        private java.util.Map<String, String> extensionInfoMap;
        private boolean enableCrashTracing;
        private boolean enableLinkLog;
        private com.kwai.chat.sdk.utils.Supplier<String> deviceNameSupplier;
        private int env;
        private boolean enablePowerSave;
        private boolean enablePreloadResourceClear;
        private com.kwai.chat.kwailink.config.KwaiLinkDefaultServerInfo linkDefaultServerInfo;
        private int serverIpLimitCount;
        private Integer bindServiceFlag;

        public Builder setSid(String sid) { this.sid = sid; return this; }
        public Builder setAppName(String appName) { this.appName = appName; return this; }
        public Builder setAppPackageName(String appPackageName) { this.appPackageName = appPackageName; return this; }
        public Builder setAppVersionCode(int appVersionCode) { this.appVersionCode = appVersionCode; return this; }
        public Builder setAppVersionName(String appVersionName) { this.appVersionName = appVersionName; return this; }
        public Builder setAppReleaseChannel(String appReleaseChannel) { this.appReleaseChannel = appReleaseChannel; return this; }
        public Builder setKwaiDid(String kwaiDid) { this.kwaiDid = kwaiDid; return this; }
        public Builder setSoftDid(String softDid) { this.softDid = softDid; return this; }
        public Builder setDeviceId(String deviceId) { this.deviceId = deviceId; return this; }
        public Builder setLinkLogFileDir(String linkLogFileDir) { this.linkLogFileDir = linkLogFileDir; return this; }
        public Builder setLocale(com.kwai.chat.sdk.utils.Supplier<String> locale) { this.locale = locale; return this; }
        public Builder setExtensionInfoMap(java.util.Map<String, String> extensionInfoMap) { this.extensionInfoMap = extensionInfoMap; return this; }
        public Builder setEnableCrashTracing(boolean enableCrashTracing) { this.enableCrashTracing = enableCrashTracing; return this; }
        public Builder setEnableLinkLog(boolean enableLinkLog) { this.enableLinkLog = enableLinkLog; return this; }
        public Builder setDeviceNameSupplier(com.kwai.chat.sdk.utils.Supplier<String> deviceNameSupplier) { this.deviceNameSupplier = deviceNameSupplier; return this; }
        public Builder setEnv(int env) { this.env = env; return this; }
        public Builder setEnablePowerSave(boolean enablePowerSave) { this.enablePowerSave = enablePowerSave; return this; }
        public Builder setEnablePreloadResourceClear(boolean enablePreloadResourceClear) { this.enablePreloadResourceClear = enablePreloadResourceClear; return this; }
        public Builder setLinkDefaultServerInfo(com.kwai.chat.kwailink.config.KwaiLinkDefaultServerInfo linkDefaultServerInfo) { this.linkDefaultServerInfo = linkDefaultServerInfo; return this; }
        public Builder setServerIpLimitCount(int serverIpLimitCount) { this.serverIpLimitCount = serverIpLimitCount; return this; }
        public Builder setBindServiceFlag(Integer bindServiceFlag) { this.bindServiceFlag = bindServiceFlag; return this; }

        public IMClientAppInfo build() {
            String did = deviceId != null ? deviceId : (kwaiDid != null ? kwaiDid : softDid);
            IMClientAppInfo info = new IMClientAppInfo(0, appPackageName, did);
            info.setSid(sid);
            return info;
        }
    }
}
