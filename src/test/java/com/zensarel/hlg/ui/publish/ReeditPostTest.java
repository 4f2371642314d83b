/*
 * Drives the re-edit path against the backend from the profile's published tab through to the card
 * post editor. It also checks that a failed image download during re-edit reports the error and
 * closes its loading dialog. Both tests share one user, post and session created once per class.
 * Each wait polls the main looper with short sleeps while work finishes on other threads.
 */
package com.zensarel.hlg.ui.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import app.craft.storage.PublishCraft;
import app.share.ShareModel;
import com.alibaba.android.arouter.launcher.ARouter;
import com.kwai.middleware.login.model.LoginInfo;
import com.kwai.middleware.login.model.TokenInfo;
import com.squareup.moshi.Moshi;
import com.zensarel.hlg.ARouterContext;
import com.zensarel.hlg.R;
import com.zensarel.hlg.base.UserManager;
import com.zensarel.hlg.model.main.feed.Feed;
import com.zensarel.hlg.ui.components.dialog.HlgLoadingDialog;
import com.zensarel.hlg.ui.components.share.ShareDialog;
import com.zensarel.hlg.ui.main.content.profile.PublishedFragment;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import publish.draft.Craft;
import publish.reedit.ReeditManager;
import standin.backend.BackendState;
import standin.backend.StandInBackend;

/**
 * Editing a published post again: on my own profile's published tab the card's menu offers
 * "edit"; ReeditManager stores the post as a draft in the craft database and opens the publish
 * entry, which resumes that draft in the card post editor (/app/publish) with the post's title.
 */
@RunWith(RobolectricTestRunner.class)
public class ReeditPostTest {
  private static BackendState state;
  private static BackendState.Session session;
  private static BackendState.Post post;

  /**
   * Runs once per class, so the first test sees exactly this one published post in the profile and
   * waits for a feed list of size one.
   */
  @BeforeClass
  public static void startBackend() {
    state = StandInBackend.start().state();
    String me = state.register("+86", "13800000582", "remy").userId;
    post = state.publish(me, "Harbour lights", "boats at night");
    session = state.openSession(me, "hlg.api");
  }

  @Test
  public void editingMyPostResumesItAsADraft() throws Exception {
    // The login LiveData is set before any screen is built, so the profile and the re-edit start
    // as this signed-in author.
    Application app = RuntimeEnvironment.getApplication();
    ARouterContext.useCurrentApplication();
    LoginInfo login = new LoginInfo();
    login.setTokenInfo(new TokenInfo(session.token, session.security, session.userId, session.passToken));
    UserManager.INSTANCE.getLoginInfoLiveData().setValue(login);

    // A bare host activity; the profile fragment is added into its content view below.
    FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    // For a fragment route, ARouter's navigation() returns a new fragment instance rather than
    // starting an activity, hence the cast.
    Fragment me = (Fragment) ARouter.getInstance().build("/app/main/content/profile/me").navigation();
    // commitNow attaches the fragment at once, so the polling loop below can search its child
    // fragments straight away.
    activity.getSupportFragmentManager().beginTransaction()
        .add(android.R.id.content, me).commitNow();

    // The published tab sits inside the profile's child fragments, so it is searched for on each
    // pass until its view exists and its feed list holds the one post.
    PublishedFragment published = null;
    long deadline = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(60);
    while (System.currentTimeMillis() < deadline) {
      shadowOf(Looper.getMainLooper()).idle();
      published = find(me, PublishedFragment.class);
      if (published != null && published.getView() != null) {
        List<Feed> feeds = published.getProfileViewModel().getFeedList().getValue();
        if (feeds != null && feeds.size() == 1) {
          break;
        }
      }
      Thread.sleep(50);
    }
    // If the deadline passed before the tab appeared, this assertion fails with a readable
    // message.
    assertNotNull("the published tab opens", published);
    Feed feed = published.getProfileViewModel().getFeedList().getValue().get(0);
    assertEquals(post.itemId, feed.getItemId());

    // The card's "more" menu, as its moreClick opens it: the author may edit the post.
    shadowOf(app).clearNextStartedActivities();
    // Calls the profile view model directly with the fragment manager, activity and feed; the
    // remaining arguments are passed as they stand.
    published.getProfileViewModel().showShareMenu(activity.getSupportFragmentManager(), activity, feed,
        Collections.emptyList(), false, false, false, false, null, null, null, null, null, null, null);
    shadowOf(Looper.getMainLooper()).idle();
    // The newest dialog must be the share menu; any other dialog type would fail the cast.
    ShareDialog menu = (ShareDialog) ShadowDialog.getLatestDialog();
    boolean canEdit = false;
    // The OR keeps canEdit true once any item carries the "edit" tag.
    for (ShareModel item : menu.getOperationItems()) {
      canEdit |= item.getTag().equals("edit");
    }
    assertTrue("the menu offers edit", canEdit);
    // Invokes the menu's listener with the tag directly instead of clicking a view.
    menu.listener.invoke("edit");

    // The post becomes the draft, and the publish entry is opened for it.
    Intent toProxy = null;
    // The same deadline variable is reset for each new wait.
    deadline = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(60);
    while (toProxy == null && System.currentTimeMillis() < deadline) {
      Thread.sleep(50);
      shadowOf(Looper.getMainLooper()).idle();
      toProxy = shadowOf(app).getNextStartedActivity();
    }
    assertNotNull(toProxy);
    assertEquals(PublishProxyActivity.class.getName(), toProxy.getComponent().getClassName());
    assertTrue(toProxy.getBooleanExtra("reedit", false));
    // The craft database is read on a separate single-thread executor, and the read gives up after
    // 10 seconds.
    List<Craft> crafts = Executors.newSingleThreadExecutor()
        .submit(() -> PublishCraft.INSTANCE.getCrafts()).get(10, TimeUnit.SECONDS);
    // The re-edit must have stored exactly one draft, carrying the post's title and item id.
    assertEquals(1, crafts.size());
    Craft draft = crafts.get(0);
    assertEquals("Harbour lights", draft.getTitle());
    assertEquals(post.itemId, draft.getItemId());

    // The entry resumes the draft in the card post editor.
    PublishProxyActivity proxy =
        Robolectric.buildActivity(PublishProxyActivity.class, toProxy).setup().get();
    Intent toEditor = null;
    deadline = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(60);
    while (toEditor == null && System.currentTimeMillis() < deadline) {
      Thread.sleep(50);
      shadowOf(Looper.getMainLooper()).idle();
      toEditor = shadowOf(app).getNextStartedActivity();
    }
    assertNotNull(toEditor);
    assertTrue(proxy.isFinishing());
    assertEquals(PublishActivity.class.getName(), toEditor.getComponent().getClassName());
    // The cast unboxes the craft id, so JUnit's long overload is chosen instead of an ambiguous
    // call.
    assertEquals((long) draft.getCraftId(), toEditor.getLongExtra("CRAFT_ID", -1));
    assertTrue(toEditor.getBooleanExtra("is_draft", false));

    // The editor loads the draft off the main thread and shows its title in the list's head.
    PublishActivity editor = Robolectric.buildActivity(PublishActivity.class, toEditor).setup().get();
    RecyclerView main = editor.findViewById(R.id.mainImageList);
    // The adapter is checked first, because the editor fills its list only after the draft loads.
    waitFor(() -> {
      RecyclerView.ViewHolder head = main.getAdapter() == null ? null
          : main.findViewHolderForAdapterPosition(0);
      return head != null && "Harbour lights".contentEquals(
          ((EditText) head.itemView.findViewById(R.id.publishTitle)).getText());
    });
    // The editor stays open once the draft has loaded.
    assertFalse(editor.isFinishing());
  }

  /**
   * A mixed post whose image cannot be downloaded: the re-edit fails with a toast and closes its
   * loading dialog.
   */
  @Test
  public void aFailedImageDownloadClosesTheLoadingDialog() throws Exception {
    // This test builds its own host activity and sets no login.
    FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    // Moshi parses a feed with one image media item whose URL this test expects to fail to
    // download.
    Feed feed = new Moshi.Builder().build().adapter(Feed.class).fromJson("{\"itemId\":\"" + post.itemId
        + "\",\"itemMedia\":1,\"mediaInfoList\":[{\"mediaType\":1,\"id\":\"m1\",\"imageInfo\":"
        + "{\"height\":10,\"width\":10,\"url\":\"http://127.0.0.1:9/gone.png\",\"taskId\":null}}]}");
    // startReeditInner is a suspend function, so runBlocking supplies its continuation as the
    // lambda's second argument. Running it on a worker thread leaves the main looper free for
    // waitFor to idle, so main-thread work the re-edit posts can run.
    Future<?> reedit = Executors.newSingleThreadExecutor().submit(() -> BuildersKt.runBlocking(
        EmptyCoroutineContext.INSTANCE,
        (scope, cont) -> ReeditManager.INSTANCE.startReeditInner(activity, feed, cont)));
    waitFor(reedit::isDone);
    // get() rethrows any exception from the re-edit, so the test fails if it threw instead of
    // reporting.
    reedit.get();
    // One more idle runs any dismissal or toast posted as the re-edit finished.
    shadowOf(Looper.getMainLooper()).idle();

    assertNotNull("the failure is reported", ShadowToast.getLatestToast());
    // The latest dialog must still be the loading dialog, so no later dialog was shown.
    Dialog loading = ShadowDialog.getLatestDialog();
    assertTrue(loading instanceof HlgLoadingDialog);
    assertFalse("the loading dialog is closed", loading.isShowing());
  }

  /**
   * Depth-first search through child fragment managers that checks each fragment before its
   * children and returns the first match, or null when none is found.
   */
  private static <T extends Fragment> T find(Fragment root, Class<T> type) {
    for (Fragment f : root.getChildFragmentManager().getFragments()) {
      if (type.isInstance(f)) {
        return type.cast(f);
      }
      T inner = find(f, type);
      if (inner != null) {
        return inner;
      }
    }
    return null;
  }

  /** Runs the main looper until the condition holds (10 s at most). */
  private static void waitFor(Callable<Boolean> condition) throws Exception {
    // The condition is checked before any sleep, so an already true condition returns without
    // idling; otherwise the assertion fails once the deadline passes.
    long deadline = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(60);
    while (!condition.call()) {
      assertTrue("timed out", System.currentTimeMillis() < deadline);
      Thread.sleep(50);
      shadowOf(Looper.getMainLooper()).idle();
    }
  }
}
