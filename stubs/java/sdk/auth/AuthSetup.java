// Stands in for the sign-in SDK's setup entry (not served): there is no third-party sign-in here,
// so setting it up registers nothing.
package sdk.auth;

public final class AuthSetup {
  private AuthSetup() {}

  public static void init() {}
}
