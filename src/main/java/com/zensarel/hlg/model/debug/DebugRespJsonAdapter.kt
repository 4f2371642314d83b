/*
 * Reads and writes DebugResp JSON following Moshi's generated-adapter pattern: fromJson matches
 * keys against the prebuilt options and passes values to the shared string adapter, and toJson
 * writes the one field back.
 */
package com.zensarel.hlg.model.debug

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DebugRespJsonAdapter(moshi: Moshi) : JsonAdapter<DebugResp>() {

	private val options: JsonReader.Options = JsonReader.Options.of("data")
	private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "data")

	override fun toString(): String {
		// Capacity 31 is the exact output length: 21 for the prefix, 9 for DebugResp and 1 for the
		// closing paren.
		return buildString(31) {
			append("GeneratedJsonAdapter(").append("DebugResp").append(')')
		}
	}

	override fun fromJson(reader: JsonReader): DebugResp {
		var data: String? = null

		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> data = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data", "data", reader)
				-1 -> {
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()

		// A missing data key, as in {}, throws here; an explicit JSON null was already rejected
		// when it was read.
		return DebugResp(
			data = data ?: throw Util.missingProperty("data", "data", reader)
		)
	}

	override fun toJson(writer: JsonWriter, resp: DebugResp?) {
		if (resp == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")

		writer.beginObject()
		writer.name("data")
		stringAdapter.toJson(writer, resp.data)
		writer.endObject()
	}
}
