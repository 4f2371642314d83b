/*
 * Process-wide singleton that holds the push init config and a lazily created Retrofit service.
 * init must run before getPushApiService, which builds the service from that config on first use.
 */
package com.velbeno.push.api.retrofit;

import com.velbeno.retrofit.RetrofitManager;

public class PushApiRetrofitManager {
    public PushApiRetrofitService mPushApiService;
    public PushApiRetrofitInitConfig mInitConfig;

    public static PushApiRetrofitManager getInstance() {
        return PushApiRetrofitManagerHolder.sInstance;
    }

    /**
     * The holder is initialised on the first getInstance call, and JVM class initialisation
     * creates the instance at that point.
     */
    public static class PushApiRetrofitManagerHolder {
        public static PushApiRetrofitManager sInstance = new PushApiRetrofitManager();
    }

    private PushApiRetrofitManager() {

    }

    public PushApiRetrofitInitConfig getInitConfig() {
        return mInitConfig;
    }

    public PushApiRetrofitService getPushApiService() {
        // The service is built once and then cached, so a later init call with a different config
        // does not rebuild it.
        if (mPushApiService == null) {
            mPushApiService = RetrofitManager.create(mInitConfig.getRetrofitConfig(), mInitConfig.getPushApiRetrofitService());
        }
        return mPushApiService;
    }

    /**
     * Replaces any previously stored config.
     */
    public void init(PushApiRetrofitInitConfig retrofitInitConfig) {
        this.mInitConfig = retrofitInitConfig;
    }
}
