/*
 * Contract for a progress bar used in multi-segment recording. It covers the progress measured
 * against a maximum, cutting segments from the recorded progress and removing them from the end, a
 * blinking head, and highlighting of the last segment.
 */
package com.velbeno.gifshow.widget.record;

/**
 * 录制进度条，支持多段式录制
 */
public interface RecordProgressView {
   /**
    * 进度条最大值
    */
   void setMax(int max);

   /**
    * 设置录制进度
    */
   void setProgress(int progress);

   /**
    * 获取录制进度
    */
   int getProgress();

   /**
    * 生成分段
    */
   void makeSegment();

   /**
    * 移除最后一段分段
    */
   void removeLastSegment();

   /**
    * 移除所有分段
    */
   void removeAllSegments();

   /**
    * 开始进度条头部闪烁动画
    */
   void startProgressHeadBlink();

   /**
    * 停止进度条头部闪动动画
    */
   void stopProgressHeadBlink();

   /**
    * 进度条头部闪动是否可用
    */
   boolean isHeadBlinkEnable();

   /**
    * 是否可用进度条头部闪动
    */
   void setHeadBlinkEnable(boolean enable);

   /**
    * Toggles the last-segment highlight, whose current state lastSegmentHighlightEnabled reports.
    */
   void enableLastSegmentHighlight();

   void disableLastSegmentHighlight();

   boolean lastSegmentHighlightEnabled();

   boolean hasSegments();

   boolean hasNewDataToMakeSegment();

   void setVisibility(int visibility);
}
