/*
 * Holds the prefetch entries for one hyId at a given version.
 */
package com.kwai.yoda.hybrid

import com.kwai.yoda.model.PrefetchInfo

class PrefetchModel {
  @JvmField var hyId: String = ""
  @JvmField var version: Int = 0
  @JvmField var data: List<PrefetchInfo>? = null
}
