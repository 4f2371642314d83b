package com.zensarel.hlg.ui.publish.video;

import static com.zensarel.hlg.ui.publish.video.PublishVideoTest.openPublishPageWithPickedVideo;
import static com.zensarel.hlg.ui.publish.video.PublishVideoTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import app.craft.storage.PublishCraft;
import com.zensarel.hlg.R;
import com.zensarel.hlg.StartedServices;
import com.zensarel.hlg.ui.publish.PublishService;
import com.zensarel.hlg.ui.publish.hashtag.HashTagAddActivity;
import com.zensarel.hlg.ui.publish.hashtag.button.HashTagButton;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import publish.draft.Craft;
import standin.backend.BackendState;
import standin.backend.StandInBackend;

/**
 * The video publish page's hashtag row: it opens the hashtag picker for the work, the tag picked
 * there shows on the row and goes into the draft, and the published post carries it.
 */
@RunWith(RobolectricTestRunner.class)
public class PublishVideoHashTagTest {
  /**
   * Started once before the tests, and supplies both the session and the posts checked at the end.
   */
  private static StandInBackend backend;

  /** Before the application starts, so the app's server setting names the stand-in backend. */
  @BeforeClass
  public static void startBackend() {
    backend = StandInBackend.start();
  }

  @Test
  public void aHashTagPickedOnThePageGoesIntoTheDraftAndThePost() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    BackendState state = backend.state();
    String userId = state.register("+86", "13800000072", "uma").userId;
    // The helper builds the creation id from the number it is given, "creation-" + 72, so the
    // picker request must carry creation-72.
    PublishVideoActivity page = openPublishPageWithPickedVideo(backend, userId, 72);
    // The shared waitFor returns the first non-null value or fails its assertion after 60 s, so
    // draft is never null below.
    Craft draft = waitFor(() -> {
      Craft c = PublishVideoActivity.getPublishCraft(page);
      return c != null && c.getCraftId() != null ? c : null;
    });
    long craftId = draft.getCraftId();

    // The hashtag row opens the hashtag picker for this work.
    HashTagButton row = page.findViewById(R.id.hashTagButton);
    row.performClick();
    shadowOf(Looper.getMainLooper()).idle();
    ShadowActivity.IntentForResult toPicker = shadowOf(page).getNextStartedActivityForResult();
    assertNotNull(toPicker);
    assertEquals(HashTagAddActivity.class.getName(), toPicker.intent.getComponent().getClassName());
    assertEquals("creation-72", toPicker.intent.getStringExtra("creation_id"));
    // The work type sent from the video page is expected to be 2.
    assertEquals(2, toPicker.intent.getIntExtra("work_type", -1));

    // The picker answers with the tag the user chose.
    shadowOf(page).receiveResult(toPicker.intent, Activity.RESULT_OK, new Intent().putExtra(
        "CURRENT_HASH_TAG", "{\"hashtagId\":\"h72\",\"hashtagName\":\"lakebirds\"}"));
    // The result skips the picker: a hand-written JSON hashtag under CURRENT_HASH_TAG is delivered
    // for the original request. After the looper runs, the row must show that hashtag's name.
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals("lakebirds", row.getHashTag().getHashtagName());
    // The stored draft is read off the main thread and polled until it has a hashtag; its id h72
    // shows the id from the JSON was kept.
    Craft stored = waitFor(() -> {
      Craft c = Executors.newSingleThreadExecutor()
          .submit(() -> PublishCraft.INSTANCE.getCraftById(craftId)).get(10, TimeUnit.SECONDS);
      return c != null && c.getHashTag() != null ? c : null;
    });
    assertEquals("h72", stored.getHashTag().getHashtagId());

    // Published, the post carries the tag.
    page.findViewById(R.id.publishVideoButton).performClick();
    // StartedServices.next returns the intent started for PublishService, and that intent must
    // name this draft's id.
    Intent service = StartedServices.next(app, PublishService.class);
    assertNotNull(service);
    assertEquals(craftId, service.getLongExtra("craftId", -1));
    // The service is created and given one start command, with flags 0 and start id 1, which runs
    // the upload.
    Robolectric.buildService(PublishService.class, service).create().startCommand(0, 1);
    // Polls the backend's posts until one by this author appears.
    BackendState.Post post = waitFor(() -> {
      for (BackendState.Post p : state.posts()) {
        if (p.authorId.equals(userId)) {
          return p;
        }
      }
      return null;
    });
    // The post's content doubles as the assertion message, so a failure shows what the post said.
    assertTrue(post.content, post.content.contains("#lakebirds"));
    assertNotNull(post.videoUrl);
  }
}
