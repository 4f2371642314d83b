package app.perf.monitor.api;

import com.google.gson.annotations.SerializedName;

/** The answer to a token request: the token the file upload then carries. */
public class UploadTokenResponse {

  @SerializedName("uploadToken")
  public String mUploadToken;
}
