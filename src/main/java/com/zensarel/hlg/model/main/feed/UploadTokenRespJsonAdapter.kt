/*
 * Moshi adapter for UploadTokenResp that maps the JSON key "endpointList" to the Kotlin property
 * endPointList and "token" to token. Each list element is decoded by whatever adapter the given
 * Moshi instance supplies for Endpoint. Reading collects both fields, then constructs the
 * response. Both must be present and non-null, or the read fails.
 */
package com.zensarel.hlg.model.main.feed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class UploadTokenRespJsonAdapter(moshi: Moshi) : JsonAdapter<UploadTokenResp>() {
    private val options: JsonReader.Options = JsonReader.Options.of("endpointList", "token")

    /**
     * The list type is requested as MutableList<Endpoint>, and the result is typed here as a
     * read-only List<Endpoint>.
     */
    private val mutableListOfEndpointAdapter: JsonAdapter<List<Endpoint>> =
            moshi.adapter(Types.newParameterizedType(MutableList::class.java, Endpoint::class.java), emptySet(), "endPointList")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "token")

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("UploadTokenResp").append(')')
    }

    override fun fromJson(reader: JsonReader): UploadTokenResp {
        var endPointList: List<Endpoint>? = null
        var token: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // Error messages name both the Kotlin property (endPointList) and the JSON key
                // (endpointList) so either spelling can be traced. An empty array is accepted.
                0 -> endPointList =
                        this.mutableListOfEndpointAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endPointList", "endpointList",
                                reader)
                1 -> token = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token",
                        "token", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing key throws missingProperty, while a JSON null for either key has already
        // thrown unexpectedNull above.
        return UploadTokenResp(
            endPointList = endPointList ?: throw Util.missingProperty("endPointList",
                    "endpointList", reader),
            token = token ?: throw Util.missingProperty("token", "token", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: UploadTokenResp?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("endpointList")
        // Writing uses the JSON spelling "endpointList", so a written object reads back through
        // fromJson unchanged.
        this.mutableListOfEndpointAdapter.toJson(writer, value.endPointList)
        writer.name("token")
        this.stringAdapter.toJson(writer, value.token)
        writer.endObject()
    }
}
