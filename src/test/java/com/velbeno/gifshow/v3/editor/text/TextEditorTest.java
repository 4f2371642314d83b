/*
 * Opens the edit page on a video work and checks that the text panel's "add text" writes one text
 * into the draft. A VIDEO draft with one asset whose selected range is 0 to 10 is handed over, and
 * EditorActivity is started with it. A tap on the text item of the top-right list opens
 * TextEditorV3Fragment under TextEditor.TAG. One tap on add text must then give exactly one text,
 * centred horizontally and spanning the whole 10 s. No backend or downloader is involved.
 */
package com.velbeno.gifshow.v3.editor.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.kuaishou.edit.draft.Text;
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
 * The text panel as a user reaches it: a recorded 10 s video opens in the edit page, the text item
 * of the editor list opens the text panel under the preview, and "add text" puts a text over the
 * whole video into the workspace's text draft.
 */
@RunWith(RobolectricTestRunner.class)
public class TextEditorTest {

  @Test
  public void textItemOpensTheTextPanelWhoseAddTextGoesIntoTheDraft() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    // blockingAwait returns only once the workspace directory is set, so the draft below is
    // created under it.
    DraftFileManager.getInstance().setWorkspaceDirectory(new File(app.getFilesDir(), "drafts")).blockingAwait();
    WorkspaceDraft draft = DraftFileManager.getInstance().create(Workspace.Type.VIDEO, Workspace.Source.CAPTURE, "task", null);
    File video = new File(app.getFilesDir(), "recorded.mp4");
    try (FileOutputStream out = new FileOutputStream(video)) {
      out.write(new byte[64]);
    }
    AssetDraft assets = draft.getAssetDraft();
    assets.startEdit();
    // The range of 0 to 10 is the length the added text is expected to cover.
    assets.append().setFile(video.getAbsolutePath()).setSelectedRange(DraftUtils.createTimeRange(0, 10));
    assets.commitEdit();
    // The draft is handed over before the intent and the activity are built.
    EditSessionHolder.getInstance().setDraft(draft);
    Intent intent = PluginManager.get(EditPlugin.class).buildEditIntent(app, new EditPageParam.Builder().setSource("camera").setHideRecycleIcons(true).build());
    EditorActivity activity = Robolectric.buildActivity(EditorActivity.class, intent).setup().get();
    VideoEditPreviewV3Fragment preview =
        (VideoEditPreviewV3Fragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);

    // a video lists the text item in the editor list at the top right
    RecyclerView list = preview.requireView().findViewById(R.id.topright_action_recycler_view);
    // A negative index means the text item is not in the top-right list, and the test fails here.
    int text = preview.mEditorManager.getTopRightItems().indexOf(EditorManager.EditorItemModel.MODEL_TEXT);
    assertTrue(text >= 0);
    waitUntil(() -> list.getChildCount() > text);
    // the list takes taps a second apart (the clock here starts at boot)
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    list.getChildAt(text).performClick();
    // The panel counts as open only once its fragment exists and its view has been created.
    waitUntil(() -> preview.getChildFragmentManager().findFragmentByTag(TextEditor.TAG) != null
        && preview.getChildFragmentManager().findFragmentByTag(TextEditor.TAG).getView() != null);
    Fragment panel = preview.getChildFragmentManager().findFragmentByTag(TextEditor.TAG);
    assertTrue(panel instanceof TextEditorV3Fragment);
    View root = panel.requireView();
    // The draft starts empty, so the count after the tap comes from that tap alone.
    assertEquals(0, draft.getTextDraft().getCount());

    root.findViewById(R.id.tv_add_text).performClick();
    // The text is written from queued main-thread work, so running what is due is enough and no
    // wait is needed.
    idle();
    assertEquals(1, draft.getTextDraft().getCount());
    Text added = draft.getTextDraft().getMessage(0);
    assertTrue(added.hasTextExtraParam());
    // The centre is a fraction of the width, so 0.5 is the horizontal middle.
    assertEquals(0.5, added.getResult().getCenterX(), 0.001);
    // A duration of 10 within 0.05 means the text spans the whole selected range.
    assertEquals(10, added.getResult().getRange().getDuration(), 0.05);
  }

  private interface Condition {
    boolean holds();
  }

  private static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  /**
   * Polls every 50 ms for up to 60 s, and the final assertTrue fails the test if the condition
   * never held.
   */
  private static void waitUntil(Condition condition) throws InterruptedException {
    long deadline = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(60);
    while (!condition.holds() && System.currentTimeMillis() < deadline) {
      Thread.sleep(50);
      // Unlike idleFor, idle() does not move the clock, so tasks posted with a delay stay queued.
      idle();
    }
    assertTrue(condition.holds());
  }
}
