/*
 * Drives the place page under Robolectric against a backend seeded once for the class. The setup
 * registers two users, one place and three posts, links two of the posts to the place and gives
 * one of them a dig, so each tab has a known order to check. Each test routes through
 * PoiActivity.Companion.openLocation and takes the intent that Robolectric's shadow application
 * records. It builds the activity from that intent, then polls the main looper until the tab's
 * fragment view model holds a feed. placeId is written only in the setup and is read by both
 * tests.
 */
package com.zensarel.hlg.ui.poi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import com.zensarel.hlg.ARouterContext;
import com.zensarel.hlg.R;
import com.zensarel.hlg.model.main.feed.Feed;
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
 * A place page opened the way the app opens it (PoiActivity.openLocation -> /app/location) shows the
 * place's head from the stand-in backend (location/v1/detail) and, on its heat tab
 * (/app/location/heat), the posts made at the place (location/v1/heat), the most dug first.
 */
@RunWith(RobolectricTestRunner.class)
public class PoiActivityTest {
  /**
   * Id the backend gave the place in startBackend. Both tests open the page with it and compare
   * the activity's and the fragment's location id to it.
   */
  private static String placeId;

  @BeforeClass
  public static void startBackend() {
    BackendState state = StandInBackend.start().state();
    // Only the user ids are kept. ann writes the quiet post and digs bob's; bob writes the other
    // two.
    String ann = state.register("+86", "13800000931", "pier-ann").userId;
    String bob = state.register("+86", "13800000932", "pier-bob").userId;
    placeId = state.addPlace("Old Harbor Pier", "Ningbo");
    BackendState.Post quiet = state.publish(ann, "Morning", "fog over the pier");
    BackendState.Post liked = state.publish(bob, "Sunset", "sunset from the pier");
    // Published but never given the place, so the size-2 checks below would fail if the feed held
    // it.
    state.publish(bob, "Elsewhere", "not at the pier");
    // One digger on the sunset post and none on the fog post is what puts sunset first on the heat
    // tab.
    liked.diggers.add(ann);
    // The two posts are linked to the place after they are published; the third post stays
    // unlinked.
    state.setPostPlace(quiet.itemId, placeId);
    state.setPostPlace(liked.itemId, placeId);
  }

  @Test
  public void placePageShowsItsHeadAndHeatFeed() throws Exception {
    ARouterContext.useCurrentApplication();
    // Drops intents that earlier tests recorded, so getNextStartedActivity below returns the one
    // openLocation starts.
    shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    PoiActivity.Companion.openLocation(placeId, "Old Harbor Pier", "/app/location/heat");
    // Robolectric records the started intent instead of running the activity, and the activity is
    // built from it on the next lines.
    Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertNotNull("the route starts the place page", started);
    assertEquals(PoiActivity.class.getName(), started.getComponent().getClassName());
    // setup() drives the activity through create, start and resume.
    PoiActivity activity = Robolectric.buildActivity(PoiActivity.class, started).setup().get();
    assertEquals(placeId, activity.locationId);

    PoiHeatFragment heat = null;
    List<Feed> feeds = null;
    // Gives the page up to 60 seconds. Each pass idles the main looper so posted results are
    // delivered, then stops once both the heat feed and the place detail are set.
    long deadline = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(60);
    while (System.currentTimeMillis() < deadline) {
      shadowOf(Looper.getMainLooper()).idle();
      // The fragment list is scanned anew on every pass, so a heat fragment added after an earlier
      // idle is still found.
      for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
        if (f instanceof PoiHeatFragment) {
          heat = (PoiHeatFragment) f;
        }
      }
      // A missing fragment or a LiveData with no value yet leaves feeds null, which keeps the loop
      // going.
      feeds = heat == null ? null : heat.getViewModel().getFeedList().getValue();
      if (feeds != null && activity.getViewModel().getLocationDetail().getValue() != null) {
        break;
      }
      // The sleep lets work on other threads go on between idles of the main looper.
      Thread.sleep(50);
    }
    assertNotNull("the place's head loads", activity.getViewModel().getLocationDetail().getValue());
    assertEquals("Old Harbor Pier",
        ((TextView) activity.findViewById(R.id.locationName)).getText().toString());
    // itemCount comes back as a string; 2 matches the two posts linked to the place.
    assertEquals("2", activity.getViewModel().getLocationDetail().getValue().getItemCount());
    assertNotNull("the heat tab opens", heat);
    assertEquals(placeId, heat.getLocationId());
    assertNotNull(feeds);
    // Only the two posts made at the place, the dug one first.
    assertEquals(2, feeds.size());
    // Sunset has one dig against none, so it leads the heat order.
    assertEquals("sunset from the pier", feeds.get(0).getContent());
  }

  /**
   * Depth-first search of the view tree for the first TextView whose text equals the given text.
   * It returns null when nothing matches. The tab is found by its label, without relying on how
   * the tab layout builds its children.
   */
  private static View withText(View v, String text) {
    if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
    if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
        View found = withText(((ViewGroup) v).getChildAt(i), text);
        if (found != null) return found;
      }
    }
    return null;
  }

  @Test
  public void latestTabShowsThePlacesPostsNewestFirst() throws Exception {
    ARouterContext.useCurrentApplication();
    shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    // Opens at the heat route, so reaching the latest tab takes a click.
    PoiActivity.Companion.openLocation(placeId, "Old Harbor Pier", "/app/location/heat");
    Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertNotNull("the route starts the place page", started);
    PoiActivity activity = Robolectric.buildActivity(PoiActivity.class, started).setup().get();
    shadowOf(Looper.getMainLooper()).idle();

    // The tab is looked up by its shown label, the hash_tag_tab_newest string, rather than by
    // position.
    View tab = withText(activity.findViewById(R.id.locationTopTabLayout),
        activity.getString(R.string.hash_tag_tab_newest));
    assertNotNull("the latest tab is shown", tab);
    tab.performClick();
    shadowOf(Looper.getMainLooper()).idle();
    // The click moves the pager to its second page.
    assertEquals(1, ((ViewPager) activity.findViewById(R.id.locationFeedLayout)).getCurrentItem());

    PoiLatestFragment latest = null;
    List<Feed> feeds = null;
    long deadline = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(60);
    // Unlike the heat loop, this one ends as soon as the feed is set, since the place detail is
    // not checked here.
    while (feeds == null && System.currentTimeMillis() < deadline) {
      shadowOf(Looper.getMainLooper()).idle();
      for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
        if (f instanceof PoiLatestFragment) latest = (PoiLatestFragment) f;
      }
      feeds = latest == null ? null : latest.getViewModel().getFeedList().getValue();
      Thread.sleep(50);
    }
    assertNotNull("the latest tab opens", latest);
    assertEquals(placeId, latest.getLocationId());
    assertNotNull(feeds);
    // The two posts made at the place, the newest first.
    assertEquals(2, feeds.size());
    // Sunset was published after fog, so newest first puts it ahead.
    assertEquals("sunset from the pier", feeds.get(0).getContent());
    assertEquals("fog over the pier", feeds.get(1).getContent());
  }
}
