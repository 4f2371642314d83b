/*
 * Timeline config for the clip editor that adds a flag for drawing transition icons to the base
 * start, end and thumbnail settings.
 */
package com.velbeno.gifshow.v3.editor.clip_v2.timeline

import com.velbeno.gifshow.v3.model.BaseTimelineConfig

class TimelineConfig(thumbnailConfig: BaseTimelineConfig.ThumbnailConfig,startTime: Double, endTime: Double) :
  BaseTimelineConfig(thumbnailConfig, startTime, endTime) {
  /**
   * 是否绘制过渡特效 icon
   */
  var mShowTransitionIcon = true
}
