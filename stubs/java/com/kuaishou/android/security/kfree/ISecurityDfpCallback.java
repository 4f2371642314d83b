package com.kuaishou.android.security.kfree;

/** Stands in for the security SDK's device-fingerprint (eGid) callback. */
public interface ISecurityDfpCallback {
    void onSuccess(String eGid);

    void onFailed(int code, String message);
}
