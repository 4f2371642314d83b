/*
 * Opens the video editor on a one-clip capture draft, taps the text item in the top-right bar, and
 * compares the text editor's live timeline data with the snapshot it keeps to go back to. The
 * draft is built and committed first and placed in the session holder, and only then is the
 * activity started. The test and waitUntil drive the main looper by hand, so each step that posts
 * work is awaited through a condition rather than a fixed delay.
 */
package com.velbeno.gifshow.v3.editor.text;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import androidx.recyclerview.widget.RecyclerView;
import com.kuaishou.edit.draft.Workspace;
import com.velbeno.gifshow.edit.draft.DraftUtils;
import com.velbeno.gifshow.edit.draft.model.DraftFileManager;
import com.velbeno.gifshow.edit.draft.model.asset.AssetDraft;
import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft;
import com.velbeno.gifshow.plugin.impl.edit.EditPageParam;
import com.velbeno.gifshow.plugin.impl.edit.EditPlugin;
import com.velbeno.gifshow.v3.EditorActivity;
import com.velbeno.gifshow.v3.EditorManager;
import com.velbeno.gifshow.v3.editor.RevertableEditor;
import com.velbeno.gifshow.v3.previewer.VideoEditPreviewV3Fragment;
import com.velbeno.gifshow.widget.adv.model.TimelineSavedData;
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
 * The text pins the timeline data asks (TextPinsPlugin): when the text item opens the text panel,
 * its snapshot to go back to owns copies of the text and subtitle ranges, while the sticker ranges,
 * which the text panel does not own, stay shared with the project's timeline data.
 */
@RunWith(RobolectricTestRunner.class)
public class TextPinsPluginTest {

  @Test
  public void textPanelSnapshotOwnsTheTextAndSubtitleRanges() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    // blockingAwait makes sure the workspace directory is set before the draft is created in it.
    DraftFileManager.getInstance().setWorkspaceDirectory(new File(app.getFilesDir(), "drafts")).blockingAwait();
    WorkspaceDraft draft = DraftFileManager.getInstance().create(Workspace.Type.VIDEO, Workspace.Source.CAPTURE, "task", null);
    File video = new File(app.getFilesDir(), "recorded.mp4");
    try (FileOutputStream out = new FileOutputStream(video)) {
      // Gives the asset's path a non-empty file; no assertion reads these bytes.
      out.write(new byte[64]);
    }
    AssetDraft assets = draft.getAssetDraft();
    // Changes to the asset draft go between startEdit and commitEdit; the append below is
    // committed before the draft goes into the session holder.
    assets.startEdit();
    assets.append().setFile(video.getAbsolutePath()).setSelectedRange(DraftUtils.createTimeRange(0, 10));
    assets.commitEdit();
    EditSessionHolder.getInstance().setDraft(draft);
    Intent intent = PluginManager.get(EditPlugin.class).buildEditIntent(app, new EditPageParam.Builder().setSource("camera").setHideRecycleIcons(true).build());
    EditorActivity activity = Robolectric.buildActivity(EditorActivity.class, intent).setup().get();
    VideoEditPreviewV3Fragment preview =
        (VideoEditPreviewV3Fragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);

    RecyclerView list = preview.requireView().findViewById(R.id.topright_action_recycler_view);
    int text = preview.mEditorManager.getTopRightItems().indexOf(EditorManager.EditorItemModel.MODEL_TEXT);
    assertTrue(text >= 0);
    // getChildAt(text) below needs that many children laid out: if MODEL_TEXT sits at index 3, the
    // bar must show at least 4.
    waitUntil(() -> list.getChildCount() > text);
    // Runs main-looper work scheduled up to two seconds ahead, so delayed posts from building the
    // bar have run before the click.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    list.getChildAt(text).performClick();
    waitUntil(() -> preview.getChildFragmentManager().findFragmentByTag(TextEditor.TAG) != null);

    RevertableEditor editor = (RevertableEditor) preview.mEditorManager.getEditorByName(EditorManager.EditorItemModel.MODEL_TEXT);
    TimelineSavedData live = editor.mEditorHelperContract.getTimelineSavedData();
    TimelineSavedData snapshot = editor.mEditorHelperContract.getOriginTimelineSavedData();
    assertNotNull(live);
    assertNotNull(snapshot);
    // assertNotSame compares references: the snapshot must hold its own text and subtitle lists,
    // so edits to the live lists cannot reach it.
    assertNotSame(live.mTextRangeDataList, snapshot.mTextRangeDataList);
    assertNotSame(live.mSubtitleRangeDataList, snapshot.mSubtitleRangeDataList);
    // The sticker list, by contrast, must be the very same object in both.
    assertSame(live.mStickerRangeDataList, snapshot.mStickerRangeDataList);
  }

  private interface Condition {
    boolean holds();
  }

  /**
   * Checks the condition, sleeps 50 ms and idles the main looper, for up to 60 s of wall time, so
   * posted UI work can make the condition true; the closing assert turns a timeout into a test
   * failure instead of a silent return.
   */
  private static void waitUntil(Condition condition) throws InterruptedException {
    long deadline = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(60);
    while (!condition.holds() && System.currentTimeMillis() < deadline) {
      Thread.sleep(50);
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertTrue(condition.holds());
  }
}
