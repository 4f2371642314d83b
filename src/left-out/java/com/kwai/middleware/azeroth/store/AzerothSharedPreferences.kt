/*
 * Opens one Android SharedPreferences file by name and mode at construction and returns it as the
 * store that AzerothStore reads and writes.
 */
package com.kwai.middleware.azeroth.store

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences

/**
 * @desc: 共享存储
 */
@SuppressLint("ApplySharedPref")
class AzerothSharedPreferences(context: Context, name: String, mode: Int) : AzerothStore() {
    @JvmField
    val mSharedPreferences: SharedPreferences =
        context.getSharedPreferences(name, mode)

    override val store: SharedPreferences
        get() = mSharedPreferences

}
