/*
 * Keeps a migration version number in a key-value store that is built lazily on first use. The
 * version reads as 0 when unset, and reload refreshes the store with the application context.
 */
package com.kwai.yoda.store

import com.kwai.middleware.azeroth.Azeroth2
import com.kwai.middleware.skywalker.store.BaseStore

/**
 * Yoda 内部使用的存储
 */
class YodaStorage {
    private val mStore: BaseStore by lazy {
        Azeroth2.buildStorage("yoda_sp")
    }

    fun getMigrateVersion(): Int = mStore.getInt("migrate_version", 0)

    fun putMigrateVersion(value: Int) {
        mStore.putInt("migrate_version", value)
    }

    fun reload() = mStore.reload(Azeroth2.appContext)

    companion object
}
