package com.kwai.yoda.offline

import com.kwai.yoda.offline.db.OfflinePackageItemDB

import io.reactivex.functions.Predicate as q_2

object NonLazyPackageFilter : q_2<OfflinePackageItemDB> {

    /**
     * Keeps only items that are not lazy-load.
     */
    override fun test(it: OfflinePackageItemDB): Boolean {
        return !it.isLazyLoad()
    }
}
