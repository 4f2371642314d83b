/*
 * Static no-op hooks for timeline reset, scale, seek and range events; each ignores the listener
 * and its values, so no scale or position is checked or kept.
 */
package app.editor.timeline;

import com.velbeno.gifshow.v3.editor.clip_v2.timeline.TimelineListener;

public final class TimelineListenerHelper {
    public static void onTimelineReset(TimelineListener timelineListener) {
    }

    public static void onTimelineScaleChanged(TimelineListener timelineListener, double scale) {
    }

    public static void onTimelineSeeked(TimelineListener timelineListener, int position) {
    }

    public static void onTimelineRangeChanged(TimelineListener timelineListener, int position, boolean fromUser) {
    }
}
