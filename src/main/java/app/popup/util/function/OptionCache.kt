/*
 * Caches one option map per string key, treating a null key as the empty string, so putOptions,
 * hasOptions and getOption all address the same entry; a later putOptions for the same key
 * replaces the whole map rather than merging it.
 */
package app.popup.util.function

import android.util.SparseBooleanArray
import androidx.collection.ArrayMap

/**
 * 配置缓存，按key缓存configId对应的Option
 */
open class OptionCache<T> {

    private val visibleKeys = SparseBooleanArray()
    private val optionMaps = ArrayMap<String, Map<Int, T>>()

    /**
     * 设置配置
     * @param map configId到配置的映射
     * @param key 配置key，为空时按""处理
     */
    fun putOptions(map: Map<Int, T>, key: String?) {
        val normalKey = key ?: ""
        optionMaps.put(normalKey, map)
         // 记录当前Configkey已有配置
        visibleKeys.put(normalKey.hashCode(), true)
    }

    /**
     * 判断某个Key是否有配置下发
     * @return true 表示已有数据缓存，false表示未获取到数据
     */
    fun hasOptions(key: String?): Boolean {
        return optionMaps.containsKey(key ?: "")
    }

    /**
     * @return key和configId对应的配置，没有则返回null
     */
    fun getOption(key: String?, configId: Int): T? {
        // Returns null both when the key has no map and when that map lacks the configId.
        return optionMaps.get(key ?: "")?.get(configId)
    }

}
