package com.velbeno.gifshow.magic.ui.magicemoji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.velbeno.download.DefaultDownloadNotificationPerformer;
import com.velbeno.download.DownloadManager;
import com.velbeno.gifshow.album.impl.AlbumSdkInner;
import com.velbeno.gifshow.album.util.CameraType;
import com.velbeno.gifshow.camera.record.CameraActivity;
import com.velbeno.gifshow.camera.record.base.CameraBaseFragment;
import com.velbeno.gifshow.camera.record.tab.CameraTabItem;
import com.velbeno.gifshow.magic.util.EvdeLiaResourceHelper;
import com.velbeno.gifshow.melrivan.CameraRecorderSDK;
import com.velbeno.gifshow.model.MagicEmoji;
import com.velbeno.gifshow.plugin.impl.record.RecordPlugin;
import com.velbeno.utility.R;
import com.velbeno.utility.plugin.PluginManager;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import standin.backend.StandInBackend;

/**
 * The camera page's magic button opens the magic panel (MagicController through the page plugin's
 * MagicEmojiFragment), which lists the stand-in backend's faces; a face tapped there is downloaded
 * by its item and then applied: it becomes the page's current face.
 */
@RunWith(RobolectricTestRunner.class)
public class CameraMagicPanelTest {
  /**
   * Static so the test method can publish faces into the backend started once for the class.
   */
  private static StandInBackend backend;

  @BeforeClass
  public static void startBackend() {
    backend = StandInBackend.start();
  }

  @Test
  public void faceTappedInThePanelIsDownloadedAndApplied() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    // The downloader's service and module set up as MagicFaceDownloadTest does.
    Intent bind = new Intent(app, FileDownloadService.SeparateProcessService.class);
    IBinder binder = Robolectric.buildService(FileDownloadService.SeparateProcessService.class, bind)
        .create().get().onBind(bind);
    // After this, bindService on that component returns the binder built above, so downloads are
    // served in this process.
    shadowOf(app).setComponentNameAndServiceForBindService(
        new ComponentName(app, FileDownloadService.SeparateProcessService.class), binder);
    // Downloads land under the cache directory's downloads folder; this must happen before the tap
    // that starts one.
    DownloadManager.init(app, new File(app.getCacheDir(), "downloads"),
        new DefaultDownloadNotificationPerformer(android.R.drawable.stat_sys_download));
    // Face 9101, named Cat whiskers, ships one resource file, params.txt, whose text the last
    // assertion reads back after unpacking.
    backend.state().publishMagicFace("9101", "Cat whiskers", "hot", 100,
        Collections.singletonMap("params.txt", "whiskers=6"));

    CameraActivity activity = openCamera();
    CameraBaseFragment page = (CameraBaseFragment) activity.getCurrentFragment();
    // The panel appears in the page's child fragment manager later, not within this click, hence
    // the wait below.
    activity.findViewById(R.id.camera_magic_emoji).performClick();
    waitUntil(() -> page.getChildFragmentManager().findFragmentById(R.id.magic_emoji_container)
        instanceof MagicEmojiFragment);
    MagicEmojiFragment panel =
        (MagicEmojiFragment) page.getChildFragmentManager().findFragmentById(R.id.magic_emoji_container);
    // A one-slot array lets the lambda keep the row it found, since captured locals must be
    // effectively final.
    View[] item = new View[1];
    // Rows exist only once the panel's list has loaded and bound the backend's catalogue, so this
    // polls.
    waitUntil(() -> (item[0] = faceItem(panel.mRecyclerView, "Cat whiskers")) != null);

    item[0].performClick();
    // The tap downloads the face first, so mEvdeLia stays null until the download and unpacking
    // finish.
    waitUntil(() -> page.getCurrentStatus().mEvdeLia != null);
    MagicEmoji.EvdeLia applied = page.getCurrentStatus().mEvdeLia;
    assertEquals("9101", applied.mId);
    assertEquals("9101", panel.mAdapter.getSelectedEvdeLiaId());
    // The face's resource directory from EvdeLiaResourceHelper is where the unpacked params.txt
    // must be.
    File unpacked = new File(EvdeLiaResourceHelper.getEvdeLiaFile(applied), "params.txt");
    assertEquals("whiskers=6", new String(Files.readAllBytes(unpacked.toPath()), StandardCharsets.UTF_8));
  }

  /**
   * Scans only the rows currently attached to the RecyclerView, so a face not laid out yields
   * null. contentEquals compares the label's CharSequence directly.
   */
  private static View faceItem(RecyclerView list, String name) {
    for (int i = 0; i < list.getChildCount(); i++) {
      TextView label = list.getChildAt(i).findViewById(R.id.magic_emoji_name_tv);
      if (label != null && name.contentEquals(label.getText())) {
        return list.getChildAt(i);
      }
    }
    return null;
  }

  /** The camera page's video tab, previewing, opened as CameraRecordPageTest opens it. */
  private static CameraActivity openCamera() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    RecordPlugin plugin = PluginManager.get(RecordPlugin.class);
    plugin.getInitModule().onApplicationCreate(app);
    assertNotNull(CameraRecorderSDK.getContext());
    shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    FragmentActivity caller = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    Intent intent = AlbumSdkInner.INSTANCE.getExternalCameraIntent(caller, CameraType.SHARE, null);
    CameraActivity activity = Robolectric.buildActivity(CameraActivity.class, intent).setup().get();
    List<CameraTabItem> tabs = activity.getTabs();
    String videoText = app.getString(R.string.maker_tab_video);
    // Selects each tab whose text equals the localized video label; if none matches, the page
    // check below fails.
    for (int i = 0; i < tabs.size(); i++) {
      if (videoText.equals(tabs.get(i).getTabText())) {
        activity.selectTab(i);
      }
    }
    Fragment page = (Fragment) activity.getCurrentFragment();
    assertEquals("CameraFragment", page.getClass().getSimpleName());
    // Returns only once the camera helper reports previewing, which the panel test needs before
    // using the page.
    waitUntil(() -> ((CameraBaseFragment) page).getCameraHelper().isPreviewing());
    return activity;
  }

  private interface Condition {
    boolean holds();
  }

  /**
   * Polls for up to 60 seconds of real time. Each round advances the main looper by 50 ms of
   * virtual time and sleeps 20 ms so background threads progress. For example, a condition met
   * after three rounds has seen 150 ms of looper time. The final assert fails the test on timeout.
   */
  private static void waitUntil(Condition condition) throws InterruptedException {
    long deadline = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(60);
    while (!condition.holds() && System.currentTimeMillis() < deadline) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
      Thread.sleep(20);
    }
    assertTrue(condition.holds());
  }
}
