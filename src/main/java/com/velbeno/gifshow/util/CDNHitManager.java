/*
 * Keeps per-key CDN success and failure counts in two shared maps, with all access through
 * class-level synchronized methods. Empty keys are never stored and read as 0. Failures count only
 * while HttpUtil reports a network connection, and reset clears both maps.
 */
package com.velbeno.gifshow.util;

import android.text.TextUtils;

import com.velbeno.gifshow.util.http.HttpUtil;

import java.util.HashMap;
import java.util.Map;

public class CDNHitManager {
    public static Map<String, Integer> mCDNSuccessCnt = new HashMap<>();
    public static Map<String, Integer> mCDNFailCnt = new HashMap<>();

    public static synchronized int getCDNFailCnt(String str) {
        int intValue;
        if (TextUtils.isEmpty(str)) {
            return 0;
        }
        Integer num = mCDNFailCnt.get(str);
        if (num != null) {
            intValue = num.intValue();
        } else {
            intValue = 0;
        }
        return intValue;
    }

    public static synchronized int getCDNSuccessCnt(String str) {
        int intValue;
        if (TextUtils.isEmpty(str)) {
            return 0;
        }
        Integer num = mCDNSuccessCnt.get(str);
        if (num != null) {
            intValue = num.intValue();
        } else {
            intValue = 0;
        }
        return intValue;
    }

    public static synchronized void reset() {
        mCDNSuccessCnt.clear();
        mCDNFailCnt.clear();
    }

    public static synchronized void setCDNFail(String str) {
        if (!TextUtils.isEmpty(str) && HttpUtil.isNetworkConnected()) {
            // The nested read takes the same class lock, which Java lets a thread hold again, so
            // the increment is atomic; a first failure stores 1.
            mCDNFailCnt.put(str, getCDNFailCnt(str) + 1);
        }
    }

    public static synchronized void setCDNSuccess(String str) {
        if (!TextUtils.isEmpty(str)) {
            mCDNSuccessCnt.put(str, getCDNSuccessCnt(str) + 1);
        }
    }
}
