/*
 * Two Robolectric tests drive the edit page as a user would. Each builds a one-asset draft in the
 * DraftFileManager workspace and hands it to EditSessionHolder. It then releases the
 * recommendation provider's session, launches EditorActivity from the EditPlugin intent, and taps
 * the bottom bar's music item until the child fragment tagged "MusicEditor" appears. The video
 * test also binds the downloader's service and initialises DownloadManager. It then taps the
 * backend's song in the panel list and confirms, checking the selection, the downloaded file and
 * the music draft. Every wait goes through waitUntil, which mixes real sleeps with main-looper
 * time for up to 60 seconds.
 */
package com.velbeno.gifshow.v3.editor.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.IBinder;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.kuaishou.edit.draft.Workspace;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.velbeno.download.DefaultDownloadNotificationPerformer;
import com.velbeno.download.DownloadManager;
import com.velbeno.gifshow.edit.draft.DraftUtils;
import com.velbeno.gifshow.edit.draft.model.DraftFileManager;
import com.velbeno.gifshow.edit.draft.model.asset.AssetDraft;
import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft;
import com.velbeno.gifshow.plugin.impl.edit.EditPageParam;
import com.velbeno.gifshow.plugin.impl.edit.EditPlugin;
import com.velbeno.gifshow.v3.EditorActivity;
import com.velbeno.gifshow.v3.EditorManager;
import com.velbeno.gifshow.v3.editor.music.manager.EditorMusicRecommendListProvider;
import com.velbeno.gifshow.v3.editor.music.manager.RecommendEditorMusicListManager;
import com.velbeno.gifshow.v3.previewer.PhotosEditPreviewV3Fragment;
import com.velbeno.gifshow.v3.previewer.VideoEditPreviewV3Fragment;
import com.velbeno.utility.plugin.PluginManager;
import com.zensarel.hlg.R;
import g.s.c.e.d.EditSessionHolder;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import standin.backend.BackendState;
import standin.backend.StandInBackend;

/**
 * Background music as a user picks it: a recorded video opens in the edit page, the music item of
 * the bottom bar opens the music panel, which lists the songs the backend recommends for the edit
 * page; a tap on one downloads it and plays it with the video, and the panel's confirm keeps it in
 * the work's draft as its background music.
 */
@RunWith(RobolectricTestRunner.class)
public class MusicV3FragmentTest {

  /** The panel's recommendation is kept for its edit session: a later test's session starts clean. */
  @After
  public void releaseSession() {
    EditorMusicRecommendListProvider.getInstance().release();
  }

  @Test
  public void musicItemOpensThePanelWhoseRecommendedSongBecomesTheBackgroundMusic() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    // The song must be on the backend before the editor opens, because the recommendation provider
    // keeps its first answer for the whole edit session.
    BackendState state = StandInBackend.start().state();
    long channel = state.addMusicChannel("Editor picks").id;
    state.addMusic(channel, "Quay at dusk", "Odile", 150);
    // the downloader's service (another process on a device), bound as the download module binds it
    Intent bind = new Intent(app, FileDownloadService.SeparateProcessService.class);
    IBinder binder = Robolectric.buildService(FileDownloadService.SeparateProcessService.class, bind)
        .create().get().onBind(bind);
    // Robolectric hands this binder to any later bindService call for this component name, so the
    // download module connects to a service running in the test process.
    shadowOf(app).setComponentNameAndServiceForBindService(
        new ComponentName(app, FileDownloadService.SeparateProcessService.class), binder);
    DownloadManager.init(app, new File(app.getCacheDir(), "downloads"),
        new DefaultDownloadNotificationPerformer(android.R.drawable.stat_sys_download));

    // blockingAwait makes sure the workspace folder is set before create writes the new draft into
    // it.
    DraftFileManager.getInstance().setWorkspaceDirectory(new File(app.getFilesDir(), "drafts")).blockingAwait();
    // A VIDEO draft, because the preview looked up below is cast to VideoEditPreviewV3Fragment.
    WorkspaceDraft draft = DraftFileManager.getInstance().create(Workspace.Type.VIDEO, Workspace.Source.CAPTURE, "task", null);
    File video = new File(app.getFilesDir(), "recorded.mp4");
    try (FileOutputStream out = new FileOutputStream(video)) {
      out.write(new byte[64]);
    }
    AssetDraft assets = draft.getAssetDraft();
    // Asset changes go between startEdit and commitEdit; the one asset points at the file above,
    // with a selected range built by createTimeRange(0, 10).
    assets.startEdit();
    assets.append().setFile(video.getAbsolutePath()).setSelectedRange(DraftUtils.createTimeRange(0, 10));
    assets.commitEdit();
    // The draft is in the session before the activity is built, so the edit page opens on it.
    EditSessionHolder.getInstance().setDraft(draft);
    // a new edit session: the recommendation an earlier page kept in this JVM is not this one's
    EditorMusicRecommendListProvider.getInstance().release();
    Intent intent = PluginManager.get(EditPlugin.class).buildEditIntent(app, new EditPageParam.Builder().setSource("camera").build());
    // setup() takes the activity through create, start and resume, so its fragments exist when the
    // preview is looked up.
    EditorActivity activity = Robolectric.buildActivity(EditorActivity.class, intent).setup().get();
    VideoEditPreviewV3Fragment preview =
        (VideoEditPreviewV3Fragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);

    // the music item of the bottom bar
    RecyclerView bottom = preview.requireView().findViewById(R.id.action_recycler_view);
    // The item's index in getBottomItems is used as a child index of the bar, which holds only
    // while the bar's children run in list order from its first item.
    int music = preview.mEditorManager.getBottomItems().indexOf(EditorManager.EditorItemModel.MODEL_MUSIC);
    assertTrue(music >= 0);
    waitUntil(() -> bottom.getChildCount() > music);
    // the list takes taps a second apart (the clock here starts at boot)
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    bottom.getChildAt(music).performClick();
    // The panel's view is needed as well as the fragment, since the list and the bar are read from
    // it.
    waitUntil(() -> panel(preview) != null && panel(preview).getView() != null);
    assertTrue(panel(preview) instanceof MusicV3Fragment);
    MusicV3Fragment fragment = (MusicV3Fragment) panel(preview);

    // the backend's recommendation fills the list, after the library button
    RecommendEditorMusicListManager recommended = fragment.getCallerContext().mRecommendEditorMusicManager;
    // (other tests in this JVM may have given the backend songs of their own)
    waitUntil(() -> indexOf(recommended, "Quay at dusk") >= 0);
    RecyclerView list = fragment.requireView().findViewById(R.id.gallery_music_preview);
    // The adapter lists the buttons, then the added songs, then the recommended ones. With one
    // button, no added song and the song at index 2 of the request list, the position is 1 + 0 + 2
    // = 3.
    int position = recommended.getEditorMusicButtonList().size()
        + recommended.getEditorMusicListManager().getAddedMusicList().size()
        + indexOf(recommended, "Quay at dusk");
    layout(list);
    waitUntil(() -> {
      // A RecyclerView creates item views only in a layout pass, so each poll lays the list out
      // again until the row at that position exists.
      layout(list);
      return list.getLayoutManager().findViewByPosition(position) != null;
    });
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    // The tap goes to the row's R.id.root view, not to the row itself.
    list.getLayoutManager().findViewByPosition(position).findViewById(R.id.root).performClick();

    // downloaded, selected and written into the music draft being edited
    waitUntil(() -> recommended.getSelectedMusic() != null);
    assertEquals("Quay at dusk", recommended.getSelectedMusic().mName);
    // The file EditorMusicUtils gives for the song exists, so the download finished.
    assertTrue(EditorMusicUtils.getMusicFile(recommended.getSelectedMusic()).isFile());

    // the panel's confirm keeps it
    ViewGroup confirmBar = fragment.requireView().findViewById(R.id.opview);
    // The last child of the panel's bar is taken as its confirm.
    confirmBar.getChildAt(confirmBar.getChildCount() - 1).performClick();
    idle();
    assertEquals(1, draft.getMusicDraft().getCount());
    com.kuaishou.edit.draft.Music kept = draft.getMusicDraft().getMessage(0);
    // An OPERATION music whose song carries the backend's title and artist.
    assertEquals(com.kuaishou.edit.draft.Music.Type.OPERATION, kept.getType());
    assertEquals("Quay at dusk", kept.getOperationParam().getSong().getTitle());
    assertEquals("Odile", kept.getOperationParam().getSong().getAuthor());
  }

  @Test
  public void onAPicturesWorkTheMusicItemOpensThePanel() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    // There is no song and no downloader here: this test only checks that the panel opens for an
    // ATLAS work.
    StandInBackend.start();
    DraftFileManager.getInstance().setWorkspaceDirectory(new File(app.getFilesDir(), "drafts")).blockingAwait();
    WorkspaceDraft draft = DraftFileManager.getInstance().create(Workspace.Type.ATLAS, Workspace.Source.CAPTURE, "task", null);
    File picture = new File(app.getFilesDir(), "picture.png");
    try (FileOutputStream out = new FileOutputStream(picture)) {
      Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    draft.getAssetDraft().startEdit();
    draft.getAssetDraft().append().setFile(picture.getAbsolutePath());
    draft.getAssetDraft().commitEdit();
    EditSessionHolder.getInstance().setDraft(draft);
    EditorMusicRecommendListProvider.getInstance().release();
    Intent intent = PluginManager.get(EditPlugin.class).buildEditIntent(app, new EditPageParam.Builder().setSource("camera").build());
    EditorActivity activity = Robolectric.buildActivity(EditorActivity.class, intent).setup().get();
    PhotosEditPreviewV3Fragment preview =
        (PhotosEditPreviewV3Fragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);

    // the pictures' music plays through the preview's pictures player (PhotoMusicEditHelper)
    RecyclerView bottom = preview.requireView().findViewById(R.id.action_recycler_view);
    // panel() takes a video preview, so the tag lookup is written out for the pictures preview.
    int music = preview.mEditorManager.getBottomItems().indexOf(EditorManager.EditorItemModel.MODEL_MUSIC);
    assertTrue(music >= 0);
    waitUntil(() -> bottom.getChildCount() > music);
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    bottom.getChildAt(music).performClick();
    waitUntil(() -> preview.getChildFragmentManager().findFragmentByTag("MusicEditor") != null);
    assertTrue(preview.getChildFragmentManager().findFragmentByTag("MusicEditor") instanceof MusicV3Fragment);
  }

  /**
   * Returns the index within the request list alone, not the adapter position, or -1 while the
   * song is absent. The list is fetched again on each step because it can change while the test
   * waits.
   */
  private static int indexOf(RecommendEditorMusicListManager recommended, String name) {
    int count = recommended.getEditorMusicListManager().getRequestMusicList().size();
    for (int i = 0; i < count; i++) {
      if (name.equals(recommended.getEditorMusicListManager().getRequestMusicList().get(i).getMusic().mName)) {
        return i;
      }
    }
    return -1;
  }

  private static Fragment panel(VideoEditPreviewV3Fragment preview) {
    return preview.getChildFragmentManager().findFragmentByTag("MusicEditor");
  }

  /**
   * Measures the view at exactly 1080 by 400 pixels and lays it out in that box, the pass in which
   * a RecyclerView binds rows for its visible positions.
   */
  private static void layout(View view) {
    view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
    view.layout(0, 0, 1080, 400);
  }

  /**
   * waitUntil checks a condition on every round and once more after the loop, so a condition with
   * side effects, such as laying out the list, runs them each time.
   */
  private interface Condition {
    boolean holds();
  }

  /**
   * Runs the main-looper tasks already due, without moving the clock.
   */
  private static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  /**
   * Each round sleeps 50 ms of real time so downloads and requests on other threads can progress,
   * then moves the main looper's clock 50 ms and runs what falls due. The deadline is wall-clock
   * time, 60 seconds.
   */
  private static void waitUntil(Condition condition) throws InterruptedException {
    long deadline = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(60);
    while (!condition.holds() && System.currentTimeMillis() < deadline) {
      Thread.sleep(50);
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }
    // The condition is checked again rather than trusting the loop's exit, so a timeout fails the
    // test here instead of returning quietly.
    assertTrue(condition.holds());
  }
}
