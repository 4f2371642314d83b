/*
 * Checked exception that carries only an integer error code, fixed at construction.
 */
package com.kwai.middleware.facerecognition;

public class FaceRecognitionException extends Exception {

  public final int mErrCode;

  public FaceRecognitionException(int errCode) {
    mErrCode = errCode;
  }

  public int getErrCode() {
    return mErrCode;
  }
}
