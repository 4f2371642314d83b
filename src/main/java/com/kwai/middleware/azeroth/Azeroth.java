package com.kwai.middleware.azeroth;

import android.content.Context;

import com.kwai.middleware.azeroth.config.AzerothConfigManager;
import com.kwai.middleware.azeroth.configs.InitCommonParams;
import com.kwai.middleware.azeroth.configs.InitParams;
import com.kwai.middleware.azeroth.logger.IKwaiLogger;
import com.kwai.middleware.azeroth.logger.LogcatKwaiLogger;
import com.kwai.middleware.azeroth.network.AzerothApiRequester;
import com.kwai.middleware.azeroth.upgrade.SdkUpgradeChecker;

import lib.core.logger.NextLayoutHolder;

/**
 * The middleware hub: holds the params the app passes at start (MelriVanInit) and hands them to
 * every middleware. Reading the params before init throws.
 */
public class Azeroth {

  private static final Azeroth INSTANCE = new Azeroth();

  private final IKwaiLogger mLogger = new LogcatKwaiLogger();
  private final SdkUpgradeChecker mUpgradeChecker = new SdkUpgradeChecker();
  private final AzerothConfigManager mConfigManager = new AzerothConfigManager();
  private NextLayoutHolder mLogcatFactory;
  private InitParams mInitParams;

  public static Azeroth get() {
    return INSTANCE;
  }

  public Azeroth init(InitParams initParams) {
    if (initParams == null) {
      throw new IllegalArgumentException("init params should not be null");
    }
    mInitParams = initParams;
    return this;
  }

  public boolean isInitialized() {
    return mInitParams != null;
  }

  public InitParams getInitParams() {
    if (mInitParams == null) {
      throw new IllegalStateException("Azeroth is not initialized");
    }
    return mInitParams;
  }

  public InitCommonParams getCommonParams() {
    return getInitParams().getCommonParams();
  }

  public Context getContext() {
    return getCommonParams().getContext();
  }

  /** The event logger every middleware reports its events to. */
  public IKwaiLogger getLogger() {
    return mLogger;
  }

  /** A requester for the named middleware over the api params the app gave at init. */
  public AzerothApiRequester newApiRequester(String sdkName) {
    return new AzerothApiRequester(sdkName, getInitParams().getApiRequesterParams());
  }

  /** A requester builder for the named middleware over the api params the app gave at init. */
  public AzerothApiRequester.Builder newApiRequesterBuilder(String sdkName) {
    return new AzerothApiRequester.Builder(sdkName, getInitParams().getApiRequesterParams());
  }

  /** Where the middlewares register their versions. */
  public SdkUpgradeChecker getUpgradeChecker() {
    return mUpgradeChecker;
  }

  /** The middlewares' remote config, by middleware name. */
  public AzerothConfigManager getConfigManager() {
    return mConfigManager;
  }

  /** The logcat output the log SDK gives the middlewares. */
  public void setKwaiLogcatFactory(NextLayoutHolder factory) {
    mLogcatFactory = factory;
  }

  public boolean isDebugMode() {
    return mInitParams != null && getCommonParams().isDebugMode();
  }

  public boolean isTest() {
    return mInitParams != null && getCommonParams().isTestMode();
  }
}
