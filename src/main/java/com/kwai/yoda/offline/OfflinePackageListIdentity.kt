/*
 * Hands back the given package record list unchanged, as an RxJava map step that passes data
 * through.
 */
package com.kwai.yoda.offline

import com.kwai.yoda.offline.db.OfflinePackageItemDB

import io.reactivex.functions.Function

internal object OfflinePackageListIdentity : Function<List<OfflinePackageItemDB>, List<OfflinePackageItemDB>> {
    override fun apply(it: List<OfflinePackageItemDB>): List<OfflinePackageItemDB> {
        return it
    }

}
