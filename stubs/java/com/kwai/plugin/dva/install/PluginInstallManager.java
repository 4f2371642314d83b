// Stands in for the Dva plugin framework's install manager (not served): every plugin is built
// into the app, so it holds the configs of installed plugin packages, and none is ever installed.
package com.kwai.plugin.dva.install;

import com.kwai.plugin.dva.repository.model.PluginConfig;

import java.util.ArrayList;
import java.util.List;

public class PluginInstallManager {

  private final List<PluginConfig> mPluginConfigs = new ArrayList<>();

  public List<PluginConfig> getPluginConfigs() {
    return new ArrayList<>(mPluginConfigs);
  }
}
