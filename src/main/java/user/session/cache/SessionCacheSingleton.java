/*
 * Registers SessionCache with SingletonConfig, and each newInstance call builds a SessionCache
 * whose entries map starts empty.
 */
package user.session.cache;

import app.resources.strings.plugin.factory.PluginFactory;
import com.velbeno.utility.singleton.SingletonConfig;

public final class SessionCacheSingleton extends PluginFactory<SessionCache> {
    public final static void register() {
        SingletonConfig.register(SessionCache.class, new SessionCacheSingleton());
    }
    @Override
    public SessionCache newInstance() {
        return new SessionCache();
    }
}
