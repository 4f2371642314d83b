/*
 * startBackend publishes two posts tagged memberlake, by annId and then bobId, plus one untagged
 * post by carlId, and then has carlId join the group directly. The test routes with the group id,
 * builds HashTagMemberListActivity from the recorded intent and polls until the adapter has at
 * least four items. It then checks the member order in the controller's data.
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
import com.zensarel.hlg.model.main.feed.Fan;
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
 * /app/hashtag_member with hashtag_id lists the group's members from the stand-in backend
 * (group/v1/memberList): who joined it, then the authors posting the hashtag, newest first.
 */
@RunWith(RobolectricTestRunner.class)
public class HashTagMemberListActivityTest {
  private static String hashtagId;
  private static String annId;
  private static String bobId;
  private static String carlId;

  @BeforeClass
  public static void startBackend() {
    BackendState state = StandInBackend.start().state();
    annId = state.register("+86", "13800000821", "members-ann").userId;
    bobId = state.register("+86", "13800000822", "members-bob").userId;
    carlId = state.register("+86", "13800000823", "members-carl").userId;
    state.publish(annId, "Dawn", "dawn run #memberlake");
    state.publish(bobId, "Dusk", "dusk run #memberlake");
    // Without the tag, carlId's only way into the group is the joinGroup call below.
    state.publish(carlId, "Other", "no tag");
    hashtagId = state.hashtagId("memberlake");
    state.joinGroup(hashtagId, carlId);
  }

  @Test
  public void listsTheMembersOfTheGroup() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    ARouterContext.useCurrentApplication();
    shadowOf(app).clearNextStartedActivities();
    ARouter.getInstance().build("/app/hashtag_member").withString("hashtag_id", hashtagId).navigation();
    Intent started = shadowOf(app).getNextStartedActivity();
    assertNotNull(started);
    assertEquals(HashTagMemberListActivity.class.getName(), started.getComponent().getClassName());
    HashTagMemberListActivity activity =
        Robolectric.buildActivity(HashTagMemberListActivity.class, started).setup().get();

    RecyclerView list = activity.findViewById(R.id.memberRecycleView);
    long deadline = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(60);
    while (System.currentTimeMillis() < deadline) {
      shadowOf(Looper.getMainLooper()).idle();
      // Four items are the three members plus the footer.
      if (list.getAdapter() != null && list.getAdapter().getItemCount() >= 4) {
        break;
      }
      Thread.sleep(50);
    }
    List<Fan> members = activity.getController().getData();
    assertNotNull("the members load", members);
    // Three members, each listed once: carlId, who joined, and the two authors of tagged posts.
    assertEquals(3, members.size());
    // The joiner comes first. bobId posted after annId, so newest-first puts bobId second and
    // annId last.
    assertEquals(carlId, members.get(0).getAuthor().getUserId());
    assertEquals(bobId, members.get(1).getAuthor().getUserId());
    assertEquals(annId, members.get(2).getAuthor().getUserId());
    // A row per member and the footer.
    assertEquals(4, list.getAdapter().getItemCount());
  }
}
