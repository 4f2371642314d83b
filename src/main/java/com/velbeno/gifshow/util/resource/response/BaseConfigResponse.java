package com.velbeno.gifshow.util.resource.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * A server answer that tells where downloadable resources (categories, magic models) come from:
 * for each resource name, its download URLs, the main CDN first and the fallbacks after it.
 */
public abstract class BaseConfigResponse implements Serializable {

  private static final long serialVersionUID = -3164725380148052213L;

  @SerializedName("resources")
  public Map<String, List<String>> mResourceUrls;

  /** The download URLs the config offers for a resource; empty when it offers none. */
  public List<String> getResourceUrls(String resourceName) {
    if (mResourceUrls == null || resourceName == null) {
      return Collections.emptyList();
    }
    List<String> urls = mResourceUrls.get(resourceName);
    return urls == null ? Collections.<String>emptyList() : urls;
  }
}
