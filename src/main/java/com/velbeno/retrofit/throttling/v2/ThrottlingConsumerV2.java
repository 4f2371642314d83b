/*
 * For Response items that carry the configured V2 throttling error code, stores the no-retry
 * duration and error message under the request URL path in ThrottlingManagerV2, the same key
 * ThrottlingInterceptorV2 looks up.
 */
package com.velbeno.retrofit.throttling.v2;

import com.velbeno.retrofit.RetrofitManager;
import com.velbeno.retrofit.model.Response;

import io.reactivex.functions.Consumer;

import java.net.URL;

/**
 * 收到限流错误码时，记录该接口路径的限流状态。
 */
public class ThrottlingConsumerV2 implements Consumer<Object> {
  @Override
  public void accept(Object response) {
    if (!(response instanceof Response)) {
      return;
    }

    Response<?> errorResponse = (Response<?>) response;
    if (errorResponse.errorCode() != RetrofitManager.getInstance().getInitConfig().getServerThrottlingV2ErrorCode()) {
      return;
    }

    URL errorUrl = null;
    if (errorResponse.raw() != null) {
      errorUrl = errorResponse.raw().request().url().url();
    }
    // Without a raw response there is no path to key on, so nothing is recorded.
    if (errorUrl == null) {
      return;
    }

    ThrottlingManagerV2.get().recordThrottleState(
            errorUrl.getPath(),
            errorResponse.getNotRetryTimeMs(),
            errorResponse.errorMessage()
    );
  }
}
