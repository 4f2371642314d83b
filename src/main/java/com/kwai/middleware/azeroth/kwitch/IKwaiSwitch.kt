/*
 * Reads typed switch values by group and key, and registers listeners for changes to them. Each
 * getter's default body returns the caller's defaultValue unchanged, so group and key have no
 * effect unless an implementation overrides it. The three observer methods have no body, so every
 * implementation must supply them.
 */
package com.kwai.middleware.azeroth.kwitch

import com.google.gson.JsonElement
import java.lang.reflect.Type

public interface IKwaiSwitch {

  /**
   * typeOfT is a reflection Type, so generic targets such as a parameterised list can be
   * described; the default body ignores it.
   */
  public fun <T> getValue(group: String? = null,
                          key: String,
                          typeOfT: Type,
                          defaultValue: T?): T? {
    return defaultValue
  }

  public fun getBooleanValue(group: String? = null,
                             key: String,
                             defaultValue: Boolean = false): Boolean {
    return defaultValue
  }

  public fun getIntValue(group: String? = null, key: String, defaultValue: Int = 0): Int {
    return defaultValue
  }

  public fun getLongValue(group: String? = null, key: String, defaultValue: Long = 0L): Long {
    return defaultValue
  }

  public fun getStringValue(group: String? = null,
                            key: String,
                            defaultValue: String? = null): String? {
    return defaultValue
  }

  public fun getJsonElementValue(group: String? = null,
                                 key: String,
                                 defaultValue: JsonElement? = null): JsonElement? {
    return defaultValue
  }

  public fun <T> containerObserver(group: String? = null,
                                   key: String,
                                   type: Type,
                                   defaultValue: T? = null,
                                   listener: IKwaiSwitchValueChangeListener<T>): Boolean

  /**
   * group defaults to null here as in every method, so callers can pass key, type and listener as
   * named arguments alone.
   */
  public fun <T> addObserver(group: String? = null,
                             key: String,
                             type: Type,
                             defaultValue: T? = null,
                             listener: IKwaiSwitchValueChangeListener<T>)

  public fun <T> removeObserver(group: String? = null,
                                key: String,
                                type: Type,
                                defaultValue: T? = null,
                                listener: IKwaiSwitchValueChangeListener<T>)
}
