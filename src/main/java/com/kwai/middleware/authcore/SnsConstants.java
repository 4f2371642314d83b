package com.kwai.middleware.authcore;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a value that names an SNS platform's app id (prefix_platformId, see KwaiSSOManager).
 */
public final class SnsConstants {

    private SnsConstants() {
    }

    @Documented
    @Retention(RetentionPolicy.SOURCE)
    public @interface snsType {
    }
}
