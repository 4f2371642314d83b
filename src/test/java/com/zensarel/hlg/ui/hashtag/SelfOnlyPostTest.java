/*
 * Checks when a card menu on the hashtag heat feed offers "self only" and what choosing it does. A
 * Robolectric shadow of SplitAssetHelper.open serves "TEST" as channel.mf while its test flag is
 * set, and instrumentedPackages lets that shadow reach the helper. The test first opens the menu
 * with the flag and review settings off and expects no "self" entry. It then turns both on,
 * invokes "self", confirms the HlgDialog and waits for the backend post's recStatus to reach 3 and
 * for the matching toast. A finally block clears both switches so later tests see them off.
 */
package com.zensarel.hlg.ui.hashtag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Looper;
import androidx.fragment.app.Fragment;
import app.review.toggle.ReviewSettings;
import app.share.ShareModel;
import com.alibaba.android.arouter.launcher.ARouter;
import com.kwai.middleware.login.model.LoginInfo;
import com.kwai.middleware.login.model.TokenInfo;
import com.kwai.plugin.dva.split.SplitAssetHelper;
import com.zensarel.hlg.ARouterContext;
import com.zensarel.hlg.R;
import com.zensarel.hlg.base.UserManager;
import com.zensarel.hlg.model.main.feed.Feed;
import com.zensarel.hlg.ui.components.dialog.HlgDialog;
import com.zensarel.hlg.ui.components.share.ShareDialog;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import standin.backend.BackendState;
import standin.backend.StandInBackend;

/**
 * Changing a post's visibility from its card menu: on a TEST-channel build with review turned on,
 * the menu of a card on the hashtag heat feed offers "self only"; after its confirm dialog the
 * stand-in backend records the post's review status (common/v1/handleItem, recStatus 3) and the
 * page says so. Without review the menu has no such entry.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SelfOnlyPostTest.TestChannel.class,
    instrumentedPackages = {"com.kwai.plugin.dva.split"})
public class SelfOnlyPostTest {
  // Read during the wait to see the post's recStatus.
  private static BackendState state;
  private static BackendState.Session session;
  // Set by startBackend and used to route to the page.
  private static String hashtagId;

  @BeforeClass
  public static void startBackend() {
    state = StandInBackend.start().state();
    String viewer = state.register("+86", "13800001511", "rita").userId;
    String author = state.register("+86", "13800001512", "vic").userId;
    state.publish(author, "Private", "for my eyes #selfonly");
    hashtagId = state.hashtagId("selfonly");
    // The viewer, not the author, holds the session, so the entry is offered on another user's
    // post.
    session = state.openSession(viewer, "hlg.api");
  }

  @Test
  public void selfOnlyFromTheCardMenuReachesTheBackend() throws Exception {
    ARouterContext.useCurrentApplication();
    LoginInfo login = new LoginInfo();
    login.setTokenInfo(new TokenInfo(session.token, session.security, session.userId, session.passToken));
    UserManager.INSTANCE.getLoginInfoLiveData().setValue(login);
    shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    ARouter.getInstance().build("/app/hashTag")
        .withString("HASHTAG_ID", hashtagId)
        .withString("HASHTAG_NAME", "selfonly")
        .navigation();
    Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    HashTagActivity activity = Robolectric.buildActivity(HashTagActivity.class, started).setup().get();

    HeatFragment heat = null;
    List<Feed> feeds = null;
    long deadline = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(60);
    while (System.currentTimeMillis() < deadline) {
      shadowOf(Looper.getMainLooper()).idle();
      for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
        if (f instanceof HeatFragment) {
          heat = (HeatFragment) f;
        }
      }
      feeds = heat == null ? null : heat.getHashTagViewModel().getFeedList().getValue();
      if (feeds != null && !feeds.isEmpty()) break;
      Thread.sleep(50);
    }
    assertNotNull(feeds);
    Feed feed = feeds.get(0);
    // Opened before either switch is turned on, so this shows the menu's default entries.
    assertFalse("no review entry on a release build", hasItem(openMenu(heat, activity, feed), "self"));

    // The expected toast text is built up front so each pass of the wait can compare against it.
    String done = activity.getString(R.string.feed_admin_review, "self");
    // Both the channel file and the review setting are switched, and the menu is reopened so its
    // entries are built under them.
    TestChannel.test = true;
    ReviewSettings.INSTANCE.setReviewEnabled(true);
    // The finally block restores both static switches even if an assert or the wait throws.
    try {
      ShareDialog menu = openMenu(heat, activity, feed);
      assertTrue("the menu offers self only", hasItem(menu, "self"));
      // Invoking the listener stands for tapping the self item, which opens a confirm dialog.
      menu.listener.invoke("self");
      shadowOf(Looper.getMainLooper()).idle();
      Dialog confirm = ShadowDialog.getLatestDialog();
      assertTrue(confirm instanceof HlgDialog);
      confirm.findViewById(R.id.confirmButton).performClick();
      deadline = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(60);
      while (System.currentTimeMillis() < deadline
          && (state.post(feed.getItemId()).recStatus != 3 || !done.equals(ShadowToast.getTextOfLatestToast()))) {
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(50);
      }
    } finally {
      TestChannel.test = false;
      ReviewSettings.INSTANCE.setReviewEnabled(false);
    }
    // Checked after the finally block, so a timeout reports the last recStatus and toast seen.
    assertEquals(3, state.post(feed.getItemId()).recStatus);
    assertEquals(done, ShadowToast.getTextOfLatestToast());
  }

  // Shows the card's menu through the view model with all flags false, idles so the dialog is
  // created, and returns the latest dialog as the ShareDialog.
  private static ShareDialog openMenu(HeatFragment heat, HashTagActivity activity, Feed feed) {
    // The card's menu, as the feed pages open it.
    heat.getHashTagViewModel().showShareMenu(activity.getSupportFragmentManager(), activity, feed,
        Collections.emptyList(), false, false, false, false, null, null, null, null, null, null, null);
    shadowOf(Looper.getMainLooper()).idle();
    return (ShareDialog) ShadowDialog.getLatestDialog();
  }

  // Scans the menu's operation items and returns true on the first whose tag equals the given tag,
  // false if none does.
  private static boolean hasItem(ShareDialog menu, String tag) {
    for (ShareModel item : menu.getOperationItems()) {
      if (item.getTag().equals(tag)) {
        return true;
      }
    }
    return false;
  }

  /** Reads channel.mf as the TEST channel's build would ship it, while test is set. */
  @Implements(value = SplitAssetHelper.class, isInAndroidSdk = false)
  public static class TestChannel {
    /**
     * Volatile so the value written by the test thread is seen by whichever thread reads channel
     * assets.
     */
    static volatile boolean test;

    @Implementation
    protected static InputStream open(AssetManager assets, String name) throws IOException {
      // Only channel.mf is replaced, and only while test is set; every other asset, and channel.mf
      // otherwise, is read from the real AssetManager.
      return test && "channel.mf".equals(name)
          ? new ByteArrayInputStream("TEST\n".getBytes()) : assets.open(name);
    }
  }
}
