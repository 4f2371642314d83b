package com.zensarel.hlg.ui.detail.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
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
import com.zensarel.hlg.ui.detail.DetailActivity;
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
 * A video post opened on the detail page (/app/detail): the post's page is the video page
 * (/app/detail/video, routed with the post as FeedDetailAdapter routes it) on the app's player
 * wrapper (DetailVideoPlayer over the player stand-in). It shows the post's title, binds and
 * creates the player when resumed, the play button pauses and plays again, and moving to the
 * author's profile beside the post pauses it.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoDetailFragmentTest {
  private static String postId;

  @BeforeClass
  public static void startBackend() {
    StandInBackend backend = StandInBackend.start();
    BackendState state = backend.state();
    String cam = state.register("+86", "13800000151", "video-cam").userId;
    postId = state.publishVideo(cam, "Ridge run", "the whole climb",
        backend.url() + "media/ridge.mp4", 1280, 720, backend.url() + "media/ridge.jpg").itemId;
  }

  @Test
  public void videoPagePlaysAndPauses() throws Exception {
    ARouterContext.useCurrentApplication();
    android.provider.Settings.Global.putFloat(RuntimeEnvironment.getApplication().getContentResolver(),
        android.provider.Settings.Global.ANIMATOR_DURATION_SCALE, 0f);
    Robolectric.buildActivity(MainActivity.class,
        new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup();
    shadowOf(Looper.getMainLooper()).idle();

    Postcard postcard = ARouter.getInstance().build("/app/detail").withString("item_id", postId);
    LogisticsCenter.completion(postcard);
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), postcard.getDestination())
        .putExtras(postcard.getExtras());
    ActivityController<DetailActivity> controller =
        Robolectric.buildActivity(DetailActivity.class, intent).create().start();
    DetailActivity activity = controller.get();
    long deadline = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(60);
    while (activity.getViewModel().getCurrentFeed() == null
        && System.currentTimeMillis() < deadline) {
      Thread.sleep(50);
      shadowOf(Looper.getMainLooper()).idle();
    }
    Feed feed = activity.getViewModel().getCurrentFeed();
    assertNotNull(feed);
    assertEquals(2, feed.getItemMedia());

    // The post's page, routed as FeedDetailAdapter routes a video post.
    Fragment page = (Fragment) ARouter.getInstance().build("/app/detail/video")
        .withString("feed", MoshiHolder.INSTANCE.getMoshi().adapter(Feed.class).toJson(feed))
        .withString("from_route", "/app/main/content/feed")
        .withBoolean("from_befTV", false)
        .navigation();
    assertEquals(VideoDetailFragment.class, page.getClass());
    activity.getSupportFragmentManager().beginTransaction()
        .add(android.R.id.content, page).commitNow();
    controller.resume();
    shadowOf(Looper.getMainLooper()).idle();

    assertEquals("Ridge run",
        ((TextView) page.requireView().findViewById(R.id.detailTitle)).getText().toString());
    DetailVideoPlayer player = page.requireView().findViewById(R.id.detailVideo);
    assertTrue(player.getInitialized());
    assertNotNull(player.getKsVodPlayer());
    assertTrue(player.getMediaInfo().getUrl().endsWith("media/ridge.mp4"));

    // the page's own player state, which the player follows
    VideoDetailViewModel model = new ViewModelProvider(page).get(VideoDetailViewModel.class);
    assertEquals(PlayState.START, model.getPlayerState().getValue());

    // The play button pauses, and plays again.
    page.requireView().findViewById(R.id.detailPlay).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(PlayState.PAUSE, model.getPlayerState().getValue());
    page.requireView().findViewById(R.id.detailPlay).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(PlayState.START, model.getPlayerState().getValue());

    // Moving to the author's profile beside the post pauses the video.
    activity.getViewModel().getTabStateLiveData().setValue(1);
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(PlayState.PAUSE, model.getPlayerState().getValue());
  }
}
