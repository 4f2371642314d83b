/*
 * Checks the users and hashtags tabs of the combined search results. The backend gets two users
 * and two posts, one of each matching "tapestry", so each tab is checked for the match and for
 * leaving out the other. searchAndTap opens /app/search, submits the query and clicks the tab
 * whose text holds the given label. The test then waits for the ViewPager's selected index and,
 * through page, listIn and listShows, finds that tab's fragment, its first RecyclerView and a row
 * holding the expected text.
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
import com.zensarel.hlg.ui.search.hashtag.SearchResultHashTagFragment;
import com.zensarel.hlg.ui.search.user.SearchResultUserFragment;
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
 * The combined results' users (/app/search/result/user) and hashtags (/app/search/result/hashtag)
 * tabs, tapped after a submitted query: each lists the stand-in backend's matching users or
 * hashtags (search/comboSearch), and not the others.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchResultTabsTest {
  @BeforeClass
  public static void startBackend() {
    BackendState state = StandInBackend.start().state();
    BackendState.User weaver = state.register("86", "13900139610", "Tapestry Weaver");
    // Registered with no posts: a user whose name lacks the query, for the negative check on the
    // users tab.
    state.register("86", "13900139611", "Kiln Keeper");
    state.publish(weaver.userId, "Warp set #tapestryloom", "wool on linen");
    // Tagged #kilnday, which lacks "tapestry", so it must stay off the hashtags tab while
    // #tapestryloom shows.
    state.publish(weaver.userId, "Glazes #kilnday", "cone six");
  }

  private static boolean waitFor(BooleanSupplier done) throws InterruptedException {
    for (int i = 0; i < 1200; i++) {
      shadowOf(Looper.getMainLooper()).idle();
      if (done.getAsBoolean()) return true;
      Thread.sleep(50);
    }
    return false;
  }

  /**
   * Returns the first view, depth-first, whose text contains the given text, or null; searchAndTap
   * clicks what it returns, so the tab's own label view is what gets tapped.
   */
  private static View withText(View v, String text) {
    if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return v;
    if (v instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) v;
      for (int i = 0; i < group.getChildCount(); i++) {
        View found = withText(group.getChildAt(i), text);
        if (found != null) return found;
      }
    }
    return null;
  }

  /**
   * Returns the first RecyclerView met depth-first, so a page's list is whichever RecyclerView
   * comes first in its tree.
   */
  private static RecyclerView listIn(View v) {
    if (v instanceof RecyclerView) return (RecyclerView) v;
    if (v instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) v;
      for (int i = 0; i < group.getChildCount(); i++) {
        RecyclerView found = listIn(group.getChildAt(i));
        if (found != null) return found;
      }
    }
    return null;
  }

  /**
   * Walks each fragment and then its child fragments; a matching fragment whose view is not
   * created yet is skipped, so a tab's page is returned only once it has a view.
   */
  private static <T extends Fragment> T page(FragmentManager fm, Class<T> type) {
    for (Fragment f : fm.getFragments()) {
      if (type.isInstance(f) && f.getView() != null) return type.cast(f);
      T inner = page(f.getChildFragmentManager(), type);
      if (inner != null) return inner;
    }
    return null;
  }

  /** Whether some row of the list, scrolled into view, shows text. */
  private static boolean listShows(RecyclerView list, String text) {
    // No list, or no adapter yet, reads as not shown, which lets the caller keep polling.
    if (list == null || list.getAdapter() == null) return false;
    for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
      // Rows are bound only when laid out, so each one is scrolled to and the looper idled before
      // its holder is read; a null holder is skipped.
      list.scrollToPosition(i);
      shadowOf(Looper.getMainLooper()).idle();
      RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
      if (holder != null && withText(holder.itemView, text) != null) return true;
    }
    return false;
  }

  /** Opens search, submits query and taps the results' tab named tabName. */
  private static SearchActivity searchAndTap(String query, int tabName) throws InterruptedException {
    ARouterContext.useCurrentApplication();
    Application app = RuntimeEnvironment.getApplication();
    shadowOf(app).clearNextStartedActivities();
    ARouter.getInstance().build("/app/search").navigation();
    Intent started = shadowOf(app).getNextStartedActivity();
    assertNotNull(started);
    SearchActivity activity = Robolectric.buildActivity(SearchActivity.class, started).setup().get();
    EditText input = activity.findViewById(R.id.searchEditText);
    input.setText(query);
    input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

    // Tab names come from string resources and are matched by substring against the tab layout's
    // text.
    String name = activity.getString(tabName);
    // A one-element array lets the lambda store the found tab, since a lambda cannot assign a
    // local variable.
    View[] tab = new View[1];
    // The assignment inside the condition keeps the tab found on the pass where the wait succeeds.
    assertTrue("the results show their tabs", waitFor(() -> activity.findViewById(R.id.searchResultTabLayout) != null
        && (tab[0] = withText(activity.findViewById(R.id.searchResultTabLayout), name)) != null));
    // One idle runs the click's queued work; the tests then poll the pager's index rather than
    // assume the page has switched.
    tab[0].performClick();
    shadowOf(Looper.getMainLooper()).idle();
    return activity;
  }

  private static boolean pageShows(SearchActivity activity, Class<? extends Fragment> type, String text) {
    // A null fragment means that page has no view yet and reads as not shown; listIn can also
    // return null, and listShows then returns false.
    Fragment f = page(activity.getSupportFragmentManager(), type);
    return f != null && listShows(listIn(f.requireView()), text);
  }

  @Test
  public void usersTabListsTheMatchingUsers() throws InterruptedException {
    SearchActivity activity = searchAndTap("tapestry", R.string.search_result_user);
    assertTrue("the users page is selected",
        waitFor(() -> ((ViewPager) activity.findViewById(R.id.searchResultLayout)).getCurrentItem() == 1));
    assertTrue("it lists the user whose name holds the query",
        waitFor(() -> pageShows(activity, SearchResultUserFragment.class, "Tapestry Weaver")));
    // Checked once, after the positive wait has seen the page's rows load, so an absent user is
    // not confused with a list that has not loaded yet.
    assertTrue("and not the other", !pageShows(activity, SearchResultUserFragment.class, "Kiln Keeper"));
  }

  @Test
  public void hashtagsTabListsTheMatchingHashtags() throws InterruptedException {
    SearchActivity activity = searchAndTap("tapestry", R.string.search_result_hashtag);
    assertTrue("the hashtags page is selected",
        waitFor(() -> ((ViewPager) activity.findViewById(R.id.searchResultLayout)).getCurrentItem() == 2));
    // Substring match, so the row passes whether it shows "tapestryloom" with or without a leading
    // #.
    assertTrue("it lists the hashtag that holds the query",
        waitFor(() -> pageShows(activity, SearchResultHashTagFragment.class, "tapestryloom")));
    // The same one-time check: "kilnday" lacks the query and must not be listed.
    assertTrue("and not the other", !pageShows(activity, SearchResultHashTagFragment.class, "kilnday"));
  }
}
