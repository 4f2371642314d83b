/*
 * Lazily builds and caches one Azeroth API requester for passport calls, configured from the
 * config handed to init. init stores that config, then calls
 * PassportAzerothApiServiceImpl.register. getAzerothApiRequester reads mInitConfig, so init must
 * run first. It also reads the login service id from PassportManager's init config, so that must
 * be set up as well.
 */
package com.velbeno.passport.azeroth;

import com.google.gson.GsonBuilder;
import com.kwai.middleware.azeroth.Azeroth;
import com.kwai.middleware.azeroth.network.AzerothApiRequester;
import com.kwai.middleware.login.model.LoginInfo;
import com.kwai.middleware.login.model.LoginInfoDeserializer;
import com.velbeno.passport.PassportManager;

public class PassportAzerothManager {
    public AzerothApiRequester mAzerothApiRequester;
    public PassportAzerothInitConfig mInitConfig;

    private PassportAzerothManager() {

    }

    private static class PassportApiRetrofitManagerHolder {
        /**
         * The holder class is initialised on the first getInstance call, so the instance is
         * created lazily and the JVM's class initialisation makes it once.
         */
        public static PassportAzerothManager sInstance = new PassportAzerothManager();
    }

    public static PassportAzerothManager getInstance() {
        return PassportApiRetrofitManagerHolder.sInstance;
    }

    public AzerothApiRequester getAzerothApiRequester() {
        if (mAzerothApiRequester == null) {
            // Params, host and HTTPS flag all come from mInitConfig and are read only on this
            // first build. A later init with a new config does not change an already cached
            // requester.
            AzerothApiRequester.Builder builder = Azeroth.get()
                    .newApiRequesterBuilder("passport-azeroth")
                    .setAzerothApiParams(mInitConfig.createAzerothConfigParams())
                    .specialHost(mInitConfig.buildBaseUrl())
                    .setUseHttps(mInitConfig.isUseHttps())
                    .ignoreUrlPathVerify();
            // The adapter is registered on the builder's GsonBuilder before build(), so the built
            // requester can parse LoginInfo with the login service id.
            GsonBuilder gsonBuilder = builder.getGsonBuilder();

            // use default login service id for deserialize LoginInfo
            String loginServiceId = PassportManager.getInstance().getInitConfig().getLoginServiceID();
            gsonBuilder.registerTypeAdapter(LoginInfo.class, new LoginInfoDeserializer(loginServiceId));

            mAzerothApiRequester = builder.build();
        }

        return mAzerothApiRequester;
    }

    public void init(PassportAzerothInitConfig initConfig) {
        // The config is stored before register runs, so anything registered can already reach it
        // through getAzerothApiRequester.
        mInitConfig = initConfig;
        PassportAzerothApiServiceImpl.register();
    }
}
