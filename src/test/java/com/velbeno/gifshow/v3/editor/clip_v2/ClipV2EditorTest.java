/*
 * Drives the new cut panel through the real edit page in two tests that share one setup. That
 * setup turns on the enableNewEditCut flag in ABConfigCache and writes a 10 s video draft to
 * DraftFileManager. It then puts the draft in EditSessionHolder, opens EditorActivity through the
 * edit plugin, and taps the MODEL_CLIP_V2 item of the top-right list. The first test splits the
 * clip through the panel's ClipViewModel and checks the engine project and the draft. The second
 * deletes the file before the tap and waits for the loading flag to clear. Each test removes the
 * flag's raw and parsed entries in finally, so the flag does not carry over to other tests in the
 * same process.
 */
package com.velbeno.gifshow.v3.editor.clip_v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;
import app.experiment.cache.ABConfigCache;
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
import com.velbeno.gifshow.v3.editor.clip_v2.view.ClipFragmentV2;
import com.velbeno.gifshow.v3.editor.clip_v2.view.ClipV2Editor;
import com.velbeno.gifshow.v3.editor.clip_v2.vm.ClipViewModel;
import com.velbeno.gifshow.v3.previewer.VideoEditPreviewV3Fragment;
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
 * The new cut as a user reaches it with the enableNewEditCut experiment on: a recorded 10 s video
 * opens in the edit page, the cut item opens the timeline panel, "split" at the play position cuts
 * the one segment in two in the project, and the panel's confirm writes both to the draft.
 */
@RunWith(RobolectricTestRunner.class)
public class ClipV2EditorTest {

  @Test
  public void newCutItemOpensTheTimelineWhichSplitsTheVideo() throws Exception {
    // The flag is set before the page opens, since the editor list with MODEL_CLIP_V2 is built
    // when the page is created.
    ABConfigCache.rawConfigs.put("enableNewEditCut", "true");
    try {
      Application app = RuntimeEnvironment.getApplication();
      DraftFileManager.getInstance().setWorkspaceDirectory(new File(app.getFilesDir(), "drafts")).blockingAwait();
      WorkspaceDraft draft = DraftFileManager.getInstance().create(Workspace.Type.VIDEO, Workspace.Source.CAPTURE, "task", null);
      File video = new File(app.getFilesDir(), "recorded.mp4");
      try (FileOutputStream out = new FileOutputStream(video)) {
        // The file only has to exist; the 10 s length the checks rely on is the selected range set
        // below.
        out.write(new byte[64]);
      }
      AssetDraft assets = draft.getAssetDraft();
      // The append sits between startEdit and commitEdit so the draft holds one asset covering 0
      // to 10 s.
      assets.startEdit();
      assets.append().setFile(video.getAbsolutePath()).setSelectedRange(DraftUtils.createTimeRange(0, 10));
      assets.commitEdit();
      // The session must hold the draft before the intent is built, because the page opens the
      // session's draft.
      EditSessionHolder.getInstance().setDraft(draft);
      // setHideRecycleIcons(true) keeps the top-right list in place, so the cut item can be found
      // in it.
      Intent intent = PluginManager.get(EditPlugin.class).buildEditIntent(app, new EditPageParam.Builder().setSource("camera").setHideRecycleIcons(true).build());
      EditorActivity activity = Robolectric.buildActivity(EditorActivity.class, intent).setup().get();
      VideoEditPreviewV3Fragment preview =
          (VideoEditPreviewV3Fragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
      VideoSDKPlayerView player = preview.requireView().findViewById(R.id.player);

      RecyclerView list = preview.requireView().findViewById(R.id.topright_action_recycler_view);
      // indexOf gives -1 when the experiment did not add the item, which the next assertion
      // rejects.
      int cut = preview.mEditorManager.getTopRightItems().indexOf(EditorManager.EditorItemModel.MODEL_CLIP_V2);
      assertTrue(cut >= 0);
      waitUntil(() -> list.getChildCount() > cut);
      // Moves the main looper's clock 2 s ahead so the list accepts the tap instead of treating it
      // as too soon after boot.
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
      list.getChildAt(cut).performClick();
      waitUntil(() -> preview.getChildFragmentManager().findFragmentByTag(ClipV2Editor.TAG) != null
          && preview.getChildFragmentManager().findFragmentByTag(ClipV2Editor.TAG).getView() != null);
      Fragment panel = preview.getChildFragmentManager().findFragmentByTag(ClipV2Editor.TAG);
      assertTrue(panel instanceof ClipFragmentV2);
      // ViewModelProviders.of on the panel returns the ViewModel held in that fragment's store,
      // the one the panel itself uses.
      ClipViewModel clip = ViewModelProviders.of(panel).get(ClipViewModel.class);
      assertEquals(1, clip.getMSegmentList().getSize());

      // split at the play position the panel opened at (half of the clip, at most its seek cap)
      double at = clip.getMPlayerCurrentTime().getValue();
      // Example: if at is 4.0, segment one lasts 4.0 s, segment two lasts 6.0 s, and in the draft
      // the second asset's range starts at 4.0.
      assertTrue(at > 1 && at < 9);
      // In this panel the range_skip_select button splits at the current play position.
      panel.requireView().findViewById(R.id.range_skip_select).performClick();
      idle();
      // The project is read from the player after the split, so it holds the split track assets.
      EditorSdk2.VideoEditorProject project = player.getVideoProject();
      assertEquals(2, clip.getMSegmentList().getSize());
      assertEquals(2, project.trackAssets.length);
      assertEquals(at, project.trackAssets[0].clippedRange.duration, 0.05);
      assertEquals(10 - at, project.trackAssets[1].clippedRange.duration, 0.05);

      ViewGroup confirmBar = panel.requireView().findViewById(R.id.opview);
      // The confirm button is the last child of the confirm bar; confirming writes the segments to
      // the asset draft.
      confirmBar.getChildAt(confirmBar.getChildCount() - 1).performClick();
      idle();
      assertEquals(2, draft.getAssetDraft().getCount());
      assertEquals(at, draft.getAssetDraft().getMessage(0).getSelectedRange().getDuration(), 0.05);
      assertEquals(at, draft.getAssetDraft().getMessage(1).getSelectedRange().getStart(), 0.05);
    } finally {
      // Both the raw and the parsed entry are removed, so a cached parsed value cannot keep the
      // flag on for later tests.
      ABConfigCache.rawConfigs.remove("enableNewEditCut");
      ABConfigCache.parsedCache.remove("enableNewEditCut");
    }
  }

  /** A clip whose file can no longer be opened when the cut panel probes it ends its loading. */
  @Test
  public void cutPanelEndsLoadingWhenTheClipCannotBeProbed() throws Exception {
    ABConfigCache.rawConfigs.put("enableNewEditCut", "true");
    try {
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
      RecyclerView list = preview.requireView().findViewById(R.id.topright_action_recycler_view);
      int cut = preview.mEditorManager.getTopRightItems().indexOf(EditorManager.EditorItemModel.MODEL_CLIP_V2);
      waitUntil(() -> list.getChildCount() > cut);
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
      // The file is deleted after the list is ready but before the tap, so only the panel's own
      // probe meets the missing file.
      assertTrue(video.delete());
      list.getChildAt(cut).performClick();
      waitUntil(() -> preview.getChildFragmentManager().findFragmentByTag(ClipV2Editor.TAG) != null
          && preview.getChildFragmentManager().findFragmentByTag(ClipV2Editor.TAG).getView() != null);
      ClipViewModel clip = ViewModelProviders.of(preview.getChildFragmentManager().findFragmentByTag(ClipV2Editor.TAG)).get(ClipViewModel.class);
      // Boolean.FALSE.equals treats a still unset (null) loading value as not finished, so the
      // wait holds until loading is really cleared.
      waitUntil(() -> Boolean.FALSE.equals(clip.getMShowLoading().getValue()));
    } finally {
      ABConfigCache.rawConfigs.remove("enableNewEditCut");
      ABConfigCache.parsedCache.remove("enableNewEditCut");
    }
  }

  private interface Condition {
    boolean holds();
  }

  /**
   * Runs every task already due on the main looper without moving its clock forward.
   */
  private static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  /**
   * Polls for up to 60 s of wall time, sleeping 50 ms so background threads can progress and then
   * idling the main looper to run what they posted.
   */
  private static void waitUntil(Condition condition) throws InterruptedException {
    long deadline = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(60);
    while (!condition.holds() && System.currentTimeMillis() < deadline) {
      Thread.sleep(50);
      idle();
    }
    // The final check fails the test when the deadline passes with the condition still false.
    assertTrue(condition.holds());
  }
}
