package com.kwai.yoda.offline

import com.kwai.yoda.offline.db.OfflinePackageItemDB

import io.reactivex.functions.Predicate as q_2

internal object OfflinePackageDownloadingFilter : q_2<OfflinePackageItemDB> {
    override fun test(it: OfflinePackageItemDB): Boolean {
        // Exact, case-sensitive match; every other status value fails the test.
        return it.status == "DOWNLOADING"
    }

}
