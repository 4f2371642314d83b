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

  public static void doRegister() {
    com.velbeno.MemoryPluginImplFactory.register();
    com.velbeno.gifshow.camera.record.plugin.RecordInitPluginImplFactory.register();
    com.velbeno.gifshow.camera.record.plugin.RecordPluginImplFactory.register();
    com.velbeno.gifshow.dialog.PostDialogPluginImplFactory.register();
    com.velbeno.gifshow.melrivan.MelriVanPluginImplFactory.register();
    com.velbeno.gifshow.music.MusicControllerPluginImplFactory.register();
    com.velbeno.gifshow.plugin.impl.edit.EditSessionPluginImplFactory.register();
    com.velbeno.gifshow.plugin.impl.edit.EffectsPluginImplFactory.register();
    com.velbeno.gifshow.plugin.impl.edit.ImageEditerPluginImplFactory.register();
    com.velbeno.gifshow.plugin.impl.edit.TextPluginImplFactory.register();
    com.velbeno.gifshow.plugin.magicemoji.impl.MagicEmojiPagePluginImplFactory.register();
    com.velbeno.gifshow.plugin.magicemoji.impl.MagicEmojiPluginImplFactory.register();
    com.velbeno.gifshow.prettify.plugin.BeautifyPluginImplFactory.register();
    com.velbeno.gifshow.prettify.plugin.FilterPluginImplFactory.register();
    com.velbeno.gifshow.prettify.plugin.MakeupPluginImplFactory.register();
    com.velbeno.gifshow.prettify.v4.prettify.PrettifyPluginImplFactory.register();
    com.velbeno.gifshow.v3.editor.text.TextPinsPluginImplFactory.register();
    com.velbeno.gifshow.v3.previewer.ktv.KtvDraftHelperPluginImplFactory.register();
    com.velbeno.plugin.magicemoji.MagicEmojiPagePluginImplFactory.register();
    com.velbeno.plugin.magicemoji.MagicEmojiPluginImplFactory.register();
    plugin.registration.PluginRegistrar.register();
    user.relation.alias.RelationAliasPluginSingleton.register();
  }
}
