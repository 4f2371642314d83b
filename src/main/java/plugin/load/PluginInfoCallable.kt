/*
 * Defers findPluginInfo so the lookup runs on subscription and its exception becomes the stream's
 * error.
 */
package plugin.load

import java.util.concurrent.Callable

class PluginInfoCallable(
    private val manager: DvaPluginManager,
    private val name: String
) : Callable<Pair<String, String>> {
    override fun call(): Pair<String, String> {
        return manager.findPluginInfo(name)
    }
}
