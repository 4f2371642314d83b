/*
 * Registers a factory with PluginConfig that builds the dialog plugin implementation on request.
 */
package com.velbeno.gifshow.dialog;

import com.velbeno.utility.plugin.PluginConfig;

import app.resources.strings.plugin.factory.PluginFactory;

public final class PostDialogPluginImplFactory extends PluginFactory<PostDialogPluginImpl> {
  public static final void register() {
    PluginConfig.register(PostDialogPlugin.class, new PostDialogPluginImplFactory(), 1);
  }

  @Override
  public PostDialogPluginImpl newInstance() {
    return new PostDialogPluginImpl();
  }
}
