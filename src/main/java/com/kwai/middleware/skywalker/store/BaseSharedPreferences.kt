/*
 * Property delegate that keeps one value under a fixed key in the SharedPreferences supplied by a
 * subclass's getStorage. That storage is fetched again on every read and write. Reads pick the
 * typed getter from defaultValue's runtime type, and writes pick the putter from the new value's
 * type.
 */
package com.kwai.middleware.skywalker.store

import android.annotation.SuppressLint
import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

abstract class BaseSharedPreferences<T>(private val key: String, private val defaultValue: T) :ReadWriteProperty<Any?,T>{
    abstract fun getStorage():SharedPreferences
    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
            // The branch is chosen by defaultValue, not by what is stored. A null default, or a
            // type outside the list, throws on every read.
            val res:Any? = getStorage().run {
                when(defaultValue){
                    is Long -> getLong(key,defaultValue)
                    is Int -> getInt(key,defaultValue)
                    is String -> getString(key,defaultValue)
                    is Boolean -> getBoolean(key,defaultValue)
                    is Float -> getFloat(key,defaultValue)
                    is Double -> java.lang.Double.longBitsToDouble(getLong(key, java.lang.Double.doubleToRawLongBits(defaultValue)))
                    else -> throw IllegalArgumentException("This type can be saved into Preferences")
                }
            }
        return res as T
    }

    @SuppressLint("CommitPrefEdits")
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        getStorage().edit().run {
             // A null value or an unsupported type throws before apply() runs, so nothing is
             // written.
             when(value){
                 is Long -> putLong(key,value)
                 is String -> putString(key,value)
                 is Int -> putInt(key,value)
                 is Boolean -> putBoolean(key,value)
                 is Float -> putFloat(key,value)
                 is Double -> putLong(key, java.lang.Double.doubleToRawLongBits(value))
                 else -> throw IllegalArgumentException("This type can be saved into Preferences")
             }
        }.apply()
    }
}
