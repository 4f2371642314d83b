package com.velbeno.gifshow.postwork;

/**
 * Where a post work (encode, then upload) stands, as its listeners are told.
 */
public enum PostStatus {
  ENCODE_FAILED,
  UPLOAD_FAILED,
  UPLOAD_COMPLETE
}
