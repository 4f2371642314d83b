package com.kwai.middleware.authcore.common;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The kinds of value a login request carries: how the platform answers (AuthMode: a code or a
 * token), which login it is (LoginType: 1 = the platform's own app) and which carrier login
 * (MobileMode).
 */
public final class CommonConstants {

    private CommonConstants() {
    }

    @Documented
    @Retention(RetentionPolicy.SOURCE)
    public @interface AuthMode {
    }

    @Documented
    @Retention(RetentionPolicy.SOURCE)
    public @interface LoginType {
    }

    @Documented
    @Retention(RetentionPolicy.SOURCE)
    public @interface MobileMode {
    }
}
