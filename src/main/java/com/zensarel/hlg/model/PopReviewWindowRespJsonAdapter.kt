/*
 * Reads and writes PopReviewWindowResp as a JSON object with seven keys. fromJson matches each key
 * to its position in the options table and stores values in local nullable slots. Only after the
 * closing brace does it check that every field except logo was seen. toJson emits the keys in the
 * same fixed order. The two String fields share one adapter and the two Int fields share another,
 * so the table index, not the adapter, decides which slot is filled.
 */
package com.zensarel.hlg.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PopReviewWindowRespJsonAdapter(moshi: Moshi) : JsonAdapter<PopReviewWindowResp>() {
    /**
     * The order here defines the indexes handled by fromJson's when branches; reordering names
     * without renumbering the branches would fill the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("pagesRequiredToPopWindow", "popWindow",
            "reviewWords", "appreciationWords", "baseScore", "continuousTime", "logo")
    private val listOfStringAdapter: JsonAdapter<List<String>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "pagesRequiredToPopWindow")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "popWindow")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "reviewWords")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "baseScore")
    /**
     * Kept separate from stringAdapter so that logo, the only optional field, can accept and emit
     * null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "logo")

    override fun toString(): String = buildString(41) {
            append("GeneratedJsonAdapter(").append("PopReviewWindowResp").append(')') }

    override fun fromJson(reader: JsonReader): PopReviewWindowResp {
        // Each slot starts null, so after the loop null means the key never appeared; a repeated
        // key simply overwrites the earlier value.
        var pagesRequiredToPopWindow: List<String>? = null
        var popWindow: Boolean? = null
        var reviewWords: String? = null
        var appreciationWords: String? = null
        var baseScore: Int? = null
        var continuousTime: Int? = null
        var logo: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Each required field rejects an explicit JSON null on the spot; for example,
                // "baseScore": null fails here even if the later keys are fine.
                0 -> {
                    pagesRequiredToPopWindow = listOfStringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("pagesRequiredToPopWindow",
                            "pagesRequiredToPopWindow", reader)
                }
                1 -> {
                    popWindow = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("popWindow",
                            "popWindow", reader)
                }
                2 -> {
                    reviewWords = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reviewWords",
                            "reviewWords", reader)
                }
                3 -> {
                    appreciationWords = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("appreciationWords", "appreciationWords", reader)
                }
                4 -> {
                    baseScore = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("baseScore",
                            "baseScore", reader)
                }
                5 -> {
                    continuousTime = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("continuousTime",
                            "continuousTime", reader)
                }
                6 -> {
                    // There is no null check, so both "logo": null and an absent logo key leave
                    // the value null.
                    logo = nullableStringAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown keys are consumed name and value together, so the reader stays
                    // aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing required keys are reported in declaration order, so an object lacking both
        // reviewWords and baseScore names reviewWords first.
        return PopReviewWindowResp(
        pagesRequiredToPopWindow = pagesRequiredToPopWindow ?:
            throw Util.missingProperty("pagesRequiredToPopWindow", "pagesRequiredToPopWindow",
                    reader),
        popWindow = popWindow ?: throw Util.missingProperty("popWindow", "popWindow", reader),
        reviewWords = reviewWords ?: throw Util.missingProperty("reviewWords", "reviewWords", reader),
        appreciationWords = appreciationWords ?:
            throw Util.missingProperty("appreciationWords", "appreciationWords", reader),
        baseScore = baseScore ?: throw Util.missingProperty("baseScore", "baseScore", reader),
        continuousTime = continuousTime ?: throw Util.missingProperty("continuousTime",
            "continuousTime", reader),
        logo = logo
        )
    }

    override fun toJson(writer: JsonWriter, value: PopReviewWindowResp?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pagesRequiredToPopWindow")
        listOfStringAdapter.toJson(writer, value.pagesRequiredToPopWindow)
        writer.name("popWindow")
        booleanAdapter.toJson(writer, value.popWindow)
        writer.name("reviewWords")
        stringAdapter.toJson(writer, value.reviewWords)
        writer.name("appreciationWords")
        stringAdapter.toJson(writer, value.appreciationWords)
        writer.name("baseScore")
        intAdapter.toJson(writer, value.baseScore)
        writer.name("continuousTime")
        intAdapter.toJson(writer, value.continuousTime)
        writer.name("logo")
        // The logo key is always named; with a null logo, whether it reaches the output depends on
        // the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value.logo)
        writer.endObject()
    }
}
