package com.kuaishou.android.security.ku.klog;

import com.kuaishou.android.security.ku.KSException;

/** Stands in for the security SDK's log and init-result listener. */
public interface KSecuritySdkILog {
    void onSeucrityError(KSException error);

    void onSecuriySuccess();

    void report(String tag, String message);
}
