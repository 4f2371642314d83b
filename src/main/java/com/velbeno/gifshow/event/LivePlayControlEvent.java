/*
 * Groups two data-less live-play events, one marking playback start and one for stopping.
 */
package com.velbeno.gifshow.event;

public class LivePlayControlEvent {

  /**
   * 播放器已经开始播放视频事件。
   */
  public static class OnVideoPlayStartEvent {
  }

  public static class StopLivePlayEvent {
  }
}
