package com.velbeno.gifshow.v3.editor.clip_v2.timeline;

/**
 * Told what the user does on the clip timeline: a segment clicked, a trim handle dragged (start,
 * each move by a time difference, end), the timeline scrolled to a player time, and the auto scroll
 * that a handle dragged to the edge asks for (and its end). Each call does nothing unless overridden.
 */
public interface TimelineListener {

  default void onClickSegment(int index) {
  }

  default void onHandlerDragStart(int index, boolean isStartHandler) {
  }

  default void onHandlerDragging(int index, boolean isStartHandler, double deltaTime) {
  }

  default void onHandlerDragEnd(int index, boolean isStartHandler, double deltaTime) {
  }

  default void onTimelineScrollChange(double playerTime) {
  }

  default void onTimelineAutoScrollRequired(int distance, boolean isStartHandler) {
  }

  default void onTimelineAutoScrollStopped() {
  }
}
