package com.velbeno.gifshow.v3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import app.experiment.cache.ABConfigCache;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.kuaishou.edit.draft.Workspace;
import com.velbeno.gifshow.edit.draft.model.DraftFileManager;
import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft;
import com.velbeno.gifshow.plugin.impl.edit.EditPageParam;
import com.velbeno.gifshow.plugin.impl.edit.EditPlugin;
import com.velbeno.gifshow.v3.previewer.PhotosEditPreviewV3Fragment;
import com.velbeno.gifshow.v3.previewer.VideoEditPreviewV3Fragment;
import com.velbeno.gifshow.widget.adv.VideoSDKPlayerView;
import com.velbeno.utility.plugin.PluginManager;
import com.zensarel.hlg.R;
import g.s.c.e.d.EditSessionHolder;
import java.io.File;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The edit page as the camera opens it: with the recorded work's draft handed to the edit session,
 * the app's EditPlugin builds the intent to EditorActivity, which shows the preview for the work
 * (the video's playing the draft's project, the photos' for a pictures work), and the preview hosts
 * the editor list (EditorManager, with the preview as its delegate).
 */
@RunWith(RobolectricTestRunner.class)
public class EditorActivityTest {

  @Test
  public void editPageShowsThePreviewOfTheSessionDraftAndItsEditors() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    DraftFileManager.getInstance().setWorkspaceDirectory(new File(app.getFilesDir(), "drafts")).blockingAwait();

    EditorActivity video = openEditor(app, Workspace.Type.VIDEO);
    Fragment preview = video.getSupportFragmentManager().findFragmentById(android.R.id.content);
    assertTrue(preview instanceof VideoEditPreviewV3Fragment);
    EditorManager manager = ((VideoEditPreviewV3Fragment) preview).mEditorManager;
    assertNotNull(manager);
    assertSame(preview, manager.getDelegate());
    assertSame(EditSessionHolder.getInstance().getDrafts().get(0), manager.getDelegate().getWorkspaceDraft());
    VideoSDKPlayerView player = preview.requireView().findViewById(R.id.player);
    waitUntil(player::isPlaying);
    assertSame(manager.getDelegate().getEditorContext().getVideoEditorProject(), player.getVideoProject());
    assertTrue(manager.getDelegate().getEditorPlayer().isVideo());
    // a video lists prettify, music, effects and cover in the bottom bar
    RecyclerView bottom = preview.requireView().findViewById(R.id.action_recycler_view);
    assertEquals(Arrays.asList(EditorManager.EditorItemModel.MODEL_PRETTIFY, EditorManager.EditorItemModel.MODEL_MUSIC,
        EditorManager.EditorItemModel.MODEL_EFFECT, EditorManager.EditorItemModel.MODEL_VIDEO_COVER), manager.getBottomItems());
    assertEquals(4, bottom.getAdapter().getItemCount());

    EditorActivity atlas = openEditor(app, Workspace.Type.ATLAS);
    Fragment photos = atlas.getSupportFragmentManager().findFragmentById(android.R.id.content);
    assertTrue(photos instanceof PhotosEditPreviewV3Fragment);
    EditorManager photoManager = ((PhotosEditPreviewV3Fragment) photos).mEditorManager;
    assertSame(photos, photoManager.getDelegate());
    assertEquals(false, photoManager.getDelegate().getEditorPlayer().isVideo());
    // a pictures work offers only the panels of its list whose modules are registered: music among them
    assertTrue(photoManager.getBottomItems().contains(EditorManager.EditorItemModel.MODEL_MUSIC));
    assertTrue(Arrays.asList(EditorManager.EditorItemModel.MODEL_PRETTIFY, EditorManager.EditorItemModel.MODEL_MUSIC,
        EditorManager.EditorItemModel.MODEL_PHOTO_COVER, EditorManager.EditorItemModel.MODEL_TEXT)
        .containsAll(photoManager.getBottomItems()));
  }

  @Test
  public void withTheFullScreenLayoutTheBottomBarShowsEveryEditor() throws Exception {
    // the A/B switch lays the whole editor list out in the bottom bar, in its full-screen item layout
    ABConfigCache.rawConfigs.put("fullScreenEditLayout", "true");
    try {
      Application app = RuntimeEnvironment.getApplication();
      DraftFileManager.getInstance().setWorkspaceDirectory(new File(app.getFilesDir(), "drafts")).blockingAwait();
      Fragment preview = openEditor(app, Workspace.Type.VIDEO).getSupportFragmentManager().findFragmentById(android.R.id.content);
      EditorManager manager = ((VideoEditPreviewV3Fragment) preview).mEditorManager;
      assertTrue(manager.getBottomItems().contains(EditorManager.EditorItemModel.MODEL_TEXT));
      RecyclerView bottom = preview.requireView().findViewById(R.id.action_recycler_view);
      waitUntil(() -> bottom.getChildCount() > 0);
      assertTrue(((TextView) bottom.getChildAt(0).findViewById(R.id.text)).getText().length() > 0);
    } finally {
      ABConfigCache.rawConfigs.remove("fullScreenEditLayout");
      ABConfigCache.parsedCache.remove("fullScreenEditLayout");
    }
  }

  /** As the camera does: its draft goes to the edit session, then the plugin's intent opens the page. */
  private static EditorActivity openEditor(Application app, Workspace.Type type) {
    WorkspaceDraft draft = DraftFileManager.getInstance().create(type, Workspace.Source.CAPTURE, "task", null);
    EditSessionHolder.getInstance().setDraft(draft);
    EditPageParam param = new EditPageParam.Builder().setSource("camera").build();
    Intent intent = PluginManager.get(EditPlugin.class).buildEditIntent(app, param);
    assertEquals(EditorActivity.class.getName(), intent.getComponent().getClassName());
    return Robolectric.buildActivity(EditorActivity.class, intent).setup().get();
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
  }
}
