/*
 * One Robolectric test opens a KUAI_SHAN video draft in the edit page, taps the filter item that
 * leads the bottom bar, and waits until the panel shows the backend's filter 7101. Tapping that
 * item must set both the project's colour filter and the colour filter draft; tapping the "none"
 * item, id -1, must clear both. filterItem finds list items by their FilterConfig tag. waitUntil
 * polls with real sleeps and runs main-looper tasks that are due, but never moves the looper's
 * clock.
 */
package com.velbeno.gifshow.v3.editor.prettify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.kuaishou.edit.draft.ColorFilter;
import com.kuaishou.edit.draft.Workspace;
import com.kwai.video.editorsdk2.model.nano.EditorSdk2;
import com.velbeno.gifshow.edit.draft.DraftUtils;
import com.velbeno.gifshow.edit.draft.model.DraftFileManager;
import com.velbeno.gifshow.edit.draft.model.asset.AssetDraft;
import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft;
import com.velbeno.gifshow.model.FilterConfig;
import com.velbeno.gifshow.plugin.impl.edit.EditPageParam;
import com.velbeno.gifshow.plugin.impl.edit.EditPlugin;
import com.velbeno.gifshow.v3.EditorActivity;
import com.velbeno.gifshow.v3.EditorManager;
import com.velbeno.gifshow.v3.editor.prettify.filter.FilterEditor;
import com.velbeno.gifshow.v3.previewer.VideoEditPreviewV3Fragment;
import com.velbeno.utility.plugin.PluginManager;
import com.zensarel.hlg.R;
import g.s.c.e.d.EditSessionHolder;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Collections;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import standin.backend.StandInBackend;

/**
 * The filter panel as a user reaches it: a Kuaishan video (one recorded clip) opens in the edit page, whose bottom bar
 * leads with the filter item; its tap opens the filter panel under the preview, which lists the
 * backend's edit filters, and a tap on one puts it on the project (the colour filter the player
 * plays) and in the draft.
 */
@RunWith(RobolectricTestRunner.class)
public class FilterEditorTest {

  @Test
  public void filterItemOpensThePanelWhoseFilterGoesOnTheProject() throws Exception {
    // Filter 7101, with strength 0.8f and one resource file, warm_01.png, is what the asserts
    // below look for.
    StandInBackend.start().state().publishFilter(7001, "Tones", 7101, "warm_01", "Warm", 0.8f,
        Collections.singletonList("warm_01.png"));
    Application app = RuntimeEnvironment.getApplication();
    DraftFileManager.getInstance().setWorkspaceDirectory(new File(app.getFilesDir(), "drafts")).blockingAwait();
    // A KUAI_SHAN source; for this draft the filter item is expected first in the bar.
    WorkspaceDraft draft = DraftFileManager.getInstance().create(Workspace.Type.VIDEO, Workspace.Source.KUAI_SHAN, "task", null);
    // the editor list takes taps only for a work with media
    File video = new File(app.getFilesDir(), "kuaishan.mp4");
    try (FileOutputStream out = new FileOutputStream(video)) {
      out.write(new byte[64]);
    }
    AssetDraft assets = draft.getAssetDraft();
    assets.startEdit();
    assets.append().setFile(video.getAbsolutePath()).setSelectedRange(DraftUtils.createTimeRange(0, 10));
    assets.commitEdit();
    EditSessionHolder.getInstance().setDraft(draft);
    Intent intent = PluginManager.get(EditPlugin.class).buildEditIntent(app, new EditPageParam.Builder().setSource("camera").build());
    EditorActivity activity = Robolectric.buildActivity(EditorActivity.class, intent).setup().get();
    VideoEditPreviewV3Fragment preview =
        (VideoEditPreviewV3Fragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
    EditorManager manager = preview.mEditorManager;
    // The project is read once here and the later asserts read this same object, so they need the
    // filter set on it rather than on a replacement project.
    EditorSdk2.VideoEditorProject project = manager.getDelegate().getEditorContext().getVideoEditorProject();

    // the filter item of the bottom bar
    RecyclerView bottom = preview.requireView().findViewById(R.id.action_recycler_view);
    int filter = manager.getBottomItems().indexOf(EditorManager.EditorItemModel.MODEL_FILTER);
    assertEquals(0, filter);
    waitUntil(() -> bottom.getChildCount() > filter);
    // The clock moves 2 seconds before the tap, because waitUntil in this file never advances it.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    bottom.getChildAt(filter).performClick();
    waitUntil(() -> {
      Fragment panel = preview.getChildFragmentManager().findFragmentByTag(FilterEditor.TAG);
      // Three things must hold: the manager shows the filter model, the panel is visible, and its
      // list has item 7101, which appears only once the backend's filters are in.
      return manager.getCurShowModel() == EditorManager.EditorItemModel.MODEL_FILTER
          && panel != null && panel.isVisible() && filterItem((EditPrettifyFragment) panel, 7101) != null;
    });
    EditPrettifyFragment panel = (EditPrettifyFragment) preview.getChildFragmentManager().findFragmentByTag(FilterEditor.TAG);

    // "Warm" goes on the project at its strength, and in the draft
    filterItem(panel, 7101).performClick();
    // Runs the main-thread work the tap posted before the project and draft are read.
    idle();
    assertNotNull(project.colorFilter);
    // The strength is kept as 0.8 in the draft but as 80 on the project: 0.8 x 100 = 80.
    assertEquals(80f, project.colorFilter.intensity, 0.01f);
    assertEquals(1, project.colorFilter.resourceFiles.length);
    // Only the end of the path is checked, since the folder before it is not fixed by the test.
    assertTrue(project.colorFilter.resourceFiles[0].endsWith("warm_01.png"));
    ColorFilter saved = draft.getColorFilterDraft().getFirstMessage();
    assertEquals(7101, saved.getFeatureId().getInternalValue());
    assertEquals(0.8, saved.getIntensity(), 0.01);

    // "none" takes it off again
    filterItem(panel, -1).performClick();
    idle();
    assertNull(project.colorFilter);
    assertNull(draft.getColorFilterDraft().getFirstMessage());
  }

  /** The panel's item of the filter with the id, null while the list lacks it. */
  private static View filterItem(EditPrettifyFragment panel, int filterId) {
    // Returns null before the panel has a view, so waitUntil keeps polling rather than failing on
    // a null.
    LinearLayout list = panel.getView() == null ? null : panel.getView().findViewById(R.id.filter_list_view);
    if (list == null) {
      return null;
    }
    // The list is a plain LinearLayout, so every item is a direct child; children without a
    // FilterConfig tag are skipped.
    for (int i = 0; i < list.getChildCount(); i++) {
      Object tag = list.getChildAt(i).getTag();
      if (tag instanceof FilterConfig && ((FilterConfig) tag).mFilterId == filterId) {
        return list.getChildAt(i);
      }
    }
    return null;
  }

  private interface Condition {
    boolean holds();
  }

  private static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  /**
   * Unlike the other editor tests, each round calls idle(), so tasks posted with a delay run only
   * when the clock is moved elsewhere, as in the 2-second step before the tap. After 60 seconds of
   * real time, the final check fails the test.
   */
  private static void waitUntil(Condition condition) throws InterruptedException {
    long deadline = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(60);
    while (!condition.holds() && System.currentTimeMillis() < deadline) {
      Thread.sleep(50);
      idle();
    }
    assertTrue(condition.holds());
  }
}
