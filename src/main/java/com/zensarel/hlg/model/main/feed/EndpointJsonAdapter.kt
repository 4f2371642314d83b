/*
 * Moshi adapter that reads an Endpoint from a JSON object and writes it back with the keys "host",
 * "port" and "protocol". The reader collects each field into a nullable local, skipping unknown
 * keys. After the object closes it builds the Endpoint, failing if any field never appeared.
 */
package com.zensarel.hlg.model.main.feed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EndpointJsonAdapter(moshi: Moshi) : JsonAdapter<Endpoint>() {
    /**
     * selectName returns the index in this list, so the order here must match the 0, 1, 2 branches
     * below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("host", "port", "protocol")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "host")

    private val shortAdapter: JsonAdapter<Short> = moshi.adapter(Short::class.java, emptySet(),
        "port")

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("Endpoint").append(')')
    }

    override fun fromJson(reader: JsonReader): Endpoint {
        var host: String? = null
        var port: Short? = null
        var protocol: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // An explicit JSON null for any field throws at once via unexpectedNull rather
                // than being stored. A repeated key overwrites the earlier value.
                0 -> host = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("host",
                        "host", reader)
                1 -> port = this.shortAdapter.fromJson(reader) ?: throw Util.unexpectedNull("port",
                        "port", reader)
                2 -> protocol = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "protocol", "protocol", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, and missingProperty throws. For example
        // {"host":"a","port":80} fails on protocol.
        return Endpoint(
            host = host ?: throw Util.missingProperty("host", "host", reader),
            port = port ?: throw Util.missingProperty("port", "port", reader),
            protocol = protocol ?: throw Util.missingProperty("protocol", "protocol", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Endpoint?) {
        // A null value is rejected here; nullable writes need the nullSafe() wrapper.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("host")
        this.stringAdapter.toJson(writer, value.host)
        writer.name("port")
        this.shortAdapter.toJson(writer, value.port)
        writer.name("protocol")
        this.stringAdapter.toJson(writer, value.protocol)
        writer.endObject()
    }
}
