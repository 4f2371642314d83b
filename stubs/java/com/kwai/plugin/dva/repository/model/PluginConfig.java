// Stands in for the Dva plugin framework's PluginConfig model (not served): one plugin's download
// entry as the framework keeps it (name, version, package url and its md5).
package com.kwai.plugin.dva.repository.model;

public class PluginConfig {

  public String name;
  public String version;
  public String url;
  public String md5;
}
