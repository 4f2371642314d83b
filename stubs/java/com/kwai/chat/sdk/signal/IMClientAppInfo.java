// Stands in for the IM signal SDK's description of the app (app id, package, versions, device id).
package com.kwai.chat.sdk.signal;

public class IMClientAppInfo {
    private final int appId;
    private final String appPackageName;
    private final String deviceId;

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
}
