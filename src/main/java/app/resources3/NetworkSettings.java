package app.resources3;

import app.httpdns.config.HttpDnsConfig;

/**
 * The network settings the server's configs hand out: the HTTP DNS config from the startup config,
 * whose success-log ratio samples the API cost logs.
 */
public final class NetworkSettings {
  private static volatile HttpDnsConfig sHttpDnsConfig = new HttpDnsConfig();

  private NetworkSettings() {
  }

  public static void setHttpDnsConfig(HttpDnsConfig config) {
    sHttpDnsConfig = config != null ? config : new HttpDnsConfig();
  }

  /** The share of successful API calls whose cost is logged (the config's api_success_log_ratio). */
  public static float getLogRatio() {
    return sHttpDnsConfig.mApiSuccessLogRatio;
  }
}
