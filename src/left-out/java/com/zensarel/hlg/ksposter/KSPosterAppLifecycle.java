/*
 * Application lifecycle hook that sets up this app's shared state during startup. The constructor
 * sets the product name, registers the notification-layout, beauty and app-info providers,
 * disables host-to-IP resolution and builds the A/B initializer. onBaseContextAttached runs the
 * attach initializer, writes the BuildConfig values and installs the default EventBus, all before
 * the parent runs. onCreate lets the parent run first, then runs the initializers, A/B config,
 * music service adapters and plugin encode setup.
 */
package com.zensarel.hlg.ksposter;

import android.app.Application;
import android.content.Context;

import androidx.annotation.Keep;

import com.kuaishou.gifshow.network.degrade.RequestTiming;
import com.smile.gifshow.annotation.inject.Injectors;
import com.smile.gifshow.annotation.provider.v2.Accessors;
import com.velbeno.gifshow.KwaiApp;
import com.velbeno.gifshow.music.network.MusicCoreService;
import com.velbeno.gifshow.music.network.MusicService;
import com.velbeno.gifshow.plugin.impl.edit.EditPlugin;
import com.velbeno.gifshow.util.resource.HttpDnsSource;
import com.velbeno.gifshow.v3.editor.music.manager.EditMusicApiServiceManager;
import com.velbeno.utility.internal.BuildConfig;
import com.velbeno.utility.plugin.PluginManager;

import app.hlg.poster.AppInfo;
import app.hlg.poster.HlgAbInitializer;
import app.hlg.poster.HlgBeautyProvider;
import app.hlg.poster.NotificationLayoutIds;
import app.hlg.poster.init.AppCreateInitializer;
import app.hlg.poster.init.AttachBaseContextInitializer;
import app.hlg.poster.init.ResourceInitializer;
import app.hlg.music.viewbinder.HlgMusicApiService;
import app.hlg.music.viewbinder.HlgMusicCoreApiService;
import app.hlg.music.viewbinder.MusicEditApiAdapter;
import app.prettify.config.PrettifyHolder;
import plugin.context.AppContextHolder;
import plugin.feature.FeatureSwitch;
import plugin.settings.SettingsInitializer;

import org.greenrobot.eventbus.EventBus;

@Keep
public class KSPosterAppLifecycle extends KwaiApp {

  public HlgAbInitializer abInitManager;

  public KSPosterAppLifecycle(Application application){
    super(application);
    AppContextHolder.productName = "hlg";
    PrettifyHolder.register(new NotificationLayoutIds());
    PrettifyHolder.register(new HlgBeautyProvider());
    PrettifyHolder.register(new AppInfo(application));
    HttpDnsSource.disableResolveHost2Ip();
    this.abInitManager = new HlgAbInitializer();
  }

  /**
   * Overwrites the shared BuildConfig fields with release values. Code that reads them afterwards
   * sees DEBUG as false and these names and codes.
   */
  private void attachBuildConfig() {
    BuildConfig.BUILD_TYPE = "release";
    BuildConfig.DEBUG = false;
    BuildConfig.FLAVOR = "origin";
    BuildConfig.VERSION_CODE = 3060300;
    BuildConfig.VERSION_NAME = "3.6.3.3060300";
    BuildConfig.APPLICATION_ID = "com.zensarel.hlg";
  }

  @Override
  public void onBaseContextAttached(Context base) {
    (new AttachBaseContextInitializer()).onApplicationAttachBaseContext(base);
    attachBuildConfig();
    // installDefaultEventBus throws if a default EventBus already exists, so this call must come
    // before anything calls EventBus.getDefault().
    EventBus.builder().installDefaultEventBus();
    super.onBaseContextAttached(base);
    return;
  }

  @Override
  public void onCreate() {
    // The parent's setup runs before the app initializers, which all use getAppContext().
    super.onCreate();
    (new AppCreateInitializer()).onApplicationCreate(getAppContext());
    (new ResourceInitializer()).init(getAppContext());
    (new SettingsInitializer()).onApplicationCreate(getAppContext());
    Injectors.setDebug(false);
    Accessors.setDebug(false);
    // Uses the initializer built in the constructor, so it is never null here.
    this.abInitManager.initAbConfig();
    MusicService.setCustomMusicService(new HlgMusicApiService());
    MusicCoreService.setCustomMusicCoreApiService(new HlgMusicCoreApiService());
    EditMusicApiServiceManager.setEditMusicApiService(new MusicEditApiAdapter());
    FeatureSwitch.setEnabled(false);
    PluginManager.get(EditPlugin.class).initEncodeParamsIfNeeded(false, false, RequestTiming.DEFAULT);
  }
}
