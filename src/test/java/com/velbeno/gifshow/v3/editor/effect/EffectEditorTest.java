/*
 * Runs the effect panel of the edit page end to end under Robolectric. StandInBackend publishes
 * one SPECIAL_EFFECT material with feature id 301. A video draft with one asset over 0 to 10 s is
 * then handed to EditSessionHolder, and EditorActivity starts from the edit plugin's intent. The
 * test opens the panel from the bottom bar and holds the single listed effect from 1 s while the
 * main looper clock moves two seconds. It releases the effect with a touch-up event, confirms, and
 * checks both the player's project and the visual effect draft.
 */
package com.velbeno.gifshow.v3.editor.effect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.kuaishou.edit.draft.Workspace;
import com.kwai.video.editorsdk2.model.nano.EditorSdk2;
import com.velbeno.gifshow.edit.draft.DraftUtils;
import com.velbeno.gifshow.edit.draft.model.DraftFileManager;
import com.velbeno.gifshow.edit.draft.model.asset.AssetDraft;
import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft;
import com.velbeno.gifshow.plugin.impl.edit.EditPageParam;
import com.velbeno.gifshow.plugin.impl.edit.EditPlugin;
import com.velbeno.gifshow.v3.EditorActivity;
import com.velbeno.gifshow.v3.EditorManager;
import com.velbeno.gifshow.v3.previewer.VideoEditPreviewV3Fragment;
import com.velbeno.gifshow.widget.adv.VideoSDKPlayerView;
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
import standin.backend.StandInBackend;

/**
 * The effect panel as a user reaches it: the server's effect library lists one visual effect, the
 * effects item of the edit page's bottom bar opens the panel under the preview, holding the effect
 * from the 1 s mark plays the video and adds it to the project, letting go ends it, and the panel's
 * confirm writes it into the draft.
 */
@RunWith(RobolectricTestRunner.class)
public class EffectEditorTest {

  /**
   * The numbers checked at the end follow from the steps. The start comes from the 1 s seek and
   * the duration from the two seconds idled between the long click and the release, checked within
   * 0.1 s and 0.2 s.
   */
  @Test
  public void effectsItemOpensThePanelWhoseHeldEffectIsAddedToTheProject() throws Exception {
    // The material's JSON carries featureId 301 and visualEffectParam type 1. The asserts below
    // expect type 1 in the player's project and "301" as the draft's external feature id.
    StandInBackend.start().state().publishMaterial("SPECIAL_EFFECT", "normal", "Normal", 0, "301", "Shake",
        "{\"type\":0,\"statisticsName\":\"shake\",\"featureId\":301,\"visualEffectParam\":{\"type\":1},"
            + "\"displayConfig\":{\"title\":\"Shake\",\"timelineColor\":\"FF5000\"}}");
    Application app = RuntimeEnvironment.getApplication();
    DraftFileManager.getInstance().setWorkspaceDirectory(new File(app.getFilesDir(), "drafts")).blockingAwait();
    WorkspaceDraft draft = DraftFileManager.getInstance().create(Workspace.Type.VIDEO, Workspace.Source.CAPTURE, "task", null);
    File video = new File(app.getFilesDir(), "recorded.mp4");
    try (FileOutputStream out = new FileOutputStream(video)) {
      // The file holds 64 zero bytes. The asset's selected range of 0 to 10 s is set on it below.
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
    VideoSDKPlayerView player = preview.requireView().findViewById(R.id.player);

    // the effects item of the bottom bar
    RecyclerView bottom = preview.requireView().findViewById(R.id.action_recycler_view);
    // The index is -1 if the effect item is not among the bottom items, which the next assert
    // rejects.
    int effects = preview.mEditorManager.getBottomItems().indexOf(EditorManager.EditorItemModel.MODEL_EFFECT);
    assertTrue(effects >= 0);
    waitUntil(() -> bottom.getChildCount() > effects);
    // the list takes taps a second apart (the clock here starts at boot)
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    bottom.getChildAt(effects).performClick();
    // The panel is the preview's child fragment under EffectV2Editor.TAG. Its view must exist
    // before requireView() is called.
    waitUntil(() -> preview.getChildFragmentManager().findFragmentByTag(EffectV2Editor.TAG) != null
        && preview.getChildFragmentManager().findFragmentByTag(EffectV2Editor.TAG).getView() != null);
    Fragment panel = preview.getChildFragmentManager().findFragmentByTag(EffectV2Editor.TAG);
    assertTrue(panel instanceof EffectEditorV3Fragment);
    View root = panel.requireView();
    RecyclerView visual = root.findViewById(R.id.visual_effect_recyclerview);
    // Exactly one row is expected, for the one published material.
    waitUntil(() -> visual.getChildCount() == 1);

    // hold the effect from 1 s for two seconds of playing, then let go
    player.pause();
    // The player is paused first, so the time stays at the 1 s seek until the hold starts it
    // playing.
    player.seekTo(1);
    idle();
    View item = visual.getChildAt(0);
    // A long click starts the hold. The player must then be playing, and its project must already
    // hold one visual effect of type 1 starting near 1 s.
    item.performLongClick();
    idle();
    assertTrue(player.isPlaying());
    EditorSdk2.VideoEditorProject project = player.getVideoProject();
    assertEquals(1, project.visualEffects.length);
    assertEquals(1, project.visualEffects[0].visualEffectType);
    assertEquals(1, project.visualEffects[0].range.start, 0.1);
    // Moving the looper clock two seconds sets the held duration of about 2 s that the draft is
    // checked for.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    long now = SystemClock.uptimeMillis();
    // An ACTION_UP at (0, 0), with down time and event time both set to now, ends the hold. The
    // player must stop after it.
    item.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
    idle();
    assertTrue(!player.isPlaying());

    // confirm writes the effect and its range into the draft
    ViewGroup confirmBar = root.findViewById(R.id.opview);
    // The last child of the op bar is clicked as confirm.
    confirmBar.getChildAt(confirmBar.getChildCount() - 1).performClick();
    idle();
    // The draft must hold one entry with external id "301", a start of about 1 s and a duration of
    // about 2 s, matching the hold.
    assertEquals(1, draft.getVisualEffectDraft().getCount());
    assertEquals("301", draft.getVisualEffectDraft().getMessage(0).getFeatureId().getExternal());
    assertEquals(1, draft.getVisualEffectDraft().getMessage(0).getRange().getStart(), 0.1);
    assertEquals(2, draft.getVisualEffectDraft().getMessage(0).getRange().getDuration(), 0.2);
  }

  private interface Condition {
    boolean holds();
  }

  /**
   * Runs only the main-looper tasks already due, without moving the clock.
   */
  private static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  /**
   * Polls every 50 ms of wall time for up to 60 s, draining the main looper between checks. The
   * final assert fails the test on timeout.
   */
  private static void waitUntil(Condition condition) throws InterruptedException {
    long deadline = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(60);
    while (!condition.holds() && System.currentTimeMillis() < deadline) {
      Thread.sleep(50);
      idle();
    }
    assertTrue(condition.holds());
  }
}
