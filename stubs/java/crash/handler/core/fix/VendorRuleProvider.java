// Stands in for the crash SDK's provider of its vendor bug fix rules (see RuleBuilder).
package crash.handler.core.fix;

public final class VendorRuleProvider {

  private static final VendorRuleProvider INSTANCE = new VendorRuleProvider();

  private VendorRuleProvider() {
  }

  public static VendorRuleProvider getInstance() {
    return INSTANCE;
  }

  /** A rule for the SDK levels minSdk to maxSdk, both included. */
  public RuleBuilder forSdkRange(int minSdk, int maxSdk) {
    return new RuleBuilder("vendor", minSdk, maxSdk);
  }
}
