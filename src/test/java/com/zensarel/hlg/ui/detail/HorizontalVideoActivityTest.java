/*
 * Loads a video post through the detail page so the Feed is parsed as the app parses it, then
 * opens the landscape player page with that Feed serialized to JSON and a channel name. After
 * setup, it checks the page's title, the player's binding and media URL, and that playback
 * started, as seen through the activity-scoped VideoDetailViewModel. A tap on the play button must
 * move that view model to the paused state, and back must request portrait orientation. The
 * backend and one published video are set up once for the class; only the post id is kept.
 */
package com.zensarel.hlg.ui.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import app.detail.comment.VideoDetailViewModel;
import app.json.MoshiHolder;
import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zensarel.hlg.ARouterContext;
import com.zensarel.hlg.R;
import com.zensarel.hlg.model.main.feed.Feed;
import com.zensarel.hlg.ui.components.player.DetailVideoPlayer;
import com.zensarel.hlg.ui.components.player.FeedVideoBasePlayer.PlayState;
import com.zensarel.hlg.ui.main.HorizontalVideoFragment;
import com.zensarel.hlg.ui.main.MainActivity;
import java.util.concurrent.TimeUnit;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import standin.backend.BackendState;
import standin.backend.StandInBackend;

/**
 * A video post played landscape (/app/horizontalVideo, which holds /app/main/horizontalVideo):
 * the page shows the channel as its title, binds the post's video on the app's player wrapper
 * (DetailVideoPlayer over the player stand-in) and plays it; the play button pauses, and back
 * turns the screen to portrait, keeping the position for the portrait page.
 */
@RunWith(RobolectricTestRunner.class)
public class HorizontalVideoActivityTest {
  private static String postId;

  @BeforeClass
  public static void startBackend() {
    // The media and cover paths are prefixed with the backend's URL, so the player's URL is later
    // matched only by its ending.
    StandInBackend backend = StandInBackend.start();
    BackendState state = backend.state();
    String cam = state.register("+86", "13800000171", "wide-cam").userId;
    postId = state.publishVideo(cam, "Coast road", "the whole drive",
        backend.url() + "media/coast.mp4", 1920, 1080, backend.url() + "media/coast.jpg").itemId;
  }

  @Test
  public void landscapePagePlaysPausesAndLeaves() throws Exception {
    ARouterContext.useCurrentApplication();
    android.provider.Settings.Global.putFloat(RuntimeEnvironment.getApplication().getContentResolver(),
        android.provider.Settings.Global.ANIMATOR_DURATION_SCALE, 0f);
    // The main activity is set up first, as in the other detail tests here, before any detail page
    // is built.
    Robolectric.buildActivity(MainActivity.class,
        new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup();
    shadowOf(Looper.getMainLooper()).idle();

    // The post as the detail page loads it from the backend.
    Postcard detail = ARouter.getInstance().build("/app/detail").withString("item_id", postId);
    // completion() resolves the route to its destination class and fills in the extras; without
    // it, getDestination() is null and the Intent has no target.
    LogisticsCenter.completion(detail);
    // Created and started but not resumed; the current feed arrives in the background, so it is
    // polled for below.
    DetailActivity detailActivity = Robolectric.buildActivity(DetailActivity.class,
        new Intent(RuntimeEnvironment.getApplication(), detail.getDestination())
            .putExtras(detail.getExtras())).create().start().get();
    long deadline = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(60);
    // Polls for up to 60 seconds, idling the main looper between sleeps.
    while (detailActivity.getViewModel().getCurrentFeed() == null
        && System.currentTimeMillis() < deadline) {
      Thread.sleep(50);
      shadowOf(Looper.getMainLooper()).idle();
    }
    Feed feed = detailActivity.getViewModel().getCurrentFeed();
    assertNotNull(feed);

    // Serialized with the app's own Moshi instance, so the page parses the same JSON shape; the
    // channel string is what the title view must show.
    Postcard postcard = ARouter.getInstance().build("/app/horizontalVideo")
        .withString("feed", MoshiHolder.INSTANCE.getMoshi().adapter(Feed.class).toJson(feed))
        .withString("channel", "Road trips");
    LogisticsCenter.completion(postcard);
    assertEquals(HorizontalVideoActivity.class, postcard.getDestination());
    // setup() runs the activity through create, start, resume, and visible, so the page and its
    // player are bound before the checks.
    ActivityController<HorizontalVideoActivity> controller = Robolectric.buildActivity(
        HorizontalVideoActivity.class,
        new Intent(RuntimeEnvironment.getApplication(), postcard.getDestination())
            .putExtras(postcard.getExtras())).setup();
    shadowOf(Looper.getMainLooper()).idle();
    HorizontalVideoActivity activity = controller.get();

    // The inner page is looked up by a tag equal to its route path.
    Fragment page = activity.getSupportFragmentManager()
        .findFragmentByTag("/app/main/horizontalVideo");
    assertTrue(page instanceof HorizontalVideoFragment);
    assertEquals("Road trips",
        ((TextView) page.requireView().findViewById(R.id.videoTitle)).getText().toString());
    DetailVideoPlayer player = page.requireView().findViewById(R.id.horizontalVideoPlayer);
    // The player reports that it is initialized, its media URL ends in the published path, and its
    // inner player object exists.
    assertTrue(player.getInitialized());
    assertTrue(player.getMediaInfo().getUrl().endsWith("media/coast.mp4"));
    assertNotNull(player.getKsVodPlayer());

    // The activity-scoped view model, read by the test to see the play state the page reports.
    VideoDetailViewModel model = new ViewModelProvider(activity).get(VideoDetailViewModel.class);
    // START is reached by setup alone, with no tap.
    assertEquals(PlayState.START, model.getPlayerState().getValue());
    assertTrue(!player.isPaused());

    // The play button pauses.
    page.requireView().findViewById(R.id.detailPlay).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(PlayState.PAUSE, model.getPlayerState().getValue());
    // The play-status LiveData holds 1 after the pause.
    assertEquals(Integer.valueOf(1), model.getPlayStatus().getValue());

    // Back leaves landscape: the screen turns to portrait.
    activity.onBackPressed();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
  }
}
