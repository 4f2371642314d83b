// Stands in for the video editor engine's failure of a native call (opening or probing a media file).
package com.kwai.video.editorsdk2;

public class EditorSdk2InternalErrorException extends RuntimeException {
  public EditorSdk2InternalErrorException(String message) {
    super(message);
  }
}
