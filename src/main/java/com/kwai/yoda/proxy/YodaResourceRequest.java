/*
 * Holds a WebView resource request's URI, headers, method, main-frame flag and body in one mutable
 * object, so both intercepted WebView requests and bare URIs can be handled alike. The body is
 * always set separately.
 */
package com.kwai.yoda.proxy;

import android.net.Uri;
import android.webkit.WebResourceRequest;

import java.util.HashMap;
import java.util.Map;

public class YodaResourceRequest {
  public Uri mUri;
  public Map<String, String> mHeaders;
  public String mRequestBody;
  public boolean mMainFrame;
  public String mMethod;

  /**
   * Copies the request's fields once and leaves the body null until setRequestBody is called.
   */
  public YodaResourceRequest(WebResourceRequest request) {
    this.mUri = request.getUrl();
    this.mHeaders = request.getRequestHeaders();
    this.mMainFrame = request.isForMainFrame();
    this.mMethod = request.getMethod();
  }

  /**
   * Gives an empty mutable header map, a null method and a main-frame flag of false.
   */
  public YodaResourceRequest(Uri uri) {
    this.mUri = uri;
    this.mHeaders = new HashMap<>();
  }

  public String getMethod() {
    return this.mMethod;
  }

  public String getRequestBody() {
    return this.mRequestBody;
  }

  public Map<String, String> getRequestHeaders() {
    return this.mHeaders;
  }

  public Uri getUrl() {
    return this.mUri;
  }

  public boolean isMainFrame() {
    return this.mMainFrame;
  }

  public void setRequestBody(String body) {
    this.mRequestBody = body;
  }
}
