/*
 * Registers a viewer and a target user on the backend, logs in as the viewer, and drives the
 * author menu from showAuthorMenu through its block item, the confirmation dialog and the login
 * check. Each dialog is taken from ShadowDialog as the latest one shown, and the main looper is
 * idled after every tap so queued work runs. The block's network call is asynchronous, so the test
 * polls until the menu's callback fires. It then asks the backend state whether the viewer blocks
 * the target.
 */
package com.zensarel.hlg.ui.components.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import app.json.MoshiHolder;
import app.share.ShareDialogFactory;
import com.kwai.middleware.login.model.LoginInfo;
import com.kwai.middleware.login.model.TokenInfo;
import com.zensarel.hlg.ARouterContext;
import com.zensarel.hlg.R;
import com.zensarel.hlg.base.UserManager;
import com.zensarel.hlg.model.main.feed.Author;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import standin.backend.BackendState;
import standin.backend.StandInBackend;

/**
 * The share panel of another user (ShareDialogFactory.showAuthorMenu, the profile's menu): block
 * ("ban") asks for confirmation and, the viewer being logged in, puts the user on the viewer's
 * block list on the stand-in backend (relation type 7 through the relation SDK).
 *
 * Needs, from the same round: account2's AzerothApiRequester (an empty host list goes to the app's
 * own server) and profile3's passport cookies on Azeroth requests and BackendState.isBlocking.
 */
@RunWith(RobolectricTestRunner.class)
public class AuthorShareMenuTest {
  /**
   * Shared from startBackend. The state is queried at the end, the session supplies the viewer's
   * tokens, and target is the user to block.
   */
  private static BackendState state;
  private static BackendState.Session session;
  private static String viewerId;
  private static BackendState.User target;

  /** Left running for the tests after it. */
  @BeforeClass
  public static void startBackend() {
    state = StandInBackend.start().state();
    BackendState.User viewer = state.register("+86", "13800000161", "viewer");
    target = state.register("+86", "13800000162", "noisy");
    session = state.openSession(viewer.userId, "hlg.api");
    viewerId = viewer.userId;
  }

  @Test
  public void blockFromTheShareMenuBlocksTheUserOnTheBackend() throws Exception {
    LoginInfo info = new LoginInfo();
    info.setTokenInfo(new TokenInfo(session.token, session.security, viewerId, session.passToken));
    UserManager.INSTANCE.getLoginInfoLiveData().setValue(info);
    ARouterContext.useCurrentApplication();
    FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    // An Author parsed with the app's Moshi from JSON that carries the target's id and nickname.
    Author author = MoshiHolder.INSTANCE.getMoshi().adapter(Author.class).fromJson(
        "{\"avatar\":{\"height\":0,\"width\":0,\"url\":\"\"},\"nickName\":\"noisy\",\"userId\":\""
            + target.userId + "\"}");
    AtomicBoolean banChanged = new AtomicBoolean();

    // The last argument is the callback that sets banChanged once the menu reports the block.
    ShareDialogFactory.Companion.showAuthorMenu(activity.getSupportFragmentManager(), activity,
        author, "http://127.0.0.1/u/" + target.userId, false, () -> {
          banChanged.set(true);
          return kotlin.Unit.INSTANCE;
        });
    shadowOf(Looper.getMainLooper()).idle();
    Dialog panel = ShadowDialog.getLatestDialog();
    assertTrue("the share panel is up", panel instanceof ShareDialog && panel.isShowing());
    // Looked up by its label across the panel's two rows.
    View ban = findItem(panel, activity.getString(R.string.hlg_menu_add_black));
    assertNotNull("the panel offers block", ban);
    // The tap goes to the item's shareContainer view, not to the item's root.
    ban.findViewById(R.id.shareContainer).performClick();
    shadowOf(Looper.getMainLooper()).idle();

    // The confirmation, then login (already logged in: the login page answers at once).
    Dialog confirm = ShadowDialog.getLatestDialog();
    // A second dialog, distinct from the panel, has to be the confirmation.
    assertTrue(confirm != panel && confirm.isShowing());
    confirm.findViewById(app.resources.ids.ViewIds.confirmButton).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    ShadowActivity shadowActivity = shadowOf(activity);
    // Login is started for a result from the activity, and its intent must name LoginActivity.
    ShadowActivity.IntentForResult login = shadowActivity.getNextStartedActivityForResult();
    assertNotNull("login is checked first", login);
    assertEquals("com.zensarel.hlg.ui.account.LoginActivity", login.intent.getComponent().getClassName());
    // Returns RESULT_OK to the activity as the login's answer, which lets the block go on.
    shadowActivity.receiveResult(login.intent, Activity.RESULT_OK, null);

    // Waits up to 60 s, idling the main looper every 50 ms, for the callback that follows the
    // asynchronous block call.
    long deadline = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(60);
    while (!banChanged.get() && System.currentTimeMillis() < deadline) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(50);
    }
    assertTrue("the menu reports the block done", banChanged.get());
    assertTrue("the backend holds the block", state.isBlocking(viewerId, target.userId));
  }

  /**
   * Searches the share row, then the operation row, skipping a row that is absent or not visible.
   * Each row is measured 4000 px wide and at most 400 tall, then laid out, so the RecyclerView
   * creates views for as many items as fit. The first item whose shareIconDes text equals label is
   * returned, or null if none matches.
   */
  private static View findItem(Dialog panel, String label) {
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
}
