package app.hlg.music.viewbinder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.kuaishou.android.model.music.Music;
import com.velbeno.gifshow.model.response.MusicCategoriesResponse;
import com.velbeno.gifshow.model.response.MusicsResponse;
import com.velbeno.gifshow.music.network.model.response.SearchMusicSuggestResponse;
import com.velbeno.retrofit.model.Response;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import standin.backend.BackendState;
import standin.backend.StandInBackend;

/**
 * The cloud music picker's calls (HlgMusicApi, /music/v1/channel/top and /music/v1/rec): the
 * categories the backend's catalogue holds, then a category's recommended music, page by page; and
 * its search box's suggestions and search (HlgMusicCoreApiService and HlgMusicApiService, the music
 * services the app sets, on the Azeroth client).
 */
@RunWith(RobolectricTestRunner.class)
public class HlgMusicApiTest {
  private static long popId;

  /** Left running for the tests after it: the app's Retrofit keeps the server it was first built for. */
  @BeforeClass
  public static void startBackend() {
    BackendState state = StandInBackend.start().state();
    popId = state.addMusicChannel("Pop").id;
    long folkId = state.addMusicChannel("Folk").id;
    for (int i = 1; i <= 23; i++) {
      state.addMusic(popId, "Pop song " + i, "Ann", 180);
    }
    state.addMusic(folkId, "River", "Bo", 200);
  }

  @Test
  public void pickerListsCategoriesAndTheirMusic() {
    HlgMusicApi api = HlgMusicApi.holder.INSTANCE.getApi();

    Response<MusicCategoriesResponse> categories = api.musicCategoryTop(1).blockingFirst();
    assertEquals(1, categories.errorCode());
    assertEquals("Pop", categories.body().mChannels.get(0).mName);
    assertEquals("Folk", categories.body().mChannels.get(1).mName);

    MusicsResponse first = api.musicList(1, popId, null, null, null, null, 0L, null, null)
        .blockingFirst().body();
    assertEquals(20, first.mMusics.size());
    // newest first
    Music top = first.mMusics.get(0);
    assertEquals("Pop song 23", top.mName);
    assertEquals("Ann", top.mArtist);
    assertTrue(first.hasMore());

    MusicsResponse rest = api.musicList(1, popId, first.mLlsid, first.getCursor(), null, null, 0L, null, null)
        .blockingFirst().body();
    assertEquals(3, rest.mMusics.size());
    assertEquals("Pop song 1", rest.mMusics.get(2).mName);
    assertFalse(rest.hasMore());
  }

  @Test
  public void pickerSearchSuggestsThenFindsMusicByNameOrArtist() throws Exception {
    List<Response<SearchMusicSuggestResponse>> suggestions = new ArrayList<>();
    List<Throwable> suggestErrors = new ArrayList<>();
    new HlgMusicCoreApiService().musicSearchSuggest("ri").subscribe(suggestions::add, suggestErrors::add);
    waitFor(suggestions, suggestErrors);
    assertEquals(new ArrayList<Throwable>(), suggestErrors);
    assertEquals("River", suggestions.get(0).body().getItems().get(0));
    assertEquals(1, suggestions.get(0).body().getItems().size());

    List<Response<MusicsResponse>> answers = new ArrayList<>();
    List<Throwable> errors = new ArrayList<>();
    new HlgMusicApiService().musicSearch("bo", 0, null, null).subscribe(answers::add, errors::add);
    waitFor(answers, errors);
    assertEquals(new ArrayList<Throwable>(), errors);
    MusicsResponse found = answers.get(0).body();
    // "Bo" is River's artist; no pop song holds "bo"
    assertEquals(1, found.mMusics.size());
    assertEquals("River", found.mMusics.get(0).mName);
    assertFalse(found.hasMore());
  }

  /** The Azeroth client answers on the main thread: runs its looper until an answer or an error. */
  private static void waitFor(List<?> answers, List<Throwable> errors) throws InterruptedException {
    long deadline = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(60);
    while (answers.isEmpty() && errors.isEmpty() && System.currentTimeMillis() < deadline) {
      Thread.sleep(50);
      shadowOf(Looper.getMainLooper()).idle();
    }
  }
}
