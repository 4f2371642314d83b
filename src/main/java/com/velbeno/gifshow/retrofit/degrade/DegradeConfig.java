package com.velbeno.gifshow.retrofit.degrade;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The degrade config, handed out in the key config's feature config: the CDNs the degraded requests
 * go to, the fallback URL template of each degraded path, the action configs, and its version.
 */
public class DegradeConfig {
  /** No path degraded, no CDN, no action config. */
  public static final DegradeConfig EMPTY = new DegradeConfig();

  @SerializedName("config")
  public Config mConfig = new Config();

  public static class Config {
    @SerializedName("version")
    public String mVersion = "";

    @SerializedName("cdnUrls")
    public List<String> mCdnUrls = new ArrayList<>();

    /** Keyed by the request's path. */
    @SerializedName("uriConfig")
    public Map<String, UrlDegrade> mUriConfig = new HashMap<>();

    @SerializedName("actionConfig")
    public Map<String, Object> mActionConfig = new HashMap<>();
  }

  /** One degraded path: the URL the request goes to instead, with {name} placeholders. */
  public static class UrlDegrade {
    @SerializedName("urlTemplate")
    public String mUrlTemplate;
  }
}
