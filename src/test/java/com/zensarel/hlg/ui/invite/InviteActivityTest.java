/*
 * Seeds the backend once for the class with a user holding two invite codes, one of them redeemed
 * by a second user. The test signs that user in, navigates to the invite route, and checks which
 * activity class the started intent targets. It builds the activity from that intent and polls
 * until the list adapter has three rows. It then measures and lays out the list at a fixed size so
 * the rows exist as child views. From the first row it reads the codes, checks which are enabled,
 * and taps the free one to confirm a share dialog is showing.
 */
package com.zensarel.hlg.ui.invite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.zensarel.hlg.ui.components.share.ShareDialog;
import com.alibaba.android.arouter.launcher.ARouter;
import com.kwai.middleware.login.model.LoginInfo;
import com.kwai.middleware.login.model.TokenInfo;
import com.zensarel.hlg.ARouterContext;
import com.zensarel.hlg.R;
import com.zensarel.hlg.base.UserManager;
import java.util.ArrayList;
import java.util.List;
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
 * /app/invite shows the invite cards the signed-in user holds on the stand-in backend
 * (invitation/v1/info): one row per code, a code someone joined with is used up, the users who
 * joined are listed below; tapping a free code opens the share menu for it.
 */
@RunWith(RobolectricTestRunner.class)
public class InviteActivityTest {
  /**
   * Set in class setup; the test reads them only to build the login tokens.
   */
  private static BackendState.User me;
  private static BackendState.User joined;
  private static BackendState.Session session;

  @BeforeClass
  public static void startBackend() {
    BackendState state = StandInBackend.start().state();
    me = state.register("+86", "13800000231", "invite-me");
    joined = state.register("+86", "13800000232", "invite-joined");
    // Codes are given in the order A then B, and the test expects the rows in that same order.
    state.giveInviteCard(me.userId, "INV231A");
    state.giveInviteCard(me.userId, "INV231B");
    // Redeeming B is what makes its row disabled and the invited count end in 1.
    state.redeemInvitationCode("INV231B", joined.userId);
    // The session is opened after seeding, and its tokens sign the user in.
    session = state.openSession(me.userId, "hlg.api");
  }

  @Test
  public void invitePageListsTheUsersCardsAndWhoJoined() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    ARouterContext.useCurrentApplication();
    LoginInfo login = new LoginInfo();
    login.setTokenInfo(new TokenInfo(session.token, session.security, me.userId, session.passToken));
    UserManager.INSTANCE.getLoginInfoLiveData().setValue(login);
    // Clears earlier starts so that getNextStartedActivity returns the intent from this
    // navigation.
    shadowOf(app).clearNextStartedActivities();

    ARouter.getInstance().build("/app/invite").navigation();
    Intent started = shadowOf(app).getNextStartedActivity();
    assertNotNull(started);
    assertEquals(InviteActivity.class.getName(), started.getComponent().getClassName());
    InviteActivity activity = Robolectric.buildActivity(InviteActivity.class, started).setup().get();

    RecyclerView list = activity.findViewById(R.id.inviteInfoList);
    assertNotNull(list);
    // Polls for at most 60 seconds, idling the looper every 50 ms, until an adapter exists with at
    // least three items. The exact count is asserted afterwards, so an extra row still fails.
    long deadline = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(60);
    while ((list.getAdapter() == null || list.getAdapter().getItemCount() < 3)
        && System.currentTimeMillis() < deadline) {
      Thread.sleep(50);
      shadowOf(Looper.getMainLooper()).idle();
    }
    // the card block, the invited count, one invited user
    assertEquals(3, list.getAdapter().getItemCount());
    assertEquals(View.VISIBLE, list.getVisibility());
    assertEquals(View.GONE, activity.findViewById(R.id.emptyImage).getVisibility());

    // Without measure and layout the RecyclerView has no child views. A width of exactly 1080 and
    // a height of up to 4000 leaves room for the rows read below.
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
    list.layout(0, 0, 1080, 4000);
    shadowOf(Looper.getMainLooper()).idle();
    // Child 0 is the card block, a LinearLayout holding one TextView per code.
    LinearLayout cards = (LinearLayout) list.getChildAt(0);
    assertEquals(2, cards.getChildCount());
    List<String> codes = new ArrayList<>();
    for (int i = 0; i < cards.getChildCount(); i++) {
      codes.add(((TextView) cards.getChildAt(i)).getText().toString());
    }
    assertEquals(java.util.Arrays.asList("INV231A", "INV231B"), codes);
    assertTrue("a free code can be passed on", cards.getChildAt(0).isEnabled());
    assertFalse("a code someone joined with is used up", cards.getChildAt(1).isEnabled());
    // Child 1 is the invited count, whose text ends with a space and the number of users who
    // joined, here 1.
    TextView count = (TextView) list.getChildAt(1);
    assertTrue(count.getText().toString().endsWith(" 1"));

    // Only the enabled first code is tapped. The dialog is then found as the latest one
    // Robolectric tracked, and it must be a ShareDialog that is showing.
    cards.getChildAt(0).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    Dialog panel = ShadowDialog.getLatestDialog();
    assertTrue("the share menu is up", panel instanceof ShareDialog && panel.isShowing());
  }
}
