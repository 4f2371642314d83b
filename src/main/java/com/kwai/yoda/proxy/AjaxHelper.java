/*
 * Pairs ajax request bodies with intercepted requests and rewrites HTML responses. Bodies arrive
 * through addAjaxRequest, keyed by a request id. At interception time, isAjaxRequest checks the
 * request's tag map for the MARKER key, and getRequestBody uses that key's value as the id, taking
 * the body out of the store. Separately, injectIntercept buffers a whole HTML response and returns
 * a new stream whose page has the intercept header spliced in by
 * AjaxInterceptJavascriptInterface.enableIntercept.
 */
package com.kwai.yoda.proxy;

import android.content.Context;

import com.kwai.middleware.azeroth.Azeroth;
import com.velbeno.utility.TextUtils;
import com.kwai.yoda.util.YodaLogUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class AjaxHelper {
  public static final String TAG = "AjaxHelper";
  public static final String MARKER = "AJAXINTERCEPT";
  public static final String INTERCEPT_INTERFACE_NAME = "interception";

  /**
   * Maps request id to body; the map is synchronized because writers and readers may run on
   * different threads. Each entry lives only until its first read, so a second getRequestBody for
   * the same id returns null.
   */
  public Map<String, String> ajaxRequestContents = Collections.synchronizedMap(new HashMap<>());

  public String mInjectLocalJavaScript;

  /**
   * Only the presence of the MARKER key counts, whatever its value; null or empty tags give false.
   */
  public boolean isAjaxRequest(Map<String, String> tags) {
    if (tags != null) {
      for (String key : tags.keySet()) {
        if (key.equals(MARKER)) {
          return true;
        }
      }
    }
    return false;
  }

  private String getAjaxRequestID(Map<String, String> tags) {
    return tags.get(MARKER);
  }

  public void addAjaxRequest(String id, String content) {
    ajaxRequestContents.put(id, content);
  }

  private String getAjaxRequestBodyByID(String id) {
    String postData = ajaxRequestContents.get(id);
    ajaxRequestContents.remove(id);
    return postData;
  }

  /**
   * The content type is matched by substring, so "text/html; charset=utf-8" is rewritten too,
   * while null, empty or any other type passes the original stream through untouched.
   */
  public InputStream injectIntercept(String conentType, String url, InputStream response) {
    if (!TextUtils.isEmpty(conentType) && conentType.contains("text/html")) {
      return injectInterceptToStream(
          Azeroth.get().getContext(),
          response,
          "text/html",
          url);
    }
    return response;
  }

  private InputStream injectInterceptToStream(Context context,
                                              InputStream response,
                                              String contentType,
                                              String content) {
    try {
      byte[] buffer = consumeInputStream(response);
      if (contentType.contains("text/html")) {
        String pageContent = AjaxInterceptJavascriptInterface.enableIntercept(
            context,
            buffer);
        YodaLogUtil.d(TAG, "inject pageContent~~~");
        // getBytes() with no argument encodes with the platform default charset, as the decode
        // inside enableIntercept does.
        buffer = pageContent.getBytes();
      }
      return new ByteArrayInputStream(buffer);
    } catch (Exception e) {
      // Any failure, including an I/O error while reading, becomes an unchecked exception carrying
      // only the message, so callers see no checked exception here.
      throw new RuntimeException(e.getMessage());
    } finally {
      try {
        // The source stream is closed on every path, so after this call the caller must read only
        // the returned stream.
        response.close();
      } catch (IOException ignored) {
      }
    }

  }

  public String getRequestBody(Map<String, String> tags) {
    String requestID = getAjaxRequestID(tags);
    return getAjaxRequestBodyByID(requestID);
  }

  /**
   * convention is used as a regex by split, so metacharacters such as "?" or "|" must be escaped;
   * for example, "page.html#x" with "#" gives "page.html", and a url with no match comes back
   * whole.
   */
  public String getOriginalRequestUri(String url, String convention) {
    String[] urlSegemnts = getUrlSegments(url, convention);
    return urlSegemnts[0];
  }

  private byte[] consumeInputStream(InputStream inputStream) throws IOException {
    ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
    byte[] chunk = new byte[1024];

    while (true) {
      int bytesRead = inputStream.read(chunk);
      if (bytesRead == -1)
        break;
      outputStream.write(chunk, 0, bytesRead);
    }
    return outputStream.toByteArray();
  }

  private String[] getUrlSegments(String url, String convention) {
    return url.split(convention);
  }
}
