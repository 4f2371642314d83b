/*
 * Callback for a third platform login. It covers cancel, failure with a type code, success, and
 * the start and end of the server login step.
 */
package com.velbeno.gifshow.callback;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface ThirdPlatformLoginCallback {
    void onCancel();

    void onFailure(int failType);

    void onFinishServerLogin();

    void onStartServerLogin();

    void onSuccess();

    /**
     * Source-only annotation that collects the int failure type constants used with onFailure.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ThirdLoginFailType {
        public static final int APP_NOT_INSTALL = 432;
        public static final int FAILURE = -1;
        public static final int HAS_LOGGED = 442;
        public static final int SERVICE_BUSY = 10002;
    }
}
