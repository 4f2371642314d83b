/*
 * Raw RxJava Function used as the last map step in FileSender.postFile: it casts each item to
 * FileUploadResponse, lets checkResponse log a null, and passes the same object on.
 */
package app.perf.monitor;

import kuaishou.perf.sdk.upload.FileUploadResponse;

public final class UploadResponseMapper implements io.reactivex.functions.Function {
  public static final UploadResponseMapper INSTANCE = new UploadResponseMapper();

  private UploadResponseMapper() {
  }


  @Override
  public final Object apply(Object obj) {
    FileUploadResponse response = (FileUploadResponse) obj;
    FileSender.checkResponse(response);
    return response;
  }
}
