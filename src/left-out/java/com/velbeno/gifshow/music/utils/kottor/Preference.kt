/*
 * A property delegate that stores one value under a fixed key in the SharedPreferences supplied by
 * a subclass. Long, Int, String, Boolean and Float values use the matching typed getter and
 * setter, while any other type is saved as a JSON string through ConfigStore and parsed back with
 * the given Type. When getSharedPreferences returns null, reads yield defValue and writes are
 * dropped.
 */
package com.velbeno.gifshow.music.utils.kottor

import android.annotation.SuppressLint
import android.content.SharedPreferences
import app.resources.strings.util.json.ConfigStore
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import java.lang.reflect.Type

abstract class Preference<T>(
	val key: String, val defValue: T, val type: Type? = null
) : ReadWriteProperty<Any?, T> {
	/**
	 * Non-primitive defaults need a Type, because getObjectValue hands it to ConfigStore.fromJson
	 * to rebuild the object.
	 */
	init {
		if (defValue !is Long && defValue !is Int && defValue !is String
			&& defValue !is Boolean && defValue !is Float && type == null
		) {
			throw IllegalArgumentException("非基础类型type不能为空")
		}
	}

	abstract fun getSharedPreferences(): SharedPreferences?
	@SuppressLint("SharedPreferencesObtain")
	fun getObjectValue(key: String, o: T, type: Type? = null): T? {
		val sharedPreferences = getSharedPreferences()
		// When the key is absent, the text of o.toString() is what gets parsed as JSON.
		val defStr: String? = sharedPreferences?.getString(key, o.toString())
		// A null or empty string returns null instead of parsing.
		return if (defStr.isNullOrEmpty()) null else ConfigStore.fromJson(defStr!!, type)
	}

	@SuppressLint("SharedPreferencesObtain")
	override fun getValue(thisRef: Any?, property: KProperty<*>): T {
		return when {
			getSharedPreferences() == null -> defValue
			else -> with(getSharedPreferences()!!) {
				// The getter is picked by the runtime type of defValue, so a default of 0 reads
				// through getInt.
				val value = when (defValue) {
					is Long -> getLong(key, defValue)
					is Int -> getInt(key, defValue)
					is String -> getString(key, defValue)
					is Boolean -> getBoolean(key, defValue)
					is Float -> getFloat(key, defValue)
					else -> getObjectValue(key, defValue, type)
				}
				value as T
			}
		}
	}

	@SuppressLint("CommitPrefEdits", "SharedPreferencesObtain")
	override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
		// If there are no preferences, the edit is skipped. Otherwise apply() writes the change
		// asynchronously.
		getSharedPreferences()?.edit()?.apply {
			// The setter is chosen by the runtime type of value, and anything that is not one of
			// the five primitives is serialized with ConfigStore.toJson.
			when (value) {
				is Long -> putLong(key, value)
				is String -> putString(key, value)
				is Int -> putInt(key, value)
				is Boolean -> putBoolean(key, value)
				is Float -> putFloat(key, value)
				else -> putString(key, ConfigStore.toJson(value))
			}
		}?.apply()
	}
}
