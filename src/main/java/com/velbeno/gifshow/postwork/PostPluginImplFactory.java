/*
 * Each newInstance call returns a new PostPluginImpl, but all of those instances share one
 * PostWorkManager and one editor-enter flag, because both are static fields of PostPluginImpl.
 */
package com.velbeno.gifshow.postwork;

import com.velbeno.utility.plugin.PluginConfig;

import app.resources.strings.plugin.factory.PluginFactory;

/** Binds PostPlugin to PostPluginImpl; PluginConfig.doRegister calls register(). */
public final class PostPluginImplFactory extends PluginFactory<PostPluginImpl> {

  public static final void register() {
    PluginConfig.register(PostPlugin.class, new PostPluginImplFactory(), 1);
  }

  @Override
  public PostPluginImpl newInstance() {
    return new PostPluginImpl();
  }
}
