package com.kuaishou.android.security;

import android.content.Context;

import com.kuaishou.android.security.kfree.ISecurityDfpCallback;
import com.kuaishou.android.security.ku.klog.KSecuritySdkILog;

/**
 * Stands in for the device security SDK (native signing, device fingerprint, OAID). Here it
 * initialises at once and knows no fingerprint, no OAID and no stored security value.
 */
public final class KSecurity {
    private KSecurity() {
    }

    public static void Initialize(Context context, String appKey, String secKey, String kpn,
            String deviceId, KSecuritySdkILog log) {
        log.onSecuriySuccess();
    }

    public static void getEGidByCallback(String kpn, ISecurityDfpCallback callback) {
        callback.onFailed(-1, "no device fingerprint");
    }

    public static String getOAID() {
        return "";
    }

    public static String getSecurityValue(int index) {
        return null;
    }
}
