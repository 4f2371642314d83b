/*
 * Covers the upgrade flow reached from the about screen, plus two behaviours of the upgrade dialog
 * on their own. The first test publishes release 9.9.0 on the backend and hands the downloader
 * service's binder to the shadow application. It then opens /app/about_setting and clicks the
 * upgrade row. It waits for the dialog fragment by its tag, checks the title and subtitle, clicks
 * the upgrade button and polls the update folder for the package. The second test inflates
 * UpgradeDialogContentView directly and feeds it progress values to compare the label's colour.
 * The third test fills UpgradeGlobalHolder with an application, a front activity and a download
 * stub that completes at once. It then checks the dialog's button label and resets the stub in
 * finally.
 */
package com.zensarel.hlg.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import app.resources.ids.ViewIds;
import com.alibaba.android.arouter.launcher.ARouter;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.velbeno.upgrade.R;
import com.velbeno.upgrade.UpgradeConfig;
import com.velbeno.upgrade.impl.UpgradeActivityHolderImpl;
import com.velbeno.upgrade.impl.UpgradeDialogContentView;
import com.velbeno.upgrade.impl.UpgradeDialogUI;
import com.velbeno.upgrade.impl.UpgradeGlobalHolder;
import com.velbeno.upgrade.impl.UpgradeHandler;
import com.velbeno.upgrade.model.UpgradeResultInfo;
import com.velbeno.upgrade.network.DownloadFileInterface;
import com.velbeno.upgrade.network.DownloadFileListener;
import com.zensarel.hlg.ARouterContext;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import standin.backend.StandInBackend;

/**
 * /app/about_setting: its upgrade row checks the backend, which has a newer release out; the
 * upgrade dialog shows that release, and its button downloads the package into the update folder.
 */
@RunWith(RobolectricTestRunner.class)
public class AboutUpgradeTest {
  /**
   * The backend is kept so that a test can publish a release after the backend has started.
   */
  private static StandInBackend backend;

  /**
   * Up to 1200 passes of main-looper idle, check, then a 50 ms sleep, which gives about 60 seconds
   * before false comes back.
   */
  private static boolean waitFor(BooleanSupplier done) throws InterruptedException {
    for (int i = 0; i < 1200; i++) {
      shadowOf(Looper.getMainLooper()).idle();
      if (done.getAsBoolean()) return true;
      Thread.sleep(50);
    }
    return false;
  }

  @BeforeClass
  public static void startBackend() {
    backend = StandInBackend.start();
  }

  /**
   * Returns the first file in the folder whose text holds the package marker. It returns null when
   * listFiles gives null (for example when the folder does not exist yet) or when no file holds
   * the marker.
   */
  private static String downloaded(File folder) {
    File[] files = folder.listFiles();
    if (files == null) return null;
    for (File f : files) {
      try {
        // A read can fail or see partial content while the download is still writing. That failure
        // is swallowed, and waitFor simply scans again on its next pass.
        String text = new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
        if (text.contains("stand-in package of release 9.9.0")) return text;
      } catch (Exception e) {
        // still being written
      }
    }
    return null;
  }

  @Test
  public void upgradeRowShowsTheNewReleaseAndDownloadsIt() throws InterruptedException {
    Application app = RuntimeEnvironment.getApplication();
    ARouterContext.useCurrentApplication();
    // The package downloader runs in its own service (another process on a device); here its
    // binder is handed to the binding the downloader makes.
    Intent bind = new Intent(app, FileDownloadService.SeparateProcessService.class);
    // The service is created under Robolectric, and its binder is taken from onBind for the same
    // intent.
    IBinder binder = Robolectric.buildService(FileDownloadService.SeparateProcessService.class, bind)
        .create().get().onBind(bind);
    // Registering this component with the binder makes a later bindService for it connect directly
    // to that binder inside the test.
    shadowOf(app).setComponentNameAndServiceForBindService(
        new ComponentName(app, FileDownloadService.SeparateProcessService.class), binder);
    // The release is published before the row is clicked, so the check sees it. Its title and
    // subtitle are the texts the dialog is asserted to show.
    backend.state().publishRelease("9.9.0", 99900000, "Version 9.9", "Faster feeds", false);
    shadowOf(app).clearNextStartedActivities();

    ARouter.getInstance().build("/app/about_setting").navigation();
    Intent started = shadowOf(app).getNextStartedActivity();
    assertNotNull(started);
    // Confirms that the route resolves to AboutActivity before the activity is built from the
    // intent.
    assertEquals(AboutActivity.class.getName(), started.getComponent().getClassName());
    AboutActivity about = Robolectric.buildActivity(AboutActivity.class, started).setup().get();
    // The version row must show exactly this text once setup has run.
    assertEquals("1.6.0.1060000", ((TextView) about.findViewById(ViewIds.versionCode)).getText().toString());

    about.findViewById(ViewIds.upgradeContainer).performClick();
    assertTrue("the upgrade dialog opens",
        waitFor(() -> about.getSupportFragmentManager()
            .findFragmentByTag(UpgradeDialogUI.UPGRADE_DIALOG_FRAGMENT_TAG) != null));
    Fragment dialog = about.getSupportFragmentManager()
        .findFragmentByTag(UpgradeDialogUI.UPGRADE_DIALOG_FRAGMENT_TAG);
    // The view and the title may fill in after the fragment is added, so both are polled.
    // contentEquals compares against the CharSequence directly.
    assertTrue(waitFor(() -> dialog.getView() != null
        && "Version 9.9".contentEquals(((TextView) dialog.getView().findViewById(ViewIds.upgradeTitle)).getText())));
    assertEquals("Faster feeds",
        ((TextView) dialog.getView().findViewById(ViewIds.upgrdeSubtitle)).getText().toString());

    // This click starts the package download that is checked on the next lines.
    dialog.getView().findViewById(ViewIds.upgradeButton).performClick();
    // The package is expected in "updateFolder" under the app's external files root.
    File folder = new File(about.getExternalFilesDir(null), "updateFolder");
    assertTrue("the package is downloaded", waitFor(() -> downloaded(folder) != null));
  }

  /** A forced download fails past half and is retried: its progress label shows in its own colour again, not white. */
  @Test
  public void retriedDownloadShowsProgressInItsOwnColour() {
    // A bare FragmentActivity supplies the context and the inflater; no backend is involved in
    // this test.
    FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    UpgradeDialogContentView content = new UpgradeDialogContentView();
    // getContentView is called before mTvDownloadProgress is read; the label is only accessed
    // after this call.
    content.getContentView(activity, activity.getLayoutInflater(), null);
    int colour = content.mTvDownloadProgress.getCurrentTextColor();
    // -1 is the colour int of opaque white (Color.WHITE), so the starting colour must be anything
    // but white.
    assertNotEquals(-1, colour);
    // The progress goes to 60 and then back to 0, which imitates a download that fails past half
    // and restarts.
    content.onDownloadProcess(60);
    content.onDownloadProcess(0);
    // After the restart, the label must carry the same colour it had at first.
    assertEquals(colour, content.mTvDownloadProgress.getCurrentTextColor());
  }

  /** A market release with an image: once the image is downloaded, the dialog still upgrades by the market. */
  @Test
  public void marketReleaseWithAnImageStillOffersTheMarket() {
    Application app = RuntimeEnvironment.getApplication();
    FragmentActivity front = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    // These are the holders the upgrade code is given for this test: the application, an activity
    // holder wrapping front, and the download factory.
    UpgradeGlobalHolder.holdApplication(app);
    UpgradeGlobalHolder.holdUpgradeActivityHolder(new UpgradeActivityHolderImpl(front));
    // The stub calls onComplete at once and returns task id 1, so the image counts as downloaded
    // without any network; cancel does nothing.
    UpgradeGlobalHolder.holdDownloadFileInterfaceFactory(() -> new DownloadFileInterface() {
      @Override
      public int download(String url, String downloadPath, String fileName, boolean showNotification,
          boolean installAfterDownload, DownloadFileListener listener) {
        listener.onComplete();
        return 1;
      }

      @Override
      public void cancel(int taskId) {
      }
    });
    try {
      // The release can upgrade, uses the market, and carries an image resource, which makes the
      // stub download run.
      UpgradeResultInfo release = new UpgradeResultInfo.Builder().setCanUpgrade(true).setUseMarket(true)
          .setNewVersionInfo("", "9.9.0", 99900000).setMediaResource("http://localhost/9.9.0.png", 1).build();
      new UpgradeHandler().showUpgradeDialog(release,
          UpgradeConfig.defaultConfig().setIsUpgradeOnlyInWifi(false).build(), null, null, null);
      // Idling runs the posted fragment transaction, so the dialog and its view exist when they
      // are read.
      shadowOf(Looper.getMainLooper()).idle();
      Fragment dialog = front.getSupportFragmentManager()
          .findFragmentByTag(UpgradeDialogUI.UPGRADE_DIALOG_FRAGMENT_TAG);
      // Even after the image download, the button must read the by-market label.
      assertEquals(app.getString(R.string.upgrade_by_market),
          ((TextView) dialog.getView().findViewById(R.id.tv_upgrade_now)).getText().toString());
    } finally {
      // This resets the factory even when an assert fails, so that a later test does not get the
      // always-completing stub.
      UpgradeGlobalHolder.holdDownloadFileInterfaceFactory(null);
    }
  }
}
