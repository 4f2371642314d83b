/*
 * Drives the review action on a comment end to end under Robolectric. startBackend seeds a post by
 * the signed-in user with one comment by another user; the test signs in with that session's
 * token, routes to the detail page, opens the comment sheet and long-presses the other user's
 * comment. With the TestChannel shadow answering the channel file as TEST and review enabled, it
 * picks review from the menu and confirms. It then waits until the backend holds the comment's
 * author as hidden and a toast has appeared. The static host must be set before waitFor runs,
 * because waitFor answers login pages through it.
 */
package com.zensarel.hlg.ui.detail.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.AssetManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import app.comment.launch.CommentLauncher;
import app.review.toggle.ReviewSettings;
import com.kwai.plugin.dva.split.SplitAssetHelper;
import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.kwai.middleware.login.model.LoginInfo;
import com.kwai.middleware.login.model.TokenInfo;
import com.velbeno.passport.PassportManager;
import com.zensarel.hlg.ARouterContext;
import com.zensarel.hlg.R;
import com.zensarel.hlg.base.UserManager;
import com.zensarel.hlg.model.main.feed.Feed;
import com.zensarel.hlg.ui.account.LoginActivity;
import com.zensarel.hlg.ui.components.dialog.HlgDialog;
import com.zensarel.hlg.ui.components.dialog.HlgSheetDialog;
import com.zensarel.hlg.ui.detail.DetailActivity;
import com.zensarel.hlg.ui.main.MainActivity;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import standin.backend.BackendState;
import standin.backend.StandInBackend;

/**
 * The author-comment switch: on a TEST-channel build with review turned on (the lab options'
 * ReviewSettings), the post's author long-presses a comment on the sheet (/app/detail,
 * CommentLauncher.openCommentSheet); the menu offers review, and after its confirm dialog the
 * stand-in backend switches the comment's author visibility (common/v1/setCommentAuthorVisible)
 * and the sheet says so.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CommentAuthorSwitchTest.TestChannel.class,
    instrumentedPackages = {"com.kwai.plugin.dva.split"})
public class CommentAuthorSwitchTest {
  // Shared by startBackend and the test; the test reads comment flags straight from it rather than
  // through the app.
  private static BackendState state;
  private static BackendState.User me;
  private static BackendState.Session session;
  private static String postId;
  // Id of the other user's comment, used to read its authorVisible flag after the switch.
  private static String theirComment;

  /** Before the application starts, so the app's server setting names the stand-in backend. */
  @BeforeClass
  public static void startBackend() {
    state = StandInBackend.start().state();
    BackendState.User ann = state.register("+86", "13800000183", "switch-ann");
    me = state.register("+86", "13800000184", "switch-me");
    // The post is published by me, so the signed-in user is the post's author, while the comment
    // under test belongs to the other user.
    postId = state.publish(me.userId, "Trail", "10k in the hills").itemId;
    theirComment = state.addComment(postId, ann.userId, "see you at the start", null).commentId;
    // Opened for the "hlg.api" service, the same key the test later hands to PassportManager.
    session = state.openSession(me.userId, "hlg.api");
  }

  // Set by the test before its first waitFor, which reads it to see and answer started activities.
  private static DetailActivity host;

  /**
   * Idles until done, answering each login gate on the way (the signed-in user's login page
   * answers OK).
   */
  private static void waitFor(BooleanSupplier done) throws InterruptedException {
    // Polls every 50 ms for at most 60 s; on timeout it returns without failing, so the asserts
    // after each call report what never happened.
    long deadline = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(60);
    while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
      Thread.sleep(50);
      // Each pass runs the main looper's due tasks, so posted UI work and callbacks delivered to
      // the main thread are handled between checks.
      shadowOf(Looper.getMainLooper()).idle();
      // A login page started for a result would hold the flow; answering it RESULT_OK with an
      // empty intent lets the gated action go on. Any other started activity is taken off the
      // queue and ignored.
      ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
      if (started != null && started.intent.getComponent() != null
          && started.intent.getComponent().getClassName().equals(LoginActivity.class.getName())) {
        shadowOf(host).receiveResult(started.intent, Activity.RESULT_OK, new Intent());
      }
    }
  }

  @Test
  public void authorSwitchesACommentFromItsMenu() throws Exception {
    ARouterContext.useCurrentApplication();
    // Signs in without the login UI: one TokenInfo built from the session opened in startBackend
    // goes both into UserManager's login LiveData and into PassportManager under "hlg.api".
    LoginInfo login = new LoginInfo();
    TokenInfo token = new TokenInfo(session.token, session.security, me.userId, session.passToken);
    login.setTokenInfo(token);
    UserManager.INSTANCE.getLoginInfoLiveData().setValue(login);
    PassportManager.getInstance().setToken("hlg.api", token);
    // An animator duration scale of 0 makes animations end at once, so dialogs and the sheet can
    // be used after a single idle.
    android.provider.Settings.Global.putFloat(RuntimeEnvironment.getApplication().getContentResolver(),
        android.provider.Settings.Global.ANIMATOR_DURATION_SCALE, 0f);
    // setup() takes MainActivity through create, start and resume before the detail page is built.
    Robolectric.buildActivity(MainActivity.class,
        new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup();
    shadowOf(Looper.getMainLooper()).idle();

    // ARouter resolves /app/detail; completion fills the postcard's destination class and extras
    // (here item_id), which are copied into a plain intent so Robolectric can build the activity
    // itself.
    Postcard postcard = ARouter.getInstance().build("/app/detail").withString("item_id", postId);
    LogisticsCenter.completion(postcard);
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), postcard.getDestination())
        .putExtras(postcard.getExtras());
    // Only created and started, not resumed.
    DetailActivity activity =
        Robolectric.buildActivity(DetailActivity.class, intent).create().start().get();
    host = activity;
    // The post loads asynchronously, so the feed is polled rather than read once.
    waitFor(() -> activity.getViewModel().getCurrentFeed() != null);
    Feed feed = activity.getViewModel().getCurrentFeed();
    assertNotNull(feed);

    FragmentManager fm = activity.getSupportFragmentManager();
    // The sheet is found afterwards by its fragment tag in this activity's FragmentManager.
    CommentLauncher.Companion.getInstance().openCommentSheet(fm, feed, null, 0, data -> null);
    // The && order matters: row calls requireView, which throws while the sheet has no view, so
    // the null checks must run first.
    waitFor(() -> sheet(fm) != null && sheet(fm).getView() != null
        && row(sheet(fm), "see you at the start") != null);
    View row = row(sheet(fm), "see you at the start");
    assertNotNull("the other user's comment's row", row);

    // The build is a TEST-channel one with review turned on.
    TestChannel.test = true;
    ReviewSettings.INSTANCE.setReviewEnabled(true);
    try {
      row.performLongClick();
      shadowOf(Looper.getMainLooper()).idle();
      // getLatestDialog returns the most recently shown dialog, which must be the long-press menu.
      Dialog menu = ShadowDialog.getLatestDialog();
      assertTrue(menu instanceof HlgSheetDialog);
      RecyclerView items = menu.findViewById(R.id.dialogList);
      // Matched by the resolved text of R.string.review, so it follows whatever the resources say.
      View review = item(items, activity.getString(R.string.review));
      assertNotNull("the menu offers review", review);
      review.performClick();
      shadowOf(Looper.getMainLooper()).idle();
      // After the review item's click, the latest dialog is expected to be its confirm dialog.
      Dialog confirm = ShadowDialog.getLatestDialog();
      assertTrue(confirm instanceof HlgDialog);
      confirm.findViewById(R.id.confirmButton).performClick();
      // Both must hold before going on: the backend flag has flipped and some toast has been
      // shown; the toast's text is checked afterwards.
      waitFor(() -> !state.comment(theirComment).authorVisible
          && ShadowToast.getTextOfLatestToast() != null);
    } finally {
      TestChannel.test = false;
      ReviewSettings.INSTANCE.setReviewEnabled(false);
    }

    assertFalse(state.comment(theirComment).authorVisible);
    // The expected toast is R.string.review_success_placeholder formatted with the review label.
    assertEquals(activity.getString(R.string.review_success_placeholder, activity.getString(R.string.review)),
        ShadowToast.getTextOfLatestToast());
  }

  /** Reads channel.mf as the TEST channel's build would ship it, while test is set. */
  @Implements(value = SplitAssetHelper.class, isInAndroidSdk = false)
  public static class TestChannel {
    /**
     * Read on every shadowed open call; while false the shadow just passes through to the
     * AssetManager.
     */
    static volatile boolean test;

    @Implementation
    protected static InputStream open(AssetManager assets, String name) throws IOException {
      // While test is set, only the name "channel.mf" is answered with the bytes of "TEST\n" in
      // the platform default charset; other names, and every name while test is clear, go to the
      // real AssetManager. The shadow only takes effect because @Config lists its package as
      // instrumented.
      return test && "channel.mf".equals(name)
          ? new ByteArrayInputStream("TEST\n".getBytes()) : assets.open(name);
    }
  }

  /** The menu's row with this text. */
  private static View item(RecyclerView list, String text) {
    // Scans only attached children, so an item scrolled out of the RecyclerView is not found;
    // returns the first TextView whose text equals text, or null.
    for (int i = 0; i < list.getChildCount(); i++) {
      View child = list.getChildAt(i);
      // contentEquals compares characters, so styled text still matches a plain string.
      if (child instanceof TextView && text.contentEquals(((TextView) child).getText())) {
        return child;
      }
    }
    return null;
  }

  /** The sheet's row whose comment text is this one (its text view, which takes the tap). */
  private static View row(VideoCommentDialog sheet, String text) {
    // requireView throws if the sheet has no view yet, which is why callers check getView first.
    RecyclerView list = sheet.requireView().findViewById(R.id.commentRecyclerView);
    for (int i = 0; i < list.getChildCount(); i++) {
      // Rows without an R.id.comment view give null and are skipped; the view returned is that
      // TextView, not the row's root.
      TextView comment = list.getChildAt(i).findViewById(R.id.comment);
      if (comment != null && text.contentEquals(comment.getText())) {
        return comment;
      }
    }
    return null;
  }

  private static VideoCommentDialog sheet(FragmentManager fm) {
    // Null while no fragment carries the tag; the cast passes null through.
    return (VideoCommentDialog) fm.findFragmentByTag("/app/detail/comment/dialog");
  }
}
