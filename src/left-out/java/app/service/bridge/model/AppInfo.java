/*
 * Describes app and device metadata as an abstract value type whose concrete builder comes from
 * AppInfoImpl. newBuilder presets session id and OS version to empty strings, version code, pid
 * and network type to 1, and common params from the default set; callers add device id, app name,
 * params and timestamp. buildChecked fills an empty session id from the device id before building,
 * then requires device id, session id, pid, version code and network type to be present.
 */
package app.service.bridge.model;

import android.os.Bundle;

import com.velbeno.utility.TextUtils;
import com.kwai.middleware.azeroth.utils.Utils;

public abstract class AppInfo {
    public abstract String getAppName();
    public abstract String getDeviceId();
    public abstract String getOsVersion();
    public abstract String  getSessionId();
    public abstract Integer getVersionCode();
    public abstract Integer getPid();

    public abstract String getParams();
    public abstract Long getTimestamp();

    public abstract int getNetworkType();
    public abstract CommonParams2 getCommonParams();

    public static Builder newBuilder() {
        return new AppInfoImpl.Builder()
                .setSessionId("")
                .setOsVersion("")

                .setVersionCode(1)
                .setPid(1)
                .setNetworkType(1)
                .setCommonParams(CommonParams2.createDefault().buildCopy());
    }

    public abstract static class Builder {
        public abstract AppInfo build();

        public abstract Builder setTimestamp(Long timestamp);

        public abstract Builder setDeviceId(String deviceId);
        public abstract String getDeviceId();

        public abstract Builder setVersionCode(Integer versionCode);

        public abstract Builder setNetworkType(int networkType);

        public abstract Builder setPid(Integer pid);

        public abstract Builder setSessionId(String sessionId);
        public abstract String getSessionId();
        public abstract Builder setOsVersion(String osVersion);

        public abstract Builder setAppName(String appName);

        public abstract Builder setParams(String params);

        public abstract Builder setCommonParams(CommonParams2 commonParams);

        /**
         * Converts the bundle to a JSON string through JsonUtils2 and stores it as params,
         * returning this for chaining.
         */
        public Builder setParamsFromBundle(Bundle params) {
            setParams(JsonUtils2.bundleToJson(params));
            return this;
        }

        /**
         * Because newBuilder presets the session id to "", a builder left at that default takes
         * the device id, e.g. device id "abc" gives session id "abc"; if the device id is also
         * empty, the check after build fails.
         */
        public AppInfo buildChecked() {
            if (TextUtils.isEmpty(getSessionId())) {
                setSessionId(getDeviceId());
            }
            AppInfo ret = build();
            Utils.checkAllNotNullOrEmpty(ret.getDeviceId(), ret.getSessionId()
                    , ret.getPid(), ret.getVersionCode(), ret.getNetworkType());
            return ret;
        }

    }


}
