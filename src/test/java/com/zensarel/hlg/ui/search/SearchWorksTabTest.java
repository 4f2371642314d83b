/*
 * Checks that a query lists the matching post in the works results and leaves out a post that does
 * not match. Class setup publishes two posts by one author. Only the first post's title contains
 * the query "glaze"; the second post's title and text hold no "glaze". The test routes to
 * /app/search and submits the query. It then walks the activity's fragment tree to the works
 * fragment that has a view and scans that fragment's RecyclerView row by row. Each position is
 * scrolled into view so that its holder is laid out before the holder's text is read. Polling
 * repeats the fragment lookup and the scan until the match shows or time runs out. No login is set
 * in this test.
 */
package com.zensarel.hlg.ui.search;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zensarel.hlg.ARouterContext;
import com.zensarel.hlg.R;
import com.zensarel.hlg.ui.search.feed.SearchResultWorkFragment;
import java.util.function.BooleanSupplier;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import standin.backend.BackendState;
import standin.backend.StandInBackend;

/**
 * The combined results' works tab (/app/search/result/work): a submitted query lists the stand-in
 * backend's posts whose title or text holds it (search/comboSearch, type works), and not the others.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchWorksTabTest {
  @BeforeClass
  public static void startBackend() {
    BackendState state = StandInBackend.start().state();
    // The author only owns the posts; nothing else in the test refers to this user.
    BackendState.User author = state.register("86", "13900139970", "Glaze Potter");
    state.publish(author.userId, "Celadon glaze test", "three firings so far");
    state.publish(author.userId, "Wheel day", "centering practice");
  }

  /**
   * Up to 1200 passes of main-looper idle, check, then a 50 ms sleep, which gives about 60 seconds
   * before false comes back.
   */
  private static boolean waitFor(BooleanSupplier done) throws InterruptedException {
    for (int i = 0; i < 1200; i++) {
      shadowOf(Looper.getMainLooper()).idle();
      if (done.getAsBoolean()) return true;
      Thread.sleep(50);
    }
    return false;
  }

  /**
   * This is a substring match on any TextView under v, and visibility is not checked. So "glaze"
   * matches "Celadon glaze test".
   */
  private static boolean holdsText(View v, String text) {
    if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return true;
    if (v instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) v;
      for (int i = 0; i < group.getChildCount(); i++) {
        if (holdsText(group.getChildAt(i), text)) return true;
      }
    }
    return false;
  }

  /**
   * Depth-first through each fragment and then its child manager. A works fragment without a view
   * is passed over, but its children are still searched. The first hit wins, and null comes back
   * when there is none.
   */
  private static SearchResultWorkFragment works(FragmentManager fm) {
    for (Fragment f : fm.getFragments()) {
      if (f instanceof SearchResultWorkFragment && f.getView() != null) return (SearchResultWorkFragment) f;
      SearchResultWorkFragment inner = works(f.getChildFragmentManager());
      if (inner != null) return inner;
    }
    return null;
  }

  /** Whether some row of the list, scrolled into view, shows text. */
  private static boolean listShows(RecyclerView list, String text) {
    // A missing list or adapter counts as not shown, so that waitFor keeps polling while the
    // results are not attached yet.
    if (list == null || list.getAdapter() == null) return false;
    for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
      // RecyclerView only binds holders for laid-out positions. Scrolling to i and idling lays it
      // out so the holder can be found; a holder that is still null is skipped.
      list.scrollToPosition(i);
      shadowOf(Looper.getMainLooper()).idle();
      RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
      if (holder != null && holdsText(holder.itemView, text)) return true;
    }
    return false;
  }

  @Test
  public void worksTabListsTheMatchingPosts() throws InterruptedException {
    ARouterContext.useCurrentApplication();
    Application app = RuntimeEnvironment.getApplication();
    shadowOf(app).clearNextStartedActivities();
    ARouter.getInstance().build("/app/search").navigation();
    Intent started = shadowOf(app).getNextStartedActivity();
    // A null intent here means the /app/search route started nothing.
    assertNotNull(started);
    SearchActivity activity = Robolectric.buildActivity(SearchActivity.class, started).setup().get();

    EditText input = activity.findViewById(R.id.searchEditText);
    input.setText("glaze");
    input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

    assertTrue("the works tab lists the post that holds the query",
        waitFor(() -> works(activity.getSupportFragmentManager()) != null
            && listShows(works(activity.getSupportFragmentManager()).requireView()
                .findViewById(R.id.mainList), "Celadon glaze test")));
    // After the positive match, the same list is scanned once without polling for the title that
    // must be absent.
    RecyclerView list = works(activity.getSupportFragmentManager()).requireView().findViewById(R.id.mainList);
    assertTrue("and not the one that does not", !listShows(list, "Wheel day"));
  }
}
