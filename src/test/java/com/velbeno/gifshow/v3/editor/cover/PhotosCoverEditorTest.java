/*
 * Runs the photo cover panel of the edit page end to end under Robolectric for an atlas draft.
 * Each test creates a workspace draft in the app's files directory, writes PNG pictures with
 * picture() and appends them as assets, hands the draft to EditSessionHolder, and starts
 * EditorActivity from the intent the edit plugin builds. The cover item of the bottom bar is
 * clicked, and panel() finds the panel fragment by its tag. waitUntil() polls each condition while
 * draining the main looper, since the panel, the shown cover image and the draft writes arrive
 * over several looper turns.
 */
package com.velbeno.gifshow.v3.editor.cover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.kuaishou.edit.draft.Cover;
import com.kuaishou.edit.draft.PictureCoverParam;
import com.kuaishou.edit.draft.Workspace;
import com.velbeno.gifshow.edit.draft.model.DraftFileManager;
import com.velbeno.gifshow.edit.draft.model.asset.AssetDraft;
import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft;
import com.velbeno.gifshow.plugin.impl.edit.EditPageParam;
import com.velbeno.gifshow.plugin.impl.edit.EditPlugin;
import com.velbeno.gifshow.v3.EditorActivity;
import com.velbeno.gifshow.v3.EditorManager;
import com.velbeno.gifshow.v3.previewer.PhotosEditPreviewV3Fragment;
import com.velbeno.gifshow.widget.EditCoverSeekBar;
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

/**
 * The photo cover panel as a user reaches it: an atlas of two pictures opens in the edit page, the
 * cover item of the bottom bar opens the pictures' cover panel, its bar moved to the end shows the
 * second picture as the cover, and the panel's confirm keeps that picture's index and the cover
 * file in the work's cover draft.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotosCoverEditorTest {

  /**
   * The two pictures are 64 and 48 px square, so the width of the shown bitmap tells which picture
   * is the cover. Moving the bar to its end must select index 1, and confirm must store [1] and a
   * cover output file.
   */
  @Test
  public void coverItemOpensThePicturesPanelWhoseBarPicksTheCoverPicture() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    // blockingAwait() blocks until the directory change completes, before any draft is created.
    DraftFileManager.getInstance().setWorkspaceDirectory(new File(app.getFilesDir(), "drafts")).blockingAwait();
    WorkspaceDraft draft = DraftFileManager.getInstance().create(Workspace.Type.ATLAS, Workspace.Source.CAPTURE, "task", null);
    AssetDraft assets = draft.getAssetDraft();
    // Asset changes go between startEdit() and commitEdit(). The order of the append() calls gives
    // the pictures their indexes: first.png is 0 and second.png is 1.
    assets.startEdit();
    assets.append().setFile(picture(app, "first.png", Color.RED, 64).getAbsolutePath());
    assets.append().setFile(picture(app, "second.png", Color.BLUE, 48).getAbsolutePath());
    assets.commitEdit();
    // Set before the activity is built, because the intent below carries only page parameters and
    // no draft.
    EditSessionHolder.getInstance().setDraft(draft);
    Intent intent = PluginManager.get(EditPlugin.class).buildEditIntent(app,
        new EditPageParam.Builder().setSource("camera").setHideRecycleIcons(true).build());
    // setup() drives the activity through create, start and resume, so the preview fragment can be
    // looked up on the next line.
    EditorActivity activity = Robolectric.buildActivity(EditorActivity.class, intent).setup().get();
    PhotosEditPreviewV3Fragment preview =
        (PhotosEditPreviewV3Fragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);

    // the cover item of the bottom bar
    RecyclerView bar = preview.requireView().findViewById(R.id.action_recycler_view);
    // The item's position in the bottom items list is used as its child index in the RecyclerView.
    // A missing item gives -1, which the assert rejects.
    int item = preview.mEditorManager.getBottomItems().indexOf(EditorManager.EditorItemModel.MODEL_PHOTO_COVER);
    assertTrue(item >= 0);
    waitUntil(() -> bar.getChildCount() > item);
    // Runs due main-looper tasks while moving the clock forward two seconds, so the tap below is
    // not dropped by the bar's spacing between taps.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    bar.getChildAt(item).performClick();
    // The panel is a child fragment of the preview. Waiting for its view as well means
    // requireView() below does not throw.
    waitUntil(() -> panel(preview) != null && panel(preview).getView() != null);
    Fragment panel = panel(preview);
    assertTrue(panel instanceof PhotosCoverEditorV3Fragment);
    View root = panel.requireView();
    // The cover image view belongs to the preview, not to the panel, so it is looked up in the
    // preview's view.
    ImageView cover = preview.requireView().findViewById(R.id.photo_cover_showing_view);
    // the first picture is the cover at first
    waitUntil(() -> cover.getDrawable() != null);

    // the bar at its end: the second picture is the cover
    EditCoverSeekBar seekBar = root.findViewById(R.id.seekBar);
    // seek(1f) moves the bar to its end, which with two pictures must map to index 1.
    seekBar.seek(1f);
    // Both checks must hold: the panel's index list is exactly [1], and the preview image is the
    // 48 px bitmap, which only second.png has.
    waitUntil(() -> Collections.singletonList(1).equals(((PhotosCoverEditorV3Fragment) panel).getCurrentCoverIndexes())
        && cover.getDrawable() != null && ((BitmapDrawable) cover.getDrawable()).getBitmap().getWidth() == 48);

    // the panel's confirm keeps the picture and the cover file in the cover draft
    ViewGroup confirmBar = root.findViewById(R.id.opview);
    // The last child of the panel's op bar is clicked as the confirm button.
    confirmBar.getChildAt(confirmBar.getChildCount() - 1).performClick();
    // Polls until the first cover has a non-empty output file, so the asserts below read the
    // committed cover and not an earlier state.
    waitUntil(() -> draft.getCoverDraft().getFirstMessage() != null
        && !draft.getCoverDraft().getFirstMessage().getOutputFile().isEmpty());
    Cover saved = draft.getCoverDraft().getFirstMessage();
    assertEquals(Cover.Type.PICTURE, saved.getType());
    assertEquals(Collections.singletonList(1), saved.getPictureCoverParam().getIndexesList());
    assertFalse(saved.getOutputFile().isEmpty());
  }

  /**
   * With a single picture and a cover draft already pointing at index 0, opening the panel must
   * leave the bar at progress 0.
   */
  @Test
  public void singlePictureWithItsSavedCoverOpensThePanelAtTheBarStart() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    DraftFileManager.getInstance().setWorkspaceDirectory(new File(app.getFilesDir(), "drafts")).blockingAwait();
    WorkspaceDraft draft = DraftFileManager.getInstance().create(Workspace.Type.ATLAS, Workspace.Source.CAPTURE, "task", null);
    AssetDraft assets = draft.getAssetDraft();
    assets.startEdit();
    assets.append().setFile(picture(app, "only.png", Color.RED, 64).getAbsolutePath());
    assets.commitEdit();
    // the work's cover is its one picture
    draft.getCoverDraft().startEdit();
    // Inside this cover edit, the first cover is made a picture cover on index 0 and committed
    // before the session receives the draft.
    draft.getCoverDraft().ensureFirstBuilder().setType(Cover.Type.PICTURE)
        .setPictureCoverParam(PictureCoverParam.newBuilder().addIndexes(0));
    draft.getCoverDraft().commitEdit();
    EditSessionHolder.getInstance().setDraft(draft);
    Intent intent = PluginManager.get(EditPlugin.class).buildEditIntent(app,
        new EditPageParam.Builder().setSource("camera").setHideRecycleIcons(true).build());
    EditorActivity activity = Robolectric.buildActivity(EditorActivity.class, intent).setup().get();
    PhotosEditPreviewV3Fragment preview =
        (PhotosEditPreviewV3Fragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);

    RecyclerView bar = preview.requireView().findViewById(R.id.action_recycler_view);
    int item = preview.mEditorManager.getBottomItems().indexOf(EditorManager.EditorItemModel.MODEL_PHOTO_COVER);
    assertTrue(item >= 0);
    waitUntil(() -> bar.getChildCount() > item);
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    bar.getChildAt(item).performClick();
    waitUntil(() -> panel(preview) != null && panel(preview).getView() != null);
    ImageView cover = preview.requireView().findViewById(R.id.photo_cover_showing_view);
    // The bar's progress is read only after the cover image has a drawable.
    waitUntil(() -> cover.getDrawable() != null);

    // the bar stands at its start, on the one picture
    EditCoverSeekBar seekBar = panel(preview).requireView().findViewById(R.id.seekBar);
    // Delta 0 means the progress must be exactly 0f.
    assertEquals(0f, seekBar.getProgress(), 0f);
  }

  /**
   * Writes a size by size ARGB_8888 bitmap filled with one color as a PNG in the app's files
   * directory and returns the file. A file of the same name is overwritten.
   */
  private static File picture(Application app, String name, int color, int size) throws Exception {
    File file = new File(app.getFilesDir(), name);
    Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
    bitmap.eraseColor(color);
    try (FileOutputStream out = new FileOutputStream(file)) {
      // PNG is lossless, so the quality of 100 does not change the pixels. The file decodes back
      // to the same size, which the width check relies on.
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    return file;
  }

  private static Fragment panel(PhotosEditPreviewV3Fragment preview) {
    // Returns null until the panel fragment is added under CoverEditor.PHOTOS_PAGE_TAG in the
    // preview's child fragment manager.
    return preview.getChildFragmentManager().findFragmentByTag(CoverEditor.PHOTOS_PAGE_TAG);
  }

  /**
   * A single-method interface, so checks can be passed as lambdas.
   */
  private interface Condition {
    boolean holds();
  }

  /**
   * Polls the condition every 50 ms of wall time for up to 60 s, running due main-looper tasks
   * after each sleep. The closing assert checks it again, so a timeout fails the test instead of
   * falling through.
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
