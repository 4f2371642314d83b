/*
 * Holds HTTP DNS settings that Gson fills from JSON through the SerializedName keys; any field
 * missing from the JSON keeps the default assigned below.
 */
package app.httpdns.config;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

public final class HttpDnsConfig {
  // use in DNS
  @SerializedName("resolveConfig")
  public JsonObject mResolveConfig;

  @SerializedName("api_success_log_ratio")
  public float mApiSuccessLogRatio = 0.01f;

  @SerializedName("httpDnsLogRatio")
  public float mHttpDnsLogRatio = 0.01f;

  @SerializedName("enableIPv6OnAllApi")
  public boolean mEnabledIpv6OnAllApi = false;
}
