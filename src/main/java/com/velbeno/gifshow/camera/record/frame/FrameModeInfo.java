package com.velbeno.gifshow.camera.record.frame;

import com.velbeno.gifshow.record.R;

/**
 * The frame modes the frame panel lists, in its order: each mode's number (FrameBaseController's
 * FRAME_MODE_*), its text and its icon.
 */
public enum FrameModeInfo {
  FRAME_9_16(FrameBaseController.FRAME_MODE_9_16, R.string.camera_resolution_9_16,
      R.drawable.shoot_icon_picturescale_9_16_normal),
  FRAME_3_4(FrameBaseController.FRAME_MODE_3_4, R.string.camera_resolution_3_4,
      R.drawable.shoot_icon_picturescale_panel_3_4_normal),
  FRAME_1_1(FrameBaseController.FRAME_MODE_1_1, R.string.camera_resolution_1_1,
      R.drawable.shoot_icon_picturescale_1_1_normal),
  FRAME_FULL(FrameBaseController.FRAME_MODE_FULL, R.string.camera_resolution_full,
      R.drawable.shoot_icon_picturescale_full_normal);

  public final int mFrameMode;
  public final int mText;
  public final int mIconRes;

  FrameModeInfo(int frameMode, int text, int iconRes) {
    mFrameMode = frameMode;
    mText = text;
    mIconRes = iconRes;
  }
}
