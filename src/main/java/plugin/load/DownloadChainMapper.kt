package plugin.load

import io.reactivex.functions.Function as o_2
import io.reactivex.Observable as z

class DownloadChainMapper(
    private val manager: DvaPluginManager
) : o_2<Pair<String, String>, z<Pair<String, String>>> {
    override fun apply(it: Pair<String, String>): z<Pair<String, String>> {
        // first is the uid and second is the config source.
        return manager.service.reportDownload(it.first, it.second)
            .andThen(z.just(it))
    }
}
