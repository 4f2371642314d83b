package app.config;

import app.common.ServerConfig;
import common.utility.app.context.AppContextHolder;

/**
 * The app's build settings read at run time: the channel it was built for (assets/channel.mf),
 * read once on first use.
 */
public final class AppConfig {

    public static final String channel = readChannel();

    private AppConfig() {
    }

    private static String readChannel() {
        try {
            return ServerConfig.INSTANCE.readChannelFile(AppContextHolder.get().getAppContext());
        } catch (Exception e) {
            return "";
        }
    }
}
