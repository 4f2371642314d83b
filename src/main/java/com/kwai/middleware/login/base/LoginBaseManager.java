/*
 * Holds the process-wide login setup in one shared instance that init fills from a
 * LoginBaseInitConfig. It exposes the config, the third-party login delegate and a Gson built
 * lazily from the config's builder. init must run before getSnsLoginDelegator or getGson.
 */
package com.kwai.middleware.login.base;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public final class LoginBaseManager {
  public LoginBaseInitConfig mInitConfig;
  public ISnsLoginDelegator mSnsLoginDelegator;
  public GsonBuilder mGsonBuilder;
  public Gson mGson;

  public static final class Holder {
    public static LoginBaseManager sInstance = new LoginBaseManager();
  }

  public static LoginBaseManager get() {
    return Holder.sInstance;
  }

  public void init(LoginBaseInitConfig initConfig) {
    mInitConfig = initConfig;
    mSnsLoginDelegator = initConfig.createSnsLoginDelegator();
    mGsonBuilder = initConfig.createGsonBuilder();
  }

  public LoginBaseInitConfig getConfig() {
    return mInitConfig;
  }

  public ISnsLoginDelegator getSnsLoginDelegator() {
    if (mSnsLoginDelegator == null) {
      throw new IllegalStateException("Please invoke init first!!");
    }
    return mSnsLoginDelegator;
  }

  public GsonBuilder getGsonBuilder() {
    return mGsonBuilder;
  }

  /**
   * Builds the Gson on the first call and keeps it, so a builder passed by a later init is not
   * used after that.
   */
  public Gson getGson() {
    if (mGson == null) {
      mGson = mGsonBuilder.create();
    }
    return mGson;
  }
}
