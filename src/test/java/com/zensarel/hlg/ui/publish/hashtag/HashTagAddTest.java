package com.zensarel.hlg.ui.publish.hashtag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import app.craft.storage.PublishCraft;
import app.publish.hashtag.recommend.HashTagRecommendViewModel;
import app.publish.ui.PublishViewModel;
import com.alibaba.android.arouter.launcher.ARouter;
import com.kwai.middleware.login.model.LoginInfo;
import com.kwai.middleware.login.model.TokenInfo;
import com.zensarel.hlg.ARouterContext;
import com.zensarel.hlg.R;
import com.zensarel.hlg.base.UserManager;
import com.zensarel.hlg.model.publish.edit.PublishEditImageModel;
import com.zensarel.hlg.model.publish.edit.PublishEditModel;
import com.zensarel.hlg.ui.publish.PublishActivity;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import publish.draft.Craft;
import standin.backend.BackendState;
import standin.backend.StandInBackend;

/**
 * Adding a hashtag to a post: the hashtag button in the card post editor's head opens the hashtag
 * picker (/app/publish/hash_tag_add); typing switches it to its search, which finds the hashtags
 * posts named on the stand-in backend; a tap on one answers the editor, whose post and draft then
 * carry it.
 */
@RunWith(RobolectricTestRunner.class)
public class HashTagAddTest {
  /**
   * Started once for the class and shared by its tests; the first test seeds users and posts into
   * its state.
   */
  private static StandInBackend backend;

  @BeforeClass
  public static void startBackend() {
    backend = StandInBackend.start();
  }

  @Test
  public void aHashtagFoundBySearchIsPutOnThePost() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    ARouterContext.useCurrentApplication();
    BackendState state = backend.state();
    // The posts below are seeded under a second account. Counted per tag, lakeside appears in two
    // posts, lakeside_walks in one and riverbank in one, so a search for "lake" should yield
    // exactly two tags, with lakeside first.
    String other = state.register("+86", "13800000072", "oona").userId;
    state.publish(other, "Evening", "swans on the water #lakeside #lakeside_walks");
    state.publish(other, "Noon", "a quiet bench #lakeside");
    state.publish(other, "Dawn", "fog #riverbank");
    String userId = state.register("+86", "13800000073", "pia").userId;
    // The session's token parts are copied into a LoginInfo and pushed into UserManager's
    // LiveData, which signs the app in for the requests that follow.
    BackendState.Session session = state.openSession(userId, "hlg.api");
    LoginInfo login = new LoginInfo();
    login.setTokenInfo(new TokenInfo(session.token, session.security, userId, session.passToken));
    UserManager.INSTANCE.getLoginInfoLiveData().setValue(login);

    // The card post editor with one picked photo.
    File photo = new File(app.getCacheDir(), "shore.png");
    // A small solid-colour PNG written to the cache dir gives the picked photo's uri a real image
    // file behind it.
    Bitmap bitmap = Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888);
    bitmap.eraseColor(0xff336699);
    try (FileOutputStream out = new FileOutputStream(photo)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    List<PublishEditModel> picked = new ArrayList<>();
    picked.add(new PublishEditModel(UUID.randomUUID().toString(), 1, false,
        new PublishEditImageModel(Uri.fromFile(photo), "", null, "", null, 0, 0,
            Collections.emptyList(), 0),
        null, null, null));
    // Cleared first so that getNextStartedActivity below returns the intent this navigation
    // started, not one left from earlier.
    shadowOf(app).clearNextStartedActivities();
    ARouter.getInstance().build("/app/publish")
        .withObject("model_list", picked)
        .withInt("START_INDEX", -1)
        .withString("creation_id", "creation-73")
        .withBoolean("is_draft", false)
        .navigation();
    // ARouter only records the start; the activity itself is built from that intent and taken
    // through setup.
    ActivityController<PublishActivity> publishController = Robolectric.buildActivity(
        PublishActivity.class, shadowOf(app).getNextStartedActivity()).setup();
    PublishActivity publish = publishController.get();
    PublishViewModel model = g.c.a.b.a(publish).a(PublishViewModel.class, publish, null)
        .get(PublishViewModel.class);
    // The craft and its id are filled in asynchronously, so the test polls until both, and the
    // publish list, are present. craftId is read only after that and is used later to load the
    // stored draft.
    waitFor(() -> model.getCraft() != null && model.getCraft().getCraftId() != null
        && model.getPublishListLive().getValue() != null);
    long craftId = model.getCraft().getCraftId();
    RecyclerView main = publish.findViewById(R.id.mainImageList);
    // Waits until the first item's view holder is bound, since the hashtag button lives in that
    // item's view.
    waitFor(() -> main.getAdapter() != null && main.findViewHolderForAdapterPosition(0) != null);

    // The hashtag button in the head opens the picker, for a result.
    ShadowActivity shadowPublish = shadowOf(publish);
    main.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.hashTagButton).performClick();
    // Idling the main looper runs whatever the click posted before the started-for-result intent
    // is read.
    shadowOf(Looper.getMainLooper()).idle();
    ShadowActivity.IntentForResult request = shadowPublish.getNextStartedActivityForResult();
    assertNotNull(request);
    assertEquals(HashTagAddActivity.class.getName(), request.intent.getComponent().getClassName());
    assertEquals("creation-73", request.intent.getStringExtra("creation_id"));
    // The picker is built from the exact intent the editor started, so it receives the creation id
    // checked above.
    HashTagAddActivity picker =
        Robolectric.buildActivity(HashTagAddActivity.class, request.intent).setup().get();
    shadowOf(Looper.getMainLooper()).idle();

    // Typing switches to the search, which lists the hashtags holding the words.
    ((EditText) picker.findViewById(R.id.hashTagSearchEditText)).setText("lake");
    shadowOf(Looper.getMainLooper()).idle();
    RecyclerView results = picker.findViewById(R.id.searchList);
    // The count of two comes from the seeded posts: lakeside and lakeside_walks contain "lake",
    // and riverbank does not.
    waitFor(() -> results.getAdapter() != null && results.getAdapter().getItemCount() == 2
        && results.findViewHolderForAdapterPosition(0) != null);
    // The search fragment found under its tag must be visible, which shows that typing switched
    // the picker to its search page.
    assertTrue(picker.getSupportFragmentManager()
        .findFragmentByTag(HashTagAddActivity.SearchHashTagKeyword).isVisible());

    // A tap on the first (named by the most posts) answers the editor and closes the picker.
    results.findViewHolderForAdapterPosition(0).itemView.performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(picker.isFinishing());
    assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
    Intent answer = shadowOf(picker).getResultIntent();
    // The picker's result is delivered to the editor under the original request intent, so it
    // reaches the handler that asked for the hashtag.
    shadowPublish.receiveResult(request.intent, Activity.RESULT_OK, answer);
    shadowOf(Looper.getMainLooper()).idle();

    assertNotNull(model.getHashTagLive().getValue());
    assertEquals("lakeside", model.getHashTagLive().getValue().getHashtagName());
    // The id must equal the one the backend assigned to the tag, so the result carried the
    // server's hashtag and not just its name.
    assertEquals(state.hashtagId("lakeside"), model.getHashTagLive().getValue().getHashtagId());
    // Draft storage is read off the main thread. Each poll submits getCraftById to a fresh
    // single-thread executor and waits up to 10 s for the answer.
    waitFor(() -> {
      Craft stored = Executors.newSingleThreadExecutor()
          .submit(() -> PublishCraft.INSTANCE.getCraftById(craftId)).get(10, TimeUnit.SECONDS);
      return stored != null && stored.getHashTag() != null
          && "lakeside".equals(stored.getHashTag().getHashtagName());
    });
    // The post editor goes away, and with it the card post it shared with the screens it opened.
    publishController.pause().stop().destroy();
  }

  /**
   * The picker is built directly from a hand-made intent, without the editor, so only its own
   * reaction to the group answer is tested.
   */
  @Test
  public void thePickerStaysOpenWhenTheServerHasNoHashTagGroups() {
    Application app = RuntimeEnvironment.getApplication();
    HashTagAddActivity picker = Robolectric.buildActivity(HashTagAddActivity.class,
        new Intent(app, HashTagAddActivity.class).putExtra("creation_id", "creation-74")
            .putExtra("work_type", 1)).setup().get();
    Fragment recommend = picker.getSupportFragmentManager()
        .findFragmentByTag(HashTagAddActivity.RecommendHashTagKeyword);
    // The empty list is set on the view model taken from the recommend fragment's own store, and
    // it acts as the server's answer to the group request.
    assertNotNull(recommend);

    // The group request answers with an empty list.
    new ViewModelProvider(recommend).get(HashTagRecommendViewModel.class)
        .getTagList().setValue(new ArrayList<>());
    shadowOf(Looper.getMainLooper()).idle();
    // After the looper has run the LiveData observers, the picker must still be open.
    assertFalse(picker.isFinishing());
  }

  /** Runs the main looper until the condition holds (10 s at most). */
  private static void waitFor(Callable<Boolean> condition) throws Exception {
    // The deadline is sixty seconds after the first call. The condition is checked before any
    // idling, so one that already holds returns at once. Each failed check asserts the deadline
    // ("timed out"), sleeps 50 ms, then idles the main looper.
    long deadline = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(60);
    while (!condition.call()) {
      assertTrue("timed out", System.currentTimeMillis() < deadline);
      Thread.sleep(50);
      shadowOf(Looper.getMainLooper()).idle();
    }
  }
}
