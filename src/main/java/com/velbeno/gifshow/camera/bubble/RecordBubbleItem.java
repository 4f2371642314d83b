/*
 * Lists the bubble kinds the record screen can show, each with a priority (a smaller value wins)
 * and a record mode that RecordBubbleManager checks against its current mode.
 */
package com.velbeno.gifshow.camera.bubble;

public enum RecordBubbleItem {
  // priority follows declaration order unless given explicitly
  MULTI_TAKE(1),
  HD_TAKE_PICTURE(1),
  ALBUM_AGGREGATION,
  KUAISHAN_TAB,
  PRETTIFY_BRIGHT,
  PRETTIFY_GUIDE,
  KUAISHAN,
  SMART_ALBUM,
  FRAME,
  INTELLIGENT,
  SAVE_TO_ALBUM(1),
  COUNT_DOWN_CLOSE(2),
  MUSIC_SWITCH,
  MUSIC_DURATION,
  USED_ORIGINAL_MUSIC,
  MAGIC_EMOJI_SWITCH,
  USED_ORIGINAL_VIDEO_MAGIC,
  /**
   * Integer.MAX_VALUE puts both items after all ordinal-based ones; DIRTY_LENS takes mode 2, which
   * matches any record mode.
   */
  MAGIC_PANEL_GUIDE(Integer.MAX_VALUE, 0),
  DIRTY_LENS(Integer.MAX_VALUE, 2);

  /* 值越大，优先级越小 */
  public final int mPriority;
  public final int mRecordMode;

  RecordBubbleItem(int priority, int mode) {
    this.mPriority = priority;
    this.mRecordMode = mode;
  }

  RecordBubbleItem(int recordMode) {
    this.mPriority = this.ordinal();
    this.mRecordMode = recordMode;
  }

  public int getMode() {
    return mRecordMode;
  }

  RecordBubbleItem() {
    this.mPriority = this.ordinal();
    this.mRecordMode = 0;
  }

  public int getPriority() {
    return mPriority;
  }
}
