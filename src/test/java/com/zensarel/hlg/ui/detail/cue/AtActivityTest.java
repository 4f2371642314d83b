/*
 * Covers the @-mention flow from a post's comment sheet. The test signs in, opens a post by a
 * followed user on the detail page, opens the comment sheet and its input fragment, and types "@".
 * It then catches the picker's start Intent, builds the picker from it, and checks that the mutual
 * follow is listed before the one-way follow. Finally it clicks that row and delivers the picker's
 * result back to the host, after which the input must show the mention. waitFor drives every wait:
 * it idles the main looper, answers a login start with RESULT_OK, and stores the picker Intent in
 * static state that the test reads.
 */
package com.zensarel.hlg.ui.detail.cue;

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
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import app.comment.launch.CommentLauncher;
import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.kwai.middleware.login.model.LoginInfo;
import com.kwai.middleware.login.model.TokenInfo;
import com.velbeno.passport.PassportManager;
import com.zensarel.hlg.ARouterContext;
import com.zensarel.hlg.R;
import com.zensarel.hlg.base.UserManager;
import com.zensarel.hlg.base.at.InputFragment;
import com.zensarel.hlg.model.main.feed.Feed;
import com.zensarel.hlg.ui.account.LoginActivity;
import com.zensarel.hlg.ui.detail.DetailActivity;
import com.zensarel.hlg.ui.detail.video.VideoCommentDialog;
import com.zensarel.hlg.ui.main.MainActivity;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import standin.backend.BackendState;
import standin.backend.StandInBackend;

/**
 * In the comment sheet's input the signed-in user types "@": the input opens the friends picker
 * (/app/at), which lists whom the user follows from the stand-in backend
 * (profile/v1/atFriendList), those who follow back first; picking one returns the author, and the
 * input shows the mention.
 */
@RunWith(RobolectricTestRunner.class)
public class AtActivityTest {
  private static BackendState.User me;
  private static BackendState.Session session;
  private static String postId;

  @BeforeClass
  public static void startBackend() {
    BackendState state = StandInBackend.start().state();
    // me follows both bob and ann, but only ann follows me back, so ann is the mutual friend and
    // bob is followed one way.
    BackendState.User ann = state.register("+86", "13800000141", "at-ann");
    BackendState.User bob = state.register("+86", "13800000142", "at-bob");
    me = state.register("+86", "13800000143", "at-me");
    // The post belongs to bob, and its comment sheet is where the mention is typed.
    postId = state.publish(bob.userId, "Ridge", "early start").itemId;
    state.follow(me.userId, bob.userId, 0, null);
    state.follow(me.userId, ann.userId, 0, null);
    state.follow(ann.userId, me.userId, 0, null);
    session = state.openSession(me.userId, "hlg.api");
  }

  /**
   * waitFor reads this, so it must be set before the first waitFor call; shadowOf on a null
   * activity would fail.
   */
  private static Activity host;
  /**
   * Set only by waitFor when the host starts AtActivity, and stays null until then.
   */
  private static Intent pickerIntent;

  /** Idles until done, answering the login gate and keeping the picker's start. */
  private static void waitFor(BooleanSupplier done) throws InterruptedException {
    long deadline = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(60);
    while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
      Thread.sleep(50);
      shadowOf(Looper.getMainLooper()).idle();
      // Pops at most one result-seeking start per pass; starts whose Intent has no component are
      // ignored.
      ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
      if (started != null && started.intent.getComponent() != null) {
        String name = started.intent.getComponent().getClassName();
        if (name.equals(LoginActivity.class.getName())) {
          // The login gate is answered at once with RESULT_OK and an empty Intent, so the flow
          // continues without a login screen.
          shadowOf(host).receiveResult(started.intent, Activity.RESULT_OK, new Intent());
        } else if (name.equals(AtActivity.class.getName())) {
          // Kept so the picker can be built from it and its result delivered back against the same
          // Intent.
          pickerIntent = started.intent;
        }
      }
    }
  }

  @Test
  public void typingAtPicksAFriendFromThePicker() throws Exception {
    ARouterContext.useCurrentApplication();
    LoginInfo login = new LoginInfo();
    TokenInfo token = new TokenInfo(session.token, session.security, me.userId, session.passToken);
    login.setTokenInfo(token);
    UserManager.INSTANCE.getLoginInfoLiveData().setValue(login);
    // The same token is also given to PassportManager under the "hlg.api" id that the session was
    // opened with.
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
    // Created and started only; the current feed loads in the background and is waited for.
    DetailActivity activity =
        Robolectric.buildActivity(DetailActivity.class, intent).create().start().get();
    host = activity;
    waitFor(() -> activity.getViewModel().getCurrentFeed() != null);
    Feed feed = activity.getViewModel().getCurrentFeed();
    assertNotNull(feed);

    FragmentManager fm = activity.getSupportFragmentManager();
    CommentLauncher.Companion.getInstance().openCommentSheet(fm, feed, null, 0, data -> null);
    // The sheet is found by its route tag, and the wait lasts until its view exists.
    waitFor(() -> sheet(fm) != null && sheet(fm).getView() != null);
    VideoCommentDialog sheet = sheet(fm);
    // Opening the soft input adds the InputFragment as a child of the sheet, which is waited for
    // next.
    sheet.showSoftInDialog();
    waitFor(() -> input(sheet) != null && input(sheet).getView() != null);
    InputFragment input = input(sheet);
    EditText text = input.requireView().findViewById(R.id.content);
    // "@" is appended as its own edit after the text is set, so the input sees it typed; the
    // trailing space leads to the final "thanks @at-ann".
    text.setText("thanks ");
    text.append("@");
    waitFor(() -> pickerIntent != null);
    assertNotNull("typing @ opens the picker", pickerIntent);

    // The list loads after setup, so rows are waited for; bob's row appearing means the list has
    // loaded.
    AtActivity picker = Robolectric.buildActivity(AtActivity.class, pickerIntent).setup().get();
    RecyclerView list = picker.findViewById(R.id.peopleList);
    waitFor(() -> row(list, "at-bob") != null);
    // ann follows back, so she comes first; bob under the followed title after her
    View ann = row(list, "at-ann");
    View bob = row(list, "at-bob");
    assertNotNull(ann);
    assertNotNull(bob);
    // Adapter positions give list order even if attached children are not in adapter order.
    assertTrue(list.getChildAdapterPosition(ann) < list.getChildAdapterPosition(bob));

    // the row takes the pick on its container
    ann.findViewById(R.id.userContainer).performClick();
    assertTrue(picker.isFinishing());
    assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
    Intent picked = shadowOf(picker).getResultIntent();
    assertTrue(picked.getStringExtra(AtActivity.KEY_USER_INFO).contains("at-ann"));

    // Delivering the result on the host with the picker's own Intent routes it to whatever started
    // the picker for a result.
    shadowOf(host).receiveResult(pickerIntent, Activity.RESULT_OK, picked);
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals("thanks @at-ann", text.getText().toString());
  }

  /** The picker's row (the list's child) showing this nickname. */
  private static View row(RecyclerView list, String nickname) {
    // Searches only the attached children, so a row scrolled out of view is not found; returns
    // null if no row matches.
    for (int i = 0; i < list.getChildCount(); i++) {
      View child = list.getChildAt(i);
      TextView name = child.findViewById(R.id.userName);
      if (name != null && nickname.contentEquals(name.getText())) {
        return child;
      }
    }
    return null;
  }

  private static VideoCommentDialog sheet(FragmentManager fm) {
    // Looked up by the route-path tag; null when the sheet is not added.
    return (VideoCommentDialog) fm.findFragmentByTag("/app/detail/comment/dialog");
  }

  /**
   * Returns the first InputFragment among the sheet's child fragments, falling back to a lookup by
   * its route tag, and returns null if neither finds one.
   */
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
