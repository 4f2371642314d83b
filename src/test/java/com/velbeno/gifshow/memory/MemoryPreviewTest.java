package com.velbeno.gifshow.memory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import com.google.gson.Gson;
import com.kuaishou.android.model.music.Music;
import com.kuaishou.edit.draft.Workspace;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.activity.share.model.MemoryDownloadData;
import com.velbeno.gifshow.edit.draft.model.DraftFileManager;
import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft;
import com.velbeno.gifshow.memory.presenter.MemoryDownloadPresenter;
import com.velbeno.gifshow.plugin.impl.edit.model.MemoryJsonData;
import com.velbeno.gifshow.plugin.impl.memory.MemoryOpenParam;
import com.velbeno.gifshow.plugin.impl.memory.MemoryPlugin;
import com.velbeno.gifshow.v3.EditorActivity;
import com.velbeno.gifshow.widget.adv.VideoSDKPlayerView;
import com.velbeno.utility.plugin.PluginManager;
import com.zensarel.hlg.R;
import g.s.c.e.d.EditSessionHolder;
import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * The memory preview as the plugin opens it: the app's publish plugin serves no memory resources, so
 * the page first offers a retry; once a memory's resources are in (two pictures and their template
 * config, handed to the page's download listener as a download would), the preview plays them, and its
 * edit button makes them an album-movie draft of the memory and opens the editor with it.
 */
@RunWith(RobolectricTestRunner.class)
public class MemoryPreviewTest {

  @Test
  public void downloadedMemoryPlaysAndItsEditOpensTheEditorWithAnAlbumMovieDraft() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    DraftFileManager.getInstance().setWorkspaceDirectory(new File(app.getFilesDir(), "drafts")).blockingAwait();
    Intent intent = PluginManager.get(MemoryPlugin.class).buildMemoryIntent(app, new MemoryOpenParam());
    // created, started and resumed (its onResume asks AppEnv.get().hasHole())
    KSPostMemoryPreviewActivity activity =
        Robolectric.buildActivity(KSPostMemoryPreviewActivity.class, intent).setup().get();
    MemoryPreviewFragment fragment = (MemoryPreviewFragment) activity.getFragment();
    View root = fragment.requireView();

    // no memory resources are served: the retry panel shows
    waitUntil(() -> fragment.mPresenter != null
        && root.findViewById(R.id.error_retry).getVisibility() == View.VISIBLE);

    // the memory's resources, as a download hands them to the page
    File dir = new File(app.getFilesDir(), "memory");
    dir.mkdirs();
    picture(new File(dir, "first.png"), Color.RED);
    picture(new File(dir, "second.png"), Color.BLUE);
    MemoryDownloadData data = new MemoryDownloadData();
    data.mResourceRootFilePath = dir.getAbsolutePath();
    data.mMusic = new Music();
    data.mMemoryJsonData = new Gson().fromJson("{\"projectOutputWidth\":720,\"projectOutputHeight\":1280,"
        + "\"coverPath\":\"first.png\",\"trackAsset\":[{\"trackAssetPath\":\"first.png\",\"clippedRangeDuration\":2},"
        + "{\"trackAssetPath\":\"second.png\",\"clippedRangeDuration\":2}]}", MemoryJsonData.class);
    MemoryDownloadPresenter download = null;
    for (PresenterV2 presenter : fragment.mPresenter.mPresenters) {
      if (presenter instanceof MemoryDownloadPresenter) {
        download = (MemoryDownloadPresenter) presenter;
      }
    }
    download.mDownloadListener.onSuccess(data);

    // the preview plays the two pictures
    VideoSDKPlayerView player = root.findViewById(R.id.player_view);
    waitUntil(() -> player.getVideoProject() != null && player.getVisibility() == View.VISIBLE);
    assertEquals(2, player.getVideoProject().trackAssets.length);

    // edit: an album-movie draft of the memory, and the editor opened with it
    root.findViewById(R.id.edit).performClick();
    ShadowActivity shadow = shadowOf(activity);
    waitUntil(() -> shadow.peekNextStartedActivityForResult() != null);
    ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
    assertEquals(EditorActivity.class.getName(), started.intent.getComponent().getClassName());
    assertEquals(257, started.requestCode);
    WorkspaceDraft draft = EditSessionHolder.getInstance().getDraft(Workspace.Type.ALBUM_MOVIE);
    assertNotNull(draft);
    assertEquals(Workspace.Source.ANNUAL_ALBUM_MOVIE, draft.getSource());
    assertEquals(2, draft.getAssetDraft().getCount());
    assertTrue(draft.getCoverDraft().getFirstMessage().getOutputFile().length() > 0);
  }

  private static void picture(File file, int color) throws Exception {
    Bitmap bitmap = Bitmap.createBitmap(72, 128, Bitmap.Config.ARGB_8888);
    bitmap.eraseColor(color);
    try (FileOutputStream out = new FileOutputStream(file)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
  }

  private interface Condition {
    boolean holds();
  }

  private static void waitUntil(Condition condition) throws InterruptedException {
    long deadline = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(60);
    while (!condition.holds() && System.currentTimeMillis() < deadline) {
      Thread.sleep(50);
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertTrue(condition.holds());
  }
}
