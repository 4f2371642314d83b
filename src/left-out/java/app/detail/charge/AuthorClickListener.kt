/*
 * Handles a tap on an author by going back when the author's userId matches the fragment's view
 * model, otherwise opening that author's profile page.
 */
package app.detail.charge

import android.view.View
import com.zensarel.hlg.model.main.feed.Author
import com.zensarel.hlg.ui.detail.DetailHeaderFragment
import com.zensarel.hlg.ui.profile.ProfileActivity

/**
 * 点击作者：与当前详情页用户相同时返回，否则打开该作者的主页。
 */
class AuthorClickListener(
    private val fragment: DetailHeaderFragment,
    private val author: Author
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Kotlin compares these ids null-safely, so two null ids count as a match and go back.
        if (fragment.viewModelOf().userId == author.userId) {
            // 退出详情页
            fragment.requireActivity().onBackPressed()
        } else {
            // 进入他人的主页
            ProfileActivity.navigateTo(author.userId)
        }
    }
}
