/*
 * Abstract page tag whose builder fills an empty identity from the page name and takes the
 * activity hash from an Activity before checking the result.
 */
package app.service.bridge.model;

import android.app.Activity;
import android.text.TextUtils;

import com.kwai.middleware.azeroth.utils.Utils;

public abstract class PageTagBase {
    public abstract String getPageName();

    public abstract String getPageIdentity();

    public abstract Integer getActivityHash();

    /**
     * Presets the identity to an empty string so that getPageIdentity() does not throw in
     * buildChecked and the name fallback applies.
     */
    public static Builder newBuilder() {
        return new PageTag2.Builder()
                .setPageIdentity("");
    }
    public abstract static class Builder {
        public abstract String getPageName();

        public abstract Builder setPageName(String pageName);

        public abstract Builder setPageIdentity(String pageIdentity);

        public abstract String getPageIdentity();

        public abstract Builder setActivityHash(Integer activityHash);

        public abstract PageTagBase build();

        /**
         * Uses the AppInfo device id as the page name and the OS version as the identity. Null
         * values are rejected by the PageTag2.Builder setters with NullPointerException.
         */
        public PageTagBase buildFromAppInfo(Activity activity, AppInfo appInfo) {
            setPageName(appInfo.getDeviceId());
            setPageIdentity(appInfo.getOsVersion());
            return buildForActivity(activity);
        }

        /**
         * For example, name "home" with identity "" becomes identity "home". The page name must
         * already be set, or getPageName() throws IllegalStateException.
         */
        public PageTagBase buildChecked() {
            if (TextUtils.isEmpty(getPageIdentity())) {
                setPageIdentity(getPageName());
            }
            PageTagBase ret = build();
            Utils.checkAllNotNullOrEmpty(ret.getPageName(), ret.getPageIdentity());
            return ret;
        }

        public PageTagBase buildForActivity(Activity activity) {
            setActivityHash(activity.hashCode());
            return buildChecked();
        }

    }

}
