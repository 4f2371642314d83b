/*
 * Bridges page script and native code. customAjax, exposed to the page through
 * @JavascriptInterface, stores a body in the web view's AjaxHelper. The static enableIntercept
 * loads the "intercept-data.html" asset once and splices it into a page right after its head tag.
 */
package com.kwai.yoda.proxy;

import android.content.Context;
import android.webkit.JavascriptInterface;

import com.kwai.plugin.dva.split.SplitAssetHelper;
import com.kwai.yoda.bridge.YodaBaseWebView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class AjaxInterceptJavascriptInterface {

  public YodaBaseWebView mWebview;
  /**
   * Shared by all instances; it is filled on the first enableIntercept call and reused afterwards,
   * so the asset is read only once per process.
   */
  public static String interceptHeader;

  public AjaxInterceptJavascriptInterface(YodaBaseWebView webview){
    mWebview = webview;
  }

  public static String enableIntercept(Context context,byte[] byteArray) throws IOException {
    if(interceptHeader==null) {
      try (InputStream assetStream = SplitAssetHelper.open(context.getAssets(),"intercept-data.html")) {
        interceptHeader = new String(consumeInputStream(assetStream));
      }
    }

      String finalString = new String(byteArray);
      // Only the exact lowercase "<head>" is matched, so "<HEAD>" or "<head lang=..>" leaves the
      // page unchanged. The offset 6 is the tag's length: "<html><head><title>" splits into
      // "<html><head>" and "<title>", with the asset text placed between them.
      if( finalString.indexOf("<head>")!=-1) {
        String header;
        String tail;
        header = finalString.substring(0, finalString.indexOf("<head>") + 6);
        tail = finalString.substring(finalString.indexOf("<head>") + 6, finalString.length());
        finalString = header + interceptHeader + tail;
      }
    return finalString;
  }
  public static byte[] consumeInputStream(InputStream inputStream) throws IOException {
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

  /**
   * getRequestBody later finds this body by the value stored under MARKER in the request's tags,
   * so that value must equal requestID for the pairing to work.
   */
  @JavascriptInterface
  public void customAjax(String requestID,String body) {
    AjaxHelper ajaxHelper = mWebview.acquireAjaxHelper();
    ajaxHelper.addAjaxRequest(requestID,body);
  }

}
