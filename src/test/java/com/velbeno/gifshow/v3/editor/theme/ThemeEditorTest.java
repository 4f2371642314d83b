/*
 * Builds a three-picture photo-movie draft, opens it in the editor, taps the theme item in the
 * bottom bar and then the third theme in the panel. It checks that the project gets the theme's
 * transition type and one color filter, and that closing the panel saves the theme into the draft.
 * The filter data and its image file are prepared first so the theme's filter resolves to a file
 * on disk. waitUntil polls conditions while idling the main looper, and panel looks the theme
 * fragment up afresh on each call because it appears only after the tap.
 */
package com.velbeno.gifshow.v3.editor.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.kuaishou.edit.draft.Theme;
import com.kuaishou.edit.draft.Workspace;
import com.kwai.video.editorsdk2.model.nano.EditorSdk2;
import com.velbeno.gifshow.edit.draft.model.DraftFileManager;
import com.velbeno.gifshow.edit.draft.model.asset.AssetDraft;
import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft;
import com.velbeno.gifshow.model.FilterConfig;
import com.velbeno.gifshow.model.response.FilterGroupResponse;
import com.velbeno.gifshow.plugin.impl.edit.EditPageParam;
import com.velbeno.gifshow.plugin.impl.edit.EditPlugin;
import com.velbeno.gifshow.plugin.impl.prettify.FilterPlugin;
import com.velbeno.gifshow.prettify.v4.magic.filter.FilterConstants;
import com.velbeno.gifshow.prettify.v4.magic.filter.Filters;
import com.velbeno.gifshow.prettify.v4.magic.filter.InternalFilterInfo;
import com.velbeno.gifshow.util.resource.Category;
import com.velbeno.gifshow.v3.EditorActivity;
import com.velbeno.gifshow.v3.EditorManager;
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

/**
 * The theme panel as a user reaches it: a photo movie of three pictures opens in the edit page,
 * whose bar shows the theme item; its tap opens the themes, a tap on the "layering" theme puts its
 * template and filter on the project, and the panel's close keeps the theme in the work's draft.
 */
@RunWith(RobolectricTestRunner.class)
public class ThemeEditorTest {

  @Test
  public void themeItemOpensThePanelWhoseThemeGoesOnTheProjectAndTheDraft() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    // the theme and filter resources downloaded, and the filter of the "layering" theme listed
    new File(Category.THEME.getResourceDir()).mkdirs();
    new File(Category.FILTER_HOLDER.getResourceDir()).mkdirs();
    // One filter config whose id is the shaonv internal filter and whose single resource name
    // matches the PNG written into the filter directory below.
    FilterConfig filter = new FilterConfig();
    filter.mFilterId = InternalFilterInfo.filter_shaonv.mId;
    filter.mFilterResources = Collections.singletonList("shaonv.png");
    FilterGroupResponse response = new FilterGroupResponse();
    response.mPhotoMovies = Collections.singletonList(filter);
    // Registers the response, with the filter in its photo-movie list, for the EDIT entrance.
    Filters.setFilterResponse(response, FilterPlugin.FilterEntranceType.EDIT);
    File filterDir = new File(FilterConstants.getFilterDir());
    filterDir.mkdirs();
    picture(new File(filterDir, "shaonv.png"), Color.GRAY);

    DraftFileManager.getInstance().setWorkspaceDirectory(new File(app.getFilesDir(), "drafts")).blockingAwait();
    // A PHOTO_MOVIE draft; its three assets are 32-pixel PNGs in red, green and blue, committed
    // together before the draft goes into the session holder.
    WorkspaceDraft draft = DraftFileManager.getInstance().create(Workspace.Type.PHOTO_MOVIE, Workspace.Source.IMPORT, "task", null);
    AssetDraft assets = draft.getAssetDraft();
    assets.startEdit();
    assets.append().setFile(picture(new File(app.getFilesDir(), "a.png"), Color.RED).getAbsolutePath());
    assets.append().setFile(picture(new File(app.getFilesDir(), "b.png"), Color.GREEN).getAbsolutePath());
    assets.append().setFile(picture(new File(app.getFilesDir(), "c.png"), Color.BLUE).getAbsolutePath());
    assets.commitEdit();
    EditSessionHolder.getInstance().setDraft(draft);
    Intent intent = PluginManager.get(EditPlugin.class).buildEditIntent(app,
        new EditPageParam.Builder().setSource("album").setHideRecycleIcons(true).build());
    EditorActivity activity = Robolectric.buildActivity(EditorActivity.class, intent).setup().get();
    VideoEditPreviewV3Fragment preview =
        (VideoEditPreviewV3Fragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
    EditorManager manager = preview.mEditorManager;
    // Taken before any tap; the assertions read this same project object after the theme is
    // applied.
    EditorSdk2.VideoEditorProject project = manager.getDelegate().getEditorContext().getVideoEditorProject();

    // the theme item of the bar
    RecyclerView bar = preview.requireView().findViewById(R.id.action_recycler_view);
    int item = manager.getBottomItems().indexOf(EditorManager.EditorItemModel.MODEL_THEME);
    assertTrue(item >= 0);
    // getChildAt(item) needs at least item + 1 children: with the theme item at index 2 the bar
    // must show 3.
    waitUntil(() -> bar.getChildCount() > item);
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    bar.getChildAt(item).performClick();
    // The panel fragment and then its view appear only after the tap has been processed, so both
    // are checked.
    waitUntil(() -> panel(preview) != null && panel(preview).getView() != null);
    RecyclerView themes = panel(preview).requireView().findViewById(R.id.recycler_view);
    // More than two children means the third one, clicked below, exists.
    waitUntil(() -> themes.getChildCount() > 2);

    // "layering": its template and its filter go on the project
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    themes.getChildAt(2).performClick();
    // The theme's application is awaited through kwaiPhotoMovieParam turning non-null; the
    // transition type checked next is the same 23 later read back from the saved theme.
    waitUntil(() -> project.kwaiPhotoMovieParam != null);
    assertEquals(23, project.kwaiPhotoMovieParam.transitionType);
    assertNotNull(project.colorFilter);
    // Exactly one resource file, the shaonv.png placed in the filter directory during setup.
    assertEquals(1, project.colorFilter.resourceFiles.length);
    assertTrue(project.colorFilter.resourceFiles[0].endsWith("shaonv.png"));

    // the panel's close keeps the theme in the draft
    panel(preview).requireView().findViewById(R.id.close).performClick();
    // Waits for one saved theme and for the theme draft's edit to be over, so the fields read
    // below are the committed ones.
    waitUntil(() -> draft.getThemeDraft().getCount() == 1 && !draft.getThemeDraft().isEditing());
    Theme saved = draft.getThemeDraft().getFirstMessage();
    assertEquals(23, saved.getSdkType());
    assertEquals(24012, saved.getFeatureId().getInternalValue());
    assertTrue(saved.getUsingFilters());
    assertEquals(1, draft.getThemeDraft().getColorFilterDraft().getCount());
  }

  /**
   * Fills a 32 by 32 bitmap with one colour and writes it as PNG, which is lossless; returning the
   * file lets callers pass it straight to setFile.
   */
  private static File picture(File file, int color) throws Exception {
    Bitmap bitmap = Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888);
    bitmap.eraseColor(color);
    try (FileOutputStream out = new FileOutputStream(file)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    return file;
  }

  /**
   * Looks the theme panel up by tag on each call; findFragmentByTag returns null before the panel
   * is added.
   */
  private static Fragment panel(VideoEditPreviewV3Fragment preview) {
    return preview.getChildFragmentManager().findFragmentByTag(ThemeEditor.TAG);
  }

  private interface Condition {
    boolean holds();
  }

  /**
   * Checks the condition, sleeps 50 ms and idles the main looper, for up to 60 s; the final assert
   * fails the test on a timeout.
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
