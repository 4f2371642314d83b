package com.velbeno.gifshow.camera.record.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import app.experiment.cache.ABConfigCache;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.kwai.video.editorsdk2.model.nano.EditorSdk2;
import com.velbeno.gifshow.album.impl.AlbumSdkInner;
import com.velbeno.gifshow.album.util.CameraType;
import com.velbeno.gifshow.camera.record.CameraActivity;
import com.velbeno.gifshow.camera.record.base.CameraBaseFragment;
import com.velbeno.gifshow.camera.record.tab.CameraTabItem;
import com.velbeno.gifshow.edit.draft.model.DraftFileManager;
import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft;
import com.velbeno.gifshow.melrivan.CameraRecorderSDK;
import com.velbeno.gifshow.plugin.impl.record.RecordPlugin;
import com.velbeno.gifshow.v3.EditorActivity;
import com.velbeno.gifshow.v3.previewer.VideoEditPreviewV3Fragment;
import com.velbeno.gifshow.widget.adv.VideoSDKPlayerView;
import com.velbeno.utility.R;
import com.velbeno.utility.plugin.PluginManager;
import g.s.c.e.d.EditSessionHolder;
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
import standin.backend.StandInBackend;

/**
 * The full camera page as the album SDK's camera config (installed at start by
 * CameraConfigInitializer) asks the record plugin for it: the camera activity shows the plugin's
 * tabs, and its video tab is the record page (CameraFragment) with its controllers, whose camera
 * previews once the page resumes; a recorded segment's finish opens the edit page with it.
 */
@RunWith(RobolectricTestRunner.class)
public class CameraRecordPageTest {

  /** The page's panels (makeup, filters, magic faces) ask the app's server for their catalogues. */
  @BeforeClass
  public static void startBackend() {
    StandInBackend.start();
  }

  @Test
  public void videoTabOpensTheRecordPageWithItsCamera() throws Exception {
    CameraActivity activity = openCamera();
    Fragment page = (Fragment) activity.getCurrentFragment();
    assertEquals(CameraActivity.class, page.getActivity().getClass());
    assertTrue(page.isResumed());
    assertNotNull(page.getView());
    CameraBaseFragment camera = (CameraBaseFragment) page;
    assertTrue(camera.getControllers().size() > 10);
    assertNotNull(camera.getCameraHelper());
  }

  @Test
  public void withTheNewRecordButtonStyleThePageOpensWithItsTakePictureButton() throws Exception {
    // the A/B switch puts the v3 take-picture and record buttons into the page's stubs
    ABConfigCache.rawConfigs.put("enableRecordBtnNewStyle", "true");
    try {
      CameraActivity activity = openCamera();
      assertNotNull(activity.findViewById(R.id.take_picture_btn));
      assertNotNull(((CameraBaseFragment) activity.getCurrentFragment()).getCameraHelper());
    } finally {
      ABConfigCache.rawConfigs.remove("enableRecordBtnNewStyle");
      ABConfigCache.parsedCache.remove("enableRecordBtnNewStyle");
    }
  }

  @Test
  public void finishingARecordingOpensTheEditorWithIt() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    DraftFileManager.getInstance().setWorkspaceDirectory(new File(app.getFilesDir(), "drafts")).blockingAwait();
    CameraActivity activity = openCamera();
    CameraFragment page = (CameraFragment) activity.getCurrentFragment();

    View record = activity.findViewById(R.id.record_btn_layout);
    record.performClick();
    waitUntil(() -> page.getCameraHelper().isRecording());
    waitUntil(() -> page.mRecordedDuration >= 500);
    record.performClick();
    View finish = activity.findViewById(R.id.finish_record_layout);
    waitUntil(() -> !page.mSegmentFiles.isEmpty() && finish.getVisibility() == View.VISIBLE);
    String segment = page.mSegmentFiles.get(0);

    finish.performClick();
    Intent[] started = new Intent[1];
    waitUntil(() -> started[0] != null || (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
    assertEquals(EditorActivity.class.getName(), started[0].getComponent().getClassName());
    // the edit session readies the editing SDK and its player for the page
    waitUntil(() -> EditSessionHolder.getInstance().getEditSession().getPlayer() != null);
    WorkspaceDraft draft = EditorActivity.getMainDraft();
    assertNotNull(draft);
    assertEquals(1, draft.getAssetDraft().getMessages().size());

    EditorActivity editor = Robolectric.buildActivity(EditorActivity.class, started[0]).setup().get();
    Fragment preview = editor.getSupportFragmentManager().findFragmentById(android.R.id.content);
    assertTrue(preview instanceof VideoEditPreviewV3Fragment);
    assertSame(draft, ((VideoEditPreviewV3Fragment) preview).mEditorManager.getDelegate().getWorkspaceDraft());
    VideoSDKPlayerView player = preview.requireView().findViewById(com.zensarel.hlg.R.id.player);
    waitUntil(player::isPlaying);
    EditorSdk2.TrackAsset[] tracks = player.getVideoProject().trackAssets;
    assertEquals(1, tracks.length);
    assertEquals(new File(segment).length(), new File(tracks[0].assetPath).length());
  }

  /** The camera page's video tab, previewing, opened as the album SDK asks the record plugin for it. */
  private static CameraActivity openCamera() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    RecordPlugin plugin = PluginManager.get(RecordPlugin.class);
    assertTrue("RecordPlugin is PluginManager's mock", plugin.isAvailable());
    // The record plugin's init module sets up the recorder SDK the page's camera is made with.
    plugin.getInitModule().onApplicationCreate(app);
    assertNotNull(CameraRecorderSDK.getContext());
    shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);

    FragmentActivity caller = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    Intent intent = AlbumSdkInner.INSTANCE.getExternalCameraIntent(caller, CameraType.SHARE, null);
    assertNotNull(intent);
    assertEquals(CameraActivity.class.getName(), intent.getComponent().getClassName());

    CameraActivity activity = Robolectric.buildActivity(CameraActivity.class, intent).setup().get();
    List<CameraTabItem> tabs = activity.getTabs();
    String videoText = app.getString(R.string.maker_tab_video);
    int video = -1;
    for (int i = 0; i < tabs.size(); i++) {
      if (videoText.equals(tabs.get(i).getTabText())) {
        video = i;
      }
    }
    assertTrue(video >= 0);
    activity.selectTab(video);

    Fragment page = (Fragment) activity.getCurrentFragment();
    assertNotNull(page);
    assertEquals("CameraFragment", page.getClass().getSimpleName());
    CameraBaseFragment camera = (CameraBaseFragment) page;
    waitUntil(() -> camera.getCameraHelper().isPreviewing());
    return activity;
  }

  private interface Condition {
    boolean holds();
  }

  private static void waitUntil(Condition condition) throws InterruptedException {
    long deadline = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(30);
    while (!condition.holds() && System.currentTimeMillis() < deadline) {
      // the looper's clock moves on too, so the camera's timed progress and delayed posts run
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
      Thread.sleep(20);
    }
    assertTrue(condition.holds());
  }
}
