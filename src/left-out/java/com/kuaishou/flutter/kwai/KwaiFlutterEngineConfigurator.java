/*
 * Configures a Flutter engine in a fixed order. It maps the channel interfaces to their app
 * implementations, runs the generated plugin registrant through a shim registry, and adds the
 * built-in plugins. Next it initialises the red dot manager with the registry and adds the plugins
 * supplied by FlutterPageManager. The launch-performance plugin and the business hook run last.
 * Most plugins are added only when no plugin of the same class is already registered, so
 * configuring the same engine again does not duplicate them.
 */
package com.kuaishou.flutter.kwai;

import android.content.SharedPreferences;

import com.kuaishou.flutter.image.KwaiImagePlugin;
import com.kuaishou.flutter.kvstorage.KVStorageChannelChannelHandler;
import com.kuaishou.flutter.kvstorage.KVStorageChannelImpl;
import com.kuaishou.flutter.method.shim.KsShimPluginRegistry;
import com.kuaishou.flutter.methodchannel.ChannelInterfaceRegisterManager;
import com.kuaishou.flutter.methodchannel.DebugLoggerChannelInterface;
import com.kuaishou.flutter.methodchannel.DebugLoggerPlugin;
import com.kuaishou.flutter.methodchannel.LoggerChannelHandler;
import com.kuaishou.flutter.methodchannel.NetworkChannelChannelHandler;
import com.kuaishou.flutter.methodchannel.PlatformPlugin;
import com.kuaishou.flutter.methodchannel.PlatformPluginInterface;
import com.kuaishou.flutter.pagestack.FlutterPageManager;
import com.kuaishou.flutter.perf.launch.KsPerfLaunchPlugin;
import com.kuaishou.flutter.reddot.FlutterRedDotManager;
import com.kuaishou.flutter.ui.toast.ToastChannelChannelHandler;
import com.kuaishou.flutter.ui.toast.ToastChannelChannelInterface;
import com.velbeno.gifshow.AppEnv;
import com.velbeno.gifshow.flutter.DebugLoggerImpl;
import com.velbeno.gifshow.flutter.LoggerImpl;
import com.velbeno.gifshow.flutter.NetworkImpl;
import com.velbeno.gifshow.flutter.PlatformImpl;
import com.velbeno.gifshow.flutter.ToastImpl;
import com.kwai.middleware.artorias.util.KwaiSharedPreferences;
import com.velbeno.utility.singleton.Singleton;

import io.flutter.embedding.android.FlutterEngineConfigurator;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.PluginRegistry;
import io.flutter.plugins.GeneratedPluginRegistrant;

import java.util.Collection;

/**
 * flutter环境配置类
 */
public class KwaiFlutterEngineConfigurator implements FlutterEngineConfigurator {
  public static final String FLUTTER_BUSINESS_INVOKE_KEY = "FLUTTER_BUSINESS_INVOKE_KEY";

  @Override
  public void configureFlutterEngine(FlutterEngine flutterEngine) {
    // 注册自定义的channel接口，用于调用client具体实现
    ChannelInterfaceRegisterManager.registerChannel(
        DebugLoggerChannelInterface.class,
        new DebugLoggerImpl());
    // Each registerChannel call ties an interface class to the app object that serves calls for
    // it.
    ChannelInterfaceRegisterManager.registerChannel(
        PlatformPluginInterface.class,
        new PlatformImpl());
    ChannelInterfaceRegisterManager.registerChannel(
        ToastChannelChannelInterface.class,
        new ToastImpl());

    // flutter自动注册
    GeneratedPluginRegistrant.registerWith(new KsShimPluginRegistry(flutterEngine));

    // 注册自定义的基础FlutterPlugin, 此类Plugin用于与Flutter通信
    PluginRegistry plugins = flutterEngine.getPlugins();
    // Each has() check is per class, so an instance already present, for example from the
    // generated registrant, is kept and this one is skipped.
    if (!plugins.has(KwaiImagePlugin.class)) {
      plugins.add(new KwaiImagePlugin());
    }
    if (!plugins.has(DebugLoggerPlugin.class)) {
      plugins.add(new DebugLoggerPlugin());
    }
    if (!plugins.has(NetworkChannelChannelHandler.class)) {
      plugins.add(new NetworkChannelChannelHandler(new NetworkImpl()));
    }

    if (!plugins.has(LoggerChannelHandler.class)) {
      plugins.add(new LoggerChannelHandler(new LoggerImpl()));
    }

    if (!plugins.has(ToastChannelChannelHandler.class)) {
      plugins.add(new ToastChannelChannelHandler(new ToastImpl()));
    }
    // Runs after the toast handler is added and before the platform and storage plugins; it
    // receives the same registry.
    Singleton.get(FlutterRedDotManager.class).init(plugins);

    if (!plugins.has(PlatformPlugin.class)) {
      plugins.add(new PlatformPlugin());
    }
    if (!plugins.has(KVStorageChannelChannelHandler.class)) {
      // The anonymous subclass supplies storage through KwaiSharedPreferences in mode 0, which
      // equals Context.MODE_PRIVATE, using the application context and the name passed in.
      plugins.add(new KVStorageChannelChannelHandler(new KVStorageChannelImpl() {
        public SharedPreferences buildPreference(String name) {
          return KwaiSharedPreferences.obtain(AppEnv.getAppContext(), name, 0);
        }
      }));
    }
    // 注册动态获取的flutter plugn
    Collection<FlutterPlugin> flutterPlugins =
        (Collection<FlutterPlugin>) (Collection) FlutterPageManager.getInstance().getFlutterPluginHashMap();
    // Deduplication is by runtime class, so if two supplied plugins share a class, only the first
    // one reached is added.
    for (FlutterPlugin plugin: flutterPlugins) {
      if (!plugins.has(plugin.getClass())) {
        plugins.add(plugin);
      }
    }

    // This plugin registers itself through its static method, with no has() check here.
    KsPerfLaunchPlugin.registerWith(flutterEngine.getPlugins());

    // Business hook, called last so it runs after every shared plugin is in place; its body here
    // is empty.
    businessRegister(flutterEngine);
  }

  // 业务内的 FlutterPlugin 注册
  public static void businessRegister(FlutterEngine flutterEngine) {}
}
