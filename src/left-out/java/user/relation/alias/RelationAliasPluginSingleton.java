/*
 * Registers a factory with PluginConfig under the RelationAliasPlugin interface, and each
 * newInstance call on it builds a new RelationAliasPluginImpl.
 */
package user.relation.alias;

import app.resources.strings.plugin.factory.PluginFactory;
import com.kuaishou.android.feed.RelationAliasPlugin;
import com.kwai.user.base.alias.RelationAliasPluginImpl;
import com.velbeno.utility.plugin.PluginConfig;

public final class RelationAliasPluginSingleton extends PluginFactory<RelationAliasPluginImpl> {
    public final static void register() {
        PluginConfig.register(RelationAliasPlugin.class, new RelationAliasPluginSingleton(), 1);
    }
    @Override
    public RelationAliasPluginImpl newInstance() {
        // A new object is created on every call, so any sharing of one instance must come from the
        // code that calls newInstance.
        return new RelationAliasPluginImpl();
    }
}
