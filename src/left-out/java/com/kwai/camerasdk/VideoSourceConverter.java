/*
 * Turns a serialized VideoSourceYuvRequest into a parsed one: the private byte-array method parses
 * the data and forwards it to the abstract method that subclasses implement.
 */
package com.kwai.camerasdk;

import androidx.annotation.Keep;

import com.google.protobuf.InvalidProtocolBufferException;
import com.kwai.camerasdk.log.Log;
import com.kwai.camerasdk.models.VideoSourceYuvRequest;

@Keep
public abstract class VideoSourceConverter {


  public abstract void setYUVVideoFrameRequest(VideoSourceYuvRequest request);

  /**
   * On a parse failure the error is logged and the subclass handler is not called.
   */
  private void setYUVVideoFrameRequest(byte[] data) {
    try {
      Log.i("VideoSourceConverter", "SetYUVVideoFrameRequest");
      VideoSourceYuvRequest request = VideoSourceYuvRequest.parseFrom(data);
      setYUVVideoFrameRequest(request);
    } catch (InvalidProtocolBufferException e) {
      Log.e("VideoSourceConverter", "VideoSourceYuvRequest.parseFrom error : " + e.getMessage());
    }
  }
}
