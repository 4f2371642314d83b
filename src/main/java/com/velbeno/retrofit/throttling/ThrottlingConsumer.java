/*
 * Records a server throttling policy when a Response carries the configured throttling error code:
 * the response's policy expiry and next-request sleep are stored under the request URL path, where
 * ThrottlingInterceptor reads them. Items that are not Response, or that have no raw response, are
 * ignored.
 */
package com.velbeno.retrofit.throttling;

import com.velbeno.retrofit.RetrofitManager;
import com.velbeno.retrofit.model.Response;

import io.reactivex.functions.Consumer;

import java.net.URL;

public class ThrottlingConsumer implements Consumer<Object> {
  @Override
  public void accept(Object response) {
    if (!(response instanceof Response)) {
      return;
    }

    Response<?> errorResponse = (Response<?>) response;
    if (errorResponse.errorCode() != RetrofitManager.getInstance().getInitConfig().getApiStatusScServerThrottling()) {
      return;
    }

    URL errorUrl = null;
    if (errorResponse.raw() != null) {
      errorUrl = errorResponse.raw().request().url().url();
    }
    if (errorUrl == null) {
      return;
    }

    ThrottlingConfigHolder.getDefault().put(errorUrl.getPath(),
            new ThrottlingConfig(errorResponse.policyExpireMs(), errorResponse.nextRequestSleepMs()));
  }
}
