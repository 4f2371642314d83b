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
 * A post's author opens the comment sheet on their post (/app/detail, CommentLauncher
 * .openCommentSheet): the sheet clears the post's comment red dot, so the stand-in backend
 * (im/v1/clearComment) holds the comment notices of that post as read, while the notices of the
 * author's other post stay unread.
 */
@RunWith(RobolectricTestRunner.class)
public class CommentRedDotClearTest {
  private static BackendState state;
  private static BackendState.User me;
  private static BackendState.Session session;
  private static String postId;
  private static String otherPostId;

  /** Before the application starts, so the app's server setting names the stand-in backend. */
  @BeforeClass
  public static void startBackend() {
    state = StandInBackend.start().state();
    BackendState.User bob = state.register("+86", "13800000181", "dot-bob");
    me = state.register("+86", "13800000182", "dot-me");
    postId = state.publish(me.userId, "Trail", "10k in the hills").itemId;
    otherPostId = state.publish(me.userId, "Track", "400s").itemId;
    state.addComment(postId, bob.userId, "nice one", null);
    state.addComment(otherPostId, bob.userId, "fast", null);
    session = state.openSession(me.userId, "hlg.api");
  }

  private static DetailActivity host;

  /**
   * Idles until done, answering each login gate on the way: the sheet and its input open behind
   * UserManager.showLoginFragment, which starts the login page for a result; the signed-in user's
   * login page answers OK.
   */
  private static void waitFor(BooleanSupplier done) throws InterruptedException {
    long deadline = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(60);
    while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
      Thread.sleep(50);
      shadowOf(Looper.getMainLooper()).idle();
      ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
      if (started != null && started.intent.getComponent() != null
          && started.intent.getComponent().getClassName().equals(LoginActivity.class.getName())) {
        shadowOf(host).receiveResult(started.intent, Activity.RESULT_OK, new Intent());
      }
    }
  }

  @Test
  public void openingTheSheetClearsThePostsCommentDot() throws Exception {
    ARouterContext.useCurrentApplication();
    LoginInfo login = new LoginInfo();
    TokenInfo token = new TokenInfo(session.token, session.security, me.userId, session.passToken);
    login.setTokenInfo(token);
    UserManager.INSTANCE.getLoginInfoLiveData().setValue(login);
    // as a passport login leaves it: the login service's token, which the comment middleware's
    // requests carry
    PassportManager.getInstance().setToken("hlg.api", token);
    android.provider.Settings.Global.putFloat(RuntimeEnvironment.getApplication().getContentResolver(),
        android.provider.Settings.Global.ANIMATOR_DURATION_SCALE, 0f);
    // The app's shell is up first, as when a post is opened from it.
    Robolectric.buildActivity(MainActivity.class,
        new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup();
    shadowOf(Looper.getMainLooper()).idle();

    Postcard postcard = ARouter.getInstance().build("/app/detail").withString("item_id", postId);
    LogisticsCenter.completion(postcard);
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), postcard.getDestination())
        .putExtras(postcard.getExtras());
    DetailActivity activity =
        Robolectric.buildActivity(DetailActivity.class, intent).create().start().get();
    host = activity;
    waitFor(() -> activity.getViewModel().getCurrentFeed() != null);
    Feed feed = activity.getViewModel().getCurrentFeed();
    assertNotNull(feed);

    assertEquals(1, unread(postId));
    assertEquals(1, unread(otherPostId));

    FragmentManager fm = activity.getSupportFragmentManager();
    CommentLauncher.Companion.getInstance().openCommentSheet(fm, feed, null, 0, data -> null);
    waitFor(() -> sheet(fm) != null && sheet(fm).getView() != null && unread(postId) == 0);
    assertNotNull(sheet(fm));
    assertEquals(0, unread(postId));
    assertEquals(1, unread(otherPostId));
  }

  /** The user's unread comment notices of this post. */
  private static int unread(String itemId) {
    int n = 0;
    for (BackendState.Notify notify : state.notifies(me.userId)) {
      if (notify.unread && itemId.equals(notify.objectId)) {
        n++;
      }
    }
    return n;
  }

  private static VideoCommentDialog sheet(FragmentManager fm) {
    return (VideoCommentDialog) fm.findFragmentByTag("/app/detail/comment/dialog");
  }

  private static InputFragment input(VideoCommentDialog sheet) {
    for (Fragment f : sheet.getChildFragmentManager().getFragments()) {
      if (f instanceof InputFragment) {
        return (InputFragment) f;
      }
    }
    Fragment f = sheet.getChildFragmentManager().findFragmentByTag("/app/detail/comment/input");
    return f instanceof InputFragment ? (InputFragment) f : null;
  }
}
