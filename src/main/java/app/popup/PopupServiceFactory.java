/*
 * Registers itself with SingletonConfig as the source of PopupService, and builds a new
 * PopupServiceImpl whenever newInstance is called.
 */
package app.popup;

import app.resources.strings.plugin.factory.PluginFactory;
import com.velbeno.utility.singleton.SingletonConfig;

public final class PopupServiceFactory extends PluginFactory<PopupServiceImpl> {
    public static final void register() {
        SingletonConfig.register(PopupService.class, new PopupServiceFactory());
    }

    @Override
    public PopupServiceImpl newInstance() {
        return new PopupServiceImpl();
    }
}
