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
}
