/*
 * Parses incoming JSON config into WebNativeUrlConfig using the shared GsonHolder instance, and
 * saves each non-null result through WebNativePrefs.saveConfig once registered with
 * ConsumerRegistry.
 */
package app.router.config;

import com.velbeno.retrofit.consumer.AutoParseJsonConsumer;

import app.config.consumer.ConsumerRegistry;
import app.gson.config.GsonHolder;
import app.router.WebNativePrefs;

public class WebNativeUrlConsumer extends AutoParseJsonConsumer<WebNativeUrlConfig> {

    public WebNativeUrlConsumer() {
        super(() -> GsonHolder.GSON);
    }

    public static void register() {
        ConsumerRegistry.register(new WebNativeUrlConsumer());
    }

    @Override
    public void doAccept(WebNativeUrlConfig bean) {
        // A null bean leaves the stored prefix and whitelist unchanged.
        if (bean != null) {
            WebNativePrefs.saveConfig(bean);
        }
    }
}
