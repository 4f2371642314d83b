/*
 * Drives a people search through the search screen and then follows the user it finds. Class setup
 * registers a searcher and a target user on the backend from StandInBackend.start() and opens a
 * session for the searcher. The test puts that session into UserManager as the current login,
 * routes to /app/search and submits "quokka". It then polls the view tree until the target's row
 * shows a visible follow control with the unfollowed label. After the click, it polls both the
 * backend's follow record and the control's label. The static users and session are written once
 * and read by the single test.
 */
package com.zensarel.hlg.ui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import com.kwai.middleware.login.model.LoginInfo;
import com.kwai.middleware.login.model.TokenInfo;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zensarel.hlg.ARouterContext;
import com.zensarel.hlg.R;
import com.zensarel.hlg.base.UserManager;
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
 * A user found by a search shows a follow button on its card (the searched-user row); a tap follows
 * that user on the stand-in backend.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchUserFollowTest {
  private static BackendState.User me;
  private static BackendState.User barista;
  private static BackendState.Session session;

  @BeforeClass
  public static void startBackend() {
    // The backend is started once per class, and the users and session come from its state; the
    // test later reads follow data back through StandInBackend.running().
    BackendState state = StandInBackend.start().state();
    me = state.register("+86", "13800000731", "searcher-me");
    barista = state.register("+86", "13800000732", "Quokka Barista");
    session = state.openSession(me.userId, "hlg.api");
  }

  /**
   * Each pass drains the main looper first, so work posted there by background callbacks runs
   * before the check. The loop makes up to 1200 passes with a 50 ms sleep after each miss, so a
   * condition gets about 60 seconds (1200 × 50 ms) before false comes back.
   */
  private static boolean waitFor(BooleanSupplier done) throws InterruptedException {
    for (int i = 0; i < 1200; i++) {
      shadowOf(Looper.getMainLooper()).idle();
      if (done.getAsBoolean()) return true;
      Thread.sleep(50);
    }
    return false;
  }

  /** The shown TextView under root with this id and text, or null. */
  private static View find(View root, int id, String text) {
    // A view matches only if it is a TextView with this id, is shown (visible and attached
    // together with its ancestors) and has exactly this text. Hidden rows with the same id are
    // skipped.
    if (root instanceof TextView && root.getId() == id && root.isShown()
        && text.equals(((TextView) root).getText().toString())) {
      return root;
    }
    // This is a depth-first search in child order, and the first match wins; a tree with no match
    // gives null.
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      for (int i = 0; i < group.getChildCount(); i++) {
        View found = find(group.getChildAt(i), id, text);
        if (found != null) return found;
      }
    }
    return null;
  }

  @Test
  public void followingAUserFromTheSearchResults() throws InterruptedException {
    ARouterContext.useCurrentApplication();
    Application app = RuntimeEnvironment.getApplication();
    LoginInfo login = new LoginInfo();
    // The TokenInfo is built from the backend session's token, security value, the user id and the
    // pass token, in that order.
    login.setTokenInfo(new TokenInfo(session.token, session.security, me.userId, session.passToken));
    // This is a direct LiveData setValue, which is allowed here because the Robolectric test
    // thread is the main thread.
    UserManager.INSTANCE.getLoginInfoLiveData().setValue(login);
    // Earlier starts are cleared so that the next getNextStartedActivity returns the intent this
    // navigation records.
    shadowOf(app).clearNextStartedActivities();

    // Under Robolectric the route only records the start, so the activity is then built by hand
    // from that recorded intent.
    ARouter.getInstance().build("/app/search").navigation();
    Intent started = shadowOf(app).getNextStartedActivity();
    SearchActivity activity = Robolectric.buildActivity(SearchActivity.class, started).setup().get();
    View root = activity.getWindow().getDecorView();

    EditText input = activity.findViewById(R.id.searchEditText);
    input.setText("quokka");
    input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

    // A one-slot array lets the polling lambda hand the found control out, since a captured local
    // must be effectively final.
    View[] button = new View[1];
    assertTrue("the found user's card shows a follow button",
        waitFor(() -> {
          View name = find(root, R.id.userName, "Quokka Barista");
          if (name == null) return false;
          // The lookup is scoped to the name view's parent, so the control found belongs to the
          // same row as the matched user.
          button[0] = ((View) name.getParent()).findViewById(R.id.follow);
          return button[0] != null && button[0].getVisibility() == View.VISIBLE;
        }));
    // Before any click, the control must carry the unfollowed string.
    assertEquals(activity.getString(R.string.unfollowed), ((TextView) button[0]).getText().toString());

    button[0].performClick();
    assertTrue("the backend records the follow",
        waitFor(() -> StandInBackend.running().state().isFollowing(me.userId, barista.userId)));
    assertTrue("and the button turns to followed",
        waitFor(() -> activity.getString(R.string.followed).equals(((TextView) button[0]).getText().toString())));
  }
}
