/*
 * Sets up the hybrid web container once per process and then keeps its server config fresh.
 * initConfig stores the config and application, hands the config and a package-download plugin to
 * YodaBridge, and installs config interceptors. It also registers a Wi-Fi state receiver, starts
 * watching the process lifecycle and initializes the shared networking client. After that, each
 * move of the app to the foreground in the main process calls requestConfig. That call asks
 * HybridManager for app and hybrid config updates and asks the offline package handler to update
 * packages, at most once per configured interval. requestConfig does nothing until initConfig has
 * stored a config.
 */
package com.kwai.yoda;

import android.app.Application;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;
import android.os.SystemClock;

import androidx.annotation.Keep;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.room.Room;

import com.androidnetworking.interceptors.HttpLoggingInterceptor;
import com.kwai.middleware.azeroth.Azeroth;
import com.velbeno.utility.SystemUtil;
import com.kwai.middleware.azeroth.utils.Utils;
import com.kwai.yoda.hybrid.ConfigInterceptor;
import com.kwai.yoda.hybrid.HybridManager;
import com.kwai.yoda.hybrid.NetworkConnectChangedReceiver;
import com.kwai.yoda.hybrid.PrefetchInfoManager;
import com.kwai.yoda.interceptor.BizIdConfigInterceptor;
import com.kwai.yoda.interceptor.UrlParamsConfigInterceptor;
import com.kwai.yoda.interfaces.HybridPlugin;
import com.kwai.yoda.offline.OfflinePackageHandler;

import androidx.annotation.NonNull;

@Keep
public class Yoda {

  /**
   * Time of the last config request, in SystemClock.elapsedRealtime milliseconds. It starts at 0,
   * so the first request passes the interval check whenever the device has been up longer than the
   * interval.
   */
  public long mLastRequestTimestamp;
  /**
   * Bound to the process lifecycle: resume and pause mirror the foreground state into YodaBridge,
   * and destroy unregisters the Wi-Fi receiver.
   */
  public LifecycleObserver mAppLifecycleObserver = new LifecycleObserver() {

    @OnLifecycleEvent(value = Lifecycle.Event.ON_RESUME)
    private void onAppForeground() {
      YodaBridge.get().setForeground(true);
      // Only the main process requests config, so secondary processes of the app send no config
      // requests.
      if (SystemUtil.isInMainProcess(Azeroth.get().getContext())) {
        requestConfig();
      }
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_PAUSE)
    private void onAppBackground() {
      YodaBridge.get().setForeground(false);
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_DESTROY)
    private void onAppDestroy() {
      if (mNetworkConnectChangedReceiver != null) {
        if (mApplication != null) {
          mApplication.unregisterReceiver(mNetworkConnectChangedReceiver);
        }
        mNetworkConnectChangedReceiver = null;
        mAppLifecycleObserver = null;
      }
    }
  };
  public Application mApplication;
  public NetworkConnectChangedReceiver mNetworkConnectChangedReceiver;

  public YodaInitConfig mInitConfig;

  private OfflinePackageHandler mOfflinePackageHandler;

  /**
   * The holder class creates the single instance on the first call, and JVM class initialization
   * makes that creation thread-safe.
   */
  public static Yoda get() {
    return LazyLoadHolder.sInstance;
  }

  /**
   * Routes the bridge's package downloads to HybridManager, passing null as its last argument.
   */
  private HybridPlugin createHybridPlugin() {
    return new HybridPlugin() {
      @Override
      public void downloadPackage(@NonNull String appId, @NonNull String version, boolean isForce,
          @NonNull String downloadUrl, @NonNull String hyType) {
        HybridManager.get().downloadPackage(appId, version, isForce, downloadUrl, hyType, null);
      }
    };
  }

  private void observeLifecycle() {
    // Lifecycle observers must be added on the main thread, so the registration is posted there.
    Utils.runOnUiThread(() -> {
      ProcessLifecycleOwner.get().getLifecycle().addObserver(mAppLifecycleObserver);
    });
  }

  private void registerNetworkConnectChangeReceiver(Application application) {
    // Builds the receiver only once; with a null application it is kept but never registered.
    if (mNetworkConnectChangedReceiver == null) {
      IntentFilter filter = new IntentFilter();
      filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
      filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
      mNetworkConnectChangedReceiver = new NetworkConnectChangedReceiver();
      if (application != null) {
        application.registerReceiver(mNetworkConnectChangedReceiver, filter);
      }
    }
  }

  /**
   * The offline packages' handler, made on first use over the container's database: it checks its
   * stored packages and from then on answers update requests.
   */
  public synchronized OfflinePackageHandler getOfflinePackageHandler() {
    if (mOfflinePackageHandler == null) {
      // allowMainThreadQueries lets the DAO calls run on the UI thread, where requestConfig runs
      // when it is called from the resume callback.
      YodaDatabase database = Room.databaseBuilder(Azeroth.get().getContext(), YodaDatabase.class,
          "yoda_database").allowMainThreadQueries().build();
      mOfflinePackageHandler = new OfflinePackageHandler(database.offlinePackageDao(),
          database.manifestDao());
    }
    return mOfflinePackageHandler;
  }

  public long getLastRequestTimestamp() {
    return mLastRequestTimestamp;
  }

  public YodaInitConfig getConfig() {
    return mInitConfig;
  }

  public void initConfig(@NonNull Application application,
      @NonNull YodaInitConfig initConfig) {
    mInitConfig = initConfig;
    mApplication = application;
    // YodaInitConfig extends BridgeInitConfig, so the same object also serves as the bridge's
    // config.
    YodaBridge.get().init(initConfig);

    // Replaces the bridge's default plugin with one that downloads through HybridManager.
    YodaBridge.get().setHybridPlugin(createHybridPlugin());

    ConfigInterceptor.init();
    // 配置拦截器
    ConfigInterceptor.add(new BizIdConfigInterceptor());
    ConfigInterceptor.add(new UrlParamsConfigInterceptor());

    registerNetworkConnectChangeReceiver(application);
    observeLifecycle();

    // 初始化 HttpClient
    if (initConfig.getDownloadHttpClient() != null) {
      // A supplied download client is used by the networking library; otherwise the library builds
      // its default one.
      com.androidnetworking.AndroidNetworking.initialize(application.getApplicationContext(), initConfig.getDownloadHttpClient());
    } else {
      com.androidnetworking.AndroidNetworking.initialize(application.getApplicationContext());
    }
    //  log拦截
    com.androidnetworking.AndroidNetworking.enableLogging();
    // The second call sets the logging level to request and response headers.
    com.androidnetworking.AndroidNetworking.enableLogging(HttpLoggingInterceptor.Level.HEADERS);


    // 注册SDK
    Azeroth.get().getUpgradeChecker().register(YodaBridge.SDK_NAME,
        "1.4.8-beta2");

    // 如果需要网络代理
    if (mInitConfig.isWebViewProxyEnable()) {
      // 初始化代理数据
      PrefetchInfoManager.getInstance()
          .init(application.getApplicationContext(), true);
      // 监听配置改变
      HybridManager.get()
          .registerConfigUpdateListener(PrefetchInfoManager.getInstance().getConfigUpdateListener());
    }

  }

  public boolean isForeground() {
    return YodaBridge.get().isForeground();
  }

  /**
   * Skips when there is no config, hybrid requests are disabled, or the interval has not passed.
   * Example: with an interval of 600000, a last request at 1000000 and now at 1500000, 500000 is
   * not greater than 600000, so nothing is sent. At 1700000 the timestamp is updated before the
   * three update calls.
   */
  public void requestConfig() {
    if (get().getConfig() != null && get().getConfig().getHybridRequestEnable()) {
      if (SystemClock.elapsedRealtime() - mLastRequestTimestamp >
          get().getConfig().getRequestConfigTimeInterval()) {
        // Stamped before the requests start, so a call that arrives while they run is throttled
        // too.
        mLastRequestTimestamp = SystemClock.elapsedRealtime();
        HybridManager.get().checkAppConfigUpdate(
            null);
        HybridManager.get().checkHybridConfigUpdate(null);
        getOfflinePackageHandler().updateOfflinePackage();
      }
    }
  }

  private static class LazyLoadHolder {
    public static final Yoda sInstance = new Yoda();
  }
}
