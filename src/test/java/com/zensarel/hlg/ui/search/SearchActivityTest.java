/*
 * Drives the search screen against the backend started by StandInBackend.start(), whose users and
 * posts are set up once for the class. Each test navigates to /app/search with ARouter and reads
 * back the Intent that the shadow application recorded. It builds SearchActivity from that Intent
 * with Robolectric, then types or submits text and polls the view tree until the expected
 * TextViews appear. waitFor and shows are the shared polling and lookup helpers; each assertion
 * polls because answers can arrive after the call that starts the load.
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
 * The search screen opened by its route shows the backend's hot words (from its posts), and a typed
 * query shows the backend's suggestions for it; a submitted query shows the results page with the
 * backend's matching users and hashtags.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
  /**
   * Polls up to 1200 times, 50 ms apart, so a condition gets about 60 seconds plus idle time. Each
   * pass first runs the main looper's queued tasks, where work posted back to the main thread is
   * delivered, and the method returns false on timeout so the assertion fails with its message.
   */
  private static boolean waitFor(BooleanSupplier done) throws InterruptedException {
    for (int i = 0; i < 1200; i++) {
      shadowOf(Looper.getMainLooper()).idle();
      if (done.getAsBoolean()) return true;
      Thread.sleep(50);
    }
    return false;
  }

  /** A shown TextView under root with this id and text. */
  private static boolean shows(View root, int id, String text) {
    // Matches only a TextView with this id and exactly this text that is shown, meaning it and its
    // ancestors are visible and attached; a hidden copy of the same text does not count.
    if (root instanceof TextView && root.getId() == id && root.isShown()
        && text.equals(((TextView) root).getText().toString())) {
      return true;
    }
    // Otherwise the children are searched depth-first, stopping at the first match; a leaf that is
    // not a TextView yields false.
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      for (int i = 0; i < group.getChildCount(); i++) {
        if (shows(group.getChildAt(i), id, text)) return true;
      }
    }
    return false;
  }

  /**
   * Static so the server started once in startBackend serves every test in the class.
   */
  private static StandInBackend backend;

  /** Before the application starts, so the app's server setting names the stand-in backend. */
  @BeforeClass
  public static void startBackend() {
    backend = StandInBackend.start();
    BackendState state = backend.state();
    // register returns the user whose userId ties the following posts to this author.
    BackendState.User author = state.register("86", "13900139000", "Latte Artist");
    // Much viewed, so they lead the hot words even beside posts other tests published.
    state.publish(author.userId, "Coffee at dawn #coffee", "Beans from the hills").views = 100000;
    // Both of these titles are expected among the hot words; the typed query "coff" is a prefix of
    // "Coffee" in the first title but of no word in this one.
    state.publish(author.userId, "Tea garden walk", "Green and quiet").views = 90000;
    // A second author whose name and hashtag both contain "roast", which the submit test searches
    // for.
    BackendState.User roaster = state.register("86", "13900139001", "Roastery Kettle");
    state.publish(roaster.userId, "First crack #roastery", "Light roast notes");
  }

  @Test
  public void routeShowsHotWordsAndTypingShowsSuggestions() throws InterruptedException {
    ARouterContext.useCurrentApplication();
    Application app = RuntimeEnvironment.getApplication();

    // Under Robolectric the navigation only records the started Intent on the shadow application
    // and launches nothing, so the test reads the Intent back and builds the activity itself.
    ARouter.getInstance().build("/app/search").navigation();
    Intent started = shadowOf(app).getNextStartedActivity();
    assertNotNull("the route starts an activity", started);
    assertEquals(SearchActivity.class.getName(), started.getComponent().getClassName());
    // setup() takes the activity through create, start and resume, so its views exist and can pass
    // the isShown check.
    SearchActivity activity = Robolectric.buildActivity(SearchActivity.class, started).setup().get();
    View root = activity.getWindow().getDecorView();

    assertTrue("the backend's hot words are shown",
        waitFor(() -> shows(root, R.id.recommendText, "Coffee at dawn #coffee")
            && shows(root, R.id.recommendText, "Tea garden walk")));

    EditText input = activity.findViewById(R.id.searchEditText);
    // Only the text is set, with no editor action, so what should appear is the suggestions list:
    // the matching post's title and its hashtag "#coffee", both in views with id name.
    input.setText("coff");
    assertTrue("suggestions for the typed query are shown",
        waitFor(() -> shows(root, R.id.name, "Coffee at dawn #coffee")
            && shows(root, R.id.name, "#coffee")));
  }

  @Test
  public void submittingAQueryShowsMatchingUsersAndHashtags() throws InterruptedException {
    ARouterContext.useCurrentApplication();
    Application app = RuntimeEnvironment.getApplication();

    ARouter.getInstance().build("/app/search").navigation();
    Intent started = shadowOf(app).getNextStartedActivity();
    SearchActivity activity = Robolectric.buildActivity(SearchActivity.class, started).setup().get();
    View root = activity.getWindow().getDecorView();

    EditText input = activity.findViewById(R.id.searchEditText);
    input.setText("roast");
    // Simulates the keyboard's search key, which is what submits the query.
    input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

    assertTrue("the results page shows the user whose name holds the query",
        waitFor(() -> activity.findViewById(R.id.searchResultLayout) != null
            && shows(root, R.id.userName, "Roastery Kettle")));
    // The hashtag row shows the tag in desc without its leading #, hence "roastery" for the post's
    // #roastery.
    assertTrue("and the hashtag of a post that holds it",
        waitFor(() -> shows(root, R.id.desc, "roastery")));
  }
}
