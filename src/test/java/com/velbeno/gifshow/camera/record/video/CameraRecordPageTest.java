package com.velbeno.gifshow.camera.record.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.velbeno.gifshow.album.impl.AlbumSdkInner;
import com.velbeno.gifshow.album.util.CameraType;
import com.velbeno.gifshow.camera.record.CameraActivity;
import com.velbeno.gifshow.camera.record.base.CameraBaseFragment;
import com.velbeno.gifshow.camera.record.tab.CameraTabItem;
import com.velbeno.gifshow.melrivan.CameraRecorderSDK;
import com.velbeno.gifshow.plugin.impl.record.RecordPlugin;
import com.velbeno.utility.R;
import com.velbeno.utility.plugin.PluginManager;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The full camera page as the album SDK's camera config (installed at start by
 * CameraConfigInitializer) asks the record plugin for it: the camera activity shows the plugin's
 * tabs, and its video tab is the record page (CameraFragment) with its controllers, whose camera
 * previews once the page resumes.
 */
@RunWith(RobolectricTestRunner.class)
public class CameraRecordPageTest {

  @Test
  public void videoTabOpensTheRecordPageWithItsCamera() throws Exception {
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
    assertEquals(CameraActivity.class, page.getActivity().getClass());
    assertEquals("CameraFragment", page.getClass().getSimpleName());
    assertTrue(page.isResumed());
    assertNotNull(page.getView());
    CameraBaseFragment camera = (CameraBaseFragment) page;
    assertTrue(camera.getControllers().size() > 10);
    assertNotNull(camera.getCameraHelper());

    long deadline = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(30);
    while (!camera.getCameraHelper().isPreviewing() && System.currentTimeMillis() < deadline) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(20);
    }
    assertTrue(camera.getCameraHelper().isPreviewing());
  }
}
