/*
 * Publishes a zip holding a manifest and one HTML page to the backend that StandInBackend starts,
 * then broadcasts a network change and waits until the package handler has its manifest and marks
 * it downloaded. It then opens H5Activity through its ARouter route on a url naming that package
 * and asks the web view's client to intercept requests. A request for the packaged page must come
 * back with the HTML, and one for a file not in the package must come back null. The helpers pump
 * the main looper while waiting, build the zip in memory, read a response body, fake a GET request
 * and find the web view in the activity's view tree.
 */
package com.kwai.yoda.offline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebViewClient;
import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.kwai.yoda.Yoda;
import com.kwai.yoda.bridge.YodaBaseWebView;
import com.zensarel.hlg.ARouterContext;
import com.zensarel.hlg.ui.scheme.H5Activity;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import standin.backend.StandInBackend;

/**
 * Offline packages: when the device comes online the web container asks the backend for its
 * package list (hybrid/pkg/checkupdate), downloads the published package's zip and unpacks it;
 * an in-app web page opened on that package (its url's hyId) then gets its files from the package,
 * as its manifest describes them, through the web view's request interception.
 */
@RunWith(RobolectricTestRunner.class)
public class OfflinePackagePageTest {
  /**
   * The hyId query parameter names the package, and the manifest key below is this url's host and
   * path, without scheme or query.
   */
  private static final String PAGE = "http://pages.standin/help/index.html?hyId=helpcenter";
  private static final String HTML = "<html><body>offline help</body></html>";

  @Test
  public void aPublishedPackageServesThePageOpenedOnIt() throws Exception {
    StandInBackend backend = StandInBackend.start();
    // The zip has two entries: _manifest_.json, which maps the page's path to its status, content
    // type and encoding, and the page's HTML stored under that same path.
    backend.state().publishOfflinePackage("helpcenter", 3, 1, zip(
        "_manifest_.json", "{\"pages.standin/help/index.html\":"
            + "{\"Status\":200,\"Content-Type\":\"text/html\",\"Content-Encoding\":\"utf-8\",\"headers\":{}}}",
        "pages.standin/help/index.html", HTML));

    // waitFor idles the main looper on each pass, which lets work queued on it run, such as
    // delivering this broadcast.
    RuntimeEnvironment.getApplication().sendBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION));
    // waitFor gives up after 1200 passes of at least 50 ms, about a minute, and a false result
    // fails with this message.
    assertTrue("the package is fetched and unpacked", waitFor(() ->
        Yoda.get().getOfflinePackageHandler().getPackageManifest("helpcenter") != null));
    assertEquals("DOWNLOADED",
        Yoda.get().getOfflinePackageHandler().getPackageInfo("helpcenter").status);

    ARouterContext.useCurrentApplication();
    Postcard postcard = ARouter.getInstance().build("/scheme/web")
        .withSerializable("model", H5Activity.Companion.createLaunchModel(PAGE, "Help"));
    // completion fills in the postcard's destination class and extras from the route table without
    // navigating, so the test can build the intent itself.
    LogisticsCenter.completion(postcard);
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), postcard.getDestination())
        .putExtras(postcard.getExtras());
    // setup takes the activity through create, start and resume, and idling afterwards runs what
    // was posted before the view tree is searched.
    H5Activity activity = Robolectric.buildActivity(H5Activity.class, intent).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    YodaBaseWebView webView = findWebView(activity.getWindow().getDecorView());
    assertNotNull(webView);
    // The client the activity installed is called directly; nothing is loaded over the network.
    WebViewClient client = shadowOf(webView).getWebViewClient();

    WebResourceResponse page = client.shouldInterceptRequest(webView, request(PAGE));
    assertNotNull("the page comes from the package", page);
    assertEquals("text/html", page.getMimeType());
    // The body must equal the HTML byte for byte as it was put into the zip.
    assertEquals(HTML, read(page.getData()));
    // A file the package does not hold goes to the network.
    assertNull(client.shouldInterceptRequest(webView,
        request("http://pages.standin/help/missing.html?hyId=helpcenter")));
  }

  private static boolean waitFor(BooleanSupplier done) throws InterruptedException {
    for (int i = 0; i < 1200; i++) {
      shadowOf(Looper.getMainLooper()).idle();
      if (done.getAsBoolean()) return true;
      Thread.sleep(50);
    }
    return false;
  }

  /**
   * Arguments alternate entry name and text, so an odd count throws at namesAndTexts[i + 1].
   */
  private static byte[] zip(String... namesAndTexts) throws Exception {
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    // Try-with-resources closes the stream, which writes the archive's central directory; taking
    // the bytes inside the block would give an incomplete zip.
    try (ZipOutputStream out = new ZipOutputStream(bytes)) {
      for (int i = 0; i < namesAndTexts.length; i += 2) {
        out.putNextEntry(new ZipEntry(namesAndTexts[i]));
        out.write(namesAndTexts[i + 1].getBytes(StandardCharsets.UTF_8));
        out.closeEntry();
      }
    }
    return bytes.toByteArray();
  }

  /**
   * Copies the stream in 1024-byte chunks until read returns -1, closes it and decodes the bytes
   * as UTF-8.
   */
  private static String read(InputStream in) throws Exception {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    byte[] buffer = new byte[1024];
    int n;
    while ((n = in.read(buffer)) != -1) out.write(buffer, 0, n);
    in.close();
    return new String(out.toByteArray(), StandardCharsets.UTF_8);
  }

  /**
   * Only the url varies. Each request is a main-frame GET with no headers, no redirect and no
   * gesture.
   */
  private static WebResourceRequest request(String url) {
    return new WebResourceRequest() {
      @Override public Uri getUrl() { return Uri.parse(url); }
      @Override public boolean isForMainFrame() { return true; }
      @Override public boolean isRedirect() { return false; }
      @Override public boolean hasGesture() { return false; }
      @Override public String getMethod() { return "GET"; }
      @Override public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
    };
  }

  /**
   * Depth-first search in child order that returns the first YodaBaseWebView found, or null if the
   * tree holds none.
   */
  private static YodaBaseWebView findWebView(View view) {
    if (view instanceof YodaBaseWebView) return (YodaBaseWebView) view;
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        YodaBaseWebView found = findWebView(group.getChildAt(i));
        if (found != null) return found;
      }
    }
    return null;
  }
}
