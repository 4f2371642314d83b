/*
 * Drives the comment-report flow under Robolectric. Class setup seeds the backend that
 * StandInBackend starts with two users, a post and the other user's comment, and opens a session
 * for the test user. The test signs that user in, brings up MainActivity and then DetailActivity
 * from the /app/detail route, opens the comment sheet, long-presses the comment row and walks the
 * menu and the confirm dialog. waitFor is the shared pump: it idles the main looper, answers
 * LoginActivity starts with RESULT_OK and stores H5Activity starts in reportPage, which the final
 * assertions read.
 */
package com.zensarel.hlg.ui.detail.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import app.comment.launch.CommentLauncher;
import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.kwai.middleware.login.model.LoginInfo;
import com.kwai.middleware.login.model.TokenInfo;
import com.kwai.yoda.model.LaunchModel;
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
import com.zensarel.hlg.ui.scheme.H5Activity;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import standin.backend.BackendState;
import standin.backend.StandInBackend;

/**
 * On a post's comment sheet (/app/detail, CommentLauncher.openCommentSheet) the signed-in user
 * long-presses another user's comment: the comment menu offers report; after the confirm dialog
 * the report page opens (H5Activity) on the comment's report address, behind the login gate.
 */
@RunWith(RobolectricTestRunner.class)
public class CommentReportTest {
  private static BackendState state;
  private static BackendState.User me;
  private static BackendState.Session session;
  private static String postId;
  /**
   * Id of the comment written by the other user; the report address must end with it.
   */
  private static String theirComment;

  /** Before the application starts, so the app's server setting names the stand-in backend. */
  @BeforeClass
  public static void startBackend() {
    state = StandInBackend.start().state();
    BackendState.User ann = state.register("+86", "13800000181", "report-ann");
    me = state.register("+86", "13800000182", "report-me");
    postId = state.publish(ann.userId, "Trail", "10k in the hills").itemId;
    theirComment = state.addComment(postId, ann.userId, "buy followers here", null).commentId;
    // The session's token, security value and pass token are later copied into the TokenInfo, so
    // the app's requests are made as me.
    session = state.openSession(me.userId, "hlg.api");
  }

  /**
   * The activity whose started intents waitFor inspects; it must be assigned before the first
   * waitFor call.
   */
  private static DetailActivity host;
  /**
   * Null until waitFor sees DetailActivity start H5Activity; a later H5Activity start overwrites
   * an earlier one.
   */
  private static Intent reportPage;

  /**
   * Idles until done, answering each login gate on the way (the signed-in user's login page
   * answers OK) and keeping the report page's start when it comes.
   */
  private static void waitFor(BooleanSupplier done) throws InterruptedException {
    // Gives up after 60 seconds without failing itself; the caller's next assertion reports the
    // failure.
    long deadline = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(60);
    while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
      // The sleep gives work off the main thread time to progress before the looper is drained
      // again.
      Thread.sleep(50);
      shadowOf(Looper.getMainLooper()).idle();
      // Only one for-result start is checked per pass; a LoginActivity start gets RESULT_OK with
      // an empty Intent, so the login gate sees success.
      ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
      if (started != null && started.intent.getComponent() != null
          && started.intent.getComponent().getClassName().equals(LoginActivity.class.getName())) {
        shadowOf(host).receiveResult(started.intent, Activity.RESULT_OK, new Intent());
      }
      Intent next;
      // Drains every plain start queued since the last pass, so a report page start is kept even
      // when other activities start before it.
      while ((next = shadowOf(host).getNextStartedActivity()) != null) {
        if (next.getComponent() != null
            && next.getComponent().getClassName().equals(H5Activity.class.getName())) {
          reportPage = next;
        }
      }
    }
  }

  @Test
  public void othersCommentIsReportedFromItsMenu() throws Exception {
    ARouterContext.useCurrentApplication();
    LoginInfo login = new LoginInfo();
    // The same TokenInfo signs the user in twice: through the login LiveData and as the passport
    // token for the "hlg.api" service.
    TokenInfo token = new TokenInfo(session.token, session.security, me.userId, session.passToken);
    login.setTokenInfo(token);
    UserManager.INSTANCE.getLoginInfoLiveData().setValue(login);
    PassportManager.getInstance().setToken("hlg.api", token);
    // An animator duration scale of 0 makes animations end at once, so idling the looper is enough
    // for dialogs and sheets to settle.
    android.provider.Settings.Global.putFloat(RuntimeEnvironment.getApplication().getContentResolver(),
        android.provider.Settings.Global.ANIMATOR_DURATION_SCALE, 0f);
    // MainActivity is only set up and then left; the assertions concern the detail page.
    Robolectric.buildActivity(MainActivity.class,
        new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup();
    shadowOf(Looper.getMainLooper()).idle();

    // LogisticsCenter.completion resolves the route's destination class and extras; they are
    // copied into a plain Intent so Robolectric builds the activity instead of ARouter navigating.
    Postcard postcard = ARouter.getInstance().build("/app/detail").withString("item_id", postId);
    LogisticsCenter.completion(postcard);
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), postcard.getDestination())
        .putExtras(postcard.getExtras());
    DetailActivity activity =
        Robolectric.buildActivity(DetailActivity.class, intent).create().start().get();
    host = activity;
    // The feed loads from the backend after create; the sheet needs it, so the test waits for it
    // first.
    waitFor(() -> activity.getViewModel().getCurrentFeed() != null);
    Feed feed = activity.getViewModel().getCurrentFeed();
    assertNotNull(feed);

    FragmentManager fm = activity.getSupportFragmentManager();
    // sheet() later finds the opened sheet by its tag "/app/detail/comment/dialog" in this same
    // manager.
    CommentLauncher.Companion.getInstance().openCommentSheet(fm, feed, null, 0, data -> null);
    // The three checks run in order: fragment, then its view, then a bound row, since row() calls
    // requireView and rows appear only after the list loads.
    waitFor(() -> sheet(fm) != null && sheet(fm).getView() != null
        && row(sheet(fm), "buy followers here") != null);
    View row = row(sheet(fm), "buy followers here");
    assertNotNull("the other user's comment's row", row);

    // A long press opens the comment menu: report is offered, delete is not.
    row.performLongClick();
    // Idling lets the long press show its menu dialog before getLatestDialog reads it.
    shadowOf(Looper.getMainLooper()).idle();
    Dialog menu = ShadowDialog.getLatestDialog();
    assertTrue(menu instanceof HlgSheetDialog);
    RecyclerView items = menu.findViewById(R.id.dialogList);
    String reportTitle = activity.getString(R.string.hlg_menu_report);
    // item() looks only at the list's current child views, so a missing delete row means no
    // attached child carries that text.
    assertNull("no delete on another's comment", item(items, activity.getString(R.string.delete_comment)));
    View report = item(items, reportTitle);
    assertNotNull("the menu offers report", report);
    report.performClick();
    shadowOf(Looper.getMainLooper()).idle();
    Dialog confirm = ShadowDialog.getLatestDialog();
    assertTrue(confirm instanceof HlgDialog);
    // Confirming leads to the report page, possibly behind a login gate that waitFor answers.
    confirm.findViewById(R.id.confirmButton).performClick();
    waitFor(() -> reportPage != null);

    assertNotNull("the report page opens", reportPage);
    // The page's address and title arrive in a serializable LaunchModel under the "model" extra.
    LaunchModel model = (LaunchModel) reportPage.getSerializableExtra("model");
    assertNotNull(model);
    // The url is the failure message, so a wrong address shows up in the report; a comment id c1
    // must give an address ending in /comment?reportedObject=c1.
    assertTrue(model.getUrl(), model.getUrl().endsWith("/comment?reportedObject=" + theirComment));
    // The page's title is the same string as the menu's report label.
    assertEquals(reportTitle, model.getTitle());
  }

  /** The menu's row with this text. */
  private static View item(RecyclerView list, String text) {
    // contentEquals compares the full text of any CharSequence, including styled text; returns
    // null when no child is a TextView with exactly this text.
    for (int i = 0; i < list.getChildCount(); i++) {
      View child = list.getChildAt(i);
      if (child instanceof TextView && text.contentEquals(((TextView) child).getText())) {
        return child;
      }
    }
    return null;
  }

  /** The sheet's row whose comment text is this one (its text view, which takes the tap). */
  private static View row(VideoCommentDialog sheet, String text) {
    // requireView throws while the sheet has no view, which is why the wait checks getView first.
    RecyclerView list = sheet.requireView().findViewById(R.id.commentRecyclerView);
    for (int i = 0; i < list.getChildCount(); i++) {
      // Rows without an R.id.comment view give null and are skipped.
      TextView comment = list.getChildAt(i).findViewById(R.id.comment);
      if (comment != null && text.contentEquals(comment.getText())) {
        return comment;
      }
    }
    return null;
  }

  private static VideoCommentDialog sheet(FragmentManager fm) {
    // Null when no fragment has this tag in the manager.
    return (VideoCommentDialog) fm.findFragmentByTag("/app/detail/comment/dialog");
  }
}
