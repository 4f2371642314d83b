/*
 * Opens the album as the publish entry does, hands its picker a result of two photos, and follows
 * the resulting intent into the card post editor. Each photo is a real PNG of a distinct size in
 * the cache directory. It is served through a content uri registered on the shadow content
 * resolver, so the app decodes true dimensions. The test logs in through a StandInBackend session
 * and grants storage up front, so no permission prompt gets in the way. It then waits for the
 * editor's list to fill and checks the card count, type count and order.
 */
package com.zensarel.hlg.ui.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import app.publish.ui.PublishViewModel;
import com.alibaba.android.arouter.launcher.ARouter;
import com.kwai.middleware.login.model.LoginInfo;
import com.kwai.middleware.login.model.TokenInfo;
import com.zensarel.hlg.ARouterContext;
import com.zensarel.hlg.base.UserManager;
import com.zensarel.hlg.model.publish.edit.PublishEditModel;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.UncheckedIOException;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import standin.backend.BackendState;
import standin.backend.StandInBackend;

/**
 * The album (/app/album) as the publish entry opens it for a new post: the picker offers photos
 * and videos; two photos picked become two image cards of the card post editor (/app/publish), in
 * the order picked, and the album closes.
 */
@RunWith(RobolectricTestRunner.class)
public class AlbumPhotosTest {
  private static StandInBackend backend;

  /** Before the application starts, so the app's server setting names the stand-in backend. */
  @BeforeClass
  public static void startBackend() {
    backend = StandInBackend.start();
  }

  @Test
  public void twoPickedPhotosBecomeTwoImageCards() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    ARouterContext.useCurrentApplication();
    BackendState state = backend.state();
    // A fresh account plus an API session give the app a real token; setting the login LiveData
    // puts it in use without a login screen.
    String userId = state.register("+86", "13800000065", "oda").userId;
    BackendState.Session session = state.openSession(userId, "hlg.api");
    LoginInfo login = new LoginInfo();
    login.setTokenInfo(new TokenInfo(session.token, session.security, userId, session.passToken));
    UserManager.INSTANCE.getLoginInfoLiveData().setValue(login);
    // Granted before the album opens, so its setup goes straight to the picker with no hint dialog
    // or prompt.
    shadowOf(app).grantPermissions(
        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

    // Two photos in the device's media store: a wide one and a tall one.
    Uri wide = photo(app, 1, 60, 20);
    // The two sizes differ on both axes so the final asserts can tell the cards apart: width 60
    // can only come from wide, height 50 only from tall.
    Uri tall = photo(app, 2, 20, 50);

    // The album as PublishProxyActivity opens it.
    shadowOf(app).clearNextStartedActivities();
    // These extras copy what the publish entry sends; the album reads them by these keys, so a
    // renamed key on either side breaks this route.
    ARouter.getInstance().build("/app/album")
        .withInt("PIC_MAX_NUM", 23)
        .withInt("START_INDEX", 0)
        .withBoolean("SELECT_VIDEO", true)
        .withLong("CRAFT_ID", -1)
        .withBoolean("is_draft", false)
        .withString("creation_id", "creation-65")
        .navigation();
    Intent toAlbum = shadowOf(app).getNextStartedActivity();
    assertNotNull(toAlbum);
    AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class, toAlbum).setup().get();
    // With storage granted, setup alone starts the picker for result.
    ShadowActivity.IntentForResult picker = shadowOf(album).getNextStartedActivityForResult();
    assertNotNull(picker);

    // The user picks both photos.
    ClipData clip = ClipData.newRawUri("", wide);
    // ClipData keeps items in the order added, so wide is item 0 and tall is item 1, the order the
    // cards must follow.
    clip.addItem(new ClipData.Item(tall));
    Intent result = new Intent();
    result.setClipData(clip);
    // Delivers the clip to the album as if the picker had returned RESULT_OK; the album must then
    // start the editor and finish.
    shadowOf(album).receiveResult(picker.intent, Activity.RESULT_OK, result);
    assertTrue(album.isFinishing());
    Intent toEditor = shadowOf(app).getNextStartedActivity();
    assertNotNull(toEditor);
    assertEquals(PublishActivity.class.getName(), toEditor.getComponent().getClassName());

    PublishActivity editor = Robolectric.buildActivity(PublishActivity.class, toEditor).setup().get();
    PublishViewModel model = g.c.a.b.a(editor).a(PublishViewModel.class, editor, null)
        .get(PublishViewModel.class);
    // Unlike the profile test's helper, this loop fails through assertTrue once 60 s (60000 ms)
    // pass. The list LiveData fills in asynchronously after setup.
    long deadline = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(60);
    while (model.getPublishListLive().getValue() == null) {
      assertTrue("timed out", System.currentTimeMillis() < deadline);
      Thread.sleep(50);
      shadowOf(Looper.getMainLooper()).idle();
    }
    List<PublishEditModel> cards = model.getPublishListLive().getValue().getEditModelList();
    assertEquals(2, cards.size());
    assertEquals(2, model.countTypeOne());
    // Card 0 with width 60 and card 1 with height 50 prove both the picked order and that sizes
    // were decoded from the PNG bytes.
    assertEquals(60, cards.get(0).getImageModel().getRawWidth());
    assertEquals(50, cards.get(1).getImageModel().getRawHeight());
  }

  /** A PNG file of the given size, readable through its media store uri. */
  private static Uri photo(Application app, int n, int width, int height) throws Exception {
    // Writes a PNG to the cache directory; n keeps both the file names and the content uris
    // distinct.
    File file = new File(app.getCacheDir(), "pick" + n + ".png");
    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    bitmap.eraseColor(0xff33aa66);
    try (FileOutputStream out = new FileOutputStream(file)) {
      // Quality 100 has no effect on PNG, which is lossless.
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    // The uri is not backed by a real provider; it only works because it is registered on the
    // shadow content resolver below.
    Uri uri = Uri.parse("content://media/external/images/media/" + n);
    // The supplier opens a new FileInputStream each time it is called, so the app can read the
    // same uri more than once.
    shadowOf(app.getContentResolver()).registerInputStreamSupplier(uri, () -> {
      try {
        return new FileInputStream(file);
      } catch (java.io.FileNotFoundException e) {
        // Supplier cannot throw the checked FileNotFoundException, so it is wrapped in an
        // unchecked exception.
        throw new UncheckedIOException(e);
      }
    });
    return uri;
  }
}
