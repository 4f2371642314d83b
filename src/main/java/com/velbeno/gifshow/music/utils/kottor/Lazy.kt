/*
 * A read-only delegate that calls initializer with the owner and property on the first read, then
 * returns that cached result on every later read.
 */
package com.velbeno.gifshow.music.utils.kottor

import kotlin.jvm.functions.Function2
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class Lazy<in T, out V>(val initializer: Function2<T,KProperty<*>,V>):ReadOnlyProperty<T,V> {

    private var value:Any? = EMPTY

    override fun getValue(thisRef: T, property: KProperty<*>): V {
        // Comparing against the EMPTY sentinel lets a null result still count as initialized.
        if (value == EMPTY) {
            value = initializer(thisRef, property)
        }
        return value as V
    }

    // Marks that the initializer has not run yet.
    private object EMPTY
}
