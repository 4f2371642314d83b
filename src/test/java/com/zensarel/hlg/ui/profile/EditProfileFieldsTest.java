/*
 * Tests the profile editor's region, birthday, social status and avatar rows against a backend
 * seeded with one user and two regions that share a province. openEditor signs the user in, caches
 * a matching author and routes to the editor. It keeps the ActivityController so closeEditor can
 * destroy the editor after each test. Each test drives one row: through a picker dialog, by doing
 * nothing, or through a gallery result that Robolectric feeds back. It then uses await to poll the
 * backend and the editor until the pick shows up.
 */
package com.zensarel.hlg.ui.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;
import app.common.ProfileManager;
import app.json.MoshiHolder;
import com.alibaba.android.arouter.launcher.ARouter;
import com.kwai.middleware.login.model.LoginInfo;
import com.kwai.middleware.login.model.TokenInfo;
import com.velbeno.passport.PassportManager;
import com.zensarel.hlg.ARouterContext;
import com.zensarel.hlg.R;
import com.zensarel.hlg.base.UserManager;
import com.zensarel.hlg.model.main.feed.Author;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import standin.backend.BackendState;
import standin.backend.StandInBackend;

/**
 * The profile editor (/app/profile/edit): a region picked in its region row, a birthday picked in
 * its birthday row and an avatar picked from the gallery are saved on the stand-in backend
 * (profile/v1/getProvince for the regions, pass/profile/update, rest/upload/file for the picture)
 * and shown on the editor.
 */
@RunWith(RobolectricTestRunner.class)
public class EditProfileFieldsTest {
  private static BackendState.User me;
  private static BackendState.Session session;
  /**
   * Controller of the editor opened by openEditor in the current test; closeEditor tears it down.
   */
  private ActivityController<EditProfileActivity> controller;

  @BeforeClass
  public static void startBackend() {
    BackendState state = StandInBackend.start().state();
    me = state.register("+86", "13800000313", "fields-me");
    me.birthday = "2000-01-02";
    me.avatarUrl = "avatar/fields-me.png";
    session = state.openSession(me.userId, "hlg.api");
    // Two regions under one province give the picker a second city to choose, used as city index 1
    // below.
    state.addRegion("FieldsProvince", "FieldsCityA", "FieldsCountyA");
    state.addRegion("FieldsProvince", "FieldsCityB", "FieldsCountyB");
  }

  /**
   * Each call sets a fresh sign-in and cached author, clears recorded intents and routes to
   * /app/profile/edit. It builds the editor through resume with setup() and keeps the controller
   * in the field.
   */
  private EditProfileActivity openEditor() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    ARouterContext.useCurrentApplication();
    LoginInfo login = new LoginInfo();
    TokenInfo token = new TokenInfo(session.token, session.security, me.userId, session.passToken);
    login.setTokenInfo(token);
    UserManager.INSTANCE.getLoginInfoLiveData().setValue(login);
    PassportManager.getInstance().setToken("hlg.api", token);
    // The cached author's birthday matches the backend's, so the birthday row starts at
    // 2000-01-02.
    Author author = MoshiHolder.INSTANCE.getMoshi().adapter(Author.class)
        .fromJson("{\"userId\":\"" + me.userId + "\",\"nickName\":\"fields-me\",\"birthday\":\"2000-01-02\","
            + "\"avatar\":{\"height\":0,\"width\":0,\"url\":\"avatar/fields-me.png\"}}");
    ProfileManager.INSTANCE.saveProfile(author);
    shadowOf(app).clearNextStartedActivities();

    ARouter.getInstance().build("/app/profile/edit").navigation();
    Intent started = shadowOf(app).getNextStartedActivity();
    assertNotNull(started);
    assertEquals(EditProfileActivity.class.getName(), started.getComponent().getClassName());
    controller = Robolectric.buildActivity(EditProfileActivity.class, started).setup();
    shadowOf(Looper.getMainLooper()).idle();
    return controller.get();
  }

  // The editors share one view model (Vita) while any is alive: an editor left open by an earlier
  // test would save the same pick again.
  @After
  public void closeEditor() {
    // Null when a test failed before openEditor stored a controller.
    if (controller != null) {
      // Pause, stop and destroy run in lifecycle order to end the editor.
      controller.pause().stop().destroy();
    }
  }

  /**
   * Polls for up to 60 seconds with 50 ms sleeps and main-looper idles. It returns on timeout and
   * leaves the next assertion to fail.
   */
  private static void await(BooleanSupplier done) throws InterruptedException {
    long deadline = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(60);
    while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
      Thread.sleep(50);
      shadowOf(Looper.getMainLooper()).idle();
    }
  }

  @Test
  public void pickedRegionIsSavedAndShown() throws Exception {
    EditProfileActivity editor = openEditor();
    // the region list arrives from the backend
    await(() -> editor.getViewModel().getProvinceList().getValue() != null
        && editor.getViewModel().getProvinceList().getValue().contains("FieldsProvince"));
    // The province's place in the loaded list is the first picker option. It depends on what else
    // the backend lists, so it is looked up rather than fixed.
    List<String> provinces = editor.getViewModel().getProvinceList().getValue();
    int province = provinces.indexOf("FieldsProvince");
    assertTrue(province >= 0);

    editor.findViewById(R.id.editRegion).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    Dialog picker = ShadowDialog.getLatestDialog();
    assertTrue(picker.isShowing());
    // The options are set directly on the editor's picker: the province's index and city 1, which
    // is FieldsCityB as the second region added.
    editor.optionsPicker.setSelectOptions(province, 1);
    // The picker's finish view confirms the selection.
    picker.findViewById(R.id.finish).performClick();

    // The backend stores the province and city joined by one space; the county is not part of it.
    await(() -> "FieldsProvince FieldsCityB".equals(StandInBackend.running().state().user(me.userId).locale));
    assertEquals("FieldsProvince FieldsCityB", StandInBackend.running().state().user(me.userId).locale);
    assertEquals("FieldsProvince FieldsCityB",
        ((TextView) editor.findViewById(R.id.editRegion)).getText().toString());
  }

  @Test
  public void pickedBirthdayIsSavedAndShown() throws Exception {
    EditProfileActivity editor = openEditor();
    // The row starts from the cached author's birthday.
    assertEquals("2000-01-02", ((TextView) editor.findViewById(R.id.editBirth)).getText().toString());

    editor.findViewById(R.id.editBirth).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    Dialog picker = ShadowDialog.getLatestDialog();
    assertTrue(picker.isShowing());
    // Calendar months count from 0, so the JULY constant is used; the expected text is 1995-07-23.
    Calendar date = Calendar.getInstance();
    date.set(1995, Calendar.JULY, 23);
    // The date is set on the editor's time picker, then tv_finish confirms it.
    editor.pvCustomTime.setDate(date);
    picker.findViewById(R.id.tv_finish).performClick();

    // The saved birthday is expected back as year-month-day with zero-padded fields.
    await(() -> "1995-07-23".equals(StandInBackend.running().state().user(me.userId).birthday));
    assertEquals("1995-07-23", StandInBackend.running().state().user(me.userId).birthday);
    assertEquals("1995-07-23", ((TextView) editor.findViewById(R.id.editBirth)).getText().toString());
  }

  @Test
  public void socialStatusNotPickedIsNotSaved() throws Exception {
    // the profile has no social status: the social row shows its first item, which is no pick
    EditProfileActivity editor = openEditor();
    // No social value in the view model means nothing has been picked.
    assertNull(editor.getViewModel().getSocial().getValue());
    // A fixed three-second wait, not a poll: the test looks for a save that should not happen, so
    // it only lets time pass.
    long deadline = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(3);
    while (System.currentTimeMillis() < deadline) {
      Thread.sleep(50);
      shadowOf(Looper.getMainLooper()).idle();
    }
    String extras = StandInBackend.running().state().user(me.userId).extraMap;
    // The extras text is the failure message, so a failure shows what was saved.
    assertFalse(extras, extras.contains("social"));
  }

  @Test
  public void pickedAvatarIsUploadedAndShown() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    shadowOf(app).grantPermissions(
        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    EditProfileActivity editor = openEditor();
    // An 8 by 8 PNG in the cache dir is the file the gallery result points to.
    File picture = new File(app.getCacheDir(), "fields-avatar.png");
    try (FileOutputStream out = new FileOutputStream(picture)) {
      Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
    }

    editor.findViewById(R.id.editHeadImage).performClick();
    // The click starts an activity for result. Robolectric records it, and the test checks that it
    // is a GET_CONTENT request.
    Intent gallery = shadowOf(editor).getNextStartedActivityForResult().intent;
    assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
    // Sends the gallery's answer back as RESULT_OK with a file URI to the PNG, as if the user had
    // picked it.
    shadowOf(editor).receiveResult(gallery, Activity.RESULT_OK,
        new Intent().setDataAndType(Uri.fromFile(picture), "image/png"));

    // Waits until both the backend's avatar URL and the cached author's avatar point at an
    // uploaded media path.
    await(() -> StandInBackend.running().state().user(me.userId).avatarUrl.contains("/rest/upload/media/")
        && ProfileManager.INSTANCE.getAuthorLiveData().getValue().getAvatar().getUrl().contains("/rest/upload/media/"));
    String avatar = StandInBackend.running().state().user(me.userId).avatarUrl;
    assertTrue(avatar, avatar.contains("/rest/upload/media/"));
    // The cached author's avatar must equal the backend's URL exactly.
    assertEquals(avatar, ProfileManager.INSTANCE.getAuthorLiveData().getValue().getAvatar().getUrl());
    ImageView head = editor.findViewById(R.id.editHeadImage);
    // The image view's drawable is awaited on its own, after the URLs match.
    await(() -> head.getDrawable() != null);
    assertNotNull(head.getDrawable());
  }
}
