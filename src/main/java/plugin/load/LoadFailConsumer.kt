/*
 * Receives the Unit emitted after PluginLoadTask updates the stats, and writes an info log line.
 */
package plugin.load

import com.velbeno.utility.Log
import io.reactivex.functions.Consumer

class LoadFailConsumer(
    private val manager: DvaPluginManager
) : Consumer<Unit> {
    override fun accept(u: Unit) {
        Log.i(manager.tag, "log $u load fail")
    }
}
