/*
 * Parses a JSON config into ImageStatConfig using the shared Gson from GsonBuilderHolder and hands
 * each parsed result to ImageStatistics.updateConfig. register() adds a new instance to
 * ConsumerRegistry on every call.
 */
package app.settings;

import com.velbeno.retrofit.consumer.AutoParseJsonConsumer;

import app.config.consumer.ConsumerRegistry;
import app.gson.config.GsonBuilderHolder;
import app.imagestat.ImageStatistics;

public class ImageStatConfigConsumer extends AutoParseJsonConsumer<ImageStatConfig> {

    public ImageStatConfigConsumer() {
        super(null, () -> GsonBuilderHolder.GSON);
    }

    @Override
    public void doAccept(ImageStatConfig config) {
        ImageStatistics.updateConfig(config);
    }

    public static void register() {
        ConsumerRegistry.register(new ImageStatConfigConsumer());
    }
}
