// Stands in for the Dva plugin framework's install manager (not served): every plugin is built
// into the app, so it holds the configs of installed plugin packages, every plugin counts as
// installed, and installing one succeeds at once.
package com.kwai.plugin.dva.install;

import com.kwai.plugin.dva.repository.model.PluginConfig;

import app.task.Task;

import java.util.ArrayList;
import java.util.List;

public class PluginInstallManager {

  private final List<PluginConfig> mPluginConfigs = new ArrayList<>();

  public List<PluginConfig> getPluginConfigs() {
    return new ArrayList<>(mPluginConfigs);
  }

  /** A plugin (or native library) by id is always there: it is built into the app. */
  public boolean isInstalled(String id) {
    return true;
  }

  /** Installing built-in plugins has nothing to do: the task has succeeded with the ids. */
  public Task<List<String>> installPlugins(List<String> ids) {
    return Task.succeededWith(ids);
  }

  /** Installing one built-in plugin (or native library) by id succeeds at once with its id. */
  public Task<String> requestInstall(String id) {
    return Task.succeededWith(id);
  }
}
