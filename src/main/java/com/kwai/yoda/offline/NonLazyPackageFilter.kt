package com.kwai.yoda.offline

import com.kwai.yoda.offline.db.OfflinePackageItemDB

import i.c.d.q_2

object NonLazyPackageFilter : q_2<OfflinePackageItemDB> {

    /**
     * Keeps only items that are not lazy-load.
     */
    override fun test(it: OfflinePackageItemDB): Boolean {
        return !it.isLazyLoad()
    }
}
