/*
 * Rx consumer that logs one fixed add-manifest-to-cache info message for each emission.
 */
package com.kwai.yoda.offline

import com.kwai.yoda.util.YodaLogUtil
import io.reactivex.functions.Consumer

object ManifestCacheAddedLogger : Consumer<Unit> {
  override fun accept(unit: Unit) {
    YodaLogUtil.i("Add manifest to cache.")
  }
}
