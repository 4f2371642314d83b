package com.velbeno.gifshow.util.resource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.velbeno.download.DefaultDownloadNotificationPerformer;
import com.velbeno.download.DownloadManager;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import standin.backend.StandInBackend;

/**
 * A resource download as an editor screen asks for it (ResourceManager.downloadImmediately): the
 * resource config comes from the backend (ResourceApiService, registered in SingletonConfig), the
 * category's zip is downloaded by DownloadManager, unpacked into the category's folder, and SUCCESS
 * is broadcast.
 */
@RunWith(RobolectricTestRunner.class)
public class ResourceManagerDownloadTest {
  private static StandInBackend backend;

  @BeforeClass
  public static void startBackend() {
    backend = StandInBackend.start();
  }

  private static boolean waitFor(BooleanSupplier done) throws InterruptedException {
    for (int i = 0; i < 1200; i++) {
      // FileDownloader hands its callbacks to the main looper with a short delay.
      shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
      if (done.getAsBoolean()) return true;
      Thread.sleep(50);
    }
    return false;
  }

  @Test
  public void themeIsDownloadedAndUnpackedIntoItsFolder() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    // The downloader's service (another process on a device) is bound here through its binder; the
    // download module's own init (DownloadInitializer) is outside the build, so it is set up as
    // the upgrade screen sets it up.
    Intent bind = new Intent(app, FileDownloadService.SeparateProcessService.class);
    IBinder binder = Robolectric.buildService(FileDownloadService.SeparateProcessService.class, bind)
        .create().get().onBind(bind);
    shadowOf(app).setComponentNameAndServiceForBindService(
        new ComponentName(app, FileDownloadService.SeparateProcessService.class), binder);
    DownloadManager.init(app, new File(app.getCacheDir(), "downloads"),
        new DefaultDownloadNotificationPerformer(android.R.drawable.stat_sys_download));
    backend.state().publishResource("theme",
        Collections.singletonMap("spring/theme.json", "{\"name\":\"Spring\"}"));

    List<Object> statuses = new ArrayList<>();
    ResourceIntent.registerResourceReceiver(app, new BroadcastReceiver() {
      @Override
      public void onReceive(Context context, Intent intent) {
        Object status = intent.getSerializableExtra("resource.intent.action.EXTRA_STATUS");
        if (status != ResourceIntent.Status.DOWNLOADING) statuses.add(status);
      }
    });

    ResourceManager.downloadImmediately(Category.THEME);

    assertTrue("download finished", waitFor(() -> !statuses.isEmpty()));
    assertEquals(ResourceIntent.Status.SUCCESS, statuses.get(0));
    File unpacked = new File(Category.THEME.getResourceDir(), "spring/theme.json");
    assertEquals("{\"name\":\"Spring\"}",
        new String(Files.readAllBytes(unpacked.toPath()), StandardCharsets.UTF_8));
    assertTrue(new File(Category.THEME.getResourceDir(), ResourceManager.NO_MEDIA_NAME).exists());
  }
}
