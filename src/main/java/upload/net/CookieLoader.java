package upload.net;

import q.o_2;
import q.q_2;
import q.y;

import upload.core.UploadRequest2;

import java.util.List;

/**
 * Gives cookies to the HTTP client, built from the ids of this upload request.
 */
public final class CookieLoader implements q_2 {
  public final UploadRequest2 request;

  public CookieLoader(UploadRequest2 request) {
    this.request = request;
  }

  @Override
  public void saveFromResponse(y request, List<o_2> cookies) {
    // Ignored
  }

  @Override
  public List<o_2> loadForRequest(y request) {
    return HttpUploader.loadCookies(request.h(), this.request.userId,
            this.request.deviceId, this.request.appId, this.request.taskType);
  }
}
