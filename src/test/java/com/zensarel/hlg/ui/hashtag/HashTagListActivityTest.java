/*
 * startBackend registers two users and publishes three tagged posts: two by annId with different
 * tags, and one by the other user. The test routes with annId, builds HashTagListActivity from the
 * recorded intent and polls until the list adapter has at least three items. It then reads the
 * controller's data to check which groups are listed, their order and their member count.
 */
package com.zensarel.hlg.ui.hashtag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import androidx.recyclerview.widget.RecyclerView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zensarel.hlg.ARouterContext;
import com.zensarel.hlg.R;
import com.zensarel.hlg.model.hashtag.HashTagListItem;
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
 * /app/hashtagList with current_user_id lists the groups that user is in from the stand-in backend
 * (group/v1/list): the hashtags of their posts, then the footer.
 */
@RunWith(RobolectricTestRunner.class)
public class HashTagListActivityTest {
  /**
   * Only this user's id is needed after setup; the other user's post is there to be left out of
   * the list.
   */
  private static String annId;

  @BeforeClass
  public static void startBackend() {
    BackendState state = StandInBackend.start().state();
    annId = state.register("+86", "13800000811", "groups-ann").userId;
    String bob = state.register("+86", "13800000812", "groups-bob").userId;
    // grouptrail is tagged before groupriver, and that sets the expected order.
    state.publish(annId, "Loop", "10k loop #grouptrail");
    state.publish(annId, "River", "by the river #groupriver");
    state.publish(bob, "Bridge", "bridge run #groupbridge");
  }

  @Test
  public void listsTheGroupsOfTheUser() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    ARouterContext.useCurrentApplication();
    shadowOf(app).clearNextStartedActivities();
    ARouter.getInstance().build("/app/hashtagList")
        .withString("current_user_id", annId)
        .withString("gender", "")
        .navigation();
    Intent started = shadowOf(app).getNextStartedActivity();
    assertNotNull(started);
    assertEquals(HashTagListActivity.class.getName(), started.getComponent().getClassName());
    HashTagListActivity activity =
        Robolectric.buildActivity(HashTagListActivity.class, started).setup().get();

    RecyclerView list = activity.findViewById(R.id.groupRecycleView);
    long deadline = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(60);
    while (System.currentTimeMillis() < deadline) {
      shadowOf(Looper.getMainLooper()).idle();
      // Three items are the two groups plus the footer.
      if (list.getAdapter() != null && list.getAdapter().getItemCount() >= 3) {
        break;
      }
      Thread.sleep(50);
    }
    // The controller's data is the model behind the rows, so names and counts are checked without
    // going through the views.
    List<HashTagListItem> groups = activity.getController().getData();
    assertNotNull("the groups load", groups);
    // ann's two hashtags, the one she named first first; bob's is not hers.
    assertEquals(2, groups.size());
    assertEquals("grouptrail", groups.get(0).getHashTagName());
    assertEquals("groupriver", groups.get(1).getHashTagName());
    // annId is the only author of grouptrail and no one joins it, so its count is 1, given as a
    // string.
    assertEquals("1", groups.get(0).getMemberCount());
    // A row per group and the footer.
    assertEquals(3, list.getAdapter().getItemCount());
    assertEquals("ta加入的小组",
        ((android.widget.TextView) activity.findViewById(R.id.groupTitle)).getText().toString());
  }
}
