/*
 * Exercises paging in tag search's four typed result tabs. The backend is seeded once with 21
 * users, places, brands and goods named Lantern, one more than a page. The all search therefore
 * fills each tab with 20, and a scroll to the end must fetch the 21st. pagesAndPicks is the shared
 * path: open from the editor, type, switch tab, trigger the end-of-list load, tap the new row and
 * feed the activity's result back to the editor. A separate test checks that two end-of-list
 * releases before the page arrives load it only once.
 */
package com.zensarel.hlg.ui.tagsearch;

import static com.zensarel.hlg.ui.tagsearch.TagSearchTest.openFromEditor;
import static com.zensarel.hlg.ui.tagsearch.TagSearchTest.rowOf;
import static com.zensarel.hlg.ui.tagsearch.TagSearchTest.tap;
import static com.zensarel.hlg.ui.tagsearch.TagSearchTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import com.zensarel.hlg.ARouterContext;
import com.zensarel.hlg.R;
import com.zensarel.hlg.model.tagsearch.TagSticker;
import com.zensarel.hlg.ui.tagsearch.brand.TagSearchResultBrandFragment;
import com.zensarel.hlg.ui.tagsearch.goods.TagSearchResultGoodsFragment;
import com.zensarel.hlg.ui.tagsearch.location.TagSearchResultLocationFragment;
import com.zensarel.hlg.ui.tagsearch.user.TagSearchResultUserFragment;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.List;
import java.util.function.Function;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import standin.backend.BackendState;
import standin.backend.StandInBackend;

/**
 * The result page's user, location, brand and goods tabs: each shows the first page of its kind
 * that the all search brought, loads the next page itself (tag/search of its type) when the list
 * is scrolled to its end, and hands the picked tag back to the editor.
 */
@RunWith(RobolectricTestRunner.class)
public class TagSearchTabsTest {

  @BeforeClass
  public static void startBackend() {
    // Seeding runs once for the class, so every test here sees the same 21 entries of each kind.
    BackendState state = StandInBackend.start().state();
    // one more of each kind than a page holds (20)
    for (int i = 1; i <= 21; i++) {
      // Each user gets a distinct number by adding i to a base, so i from 1 to 21 yields 21
      // separate registrations.
      state.register("86", String.valueOf(13900140000L + i), "Lantern Walker " + i);
      state.addPlace("Lantern Quay " + i, "Ningbo");
      // Types 4 and 5 are the kinds the brand and goods tests below expect back from their picks.
      state.addTag(4, "Lantern Roasters " + i, "", "");
      state.addTag(5, "Lantern Mug " + i, "", "");
    }
  }

  /**
   * Runs before each test; location is granted because tag search asks for the device's location
   * when it opens.
   */
  @Before
  public void grantLocation() {
    ARouterContext.useCurrentApplication();
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
        Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
  }

  /**
   * Depth-first search for the first TextView whose text equals the label exactly, used to find a
   * tab by its title; returns null when none matches.
   */
  private static TextView labelled(View v, String text) {
    if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return (TextView) v;
    if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
        TextView found = labelled(((ViewGroup) v).getChildAt(i), text);
        if (found != null) return found;
      }
    }
    return null;
  }

  /**
   * Searches the result fragment's child fragments and returns one of the wanted class only once
   * its view exists, skipping tabs that are not yet created.
   */
  private static <T extends Fragment> T tabOf(TagSearchActivity search, Class<T> kind) {
    Fragment page = search.getSupportFragmentManager().findFragmentById(R.id.searchRoot);
    for (Fragment f : page.getChildFragmentManager().getFragments()) {
      if (kind.isInstance(f) && f.getView() != null) return kind.cast(f);
    }
    return null;
  }

  /**
   * Searches "Lantern" from the editor, taps the tab, scrolls its list to the end once the all
   * search's page shows, and picks the tag the tab's own next page brought.
   */
  private static <T extends Fragment> void pagesAndPicks(int label, Class<T> kind, int type,
      Function<T, LiveData<? extends List<TagSticker>>> stickers) throws Exception {
    TagSearchTest.Opened o = openFromEditor();
    TagSearchActivity search = o.search;
    ((EditText) search.findViewById(R.id.searchEditText)).setText("Lantern");
    // Waits for the all tab and its data, since the typed tabs start from the first page the all
    // search brought.
    assertTrue("the all search answers", waitFor(() -> TagSearchTest.allTab(search) != null
        && TagSearchTest.allTab(search).getViewModel().getAllData().getValue() != null));

    Fragment page = search.getSupportFragmentManager().findFragmentById(R.id.searchRoot);
    TextView tab = labelled(page.requireView().findViewById(R.id.searchResultTabLayout),
        search.getString(label));
    assertNotNull("the result page has the tab", tab);
    tab.performClick();
    shadowOf(Looper.getMainLooper()).idle();

    T shown = tabOf(search, kind);
    assertNotNull(shown);
    RecyclerView list = shown.requireView().findViewById(R.id.recyclerView);
    // stickers picks the live list each tab exposes; the goods tab's getter has a different name,
    // hence the function parameter.
    List<TagSticker> first = stickers.apply(shown).getValue();
    assertEquals("the tab shows the all search's first page", 20, first.size());
    assertNotNull(rowOf(list, first.get(19).getName()));

    // The user scrolls to the end of the list and lets go.
    list.scrollToPosition(list.getAdapter().getItemCount() - 1);
    // Measuring and laying the list out in a phone-sized frame makes scrollToPosition take effect,
    // so the last item counts as visible.
    list.measure(0, 0);
    list.layout(0, 0, 1080, 1920);
    // setScrollState is private in RecyclerView; calling it by reflection fires the scroll
    // listeners with dragging, then idle, like a finger lifting at the end of the list.
    Method setScrollState = RecyclerView.class.getDeclaredMethod("setScrollState", int.class);
    setScrollState.setAccessible(true);
    setScrollState.invoke(list, RecyclerView.SCROLL_STATE_DRAGGING);
    setScrollState.invoke(list, RecyclerView.SCROLL_STATE_IDLE);
    // A size of 21 means the tab's own request appended exactly one item, the 21st entry seeded
    // above.
    assertTrue("the tab loads its next page",
        waitFor(() -> stickers.apply(shown).getValue().size() == 21));
    String last = stickers.apply(shown).getValue().get(20).getName();
    assertTrue(last.startsWith("Lantern"));

    tap(rowOf(list, last));
    assertTrue(search.isFinishing());
    // The result is handed to the editor by hand, with the intent it started and the result code
    // the tests expect.
    shadowOf(o.editor).receiveResult(o.toSearch.intent, 11511, shadowOf(search).getResultIntent());
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(last, o.picked.get().getName());
    // The type shows the tag came from this tab's kind, for example 4 for the brand tab.
    assertEquals(type, o.picked.get().getType());
  }

  @Test
  public void userTab() throws Exception {
    pagesAndPicks(R.string.tag_search_user, TagSearchResultUserFragment.class, 2,
        f -> f.getViewModel().getStickers());
  }

  @Test
  public void locationTab() throws Exception {
    pagesAndPicks(R.string.tag_search_location, TagSearchResultLocationFragment.class, 3,
        f -> f.getViewModel().getStickers());
  }

  @Test
  public void brandTab() throws Exception {
    pagesAndPicks(R.string.tag_search_brand, TagSearchResultBrandFragment.class, 4,
        f -> f.getViewModel().getStickers());
  }

  @Test
  public void goodsTab() throws Exception {
    pagesAndPicks(R.string.tag_search_goods, TagSearchResultGoodsFragment.class, 5,
        f -> f.getViewModel().getTagList());
  }

  /** Letting go at the end twice before the next page comes asks for that page once. */
  @Test
  public void goodsTabAddsTheNextPageOnce() throws Exception {
    TagSearchActivity search = openFromEditor().search;
    ((EditText) search.findViewById(R.id.searchEditText)).setText("Lantern");
    assertTrue(waitFor(() -> TagSearchTest.allTab(search) != null
        && TagSearchTest.allTab(search).getViewModel().getAllData().getValue() != null));
    Fragment page = search.getSupportFragmentManager().findFragmentById(R.id.searchRoot);
    labelled(page.requireView().findViewById(R.id.searchResultTabLayout),
        search.getString(R.string.tag_search_goods)).performClick();
    settle();
    TagSearchResultGoodsFragment shown = tabOf(search, TagSearchResultGoodsFragment.class);
    // A one-element array lets the lambda update it. It keeps the largest list size ever seen, so
    // a duplicate append would push it past 21 even if the list shrank later.
    int[] most = {0};
    shown.getViewModel().getTagList().observeForever(l -> most[0] = Math.max(most[0], l == null ? 0 : l.size()));
    RecyclerView list = shown.requireView().findViewById(R.id.recyclerView);
    list.scrollToPosition(list.getAdapter().getItemCount() - 1);
    list.measure(0, 0);
    list.layout(0, 0, 1080, 1920);
    Method setScrollState = RecyclerView.class.getDeclaredMethod("setScrollState", int.class);
    setScrollState.setAccessible(true);
    // Two drag-and-release rounds in a row with no looper idle between them, so the second release
    // comes while the first request is still pending.
    for (int i = 0; i < 2; i++) {
      setScrollState.invoke(list, RecyclerView.SCROLL_STATE_DRAGGING);
      setScrollState.invoke(list, RecyclerView.SCROLL_STATE_IDLE);
    }
    assertTrue(waitFor(() -> most[0] > 20));
    // Waits about two more seconds after the first growth, so a duplicate page would have time to
    // arrive and raise most past 21.
    settle();
    assertEquals("the 21 goods, the last page once", 21, most[0]);
  }

  /**
   * Forty rounds, each advancing the main looper's clock 50 ms and sleeping 50 ms of real time,
   * let both posted delays and background work finish.
   */
  private static void settle() throws InterruptedException {
    for (int i = 0; i < 40; i++) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
      Thread.sleep(50);
    }
  }
}
