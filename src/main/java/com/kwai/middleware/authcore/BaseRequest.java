/*
 * Holds the parameters for one authorization request, filled only through the nested Builder
 * because the constructor is private. Builder.build checks the values before copying them: it
 * needs an activity, a non-empty state, login type 1 or 2, and auth mode "code" or "token", and
 * throws IllegalArgumentException at the first check that fails. Mobile mode and timeout are
 * optional and are dropped without an error when invalid. The builder's extra map is turned into a
 * JSON string, and getExtraMap gives an empty string when no map was stored.
 */
package com.kwai.middleware.authcore;

import android.app.Activity;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.kwai.middleware.authcore.common.CommonConstants;

import java.util.HashMap;

public class BaseRequest {
    @CommonConstants.AuthMode public String authMode;
    public Activity curActivity;
    public String state;
    /**
     * Defaults to 1, so a builder that never sets a login type still passes the check in build.
     */
    @CommonConstants.LoginType public int loginType = 1;
    public String extraMap;
    @CommonConstants.MobileMode public String mobileMode;
    public int timeOut;

    /**
     * The private setters are called only from Builder.build, after it has validated each value.
     */
    private void setAuthMode(String authMode) {
        this.authMode = authMode;
    }

    private void setCurActivity(Activity curActivity) {
        this.curActivity = curActivity;
    }

    private void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    private void setState(String state) {
        this.state = state;
    }

    public String getAuthMode() {
        return authMode;
    }

    public Activity getCurActivity() {
        return curActivity;
    }

    /**
     * Replaces a null field with "" and keeps it, so callers never get null even when the builder
     * had no map or an empty one.
     */
    public String getExtraMap() {
        if (extraMap == null) {
            extraMap = "";
        }
        return extraMap;
    }

    public int getLoginType() {
        return loginType;
    }

    public String getMobileMode() {
        return mobileMode;
    }

    public String getState() {
        return state;
    }

    public int getTimeOut() {
        return timeOut;
    }

    public void setExtraMap(String extraMap) {
        this.extraMap = extraMap;
    }

    public void setMobileMode(String mobileMode) {
        this.mobileMode = mobileMode;
    }

    public void setTimeOut(int timeOut) {
        this.timeOut = timeOut;
    }

    public static final class Builder {
        @CommonConstants.AuthMode
        public String authMode;
        public Activity curActivity;
        public String state;
        @CommonConstants.LoginType
        public int loginType = 1;
        /**
         * Kept as a map here and converted to a JSON string by build, which is the form the
         * request stores.
         */
        public HashMap<String, String> extraMap;

        @CommonConstants.MobileMode
        public String mobileMode;
        public int timeOut;

        /**
         * Checks run in order and stop at the first failure. For example, with an activity, state
         * "s", loginType 3 and authMode "code", this throws "loginType is illegal" and never
         * reaches the authMode check.
         */
        public BaseRequest build() {
            BaseRequest request = new BaseRequest();
            if (curActivity == null) {
                throw new IllegalArgumentException("curActivity cannot be null");
            }
            request.setCurActivity(curActivity);
            if (TextUtils.isEmpty(state)) {
                throw new IllegalArgumentException("state is empty");
            }
            request.setState(state);

            if (loginType == 1 || loginType == 2) {
                request.setLoginType(loginType);
            } else {
                throw new IllegalArgumentException("loginType is illegal");
            }
            // TextUtils.equals accepts null, so an authMode that was never set falls through to
            // the else branch and throws.
            if (TextUtils.equals(authMode, "code")
                    || TextUtils.equals(authMode, "token")) {
                request.setAuthMode(authMode);
            } else {
                throw new IllegalArgumentException("authMode is illegal");
            }

            // An unknown or null mobile mode is left out without an error, and the request's
            // mobileMode stays null. The timeout is copied only with a valid mode and only when
            // positive: "prefetch" with timeOut 0 keeps 0, while "prefetch" with 5000 copies 5000.
            if (TextUtils.equals(mobileMode, "oauth") || TextUtils.equals(mobileMode, "prefetch")) {
                request.setMobileMode(mobileMode);
                if (timeOut > 0) {
                    request.setTimeOut(timeOut);
                }
            }

            // An empty map is skipped, so extraMap stays null. For example, a map {"a":"1"} is
            // stored as {"a":"1"} in Gson's JSON form.
            if (extraMap != null && extraMap.size() > 0) {
                Gson gson = new Gson();
                request.setExtraMap(gson.toJson(extraMap));
            }
            return request;
        }

        public Builder setAuthMode(@CommonConstants.AuthMode String authMode) {
            this.authMode = authMode;
            return this;
        }

        public Builder setCurActivity(Activity curActivity) {
            this.curActivity = curActivity;
            return this;
        }

        public Builder setExtraMap(HashMap<String, String> extraMap) {
            this.extraMap = extraMap;
            return this;
        }

        public Builder setLoginType(@CommonConstants.LoginType int loginType) {
            this.loginType = loginType;
            return this;
        }

        public Builder setMobileMode(@CommonConstants.MobileMode String mobileMode) {
            this.mobileMode = mobileMode;
            return this;
        }

        public Builder setState(String state) {
            this.state = state;
            return this;
        }

        public Builder setTimeOut(int timeOut) {
            this.timeOut = timeOut;
            return this;
        }
    }

    private BaseRequest() {
    }
}
