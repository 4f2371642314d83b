/*
 * Registers AliasStore with SingletonConfig using this factory, whose newInstance builds an
 * AliasStore with an empty alias map.
 */
package user.relation.alias;

import app.resources.strings.plugin.factory.PluginFactory;
import com.velbeno.utility.singleton.SingletonConfig;

/**
 *  单例工厂
 */
public final class AliasStoreSingleton extends PluginFactory<AliasStore> {
    public final static void register() {
        SingletonConfig.register(AliasStore.class, new AliasStoreSingleton());
    }
    @Override
    public AliasStore newInstance() {
        return new AliasStore();
    }
}
