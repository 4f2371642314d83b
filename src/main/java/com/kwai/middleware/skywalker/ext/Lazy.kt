/*
 * Read-only property delegate that runs its initializer on the first read and returns that stored
 * result on each later read.
 */
package com.kwai.middleware.skywalker.ext

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

@Suppress("ClassName", "UNCHECKED_CAST", "EXPERIMENTAL_API_USAGE")
class Lazy<in T, out V>(
  private val initializer: (thiz: T, property: KProperty<*>) -> V
) : ReadOnlyProperty<T, V> {

  /**
   * Sentinel value, so a null initializer result still counts as computed.
   */
  private object EMPTY

  private var value: Any? = EMPTY

  @Suppress("EXPERIMENTAL_API_USAGE")
  override fun getValue(thisRef: T, property: KProperty<*>): V {
    if (value == EMPTY) {
      value = initializer(thisRef, property)
    }
    return value as V
  }
}
