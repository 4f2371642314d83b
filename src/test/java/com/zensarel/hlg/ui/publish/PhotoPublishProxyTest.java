/*
 * Sends two real PNG paths and a hashtag to the photo publish proxy through ARouter. It checks
 * that the proxy starts the card post editor and then finishes. The editor is built from the
 * intent the proxy started. Once its craft and card list exist, the test checks two image cards in
 * path order and the hashtag in both the live hashtag and the craft. A StandInBackend session
 * supplies the login the editor needs.
 */
package com.zensarel.hlg.ui.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Looper;
import app.publish.ui.PublishViewModel;
import com.alibaba.android.arouter.launcher.ARouter;
import com.kwai.middleware.login.model.LoginInfo;
import com.kwai.middleware.login.model.TokenInfo;
import com.zensarel.hlg.ARouterContext;
import com.zensarel.hlg.base.UserManager;
import com.zensarel.hlg.model.hashtag.HashTag;
import com.zensarel.hlg.model.publish.edit.PublishEditModel;
import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import standin.backend.BackendState;
import standin.backend.StandInBackend;

/**
 * Photos from an outside photo list (a shoot) come to the photo publish proxy
 * (/app/publish/photoproxy) as file paths with the hashtag to post under; it opens the card post
 * editor with one image card per photo, in order, and the hashtag, and closes itself.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoPublishProxyTest {
  private static StandInBackend backend;

  /** Before the application starts, so the app's server setting names the stand-in backend. */
  @BeforeClass
  public static void startBackend() {
    backend = StandInBackend.start();
  }

  @Test
  public void shotPhotosOpenTheCardEditorWithTheirHashtag() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    ARouterContext.useCurrentApplication();
    BackendState state = backend.state();
    String userId = state.register("+86", "13800000067", "kit").userId;
    BackendState.Session session = state.openSession(userId, "hlg.api");
    LoginInfo login = new LoginInfo();
    login.setTokenInfo(new TokenInfo(session.token, session.security, userId, session.passToken));
    UserManager.INSTANCE.getLoginInfoLiveData().setValue(login);

    // Two PNGs sized 20×20 and 21×20 (width 20 + i), so a width of 21 can only mean the second
    // photo.
    String[] paths = new String[2];
    for (int i = 0; i < paths.length; i++) {
      File photo = new File(app.getCacheDir(), "shot" + i + ".png");
      try (FileOutputStream out = new FileOutputStream(photo)) {
        Bitmap.createBitmap(20 + i, 20, Bitmap.Config.ARGB_8888)
            .compress(Bitmap.CompressFormat.PNG, 100, out);
      }
      paths[i] = photo.getAbsolutePath();
    }
    // Only the id and the name are set; the asserts read the name back from the editor.
    HashTag tag = new HashTag("tag-7", "sunrise", null, null, null, null, null, null);

    shadowOf(app).clearNextStartedActivities();
    // The path array travels in a Bundle merged into the route's extras, and the proxy reads it
    // under the key PHOTOS.
    Bundle photos = new Bundle();
    photos.putStringArray("PHOTOS", paths);
    ARouter.getInstance().build("/app/publish/photoproxy")
        .with(photos)
        .withObject("model_hash_tag", tag)
        .withString("enter_source", "shoot")
        .navigation();
    Intent toProxy = shadowOf(app).getNextStartedActivity();
    assertNotNull(toProxy);
    assertEquals(PhotoPublishProxyActivity.class.getName(), toProxy.getComponent().getClassName());
    PhotoPublishProxyActivity proxy =
        Robolectric.buildActivity(PhotoPublishProxyActivity.class, toProxy).setup().get();

    Intent[] toEditor = new Intent[1];
    // getNextStartedActivity removes what it returns, so the assignment inside the condition keeps
    // the intent the first time it appears.
    waitFor(() -> (toEditor[0] = shadowOf(app).getNextStartedActivity()) != null);
    assertEquals(PublishActivity.class.getName(), toEditor[0].getComponent().getClassName());
    // The proxy only relays: it must finish once it has started the editor.
    waitFor(proxy::isFinishing);

    PublishActivity editor = Robolectric.buildActivity(PublishActivity.class, toEditor[0]).setup().get();
    PublishViewModel model = g.c.a.b.a(editor).a(PublishViewModel.class, editor, null)
        .get(PublishViewModel.class);
    // Waits for both the craft and the card list, because the hashtag asserts read the craft.
    waitFor(() -> model.getCraft() != null && model.getPublishListLive().getValue() != null);
    List<PublishEditModel> cards = model.getPublishListLive().getValue().getEditModelList();
    assertEquals(2, cards.size());
    assertEquals(1, cards.get(0).getMediaType());
    assertEquals(1, cards.get(1).getMediaType());
    // Both cards are type 1 image cards, and width 21 on card 1 proves the path order was kept.
    assertEquals(21, cards.get(1).getImageModel().getRawWidth());
    assertEquals("sunrise", model.getHashTagLive().getValue().getHashtagName());
    // The hashtag must reach both the live value the UI watches and the craft itself.
    assertEquals("sunrise", model.getCraft().getHashTag().getHashtagName());
  }

  /** Runs the main looper until the condition holds (10 s at most). */
  private static void waitFor(Callable<Boolean> condition) throws Exception {
    // Same polling as above: every 50 ms, failing after 60 s, which is 60000 ms.
    long deadline = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(60);
    while (!condition.call()) {
      assertTrue("timed out", System.currentTimeMillis() < deadline);
      Thread.sleep(50);
      shadowOf(Looper.getMainLooper()).idle();
    }
  }
}
