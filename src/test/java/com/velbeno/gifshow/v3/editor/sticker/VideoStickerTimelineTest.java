/*
 * Runs the edit page on a video work end to end and checks that a library sticker lands on the
 * preview, on the panel's timeline and in the draft. The backend publishes two resources and one
 * sticker group, and the downloader's service is bound in-process before a video draft with one
 * 0–10 s asset opens EditorActivity. Two taps on the decoration item fetch the sticker resources
 * and then open the panel, and a tap on the library's first shown cell adds the sticker.
 * Confirming must leave one sticker in the draft, starting where the timeline shows it and ending
 * at 10. waitUntil does every wait, and the three lookup helpers return null until their target
 * exists.
 */
package com.velbeno.gifshow.v3.editor.sticker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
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
import com.kuaishou.edit.draft.Sticker;
import com.velbeno.gifshow.edit.draft.DraftUtils;
import com.velbeno.gifshow.v3.previewer.VideoEditPreviewV3Fragment;
import com.velbeno.gifshow.v3.widget.TimelineCoreView;
import com.velbeno.gifshow.widget.adv.VideoSDKPlayerView;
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
 * The sticker panel on a video: a recorded 10 s video opens in the edit page, the sticker item
 * opens the sticker panel with its timeline, a sticker of the library shows on the preview and as
 * a range on the panel's timeline, and the timeline bar's confirm keeps it, with its range, in the
 * work's sticker draft.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoStickerTimelineTest {

  @Test
  public void stickerOnAVideoShowsOnTheTimelineAndItsConfirmKeepsIt() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    // The backend is filled before the activity opens because the first wait below expects the
    // library list with no tap at all.
    StandInBackend backend = StandInBackend.start();
    backend.state().publishResource("sticker", Collections.singletonMap("fonts/readme.txt", "sticker fonts"));
    backend.state().publishResource("date-sticker", Collections.singletonMap("sticker.json", "{\"id\":\"s1\"}"));
    // The sticker's URL is the backend's URL plus the date-sticker resource's current version, so
    // with version v it names ".../standin/resource/date-sticker/v.zip", the zip published just
    // above.
    backend.state().publishSticker("g1", "Dates", "s1", DateSquareStickerView.RELATED_CLIENT_ID,
        backend.url() + "standin/resource/date-sticker/" + backend.state().resource("date-sticker").version + ".zip");
    Intent bind = new Intent(app, FileDownloadService.SeparateProcessService.class);
    // The downloader's service is created in this process and its binder is registered for its
    // component name, so a bindService call for that component receives this binder.
    IBinder binder = Robolectric.buildService(FileDownloadService.SeparateProcessService.class, bind)
        .create().get().onBind(bind);
    shadowOf(app).setComponentNameAndServiceForBindService(
        new ComponentName(app, FileDownloadService.SeparateProcessService.class), binder);
    // The downloader is set up only after the binder is registered, and before any tap that could
    // start a download.
    DownloadManager.init(app, new File(app.getCacheDir(), "downloads"),
        new DefaultDownloadNotificationPerformer(android.R.drawable.stat_sys_download));

    // blockingAwait returns only once the workspace directory is set, so the draft below is
    // created under it.
    DraftFileManager.getInstance().setWorkspaceDirectory(new File(app.getFilesDir(), "drafts")).blockingAwait();
    // A VIDEO work is what the cast to VideoEditPreviewV3Fragment below expects.
    WorkspaceDraft draft = DraftFileManager.getInstance().create(Workspace.Type.VIDEO, Workspace.Source.CAPTURE, "task", null);
    File video = new File(app.getFilesDir(), "recorded.mp4");
    try (FileOutputStream out = new FileOutputStream(video)) {
      out.write(new byte[64]);
    }
    AssetDraft assets = draft.getAssetDraft();
    assets.startEdit();
    // The selected range of 0 to 10 sets the end that the last range check compares with.
    assets.append().setFile(video.getAbsolutePath()).setSelectedRange(DraftUtils.createTimeRange(0, 10));
    assets.commitEdit();
    // The draft is handed over before the intent and the activity are built.
    EditSessionHolder.getInstance().setDraft(draft);
    Intent intent = PluginManager.get(EditPlugin.class).buildEditIntent(app,
        new EditPageParam.Builder().setSource("camera").setHideRecycleIcons(true).build());
    EditorActivity activity = Robolectric.buildActivity(EditorActivity.class, intent).setup().get();
    VideoEditPreviewV3Fragment preview =
        (VideoEditPreviewV3Fragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
    StickerEditor editor = (StickerEditor) preview.mEditorManager.getEditorByName(EditorManager.EditorItemModel.MODEL_DECORATION);
    // With no sticker groups loaded the library would have no cell to tap.
    waitUntil(() -> editor.mResultList != null && !editor.mResultList.isEmpty());

    RecyclerView list = preview.requireView().findViewById(R.id.topright_action_recycler_view);
    int item = preview.mEditorManager.getTopRightItems().indexOf(EditorManager.EditorItemModel.MODEL_DECORATION);
    assertTrue(item >= 0);
    // The list lays out its children later, so wait until a child exists at the decoration item's
    // position.
    waitUntil(() -> list.getChildCount() > item);
    // Moving the looper clock on 2 s lets the tap through the list's guard against taps less than
    // a second apart.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    list.getChildAt(item).performClick();
    // The first tap only fetches the sticker resources, so the second tap waits until their files
    // exist and the clock has moved on again.
    waitUntil(() -> ResourceManager.isResourceFileExist(Category.STICKER));
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    list.getChildAt(item).performClick();
    waitUntil(() -> panel(preview) != null && panel(preview).getView() != null);
    Fragment panel = panel(preview);
    View root = panel.requireView();
    // the video's panel shows its timeline
    TimelineCoreView timeline = root.findViewById(R.id.timeline_core_view);
    // A video's panel must show its timeline, or the timeline check further down could not pass.
    assertEquals(View.VISIBLE, timeline.getVisibility());

    // a sticker of the library goes on the preview and on the timeline
    VideoSDKPlayerView player = preview.requireView().findViewById(R.id.player);
    // Pausing holds the playback position still, so the start the sticker gets stays where the
    // timeline shows it.
    player.pause();
    root.findViewById(R.id.sticker_library).performClick();
    waitUntil(() -> library(panel) != null && library(panel).getView() != null
        && firstCell(library(panel).requireView()) != null);
    firstCell(library(panel).requireView()).performClick();
    waitUntil(() -> !preview.getDecorationContainerView(false).getDecorationDrawerList().isEmpty());
    // One view model on the timeline means the sticker added exactly one range there.
    waitUntil(() -> timeline.getTimeLineView().getViewModels().size() == 1);

    // the timeline bar's confirm keeps the sticker, over the rest of the video, in the draft
    ViewGroup confirmBar = root.findViewById(R.id.opview);
    // The confirm button is the last child of the bar.
    confirmBar.getChildAt(confirmBar.getChildCount() - 1).performClick();
    // Queued main-thread work runs before the draft is polled.
    idle();
    waitUntil(() -> draft.getStickerDraft().getCount() == 1);
    Sticker sticker = draft.getStickerDraft().getMessage(0);
    // The stored range starts where the timeline's model starts, within 0.001.
    assertEquals(timeline.getTimeLineView().getViewModels().get(0).getRangeStart(),
        sticker.getResult().getRange().getStart(), 0.001);
    // The sticker runs to the video's end: a start of 2.5 must give a duration of 7.5, within
    // 0.05.
    assertEquals(10 - sticker.getResult().getRange().getStart(), sticker.getResult().getRange().getDuration(), 0.05);
  }

  private static Fragment panel(VideoEditPreviewV3Fragment preview) {
    // Null until the panel fragment has been added under StickerEditor.TAG.
    return preview.getChildFragmentManager().findFragmentByTag(StickerEditor.TAG);
  }

  private static Fragment library(Fragment panel) {
    // Returns the first child fragment that is a StickerLibraryFragment, or null while the library
    // has not been opened.
    for (Fragment f : panel.getChildFragmentManager().getFragments()) {
      if (f instanceof StickerLibraryFragment) {
        return f;
      }
    }
    return null;
  }

  /** The first sticker cell shown in the library's pages. */
  private static View firstCell(View view) {
    // Depth-first search in child order; isShown skips cells that are hidden or under a hidden
    // parent.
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

  /**
   * A one-method interface, so each wait takes its check as a lambda.
   */
  private interface Condition {
    boolean holds();
  }

  private static void idle() {
    // Runs only the tasks already due and does not move the looper clock.
    shadowOf(Looper.getMainLooper()).idle();
  }

  /**
   * Gives up after 60 s of wall time, and the final assertTrue then fails the test; a condition
   * that already holds returns at once.
   */
  private static void waitUntil(Condition condition) throws InterruptedException {
    long deadline = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(60);
    while (!condition.holds() && System.currentTimeMillis() < deadline) {
      // The real sleep lets background threads work, and the 50 ms clock step releases delayed
      // main-looper tasks.
      Thread.sleep(50);
      // the downloader hands its callbacks to the main looper with a short delay
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }
    assertTrue(condition.holds());
  }
}
