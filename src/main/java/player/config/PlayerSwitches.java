/*
 * Reads the createPlayerWithoutNetworkCheck boolean from SwitchConfigManager, passing false as the
 * default value.
 */
package player.config;

import switchconfig.SwitchConfigManager;

/**
 * 播放器开关
 */
public final class PlayerSwitches {

    /**
     * 当网络未连接时是否需要创建 Player
     */
    public static boolean isCreatePlayerWithoutNetworkCheck() {
        return SwitchConfigManager.getInstance().getBoolean("createPlayerWithoutNetworkCheck", false);
    }

}
