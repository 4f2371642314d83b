/*
 * Converts AuthorRankResp to and from JSON following Moshi's generated-adapter pattern. The
 * constructor gets one adapter per value type from the Moshi instance, and showTime and pageNo
 * share the string adapter. fromJson reads keys in any order into nullable locals and builds the
 * response only after the object ends, while toJson writes all seven keys in declaration order.
 */
package com.zensarel.hlg.model.discovery

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.zensarel.hlg.model.main.feed.AvatarMediaInfo

@OptIn(ExperimentalStdlibApi::class)
class AuthorRankRespJsonAdapter(moshi: Moshi) : JsonAdapter<AuthorRankResp>() {

	/**
	 * Positions here are the indices selectName returns, so 0 is showTime and 6 is userInfo;
	 * reordering this list means reordering the when branches in fromJson.
	 */
	private val options: JsonReader.Options = JsonReader.Options
		.of(
			"showTime", "head", "pageNo", "hasMore", "userRank", "authorRanking",
			"userInfo"
		)

	private val stringAdapter: JsonAdapter<String> =
		moshi.adapter(String::class.java, emptySet(), "showTime")
	private val avatarMediaInfoAdapter: JsonAdapter<AvatarMediaInfo> =
		moshi.adapter(
			AvatarMediaInfo::class.java, emptySet(),
			"head"
		)
	/**
	 * javaPrimitiveType is non-null for Boolean and Int, so the !! here and below cannot throw.
	 */
	private val booleanAdapter: JsonAdapter<Boolean> =
		moshi.adapter(
			Boolean::class.javaPrimitiveType!!,
			emptySet(), "hasMore"
		)
	private val intAdapter: JsonAdapter<Int> =
		moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(),
			"userRank"
		)
	/**
	 * Types.newParameterizedType describes List<AuthorRanking>, so Moshi parses each array element
	 * with the AuthorRanking adapter.
	 */
	private val listOfAuthorRankingAdapter: JsonAdapter<List<AuthorRanking>> =
		moshi.adapter(
			Types.newParameterizedType(List::class.java, AuthorRanking::class.java),
			emptySet(), "authorRanking")

	private val authorRankingAdapter: JsonAdapter<AuthorRanking> =
		moshi.adapter(AuthorRanking::class.java, emptySet()
		, "userInfo")

	/**
	 * 36 is the exact output length: 21 for the prefix, 14 for AuthorRankResp and 1 for the
	 * closing paren.
	 */
	override fun toString(): String = buildString(36) {
		append("GeneratedJsonAdapter(")
		    .append("AuthorRankResp")
		    .append(')')
	}

	override fun fromJson(reader: JsonReader): AuthorRankResp {
		// Each local stays null until its key is read, which lets the end of fromJson tell an
		// absent key from a present one.
		var showTime: String? = null
		var head: AvatarMediaInfo? = null
		var pageNo: String? = null
		var hasMore: Boolean? = null
		var userRank: Int? = null
		var authorRanking: List<AuthorRanking>? = null
		var userInfo: AuthorRanking? = null

		reader.beginObject()
		while (reader.hasNext()) {
			// A repeated key overwrites the earlier value, and a JSON null for any key throws at
			// once.
			when (reader.selectName(options)) {
				0 -> showTime = stringAdapter.fromJson(reader)
				    ?: throw
				        Util.unexpectedNull("showTime", "showTime",
				            reader)
				1 -> head = avatarMediaInfoAdapter.fromJson(reader)
				    ?: throw
				        Util.unexpectedNull("head", "head",
				            reader)
				2 -> pageNo = stringAdapter.fromJson(reader)
				    ?: throw
				        Util.unexpectedNull("pageNo", "pageNo",
				            reader)
				3 -> hasMore = booleanAdapter.fromJson(reader)
				    ?: throw
				        Util.unexpectedNull("hasMore", "hasMore",
				            reader)
				4 -> userRank = intAdapter.fromJson(reader)
				    ?: throw
				        Util.unexpectedNull("userRank", "userRank",
				            reader)
				// An empty array is accepted as an empty list; only a null list is rejected.
				5 -> authorRanking =
				    listOfAuthorRankingAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
				        "authorRanking", "authorRanking",
				        reader
				    )

				6 -> userInfo = authorRankingAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
				    "userInfo", "userInfo", reader
				)

				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					// skipValue consumes a whole nested object or array, keeping the reader on the
					// next name.
					reader.skipValue()
				}
			}
		}
		reader.endObject()

		// A key that never appeared leaves its local null and throws here, so a response lacking
		// only userRank still fails.
		return AuthorRankResp(
			showTime = showTime ?: throw Util.missingProperty("showTime", "showTime", reader),
			head = head ?: throw Util.missingProperty("head", "head", reader),
			pageNo = pageNo ?: throw Util.missingProperty("pageNo", "pageNo", reader),
			hasMore = hasMore ?: throw Util.missingProperty("hasMore", "hasMore", reader),
			userRank = userRank ?: throw Util.missingProperty("userRank", "userRank", reader),
			authorRanking = authorRanking ?: throw Util.missingProperty("authorRanking", "authorRanking", reader
			),
			userInfo = userInfo ?: throw Util.missingProperty("userInfo", "userInfo", reader
			)
		)
	}

	override fun toJson(writer: JsonWriter, value: AuthorRankResp?) {
		if (value == null) {
			throw NullPointerException("value was null! Wrap in " +
					".nullSafe() to write nullable values.")
		}

		writer.beginObject()
		writer.name("showTime")
		stringAdapter.toJson(writer, value.showTime)
		writer.name("head")
		avatarMediaInfoAdapter.toJson(writer, value.head)
		writer.name("pageNo")
		stringAdapter.toJson(writer, value.pageNo)
		writer.name("hasMore")
		booleanAdapter.toJson(writer, value.hasMore)
		writer.name("userRank")
		intAdapter.toJson(writer, value.userRank)
		writer.name("authorRanking")
		listOfAuthorRankingAdapter.toJson(writer, value.authorRanking)
		writer.name("userInfo")
		authorRankingAdapter.toJson(writer, value.userInfo)
		writer.endObject()
	}
}
