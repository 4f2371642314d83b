package com.velbeno.gifshow.util.resource;

import com.velbeno.gifshow.util.resource.response.YlabModelConfigResponse;

/**
 * The ylab model config the last model download used (ResourceManager sets it when a download
 * starts from it).
 */
public class MagicModelConfig {

  private static volatile YlabModelConfigResponse sConfigResponse;

  public static void setConfigResponse(YlabModelConfigResponse configResponse) {
    sConfigResponse = configResponse;
  }
}
