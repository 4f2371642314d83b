/*
 * Process-wide holder that lazily creates the passport Retrofit service from the config given to
 * init. getApiRetrofitService builds the service on its first call through RetrofitManager.create
 * and caches it. init must therefore come first, and a later init does not rebuild a service that
 * is already cached.
 */
package com.velbeno.passport.retrofit;

import com.velbeno.retrofit.RetrofitManager;

public class PassportRetrofitManager {

    public PassportRetrofitInitConfig mInitConfig;
    public PassportApiRetrofitService mPushApiService;

    private PassportRetrofitManager() {

    }

    private static class PassportApiRetrofitManagerHolder {
        public static PassportRetrofitManager sInstance = new PassportRetrofitManager();
    }

    public static PassportRetrofitManager getInstance() {
        return PassportApiRetrofitManagerHolder.sInstance;
    }

    public void init(PassportRetrofitInitConfig initConfig) {
        mInitConfig = initConfig;
    }

    public PassportApiRetrofitService getApiRetrofitService() {
        if (mPushApiService == null) {
            mPushApiService = RetrofitManager.create(mInitConfig.getRetrofitConfig(), mInitConfig.getPassportApiRetrofitService());
        }

        return mPushApiService;
    }
}
