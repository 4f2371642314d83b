/*
 * Covers the editor-to-tag-search round trip and supplies helpers that the tab tests reuse.
 * openFromEditor builds a plain editor activity, asks TagSearchRouter for a tag and captures both
 * the for-result intent and the picked sticker. waitFor polls while advancing the main looper,
 * rowOf and tap find and click a list row by its text, and allTab reaches the result page's all
 * fragment. One test searches for an existing brand, picks it and checks the editor and search
 * history. The other types an unknown name and checks the backend adds it as a tag.
 */
package com.zensarel.hlg.ui.tagsearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import app.common.TagSearchHistoryManager;
import app.tagsearch.TagSearchRouter;
import com.zensarel.hlg.ARouterContext;
import com.zensarel.hlg.R;
import com.zensarel.hlg.model.tagsearch.TagSearchResultList;
import com.zensarel.hlg.model.tagsearch.TagSticker;
import com.zensarel.hlg.ui.tagsearch.all.TagSearchResultAllFragment;
import com.zensarel.hlg.ui.tagsearch.recommend.TagSearchRecommendFragment;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import kotlin.Unit;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import standin.backend.BackendState;
import standin.backend.StandInBackend;

/**
 * Tagging an image: the editor opens tag search through TagSearchRouter (its headless
 * TagSearchMiddleFragment starts TagSearchActivity); the recommend page shows the stand-in
 * backend's tags (tag/searchAll), typed text shows the result page whose "all" tab groups the
 * matching users, places, brands and goods, and the picked tag comes back to the editor. A name no
 * tag has is offered as the user's own tag, which the backend adds (tag/addDIY).
 */
@RunWith(RobolectricTestRunner.class)
public class TagSearchTest {
  /**
   * Kept from setup so the second test can query the backend for the tag it added.
   */
  private static BackendState state;

  @BeforeClass
  public static void startBackend() {
    // Seeds one entry of each kind, all starting with Harbor, so a search for that word returns
    // exactly one per group.
    state = StandInBackend.start().state();
    state.register("86", "13900139300", "Harbor Walker");
    state.addPlace("Harbor Pier", "Ningbo");
    state.addTag(4, "Harbor Roasters", "coffee", "");
    state.addTag(5, "Harbor Mug", "", "");
  }

  @Before
  public void grantLocation() {
    ARouterContext.useCurrentApplication();
    Application app = RuntimeEnvironment.getApplication();
    shadowOf(app).grantPermissions(
        Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
  }

  /**
   * Gives up and returns false after 60 seconds of real time. Each round advances the looper 50
   * ms, so two rounds pass the search delay, then sleeps so background work can finish.
   */
  static boolean waitFor(BooleanSupplier done) throws InterruptedException {
    long deadline = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(60);
    while (System.currentTimeMillis() < deadline) {
      // the result page searches 100 ms after the last keystroke
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
      if (done.getAsBoolean()) return true;
      Thread.sleep(50);
    }
    return false;
  }

  /**
   * Depth-first check whether v or any descendant is a TextView showing exactly text.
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

  /** The list row that shows text, scrolled into view, or null. */
  static View rowOf(RecyclerView list, String text) {
    // A missing list or adapter gives null, so waitFor conditions can call this before the page is
    // built.
    if (list == null || list.getAdapter() == null) return null;
    for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
      // Scrolls to each position and idles so RecyclerView binds that row; rows that stayed off
      // screen would have no view holder and be missed.
      list.scrollToPosition(i);
      shadowOf(Looper.getMainLooper()).idle();
      RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
      if (holder != null && holdsText(holder.itemView, text)) return holder.itemView;
    }
    return null;
  }

  /**
   * Returns the first view, depth first and starting with v itself, that has a click listener,
   * since a row's root may not be the view that handles taps.
   */
  private static View clickable(View v) {
    if (v.hasOnClickListeners()) return v;
    if (v instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) v;
      for (int i = 0; i < group.getChildCount(); i++) {
        View found = clickable(group.getChildAt(i));
        if (found != null) return found;
      }
    }
    return null;
  }

  /** Taps the row: its clickable view. */
  static void tap(View row) {
    assertNotNull("the row is shown", row);
    View v = clickable(row);
    assertNotNull("the row can be tapped", v);
    v.performClick();
    shadowOf(Looper.getMainLooper()).idle();
  }

  /**
   * Holds what openFromEditor sets up; picked stays empty until the router's callback runs when
   * the editor receives the result.
   */
  static final class Opened {
    FragmentActivity editor;
    ShadowActivity.IntentForResult toSearch;
    TagSearchActivity search;
    final AtomicReference<TagSticker> picked = new AtomicReference<>();
  }

  /** The editor asks for a tag: the middle fragment starts tag search for a result. */
  static Opened openFromEditor() {
    Opened o = new Opened();
    o.editor = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    // The callback stores the sticker and returns Unit, as the Kotlin function type requires when
    // implemented from Java.
    TagSearchRouter.INSTANCE.showTagSearch(o.editor.getSupportFragmentManager(), "task-7", sticker -> {
      o.picked.set(sticker);
      return Unit.INSTANCE;
    });
    // Idling lets the router's fragment transaction commit, so its fragment can start the activity
    // for result.
    shadowOf(Looper.getMainLooper()).idle();
    o.toSearch = shadowOf(o.editor).getNextStartedActivityForResult();
    assertNotNull("tag search is started for a result", o.toSearch);
    assertEquals(TagSearchActivity.class.getName(), o.toSearch.intent.getComponent().getClassName());
    // Builds the search activity from the exact intent the editor started, so its extras reach the
    // page.
    o.search = Robolectric.buildActivity(TagSearchActivity.class, o.toSearch.intent).setup().get();
    return o;
  }

  static TagSearchResultAllFragment allTab(TagSearchActivity search) {
    Fragment page = search.getSupportFragmentManager().findFragmentById(R.id.searchRoot);
    // Null until typed text has replaced the recommend page with the result fragment.
    if (!(page instanceof TagSearchResultFragment)) return null;
    for (Fragment f : page.getChildFragmentManager().getFragments()) {
      // Only a fragment with a created view counts, so callers can go straight on to requireView.
      if (f instanceof TagSearchResultAllFragment && f.getView() != null) {
        return (TagSearchResultAllFragment) f;
      }
    }
    return null;
  }

  private static String namesOfKind(TagSearchResultAllFragment all, int type) {
    StringBuilder names = new StringBuilder();
    // Joins the names in every group of the given type, each followed by a semicolon; the seeded
    // brand gives "Harbor Roasters;" for type 4.
    List<TagSearchResultList> results = all.getViewModel().getAllData().getValue().getResults();
    for (TagSearchResultList group : results) {
      if (group.getType() == type && group.getList() != null) {
        for (TagSticker s : group.getList()) names.append(s.getName()).append(';');
      }
    }
    return names.toString();
  }

  @Test
  public void searchingAndPickingABrandHandsItBackToTheEditor() throws Exception {
    Opened o = openFromEditor();
    TagSearchActivity search = o.search;

    Fragment first = search.getSupportFragmentManager().findFragmentById(R.id.searchRoot);
    assertTrue("the recommend page shows first", first instanceof TagSearchRecommendFragment);
    TagSearchRecommendFragment recommend = (TagSearchRecommendFragment) first;
    assertTrue("the backend's tags are recommended",
        waitFor(() -> recommend.getViewModel().getAllData().getValue() != null
            && rowOf(recommend.requireView().findViewById(R.id.recommendLayout), "Harbor Roasters") != null));

    ((EditText) search.findViewById(R.id.searchEditText)).setText("Harbor");
    assertTrue("typing opens the result page, whose all tab loads the matches",
        waitFor(() -> allTab(search) != null
            && allTab(search).getViewModel().getAllData().getValue() != null
            && rowOf(allTab(search).requireView().findViewById(R.id.allLayout), "Harbor Mug") != null));
    TagSearchResultAllFragment all = allTab(search);
    assertEquals("Harbor Walker;", namesOfKind(all, 2));
    assertEquals("Harbor Pier;", namesOfKind(all, 3));
    assertEquals("Harbor Roasters;", namesOfKind(all, 4));
    assertEquals("Harbor Mug;", namesOfKind(all, 5));

    tap(rowOf(all.requireView().findViewById(R.id.allLayout), "Harbor Roasters"));
    assertTrue(search.isFinishing());
    // The result code is checked here and then passed unchanged to receiveResult below.
    assertEquals(11511, shadowOf(search).getResultCode());
    Intent result = shadowOf(search).getResultIntent();

    // Delivering the result by hand runs the router's callback, which fills o.picked.
    shadowOf(o.editor).receiveResult(o.toSearch.intent, 11511, result);
    shadowOf(Looper.getMainLooper()).idle();
    assertNotNull("the editor gets the picked tag", o.picked.get());
    assertEquals("Harbor Roasters", o.picked.get().getName());
    assertEquals(4, o.picked.get().getType());
    List<TagSticker> history =
        TagSearchHistoryManager.INSTANCE.getTagSearchHistoryLiveData().getValue().getHistoryList();
    // The pick is appended to search history, so the newest entry is the last one.
    assertEquals("Harbor Roasters", history.get(history.size() - 1).getName());
  }

  @Test
  public void aNewNameBecomesTheUsersOwnTag() throws Exception {
    Opened o = openFromEditor();
    TagSearchActivity search = o.search;

    ((EditText) search.findViewById(R.id.searchEditText)).setText("Tidepool Studio");
    assertTrue("the all tab offers the name as the user's own tag",
        waitFor(() -> allTab(search) != null
            && allTab(search).getViewModel().getUgcTag().getValue() != null
            && rowOf(allTab(search).requireView().findViewById(R.id.allLayout), "Tidepool Studio") != null));

    tap(rowOf(allTab(search).requireView().findViewById(R.id.allLayout), "Tidepool Studio"));
    assertTrue("the backend adds the tag and the search hands it back",
        waitFor(search::isFinishing));
    // The backend holds exactly one tag with the new name, so the add request created it once.
    assertEquals(1, state.searchTags(0, "Tidepool Studio").size());
    shadowOf(o.editor).receiveResult(o.toSearch.intent, 11511, shadowOf(search).getResultIntent());
    shadowOf(Looper.getMainLooper()).idle();
    assertNotNull(o.picked.get());
    assertEquals("Tidepool Studio", o.picked.get().getName());
    // The picked tag's id matches the backend's new tag, so the page handed back what the add
    // returned.
    assertEquals(state.searchTags(0, "Tidepool Studio").get(0).tagId, o.picked.get().getTagId());
  }
}
