package com.zensarel.hlg.ui.publish.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.EditText;
import app.common.ProfileManager;
import app.craft.storage.PublishCraft;
import app.json.MoshiHolder;
import com.alibaba.android.arouter.launcher.ARouter;
import com.kwai.middleware.login.model.LoginInfo;
import com.kwai.middleware.login.model.TokenInfo;
import com.velbeno.passport.PassportManager;
import com.zensarel.hlg.ARouterContext;
import com.zensarel.hlg.R;
import com.zensarel.hlg.StartedServices;
import com.zensarel.hlg.base.UserManager;
import com.zensarel.hlg.model.main.feed.Author;
import com.zensarel.hlg.ui.publish.AlbumActivity;
import com.zensarel.hlg.ui.publish.PublishService;
import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import publish.draft.Craft;
import standin.backend.BackendState;
import standin.backend.StandInBackend;

/**
 * Video publish: a video picked in the album opens the video publish page (/app/publish/video),
 * which keeps a draft of it; a title typed there goes into the draft, and the publish button starts
 * PublishService, which uploads the file to the stand-in backend and creates the post there.
 */
@RunWith(RobolectricTestRunner.class)
public class PublishVideoTest {
  private static StandInBackend backend;

  /** The device's media store, as far as the picker's answer needs it: a video's file by its uri. */
  public static class MediaStoreProvider extends ContentProvider {
    static final Map<String, String> FILES = new HashMap<>();

    @Override public boolean onCreate() {
      return true;
    }

    @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args,
        String order) {
      String path = FILES.get(uri.toString());
      if (path == null) {
        return null;
      }
      MatrixCursor cursor = new MatrixCursor(new String[] {MediaStore.MediaColumns.DATA});
      cursor.addRow(new Object[] {path});
      return cursor;
    }

    @Override public String getType(Uri uri) {
      return FILES.containsKey(uri.toString()) ? "video/mp4" : null;
    }

    @Override public Uri insert(Uri uri, ContentValues values) {
      return null;
    }

    @Override public int delete(Uri uri, String selection, String[] args) {
      return 0;
    }

    @Override public int update(Uri uri, ContentValues values, String selection, String[] args) {
      return 0;
    }
  }

  /** Before the application starts, so the app's server setting names the stand-in backend. */
  @BeforeClass
  public static void startBackend() {
    backend = StandInBackend.start();
  }

  @Test
  public void pickingAVideoOpensThePublishPageAndPublishingPostsIt() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    BackendState state = backend.state();
    String userId = state.register("+86", "13800000071", "ivo").userId;
    PublishVideoActivity page = openPublishPageWithPickedVideo(backend, userId, 71);
    File video = new File(app.getFilesDir(), "lake71.mp4");
    // The page keeps a draft of the picked video (stored off the main thread).
    Craft draft = waitFor(() -> {
      Craft c = PublishVideoActivity.getPublishCraft(page);
      return c != null && c.getCraftId() != null ? c : null;
    });
    assertEquals(2, draft.getMediaType());
    assertEquals(video.getAbsolutePath(),
        draft.getPublishActivityListModel().getEditModelList().get(0).getVideoModel().getPath());

    // The title typed goes into the stored draft.
    ((EditText) page.findViewById(R.id.inputVideoTitle)).setText("Swans on the lake");
    long craftId = draft.getCraftId();
    waitFor(() -> {
      Craft stored = Executors.newSingleThreadExecutor()
          .submit(() -> PublishCraft.INSTANCE.getCraftById(craftId)).get(10, TimeUnit.SECONDS);
      return stored != null && "Swans on the lake".equals(stored.getTitle()) ? stored : null;
    });

    // Publish: the page starts the publish service for the draft and goes back to the feed.
    page.findViewById(R.id.publishVideoButton).performClick();
    assertTrue(page.isFinishing());
    Intent service = StartedServices.next(app, PublishService.class);
    assertNotNull(service);
    assertEquals(PublishService.class.getName(), service.getComponent().getClassName());
    assertEquals(craftId, service.getLongExtra("craftId", -1));
    Robolectric.buildService(PublishService.class, service).create().startCommand(0, 1);

    BackendState.Post post = waitFor(() -> {
      for (BackendState.Post p : state.posts()) {
        if (p.authorId.equals(userId)) {
          return p;
        }
      }
      return null;
    });
    assertEquals("Swans on the lake", post.title);
    // The post's video is the file the service uploaded.
    assertNotNull(post.videoUrl);
    String token = post.videoUrl.substring(post.videoUrl.lastIndexOf('/') + 1);
    assertNotNull(state.mediaName(token));
    // It went up signed with the signature the server gave the author (check/v1/signature).
    assertEquals(userId, state.mediaUploader(token));
  }

  /**
   * Signs the user in (with the profile the app keeps after login), picks a new video in the album
   * as the publish entry opens it, and opens the page the album routes to.
   */
  static PublishVideoActivity openPublishPageWithPickedVideo(StandInBackend backend,
      String userId, int n) throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    ARouterContext.useCurrentApplication();
    BackendState state = backend.state();
    BackendState.Session session = state.openSession(userId, "hlg.api");
    LoginInfo login = new LoginInfo();
    login.setTokenInfo(new TokenInfo(session.token, session.security, userId, session.passToken));
    UserManager.INSTANCE.getLoginInfoLiveData().setValue(login);
    PassportManager.getInstance().setToken("hlg.api", login.getTokenInfo());
    // The signed-in author's profile, as the app keeps it after login (the watermark names the hlgId).
    ProfileManager.INSTANCE.saveProfile(MoshiHolder.INSTANCE.getMoshi().adapter(Author.class)
        .fromJson("{\"userId\":\"" + userId + "\",\"nickName\":\"ivo\",\"hlgId\":\"ivo_" + n + "\","
            + "\"avatar\":{\"height\":0,\"width\":0,\"url\":\"avatar/ivo.png\"}}"));
    shadowOf(app).grantPermissions(
        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

    File video = new File(app.getFilesDir(), "lake" + n + ".mp4");
    try (FileOutputStream out = new FileOutputStream(video)) {
      out.write(new byte[] {0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2', 1, 2, 3, 4});
    }
    Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
    Uri picked = Uri.parse("content://media/external/video/media/" + n);
    MediaStoreProvider.FILES.put(picked.toString(), video.getAbsolutePath());

    // The album as the publish entry opens it for a new post (PublishProxyActivity).
    shadowOf(app).clearNextStartedActivities();
    ARouter.getInstance().build("/app/album")
        .withInt("PIC_MAX_NUM", 23)
        .withInt("START_INDEX", 0)
        .withBoolean("SELECT_VIDEO", true)
        .withLong("CRAFT_ID", -1)
        .withBoolean("is_draft", false)
        .withString("creation_id", "creation-" + n)
        .navigation();
    Intent toAlbum = shadowOf(app).getNextStartedActivity();
    assertNotNull(toAlbum);
    AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class, toAlbum).setup().get();
    ShadowActivity.IntentForResult picker = shadowOf(album).getNextStartedActivityForResult();
    assertNotNull(picker);

    // The user picks the video.
    shadowOf(album).receiveResult(picker.intent, Activity.RESULT_OK,
        new Intent().setDataAndType(picked, "video/mp4"));
    Intent toPublish = shadowOf(app).getNextStartedActivity();
    assertNotNull(toPublish);
    assertEquals(PublishVideoActivity.class.getName(), toPublish.getComponent().getClassName());

    PublishVideoActivity page =
        Robolectric.buildActivity(PublishVideoActivity.class, toPublish).setup().get();
    return page;
  }

  static <T> T waitFor(Callable<T> check) throws Exception {
    long deadline = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(60);
    T value = null;
    while (value == null && System.currentTimeMillis() < deadline) {
      shadowOf(Looper.getMainLooper()).idle();
      value = check.call();
      if (value == null) {
        Thread.sleep(50);
      }
    }
    assertNotNull(value);
    return value;
  }
}
