/*
 * Converts Feed objects to and from JSON with Moshi, with each property handled by hand. Child
 * adapters for strings, numbers, nested objects and lists are fetched from the Moshi instance
 * once, when the adapter is built. fromJson matches each name against a fixed options table and
 * stores the value in a local. Most branches also clear that property's bit in an int mask. All
 * values plus the mask then go to Feed's synthetic defaults constructor, which is found by
 * reflection on first use and cached. toJson writes the properties back under the same JSON names.
 */
package com.zensarel.hlg.model.main.feed

import com.zensarel.hlg.model.hashtag.HashTag
import com.zensarel.hlg.model.hashtag.HashTagIndex
import com.zensarel.hlg.model.media.FeedMediaInfo
import com.zensarel.hlg.model.media.ImageInfo
import com.zensarel.hlg.model.poi.LocationItem
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

/**
 * All child adapters are resolved in this constructor, so building an instance costs one Moshi
 * lookup per property type; reusing the instance avoids repeating those lookups.
 */
class FeedJsonAdapter(moshi: Moshi) : JsonAdapter<Feed>() {
    /**
     * selectName returns a position in this list, and each branch in fromJson assumes that
     * position: "hashtags" is 14 and "hashtagIndexDto" is 19. The same index is the Feed
     * constructor parameter whose mask bit the branch clears, so inserting a name anywhere but the
     * end shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("itemId", "author", "itemMedia", "collectCount", "content", "diggCount"
        , "browserCount", "hasCollected", "hasDigged", "degree", "publishTimeDesc", "replyCount", "title", "titleIndex", "hashtags", "mediaInfoList", "cover"
        , "staticCover", "modelType", "hashtagIndexDto", "eliteStatus", "itemClassDto", "schemeModelDto"
        , "hashtagId", "description", "shareCount", "topStatus", "itemStatus", "auditStatus", "feedShareModel", "location", "editStatus")
    /**
     * Shared by every non-null String property; the last argument only labels the property in
     * errors raised while Moshi builds the adapter.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "itemId")
    private val authorAdapter: JsonAdapter<Author> = moshi.adapter(Author::class.java, emptySet(), "author")
    /**
     * Int::class.java is the primitive int type; it serves itemMedia, modelType and eliteStatus,
     * whose constructor slots are primitive int as well.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "itemMedia")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "hasCollected")
    /**
     * Same String type as stringAdapter but typed nullable; used for title, hashtagId and
     * description, where a JSON null is kept rather than rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")
    private val nullableListOfHashTagIndexAdapter: JsonAdapter<List<HashTagIndex>?> = moshi.adapter(Types.newParameterizedType(List::class.java, HashTagIndex::class.java), emptySet(), "titleIndex")
    private val nullableMutableListOfNullableHashTagAdapter: JsonAdapter<List<HashTag>?> = moshi.adapter(Types.newParameterizedType(List::class.java, HashTag::class.java), emptySet(), "hashTags")
    /**
     * Non-null list adapters for mediaInfoList and cover; fromJson turns a JSON null for either
     * into an error.
     */
    private val mutableListOfFeedMediaInfoAdapter: JsonAdapter<List<FeedMediaInfo>> = moshi.adapter(Types.newParameterizedType(List::class.java, FeedMediaInfo::class.java), emptySet(), "mediaInfoList")
    private val mutableListOfImageInfoAdapter: JsonAdapter<List<ImageInfo>> = moshi.adapter(Types.newParameterizedType(List::class.java, ImageInfo::class.java), emptySet(), "cover")
    /**
     * Same List<ImageInfo> type as cover but nullable, so staticCover accepts null.
     */
    private val nullableMutableListOfImageInfoAdapter: JsonAdapter<List<ImageInfo>?> = moshi.adapter(Types.newParameterizedType(List::class.java, ImageInfo::class.java), emptySet(), "staticCover")
    private val nullableHashTagDetailAdapter: JsonAdapter<HashTagDetail?> = moshi.adapter(HashTagDetail::class.java, emptySet(), "hashTag")
    private val nullableItemClassDtoAdapter: JsonAdapter<ItemClassDto?> = moshi.adapter(ItemClassDto::class.java, emptySet(), "itemClassDto")
    private val nullableSchemeModelDtoAdapter: JsonAdapter<SchemeModelDto?> = moshi.adapter(SchemeModelDto::class.java, emptySet(), "schemeModelDto")
    /**
     * javaObjectType requests boxed Integer, so topStatus, itemStatus, auditStatus and editStatus
     * can hold null and match the Integer slots of the constructor.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "topStatus")
    private val feedShareModelAdapter: JsonAdapter<FeedShareModel> = moshi.adapter(FeedShareModel::class.java, emptySet(), "feedShareModel")
    private val nullableLocationItemAdapter: JsonAdapter<LocationItem?> = moshi.adapter(LocationItem::class.java, emptySet(), "location")
    @Volatile
    private var constructorRef: Constructor<Feed>? = null
    override fun toString(): String = StringBuilder(26).append("GeneratedJsonAdapter(").append("Feed").append(')').toString()

    /**
     * Reads one JSON object into a Feed: unknown names are skipped, and a JSON null for a non-null
     * field throws a JsonDataException naming the field and path. Names that never appear fall
     * back to Feed's defaults through the mask.
     */
    override fun fromJson(reader: JsonReader): Feed {
        // Each local receives the value of its JSON name; its starting value is only a
        // placeholder, because the defaults constructor ignores any argument whose mask bit is
        // still set.
        var itemId: String?
        var author: Author?
        var itemMedia: Int
        var collectCount: String?
        var content: String?
        var diggCount: String?
        var browserCount: String?
        var hasCollected: Boolean
        var hasDigged: Boolean
        var degree: String?
        var publishTimeDesc: String?
        var replyCount: String?
        var title: String?
        var titleIndex: List<HashTagIndex>?
        var hashTags: List<HashTag>? = null
        var mediaInfoList: List<FeedMediaInfo>?
        var cover: List<ImageInfo>?
        var staticCover: List<ImageInfo>? = null
        var modelType: Int
        var hashTag: HashTagDetail? = null
        var eliteStatus: Int
        var itemClassDto: ItemClassDto? = null
        var schemeModelDto: SchemeModelDto? = null
        var hashtagId: String? = null
        var description: String? = null
        var shareCount: String? = null
        var topStatus: Int? = null
        var itemStatus: Int? = null
        var auditStatus: Int? = null
        var feedShareModel: FeedShareModel? = null
        var editStatus: Int? = null
        var location: LocationItem? = null
        // Bit i stands for constructor parameter i, and all 32 bits start set, meaning "use the
        // default". A branch that stores a value clears its own bit: after itemId (bit 0) and
        // author (bit 1) the mask is 0xfffffffc, so only those two arguments count as given.
        var mask0 = 0xffffffffL.toInt()
        browserCount = null
        publishTimeDesc = null
        degree = null
        collectCount = null
        content = null
        replyCount = null
        diggCount = null
        // Primitive placeholders must be real values, because reflection cannot pass null into an
        // int or boolean constructor slot.
        itemMedia = 0
        mediaInfoList = null
        author = null
        titleIndex = null
        cover = null
        title = null
        itemId = null
        hasCollected = false
        hasDigged = false
        modelType = 0
        eliteStatus = 0
        // Expects the current token to be the start of an object; if an array or scalar is found
        // here, the reader throws.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName compares the next name against the prepared options table, returning its
            // index or -1 when the name is not in the table.
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown name is consumed together with its whole value, so extra fields
                    // do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null here throws instead of reaching a non-null Feed property.
                    itemId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("itemId", "itemId", reader)
                    // Clears bit 0: itemId was present, so the constructor uses this value instead
                    // of its default.
                    mask0 = mask0 and 0xfffffffeL.toInt()
                }
                1 -> {
                    author = authorAdapter.fromJson(reader) ?: throw Util.unexpectedNull("author", "author", reader)
                    mask0 = mask0 and 0xfffffffdL.toInt()
                }
                2 -> {
                    itemMedia = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("itemMedia", "itemMedia", reader)
                    mask0 = mask0 and 0xfffffffbL.toInt()
                }
                3 -> {
                    collectCount = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("collectCount", "collectCount", reader)
                    mask0 = mask0 and 0xfffffff7L.toInt()
                }
                4 -> {
                    content = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content", "content", reader)
                    mask0 = mask0 and 0xffffffefL.toInt()
                }
                5 -> {
                    diggCount = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("diggCount", "diggCount", reader)
                    mask0 = mask0 and 0xffffffdfL.toInt()
                }
                6 -> {
                    browserCount = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("browserCount", "browserCount", reader)
                    mask0 = mask0 and 0xffffffbfL.toInt()
                }
                7 -> {
                    hasCollected = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasCollected", "hasCollected", reader)
                    mask0 = mask0 and 0xffffff7fL.toInt()
                }
                8 -> {
                    hasDigged = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasDigged", "hasDigged", reader)
                    mask0 = mask0 and 0xfffffeffL.toInt()
                }
                9 -> {
                    degree = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("degree", "degree", reader)
                    mask0 = mask0 and 0xfffffdffL.toInt()
                }
                10 -> {
                    publishTimeDesc = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("publishTimeDesc", "publishTimeDesc", reader)
                    mask0 = mask0 and 0xfffffbffL.toInt()
                }
                11 -> {
                    replyCount = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("replyCount", "replyCount", reader)
                    mask0 = mask0 and 0xfffff7ffL.toInt()
                }
                12 -> {
                    // title accepts null and still clears its bit, so an explicit JSON null
                    // replaces whatever default Feed declares for title.
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffefffL.toInt()
                }
                13 -> titleIndex = nullableListOfHashTagIndexAdapter.fromJson(reader)
                14 -> {
                    // The JSON name is "hashtags" with a lower-case t, while the local and the
                    // Feed property are hashTags.
                    hashTags = nullableMutableListOfNullableHashTagAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffbfffL.toInt()
                }
                15 -> {
                    mediaInfoList = mutableListOfFeedMediaInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mediaInfoList", "mediaInfoList", reader)
                    mask0 = mask0 and 0xffff7fffL.toInt()
                }
                16 -> {
                    cover = mutableListOfImageInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cover", "cover", reader)
                    mask0 = mask0 and 0xfffeffffL.toInt()
                }
                17 -> {
                    staticCover = nullableMutableListOfImageInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffdffffL.toInt()
                }
                18 -> {
                    modelType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("modelType", "modelType", reader)
                    mask0 = mask0 and 0xfffbffffL.toInt()
                }
                19 -> {
                    // Index 19 is the JSON name "hashtagIndexDto"; its value lands in the hashTag
                    // local, which fills the HashTagDetail constructor slot.
                    hashTag = nullableHashTagDetailAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfff7ffffL.toInt()
                }
                20 -> {
                    eliteStatus = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eliteStatus", "eliteStatus", reader)
                    mask0 = mask0 and 0xffefffffL.toInt()
                }
                21 -> {
                    itemClassDto = nullableItemClassDtoAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffdfffffL.toInt()
                }
                22 -> {
                    schemeModelDto = nullableSchemeModelDtoAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffbfffffL.toInt()
                }
                23 -> {
                    hashtagId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xff7fffffL.toInt()
                }
                24 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfeffffffL.toInt()
                }
                25 -> {
                    shareCount = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shareCount", "shareCount", reader)
                    mask0 = mask0 and 0xfdffffffL.toInt()
                }
                26 -> {
                    topStatus = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfbffffffL.toInt()
                }
                27 -> {
                    itemStatus = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xf7ffffffL.toInt()
                }
                28 -> {
                    auditStatus = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xefffffffL.toInt()
                }
                29 -> {
                    // feedShareModel must be non-null when its name is present, though its local
                    // starts as null for the case where the name is absent.
                    feedShareModel = feedShareModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("feedShareModel", "feedShareModel", reader)
                    mask0 = mask0 and 0xdfffffffL.toInt()
                }
                30 -> {
                    location = nullableLocationItemAdapter.fromJson(reader)
                    mask0 = mask0 and 0xbfffffffL.toInt()
                }
                31 -> {
                    editStatus = nullableIntAdapter.fromJson(reader)
                    // 0x7fffffff clears the sign bit, which is bit 31, the last parameter,
                    // editStatus.
                    mask0 = mask0 and 0x7fffffffL.toInt()
                }
            }
        }

        // Consumes the closing brace, so a caller reading a list of feeds continues at the next
        // element.
        reader.endObject()

        // Reflectively invoke the synthetic defaults constructor
        @Suppress("UNCHECKED_CAST")
        val localConstructor: Constructor<Feed> = this.constructorRef ?:
        Feed::class.java.getDeclaredConstructor(
            String::class.java, Author::class.java, Int::class.javaPrimitiveType,
            String::class.java, String::class.java, String::class.java,
            String::class.java, Boolean::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType, String::class.java, String::class.java,
            String::class.java, String::class.java, List::class.java, List::class.java,
            List::class.java, List::class.java, List::class.java, Int::class.javaPrimitiveType,
            HashTagDetail::class.java, Int::class.javaPrimitiveType, ItemClassDto::class.java,
            SchemeModelDto::class.java, String::class.java, String::class.java,
            String::class.java, Int::class.javaObjectType, Int::class.javaObjectType,
            Int::class.javaObjectType, FeedShareModel::class.java, LocationItem::class.java,
            Int::class.javaObjectType, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            // The parameter types listed above must match Feed's synthetic constructor exactly: 32
            // property types, then the int mask, then the DefaultConstructorMarker. Any mismatch
            // makes getDeclaredConstructor throw NoSuchMethodException.
            this.constructorRef = it
        }
        // Arguments follow the same order as the reflected parameter types, with the mask next to
        // last and null for the marker slot. An exception thrown inside Feed's constructor arrives
        // wrapped in an InvocationTargetException.
        return localConstructor.newInstance(itemId, author, itemMedia, collectCount, content, diggCount, browserCount,
            hasCollected,
            hasDigged, degree,
            publishTimeDesc,
            replyCount,
            title, titleIndex,
            hashTags, mediaInfoList,
            cover,
            staticCover,
            modelType,
            hashTag,
            eliteStatus,
            itemClassDto,
            schemeModelDto,
            hashtagId, description, shareCount, topStatus, itemStatus, auditStatus, feedShareModel,
            location,
            editStatus,
            mask0,
            null)
    }

    override 
    /**
     * Writes all 32 properties in options order under the names fromJson reads; a null value goes
     * to its nullable adapter, and whether its name stays in the output depends on the writer's
     * serializeNulls setting.
     */
    fun toJson(writer: JsonWriter, value_: Feed?) {
        // Direct callers must pass a non-null Feed; wrapping this adapter with nullSafe() writes
        // JSON null instead.
        value_ ?: throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("itemId")
        stringAdapter.toJson(writer, value_.itemId)
        writer.name("author")
        authorAdapter.toJson(writer, value_.author)
        writer.name("itemMedia")
        intAdapter.toJson(writer, value_.itemMedia)
        writer.name("collectCount")
        stringAdapter.toJson(writer, value_.collectCount)
        writer.name("content")
        stringAdapter.toJson(writer, value_.content)
        writer.name("diggCount")
        stringAdapter.toJson(writer, value_.diggCount)
        writer.name("browserCount")
        stringAdapter.toJson(writer, value_.browserCount)
        writer.name("hasCollected")
        booleanAdapter.toJson(writer, value_.hasCollected)
        writer.name("hasDigged")
        booleanAdapter.toJson(writer, value_.hasDigged)
        writer.name("degree")
        stringAdapter.toJson(writer, value_.degree)
        writer.name("publishTimeDesc")
        stringAdapter.toJson(writer, value_.publishTimeDesc)
        writer.name("replyCount")
        stringAdapter.toJson(writer, value_.replyCount)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("titleIndex")
        nullableListOfHashTagIndexAdapter.toJson(writer, value_.titleIndex)
        // Written as "hashtags", matching option 14, from the hashTags property.
        writer.name("hashtags")
        nullableMutableListOfNullableHashTagAdapter.toJson(writer, value_.hashTags)
        writer.name("mediaInfoList")
        mutableListOfFeedMediaInfoAdapter.toJson(writer, value_.mediaInfoList)
        writer.name("cover")
        mutableListOfImageInfoAdapter.toJson(writer, value_.cover)
        writer.name("staticCover")
        nullableMutableListOfImageInfoAdapter.toJson(writer, value_.staticCover)
        writer.name("modelType")
        intAdapter.toJson(writer, value_.modelType)
        // The hashtagIndexDto property goes out under the name that fromJson reads into the
        // hashTag local (option 19).
        writer.name("hashtagIndexDto")
        nullableHashTagDetailAdapter.toJson(writer, value_.hashtagIndexDto)
        writer.name("eliteStatus")
        intAdapter.toJson(writer, value_.eliteStatus)
        writer.name("itemClassDto")
        nullableItemClassDtoAdapter.toJson(writer, value_.itemClassDto)
        writer.name("schemeModelDto")
        nullableSchemeModelDtoAdapter.toJson(writer, value_.schemeModelDto)
        writer.name("hashtagId")
        nullableStringAdapter.toJson(writer, value_.hashtagId)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("shareCount")
        stringAdapter.toJson(writer, value_.shareCount)
        writer.name("topStatus")
        nullableIntAdapter.toJson(writer, value_.topStatus)
        writer.name("itemStatus")
        nullableIntAdapter.toJson(writer, value_.itemStatus)
        writer.name("auditStatus")
        nullableIntAdapter.toJson(writer, value_.auditStatus)
        writer.name("feedShareModel")
        feedShareModelAdapter.toJson(writer, value_.feedShareModel)
        writer.name("location")
        nullableLocationItemAdapter.toJson(writer, value_.location)
        writer.name("editStatus")
        nullableIntAdapter.toJson(writer, value_.editStatus)
        writer.endObject()
    }

}
