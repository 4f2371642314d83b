/*
 * Registers SessionState with SingletonConfig, and newInstance returns a new SessionState, which
 * carries no fields or state.
 */
package user.session.cache;

import app.resources.strings.plugin.factory.PluginFactory;
import com.velbeno.utility.singleton.SingletonConfig;

public final class SessionStateSingleton extends PluginFactory<SessionState> {
    public final static void register() {
        SingletonConfig.register(SessionState.class, new SessionStateSingleton());
    }
    @Override
    public SessionState newInstance() {
        return new SessionState();
    }
}
