/*
 * Exercises the in-app web screens without a browser. Routes are resolved with
 * LogisticsCenter.completion to get the destination and extras, and the activity is built from an
 * intent made from them. ShadowWebView records the loaded url, the registered JavaScript
 * interfaces and the last evaluated script. Each test calls YodaJavascriptBridge.invoke as the
 * page's script would, idles the main looper so the answer is posted, and searches the last
 * evaluated script for the callback name and result fields. findWebView walks the decor view tree
 * to reach the Yoda web view.
 */
package com.zensarel.hlg.ui.scheme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.kwai.yoda.bridge.YodaBaseWebView;
import com.kwai.yoda.bridge.YodaJavascriptBridge;
import com.zensarel.hlg.ARouterContext;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

/**
 * The in-app web page opened by its route (/scheme/web with the page's launch model, as
 * H5Activity.start does): its fragment (/scheme/h5/fragment) puts a Yoda web view up on the page's
 * url, and the page's script calls the app through window.__yodaBridge__: each call's answer comes
 * back to the page's callback.
 */
@RunWith(RobolectricTestRunner.class)
public class H5PageBridgeTest {
  /**
   * Compared exactly against the web view's last loaded url; the shadow web view only records it,
   * so nothing is fetched.
   */
  private static final String PAGE = "http://127.0.0.1/standin/help.html";

  @Test
  public void pageScriptCallsTheAppsCommandsThroughTheBridge() {
    ARouterContext.useCurrentApplication();
    Postcard postcard = ARouter.getInstance().build("/scheme/web")
        .withSerializable("model", H5Activity.Companion.createLaunchModel(PAGE, "Help"));
    // completion fills in the destination and extras without starting anything, so the test can
    // build the activity itself from them.
    LogisticsCenter.completion(postcard);
    assertEquals(H5Activity.class, postcard.getDestination());
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), postcard.getDestination())
        .putExtras(postcard.getExtras());
    H5Activity activity = Robolectric.buildActivity(H5Activity.class, intent).setup().get();
    shadowOf(Looper.getMainLooper()).idle();

    YodaBaseWebView webView = findWebView(activity.getWindow().getDecorView());
    assertNotNull("the page's web view is up", webView);
    ShadowWebView shadow = shadowOf(webView);
    assertEquals(PAGE, shadow.getLastLoadedUrl());
    // The name under which the page's script reaches the app; anything else registered there fails
    // the instanceof check.
    Object bridge = shadow.getJavascriptInterface("__yodaBridge__");
    assertTrue("the page reaches the app's bridge", bridge instanceof YodaJavascriptBridge);
    YodaJavascriptBridge page = (YodaJavascriptBridge) bridge;

    // hasLogin: 1 when a user is logged in, else 2.
    int loggedIn = com.zensarel.hlg.base.UserManager.INSTANCE.isLoggedIn() ? 1 : 2;
    // The last argument is the callback name that the answer must carry; parameters go in as a
    // JSON string, empty here.
    page.invoke("beforeapp", "hasLogin", "{}", "cb_hasLogin");
    shadowOf(Looper.getMainLooper()).idle();
    // Only the last evaluated script is kept, so each call is idled and read before the next one.
    String answer = shadow.getLastEvaluatedJavascript();
    // The checks look for JSON fragments with contains, so field order and extra fields in the
    // answer do not matter.
    assertTrue(answer, answer.contains("\"cb_hasLogin\""));
    assertTrue(answer, answer.contains("\"result\":" + loggedIn));
    assertTrue(answer, answer.contains("\"command\":\"hasLogin\""));

    // getCopyText: what is on the clipboard.
    ClipboardManager clipboard =
        (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
    clipboard.setPrimaryClip(ClipData.newPlainText("share", "token#A1B2"));
    page.invoke("beforeapp", "getCopyText", "{}", "cb_copy");
    shadowOf(Looper.getMainLooper()).idle();
    answer = shadow.getLastEvaluatedJavascript();
    assertTrue(answer, answer.contains("\"cb_copy\""));
    assertTrue(answer, answer.contains("\"copyText\":\"token#A1B2\""));
    assertTrue(answer, answer.contains("\"result\":1"));

    // A command the app does not have answers an error, not silence.
    page.invoke("beforeapp", "noSuchCommand", "{}", "cb_none");
    shadowOf(Looper.getMainLooper()).idle();
    answer = shadow.getLastEvaluatedJavascript();
    assertTrue(answer, answer.contains("\"cb_none\""));
    // An unknown command must still call its callback, carrying RESULT_NOT_FOUND as the result.
    assertTrue(answer, answer.contains("\"result\":" + YodaJavascriptBridge.RESULT_NOT_FOUND));
  }

  /**
   * The page's other commands: login opens the login page and answers its result, setTopBarStyle
   * styles the bar, getDeviceInfo answers the device, shareUrl opens the link share panel whose
   * copy link puts the page's link on the clipboard.
   */
  @Test
  public void pageLogsInStylesItsBarReadsTheDeviceAndSharesItsLink() {
    ARouterContext.useCurrentApplication();
    Postcard postcard = ARouter.getInstance().build("/scheme/web")
        .withSerializable("model", H5Activity.Companion.createLaunchModel(PAGE, "Help"));
    LogisticsCenter.completion(postcard);
    H5Activity activity = Robolectric.buildActivity(H5Activity.class,
        new Intent(RuntimeEnvironment.getApplication(), postcard.getDestination())
            .putExtras(postcard.getExtras())).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    ShadowWebView shadow = shadowOf(findWebView(activity.getWindow().getDecorView()));
    YodaJavascriptBridge page = (YodaJavascriptBridge) shadow.getJavascriptInterface("__yodaBridge__");

    // login: the login page opens; when it comes back done the page hears 1.
    page.invoke("beforeapp", "login", "{}", "cb_login");
    shadowOf(Looper.getMainLooper()).idle();
    // The login page is started for a result from this activity, so the test hands a RESULT_OK
    // back with receiveResult, and the page should then hear 1.
    Intent login = shadowOf(activity).getNextStartedActivityForResult().intent;
    assertEquals(com.zensarel.hlg.ui.account.LoginActivity.class.getName(),
        login.getComponent().getClassName());
    shadowOf(activity).receiveResult(login, android.app.Activity.RESULT_OK, null);
    shadowOf(Looper.getMainLooper()).idle();
    String answer = shadow.getLastEvaluatedJavascript();
    assertTrue(answer, answer.contains("\"cb_login\"") && answer.contains("\"result\":1"));

    // Only checks that styling with empty parameters answers 1.
    page.invoke("beforeapp", "setTopBarStyle", "{}", "cb_bar");
    shadowOf(Looper.getMainLooper()).idle();
    answer = shadow.getLastEvaluatedJavascript();
    assertTrue(answer, answer.contains("\"cb_bar\"") && answer.contains("\"result\":1"));

    page.invoke("beforeapp", "getDeviceInfo", "{}", "cb_device");
    shadowOf(Looper.getMainLooper()).idle();
    answer = shadow.getLastEvaluatedJavascript();
    assertTrue(answer, answer.contains("\"cb_device\"") && answer.contains("\"result\":1"));
    assertTrue(answer, answer.contains("\"platform\":\"ANDROID_PHONE\""));
    assertTrue(answer, answer.contains("\"did\":\""
        + app.common.ServerConfig.INSTANCE.getDeviceId(activity) + "\""));

    String link = "http://127.0.0.1/standin/share/help";
    // The share parameters go as JSON; shareUrl is the link that copy link should later put on the
    // clipboard.
    page.invoke("beforeapp", "shareUrl", "{\"dialogTitle\":\"Share to\",\"title\":\"Help\","
        + "\"subTitle\":\"How to\",\"shareUrl\":\"" + link + "\",\"iconUrl\":\"\"}", "cb_share");
    shadowOf(Looper.getMainLooper()).idle();
    answer = shadow.getLastEvaluatedJavascript();
    assertTrue(answer, answer.contains("\"cb_share\"") && answer.contains("\"result\":1"));
    // The latest dialog Robolectric saw must be the panel shareUrl opened, and it must still be
    // showing.
    android.app.Dialog panel = org.robolectric.shadows.ShadowDialog.getLatestDialog();
    assertTrue("the link share panel is up", panel != null && panel.isShowing());
    androidx.recyclerview.widget.RecyclerView operations =
        panel.findViewById(com.zensarel.hlg.R.id.operationRecyclerView);
    // The panel's RecyclerView creates its item views only on layout, so it is measured and laid
    // out by hand; the 4000-pixel width leaves room for the items to be laid out.
    operations.measure(View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.AT_MOST));
    operations.layout(0, 0, 4000, 400);
    View copy = null;
    for (int i = 0; i < operations.getChildCount(); i++) {
      android.widget.TextView label = operations.getChildAt(i).findViewById(com.zensarel.hlg.R.id.shareIconDes);
      // Finds copy link by its label string resource rather than by position, so the order of the
      // panel's items does not matter.
      if (activity.getString(com.zensarel.hlg.R.string.share_copy_link).contentEquals(label.getText())) {
        copy = operations.getChildAt(i);
      }
    }
    assertNotNull("the panel offers copy link", copy);
    // The click goes to the item's shareContainer, not to the item's root view.
    copy.findViewById(com.zensarel.hlg.R.id.shareContainer).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    ClipboardManager clipboard =
        (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
    // The clipboard must hold exactly the shareUrl passed to the bridge.
    assertEquals(link, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
  }

  /** The page held by a view (/scheme/h5view?url=..., H5ViewActivity): the same bridge. */
  @Test
  public void h5ViewLinkShowsThePageWithItsBridge() {
    ARouterContext.useCurrentApplication();
    // The page url is encoded so its own colon and slashes stay inside the url query parameter of
    // the deep link.
    Postcard postcard = ARouter.getInstance()
        .build(android.net.Uri.parse("beforeapp://hlg/scheme/h5view?url=" + android.net.Uri.encode(PAGE)));
    LogisticsCenter.completion(postcard);
    assertEquals(H5ViewActivity.class, postcard.getDestination());
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), postcard.getDestination())
        .putExtras(postcard.getExtras());
    H5ViewActivity activity = Robolectric.buildActivity(H5ViewActivity.class, intent).setup().get();
    shadowOf(Looper.getMainLooper()).idle();

    YodaBaseWebView webView = findWebView(activity.getWindow().getDecorView());
    assertNotNull(webView);
    ShadowWebView shadow = shadowOf(webView);
    assertEquals(PAGE, shadow.getLastLoadedUrl());
    YodaJavascriptBridge page = (YodaJavascriptBridge) shadow.getJavascriptInterface("__yodaBridge__");
    page.invoke("beforeapp", "hasLogin", "{}", "cb_view");
    shadowOf(Looper.getMainLooper()).idle();
    String answer = shadow.getLastEvaluatedJavascript();
    assertTrue(answer, answer.contains("\"cb_view\""));
    // Only checks that some result comes back, not its value.
    assertTrue(answer, answer.contains("\"result\":"));
  }

  /**
   * Depth-first search in child order, returning the first YodaBaseWebView found, or null when the
   * tree has none.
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
