package com.velbeno.utility.singleton;

import app.popup.PopupServiceFactory;

import androidx.annotation.Keep;

import com.velbeno.gifshow.music.network.MusicCoreService;
import com.velbeno.gifshow.music.network.MusicService;
import com.velbeno.gifshow.util.LaunchIntentParamsFactory;
import com.velbeno.gifshow.util.resource.ResourceApiServiceBuilder;
import com.velbeno.utility.core.ImplMapping;
import com.velbeno.utility.core.InstanceConfig;

import app.resources.strings.plugin.factory.PluginFactory;
import app.resources.strings.plugin.factory.Initializer;
import app.api.provider.ApiServiceRegistrar;
import app.base.common.route.RouteServiceFactory;
import app.cache.dir.AppDirManagerFactory;
import app.config.service.ConfigServiceProvider;
import app.config.service.StoreServiceProvider;
import app.router.UrlPatternRegistryFactory;
import user.relation.alias.AliasStoreSingleton;
import user.session.cache.SessionStateSingleton;
import user.session.cache.SessionTokenSingleton;
import user.session.cache.SessionCacheSingleton;

import java.util.Collection;
import java.util.Map;

/**
 * Kept under shrinking because Singleton reaches getConfig only by its name string.
 */
@Keep
public class SingletonConfig {

  public static final String INVOKER_ID = "SINGLETON_REG";
  public static final String INIT_INVOKER_ID = "SINGLETON_INIT";

  public static final InstanceConfig sConfig = new InstanceConfig();

  /**
   * Registers into the one shared sConfig on every call, then returns its mappings. Singleton
   * calls it once, at class load.
   */
  public static Map<Class, Collection<ImplMapping>> getConfig() {
    doRegister();
    registerInitializer();
    return sConfig.mMappings.asMap();
  }

  /**
   * Every factory is registered with the same third argument, 1.
   */
  public static <T> void register(Class<T> clazz, PluginFactory<? extends T> f) {
    sConfig.register(clazz, f, 1);
  }

  /**
   * Empty: no initializers are set during getConfig.
   */
  public static void registerInitializer() {
  }

  public static void setInitializer(@androidx.annotation.NonNull Class clazz, @androidx.annotation.NonNull Initializer initializer) {
    sConfig.setInitializer(clazz, initializer);
  }

  /**
   * The factories whose classes are in the build; Singleton.get answers null for any other class.
   * The first commit's other entries wait with their classes outside the build: DownloadExtras,
   * NotificationLayoutIds, AppInfo, VideoDetailViewModel, KeyConfigFactory, KeyConfigRegistry,
   * SearchHistoryManagerFactory, AdapterRegistrar, ResourceRegistrar,
   * PrimaryPlatformRegistrar, SecondaryPlatformRegistrar, BreatheItem, LanguageRegistrar,
   * RegionRegistrar, PreferenceInitModuleFactory,
   * LaunchTrackerImplFactory, FeedBeanServiceBuilder.init, ServiceBuilder.init,
   * InitManagerImplFactory, LabelTagServiceBuilder.init, ExpTagListProviderFactory,
   * CloudMusicPartnerPopupManagerImplFactory,
   * CloudMusicWatchDogImplFactory, LocalMusicUploadControllerImplFactory, PhotoAdLogAdditionFactory,
   * FeedPluginImplFactory, SchedulerWrapperFactory, HostIpMapProviderFactory,
   * IPv6AddressProviderFactory, RetrofitInitModuleFactory,
   * DegradeManagerImplFactory, AccountServiceImplFactory, ChildLockHelperImplFactory,
   * EncodeAndPublishTimeHelperFactory, LocalMusicUploadManagerImplFactory,
   * PipelineUploadManagerImplFactory, UploadApiServiceBuilder.init, ExceptionHandlerImplFactory,
   * HttpSntpClientImplFactory, OnEnterAnimationCompleteHelperFactory,
   * MessageFromCameraEncodeManagerFactory,
   * SyncInterceptManagerFactory. RouteServiceFactory stands for the route service the api managers
   * read (its first-commit registration is not in the tree).
   */
  public static void doRegister() {
    AppDirManagerFactory.register();
    RouteServiceFactory.register();

    ConfigServiceProvider.register();

    StoreServiceProvider.register();

    UrlPatternRegistryFactory.register();

    AliasStoreSingleton.register();
    SessionStateSingleton.register();
    SessionTokenSingleton.register();
    SessionCacheSingleton.register();
    MusicCoreService.init();
    MusicService.init();
    LaunchIntentParamsFactory.register();
    ResourceApiServiceBuilder.init();
    ApiServiceRegistrar.register();
    com.velbeno.gifshow.retrofit.PublicApiServiceBuilder.build();
    com.velbeno.gifshow.music.util.CloudMusicDownloadManagerImplFactory.register();
    PopupServiceFactory.register();
    app.router.IntentRouterFactory.register();
    com.velbeno.gifshow.webview.hybrid.WebEntriesStoreImpl.register();
    app.core.base.network.api.keyconfig.KeyConfigFactory.register();
    app.experiment.service.ServiceRegistrar.register();
    com.kwai.framework.cache.CacheManager.register();
    com.velbeno.gifshow.log.logger.LogManagerFactory.register();
    com.velbeno.gifshow.AppEnvImplFactory.register();
  }
}
