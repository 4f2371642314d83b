/*
 * Factory contract producing an AzerothStore from context, name and mode.
 */
package com.kwai.middleware.azeroth.store

import android.content.Context

/**
 * @desc: 存储构建器
 */
abstract class AzerothStoreBuilder {

    abstract fun build(context: Context, name: String, mode: Int): AzerothStore

}
