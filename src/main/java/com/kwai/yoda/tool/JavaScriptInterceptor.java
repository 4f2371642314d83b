/*
 * A one-method hook that takes a JavaScript string and returns a boolean.
 */
package com.kwai.yoda.tool;

public interface JavaScriptInterceptor {

  boolean intercept(String js);

}
