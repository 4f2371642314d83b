/*
 * Registers a factory for the ChajianPlugin interface with PluginConfig, and each newInstance call
 * on it returns a fresh PluginImpl.
 */
package plugin.registration;

import com.kwai.framework.plugin.export.ChajianPlugin;
import com.kuaishou.plugin.export.PluginImpl;
import com.velbeno.utility.plugin.PluginConfig;

import app.resources.strings.plugin.factory.PluginFactory;

public final class PluginRegistrar extends PluginFactory<PluginImpl> {

  public static final void register() {
    PluginConfig.register(ChajianPlugin.class, new PluginRegistrar(), 1);
  }

  @Override
  public PluginImpl newInstance() {
    return new PluginImpl();
  }

}
