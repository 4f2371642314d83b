package com.zensarel.hlg.ui.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import com.alibaba.android.arouter.launcher.ARouter;
import com.kwai.middleware.login.model.LoginInfo;
import com.kwai.middleware.login.model.TokenInfo;
import com.zensarel.hlg.ARouterContext;
import com.zensarel.hlg.base.UserManager;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import standin.backend.BackendState;
import standin.backend.StandInBackend;

/**
 * The feed tab's send button's route opens the publish entry (/app/publish/proxy); for a signed-in user
 * with no draft it checks the storage and the craft database and opens the album (/app/album),
 * which asks the picker for up to many photos or a video.
 */
@RunWith(RobolectricTestRunner.class)
public class PublishEntryTest {
  private static StandInBackend backend;

  /** Before the application starts, so the app's server setting names the stand-in backend. */
  @BeforeClass
  public static void startBackend() {
    backend = StandInBackend.start();
  }

  @Test
  public void loggedInWithNoDraftOpensTheAlbum() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    ARouterContext.useCurrentApplication();
    BackendState state = backend.state();
    String userId = state.register("+86", "13800000061", "pia").userId;
    BackendState.Session session = state.openSession(userId, "hlg_st");
    LoginInfo login = new LoginInfo();
    login.setTokenInfo(new TokenInfo(session.token, session.security, userId, session.passToken));
    UserManager.INSTANCE.getLoginInfoLiveData().setValue(login);

    shadowOf(app).clearNextStartedActivities();

    // What the feed tab's send button (FeedFragment.openPublishPage) asks for. The fragment itself
    // is not hosted here: its pager needs the feed list tabs.
    ARouter.getInstance().build("/app/publish/proxy")
        .withString("enter_source", "feed")
        .withObject("model_hash_tag", null)
        .navigation();
    Intent toProxy = shadowOf(app).getNextStartedActivity();
    assertNotNull(toProxy);
    assertEquals(PublishProxyActivity.class.getName(), toProxy.getComponent().getClassName());

    ActivityController<PublishProxyActivity> proxy =
        Robolectric.buildActivity(PublishProxyActivity.class, toProxy).setup();
    // The proxy looks for drafts off the main thread, then routes on it.
    Intent toAlbum = null;
    long deadline = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(60);
    while (toAlbum == null && System.currentTimeMillis() < deadline) {
      Thread.sleep(50);
      shadowOf(Looper.getMainLooper()).idle();
      toAlbum = shadowOf(app).getNextStartedActivity();
    }
    assertNotNull(toAlbum);
    assertEquals(AlbumActivity.class.getName(), toAlbum.getComponent().getClassName());
    assertEquals(-1L, toAlbum.getLongExtra("CRAFT_ID", 0));
    assertTrue(toAlbum.getBooleanExtra("SELECT_VIDEO", false));
    assertTrue(proxy.get().isFinishing());

    shadowOf(app).grantPermissions(
        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class, toAlbum).setup().get();
    assertEquals(23, album.picMaxNum);
    ShadowActivity.IntentForResult picker = shadowOf(album).getNextStartedActivityForResult();
    assertNotNull(picker);
    assertEquals(188, picker.requestCode);
    assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
    assertTrue(picker.intent.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));
    assertTrue(Arrays.asList(picker.intent.getStringArrayExtra(Intent.EXTRA_MIME_TYPES))
        .contains("video/*"));
  }
}
