/*
 * Declares the plugin contract that creates KTV controllers for a camera fragment and answers
 * playback and record-status questions about a given controller.
 */
package com.velbeno.gifshow.camera.record.ktv;

import com.velbeno.gifshow.camera.record.base.CameraBaseFragment;
import com.velbeno.gifshow.camera.record.base.ICameraController;
import com.velbeno.gifshow.camera.record.frame.FrameBaseController;
import com.velbeno.gifshow.camera.record.video.CameraFragment;
import com.velbeno.gifshow.plugin.impl.record.CameraPageType;
import com.velbeno.utility.plugin.Plugin;

/**
 * 说明：ktv 录制相关插件
 *
 */
public interface KtvControllerCreatorPlugin extends Plugin {

  ICameraController createKtvController(CameraFragment cameraFragment);

  FrameBaseController createKtvFrameController(CameraFragment cameraFragment);

  ICameraController createKtvMagicSafeUIAreaController(CameraPageType cameraPageType, CameraBaseFragment cameraFragment);

  /**
   * The three query methods take a controller, presumably one produced by the factory methods
   * above.
   */
  boolean isSupportPlayBack(ICameraController cameraController);

  String getRecordStatus(ICameraController cameraController);

  String getKtvPlayBackType(ICameraController cameraController);
}
