package com.kuaishou.android.model.response;

import com.google.gson.annotations.SerializedName;
import com.velbeno.gifshow.util.resource.response.BaseConfigResponse;

import java.util.List;

/**
 * The main resource config (ResourceApiService.updateConfig): the download URLs of each resource
 * category, the CDN URL prefixes that static images may be fetched from, and the musician plan
 * logo's path under the first prefix.
 */
public class ConfigResponse extends BaseConfigResponse {

  private static final long serialVersionUID = 4113425185410938815L;

  @SerializedName("urlPrefixes")
  public List<String> mUrlPrefixes;

  @SerializedName("musicianPlanLogoUrl")
  public String mMusicianPlanLogoUrl;
}
