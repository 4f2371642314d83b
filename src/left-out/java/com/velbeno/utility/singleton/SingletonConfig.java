package com.velbeno.utility.singleton;

import androidx.annotation.Keep;

import com.velbeno.gifshow.LaunchTrackerImplFactory;
import com.velbeno.gifshow.api.FeedBeanServiceBuilder;
import com.velbeno.gifshow.http.ServiceBuilder;
import com.velbeno.gifshow.init.InitManagerImplFactory;
import com.velbeno.gifshow.label.tag.api.LabelTagServiceBuilder;
import com.velbeno.gifshow.log.ExpTagListProviderFactory;
import com.velbeno.gifshow.music.network.MusicCoreService;
import com.velbeno.gifshow.music.network.MusicService;
import com.velbeno.gifshow.music.util.CloudMusicDownloadManagerImplFactory;
import com.velbeno.gifshow.music.util.CloudMusicPartnerPopupManagerImplFactory;
import com.velbeno.gifshow.music.util.CloudMusicWatchDogImplFactory;
import com.velbeno.gifshow.music.util.LocalMusicUploadControllerImplFactory;
import com.velbeno.gifshow.photoad.PhotoAdLogAdditionFactory;
import com.velbeno.gifshow.plugin.impl.FeedPluginImplFactory;
import com.velbeno.gifshow.regions.scheduler.SchedulerWrapperFactory;
import com.velbeno.gifshow.retrofit.HostIpMapProviderFactory;
import com.velbeno.gifshow.retrofit.IPv6AddressProviderFactory;
import com.velbeno.gifshow.retrofit.PublicApiServiceBuilder;
import com.velbeno.gifshow.retrofit.RetrofitInitModuleFactory;
import com.velbeno.gifshow.retrofit.degrade.DegradeManagerImplFactory;
import com.velbeno.gifshow.singleton.AccountServiceImplFactory;
import com.velbeno.gifshow.singleton.ChildLockHelperImplFactory;
import com.velbeno.gifshow.upload.EncodeAndPublishTimeHelperFactory;
import com.velbeno.gifshow.upload.LocalMusicUploadManagerImplFactory;
import com.velbeno.gifshow.upload.PipelineUploadManagerImplFactory;
import com.velbeno.gifshow.upload.UploadApiServiceBuilder;
import com.velbeno.gifshow.util.ExceptionHandlerImplFactory;
import com.velbeno.gifshow.util.HttpSntpClientImplFactory;
import com.velbeno.gifshow.util.LaunchIntentParamsFactory;
import com.velbeno.gifshow.util.OnEnterAnimationCompleteHelperFactory;
import com.velbeno.gifshow.util.resource.ResourceApiServiceBuilder;
import com.velbeno.plugin.message.MessageFromCameraEncodeManagerFactory;
import com.velbeno.utility.SyncInterceptManagerFactory;
import com.velbeno.utility.core.ImplMapping;
import com.velbeno.utility.core.InstanceConfig;

import app.resources.strings.plugin.factory.PluginFactory;
import app.resources.strings.plugin.factory.Initializer;
import app.cache.dir.AppDirManagerFactory;
import app.core.base.common.DownloadExtras;
import app.core.base.common.NotificationLayoutIds;
import app.core.base.common.AppInfo;
import app.core.base.network.api.keyconfig.KeyConfigFactory;
import app.core.base.network.api.keyconfig.KeyConfigRegistry;
import app.core.base.network.api.VideoDetailViewModel;
import app.resources.strings5.SearchHistoryManagerFactory;
import app.experiment.service.ServiceRegistrar;
import app.feature.module.adapter.AdapterRegistrar;
import app.feature.module.res.ResourceRegistrar;
import app.feature.module.platform.primary.PrimaryPlatformRegistrar;
import app.feature.module.platform.secondary.SecondaryPlatformRegistrar;
import app.config.service.ConfigServiceProvider;
import app.config.service.StoreServiceProvider;
import app.feature.module.effect.BreatheItem;
import app.feature.module.language.LanguageRegistrar;
import app.feature.module.region.RegionRegistrar;
import app.ui.strings2.PreferenceInitModuleFactory;
import app.router.UrlPatternRegistryFactory;
import app.router.IntentRouterFactory;
import app.popup.PopupServiceFactory;
import user.relation.alias.AliasStoreSingleton;
import user.session.cache.SessionStateSingleton;
import user.session.cache.SessionTokenSingleton;
import user.session.cache.SessionCacheSingleton;
import app.api.provider.ApiServiceRegistrar;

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
   * Fills sConfig with every factory before getConfig returns its mappings. Some entries call init
   * or build instead of register.
   */
  public static void doRegister() {
    AppDirManagerFactory.register();

    DownloadExtras.register();

    NotificationLayoutIds.register();

    AppInfo.register();

    VideoDetailViewModel.register();

    KeyConfigFactory.register();

    KeyConfigRegistry.register();

    SearchHistoryManagerFactory.register();

    ServiceRegistrar.register();

    AdapterRegistrar.register();
    ResourceRegistrar.register();

    PrimaryPlatformRegistrar.register();

    SecondaryPlatformRegistrar.register();

    ConfigServiceProvider.register();

    StoreServiceProvider.register();

    BreatheItem.register();

    LanguageRegistrar.register();

    RegionRegistrar.register();

    PreferenceInitModuleFactory.register();
    UrlPatternRegistryFactory.register();

    IntentRouterFactory.register();
    PopupServiceFactory.register();
    AliasStoreSingleton.register();
    SessionStateSingleton.register();
    SessionTokenSingleton.register();
    SessionCacheSingleton.register();
    ApiServiceRegistrar.register();
    LaunchTrackerImplFactory.register();
    FeedBeanServiceBuilder.init();
    ServiceBuilder.init();
    InitManagerImplFactory.register();
    LabelTagServiceBuilder.init();
    ExpTagListProviderFactory.register();
    MusicCoreService.init();
    MusicService.init();
    CloudMusicDownloadManagerImplFactory.register();
    CloudMusicPartnerPopupManagerImplFactory.register();
    CloudMusicWatchDogImplFactory.register();
    LocalMusicUploadControllerImplFactory.register();
    PhotoAdLogAdditionFactory.register();
    FeedPluginImplFactory.register();
    SchedulerWrapperFactory.register();
    HostIpMapProviderFactory.register();
    IPv6AddressProviderFactory.register();
    PublicApiServiceBuilder.build();
    RetrofitInitModuleFactory.register();
    DegradeManagerImplFactory.register();
    AccountServiceImplFactory.register();
    ChildLockHelperImplFactory.register();
    EncodeAndPublishTimeHelperFactory.register();
    LocalMusicUploadManagerImplFactory.register();
    PipelineUploadManagerImplFactory.register();
    UploadApiServiceBuilder.init();
    ExceptionHandlerImplFactory.register();
    HttpSntpClientImplFactory.register();
    LaunchIntentParamsFactory.register();
    OnEnterAnimationCompleteHelperFactory.register();
    ResourceApiServiceBuilder.init();
    MessageFromCameraEncodeManagerFactory.register();
    SyncInterceptManagerFactory.register();
  }
}
