// Stands in for the IM SDK's log-report common parameters (its log server can't be had): the fields
// every IM stat event carries, read from the signal manager's app and user info.
package com.kwai.chat.sdk.logreport.utils;

import android.os.Build;

import com.kwai.chat.sdk.signal.IMClientAppInfo;
import com.kwai.chat.sdk.signal.KwaiSignalManager;

import java.util.HashMap;
import java.util.Map;

public final class LogProvider {

    private LogProvider() {
    }

    /** A fresh map each call, so callers can add their own keys. */
    public static Map<String, Object> getCommonParams() {
        Map<String, Object> params = new HashMap<>();
        KwaiSignalManager manager = KwaiSignalManager.getInstance();
        IMClientAppInfo appInfo = manager.getClientAppInfo();
        if (appInfo != null) {
            params.put("appId", appInfo.getAppId());
        }
        if (manager.getClientUserInfo() != null) {
            params.put("uid", manager.getClientUserInfo().getUserId());
        }
        params.put("platform", "android");
        params.put("model", Build.MODEL);
        params.put("timestamp", System.currentTimeMillis());
        return params;
    }
}
