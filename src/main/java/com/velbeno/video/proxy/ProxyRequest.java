/*
 * Parses one HTTP request from the player into its target video, cache key, byte range and
 * headers. read takes the path from the request line and collects headers up to the blank line. It
 * then finds the Range header by a case-insensitive name and decodes the url and cache key from
 * the path through ProxyUtils.
 */
package com.velbeno.video.proxy;

import com.velbeno.video.proxy.tools.ProxyUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One request the player sends to the proxy: the video's url and cache key (both taken from the
 * proxy url's path, see ProxyUtils.buildProxyUrl), the byte range asked for (rangeEnd -1: to the
 * end) and the request's headers. A request with a Range header is partial.
 */
public class ProxyRequest {
  /**
   * find() matches the pattern anywhere in the header value, and either number may be empty, as in
   * bytes=100- or bytes=-500.
   */
  private static final Pattern RANGE = Pattern.compile("bytes=(\\d*)-(\\d*)");

  public final String mUrl;
  public final String mHost;
  public final String mCacheKey;
  public final long mRangeOffset;
  public final long mRangeEnd;
  public final boolean mPartial;
  public final Map<String, String> mHeaders;

  public ProxyRequest(String url, String host, String cacheKey, long rangeOffset, long rangeEnd,
      Map<String, String> headers) {
    // Here partial is derived from the offset alone, so a range starting at 0 counts as not
    // partial.
    this(url, host, cacheKey, rangeOffset, rangeEnd, headers, rangeOffset > 0);
  }

  private ProxyRequest(String url, String host, String cacheKey, long rangeOffset, long rangeEnd,
      Map<String, String> headers, boolean partial) {
    mUrl = url;
    mHost = host;
    mCacheKey = cacheKey;
    mRangeOffset = rangeOffset;
    mRangeEnd = rangeEnd;
    mHeaders = headers;
    mPartial = partial;
  }

  /** Reads the request line and headers of one HTTP request. */
  public static ProxyRequest read(InputStream inputStream) throws IOException {
    BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
    String requestLine = reader.readLine();
    if (requestLine == null) {
      throw new IOException("Empty proxy request");
    }
    // For GET /v/abc HTTP/1.1 the path is /v/abc; a line with fewer than two space-separated parts
    // is refused.
    String[] parts = requestLine.split(" ");
    if (parts.length < 2) {
      throw new IOException("Bad proxy request line: " + requestLine);
    }
    String path = parts[1];
    Map<String, String> headers = new HashMap<>();
    String line;
    // Stops at the blank line that ends the headers or at end of stream. A line with no colon, or
    // one starting with it, is skipped, and a repeated name keeps its last value.
    while ((line = reader.readLine()) != null && !line.isEmpty()) {
      int colon = line.indexOf(':');
      if (colon > 0) {
        headers.put(line.substring(0, colon).trim(), line.substring(colon + 1).trim());
      }
    }
    long offset = 0;
    long end = -1;
    boolean partial = false;
    String range = null;
    for (Map.Entry<String, String> header : headers.entrySet()) {
      if (header.getKey().toLowerCase(Locale.US).equals("range")) {
        range = header.getValue();
      }
    }
    if (range != null) {
      Matcher matcher = RANGE.matcher(range);
      if (matcher.find()) {
        partial = true;
        // Tracing bytes=100- gives offset 100 and end -1, while bytes=-500 keeps offset 0 and sets
        // end 500; either way the request is partial.
        if (!matcher.group(1).isEmpty()) {
          offset = Long.parseLong(matcher.group(1));
        }
        if (!matcher.group(2).isEmpty()) {
          end = Long.parseLong(matcher.group(2));
        }
      }
    }
    String url = ProxyUtils.decodeRequestUrl(path);
    String cacheKey = ProxyUtils.decodeCacheKey(path);
    return new ProxyRequest(url, headers.get("Host"), cacheKey, offset, end, headers, partial);
  }
}
