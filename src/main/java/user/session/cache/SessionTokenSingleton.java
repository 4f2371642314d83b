/*
 * Registers SessionToken with SingletonConfig, and newInstance returns a new SessionToken, which
 * carries no fields or state.
 */
package user.session.cache;

import app.resources.strings.plugin.factory.PluginFactory;
import com.velbeno.utility.singleton.SingletonConfig;

public final class SessionTokenSingleton extends PluginFactory<SessionToken> {
    public final static void register() {
        SingletonConfig.register(SessionToken.class, new SessionTokenSingleton());
    }
    @Override
    public SessionToken newInstance() {
        return new SessionToken();
    }
}
