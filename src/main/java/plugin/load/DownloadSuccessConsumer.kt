/*
 * Success handler for loadPlugin that logs the reported (uid, source) pair under the manager's
 * tag.
 */
package plugin.load

import com.velbeno.utility.Log
import io.reactivex.functions.Consumer

class DownloadSuccessConsumer(
    private val manager: DvaPluginManager
) : Consumer<Pair<String, String>> {
    override fun accept(pair: Pair<String, String>) {
        Log.i(manager.tag, "log $pair download success")
    }
}
