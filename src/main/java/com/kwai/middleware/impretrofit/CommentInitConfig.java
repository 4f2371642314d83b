/*
 * Supplies the base URL, optional logging interceptor, sid and product name read by the comment
 * client.
 */
package com.kwai.middleware.impretrofit;

import com.kwai.middleware.imp.CommentConfig;

import okhttp3.Interceptor;

public interface CommentInitConfig extends CommentConfig {
  String buildBaseUrl();

  Interceptor getLoggingInterceptor();

  String getSid();

  String getSecurity();

  String getProductName();
}
