/*
 * Runs font picking in the text panel end to end under Robolectric. The test puts a font file,
 * Aa.ttf, in FontEnv's save path and builds a video draft with one 0 to 10 s asset and one text,
 * "hello". It hands the draft to EditSessionHolder and starts EditorActivity. It then opens the
 * text panel from the top-right list and reads the text element from the preview's decoration
 * container. Next it calls the keyboard listener of the panel's TextCommonPresenter to bring up
 * FontPopupWindow and picks the file's row. Finally it checks the element, the draft builder while
 * editing, and the committed message after confirm.
 */
package com.velbeno.gifshow.v3.editor.font;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import androidx.recyclerview.widget.RecyclerView;
import com.kuaishou.edit.draft.StickerResult;
import com.kuaishou.edit.draft.TextExtraParam;
import com.kuaishou.edit.draft.TimeRange;
import com.kuaishou.edit.draft.Workspace;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.activity.preview.EditTextManager;
import com.velbeno.gifshow.edit.draft.DraftUtils;
import com.velbeno.gifshow.edit.draft.model.DraftFileManager;
import com.velbeno.gifshow.edit.draft.model.asset.AssetDraft;
import com.velbeno.gifshow.edit.draft.model.text.TextDraft;
import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft;
import com.velbeno.gifshow.plugin.impl.edit.EditPageParam;
import com.velbeno.gifshow.plugin.impl.edit.EditPlugin;
import com.velbeno.gifshow.v3.EditorActivity;
import com.velbeno.gifshow.v3.EditorManager;
import com.velbeno.gifshow.v3.editor.decoration.EditDecorationContainerView;
import com.velbeno.gifshow.v3.editor.text.TextCommonPresenter;
import com.velbeno.gifshow.v3.editor.text.TextEditor;
import com.velbeno.gifshow.v3.editor.text.TextEditorV3Fragment;
import com.velbeno.gifshow.v3.editor.text.element.EditTextBaseElement;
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
 * A text's font through the text panel: a video whose draft holds a text opens in the edit page,
 * the text item opens the text panel, which shows the text over the preview; while the keyboard is
 * up the font list shows over it, a font picked there goes to the text on screen and to its draft
 * text, and the panel's confirm keeps it in the draft.
 */
@RunWith(RobolectricTestRunner.class)
public class TextFontEditorTest {

  @Test
  public void fontPickedInThePopupReachesTheTextAndStaysInTheDraftOnConfirm() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    // a font downloaded earlier
    try (FileOutputStream out = new FileOutputStream(new File(FontEnv.getFontSavePath(), "Aa.ttf"))) {
      // The file holds 256 zero bytes. The test checks only that its name, Aa.ttf, reaches the
      // text.
      out.write(new byte[256]);
    }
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
    TextDraft texts = draft.getTextDraft();
    // The text is centered at (0.5, 0.5) at scale 1, sized 200 by 60, and shown from 0 to 10 s,
    // the whole asset range. Its feature id comes from the first entry of ALL_NEW_TEXT_ID_IN_TEXT.
    texts.startEdit();
    texts.append()
        .setResult(StickerResult.newBuilder().setZIndex(1).setCenterX(0.5f).setCenterY(0.5f).setScale(1f)
            .setResourceWidth(200).setResourceHeight(60).setRange(TimeRange.newBuilder().setStart(0).setDuration(10)))
        .setText("hello")
        .setTextExtraParam(TextExtraParam.newBuilder())
        .setFeatureId(EditTextManager.findFeatureIdFromTextId(EditTextManager.ALL_NEW_TEXT_ID_IN_TEXT[0]));
    texts.commitEdit();
    EditSessionHolder.getInstance().setDraft(draft);
    Intent intent = PluginManager.get(EditPlugin.class).buildEditIntent(app, new EditPageParam.Builder().setSource("camera").setHideRecycleIcons(true).build());
    EditorActivity activity = Robolectric.buildActivity(EditorActivity.class, intent).setup().get();
    VideoEditPreviewV3Fragment preview =
        (VideoEditPreviewV3Fragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);

    // The text item sits in the top-right list, so its index comes from getTopRightItems() and not
    // from the bottom items.
    RecyclerView list = preview.requireView().findViewById(R.id.topright_action_recycler_view);
    int text = preview.mEditorManager.getTopRightItems().indexOf(EditorManager.EditorItemModel.MODEL_TEXT);
    waitUntil(() -> list.getChildCount() > text);
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    list.getChildAt(text).performClick();
    waitUntil(() -> preview.getChildFragmentManager().findFragmentByTag(TextEditor.TAG) != null
        && preview.getChildFragmentManager().findFragmentByTag(TextEditor.TAG).getView() != null);
    // If a different fragment type sits under TextEditor.TAG, this cast throws ClassCastException.
    TextEditorV3Fragment panel = (TextEditorV3Fragment) preview.getChildFragmentManager().findFragmentByTag(TextEditor.TAG);

    // the draft's text shows over the preview once the panel is in
    EditDecorationContainerView<?, ?> container = preview.getDecorationContainerView(false);
    // (the panel's enter animation ends, and the preview is laid out again on the next frames)
    waitUntil(() -> {
      // Calling requestLayout() on each poll makes the next looper turn lay the container out
      // again, so its top element can appear.
      container.requestLayout();
      return container.getTopElement() != null;
    });
    EditTextBaseElement<?> element = (EditTextBaseElement<?>) container.getTopElement();
    assertEquals("hello", element.getText());
    // Before any pick, the element reports an empty font name.
    assertEquals("", element.getTextFontName());

    // the soft keyboard comes up (its height is what the window reports): the font list shows over it
    TextCommonPresenter common = null;
    // Scans the panel's presenters and keeps the last TextCommonPresenter found. If there is none,
    // assertNotNull fails.
    for (PresenterV2 presenter : panel.mPresenter.mPresenters) {
      if (presenter instanceof TextCommonPresenter) {
        common = (TextCommonPresenter) presenter;
      }
    }
    assertNotNull(common);
    // Calls the keyboard listener directly with a height of 600, in place of a shown keyboard.
    common.mKeyboardPopupWindow.getKeyboardVisibilityListener().onKeyboardShow(600);
    idle();
    // getLatestPopupWindow() returns the last popup shown in the app, which must be the font
    // popup.
    PopupWindow popup = shadowOf(app).getLatestPopupWindow();
    assertTrue(popup instanceof FontPopupWindow);
    assertTrue(popup.isShowing());
    RecyclerView fonts = (RecyclerView) popup.getContentView();
    // Two rows are expected, with the downloaded font at adapter position 1.
    assertEquals(2, fonts.getAdapter().getItemCount());
    // the row is scrolled to the downloaded font
    fonts.scrollToPosition(1);
    // The holder at position 1 exists only after a layout pass binds it, so each poll requests a
    // layout.
    waitUntil(() -> {
      fonts.requestLayout();
      return fonts.findViewHolderForAdapterPosition(1) != null;
    });

    // the downloaded font is picked
    fonts.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_font_local_text).performClick();
    // After the click, both the element and builder 0 of the still-editing draft carry Aa.ttf.
    // getMessage() is read only after confirm.
    idle();
    assertEquals("Aa.ttf", element.getTextFontName());
    assertEquals("Aa.ttf", texts.getBuilder(0).getContentFontName());

    // the panel's confirm keeps it in the draft
    ViewGroup confirmBar = panel.requireView().findViewById(R.id.opview);
    confirmBar.getChildAt(confirmBar.getChildCount() - 1).performClick();
    idle();
    // Confirm ends the text draft's edit. A count of 1 shows the pick changed the existing text
    // rather than adding another.
    waitUntil(() -> !texts.isEditing());
    assertEquals(1, texts.getCount());
    assertEquals("Aa.ttf", texts.getMessage(0).getContentFontName());
  }

  private interface Condition {
    boolean holds();
  }

  /**
   * Runs due main-looper tasks without moving the clock.
   */
  private static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  private static void waitUntil(Condition condition) throws InterruptedException {
    long deadline = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(60);
    while (!condition.holds() && System.currentTimeMillis() < deadline) {
      Thread.sleep(50);
      // Unlike idle(), idleFor moves the clock 50 ms as well, so time-based work such as the
      // panel's enter animation can finish between polls.
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }
    assertTrue(condition.holds());
  }
}
