/*
 * Answers push setup questions for a PushInitConfig. Push is on, channel support depends on the
 * device ROM, there are no retries, logging is off and no logger is given. The config is never
 * read.
 */
package app.push.api;

import com.velbeno.utility.RomUtils;
import com.velbeno.gifshow.push.PushChannel;
import com.velbeno.gifshow.push.api.PushInitConfig;
import com.velbeno.gifshow.push.api.PushLogger;

/**
 * 推送 SDK 初始化配置工具类
 */
public final class PushInitConfigUtils {

    public static boolean isPushEnabled(PushInitConfig config) {
        // 默认启用推送
        return true;
    }

    public static boolean isChannelSupported(PushInitConfig config, PushChannel channel) {
        // Switching on a null channel throws NullPointerException.
        switch (channel) {
            case HUAWEI:
                return RomUtils.isEmui();
            case VIVO:
                return RomUtils.isVivo();
            case OPPO:
                // OPPO is accepted on OnePlus devices as well as OPPO ROMs. Any channel without
                // its own case counts as supported.
                return RomUtils.isOppo() || RomUtils.isOnePlus();
            case MEIZU:
                return RomUtils.isFlyme();
            default:
                return true;
        }
    }

    @Deprecated
    public static boolean supportsChannel(PushInitConfig config, PushChannel channel) {
        // This is true for every channel, whereas isChannelSupported checks the ROM.
        return true;
    }

    public static int getMaxRetry(PushInitConfig config) {
        return 0;
    }

    public static boolean isLoggingEnabled(PushInitConfig config, boolean isDebugMode) {
        // The answer is false even when isDebugMode is true.
        return false;
    }

    public static PushLogger getLogger(PushInitConfig config) {
        return null;
    }
}
