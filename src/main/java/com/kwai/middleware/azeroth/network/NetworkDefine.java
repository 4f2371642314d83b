/*
 * Holds string constants that name request parameters and HTTP headers for the network layer. They
 * cover tokens, signatures, request id, special host, SSL, body MD5 and retry count.
 */
package com.kwai.middleware.azeroth.network;

public class NetworkDefine {

  public static final String PARAM_TOKEN = "token";

  public static final String PARAM_TOKEN_CLIENT_SALT = "client_salt";

  public static final String PARAMS_SECURITY_SIG3 = "__NS_sig3";

  public static final String PARAM_SIGNATURE = "sig";

  public static final String PARAM_SIGNATURE_V2 = "sig2";

  /**
   * Header-style name, written in upper case unlike the parameter names around it.
   */
  public static final String PARAM_KSLOGID = "X-KSLOGID";

  /**
   * A suffix to append to another name, not a complete parameter name.
   */
  public static final String SUFFIX_SERVICE_TOKEN = "_st";

  // 请求签名
  public static final String PARAM_CLIENT_SIGN = "__clientSign";
  public static final String PARAM_TOKEN_SIG = "__NStokensig";

  public static final String HEADER_REQUEST_ID = "X-REQUESTID";

  public static final String HEADER_SPECIAL_HOST = "X-SPECIAL-HOST";

  public static final String HEADER_STANDARD_SSL = "Standard-SSL";

  public static final String PARAM_BODY_MD5 = "bodyMd5";

  public static final String PARAM_RETRY_TIMES = "retryTimes";

}
