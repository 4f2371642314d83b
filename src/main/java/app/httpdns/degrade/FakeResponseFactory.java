/*
 * Builds synthetic OkHttp responses tied to a given request, with a JSON body that carries a
 * result code and an optional error message. buildFakeResponse wraps the body from
 * buildErrorMessage, which can also be called on its own.
 */
package app.httpdns.degrade;

import com.google.gson.JsonObject;

import androidx.annotation.NonNull;

import app.network.MediaTypes;

import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * To build some fake responses.
 */
public class FakeResponseFactory {
  /**
   * Build a fake response with specific result and error message.
   */
  public static Response buildFakeResponse(
      @NonNull Request request, int result, String errorMsg) {
    Response.Builder builder = new Response.Builder();
    builder.request(request);
    builder.protocol(Protocol.HTTP_1_1);
    // The status is always 200 whatever result is passed, so callers can see the outcome only in
    // the JSON body.
    int mockCode = 200;
    builder.code(mockCode);
    builder.message("Fake response due to degradation.");
    builder.body(ResponseBody.create(MediaTypes.JSON, buildErrorMessage(result, errorMsg)));
    return builder.build();
  }

  public static String buildErrorMessage(int result, String errorMsg) {
    JsonObject returnObject = new JsonObject();
    returnObject.addProperty("result", result);
    // With a null message the key is omitted, so result 5 gives {"result":5}.
    if (errorMsg != null) {
      returnObject.addProperty("error_msg", errorMsg);
    }
    return returnObject.toString();
  }
}
