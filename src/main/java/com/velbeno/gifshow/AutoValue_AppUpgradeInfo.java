/*
 * Concrete immutable holder of the upgrade time and prior version. Equality and hashing are
 * defined by both fields.
 */
package com.velbeno.gifshow;

public final class AutoValue_AppUpgradeInfo extends AppUpgradeInfo {

  public final long lastUpgradeTime;
  public final String versionBeforeUpgrade;

  public AutoValue_AppUpgradeInfo(
      long lastUpgradeTime,
      String versionBeforeUpgrade) {
    this.lastUpgradeTime = lastUpgradeTime;
    // Rejecting null here lets equals and hashCode dereference the field without checks.
    if (versionBeforeUpgrade == null) {
      throw new NullPointerException("Null versionBeforeUpgrade");
    }
    this.versionBeforeUpgrade = versionBeforeUpgrade;
  }

  @Override
  public long lastUpgradeTime() {
    return lastUpgradeTime;
  }

  @Override
  public String versionBeforeUpgrade() {
    return versionBeforeUpgrade;
  }

  @Override
  public String toString() {
    return "AppUpgradeInfo{"
        + "lastUpgradeTime=" + lastUpgradeTime + ", "
        + "versionBeforeUpgrade=" + versionBeforeUpgrade
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // The comparison works against any AppUpgradeInfo, reading the other side through its
    // accessors rather than its fields.
    if (o instanceof AppUpgradeInfo) {
      AppUpgradeInfo that = (AppUpgradeInfo) o;
      return (this.lastUpgradeTime == that.lastUpgradeTime())
           && (this.versionBeforeUpgrade.equals(that.versionBeforeUpgrade()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // Folds the 64-bit time into the int hash by XORing its high and low halves; the compound
    // assignment then narrows the result to int. For example, time 0x100000001 gives 1 XOR
    // 0x100000001 = 0x100000000, whose low 32 bits are 0, so that time leaves h unchanged.
    h ^= (lastUpgradeTime >>> 32) ^ lastUpgradeTime;
    h *= 1000003;
    h ^= versionBeforeUpgrade.hashCode();
    return h;
  }

}
