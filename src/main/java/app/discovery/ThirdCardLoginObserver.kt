/*
 * Shows the third card's cover only when the posted info says the user is logged in and its userID
 * equals the author userId at index; null info hides the cover.
 */
package app.discovery

import androidx.lifecycle.Observer
import com.kwai.middleware.login.model.LoginInfo

class ThirdCardLoginObserver<T>(val index: Int, val adapter: AuthorRankingModel, val holder: AuthorRankingModel.AuthorRankingHolder) : Observer<T> {
    override fun onChanged(t: T) {
        val info = t as LoginInfo?
        if (info != null) {
            holder.userRankingCardThree.setCoverVisible(
                info.isLogined && info.userID == adapter.authorRanking[index].author.userId)
        } else {
            holder.userRankingCardThree.setCoverVisible(false)
        }
    }
}
