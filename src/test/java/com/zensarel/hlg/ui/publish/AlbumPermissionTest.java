/*
 * Checks the album page's storage-permission flow under Robolectric, once granted and once denied.
 * answerPrompt sets up storage as denied and never asked, opens the album through the router, and
 * checks the hint dialog and the recorded permission request. It then feeds the answer straight
 * into onRequestPermissionsResult. After a grant the test expects a picker started for result.
 * After a denial it expects a toast and a finishing page; a second openAlbum must then show a
 * settings dialog instead of a prompt, and its confirm button must open the app's details page.
 */
package com.zensarel.hlg.ui.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;
import app.common.GlobalStore;
import app.resources.ids.ViewIds;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zensarel.hlg.ARouterContext;
import com.zensarel.hlg.R;
import com.zensarel.hlg.ui.components.dialog.HlgDialog;
import com.zensarel.hlg.ui.components.dialog.PermissionHintDialog;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The album page (/app/album) asks for storage through PermissionHelper: the hint dialog on top
 * explains it while the system prompt is up and goes when the user answers. Granted, the picker
 * opens; denied, the page says so and closes, and the next visit offers the app's settings page
 * instead of asking again.
 */
@RunWith(RobolectricTestRunner.class)
public class AlbumPermissionTest {
  /**
   * Denied, granted and answered together; the answer array built in answerPrompt has two entries
   * to match these two.
   */
  private static final String[] STORAGE = {
      Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

  /**
   * Routes to /app/album through ARouter and builds the activity from the intent the router
   * started. It idles the main looper so that the permission check and the dialogs posted during
   * start-up have run before the caller looks. It resets nothing, which lets the denied test use
   * it for the second visit.
   */
  private static AlbumActivity openAlbum() {
    Application app = RuntimeEnvironment.getApplication();
    ARouterContext.useCurrentApplication();
    shadowOf(app).clearNextStartedActivities();
    ARouter.getInstance().build("/app/album").navigation();
    Intent toAlbum = shadowOf(app).getNextStartedActivity();
    assertNotNull(toAlbum);
    AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class, toAlbum).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    return album;
  }

  /** Opens the album without storage, checks the hint and the prompt, and answers it. */
  private static AlbumActivity answerPrompt(boolean grant) {
    Application app = RuntimeEnvironment.getApplication();
    // Denying both in the shadow application makes the page's permission check fail, and that is
    // what brings up the hint and the prompt.
    shadowOf(app).denyPermissions(STORAGE);
    // A stored flag per permission is set to false so the page treats storage as never asked and
    // shows the system prompt; the second visit in the denied test shows that it offers settings
    // instead once asked.
    for (String p : STORAGE) GlobalStore.INSTANCE.store().putBoolean("HasRequest_" + p, false);
    AlbumActivity album = openAlbum();

    Dialog hint = ShadowDialog.getLatestDialog();
    assertTrue(hint instanceof PermissionHintDialog);
    assertTrue(hint.isShowing());
    assertEquals(album.getString(R.string.permission_specification_album),
        ((TextView) hint.findViewById(ViewIds.tvPermissionHint)).getText().toString());
    ShadowActivity.PermissionsRequest prompt = shadowOf(album).getLastRequestedPermission();
    assertNotNull(prompt);
    // the system prompt's own start, so that what the page starts next is read alone
    while (shadowOf(album).getNextStartedActivityForResult() != null) { }
    // The loop above empties the activity's for-result queue and this empties the application's
    // plain starts, so the granted test's getNextStartedActivityForResult can only see the picker.
    shadowOf(app).clearNextStartedActivities();

    // After a grant the shadow is updated too, so a later permission check agrees with the answer.
    // After a denial the permissions stay denied from the start of the method.
    if (grant) shadowOf(app).grantPermissions(STORAGE);
    int answer = grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
    // Called directly because Robolectric does not answer the system prompt itself; the request
    // code and permission list are the ones the page asked with.
    album.onRequestPermissionsResult(prompt.requestCode, prompt.requestedPermissions,
        new int[] {answer, answer});
    shadowOf(Looper.getMainLooper()).idle();
    assertFalse("the hint goes with the answer", hint.isShowing());
    return album;
  }

  @Test
  public void grantedOpensThePicker() {
    AlbumActivity album = answerPrompt(true);
    ShadowActivity.IntentForResult picker = shadowOf(album).getNextStartedActivityForResult();
    assertNotNull(picker);
    // The picker must be started with request code 188; a result sent back to the page comes with
    // this same code.
    assertEquals(188, picker.requestCode);
    assertFalse(album.isFinishing());
  }

  @Test
  public void deniedClosesAndTheNextVisitOffersSettings() {
    AlbumActivity album = answerPrompt(false);
    assertEquals(album.getString(R.string.need_permission), ShadowToast.getTextOfLatestToast());
    assertTrue(album.isFinishing());

    // A second visit with nothing reset: storage is still denied and the asked flags are left as
    // the first visit left them.
    AlbumActivity again = openAlbum();
    assertNull("no second system prompt", shadowOf(again).getLastRequestedPermission());
    Dialog settings = ShadowDialog.getLatestDialog();
    assertTrue(settings instanceof HlgDialog);
    assertTrue(settings.isShowing());
    assertEquals(again.getString(R.string.permission_album_hint),
        ((TextView) settings.findViewById(ViewIds.subTitleView)).getText().toString());
    settings.findViewById(ViewIds.confirmButton).performClick();
    // The confirm button must start the application details settings for this package, addressed
    // as a package: uri with no fragment.
    Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertNotNull(opened);
    assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, opened.getAction());
    assertEquals(Uri.fromParts("package", again.getPackageName(), null), opened.getData());
  }
}
