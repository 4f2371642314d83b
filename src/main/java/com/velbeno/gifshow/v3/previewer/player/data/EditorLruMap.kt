package com.velbeno.gifshow.v3.previewer.player.data

import io.reactivex.functions.Consumer

/**
 * A map that keeps at most maxSize entries, dropping the least recently used one; listeners hear
 * of every value that leaves it by eviction or removeAll, so they can release it.
 */
class EditorLruMap<K, V>(private val maxSize: Int) {

    interface Listener<K, V> {
        fun onValueEvict(key: K, value: V)
    }

    private val map = LinkedHashMap<K, V>(16, 0.75f, true)
    private val listeners = mutableListOf<Listener<K, V>>()

    @Synchronized
    fun addListener(listener: Listener<K, V>) {
        listeners.add(listener)
    }

    @Synchronized
    fun remove(listener: Listener<K, V>) {
        listeners.remove(listener)
    }

    @Synchronized
    operator fun get(key: K): V? = map[key]

    /** A value replaced under the same key is evicted too. */
    @Synchronized
    fun put(key: K, value: V) {
        map.put(key, value)?.let { old -> if (old !== value) evict(key, old) }
        while (map.size > maxSize) {
            val eldest = map.entries.iterator().next()
            map.remove(eldest.key)
            evict(eldest.key, eldest.value)
        }
    }

    @Synchronized
    fun removeAll() {
        val entries = map.entries.toList()
        map.clear()
        entries.forEach { evict(it.key, it.value) }
    }

    /** Visits the entries from least to most recently used, without changing their order. */
    @Synchronized
    fun foreach(consumer: Consumer<Map.Entry<K, V>>) {
        map.entries.toList().forEach { consumer.accept(it) }
    }

    private fun evict(key: K, value: V) {
        listeners.toList().forEach { it.onValueEvict(key, value) }
    }
}
