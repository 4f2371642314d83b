/*
 * Implements the store factory by opening a SharedPreferences-backed store, passing name and mode
 * through unchanged.
 */
package com.kwai.middleware.azeroth.store

import android.content.Context

/**
 * @desc: AzerothSharedPreferences构建器
 */
class SharePreferencesBuilder : AzerothStoreBuilder() {

    override fun build(context: Context, name: String, mode: Int): AzerothStore {
        return AzerothSharedPreferences(context, name, mode)
    }

}
