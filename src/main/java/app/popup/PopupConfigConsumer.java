/*
 * Takes popup config JSON, parsed with the shared Gson into PopupConfigModel, and feeds its dialog
 * and bubble lists to the popup queues. It then saves both lists so PopupInitModule can restore
 * them at the next start.
 */
package app.popup;

import app.config.consumer.ConsumerRegistry;
import app.gson.config.GsonHolder;
import com.velbeno.retrofit.consumer.AutoParseJsonConsumer;

public class PopupConfigConsumer extends AutoParseJsonConsumer<PopupConfigModel> {
    public PopupConfigConsumer() {
        super(() -> GsonHolder.GSON);
    }

    public static void register() {
        ConsumerRegistry.register(new PopupConfigConsumer());
    }

    @Override
    public void doAccept(PopupConfigModel data) {
        PopupManagerHolder.addDialogs("", data.mDialogConfig, false);
        PopupManagerHolder.addBubbles("", data.mBubbleConfig, false);

        // Saving runs even when the queues skipped the lists because options already existed for
        // the empty prefix.
        PopupConfigStore.saveConfig(data);
    }
}
