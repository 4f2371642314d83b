/*
 * OkHttp cookie jar that drops cookies from responses. For each request it supplies cookies built
 * by HttpUploader.loadCookies from the URL host and the upload request's user, device, app and
 * task type.
 */
package upload.net;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

import upload.core.UploadRequest2;

import java.util.List;

public final class CookieLoader implements CookieJar {
  public final UploadRequest2 request;

  public CookieLoader(UploadRequest2 request) {
    this.request = request;
  }

  @Override
  public void saveFromResponse(HttpUrl request, List<Cookie> cookies) {
    // Ignored
  }

  @Override
  public List<Cookie> loadForRequest(HttpUrl request) {
    // The parameter named request shadows the field, hence this.request.
    return HttpUploader.loadCookies(request.host(), this.request.userId,
            this.request.deviceId, this.request.appId, this.request.taskType);
  }
}
