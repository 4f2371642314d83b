/*
 * Defines three yes-or-no checks that a URL, a named function call on a page, and cookie access
 * for a URL are allowed. EMPTY is a default implementation that passes itself and its arguments to
 * the matching SecurityPolicies method.
 */
package com.kwai.yoda.hybrid;

import web.security.SecurityPolicies;

public interface SecurityPolicyChecker {

  /**
   * 默认校验实现
   */
  SecurityPolicyChecker EMPTY = new SecurityPolicyChecker() {
    @Override
    public boolean checkUrl(String url) {
      return SecurityPolicies.isSchemeAllowed(this, url);
    }

    @Override
    public boolean checkFunction(String functionName, String url) {
      return SecurityPolicies.isNavigationAllowed(this, functionName, url);
    }

    @Override
    public boolean checkCookie(String url) {
      return SecurityPolicies.isUrlAllowed(this, url);
    }

  };

  /**
   * url 校验
   */
  boolean checkUrl(String url);

  /**
   * 方法调用校验
   */
  boolean checkFunction(String functionName, String url);

  /**
   * cookie 校验
   */
  boolean checkCookie(String url);
}
