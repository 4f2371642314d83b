package com.velbeno.gifshow.v3.editor.cover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.kuaishou.edit.draft.Cover;
import com.kuaishou.edit.draft.Workspace;
import com.velbeno.gifshow.edit.draft.DraftUtils;
import com.velbeno.gifshow.edit.draft.model.DraftFileManager;
import com.velbeno.gifshow.edit.draft.model.asset.AssetDraft;
import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft;
import com.velbeno.gifshow.plugin.impl.edit.EditPageParam;
import com.velbeno.gifshow.plugin.impl.edit.EditPlugin;
import com.velbeno.gifshow.v3.EditorActivity;
import com.velbeno.gifshow.v3.EditorManager;
import com.velbeno.gifshow.v3.previewer.VideoEditPreviewV3Fragment;
import com.velbeno.gifshow.widget.EditCoverSeekBar;
import com.velbeno.gifshow.widget.adv.VideoSDKPlayerView;
import com.velbeno.utility.plugin.PluginManager;
import com.zensarel.hlg.R;
import g.s.c.e.d.EditSessionHolder;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The cover panel as a user reaches it: a recorded 10 s video opens in the edit page, the cover
 * item of the bottom bar opens the cover panel, moving its bar to the middle seeks the preview to
 * 5 s, and the panel's confirm keeps that time as the cover's in the work's cover draft.
 */
@RunWith(RobolectricTestRunner.class)
public class CoverEditorTest {

  @Test
  public void coverItemOpensThePanelWhoseBarPicksTheCoverTime() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    DraftFileManager.getInstance().setWorkspaceDirectory(new File(app.getFilesDir(), "drafts")).blockingAwait();
    WorkspaceDraft draft = DraftFileManager.getInstance().create(Workspace.Type.VIDEO, Workspace.Source.CAPTURE, "task", null);
    File video = new File(app.getFilesDir(), "recorded.mp4");
    try (FileOutputStream out = new FileOutputStream(video)) {
      out.write(new byte[64]);
    }
    AssetDraft assets = draft.getAssetDraft();
    assets.startEdit();
    assets.append().setFile(video.getAbsolutePath()).setSelectedRange(DraftUtils.createTimeRange(0, 10));
    assets.commitEdit();
    EditSessionHolder.getInstance().setDraft(draft);
    Intent intent = PluginManager.get(EditPlugin.class).buildEditIntent(app,
        new EditPageParam.Builder().setSource("camera").setHideRecycleIcons(true).build());
    EditorActivity activity = Robolectric.buildActivity(EditorActivity.class, intent).setup().get();
    VideoEditPreviewV3Fragment preview =
        (VideoEditPreviewV3Fragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
    VideoSDKPlayerView player = preview.requireView().findViewById(R.id.player);
    assertEquals(10, player.getVideoLength(), 0.001);

    // the cover item of the bottom bar
    RecyclerView bar = preview.requireView().findViewById(R.id.action_recycler_view);
    int item = preview.mEditorManager.getBottomItems().indexOf(EditorManager.EditorItemModel.MODEL_VIDEO_COVER);
    assertTrue(item >= 0);
    waitUntil(() -> bar.getChildCount() > item);
    // the bar takes taps a second apart (the clock here starts at boot)
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    bar.getChildAt(item).performClick();
    waitUntil(() -> panel(preview) != null && panel(preview).getView() != null);
    Fragment panel = panel(preview);
    assertTrue(panel instanceof VideoCoverEditorV3Fragment);
    View root = panel.requireView();

    // the bar's frame in the middle of the strip: the preview shows the video at 5 s
    EditCoverSeekBar seekBar = root.findViewById(R.id.seekBar);
    player.pause();
    seekBar.seek(0.5f);
    idle();
    assertEquals(5, player.getCurrentTime(), 0.05);

    // the panel's confirm keeps the time in the cover draft
    ViewGroup confirmBar = root.findViewById(R.id.opview);
    confirmBar.getChildAt(confirmBar.getChildCount() - 1).performClick();
    idle();
    Cover cover = draft.getCoverDraft().getFirstMessage();
    assertEquals(Cover.Type.VIDEO, cover.getType());
    assertEquals(1, cover.getVideoCoverParam().getTimePointsCount());
    assertEquals(5, cover.getVideoCoverParam().getTimePoints(0), 0.05);
  }

  private static Fragment panel(VideoEditPreviewV3Fragment preview) {
    return preview.getChildFragmentManager().findFragmentByTag(VideoCoverEditorV3Fragment.PAGE_TAG);
  }

  private interface Condition {
    boolean holds();
  }

  private static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  private static void waitUntil(Condition condition) throws InterruptedException {
    long deadline = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(60);
    while (!condition.holds() && System.currentTimeMillis() < deadline) {
      Thread.sleep(50);
      idle();
    }
    assertTrue(condition.holds());
  }
}
