// Stands in for the IM signal SDK's signed-in user (id, passport token and security): set by the app
// before it connects, read back by the app's IM code.
package com.kwai.chat.sdk.signal;

import android.text.TextUtils;

public class ClientUserInfo {
    private volatile String userId;
    private volatile String serviceToken;
    private volatile String security;
    private volatile String envPrefix = "";

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getServiceToken() {
        return serviceToken;
    }

    public void setServiceToken(String serviceToken) {
        this.serviceToken = serviceToken;
    }

    public String getSecurity() {
        return security;
    }

    public void setSecurity(String security) {
        this.security = security;
    }

    /** Signed in once both a user id and a service token are known. */
    public boolean isLogin() {
        return !TextUtils.isEmpty(userId) && !TextUtils.isEmpty(serviceToken);
    }

    public void logoff() {
        serviceToken = null;
        security = null;
    }

    /** Prefix of the stored preferences' names for the server environment in use; empty by default. */
    public String getEnvPrefix() {
        return envPrefix;
    }
}
