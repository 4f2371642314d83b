// Stands in for the crash SDK's system-bug fix rules. The fixes themselves hook framework classes
// (not to be had here); a rule only finds whether it would apply to this device.
package crash.handler.core.fix;

import android.os.Build;

public class RuleBuilder {

  private final String mKind;
  private final int mMinSdk;
  private final int mMaxSdk;
  private String mManufacturer;

  RuleBuilder(String kind, int minSdk, int maxSdk) {
    mKind = kind;
    mMinSdk = minSdk;
    mMaxSdk = maxSdk;
  }

  /** Limits the rule to one manufacturer; null means any. */
  public RuleBuilder setManufacturer(String manufacturer) {
    mManufacturer = manufacturer;
    return this;
  }

  public Rule build() {
    return new Rule(mKind, mMinSdk, mMaxSdk, mManufacturer);
  }

  public static final class Rule {
    public final String kind;
    public final int minSdk;
    public final int maxSdk;
    public final String manufacturer;

    Rule(String kind, int minSdk, int maxSdk, String manufacturer) {
      this.kind = kind;
      this.minSdk = minSdk;
      this.maxSdk = maxSdk;
      this.manufacturer = manufacturer;
    }

    public boolean matches() {
      return Build.VERSION.SDK_INT >= minSdk && Build.VERSION.SDK_INT <= maxSdk
          && (manufacturer == null || manufacturer.equalsIgnoreCase(Build.MANUFACTURER));
    }

    /** Returns whether the rule applies here. */
    public boolean apply() {
      return matches();
    }
  }
}
