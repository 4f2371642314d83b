package app.publish.callbacks

import com.zensarel.hlg.model.hashtag.HashTag
import com.zensarel.hlg.ui.publish.PublishActivity

/**
 * Receives a selected hashtag and feeds it into the activity ViewModel.
 */
internal class HashTagSelector(private val activity: PublishActivity) : (HashTag) -> Unit {
    /**
     * Replaces any earlier hashtag choice; hashTagData keeps only the latest selected tag.
     */
    override fun invoke(tag: HashTag) {
        updateHashTag(tag)
    }

    private fun updateHashTag(tag: HashTag) {
        activity.viewModel.hashTagData.value = tag
    }
}
