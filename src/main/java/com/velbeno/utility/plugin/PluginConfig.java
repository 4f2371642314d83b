package com.velbeno.utility.plugin;

import androidx.annotation.Keep;

import com.velbeno.utility.core.ImplMapping;
import com.velbeno.utility.core.InstanceConfig;

import app.resources.strings.plugin.factory.PluginFactory;

import java.util.Collection;
import java.util.Map;

/**
 * The plugin factories, as SingletonConfig holds the singletons' ones: each factory's register()
 * puts itself into sConfig, and PluginManager reads the mappings once.
 */
@Keep
public class PluginConfig {

  public static final InstanceConfig sConfig = new InstanceConfig();

  public static Map<Class, Collection<ImplMapping>> getConfig() {
    doRegister();
    return sConfig.mMappings.asMap();
  }

  public static <T> void register(Class<T> clazz, PluginFactory<? extends T> f, int minSdk) {
    sConfig.register(clazz, f, minSdk);
  }

  /**
   * The factories whose implementations are in the build. Until an interface's factory is called
   * here, PluginManager mocks it. The first commit's other factories wait with their
   * implementations outside the build: RecordInitPluginImplFactory,
   * MusicControllerPluginImplFactory, ImageEditerPluginImplFactory,
   * TextPluginImplFactory, the other MagicEmojiPagePluginImplFactory, the other MagicEmojiPluginImplFactory,
   * BeautifyPluginImplFactory,
   * KtvDraftHelperPluginImplFactory,
   * RelationAliasPluginSingleton.
   */
  public static void doRegister() {
    com.velbeno.gifshow.plugin.impl.edit.EffectsPluginImplFactory.register();
    com.velbeno.gifshow.plugin.impl.webview.WebViewPluginImplFactory.register();
    com.velbeno.gifshow.prettify.v4.prettify.PrettifyPluginImplFactory.register();
    com.velbeno.gifshow.prettify.plugin.FilterPluginImplFactory.register();
    com.velbeno.gifshow.prettify.plugin.MakeupPluginImplFactory.register();
    com.velbeno.gifshow.dialog.PostDialogPluginImplFactory.register();
    com.zensarel.hlg.ksposter.publish.HlgPublishPluginImplFactory.register();
    com.velbeno.gifshow.postwork.PostPluginImplFactory.register();
    com.zensarel.hlg.ksposter.publish.HlgEditPluginImplFactory.register();
    com.zensarel.hlg.ksposter.music.HlgMusicPluginImplFactory.register();
    com.velbeno.gifshow.melrivan.MelriVanPluginImplFactory.register();
    com.velbeno.plugin.magicemoji.MagicEmojiPluginImplFactory.register();
    com.velbeno.gifshow.plugin.magicemoji.impl.MagicEmojiPagePluginImplFactory.register();
    com.zensarel.hlg.ksposter.record.HlgRecordPluginImplFactory.register();
    com.velbeno.gifshow.plugin.impl.edit.EditSessionPluginImplFactory.register();
    com.velbeno.gifshow.v3.editor.text.TextPinsPluginImplFactory.register();
    com.velbeno.MemoryPluginImplFactory.register();
    plugin.registration.PluginRegistrar.register();
  }
}
