/*
 * Checks that a comment sent from the sheet reaches the image detail page's own view model once
 * the sheet closes. Class setup seeds a post with one image and one comment by another user, plus
 * a session for the test user. The test signs in, builds DetailActivity from the /app/detail
 * route, resumes it so an image page with a view can be found, opens the sheet from that page and
 * sends a comment through the sheet's InputFragment. After the backend holds it and the sheet's
 * copy carries a non-FAKE_ id, the sheet is dismissed and the page's list and count are compared
 * with the sheet's and the backend's.
 */
package com.zensarel.hlg.ui.detail.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.kwai.middleware.imp.model.Comment;
import com.kwai.middleware.login.model.LoginInfo;
import com.kwai.middleware.login.model.TokenInfo;
import com.velbeno.passport.PassportManager;
import com.zensarel.hlg.ARouterContext;
import com.zensarel.hlg.R;
import com.zensarel.hlg.base.UserManager;
import com.zensarel.hlg.base.at.InputFragment;
import com.zensarel.hlg.base.comment.CommentMiddleFragment;
import com.zensarel.hlg.ui.account.LoginActivity;
import com.zensarel.hlg.ui.detail.DetailActivity;
import com.zensarel.hlg.ui.detail.image.ImageDetailFragment;
import com.zensarel.hlg.ui.main.MainActivity;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import standin.backend.BackendState;
import standin.backend.StandInBackend;

/**
 * The comment result relay: an image post's detail page (/app/detail, ImageDetailFragment) opens
 * its comment sheet (showCommentDialog, as its "more comments" row does); the user comments there
 * and closes the sheet; the sheet's result goes through CommentMiddleFragment back to the page,
 * whose own comment list and count now hold the new comment.
 */
@RunWith(RobolectricTestRunner.class)
public class CommentResultRelayTest {
  private static BackendState state;
  private static BackendState.User me;
  private static BackendState.Session session;
  private static String postId;

  /** Before the application starts, so the app's server setting names the stand-in backend. */
  @BeforeClass
  public static void startBackend() {
    state = StandInBackend.start().state();
    BackendState.User ann = state.register("+86", "13800000185", "relay-ann");
    me = state.register("+86", "13800000186", "relay-me");
    BackendState.Post post = state.publish(ann.userId, "Harbour walk", "boats at dawn");
    post.images.add(state.addMedia("harbour-1.jpg", 2048));
    postId = post.itemId;
    // One seeded comment, so every later check expects two after sending.
    state.addComment(postId, ann.userId, "first light was best", null);
    session = state.openSession(me.userId, "hlg.api");
  }

  /**
   * The activity whose started intents waitFor inspects; it must be assigned before the first
   * waitFor call.
   */
  private static DetailActivity host;

  /** Idles until done, answering each login gate on the way (the login page answers OK). */
  private static void waitFor(BooleanSupplier done) throws InterruptedException {
    // Gives up after 60 seconds without failing itself; the caller's next assertion reports the
    // failure.
    long deadline = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(60);
    while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
      Thread.sleep(50);
      shadowOf(Looper.getMainLooper()).idle();
      // Only one for-result start is checked per pass; a LoginActivity start gets RESULT_OK with
      // an empty Intent, so the login gate passes.
      ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
      if (started != null && started.intent.getComponent() != null
          && started.intent.getComponent().getClassName().equals(LoginActivity.class.getName())) {
        shadowOf(host).receiveResult(started.intent, Activity.RESULT_OK, new Intent());
      }
    }
  }

  @Test
  public void sheetResultReachesTheDetailPage() throws Exception {
    ARouterContext.useCurrentApplication();
    LoginInfo login = new LoginInfo();
    TokenInfo token = new TokenInfo(session.token, session.security, me.userId, session.passToken);
    login.setTokenInfo(token);
    UserManager.INSTANCE.getLoginInfoLiveData().setValue(login);
    // The same TokenInfo signs the user in twice: through the login LiveData and as the passport
    // token for the "hlg.api" service.
    PassportManager.getInstance().setToken("hlg.api", token);
    android.provider.Settings.Global.putFloat(RuntimeEnvironment.getApplication().getContentResolver(),
        android.provider.Settings.Global.ANIMATOR_DURATION_SCALE, 0f);
    Robolectric.buildActivity(MainActivity.class,
        new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup();
    shadowOf(Looper.getMainLooper()).idle();

    Postcard postcard = ARouter.getInstance().build("/app/detail").withString("item_id", postId);
    LogisticsCenter.completion(postcard);
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), postcard.getDestination())
        .putExtras(postcard.getExtras());
    // The controller is kept so the activity can be resumed and made visible after the feed has
    // loaded.
    ActivityController<DetailActivity> controller =
        Robolectric.buildActivity(DetailActivity.class, intent).create().start();
    DetailActivity activity = controller.get();
    host = activity;
    waitFor(() -> activity.getViewModel().getCurrentFeed() != null);
    // Resume and visible run only after the feed is loaded; find accepts an ImageDetailFragment
    // only once it has a view, so the wait below covers its creation.
    controller.resume().visible();
    // A one-element array lets the lambda hand the found page out, as a lambda may capture only
    // effectively final locals.
    ImageDetailFragment[] found = new ImageDetailFragment[1];
    waitFor(() -> (found[0] = find(activity.getSupportFragmentManager())) != null);
    ImageDetailFragment page = found[0];
    assertNotNull("no image page in the detail list", page);

    // The page opens its comment sheet; the user comments there.
    page.showCommentDialog();
    // Sheet and relay lookups use the page's parent fragment manager, not the activity's.
    FragmentManager fm = page.getParentFragmentManager();
    waitFor(() -> sheet(fm) != null && sheet(fm).getView() != null
        && sheet(fm).getViewModel().getComments().getValue() != null);
    VideoCommentDialog sheet = sheet(fm);
    assertNotNull(sheet);
    // The relay fragment sits under the "comment_middle" tag in that same manager while the sheet
    // is open.
    assertTrue(fm.findFragmentByTag("comment_middle") instanceof CommentMiddleFragment);
    // The input opens as a child fragment of the sheet, which is where input() looks for it.
    sheet.showSoftInDialog();
    waitFor(() -> input(sheet) != null && input(sheet).getView() != null);
    InputFragment input = input(sheet);
    assertNotNull(input);
    ((EditText) input.requireView().findViewById(R.id.content)).setText("the gulls though");
    // Sending posts the typed text to the backend for this post.
    input.requireView().findViewById(R.id.sendButton).performClick();
    // Both conditions are needed: the backend holding two comments, and the sheet's second entry
    // having an id that does not start with FAKE_; the id check below compares that entry with the
    // backend's.
    waitFor(() -> state.comments(postId, null).size() == 2
        && !sheet.getViewModel().getComments().getValue().get(1).mCommentId.startsWith("FAKE_"));
    assertEquals(2, state.comments(postId, null).size());

    // Read before dismissing, to compare with the page's count after the relay.
    Integer count = sheet.getViewModel().getTotalCount().getValue();

    // Closing the sheet hands its list and count back to the page.
    sheet.dismiss();
    // The page's list starts with the one seeded comment; size 2 means the sheet's result has
    // arrived.
    waitFor(() -> page.getCommentViewModel().getComments().getValue() != null
        && page.getCommentViewModel().getComments().getValue().size() == 2);
    List<Comment> listed = page.getCommentViewModel().getComments().getValue();
    assertEquals(2, listed.size());
    assertEquals("the gulls though", listed.get(1).mContent);
    // Index 1 is the new comment, after the seeded one; its id must be the backend's id.
    assertEquals(state.comments(postId, null).get(1).commentId, listed.get(1).mCommentId);
    // The relayed count must equal the sheet's count read before dismissal, e.g. 2 on both sides.
    assertEquals(count, page.getCommentViewModel().getTotalCount().getValue());
  }

  /**
   * Depth-first over the fragment tree: each fragment is checked, then its child manager,
   * returning the first ImageDetailFragment that has a view; null if there is none.
   */
  private static ImageDetailFragment find(FragmentManager manager) {
    for (Fragment fragment : manager.getFragments()) {
      if (fragment instanceof ImageDetailFragment && fragment.getView() != null) {
        return (ImageDetailFragment) fragment;
      }
      ImageDetailFragment found = find(fragment.getChildFragmentManager());
      if (found != null) {
        return found;
      }
    }
    return null;
  }

  private static VideoCommentDialog sheet(FragmentManager fm) {
    // Null when no fragment has this tag in the manager.
    return (VideoCommentDialog) fm.findFragmentByTag("/app/detail/comment/dialog");
  }

  private static InputFragment input(VideoCommentDialog sheet) {
    // Looks through the sheet's child fragments by type first, then falls back to the
    // "/app/detail/comment/input" tag.
    for (Fragment f : sheet.getChildFragmentManager().getFragments()) {
      if (f instanceof InputFragment) {
        return (InputFragment) f;
      }
    }
    Fragment f = sheet.getChildFragmentManager().findFragmentByTag("/app/detail/comment/input");
    // instanceof is false for null, so a missing tag also yields null.
    return f instanceof InputFragment ? (InputFragment) f : null;
  }
}
