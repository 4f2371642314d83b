/*
 * Registers SearchHistoryManager with SingletonConfig so that
 * Singleton.get(SearchHistoryManager.class) gets it from this factory, whose newInstance builds a
 * new manager on each call.
 */
package app.resources.strings5;

import app.resources.strings.plugin.factory.PluginFactory;
import com.velbeno.utility.singleton.SingletonConfig;

public final class SearchHistoryManagerFactory extends PluginFactory<SearchHistoryManager> {

    public static final void register() {
        SingletonConfig.register(SearchHistoryManager.class, new SearchHistoryManagerFactory());
    }

    public SearchHistoryManagerFactory() {
    }

    @Override
    public SearchHistoryManager newInstance() {
        return new SearchHistoryManager();
    }
}
