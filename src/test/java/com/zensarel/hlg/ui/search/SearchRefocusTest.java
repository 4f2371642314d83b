/*
 * Checks that leaving and re-entering the search field after a submitted search replaces the
 * results page with the suggestions list. The test submits "stonew" and waits until the results
 * page shows the matching post. It then clears and requests focus on the field with its text
 * unchanged, and polls until the results page is gone and a suggestion row shows the full post
 * title. shows matches a visible TextView by id and exact text, while holds matches any TextView
 * by substring.
 */
package com.zensarel.hlg.ui.search;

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
import com.alibaba.android.arouter.launcher.ARouter;
import com.zensarel.hlg.ARouterContext;
import com.zensarel.hlg.R;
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
 * After a search the field loses its focus and the results page shows; going back into the field
 * with the query still in it brings back the backend's suggestions for that query.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchRefocusTest {
  @BeforeClass
  public static void startBackend() {
    // One post whose title starts with the query's letters and carries #stoneware, so both the
    // result list and the suggestions have a row to show.
    BackendState state = StandInBackend.start().state();
    BackendState.User author = state.register("86", "13900139660", "Kiln Keeper");
    state.publish(author.userId, "Stoneware kiln log #stoneware", "cone 10 reduction");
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
   * Both lookups accept null and return false, since null is no instance of TextView or ViewGroup;
   * the waits rely on that while findViewById has not yet found its view.
   */
  private static boolean shows(View root, int id, String text) {
    if (root instanceof TextView && root.getId() == id && root.isShown()
        && text.equals(((TextView) root).getText().toString())) {
      return true;
    }
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      for (int i = 0; i < group.getChildCount(); i++) {
        if (shows(group.getChildAt(i), id, text)) return true;
      }
    }
    return false;
  }

  private static boolean holds(View root, String text) {
    // Substring match, so the title is found even inside longer text in a row.
    if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) return true;
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      for (int i = 0; i < group.getChildCount(); i++) {
        if (holds(group.getChildAt(i), text)) return true;
      }
    }
    return false;
  }

  @Test
  public void refocusingTheFieldAfterASearchShowsSuggestions() throws InterruptedException {
    ARouterContext.useCurrentApplication();
    Application app = RuntimeEnvironment.getApplication();
    shadowOf(app).clearNextStartedActivities();
    ARouter.getInstance().build("/app/search").navigation();
    Intent started = shadowOf(app).getNextStartedActivity();
    SearchActivity activity = Robolectric.buildActivity(SearchActivity.class, started).setup().get();
    View root = activity.getWindow().getDecorView();

    EditText input = activity.findViewById(R.id.searchEditText);
    // "stonew" is the start of "Stoneware", so the backend has a post to match the partial word.
    input.setText("stonew");
    input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    // The answer is awaited before the field is left: the page's lists are set up at their first
    // layout and its column-type observer follows the activity, not the page's view.
    assertTrue("the results page shows the matching post",
        waitFor(() -> activity.findViewById(R.id.searchResultLayout) != null
            && activity.findViewById(R.id.searchResultLayout).isShown()
            && holds(activity.findViewById(R.id.mainList), "Stoneware kiln log")));

    // Focus is dropped and the looper idled before focus is requested again, so the handling of
    // the focus loss runs before focus returns.
    input.clearFocus();
    shadowOf(Looper.getMainLooper()).idle();
    input.requestFocus();
    // findViewById returning null means the results page is no longer in the window, and the
    // suggestion must show the post's exact title, hashtag included.
    assertTrue("back in the field, the suggestions for the query show",
        waitFor(() -> activity.findViewById(R.id.searchResultLayout) == null
            && shows(root, R.id.name, "Stoneware kiln log #stoneware")));
  }
}
