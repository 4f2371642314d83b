package com.velbeno.gifshow.encode;

import com.kwai.video.editorsdk2.model.nano.EditorSdk2;

/** One encode job handed from the editor to the publisher: the editor project it encodes. */
public class EncodeRequest {
  public VideoEncodeSDKInfo mVideoEncodeSDKInfo;

  /** What the editor engine needs to encode: the project. */
  public static class VideoEncodeSDKInfo {
    public EditorSdk2.VideoEditorProject mProject;
  }
}
