package com.zensarel.hlg.ui.discovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.zensarel.hlg.R;
import java.util.concurrent.TimeUnit;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import standin.backend.BackendState;
import standin.backend.StandInBackend;

/**
 * The explore tab opens, asks the stand-in backend for its sections (discovery/v1/detail) and
 * lists the author and hashtag rankings it gets, then the "more" entry.
 */
@RunWith(RobolectricTestRunner.class)
public class DiscoveryFragmentTest {
  private static StandInBackend backend;

  /**
   * Left running for the tests after it, like StartAppTest's: the app's Retrofit keeps the server
   * it was first built for.
   */
  @BeforeClass
  public static void startBackend() {
    backend = StandInBackend.start();
    BackendState state = backend.state();
    String ann = state.register("+86", "13800000031", "ann").userId;
    state.publish(ann, "Morning", "5k today #running");
  }

  @Test
  public void exploreTabListsTheRankings() throws Exception {
    FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    DiscoveryFragment fragment = new DiscoveryFragment();
    activity.getSupportFragmentManager().beginTransaction()
        .add(android.R.id.content, fragment).commitNow();

    RecyclerView list = fragment.requireView().findViewById(R.id.discoveryList);
    long deadline = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(60);
    while ((list.getAdapter() == null || list.getAdapter().getItemCount() < 3)
        && System.currentTimeMillis() < deadline) {
      Thread.sleep(50);
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertNotNull(list.getAdapter());
    // author ranking, hashtag ranking, more
    assertEquals(3, list.getAdapter().getItemCount());
    assertEquals(View.VISIBLE, list.getVisibility());
    assertEquals(View.GONE, fragment.requireView().findViewById(R.id.errorContainer).getVisibility());
  }
}
