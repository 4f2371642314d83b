/*
 * Collects and checks the login parameters, builds a request object from them and starts the
 * login. Builder.build reads the app id and scope from the AuthSdk singleton, checks its own
 * fields, copies them into a new holder and creates the request before returning it. Because of
 * that order, fillBundle and getRequest see a request on a built holder. dispatchLogin then posts
 * a LoginAuthRunnable to the activity's UI thread.
 */
package g.auth.client.login;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.kwai.auth.common.InternalRequest;
import com.kwai.auth.login.kwailogin.applogin.LoginRequest;
import com.kwai.auth.login.kwailogin.h5login.H5LoginRequest;

import g.auth.client.AuthSdk;

/**
 * 授权相关的所有数据都在此类中
 */
public class LoginHolder {

    public String appId;
    public String scope;
    public int loginType;
    public String state;
    public String authMode;
    public String[] permissions;
    /**
     * Null until createRequest runs, which build does as its last step.
     */
    public InternalRequest request;

    public void setState(String state) {
        this.state = state;
    }

    public void setAuthMode(String authMode) {
        this.authMode = authMode;
    }

    public String getState() {
        return state;
    }


    public int getLoginType() {
        return loginType;
    }

    public void setPermissions(String[] permissions) {
        this.permissions = permissions;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    public String[] getPermissions() {
        return permissions;
    }

    public boolean dispatchLogin(final AuthSdk authSdk, final Activity activity, final String url) {
        // A missing or finishing activity cannot host the login, so nothing is posted and false is
        // returned; true only means the runnable was queued.
        if (activity == null || activity.isFinishing()) {
            return false;
        }
        activity.runOnUiThread(new LoginAuthRunnable(this, activity, url, authSdk));
        return true;
    }

    // 1: 应用内登录, 2: H5 登录
    public final void createRequest() {
        // Type 2 builds an H5 request and type 1 an in-app request from the same scope, state and
        // auth mode; the app id is then set on whichever was made.
        switch (loginType) {
            case 2:
                request = new H5LoginRequest(scope, state, authMode);
                break;
            case 1:
                request = new LoginRequest(scope, state, authMode);
                break;
        }
        request.setAppId(appId);
    }

    public final void fillBundle(Activity activity, Bundle outBundle) {
        request.setPackageName(activity.getPackageName());
        request.toBundle(activity.getApplicationContext(), outBundle);
    }

    public static void buildRequest(LoginHolder loginHolder) {
        loginHolder.createRequest();
    }

    public static void populateBundle(LoginHolder loginHolder, Activity activity, Bundle outBundle) {
        loginHolder.fillBundle(activity, outBundle);
    }

    public static String setAppId(LoginHolder loginHolder, String appId) {
        loginHolder.appId = appId;
        return appId;
    }

    public static InternalRequest getRequest(LoginHolder loginHolder) {
        return loginHolder.request;
    }

    public static String setScope(LoginHolder loginHolder, String scope) {
        loginHolder.scope = scope;
        return scope;
    }

    public static final class Builder {
        public String state;
        public int loginType;
        public String authMode;
        public String[] permissions;

        public LoginHolder build() {

            final LoginHolder loginHolder = new LoginHolder();
            // App id and scope come from the AuthSdk singleton, not the builder, so they must be
            // set there first; empty values throw IllegalArgumentException.
            final String appId =  AuthSdk.getInstance().getAppId();
            if (TextUtils.isEmpty(appId)) {
                throw new IllegalArgumentException("appId is empty, please set in build.gradle");
            }
            LoginHolder.setAppId(loginHolder, appId);

            final String scope = AuthSdk.getInstance().getScope();
            if (TextUtils.isEmpty(scope)) {
                throw new IllegalArgumentException("scope is empty");
            }
            LoginHolder.setScope(loginHolder, scope);

            if (TextUtils.isEmpty(state)) {
                throw new IllegalArgumentException("state is empty");
            }
            loginHolder.setState(state);


            // Only 1 and 2 match a branch in createRequest; an unset builder's default of 0 fails
            // here.
            if (loginType != 1 && loginType != 2) {
                throw new IllegalArgumentException("loginType is illegal");
            }
            loginHolder.setLoginType(loginType);

            // "code" is the only accepted auth mode.
            if (!authMode.equals("code")) {
                throw new IllegalArgumentException("authMode is illegal");
            }
            loginHolder.setAuthMode(authMode);

            // Null or empty permissions become a one-element array holding an empty string, so
            // build always hands the holder a non-empty array.
            if (permissions == null || permissions.length == 0) {
                permissions = new String[]{""};
            }

            loginHolder.setPermissions(permissions);

            // Runs last, after every field the request reads has been set and checked.
            LoginHolder.buildRequest(loginHolder);
            return loginHolder;
        }


        public Builder setState(String state) {
            this.state = state;
            return this;
        }

        public Builder setLoginType(int loginType) {
            this.loginType = loginType;
            return this;
        }

        public Builder setAuthMode(String authMode) {
            this.authMode = authMode;
            return this;
        }

    }

}
