/*
 * Identity mapping for lists of package items: it hands back the very same list instance,
 * unchanged, wherever a Function is expected.
 */
package com.kwai.yoda.offline

import com.kwai.yoda.offline.db.OfflinePackageItemDB

import io.reactivex.functions.Function

object RetryPackageListIdentity : Function<List<OfflinePackageItemDB>, List<OfflinePackageItemDB>> {

    override fun apply(it: List<OfflinePackageItemDB>): List<OfflinePackageItemDB> {
        return it
    }
}
