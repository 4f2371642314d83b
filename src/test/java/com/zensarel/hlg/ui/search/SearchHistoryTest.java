/*
 * Checks that a submitted query lands in the search history and reappears the next time the search
 * page opens. The test submits "kettle" on one SearchActivity and reads SearchHistoryManager's
 * LiveData directly for the newest entry. It then opens a second SearchActivity through open and
 * polls with waitFor until the history section is shown and its tag layout holds the query. The
 * history is read from the single SearchHistoryManager.INSTANCE, which is how it carries from the
 * first activity to the second.
 */
package com.zensarel.hlg.ui.search;

import static org.junit.Assert.assertEquals;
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
import app.common.SearchHistoryManager;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zensarel.hlg.ARouterContext;
import com.zensarel.hlg.R;
import java.util.List;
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
 * Search history (SearchHistoryManager): a query submitted on the search page (/app/search) is
 * kept as the newest history entry, and the next time the search page opens its recommend page
 * shows it among the history tags.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchHistoryTest {
  @BeforeClass
  public static void startBackend() {
    BackendState state = StandInBackend.start().state();
    BackendState.User author = state.register("86", "13900139960", "Kettle Keeper");
    // Gives the backend a user and a post whose texts contain "kettle", so the submitted query has
    // something to match.
    state.publish(author.userId, "Copper kettle", "boils fast #kettlelife");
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
   * Exact match, unlike the substring checks in the other search tests, so a tag such as "kettles"
   * would not count.
   */
  private static boolean holdsText(View v, String text) {
    if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return true;
    if (v instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) v;
      for (int i = 0; i < group.getChildCount(); i++) {
        if (holdsText(group.getChildAt(i), text)) return true;
      }
    }
    return false;
  }

  /**
   * Clearing earlier recorded starts makes the Intent read back the one this navigation recorded;
   * the assertion fails the test if the route started nothing.
   */
  private static SearchActivity open() {
    ARouterContext.useCurrentApplication();
    Application app = RuntimeEnvironment.getApplication();
    shadowOf(app).clearNextStartedActivities();
    ARouter.getInstance().build("/app/search").navigation();
    Intent started = shadowOf(app).getNextStartedActivity();
    assertNotNull("the route starts the search page", started);
    return Robolectric.buildActivity(SearchActivity.class, started).setup().get();
  }

  @Test
  public void aSubmittedQueryIsShownInTheHistoryNextTime() throws InterruptedException {
    SearchActivity first = open();
    EditText input = first.findViewById(R.id.searchEditText);
    input.setText("kettle");
    input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    // One idle lets queued main-thread work from the submission run before the history is read,
    // with no polling.
    shadowOf(Looper.getMainLooper()).idle();

    List<String> history =
        SearchHistoryManager.INSTANCE.getSearchHistoryLiveData().getValue().getHistoryList();
    // The newest entry is the list's last element, so a list ending in "kettle" passes.
    assertEquals("kettle", history.get(history.size() - 1));

    // A fresh activity with no typed text, so the page it shows is the recommend page with its
    // history.
    SearchActivity second = open();
    // flowLayout may be absent until the recommend page is inflated, hence the null check before
    // searchHistory's visibility and the tag text are read.
    assertTrue("the history tags show the query",
        waitFor(() -> second.findViewById(R.id.flowLayout) != null
            && second.findViewById(R.id.searchHistory).isShown()
            && holdsText(second.findViewById(R.id.flowLayout), "kettle")));
  }
}
