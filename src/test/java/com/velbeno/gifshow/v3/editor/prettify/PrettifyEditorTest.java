package com.velbeno.gifshow.v3.editor.prettify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;
import com.kuaishou.edit.draft.Slimming;
import com.kuaishou.edit.draft.SlimmingItem;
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
import com.velbeno.gifshow.prettify.body.model.BodySlimmingSession;
import com.velbeno.gifshow.util.resource.Category;
import com.velbeno.gifshow.util.resource.MagicModel;
import com.velbeno.gifshow.v3.EditorActivity;
import com.velbeno.gifshow.v3.EditorManager;
import com.velbeno.gifshow.v3.editor.prettify.body.EditBodyUtils;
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
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import standin.backend.StandInBackend;

/**
 * The prettify panel as a user reaches it: a recorded video opens in the edit page, whose bottom
 * bar leads with the prettify item; its tap opens the prettify panel (its beauty, makeup and body
 * tabs under the bar), a body slimming change there goes on the project the player plays, and the
 * bar's confirm keeps it in the work's body draft and the video context.
 */
@RunWith(RobolectricTestRunner.class)
public class PrettifyEditorTest {

  @Test
  public void prettifyItemOpensThePanelWhoseBodyChangeGoesOnTheProjectAndIsKeptOnConfirm() throws Exception {
    // the panel's filter list asks the backend for the edit filters; the face model the panel needs is on it
    StandInBackend.start().state().publishYlabModel(MagicModel.MAGIC_YCNN_LANDMARK.getResourceName(),
        Collections.singletonMap("model.txt", "landmark"));
    Application app = RuntimeEnvironment.getApplication();
    // the downloader's service, bound as the app's download module binds it
    Intent bind = new Intent(app, FileDownloadService.SeparateProcessService.class);
    IBinder binder = Robolectric.buildService(FileDownloadService.SeparateProcessService.class, bind)
        .create().get().onBind(bind);
    shadowOf(app).setComponentNameAndServiceForBindService(
        new ComponentName(app, FileDownloadService.SeparateProcessService.class), binder);
    DownloadManager.init(app, new File(app.getCacheDir(), "downloads"),
        new DefaultDownloadNotificationPerformer(android.R.drawable.stat_sys_download));
    // the beauty resources are on the device already
    new File(Category.BEAUTY_RESOURCE.getResourceDir()).mkdirs();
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
    // the prettify item of the bottom bar opens the panel with the prettify tabs
    RecyclerView bottom = preview.requireView().findViewById(R.id.action_recycler_view);
    int prettify = manager.getBottomItems().indexOf(EditorManager.EditorItemModel.MODEL_PRETTIFY);
    assertEquals(0, prettify);
    waitUntil(() -> bottom.getChildCount() > prettify);
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    bottom.getChildAt(prettify).performClick();
    // the face model is missing: the tap fetches it from the backend and unpacks it, the next tap opens the panel
    File landmark = new File(MagicModel.MAGIC_YCNN_LANDMARK.getResourceDir(), "model.txt");
    waitUntil(landmark::exists);
    assertEquals("landmark", new String(Files.readAllBytes(landmark.toPath()), StandardCharsets.UTF_8));
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    bottom.getChildAt(prettify).performClick();
    waitUntil(() -> {
      Fragment panel = preview.getChildFragmentManager().findFragmentByTag(PrettifyEditor.TAG);
      return manager.getCurShowModel() == EditorManager.EditorItemModel.MODEL_PRETTIFY && panel != null
          && panel.isVisible() && tabs((EditPrettifyFragment) panel) != null && tabs((EditPrettifyFragment) panel).isResumed();
    });
    EditPrettifyFragment panel = (EditPrettifyFragment) preview.getChildFragmentManager().findFragmentByTag(PrettifyEditor.TAG);

    // the body tab, and in it a slimmer waist, goes on every track of the project
    tabs(panel).requireView().findViewById(R.id.body_slimming_radio_btn).performClick();
    waitUntil(() -> tabs(panel).mCurrentFragment != null && tabs(panel).mCurrentFragment.isResumed()
        && tabs(panel).mCurrentFragment.getClass().getSimpleName().equals("BodySlimmingFragment"));
    BodySlimmingSession session = ViewModelProviders.of(activity).get(BodySlimmingSession.class);
    int waist = EditBodyUtils.convertToSdkType(session.getWaist());
    session.getWaist().setCurrentIntensity(60);
    waitUntil(() -> adjust(manager, waist) != null && adjust(manager, waist).intensity > 0.5f);
    assertEquals(0.6f, adjust(manager, waist).intensity, 0.001f);

    // the bar's confirm keeps it in the body draft and the video context
    ViewGroup bar = panel.requireView().findViewById(R.id.opview);
    bar.getChildAt(bar.getChildCount() - 1).performClick();
    waitUntil(() -> !draft.getBodyDraft().isEditing());
    Slimming slimming = draft.getBodyDraft().getFirstMessage();
    assertNotNull(slimming);
    SlimmingItem kept = null;
    for (SlimmingItem item : slimming.getItemsList()) {
      if (item.getType() == waist) {
        kept = item;
      }
    }
    assertNotNull(kept);
    assertEquals(0.6, kept.getValue(), 0.001);
    JSONObject context = manager.getDelegate().getEditorContext().getVideoContext().mInfo;
    assertTrue(context.getBoolean("EditBodyUsed"));
    JSONArray items = context.getJSONObject("EditBody").getJSONArray("items");
    int thinWaist = -1;
    for (int i = 0; i < items.length(); i++) {
      if (items.getJSONObject(i).getString("name").equals("thin_waist")) {
        thinWaist = items.getJSONObject(i).getInt("value");
      }
    }
    assertEquals(60, thinWaist);
    assertFalse(context.getBoolean("EditBeauty"));
  }

  private static PrettifyBaseFragment tabs(EditPrettifyFragment panel) {
    return panel.getView() == null ? null
        : (PrettifyBaseFragment) panel.getChildFragmentManager().findFragmentByTag("PrettifyBaseFragment");
  }

  /** The body slimming of the type on the first track of the project the player plays, null while none. */
  private static EditorSdk2.WesterosBodySlimmingAdjust adjust(EditorManager manager, int type) {
    EditorSdk2.VideoEditorProject project = manager.getDelegate().getEditorContext().getVideoEditorProject();
    if (project.trackAssets == null || project.trackAssets.length == 0
        || project.trackAssets[0].westerosBodySlimmingParam == null
        || project.trackAssets[0].westerosBodySlimmingParam.adjusts == null) {
      return null;
    }
    for (EditorSdk2.WesterosBodySlimmingAdjust adjust : project.trackAssets[0].westerosBodySlimmingParam.adjusts) {
      if (adjust.type == type) {
        return adjust;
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
