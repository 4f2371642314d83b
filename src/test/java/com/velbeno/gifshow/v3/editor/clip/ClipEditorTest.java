package com.velbeno.gifshow.v3.editor.clip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.kuaishou.edit.draft.Workspace;
import com.kwai.video.editorsdk2.model.nano.EditorSdk2;
import com.velbeno.gifshow.edit.draft.DraftUtils;
import com.velbeno.gifshow.edit.draft.model.DraftFileManager;
import com.velbeno.gifshow.edit.draft.model.asset.AssetDraft;
import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft;
import com.velbeno.gifshow.plugin.impl.edit.EditPageParam;
import com.velbeno.gifshow.plugin.impl.edit.EditPlugin;
import com.velbeno.gifshow.v3.EditorActivity;
import com.velbeno.gifshow.v3.EditorManager;
import com.velbeno.gifshow.v3.previewer.VideoEditPreviewV3Fragment;
import com.velbeno.gifshow.v3.widget.TimelineCoreView;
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
 * The clip panel as a user reaches it: a recorded 10 s video opens in the edit page, the crop item
 * of the editor list opens the clip panel under the preview, a tap on "select" starts a range at
 * the play position, a second tap two seconds of playing later closes it, "delete" cuts it from the
 * project and the draft, and the panel's confirm keeps the cut.
 */
@RunWith(RobolectricTestRunner.class)
public class ClipEditorTest {

  @Test
  public void cropItemOpensTheClipPanelWhichCutsTheSelectedRange() throws Exception {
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
    Intent intent = PluginManager.get(EditPlugin.class).buildEditIntent(app, new EditPageParam.Builder().setSource("camera").setHideRecycleIcons(true).build());
    EditorActivity activity = Robolectric.buildActivity(EditorActivity.class, intent).setup().get();
    VideoEditPreviewV3Fragment preview =
        (VideoEditPreviewV3Fragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
    VideoSDKPlayerView player = preview.requireView().findViewById(R.id.player);
    EditorSdk2.VideoEditorProject project = player.getVideoProject();
    assertEquals(10, player.getVideoLength(), 0.001);

    // the crop item of the editor list (the top-right one, which the page keeps up when asked to)
    RecyclerView list = preview.requireView().findViewById(R.id.topright_action_recycler_view);
    int clip = preview.mEditorManager.getTopRightItems().indexOf(EditorManager.EditorItemModel.MODEL_CLIP);
    assertTrue(clip >= 0);
    waitUntil(() -> list.getChildCount() > clip);
    // the list takes taps a second apart (the clock here starts at boot)
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    list.getChildAt(clip).performClick();
    waitUntil(() -> preview.getChildFragmentManager().findFragmentByTag(ClipEditor.TAG) != null
        && preview.getChildFragmentManager().findFragmentByTag(ClipEditor.TAG).getView() != null);
    Fragment panel = preview.getChildFragmentManager().findFragmentByTag(ClipEditor.TAG);
    assertTrue(panel instanceof ClipFragment);
    View root = panel.requireView();
    TimelineCoreView timeline = root.findViewById(R.id.timeline_core_view);
    assertNotNull(timeline.getTimeLineView());

    // select from the play position, play two seconds, close the range
    player.pause();
    player.seekTo(1);
    root.findViewById(R.id.range_skip_select).performClick();
    idle();
    assertTrue(player.isPlaying());
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    root.findViewById(R.id.range_skip_select).performClick();
    idle();
    ClipEditorController controller = ((ClipFragment) panel).mCallerContext.mController;
    assertEquals(1, controller.mSkipSelectedRangeData.size());
    assertEquals(1, controller.mSkipSelectedRangeData.get(0).getRangeStart(), 0.05);
    assertEquals(2, controller.mSkipSelectedRangeData.get(0).getRangeTimeLen(), 0.05);
    assertTrue(timeline.getTimeLineView().getViewModels().contains(controller.mSkipSelectedRangeData.get(0)));

    // delete cuts it from the project and the draft; confirm keeps it
    root.findViewById(R.id.range_skip_delete).performClick();
    idle();
    assertEquals(1, project.deletedRanges.length);
    assertEquals(1, project.deletedRanges[0].start, 0.05);
    assertEquals(2, project.deletedRanges[0].duration, 0.05);
    ViewGroup confirmBar = root.findViewById(R.id.opview);
    confirmBar.getChildAt(confirmBar.getChildCount() - 1).performClick();
    idle();
    assertEquals(1, draft.getClipDraft().getCount());
    assertEquals(2, draft.getClipDraft().getMessage(0).getRange().getDuration(), 0.05);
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
