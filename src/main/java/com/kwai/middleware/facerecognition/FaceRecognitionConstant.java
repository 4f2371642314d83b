/*
 * Holds the bridge namespace and command registered for real-name verification, and the result
 * value that the page's close handling treats as success.
 */
package com.kwai.middleware.facerecognition;

public class FaceRecognitionConstant {

  public static final String FACE_FUNCTION_NAMESPACE = "component";
  public static final String FACE_FUNCTION_CMD = "verifyRealNameInfo";
  public static final int FACE_CHECK_VERIFY_TYPE = 1;
  public static final int FACE_CHECK_RESULT_CODE = 400001;
}
