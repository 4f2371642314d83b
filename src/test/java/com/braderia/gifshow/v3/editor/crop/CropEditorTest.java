/*
 * Drives the edit page's crop panel end to end under Robolectric, once for an atlas draft and once
 * for a single-picture draft. Each test writes a 64 x 48 PNG, builds a draft holding it and opens
 * EditorActivity. It then clicks the top-right bar's crop item, a ratio and the confirm bar, and
 * reads the crop back from the draft. Background work is awaited with waitUntil, which alternates
 * real sleeps with advancing the main looper. Fixed idleFor pauses let queued main-thread work
 * settle between clicks.
 */
package com.braderia.gifshow.v3.editor.crop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.kuaishou.edit.draft.Asset;
import com.kuaishou.edit.draft.Workspace;
import com.velbeno.gifshow.edit.draft.model.DraftFileManager;
import com.velbeno.gifshow.edit.draft.model.asset.AssetDraft;
import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft;
import com.velbeno.gifshow.plugin.impl.edit.EditPageParam;
import com.velbeno.gifshow.plugin.impl.edit.EditPlugin;
import com.velbeno.gifshow.v3.EditorActivity;
import com.velbeno.gifshow.v3.EditorManager;
import com.velbeno.gifshow.v3.previewer.PhotosEditPreviewV3Fragment;
import com.velbeno.gifshow.widget.EditorCropImageView;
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
 * The crop panel as a user reaches it: an atlas of one picture (64 x 48) opens in the edit page, the crop
 * item of the top-right bar opens the crop panel, the picture is turned once and the 1:1 ratio picked,
 * and the panel's confirm keeps the crop (a 48 x 48 square, turned) and the cropped file in the
 * picture's asset of the draft.
 */
@RunWith(RobolectricTestRunner.class)
public class CropEditorTest {

  @Test
  public void cropItemOpensThePanelWhoseRotateAndRatioCropThePictureInTheDraft() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    // blockingAwait makes sure the workspace directory is set before the draft is created under
    // it.
    DraftFileManager.getInstance().setWorkspaceDirectory(new File(app.getFilesDir(), "drafts")).blockingAwait();
    WorkspaceDraft draft = DraftFileManager.getInstance().create(Workspace.Type.ATLAS, Workspace.Source.CAPTURE, "task", null);
    AssetDraft assets = draft.getAssetDraft();
    // Asset changes are made between startEdit and commitEdit; the appended asset points at the 64
    // x 48 picture written just before.
    assets.startEdit();
    assets.append().setFile(picture(app, "picture.png", 64, 48).getAbsolutePath());
    assets.commitEdit();
    EditSessionHolder.getInstance().setDraft(draft);
    Intent intent = PluginManager.get(EditPlugin.class).buildEditIntent(app,
        new EditPageParam.Builder().setSource("camera").setHideRecycleIcons(true).build());
    EditorActivity activity = Robolectric.buildActivity(EditorActivity.class, intent).setup().get();
    PhotosEditPreviewV3Fragment preview =
        (PhotosEditPreviewV3Fragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);

    // the crop item of the top-right bar
    RecyclerView bar = preview.requireView().findViewById(R.id.topright_action_recycler_view);
    // The item's index in the top-right list is also used as the bar's child index. These match
    // only while the bar starts at its first item and lays out every item up to this one.
    int item = preview.mEditorManager.getTopRightItems().indexOf(EditorManager.EditorItemModel.MODEL_CROP);
    assertTrue(item >= 0);
    // Waiting for the child count first keeps getChildAt from returning null.
    waitUntil(() -> bar.getChildCount() > item);
    // Two seconds of main-looper time lets posted and delayed work on the page run before the
    // click.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    bar.getChildAt(item).performClick();
    // The panel is added asynchronously, so both the fragment found by its tag and its view must
    // exist before views inside it are looked up.
    waitUntil(() -> panel(preview) != null && panel(preview).getView() != null);
    Fragment panel = panel(preview);
    assertTrue(panel instanceof CropEditorFragment);
    View root = panel.requireView();
    // the picture loaded into the crop view (a ratio's frame follows its sides)
    EditorCropImageView cropView = activity.findViewById(R.id.photo_crop_view);
    waitUntil(() -> cropView.getImageView().getDrawable() instanceof BitmapDrawable);
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

    // turned once, then the 1:1 ratio (the list's fourth)
    root.findViewById(R.id.rotate_layout).performClick();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    RecyclerView ratios = root.findViewById(R.id.aspect_ratio_recycler_view);
    // The ratio list's view holder at position 3 exists only once the list has been laid out.
    waitUntil(() -> ratios.findViewHolderForAdapterPosition(3) != null);
    ratios.findViewHolderForAdapterPosition(3).itemView.performClick();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

    // the panel's confirm waits for the crop and keeps it in the picture's asset
    ViewGroup confirmBar = root.findViewById(R.id.opview);
    // The confirm action is taken to be the last child of the op bar.
    confirmBar.getChildAt(confirmBar.getChildCount() - 1).performClick();
    // The crop file name stays empty until the crop has been saved, so its appearance marks the
    // end of the asynchronous save.
    waitUntil(() -> !draft.getAssetDraft().getMessage(0).getPictureCropFile().isEmpty());
    Asset asset = draft.getAssetDraft().getMessage(0);
    // The 64 x 48 picture turned once has sides 48 and 64. A 1:1 crop is limited by the shorter
    // side, giving 48 x 48.
    assertEquals(48, asset.getCropOptions().getWidth());
    assertEquals(48, asset.getCropOptions().getHeight());
    assertEquals(270.0, asset.getCropOptions().getTransform().getRotate(), 0.0);
    File cropped = new File(draft.getAssetDraft().getDirectory(), asset.getPictureCropFile());
    assertTrue(cropped.exists());
    // inJustDecodeBounds reads only the stored dimensions, so the square check needs no decoded
    // pixels.
    BitmapFactory.Options size = new BitmapFactory.Options();
    size.inJustDecodeBounds = true;
    BitmapFactory.decodeFile(cropped.getAbsolutePath(), size);
    assertEquals(size.outWidth, size.outHeight);
    // Confirm also hides the panel.
    assertFalse(panel.isVisible());
  }

  /** A single picture's crop item opens the same panel, whose 1:1 ratio crops the picture in the draft. */
  @Test
  public void onASinglePictureTheCropItemCropsThePictureInTheDraft() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    DraftFileManager.getInstance().setWorkspaceDirectory(new File(app.getFilesDir(), "drafts")).blockingAwait();
    // Follows the same path as the atlas test, but with a single-picture draft and no rotation.
    // The unturned 64 x 48 picture still gives 48 x 48 at 1:1, the shorter side.
    WorkspaceDraft draft = DraftFileManager.getInstance().create(Workspace.Type.SINGLE_PICTURE, Workspace.Source.CAPTURE, "task", null);
    AssetDraft assets = draft.getAssetDraft();
    assets.startEdit();
    assets.append().setFile(picture(app, "single.png", 64, 48).getAbsolutePath());
    assets.commitEdit();
    EditSessionHolder.getInstance().setDraft(draft);
    Intent intent = PluginManager.get(EditPlugin.class).buildEditIntent(app,
        new EditPageParam.Builder().setSource("camera").setHideRecycleIcons(true).build());
    EditorActivity activity = Robolectric.buildActivity(EditorActivity.class, intent).setup().get();
    PhotosEditPreviewV3Fragment preview =
        (PhotosEditPreviewV3Fragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
    RecyclerView bar = preview.requireView().findViewById(R.id.topright_action_recycler_view);
    int item = preview.mEditorManager.getTopRightItems().indexOf(EditorManager.EditorItemModel.MODEL_CROP);
    assertTrue(item >= 0);
    waitUntil(() -> bar.getChildCount() > item);
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    bar.getChildAt(item).performClick();
    waitUntil(() -> panel(preview) != null && panel(preview).getView() != null);
    View root = panel(preview).requireView();
    EditorCropImageView cropView = activity.findViewById(R.id.photo_crop_view);
    waitUntil(() -> cropView.getImageView().getDrawable() instanceof BitmapDrawable);
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    RecyclerView ratios = root.findViewById(R.id.aspect_ratio_recycler_view);
    waitUntil(() -> ratios.findViewHolderForAdapterPosition(3) != null);
    ratios.findViewHolderForAdapterPosition(3).itemView.performClick();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    ViewGroup confirmBar = root.findViewById(R.id.opview);
    // The last child of the op bar, the confirm action, as in the first test.
    confirmBar.getChildAt(confirmBar.getChildCount() - 1).performClick();
    waitUntil(() -> !draft.getAssetDraft().getMessage(0).getPictureCropFile().isEmpty());
    Asset asset = draft.getAssetDraft().getMessage(0);
    assertEquals(48, asset.getCropOptions().getWidth());
    assertEquals(48, asset.getCropOptions().getHeight());
    assertTrue(new File(draft.getAssetDraft().getDirectory(), asset.getPictureCropFile()).exists());
  }

  private static File picture(Application app, String name, int width, int height) throws Exception {
    File file = new File(app.getFilesDir(), name);
    // A solid red bitmap of the requested size; the quality argument is ignored for lossless PNG.
    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    bitmap.eraseColor(Color.RED);
    // try-with-resources closes the stream before the path is returned, so the file is complete
    // when the draft reads it.
    try (FileOutputStream out = new FileOutputStream(file)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    return file;
  }

  private static Fragment panel(PhotosEditPreviewV3Fragment preview) {
    // Returns null until the crop editor has been added under its tag to the preview's child
    // fragments.
    return preview.getChildFragmentManager().findFragmentByTag(CropEditor.TAG);
  }

  /**
   * Lets the tests pass conditions to waitUntil as lambdas.
   */
  private interface Condition {
    boolean holds();
  }

  /**
   * Polls every 50 ms of real time for up to 60 seconds, also advancing the main looper by 50 ms
   * so posted UI work runs. The closing assertion fails the test if the condition never held.
   */
  private static void waitUntil(Condition condition) throws InterruptedException {
    long deadline = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(60);
    while (!condition.holds() && System.currentTimeMillis() < deadline) {
      Thread.sleep(50);
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }
    assertTrue(condition.holds());
  }
}
