package g.u.g;

import app.feed.analytics.FeedAnalytics;
import app.service.bridge.Kanas;
import app.service.bridge.model.LaunchListener;

/**
 * The log manager (app.service.bridge.Kanas) under another build's short names: m() is the
 * instance, e() adds a launch event (a link opened the app; the config's launch listener reports
 * it), j() the enter source every event carries (FeedAnalytics.enterSource).
 */
public final class a0 {

    private static final a0 INSTANCE = new a0();

    public static a0 m() {
        return INSTANCE;
    }

    public void e() {
        LaunchListener listener = Kanas.get().getConfig().getLaunchListener();
        if (listener != null) {
            listener.onAddLaunchEvent(true, null, null);
        }
    }

    public String j() {
        return FeedAnalytics.INSTANCE.getEnterSource();
    }
}
