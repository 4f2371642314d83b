package com.zensarel.hlg.ui.components.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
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
  private static BackendState.Session session;
  private static String fanId;
  private static String postId;

  /** Left running for the tests after it: the app's Retrofit keeps the server it was first built for. */
  @BeforeClass
  public static void startBackend() {
    BackendState state = StandInBackend.start().state();
    BackendState.User fan = state.register("+86", "13800000151", "sharer");
    BackendState.User followed = state.register("+86", "13800000152", "runner");
    state.follow(fan.userId, followed.userId, 1, "");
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
    android.provider.Settings.Global.putFloat(RuntimeEnvironment.getApplication().getContentResolver(),
        android.provider.Settings.Global.ANIMATOR_DURATION_SCALE, 0f);
    FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    Fragment feedTab = (Fragment) ARouter.getInstance().build("/app/main/content/feed").navigation();
    activity.getSupportFragmentManager().beginTransaction()
        .add(android.R.id.content, feedTab).commitNow();

    // The card's share button, once the follow feed has arrived.
    View shareButton = null;
    long deadline = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(15);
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
    View copy = findItem(panel, activity.getString(R.string.share_copy_link));
    assertNotNull("the panel offers copy link", copy);
    assertNotNull("the panel offers WeChat", findItem(panel, activity.getString(R.string.share_wechat)));
    copy.findViewById(R.id.shareContainer).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue("a tap closes the panel", !panel.isShowing());

    ClipboardManager clipboard =
        (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
    String copied = null;
    deadline = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(10);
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
    assertTrue(copied, copied.endsWith("/share/item/" + postId + "?type=1"));
  }

  /** The panel's item with this label (both rows laid out as on a phone's width). */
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
