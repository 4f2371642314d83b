/*
 * Starts one backend for the whole class and seeds it with follow relations and posts. It logs in
 * through UserManager and hosts the feed tab, taken from its ARouter route, in a plain activity.
 * Each test polls, idling the main looper and sleeping, until the nested FollowFragment shows a
 * card's share button, then taps it and picks panel items with findItem. Outgoing shares are read
 * from the application's started-activity queue with nextStarted, and the clipboard is polled for
 * copy link. The second test also installs WeChat, QQ and Weibo packages, sets metadata ids and
 * grants storage before creating MainActivity.
 */
package com.zensarel.hlg.ui.components.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.kwai.middleware.login.model.LoginInfo;
import com.kwai.middleware.login.model.TokenInfo;
import com.zensarel.hlg.ARouterContext;
import com.zensarel.hlg.R;
import com.zensarel.hlg.base.UserManager;
import com.zensarel.hlg.ui.main.MainActivity;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import standin.backend.BackendState;
import standin.backend.StandInBackend;

/**
 * A post's card on the feed tab: its share button opens the share panel (the platform row, copy
 * link, the post's own items); copy link asks the stand-in backend for the post's link
 * (feed/v1/linkForCopy) and puts it on the clipboard.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedSharePanelTest {
  /**
   * Set in startBackend. The second test registers its own users on the same backend through
   * backend.
   */
  private static StandInBackend backend;
  private static BackendState.Session session;
  private static String fanId;
  private static String postId;

  /** Left running for the tests after it: the app's Retrofit keeps the server it was first built for. */
  @BeforeClass
  public static void startBackend() {
    backend = StandInBackend.start();
    BackendState state = backend.state();
    BackendState.User fan = state.register("+86", "13800000151", "sharer");
    BackendState.User followed = state.register("+86", "13800000152", "runner");
    // fan follows the post's author, and the test looks for the card in the follow feed.
    state.follow(fan.userId, followed.userId, 1, "");
    // This item id is what the copied link must end with.
    postId = state.publish(followed.userId, "Hill repeats", "8 x 200m").itemId;
    session = state.openSession(fan.userId, "hlg.api");
    fanId = fan.userId;
  }

  @Test
  public void shareButtonOpensThePanelAndCopyLinkPutsThePostsLinkOnTheClipboard() throws Exception {
    LoginInfo info = new LoginInfo();
    info.setTokenInfo(new TokenInfo(session.token, session.security, fanId, session.passToken));
    UserManager.INSTANCE.getLoginInfoLiveData().setValue(info);
    ARouterContext.useCurrentApplication();
    // A duration scale of 0 makes animators finish immediately, so the panel's show and hide
    // animations need no clock time.
    android.provider.Settings.Global.putFloat(RuntimeEnvironment.getApplication().getContentResolver(),
        android.provider.Settings.Global.ANIMATOR_DURATION_SCALE, 0f);
    FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    // The feed tab comes from its ARouter route and is attached synchronously by commitNow.
    Fragment feedTab = (Fragment) ARouter.getInstance().build("/app/main/content/feed").navigation();
    activity.getSupportFragmentManager().beginTransaction()
        .add(android.R.id.content, feedTab).commitNow();

    // The card's share button, once the follow feed has arrived.
    View shareButton = null;
    long deadline = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(60);
    // Polls for up to 60 s. Each round idles the looper, looks for FollowFragment through nested
    // fragment managers, and takes the first shareContainer in its view.
    while (shareButton == null && System.currentTimeMillis() < deadline) {
      shadowOf(Looper.getMainLooper()).idle();
      Fragment follow = find(activity.getSupportFragmentManager(), "FollowFragment");
      if (follow != null && follow.getView() != null) {
        shareButton = follow.requireView().findViewById(R.id.shareContainer);
      }
      if (shareButton == null) Thread.sleep(50);
    }
    assertNotNull("the post's card shows its share button", shareButton);
    shareButton.performClick();
    shadowOf(Looper.getMainLooper()).idle();

    Dialog panel = ShadowDialog.getLatestDialog();
    assertTrue("the share panel is up", panel instanceof ShareDialog && panel.isShowing());
    // Found by label; the panel must offer both copy link and WeChat.
    View copy = findItem(panel, activity.getString(R.string.share_copy_link));
    assertNotNull("the panel offers copy link", copy);
    assertNotNull("the panel offers WeChat", findItem(panel, activity.getString(R.string.share_wechat)));
    copy.findViewById(R.id.shareContainer).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    // The tap dismisses the panel before the link request completes, so the clipboard is checked
    // separately.
    assertTrue("a tap closes the panel", !panel.isShowing());

    ClipboardManager clipboard =
        (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
    String copied = null;
    deadline = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(60);
    // The link from feed/v1/linkForCopy arrives asynchronously, so this polls until the primary
    // clip holds text.
    while (System.currentTimeMillis() < deadline) {
      shadowOf(Looper.getMainLooper()).idle();
      ClipData clip = clipboard.getPrimaryClip();
      if (clip != null && clip.getItemCount() > 0 && clip.getItemAt(0).getText() != null) {
        copied = clip.getItemAt(0).getText().toString();
        break;
      }
      Thread.sleep(50);
    }
    assertNotNull("copy link put a link on the clipboard", copied);
    // Copy link uses type=1, as WeChat does below; QQ uses 3 and Weibo 5.
    assertTrue(copied, copied.endsWith("/share/item/" + postId + "?type=1"));
  }

  /**
   * WeChat, QQ and Weibo on the panel: the post's share card comes from the backend
   * (feed/v2/shareLink), its cover is loaded as the thumbnail, and the link goes to WeChat (the served
   * open SDK) as a web page, through the share kit's QQ screen to QQ (the QQ SDK stand-in hands it to
   * the QQ app), or to the Weibo app as a send with the cover.
   */
  @Test
  public void wechatQqAndWeiboShareTheBackendsLinkWithTheCover() throws Exception {
    BackendState state = backend.state();
    BackendState.User fan = state.register("+86", "13800000153", "passer");
    BackendState.User author = state.register("+86", "13800000154", "filmer");
    state.follow(fan.userId, author.userId, 1, "");
    // A 64×48 PNG uploaded to the backend becomes the video's cover, so there is a real image to
    // load as the thumbnail.
    ByteArrayOutputStream png = new ByteArrayOutputStream();
    Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
    // addMedia returns the id that follows rest/upload/media/ in the cover URL.
    String cover = backend.url() + "rest/upload/media/" + state.addMedia("cover.png", png.toByteArray());
    String videoId = state.publishVideo(author.userId, "Track day", "400m splits",
        backend.url() + "media/track.mp4", 640, 480, cover).itemId;
    BackendState.Session fanSession = state.openSession(fan.userId, "hlg.api");
    LoginInfo info = new LoginInfo();
    info.setTokenInfo(new TokenInfo(fanSession.token, fanSession.security, fan.userId, fanSession.passToken));
    UserManager.INSTANCE.getLoginInfoLiveData().setValue(info);
    ARouterContext.useCurrentApplication();
    android.app.Application app = RuntimeEnvironment.getApplication();
    android.provider.Settings.Global.putFloat(app.getContentResolver(),
        android.provider.Settings.Global.ANIMATOR_DURATION_SCALE, 0f);
    // a phone with WeChat (signed as the SDK checks), QQ and Weibo, the app's open-platform ids, storage allowed
    Field certificate = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm")
        .getDeclaredField("WX_APP_SIGNATURE");
    // The SDK's own WX_APP_SIGNATURE value, read by reflection, signs the installed WeChat package
    // so the SDK's signature check matches.
    certificate.setAccessible(true);
    PackageInfo wechat = new PackageInfo();
    wechat.packageName = "com.tencent.mm";
    wechat.versionName = "8.0.0";
    wechat.signatures = new Signature[] {new Signature((String) certificate.get(null))};
    shadowOf(app.getPackageManager()).installPackage(wechat);
    PackageInfo qq = new PackageInfo();
    qq.packageName = "com.tencent.mobileqq";
    qq.versionName = "8.9.0";
    shadowOf(app.getPackageManager()).installPackage(qq);
    PackageInfo weibo = new PackageInfo();
    weibo.packageName = "com.sina.weibo";
    shadowOf(app.getPackageManager()).installPackage(weibo);
    android.content.pm.ApplicationInfo own = shadowOf(app.getPackageManager())
        .getInternalMutablePackageInfo(app.getPackageName()).applicationInfo;
    // metaData may be null on the test app. A new Bundle is used then; otherwise the existing one
    // is extended.
    Bundle meta = own.metaData == null ? new Bundle() : own.metaData;
    meta.putString("WECHAT_APP_ID", "wx0");
    meta.putString("QQ_APP_ID", "tencent0");
    own.metaData = meta;
    shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
        android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
    // The app's shell is up first (it sets up the share kit), then the feed tab.
    Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).create();
    // MainActivity is only created, never resumed; a separate FragmentActivity hosts the feed tab.
    FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    Fragment feedTab = (Fragment) ARouter.getInstance().build("/app/main/content/feed").navigation();
    activity.getSupportFragmentManager().beginTransaction()
        .add(android.R.id.content, feedTab).commitNow();
    View shareButton = null;
    long deadline = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(60);
    while (shareButton == null && System.currentTimeMillis() < deadline) {
      shadowOf(Looper.getMainLooper()).idle();
      Fragment follow = find(activity.getSupportFragmentManager(), "FollowFragment");
      if (follow != null && follow.getView() != null) {
        shareButton = follow.requireView().findViewById(R.id.shareContainer);
      }
      if (shareButton == null) Thread.sleep(50);
    }
    assertNotNull("the post's card shows its share button", shareButton);
    shareButton.performClick();
    shadowOf(Looper.getMainLooper()).idle();
    Dialog panel = ShadowDialog.getLatestDialog();
    assertTrue("the share panel is up", panel instanceof ShareDialog && panel.isShowing());
    // Drops starts from earlier steps, including MainActivity's creation, so nextStarted sees only
    // what this tap starts.
    shadowOf(app).clearNextStartedActivities();
    findItem(panel, activity.getString(R.string.share_wechat))
        .findViewById(R.id.shareContainer).performClick();

    Intent toWechat = nextStarted(app, "com.tencent.mm");
    assertNotNull("the share goes to WeChat", toWechat);
    // The WeChat SDK's extras carry the share card's web page URL and title.
    String link = toWechat.getStringExtra("_wxwebpageobject_webpageUrl");
    assertTrue(link, link.endsWith("/share/item/" + videoId + "?type=1"));
    assertEquals("Track day", toWechat.getStringExtra("_wxobject_title"));

    // The panel closes after each tap, so it is reopened for QQ and again for Weibo.
    shareButton.performClick();
    shadowOf(Looper.getMainLooper()).idle();
    Dialog again = ShadowDialog.getLatestDialog();
    assertTrue("the share panel is up again", again instanceof ShareDialog && again.isShowing());
    findItem(again, activity.getString(R.string.share_qq))
        .findViewById(R.id.shareContainer).performClick();
    Intent qqScreen = nextStarted(app, com.kwai.middleware.share.qq.QQShareActivity.class.getName());
    assertNotNull("the share goes to the share kit's QQ screen", qqScreen);
    // Creating the QQ screen from its intent lets it pass the share on to the QQ package, where
    // nextStarted then finds it.
    Robolectric.buildActivity(com.kwai.middleware.share.qq.QQShareActivity.class, qqScreen).create();
    Intent toQq = nextStarted(app, "com.tencent.mobileqq");
    assertNotNull("the share goes to QQ", toQq);
    String qqLink = toQq.getStringExtra("targetUrl");
    // QQ gets type=3 where WeChat got type=1.
    assertTrue(qqLink, qqLink.endsWith("/share/item/" + videoId + "?type=3"));
    assertEquals("Track day", toQq.getStringExtra("title"));
    assertNotNull("the cover goes as its image", toQq.getStringExtra("imageLocalUrl"));

    shareButton.performClick();
    shadowOf(Looper.getMainLooper()).idle();
    Dialog third = ShadowDialog.getLatestDialog();
    assertTrue("the share panel is up a third time", third instanceof ShareDialog && third.isShowing());
    findItem(third, activity.getString(R.string.share_wei_bo))
        .findViewById(R.id.shareContainer).performClick();
    Intent toWeibo = nextStarted(app, "com.sina.weibo");
    assertNotNull("the share goes to Weibo", toWeibo);
    String weiboText = toWeibo.getStringExtra(Intent.EXTRA_TEXT);
    // Weibo gets type=5 in its text and the cover as EXTRA_STREAM.
    assertTrue(weiboText, weiboText.contains("/share/item/" + videoId + "?type=5"));
    assertNotNull("the cover goes as its image", toWeibo.getParcelableExtra(Intent.EXTRA_STREAM));
  }

  /** Leaving the share kit's QQ screen before QQ answers (back) reports no successful share. */
  @Test
  public void leavingTheQqScreenBeforeQqAnswersIsNoSuccess() {
    android.app.Application app = RuntimeEnvironment.getApplication();
    PackageInfo qq = new PackageInfo();
    qq.packageName = "com.tencent.mobileqq";
    qq.versionName = "8.9.0";
    // This test installs QQ and sets QQ_APP_ID itself, so it does not depend on the test before
    // it.
    shadowOf(app.getPackageManager()).installPackage(qq);
    android.content.pm.ApplicationInfo own = shadowOf(app.getPackageManager())
        .getInternalMutablePackageInfo(app.getPackageName()).applicationInfo;
    Bundle meta = own.metaData == null ? new Bundle() : own.metaData;
    meta.putString("QQ_APP_ID", "tencent0");
    own.metaData = meta;
    Intent intent = new Intent(app, com.kwai.middleware.share.qq.QQShareActivity.class)
        .putExtra("KEY_SHARE_PLATFORM", 1);
    com.kwai.middleware.share.qq.QQShareActivity screen = Robolectric
        .buildActivity(com.kwai.middleware.share.qq.QQShareActivity.class, intent).create().get();
    // Finishing right after create takes the back path before QQ has answered.
    screen.finish();
    assertEquals(com.kwai.middleware.share.qq.QQShareActivity.RESULT_CANCEL,
        shadowOf(screen).getResultCode());
  }

  /** The next activity started in (or sent to) the given package, or of the given class (up to 15 s). */
  private static Intent nextStarted(android.app.Application app, String target)
      throws InterruptedException {
    long deadline = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(60);
    while (System.currentTimeMillis() < deadline) {
      shadowOf(Looper.getMainLooper()).idle();
      // Drains the queue of started intents, and intents that do not match are consumed and lost.
      // A match is the intent's own package, or, when a component is set, its package or class
      // name. Because && binds tighter than ||, the null check guards only the component
      // comparisons.
      for (Intent next = shadowOf(app).getNextStartedActivity(); next != null;
          next = shadowOf(app).getNextStartedActivity()) {
        if (target.equals(next.getPackage()) || next.getComponent() != null
            && (target.equals(next.getComponent().getPackageName())
            || target.equals(next.getComponent().getClassName()))) {
          return next;
        }
      }
      // Nothing matched yet, so it sleeps 50 ms of real time and idles again, returning null once
      // the deadline passes.
      Thread.sleep(50);
    }
    return null;
  }

  /** The panel's item with this label (both rows laid out as on a phone's width). */
  private static View findItem(Dialog panel, String label) {
    // Same search as the block menu test: absent or hidden rows are skipped, and rows are laid out
    // 4000 px wide and at most 400 tall so the RecyclerView creates views for as many items as
    // fit. Null means no item's shareIconDes text equals label.
    for (int id : new int[] {R.id.shareRecyclerView, R.id.operationRecyclerView}) {
      RecyclerView row = panel.findViewById(id);
      if (row == null || row.getVisibility() != View.VISIBLE) continue;
      row.measure(View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY),
          View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.AT_MOST));
      row.layout(0, 0, 4000, 400);
      for (int i = 0; i < row.getChildCount(); i++) {
        View item = row.getChildAt(i);
        TextView name = item.findViewById(R.id.shareIconDes);
        if (name != null && label.contentEquals(name.getText())) return item;
      }
    }
    return null;
  }

  /**
   * Depth-first. A fragment whose simple name matches is returned before its children are
   * searched, and only added fragments are descended into. Returns null when nothing matches.
   */
  private static Fragment find(FragmentManager fm, String simpleName) {
    for (Fragment f : fm.getFragments()) {
      if (f.getClass().getSimpleName().equals(simpleName)) return f;
      if (f.isAdded()) {
        Fragment inner = find(f.getChildFragmentManager(), simpleName);
        if (inner != null) return inner;
      }
    }
    return null;
  }
}
