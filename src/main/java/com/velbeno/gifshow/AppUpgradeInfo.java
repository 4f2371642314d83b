/*
 * Abstract value type for the last upgrade time and the version before that upgrade, with create
 * as its factory.
 */
package com.velbeno.gifshow;

/**
 * 应用升级信息
 *
 */
public abstract class AppUpgradeInfo {

    /**
     * @return 获取上一次升级的时间点
     */
    public abstract long lastUpgradeTime();

    /**
     * @return 获取上一次升级前的版本号
     */
    public abstract String versionBeforeUpgrade();

    /**
     * The returned AutoValue_AppUpgradeInfo throws a NullPointerException for a null
     * versionBeforeUpgrade.
     */
    public static AppUpgradeInfo create(long lastUpgradeTime, String versionBeforeUpgrade) {
        return new AutoValue_AppUpgradeInfo(lastUpgradeTime, versionBeforeUpgrade);
    }

}
