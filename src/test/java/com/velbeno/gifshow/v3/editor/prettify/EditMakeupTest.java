package com.velbeno.gifshow.v3.editor.prettify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;
import android.view.ViewGroup;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.kuaishou.edit.draft.Makeup;
import com.kuaishou.edit.draft.Workspace;
import com.kwai.video.editorsdk2.model.nano.EditorSdk2;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.velbeno.download.DefaultDownloadNotificationPerformer;
import com.velbeno.download.DownloadManager;
import com.velbeno.gifshow.edit.draft.DraftUtils;
import com.velbeno.gifshow.edit.draft.model.DraftFileManager;
import com.velbeno.gifshow.edit.draft.model.asset.AssetDraft;
import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft;
import com.velbeno.gifshow.plugin.impl.edit.EditPageParam;
import com.velbeno.gifshow.plugin.impl.edit.EditPlugin;
import com.velbeno.gifshow.prettify.base.PrettifyBaseFragment;
import com.velbeno.gifshow.prettify.makeup.MakeupDownloadHelper;
import com.velbeno.gifshow.util.resource.BaseCategory;
import com.velbeno.gifshow.util.resource.Category;
import com.velbeno.gifshow.util.resource.MagicModel;
import com.velbeno.gifshow.v3.EditorActivity;
import com.velbeno.gifshow.v3.EditorManager;
import com.velbeno.gifshow.v3.previewer.VideoEditPreviewV3Fragment;
import com.velbeno.utility.plugin.PluginManager;
import com.zensarel.hlg.R;
import g.s.c.e.d.EditSessionHolder;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Collections;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import standin.backend.BackendState;
import standin.backend.StandInBackend;

/**
 * The prettify panel's makeup tab in the edit page: a suite picked there puts its material on the
 * project the player plays, and the bar's confirm keeps it in the work's makeup draft.
 */
@RunWith(RobolectricTestRunner.class)
public class EditMakeupTest {

  @Test
  public void suitePickedInTheMakeupTabGoesOnTheProjectAndIsKeptOnConfirm() throws Exception {
    // the server offers one lip material (a magic face) and a suite wearing it
    BackendState state = StandInBackend.start().state();
    state.publishMakeupMaterial("lip", "Lips", "7301", "Rose lips", Collections.singletonMap("params.txt", "lip"));
    state.publishMakeupSuite("7401", "Rose", Collections.singletonMap("lip", "7301"));
    Application app = RuntimeEnvironment.getApplication();
    // the downloader's service, bound as the app's download module binds it
    Intent bind = new Intent(app, FileDownloadService.SeparateProcessService.class);
    IBinder binder = Robolectric.buildService(FileDownloadService.SeparateProcessService.class, bind)
        .create().get().onBind(bind);
    shadowOf(app).setComponentNameAndServiceForBindService(
        new ComponentName(app, FileDownloadService.SeparateProcessService.class), binder);
    DownloadManager.init(app, new File(app.getCacheDir(), "downloads"),
        new DefaultDownloadNotificationPerformer(android.R.drawable.stat_sys_download));
    // the beauty resources are on the device already; the makeup's face models are on the server
    new File(Category.BEAUTY_RESOURCE.getResourceDir()).mkdirs();
    for (BaseCategory model : MakeupDownloadHelper.getDefaultMakeupResourceList()) {
      state.publishYlabModel(model.getResourceName(), Collections.singletonMap("model.txt", model.getResourceName()));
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
    EditSessionHolder.getInstance().setDraft(draft);
    Intent intent = PluginManager.get(EditPlugin.class).buildEditIntent(app, new EditPageParam.Builder().setSource("camera").build());
    EditorActivity activity = Robolectric.buildActivity(EditorActivity.class, intent).setup().get();
    VideoEditPreviewV3Fragment preview =
        (VideoEditPreviewV3Fragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
    EditorManager manager = preview.mEditorManager;
    // the prettify item of the bottom bar opens the panel
    RecyclerView bottom = preview.requireView().findViewById(R.id.action_recycler_view);
    int prettify = manager.getBottomItems().indexOf(EditorManager.EditorItemModel.MODEL_PRETTIFY);
    waitUntil(() -> bottom.getChildCount() > prettify);
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    bottom.getChildAt(prettify).performClick();
    // the panel's face landmark model is missing: the tap fetches it from the server, and the next tap opens it
    waitUntil(() -> new File(MagicModel.MAGIC_YCNN_LANDMARK.getResourceDir(), "model.txt").exists());
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    bottom.getChildAt(prettify).performClick();
    waitUntil(() -> {
      Fragment panel = preview.getChildFragmentManager().findFragmentByTag(PrettifyEditor.TAG);
      return panel != null && panel.isVisible() && tabs((EditPrettifyFragment) panel) != null
          && tabs((EditPrettifyFragment) panel).isResumed();
    });
    EditPrettifyFragment panel = (EditPrettifyFragment) preview.getChildFragmentManager().findFragmentByTag(PrettifyEditor.TAG);

    // the makeup tab lists "none" and the suite; the suite is picked
    tabs(panel).requireView().findViewById(R.id.makeup_radio_btn).performClick();
    waitUntil(() -> tabs(panel).mCurrentFragment != null && tabs(panel).mCurrentFragment.isResumed()
        && tabs(panel).mCurrentFragment.getClass().getSimpleName().equals("MakeupFragment"));
    RecyclerView suites = tabs(panel).mCurrentFragment.requireView().findViewById(R.id.makeup_suites_list);
    waitUntil(() -> suites.getAdapter() != null && suites.getAdapter().getItemCount() == 2);
    suites.measure(0, 0);
    suites.layout(0, 0, 1080, 400);
    waitUntil(() -> suites.getLayoutManager().findViewByPosition(1) != null);
    suites.getLayoutManager().findViewByPosition(1).performClick();

    // its lip material goes on every track of the project
    waitUntil(() -> lip(manager) != null);
    assertEquals(1f, lip(manager).intensity, 0.001f);
    assertEquals(1, lip(manager).priority);
    // from the lip material's package, downloaded from the server and unpacked
    assertEquals("lip", new String(Files.readAllBytes(new File(lip(manager).resourceDir, "params.txt").toPath()),
        StandardCharsets.UTF_8));
    // and the makeup's face models, fetched by their config from the server and unpacked into their folders
    for (BaseCategory model : MakeupDownloadHelper.getDefaultMakeupResourceList()) {
      assertEquals(model.getResourceName(), new String(Files.readAllBytes(
          new File(model.getResourceDir(), "model.txt").toPath()), StandardCharsets.UTF_8));
    }

    // the bar's confirm keeps the suite and its material in the makeup draft
    ViewGroup bar = panel.requireView().findViewById(R.id.opview);
    bar.getChildAt(bar.getChildCount() - 1).performClick();
    waitUntil(() -> !draft.getMakeupDraft().isEditing());
    Makeup makeup = draft.getMakeupDraft().getFirstMessage();
    assertNotNull(makeup);
    assertEquals("7401", makeup.getPrimaryTypeId());
    Makeup.SubFeatures kept = null;
    for (Makeup.SubFeatures features : makeup.getSubFeaturesList()) {
      if (features.getSecodaryTypeId().equals("lip")) {
        kept = features;
      }
    }
    assertNotNull(kept);
    assertEquals("7301", kept.getThirdType());
    assertEquals(lip(manager).intensity, kept.getIntensity(), 0.001f);
    assertEquals(lip(manager).resourceDir, kept.getResPath());
  }

  private static PrettifyBaseFragment tabs(EditPrettifyFragment panel) {
    return panel.getView() == null ? null
        : (PrettifyBaseFragment) panel.getChildFragmentManager().findFragmentByTag("PrettifyBaseFragment");
  }

  /** The lip makeup on the first track of the project the player plays, null while none. */
  private static EditorSdk2.WesterosMakeupResource lip(EditorManager manager) {
    EditorSdk2.VideoEditorProject project = manager.getDelegate().getEditorContext().getVideoEditorProject();
    if (project.trackAssets == null || project.trackAssets.length == 0
        || project.trackAssets[0].westerosMakeupParam == null
        || project.trackAssets[0].westerosMakeupParam.resources == null) {
      return null;
    }
    for (EditorSdk2.WesterosMakeupResource resource : project.trackAssets[0].westerosMakeupParam.resources) {
      if (resource.type.equals("lip") && !resource.resourceDir.isEmpty()) {
        return resource;
      }
    }
    return null;
  }

  private interface Condition {
    boolean holds();
  }

  private static void waitUntil(Condition condition) throws InterruptedException {
    long deadline = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(60);
    while (!condition.holds() && System.currentTimeMillis() < deadline) {
      Thread.sleep(50);
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }
    assertTrue(condition.holds());
  }
}
