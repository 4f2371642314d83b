/*
 * Process-wide entry point that owns shared engine setup for stacked Flutter pages. init builds
 * one instance holding the application context, a configurator manager and a page-stack channel,
 * whose handler turns Dart requests into operations on HostStack hosts. preloadEngine and its
 * async form configure the engine and start its "main" entrypoint only while Dart is not yet
 * running. configureEngine attaches the page-stack channel to every engine it configures. Engine
 * create and destroy events fan out to registered listeners, and on destruction the configurator
 * is told first.
 */
package com.kuaishou.flutter.pagestack;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.kuaishou.flutter.method.MethodChannelPlugin;
import com.kuaishou.flutter.pagestack.bean.NativeContainerConfig;
import com.kuaishou.flutter.pagestack.builder.FlutterPageBuilder;
import com.kuaishou.flutter.pagestack.container.KwaiFlutterActivity;
import com.kuaishou.flutter.pagestack.internal.FlutterConfiguratorManager;
import com.kuaishou.flutter.pagestack.internal.PageStackChannel;
import com.kuaishou.flutter.pagestack.internal.PageStackInnerAccessor;

import io.flutter.embedding.android.FlutterContainerDelegate;
import io.flutter.embedding.android.FlutterEngineConfigurator;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.embedding.engine.loader.FlutterLoader;
import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.view.FlutterMain;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public final class FlutterPageManager {
  /**
   * Volatile so the double-checked locking in init publishes a fully built instance; getInstance
   * returns null until init has run.
   */
  public static volatile FlutterPageManager sInstance;
  @NonNull
  public final FlutterConfiguratorManager mConfigurator;
  public Set<FlutterEngineListener> mFlutterEngineListenerSet = new HashSet<>();
  public PageStackChannel mPageStackChannel;
  public Context mAppContext;
  public Class<? extends Activity> mDefaultActivity = KwaiFlutterActivity.class;

  public interface FlutterEngineListener {
    void onEngineCreated(FlutterEngine engine);

    void onEngineWillDestroy(FlutterEngine engine);
  }

  public interface FlutterPreLoadCallback {
    void onLoaded(FlutterEngine engine);
  }

  public FlutterPageManager(Context context, @NonNull FlutterPageInitConfig flutterPageInitConfig) {
    mAppContext = context.getApplicationContext();
    mConfigurator = new FlutterConfiguratorManager(flutterPageInitConfig.engineConfigurator);
    // The release duration is applied through the accessor rather than stored on this instance.
    PageStackInnerAccessor.updateEngineReleaseDuration(flutterPageInitConfig.engineReleaseDuration);
    // Runs in the constructor so mPageStackChannel exists before configureEngine can add it to an
    // engine.
    initPageStackPlugin();
  }

  public static FlutterPageManager getInstance() {
    return sInstance;
  }

  public static void init(Context context, FlutterPageInitConfig flutterPageInitConfig) {
    // The unlocked check skips the lock once initialised, and the second check under the lock
    // stops two racing callers from both constructing. Any later init call is a no-op, so a config
    // passed then is ignored.
    if (sInstance == null) {
      synchronized (FlutterPageManager.class) {
        if (sInstance == null) {
          if (flutterPageInitConfig == null) {
            // A null config falls back to the defaults of an empty builder.
            flutterPageInitConfig = FlutterPageInitConfig.newBuilder().build();
          }
          sInstance = new FlutterPageManager(context, flutterPageInitConfig);
        }
      }
    }
  }

  public static void init(Context context) {
    init(context, (FlutterPageInitConfig) null);
  }

  @Deprecated
  public static void init(Context context, FlutterEngineConfigurator configurator) {
    init(context, FlutterPageInitConfig.newBuilder()
        .setEngineConfigurator(configurator)
        .build());
  }

  public FlutterEngine preloadEngine() {
    return preloadEngine(null);
  }

  @NonNull
  public FlutterEngine preloadEngine(String[] dartEntryArgs) {
    // FlutterEngine创建时必须初始化FlutterEngine， so用FlutterLoader初始化
    FlutterLoader.getInstance().ensureInitializationComplete(mAppContext, dartEntryArgs);
    FlutterEngine engine = getFlutterEngine();
    // This guard makes repeated preloads idempotent: a second preloadEngine call after the first
    // has started "main" skips configuration and returns the engine directly.
    if (!engine.getDartExecutor().isExecutingDart()) {
      configureEngine(engine);
      engine.getDartExecutor().executeDartEntrypoint(
          new DartExecutor.DartEntrypoint(
              FlutterMain.findAppBundlePath(), "main"
          ));
    }
    return engine;
  }

  public void preloadEngineAsync(@NonNull final FlutterPreLoadCallback callback) {
    preloadEngineAsync(callback, null);
  }

  public void preloadEngineAsync(@NonNull final FlutterPreLoadCallback callback, String[] dartEntryArgs) {
    // The completion runnable is posted through a Handler on the main looper, so engine lookup,
    // configuration and the callback all run on the main thread.
    FlutterLoader.getInstance().ensureInitializationCompleteAsync(
        mAppContext,
        dartEntryArgs,
        new Handler(Looper.getMainLooper()),
        () -> {
          FlutterEngine engine = getFlutterEngine();
          if (!engine.getDartExecutor().isExecutingDart()) {
            configureEngine(engine);
            engine.getDartExecutor().executeDartEntrypoint(
                new DartExecutor.DartEntrypoint(
                    FlutterMain.findAppBundlePath(), "main"
                ));
          }
          // Called whether or not this run started Dart, so the caller always receives the engine.
          callback.onLoaded(engine);
        }
    );
  }

  public void updateEngineReleaseDuration(long duration) {
    PageStackInnerAccessor.updateEngineReleaseDuration(duration);
  }

  public void setDefaultActivity(Class<? extends Activity> clazz) {
    mDefaultActivity = clazz;
  }

  public Class<? extends Activity> getDefaultActivity() {
    return mDefaultActivity;
  }

  public PageStackChannel getPageStackPlugin() {
    return mPageStackChannel;
  }

  public void initPageStackPlugin() {
    PageStackMethodChannelChannelInterface pageStackMethodChannelChannelInterface = new PageStackMethodChannelChannelInterface() {
      @Override
      public void detachHost(String pageId) {
        // Lookup follows HostStack rules, including resolving "/" to the top host when no host has
        // that id.
        KwaiFlutterContainerDelegate.KwaiHost kwaiHost = HostStack.getInstance().findHostByPageId(pageId);
        if (kwaiHost != null) {
          kwaiHost.getDelegate().detachHost();
        } else {
          throw new IllegalStateException("Can not find host with id: " + pageId);
        }
      }

      @Override
      public void popNativePage(String pageId, String result) {
        KwaiFlutterContainerDelegate.KwaiHost kwaiHost = HostStack.getInstance().findHostByPageId(pageId);
        if (kwaiHost != null) {
          // TextUtils.isEmpty treats null and "" alike, so an empty result leaves the host's
          // result untouched and only finishes it.
          if (!TextUtils.isEmpty(result)) {
            kwaiHost.setResult(result);
          }
          kwaiHost.finish();
        } else {
          throw new IllegalStateException("Can not find host with id: " + pageId);
        }
      }

      @Override
      public void pushNativePage(String pageId, String config) {
        // The native page is launched from the activity of the topmost host; with no host or no
        // activity the request is dropped without error.
        FlutterContainerDelegate.Host currentHost = HostStack.getInstance().top();
        Activity activity = currentHost == null ? null : currentHost.getActivity();
        if (activity == null) {
          return;
        }
        // config is a JSON string parsed by Gson into NativeContainerConfig; malformed JSON makes
        // fromJson throw before anything is launched.
        new FlutterPageBuilder(activity)
            .setPageId(pageId)
            .setNativeContainerConfig(new Gson().fromJson(config, NativeContainerConfig.class))
            .launch();
      }

      @Override
      public void disableNativePopGesture(boolean disable, String pageId) {

      }

      @Override
      public void onInstall(MethodChannelPlugin methodChannelPlugin) {
        // These three overrides only forward to the interface defaults and add no behaviour.
        PageStackMethodChannelChannelInterface.super.onInstall(methodChannelPlugin);
      }

      @Override
      public void onAttachedToEngine(FlutterPlugin.FlutterPluginBinding binding) {
        PageStackMethodChannelChannelInterface.super.onAttachedToEngine(binding);
      }

      @Override
      public void onDetachedFromEngine(FlutterPlugin.FlutterPluginBinding binding) {
        PageStackMethodChannelChannelInterface.super.onDetachedFromEngine(binding);
      }
    };
    mPageStackChannel = new PageStackChannel(pageStackMethodChannelChannelInterface);
  }

  @NonNull
  public FlutterEngine getFlutterEngine() {
    if (mAppContext == null) {
      throw new IllegalStateException("Please init FlutterPageManager first.");
    }
    return PageStackInnerAccessor.ensureFlutterEngine(mAppContext);
  }

  public void configureEngine(FlutterEngine flutterEngine) {
    // Configurator setup runs first and the page-stack channel is added after it, for every engine
    // passed here.
    mConfigurator.configureEngine(flutterEngine);
    flutterEngine.getPlugins().add(mPageStackChannel);
  }

  public void cleanUpEngine(FlutterEngine flutterEngine) {
    mConfigurator.cleanUpEngine(flutterEngine);
  }

  /**
   * Deprecated pass-throughs to the configurator's plugin registry, which
   * KwaiFlutterContainerDelegate.configureFlutterEngine reads back through
   * getFlutterPluginHashMap.
   */
  @Deprecated
  public void registerPlugin(FlutterPlugin flutterPlugin) {
    mConfigurator.registerPlugin(flutterPlugin);
  }

  @Deprecated
  public void unregisterPlugin(Class<? extends FlutterPlugin> clazz) {
    mConfigurator.unregisterPlugin(clazz);
  }

  @Deprecated
  public Collection<FlutterPlugin> getFlutterPluginHashMap() {
    return mConfigurator.getFlutterPluginHashMap();
  }

  public void registerFlutterEngineListener(FlutterEngineListener engineListener) {
    // Set semantics: registering the same listener twice keeps one entry, and the order of
    // notification is not defined.
    mFlutterEngineListenerSet.add(engineListener);
  }

  public void unregisterFlutterEngineListener(FlutterEngineListener engineListener) {
    mFlutterEngineListenerSet.remove(engineListener);
  }

  public void notifyEngineDidCreate(FlutterEngine flutterEngine) {
    for (FlutterEngineListener listener : mFlutterEngineListenerSet) {
      listener.onEngineCreated(flutterEngine);
    }
  }

  public void notifyEngineWillDestroy(FlutterEngine flutterEngine) {
    // The configurator is notified before any listener receives onEngineWillDestroy.
    mConfigurator.willDestroyEngine(flutterEngine);
    for (FlutterEngineListener listener : mFlutterEngineListenerSet) {
      listener.onEngineWillDestroy(flutterEngine);
    }
  }
}
