package com.velbeno.gifshow.v3.editor.sticker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.IBinder;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.kuaishou.edit.draft.Workspace;
import com.velbeno.download.DefaultDownloadNotificationPerformer;
import com.velbeno.download.DownloadManager;
import com.velbeno.gifshow.edit.draft.model.DraftFileManager;
import com.velbeno.gifshow.edit.draft.model.asset.AssetDraft;
import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft;
import com.velbeno.gifshow.plugin.impl.edit.EditPageParam;
import com.velbeno.gifshow.plugin.impl.edit.EditPlugin;
import com.velbeno.gifshow.util.resource.Category;
import com.velbeno.gifshow.util.resource.ResourceManager;
import com.velbeno.gifshow.v3.EditorActivity;
import com.velbeno.gifshow.v3.EditorManager;
import com.velbeno.gifshow.v3.editor.sticker.stickerlibrary.StickerLibraryFragment;
import com.velbeno.gifshow.v3.editor.sticker.widget.DateSquareStickerView;
import com.velbeno.gifshow.v3.previewer.PhotosEditPreviewV3Fragment;
import com.velbeno.utility.plugin.PluginManager;
import com.liulishuo.filedownloader.services.FileDownloadService;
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
 * The sticker panel as a user reaches it: an atlas of one picture opens in the edit page, the
 * sticker item of the editor list opens the sticker panel, its library shows the backend's
 * sticker groups, a tap puts the backend's (code-drawn date) sticker on the picture, and the
 * panel's confirm keeps it in the work's sticker draft.
 */
@RunWith(RobolectricTestRunner.class)
public class StickerEditorTest {

  @Test
  public void stickerItemOpensThePanelWhoseLibraryAddsTheBackendsSticker() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    StandInBackend backend = StandInBackend.start();
    // the editor's sticker resource package, and the library's sticker with its resource
    backend.state().publishResource("sticker", Collections.singletonMap("fonts/readme.txt", "sticker fonts"));
    backend.state().publishResource("date-sticker", Collections.singletonMap("sticker.json", "{\"id\":\"s1\"}"));
    backend.state().publishSticker("g1", "Dates", "s1", DateSquareStickerView.RELATED_CLIENT_ID,
        backend.url() + "standin/resource/date-sticker/" + backend.state().resource("date-sticker").version + ".zip");
    // the downloader's service, bound as the app's download module binds it
    Intent bind = new Intent(app, FileDownloadService.SeparateProcessService.class);
    IBinder binder = Robolectric.buildService(FileDownloadService.SeparateProcessService.class, bind)
        .create().get().onBind(bind);
    shadowOf(app).setComponentNameAndServiceForBindService(
        new ComponentName(app, FileDownloadService.SeparateProcessService.class), binder);
    DownloadManager.init(app, new File(app.getCacheDir(), "downloads"),
        new DefaultDownloadNotificationPerformer(android.R.drawable.stat_sys_download));

    DraftFileManager.getInstance().setWorkspaceDirectory(new File(app.getFilesDir(), "drafts")).blockingAwait();
    WorkspaceDraft draft = DraftFileManager.getInstance().create(Workspace.Type.ATLAS, Workspace.Source.CAPTURE, "task", null);
    File picture = new File(app.getFilesDir(), "taken.png");
    try (FileOutputStream out = new FileOutputStream(picture)) {
      Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    AssetDraft assets = draft.getAssetDraft();
    assets.startEdit();
    assets.append().setFile(picture.getAbsolutePath());
    assets.commitEdit();
    EditSessionHolder.getInstance().setDraft(draft);
    Intent intent = PluginManager.get(EditPlugin.class).buildEditIntent(app,
        new EditPageParam.Builder().setSource("camera").setHideRecycleIcons(true).build());
    EditorActivity activity = Robolectric.buildActivity(EditorActivity.class, intent).setup().get();
    PhotosEditPreviewV3Fragment preview =
        (PhotosEditPreviewV3Fragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
    StickerEditor editor = (StickerEditor) preview.mEditorManager.getEditorByName(EditorManager.EditorItemModel.MODEL_DECORATION);
    // the editor asks the backend for the library when the page opens
    waitUntil(() -> editor.mResultList != null && !editor.mResultList.isEmpty());

    // the sticker item of the editor list (a pictures work keeps it in the top-right list)
    RecyclerView list = preview.requireView().findViewById(R.id.topright_action_recycler_view);
    int item = preview.mEditorManager.getTopRightItems().indexOf(EditorManager.EditorItemModel.MODEL_DECORATION);
    assertTrue(item >= 0);
    waitUntil(() -> list.getChildCount() > item);
    // the list takes taps a second apart (the clock here starts at boot)
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    // the first tap fetches the editor's sticker resources, the next one opens the panel
    list.getChildAt(item).performClick();
    waitUntil(() -> ResourceManager.isResourceFileExist(Category.STICKER));
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    list.getChildAt(item).performClick();
    waitUntil(() -> panel(preview) != null && panel(preview).getView() != null);
    Fragment panel = panel(preview);
    assertTrue(panel instanceof StickerEditorV3Fragment);
    View root = panel.requireView();

    // the library shows the backend's sticker
    root.findViewById(R.id.sticker_library).performClick();
    waitUntil(() -> library(panel) != null && library(panel).getView() != null
        && firstCell(library(panel).requireView()) != null);
    // a tap on the (code-drawn) sticker puts it on the picture
    firstCell(library(panel).requireView()).performClick();
    waitUntil(() -> !preview.getDecorationContainerView(false).getDecorationDrawerList().isEmpty());
    assertEquals(1, preview.getDecorationContainerView(false).getDecorationDrawerList().size());

    // the panel's confirm keeps the sticker in the draft
    ViewGroup confirmBar = root.findViewById(R.id.opview);
    confirmBar.getChildAt(confirmBar.getChildCount() - 1).performClick();
    idle();
    waitUntil(() -> draft.getStickerDraft().getCount() == 1);
    assertEquals(1, draft.getStickerDraft().getCount());
  }

  private static Fragment panel(PhotosEditPreviewV3Fragment preview) {
    return preview.getChildFragmentManager().findFragmentByTag(StickerEditor.TAG);
  }

  private static Fragment library(Fragment panel) {
    for (Fragment f : panel.getChildFragmentManager().getFragments()) {
      if (f instanceof StickerLibraryFragment) {
        return f;
      }
    }
    return null;
  }

  /** The first sticker cell shown in the library's pages. */
  private static View firstCell(View view) {
    if (view.getId() == R.id.sticker_item_container && view.isShown()) {
      return view;
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        View found = firstCell(group.getChildAt(i));
        if (found != null) {
          return found;
        }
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

  private static void waitUntil(Condition condition) throws InterruptedException {
    long deadline = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(60);
    while (!condition.holds() && System.currentTimeMillis() < deadline) {
      Thread.sleep(50);
      // the downloader hands its callbacks to the main looper with a short delay
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }
    assertTrue(condition.holds());
  }
}
