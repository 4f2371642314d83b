/*
 * Reads and writes PublishVideoEditModel as JSON through per-type adapters taken from Moshi.
 * fromJson records in a bitmask which of the six keys appeared, then calls the Kotlin defaults
 * constructor reflectively so absent keys get the data class defaults rather than null. That
 * constructor is looked up on first use and cached for later calls, and toJson writes all six
 * properties under their keys.
 */
package com.zensarel.hlg.model.publish

import android.net.Uri
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.zensarel.hlg.model.media.ImageInfo
import com.zensarel.hlg.model.media.VideoInfo
import java.lang.reflect.Constructor

class PublishVideoEditModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PublishVideoEditModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("token", "path", "rawUri",
            "editVideoKey", "videoInfo", "imageInfo")

    /**
     * This is the same String adapter as nullableStringAdapter; the non-null type holds only
     * because fromJson checks its result for null.
     */
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "token")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "path")

    /**
     * The Moshi passed in must be able to supply a Uri adapter, or constructing this adapter
     * fails.
     */
    private val nullableUriAdapter: JsonAdapter<Uri?> =
            moshi.adapter(Uri::class.java, emptySet(), "rawUri")

    private val nullableVideoInfoAdapter: JsonAdapter<VideoInfo?> =
            moshi.adapter(VideoInfo::class.java, emptySet(), "videoInfo")

    private val nullableImageInfoAdapter: JsonAdapter<ImageInfo?> =
            moshi.adapter(ImageInfo::class.java, emptySet(), "imageInfo")

    /**
     * Volatile makes a constructor stored by one thread visible to others; a race between threads
     * only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<PublishVideoEditModel>? = null

    override fun toString(): String = buildString(43) {
            append("GeneratedJsonAdapter(").append("PublishVideoEditModel").append(')') }

    override fun fromJson(reader: JsonReader): PublishVideoEditModel {
        var token: String? = null
        var path: String? = null
        var rawUri: Uri? = null
        var editVideoKey: String? = null
        var videoInfo: VideoInfo? = null
        var imageInfo: ImageInfo? = null
        // All bits start set, meaning every parameter takes its default; each key read clears its
        // own bit, token at bit 0 through imageInfo at bit 5.
        var mask0: Int = 0xffffffff.toInt()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null token throws, while an absent token leaves bit 0 set so the
                    // constructor substitutes the empty-string default.
                    token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token",
                            "token", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    // A JSON null still clears bit 1, so path ends up null rather than the
                    // empty-string default; only omitting the key yields the empty string.
                    path = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    rawUri = nullableUriAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    editVideoKey = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    videoInfo = nullableVideoInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    imageInfo = nullableImageInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reflectively invoke the synthetic defaults constructor; mask bits mark the absent parameters
        val localConstructor: Constructor<PublishVideoEditModel> = this.constructorRef ?:
                PublishVideoEditModel::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, Uri::class.java, String::class.java, VideoInfo::class.java,
                ImageInfo::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it }
        // Example: input holding only token and path leaves mask0 at 0xfffffffc, so token and path
        // are taken as read and the other four use their defaults. The trailing null fills the
        // marker parameter.
        return localConstructor.newInstance(
            token,
            path,
            rawUri,
            editVideoKey,
            videoInfo,
            imageInfo,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: PublishVideoEditModel?) {
        // Callers that need null written must wrap this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("token")
        stringAdapter.toJson(writer, value_.token)
        writer.name("path")
        nullableStringAdapter.toJson(writer, value_.path)
        writer.name("rawUri")
        nullableUriAdapter.toJson(writer, value_.rawUri)
        writer.name("editVideoKey")
        nullableStringAdapter.toJson(writer, value_.editVideoKey)
        writer.name("videoInfo")
        nullableVideoInfoAdapter.toJson(writer, value_.videoInfo)
        writer.name("imageInfo")
        nullableImageInfoAdapter.toJson(writer, value_.imageInfo)
        writer.endObject()
    }
}
