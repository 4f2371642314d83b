/*
 * Replies to a listed comment from the comment sheet and checks that the backend stores it as a
 * reply. startBackend seeds a post by another user with one comment; the test signs in as the
 * second user, routes to the detail page, opens the sheet, taps the comment's text and waits for
 * the sheet's child InputFragment. It checks that the sheet's draft holds the tapped comment's id,
 * types and sends, then waits until the backend lists one reply under that comment. Finally it
 * checks the reply's text, author and parent id, and that the top-level count stays at one. host
 * must be set before waitFor runs.
 */
package com.zensarel.hlg.ui.detail.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import app.comment.launch.CommentLauncher;
import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.kwai.middleware.imp.model.Comment;
import com.kwai.middleware.login.model.LoginInfo;
import com.kwai.middleware.login.model.TokenInfo;
import com.zensarel.hlg.ARouterContext;
import com.zensarel.hlg.R;
import com.zensarel.hlg.base.UserManager;
import com.zensarel.hlg.base.at.InputFragment;
import com.zensarel.hlg.model.main.feed.Feed;
import com.velbeno.passport.PassportManager;
import com.zensarel.hlg.ui.detail.DetailActivity;
import com.zensarel.hlg.ui.main.MainActivity;
import com.zensarel.hlg.ui.account.LoginActivity;
import org.robolectric.shadows.ShadowActivity;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import standin.backend.BackendState;
import standin.backend.StandInBackend;

/**
 * On a post's comment sheet (/app/detail, CommentLauncher.openCommentSheet) the signed-in user taps
 * a listed comment: the sheet's input opens as a reply to it; the user types and sends, and the
 * stand-in backend holds the reply under that comment (rest/zt/comment/add with its reply id),
 * while the sheet's top-level list keeps its one comment.
 */
@RunWith(RobolectricTestRunner.class)
public class CommentReplyTest {
  private static BackendState state;
  private static BackendState.User me;
  private static BackendState.Session session;
  private static String postId;
  /**
   * Id of the comment replied to: the expected draft value and the parent id under which the
   * backend lists replies.
   */
  private static String annComment;

  /** Before the application starts, so the app's server setting names the stand-in backend. */
  @BeforeClass
  public static void startBackend() {
    state = StandInBackend.start().state();
    BackendState.User ann = state.register("+86", "13800000161", "reply-ann");
    me = state.register("+86", "13800000162", "reply-me");
    // The post and its only comment belong to the other user; the signed-in user only replies.
    postId = state.publish(ann.userId, "Trail", "10k in the hills").itemId;
    annComment = state.addComment(postId, ann.userId, "who's coming next time?", null).commentId;
    // Opened for "hlg.api", the same key the test gives PassportManager.
    session = state.openSession(me.userId, "hlg.api");
  }

  /**
   * Set before the first waitFor, which reads it to see and answer started activities.
   */
  private static DetailActivity host;

  /**
   * Idles until done, answering each login gate on the way: the sheet and its input open behind
   * UserManager.showLoginFragment, which starts the login page for a result; the signed-in user's
   * login page answers OK.
   */
  private static void waitFor(BooleanSupplier done) throws InterruptedException {
    // Polls every 50 ms for at most 60 s; on timeout it returns without failing, leaving the
    // failure to the asserts that follow.
    long deadline = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(60);
    while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
      Thread.sleep(50);
      shadowOf(Looper.getMainLooper()).idle();
      // Only LoginActivity is answered, with RESULT_OK and an empty intent; other started
      // activities are taken off the queue and ignored.
      ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
      if (started != null && started.intent.getComponent() != null
          && started.intent.getComponent().getClassName().equals(LoginActivity.class.getName())) {
        shadowOf(host).receiveResult(started.intent, Activity.RESULT_OK, new Intent());
      }
    }
  }

  @Test
  public void tappingACommentRepliesToIt() throws Exception {
    ARouterContext.useCurrentApplication();
    // One TokenInfo from the seeded session goes into UserManager's login LiveData and into
    // PassportManager under "hlg.api".
    LoginInfo login = new LoginInfo();
    TokenInfo token = new TokenInfo(session.token, session.security, me.userId, session.passToken);
    login.setTokenInfo(token);
    UserManager.INSTANCE.getLoginInfoLiveData().setValue(login);
    PassportManager.getInstance().setToken("hlg.api", token);
    // An animator duration scale of 0 ends animations at once, so the sheet and its input settle
    // after an idle.
    android.provider.Settings.Global.putFloat(RuntimeEnvironment.getApplication().getContentResolver(),
        android.provider.Settings.Global.ANIMATOR_DURATION_SCALE, 0f);
    Robolectric.buildActivity(MainActivity.class,
        new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup();
    shadowOf(Looper.getMainLooper()).idle();

    // ARouter's completion fills the postcard's destination and its item_id extra, copied into a
    // plain intent so Robolectric builds the activity.
    Postcard postcard = ARouter.getInstance().build("/app/detail").withString("item_id", postId);
    LogisticsCenter.completion(postcard);
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), postcard.getDestination())
        .putExtras(postcard.getExtras());
    DetailActivity activity =
        Robolectric.buildActivity(DetailActivity.class, intent).create().start().get();
    host = activity;
    // The post loads asynchronously, so the feed is polled until present.
    waitFor(() -> activity.getViewModel().getCurrentFeed() != null);
    Feed feed = activity.getViewModel().getCurrentFeed();
    assertNotNull(feed);

    FragmentManager fm = activity.getSupportFragmentManager();
    CommentLauncher.Companion.getInstance().openCommentSheet(fm, feed, null, 0, data -> null);
    // The && order keeps row, which calls requireView, from running before the sheet has a view.
    waitFor(() -> sheet(fm) != null && sheet(fm).getView() != null
        && row(sheet(fm), "who's coming next time?") != null);
    // Fixed here so input() and the view-model check below query this same sheet instance.
    VideoCommentDialog sheet = sheet(fm);
    View row = row(sheet, "who's coming next time?");
    assertNotNull("the listed comment's row", row);

    // A tap on the comment opens the input as a reply to it.
    row.performClick();
    // Both the fragment and its view are awaited, because requireView below throws while the view
    // is null.
    waitFor(() -> input(sheet) != null && input(sheet).getView() != null);
    InputFragment input = input(sheet);
    assertNotNull(input);
    // Right after the tap, the test expects getDraftText to return the tapped comment's id.
    assertEquals(annComment, sheet.getViewModel().getDraftText());
    ((EditText) input.requireView().findViewById(R.id.content)).setText("me, count me in");
    input.requireView().findViewById(R.id.sendButton).performClick();
    // The send reaches the backend asynchronously; passing the parent's id lists only replies to
    // that comment.
    waitFor(() -> state.comments(postId, annComment).size() == 1);

    // Text, author and parent id are each checked, so a reply stored under another comment or user
    // fails here.
    List<BackendState.Comment> replies = state.comments(postId, annComment);
    assertEquals(1, replies.size());
    assertEquals("me, count me in", replies.get(0).content);
    assertEquals(me.userId, replies.get(0).userId);
    assertEquals(annComment, replies.get(0).replyToCommentId);
    // still one top-level comment
    assertEquals(1, state.comments(postId, null).size());
  }

  /** The sheet's row whose comment text is this one (its text view, which takes the tap). */
  private static View row(VideoCommentDialog sheet, String text) {
    // requireView throws while the sheet has no view, hence the getView check before callers use
    // this.
    RecyclerView list = sheet.requireView().findViewById(R.id.commentRecyclerView);
    for (int i = 0; i < list.getChildCount(); i++) {
      // Children without an R.id.comment view give null and are skipped; the TextView itself is
      // returned, since it takes the tap.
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

  private static InputFragment input(VideoCommentDialog sheet) {
    // Looks first for any InputFragment among the sheet's child fragments, then by the
    // "/app/detail/comment/input" tag; returns null when neither finds one.
    for (Fragment f : sheet.getChildFragmentManager().getFragments()) {
      if (f instanceof InputFragment) {
        return (InputFragment) f;
      }
    }
    Fragment f = sheet.getChildFragmentManager().findFragmentByTag("/app/detail/comment/input");
    return f instanceof InputFragment ? (InputFragment) f : null;
  }
}
