package com.velbeno.gifshow.v3.editor.clip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.media.MediaMetadataRetriever;
import org.robolectric.RuntimeEnvironment;
import app.livedata.list.ListLiveData2;
import com.kuaishou.kotlin.livedata.ListHolder;
import com.kwai.video.editorsdk2.EditorSdk2Utils;
import com.kwai.video.editorsdk2.model.nano.EditorSdk2;
import com.velbeno.gifshow.v3.editor.clip.action.AbsEditAction;
import com.velbeno.gifshow.v3.editor.clip.action.EditorActionStack;
import com.velbeno.gifshow.v3.editor.clip.action.TrackRangeEditAction;
import com.velbeno.gifshow.v3.editor.transition.TransitionEffect;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

/**
 * Trimming a clip with the range edit the new cut's timeline pushes when a segment's handles are
 * dragged (TrackRangeEditAction, as TimelineViewModel.adjustSegmentTime makes it): the track list
 * holds the engine project's own track assets, the edit is pushed on the undo stack, and the
 * project (read back through the engine stand-in) plays the trimmed range; undo brings the old range
 * back. The test builds the project and pushes the edit itself; the timeline panel as a user opens
 * it is ClipV2EditorTest's.
 */
@RunWith(RobolectricTestRunner.class)
public class ClipTrimTest {

  /** A video file of the given length (ms), as the engine stand-in probes it. */
  private static String video(String name, long durationMs) throws Exception {
    File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
    try (FileOutputStream out = new FileOutputStream(file)) {
      out.write(new byte[] {0, 0, 0, 24});
    }
    ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(file.getPath()),
        MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(durationMs));
    return file.getPath();
  }

  @Test
  public void trimmingAClipChangesTheProjectsClipRange() throws Exception {
    EditorSdk2.VideoEditorProject project = new EditorSdk2.VideoEditorProject();
    project.trackAssets = new EditorSdk2.TrackAsset[] {
        EditorSdk2Utils.openTrackAsset(video("a.mp4", 5000)),
        EditorSdk2Utils.openTrackAsset(video("b.mp4", 3000))};
    assertEquals(8.0, EditorSdk2Utils.getComputedDuration(project), 1e-9);

    // The timeline's list holds the project's track assets themselves.
    ListLiveData2<EditorSdk2.TrackAsset> trackAssets =
        new ListLiveData2<>(new ListHolder<>(new ArrayList<>(Arrays.asList(project.trackAssets))));
    EditorActionStack<AbsEditAction<EditorSdk2.TrackAsset>> stack = new EditorActionStack<>();

    // Drag the first clip's handles: it now plays 1.5 s .. 4.0 s of its file.
    EditorSdk2.TimeRange origin = EditorSdk2Utils.createTimeRange(0, 5);
    TrackRangeEditAction trim = new TrackRangeEditAction(0, trackAssets,
        EditorSdk2Utils.createTimeRange(1.5, 2.5), new TransitionEffect(1, 0.5), origin, null, null,
        true, true);
    stack.pushAction(trim);

    EditorSdk2.TrackAsset first = project.trackAssets[0];
    assertSame(first, trackAssets.get(0));
    assertEquals(1.5, first.clippedRange.start, 1e-9);
    assertEquals(2.5, first.clippedRange.duration, 1e-9);
    assertEquals(5.5, EditorSdk2Utils.getComputedDuration(project), 1e-9);
    assertEquals(1, EditorSdk2Utils.getTrackAssetIndexByPts(project, 3.0));
    assertNull(first.transitionParam);

    // Undo: the first clip plays its whole file again.
    stack.popAction(true);
    assertEquals(0.0, first.clippedRange.start, 1e-9);
    assertEquals(5.0, first.clippedRange.duration, 1e-9);
    assertEquals(8.0, EditorSdk2Utils.getComputedDuration(project), 1e-9);
    assertEquals(true, stack.isEmpty());
  }

  @Test
  public void undoingATrimTakesBackTheTransitionItGaveThePreviousClip() throws Exception {
    EditorSdk2.VideoEditorProject project = new EditorSdk2.VideoEditorProject();
    project.trackAssets = new EditorSdk2.TrackAsset[] {
        EditorSdk2Utils.openTrackAsset(video("c.mp4", 5000)),
        EditorSdk2Utils.openTrackAsset(video("d.mp4", 3000)),
        EditorSdk2Utils.openTrackAsset(video("e.mp4", 3000))};
    ListLiveData2<EditorSdk2.TrackAsset> trackAssets =
        new ListLiveData2<>(new ListHolder<>(new ArrayList<>(Arrays.asList(project.trackAssets))));
    EditorActionStack<AbsEditAction<EditorSdk2.TrackAsset>> stack = new EditorActionStack<>();
    EditorSdk2.TrackAsset first = project.trackAssets[0];
    assertNull(first.transitionParam);

    // Trim the middle clip to 0.8 s: the clip before it, which had no transition, gets the default.
    stack.pushAction(new TrackRangeEditAction(1, trackAssets, EditorSdk2Utils.createTimeRange(0, 0.8),
        new TransitionEffect(1, 0.5), EditorSdk2Utils.createTimeRange(0, 3), null, null, true, true));
    assertNotNull(first.transitionParam);

    // Undo with its transitions: the first clip is back to no transition.
    stack.popAction(true);
    assertNull(first.transitionParam);
  }
}
