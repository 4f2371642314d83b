package com.velbeno.gifshow.model.config;

/** Multi-frame upload config of story recording (key "storyFrameUpload"). */
public class StoryFrameUpload extends BaseFrameUpload {
}
