package com.velbeno.gifshow.push.api;

import com.kwai.middleware.azeroth.network.AzerothApiParams;
import com.kwai.middleware.azeroth.network.IApiRouter;

import d.b.a_2;

public interface PushApiConfig {

  @a_2 IApiRouter getApiRouter();

  @a_2 AzerothApiParams getApiParams();

  @a_2 String getUrlPathInfix();

  /**
   * Each path template has one %s that must be filled in before the path is used.
   */
  String URL_REGISTER = "/rest/infra/push/token/%s/bind/android";

  String getRegisterUrlPath();

  String URL_SET_STATUS = "/rest/infra/push/status/%s/set";

  String getReportStatusUrlPath();

  String URL_SET_BADGE = "/rest/infra/push/badge/%s/set";

  String getReportBadgeUrlPath();

  String URL_RECEIVE = "/rest/infra/push/ack/%s/arrive";

  String getReceiveUrlPath();

  String URL_CLICK = "/rest/infra/push/ack/%s/click";

  String getClickUrlPath();
}
