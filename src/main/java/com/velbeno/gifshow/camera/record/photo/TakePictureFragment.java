package com.velbeno.gifshow.camera.record.photo;

import com.velbeno.gifshow.camera.record.base.CameraBaseFragment;

/**
 * The take-picture camera page (a camera page whose shot is a photo). The prettify controller
 * offers its bright bubble on it as on the video page.
 */
public class TakePictureFragment extends CameraBaseFragment {
}
