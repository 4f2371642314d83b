package com.velbeno.gifshow.model.config;

/** Multi-frame upload config of the camera page (key "frameUpload"). */
public class FrameUpload extends BaseFrameUpload {
}
