/*
 * Converts a TagSearchHistory to and from a JSON object whose one recognised key is historyList,
 * and hands the list of TagSticker items to a list adapter taken from the Moshi instance when the
 * adapter is built. Reading goes through the object key by key, skips keys it does not know, and
 * builds the history only after the object is closed. Writing always emits the historyList key.
 */
package com.zensarel.hlg.model.tagsearch

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * 标签搜索历史的Moshi适配器
 *
 * @param moshi 用于创建字段适配器的Moshi实例
 */
class TagSearchHistoryJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TagSearchHistory>() {

    /**
     * 定义[TagSearchHistory]中的JSON属性选项
     */
    private val options: JsonReader.Options = JsonReader.Options.of("historyList")

    /**
     * 存储[List]<[TagSticker]>类型的JsonAdapter，用于处理历史列表字段
     */
    private val mutableListOfTagStickerAdapter: JsonAdapter<MutableList<TagSticker>> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                TagSticker::class.java
            ),
            emptySet(),
            "historyList"
        )

    /**
     * 返回适配器名称，方便调试
     */
    override fun toString(): String = "GeneratedJsonAdapter(TagSearchHistory)"

    /**
     * JSON反序列化
     * @param reader JSON读取器
     * @return [TagSearchHistory] 对象
     * @throws JsonDataException 当缺少必要字段或解析失败时抛出
     */
    override fun fromJson(reader: JsonReader): TagSearchHistory {
        var historyList: MutableList<TagSticker>? = null

        // 读取JSON对象
        reader.beginObject()
        // Keys are matched against options by position, so 0 means historyList; if that key
        // appears more than once, the last value read wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {

                0 -> {
                    val value = mutableListOfTagStickerAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("historyList", "historyList", reader)

                    historyList = value
                }

                -1 -> {
                    // An unknown key needs both its name and its value skipped so the reader lands
                    // on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // An absent key fails here with missingProperty, while an explicit null has already failed
        // inside the loop with unexpectedNull; so {} is rejected and {"historyList":[]} gives an
        // empty history.
        val list: MutableList<TagSticker> = historyList ?: throw Util.missingProperty("historyList", "historyList", reader)

        return TagSearchHistory(
            historyList = list
        )
    }

    /**
     * JSON序列化
     * @param writer JSON写入器
     * @param value [TagSearchHistory] 对象
     * @throws NullPointerException 当value为null且未包裹在nullSafe()中时抛出
     */
    override fun toJson(writer: JsonWriter, value: TagSearchHistory?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("historyList")
        mutableListOfTagStickerAdapter.toJson(writer, value.historyList)
        writer.endObject()
    }
}
