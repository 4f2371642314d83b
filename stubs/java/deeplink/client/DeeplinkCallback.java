package deeplink.client;

import com.google.gson.JsonObject;
import com.kwai.deeplink.service.model.ErrorMessage;

/** Stands in for the deferred deep-link client's answer: the matched link data, or an error. */
public interface DeeplinkCallback {
  void onSuccess(JsonObject deeplinkResponse);

  void onError(ErrorMessage errorMessage);
}
