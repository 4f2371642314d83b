/*
 * Checks the "all" page of the combined search results, whose user, hashtag and post lists share
 * one fragment, and that page's show-all hashtags row. The backend gets one author with two posts,
 * only one of which contains the query, so the post list can be checked both ways. Each test opens
 * /app/search through ARouter, builds the recorded activity and submits "marimba". It then finds
 * the SearchResultAllFragment by walking the fragment managers with all, and scans its
 * RecyclerViews row by row with listShows, polling through waitFor until each expected text
 * appears.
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
import androidx.viewpager.widget.ViewPager;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zensarel.hlg.ARouterContext;
import com.zensarel.hlg.R;
import com.zensarel.hlg.ui.search.all.SearchResultAllFragment;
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
 * The combined results' "all" page (/app/search/result/all): a submitted query shows, on that one
 * page, the backend's users whose name holds it, the hashtags of matching posts and the matching
 * posts themselves.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchAllResultsTest {
  @BeforeClass
  public static void startBackend() {
    // The server handle is not kept; only its state is filled here, once before any test in the
    // class runs.
    BackendState state = StandInBackend.start().state();
    BackendState.User author = state.register("86", "13900139880", "Marimba Tuner");
    // The author's name, this title and this hashtag all contain "marimba", so this user and post
    // are what the query must find.
    state.publish(author.userId, "Marimba bars sanded #marimba", "rosewood, low F");
    // No text here contains "marimba": this is the post the first test expects the post list to
    // leave out.
    state.publish(author.userId, "Drum skins", "goat and calf");
  }

  /**
   * Up to 1200 rounds of idling the main looper and sleeping 50 ms, about 60 seconds, returning
   * false on timeout.
   */
  private static boolean waitFor(BooleanSupplier done) throws InterruptedException {
    for (int i = 0; i < 1200; i++) {
      shadowOf(Looper.getMainLooper()).idle();
      if (done.getAsBoolean()) return true;
      Thread.sleep(50);
    }
    return false;
  }

  private static boolean holdsText(View v, String text) {
    // Substring match on any TextView, shown or not, so "marimba" also matches a row that prints
    // the tag inside longer text.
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
   * Depth-first over every fragment and its child fragments, returning the first
   * SearchResultAllFragment that has a view. One whose view is not yet created is passed over
   * while its children are still searched, and null means none is ready.
   */
  private static SearchResultAllFragment all(FragmentManager fm) {
    for (Fragment f : fm.getFragments()) {
      if (f instanceof SearchResultAllFragment && f.getView() != null) return (SearchResultAllFragment) f;
      SearchResultAllFragment inner = all(f.getChildFragmentManager());
      if (inner != null) return inner;
    }
    return null;
  }

  /** Whether some row of the list, scrolled into view, shows text. */
  private static boolean listShows(RecyclerView list, String text) {
    // A missing list, or one with no adapter yet, reads as not shown, which lets waitFor keep
    // polling.
    if (list == null || list.getAdapter() == null) return false;
    for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
      // RecyclerView binds only the rows it lays out, so each position is scrolled to and the
      // looper idled before its holder is asked for; a holder that is still null is skipped.
      list.scrollToPosition(i);
      shadowOf(Looper.getMainLooper()).idle();
      RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
      if (holder != null && holdsText(holder.itemView, text)) return true;
    }
    return false;
  }

  @Test
  public void allPageShowsUsersHashtagsAndPosts() throws InterruptedException {
    ARouterContext.useCurrentApplication();
    Application app = RuntimeEnvironment.getApplication();
    shadowOf(app).clearNextStartedActivities();
    ARouter.getInstance().build("/app/search").navigation();
    Intent started = shadowOf(app).getNextStartedActivity();
    assertNotNull(started);
    SearchActivity activity = Robolectric.buildActivity(SearchActivity.class, started).setup().get();

    EditText input = activity.findViewById(R.id.searchEditText);
    input.setText("marimba");
    input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

    // all is looked up twice: the first call guards against null before the second result is
    // dereferenced.
    assertTrue("the all page lists the user whose name holds the query",
        waitFor(() -> all(activity.getSupportFragmentManager()) != null
            && listShows(all(activity.getSupportFragmentManager()).requireView()
                .findViewById(R.id.userList), "Marimba Tuner")));
    // The wait above passed only with the page's view present, so the view is fetched once and
    // reused for the remaining lists.
    View page = all(activity.getSupportFragmentManager()).requireView();
    assertTrue("the hashtag of the matching post",
        waitFor(() -> listShows(page.findViewById(R.id.hashTagList), "marimba")));
    assertTrue("and the matching post",
        waitFor(() -> listShows(page.findViewById(R.id.mainList), "Marimba bars sanded")));
    // Checked once without waiting: the post list has already shown the match, so its rows have
    // loaded.
    assertTrue("but not the other one", !listShows(page.findViewById(R.id.mainList), "Drum skins"));
  }

  /** The hashtags section's closing "all hashtags" row, tapped, opens the full hashtags page. */
  @Test
  public void allHashtagsRowOpensTheHashtagsPage() throws InterruptedException {
    ARouterContext.useCurrentApplication();
    Application app = RuntimeEnvironment.getApplication();
    shadowOf(app).clearNextStartedActivities();
    ARouter.getInstance().build("/app/search").navigation();
    SearchActivity activity = Robolectric.buildActivity(SearchActivity.class,
        shadowOf(app).getNextStartedActivity()).setup().get();
    EditText input = activity.findViewById(R.id.searchEditText);
    input.setText("marimba");
    input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

    // The label is read from the app's string resource, so the check follows that resource's text.
    String label = activity.getString(R.string.search_result_all_hashtag);
    assertTrue("the hashtags section ends in its show-all row",
        waitFor(() -> all(activity.getSupportFragmentManager()) != null
            && listShows(all(activity.getSupportFragmentManager()).requireView()
                .findViewById(R.id.hashTagList), label)));
    RecyclerView list = all(activity.getSupportFragmentManager()).requireView().findViewById(R.id.hashTagList);
    // The show-all row is expected to be the list's last row; the wait ended on a row holding the
    // label after scrolling to it, which leaves that row laid out for
    // findViewHolderForAdapterPosition.
    View row = list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1).itemView;
    // The row's itemView is itself the TextView, hence the direct cast.
    assertTrue(((TextView) row).getText().toString().contains(label));
    row.performClick();
    assertTrue("the hashtags page is selected",
        waitFor(() -> ((ViewPager) activity.findViewById(R.id.searchResultLayout)).getCurrentItem() == 2));
  }
}
