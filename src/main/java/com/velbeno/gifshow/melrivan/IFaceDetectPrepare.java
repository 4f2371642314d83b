/*
 * Hook that asks an implementer to prepare face detection.
 */
package com.velbeno.gifshow.melrivan;

public interface IFaceDetectPrepare {
  void prepareFaceDetect();
}
