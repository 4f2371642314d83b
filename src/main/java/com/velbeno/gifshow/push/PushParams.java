/*
 * Shared string constants: intent extra and parameter keys, a broadcast action and relative server
 * endpoint paths.
 */
package com.velbeno.gifshow.push;

public final class PushParams {

  /**
   * Read by onPushClicked together with MESSAGE_ID; a click whose intent lacks either extra is
   * ignored.
   */
  public static final String PROVIDER = "provider";
  public static final String PROVIDER_TOKEN = "provider_token"; // 具体推送渠道(三方推送平台)的设备标识
  public static final String SERVER_KEY = "server_key";
  public static final String MESSAGE_ID = "message_id";
  public static final String EVEN_TYPE = "push_params_event_type";
  public static final String PUSH_TYPE = "push_params_push_type";
  public static final String PUSH_BACK = "push_back";
  public static final String STARTUP_SOURCE = "startup_source"; // push开启的应用
  public static final String PROCESS_STATUS = "process_status"; // app进程状态
  public static final String ACTION_PUSH = "kwai.intent.action.PUSH";

  public static final String PUSH_LOG_INFO = "PUSH_LOG_INFO";

  /**
   * Paths are relative, so the API service implementation must supply the host.
   */
  public static final String URL_PUSH_RECEIVE_V2 = "/rest/infra/push/ack/ks/arrive";
  public static final String URL_PUSH_BIND_V2 = "/rest/infra/push/token/ks/bind/android";
  public static final String URL_PUSH_CLICK_V2 = "/rest/infra/push/ack/ks/click";

}
