/*
 * Checks that reporting another user's post from its card menu opens the post's report page. Setup
 * registers a viewer and an author, publishes one reportme post by the author and opens a session
 * for the viewer. The test signs the viewer in, routes to the hashtag page and waits for the heat
 * feed. It opens the card menu through the view model, invokes inform and confirms the dialog. It
 * answers the login screen's sign-in check with RESULT_OK, then expects an H5Activity intent whose
 * LaunchModel carries ServerConfig's report url for the item. Static fields written in
 * startBackend carry the backend state, session and ids to the test.
 */
package com.zensarel.hlg.ui.hashtag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import androidx.fragment.app.Fragment;
import com.alibaba.android.arouter.launcher.ARouter;
import com.kwai.middleware.login.model.LoginInfo;
import com.kwai.middleware.login.model.TokenInfo;
import com.zensarel.hlg.ARouterContext;
import com.zensarel.hlg.base.UserManager;
import com.zensarel.hlg.model.main.feed.Feed;
import com.zensarel.hlg.ui.components.share.ShareDialog;
import com.zensarel.hlg.ui.scheme.H5Activity;
import com.kwai.yoda.model.LaunchModel;
import app.common.ServerConfig;
import app.share.ShareModel;
import android.app.Activity;
import com.zensarel.hlg.ui.account.LoginActivity;
import java.util.Collections;
import org.robolectric.shadows.ShadowDialog;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import standin.backend.BackendState;
import standin.backend.StandInBackend;

/**
 * Reporting another user's post from its card menu on the hashtag heat feed: the menu offers
 * inform; confirming the dialog goes through the sign-in check and then opens the post's report
 * page (H5Activity on ServerConfig's video report url).
 */
@RunWith(RobolectricTestRunner.class)
public class ReportPostTest {
  private static BackendState state;
  private static BackendState.Session session;
  /**
   * The post's author, used to check that the card under test belongs to a user other than the
   * viewer.
   */
  private static String authorId;
  private static String hashtagId;

  @BeforeClass
  public static void startBackend() {
    state = StandInBackend.start().state();
    String viewer = state.register("+86", "13800000698", "rita").userId;
    authorId = state.register("+86", "13800000699", "rude").userId;
    state.publish(authorId, "Loud", "rude post #reportme");
    hashtagId = state.hashtagId("reportme");
    // The session is the viewer's, so the post being reported is another user's, which the menu
    // needs to offer inform.
    session = state.openSession(viewer, "hlg.api");
  }

  @Test
  public void reportingAPostOpensItsReportPage() throws Exception {
    ARouterContext.useCurrentApplication();
    LoginInfo login = new LoginInfo();
    login.setTokenInfo(new TokenInfo(session.token, session.security, session.userId, session.passToken));
    // Setting the login through UserManager before navigation has the page open with the viewer
    // signed in.
    UserManager.INSTANCE.getLoginInfoLiveData().setValue(login);
    shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    ARouter.getInstance().build("/app/hashTag")
        .withString("HASHTAG_ID", hashtagId)
        .withString("HASHTAG_NAME", "reportme")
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
      // A non-empty list is enough here because the menu is opened from the Feed object, not from
      // the list's views.
      if (feeds != null && !feeds.isEmpty()) break;
      Thread.sleep(50);
    }
    assertNotNull(feeds);
    Feed feed = feeds.get(0);
    assertEquals(authorId, feed.getAuthor().getUserId());

    // The card's "more" menu, as its moreClick opens it.
    heat.getHashTagViewModel().showShareMenu(activity.getSupportFragmentManager(), activity, feed,
        Collections.emptyList(), false, false, false, false, null, null, null, null, null, null, null);
    shadowOf(Looper.getMainLooper()).idle();
    ShareDialog menu = (ShareDialog) ShadowDialog.getLatestDialog();
    boolean offersInform = false;
    for (ShareModel item : menu.getOperationItems()) {
      // Any item tagged inform sets the flag.
      offersInform |= item.getTag().equals("inform");
    }
    assertTrue("another user's post can be reported", offersInform);
    // Calls the menu's listener as a tap on the inform item would.
    menu.listener.invoke("inform");
    shadowOf(Looper.getMainLooper()).idle();
    // The latest dialog is the one inform opened; its confirm button starts the sign-in check.
    ShadowDialog.getLatestDialog().findViewById(app.resources.ids.ViewIds.confirmButton).performClick();
    shadowOf(Looper.getMainLooper()).idle();

    // The sign-in check: the login screen answers that the user is signed in.
    Intent signIn = shadowOf(activity).getNextStartedActivity();
    assertNotNull(signIn);
    assertEquals(LoginActivity.class.getName(), signIn.getComponent().getClassName());
    // Returning RESULT_OK with no data to the activity answers the check as signed in, which lets
    // the report step go on.
    shadowOf(activity).receiveResult(signIn, Activity.RESULT_OK, null);
    shadowOf(Looper.getMainLooper()).idle();

    // The report page may be started from the application or from the activity, so both recorders
    // are checked.
    Intent report = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    if (report == null) {
      report = shadowOf(activity).getNextStartedActivity();
    }
    assertNotNull("the report page opens", report);
    assertEquals(H5Activity.class.getName(), report.getComponent().getClassName());
    // The report page's address travels in the intent as a serialized LaunchModel under "model".
    LaunchModel model = (LaunchModel) report.getSerializableExtra("model");
    // The expected url comes from the same ServerConfig builder for this item, so the test does
    // not fix its format.
    assertEquals(ServerConfig.INSTANCE.buildVideoReportUrl(feed.getItemId()), model.getUrl());
  }
}
