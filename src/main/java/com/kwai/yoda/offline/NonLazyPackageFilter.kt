/*
 * Predicate that passes only package items not marked for lazy loading.
 */
package com.kwai.yoda.offline

import com.kwai.yoda.offline.db.OfflinePackageItemDB

import io.reactivex.functions.Predicate

object NonLazyPackageFilter : Predicate<OfflinePackageItemDB> {

    override fun test(it: OfflinePackageItemDB): Boolean {
        return !it.isLazyLoad()
    }
}
