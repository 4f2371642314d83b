package com.velbeno.gifshow.util.resource;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/**
 * The addresses one download URL is tried at, in turn: each a URL to fetch, and when the host was
 * resolved to an IP by HTTP DNS, that IP and the host to send as the Host header. No HTTP DNS
 * service is set up in this build, so a source holds the original URL alone.
 */
public class HttpDnsSource {

  private final String mOriginalUrl;
  private final List<UrlSource> mSources = new ArrayList<>();
  private int mNext;

  public HttpDnsSource(String url) {
    mOriginalUrl = url;
    mSources.add(new UrlSource(url, null));
  }

  public String originalUrl() {
    return mOriginalUrl;
  }

  public synchronized boolean hasNext() {
    return mNext < mSources.size();
  }

  /** The next address to try, or null when all were tried. */
  public synchronized UrlSource moveToNext() {
    return hasNext() ? mSources.get(mNext++) : null;
  }

  @Override
  public String toString() {
    return mOriginalUrl;
  }

  public static class UrlSource {
    public final String mUrl;
    public final ResolvedIP mResolvedIp;
    public final Uri mOriginalUri;

    UrlSource(String url, ResolvedIP resolvedIp) {
      mUrl = url;
      mResolvedIp = resolvedIp;
      mOriginalUri = url == null ? null : Uri.parse(url);
    }
  }

  /** A host and the IP HTTP DNS resolved it to. */
  public static class ResolvedIP {
    public final String mHost;
    public final String mIP;

    public ResolvedIP(String host, String ip) {
      mHost = host;
      mIP = ip;
    }
  }
}
