// Stands in for the crash SDK's provider of its system bug fix rules (see RuleBuilder).
package crash.handler.core.fix;

public final class RuleProvider {

  private static final RuleProvider INSTANCE = new RuleProvider();

  private RuleProvider() {
  }

  public static RuleProvider getInstance() {
    return INSTANCE;
  }

  /** A rule for the SDK levels minSdk to maxSdk, both included. */
  public RuleBuilder forSdkRange(int minSdk, int maxSdk) {
    return new RuleBuilder("system", minSdk, maxSdk);
  }
}
