/*
 * Keeps only offline package records whose status is DOWNLOADING, as an RxJava filter predicate.
 */
package com.kwai.yoda.offline

import com.kwai.yoda.offline.db.OfflinePackageItemDB

import io.reactivex.functions.Predicate

internal object OfflinePackageDownloadingFilter : Predicate<OfflinePackageItemDB> {
    override fun test(it: OfflinePackageItemDB): Boolean {
        return it.status == "DOWNLOADING"
    }

}
