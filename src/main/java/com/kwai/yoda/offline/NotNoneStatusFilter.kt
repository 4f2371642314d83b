/*
 * Predicate that keeps only package items whose status is not the string "NONE".
 */
package com.kwai.yoda.offline

import com.kwai.yoda.offline.db.OfflinePackageItemDB
import io.reactivex.functions.Predicate

object NotNoneStatusFilter : Predicate<OfflinePackageItemDB> {
  override fun test(it: OfflinePackageItemDB) =
    it.status != "NONE"
}
