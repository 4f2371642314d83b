/*
 * Takes the parsed config for the resourcesDownloadConfig key, saves it to ResourceStore and then
 * posts an update event.
 */
package resource.config

import app.config.consumer.ConsumerRegistry
import com.velbeno.retrofit.consumer.AutoParseJsonConsumer
import org.greenrobot.eventbus.EventBus
import resource.ResourceStore

object ResourceConfigConsumer : AutoParseJsonConsumer<ResourceDownloadConfig>(
    "resourcesDownloadConfig",
    GsonSupplier
) {
    
    @JvmStatic
    fun register() {
        ConsumerRegistry.register(this)
    }
    
    override fun doAccept(config: ResourceDownloadConfig?) {
        // A null config is ignored, so nothing is saved and no update event is posted.
        if (config == null)
            return
        ResourceStore.save(config)
        // Posted only after the save call, so listeners that react to it follow the new config.
        EventBus.getDefault().post(ResourceConfigUpdatedEvent())
    }
    
}
