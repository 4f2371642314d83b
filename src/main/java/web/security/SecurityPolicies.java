/*
 * Static URL, navigation and scheme checks that ignore the SecurityPolicyChecker and every string
 * argument.
 */
package web.security;

import com.kwai.yoda.hybrid.SecurityPolicyChecker;

// Every check allows by default.
public final class SecurityPolicies {

    public static boolean isUrlAllowed(SecurityPolicyChecker securityPolicyChecker, String url) {
        return true;
    }

    /**
     * Both URLs are ignored, including when either one is null.
     */
    public static boolean isNavigationAllowed(SecurityPolicyChecker securityPolicyChecker, String url, String otherUrl) {
        return true;
    }

    public static boolean isSchemeAllowed(SecurityPolicyChecker securityPolicyChecker, String scheme) {
        return true;
    }
}
