/*
 * Loads the held intent through the edit session's page loader on every emission, whatever Boolean
 * value arrives.
 */
package app.publish.callbacks

import android.content.Intent
import app.plugin.page.EditSessionHolder
import io.reactivex.functions.Consumer

class LoadIntentConsumer(private val intent: Intent) : Consumer<Boolean> {
    override fun accept(match: Boolean) {
        EditSessionHolder.getInstance().getPageLoader().load(intent)
    }
}
