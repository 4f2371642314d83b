package com.velbeno.gifshow.v3.editor.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.hlg.music.viewbinder.MusicEditApiAdapter;
import com.kuaishou.android.model.music.Music;
import com.velbeno.gifshow.model.response.MusicsResponse;
import com.velbeno.gifshow.v3.editor.music.manager.EditMusicApiServiceManager;
import com.velbeno.gifshow.v3.editor.music.manager.EditorMusicRecommendListProvider;
import com.velbeno.retrofit.model.Response;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import standin.backend.BackendState;
import standin.backend.StandInBackend;

/**
 * Background music in the editor: the songs the music panel recommends for the work being edited
 * come from the backend's edit-page recommendation (/music/v1/editRec, through the music service
 * MainAppLike sets for the editor at start; the test sets the same one). The panel's provider asks
 * once per edit session: a second look gets the same answer, and a new session (after release, as
 * the panel's list manager does when it goes) sees the backend's newer songs. The test calls the
 * provider itself; the music panel as a user opens it is MusicV3FragmentTest's.
 */
@RunWith(RobolectricTestRunner.class)
public class EditorMusicRecommendTest {

  @After
  public void releaseSession() {
    EditorMusicRecommendListProvider.getInstance().release();
  }

  @Test
  public void musicPanelRecommendsTheBackendsSongsOncePerSession() {
    BackendState state = StandInBackend.start().state();
    long channel = state.addMusicChannel("Editor picks").id;
    state.addMusic(channel, "Harbour lights", "Ines", 150);
    state.addMusic(channel, "Low tide", "Ines", 170);
    EditMusicApiServiceManager.setEditMusicApiService(new MusicEditApiAdapter());

    EditorMusicRecommendListProvider provider = EditorMusicRecommendListProvider.getInstance();
    Response<MusicsResponse> first =
        provider.load("{}", "edit-session-1", "", 12_000L, "").blockingFirst();
    List<String> names = names(first.body());
    // newest first
    assertTrue(names.indexOf("Low tide") >= 0);
    assertTrue(names.indexOf("Low tide") < names.indexOf("Harbour lights"));
    Music lowTide = first.body().mMusics.get(names.indexOf("Low tide"));
    assertEquals("Ines", lowTide.mArtist);

    // A song the backend gets meanwhile is not in this session's list: the panel keeps its answer.
    state.addMusic(channel, "Night ferry", "Ola", 190);
    Response<MusicsResponse> again =
        provider.load("{}", "edit-session-1", "", 12_000L, "").blockingFirst();
    assertSame(first, again);
    assertTrue(!names(again.body()).contains("Night ferry"));

    // The next edit session asks the backend again and sees it, newest first.
    provider.release();
    Response<MusicsResponse> next =
        provider.load("{}", "edit-session-2", "", 8_000L, "").blockingFirst();
    assertNotSame(first, next);
    assertEquals("Night ferry", next.body().mMusics.get(0).mName);
    assertTrue(names(next.body()).contains("Harbour lights"));
  }

  private static List<String> names(MusicsResponse response) {
    List<String> names = new ArrayList<>();
    for (Music music : response.mMusics) {
      names.add(music.mName);
    }
    return names;
  }
}
