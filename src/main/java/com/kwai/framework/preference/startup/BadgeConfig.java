/*
 * Serialized badge timing, plus a check that reports whether the badge delay has passed.
 */
package com.kwai.framework.preference.startup;

import app.ui.strings2.LoginSession;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BadgeConfig implements Serializable {
    public static final long serialVersionUID = -6460479265301771374L;
    @SerializedName("registerTime")
    public long mRegisterTime;
    @SerializedName("showBadgeTime")
    public long mShowBadgeTime;

    public static boolean shouldShowBadge() {
        BadgeConfig badgeConfig = LoginSession.getConfig(BadgeConfig.class);
        if (badgeConfig == null) {
            return false;
        }
        // Both times are compared as milliseconds against the wall clock. With mRegisterTime 1,000
        // and mShowBadgeTime 5,000, the result becomes true only once now passes 6,000; at exactly
        // 6,000 it is still false.
        return System.currentTimeMillis() - badgeConfig.mRegisterTime > badgeConfig.mShowBadgeTime;
    }
}
