/*
 * Supports quick emoji comments with a per-item tap limit kept in the global store and a toast
 * slot on the view model, so each new toast cancels the last. It also maps three emoji strings to
 * animation file names.
 */
package app.detail.charge

import android.content.Context
import android.widget.Toast
import app.interaction.action.EmojiClickFreqAction
import app.interaction.action.EmojiClickTimeAction
import app.redux.AppStoreHolder

/**
 * 评论 Emoji 快速点击的频率控制、提示及动画文件相关辅助逻辑。
 */
class EmojiAnimationHelper {

    /**
     * Allows up to three taps within cacheExpiryMs of the item's stored time; the count is raised
     * before the check, so refused taps still add to it.
     */
    fun checkRateLimit(
        time: Long,
        detailModel: DetailCommonViewModel
    ): Boolean {
        val itemId = detailModel.currentFeed?.itemId
        val expire = detailModel.cacheExpiryMs
        val lastTime = AppStoreHolder.store.state.emojiClickTimeState?.emojiClickTimeHash?.get(itemId) ?: 0L
        val count = AppStoreHolder.store.state.emojiClickTimeState?.emojiClickFreqHash?.get(itemId) ?: 0
        if (itemId != null) {
            AppStoreHolder.store.dispatch(
                EmojiClickFreqAction(itemId,  count + 1)
            )
        }

        // Example: expire 1000, lastTime 5000, count 3 and time 5500 store a count of 4 and return
        // false; time 7000 instead resets the count to 1, stores 7000 and returns true.
        if (time - lastTime <= expire) return !(count + 1 > 3)
        if (time - lastTime > expire && itemId != null) {
            AppStoreHolder.store.dispatch(
                EmojiClickFreqAction(itemId,  1)
            )
            AppStoreHolder.store.dispatch(
                EmojiClickTimeAction(itemId, time)
            )
            return true
        }
        return true
    }

    fun showToast(stringId: Int, context: Context, detailModel: DetailCommonViewModel) {
        // Cancelling the kept toast lets a new message replace one still showing.
        detailModel.toast?.cancel()
        detailModel.toast = Toast.makeText(
            context,
            stringId,
            Toast.LENGTH_SHORT
        )
        detailModel.toast?.show()
    }

    fun showMessageForCode(
        status: Int,
        curContext: Context,
        detailModel: DetailCommonViewModel
    ) {
        // Statuses other than 0, 1 and 2 show nothing.
        when (status) {
            0 -> showToast(2131822168, curContext, detailModel)
            1 -> showToast(2131822169, curContext, detailModel)
            2 -> showToast(2131822170, curContext, detailModel)
        }
    }

    fun applyEmojiAnimation(
        comment: String,
        detailModel: DetailCommonViewModel
    ) {
        // This sets LiveData.value, so it must be called on the main thread; any other comment
        // leaves the value unchanged.
        when (comment) {
            "\uD83D\uDC4D" -> {
                detailModel.feedListLiveData.value = "animation_effect_good.json"
            }
            "\u2764\uFE0F" -> {
                detailModel.feedListLiveData.value = "animation_effect_heart.json"
            }
            "\uD83D\uDE02" -> {
                detailModel.feedListLiveData.value = "animation_effect_sad.json"
            }
        }
    }

    /**
     * Mirrors the mapping in applyEmojiAnimation and returns null for any other comment.
     */
    fun getEmojiAnimationFile(comment: String): String? {
        return when (comment) {
            "\uD83D\uDC4D" -> "animation_effect_good.json"
            "\u2764\uFE0F" -> "animation_effect_heart.json"
            "\uD83D\uDE02" -> "animation_effect_sad.json"
            else -> null
        }
    }
}
