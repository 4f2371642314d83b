/*
 * Static helpers for the editor timeline. They read the project's deleted time ranges into a Guava
 * RangeSet and sum the ones starting in a window. They keep an EditorTimeLineView and
 * PreviewPlayer on an allowed time and format seconds as text. They also convert DefaultRangeData
 * selections into SDK TimeRange objects, and remove one deleted range together with its skip-range
 * entry. No state is kept; each method works only on its arguments.
 */
package com.velbeno.gifshow.v3;

import com.google.common.collect.BoundType;
import com.google.common.collect.Lists;
import com.google.common.collect.Range;
import com.google.common.collect.TreeRangeSet;
import com.kwai.video.editorsdk2.PreviewPlayer;
import com.kwai.video.editorsdk2.model.nano.EditorSdk2;
import com.velbeno.gifshow.util.EditSdkExt;
import com.velbeno.gifshow.v3.widget.EditorTimeLineView;
import com.velbeno.gifshow.widget.adv.Action;
import com.velbeno.gifshow.widget.adv.CropAction;
import com.velbeno.gifshow.widget.adv.VideoSDKPlayerView;
import com.velbeno.gifshow.widget.adv.model.DefaultRangeData;
import com.velbeno.gifshow.widget.adv.model.TimelineSavedData;

import com.google.common.collect.RangeSet;
import com.google.common.collect.Iterables;

import java.util.List;

/**
 * 时间轴数据处理使用的公共方法
 *
 */
public final class EditorTimelineUtils {

    /**
     * Sums the lengths of deleted ranges whose start lies in the closed window from selectedStart
     * to selectedEnd. A range is counted whole even if it runs past selectedEnd, and one starting
     * before selectedStart is skipped even if it overlaps. For example, ranges [2,4] and [9,12]
     * with window 3 to 10 give 3.0. With no player or no deleted ranges the result is 0.
     */
    public static double getClipTimeLengthInSelectedRange(double selectedStart,
                                                          double selectedEnd,
                                                          VideoSDKPlayerView mVideoSDKPlayerView) {
        RangeSet<Double> ranges = getClipRangeFromTimeRange(mVideoSDKPlayerView);
        double totalClipLength = 0.0;
        if (ranges == null) {
            return totalClipLength;
        }
        for (Range<Double> range : ranges.asRanges()) {
            if (selectedStart <= range.lowerEndpoint() && range.lowerEndpoint() <= selectedEnd) {
                double each = range.upperEndpoint() - range.lowerEndpoint();
                totalClipLength += each;
            }
        }
        return totalClipLength;
    }

    public static RangeSet<Double> getClipRangeFromTimeRange(VideoSDKPlayerView mVideoSDKPlayerView) {
        // Returns null, not an empty set, when there is no player or the project has no deleted
        // ranges, so callers must check for null.
        if (mVideoSDKPlayerView == null) {
            return null;
        }

        EditorSdk2.VideoEditorProject project = mVideoSDKPlayerView.getVideoProject();
        EditorSdk2.TimeRange[] clipedRanges = project.deletedRanges;
        if (clipedRanges == null || clipedRanges.length < 1) {
            return null;
        }
        // TreeRangeSet merges connected closed ranges, so [1,3] and [3,5] become a single [1,5]
        // and are summed once.
        RangeSet<Double> ranges = TreeRangeSet.create();
        for (EditorSdk2.TimeRange range : clipedRanges) {
            ranges.add(Range.range(range.start, BoundType.CLOSED, range.start + range.duration, BoundType.CLOSED));
        }

        return ranges;
    }

    public static void checkTimeAndSeekTimeLine(EditorTimeLineView timeLineView, PreviewPlayer previewPlayer, double curTime, boolean smoothScroll) {
        // An allowed curTime only scrolls the timeline. Otherwise both move to
        // getNextAvailableTime, and a given player is sought there before the scroll so playback
        // and timeline agree.
        if (timeLineView.isCurrentTimeAvailable(curTime)) {
            timeLineView.scrollToSecond(curTime, smoothScroll);
        } else {
            double time = timeLineView.getNextAvailableTime(curTime);
            if (previewPlayer != null) {
                previewPlayer.seek(time);
            }
            timeLineView.scrollToSecond(time, smoothScroll);
        }
    }

    public static String parseDoubleToDurationString(double second) {
        // Formats minutes:seconds.tenths, dropping the minute part under 60 seconds and leaving
        // seconds unpadded. For example, 75.3 gives "1:15.3" and 9.4 gives "9.4". Rounded tenths
        // of 10 carry into the seconds, so 5.96 gives "6.0".
        int integer = (int) (second / 60);
        int fraction = (int) (second % 60);
        int ffraction = (int) Math.round((second * 10) % 10);
        if (ffraction == 10) {
            fraction += 1;
            ffraction = 0;
        }

        String fractionStr = String.valueOf(fraction);


        if (integer > 0) {
            return integer + ":" + fractionStr + "." + ffraction;
        } else {
            return fractionStr + "." + ffraction;
        }
    }

    /**
     * 将秒数转化为时间
     *
     * @param second 时间段
     * @return 时间
     */
    public static String parseDoubleToTimeString(double second) {
        // The tenths carry is applied to second before splitting, so it can roll into the minute,
        // and seconds are padded to two digits. For example, 59.96 gives "1:00.0" and 5.3 gives
        // "0:05.3".
        int ffraction = (int) Math.round((second * 10) % 10);
        if (ffraction == 10) {
            second += 1;
            ffraction = 0;
        }
        int fraction = (int) (second % 60);
        int integer = (int) (second / 60);
        String fractionStr = fraction >= 10 ? String.valueOf(fraction) : "0" + String.valueOf(fraction);
        return integer + ":" + fractionStr + "." + ffraction;
    }

    public static List<EditorSdk2.TimeRange> getSelectedRangeFromRangeData(List<DefaultRangeData> selectedRanges,
                                                                           DefaultRangeData currentProcessingTimeRangeData) {
        // Returns null for a null or empty input. Otherwise the result is a Lists.transform view,
        // converted lazily on each access and following later changes to selectedRanges. The entry
        // whose mIndex matches currentProcessingTimeRangeData becomes a null element rather than
        // being dropped, so readers must skip nulls.
        if (selectedRanges == null || selectedRanges.isEmpty()) {
            return null;
        }
        return Lists.transform(selectedRanges, t -> {
            if (currentProcessingTimeRangeData != null && currentProcessingTimeRangeData.mIndex == t.mIndex) {
                return null;
            }
            EditorSdk2.TimeRange timeRange = new EditorSdk2.TimeRange();
            timeRange.start = t.getRangeStart();
            timeRange.duration = t.getRangeTimeLen();
            return timeRange;
        });
    }

    public static DefaultRangeData removeTimeRange(EditorSdk2.VideoEditorProject mVideoProject, TimelineSavedData data, int selectedIndex) {
        // The project array is shortened first because the search below compares against the
        // updated array. The first skip-range entry whose CropAction range is no longer among the
        // deleted ranges is removed and returned. Entries without a CropAction never match, and
        // null is returned when nothing matches.
        mVideoProject.deletedRanges = EditSdkExt.deleteItemFromArray(mVideoProject.deletedRanges, selectedIndex);
        int index = Iterables.indexOf(data.mSkipRangeDataList, skipRange -> {
            Action action = skipRange.getExtData();
            if (action instanceof CropAction) {
                if (!(EditSdkExt.isArrayContains(mVideoProject.deletedRanges, ((CropAction) action).ksTimeRange,
                        TimelineSavedData.sTimeRangeModelEqualHelper,
                        true))) {

                    return true;
                }
            }
            return false;
        });
        if (index >= 0 && index < data.mSkipRangeDataList.size()) {
            return data.mSkipRangeDataList.remove(index);
        }
        return null;
    }
}
