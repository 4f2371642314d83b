/*
 * Applies each loaded HashTagDetail to the hashtag screen. It fills in the description, member
 * count and avatar row, then builds a top-to-bottom fade from the detail's background colour and
 * sets it on two header views. Last, it syncs chat point state with the app store. Views are
 * looked up by id on the activity on every change. The stored point for this hashtag is applied
 * before a new update is dispatched from the detail's unread count.
 */
package app.hashtag.ui

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.graphics.ColorUtils
import androidx.lifecycle.Observer
import app.resources.ids.ViewIds
import app.redux.AppStoreHolder
import app.interaction.action.HashTagPointUpdate
import com.airbnb.epoxy.EpoxyRecyclerView
import com.zensarel.hlg.model.main.feed.HashTagDetail
import com.zensarel.hlg.ui.components.detail.ExpandableTextView
import com.zensarel.hlg.ui.components.hashtag.HashTagChatData
import com.zensarel.hlg.ui.hashtag.HashTagActivity

/**
 * 话题详情数据观察者
 */
class HashTagDetailObserver(
    private val activity: HashTagActivity
) : Observer<HashTagDetail> {
    override fun onChanged(detail: HashTagDetail) {
    // A null or whitespace-only introduce hides the description view completely.
    if (!detail.introduce.isNullOrBlank()) {
      activity.findViewById<ExpandableTextView>(ViewIds.desc).apply {
        maxLines = 2
        // Newlines are removed from the introduce text before it is handed over; the two-line
        // limit is set just above.
        activity.findViewById<ExpandableTextView>(ViewIds.desc).fullOriginalText = detail.introduce.replace("\n","")
        visibility = android.view.View.VISIBLE
      }
    } else {
      activity.findViewById<ExpandableTextView>(ViewIds.desc).visibility = android.view.View.GONE
    }
    activity.findViewById<AppCompatTextView>(ViewIds.memberNum).text = detail.joinDesc
    activity.findViewById<EpoxyRecyclerView>(ViewIds.memberList).withModels {
        // A null avatarList adds no models. Each remaining avatar adds one model that uses its url
        // as both text and url.
        detail.avatarList?.let { l.a.w_2.h(it) }?.forEach {
            add(HashTagUserViewModel_().apply {
                text(it.url)
                url(it.url)
            })
        }
    }
    // suppressLayout(true) runs after the models are set and blocks further layout passes and
    // scrolling on the avatar row until it is released.
    activity.findViewById<EpoxyRecyclerView>(ViewIds.memberList).suppressLayout(true)

        val color = detail.bgColor
        val gradientDrawable = GradientDrawable()
        // Color.parseColor throws IllegalArgumentException if bgColor is not a valid colour
        // string. Alpha 0xB3 is 179 of 255, about 70% opaque, and the end colour below is fully
        // transparent.
        val startColor = ColorUtils.setAlphaComponent(Color.parseColor(color), 0xB3)
        val endColor = ColorUtils.setAlphaComponent(Color.parseColor(color), 0x00)
        gradientDrawable.orientation = GradientDrawable.Orientation.TOP_BOTTOM
        gradientDrawable.colors = intArrayOf(
            startColor,
            endColor
        )

        activity.findViewById<View>(ViewIds.gradientChatBg).background = gradientDrawable
        // Both header views get the same GradientDrawable instance.
        activity.findViewById<View>(ViewIds.groupHeadGradient).background = gradientDrawable

        // Any point already stored for this hashtag is pushed to the chat button before the unread
        // count below is dispatched.
        AppStoreHolder.store.state.hashTagPointState?.pointHash?.get(activity.viewModel.hashtagId)
            ?.let { HashTagActivity.updateChatPointFor(activity, it) }
        // A non-null unReadNum dispatches HashTagPointUpdate with the hashtag id, that count, 10,
        // false and an empty list.
        detail.unReadNum?.let {
            AppStoreHolder.store.dispatch(
                HashTagPointUpdate(
                    HashTagChatData(
                        activity.viewModel.hashtagId,
                        it,
                        10,
                        false,
                        emptyList()
                    )
                )
            )
        }
  }


}
