package com.velbeno.utility.impl;

import androidx.annotation.Keep;

import com.velbeno.utility.core.ImplMapping;
import com.velbeno.utility.core.InstanceConfig;

import app.resources.strings.plugin.factory.PluginFactory;

import java.util.Collection;
import java.util.Map;

/**
 * The factories of the app's plain implementations (launchers, suppliers), as PluginConfig holds
 * the plugins' ones: each factory's register() puts itself into sConfig, and ImplManager reads the
 * mappings once.
 */
@Keep
public class ImplConfig {

  public static final InstanceConfig sConfig = new InstanceConfig();

  public static Map<Class, Collection<ImplMapping>> getConfig() {
    doRegister();
    return sConfig.mMappings.asMap();
  }

  public static <T> void register(Class<T> clazz, PluginFactory<? extends T> f, int minSdk) {
    sConfig.register(clazz, f, minSdk);
  }

  /**
   * The factories whose implementations are in the build; KwaiInitConfigSupplierFactory waits
   * with its supplier outside the build.
   */
  public static void doRegister() {
    com.velbeno.plugin.tag.detail.TagDetailActivityLauncherImplFactory.register();
    com.velbeno.plugin.tag.evdelia.TagEvdeLiaActivityLauncherImplFactory.register();
    com.velbeno.plugin.tag.music.TagMusicActivityLauncherImplFactory.register();
    com.velbeno.gifshow.music.lyric.MusicClipActivityLauncherImplFactory.register();
    com.velbeno.gifshow.music.cloudmusic.MusicActivityLauncherImplFactory.register();
  }
}
