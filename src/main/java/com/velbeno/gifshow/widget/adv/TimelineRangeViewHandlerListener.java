/*
 * Callback through which a timeline range handle asks to seek to seekMs while moving.
 */
package com.velbeno.gifshow.widget.adv;

public interface TimelineRangeViewHandlerListener {

  boolean onHandlerSeekRequire(ITimelineView.IRangeView.RangeHandler handler,
      ITimelineView.IRangeView.RangeViewData meetingClipWhenMoving, double seekMs);
}
