/*
 * Supplies the router, shared request parameters and path infix that push server calls need, and
 * builds each endpoint path by formatting a fixed template with that infix. Implementers provide
 * only the three abstract getters; every default path method calls getUrlPathInfix anew on each
 * use.
 */
package com.velbeno.gifshow.push.api;

import com.kwai.middleware.azeroth.network.AzerothApiParams;
import com.kwai.middleware.azeroth.network.IApiRouter;

import androidx.annotation.NonNull;

public interface PushApiConfig {

  @NonNull IApiRouter getApiRouter();

  @NonNull AzerothApiParams getApiParams();

  @NonNull String getUrlPathInfix();

  String URL_REGISTER = "/rest/infra/push/token/%s/bind/android";

  default String getRegisterUrlPath() {
    // With infix "abc" the result is "/rest/infra/push/token/abc/bind/android"; a null infix would
    // be formatted as the text "null".
    return String.format(URL_REGISTER, getUrlPathInfix());
  }

  String URL_SET_STATUS = "/rest/infra/push/status/%s/set";

  default String getReportStatusUrlPath() {
    return String.format(URL_SET_STATUS, getUrlPathInfix());
  }

  String URL_SET_BADGE = "/rest/infra/push/badge/%s/set";

  default String getReportBadgeUrlPath() {
    return String.format(URL_SET_BADGE, getUrlPathInfix());
  }

  String URL_RECEIVE = "/rest/infra/push/ack/%s/arrive";

  default String getReceiveUrlPath() {
    return String.format(URL_RECEIVE, getUrlPathInfix());
  }

  String URL_CLICK = "/rest/infra/push/ack/%s/click";

  default String getClickUrlPath() {
    return String.format(URL_CLICK, getUrlPathInfix());
  }
}
