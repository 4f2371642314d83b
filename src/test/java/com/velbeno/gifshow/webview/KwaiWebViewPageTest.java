package com.velbeno.gifshow.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.kwai.yoda.bridge.YodaBaseWebView;
import com.kwai.yoda.bridge.YodaJavascriptBridge;
import com.kwai.yoda.model.LaunchModel;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

/**
 * The older web pages: a ks://webview?url=... link opens KwaiWebViewActivity on the page, whose
 * fragment (from the WebViewPlugin) loads it, shows the title the page gives and lets the page's
 * script reach the app's bridge; the app's own way in (intentBuilderWithUrl(...).build()) moves
 * the page to the Yoda web screen with its launch model.
 */
@RunWith(RobolectricTestRunner.class)
public class KwaiWebViewPageTest {
  private static final String PAGE = "http://pages.standin/help/index.html";

  @Test
  public void ksWebviewLinkOpensThePageWithTitleAndBridge() {
    Intent link = new Intent(Intent.ACTION_VIEW,
        Uri.parse("ks://webview?url=" + Uri.encode(PAGE)));
    ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager()
        .resolveActivity(link, 0);
    assertNotNull("the link has a screen", info);
    assertEquals(KwaiWebViewActivity.class.getName(), info.activityInfo.name);

    KwaiWebViewActivity activity =
        Robolectric.buildActivity(KwaiWebViewActivity.class, link).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(PAGE, activity.getWebUrl());
    YodaBaseWebView webView = find(activity.getWindow().getDecorView(), YodaBaseWebView.class);
    assertNotNull("the page's web view is up", webView);
    ShadowWebView shadow = shadowOf(webView);
    assertEquals(PAGE, shadow.getLastLoadedUrl());

    // The page's title comes to the title bar.
    shadow.getWebChromeClient().onReceivedTitle(webView, "Help center");
    // The title bar heads the page: the first view of the column the web view's frame is in.
    TextView title = (TextView) ((ViewGroup) webView.getParent().getParent()).getChildAt(0);
    assertEquals("Help center", title.getText().toString());

    // The page's script calls the app.
    YodaJavascriptBridge bridge = (YodaJavascriptBridge) shadow.getJavascriptInterface("__yodaBridge__");
    bridge.invoke("beforeapp", "hasLogin", "{}", "cb_login");
    shadowOf(Looper.getMainLooper()).idle();
    String answer = shadow.getLastEvaluatedJavascript();
    assertTrue(answer, answer.contains("\"cb_login\"") && answer.contains("\"result\":"));
  }

  @Test
  public void theAppsIntentMovesThePageToTheYodaScreen() {
    Intent intent = KwaiWebViewActivity
        .intentBuilderWithUrl(RuntimeEnvironment.getApplication(), PAGE).build();
    assertEquals(KwaiYodaWebViewActivity.class.getName(), intent.getComponent().getClassName());
    assertEquals(PAGE, ((LaunchModel) intent.getSerializableExtra("model")).getUrl());

    KwaiYodaWebViewActivity activity =
        Robolectric.buildActivity(KwaiYodaWebViewActivity.class, intent).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    YodaBaseWebView webView = find(activity.getWindow().getDecorView(), YodaBaseWebView.class);
    assertNotNull(webView);
    assertEquals(PAGE, shadowOf(webView).getLastLoadedUrl());
  }

  private static <T extends View> T find(View view, Class<T> type) {
    if (type.isInstance(view)) return type.cast(view);
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        T found = find(group.getChildAt(i), type);
        if (found != null) return found;
      }
    }
    return null;
  }
}
