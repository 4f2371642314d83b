package com.velbeno.gifshow.music.utils.kottor

import android.view.View
import kotlin.jvm.functions.Function2
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * View properties of a presenter, found on first read through the given finder and kept: a
 * required view that is missing is an error naming the property; an optional one reads null.
 */
@Suppress("UNCHECKED_CAST")
fun <T, V : View> required(id: Int, finder: T.(Int) -> View?): ReadOnlyProperty<T, V> =
    Lazy<T, V>(object : Function2<T, KProperty<*>, V> {
        override fun invoke(t: T, desc: KProperty<*>): V = t.finder(id) as V? ?: viewNotFound(id, desc)
    })

@Suppress("UNCHECKED_CAST")
fun <T, V : View> optional(id: Int, finder: T.(Int) -> View?): ReadOnlyProperty<T, V?> =
    Lazy<T, V?>(object : Function2<T, KProperty<*>, V?> {
        override fun invoke(t: T, desc: KProperty<*>): V? = t.finder(id) as V?
    })

private fun viewNotFound(id: Int, desc: KProperty<*>): Nothing =
    throw IllegalStateException("View ID $id for '${desc.name}' not found.")
