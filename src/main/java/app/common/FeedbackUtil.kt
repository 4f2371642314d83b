/*
 * Places a feedback popup next to a tapped button and submits a dislike for a feed item.
 * computePopupPosition turns the button's on-screen rectangle into popup coordinates and an
 * arrow-position code, or returns null when the popup cannot fit. submitUninterest logs an
 * analytics event, sends the dislike request and shows a confirmation toast.
 */
package app.common

import android.content.Context
import android.os.Bundle
import android.widget.Toast
import app.api.BaseApi
import app.api.InterestApi
import app.common.ServerConfig
import app.analytics.EventReporter
import com.zensarel.hlg.R
import com.zensarel.hlg.base.UserManager
import com.zensarel.hlg.model.main.feed.Feed
import com.velbeno.utility.ViewUtil.dip2px

object FeedbackUtil {

    /**
     * position holds the button's x, y, width and height in pixels, in that order. The result map
     * has the keys resX, resY and trianglePosition.
     */
    fun computePopupPosition(
        context: Context,
        position: IntArray
    ): HashMap<String, Float>? {
        val leftSide: Boolean //向左跳还是右跳
        val buttonWidth: Int
        val buttonHeight: Int
        var resX: Float //最终坐标
        var resY: Float
        val triPosition: Float //三角形图

        var top: Boolean //向上跳还是下跳

        leftSide = position[0] < DisplayUtils.getScreenWidth(context) / 2

        buttonWidth = position[2]
        buttonHeight = position[3]

        //顶部栏的位置
        val titleDistance: Float = (DisplayUtils.getStatusBarHeight(context) + dip2px(context, 44f)).toFloat()

        val bottomDistance: Int = dip2px(context, 49f).toInt()

        if (position[1] < 240) { //太靠上时取顶部栏与按钮底部的中点
            // This is the midpoint of the title bar bottom and the button bottom. With
            // titleDistance 200, y 100 and height 80, it gives 200 + (80 - 200 + 100) / 2 = 190.
            resY = (titleDistance.toInt() + (buttonHeight - titleDistance + position[1]).toInt() / 2).toFloat()
        } else {
            // When the button's bottom runs past the top edge of the bottom bar, anchor at the
            // middle between the button's top and that edge.
            if ((position[1] + buttonHeight - (DisplayUtils.getScreenHeight(context) - bottomDistance)) > 0) {
                resY = ((position[1] + DisplayUtils.getScreenHeight(context) - bottomDistance) / 2).toFloat()
            } else {
                resY = (position[1] + buttonHeight / 2).toFloat()
            }
        }

        resX = (position[0] + buttonWidth / 2).toFloat()

        // With under 170dp of room above the anchor, the popup goes below it, unless the anchor is
        // within 32dp of the title bar. An anchor within 81dp of the screen bottom also yields
        // null.
        if (resY - dip2px(context, 170f) < titleDistance) { //上方不够放下
            if (resY < titleDistance + dip2px(context, 32f)) { //超过屏幕，不显示
                return null
            }

            resY -= dip2px(context, 30f)
            top = false
        } else if (resY > DisplayUtils.getScreenHeight(context) - dip2px(context, 81f)) {
            return null
        } else {

            resY -= dip2px(context, 184f)
            top = true
        }

        resX = resX - if (leftSide) {
            dip2px(context, 73f)
        } else {
            dip2px(context, 188f)
        }


        // The arrow codes are above-left 4, above-right 3, below-left 1 and below-right 2.
        triPosition = if (top) {
            if (leftSide) {
                4f
            } else {
                3f
            }
        } else {
            if (leftSide) {
                1f
            } else {
                2f
            }
        }

        return hashMapOf("resX" to resX, "resY" to resY, "trianglePosition" to triPosition)
    }

    fun submitUninterest(
        context: Context,
        feed: Feed,
        dislikeType: Int,
        source: Int
    ) {
        // A source of 0 means a long press; any other value is reported as share.
        val fromInfo = if (source == 0) {
            "long_press"
        } else {
            "share"
        }
        val eventName = if (dislikeType == 1) {
            "NO_INTEREST_TO_AUTHOR"
        } else {
            "NO_INTEREST"
        }
        val args = Bundle()
        args.putString("scene", fromInfo)
        args.putString("server_id", feed.requestId)
        // Only author-level dislikes (type 1) carry the author id.
        if (dislikeType == 1) {
            args.putString("author_id", feed.author.userId)
        }
        feed.recInfo?.run {
            args.putString("rec_info", this)
        }
        EventReporter.reportLogEvent(eventName, "", args)
        // The callbacks are empty, and the toast below is shown without waiting for the request's
        // result.
        BaseApi.requestApi(
            block = {
                InterestApi.createApi().dislike(
                    ServerConfig.getDeviceId(context),
                    UserManager.userId,
                    feed.itemId,
                    feed.author.userId,
                    dislikeType
                )
            },
            context = context,
            success = {},
            failure = {}
        )
        if (dislikeType == 1) {
            Toast.makeText(context, context.getString(R.string.feedback_ok_author), Toast.LENGTH_SHORT).show()
        } else {
            Toast.makeText(context, context.getString(R.string.feedback_ok_no_interested), Toast.LENGTH_SHORT).show()
        }
    }
}
