/*
 * OkHttp callback that turns an upload response into success, error or retry on a
 * RetryableCallback. A network failure or any non-2xx status calls retry. A 2xx body is parsed as
 * JSON, and its result field decides between error and success.
 */
package upload.net;

import java.io.IOException;
import java.net.HttpURLConnection;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Response;
import okhttp3.Call;
import okhttp3.Callback;

import app.log.trace.Logger2;

import upload.core.RetryableCallback;

public final class UploadResponseHandler implements Callback {
  public final RetryableCallback callback;
  public final String fileId;

  public UploadResponseHandler(RetryableCallback callback, String fileId) {
    this.callback = callback;
    this.fileId = fileId;
  }

  @Override
  public void onFailure(Call call, IOException e) {
    Logger2.logError(e);
    if (callback != null) {
      callback.retry();
    }
  }

  @Override
  public void onResponse(Call call, Response response) throws IOException {
    // The body can be read only once, so it is read before branching and reused for logging and
    // parsing.
    String body = response.body().string();

    Logger2.logVerbose("file upload response ----->" + body);

    if (response.isSuccessful()) {
      try {
        JSONObject resp = new JSONObject(body);
        if (callback != null) {
          int result = resp.optInt("result");
          // A missing result reads as 0, so results 0 and 1 count as success.
          if (result > 1) {
            String errorMsg = resp.optString("error_msg");
            callback.dispatchError(result, errorMsg);
          } else {
            // Reports the file id given at construction, not one from the response.
            callback.dispatchSuccess(fileId);
          }
        }
      } catch (JSONException e) {
        Logger2.logError(e);
        if (callback != null) {
          // A 2xx body that is not JSON is reported as error -6 without a retry.
          callback.dispatchError(-6, "server error");
        }
      }
    } else {
      // try again
      if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
        if (callback != null) {
          callback.retry();
        }
      } else {
        if (callback != null) {
          callback.retry();
        }
      }
    }
  }
}
