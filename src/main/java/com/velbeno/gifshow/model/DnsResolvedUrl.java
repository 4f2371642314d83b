package com.velbeno.gifshow.model;

import com.velbeno.httpdns.ResolvedIP;

import java.util.Map;

/**
 * A media URL as the player tries it: the original host, the URL (with the host replaced by a
 * resolved IP when mResolvedIP is set), and the CDN's flags.
 */
public class DnsResolvedUrl {
  public final String mHost;
  public final String mUrl;
  public final ResolvedIP mResolvedIP;
  public final boolean mFreeTrafficCdn;
  public final String[] mFeature;
  /** Extra request headers for this URL, if any. */
  public Map<String, String> mUrlHeaders;

  public DnsResolvedUrl(String host, String url, ResolvedIP resolvedIP, boolean freeTrafficCdn,
      String[] feature) {
    mHost = host;
    mUrl = url;
    mResolvedIP = resolvedIP;
    mFreeTrafficCdn = freeTrafficCdn;
    mFeature = feature;
  }
}
