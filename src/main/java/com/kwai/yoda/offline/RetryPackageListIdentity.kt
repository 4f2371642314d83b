package com.kwai.yoda.offline

import com.kwai.yoda.offline.db.OfflinePackageItemDB

import io.reactivex.functions.Function as o_2

object RetryPackageListIdentity : o_2<List<OfflinePackageItemDB>, List<OfflinePackageItemDB>> {

    /**
     * Returns the same list unchanged, neither copied nor filtered.
     */
    override fun apply(it: List<OfflinePackageItemDB>): List<OfflinePackageItemDB> {
        return it
    }
}
