package com.kwai.middleware.facerecognition.model;

import com.google.gson.annotations.SerializedName;

/**
 * What the face verification page leaves as its "resume" page data when it closes: the outcome
 * (result 1 is verified), the verification type and the token the server gave.
 */
public class JsFaceValidateParams {
  @SerializedName("inputData")
  public InputData mInputData;

  public static class InputData {
    @SerializedName("result")
    public int mResult;

    @SerializedName("type")
    public String mType;

    @SerializedName("token")
    public String mToken;
  }
}
