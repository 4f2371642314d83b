/*
 * Turns a (uid, source) pair into a stream that first completes the download report, then re-emits
 * the same pair unchanged.
 */
package plugin.load

import io.reactivex.functions.Function
import io.reactivex.Observable

class DownloadChainMapper(
    private val manager: DvaPluginManager
) : Function<Pair<String, String>, Observable<Pair<String, String>>> {
    override fun apply(it: Pair<String, String>): Observable<Pair<String, String>> {
        return manager.service.reportDownload(it.first, it.second)
            .andThen(Observable.just(it))
    }
}
