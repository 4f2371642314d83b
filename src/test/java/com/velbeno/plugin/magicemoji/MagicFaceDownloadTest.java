/*
 * Publishes a magic face with one file on the backend, fetches it by id through the plugin's
 * controller, then runs the plugin's download dialog and checks that the face's zip was unpacked
 * into its folder. The downloader's service binder and DownloadManager are set up before any
 * download starts. Results of the asynchronous calls land in AtomicReference holders, which the
 * lambdas can write, and waitFor polls them while driving the main looper.
 */
package com.velbeno.plugin.magicemoji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.velbeno.download.DefaultDownloadNotificationPerformer;
import com.velbeno.download.DownloadManager;
import com.velbeno.gifshow.magic.data.download.ResourceDownloadListener;
import com.velbeno.gifshow.magic.util.EvdeLiaResourceHelper;
import com.velbeno.gifshow.model.MagicEmoji;
import com.velbeno.gifshow.plugin.impl.magicemoji.MagicEmojiPlugin;
import com.velbeno.utility.plugin.PluginManager;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import standin.backend.StandInBackend;

/**
 * Picking a magic face as the camera does (by its id through the magic plugin's controller, then
 * the plugin's download dialog, as KmojiController shows it): the face comes from the stand-in
 * backend's effect catalogue, its zip is downloaded from there and unpacked into the face's folder,
 * and the plugin then counts it as downloaded.
 */
@RunWith(RobolectricTestRunner.class)
public class MagicFaceDownloadTest {
  /**
   * One backend for the whole class, started once in startBackend.
   */
  private static StandInBackend backend;

  @BeforeClass
  public static void startBackend() {
    backend = StandInBackend.start();
  }

  /**
   * Up to 1200 rounds of advancing the main looper 50 ms, checking, then sleeping 50 ms, so about
   * 60 s of real sleep in all; it returns false on a timeout and leaves the failure message to the
   * caller's assertTrue.
   */
  private static boolean waitFor(BooleanSupplier done) throws InterruptedException {
    for (int i = 0; i < 1200; i++) {
      shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
      if (done.getAsBoolean()) return true;
      Thread.sleep(50);
    }
    return false;
  }

  @Test
  public void pickedFaceIsDownloadedFromTheBackend() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    // The downloader's service is bound through its binder and the download module set up, as
    // ResourceManagerDownloadTest does (the module's own init is outside the build).
    Intent bind = new Intent(app, FileDownloadService.SeparateProcessService.class);
    // Creates the service in-process and takes its binder; registering it on the shadow
    // application makes a bind to that component receive this binder.
    IBinder binder = Robolectric.buildService(FileDownloadService.SeparateProcessService.class, bind)
        .create().get().onBind(bind);
    shadowOf(app).setComponentNameAndServiceForBindService(
        new ComponentName(app, FileDownloadService.SeparateProcessService.class), binder);
    DownloadManager.init(app, new File(app.getCacheDir(), "downloads"),
        new DefaultDownloadNotificationPerformer(android.R.drawable.stat_sys_download));
    // Face 9001 with one file, params.txt holding ears=2, which is read back from the unpacked
    // folder at the end.
    backend.state().publishMagicFace("9001", "Rabbit ears", "hot", 100,
        Collections.singletonMap("params.txt", "ears=2"));

    MagicEmojiPlugin plugin = PluginManager.get(MagicEmojiPlugin.class);
    assertTrue(plugin instanceof MagicEmojiPluginImpl);
    AtomicReference<MagicEmoji.EvdeLia> picked = new AtomicReference<>();
    AtomicReference<Throwable> error = new AtomicReference<>();
    // Either callback ends the wait below, so a failed lookup stops it early and then fails
    // assertNull with the error.
    plugin.getEvdeLiaController().safelyGetEvdeLiaFromId("9001").subscribe(picked::set, error::set);
    assertTrue("the face came", waitFor(() -> picked.get() != null || error.get() != null));
    assertNull(error.get());
    MagicEmoji.EvdeLia face = picked.get();
    assertEquals("Rabbit ears", face.mName);
    // Not yet downloaded, so the final hasDownloadEvdeLia check shows the dialog's download
    // changed it.
    assertFalse(plugin.hasDownloadEvdeLia(face));

    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    AtomicReference<String> outcome = new AtomicReference<>();
    // Each listener callback records a distinct outcome, so the assertion below tells a network or
    // download failure from success.
    plugin.showMagicDownloadDialog(activity, face, new ResourceDownloadListener() {
      @Override
      public void onNetworkUnconnected() {
        outcome.set("no network");
      }

      @Override
      public void onSuccess() {
        outcome.set("success");
      }

      @Override
      public void onFailed() {
        outcome.set("failed");
      }
    });

    assertTrue("download finished", waitFor(() -> outcome.get() != null));
    assertEquals("success", outcome.get());
    assertTrue(plugin.hasDownloadEvdeLia(face));
    File unpacked = new File(EvdeLiaResourceHelper.getEvdeLiaFile(face), "params.txt");
    assertEquals("ears=2", new String(Files.readAllBytes(unpacked.toPath()), StandardCharsets.UTF_8));
  }
}
