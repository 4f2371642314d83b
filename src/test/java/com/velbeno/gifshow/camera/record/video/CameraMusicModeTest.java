/*
 * Covers the camera page's music mode under Robolectric. The test fills the backend with one
 * channel holding one song, binds the file downloader's service in-process, and opens the camera's
 * video tab through openCamera. It clicks the music button, builds the library activity from the
 * started intent, confirms the first listed row, waits for the library to finish, and hands its
 * result back to the camera by hand. It then records one segment and checks the player state.
 * waitUntil pumps the main looper between checks, for at most 30 seconds.
 */
package com.velbeno.gifshow.camera.record.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import com.kuaishou.android.model.music.Music;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.velbeno.download.DefaultDownloadNotificationPerformer;
import com.velbeno.download.DownloadManager;
import com.velbeno.gifshow.album.impl.AlbumSdkInner;
import com.velbeno.gifshow.album.util.CameraType;
import com.velbeno.gifshow.camera.record.CameraActivity;
import com.velbeno.gifshow.camera.record.music.MusicViewController;
import com.velbeno.gifshow.camera.record.tab.CameraTabItem;
import com.velbeno.gifshow.edit.draft.model.DraftFileManager;
import com.velbeno.gifshow.model.MusicSource;
import com.velbeno.gifshow.music.MusicConstant;
import com.velbeno.gifshow.music.cloudmusic.MusicActivity;
import com.velbeno.gifshow.music.cloudmusic.MusicFragment;
import com.velbeno.gifshow.music.utils.MusicURLUtils;
import com.velbeno.gifshow.plugin.impl.record.RecordPlugin;
import com.velbeno.utility.R;
import com.velbeno.utility.plugin.PluginManager;
import java.io.File;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import standin.backend.BackendState;
import standin.backend.StandInBackend;

/**
 * The camera page's music mode: its music button opens the music library page
 * (MusicConstant.MUSIC_ACTIVITY) for a song as long as the recording (request 553); the page lists
 * the backend's music, and the song picked there (downloaded on its confirm) goes back to the
 * camera and becomes the recording's music: the first segment starts after the count-down and
 * plays it while the camera records.
 */
@RunWith(RobolectricTestRunner.class)
public class CameraMusicModeTest {

  /** The app's Retrofit keeps the server it was first built for: the backend runs before the app. */
  @BeforeClass
  public static void startBackend() {
    StandInBackend.start();
  }

  @Test
  public void musicButtonsPickedSongBecomesTheRecordingsMusic() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    // The channel and song are added before any page opens, so the library's first row is this
    // song.
    BackendState state = StandInBackend.start().state();
    long channel = state.addMusicChannel("Camera picks").id;
    state.addMusic(channel, "Tin roof", "Pia", 30);
    // the downloader's service (another process on a device), bound as the download module binds it
    Intent bind = new Intent(app, FileDownloadService.SeparateProcessService.class);
    // The service is created and its binder taken directly; registering it below makes bindService
    // for that component return the binder in this process.
    IBinder binder = Robolectric.buildService(FileDownloadService.SeparateProcessService.class, bind)
        .create().get().onBind(bind);
    shadowOf(app).setComponentNameAndServiceForBindService(
        new ComponentName(app, FileDownloadService.SeparateProcessService.class), binder);
    // The download manager must be initialised before the library's confirm starts a download.
    DownloadManager.init(app, new File(app.getCacheDir(), "downloads"),
        new DefaultDownloadNotificationPerformer(android.R.drawable.stat_sys_download));
    DraftFileManager.getInstance().setWorkspaceDirectory(new File(app.getFilesDir(), "drafts")).blockingAwait();

    CameraActivity activity = openCamera();
    CameraFragment page = (CameraFragment) activity.getCurrentFragment();
    MusicViewController music = page.mMusicController;
    assertNotNull(music);
    // Before a song is picked, the page is not in music mode.
    assertFalse(page.isMusicMode());

    // the music button opens the library page for a song
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    activity.findViewById(R.id.button_switch_music_layout).performClick();
    ShadowActivity.IntentForResult opened = shadowOf(activity).getNextStartedActivityForResult();
    assertNotNull(opened);
    assertEquals(MusicConstant.MUSIC_ACTIVITY, opened.intent.getComponent().getClassName());
    assertEquals(MusicViewController.REQUEST_CODE_MUSIC, opened.requestCode);
    // The library page is opened with a positive duration taken from the recording.
    int duration = opened.intent.getIntExtra(MusicConstant.EXTRA_DURATION, 0);
    assertTrue(duration > 0);

    // the page lists the backend's music; the first row's confirm downloads its song and hands it back
    MusicActivity library = Robolectric.buildActivity(MusicActivity.class, opened.intent).setup().get();
    MusicFragment list = (MusicFragment) library.getSupportFragmentManager()
        .findFragmentById(R.id.fragment_container);
    // The list loads from the backend asynchronously; the extra idle lets the recycler bind its
    // rows before they are searched.
    waitUntil(() -> list.getOriginAdapter() != null && list.getOriginAdapter().getItemCount() > 0);
    shadowOf(Looper.getMainLooper()).idle();
    Music song = list.getOriginAdapter().getItem(0);
    android.view.View row = null;
    // Walks the children from last to first, so row ends as the lowest-index child that has a
    // confirm button. If there is none, row stays null and the name check throws.
    for (int i = list.getRecyclerView().getChildCount() - 1; i >= 0; i--) {
      android.view.View child = list.getRecyclerView().getChildAt(i);
      row = child.findViewById(R.id.confirm_btn) != null ? child : row;
    }
    assertEquals(song.mName, ((TextView) row.findViewById(R.id.name)).getText().toString());
    String path = MusicURLUtils.getMusicCacheFile(song).getAbsolutePath();
    // Registered before the confirm because ShadowMediaPlayer rejects a data source it has no
    // media info for; 30000 ms is the duration it reports.
    ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(30000, 0));
    row.findViewById(R.id.confirm_btn).performClick();
    // The library finishes once the download completes, and the file must then exist at the cache
    // path.
    waitUntil(library::isFinishing);
    assertTrue(new File(path).isFile());
    assertEquals(Activity.RESULT_OK, shadowOf(library).getResultCode());
    // Robolectric does not route the library's result to the camera itself, so it is delivered by
    // hand with the original intent.
    shadowOf(activity).receiveResult(opened.intent, Activity.RESULT_OK, shadowOf(library).getResultIntent());
    shadowOf(Looper.getMainLooper()).idle();

    // back on the camera, in music mode with that song
    assertTrue(page.isMusicMode());
    assertEquals(song.mName, music.mMusic.mName);
    assertEquals(MusicSource.CLOUD_MUSIC, music.mMusicSource);
    assertEquals(path, music.mAudioPlayer.mFilePath);
    assertTrue(music.getMusicMeta().contains(song.mName));

    // the first segment starts after the count-down, with the song playing, and stops it
    android.view.View record = activity.findViewById(R.id.record_btn_layout);
    // The first click starts the count-down, so recording has not begun yet.
    record.performClick();
    assertFalse(page.getCameraHelper().isRecording());
    waitUntil(() -> page.getCameraHelper().isRecording());
    assertTrue(music.mAudioPlayer.mKSYPlayer.isPlaying());
    // Stopping only after 500 ms leaves a segment of real length.
    waitUntil(() -> page.mRecordedDuration >= 500);
    record.performClick();
    waitUntil(() -> !page.getCameraHelper().isRecording());
    assertFalse(music.mAudioPlayer.mKSYPlayer.isPlaying());
    // One start and one stop leave exactly one segment position.
    assertEquals(1, music.mAudioPlayer.mSegmentPositions.size());
  }

  /** The camera page's video tab, previewing, opened as CameraRecordPageTest opens it. */
  private static CameraActivity openCamera() throws Exception {
    // The cast to CameraFragment below throws if the selected video tab holds another fragment
    // type.
    Application app = RuntimeEnvironment.getApplication();
    RecordPlugin plugin = PluginManager.get(RecordPlugin.class);
    plugin.getInitModule().onApplicationCreate(app);
    shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    FragmentActivity caller = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    Intent intent = AlbumSdkInner.INSTANCE.getExternalCameraIntent(caller, CameraType.SHARE, null);
    CameraActivity activity = Robolectric.buildActivity(CameraActivity.class, intent).setup().get();
    List<CameraTabItem> tabs = activity.getTabs();
    String videoText = app.getString(R.string.maker_tab_video);
    for (int i = 0; i < tabs.size(); i++) {
      if (videoText.equals(tabs.get(i).getTabText())) {
        activity.selectTab(i);
      }
    }
    // If no tab text matched the video label, this fragment is the default tab's, and the cast
    // fails.
    CameraFragment page = (CameraFragment) activity.getCurrentFragment();
    waitUntil(() -> page.getCameraHelper().isPreviewing());
    return activity;
  }

  private interface Condition {
    boolean holds();
  }

  /**
   * Each round advances the main looper by 50 ms and sleeps 20 ms of real time; once the 30-second
   * deadline passes, the final assert fails.
   */
  private static void waitUntil(Condition condition) throws InterruptedException {
    long deadline = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(30);
    while (!condition.holds() && System.currentTimeMillis() < deadline) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
      Thread.sleep(20);
    }
    assertTrue(condition.holds());
  }
}
