/*
 * Null-tolerant getters read the project, player view and timeline data from an
 * EditorHelperContract and return null when the contract is null. The remaining-time methods
 * subtract removed time from a duration. Deleted ranges are sorted and overlapping ones merged
 * before they are subtracted, while skip ranges are subtracted one by one.
 */
package com.velbeno.gifshow.v3.editor.clip;

import com.kwai.video.editorsdk2.EditorSdk2Utils;
import com.kwai.video.editorsdk2.model.nano.EditorSdk2;
import com.velbeno.gifshow.v3.editor.EditorHelperContract;
import com.velbeno.gifshow.widget.adv.VideoSDKPlayerView;
import com.velbeno.gifshow.widget.adv.model.TimelineSavedData;

import java.util.Collections;
import java.util.List;

public final class ClipEditorUtils {

  public static EditorSdk2.VideoEditorProject getVideoEditProject(EditorHelperContract contract) {
    return null != contract ? contract.getVideoEditProject() : null;
  }

  public static VideoSDKPlayerView getPlayerView(EditorHelperContract contract) {
    return null != contract ? contract.getVideoSDKPlayerView() : null;
  }

  public static TimelineSavedData getTimelineSavedData(
          EditorHelperContract contract) {
    return null != contract ? contract.getTimelineSavedData() : null;
  }

  /**
   * Sorts deletedRanges in place by start and removes its first element, so the caller's list is
   * changed. Each merged range is subtracted once and, when removedRanges is non-null, appended to
   * it in start order.
   */
  public static double getRemainTimeByDeletedRanges(
          double lastRemainTime, List<EditorSdk2.TimeRange> deletedRanges,
          List<EditorSdk2.TimeRange> removedRanges) {
    if (deletedRanges.isEmpty()) {
      return lastRemainTime;
    }
    Collections.sort(deletedRanges, (o1, o2) -> (int) Math.signum(o1.start - o2.start));
    EditorSdk2.TimeRange lastRange = deletedRanges.remove(0);
    for (EditorSdk2.TimeRange deletedRange : deletedRanges) {
      // Ranges merge only when the running end is strictly past the next start, so touching ranges
      // stay separate. Example: remain 10 with (start 3, dur 2), (1, 3), (6, 1) sorts to (1,3),
      // (3,2), (6,1). (1,3) ends at 4 > 3, so it merges to (1,4). Its end 5 is not > 6, so 4 is
      // subtracted, leaving 6; after the loop (6,1) is subtracted and 5 is returned.
      if (lastRange.start + lastRange.duration > deletedRange.start) {
        double mergeEnd = Math.max(lastRange.start + lastRange.duration, deletedRange.start + deletedRange.duration);
        double mergeDuration = mergeEnd - lastRange.start;
        lastRange = EditorSdk2Utils.createTimeRange(lastRange.start, mergeDuration);
      } else {
        lastRemainTime -= lastRange.duration;
        if (null != removedRanges) {
          removedRanges.add(lastRange);
        }
        lastRange = deletedRange;
      }
    }
    // The range still open when the loop ends is never subtracted inside it, so it is subtracted
    // here.
    lastRemainTime -= lastRange.duration;
    if (null != removedRanges) {
      removedRanges.add(lastRange);
    }
    return lastRemainTime;
  }

  public static double getRemainTimeBySkipInfo(
          double lastRemainTime, List<EditorSdk2.TimeRange> deletedRanges,
          List<EditorSdk2.TimeRange> skipRanges) {
    return getRemainTimeBySkipInfo(lastRemainTime, deletedRanges, skipRanges, null);
  }

  public static double getRemainTimeBySkipInfo(
          double lastRemainTime, List<EditorSdk2.TimeRange> deletedRanges,
          List<EditorSdk2.TimeRange> skipRanges,
          List<EditorSdk2.TimeRange> removedRanges) {
    if (null != deletedRanges && !deletedRanges.isEmpty()) {
      lastRemainTime =
              ClipEditorUtils.getRemainTimeByDeletedRanges(lastRemainTime, deletedRanges, removedRanges);
    }
    if (null != skipRanges && !skipRanges.isEmpty()) {
      // Skip ranges are merged neither with the deleted ranges nor with each other; null entries
      // are ignored.
      for (EditorSdk2.TimeRange range : skipRanges) {
        if (null != range) {
          lastRemainTime -= range.duration;
        }
      }
    }
    return lastRemainTime;
  }

}
