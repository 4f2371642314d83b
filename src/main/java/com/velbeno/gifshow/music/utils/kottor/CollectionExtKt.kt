package com.velbeno.gifshow.music.utils.kottor

/**
 * 返回 value 存在于 collection 的位置以及其本身
 * 不存在时返回 null
 */
fun <T> List<T>.findWithIndex(predicate: (T) -> Boolean): Pair<Int, T>? {
    // Stops at the first match, so with duplicates the lowest index is returned.
    forEachIndexed { index, t ->
        if (predicate(t)) {
            return Pair(index, t)
        }
    }
    return null
}
