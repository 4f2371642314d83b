/*
 * Moshi model of a feed author. Constructor properties take the listed defaults when their keys
 * are absent, while the body properties are plain vars assigned after construction. The companion
 * builds a placeholder author, and clientDebugInfo renders a few identity fields as text.
 */
package com.zensarel.hlg.model.main.feed

import com.zensarel.hlg.model.hashtag.HashTagIndex
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi generates this class's adapter. Avatar is non-null and has no default, so a missing or
 * null "avatar" fails parsing. Nullable parameters without defaults, such as oriAvatar and
 * certificate, come out null when their keys are absent.
 */
@JsonClass(generateAdapter = true)
data class Author(
    @Json(name = "avatar") val avatar: AvatarMediaInfo,
    @Json(name = "oriAvatar") val oriAvatar: AvatarMediaInfo?,
    @Json(name = "nickName") val nickName: String = "",
    @Json(name = "userId") val userId: String = "",
    @Json(name = "hlgId") val hlgId: String = "",
    @Json(name = "age") val age: Int = 0,
    @Json(name = "gender") val gender: String = "",
    @Json(name = "social") val social: String? = null,
    @Json(name = "selfIntroduction") val selfIntroduction: String = "",
    @Json(name = "birthday") val birthday: String = "1970-01-01",
    /**
     * 粉丝数量
     */
    @Json(name = "fans") val fans: String? = "",
    /**
     * 关注数量
     */
    @Json(name = "follows") val follows: String? = "",
    /**
     * 该用户的加V信息,可为null
     */
    @Json(name = "certificate") val certificate: CertificateInfo?,
    /**
     * 累计充电总数
     */
    @Json(name = "chargeTotalCount") val chargeTotalCount: String? = "",

    @Json(name = "constellation")val constellation:String? = null,

    @Json(name = "tag")val tag:String?=null,
    /**
     * 是否已经关注了该作者
     */
    @Json(name = "hasFollowed") val hasFollowed: Boolean = false,
    /**
     * 昵称索引列表
     */
   @Json(name = "nameIndex")val nameIndex: List<HashTagIndex>?=null,
    /**
     * 学校名称
     */
    @Json(name = "school") val school: String? = null,
    /**
     * 发布作品数
     */
    @Json(name = "publishNum") val publishNum: Int = 0,
    /**
     * 收藏作品数
     */
    @Json(name = "collectNum") val collectNum: Int = 0,
    /**
     * 我对该作者的关注状态
     */
    @Json(name = "followStatus") val followStatus: Int = 0,
    /**
     * 该作者对我的关注状态
     */
    @Json(name = "followMeStatus") val followMeStatus: Int = 0,
    /**
     * 充电卡红点数
     */
    @Json(name = "chargeCardRedPointNum") val chargeCardRedPointNum: Int = 0,
    /**
     * 点赞作品数
     */
    @Json(name = "likeNum") val likeNum: Int = 0,
    /**
     * 充电入口的跳转信息,可为null
     */
    @Json(name = "wsImg") val wsImg: SchemeModelDto? = null,
    /**
     * 与该作者的私信会话,可为null
     */
    @Json(name = "imConversationDto") val imConversationDto: ImConversationDto? = null,
) {
    /**
     * Share links of the author's profile page, for the full and the lite build. The adapter sets
     * them after construction when their keys are present.
     */
    @Json(name = "userShareModel") var userShareModel: UserShareModel = UserShareModel("")

    // These body vars are not constructor properties. The data class's copy() therefore resets
    // them to their initial values, and equals, hashCode and toString ignore them.
    @Json(name = "liteUserShareModel") var liteUserShareModel: UserShareModel = UserShareModel("")

    /**
     * 是否已拉黑该作者
     */
    @Json(name = "hasBlock") var hasBlock: Boolean = false

    /**
     * 所在地区; empty when the key is absent or null.
     */
    @Json(name = "locale") var locale: String = ""

    companion object {
        /**
         * Builds an author with zeroed, empty avatar, original avatar and certificate values.
         * Every other field keeps its declared default, for example birthday "1970-01-01",
         * hasFollowed false and locale "".
         */
        fun createDefault() = Author(
            avatar = AvatarMediaInfo(
                0,
                0,
                "",
            ),
            oriAvatar = AvatarMediaInfo(
                0,
                0,
                "",
            ),
            certificate = CertificateInfo(
                0,
                "",
            ),
        )
    }

    // Returns a header line followed by four "key:value" lines, each ending in a newline. For
    // example, userId "42", age 20, gender "f" and the default birthday give
    // "作者信息:\nuid:42\nage:20\ngender:f\nbirthday:1970-01-01\n".
    fun clientDebugInfo(): String {
        return buildString {
            append("作者信息:\n")
            append("uid:")
            append(userId)
            append("\n")
            append("age:")
            append(age)
            append("\n")
            append("gender:")
            append(gender)
            append("\n")
            append("birthday:")
            append(birthday)
            append("\n")
        }
    }
}
